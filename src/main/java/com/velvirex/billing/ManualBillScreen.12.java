package com.velvirex.billing;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Validation;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

public class ManualBillScreen extends Add {

	public static BluetoothChatService mChatService = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;

	private StringBuffer mOutStringBuffer;

	String address, inch;
	String printadd = "";
	String s;

	Button print;

	// custom Dialog
	EditText mMailIDEdit, invoiceEdit;
	TextView mMailInvoiceConfirmatioLabel, mPrinterConfirmationLabel, invoice;
	RadioGroup mMailRG, mPrinterRG;
	RadioButton mMailYesRB, mMailNoRB, mDotmatrixRB, mThermalRB;
	Button mSubmitBtn;
	LinearLayout mMainPopupLayout;

	String mPrinterItemNameCheck, mSelectedPrinter;
	SharedPreferences my_Preferences, pref;

	KeralaBillingdb db;
	String manualBillResponse;

	// getting Short item names
	private void getItemShortname(String query) {
		CommonMethods.prtMsg("qry::::" + query);
		db = new KeralaBillingdb(getApplicationContext());
		try {

			// Only the first column of the last row survives, because each row overwrites
			// mPrinterItemNameCheck. With zero rows, or on any exception, the field keeps its
			// earlier value.
			final Cursor cur = db.open().getDatabaseObj().rawQuery(query, null);

			CommonMethods.prtMsg("short item name qry:::qqq11111" + cur.getCount());

			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					// A NULL column comes back as null from getString, and String.valueOf turns it
					// into the four-letter text "null", not a Java null.
					mPrinterItemNameCheck = String.valueOf(cur.getString(0));
					CommonMethods.prtMsg("short item name qry:::" + mPrinterItemNameCheck);
				}
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// If BT is not on, enable it directly, then set up the chat session
		mChatService = null;
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();

		} else {
			if (mChatService == null)
				setupChat();
		}

	}

	private void setupChat() {

		if (mChatService == null)
			mChatService = new BluetoothChatService(this, mHandler);
		mOutStringBuffer = new StringBuffer("");
		// With no saved printer the address is "". getRemoteDevice rejects any string that is not
		// a valid Bluetooth MAC address with IllegalArgumentException, which the empty catch below
		// swallows, leaving the service unconnected.
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");

		try {
			// Connect to the saved printer address
			connectDevice(printadd);
		} catch (Exception e) {
		}
	}

	/**
	 * The address must be an upper-case, colon-separated MAC such as "00:11:22:AA:BB:CC", or
	 * getRemoteDevice throws IllegalArgumentException.
	 */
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

		// Performing this check in onResume() covers the case in which BT was
		// not enabled during onStart().
		if (mChatService != null) {
			// Only if the state is 0 (none), do we know that we haven't
			// started already
			if (mChatService.getState() == 0) {
				// Start the Bluetooth chat services
				mChatService.start();

			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 2 carries a device address picked from DeviceListActivity, and 3 is the
		// Bluetooth-enable result. Other codes are ignored.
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

				// Bluetooth is now enabled, so set up a chat session
				setupChat();

			}
		}

	}

	private void addData(String data) {

		CommonMethods.prtMsg("testing data :::::::: " + data);
		// getBytes() uses the platform default charset, so the printer receives the bytes of that
		// encoding.
		byte[] send = data.getBytes();
		mChatService.write(send);
	}

	/**
	 * Builds the mail and printer confirmation dialog. It opens with "No" mail and "Dot Matrix"
	 * checked. Submitting bumps the stored count and starts the preloader.
	 */
	protected void showPopupWindow() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);
		dialog.setCancelable(true);

		// widgets find view
		mMainPopupLayout = (LinearLayout) dialog
				.findViewById(R.id.main_cofirmation_layout);

		mMailInvoiceConfirmatioLabel = (TextView) dialog
				.findViewById(R.id.mail_text);
		mPrinterConfirmationLabel = (TextView) dialog
				.findViewById(R.id.printer_text);
		mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);
		mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);
		mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
		mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);

		mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);
		mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
		mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);

		mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

		popupDisplayMetrix();

		if (BillingConstant.mUpdateShopMail != null)
			mMailIDEdit.setText(BillingConstant.mUpdateShopMail);

		mMailNoRB.setChecked(true);
		mDotmatrixRB.setChecked(true);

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

				// When mail is chosen, the dialog is dismissed only if the address validates.
				// Otherwise it stays open and nothing else runs.
				if (mMailYesRB.isChecked()) {

					if (Validation.isEmailAddress(mMailIDEdit, true)) {
						dialog.dismiss();
						
						inch = pref.getString("inchsize", "");
						
						CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+ inch);
						
						 CommonMethods s = new CommonMethods(getApplicationContext());
							// This is a read-then-write increment of the stored count. The
							// following query's result is not used.
							s.insertCountDB(s.queryCountDB() + 1);
							s.queryCountDB();

						String selectedPrinter;

						if (mDotmatrixRB.isChecked())
							selectedPrinter = "Dot Matrix";
						else
							selectedPrinter = "Thermal";

						 // The printer choice is stored before preloaderStart so it is already set
						 // when that work begins.
						 mSelectedPrinter = selectedPrinter;

						preloaderStart();

					}
				} else {
					dialog.dismiss();
					
					inch = pref.getString("inchsize", "");

					CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"
							+ inch);
					 CommonMethods s = new CommonMethods(getApplicationContext());
						s.insertCountDB(s.queryCountDB() + 1);
						s.queryCountDB();
					String selectedPrinter;

					if (mDotmatrixRB.isChecked())
						selectedPrinter = "Dot Matrix";
					else
						selectedPrinter = "Thermal";

					 mSelectedPrinter = selectedPrinter; 

					preloaderStart();
				}
			}
		});

		dialog.show();
	}

	private void popupDisplayMetrix() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Sizes are percentages of the screen. On a 720x1280 display the popup is 576 wide
		// (720*80/100) and 896 tall (1280*70/100). Integer division drops any remainder.
		mainLayoutParams.width = width * 80 / 100;
		mainLayoutParams.height = height * 70 / 100;

		mMainPopupLayout.setLayoutParams(mainLayoutParams);
		mMainPopupLayout.setGravity(Gravity.CENTER);

		// main confirmation text
		LinearLayout.LayoutParams mainCPLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainCPLayoutParams.width = width * 70 / 100;
		mainCPLayoutParams.setMargins(10, 0, 10, 0);
		mainCPLayoutParams.height = height * 6 / 100;

		mMailInvoiceConfirmatioLabel.setLayoutParams(mainCPLayoutParams);
		mPrinterConfirmationLabel.setLayoutParams(mainCPLayoutParams);

		// edit layout params
		LinearLayout.LayoutParams mMailIDEditLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mMailIDEditLayoutParams.width = width * 70 / 100;
		mMailIDEditLayoutParams.setMargins(10, 0, 10, 0);
		mMailIDEditLayoutParams.height = height * 10 / 100;

		mMailIDEdit.setLayoutParams(mMailIDEditLayoutParams);

		// mail RB
		LinearLayout.LayoutParams mailRadioButtonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mailRadioButtonLayoutParams.width = width * 30 / 100;
		mailRadioButtonLayoutParams.setMargins(10, 0, 10, 0);
		mailRadioButtonLayoutParams.height = height * 10 / 100;

		mMailNoRB.setLayoutParams(mailRadioButtonLayoutParams);
		mMailYesRB.setLayoutParams(mailRadioButtonLayoutParams);

		// printer RB
		LinearLayout.LayoutParams printerRadioButtonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		printerRadioButtonLayoutParams.width = width * 60 / 100;
		printerRadioButtonLayoutParams.setMargins(10, 0, 10, 0);
		printerRadioButtonLayoutParams.height = height * 10 / 100;

		mDotmatrixRB.setLayoutParams(printerRadioButtonLayoutParams);
		mThermalRB.setLayoutParams(printerRadioButtonLayoutParams);

		// submit button
		LinearLayout.LayoutParams submitBtnLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		submitBtnLayoutParams.width = width * 35 / 100;
		submitBtnLayoutParams.setMargins(10, 0, 10, 0);
		submitBtnLayoutParams.height = height * 8 / 100;

		mSubmitBtn.setLayoutParams(submitBtnLayoutParams);
		mSubmitBtn.setGravity(Gravity.CENTER);

		// Text size steps with screen width in pixels: 600 and up gets 16, 502 to 599 gets 15, 261
		// to 499 gets 14, and 260 or less gets 13.
		if (width >= 600) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(16f);
			mPrinterConfirmationLabel.setTextSize(16f);

			// submit button
			mSubmitBtn.setTextSize(16f);

			mMailNoRB.setTextSize(16f);
			mMailYesRB.setTextSize(16f);

			mDotmatrixRB.setTextSize(16f);
			mThermalRB.setTextSize(16f);

			mMailIDEdit.setTextSize(16f);

		} else if (width > 501 && width < 600) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(15f);
			mPrinterConfirmationLabel.setTextSize(15f);

			// submit button
			mSubmitBtn.setTextSize(15f);

			mMailNoRB.setTextSize(15f);
			mMailYesRB.setTextSize(15f);

			mDotmatrixRB.setTextSize(15f);
			mThermalRB.setTextSize(15f);

			mMailIDEdit.setTextSize(15f);

		} else if (width > 260 && width < 500) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(14f);
			mPrinterConfirmationLabel.setTextSize(14f);

			// submit button
			mSubmitBtn.setTextSize(14f);

			mMailNoRB.setTextSize(14f);
			mMailYesRB.setTextSize(14f);

			mDotmatrixRB.setTextSize(14f);
			mThermalRB.setTextSize(14f);

			mMailIDEdit.setTextSize(14f);
		} else if (width <= 260) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(13f);
			mPrinterConfirmationLabel.setTextSize(13f);

			// submit button
			mSubmitBtn.setTextSize(13f);

			mMailNoRB.setTextSize(13f);
			mMailYesRB.setTextSize(13f);

			mDotmatrixRB.setTextSize(13f);
			mThermalRB.setTextSize(13f);

			mMailIDEdit.setTextSize(13f);
		}

	}

	
	/**
	 * Checks the manual bill number with the server before the confirmation dialog is shown.
	 */
	private class manualBillVerification extends
	AsyncTask<String, String, String> {

@Override
protected void onPreExecute() {
	super.onPreExecute();
}

@Override
protected String doInBackground(String... arg0) {

	// The bill number is the prefix label text followed directly by the typed number, both trimmed
	// and joined with no separator.
	String billnum = invoice.getText().toString().trim()
			+ invoiceEdit.getText().toString().trim();
	HttpConfig http = new HttpConfig();
	manualBillResponse = http.doPostEcpl(billnum,
			WebConfig.MANUAL_BILL_CHECK);
	CommonMethods.prtMsg("manual bil resPOnseeeeeeeee   "
			+ manualBillResponse);
	return manualBillResponse;
}

@Override
protected void onPostExecute(String result) {
	super.onPostExecute(result);
	CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT   " + result);
	// An empty response shows "Check the Bill". Only "SUCCESS" and "ERROR" (ignoring case and
	// surrounding spaces) are acted on. Any other text does nothing.
	if (result.length() > 0) {
		CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT234   " + result);
		if (result.trim().equalsIgnoreCase("SUCCESS")) 
		{
			
			// Print is disabled once the number is accepted, before the dialog opens.
			print.setEnabled(false);
			
			CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT 111111  " + result);
			
			// This resets the choice to match the dialog's default radio button, in case the
			// dialog is dismissed without submitting.
			mSelectedPrinter = "Dot Matrix";
			showPopupWindow();

		} else if (result.trim().equalsIgnoreCase("ERROR")) {
			Toast.makeText(getApplicationContext(),
					"Bill Number Already Exist", Toast.LENGTH_SHORT)
					.show();
		}
	} else {
		Toast.makeText(getApplicationContext(), "Check the Bill",
				Toast.LENGTH_SHORT).show();
	}
}
}
}
