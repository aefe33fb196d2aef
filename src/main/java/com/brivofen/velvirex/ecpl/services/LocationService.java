/*
 * Each run happens on the IntentService worker thread. The location table is the state shared
 * between the insert here and LocationDataManager's collectData and clearData.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.LocationDataManager;
import com.brivofen.velvirex.ecpl.pojo.LocationDataDto;
import com.brivofen.velvirex.ecpl.pojo.LocationResponseDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.gson.Gson;

import java.util.List;

/**
 * One tracking step, started by LocationAlarmReceiver and NetworkReceiver: stores the current
 * position in the location table with the timer clock, as Login.insertDB does, then posts every
 * stored row to LOCATION_POST_URL and clears them once the server takes them.
 */
public class LocationService extends IntentService {

	public LocationService() {
		super("LocationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		GPSService gps = new GPSService(this);
		// A row is added only when GPSService has a GPS or network fix; with none, the step still
		// tries to upload older rows.
		if (gps.getLocation() != null) {
			ContentValues cv = new ContentValues();
			cv.put("lati", gps.getLatitude());
			cv.put("longi", gps.getLongitude());
			// The stored time is TimerService.BG_TIME_TIMER as it stands at this moment, not the
			// fix's own time.
			cv.put("time", TimerService.BG_TIME_TIMER);
			KeralaDatabaseHelper.Mydatabase.getInstance(this).getWritableDatabase()
					.insert(KeralaDatabaseHelper.TABLE_LOCATION, null, cv);
		}
		LocationDataManager loc = new LocationDataManager(this);
		List<LocationDataDto> list = loc.collectData();
		// When the device is offline or nothing is stored, the step stops and the rows wait for a
		// later run.
		if (list.isEmpty() || !Connectivity.isConnected(this)) {
			return;
		}
		try {
			String res = new HttpConfig().doPostEcpl(new Gson().toJson(list), WebConfig.LOCATION_POST_URL);
			CommonMethods.prtMsg("Location service ::::post result ::::" + res);
			LocationResponseDto r = new Gson().fromJson(res, LocationResponseDto.class);
			// Rows are cleared only when is_success is non-empty. A null answer makes Gson return
			// null, so this check throws; the catch logs it and the rows stay for the next try.
			if (r.getIs_success() != null && r.getIs_success().length() > 0) {
				loc.clearData();
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("Location service ::::post failed ::::" + e.toString());
		}
	}
}
