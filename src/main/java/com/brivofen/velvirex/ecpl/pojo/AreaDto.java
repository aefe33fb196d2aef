package com.brivofen.velvirex.ecpl.pojo;

import java.util.List;

// An area with its routes, in the login and sync answers.
public class AreaDto {
	private String areaId;
	private String areaName;
	private List<RouteDto> billingRetails;
	private List<RouteDto> exitShops;

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public List<RouteDto> getBillingRetails() {
		return billingRetails;
	}

	public List<RouteDto> getExitShops() {
		return exitShops;
	}
}
