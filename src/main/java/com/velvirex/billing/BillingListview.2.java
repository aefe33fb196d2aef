package com.velvirex.billing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Screen that lists billing totals per retailer. The list is filtered by the dealer and route
 * fields and is rebuilt from the database whenever the dealer text changes or a dealer is picked.
 */
public class BillingListview extends Activity {

	LinearLayout top_layout, main, bottom ;
	TextView out_standing_text, out_standing_text1 ;
	TextView retailer_text, item_text, total_text, qty_text, s_no_text,
			billno_text, date_text, amtpaid_text, price_text, osa_text;
	TextView sub_head_text ;
	InstantAutoComplete dealer, cash, route;
	
	View mRetailerView, mItemView, mTotalPriceView, mPriceView, mDateView, mAmtPaidView, mBillNumbView ;
	AutoCompleteTextView item;
	Button prbutton, ok  ;

	TextView cancelBillDatePicker;

	LinearLayout popup;
	String auto_text, head, route_text ;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
	ListView lv;
	SharedPreferences pref;
	String previous_days;
	KeralaBillingdb db;
	ArrayList<String> column_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> return_column_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list1 = new ArrayList<String>();
	ArrayList<String> route_list = new ArrayList<String>();
	ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
	String b_device;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String printadd = "";
	SharedPreferences  my_Preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.ecplbilling_reportlist);
		// The printer address comes from the private "name" preference file, not from the default
		// preferences in pref or from the "Surface" file read below.
		my_Preferences= getSharedPreferences("name",Activity.MODE_PRIVATE);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

		 try
		    {
			 mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			 printadd=my_Preferences.getString(Variables.PRINTERADD, "");
			 
		    	// On a device with no Bluetooth adapter this return ends onCreate. None of the
		    	// setup below runs, including the database, the views and the listeners.
		    	if (mBluetoothAdapter1 == null) {
					Toast.makeText(this, "Bluetooth is not available",
							Toast.LENGTH_LONG).show();
					return;
				}
		 
		    } 
		    catch(Exception e)
		    {
		    	
		    }
		
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		int height = outMetrics.heightPixels;
		int width = outMetrics.widthPixels;
		// These static sizes drive every percentage width below. On a 720 x 1280 screen, 25% gives
		// 180 px wide and 8% gives 102 px high.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		db = new KeralaBillingdb(getApplicationContext());
		
		queryDB();
		currentDate();

		prevoiusDate();
		

		b_device=getApplication().getSharedPreferences("Surface",0).getString("bill_device",
				"DefaultValue");
		 CommonMethods.prtMsg("the bill_device in bill screen on create is"+b_device);

		// deleting previous day content
		deleteOldCases(previous_days);
		deleteOldretailerdetails(previous_days);
		// Every view field used after this point is touched only after init(), so keep init()
		// ahead of those calls.
		init();
		displayMetrix();
		getHeader();
		preloaderStop();
		ListViewWrap.setListViewHeightBasedOnChildren(lv);
	
		dealerAdapter();
		// Touch turns focus back on, since the keyboard is forced hidden at start. Returning false
		// lets the view still handle the touch itself.
		dealer.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				v.setFocusable(true);
				v.setFocusableInTouchMode(true);
				return false;
			}
		});

		// The route suggestions show whatever route_list holds when the adapter is created.
		ArrayAdapter route_adapter = new ArrayAdapter( this, R.layout.dropdown, R.id.textAutoComplete1, route_list);
		// Set the number of characters the user must type before the drop
		// down list is shown
		route.setThreshold(1);
		// Set the adapter
		route.setAdapter(route_adapter);

		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View paramAnonymousView) {
				Intent intent = new Intent(BillingListview.this,
						BillingReport.class);
				startActivity(intent);
				// finish() takes this screen off the back stack, so Back from the report does not
				// come back here.
				finish();

			}
		});
		prbutton.setOnClickListener(new OnClickListener() {
			public void onClick(View paramAnonymousView) {
				// Disabling first makes further taps do nothing until the button is enabled again.
				prbutton.setEnabled(false);
				preloaderStart();
			}
		});

		cancelBillDatePicker.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View paramAnonymousView) {
				// Dialog id 2 must match the id handled when the activity creates its dialogs.
				showDialog(2);

			}

		});
		dealer.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// The selected dealer text is kept in auto_text and used as the filter for the
				// lookups below.
				auto_text = dealer.getText().toString();
				bildata.clear();
				dealer.showDropDown();
				
				// With no route entered, data is loaded by dealer name alone. The next check is
				// its exact opposite, so exactly one of the two blocks runs.
				if (!(route.getText().toString().trim().length() != 0))
				{
				
					CommonMethods.prtMsg("retailllllllllllller11111111110000000");
					
					getRetailerData(auto_text);
					getReturnRetailerData(auto_text);
				}
				
				if (route.getText().toString().trim().length() != 0) {
					
					CommonMethods.prtMsg("retailllllllllllller1111111111");
					
					// These lists are emptied so names from an earlier selection do not carry over
					// into the refill.
					column_list.clear();
					retailer_list.clear();
					return_retailer_list.clear();
					return_column_list.clear();
					
					getRouteRetailerid("RETAILER_ID");
					getRetailerRouteColumn("DEALER_NAME");
					
					getReturnRetailerRouteid("RETAILER_ID");
					getReturnRetailerRouteColumn("DEALER_NAME");
					
					
					// The route filter reads the route_text field, not the route box's current
					// text.
					getSelectedRetailerRouteData(route_text);
					getSelectedReturnRetailerRouteData(route_text);
					
					// add retailers that only appear in returns
					for(int i=0;i<return_column_list.size();i++)
					{
						String itm = return_column_list.get(i).toString();
						
						// contains() keeps retailer_list free of duplicates. A name found in both
						// sales and returns is listed once.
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
					

				

				// bildata was cleared on selection and holds only what the lookups above added, so
				// an empty list here means nothing matched.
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
					// Multiplying before dividing keeps integer math from truncating: 25 * 720 /
					// 100 = 180, but 25 / 100 * 720 = 0. The shown columns add up to
					// 25+13+12+25+25 = 100%.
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

			@Override
			public void afterTextChanged(Editable s) {
				// The same counter is reused by every loop in this method.
				int i = 0;

				CommonMethods.prtMsg("test test ::::::::: retailer  ");
				// The drop-down is reopened on each edit so suggestions stay visible while typing.
				dealer.showDropDown();

			

				// This block runs only when the dealer box is blank and a route is entered.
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
				
				
				// This block runs only when both boxes are blank. Any other combination falls to
				// the else below.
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

				if (bildata.size() != 0) {
					CommonMethods.prtMsg("test test ::::::::: retailer4  ");

					bottom.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					out_standing_text.setVisibility(View.VISIBLE);
					out_standing_text1.setVisibility(View.VISIBLE);
					dealerAdapter();

						// Sorting by retailer name happens before numbering, so serial numbers
						// follow sorted order.
						Collections.sort(bildata,
								ReportPojo.RetailerNameComparator1);
					
					Gson gson = new Gson();
					// A fresh list is built so the row copies never share storage with the list
					// being read.
					listItem = new ArrayList<ReportPojo>();
					for (i = 0; i < bildata.size(); i++) {
						ReportPojo list = new ReportPojo();
						// Serial numbers are 1-based: the first row gets "1".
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
					bildata.clear();
					bildata = listItem;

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
						// The widths in this view are 25+13+26+12+24 = 100% of the screen width.
						// Change one and the others must shrink or grow to match.
						total_text
								.setWidth(26 * BillingConstant.screenWidth / 100);
						total_text
								.setHeight(8 * BillingConstant.screenHeight / 100);
						s_no_text.setWidth(12 * BillingConstant.screenWidth / 100);
						s_no_text.setHeight(8 * BillingConstant.screenHeight / 100);
						osa_text.setWidth(24 * BillingConstant.screenWidth / 100);
						osa_text.setHeight(8 * BillingConstant.screenHeight / 100);

					}

					// A new adapter is bound because bildata now refers to a different list object
					// than the one the old adapter held.
					BillListAdapter adapter1 = new BillListAdapter(
							BillingListview.this,
							R.layout.retailer_report_adapter, bildata);
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				

				} else {
					// Nothing matched, so the list is hidden and only the top and main layouts
					// stay shown.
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
}
