/*
 * One line of a DateResponseDto: item name, lot number, price, quantity and unit price as boxed
 * Doubles, and tax amounts and percentages as text. Accessors store and return values unchanged,
 * so price is not derived from quantity and unitPrice here. conversion has only a getter and
 * hsnCode only a setter.
 */
package com.velvirex.billing.pojo;

// An item or offer line of a DateResponseDto.
public class ItemDateResponse {
	private String conversion;
	private String hsnCode;
	private String itemName;
	private String lotNumber;
	/**
	 * Boxed, so null until set. Multiplying getQuantity() by getUnitPrice() when either is null
	 * throws NullPointerException on unboxing.
	 */
	private Double price;
	private Double quantity;
	private String statusMeasure;
	/**
	 * Text, unlike the Double amounts beside it. Double.parseDouble on it throws
	 * NullPointerException for null and NumberFormatException for non-numeric text.
	 */
	private String taxXAmount;
	private String taxXPercentage;
	private String taxYAmount;
	private String taxYPercentage;
	private Double unitPrice;

	public String getConversion() {
		return conversion;
	}

	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getLotNumber() {
		return lotNumber;
	}

	public void setLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getStatusMeasure() {
		return statusMeasure;
	}

	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}

	public String getTaxXAmount() {
		return taxXAmount;
	}

	public void setTaxXAmount(String taxXAmount) {
		this.taxXAmount = taxXAmount;
	}

	public String getTaxXPercentage() {
		return taxXPercentage;
	}

	public void setTaxXPercentage(String taxXPercentage) {
		this.taxXPercentage = taxXPercentage;
	}

	public String getTaxYAmount() {
		return taxYAmount;
	}

	public void setTaxYAmount(String taxYAmount) {
		this.taxYAmount = taxYAmount;
	}

	public String getTaxYPercentage() {
		return taxYPercentage;
	}

	public void setTaxYPercentage(String taxYPercentage) {
		this.taxYPercentage = taxYPercentage;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}
}
