package com.brivofen.velvirex.ecpl.manager;

import android.content.Context;
import android.database.Cursor;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The new and edited shops kept in the local "shop_details" table until the server takes them.
 */
public class ShopData {
	Context shop_context;

	public ShopData(Context ct) {
		shop_context = ct;
	}

	/**
	 * One ShopDetailsDto per shop_details row, filled as the bill screens fill the shop of a
	 * bill. A missing or empty GSTIN is sent as "0". A row whose area or employee id is not a
	 * number ends the reading; the shops read before it are returned.
	 */
	public List<ShopDetailsDto> collectData() {
		List<ShopDetailsDto> list = new ArrayList<ShopDetailsDto>();
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(shop_context);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_SHOP_DETAILS, null, null, null, null, null, null);
			CommonMethods.prtMsg("count in shop data is:::::::::::::" + c.getCount());
			while (c.moveToNext()) {
				ShopDetailsDto s = new ShopDetailsDto();
				s.setShop_name(col(c, "shop_name"));
				s.setOwner_name(col(c, "owner_name"));
				s.setShop_address(col(c, "shop_address"));
				s.setPhoto_string(col(c, "photo_string"));
				s.setShopPincode(col(c, "pincode"));
				s.setShop_lati(col(c, "shop_lati"));
				s.setShop_longi(col(c, "shop_longi"));
				s.setTime(col(c, "time"));
				s.setCity(col(c, "city"));
				s.setState(col(c, "state"));
				s.setCountry(col(c, "country"));
				s.setRoute_name(col(c, "route_name"));
				s.setRoute_id(col(c, "route_id"));
				s.setTerritory_id(Constant.territory_id);
				s.setContact_number(col(c, "contact_num"));
				s.setEmp_id(Constant.Emp_Id);
				s.setEmp_code(Constant.emp_code);
				s.setDescription(col(c, "shop_desc"));
				s.setImei_no(Constant.Imei_no);
				s.setChain_value(col(c, "chain"));
				String tin = col(c, "tinno");
				if (tin != null && tin.length() > 0)
					s.setTinno(tin);
				else
					s.setTinno("0");
				s.setShopId(col(c, "shop_id"));
				s.setShopCategory(col(c, "category"));
				s.setMailId(col(c, "mailid"));
				s.setSubdistributorEmpCode(col(c, "logout_emp_code"));
				s.setAreaId(Integer.parseInt(col(c, "area_Id")));
				s.setSubdistributorId(Integer.parseInt(col(c, "logout_emp_id")));
				list.add(s);
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("Exception in shop data collect :::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return list;
	}

	/**
	 * Empties shop_details, once the server has the shops or the user logs out.
	 */
	public void clearData() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(shop_context);
		try {
			db.open().getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_SHOP_DETAILS, null, null);
			CommonMethods.prtMsg("Cleared shop details table ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	private static String col(Cursor c, String name) {
		return c.getString(c.getColumnIndex(name));
	}

}
