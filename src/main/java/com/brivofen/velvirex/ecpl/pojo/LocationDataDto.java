/*
 * Has setters only, so code can fill a location but never read it back; the six private fields
 * hold the values for the post body, with lati, longi and time all kept as strings.
 */
package com.brivofen.velvirex.ecpl.pojo;

// A stored location, posted to LOCATION_POST_URL.
public class LocationDataDto {
	private String emp_code;
	private String emp_id;
	private String imei_no;
	private String lati;
	private String longi;
	private String time;

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setLati(String lati) {
		this.lati = lati;
	}

	public void setLongi(String longi) {
		this.longi = longi;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
