/*
 * Describes one retailer with contact, tax and credit details, and orders retailers by name.
 * AvailableShopsService copies every getter except getRetailerDesc into one dealer row per
 * retailer, with the credit limit and outstanding amount stored as numbers.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.Comparator;

// A shop of a route.
public class RetailerDto {
	private String retailerAddress;
	private String retailerContactNumber;
	/**
	 * Credit limit and outstanding amount are primitive doubles, so they read 0.0 when unset,
	 * never null.
	 */
	private double retailerCreditLimit;
	private String retailerDesc;
	private String retailerId;
	/**
	 * The active and credit-shop flags are plain strings and have no setters; retailerDesc
	 * likewise can only be read.
	 */
	private String retailerIsActive;
	private String retailerIsCreditShop;
	private String retailerName;
	private double retailerOutStandingAmount;
	private String retailerOwnerName;
	private String retailerPincode;
	private String shopCategory;
	private String shopEmailId;
	private String tinno;

	public String getRetailerAddress() {
		return retailerAddress;
	}

	public void setRetailerAddress(String retailerAddress) {
		this.retailerAddress = retailerAddress;
	}

	public String getRetailerContactNumber() {
		return retailerContactNumber;
	}

	public void setRetailerContactNumber(String retailerContactNumber) {
		this.retailerContactNumber = retailerContactNumber;
	}

	public double getRetailerCreditLimit() {
		return retailerCreditLimit;
	}

	public void setRetailerCreditLimit(double retailerCreditLimit) {
		this.retailerCreditLimit = retailerCreditLimit;
	}

	public String getRetailerDesc() {
		return retailerDesc;
	}

	public String getRetailerId() {
		return retailerId;
	}

	public void setRetailerId(String retailerId) {
		this.retailerId = retailerId;
	}

	public String getRetailerIsActive() {
		return retailerIsActive;
	}

	public String getRetailerIsCreditShop() {
		return retailerIsCreditShop;
	}

	public String getRetailerName() {
		return retailerName;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

	public double getRetailerOutStandingAmount() {
		return retailerOutStandingAmount;
	}

	public void setRetailerOutStandingAmount(double retailerOutStandingAmount) {
		this.retailerOutStandingAmount = retailerOutStandingAmount;
	}

	public String getRetailerOwnerName() {
		return retailerOwnerName;
	}

	public void setRetailerOwnerName(String retailerOwnerName) {
		this.retailerOwnerName = retailerOwnerName;
	}

	public String getRetailerPincode() {
		return retailerPincode;
	}

	public void setRetailerPincode(String retailerPincode) {
		this.retailerPincode = retailerPincode;
	}

	public String getShopCategory() {
		return shopCategory;
	}

	public void setShopCategory(String shopCategory) {
		this.shopCategory = shopCategory;
	}

	public String getShopEmailId() {
		return shopEmailId;
	}

	public void setShopEmailId(String shopEmailId) {
		this.shopEmailId = shopEmailId;
	}

	public String getTinno() {
		return tinno;
	}

	public void setTinno(String tinno) {
		this.tinno = tinno;
	}

	/**
	 * Compares retailer names with compareToIgnoreCase, so "Shop" and "shop" compare equal, and
	 * "abc" sorts before "Abd" because 'c' is below 'd'. A retailer whose name is null makes the
	 * comparison throw NullPointerException, so every name in a sorted list must be set.
	 */
	public static Comparator<RetailerDto> stockNameCompare = new Comparator<RetailerDto>() {
		public int compare(RetailerDto a, RetailerDto b) {
			return a.getRetailerName().compareToIgnoreCase(b.getRetailerName());
		}
	};
}
