/*
 * Holds the answer's fields for reading only. With getters and no setters, its two maps and two
 * strings stay null unless filled some other way.
 */
package com.velvirex.billing.pojo;

import java.util.Map;

// The answer to BILL_POST.
public class BillingResponseDto {
	private Map<String, Integer> billStatusMap;
	private String forceLogout;
	private String success;
	private Map<String, String> tempShop;

	public Map<String, Integer> getBillStatusMap() {
		return billStatusMap;
	}

	public String getForceLogout() {
		return forceLogout;
	}

	public String getSuccess() {
		return success;
	}

	public Map<String, String> getTempShop() {
		return tempShop;
	}
}
