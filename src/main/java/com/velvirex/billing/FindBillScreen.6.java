package com.velvirex.billing;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Screen for looking up earlier bills by retailer, date or bill number and printing them again.
 * Each bill row read back from the "printer" table becomes one FindBillPojo. The public year,
 * month and day fields seed the date picker, with month counted from zero.
 */
public class FindBillScreen extends Add {
	AutoCompleteTextView billno;
	AutoCompleteTextView date;
	AutoCompleteTextView retailerName;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<String> billno_list = new ArrayList<String>();
	Button print, cancel;
	ListView list;
	public int year;
	public int month;
	public int day;

	TextView date_pick;
	EditText billno_edit;
	Button billno_btn;
	TextView retailer_text, date_text, sno_head, itemText, priceText, qtyText;
	TextView dateText, addrText, bill_head, phnovalue, offerItemname, routeText;
	TextView areaText, billText, snoText, offerQty, offerSno, addressText;
	TextView tot_qtyText, vatText, totalText, dis_Text, net_Text, amtPaid_Text;
	TextView otherText, disText, netText, vat_Text, other_Text, tot_priceText;
	TextView curCreditText, totCreditText, amtPaidText, curCredit_Text, totcredit_Text;
	TextView noData, reprintsearchtext,totalqty,mAddtionalDiscount, mAdditionalDiscountText;
	TextView billno_text;
	LinearLayout select_bottom, main_header, select_head, main_layout, printbilllayout;
	KeralaBillingdb db;
	int cur = 0;
	String printer_billno;

	/**
	 * Sizes every view as a percentage of the screen's pixel size, so it must run only after all
	 * the view fields are bound. A null field throws here. Integer division truncates: on a 720 px
	 * wide screen, 55% is 396 px and 33% is 237 px.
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
		// The dealer box, date box and bill number box use the same 55% width and 6% height, so
		// the three search rows line up. Their drop-down lists are wider, at 90% of the screen.
		layoutParams_Dealer_text.width = ((55 * width) / 100);
		layoutParams_Dealer_text.height = ((6 * height) / 100);
		layoutParams_Dealer_text.topMargin = (1 * height) / 100;
		layoutParams_Dealer_text.bottomMargin = (1 * height) / 100;
		layoutParams_Dealer_text.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;
		retailerName.setLayoutParams(layoutParams_Dealer_text);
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
		// The 0.5% margin is worked out in double and then cast down, so 720 px gives 3.6, which
		// becomes 3 px. Screens under 200 px wide get no margin.
		layoutParams_text.leftMargin = (int) ((0.5 * width) / 100);
		layoutParams_text.rightMargin = (int) ((0.5 * width) / 100);
		// One LayoutParams object is shared by these three header views. Changing it after this
		// point changes all of them.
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
		// The serial number column (19%) and the bill column (80%) together take 99% of the width,
		// leaving a little slack for rounding.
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
		// All five address-side views share this params object. The 3% left and 2% right margins
		// mirror the right column below, which uses 2% left and 3% right, so the two 45% columns
		// sit symmetrically.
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
		// These margins are fixed pixel counts, unlike the rest of this method, so they do not
		// scale with the screen.
		taxiButtonParams.leftMargin = 1;
		taxiButtonParams.rightMargin = 1;
		taxiButtonParams.topMargin = 20;
		printbilllayout.setLayoutParams(taxiButtonParams);

		// Cancel and print each take half the screen width so they fit side by side.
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
		// The same params object is applied to every left-hand label. The right-hand values get
		// their own object with identical numbers, so the two sides can be changed independently.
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
	 * For every distinct bill number found in bill_list, this reads that bill's rows from the
	 * printer table and returns bill_list. bill_list is refilled in place, so callers holding the
	 * list see it change.
	 */
	protected ArrayList<FindBillPojo> printOldBill() {
		HashSet hs = new HashSet();
		for (int i = 0; i < bill_list.size(); i++) {
			// billno_list is never cleared before this loop, so numbers from earlier calls stay in
			// it. The HashSet step below merges the repeats.
			billno_list.add(String.valueOf(bill_list.get(i).getBill_no()));
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getItem_name());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getQuantity());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getPrice());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getAmt_paid());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getBill_no());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getNet_amt());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getDate());
		}
		// Duplicates are removed by passing the list through a HashSet. This loses the original
		// order, so the list is sorted again afterwards.
		hs.addAll(billno_list);
		billno_list.clear();
		billno_list.addAll(hs);
		// Bill numbers are sorted as strings, so the order is lexicographic. For example, "10"
		// comes before "9".
		Collections.sort(billno_list);

		int i;
		for (i = 0; i < billno_list.size(); i++) {
			
			FindBillPojo r;
			bill_list.clear();
			
			
			CommonMethods.prtMsg("size::::::::::::::::::::"+bill_list.size());

			printer_billno = String.valueOf(billno_list.get(i).toString());
			Cursor c;

			// The bill number is passed as a bound argument, not concatenated into the SQL text.
			String query = "select   *   from printer where BILL_NO =  ?";
			try {
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { printer_billno });
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						i++;
						CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
						r = new FindBillPojo();
						// Columns are read by position, so this mapping depends on the printer
						// table's column order. String.valueOf turns a null column into the text
						// "null", not a null reference.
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
	 * Only id 0 opens a dialog. It is a date picker seeded from the year, month and day fields.
	 * Any other id returns null, so no dialog is shown. cur is reset to 0 first.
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
	 * Returns every printer row whose PARENT_BILLNO equals bill, numbered from 1 in the order the
	 * cursor returns them. It also empties BillingConstant.allBillItemDetails, so any earlier item
	 * details are gone after this call.
	 */
	protected ArrayList<FindBillPojo> oldBillDetails(String bill) {
		int k = 0;
		BillingConstant.allBillItemDetails.clear();
		// Clearing bill_list first means an unknown bill number gives an empty list, never stale
		// rows. Any exception ends the read, and the list then holds only the rows added before
		// it.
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
					// Columns are read by position, so this mapping breaks if the printer table's
					// column order changes. Column 28 is read as the total quantity here and in
					// printOldBill. A null column becomes the text "null".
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
	 * Writes the picked date as dd-MM-yyyy followed by a trailing space. The day and the month are
	 * each padded to two digits. For example, day 5 becomes "05", and month index 2 becomes "03"
	 * because the month is zero-based. Any code that parses this text must allow for the trailing
	 * space.
	 */
	protected void setDate() {
		// The four branches cover every combination of day and month being one or two digits. Only
		// the padding differs between them.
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

}
