package com.velvirex.billing;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock transfer, opened from PrintBillMenu in its "StockTransfer" mode: van stock of one of
 * the salesman's routes (from_route) goes to a route (to_route) of another employee (toemp_id). The
 * employee's routes come from ROUTEREQUEST_TRANSFER. Items are entered as on SaleScreen_roi, priced
 * at their transfer price (stock_transfer_price per KG); there is no shop and nothing to pay. Print
 * leaves the transfer in BillingConstant like a sale and opens StockTransferConfirmation with
 * "button" "print", which reads the route, employee, tax and total views and the unit prices kept
 * here, and closes this screen through fa.
 */
public class StockTransferInvoice extends SaleScreen_roi {

	public static TextView from_route, to_route, toemp_id;
	/**
	 * The unit price of each line, in line order.
	 */
	public static List<String> unitPriceList = new ArrayList<String>();

	Button getRoutesBut;
	String data;

	@Override
	protected String title() {
		return "Stock Transfer";
	}

	@Override
	protected int extraLayout() {
		return R.layout.stock_transfer_invoice;
	}

	@Override
	protected void initExtra() {
		from_route = (TextView) findViewById(R.id.stock_from_route);
		toemp_id = (EditText) findViewById(R.id.stock_to_emp);
		to_route = (AutoCompleteTextView) findViewById(R.id.stock_to_route);
		getRoutesBut = (Button) findViewById(R.id.stock_get_routes_btn);
		mShopLayout.setVisibility(View.GONE);
		mCreditLayout.setVisibility(View.GONE);

		getRoutesBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (toemp_id.getText().toString().trim().length() == 0) {
					Toast.makeText(getApplicationContext(), "Please enter the employee code", Toast.LENGTH_SHORT).show();
				} else if (!Connectivity.isConnected(StockTransferInvoice.this)) {
					Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
				} else {
					JSONObject req = new JSONObject();
					try {
						req.put("emp_code", toemp_id.getText().toString().trim());
						req.put("emp_id", pref.getString("employee_id", ""));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					data = req.toString();
					new getEmployeeRoutes().execute();
				}
			}
		});
	}

	@Override
	void selectRoute(int position) {
		super.selectRoute(position);
		from_route.setText(routeNames.get(position));
	}

	/**
	 * Stock leaves at its transfer price; one EA holds conversion KG.
	 */
	@Override
	protected double unitPrice(Item it, String unit) {
		return unit.equalsIgnoreCase("EA") ? it.transferPrice * it.conversion : it.transferPrice;
	}

	/**
	 * The employee's routes, a JSON array of routes with their route_name, offered in to_route.
	 */
	private class getEmployeeRoutes extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			return new HttpConfig().doPostEcpl(data, WebConfig.ROUTEREQUEST_TRANSFER);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			CommonMethods.prtMsg("employee routes ::::" + result);
			List<String> routes = new ArrayList<String>();
			try {
				JSONArray arr = new JSONArray(result);
				for (int i = 0; i < arr.length(); i++) {
					routes.add(arr.getJSONObject(i).getString("route_name"));
				}
			} catch (JSONException e) {
				CommonMethods.prtMsg("employee routes not read ::::" + e.toString());
			}
			if (routes.isEmpty()) {
				Toast.makeText(getApplicationContext(), "No routes found for this employee", Toast.LENGTH_SHORT).show();
			} else {
				((AutoCompleteTextView) to_route).setAdapter(new ArrayAdapter<String>(StockTransferInvoice.this,
						android.R.layout.simple_dropdown_item_1line, routes));
				to_route.setText(routes.get(0));
			}
		}
	}

	@Override
	protected boolean checkEntry() {
		if (routeNames.isEmpty() || toemp_id.getText().toString().trim().length() == 0
				|| to_route.getText().toString().trim().length() == 0) {
			Toast.makeText(getApplicationContext(), "Please select above fields", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (to_route.getText().toString().trim().equalsIgnoreCase(from_route.getText().toString().trim())) {
			Toast.makeText(getApplicationContext(), "Please choose another route", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (lines.isEmpty()) {
			Toast.makeText(getApplicationContext(), "Please add the items", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	protected void print() {
		if (!checkEntry()) {
			return;
		}
		// There is no shop: the transfer goes to the route, without GSTIN or credit.
		BillingConstant.re_id = "0";
		BillingConstant.tempshop = "";
		BillingConstant.r_dealer = to_route.getText().toString().trim();
		BillingConstant.r_shop = "";
		BillingConstant.r_pincode = "";
		BillingConstant.r_phno = "";
		BillingConstant.tinno = "0";
		BillingConstant.shop_tinno = "0";
		BillingConstant.outamt = "0";
		BillingConstant.creditlimit = 0.0;
		prepareSale();
		unitPriceList = new ArrayList<String>();
		for (Line l : lines) {
			unitPriceList.add(String.valueOf(l.unitPrice));
		}
		Intent in = new Intent(StockTransferInvoice.this, StockTransferConfirmation.class);
		Bundle bun = new Bundle();
		bun.putString("button", "print");
		bun.putString("gross_amt", mPriceEdit.getText().toString());
		in.putExtras(bun);
		startActivity(in);
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(StockTransferInvoice.this, PrintBillMenu.class);
		i.putExtra("", "StockTransfer");
		startActivity(i);
		finish();
	}
}
