/*
 * Shows billing reports read from a local SQLite database and can print them to a Bluetooth
 * printer. A string extra on the launching intent picks the mode: "Retailer" lists sales totals
 * per retailer with returns added as negative rows, and "CancelBill" lists rows grouped by
 * cancelled-bill number. onCreate removes old rows, binds and sizes the views, then getHeader
 * fills the shared bildata list through query helpers, most of which open the database and close
 * it in finally. The helpers pass results to each other through shared fields (column_list,
 * retailer_list, the return_* lists and the resolved retailer ids), so an id-resolving or
 * list-filling helper must run before the helper that builds rows from it. Printing writes
 * formatted text through BluetoothChatService, whose status messages come back to mHandler.
 */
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
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingConstant;
import java.util.Collections;
import android.database.Cursor;
import android.database.DatabaseUtils;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import java.io.IOException;
import java.util.Set;
import android.content.DialogInterface;
import com.velvirex.billing.utils.BillingCommonMethods;

public class BillingListview extends Activity {

	public static final String header = "";

	ListView lv;
	/**
	 * Only id 2 is handled by onCreateDialog, where it opens the cancelled-bill date picker; the
	 * click listener calls showDialog with the literal 2, which equals DATE_DIALOG_ID_CANCELLBILL.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 1;
	static final int DATE_DIALOG_ID_CANCELLBILL = 2;
	/**
	 * Seeded by currentDate and overwritten by the cancelled-bill picker, so the next time the
	 * picker opens it starts on the last chosen day; month is zero-based as Calendar and
	 * DatePickerDialog both expect.
	 */
	public int year;
	public int month;
	public int day;
	/**
	 * The rows currently shown in the list. Row builders append to it, several callers clear it
	 * first, and getHeader and the dealer text watcher replace the reference with a renumbered
	 * copy, so code must always read the field rather than keep an older reference.
	 */
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> retailer = new ArrayList<ReportPojo>();
	/**
	 * Receives the sorted, renumbered copy of bildata before the field is pointed at it.
	 */
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
	Button ok, date_btn;
	InstantAutoComplete dealer;
	InstantAutoComplete cash;
	InstantAutoComplete credit;
	TextView osa_text, tot_tax;
	int re_id;
	/**
	 * Database helper shared by every query method; most of them call open() before a query and
	 * close() in finally, so no connection stays open between calls.
	 */
	KeralaBillingdb db;
	/**
	 * date_pick_value2 holds the trimmed cancelled-bill date, previous_days the cutoff made by
	 * prevoiusDate, and sno_st, name_st, qty_st, prz_st and date_st are padded columns of the
	 * print line being built; b_device is read from preferences and only logged.
	 */
	String date_st, name_st, auto_text, prz_st, qty_st, total_price,
			retailer_name, date_pick_value1, previous_days, date_pick_value2,
			sno_st, b_device;
	/**
	 * today_date is set by currentDate in dd-MM-yyyy form; ret_name is copied from auto_text
	 * before the selected-route return lookup.
	 */
	String inch, ret_name, route_text, today_date;

	String date_value;

	/**
	 * Static labels that the row builders set to show which kind of list they produced; in the
	 * code shown only onBackPressed reads METHOD_TYPE2, and only to log it.
	 */
	static String METHOD_TYPE1, METHOD_TYPE2;

	/**
	 * Bundle keys that mHandler reads from MESSAGE_DEVICE_NAME and MESSAGE_TOAST messages, holding
	 * the connected device name and the text to toast.
	 */
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	/**
	 * Filled by getDetails from the headerfooter row of the current employee; the last matching
	 * row wins.
	 */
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
	/**
	 * Frame animation taken from the preloader image background in init; startpreLoader starts it
	 * and preloaderStop stops it and hides the image.
	 */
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
	/**
	 * cur is set to 2 whenever onCreateDialog builds the cancelled-bill picker.
	 */
	int width, widthfordrop, height, cur = 0;

	TextView route_name, popup_text, date_text;

	/**
	 * my_Preferences is the private "name" file holding the printer address (read in onCreate) and
	 * the last charge reply (written by mHandler); pref is the default file holding "inchsize",
	 * read when choosing a thermal layout.
	 */
	SharedPreferences my_Preferences, pref;

	InstantAutoComplete route;
	SearchView sv;

	/**
	 * Matches case 3 in onActivityResult, where a successful enable result sets up the printer
	 * session.
	 */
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

	/**
	 * Bound in init and sized in displayMetrix but hidden in both report modes.
	 */
	TextView date_pick1, date_pick2;

	/**
	 * Retailer ids resolved by name: getQuery sets passretailerid, checkreturndata sets
	 * checkpassretailerid, getReturnretailerdata sets returnpassretailerid and
	 * getreturnretailerQuery sets passreturnretailerid. Each keeps the id of the last matching
	 * row, and callers reset it first so a failed lookup leaves it unchanged from that reset.
	 */
	String passretailerid, checkpassretailerid, returnpassretailerid,
			passreturnretailerid;

	int count = 0;

	LinearLayout tax_lay;

	/**
	 * Scratch list whose meaning depends on the caller: getRetailerid and getRouteRetailerid fill
	 * it with retailer ids, qryName and queryDateNewReport with item names. Callers clear it or
	 * rely on an earlier clear before refilling.
	 */
	ArrayList<String> column_list = new ArrayList<String>();

	/**
	 * Distinct DATE values collected by queryDateNewReport; one row is built per date and item
	 * pair.
	 */
	ArrayList<String> date_list = new ArrayList<String>();
	/**
	 * Dealer names offered by the dealer dropdown through dealerAdapter; return-only names are
	 * merged into it after the sale names are loaded.
	 */
	ArrayList<String> retailer_list = new ArrayList<String>();

	/**
	 * Dealer names from returnretailer, or item names from returnreport when getReturnColumn fills
	 * it for a single-retailer view.
	 */
	ArrayList<String> return_column_list = new ArrayList<String>();
	/**
	 * Retailer ids from returnretailer, used by getReturnAllecpl and getReturnRetailerRouteColumn.
	 */
	ArrayList<String> return_retailer_list = new ArrayList<String>();
	/**
	 * Names added to retailer_list only because they appear in returns; it is never cleared in the
	 * code shown, so it grows across refreshes.
	 */
	ArrayList<String> return_retailer_list1 = new ArrayList<String>();

	/**
	 * Distinct ROUTE values from report and returnreport, shown by the route dropdown.
	 */
	ArrayList<String> route_list = new ArrayList<String>();

	ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();

	/**
	 * Running totals shown at the bottom: price_value sums quantities into totalPrice, total_tax
	 * sums prices or net amounts into totalrow, and total_osa sums outstanding amounts for
	 * out_standing_text1.
	 */
	double price_value = 0, total_tax = 0, total_osa = 0;

	String Credit_type = "Credit";
	String Cash_type = "Cash";

	/**
	 * Distinct cancel_bill values from report; cancelBillDetails makes rows for each entry in list
	 * order.
	 */
	ArrayList<String> cancel_bill = new ArrayList<String>();

	/**
	 * The printer-type chooser built in startpreLoader, kept so its click handler can dismiss it.
	 */
	AlertDialog levelDialog = null;


	// printing
	private StringBuffer mOutStringBuffer;

	/**
	 * Filled from MESSAGE_DEVICE_NAME and shown in the connected toast.
	 */
	private String mConnectedDeviceName = null;
	/**
	 * Default Bluetooth adapter; null means the device has no Bluetooth, which makes onCreate and
	 * onStart return early.
	 */
	private BluetoothAdapter mBluetoothAdapter1 = null;
	/**
	 * Printer session created in setupChat with mHandler as its callback; addData writes through
	 * it, so it must exist before any print.
	 */
	public BluetoothChatService mChatService = null;


	// Message types sent from the BluetoothChatService Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;

	private static final boolean startBlutoothService = true;

	/**
	 * Matches case 2 in onActivityResult, where a chosen device address is connected.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;

	public static BillListAdapter adapter;

	String receivedmsg = "";
	/**
	 * Divider views next to the column headers; each mode shows the ones next to its visible
	 * columns.
	 */
	View mDateView, mRetailerView, mOutStandingView, mTotalPriceView, mBillNumbView,
			mcancelbillView;
	View mQtyView, mPriceView, mItemView, mAmtPaidView;

	/**
	 * Set to true when the printer replies with anything other than "0".
	 */
	boolean ifbattery = false;

	String prevCmd = "";

	/**
	 * printadd holds the saved printer address from my_Preferences and is what setupChat connects
	 * to.
	 */
	String mPrintingData, readData = "", printmsg = "", printadd = "",
			printcharge = "", savefile = "", datafile = "";
	/**
	 * Name of the printer type picked in the chooser; "Dot Matrix" goes to dotMatrixSendData.
	 */
	String mSelectedPrinter;

	/**
	 * Handles the cancelled-bill date: it formats the pick as dd-MM-yyyy, collects the distinct
	 * cancelled-bill numbers for that DATE, rebuilds bildata from them, and either shows the rows
	 * or hides every report panel and shows the popup.
	 */
	private DatePickerDialog.OnDateSetListener mCancelBillDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int yearSelected,
							  int monthOfYear, int dayOfMonth) {
			// Keeping the chosen values in the fields makes onCreateDialog reopen the picker at
			// this day.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			int dialog_check = 0;

			CommonMethods.prtMsg("mmdate ::: >>>>>>>");
			// day and month are zero-padded to two digits
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				// Both parts are already two digits: day 15 with monthOfYear 10 gives "15-11-"
				// followed by the year and a space.
				cancelBillDatePicker.setText(day + "-" + (month + 1) + "-" + year + " ");
			} else if (month + 1 > 9 && day < 9) {
				// Month 10 to 12 with a one-digit day: day 5 with monthOfYear 10 pads only the
				// day, giving "05-11-".
				CommonMethods.prtMsg("HIIIIIIII 111111");
				cancelBillDatePicker.setText("0" + day + "-" + (month + 1)
						+ "-" + year + " ");
			} else if (month + 1 < 9 && day > 9) {
				// One-digit month with a two-digit day: day 20 with monthOfYear 2 gives "20-03-".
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
				// Remaining cases pad both parts: day 5 with monthOfYear 2 gives "05-03-" followed
				// by the year.
				CommonMethods.prtMsg("HIIIIIIII");
				cancelBillDatePicker.setText("0" + day + "-" + "0"
						+ (month + 1) + "-" + year + " ");
				CommonMethods.prtMsg("date format"
						+ cancelBillDatePicker.getText().toString());

				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
						+ date_pick1.getText().toString());


			}

			// trim drops the trailing space each branch adds, so the value can equal a DATE column
			// stored in the dd-MM-yyyy layout.
			date_pick_value2 = cancelBillDatePicker.getText().toString().trim();

			// Cleared first because getCancelledBillDetails appends; without this the previous
			// date's bill numbers would stay in the list.
			cancel_bill.clear();
			if (dialog_check == 0) {

				// getting the cancelled bill details
				getCancelledBillDetails(date_pick_value2);

			}
			// Rebuilds bildata from cancel_bill and refreshes the total; it must run after the
			// lookup above.
			cancelBillDetails();
			// A non-empty result is shown with the cancelled-bill row layout; an empty one hides
			// the list, totals, print button and picker and leaves only the popup layout visible.
			if (bildata.size() != 0 && bildata != null) {
				if (bildata.isEmpty() != true) {
					final BillListAdapter adaptercash = new BillListAdapter(
							BillingListview.this, R.layout.cancelled_bill_report, bildata);

					lv.setAdapter(adaptercash);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);

				}
			} else {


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
	 * Created as an activity field, so it is bound to the main thread's looper and its toasts and
	 * preference writes run on the UI thread whatever thread the Bluetooth service posts from.
	 */
	private final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {


				case MESSAGE_STATE_CHANGE:
					// For state changes arg1 carries the new service state; only connecting and
					// connected produce toasts.
					switch (msg.arg1) {
						case BluetoothChatService.STATE_CONNECTING:
							// connecting
							Toast.makeText(getApplicationContext(),
									" Connecting...", Toast.LENGTH_SHORT).show();
							break;
						case BluetoothChatService.STATE_CONNECTED:
							// connected
							Toast.makeText(getApplicationContext(),
									" Connected to" + mConnectedDeviceName,
									Toast.LENGTH_SHORT).show();
							// The name is stored in the Constant holder as well as in this
							// activity's field.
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
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case MESSAGE_TOAST:
					Toast.makeText(getApplicationContext(),
							msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
							.show();
					break;
				// Written bytes are decoded with the platform charset and only logged.
				case MESSAGE_WRITE:
					try {
						byte[] writeBuf = (byte[]) msg.obj;
						String writeMessage = new String(writeBuf);
						System.out.println("mywrite:" + writeMessage);
					} catch (Exception e) {

					}
					break;
				case MESSAGE_READ:

					// arg1 is the number of valid bytes in the buffer, so only that prefix is
					// turned into text.
					byte[] readBuf = (byte[]) msg.obj;
					System.out.println("myresp" + readBuf);

					// construct a string from the valid bytes in the buffer
					String readMessage = new String(readBuf, 0, msg.arg1);
					System.out.println("myread:" + readMessage);

					Log.e("", "READ MESSEGE OUT :" + readMessage);
					// Replies shorter than five characters are ignored. A longer reply is trimmed
					// and "BL=" is removed, so "BL=0" plus a line ending becomes "0", which is
					// reported as no charge; any other text sets ifbattery and toasts "Cleared".
					if (readMessage.length() >= 5) {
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
						// Whatever the reply was after stripping, it is saved under
						// Variables.PRINTERCHARGE in the private "name" preferences.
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

	/**
	 * Order matters here: preferences and the Bluetooth adapter come first, then the employee
	 * lookup and dates, then the old-row deletes that need previous_days, then init before
	 * anything touches a view, then getHeader, which fills the list the dropdowns and list view
	 * use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens, even though the autocomplete
		// fields can take focus.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.ecplbilling_reportlist);
		my_Preferences= getSharedPreferences("name",Activity.MODE_PRIVATE);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

		 // Without a Bluetooth adapter onCreate returns here, after setContentView but before
		 // views are bound, data is loaded or listeners are set.
		 try
		    {
			 mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			 printadd=my_Preferences.getString(Variables.PRINTERADD, "");
			 
		    	if (mBluetoothAdapter1 == null) {
					Toast.makeText(this, "Bluetooth is not available",
							Toast.LENGTH_LONG).show();
					return;
				}
		 
		    } 
		    catch(Exception e)
		    {
		    	
		    }
		
		// Screen size in pixels is stored in BillingConstant because column widths and heights are
		// computed later as percentages of it; displayMetrix reads it again.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		int height = outMetrics.heightPixels;
		int width = outMetrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		db = new KeralaBillingdb(getApplicationContext());
		
		// Loads Constant.Emp_Id and Constant.Emp_Name, which the print headers use.
		queryDB();
		// currentDate seeds year, month and day for the picker; prevoiusDate must run before the
		// two deletes below because it sets previous_days.
		currentDate();

		prevoiusDate();
		

		// The bill device setting is read from the "Surface" preferences and only logged.
		b_device=getApplication().getSharedPreferences("Surface",0).getString("bill_device",
				"DefaultValue");
		 CommonMethods.prtMsg("the bill_device in bill screen on create is"+b_device);

		// deleting previous day content
		deleteOldCases(previous_days);
		// Unlike deleteOldCases, this delete matches retailer rows whose DATE text contains the
		// cutoff day, not every earlier day.
		deleteOldretailerdetails(previous_days);
		// init must come before displayMetrix and getHeader, which both dereference the bound
		// views.
		init();
		displayMetrix();
		// getHeader chooses the mode and fills bildata, retailer_list and route_list;
		// preloaderStop then hides the loading image.
		getHeader();
		preloaderStop();
		ListViewWrap.setListViewHeightBasedOnChildren(lv);
	
		// Binds the dealer dropdown to retailer_list as getHeader left it.
		dealerAdapter();
		// Makes the field focusable only once touched; returning false lets the normal touch
		// handling continue.
		dealer.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				v.setFocusable(true);
				v.setFocusableInTouchMode(true);
				return false;
			}
		});

		// The route dropdown shows route_list after one typed character; the list was filled by
		// getRouteName and getReturnRouteName during getHeader.
		ArrayAdapter route_adapter = new ArrayAdapter( this, R.layout.dropdown, R.id.textAutoComplete1, route_list);
		// Set the number of characters the user must type before the drop
		// down list is shown
		route.setThreshold(1);
		// Set the adapter
		route.setAdapter(route_adapter);

		// Goes back to BillingReport and finishes this screen instead of keeping it on the back
		// stack.
		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View paramAnonymousView) {
				Intent intent = new Intent(BillingListview.this,
						BillingReport.class);
				startActivity(intent);
				finish();

			}
		});
		// The button stays disabled until startpreLoader has shown the printer chooser, so a
		// second tap cannot queue another chooser.
		prbutton.setOnClickListener(new OnClickListener() {
			public void onClick(View paramAnonymousView) {
				prbutton.setEnabled(false);
				preloaderStart();
			}
		});

		// Opens the picker built for id 2 in onCreateDialog; its result is handled by
		// mCancelBillDateSetListener.
		cancelBillDatePicker.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View paramAnonymousView) {
				showDialog(2);

			}

		});
		// Picking a dealer rebuilds bildata for that name. Without route text it adds the sales
		// row and then the return row; with route text it reloads the route's retailer and return
		// names, adds the selected retailer's route rows, and merges return-only names into the
		// dropdown list.
		dealer.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// auto_text keeps the chosen name for the route-based builders, which read it as a
				// field.
				auto_text = dealer.getText().toString();
				bildata.clear();
				dealer.showDropDown();
				
				// Route field empty: sale and return rows come straight from the dealer name, with
				// the return row numbered after the sale row.
				if (!(route.getText().toString().trim().length() != 0))
				{
				
					CommonMethods.prtMsg("retailllllllllllller11111111110000000");
					
					getRetailerData(auto_text);
					getReturnRetailerData(auto_text);
				}
				
				if (route.getText().toString().trim().length() != 0) {
					
					CommonMethods.prtMsg("retailllllllllllller1111111111");
					
					// The route path clears all four lists and refills them in order: route
					// retailer ids, their names, return ids for the route, then return names,
					// because each name lookup loops over the id list filled just before it.
					column_list.clear();
					retailer_list.clear();
					return_retailer_list.clear();
					return_column_list.clear();
					
					getRouteRetailerid("RETAILER_ID");
					getRetailerRouteColumn("DEALER_NAME");
					
					getReturnRetailerRouteid("RETAILER_ID");
					getReturnRetailerRouteColumn("DEALER_NAME");
					
					
					getSelectedRetailerRouteData(route_text);
					getSelectedReturnRetailerRouteData(route_text);
					
					// add retailers that only appear in returns
					for(int i=0;i<return_column_list.size();i++)
					{
						String itm = return_column_list.get(i).toString();
						
						if(retailer_list.contains(itm))
						{
							CommonMethods.prtMsg("sys twesst::::::;" + retailer_list );
							
						}else
						{
						retailer_list.add(itm);
						CommonMethods.prtMsg("sys twesst::::::;" + retailer_list );
						CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
						
						}
					}
					
					}
					

				

				// No rows for the selection: the list and totals are hidden while the selection
				// fields stay visible.
				if (bildata.size() == 0) {
					
					dealerAdapter();
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					top_layout.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					main.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.GONE);
					popup.setVisibility(View.GONE);

				} else {
					qty_text.setVisibility(View.VISIBLE);
					total_text.setVisibility(View.VISIBLE);
					osa_text.setVisibility(View.VISIBLE);

					item_text.setVisibility(View.GONE);
					mItemView.setVisibility(View.GONE);
					// Widths are percentages of the screen width: on a 720-pixel screen total_text
					// gets 25 percent, 180 pixels, and qty_text 13 * 720 / 100 = 93 pixels after
					// integer division.
					total_text.setWidth(25 * BillingConstant.screenWidth / 100);
					total_text.setHeight(8 * BillingConstant.screenHeight / 100);
					item_text.setWidth(25 * BillingConstant.screenWidth / 100);
					item_text.setHeight(8 * BillingConstant.screenHeight / 100);
					qty_text.setWidth(13 * BillingConstant.screenWidth / 100);
					qty_text.setHeight(8 * BillingConstant.screenHeight / 100);
					s_no_text.setWidth(12 * BillingConstant.screenWidth / 100);
					s_no_text.setHeight(8 * BillingConstant.screenHeight / 100);
					retailer_text
							.setWidth(25 * BillingConstant.screenWidth / 100);
					retailer_text
							.setHeight(8 * BillingConstant.screenHeight / 100);
					osa_text.setWidth(25 * BillingConstant.screenWidth / 100);
					osa_text.setHeight(8 * BillingConstant.screenHeight / 100);

					dealerAdapter();
					out_standing_text.setVisibility(View.VISIBLE);
					out_standing_text1.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					// A new adapter is created over the rebuilt bildata each time, using the
					// retailer row layout.
					BillListAdapter adapter = new BillListAdapter(
							BillingListview.this,
							R.layout.retailer_report_adapter, bildata);
					lv.setAdapter(adapter);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);

				}

			}
		});
		dealer.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Only this callback does work, and it runs after every edit to the dealer field, so
			// each keystroke reruns the full set of queries for the current field contents.
			@Override
			public void afterTextChanged(Editable s) {
				int i = 0;

				CommonMethods.prtMsg("test test ::::::::: retailer  ");
				dealer.showDropDown();

			

				// Dealer cleared while a route is typed: every retailer on that route gets a sale
				// row and every return name found for the route gets a return row.
				if ((dealer.getText().toString().trim().length() == 0)
						&& (route.getText().toString().trim().length() > 0))
				{
					CommonMethods.prtMsg("test test ::::::::: retailer1  ");
					bildata.clear();
					column_list.clear();
					retailer_list.clear();
					return_retailer_list.clear();
					return_column_list.clear();
					
					getRouteRetailerid("RETAILER_ID");
					getRetailerRouteColumn("DEALER_NAME");
					
					getReturnRetailerRouteid("RETAILER_ID");
					getReturnRetailerRouteColumn("DEALER_NAME");
					
					
					getRetailerRouteData(route_text);
					getReturnRetailerRouteData(route_text);
					
					
					// Names found only in returns are appended to retailer_list and recorded in
					// return_retailer_list1, so the dropdown also offers retailers with returns
					// but no sales.
					if (return_column_list.size() > 0) 
					 
					{
						
						CommonMethods.prtMsg("valhgf::::::;" + column_list );
						CommonMethods.prtMsg("valhgf::::::;" + return_column_list );
						
						for(i=0;i<return_column_list.size();i++)
						{
							String itm = return_column_list.get(i).toString();
							
							if(retailer_list.contains(itm))
							{
								CommonMethods.prtMsg("sys twesst::::::;");
								
							}else
							{
							retailer_list.add(itm);
							return_retailer_list1.add(itm);
							CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
							}
						}
					}
				}
				
				
				// Both fields empty: the same full reload as getHeader, with sale rows for every
				// retailer id, then routes, return ids, return names and negative return rows.
				if ((dealer.getText().toString().trim().length() == 0)
						&& (route.getText().toString().trim().length() == 0))
				{
					CommonMethods.prtMsg("test test ::::::::: retailer2 ");
					bildata.clear();
					retailer_list.clear();
					column_list.clear();
					getRetailerid("RETAILER_ID");
					getRetailerColumn("DEALER_NAME");
					getAllecpl();
					
					return_column_list.clear();
					return_retailer_list.clear();

					getRouteName("ROUTE");
				
					
					getReturnRouteName("ROUTE");
					
					getReturnRetailerid("RETAILER_ID");
					
					getReturnRetailerColumn("DEALER_NAME");
					
					getReturnAllecpl();
					
					CommonMethods.prtMsg("sys::::::;" + return_column_list.size());
					CommonMethods.prtMsg("sys::::::;" + column_list.size());
					
					
					if (return_column_list.size() > 0) 
					 
					{
						CommonMethods.prtMsg("valhgf::::::;" + column_list );
						CommonMethods.prtMsg("valhgf::::::;" + return_column_list );
						
						for( i=0;i<return_column_list.size();i++)
						{
							String itm = return_column_list.get(i).toString();
							
							if(retailer_list.contains(itm))
							{
								CommonMethods.prtMsg("sys twesst::::::;");
								
							}else
							{
							retailer_list.add(itm);
							return_retailer_list1.add(itm);
							CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
							}
						}
					}
					

					

				}else
				{
					// Runs when either field has text and repeats the full reload of the branch
					// above.
					CommonMethods.prtMsg("test test ::::::::: retailer2 ");
					bildata.clear();
					retailer_list.clear();
					column_list.clear();
					getRetailerid("RETAILER_ID");
					getRetailerColumn("DEALER_NAME");
					getAllecpl();
					
					return_column_list.clear();
					return_retailer_list.clear();
					
					getRouteName("ROUTE");
					
					getReturnRouteName("ROUTE");
					
					
					getReturnRetailerid("RETAILER_ID");
					
					getReturnRetailerColumn("DEALER_NAME");
					
					getReturnAllecpl();
					
					CommonMethods.prtMsg("sys::::::;" + return_column_list.size());
					CommonMethods.prtMsg("sys::::::;" + column_list.size());
					
					
					if (return_column_list.size() > 0) 
					 
					{
						CommonMethods.prtMsg("valhgf::::::;" + column_list );
						CommonMethods.prtMsg("valhgf::::::;" + return_column_list );
						
						for( i=0;i<return_column_list.size();i++)
						{
							String itm = return_column_list.get(i).toString();
							
							if(retailer_list.contains(itm))
							{
								CommonMethods.prtMsg("sys twesst::::::;");
								
							}else
							{
							retailer_list.add(itm);
							return_retailer_list1.add(itm);
							CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
							}
						}
					}
					

					

				
				
				}

				// A non-empty list is sorted with ReportPojo.RetailerNameComparator1 and copied
				// into new rows so serial numbers run 1 to n in the sorted order.
				if (bildata.size() != 0) {
					CommonMethods.prtMsg("test test ::::::::: retailer4  ");

					bottom.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					out_standing_text.setVisibility(View.VISIBLE);
					out_standing_text1.setVisibility(View.VISIBLE);
					dealerAdapter();

						Collections.sort(bildata,
								ReportPojo.RetailerNameComparator1);
					
					Gson gson = new Gson();
					// A fresh list is used so the old rows, which become garbage after the
					// reassignment below, are not reused by the copy.
					listItem = new ArrayList<ReportPojo>();
					for (i = 0; i < bildata.size(); i++) {
						ReportPojo list = new ReportPojo();
						list.setSno(String.valueOf(i + 1));
						CommonMethods.prtMsg(	"test test ::::::::: retailer4  "+bildata.get(i).getSale_type()
										+ "  "+ bildata.get(i).getDealer() + gson.toJson(bildata));
						
						list.setSale_type(String.valueOf(bildata.get(i).getName()));
						list.setDealer(String.valueOf(bildata.get(i).getDealer()));
						list.setTotal_item_quantity(String.valueOf(bildata.get(i).getTotal_item_quantity()));
						list.setTotal_price(String.valueOf(bildata.get(i).getTotal_price()));
						list.setOut_amt(String.valueOf(bildata.get(i).getOut_amt()));
						list.setNet_amt(String.valueOf(bildata.get(i) .getNet_amt()));
						listItem.add(list);

					}
					// Clearing the old list before pointing the field at listItem leaves the new
					// rows intact, because they live in a different list.
					bildata.clear();
					bildata = listItem;

					// Switches the screen to the retailer-summary layout: name, quantity, total
					// and outstanding columns, with item, price, date, paid and bill-number
					// columns hidden.
					prbutton.setVisibility(View.GONE);
					item.setVisibility(View.GONE);
					dealer.setVisibility(View.VISIBLE);
					popup.setVisibility(View.GONE);
					bottom.setVisibility(View.VISIBLE);
					cash.setVisibility(View.GONE);
					out_standing_text.setVisibility(View.VISIBLE);
					out_standing_text1.setVisibility(View.VISIBLE);

					{

						sub_head_text
								.setText(head + " Name");
						item_text.setVisibility(View.GONE);
						amtpaid_text.setVisibility(View.GONE);
						price_text.setVisibility(View.GONE);
						date_text.setVisibility(View.GONE);
						osa_text.setVisibility(View.VISIBLE);
						mRetailerView.setVisibility(View.VISIBLE);
						mItemView.setVisibility(View.GONE);

						mPriceView.setVisibility(View.GONE);
						mDateView.setVisibility(View.GONE);
						mAmtPaidView.setVisibility(View.GONE);
						mTotalPriceView.setVisibility(View.VISIBLE);

						billno_text.setVisibility(View.GONE);
						mBillNumbView.setVisibility(View.GONE);
						total_text.setVisibility(View.VISIBLE);
						retailer_text.setVisibility(View.VISIBLE);
						retailer_text
								.setWidth(25 * BillingConstant.screenWidth / 100);
						retailer_text
								.setHeight(8 * BillingConstant.screenHeight / 100);
						qty_text.setWidth(13 * BillingConstant.screenWidth / 100);
						qty_text.setHeight(8 * BillingConstant.screenHeight / 100);
						// Column widths add up to 100 percent of the screen: 25 name, 13 quantity,
						// 26 total, 12 serial and 24 outstanding.
						total_text
								.setWidth(26 * BillingConstant.screenWidth / 100);
						total_text
								.setHeight(8 * BillingConstant.screenHeight / 100);
						s_no_text.setWidth(12 * BillingConstant.screenWidth / 100);
						s_no_text.setHeight(8 * BillingConstant.screenHeight / 100);
						osa_text.setWidth(24 * BillingConstant.screenWidth / 100);
						osa_text.setHeight(8 * BillingConstant.screenHeight / 100);

					}

					BillListAdapter adapter1 = new BillListAdapter(
							BillingListview.this,
							R.layout.retailer_report_adapter, bildata);
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				

				} else {
					// Nothing matched: the dropdown is refreshed, the totals and list are hidden
					// and the selection fields stay visible.
					CommonMethods.prtMsg("test test ::::::::: retailer3  ");
					dealerAdapter();
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					top_layout.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					
					main.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.GONE);
					popup.setVisibility(View.GONE);

				}

			}
		});
	}
	
	/**
	 * DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles any quote inside
	 * it, so a'b becomes 'a''b' and a null argument becomes the quoted text null.
	 */
	private static String sqlLiteral(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	/**
	 * A new adapter is made over the current retailer_list on each call, so names added since the
	 * last call show in the dropdown; suggestions start after one character.
	 */
	private void dealerAdapter(){
		ArrayAdapter<String> dealer_adapter = new ArrayAdapter<>(BillingListview.this, R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
		dealer.setThreshold(1);
		dealer.setAdapter(dealer_adapter);
	}
	
	/**
	 * Returns the first column of the last result row as text, or null when there are no rows or
	 * the query fails; the database is closed in finally.
	 */
	private String qrydate(String dateqry) {
		Cursor c = null;
		String pname = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(dateqry, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::"+ c.getString(0));
					pname = String.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return pname;
	}
	
	/**
	 * Sale row for one dealer name: getQuery resolves passretailerid (reset to empty first, so an
	 * unknown name queries an empty id), then SUM queries over report and retailer fill the row. A
	 * row is added only when the quantity sum is non-zero, its serial is always 1, and the totals
	 * are recomputed over everything already in bildata.
	 */
	protected ArrayList<ReportPojo> getRetailerData(String DealerName){
		METHOD_TYPE2 = "Retailer2";
		int w = 0;
		passretailerid = "";
		getQuery(DealerName);
		
		
		String query = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ passretailerid +"'";
		CommonMethods.prtMsg("totquantity is:::::" + query);
		String totprice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ passretailerid +"'";
		String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ passretailerid +"'";
		
		String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ passretailerid +"'";
		
		String tot_sale = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+ passretailerid +"'";
		
		
		// qryQty is called again below for the row value, so the quantity query runs twice for an
		// added row.
		if (qryQty(query) != 0.0) {
		
			w = w + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(1));
				r.setDealer(String.valueOf(DealerName));
				r.setSale_type(String.valueOf(qryretailer(tot_sale)));
				r.setTotal_item_quantity(String.valueOf(qryQty(query)));
				r.setTotal_price(String.valueOf(qryPrice(totprice)));
				r.setNet_amt(String.valueOf(qryPrice(tot_tax)));
				r.setOut_amt(String.valueOf(qryPrice(tot_outamt)));
				CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		
		}
		// Totals cover all of bildata, not only this call's row: rows with quantities 3 and -1 and
		// prices 30 and -10 show 2.00 and 20.00.
		price_value = 0;
		total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_item_quantity()));
				total_tax = total_tax
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_price()));

			}

			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Total Price");
			totalrow.setText(String.format("%.2f", total_tax));
		return bildata;
	}
	
	/**
	 * Route and selected dealer: qryRatailerName resolves the retailer id from ROUTE and
	 * auto_text, and is called once for each of the five aggregate queries. If no row matches, the
	 * id is concatenated as the text null.
	 */
	protected ArrayList<ReportPojo> getSelectedRetailerRouteData(String data){
		METHOD_TYPE2 = "Retailer2";
		int w = 0;
		CommonMethods.prtMsg("1133333331111");
		
		String query = "select   RETAILER_ID   from retailer where ROUTE =  "+ sqlLiteral(data) +" AND DEALER_NAME = "+ sqlLiteral(auto_text);
		CommonMethods.prtMsg("query is:::::" + query);
		
		String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		CommonMethods.prtMsg("totquantity is:::::" + query1);
		String totprice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		
		String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		
		String tot_sale = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+ qryRatailerName(query) +"'";
		
		
		if (qryQty(query1) != 0.0) {
		
			w = w + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(w));
				r.setDealer(String.valueOf(auto_text));
				r.setSale_type(String.valueOf(qryretailer(tot_sale)));
				r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
				r.setTotal_price(String.valueOf(qryPrice(totprice)));
				r.setNet_amt(String.valueOf(qryPrice(tot_tax)));
				r.setOut_amt(String.valueOf(qryPrice(tot_outamt)));
				CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		
		}
			price_value = 0;
			total_tax = 0;
			// Here the second total uses net amount (TOTAL_PRICE sums), so the label is set to
			// "Net Amt" rather than "Total Price".
			for (int i = 0; i < bildata.size(); i++) {
						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getTotal_item_quantity()));
						
						total_tax = total_tax
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getNet_amt()));
					}
			
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		
		return bildata;
	}
	
	/**
	 * One pass per name in retailer_list: each name is resolved to its retailer id on the given
	 * route and a row is added only when its quantity sum is non-zero, so w numbers only the rows
	 * actually added.
	 */
	protected ArrayList<ReportPojo> getRetailerRouteData(String data) {
		METHOD_TYPE2 = "Retailer2";
		int w = 0;
		
		for (int i = 0; i < retailer_list.size(); i++) {
			
			String query = "select   RETAILER_ID   from retailer where ROUTE =  "+ sqlLiteral(data) +" AND DEALER_NAME = "+ sqlLiteral(retailer_list.get(i));
			CommonMethods.prtMsg("query is:::::" + query);
			
			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			CommonMethods.prtMsg("totquantity is:::::" + query1);
			String totprice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_sale = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			
			if (qryQty(query1) != 0.0) {
			
				w = w + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(w));
					r.setDealer(String.valueOf(retailer_list.get(i)));
					r.setSale_type(String.valueOf(qryretailer(tot_sale)));
					r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
					r.setTotal_price(String.valueOf(qryPrice(totprice)));
					r.setNet_amt(String.valueOf(qryPrice(tot_tax)));
					r.setOut_amt(String.valueOf(qryPrice(tot_outamt)));
					CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
					bildata.add(r);
					CommonMethods.prtMsg("list size is ::::::" + bildata.size());
			
			}
		}
		
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getTotal_item_quantity()));
						
						total_tax = total_tax
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getNet_amt()));
					}
			
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		
		return bildata;
	}
	
	/**
	 * Return row for the selected dealer on a route, numbered after the rows already in bildata.
	 * getreturnretailerQuery binds its first argument to ROUTE and its second to DEALER_NAME and
	 * sets passreturnretailerid, which is reset to empty first.
	 */
	protected ArrayList<ReportPojo> getSelectedReturnRetailerRouteData(String data) {
		METHOD_TYPE2 = "Retailer2";
		CommonMethods.prtMsg("1324234111111");
		passreturnretailerid = "";
		int w = bildata.size();
		
		ret_name = auto_text;
		CommonMethods.prtMsg("ret_name is:::::" + ret_name);
		CommonMethods.prtMsg("getSelectedReturnRetailerRouteData routename is:::::" + data);
		getreturnretailerQuery(ret_name,data);
			
			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String totprice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			
			String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			
			String tot_sale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+ passreturnretailerid +"'";
			
			
			if (qryQty(query) != 0.0) {
			
				w = w + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(w));
					r.setDealer(String.valueOf(auto_text));
					r.setSale_type(String.valueOf(qryretailer(tot_sale)));
					// Returns are stored as text with a leading minus: a quantity sum of 2.0
					// becomes "-2.0", which parseDouble turns into -2.0 in the totals below; the
					// "-0" outstanding value adds nothing.
					r.setTotal_item_quantity(String.valueOf("-"+qryQty(query)));
					r.setTotal_price(String.valueOf("-"+qryPrice(totprice)));
					r.setNet_amt(String.valueOf("-"+qryPrice(totprice)));
					r.setOut_amt(String.valueOf("-0"));
					CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
					bildata.add(r);
					CommonMethods.prtMsg("list size is ::::::" + bildata.size());
			
			}
			
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_item_quantity()));
				total_tax = total_tax
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getNet_amt()));

			}

			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
				
		
		return bildata;

	
	}
	
	
	/**
	 * Return rows for every name in return_column_list on the given route, with serials continuing
	 * from the current size of bildata; both Total_price and Net_amt come from the SUM(PRICE)
	 * query.
	 */
	protected ArrayList<ReportPojo> getReturnRetailerRouteData(String data) {
		METHOD_TYPE2 = "Retailer2";
		int w = bildata.size();
		
		for (int i = 0; i < return_column_list.size(); i++) {
			
			String query = "select   RETAILER_ID   from returnretailer where ROUTE =  "+ sqlLiteral(data) +" AND DEALER_NAME = "+ sqlLiteral(return_column_list.get(i));
			CommonMethods.prtMsg("query is:::::" + query);
			
			String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			CommonMethods.prtMsg("totquantity is:::::" + query1);
			String totprice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_sale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			
			if (qryQty(query1) != 0.0) {
			
				w = w + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(w));
					r.setDealer(String.valueOf(return_column_list.get(i)));
					r.setSale_type(String.valueOf(qryretailer(tot_sale)));
					r.setTotal_item_quantity(String.valueOf("-"+qryQty(query1)));
					r.setTotal_price(String.valueOf("-"+qryPrice(totprice)));
					r.setNet_amt(String.valueOf("-"+qryPrice(totprice)));
					r.setOut_amt(String.valueOf("-0"));
					CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
					bildata.add(r);
					CommonMethods.prtMsg("list size is ::::::" + bildata.size());
			
			}
		}
		
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getTotal_item_quantity()));
						
						total_tax = total_tax
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getNet_amt()));
					}
			
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		
		return bildata;
	}
	
	
	/**
	 * Return row for one dealer name. getReturnretailerdata sets returnpassretailerid, then the
	 * total price is the price sum times the quantity sum: a price sum of 12.5 with quantity 2
	 * gives DecimalFormat "#.##" output "25", stored as "-25", while the net amount is "-12.5".
	 */
	protected ArrayList<ReportPojo> getReturnRetailerData(String DealerName){
		METHOD_TYPE2 = "Retailer2";
		int w = bildata.size();
		returnpassretailerid = "";
		getReturnretailerdata(DealerName);
		
		
		String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		CommonMethods.prtMsg("totquantity is:::::" + query);
		String totprice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		
		String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		
		String tot_sale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+ returnpassretailerid +"'";
		
		
		if (qryQty(query) != 0.0) {
		
			w = w + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(w));
				r.setDealer(String.valueOf(DealerName));
				r.setSale_type(String.valueOf(qryretailer(tot_sale)));
				r.setTotal_item_quantity(String.valueOf("-"+qryQty(query)));
				r.setTotal_price(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(totprice)*(Double.valueOf(qryQty(query))))));
				r.setNet_amt(String.valueOf("-"+qryPrice(totprice)));
				r.setOut_amt(String.valueOf("-0"));
				CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		
		}
		price_value = 0;
		total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_item_quantity()));
				total_tax = total_tax
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_price()));

			}

			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Total Price");
			totalrow.setText(String.format("%.2f", total_tax));
		return bildata;
	}

	/**
	 * Deletes retailer rows whose DATE text contains the cutoff day, bound through LIKE with
	 * percent signs on both sides. getCount makes the cursor step the statement, which is what
	 * carries out the DELETE; failures are swallowed and the method always returns true.
	 */
	private boolean deleteOldretailerdetails(String date) {
		Cursor c = null;
		try {
			// the date pattern is passed as a bound argument
			String query = "DELETE FROM retailer WHERE  DATE  LIKE  ?";
			Log.d("Delete Query: ", query);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + query);
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { "%" + date + "%" });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			
		}catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;
	}

	/**
	 * Stores the date 30 days before now as dd-MM-yyyy. Because the delete methods read the
	 * DATE text, stored DATE values must use this same text layout.
	 */
	private void prevoiusDate() {
		// Calendar.add rolls month and year as needed, so thirty days back from early in a month
		// lands in the previous month.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -30);
		CommonMethods.prtMsg("date => " + c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());
		CommonMethods.prtMsg("delete date => " + previous);
		
		previous_days=df1.format(c.getTime());
	}

	/**
	 * Deletes report rows whose day value is at or before the cutoff, using the column name and
	 * conversion from ItemAndDateReport. As with the retailer delete, getCount drives the
	 * statement, errors are swallowed and the result is always true.
	 */
	public boolean deleteOldCases(String prevoiusdate) {
		Cursor c = null;
		// the day is passed as a bound argument
		String query = "DELETE FROM report WHERE  " + ItemAndDateReport.DAY + "  <=  ?";
		try {
			Log.d("Delete Query: ", query);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + query);
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { ItemAndDateReport.day(prevoiusdate) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;
	}
	
	/**
	 * Clears column_list, fills it with the first column of every row, then removes duplicates
	 * through a HashSet. The set does not keep order, which is why getData and getRouteData sort
	 * the list afterwards.
	 */
	public ArrayList<String> qryName(String query) {
		
		column_list.clear();
		Cursor c = null;
		HashSet<String> hs = new HashSet<String>();
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					
					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
				}
				// drop duplicate names
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				
				CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());
				
				for (int i = 0; i < column_list.size(); i++) {
					CommonMethods.prtMsg("query is:::::" + column_list.get(i));
				}
				
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}

			if (c != null) {
				c.close();
			}
		}
		return column_list;
	}

	/**
	 * Sizes views as percentages of the screen. On a 720 by 1280 screen the popup text is 720
	 * wide, 1280 * 6 / 100 = 76 high, with a 192-pixel top margin; integer division drops
	 * fractions.
	 */
	private void displayMetrix() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popup_params.width = width;
		popup_params.height = height * 6 / 100;
		popup_params.topMargin = height * 15 / 100;
		popup_params.gravity = Gravity.CENTER;

		popup_text.setLayoutParams(popup_params);
		LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btn_params.width = width * 35 / 100;
		btn_params.height = height * 6 / 100;
		btn_params.topMargin = height * 5 / 100;
		btn_params.bottomMargin = width * 2 / 100;
		btn_params.gravity = Gravity.CENTER;

		prbutton.setLayoutParams(btn_params);

		LinearLayout.LayoutParams distanceViewLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		distanceViewLayout.width = width * 39 / 100;
		distanceViewLayout.height = height * 8 / 100;
		distanceViewLayout.leftMargin = width * 2 / 100;
		distanceViewLayout.topMargin = height * 2 / 100;

		sub_head_text.setLayoutParams(distanceViewLayout);
		route_name.setLayoutParams(distanceViewLayout);

		LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		auto_complete_text.width = width * 50 / 100;
		auto_complete_text.height = height * 8 / 100;
		auto_complete_text.topMargin = height * 3 / 100;
		auto_complete_text.leftMargin = width * 3 / 100;
		auto_complete_text.bottomMargin = height * 2 / 100;
		// The dropdowns of all four autocomplete fields are 90 percent of the screen width, wider
		// than the fields themselves.
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		auto_complete_text.gravity = Gravity.CENTER;
		dealer.setLayoutParams(auto_complete_text);
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		dealer.setPadding(10, 0, 0, 0);
		cash.setLayoutParams(auto_complete_text);
		cash.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		cash.setPadding(10, 0, 0, 0);
		item.setLayoutParams(auto_complete_text);
		item.setPadding(10, 0, 0, 0);
		item.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		route.setLayoutParams(auto_complete_text);
		route.setPadding(10, 0, 0, 0);
		route.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);

		LinearLayout.LayoutParams date_img = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		date_img.width = width * 8 / 100;
		date_img.height = height * 8 / 100;
		date_img.leftMargin = width * 5 / 100;
		date_img.topMargin = height * 2 / 100;
		date_btn.setLayoutParams(date_img);

		LinearLayout.LayoutParams ok_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ok_params.width = width * 20 / 100;
		ok_params.height = height * 6 / 100;
		ok_params.topMargin = height * 2 / 100;
		ok.setLayoutParams(ok_params);

		LinearLayout.LayoutParams out_amount_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		out_amount_params.width = width * 6 / 100;
		out_amount_params.height = height * 5 / 100;
		out_amount_params.leftMargin = width * 35 / 100;
		out_amount_params.topMargin = height * 1 / 100;
		out_standing_text.setLayoutParams(out_amount_params);

		LinearLayout.LayoutParams out_amount_params1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		out_amount_params1.width = width * 48 / 100;
		out_amount_params1.height = height * 7 / 100;
		out_amount_params1.topMargin = height * 1 / 100;
		out_standing_text1.setLayoutParams(out_amount_params1);

		LinearLayout.LayoutParams top_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		top_layoutParams.width = width;
		top_layoutParams.height = height * 10 / 100;
		top_layoutParams.gravity = Gravity.CENTER;
		top_layout.setLayoutParams(top_layoutParams);

		LinearLayout.LayoutParams main_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		main_layoutParams.width = width;
		main_layoutParams.height = height * 10 / 100;
		main_layoutParams.topMargin = height * 2 / 100;
		main.setLayoutParams(main_layoutParams);

		LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		date_layoutParams.width = width * 30 / 100;
		date_layoutParams.height = height * 8 / 100;
		date_layoutParams.topMargin = height * 2 / 100;
		date_layoutParams.leftMargin = width * 3 / 100;

		date_pick1.setLayoutParams(date_layoutParams);
		date_pick2.setLayoutParams(date_layoutParams);

		LinearLayout.LayoutParams price_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		price_layoutParams.topMargin = height * 5 / 100;
		price_layoutParams.bottomMargin = height * 3 / 100;
		price_layoutParams.leftMargin = width * 2 / 100;
		price_layoutParams.width = width * 20 / 100;
		price_layoutParams.height = height * 6 / 100;
		price_layoutParams.gravity = Gravity.CENTER;

		totalrow.setLayoutParams(price_layoutParams);
		totalPrice.setLayoutParams(price_layoutParams);

		LinearLayout.LayoutParams price_layoutParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		price_layoutParams1.topMargin = height * 5 / 100;
		price_layoutParams1.bottomMargin = height * 3 / 100;

		price_layoutParams1.width = width * 18 / 100;
		price_layoutParams1.height = height * 6 / 100;
		price_layoutParams1.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams price_layout_textParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		price_layout_textParams.topMargin = height * 6 / 100;
		price_layout_textParams.leftMargin = width * 2 / 100;
		price_layout_textParams.height = height * 6 / 100;
		price_layout_textParams.width = width * 20 / 100;
		price_layout_textParams.bottomMargin = height * 3 / 100;
		price_layout_textParams.gravity = Gravity.CENTER;

		price_text1.setLayoutParams(price_layout_textParams);
		totPrice_text2.setLayoutParams(price_layout_textParams);

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.width = width * 9 / 100;
		buttonParams.height = height * 7 / 100;
		buttonParams.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams1.width = width * 15 / 100;
		buttonParams1.height = height * 10 / 100;

		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams3.width = width * 22 / 100;
		buttonParams3.height = height * 10 / 100;
		buttonParams3.leftMargin = width * 5 / 100;

		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams2.width = width * 21 / 100;
		buttonParams2.height = height * 10 / 100;
		buttonParams2.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams listview_Params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		listview_Params.width = width;
		listview_Params.height = height * 60 / 100;
		lv.setLayoutParams(listview_Params);

		LinearLayout.LayoutParams osa_layout_text = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		osa_layout_text.topMargin = 5;
		osa_layout_text.height = height * 7 / 100;
		osa_layout_text.width = width;
		osa_layout_text.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams row_layout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		row_layout.width = width * 30 / 100;
		row_layout.height = height * 8 / 100;
		row_layout.topMargin = 2;

		LinearLayout.LayoutParams cancelDateParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cancelDateParams.topMargin = height * 3 / 100;
		cancelDateParams.bottomMargin = height * 2 / 100;
		cancelDateParams.width = width * 40 / 100;
		cancelDateParams.height = height * 6 / 100;
		cancelDateParams.gravity = Gravity.CENTER;

		cancelBillDatePicker.setLayoutParams(price_layoutParams);
		cancelBillDatePicker.setGravity(Gravity.CENTER);

		// Text size steps down with screen width in pixels: 720 gives 22, 480 gives 18, and
		// anything under 300 gives 14, applied to the popup text and both buttons.
		if (width >= 600) {
			popup_text.setTextSize(22f);
			ok.setTextSize(22f);
			prbutton.setTextSize(22f);
		} else if (width < 600 && width >= 500) {
			popup_text.setTextSize(20f);
			ok.setTextSize(20f);
			prbutton.setTextSize(20f);
		} else if (width < 500 && width >= 400) {
			popup_text.setTextSize(18f);
			ok.setTextSize(18f);
			prbutton.setTextSize(18f);
		} else if (width < 400 && width >= 300) {
			popup_text.setTextSize(16f);
			ok.setTextSize(16f);
			prbutton.setTextSize(16f);
		} else {
			popup_text.setTextSize(14f);
			ok.setTextSize(14f);
			prbutton.setTextSize(14f);
		}
	}

	/**
	 * Stores today in dd-MM-yyyy form and splits it into year, month and day; Calendar.MONTH is
	 * zero-based, so January is 0, which is the form the date picker expects.
	 */
	private void currentDate() {
		// --------------Getting Current Date
		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg("Current time => " + c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time =>1   " + formattedDate1);

		today_date = formattedDate1;
		date_value = df1.format(c.getTime());
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		CommonMethods.prtMsg("year  " + year + "month  " + month + "day  "
				+ day);
		// --------------ends here
	}

	/**
	 * Only id 2 builds a dialog, a date picker starting at the stored year, month and day; any
	 * other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 2:
			cur = 2;
			dialog = new DatePickerDialog(this, mCancelBillDateSetListener,
					year, month, day);
			break;

		}
		return dialog;
	}

    /**
     * head comes from a string extra of the launching intent and must be present, because
     * equalsIgnoreCase is called on it. "Retailer" builds the retailer summary, "CancelBill" the
     * cancelled-bill list, and any other value leaves the list empty.
     */
    private void getHeader() {
        head = getIntent().getStringExtra("");
        CommonMethods.prtMsg("header::::::" + head);
        header_text.setText(head);
        // Retailer mode: sale rows for every retailer id come first (getRetailerid,
        // getRetailerColumn, getAllecpl), then routes and return lookups, then negative return
        // rows, then a sort and renumbering.
        if (head.equalsIgnoreCase("Retailer")) {


            mCancelledBillText.setVisibility(View.GONE);
            cancelBillDatePicker.setVisibility(View.GONE);
            prbutton.setVisibility(View.GONE);
            item.setVisibility(View.GONE);
            dealer.setVisibility(View.VISIBLE);
            popup.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            cash.setVisibility(View.GONE);
            out_standing_text.setVisibility(View.VISIBLE);
            out_standing_text1.setVisibility(View.VISIBLE);

            sub_head_text.setText(head + " Name");
            item_text.setVisibility(View.GONE);
            amtpaid_text.setVisibility(View.GONE);
            price_text.setVisibility(View.GONE);
            date_text.setVisibility(View.GONE);
            osa_text.setVisibility(View.VISIBLE);
            mRetailerView.setVisibility(View.VISIBLE);
            mItemView.setVisibility(View.GONE);
            mPriceView.setVisibility(View.GONE);
            mDateView.setVisibility(View.GONE);
            mAmtPaidView.setVisibility(View.GONE);
            mTotalPriceView.setVisibility(View.VISIBLE);
            billno_text.setVisibility(View.GONE);
            mBillNumbView.setVisibility(View.GONE);
            total_text.setVisibility(View.VISIBLE);
            retailer_text.setVisibility(View.VISIBLE);

            retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
            retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
            qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            total_text.setWidth(BillingConstant.screenWidth * 26 / 100);
            total_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
            s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            osa_text.setWidth(BillingConstant.screenWidth * 24 / 100);
            osa_text.setHeight(BillingConstant.screenHeight * 8 / 100);

            // getRetailerid appends to column_list without clearing it; this is the first fill, so
            // the list is empty here.
            getRetailerid("RETAILER_ID");
            getRetailerColumn("DEALER_NAME");
            getAllecpl();

            // Return lists are cleared before the return lookups, which append rather than
            // replace.
            return_column_list.clear();
            return_retailer_list.clear();
            getRouteName("ROUTE");
            getReturnRouteName("ROUTE");
            getReturnRetailerid("RETAILER_ID");
            getReturnRetailerColumn("DEALER_NAME");

            CommonMethods.prtMsg("sys::::::;" + return_column_list.size());
            CommonMethods.prtMsg("sys::::::;" + column_list.size());
            // Return-only names are added to the dropdown list so they can be picked even without
            // sales.
            if (return_column_list.size() > 0) {
                CommonMethods.prtMsg("valhgf::::::;" + column_list);
                CommonMethods.prtMsg("valhgf::::::;" + return_column_list);
                for (int i = 0; i < return_column_list.size(); i++) {
                    String itm = return_column_list.get(i).toString();
                    if (retailer_list.contains(itm)) {
                        CommonMethods.prtMsg("sys twesst::::::;");

                    } else {
                        retailer_list.add(itm);
                        return_retailer_list1.add(itm);
                        CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
                    }
                }
            }
            // Appends negative return rows after the sale rows, numbering from the current size of
            // bildata.
            getReturnAllecpl();

            // Sorted and copied so serials follow the sorted order; listItem is cleared first
            // because this copy reuses the field's list.
            Collections.sort(bildata, ReportPojo.RetailerNameComparator1);
            listItem.clear();
            for (int i = 0; i < bildata.size(); i++) {
                ReportPojo list = new ReportPojo();
                list.setSno(String.valueOf(i + 1));
                list.setSale_type(String.valueOf(bildata.get(i).getSale_type()));
                list.setDealer(String.valueOf(bildata.get(i).getDealer()));
                list.setTotal_item_quantity(String.valueOf(bildata.get(i).getTotal_item_quantity()));
                list.setTotal_price(String.valueOf(bildata.get(i).getTotal_price()));
                list.setOut_amt(String.valueOf(bildata.get(i).getOut_amt()));
                list.setNet_amt(String.valueOf(bildata.get(i).getNet_amt()));
                listItem.add(list);

            }
            bildata.clear();
            bildata = listItem;
            date_pick1.setVisibility(View.GONE);
            date_pick2.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            // An empty list hides everything but the popup layout.
            if (bildata.size() == 0) {
                out_standing_text.setVisibility(View.GONE);
                out_standing_text1.setVisibility(View.GONE);
                cancelBillDatePicker.setVisibility(View.GONE);
                top_layout.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
                main.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
                popup.setVisibility(View.VISIBLE);
            } else {
                BillListAdapter adapter2 = new BillListAdapter(this, R.layout.retailer_report_adapter, bildata);
                lv.setAdapter(adapter2);
                // Tapping a retailer row replaces the summary with that retailer's per-item rows:
                // sale items from getData, then return items from getReturnData. Both branches of
                // the route check below make the same calls.
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // The name is read before bildata is cleared, since clearing would
                        // invalidate the position.
                        retailer_name = bildata.get(position).getDealer();
                        CommonMethods.prtMsg("retailer name is::::::::::::::::::" + retailer_name);
                        bildata.clear();
                        osa_text.setVisibility(View.GONE);
                        item_text.setVisibility(View.VISIBLE);
                        total_text.setVisibility(View.VISIBLE);
                        price_text.setVisibility(View.GONE);
                        out_standing_text.setVisibility(View.VISIBLE);
                        out_standing_text1.setVisibility(View.VISIBLE);
                        mDateView.setVisibility(View.GONE);
                        mAmtPaidView.setVisibility(View.GONE);
                        mItemView.setVisibility(View.VISIBLE);
                        mOutStandingView.setVisibility(View.GONE);
                        mPriceView.setVisibility(View.VISIBLE);
                        mTotalPriceView.setVisibility(View.GONE);
                        mOutStandingView.setVisibility(View.VISIBLE);

                        total_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        total_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        item_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        item_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
                        qty_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
                        s_no_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        retailer_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        CommonMethods.prtMsg("auto_text:::::::::: " + retailer_name);
                        // getReturnColumn fills return_column_list with every item name in
                        // returnreport, and getReturnData then keeps only items whose quantity for
                        // this retailer is non-zero.
                        if (route.getText().toString().length() > 0) {
                            getData( retailer_name);
                            column_list.clear();
                            getReturnColumn("ITEM_NAME");
                            getReturnData(retailer_name);

                        } else {
                            getData(retailer_name);

                            column_list.clear();
                            getReturnColumn("ITEM_NAME");
                            getReturnData(retailer_name);

                        }
                        BillListAdapter adapter1 = new BillListAdapter(BillingListview.this, R.layout.selected_retailer_list,
                                bildata);
                        lv.setAdapter(adapter1);
                        ListViewWrap.setListViewHeightBasedOnChildren(lv);
                    }
                });
            }

        } else if (head.equalsIgnoreCase("CancelBill")) {
            // CancelBill mode: the print button is shown, the picker label appears, and only
            // serial, retailer and total columns remain.
            prbutton.setVisibility(View.VISIBLE);
            METHOD_TYPE2 = "CancelBill";
            mCancelledBillText.setVisibility(View.VISIBLE);
            out_standing_text1.setVisibility(View.GONE);
            out_standing_text.setVisibility(View.GONE);
            item.setVisibility(View.GONE);
            dealer.setVisibility(View.GONE);
            popup.setVisibility(View.GONE);
            date_pick1.setVisibility(View.GONE);
            date_pick2.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            amtpaid_text.setVisibility(View.GONE);
            osa_text.setVisibility(View.GONE);
            retailer_text.setVisibility(View.VISIBLE);
            total_text.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            billno_text.setVisibility(View.GONE);
            item_text.setVisibility(View.GONE);
            qty_text.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
            date_text.setVisibility(View.GONE);
            price_text.setVisibility(View.GONE);
            mRetailerView.setVisibility(View.VISIBLE);
            mItemView.setVisibility(View.GONE);
            mQtyView.setVisibility(View.GONE);
            mPriceView.setVisibility(View.GONE);
            mTotalPriceView.setVisibility(View.VISIBLE);
            mDateView.setVisibility(View.GONE);
            mAmtPaidView.setVisibility(View.GONE);
            mOutStandingView.setVisibility(View.GONE);
            mBillNumbView.setVisibility(View.GONE);

            s_no_text.setWidth(BillingConstant.screenWidth * 10 / 100);
            s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            mCancelledBillText.setWidth(BillingConstant.screenWidth * 40 / 100);
            mCancelledBillText.setHeight(BillingConstant.screenHeight * 8 / 100);
            retailer_text.setWidth(BillingConstant.screenWidth * 30 / 100);
            retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            total_text.setWidth(BillingConstant.screenWidth * 30 / 100);
            total_text.setHeight(BillingConstant.screenHeight * 8 / 100);

            int i = 0;
            if (i == 0) {
                // Loads the distinct cancel_bill values of the whole report table, not of a single
                // date.
                getCancelledBill();
            }
            i++;

            // Rows with no cancel_bill value give null entries, which are removed so no query is
            // made for them.
            cancel_bill.removeAll(Collections.singleton(null));
            CommonMethods.prtMsg("getCancelledBill List :::::: " + cancel_bill);
            // The numbers are strings, so they sort as text: "10" comes before "9".
            Collections.sort(cancel_bill);
            cancelBillDetails();

            // An empty result leaves only the popup layout visible.
            if (bildata.size() == 0 || bildata == null || bildata.isEmpty()) {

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

            } else {

                CommonMethods.prtMsg("Cancel Bill Details ::::::::: " + new Gson().toJson(bildata));
                BillListAdapter adaptercash = new BillListAdapter(BillingListview.this, R.layout.cancelled_bill_report,
                        bildata);
                lv.setAdapter(adaptercash);
            }

        }
    }

    /**
     * Clears bildata and adds one row per report row of each bill number in cancel_bill, in list
     * order. k counts across all bills, so serials run on from one bill to the next; the totals
     * below are recomputed after each bill, so the final text covers every bill.
     */
    private void cancelBillDetails() {
        bildata.clear();
        Cursor c = null;
        int k = 0;
        for (int i = 0; i < cancel_bill.size(); i++) {
            String query = "select TOTAL_PRICE,DEALER_NAME from report where cancel_bill = ?";

            CommonMethods.prtMsg("cancel bill details :::::::::: " + query);
            try {
                // Each bill number is bound as a query argument; the database is opened and closed
                // once per bill.
                c = db.open().getDatabaseObj().rawQuery(query, new String[] {cancel_bill.get(i)});
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        k++;
                        ReportPojo r = new ReportPojo();
                        // This loop runs exactly once per result row.
                        for (int j = 0; j < 1; j++) {
                            r.setSno(String.valueOf(k));
                            CommonMethods.prtMsg("cancel bill details inside:::::::::: " + c.getString(0) + "  "
                                    + c.getString(1) + "   " + cancel_bill.get(i));
                            r.setBill_no(cancel_bill.get(i));
                            r.setTotal_price(c.getString(0));
                            r.setDealer(c.getString(1));
                            CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
                            CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

                            bildata.add(r);
                        }
                    }
                }
            } catch (Exception e) {
                CommonMethods.prtMsg("cancel bill details Exeception:::::::::: " + e.toString());
            } finally {
                if (db != null)
                    db.close();
                if (c != null)
                    c.close();
            }
            // The quantity total and its label are hidden in this mode; only the summed
            // TOTAL_PRICE is shown.
            total_tax = 0;
            for (int i1 = 0; i1 < bildata.size(); i1++) {

                total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i1).getTotal_price()));

            }

            totalPrice.setVisibility(View.GONE);
            price_text1.setVisibility(View.GONE);
            totPrice_text2.setText("Total Price  ");
            totalrow.setText(String.format("%.2f", total_tax));
        }

    }

    /**
     * Appends the distinct cancel_bill values of report rows whose DATE equals the given text
     * exactly; the caller clears cancel_bill first. bildata is also cleared here.
     */
    private ArrayList<String> getCancelledBillDetails(String date) {

        CommonMethods.prtMsg("inside CancelledBillDetails Method::::::");
        bildata.clear();
        Cursor c = null;
        String query = "select DISTINCT cancel_bill " + " from  report" + " where DATE = ?";
        CommonMethods.prtMsg("query::::::::" + query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query, new String[] {date});
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    String a = c.getString(0);
                    CommonMethods.prtMsg("qty234::::::::::::::" + a);
                    cancel_bill.add(a);
                    CommonMethods.prtMsg("cancelbilsize::::::::::::::" + cancel_bill);
                }
            }
        } catch (Exception e) {
        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }
        return cancel_bill;
    }

    /**
     * Same as getCancelledBillDetails but without a date filter, so every cancelled-bill number in
     * report is appended.
     */
    private ArrayList<String> getCancelledBill() {

        CommonMethods.prtMsg("inside CancelledBillDetails Method::::::");
        bildata.clear();
        Cursor c = null;
        String query = "select DISTINCT cancel_bill " + " from  report";
        CommonMethods.prtMsg("query::::::::" + query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    String a = c.getString(0);
                    CommonMethods.prtMsg("qty234::::::::::::::" + a);
                    cancel_bill.add(a);
                    CommonMethods.prtMsg("cancelbilsize::::::::::::::" + cancel_bill);
                }
            }
        } catch (Exception e) {
        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }
        return cancel_bill;
    }



    /**
     * Runs the given query and returns the first column of its last row, or null when there are no
     * rows or the query fails. A NULL column value becomes the text "null" through String.valueOf.
     */
    public String qryRatailerName(String q) {

        Cursor c = null;
        String a = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(q, null);

            CommonMethods.prtMsg("The selected elist activity count is ::::::"
                    + c.getCount());
            if (c.getCount() > 0) { // if elist obj has some data
                // then inside it
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item::::::::::::::"
                            + c.getString(0));
                    a = String.valueOf(c.getString(0));
                }
            }
        } catch (Exception e) {

        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }
        return a;

    }

    /**
     * Sets passretailerid to the RETAILER_ID of the last retailer row with this DEALER_NAME; with
     * no match it keeps whatever the caller set beforehand.
     */
    public void getQuery(String args) {

        Cursor c = null;

        String query = "select   RETAILER_ID " + "  from retailer WHERE DEALER_NAME  = ?";
        CommonMethods.prtMsg("query is:::getQuery::" + query);
        try {
            c = db.open().getDatabaseObj().rawQuery(query, new String[] {args});

            CommonMethods.prtMsg("The selected elist activity count is ::::getQuery::"
                    + c.getCount());
            if (c.getCount() > 0) { // if elist obj has some data
                // then inside it
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item:::::::::getQuery:::::"
                            + c.getString(0));
                    passretailerid = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("item:::::::::getQuery::passretailerid:::"
                            + passretailerid);
                }
            }
        } catch (Exception e) {

        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }

    }
	
	//This method gets the retailer_id value for return data
	public void getreturnretailerQuery(String retname,String dealer)
	{
		// The first parameter is bound to ROUTE and the second to DEALER_NAME;
		// passreturnretailerid receives the last matching id.
		String query = null;		
		Cursor c=null;
	
		query = "select   RETAILER_ID   from returnretailer where ROUTE =  ? AND DEALER_NAME = ?";	
		CommonMethods.prtMsg("query is:::getreturnretailerQuery::"+query);
		
		try {
			
			c = db.open().getDatabaseObj().rawQuery(query, new String[] {String.valueOf(retname), dealer});			
			CommonMethods.prtMsg("The selected elist activity count is ::::getreturnretailerQuery::" + c.getCount());
			if (c.getCount() > 0) {
				
				while (c.moveToNext()) {
					
					CommonMethods.prtMsg("item:::::::::getreturnretailerQuery:::::"+ c.getString(0));
					
					 passreturnretailerid=String.valueOf(c.getString(0));
					
					 CommonMethods.prtMsg("item:::::::::getreturnretailerQuerylerid:::" +passreturnretailerid);
				
				}
			}
		}catch (Exception e) {
			
		} finally {
			if (db != null) {
				db.close();  
			}
			if (c != null) {
				c.close();
				
			}
		}
	}
	 //This method gets the returnretailerId
		
		public void getReturnretailerdata(String dealer ) {

			// Sets returnpassretailerid to the last returnretailer id with this dealer name,
			// leaving it unchanged when nothing matches.
			String query = null;
			Cursor c = null;
			
			query = "select   RETAILER_ID   from returnretailer WHERE DEALER_NAME  = ?";	
			
			CommonMethods.prtMsg("query is:::getReturnretailerdata::" + query);
			
			try {
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { dealer  });

				CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::"+ c.getCount());

				if (c.getCount() > 0) {

					while (c.moveToNext()) {

                        CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::"+ c.getString(0));
						
						returnpassretailerid=String.valueOf(c.getString(0));
						
						 CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::"+returnpassretailerid);
							
					}
				}
			} catch (Exception e) {

			} finally {
				if (db != null) {
					db.close();

				}
				if (c != null) {
					c.close();

				}
			}
		
		
	}
		
		//This method gets the retailer_id value for checkreturndata
		public void checkreturndata(String dealer)
		{
			// Sets checkpassretailerid to the last returnretailer id with this dealer name,
			// leaving it unchanged when nothing matches.
			String query = null;		
			Cursor c=null;
			
			query = "select   RETAILER_ID   from returnretailer where DEALER_NAME = ?";
			CommonMethods.prtMsg("query is:::::"+query);
			
			CommonMethods.prtMsg("query is:::getReturnretailerdata::"+query);
				
			try {
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { dealer  });

				CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::"+ c.getCount());

				if (c.getCount() > 0) {

					while (c.moveToNext()) {

						CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::"+ c.getString(0));
						
						checkpassretailerid=String.valueOf(c.getString(0));
						
						 CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::"+checkpassretailerid);
							
					}
				}
			} catch (Exception e) {

			} finally {
				if (db != null) {
					db.close();

				}
				if (c != null) {
					c.close();

				}
			}
			
			
		}
		
		
	 /**
	  * Appends the given column of every retailer row to column_list, then removes duplicates
	  * through a HashSet, which leaves the order arbitrary. The column name is concatenated into
	  * the SQL, so callers must pass a real column name.
	  */
	 private ArrayList<String> getRetailerid(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			query = "select " + colmn + "  from retailer";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				c = db.open().getDatabaseObj().rawQuery(query, null);

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						column_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+column_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));						
					}
					// drop duplicate ids
					hs.addAll(column_list);
					column_list.clear();
					column_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+column_list.size());
				}
							
			}
			
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			return column_list;	
		}
	 
	    /**
	     * Like getRetailerid but limited to rows whose ROUTE equals route_text, bound as a query
	     * argument.
	     */
	    private ArrayList<String> getRouteRetailerid(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			query = "select " + colmn + "  from retailer where  ROUTE = ?";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(route_text) });

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						column_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+column_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));						
					}
					hs.addAll(column_list);
					column_list.clear();
					column_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+column_list.size());
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			return column_list;	
		}
 /**
  * Appends the given column of returnretailer rows on route_text to return_retailer_list and
  * removes duplicates.
  */
 private ArrayList<String> getReturnRetailerRouteid(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			query = "select " + colmn + "  from returnretailer where  ROUTE = ?";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(route_text) });

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						return_retailer_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+return_retailer_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));						
					}
					hs.addAll(return_retailer_list);
					return_retailer_list.clear();
					return_retailer_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+return_retailer_list.size());
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			return return_retailer_list;	
		}
 /**
  * Appends the given column of every returnretailer row to return_retailer_list and removes
  * duplicates; callers clear the list first.
  */
 private ArrayList<String> getReturnRetailerid(String colmn) {
	  
 		 
	    CommonMethods.prtMsg("Calling idddddd");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
		query = "select " + colmn + "  from returnretailer";
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {
			
			
			c = db.open().getDatabaseObj().rawQuery(query, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					return_retailer_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+return_retailer_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					 
				}
				hs.addAll(return_retailer_list);
				return_retailer_list.clear();
				return_retailer_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+return_retailer_list);
			}
						
		}
		
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		
		
		return return_retailer_list;	
	}
	
	
	/**
	 * Looks up the given column for each retailer id in column_list, one query per id, and appends
	 * the results to retailer_list. Duplicates are removed after each id, so the list stays
	 * distinct; the order is arbitrary.
	 */
	private ArrayList<String> getRetailerColumn(String colmn) {
		  
		    CommonMethods.prtMsg("Calling getretailerColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			
			// one query per retailer id collected in column_list
			for(int ic=0;ic<column_list.size();ic++)
			{
				
				query = "select "+ colmn +" from retailer where RETAILER_ID = ?";					
			
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {				
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(column_list.get(ic)) });

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						retailer_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+retailer_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
						
					}
					hs.addAll(retailer_list);
					retailer_list.clear();
					retailer_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+retailer_list.size());
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			}					
			return retailer_list;	
		}
	/**
	 * Route-limited version of getRetailerColumn: each id in column_list is matched together with
	 * route_text.
	 */
	private ArrayList<String> getRetailerRouteColumn(String colmn) {
		  
	    CommonMethods.prtMsg("Calling getretailerColmn");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
		
		for(int ic=0;ic<column_list.size();ic++)
		{
			
			query = "select "+ colmn +" from retailer where RETAILER_ID = ?"+ " AND ROUTE = ?";					
		
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {				
			
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(column_list.get(ic)), String.valueOf(route_text) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					retailer_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+retailer_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					
				}
				hs.addAll(retailer_list);
				retailer_list.clear();
				retailer_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+retailer_list.size());
			}
						
		}									
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		}					
		return retailer_list;	
	}

	/**
	 * For each return id in return_retailer_list, appends the given column of its returnretailer
	 * rows on route_text to return_column_list and removes duplicates.
	 */
	private ArrayList<String> getReturnRetailerRouteColumn(String colmn) {
		  
	    CommonMethods.prtMsg("Calling getretailerColmn");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
		
		for(int ic=0;ic<return_retailer_list.size();ic++)
		{
			
			query = "select "+ colmn +" from returnretailer where RETAILER_ID = ?"+ " AND ROUTE = ?";					
		
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {				
			
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(return_retailer_list.get(ic)), String.valueOf(route_text) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					return_column_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+return_column_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					
				}
				hs.addAll(return_column_list);
				return_column_list.clear();
				return_column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+return_column_list);
			}
						
		}									
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		}					
		return return_column_list;	
	}
	/**
	 * Appends the given column of every returnretailer row to return_column_list and removes
	 * duplicates.
	 */
	private ArrayList<String> getReturnRetailerColumn(String colmn) {
		  
	    CommonMethods.prtMsg("Calling getretailerColmn");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
			query = "select "+ colmn +" from returnretailer";					
		
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {				
			
			c = db.open().getDatabaseObj().rawQuery(query, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					return_column_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+return_column_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					
				}
				hs.addAll(return_column_list);
				return_column_list.clear();
				return_column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+return_column_list);
			}
						
		}									
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		return return_column_list;	
	}
	/**
	 * Appends the given column of every returnreport row to return_column_list and removes
	 * duplicates; it does not clear the list first.
	 */
	private ArrayList<String> getReturnColumn(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			query = "select " + colmn + "  from returnreport";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				c = db.open().getDatabaseObj().rawQuery(query, null);

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						return_column_list.add(c.getString(0));
						 CommonMethods.prtMsg("selected data::::::::::"+return_column_list.size());
						
					}
					hs.addAll(return_column_list);
					return_column_list.clear();
					return_column_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+return_column_list);
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			return return_column_list;	
		}
	
	/**Runs the given query and returns the first column of its last row as a quantity (0.0 if none). **/
	
	        public double qryQty(String qty){
		
		// SUM over no matching rows still returns one row holding NULL, so getCount is 1,
		// Double.valueOf(null) throws and the catch leaves 0.0; that is why callers treat 0.0 as
		// no data.
		double qty1 = 0.0;
		
		 Cursor c = null;
		 try {
		
			c = db.open().getDatabaseObj().rawQuery(qty, null);
			
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
						
			if (c.getCount() > 0) {
				
				while (c.moveToNext()) {
					
					CommonMethods.prtMsg("qty::::::::::::::"+ c.getString(0));
					// Each later row overwrites the value, so only the last row counts.
					qty1=Double.valueOf(c.getString(0));
				}
		    	
			}
		}catch(Exception e) {
			
		}finally{
		  if(db != null){
			  db.close();
		  }
		  if(c != null ) {
			  c.close();
		  }
		}
		
		return qty1;
		
	}
	        
	        /**Runs the given query and returns the first column of its last row as a price (0.0 if none). **/
	        public double qryPrice(String th){ 
	    		
	    		// A NULL sum makes parseDouble throw, and the catch leaves 0.0.
	    		double price = 0.0;
	    		
	    		
	    		 Cursor c = null;
	    		 try {
	    		
	    			c = db.open().getDatabaseObj().rawQuery(th, null);
	    			
	    			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
	    						
	    			if (c.getCount() > 0) {
	    				
	    				while (c.moveToNext()) {
	    					
	    					CommonMethods.prtMsg("price::::::::::::::"+ c.getString(0));
	    					price = Double.parseDouble(c.getString(0));
	    				}

	    			}
	    		}catch(Exception e) {
	    			
	    		}finally{
	    		  if(db != null){
	    			  db.close();
	    		  }
	    		  if(c != null ) {
	    			  c.close();
	    		  }
	    		}
	    		return price;
	    		
	    	}

    /*
     * Builds the report rows grouped by date and item
     */
    public void queryDateNewReport() {
        // Builds one row per date and item with a non-zero quantity, inside a transaction on the
        // writable database from KeralaBillingdb.Mydatabase. Item names and dates are collected
        // distinct first; for each pair the quantity and price sums are read, and the unit price
        // is price divided by quantity: 100 over 4 gives 25.0.
        bildata = new ArrayList<ReportPojo>();
        METHOD_TYPE1 = "DATE";
        METHOD_TYPE2 = "";
        new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.mydata;
        KeralaBillingdb.Mydatabase m = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = m.getWritableDatabase();
        s.beginTransaction();
        Cursor c = null;
        Cursor c1 = null;
        Cursor c2 = null;
        Cursor c3 = null;
        try {
            int adapter_pojo = 0;
            String query2;
            HashSet hs = new HashSet();
            try {
                query2 = "SELECT ITEM_NAME from report";

                // Item names go into column_list, which is not cleared here, and duplicates are
                // dropped through the set.
                c = s.rawQuery(query2, null);
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        column_list.add(c.getString(0));
                    }
                    // remove duplicate item names
                    hs.addAll(column_list);
                    column_list.clear();
                    column_list.addAll(hs);
                }

            } catch (Exception e) {

            } finally {
                c.close();
            }
            // distinct dates in the report
            String query2_date;
            HashSet hs2 = new HashSet();
            query2_date = "select DATE  from report";

            try {
                c1 = s.rawQuery(query2_date, null);
                if (c1.getCount() > 0) {
                    while (c1.moveToNext()) {
                        date_list.add(c1.getString(0));

                    }
                    hs2.addAll(date_list);
                    date_list.clear();
                    date_list.addAll(hs2);
                }

            } catch (Exception e) {

            } finally {
                c1.close();
            }

            for (int i = 0; i < date_list.size(); i++) {
                CommonMethods.prtMsg("query ::::::: " + date_list.get(i));
                for (int j = 0; j < column_list.size(); j++) {
                    // Quotes inside item names are doubled so the name can sit inside a quoted SQL
                    // literal.
                    String itemName = String.valueOf(column_list.get(j)).replace("'", "''");
                    String query3;
                    query3 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + itemName + "'"
                            + " AND DATE = '" + date_list.get(i) + "'";
                    String priceqry;
                    priceqry = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + itemName + "'"
                            + " AND DATE = '" + date_list.get(i) + "'";
                    CommonMethods.prtMsg("price    Querrrrryyy " + priceqry);
                    double a = 0;
                    try {
                        c2 = s.rawQuery(query3, null);
                        if (c2.getCount() > 0) {
                            while (c2.moveToNext()) {
                                a = Double.valueOf(c2.getString(0));
                            }

                        }

                    } catch (Exception e) {

                    } finally {
                        c2.close();
                    }
                    // Pairs with a zero or missing quantity sum get no row, so the serial counts
                    // only rows that are added.
                    if (a != 0) {
                        adapter_pojo++;

                        ReportPojo r = new ReportPojo();
                        r.setSno(String.valueOf(adapter_pojo));
                        r.setName(column_list.get(j));
                        r.setQuantity(String.valueOf(a));
                        double b = 0;
                        try {
                            c3 = s.rawQuery(priceqry, null);
                            if (c3.getCount() > 0) {
                                while (c3.moveToNext()) {

                                    b = Double.parseDouble(c3.getString(0));

                                }
                            }

                        } catch (Exception e) {

                        } finally {
                            c3.close();
                        }
                        r.setPrice(String.valueOf(b));

                        // unit price = total price / quantity
                        r.setShop(String.valueOf(b / Double.valueOf(a)));
                        r.setDate(String.valueOf(date_list.get(i)));

                        bildata.add(r);

                    }
                }

            }
            // totalrow uses DecimalFormat "##", which rounds to a whole number half-even: 20.5
            // shows 20 and 21.5 shows 22.
            price_value = 0;
            total_tax = 0;
            for (int i = 0; i < bildata.size(); i++) {
                price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
                total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
            }
            totPrice_text2.setText("Total Price  ");

            totalPrice.setText(String.format("%.2f", price_value));
            DecimalFormat f = new DecimalFormat("##");
            totalrow.setText(String.valueOf(f.format(total_tax)));

        } catch (SQLException e) {

        } catch (IllegalStateException e) {

        }

        CommonMethods.prtMsg("bill data is :::::" + bildata.size());
        // The transaction is marked successful even after a caught exception; only reads run
        // inside it.
        s.setTransactionSuccessful();
        s.endTransaction();

        s.close();
    }

    /**
     * Per-item rows for the retailer whose DEALER_NAME equals the argument. Its id is resolved
     * with qryRatailerName, which reruns the id query for every use; every distinct item gets a
     * row even with a zero quantity.
     */
    protected ArrayList<ReportPojo> getRouteData(String passrouteid) {
        METHOD_TYPE2 = "Retailer2";
        String getRetailerIdForRoute = "select   RETAILER_ID   from retailer where DEALER_NAME =  '"
                + String.valueOf(passrouteid).replace("'", "''") + "'";
        CommonMethods.prtMsg("query is:::::" + getRetailerIdForRoute);
        String query1 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)+ "'";
        qryName(query1);
        // Sorted because qryName returns names in set order.
        Collections.sort(column_list);

        for (int i = 0; i < column_list.size(); i++) {
            String itemName = String.valueOf(column_list.get(i)).replace("'", "''");
            String quantityQuery = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)+ "'";
            String outAmt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + itemName
                    + "'" + "AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)
                    + "'";
            CommonMethods.prtMsg("credit amt" + outAmt);
            String priceQuery = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)

                    + "'";
            String netAmtQuery = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)

                    + "'";

            CommonMethods.prtMsg("totprice is:::::" + priceQuery);
            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + quantityQuery);
            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(i + 1));
            r.setName(String.valueOf(column_list.get(i)));
            r.setDealer(String.valueOf(passrouteid));
            r.setQuantity(String.valueOf(qryQty(quantityQuery)));
            DecimalFormat f = new DecimalFormat("#.##");
            r.setPrice(String.valueOf(f.format(qryPrice(priceQuery))));
            r.setTotal_price(String.valueOf(qryPrice(priceQuery)));
            r.setOut_amt(String.valueOf(qryPrice(outAmt)));
            r.setNet_amt(String.valueOf(qryPrice(netAmtQuery)));

            bildata.add(r);
            CommonMethods.prtMsg("query is:::::" + bildata.size());
        }
        price_value = 0;
        total_tax = 0;
        total_osa = 0;

        // Totals sum quantity, net amount and outstanding credit over all of bildata.
        for (int i = 0; i < bildata.size(); i++) {

            price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
            total_osa += Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

        }

        totPrice_text2.setText("Net Amt");
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", total_osa));

        return bildata;

    }

    /**
     * Per-item sale rows for one retailer name. getQuery resolves passretailerid, which is reset
     * to empty first, qryName loads that retailer's distinct item names, and each item gets
     * quantity, price, credit and TOTAL_PRICE sums; the price is shown rounded by "#.##" while
     * Total_price keeps the raw sum.
     */
    protected ArrayList<ReportPojo> getData(String passretailername) {
        METHOD_TYPE2 = "Retailer2";
        passretailerid = "";
        // resolves passretailerid for the given retailer
        getQuery(passretailername);


        String query1 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";
        qryName(query1);
        Collections.sort(column_list);
        for (int i = 0; i < column_list.size(); i++) {
            String itemName = String.valueOf(column_list.get(i)).replace("'", "''");
            String quantityQuery = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '" + passretailerid + "'";
            String outAmt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + itemName
                    + "'" + "AND RETAILER_ID = '" + passretailerid
                    + "'";
            CommonMethods.prtMsg("credit amt" + outAmt);
            String priceQuery = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + passretailerid
                    + "'";
            String netAmtQuery = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + passretailerid
                    + "'";
            CommonMethods.prtMsg("totprice is:::::" + priceQuery);
            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + quantityQuery);
            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(i + 1));
            r.setName(String.valueOf(column_list.get(i)));
            r.setDealer(String.valueOf(passretailername));
            r.setQuantity(String.valueOf(qryQty(quantityQuery)));
            DecimalFormat f = new DecimalFormat("#.##");
            r.setPrice(String.valueOf(f.format(qryPrice(priceQuery))));
            r.setTotal_price(String.valueOf(qryPrice(priceQuery)));
            r.setOut_amt(String.valueOf(qryPrice(outAmt)));
            r.setNet_amt(String.valueOf(qryPrice(netAmtQuery)));

            bildata.add(r);
            CommonMethods.prtMsg("query is:::::" + bildata.size());

        }

        // Total price here sums Total_price, and the outstanding sum goes to out_standing_text1.
        price_value = 0;
        total_tax = 0;
        total_osa = 0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
            total_osa += Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

        }

        totPrice_text2.setText("Total Price");
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", total_osa));
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;

    }

    /*
     * Appends the returned items of a retailer as negative rows
     */
    protected ArrayList<ReportPojo> getReturnData(String passretailername) {
        // Appends negative per-item return rows for one retailer name, numbered after the rows
        // already present. return_column_list must already hold the item names, as getReturnColumn
        // fills it in the item-click handler; checkreturndata sets checkpassretailerid, which is
        // reset to empty first.
        METHOD_TYPE2 = "Retailer2";

        int adapter_pojo = bildata.size();
        checkpassretailerid = "";

        // resolves checkpassretailerid and fills return_column_list
        checkreturndata(passretailername);

        String query1 = "SELECT ITEM_NAME  FROM returnreport WHERE RETAILER_ID = '"
                + checkpassretailerid + "'";
        CommonMethods.prtMsg("dataa:::::::::" + return_column_list);
        Collections.sort(return_column_list);

        for (int i = 0; i < return_column_list.size(); i++) {
            String itemName = String.valueOf(return_column_list.get(i)).replace("'", "''");
            String quantityQuery = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '" + checkpassretailerid
                    + "'";
            String outAmt = "select SUM(CREDIT) from returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '"
                    + checkpassretailerid

                    + "'";
            CommonMethods.prtMsg("credit amt" + outAmt);
            String priceQuery = "SELECT SUM(PRICE)  FROM returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + checkpassretailerid

                    + "'";
            String netAmtQuery = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + checkpassretailerid

                    + "'";
            CommonMethods.prtMsg("totprice is:::::" + priceQuery);
            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + quantityQuery);
            // Items with no returned quantity for this retailer get no row.
            if (qryQty(quantityQuery) != 0) {
                adapter_pojo++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(adapter_pojo));
                r.setName(String.valueOf(return_column_list.get(i)));
                r.setDealer(String.valueOf(passretailername));
                r.setQuantity(String.valueOf("-" + qryQty(quantityQuery)));
                DecimalFormat f = new DecimalFormat("#.##");
                // Price and total are both the price sum times the quantity sum: a price of 10
                // with quantity 3 gives "-30", while Net_amt keeps the plain price sum "-10.0".
                r.setPrice(String.valueOf("-"
                        + f.format(qryPrice(priceQuery) * Double.valueOf(qryQty(quantityQuery)))));
                r.setTotal_price(String.valueOf("-"
                        + f.format(qryPrice(priceQuery) * Double.valueOf(qryQty(quantityQuery)))));
                r.setOut_amt(String.valueOf("-0"));
                r.setNet_amt(String.valueOf("-" + qryPrice(priceQuery)));

                bildata.add(r);
                CommonMethods.prtMsg("query is:::::" + bildata.size());
            }
        }

        // Totals include both the sale rows and the negative return rows, so returns reduce the
        // shown quantity and price.
        price_value = 0;
        total_tax = 0;
        total_osa = 0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
            total_osa += Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

        }
        totPrice_text2.setText("Total Price");
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", total_osa));
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;

    }

    /**
     * Binds every view used by the screen; the preloader background must be a frame animation
     * drawable, because it is cast to AnimationDrawable and stored for later start and stop calls.
     */
    private void init() {
        lv = (ListView) findViewById(R.id.list_one);
        dealer = (InstantAutoComplete) findViewById(R.id.dealer_name);
        cash = (InstantAutoComplete) findViewById(R.id.daily_date);
        item = (AutoCompleteTextView) findViewById(R.id.item_name);
        header_text = (TextView) findViewById(R.id.shop_header);
        sub_head_text = (TextView) findViewById(R.id.sub_name);
        date_pick1 = (TextView) findViewById(R.id.datepicker1);
        date_pick2 = (TextView) findViewById(R.id.datepicker3);
        cancelBillDatePicker = (TextView) findViewById(R.id.datepicker_cancelbill);
        date_btn = (Button) findViewById(R.id.datepicker_btn);
        ok = (Button) findViewById(R.id.button1);
        prbutton = (Button) findViewById(R.id.buttonprt);
        totalPrice = (TextView) findViewById(R.id.text_price);
        totalrow = (TextView) findViewById(R.id.text_totalrow);
        bottom = (LinearLayout) findViewById(R.id.bottom_layout);
        price_text1 = (TextView) findViewById(R.id.report_textView1);
        totPrice_text2 = (TextView) findViewById(R.id.report_textView2);
        date_textview = (TextView) findViewById(R.id.date_txt);
        top_layout = (LinearLayout) findViewById(R.id.report_top_layout);
        out_standing_text = (TextView) findViewById(R.id.out_amount_txtview);
        out_standing_text1 = (TextView) findViewById(R.id.out_amount_txtview1);
        main = (LinearLayout) findViewById(R.id.main_layout);
        popup = (LinearLayout) findViewById(R.id.pop_up_layout);
        s_no_text = (TextView) findViewById(R.id.txt8);
        item_text = (TextView) findViewById(R.id.txt7);
        qty_text = (TextView) findViewById(R.id.txt6);
        amtpaid_text = (TextView) findViewById(R.id.txt5);
        price_text = (TextView) findViewById(R.id.txt4);
        retailer_text = (TextView) findViewById(R.id.txt3);
        total_text = (TextView) findViewById(R.id.txt2);
        date_text = (TextView) findViewById(R.id.txt1);
        osa_text = (TextView) findViewById(R.id.txt10);
        billno_text = (TextView) findViewById(R.id.txt11);
        popup_text = (TextView) findViewById(R.id.text_popup);
        mCancelledBillText = (TextView) findViewById(R.id.cancelbilltext);
        mRetailerView = (View) findViewById(R.id.viewretailer);
        mItemView = (View) findViewById(R.id.viewitem);
        mQtyView = (View) findViewById(R.id.viewqty);
        mPriceView = (View) findViewById(R.id.viewprice);
        mTotalPriceView = (View) findViewById(R.id.viewtotalprice);
        mDateView = (View) findViewById(R.id.viewdate);
        mAmtPaidView = (View) findViewById(R.id.viewamtpaid);
        mOutStandingView = (View) findViewById(R.id.viewosa);
        mBillNumbView = (View) findViewById(R.id.viewbillno);
        mcancelbillView = (View) findViewById(R.id.viewbillcancel);

        ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

        route_lay = (LinearLayout) findViewById(R.id.routelayout);

        route = (InstantAutoComplete) findViewById(R.id.route_name);
        route_name = (TextView) findViewById(R.id.subroute_name);

    }

    /**
     * Returns the first column of the last result row as text, or null when there are no rows or
     * the query fails.
     */
    public String qryretailer(String q){
        String value = null;
        try{
            Cursor c = db.open().getDatabaseObj().rawQuery(q,null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
            if(c.getCount()>0)
            {
                while(c.moveToNext())
                {CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));

                    value = String.valueOf(c.getString(0));
                }

                return value;
            }
            else
            {
                return value;
            }
        }
        catch (Exception e) {
        }
        return value;


    }

    /**
     * Builds one sale row per retailer id in column_list whose quantity sum in report is non-zero,
     * with the dealer name and sale type looked up from retailer by id. num counts only added
     * rows, so serials have no gaps.
     */
    private ArrayList<ReportPojo> getAllecpl(){

        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        METHOD_TYPE1 = "RETAILER";
        METHOD_TYPE2 = "";
        int num=0 ;
        for(int i=0;i<column_list.size();i++)
        {


            String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+column_list.get(i)+"'";
            CommonMethods.prtMsg("totquantity is:::::"+query1);
            String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+column_list.get(i)+"'";
            String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+column_list.get(i)+"'";
            String queryout_amt1 = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+column_list.get(i)+"'";


            String query4 = "select  DEALER_NAME  from retailer where RETAILER_ID = '"+column_list.get(i)+"'";
            String query5 = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+column_list.get(i)+"'";


            // qryQty is called again for the row value, so the quantity query runs twice per added
            // row.
            if(qryQty(query1)!=0.0)
            {
                num++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(num));
                r.setDealer(String.valueOf(qryretailer(query4)));
                r.setSale_type(String.valueOf(qryretailer(query5)));
                CommonMethods.prtMsg("caling quantity");
                r.setTotal_item_quantity(String.valueOf((qryQty(query1))));
                r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
                r.setOut_amt(String.valueOf(qryPrice(queryout_amt1)));
                r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));

                CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());

                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::"+bildata.size());
            }



        }
         price_value=0.0;
       total_tax=0.0;
        for(int i=0;i<bildata.size();i++){
            price_value = price_value + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_item_quantity())));
            total_tax = total_tax + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_price())));
        }

        totPrice_text2.setText("Total Price");
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;
    }

    /**
     * Appends one negative row per return id in return_retailer_list with a non-zero quantity,
     * numbered after the existing rows.
     */
    private ArrayList<ReportPojo> getReturnAllecpl(){

        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        METHOD_TYPE1 = "RETAILER";
        METHOD_TYPE2 = "";
        int num=bildata.size() ;
        for(int i=0;i<return_retailer_list.size();i++)
        {


            String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+return_retailer_list.get(i)+"'";
            CommonMethods.prtMsg("totquantity is:::::"+query1);
            // PRICE is read without SUM, so qryPrice keeps the last row's price and the total is
            // that price times the summed quantity: a last price of 8 with quantity 5 gives "-40".
            String queryPrice = "SELECT PRICE  FROM returnreport WHERE RETAILER_ID = '"+return_retailer_list.get(i)+"'";


            String query4 = "select  DEALER_NAME  from returnretailer where RETAILER_ID = '"+return_retailer_list.get(i)+"'";
            String query5 = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+return_retailer_list.get(i)+"'";


            if(qryQty(query1)!=0.0)
            {
                num++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(num));
                r.setDealer(String.valueOf(qryretailer(query4)));
                r.setSale_type(String.valueOf(qryretailer(query5)));
                CommonMethods.prtMsg("caling quantity");
                r.setTotal_item_quantity(String.valueOf(("-"+qryQty(query1))));
                DecimalFormat df = new DecimalFormat("#.##");
                String total =df.format( qryPrice(queryPrice)*(Double.valueOf(qryQty(query1))));
                r.setTotal_price("-"+total);
                CommonMethods.prtMsg("testing retailer ::::::::::::: ?????  "+qryPrice(queryPrice)+"        "+qryQty(query1));
                r.setOut_amt(String.valueOf("-"+"0"));
                r.setNet_amt(String.valueOf("-"+qryPrice(queryPrice)));

                CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());

                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::"+bildata.size());
            }



        }
        price_value=0.0;
        total_tax=0.0;
        for(int i=0;i<bildata.size();i++){
            price_value = price_value + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_item_quantity())));
            total_tax = total_tax + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_price())));
        }

        totPrice_text2.setText("Total Price");
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;
    }

    /**
     * Always returns to BillingReport and closes this screen, whatever mode it was in.
     */
    @Override
    public void onBackPressed() {
        CommonMethods.prtMsg("On back pressed :::::::::::"+METHOD_TYPE2);
        CommonMethods.prtMsg("On back pressed :::::::::::2");
        Intent in = new Intent(this, BillingReport.class);
        startActivity(in);
        finish();
    }

    /**
     * post queues the runnable on the image's message queue, so the animation and printer chooser
     * start after the click handler has returned.
     */
    public void preloaderStart(){
        ime_perloader.setVisibility(View.VISIBLE);
        ime_perloader.post(new startpreLoader());
    }
    /**
     * Stops the animation and hides the image; it is called during onCreate and again once the
     * chooser is shown.
     */
    public void preloaderStop(){
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    // Collects the distinct values of the given column of the report table.
    private ArrayList<String> getRouteName(String string) {
        // Adds to route_list, which getReturnRouteName also fills, and deduplicates through the
        // set, so values from both tables merge into one unordered list. The column name is
        // concatenated into the SQL.
        CommonMethods.prtMsg("Calling getretailerColmn");
        Cursor c = null;String query =null;
        Set<String> hs = new HashSet<String>();

        query = "select "+string+" from report";
        CommonMethods.prtMsg("query is:::::"+query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query,null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
            if(c.getCount()>0)
            {

                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while(c.moveToNext())
                {
                    route_list.add(String.valueOf(c.getString(0)));

                    CommonMethods.prtMsg("selected data::::::::::"+route_list.size());
                    CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
                }
                hs.addAll(route_list);
                route_list.clear();
                route_list.addAll(hs);

                CommonMethods.prtMsg("filtered item list::::;;"+route_list.size());
                return route_list;

            }
            else
            {
                return route_list;
            }
        }
        catch (Exception e) {
        }
        finally {
            if (db!=null) {
                db.close();
            }
            if (c!=null) {
                c.close();
            }
        }
        return route_list;

    }

    // Collects the distinct values of the given column of the returnreport table.
    private ArrayList<String> getReturnRouteName(String string) {
        // Appends the given column of returnreport rows to the same route_list and deduplicates
        // the combined list.
        CommonMethods.prtMsg("Calling getretailerColmn");
        Cursor c = null;String query =null;
        Set<String> hs = new HashSet<String>();

        query = "select "+string+" from returnreport";
        CommonMethods.prtMsg("query is:::::"+query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query,null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
            if(c.getCount()>0)
            {

                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while(c.moveToNext())
                {
                    route_list.add(String.valueOf(c.getString(0)));

                    CommonMethods.prtMsg("selected data::::::::::"+route_list.size());
                    CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
                }
                hs.addAll(route_list);
                route_list.clear();
                route_list.addAll(hs);

                CommonMethods.prtMsg("filtered item list::::;;"+route_list);
                return route_list;

            }
            else
            {
                return route_list;
            }
        }
        catch (Exception e) {
        }
        finally {
            if (db!=null) {
                db.close();
            }
            if (c!=null) {
                c.close();
            }
        }
        return route_list;

    }

    /**
     * Thermal layout: a heading block, one line pair per row and a total, each piece written
     * through addData in order. For Date mode rows are name, quantity, price and date; for modes
     * other than Date and Item, such as CancelBill, they are dealer, total price to two decimals
     * and bill number.
     */
    void sendData() throws IOException {
        try {
            String name = "Retailer";
            String amtpaid_txt = "Cancel Bill";
            String totPrice_txt2 = totPrice_text2.getText().toString();
            String total_price = totalrow.getText().toString();
            String b_total = "\nTotal Price              " + total_price;

            String tot = totalPrice.getText().toString();
            String b_price1 = "\nTotal Qty              " + tot;


            // The on-screen header labels are overwritten with the print column names and then
            // read back.
            s_no_text.setText("S.No");
            String b_sno = s_no_text.getText().toString();
            item_text.setText("Name");
            String b_name = item_text.getText().toString();
            qty_text.setText("Qty");
            String b_qty = qty_text.getText().toString();
            total_text.setText("Price");
            String b_price = total_text.getText().toString();

            String b_head = "";



            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
                b_head = "\n   " + b_sno + "     " + b_name + "     " + b_qty + "     "
                        + b_price+"   "+"Date";
            } else {
                b_head = "\n   " + b_sno + "    " + name + "    " + b_price
                        + "    " + amtpaid_txt;
            }

            String empprintcode = "Emp Name:" + Constant.Emp_Name;
            String empid = "                  Emp ID:" + Constant.Emp_Id;
            String powered = "\n           Powered by Acme Softworks";

            CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
            String empty_space = "                                ";
            String count_code = "\n                  " + ""+ Constant.Emp_Name;


            String st_line = "\n------------------------------------------------";
            CommonMethods.prtMsg("test headerrrrrrr  "+head);

            addData(st_line + empty_space + count_code + st_line + b_head + st_line);
            if(head.equalsIgnoreCase("Date")){
                double tot_qty = 0;

                for(int i =0;i<bildata.size();i++){

                    // "%-3s" pads on the right, so serial 1 becomes "1" plus two spaces and the
                    // columns stay aligned in a fixed-width font.
                    sno_st = String.format("%-3s",i + 1);
                    CommonMethods.prtMsg("sno::::::::"+i+1);
                    name_st = String.format("%-15s",(bildata.get(i).getName()));
                    CommonMethods.prtMsg("sno stored in file"+sno_st);
                    qty_st = String.format("%-3s",(bildata.get(i).getQuantity()));
                    CommonMethods.prtMsg("/name ::::::::"+name_st);
                    CommonMethods.prtMsg("/qty ::::::::"+qty_st);
                    prz_st = String.format("%-5s",(bildata.get(i).getPrice()));
                    CommonMethods.prtMsg("/prz ::::::::"+prz_st);
                    date_st = String.format("%-5s",(bildata.get(i).getDate()));

                    // Double.valueOf accepts the right-padded text: "12.5 " parses to 12.5 and is
                    // printed as 12.50.
                    s = "\n "+sno_st+"   "+name_st + "\n            "+qty_st +"     "+String.format("%.2f", Double.valueOf(prz_st))+"       "+date_st;
                    CommonMethods.prtMsg("/s::::::::"+s);
                    tot_qty = tot_qty + Double.valueOf((bildata.get(i).getQuantity()).toString());

                    addData(s);

                }
                addData(st_line);
                addData("\n Total Qty                   " + tot_qty);
                DecimalFormat df1 = new DecimalFormat("##");
                String total_qty =totalrow.getText().toString();
                addData("\n Total Price                 "+total_qty);
            }else if(head.equalsIgnoreCase("Item")){

                for (int i = 0; i < bildata.size(); i++) {

                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", (bildata.get(i).getName()));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", (bildata.get(i).getQuantity()));
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", (bildata.get(i).getPrice()));
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", (bildata.get(i).getDate()));

                    s = "\n    " + sno_st + "   " + name_st + "\n                " + qty_st + "     " + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;
                    CommonMethods.prtMsg("/s::::::::" + s);

                    addData(s);
                }
             }else if(!head.equalsIgnoreCase("Item")) {

                // The printed total is summed from the rows here rather than taken from the
                // screen, and is printed with Java's default double text.
                double tot_price =0;
                for (int i = 0; i < bildata.size(); i++) {

                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", (bildata.get(i).getDealer()));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", (bildata.get(i).getTotal_price()));
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", (bildata.get(i).getBill_no()));
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", (bildata.get(i).getDate()));
                    String qty_st1 = String.format("%.2f", Double.valueOf(qty_st));

                    s = "\n    " + sno_st + "   " + name_st +"\n"+"       "+qty_st1+"     "+ prz_st ;
                    CommonMethods.prtMsg("/s::::::::" + s);

                    addData(s);
                    tot_price = tot_price+  Double.valueOf(bildata.get(i).getTotal_price());

                }
                addData(st_line);

                addData("\nTotal Price    "+String.valueOf(tot_price));

            }

            // Writes the closing lines; any exception, including a missing session, is caught and
            // only printed, so no toast appears then.
            String footer = st_line + powered + empty_space + st_line;
            addData(footer);
            if (test != null) {
                test.setText("Data Sent");
            }
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the headerfooter rows for the current employee id and keeps the last row's agency
     * name, address, employee name and phone number; the database is closed in finally.
     */
    public void getDetails(){
        String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = '" + Constant.Emp_Id + "' ";
                CommonMethods.prtMsg("getDetails" + qry1);
        try {
            CommonMethods.prtMsg("try tax:::::::::");

            Cursor c = db.open().getDatabaseObj().rawQuery(qry1, null);

            int tx = c.getColumnIndex("agencyName");
            int address = c.getColumnIndex("address");
            int empName = c.getColumnIndex("employeeName");
            int phonenum = c.getColumnIndex("phoneNum");

            int count = c.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
            while (c.moveToNext()) {

                agencyName = c.getString(tx);
                hfaddress = c.getString(address);
                hfdistri = c.getString(empName);
                hfphno = c.getString(phonenum);

            }
        }
        catch (Exception e) {
        }
        finally {
            if (db != null) {
                db.close();
            }

        }
    }

    /**
     * Uses its own KeralaDatabaseHelper to read the user table and copies the last row's emp_id
     * and emp_name into Constant; the other column indexes are looked up but not used.
     */
    public void queryDB() {

        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().query("user", null, null, null,
                    null, null, null);
            int role = c.getColumnIndex("role");
            int state = c.getColumnIndex("state");
            int country = c.getColumnIndex("country");
            int imei_no = c.getColumnIndex("imei_no");

            int emp_id = c.getColumnIndex("emp_id");
            int emp_code = c.getColumnIndex("emp_code");

            int logout_emp_code = c.getColumnIndex("logout_emp_code");
            int logout_emp_id = c.getColumnIndex("logout_emp_id");
            int emp_name = c.getColumnIndex("emp_name");

            while (c.moveToNext()) {

                Constant.Emp_Id = c.getString(emp_id);
                Constant.Emp_Name = c.getString(emp_name);

                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country + "emp_id:::::::" + Constant.Emp_Id);

            }
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null)
                c.close();
        }
    }

    /**
     * Narrow layout for dot-matrix or two-inch printers: fixed command bytes are written first,
     * then a 32-dash frame, a heading and per-row lines, in the same three shapes as sendData.
     */
    void dotMatrixSendData() throws IOException {
        mChatService.write(new byte[]{0x1B, 0x28});
        byte[] cmdPrint = new byte[]{0x0a};
        mChatService.write(cmdPrint);
        try {
            String t_qty = totPrice_text2.getText().toString();

            String b_no = "CancelBill";

            String dealer = "Retailer";

            String res = totalrow.getText().toString();
            String b_pri = "Total Price              " + res + "\n";
            String d = totalPrice.getText().toString();
            String b_qty = "Total Qty              " + d + "\n";
            //////////////bill format

            s_no_text.setText("S.No");
            String b_s = s_no_text.getText().toString();
            item_text.setText("Name");
            String b_n = item_text.getText().toString();
            qty_text.setText("Qty");
            String b_qe = qty_text.getText().toString();
            total_text.setText("Price");
            String b_pe = total_text.getText().toString();
            String b_d = "Date";
            String b_head = null;
            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
                b_head = b_s + "  " + b_n + "   " + b_qe + "   " + b_pe + "   " + b_d;
            } else {
                b_head = "\n" + b_s + " " + dealer + " " + b_pe + " " + b_no;
            }

            String empprintcode = "Emp Name:" + Constant.Emp_Name;

            String s2 = "         Emp ID:" + Constant.Emp_Id;
            String s3 = "\n       Powered by \n   Acme Solutions";
            if (!empprintcode.isEmpty()) {
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
                String space = "\n                       ";
                String emp = "\n        " + Constant.Emp_Name;
                String lin = "\n--------------------------------";

                addData(lin);
                addData(space);
                addData(emp);
                addData(lin);
                addData(b_head);
                addData(lin);
                // Date mode also sums quantity and whole-number prices; the printed price total is
                // the text already shown in totalrow.
                if (head.equalsIgnoreCase("Date")) {
                    double tot_qty = 0.0;
                    double tot_price = 0.0;
                    CommonMethods.prtMsg("testing date Report ::::::: " + bildata.size() + "   " + head);
                    for (int i = 0; i < bildata.size(); i++) {

                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::" + i + 1);

                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);

                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());


                        String line = sno_st + " " + name_st + "\n" + "   " + qty_st
                                + "  " + prz_st + "  " + date_st + "\n";
                        addData(line);
                        CommonMethods.prtMsg("/s::::::::" + s);
                        tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());
                        DecimalFormat f = new DecimalFormat("##");
                        tot_price = tot_price + Double.valueOf(f.format(Double.valueOf(bildata.get(i).getPrice().toString())));

                    }
                    addData(lin);
                    String quty = "\n TotalQty         " + tot_qty;
                    addData(quty);
                    DecimalFormat f1 = new DecimalFormat("##");


                    String price = "\n Total Price      " + totalrow.getText().toString();
                    addData(price);
                } else if (!head.equalsIgnoreCase("Item")) {
                    // Modes other than Date and Item print dealer, total price to two decimals and
                    // bill number, with a total summed from the rows.
                    double tot_price = 0.0;
                    for (int i = 0; i < bildata.size(); i++) {

                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::" + i + 1);

                        name_st = String.format("%-15s", bildata.get(i).getDealer());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);

                        prz_st = String.format("%-5s", bildata.get(i).getBill_no());
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getTotal_price());

                        String credit_amount = String.format("%-5s", bildata.get(i).getCredit_amt());

                        String f_qty_text = String.format("%.2f", Double.valueOf(qty_st));
                        String line = "\n" + sno_st + " " + name_st + "\n" + "  "
                                + f_qty_text + "  " + prz_st;
                        addData(line);
                        tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());
                    }
                    addData(lin);
                    String price = "\nTotal Price     " + String.valueOf(tot_price);
                    addData(price);

                } else {
                    // Item mode prints name, quantity, price and date with no totals.
                    for (int i = 0; i < bildata.size(); i++) {

                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::" + i + 1);

                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);

                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());

                        String line = sno_st + " " + name_st + "\n" + "   " + qty_st
                                + "  " + prz_st + "  " + date_st + "\n";
                        addData(line);
                        CommonMethods.prtMsg("/s::::::::" + s);
                    }
                }
                addData(space);
                addData(s3);
                addData(lin);
            }
            if (test != null) {
                test.setText("Data Sent");
            }

            Toast.makeText(getApplicationContext(), "Take a print out!!!!",
                    Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any previous session is stopped and dropped, so the chat service is always rebuilt on start.
     * If Bluetooth is off it is switched on with enable() and the session is set up immediately;
     * otherwise setupChat runs because the field was just set to null.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mBluetoothAdapter1 == null)
            return;
        if (mChatService != null)
            mChatService.stop();
        // If BT is not on, enable it and set up the session right away
        mChatService = null;
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();
            // Otherwise, setup the session
        } else {
            if (mChatService == null) {

                setupChat();
            }
        }
    }

    /**
     * Set up the Bluetooth service and connect to the saved printer.
     */
    private void setupChat() {
        // Initialize the BluetoothChatService to perform bluetooth connections
        if (mChatService == null) {
            mChatService = new BluetoothChatService(BillingListview.this, mHandler);
        }

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
        try {
            // Connects to the address saved in preferences; an address that getRemoteDevice
            // rejects throws, and the catch here drops it.
            String address = printadd;
            connectDevice(address);
        } catch (Exception e) {

        }
    }

    /**
     * Establish connection with other device
     *
     * @param data the Bluetooth MAC address of the device
     */
    private void connectDevice(String data) {

        // getRemoteDevice needs a valid hardware address text, otherwise it throws.
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
        // Attempt to connect to the device
        mChatService.connect(device);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        // The service is started only from its idle state, so a session that is already connecting
        // or connected is left alone.
        if (mChatService != null) {
            // Only if the service is in its idle state (0) do we know that we
            // haven't started already
            if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
                // Start the Bluetooth chat services
                mChatService.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 carries a device address chosen in DeviceListActivity; result code 3 means
        // Bluetooth was enabled.
        switch (requestCode) {
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras().getString(
                            DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectDevice(address);

                }
                break;
            case 3:
                // When the request to enable Bluetooth returns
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
        // Stops the printer session so its connection does not outlive the screen.
        super.onDestroy();
        CommonMethods.prtMsg("The on destroy method called ::::::::");
        // Stop the Bluetooth chat services
        if (mChatService != null)
            mChatService.stop();
    }

    private void addData(String str) {
        CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + str);
        // Text is encoded with the platform default charset and written as raw bytes; mChatService
        // must exist, otherwise the print methods catch the resulting NullPointerException.
        byte[] send = str.getBytes();
        mChatService.write(send);
    }

    /**
     * Runs after the print button tap: starts the loading animation, shows a single-choice
     * chooser, and once it is on screen stops the animation and re-enables the button.
     */
    class startpreLoader implements Runnable {
        @Override
        public void run() {
            circleAnimation.start();
            final CharSequence[] items = {"Dot Matrix", "Thermal"};
            // Creating and Building the Dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(BillingListview.this);
            builder.setTitle("Select the Printer");
            builder.setSingleChoiceItems(items, -1,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {

                            CharSequence printer = items[item];
                            mSelectedPrinter = printer.toString();

                            // "Dot Matrix" always uses the narrow layout; for "Thermal" the
                            // "inchsize" preference decides, with any value containing "Two Inch"
                            // also using the narrow layout and anything else the wide one.
                            if (mSelectedPrinter == "Dot Matrix") {
                                try {
                                    dotMatrixSendData();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                inch = pref.getString("inchsize", "");
                                CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                                dialog.cancel();
                                BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");
                                try {
                                    if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
                                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::"
                                                + inch);
                                        CommonMethods
                                                .prtMsg("old printer format is printed,. 2 inch"
                                                        + inch);
                                        dotMatrixSendData();
                                    } else {
                                        CommonMethods
                                                .prtMsg("checkprinter is::::::::else::::::"
                                                        + inch);
                                        CommonMethods
                                                .prtMsg("new printer format is printed,. 3 inch"
                                                        + inch);
                                        sendData();
                                    }
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            // The chooser is closed after every choice, whichever layout was
                            // printed.
                            levelDialog.dismiss();
                        }
                    });
            levelDialog = builder.create();
            levelDialog.show();
            preloaderStop();
            prbutton.setEnabled(true);
        }
    }

}
