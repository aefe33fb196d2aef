/*
 * Collects a shop's details together with the recording employee, device, route, area and position
 * so that the app can post them. PostingService turns a list of these into JSON with a default
 * Gson, so each field name becomes a JSON key. Most fields have only setters; only owner name,
 * shop name, shop id and territory id can be read back.
 */
package com.brivofen.velvirex.ecpl.pojo;

// A shop as the app records and posts it.
public class ShopDetailsDto {
	/**
	 * areaId and subdistributorId are ints, so they are always written to the JSON, as 0 when
	 * never set; String fields left null are left out by Gson's default.
	 */
	private int areaId;
	private String chain_value;
	private String city;
	private String contact_number;
	private String country;
	private String description;
	private String emp_code;
	private String emp_id;
	private String imei_no;
	private String mailId;
	private String owner_name;
	/**
	 * The shop photo travels as one string inside the posted JSON, so its size goes straight into
	 * the request body.
	 */
	private String photo_string;
	private String route_id;
	private String route_name;
	private String shop_address;
	/**
	 * Coordinates are strings, not numbers, so whatever text the caller sets is posted as it is.
	 */
	private String shop_lati;
	private String shop_longi;
	private String shop_name;
	private String shopCategory;
	private String shopId;
	private String shopPincode;
	private String state;
	private String subdistributorEmpCode;
	private int subdistributorId;
	private String territory_id;
	/**
	 * The time is a free-form string; this class puts no format on it.
	 */
	private String time;
	private String tinno;

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setChain_value(String chain_value) {
		this.chain_value = chain_value;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContact_number(String contact_number) {
		this.contact_number = contact_number;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public String getOwner_name() {
		return owner_name;
	}

	public void setOwner_name(String owner_name) {
		this.owner_name = owner_name;
	}

	public void setPhoto_string(String photo_string) {
		this.photo_string = photo_string;
	}

	public void setRoute_id(String route_id) {
		this.route_id = route_id;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}

	public void setShop_lati(String shop_lati) {
		this.shop_lati = shop_lati;
	}

	public void setShop_longi(String shop_longi) {
		this.shop_longi = shop_longi;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public void setShopCategory(String shopCategory) {
		this.shopCategory = shopCategory;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopPincode(String shopPincode) {
		this.shopPincode = shopPincode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setSubdistributorEmpCode(String subdistributorEmpCode) {
		this.subdistributorEmpCode = subdistributorEmpCode;
	}

	public void setSubdistributorId(int subdistributorId) {
		this.subdistributorId = subdistributorId;
	}

	public String getTerritory_id() {
		return territory_id;
	}

	public void setTerritory_id(String territory_id) {
		this.territory_id = territory_id;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTinno(String tinno) {
		this.tinno = tinno;
	}
}
