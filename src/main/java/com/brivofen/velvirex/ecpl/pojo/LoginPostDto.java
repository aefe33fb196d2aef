/*
 * Holds the fields of a login request, coordinates and version included, all as strings. Only
 * setters exist, so plain Java code can fill an instance but never read it back; the values leave
 * only through field access.
 */
package com.brivofen.velvirex.ecpl.pojo;

// The login request posted to LOGIN_URL.
public class LoginPostDto {
	private String buildos;
	private String emp_id;
	private String imei_no;
	private String latitude;
	private String longitude;
	private String password;
	private String version;

	public void setBuildos(String buildos) {
		this.buildos = buildos;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
