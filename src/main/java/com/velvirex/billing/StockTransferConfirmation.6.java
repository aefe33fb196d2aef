package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;

/**
 * Confirmation screen for a sale or split bill: lists the items with a quantity total, updates
 * stock and credit in the local database and keeps the running bill id.
 */
public class StockTransferConfirmation extends Add {

	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	TextView areaname;

	TextView dealername;

	TextView shopname;

	TextView addr;

	TextView sno;

	TextView name;

	TextView qty;

	TextView totqty;

	TextView dis_tin_text_final;

	TextView offsno_t;

	TextView offname_t;

	TextView offqty_t;

	Button cancel;

	SharedPreferences pref;

	int b_key;

	ListView frstlist;

	LinearLayout mlay;

	LinearLayout headlay;

	LinearLayout listlay;

	LinearLayout butlay;

	LinearLayout text;

	TextView invoice;

	TextView date;

	LinearLayout right;

	TextView tax;

	TextView tin;

	TextView form;

	TextView totprice;

	TextView price;

	TextView amtpay;

	TextView totl_qty;

	TextView tottax;

	TextView totvat;

	TextView totcst;

	TextView test;

	TextView totout;

	TextView totoutcurrent;

	LinearLayout left;

	TextView totdis;

	LinearLayout paylay;

	TextView totpay;

	TextView totl_price;

	TextView discount;

	TextView tot_tax;

	TextView tot_vat;

	TextView tot_cst;

	TextView mcur_creditLabel;

	TextView mtotalCreditLabel;

	TextView mPaymentTextLabel;

	TextView mPaymentTextValue;

	Button print;

	View line;

	// offer layout
	View offvw;

	LinearLayout offmaintext;

	LinearLayout offlayout;

	ListView offsecndlist;

	ImageView offimg;

	KeralaBillingdb db;

	LinearLayout mChildSalesOfficerLayout;
	TextView mChildSalesOfficer;
	TextView mChildSalesOfficeredit;

	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();

	String privious_credit;

	String datas;

	String s;
	ImageView hideimage;

	private void initailize() {

		mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
		mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);

		mcur_creditLabel = (TextView) findViewById(R.id.textViewout);

		mtotalCreditLabel = (TextView) findViewById(R.id.textViewoutcurrent);

		areaname = (TextView) findViewById(R.id.area_text_final);

		dealername = (TextView) findViewById(R.id.dealer_text_final);

		shopname = (TextView) findViewById(R.id.shopname_text_final);

		addr = (TextView) findViewById(R.id.addr_text_final);

		sno = (TextView) findViewById(R.id.sno_text_final);
		name = (TextView) findViewById(R.id.name_text_final);

		qty = (TextView) findViewById(R.id.qty_text_final);

		totqty = (TextView) findViewById(R.id.total__qty_final);

		totl_qty = (TextView) findViewById(R.id.totalqty_txtView);

		dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);

		offsno_t = (TextView) findViewById(R.id.offsno__textbill);

		offname_t = (TextView) findViewById(R.id.offname__textbill);

		offqty_t = (TextView) findViewById(R.id.offqty__textbill);

		hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);

		cancel = (Button) findViewById(R.id.cancel_but_final);

		print = (Button) findViewById(R.id.print_but_final);

		frstlist = (ListView) findViewById(R.id.print_list_final);

		mlay = (LinearLayout) findViewById(R.id.text_layout_final);

		headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);

		listlay = (LinearLayout) findViewById(R.id.list_layout_final);

		butlay = (LinearLayout) findViewById(R.id.button_layout_final);

		text = (LinearLayout) findViewById(R.id.edit__layout_final);

		invoice = (TextView) findViewById(R.id.invoiseno_text_final);

		date = (TextView) findViewById(R.id.date_text_final);

		right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);

		tax = (TextView) findViewById(R.id.tax_text_final);

		tin = (TextView) findViewById(R.id.tin_text_final);

		form = (TextView) findViewById(R.id.form_text_final);

		totprice = (TextView) findViewById(R.id.total__price_final);

		price = (TextView) findViewById(R.id.price_text_final);

		tottax = (TextView) findViewById(R.id.total__tax_final);

		totvat = (TextView) findViewById(R.id.total__vat_final);

		tot_vat = (TextView) findViewById(R.id.totalvat_txtView);

		totcst = (TextView) findViewById(R.id.total__cst_final);

		tot_cst = (TextView) findViewById(R.id.totalcst_txtView);

		test = (TextView) findViewById(R.id.print_test);

		totout = (TextView) findViewById(R.id.total__outstanding);

		totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);

		left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);

		totdis = (TextView) findViewById(R.id.discount__text_final);

		paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);

		totpay = (TextView) findViewById(R.id.total__payable);

		tot_tax = (TextView) findViewById(R.id.totaltax_txtView);

		totl_price = (TextView) findViewById(R.id.totalprice_txtView);

		discount = (TextView) findViewById(R.id.discount_txtview);

		amtpay = (TextView) findViewById(R.id.textViewpay);

		line = (View) findViewById(R.id.billscreen_seperateline);

		// offer

		offvw = (View) findViewById(R.id.offbill_seperateline);

		offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);

		offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);

		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);

		offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);

		mPaymentTextLabel = (TextView) findViewById(R.id.payment_txtView);

		mPaymentTextValue = (TextView) findViewById(R.id.payment_final);

		ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		// The preloader drawable must be an animation list, or the cast below fails; setCallback
		// lets the frames redraw on this view.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
	}

	private void screenArrange() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// The screen size is kept in BillingConstant for use outside this screen.
		BillingConstant.screenWidth = width;

		BillingConstant.screenHeight = height;

		// lineParams is one object shared by line and offvw, so changing it later resizes both
		// separators.
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lineParams.width = width;
		// With a 1920 px tall screen the line is 4 px thick, with 38 px above and 57 px below;
		// integer division drops the fractions.
		lineParams.height = (int) (height * 0.25 / 100);
		lineParams.topMargin = height * 2 / 100;
		lineParams.bottomMargin = height * 3 / 100;

		line.setLayoutParams(lineParams);

		// offer

		offvw.setLayoutParams(lineParams);

		// for head layout text view
		LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mainParams.rightMargin = 10;
		mainParams.width = width;
		mainParams.height = height * 5 / 100;

		// Column widths are whole-pixel percentages of the screen width, e.g. 37% of 1080 px gives
		// name 399 px.
		sno.setWidth(width * 10 / 100);
		sno.setHeight(height * 5 / 100);
		sno.setGravity(android.view.Gravity.CENTER);

		name.setWidth(width * 37 / 100);
		name.setHeight(height * 5 / 100);
		name.setGravity(android.view.Gravity.CENTER);

		qty.setWidth(width * 15 / 100);
		qty.setHeight(height * 5 / 100);
		qty.setGravity(android.view.Gravity.CENTER);

		tax.setWidth(width * 15 / 100);
		tax.setHeight(height * 5 / 100);
		tax.setGravity(android.view.Gravity.CENTER);

		price.setWidth(width * 35 / 100);
		price.setHeight(height * 5 / 100);
		price.setGravity(android.view.Gravity.CENTER);

		// mainParams is shared with offmaintext, so both header rows stay the same size.
		mlay.setLayoutParams(mainParams);

		// offer

		offsno_t.setWidth(width * 17 / 100);
		offsno_t.setHeight(height * 5 / 100);
		offsno_t.setGravity(android.view.Gravity.CENTER);

		offname_t.setWidth(width * 60 / 100);
		offname_t.setHeight(height * 5 / 100);
		offname_t.setGravity(android.view.Gravity.CENTER);

		offqty_t.setWidth(width * 30 / 100);
		offqty_t.setHeight(height * 5 / 100);
		offqty_t.setGravity(android.view.Gravity.CENTER);

		offmaintext.setLayoutParams(mainParams);

		// // for LinearLayout content
		LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		taxiButtonParamslist1.width = width;
		taxiButtonParamslist1.bottomMargin = height * 1 / 100;

		taxiButtonParamslist1.setMargins(0, 5, 0, 0);
		listlay.setLayoutParams(taxiButtonParamslist1);

		// offer

		offlayout.setLayoutParams(taxiButtonParamslist1);

		LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		headParams.leftMargin = 15;
		headParams.rightMargin = 10;
		headParams.width = width;
		headParams.height = height * 32 / 100;
		headlay.setLayoutParams(headParams);

		// linear layout area
		LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		headParams.leftMargin = 15;
		headrightParams.width = width * 45 / 100;
		// Both header halves take the full screen height, while the 45% and 52% widths leave 3% of
		// the width between them.
		headrightParams.height = height;
		right.setLayoutParams(headrightParams);

		// linear layout area
		LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		headrightParamsleft.width = (width * 52) / 100;
		headrightParamsleft.height = height;
		left.setLayoutParams(headrightParamsleft);

		// linear layout button

		LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = height * 10 / 100;
		taxiButtonParams2.width = width;
		taxiButtonParams2.leftMargin = 1;
		taxiButtonParams2.rightMargin = 1;
		taxiButtonParams2.topMargin = 20;

		cancel.setWidth(width / 2);
		cancel.setHeight(height / 4);
		print.setWidth(width / 2);
		print.setHeight(height / 4);

		butlay.setLayoutParams(taxiButtonParams2);

		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		EditParams.width = width;
		EditParams.height = height * 6 / 100;

		LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		taxiButtonParamstext1.width = width;

		// All total rows share EditParams, so a size change here applies to every one of them.
		totprice.setPadding(5, 5, 0, 0);
		totprice.setLayoutParams(EditParams);
		totqty.setPadding(5, 5, 0, 0);
		totqty.setLayoutParams(EditParams);
		tottax.setPadding(5, 5, 0, 0);
		tottax.setLayoutParams(EditParams);
		totvat.setPadding(5, 5, 0, 0);
		totvat.setLayoutParams(EditParams);
		totcst.setPadding(5, 5, 0, 0);
		totcst.setLayoutParams(EditParams);
		totout.setPadding(5, 5, 0, 0);
		totout.setLayoutParams(EditParams);
		totoutcurrent.setPadding(5, 5, 0, 0);
		totoutcurrent.setLayoutParams(EditParams);
		totdis.setPadding(5, 5, 0, 0);
		totdis.setLayoutParams(EditParams);
		totpay.setPadding(5, 5, 0, 0);
		totpay.setLayoutParams(EditParams);

		text.setLayoutParams(taxiButtonParamstext1);

		LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textviewParams.height = height * 7 / 100;
		textviewParams.width = width * 47 / 100;
		textviewParams.leftMargin = width * 5 / 100;

		// One params object sizes all label and value cells of the totals block, 47% wide with a
		// 5% left margin.
		totl_price.setLayoutParams(textviewParams);
		tot_vat.setLayoutParams(textviewParams);
		tot_cst.setLayoutParams(textviewParams);
		discount.setLayoutParams(textviewParams);
		tot_tax.setLayoutParams(textviewParams);
		amtpay.setLayoutParams(textviewParams);
		mcur_creditLabel.setLayoutParams(textviewParams);
		mtotalCreditLabel.setLayoutParams(textviewParams);
		mPaymentTextLabel.setLayoutParams(textviewParams);
		mPaymentTextValue.setLayoutParams(textviewParams);
		totl_qty.setLayoutParams(textviewParams);

	}

	/**
	 * Function Name : jsonForm()
	 * 
	 * DESC : Fills the print list and the total quantity from the bill data
	 */
	private void jsonForm() {

		BillingConstant.billscreen = "sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			// When extras exist they must contain "button"; a null value would throw on the
			// comparison below. Without extras nothing is filled in.
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {

				CommonMethods.prtMsg("json size:::"
						+ BillingConstant.sales.size());

				frstlist.setAdapter(new FinalPrintAdapter(
						StockTransferConfirmation.this, BillingConstant.sales));
				// The total counts billed quantities plus all offer quantities, e.g. items of 3
				// and 2 with an offer of 1.5 show "6.50". Each quantity must parse as a number or
				// Double.valueOf throws.
				double qty = 0;
				for (int i = 0; i < BillingConstant.sales.size(); i++) {

					qty+=Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty+=Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}

				totqty.setText(String.valueOf(String.format("%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			} else if (datas.equalsIgnoreCase("printsplit")) {

				frstlist.setAdapter(new FinalPrintAdapter(
						StockTransferConfirmation.this, BillingConstant.splitlist2));
				double qty = 0;
				for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {

					qty+=Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}

				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty+=Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}

				totqty.setText(String.valueOf(String.format("%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			} else {

				frstlist.setAdapter(new FInalPrintAdapterSPlit(
						StockTransferConfirmation.this, BillingConstant.snolist,
						BillingConstant.namelist, BillingConstant.qtylist,
						BillingConstant.pricelist));
				double qty = 0;
				for (int i = 0; i < BillingConstant.qtylist.size(); i++) {

					qty+=Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}

				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty+=Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}

				totqty.setText(String.valueOf(String.format("%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}

		}

	}

	/**
	 * Function Name : updateCredentials()
	 * 
	 * DESC : Update the credentials.
	 * 
	 * @and set boolean login to false
	 * 
	 */
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		// commit is synchronous, so the flag is already stored when this method returns.
		e.putBoolean("login", false);
		e.commit();
	}

	/**
	 * Function Name : preloaderStart()
	 * 
	 * DESC : start the preloader when it is necessary. *
	 */

	public void preloaderStart() {

		ime_perloader.setVisibility(View.VISIBLE);

		// Starting is posted to the view's queue instead of run directly, so it happens after the
		// current layout pass rather than while the screen is still being built.
		ime_perloader.post(new startpreLoader());
	}

	/**
	 * Function Name : preloaderStop()
	 * 
	 * DESC : stop the preloader when it is necessary. *
	 */

	public void preloaderStop() {
		// The animation is stopped before hiding so it does not keep cycling frames on a view that
		// is gone.
		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * Function Name : insertDB()
	 * 
	 * DESC : insert the users bill entered values
	 */

	public void insertDB(ContentValues v) {
		CommonMethods.prtMsg("Devan the insert values are :::::::" + v);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("billitems", null, v);
			BillingCommonMethods.prtMsg("No of inserted rows in ecpl details ::::::bill items:::"
					+ a);

		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
		}

	}

	/**
	 * Function Name : updateStock()
	 * 
	 * DESC : maintain the stock when user print the bill
	 */
	public void updateStock(String qry) {
		Cursor c = null;
		try {
			// The statement only runs once the cursor is filled, which getCount forces here;
			// removing the log call would leave the update unexecuted.
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
		} catch (SQLException e) {
		}
		// The service is started whether or not the statement succeeded, since a SQLException is
		// swallowed above.
		startService(new Intent(this, StockUpdateService.class));
	}

	/**
	 * Function Name : updatecredit()
	 * 
	 * DESC : update the credit on billing screen
	 */
	public void updatecredit(String credit, String args) {

		Cursor c = null;
		try {
			// The statement in credit must contain exactly one ? placeholder, bound to args; as in
			// updateStock, getCount is what makes it execute.
			c = db.open().getDatabaseObj().rawQuery(credit, new String[] { args });
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} catch (SQLException e) {
		}

	}

	/**
	 * Function Name : onBackPressed()
	 * 
	 * DESC : on back pressed
	 */

	@Override
	public void onBackPressed() {

		// The back key only reacts while print is enabled; otherwise the press is consumed without
		// leaving the screen, because super is never called.
		if (print.isEnabled() == true) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					StockTransferConfirmation.this);
			alertDialogBuilder.setTitle("ECPL");

			alertDialogBuilder
					.setMessage("Are you sure want to exit?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int id) {

									Bundle extras = getIntent().getExtras();
									if (extras != null) {

										// If extras exist they must carry "button", or
										// equalsIgnoreCase is called on null.
										String datas = extras
												.getString("button");
										// Only "print" simply closes the screen; every other value
										// of "button" clears the split rows and reopens SplitList
										// marked "cancel_from_bill".
										if (datas.equalsIgnoreCase("print")) {
											CommonMethods.prtMsg("print called::::::::::::");

											StockTransferConfirmation.this
													.finish();
										} else {

											CommonMethods.prtMsg("print else::::::::::::");
											SplitList s = new SplitList();
											CommonMethods.prtMsg("inside test up");
											s.deleteDynamicRowspl();
											Bundle b = new Bundle();
											b.putString("bill",
													"cancel_from_bill");
											Intent i = new Intent(
													StockTransferConfirmation.this,
													SplitList.class);
											i.putExtras(b);
											StockTransferConfirmation.this
													.startActivity(i);

											StockTransferConfirmation.this
													.finish();

										}
									}

									dialog.cancel();

								}
							}).setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// if this button is clicked, just close
									// the dialog box and do nothing
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();

		}

	}

	/**
	 * Function Name : getRetaileroutAmt()
	 * 
	 * DESC : get the retailer details from local datatbase by its name
	 */

	private ArrayList<ReportPojo> getRetaileroutAmt(String str) {
		CommonMethods.prtMsg("retailer:::::::::::" + str);

		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";

		CommonMethods.prtMsg("total out amt:::::::::::" + query);

		// Every call appends one more entry to bildata rather than replacing it, so the list grows
		// across calls and the returned list holds all earlier results too.
		ReportPojo r = new ReportPojo();
		r.setPrice(String.valueOf(qryPrice(query, str)));
		bildata.add(r);

		CommonMethods.prtMsg("total out amt:::::::::::" + r.getPrice());

		// The loop leaves privious_credit holding the price of the last entry, which is always the
		// one added just above; earlier entries only get overwritten.
		for (int i = 0; i < bildata.size(); i++) {

			privious_credit = String.valueOf(bildata.get(i).getPrice());
		}

		return bildata;
	}

	/**
	 * Function Name : qryPrice()
	 * 
	 * DESC : runs the query with the given argument and returns the first
	 * column of the last row as a number, 0 if there is none
	 */
	public double qryPrice(String q, String args) {

		// A SUM over no matching rows yields a null column, and parsing that throws; the catch
		// then leaves a at 0, so a missing dealer reads as 0, as does any non-numeric value or
		// failed query.
		double a = 0;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, new String[] { args });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				// Each row overwrites a, so only the first column of the last row is returned;
				// earlier rows are read but discarded.
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					a = Double.parseDouble(c.getString(0));
				}

			}
		} catch (Exception e) {
		}
		return a;
	}

	/*
	 * Logs the credit amount and dealer name of every retailer row
	 */

	public void checkRetailerDb() {
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj()
				.query("retailer", null, null, null, null, null, null);
		// Both columns must exist in retailer; a missing one gives index -1 and getString then
		// fails.
		int credit_index = c.getColumnIndex("CREDIT_AMT");
		int dealer_name_index = c.getColumnIndex("DEALER_NAME");

		if (c.getCount() > 0) {
			while (c.moveToNext()) {

				CommonMethods.prtMsg("devan::::::::::::::" + c.getString(credit_index));
				CommonMethods.prtMsg("devan dealer::::::::::::::" + c.getString(dealer_name_index));
			}

		}

	}

	public void savebillid() {

		SharedPreferences.Editor editor = pref.edit();
		// The TIN number is reset to "0" with every new bill id.
		BillingConstant.tinno = "0";
		// Bill ids grow by one per printed bill, e.g. a stored key of 41 becomes 42. commit writes
		// synchronously, so the new key is saved before BillingConstant.bill is set.
		b_key = b_key + 1;
		editor.putInt("form_bill_key", b_key);
		editor.commit();
		CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:"
				+ b_key);
		BillingConstant.bill = b_key;
		CommonMethods
				.prtMsg("the BillingConstant.tinno in bill screen on create if is"
						+ BillingConstant.tinno);

		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.bill);

	}

}
