package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Screen that lists bills, shows the cancelled bills for a chosen date, and talks to a Bluetooth
 * printer through BluetoothChatService, whose callbacks arrive in mHandler.
 */
public class BillingListview extends Activity {

	public static final String header = "";

	ListView lv;
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 1;
	static final int DATE_DIALOG_ID_CANCELLBILL = 2;
	public int year;
	public int month;
	public int day;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> retailer = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
	Button ok, date_btn;
	InstantAutoComplete dealer;
	InstantAutoComplete cash;
	InstantAutoComplete credit;
	TextView osa_text, tot_tax;
	int re_id;
	KeralaBillingdb db;
	String date_st, name_st, auto_text, prz_st, qty_st, total_price,
			retailer_name, date_pick_value1, previous_days, date_pick_value2,
			sno_st, b_device;
	String inch, ret_name, route_text, today_date;

	String date_value;

	static String METHOD_TYPE1, METHOD_TYPE2;

	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	String hfphno, hfaddress, hfdistri, agencyName;
	int datasize;
	AutoCompleteTextView item;
	TextView s_no_text, item_text, qty_text, price_text, total_text, amtpaid_text;
	BluetoothAdapter mBluetoothAdapter;
	BluetoothSocket mmSocket;
	BluetoothDevice mmDevice;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	Thread workerThread;
	byte[] readBuffer;
	int readBufferPosition;
	volatile boolean stopWorker;
	byte cmdforcharge;
	AnimationDrawable circleAnimation;
	LinearLayout top_layout, pick, popup, main, bottom;
	TextView test, text3, text4, text5;
	TextView retailer_text;
	TextView billno_text, price_text1, totPrice_text2;
	TextView sub_head_text, totalPrice, totalrow;
	TextView cancelBillDatePicker;
	TextView mCancelledBillText;
	Button prbutton;
	LinearLayout route_lay;
	private PopupWindow pwindo;
	ImageView ime_perloader;
	TextView pop_txt, date_textview, header_text, out_standing_text, out_standing_text1;
	String s;
	int width, widthfordrop, height, cur = 0;

	TextView route_name, popup_text, date_text;

	SharedPreferences my_Preferences, pref;

	InstantAutoComplete route;
	SearchView sv;

	private static final int REQUEST_ENABLE_BT = 3;
	String head;
	String printer_totAmt;

	String printer_amtpaid;

	String printer_credit;

	String printer_discount;

	String printer_other;

	String printer_areaname;

	String printer_dealer;

	String printer_vat;

	String printer_billno;

	TextView date_pick1, date_pick2;

	String passretailerid, checkpassretailerid, returnpassretailerid,
			passreturnretailerid;

	int count = 0;

	LinearLayout tax_lay;

	ArrayList<String> column_list = new ArrayList<String>();

	ArrayList<String> date_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();

	ArrayList<String> return_column_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list1 = new ArrayList<String>();

	ArrayList<String> route_list = new ArrayList<String>();

	ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();

	double price_value = 0, total_tax = 0, total_osa = 0;

	String Credit_type = "Credit";
	String Cash_type = "Cash";

	ArrayList<String> cancel_bill = new ArrayList<String>();

	AlertDialog levelDialog = null;


	// printing
	private StringBuffer mOutStringBuffer;

	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	public BluetoothChatService mChatService = null;


	// Message types sent from the BluetoothChatService Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;

	private static final boolean startBlutoothService = true;

	private static final int REQUEST_CONNECT_DEVICE = 2;

	public static BillListAdapter adapter;

	String receivedmsg = "";
	View mDateView, mRetailerView, mOutStandingView, mTotalPriceView, mBillNumbView,
			mcancelbillView;
	View mQtyView, mPriceView, mItemView, mAmtPaidView;

	boolean ifbattery = false;

	String prevCmd = "";

	String mPrintingData, readData = "", printmsg = "", printadd = "",
			printcharge = "", savefile = "", datafile = "";
	String mSelectedPrinter;

	/**
	 * Called when a date is picked for the cancelled-bill report. It formats the date as
	 * dd-MM-yyyy, reloads that day's cancelled bills, and either lists them or hides the report
	 * views and shows the popup.
	 */
	private DatePickerDialog.OnDateSetListener mCancelBillDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int yearSelected,
							  int monthOfYear, int dayOfMonth) {
			// DatePicker months are zero-based, so every branch below prints month + 1.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			int dialog_check = 0;

			CommonMethods.prtMsg("mmdate ::: >>>>>>>");
			// day and month are zero-padded to two digits
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				cancelBillDatePicker.setText(day + "-" + (month + 1) + "-" + year + " ");
			} else if (month + 1 > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				cancelBillDatePicker.setText("0" + day + "-" + (month + 1)
						+ "-" + year + " ");
			} else if (month + 1 < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				cancelBillDatePicker.setText(day + "-" + "0" + (month + 1) + "-"
						+ year + " ");

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
						+ date_pick1.getText().toString());
			} else if (month + 1 == 9 && day > 9) {
				cancelBillDatePicker.setText(day + "-" + "0" + (month + 1) + "-"
						+ year + " ");
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
						+ date_pick1.getText().toString());

			} else if (month + 1 > 9 && day == 9) {
				cancelBillDatePicker.setText("0" + day + "-" + (month + 1)
						+ "-" + year + " ");
			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				cancelBillDatePicker.setText("0" + day + "-" + "0"
						+ (month + 1) + "-" + year + " ");
				CommonMethods.prtMsg("date format"
						+ cancelBillDatePicker.getText().toString());

				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
						+ date_pick1.getText().toString());


			}

			// Trailing space added by setText is dropped before the date is used as a lookup key.
			date_pick_value2 = cancelBillDatePicker.getText().toString().trim();

			// Cleared first so bills from the previously picked date do not stay in the list.
			cancel_bill.clear();
			if (dialog_check == 0) {

				// getting the cancelled bill details
				getCancelledBillDetails(date_pick_value2);

			}
			cancelBillDetails();
			if (bildata.size() != 0 && bildata != null) {
				if (bildata.isEmpty() != true) {
					final BillListAdapter adaptercash = new BillListAdapter(
							BillingListview.this, R.layout.cancelled_bill_report, bildata);

					// A new adapter is built for every picked date instead of updating the old
					// one.
					lv.setAdapter(adaptercash);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);

				}
			} else {


				// With no bills for the date, the report views are hidden and only the popup stays
				// visible.
				top_layout.setVisibility(View.GONE);
				lv.setVisibility(View.GONE);
				bottom.setVisibility(View.GONE);
				out_standing_text.setVisibility(View.GONE);
				out_standing_text1.setVisibility(View.GONE);
				prbutton.setVisibility(View.GONE);
				cancelBillDatePicker.setVisibility(View.GONE);
				popup.setVisibility(View.GONE);
				main.setVisibility(View.GONE);
				popup.setVisibility(View.VISIBLE);
			}

		}
	};

	/**
	 * Created on the UI thread, so messages posted by the chat service are handled there and
	 * Toasts and views can be touched directly.
	 */
	private final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {


				case MESSAGE_STATE_CHANGE:
					switch (msg.arg1) {
						case 2:
							// connecting
							Toast.makeText(getApplicationContext(),
									" Connecting...", Toast.LENGTH_SHORT).show();
							break;
						case 3:
							// connected
							Toast.makeText(getApplicationContext(),
									" Connected to" + mConnectedDeviceName,
									Toast.LENGTH_SHORT).show();
							// Copied into Constant so other screens can read which printer is
							// connected.
							Constant.mConnectedDeviceName = mConnectedDeviceName;
							break;
						default:
							break;
					}

					break;
				case MESSAGE_DEVICE_NAME:
					// save the connected device's name
					mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
					Toast.makeText(getApplicationContext(),
							"Connected to " + mConnectedDeviceName,
							Toast.LENGTH_SHORT).show();
					// Stored in Constant as well, the same as the connected state above.
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case MESSAGE_TOAST:
					Toast.makeText(getApplicationContext(),
							msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
							.show();
					break;
				case MESSAGE_WRITE:
					try {
						// The bytes are decoded with the platform default charset, for logging
						// only.
						byte[] writeBuf = (byte[]) msg.obj;
						String writeMessage = new String(writeBuf);
						System.out.println("mywrite:" + writeMessage);
					} catch (Exception e) {

					}
					break;
				case MESSAGE_READ:

					// obj holds the raw read buffer and arg1 the number of bytes actually read, so
					// only the first arg1 bytes are valid.
					byte[] readBuf = (byte[]) msg.obj;
					System.out.println("myresp" + readBuf);

					// construct a string from the valid bytes in the buffer
					String readMessage = new String(readBuf, 0, msg.arg1);
					System.out.println("myread:" + readMessage);

					Log.e("", "READ MESSEGE OUT :" + readMessage);
					// Replies shorter than five characters are ignored, and nothing is stored for
					// them.
					if (readMessage.length() >= 5) {
						// The reply is trimmed before the "BL=" prefix is removed, so "BL=85 "
						// becomes "85".
						readMessage = readMessage.trim().replace("BL=", "");

						System.out.println("chargeinfo " + readMessage);
						Log.e("", "READ MESSEGE :" + readMessage);

						try {
							Integer.parseInt(readMessage);
						} catch (Exception e) {

						}

						if (readMessage.equals("Truncating Files...")) {
							System.out.println("truncs");

						}

						// A value of "0" is reported as no charge. Any other value sets ifbattery
						// and is treated as charged.
						if (readMessage.equals("0")) {
							System.out.println("chargeinfo nocharge");
							Toast.makeText(getApplicationContext(),
									"No Charge in Printer ", Toast.LENGTH_SHORT)
									.show();
						} else {

							System.out.println("chargeinfo charge yes");
							ifbattery = true;
							Toast.makeText(getApplicationContext(),
									"Cleared", 2000).show();
						}
						// The value is always saved, "0" included, so PRINTERCHARGE holds the last
						// charge reply from the printer.
						SharedPreferences.Editor editor = my_Preferences.edit();
						editor.putString(Variables.PRINTERCHARGE,
								readMessage);
						editor.commit();

					}

					break;
				default:
					break;
			}
		}

	};

}
