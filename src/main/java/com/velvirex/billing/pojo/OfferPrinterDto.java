/*
 * Holds one offer line for a printed bill, all as text. It carries the offer's name, quantity,
 * price and unit next to the bill's number, date, shop, route and amounts. Only item_name and
 * quantity can be read back through this class; every other field has a setter only. Nothing is
 * formatted or calculated here.
 */
package com.velvirex.billing.pojo;

// An offer line for printing a bill.
public class OfferPrinterDto {
	/**
	 * Stored as given, with no numeric check or rounding.
	 */
	private String amt_paid;
	private String area_name;
	private String bill_no;
	private String conversion;
	private String credit;
	private String date;
	private String discount;
	private String item_name;
	private String net_amt;
	private String other_tax;
	private String phoneno;
	private String price;
	/**
	 * Text. To total a bill's offer quantities, parse each one, e.g. "2" and "3" give 5.
	 */
	private String quantity;
	private String retailer_name;
	private String route_name;
	/**
	 * A serial number as text, so a text sort puts "10" before "2".
	 */
	private String s_no;
	private String shop_address;
	private String shopname;
	private String statusMeasure;
	private String total_price;
	private String vat_tax;

	public void setAmt_paid(String amt_paid) {
		this.amt_paid = amt_paid;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public void setConversion(String conversion) {
		this.conversion = conversion;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getItem_name() {
		return item_name;
	}

	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	public void setNet_amt(String net_amt) {
		this.net_amt = net_amt;
	}

	public void setOther_tax(String other_tax) {
		this.other_tax = other_tax;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setRetailer_name(String retailer_name) {
		this.retailer_name = retailer_name;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public void setS_no(String s_no) {
		this.s_no = s_no;
	}

	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public void setVat_tax(String vat_tax) {
		this.vat_tax = vat_tax;
	}
}
