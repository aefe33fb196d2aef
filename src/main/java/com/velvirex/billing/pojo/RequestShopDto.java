/*
 * Bundles a position, as latitude and longitude text, with a list of shop details; the class only
 * sets these fields and never reads them back.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.util.List;

// New shop details posted from the menu.
public class RequestShopDto {
	private String latitude;
	private String longitude;
	private List<ShopDetailsDto> shopDetailsDtos;

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setShopDetailsDtos(List<ShopDetailsDto> shopDetailsDtos) {
		this.shopDetailsDtos = shopDetailsDtos;
	}
}
