package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.LogoutResponseDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.CancelbillData;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The app clock. It runs on from the server time kept in time_value.timer_value (set at login,
 * saved by ShutDownReceiver, moved on by BootReceiver), so the device clock plays no part.
 * TIMER_VALUE is "HH:mm" and BG_TIME_TIMER "HH:mm:ss". When the clock reaches the office close
 * time (time_value.close_time, "HH:mm") the user is logged out at the server.
 */
public class TimerService extends Service {

	public static TimerService obj;
	public static String TIMER_VALUE = "00:00", BG_TIME_TIMER = "00:00:00";

	Timer timer;
	boolean closed = false;

	@Override
	public void onCreate() {
		super.onCreate();
		obj = this;
		CommonManager m = new CommonManager(this);
		String start = m.getTime("timer");
		final int start_sec = seconds(start != null ? start : Constant.server_time_value);
		String close = m.getTime("close");
		final int close_sec = close != null ? seconds(close) : -1;
		final long started = SystemClock.elapsedRealtime();
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				int now = (start_sec + (int) ((SystemClock.elapsedRealtime() - started) / 1000)) % 86400;
				TIMER_VALUE = String.format("%02d:%02d", now / 3600, now / 60 % 60);
				BG_TIME_TIMER = TIMER_VALUE + String.format(":%02d", now % 60);
				if (close_sec >= 0 && now >= close_sec && !closed) {
					closed = true;
					autoLogoutFromServer();
				}
			}
		}, 0, 1000);
	}

	// "H:m" or "H:m:s" to seconds of the day
	static int seconds(String time) {
		String[] t = time.trim().split(":");
		return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + (t.length > 2 ? Integer.parseInt(t[2]) : 0);
	}

	/**
	 * Posts the auto logout with every pending shop, bill and cancelled bill to LOGOUT_URL, off the
	 * calling thread. On success the user is logged out and the tracking alarms stop; otherwise
	 * "autologout" stays 1 so that Login holds the user until the data is sent.
	 */
	public void autoLogoutFromServer() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TimerService.this);
				LogoutPostDto dto = new LogoutPostDto();
				KeralaDatabaseHelper db = new KeralaDatabaseHelper(TimerService.this);
				Cursor c = db.open().getDatabaseObj().query(KeralaDatabaseHelper.TABLE_USER,
						new String[] { "logout_emp_code", "logout_emp_id" }, null, null, null, null, null);
				while (c.moveToNext()) {
					dto.setEmp_code(c.getString(0));
					dto.setEmpId(c.getString(1));
				}
				c.close();
				db.close();
				GPSService gps = new GPSService(TimerService.this);
				gps.getLocation();
				dto.setImei_no(Constant.Imei_no);
				dto.setShop_details(new ShopData(TimerService.this).collectData());
				dto.setBillingDtos(new AllBillData(TimerService.this).collectData());
				dto.setBillCancelDtos(new CancelbillData(TimerService.this).collectData());
				dto.setLatitude(String.valueOf(gps.getLatitude()));
				dto.setLongitude(String.valueOf(gps.getLongitude()));
				dto.setType("auto");
				boolean done = false;
				try {
					if (Connectivity.isConnected(TimerService.this)) {
						String res = new HttpConfig().doPostEcpl(new Gson().toJson(dto), WebConfig.LOGOUT_URL);
						CommonMethods.prtMsg("Auto logout result ::::" + res);
						LogoutResponseDto r = new Gson().fromJson(res, LogoutResponseDto.class);
						done = r.getIs_success() != null && r.getIs_success().length() > 0;
					}
				} catch (Exception e) {
					CommonMethods.prtMsg("Auto logout failed ::::" + e.toString());
				}
				SharedPreferences.Editor e = pref.edit();
				e.putInt("autologout", done ? 0 : 1);
				if (done) {
					e.putBoolean("login", false);
					new ShopData(TimerService.this).clearData();
					CommonMethods com = new CommonMethods(TimerService.this);
					com.cancelAlarm();
					com.cancelLocationAlarm();
				}
				e.commit();
			}
		}).start();
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
