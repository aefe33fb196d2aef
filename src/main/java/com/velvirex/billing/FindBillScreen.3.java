package com.velvirex.billing;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Collections;

// This file shows part of the FindBillScreen class. This part handles the back-press
// navigation, switching the search screen between its retailer, date, bill and last-bill views.
// Members used here but declared elsewhere in the class:
//   private String getMaxBill()
//   protected ArrayList<FindBillPojo> getLastRetailerBillDetails(String string)
//   protected String getMaxid(String string)
//   protected ArrayList<FindBillPojo> getLastPrintBillDetails(String string)
//   protected ArrayList<FindBillPojo> getPrintBillRetailerDetails(String str)
//   protected ArrayList<String> getBillNo(String billno)
//   protected ArrayList<String> getBillDate(String date)
//   protected ArrayList<FindBillPojo> getPrintBillDetails(String column, String autocomplete_txt)
//   private ArrayList<String> getShopName(String shopName)
public class FindBillScreen extends Add {
	AutoCompleteTextView retailerName, billno, date;
	ListView list;
	LinearLayout actv_layout;
	TextView retailer_text, billno_text, date_text;
	Button billno_btn;
	EditText billno_edit;
	ImageView offer_img; 
	/**
	 * Static, so one value is shared by every instance of this screen. It must be non-null before
	 * back is pressed, because every branch calls equalsIgnoreCase on it.
	 */
	public static String Method;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<String> billno_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> responsebil_no = new ArrayList<String>();
	ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
	LinearLayout main_layout, main_header, select_head, select_top,
			printbilllayout, select_bottom;
	TextView bill_head, sno_head,noData;
	String heading;
	String last_print_id;

	String autocomplete_text = null;
	TextView date_pick, reprintsearchtext;
	Button date_btn;
	boolean clicked = false;
	LinearLayout offerLayout;
	 ListView offerList;

	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL literal, e.g. O'Brien becomes
	 * O''Brien. A null value stays null.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Back press is driven by the Method state string. Each branch redraws one view and moves
	 * Method one step back, so repeated presses climb out. Retailer and Retailer_listclicked go to
	 * Retailer_clicked, then to Retailer_Textclicked. date and date_clicked lead to
	 * date_Textclicked, as do date_listclicked and date_Itemclicked directly. bill and
	 * bill_listclicked go to bill_clicked, then to bill_Textclicked. LastbillClicked goes to
	 * Lastbil, response_bill to "null", and response_billSearch to response_billSearch_Back. Those
	 * end states leave the screen; any other value only hides the offer views.
	 */
	@Override
	public void onBackPressed() {
		// The offer views are hidden on every back press, whatever the state.
		offer_img.setVisibility(View.GONE);
		offerLayout.setVisibility(View.GONE);
		offerList.setVisibility(View.GONE);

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
			// "oldbill" lists every bill that matches. Otherwise only the row whose id is
			// last_print_id is fetched, which is why the heading is singular there.
			if (heading.equalsIgnoreCase("oldbill")) {
				bill_head.setText("Bills of " + autocomplete_text);


				getPrintBillDetails("DEALER_NAME", autocomplete_text);
			} else {
				bill_head.setText("Bill of " + autocomplete_text);


				// The return value of getMaxid is dropped, so the id in the next query is whatever
				// last_print_id holds once that call returns.
				getMaxid("DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");
				getLastPrintBillDetails("id = " + last_print_id
						+ " AND DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");

			}
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			// Re-run after every setAdapter, so the height is worked out for the rows just bound.
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			list.setEnabled(true);

		} else if (Method.equalsIgnoreCase("Retailer_clicked")) {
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
			// Rows are numbered from 1: three names give serial numbers 1, 2 and 3. An empty list
			// gives an empty adapter.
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
				// bill_list is replaced by the returned list, so the adapter built below binds to
				// that list, not to the one cleared above.
				bill_list = getPrintBillDetails("DEALER_NAME",
						autocomplete_text);
			} else {
				bill_head.setText("Bill of " + autocomplete_text);


				getMaxid("DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");
				getLastPrintBillDetails("id = " + last_print_id
						+ " AND DEALER_NAME = '" + escapeQuotes(autocomplete_text) + "'");
			}
			// Overwrites the heading set in either branch above, so both modes end up titled "Bill
			// of ...".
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
				// The LIKE pattern is split across both arguments. The column argument opens the
				// literal and the value argument closes it, e.g. text x gives "DATE LIKE '%" and
				// "x%'".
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
			// Sorted before numbering, so the serial numbers follow sorted order, not query order.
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
			// Rows are shown but taps are ignored in this state, until another branch enables the
			// list again.
			list.setEnabled(false);

		} else if (Method.equalsIgnoreCase("date_listclicked")) {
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
			// Goes straight to date_Textclicked, skipping date_clicked, so the next back press
			// leaves the screen.
			Method = "date_Textclicked";
			bill_list.clear();
			if (heading.equalsIgnoreCase("oldbill")) {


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
			Method = "bill_Textclicked";
			bill_list.clear();
			main_layout.setVisibility(View.VISIBLE);
			main_header.setVisibility(View.VISIBLE);
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			sno_head.setVisibility(View.VISIBLE);
			clicked = true;
			// The highlight marks bill number as the active search tab. The date and retailer tabs
			// revert to the main colour.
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
			Method = "bill_clicked";
			main_layout.setVisibility(View.VISIBLE);
			// Same view as the bill branch below. Both move back to bill_clicked and differ only
			// in how the query is matched.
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

				// The argument carries the comparison operator as well as the value: " = '...'"
				// here for an exact match, "LIKE '%...%'" in the bill_listclicked branch for a
				// partial match.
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
			// End states return to PrintBillMenu with "Reprint" stored under an empty-string key.
			// finish() removes this screen, so back from the menu does not land here again.
			Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
			i.putExtra("", "Reprint");
			startActivity(i);
			finish();
			
		} else if (Method.equalsIgnoreCase("LastbillClicked")) {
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
			// The last-bill query filters on id alone, with no retailer, date or bill-number
			// condition.
			getLastPrintBillDetails("id = " + last_print_id);
			bill_head.setText("Last Bill");
			FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
					FindBillScreen.this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(date_adap);
			ListViewWrap.setListViewHeightBasedOnChildren(list);
			
		} else if (Method.equalsIgnoreCase("date_Itemclicked")) {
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
			// j always equals i + 1, so numbering matches the other branches.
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
			CommonMethods.prtMsg("hdfjksize:::::" + responsebil_no);
			// The string "null", not a null reference. It is matched by the last branch, which
			// leaves the screen.
			Method = "null";
			BillingConstant.offer_bill_list.clear();
			bill_list.clear();
			reprint_item.clear();
			// The date shown on date_pick becomes the search text for this list of bill numbers.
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

			// Rows come from responsebil_no, not retailer_list. String.valueOf turns each entry
			// into the displayed bill number.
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
			CommonMethods.prtMsg("vdfhjkhg::::::::::;;");
			BillingConstant.offer_bill_list.clear();
			Method="response_billSearch_Back";
			bill_list.clear();
			reprint_item.clear();
			BillingConstant.offer_bill_list.clear();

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

			// actv_layout is hidden while billno_edit and billno_btn are shown, so typed
			// bill-number search goes through the edit box here.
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
			Intent i1 = new Intent(FindBillScreen.this, PrintBillMenu.class);
			i1.putExtra("", "Reprint");
			startActivity(i1);
			finish();
		}
		
		else if(Method.equalsIgnoreCase("null")){
			Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
			i.putExtra("", "Reprint");
			startActivity(i);
			finish();
		}
		

	}

}
