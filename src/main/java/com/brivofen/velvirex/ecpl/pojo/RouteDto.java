/*
 * Groups a route's retailers, stock and return items under its id and name; the lists have only
 * getters and return the stored list itself.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.Comparator;
import java.util.List;

// A route with its shops, stock and return items.
public class RouteDto {
	private List<RetailerDto> retailerList;
	private List<ReturnListDto> returnlist;
	private int route_id;
	private String route_name;
	private List<StockDto> stocklist;

	public List<RetailerDto> getRetailerList() {
		return retailerList;
	}

	public List<ReturnListDto> getReturnlist() {
		return returnlist;
	}

	public int getRoute_id() {
		return route_id;
	}

	public void setRoute_id(int route_id) {
		this.route_id = route_id;
	}

	public String getRoute_name() {
		return route_name;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public List<StockDto> getStocklist() {
		return stocklist;
	}

	/**
	 * Orders routes by name ignoring case, so "North" and "north" compare equal; a null route name
	 * throws NullPointerException.
	 */
	public static Comparator<RouteDto> stockNameCompare = new Comparator<RouteDto>() {
		public int compare(RouteDto a, RouteDto b) {
			return a.getRoute_name().compareToIgnoreCase(b.getRoute_name());
		}
	};
}
