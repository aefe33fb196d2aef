/*
 * Describes one stock transfer: the bill number, date and status, the from and to employee and
 * route, the money totals, two tax parts each with an amount and a percentage, and the item lines.
 */
package com.velvirex.billing.pojo;

import java.util.List;

// A stock transfer posted to ROUTE_TRANSFER.
public class RouteVanRequest {
	/**
	 * billDate is a long holding a number, not formatted text, and is 0 until set.
	 */
	private long billDate;
	private String billNo;
	private String billStatus;
	private String fromemp_id;
	private String fromroutename;
	/**
	 * grossAmount and taxableAmount are primitive doubles that read 0.0 when never set. netAmount
	 * and the four tax totals are Double and stay null, so an unset net amount differs from a zero
	 * one.
	 */
	private double grossAmount;
	private Double netAmount;
	/**
	 * The item list is stored as passed, without copying.
	 */
	private List<RouteVanRequestItemDto> routeVanRequestItemDtos;
	private double taxableAmount;
	private String toemp_id;
	private String toroutename;
	private Double totalTaxXAmount;
	private Double totalTaxXPercentage;
	private Double totalTaxYAmount;
	private Double totalTaxYPercentage;

	public void setBillDate(long billDate) {
		this.billDate = billDate;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}

	public void setFromemp_id(String fromemp_id) {
		this.fromemp_id = fromemp_id;
	}

	public void setFromroutename(String fromroutename) {
		this.fromroutename = fromroutename;
	}

	public void setGrossAmount(double grossAmount) {
		this.grossAmount = grossAmount;
	}

	public void setNetAmount(Double netAmount) {
		this.netAmount = netAmount;
	}

	public void setRouteVanRequestItemDtos(List<RouteVanRequestItemDto> routeVanRequestItemDtos) {
		this.routeVanRequestItemDtos = routeVanRequestItemDtos;
	}

	public void setTaxableAmount(double taxableAmount) {
		this.taxableAmount = taxableAmount;
	}

	public void setToemp_id(String toemp_id) {
		this.toemp_id = toemp_id;
	}

	public void setToroutename(String toroutename) {
		this.toroutename = toroutename;
	}

	public void setTotalTaxXAmount(Double totalTaxXAmount) {
		this.totalTaxXAmount = totalTaxXAmount;
	}

	public void setTotalTaxXPercentage(Double totalTaxXPercentage) {
		this.totalTaxXPercentage = totalTaxXPercentage;
	}

	public void setTotalTaxYAmount(Double totalTaxYAmount) {
		this.totalTaxYAmount = totalTaxYAmount;
	}

	public void setTotalTaxYPercentage(Double totalTaxYPercentage) {
		this.totalTaxYPercentage = totalTaxYPercentage;
	}
}
