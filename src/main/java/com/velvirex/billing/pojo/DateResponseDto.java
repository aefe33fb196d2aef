/*
 * Carries one bill in display form: shop and route text, cash, credit, net and total amounts as
 * boxed Doubles, and item and offer lines as ItemDateResponse lists. Accessors only store and
 * return, and no method derives one amount from another. Every field starts null except
 * child_status, an int that starts at 0. isSuccess, offerDateResponse and pincode have getters but
 * no setters. Through this class's methods they can only be read, and they stay null unless the
 * field is filled some other way.
 */
package com.velvirex.billing.pojo;

import java.util.List;

// A bill found by DATE_BILL, or built from the local bill tables for a reprint.
public class DateResponseDto {
	private String additionalDiscount;
	private String areaname;
	private String billNo;
	/**
	 * Boxed, so null until set. Adding getCashAmount() to getCreditAmount() while either is null
	 * throws NullPointerException on unboxing.
	 */
	private Double cashAmount;
	/**
	 * An int, so it reads 0 both when set to 0 and when never set, and a reader cannot tell the
	 * two apart.
	 */
	private int child_status;
	private String contactNumber;
	private Double creditAmount;
	private Double currentCredit;
	private String discount;
	private String formType;
	private String isSuccess;
	/**
	 * Items and offers share the element type ItemDateResponse, so only the list a line sits in
	 * tells an item from an offer.
	 */
	private List<ItemDateResponse> itemDateResponse;
	private String mailId;
	private Double netAmount;
	private List<ItemDateResponse> offerDateResponse;
	/**
	 * A Long, null when unset, unlike the primitive long in BillingDto. Two Longs compared with ==
	 * are compared by reference, so use equals or compare unboxed values.
	 */
	private Long orderDate;
	private String pincode;
	private String retaileraddress;
	private String retailername;
	private String routename;
	private String salesOfficerName;
	private String saleType;
	/**
	 * Tax amounts are text here while netAmount and totalAmount are Doubles, so mixing them in
	 * arithmetic needs parsing first.
	 */
	private String taxX;
	private String taxY;
	private String tinno;
	private Double totalAmount;

	public String getAdditionalDiscount() {
		return additionalDiscount;
	}

	public void setAdditionalDiscount(String additionalDiscount) {
		this.additionalDiscount = additionalDiscount;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public Double getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(Double cashAmount) {
		this.cashAmount = cashAmount;
	}

	public int getChild_status() {
		return child_status;
	}

	public void setChild_status(int child_status) {
		this.child_status = child_status;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public Double getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(Double creditAmount) {
		this.creditAmount = creditAmount;
	}

	public Double getCurrentCredit() {
		return currentCredit;
	}

	public void setCurrentCredit(Double currentCredit) {
		this.currentCredit = currentCredit;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public List<ItemDateResponse> getItemDateResponse() {
		return itemDateResponse;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list appear in this bill.
	 */
	public void setItemDateResponse(List<ItemDateResponse> itemDateResponse) {
		this.itemDateResponse = itemDateResponse;
	}

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public Double getNetAmount() {
		return netAmount;
	}

	public void setNetAmount(Double netAmount) {
		this.netAmount = netAmount;
	}

	/**
	 * No setter exists, so through this class the list can only be read, and it is null unless the
	 * field is filled some other way.
	 */
	public List<ItemDateResponse> getOfferDateResponse() {
		return offerDateResponse;
	}

	/**
	 * May return null. Passing it where a long is expected unboxes it and throws
	 * NullPointerException when it is null.
	 */
	public Long getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Long orderDate) {
		this.orderDate = orderDate;
	}

	public String getPincode() {
		return pincode;
	}

	public String getRetaileraddress() {
		return retaileraddress;
	}

	public void setRetaileraddress(String retaileraddress) {
		this.retaileraddress = retaileraddress;
	}

	public String getRetailername() {
		return retailername;
	}

	public void setRetailername(String retailername) {
		this.retailername = retailername;
	}

	public String getRoutename() {
		return routename;
	}

	public void setRoutename(String routename) {
		this.routename = routename;
	}

	public String getSalesOfficerName() {
		return salesOfficerName;
	}

	public void setSalesOfficerName(String salesOfficerName) {
		this.salesOfficerName = salesOfficerName;
	}

	public String getSaleType() {
		return saleType;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public String getTaxX() {
		return taxX;
	}

	public void setTaxX(String taxX) {
		this.taxX = taxX;
	}

	public String getTaxY() {
		return taxY;
	}

	public void setTaxY(String taxY) {
		this.taxY = taxY;
	}

	public String getTinno() {
		return tinno;
	}

	public void setTinno(String tinno) {
		this.tinno = tinno;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}
}
