/*
 * Works on two databases in a set order. It fills the form from the static shop fields. On submit
 * it appends a row to shop_details, rewrites the matching EcplBillingDealer row, and only then
 * reads every waiting shop_details row back for the post, so this edit goes out together with any
 * earlier unsent ones. The JSON body sits in the data field between the click and postShop's
 * background step. Submit, cancel, back and the post's answer all end in backToHome.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Edits the shop ProductivityTracker picked in its "shop" mode, which leaves the shop in the
 * BillingConstant.mUpdateShop* fields. Submit keeps the edit in shop_details (ShopData), changes
 * the shop in the billing dealer list, and when online posts the waiting shops to SHOP_DETAIL_URL
 * as PostingService does, clearing them once the server answers is_success; offline they wait for
 * PostingService. Goes back to Home.
 */
public class UpdateShopDetails extends Activity {

	TextView shop_id_txt, area_txt, route_txt;
	EditText shop_name_edit, owner_name_edit, address_edit, contact_edit, pincode_edit, tinno_edit, mail_edit;
	Button submit, cancel;
	String data, logout_emp_id, logout_emp_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_shop_details);
		shop_id_txt = (TextView) findViewById(R.id.update_shop_id);
		area_txt = (TextView) findViewById(R.id.update_area);
		route_txt = (TextView) findViewById(R.id.update_route);
		shop_name_edit = (EditText) findViewById(R.id.update_shop_name);
		owner_name_edit = (EditText) findViewById(R.id.update_owner_name);
		address_edit = (EditText) findViewById(R.id.update_address);
		contact_edit = (EditText) findViewById(R.id.update_contact);
		pincode_edit = (EditText) findViewById(R.id.update_pincode);
		tinno_edit = (EditText) findViewById(R.id.update_tinno);
		mail_edit = (EditText) findViewById(R.id.update_mail);
		submit = (Button) findViewById(R.id.update_submit_btn);
		cancel = (Button) findViewById(R.id.update_cancel_btn);

		// Shop id, area and route are plain TextViews the user cannot edit; saveShop stores these
		// same static values.
		shop_id_txt.setText(BillingConstant.mUpdateShopID);
		area_txt.setText(BillingConstant.mUpdateShopArea);
		route_txt.setText(BillingConstant.mUpdateShopRoute);
		shop_name_edit.setText(BillingConstant.mUpdateShopName);
		owner_name_edit.setText(BillingConstant.mUpdateShopOwnerName);
		address_edit.setText(BillingConstant.mUpdateShopAddress);
		contact_edit.setText(BillingConstant.mUpdateShopCondectNum);
		pincode_edit.setText(BillingConstant.mUpdateShopPincode);
		tinno_edit.setText(BillingConstant.mUpdateShopTinnum);
		mail_edit.setText(BillingConstant.mUpdateShopMail);

		// Must run before any submit, because saveShop copies logout_emp_id and logout_emp_code
		// into the row.
		queryEmpCodeDB();

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks are trimmed, so a name or address of only spaces is refused and
				// nothing is stored.
				if (shop_name_edit.getText().toString().trim().length() == 0
						|| address_edit.getText().toString().trim().length() == 0) {
					Toast.makeText(UpdateShopDetails.this, "Please enter the shop name and address", Toast.LENGTH_SHORT).show();
					return;
				}
				// The local writes come first and do not depend on the network, so an offline
				// submit still keeps the edit.
				saveShop();
				updateDealer();
				if (Connectivity.isConnected(UpdateShopDetails.this)) {
					// collectData reads every row of shop_details, not only this edit; the insert
					// in saveShop above is what puts this shop in the list.
					data = new Gson().toJson(new ShopData(getApplicationContext()).collectData());
					// Never re-enabled: onPostExecute always finishes the activity, so this screen
					// allows no second submit.
					submit.setEnabled(false);
					new postShop().execute();
				} else {
					Toast.makeText(UpdateShopDetails.this, "Shop saved, it will be sent when the network is back", Toast.LENGTH_SHORT).show();
					backToHome();
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToHome();
			}
		});
	}

	/**
	 * Trimmed text of a field; every value saved from the form goes through it.
	 */
	private String text(EditText e) {
		return e.getText().toString().trim();
	}

	/**
	 * The employee who edits the shop, from the user row Login stored.
	 */
	private void queryEmpCodeDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query(KeralaDatabaseHelper.TABLE_USER, null, null, null, null, null, null);
			// Each row overwrites both fields, so with several user rows the last one wins, and
			// with none they stay null.
			while (c.moveToNext()) {
				logout_emp_id = c.getString(c.getColumnIndex("logout_emp_id"));
				logout_emp_code = c.getString(c.getColumnIndex("logout_emp_code"));
			}
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in update shop user query ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	/**
	 * Looks one value up in the billing tables, e.g. the id of the shop's route or area.
	 */
	private String queryBilling(String qry, String[] args) {
		// Returned when no row matches; e.g. an area name missing from Ecplarealist gives area_Id
		// "0". collectData later parses that value with Integer.parseInt, and "0" parses where
		// null would not.
		String value = "0";
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			// args fill the ? placeholders, so names containing quotes need no escaping.
			c = db.open().getDatabaseObj().rawQuery(qry, args);
			while (c.moveToNext()) {
				value = c.getString(0);
			}
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in update shop query ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return value;
	}

	private void saveShop() {
		GPSService gps = new GPSService(UpdateShopDetails.this);
		gps.getLocation();
		ContentValues cv = new ContentValues();
		cv.put("shop_id", BillingConstant.mUpdateShopID);
		cv.put("shop_name", text(shop_name_edit));
		cv.put("owner_name", text(owner_name_edit));
		// the form has no description: the one Login kept from the route list goes with the post
		KeralaDatabaseHelper list = new KeralaDatabaseHelper(getApplicationContext());
		// The COALESCE wrapper makes the query return exactly one row, with '' when shop_list has
		// no row for the shop, because stringForQuery fails on an empty result; ORDER BY id DESC
		// takes the newest entry.
		cv.put("shop_desc", DatabaseUtils.stringForQuery(list.open().getDatabaseObj(), "SELECT COALESCE((SELECT shop_desc"
				+ " FROM shop_list WHERE shop_id = ? ORDER BY id DESC LIMIT 1), '')", new String[] { String.valueOf(BillingConstant.mUpdateShopID) }));
		list.close();
		cv.put("shop_address", text(address_edit));
		cv.put("contact_num", text(contact_edit));
		cv.put("pincode", text(pincode_edit));
		cv.put("route_name", BillingConstant.mUpdateShopRoute);
		// Route and area ids are looked up by name in the billing tables, because the static
		// fields carry only the names.
		cv.put("route_id", queryBilling("SELECT route_id FROM billRouteList WHERE route_name = ?",
				new String[] { String.valueOf(BillingConstant.mUpdateShopRoute) }));
		cv.put("area_Id", queryBilling("SELECT area_Id FROM Ecplarealist WHERE area_Name = ?",
				new String[] { String.valueOf(BillingConstant.mUpdateShopArea) }));
		cv.put("area_Name", BillingConstant.mUpdateShopArea);
		cv.put("role", Constant.role);
		cv.put("city", Constant.city);
		cv.put("state", Constant.state);
		cv.put("country", Constant.country);
		cv.put("chain", String.valueOf(Constant.CHAIN));
		// Marks the row as not yet sent, and an edit carries an empty photo.
		cv.put("is_send_status", "0");
		cv.put("photo_string", "");
		cv.put("shop_lati", String.valueOf(gps.getLatitude()));
		cv.put("shop_longi", String.valueOf(gps.getLongitude()));
		cv.put("tinno", text(tinno_edit));
		// Day first, on a 24-hour clock, in the device's default time zone.
		cv.put("time", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
		cv.put("logout_emp_id", logout_emp_id);
		cv.put("logout_emp_code", logout_emp_code);
		cv.put("category", BillingConstant.mUpdateShopCategory);
		cv.put("mailid", text(mail_edit));
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			// insert adds a new row on each submit rather than replacing one, so editing the same
			// shop twice offline queues two rows for it; a failed insert returns -1 and is only
			// logged.
			long row = db.open().getDatabaseObj().insert(KeralaDatabaseHelper.TABLE_SHOP_DETAILS, null, cv);
			CommonMethods.prtMsg("updated shop stored ::::" + row);
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in update shop insert ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * The sale screens read the shop from EcplBillingDealer, so the edit shows there at once.
	 */
	private void updateDealer() {
		ContentValues cv = new ContentValues();
		cv.put("retailer_name", text(shop_name_edit));
		cv.put("ownername", text(owner_name_edit));
		cv.put("retailer_addr", text(address_edit));
		cv.put("contactno", text(contact_edit));
		cv.put("pincode", text(pincode_edit));
		cv.put("tinno", text(tinno_edit));
		cv.put("mailid", text(mail_edit));
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			// Matches on retailer_id; a shop missing from EcplBillingDealer updates no row and
			// raises no error.
			db.open().getDatabaseObj().update("EcplBillingDealer", cv, "retailer_id = ?",
					new String[] { String.valueOf(BillingConstant.mUpdateShopID) });
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in update dealer ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	private class postShop extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			return new HttpConfig().doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			CommonMethods.prtMsg("update shop result ::::" + result);
			// Kept when the body is not JSON or has neither key, e.g. the "" that doPostEcpl
			// returns when no response arrives.
			String answer = "Shop saved, it will be sent later";
			if (CommonMethods.isJSONValid(result)) {
				try {
					JSONObject res = new JSONObject(result);
					if (res.optString("is_success").length() > 0) {
						// Only is_success empties shop_details, and it deletes every waiting row
						// at once; an is_failure answer leaves them for PostingService.
						new ShopData(getApplicationContext()).clearData();
						answer = res.optString("is_success");
					} else if (res.optString("is_failure").length() > 0) {
						answer = res.optString("is_failure");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Toast.makeText(getApplicationContext(), answer, Toast.LENGTH_LONG).show();
			// Home is reached whatever the answer.
			backToHome();
		}
	}

	private void backToHome() {
		startActivity(new Intent(UpdateShopDetails.this, Home.class));
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back acts like cancel: nothing typed is kept.
		backToHome();
	}
}
