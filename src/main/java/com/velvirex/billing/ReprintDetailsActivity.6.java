package com.velvirex.billing;

import android.text.Html;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;

/**
 * Bill reprint screen: holds the view fields and the routines that copy a
 * reprinted bill into printer fields, fill the details screen, and look up
 * the views by id.
 */
public class ReprintDetailsActivity extends Add {
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ListView list;
	AutoCompleteTextView retailerName, date, billno;
	EditText billno_edit;
	Button billno_btn, date_btn, print, cancel;
	TextView retailer_text, billno_text, date_text, totalText, totalqty,
			tot_qtyText, bill_head, snoText, itemText, qtyText, priceText,
			areaText, routeText, addrText, billText, dateText, tinText, formText,
			vatText, otherText, vat_Text,
			other_Text, gross_text, tot_priceText, disText, netText, totCreditText,
			curCreditText, amtPaidText, dis_Text, net_Text, totcredit_Text,
			curCredit_Text, amtPaid_Text, sno_head, date_pick, reprintsearchtext,
			gross_amount, phnovalue, offerSno, offerItemname, offerQty, addressText,
			noData, mAdditionalDiscountText, mAddtionalDiscount, mSaleTypeLabel,
			mSaleTypeValue, mSalesOfficerLabel, mSalesOfficerValue,
			d_tinText;
	LinearLayout actv_layout, printbilllayout, select_head, select_top,
			select_bottom, child_lay,
			offerLayout, main_header, main_layout;

	String qty_st, prz_st, name_st, dis_tinno;
	double total_qty = 0;
	ImageView offer_img, menuhomeimage;
	ListView offerList;
	String printer_dealer, printer_areaname, printer_shopaddr,printer_shop,
			printer_presentroute, printer_route, printer_tinno,
			printer_date, printer_netamt, printer_amtpaid,
			printer_additionaldiscount,printer_totAmt, printer_discount,
			printer_credit, printer_vat, printer_other, printer_totqty,
			printer_billno, printer_totcredit, printer_phoneno,printer_formm,
			printer_dis_status,printer_adddis_status;


	/**
	 * The last row of bill_list wins for every printer_ field, so all rows are expected to carry
	 * the same bill header. On an empty list the fields keep their earlier values, null on a first
	 * run. printer_dis_status and printer_adddis_status are set only by getDATa(), so that must
	 * run first or the status checks below throw a NullPointerException.
	 */
	private void setValuesForVariables() {
		String mSaleType = null;
		String mSOname = null;
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();
			printer_totqty = bill_list.get(i).gettot_qty();
			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop=bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			// the route name field carries the total credit
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i)
					.getAdditional_discount();
			printer_formm = bill_list.get(i).getForm();
			mSaleType = bill_list.get(i).getSaletype();
			mSOname = bill_list.get(i).getSalesOfficerName();

			CommonMethods.prtMsg("printer_totcredit::::::::"
					+ printer_totcredit + "printer_dealer" + printer_dealer
					+ "printer_areaname" + printer_areaname
					+ "printer_presentroute;'" + printer_presentroute);

			CommonMethods.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
					+ printer_route + "   " + bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();
			// These widths are minimums only: a name longer than 20 characters is not cut, so the
			// columns shift.
			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			new StringBuilder()
					.append(name_st)
					.append("\n")
					.append("                  ")
					.append(qty_st)
					.append("    ")
					.append(prz_st)
					.append(
							"\n")
					.toString();
		}
		String areaName = "<b>Area Name: </b> <br>" + printer_areaname + "</br>";
		areaText.setText(Html.fromHtml(areaName));
		String route = "<b>Route Name: </b> <br>" + printer_presentroute
				+ "</br>";
		routeText.setText(Html.fromHtml(route));
		String shop="<b>Shop Name: </b> "+ printer_dealer;
		CommonMethods.prtMsg("jdhfg::::::::::"+shop);
		addressText.setText(Html.fromHtml(shop));
		String shopaddr = "<b>Address: </b> \t<br>" + printer_shopaddr;
		CommonMethods.prtMsg("jdhfg1::::::::::"+printer_shop);
		CommonMethods.prtMsg("jdhfg2::::::::::"+printer_shopaddr);
		addrText.setText(Html.fromHtml(shopaddr));
		phnovalue.setText(printer_phoneno);
		String billno = "<b>       BILL No : </b> " + printer_billno;
		billText.setText(Html.fromHtml(billno));
		String gstinno = "&nbsp;&nbsp;&nbsp;<b>Shop GSTin No : </b> "+printer_tinno;
		tinText.setText(Html.fromHtml(gstinno));
		String form = "&nbsp;&nbsp;&nbsp;" +printer_formm;
		// Only a status of "%" labels the discount as a percentage. Any other value shows rupees.
		if(printer_dis_status.equalsIgnoreCase("%")) {
			dis_Text.setText("Discount(%)");
		}else {
			dis_Text.setText("Discount(Rs)");
		}
		if(printer_adddis_status.equalsIgnoreCase("%")) {
			mAdditionalDiscountText.setText("Other Discount(%)");
		}else {
			mAdditionalDiscountText.setText("Other Discount(Rs)");
		}
		if(form!=null&&!form.equalsIgnoreCase("null")) {
			formText.setText(Html.fromHtml(form));
			if(formText.getText().toString().equalsIgnoreCase("null")){
				formText.setText("");
			}
		}else formText.setText("");
		
		// A Tin that is null, empty, or contains "null" anywhere (such as "nullnull") is shown as
		// "0".
		if (dis_tinno != null && !dis_tinno.isEmpty()
				&& !dis_tinno.equalsIgnoreCase("null")
				&& !dis_tinno.contains("null")) {

			String d_tin = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
					+ dis_tinno;
			d_tinText.setText(Html.fromHtml(d_tin));

		} else {
			String d_tin = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
					+ "0";
			d_tinText.setText(Html.fromHtml(d_tin));
		}

		String date = "<b>" + printer_date + "</b> ";
		dateText.setText(Html.fromHtml(date));
		vatText.setText(printer_vat);
		otherText.setText(printer_other);
		totalText.setText(printer_totAmt);

		// Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException
		// on null. The total price and the amounts parsed below must therefore be numeric strings.
		double gross_am = Double.valueOf(printer_totAmt);
		total_qty = 0;
		// Total quantity adds the bill rows and the offer rows from the shared
		// BillingConstant.offer_bill_list. For example, bill rows of 2 and 3 plus one offer row of
		// 1 give 6. Offer rows from another bill are counted too if that list was not refilled for
		// this one.
		for (int i = 0; i < bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(bill_list.get(i).getQuantity());
		}
		for (int i = 0; i < BillingConstant.offer_bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(BillingConstant.offer_bill_list.get(i)
							.getQuantity());
		}

		// The string is formatted with the default locale, so 6 shows as "6.00", or "6,00" where
		// the locale uses a comma separator.
		totalqty.setText(String.valueOf(String.format("%.2f", total_qty)));



		CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
		// Only the net amount is null-guarded. When it is null, netText keeps whatever text it
		// already had.
		if (printer_netamt != null) {
		netText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_netamt))));
		}
		// The total credit comes from the route name field (see the note in the copy loop).
		totCreditText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_totcredit))));
		curCreditText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_credit))));
		disText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_discount))));
		// Gross is the total price plus the discount, added as a plain number whether the status
		// is % or Rs. For example, 950 + 50 shows as "1000.0", because the double is printed
		// without the %.2f formatting used elsewhere.
		gross_am = gross_am + Double.valueOf(printer_discount);
		gross_amount.setText(gross_am + "");
		mAddtionalDiscount.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_additionaldiscount))));
		amtPaidText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_amtpaid))));
		// String.valueOf on a null sale type or officer name shows the text "null".
		mSaleTypeValue.setText(String.valueOf(mSaleType));
		mSalesOfficerValue.setText(String.valueOf(mSOname));
	}

	/**
	 * Copies the bill rows into the printer_ fields, including the two discount status fields that
	 * setValuesForVariables() reads but does not set. As there, the last row's values are the ones
	 * kept.
	 */
	private void getDATa() {
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();

			printer_totqty = bill_list.get(i).gettot_qty();

			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop=bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i)
					.getAdditional_discount();
			printer_dis_status = bill_list.get(i).getDis_status();
			printer_adddis_status = bill_list.get(i).getAdd_dis_status();
			printer_formm = bill_list.get(i).getForm();

			CommonMethods.prtMsg("printer_totcredit::::::::"
					+ printer_totcredit + "printer_dealer" + printer_dealer
					+ "printer_areaname" + printer_areaname
					+ "printer_presentroute;'" + printer_presentroute);

			CommonMethods.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
					+ printer_route + "   " + bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();
			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			new StringBuilder()
					.append(name_st)
					.append("\n")
					.append("                  ")
					.append(qty_st)
					.append("    ")
					.append(prz_st)
					.append(
							"\n")
					.toString();
		}

	}

	/*
	 * Find ID for all Controls.
	 */
	private void initialization() {
		// --------listview------//

		list = (ListView) findViewById(R.id.findbill_list);
		// -----AutoCompletetextview-----//
		retailerName = (AutoCompleteTextView) findViewById(R.id.retailer_name);
		// date and billno are the AutoCompleteTextView fields. They are separate from the date and
		// bill number text views (dateText, billText) that the details screen fills.
		date = (AutoCompleteTextView) findViewById(R.id.date_of_bill);
		billno = (AutoCompleteTextView) findViewById(R.id.billno_autotext);
		// -------EditText-------//
		billno_edit = (EditText) findViewById(R.id.billno_edittext);
		// -------Button------//
		billno_btn = (Button) findViewById(R.id.bilEdit_Btn);
		// -----TextView-----//
		reprintsearchtext=(TextView)findViewById(R.id.reprintsearch_text);
		retailer_text = (TextView) findViewById(R.id.retailer_txt);
		date_text = (TextView) findViewById(R.id.date_text);
		billno_text = (TextView) findViewById(R.id.bill_text);
		bill_head = (TextView) findViewById(R.id.billhead_text);
		totalqty = (TextView) findViewById(R.id.tot_qty);
		tot_qtyText = (TextView) findViewById(R.id.tot_qtytext);

		select_head = (LinearLayout) findViewById(R.id.selected_mainlay);

		snoText = (TextView) findViewById(R.id.sno);
		itemText = (TextView) findViewById(R.id.item);
		qtyText = (TextView) findViewById(R.id.qty);
		priceText = (TextView) findViewById(R.id.price);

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
		gross_amount = (TextView) findViewById(R.id.gross_amount);

		actv_layout = (LinearLayout) findViewById(R.id.autocomplete_layout);
		printbilllayout = (LinearLayout) findViewById(R.id.button_printlayout_final);

		vat_Text = (TextView) findViewById(R.id.vattext);
		other_Text = (TextView) findViewById(R.id.othertext);

		gross_text = (TextView) findViewById(R.id.gross_text);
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
		main_layout=(LinearLayout)findViewById(R.id.header_layoout);
		main_header=(LinearLayout)findViewById(R.id.head_layout);
		date_btn=(Button)findViewById(R.id.datepicker_btn);
		date_pick=(TextView)findViewById(R.id.datepicker);
		noData=(TextView)findViewById(R.id.nodata_Text);
		offerLayout=(LinearLayout)findViewById(R.id.selected_offermainlay);
		offerSno=(TextView)findViewById(R.id.offer_sno);
		offerItemname=(TextView)findViewById(R.id.offer_item);
		offerQty=(TextView)findViewById(R.id.offer_qty);
		offerList=(ListView)findViewById(R.id.findbill_offerlist);
		offer_img=(ImageView)findViewById(R.id.adap_offer_btnbill);
		addressText=(TextView)findViewById(R.id.address1);
		mAdditionalDiscountText=(TextView)findViewById(R.id.additional_discount_text);
		mAddtionalDiscount=(TextView)findViewById(R.id.additional_discount);
		menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);
		child_lay=(LinearLayout)findViewById(R.id.child_list_layout_final);
		mSaleTypeLabel=(TextView)findViewById(R.id.saletype_text);
		mSaleTypeValue=(TextView)findViewById(R.id.saletype_value);
		mSalesOfficerLabel=(TextView)findViewById(R.id.salesofficer_text);
		mSalesOfficerValue=(TextView)findViewById(R.id.salesofficer_value);
	}
}
