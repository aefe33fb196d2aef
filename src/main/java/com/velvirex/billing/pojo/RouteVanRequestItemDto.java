/*
 * Holds one transferred item line: itemId, stockId, lotNo, hsnCode, quantity, price,
 * statusMeasure, the tax split into X and Y parts, and the line totals.
 */
package com.velvirex.billing.pojo;

// An item line of a RouteVanRequest.
public class RouteVanRequestItemDto {
	/**
	 * The types are mixed. price and the four X and Y tax values are Double and stay null until
	 * set, while quantity, the taxable amount and all three totals are Strings. A caller must turn
	 * numbers into text for those fields and keep both kinds consistent.
	 */
	private String hsnCode;
	private String itemId;
	private String itemTaxableAmount;
	private Double itemTaxXAmount;
	private Double itemTaxXPercentage;
	private Double itemTaxYAmount;
	private Double itemTaxYPercentage;
	private String itemTotalAmount;
	private String itemTotalTaxAmount;
	private String itemTotalTaxPercentage;
	private String lotNo;
	private Double price;
	private String quantity;
	private String statusMeasure;
	private String stockId;

	/**
	 * Only setters exist; the class reads none of its fields back.
	 */
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemTaxableAmount(String itemTaxableAmount) {
		this.itemTaxableAmount = itemTaxableAmount;
	}

	public void setItemTaxXAmount(Double itemTaxXAmount) {
		this.itemTaxXAmount = itemTaxXAmount;
	}

	public void setItemTaxXPercentage(Double itemTaxXPercentage) {
		this.itemTaxXPercentage = itemTaxXPercentage;
	}

	public void setItemTaxYAmount(Double itemTaxYAmount) {
		this.itemTaxYAmount = itemTaxYAmount;
	}

	public void setItemTaxYPercentage(Double itemTaxYPercentage) {
		this.itemTaxYPercentage = itemTaxYPercentage;
	}

	public void setItemTotalAmount(String itemTotalAmount) {
		this.itemTotalAmount = itemTotalAmount;
	}

	public void setItemTotalTaxAmount(String itemTotalTaxAmount) {
		this.itemTotalTaxAmount = itemTotalTaxAmount;
	}

	public void setItemTotalTaxPercentage(String itemTotalTaxPercentage) {
		this.itemTotalTaxPercentage = itemTotalTaxPercentage;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}
}
