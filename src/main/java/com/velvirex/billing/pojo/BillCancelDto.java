package com.velvirex.billing.pojo;

// A cancelled bill, posted to BILL_CANCEL and inside the sync and logout posts.
public class BillCancelDto {
	private String billNo;
	private String empid;
	private String route_id;

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setEmpid(String empid) {
		this.empid = empid;
	}

	public void setRoute_id(String route_id) {
		this.route_id = route_id;
	}
}
