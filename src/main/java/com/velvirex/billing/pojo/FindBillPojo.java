/*
 * Holds one printable line of a found bill, entirely as text. Price, quantity, totals and taxes
 * arrive already formatted and must be parsed before any arithmetic. Each instance holds bill-wide
 * fields (bill number, shop, route, amounts, credit) next to one item's fields (item_name,
 * quantity, price, total_price). Nothing links instances to each other, so grouping lines by bill
 * has to go by bill_no. Accessors store and return values unchanged. conversion, mailid,
 * total_tax_per and totalTax can be set but not read back here, and total_qty is read through
 * gettot_qty.
 */
package com.velvirex.billing.pojo;

// One printable line of a found bill.
public class FindBillPojo {
	/**
	 * Status kept as text. This class checks no allowed values, so any string, including null or
	 * empty, is stored as given.
	 */
	private String add_dis_status;
	private String additional_discount;
	private String amt_paid;
	private String area_name;
	private String bill_no;
	private String conversion;
	private String credit;
	private String currentcredit;
	/**
	 * Kept as a String, so comparing two dates with compareTo orders them by characters, not by
	 * time.
	 */
	private String date;
	/**
	 * Like add_dis_status, free text with no check on its value.
	 */
	private String dis_status;
	private String discount;
	private String form;
	private String item_name;
	private String mailid;
	private String net_amt;
	private String other_tax;
	private String phoneno;
	private String presentroutename;
	/**
	 * Text. Multiplying price by quantity needs both parsed, e.g. "12.5" and "2" give 25.0.
	 */
	private String price;
	private String quantity;
	private String retailer_name;
	private String route_name;
	/**
	 * A serial number as text, so sorting lines by it puts "10" before "2" unless it is parsed to
	 * a number first.
	 */
	private String s_no;
	private String salesOfficerName;
	private String saletype;
	private String shop_address;
	private String shopname;
	private String statusMeasure;
	private String tinno;
	private String total_price;
	private String total_qty;
	private String total_tax_per;
	private String totalTax;
	private String vat_tax;

	public String getAdd_dis_status() {
		return add_dis_status;
	}

	public void setAdd_dis_status(String add_dis_status) {
		this.add_dis_status = add_dis_status;
	}

	public String getAdditional_discount() {
		return additional_discount;
	}

	public void setAdditional_discount(String additional_discount) {
		this.additional_discount = additional_discount;
	}

	public String getAmt_paid() {
		return amt_paid;
	}

	public void setAmt_paid(String amt_paid) {
		this.amt_paid = amt_paid;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public void setConversion(String conversion) {
		this.conversion = conversion;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getCurrentcredit() {
		return currentcredit;
	}

	public void setCurrentcredit(String currentcredit) {
		this.currentcredit = currentcredit;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDis_status() {
		return dis_status;
	}

	public void setDis_status(String dis_status) {
		this.dis_status = dis_status;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getItem_name() {
		return item_name;
	}

	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	public void setMailid(String mailid) {
		this.mailid = mailid;
	}

	public String getNet_amt() {
		return net_amt;
	}

	public void setNet_amt(String net_amt) {
		this.net_amt = net_amt;
	}

	public String getOther_tax() {
		return other_tax;
	}

	public void setOther_tax(String other_tax) {
		this.other_tax = other_tax;
	}

	public String getPhoneno() {
		return phoneno;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public String getPresentroutename() {
		return presentroutename;
	}

	public void setPresentroutename(String presentroutename) {
		this.presentroutename = presentroutename;
	}

	public String getPrice() {
		return price;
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

	public String getRetailer_name() {
		return retailer_name;
	}

	public void setRetailer_name(String retailer_name) {
		this.retailer_name = retailer_name;
	}

	public String getRoute_name() {
		return route_name;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public String getS_no() {
		return s_no;
	}

	public void setS_no(String s_no) {
		this.s_no = s_no;
	}

	public String getSalesOfficerName() {
		return salesOfficerName;
	}

	public void setSalesOfficerName(String salesOfficerName) {
		this.salesOfficerName = salesOfficerName;
	}

	public String getSaletype() {
		return saletype;
	}

	public void setSaletype(String saletype) {
		this.saletype = saletype;
	}

	public String getShop_address() {
		return shop_address;
	}

	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getStatusMeasure() {
		return statusMeasure;
	}

	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}

	public String getTinno() {
		return tinno;
	}

	public void setTinno(String tinno) {
		this.tinno = tinno;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	/**
	 * The only getter for total_qty; it returns the value stored by setTotal_qty.
	 */
	public String gettot_qty() {
		return total_qty;
	}

	public void setTotal_qty(String total_qty) {
		this.total_qty = total_qty;
	}

	/**
	 * total_tax_per and totalTax have setters only and cannot be read back through this class.
	 */
	public void setTotal_tax_per(String total_tax_per) {
		this.total_tax_per = total_tax_per;
	}

	public void setTotalTax(String totalTax) {
		this.totalTax = totalTax;
	}

	public String getVat_tax() {
		return vat_tax;
	}

	public void setVat_tax(String vat_tax) {
		this.vat_tax = vat_tax;
	}
}
