/*
 * Shows stock quantities from the local ECPLStockdetails table in a list, lets the user narrow it
 * by item and route through two autocomplete fields, and prints it to a Bluetooth printer.
 * onCreate binds the views, fills the route dropdown, then loads the aggregated full list 100 ms
 * later through allItems. Picking an item moves the screen into per-row mode through
 * particularItem, which adds its own listeners on top of those from allItems. Every query replaces
 * the shared stockList, which the list adapter, the dropdown suggestions and the print routines
 * all read. Printed text goes through the BluetoothChatService set up in onStart, while findBT and
 * openBT also open a separate RFCOMM socket with its own reader thread.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.StockAvailAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class StockAvailability extends Activity 
{
	/**
	 * Item-name and route filter fields; their listeners decide which query fills stockList.
	 */
	InstantAutoComplete stock_item,route_item;
	ListView stock_list;
	/**
	 * Rows currently shown. Every filter step replaces the list object, and list clicks index into
	 * it by position, so the adapter must always be rebuilt from the same list that was just
	 * assigned.
	 */
	List<StockDto> stockList = new ArrayList<StockDto>();
	KeralaBillingdb db;
	String sno_st,name_st,qty_st;
	String b_device;
	String route_name;
	/**
	 * Item names offered in the item dropdown; rebuilt from stockList by setSearchText.
	 */
	String[] search_text = new String[0];
	String[] search_route = new String[0];
	/**
	 * Route names loaded by queryRouteList; the route TextWatchers check typed text against these
	 * as prefixes.
	 */
	String[] acv_route = new String[0];
	LinearLayout header;
	TextView headnamestock,headqtystock,headsoldqty,headavailableqty,snostock,headnameroute;
	/**
	 * Reader-thread state for the raw socket path: beginListenForData resets the buffer and
	 * position, and stopWorker is volatile so a change made on another thread ends the loop.
	 */
	Thread workerThread;
	byte[] readBuffer;
	int readBufferPosition;
	volatile boolean stopWorker;
	String cur_qty,sold_qty;
	/**
	 * "All" after allItems and "Particular" after particularItem; onBackPressed picks where to go
	 * from it.
	 */
	String PRESENT_LIST = null;
	ImageView ime_perloader,menuhomeimage;
	String SELECTED_ITEM = null;
	AnimationDrawable circleAnimation;
	/**
	 * Distinct route names read by queryRouteList; cleared before each reload.
	 */
	List<String> arrayroute = new ArrayList<String>();
	
	/**
	 * Raw RFCOMM path: findBT fills mmDevice, and openBT creates mmSocket and its two streams.
	 */
	BluetoothAdapter mBluetoothAdapter;
	BluetoothSocket mmSocket;
	BluetoothDevice mmDevice;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	/**
	 * my_Preferences ("name" store) holds the printer address and the last charge reply; pref
	 * holds the "inchsize" setting that picks the thermal layout.
	 */
	SharedPreferences pref, my_Preferences;
	ProgressDialog progressDialog;
	Button printBtn;
	byte cmdforcharge;
	String mPrinterData;
	/**
	 * Printer chooser dialog; kept in a field so the choice handler can dismiss it.
	 */
	AlertDialog levelDialog = null;
	String mSelectedPrinter,inch;
	
	private String mConnectedDeviceName = null;
	/**
	 * Adapter used only by the chat-service path, kept apart from mBluetoothAdapter that findBT
	 * uses.
	 */
	private BluetoothAdapter mBluetoothAdapter1 = null;
	public BluetoothChatService mChatService = null;
	private StringBuffer mOutStringBuffer;
	/**
	 * Request codes handled in onActivityResult; findBT starts its enable request with code 0,
	 * which matches neither case.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
	String receivedmsg = "";
	/**
	 * Set to true when the printer answers with a non-zero charge value.
	 */
	boolean ifbattery = false;
	String prevCmd = "";
	String readData = "";
	
	String printmsg = "";
	String printadd = "";
	String printcharge = "";
	String savefile = "";
	String datafile = "";
	
	// Message types sent from the BluetoothChatService handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
	/**
	 * Bundle keys read from msg.getData() for the device-name and toast messages.
	 */
	public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
	int datasize;

	private static final boolean startBlutoothService = true;

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Order matters below: initailize must run before ScreenArrange and the listener setup
		// because both dereference the views it looks up, and the route list is loaded before the
		// items so the route dropdown and acv_route are ready.
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard closed when the screen opens.
		getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.stock_main_layout);
		
		my_Preferences = getSharedPreferences("name", 0);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		// Without a Bluetooth adapter, onCreate returns here, so the views are never bound and no
		// stock data is loaded; onStart then returns early as well.
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if(mBluetoothAdapter1 == null) {
				
			Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
			return;
			}
		} catch (Exception e) {
		}
		
		SharedPreferences share = getApplication().getSharedPreferences("Surface",
				Context.MODE_PRIVATE);
		// Name of the paired device that findBT looks for; "DefaultValue" when the setting was
		// never saved.
		b_device = share.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		progressDialog = new ProgressDialog(StockAvailability.this);
		progressDialog
				.setMessage("Please wait...");
		progressDialog.setProgressDrawable(new ColorDrawable(
				android.graphics.Color.BLUE));
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		initailize();
		ScreenArrange();
		inch = pref.getString("inchsize", "");
		CommonMethods.prtMsg("inch size in stock::"+inch);
		// Print flow: the user picks Dot Matrix or Thermal, and each choice first runs findBT and
		// openBT for the raw socket. The text itself is always written through mChatService by
		// addData. Dot Matrix always uses the narrow layout. Thermal uses the narrow layout when
		// "inchsize" contains "Two Inch" and the wide layout from sendData otherwise.
		printBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final CharSequence[] items = { "Dot Matrix", "Thermal"
						};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						StockAvailability.this);
				builder.setTitle("Select the Printer");
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {
								CharSequence printer = items[item];
								mSelectedPrinter = printer.toString();
								if (mSelectedPrinter == "Dot Matrix") {
									try {
										findBT();
										// A missing device only raises a toast; openBT still runs,
										// and its own catch absorbs the NullPointerException from
										// the null mmDevice.
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT).show();
										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+ex);
									}
									try {
										// A single 0x0A byte, the same value beginListenForData
										// treats as the line delimiter, is sent before the body.
										byte[] cmd = new byte[] { (byte) 0x0A };
										mChatService.write(cmd);

										dotMatrixSendData();
									} catch (IOException ex) {
										ex.printStackTrace();
									}
								} else {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT).show();
										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+ex);
									}
									// Re-read on each print, so a change to the setting after
									// onCreate still takes effect.
									inch = pref.getString("inchsize", "");
									try{
										// The contains test also covers the equals test, so any
										// value containing "Two Inch" selects the narrow layout.
										if(inch.equals("Two Inch")||inch.contains("Two Inch")){
											CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
											CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
											byte[] cmd = new byte[] { (byte) 0x0A };
											mChatService.write(cmd);

											 dotMatrixSendData();
										}else{
											CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
											CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
											sendData();
										}
											
									 }catch (IOException ex) {
									      ex.printStackTrace();
									 }
								}
								// Closes the chooser after a choice, whether or not the print
								// succeeded.
								levelDialog.dismiss();
							}
						});
				levelDialog = builder.create();
				levelDialog.show();
			}
		});
		// Opens SaleandShop on top of this screen without finishing it.
		menuhomeimage.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0)
			{
				Intent in = new Intent(StockAvailability.this, SaleandShop.class);
				startActivity(in);
			}

		});
		CommonMethods.prtMsg("HI Stock activity created ::::::::");
		// Routes load before items so the route TextWatchers added in allItems can validate
		// against a filled acv_route.
		queryRouteList();
		loadAllItems();
		
		CommonMethods.prtMsg("HI StockstockList :::::::"+stockList.size());
		CommonMethods.prtMsg("HI route_item :::::::"+route_item);
		route_item.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View arg0, boolean arg1) 
			{
				CommonMethods.prtMsg("m focus:::::::::::::::");
			}
		});
		
		// Tapping the route field opens the full dropdown; returning false lets the normal touch
		// handling (cursor, keyboard) continue.
		route_item.setOnTouchListener(new OnTouchListener() 
		{
			
			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) 
			{
				route_item.showDropDown();
				route_item.requestFocus();
				return false;
			
			}
		});
		stock_item.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View arg0, boolean arg1) 
			{
				CommonMethods.prtMsg("m focus::::::stock_item:::::::::");
			}
		});
		
		// A View keeps only one OnTouchListener, so this replaces the one set in initailize;
		// tapping the item field therefore opens the dropdown without clearing the typed text.
		stock_item.setOnTouchListener(new OnTouchListener() 
		{
			
			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) 
			{
				stock_item.showDropDown();
				stock_item.requestFocus();
				return false;
			
			}
		});
	}
	
	/**
	 * Builds the narrow printout (21-dash rules) and sends each piece through addData to
	 * mChatService: a title block, a header, then two printed lines per stockList row, then a
	 * footer. All exceptions, including a null chat service, are caught and only logged, so a
	 * failed print gives no message to the user.
	 */
	void dotMatrixSendData() throws IOException 
	{
			try {
				final String b_itemname = "Item Name";
				final String b_qty = "Qty";
				final String b_sold_qty = "Sold Qty";
				final String b_cur_qty = "Current";
				final String b_sno = "S.No";
				String b_head = "\n" +b_sno + " " + b_itemname + " " + b_qty + " " + b_sold_qty + " " + b_cur_qty;
				
				final String emprname = "Emp Name:" + Constant.Emp_Name;
				final String empid = "               Emp ID:" + Constant.Emp_Id;
				final String powered = "\n    Powered by \n  Northwind Systems";
				CommonMethods.prtMsg("emcdoe:::::::::::::" + emprname);
				final String space_1 = "                      ";
				
				final String EASTERN = "\n      CONTOSO";
				
				String line = "\n---------------------";
				addData(""+line+"\n"+space_1+ EASTERN + line + b_head + line );
				
				for (int i = 0; i < stockList.size(); i++) 
				{
					// Padding widths are minimums and never truncate. For row index 0 with name
					// "Rice", qty "10.00", sold "2" and current "8.00", this gives "1   Rice
					// " and then "  10.00 2     8.00 ".
					sno_st = String.format("%-3s",i+1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s",stockList.get(i).getItemName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s",stockList.get(i).getQty());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					String sold_qty1 = String.format("%-5s",stockList.get(i).getenteredQty());
					String cur_qty1 = String.format("%-5s",stockList.get(i).getcurrentQty());
					
					String text1s111 = sno_st + " " + name_st + "\n" + "  "+ qty_st + " " + sold_qty1 + " " + cur_qty1;
					CommonMethods.prtMsg("/s::::::::111 " + text1s111);
					addData("\n"+text1s111);
				}
				// The blank space_1 lines after the footer add trailing blank paper.
				addData(line+"\n"+powered+"\n"+space_1+"\n"+space_1);
				
				Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG)
				.show();
				
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}	
	
	/**
	 * The preloader is shown first and allItems is posted 100 ms later on the main thread, so
	 * onCreate can return and the animation can appear before the database query runs; queryItem
	 * stops the preloader when it finishes.
	 */
	private void loadAllItems() {
		preloaderStart();

		final Handler h = new Handler();
		h.postDelayed(new Runnable() 
		{
			public void run() 
			{
				allItems();
			}
		}, 100);
	}

	/**
	 * Looks up every view that later code dereferences; it must run before ScreenArrange or any
	 * listener setup.
	 */
	private void initailize() 
	{
		stock_item = (InstantAutoComplete) findViewById(R.id.stock_searchacv);
		route_item = (InstantAutoComplete) findViewById(R.id.stockroute_edit);
		stock_list = (ListView) findViewById(R.id.stock_list);
		header = (LinearLayout) findViewById(R.id.headerlayoutstock);
		headnamestock = (TextView) findViewById(R.id.head_name_stock);
		headnameroute = (TextView) findViewById(R.id.stockroute_text);
		headqtystock = (TextView) findViewById(R.id.head_qty_stock);
		headsoldqty = (TextView) findViewById(R.id.head_soldqty_stock);
		snostock = (TextView) findViewById(R.id.head_sno_stock);
		headavailableqty = (TextView) findViewById(R.id.head_avlqty_stock);
		menuhomeimage = (ImageView) findViewById(R.id.stocksaleshophome);
		
		// This text-clearing touch handler is replaced later in onCreate by the listener that only
		// opens the dropdown.
		stock_item.setOnTouchListener(new OnTouchListener() 
		{
			
			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) 
			{
				stock_item.setText("");
				stock_item.showDropDown();
				stock_item.requestFocus();
				return false;
			
			}
		});
		
		// The preloader image's background is the animation; setCallback makes the drawable redraw
		// the ImageView for each frame.
		ime_perloader = (ImageView) findViewById(R.id.stock_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		printBtn = (Button) findViewById(R.id.print_btn);
		

	}

	/**
	 * Loads the aggregated full list and installs the first set of listeners. The fields are
	 * cleared before any TextWatcher is added, so this clearing triggers no query.
	 */
	public void allItems() 
	{
		PRESENT_LIST = "All";
		stock_item.setText("");
		route_item.setText("");
		// DISTINCT applies across all four columns, so an item whose totals differ between rows
		// appears once per distinct set of totals.
		String LIMITED_ITEMS = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails";
		stockList = queryItem(LIMITED_ITEMS);
		// An empty table shows a dialog whose button opens MenuScreen; the code below still runs
		// and sets an empty adapter.
		if (stockList == null || stockList.size() == 0) 
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("CONTOSO");
			alertDialogBuilder.setMessage("No items found!!").setCancelable(false)
			.setPositiveButton("Ok",new DialogInterface.OnClickListener() 
			{
						public void onClick(DialogInterface dialog, int id) 
						{
							dialog.cancel();
							Intent in = new Intent(StockAvailability.this, MenuScreen.class);
							startActivity(in);
						}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		CommonMethods.prtMsg("stock item sin load items::before on click::::"
								+ stockList.size());
		stock_list.setAdapter(new StockAvailAdapter(this, stockList));
		setSearchText();
		// Dropdown width is 90% of the width saved by ScreenArrange; for example 720 px gives 648
		// px.
		stock_item.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		// Choosing a suggested item switches to per-row mode for that item, combined with whatever
		// is in the route field.
		stock_item.setOnItemClickListener(new OnItemClickListener()
				{
					public void onItemClick(AdapterView<?> parent, View arg1,
							int pos, long id) 
					{
						String s = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
									+ stock_item.getText().toString().trim()+ "%'";
						particularItem(stock_item.getText().toString().trim(),route_item.getText().toString().trim());
						CommonMethods.prtMsg("stock item sin load items::::::"+ stockList.size());
					}
				});
		
		// Re-queries on every change to the item text. With text present, it filters by stock_item
		// LIKE the text, and adds the route only when the route field names a route in the table.
		// For example "ri" with the known route "R1" gives WHERE stock_item LIKE '%ri%' AND
		// route_name='R1'. With no text, it returns to the unfiltered aggregated list.
		stock_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				
				String q = null;
				
				
				if(stock_item.getText().toString().trim().length() > 0)
				{
					
					
					if(route_item.getText().toString().trim().length() > 0)
					{
						
						if(checkRouteAvail(route_item.getText().toString().trim()))
						{
							
							q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
									+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND route_name='"
									+ sqlEscape(route_item.getText().toString().trim()) + "'";	
						}
						else
						{
							q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
									+ sqlEscape(stock_item.getText().toString().trim()) + "%'";
						}
					}
					else
					{
						q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
								+ sqlEscape(stock_item.getText().toString().trim()) + "%'";
					}
					
					
				}
				else
				{
					
					
					if(route_item.getText().toString().trim().length() > 0)
					{
						
						if(checkRouteAvail(route_item.getText().toString().trim()))
						{
							
							String LIMITED_ITEMS = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name='"
													+ route_item.getText().toString().trim() + "'";
							
						}
					}
						
						q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails";
					
						stockList = queryItem(q);
						stock_list.setAdapter(new StockAvailAdapter(StockAvailability.this, stockList));
					
				}
				
				stockList = queryItem(q);
				setStockData();
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			
		});
		
		// pos indexes stockList directly, which matches the rows only because the adapter was
		// built from this same list; particularItem then removes this listener.
		stock_list.setOnItemClickListener(new OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> arg0, View v, int pos,long arg3) 
			{
				particularItem(stockList.get(pos).getItemName(),route_item.getText().toString().trim());
			}
		});

			// A route picked from the dropdown combines with the item text when there is some, and
			// otherwise lists that route's aggregated totals. An unknown route does nothing.
			route_item.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				route_name = route_item.getText().toString();
				String selection = (String) parent.getItemAtPosition(position);
				CommonMethods.prtMsg("selection::::::::::::" + selection);
				if(checkRouteAvail(route_item.getText().toString().trim()))
				{
					
					if(stock_item.getText().toString().trim().length() > 0){
						particularItem(stock_item.getText().toString().trim(),route_item.getText().toString().trim());
					}
					else
					{
						
						String LIMITED_ITEMS = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name='"
								+ sqlEscape(route_item.getText().toString().trim()) + "'";
						
						stockList = queryItem(LIMITED_ITEMS);
						setStockData();
						
					}
				}
			}
		});

		// Validates typed route text: unless some loaded route starts with it, ignoring case, an
		// alert is shown and the field is cleared. For example, with routes North and South, "No"
		// passes and "Nx" fails. Text set by a dropdown selection skips the check through
		// isPerformingCompletion.
		route_item.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) 
			{
				 if(!route_item.isPerformingCompletion())
				 {
					 boolean validator = false;
					 for (String val : acv_route) 
					 {
						if(val.toLowerCase().startsWith(s.toString().toLowerCase()))
						{
							validator = true;
						}
					}
					 if(!validator)
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								StockAvailability.this);
						alertDialogBuilder.setTitle("CONTOSO");
						alertDialogBuilder.setMessage(
								"Wrong Route name, Type a Valid Route")
								.setCancelable(false).setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}

										});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
						// Clearing re-enters this watcher with empty text, which passes whenever
						// at least one route is loaded, because every string starts with the empty
						// string.
						route_item.setText("");
					}	
				 }
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}

			// After each route edit: a known route either narrows the current item text through
			// particularItem or lists that route's totals; any other text, empty included,
			// restores the full aggregated list.
			@Override
			public void afterTextChanged(Editable s) 
			{
				String LIMITED_ROUTE = "";
				
					if(checkRouteAvail(route_item.getText().toString().trim())){
						
						if(stock_item.getText().toString().trim().length() > 0)
						{
							particularItem(stock_item.getText().toString().trim(),route_item.getText().toString().trim());
						}
						else
						{
							LIMITED_ROUTE = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name='"
									+ sqlEscape(route_item.getText().toString().trim()) + "'";
							stockList = queryItem(LIMITED_ROUTE);
							
							setStockData();
						}
					}
					
					else
					{
						String LIMITED_ITEM = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails";
						stockList = queryItem(LIMITED_ITEM);
						setStockData();
					}
				}
				
			});
	}
	
	/**
	 * Rebuilds the list adapter from stockList; every query that reassigns stockList must be
	 * followed by this or an equivalent setAdapter, or the list shows stale rows.
	 */
	public void setStockData()
	{
		CommonMethods.prtMsg("Stock list size while set in adapter is ::::::::::"+ stockList.size());
		stock_list.setAdapter(new StockAvailAdapter(StockAvailability.this, stockList));
	}

	/**
	 * Switches to per-row mode (SELECT *, read by queryStockDB) for one exact item name. It then
	 * adds listeners on top of the allItems ones, so both sets fire. addTextChangedListener
	 * appends rather than replaces, so the allItems watchers run first and these run after them,
	 * overwriting stockList last. Repeated calls keep appending watchers.
	 */
	public void particularItem(final String item, final String route) 
	{
		
		String LIMITED_ITEM = "";
		
		PRESENT_LIST = "Particular";
		// Row clicks are disabled in per-row mode, so the list cannot drill down further.
		stock_list.setOnItemClickListener(null);
		
		// Both values need at least two characters. For example item "Rice" with route "A" fails
		// this test and also the else-if (route is not blank), so no query runs and stockList
		// stays unchanged.
		if (item != null && item.length() > 1
				&& route != null && route.length() > 1) 
		{
			
			// Existence is checked against the route field's current text, not the route argument;
			// when that route is unknown, the field is cleared, which fires the route
			// TextWatchers, and only the item is filtered.
			if(checkRouteAvail(route_item.getText().toString().trim())){
			
			LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item)
					+ "' AND route_name='" + sqlEscape(route) + "'";
			
			stockList = queryStockDB(LIMITED_ITEM);
			}else{
				route_item.setText("");
				LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "'";
				
				stockList = queryStockDB(LIMITED_ITEM);
			}
			
			
		} 
		else if (item != null && item.length() > 1) 
		{
			if (route == null || route.trim().length() < 1) 
			{
				LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "'";

				stockList = queryStockDB(LIMITED_ITEM);
			}			
		}
		
		// The dropdown is rebuilt from the per-row names, so suggestions now come from the
		// available_item column of the selected item's rows.
		stock_list.setAdapter(new StockAvailAdapter(StockAvailability.this,stockList));
		setSearchText();
		stock_item.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		// Replaces the allItems item-click handler. When the typed text is itself an
		// available_item value, rows are filtered by that column; otherwise rows for the item name
		// captured when particularItem was called are shown. The route comes from the field when
		// it is filled and known. When the field is empty, it comes from the captured route
		// argument.
		stock_item.setOnItemClickListener(new OnItemClickListener() 
		{
					public void onItemClick(AdapterView<?> parent, View arg1,int pos, long id) 
					{
						// A filled route field that names no known route makes this handler do
						// nothing.
						if(route_item.getText().toString().trim().length() > 0 ){
							
							if(checkRouteAvail(route_item.getText().toString().trim()))
							{
								if(stock_item.getText().toString().trim().length() > 0 ){
									if(checkItemAvail(stock_item.getText().toString().trim()))
									{
										String	qry = "SELECT * FROM ECPLStockdetails WHERE route_name='" + sqlEscape(route_item.getText().toString().trim())
												+ "' AND available_item='" + sqlEscape(stock_item.getText().toString().trim()) + "'";
										stockList = queryStockDB(qry);
										CommonMethods.prtMsg("The qry is ::::::::: ALEX");
									}
									else
									{
										String	qry = "SELECT * FROM ECPLStockdetails WHERE route_name='"
												+ sqlEscape(route_item.getText().toString().trim()) + "' AND stock_item='" + sqlEscape(item) + "'";
										stockList = queryStockDB(qry);
									}
								}
								else
								{
									String	qry = "SELECT * FROM ECPLStockdetails WHERE route_name='"
											+ sqlEscape(route_item.getText().toString().trim()) + "' AND stock_item='" + sqlEscape(item) + "'";
									stockList = queryStockDB(qry);
								}
								setStockData();
							}
						}
						else
						{
							if(stock_item.getText().toString().trim().length() > 0){
								if(checkItemAvail(stock_item.getText().toString().trim()))
								{
									String qry = "";
									if(route != null && route.length() > 1){
										qry = "SELECT * FROM ECPLStockdetails WHERE available_item='"
												+ sqlEscape(stock_item.getText().toString().trim()) + "' AND route_name='" + sqlEscape(route) + "'";
									}
									else
									{
										qry = "SELECT * FROM ECPLStockdetails WHERE available_item='"
												+ sqlEscape(stock_item.getText().toString().trim()) + "'";
									}
									stockList = queryStockDB(qry);
								}
								else
								{
									if(route != null && route.length() > 1)
									{
										String	qry = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
												+ sqlEscape(item) + "' AND route_name='" + sqlEscape(route) + "'";
										stockList = queryStockDB(qry);
									}
									else
									{
										String	qry = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
												+ sqlEscape(item) + "'";
										stockList = queryStockDB(qry);
									}
								}
							}
							else
							{
								if(route != null && route.length() > 1)
								{
									String	qry = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
											+ sqlEscape(item) + "' AND route_name='" + sqlEscape(route) + "'";
									stockList = queryStockDB(qry);
								}
								else
								{
									String	qry = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
											+ sqlEscape(item) + "'";
									stockList = queryStockDB(qry);
								}
								
							}
						}
						setStockData();
					}
				});
		// Whatever branch is taken, the query keeps stock_item equal to the captured item.
		// Non-empty typed text adds available_item LIKE '%text%'. The route is taken from the
		// field when it names a known route, and otherwise from the captured route argument when
		// that is non-empty.
		stock_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				
				
				String q = null;
				if(stock_item.getText().toString().trim().length() > 0)
				{
					if(route_item.getText().toString().trim().length() > 0)
					{
						
						if(checkRouteAvail(route_item.getText().toString().trim()))
						{
							if(stock_item.getText().toString().trim().length() > 0)
							{
								
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item)
										+ "' AND route_name='" + sqlEscape(route_item.getText().toString().trim()) + "'";
							}else
							{
									q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "' AND route_name='"
											+ sqlEscape(route_item.getText().toString().trim()) + "'";
							}
						}
						else
						{
							if(stock_item.getText().toString().trim().length() > 0)
							{
								if(route != null && route.length() > 0){
									
									q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
											+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item)
											+ "' AND route_name='" + sqlEscape(route) + "'";
								}
								else
								{
									q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
											+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item) + "'";
									
								}
							}
							else
							{
								if(route != null && route.length() > 0 ){
									
									q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "' AND route_name='"
											+ sqlEscape(route) + "'";
								}
								else
								{
									q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "'";
								}
							}
							
						}
					}
					else
					{
						
						if(stock_item.getText().toString().trim().length() > 0)
						{
							
							if(route != null && route.length() > 0){
								
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item)
										+ "' AND route_name='" + sqlEscape(route) + "'";
							}
							else
							{
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item) + "'";
								
							}
						}
						
						else
						{
							
							if(route != null && route.length() > 0){
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "' AND route_name='"
										+ sqlEscape(route) + "'";
							}
							else
							{
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "'";
								
							}
						}
					}
				}
				else
				{
					
					if(route_item.getText().toString().trim().length() > 0)
					{
						
						if(checkRouteAvail(route_item.getText().toString().trim()))
						{
							if(stock_item.getText().toString().trim().length() > 0)
							{
								
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item)
										+ "' AND route_name='" + sqlEscape(route_item.getText().toString().trim()) + "'";
							}
							else
							{
								
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "' AND route_name='"
										+ sqlEscape(route_item.getText().toString().trim()) + "'";
								
							}
						}
						else
						{
								if(stock_item.getText().toString().trim().length() > 0)
								{
									
									if(route != null && route.length() > 0){
										
										q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
												+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item)
												+ "' AND route_name='" + sqlEscape(route) + "'";
									}
									else
									{
										q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
												+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item) + "'";
										
									}
								}
								else
								{
									if(route != null && route.length() > 0){
										q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "' AND route_name='"
												+ sqlEscape(route) + "'";
									}
									else
									{
										q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "'";
										
									}
								}
						}
					}
					else
					{
						
						if(stock_item.getText().toString().trim().length() > 0)
						{
							
							if(route != null && route.length() > 0){
								
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item)
										+ "' AND route_name='" + sqlEscape(route) + "'";
							
							}
							else
							{
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ sqlEscape(stock_item.getText().toString().trim()) + "%' AND stock_item='" + sqlEscape(item) + "'";
								
							}
						}
						else
						{
							if(route != null && route.length() > 0){
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "' AND route_name='"
										+ sqlEscape(route) + "'";
							}
							else
							{
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + sqlEscape(item) + "'";
								
							}
							
						}
					}
				}
				CommonMethods.prtMsg("ALEX THE QRY IS ::::::::"+q);
				CommonMethods.prtMsg("The stock list 1111 is :::::::::"+queryStockDB(q).size());
				// This watcher runs after the one from allItems, so its per-row result replaces
				// the aggregated list that watcher just set.
				stockList = queryStockDB(q);
				CommonMethods.prtMsg("The stock list 2222 is :::::::::"+stockList.size());
				stock_list.setAdapter(new StockAvailAdapter(StockAvailability.this, stockList));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			
			}
		});

		// Replaces the allItems route-click handler: a known route is combined with the typed
		// available_item when that value exists, and otherwise with the captured item name.
		route_item.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
			{
				// Removes the field's background drawable once a route is chosen.
				route_item.setBackgroundDrawable(null);
				route_name = route_item.getText().toString();
				String selection = (String) parent.getItemAtPosition(position);
				CommonMethods.prtMsg("selection::::::::::::" + selection);
				if(checkRouteAvail(route_item.getText().toString().trim())){
					
					if(stock_item.getText().toString().trim().length() > 0)
					{
						if(checkItemAvail(stock_item.getText().toString().trim()))
						{
							String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE route_name='"
									+ sqlEscape(route_item.getText().toString().trim()) + "' AND available_item='" + sqlEscape(stock_item.getText().toString().trim()) + "'";
							stockList = queryStockDB(LIMITED_ITEM);
						}
						else
						{
							String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE route_name='"
									+ sqlEscape(route_item.getText().toString().trim()) + "' AND stock_item='" + sqlEscape(item) + "'";
							stockList = queryStockDB(LIMITED_ITEM);
						}
					}
					else
					{
						String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE route_name='"
								+ sqlEscape(route_item.getText().toString().trim()) + "' AND stock_item='" + sqlEscape(item) + "'";
						stockList = queryStockDB(LIMITED_ITEM);
					}
					setStockData();}
			}
		});

			// Same prefix validation as the allItems route watcher; both stay attached, so an
			// invalid entry can raise the alert from each of them.
			route_item.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) 
			{
				 if(!route_item.isPerformingCompletion())
				 {
					 boolean validator = false;
					 for (String val : acv_route) 
					 {
						if(val.toLowerCase().startsWith(s.toString().toLowerCase()))
						{
							validator = true;
						}
					}
					 if(!validator)
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								StockAvailability.this);
						alertDialogBuilder.setTitle("CONTOSO");
						alertDialogBuilder.setMessage(
								"Wrong Route name, Type a Valid Route")
								.setCancelable(false).setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}

										});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
						route_item.setText("");
					}
				 }
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) 
			{
				// Unlike the click handler, this also handles an empty or unknown route field by
				// using the captured route argument. For example, captured item "Rice" and
				// captured route "" give WHERE stock_item='Rice' AND route_name=''.
				if(route_item.getText().toString().trim().length() > 0)
				{
					if(checkRouteAvail(route_item.getText().toString().trim()))
					{
						if(stock_item.getText().toString().trim().length() > 0)
						{
							if(checkItemAvail(stock_item.getText().toString().trim()))
							{
								String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE route_name='"
										+ sqlEscape(route_item.getText().toString().trim()) + "' AND available_item='" + sqlEscape(stock_item.getText().toString().trim()) + "'";
								stockList = queryStockDB(LIMITED_ITEM);
							}
							else
							{
								String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE route_name='"
										+ sqlEscape(route_item.getText().toString().trim()) + "' AND stock_item='" + sqlEscape(item) + "'";
								stockList = queryStockDB(LIMITED_ITEM);
							}
						}
						else
						{
							String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE route_name='"
									+ sqlEscape(route_item.getText().toString().trim()) + "' AND stock_item='" + sqlEscape(item) + "'";
							stockList = queryStockDB(LIMITED_ITEM);
						}
						setStockData();
					}
					else
					{
						if(stock_item.getText().toString().trim().length() > 0)
						{
							if(checkItemAvail(stock_item.getText().toString().trim()))
							{
								String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE available_item='"
										+ sqlEscape(stock_item.getText().toString().trim()) + "' AND route_name='" + sqlEscape(route) + "'";
								stockList = queryStockDB(LIMITED_ITEM);
							}
							else
							{
								String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ sqlEscape(item) + "' AND route_name='" + sqlEscape(route) + "'";
								stockList = queryStockDB(LIMITED_ITEM);
							}
						}
						else
						{
							String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
									+ sqlEscape(item) + "' AND route_name='" + sqlEscape(route) + "'";
							stockList = queryStockDB(LIMITED_ITEM);
						}
						setStockData();
					}
				}
				else
				{
					if(stock_item.getText().toString().trim().length() > 0)
					{
						if(checkItemAvail(stock_item.getText().toString().trim()))
						{
							String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE available_item='"
									+ sqlEscape(stock_item.getText().toString().trim()) + "' AND route_name='" + sqlEscape(route) + "'";
							stockList = queryStockDB(LIMITED_ITEM);
						}
						else
						{
							String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
									+ sqlEscape(item) + "' AND route_name='" + sqlEscape(route) + "'";
							stockList = queryStockDB(LIMITED_ITEM);
						}
					}
					else
					{
						String LIMITED_ITEM = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
								+ sqlEscape(item) + "' AND route_name='" + sqlEscape(route) + "'";
						stockList = queryStockDB(LIMITED_ITEM);					
					}
					setStockData();
				}
			}
		});

	}

	/**
	 * Fills the item dropdown from the names in stockList, keeping duplicates when one name
	 * appears in several rows; threshold 1 shows suggestions after the first character.
	 */
	public void setSearchText() {

		search_text = new String[stockList.size()];
		for (int i = 0; i < stockList.size(); i++) {

			search_text[i] = stockList.get(i).getItemName();
			CommonMethods.prtMsg("The name in db is :::::"
					+ stockList.get(i).getItemName());

		}
		CommonMethods.prtMsg("The array 2 size is ::::::::" + search_text.length);
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, search_text);
		stock_item.setThreshold(1);
		stock_item.setAdapter(adapter);
	}

	/**
	 * Same as setSearchText, but for route names taken from arrayroute.
	 */
	public void setSearchRouteText() {

		search_route = new String[arrayroute.size()];
		for (int i = 0; i < arrayroute.size(); i++) {

			search_route[i] = arrayroute.get(i);
			CommonMethods.prtMsg("The route name in db is :::::"
					+ arrayroute.get(i));

		}
		CommonMethods.prtMsg("The array 2 size is ::::::::"
				+ search_route.length);
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, search_route);
		route_item.setThreshold(1);
		route_item.setAdapter(adapter);
	}

	/**
	 * Runs a per-row query on a freshly opened database and maps each row by column name. stock_id
	 * is parsed as an int, available_item becomes the name, stock_qty the quantity, available_qty
	 * the entered (sold) quantity and current_qty the current quantity. Any exception, including a
	 * missing column (index -1) or a non-numeric stock_id, is swallowed, so the caller gets the
	 * rows read so far, sorted.
	 */
	public List<StockDto> queryStockDB(String qry) {
		CommonMethods.prtMsg("The query is ::::::::" + qry);
		List<StockDto> li = new ArrayList<StockDto>();
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("stock_id");
			int item_index = c.getColumnIndex("available_item");
			int qty_index = c.getColumnIndex("stock_qty");
			int current_qty = c.getColumnIndex("current_qty");
			int sold_qty = c.getColumnIndex("available_qty");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					StockDto s = new StockDto();
					s.setItemId(Integer.parseInt(c.getString(id_index)));
					s.setItemName(c.getString(item_index));
					s.setQty(c.getString(qty_index));
					s.setenteredQty(c.getString(sold_qty));
					s.setcurrentQty(c.getString(current_qty));
					CommonMethods.prtMsg("The name is ::::::::"
							+ c.getString(item_index));
					li.add(s);
					CommonMethods.prtMsg("The return list is ::::::::"
							+ li.size());
				}
			}

		} catch (Exception ex) {

		} finally {
			c.close();
			db.close();
		}
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		// Result order comes from StockDto.stockNameCompare, not from the SQL query.
		Collections.sort(li, StockDto.stockNameCompare);
		return li;
	}

	/**
	 * Maps aggregated rows (stock_item and the Total_ columns). It is also the only place in this
	 * file that stops the preloader, which is how the loadAllItems animation ends.
	 */
	public List<StockDto> queryItem(String qry) {
		List<StockDto> mItemList = new ArrayList<StockDto>();
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);

			int item_index = c.getColumnIndex("stock_item");
			
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c.getColumnIndex("Total_sold_qty");
			int current_qty_index = c.getColumnIndex("Total_Current_qty");
			int count = c.getCount();
			CommonMethods.prtMsg("item count:::::::::::" + count);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					StockDto s = new StockDto();
					String qry1 = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + c.getString(item_index) + "'";
					CommonMethods.prtMsg("Alex the qty is :::::"+c.getString(stock_qty_index));
					CommonMethods.prtMsg("Alex the avail is :::::"+c.getString(current_qty_index));
					CommonMethods.prtMsg("Alex the sold is :::::"+c.getString(available_qty_index));
					
					// A row is kept when any one of the three totals is non-null. A null or
					// non-numeric Total_Qty or Total_Current_qty then makes parseDouble throw a
					// NumberFormatException, which the SQLException catch does not handle.
					if (c.getString(stock_qty_index) != null
							            || c.getString(current_qty_index) != null
							            || c.getString(available_qty_index) != null)
					{
						
						s.setItemName(c.getString(item_index));
						// Quantity and current quantity get two decimals in the default locale,
						// for example "12.5" becomes "12.50"; the sold total is kept as stored.
						s.setQty(String.format("%.2f", Double.parseDouble(String.valueOf(c.getString(stock_qty_index))) ));
						s.setcurrentQty(String.format("%.2f",Double.parseDouble(String.valueOf(c.getString(current_qty_index))) ));
						s.setenteredQty(c.getString(available_qty_index));
						mItemList.add(s);
					}
					else
					{
						CommonMethods.prtMsg("list empty:::");
					}
				}
			}
			
		} catch (SQLException ex) {

		} finally {
			c.close();
			db.close();
		}
		Collections.sort(mItemList, StockDto.stockNameCompare);
		preloaderStop();
		return mItemList;
	}

	/**
	 * Returns the first column of the last row returned, or null when there are no rows or the
	 * query fails.
	 */
	public String getQty(String qry,String type)
	{
		String qty = null;
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		try 
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			if(c.getCount() > 0)
			{
				while(c.moveToNext())
				{		
					qty = c.getString(0);
				}
			}
			
		} catch (SQLException ex) 
		{

		} finally {
			c.close();
			db.close();
		}
		return qty;
	}
	
	/**
	 * Keeps running totals, truncated to int after each addition, and appends the three cumulative
	 * values once per row. It then appends the stock total three more times. For example, rows
	 * (2.5, 1, 1.5) and (3, 2, 1) give [2, 1, 1, 5, 3, 2, 5, 5, 5].
	 */
	public List<Integer> getListQty(String qry)
	{
		List<Integer> qty_list = new ArrayList<Integer>();
		int stock_qty = 0;
		int avail_qty = 0;
		int current_qty = 0;
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		try 
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c.getColumnIndex("Total_sold_qty");
			int current_qty_index = c.getColumnIndex("Total_Current_qty");
			if(c.getCount() > 0)
			{
				while(c.moveToNext())
				{		
					CommonMethods.prtMsg("The result is ::::::"+c.getString(0));
					stock_qty = (int) (stock_qty + Double.valueOf(c.getString(stock_qty_index)));
					avail_qty = (int) (avail_qty + Double.valueOf(c.getString(available_qty_index)));
					current_qty = (int) (current_qty + Double.valueOf(c.getString(current_qty_index)));
					qty_list.add(stock_qty);
					qty_list.add(avail_qty);
					qty_list.add(current_qty);
				}
			}
			
			
		} catch (SQLException ex) 
		{

		} finally {
			c.close();
			db.close();
		}
		qty_list.add(stock_qty);
		qty_list.add(stock_qty);
		qty_list.add(stock_qty);
		return qty_list;
	}
	/**
	 * A null where clause deletes every row of ECPLStockdetails; this method assigns the db field,
	 * whereas the other queries use local instances.
	 */
	public void DeleteDB() {
		CommonMethods.prtMsg("Delete db called ::::::::::");
		db = new KeralaBillingdb(this.getApplicationContext());
		try {
			db.open()
					.getDatabaseObj()
					.delete("ECPLStockdetails", null,
							null);
		} catch (SQLException ex) {

		} finally {

			db.close();
		}
	}

	/**
	 * Reloads the distinct route names. setRouteName is only reached when at least one route
	 * exists, so an empty table leaves acv_route empty and shows no dialog from this path.
	 */
	public void queryRouteList() 
	{
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		String qry = "SELECT DISTINCT route_name FROM ECPLStockdetails";
		try 
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int route_name = c.getColumnIndex("route_name");
			arrayroute.clear();
			if (c.getCount() > 0) 
			{
				while (c.moveToNext()) 
				{
					arrayroute.add(c.getString(route_name));
				}
				setRouteName(arrayroute);

			}
		} catch (SQLException ex) 
		{

		} finally {
			c.close();
			db.close();
		}
	}

	/**
	 * Copies the routes into acv_route, which the route TextWatchers validate against, and sets
	 * them as the route dropdown.
	 */
	public void setRouteName(List<String> data) 
	{
		acv_route = new String[data.size()];
		acv_route = data.toArray(acv_route);
		CommonMethods.prtMsg("array acv_route:::::" + Arrays.toString(acv_route));
		CommonMethods.prtMsg("Entered Setting data::::" + acv_route);
		ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, acv_route);

		if (acv_route == null || acv_route.length == 0) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("CONTOSO");
			alertDialogBuilder.setMessage("No Route found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();

									Intent in = new Intent(
											StockAvailability.this,
											MenuScreen.class);
									startActivity(in);
								}
							});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		routenameadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_item);
		route_item.setAdapter(routenameadapter);
		route_item.setTextColor(Color.BLACK);
	}

	/**
	 * True when at least one row has exactly this route_name; query errors count as not found.
	 */
	public boolean checkRouteAvail(String route_name){
		
		boolean is_avail = false;
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		String qry = "SELECT * FROM ECPLStockdetails WHERE route_name='" + sqlEscape(route_name) + "'";
		try 
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			if (c.getCount() > 0) 
			{
				while (c.moveToNext()) 
				{
					is_avail = true;
				}

			}
		} catch (SQLException ex) 
		{

		} finally {
			c.close();
			db.close();
		}
		return is_avail;
	}

	/**
	 * True when at least one row has exactly this available_item; particularItem's handlers use it
	 * to decide whether typed text filters by available_item or falls back to the captured item
	 * name.
	 */
	public boolean checkItemAvail(String item_name){
		
		boolean is_avail = false;
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		String qry = "SELECT * FROM ECPLStockdetails WHERE available_item='" + sqlEscape(item_name) + "'";
		try 
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			if (c.getCount() > 0) 
			{
				while (c.moveToNext()) 
				{
					is_avail = true;
				}

			}
		} catch (SQLException ex) 
		{

		} finally {
			c.close();
			db.close();
		}
		return is_avail;
	}
	/**
	 * Sizes views as percentages of the screen and stores the size in BillingConstant for the
	 * dropdown widths. On a 720x1280 screen: search fields 468 px wide, list 704 px tall, print
	 * button 216x89 px with a 36 px top margin. The header columns take 14+35+14+14+20 = 97% of
	 * the width.
	 */
	public void ScreenArrange() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaEditParams.width = width * 65 / 100;
		AreaEditParams.height = LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
		route_item.setLayoutParams(AreaEditParams);
		stock_item.setLayoutParams(AreaEditParams);


		LinearLayout.LayoutParams AreaEditParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaEditParams1.width = width;
		AreaEditParams1.height = height * 55 / 100;
		stock_list.setLayoutParams(AreaEditParams1);

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams1.width = width * 30 / 100;
		buttonParams1.height = height * 7 / 100;
		buttonParams1.topMargin = width * 5 / 100;
		buttonParams1.gravity = Gravity.CENTER;
		printBtn.setLayoutParams(buttonParams1);

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = 10;
		buttonParams.rightMargin = 10;
		buttonParams.width = width;
		buttonParams.height = height * 7 / 100;
		snostock.setWidth(width * 14 / 100);
		snostock.setHeight(height * 7 / 100);
		snostock.setGravity(Gravity.CENTER);
		headnamestock.setWidth(width * 35 / 100);
		headnamestock.setHeight(height * 7 / 100);
		headnamestock.setGravity(Gravity.CENTER);
		headqtystock.setWidth(width * 14 / 100);
		headqtystock.setHeight(height * 7 / 100);
		headqtystock.setGravity(Gravity.CENTER);
		headsoldqty.setWidth(width * 14 / 100);
		headsoldqty.setHeight(height * 7 / 100);
		headsoldqty.setGravity(Gravity.CENTER);
		headavailableqty.setWidth(width * 20 / 100);
		headavailableqty.setHeight(height * 7 / 100);
		headavailableqty.setGravity(Gravity.CENTER);
		header.setLayoutParams(buttonParams);
	}

	/**
	 * Posted through the view so start runs on the UI thread after the current work, rather than
	 * during onCreate.
	 */
	class startpreLoader implements Runnable 
	{
		@Override
		public void run() 
		{
			circleAnimation.start();
		}
	}

	/**
	 * Must be balanced by preloaderStop, which queryItem calls after loading.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	public void updateStockTable(String qry) {
		KeralaBillingdb billingdb = new KeralaBillingdb(this.getApplicationContext());
		try {
			billingdb.open().getDatabaseObj().rawQuery(qry, null);
		} catch (SQLException ex) {

		}
	}

	/**
	 * Only logs each Total_Qty value from the aggregated query; it changes no state.
	 */
	public void selectData()
	{
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		Cursor c = null;
		String qry = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails";
		try
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c.getColumnIndex("Total_sold_qty");
			int current_qty_index = c.getColumnIndex("Total_Current_qty");
			if (c.getCount() > 0)
			{
				while (c.moveToNext())
				{
					CommonMethods.prtMsg("Alex ::::"+c.getString(stock_qty_index));
				}
			}

		} catch (SQLException ex) {

		} finally {
			c.close();
			db.close();
		}
	}
	@Override
	public void onBackPressed() 
	{
		// From the full list, Back leaves for MenuScreen; from a filtered view, it restarts this
		// screen to get the unfiltered list.
		if(PRESENT_LIST.equalsIgnoreCase("All"))
		{
			startActivity(new Intent(this,MenuScreen.class));
			finish();
		}else{
			startActivity(new Intent(this,StockAvailability.class));
			finish();
		}
	}
	
	/**
	 * Writes a medium-width layout directly to the raw socket's output stream, not through the
	 * chat service. It prints only stockList entries 0 and 1, so a list with fewer than two rows
	 * throws IndexOutOfBoundsException, and that is caught after the header has already been sent.
	 */
	void sendData1() throws IOException {
		try {
			final String b_itemname = "Item Name";
			final String b_qty = "Qty";
			final String b_sold_qty = "Sold Qty";
			final String b_cur_qty = "Current";
			final String b_sno = "S.No";
			String b_head = "\n " +b_sno + "  " + b_itemname + "  " + b_qty + "  " + b_sold_qty + "  " + b_cur_qty;
			
			final String emprname = "Emp Name:" + Constant.Emp_Name;
			final String empid = "                  Emp ID:" + Constant.Emp_Id;
			final String powered = "\n Powered by Northwind Systems";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + emprname);
			final String space_1 = "                                ";
			
			final String EASTERN = "\n         CONTOSO";
			
			String line = "\n--------------------------------";
			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(space_1.getBytes());
			mmOutputStream.write(EASTERN.getBytes());
			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(b_head.getBytes());
			mmOutputStream.write(line.getBytes());
	
				for (int i = 0; i < 2; i++) 
				{
					sno_st = String.format("%-3s",i+1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s",stockList.get(i).getItemName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s",stockList.get(i).getQty());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					String sold_qty1 = String.format("%-5s",stockList.get(i).getenteredQty());
					String cur_qty1 = String.format("%-5s",stockList.get(i).getcurrentQty());
			
					String text1s111 = "\n  " + sno_st + "  " + name_st + "\n" +"            "+ qty_st + "    " + sold_qty1 + "    " + cur_qty1;
					CommonMethods.prtMsg("/s::::::::" + text1s111);
					mmOutputStream.write(text1s111.getBytes());
				}
				
				mmOutputStream.write(line.getBytes());
				mmOutputStream.write(powered.getBytes());
				mmOutputStream.write(space_1.getBytes());
				mmOutputStream.write(line.getBytes());
				
				Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG)
				.show();
				
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	/**
	 * Finds the bonded device whose name equals b_device. When Bluetooth is off, it asks for it to
	 * be enabled, opens the Bluetooth settings and still continues. Each non-matching device seen
	 * before a match raises a toast: with paired devices [A, Printer] and b_device "Printer", one
	 * toast appears for A and then Printer is chosen. A device with a null name throws, and that
	 * is caught here.
	 */
	void findBT() {
		try {

			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBluetooth = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBluetooth, 0);
				Intent intentOpenBluetoothSettings = new Intent();
				intentOpenBluetoothSettings
						.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
				startActivity(intentOpenBluetoothSettings);

			}
			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
					.getBondedDevices();
			if (pairedDevices.size() > 0) {
				for (BluetoothDevice device : pairedDevices) {
					CommonMethods.prtMsg("b_device table ::::"
							+ b_device + "device::::::"
							+ device.getName());
					if (device.getName().equals(b_device)) {
						mmDevice = device;
						break;
					} else {
						Toast.makeText(getApplicationContext(),
								"No bluetooth adapter available",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void openBT() throws IOException {
		try {
			
			// Fixed service UUID; the socket connects to the service record with this UUID on
			// mmDevice.
			UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
			mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);

			// connect blocks the calling thread, here the UI thread, until the link is made or
			// fails; failures are only logged and leave the streams unset.
			mmSocket.connect();
			mmOutputStream = mmSocket.getOutputStream();
			mmInputStream = mmSocket.getInputStream();

			beginListenForData();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a background loop that polls the input stream and splits the bytes into
	 * newline-terminated lines. The Handler is created on the calling thread so posts run there,
	 * but the posted Runnable is empty, so each completed line is dropped.
	 */
	void beginListenForData() {
		try {
			final Handler handler = new Handler();
			final byte delimiter = 10; // This is the ASCII code for a
										// newline character

			stopWorker = false;
			readBufferPosition = 0;
			readBuffer = new byte[1024];

			workerThread = new Thread(new Runnable() {
				public void run() {

					while (!Thread.currentThread().isInterrupted()
							&& !stopWorker) {

						try {

							int bytesAvailable = mmInputStream.available();
							if (bytesAvailable > 0) {

								byte[] packetBytes = new byte[bytesAvailable];
								mmInputStream.read(packetBytes);

								for (int i = 0; i < bytesAvailable; i++) {

									byte b = packetBytes[i];
									if (b == delimiter) {

										byte[] encodedBytes = new byte[readBufferPosition];
										System.arraycopy(readBuffer, 0,
												encodedBytes, 0,
												encodedBytes.length);
										final String data = new String(
												encodedBytes, "US-ASCII");
										readBufferPosition = 0;

										handler.post(new Runnable() {
											public void run() {
											}
										});

									} else {
										// A run of more than 1024 bytes with no newline indexes
										// past readBuffer; that ArrayIndexOutOfBoundsException is
										// not an IOException, so it ends the thread.
										readBuffer[readBufferPosition++] = b;
									}
								}
							}

						} catch (IOException ex) {
							// Any read error stops the loop for good; openBT must be called again
							// to restart it.
							stopWorker = true;
						}

					}
				}
			});

			workerThread.start();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Wide layout (48-dash rules) for thermal printers that are not set to two inch; it uses the
	 * same row padding as dotMatrixSendData, with larger indents, and sends through addData.
	 */
	void sendData() throws IOException {
		try {
			final String b_itemname = "Item Name";
			final String b_qty = "Qty";
			final String b_sold_qty = "Sold Qty";
			final String b_cur_qty = "Current";
			final String b_sno = "S.No";
			String b_head = "\n " + b_sno + "   " + b_itemname + "  " + b_qty + "   "
					+ b_sold_qty + "   " + b_cur_qty + "";

			final String emprname = "Emp Name:" + Constant.Emp_Name;
			final String empid = "                  Emp ID:" + Constant.Emp_Id;
			final String powered = "\n           Powered by Northwind Systems";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + emprname);
			final String space_1 = "                                ";

			final String EASTERN = "\n                   CONTOSO";
			
			String line = "\n------------------------------------------------";
			addData(""+ line + space_1 + EASTERN + line + b_head + line + space_1 );
			
			for (int i = 0; i < stockList.size(); i++) {
				sno_st = String.format("%-3s", i + 1);
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				String sold_qty1 = String.format("%-5s", stockList.get(i).getenteredQty());
				String cur_qty1 = String.format("%-5s", stockList.get(i).getcurrentQty());

				String text1s111 = "\n  " + sno_st + "  " + name_st + "\n"
						+ "                   " + qty_st + "     " + sold_qty1
						+ "     " + cur_qty1;
				CommonMethods.prtMsg("/s::::::::" + text1s111);
				addData(text1s111);
			}

	
				addData(line+powered+space_1+line);
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

		} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		
	}

	/**
	 * Broadcasts the text as the "message" extra with a fixed action; it does not touch either
	 * Bluetooth connection.
	 */
	private void sendMessage(String message) 
	{
		System.out.println("msggggggg " + message);
		Intent myIntent = new Intent();
		myIntent.putExtra("message", message);
		// sending a broadcast to other apps
		myIntent.setAction("com.softland.iprintMarvel.Bluetooth.message");
		myIntent.setType("*/*");
		sendBroadcast(myIntent);
	}

	@Override
	protected void onStart() {
		// Each start tears down any existing chat service and builds a new one. mChatService was
		// just cleared, so setupChat runs in both branches below. enable() returns before
		// Bluetooth is actually on, so the connection attempt made right after it may fail.
		super.onStart();
		System.out.println("hai bluertooth ::::::::::printadd 1111222222"
				+ printadd);
		if (mBluetoothAdapter1 == null)
			return;
		if (mChatService != null)
			mChatService.stop();
		mChatService = null;
		if (!mBluetoothAdapter1.isEnabled())
		{
			mBluetoothAdapter1.enable();
			System.out.println("hai bluertooth ::::::::::printadd 111133333"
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

	/**
	 * Creates the chat service with mHandler as its callback and connects to the printer address
	 * saved under Variables.PRINTERADD; an address that getRemoteDevice rejects throws
	 * IllegalArgumentException, which the catch swallows.
	 */
	private void setupChat() 
	{
		if (mChatService == null)
		mChatService = new BluetoothChatService(this, mHandler);
		mOutStringBuffer = new StringBuffer("");
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");
		System.out.println("hai bluertooth ::::::::::printadd 1111"
				+ printadd);
		try {

			System.out.println("hai bluertooth ::::::::::printadd "
					+ printadd);
			connectDevice(printadd);
		} catch (Exception e) {

		}
	}

	private void connectDevice(String data)
	{
		// Get the device MAC address
		String address =data;
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		// onStart runs before this, so on a normal launch the service exists; an idle one
		// (STATE_NONE) is restarted.
		super.onResume();
		if (mChatService != null) {
			// restart the service when it is idle
			if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
				mChatService.start();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the two request codes declared in this class are handled; findBT's enable request
		// uses code 0 and falls through.
		switch (requestCode)
		{
		case REQUEST_CONNECT_DEVICE:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Get the BLuetoothDevice object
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
		}

	}

	@Override
	public void onDestroy()
	{
		// Stops the chat service so its connection does not outlive the screen.
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null) mChatService.stop();
		
	}

	/**
	 * Encodes with the platform default charset and writes through the chat service; a null
	 * mChatService throws NullPointerException, which the print routines' catch blocks absorb.
	 */
	private void addData(String data) {
		byte[] send = data.getBytes();
		mChatService.write(send);
	}

	// Doubles single quotes so the value can sit inside a quoted SQL literal
	private static String sqlEscape(String value) {
		// Null is returned unchanged, so callers that concatenate it get the text null; for
		// example Baker's becomes Baker''s.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
	
	// The Handler that gets information back from the BluetoothChatService
	private final Handler mHandler = new Handler() 
	{
		// Runs on the main thread for events from BluetoothChatService: connection state, echoed
		// writes, printer replies, device name and error toasts.
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case MESSAGE_STATE_CHANGE:
				switch (msg.arg1)
				{
				case BluetoothChatService.STATE_CONNECTED:
					Toast.makeText(getApplicationContext(), " Connected to"+ mConnectedDeviceName,
							Toast.LENGTH_SHORT).show();
					// Constant.mConnectedDeviceName is shared beyond this screen; here it may
					// still be null if no device-name message has arrived yet.
					Constant.mConnectedDeviceName = mConnectedDeviceName;

					break;
				case BluetoothChatService.STATE_CONNECTING:
					Toast.makeText(getApplicationContext(), " Connecting...",
							Toast.LENGTH_SHORT).show();

					break;
				}
				break;
			case MESSAGE_WRITE:
				try{
				byte[] writeBuf = (byte[]) msg.obj;
				// construct a string from the buffer

				String writeMessage = new String(writeBuf);

				System.out.println("mywrite:" + writeMessage);
				}catch (Exception e) {
				}
				break;
			case MESSAGE_READ:
				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);

				// Only the first arg1 bytes of the buffer belong to this reply.
				String readMessage = new String(readBuf, 0, msg.arg1);

				System.out.println("myread:" + readMessage);
				
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				
				// Replies shorter than five characters are ignored entirely. "BL=0" (4 characters)
				// changes nothing, while "BL=85\n" becomes "85", sets ifbattery, shows "Cleared"
				// and is stored.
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

					// Only the exact text "0" means no charge; every other reply of five or more
					// characters, text included, is treated as charged.
					if (readMessage.equals("0")) {
						System.out.println("chargeinfo nocharge");
						Toast.makeText(getApplicationContext(),
								"No Charge in Printer ", Toast.LENGTH_SHORT)
								.show();
					} else {

						System.out.println("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(getApplicationContext(),
								"Cleared", 2000)
								.show();
					

				
				}
					
					// The cleaned reply is saved as the printer charge whether it was "0" or not.
					SharedPreferences.Editor editor = my_Preferences.edit();
					editor.putString(Variables.PRINTERCHARGE, readMessage);
					editor.commit();
				}

				
				break;
			case MESSAGE_DEVICE_NAME:
				// Keeps the connected printer's name locally and in Constant for use elsewhere.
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

			}
		}
	};
	
}
