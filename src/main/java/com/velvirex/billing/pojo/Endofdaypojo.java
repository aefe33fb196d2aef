package com.velvirex.billing.pojo;

// A bill number of the day collected by EndData.
public class Endofdaypojo {
	private String billNo;
	private String empid;
	private String routeId;

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setEmpid(String empid) {
		this.empid = empid;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}
}
