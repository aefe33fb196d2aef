/*
 * Shows a stock report screen built from the local report and retailer tables. The user can narrow
 * it by item name, by one date or by a from/to date range, and can print the listed rows to a
 * Bluetooth printer. Each query method fills or replaces the shared bildata list and recomputes
 * the shared price_value and total_tax sums, which go into totalPrice and totalrow; the caller
 * then gives bildata to a BillListAdapter and switches visibility between the list and the
 * empty-result popup. Item names come from column_list, which getColumn, qryName and
 * queryDateNewReport rebuild as a de-duplicated set before the per-item SUM queries loop over it.
 * onCreate purges old rows before getHeader builds the first listing, and runs init before any
 * code that touches views. onStart creates BluetoothChatService and connects to the saved printer
 * address; mHandler receives its callbacks, and addData writes each print line through it once a
 * printer type is picked in the dialog shown by startpreLoader.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.PopupWindow;
import android.widget.SearchView;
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

/**
 * Most state lives in instance fields shared by click listeners, date callbacks and mHandler. All
 * of these run on the main thread, so the fields are read and written without locking.
 */
public class StockRouteTransferReport extends Activity {

	TextView mCancelledBillText;
	/**
	 * Label of the printer type last tapped in the startpreLoader dialog; it holds one of the two
	 * entries of that dialog's items array.
	 */
	String mSelectedPrinter;
	/**
	 * Request code checked in onActivityResult when the enable-Bluetooth screen returns. It has
	 * the same value as MESSAGE_WRITE, but request codes and Handler message types are compared in
	 * different places, so the two never meet.
	 */
	private static final int REQUEST_ENABLE_BT = 3;
    /**
     * Message types that BluetoothChatService posts to mHandler as msg.what. The handler switches
     * on these values, so they must match what that service sends.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    InputStream mmInputStream;
    OutputStream mmOutputStream;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * head holds the screen title taken from the launching intent; getHeader and both print
     * methods choose their layout and row shape from it.
     */
    String mPrintingData,head;
	int datasize;
    volatile boolean stopWorker; 
    /**
     * Seeds for the date pickers: currentDate sets them to today, each date listener overwrites
     * them with the chosen date, and onCreateDialog passes them to DatePickerDialog with the month
     * counted from 0.
     */
    public int day, year, month;
	private static final boolean startBlutoothService = true;
    BluetoothAdapter mBluetoothAdapter;
	String b_device;
	LinearLayout route_lay;
	/**
	 * Static tags that the query methods set to name the kind of listing last built; being static,
	 * they are shared by every instance of this screen.
	 */
	static String METHOD_TYPE1,METHOD_TYPE2;
	int widthfordrop;
	/**
	 * Rows currently on screen and the source for printing. Query methods either clear and refill
	 * it or assign a new list, so an adapter made earlier can still hold an older list object.
	 */
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>(); 
	 AnimationDrawable circleAnimation;
    LinearLayout tax_lay;
    LinearLayout pick;
    private PopupWindow pwindo;
	private ArrayList<ReportPojo> retailer = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
	int width;
	int height;
	int count=0;
	String total_price;
	/**
	 * Item names that the per-item queries loop over. getColumn and queryDateNewReport append to
	 * it and then collapse it through a HashSet, so its order is hash order, not table order.
	 */
	ArrayList<String> column_list  =new ArrayList<String>();
	/**
	 * Distinct DATE values gathered by queryDateNewReport; getDate and getRouteDate pair each of
	 * them with each item name.
	 */
	ArrayList<String> date_list  =new ArrayList<String>();
	/**
	 * Dealer names that getRetailerRouteData loops over, one summary row per dealer with sales.
	 */
	ArrayList<String> retailer_list  =new ArrayList<String>();
	ArrayList<String> return_column_list  =new ArrayList<String>();
	ArrayList<String> return_retailer_list  =new ArrayList<String>();
	ArrayList<String> return_retailer_list1  =new ArrayList<String>();
	ArrayList<String> route_list  =new ArrayList<String>();
	ArrayList<ReportPojo> list  = new ArrayList<ReportPojo>();
	
	int cur=0;
	
	String date_value,today_date;

	SearchView sv;
	KeralaBillingdb db;
	int re_id;
	/**
	 * Running sums shared by all query methods: price_value collects quantities, and total_tax
	 * collects prices or net amounts, depending on the method. total_osa holds outstanding credit
	 * for the per-retailer breakdowns.
	 */
	double price_value=0,total_tax=0,total_osa=0;
	String Credit_type="Credit";
	String Cash_type="Cash";
	ArrayList<String> cancel_bill  =new ArrayList<String>();
	/**
	 * auto_text holds the item picked from the item drop-down and is used as the row name by the
	 * item queries; passretailerid is the retailer id found by getQuery for the retailer
	 * summaries.
	 */
	String auto_text,date_st,ret_name,sno_st,passretailerid,name_st,qty_st,prz_st,hfaddress,hfdistri, hfphno,retailer_name,agencyName,printer_totAmt,printer_credit,printer_discount,printer_vat,printer_other,printer_billno,printer_amtpaid,printer_dealer,printer_areaname,s;
	String checkpassretailerid,passreturnretailerid,returnpassretailerid;
	InstantAutoComplete route;
	/**
	 * The printer-choice dialog built in startpreLoader; its click handler dismisses it after
	 * sending the print job.
	 */
	AlertDialog levelDialog = null;		
	 ImageView ime_perloader;
    TextView out_standing_text,
    		 out_standing_text1,totPrice_text2,
             totalPrice, price_text1, sub_head_text,
             date_text, item_text, qty_text, s_no_text,total_text,date_textview,text3,text4,text5, retailer_text,amtpaid_text,price_text,route_name, osa_text, popup_text,mToDatePicker,cancelBillDatePicker,date_pick1,date_pick2;
    TextView tot_tax,billno_text,totalrow, test, header_text, pop_txt;
    AutoCompleteTextView item;
    InstantAutoComplete   cash,credit,dealer;
    LinearLayout main, top_layout, bottom,popup;
    Button ok,prbutton;
   Button date_btn;
   View   mItemView,mRetailerView, mQtyView, mTotalPriceView,mPriceView, mDateView, mAmtPaidView, mOutStandingView,mBillNumbView,mcancelbillView;
    ListView lv;
    /**
     * Private preferences file that supplies the saved printer address at start and receives the
     * printer charge reply written by mHandler.
     */
    SharedPreferences my_Preferences;
    public static BillListAdapter adapter;
    public static final String header = "";
    /**
     * Default preferences; only the inchsize setting is read from them, to choose between the
     * narrow and the wide print layout.
     */
    SharedPreferences pref;
	private StringBuffer mOutStringBuffer;
	/**
	 * The date 30 days back as dd-MM-yyyy, set by prevoiusDate and passed to both purge methods.
	 */
	String previous_days;
    	String printcharge="";
	String prevCmd="";
	String readData="";
	String savefile="";
	String datafile="";
	/**
	 * Device Bluetooth adapter; when it is null the device has no Bluetooth, and onStart then
	 * skips all printer setup.
	 */
	private BluetoothAdapter mBluetoothAdapter1 = null;

  /**
   * Created in setupChat and replaced on every onStart. addData writes through it, so printing
   * before it exists throws into the print methods' catch blocks.
   */
  public BluetoothChatService mChatService = null;
	public static final String TOAST = "toast";
	private static final int REQUEST_CONNECT_DEVICE = 2;
	/**
	 * Text of the from-date picker and the second date picker as last chosen. date_pick_value1
	 * stays null until a from-date is picked, which is what the search button checks.
	 */
	String date_pick_value1,date_pick_value2;
    	/**
    	 * inch holds the printer width setting, read each time the user picks the second printer
    	 * type.
    	 */
    	String inch,route_text;
	String printmsg="";
	String printadd="";
	
	/**
	 * Device name from the last MESSAGE_DEVICE_NAME; the connected toast shows it and it is copied
	 * into Constant.
	 */
	private String mConnectedDeviceName = null;

	public static final String DEVICE_NAME = "device_name";
	byte cmdforcharge;
	String receivedmsg="";
	/**
	 * Set to true once the printer reports a charge other than 0; no code here sets it back to
	 * false.
	 */
	boolean ifbattery=false;

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens; the item field's touch listener forces
		// it open when the field is touched.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.ecplbilling_reportlist);
		my_Preferences = getSharedPreferences("name",MODE_PRIVATE);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try{
			// The printer address is read here so that setupChat, called from onStart, can connect
			// to it. Without an adapter the method returns right after the toast, before any view
			// is looked up or listener set, so the screen then stays without data or handlers.
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd=my_Preferences.getString(Variables.PRINTERADD, "");

			// If the adapter is null, then Bluetooth is not supported
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
				return;
			}
		}catch(Exception e){

		}

		// Screen size is stored in BillingConstant because displayMetrix and getHeader size views
		// and columns from it.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref =PreferenceManager.getDefaultSharedPreferences(this);
		// One KeralaBillingdb wrapper serves the whole screen; each query helper opens it per call
		// and closes it in its finally block.
		db=new KeralaBillingdb(getApplicationContext());
		// Puts the employee id and name into Constant before any header or printout uses them.
		queryDB();
		currentDate();
		// Must run before the two deletes, because they read previous_days, which this call sets.
		prevoiusDate();
		b_device = getApplication().getSharedPreferences("Surface", 0).getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);
		// Purging before getHeader builds the first listing keeps expired rows out of it.
		deleteOldCases(previous_days);
		deleteOldretailerdetails(previous_days);
		// Must come before displayMetrix, getHeader and the listener setup below, since they all
		// use the views that init looks up.
		init();
		displayMetrix();
		getHeader();
		// The spinner stays hidden until the print button starts it.
		preloaderStop();
		ListViewWrap.setListViewHeightBasedOnChildren(lv);
		// Fills the item drop-down from column_list as getHeader left it; for any title other than
		// Cheque that list is still empty at this point.
		itemAdapter();
		// A threshold of 1 makes the route field start filtering after one typed character.
		ArrayAdapter<String> route_adapter=new ArrayAdapter<String>(this,R.layout.dropdown,R.id.textAutoComplete1, route_list);
		route.setThreshold(1);
		route.setAdapter(route_adapter);
		// Returns to BillingReport and finishes this screen, the same as onBackPressed, so it is
		// not left on the back stack.
		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(StockRouteTransferReport.this,BillingReport.class));
				finish();
			}
		});
		prbutton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Disabling the button blocks repeat taps until startpreLoader enables it again
				// after building the printer dialog.
				prbutton.setEnabled(false);
				preloaderStart();

			}
		});
		mToDatePicker.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// showDialog builds each picker once through onCreateDialog and reuses it on later
				// taps.
				showDialog(TO_DATE_DIALOG_ID);

			}
		});
		date_pick1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				showDialog(DATE_DIALOG_ID);
			}
		});
		date_pick2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				CommonMethods.prtMsg("date btnnnnnn");

				showDialog(DATE_DIALOG_ID2);
			}
		});

		date_btn.setOnClickListener(new View.OnClickListener() {

			// Searches by the from-date alone: with no from-date picked it only warns; otherwise
			// it reloads item names and lists every item summed over that exact date.
			public void onClick(View arg0) {

			CommonMethods.prtMsg("date btnnnnnn11111");

				bildata.clear();
				// date_pick_value1 is set only by mDateSetListener, so this stops a search before
				// any from-date was chosen.
				if(date_pick_value1==null) {

					Toast.makeText(StockRouteTransferReport.this, "Please Select Date",Toast.LENGTH_LONG).show();
				}

				else {
					// getDateFilter loops over column_list, so item names must be loaded first.
					getColumn("ITEM_NAME");

					// getDateFilter also switches to the empty-result popup by itself when nothing
					// matches.
					BillListAdapter adapter1 = new BillListAdapter(StockRouteTransferReport.this, R.layout.date_report_adapter, getDateFilter());
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}

			}
		});
		item.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(item, InputMethodManager.SHOW_FORCED);
				// Null item names are dropped first so the drop-down does not show a null entry.
				column_list.removeAll(Collections.singleton(null));
				CommonMethods.prtMsg("Lissssssssssss  "+column_list);
				item.setEnabled(true);
				item.setFocusableInTouchMode(true);
				item.showDropDown();
				// Returning false lets the field go on handling the touch as usual after the
				// keyboard and drop-down are opened.
				return false;
			}
		});
		item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				item.setEnabled(true);
				auto_text = item.getText().toString();
				bildata.clear();
				CommonMethods.prtMsg("auto_text:::::::::: "+auto_text);
				// Both branches below clear bildata before filling it and recompute the totals, so
				// the list and totals shown come from them.
				getSelectedItem(auto_text);
				// If the second picker still reads Date, no date was chosen, so every report row
				// for the item is listed.
				if (date_pick2.getText().toString().equalsIgnoreCase("Date")) {

						CommonMethods.prtMsg("called");
						bildata.clear();
						// The item name is bound as an argument, so quotes in it need no escaping.
						String query = "select * from report where  ITEM_NAME = ?";
						getNewSelectedItem(query, new String[]{auto_text});

				} else {
					CommonMethods.prtMsg("called dateeee");
					getNewSelectedItemWithDate(auto_text,date_pick2.getText().toString().trim());
				}
				// An empty result hides the list and totals but keeps the search bar visible, so
				// another item can be picked.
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
					final BillListAdapter itm_adapter = new BillListAdapter(
							StockRouteTransferReport.this,
							R.layout.report_adapterview, bildata);
					lv.setAdapter(itm_adapter);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);

				}

			}

		});

		item.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable arg0) {
			}

			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
			}

			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
									  int arg3) {
			}
		});



	}

	protected ArrayList<ReportPojo> getNewSelectedItemWithDate(String str,String date) {

		METHOD_TYPE2 = "item2";
		final int k = 0;
		bildata.clear();
		try {


			CommonMethods.prtMsg( "list sizeeeeeee::::::;"+column_list.size());

				// The date is wrapped in % so that LIKE matches it anywhere inside the stored DATE
				// text.
				String[] itemArgs = new String[]{str, "%" + date + "%"};
				String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME " +
						"= ? " +
						"and DATE LIKE ?";
				CommonMethods.prtMsg("totquantity is:::::"+query1);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = ? " +
						"and DATE LIKE ?";
				CommonMethods.prtMsg("totprice is:::::"+queryPrice);
				// qryQty returns 0 both when nothing matches and when SUM gives NULL, so this one
				// test skips both cases.
				if(qryQty(query1, itemArgs)!= 0){

					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k + 1));
					r.setName(String.valueOf(auto_text));
					// Quantity and price are stored as two-decimal strings; the totals loop below
					// parses them back into numbers.
					r.setQuantity(String.format("%.2f",qryQty(query1, itemArgs)));
					r.setPrice(String.format("%.2f",qryPrice(queryPrice, itemArgs)));

					r.setDate(String.valueOf(date));
					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());
					bildata.add(r);
				}

			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
				total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
			}
			totPrice_text2.setText("Total Price  ");
			totalPrice.setText(String.format("%.2f", price_value));
			totalrow.setText(String.format("%.2f", total_tax));

			CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		} catch (Exception e) {
		}

		finally {
			if (db != null) {
				db.close();
			}
		}

		return bildata;
	}
	protected void getNewSelectedItem(String qry) {
		getNewSelectedItem(qry, null);
	}

	private void getNewSelectedItem(String qry, String[] args) {
		// Lists each report row the query returns, reading quantity from column 8, price from
		// column 9 and date from column 12. The query must therefore select all columns of report
		// in table order. Serial numbers run 1, 2, 3 in cursor order, and each row is named with
		// auto_text.
		METHOD_TYPE2 = "item2";
			int k = 0;
			CommonMethods.prtMsg("queryy :::::::: " + qry);
		Cursor c = null;
		try {
				// A null args array is for queries without ? placeholders.
				c = db.open().getDatabaseObj().rawQuery(qry, args);
				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext())
					{ 
						CommonMethods.prtMsg("price::::::::::::::123123123"+""+c.getString(0)+"  "+c.getString(1)+"  "+c.getString(2)+"  "+c.getString(3)+"  "+c.getString(4)+"  "+c.getString(5)+"  "+c.getString(6)
								+"  "+c.getString(7)+"  "+c.getString(8)+"  "+c.getString(9)+"  "+c.getString(10)+"  "+c.getString(11)+"  "+c.getString(12)+"  "+c.getString(13)+"  "+c.getString(14));
						k++;
						ReportPojo r = new ReportPojo();
						r.setSno(String.valueOf(k));
						r.setName(String.valueOf(auto_text));
						// Double.valueOf throws on a null or non-numeric cell; the empty catch
						// then ends the loop and keeps the rows already added.
						r.setQuantity(String.format("%.2f", Double.valueOf((c.getString(8)))));
						r.setPrice(String.format("%.2f", Double.valueOf((c.getString(9)))));
						r.setDate(String.valueOf(c.getString(12)));
						CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
						CommonMethods.prtMsg("total qty price is:::::123123123"+r.getDate());

						bildata.add(r);
					}

				}
			} catch (Exception e) {
			}

			finally {
				if (db != null) {
					db.close();
				}
				if (c != null) {
					c.close();
				}
			}


		// Totals cover all of bildata, including any rows the caller left in it.
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value += Double.parseDouble(String.valueOf(bildata.get(i)
					.getQuantity()));
			total_tax += Double.parseDouble(String
					.valueOf(bildata.get(i).getPrice()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", price_value));
		totalrow.setText(String.format("%.2f", total_tax));
	}

	private void itemAdapter() {
		// Gives the item drop-down the distinct non-null names from column_list together with
		// return_column_list.
		for (int i = 0; i < column_list.size(); i++) {

			String query = column_list.get(i);
			CommonMethods.prtMsg("query is:::::r::" + query);
			if(query==null){

				column_list.remove(i);
			}

		}
		// The merge happens before de-duplication, so a name present in both lists appears once.
		column_list.addAll(return_column_list);

		// Going through a HashSet removes duplicates, so [A, B, A] becomes A and B, in hash order
		// rather than insertion order.
		HashSet hs = new HashSet();
		hs.addAll(column_list);
		column_list.clear();
		column_list.addAll(hs);
		// A HashSet keeps one null, so nulls are removed again after the copy back.
		column_list.removeAll(Collections.singleton(null));
		// ArrayAdapter is given column_list itself rather than a copy.
		ArrayAdapter<String> item_adapter=new ArrayAdapter<String>(this,R.layout.dropdown,R.id.textAutoComplete1,column_list);
		// Threshold 0 lets the drop-down open on an empty field, which the touch listener relies
		// on.
		item.setThreshold(0);
		item.setAdapter(item_adapter);
	}

	protected ArrayList<ReportPojo> getRouteDateFilter() {
		// Per-item totals for one route on the from-date: for each name in column_list, quantity
		// and price are summed over rows whose DATE contains date_pick_value1 and whose ROUTE
		// equals route_text. Here Price holds the unit price and Shop the summed price, the
		// reverse of getDateFilter, and the price total is taken from Shop.
		CommonMethods.prtMsg("1111111111111");
		int k = 0;
		int j = 0;

			for (j = 0; j < column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE LIKE '%" + date_pick_value1 + "%' AND ROUTE =" +
						"'"+route_text+"'";
				CommonMethods.prtMsg("totquantity is:::::"+query);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE LIKE '%" + date_pick_value1 + "%' AND ROUTE =" +
						"'"+route_text+"'";
				String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE LIKE '%" + date_pick_value1 + "%' AND ROUTE =" +
						"'"+route_text+"'";

				CommonMethods.prtMsg("datetotprice is query:::::"+queryPrice);
				CommonMethods.prtMsg("datequery is query:::::"+query);
			// Items with no quantity are skipped and k counts only kept rows, so serial numbers
			// stay consecutive.
			if(qryQty(query)!= 0){
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				r.setQuantity(String.valueOf(qryQty(query)));
				// Unit price is the summed price over the quantity: a price of 100 for quantity 3
				// gives 33.333…, which the #.## pattern writes as 33.33.
				r.setPrice(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/Double.valueOf(qryQty(query))))));
				r.setShop(String.valueOf(qryPrice(queryPrice)));
				// qrydate returns the DATE of the last matching row, or null when none matches.
				r.setDate(String.valueOf(qrydate(dateqry)));

				CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"+bildata.size());

			}
		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getShop()));
		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", price_value));
		// The ## pattern prints the price total with no decimals. DecimalFormat rounds half-even
		// by default, so 12.5 shows as 12 and 12.6 as 13.
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::"+ bildata.size());

		return bildata;



	}
	protected ArrayList<ReportPojo> getDateFilter() {
		// Per-item totals for exactly the from-date: each name in column_list is escaped, its
		// quantity and price are summed over rows whose DATE equals the trimmed picker text, and a
		// row is added when the quantity sum is not 0. Price holds the summed price and Shop the
		// unit price, so the totals sum Price. Rows are appended without clearing bildata; callers
		// clear it first.
		CommonMethods.prtMsg("222222222222222jkl");
		int k = 0;
		int j= 0;

				for (j = 0; j < column_list.size(); j++) {
					// quotes in item names are doubled so they stay inside the SQL literal
					String itemName = ItemAndDateReport.escapeSql(column_list.get(j));
					// The picker listeners end their text with a space, and the comparison here is
					// exact equality, so the text must be trimmed.
					String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND DATE = '" + date_pick_value1.trim() + "'";
					CommonMethods.prtMsg("totquantity is:::::"+query);
					String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND DATE ='" + date_pick_value1.trim() + "'";
					String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '"+itemName+"' AND DATE = '" + date_pick_value1.trim() + "'";
					
					CommonMethods.prtMsg("datetotprice is query:::::"+queryPrice);
					CommonMethods.prtMsg("datequery is query:::::"+query);
					// For each kept item the quantity query runs three times, once here and twice
					// below, and each run opens and closes the database.
					if(qryQty(query)!= 0){
						k++;
						ReportPojo r = new ReportPojo();
						r.setSno(String.valueOf(k));
						r.setName(column_list.get(j));
						r.setQuantity(String.valueOf(qryQty(query)));
						r.setPrice(String.valueOf(qryPrice(queryPrice)));
						// Shop is the average unit price: a summed price of 10 for quantity 4
						// gives 2.5.
						r.setShop(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/Double.valueOf(qryQty(query))))));
						r.setDate(String.valueOf(qrydate(dateqry)));

						CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
						CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
						bildata.add(r);
					} else {
						CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"+bildata.size());

					}
				}

		// Only the empty case changes visibility here; the caller shows the list when there are
		// rows.
		if(bildata.size()==0){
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
			price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::"+ bildata.size());

		return bildata;



	}
	protected ArrayList<ReportPojo> getBetweenDateFilter(String mFromDateText,String mToDateText) {
		// Same per-item totals as getDateFilter, but over a range: the column named by
		// ItemAndDateReport.DAY is compared with BETWEEN against both bounds after conversion by
		// ItemAndDateReport.day, and both ends are included. The from-text is the lower bound and
		// the to-text the upper one; if the converted from-bound is larger than the to-bound,
		// BETWEEN matches nothing.
		CommonMethods.prtMsg("222222222222222vbf");
		int k = 0;
		int j= 0;

		for (j = 0; j < column_list.size(); j++) {
			// quotes in item names are doubled so they stay inside the SQL literal
			String itemName = ItemAndDateReport.escapeSql(column_list.get(j));
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND " + ItemAndDateReport.DAY + " BETWEEN '" + ItemAndDateReport.day(mFromDateText) + "' AND '" + ItemAndDateReport.day(mToDateText) + "'";
			CommonMethods.prtMsg("totquantity is:::::"+query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND " + ItemAndDateReport.DAY + " BETWEEN '" + ItemAndDateReport.day(mFromDateText) + "' AND '" + ItemAndDateReport.day(mToDateText) + "'";
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '"+itemName+"' AND " + ItemAndDateReport.DAY + " BETWEEN '" + ItemAndDateReport.day(mFromDateText) + "' AND '" + ItemAndDateReport.day(mToDateText) + "'";

			CommonMethods.prtMsg("datetotprice is query:::::"+queryPrice);
			CommonMethods.prtMsg("datequery is query:::::"+query);
			if(qryQty(query)!= 0){
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				r.setQuantity(String.valueOf(qryQty(query)));
				r.setPrice(String.valueOf(qryPrice(queryPrice)));
				r.setShop(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/Double.valueOf(qryQty(query))))));
				r.setDate(String.valueOf(qrydate(dateqry)));

				CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"+bildata.size());

			}
		}

		if(bildata.size()==0){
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
			price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::"+ bildata.size());

		return bildata;



	}

	private String qrydate(String dateqry) {

		String date = null;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(dateqry, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::"+c.getString(0));
					date = String.valueOf(c.getString(0));

				}
			}
		} catch (Exception e) {
		}
		finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return date;

	}



	protected ArrayList<ReportPojo> getRouteFilteredCashData(String str) {
		// Lists retailer rows for one dealer on route_text, mapping columns 2, 4, 8, 6 and 5 to
		// name, dealer, cash amount, total price and credit amount. It clears bildata first and
		// leaves the totals unchanged.
		METHOD_TYPE2 = "CashSale";
		int k = 0;

		bildata.clear();

		String query="select *  from  retailer" + " WHERE " + "DEALER_NAME  = ?" + " AND " + "ROUTE" + " = ?" ;
		CommonMethods.prtMsg("query::::: in :getRouteFilteredCashData:"+query);
		try{
			// Dealer and route are bound as arguments, so quotes in them need no escaping.
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{str, route_text});
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					k++;
					CommonMethods.prtMsg("qty::::::::::getRouteFilteredCashData::::"+c.getString(0)+"   "+c.getString(2));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					r.setCash_amt(c.getString(8));
					r.setTotal_price(c.getString(6));
					r.setCredit_amt(c.getString(5));

					bildata.add(r);
				}
			}
		} catch (Exception e) {
		}

		finally {
			if (db != null) {
				db.close();
			}
		}


		return bildata;
	}

	protected ArrayList<ReportPojo> getFilteredCashData(String str) {
		// Same column mapping as getRouteFilteredCashData, without the route condition.
		METHOD_TYPE2 = "CashSale";
		int k = 0;
		
			bildata.clear();
			CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+str);
			String query="select *  from  retailer" + " WHERE " + "DEALER_NAME  = ?";
			CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);
		try{
				Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{str});
				CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						k++;
						CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
						ReportPojo r = new ReportPojo();
						r.setSno(String.valueOf(k));
						r.setName(c.getString(2));
						r.setDealer(c.getString(4));
						r.setCash_amt(c.getString(8));
						r.setTotal_price(c.getString(6));
						r.setCredit_amt(c.getString(5));

						bildata.add(r);
					}
				}
			} catch (Exception e) {
			}

			finally {
				if (db != null) {
					db.close();
				}
			}


		return bildata;
	}
	

	protected ArrayList<ReportPojo> getRetailerData(String str) {

		METHOD_TYPE2 = "Retailer2";
		int k = 0;

		// Reset because getQuery leaves the field unchanged when the dealer has no retailer row;
		// otherwise the previous dealer's id would be used.
		passretailerid = "";
		getQuery(str);
		String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ passretailerid+ "'";
		CommonMethods.prtMsg("totquantity is:::::"+query1);
		String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ passretailerid+ "'";
		String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ passretailerid+ "'";
		// Outstanding credit comes from the retailer table, while the other sums come from report.
		String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ passretailerid+ "'";
		String querysale = "select  SALE_TYPE  from retailer" + " where " + "RETAILER_ID" + " = '"+passretailerid+"'" ;

		if(qryQty(query1)!= 0){
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(1));
			r.setDealer(String.valueOf(str));
			r.setSale_type(String.valueOf(qryretailer(querysale)));
			r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
			r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
			CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());
			bildata.add(r);
			CommonMethods.prtMsg("list size is ::::::"+bildata.size());

		}

		// Here total_tax sums Total_price under the label Total Price, whereas the route variants
		// below sum Net_amt and label it Net Amt.
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
			total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
		}
		totalPrice.setText(String.format("%.2f", price_value));
		totPrice_text2.setText("Total Price");
		totalrow.setText(String.format("%.2f", total_tax));
		return bildata;
	}

	protected ArrayList<ReportPojo> getSelectedRetailerRouteData(String str){
		// Summary row for the dealer in auto_text on route str. Each of the five query strings
		// below calls qryRatailerName again, so the id lookup runs five times, and each time the
		// last matching id is used.
		METHOD_TYPE2 = "Retailer2";
		int k = 0;
			CommonMethods.prtMsg("1133333331111");
			String query="select   RETAILER_ID   from retailer" +" where " + "ROUTE" + " =  '"+str+"'" + " AND "+"DEALER_NAME"+" = '"+auto_text+"'" ;
			CommonMethods.prtMsg("query is:::::"+query);
			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"
					+ qryRatailerName(query) + "'";
			CommonMethods.prtMsg("totquantity is:::::"+query1);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"
					+ qryRatailerName(query) + "'";
			String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"
					+ qryRatailerName(query) + "'";
			String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"
					+ qryRatailerName(query) + "'";
			String querysale = "select  SALE_TYPE  from retailer" + " where "
					+ "RETAILER_ID" + " = '" + qryRatailerName(query) + "'";

			if (qryQty(query1) != 0) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setDealer(String.valueOf(auto_text));
				r.setSale_type(String.valueOf(qryretailer(querysale)));
				r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
				r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
				r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
				CommonMethods.prtMsg("total qty price is:::::"
						+ r.getTotal_price());
				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());

			}

			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value += Double.parseDouble(String.valueOf(bildata
						.get(i).getTotal_item_quantity()));
				total_tax += Double.parseDouble(String.valueOf(bildata.get(i)
						.getNet_amt()));
			}
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		return bildata;
	}
	protected ArrayList<ReportPojo> getRetailerRouteData(String str){
		// Loops over retailer_list and adds one summary row for each dealer on route str with a
		// non-zero quantity. Serial numbers count only kept dealers, and the total shown is the
		// Net_amt sum.
		METHOD_TYPE2 = "Retailer2";
		int k=0;
			for (int i = 0; i < retailer_list.size(); i++) {

				String query="select   RETAILER_ID   from retailer" +" where " + "ROUTE" + " =  '"+str+"'" + " AND "+"DEALER_NAME"+" = '"+retailer_list.get(i)+"'" ;
				CommonMethods.prtMsg("query is:::::"+query);
				String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query)+ "'";
				CommonMethods.prtMsg("totquantity is:::::"+query1);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query)+ "'";
				String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query)+ "'";
				String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ qryRatailerName(query)+ "'";
				String querysale = "select  SALE_TYPE  from retailer" + " where " + "RETAILER_ID" + " = '"+qryRatailerName(query)+"'" ;

				if(qryQty(query1)!= 0){
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setDealer(String.valueOf(retailer_list.get(i)));
					r.setSale_type(String.valueOf(qryretailer(querysale)));
					r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
					r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
					r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
					r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
					CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());
					bildata.add(r);
					CommonMethods.prtMsg("list size is ::::::"+bildata.size());

				}

			}

			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
				total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
			}
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		return bildata;
	}

	// Removes retailer rows stamped with the given date
	private boolean deleteOldretailerdetails(String previous_days) {
		Cursor c = null;
		try {

			// Only retailer rows whose DATE contains exactly that one day's text match this
			// pattern; rows with other dates are left.
			String deleteQuery = "DELETE FROM retailer WHERE  DATE  LIKE  '%" + previous_days + "%'";

			Log.d("Delete Query: ", deleteQuery);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
			// rawQuery compiles the DELETE, but it runs only when the cursor is stepped, which
			// getCount does. The method returns true whether or not that succeeded.
			c = db.open().getDatabaseObj().rawQuery(deleteQuery, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			return true;

		} catch (Exception e) {
		}

		finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;
	}

	// Date 30 days back, used to purge old rows
	private void prevoiusDate() {
		Calendar c = Calendar.getInstance();
		// Calendar.add rolls the month and year when needed, so 30 days before the 10th of a month
		// lands in the month before.
		c.add(Calendar.DATE, -30);
		CommonMethods.prtMsg( "date => " + c.getTime());

		// Same dd-MM-yyyy pattern as the picker text, apart from the trailing space the pickers
		// add.
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());
		CommonMethods.prtMsg("delete date => " + previous);
		previous_days = df1.format(c.getTime());


	}

	// Removes report rows stamped on or before the given date
	public boolean deleteOldCases(String previous_days) {

		Cursor c = null;

		// The cutoff is compared with <=, so rows stamped on the cutoff day itself are deleted
		// too.
		String deleteQuery = "DELETE FROM report WHERE  " + ItemAndDateReport.DAY + "  <=  ?";
		try {

			Log.d("Delete Query: ", deleteQuery);

			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
			// The cutoff is bound as an argument. As with the retailer purge, getCount is what
			// makes the DELETE run, and the method returns true either way.
			c = db.open().getDatabaseObj().rawQuery(deleteQuery, new String[] { ItemAndDateReport.day(previous_days) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());

			return true;

		} catch (Exception e) {
		}

		finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;

	}

	public ArrayList<String> qryName(String q) {
		// Replaces column_list with the distinct first-column values of the query and returns that
		// same list object. Unlike getColumn, it clears the list first, so no earlier names
		// survive.
		column_list.clear();
		Cursor c = null;
		HashSet hs = new HashSet();
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
				}
				
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				
				CommonMethods.prtMsg( "filtered item list::::;;"+column_list.size()); 
				for (int i = 0; i < column_list.size(); i++) {

					CommonMethods.prtMsg("query is:::::"+column_list.get(i));
				}

			}
		} catch (Exception e) {
		}

		finally {
			if (db != null) {
				db.close();
			}if (c != null) {
				c.close();
			}
		}
		return column_list;
	}

	private ArrayList<ReportPojo> getSelectedItem(String args) {
		// Adds one row for the item across all dates, matched on the itemalone column rather than
		// ITEM_NAME. Price is the unit price to two decimals and Total_price the raw summed price:
		// a quantity sum of 4 and a price sum of 10 give Price 2.50 and Total_price 10.0.
		METHOD_TYPE2 = "item2";
		final int k = 0;
			CommonMethods.prtMsg( "list sizeeeeeee::::::;"+column_list.size());

				String[] itemArgs = new String[]{args};
				String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = ?";
				CommonMethods.prtMsg("totquantity is:::::"+query1);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = ?";
				CommonMethods.prtMsg("totprice is:::::"+queryPrice);
				if(qryQty(query1, itemArgs)!= 0){

					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k + 1));
					r.setName(String.valueOf(auto_text));
					r.setQuantity(String.format("%.2f", qryQty(query1, itemArgs)));
					r.setPrice(String.format("%.2f", (qryPrice(queryPrice, itemArgs)/Double.valueOf(qryQty(query1, itemArgs)))));
					r.setTotal_price(String.valueOf(qryPrice(queryPrice, itemArgs)));
					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());
					bildata.add(r);
				}

			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
				total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
			}
			totPrice_text2.setText("Total Price  ");
			totalPrice.setText(String.format("%.2f", price_value));
			totalrow.setText(String.format("%.2f", total_tax));

			CommonMethods.prtMsg("The return list size is ::::::"+ bildata.size());

		return bildata;
	}

	protected ArrayList<ReportPojo> getPickerDate() {
		// Copies into a new list only those rows of bildata whose trimmed date occurs in the
		// trimmed from-date text, and renumbers them; bildata itself is unchanged. The price total
		// sums Shop, so rows must carry the summed price there, as the route and getDate builders
		// do.
		int k = 0;
		CommonMethods.prtMsg("The bill list size is ::::::"+ bildata.size());
		ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
		for (int i = 0, s = bildata.size(); i < s; i++) {
			CommonMethods.prtMsg("HIIIII ::::::"+ i);
			CommonMethods.prtMsg("The date in list is :::::::"+ bildata.get(i).getDate()+ " And date picker date is ::::"+ date_pick_value1);
			// This is a containment test, not equality: the row date only has to appear somewhere
			// inside the picker text.
			if (!date_pick_value1.trim().contains(
					bildata.get(i).getDate().trim())) {
				CommonMethods.prtMsg("HIII SUCCESSS");
				CommonMethods
						.prtMsg("The bill list size is after remove ::::::"+ bildata.size());

			}

			else {
				CommonMethods
						.prtMsg("Calling else condition::::::::::::::::::::");
				CommonMethods.prtMsg("The bill list size is after else cndn ::::::"+ bildata.size());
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
		
		if(list.size()==0){
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);

		}

		price_value=0;
		total_tax=0;
		for (int i = 0; i < list.size(); i++) {
			price_value += Double.parseDouble(String.valueOf(list.get(i).getQuantity()));
			total_tax += Double.parseDouble(String.valueOf(list.get(i).getShop()));
		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", price_value));
		totalrow.setText(String.format("%.2f", total_tax));
		CommonMethods.prtMsg("HIIIII ::::::loop exit and return list size isv :::::::::"+list.size());
		return list;
	}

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
		// Integer division truncates: a height of 1280 gives 1280 * 6 / 100 = 76 pixels.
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
		sub_head_text.setLayoutParams(distanceViewLayout);
		// sub_head_text and route_name share one params object and so always have the same size.
		route_name.setLayoutParams(distanceViewLayout);

		LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		auto_complete_text.width = width * 50 / 100;
		auto_complete_text.height = height * 8 / 100;
		auto_complete_text.topMargin = height * 3 / 100;
		auto_complete_text.leftMargin = width * 3 / 100;
		auto_complete_text.bottomMargin = height * 2 / 100;
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);

		auto_complete_text.gravity = Gravity.CENTER;
		// The same auto_complete_text object sizes dealer, cash, item and route below, and each
		// drop-down is set to 90 percent of the screen width.
		dealer.setLayoutParams(auto_complete_text);
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		dealer.setPadding(10, 00, 00,0);
		cash.setLayoutParams(auto_complete_text);
		cash.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		cash.setPadding(10, 00, 00,0);
		item.setLayoutParams(auto_complete_text);
		item.setPadding(10, 00, 00,0);
		item.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		route.setLayoutParams(auto_complete_text);
		route.setPadding(10, 00, 00,0);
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
		main_layoutParams.topMargin = height * 2 / 100;
		main.setLayoutParams(main_layoutParams);


		LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		date_layoutParams.width = width * 30 / 100;
		date_layoutParams.height = height * 8 / 100;
		date_layoutParams.topMargin = height * 2 / 100;
		date_layoutParams.leftMargin = width * 3 / 100;
		date_pick2.setLayoutParams(date_layoutParams);
		mToDatePicker.setLayoutParams(date_layoutParams);
		LinearLayout.LayoutParams date1_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		date1_layoutParams.width = width * 30 / 100;
		date1_layoutParams.height = height*8 /100;
		date1_layoutParams.topMargin = height * 2 / 100;
		date1_layoutParams.leftMargin = width * 17/100;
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
		listview_Params.width = width;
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
		// The cancel-bill picker gets price_layoutParams, the same object that sizes totalrow and
		// totalPrice, rather than cancelDateParams.
		cancelBillDatePicker.setLayoutParams(price_layoutParams);
		cancelBillDatePicker.setGravity(Gravity.CENTER);
		

		// Text size steps by screen width: 22 from 600 pixels up, then 20, 18 and 16 for each
		// lower band of 100 pixels, and 14 below 300; a 480-pixel-wide screen gets 18.
		if (width >= 600) {
			popup_text.setTextSize(22);
			ok.setTextSize(22);
			prbutton.setTextSize(22);
		} else if (width < 600 && width >= 500) {
			popup_text.setTextSize(20);
			ok.setTextSize(20);
			prbutton.setTextSize(20);
		} else if (width < 500 && width >= 400) {
			popup_text.setTextSize(18);
			ok.setTextSize(18);
			prbutton.setTextSize(18);
		} else if (width < 400 && width >= 300) {
			popup_text.setTextSize(16);
			ok.setTextSize(16);
			prbutton.setTextSize(16);
		} else {
			popup_text.setTextSize(14);
			ok.setTextSize(14);
			prbutton.setTextSize(14);
		}
	}

	private void currentDate() {

		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg( "Current time => " + c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg( "Current time =>1   " + formattedDate1);
		today_date = formattedDate1;
		date_value=df1.format(c.getTime());

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		CommonMethods.prtMsg( "year  " + year + "month  " + month + "day  "
				+ day);
	}

	protected ArrayList<ReportPojo> getRouteDate() {
		// Builds every date and item pair for route_text from date_list and column_list, one row
		// for each pair with a non-zero quantity. Price is the rounded unit price, Shop the summed
		// price, and the row date is taken directly from date_list. Rows are appended to bildata.
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";

		int k = 0;

			// Each kept pair costs five separate SUM queries, so the work grows with the number of
			// dates times the number of items.
			for (int i = 0; i < date_list.size(); i++) {

				CommonMethods.prtMsg( "The date in list is :::::::::"+ date_list.get(i));

				for (int j = 0; j < column_list.size(); j++) {
					String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE = '" + date_list.get(i) + "' AND ROUTE = " +
							"'"+route_text+"'";
					CommonMethods.prtMsg( "totquantity is:::::"+query);
					String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE = '" + date_list.get(i) + "' AND ROUTE = " +
							"'"+route_text+"'";
					CommonMethods.prtMsg("totprice is query:::::"+queryPrice);
					CommonMethods.prtMsg("query is query:::::"+query);
					if(qryQty(query)!= 0){
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));
					r.setQuantity(String.valueOf(qryQty(query)));
					r.setPrice(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/Double.valueOf(qryQty(query))))));
					r.setShop(String.valueOf(qryPrice(queryPrice)));
					r.setDate(String.valueOf(date_list.get(i)));
					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
					bildata.add(r);
					}

				}
				CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
			}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getShop()));
		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", price_value));
		totalrow.setText(String.format("%.2f", total_tax));
		CommonMethods.prtMsg("The return list size is ::::::"+ bildata.size());

		return bildata;
	}


	protected ArrayList<ReportPojo> getDate() {
		// Same as getRouteDate without the route condition. It starts from a new bildata list and
		// prints the price total with no decimals.
		bildata=new ArrayList<ReportPojo>();
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = 0;

			for (int i = 0; i < date_list.size(); i++) {

				CommonMethods.prtMsg("The date in list is :::::::::"+ date_list.get(i));

				for (int j = 0; j < column_list.size(); j++) {
					String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE = '" + date_list.get(i) + "'";
					CommonMethods.prtMsg("totquantity is:::::"+query);
					String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE = '" + date_list.get(i) + "'";
					CommonMethods.prtMsg("totprice is query:::::"+queryPrice);
					CommonMethods.prtMsg("query is query:::::"+query);
					if(qryQty(query)!= 0){
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));
					r.setQuantity(String.valueOf(qryQty(query)));
					r.setPrice(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/Double.valueOf(qryQty(query))))));
					r.setShop(String.valueOf(qryPrice(queryPrice)));
					r.setDate(String.valueOf(date_list.get(i)));

					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getShop());

					bildata.add(r);
					}

				}
				CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
			}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getShop()));
		}

		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", price_value));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		CommonMethods.prtMsg("The return list size is ::::::"+ bildata.size());

		return bildata;
	}

	
	static final int TO_DATE_DIALOG_ID= 3;
	static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 1;
	static final int DATE_DIALOG_ID_CANCELLBILL = 2;
	/**
	 * Activity keeps each dialog made here by id and shows it again on later showDialog calls.
	 * This method therefore runs once per id, and later openings keep the picker's own last date.
	 * The cancel-bill id 2 has no case and gets null.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			cur = 0;
			// cur is reset to 0 whenever either of the first two pickers is built.
			return new DatePickerDialog(this, mDateSetListener, year, month, day);

		case DATE_DIALOG_ID2:
			// set date picker as current date
			cur = 0;
			return new DatePickerDialog(this, mmDateSetListener, year, month, day);

		case TO_DATE_DIALOG_ID:
			return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
					// The to-date is written as zero-padded dd-MM-yyyy with no trailing space.
					// Choosing it only changes the label; the range search runs the next time a
					// from-date is picked.
					mToDatePicker.setText(String.format("%02d-%02d-%d", dayOfMonth, monthOfYear + 1, yearSelected));
				}
			}, year, month, day);
		}
		return null;
	}
				
	private DatePickerDialog.OnDateSetListener mmDateSetListener = new DatePickerDialog.OnDateSetListener()
	{

		@Override
		public void onDateSet(DatePicker view, int yearSelected,
							  int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("check::::::::::::");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg( "mmdate ::: >>>>>>>");
			// The branches zero-pad a day or month below 10 so the text is always dd-MM-yyyy plus
			// a trailing space; day 5 with month index 2 reaches the last branch, which writes
			// 05-03- followed by the year and a space.
			if ((month + 1) > 9 && day > 9) {
				CommonMethods.prtMsg( "HIIIIIIII 111111");

				date_pick2.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-").append(year).append(" "));

			} else if ((month + 1) > 9 && (day < 9)) {

				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick2.setText(new StringBuilder().append("0" + day).append("-").append(month + 1).append("-").append(year).append(" "));

			} else if ((month + 1) < 9 && (day > 9)) {

				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick2.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1)).append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if ((month + 1) == 9 && (day > 9)) {

				date_pick2.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1)).append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if ((month + 1) > 9 && (day == 9)) {

				date_pick2.setText(new StringBuilder().append("0" + day).append("-").append(month + 1).append("-").append(year).append(" "));

			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick2.setText(new StringBuilder().append("0" + day).append("-").append("0" + (month + 1)).append("-").append(year).append(" "));

				CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::" + date_pick1.getText().toString());
			}
			// The trailing space is trimmed off before the value goes into queries.
			date_pick_value2 = date_pick2.getText().toString().trim();
			// An empty item field means all items: column_list is reloaded and each item is summed
			// for that exact date.
			if (item.getText().toString().trim().length() == 0) {
				getColumn("ITEM_NAME");
				getNewSelectedItemDate();

			} else {
				bildata.clear();
				// bildata is cleared here too, so the item row is not added after earlier rows.
				getNewSelectedItemWithDate(item.getText().toString().trim(), date_pick2.getText().toString().trim());
				CommonMethods.prtMsg("picker2 date::::::::" + date_pick_value2);
			}

			CommonMethods.prtMsg("list size ::::>>>>>>>>>>" + bildata.size());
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
				final BillListAdapter itm_adapter = new BillListAdapter(StockRouteTransferReport.this,
						R.layout.report_adapterview, bildata);
				lv.setAdapter(itm_adapter);
				ListViewWrap.setListViewHeightBasedOnChildren(lv);

			}

		}

	};

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("check::::::::::::11111");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::"+month);
			CommonMethods.prtMsg("day:::::::"+day);
			if ((month + 1) > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick1.setText(new StringBuilder().append(day).append("-")
						.append(month + 1).append("-").append(year).append(" "));

			} else if ((month + 1) > 9 && (day < 9)) {

				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick1.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));

			} else if ((month + 1) < 9 && (day > 9)) {

				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick1.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month + 1)).append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if ((month + 1) == 9 && (day > 9)) {

				date_pick1.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month + 1)).append("-").append(year)
						.append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if ((month + 1) > 9 && (day == 9)) {

				date_pick1.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));

			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick1.setText(new StringBuilder().append("0" + day).append("-").append("0" + (month + 1)).append("-").append(year).append(" "));

				CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::" + date_pick1.getText().toString());
			}
			CommonMethods.prtMsg("dateeeeeeeee check::::::::::" + date_pick1.getText().toString());
			// The trailing space is kept here; getDateFilter and the range call trim it before
			// use.
			date_pick_value1 = date_pick1.getText().toString();
			bildata.clear();

			if (date_pick_value1 == null) {


				Toast.makeText(StockRouteTransferReport.this, "Please Select Date", Toast.LENGTH_LONG).show();
			} else {
			// A to-picker that still reads ToDate means no end date was chosen, so only the
			// from-date is matched.
			if (mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1!= null) {

				getColumn("ITEM_NAME");
				getDateFilter();
				// column_list is emptied after the search; the next search reloads it through
				// getColumn.
				column_list.clear();
			} else if (!mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1!= null) {

				getColumn("ITEM_NAME");
				getBetweenDateFilter(date_pick_value1.trim(), mToDatePicker.getText().toString().trim());
				column_list.clear();
			}
			if (bildata.size() != 0) {
				CommonMethods.prtMsg("Calling Dateee:::::::::");

					top_layout.setVisibility(View.VISIBLE);

				main.setVisibility(View.VISIBLE);
				lv.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.VISIBLE);


				// Rows are sorted with ReportPojo.NameComparator1, and the copy loop below then
				// numbers them 1, 2, 3 in the sorted order.
				Collections.sort(bildata,ReportPojo.NameComparator1);
				listItem=new ArrayList<ReportPojo>();
				popup.setVisibility(View.GONE);
				prbutton.setVisibility(View.VISIBLE);
				for (int i = 0; i < bildata.size(); i++) {
					ReportPojo list = new ReportPojo();
					list.setSno(String.valueOf(i + 1));
					list.setName(String.valueOf(bildata.get(i).getName()));
					list.setQuantity(String.valueOf(bildata.get(i).getQuantity()));

					// Price is shown with no decimals, so 12.6 becomes 13 and 12.5 becomes 12
					// under half-even rounding.
					DecimalFormat f = new DecimalFormat("##");
					double tot_net = Double.valueOf(bildata.get(i).getPrice());
					list.setPrice(f.format(tot_net));
					list.setShop(String.valueOf(bildata.get(i).getShop()));
					list.setDate(String.valueOf(bildata.get(i).getDate()));
					listItem.add(list);
				}
				bildata.clear();
				// bildata now points to listItem, the list that the new adapter shows and that
				// printing reads.
				bildata=listItem;

				BillListAdapter adapter1 = new BillListAdapter(StockRouteTransferReport.this,
						R.layout.date_report_adapter, bildata);
				lv.setAdapter(adapter1);
				ListViewWrap.setListViewHeightBasedOnChildren(lv);

			} else {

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
	
	
	 
	private void getHeader() {
		// Takes the screen title from the launching intent and shows it. Only the Cheque title
		// sets column widths and loads the full date and item report; any other title leaves the
		// screen as laid out, with no rows.
		head = getIntent().getStringExtra("");

		CommonMethods.prtMsg("header::::::" + head);

		header_text.setText(head);
		if (head.equalsIgnoreCase("Cheque")) {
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

			// getDate first runs over whatever date_list and column_list hold at this point; both
			// are then cleared, and queryDateNewReport fills them again and replaces bildata with
			// the full listing.
			getDate();
			date_list.clear();
			column_list.clear();
			queryDateNewReport();
			date_list.clear();
			column_list.clear();
			// Item names are loaded again for the item drop-down that itemAdapter fills in
			// onCreate.
			getColumn("ITEM_NAME");
			if (bildata.size() != 0 && bildata!=null && !bildata.isEmpty()) {
				Collections.sort(bildata,ReportPojo.NameComparator1);
				listItem=new ArrayList<ReportPojo>();
				for (int i = 0; i < bildata.size(); i++) {
					ReportPojo list = new ReportPojo();
					list.setSno(String.valueOf(i + 1));
					list.setName(String.valueOf(bildata.get(i).getName()));
					// Quantity and price are written to two decimals, so 3.0 becomes 3.00.
					list.setQuantity(String.format("%.2f", Double.valueOf(bildata.get(i).getQuantity().toString())));
					list.setPrice(String.format("%.2f", Double.valueOf(bildata.get(i).getPrice())));
					list.setShop(String.valueOf(bildata.get(i).getShop()));					
					list.setDate(String.valueOf(bildata.get(i).getDate()));
					listItem.add(list);
				}
				bildata.clear();				
				bildata=listItem;
				BillListAdapter adapter2 = new BillListAdapter(StockRouteTransferReport.this,
						R.layout.report_adapterview, bildata);
				lv.setAdapter(adapter2);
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
	}
	
	 protected ArrayList<ReportPojo> getNewSelectedItemDate() {
			// Like getDateFilter, but keyed on date_pick_value2 and without changing visibility.
			// It clears bildata first and sums Price for the total.
			bildata.clear();
			int k = 0;

			for (int j = 0; j < column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE = '" + date_pick_value2.trim() + "'";
				CommonMethods.prtMsg("totquantity is:::::"+query);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE ='" + date_pick_value2.trim() + "'";
				String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '"+column_list.get(j)+"' AND DATE = '" + date_pick_value2.trim() + "'";

				CommonMethods.prtMsg("datetotprice is query:::::"+queryPrice);
				CommonMethods.prtMsg("datequery is query:::::"+query);
				if(qryQty(query)!= 0){
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				r.setQuantity(String.valueOf(qryQty(query)));
				r.setPrice(String.valueOf(qryPrice(queryPrice)));
				r.setShop(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/Double.valueOf(qryQty(query))))));
				r.setDate(String.valueOf(qrydate(dateqry)));

				CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"+bildata.size());

			}
		}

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

			return bildata;

		}
	
	public String qryRatailerName(String q) {
		// Returns the first column of the last row, or null when nothing matches or the query
		// fails. The retailer queries use it to turn a dealer and route into a RETAILER_ID.
		String name = null;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item::::::::::::::"+ c.getString(0));
					name = String.valueOf(c.getString(0));

				}
				
			}
		} catch (Exception e) {
		}
		finally {
			if (db != null) {
				db.close();
			}
			if(c!=null){
				c.close();
			}
		}
		return name;
	}
	
	 public void getQuery(String args) {
			// Sets passretailerid to the RETAILER_ID of the last retailer row for the dealer. If
			// none matches, the field keeps its previous value, which is why callers clear it
			// first.
			Cursor c = null;
			String query="select   RETAILER_ID   from retailer" + " WHERE " + "DEALER_NAME  = ?";
			CommonMethods.prtMsg("query is:::getQuery::"+query);
		try{
				c=db.open().getDatabaseObj().rawQuery(query,new String[] { args });
				CommonMethods.prtMsg("The selected elist activity count is ::::getQuery::"+c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						CommonMethods.prtMsg("item:::::::::getQuery:::::"+c.getString(0));
						passretailerid=String.valueOf(c.getString(0));
						CommonMethods.prtMsg("item:::::::::getQuery::passretailerid:::"+passretailerid);
					}
				}
			} catch (Exception e) {
			}
			 finally {
				if (db != null) {
					db.close();
				}
				if (c != null) {
					c.close();
				}
	   	}
	   }
	
	private ArrayList<String> getColumn(String clmn) {

		CommonMethods.prtMsg("Calling getColmn");
		HashSet hs = new HashSet();
		Cursor c = null;
		String query = "select " + clmn+ "  from report";
		CommonMethods.prtMsg( "query is:::::" + query);

		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {

				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				
				while (c.moveToNext()) {
					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::"+column_list.size());
					
				}
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				CommonMethods.prtMsg( "filtered item list::::;;"+column_list.size());
			}
		}

		catch (Exception e) {
		}

		finally {
			if (db != null) {
				db.close();
			}if (c != null) {
				c.close();
			}
		}

		return column_list;
	}
	
	public double qryQty(String q) {
		return qryQty(q, null);
	}

	/**
	 * Returns the first column of the last row as a double, or 0 when there is no row or the cell
	 * is not a number. A SUM over no matching rows gives NULL; Double.valueOf then throws, the
	 * empty catch swallows it, and the result stays 0. This is how the callers' != 0 tests skip
	 * items with no sales.
	 */
	private double qryQty(String q, String[] args) {
		double qty = 0;
		Cursor c = null;

		try {
			c = db.open().getDatabaseObj().rawQuery(q, args);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("qty::::::::::::::"+ c.getString(0));
					qty = Double.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {
		}
		finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return qty;
	}
	
	 
	public double qryPrice(String q) {
		return qryPrice(q, null);
	}

	/**
	 * Same contract as qryQty: the first column of the last row as a double, or 0 for no row, NULL
	 * or any failure.
	 */
	private double qryPrice(String q, String[] args) {
		double price = 0;
		Cursor c = null;
		try {
				c = db.open().getDatabaseObj().rawQuery(q, args);
				CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						CommonMethods.prtMsg("price::::::::::::::"+ c.getString(0));
						price =Double.parseDouble(c.getString(0));
					}
				}
			} catch (Exception e) {
			}
			finally {
				if (db != null) {
					db.close();
				}
			 if (c != null) {
			 	  c.close();
			 }
			}
		return price;
	}
	
	public void queryDateNewReport() 
	{
	
			// A new list: adapters that hold the old bildata keep showing it until they are given
			// this one.
			bildata = new ArrayList<ReportPojo>();
			METHOD_TYPE1 = "DATE";
			METHOD_TYPE2 = "";
			new KeralaBillingdb(getApplicationContext());
			KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.mydata;
			KeralaBillingdb.Mydatabase helper = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
			SQLiteDatabase sqlDb = helper.getWritableDatabase();
			sqlDb.beginTransaction();

			Cursor c = null, date_csr = null;
			try {
				Cursor qty_csr = null, pri_csr = null;

				HashSet hs = new HashSet();
				try {
					 String query = "SELECT ITEM_NAME from report";
					 c = sqlDb.rawQuery(query, null);
					CommonMethods.prtMsg("Dataaaa TABLE_STOCKTRANSFER_REPORT ccc  " + c.getCount());
					if (c.getCount() > 0) {
					while (c.moveToNext()) {
						// Names and dates are appended to the current lists, so callers clear them
						// first, as getHeader does.
						column_list.add(c.getString(0));
					}
					CommonMethods.prtMsg("Dataaaa TABLE_STOCKTRANSFER_REPORT " + column_list.size());
					hs.addAll(column_list);
					column_list.clear();
					column_list.addAll(hs);
					}
					} catch (Exception e) {
					} finally {
					if (c != null) {
					c.close();
					}
					}
					HashSet hs1 = new HashSet();
					String query1 = "select DATE  from report";
					try {
					 date_csr = sqlDb.rawQuery(query1, null);
					if (date_csr.getCount() > 0) {
						while (date_csr.moveToNext()) {
								date_list.add(date_csr.getString(0));
						}
				CommonMethods.prtMsg("Dataaaa TABLE_REPORT "+ date_list.size());
				hs1.addAll(date_list);
				date_list.clear();
				date_list.addAll(hs1);
				}
				} catch (Exception e) {
				}
				finally {
					date_csr.close();
				}

	int k = 0;
		for (int i = 0; i < date_list.size(); i++) {

			CommonMethods.prtMsg("query ::::::: "+ date_list.get(i));

			for (int j = 0; j < column_list.size(); j++) {

				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"'" + " AND DATE = '" + date_list.get(i) + "'";
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+column_list.get(j)+"'" + " AND DATE = '" + date_list.get(i) + "'";
				CommonMethods.prtMsg("price    Querrrrryyy "+ queryPrice);
				double Quantity = 0;
				try {
				qty_csr = sqlDb.rawQuery(query, null);

				if (qty_csr.getCount() > 0) {
				while (qty_csr.moveToNext()) {
					// A NULL sum makes Double.valueOf throw, Quantity stays 0, and the pair is
					// skipped.
					Quantity = Double.valueOf(qty_csr.getString(0));

					}
				}
				} catch (Exception e) {
				}
				finally {
					qty_csr.close();
				}
				if (Quantity != 0) {
					k++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));
					r.setQuantity(String.valueOf(Quantity));
					double Price = 0;
					try {
					pri_csr = sqlDb.rawQuery(queryPrice, null);

					if (pri_csr.getCount() > 0) {
						while (pri_csr.moveToNext()) {
							Price = Double.parseDouble(pri_csr.getString(0));

						}
					}
					} catch (Exception e) {
					}
					finally {
						pri_csr.close();
					}
					r.setPrice(String.valueOf(Price));
					// Unit price without rounding: a price of 10 for quantity 3 gives
					// 3.3333333333333335.
					r.setShop(String.valueOf(Price/ Double.valueOf(Quantity)));
					r.setDate(String.valueOf(date_list.get(i)));
					bildata.add(r);

				}

				}

			}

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
				CommonMethods.prtMsg("Dataaaa eeee 000 " + e.toString());
			} catch (IllegalStateException e) {
				CommonMethods.prtMsg("Dataaaa eeee 1111 " + e.toString());
			}
			CommonMethods.prtMsg("bill data is :::::"+ bildata.size());
			sqlDb.setTransactionSuccessful();
			sqlDb.endTransaction();
			sqlDb.close();
		
	}
	
	public void queryItemNewReport() {

		new KeralaBillingdb(getApplicationContext());
		KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.mydata;
		KeralaBillingdb.Mydatabase helper = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
		SQLiteDatabase sqlDb = helper.getWritableDatabase();
		sqlDb.beginTransaction();
		try {
			try {
				column_list.clear();
				HashSet hs = new HashSet();
				String query="SELECT ITEM_NAME from report";
				Cursor c = sqlDb.rawQuery(query, null);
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
				String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = '"
						+ column_list.get(i) + "'";

				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = '"
						+ column_list.get(i) + "'";

				double Quantity = 0;
					try {
						Cursor c1 = sqlDb.rawQuery(query1, null);
						if (c1.getCount() > 0) {
							while (c1.moveToNext()) {

								Quantity = Double.valueOf(c1.getString(0));

							}

						}
						
					} catch (Exception e) {
					}
					if (Quantity != 0) {
						ReportPojo r = new ReportPojo();
						r.setSno(String.valueOf(i + 1));
						r.setName(column_list.get(i));
						r.setQuantity(String.valueOf(qryQty(query1)));
						
					double Price = 0;
						try {
							Cursor c2 = sqlDb.rawQuery(queryPrice, null);
							if (c2.getCount() > 0) {
								while (c2.moveToNext()) {
									Price = Double.parseDouble(c2.getString(0));

								}
							}
							
						} catch (Exception e) {
						}
						r.setPrice(String.valueOf(Price/ Double.valueOf(Quantity)));
						r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
						bildata.add(r);

				}

	}

			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
				total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
			}
			
			totPrice_text2.setText("Total Price ");
			totalPrice.setText(String.format("%.2f", price_value));
			totalrow.setText(String.format("%.2f", total_tax));
			} catch (SQLException e) {
			}
		}catch (IllegalStateException e) {
			}
		sqlDb.setTransactionSuccessful();
		sqlDb.endTransaction();
		sqlDb.close();
	}

	protected ArrayList<ReportPojo> getRouteData(String str){
		// Breaks one dealer's purchases down by item. The dealer's RETAILER_ID comes from
		// qryRatailerName and its item names from qryName, which replaces column_list. Every item
		// gets a row, even with zero quantity. Out_amt sums CREDIT and Net_amt sums TOTAL_PRICE
		// for that item and retailer; the three totals are quantity, net amount and outstanding
		// credit.
		METHOD_TYPE2 = "Retailer2";

			String query="select   RETAILER_ID   from retailer" +" where " + "DEALER_NAME" + " =  '"+str+"'" ;
			CommonMethods.prtMsg("query is:::::"+query);
			String query2 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query)+ "'";

			qryName(query2);
			// Sorted because qryName leaves the names in hash order.
			Collections.sort(column_list);

			for (int i = 0; i < column_list.size(); i++) {
				String query4 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"+column_list.get(i)+"'" +"AND RETAILER_ID = '"+ qryRatailerName(query)+ "'";

				String queryout_amt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '"+column_list.get(i)+"'" +"AND RETAILER_ID = '"+ qryRatailerName(query)+ "'";

				CommonMethods.prtMsg("credit amt"+queryout_amt);

				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+column_list.get(i)+"' AND RETAILER_ID = '"+ qryRatailerName(query)+ "'";
				String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '"+column_list.get(i)+"' AND RETAILER_ID = '"+ qryRatailerName(query)+ "'";

				CommonMethods.prtMsg("totprice is:::::"+queryPrice);
				CommonMethods.prtMsg("quantity:::::::::totprice is:::::"+query4);
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(i + 1));
				r.setName(String.valueOf(column_list.get(i)));
				r.setDealer(String.valueOf(str));
				r.setQuantity(String.valueOf(qryQty(query4)));
				r.setPrice(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice))));
				r.setTotal_price(String.valueOf(qryPrice(queryPrice)));

				r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
				r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
				bildata.add(r);
				CommonMethods.prtMsg("query is:::::"+bildata.size());
			}

			price_value = 0;
			total_tax = 0;
		total_osa = 0;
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
	
	protected ArrayList<ReportPojo> getData(String str) {
		// Same per-item breakdown as getRouteData, but the retailer id comes from getQuery through
		// passretailerid, and the price total is taken from Total_price under the label Total
		// Price.
		METHOD_TYPE2 = "Retailer2";

		passretailerid = "";
		getQuery(str);
		String query2 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '"
				+ passretailerid + "'";

		qryName(query2);
		Collections.sort(column_list);

			for (int i = 0; i < column_list.size(); i++) {
				String query4 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"
						+ column_list.get(i)
						+ "'"
						+"AND RETAILER_ID = '"
						+ passretailerid + "'";
				String queryout_amt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '"
						+ column_list.get(i)
						+ "'"
						+"AND RETAILER_ID = '"
						+ passretailerid + "'";
				CommonMethods.prtMsg("credit amt"+queryout_amt);
				
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"
						+ column_list.get(i)
						+ "' AND RETAILER_ID = '"
						+ passretailerid + "'";
				String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '"
						+ column_list.get(i)
						+ "' AND RETAILER_ID = '"
						+ passretailerid + "'";
				
				CommonMethods.prtMsg("totprice is:::::"+queryPrice);
				CommonMethods.prtMsg("quantity:::::::::totprice is:::::"+query4);
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(i + 1));
				r.setName(String.valueOf(column_list.get(i)));
				r.setDealer(String.valueOf(str));
				r.setQuantity(String.valueOf(qryQty(query4)));
				r.setPrice(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice))));
				r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
				
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
				r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
				bildata.add(r);
				CommonMethods.prtMsg("query is:::::"+bildata.size());
			}

			price_value = 0;
			total_tax = 0;
		total_osa = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value += Double.parseDouble(String.valueOf(bildata.get(
						i).getQuantity()));
				total_tax += Double.parseDouble(String.valueOf(bildata.get(i)
						.getTotal_price()));
				total_osa += Double.parseDouble(String.valueOf(bildata.get(i)
						.getOut_amt()));
			}
			totPrice_text2.setText("Total Price");
			totalPrice.setText(String.format("%.2f", price_value));
			totalrow.setText(String.format("%.2f", total_tax));
			out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", total_osa));

		return bildata;
	}

	
	private void init() {
		// Looks up every view the other methods use, so it must run before any of them. The
		// preloader image gets the animation drawable as its background, and circleAnimation is
		// that AnimationDrawable read back from it; preloaderStart and preloaderStop drive it.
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

		ime_perloader = (ImageView)findViewById(R.id.sale_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation=(AnimationDrawable)ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		route_lay=(LinearLayout)findViewById(R.id.routelayout);
		route=(InstantAutoComplete)findViewById(R.id.route_name);
		route_name=(TextView)findViewById(R.id.subroute_name);


	}

	
	public String qryretailer(String q) {


		// Returns the first column of the last row as text, or null when there is no row or the
		// query fails; the retailer summaries use it for SALE_TYPE.
		String qty = null;


		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("qty::::::::::::::"+ c.getString(0));
					qty = String.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {
		}

		return qty;

	}

	public void onBackPressed() {
		// Back goes to BillingReport and finishes this screen instead of just popping it.
		startActivity(new Intent(StockRouteTransferReport.this, BillingReport.class));
		finish();
	}

	public void preloaderStart() {

		// startpreLoader is posted to the image's message queue, so the dialog is built after the
		// current click has been handled.
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	/**
	 * Starts the animation and shows the single-choice printer dialog. It then stops the animation
	 * and enables the print button at once, before the user chooses, because show does not wait
	 * for a choice.
	 */
	class startpreLoader implements Runnable{

		@Override

		public void run() {
			circleAnimation.start();
			final CharSequence[] items = {"Dot Matrix", "Thermal"};

			AlertDialog.Builder builder = new AlertDialog.Builder(StockRouteTransferReport.this);

			builder.setTitle("Select the Printer");

			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int item) {

					CharSequence printer = items[item];

					mSelectedPrinter = printer.toString();

					// items holds string literals, and toString on a String returns that same
					// object, so this reference comparison matches when the first entry is tapped.
					if(mSelectedPrinter=="Dot Matrix")
					{
						try{
						    // A single line-feed byte is sent before the report.
						    byte []cmd1={0x0A};
							mChatService.write(cmd1);
							dotMatrixSendData();
						}catch(IOException e){
							e.printStackTrace();
						}
					}
					else {
						// For the second entry the inchsize preference decides: a value containing
						// Two Inch uses the narrow layout with the same leading line feed, and
						// anything else, including no setting, uses the wide sendData layout.
						inch=pref.getString("inchsize", "");
						CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+inch);
						dialog.cancel();
						BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");

						try {
							if(inch.equals("Two Inch")||inch.contains("Two Inch")){
								CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
								CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
								byte []cmd1={0x0A};
								mChatService.write(cmd1);
								dotMatrixSendData();
							}else{
								CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
								CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
								sendData();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// levelDialog is the dialog created below; it is dismissed after either
					// branch.
					levelDialog.dismiss();

				}
			});
			levelDialog = builder.create();
			levelDialog.show();
			preloaderStop();
			prbutton.setEnabled(true);

		}

	}
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	void sendData() throws IOException {
		// Prints the listing in the wide layout, with 48-dash rules: a header with the employee
		// name and column titles, the rows in one of three shapes chosen by head, then a footer.
		// Each piece is sent at once through addData, so if a write throws partway through, the
		// printer keeps the lines already sent; the catch blocks only print the stack trace.
		try {
			String retailer_name = "Retailer";
			String amtpaid_txt = "Cancel Bill";

			String NET_AMOUNT_SPACE = "Total Price              ";
			String nettot = totPrice_text2.getText().toString();
			String netprice = totalrow.getText().toString();
			NET_AMOUNT_SPACE += netprice + "\n";
			String TOTALQTY_SPACE = "Total Qty              ";
			String totqty = totalPrice.getText().toString();
			TOTALQTY_SPACE += totqty + "\n";

			// Setting these titles also changes the on-screen column header texts to S.No, Name,
			// Qty and Price.
			s_no_text.setText("S.No");
			String b_sno = s_no_text.getText().toString();

			item_text.setText("Name");
			String b_name = item_text.getText().toString();

			qty_text.setText("Qty");
			String b_qty = qty_text.getText().toString();

			total_text.setText("Price");
			String b_price = total_text.getText().toString();

			String b_head;
			// Date and Item titles get a header with a Date column; every other title gets the
			// retailer header.
			if(head.equalsIgnoreCase("Date")|| head.equalsIgnoreCase("Item")) {


				String b_date = "Date";
				b_head = "\n   " + b_sno + "     " + b_name + "     " + b_qty + "     " + b_price + "   " + b_date + "";

			} else {
				b_head = "\n   " + b_sno + "    " + retailer_name + "    " + b_price + "    " + amtpaid_txt + "";
			}


			String empprintcode = "Emp Name:" + Constant.Emp_Name;

			String s3 = "                  Emp ID:" + Constant.Emp_Id;
			String powered = "\n           Powered by Northwind Labs";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "                                ";
			String eastern = "\n                  " + Constant.Emp_Name;

			String line1 = "\n------------------------------------------------";
			CommonMethods.prtMsg("test headerrrrrrr  " + head);

			String header = line1 + empty_space + eastern + line1 + b_head + line1;
			addData(header);

				if (head.equalsIgnoreCase("Date")) {
					double tot_qty=0;
					for (int i = 0; i < bildata.size(); i++) {

						// %-3s left-aligns the serial in three characters, so 1 becomes 1 and two
						// spaces; %-15s pads names to 15 characters but never cuts longer ones.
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

						// Double.valueOf ignores the padding spaces in prz_st, so a price of 2.5
						// prints as 2.50.
						s = "\n " + sno_st+ "   " + name_st + "\n            " + qty_st + "     " + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;


						CommonMethods.prtMsg("/s::::::::" + s);
						tot_qty+=Double.valueOf(bildata.get(i).getQuantity().toString());
						addData(s);

					}
					addData(line1);
					String tot_qty_str= "\n Total Qty                   "+ tot_qty;

					addData(tot_qty_str);
					DecimalFormat f = new DecimalFormat("##");
					String tot_amt = "\n Total Price                 " + String.valueOf(totalrow.getText().toString());
					addData(tot_amt);

				} else if (!head.equalsIgnoreCase("Item")) {
					double tot_price=0;
					for (int i = 0; i < bildata.size(); i++) {
						sno_st = String.format("%-3s", i + 1);
						CommonMethods.prtMsg("sno::::::::" + i + 1);
						String rowTotal = bildata.get(i).getTotal_price() != null ? bildata.get(i).getTotal_price() : bildata.get(i).getPrice();
						name_st = String.format("%-15s", bildata.get(i).getDealer() != null ? bildata.get(i).getDealer() : bildata.get(i).getName());
						CommonMethods.prtMsg("sno stored in file" + sno_st);
						qty_st = String.format("%-3s", rowTotal);
						CommonMethods.prtMsg("/name ::::::::" + name_st);
						CommonMethods.prtMsg("/qty ::::::::" + qty_st);
						prz_st = String.format("%-5s", bildata.get(i).getBill_no());
						CommonMethods.prtMsg("/prz ::::::::" + prz_st);
						date_st = String.format("%-5s", bildata.get(i).getDate());

						String price=String.format("%.2f", Double.valueOf(qty_st));
						s = "\n    " + sno_st + "   " + name_st +  "\n" + "       " +price+ "     " +prz_st ;

						CommonMethods.prtMsg("/s::::::::" + s);
						addData(s);

						// The printed total is summed from the rows here, not read from totalrow.
						tot_price+=Double.valueOf(rowTotal);

					}
					addData(line1);
					String tot_prc= "\nTotal Price    " + String.valueOf(tot_price);
					addData(tot_prc);

				}
				else{
					// Item title: rows only, with no total lines.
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

						s = "\n    " + sno_st+ "   " + name_st + "\n                " + qty_st + "     " + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;


						CommonMethods.prtMsg("/s::::::::" + s);
						addData(s);

					}

				}

			String footer = line1 + powered + empty_space + line1;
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

	public void getDetails() {
		// Loads the header and footer fields for the current employee from headerfooter. With
		// several rows the last one wins; with none, the fields keep their previous values.
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = '"
				+ Constant.Emp_Id + "' ";

		CommonMethods.prtMsg("getDetails" + qry1);
		try {

			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, null);

			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");

			int phoneNum_index = c.getColumnIndex("phoneNum");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"
					+ count);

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
		}
	}
	
	// Loads the logged-in employee's id and name into Constant
	public void queryDB() {

		// The user table is read through its own KeralaDatabaseHelper. Its last row supplies
		// Constant.Emp_Id and Constant.Emp_Name, and an empty table leaves both unchanged.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());

		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);

			c.getColumnIndex("role");
			c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			c.getColumnIndex("emp_code");
			c.getColumnIndex("logout_emp_code");
			c.getColumnIndex("logout_emp_id");
			int emp_name = c.getColumnIndex("emp_name");

			while (c.moveToNext()) {

				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.Emp_Name = c.getString(emp_name);
				CommonMethods.prtMsg("Constant.role:" + Constant.role+ "state:::"+ Constant.state+ "country::::"+ country_index + "emp_id:::::::"
						+ Constant.Emp_Id );
				
			}

		}
		
		catch (Exception e) {

		} finally {

			if (db != null) {
				db.close();
			}

			if (c != null) {
				c.close();
			}

		}
	}
	

 void dotMatrixSendData() throws IOException {
	 // Prints in the narrow layout with 24-dash rules, each piece sent as a separate write: rule,
	 // blank space, employee name, rule, column header, rule, then rows only when the title is
	 // Item, then the footer. For any other title only the header and footer are printed.
	 try {

		String bill_no = "CancelBill";
		String retailer_name = "Retailer";

		String NET_AMOUNT_SPACE = "Total Price              ";
		String nettot = totPrice_text2.getText().toString();
		String netprice = totalrow.getText().toString();
			NET_AMOUNT_SPACE += netprice + "\n";
		String TOTALQTY_SPACE = "Total Qty              ";
		String totqty = totalPrice.getText().toString();
			TOTALQTY_SPACE += totqty + "\n";

		s_no_text.setText("S.No");
			String b_sno = s_no_text.getText().toString();

		item_text.setText("Name");
			String b_name = item_text.getText().toString();

		qty_text.setText("Qty");
			String b_qty = qty_text.getText().toString();

		total_text.setText("Price");
			String b_price = total_text.getText().toString();
			String b_date = "Date";
			String b_head;
			if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
				b_head = "" + b_sno + "  " + b_name + "   " + b_qty + "   " + b_price + "   " + b_date + "";
			} else {
				b_head = "\n" + b_sno + " " + retailer_name + " " + b_price + " " + bill_no + "";
			}

		String empprintcode = "Emp Name:" + Constant.Emp_Name;
		String s3 = "         Emp ID:" + Constant.Emp_Id;
			String powered = "\n       Powered by \n   Northwind Labs";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "\n                       ";
			String eastern = "\n   " + Constant.Emp_Name;

			String line1 = "\n------------------------";

			addData(line1);
			addData(empty_space);
			addData(eastern);
			addData(line1);
			String header = b_head;
			addData(header);
			addData(line1);

			if (head.equalsIgnoreCase("Item")) {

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

				// Each item takes two printed lines: serial and name, then quantity, price and
				// date indented by three spaces.
				String itemData = "" + sno_st + " " + name_st + "\n" + "   " + qty_st + "  " + prz_st + "  " + date_st + "\n";
				addData(itemData);
				CommonMethods.prtMsg("/s::::::::" + s);

				}
			}

			addData(empty_space);
			addData(powered);

			addData(line1);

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

	@Override
	protected void onStart() {
		// Each start stops and discards any earlier service, so mChatService is null at the check
		// below and both branches end in setupChat; when Bluetooth is off, enable() is called
		// first.
		super.onStart();

		if (mBluetoothAdapter1 == null) {
			return;
		}

		if (mChatService != null) {
			mChatService.stop();
		}
		mChatService = null;

		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();
		}

		else {
			if (mChatService == null)
				setupChat();
		}


	}

	private void setupChat() {
		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null)
			mChatService = new BluetoothChatService(this, mHandler);

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");
		// printadd comes from the preferences read in onCreate. An address that is not a valid
		// Bluetooth address makes getRemoteDevice throw, and this catch leaves the service created
		// but not connected.
		try {
			connectDevice(printadd);
		} catch (Exception e) {

		}

	}

	/**
	 * Looks up the device by its address and asks the service to connect; the outcome arrives
	 * later in mHandler as state-change and device-name messages.
	 */
	private void connectDevice(String data) {
		// Get the BluetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
		// Attempt to connect to the device
		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		// The service is started only if setupChat has already created it and it is still in its
		// initial state.
		super.onResume();

		if (mChatService != null) {
			// State 0 means the service has not been started yet
			if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}

	}


	/**
	 * Request code 2 brings back a device address to connect to, and code 3 runs setupChat again
	 * once Bluetooth is on; other codes are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

			case REQUEST_CONNECT_DEVICE:
				// When DeviceListActivity returns with a device to connect
				if (resultCode == Activity.RESULT_OK) {
					// Get the device MAC address
					String address = data.getExtras()
							.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
					connectDevice(address);

				}
				break;

			case REQUEST_ENABLE_BT:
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
		// Stopping the service here ends its connection together with the screen.
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");

		// Stop the Bluetooth chat services

		if (mChatService != null){
			mChatService.stop();

		}
	}

	// Receives state, read, write, device-name and toast messages from BluetoothChatService
	private final Handler mHandler = new Handler() {
		// The Handler is created with the activity on the main thread, so these callbacks can show
		// toasts and write preferences directly.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MESSAGE_STATE_CHANGE:
					switch (msg.arg1) {

						case BluetoothChatService.STATE_CONNECTED:

							Toast.makeText(getApplicationContext(), " Connected to"+ mConnectedDeviceName, Toast.LENGTH_SHORT).show();
							// The connected name is also copied into
							// Constant.mConnectedDeviceName.
							Constant.mConnectedDeviceName=mConnectedDeviceName;

							break;
						case BluetoothChatService.STATE_CONNECTING:

							Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();

							break;

					}
					break;
				case MESSAGE_WRITE:
					try {
						byte[] writeBuf = (byte[]) msg.obj;
						// construct a string from the buffer
						String writeMessage = new String(writeBuf);

						System.out.println("mywrite:" + writeMessage);

					} catch (Exception n) {

					}
					break;
				case MESSAGE_READ:

					byte[] readBuf = (byte[]) msg.obj;
					System.out.println("myresp" + readBuf);
					// Only the first arg1 bytes of the buffer belong to this read.
					String readMessage = new String(readBuf, 0, msg.arg1);
					System.out.println("myread:" + readMessage);
					Log.e("","READ MESSEGE OUT :"+""+readMessage);
					// Replies shorter than five characters are ignored. BL=85 passes, becomes 85,
					// sets ifbattery and is saved; BL=0 alone has four characters and is dropped,
					// while BL=0 followed by a newline passes and becomes 0.
					if (readMessage.length() >= 5) {
						readMessage = readMessage.trim().replace("BL=","");

						System.out.println("chargeinfo "+readMessage);
						Log.e("","READ MESSEGE :"+readMessage);

						try {
							// The parsed number is discarded; text that is not a number is still
							// saved below.
							Integer.parseInt(readMessage);
						}catch(Exception e){

						}
						 if (readMessage.equals("Truncating Files...")) {
							 System.out.println("truncs");
						}
						if(readMessage.equals("0")){
							System.out.println("chargeinfo nocharge");

							Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();
						}
						else
						{
							System.out.println("chargeinfo charge yes");
							ifbattery=true;
							Toast.makeText(getApplicationContext(), "Cleared", 2000).show();
						}

						// Every accepted reply, with or without charge, is stored under
						// PRINTERCHARGE.
						SharedPreferences.Editor editor=my_Preferences.edit();
						editor.putString(Variables.PRINTERCHARGE, readMessage);
						editor.commit();
					}
					break;
				case MESSAGE_DEVICE_NAME:
					// save the connected device's name
					mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
					// The same name is shown in a toast and copied into Constant.
					Toast.makeText(getApplicationContext(),
							"Connected to " + mConnectedDeviceName,
							Toast.LENGTH_SHORT).show();
					Constant.mConnectedDeviceName=mConnectedDeviceName;

					break;
				case MESSAGE_TOAST:
					Toast.makeText(getApplicationContext(),
							msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
							.show();
					break;
			}
		}
	};

	private void addData(String headerData) {
		// Sends the text as bytes in the platform default charset through mChatService; if the
		// service is null, the write throws to the calling print method.
		CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + headerData);
		byte[] send = headerData.getBytes();
		mChatService.write(send);
	}
	
}
