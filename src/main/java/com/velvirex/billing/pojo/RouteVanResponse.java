/*
 * Two text fields, failure and success, that can only be read; each is null unless filled from
 * outside.
 */
package com.velvirex.billing.pojo;

// The answer to ROUTE_TRANSFER.
public class RouteVanResponse {
	private String failure;
	private String success;

	public String getFailure() {
		return failure;
	}

	public String getSuccess() {
		return success;
	}
}
