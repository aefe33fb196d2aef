/*
 * Holds one printed bill line as plain text fields, set and read through getters and setters with
 * no logic between them.
 */
package com.velvirex.billing.pojo;

// A line of a bill being printed.
public class PrintDto {
	/**
	 * Every field is a String, amounts and percentages included, and is null until set; a caller
	 * doing arithmetic must parse it and handle null first.
	 */
	private String conv;
	private String lot;
	private String name;
	private String other_tax;
	private String other_tax_per;
	private String price;
	private String quantity;
	private String sno;
	private String tax;
	private String typevalue;
	private String vat_tax;
	private String vat_tax_per;

	/**
	 * Getters return the stored reference as it is, and setters store the argument unchecked, so
	 * null or an empty string passes straight through.
	 */
	public String getConv() {
		return conv;
	}

	public void setConv(String conv) {
		this.conv = conv;
	}

	public String getLot() {
		return lot;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOther_tax() {
		return other_tax;
	}

	public void setOther_tax(String other_tax) {
		this.other_tax = other_tax;
	}

	public String getOther_tax_per() {
		return other_tax_per;
	}

	public void setOther_tax_per(String other_tax_per) {
		this.other_tax_per = other_tax_per;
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

	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getTax() {
		return tax;
	}

	public String getTypevalue() {
		return typevalue;
	}

	public void setTypevalue(String typevalue) {
		this.typevalue = typevalue;
	}

	public String getVat_tax() {
		return vat_tax;
	}

	public void setVat_tax(String vat_tax) {
		this.vat_tax = vat_tax;
	}

	public String getVat_tax_per() {
		return vat_tax_per;
	}

	public void setVat_tax_per(String vat_tax_per) {
		this.vat_tax_per = vat_tax_per;
	}
}
