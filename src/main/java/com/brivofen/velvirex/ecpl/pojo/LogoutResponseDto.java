/*
 * Two string status flags with getters only; each stays null unless filled by field access.
 */
package com.brivofen.velvirex.ecpl.pojo;

// The answer to LOGOUT_URL.
public class LogoutResponseDto {
	private String is_failure;
	private String is_success;

	public String getIs_failure() {
		return is_failure;
	}

	public String getIs_success() {
		return is_success;
	}
}
