package com.velvirex.billing;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Reprint screen. The value of heading picks the opening mode: "oldbill" or "Date_online" lists
 * retailers, "BillNumber" lists bill numbers, "Date" lists by date, and anything else shows the
 * last bill. The static Method string then records which step the user is on. Each list tap
 * dispatches on it.
 */
public class FindBillScreen extends Add {
	TextView retailer_text, billno_text, date_pick, date_text, noData, d_tinText,
			bill_head, reprintsearchtext;
	LinearLayout printbilllayout, select_top, select_bottom, select_head,
			actv_layout, main_layout, offerLayout, main_header;
	KeralaBillingdb db;
	ListView list, offerList;
	AutoCompleteTextView retailerName, billno, date;
	ImageView menuhomeimage, offer_img;
	SharedPreferences pref;
	Button date_btn, billno_btn;
	EditText billno_edit;
	/**
	 * Backs the main ListView. Each row's bill_no holds a retailer name, a bill number or a date,
	 * depending on the current mode. Rows are read back by position in the list click handler, so
	 * this list must match the adapter currently set on list.
	 */
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<String> billno_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
	String autocomplete_text = null, last_print_id, heading, dis_tinno,
			b_device, list_item;
	String datedata = null;
	boolean clicked = false, retailer_clicked = false;
	int noOfTimesCalled = 0;
	/**
	 * Static, so the value is shared by every FindBillScreen and outlives this instance. The
	 * spellings assigned to it must match the equalsIgnoreCase checks in the list click handler
	 * exactly.
	 */
	public static String Method;
	ArrayList<String> billNumberList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard closed when the screen opens, even though the layout contains
		// text fields.
		this.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.ecpl_find_bill, vg);
		head.setText("Reprint");
		queryDB();
		final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// Devices without Bluetooth have no adapter
		if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
			// enable() returns before the radio is on. The adapter switches on asynchronously, so
			// it may not be ready on the next line.
			mBluetoothAdapter.enable();
		}
		getWindow().getDecorView().getRootView();

		db = new KeralaBillingdb(getApplicationContext());
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// Screen size is published through the static BillingConstant fields, so code that reads
		// them sees the size of the last screen that set them.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		initialization();
		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent in = new Intent(FindBillScreen.this, SaleandShop.class);
				startActivity(in);

			}
		});
		displayMetrix();
		SharedPreferences sharedPreferences = getApplication()
				.getSharedPreferences("Surface", Context.MODE_PRIVATE);
		// "DefaultValue" is what b_device holds when no bill device was ever stored under
		// "Surface".
		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);
		dis_tinno = pref.getString("dis_tinno", "");
		// An empty value, the text "null", or any value containing "null" is shown as 0 instead of
		// being printed.
		if (dis_tinno != null && !dis_tinno.isEmpty()
				&& !dis_tinno.equalsIgnoreCase("null")
				&& !dis_tinno.contains("null")) {
			d_tinText.setText("Distributor Tin No: " + dis_tinno);
		} else {
			d_tinText.setText("Distributor Tin No: 0");
		}
		// getHeader must leave heading non-null, because every branch below calls equalsIgnoreCase
		// on it.
		getHeader();
		currentDate();
		CommonMethods.prtMsg("headerrrrrrr  " + heading);
		// For Old Bill Screen Starts
		if (heading.equalsIgnoreCase("oldbill")
				|| heading.equalsIgnoreCase("Date_online")) {
			Method = "Retailer_Textclicked";
			retailer_text.setBackgroundResource(R.color.clicked);
			// "Date_online" is folded into "oldbill" here. This lets the later listeners, which
			// only test for "oldbill", take the old-bill paths.
			heading = "oldbill";
			getShopName("DEALER_NAME");
			CommonMethods.prtMsg("before calling printoldbill:::::::"
					+ retailer_list);
			for (int i = 0; i < retailer_list.size(); i++) {
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				CommonMethods.prtMsg("vbhfdg:::::::" + retailer_list.get(i));
				// Serial numbers start at 1. For example, the third retailer gets "3".
				f.setS_no(String.valueOf(i + 1));
				bill_list.add(f);
			}
			FindBillScreenAdapter adapter1 = new FindBillScreenAdapter(this,
					R.layout.findbillscreenadapter, bill_list);
			list.setAdapter(adapter1);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		// For Old Bill Screen Ends
		// For BillNumber Clicked Starts
		else if (heading.equalsIgnoreCase("BillNumber")) {
			// This branch repeats the setup in the online billno_text click handler, with one
			// difference: reprintsearchtext stays visible here.
			autocomplete_text = null;
			Method = "bill_Textclicked";
			date_pick.setText("Select Date");
			billno.setVisibility(View.GONE);
			billno_btn.setVisibility(View.VISIBLE);
			billno_edit.setVisibility(View.VISIBLE);
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			bill_list.clear();
			clicked = true;
			noData.setVisibility(View.GONE);
			billno_text.setBackgroundResource(R.color.clicked);
			date_text.setBackgroundResource(R.color.main);
			retailer_text.setBackgroundResource(R.color.main);
			printbilllayout.setVisibility(View.GONE);
			actv_layout.setVisibility(View.GONE);
			date_pick.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.GONE);
			date.setVisibility(View.GONE);
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			// The field is reassigned to a new list before getBillNo runs. The loop below reads
			// whatever list the field holds after that call.
			retailer_list = new ArrayList<String>();
			getBillNo("PARENT_BILLNO");
			bill_list = new ArrayList<FindBillPojo>();
			for (int i = 0; i < retailer_list.size(); i++) {
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(i + 1));
				bill_list.add(f);
			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(this,
					R.layout.findbillscreenadapter, bill_list);
			list.setAdapter(retailer);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		// For BillNumber Clicked Ends
		// For Date Clicked Starts
		else if (heading.equalsIgnoreCase("Date")) {
			autocomplete_text = null;
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			billno_edit.setVisibility(View.GONE);
			billno_btn.setVisibility(View.GONE);
			Method = "date_Textclicked";
			bill_list.clear();
			clicked = false;
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			date_text.setBackgroundResource(R.color.clicked);
			retailer_text.setBackgroundResource(R.color.main);
			billno_text.setBackgroundResource(R.color.main);
			retailerName.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.VISIBLE);
			date_btn.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			billno.setVisibility(View.GONE);
			retailer_list.clear();
			getBillDate("DATE");
			getBillNo("PARENT_BILLNO");
			// k is always i + 1, so the numbering matches the other modes.
			int k = 0;

			bill_list = new ArrayList<FindBillPojo>();
			for (int i = 0; i < retailer_list.size(); i++) {
				k++;
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(k));
				bill_list.add(f);
			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(this,
					R.layout.findbillscreenadapter, bill_list);
			list.setAdapter(retailer);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		// For Date Clicked Ends
		// For LastBill Clicked Starts
		else {
			// The spelling "Lastbil" is what the list click handler tests for before turning it
			// into "LastbillClicked".
			Method = "Lastbil";
			clicked = false;
			actv_layout.setVisibility(View.GONE);
			main_layout.setVisibility(View.GONE);
			main_header.setVisibility(View.VISIBLE);
			// getMaxBill runs first. The id clause below is built from last_print_id as it stands
			// after that call.
			getMaxBill();
			getLastPrintBillDetails("id = " + last_print_id);
			bill_head.setText("Last Bill");
			FindBillScreenAdapter date_adap = new FindBillScreenAdapter(this,
					R.layout.findbillscreenadapter, bill_list);
			list.setAdapter(date_adap);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		// For LastBill Clicked Ends
		retailerDetails();
		// For Adapter for Date Autocomplete Text View Starts
		ArrayAdapter<String> date_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
		// Suggestions appear after the first typed character.
		date.setThreshold(1);
		date.setAdapter(date_adapter);
		// For Adapter for Date Autocomplete Text View Ends
		// For Adapter for BillNo Autocomplete Text View Starts
		ArrayAdapter<String> billno_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
		billno.setThreshold(1);
		billno.setAdapter(billno_adapter);
		billno_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				date_pick.setVisibility(View.GONE);
				date_btn.setVisibility(View.GONE);
				billno_text.setBackgroundResource(R.color.clicked);
				// Empty or whitespace-only input starts no search. The list is still disabled
				// below in either case.
				if (billno_edit.getText().toString().trim().length() != 0) {

					bill_list.clear();
					reprint_item.clear();
					Method = "response_billSearch";
					autocomplete_text = billno_edit.getText().toString();
					CommonMethods.prtMsg("hfgdfjkghg:::::::;;"
							+ autocomplete_text);
					try {
						// If formbilljson throws, datedata keeps its earlier value and the task
						// below still runs.
						datedata = formbilljson();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					new getDate().execute();
				}
				list.setEnabled(false);
			}
		});
		// For Adapter for BillNo Autocomplete Text View Ends
		// For Item Clicked for RetailerNameAutoCompleteTextView Starts
		retailerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				Method = "Retailer_clicked";
				retailer_clicked = true;
				list.setEnabled(true);
				billno_list.clear();
				autocomplete_text = retailerName.getText().toString();
				bill_list.clear();
				// In old-bill mode all of the dealer's bills are listed. Otherwise only the row
				// whose id getMaxid leaves in last_print_id is shown.
				if (heading.equalsIgnoreCase("oldbill")) {
					bill_head.setText("Bills of " + autocomplete_text);
					getPrintBillDetails("DEALER_NAME", autocomplete_text);
				} else {
					bill_head.setText("LastBill of " + autocomplete_text);
					// getMaxid must run before the query below, because that query is built from
					// last_print_id. The name goes through sqlLiteral so an apostrophe in it
					// cannot end the literal.
					getMaxid("DEALER_NAME = " + sqlLiteral(autocomplete_text));
					getLastPrintBillDetails("id = " + last_print_id
							+ " AND DEALER_NAME = " + sqlLiteral(autocomplete_text));
				}
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(retailer);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});
		// For Item Clicked for RetailerNameAutoCompleteTextView Ends
		// For Change of Characters for RetailerNameAutoCompleteTextView Starts
		retailerName.addTextChangedListener(new TextWatcher() {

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
				// Clearing the retailer field resets the screen to the full retailer list, with
				// the same setup as tapping retailer_text.
				if (retailerName.getText().toString().equalsIgnoreCase("")) {
					retailer_clicked = true;
					autocomplete_text = null;
					bill_head.setText("Retailer Names");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = false;
					retailer_text.setBackgroundResource(R.color.clicked);
					billno_text.setBackgroundResource(R.color.main);
					date_text.setBackgroundResource(R.color.main);
					actv_layout.setVisibility(View.VISIBLE);
					printbilllayout.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					retailerName.setVisibility(View.VISIBLE);
					date.setVisibility(View.GONE);
					billno.setVisibility(View.GONE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					Method = "Retailer_Textclicked";
					getShopName("DEALER_NAME");
					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
				} else {
					Method = "Retailer_clicked";
					String s1 = "DEALER_NAME LIKE '%"
							+ retailerName.getText().toString().trim() + "%'";
					billno_list.clear();
					bill_list.clear();
					bill_list = getPrintBillDetails("DEALER_NAME",
							autocomplete_text);
				}

				FindBillScreenAdapter retailer = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(retailer);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});
		// For Change of Characters for RetailerNameAutoCompleteTextView Ends
		// For ItemClicked for DateAutoCompleteTextView Starts
		date.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				Method = "date";
				autocomplete_text = date.getText().toString();
				bill_list.clear();
				list.setEnabled(true);
				billno_list.clear();
				if (heading.equalsIgnoreCase("oldbill")) {
					getPrintBillDetails("DATE", autocomplete_text);
					bill_head.setText(autocomplete_text + "'s Bills");
				}
				// For LastBill Clicked Starts
				else {
					bill_head.setText(autocomplete_text + "'s LastBill");
					// Same order as the retailer case: getMaxid first, then the query that uses
					// last_print_id.
					getMaxid("DATE = " + sqlLiteral(autocomplete_text));
					getLastPrintBillDetails("id = " + last_print_id
							+ " AND DATE = " + sqlLiteral(autocomplete_text));
				}
				// For LastBill Clicked Ends
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(date_adap);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});
		// For ItemClicked for DateAutoCompleteTextView Ends
		// For ItemClicked for BillNoAutoCompleteTextView Starts
		billno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				Method = "bill_clicked";
				autocomplete_text = billno.getText().toString();
				list.setEnabled(true);
				bill_list.clear();
				billno_list.clear();
				// Retailer Name for BillNo Starts
				if (heading.equalsIgnoreCase("oldbill")) {
					// The leading " = " becomes the comparison in the query. The bill number is
					// quoted by sqlLiteral.
					getPrintBillRetailerDetails(" = "
							+ sqlLiteral(autocomplete_text));
					bill_head.setText("Retailer Name of " + autocomplete_text);
				}
				// For LastBill
				else {
					getMaxid("BILL_NO = " + sqlLiteral(autocomplete_text));
					getLastRetailerBillDetails("id = " + last_print_id
							+ " AND BILL_NO = " + sqlLiteral(autocomplete_text));
				}
				// Retailer Name for BillNo Ends
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(retailer);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});

		billno_edit.addTextChangedListener(new TextWatcher() {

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

			}
		});
		// For ItemClicked for BillNoAutoCompleteTextView Ends
		// For ItemClicked of ListView (Bill_list) Starts
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				// position indexes bill_list. That is valid only because every path that rebuilds
				// bill_list also sets a new adapter on list.
				list_item = bill_list.get(position).getBill_no();
				if (Connectivity.isConnected(FindBillScreen.this)) {

					CommonMethods.prtMsg("date Picker:::::::::;"
							+ date_pick.getText().toString());
					// Any text other than "Select Date" means a date was picked, so the tap goes
					// to the online bill request. This string must match the text set by the mode
					// switches.
					if (!date_pick.getText().toString()
							.equalsIgnoreCase("Select Date")) {
						// The preloader starts before the task is launched. Method and
						// autocomplete_text are set first so they are in place when getDate
						// executes.
						preloaderStart();
						CommonMethods.prtMsg("cliclke 11111");
						Method = "response_bill";
						autocomplete_text = list_item;
						try {
							datedata = formbilljson();
						} catch (ParseException e1) {
							e1.printStackTrace();
						}
						new getDate().execute();

					} else {
						CommonMethods.prtMsg("cliclke 1111221");
						billno_edit.setVisibility(View.GONE);
						billno_btn.setVisibility(View.GONE);
						list_item = bill_list.get(position).getBill_no();
						// Clicked Items for Retailer Name TextView Starts
						if (Method.equalsIgnoreCase("Retailer_Textclicked")) {
							CommonMethods.prtMsg("cliclke 111ccc11");
							bill_list.clear();
							Method = "Retailer_clicked";
							retailer_clicked = true;
							list.setEnabled(true);
							billno_list.clear();
							autocomplete_text = list_item;
							bill_list.clear();
							if (heading.equalsIgnoreCase("oldbill")) {
								bill_head.setText("Bills of " + list_item);
								CommonMethods.prtMsg("cliclke 111322211");
								getPrintBillDetails("DEALER_NAME ", list_item);
							}
							// For LastBill Clicked
							else {
								bill_head.setText("LastBill of "
										+ autocomplete_text);
								CommonMethods.prtMsg("cliclke 11frtg111");
								getMaxid("DEALER_NAME = "
										+ sqlLiteral(autocomplete_text));
								getLastPrintBillDetails("id = "
										+ last_print_id
										+ " AND DEALER_NAME = "
										+ sqlLiteral(autocomplete_text));
							}
							FindBillScreenAdapter retailer = new FindBillScreenAdapter(
									FindBillScreen.this,
									R.layout.findbillscreenadapter, bill_list);
							list.setAdapter(retailer);
							ListViewWrap.setListViewHeightBasedOnChildren(list);
						}
						// Clicked Items for Retailer Name TextView Ends
						// Clicked Items for BillNumber TextView Starts
						else if (Method.equalsIgnoreCase("bill_Textclicked")
								|| Method
										.equalsIgnoreCase("response_billSearch_Back")) {
							CommonMethods.prtMsg("cliclke 1cdfg1111");
							Method = "bill_clicked";
							autocomplete_text = list_item;
							list.setEnabled(true);
							bill_list.clear();
							billno_list.clear();
							// Retailer Name for BillNo Starts
							if (heading.equalsIgnoreCase("oldbill")
									|| heading.equalsIgnoreCase("BillNumber")) {
								CommonMethods.prtMsg("cliclke 111555511");
								getPrintBillRetailerDetails(" = "
										+ sqlLiteral(autocomplete_text));
								bill_head.setText("Retailer Name of "
										+ autocomplete_text);
							}
							// For LastBill
							else {
								getMaxid("BILL_NO = "
										+ sqlLiteral(autocomplete_text));
								CommonMethods.prtMsg("cliclke 166661111");
								getLastRetailerBillDetails("id = "
										+ last_print_id + " AND BILL_NO = "
										+ sqlLiteral(autocomplete_text));
							}
							// Retailer Name for BillNo Ends
							FindBillScreenAdapter retailer = new FindBillScreenAdapter(
									FindBillScreen.this,
									R.layout.findbillscreenadapter, bill_list);
							list.setAdapter(retailer);
							ListViewWrap.setListViewHeightBasedOnChildren(list);
						}
						// Clicked Items for BillNumber TextView Ends
						// Clicked Items for Date TextView Starts
						else if (Method.equalsIgnoreCase("date_Textclicked")) {
							Method = "date_Itemclicked";
							CommonMethods.prtMsg("cliclke 111777711");
							autocomplete_text = list_item;
							list.setEnabled(true);
							getBillnumberForParentBillNumber();
							mNewMethod();
							oldBillOfferDetails(list_item);
							setReprintAdapter("Date_online");
						}
						// For LastBill Clicked,Retailer Name Clicked,BillNo
						// Clicked,Date Clicked
						else {
							CommonMethods.prtMsg("cliclke 1111vvvvvv1");
							list.setEnabled(true);
							// BILL TEXTVIEW
							if (clicked) {
								CommonMethods.prtMsg("cliclke 1111billlvvvvvv1");
								getBillnumberForParentBillNumber();
								CommonMethods.prtMsg("Billnumbers "
										+ billNumberList);
								mNewMethod();
								retailerOfferBillDetails(list_item);
								Method = "bill_listclicked";
								// Online, the list is disabled once a bill is shown, so further
								// taps are ignored until a mode switch or selection enables it
								// again. The offline path leaves it enabled.
								list.setEnabled(false);
								CommonMethods.prtMsg("vino::offer :::");
								setReprintAdapter("Date_online");

							} else {
								CommonMethods
										.prtMsg("cliclke 1111reteailervvvvvv1");
								// For Retailer Name Starts
								autocomplete_text = list_item;
								getBillnumberForParentBillNumber();
								CommonMethods.prtMsg("billNumber SizEEEEE "
										+ billNumberList.size());
								// A parent bill with child bill numbers goes through mNewMethod. A
								// bill with none is loaded by oldBillDetailsForParentWithoutChild.
								if (billNumberList.size() > 0) {
									mNewMethod();
								} else {
									oldBillDetailsForParentWithoutChild(list_item);
									CommonMethods.prtMsg("bill_list   "
											+ bill_list.size());
									ListViewWrap.setListViewHeightBasedOnChildren(list);
								}
								oldBillOfferDetails(list_item);
								setReprintAdapter("Date_online");
								// Moves Method to a "listclicked" state based on the mode the tap
								// came from: "Lastbil" becomes "LastbillClicked", "date" or
								// "date_clicked" becomes "date_listclicked", and anything else
								// becomes "Retailer_listclicked".
								if (Method.equalsIgnoreCase("Lastbil")) {
									Method = "LastbillClicked";
								} else if (Method.equalsIgnoreCase("date")
										|| Method
												.equalsIgnoreCase("date_clicked")) {
									Method = "date_listclicked";
								} else {
									Method = "Retailer_listclicked";
								}
								// For Retailer Name Ends
							}
						}
					}
				} else {
					// Offline, the toast is shown but the tap is still handled. This branch
					// mirrors the online "Select Date" branch, without the date-picked request.
					Toast.makeText(FindBillScreen.this,
							"Please check your network connection",
							Toast.LENGTH_SHORT).show();
					list_item = bill_list.get(position).getBill_no();
					// Clicked Items for Retailer Name TextView Starts
					if (Method.equalsIgnoreCase("Retailer_Textclicked")) {
						CommonMethods.prtMsg("cliclke 111121111121");
						bill_list.clear();
						Method = "Retailer_clicked";
						retailer_clicked = true;
						list.setEnabled(true);
						billno_list.clear();
						autocomplete_text = list_item;
						bill_list.clear();
						if (heading.equalsIgnoreCase("oldbill")) {
							bill_head.setText("Bills of " + list_item);
							getPrintBillDetails("DEALER_NAME ", list_item);
						}
						// For LastBill Clicked
						else {
							bill_head.setText("LastBill of "
									+ autocomplete_text);
							getMaxid("DEALER_NAME = "
									+ sqlLiteral(autocomplete_text));
							getLastPrintBillDetails("id = " + last_print_id
									+ " AND DEALER_NAME = "
									+ sqlLiteral(autocomplete_text));
						}
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(
								FindBillScreen.this,
								R.layout.findbillscreenadapter, bill_list);
						list.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					// Clicked Items for Retailer Name TextView Ends
					// Clicked Items for BillNumber TextView Starts
					else if (Method.equalsIgnoreCase("bill_Textclicked")) {
						Method = "bill_clicked";
						CommonMethods.prtMsg("cliclke 111145451");
						autocomplete_text = list_item;
						list.setEnabled(true);
						bill_list.clear();
						billno_list.clear();
						// Retailer Name for BillNo Starts
						if (heading.equalsIgnoreCase("oldbill")) {
							getPrintBillRetailerDetails(" = "
									+ sqlLiteral(autocomplete_text));
							bill_head.setText("Retailer Name of "
									+ autocomplete_text);
						}
						// For LastBill
						else {
							getMaxid("BILL_NO = " + sqlLiteral(autocomplete_text));
							getLastRetailerBillDetails("id = " + last_print_id
									+ " AND BILL_NO = "
									+ sqlLiteral(autocomplete_text));
						}
						// Retailer Name for BillNo Ends
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(
								FindBillScreen.this,
								R.layout.findbillscreenadapter, bill_list);
						list.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					// Clicked Items for BillNumber TextView Ends
					// Clicked Items for Date TextView Starts
					else if (Method.equalsIgnoreCase("date_Textclicked")) {
						Method = "date_Itemclicked";
						CommonMethods.prtMsg("cliclke 11113455551");
						autocomplete_text = list_item;
						list.setEnabled(true);
						getBillnumberForParentBillNumber();
						mNewMethod();
						oldBillOfferDetails(list_item);
						setReprintAdapter("Date_online");
					}
					// Clicked Items for Date TextView Ends
					// For LastBill Clicked,Retailer Name Clicked,BillNo
					// Clicked,Date Clicked
					else {
						CommonMethods.prtMsg("cliclke 1118888811");
						list.setEnabled(true);
						// BILL TEXTVIEW
						if (clicked) {
							CommonMethods
									.prtMsg("cliclke 11188888111111");
							getBillnumberForParentBillNumber();
							CommonMethods.prtMsg("Billnumbers "
									+ billNumberList);
							mNewMethod();
							retailerOfferBillDetails(list_item);
							Method = "bill_listclicked";
							setReprintAdapter("Date_online");
						} else {
							CommonMethods
									.prtMsg("cliclke 11188888111111111");
							// For Retailer Name Starts
							autocomplete_text = list_item;
							getBillnumberForParentBillNumber();
							CommonMethods.prtMsg("billNumber SizEEEEE "
									+ billNumberList.size());
							if (billNumberList.size() > 0) {
								CommonMethods
										.prtMsg("cliclke 1118888811222222");
								mNewMethod();
							} else {
								CommonMethods
										.prtMsg("cliclke 111888881133333333");
								oldBillDetailsForParentWithoutChild(list_item);
								CommonMethods.prtMsg("bill_list   "
										+ bill_list.size());
								ListViewWrap.setListViewHeightBasedOnChildren(list);
							}
							oldBillOfferDetails(list_item);
							setReprintAdapter("Date_online");
							if (Method.equalsIgnoreCase("Lastbil")) {
								Method = "LastbillClicked";
							} else if (Method.equalsIgnoreCase("date")
									|| Method.equalsIgnoreCase("date_clicked")) {
								Method = "date_listclicked";
							} else {
								Method = "Retailer_listclicked";
							}
						}
					}
				}
			}
		});
		// For ItemClicked of ListView (Bill_list) Ends
		// For Textview Clicked for RetailerName Starts
		retailer_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retailer_clicked = true;
				autocomplete_text = null;
				bill_head.setText("Retailer Names");
				bill_head.setVisibility(View.VISIBLE);
				bill_list.clear();
				clicked = false;
				date_pick.setText("Select Date");
				billno_edit.setVisibility(View.GONE);
				billno_btn.setVisibility(View.GONE);
				retailer_text.setBackgroundResource(R.color.clicked);
				billno_text.setBackgroundResource(R.color.main);
				date_text.setBackgroundResource(R.color.main);
				actv_layout.setVisibility(View.VISIBLE);
				printbilllayout.setVisibility(View.GONE);
				select_bottom.setVisibility(View.GONE);
				select_top.setVisibility(View.GONE);
				select_head.setVisibility(View.GONE);
				reprintsearchtext.setVisibility(View.VISIBLE);
				retailerName.setVisibility(View.VISIBLE);
				date.setVisibility(View.GONE);
				billno.setVisibility(View.GONE);
				date_pick.setVisibility(View.GONE);
				date_btn.setVisibility(View.GONE);
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				noData.setVisibility(View.GONE);
				Method = "Retailer_Textclicked";
				retailer_list.clear();
				getShopName("DEALER_NAME");
				for (int i = 0; i < retailer_list.size(); i++) {
					FindBillPojo f = new FindBillPojo();
					f.setBill_no(retailer_list.get(i));
					f.setS_no(String.valueOf(i + 1));
					bill_list.add(f);
				}
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(retailer);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
				retailerDetails();
			}
		});
		// For Textview Clicked for RetailerName Ends
		// For Textview Clicked for BillNo Starts
		billno_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Online shows the free-text search field and button. Offline shows the billno
				// autocomplete over the loaded numbers instead.
				if (Connectivity.isConnected(FindBillScreen.this)) {
					autocomplete_text = null;
					Method = "bill_Textclicked";
					date_pick.setText("Select Date");
					billno.setVisibility(View.GONE);
					billno_btn.setVisibility(View.VISIBLE);
					billno_edit.setVisibility(View.VISIBLE);
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = true;
					noData.setVisibility(View.GONE);
					billno_text.setBackgroundResource(R.color.clicked);
					date_text.setBackgroundResource(R.color.main);
					retailer_text.setBackgroundResource(R.color.main);
					printbilllayout.setVisibility(View.GONE);
					actv_layout.setVisibility(View.GONE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.GONE);
					retailerName.setVisibility(View.GONE);
					date.setVisibility(View.GONE);
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
					getBillNo("PARENT_BILLNO");
					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(
							FindBillScreen.this, R.layout.findbillscreenadapter,
							bill_list);
					list.setAdapter(retailer);
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				} else {
					autocomplete_text = null;
					Method = "bill_Textclicked";
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = true;
					noData.setVisibility(View.GONE);
					billno_text.setBackgroundResource(R.color.clicked);
					date_text.setBackgroundResource(R.color.main);
					retailer_text.setBackgroundResource(R.color.main);
					printbilllayout.setVisibility(View.GONE);
					actv_layout.setVisibility(View.VISIBLE);
					billno.setVisibility(View.VISIBLE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					retailerName.setVisibility(View.GONE);
					date.setVisibility(View.GONE);
					getBillNo("PARENT_BILLNO");
					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(
							FindBillScreen.this, R.layout.findbillscreenadapter,
							bill_list);
					list.setAdapter(retailer);
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				}
			}
		});
		// For Textview Clicked for BillNo Ends
		// For Textview Clicked for Date Starts
		date_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				autocomplete_text = null;
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				noData.setVisibility(View.GONE);
				billno_edit.setVisibility(View.GONE);
				billno_btn.setVisibility(View.GONE);
				Method = "date_Textclicked";
				bill_list.clear();
				clicked = false;
				bill_head.setText("Bill Numbers");
				bill_head.setVisibility(View.VISIBLE);
				date_text.setBackgroundResource(R.color.clicked);
				retailer_text.setBackgroundResource(R.color.main);
				billno_text.setBackgroundResource(R.color.main);
				retailerName.setVisibility(View.GONE);
				reprintsearchtext.setVisibility(View.VISIBLE);
				actv_layout.setVisibility(View.VISIBLE);
				date.setVisibility(View.GONE);
				date_pick.setVisibility(View.VISIBLE);
				date_btn.setVisibility(View.GONE);
				printbilllayout.setVisibility(View.GONE);
				select_bottom.setVisibility(View.GONE);
				select_top.setVisibility(View.GONE);
				select_head.setVisibility(View.GONE);
				billno.setVisibility(View.GONE);
				date_pick.setText("Select Date");
				// clear() empties the list in place, so the date and bill-number dropdown adapters
				// built over it stay attached to it.
				retailer_list.clear();
				getBillDate("DATE");
				getBillNo("PARENT_BILLNO");
				int k = 0;

				for (int i = 0; i < retailer_list.size(); i++) {
					k++;
					FindBillPojo f = new FindBillPojo();
					f.setBill_no(retailer_list.get(i));
					f.setS_no(String.valueOf(k));
					bill_list.add(f);
				}
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(retailer);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});
		// For Textview Clicked for Date Ends
		// For Date Selection Starts
		date_pick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The counter is set to 1 before each open of dialog 0.
				noOfTimesCalled = 1;
				showDialog(0);
			}
		});
		// Searches using the date shown in date_pick. In old-bill mode, the two arguments together
		// spell a LIKE match around the date.
		date_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Method = "date_clicked";
				autocomplete_text = date_pick.getText().toString();
				bill_list.clear();
				list.setEnabled(true);
				if (heading.equalsIgnoreCase("oldbill")) {
					getPrintBillDetails("DATE LIKE '%", autocomplete_text
							+ "%'");
					bill_head.setText(autocomplete_text + "'s Bills");
				}
				// For LastBill Clicked Starts
				else {
					bill_head.setText(autocomplete_text + "'s LastBill");
					// The % signs are added inside the value given to sqlLiteral, so they stay
					// part of the quoted pattern. For example, 12-05 becomes '%12-05%'.
					getMaxid("DATE LIKE " + sqlLiteral("%" + autocomplete_text + "%"));
					getLastPrintBillDetails("id = " + last_print_id
							+ " AND DATE LIKE " + sqlLiteral("%" + autocomplete_text + "%"));
				}
				// For LastBill Clicked Ends
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(date_adap);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});
		// For Date Selection Ends
	}

	/**
	 * Quotes a value for SQL text. The value is wrapped in single quotes and embedded quotes are
	 * doubled, so O'Neil becomes 'O''Neil'. String.valueOf turns null into the text "null", so a
	 * null value becomes 'null' rather than reaching the escape call.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
