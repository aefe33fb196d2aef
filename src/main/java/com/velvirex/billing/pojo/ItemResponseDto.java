/*
 * One item line of a BillingDto's itemList: identifiers (id, stockId, lotNo, hsnNumber,
 * billLineNumber), price figures and per-item taxes. No method computes anything. netamt is a
 * primitive double that reads 0.0 when unset and cannot be read back through this class. price,
 * itemUnitPrice and conversion are boxed and read null when unset.
 */
package com.velvirex.billing.pojo;

// An item line of a BillingDto.
public class ItemResponseDto {
	/**
	 * An int, so a line never numbered reads 0. Nothing here checks that numbers are unique within
	 * a bill's itemList.
	 */
	private int billLineNumber;
	/**
	 * A Double here but a String in ItemDateResponse, so copying between the two needs
	 * String.valueOf or Double.parseDouble.
	 */
	private Double conversion;
	private String description;
	private String hsnNumber;
	/**
	 * Boxed Integer, null until set, so unboxing an unset id throws NullPointerException.
	 */
	private Integer id;
	private String itemName;
	private String itemTaxX;
	private String itemTaxXPercentage;
	private String itemTaxY;
	private String itemTaxYPercentage;
	private String itemTotalPercentage;
	private String itemTotalTax;
	private Double itemUnitPrice;
	private String lotNo;
	private double netamt;
	private Double price;
	/**
	 * Text while price is a Double. A line amount needs quantity parsed first, e.g.
	 * Double.parseDouble("2") * 12.5 gives 25.0.
	 */
	private String quantity;
	private String status_measure;
	private String stockId;

	public void setBillLineNumber(int billLineNumber) {
		this.billLineNumber = billLineNumber;
	}

	public Double getConversion() {
		return conversion;
	}

	public void setConversion(Double conversion) {
		this.conversion = conversion;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHsnNumber() {
		return hsnNumber;
	}

	public void setHsnNumber(String hsnNumber) {
		this.hsnNumber = hsnNumber;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemTaxX() {
		return itemTaxX;
	}

	public void setItemTaxX(String itemTaxX) {
		this.itemTaxX = itemTaxX;
	}

	public String getItemTaxXPercentage() {
		return itemTaxXPercentage;
	}

	public void setItemTaxXPercentage(String itemTaxXPercentage) {
		this.itemTaxXPercentage = itemTaxXPercentage;
	}

	public String getItemTaxY() {
		return itemTaxY;
	}

	public void setItemTaxY(String itemTaxY) {
		this.itemTaxY = itemTaxY;
	}

	public String getItemTaxYPercentage() {
		return itemTaxYPercentage;
	}

	public void setItemTaxYPercentage(String itemTaxYPercentage) {
		this.itemTaxYPercentage = itemTaxYPercentage;
	}

	public void setItemTotalPercentage(String itemTotalPercentage) {
		this.itemTotalPercentage = itemTotalPercentage;
	}

	public void setItemTotalTax(String itemTotalTax) {
		this.itemTotalTax = itemTotalTax;
	}

	public Double getItemUnitPrice() {
		return itemUnitPrice;
	}

	public void setItemUnitPrice(Double itemUnitPrice) {
		this.itemUnitPrice = itemUnitPrice;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setNetamt(double netamt) {
		this.netamt = netamt;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getStatus_measure() {
		return status_measure;
	}

	public void setStatus_measure(String status_measure) {
		this.status_measure = status_measure;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}
}
