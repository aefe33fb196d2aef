/*
 * Reprint search screen: it lists bills already stored in the local printer and offerprinter
 * tables and lets the user find them by retailer name, by bill number or by date, or shows the
 * newest bill. The static Method string records which listing is on screen; the list click handler
 * and onBackPressed switch on it to choose the next query or the previous screen, and each step
 * writes the new value. Query helpers fill the shared bill_list, retailer_list and billno_list
 * fields, and after each change a new FindBillScreenAdapter is built over bill_list. For a date or
 * bill-number search online, formdatejson or formbilljson builds a JSON body. The getDate task
 * posts it, turns the reply into bill and offer rows, and then either lists the returned bill
 * numbers or opens ReprintDetailsActivity, passing the data through BillingConstant's static
 * lists.
 */
package com.velvirex.billing;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import java.util.Collections;
import android.database.Cursor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.pojo.ItemResponseDto;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.AsyncTask;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.Date;
import com.velvirex.billing.utils.BillingCommonMethods;

/**
 * Activity built on Add. onCreate looks up view_content right after super.onCreate and writes to
 * the inherited head view, so the layout holding them must already be in place by then. The
 * launching intent must carry a mode string under the empty extra key.
 */
public class FindBillScreen extends Add {

    /**
     * Mode marker read by the list click handler and onBackPressed. Values include
     * Retailer_Textclicked, bill_Textclicked, date_Textclicked, Lastbil, their _clicked and
     * _listclicked follow-ups, response_bill, response_billSearch and the literal text null. It is
     * static, so every instance of this screen shares it, and every onCreate branch assigns it
     * before any handler reads it.
     */
    public static String Method;
    public static String str_head;
    public static final String header = "";
    public static final String extra_header = "";
    TextView cur_cre, tot_cred, totalqty, totqty, totqtytx, totcredit_Text;
    TextView otherText, otherdiscount, other_Text;
    ImageView offer_img;
    TextView billnovalue, amnt_payabale_dynamic, totoutcurrent;
    TextView sno_head, itemText, qtyText, priceText;
    ImageView menuhomeimage;
    LinearLayout main_layout, select_bottom, select_head,
            select_top, main_header, actv_layout, date_lay, offerLayout,
            printbilllayout, child_lay;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    int counter;
    volatile boolean stopWorker;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    TextView retailer_head, bill_head, date_head, mChildSnoTextbill,
            billno_text, mLinebill, retailer_text, date_text;
    TextView mChildPriceTextbill, mChildQuantityTextbill, mChildItemNameTextbill,
            mChildConvertionTextbill, date_pick;
    ListView mChildlistLayoutbill, list, offerList;
    LinearLayout mChildHedderLayoutbill, mChildLayoutbill;
    LinearLayout mChildHedderadd;
    LinearLayout mChildHedderarea;
    LinearLayout mChildHedderView;
    LinearLayout mChildHedderbill;
    LinearLayout mChildHedderroute;
    LinearLayout mChildHedderShop;
    String shop;
    View shopView;
    TextView shopnametext, areanametext, areanamevalue, routenametext, shopnameedit, addresstext, addressedit,
            routenamevalue, phnotext, phnovalue, paytext, reprintsearchtext, disc_edit1_qty, disc_edit1_vat,
            disc_edit1_cst, totl_price, amnt_payabale_dynamic3, discount, totl_qty, discount_edit1, discount_edittxother,
            discount_edittx, discount_edit3, amnt_payabale_dynamic2, dis_Text, vatText, netText,
            net_Text, tot_tax, tot_cst, tot_vat, discount_text, discount_textother, vat_Text, tot_priceText,
            tot_qtyText, totalText, amtpay, addrText, addressText;
    TextView amtPaidText, amtPaid_Text;
    TextView curCreditText, curCredit_Text, totCreditText, mAdditionalDiscountText, mAddtionalDiscount;
    /**
     * Date last chosen in or shown by the picker. month is zero-based like Calendar.MONTH, so the
     * code that formats it adds one. currentDate seeds these fields with today, and onDateSet
     * overwrites them with the user's choice.
     */
    public int year, month, day;
    /**
     * Matches case 0 in onCreateDialog. The date_pick click handler passes the literal 0 rather
     * than this name, so the two must stay equal.
     */
    static final int DATE_DIALOG_ID = 0;
    Button cancel, date_btn, print, billno_btn;
    AutoCompleteTextView date, billno, retailerName;
    TextView noData;
    TextView formText, form, dateText, billText, d_tinText, dis_tin_text_final;
    EditText billno_edit;
    TextView disText, areaText, billnotext, routeText, snoText, mChildPayEdit;
    TextView offerItemname, offerQty, offerSno;
    FindBillOfferAdapter offer_adapter;
    /**
     * Wrapper around the billing database. Each query helper calls db.open() before its query, and
     * several helpers close it again in finally, so every helper opens it afresh instead of
     * relying on an earlier call.
     */
    KeralaBillingdb db;
    /**
     * Default shared preferences. onCreate reads the distributor TIN from them.
     */
    SharedPreferences pref;
    String logout_emp_code, logout_emp_id;
    /**
     * Rows the main ListView shows. Most handlers clear or replace this list, refill it through a
     * query helper, then wrap it in a new FindBillScreenAdapter. Several helpers store a dealer
     * name rather than a bill number in the bill_no slot, so that slot holds whatever the current
     * listing is keyed on.
     */
    ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
    /**
     * Filled from local printer rows by mNewMethod and oldBillDetailsForParentWithoutChild. Both
     * append to it and then publish it as BillingConstant.ReprintOnlineDataList, and no method in
     * this class clears it. onPostExecute works on its own local list of the same name.
     */
    List<DateResponseDto> date_response = new ArrayList<DateResponseDto>();
    ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<>();
    /**
     * Scratch list used to dedupe bill numbers or dealer names in getPrintBillDetails,
     * getPrintBillRetailerDetails and printOldBill. Those methods merge its existing entries into
     * their result, so callers clear it first.
     */
    ArrayList<String> billno_list = new ArrayList<String>();
    /**
     * Despite its name, this list holds whatever the last loader produced: dealer names from
     * getShopName, parent bill numbers from getBillNo, or date-matched bill numbers from
     * getSelectedDate. Those loaders assign a new list, so an ArrayAdapter built earlier over this
     * field keeps showing the list it was given.
     */
    ArrayList<String> retailer_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    /**
     * Bill numbers from the last server reply that carried no item rows. onBackPressed rebuilds
     * the list from this field when leaving the response_bill state.
     */
    ArrayList<String> responsebil_no = new ArrayList<String>();
    /**
     * One summary row per bill in the last server reply. onPostExecute lists the returned bill
     * numbers from these rows when the reply has no item rows.
     */
    ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
    /**
     * Current search key: a dealer name, a bill number or date text, depending on Method. The SQL
     * helpers, getBillnumberForParentBillNumber and formbilljson all read it, so it must be
     * assigned before they run.
     */
    String autocomplete_text = null;
    /**
     * Picker text that formdatejson parses as dd-MM-yyyy. onDateSet sets it before calling date().
     */
    String postdate = null;
    /**
     * JSON body that getDate posts. formbilljson or formdatejson must fill it before execute() is
     * called.
     */
    String datedata = null;
    String res = null;
    /**
     * True in bill-number mode. The last list-click branch uses it to choose the bill path, which
     * loads offers through retailerOfferBillDetails, over the retailer path.
     */
    boolean clicked = false;
    boolean retailer_clicked = false;
    int cur = 0;
    ArrayList<DatePostDto> date_PostList = new ArrayList<DatePostDto>();
    /**
     * Set to 1 by the date_pick click. onDateSet reformats the text and calls the server only
     * while this equals 1, then increments it, so one click leads to at most one request.
     */
    int noOfTimesCalled = 0;
    /**
     * Set to true at the start of every getDate run and to false on each failure branch of
     * onPostExecute. Only a reply that leaves it true replaces the list or opens the details
     * screen.
     */
    Boolean MethodCalled = true;
    double total_qty = 0;
    String printer_date, printer_billno, printer_dealer, printer_shopaddr, printer_shop, printer_route, printer_presentroute,
            printer_areaname, printer_phoneno, printer_formm, printer_tinno, postarea, postnetamt,
            postcontactno, postpincode;
    String posttotalvat, posttotalprice, postttotalcredit, postdiscount, postamtpaid, postother;
    String postcurrentcredit, postretaileraddre, postorderdate, posttino, postsno, postroute, postretailername;
    String postitemname, postitemprice, postofferitemname, postofferqty, postoffersno, postitemqty, postbillno;
    /**
     * Child bill numbers found for a parent bill. getBillnumberForParentBillNumber appends to it,
     * and mNewMethod and retailerBillDetails walk it in order.
     */
    ArrayList<String> billNumberList = new ArrayList<String>();
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    String printer_amtpaid, printer_credit, printer_discount, printer_netamt, printer_vat, printer_other;
    String printer_totqty, printer_totcredit, printer_totAmt, printer_additionaldiscount;
    /**
     * Mode string from the intent. onCreate rewrites Date_online to oldbill. The handlers test for
     * oldbill to choose between queries that list all of a retailer's or a date's bills and
     * queries that show only the newest one.
     */
    String heading, b_device, inch;
    /**
     * Text of MAX(id) from getMaxBill or getMaxid, spliced into id = conditions. When no row
     * matches, MAX yields NULL and getString returns null, so the next condition reads id = null.
     * SQL never treats that as true, so the list comes back empty.
     */
    String last_print_id;
    TextView tinText;
    String agencyName, address, dis_tinno;
    /**
     * Offer rows appended by onPostExecute from server replies. Its size decides whether the offer
     * panel is shown under the list.
     */
    ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
    String offname_st, offqty_st, shop_Address, dealer, prz_st, name_st, qty_st, sno_st, offsno_st, list_item, offs, name_final;
    String hfaddress, hfdistri, hfphno, hftinno;
    /**
     * Running key for BillingConstant.allBillItemDetails. mNewMethod and retailerBillDetails
     * increment it and nothing in this class resets it, so keys keep rising across calls within
     * one instance.
     */
    int key = 0;

    /**
     * Listener for the date picker. It stores the chosen date and writes it into date_pick with
     * two-digit day and month. It then looks up that date's bills in the local database when
     * offline, or asks the server when online.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
            CommonMethods.prtMsg("bngjvhurtyy7");
            year = yearSelected;
            month = monthOfYear;
            day = dayOfMonth;
            CommonMethods.prtMsg("hiiiii1:::::::;;;" + noOfTimesCalled);

            // Shown as dd-MM-yyyy followed by a space, zero-padding day and month where needed
            if (month + 1 > 9 && day > 9) {
                // In this branch day and month are both above 9, so neither needs a leading zero.
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick.setText(new StringBuilder().append(day).append("-")
                        .append(month + 1).append("-").append(year).append(" "));
            } else if (month + 1 > 9 && day < 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick.setText(new StringBuilder().append("0" + day)
                        .append("-").append(month + 1).append("-").append(year).append(" "));
            } else if (month + 1 < 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick.setText(new StringBuilder().append(day).append("-")
                        .append("0" + (month + 1)).append("-").append(year).append(" "));
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
                        + date_pick.getText().toString());
            } else if (month + 1 == 9 && day > 9) {
                // Month 9 needs its own branch because the branch above tests month + 1 < 9
                // strictly. The day is above 9 here, so only the month is padded.
                date_pick.setText(new StringBuilder().append(day).append("-")
                        .append("0" + (month + 1)).append("-").append(year).append(" "));
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
                        + date_pick.getText().toString());
            } else if (month + 1 > 9 && day == 9) {
                date_pick.setText(new StringBuilder().append("0" + day)
                        .append("-").append(month + 1).append("-").append(year).append(" "));
            } else {
                // Reached when neither part is above 9, including the pairs where one part is
                // exactly 9, so both are padded. Example: day 9 with month index 7 gives 09-08-,
                // then the year and a trailing space.
                CommonMethods.prtMsg("HIIIIIIII");
                date_pick.setText(new StringBuilder().append("0" + day)
                        .append("-").append("0" + (month + 1)).append("-").append(year).append(" "));
                CommonMethods.prtMsg("date format" + date_pick.getText().toString());
                CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
                        + date_pick.getText().toString());
            }

            // Runs only right after a date_pick click. setDate writes the same text again from
            // year, month and day, using the same padding.
            if (noOfTimesCalled == 1) {
                CommonMethods.prtMsg("hiiiii:::::::;;;" + noOfTimesCalled);
                setDate();
            }
            CommonMethods.prtMsg("hiiiii2:::::::;;;" + noOfTimesCalled);
            // Method is set before the lookups so that later list clicks and back presses treat
            // the rows as date results.
            Method = "date_clicked";
            autocomplete_text = date_pick.getText().toString();
            // postdate must be assigned before date() runs, because formdatejson parses it to
            // build the request body.
            postdate = date_pick.getText().toString();
            // The old rows are dropped first, so the offline query appends to an empty list.
            bill_list.clear();
            retailer_list.clear();
            // Re-enables the rows that an earlier bill-number search disabled.
            list.setEnabled(true);

            // Offline: look the bills up in the local database
            if (!Connectivity.isConnected(FindBillScreen.this)) {
                Method = "date_clicked";
                // Matches DATE as a substring of the picker text, trailing space included, and
                // appends the distinct parent bill numbers. getLastPrintBillDetails shows noData
                // when nothing matches.
                getLastPrintBillDetails("DATE LIKE '%" + autocomplete_text + "%'");
                FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this,
                        R.layout.findbillscreenadapter, bill_list);
                list.setAdapter(date_adap);
                ListViewWrap.setListViewHeightBasedOnChildren(list);
            }

            try {
                // Online, date() posts the date and the getDate task later replaces the list.
                // Offline, a dialog warns that data may be missing, and the local results shown
                // above stay on screen.
                if (noOfTimesCalled == 1) {
                    if (Connectivity.isConnected(FindBillScreen.this)) {
                        date();
                    } else {
                        displayInternetDialog();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Moves the counter past 1, so a later onDateSet without a fresh date_pick click skips
            // both setDate and the request.
            noOfTimesCalled++;
        }
    };

	/**
	 * Builds the screen, then picks the starting listing from the intent's mode string: oldbill or
	 * Date_online lists retailers, BillNumber lists parent bill numbers, Date shows the date
	 * picker, and any other value shows the newest bill. After that it wires every search control
	 * and the list click handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens, even though the layout has text fields.
		this.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The reprint layout is inflated into the view_content container, which must already exist
		// once super.onCreate has returned.
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.ecpl_find_bill, vg);
		head.setText("Reprint");
		// Loads Constant.Emp_Id and the logout fields from the user table before any request body
		// is built.
		queryDB();
		// This local variable hides the field of the same name. enable() is requested only when an
		// adapter exists and is switched off.
		final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// Devices without Bluetooth have no adapter
		if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}
		getWindow().getDecorView().getRootView();

		// The database wrapper is created here, and every query helper below opens it through
		// db.open().
		db = new KeralaBillingdb(getApplicationContext());
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// Publishes the screen size to BillingConstant for other screens; displayMetrix measures
		// again for its own layout.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Binds every view field. Everything below, including displayMetrix and all the listeners,
		// relies on this running first.
		initialization();
		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The home icon opens SaleandShop without finishing this screen.
				Intent in = new Intent(FindBillScreen.this, SaleandShop.class);
				startActivity(in);

			}
		});
		displayMetrix();
		SharedPreferences sharedPreferences = getApplication()
				.getSharedPreferences("Surface", Context.MODE_PRIVATE);
		// Bill device setting from the Surface preferences, falling back to DefaultValue; here it
		// is only logged.
		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);
		// Shows the distributor TIN unless the preference is empty or contains the text null, in
		// which case 0 is shown. Example: a stored value of null is shown as Distributor Tin No:
		// 0.
		dis_tinno = pref.getString("dis_tinno", "");
		if (dis_tinno != null && !dis_tinno.isEmpty()
				&& !dis_tinno.equalsIgnoreCase("null")
				&& !dis_tinno.contains("null")) {
			d_tinText.setText("Distributor Tin No: " + dis_tinno);
		} else {
			d_tinText.setText("Distributor Tin No: 0");
		}
		// heading comes from the intent extra under the empty key. It must be non-null, because
		// each branch below calls equalsIgnoreCase on it.
		getHeader();
		// Seeds year, month and day with today, so the first date dialog opens on the current
		// date.
		currentDate();
		CommonMethods.prtMsg("headerrrrrrr  " + heading);
		// For Old Bill Screen Starts
		if (heading.equalsIgnoreCase("oldbill")
				|| heading.equalsIgnoreCase("Date_online")) {
			// Date_online is folded into oldbill, so every later handler uses the old-bill
			// queries. Those list all of a retailer's bills rather than only the newest one.
			Method = "Retailer_Textclicked";
			retailer_text.setBackgroundResource(R.color.clicked);
			heading = "oldbill";
			// getShopName replaces retailer_list with the distinct dealer names, and each name
			// becomes a row numbered from 1.
			getShopName("DEALER_NAME");
			CommonMethods.prtMsg("before calling printoldbill:::::::"
					+ retailer_list);
			for (int i = 0; i < retailer_list.size(); i++) {
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				CommonMethods.prtMsg("vbhfdg:::::::" + retailer_list.get(i));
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
			// Bill-number mode: the edit box and search button replace the autocomplete, and
			// clicked = true routes later list clicks to the bill path.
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
			retailer_list = new ArrayList<String>();
			// getBillNo assigns its own new list, so the empty list made just before is dropped.
			// The rows are every distinct parent bill number, sorted as text.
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
			// getBillDate fills only date_list. The rows shown come from getBillNo, which replaces
			// retailer_list with every parent bill number sorted as text, so the date mode opens
			// on the full bill list.
			getBillDate("DATE");
			getBillNo("PARENT_BILLNO");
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
			// Last-bill mode: getMaxBill finds the highest printer id, and getLastPrintBillDetails
			// lists that row's parent bill number, or shows noData when the table is empty.
			Method = "Lastbil";
			clicked = false;
			actv_layout.setVisibility(View.GONE);
			main_layout.setVisibility(View.GONE);
			main_header.setVisibility(View.VISIBLE);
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
		// Both autocomplete adapters are built over retailer_list as it stands at this point.
		// Later loaders assign a new list, so these suggestions keep the values loaded here. A
		// threshold of 1 shows suggestions from the first typed character.
		date.setThreshold(1);
		date.setAdapter(date_adapter);
		// For Adapter for Date Autocomplete Text View Ends
		// For Adapter for BillNo Autocomplete Text View Starts
		ArrayAdapter<String> billno_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
		billno.setThreshold(1);
		billno.setAdapter(billno_adapter);
		// Server search by typed bill number. Blank input sends nothing, but the list is disabled
		// either way until another mode enables it again.
		billno_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				date_pick.setVisibility(View.GONE);
				date_btn.setVisibility(View.GONE);
				billno_text.setBackgroundResource(R.color.clicked);
				if (billno_edit.getText().toString().trim().length() != 0) {

					bill_list.clear();
					reprint_item.clear();
					// response_billSearch tells onBackPressed and the No data dialog to return to
					// the bill-number search.
					Method = "response_billSearch";
					autocomplete_text = billno_edit.getText().toString();
					CommonMethods.prtMsg("hfgdfjkghg:::::::;;"
							+ autocomplete_text);
					try {
						// formbilljson puts autocomplete_text into the body as the bill number, so
						// it is assigned first. The task then reads datedata.
						datedata = formbilljson();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					new getDate().execute();
				}
				// Disabling the rows stops clicks on the old list while the search is in progress.
				list.setEnabled(false);
			}
		});
		// For Adapter for BillNo Autocomplete Text View Ends
		// For Item Clicked for RetailerNameAutoCompleteTextView Starts
		retailerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Picking a dealer suggestion lists that dealer's bills. In oldbill mode this is every
			// distinct bill number; otherwise it is only the parent bill number of the dealer's
			// newest printer row.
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
				if (heading.equalsIgnoreCase("oldbill")) {
					bill_head.setText("Bills of " + autocomplete_text);
					getPrintBillDetails("DEALER_NAME", autocomplete_text);
				} else {
					bill_head.setText("LastBill of " + autocomplete_text);
					// getMaxid must run first, because getLastPrintBillDetails reads the
					// last_print_id it sets. sqlLiteral quotes the name, so an apostrophe inside
					// it stays part of the value.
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

			// Runs after every edit, including clear() and setText calls made by code. An empty
			// field returns to the full retailer list. Any other text looks up bills for
			// autocomplete_text, which is the last picked or clicked value, not the text being
			// typed.
			@Override
			public void afterTextChanged(Editable s) {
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
					// Reloads the distinct dealer names; the rows below are rebuilt from them.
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
					// getPrintBillDetails appends into bill_list and returns that same object, so
					// this assignment leaves the reference unchanged.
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

			// Date suggestion: in oldbill mode this lists every bill with exactly that DATE value;
			// otherwise it lists the parent bill of the newest row with that date.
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
			// Bill-number suggestion: shows the dealer name or names recorded for that bill
			// instead of bill numbers.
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
					// The argument is the tail that follows WHERE BILL_NO, here an equality with a
					// quoted literal. The rows that come back carry dealer names in the bill_no
					// slot.
					getPrintBillRetailerDetails(" = "
							+ sqlLiteral(autocomplete_text));
					bill_head.setText("Retailer Name of " + autocomplete_text);
				}
				// For LastBill
				else {
					// Finds the newest row for that bill number, then lists its dealer through
					// getLastRetailerBillDetails. The order matters because the second call reads
					// last_print_id.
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

		// No-op watcher: typing in the bill-number box does nothing by itself, and the search runs
		// only from billno_btn.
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
			// Row click. Online with a picked date, the row is a server bill number, and the bill
			// is fetched from the server by that number. Otherwise Method decides the step: from
			// retailers to their bills, from bills to their dealers, or from a bill to its
			// details. Offline, the same local steps run after a toast.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				// The clicked row's key is read before any branch clears bill_list, since position
				// indexes the current list.
				list_item = bill_list.get(position).getBill_no();
				if (Connectivity.isConnected(FindBillScreen.this)) {

					CommonMethods.prtMsg("date Picker:::::::::;"
							+ date_pick.getText().toString());
					// date_pick reads Select Date until the picker is used, so any other text
					// means the list holds bill numbers from a server date search.
					if (!date_pick.getText().toString()
							.equalsIgnoreCase("Select Date")) {
						// The spinner starts before the request, and onPostExecute stops it.
						preloaderStart();
						CommonMethods.prtMsg("cliclke 11111");
						// response_bill lets onBackPressed rebuild the previous server list from
						// responsebil_no.
						Method = "response_bill";
						autocomplete_text = list_item;
						try {
							datedata = formbilljson();
						} catch (ParseException e1) {
							e1.printStackTrace();
						}
						// The task reads datedata and Method, both assigned just above.
						new getDate().execute();

					} else {
						CommonMethods.prtMsg("cliclke 1111221");
						billno_edit.setVisibility(View.GONE);
						billno_btn.setVisibility(View.GONE);
						list_item = bill_list.get(position).getBill_no();
						// Clicked Items for Retailer Name TextView Starts
						if (Method.equalsIgnoreCase("Retailer_Textclicked")) {
							// From the retailer list: the click lists that retailer's bills, the
							// same way the dealer suggestion handler does.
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
								// The trailing space in the column name still gives valid SQL,
								// since getPrintBillDetails appends =? straight after it,
								// producing DEALER_NAME =?.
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
							// From the bill-number list, including the state after a server
							// search: lists the dealer or dealers for the clicked bill.
							CommonMethods.prtMsg("cliclke 1cdfg1111");
							Method = "bill_clicked";
							autocomplete_text = list_item;
							list.setEnabled(true);
							bill_list.clear();
							billno_list.clear();
							// Retailer Name for BillNo Starts
							if (heading.equalsIgnoreCase("oldbill")
									|| heading.equalsIgnoreCase("BillNumber")) {
								// BillNumber mode takes the all-matching path here too, because
								// onCreate does not rewrite that heading to oldbill.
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
							// From the date listing: the row is a parent bill. Its child bills are
							// gathered, their local rows are converted for the details screen,
							// offers are loaded, and ReprintDetailsActivity opens.
							Method = "date_Itemclicked";
							CommonMethods.prtMsg("cliclke 111777711");
							autocomplete_text = list_item;
							list.setEnabled(true);
							// Appends the children of autocomplete_text to billNumberList, which
							// mNewMethod reads next, so this call must come first.
							getBillnumberForParentBillNumber();
							mNewMethod();
							// Offers are looked up by the clicked bill number alone and placed in
							// BillingConstant.offer_bill_list for the details screen.
							oldBillOfferDetails(list_item);
							// Opens the details screen and finishes this one. The bill data goes
							// through BillingConstant, not through the intent.
							setReprintAdapter("Date_online");
						}
						// For LastBill Clicked,Retailer Name Clicked,BillNo
						// Clicked,Date Clicked
						else {
							CommonMethods.prtMsg("cliclke 1111vvvvvv1");
							list.setEnabled(true);
							// BILL TEXTVIEW
							if (clicked) {
								// Bill mode: after the bill's children and items are loaded,
								// offers are fetched for dealer list_item with bill
								// autocomplete_text, and the list is disabled before the screen is
								// left.
								CommonMethods.prtMsg("cliclke 1111billlvvvvvv1");
								getBillnumberForParentBillNumber();
								CommonMethods.prtMsg("Billnumbers "
										+ billNumberList);
								mNewMethod();
								retailerOfferBillDetails(list_item);
								Method = "bill_listclicked";
								list.setEnabled(false);
								CommonMethods.prtMsg("vino::offer :::");
								setReprintAdapter("Date_online");

							} else {
								CommonMethods
										.prtMsg("cliclke 1111reteailervvvvvv1");
								// For Retailer Name Starts
								autocomplete_text = list_item;
								// Retailer or last-bill path: a parent with child bills is
								// converted through mNewMethod; a parent without children is read
								// directly as a single bill.
								getBillnumberForParentBillNumber();
								CommonMethods.prtMsg("billNumber SizEEEEE "
										+ billNumberList.size());
								// Example: parent P with children P1 and P2 puts P1 and P2 into
								// billNumberList, and mNewMethod converts both. If no row names P
								// as its parent, nothing is added, and P's own rows are loaded
								// instead.
								if (billNumberList.size() > 0) {
									mNewMethod();
								} else {
									// oldBillDetailsForParentWithoutChild clears bill_list and
									// publishes the converted bill through BillingConstant; the
									// list is only resized here.
									oldBillDetailsForParentWithoutChild(list_item);
									CommonMethods.prtMsg("bill_list   "
											+ bill_list.size());
									ListViewWrap.setListViewHeightBasedOnChildren(list);
								}
								oldBillOfferDetails(list_item);
								setReprintAdapter("Date_online");
								// setReprintAdapter has already called finish(). Every onCreate
								// branch assigns Method again, so these values last only until
								// this screen closes.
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
					// Offline: the toast warns, then the same local handling runs. Only
					// bill_Textclicked is checked for the bill list here, so the state left after
					// a server bill search goes to the final branch.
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
							// Unlike the online branch, this path leaves the list enabled before
							// the details screen opens.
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
			// Switches to retailer mode. It resets the date text and the search key, hides the
			// bill and date controls, lists every dealer name, and rebuilds the retailerName
			// suggestions from the fresh list.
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
				// The list is cleared here, though getShopName then assigns a new list in any
				// case.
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
				// retailerDetails runs after getShopName, so the suggestions use the newly loaded
				// names instead of the list captured earlier.
				retailerDetails();
			}
		});
		// For Textview Clicked for RetailerName Ends
		// For Textview Clicked for BillNo Starts
		billno_text.setOnClickListener(new View.OnClickListener() {

			// Online, bill-number mode offers the server search box and button; offline, it offers
			// the local autocomplete instead. Both show every parent bill number, sorted as text.
			@Override
			public void onClick(View v) {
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
			// Date mode: shows the picker and lists every parent bill number. As in onCreate, the
			// rows come from getBillNo, not from the dates.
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
				// Resetting the text to Select Date makes later row clicks take the local paths
				// until a date is picked.
				date_pick.setText("Select Date");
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
			// Arms onDateSet for one request, then opens dialog 0. Managed dialogs are created
			// once per id and then reused, so later openings start from the date picked last time
			// rather than today.
			@Override
			public void onClick(View arg0) {
				noOfTimesCalled = 1;
				showDialog(0);
			}
		});
		date_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Local date search: matches DATE as a substring of the picker text. It does not
				// touch noOfTimesCalled or the server.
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
	 * Quotes a value as an SQL string literal for conditions built by concatenation. The value is
	 * wrapped in single quotes with inner quotes doubled, and a null first becomes the text null.
	 * Example: a'b becomes 'a''b'.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Doubles single quotes only; callers write the surrounding quotes themselves. null stays null
	 * and then concatenates as the text null. Example: a'b becomes a''b, which the caller places
	 * inside quotes as 'a''b'.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Back steps one level. Each known Method value restores the listing it came from and sets
	 * Method to that level, and the top levels leave for PrintBillMenu. super.onBackPressed is not
	 * called, so a Method value not listed here only hides the offer views.
	 */
	@Override
	public void onBackPressed() {
		offer_img.setVisibility(View.GONE);
		offerLayout.setVisibility(View.GONE);
		offerList.setVisibility(View.GONE);

		// Restores the bill list of the retailer kept in autocomplete_text, using the same query
		// the retailer click uses.
		if (Method.equalsIgnoreCase("Retailer")) {
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.VISIBLE);
			bill_head.setVisibility(View.VISIBLE);
			select_head.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			Method = "Retailer_clicked";
			bill_list.clear();
			if (heading.equalsIgnoreCase("oldbill")) {
				bill_head.setText("Bills of " + autocomplete_text);


				getPrintBillDetails("DEALER_NAME", autocomplete_text);
			} else {
				bill_head.setText("Bill of " + autocomplete_text);


				getMaxid("DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");
				getLastPrintBillDetails("id = " + last_print_id
						+ " AND DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");

			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("Retailer_clicked")) {
			// From a retailer's bills back to the retailer list. Clearing retailerName while it
			// holds text fires its watcher, which already rebuilds that list, and the code below
			// then loads it once more.
			actv_layout.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.VISIBLE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			bill_head.setVisibility(View.VISIBLE);
			select_head.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			Method = "Retailer_Textclicked";
			bill_list.clear();
			billno_list.clear();
			retailer_list.clear();
			retailerName.getText().clear();
			bill_head.setText("RetailerName");
			retailer_list.clear();
			getShopName("DEALER_NAME");

			int i;
			bill_list.clear();
			for (i = 0; i < retailer_list.size(); i++) {
				CommonMethods.prtMsg("size of retailer_list::::"
						+ retailer_list.size());
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(i + 1));
				bill_list.add(f);
			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			retailer.notifyDataSetChanged();
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("Retailer_listclicked")) {
			// From a bill's details back to the bills of the retailer held in autocomplete_text.
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.VISIBLE);
			bill_head.setVisibility(View.VISIBLE);
			select_head.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			Method = "Retailer_clicked";
			bill_list.clear();

			if (heading.equalsIgnoreCase("oldbill")) {
				bill_head.setText("Bills of " + autocomplete_text);

				String q;

				if (retailerName.getText().toString().length() == 0)
					q = "DEALER_NAME LIKE '%" + escapeQuotes(autocomplete_text) + "%'";
				else
					q = "DEALER_NAME LIKE '%"
							+ escapeQuotes(retailerName.getText().toString().trim()) + "%'";
				billno_list.clear();
				CommonMethods.prtMsg("Retailerrrr::::::::::::::"
						+ autocomplete_text);
				bill_list = getPrintBillDetails("DEALER_NAME",
						autocomplete_text);
			} else {
				bill_head.setText("Bill of " + autocomplete_text);


				getMaxid("DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");
				getLastPrintBillDetails("id = " + last_print_id
						+ " AND DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");
			}
			// Overwrites the heading set in either branch, so both show Bill of followed by the
			// retailer.
			bill_head.setText("Bill of " + autocomplete_text);
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("date")) {
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.VISIBLE);
			date_btn.setVisibility(View.GONE);
			bill_head.setVisibility(View.VISIBLE);
			select_head.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			Method = "date_clicked";
			bill_list.clear();
			if (heading.equalsIgnoreCase("oldbill")) {
				getPrintBillDetails("DATE LIKE '%", escapeQuotes(autocomplete_text) + "%'");


				bill_head.setText(autocomplete_text + "'s Bills");
			} else {
				bill_head.setText(autocomplete_text + "'s LastBill");
				getMaxid("DATE LIKE '%" + escapeQuotes(autocomplete_text) + "%'");
				getLastPrintBillDetails("id = " + last_print_id
						+ " AND DATE LIKE '%" + escapeQuotes(autocomplete_text) + "%'");
			}
			FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(date_adap);
			ListViewWrap.setListViewHeightBasedOnChildren(list);

			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("date_clicked")) {
			// From date results back to the full parent bill list. Unlike the other branches, this
			// one leaves the list disabled.
			actv_layout.setVisibility(View.VISIBLE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.VISIBLE);
			date_btn.setVisibility(View.GONE);
			bill_head.setVisibility(View.VISIBLE);
			select_head.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			Method = "date_Textclicked";
			date_pick.setText("Select Date");
			bill_list.clear();
			getBillDate("DATE");
			getBillNo("PARENT_BILLNO");
			date.getText().clear();
			// getBillNo already sorts as text, so 10 sorts before 9 in both passes.
			Collections.sort(retailer_list);

			int i;
			for (i = 0; i < retailer_list.size(); i++) {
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
			list.setEnabled(false);

		} else if (Method.equalsIgnoreCase("date_listclicked")) {
			// From a date bill's details back to date mode, listing parent bills whose DATE
			// contains autocomplete_text.
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.VISIBLE);
			date_btn.setVisibility(View.GONE);
			bill_head.setVisibility(View.VISIBLE);
			select_head.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			Method = "date_Textclicked";
			bill_list.clear();
			if (heading.equalsIgnoreCase("oldbill")) {


				// In oldbill mode the condition has no id part, so all matching parent bills are
				// listed rather than the newest one.
				getLastPrintBillDetails("DATE LIKE '%" + escapeQuotes(autocomplete_text)
						+ "%'");
				bill_head.setText(autocomplete_text + "'s Bills");
			} else {
				bill_head.setText(autocomplete_text + "'s LastBill");
				getMaxid("DATE LIKE '%" + escapeQuotes(autocomplete_text) + "%'");
				getLastPrintBillDetails("id = " + last_print_id
						+ " AND DATE LIKE '%" + escapeQuotes(autocomplete_text) + "%'");
			}
			FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(date_adap);
			ListViewWrap.setListViewHeightBasedOnChildren(list);

			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("bill_clicked")) {
			// From a bill's dealer list back to every parent bill number, with the autocomplete
			// field cleared.
			Method = "bill_Textclicked";
			bill_list.clear();
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			sno_head.setVisibility(View.VISIBLE);
			clicked = true;
			billno_text.setBackgroundResource(R.color.clicked);
			date_text.setBackgroundResource(R.color.main);
			retailer_text.setBackgroundResource(R.color.main);
			printbilllayout.setVisibility(android.view.View.GONE);
			actv_layout.setVisibility(View.VISIBLE);
			billno.setVisibility(View.VISIBLE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.GONE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			retailer_list.clear();
			getBillNo("PARENT_BILLNO");
			billno.getText().clear();
			bill_list.clear();
			int i;
			for (i = 0; i < retailer_list.size(); i++) {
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
			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("bill_listclicked")) {
			// From details opened in bill mode back to that bill's dealers. In oldbill mode the
			// bill number matches by substring, taken from autocomplete_text when the field is
			// empty and from the typed text otherwise.
			Method = "bill_clicked";
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			billno.setVisibility(View.VISIBLE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			printbilllayout.setVisibility(android.view.View.GONE);
			bill_head.setVisibility(View.VISIBLE);
			sno_head.setVisibility(View.VISIBLE);
			bill_list.clear();
			billno_list.clear();
			if (heading.equalsIgnoreCase("oldbill")) {


				String str;

				if (billno.getText().toString().length() == 0)
					str = "LIKE '%" + escapeQuotes(autocomplete_text) + "%'";
				else
					str = "LIKE '%" + escapeQuotes(billno.getText().toString().trim()) + "%'";

				bill_list = getPrintBillRetailerDetails(str);
				bill_head.setText("Retailer Name of " + autocomplete_text);
			} else {
				getMaxid("BILL_NO = '" + escapeQuotes(autocomplete_text) + "'");
				getLastRetailerBillDetails("id = " + last_print_id
						+ " AND BILL_NO = '" + escapeQuotes(autocomplete_text) + "'");
			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("bill")) {
			Method = "bill_clicked";
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			billno.setVisibility(View.VISIBLE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			printbilllayout.setVisibility(android.view.View.GONE);
			bill_head.setVisibility(View.VISIBLE);
			sno_head.setVisibility(View.VISIBLE);
			bill_list.clear();
			if (heading.equalsIgnoreCase("oldbill")) {

				getPrintBillRetailerDetails(" = '"
						+ escapeQuotes(autocomplete_text) + "'");
				bill_head.setText("Retailer Name of " + autocomplete_text);
			} else {
				getMaxid("BILL_NO = '" + escapeQuotes(autocomplete_text) + "'");
				getLastRetailerBillDetails("id = " + last_print_id
						+ " AND BILL_NO = '" + escapeQuotes(autocomplete_text) + "'");

			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("Retailer_Textclicked")
				|| Method.equalsIgnoreCase("bill_Textclicked")
				|| Method.equalsIgnoreCase("date_Textclicked")
				|| Method.equalsIgnoreCase("Lastbil")) {
			// Top-level listings: back returns to the reprint menu, passing Reprint under the
			// empty extra key, and finishes this screen.
			Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
			i.putExtra("", "Reprint");
			startActivity(i);
			finish();
			
		} else if (Method.equalsIgnoreCase("LastbillClicked")) {
			// From the newest bill's details back to last-bill mode; the highest id is read again
			// before listing.
			list.setEnabled(true);
			bill_list.clear();
			main_layout.setVisibility(View.GONE);
			main_header.setVisibility(View.GONE);
			bill_head.setVisibility(View.VISIBLE);
			select_head.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			Method = "Lastbil";

			clicked = false;
			actv_layout.setVisibility(View.GONE);
			main_layout.setVisibility(View.GONE);
			main_header.setVisibility(View.VISIBLE);
			getMaxBill();
			getLastPrintBillDetails("id = " + last_print_id);
			bill_head.setText("Last Bill");
			FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(date_adap);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			
		} else if (Method.equalsIgnoreCase("date_Itemclicked")) {
			// From a date-list bill's details back to date mode, listing every parent bill number.
			autocomplete_text = null;
			noData.setVisibility(View.GONE);

			Method = "date_Textclicked";
			bill_list.clear();

			clicked = false;
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			main_layout.setVisibility(View.VISIBLE);
			date_text.setBackgroundResource(R.color.clicked);
			retailer_text.setBackgroundResource(R.color.main);
			billno_text.setBackgroundResource(R.color.main);
			retailerName.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.VISIBLE);
			date_btn.setVisibility(View.GONE);
			printbilllayout.setVisibility(android.view.View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			billno.setVisibility(View.GONE);
			retailer_list.clear();
			getBillDate("DATE");
			getBillNo("PARENT_BILLNO");
			int i,j=0;
			for (i = 0; i < retailer_list.size(); i++) {
				j=j+1;
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(j));
				bill_list.add(f);

			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			list.setEnabled(true);
			
		} else if (Method.equalsIgnoreCase("response_bill")) {
			// Back from a server-listed bill: the list is rebuilt from responsebil_no, and Method
			// becomes the text null, so the next back press leaves the screen.
			CommonMethods.prtMsg("hdfjksize:::::" + responsebil_no);
			Method = "null";
			BillingConstant.offer_bill_list.clear();
			bill_list.clear();
			reprint_item.clear();
			autocomplete_text = date_pick.getText().toString().trim();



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
			printbilllayout.setVisibility(android.view.View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			billno.setVisibility(View.GONE);
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			int i;

			for (i = 0; i < responsebil_no.size(); i++) {
				FindBillPojo f = new FindBillPojo();
				f.setS_no(String.valueOf(i + 1));
				f.setBill_no(String.valueOf(responsebil_no.get(i)));
				bill_list.add(f);

			}
			FindBillScreenAdapter bill = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(bill);
			ListViewWrap.setListViewHeightBasedOnChildren(list);

		} else if(Method.equalsIgnoreCase("response_billSearch")){
			// Back from a server bill-number search: the box is cleared, the local parent bill
			// list returns, and Method becomes response_billSearch_Back, so the next back press
			// leaves.
			CommonMethods.prtMsg("vdfhjkhg::::::::::;;");
			BillingConstant.offer_bill_list.clear();
			Method="response_billSearch_Back";
			bill_list.clear();
			reprint_item.clear();
			BillingConstant.offer_bill_list.clear();

			// The box is cleared first, so autocomplete_text is read back as the empty string.
			billno_edit.getText().clear();

			autocomplete_text = billno_edit.getText().toString().trim();
			clicked = true;
			list.setEnabled(true);
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			billno.setVisibility(View.GONE);
			billno_btn.setVisibility(View.VISIBLE);
			billno_edit.setVisibility(View.VISIBLE);
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);

			actv_layout.setVisibility(View.GONE);
			billno_btn.setVisibility(View.VISIBLE);
			billno_edit.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);

			billno_text.setBackgroundResource(R.color.clicked);
			date_text.setBackgroundResource(R.color.main);
			retailer_text.setBackgroundResource(R.color.main);
			printbilllayout.setVisibility(android.view.View.GONE);
			actv_layout.setVisibility(View.GONE);
			date_pick.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.GONE);
			date.setVisibility(View.GONE);
			getBillNo("PARENT_BILLNO");
			int i;
			for (i = 0; i < retailer_list.size(); i++) {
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
		
		else if(Method.equalsIgnoreCase("response_billSearch_Back")){
			// Second back press after a server bill search: returns to the reprint menu.
			Intent i1 = new Intent(FindBillScreen.this, PrintBillMenu.class);
			i1.putExtra("", "Reprint");
			startActivity(i1);
			finish();
		}
		
		else if(Method.equalsIgnoreCase("null")){
			// Second back press after a server-listed bill: returns to the reprint menu.
			Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
			i.putExtra("", "Reprint");
			startActivity(i);
			finish();
		}
		

	}

    /**
     * Converts the local printer rows of every bill in billNumberList into DateResponseDto
     * objects, the shape of a server reply. It publishes date_response as
     * BillingConstant.ReprintOnlineDataList for the details screen, and only rows whose ITEM_NAME
     * holds an item list are converted. The first converted row gets child status 0 and each later
     * one gets 1: for example, children A and B with one row each give A 0 and B 1.
     */
    protected void mNewMethod() {
        boolean child_status = true;
        bill_list.clear();
        // Empties the per-bill item map. This method fills only ReprintOnlineDataList.
        BillingConstant.allBillItemDetails.clear();
        CommonMethods.prtMsg("billNumberList ::::" + billNumberList);
        for (int i = 0; i < billNumberList.size(); i++) {
            // key counts the bills even though the map is not filled here.
            key++;
            String query = "select * from printer WHERE BILL_NO = ?";
            CommonMethods.prtMsg("queryyyyyy iin retailer::" + query);
            Cursor c;
            try {
                // The bill number is bound as a parameter, so no quoting is needed; String.valueOf
                // turns a null entry into the text null.
                c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(billNumberList.get(i))});
                if (c.getCount() > 0) {
                    // Column indexes are looked up by name for each bill, so the names here,
                    // including the maild_id and tinno spellings, must match the printer table.
                    // getColumnIndex returns -1 for a name that is absent.
                    int billid_index = c.getColumnIndex("BILL_NO");
                    int itemname_index = c.getColumnIndex("ITEM_NAME");
                    int paidamt_index = c.getColumnIndex("AMT_PAID");
                    int current_index = c.getColumnIndex("RETAILER_ID");
                    int shopaddr_index = c.getColumnIndex("SHOP_ADDR");
                    int tot_credit = c.getColumnIndex("CREDIT");
                    int netamt_index = c.getColumnIndex("NET_AMT");
                    int shpname_index = c.getColumnIndex("DEALER_NAME");
                    int area_name = c.getColumnIndex("AREA_NAME");
                    c.getColumnIndex("DISCOUNT_STATUS");
                    int dis_index = c.getColumnIndex("DISCOUNT");
                    int add_dis_index = c.getColumnIndex("ADDITIONAL_DISCOUNT");
                    int totother_index = c.getColumnIndex("OTHER_TAX");
                    int totvat_index = c.getColumnIndex("VATTAX");
                    int tot_price = c.getColumnIndex("TOTAL_PRICE");
                    int form = c.getColumnIndex("FORM");
                    int phneno_index = c.getColumnIndex("PHONENO");
                    int date = c.getColumnIndex("DATE");
                    int route_name_index = c.getColumnIndex("ROUTE_NAME");
                    int tinno_index = c.getColumnIndex("tinno");
                    int saletype_index = c.getColumnIndex("SALE_TYPE");
                    // Mapping used here and in oldBillDetailsForParentWithoutChild: RETAILER_ID
                    // feeds current credit and QUANTITY feeds the sales officer name. The two
                    // methods need to keep the same mapping.
                    int salesofficer_index = c.getColumnIndex("QUANTITY");
                    int mailid_index = c.getColumnIndex("maild_id");
                    if (c.getCount() > 0) {
                        while (c.moveToNext()) {
                            List<ItemResponseDto> item_list = new ArrayList<>();
                            // ITEM_NAME holds the items as a JSON array of ItemResponseDto. A
                            // value that is null, empty or the text null skips the whole row, so
                            // that row yields no entry.
                            if (c.getString(itemname_index) != null && c.getString(itemname_index).length() > 0 && !c.getString(itemname_index).equalsIgnoreCase("null")) {
                                List<ItemResponseDto> item_list1 = new ArrayList<>();
                                List<ItemDateResponse> itemDateResponse = new ArrayList<>();
                                Gson g = new Gson();
                                // getBytes and InputStreamReader both use the platform default
                                // charset, so the text reaches Gson unchanged.
                                InputStream is = new ByteArrayInputStream(c.getString(itemname_index).getBytes());
                                Reader reader = new InputStreamReader(is);
                                Type fooType = new TypeToken<List<ItemResponseDto>>() {
                                }.getType();
                                item_list1 = g.fromJson(reader, fooType);
                                DateResponseDto dr = new DateResponseDto();
                                for (int j = 0; j < item_list1.size(); j++) {
                                    ItemDateResponse id = new ItemDateResponse();
                                    id.setItemName(item_list1.get(j).getItemName());
                                    // The quantity goes through toString and Double.valueOf, so
                                    // any numeric JSON value ends up as a double. A null quantity
                                    // throws, and the catch below drops the rest of this bill.
                                    id.setQuantity(Double.valueOf(item_list1.get(j).getQuantity().toString()));
                                    id.setPrice(item_list1.get(j).getPrice());
                                    id.setStatusMeasure(item_list1.get(j).getStatus_measure());
                                    id.setTaxXPercentage(item_list1.get(j).getItemTaxXPercentage());
                                    id.setTaxXAmount(item_list1.get(j).getItemTaxX());
                                    id.setTaxYPercentage(item_list1.get(j).getItemTaxYPercentage());
                                    id.setTaxYAmount(item_list1.get(j).getItemTaxY());
                                    id.setUnitPrice(item_list1.get(j).getItemUnitPrice());
                                    id.setLotNumber(item_list1.get(j).getLotNo());
                                    id.setHsnCode(item_list1.get(j).getHsnNumber());
                                    itemDateResponse.add(id);
                                    CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));

                                }

                                dr.setAreaname(c.getString(area_name));
                                dr.setBillNo(c.getString(billid_index));
                                // AMT_PAID, CREDIT, RETAILER_ID, NET_AMT and TOTAL_PRICE must hold
                                // numeric text. A null or non-numeric value throws, and the catch
                                // drops the remaining rows of this bill while keeping the rows
                                // already converted.
                                double cash_amt = Double.valueOf(c.getString(paidamt_index));
                                dr.setCashAmount(cash_amt);
                                if (child_status) {
                                    dr.setChild_status(0);
                                } else {
                                    dr.setChild_status(1);
                                }
                                CommonMethods.prtMsg("check   " + c.getString(phneno_index));
                                dr.setContactNumber(c.getString(phneno_index));
                                CommonMethods.prtMsg("check1   " + c.getString(tot_credit));
                                dr.setCreditAmount(Double.valueOf(c.getString(tot_credit)));
                                CommonMethods.prtMsg("check2   " + c.getString(current_index));
                                dr.setCurrentCredit(Double.valueOf(c.getString(current_index)));
                                CommonMethods.prtMsg("check3  " + c.getString(dis_index));
                                dr.setDiscount(c.getString(dis_index));
                                CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                                dr.setItemDateResponse(itemDateResponse);
                                CommonMethods.prtMsg("check5   " + c.getString(netamt_index));
                                dr.setNetAmount(Double.valueOf(c.getString(netamt_index)));
                                CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c.getString(date));
                                // DATE is read as epoch milliseconds, the same form orderDate has
                                // in a server reply.
                                long date1 = Long.parseLong(c.getString(date));
                                dr.setOrderDate(date1);
                                CommonMethods.prtMsg("check6   " + c.getString(shopaddr_index));
                                dr.setRetaileraddress(c.getString(shopaddr_index));
                                CommonMethods.prtMsg("check7   " + c.getString(shpname_index));
                                dr.setRetailername(c.getString(shpname_index));
                                CommonMethods.prtMsg("check8   " + c.getString(route_name_index));
                                dr.setRoutename(c.getString(route_name_index));
                                CommonMethods.prtMsg("check9   " + c.getString(totvat_index));
                                dr.setTaxX(c.getString(totvat_index));
                                CommonMethods.prtMsg("check10   " + c.getString(totother_index));
                                dr.setTaxY(c.getString(totother_index));
                                CommonMethods.prtMsg("check11   " + c.getString(tinno_index));
                                dr.setTinno(c.getString(tinno_index));
                                CommonMethods.prtMsg("check12   " + c.getString(tot_price));
                                dr.setTotalAmount(Double.valueOf(c.getString(tot_price)));
                                dr.setFormType(c.getString(form));
                                dr.setAdditionalDiscount(c.getString(add_dis_index));
                                CommonMethods.prtMsg("check13   " + c.getString(saletype_index));
                                dr.setSaleType(c.getString(saletype_index));
                                dr.setSalesOfficerName(c.getString(salesofficer_index));
                                dr.setMailId(c.getString(mailid_index));
                                date_response.add(dr);
                                CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                                // Cleared after the first converted row, so only that one carries
                                // status 0.
                                child_status = false;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
        CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
        // The details screen reads this static field, which refers to the date_response object
        // itself rather than a copy.
        BillingConstant.ReprintOnlineDataList = date_response;

    }

    /**
     * Rebinds retailerName's suggestions to the current retailer_list object. This is needed after
     * a loader has replaced that list.
     */
    private void retailerDetails() {
        ArrayAdapter<String> retailer_adapter = new ArrayAdapter<String>(FindBillScreen.this, R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
        retailerName.setThreshold(1);
        retailerName.setAdapter(retailer_adapter);
    }

    /**
     * Opens ReprintDetailsActivity with passingData under the empty extra key and finishes this
     * screen. The bill data travels in BillingConstant's static lists, which must be filled before
     * the call.
     */
    protected void setReprintAdapter(String passingData) {

        Intent i = new Intent(FindBillScreen.this, ReprintDetailsActivity.class);
        i.putExtra("", passingData);
        startActivity(i);
        finish();
    }

    /**
     * Same conversion as mNewMethod, applied to a single bill number; it is used when a parent
     * bill has no children. It clears bill_list and the per-bill map, appends to date_response,
     * and publishes it again.
     */
    protected void oldBillDetailsForParentWithoutChild(String list_item2) {
        boolean child_status = true;
        BillingConstant.allBillItemDetails.clear();
        bill_list.clear();

        CommonMethods.prtMsg("Calling getretailerColmn");
        String query = "select * from printer Where BILL_NO = ?";
        CommonMethods.prtMsg("BBBBILLLLLLLLLL " + query);

        Cursor c1;
        try {
            c1 = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(list_item2)});
            if (c1.getCount() > 0) {
                int billid_index = c1.getColumnIndex("BILL_NO");
                int itemname_index = c1.getColumnIndex("ITEM_NAME");
                int paidamt_index = c1.getColumnIndex("AMT_PAID");
                int current_index = c1.getColumnIndex("RETAILER_ID");
                int shopaddr_index = c1.getColumnIndex("SHOP_ADDR");
                int tot_credit = c1.getColumnIndex("CREDIT");
                int netamt_index = c1.getColumnIndex("NET_AMT");
                int shpname_index = c1.getColumnIndex("DEALER_NAME");
                int area_name = c1.getColumnIndex("AREA_NAME");
                c1.getColumnIndex("DISCOUNT_STATUS");
                int dis_index = c1.getColumnIndex("DISCOUNT");
                int add_dis_index = c1.getColumnIndex("ADDITIONAL_DISCOUNT");
                int totother_index = c1.getColumnIndex("OTHER_TAX");
                int totvat_index = c1.getColumnIndex("VATTAX");
                int tot_price = c1.getColumnIndex("TOTAL_PRICE");
                int form = c1.getColumnIndex("FORM");
                int phneno_index = c1.getColumnIndex("PHONENO");
                int date = c1.getColumnIndex("DATE");
                int route_name_index = c1.getColumnIndex("ROUTE_NAME");
                int tinno_index = c1.getColumnIndex("tinno");
                int saletype_index = c1.getColumnIndex("SALE_TYPE");
                int salesofficer_index = c1.getColumnIndex("QUANTITY");
                int mailid_index = c1.getColumnIndex("maild_id");
                if (c1.getCount() > 0) {
                    while (c1.moveToNext()) {
                        List<ItemResponseDto> item_list = new ArrayList<>();
                        if (c1.getString(itemname_index) != null && c1.getString(itemname_index).length() > 0 && !c1.getString(itemname_index).equalsIgnoreCase("null")) {
                            List<ItemResponseDto> item_list1 = new ArrayList<>();
                            List<ItemDateResponse> itemDateResponse = new ArrayList<>();
                            Gson g = new Gson();
                            InputStream is = new ByteArrayInputStream(c1.getString(itemname_index).getBytes());
                            Reader reader = new InputStreamReader(is);
                            Type fooType = new TypeToken<List<ItemResponseDto>>() {
                            }.getType();
                            item_list1 = g.fromJson(reader, fooType);
                            DateResponseDto dr = new DateResponseDto();
                            for (int j = 0; j < item_list1.size(); j++) {
                                ItemDateResponse id = new ItemDateResponse();
                                id.setItemName(item_list1.get(j).getItemName());
                                id.setQuantity(Double.valueOf(item_list1.get(j).getQuantity().toString()));
                                id.setPrice(item_list1.get(j).getPrice());
                                id.setStatusMeasure(item_list1.get(j).getStatus_measure());
                                id.setTaxXPercentage(item_list1.get(j).getItemTaxXPercentage());
                                id.setTaxXAmount(item_list1.get(j).getItemTaxX());
                                id.setTaxYPercentage(item_list1.get(j).getItemTaxYPercentage());
                                id.setTaxYAmount(item_list1.get(j).getItemTaxY());
                                id.setUnitPrice(item_list1.get(j).getItemUnitPrice());
                                id.setLotNumber(item_list1.get(j).getLotNo());
                                id.setHsnCode(item_list1.get(j).getHsnNumber());
                                itemDateResponse.add(id);
                                CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));

                            }

                            dr.setAreaname(c1.getString(area_name));
                            dr.setBillNo(c1.getString(billid_index));
                            double cash_amt = Double.valueOf(c1.getString(paidamt_index));
                            dr.setCashAmount(cash_amt);
                            if (child_status) {
                                dr.setChild_status(0);
                            } else {
                                dr.setChild_status(1);
                            }
                            CommonMethods.prtMsg("check   " + c1.getString(phneno_index));
                            dr.setContactNumber(c1.getString(phneno_index));
                            CommonMethods.prtMsg("check1   " + c1.getString(tot_credit));
                            dr.setCreditAmount(Double.valueOf(c1.getString(tot_credit)));
                            CommonMethods.prtMsg("check2   " + c1.getString(current_index));
                            dr.setCurrentCredit(Double.valueOf(c1.getString(current_index)));
                            CommonMethods.prtMsg("check3  " + c1.getString(dis_index));
                            dr.setDiscount(c1.getString(dis_index));
                            CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                            dr.setItemDateResponse(itemDateResponse);
                            CommonMethods.prtMsg("check5   " + c1.getString(netamt_index));
                            dr.setNetAmount(Double.valueOf(c1.getString(netamt_index)));
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c1.getString(date));
                            // Same parsing rules as mNewMethod: DATE as epoch milliseconds and the
                            // amount columns as numeric text. A failure ends the loop through the
                            // catch, and the rows converted so far are kept.
                            long date1 = Long.parseLong(c1.getString(date));
                            dr.setOrderDate(date1);
                            CommonMethods.prtMsg("check6   " + c1.getString(shopaddr_index));
                            dr.setRetaileraddress(c1.getString(shopaddr_index));
                            CommonMethods.prtMsg("check7   " + c1.getString(shpname_index));
                            dr.setRetailername(c1.getString(shpname_index));
                            CommonMethods.prtMsg("check8   " + c1.getString(route_name_index));
                            dr.setRoutename(c1.getString(route_name_index));
                            CommonMethods.prtMsg("check9   " + c1.getString(totvat_index));
                            dr.setTaxX(c1.getString(totvat_index));
                            CommonMethods.prtMsg("check10   " + c1.getString(totother_index));
                            dr.setTaxY(c1.getString(totother_index));
                            CommonMethods.prtMsg("check11   " + c1.getString(tinno_index));
                            dr.setTinno(c1.getString(tinno_index));
                            CommonMethods.prtMsg("check12   " + c1.getString(tot_price));
                            dr.setTotalAmount(Double.valueOf(c1.getString(tot_price)));
                            dr.setFormType(c1.getString(form));
                            dr.setAdditionalDiscount(c1.getString(add_dis_index));
                            CommonMethods.prtMsg("check131   " + c1.getString(saletype_index));
                            dr.setSaleType(c1.getString(saletype_index));
                            dr.setSalesOfficerName(c1.getString(salesofficer_index));
                            dr.setMailId(c1.getString(mailid_index));
                            date_response.add(dr);
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                            child_status = false;
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
        BillingConstant.ReprintOnlineDataList = date_response;
    }

    /**
     * Appends to billNumberList the distinct child bill numbers whose PARENT_BILLNO equals
     * autocomplete_text, and returns that field. The list is not cleared first, so numbers from
     * earlier calls remain. The cursor and the database are closed in finally even when the query
     * fails.
     */
    protected ArrayList<String> getBillnumberForParentBillNumber() {

        String query = "SELECT DISTINCT BILL_NO  FROM printer WHERE PARENT_BILLNO = ?";
        CommonMethods.prtMsg("billllnummmmbbbeerrrr cooouunnnttt " + query);
        Cursor c = null;
        try {
            // A null autocomplete_text is bound as the text null, which matches only a parent
            // number stored as that text.
            c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(autocomplete_text)});
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    billNumberList.add(c.getString(0));
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (c != null) {
                c.close();
            }

            // Closing the database here means the next helper has to open it again, which each one
            // does through db.open().
            if (db != null) {
                db.close();
            }
        }

        return billNumberList;
    }

    /**
     * Builds one FindBillPojo per row of the caller's query, reading columns by position, so the
     * query must select every printer column in table order. bill_list is cleared first, and rows
     * are numbered from 1.
     */
    protected ArrayList<FindBillPojo> queryPrintDB(String q) {
        bill_list.clear();
        try {
            int i = 0;
            Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    i++;
                    FindBillPojo printDetails = new FindBillPojo();
                    printDetails.setS_no(String.valueOf(i));
                    printDetails.setBill_no(String.valueOf(c.getString(2)));
                    printDetails.setItem_name(String.valueOf(c.getString(4)));
                    printDetails.setQuantity(String.valueOf(c.getString(8)));
                    printDetails.setPrice(String.valueOf(c.getString(9)));
                    printDetails.setAmt_paid(String.valueOf(c.getString(17)));
                    printDetails.setNet_amt(String.valueOf(c.getString(15)));
                    printDetails.setDate(String.valueOf(c.getString(12)));
                    printDetails.setTotal_price(String.valueOf(c.getString(10)));
                    printDetails.setArea_name(String.valueOf(c.getString(18)));
                    printDetails.setShop_address(String.valueOf(c.getString(14)));
                    printDetails.setShopname(String.valueOf(c.getString(6)));
                    printDetails.setVat_tax(String.valueOf(c.getString(11)));
                    printDetails.setOther_tax(String.valueOf(c.getString(13)));
                    printDetails.setDiscount(String.valueOf(c.getString(16)));
                    printDetails.setDis_status(String.valueOf(c.getString(32)));
                    printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
                    printDetails.setRetailer_name(String.valueOf(c.getString(5)));
                    printDetails.setCredit(String.valueOf(c.getString(7)));
                    printDetails.setRoute_name(String.valueOf(c.getString(1)));
                    printDetails.setForm(String.valueOf(c.getString(27)));
                    printDetails.setTotalTax(String.valueOf(c.getString(30)));
                    printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
                    printDetails.setTotal_qty(String.valueOf(c.getString(28)));
                    bill_list.add(printDetails);
                }
            }

        } catch (Exception ignored) {

        }
        return bill_list;
    }

    /**
     * Finds the highest id in printer. An aggregate without GROUP BY returns one row even for an
     * empty table, holding NULL, so last_print_id becomes null in that case. On a query error it
     * keeps its previous value.
     */
    private String getMaxBill() {
        try {
            String query = "SELECT MAX(id)  FROM printer";
            Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    last_print_id = c.getString(0);

                }
            }
        } catch (Exception ignored) {

        }
        return last_print_id;
    }

	/**
	 * Seeds year, month and day with the current date; month stays zero-based, which is what
	 * DatePickerDialog expects.
	 */
	private void currentDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df1.format(c.getTime());
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Lists the DEALER_NAME of every printer row matching the caller's condition, appending to
	 * bill_list with numbering from 1; the dealer name goes in the bill_no slot. The condition is
	 * pasted after WHERE, so literals in it must already be quoted.
	 */
	protected ArrayList<FindBillPojo> getLastRetailerBillDetails(
			String string) {

		int k = 0;
		String query = "SELECT DEALER_NAME  FROM printer WHERE  " + string;
        CommonMethods.prtMsg("querrrryyyyyyy  " + query);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					k = k + 1;
					FindBillPojo settlePrintDetails = new FindBillPojo();
					settlePrintDetails.setBill_no(c.getString(0));
					settlePrintDetails.setS_no(String.valueOf(k));
					bill_list.add(settlePrintDetails);
				}
				for (int i = 0; i < bill_list.size(); i++) {

				}
			}

		} catch (Exception e) {
		}
		return bill_list;
	}

	/**
	 * Sets last_print_id to the highest id among rows matching the condition and returns it. The
	 * condition is pasted after WHERE, so values must arrive quoted, as sqlLiteral and
	 * escapeQuotes provide. Example: DEALER_NAME = 'a''b' picks the newest row of dealer a'b.
	 */
	protected String getMaxid(String string) {

		String query = "SELECT MAX(id)  FROM printer WHERE  " + string;
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					last_print_id = c.getString(0);
				}

			}

		} catch (Exception e) {
		}
		return last_print_id;
	}

	/**
	 * Lists the distinct PARENT_BILLNO values of rows matching the condition, appending to
	 * bill_list with numbering from 1. Paired with getMaxid, it yields the parent bill of one row,
	 * as in id = 42 AND DEALER_NAME = 'x'.
	 */
	protected ArrayList<FindBillPojo> getLastPrintBillDetails(
			String string) {

		int k = 0;
		String query = "SELECT DISTINCT PARENT_BILLNO  FROM printer WHERE  " + string;
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					k = k + 1;
					FindBillPojo settlePrintDetails = new FindBillPojo();
					settlePrintDetails.setBill_no(c.getString(0));
					settlePrintDetails.setS_no(String.valueOf(k));
					bill_list.add(settlePrintDetails);
				}
				for (int i = 0; i < bill_list.size(); i++) {

				}
			}
			// The check covers the whole bill_list, so rows the caller left in it also hide
			// noData.
			if (bill_list.size() == 0) {

				noData.setVisibility(View.VISIBLE);
			}
			else{
				noData.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		return bill_list;
	}

	/**
	 * Reads the mode string stored under the empty extra key; the result is null when the
	 * launching intent did not set it.
	 */
	private void getHeader() {
		Intent intent = getIntent();
		heading = intent.getStringExtra("");
	}

	/**
	 * To get particular bill details
	 * 
	 * @return the item lists of the bills, keyed by bill sequence
	 */
	protected HashMap<Integer, ArrayList<FindBillPojo>> retailerBillDetails() {
		// For each bill in billNumberList, reads its printer rows by column position into a fresh
		// list and stores that list in BillingConstant.allBillItemDetails under the next key. Row
		// numbers keep counting across bills. Example: with key at 0, bill A with two rows and
		// bill B with one give key 1 with rows 1 and 2, and key 2 with row 3.
		int k = 0;
		bill_list.clear();

		BillingConstant.allBillItemDetails.clear();

		Cursor c = null;

		CommonMethods.prtMsg("billNumberList ::::" + billNumberList);

		for (int j = 0; j < billNumberList.size(); j++) {
			key = key + 1;
			String query = "select * from printer WHERE BILL_NO = ?";
			CommonMethods.prtMsg("queryyyyyy iin retailer::" + query);
			try {
				c = db.open().getDatabaseObj().rawQuery(query,
						new String[] { String.valueOf(billNumberList.get(j)) });
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						CommonMethods.prtMsg("key  " + key);
						k = k + 1;
						FindBillPojo printDetails = new FindBillPojo();
						printDetails.setS_no(String.valueOf(k));
						printDetails
								.setBill_no(String.valueOf(c.getString(2)));
						printDetails.setItem_name(String
								.valueOf(c.getString(4)));
						printDetails.setQuantity(String
								.valueOf(c.getString(8)));
						printDetails.setPrice(String
								.valueOf(c.getString(9)));
						printDetails.setAmt_paid(String
								.valueOf(c.getString(18)));
						printDetails.setNet_amt(String
								.valueOf(c.getString(15)));
						printDetails.setDate(String
								.valueOf(c.getString(12)));
						printDetails.setTotal_price(String.valueOf(c.getString(10)));
						printDetails.setArea_name(String.valueOf(c.getString(19)));
						printDetails.setPhoneno(String.valueOf(c.getString(16)));
						printDetails.setShop_address(String.valueOf(c.getString(14)));
						printDetails.setShopname(String.valueOf(c.getString(6)));
						printDetails.setVat_tax(String.valueOf(c.getString(11)));
						printDetails.setOther_tax(String.valueOf(c.getString(13)));
						printDetails.setDiscount(String.valueOf(c.getString(17)));
						printDetails.setDis_status(String.valueOf(c.getString(32)));
						printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
						printDetails.setRetailer_name(String.valueOf(c.getString(5)));
						printDetails.setCredit(String.valueOf(c.getString(1)));
						printDetails.setRoute_name(String.valueOf(c.getString(7)));
						printDetails.setTinno(String.valueOf(c.getString(24)));
						printDetails.setStatusMeasure(String.valueOf(c.getString(20)));
						printDetails.setPresentroutename(String.valueOf(c.getString(25)));
						printDetails.setAdditional_discount(String.valueOf(c.getString(26)));
						printDetails.setForm(String.valueOf(c.getString(27)));
						printDetails.setTotalTax(String.valueOf(c.getString(30)));
						printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
						printDetails.setTotal_qty(String.valueOf(c.getString(28)));
						printDetails.setSaletype(String.valueOf(c.getString(3)));
						printDetails.setSalesOfficerName(String.valueOf(c.getString(8)));

						printDetails.setMailid(c.getString(34));
						bill_list.add(printDetails);
					}
				}
			} catch (Exception e) {
			} finally {
				// finally stores bill_list under key even when the query failed, then starts a new
				// list so the stored one is not changed by the next bill.
				c.close();
				db.close();

				String details = new Gson().toJson(bill_list);
				CommonMethods.prtMsg("detailsssssssssssss  :::::::::: "
						+ details + "                            " + key);

				BillingConstant.allBillItemDetails.put(key, bill_list);

				bill_list = new ArrayList<FindBillPojo>();
			}

		}

		/*************** start print *********************/

		Set<Map.Entry<Integer, ArrayList<FindBillPojo>>> setMap = BillingConstant.allBillItemDetails
				.entrySet();
		// Logging pass over the map; it only reads entries.
		Iterator<Map.Entry<Integer, ArrayList<FindBillPojo>>> iteratorMap = setMap.iterator();
		while (iteratorMap.hasNext()) {
			Map.Entry<Integer, ArrayList<FindBillPojo>> entry = iteratorMap.next();
			Integer key = entry.getKey();
			List values = entry.getValue();
			if(key == 1){
				String details = new Gson()
						.toJson(BillingConstant.allBillItemDetails
								.get(1));
				CommonMethods
						.prtMsg("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG"
								+ details);
			}else{
				String details = new Gson()
						.toJson(BillingConstant.allBillItemDetails
								.get(2));
				CommonMethods
						.prtMsg("PPPPPPPPPPPPPPPPPPPPPPPPPPPPP"
								+ details);
			}
		}
		/*************** end print ***********************/

		return BillingConstant.allBillItemDetails;
	}


	/**
	 * Loads offer rows from offerprinter where DEALER_NAME is args and BILL_NO is
	 * autocomplete_text. They go into BillingConstant.offer_bill_list, which is cleared first,
	 * numbered from 1 and read by column position.
	 */
	protected ArrayList<OfferPrinterDto> retailerOfferBillDetails(String args) {
		int k = 0;
		BillingConstant.offer_bill_list.clear();
		CommonMethods.prtMsg("Calling getretailerColmn offer");
	    Cursor c = null;
		String query = "select * from offerprinter WHERE DEALER_NAME  = ? AND BILL_NO = ?";
		CommonMethods.prtMsg("query ofeer:"+query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { args, String.valueOf(autocomplete_text) });
			CommonMethods
					.prtMsg("The selected elist activity count is ::::::offer"
							+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					k = k + 1;
					OfferPrinterDto printDetails = new OfferPrinterDto();
					printDetails.setS_no(String.valueOf(k));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String
							.valueOf(c.getString(4)));
					printDetails.setQuantity(String
							.valueOf(c.getString(8)));
					printDetails.setPrice(String
							.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String
							.valueOf(c.getString(18)));
					printDetails.setNet_amt(String
							.valueOf(c.getString(15)));
					printDetails.setDate(String
							.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name(String.valueOf(c.getString(19)));
					printDetails.setPhoneno(String.valueOf(c.getString(16)));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax(String.valueOf(c.getString(13)));
					printDetails.setDiscount(String.valueOf(c.getString(17)));
					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(7)));
					printDetails.setRoute_name(String.valueOf(c.getString(1)));//route_name
					BillingConstant.offer_bill_list.add(printDetails);

				}
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		return BillingConstant.offer_bill_list;
	}

	/**
	 * To get retailer names
	 * 
	 * @return
	 */
	protected ArrayList<FindBillPojo> getPrintBillRetailerDetails(
			String str) {
		// str is the operator and value that follow WHERE BILL_NO, for example = 'x' or LIKE
		// '%x%'. The dealer names found are merged with whatever billno_list already holds,
		// deduped, sorted, and appended to bill_list numbered from 1.
		HashSet hs = new HashSet();

		String query = "SELECT DISTINCT DEALER_NAME FROM printer WHERE BILL_NO  " + str;
		CommonMethods.prtMsg("retailerQuery::::::::::::::" + query);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					billno_list.add(c.getString(0));
					CommonMethods.prtMsg("retailer   " + billno_list);
				}
				// Passing through the HashSet also absorbs entries that were in billno_list before
				// this call.
				hs.addAll(billno_list);
				billno_list.clear();
				billno_list.addAll(hs);
				Collections.sort(billno_list);
				CommonMethods.prtMsg("retailer 1  " + billno_list);
				for (int i = 0; i < billno_list.size(); i++) {
					FindBillPojo printDetails = new FindBillPojo();
					printDetails.setBill_no(billno_list.get(i));
					printDetails.setS_no(String.valueOf(i + 1));
					bill_list.add(printDetails);
				}
			}

		} catch (Exception e) {
		}
		return bill_list;
	}

	/**
	 * To get bill numbers
	 * 
	 * @return
	 */
	protected ArrayList<String> getBillNo(String billno) {
		// Loads one column from every printer row and drops values that are null or the text null.
		// It then dedupes the rest and sorts them as text into a new retailer_list. Example: 9,
		// 10, 9 become 10, 9, since text order compares character by character. The column name is
		// pasted into the SQL, so it must be a real printer column.
		retailer_list = new ArrayList<String>();
		HashSet hs = new HashSet();
		Cursor c = null;
				String query = "select " + billno + " from printer";
		try {
			c =  db.open().getDatabaseObj().rawQuery(query, null);			
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					if (!(String.valueOf(c.getString(0))
							.equalsIgnoreCase("null"))) {
						retailer_list.add(String.valueOf(c.getString(0)));
					}
				}
			}
			hs.addAll(retailer_list);
			retailer_list.clear();
			retailer_list.addAll(hs);
			Collections.sort(retailer_list);

		} catch (Exception e) {

		} finally {
			  c.close();
			  db.close();
		}
		return retailer_list;
	}

	/**
	 * To get bill dates
	 * 
	 * @return
	 */
	protected ArrayList<String> getBillDate(String date) {
		// Distinct values of the given column, with null turned into the text null. The HashSet
		// leaves them in no fixed order.
		date_list.clear();
		CommonMethods.prtMsg("Calling getretailerColmn");
		HashSet hs = new HashSet();
		Cursor c = null;
		String query = "select " + date + " from printer";
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					date_list.add(String.valueOf(c.getString(0)));
				}
			}
			hs.addAll(date_list);
			date_list.clear();
			date_list.addAll(hs);

		} catch (Exception e) {

		} finally {
			c.close();
			db.close();
		}
		return date_list;
	}

	/**
	 * To get bill numbers
	 * 
	 * @return
	 */
	protected ArrayList<FindBillPojo> getPrintBillDetails(
			String column, String autocomplete_txt) {
		// column is pasted in front of =?, so it may carry trailing spaces; the value itself is
		// bound. The bill numbers are merged with billno_list's existing entries, deduped, sorted
		// as text and appended to bill_list from 1, and noData shows whether bill_list ended
		// empty.
		HashSet hs = new HashSet();

		CommonMethods.prtMsg("query is :::::::::getPrintBillDetailshfghgfh::::::autocomplete_txt:;"+autocomplete_txt);
		CommonMethods.prtMsg("query is :::::::::getPrintBillDetails::::::column:;"+column);
		String query = "SELECT DISTINCT BILL_NO FROM printer WHERE " + column
				+ "=?";
		CommonMethods.prtMsg("query is fgfg:::::::::getPrintBillDetails:::::::;"+query);

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { autocomplete_txt });
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					FindBillPojo printDetails = new FindBillPojo();
					billno_list.add(c.getString(0));
				}
				hs.addAll(billno_list);
				billno_list.clear();
				billno_list.addAll(hs);
				CommonMethods.prtMsg("erfgfdf:::::::getPrintBillDetails:::::::;"+billno_list.size());
				int k = 0;
				Collections.sort(billno_list);
				for (int i = 0; i < billno_list.size(); i++) {
					k = k + 1;
					FindBillPojo printDetails = new FindBillPojo();
					printDetails.setBill_no(billno_list.get(i));
					printDetails.setS_no(String.valueOf(i + 1));
					bill_list.add(printDetails);
				}
			}
			if (bill_list.size() == 0) {

				noData.setVisibility(View.VISIBLE);
			}
			else{
				noData.setVisibility(View.GONE);
			}

		} catch (Exception e) {
		}
		return bill_list;
	}

	private ArrayList<String> getShopName(String shopName) {
		Cursor c = null;
		// Distinct values of one column go into a new retailer_list. Unlike getBillNo, this method
		// keeps nulls as the text null and does not sort the result.
		retailer_list = new ArrayList<String>();
		CommonMethods.prtMsg("Calling getretailerColmn");
		HashSet hs = new HashSet();
		String query = "select " + shopName + " from printer";
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					retailer_list.add(String.valueOf(c.getString(0)));
				}
			}
			hs.addAll(retailer_list);
			retailer_list.clear();
			retailer_list.addAll(hs);
			int aa = retailer_list.size();

		} catch (Exception e) {

		} finally {
			c.close();
			db.close();
		}
		return retailer_list;
	}

	/**
	 * Sizes the controls as percentages of the screen using integer arithmetic. Example: on a
	 * screen 720 pixels wide, the dealer box is 55 * 720 / 100 = 396 pixels wide, and the
	 * half-percent tab margins come to (int) 3.6 = 3.
	 */
	@SuppressLint({ "NewApi", "NewApi" })
	private void displayMetrix() {

		// Get the screen's size in pixels
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// Set the layout parameters of dealer text box
		LinearLayout.LayoutParams layoutParams_Dealer_text = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_Dealer_text.width = ((55 * width) / 100);
		layoutParams_Dealer_text.height = ((6 * height) / 100);
		layoutParams_Dealer_text.topMargin = (1 * height) / 100;
		layoutParams_Dealer_text.bottomMargin = (1 * height) / 100;
		layoutParams_Dealer_text.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;
		retailerName.setLayoutParams(layoutParams_Dealer_text);
		// Suggestion drop-downs are wider than their boxes: 90 percent of the screen against 55.
		retailerName.setDropDownWidth(90 * width / 100);

		// Set the layout parameters of search text
		LinearLayout.LayoutParams layoutParams_Customer_text = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_Customer_text.width = ((35 * width) / 100);
		layoutParams_Customer_text.height = ((6 * height) / 100);
		reprintsearchtext.setLayoutParams(layoutParams_Customer_text);

		// Set the layout parameters of date box
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams1.width = ((55 * width) / 100);
		layoutParams1.height = ((6 * height) / 100);
		layoutParams1.topMargin = (1 * height) / 100;
		layoutParams1.bottomMargin = (1 * height) / 100;
		layoutParams1.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;
		date.setLayoutParams(layoutParams1);
		date.setDropDownWidth(90 * width / 100);

		// Set the layout parameters of no data text view
		LinearLayout.LayoutParams noData_Params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		noData_Params.width = ((60 * width) / 100);
		noData_Params.height = ((6 * height) / 100);
		noData_Params.topMargin = (1 * height) / 100;
		noData_Params.bottomMargin = (1 * height) / 100;
		noData_Params.leftMargin = (5 * width) / 100;
		noData_Params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		noData.setLayoutParams(noData_Params);

		// Set the layout parameters of date pick box
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams3.width = ((30 * width) / 100);
		layoutParams3.height = ((6 * height) / 100);
		layoutParams3.topMargin = (1 * height) / 100;
		layoutParams3.bottomMargin = (1 * height) / 100;
		layoutParams3.leftMargin = (5 * width) / 100;
		layoutParams3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		date_pick.setLayoutParams(layoutParams3);

		// Set the layout parameters of bill no edit box
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams4.width = ((60 * width) / 100);
		layoutParams4.height = ((6 * height) / 100);
		layoutParams4.topMargin = (1 * height) / 100;
		layoutParams4.bottomMargin = (1 * height) / 100;
		layoutParams4.leftMargin = (5 * width) / 100;
		layoutParams4.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		billno_edit.setLayoutParams(layoutParams4);

		// Set the layout parameters of bill no button
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams5.width = ((15 * width) / 100);
		layoutParams5.height = ((8 * height) / 100);
		layoutParams5.topMargin = (1 * height) / 100;
		layoutParams5.bottomMargin = (1 * height) / 100;
		layoutParams5.leftMargin = (5 * width) / 100;
		layoutParams5.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		billno_btn.setLayoutParams(layoutParams5);

		// Set the layout parameters of bill no text box
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams2.width = ((55 * width) / 100);
		layoutParams2.height = ((6 * height) / 100);
		layoutParams2.topMargin = (1 * height) / 100;
		layoutParams2.bottomMargin = (1 * height) / 100;
		layoutParams2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		billno.setLayoutParams(layoutParams2);
		billno.setDropDownWidth(90 * width / 100);

		// Set the layout parameters of the search header text views
		LinearLayout.LayoutParams layoutParams_text = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_text.width = ((33 * width) / 100);
		layoutParams_text.height = ((6 * height) / 100);
		// Half-percent margins are computed in double arithmetic and truncated to whole pixels.
		layoutParams_text.leftMargin = (int) ((0.5 * width) / 100);
		layoutParams_text.rightMargin = (int) ((0.5 * width) / 100);
		// The three mode tabs share one LayoutParams object, so changing it resizes all three.
		retailer_text.setLayoutParams(layoutParams_text);
		date_text.setLayoutParams(layoutParams_text);
		billno_text.setLayoutParams(layoutParams_text);

		// Set the layout parameters of main layout
		LinearLayout.LayoutParams main_list_layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		main_list_layoutParams.width = width;
		main_list_layoutParams.topMargin = (2 * height) / 100;
		main_list_layoutParams.bottomMargin = (2 * height) / 100;
		main_layout.setLayoutParams(main_list_layoutParams);

		// Set the layout parameters of header
		LinearLayout.LayoutParams layoutParams_maniHeader = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_maniHeader.width = width;
		layoutParams_maniHeader.height = ((8 * height) / 100);
		layoutParams_maniHeader.topMargin = (2 * height) / 100;
		layoutParams_maniHeader.bottomMargin = (2 * height) / 100;
		main_header.setLayoutParams(layoutParams_maniHeader);

		// Set the layout parameters of header SNo text view
		LinearLayout.LayoutParams layoutParams_header = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_header.width = ((19 * width) / 100);
		layoutParams_header.height = ((8 * height) / 100);
		sno_head.setLayoutParams(layoutParams_header);

		LinearLayout.LayoutParams layoutParams_header1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_header1.width = ((80 * width) / 100);
		layoutParams_header1.height = ((8 * height) / 100);
		bill_head.setLayoutParams(layoutParams_header1);

		// Set the layout parameters of S no
		LinearLayout.LayoutParams layoutParams_SNo = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_SNo.width = ((20 * width) / 100);
		layoutParams_SNo.height = ((6 * height) / 100);
		snoText.setLayoutParams(layoutParams_SNo);
		offerSno.setLayoutParams(layoutParams_SNo);

		// Set the layout parameters of item name text view
		LinearLayout.LayoutParams layoutParams_Item = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_Item.width = ((40 * width) / 100);
		layoutParams_Item.height = ((6 * height) / 100);
		itemText.setLayoutParams(layoutParams_Item);

		// Set the layout parameters of offer item name text view
		LinearLayout.LayoutParams layoutParams_offerItem = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_offerItem.width = ((55 * width) / 100);
		layoutParams_offerItem.height = ((6 * height) / 100);
		offerItemname.setLayoutParams(layoutParams_offerItem);

		// Set the layout parameters of quantity text view
		LinearLayout.LayoutParams layoutParams_Quantity = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_Quantity.width = ((20 * width) / 100);
		layoutParams_Quantity.height = ((6 * height) / 100);
		qtyText.setLayoutParams(layoutParams_Quantity);

		// Set the layout parameters of offer quantity text view
		LinearLayout.LayoutParams layoutParams_offerQuantity = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_offerQuantity.width = ((25 * width) / 100);
		layoutParams_offerQuantity.height = ((6 * height) / 100);
		offerQty.setLayoutParams(layoutParams_offerQuantity);

		// Set the layout parameters of price text view
		LinearLayout.LayoutParams layoutParams_Price = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_Price.width = ((20 * width) / 100);
		layoutParams_Price.height = ((6 * height) / 100);
		priceText.setLayoutParams(layoutParams_Price);

		// Set the layout parameters of left address text view
		LinearLayout.LayoutParams layoutParams_Address = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_Address.width = ((45 * width) / 100);
		layoutParams_Address.leftMargin = (3 * width) / 100;
		layoutParams_Address.rightMargin = (2 * width) / 100;
		phnovalue.setLayoutParams(layoutParams_Address);
		addrText.setLayoutParams(layoutParams_Address);
		routeText.setLayoutParams(layoutParams_Address);
		areaText.setLayoutParams(layoutParams_Address);
		addressText.setLayoutParams(layoutParams_Address);

		// Set the layout parameters of right address text view
		LinearLayout.LayoutParams layoutParams_billno = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_billno.width = ((45 * width) / 100);
		layoutParams_billno.rightMargin = (3 * width) / 100;
		layoutParams_billno.leftMargin = (2 * width) / 100;
		billText.setLayoutParams(layoutParams_billno);
		dateText.setLayoutParams(layoutParams_billno);

		LinearLayout.LayoutParams taxiButtonParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		taxiButtonParams.height = (10 * height) / 100;
		taxiButtonParams.width = width;
		// The print bar's side and top margins are fixed pixel counts, not fractions of the
		// screen.
		taxiButtonParams.leftMargin = 1;
		taxiButtonParams.rightMargin = 1;
		taxiButtonParams.topMargin = 20;
		printbilllayout.setLayoutParams(taxiButtonParams);

		// The cancel and print buttons each take half the screen width and a quarter of its
		// height.
		cancel.setWidth(width / 2);
		cancel.setHeight(height / 4);

		print.setWidth(width / 2);
		print.setHeight(height / 4);

		// Set the layout parameters of list
		LinearLayout.LayoutParams layoutParams_list = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_list.width = width;
		layoutParams_list.topMargin = (2 * height) / 100;
		list.setLayoutParams(layoutParams_list);

		// ---------------- Listview bottom layout------------------- //

		LinearLayout.LayoutParams layoutParams_select_head = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_select_head.width = width;
		layoutParams_select_head.height = ((6 * height) / 100);
		select_head.setLayoutParams(layoutParams_select_head);

		// Set the layout parameters of left bottom text view
		LinearLayout.LayoutParams layoutParams_leftText = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_leftText.width = ((30 * width) / 100);
		layoutParams_leftText.height = ((7 * height) / 100);
		layoutParams_leftText.topMargin = (2 * height) / 100;
		layoutParams_leftText.leftMargin = (10 * width) / 100;
		vat_Text.setLayoutParams(layoutParams_leftText);
		other_Text.setLayoutParams(layoutParams_leftText);
		tot_priceText.setLayoutParams(layoutParams_leftText);
		dis_Text.setLayoutParams(layoutParams_leftText);
		net_Text.setLayoutParams(layoutParams_leftText);
		curCredit_Text.setLayoutParams(layoutParams_leftText);
		totcredit_Text.setLayoutParams(layoutParams_leftText);
		amtPaid_Text.setLayoutParams(layoutParams_leftText);
		tot_qtyText.setLayoutParams(layoutParams_leftText);

		// Set the layout parameters of right bottom price text view
		LinearLayout.LayoutParams layoutParams_rightText = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_rightText.width = ((30 * width) / 100);
		layoutParams_rightText.height = ((7 * height) / 100);
		layoutParams_rightText.topMargin = (2 * height) / 100;
		layoutParams_rightText.leftMargin = (10 * width) / 100;
		vatText.setLayoutParams(layoutParams_rightText);
		otherText.setLayoutParams(layoutParams_rightText);
		totalText.setLayoutParams(layoutParams_rightText);
		totalqty.setLayoutParams(layoutParams_rightText);
		disText.setLayoutParams(layoutParams_rightText);
		mAdditionalDiscountText.setLayoutParams(layoutParams_rightText);
		mAddtionalDiscount.setLayoutParams(layoutParams_rightText);
		netText.setLayoutParams(layoutParams_rightText);
		curCreditText.setLayoutParams(layoutParams_rightText);
		totCreditText.setLayoutParams(layoutParams_rightText);
		amtPaidText.setLayoutParams(layoutParams_rightText);

		// lINEAR LAYOUT BOTTOM
		LinearLayout.LayoutParams layoutParams_select_bottom = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_select_bottom.width = width;
		layoutParams_select_bottom.topMargin = (2 * height) / 100;
		select_bottom.setLayoutParams(layoutParams_select_bottom);

	}

	/**
	 * Collects the distinct bill numbers in bill_list, sorts them, and for each one reloads its
	 * printer rows into bill_list. bill_list is cleared at the start of each pass, so the result
	 * holds rows from the last bill read.
	 */
	protected ArrayList<FindBillPojo> printOldBill() {
		HashSet hs = new HashSet();
		for (int i = 0; i < bill_list.size(); i++) {
			billno_list.add(String.valueOf(bill_list.get(i).getBill_no()));
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getItem_name());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getQuantity());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getPrice());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getAmt_paid());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getBill_no());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getNet_amt());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getDate());
		}
		hs.addAll(billno_list);
		billno_list.clear();
		billno_list.addAll(hs);
		Collections.sort(billno_list);

		int i;
		for (i = 0; i < billno_list.size(); i++) {
			
			FindBillPojo r;
			bill_list.clear();
			
			
			CommonMethods.prtMsg("size::::::::::::::::::::"+bill_list.size());

			printer_billno = String.valueOf(billno_list.get(i).toString());
			Cursor c;

			String query = "select   *   from printer where BILL_NO =  ?";
			try {
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { printer_billno });
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						i++;
						CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
						r = new FindBillPojo();
						r.setItem_name(String.valueOf(c.getString(4)));
						r.setQuantity(String.valueOf(c.getString(8)));
						r.setPrice(String.valueOf(c.getString(9)));
						r.setShopname(String.valueOf(c.getString(5)));
						r.setAmt_paid(String.valueOf(c.getString(14)));
						r.setTotal_price(String.valueOf(c.getString(10)));
						r.setCredit(String.valueOf(c.getString(13)));
						r.setTotal_qty(String.valueOf(c.getString(28)));
						bill_list.add(r);

					}
				}
			} catch (Exception e) {

			}
			
		}
		return bill_list;
	}

	/**
	 * Creates the date dialog for id 0 from the current year, month and day, and returns null for
	 * any other id. The managed-dialog API calls this once per id and reuses the result.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			cur = 0;
			return new DatePickerDialog(this, mDateSetListener, year, month, day);
		}
		return null;
	}

	/**
	 * Loads every printer row whose PARENT_BILLNO equals bill into bill_list, reading columns by
	 * position, after clearing bill_list and the per-bill map.
	 */
	protected ArrayList<FindBillPojo> oldBillDetails(String bill) {
		int k = 0;
		BillingConstant.allBillItemDetails.clear();
		bill_list.clear();
		CommonMethods.prtMsg("Calling getretailerColmn");
		Cursor c;
		String query;
		query = "select * from printer Where PARENT_BILLNO = ?";
		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { bill });

			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					k++;
					FindBillPojo printDetails = new FindBillPojo();

					printDetails.setS_no(String.valueOf(k));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(18)));
					printDetails.setNet_amt(String.valueOf(c.getString(15)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name(String.valueOf(c.getString(19)));
					printDetails.setPhoneno(String.valueOf(c.getString(16)));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax(String.valueOf(c.getString(13)));
					printDetails.setDiscount(String.valueOf(c.getString(17)));
					printDetails.setDis_status(String.valueOf(c.getString(32)));
					printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));

					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(1)));
					printDetails.setRoute_name(String.valueOf(c.getString(7)));
					printDetails.setTinno(String.valueOf(c.getString(24)));
					printDetails.setStatusMeasure(String.valueOf(c.getString(20)));
					printDetails.setPresentroutename(String.valueOf(c.getString(25)));
					printDetails.setAdditional_discount(String.valueOf(c.getString(26)));
					printDetails.setForm(String.valueOf(c.getString(27)));
					printDetails.setTotalTax(String.valueOf(c.getString(30)));
					printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
					printDetails.setTotal_qty(String.valueOf(c.getString(28)));

					bill_list.add(printDetails);

				}
			}

		} catch (Exception e) {

		}
		return bill_list;

	}

	/**
	 * Writes year, month and day into date_pick as dd-MM-yyyy plus a trailing space. Because the
	 * tests use <=, four branches cover every case. Example: day 9 with month index 9 falls in the
	 * second branch and gives 09-10-, then the year.
	 */
	protected void setDate() {
		if ((month + 1) > 9 && day > 9) {
			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText((new StringBuilder()
					// Month is 0 based so add 1
					.append(day).append("-").append(month + 1).append("-")
					.append(year).append(" ")));
			CommonMethods.prtMsg("date format3" + date_pick.getText().toString());
		}

		else if ((month + 1) > 9 && day <= 9) {
			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText((new StringBuilder()
					// Month is 0 based so add 1
					.append("0" + day).append("-").append(month + 1).append("-")
					.append(year).append(" ")));
			CommonMethods.prtMsg("date format2" + date_pick.getText().toString());

		} else if ((month + 1) <= 9 && day > 9) {
			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText((new StringBuilder()
					// Month is 0 based so add 1
					.append(day).append("-").append("0" + (month + 1)).append("-")
					.append(year).append(" ")));
			CommonMethods.prtMsg("date format1" + date_pick.getText().toString());

		} else {
			CommonMethods.prtMsg("HIIIIIIII");
			date_pick.setText((new StringBuilder()
					// Month is 0 based so add 1
					.append("0" + day).append("-").append("0" + (month + 1)).append("-")
					.append(year).append(" ")));

		}

	}

	/**
	 * Runnable that starts the preloader animation. preloaderStart posts it to the image view, so
	 * the start runs from the message queue after the view is made visible.
	 */
	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
		}
	}

	/**
	 * Loads offer rows from offerprinter by bill number alone into
	 * BillingConstant.offer_bill_list, which is cleared first and numbered from 1.
	 */
	protected ArrayList<OfferPrinterDto> oldBillOfferDetails(String bill_no) {

		int s_no = 0;
		String query = "";
		BillingConstant.offer_bill_list.clear();
		CommonMethods.prtMsg("Calling oldOfferDetails");
		query = "select * from offerprinter Where BILL_NO = ?";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { String.valueOf(bill_no) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					s_no = s_no + 1;
					OfferPrinterDto printDetails = new OfferPrinterDto();
					printDetails.setS_no(String.valueOf(s_no));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(18)));
					printDetails.setNet_amt(String.valueOf(c.getString(15)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name(String.valueOf(c.getString(19)));
					printDetails.setPhoneno(String.valueOf(c.getString(16)));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax(String.valueOf(c.getString(13)));
					printDetails.setDiscount(String.valueOf(c.getString(17)));
					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(7)));
					printDetails.setRoute_name(String.valueOf(c.getString(1)));
					BillingConstant.offer_bill_list.add(printDetails);
				}

			}

		} catch (Exception ex) {
		}

		return BillingConstant.offer_bill_list;

	}
	/**
	 * Looks up every view field from the inflated layout. It must run before displayMetrix, the
	 * listeners, or any query helper that touches noData.
	 */
	private void initialization(){
		list = (ListView) findViewById(R.id.findbill_list);

		retailerName = (AutoCompleteTextView) findViewById(R.id.retailer_name);
		date = (AutoCompleteTextView) findViewById(R.id.date_of_bill);
		billno = (AutoCompleteTextView) findViewById(R.id.billno_autotext);
		billno_edit = (EditText) findViewById(R.id.billno_edittext);
		billno_btn = (Button) findViewById(R.id.bilEdit_Btn);
		reprintsearchtext = (TextView) findViewById(R.id.reprintsearch_text);
		retailer_text = (TextView) findViewById(R.id.retailer_txt);
		date_text = (TextView) findViewById(R.id.date_text);
		billno_text = (TextView) findViewById(R.id.bill_text);
		bill_head = (TextView) findViewById(R.id.billhead_text);
		totalqty = (TextView) findViewById(R.id.tot_qty);
		tot_qtyText = (TextView) findViewById(R.id.tot_qtytext);
		// lay_head
		select_head = (LinearLayout) findViewById(R.id.selected_mainlay);
		snoText = (TextView) findViewById(R.id.sno);
		itemText = (TextView) findViewById(R.id.item);
		qtyText = (TextView) findViewById(R.id.qty);
		priceText = (TextView) findViewById(R.id.price);
		// lay2
		areaText = (TextView) findViewById(R.id.area);
		routeText = (TextView) findViewById(R.id.retailer);
		addrText = (TextView) findViewById(R.id.address);
		billText = (TextView) findViewById(R.id.bill);
		dateText = (TextView) findViewById(R.id.date);
		formText = (TextView) findViewById(R.id.form);
		phnovalue = (TextView) findViewById(R.id.phno);
		tinText = (TextView) findViewById(R.id.tin);
		d_tinText = (TextView) findViewById(R.id.f_dis_tin_text_final);

		select_top = (LinearLayout) findViewById(R.id.selected_toplay);

		print = (Button) findViewById(R.id.print_btn);
		cancel = (Button) findViewById(R.id.cancel_but_final);

		select_bottom = (LinearLayout) findViewById(R.id.selected_bottomlay);
		vatText = (TextView) findViewById(R.id.vat);
		otherText = (TextView) findViewById(R.id.other);
		totalText = (TextView) findViewById(R.id.tot_price);
		actv_layout = (LinearLayout) findViewById(R.id.autocomplete_layout);
		printbilllayout = (LinearLayout) findViewById(R.id.button_printlayout_final);

		// sub header
		vat_Text = (TextView) findViewById(R.id.vattext);
		other_Text = (TextView) findViewById(R.id.othertext);
		tot_priceText = (TextView) findViewById(R.id.tot_pricetext);

		disText = (TextView) findViewById(R.id.discount);
		netText = (TextView) findViewById(R.id.netamt);
		totCreditText = (TextView) findViewById(R.id.tot_credit);
		curCreditText = (TextView) findViewById(R.id.cur_credit);
		amtPaidText = (TextView) findViewById(R.id.amtpaid);

		dis_Text = (TextView) findViewById(R.id.discount_text);
		net_Text = (TextView) findViewById(R.id.netamt_text);
		totcredit_Text = (TextView) findViewById(R.id.totcredit_text);
		curCredit_Text = (TextView) findViewById(R.id.curcredit_text);
		amtPaid_Text = (TextView) findViewById(R.id.amtpaid_text);

		sno_head = (TextView) findViewById(R.id.snohead_text);
		main_layout = (LinearLayout) findViewById(R.id.header_layoout);

		main_header = (LinearLayout) findViewById(R.id.head_layout);

		date_btn = (Button) findViewById(R.id.datepicker_btn);
		date_pick = (TextView) findViewById(R.id.datepicker);

		noData = (TextView) findViewById(R.id.nodata_Text);

		ime_perloader = (ImageView) findViewById(R.id.menu_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The preloader background must be an animation drawable, because it is cast to
		// AnimationDrawable here; setCallback ties its frames to the image view.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		offerLayout = (LinearLayout) findViewById(R.id.selected_offermainlay);
		offerSno = (TextView) findViewById(R.id.offer_sno);
		offerItemname = (TextView) findViewById(R.id.offer_item);
		offerQty = (TextView) findViewById(R.id.offer_qty);
		offerList = (ListView) findViewById(R.id.findbill_offerlist);
		offer_img = (ImageView) findViewById(R.id.adap_offer_btnbill);
		addressText = (TextView) findViewById(R.id.address1);
		mAdditionalDiscountText  = (TextView) findViewById(R.id.additional_discount_text);
		mAddtionalDiscount  = (TextView) findViewById(R.id.additional_discount);
		menuhomeimage = (ImageView) findViewById(R.id.findbillsaleshophome);
		child_lay = (LinearLayout) findViewById(R.id.child_list_layout_final);
	}

	/**
	 * Shows the spinner and starts its animation through startpreLoader; preloaderStop hides it
	 * again.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);

		ime_perloader.post(new startpreLoader());
	}

	/**
	 * Stops the animation before hiding the view.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Online date search: hides old offers, builds the date body from postdate, and runs getDate.
	 * Offline, it shows the connection dialog. postdate must be set before this is called.
	 */
	private void date() throws ParseException {
		CommonMethods.prtMsg("date method called ::::::::");
		if (Connectivity.isConnected(FindBillScreen.this)) {

			preloaderStart();
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			BillingConstant.offer_bill_list.clear();
			datedata = formdatejson();
			CommonMail.dataSend("reprintpostdate", datedata, logout_emp_id
							+ Constant.emp_code + Constant.Emp_Id, "reprintbilldate");
			new getDate().execute();
		} else {
			displayInternetDialog();
		}

	}

	/**
	 * Same sequence as date(), but with a bill-number body built from autocomplete_text.
	 */
	private void bill() throws ParseException {
		CommonMethods.prtMsg("date method called ::::::::");
		if (Connectivity.isConnected(FindBillScreen.this)) {

			preloaderStart();
			datedata = formbilljson();
			CommonMail.dataSend("reprintpostbill", datedata, logout_emp_id
					+ Constant.emp_code + Constant.Emp_Id, "reprintbill");
			new getDate().execute();
		} else {
			displayInternetDialog();
		}

	}

	/**
	 * Non-cancellable notice; Ok only closes it.
	 */
	public void displayInternetDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder
				.setMessage(
						"You are not connected to the internet. Some data maybe missing. Please connect to the internet for full details!")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Bill numbers of rows whose DATE contains the text, bound as a LIKE pattern with % on both
	 * sides. They are deduped and sorted only when rows were found.
	 */
	protected ArrayList<String> getSelectedDate(String autocom_text) {
		retailer_list = new ArrayList<String>();
		HashSet hs = new HashSet();
		Cursor c = null;
		String query = "select BILL_NO from printer"
				+ " WHERE DATE LIKE ?";
		try {
			c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { "%" + autocom_text + "%" });
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					retailer_list.add(String.valueOf(c.getString(0)));
				}
				hs.addAll(retailer_list);
				retailer_list.clear();
				retailer_list.addAll(hs);
				Collections.sort(retailer_list);
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		return retailer_list;
	}

	// to post the bill number and route id and get the bill details
	private String formbilljson() throws ParseException {
		// queryDB refreshes Constant.Emp_Id from the user table first. The route id is parsed with
		// Integer.valueOf, so BillingConstant.cancelmainrouteId must hold integer text, or a
		// NumberFormatException escapes to the caller.
		queryDB();
		Constant.Emp_Id.toString().trim();
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);
		r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		CommonMethods.prtMsg("::autocomplete_text::" + autocomplete_text);
		CommonMethods.prtMsg("::postdate::" + postdate);
		String postbilll = autocomplete_text;
		// A key that is null, empty, 0 or the text null leaves the bill number unset. Gson leaves
		// null fields out of its output by default, so setting the order date to null keeps it out
		// of the body.
		if (postbilll != null && !postbilll.equalsIgnoreCase("null")
				&& !postbilll.isEmpty() && !postbilll.equalsIgnoreCase("0")) {
			r.setBillNo(postbilll);
			r.setOrderDate(null);
			CommonMethods.prtMsg("bill ::date::" + postbilll);
		}
		CommonMethods.prtMsg("bill ::date::" + autocomplete_text);
		String d = new Gson().toJson(r);
		CommonMethods.prtMsg("order product name ::::" + d.toString());
		return d;
	}

	// to post the date and route id and get the bill details
	private String formdatejson() throws ParseException {
		// Same body as formbilljson, but carrying the date instead of a bill number.
		queryDB();
		Constant.Emp_Id.toString().trim();
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);

		r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		CommonMethods.prtMsg("::autocomplete_text::" + autocomplete_text);
		CommonMethods.prtMsg("::postdate::" + postdate);
		// An unset date, or one that is empty, 0 or the text null, leaves only the employee and
		// route ids in the body.
		if (postdate != null && !postdate.equalsIgnoreCase("null")
				&& !postdate.isEmpty() && !postdate.equalsIgnoreCase("0")) {
			SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
			// Parsed in the default time zone, so the result is local midnight in epoch
			// milliseconds. parse(String) stops where the pattern ends, so the picker's trailing
			// space is accepted; text that does not fit throws ParseException to the caller.
			Date senddate = f.parse(postdate);
			long milliseconds = senddate.getTime();
			CommonMethods.prtMsg("postdate ::date::" + milliseconds);
			r.setOrderDate(milliseconds);
			r.setBillNo(null);
		}
		String d = new Gson().toJson(r);
		CommonMethods.prtMsg("order product name ::::" + d.toString());
		return d;
	}

	/**
	 * Non-cancellable server error notice, shown by each failed-reply branch.
	 */
	public void displayDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder.setMessage("Server down!").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Logs the current bill numbers and rebinds the list to bill_list.
	 */
	public void billListMethod() {
		CommonMethods.prtMsg("dfghfjkghjfkgh::::::::::" + bill_list.size());
		for (int i = 0; i < bill_list.size(); i++) {
			CommonMethods.prtMsg("billllNooo:::::::::::"
					+ bill_list.get(i).getBill_no());
		}
		FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
				FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
		list.setAdapter(date_adap);
		// sizes the list view to fit all its rows
		ListViewWrap.setListViewHeightBasedOnChildren(list);
	}

	/**
	 * Reads the user table into Constant.Emp_Id, Constant.Emp_Name and the logout fields. The
	 * helper here is a local that hides the db field, and it is closed in finally.
	 */
	public void queryDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj()
					.query("user", null,
							null, null, null, null, null);
			c.getColumnIndex("role");
			c.getColumnIndex("state");
			final int countryIndex = c
					.getColumnIndex("country");
			c.getColumnIndex("imei_no");
			final int emp_id_index = c
					.getColumnIndex("emp_id");
			c.getColumnIndex("emp_code");
			final int logout_emp_con = c
					.getColumnIndex("logout_emp_code");
			final int logout_id_con = c
					.getColumnIndex("logout_emp_id");
			final int ename = c
					.getColumnIndex("emp_name");
			// With several user rows, the last one read wins.
			while (c.moveToNext()) {
				Constant.Emp_Id = c.getString(emp_id_index);
				logout_emp_code = c.getString(logout_emp_con);
				logout_emp_id = c.getString(logout_id_con);
				Constant.Emp_Name = c.getString(ename);
				CommonMethods
						.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
								+ logout_id_con
								+ "logout_emp_code:::"
								+ logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role
						+ "state:::" + Constant.state + "country::::"
						+ countryIndex + "emp_id:::::::" + Constant.Emp_Id);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {
			c.close();
			db.close();
		}
	}

	/**
	 * Background request that posts datedata to WebConfig.DATE_BILL. On the UI thread it then
	 * turns the reply into list rows, offer rows and BillingConstant data. Callers set datedata
	 * and Method before calling execute().
	 */
	private class getDate extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			// Set to true here so an earlier failure does not block this reply; onPostExecute sets
			// it to false again on any failure.
			MethodCalled = true;

			try {
				HttpConfig ht = new HttpConfig();
				CommonMethods.prtMsg("date CODE ==========================>"
						+ datedata);
				// If the post throws, the error is dropped, and res keeps whatever it held before
				// this run.
				res = ht.doPostEcpl(datedata, WebConfig.DATE_BILL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"
						+ res);
			} catch (Exception e) {

			}

			String result = res.toString();
			CommonMethods
					.prtMsg("after posting the result is:::::" + result.toString().length());
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			CommonMethods.prtMsg("dsgf::::::" + reprint_item.size());
			
		}

		/**
		 * Checks the reply, then parses it as a JSON array of DateResponseDto and stores it in
		 * BillingConstant.ReprintOnlineDataList. Each successful entry adds its items to
		 * bill_list, its offers to both offer lists, and one summary row to reprint_item. If any
		 * items came back, the details screen opens; otherwise the returned bill numbers are
		 * listed.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			preloaderStart();
			CommonMail.dataSend(
					"reprintdate",
					result,
					logout_emp_id + Constant.emp_code + Constant.Emp_Id,
					"reprint");
			BillingCommonMethods.prtMsg("PROcurement::: The login result is ::::::::"
					+ result.toString().length());

			List<ItemDateResponse> item_list = new ArrayList<ItemDateResponse>();
			// An empty or three-character body shows the server dialog and sets MethodCalled to
			// false, which later skips the list refresh. For any other body, the result lists are
			// replaced before parsing.
			if (result == null || result.toString().length() == 0
					|| result.toString().length() == 3
					|| result.equalsIgnoreCase(null)) {

				CommonMethods.prtMsg("calledmethodddd:::::::::::");
				MethodCalled = false;
				displayDialog();

			} else {
				
				CommonMethods.prtMsg("calledmethodddd else:::::::::::");
				// New lists rather than clear(), so an adapter built over the old lists keeps its
				// rows until the list is rebound.
				bill_list = new ArrayList<FindBillPojo>();
				reprint_item= new ArrayList<FindBillPojo>();
				BillingConstant.offer_bill_list.clear();
			}
			// statuscodehttp is a static status code; any value other than 200 ends with the
			// server dialog.
			if (BillingConstant.statuscodehttp == 200) {

				// With status 200, the same empty-body test raises a second dialog whose Ok opens
				// MenuScreen.
				if (result == null || result.toString().length() == 0
						|| result.toString().length() == 3
						|| result.equalsIgnoreCase(null) || result.isEmpty()) {

					MethodCalled = false;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							FindBillScreen.this);
					alertDialogBuilder.setTitle("Acme Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);

					alertDialogBuilder
							.setMessage("Please try again later!")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											Intent in = new Intent(
													FindBillScreen.this,
													MenuScreen.class);
											startActivity(in);
										}
									});
					alertDialogBuilder.create().show();
				}

				// The whole array is read before any row is built, and each element must be an
				// object matching DateResponseDto.
				if (result != null && result.length() > 0) {

					Gson g = new Gson();
					InputStream is = new ByteArrayInputStream(result.getBytes());
					Reader reader = new InputStreamReader(is);
					Type fooType = new TypeToken<List<DateResponseDto>>() {
					}.getType();
					// This date_response is a local that hides the field of the same name.
					List<DateResponseDto> date_response = g.fromJson(reader,
							fooType);
					BillingConstant.ReprintOnlineDataList = date_response;
					CommonMethods.prtMsg("resssuuulllttt   "+new Gson().toJson(date_response)+" --- ");
					CommonMethods.prtMsg("size of listtttt we:::::::: "
							+ BillingConstant.ReprintOnlineDataList.size());
					int key = 0;
					for (int i = 0; i < date_response.size(); i++) {
						// An entry counts as found only when isSuccess holds text; an entry
						// without it shows the No data dialog instead.
						if (date_response.get(i).getIsSuccess() != null
								&& date_response.get(i).getIsSuccess().length() > 0) {

							FindBillPojo setdata = new FindBillPojo();
							if (date_response.get(i).getAreaname() != null
									&& date_response.get(i).getAreaname()
											.length() > 0) {
								CommonMethods.prtMsg("getareaname"
										+ date_response.get(i).getAreaname());
								postarea = date_response.get(i).getAreaname().toString().trim();
								setdata.setArea_name(date_response.get(i).getAreaname().toString().trim());
							} else {
								CommonMethods.prtMsg("nnnooooooo getareaname");
							}
							// Apart from the area, the header values come from the first entry.
							// Every item row, whichever entry it came from, therefore carries the
							// first entry's bill number, totals and date.
							if (date_response.get(0).getRoutename() != null
									&& date_response.get(0).getRoutename()
											.length() > 0) {
								CommonMethods.prtMsg("postroute"
										+ date_response.get(0).getRoutename());
								postroute = date_response.get(0).getRoutename()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postroute");
							}
							if (date_response.get(0).getTinno() != null
									&& date_response.get(0).getTinno()
											.length() > 0) {
								CommonMethods.prtMsg("posttino"
										+ date_response.get(0).getTinno());
								posttino = date_response.get(0).getTinno()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo posttino");
							}
							if (date_response.get(0).getBillNo() != null
									&& date_response.get(0).getBillNo()
											.length() > 0) {
								CommonMethods.prtMsg("getBillNo"
										+ date_response.get(0).getBillNo());
								postbillno = date_response.get(0).getBillNo()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postbillno");
							}
							if (date_response.get(0).getRetailername() != null
									&& date_response.get(0).getRetailername()
											.length() > 0) {
								CommonMethods.prtMsg("postretailername"
										+ date_response.get(0)
												.getRetailername());
								postretailername = date_response.get(0)
										.getRetailername().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postretailername");
							}
							if (date_response.get(0).getRetaileraddress() != null
									&& date_response.get(0)
											.getRetaileraddress().length() > 0) {
								CommonMethods.prtMsg("postretaileraddre"
										+ date_response.get(0)
												.getRetaileraddress());
								postretaileraddre = date_response.get(0)
										.getRetaileraddress().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postretaileraddre");
							}
							if (date_response.get(0).getPincode() != null
									&& date_response.get(0).getPincode()
											.length() > 0) {
								CommonMethods.prtMsg("postpincode"
										+ date_response.get(0).getPincode());
								postpincode = date_response.get(0).getPincode()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postpincode");
							}
							if (date_response.get(0).getContactNumber() != null
									&& date_response.get(0).getContactNumber()
											.length() > 0) {
								CommonMethods.prtMsg("postcontactno"
										+ date_response.get(0)
												.getContactNumber());
								postcontactno = date_response.get(0)
										.getContactNumber().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postcontactno");
							}
							if (date_response.get(0).getTaxX() != null
									&& date_response.get(0).getTaxX().length() > 0) {
								CommonMethods.prtMsg("posttotalvat"
										+ date_response.get(0).getTaxX());
								posttotalvat = date_response.get(0).getTaxX()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo posttotalvat");
							}
							if (date_response.get(0).getTaxY() != null
									&& date_response.get(0).getTaxY().length() > 0) {
								CommonMethods.prtMsg("postother"
										+ date_response.get(0).getTaxY());
								postother = date_response.get(0).getTaxY()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postother");
							}
							if (date_response.get(0).getTotalAmount() != null) {
								CommonMethods.prtMsg("posttotalprice"
										+ date_response.get(0)
												.getTotalAmount());
								posttotalprice = date_response.get(0)
										.getTotalAmount().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo posttotalprice");
							}
							if (date_response.get(0).getDiscount() != null
									&& date_response.get(0).getDiscount()
											.length() > 0) {
								CommonMethods
										.prtMsg("date_response.getDiscount()"
												+ date_response.get(0)
														.getDiscount());

								// The percent sign is removed, so a discount of 5% is stored as 5.
								String discount = date_response.get(0)
										.getDiscount().replace("%", "");
								postdiscount = discount.toString().trim();
								CommonMethods.prtMsg(" postdiscount"
										+ postdiscount);
							} else {
								CommonMethods.prtMsg("nnnooooooo postdiscount");
							}
							if (date_response.get(0).getNetAmount() != null) {
								CommonMethods.prtMsg("postnetamt"
										+ date_response.get(0).getNetAmount());
								postnetamt = date_response.get(0)
										.getNetAmount().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postnetamt");
							}
							if (date_response.get(0).getCurrentCredit() != null) {
								CommonMethods
										.prtMsg("date_response.getCurrentCredit()"
												+ date_response.get(0)
														.getCurrentCredit());
								postcurrentcredit = date_response.get(0)
										.getCurrentCredit().toString().trim();
							} else {
								CommonMethods
										.prtMsg("nnnooooooo postcurrentcredit");
							}
							if (date_response.get(0).getCreditAmount() != null) {
								CommonMethods
										.prtMsg("(date_response.getCreditAmount()(date_response.getCreditAmount()"
												+ date_response.get(0)
														.getCreditAmount());
								postttotalcredit = date_response.get(0)
										.getCreditAmount().toString().trim();
							} else {
								CommonMethods
										.prtMsg("nnnooooooo postttotalcredit");
							}
							if (date_response.get(0).getCashAmount() != null) {
								CommonMethods
										.prtMsg("date_response.getCashAmount()"
												+ date_response.get(0)
														.getCashAmount());
								postamtpaid = date_response.get(0)
										.getCashAmount().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postamtpaid");
							}
							if (date_response.get(0).getOrderDate() != null) {
								CommonMethods
										.prtMsg("date_response.getOrderDate() "
												+ date_response.get(0)
														.getOrderDate());
								// orderDate is epoch milliseconds, shown as dd/MM/yyyy in the
								// device's time zone.
								long val = date_response.get(0).getOrderDate();
								Date date = new Date(val);
								String dateText = new SimpleDateFormat(
										"dd/MM/yyyy").format(date);
								CommonMethods.prtMsg(dateText);
								postorderdate = dateText.toString().trim();
								CommonMethods.prtMsg(" postorderdate"
										+ postorderdate);
							} else {
								CommonMethods
										.prtMsg("nnnooooooo postorderdate");
							}

							if (date_response.get(0).getIsSuccess() != null
									&& date_response.get(0).getIsSuccess()
											.length() > 0) {
								CommonMethods.prtMsg("getIsSuccess"
										+ date_response.get(0).getIsSuccess());

							}
							if (date_response.get(i).getItemDateResponse() != null
									&& date_response.get(i)
											.getItemDateResponse().size() > 0) {

								for (int f = 0; f < date_response.get(i).getItemDateResponse().size(); f++) {
									FindBillPojo ite = new FindBillPojo();

									CommonMethods.prtMsg("date_response.get(i size)"
											+ date_response.get(i).getItemDateResponse().size());
									CommonMethods.prtMsg("date_response.get(i tem)"
											+ date_response.get(i).getItemDateResponse().get(f).getItemName());
									CommonMethods.prtMsg("date_response.get(q tem)"
											+ date_response.get(i).getItemDateResponse().get(f).getQuantity());
									CommonMethods.prtMsg("date_response.get(pr tem)"
											+ date_response.get(i).getItemDateResponse().get(f).getPrice());
									CommonMethods.prtMsg("fffffffff" + f);
									ite.setItem_name(date_response.get(i).getItemDateResponse().get(f).getItemName());

									if (date_response.get(i).getItemDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")) {
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity().doubleValue())));
									} else {
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity().doubleValue())));
									}

									ite.setPrice(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getPrice()));
									ite.setConversion(date_response.get(i).getItemDateResponse().get(f).getConversion());
									ite.setStatusMeasure(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getStatusMeasure()));
									int k = f + 1;
									CommonMethods.prtMsg("hkkkkkkkkkkk" + k);
									ite.setS_no(String.valueOf(k));
									ite.setBill_no(String.valueOf(postbillno));
									ite.setAmt_paid((String.valueOf(postamtpaid)));
									ite.setNet_amt((String.valueOf(postnetamt)));
									ite.setDate((String.valueOf(postorderdate)));
									ite.setTotal_price(String.valueOf(posttotalprice));
									ite.setArea_name(String.valueOf(postarea));
									ite.setPhoneno(String.valueOf(postcontactno));
									ite.setShop_address(String.valueOf(postpincode));
									
									ite.setShopname(String.valueOf(postretailername));
									ite.setVat_tax(String.valueOf(posttotalvat));
									ite.setOther_tax(String.valueOf(postother));
									ite.setDiscount(String.valueOf(postdiscount));
									ite.setRetailer_name(String.valueOf(postretailername));
									ite.setCredit(postttotalcredit);
									ite.setRoute_name(postcurrentcredit);
									ite.setTinno(String.valueOf(posttino));
									ite.setPresentroutename(String.valueOf(postroute));
									// On these rows, additional discount, total tax percent, form
									// and total quantity are fixed strings rather than values from
									// the reply.
									ite.setAdditional_discount(String.valueOf("0.0"));
									ite.setForm(String.valueOf("8"));
									// posttotalvat and postother must both hold numeric text here,
									// because Double.valueOf throws on null or other text.
									// Example: 12.5 and 2.5 give 15.0.
									ite.setTotalTax(String.valueOf(Double.valueOf(posttotalvat)+ Double.valueOf(postother)));
									ite.setTotal_tax_per(String.valueOf("0.0"));
									ite.setTotal_qty(String.valueOf("20"));

								
									bill_list.add(ite);

								}
							}

							if (date_response.get(i).getOfferDateResponse() != null
									&& date_response.get(i)
											.getOfferDateResponse().size() > 0) {

								for (int f = 0; f < date_response.get(i).getOfferDateResponse().size(); f++) {
									OfferPrinterDto ite = new OfferPrinterDto();

									CommonMethods.prtMsg("oooooo date_response.get(i size)"
											+ date_response.get(i).getOfferDateResponse().size());
									CommonMethods.prtMsg("ooooooooooo date_response.get(i tem)"
											+ date_response.get(i).getOfferDateResponse().get(f).getItemName());
									CommonMethods.prtMsg("ooooooooooooooooooo date_response.get(q tem)"
											+ date_response.get(i).getOfferDateResponse().get(f).getQuantity());
									CommonMethods.prtMsg("fffffffff" + f);
									ite.setItem_name(date_response.get(i).getOfferDateResponse().get(f).getItemName());

									// For EA the quantity is printed as a double; otherwise the
									// Number is printed as Gson produced it.
									if (date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")) {
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity().doubleValue())));
									} else {
										ite.setQuantity(String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity()));
									}
									ite.setStatusMeasure((String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure())));
									ite.setConversion(date_response.get(i).getOfferDateResponse().get(f).getConversion());

									int k = f + 1;
									CommonMethods.prtMsg("oooooooo      hkkkkkkkkkkk" + k);
									ite.setS_no(String.valueOf(k));

									// Each offer goes into both lists; the field list decides
									// whether the offer panel is shown afterwards.
									BillingConstant.offer_bill_list.add(ite);
									offer_bill_list.add(ite);
								}
							}

							// Entries with an area get a full summary: address, phone and pincode
							// on separate lines, and the date as Date : dd-MM-yyyy   Time
							// :HH:mm:ss. Entries without an area keep only the bill number.
							if (date_response.get(i).getAreaname() != null
									&& date_response.get(i).getAreaname()
											.length() > 0) {
								setdata.setArea_name(date_response.get(i)
										.getAreaname().toString().trim());
								setdata.setRoute_name(date_response.get(i)
										.getRoutename().toString().trim());
								setdata.setTinno(date_response.get(i).getTinno()
										.toString().trim());
								setdata.setRetailer_name(date_response.get(i)
										.getRetailername().toString().trim());
								setdata.setShopname(date_response.get(i)
										.getRetailername().toString().trim());

								setdata.setShop_address(date_response.get(i)
										.getRetaileraddress().toString().trim()
										+ "\n"
										+ "Phone No : "
										+ date_response.get(i)
												.getContactNumber().toString()
												.trim()
										+ "\n"
										+ "Pincode : "
										+ date_response.get(i).getPincode()
												.toString().trim());
								setdata.setVat_tax(date_response.get(i).getTaxX()
										.toString().trim());
								setdata.setOther_tax(date_response.get(i).getTaxY()
										.toString().trim());
								setdata.setPrice(date_response.get(i)
										.getTotalAmount().toString().trim());
								setdata.setDiscount(date_response.get(i)
										.getDiscount().toString().trim()
										.replace("%", "").toString().trim());
								setdata.setNet_amt(date_response.get(i)
										.getNetAmount().toString().trim());
								setdata.setCredit(date_response.get(i)
										.getCreditAmount().toString().trim());
								setdata.setAmt_paid(date_response.get(i)
										.getCashAmount().toString().trim());
								setdata.setCurrentcredit(date_response.get(i)
										.getCurrentCredit().toString().trim());
								setdata.setBill_no(date_response.get(i)
										.getBillNo().toString().trim());
								// The row number is the entry's position in the reply plus 1.
								setdata.setS_no((String.valueOf(i + 1)));
								CommonMethods.prtMsg("date_response.getOrderDate() "
										+ date_response.get(i).getOrderDate());
								long val = date_response.get(i).getOrderDate();
								Date date = new Date(val);
								SimpleDateFormat dateFormat = new SimpleDateFormat(
										"dd-MM-yyyy");
								SimpleDateFormat timeFormat = new SimpleDateFormat(
										"HH:mm:ss");
								Calendar cal = Calendar.getInstance();
								String dateText = "Date : "
										+ dateFormat.format(date) + "   "
										+ "Time :" + timeFormat.format(date);
								CommonMethods.prtMsg(dateText);
								postorderdate = dateText.toString().trim();
								CommonMethods.prtMsg(" postorderdate"
										+ postorderdate);
								setdata.setDate(postorderdate);
								reprint_item.add(setdata);
								CommonMethods.prtMsg("dsgf:::bill:::"
										+ reprint_item.size());
							}
							else{
								// Without an area the summary holds only the bill number, which is
								// enough for the bill-number listing.
								setdata.setBill_no(date_response.get(i).getBillNo().toString().trim());
								reprint_item.add(setdata);
								CommonMethods.prtMsg("dsgf::::else::"+ reprint_item.size());
							}

						} else {
							// A missing isSuccess marks the entry as empty. The dialog's Ok
							// returns to the bill-number search when Method is
							// response_billSearch, and to date mode otherwise.
							MethodCalled = false;

							offer_img.setVisibility(View.GONE);
							offerLayout.setVisibility(View.GONE);
							offerList.setVisibility(View.GONE);
							CommonMethods.prtMsg("Server failure,. no data::::::");

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									FindBillScreen.this);
							alertDialogBuilder.setTitle("Acme Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);

							alertDialogBuilder
									.setMessage("No data found")
									.setCancelable(false)
									.setPositiveButton(
											"Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();

													// Method still holds the value set before the
													// request, which tells the two return paths apart.
													if (Method
															.equalsIgnoreCase("response_billSearch")) {
														autocomplete_text = null;
														Method = "bill_Textclicked";
														bill_head
																.setText("Bill Numbers");
														bill_head
																.setVisibility(View.VISIBLE);
														billno_edit.getText()
																.clear();
														bill_list.clear();
														clicked = true;

														noData.setVisibility(View.GONE);
														billno_text
																.setBackgroundResource(R.color.clicked);
														date_text
																.setBackgroundResource(R.color.main);
														retailer_text
																.setBackgroundResource(R.color.main);
														printbilllayout
																.setVisibility(View.GONE);
														actv_layout
																.setVisibility(View.GONE);
														billno.setVisibility(View.VISIBLE);
														date_pick
																.setVisibility(View.GONE);
														date_btn.setVisibility(View.GONE);
														select_bottom
																.setVisibility(View.GONE);
														select_top
																.setVisibility(View.GONE);
														select_head
																.setVisibility(View.GONE);
														reprintsearchtext
																.setVisibility(View.VISIBLE);
														retailerName
																.setVisibility(View.GONE);
														date.setVisibility(View.GONE);

														offer_img
																.setVisibility(View.GONE);
														offerLayout
																.setVisibility(View.GONE);
														offerList
																.setVisibility(View.GONE);

														getBillNo("PARENT_BILLNO");

														for (int i = 0; i < retailer_list
																.size(); i++) {
															FindBillPojo f = new FindBillPojo();
															f.setBill_no(retailer_list
																	.get(i));
															f.setS_no(String
																	.valueOf(i + 1));
															bill_list.add(f);
														}

													} else {
														date_pick
																.setText("Select Date");
														autocomplete_text = null;

														noData.setVisibility(View.GONE);
														billno_edit
																.setVisibility(View.GONE);
														billno_btn
																.setVisibility(View.GONE);
														Method = "date_Textclicked";
														bill_list.clear();
														clicked = false;
														bill_head
																.setText("Bill Numbers");
														bill_head
																.setVisibility(View.VISIBLE);
														date_text
																.setBackgroundResource(R.color.clicked);
														retailer_text
																.setBackgroundResource(R.color.main);
														billno_text
																.setBackgroundResource(R.color.main);
														retailerName
																.setVisibility(View.GONE);

														reprintsearchtext
																.setVisibility(View.VISIBLE);
														actv_layout
																.setVisibility(View.VISIBLE);
														date.setVisibility(View.GONE);
														date_pick
																.setVisibility(View.VISIBLE);

														date_btn.setVisibility(View.GONE);
														printbilllayout
																.setVisibility(View.GONE);
														select_bottom
																.setVisibility(View.GONE);
														select_top
																.setVisibility(View.GONE);
														select_head
																.setVisibility(View.GONE);
														billno.setVisibility(View.GONE);

														offer_img
																.setVisibility(View.GONE);
														offerLayout
																.setVisibility(View.GONE);
														offerList
																.setVisibility(View.GONE);

														retailer_list.clear();
														getBillDate("DATE");
														getBillNo("PARENT_BILLNO");
														int k = 0;
														for (int i = 0; i < retailer_list
																.size(); i++) {
															k++;

															FindBillPojo f = new FindBillPojo();
															f.setBill_no(retailer_list
																	.get(i));
															f.setS_no(String
																	.valueOf(k));
															bill_list.add(f);
														}
													}

													FindBillScreenAdapter retailer = new FindBillScreenAdapter(
															FindBillScreen.this,
															R.layout.findbillscreenadapter,
															bill_list);
													list.setAdapter(retailer);
													ListViewWrap
															.setListViewHeightBasedOnChildren(list);

												}
											});

							alertDialogBuilder.create().show();

						}if (bill_list.size() > 0) {
	                        // After each entry, if bill_list has item rows, it is stored in
	                        // allBillItemDetails under the next value of a local key that starts
	                        // at 0. bill_list is the same object for the whole loop, so every key
	                        // added here refers to one list holding all the items gathered so far.
	                        if (bill_list.get(0).getQuantity() != null) {
	                      key++;
	                      BillingConstant.allBillItemDetails.put(key, bill_list);
	                      CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: if"+new Gson().toJson(bill_list));
	                        }else {
	                            CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: else"+new Gson().toJson(bill_list));
	                          
	                      }
	                }
					}

				} else {
					MethodCalled = false;
					CommonMethods.prtMsg("Server down while registering::::::");
					displayDialog();

				}

			} else {
				MethodCalled = false;
				CommonMethods.prtMsg("Server down while dateeeee::::::");
				displayDialog();

			}


			// Only a reply that passed every check gets here. With no item rows, the reply was a
			// list of bills: they are shown numbered from 1 and copied into responsebil_no for the
			// back handler. With item rows, the details screen opens.
			if (MethodCalled) {
				 if(bill_list.size()==0){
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

	                  offer_img.setVisibility(View.GONE);
						offerLayout
								.setVisibility(View.GONE);
						offerList
								.setVisibility(View.GONE);
					 
					 main_layout.setVisibility(View.VISIBLE);
					 main_header.setVisibility(View.VISIBLE);
					 
					 offer_img
						.setVisibility(View.GONE);
				offerLayout
						.setVisibility(View.GONE);
				offerList
						.setVisibility(View.GONE);
					 
					 CommonMethods.prtMsg("callingg::::::::::");
						// responsebil_no is emptied and refilled from reprint_item in reply order,
						// matching the rows shown.
						responsebil_no.clear();
						for(int j=0;j<reprint_item.size();j++){
							FindBillPojo f = new FindBillPojo();
							f.setS_no(String.valueOf(j + 1));
							f.setBill_no(String.valueOf(reprint_item.get(j).getBill_no()));
							
							responsebil_no.add(String.valueOf(reprint_item.get(j).getBill_no()));
							CommonMethods.prtMsg("dhfjhgkdfybill:::::::::"+responsebil_no);
							bill_list.add(f);
						}
						CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());
						CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());
						FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
								FindBillScreen.this,
								R.layout.findbillscreenadapter, bill_list);
						list.setAdapter(date_adap);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					 
				 }else{	CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa :::::1111 "+new Gson().toJson(bill_list));
				 // Item rows mean a single bill's details, so the details screen opens and this
				 // screen finishes.
				 setReprintAdapter("Date_online");}
				
				// The offer panel is shown only when offer_bill_list holds rows.
				if(offer_bill_list.size()>0){
					CommonMethods.prtMsg("clalingd ofhgffgh::::::::;");
					offer_img
					.setVisibility(View.VISIBLE);
			offerLayout
					.setVisibility(View.VISIBLE);
			offerList
					.setVisibility(View.VISIBLE);
			ListViewWrap.setListViewHeightBasedOnChildren(offerList);	
				FindBillOfferAdapter offer=new FindBillOfferAdapter(FindBillScreen.this, offer_bill_list, offerList);
				offerList.setAdapter(offer);
				}else{
					offer_img
					.setVisibility(View.GONE);
			offerLayout
					.setVisibility(View.GONE);
			offerList
					.setVisibility(View.GONE);
				}
				
			}
			
			// Hides the spinner on every path, failures included.
			preloaderStop();

		}

	}

}
