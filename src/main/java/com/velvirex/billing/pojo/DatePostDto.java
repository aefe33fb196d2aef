package com.velvirex.billing.pojo;

// The bill search posted to DATE_BILL: employee, route, and a bill number or an order date.
public class DatePostDto {
	private String billNo;
	private String empId;
	private Long orderDate;
	private Integer routeId;

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public void setOrderDate(Long orderDate) {
		this.orderDate = orderDate;
	}

	public void setRouteId(Integer routeId) {
		this.routeId = routeId;
	}
}
