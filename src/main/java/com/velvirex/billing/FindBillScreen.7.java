package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

/**
 * Looks up earlier bills by date or bill number through the server, and reads the offer lines for
 * a bill from the local offerprinter table.
 */
public class FindBillScreen extends Add {
	LinearLayout child_lay,offerLayout, printbilllayout, main_layout,
			main_header, actv_layout, select_head, select_top, select_bottom;
	TextView retailer_text, date_text, billno_text, totalqty,
			tot_qtyText, bill_head, sno_head, snoText, itemText, qtyText,
			priceText, areaText, routeText, addrText, billText, dateText,
			formText, vatText, tinText, d_tinText,
			vat_Text, reprintsearchtext, other_Text,
			tot_priceText, dis_Text, net_Text, totcredit_Text,
			curCredit_Text, amtPaid_Text, otherText, netText, totCreditText,
			curCreditText, amtPaidText, totalText, phnovalue,
			mAdditionalDiscountText, disText,
			mAddtionalDiscount;
	Button date_btn, cancel, print;
	AutoCompleteTextView retailerName, date, billno;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ListView list;
	String autocomplete_text = null, postdate = null, datedata = null,
			logout_emp_code, logout_emp_id, res = null;
	KeralaBillingdb db;
	Button billno_btn;
	Boolean MethodCalled = true;

	/**
	 * Runnable posted to the loader view so the animation starts once the view can draw.
	 */
	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
		}
	}

	/**
	 * ImageView instance
	 */
	ImageView ime_perloader;

	/**
	 * AnimationDrawable instance
	 */
	AnimationDrawable circleAnimation;
	TextView noData;
	TextView addressText;
	ImageView offer_img, menuhomeimage;
	EditText billno_edit;
	ListView offerList;
	TextView offerSno, offerItemname, offerQty;
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();

	/**
	 * Rebuilds the shared static BillingConstant.offer_bill_list and returns that same list
	 * object, not a copy, so later calls or other screens clearing it also empty what this
	 * returned. Any exception is swallowed, leaving only the rows added before the failure.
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
					// Serial numbers start at 1 and follow cursor order. They are not stored
					// values.
					s_no = s_no + 1;
					OfferPrinterDto printDetails = new OfferPrinterDto();
					printDetails.setS_no(String.valueOf(s_no));
					// Columns are read by position from "select *", so these indices depend on the
					// offerprinter table's column order. Adding or reordering columns shifts every
					// field.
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
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		// Lets the drawable invalidate ime_perloader so each frame is redrawn.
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

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);

		// Starting an AnimationDrawable before the view is attached may not animate. Posting
		// defers start() until the view's queue runs.
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		// Stops the frames before hiding so the drawable does not keep animating while gone.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	private void date() throws ParseException {
		CommonMethods.prtMsg("date method called ::::::::");
		if (Connectivity.isConnected(FindBillScreen.this)) {

			preloaderStart();
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			// Clears the offer rows and hides the offer views before a date lookup, so offers from
			// the previously shown bill do not stay on screen.
			BillingConstant.offer_bill_list.clear();
			// Built before the network call, so a bad date stops the lookup before the loader runs
			// for nothing.
			datedata = formdatejson();
			// The third argument joins the logout id, employee code and employee id into one
			// string.
			CommonMail.dataSend("reprintpostdate", datedata, logout_emp_id
							+ Constant.emp_code + Constant.Emp_Id, "reprintbilldate");
			new getDate().execute();
		} else {
			displayInternetDialog();
		}

	}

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

	public void displayInternetDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		// Not cancelable, so the user must tap Ok to dismiss it.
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
	 * Returns the distinct bill numbers from the local printer table whose date contains the given
	 * text, in sorted order.
	 */
	protected ArrayList<String> getSelectedDate(String autocom_text) {
		retailer_list = new ArrayList<String>();
		HashSet hs = new HashSet();
		Cursor c = null;
		// LIKE with % on both sides matches the text anywhere in DATE, so a partial date returns
		// every bill whose date contains it.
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
				// The HashSet drops duplicate bill numbers, since one bill can span several
				// printer rows. The sort is by string, so "10" comes before "9".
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
		// Empty when nothing matches. Because a new list is assigned each call, earlier callers
		// keep their old list.
		return retailer_list;
	}

	// to post the bill number and route id and get the bill details
	private String formbilljson() throws ParseException {
		// Refreshes Constant.Emp_Id and the logout fields from the user table before the request
		// is built.
		queryDB();
		Constant.Emp_Id.toString().trim();
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);
		r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		CommonMethods.prtMsg("::autocomplete_text::" + autocomplete_text);
		CommonMethods.prtMsg("::postdate::" + postdate);
		String postbilll = autocomplete_text;
		// The same empty, "null" and "0" rules as for the date apply here. Only a real bill number
		// is sent, and the order date is left null.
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
		// Must run first: it loads Constant.Emp_Id from the local user table, and that value is
		// copied into the request just below.
		queryDB();
		Constant.Emp_Id.toString().trim();
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);

		// Integer.valueOf throws NumberFormatException if the route id is not numeric text, and
		// that exception is not caught here.
		r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		CommonMethods.prtMsg("::autocomplete_text::" + autocomplete_text);
		CommonMethods.prtMsg("::postdate::" + postdate);
		// The text "null", empty text and "0" count as no date. In that case the JSON carries only
		// the employee and route ids.
		if (postdate != null && !postdate.equalsIgnoreCase("null")
				&& !postdate.isEmpty() && !postdate.equalsIgnoreCase("0")) {
			// Expects day-month-year joined by dashes. It is parsed in the device's default time
			// zone, so the millis sent are local midnight of that day. A ParseException goes to
			// the caller.
			SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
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

	public void displayDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		// Shown when the server cannot be reached. Not cancelable, so Ok must be tapped.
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

	public void billListMethod() {
		CommonMethods.prtMsg("dfghfjkghjfkgh::::::::::" + bill_list.size());
		for (int i = 0; i < bill_list.size(); i++) {
			CommonMethods.prtMsg("billllNooo:::::::::::"
					+ bill_list.get(i).getBill_no());
		}
		// A new adapter is built over bill_list on every call, so the list always reflects its
		// current contents.
		FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
				FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
		list.setAdapter(date_adap);
		// sizes the list view to fit all its rows
		ListViewWrap.setListViewHeightBasedOnChildren(list);
	}

	/**
	 * Reads the stored user row into the employee fields that the request builders rely on.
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
			// Every row overwrites the same fields, so with several users stored, the last row
			// read wins. Constant.Emp_Id and Constant.Emp_Name are static and shared app-wide.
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

	TextView date_pick;

	/**
	 * Posts whatever is in datedata at run time. date() and bill() must assign datedata before
	 * execute(), because the task reads the field and does not take a parameter.
	 */
	private class getDate extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			// Reset on every run so each new lookup starts from the same flag state.
			MethodCalled = true;

			try {
				HttpConfig ht = new HttpConfig();
				CommonMethods.prtMsg("date CODE ==========================>"
						+ datedata);
				// res is a field, so a failed post leaves the previous value in place.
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
	}

}
