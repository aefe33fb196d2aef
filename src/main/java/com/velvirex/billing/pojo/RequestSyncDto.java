/*
 * Gathers one sync upload: the pending bill, cancel, mail and shop lists, together with the
 * sender's emp_id, sub_emp_id, role, imei_no, position, date and version_no.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.util.List;

// The sync post (SYNC_POST) with the bills, cancels and shops not yet sent.
public class RequestSyncDto {
	/**
	 * Only billingDtos has a getter; every other field is set here and read by nothing in this
	 * class.
	 */
	private List<BillCancelDto> billCancelDtos;
	private List<BillingDto> billingDtos;
	private List<ReprintBillMailDto> billMailDtos;
	/**
	 * date is a long and reads 0 if setDate is never called, while role and version_no are Integer
	 * and stay null unless set.
	 */
	private long date;
	private String emp_id;
	private String imei_no;
	private String latitude;
	private String longitude;
	private Integer role;
	private List<ShopDetailsDto> shopDetailsDtos;
	private String sub_emp_id;
	private Integer version_no;

	public void setBillCancelDtos(List<BillCancelDto> billCancelDtos) {
		this.billCancelDtos = billCancelDtos;
	}

	public List<BillingDto> getBillingDtos() {
		return billingDtos;
	}

	public void setBillingDtos(List<BillingDto> billingDtos) {
		this.billingDtos = billingDtos;
	}

	public void setBillMailDtos(List<ReprintBillMailDto> billMailDtos) {
		this.billMailDtos = billMailDtos;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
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

	public void setRole(Integer role) {
		this.role = role;
	}

	public void setShopDetailsDtos(List<ShopDetailsDto> shopDetailsDtos) {
		this.shopDetailsDtos = shopDetailsDtos;
	}

	public void setSub_emp_id(String sub_emp_id) {
		this.sub_emp_id = sub_emp_id;
	}

	public void setVersion_no(Integer version_no) {
		this.version_no = version_no;
	}
}
