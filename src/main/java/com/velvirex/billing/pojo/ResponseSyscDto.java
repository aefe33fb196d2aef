/*
 * Holds a sync answer: area and cancel-answer lists, mail results, a per-bill map of integer
 * statuses, a tempShop map, a forceLogout flag, a status and a version number.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import java.util.List;
import java.util.Map;

// The answer to SYNC_POST.
public class ResponseSyscDto {
	/**
	 * There are no setters, so every field is filled from outside these methods; a field left
	 * unfilled reads back as null, or 0 for versionNo.
	 */
	private List<AreaDto> areas;
	private List<BillCancelResponse> billCancelResponses;
	private List<ReprintBillMailDto> billMailDtos;
	private Map<String, Integer> billStatusMap;
	private String forceLogout;
	private String status;
	private Map<String, String> tempShop;
	// an int: MenuScreen compares it with != to the stored version
	private int versionNo;

	public List<AreaDto> getAreas() {
		return areas;
	}

	public List<BillCancelResponse> getBillCancelResponses() {
		return billCancelResponses;
	}

	public List<ReprintBillMailDto> getBillMailDtos() {
		return billMailDtos;
	}

	public Map<String, Integer> getBillStatusMap() {
		return billStatusMap;
	}

	public String getForceLogout() {
		return forceLogout;
	}

	public String getStatus() {
		return status;
	}

	public Map<String, String> getTempShop() {
		return tempShop;
	}

	public int getVersionNo() {
		return versionNo;
	}
}
