/*
 * Collects the summed amounts, discounts, cash, credit and tax parts of a split bill, with their
 * tax percentages, all as text set one field at a time.
 */
package com.velvirex.billing.pojo;

// The totals of a split bill, in BillingDto.total.
public class TotalParentDto {
	/**
	 * Each sum is a String, so a caller totalling rows must format the number itself, and any
	 * field left unset stays null. There is no getter, so nothing in this class reads the values
	 * back.
	 */
	private String netamount;
	private String sumadddis;
	private String sumamt;
	private String sumcash;
	private String sumcredit;
	private String sumdis;
	private String sumtax;
	private String sumtaxX;
	private String sumtaxY;
	private String taxXPercentage;
	private String taxYPercentage;
	private String totalTaxPercentage;

	public void setNetamount(String netamount) {
		this.netamount = netamount;
	}

	public void setSumadddis(String sumadddis) {
		this.sumadddis = sumadddis;
	}

	public void setSumamt(String sumamt) {
		this.sumamt = sumamt;
	}

	public void setSumcash(String sumcash) {
		this.sumcash = sumcash;
	}

	public void setSumcredit(String sumcredit) {
		this.sumcredit = sumcredit;
	}

	public void setSumdis(String sumdis) {
		this.sumdis = sumdis;
	}

	public void setSumtax(String sumtax) {
		this.sumtax = sumtax;
	}

	public void setSumtaxX(String sumtaxX) {
		this.sumtaxX = sumtaxX;
	}

	public void setSumtaxY(String sumtaxY) {
		this.sumtaxY = sumtaxY;
	}

	public void setTaxXPercentage(String taxXPercentage) {
		this.taxXPercentage = taxXPercentage;
	}

	public void setTaxYPercentage(String taxYPercentage) {
		this.taxYPercentage = taxYPercentage;
	}

	public void setTotalTaxPercentage(String totalTaxPercentage) {
		this.totalTaxPercentage = totalTaxPercentage;
	}
}
