/*
 * Groups the bill numbers to mail with an address and a message type, plus the status an answer
 * sets.
 */
package com.velvirex.billing.pojo;

import java.util.List;

// A bill mail request for REPRINT_INVOICE_DETAILS, and its answer.
public class ReprintBillMailDto {
	/**
	 * The setter stores the list it is given without copying it, so later changes to that list
	 * show here.
	 */
	private List<String> billnos;
	private String emailId;
	private String meassgeType;
	private String status;

	public List<String> getBillnos() {
		return billnos;
	}

	public void setBillnos(List<String> billnos) {
		this.billnos = billnos;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setMeassgeType(String meassgeType) {
		this.meassgeType = meassgeType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
