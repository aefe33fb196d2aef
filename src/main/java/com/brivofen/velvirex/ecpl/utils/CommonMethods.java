/*
 * Shared helpers for the app: prefixed console logging, a JSON check, removal of the ECPL folder
 * on external storage, two repeating alarms, and access to the countreport and errorreport tables.
 * The constructor stores the Context in a static field and builds one PendingIntent per alarm
 * receiver, which the start and cancel methods share. Each database method opens its own
 * KeralaBillingdb and closes it in finally.
 */
package com.brivofen.velvirex.ecpl.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Environment;

import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.receiver.AlarmReceiver;
import com.brivofen.velvirex.ecpl.receiver.LocationAlarmReceiver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonMethods {
	/**
	 * Set only by the constructor, and static, so the static insertErrorDetails works only after
	 * some CommonMethods has been built; each new instance replaces it for all callers.
	 */
	static Context context = null;
	private PendingIntent pendingIntent;

	String ed_date = null;

	private PendingIntent locationIntent;

	public CommonMethods(Context c) {
		context = c;
		Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		// Both intents use request code 0 but name different receivers, so the system keeps them
		// apart and each alarm cancels separately.
		pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
		Intent locationAlarmIntent = new Intent(context,LocationAlarmReceiver.class);
		locationIntent = PendingIntent.getBroadcast(context, 0, locationAlarmIntent, 0);
	}

	public static void prtMsg(String msg) {
		System.out.println("Ecpl ::kerala::::::::::::" + msg);
	}

	/**
	 * "[1,2]" fails the object parse, passes the array parse and returns true; "abc" fails both
	 * and returns false.
	 */
	public static boolean isJSONValid(String test) {
		try {
			new JSONObject(test);
		} catch (JSONException ex) {
			prtMsg("Update JSONException called c::::::::::" + ex);
			// in case a JSONArray is valid as well
			try {
				new JSONArray(test);
			} catch (JSONException ex1) {
				prtMsg("Update JSONException ex1 called c::::::::::" + ex1);
				return false;
			}
		}
		return true;
	}

	public void deleteFolder() {
		prtMsg("Delete folder method called :::::::::::");
		// get external storage directory
		File root = android.os.Environment.getExternalStorageDirectory();

		// point to folder that contains image_files
		File del = new File(root + "/ECPL");

		// if the path is a dir, delete every entry in it and then the dir
		if (del.isDirectory()) {
			// The folder is emptied first because File.delete does not remove a non-empty
			// directory.
			for (String child : del.list()) {
				File child1 = new File(del, child);
				if (child1.isDirectory())
					deleteRecursive(child1);
				else
					child1.delete();
			}
			del.delete();
		}
	}

	/**
	 * listFiles returns null for a plain file, which ends the recursion, so each child's delete is
	 * tried before its parent's.
	 */
	private static void deleteRecursive(File f) {
		File[] files = f.listFiles();
		if (files != null) {
			for (File x : files) {
				deleteRecursive(x);
			}
		}
		f.delete();
	}

	// start repeating alarm every 2 hours
	public void startAlarm() {
		prtMsg("Alarm start method called ::::::::::");
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// 7200000 ms is 2 × 60 × 60 × 1000; the first trigger is now, and the system may shift
		// later repeats to batch wake-ups.
		int interval = 7200000;
		manager.setInexactRepeating(AlarmManager.RTC_WAKEUP,	System.currentTimeMillis(), interval, pendingIntent);
	}

	// cancel alarm
	public void cancelAlarm() {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		manager.cancel(pendingIntent);
	}

	// start alarm for location updation
	public void startLocationAlarm() {
		prtMsg("Alarm start method called ::::::::::");
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The interval is read from Constant.LOCATION_TIME_INTERVAL at this call, so set that
		// field beforehand; later changes do not touch an alarm already scheduled.
		manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),Constant.LOCATION_TIME_INTERVAL, locationIntent);
	}

	// cancel alarm for location updation
	public void cancelLocationAlarm() {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		manager.cancel(locationIntent);
	}

	// billcount query from count report table
	public int queryCountDB() {
		Cursor c = null;
		int sent_index = 0;
		int a = 0;
		KeralaBillingdb db = new KeralaBillingdb(context);
		try {
			String get_qry = "countreport";
			c = db.open().getDatabaseObj().query(get_qry, null, null, null,null, null, null);
			sent_index = c.getColumnIndex("saledone_count");
			// a is overwritten on each row, so the result is the last row's saledone_count, or 0
			// for an empty table or an SQLException.
			while (c.moveToNext()) {
				a = c.getInt(sent_index);
				prtMsg("querycount db::saledone" + c.getCount() + "value::"	+ a + " " + System.currentTimeMillis());
			}
			return a;
		} catch (SQLException e) {
			prtMsg("Sql exception in saledone_count shop query db :::"	+ e.toString());
			return a;
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	
	// inserting billcount to count report table
	public void insertCountDB(int count) {
		int i = 0;
		Cursor c = null;
		KeralaBillingdb db = new KeralaBillingdb(context);
		SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
		ed_date = dat.format(new Date());
		prtMsg("date:::::::::" + ed_date);
		// With no WHERE clause, every countreport row gets the count and today's date, written as
		// two-digit day, two-digit month and four-digit year joined by hyphens.
		String qry = "UPDATE countreport SET saledone_count ='" + count	+ "' , countdate ='" + ed_date.trim() + "'";
		prtMsg("insertCountDB db::saledonevalue::" + qry);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			i = c.getCount();
			prtMsg("No of updated values for sent count ::::" + i);
		} catch (SQLException e) {
			prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
	}

	// shop visited count query from count report table
	public int queryShopVisitCountDB() {
		Cursor c = null;
		int sent_index = 0, a = 0;
		KeralaBillingdb db = new KeralaBillingdb(context);
		try {
			String get_qry = "countreport";
			c = db.open().getDatabaseObj().query(get_qry, null, null, null,	null, null, null);
			sent_index = c.getColumnIndex("shopvisit_count");
			// As in queryCountDB, the last row's shopvisit_count wins, and an empty table or an
			// SQLException gives 0.
			while (c.moveToNext()) {
				a = c.getInt(sent_index);
				prtMsg("queryShopVisitCountDB db::shopvisit_count"+ c.getCount() + "value::" + a);
			}
			return a;
		} catch (SQLException e) {
			prtMsg("Sql exception in shopvisit_count shop query db :::"
					+ e.toString());
			return a;
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
	}
	// shop visited count inserting to count report table
	public void insertShopVisitCountDB(int count) {
		int i = 0;
		Cursor c = null;
		KeralaBillingdb db = new KeralaBillingdb(context);
		SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
		ed_date = dat.format(new Date());
		prtMsg("date:::::::::" + ed_date);
		// This also updates every row, and ed_date is overwritten here as well.
		String qry = "UPDATE countreport SET shopvisit_count ='" + count	+ "' , countdate ='" + ed_date + "'";
		prtMsg("insertShopVisitCountDB db::shopvisit_countvalue::" + qry);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			i = c.getCount();
			prtMsg("No of updated values for shopvisit_count count ::::" + i);
		} catch (SQLException e) {
			prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
	}

	public static void insertErrorDetails(String error) {
		ContentValues cv;
		int a = 0;
		cv = new ContentValues();
		cv.put("errordetails", error);
		KeralaBillingdb db = new KeralaBillingdb(context);
		try {
			// insert returns the new row id, or -1 if the row was not added; the value is only
			// logged.
			a = (int) db.open().getDatabaseObj().insert("errorreport", null,cv);
			prtMsg("No of inserted insertCancelBillDB :::::::::" + a);
		} catch (SQLException e) {
			prtMsg("Sql exception in ecpl details ::::::" + e.toString());
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
