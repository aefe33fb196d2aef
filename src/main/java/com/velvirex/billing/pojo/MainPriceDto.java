/*
 * Holds the totals of one child bill entirely as text: price, discounts, taxes, net amount, amount
 * paid and credits, plus shop, address and payment method. Nothing is calculated here. netamount
 * is whatever the caller set and is not checked against totalprz, the discounts or the taxes.
 * other_per and vat_per can be set but not read back through this class.
 */
package com.velvirex.billing.pojo;

// The totals of one child bill of a split sale (BillingConstant.childnet).
public class MainPriceDto {
	/**
	 * Each amount field is set on its own, so changing discount does not update discountrs, or
	 * otherdiscount adddiscountrs.
	 */
	private String adddiscountrs;
	private String address;
	private String amountpaid;
	private String currentcredit;
	private String discount;
	private String discountrs;
	/**
	 * Text, so summing child bills needs parsing, e.g. "120.50" and "79.50" parsed and added give
	 * 200.0.
	 */
	private String netamount;
	private String other_per;
	private String otherdiscount;
	private String othertax;
	/**
	 * Free text; any string, including null or empty, is stored as given.
	 */
	private String paymentby;
	private String shop;
	private String totalcredit;
	private String totalprz;
	private String vat;
	private String vat_per;

	public String getAdddiscountrs() {
		return adddiscountrs;
	}

	public void setAdddiscountrs(String adddiscountrs) {
		this.adddiscountrs = adddiscountrs;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAmountpaid() {
		return amountpaid;
	}

	public void setAmountpaid(String amountpaid) {
		this.amountpaid = amountpaid;
	}

	public String getCurrentcredit() {
		return currentcredit;
	}

	public void setCurrentcredit(String currentcredit) {
		this.currentcredit = currentcredit;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getDiscountrs() {
		return discountrs;
	}

	public void setDiscountrs(String discountrs) {
		this.discountrs = discountrs;
	}

	public String getNetamount() {
		return netamount;
	}

	public void setNetamount(String netamount) {
		this.netamount = netamount;
	}

	public void setOther_per(String other_per) {
		this.other_per = other_per;
	}

	public String getOtherdiscount() {
		return otherdiscount;
	}

	public void setOtherdiscount(String otherdiscount) {
		this.otherdiscount = otherdiscount;
	}

	public String getOthertax() {
		return othertax;
	}

	public void setOthertax(String othertax) {
		this.othertax = othertax;
	}

	public String getPaymentby() {
		return paymentby;
	}

	public void setPaymentby(String paymentby) {
		this.paymentby = paymentby;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getTotalcredit() {
		return totalcredit;
	}

	public void setTotalcredit(String totalcredit) {
		this.totalcredit = totalcredit;
	}

	public String getTotalprz() {
		return totalprz;
	}

	public void setTotalprz(String totalprz) {
		this.totalprz = totalprz;
	}

	public String getVat() {
		return vat;
	}

	public void setVat(String vat) {
		this.vat = vat;
	}

	public void setVat_per(String vat_per) {
		this.vat_per = vat_per;
	}
}
