/*
 * A plain holder for one report row: fourteen String fields, each with a getter and setter that
 * only store and return the value. No field is parsed, checked or given a default, so every field
 * stays null until set, and counts such as totalShops, billed, unBilled and saleInQty are kept as
 * text.
 */
package com.brivofen.velvirex.hierarchy.pojo;

// A row of the stock and shop reports of the tracking part.
public class StockReportPojo {
	private String area;
	private String billed;
	private String distCode;
	private String distributor;
	private String item;
	private String itemCode;
	private String leadPack;
	/**
	 * The accessors keep the lowercase m prefix as getmOutofStock and setmOutofStock, and mStatus
	 * follows the same pattern, so renaming a field or its accessor changes every caller.
	 */
	private String mOutofStock;
	private String mStatus;
	/**
	 * Held as text, not a number; anything that adds or compares quantities must parse it first.
	 */
	private String saleInQty;
	/**
	 * The accessors use this same spelling, getShopeName and setShopeName.
	 */
	private String shopeName;
	private String state;
	/**
	 * Shop counts arrive as strings; billed and unBilled are not checked against this total.
	 */
	private String totalShops;
	private String unBilled;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getBilled() {
		return billed;
	}

	public void setBilled(String billed) {
		this.billed = billed;
	}

	public String getDistCode() {
		return distCode;
	}

	public void setDistCode(String distCode) {
		this.distCode = distCode;
	}

	public String getDistributor() {
		return distributor;
	}

	public void setDistributor(String distributor) {
		this.distributor = distributor;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getLeadPack() {
		return leadPack;
	}

	public void setLeadPack(String leadPack) {
		this.leadPack = leadPack;
	}

	public String getmOutofStock() {
		return mOutofStock;
	}

	public void setmOutofStock(String mOutofStock) {
		this.mOutofStock = mOutofStock;
	}

	public String getmStatus() {
		return mStatus;
	}

	public void setmStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	public String getSaleInQty() {
		return saleInQty;
	}

	public void setSaleInQty(String saleInQty) {
		this.saleInQty = saleInQty;
	}

	public String getShopeName() {
		return shopeName;
	}

	public void setShopeName(String shopeName) {
		this.shopeName = shopeName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTotalShops() {
		return totalShops;
	}

	public void setTotalShops(String totalShops) {
		this.totalShops = totalShops;
	}

	public String getUnBilled() {
		return unBilled;
	}

	public void setUnBilled(String unBilled) {
		this.unBilled = unBilled;
	}
}
