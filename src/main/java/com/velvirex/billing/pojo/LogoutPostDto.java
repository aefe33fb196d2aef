/*
 * Gathers an employee's unsent bills, cancellations, mail requests and shop records, with
 * employee, device and location fields, into one object. It has setters only, so through this
 * class it is filled but never read back. Each list setter keeps the caller's list itself, so
 * changes made to a list after it is set show up in this object.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.util.List;

// The logout post (LOGOUT_URL, BILL_POST) with the bills, cancels and shops not yet sent.
public class LogoutPostDto {
	private List<BillCancelDto> billCancelDtos;
	private List<BillingDto> billingDtos;
	private List<ReprintBillMailDto> billMailDtos;
	private String emp_code;
	private String empId;
	private String imei_no;
	private String latitude;
	private String longitude;
	private List<ShopDetailsDto> shop_details;
	/**
	 * A plain String; no allowed values are checked here.
	 */
	private String type;

	public void setBillCancelDtos(List<BillCancelDto> billCancelDtos) {
		this.billCancelDtos = billCancelDtos;
	}

	public void setBillingDtos(List<BillingDto> billingDtos) {
		this.billingDtos = billingDtos;
	}

	public void setBillMailDtos(List<ReprintBillMailDto> billMailDtos) {
		this.billMailDtos = billMailDtos;
	}

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setShop_details(List<ShopDetailsDto> shop_details) {
		this.shop_details = shop_details;
	}

	public void setType(String type) {
		this.type = type;
	}
}
