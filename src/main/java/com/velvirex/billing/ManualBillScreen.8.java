package com.velvirex.billing;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

	TextView areaname, dealername, shopname, addr, name, sno,
			invoice, price,
			tax, totl_price, totqty, tottax, totvat, totcst, totl_qty, tot_tax,tot_vat, tot_cst,
			totout, totpay, discount, totoutcurrent, amtpay,
			dis_tin_text_final, test, totdis, qty;

	double intdisresult= 0.0;
	EditText  mDateEdit,invoiceEdit;
	
	TextView tin, form, mPaymentTextLabel,mPaymentTextValue, mDateLabel, mTimeText,mChildSalesOfficeredit,
			mChildSalesOfficer, mcur_creditLabel, mtotalCreditLabel;
	
	LinearLayout mlay,headlay, listlay, butlay, text, right, left, paylay, mChildSalesOfficerLayout,mBillNumLayout;

	Button print, cancel;

	View line,  offvw;

	String tot_price, dbshop, dbdealer, dbaddress, dbbillno,
			tottaxstring, tottaxstring2, dbtottaxstring, item_price,totalother,totalvat;

	TextView totprice, grossAmt, offsno_t, offname_t, offqty_t, gross_txt;
	long dbbilldate;

	LinearLayout offlayout, offmaintext;
	ListView frstlist, offsecndlist;
	ImageView offimg, hideimage,ime_perloader;

	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	TotalParentDto finalparent = new TotalParentDto();
	ShopDetailsDto finalshop;
	double latitude = 0;
	double longitude = 0;
	RequestSyncDto syncpost = new RequestSyncDto();
	AnimationDrawable circleAnimation;
	double mTotalVatPercentage = 0.0;
	double mTotalOtherPercentage = 0.0;
	
	
	
	public void CollectBillDetails(String printMode) {
		CommonMethods.prtMsg("Collect bill data mode ::::::" + printMode);

		Log.d("Insert: ", "Inserting ..");

		dbdealer = dealername.getText().toString().trim();
		dbshop = shopname.getText().toString().trim();
		dbaddress = addr.getText().toString().trim();
		// The bill number joins the trimmed invoice prefix with the typed number, which is not
		// trimmed. For example, "INV" and "0042" give "INV0042", and any spaces around the typed
		// number are kept in the stored id.
		dbbillno =invoice.getText().toString().trim() +invoiceEdit.getText().toString();
		dbtottaxstring = tottax.getText().toString().trim();
		dbbilldate = System.currentTimeMillis();
		String strdis = Double.toString(BillingConstant.discount.doubleValue());
		Intent ii = getIntent();
		Bundle bb = ii.getExtras();

		CommonMethods.prtMsg("role::::::::;" + Constant.role);
		CommonMethods.prtMsg("size of list:::finalscreenitem::::;"
				+ finalscreenitem.size());

		// The credit and price strings parsed below must hold numeric text. A null or non-numeric
		// value throws before insertDB is reached, so the preloader is left running.
		String prev = BillingConstant.outamt;
		Double prevcredit = Double.parseDouble(prev);
		Double dbtotalprice = Double.parseDouble(tot_price);

		String currentcredit = BillingConstant.currentcrdit;
		Double cur = Double.parseDouble(currentcredit);
		Double totalcr = Double.parseDouble(BillingConstant.retailer_credit);
		// Constant.role must be integer text, or parseInt throws here.
		int returnvalue = Integer.parseInt(Constant.role);
		String csh = BillingConstant.payableamt;

		long sysdate = System.currentTimeMillis();

		String ret = "0";
		ContentValues cv = new ContentValues();
		CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);
		// Each list is stored as Gson JSON. An empty list becomes "[]", and a null finalshop
		// becomes "null".
		String insert_item = new Gson().toJson(finalscreenitem);
		String offer_insert_item = new Gson().toJson(finalscreenofferitem);
		String shop_details = new Gson().toJson(finalshop);
		String totalparent = new Gson().toJson(finalparent);
		CommonMethods.prtMsg("totalparent:::::"
				+ new Gson().toJson(finalparent));
		CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::"
				+ insert_item);

		cv.put("imei_no", Constant.Imei_no);
		cv.put("bill_id", dbbillno);
		cv.put("itemname", insert_item);
		// On this path, returnreason, returnvalue and unitsellingprice are all stored as "0".
		cv.put("returnreason", ret);
		cv.put("offeritemname", offer_insert_item);
		cv.put("totalprice", dbtotalprice);
		// Both route columns are filled from the same mainRouteId, which must be integer text for
		// Integer.valueOf.
		cv.put("routeid", Integer.valueOf(BillingConstant.mainRouteId));
		cv.put("sub_routeid", Integer.valueOf(BillingConstant.mainRouteId));
		CommonMethods.prtMsg("finalscreenbill.get(0"+ finalscreenbill.size() + "syncpost::"+ syncpost);
		// This log line calls get(0) on the same list as the next line, so syncpost must already
		// hold at least one BillingDto before this method runs. If it holds none, the method fails
		// here and the row is never inserted.
		CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::"+ ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());
		cv.put("shopid", ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());
		cv.put("previouscredit", prevcredit);
		cv.put("currentcredit", cur);
		cv.put("totalcre", totalcr);
		cv.put("returnvalue", ret);
		// The stored discount comes from intdisresult, which starts at 0.0, not from
		// BillingConstant.discount.
		cv.put("discount", intdisresult);
		cv.put("TAXX",totalvat);
		cv.put("TAXY",totalother);
		// The total tax is VAT plus CST, both read back from their text views. For example, "12.5"
		// and "3.25" give "15.75". Both views must hold numeric text at this point.
		tottaxstring = String.valueOf((Double.valueOf(String.valueOf(totvat
				.getText().toString())) + Double
				.valueOf(String.valueOf(totcst.getText().toString()))));

		// This rounds the sum to two decimals for the totaltax column. For example, 0.1 + 0.2
		// gives "0.30000000000000004" above and "0.30" here.
		tottaxstring2 = String.format("%.2f",
				Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline"
				+ tottaxstring + "   " + tottaxstring);

		cv.put("totaltax", tottaxstring2);
		cv.put("empcode", Constant.emp_code);
		cv.put("empid", Constant.Emp_Id);
		cv.put("roll", Constant.role);
		cv.put("cash", csh);
		cv.put("orderdate", sysdate);
		cv.put("state", Constant.state);
		cv.put("unitsellingprice", ret);
		// The coordinates default to 0, so an unset location is stored as "0.0".
		cv.put("bill_lat", String.valueOf(latitude));
		cv.put("bill_long", String.valueOf(longitude));
		cv.put("shopdetails", shop_details);
		cv.put("adddis", "0");
		cv.put("refBillno", 0);
		cv.put("childaddr", 0);
		cv.put("childname", 0);
		cv.put("totalparent", totalparent);
		// The tottax text is parsed and re-stringified, so "250" is stored as "250.0".
		cv.put("netamt", String.valueOf(Double.parseDouble(tottax.getText().toString())));
		cv.put("itemamt",tot_price);
		// itemTotalTax keeps the unrounded sum, while totaltax keeps the two-decimal form.
		cv.put("itemTotalTax",tottaxstring);
		// A TIN that is null or "0" selects form8b. Any other value selects form8.
		if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
			cv.put("tintype", "form8");
		} else
			cv.put("tintype", "form8b");

		cv.put("flag", "1");
		cv.put("saletype", mPaymentTextValue.getText().toString());
		cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
		cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));
		// The column gets "" instead of null when no sales officer name is set.
		if (BillingConstant.mSaleOfficerName != null) {
			cv.put("sales_officer", BillingConstant.mSaleOfficerName);
		} else {
			cv.put("sales_officer", "");
		}
		// The preloader is stopped only after insertDB returns.
		insertDB(cv);

		CommonMethods.prtMsg("cv::in bill::" + cv);
		preloaderStop();
	}
	
	/**
	 * findViewById returns null until the content view is set, so this must run after
	 * setContentView. It must also run before screenArrange, which dereferences these fields.
	 */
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
		mDateEdit = (EditText) findViewById(R.id.date_text_final);
		right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);
		tax = (TextView) findViewById(R.id.tax_text_final);
		tin = (TextView) findViewById(R.id.tin_text_final);
		form = (TextView) findViewById(R.id.form_text_final);
		totprice = (TextView) findViewById(R.id.total__price_final);
		grossAmt = (TextView) findViewById(R.id.gross__price_final);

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
		gross_txt = (TextView) findViewById(R.id.gross_txtView);
		discount = (TextView) findViewById(R.id.discount_txtview);

		amtpay = (TextView) findViewById(R.id.textViewpay);
		line = (View) findViewById(R.id.billscreen_seperateline);
		offvw = (View) findViewById(R.id.offbill_seperateline);
		offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
		offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
		offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);
		mPaymentTextLabel = (TextView) findViewById(R.id.payment_txtView);
		mPaymentTextValue = (TextView) findViewById(R.id.payment_final);
		mDateLabel = (TextView) findViewById(R.id.date_label);
		mTimeText = (TextView) findViewById(R.id.time_text);
		invoiceEdit = (EditText) findViewById(R.id.invoiseno_edit_final);
		mBillNumLayout= (LinearLayout) findViewById(R.id.billno_edit_layout);
		
		ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		// The cast below requires R.drawable.preloader to be an animation drawable. Otherwise it
		// throws ClassCastException.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		// This lets the animation invalidate ime_perloader so its frames are redrawn.
		circleAnimation.setCallback(ime_perloader);
		
	}

	/**
	 * Sizes views as percentages of the display size in pixels. It also publishes that size in
	 * BillingConstant for other screens.
	 */
	private void screenArrange() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int screenHeight = displaymetrics.heightPixels;
		int screenWidth = displaymetrics.widthPixels;
		BillingConstant.screenWidth = screenWidth;
		BillingConstant.screenHeight = screenHeight;

		/******** Invoice number ********/
		LinearLayout.LayoutParams invoiceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		invoiceParams.width = screenWidth;
		// Integer arithmetic truncates. On a 1920 px tall display this gives 1920 * 8 / 100 = 153.
		invoiceParams.height = screenHeight * 8 / 100;
		invoiceParams.leftMargin = screenWidth * 2 / 100;
		mBillNumLayout.setLayoutParams(invoiceParams);
		invoice.setGravity(Gravity.CENTER);
		invoiceEdit.setGravity(Gravity.CENTER);
		
		LinearLayout.LayoutParams invoiceTParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		invoiceTParams.topMargin = screenWidth * 3 / 100;
		invoice.setLayoutParams(invoiceTParams);
		
	
		/************** Layout for View *******************/

		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		viewParams.width = screenWidth;
		// The double is truncated by the cast. On a 1920 px display, 1920 * 0.25 / 100 = 4.8,
		// which becomes a 4 px separator line.
		viewParams.height = (int) (screenHeight * 0.25 / 100);
		viewParams.topMargin = screenHeight * 2 / 100;
		viewParams.bottomMargin = screenHeight * 3 / 100;
		line.setLayoutParams(viewParams);

		// offvw gets the same LayoutParams instance as line, so later changes to viewParams affect
		// both separators.
		offvw.setLayoutParams(viewParams);

		/************** Main Text fields *******************/

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = 10;
		layoutParams.width = screenWidth;
		layoutParams.height = screenHeight * 5 / 100;

		sno.setWidth(screenWidth * 10 / 100);
		sno.setHeight(screenHeight * 5 / 100);
		sno.setGravity(Gravity.CENTER);

		name.setWidth(screenWidth * 37 / 100);
		name.setHeight(screenHeight * 5 / 100);
		name.setGravity(Gravity.CENTER);

		qty.setWidth(screenWidth * 15 / 100);
		qty.setHeight(screenHeight * 5 / 100);
		qty.setGravity(Gravity.CENTER);

		tax.setWidth(screenWidth * 15 / 100);
		tax.setHeight(screenHeight * 5 / 100);
		tax.setGravity(Gravity.CENTER);

		price.setWidth(screenWidth * 35 / 100);
		price.setHeight(screenHeight * 5 / 100);
		price.setGravity(Gravity.CENTER);
		// mlay and offmaintext share layoutParams (5% of height, full width).
		mlay.setLayoutParams(layoutParams);

		/************ offer list heading *********/

		offsno_t.setWidth(screenWidth * 17 / 100);
		offsno_t.setHeight(screenHeight * 5 / 100);
		offsno_t.setGravity(Gravity.CENTER);

		offname_t.setWidth(screenWidth * 60 / 100);
		offname_t.setHeight(screenHeight * 5 / 100);
		offname_t.setGravity(Gravity.CENTER);

		offqty_t.setWidth(screenWidth * 30 / 100);
		offqty_t.setHeight(screenHeight * 5 / 100);
		offqty_t.setGravity(Gravity.CENTER);
		offmaintext.setLayoutParams(layoutParams);

		/************** list view *******************/

		LinearLayout.LayoutParams taxiButtonParamslist = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		taxiButtonParamslist.width = screenWidth;
		taxiButtonParamslist.bottomMargin = screenHeight * 1 / 100;
		taxiButtonParamslist.setMargins(0, 5, 0, 0);
		listlay.setLayoutParams(taxiButtonParamslist);
		offlayout.setLayoutParams(taxiButtonParamslist);

		/**************** head text fields ******************/

		LinearLayout.LayoutParams headlayParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		headlayParams.leftMargin = 15;
		headlayParams.rightMargin = 10;
		headlayParams.width = screenWidth;
		headlayParams.height = screenHeight * 28 / 100;

		headlay.setLayoutParams(headlayParams);

		/**************** head text fields left and right ******************/

		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		headlayParams.leftMargin = 15;
		rightParams.width = screenWidth * 45 / 100;
		// Both header columns take the full screen height as their own height.
		rightParams.height = screenHeight;
		right.setLayoutParams(rightParams);

		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		leftParams.width = screenWidth * 52 / 100;
		leftParams.height = screenHeight;
		left.setLayoutParams(leftParams);

		/*************** Buttons************/

		LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = screenHeight * 10 / 100;
		taxiButtonParams2.width = screenWidth;

		taxiButtonParams2.leftMargin = 1;
		taxiButtonParams2.rightMargin = 1;
		taxiButtonParams2.topMargin = 20;
		// Each button is half the screen wide. The row holding them is 10% of the screen high,
		// while each button asks for a quarter.
		cancel.setWidth(screenWidth / 2);
		cancel.setHeight(screenHeight / 4);

		print.setWidth(screenWidth / 2);
		print.setHeight(screenHeight / 4);
		butlay.setLayoutParams(taxiButtonParams2);

		/************** Text fields ****************/

		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		EditParams.width = screenWidth;
		EditParams.height = screenHeight * 6 / 100;

		LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext1.width = screenWidth;

		totprice.setPadding(5, 5, 0, 0);
		// All total value views share EditParams, 6% of the height. On a 1920 px display that is
		// 115 px.
		totprice.setLayoutParams(EditParams);
		
		
		
		grossAmt.setPadding(5, 5, 0, 0);
		grossAmt.setLayoutParams(EditParams);
		
		
		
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

		/************* Text fields with left margin ************/
		LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		textviewParams.height = screenHeight * 7 / 100;
		// The label views share these params, so each one takes 47% width plus a 5% left margin,
		// 52% of the row.
		textviewParams.width = screenWidth * 47 / 100;
		textviewParams.leftMargin = screenWidth * 5 / 100;
		totl_price.setLayoutParams(textviewParams);

		gross_txt.setLayoutParams(textviewParams);
		tot_vat.setLayoutParams(textviewParams);
		tot_cst.setLayoutParams(textviewParams);
		discount.setLayoutParams(textviewParams);
		tot_tax.setLayoutParams(textviewParams);
		amtpay.setLayoutParams(textviewParams);
		mcur_creditLabel.setLayoutParams(textviewParams);
		mtotalCreditLabel.setLayoutParams(textviewParams);
		totl_qty.setLayoutParams(textviewParams);
		mPaymentTextLabel.setLayoutParams(textviewParams);
		mPaymentTextValue.setLayoutParams(textviewParams);

	}

}
