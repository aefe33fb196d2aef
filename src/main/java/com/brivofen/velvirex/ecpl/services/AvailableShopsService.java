/*
 * Rebuilds the local dealer table from one server call. It reads the employee id, code and area id
 * from the default preferences, posts them as JSON, parses the answer into routes, and inserts one
 * row per retailer tagged with its route and the area id. Everything runs on the IntentService
 * worker thread, and any failure is only logged.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;

import org.json.JSONObject;

import java.util.List;

/**
 * Started after a billing login and after a successful sync: asks AVAILABLE_SHOPS for the shops
 * of the employee's area, answered as a list of routes with their retailers, and writes each
 * retailer into EcplBillingDealer (replacing the row with the same retailer_id), where
 * ProductivityTracker and SaleScreen pick the shops of a route.
 */
public class AvailableShopsService extends IntentService {

	public AvailableShopsService() {
		super("AvailableShopsService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// An unset area id becomes the empty string, both in the request and in every stored row.
		String area_id = pref.getString("areaID", "");
		try {
			JSONObject req = new JSONObject();
			req.put("emp_id", pref.getString("employee_id", ""));
			req.put("emp_code", pref.getString("employee_code", ""));
			req.put("area_Id", area_id);
			String res = new HttpConfig().doPostEcpl(req.toString(), WebConfig.AVAILABLE_SHOPS);
			CommonMethods.prtMsg("Available shops result ::::" + res);
			// If the answer is null or empty, Gson returns null; the loop below then throws
			// NullPointerException, which the catch only logs.
			List<RouteDto> routes = new Gson().fromJson(res, new TypeToken<List<RouteDto>>() {}.getType());
			SQLiteDatabase s = KeralaBillingdb.Mydatabase.getInstance(this).getWritableDatabase();
			// The inserts run without a transaction, so if a later route fails, the rows already
			// written for earlier routes stay.
			for (RouteDto r : routes) {
				for (RetailerDto re : r.getRetailerList()) {
					ContentValues in = new ContentValues();
					in.put("area_Id", area_id);
					in.put("route_id", r.getRoute_id());
					in.put("route_name", r.getRoute_name());
					in.put("retailer_id", re.getRetailerId());
					in.put("retailer_name", re.getRetailerName());
					in.put("retailer_addr", re.getRetailerAddress());
					in.put("ownername", re.getRetailerOwnerName());
					in.put("contactno", re.getRetailerContactNumber());
					in.put("pincode", re.getRetailerPincode());
					in.put("outstandingamt", re.getRetailerOutStandingAmount());
					in.put("retailerisactive", re.getRetailerIsActive());
					in.put("retailercreditshop", re.getRetailerIsCreditShop());
					in.put("creditlimit", re.getRetailerCreditLimit());
					in.put("tinno", re.getTinno());
					in.put("category", re.getShopCategory());
					in.put("mailid", re.getShopEmailId());
					// With CONFLICT_REPLACE, SQLite deletes the clashing row and inserts this one,
					// so any column not put here falls back to its default instead of keeping its
					// old value.
					s.insertWithOnConflict(KeralaBillingdb.TABLE_DEALER, null, in, SQLiteDatabase.CONFLICT_REPLACE);
				}
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("Available shops failed ::::" + e.toString());
		}
	}
}
