/*
 * One offer line of a BillingDto's offerList: the offer item's id, name, price, quantity and unit,
 * with its stock, lot and line numbers. offerItemPrice is a primitive double, and offeritemid and
 * billLineNumber are ints. So when unset they read 0.0 and 0 rather than null.
 */
package com.velvirex.billing.pojo;

// An offer line of a BillingDto.
public class OfferResponseDto {
	/**
	 * An int, so a line never numbered reads 0.
	 */
	private int billLineNumber;
	private String hsnNumber;
	private String lotNo;
	private int offeritemid;
	private String offeritemName;
	private double offerItemPrice;
	/**
	 * Text, unlike offerItemPrice. Multiplying the two needs parsing first, e.g. "3" times 4.0
	 * gives 12.0.
	 */
	private String offerQuantity;
	private String status_measure;
	private String stockId;

	public void setBillLineNumber(int billLineNumber) {
		this.billLineNumber = billLineNumber;
	}

	public void setHsnNumber(String hsnNumber) {
		this.hsnNumber = hsnNumber;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setOfferitemid(int offeritemid) {
		this.offeritemid = offeritemid;
	}

	public String getOfferitemName() {
		return offeritemName;
	}

	public void setOfferitemName(String offeritemName) {
		this.offeritemName = offeritemName;
	}

	public double getOfferItemPrice() {
		return offerItemPrice;
	}

	public void setOfferItemPrice(double offerItemPrice) {
		this.offerItemPrice = offerItemPrice;
	}

	public String getOfferQuantity() {
		return offerQuantity;
	}

	public void setOfferQuantity(String offerQuantity) {
		this.offerQuantity = offerQuantity;
	}

	public void setStatus_measure(String status_measure) {
		this.status_measure = status_measure;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}
}
