package com.velvirex.billing.pojo;

// The answer for one cancelled bill (BILL_CANCEL, sync).
public class BillCancelResponse {
	private String bill_no;
	private String failure;
	private String success;

	public String getBill_no() {
		return bill_no;
	}

	public String getFailure() {
		return failure;
	}

	public String getSuccess() {
		return success;
	}
}
