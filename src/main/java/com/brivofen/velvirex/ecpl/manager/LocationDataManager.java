/*
 * Turns the stored location fixes into transfer objects and empties the location table on request.
 * collectData builds one LocationDataDto per location row, adding the device id and the employee
 * code and id held in Constant. clearData deletes all rows.
 */
package com.brivofen.velvirex.ecpl.manager;

import android.content.Context;
import android.database.Cursor;
import android.telephony.TelephonyManager;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.LocationDataDto;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class LocationDataManager {

	public LocationDataManager(Context ct) {
		location_data_context = ct;
	}

	Context location_data_context;

	/**
	 * Any exception ends the loop and returns the objects built so far, so an empty list means
	 * either no rows or an early failure.
	 */
	public List<LocationDataDto> collectData() {
		List<LocationDataDto> locationList = new ArrayList<LocationDataDto>();
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(
					location_data_context);
			Cursor c = db
					.open()
					.getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_LOCATION, null, null,
							null, null, null, null);
			int latiIndex = c.getColumnIndex("lati");
			int longiIndex = c.getColumnIndex("longi");
			int timeIndex = c.getColumnIndex("time");
			while (c.moveToNext()) {
				LocationDataDto l = new LocationDataDto();
				l.setLati(c.getString(latiIndex));
				l.setLongi(c.getString(longiIndex));
				l.setTime(c.getString(timeIndex));
				// The device id is looked up again for every row.
				l.setImei_no(getIMEINo());
				l.setEmp_code(Constant.emp_code);
				l.setEmp_id(Constant.Emp_Id);
				
				locationList.add(l);
			}
			c.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return locationList;
	}

	/**
	 * Returns "EX2" only when the lookup throws, for example a SecurityException without
	 * phone-state permission; if getDeviceId returns null, null is returned instead.
	 */
	private String getIMEINo() {
		String mobile_imieno = "EX2";
		try {
			TelephonyManager telemgr = (TelephonyManager) location_data_context
					.getSystemService(Context.TELEPHONY_SERVICE);
			mobile_imieno = telemgr.getDeviceId();
		} catch (Exception e) {
			// keep the default value when the device id is unavailable
		}
		return mobile_imieno;
	}

	public void clearData() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(
					location_data_context);
			db.open()
					.getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_LOCATION, null, null);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
