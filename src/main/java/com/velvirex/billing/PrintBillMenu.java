/*
 * Shows one of two button groups chosen by the incoming mode. Reprint buttons each forward a fixed
 * heading to FindBillScreen. The end-of-day button confirms, then builds a JSON body on the UI
 * thread and posts it in postEndSale. On an HTTP 200 that task sets the "endsale" flag, stores the
 * next day as prev_date and empties the endsale table. The button is disabled during the post and
 * enabled again whatever the outcome.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.EndData;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The menu between MenuScreen and the print paths. The empty-string extra picks the mode:
 * "Reprint" offers the reprint searches, each opening FindBillScreen with its mode under the same
 * empty key ("oldbill" by retailer, "BillNumber", "Date", and "LastBill", which FindBillScreen
 * takes as its last-bill default); "StockTransfer" offers the stock transfer (StockTransferInvoice)
 * and the end of the day's sale. Back returns to the menu.
 */
public class PrintBillMenu extends Activity {

	LinearLayout reprintLayout, stockLayout;
	Button retailerBtn, billNoBtn, dateBtn, lastBillBtn, stockTransferBtn, endDayBtn;
	TextView title;
	SharedPreferences pref;
	/**
	 * data is built by formEndJson before the task starts and read by doInBackground, so it must
	 * be set before execute.
	 */
	String mode, data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.print_bill_menu);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		title = (TextView) findViewById(R.id.printmenu_title);
		reprintLayout = (LinearLayout) findViewById(R.id.printmenu_reprint_layout);
		stockLayout = (LinearLayout) findViewById(R.id.printmenu_stock_layout);
		retailerBtn = (Button) findViewById(R.id.printmenu_retailer_btn);
		billNoBtn = (Button) findViewById(R.id.printmenu_billno_btn);
		dateBtn = (Button) findViewById(R.id.printmenu_date_btn);
		lastBillBtn = (Button) findViewById(R.id.printmenu_lastbill_btn);
		stockTransferBtn = (Button) findViewById(R.id.printmenu_stocktransfer_btn);
		endDayBtn = (Button) findViewById(R.id.printmenu_endday_btn);

		// A missing extra gives null, which equalsIgnoreCase rejects, so the screen falls back to
		// the reprint mode.
		mode = getIntent().getStringExtra("");
		if ("StockTransfer".equalsIgnoreCase(mode)) {
			title.setText("Stock Transfer");
			reprintLayout.setVisibility(View.GONE);
			stockLayout.setVisibility(View.VISIBLE);
		} else {
			title.setText("Reprint");
			reprintLayout.setVisibility(View.VISIBLE);
			stockLayout.setVisibility(View.GONE);
		}

		retailerBtn.setOnClickListener(reprint("oldbill"));
		billNoBtn.setOnClickListener(reprint("BillNumber"));
		dateBtn.setOnClickListener(reprint("Date"));
		lastBillBtn.setOnClickListener(reprint("LastBill"));

		stockTransferBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(PrintBillMenu.this, StockTransferInvoice.class));
				finish();
			}
		});

		endDayBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Once the flag is set, a second end of day is refused here before any dialog or
				// network call.
				if (pref.getBoolean("endsale", false)) {
					Toast.makeText(getApplicationContext(), "Sale Ended today!!!!", Toast.LENGTH_SHORT).show();
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(PrintBillMenu.this);
				builder.setTitle("ECPL");
				builder.setMessage("Are you sure want to end today's sale?").setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								// Without a network the body is not built and nothing is posted;
								// the button stays enabled.
								if (Connectivity.isConnected(PrintBillMenu.this)) {
									data = formEndJson();
									// Prevents a second post while the first is running;
									// onPostExecute enables it again.
									endDayBtn.setEnabled(false);
									new postEndSale().execute();
								} else {
									Toast.makeText(PrintBillMenu.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
								}
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				builder.create().show();
			}
		});
	}

	/**
	 * Each call captures its own heading, so every button opens FindBillScreen with a different
	 * mode.
	 */
	private View.OnClickListener reprint(final String heading) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(PrintBillMenu.this, FindBillScreen.class);
				i.putExtra("", heading);
				startActivity(i);
				finish();
			}
		};
	}

	/**
	 * The salesman, the day and the end-of-day rows kept in endsale.
	 */
	private String formEndJson() {
		JSONObject req = new JSONObject();
		try {
			req.put("emp_id", pref.getString("employee_id", ""));
			req.put("emp_code", pref.getString("employee_code", ""));
			req.put("imei_no", Constant.Imei_no);
			req.put("route_id", String.valueOf(BillingConstant.mainRouteId));
			// The device's date in day-month-year order, unlike the prev_date format stored after
			// success.
			req.put("date", new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()));
			// The EndData rows are turned into a Gson string and parsed back into a JSONArray, so
			// they nest as an array rather than as a quoted string.
			req.put("endofdaylist", new JSONArray(new Gson().toJson(new EndData(getApplicationContext()).collectData())));
		} catch (JSONException e) {
			// On a JSON error the fields added so far are still sent.
			e.printStackTrace();
		}
		return req.toString();
	}

	private class postEndSale extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// The returned body is only logged; success is judged from
			// BillingConstant.statuscodehttp.
			return new HttpConfig().doPostEcpl(data, WebConfig.END_SALE);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			endDayBtn.setEnabled(true);
			CommonMethods.prtMsg("end sale result ::::" + result);
			// The null check comes first because the status is an Integer compared by unboxing.
			if (BillingConstant.statuscodehttp != null && BillingConstant.statuscodehttp == 200) {
				// Sale, split and return stay refused until SaleandShop finds prev_date is today,
				// so the next day's date is stored in its "yyyy/MM/dd " form.
				Calendar cal = Calendar.getInstance();
				// Calendar rolls over months and years, so ending on a month's last day stores the
				// first of the next month.
				cal.add(Calendar.DATE, 1);
				SharedPreferences.Editor e = pref.edit();
				e.putBoolean("endsale", true);
				e.putString("prev_date", new SimpleDateFormat("yyyy/MM/dd ").format(cal.getTime()));
				e.commit();
				try {
					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					// The posted rows are deleted only after success, so a failed delete is just
					// logged while the endsale flag stays set.
					db.open().getDatabaseObj().delete(KeralaBillingdb.TABLE_ENDSALE, null, null);
					db.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				Toast.makeText(getApplicationContext(), "Sale Ended today!!!!", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(PrintBillMenu.this, MenuScreen.class));
				finish();
			} else {
				// On failure nothing is changed, so the flag stays false, the rows stay in
				// endsale, and the user can try again.
				Toast.makeText(getApplicationContext(), "Server not reachable, please try again", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(PrintBillMenu.this, MenuScreen.class));
		finish();
	}
}
