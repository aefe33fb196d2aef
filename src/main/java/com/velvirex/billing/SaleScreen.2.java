package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.MainPriceDto;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.TransactionsPostDto;
import com.velvirex.billing.pojo.TransactionsResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sale entry screen for one shop visit. Item rows and split (child) bills are built as views with
 * numeric ids, and the print and split buttons read them back by id. Results reach the next screen
 * through static fields of BillingConstant; the Intent carries only the button name and the gross
 * amount.
 */
public class SaleScreen extends Add {

	/**
	 * Set to the current instance in onCreate, so it holds the last SaleScreen created.
	 */
	public static Activity fa;
	/**
	 * Rebuilt on every print click with each child bill's total price text, in child order.
	 */
	public static ArrayList mChildGrossAmtList = new ArrayList();
	String[] acv_area;
	String addtx;
	AlertDialog alertDialog;
	String area_name;
	RadioButton chrbttonpr, chrbttonpr1;
	RadioGroup chrg, chrg1;
	List conversion_factor;
	String cr1;
	double creditlimit;
	String d_name;
	String data;
	KeralaBillingdb db;
	double dis;
	String dis1;
	double getDiscount;
	String getTax;
	List itemlist_forconversion;
	List items;
	InstantAutoComplete mAreaEdit;
	Button mCancelBut;
	EditText mChildAdditionalEdit, mChildAddressEdit, mChildAmountPaidEdit;
	LinearLayout mChildAmountReceiveLayout;
	EditText mChildAmountreceivededit;
	TextView mChildCurrentcreditEdit;
	EditText mChildDiscountPriceEdit;
	TextView mChildNetamountEdit, mChildOtherTaxEdit;
	EditText mChildSalesOfficeredit;
	InstantAutoComplete mChildShopName;
	TextView mChildTotalPriceEdit, mChildTotalcreditEdit, mChildVatEdit;
	InstantAutoComplete mDynamicConversionText, mDynamicConversionTextforOffer, mDynamicItemNameText, mDynamicItemNameTextforOffer;
	LinearLayout mDynamicOfferItemLayout;
	Spinner mDynamicPaymentEdit;
	TextView mDynamicPriceText;
	EditText mDynamicQuantityText, mDynamicQuantityTextforOffer;
	TextView mDynamicSnoText;
	String mHSNItemCode;
	int mItemPos;
	Button mOfferButton;
	LinearLayout mOfferHedderLayout;
	TextView mOfferHedderText, mPriceEdit;
	Button mPrintBut;
	InstantAutoComplete mRouteEdit;
	TextView mShopAddressEdit;
	InstantAutoComplete mShopNameEdit;
	Button mSplitBut;
	ImageView menuhomeimage;
	EditText mfreetext_addr, mfreetext_shop;
	List offeritems;
	String otrdis, out, out_stand_amt, pay;
	SharedPreferences pref;
	RadioButton radiobutton, radiobutton1;
	String re_id, remaining_credit, remaining_credit_amount, res, return_amount, route_name;
	List<RouteDto> routedto;
	String split_routeValue;
	String tot1;
	boolean move = false;
	boolean alert = false;
	int s_n = 0;
	/**
	 * 500 is the name view id of serial 0 under the +500 row offset. newpos and mItemPos are
	 * overwritten with the id of the row that opens a dialog.
	 */
	int mItemNameID = 500;
	int mOfferNameID = 2000;
	int newpos = 501;
	int newquanpos = 0;
	int table_count = 0;
	double mVatTax = 0.0, mOtherTax = 0.0;
	boolean closeBtnCheck = false;
	boolean closeBtnCheckforOffer = false;
	String[] routt = new String[] {};
	ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
	ArrayList<PrintDto> salesnew = new ArrayList<PrintDto>();
	ArrayList<OfferDto> salesoffer = new ArrayList<OfferDto>();
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mPriceList = new ArrayList();
	ArrayList<String> lst = new ArrayList<String>();
	List<TransactionsPostDto> transact = new ArrayList<TransactionsPostDto>();
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	ArrayList<String> report_lst = new ArrayList<String>();
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	ArrayList mRemovedItem = new ArrayList();
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mEntireList = new ArrayList();
	List<String> arraytax = new ArrayList<String>();
	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();
	List<String> arrayareaname = new ArrayList<String>();
	String offer_type = "%", offer_type1 = "%";
	boolean areaarray = false;
	String[] rt = new String[] {};
	boolean offerVisible = false;
	ArrayList mTotalPriceWithoutRound = new ArrayList();
	ArrayList mSplitRefferList = new ArrayList();
	/**
	 * The first option has a leading space, and the selected text is stored as-is in each
	 * MainPriceDto.
	 */
	String[] Payment = new String[] { " Cash", "Credit", "CashCredit", "Cheque", "Complementary" };
	boolean amtpaid = false;
	boolean mclicked = false;
	boolean splitroute = false;
	boolean json_valid = false;
	int mPricePos = 0;
	double mTotalVatTaxPercentage = 0.0;
	double mTotalOtherTaxPercentage = 0.0;
	int mChildShopNameID = 20000;
	int mChildAddressID = 21000;
	int mChildVatEditID = 22000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		final ViewGroup vg = (ViewGroup) this.findViewById(R.id.view_content);
		View.inflate(this, R.layout.newbilling_sale, vg);
		db = new KeralaBillingdb(getApplicationContext());
		// Precondition: the device has a Bluetooth adapter, since getDefaultAdapter returns null
		// when it has none. An adapter that is off is switched on here.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (!mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}

		// Static BillingConstant state outlives this activity. It is reset here so that printable
		// prices, tax ids and item names from an earlier sale are not carried into this one.
		BillingConstant.mTaxid.clear();
		BillingConstant.mTaxValue.clear();
		BillingConstant.mHSNItemCode.clear();
		BillingConstant.mPrintablePriceId = 0;
		BillingConstant.mPrintablePriceIdWithVATTax = 0;
		BillingConstant.mPrintablePriceIdWithOtherTax = 0;
		BillingConstant.mSaleOfficerName = "";
		BillingConstant.mShortItemName.clear();
		BillingConstant.mOriginalItemName.clear();

		intVariable();
		screenArrangement();
		valuesforarea();
		// mSplitRefferList starts with the single entry "0".
		this.mSplitRefferList.add("0");
		head.setText("Make Split");
		mDynamicConversionText.setEnabled(false);
		mDynamicConversionTextforOffer.setEnabled(false);
		pref = PreferenceManager.getDefaultSharedPreferences(SaleScreen.this);
		discount();
		fa = this;

		// 8 is View.GONE and 0 is View.VISIBLE, here and in the other setVisibility calls.
		mOfferButton.setVisibility(8);
		// acv_area must hold at least one entry by this point. Its first entry becomes the area
		// and drives the route query below.
		mAreaEdit.setText(acv_area[0]);
		mAreaEdit.setBackgroundDrawable(null);
		BillingConstant.discount_percent = false;
		BillingConstant.discount_rupees = false;
		BillingConstant.freetext_addr = null;
		BillingConstant.freetext_shop = null;
		chrbttonpr.setChecked(true);
		chrbttonpr1.setChecked(true);
		mfreetext_addr.setEnabled(false);
		mfreetext_shop.setEnabled(false);
		mChildAmountReceiveLayout.setVisibility(0);
		mChildDiscountPriceEdit.setEnabled(false);
		mChildAdditionalEdit.setEnabled(false);
		mChildAmountPaidEdit.setEnabled(false);
		mDynamicItemNameText.setFocusableInTouchMode(false);
		mDynamicItemNameText.setFocusable(false);
		BillingConstant.childnet.clear();

		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(SaleScreen.this, SaleandShop.class);
				startActivity(in);
			}
		});

		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");

			}

		});
		mOfferButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Toggles the three offer views together; offerVisible records their current state
				// so they stay in step.
				if (offerVisible == false) {
					offerVisible = true;

					mOfferHedderText.setVisibility(0);

					mOfferHedderLayout.setVisibility(0);

					mDynamicOfferItemLayout.setVisibility(0);
				} else {
					offerVisible = false;

					mOfferHedderText.setVisibility(8);

					mOfferHedderLayout.setVisibility(8);

					mDynamicOfferItemLayout.setVisibility(8);
				}

			}
		});

		// A null entry in arrayareaname means there is no area. The dialog cannot be dismissed
		// without Ok, which opens MenuScreen.
		if (areaarray == false) {
			for (String s : arrayareaname) {
				if (s == null) {
					areaarray = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					alertDialogBuilder.setTitle("ECPL");
					alertDialogBuilder.setMessage("Sorry There is no Area ").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent in = new Intent(SaleScreen.this, MenuScreen.class);
							startActivity(in);

							dialog.cancel();
						}
					});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

				}
			}
		}

		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		CommonMethods.prtMsg("shop and & Route   " + Constant.Shop_Name + "   " + Constant.Route_Name);
		mChildAmountreceivededit.setEnabled(false);

		// When it fires, this clears the shop field, opens the full dropdown and unlocks the
		// free-text shop and address fields. Returning false lets the view still handle the touch
		// itself.
		mShopNameEdit.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

				mShopNameEdit.setEnabled(true);
				mShopNameEdit.setText("");
				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();
				mfreetext_addr.setEnabled(true);
				mfreetext_shop.setEnabled(true);

				return false;
			}

		});

		// A new route invalidates the chosen shop, so the shop name and address are cleared along
		// with the route.
		mRouteEdit.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

				CommonMethods.prtMsg("enabled route::::::::::::::::::::::");
				mRouteEdit.setText("");
				mShopNameEdit.setText("");

				mShopAddressEdit.setText("");

				mRouteEdit.setEnabled(true);
				mRouteEdit.showDropDown();

				return false;
			}

		});

		area_name = mAreaEdit.getText().toString();
		CommonMethods.prtMsg("selection:::area_name:::::::::" + area_name);

		// The area id is looked up by name with the name escaped. The returned id is then quoted
		// into the route query.
		String q = "SELECT * FROM billRouteList WHERE area_Id = '" + queryAreaId("SELECT * FROM Ecplarealist WHERE area_Name=" + DatabaseUtils.sqlEscapeString(area_name)) + "'";
		routedto = queryrouteDB(q);
		routt = new String[routedto.size()];

		// The area and route fields are disabled inside this loop, so that happens only when the
		// area has at least one route.
		for (int i = 0; i < routedto.size(); i++) {
			routt[i] = routedto.get(i).getRoute_name();
			CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);

			ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(this, R.layout.route_adapter, routt);

			mRouteEdit.setAdapter(routenameadapter);
			mRouteEdit.setTextColor(Color.BLACK);
			mRouteEdit.clearFocus();
			mAreaEdit.setEnabled(false);
			mRouteEdit.setEnabled(false);

		}

		preloaderStart1();

		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(false);
		splitroute = pref.getBoolean("split_route", false);
		// Precondition: the area has at least one route. routt is sized from the query result and
		// routt[0] is read without a check, so an empty result throws
		// ArrayIndexOutOfBoundsException.
		firstRouteValue(routt[0]);
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + splitroute + "sale_routeValue::" + split_routeValue);
		// An absent split_route_value key gives an empty string.
		split_routeValue = pref.getString("split_route_value", "");
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + splitroute + "sale_routeValue::" + split_routeValue);
		CommonMethods.prtMsg("sale route while chosing route is:::::::" + splitroute);
		mRouteEdit.setText(routt[0]);
		CommonMethods.prtMsg("sale route while chosing route is:::in if::::" + splitroute);
		CommonMethods.prtMsg("route ::::::::::::is::::::" + routt[0]);
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(false);

		// Row views are found by the row's serial number plus an offset: +0 serial, +500 item name,
		// +1000 quantity, +1500 price, +5000 unit. Child bill views use 20000 and up plus the child's position.
		mPrintBut.setOnClickListener(new View.OnClickListener() {

			// Print flow. It checks the paid amount against the net amount for every child bill,
			// then every sale and offer row, then the route and dealer. With no items entered it
			// records a payment against the shop's credit. Otherwise it rebuilds the print lists
			// in BillingConstant, works out credit and opens BillScreen.
			public void onClick(View v) {
				boolean canMove = false;
				// This local move shadows the field of the same name. Only the local one decides
				// the clearFocus at the end of the click.
				boolean move = false;
				mclicked = false;
				BillingConstant.conversionlist = new ArrayList<String>();

				CommonMethods.prtMsg("sno:::;" + mSnoDataList.size());
				BillingConstant.childnet.clear();
				CommonMethods.prtMsg("priya Test1333::::::" + BillingConstant.currentcrdit + "     " + BillingConstant.newcurrentcrdit + "     " + BillingConstant.newtotalcrdit);
				// 29001 and 30001 are child 1's current-credit and total-credit views (29000 +
				// child and 30000 + child). Their text is captured here, before any print-path
				// calculation rewrites them.
				mChildCurrentcreditEdit = (TextView) findViewById(29001);
				mChildTotalcreditEdit = (TextView) findViewById(30001);
				BillingConstant.currentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
				BillingConstant.newcurrentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
				BillingConstant.newtotalcrdit = mChildTotalcreditEdit.getText().toString().trim();

				// Once a second child exists, the credit views switch to child 2. newcurrentcrdit
				// and newtotalcrdit above still hold child 1's text, and that is what child 1
				// receives in childnet.
				if (mChildTotalCreditEditID > 30001) {

					mChildCurrentcreditEdit = (TextView) findViewById(29002);
					mChildTotalcreditEdit = (TextView) findViewById(30002);

				}
				BillingConstant.currentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
				CommonMethods.prtMsg("priya Test1333::::::" + BillingConstant.currentcrdit);

				CommonMethods.prtMsg("child ::" + mRefferencePoint.size());

				if (mChildSalesOfficeredit.getText().toString().trim().length() > 0) {
					BillingConstant.mSaleOfficerName = mChildSalesOfficeredit.getText().toString().trim();
				} else {
					BillingConstant.mSaleOfficerName = "";

				}

				// amtpaid blocks the whole print path at 566. It is cleared only here, when the
				// paid amount is within the net amount, and the per-child checks below can set it
				// again. Double.valueOf throws on text that is not a number.
				if (mChildAmountPaidEdit.getText().toString().trim().length() > 0) {
					double amtpaid_value = Double.valueOf(mChildAmountPaidEdit.getText().toString());
					double net_amt = Double.valueOf(mChildNetamountEdit.getText().toString());
					if (amtpaid_value <= net_amt) {
						amtpaid = false;

					} else {
						Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
					}
				}
				mChildGrossAmtList = new ArrayList();

				// Per-child checks run only when there is more than one row. Child j (1-based)
				// uses id 27000 + j for the paid amount, 26000 + j for the net amount and 24000 +
				// j for the total. After the first failure amtpaid is true, and the remaining
				// children are skipped.
				if (mSnoDataList.size() > 1) {
					for (int j = 1; j <= mRefferencePoint.size(); j++) {

						if (amtpaid == false) {
							mChildAmountPaidEdit = (EditText) findViewById(27000 + j);

							mChildNetamountEdit = (TextView) findViewById(26000 + j);

							mChildTotalPriceEdit = (TextView) findViewById(24000 + j);

							mChildGrossAmtList.add(mChildTotalPriceEdit.getText().toString());

							String amtpid = mChildAmountPaidEdit.getText().toString();
							String netpid = mChildNetamountEdit.getText().toString();
							CommonMethods.prtMsg("priya check on print:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
							// An empty net amount counts as 0. Any paid amount above 0 is then
							// reported as too high.
							Double nt = 0.0;
							if (netpid.equalsIgnoreCase("")) {
								netpid = "";
							} else {
								nt = Double.valueOf(netpid);

							}

							Double at = 0.0;
							if (amtpid.equalsIgnoreCase("")) {
								amtpid = "";
							} else {
								at = Double.valueOf(amtpid);

							}

							// An empty paid amount is caught before the size comparison. Either
							// failure leaves amtpaid true until a later click clears it at 393.
							if (amtpid.length() == 0) {
								amtpaid = true;
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
								alertDialogBuilder.setMessage("Please Enter the Amount To Be Paid");

								alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0, int arg1) {

										mChildAmountPaidEdit.requestFocus();

									}
								});

								AlertDialog alertDialogs = alertDialogBuilder.create();
								alertDialogs.setCanceledOnTouchOutside(false);

								alertDialogs.show();

							} else if (at > nt) {
								amtpaid = true;
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
								alertDialogBuilder.setMessage("Please Enter the Amount Less Than Net Amount");

								alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0, int arg1) {
										mChildAmountPaidEdit.setText("");
										mChildAmountPaidEdit.requestFocus();

									}
								});

								AlertDialog alertDialogs = alertDialogBuilder.create();
								alertDialogs.setCanceledOnTouchOutside(false);

								alertDialogs.show();

							}

						}

					}
				}

				// The last serial in mSnoDataList is left out, as in the other row loops that stop
				// at size() - 1. A row with both name and quantity empty is skipped. Setting j to
				// size() ends the loop at the first row that needs a dialog.
				for (int j = 0; j < mSnoDataList.size() - 1; j++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
					mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);

					mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
					mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);

					if (mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("") && mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")) {

					} else {

						if (mRefferecnceItem.contains(mDynamicItemNameText.getText().toString())) {

							if (mDynamicQuantityText.getText().toString().length() < 0) {
								CommonMethods.prtMsg("qty::::;");
								newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000;
								j = mSnoDataList.size();
								canMove = true;
								CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGP11");
								if (mDynamicQuantityText.isShown()) {
									openDialogforQantity();

								}
								move = true;

							}

						} else {
							CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameText.getText().toString() + offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);
							j = mSnoDataList.size();
							newpos = mDynamicItemNameText.getId();
							mItemPos = mDynamicItemNameText.getId();
							// closeBtnCheck suppresses the item dialog once and is then reset, so
							// the next click opens it again. A name view whose id equals
							// mItemNameID never opens it.
							if (newpos != mItemNameID) {
								if (closeBtnCheck == false) {
									canMove = true;
									openDialogforItem();
								}
								if (closeBtnCheck == true) {
									closeBtnCheck = false;
								}

							}

						}

					}
				}

				CommonMethods.prtMsg("priya check on print11:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());

				// Same row check for offer rows, using their own serial list and mOfferNameID.
				for (int j = 0; j < mSnoDataListforOffer.size() - 1; j++) {
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 1000);

					if (mDynamicItemNameTextforOffer.getText().toString().trim().equalsIgnoreCase("") && mDynamicQuantityTextforOffer.getText().toString().trim().equalsIgnoreCase("")) {

					} else {
						if (mRefferecnceItem.contains(mDynamicItemNameTextforOffer.getText().toString())) {

							if (mDynamicQuantityTextforOffer.getText().toString().length() < 0) {
								CommonMethods.prtMsg("qty::::;");
								newquanpos = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 1000;
								j = mSnoDataListforOffer.size();
								canMove = true;
								openDialogforOfferQuantity();
								move = true;

							}

						} else {
							CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameTextforOffer.getText().toString() + offeritems + mDynamicItemNameTextforOffer.getId() + j + mRemovedItem);
							j = mSnoDataListforOffer.size();
							newpos = mDynamicItemNameTextforOffer.getId();
							mItemPos = mDynamicItemNameTextforOffer.getId();
							if (newpos != mOfferNameID) {
								if (closeBtnCheckforOffer == false) {
									canMove = true;
									openDialogforOfferItem();
								}
								if (closeBtnCheckforOffer == true) {
									closeBtnCheckforOffer = false;
								}

							}

						}

					}
				}
				CommonMethods.prtMsg("priya check on print22:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());

				if (amtpaid == false) {
					CommonMethods.prtMsg("priya check on print22:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
					if (canMove == false) {
						// The typed route must be one of the routes loaded for the area, and
						// d_name must be one of rt. Anything else shows "Wrong Route".
						if (Arrays.asList(routt).contains(route_name)) {
							if (Arrays.asList(rt).contains(d_name)) {
								String[] shop = d_name.split("\u00b7");
								String shop1 = shop[0];
								BillingConstant.r_dealer = shop1;
								if (BillingConstant.hiddennameclick || BillingConstant.hiddenqtyclick) {
									Toast.makeText(getApplicationContext(), "Please fill the  details", Toast.LENGTH_SHORT).show();

								} else {
									String item = mDynamicItemNameText.getText().toString().trim();

									String qtypr = mDynamicQuantityText.getText().toString().trim();
									// Payment-only path. It applies when there is at most one
									// table row, the last quantity field is empty and its name is
									// not a known item. The amount received must not exceed
									// BillingConstant.outamt, the shop's outstanding credit.
									if ((table_count <= 1) && qtypr.equalsIgnoreCase("") && !items.contains(item)) {

										mChildAmountreceivededit.requestFocus();
										String amnt = mChildAmountreceivededit.getText().toString().trim();
										if (!amnt.equalsIgnoreCase("")) {
											return_amount = mChildAmountreceivededit.getText().toString();

											// Both sides are parsed as numbers, so outamt must
											// hold numeric text here.
											if (Double.parseDouble(return_amount) > Double.parseDouble(BillingConstant.outamt)) {
												mChildAmountreceivededit.setText("");
												Toast.makeText(getApplicationContext(), "Enter the Amount Within Total Credit", Toast.LENGTH_SHORT).show();
											} else {

												// Order matters here. getOldCredit sets
												// remaining_credit from the current credit sum.
												// getId and getReportId then fill the id lists that
												// the two updates loop over. ShowpopUpForAmount only
												// shows a dialog and does not wait, so these local
												// writes happen before the user presses Ok and
												// before anything is posted. Example: outstanding
												// 1500 and received 400 leave 1100.
												if (Connectivity.isConnected(SaleScreen.this)) {
													ShowpopUpForAmount();
													CommonMethods.prtMsg("amount::::::::::;" + return_amount);
													CommonMethods.prtMsg("amount:::::BillingConstant.re_id:::::;" + BillingConstant.re_id);
													getOldCredit(BillingConstant.re_id);
													getId(BillingConstant.re_id);
													updateReportCredit(remaining_credit_amount);
													getReportId(BillingConstant.re_id);
													updateReport(remaining_credit);
													CommonMethods.prtMsg("t::::::::;;" + remaining_credit_amount);
													CommonMethods.prtMsg("remaining amt::::::::;;" + remaining_credit);

												} else {
													Toast.makeText(SaleScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
												}

											}
										} else {
											Toast.makeText(getApplicationContext(), "Enter the Amount You are Paying and Click Submit", Toast.LENGTH_SHORT).show();
										}

									} else {
										if (mDynamicQuantityText.getText().toString().length() > 0) {

											// booleandis is true when the discount field is empty
											// or exactly "0". Text such as "0.0" counts as a
											// discount.
											if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("0")) {
												BillingConstant.booleandis = true;
											} else if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
												BillingConstant.booleandis = true;
											} else {
												BillingConstant.booleandis = false;

											}

											BillingConstant.offerName = new ArrayList();
											BillingConstant.offerQuan = new ArrayList();
											BillingConstant.offersecQuan = new ArrayList();

											BillingConstant.offermeasure = new ArrayList();
											BillingConstant.snolist = new ArrayList();
											BillingConstant.salesnew = new ArrayList<PrintDto>();
											BillingConstant.salesnewdown = new ArrayList<PrintDto>();
											BillingConstant.salesnewupper = new ArrayList<PrintDto>();
											BillingConstant.namelist = new ArrayList();

											BillingConstant.qtylist = new ArrayList();
											BillingConstant.taxlist = new ArrayList();
											BillingConstant.pricelist = new ArrayList();
											BillingConstant.measurelist = new ArrayList();
											BillingConstant.secondaryprice = new ArrayList();
											BillingConstant.secondaryqty = new ArrayList();
											BillingConstant.cst_taxlist = new ArrayList();
											BillingConstant.vat_taxlist = new ArrayList();
											BillingConstant.other_taxlist = new ArrayList();
											BillingConstant.offconversion = new ArrayList();
											BillingConstant.entered_qtyList = new ArrayList<String>();
											BillingConstant.entered_qtyList_offer = new ArrayList<String>();
											BillingConstant.newChild = new ArrayList();
											BillingConstant.mainlist = new ArrayList();

											BillingConstant.sales.clear();
											BillingConstant.salesnew.clear();
											BillingConstant.salesnewdown.clear();
											BillingConstant.salesnewupper.clear();
											BillingConstant.snolist.clear();
											BillingConstant.namelist.clear();
											BillingConstant.qtylist.clear();
											BillingConstant.taxlist.clear();
											BillingConstant.pricelist.clear();
											BillingConstant.cst_taxlist.clear();
											BillingConstant.vat_taxlist.clear();
											BillingConstant.other_taxlist.clear();
											// After the first print, BillingConstant.offerlist is
											// the same list object as salesoffer (assigned at
											// 1269), so this clear() also empties salesoffer. In
											// the same way, BillingConstant.sales refers to sales
											// after 1208, and sales is cleared at 675.
											BillingConstant.offerlist.clear();
											BillingConstant.offerName.clear();
											BillingConstant.offerQuan.clear();
											BillingConstant.offersecQuan.clear();
											BillingConstant.offermeasure.clear();
											BillingConstant.measurelist.clear();
											BillingConstant.secondaryprice.clear();
											BillingConstant.secondaryqty.clear();
											BillingConstant.offconversion.clear();
											BillingConstant.entered_qtyList.clear();
											BillingConstant.entered_qtyList_offer.clear();
											sales.clear();
											salesnew.clear();

											// newChild gets the entries of mRefferencePoint, the
											// 1-based starting row position of each child bill.
											BillingConstant.newChild.addAll(mRefferencePoint);
											CommonMethods.prtMsg("snodata list siz::;" + mSnoDataList.size() + " " + mRefferencePoint.size() + mRefferencePoint);
											CommonMethods.prtMsg("snodata list main::;" + BillingConstant.newChild.size() + BillingConstant.newChild);
											CommonMethods.prtMsg("priya check on print44:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());

											for (int y = 0; y < mSnoDataList.size(); y++) {

												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(y))) + 1500);
												String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
												mEntireList.add(getPrice_of_item);
												CommonMethods.prtMsg("mEntireList:::>>>>>" + mEntireList.size() + "mEntireList::" + mEntireList + "mSnoDataList:::" + mSnoDataList.size());

											}

											// Child j covers the mSnoDataList indices from
											// mRefferencePoint[j] - 1 up to the next child's start
											// - 2. The last child runs up to size() - 2. Example:
											// mRefferencePoint [1, 4] with 6 serials gives child 1
											// indices 0..2 and child 2 indices 3..4, and index 5
											// is never read.
											for (int j = 0; j < mRefferencePoint.size(); j++) {

												int startIndex = Integer.valueOf(String.valueOf(mRefferencePoint.get(j)));
												Integer endIndex = Integer.valueOf(0);

												if (mRefferencePoint.size() > (j + 1)) {
													endIndex = Integer.valueOf(String.valueOf(mRefferencePoint.get(j + 1)));
												} else {
													endIndex = mSnoDataList.size();
												}

												CommonMethods.prtMsg("aaa" + startIndex + "b:::bb" + endIndex);

												CommonMethods.prtMsg(" mSnoDataList.size()::" + mSnoDataList.size() + "mRefferencePoint.size():" + mRefferencePoint.size());

												// mPricePos restarts at 0 for each child, so the
												// k-th row of every child takes the k-th entry of
												// the flattened mPrintablePrice values.
												// mTempPriceList must hold at least as many entries
												// as the child has rows, because get() at 835 is not
												// guarded.
												mPricePos = 0;
												for (int i = startIndex - 1; i < endIndex - 1; i++) {

													CommonMethods.prtMsg("  i:::value vino:::" + i);

													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
													BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);
													mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
													BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg" + "  referen" + BillingConstant.namelist);
													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
													BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
													BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
													CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);
													mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
													BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
													BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
													PrintDto sp = new PrintDto();

													s_n++;
													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
													String getSno_of_item = mDynamicSnoText.getText().toString();
													sp.setSno(getSno_of_item);

													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
													// An empty quantity is taken as "5" only for the
													// zero tests below, so an empty field never counts
													// as zero. An explicit 0 makes the name, unit,
													// quantity and price come from the previous serial
													// (serial - 1) instead of this one.
													String entered_qty = "5";
													if (mDynamicQuantityText.getText().toString().length() > 0) {
														entered_qty = mDynamicQuantityText.getText().toString();
													}
													if (Double.valueOf(entered_qty) == 0.00) {
														int reduced_id = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) - 1;
														mDynamicItemNameText = (InstantAutoComplete) findViewById(reduced_id + 500);
													} else {
														mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
													}
													String getName_of_item = mDynamicItemNameText.getText().toString().trim();
													CommonMethods.prtMsg(getName_of_item);
													sp.setName(getName_of_item);

													if (Double.valueOf(entered_qty) == 0.00) {
														int reduced_id = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) - 1;
														mDynamicConversionText = (InstantAutoComplete) findViewById(reduced_id + 5000);
													} else {
														mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
													}

													// An empty unit defaults to "KG", and the default is
													// written back into the view.
													if (mDynamicConversionText.getText().toString().length() == 0) {
														mDynamicConversionText.setText("KG");
													}
													String getConv = mDynamicConversionText.getText().toString().trim();
													CommonMethods.prtMsg(getConv);
													sp.setConv(getConv);

													// "EA" rows multiply the typed count by the entry in
													// conversion_factor at the same index as the
													// matching name in itemlist_forconversion. Example:
													// a factor of 0.5 with 12 entered gives "6.0". When
													// no name matches, or the unit is neither EA nor KG,
													// the row's quantity is left unset.
													if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
														for (int k = 0; k < itemlist_forconversion.size(); k++) {
															if (String.valueOf(itemlist_forconversion.get(k)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
																CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
																CommonMethods.prtMsg("idddd:::::::" + entered_qty);
																if (Double.valueOf(entered_qty) == 0.00) {
																	int reduced_id = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) - 1;
																	mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
																	CommonMethods.prtMsg("idddd:::::::" + mSnoDataList.get(i - 1));

																}

																String getQuan_of_item = null;
																if (mDynamicQuantityText.getText().toString().length() > 0) {
																	getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(k))) * Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())));
																	CommonMethods.prtMsg("val::::::" + getQuan_of_item);
																	CommonMethods.prtMsg(getQuan_of_item);

																}
																sp.setQuantity(getQuan_of_item);
															}
														}
													} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
														if (Double.valueOf(entered_qty) == 0.00) {
															int reduced_id = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) - 1;
															mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
															CommonMethods.prtMsg("idddd:::::::" + reduced_id);

														}
														String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
														CommonMethods.prtMsg(getQuan_of_item);
														sp.setQuantity(getQuan_of_item);
													}
													if (Double.valueOf(entered_qty) == 0.00) {
														int reduced_id = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) - 1;
														mDynamicPriceText = (TextView) findViewById(reduced_id + 1500);
													} else {
														mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
													}

													String getPrice_of_item = mDynamicPriceText.getText().toString().trim();

													CommonMethods.prtMsg("check value is:" + "price   :" + getPrice_of_item);

													// The map's values are flattened into one list in
													// the map's iteration order. The key is not used.
													Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = BillingConstant.mPrintablePrice.entrySet().iterator();
													ArrayList mTempPriceList = new ArrayList();

													while (iteratorMap.hasNext()) {

														Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
														Integer key = entry.getKey();
														List<String> values = entry.getValue();
														mTempPriceList.addAll(values);

														CommonMethods.prtMsg("GGGGGGGGGGGGGG!!!!!!!!!!!!" + mTempPriceList);
													}

													Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap1 = BillingConstant.mPrintablePriceWithVATTax.entrySet().iterator();

													while (iteratorMap1.hasNext()) {

														Map.Entry<Integer, ArrayList<String>> entry = iteratorMap1.next();
														Integer key = entry.getKey();
														List<String> values = entry.getValue();
														CommonMethods.prtMsg("valuessssss ::111::: " + values);
													}

													CommonMethods.prtMsg("PricePOS::: " + mPricePos + "   " + mTempPriceList.size());

													sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
													mPricePos = mPricePos + 1;
													double mTempDiscount = 0.0;
													double mTempFirstDiscount = 0.0;
													double mTempSecondDiscount = 0.0;
													CommonMethods.prtMsg("i value is:::" + i + "jj " + j + 25000);
													int be = j + 1;

													CommonMethods.prtMsg("be value is:::" + be + "jjjjj " + j + 25000);

													// Child discount views are found by the 1-based
													// child number be. The ids are 25000 + be for the
													// discount, 25500 + be for the additional discount,
													// and 60000 + be and 65000 + be for the two type
													// radio groups.
													mChildDiscountPriceEdit = (EditText) findViewById(be + 25000);
													mChildAdditionalEdit = (EditText) findViewById(be + 25500);

													chrg = (RadioGroup) findViewById(60000 + (be));
													chrg1 = (RadioGroup) findViewById(65000 + (be));
													// Each radio group must have a checked button,
													// because getCheckedRadioButtonId gives -1 otherwise
													// and the lookup returns null. onCreate checks child
													// 1's buttons.
													int selectedId = chrg.getCheckedRadioButtonId();
													int selectedId1 = chrg1.getCheckedRadioButtonId();

													radiobutton = (RadioButton) findViewById(selectedId);
													offer_type = radiobutton.getText().toString();
													radiobutton1 = (RadioButton) findViewById(selectedId1);
													offer_type1 = radiobutton1.getText().toString();
													CommonMethods.prtMsg("mChildDiscountPriceEdit dis::" + mChildDiscountPriceEdit.getText().toString() + "      mChildDiscountPriceEditID"

													+ mChildDiscountPriceEditID

													+ "mChildAdditionalEdit dis::" + mChildAdditionalEdit.getText().toString() + "      mChildAdditionalEditId" + mChildAdditionalEditID);

													CommonMethods.prtMsg("mTaxCalculation dis::" + mChildDiscountPriceEdit.getText().toString() + "add" + mChildAdditionalEdit.getText().toString() + "price::" + mChildTotalPriceEdit.getText().toString());

													// Only the first radio group's choice changes the
													// calculation. A button text of "%" means the
													// discount is already a percentage. Any other text
													// means rupees, which are converted to a percentage
													// of the child's total price. Example: 50 off a
													// total of 1000 gives 5.0.
													if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
														CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf((mChildDiscountPriceEdit.getText().toString()));
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;

														CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (!offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {

														CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf((mChildDiscountPriceEdit.getText().toString()));
															mTempFirstDiscount = (100.00 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString()));
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {

														CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf((mChildDiscountPriceEdit.getText().toString()));
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;

														CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (!offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {

														CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf((mChildDiscountPriceEdit.getText().toString()));
															mTempFirstDiscount = (100.00 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString()));
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);

													}

													CommonMethods.prtMsg("mTempDiscount::" + mTempDiscount + "mTempSecondDiscount" + mTempSecondDiscount + "mTempFirstDiscount::" + mTempFirstDiscount + "mTotalPriceWithoutRound::" + mTotalPriceWithoutRound.size() + mTotalPriceWithoutRound + "mpriceList:::" + mPriceList.size() + "mPriceListva" + mPriceList + "price is::::" + BillingConstant.pricelist + "size is::" + BillingConstant.pricelist.size() + "mEntireList:" + mEntireList.size());

													// Both tax rates are reset before each row's tax
													// lookup.
													mTotalVatTaxPercentage = 0.0;
													mTotalOtherTaxPercentage = 0.0;
													// Tax rows are three parallel lists: item name, type
													// ("vat" or "other") and rate. They are matched to
													// the row by item name, ignoring case. An item may
													// have one row of each type.
													for (int k = 0; k < arraytaxitemname.size(); k++) {
														CommonMethods.prtMsg("offertypeee  " + offer_type);

														if (offer_type.equalsIgnoreCase("%")) {

															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {

																Double taxValue = 0.0d;

																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																if (getTaxId.equalsIgnoreCase("vat")) {

																	String getTax = String.valueOf(arraytax.get(get_index));

																	CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + getTax);
																	taxValue = 0.0d;

																	CommonMethods.prtMsg("price vino::" + mEntireList.get(i).toString() + "mTempDiscount" + mTempDiscount + "taxValue::" + taxValue);
																	// Tax is charged on the discounted unit price.
																	// Example: price 200, discount 10 and VAT rate 5
																	// give 200 × 10 / 100 = 20, then 200 - 20 = 180, and
																	// 5 % of 180 = 9.0. Without a discount the tax is 5
																	// % of 200 = 10.0.
																	if (mTempDiscount > 0) {
																		taxValue = (Double.valueOf(getPrice_of_item) * Double.valueOf(mTempDiscount));
																		CommonMethods.prtMsg("price vino::" + mEntireList.get(i).toString() + "mTempDiscount" + mTempDiscount + "taxValue::" + taxValue + "   " + getPrice_of_item);
																		taxValue = taxValue / 100;
																		CommonMethods.prtMsg("price vino::" + "taxValue" + taxValue);
																		taxValue = Double.valueOf(getPrice_of_item) - taxValue;

																		taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("price vino::" + "final taxValue" + taxValue);
																		mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);

																		CommonMethods.prtMsg("vat is: in1st" + arraytax.get(get_index));
																	} else {
																		taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double.valueOf(getPrice_of_item)) / 100);

																		CommonMethods.prtMsg("vat is:" + "taxValue:in %%%:" + taxValue + "tax::" + String.valueOf(arraytax.get(get_index)) + "getPrice_of_item:" + getPrice_of_item);

																	}

																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("check valuuuuu::111" + taxValue);
																	CommonMethods.prtMsg(" discount With Tax Testing taxValue::::::: " + taxValue);
																	// String.valueOf on a null list entry yields the
																	// text "null", so that text is treated like a
																	// missing rate and becomes "0".
																	if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
																		getTax = "0";
																	}
																	sp.setVat_tax_per(getTax);
																	Double vat1 = 0.0;
																	vat1 = vat1 + Double.parseDouble(getTax);
																	mTotalVatTaxPercentage = mTotalVatTaxPercentage + Double.valueOf(getTax);

																}
																if (getTaxId.equalsIgnoreCase("other")) {

																	String getTax = String.valueOf(arraytax.get(get_index));

																	if (offer_type.equalsIgnoreCase("%")) {
																		Double v = 0.00;
																		if (mTempDiscount > 0) {
																			// Uses the same discounted-price formula for the
																			// "other" tax as for VAT above.
																			v = Double.valueOf(getPrice_of_item) * Double.valueOf(mTempDiscount) / 100;

																			v = Double.valueOf(getPrice_of_item) - v;

																			v = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * v) / 100);
																			mOtherTax = mOtherTax
																			+ ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * v) / 100);
																		} else {
																			v = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double.valueOf(getPrice_of_item)) / 100);
																		}

																		System.out.println("mszckscflksflkafsnja" + v);
																		sp.setOther_tax(String.valueOf(v));

																		CommonMethods.prtMsg(getTax);
																		if ((getTax == null) || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
																			getTax = "0";
																		}
																		sp.setOther_tax_per(getTax);
																		mTotalOtherTaxPercentage = mTotalOtherTaxPercentage + Double.valueOf(getTax);
																		Double other = 0.0;
																		other = other + Double.parseDouble(getTax);

																	}
																	CommonMethods.prtMsg(getTax);

																	Double other = 0.0;
																	other = other + Double.parseDouble(getTax);

																}

															}
														}

														else {

															// Rupee branch. mTempDiscount already holds the
															// converted percentage, so the same formulas apply.
															// The rate text is stored without the "null" check
															// used in the percent branch.
															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
																Double taxValue = 0.0d;

																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + getTaxId);
																if (getTaxId.equalsIgnoreCase("vat")) {

																	String getTax = String.valueOf(arraytax.get(get_index));

																	CommonMethods.prtMsg("test vat:: slae " + getTax);
																	if (mTempDiscount > 0) {
																		taxValue = Double.valueOf(getPrice_of_item) * mTempDiscount / 100;

																		taxValue = Double.valueOf(getPrice_of_item) - taxValue;

																		taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);

																		CommonMethods.prtMsg("vat is: in 2nd:" + arraytax.get(get_index));
																	} else {
																		taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double.valueOf(getPrice_of_item)) / 100);
																		CommonMethods.prtMsg("vat is:" + "taxValue::" + taxValue + "tax::" + String.valueOf(arraytax.get(get_index)) + "getPrice_of_item:" + getPrice_of_item);

																	}

																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("check valuuuuu:: 123" + taxValue);
																	Double vat1 = 0.0;
																	vat1 = vat1 + Double.parseDouble(getTax);
																	sp.setVat_tax_per(getTax);

																} else {

																	if (mTempDiscount > 0) {

																		taxValue = Double.valueOf(getPrice_of_item) * mTempDiscount / 100;

																		taxValue = Double.valueOf(getPrice_of_item) - taxValue;
																		taxValue = (Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100;

																		mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																	} else {
																		taxValue = (Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double.valueOf(getPrice_of_item)) / 100;
																	}
																	sp.setOther_tax(String.valueOf(taxValue));
																	String getTax = String.valueOf(arraytax.get(get_index));
																	sp.setOther_tax_per(getTax);

																}
															}

														}
													}

													// salesnew collects the rows of all children in
													// order, and BillingConstant.salesnew refers to this
													// same list.
													salesnew.add(sp);
													CommonMethods.prtMsg("b:::bb" + endIndex + "b siE" + mSnoDataList.size());
													BillingConstant.salesnew = salesnew;
													CommonMethods.prtMsg("BillingConstant.salesnew size in sale is?:" + BillingConstant.salesnew.size());

												}
											}

											mPricePos = 0;
											// A second pass over all rows, without child ranges.
											// It appends to the same BillingConstant name,
											// quantity, price, serial and unit lists, after the
											// entries from the child loop.
											for (int i = 0; i < mSnoDataList.size() - 1; i++) {

												mDynamicQuantityText = (EditText) findViewById(1001);
												String getQuan_of_itemw = mDynamicQuantityText.getText().toString().trim();
												CommonMethods.prtMsg(getQuan_of_itemw);

												CommonMethods.prtMsg("itemmm qty first::::::" + getQuan_of_itemw);
												mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
												BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);
												mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
												BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);
												mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
												BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
												BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
												CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);
												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
												BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

												mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
												BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
												PrintDto sp = new PrintDto();
												s_n++;
												mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
												String getSno_of_item = mDynamicSnoText.getText().toString();
												sp.setSno(getSno_of_item);

												mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
												String getName_of_item = mDynamicItemNameText.getText().toString().trim();
												CommonMethods.prtMsg(getName_of_item);
												sp.setName(getName_of_item);
												CommonMethods.prtMsg("itemmm Name::::::" + getName_of_item);

												if (mDynamicConversionText.getText().toString().length() == 0) {
													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
													mDynamicConversionText.setText("KG");
												}
												mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
												String getConv = mDynamicConversionText.getText().toString().trim();
												CommonMethods.prtMsg(getConv);
												sp.setConv(getConv);

												if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
													for (int j = 0; j < itemlist_forconversion.size(); j++) {
														if (String.valueOf(itemlist_forconversion.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
															CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
															String entered_qty = mDynamicQuantityText.getText().toString();
															CommonMethods.prtMsg("idddd:::::::" + entered_qty);
															// Here the quantity text goes to Double.valueOf with
															// no default, so only numeric text is accepted.
															if (Double.valueOf(entered_qty) == 0.00) {
																mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i - 1))) + 1000);
																CommonMethods.prtMsg("idddd:::::::" + mSnoDataList.get(i - 1));
																CommonMethods.prtMsg("itemmm qty second::::::" + getQuan_of_itemw);
															}
															String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j))) * Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())));
															CommonMethods.prtMsg("val::::::" + getQuan_of_item);
															CommonMethods.prtMsg(getQuan_of_item);

															CommonMethods.prtMsg("itemmm qty::::::" + getQuan_of_item);
															sp.setQuantity(getQuan_of_item);
														}
													}
												} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
													CommonMethods.prtMsg("itemmm qty id::::::" + mSnoDataList.get(i));
													CommonMethods.prtMsg("itemmm qty text::::::" + mDynamicQuantityText.getText().toString().trim());

													String entered_qty = "5";
													if (mDynamicQuantityText.getText().toString().length() > 0) {
														entered_qty = mDynamicQuantityText.getText().toString();
													}
													CommonMethods.prtMsg("idddd:::::::" + entered_qty);
													if (Double.valueOf(entered_qty) == 0.00) {
														int reduced_id = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) - 1;
														mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
														CommonMethods.prtMsg("idddd:::::::" + reduced_id);
														CommonMethods.prtMsg("itemmm qty second::::::" + getQuan_of_itemw);
													}

													String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
													CommonMethods.prtMsg(getQuan_of_item);
													CommonMethods.prtMsg("itemmm qty::::::" + getQuan_of_item);
													sp.setQuantity(getQuan_of_item);
												}
												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
												String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
												CommonMethods.prtMsg(getPrice_of_item);

												CommonMethods.prtMsg("itemmm price::::::" + getPrice_of_item);

												Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = BillingConstant.mPrintablePrice.entrySet().iterator();
												ArrayList mTempPriceList = new ArrayList();
												while (iteratorMap.hasNext()) {

													Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
													Integer key = entry.getKey();
													List<String> values = entry.getValue();
													mTempPriceList.addAll(values);

													CommonMethods.prtMsg("valuessssss ::::: " + values);
												}
												// Unlike the child loop, a missing price entry is
												// ignored here and the row keeps no price.
												try {
													sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
												} catch (Exception e) {

												}
												mPricePos = mPricePos + 1;

												for (int k = 0; k < arraytaxitemname.size(); k++) {
													if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {

														int get_index = k;
														String getTaxId = String.valueOf(arraytaxtype.get(get_index));
														if (getTaxId.equalsIgnoreCase("vat")) {

															String getTax = String.valueOf(arraytax.get(get_index));

															if (getTax == null) {
																getTax = "0.0";
															}
															CommonMethods.prtMsg("test vat:: getTax::::::::checked 2nd" + getTax);
															sp.setVat_tax(getTax);
															CommonMethods.prtMsg("test vat:: setvat_tax:::::::::::2nd" + getTax);
															Double vat1 = 0.0;
															vat1 = vat1 + Double.parseDouble(getTax);

														}
														if (getTaxId.equalsIgnoreCase("other")) {
															String getTax = String.valueOf(arraytax.get(get_index));
															if (getTax == null) {
																getTax = "0.0";
															}
															CommonMethods.prtMsg("getTax:other:::::::checked 2nd" + getTax);
															sp.setOther_tax(getTax);
															CommonMethods.prtMsg("setOther_tax::::::::::2nd:::::" + getTax);
															Double other = 0.0;
															other = other + Double.parseDouble(getTax);
														}

													}
												}

												BillingConstant.sales = sales;

											}

											// A null tax becomes "0", so each tax list holds
											// exactly one entry per row of sales.
											for (int z = 0; z < BillingConstant.sales.size(); z++) {
												String getVat = sales.get(z).getVat_tax();
												CommonMethods.prtMsg("the value is got" + getVat);
												if (getVat != null) {
													BillingConstant.vat_taxlist.add(getVat);
												} else {
													BillingConstant.vat_taxlist.add("0");
												}
												String getothers = sales.get(z).getOther_tax();
												if (getothers != null) {
													BillingConstant.other_taxlist.add(getothers);
												} else {
													BillingConstant.other_taxlist.add("0");
												}

											}
											for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
												OfferDto op = new OfferDto();

												mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 500);
												BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());
												mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
												BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());

												BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());
												mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 500);
												String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
												op.setOffname(getName_of_item);

												mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 5000);
												BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());

												String offconv = mDynamicConversionTextforOffer.getText().toString().trim();
												CommonMethods.prtMsg("offerCoversion:::::::: " + offconv);
												op.setConv(offconv);

												if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
													mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
													for (int j = 0; j < itemlist_forconversion.size(); j++) {
														// Offer rows match itemlist_forconversion by
														// substring, not by equal name as sale rows do. When
														// several names contain the typed text, the last
														// match sets the quantity.
														if (String.valueOf(itemlist_forconversion.get(j)).contains(mDynamicItemNameTextforOffer.getText().toString())) {
															CommonMethods.prtMsg("val::::::" + itemlist_forconversion.get(j) + "  item::;" + mDynamicItemNameTextforOffer.getText().toString());
															String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j))) * Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
															CommonMethods.prtMsg("val::::::" + getQuan_of_item);
															CommonMethods.prtMsg(getQuan_of_item);
															op.setOffqty(getQuan_of_item);
														}
													}
												}
												if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
													mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
													String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
													op.setOffqty(getOffqty);

												}
												CommonMethods.prtMsg("offconv" + offconv);

												salesoffer.add(op);
												// offerlist becomes an alias of salesoffer; see the
												// clear() at 664.
												BillingConstant.offerlist = salesoffer;
											}

											String shopname = mShopNameEdit.getText().toString().trim();
											String shopadd = mShopAddressEdit.getText().toString().trim();
											if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
												getDiscount = 0.0;
												dis = 0.0;
											} else {
												dis = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
												getDiscount = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
											}
											Double shopprice = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());
											CommonMethods.prtMsg("priya check on print55:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());

											// shoptax holds the net amount text. Empty text counts
											// as 0.0 for the comparisons below.
											String shoptax = mChildNetamountEdit.getText().toString().trim();
											if (shoptax.equalsIgnoreCase("")) {
												shoptax = "0.0";
											}
											String shopcsttax = mChildOtherTaxEdit.getText().toString().trim();
											if (shopcsttax.equalsIgnoreCase("")) {
												shopcsttax = "0.0";
											}
											String shopvattax = mChildVatEdit.getText().toString().trim();
											if (shopvattax.equalsIgnoreCase("")) {
												shopvattax = "0.0";
											}
											pay = mChildAmountPaidEdit.getText().toString().trim();
											CommonMethods.prtMsg("priya check on print pay:::::" + pay + "   " + mChildNetamountEdit.getText().toString());
											String tot_price = mChildTotalPriceEdit.getText().toString();
											BillingConstant.discount = dis;
											BillingConstant.setShopName = shopname;
											BillingConstant.setShopAdd = shopadd;
											BillingConstant.settax = shoptax;
											BillingConstant.setcsttax = shopcsttax;
											BillingConstant.setvattax = shopvattax;
											BillingConstant.setPrice = tot_price;
											String getDis = mChildDiscountPriceEdit.getText().toString().trim();

											// An empty paid amount stops here. A total of "0" or
											// "0.0" means nothing was bought, while any other
											// spelling of zero, such as "0.00", passes.
											if (pay.equalsIgnoreCase("")) {
												Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", Toast.LENGTH_SHORT).show();
											} else if (!tot_price.equalsIgnoreCase("0") && !tot_price.equalsIgnoreCase("0.0")) {
												if (Double.parseDouble(pay) > Double.parseDouble(shoptax)) {
													Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
													mChildAmountPaidEdit.setText("");
												} else {
													BillingConstant.childnet.clear();
													CommonMethods.prtMsg("offer print::" + offer_type);
													// Percent branch. This bill's outstanding is net -
													// paid, and the shop's outstanding after the bill is
													// the old outstanding plus that. Example: net 1000,
													// paid 600 and old outstanding 2500 give a current
													// credit of 400 and 2900 after the bill.
													if (offer_type.equalsIgnoreCase("%")) {
														BillingConstant.setPercentage = getDiscount;
														BillingConstant.discount = getDiscount;
														CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);
														Double.valueOf(shopprice * getDiscount / 100.0);
														BillingConstant.settotprice = Double.parseDouble(shoptax);
														if (Double.parseDouble(pay) > BillingConstant.settotprice) {
															Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
															mChildAmountPaidEdit.setText("");
														} else {
															Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
															// outamt must hold a number here. The rupee branch
															// at 1461 substitutes 0.0 for empty text; this one
															// does not.
															String out = BillingConstant.outamt;
															CommonMethods.prtMsg("omt123:::" + outstand);
															BillingConstant.currentcrdit = Double.toString(outstand);
															BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out) + outstand);
															BillingConstant.payableamt = pay;
															// A credit limit of 0 means no limit is checked.
															// Over the limit, the total credit view goes back to
															// the old outstanding, current credit shows 0, the
															// paid field is cleared and BillScreen is not
															// opened. Example: a limit of 2800 against 2900
															// after the bill is refused.
															if (BillingConstant.creditlimit.doubleValue() != 0.0) {
																if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {
																	// A negative outstanding is clamped to "0" before it
																	// is displayed.
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("priya check out233:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
																	mChildCurrentcreditEdit.setText("0");
																	mChildAmountPaidEdit.setText("");
																	Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("priya check out12233:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																	mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																	BillingConstant.distext = offer_type;
																	BillingConstant.otherdistext = offer_type1;
																	boolean splitchildshop = false;
																	CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																	// With more than one child, every child from the
																	// second on needs both a shop name (20000 + j) and
																	// an address (70000 + j). The first gap ends the
																	// loop and BillScreen is not opened. Child 1 relies
																	// on the main shop fields instead.
																	if (mRefferencePoint.size() != 1) {
																		for (int j = 2; j <= mRefferencePoint.size(); j++) {
																			mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																			mChildAddressEdit = (EditText) findViewById(70000 + j);
																			CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());
																			if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																				splitchildshop = true;
																			} else {
																				splitchildshop = false;
																				j = mRefferencePoint.size();
																			}
																		}
																		if (splitchildshop) {
																			Intent in = new Intent(SaleScreen.this, BillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("split child 11111::");
																			Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																			mChildAddressEdit.setFocusable(true);
																			mChildAddressEdit.setFocusableInTouchMode(true);
																			mChildAddressEdit.setClickable(true);
																			mChildAddressEdit.setEnabled(true);
																			mChildAddressEdit.setVisibility(0);
																		}
																	} else {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	}
																}
															} else {
																// With no credit limit, current credit is recomputed
																// from child 1's net (26001) and paid (27001) views,
																// and both must hold numbers. Example: net 1000 and
																// paid 600 give 400.0.
																if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																	BillingConstant.outamtaftercredit = "0";
																}
																CommonMethods.prtMsg("priya check out32445:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																mChildAmountPaidEdit = (EditText) findViewById(27001);
																mChildNetamountEdit = (TextView) findViewById(26001);
																Double net = Double.valueOf(mChildNetamountEdit.getText().toString().trim());
																Double paid = Double.valueOf(mChildAmountPaidEdit.getText().toString().trim());
																BillingConstant.currentcrdit = String.valueOf(net - paid);
																CommonMethods.prtMsg("priya Test amt:::::" + BillingConstant.currentcrdit);
																BillingConstant.outamtaftercredit = String.valueOf(Double.valueOf(Double.valueOf(BillingConstant.outamt) + Double.valueOf(BillingConstant.currentcrdit)));
																mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																BillingConstant.distext = offer_type;
																BillingConstant.otherdistext = offer_type1;
																boolean splitchildshop = false;
																CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																if (mRefferencePoint.size() != 1) {
																	for (int j = 2; j <= mRefferencePoint.size(); j++) {
																		mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																		mChildAddressEdit = (EditText) findViewById(70000 + j);
																		CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());
																		if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																			splitchildshop = true;
																		} else {
																			splitchildshop = false;
																			j = mRefferencePoint.size();
																		}
																	}
																	if (splitchildshop) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("split child 11111::");
																		Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																		mChildAddressEdit.setFocusable(true);
																		mChildAddressEdit.setFocusableInTouchMode(true);
																		mChildAddressEdit.setClickable(true);
																		mChildAddressEdit.setEnabled(true);
																		mChildAddressEdit.setVisibility(0);
																	}
																} else {
																	Intent in = new Intent(SaleScreen.this, BillScreen.class);
																	Bundle bun = new Bundle();
																	bun.putString("button", "print");
																	bun.putString("gross_amt", mPriceEdit.getText().toString());
																	in.putExtras(bun);
																	startActivity(in);
																}
															}
														}
													} else {
														// Rupee branch. The percentage is discount / total ×
														// 100, so 50 on 1000 gives 5.0. When the field is
														// "0", the earlier setPercentage and discount stay
														// as they were.
														if (!getDis.equalsIgnoreCase("0")) {
															Double calc1 = Double.valueOf(getDiscount / shopprice) * 100.0;
															BillingConstant.setPercentage = calc1;
															BillingConstant.discount = getDiscount;
															CommonMethods.prtMsg("the percentage from rupees is" + calc1);
														}
														BillingConstant.settotprice = Double.parseDouble(mChildNetamountEdit.getText().toString());
														if (Double.parseDouble(pay) > BillingConstant.settotprice) {
															Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
															mChildAmountPaidEdit.setText("");
														} else {
															Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
															out = BillingConstant.outamt;
															// An empty outstanding counts as 0.0 here.
															if (out.equalsIgnoreCase("")) {
																out = "0.0";
															}
															CommonMethods.prtMsg("omt:::" + outstand);
															BillingConstant.currentcrdit = Double.toString(outstand);
															CommonMethods.prtMsg("priya Test222::::::" + BillingConstant.currentcrdit);
															BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out) + outstand);
															BillingConstant.payableamt = pay;
															if (BillingConstant.creditlimit.doubleValue() != 0.0) {
																if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("priya check out555:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
																	mChildCurrentcreditEdit.setText("0");
																	mChildAmountPaidEdit.setText("");
																	Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("priya check outgbgb::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																	mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																	BillingConstant.distext = offer_type;
																	BillingConstant.otherdistext = offer_type1;
																	boolean splitchildshop = false;
																	CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																	if (mRefferencePoint.size() != 1) {
																		for (int j = 2; j <= mRefferencePoint.size(); j++) {
																			mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																			mChildAddressEdit = (EditText) findViewById(70000 + j);
																			CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());
																			if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																				splitchildshop = true;
																			} else {
																				splitchildshop = false;
																				j = mRefferencePoint.size();
																			}
																		}
																		if (splitchildshop) {
																			Intent in = new Intent(SaleScreen.this, BillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("split child 11111::");
																			Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																			mChildAddressEdit.setFocusable(true);
																			mChildAddressEdit.setFocusableInTouchMode(true);
																			mChildAddressEdit.setClickable(true);
																			mChildAddressEdit.setEnabled(true);
																			mChildAddressEdit.setVisibility(0);
																		}
																	} else {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	}
																}
															} else {
																if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																	BillingConstant.outamtaftercredit = "0";
																}
																CommonMethods.prtMsg("priya Test::::::" + BillingConstant.currentcrdit);
																CommonMethods.prtMsg("priya check outjmjmmj:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																BillingConstant.distext = offer_type;
																BillingConstant.otherdistext = offer_type1;
																boolean splitchildshop = false;
																CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																if (mRefferencePoint.size() != 1) {
																	for (int j = 2; j <= mRefferencePoint.size(); j++) {
																		mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																		mChildAddressEdit = (EditText) findViewById(70000 + j);
																		CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());
																		if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																			splitchildshop = true;
																		} else {
																			splitchildshop = false;
																			j = mRefferencePoint.size();
																		}
																	}
																	if (splitchildshop) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("split child 11111::");
																		Toast.makeText(getApplicationContext(), "Please enter child details", Toast.LENGTH_SHORT).show();
																		mChildAddressEdit.setFocusable(true);
																		mChildAddressEdit.setFocusableInTouchMode(true);
																		mChildAddressEdit.setClickable(true);
																		mChildAddressEdit.setEnabled(true);
																		mChildAddressEdit.setVisibility(0);
																	}
																} else {
																	Intent in = new Intent(SaleScreen.this, BillScreen.class);
																	Bundle bun = new Bundle();
																	bun.putString("button", "print");
																	bun.putString("gross_amt", mPriceEdit.getText().toString());
																	in.putExtras(bun);
																	startActivity(in);
																}
															}
														}
													}
													CommonMethods.prtMsg("mRefferencePoint" + mRefferencePoint.size());
													CommonMethods.prtMsg("sizee childnet::::" + BillingConstant.childnet.size());
													CommonMethods.prtMsg("sizee childnet1::::" + BillingConstant.childnet.size());
													// This runs after either discount branch, whatever
													// the credit or child-detail outcome, so childnet
													// gets one MainPriceDto per child. startActivity
													// above only queues the launch. The next screen
													// starts after this click handler returns, and by
													// then childnet is filled.
													for (int j = 1; j <= mRefferencePoint.size(); j++) {
														CommonMethods.prtMsg("j value is:::" + j + " " + mChildShopNameID);
														int b = j + 20000;
														CommonMethods.prtMsg("b value is:::" + b);
														mChildShopName = (InstantAutoComplete) findViewById(b);
														CommonMethods.prtMsg("mchild shop name::" + mChildShopName.getText().toString() + " " + b);
														mChildDiscountPriceEdit = (EditText) findViewById(j + 25000);
														mChildCurrentcreditEdit = (TextView) findViewById(j + 29000);
														mChildTotalcreditEdit = (TextView) findViewById(j + 30000);
														mChildAdditionalEdit = (EditText) findViewById(j + 25500);
														mDynamicPaymentEdit = (Spinner) findViewById(35000 + j);
														int n = j + 26000;
														mChildNetamountEdit = (TextView) findViewById(n);
														CommonMethods.prtMsg("n value is::" + n + "mChildNetamountEdit get id is::" + mChildNetamountEdit.getId());
														int m = j + 27000;
														mChildAmountPaidEdit = (EditText) findViewById(m);
														CommonMethods.prtMsg("m value is::" + m + "mChildAmountPaidEdit get id is::" + mChildAmountPaidEdit.getId());
														mChildVatEdit = (TextView) findViewById(j + 22000);
														mChildOtherTaxEdit = (TextView) findViewById(j + 23000);
														mChildTotalPriceEdit = (TextView) findViewById(j + 24000);
														mChildAddressEdit = (EditText) findViewById(70000 + j);
														chrg = (RadioGroup) findViewById(60000 + j);
														chrg1 = (RadioGroup) findViewById(65000 + j);
														CommonMethods.prtMsg("vino test value is:::" + j + "   mChildDiscountPriceEdit" + mChildDiscountPriceEdit.getText().toString() + "     " + "mChildAmountPaidEdit" + mChildAmountPaidEditID + "     " + mChildAmountPaidEdit.getText().toString() + "     " + "mChildAdditionalEdit" + mChildAdditionalEditID + "     " + mChildAdditionalEdit.getText().toString() + "     " + "mChildTotalPriceEdit" + mChildTotalPriceEditID + "     " + mChildTotalPriceEdit.getText().toString() + "     " + "mChildVatEdit" + mChildVatEditID + "     " + mChildVatEdit.getText().toString() + "     " + "mother" + mChildOtherTaxEditID + "     " + mChildOtherTaxEdit.getText().toString());
														CommonMethods.prtMsg("The total price is 1111111::::::" + mChildTotalPriceEdit.getText().toString() + " and location is ::::" + j + "amt paid::::" + mChildAmountPaidEdit.getText().toString());
														String totpr = mChildTotalPriceEdit.getText().toString();
														String net = mChildNetamountEdit.getText().toString().trim();
														String vat = mChildVatEdit.getText().toString();
														String othertax = mChildOtherTaxEdit.getText().toString();
														String amt_paid = mChildAmountPaidEdit.getText().toString();
														// Empty discount, credit and additional fields count
														// as "0". Empty credit views are also set to "0" on
														// screen.
														if (mChildDiscountPriceEdit.getText().toString().trim().length() > 0) {
															dis1 = mChildDiscountPriceEdit.getText().toString();
														} else {
															dis1 = "0";
														}
														if (mChildCurrentcreditEdit.getText().toString().trim().length() > 0) {
															cr1 = mChildCurrentcreditEdit.getText().toString();
														} else {
															mChildCurrentcreditEdit.setText("0");
															cr1 = "0";
														}
														if (mChildTotalcreditEdit.getText().toString().trim().length() > 0) {
															tot1 = mChildTotalcreditEdit.getText().toString();
														} else {
															mChildTotalcreditEdit.setText("0");
															tot1 = "0";
														}
														if (mChildAdditionalEdit.getText().toString().trim().length() > 0) {
															otrdis = mChildAdditionalEdit.getText().toString();
														} else {
															otrdis = "0";
														}
														// addtx is a field, so it keeps its last value when
														// this child's address is empty.
														if (mChildAddressEdit.getText().toString().trim().length() > 0) {
															addtx = mChildAddressEdit.getText().toString();
														}
														int selectedId = chrg.getCheckedRadioButtonId();
														radiobutton = (RadioButton) findViewById(selectedId);
														int selectedId1 = chrg1.getCheckedRadioButtonId();
														radiobutton1 = (RadioButton) findViewById(selectedId1);
														CommonMethods.prtMsg("The total price is 222222::::::" + mChildTotalPriceEdit.getText().toString() + " and location is ::::" + j);
														CommonMethods.prtMsg("The total price is 33333::::::" + totpr + " and location is ::::" + j);
														String payment = mDynamicPaymentEdit.getSelectedItem().toString();
														mChildAdditionalEdit.getText().toString();
														mChildAmountPaidEdit.getText().toString();
														mChildDiscountPriceEdit.getText().toString();
														String shp = mChildShopName.getText().toString();
														String disrs = radiobutton.getText().toString();
														String adddisrs = radiobutton1.getText().toString();
														CommonMethods.prtMsg("net is::" + net + " totpr" + totpr + "amt paid:::" + amt_paid);
														// Only child 1 carries credit, taken from the views
														// read at the start of the click. Every other child
														// gets "0" for both values.
														if (j == 1) {
															cr1 = BillingConstant.newcurrentcrdit;
															tot1 = BillingConstant.newtotalcrdit;
														} else {
															cr1 = "0";
															tot1 = "0";
														}
														MainPriceDto mp = new MainPriceDto();
														mp.setAmountpaid(amt_paid);
														mp.setDiscount(dis1);
														mp.setNetamount(net);
														mp.setOthertax(othertax);
														mp.setTotalprz(totpr);
														CommonMethods.prtMsg("child vat and other " + vat + "    " + othertax + "    " + mTotalVatTaxPercentage + "    " + mTotalOtherTaxPercentage);
														mp.setVat(vat);
														mp.setCurrentcredit(cr1);
														mp.setTotalcredit(tot1);
														mp.setPaymentby(payment);
														mp.setOtherdiscount(otrdis);
														mp.setAddress(addtx);
														mp.setShop(shp);
														mp.setDiscountrs(disrs);
														mp.setAdddiscountrs(adddisrs);
														mp.setVat_per(String.valueOf(mTotalVatTaxPercentage));
														mp.setOther_per(String.valueOf(mTotalOtherTaxPercentage));
														BillingConstant.childnet.add(mp);
													}
												}
											} else {
												Toast.makeText(getApplicationContext(), "Please Buy Some Item For Payment", Toast.LENGTH_SHORT).show();
											}

											// This runs after the item path whether or not
											// BillScreen was opened. r_out_standing_amount follows
											// whatever the total-credit view shows at this point.
											out_stand_amt = mChildTotalcreditEdit.getText().toString().trim();
											BillingConstant.r_out_standing_amount = out_stand_amt;
											CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
											CommonMethods.prtMsg("mfreetext_addr" + mfreetext_addr.getText().toString() + "mfreetext_shop" + mfreetext_shop.getText().toString());
											BillingConstant.freetext_addr = mfreetext_addr.getText().toString().trim();
											BillingConstant.freetext_shop = mfreetext_shop.getText().toString().trim();
											CommonMethods.prtMsg("BillingConstant.freetext_addr::::in sale:::" + BillingConstant.freetext_addr + "BillingConstant.freetext_shop " + BillingConstant.freetext_shop + " BillingConstant.r_dealer" + BillingConstant.r_dealer + "BillingConstant.r_shop" + BillingConstant.r_shop);
										}

									}
								}
							} else {
								Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
						}

					}

				}

				// Focus is cleared only when no quantity dialog was requested during this click.
				if (move == false) {
					mDynamicQuantityText.clearFocus();
				}

			}

			// Fills lst with the retailer table's row ids for BillingConstant.re_id.
			protected ArrayList<String> getId(String re_id2) {
				lst.clear();

				CommonMethods.prtMsg("calling idddddddddddd");

				String qry = "select id from retailer  WHERE RETAILER_ID = ?";
				Cursor c = null;

				try {
					c = db.open().getDatabaseObj().rawQuery(qry, new String[] { BillingConstant.re_id });

					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

					// Ids are collected only when more than one row matches. With one row or none,
					// lst stays empty and updateReportCredit writes nothing. Errors are swallowed,
					// leaving lst as far as it got. The database is closed in finally, so the next
					// helper opens it again.
					if (c.getCount() > 1) {

						while (c.moveToNext()) {
							lst.add(c.getString(0));
							CommonMethods.prtMsg("credit::::::::::::::" + lst.size());
						}
					}
				} catch (Exception e) {

				} finally {
					if (c != null) {
						c.close();
					}
					if (db != null) {
						db.close();
					}
				}
				return lst;

			}

			// Same as getId, for the report table, filling report_lst.
			protected ArrayList<String> getReportId(String re_id2) {
				report_lst.clear();

				String qry = "select id from report  WHERE RETAILER_ID = ?";
				Cursor c = null;

				try {
					c = db.open().getDatabaseObj().rawQuery(qry, new String[] { BillingConstant.re_id });

					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

					if (c.getCount() > 1) {

						while (c.moveToNext()) {
							report_lst.add(c.getString(0));
							CommonMethods.prtMsg("creditrepporet::::::::::::::" + lst.size());
						}
					}
				} catch (Exception e) {

				} finally {
					if (c != null) {
						c.close();
					}
					if (db != null) {
						db.close();
					}
				}
				return report_lst;

			}

			// Puts the whole remaining credit on the first retailer row and sets every other row
			// to 0, so the rows still add up to the new outstanding. Example: rows of 800 and 700
			// with 400 received have a sum of 1500; this becomes 1100 on the first row and 0 on
			// the second.
			protected void updateReportCredit(String str) {
				CommonMethods.prtMsg("caling reportcredit");
				Cursor c = null;
				CommonMethods.prtMsg("caling size of list::::;;" + lst.size());

				for (int j = 0; j < lst.size(); j++) {
					CommonMethods.prtMsg("caling reportcredit forloop");
					if (j == 0) {
						String qry = "UPDATE retailer SET CREDIT_AMT = ?  WHERE RETAILER_ID =  ? AND id= ?";

						CommonMethods.prtMsg("qry report::::::::::;" + qry);

						try {

							// rawQuery does not run a statement until its cursor is stepped. The
							// getCount() call inside this log message is what executes the UPDATE,
							// so taking that call out leaves the row unchanged. The same holds for
							// every UPDATE issued through rawQuery in updateReportCredit and
							// updateReport.
							c = db.open().getDatabaseObj().rawQuery(qry, new String[] { str, BillingConstant.re_id, lst.get(j) });

							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

						} catch (Exception e) {

						} finally {

							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}

					} else {

						String qry1 = "UPDATE retailer SET CREDIT_AMT = '0'  WHERE RETAILER_ID = ? AND  id= ?";
						CommonMethods.prtMsg("qry1::::::::::;" + qry1);
						try {

							c = db.open().getDatabaseObj().rawQuery(qry1, new String[] { BillingConstant.re_id, lst.get(j) });

							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

						} catch (Exception e) {

						} finally {

							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					}

				}
				CommonMethods.prtMsg("remaining_credit_amount");

			}

			// Spreads the credit over the report table's CREDIT column the same way: the first row
			// gets the remaining credit and the others get 0. Each UPDATE runs only through the
			// getCount() call, as above.
			protected void updateReport(String str) {

				for (int i = 0; i < report_lst.size(); i++) {
					Cursor c = null;
					if (i == 0) {
						String qry = "UPDATE report SET CREDIT = ?  WHERE RETAILER_ID =  ? AND id= ?";
						CommonMethods.prtMsg("qry::::::::::;" + qry);
						try {

							c = db.open().getDatabaseObj().rawQuery(qry, new String[] { str, BillingConstant.re_id, report_lst.get(i) });

							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

						} catch (Exception e) {

						}
					} else {
						String qry1 = "UPDATE report SET CREDIT = '0'  WHERE RETAILER_ID = ? AND  id= ?";
						CommonMethods.prtMsg("qry1::::::::::;" + qry1);
						try {

							c = db.open().getDatabaseObj().rawQuery(qry1, new String[] { BillingConstant.re_id, report_lst.get(i) });

							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

						} catch (Exception e) {

						}

					}
				}

			}

			// remaining_credit is the sum of CREDIT_AMT for the retailer minus return_amount.
			// return_amount must already hold the received amount, which is set at 586. Example:
			// 1500 - 400 gives "1100.0".
			protected ArrayList<ReportPojo> getOldCredit(String re_id) {
				bildata.clear();
				CommonMethods.prtMsg("total retailer_id is:::::" + re_id);
				String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(re_id));
				CommonMethods.prtMsg("total retailer_id query:::::" + queryout_amt);

				String s = "select id from retailer  WHERE RETAILER_ID = '" + re_id + "'";
				ReportPojo r = new ReportPojo();
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));

				CommonMethods.prtMsg("total qty getOut_amt is:::::" + r.getOut_amt());
				bildata.add(r);
				String value = r.getOut_amt();
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
				CommonMethods.prtMsg("list size value ::::::" + value);
				remaining_credit = String.valueOf(Double.parseDouble(value) - Double.parseDouble(return_amount));
				remaining_credit_amount = remaining_credit;
				CommonMethods.prtMsg("list size remaining_credit_amount ::::::" + remaining_credit_amount);
				CommonMethods.prtMsg("list size remaining_credit ::::::" + remaining_credit);
				return bildata;
			}

			// Returns the value of the last row read. It returns 0.0 when there are no rows or
			// anything fails. A SUM over no rows yields NULL, and parsing that fails, so it also
			// ends up as 0.0.
			public double qryPrice(String q) {
				double total = 0.0;
				try {
					Cursor c = db.open().getDatabaseObj().rawQuery(q, null);

					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 0) {
						while (c.moveToNext()) {

							CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));

							total = Double.parseDouble((c.getString(0)));

						}

					}

				} catch (Exception e) {
				}

				return total;

			}

			// The dialog cannot be dismissed without Ok. Ok builds the JSON and posts it if the
			// network is up; otherwise it stops the preloader and shows a message.
			public void ShowpopUpForAmount() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder.setMessage("Your Amount Received Successfully").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						preloaderStart();
						data = formjson();
						load();

					}

					private void load() {
						if (Connectivity.isConnected(SaleScreen.this)) {
							new postAmount().execute();
						} else {
							preloaderStop();
							Toast.makeText(SaleScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
						}

					}

					// Emp_Id and re_id must be integer text, and the received amount must be a
					// number. Each call also appends the DTO to transact.
					private String formjson() {
						mShopNameEdit.getText().toString().trim();
						String distributorname = mRouteEdit.getText().toString().trim();

						double amount = Double.parseDouble(mChildAmountreceivededit.getText().toString().trim());

						TransactionsPostDto s1 = new TransactionsPostDto();
						s1.setAmount(amount);
						s1.setDistName(Integer.parseInt(Constant.Emp_Id));
						s1.setRouteName(distributorname);
						s1.setShopId(Integer.parseInt(re_id));
						transact.add(s1);
						CommonMethods.prtMsg("shop id::" + re_id);
						Gson g = new Gson();
						String d = g.toJson(s1);
						CommonMethods.prtMsg("final Details ::::" + d.toString());
						return d;
					}

				});

				AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();

			}

			// Posts data to WebConfig.TRANSACTION off the UI thread. The response text is passed
			// through the field res.
			class postAmount extends AsyncTask<String, String, String> {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();

				}

				@Override
				protected String doInBackground(String... params) {
					try {
						HttpConfig ht = new HttpConfig();
						CommonMethods.prtMsg("data:::" + data);
						res = ht.doPostEcpl(data, WebConfig.TRANSACTION);
						CommonMethods.prtMsg("respo::::" + res);
						CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
					} catch (Exception e) {
						e.printStackTrace();
					}
					String result = res.toString();
					CommonMethods.prtMsg("ECPL:::::: after posting the result is:::::" + result.toString());

					return result;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					preloaderStop();
					CommonMethods.prtMsg("ECPl::: The login result is ::::::::" + result);
					json_valid = CommonMethods.isJSONValid(result);

					CommonMethods.prtMsg("The login result is :for sale split :::::::json_valid" + json_valid);

					// Success needs valid JSON, a statuscodehttp of 200 and a non-empty isSuccess.
					// A non-200 status is reset to null. intValue() requires the status to be
					// non-null whenever valid JSON arrives.
					if (json_valid == true) {

						if (BillingConstant.statuscodehttp.intValue() == 200) {

							Gson gson = new Gson();
							JSONObject jObj = null;

							try {
								jObj = new JSONObject(result);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							String actualData = new String(jObj.toString().trim());

							gson = new Gson();
							TransactionsResponseDto trans_response = gson.fromJson(actualData, TransactionsResponseDto.class);

							if (trans_response.getIsSuccess() != null && trans_response.getIsSuccess().length() > 0) {
								CommonMethods.prtMsg("vino test tranaction from server  ::::" + trans_response.getIsSuccess());
								Toast.makeText(SaleScreen.this, "Amount Received Successfully", Toast.LENGTH_SHORT).show();

								String creditretailerupdate = BillingConstant.r_dealer;
								CommonMethods.prtMsg("BillingConstant.r_dealer::::::::::" + BillingConstant.r_dealer);

								double amount = Double.parseDouble(mChildAmountreceivededit.getText().toString().trim());
								double totalcredit = Double.parseDouble(BillingConstant.outamt);
								CommonMethods.prtMsg("OAmt::totalcredit:::.outamt ::::::::" + BillingConstant.outamt);

								CommonMethods.prtMsg("amount:" + amount);
								// The dealer's stored outstanding drops by the amount received,
								// e.g. 1500 - 400 = 1100.0. The dealer row is matched by r_dealer,
								// the part of d_name before the middle dot.
								double uptcredit = (totalcredit - amount);
								CommonMethods.prtMsg("uptcredit::::::::::" + uptcredit);

								String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + uptcredit + "' WHERE retailer_name  = " + DatabaseUtils.sqlEscapeString(String.valueOf(creditretailerupdate)) + " ";

								updatecredit(credit);

								Intent in = new Intent(SaleScreen.this, MenuScreen.class);

								startActivity(in);

							} else {

								CommonMethods.prtMsg("PROcurement Server down while login::::::");
							}

						} else {
							BillingConstant.statuscodehttp = null;

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
							alertDialogBuilder.setTitle("ECPL Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);
							alertDialogBuilder.setMessage("Server Down While Posting,Please Try After Some Time").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									dialog.cancel();

									Intent in = new Intent(SaleScreen.this, MenuScreen.class);

									startActivity(in);
									finish();
								}
							});
							AlertDialog alertDialouge = alertDialogBuilder.create();
							alertDialouge.show();
						}
					} else {
						CommonMethods.prtMsg("json is not valid::::::");
						Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
					}
				}
			}

		});

		mCancelBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent in = new Intent(SaleScreen.this, MenuScreen.class);
				startActivity(in);

				finish();

			}

		});

		// Button Click Listener for SplitScreen
		mSplitBut.setOnClickListener(new View.OnClickListener() {

			// Split flow. It runs the same row checks as print, then fills the BillingConstant
			// lists and totals for a single bill, without child ranges.
			public void onClick(View v) {
				boolean canMovesp = false;
				boolean move = false;
				BillingConstant.conversionlist = new ArrayList<String>();

				for (int j = 0; j < mSnoDataList.size() - 1; j++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
					mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);
					// Here a row is accepted when its name is in offeritems, and an empty quantity
					// opens the quantity dialog.
					if (offeritems.contains(mDynamicItemNameText.getText().toString())) {
						if (mDynamicQuantityText.getText().toString().length() > 0) {

						} else {
							newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000;
							j = mSnoDataList.size();
							canMovesp = true;
							CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGP12");
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();

							}
							move = true;
						}

					} else {

						CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameText.getText().toString() + offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);
						j = mSnoDataList.size();
						newpos = mDynamicItemNameText.getId();
						mItemPos = mDynamicItemNameText.getId();
						if (newpos != mItemNameID) {
							if (closeBtnCheck == false) {
								canMovesp = true;
								openDialogforItem();
							}
							if (closeBtnCheck == true) {
								closeBtnCheck = false;
							}

						}

					}
				}

				if (canMovesp == false) {

					ArrayList<String> mSplitCalculationList = new ArrayList<String>();
					BillingConstant.offerQuan = new ArrayList();
					BillingConstant.offerName = new ArrayList();
					BillingConstant.snolist = new ArrayList();

					BillingConstant.namelist = new ArrayList();
					BillingConstant.qtylist = new ArrayList();
					BillingConstant.taxlist = new ArrayList();
					BillingConstant.pricelist = new ArrayList();
					BillingConstant.cst_taxlist = new ArrayList();
					BillingConstant.vat_taxlist = new ArrayList();
					BillingConstant.measurelist = new ArrayList();
					BillingConstant.other_taxlist = new ArrayList();

					BillingConstant.offermeasure = new ArrayList();
					BillingConstant.offconversion = new ArrayList();
					BillingConstant.entered_qtyList = new ArrayList();
					BillingConstant.entered_qtyList_offer = new ArrayList();
					BillingConstant.snolist.clear();
					BillingConstant.namelist.clear();
					BillingConstant.qtylist.clear();
					BillingConstant.taxlist.clear();
					BillingConstant.pricelist.clear();
					BillingConstant.cst_taxlist.clear();
					BillingConstant.vat_taxlist.clear();
					BillingConstant.other_taxlist.clear();
					BillingConstant.offerlist.clear();
					BillingConstant.offerName.clear();
					BillingConstant.offerQuan.clear();
					BillingConstant.offermeasure.clear();
					BillingConstant.measurelist.clear();
					BillingConstant.offconversion.clear();
					BillingConstant.entered_qtyList.clear();
					BillingConstant.entered_qtyList_offer.clear();

					sales.clear();
					mPricePos = 0;
					for (int i = 0; i < mSnoDataList.size() - 1; i++) {

						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
						BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
						CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);
						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
						if (mDynamicConversionText.getText().toString().length() == 0) {
							mDynamicConversionText.setText("KG");

						}
						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
						BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
						BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
						// For EA rows, qtylist gets the converted amount while the PrintDto below
						// keeps the quantity as typed. Other units go into qtylist as typed.
						if (mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA")) {
							for (int j = 0; j < itemlist_forconversion.size(); j++) {
								if (String.valueOf(itemlist_forconversion.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
									String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j))) * Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())));
									BillingConstant.qtylist.add(getQuan_of_item);
									CommonMethods.prtMsg("val::::::" + getQuan_of_item);
									CommonMethods.prtMsg(getQuan_of_item);

								}
							}
						} else {
							BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());

						}
						CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);
						CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);
						mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
						BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
						CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

						mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
						BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
						PrintDto sp = new PrintDto();
						OfferDto offer = new OfferDto();
						s_n++;
						mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
						String getSno_of_item = mDynamicSnoText.getText().toString();
						sp.setSno(getSno_of_item);

						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
						String getName_of_item = mDynamicItemNameText.getText().toString().trim();
						CommonMethods.prtMsg(getName_of_item);
						sp.setName(getName_of_item);

						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
						String getConv = mDynamicConversionText.getText().toString().trim();
						CommonMethods.prtMsg(getConv);
						sp.setConv(getConv);
						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
						String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
						CommonMethods.prtMsg(getQuan_of_item);
						sp.setQuantity(getQuan_of_item);
						mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
						String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
						CommonMethods.prtMsg(getPrice_of_item);

						Set<Map.Entry<Integer, ArrayList<String>>> set = BillingConstant.mPrintablePrice.entrySet();
						Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = set.iterator();
						ArrayList mTempPriceList = new ArrayList();
						while (iteratorMap.hasNext()) {
							Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
							Integer key = entry.getKey();
							List<String> values = entry.getValue();
							mTempPriceList.addAll(values);

							CommonMethods.prtMsg("valuessssss ::::: " + values);
						}
						// The price position runs across all rows here, not per child. The
						// flattened list must have an entry for every row.
						sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
						mPricePos = mPricePos + 1;

						mVatTax = 0.00;
						mOtherTax = 0.00;

						// Taxes come from mTaxid keys "vat" + item name and "other" + item name,
						// summed from mTaxValue at the same index. Example: ids ["vatRice",
						// "otherRice"] with values ["5", "2"] give 5.0 VAT and 2.0 other tax for
						// the row "Rice". Both totals restart at 0 for each row.
						for (int x = 0; x < mTaxid.size(); x++) {

							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
								CommonMethods.prtMsg("llll" + mTaxid);
								CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
								mVatTax = mVatTax + Double.parseDouble(String.valueOf(mTaxValue.get(x)));

							}

							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
								mOtherTax = mOtherTax + Double.parseDouble(String.valueOf(mTaxValue.get(x)));
							}

						}
						CommonMethods.prtMsg("test vat::" + mVatTax + "other::" + mOtherTax);
						sp.setVat_tax(String.valueOf(mVatTax));
						sp.setOther_tax(String.valueOf(mOtherTax));

						sales.add(sp);

						BillingConstant.sales = sales;
						CommonMethods.prtMsg("sale:::::::::size of " + "\tBillingConstant.pricelist::::::::" + BillingConstant.pricelist.size());
						CommonMethods.prtMsg("sale:::::::::size of " + "\tBillingConstant.pricelist::::list::::" + BillingConstant.pricelist);
						CommonMethods.prtMsg("sale:::::::::size of " + "listvataxlist:::::::::::::" + BillingConstant.taxlist.size());
						CommonMethods.prtMsg("sale:::::size of " + "listother_taxlist:::::::::::::" + BillingConstant.other_taxlist.size());
						CommonMethods.prtMsg("sale:::::::::size of " + "listvataxlist:::::::::::::" + BillingConstant.vat_taxlist.size());

					}

					for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {

						OfferDto op = new OfferDto();

						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 500);
						BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());
						mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);

						BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
						BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());

						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 500);
						String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
						op.setOffname(getName_of_item);

						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 5000);
						BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());
						String offconv = mDynamicConversionTextforOffer.getText().toString().trim();
						op.setConv(offconv);

						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
							for (int j = 0; j < itemlist_forconversion.size(); j++) {
								if (String.valueOf(itemlist_forconversion.get(j)).contains(mDynamicItemNameTextforOffer.getText().toString())) {
									CommonMethods.prtMsg("val::::::" + itemlist_forconversion.get(j) + "  item::;" + mDynamicItemNameTextforOffer.getText().toString());
									String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j))) * Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
									CommonMethods.prtMsg("val::::::" + getQuan_of_item);
									CommonMethods.prtMsg(getQuan_of_item);
									op.setOffqty(getQuan_of_item);

								}
							}
						}
						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
							String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
							op.setOffqty(getOffqty);

						}

						CommonMethods.prtMsg("offconv" + offconv);
						salesoffer.add(op);
						BillingConstant.offerlist = salesoffer;

					}
					if (Arrays.asList(routt).contains(route_name)) {
						if (Arrays.asList(rt).contains(d_name)) {
							if (!BillingConstant.hiddennameclick && !BillingConstant.hiddenqtyclick) {
								Double price = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());
								if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("0")) {

									BillingConstant.booleandis = true;
								} else if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
									// An empty discount is written back as "0", so getDis below
									// reads "0".
									mChildDiscountPriceEdit.setText("0");
									BillingConstant.booleandis = true;
								} else {
									BillingConstant.booleandis = false;
								}

								BillingConstant.sales = sales;

								for (int i = 0; i < BillingConstant.sales.size(); i++) {
									CommonMethods.prtMsg("the size of vat pojo" + sales.get(i).getVat_tax());
									CommonMethods.prtMsg("the size of others pojo" + sales.get(i).getOther_tax());
									String getVat = sales.get(i).getVat_tax();
									CommonMethods.prtMsg("the value is got" + getVat);
									if (getVat != null) {
										BillingConstant.vat_taxlist.add(getVat);
									} else {
										BillingConstant.vat_taxlist.add("0");
									}

									String getothers = sales.get(i).getOther_tax();
									if (getothers != null) {
										BillingConstant.other_taxlist.add(getothers);
									} else {
										BillingConstant.other_taxlist.add("0");
									}

								}

								for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
									CommonMethods.prtMsg("the size of vat list" + BillingConstant.vat_taxlist.get(i));
									CommonMethods.prtMsg("the size of others list" + BillingConstant.other_taxlist.get(i));
								}

								String shopname = mShopNameEdit.getText().toString().trim();
								String shopadd = mShopAddressEdit.getText().toString().trim();
								Double shopprice = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());

								String shoptax = mChildNetamountEdit.getText().toString().trim();
								if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
									getDiscount = 0.0;
									mChildDiscountPriceEdit.setText("0");
								} else {
									getDiscount = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());

								}

								String shopcsttax = mChildOtherTaxEdit.getText().toString().trim();
								String shopvattax = mChildVatEdit.getText().toString().trim();
								String getDis = mChildDiscountPriceEdit.getText().toString().trim();
								BillingConstant.distext = offer_type;
								BillingConstant.otherdistext = offer_type1;
								BillingConstant.discount = getDiscount;

								// Percent: payable = net - total × discount / 100. Example: net
								// 1050, total 1000 and 10 % give 1050 - 100 = 950. The
								// discount_percent and discount_rupees flags are reset only in
								// onCreate.
								if (offer_type.equalsIgnoreCase("%")) {
									BillingConstant.discount_percent = true;
									if (!getDis.equalsIgnoreCase("0")) {
										BillingConstant.setPercentage = getDiscount;
										BillingConstant.discount = getDiscount;

										CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);
										Double getPercentage = shopprice * getDiscount;
										Double calc1 = getPercentage / 100;
										BillingConstant.settotprice = Double.valueOf(shoptax) - calc1;
										String out = BillingConstant.outamt;
										BillingConstant.outamtaftercredit = out;
									} else {
										BillingConstant.settotprice = Double.valueOf(shoptax);
										BillingConstant.outamtaftercredit = mChildTotalcreditEdit.getText().toString().trim();

									}

								} else {
									// Rupees: payable = total - discount, and the percentage is
									// derived. Example: 50 off 1000 gives 950 and 5.0 %.
									BillingConstant.discount_rupees = true;
									if (!getDis.equalsIgnoreCase("0")) {
										BillingConstant.setPercentage = Double.valueOf((getDiscount / shopprice)) * 100.00;
										CommonMethods.prtMsg("the percentage from rupees is" + BillingConstant.setPercentage);
										BillingConstant.discount = getDiscount;

										BillingConstant.settotprice = shopprice - getDiscount;
										BillingConstant.outamtaftercredit = BillingConstant.outamt;

									} else {
										BillingConstant.settotprice = shopprice;
										BillingConstant.outamtaftercredit = BillingConstant.outamt;
									}

								}

								BillingConstant.setShopName = shopname;
								BillingConstant.setShopAdd = shopadd;
								BillingConstant.settax = shoptax;
								BillingConstant.setcsttax = shopcsttax;
								BillingConstant.setvattax = shopvattax;

								CommonMethods.prtMsg("cst::::::::;;" + BillingConstant.csttot_price);
								CommonMethods.prtMsg("vat::::::::;;" + BillingConstant.vattot_price);
								for (int i = 0; i < BillingConstant.other_taxlist.size(); i++) {
									CommonMethods.prtMsg("the values of other taxes asre" + BillingConstant.other_taxlist);
								}
								for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
									CommonMethods.prtMsg("the values of vat taxes asre" + BillingConstant.vat_taxlist);
								}

							} else {
								Toast.makeText(getApplicationContext(), "Please fill the details", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();

						}
					} else {

						Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();

					}
				}

				if (move == false) {
					mDynamicQuantityText.clearFocus();
				}

			}
		});

		// Payment choices for the spinner. Each child's selection is read as text at 1642.
		ArrayAdapter<String> paymentnameadapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, Payment);

		mDynamicPaymentEdit.setBackgroundResource(R.drawable.spinner_border);
		mDynamicPaymentEdit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		mDynamicPaymentEdit.setAdapter(paymentnameadapter);
		mRouteEdit.clearFocus();
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(false);

	}

}
