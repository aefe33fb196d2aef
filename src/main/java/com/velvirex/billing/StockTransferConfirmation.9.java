package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.RouteVanResponse;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms a stock transfer: builds the transfer JSON, prints it over Bluetooth, posts it to the
 * route-transfer endpoint and, on success, advances the stored bill number.
 */
public class StockTransferConfirmation extends Add {

	SharedPreferences pref;
	Runnable run;
	Button print, cancel;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	TextView totoutcurrent;
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();

	String data, res;
	SharedPreferences my_Preferences;
	String logout_emp_code, out_stand_amt, ed_dealer;
	String address;

	// BT printer
	public static BluetoothChatService mChatService = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String mSelectedPrinter;

	String inch;
	String printadd = "";

	/**
	 * String buffer for outgoing messages
	 */
	private StringBuffer mOutStringBuffer;

	@Override
	protected void onStart() {
		super.onStart();

		CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222"
				+ printadd);
		// Clearing the static service first means every onStart builds a new BluetoothChatService
		// and reconnects, so the null check below always passes.
		mChatService=null;
		if (!mBluetoothAdapter1.isEnabled()) {
			
			 // enable() returns before the adapter is actually on; the connect attempt follows
			 // straight away.
			 mBluetoothAdapter1.enable();
			 CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333"
			 + printadd);
			 setupChat();
		} else {

			if (mChatService == null) {
				System.out.println("hai bluertooth ::::::::::printadd 111133333444444"
						+ printadd);
				setupChat();
			}
		}

	}

	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null) {

			mChatService = new BluetoothChatService(StockTransferConfirmation.this,
					mHandler);
		}

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");
		// With no saved printer the address is empty. getRemoteDevice then throws
		// IllegalArgumentException, the catch below swallows it, and no connection is attempted.
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");
		CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111"
				+ printadd);
		try {
			CommonMethods
					.prtMsg("hai bluertooth ::::::::::printadd " + printadd);

			connectDevice(printadd);
		} catch (Exception e) {
		}

	}

	private void connectDevice(String data) {
		// Get the device MAC address
		String address = data;
		// Get the BLuetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		// Attempt to connect to the device
		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		if (mChatService != null) {
			// Only start the service when it is in its initial state (0)
			if (mChatService.getState() == 0) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 2:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Get the BLuetoothDevice object
				connectDevice(address);
			}
			break;
		case 3:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				setupChat();
			}

			break;
		}
	}

	private void addData(String data) {
		CommonMethods.prtMsg("testing data ::::: " + data);
		// getBytes() uses the platform default charset, so non-ASCII text reaches the printer in
		// that encoding.
		byte[] send = data.getBytes();

		mChatService.write(send);

	}

	/**
	 * Posts the field data, not params, so data must be set before execute().
	 */
	public class getTransfer extends AsyncTask<String, String, String> {
		@Override
		// posts the transfer data to the server
		protected String doInBackground(String... params) {
			try {
				HttpConfig ht = new HttpConfig();
				// res is a field. If the post throws, it keeps whatever an earlier run left in it,
				// or null on the first run.
				res = ht.doPostEcpl(data, WebConfig.ROUTE_TRANSFER);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"
						+ data + "    " + res);

			} catch (Exception E) {
			}
			String result = res != null ? res.toString() : null;
			CommonMethods.prtMsg("after posting the result is:::::"
					+ result);
			return result;

		}

		@Override
		// here need to check the json
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Any status other than 200 leaves the screen unchanged, with no toast and no dialog.
			if (BillingConstant.statuscodehttp == 200) {
				CommonMethods.prtMsg("The transfer result is ::::::::" + result);
				pref.edit();
				if (result != null && result.length() > 0) {

					Gson gson = new Gson();
					JSONObject jObj = null;
					try {
						// The body must be a JSON object. It is parsed, re-serialised and then
						// mapped with Gson.
						jObj = new JSONObject(result);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					String actualData = new String(jObj.toString().trim());
					Gson g = new Gson();
					RouteVanResponse transfer_response = g.fromJson(actualData,
							RouteVanResponse.class);

					CommonMethods.prtMsg("Testing for is success ::::::::"
							+ transfer_response.getSuccess());
					
					// Any non-empty success string counts as a successful transfer.
					if (transfer_response.getSuccess() != null 
							&& transfer_response.getSuccess().length() > 0) {
						CommonMethods.prtMsg("getSuccess"
								+ transfer_response.getSuccess());

						SharedPreferences.Editor editor1 = pref.edit();
						// The counter starts from 0 when the key is absent, so the first
						// successful transfer stores 1, the next 2.
						int mTempBillNum = pref.getInt("form_bill_key", 0);
						mTempBillNum=mTempBillNum+1;
						editor1.putInt("form_bill_key",
								(mTempBillNum ));
						CommonMethods
								.prtMsg(":bill_key:in editor after print is clicked:n sale:"
										+ mTempBillNum);
						CommonMethods
								.prtMsg("the BillingConstant.tinno in bill screen on create if is"
										+ BillingConstant.tinno);
						// The counter is committed before navigating away, so it survives
						// finish().
						editor1.commit();

						// update the transferred stock quantities
						updateTransferStock();
						
						Toast.makeText(getApplicationContext(), "Successfully Transferred", Toast.LENGTH_LONG).show();
						// navigate to menu screen
						Intent in = new Intent(StockTransferConfirmation.this,
								MenuScreen.class);
						startActivity(in);
						finish();
					} else {
						// On failure the buttons are enabled again so the user can retry.
						print.setEnabled(true);
						cancel.setEnabled(true);
						CommonMethods.prtMsg("getFailure"
								+ transfer_response.getFailure());
						Toast.makeText(getApplicationContext(), "Sorry !!!!Not Transferred", Toast.LENGTH_LONG).show();
					}
				} else {
					// A 200 with an empty or null body resets the shared status code and is
					// reported as server down.
					BillingConstant.statuscodehttp = null;

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							StockTransferConfirmation.this);

					// set title
					alertDialogBuilder.setTitle("Billing Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);

					// set dialog message
					alertDialogBuilder
							.setMessage("Server Down")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				}

			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

	}

	/**
	 * Prepares and prints the transfer. Order matters: the lists are cleared before formjson(),
	 * which fills data, and data is what getTransfer later posts.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {
			circleAnimation.start();

			Bundle extras = getIntent().getExtras();

			CommonMethods.prtMsg("print button clicked::::::::");
			CommonMethods.prtMsg("BillingConstant.offerName.size()"
					+ BillingConstant.offerName.size()
					+ "BillingConstant.offerqty.size()"
					+ BillingConstant.offerQuan.size());

			out_stand_amt = totoutcurrent.getText().toString().trim();
			BillingConstant.r_out_standing_amount = out_stand_amt;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
			CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
			String credit = "UPDATE EcplBillingDealer SET outstandingamt = '"
					+ out_stand_amt + "' WHERE retailer_name  = ?";
			CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);

			finalscreenbill.clear();
			finalscreenshop.clear();
			finalscreensync.clear();
			finalscreencancel.clear();

			data = formjson();
			// The same JSON that goes to the server is also passed to CommonMail under the
			// "billsaledata" key.
			CommonMail.dataSend("billsaledata", data,
					logout_emp_code, "bill_roi");
			load();

			circleAnimation.stop();
			ime_perloader.setVisibility(View.GONE);
			ime_perloader.setVisibility(View.VISIBLE);
			circleAnimation.start();

			getIntent().getExtras();

			// Only the "Dot Matrix" printer prints on a separate thread. Every other printer
			// prints on the thread running this Runnable.
			if ("Dot Matrix".equals(mSelectedPrinter)) {
				CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::"
						+ mSelectedPrinter);

				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							dotMatrixPrinterData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
				thread.start();

			} else {

				try {
					
					// Both the two-inch layout and the dot-matrix layout go through
					// dotMatrixPrinterData(). All other widths use sendData().
					if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
						CommonMethods
								.prtMsg("checkprinter is:::::if:::::::::"
										+ inch);
						CommonMethods
								.prtMsg("old printer format is printed,. 2 inch"
										+ inch);
						dotMatrixPrinterData();

					} else {					
						CommonMethods
								.prtMsg("checkprinter is::::::::else::::::"
										+ inch);
						CommonMethods
								.prtMsg("new printer format is printed,. 3 inch"
										+ inch);
						sendData();
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			
			BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");

			// In the dot-matrix branch, storeData() may run while printing is still in progress.
			storeData();

			if (extras != null) {
				String value = extras.getString("button");
				if (value.equalsIgnoreCase("print")) {

				}

			}

			firsttimeRoute(true);
			CommonMethods.prtMsg("first time route is:::true");

		}

	}
}
