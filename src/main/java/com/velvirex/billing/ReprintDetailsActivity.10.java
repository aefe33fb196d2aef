package com.velvirex.billing;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Validation;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user reprint invoices on a Bluetooth printer, choosing dot matrix or thermal output and
 * optionally a mail address.
 */
public class ReprintDetailsActivity extends Add {

	KeralaBillingdb db;
	EditText mMailIDEdit;
	Button mSubmitBtn;
	RadioButton mMailNoRB,mMailYesRB,mDotmatrixRB,mThermalRB;
	RadioGroup mMailRG,mPrinterRG;
	TextView mMailInvoiceConfirmatioLabel,mPrinterConfirmationLabel;
	LinearLayout mMainPopupLayout;
 // Local Bluetooth adapter
private BluetoothAdapter mBluetoothAdapter1 = null;
// Member object for the chat services
public BluetoothChatService mChatService = null;
private StringBuffer mOutStringBuffer;
SharedPreferences my_Preferences;
ProgressDialog pDialog;
String address;
String mParentBillNum;
String printadd = "";
	String data;
	String mPrinterItemNameCheck = null;
	String mPrinterItemHSNCode = null;

	@Override
	protected void onStart() {
		super.onStart();
		// Clearing the service first means both branches below call setupChat, so every onStart
		// builds a new BluetoothChatService and reconnects to the saved printer.
		mChatService = null;
		// Turn Bluetooth on if needed, then set up the printer connection
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();
		} else if (mChatService == null) {
			setupChat();
		}
	}

	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null) {
			mChatService = new BluetoothChatService(this, mHandler);
		}

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");

		try{

			System.out.println("hai bluertooth ::::::::::printadd "+printadd);

			// An address that is not a valid Bluetooth MAC, including the empty default, makes
			// getRemoteDevice throw; the catch leaves the screen without a printer connection
			// instead of crashing.
			connectDevice(printadd);}catch (Exception e){}

	}

	private void connectDevice(String data) {
		// Get the BLuetoothDevice object for the device MAC address
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
		// Attempt to connect to the device

		System.out.println("hai bluertooth :::::::::: "+device);
		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		super.onResume();

		// A new progress dialog is made on each resume; PrintAsyncTast shows and dismisses
		// whichever one is current.
		pDialog = new ProgressDialog(this);
		// Performing this check in onResume() covers the case in which BT was
		// not enabled during onStart(), so we were paused to enable it...
		// onResume() will be called when ACTION_REQUEST_ENABLE activity
		// returns.
		// Only if the state is 0 (none), do we know that we haven't
		// started already
		if (mChatService != null && mChatService.getState() == 0) {
			// Start the Bluetooth chat services
			mChatService.start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Device picked in DeviceListActivity
			case 2:
				if (resultCode == Activity.RESULT_OK) {
					// Get the device MAC address
					String address = data.getExtras().getString(
							DeviceListActivity.EXTRA_DEVICE_ADDRESS);

					connectDevice(address);
				}
				break;
			// Request to enable Bluetooth returned
			case 3:
				if (resultCode == Activity.RESULT_OK) {
					// Bluetooth is now enabled, so set up a chat session
					setupChat();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// Stopping the service releases the printer connection when the screen goes away.
		if (mChatService != null)
			mChatService.stop();
	}




	/**
	 * Static, so the pages outlive this activity and are shared by every instance; PrintAsyncTast
	 * sends each entry to the printer as one page.
	 */
	public static List<String> mDotMatrixDataList = new ArrayList<String>();

	private class reprintIvoicedetails extends
			AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			HttpConfig http = new HttpConfig();
			// The payload is read from the data field when the task runs, so it must be set before
			// execute.
			String mStrResult = http.doPostEcpl(data,
					WebConfig.REPRINT_INVOICE_DETAILS);

			return mStrResult;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			CommonMethods.prtMsg("reprint bil RESUlTTTTTTTTTTTTTTT   "+result);
			// The raw response is mailed before it is parsed, so an empty reply is reported too.
			CommonMail.dataSend("ReprintResponse",result,mParentBillNum,"Reprint");

			if (result.length()>0) {
				CommonMethods.prtMsg("reprint bil RESUlTTTTTTTTTTTTTTT234   "+result);
				ReprintBillMailDto response = new ReprintBillMailDto();
				Gson g = new Gson();
				response = g.fromJson(result.toString().trim(), ReprintBillMailDto.class);
				// Rows are deleted only for bill numbers listed in a response whose status equals
				// Success, ignoring case; any other status leaves the local table unchanged.
				if(response.getStatus().equalsIgnoreCase("Success")) {
					// Remove the bills the server has confirmed
					for (int i = 0; i < response.getBillnos().size(); i++) {
						// Single quotes are doubled so a bill number stays one SQL string literal;
						// O'12 becomes 'O''12'.
						String query = "delete from reprintinvoice where billno ='" + response.getBillnos().get(i).toString().replace("'", "''") + "'";
						deletebillDBResponse(query);
					}
				}
			} else {
				Toast.makeText(getApplicationContext(), "check network", Toast.LENGTH_SHORT).show();
			}

		}
	}

	public class PrintAsyncTast extends AsyncTask<String, Integer, String> {
		@Override
		protected void onPreExecute() {
			pDialog.setMessage("Please wait printing is in progress...");
			pDialog.setCancelable(false);
			pDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			for (String childData : mDotMatrixDataList) {
				// Printer setup commands sent before each page
				mChatService.write(new byte[] { 0x1B, 0x28 });
				mChatService.write(new byte[] { 0x1B, 0x13, 0x46 });
				byte[] send = childData.getBytes();
				mChatService.write(send);
				try {
					CommonMethods.prtMsg("testing data 111");
					// Give the dot matrix printer time to finish the page
					Thread.sleep(56000);
					CommonMethods.prtMsg("testing data 2222");
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// One trailing 0x0A byte follows the last page before the dialog closes and the user
			// is sent back to MenuScreen.
			byte[] cmdPrint = {0xa};
			mChatService.write(cmdPrint);
			pDialog.dismiss();
			Intent i = new Intent(ReprintDetailsActivity.this,
					MenuScreen.class);
			startActivity(i);
			finish();
			super.onPostExecute(result);

		}

	}

	/**
	 * Runs the query on a fresh database handle and keeps column 0 in mPrinterItemNameCheck and
	 * column 1 in mPrinterItemHSNCode. Errors are only logged.
	 */
	private void getItemShortname(String query)
	{
		Cursor c = null;
		CommonMethods.prtMsg("qry::::"+query);
		db = new KeralaBillingdb(getApplicationContext());
		try{
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("short item name qry:::qqq11111"+c.getCount());
			if (c.getCount() > 0)
			{
				while (c.moveToNext())
				{
					// String.valueOf maps a NULL column to the text "null", which is what gets
					// stored. With several rows the last row wins; with none both fields keep
					// their earlier values.
					if(String.valueOf(c.getString(0))!=null) {
						mPrinterItemNameCheck = String.valueOf(c.getString(0));
						CommonMethods.prtMsg("short item name qry:::"+mPrinterItemNameCheck);
					}
					if(String.valueOf(c.getString(1))!=null) {
						mPrinterItemHSNCode = String.valueOf(c.getString(1));
						CommonMethods.prtMsg("short item name qry:::"+mPrinterItemHSNCode);
					}
				}
			}
		}catch (Exception e){
			CommonMethods.prtMsg("short item name qry:::nnnn "+e.toString());
		}
		finally
		{
			if (db != null)
			{
				db.close();
			}
			if (c != null)
			{
				c.close();
			}
		}
	}


	/**
	 * Sends text straight to the printer as default-charset bytes; mChatService must already
	 * exist, which setupChat ensures.
	 */
	private void addData(String data){

		System.out.println("testing data ::::: "+data);
		byte[] send = data.getBytes();
		mChatService.write(send);
	}


	protected void showPopupWindow() {
		final Dialog dialog = new Dialog(ReprintDetailsActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);
		dialog.setCancelable(true);
		mMainPopupLayout = (LinearLayout)dialog.findViewById(R.id.main_cofirmation_layout);
		mMailInvoiceConfirmatioLabel = (TextView)dialog.findViewById(R.id.mail_text);
		mPrinterConfirmationLabel = (TextView)dialog.findViewById(R.id.printer_text);
		mMailIDEdit = (EditText)dialog.findViewById(R.id.mailId_edit);
		mMailRG = (RadioGroup)dialog.findViewById(R.id.rb_mailinvoice);
		mMailYesRB = (RadioButton)dialog.findViewById(R.id.rb_radio_yes);
		mMailNoRB = (RadioButton)dialog.findViewById(R.id.rb_radio_no);
		mPrinterRG = (RadioGroup)dialog.findViewById(R.id.rb_printer);
		mDotmatrixRB = (RadioButton)dialog.findViewById(R.id.rb_dotmatrix);
		mThermalRB = (RadioButton)dialog.findViewById(R.id.rb_thermal);
		mSubmitBtn = (Button)dialog.findViewById(R.id.submit_btn);
		popupDisplayMetrix();
		mMailNoRB.setChecked(true);
		mDotmatrixRB.setChecked(true);
		// The reprint list must hold at least one entry here, or get(0) throws; its first mail ID
		// prefills the field.
		if(BillingConstant.ReprintOnlineDataList.get(0).getMailId()!=null) {
			mMailIDEdit.setText(BillingConstant.ReprintOnlineDataList.get(0).getMailId());
		}
		mMailYesRB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.VISIBLE);
			}
		});
		mMailNoRB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.GONE);
			}
		});
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Choosing mail keeps the dialog open until the address passes validation; after
				// that both paths pick the printer the same way: dot matrix asks for the bill
				// type, thermal sends the data directly.
				if(mMailYesRB.isChecked()){
					if (Validation.isEmailAddress(mMailIDEdit, true)) {
						dialog.dismiss();
						if(mDotmatrixRB.isChecked()){
							mAlertForBillType();
						} else {
							try {
								sendOldData();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					dialog.dismiss();
					if(mDotmatrixRB.isChecked()){
						mAlertForBillType();
					} else {
						try {
							sendOldData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});


		dialog.show();
	}

	/**
	 * Sizes are fractions of the screen in pixels; on 720x1280 the popup is 576x896, the labels
	 * 504x76 and the submit button 252x102.
	 */
	private void popupDisplayMetrix() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		mainLayoutParams.width = width * 80 / 100;
		mainLayoutParams.height = height * 70 / 100;
		mMainPopupLayout.setLayoutParams(mainLayoutParams);
		mMainPopupLayout.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		labelParams.width = width*70/100;
		labelParams.setMargins(10, 0, 10, 0);
		labelParams.height=height* 6/100;
		mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
		mPrinterConfirmationLabel.setLayoutParams(labelParams);

		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		editParams.width = width*70/100;
		editParams.setMargins(10, 0, 10, 0);
		editParams.height=height* 10/100;
		mMailIDEdit.setLayoutParams(editParams);

		LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		mailRBParams.width = width*30/100;
		mailRBParams.setMargins(10, 0, 10, 0);
		mailRBParams.height=height* 10/100;
		mMailNoRB.setLayoutParams(mailRBParams);
		mMailYesRB.setLayoutParams(mailRBParams);

		LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		printerRBParams.width = width*60/100;
		printerRBParams.setMargins(10, 0, 10, 0);
		printerRBParams.height=height* 10/100;
		mDotmatrixRB.setLayoutParams(printerRBParams);
		mThermalRB.setLayoutParams(printerRBParams);

		LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		submitBtnParams.width = width*35/100;
		submitBtnParams.setMargins(10, 0, 10, 0);
		submitBtnParams.height=height* 8/100;
		mSubmitBtn.setLayoutParams(submitBtnParams);
		mSubmitBtn.setGravity(Gravity.CENTER);

		// Text sizes are in sp: 16 from 600 px wide, 15 from 502 to 599, 14 from 261 to 499, 13 at
		// 260 or less.
		if(width >=600){
			mMailInvoiceConfirmatioLabel.setTextSize(16);
			mPrinterConfirmationLabel.setTextSize(16);
			mSubmitBtn.setTextSize(16);
			mMailNoRB.setTextSize(16);
			mMailYesRB.setTextSize(16);
			mDotmatrixRB.setTextSize(16);
			mThermalRB.setTextSize(16);
			mMailIDEdit.setTextSize(16);
		}
		else  if(width >501 && width <600){
			mMailInvoiceConfirmatioLabel.setTextSize(15);
			mPrinterConfirmationLabel.setTextSize(15);
			mSubmitBtn.setTextSize(15);
			mMailNoRB.setTextSize(15);
			mMailYesRB.setTextSize(15);
			mDotmatrixRB.setTextSize(15);
			mThermalRB.setTextSize(15);
			mMailIDEdit.setTextSize(15);
		}else if(width >260 && width < 500){
			mMailInvoiceConfirmatioLabel.setTextSize(14);
			mPrinterConfirmationLabel.setTextSize(14);
			mSubmitBtn.setTextSize(14);
			mMailNoRB.setTextSize(14);
			mMailYesRB.setTextSize(14);
			mDotmatrixRB.setTextSize(14);
			mThermalRB.setTextSize(14);
			mMailIDEdit.setTextSize(14);
		}else if(width <=260){
			mMailInvoiceConfirmatioLabel.setTextSize(13);
			mPrinterConfirmationLabel.setTextSize(13);
			mSubmitBtn.setTextSize(13);
			mMailNoRB.setTextSize(13);
			mMailYesRB.setTextSize(13);
			mDotmatrixRB.setTextSize(13);
			mThermalRB.setTextSize(13);
			mMailIDEdit.setTextSize(13);
		}
	}
}
