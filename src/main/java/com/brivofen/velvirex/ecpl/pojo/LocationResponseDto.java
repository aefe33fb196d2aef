/*
 * Has getters only: code reads is_success, is_failure and pushmsg through this class but never
 * sets them.
 */
package com.brivofen.velvirex.ecpl.pojo;

// The answer to LOCATION_POST_URL.
public class LocationResponseDto {
	private String is_failure;
	private String is_success;
	private String pushmsg;

	public String getIs_failure() {
		return is_failure;
	}

	public String getIs_success() {
		return is_success;
	}

	public String getPushmsg() {
		return pushmsg;
	}
}
