/*
 * Shows sales and returns from the local report and returnreport tables as a list, either per date
 * (mode text "Date") or per item (mode text "Item"), and prints that list to a Bluetooth printer.
 * onCreate opens the database, deletes report rows dated on or before 30 days back, binds the
 * views, and then getHeader picks the mode and does the first load; in Date mode that load runs in
 * SetListDataAsyncTask. The date pickers and the item box rebuild the shared bildata list in two
 * passes: a sale-row builder runs first, then a return-row builder appends negative rows after it,
 * and each pass recomputes the on-screen totals. The print button offers two printer layouts, and
 * both write bildata through mChatService, which onStart creates and connects to the saved printer
 * address.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Most methods read and write the same instance lists (column_list, return_column_list, date_list,
 * bildata) and the two totals, so the order of calls decides what each builder sees. A builder
 * that appends takes bildata's current size as the start of its serial numbers, while a builder
 * that clears or replaces bildata starts again at 1.
 */
public class ItemAndDateReport extends Activity {

	/**
	 * Key under which the launching intent carries the mode text that getHeader reads into head.
	 */
	public static final String header = "";
	/**
	 * Mode text from the intent. getHeader and both print methods branch on whether it is "Date"
	 * or "Item". It must be non-null, because equalsIgnoreCase is called on it.
	 */
	String head;
	// Layout views
	TextView s_no_text,item_text,qty_text,amtpaid_text,price_text,retailer_text;
	AutoCompleteTextView item;
	TextView header_text, sub_head_text;
	/**
	 * date_pick1 and mToDatePicker are the from and to pickers of Date mode, and date_pick2 is the
	 * single-day picker of Item mode. Their texts double as state: the listeners compare them with
	 * the labels "SelectDate", "ToDate" and "Date" to tell whether a date has been chosen yet.
	 */
	TextView date_pick1, date_pick2, mToDatePicker;
	/**
	 * date_pick_value1 holds the day read by the Date mode filters, and either Date mode listener
	 * may set it, the to-date listener included. date_pick_value2 holds the Item mode day. Values
	 * copied from the from and to pickers keep the trailing space the listeners append, so the
	 * queries trim them.
	 */
	String date_pick_value1, date_pick_value2;
	TextView total_text, date_text, pop_txt;
	TextView out_standing_text,out_standing_text1;
	TextView price_text1, totPrice_text2;
	TextView billno_text, osa_text;
	TextView tot_tax;
	InstantAutoComplete dealer;
	InstantAutoComplete credit;
	InstantAutoComplete cash;
	TextView text3;
	TextView text5;
	InstantAutoComplete route;
	TextView route_name;
	TextView text4;
	String auto_text;
	LinearLayout pick, tax_lay, top_layout, main, popup, route_lay, bottom;
	ListView lv;
	Button ok, prbutton, date_btn;
	TextView date_textview;
	TextView popup_text,mCancelledBillText,cancelBillDatePicker;
	TextView test, totalPrice, totalrow;
	
	/**
	 * Request codes matched in onActivityResult.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	/**
	 * Codes in Message.what that mHandler's switch handles. DEVICE_NAME and TOAST are the Bundle
	 * keys it reads for two of those codes.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	/**
	 * Dialog ids for showDialog. onCreateDialog builds a DatePickerDialog for three of them and
	 * returns null for DATE_DIALOG_ID_CANCELLBILL.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 1;
	static final int DATE_DIALOG_ID_CANCELLBILL = 2;
	static final int TO_DATE_DIALOG_ID = 3;
	

	// Context
	Context mParentAct;

	// SharedPreferences Objects
	SharedPreferences pref;
	/**
	 * Private preferences file holding the printer address read in onCreate and the printer charge
	 * text stored by mHandler.
	 */
	SharedPreferences my_Preferences;

	// Kerala Database Object
	KeralaBillingdb db;

	// Array lists
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	/**
	 * Renumbered, display-formatted copy of bildata that then becomes bildata.
	 */
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();

	// Adapters
	public static BillListAdapter adapter;

	String total_price, date_value;
	String name_st, qty_st, prz_st, date_st, sno_st, s;// declarations for
														// dotmatrix print
	double price_value, total_tax;
	double total_osa=0;
	int count = 0;
	/**
	 * Distinct ITEM_NAME values from report. getColumn and queryDateNewReport add to whatever it
	 * already holds and then dedupe it through a HashSet, so its order is not the table order.
	 * Callers clear it when they need a fresh list.
	 */
	ArrayList<String> column_list = new ArrayList<String>();
	/**
	 * Distinct DATE texts, taken from report or returnreport, that getDate and getReturnDate loop
	 * over.
	 */
	ArrayList<String> date_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	/**
	 * Distinct ITEM_NAME values from returnreport, filled by getReturnColumn. Its contents only
	 * grow while the screen is open, because getReturnColumn adds, dedupes and puts everything
	 * back.
	 */
	ArrayList<String> return_column_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list1 = new ArrayList<String>();
	ArrayList<String> route_list = new ArrayList<String>();
	ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
	ArrayList<String> cancel_bill = new ArrayList<String>();
	String Credit_type = "Credit";
	String Cash_type = "Cash";
	static String METHOD_TYPE1, METHOD_TYPE2;
	/**
	 * Start values for the date dialogs. currentDate sets them to today and each listener
	 * overwrites them. month is zero-based, the way Calendar and DatePicker use it.
	 */
	public int year, month, day;
	/**
	 * onCreateDialog sets cur to TO_DATE_DIALOG_ID for the to-date dialog and to 0 for the other
	 * two.
	 */
	int re_id, datasize, cur = 0, widthfordrop, height, width;
	/**
	 * Texts in dd-MM-yyyy form for today and for 30 days back, set by currentDate and
	 * prevoiusDate.
	 */
	String today_date, previous_days;
	/**
	 * Header and footer details that getDetails fills for the logged-in employee.
	 */
	String hfaddress, hfdistri, hfphno, agencyName;
	String passretailerid,checkpassretailerid,returnpassretailerid,passreturnretailerid;
	String retailer_name,route_text,ret_name;

	/**
	 * Column divider views, shown or hidden together with their header columns in getHeader.
	 */
	View mRetailerView, mItemView, mQtyView, mPriceView, mTotalPriceView,
			mDateView, mAmtPaidView, mOutStandingView, mBillNumbView,
			mcancelbillView;
	/**
	 * Loader image whose background animation runs while the printer choice dialog opens.
	 */
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;

	byte[] readBuffer;
	int readBufferPosition;
	Thread workerThread;
	BluetoothSocket mmSocket;
	BluetoothDevice mmDevice;
	InputStream mmInputStream;
	OutputStream mmOutputStream;
	String mSelectedPrinter;
	byte cmdforcharge; 
	
	/**
	 * Name from the last MESSAGE_DEVICE_NAME. It is shown in toasts and copied to Constant.
	 */
	private String mConnectedDeviceName = null;
	// Local Bluetooth adapter
	private BluetoothAdapter mBluetoothAdapter = null;
	// Member object for the chat services
	public BluetoothChatService mChatService = null;
	private StringBuffer mOutStringBuffer;

	String receivedmsg = "";
	/**
	 * Set to true by mHandler when the printer reports a non-zero charge.
	 */
	boolean ifbattery = false;
	String printmsg = "";
	/**
	 * Saved printer address, read in onCreate under Variables.PRINTERADD and used by setupChat to
	 * connect.
	 */
	String printadd = "";
	private static final boolean startBlutoothService = true;

	String printcharge = "";
	String savefile = "";
	String datafile = "";
	String prevCmd = "";

	String readData = "";

	/**
	 * The printer choice dialog, kept so that the choice handler can dismiss it.
	 */
	AlertDialog levelDialog = null;
	
	/**
	 * Printer width setting from the default preferences. It is read when the second printer
	 * choice is taken.
	 */
	String inch ;
	String mPrintingData;
	String printer_dealer,printer_vat,printer_totAmt,printer_discount,printer_other,printer_areaname,printer_billno,printer_credit,printer_amtpaid;
	String b_device;



	// on create
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mParentAct = ItemAndDateReport.this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  // TO HIDE THE VIRTURAL KEYBOARD FROM DISPLAY
		setContentView(R.layout.ecplbilling_reportlist);

		// The private file "name" holds the printer address and, later, the printer charge text.
		my_Preferences = getSharedPreferences("name",
				Activity.MODE_PRIVATE);
		try {
			// When the device has no Bluetooth adapter, onCreate stops at the return below, before
			// the database, views and listeners are set up. The empty catch swallows any failure
			// of these preference and adapter calls.
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter == null) {
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
		}

		// finding screen metrics

		DisplayMetrics metrics = new DisplayMetrics();
		// The screen size is stored in BillingConstant for getHeader's column widths;
		// displayMetrix measures it again for its own sizing.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		// Default preferences. startpreLoader reads the printer width setting from them.
		pref = PreferenceManager.getDefaultSharedPreferences(this);

		// start database
		db = new KeralaBillingdb(getApplicationContext());
		// Runs first so that Constant.Emp_Name is set before any print header uses it.
		queryDB(); // Get User Table Values Locally
		// currentDate sets the dialog start values, and prevoiusDate computes the cutoff that
		// deleteOldCases needs, so both must run before the delete.
		currentDate();
		prevoiusDate();
		// Read from the "Surface" preferences and only logged here.
		b_device=getApplication().getSharedPreferences("Surface",0).getString("bill_device","DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"+b_device);
		// delete the report rows dated 30 days back
		deleteOldCases(previous_days);
		// init must run before displayMetrix, getHeader and the listeners below, because they all
		// use the views it binds.
		init();// define views
		displayMetrix();// to handle various resolutions
		// getHeader loads the first data set. In Date mode it only starts the background task and
		// returns.
		getHeader(); // get header from previous activity
		// Stops the animation and hides the loader image that init set up.
		preloaderStop();
		// Sizes lv to fit its rows. The same call is repeated after each adapter change below.
		ListViewWrap.setListViewHeightBasedOnChildren(lv);
		// Comes after getHeader, whose queries fill the name lists that itemAdapter merges. In
		// Date mode the background task fills them, so onPostExecute calls it instead.
		if (!head.equalsIgnoreCase("Date"))
			itemAdapter();// get item name from local database
		// route_list is empty at this point, so the route box starts with no suggestions.
		ArrayAdapter<String> route_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, route_list);
		// Route suggestions start after one typed character.
		route.setThreshold(1);
		route.setAdapter(route_adapter);

		// button handler
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// go back to the previous activity on click go back button
				startActivity(new Intent(ItemAndDateReport.this,
						BillingReport.class));
				finish();
			}
		});
		// button handler
		prbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// start the printing flow
				prbutton.setEnabled(false);
				preloaderStart();
			}
		});
	

		// To get Date
		mToDatePicker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(TO_DATE_DIALOG_ID);
			}
		});

		// To get Date
		date_pick1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});

		// To get Date
		date_pick2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonMethods.prtMsg("date btnnnnnn");
				showDialog(DATE_DIALOG_ID2);
			}
		});

		// set date by button
		date_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CommonMethods.prtMsg("date btnnnnnn11111");
				bildata.clear();
				// date_pick_value1 stays null until a Date mode listener has run.
				if (date_pick_value1 == null) {
					Toast.makeText(ItemAndDateReport.this,
							"Please Select Date", Toast.LENGTH_LONG).show();
				} else {
					// getColumn adds the report names to column_list, and getDateFilter then loops
					// over them.
					getColumn("ITEM_NAME");
					BillListAdapter adapter = new BillListAdapter(
							ItemAndDateReport.this, R.layout.date_report_adapter,
							getDateFilter());
					// Rows keep the builder's stored formats, such as a quantity of "3.0", and are
					// not sorted.
					lv.setAdapter(adapter);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}
			}
		});

		// get item name from database
		item.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.showSoftInput(item, InputMethodManager.SHOW_FORCED);
				// Drops null names so the dropdown holds only real item names.
				column_list.removeAll(Collections.singleton(null));
				CommonMethods.prtMsg("Lissssssssssss  " + column_list);
				item.setEnabled(true);
				item.setFocusableInTouchMode(true);
				item.showDropDown();
				return false;
			}

		});

		// get selected item code details fro database
		item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				item.setEnabled(true);
				auto_text = item.getText().toString(); // get item code from auto
														// complete text view
				bildata.clear();
				CommonMethods.prtMsg("auto_text:::::::::: " + auto_text);
				getSelectedItem(auto_text);
				// While date_pick2 still shows "Date" no day has been picked, so every stored sale
				// row and return row of the item is listed.
				if(date_pick2.getText().toString().equalsIgnoreCase("Date")){
					CommonMethods.prtMsg("called");
					bildata.clear();
					// escapeSql doubles single quotes, so a name containing an apostrophe still
					// matches.
					String query="select * from report where  ITEM_NAME = '"+escapeSql(auto_text)+"'";
					// getNewSelectedItem adds the sale rows, and the return query then appends
					// negative rows numbered after them.
					getNewSelectedItem(query);
					String return_query="select * from returnreport where  ITEM_NAME = '"+escapeSql(auto_text)+"'";
					getNewSelectedItemReturn(return_query);
				}
				else{
					CommonMethods.prtMsg("called dateeee");
					// With a day picked, the list shows at most one summed sale row and one summed
					// return row for that day.
					getNewSelectedItemWithDate(auto_text, date_pick2.getText().toString().trim());
					getNewSelectedItemWithDateReturn(auto_text, date_pick2.getText().toString().trim());
				}
				// An empty result hides the list and the totals bar, and it also hides the no-data
				// popup.
				if (bildata.size() == 0) {
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					top_layout.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					main.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.GONE);
					popup.setVisibility(View.GONE);
				} else {
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);

					// A new adapter is created over bildata on each selection.
					BillListAdapter itm_adapter = new BillListAdapter(
							ItemAndDateReport.this, R.layout.report_adapterview,
							bildata);
					lv.setAdapter(itm_adapter);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}

			}

		});

	}

	/**
	 * Clears bildata and adds at most one row: the chosen item's quantity and price sums for one
	 * day. DATE is matched with LIKE, so the picked text may sit anywhere in the stored value. The
	 * row's name comes from args.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemWithDate(String args, String mDateText) {
		int num = 0;
		METHOD_TYPE2 = "item2";
		bildata.clear();
		try {
			CommonMethods.prtMsg("list sizeeeeeee::::::;" + column_list.size());
			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + escapeSql(args)
					+ "'and DATE LIKE '%" + mDateText + "%'";
			CommonMethods.prtMsg("totquantity is:::::" + query1);
			String queryPrice = "SELECT SUM(PRICE)" + "  FROM report WHERE ITEM_NAME = '" + escapeSql(args)
					+ "'and DATE LIKE '%" + mDateText + "%'";
			CommonMethods.prtMsg("totprice is:::::" + queryPrice);

			// When no row matches, SUM gives NULL, parsing fails inside qryQty and it returns 0.0,
			// so a day without sales adds no row. The same query runs again to get the value
			// stored below.
			if (qryQty(query1) != 0) {
				num++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(num));
				r.setName(String.valueOf(args));
				// Both values are formatted with two decimals, so 3 becomes "3.00". The totals
				// loop parses these texts back into numbers.
				r.setQuantity(String.format("%.2f", qryQty(query1)));//quantity sum
				r.setPrice(String.format("%.2f", qryPrice(queryPrice)));
				r.setDate(String.valueOf(mDateText));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
				bildata.add(r);
			}
			// The totals are recomputed over all of bildata, which at this point holds at most
			// this one row.
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {

				price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

				total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
			}
			// Only the label is set here. The numbers go to totalPrice (quantity) and totalrow
			// (money).
			totPrice_text2.setText("Total Price  ");

			totalPrice.setText(String.format("%.2f", price_value));
			totalrow.setText(String.format("%.2f", total_tax));
			CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());

		} catch (Exception e) {
		} finally {
			// qryQty and qryPrice already close db after each query, so this is a second close at
			// the end.
			if (db != null) {
				db.close();
			}
		}
		return bildata;
	}

	/**
	 * Appends at most one negative row for the item's returns on exactly mDateText, numbered after
	 * the rows bildata already holds, and then recomputes the totals over all rows. The money
	 * value is the PRICE of the last matching return row times the summed quantity: quantities 2
	 * and 3 with a last PRICE of 12.5 give "-5.00" and "-62.5". Unlike the sale version, DATE must
	 * equal the trimmed text rather than contain it.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemWithDateReturn(String args, String mDateText) {
		int num = 0;
		METHOD_TYPE2 = "item2";
		// Serial numbers continue from the sale rows already in bildata.
		num = bildata.size();
			CommonMethods.prtMsg("list sizeeeeeee return::::::;" + column_list.size());
			String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(args)
					+ "'and DATE = '" + mDateText.trim() + "'";
			CommonMethods.prtMsg("totquantity is return:::::123" + query1);
			// Selects PRICE, not its sum. qryPrice keeps the value of the last row the cursor
			// returns.
			String queryPrice = "SELECT PRICE" + "  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(args)
					+ "'and DATE = '" + mDateText.trim() + "'";
			CommonMethods.prtMsg("totprice is return:::::" + queryPrice);

			if (qryQty(query1) != 0) {
				num++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(num));
				r.setName(String.valueOf(args));
				r.setQuantity("-"+String.format("%.2f", qryQty(query1)));
				// DecimalFormat "#.##" drops trailing zeros, so 62.50 is written as 62.5.
				r.setPrice("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query1)));
				r.setDate(String.valueOf(mDateText));
				CommonMethods.prtMsg("single qty price is return:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is return:::::" + r.getTotal_price());
				bildata.add(r);
			}
			price_value = 0;
			total_tax = 0;
			// Parsing accepts the "-" prefixed texts, so return rows subtract from both totals. A
			// sale of 10 units for 100 plus the return above gives totals of 5 and 37.5.
			for (int i = 0; i < bildata.size(); i++) {

				price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

				total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
			}
			totPrice_text2.setText("Total Price  ");

			totalPrice.setText(String.format("%.2f", price_value));
			totalrow.setText(String.format("%.2f", total_tax));
			CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());

		return bildata;
	}

	/**
	 * Appends one row for each row of the given query's cursor, reading the SELECT * columns by
	 * position: 8 as the quantity, 9 as the stored PRICE and 12 as the date. The row name comes
	 * from auto_text, not from a column. Serial numbers start at 1, so callers clear bildata
	 * first. The totals are then recomputed over everything in bildata.
	 */
	protected void getNewSelectedItem(String qry) {
		int num = 0;
		METHOD_TYPE2 = "item2";
		Cursor c = null;

		CommonMethods.prtMsg("queryy :::::::: " + qry);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					// The log statement reads columns 0 to 14, so each row needs at least 15
					// columns. An exception here goes to the catch and ends the loop.
					CommonMethods.prtMsg("price::::::::::::::123123123" + c.getString(0)+"  "+c.getString(1)+"  "+c.getString(2)+"  "+c.getString(3)+"  "+c.getString(4)+"  "+c.getString(5)+"  "+c.getString(6)+"  "+c.getString(7)+"  "
							+c.getString(8)+"  "+c.getString(9)+"  "+c.getString(10)+"  "+c.getString(11)+"  "+c.getString(12)+"  "+c.getString(13)+"  "+c.getString(14));
					num++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(String.valueOf(auto_text));
					// Quantity and price are reformatted with two decimals. A non-numeric value
					// throws, and the catch ends the loop.
					r.setQuantity(String.format("%.2f", Double.valueOf(c.getString(8))));
					r.setPrice(String.format("%.2f", Double.valueOf(c.getString(9))));
					r.setDate(String.valueOf(c.getString(12)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::123123123" + r.getDate());
					bildata.add(r);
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
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		totalrow.setText(String.format("%.2f", total_tax));

	}
	
	/**
	 * Appends a negative row for each return row of the given query, numbered after the rows
	 * already in bildata. Unlike the sale rows, the money value is PRICE times quantity, so a row
	 * with quantity 2 and PRICE 12.5 becomes "-2.00" and "-25.00". The cursor and db are closed
	 * after the try rather than in a finally block.
	 */
	protected void getNewSelectedItemReturn(String return_query) {
		METHOD_TYPE2 = "item2";
		int num = bildata.size();
		Cursor c = null;

		CommonMethods.prtMsg("queryy :::::::: " + return_query);
		try {
			c = db.open().getDatabaseObj().rawQuery(return_query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					num++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(String.valueOf(auto_text));
					r.setQuantity("-" + String.format("%.2f", Double.valueOf(c.getString(8))));
					r.setPrice("-"+String.format("%.2f", (Double.valueOf(c.getString(9))* Double.valueOf(c.getString(8)))));
					r.setDate(String.valueOf(c.getString(12)));
					bildata.add(r);
				}

			}
		} catch (Exception e) {
		}
		if (c != null) {
			c.close();
		}
		if (db != null) {
			db.close();
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		totalrow.setText(String.format("%.2f", total_tax));

	}
	
	// get item name for auto complete text view
	private void itemAdapter() {
		String query;
		for (int i = 0; i < column_list.size(); i++) {
			query = column_list.get(i);
			CommonMethods.prtMsg("query is:::::r::" + query);
			if (query == null) {

				column_list.remove(i);
			}
		}

		column_list.addAll(return_column_list);

		// for remove duplicates from adapter
		HashSet hs = new HashSet();
		hs.addAll(column_list);
		column_list.clear();
		column_list.addAll(hs);
		// Removing at index i in the loop above shifts the next name into slot i, and the loop
		// then steps past it. This call clears any null left that way, along with any null from
		// return_column_list.
		column_list.removeAll(Collections.singleton(null));
		ArrayAdapter<String> item_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, column_list);
		// AutoCompleteTextView treats a threshold below 1 as 1, so typed filtering starts at one
		// character. The touch listener opens the full list with showDropDown.
		item.setThreshold(0);
		item.setAdapter(item_adapter);
	}

	/**
	 * Appends one row for each name in column_list that sold on exactly date_pick_value1. Each row
	 * holds the quantity sum, the PRICE sum, the PRICE sum per unit (in Shop) and the date. Serial
	 * numbers start at 1 whatever bildata already holds. When no row is found it hides the list,
	 * totals and print button and shows the popup. The totals are recomputed over all of bildata.
	 */
	protected ArrayList<ReportPojo> getDateFilter() {
		CommonMethods.prtMsg("222222222222222jkl");
		int k = 0;
		for (int j = 0; j < column_list.size(); j++) {
			// Each name needs three queries, and qryQty and qryPrice run their query again on
			// every call below. Each run opens and closes db.
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
					+ "' AND DATE = '" + escapeSql(date_pick_value1.trim()) + "'";
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
					+ "' AND DATE ='"+ escapeSql(date_pick_value1.trim()) + "'";
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '"
					+ escapeSql(column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value1.trim()) + "'";
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				// String.valueOf on a double gives texts such as "3.0" and "150.0".
				r.setQuantity(String.valueOf(qryQty(query)));
				r.setPrice(String.valueOf(qryPrice(queryPrice)));
				// The per-unit value goes into Shop: 150 over 3 gives "50", and 100 over 3 gives
				// "33.33".
				r.setShop(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice))/qryQty(query))));
				// qrydate returns the DATE of the last matching row, which equals the filter date
				// here.
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());

			}
		}
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		// The money total is shown as a whole number. DecimalFormat "##" rounds half to even, so
		// 237.5 shows as 238 and 236.5 as 236.
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	
	/**
	 * Works like getDateFilter but sums each item over an inclusive range of days. It compares the
	 * yyyyMMdd form of DATE built by DAY with day() applied to both picker texts. Both texts must
	 * be in dd-MM-yyyy layout with at least 10 characters, or day() throws. One row per item
	 * covers the whole range.
	 */
	protected ArrayList<ReportPojo> getBetweenDateFilter(String mFromDateText,String mToDateText) {
		CommonMethods.prtMsg("222222222222222vbf");
		int k = 0;
		for (int j = 0; j < column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
					+ "' AND " + DAY + " BETWEEN '" + escapeSql(day(mFromDateText)) + "' AND '" + escapeSql(day(mToDateText))+ "'";
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
					+ "' AND " + DAY + " BETWEEN '" + escapeSql(day(mFromDateText)) + "' AND '" + escapeSql(day(mToDateText))+ "'";
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '"
					+ escapeSql(column_list.get(j)) + "' AND " + DAY + " BETWEEN '" + escapeSql(day(mFromDateText)) + "' AND '" + escapeSql(day(mToDateText))+ "'";
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				r.setQuantity(String.valueOf(qryQty(query)));
				r.setPrice(String.valueOf(qryPrice(queryPrice)));
				// Shop is the range's PRICE sum divided by its quantity sum.
				r.setShop(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice))/qryQty(query))));
				// The date shown is a single DATE from the range: the one SQLite returns last.
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());

			}
		}
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Appends one negative row for each returned item on exactly date_pick_value1, numbered after
	 * bildata's rows. Price and Shop both hold the last matching PRICE times the summed quantity.
	 * The quantity text is "-" followed by the double, such as "-2.0". The totals then cover sales
	 * and returns together and add Price.
	 */
	protected ArrayList<ReportPojo> getReturnDateFilter() {
		CommonMethods.prtMsg("val::::::::;" + column_list.size());
		CommonMethods.prtMsg("val:::::bill:::;" + bildata.size());
		int k = bildata.size();
		for (int j = 0; j < return_column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '"
					+ escapeSql(return_column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value1.trim()) + "'";
			CommonMethods.prtMsg("totquantity is:::::" + query);
			// Selects PRICE without SUM, so qryPrice keeps the last returned row's value, which is
			// then multiplied by the summed quantity.
			String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = '"
					+ escapeSql(return_column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value1.trim()) + "'";
			String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = '"
					+ escapeSql(return_column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value1.trim()) + "'";
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(return_column_list.get(j));
				r.setQuantity(String.valueOf("-"+qryQty(query)));
				// Price and Shop both hold the negative line value: quantity 3 and a last PRICE of
				// 12.5 give "-37.5".
				r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query))));
				r.setShop(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query))));
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
				bildata.add(r);
				CommonMethods.prtMsg(":Calli condition::::::;;;;;;" + bildata.size());
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());

			}
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	
	/**
	 * Builds return rows for each item in column_list, limited to route_text and to DATE values
	 * containing date_pick_value1, and numbers them after bildata's rows. Price is the PRICE sum
	 * times the quantity sum.
	 */
	protected ArrayList<ReportPojo> getReturnRouteDateFilter() {
		CommonMethods.prtMsg("val::::::::;" + column_list.size());
		int k = bildata.size();
		for (int j = 0; j < column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
					+ "' AND DATE LIKE '%" + escapeSql(date_pick_value1) + "%' AND ROUTE = '"
					+ escapeSql(route_text) + "'";
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
					+ "' AND DATE LIKE '%" + escapeSql(date_pick_value1) + "%' AND ROUTE = '"
					+ escapeSql(route_text) + "'";
			String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = '"
					+ escapeSql(column_list.get(j)) + "' AND DATE LIKE '%" + escapeSql(date_pick_value1) + "%' AND ROUTE = '"
					+ escapeSql(route_text) + "'";
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				r.setQuantity(String.valueOf("-"+qryQty(query)));
				r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query))));
				// Shop here is the negative PRICE sum itself, not multiplied, and the totals below
				// add Shop.
				r.setShop(String.valueOf("-"+qryPrice(queryPrice)));
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());

			}
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getShop()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	

	/**
	 * Returns the first column of the last row of dateqry, or null when the query returns no rows
	 * or fails. db is closed before the cursor.
	 */
	private String qrydate(String dateqry) {
		String a = null;
		Cursor c = null;

		try {
			c = db.open().getDatabaseObj().rawQuery(dateqry, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					a = String.valueOf(c.getString(0));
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
		return a;
	}

	// date 30 days back, used to delete old report rows
	private void prevoiusDate() {
		Calendar c = Calendar.getInstance();

		// 30 days back
		c.add(Calendar.DATE, -30);

		CommonMethods.prtMsg("date => " + c.getTime());

		// formating
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());

		CommonMethods.prtMsg("delete date => " + previous);
		// Uses the same format as DATE, so day() can turn it into the yyyyMMdd cutoff.
		previous_days = df1.format(c.getTime());

	}

	/**
	 * Removes the rows dated on or before the day 30 days back. Always returns true, even when
	 * the query throws.
	 */
	public boolean deleteOldCases(String date) {
		// DAY turns each stored dd-MM-yyyy DATE into yyyyMMdd so that <= compares by day. The
		// cutoff is bound as a query argument.
		String deleteQuery = "DELETE FROM report WHERE  " + DAY + "  <=  ?";
		Cursor c = null;
		try {
			Log.d("Delete Query: ", deleteQuery);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
			// A DELETE run through rawQuery is carried out only when the cursor is first read,
			// which the getCount call in the log statement below does. A cutoff shorter than 10
			// characters makes day() throw, and the catch handles it.
			c = db.open().getDatabaseObj().rawQuery(deleteQuery, new String[] { day(date) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

		} catch (Exception e) {

			return true;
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
	 * Replaces column_list with the distinct first-column values of query, in HashSet order. The
	 * list is left empty when the query returns nothing or fails, and the same list object is
	 * returned.
	 */
	public ArrayList<String> qryName(String query) {
		column_list.clear();
		Cursor c = null;
		HashSet hs;
		hs = new HashSet();                  
		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
				}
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
	 * Adds one summary row for the item matched on itemalone, not ITEM_NAME. Price is the average
	 * unit price and Total_price the sum, so 200 over 4 gives Price 50.00. Both branches of the
	 * item click clear it again before listing their own rows.
	 */
	private ArrayList<ReportPojo> getSelectedItem(String arg) {
		int num = 0;
		METHOD_TYPE2 = "item2";

		CommonMethods.prtMsg("list sizeeeeeee::::::;" + column_list.size());
		String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = '" + escapeSql(arg)
				+ "'";
		CommonMethods.prtMsg("totquantity is:::::" + query1);
		String queryPrice = "SELECT SUM(PRICE)" + "  FROM report WHERE itemalone = '" + escapeSql(arg) + "'";
		CommonMethods.prtMsg("totprice is:::::" + queryPrice);

		// Adds to bildata without clearing it first.
		if (qryQty(query1) != 0) {
			num++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(num));
			r.setName(String.valueOf(auto_text));
			r.setQuantity(String.format("%.2f", qryQty(query1)));
			r.setPrice(String.format("%.2f", qryPrice(queryPrice) / qryQty(query1)));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
			bildata.add(r);
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			// The totals add Total_price, which this row sets to the PRICE sum, for example 200.
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
		}

		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		totalrow.setText(String.format("%.2f", total_tax));
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	// DATE is kept as dd-MM-yyyy text, which does not sort by day: a range compares yyyyMMdd
	static final String DAY = "substr(DATE,7,4)||substr(DATE,4,2)||substr(DATE,1,2)";

	/**
	 * Java substring is 0-based where SQL substr is 1-based, so positions 6-10, 3-5 and 0-2 pick
	 * the same year, month and day as DAY: the text 07-11-yyyy becomes yyyy1107. Leading and
	 * trailing spaces, such as the one the listeners append, are trimmed first. Shorter text
	 * throws StringIndexOutOfBoundsException.
	 */
	static String day(String ddMMyyyy) {
		String d = ddMMyyyy.trim();
		return d.substring(6, 10) + d.substring(3, 5) + d.substring(0, 2);
	}

	// doubles single quotes so a typed value can sit inside a SQL string literal
	static String escapeSql(String value) {
		// A null value stays null. Concatenated into a query, it becomes the text null inside the
		// quotes and is compared as that plain word.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns a new list of the bildata rows whose date text occurs inside the trimmed
	 * date_pick_value1. The rows are renumbered from 1, and name, quantity, Shop, price and date
	 * are copied. bildata itself is not changed. With no match it hides the list and shows the
	 * popup. The totals add Shop. date_pick_value1 must be set and every row must carry a date, or
	 * the loop throws.
	 */
	protected ArrayList<ReportPojo> getPickerDate() {
		int k=0;
		CommonMethods.prtMsg("The bill list size is ::::::" + bildata.size());
		ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();

		int s = bildata.size();
		for (int i = 0; i < s; i++) {
			CommonMethods.prtMsg("HIIIII ::::::" + i);
			CommonMethods.prtMsg("The date in list is :::::::" + bildata.get(i).getDate() + " And date picker date is ::::" + date_pick_value1);

			// The picked text must contain the row's date, not the other way round: a row dated
			// 05-03-yyyy matches a picked "05-03-yyyy " once that text is trimmed.
			if (!date_pick_value1.trim().contains(bildata.get(i).getDate().trim())) {
				CommonMethods.prtMsg("HIII SUCCESSS");
				CommonMethods.prtMsg("The bill list size is after remove ::::::" + bildata.size());
			} else {

				CommonMethods.prtMsg("Calling else condition::::::::::::::::::::");
				CommonMethods.prtMsg("The bill list size is after else cndn ::::::" + bildata.size());
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setDate(bildata.get(i).getDate());
				r.setName(bildata.get(i).getName());
				r.setQuantity(bildata.get(i).getQuantity());
				r.setShop(bildata.get(i).getShop());
				r.setPrice(bildata.get(i).getPrice());
				list.add(r);

			}
		}
		if (list.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < list.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(list.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(list.get(i).getShop()));
		}

		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		totalrow.setText(String.format("%.2f", total_tax));
		CommonMethods.prtMsg("HIIIII ::::::loop exit and return list size isv :::::::::" + list.size());
		return list;
	}

	/**
	 * Sizes views as percentages of the screen using integer arithmetic, so on a 720-pixel-wide
	 * screen the print button is 720*35/100 = 252 pixels wide. Some LayoutParams objects are
	 * passed to more than one view, so those views share one instance.
	 */
	private void displayMetrix() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popup_params.width = width;
		popup_params.height = height * 6 / 100;
		popup_params.topMargin = height * 15 / 100;
		popup_params.gravity = Gravity.CENTER;
		popup_text.setLayoutParams(popup_params);

		LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		btn_params.width = width * 35 / 100;
		btn_params.height = height * 6 / 100;
		btn_params.topMargin = height * 5 / 100;
		btn_params.bottomMargin = width * 2 / 100;
		btn_params.gravity = Gravity.CENTER;
		prbutton.setLayoutParams(btn_params);

		LinearLayout.LayoutParams distanceViewLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		distanceViewLayout.width = width * 39 / 100;
		distanceViewLayout.height = height * 8 / 100;
		distanceViewLayout.leftMargin = width * 2 / 100;
		distanceViewLayout.topMargin = height * 2 / 100;
		// sub_head_text and route_name take the same LayoutParams object, so a later change to it
		// affects both.
		sub_head_text.setLayoutParams(distanceViewLayout);
		route_name.setLayoutParams(distanceViewLayout);
		LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		auto_complete_text.width = width * 50 / 100;
		auto_complete_text.height = height * 8 / 100;
		auto_complete_text.topMargin = height * 3 / 100;
		auto_complete_text.leftMargin = width * 3 / 100;
		auto_complete_text.bottomMargin = height * 2 / 100;
		// The drop-down lists are 90% of the screen width, wider than the 50% boxes they open
		// from.
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90	/ 100);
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
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		date_img.width = width * 8 / 100;
		date_img.height = height * 8 / 100;
		date_img.leftMargin = width * 5 / 100;
		date_img.topMargin = height * 2 / 100;
		date_btn.setLayoutParams(date_img);

		LinearLayout.LayoutParams ok_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ok_params.width = width * 20 / 100;
		ok_params.height = height * 6 / 100;
		ok_params.topMargin = height * 2 / 100;
		ok.setLayoutParams(ok_params);

	

		LinearLayout.LayoutParams out_amount_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		out_amount_params.width = width * 6 / 100;
		out_amount_params.height = height * 5 / 100;
		out_amount_params.leftMargin = width * 35 / 100;
		out_amount_params.topMargin = height * 1 / 100;
		out_standing_text.setLayoutParams(out_amount_params);

		LinearLayout.LayoutParams out_amount_params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		out_amount_params1.width = width * 48 / 100;
		out_amount_params1.height = height * 7 / 100;
		out_amount_params1.topMargin = height * 1 / 100;
		out_standing_text1.setLayoutParams(out_amount_params1);

		LinearLayout.LayoutParams top_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		top_layoutParams.width = width;
		top_layoutParams.height = height * 10 / 100;
		top_layoutParams.gravity = Gravity.CENTER;
		top_layout.setLayoutParams(top_layoutParams);

		
		LinearLayout.LayoutParams main_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		main_layoutParams.width = width;
		main_layoutParams.height = height * 10 / 100;
		main_layoutParams.topMargin = height*2/100;
		main.setLayoutParams(main_layoutParams);

		LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		date_layoutParams.width = width * 30 / 100;
		date_layoutParams.height = height * 8 / 100;
		date_layoutParams.topMargin = height * 2 / 100;
		date_layoutParams.leftMargin = width * 3 / 100;
		// date_pick2 and mToDatePicker share these params. date_pick1 gets its own, with a 17%
		// left margin.
		date_pick2.setLayoutParams(date_layoutParams);
		mToDatePicker.setLayoutParams(date_layoutParams);

		LinearLayout.LayoutParams date1_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		date1_layoutParams.width = width * 30 / 100;
		date1_layoutParams.height = height * 8 / 100;
		date1_layoutParams.topMargin = height * 2 / 100;
		date1_layoutParams.leftMargin = width * 17 / 100;
		date_pick1.setLayoutParams(date1_layoutParams);

		LinearLayout.LayoutParams price_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		price_layoutParams.topMargin = height * 5 / 100;
		price_layoutParams.bottomMargin = height * 3 / 100;
		price_layoutParams.leftMargin = width * 2 / 100;
		price_layoutParams.width = width * 20 / 100;
		price_layoutParams.height = height * 6 / 100;
		price_layoutParams.gravity = Gravity.CENTER;
		// totalrow and totalPrice share one params object.
		totalrow.setLayoutParams(price_layoutParams);
		totalPrice.setLayoutParams(price_layoutParams);

		LinearLayout.LayoutParams price_layoutParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		price_layoutParams1.topMargin = height * 5 / 100;
		price_layoutParams1.bottomMargin = height * 3 / 100;
		price_layoutParams1.width = width * 18 / 100;
		price_layoutParams1.height = height * 6 / 100;
		price_layoutParams1.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams price_layout_textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		price_layout_textParams.topMargin = height * 6 / 100;
		price_layout_textParams.leftMargin = width * 2 / 100;
		price_layout_textParams.height = height * 6 / 100;
		price_layout_textParams.width = width * 20 / 100;
		price_layout_textParams.bottomMargin = height * 3 / 100;
		price_layout_textParams.gravity = Gravity.CENTER;
		price_text1.setLayoutParams(price_layout_textParams);
		totPrice_text2.setLayoutParams(price_layout_textParams);
		

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.width = width * 9 / 100;
		buttonParams.height = height * 7 / 100;
		buttonParams.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams1.width = width * 15 / 100;
		buttonParams1.height = height * 10 / 100;

		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams3.width = width * 22 / 100;
		buttonParams3.height = height * 10 / 100;
		buttonParams3.leftMargin = width * 5 / 100;

		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams2.width = width * 21 / 100;
		buttonParams2.height = height * 10 / 100;
		buttonParams2.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams listview_Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		listview_Params.width = width ;
		listview_Params.height = height * 60 / 100;
		lv.setLayoutParams(listview_Params);

		LinearLayout.LayoutParams osa_layout_text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		osa_layout_text.topMargin = 5;
		osa_layout_text.height = height * 7 / 100;
		osa_layout_text.width = width;
		osa_layout_text.gravity = Gravity.CENTER;
		
		
		LinearLayout.LayoutParams row_layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		row_layout.width = width * 30 / 100;
		row_layout.height = height * 8 / 100;
		row_layout.topMargin = 2;

		LinearLayout.LayoutParams cancelDateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cancelDateParams.topMargin = height * 3 / 100;
		cancelDateParams.bottomMargin = height * 2 / 100;
		cancelDateParams.width = width * 40 / 100;
		cancelDateParams.height = height * 6 / 100;
		cancelDateParams.gravity = Gravity.CENTER;
		cancelBillDatePicker.setLayoutParams(price_layoutParams);
		cancelBillDatePicker.setGravity(Gravity.CENTER);

		
		// Text size steps down with screen width: 600 pixels or more gives 22, each 100 pixels
		// less takes off 2, and below 300 gives 14.
		if (width >= 600) {
			popup_text.setTextSize(22.0f);
			ok.setTextSize(22.0f);
			prbutton.setTextSize(22.0f);
			
		} else if (width < 600 && width >= 500) {
			popup_text.setTextSize(20.0f);
			ok.setTextSize(20.0f);
			prbutton.setTextSize(20.0f);
			
		} else if (width < 500 && width >= 400) {
			popup_text.setTextSize(18.0f);
			ok.setTextSize(18.0f);
			prbutton.setTextSize(18.0f);
			
		} else if (width < 400 && width >= 300) {
			popup_text.setTextSize(16.0f);
			ok.setTextSize(16.0f);
			prbutton.setTextSize(16.0f);
			
		} else {
			popup_text.setTextSize(14.0f);
			ok.setTextSize(14.0f);
			prbutton.setTextSize(14.0f);
			

		}
	}

	/**
	 * Sets today_date and date_value to today in dd-MM-yyyy form, and sets year, month and day as
	 * the start values for the date dialogs. month comes from Calendar.MONTH and is zero-based,
	 * which is what DatePickerDialog also expects.
	 */
	private void currentDate() {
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
		CommonMethods.prtMsg("year  " + year + "month  " + month + "day  " + day);
	}


	/**
	 * Appends a negative row for each pair of a date in date_list and a name in return_column_list
	 * that has returns on that date, numbered after the rows already in bildata. Price and Shop
	 * both hold the last matching PRICE times the summed quantity, and the row date comes from
	 * date_list. It runs off the UI thread inside the Date mode task, so the totals go through
	 * showTotals.
	 */
	protected ArrayList<ReportPojo> getReturnDate() {
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = bildata.size();
		for (int i = 0; i < date_list.size(); i++) {
			CommonMethods.prtMsg("The date in list is :::::::::" + date_list.get(i));

			for (int j = 0; j < return_column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(return_column_list.get(j))
						+ "' AND DATE = '" + escapeSql(date_list.get(i)) + "'";
				CommonMethods.prtMsg("totquantity is:::::" + query);
				// Selects PRICE without SUM, so the value from the last returned row for that day
				// is used.
				String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(return_column_list.get(j))
						+ "' AND DATE = '"+ escapeSql(date_list.get(i)) + "'";
				CommonMethods.prtMsg("totprice is query:::::" + queryPrice);
				CommonMethods.prtMsg("query is query:::::" + query);
				if (qryQty(query) != 0) {
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(return_column_list.get(j));
					// The quantity text is "-" followed by the double, such as "-2.0".
					r.setQuantity(String.valueOf("-"+qryQty(query)));
					r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query))));
					r.setShop(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query))));
					r.setDate(String.valueOf(date_list.get(i)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
					bildata.add(r);
				}
			}
			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");

		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		showTotals(price_value, total_tax);
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Shows the quantity and price totals. Posted to the UI thread, because the Date-mode task
	 * calls getDate and getReturnDate off it.
	 */
	private void showTotals(final double qtyTotal, final double priceTotal) {
		runOnUiThread(new Runnable() {
			public void run() {
				totPrice_text2.setText("Total Price  ");
				totalPrice.setText(String.format("%.2f", qtyTotal));
				DecimalFormat f = new DecimalFormat("##");
				totalrow.setText(String.valueOf(f.format(priceTotal)));
			}
		});
	}

	/**
	 * Replaces bildata with a new list of sale rows, one for each date in date_list and item in
	 * column_list that sold on that date. Price is the PRICE sum per unit, and Shop is the PRICE
	 * sum: 4 units for 200 give Price "50" and Shop "200.0". When the Date mode task and getHeader
	 * first call it, both lists are still empty, so that call returns an empty list.
	 */
	protected ArrayList<ReportPojo> getDate() {
		// A new list object, so an adapter still holding the previous bildata keeps its old rows.
		bildata = new ArrayList<ReportPojo>();
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = 0;

		for (int i = 0; i < date_list.size(); i++) {

			CommonMethods.prtMsg("The date in list is :::::::::" + date_list.get(i));

			for (int j = 0; j < column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
						+ "' AND DATE = '" + escapeSql(date_list.get(i)) + "'";
				CommonMethods.prtMsg("totquantity is:::::" + query);
				String queryPrice = "SELECT SUM(PRICE)" + "  FROM report WHERE ITEM_NAME = '" + escapeSql(column_list.get(j))
						+ "' AND DATE = '" + escapeSql(date_list.get(i)) + "'";
				CommonMethods.prtMsg("totprice is query:::::" + queryPrice);
				CommonMethods.prtMsg("query is query:::::" + query);
				if (qryQty(query) != 0) {
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));
					r.setQuantity(String.valueOf(qryQty(query)));
					// The per-unit price has at most two decimals: 200 over 3 gives "66.67".
					r.setPrice(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/qryQty(query))));
					r.setShop(String.valueOf(qryPrice(queryPrice)));
					r.setDate(String.valueOf(date_list.get(i)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
					bildata.add(r);
				}
			}
			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");

		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			// The total adds Shop, the PRICE sum, not the per-unit Price.
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getShop()));
		}
		showTotals(price_value, total_tax);
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {

		case DATE_DIALOG_ID: {
			cur = 0;
			DatePickerDialog dialog = new DatePickerDialog(this,
					mDateSetListener, year, month, day);
			return dialog;
		}

		case DATE_DIALOG_ID2: {
			cur = 0;
			DatePickerDialog dialog = new DatePickerDialog(this,
					mmDateSetListener, year, month, day);
			return dialog;
		}
		
		case TO_DATE_DIALOG_ID: {
			cur = TO_DATE_DIALOG_ID;
			DatePickerDialog dialog = new DatePickerDialog(this, mToDateSetListener,
					year, month, day);
			return dialog;
		}
		}
		return null;

	}
	
	
	/**
	 * Handles the to-date pick in Date mode. It writes the day into mToDatePicker, copies that
	 * text into date_pick_value1 and rebuilds bildata. If the from picker still shows
	 * "SelectDate", it lists that one day; otherwise it lists the range from date_pick1 to this
	 * day. In both cases sale rows come first and return rows are appended. A non-empty result is
	 * sorted, renumbered and shown with prices rounded to whole numbers.
	 */
	private DatePickerDialog.OnDateSetListener mToDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("check::::::::::::11111");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			CommonMethods.prtMsg("month:::::::" + month);
			CommonMethods.prtMsg("day:::::::" + day);
			// The branches zero-pad the day and the month to two digits in every combination,
			// giving dd-MM-yyyy followed by a trailing space. For example, day 5 with monthOfYear
			// 2 falls through to the last branch and gives 05-03- followed by the year. month + 1
			// turns the zero-based month into the calendar month.
			if ((month + 1) > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDatePicker.setText(new StringBuilder().append(day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));

			}
			else if ((month + 1) > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDatePicker.setText(new StringBuilder().append("0"+day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));

			}
			else if ((month + 1) < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");

				mToDatePicker
						.setText(new StringBuilder().append(day).append("-")
								.append(("0" + (month + 1))).append("-")
								.append(year).append(" "));

				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ date_pick1.getText().toString());
			}
			else if ((month + 1) == 9 && day > 9) {

				mToDatePicker
						.setText(new StringBuilder().append(day).append("-")
								.append(("0" + (month + 1))).append("-")
								.append(year).append(" "));

				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ date_pick1.getText().toString());
			}
			
			else if ((month + 1) > 9 && day == 9) {

				mToDatePicker
						.setText(new StringBuilder().append("0" + day).append("-")
								.append((month + 1)).append("-")
								.append(year).append(" "));
			}
			else {

				CommonMethods.prtMsg("HIIIIIIII");
				mToDatePicker.setText(new StringBuilder().append("0" + day).append("-")
						.append(("0" + (month + 1))).append("-")
						.append(year).append(" "));

				CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
						+ date_pick1.getText().toString());

			}

			CommonMethods.prtMsg("dateeeeeeeee check::::::::::"
					+ date_pick1.getText().toString());
			// The to-date becomes date_pick_value1, the field the single-day filters read, so a
			// to-date picked on its own works as the report day.
			date_pick_value1 = mToDatePicker.getText().toString();
			// bildata is emptied before the builders run, because the sale filters number from 1
			// and append.
			bildata.clear();
			if (date_pick_value1 == null) {
				Toast.makeText(ItemAndDateReport.this, "Please Select Date",
						Toast.LENGTH_LONG).show();
			} else {
			
			if (date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate") && date_pick_value1!= null) {

				// column_list is emptied after the sale pass. The return pass reads
				// return_column_list, which getReturnColumn fills.
				getColumn("ITEM_NAME");

				// getDateFilter may already have shown the popup and hidden the list. The size
				// check below sets the final state from sales and returns together.
				getDateFilter();
				column_list.clear();
				getReturnColumn("ITEM_NAME");
				getReturnDateFilter();

			}

			else if (!date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate") && date_pick_value1!= null){
				
				getColumn("ITEM_NAME");
				// Both texts are trimmed before day() splits them.
				getBetweenDateFilter(date_pick1.getText().toString().trim(),mToDatePicker.getText().toString().trim());

				
				
				column_list.clear();
				getReturnColumn("ITEM_NAME");
				getReturnBetweenDateFilter(date_pick1.getText().toString().trim(),mToDatePicker.getText().toString().trim());
				
			}

			
                  // Visibility is decided from the sale and return rows together, after the
                  // builders may have hidden parts of the screen.
                  if(bildata.size() != 0) {
				
					CommonMethods.prtMsg("Calling Dateee:::::::::");
					top_layout.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					
					// Sorted with ReportPojo.NameComparator1, then copied into listItem with
					// serial numbers 1 to n in the new order.
					Collections.sort(bildata, ReportPojo.NameComparator1);   //for sort
					listItem = new ArrayList<ReportPojo>();
					popup.setVisibility(View.GONE);
					prbutton.setVisibility(View.VISIBLE);
					for (int i = 0; i < bildata.size(); i++) {
						ReportPojo list = new ReportPojo();
						list.setSno(String.valueOf(i + 1));
						list.setName(String.valueOf(bildata.get(i)
								.getName()));

						list.setQuantity(String.valueOf(bildata.get(i)
								.getQuantity()));
						// DecimalFormat "##" rounds each price to a whole number, half to even:
						// -62.5 shows as -62 and 37.5 as 38.
						DecimalFormat f = new DecimalFormat("##");
						double tot_net = Double.valueOf(bildata.get(i)
								.getPrice());

						list.setPrice(f.format(tot_net));
						list.setShop(String.valueOf(bildata.get(i)
								.getShop()));
						list.setDate(String.valueOf(bildata.get(i)
								.getDate()));
						listItem.add(list);
					}
					// bildata is cleared and then pointed at listItem, so the rounded rows are the
					// ones that get printed.
					bildata.clear();
					bildata = listItem;
					BillListAdapter adapter1 = new BillListAdapter(
							ItemAndDateReport.this, R.layout.date_report_adapter,
							bildata);
					lv.setAdapter(adapter1);
					ListViewWrap
							.setListViewHeightBasedOnChildren(lv);
				}else{
					// When nothing is found, the report header stays, the list, totals and print
					// button are hidden, and the popup is shown.
					CommonMethods.prtMsg("calledddddddddddddddddddddd dateddddddddddddd");
					top_layout.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					popup.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					prbutton.setVisibility(View.GONE);
				}
		}

			CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);
		}

	};

	/**
	 * Handles the day pick in Item mode. With the item box empty, it lists every item sold that
	 * day followed by every item returned that day. With a name typed, it lists that item's summed
	 * sale row and return row. The result is shown unsorted with the builders' formats, and an
	 * empty result hides the list, totals, popup and print button.
	 */
	private DatePickerDialog.OnDateSetListener mmDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("check::::::::::::");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			CommonMethods.prtMsg("mmdate ::: >>>>>>>");

			// Uses the same zero-padding as the to-date listener.
			if ((month + 1) > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick2.setText(new StringBuilder().append(day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));

			}
			else if ((month + 1) > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick2.setText(new StringBuilder().append("0"+day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));

			}
			else if ((month + 1) < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick2
						.setText(new StringBuilder().append(day).append("-")
								.append(("0" + (month + 1))).append("-")
								.append(year).append(" "));

				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ date_pick1.getText().toString());
			}
			else if ((month + 1) == 9 && day > 9) {

				date_pick2
						.setText(new StringBuilder().append(day).append("-")
								.append(("0" + (month + 1))).append("-")
								.append(year).append(" "));

				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ date_pick1.getText().toString());
			}
			
			else if ((month + 1) > 9 && day == 9) {

				date_pick2.setText(new StringBuilder().append("0" + day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));
			}
			else {

				CommonMethods.prtMsg("HIIIIIIII");
				date_pick2.setText(new StringBuilder().append("0" + day).append("-")
						.append(("0" + (month + 1))).append("-")
						.append(year).append(" "));

				CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
						+ date_pick1.getText().toString());

			}

			// Trimmed here, so date_pick_value2 carries no trailing space.
			date_pick_value2 = date_pick2.getText().toString().trim();
			if (item.getText().toString().trim().length() == 0) {
				// no item chosen: report every item for the selected date
				getColumn("ITEM_NAME");
				// getNewSelectedItemDate clears bildata before adding sale rows, and
				// getNewSelectedItemDateReturn appends after them, so this order of calls must
				// hold.
				getNewSelectedItemDate();
				getReturnColumn("ITEM_NAME");
				getNewSelectedItemDateReturn();
			} else {
				bildata.clear();
				// The typed text is used as the name even if it was not chosen from the list. Rows
				// appear only if report holds exactly that ITEM_NAME.
				getNewSelectedItemWithDate(item.getText().toString().trim(),
						date_pick2.getText().toString().trim());
				CommonMethods.prtMsg("picker2 date::::::::" + date_pick_value2);
				getNewSelectedItemWithDateReturn(item.getText().toString().trim(),
						date_pick2.getText().toString().trim());
			}
			CommonMethods.prtMsg("list size ::::>>>>>>>>>>" + bildata.size());
			// Unlike the Date mode listeners, this listener keeps the popup hidden when nothing is
			// found.
			if (bildata.size() == 0) {
				out_standing_text.setVisibility(View.GONE);
				out_standing_text1.setVisibility(View.GONE);
				top_layout.setVisibility(View.VISIBLE);
				lv.setVisibility(View.GONE);
				main.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.GONE);
				popup.setVisibility(View.GONE);
				prbutton.setVisibility(View.GONE);
			} else {
				lv.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.VISIBLE);
				prbutton.setVisibility(View.VISIBLE);
				BillListAdapter itm_adapter = new BillListAdapter(
						ItemAndDateReport.this, R.layout.report_adapterview,
						bildata);
				lv.setAdapter(itm_adapter);
				ListViewWrap.setListViewHeightBasedOnChildren(lv);
			}
		}

	};

	/**
	 * Handles the from-date pick in Date mode. The text goes into date_pick1 and date_pick_value1.
	 * If the to picker still shows "ToDate", one day is listed; otherwise the range from this day
	 * to the to-date is listed. The rest mirrors the to-date listener.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("check::::::::::::11111");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			CommonMethods.prtMsg("month:::::::" + month);
			CommonMethods.prtMsg("day:::::::" + day);
			if ((month + 1) > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder().append(day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));

			}
			else if ((month + 1) > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder().append("0"+day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));

			}
			else if ((month + 1) < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick1
						.setText(new StringBuilder().append(day).append("-")
								.append(("0" + (month + 1))).append("-")
								.append(year).append(" "));

				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ date_pick1.getText().toString());
			}
			else if ((month + 1) == 9 && day > 9) {

				date_pick1
						.setText(new StringBuilder().append(day).append("-")
								.append(("0" + (month + 1))).append("-")
								.append(year).append(" "));

				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ date_pick1.getText().toString());
			}
			
			else if ((month + 1) > 9 && day == 9) {

				date_pick1.setText(new StringBuilder().append("0" + day).append("-")
						.append((month + 1)).append("-")
						.append(year).append(" "));
			}
			else {

				CommonMethods.prtMsg("HIIIIIIII");
				date_pick1.setText(new StringBuilder().append("0" + day).append("-")
						.append(("0" + (month + 1))).append("-")
						.append(year).append(" "));

				CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
						+ date_pick1.getText().toString());

			}

			CommonMethods.prtMsg("dateeeeeeeee check::::::::::"
					+ date_pick1.getText().toString());
			// The from date, trailing space included, becomes the filter day, and the filters trim
			// it.
			date_pick_value1 = date_pick1.getText().toString();
			bildata.clear();
			if (date_pick_value1 == null) {
				Toast.makeText(ItemAndDateReport.this, "Please Select Date",
						Toast.LENGTH_LONG).show();
			} else {
			
			 // The to picker's label tells whether the end of a range has been chosen.
			 if (mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1!= null) {

				getColumn("ITEM_NAME");

				getDateFilter();
				column_list.clear();
				getReturnColumn("ITEM_NAME");
				getReturnDateFilter();

			}

			else if (!mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1!= null){
				
				getColumn("ITEM_NAME");
				// date_pick_value1 is trimmed here and mToDatePicker's text is read again; both
				// are in dd-MM-yyyy form for day().
				getBetweenDateFilter(date_pick_value1.trim(),mToDatePicker.getText().toString().trim());

				
				
				column_list.clear();
				getReturnColumn("ITEM_NAME");
				getReturnBetweenDateFilter(date_pick_value1.trim(),mToDatePicker.getText().toString().trim());
				
			}
			


			
                 // As in the to-date listener, a non-empty result is sorted, renumbered and
                 // rounded before it is displayed.
                 if(bildata.size() != 0) {
				
					CommonMethods.prtMsg("Calling Dateee:::::::::");
					top_layout.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					
					Collections.sort(bildata, ReportPojo.NameComparator1);   //for sort
					listItem = new ArrayList<ReportPojo>();
					popup.setVisibility(View.GONE);
					prbutton.setVisibility(View.VISIBLE);
					for (int i = 0; i < bildata.size(); i++) {
						ReportPojo list = new ReportPojo();
						list.setSno(String.valueOf(i + 1));
						list.setName(String.valueOf(bildata.get(i)
								.getName()));

						list.setQuantity(String.valueOf(bildata.get(i)
								.getQuantity()));
						DecimalFormat f = new DecimalFormat("##");
						double tot_net = Double.valueOf(bildata.get(i)
								.getPrice());

						list.setPrice(f.format(tot_net));
						list.setShop(String.valueOf(bildata.get(i)
								.getShop()));
						list.setDate(String.valueOf(bildata.get(i)
								.getDate()));
						listItem.add(list);
					}
					bildata.clear();
					bildata = listItem;
					BillListAdapter adapter1 = new BillListAdapter(
							ItemAndDateReport.this, R.layout.date_report_adapter,
							bildata);
					lv.setAdapter(adapter1);
					ListViewWrap
							.setListViewHeightBasedOnChildren(lv);
				}else{
					CommonMethods.prtMsg("calledddddddddddddddddddddd dateddddddddddddd");
					top_layout.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					popup.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					prbutton.setVisibility(View.GONE);
				}
		}

			CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);
		}

	};

	/**
	 * Reads the mode from the intent, shows the controls and header columns for that mode and
	 * loads the first data. "Date" starts SetListDataAsyncTask and returns. "Item" builds the sale
	 * and return rows on the UI thread before returning. Any other text leaves the layout as it
	 * was inflated. The mode text must be present, because equalsIgnoreCase is called on it.
	 */
	private void getHeader() {
		head = getIntent().getStringExtra(header);
		CommonMethods.prtMsg("header::::::" + head);
		header_text.setText(head);
		// dealer,credit_list,cash layout declaration
		if (head.equalsIgnoreCase("Date")) {
			sub_head_text.setVisibility(View.GONE);
			// In Date mode the title is replaced with "Sale".
			header_text.setText("Sale");
			mCancelledBillText.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.VISIBLE);
			cancelBillDatePicker.setVisibility(View.GONE);
			dealer.setVisibility(View.GONE);
			item.setVisibility(View.GONE);
			popup.setVisibility(View.GONE);
			cash.setVisibility(View.GONE);
			date_pick1.setVisibility(View.VISIBLE);
			mToDatePicker.setVisibility(View.VISIBLE);
			date_pick2.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			bildata.clear();
			date_text.setVisibility(View.VISIBLE);
			amtpaid_text.setVisibility(View.GONE);
			retailer_text.setVisibility(View.GONE);
			total_text.setVisibility(View.VISIBLE);
			osa_text.setVisibility(View.GONE);
			billno_text.setVisibility(View.GONE);
			mBillNumbView.setVisibility(View.GONE);
			price_text.setVisibility(View.GONE);
			mItemView.setVisibility(View.VISIBLE);
			mPriceView.setVisibility(View.GONE);
			mRetailerView.setVisibility(View.GONE);
			mDateView.setVisibility(View.VISIBLE);
			mAmtPaidView.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);
			// Column header widths are percentages of the screen size stored in onCreate.
			item_text.setWidth(BillingConstant.screenWidth * 20 / 100);
			item_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			qty_text.setWidth(BillingConstant.screenWidth * 15 / 100);
			qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			s_no_text.setWidth(BillingConstant.screenWidth * 15 / 100);
			s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			total_text.setWidth(BillingConstant.screenWidth * 20 / 100);
			total_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			date_text.setWidth(BillingConstant.screenWidth * 30 / 100);
			date_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			
			// The task's result is handled in its onPostExecute; the task object returned here is
			// not used.
			AsyncTask<String, Void, List<ReportPojo>> task = new SetListDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else if (head.equalsIgnoreCase("Item")) {
			// Item mode shows the item box and the single-day picker and hides the range pickers.
			mCancelledBillText.setVisibility(View.GONE);
			date_pick2.setVisibility(View.VISIBLE);
			cancelBillDatePicker.setVisibility(View.GONE);
			item.setVisibility(View.VISIBLE);
			dealer.setVisibility(View.GONE);
			osa_text.setVisibility(View.GONE);
			popup.setVisibility(View.GONE);
			cash.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			date_text.setVisibility(View.VISIBLE);
			sub_head_text.setText(head + " Name");
			sub_head_text.setVisibility(View.GONE);
			date_pick1.setVisibility(View.GONE);
			mToDatePicker.setVisibility(View.GONE);
			amtpaid_text.setVisibility(View.GONE);
			price_text.setVisibility(View.GONE);
			retailer_text.setVisibility(View.GONE);
			mRetailerView.setVisibility(View.GONE);
			billno_text.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);
			mBillNumbView.setVisibility(View.GONE);
			mPriceView.setVisibility(View.GONE);
			prbutton.setVisibility(View.VISIBLE);
			bildata.clear();
			date_text.setWidth(BillingConstant.screenWidth * 30 / 100);
			date_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			item_text.setWidth(BillingConstant.screenWidth * 20 / 100);
			item_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			qty_text.setWidth(BillingConstant.screenWidth * 15 / 100);
			qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			s_no_text.setWidth(BillingConstant.screenWidth * 15 / 100);
			s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			total_text.setWidth(BillingConstant.screenWidth * 20 / 100);
			total_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			// This first getDate runs with empty lists and only resets bildata. queryDateNewReport
			// then fills column_list and date_list and builds the sale rows for every date.
			getDate();
			date_list.clear();
			column_list.clear();
			queryDateNewReport();
			// Both lists are cleared so that the return pass loops only over dates and names found
			// in returnreport.
			date_list.clear();
			column_list.clear();
			getReturnFilterDate("DATE");
			getReturnColumn("ITEM_NAME");
			// getReturnDate appends negative rows after the sale rows. getColumn then refills
			// column_list for the item box, which onCreate's itemAdapter call merges with the
			// return names.
			getReturnDate();
			getColumn("ITEM_NAME");
			// Non-empty rows are sorted by NameComparator1 and renumbered 1 to n in that order.
			if (bildata.size() != 0 && bildata != null && !bildata.isEmpty()) {
				Collections.sort(bildata,
						ReportPojo.NameComparator1);
				listItem = new ArrayList<ReportPojo>();

				for (int i = 0; i < bildata.size(); i++) {
					ReportPojo list = new ReportPojo();
					list.setSno(String.valueOf(i + 1));
					list.setName(String.valueOf(bildata.get(i).getName()));
					// Quantities and prices are shown again with two decimals: "3.0" becomes
					// "3.00" and "-62.5" becomes "-62.50".
					list.setQuantity(String.format("%.2f",
							Double.valueOf(bildata.get(i).getQuantity()
									.toString())));
					list.setPrice(String.format("%.2f", Double.valueOf(bildata.get(i)
							.getPrice())));
					list.setShop(String.valueOf(bildata.get(i).getShop()));
					list.setDate(String.valueOf(bildata.get(i).getDate()));
					listItem.add(list);
				}
				bildata.clear();
				bildata = listItem;
				BillListAdapter adapter2 = new BillListAdapter(
						ItemAndDateReport.this, R.layout.report_adapterview,
						bildata);
				lv.setAdapter(adapter2);

			} else {
				// With no rows, the whole report area is hidden and only the popup is shown.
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
		
	}
	
	
	/**
	 * The return counterpart of getBetweenDateFilter. For each returned item it takes the quantity
	 * summed over the inclusive day range and a negative money value equal to that sum times the
	 * PRICE of the last matching row. The rows are appended after bildata's rows, and the totals
	 * add Price.
	 */
	protected ArrayList<ReportPojo> getReturnBetweenDateFilter(
			String mFromDateText, String mToDateText) {
		CommonMethods.prtMsg("val::::::::;" + column_list.size());
		CommonMethods.prtMsg("val:::::bill:::;" + bildata.size());
		int k = bildata.size();
		for (int j = 0; j < return_column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(return_column_list.get(j))
					+ "' AND " + DAY + " BETWEEN '" + escapeSql(day(mFromDateText)) + "' AND '" + escapeSql(day(mToDateText))+ "'";
			CommonMethods.prtMsg("totquantity is:::::" + query);
			// Selects PRICE without SUM, so the last row in the range sets the unit value.
			String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = '" + escapeSql(return_column_list.get(j))
					+ "' AND " + DAY + " BETWEEN '" + escapeSql(day(mFromDateText)) + "' AND '" + escapeSql(day(mToDateText))+ "'";
			String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = '"
					+ escapeSql(return_column_list.get(j)) + "' AND " + DAY + " BETWEEN '" + escapeSql(day(mFromDateText)) + "' AND '" + escapeSql(day(mToDateText))+ "'";
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(return_column_list.get(j));
				r.setQuantity(String.valueOf("-"+qryQty(query)));
				r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query))));
				r.setShop(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query))));
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
				bildata.add(r);
				CommonMethods.prtMsg(":Calli condition::::::;;;;;;" + bildata.size());
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());

			}
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	
	/**
	 * Clears bildata and adds one row for each name in column_list sold on exactly
	 * date_pick_value2. Each row holds the quantity sum, the PRICE sum, the per-unit value (in
	 * Shop) and the date. Nothing is hidden when no row is found; the calling listener handles
	 * that.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemDate() {
		int k = 0;
		bildata.clear();
			for (int j = 0; j < column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"
						+ escapeSql(column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value2.trim()) + "'";
				CommonMethods.prtMsg("totquantity is:::::" + query);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"
						+ escapeSql(column_list.get(j)) + "' AND DATE ='" + escapeSql(date_pick_value2.trim()) + "'";
				String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '"
						+ escapeSql(column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value2.trim()) + "'";
				CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
				CommonMethods.prtMsg("datequery is query:::::" + query);
				if (qryQty(query) != 0) {
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));
					r.setQuantity(String.valueOf(qryQty(query)));
					r.setPrice(String.valueOf(qryPrice(queryPrice)));
					// Shop holds the per-unit value, so 150 over 3 gives "50".
					r.setShop(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/qryQty(query))));
					r.setDate(String.valueOf(qrydate(dateqry)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
					bildata.add(r);
				} else {
					CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
							+ bildata.size());

				}
			}
		
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value
					+ Double.parseDouble(String.valueOf(bildata.get(i)
							.getQuantity()));

			total_tax = total_tax
					+ Double.parseDouble(String.valueOf(bildata.get(i)
							.getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		// The money total is rounded to a whole number, half to even.
		totalrow.setText(String.valueOf(f.format(total_tax)));
		return bildata;
	}
	
	/**
	 * Appends return rows after the sale rows. Price and Shop both hold the negative line total,
	 * the last PRICE times the summed quantity. The totals below add Price.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemDateReturn() {
		// k starts at the number of sale rows, so the first return row is numbered one past them.
		int k = bildata.size();
			for (int j = 0; j < return_column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '"
						+ escapeSql(return_column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value2.trim()) + "'";
				CommonMethods.prtMsg("totquantity is:::::" + query);
				String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = '"
						+ escapeSql(return_column_list.get(j)) + "' AND DATE ='" + escapeSql(date_pick_value2.trim()) + "'";
				String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = '"
						+ escapeSql(return_column_list.get(j)) + "' AND DATE = '" + escapeSql(date_pick_value2.trim()) + "'";
				CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
				CommonMethods.prtMsg("datequery is query:::::" + query);
				if (qryQty(query) != 0) {
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(return_column_list.get(j));
					r.setQuantity("-"+String.valueOf(qryQty(query)));
					r.setPrice("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query)));
					r.setShop("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*qryQty(query)));
					r.setDate(String.valueOf(qrydate(dateqry)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
					bildata.add(r);
				} else {
					CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
							+ bildata.size());

				}
			}
		
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value
					+ Double.parseDouble(String.valueOf(bildata.get(i)
							.getQuantity()));

			total_tax = total_tax
					+ Double.parseDouble(String.valueOf(bildata.get(i)
							.getPrice()));
		}
		totPrice_text2.setText("Total Price  ");

		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		return bildata;
	}

	/**
	 * Adds every value of the column named by arg in returnreport to date_list, then dedupes the
	 * whole list, keeping any dates already there. arg is placed into the SQL as an unquoted
	 * column name.
	 */
	private ArrayList<String> getReturnFilterDate(String arg) {
		HashSet hs;
		CommonMethods.prtMsg("Calling getColmn");
		hs = new HashSet();
		Cursor c = null;
		String query = "select " + arg + "  from returnreport";
		CommonMethods.prtMsg("query is:::::" + query);
		// execute the query through database.open and rawquery function to
		// return cursor
		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					date_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + date_list.size());
				}
				hs.addAll(date_list);
				date_list.clear();
				date_list.addAll(hs);
				CommonMethods.prtMsg("filtered date::::;;" + date_list.size());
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
		return date_list;
	}

	// get retailer name between column and filter
	public String qryRatailerName(String query) {
		// Holds the first column of the last row. It stays null when there are no rows or the
		// query fails.
		String a = null;
		Cursor c = null;

		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item::::::::::::::" + c.getString(0));
					a = String.valueOf(c.getString(0));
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

		return a;
	}

	/**
	 * Looks up RETAILER_ID for a dealer name, passed as a bound argument, and stores the last
	 * match in passretailerid. With no match, the field keeps its earlier value.
	 */
	public void getQuery(String retailer_name) {

		Cursor c = null;

		String query="select   RETAILER_ID   from retailer WHERE DEALER_NAME  = ?";
		CommonMethods.prtMsg("query is:::getQuery::" + query);
		// execute the query through database.open and rawquery function to
		// return cursor
		try {

			c = db.open().getDatabaseObj().rawQuery(query, new String[]{retailer_name});
			CommonMethods
					.prtMsg("The selected elist activity count is ::::getQuery::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("item:::::::::getQuery:::::" + c.getString(0));

					passretailerid = String.valueOf(c.getString(0));
					CommonMethods
							.prtMsg("item:::::::::getQuery::passretailerid:::" + passretailerid);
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
	 * Does the same lookup in returnretailer and stores the result in checkpassretailerid.
	 */
	public void checkreturndata(String retailer_name) {

		Cursor c = null;

		String query="select   RETAILER_ID   from returnretailer where DEALER_NAME = ?";
		CommonMethods.prtMsg("query is:::::" + query);
		CommonMethods.prtMsg("query is:::getReturnretailerdata::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{retailer_name});
			CommonMethods
					.prtMsg("The selected elist activity count is ::::getReturnretailerdata::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::" + c.getString(0));

					checkpassretailerid = String.valueOf(c.getString(0));
					CommonMethods
							.prtMsg("item:::::::::getQuery::getReturnretailerdata:::" + checkpassretailerid);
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
	 * Adds every value of column arg in report to column_list, then dedupes the whole list through
	 * a HashSet, so names from earlier calls stay and the order is lost. Callers that need only
	 * the current names clear column_list first.
	 */
	private ArrayList<String> getColumn(String arg) {
		HashSet hs;
		CommonMethods.prtMsg("Calling getColmn");
		hs = new HashSet();
		Cursor c = null;
		String query = "select " + arg + "  from report";
		CommonMethods.prtMsg("query is:::::" + query);
		// execute the query through database.open and rawquery function to
		// return cursor
		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + column_list.size());
				}
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());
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
	 * Does the same for returnreport, adding to return_column_list.
	 */
	private ArrayList<String> getReturnColumn(String arg) {
		HashSet hs;
		CommonMethods.prtMsg("Calling getColmn");
		hs = new HashSet();
		Cursor c = null;
		String query = "select " + arg + "  from returnreport";
		CommonMethods.prtMsg("query is:::::" + query);
		// execute the query through database.open and rawquery function to
		// return cursor
		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods
					.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					return_column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + return_column_list.size());
				}
				hs.addAll(return_column_list);
				return_column_list.clear();
				return_column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;" + return_column_list);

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

		return return_column_list;
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(ItemAndDateReport.this, BillingReport.class));
		finish();
	}

	/**
	 * Returns the first column of the last row of q as a double. No rows, a NULL from SUM over no
	 * rows, an unparseable value or a failing query all give 0.0, which the builders treat as no
	 * sales or no returns. db is opened and closed on each call.
	 */
	public double qryQty(String q) {

		double a = 0.0;
		Cursor c = null;

		try {

			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					a = Double.valueOf(c.getString(0));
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

		return a;
	}

	/**
	 * Follows the same rules as qryQty. For the queries that select PRICE without SUM, the last
	 * row's value is kept, and without ORDER BY it is up to SQLite which row comes last.
	 */
	public double qryPrice(String q) {

		double a = 0.0;
		Cursor c = null;

		try {

			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					a = Double.parseDouble(c.getString(0));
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

		return a;
	}

	/**
	 * Shows the loader image and posts startpreLoader to it, so the printer dialog opens on a
	 * later pass of the UI thread's message queue.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());

	}

	/**
	 * Needs init to have bound ime_perloader and circleAnimation.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	/**
	 * Starts the loader animation, shows the single-choice printer dialog, then immediately stops
	 * the loader and re-enables the print button. The printing itself runs later, from the
	 * dialog's click handler on the UI thread.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {

			circleAnimation.start();
			final CharSequence[] items = { "Dot Matrix", "Thermal" };
			AlertDialog.Builder builder = new AlertDialog.Builder(ItemAndDateReport.this);
			builder.setTitle("Select the Printer");
			builder.setSingleChoiceItems(items, -1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {

							CharSequence printer = items[item];
							mSelectedPrinter = printer.toString();
							// The first choice prints the narrow dot matrix layout directly.
							if (mSelectedPrinter == "Dot Matrix") {
								try {
									dotMatrixSendData();
									
									
								} catch (IOException e) {
									e.printStackTrace();
								}

							} else {
								// For the second choice the width setting decides: a value
								// containing "Two Inch" uses the dot matrix layout, and any other
								// value, including the default when the setting is missing, uses
								// sendData.
								inch = pref.getString("inchsize", "");
								CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"
										+ inch);
								dialog.cancel();
								BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");
								try {
									if (inch.equals("Two Inch")
											|| inch.contains("Two Inch")) {
										CommonMethods
												.prtMsg("checkprinter is:::::if:::::::::" + inch);
										CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
										dotMatrixSendData();
									} else {
										CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
										CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
										sendData();
									}
								} catch (IOException e) {
									e.printStackTrace();
								}

							}
							// levelDialog is assigned below before the dialog can be tapped, so it
							// is set by the time this runs.
							levelDialog.dismiss();

						}

					});
			levelDialog = builder.create();
			levelDialog.show();
			preloaderStop();
			prbutton.setEnabled(true);

		}
	}
	
	/**
	 * Writes the report in the wider layout, one piece at a time through addData: a header with
	 * the employee name and column labels, one block per bildata row, then a footer. The row
	 * layout depends on head. Date and Item rows show name, quantity, price with two decimals and
	 * date, and Date adds quantity and price totals. Any other mode prints dealer, total price and
	 * bill number. Any exception, including one from a null mChatService, is printed and
	 * swallowed, and no toast appears then.
	 */
	void sendData() throws IOException {
		try {
			// The header labels are first written into the column header views and then read back,
			// so the on-screen headers change to these texts when printing.
			s_no_text.setText("S.No");
			String b_sno = s_no_text.getText().toString();
			item_text.setText("Name");
			String b_name = item_text.getText().toString();
			qty_text.setText("Qty");
			String b_qty = qty_text.getText().toString();
			total_text.setText("Price");
			String b_price = total_text.getText().toString();
			String b_date = "Date";
			String b_retailer = "Retailer";
			String b_amtpaid = "Cancel Bill";
			String b_head = "";
			if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
				b_head = "\n   " + b_sno + "     " + b_name + "     " + b_qty
						+ "     " + b_price + "   " + b_date;
			} else {
				b_head = "\n   " + b_sno + "    " + b_retailer + "    "
						+ b_price + "    " + b_amtpaid;
			}
			
			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			String powered = "\n           Powered by Wifin Technologies";
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
			String empty_space="                                ";
			String eastern="\n                  "+Constant.Emp_Name;
			String line="\n------------------------------------------------";
			CommonMethods.prtMsg("test headerrrrrrr  "+head);
			// The header goes out in one write: a separator line, padding, the employee name, a
			// separator, the labels and a separator.
			String header=line+empty_space+eastern+line+b_head+line;
			addData(header);

			if (head.equalsIgnoreCase("Date")) {
				double tot_qty = 0;

				for (int i = 0; i < bildata.size(); i++) {
					// Serial numbers are printed from the row's position in bildata, not from the
					// row's own serial.
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s", bildata.get(i).getName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getQuantity());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					// prz_st is padded with spaces. Double.valueOf ignores leading and trailing
					// whitespace, so a value like "50   " still parses.
					prz_st = String.format("%-5s", bildata.get(i).getPrice());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);
					date_st = String.format("%-5s", bildata.get(i).getDate());

					s = "\n " + sno_st + "   " + name_st + "\n            "
							+ qty_st + "     "
							+ String.format("%.2f", Double.valueOf(prz_st))
							+ "       " + date_st;

					CommonMethods.prtMsg("/s::::::::" + s);
					// The quantity total is summed from the row texts, so negative return
					// quantities reduce it.
					tot_qty = tot_qty
							+ Double.valueOf(bildata.get(i).getQuantity()
									.toString());
					addData(s);
				}
				addData(line);
				addData("\n Total Qty                   " + tot_qty);
				DecimalFormat f = new DecimalFormat("##");
				// The printed price total is the text already shown in totalrow, rounded the same
				// way.
				addData("\n Total Price                 "
						+ totalrow.getText().toString());

			} else if (!head.equalsIgnoreCase("Item")) {
				// For any other mode, each row prints dealer, total price with two decimals and
				// bill number, and the summed total price follows.
				double tot_price = 0;
				for (int i = 0; i < bildata.size(); i++) {

					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s", bildata.get(i).getDealer());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i)
							.getTotal_price());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getBill_no());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);
					date_st = String.format("%-5s", bildata.get(i).getDate());

					String price = String.format("%.2f", Double.valueOf(qty_st));
					s = "\n    " + sno_st + "   " + name_st + "\n" + "       "
							+ price + "     " + prz_st;

					CommonMethods.prtMsg("/s::::::::" + s);
					addData(s);
					tot_price = tot_price
							+ Double.valueOf(bildata.get(i).getTotal_price());
				}

				addData(line);
				addData("\nTotal Price    " + String.valueOf(tot_price));

			} else {
				
				for (int i = 0; i < bildata.size(); i++) {
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s", bildata.get(i).getName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getQuantity());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getPrice());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);
					date_st = String.format("%-5s", bildata.get(i).getDate());

					s = "\n    " + sno_st + "   " + name_st + "\n                " + qty_st + "     "
							+ String.format("%.2f", Double.valueOf(prz_st))
							+ "       " + date_st;

					CommonMethods.prtMsg("/s::::::::" + s);
					addData(s);
				}

				
			}
			// The footer goes out in one write: a separator, the fixed powered-by text, padding
			// and a closing separator.
			String footer = line+powered+empty_space+line;
			
			addData(footer);
			// The null check lets printing run when test has no view bound.
			if (test != null) {
				test.setText("Data Sent");
			}
			Toast.makeText(getApplicationContext(),
					"Take a print out!!!!", Toast.LENGTH_LONG).show();

		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}
	
	/**
	 * Loads the agency name, address, employee name and phone number for the logged-in employee
	 * from headerfooter into fields, keeping the last matching row. The fields are left unchanged
	 * when no row matches or the query fails.
	 */
	public void getDetails() {
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = '" + escapeSql(Constant.Emp_Id) + "' ";
		CommonMethods.prtMsg("getDetails" + qry1);
		Cursor c = null;
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			c = db.open().getDatabaseObj().rawQuery(qry1, null);
			int col_index = c.getColumnIndex("agencyName");  
            int col_index1 = c.getColumnIndex("address");

			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);

			while (c.moveToNext()) {
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);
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
	 * Loads the logged in employee id and name from the user table.
	 */
	public void queryDB() {
		
		Cursor c = null;
		// This local db is a KeralaDatabaseHelper and hides the field of the same name, which this
		// method leaves untouched.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());
		try {
			c = db.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);

			int emp_id_index = c.getColumnIndex("emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");
			while (c.moveToNext()) {

				// With several user rows, the last one read wins.
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.Emp_Name = c.getString(emp_name_index);
				
				CommonMethods
						.prtMsg("Constant.role:" + Constant.role
								 + "state:::" + Constant.state + "country::::emp_id:::::::"
								+ Constant.Emp_Id);
			}// while loop close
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
	 * Writes the narrow layout: two fixed byte sequences first, then a shorter header, rows
	 * printed with their values as stored rather than reformatted, and a footer. Unlike sendData,
	 * each header piece is a separate write. It is also used for the second printer choice when
	 * the width setting names two inches.
	 */
	void dotMatrixSendData() throws IOException {
		byte[] cmdprintNew = { (byte) 0x1b, 0x28 };
		mChatService.write(cmdprintNew);
		
		byte[] cmdPrint={10};
		mChatService.write(cmdPrint);
			try {
			s_no_text.setText("S.No");
			String b_sno = s_no_text.getText().toString();
			item_text.setText("Name");
			String b_name = item_text.getText().toString();
			qty_text.setText("Qty");
			String b_qty = qty_text.getText().toString();
			total_text.setText("Price");
			String b_price = total_text.getText().toString();
			String b_date = "Date";
			String b_retailer = "Retailer";
			String bill_no = "CancelBill";
			String b_head = "";
			if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
				b_head = b_sno + "  " + b_name + "   " + b_qty + "   "
						+ b_price + "   " + b_date;
			} else {
				b_head = "\n" + b_sno + " " + b_retailer + " " + b_price + " "
						+ bill_no;
			}

			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			
			String powered = "\n       Powered by \n   Wifin Technologies";
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
			String empty_space="\n                       ";
			String eastern="\n   "+Constant.Emp_Name;
			String line="\n------------------------";
			
			// Each header piece is written separately, in the same order as the pieces in
			// sendData's single header write.
			addData(line);
			addData(empty_space);
			addData(eastern);
			addData(line);
			addData(b_head);
			addData(line);

			if (head.equalsIgnoreCase("Date")) {
				double tot_qty = 0;
				
				CommonMethods.prtMsg("testing date Report ::::::: " + bildata.size() + "   " + head);
				for (int i = 0; i < bildata.size(); i++) {
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s", bildata.get(i).getName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getQuantity());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getPrice());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);
					date_st = String.format("%-5s", bildata.get(i).getDate());

					// Values are printed exactly as bildata holds them, such as "-62" after the
					// Date mode rounding.
					String dateData = sno_st + " " + name_st + "\n" + "   " + qty_st + "  "
							+ prz_st + "  " + date_st + "\n";

					addData(dateData);
					CommonMethods.prtMsg("/s::::::::" + s);
					tot_qty = tot_qty
							+ Double.valueOf(bildata.get(i).getQuantity()
									.toString());
				}
				addData(line);
				addData("\n TotalQty         " + tot_qty);
				// The price total again comes from totalrow's text.
				addData("\n Total Price      "
						+ totalrow.getText().toString());


			} else if (!head.equalsIgnoreCase("Item")) {
				double tot_price = 0;
				
				for (int i = 0; i < bildata.size(); i++) {

					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s", bildata.get(i).getDealer());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i)
							.getTotal_price());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getBill_no());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);
					date_st = String.format("%-5s", bildata.get(i).getTotal_price());

					// qty_st holds the padded total price here, and Double.valueOf ignores the
					// padding.
					String price = String.format("%.2f", Double.valueOf(qty_st));
					String cashSaleData = "\n" + sno_st + " " + name_st + "\n" + "  " + price + "  "
							+ prz_st;

					addData(cashSaleData);
					
					tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());

				}

				addData(line);
				addData("\nTotal Price     " + String.valueOf(tot_price));

			} else {
				for (int i = 0; i < bildata.size(); i++) {
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s", bildata.get(i).getName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getQuantity());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getPrice());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);
					date_st = String.format("%-5s", bildata.get(i).getDate());

					String itemData = sno_st + " " + name_st + "\n" + "   " + qty_st + "  "
							+ prz_st + "  " + date_st + "\n";

					addData(itemData);
					
					CommonMethods.prtMsg("/s::::::::" + s);
				}
			}
			// The footer pieces are padding, the powered-by text and a closing separator.
			addData(empty_space);
			addData(powered);
			addData(line);
			if (test != null) {
				test.setText("Data Sent");
			}

			Toast.makeText(getApplicationContext(),
					"Take a print out!!!!", Toast.LENGTH_LONG).show();

		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		
	}
	
	/**
	 * The old mChatService is stopped and set to null so setupChat builds a new service on every
	 * start. enable() only requests that Bluetooth turn on and returns at once, so the connect in
	 * setupChat can run before the adapter is up.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		if (mBluetoothAdapter == null)
			return;
		// The previous service is stopped before its reference is dropped.
		if (mChatService != null)
			mChatService.stop();
		mChatService = null;

		if (!mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
			setupChat();
		} else {
			if (mChatService == null)
				setupChat();
		}
	}
	
	/**
	 * Set up the background operations for the printer connection.
	 */
	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null)
			mChatService = new BluetoothChatService(this, mHandler);

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");
		try {
			// printadd must be a valid Bluetooth address, otherwise getRemoteDevice throws
			// IllegalArgumentException. The catch then leaves the service created but not
			// connected.
			connectDevice(printadd);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Encodes the text with the platform default charset and hands the bytes to mChatService, so
	 * setupChat must have run first.
	 */
	private void addData(String data) {
		CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + data);
		byte[] send = data.getBytes();
		mChatService.write(send);
	}
	
	/**
	 * Looks up the device by its address and asks mChatService to connect to it.
	 */
	private void connectDevice(String data) {
		BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(data);

		// Attempt to connect to the device
		mChatService.connect(device);
	}
	
	// The Handler that gets information back from the BluetoothChatService
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Runs on the thread whose Looper created the handler, which is the UI thread here, so
			// toasts and preferences can be used directly.
			switch (msg.what) {
			case MESSAGE_STATE_CHANGE:
				switch (msg.arg1) {

				// Connection state changes only raise toasts. On connect, the device name is also
				// copied to Constant.
				case BluetoothChatService.STATE_CONNECTING:
					Toast.makeText(getApplicationContext(),
							" Connecting...", Toast.LENGTH_SHORT).show();
					break;
				case BluetoothChatService.STATE_CONNECTED:
					Toast.makeText(getApplicationContext(),
							" Connected to" + mConnectedDeviceName,
							Toast.LENGTH_SHORT).show();
					Constant.mConnectedDeviceName = mConnectedDeviceName;

					break;
				}
				break;
			case MESSAGE_WRITE:
				// Output Send section______________________

				try {
					// Written bytes are only echoed to standard output.
					byte[] writeBuf = (byte[]) msg.obj;
					// construct a string from the buffer
					String writeMessage = new String(writeBuf);
					System.out.println("mywrite:" + writeMessage);
				} catch (Exception e) {

				}
				// End Output Send section__________________

				break;
			case MESSAGE_READ:
				// Input Receive section____________________
				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);
				// construct a string from the valid bytes in the buffer

				String readMessage = new String(readBuf, 0, msg.arg1);

				System.out.println("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// Only replies of five or more characters, counted before trimming, are treated as
				// a charge report. Spaces and the "BL=" prefix are removed; "0" raises the
				// no-charge toast, any other text sets ifbattery, and the text is saved under
				// Variables.PRINTERCHARGE.
				if (readMessage.length() >= 5) {
					readMessage = readMessage.trim();
					readMessage = readMessage.replace("BL=", "");
					System.out.println("chargeinfo " + readMessage);
					Log.e("", "READ MESSEGE :" + readMessage);
					try {
						@SuppressWarnings("unused")
						int check = Integer.parseInt(readMessage);
					} catch (Exception e) {
					}

					if (readMessage.equals("Truncating Files...")) {
						System.out.println("truncs");
					}
					if (readMessage.equals("0")) {
						System.out.println("chargeinfo nocharge");

						Toast.makeText(getApplicationContext(),
								"No Charge in Printer ", Toast.LENGTH_SHORT).show();
					} else {
						System.out.println("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(getApplicationContext(), "Cleared", 2000)
								.show();
					}

					// commit writes the preference to disk synchronously on this thread.
					SharedPreferences.Editor editor = my_Preferences.edit();
					editor.putString(Variables.PRINTERCHARGE,
							readMessage);
					editor.commit();

				}
				// End Input Receive section________________
				break;
			// The connected device's name arrives in the message Bundle under DEVICE_NAME.
			case MESSAGE_DEVICE_NAME:
				// save the connected device's name
				mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
				Toast.makeText(getApplicationContext(),
						"Connected to " + mConnectedDeviceName,
						Toast.LENGTH_SHORT).show();
				Constant.mConnectedDeviceName = mConnectedDeviceName;
				break;
			// The toast text comes from the message Bundle under TOAST.
			case MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(),
						msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	
	@Override
	public synchronized void onResume() {
		super.onResume();

		if (mChatService != null) {
			// STATE_NONE means the service has not been started yet
			if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}
	}
	
	/**
	 * On Activity Result from Scanning for Devices list
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CONNECT_DEVICE:

			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// connectDevice needs mChatService, which setupChat sets during onStart.
				connectDevice(address);
			}
			break;
		case REQUEST_ENABLE_BT:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so set up a session
				setupChat();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");

		// Stop the Bluetooth chat services
		if (mChatService != null) {
			mChatService.stop();
		}
	}
	
	/**
	 * The Date mode loader: it builds the sale and return rows off the UI thread and then shows
	 * them. Its work reads and writes the activity's lists and bildata directly.
	 */
	class SetListDataAsyncTask extends AsyncTask<String, Void, List<ReportPojo>> {
		private ProgressDialog dialogs;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// mParentAct is set at the start of onCreate, before getHeader starts this task.
			dialogs = new ProgressDialog(mParentAct);
			dialogs.setMessage("Loading...");
			dialogs.show();
		}

		@Override
		protected List<ReportPojo> doInBackground(String... params) {
			// getDate runs with empty lists here and only resets bildata; queryDateNewReport then
			// builds the real sale rows.
			getDate();
			date_list.clear();
			column_list.clear();
			queryDateNewReport();
			// Unlike getHeader's Item path, date_list is not cleared after queryDateNewReport
			// here. getReturnDate therefore looks for returns on the sale dates and the return
			// dates together, and dates without returns add nothing.
			getReturnFilterDate("DATE");
			getReturnColumn("ITEM_NAME");
			
			// With no returned items, getReturnDate is skipped and only the sale rows remain.
			if (return_column_list.size() > 0) {
				getReturnDate();
			}

			return bildata;

		}

		@Override
		protected void onPostExecute(List<ReportPojo> result) {
			// dismiss runs first, so the loading dialog closes even when no rows came back.
			dialogs.dismiss();
			itemAdapter();// get item name from local database

	
			// An empty result leaves the screen as getHeader set it, with the popup hidden.
			if (result != null && result.size() > 0) {
				

	               	if (bildata.size() != 0 && bildata != null
					&& !bildata.isEmpty()) {
				

				Collections.sort(bildata, ReportPojo.NameComparator1);
				listItem = new ArrayList<ReportPojo>();

				for (int i = 0; i < bildata.size(); i++) {
					ReportPojo list = new ReportPojo();
					list.setSno(String.valueOf(i + 1));
					list.setName(String.valueOf(bildata.get(i).getName()));
					list.setQuantity(String.valueOf(bildata.get(i)
							.getQuantity()));
					// Prices are rounded to whole numbers, half to even, as in the date listeners.
					DecimalFormat f = new DecimalFormat("##");
					double tot_net = Double.valueOf(bildata.get(i).getPrice());

					list.setPrice(f.format(tot_net));
					list.setShop(String.valueOf(bildata.get(i).getShop()));
					list.setDate(String.valueOf(bildata.get(i).getDate()));
					listItem.add(list);
				}
				bildata.clear();
				bildata = listItem;
				BillListAdapter adapter1 = new BillListAdapter(
						ItemAndDateReport.this, R.layout.date_report_adapter,
						bildata);
				lv.setAdapter(adapter1);
				ListViewWrap.setListViewHeightBasedOnChildren(lv);
			}
			else{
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
			super.onPostExecute(result);
		}

	}

	/**
	 * Replaces bildata with sale rows for every pair of a date and an item found in report, using
	 * the shared writable database inside one transaction. It adds names to column_list and dates
	 * to date_list before deduping each, so callers clear both first. Unlike getDate, Price holds
	 * the PRICE sum and Shop the per-unit value: 4 units for 200 give Price "200.0" and Shop
	 * "50.0". The totals add Price and are posted to the UI thread, because the Date mode task
	 * calls this method off it.
	 */
	public void queryDateNewReport() {
		bildata = new ArrayList<ReportPojo>();
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";

		new KeralaBillingdb(getApplicationContext());
		KeralaBillingdb.Mydatabase mydata =    KeralaBillingdb.mydata; 
		KeralaBillingdb.Mydatabase m = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
		SQLiteDatabase database = m.getWritableDatabase();
		
		// Turn on transaction
		database.beginTransaction();

		// Allocate the Cursor
		Cursor c = null;
		Cursor c1 = null;
		Cursor c2 = null;
		Cursor c3 = null;
		try {
			HashSet hs;
			hs = new HashSet();
			String query;
			// Names are collected first and deduped through a HashSet, then dates are collected
			// the same way.
			query = "SELECT ITEM_NAME from report";
			
			try{
				c = database.rawQuery(query, null);
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						column_list.add(c.getString(0));
					}
					hs.addAll(column_list);
					column_list.clear();
					column_list.addAll(hs);
				}
		
			}
			catch(Exception e){
				
			}
			finally{
				c.close();
			}
			hs = new HashSet();
			String query1;
			query1 = "select DATE  from report";
			
			try{
				c1 =  database.rawQuery(query1, null);
				if (c1.getCount() > 0) {

					while (c1.moveToNext()) {

						date_list.add(c1.getString(0));
					}
					hs.addAll(date_list);
					date_list.clear();
					date_list.addAll(hs);
				}
			}
			catch(Exception e){
				
			}
			finally{
				c1.close();
			}

			// The arrays are taken once, so the loops index fixed copies of the deduped lists.
			String cols[] = column_list.toArray(new String[0]);
			String names2[] = date_list.toArray(new String[0]);
			int k = 0;
			for (int i = 0; i < date_list.size(); i++) {
				CommonMethods.prtMsg("query ::::::: " + names2[i]);

				for (int j = 0; j < column_list.size(); j++) {
					String query3 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"
							+ escapeSql(cols[j])
							+ "'"
							+ " AND DATE = '"
							+ escapeSql(names2[i])
							+ "'";
					String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"
							+ escapeSql(cols[j])
							+ "'"
							+ " AND DATE = '"
							+ escapeSql(names2[i])
							+ "'";
					CommonMethods.prtMsg("price    Querrrrryyy " + queryPrice);
					double qtyValue = 0.0;
					try{
						// For a pair with no rows, the NULL sum fails to parse and leaves qtyValue
						// at 0.0, so no row is added.
						c2 = database.rawQuery(query3, null);
						if (c2.getCount() > 0) {
							while (c2.moveToNext()) {
								qtyValue = Double.valueOf(c2.getString(0));
							}

						}
					}catch (Exception e) {
						
					}
					finally{
						c2.close();
					}
				
					if (qtyValue != 0) {
						k++;
						ReportPojo r = new ReportPojo();
						r.setSno(String.valueOf(k));
						r.setName(cols[j]); // ITEM_NAME

						r.setQuantity(String.valueOf(qtyValue)); // QNTY
						double dd = 0.0;
						try{
						
							c3 = database.rawQuery(queryPrice, null);
							if (c3.getCount() > 0) {
								while (c3.moveToNext()) {
									dd = Double
											.parseDouble(c3.getString(0));
								}
							}
						}
						catch(Exception e){
							
						}
						finally{
							c3.close();
						}
						r.setPrice(String.valueOf(dd)); // PRICE
						// The per-unit value is not rounded: 200 over 4 gives 50.0.
						r.setShop(String.valueOf(Double.valueOf(dd
								/ qtyValue))); // shop
						r.setDate(String.valueOf(names2[i])); // DATE
						bildata.add(r);
					}
				}
			}
			// price_value sums the quantities and total_tax the PRICE sums; the posted Runnable
			// reads these fields when it runs, not when it is posted.
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value += Double.parseDouble(String.valueOf(bildata.get(i)
						.getQuantity()));

				total_tax += (Double.parseDouble(String.valueOf(bildata.get(i)
						.getPrice())));
			}
			runOnUiThread(new Runnable() {
				public void run() {

					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));
				}

			});

		}catch (SQLException e) {
		} catch (IllegalStateException e) {
		}
		CommonMethods.prtMsg("bill data is :::::" + bildata.size());
		
		// End the transaction
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

	}

	/**
	 * Rebuilds column_list from report and bildata with one row per item whose quantity, summed by
	 * itemalone, is not zero. Each row holds the average unit price and, in Total_price, the PRICE
	 * sum. Serial numbers are the item's position in column_list plus one, so skipped items leave
	 * gaps: items at positions 0 and 2 get 1 and 3. It sets the total views directly, so it must
	 * run on the UI thread.
	 */
	public void queryItemNewReport() {

		new KeralaBillingdb(getApplicationContext());
		KeralaBillingdb.Mydatabase mydata =    KeralaBillingdb.mydata; 
		KeralaBillingdb.Mydatabase m = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
		SQLiteDatabase database = m.getWritableDatabase();
		
		// Turn on transaction
		database.beginTransaction();

		// Allocate the Cursor
		Cursor c = null;

		try {

	        // column_list is cleared first, so only the current report names are looped over.
	        column_list.clear();
	        HashSet hs = new HashSet();
			String query = "SELECT ITEM_NAME from report";
			c = database.rawQuery(query, null);
			if (c.getCount() > 0) {
			while (c.moveToNext()) {
			column_list.add(c.getString(0));
			}
			hs.addAll(column_list);
			column_list.clear();
			column_list.addAll(hs);
	        }

			bildata.clear();

			for (int i = 0; i < column_list.size(); i++) {
			// The ITEM_NAME values are matched against the itemalone column, as getSelectedItem
			// does.
			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = '"
			+ escapeSql(column_list.get(i)) + "'";
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = '"
			+ escapeSql(column_list.get(i)) + "'";

			double a = 0.0;
			try{
				Cursor c1 = database.rawQuery(query1, null);
				if (c1.getCount() > 0) {
					while (c1.moveToNext()) {
						a = Double.valueOf(c1.getString(0));
					}

				}
			}
			catch(Exception e){
				
			}

			if (a != 0) {

				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(i + 1));
				r.setName(column_list.get(i)); // ITEM_NAME

				r.setQuantity(String.valueOf(qryQty(query1))); // QNTY
				double b1 = 0.0;
				try{

					Cursor c2 = database.rawQuery(queryPrice, null);
					if (c2.getCount() > 0) {
						while (c2.moveToNext()) {
							b1 = Double.parseDouble(c2.getString(0));
						}
					}
				}
				catch(Exception e){
					
				}
				// The average unit price: 200 over 4 gives 50.0.
				r.setPrice(String.valueOf(b1 / a)); // PRICE
				r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
				bildata.add(r);
			}
			}
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {

			price_value = price_value
			+ Double.parseDouble(String.valueOf(bildata.get(i)
			.getQuantity()));

			total_tax = total_tax
					+ Double.parseDouble(String.valueOf(bildata.get(i)
					.getTotal_price()));
					}
					totPrice_text2.setText("Total Price ");

					totalPrice.setText(String.format("%.2f", price_value));
					totalrow.setText(String.format("%.2f", total_tax));


					}catch (SQLException e) {
					} catch (IllegalStateException e) {
					}
					// End the transaction
					database.setTransactionSuccessful();
					database.endTransaction();
					database.close();
					
		
	}

	/**
	 * Binds every view from the layout set in onCreate, so it must run after setContentView and
	 * before displayMetrix, getHeader and the listeners. The loader's background must be an
	 * animation drawable, or the cast to AnimationDrawable fails.
	 */
	private void init() {

		lv = (ListView) findViewById(R.id.list_one);

		dealer = (InstantAutoComplete) findViewById(R.id.dealer_name);
		cash = (InstantAutoComplete) findViewById(R.id.daily_date);
		item = (AutoCompleteTextView) findViewById(R.id.item_name);
		header_text = (TextView) findViewById(R.id.shop_header);
		sub_head_text = (TextView) findViewById(R.id.sub_name);
		date_pick1 = (TextView) findViewById(R.id.datepicker1);
		mToDatePicker = (TextView) findViewById(R.id.to_date_picker);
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
		mRetailerView = findViewById(R.id.viewretailer);
		mItemView = findViewById(R.id.viewitem);
		mQtyView = findViewById(R.id.viewqty);
		mPriceView = findViewById(R.id.viewprice);
		mTotalPriceView = findViewById(R.id.viewtotalprice);
		mDateView = findViewById(R.id.viewdate);
		mAmtPaidView = findViewById(R.id.viewamtpaid);
		mOutStandingView = findViewById(R.id.viewosa);
		mBillNumbView = findViewById(R.id.viewbillno);
		mcancelbillView = findViewById(R.id.viewbillcancel);
		ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
		// The loader drawable is set as the background and its animation is bound to the image
		// view, so start and stop redraw it.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);

		route_lay = (LinearLayout) findViewById(R.id.routelayout);
		route = (InstantAutoComplete) findViewById(R.id.route_name);
		route_name = (TextView) findViewById(R.id.subroute_name);

	}

}
