/*
 * Describes a route's stock item with units, prices, lot and tax rates, and orders items by name.
 * Quantities and prices are strings, so any arithmetic on them needs parsing first.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.Comparator;

// A stock item of a route.
public class StockDto {
	/**
	 * Tax percentages are boxed Doubles that stay null when unset, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Double cgstTaxPercentage;
	private String conversion;
	private String currentQty;
	private String enteredQty;
	private String hsnNumber;
	private String itemcode;
	private String itemDispName;
	private int itemId;
	private String itemName;
	private String lotNo;
	private String price;
	private String primaryUnit;
	private String qty;
	private String secondary_price;
	private String secondary_qty;
	private String secondUnit;
	private Double sgstTaxPercentage;
	private String stockId;
	private String unitPrice;

	public Double getCgstTaxPercentage() {
		return cgstTaxPercentage;
	}

	public String getConversion() {
		return conversion;
	}

	/**
	 * The accessors for currentQty and enteredQty are spelt getcurrentQty, setcurrentQty,
	 * getenteredQty and setenteredQty, with a lowercase letter after get and set; callers must use
	 * these exact names.
	 */
	public String getcurrentQty() {
		return currentQty;
	}

	public void setcurrentQty(String currentQty) {
		this.currentQty = currentQty;
	}

	public String getenteredQty() {
		return enteredQty;
	}

	public void setenteredQty(String enteredQty) {
		this.enteredQty = enteredQty;
	}

	public String getHsnNumber() {
		return hsnNumber;
	}

	public String getItemcode() {
		return itemcode;
	}

	public String getItemDispName() {
		return itemDispName;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getLotNo() {
		return lotNo;
	}

	public String getPrice() {
		return price;
	}

	public String getPrimaryUnit() {
		return primaryUnit;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getSecondary_price() {
		return secondary_price;
	}

	public String getSecondary_qty() {
		return secondary_qty;
	}

	public String getSecondUnit() {
		return secondUnit;
	}

	public Double getSgstTaxPercentage() {
		return sgstTaxPercentage;
	}

	public String getStockId() {
		return stockId;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	/**
	 * Compares item names ignoring case, so "Oil" equals "oil", and "cake" sorts before "Dal"
	 * although a plain compareTo would put "Dal" first. A null item name throws
	 * NullPointerException.
	 */
	public static Comparator<StockDto> stockNameCompare = new Comparator<StockDto>() {
		public int compare(StockDto a, StockDto b) {
			return a.getItemName().compareToIgnoreCase(b.getItemName());
		}
	};
}
