package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.TransactionsPostDto;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.MainPriceDto;
import com.velvirex.billing.pojo.TransactionsResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.database.SQLException;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.util.Collections;
import java.math.BigDecimal;
import android.text.TextUtils;

public class SaleScreen extends Add {

    int width, height, widthfordrop, heightfordrop;
    LinearLayout mHedderLayout, mAddressLayout, mDiscountLayout, mOfferHedderLayout, mPriceLayout, mChildDiscountPriceLayout, mShopAddressLayout, mAreaLayout, mfreeAddressLayout,
            mRouteLayout, mItemHedderLayout, mDynamicItemLayout, mChildDynamicItemLayout, mButtonLayout, mDynamicItemsTextLayout, mDynamicItemsTextLayoutforOffer, mDynamicOfferItemLayout, mChildHedderLayout, mChildLayout, mVatLayout;
    InstantAutoComplete mShopNameEdit, mRouteEdit, mAreaEdit, tv_item2;
    EditText mfreetext_shop, mfreetext_addr;
    TextView mShopAddressEdit, mTotalCreditEdit, mCurrentCreditEdit, mVatEdit, mPriceEdit, mOtherTaxEdit, mNetAmountEdit;

    TextView mChildConvertionText, mItemConversionText, mDynamicConversionTextDuplicate;

    TextView mHedderText, mDiscountText, mRouteText, mTotalCreditText, mCurrentCreditText, mAreaText, mLine;
    EditText mDiscountinvEdit, mDiscountEdit;
    TextView mVatText, mPriceText, mOtherTaxText, mNetAmountText;
    TextView mOfferHedderText, mOfferNameText, mOfferQuantityText, mItemSnoText, mItemNameText, mItemQuantityText, mItemPriceText;
    View line;
    TextView mDynamicSnoText, mDynamicPriceText, mDynamicPriceTextforOffer, mDynamicSnoTextforOffer;
    InstantAutoComplete mDynamicItemNameText, mDynamicConversionText, mDynamicItemNameTextforOffer, mDynamicConversionTextforOffer;
    EditText mDynamicQuantityText, mDynamicQuantityTextforOffer;

    TextView mChildVatEdit, mChildOtherTaxEdit, mChildTotalPriceEdit, mChildNetamountEdit, mChildCurrentcreditEdit, mChildTotalcreditEdit;
    EditText mChildDiscountPriceEdit, mChildAdditionalEdit, mChildAmountPaidEdit, mChildSalesOfficeredit, mChildAddressEdit, mChildAmountreceivededit;
    TextView mChildTotalcreditText, mChildCurrentcreditText, mChildSalesOfficer;
    TextView mChildVatText, mChildPriceText, mChildOtherTaxText, mChildNetamountText, mChildAmountPaidText,
            mChildTotalPriceText, mChildDiscountPriceText;

    TextView mChildSnoText, mChildItemNameText, mChildQuantityText;

    TextView mOfferSNoText, mOfferConversionText, mChildAdditionalText, mChildAmountreceived;

    InstantAutoComplete mChildShopName;

    ImageView menuhomeimage, ime_perloader, mDynamicCloseImg, mDynamicCloseImgforOffer;
    TextView amnt_out;
    RadioGroup chrg, chrg1, dis_type;
    RadioButton chrbttonpr, chrbttonrs, chrbttonpr1, chrbttonrs1, per_radio, rupee_radio, radiobutton, radiobutton1;
    LinearLayout mAmountPaidLayout, mDynamicPaymentLayout, mDiscountradioLayout,
            mTotalCreditLayout, mCurrentCreditLayout, mChildAmountPaidLayout, mChildDiscountPriceLayoutradio, mOtherTaxLayout,
            mChildCurrentcreditLayout, mChildTotalcreditLayout, mChildotherDiscountPriceLayoutradio, mChildSalesOfficerLayout,
            mChildAdditionalLayout, mChildOtherTaxLayout, mNetAmountLayout, mChildNetamountLayout, mChildTotalPriceLayout, mChildVatLayout, mChildAmountReceiveLayout, mAmountRecivedLayout;
    EditText mAmountPaidEdit, mAmountRecivedEdit;
    TextView mAmountPaidText, mAmountRecivedText;
    Spinner mDynamicPaymentEdit;
    int mClickId;
    /**
     * Raw lists: elements come back as Object and have to be cast when read.
     */
    List item_primaryconversion, item_secondaryconversion;
    Button mSplitBut, mCancelBut, mOfferButton, mPrintBut;
    double mAdditionalDiscountPrice;
    TextView mDynamicPaymentText;
    double mDiscountPrice;
    String item_tax, mHSNItemCode, item_conversion;
    /**
     * As a static field, this Activity reference is shared by every instance and stays reachable
     * after the screen closes, until it is replaced.
     */
    public static Activity fa;
    /**
     * This static list is shared by every instance, and its contents persist across screens until
     * it is cleared.
     */
    public static ArrayList mChildGrossAmtList = new ArrayList();
    ScrollView scroll;

    String lotnumber;
    KeralaBillingdb db;

    List<AreaDto> areadto;
    List<RouteDto> routedto;
    String itemid, itemname;
    List itemqty, itemconversion, itemqtyforOffer, itemsforOffer, itemconversionforOffer,
            primary_unit, secondary_unit, secondprice, secondqty, conversion_factor, price, primary_unitforOffer, secondary_unitforOffer;
    List items, offeritems, offeritemsforOffer, itemlist_forconversion, priceforOffer;
    List Secondaryitemqty, SecondaryitemqtyforOffer, Secondaryitems, Secondaryprice, SecondarypriceforOffer;
    String[] acv_area, acv_item_id, acv_itemoffer, acv_qty, itemprice, areaid, routeid, routename,
            retailerid, retailername, retaileraddr, acv_item_tax, roamt;
    String area_name, route_name, d_name, d_name_child, d_id, d_shop, d_dis, d_from, d_to, a_id, a_name, mSplitItem, mSplitPrice, mSplitQuantity, item_name, primaryunit, secondaryunit;
    /**
     * Starts as an empty array rather than null, so length checks and iteration work before any
     * data is loaded.
     */
    String[] routt = new String[]{};
    List<RetailerDto> reta_name;
    String item_id;
    String tot1, res, otrdis, secqty, secprice;
    String qty, pay, totalpr, out, quan, amtpay1, MSplitConvertion, re_id, out_stand_amt, mmSplitPrice, nprice, tax_type, Splititemname, chadd, chshop, qty1, chaddedit, addtx, addtxedit, cr1, dis1, getTax, r_o_amt;

    double finalprn, prnpricedis, finalprn1, prnpricedis1, prnprice, prnprice1, oamt, dis;
    double creditlimit, getGrand, pin, con_no, getpaid, getDiscount, update_each_value;
    SharedPreferences pref;
    AlertDialog alertDialog, alertDialogSplit;
    AnimationDrawable circleAnimation;
    int s_n = 0;
    int shopid, mRefferenceValue, payid;

    int mValue6 = 0;
    boolean move = false;
    boolean f = true;
    boolean alert = false;
    boolean exceed_split = false;
    /**
     * Boxed Integer, so comparisons with == beyond the small cached range would compare references
     * rather than values.
     */
    Integer splitchild = 2;

    /**
     * Each family of dynamic view ids starts at its own base, mostly 500 apart (0, 500, 1000, 1500
     * … 5000). A family keeps clear of the next base only while it hands out fewer than 500 ids.
     */
    int mSnoID = 0, mItemNameID = 500, mQuantityID = 1000, mPriceID = 1500, mOfferNameID = 2000, mOfferQuantityID = 2500, mCloseBtnID = 3000, mRowID = 1000, mItemID = 4000, mOfferID = 4500, mConversionId = 5000;
    /**
     * newpos starts one past mItemNameID (500 + 1 = 501).
     */
    int newpos = 501, newquanpos = 0;
    int mSnoValue = 0;
    int table_count = 0;
    int table_count_forOffer = 0;
    boolean mOfferHide = false;
    double mTotalPrice = 0, mVatTax = 0, mOtherTax = 0, mNetAmoun = 0;
    boolean closeBtnCheck = false;
    boolean closeBtnCheckforOffer = false;
    boolean closeBtnQuantityCheck = false;
    boolean dis_clicked = false;
    boolean dis_clicked1 = false;
    boolean closeBtnQuantityCheckforOffer = false;
    boolean dis_clickedforOffer = false;
    double cutrrentQty = 0;
    double cutrrentQtyforOffer = 0;
    double mVatTaxValue = 0;
    double mOtherTaxValue = 0;

    List<StockDto> stock_items;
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
    ArrayList mRemovedPrice = new ArrayList();
    ArrayList RemovedQty = new ArrayList();
    ArrayList mCheckItem = new ArrayList();
    ArrayList mRefferecnceQtyCheck = new ArrayList();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();

    ArrayList mRemovedSecondaryItem = new ArrayList();
    ArrayList mRemovedSecondaryPrice = new ArrayList();
    ArrayList RemovedSecondaryQty = new ArrayList();

    ArrayList mRefferecnceItem = new ArrayList();
    ArrayList mRefferecncePrice = new ArrayList();
    ArrayList mRefferecnceQty = new ArrayList();

    ArrayList mRefferecnceSecondaryItem = new ArrayList();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList();
    ArrayList mRefferecnceSecondaryQty = new ArrayList();

    ArrayList mRemovedItemforOffer = new ArrayList();
    ArrayList mRemovedPriceforOffer = new ArrayList();
    ArrayList RemovedQtyforOffer = new ArrayList();

    ArrayList mRemovedSecondaryItemforOffer = new ArrayList();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList();

    ArrayList mEntireList = new ArrayList();

    List<String> arrayid = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprice = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arraytax = new ArrayList<String>();
    List<String> priconversion = new ArrayList<String>();
    List<String> arraylotno = new ArrayList<String>();
    List<String> arrayconversion = new ArrayList<String>();
    List<String> arraytaxtype = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arraytaxitemname = new ArrayList<String>();
    List<String> arrayshopname = new ArrayList<String>();
    List<String> arrayaddr = new ArrayList<String>();
    List<String> arrayareaid = new ArrayList<String>();
    List<String> arrayareaname = new ArrayList<String>();

    /**
     * item_price stays null until an item is chosen. Both discount types default to percentage
     * ("%").
     */
    String item_price = null, offer_type = "%", offer_type1 = "%";
    int mPricepos, mPriceposforOffer, mConvertedpos, mItemPos, mItemPosforOffer, mQuantityPos, mQuantityPosforOffer, mOfferPos, mOfferPosforOffer,
            mOfferQuantityPos, mOfferQuantityPosforOffer, mPriceTextPos, mPriceTextPosforOffer, mDilogCancelPos, mDilogCancelPosforOffer;
    String remaining_credit, taxitemname, r_name, r_id, r_addr;

    boolean areaarray = false, childshop = false, payboo = false;

    /**
     * Empty rather than null for the same reason as routt.
     */
    String[] rt = new String[]{};

    double vatValue = 0, OtherValue = 0;

    boolean comefroqty = false;

    String availa, data, return_amount, remaining_credit_amount;

    int preClick = 0, preClickOffer = 0, disableItem = 0;

    boolean offerVisible = false;
    List<String> arrayprimaryunit = new ArrayList<String>();
    List<String> arraysecondaryunit = new ArrayList<String>();
    List<String> arraysecondaryqty = new ArrayList<String>();
    List<String> arraysecondaryprice = new ArrayList<String>();
    ArrayList mRemovedPrimaryConversion = new ArrayList();
    ArrayList mRemovedSecondaryConversion = new ArrayList();
    ArrayList mTotalPriceWithoutRound = new ArrayList();
    ArrayList mSplitRefferList = new ArrayList();
    ArrayList mTotalVatTaxWithoutRound = new ArrayList();
    ArrayList mTotalOtherTaxWithoutRound = new ArrayList();

    /**
     * These maps are keyed by the integer counters declared next, which all start at 0.
     */
    HashMap<Integer, ArrayList<String>> SplitItemPriceMap = new HashMap<Integer, ArrayList<String>>();
    HashMap<Integer, ArrayList<String>> SplitItemMap = new HashMap<Integer, ArrayList<String>>();
    HashMap<Integer, ArrayList<String>> SplitVatTaxMap = new HashMap<Integer, ArrayList<String>>();
    HashMap<Integer, ArrayList<String>> SplitOtherTaxMap = new HashMap<Integer, ArrayList<String>>();
    /**
     * Boxed Integer counters. An update such as id++ replaces the object rather than changing a
     * shared one.
     */
    Integer SplitItemPriceMapId = 0, SplitItemMapid = 0, SplitVatTaxMapid = 0, SplitOtherTaxMapid = 0;

    /**
     * mSplitAmountPassValue copies mSplitAmount's value (5000) when the object is built, so later
     * changes to mSplitAmount do not reach it unless it is assigned again.
     */
    double mSplitAmount = 5000, mSplitAmountPassValue = mSplitAmount;
    boolean mChildEnable = false;

    String split_routeValue;

    /**
     * The first label carries a leading space, so any text comparison against these entries has to
     * include it.
     */
    String[] Payment = new String[]{" Cash", "Credit", "CashCredit", "Cheque", "Complementary"};

    boolean amtpaid = false;

    String mItemValue = "";
    int mTotPriceID = 0, mTotVatTax = 0, mTotOtherTax = 0, mNetAmtID = 0, mAdditionalDiscount = 0, mFirstDiscount = 0, mAmtpaidID = 0;

    boolean mclicked = false;

    boolean splitroute = false;

    ArrayAdapter<String> retailernameadapter;

    String taxtype, taxpercent, tax_percent;
    ArrayAdapter adaptor, adaptorforOffer, conversionadapter, conversionadapterforOffer;

    boolean json_valid = false;

    double mSplitTotalPrice = 0, mEachItemPrice = 0;

    int mSplitNumofItem = 1;
    int mNumOfSplitBill = 0;

    boolean mNoItemFound = true;

    int mPricePos = 0;

    double mTotalVatTaxPercentage = 0, mTotalOtherTaxPercentage = 0;

    boolean mMoveAlow = false;

    /**
     * The split child bill's id bases start at 20000, above every main-table and offer-table base.
     * Most are 1000 apart, with mChildAdditionalEditID placed halfway, at 25500.
     */
    int mChildShopNameID = 20000, mChildAddressID = 21000, mChildVatEditID = 22000, mChildOtherTaxEditID = 23000, mChildTotalPriceEditID = 24000, mChildDiscountPriceEditID = 25000, mChildAdditionalEditID = 25500, mChildNetamountEditID = 26000,
            mChildAmountPaidEditID = 27000, mChildDynamicItemLayoutID = 28000, mChildCurrentCreditEditID = 29000, mChildTotalCreditEditID = 30000;

    int mChildspinner = 35000;
    /**
     * Radio group and radio button ids for child bills use their own bases, 5000 apart, from 40000
     * to 65000.
     */
    int mChildpr = 40000, mChildrs = 45000, mChildpr1 = 50000, mChildrs1 = 55000, nChildgr = 60000, nChildgr1 = 65000;
    int sid = 0;

    int mChildAddressIDEdit = 70000;
    int mChildAmountreceiEditID = 710000;
    int mChildSalesOfficerEditID = 720000;
    ArrayList mRefferencePoint = new ArrayList();

    ArrayList mRefferenceVatID = new ArrayList();
    ArrayList mRefferenceItemID = new ArrayList();

    boolean mParrent = true, mChild = true;

    /**
     * These first-run flags start true and are expected to be cleared once the first pass has
     * happened.
     */
    boolean mFirstTime = true, mFirstTimeValue = true, mFirstTimeValue1 = true;

    boolean mSplitOK = false;
    /**
     * This base sits far above every other id family.
     */
    int mDynamicConversionTextDuplicateId = 1000000;

    /**
     * The offer table's id bases are the main table's bases plus 10000 (for example 500 becomes
     * 10500), so ids from the two tables do not share a range.
     */
    int mSnoIDforOffer = 10000, mItemNameIDforOffer = 10500, mQuantityIDforOffer = 11000, mPriceIDforOffer = 11500, mOfferNameIDforOffer = 12000, mOfferQuantityIDforOffer = 12500, mCloseBtnIDforOffer = 13000, mRowIDforOffer = 11000,
            mItemIDforOffer = 14000, mOfferIDforOffer = 14500, mConversionIdforOffer = 15000;
    /**
     * newposforOffer is one past mItemNameIDforOffer (10500 + 1 = 10501), in the same way newpos
     * relates to mItemNameID.
     */
    int newposforOffer = 10501, newquanposforOffer = 10000;
    int mSnoValueforOffer = 0;
    /**
     * This counter starts at mSnoIDforOffer's base (10000), unlike table_count, which starts at 0.
     */
    int table_countforOffer = 10000;
    ArrayList mSnoDataListforOffer = new ArrayList();

    int openqty = 0;
    int openqtyforofffer = 0;
    int mHideUptoPos = 0;

    /**
     * Unit label used when nothing else has set it.
     */
    String mConvertionString = "KG";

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
			public void onClick(View view) {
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
				// and newtotalcrdit above still hold child 1's text.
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

											// The last bill's printable prices, as a split stores the bill it closes. That
											// also writes its net as paid, so the amount typed as paid is put back. They go under
											// the last bill's own key, so a press after a refused one overwrites them.
											EditText lastPaid = (EditText) findViewById(27000 + mRefferencePoint.size());
											String typed = lastPaid.getText().toString();
											SplitItemPriceMapId = SplitItemMapid = SplitVatTaxMapid = SplitOtherTaxMapid = mRefferencePoint.size() - 1;
											BillingConstant.mPrintablePriceId = BillingConstant.mPrintablePriceIdWithVATTax = BillingConstant.mPrintablePriceIdWithOtherTax = mRefferencePoint.size() - 1;
											mNewPriceProcess();
											lastPaid.setText(typed);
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
														// Each bill's credit is its net less what was paid on
														// it; its total credit adds that to the shop's
														// outstanding before the sale.
														cr1 = String.format("%.2f", Double.parseDouble(net) - Double.parseDouble(amt_paid));
														tot1 = String.format("%.2f", Double.parseDouble(BillingConstant.outamt) + Double.parseDouble(cr1));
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
	
	/**
	 * Empties the whole report table. A null where-clause in SQLiteDatabase.delete matches every
	 * row. Any exception is printed and swallowed, so the caller can't tell whether rows were
	 * removed.
	 */
	private void deletereportDB(){
		try {
			// This local shadows the db field, so the field is never opened or closed here.
			KeralaBillingdb db=new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("report", null, null);
			CommonMethods.prtMsg("Cleared report table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties the whole retailer table, in the same way as deletereportDB. Failures are printed
	 * and swallowed.
	 */
	public void deleteretailertDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("retailer", null, null);
			CommonMethods.prtMsg("Cleared retailer table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Binds every view field from the current content view. Run it only after the layout holding
	 * these ids is set; otherwise findViewById returns null. In that case the preloader calls near
	 * the end throw a NullPointerException. Each cast requires the layout to declare that id with
	 * a matching view type, or a ClassCastException is thrown.
	 */
	public void intVariable(){
		mChildSalesOfficeredit = (EditText) findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
		
		mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
		mHedderLayout = (LinearLayout)findViewById(R.id.hedder_layout);
		
		mAreaLayout = (LinearLayout)findViewById(R.id.area_layout);
		mRouteLayout = (LinearLayout)findViewById(R.id.route_layout);
		mShopAddressLayout = (LinearLayout)findViewById(R.id.shop_address_layout);
		mItemHedderLayout = (LinearLayout)findViewById(R.id.items_hedder_layout);
		mDynamicItemLayout = (LinearLayout)findViewById(R.id.dynamic_items_layout);
		mVatLayout = (LinearLayout)findViewById(R.id.vat_layout);
		mOtherTaxLayout = (LinearLayout)findViewById(R.id.other_tax_layout);
		mPriceLayout = (LinearLayout)findViewById(R.id.price_layout);
		mDiscountLayout = (LinearLayout)findViewById(R.id.discount_layout);
		mDiscountradioLayout= (LinearLayout)findViewById(R.id.discount_radiolayout);
		mAmountPaidLayout = (LinearLayout)findViewById(R.id.amount_paid_layout);
		mNetAmountLayout = (LinearLayout)findViewById(R.id.net_amount_layout);
		
		mCurrentCreditLayout = (LinearLayout)findViewById(R.id.current_credit_layout);
		mTotalCreditLayout = (LinearLayout)findViewById(R.id.total_credit_layout);
		mAmountRecivedLayout = (LinearLayout)findViewById(R.id.amount_recived_layout);

		mDynamicOfferItemLayout = (LinearLayout)findViewById(R.id.dynamic__offer_items_layout);
		mOfferHedderLayout = (LinearLayout)findViewById(R.id.offer_hedder_layout);
		mChildLayout= (LinearLayout)findViewById(R.id.dynamic__child_items_layout);
		menuhomeimage= (ImageView)findViewById(R.id.findbillsaleshophome);
		
		
		mButtonLayout = (LinearLayout)findViewById(R.id.button_layout_mak);
		mSplitBut = (Button) findViewById(R.id.split_but_mak);
		mCancelBut = (Button) findViewById(R.id.cancel_but_mak);
		mPrintBut = (Button) findViewById(R.id.print_but_mak);
		mOfferButton = (Button)findViewById(R.id.offer_btn);
		
		mHedderText = (TextView)findViewById(R.id.hedder_text);
		mAreaText = (TextView)findViewById(R.id.area_text);
		mRouteText = (TextView)findViewById(R.id.route_text);
		mItemSnoText = (TextView)findViewById(R.id.item_sno_text);
		mItemNameText = (TextView)findViewById(R.id.item_name_text);
		mItemQuantityText = (TextView)findViewById(R.id.item_quantity_text);
		mItemPriceText = (TextView)findViewById(R.id.item_price_text);
		
		mOfferSNoText= (TextView)findViewById(R.id.offer_sno_text);
		mOfferNameText= (TextView)findViewById(R.id.offer_name_text);
		mOfferQuantityText= (TextView)findViewById(R.id.offer_quantity_text);
		mOfferConversionText= (TextView)findViewById(R.id.offer_conversion_text);
		mOfferHedderText=(TextView)findViewById(R.id.offer_hedder_text);
		
		mVatText = (TextView)findViewById(R.id.vat_text);
		mOtherTaxText = (TextView)findViewById(R.id.other_tax_text);
		mPriceText = (TextView)findViewById(R.id.price_text);
		mDiscountText = (TextView)findViewById(R.id.discount_text);
		mNetAmountText = (TextView)findViewById(R.id.net_amount_text);
		mAmountPaidText = (TextView)findViewById(R.id.amount_paid_text);
		
		mCurrentCreditText = (TextView)findViewById(R.id.current_credit_text);
		mTotalCreditText = (TextView)findViewById(R.id.total_credit_text);
		mAmountRecivedText = (TextView)findViewById(R.id.amount_recived_text);
		mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);
		
		// These three ids must be InstantAutoComplete views in the layout, not plain EditTexts, or
		// these casts fail.
		mAreaEdit = (InstantAutoComplete) findViewById(R.id.area_edit);
		mRouteEdit = (InstantAutoComplete) findViewById(R.id.route_edit);
		mShopNameEdit = (InstantAutoComplete) findViewById(R.id.shop_name_edit);
		mShopAddressEdit = (TextView) findViewById(R.id.shop_address_edit);
		mVatEdit = (TextView) findViewById(R.id.vat_edit);
		mOtherTaxEdit = (TextView) findViewById(R.id.other_tax_edit);
		mPriceEdit = (TextView) findViewById(R.id.price_edit);
		mDiscountEdit = (EditText) findViewById(R.id.discount_edit);
		mDiscountinvEdit = (EditText) findViewById(R.id.invis_discount_edit);
		mNetAmountEdit = (TextView) findViewById(R.id.net_amount_edit);
		mAmountPaidEdit = (EditText) findViewById(R.id.amount_paid_edit);
		
		mCurrentCreditEdit = (TextView) findViewById(R.id.current_credit_edit);
		mTotalCreditEdit = (TextView) findViewById(R.id.total_credit_edit);
		mAmountRecivedEdit = (EditText) findViewById(R.id.amount_recived_edit);
		
		// The background must be set before getBackground is read. That call then returns this
		// preloader drawable rather than whatever the layout declared.
		ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The cast holds only while R.drawable.preloader is an AnimationDrawable.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		// Makes the drawable report its frame changes to this view, so each frame is redrawn.
		circleAnimation.setCallback(ime_perloader);
		dis_type=(RadioGroup)findViewById(R.id.radiodis);
		per_radio=(RadioButton)findViewById(R.id.radio_percentage);
		rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
		line=(View)findViewById(R.id.sale_seperateline);
		
		mfreetext_shop=(EditText) findViewById(R.id.freetext_name_edit);
		mfreetext_addr=(EditText) findViewById(R.id.freetext_address_edit);
		mfreeAddressLayout=(LinearLayout)findViewById(R.id.freetext_address_layout);
// Shown as the last step, after every field above has been bound.
ime_perloader.setVisibility(View.VISIBLE);
preloaderStart();
		
	}
	
	@SuppressWarnings("deprecation")
	public void screenArrangement(){
		DisplayMetrics metrics = new DisplayMetrics();
	    // getDefaultDisplay is deprecated, which is why the warning is suppressed above.
	    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
	    
        // The drop-down sizes are the full screen size here.
        widthfordrop = width;
        heightfordrop = height;
	    
		LinearLayout.LayoutParams lineParams12 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The cast applies to height*8, which is already an int, so the division truncates: 1280
		// px gives 10240/100 = 102 px.
		lineParams12.bottomMargin = (int) (height*8)/100;
		mDynamicOfferItemLayout.setLayoutParams(lineParams12);
		
		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				 LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		HedderParams.width = width;
		// A zero height means the header row takes no vertical space while it stays in the layout.
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);
		
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lineParams.width = width;
		// A quarter of one percent of the height, truncated to whole pixels: 1280 px gives 3.2, so
		// 3 px. Below 400 px of height this rounds to 0 and the line takes no height.
		lineParams.height = (int)(height*.25/100.0);
		lineParams.topMargin = (int)(height*2)/100;
		line.setLayoutParams(lineParams);
		
		LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lineParams1.width = width;
		lineParams1.height = (int)(height*4)/100;
		lineParams1.gravity = Gravity.CENTER_VERTICAL;
		lineParams1.bottomMargin = (int)(width*1)/100;
		mOfferHedderText.setLayoutParams(lineParams1);
		
		// Area and route rows share this params object, so editing it for one row moves the other
		// too.
		LinearLayout.LayoutParams  AreaLayoutParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaLayoutParams.gravity = Gravity.CENTER;
		mAreaLayout.setLayoutParams(AreaLayoutParams);
		mRouteLayout.setLayoutParams(AreaLayoutParams);
		
		LinearLayout.LayoutParams  AreaTextParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaTextParams.width = ((width*20)/100);
		AreaTextParams.height = LayoutParams.WRAP_CONTENT;
		AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaText.setLayoutParams(AreaTextParams);
		mRouteText.setLayoutParams(AreaTextParams);
		
		LinearLayout.LayoutParams  AreaEditParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaEditParams.width = ((width*65)/100);
		AreaEditParams.height = LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setLayoutParams(AreaEditParams);
		// The suggestion list is wider than the 65% field so long entries stay readable: 648 px
		// against 468 px on a 720 px screen.
		mRouteEdit.setDropDownWidth((int)(width*90)/100);
		
		// This one params object is shared by every layout below, so changing any field on it
		// later changes all eleven layouts at once.
		LinearLayout.LayoutParams  ShopAddressLayoutParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = (int) (height*1)/100;
		ShopAddressLayoutParams.gravity = Gravity.CENTER;
		mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
		mfreeAddressLayout.setLayoutParams(ShopAddressLayoutParams);
		mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
		mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
		mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
		mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
		mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
		mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		
		LinearLayout.LayoutParams  ShopAddressLayoutParams1 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = (int) (height*2)/100;
		ShopAddressLayoutParams1.gravity = Gravity.CENTER;
		mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
		
		LinearLayout.LayoutParams  ShopAddressLayoutParams2 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = (int) (height*1)/100;
		ShopAddressLayoutParams2.topMargin = (int) (height*1)/100;
		ShopAddressLayoutParams2.gravity = Gravity.CENTER;
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
		
		LinearLayout.LayoutParams  ShopNametParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Shop name at 40% plus address at 50% plus a 4% gap fills 94% of the row. Both the lookup
		// field and the free-text field share these sizes.
		ShopNametParams.width = ((width*40)/100);
		ShopNametParams.height = ((height*8)/100);
		ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
		mShopNameEdit.setLayoutParams(ShopNametParams);
		mShopNameEdit.setDropDownWidth((int)(width*90)/100);
		mfreetext_shop.setLayoutParams(ShopNametParams);
		
		LinearLayout.LayoutParams  ShopAddresstParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddresstParams.width = ((width*50)/100);
		ShopAddresstParams.height = ((height*8)/100);
		ShopAddresstParams.leftMargin = (width*4)/100;
		ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
		mShopAddressEdit.setLayoutParams(ShopAddresstParams);
		mfreetext_addr.setLayoutParams(ShopAddresstParams);
		
		// Item header columns: 8 + 35 + 12 + 12 + 30 = 97% of the width plus four 3 px margins. On
		// a 720 px screen that is 57 + 252 + 86 + 86 + 216 px.
		LinearLayout.LayoutParams  ItemSnoParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = ((width*8)/100);
		ItemSnoParams.height = ((height*6)/100);
		ItemSnoParams.gravity = Gravity.CENTER;
		mItemSnoText.setLayoutParams(ItemSnoParams);
		mOfferSNoText.setLayoutParams(ItemSnoParams);
		
		LinearLayout.LayoutParams  ItemNameParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = ((width*35)/100);
		ItemNameParams.height = ((height*6)/100);
		ItemNameParams.gravity = Gravity.CENTER;
		// A fixed 3 px gap that does not scale with the screen.
		ItemNameParams.leftMargin = 3;
		mItemNameText.setLayoutParams(ItemNameParams);
		
		// Offer rows use wider name and conversion columns: 8 + 55 + 12 + 24 = 99% of the width
		// plus three 3 px margins.
		LinearLayout.LayoutParams  ItemNameParams1 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams1.width = ((width*55)/100);
		ItemNameParams1.height = ((height*6)/100);
		ItemNameParams1.gravity = Gravity.CENTER;
		ItemNameParams1.leftMargin = 3;
		mOfferNameText.setLayoutParams(ItemNameParams1);
		
		LinearLayout.LayoutParams  ItemquantityParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width =  ((width*12)/100);
		ItemquantityParams.height = ((height*6)/100);
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mItemQuantityText.setLayoutParams(ItemquantityParams);
		mOfferQuantityText.setLayoutParams(ItemquantityParams);
		
		LinearLayout.LayoutParams  ItemConParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams.width =  ((width*12)/100);
		ItemConParams.height = ((height*6)/100);
		ItemConParams.leftMargin = 3;
		ItemConParams.gravity = Gravity.CENTER;
		mItemConversionText.setLayoutParams(ItemConParams);
		
		LinearLayout.LayoutParams  ItemConParams1 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams1.width =  ((width*24)/100);
		ItemConParams1.height = ((height*6)/100);
		ItemConParams1.leftMargin = 3;
		ItemConParams1.gravity = Gravity.CENTER;
		mOfferConversionText.setLayoutParams(ItemConParams1);
		
		LinearLayout.LayoutParams  ItemPriceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = ((width*30)/100);
		ItemPriceParams.height = ((height*6)/100);
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mItemPriceText.setLayoutParams(ItemPriceParams);
		
		LinearLayout.LayoutParams  TextParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Labels at 35% and value fields at 50% leave 15% of each row free.
		TextParams.width = (width*35)/100;
		TextParams.height = (height*6)/100;
		TextParams.gravity = Gravity.CENTER_VERTICAL;
		mVatText.setLayoutParams(TextParams);
		mOtherTaxText.setLayoutParams(TextParams);
		mPriceText.setLayoutParams(TextParams);
		mDiscountText.setLayoutParams(TextParams);
		mAmountPaidText.setLayoutParams(TextParams);
		mNetAmountText.setLayoutParams(TextParams);
		mCurrentCreditText.setLayoutParams(TextParams);
		mTotalCreditText.setLayoutParams(TextParams);
		mAmountRecivedText.setLayoutParams(TextParams);
		
		LinearLayout.LayoutParams  radioTextParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The two discount-mode radios take 17% each, so together they take 34% of the row.
		radioTextParams.width = (width*17)/100;
		radioTextParams.height = (height*6)/100;
		radioTextParams.gravity = Gravity.CENTER_VERTICAL;
		per_radio.setLayoutParams(radioTextParams);
		rupee_radio.setLayoutParams(radioTextParams);
		
		LinearLayout.LayoutParams  EditParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		EditParams.width = (width*50)/100;
		EditParams.height = (height*6)/100;
		EditParams.gravity = Gravity.CENTER_VERTICAL;
		mVatEdit.setLayoutParams(EditParams);
		mOtherTaxEdit.setLayoutParams(EditParams);
		mPriceEdit.setLayoutParams(EditParams);
		mDiscountEdit.setLayoutParams(EditParams);
		mDiscountinvEdit.setLayoutParams(EditParams);
		// INVISIBLE, not GONE, so this field still keeps its width and height in the row while
		// hidden.
		mDiscountinvEdit.setVisibility(View.INVISIBLE);
		mAmountPaidEdit.setLayoutParams(EditParams);
		mNetAmountEdit.setLayoutParams(EditParams);
		mCurrentCreditEdit.setLayoutParams(EditParams);
		mTotalCreditEdit.setLayoutParams(EditParams);
		mAmountRecivedEdit.setLayoutParams(EditParams);
		
		LinearLayout.LayoutParams  ButtonLayout = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonLayout.height = ((height*6)/100);
		ButtonLayout.gravity = Gravity.CENTER;
		// setMargins replaces all four margins: 2% of the width at the sides and 2% of the height
		// above and below.
		ButtonLayout.setMargins(width*2/100, height*2/100, width*2/100,height*2/100);
		mButtonLayout.setLayoutParams(ButtonLayout);
		
		LinearLayout.LayoutParams  ButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonParams.height = ((height*6)/100);								
		ButtonParams.width = (int)(width/3);
		ButtonParams.topMargin = (int)(height*10)/100;
		ButtonParams.bottomMargin = (int)(height*5)/100;
		ButtonParams.setMargins(3, 0, 0, 0);
		mSplitBut.setLayoutParams(ButtonParams);
		mCancelBut.setLayoutParams(ButtonParams);
		mPrintBut.setLayoutParams(ButtonParams);
		
		LinearLayout.LayoutParams  ButtonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonParams1.height = ((height*10)/100);
		ButtonParams1.width = (int)(width*20)/100;								
		ButtonParams1.leftMargin = (int)(width*82)/100;
		mOfferButton.setLayoutParams(ButtonParams1);
		
		// Text sizes scale with the screen width
		if (width >= 600){
			mItemSnoText.setTextSize(16);
			mItemNameText.setTextSize(16);
			mItemQuantityText.setTextSize(16);
			mItemPriceText.setTextSize(16);
			mItemConversionText.setTextSize(16);
			mVatText.setTextSize(16);
			mOtherTaxText.setTextSize(16);
			mPriceText.setTextSize(16);
			mDiscountText.setTextSize(16);
			per_radio.setTextSize(16);
			rupee_radio.setTextSize(16);
			mAmountPaidText.setTextSize(16);
			mNetAmountText.setTextSize(16);
			mCurrentCreditText.setTextSize(16);
			mTotalCreditText.setTextSize(16);
			mAmountRecivedText.setTextSize(16);
			mOfferHedderText.setTextSize(16);
			
			mVatEdit.setTextSize(16);
			mOtherTaxEdit.setTextSize(16);
			mPriceEdit.setTextSize(16);
			mDiscountEdit.setTextSize(16);
			mAmountPaidEdit.setTextSize(16);
			mNetAmountEdit.setTextSize(16);
			mCurrentCreditEdit.setTextSize(16);
			mTotalCreditEdit.setTextSize(16);
			mAmountRecivedEdit.setTextSize(16);
			
			mfreetext_addr.setTextSize(16);
			mfreetext_shop.setTextSize(16);
			
			
		}else if(width >= 500 && width < 600){
			mItemSnoText.setTextSize(15);
			mItemNameText.setTextSize(15);
			mItemQuantityText.setTextSize(15);
			mItemPriceText.setTextSize(15);
			mItemConversionText.setTextSize(15);
			mVatText.setTextSize(15);
			mOtherTaxText.setTextSize(15);
			mPriceText.setTextSize(15);
			mDiscountText.setTextSize(15);
			per_radio.setTextSize(15);
			rupee_radio.setTextSize(15);
			mAmountPaidText.setTextSize(15);
			mNetAmountText.setTextSize(15);
			mCurrentCreditText.setTextSize(15);
			mTotalCreditText.setTextSize(15);
			mAmountRecivedText.setTextSize(15);
			mOfferHedderText.setTextSize(15);
			
			mVatEdit.setTextSize(15);
			mOtherTaxEdit.setTextSize(15);
			mPriceEdit.setTextSize(15);
			mDiscountEdit.setTextSize(15);
			mAmountPaidEdit.setTextSize(15);
			mNetAmountEdit.setTextSize(15);
			mCurrentCreditEdit.setTextSize(15);
			mTotalCreditEdit.setTextSize(15);
			mAmountRecivedEdit.setTextSize(15);
			
			mfreetext_addr.setTextSize(15);
			mfreetext_shop.setTextSize(15);

		}else if(width > 260 && width < 500){
			mItemSnoText.setTextSize(14);
			mItemNameText.setTextSize(14);
			mItemQuantityText.setTextSize(14);
			mItemPriceText.setTextSize(14);
			mItemConversionText.setTextSize(14);
			mVatText.setTextSize(14);
			mOtherTaxText.setTextSize(14);
			mPriceText.setTextSize(14);
			mDiscountText.setTextSize(14);
			per_radio.setTextSize(14);
			rupee_radio.setTextSize(14);
			mAmountPaidText.setTextSize(14);
			mNetAmountText.setTextSize(14);
			mCurrentCreditText.setTextSize(14);
			mTotalCreditText.setTextSize(14);
			mAmountRecivedText.setTextSize(14);
			mOfferHedderText.setTextSize(14);
			
			mVatEdit.setTextSize(14);
			mOtherTaxEdit.setTextSize(14);
			mPriceEdit.setTextSize(14);
			mDiscountEdit.setTextSize(14);
			mAmountPaidEdit.setTextSize(14);
			mNetAmountEdit.setTextSize(14);
			mCurrentCreditEdit.setTextSize(14);
			mTotalCreditEdit.setTextSize(14);
			mAmountRecivedEdit.setTextSize(14);

			mfreetext_addr.setTextSize(14);
			mfreetext_shop.setTextSize(14);
			
		}else if(width <= 260){

			mItemSnoText.setTextSize(13);
			mItemNameText.setTextSize(13);
			mItemQuantityText.setTextSize(13);
			mItemPriceText.setTextSize(13);
			mItemConversionText.setTextSize(13);
			mVatText.setTextSize(13);
			mOtherTaxText.setTextSize(13);
			mPriceText.setTextSize(13);
			mDiscountText.setTextSize(13);
			per_radio.setTextSize(13);
			rupee_radio.setTextSize(13);
			mAmountPaidText.setTextSize(13);
			mNetAmountText.setTextSize(13);
			mCurrentCreditText.setTextSize(13);
			mTotalCreditText.setTextSize(13);
			mAmountRecivedText.setTextSize(13);
			mOfferHedderText.setTextSize(13);
			
			mVatEdit.setTextSize(13);
			mOtherTaxEdit.setTextSize(13);
			mPriceEdit.setTextSize(13);
			mDiscountEdit.setTextSize(13);
			mAmountPaidEdit.setTextSize(13);
			mNetAmountEdit.setTextSize(13);
			mCurrentCreditEdit.setTextSize(13);
			mTotalCreditEdit.setTextSize(13);
			mAmountRecivedEdit.setTextSize(13);
			
			mfreetext_addr.setTextSize(13);
			mfreetext_shop.setTextSize(13);
			
		}
		// These run only after every size and text size above has been applied.
		addRow();
		newrow();
	}

	// Builds one bill block (header, totals, discounts, payment rows) and appends it to mChildLayout.
	public void childDesign(){
		// Records how many rows existed when this block started, as a String, so a block's rows
		// can be counted from this offset.
		mRefferencePoint.add(String.valueOf(mSnoDataList.size()));
		mLine = new TextView(this);
		mLine.setBackgroundColor(Color.parseColor("#ffffff"));
		mChildSnoText=new TextView(this);
		mChildSnoText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildSnoText.setText("S.NO");
		mChildSnoText.setTextColor(Color.WHITE);
		mChildSnoText.setGravity(Gravity.CENTER);

		mChildItemNameText=new TextView(this);
		mChildItemNameText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildItemNameText.setText("Item Name");
		mChildItemNameText.setTextColor(Color.WHITE);
		mChildItemNameText.setGravity(Gravity.CENTER);

		mChildConvertionText=new TextView(this);
		mChildConvertionText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildConvertionText.setText("Unit");
		mChildConvertionText.setTextColor(Color.WHITE);
		mChildConvertionText.setGravity(Gravity.CENTER);

		mChildQuantityText=new TextView(this);
		mChildQuantityText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildQuantityText.setText("Qty");
		mChildQuantityText.setTextColor(Color.WHITE);
		mChildQuantityText.setGravity(Gravity.CENTER);
		
		mChildPriceText=new TextView(this);
		mChildPriceText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildPriceText.setText("Price(\u20B9)");
		mChildPriceText.setTextColor(Color.WHITE);
		mChildPriceText.setGravity(Gravity.CENTER);

		mChildShopName=new InstantAutoComplete(this);
		mChildShopName.setHint("Shop Name");
		mChildShopName.setBackgroundResource(R.drawable.border_style);
		mChildShopName.setId(mChildShopNameID);
		mChildShopName.setTextColor(Color.BLACK);
		mChildShopName.setGravity(Gravity.CENTER_VERTICAL);

		mChildShopName.setPadding(5, 0, 0, 0);
			
		mChildAddressEdit = new EditText(this);
		mChildAddressEdit.setHint("Enter Address");
		mChildAddressEdit.setId(mChildAddressIDEdit);
		mChildAddressEdit.setBackgroundResource(R.drawable.border_style);
		mChildAddressEdit.setTextColor(Color.BLACK);
		mChildAddressEdit.setGravity(Gravity.CENTER_VERTICAL);
		mChildAddressEdit.setPadding(5, 0, 0, 0);
		// Shown here, but its parent mAddressLayout is set to GONE below, so the address only
		// appears once that layout is made visible.
		mChildAddressEdit.setVisibility(LinearLayout.VISIBLE);

		mChildVatText=new TextView(this);
		mChildVatText.setText("Total CGST(\u20B9)");
		mChildVatText.setTextColor(Color.BLACK);
		mChildVatText.setGravity(Gravity.CENTER_VERTICAL);

		mChildOtherTaxText=new TextView(this);
		mChildOtherTaxText.setText("Total SGST(\u20B9)");
		mChildOtherTaxText.setTextColor(Color.BLACK);
		mChildOtherTaxText.setGravity(Gravity.CENTER_VERTICAL);

		mChildTotalPriceText=new TextView(this);
		mChildTotalPriceText.setText("Total Price(\u20B9)");
		mChildTotalPriceText.setTextColor(Color.BLACK);
		mChildTotalPriceText.setGravity(Gravity.CENTER_VERTICAL);

		mChildDiscountPriceText=new TextView(this);
		mChildDiscountPriceText.setText("Discount Price");
		mChildDiscountPriceText.setTextColor(Color.BLACK);
		mChildDiscountPriceText.setGravity(Gravity.CENTER_VERTICAL);


		mChildCurrentcreditText=new TextView(this);
		mChildCurrentcreditText.setText("Current Credit(\u20B9)");
		mChildCurrentcreditText.setTextColor(Color.BLACK);
		mChildCurrentcreditText.setGravity(Gravity.CENTER_VERTICAL);

		mChildTotalcreditText=new TextView(this);
		mChildTotalcreditText.setText("Total Credit(\u20B9)");
		mChildTotalcreditText.setTextColor(Color.BLACK);
		mChildTotalcreditText.setGravity(Gravity.CENTER_VERTICAL);

		mDynamicPaymentText=new TextView(this);
		mDynamicPaymentText.setText("Payment By");
		mDynamicPaymentText.setTextColor(Color.BLACK);
		mDynamicPaymentText.setGravity(Gravity.CENTER_VERTICAL);

		chrg=new RadioGroup(this);
		chrg.setOrientation(RadioGroup.HORIZONTAL);
		chrg.setId(nChildgr);

		chrbttonrs=new RadioButton(this);
		chrbttonrs.setTextColor(Color.BLACK);
		chrbttonrs.setText("\u20B9");
		chrbttonrs.setId(mChildrs);
		
		chrbttonpr=new RadioButton(this);
		chrbttonpr.setTextColor(Color.BLACK);
		chrbttonpr.setText("%");
		chrbttonpr.setId(mChildpr);
		
		// Percent is added before rupee, so it shows first; neither button is checked, so the
		// group starts with no selection.
		chrg.addView(chrbttonpr);
		chrg.addView(chrbttonrs);
		/*Other discount*/

		chrg1=new RadioGroup(this);
		chrg1.setOrientation(RadioGroup.HORIZONTAL);
		chrg1.setId(nChildgr1);

		chrbttonrs1=new RadioButton(this);
		chrbttonrs1.setTextColor(Color.BLACK);
		chrbttonrs1.setText("\u20B9");
		chrbttonrs1.setId(mChildrs1);
		
		chrbttonpr1=new RadioButton(this);
		chrbttonpr1.setTextColor(Color.BLACK);
		chrbttonpr1.setText("%");
		chrbttonpr1.setId(mChildpr1);

		chrg1.addView(chrbttonpr1);
		chrg1.addView(chrbttonrs1);
		/*Other discount*/
		mChildNetamountText=new TextView(this);
		mChildNetamountText.setText("Net Amount(\u20B9)");
		mChildNetamountText.setTextColor(Color.BLACK);
		mChildNetamountText.setGravity(Gravity.CENTER_VERTICAL);


		mChildAdditionalText=new TextView(this);
		mChildAdditionalText.setText("Other Discount");
		mChildAdditionalText.setTextColor(Color.BLACK);
		mChildAdditionalText.setGravity(Gravity.CENTER_VERTICAL);

		
		mChildAmountreceived=new TextView(this);
		mChildAmountreceived.setText("Amount Received(\u20B9)");
		mChildAmountreceived.setTextColor(Color.BLACK);

		
		mChildAmountPaidText=new TextView(this);
		mChildAmountPaidText.setText("Amount Paid(\u20B9)");
		mChildAmountPaidText.setTextColor(Color.BLACK);
		mChildAmountPaidText.setGravity(Gravity.CENTER_VERTICAL);


		// Tax, total, net and credit values are TextViews, so only code writes them; discount,
		// other discount, received and paid are the EditTexts.
		mChildVatEdit=new TextView(this);
		mChildVatEdit.setId(mChildVatEditID);
		mChildVatEdit.setTextColor(Color.BLACK);
		mChildVatEdit.setGravity(Gravity.CENTER_VERTICAL);



		mChildOtherTaxEdit=new TextView(this);
		mChildOtherTaxEdit.setId(mChildOtherTaxEditID);
		mChildOtherTaxEdit.setTextColor(Color.BLACK);
		mChildOtherTaxEdit.setGravity(Gravity.CENTER_VERTICAL);

		
		
		mChildTotalPriceEdit=new TextView(this);
		mChildTotalPriceEdit.setId(mChildTotalPriceEditID);
		mChildTotalPriceEdit.setTextColor(Color.BLACK);
		mChildTotalPriceEdit.setGravity(Gravity.CENTER_VERTICAL);

		mChildDiscountPriceEdit=new EditText(this);
		mChildDiscountPriceEdit.setId(mChildDiscountPriceEditID);
		// Number plus decimal flag allows digits and a point but no minus sign, since the signed
		// flag is not set.
		mChildDiscountPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildDiscountPriceEdit.setTextColor(Color.BLACK);
		mChildDiscountPriceEdit.setBackgroundResource(R.drawable.border_style);
		mChildDiscountPriceEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildNetamountEdit=new TextView(this);
		mChildNetamountEdit.setId(mChildNetamountEditID);
		mChildNetamountEdit.setTextColor(Color.BLACK);
		mChildNetamountEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildAdditionalEdit=new EditText(this);
		mChildAdditionalEdit.setId(mChildAdditionalEditID);
		mChildAdditionalEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildAdditionalEdit.setTextColor(Color.BLACK);
		mChildAdditionalEdit.setBackgroundResource(R.drawable.border_style);
		mChildAdditionalEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildAmountreceivededit=new EditText(this);
		mChildAmountreceivededit.setId(mChildAmountreceiEditID);
		mChildAmountreceivededit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildAmountreceivededit.setTextColor(Color.BLACK);
		mChildAmountreceivededit.setBackgroundResource(R.drawable.border_style);
		mChildAmountreceivededit.setGravity(Gravity.CENTER_VERTICAL);


		mChildAmountPaidEdit=new EditText(this);
		mChildAmountPaidEdit.setId(mChildAmountPaidEditID);
		mChildAmountPaidEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildAmountPaidEdit.setTextColor(Color.BLACK);
		mChildAmountPaidEdit.setBackgroundResource(R.drawable.border_style);
		mChildAmountPaidEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildCurrentcreditEdit=new TextView(this);
		mChildCurrentcreditEdit.setId(mChildCurrentCreditEditID);
		mChildCurrentcreditEdit.setTextColor(Color.BLACK);
		mChildCurrentcreditEdit.setGravity(Gravity.CENTER_VERTICAL);

		mChildTotalcreditEdit=new TextView(this);
		mChildTotalcreditEdit.setId(mChildTotalCreditEditID);
		mChildTotalcreditEdit.setTextColor(Color.BLACK);
		mChildTotalcreditEdit.setGravity(Gravity.CENTER_VERTICAL);

		mDynamicPaymentEdit=new Spinner(this);
		mDynamicPaymentEdit.setId(mChildspinner);
		mDynamicPaymentEdit.setBackgroundResource(R.drawable.spinner_border);

		mChildHedderLayout=new LinearLayout(this);
		mChildHedderLayout.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderLayout.addView(mChildSnoText);
		mChildHedderLayout.addView(mChildItemNameText);
		mChildHedderLayout.addView(mChildQuantityText);
		mChildHedderLayout.addView(mChildConvertionText);
		mChildHedderLayout.addView(mChildPriceText);

		mChildVatLayout=new LinearLayout(this);
		mChildVatLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		mChildOtherTaxLayout=new LinearLayout(this);
		mChildOtherTaxLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		mChildTotalPriceLayout=new LinearLayout(this);
		mChildTotalPriceLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildDiscountPriceLayout=new LinearLayout(this);
		mChildDiscountPriceLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildotherDiscountPriceLayoutradio=new LinearLayout(this);
		mChildotherDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);

		mChildDiscountPriceLayoutradio=new LinearLayout(this);
		mChildDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);


		mChildNetamountLayout=new LinearLayout(this);
		mChildNetamountLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildAmountPaidLayout=new LinearLayout(this);
		mChildAmountPaidLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildCurrentcreditLayout=new LinearLayout(this);
		mChildCurrentcreditLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildAmountReceiveLayout=new LinearLayout(this);
		mChildAmountReceiveLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildTotalcreditLayout=new LinearLayout(this);
		mChildTotalcreditLayout.setOrientation(LinearLayout.HORIZONTAL);

		mDynamicPaymentLayout=new LinearLayout(this);
		mDynamicPaymentLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildAdditionalLayout=new LinearLayout(this);
		mChildAdditionalLayout.setOrientation(LinearLayout.HORIZONTAL);

		

		mChildVatLayout.addView(mChildVatText);
		mChildVatLayout.addView(mChildVatEdit);
		
		mChildOtherTaxLayout.addView(mChildOtherTaxText);
		mChildOtherTaxLayout.addView(mChildOtherTaxEdit);

		mChildTotalPriceLayout.addView(mChildTotalPriceText);
		mChildTotalPriceLayout.addView(mChildTotalPriceEdit);

		
		// The discount label gets its own row, so the radio group and amount field sit on the row
		// beneath it.
		mChildDiscountPriceLayoutradio.addView(mChildDiscountPriceText);
		mChildDiscountPriceLayout.addView(chrg);
		mChildDiscountPriceLayout.addView(mChildDiscountPriceEdit);


		mChildNetamountLayout.addView(mChildNetamountText);
		mChildNetamountLayout.addView(mChildNetamountEdit);


		mDynamicPaymentLayout.addView(mDynamicPaymentText);
		mDynamicPaymentLayout.addView(mDynamicPaymentEdit);

		mChildotherDiscountPriceLayoutradio.addView(mChildAdditionalText);
		mChildAdditionalLayout.addView(chrg1);
		mChildAdditionalLayout.addView(mChildAdditionalEdit);

		mChildAmountPaidLayout.addView(mChildAmountPaidText);
		mChildAmountPaidLayout.addView(mChildAmountPaidEdit);

		mChildCurrentcreditLayout.addView(mChildCurrentcreditText);
		mChildCurrentcreditLayout.addView(mChildCurrentcreditEdit);

		mChildTotalcreditLayout.addView(mChildTotalcreditText);
		mChildTotalcreditLayout.addView(mChildTotalcreditEdit);

		mChildAmountReceiveLayout.addView(mChildAmountreceived);
		mChildAmountReceiveLayout.addView(mChildAmountreceivededit);


		mAddressLayout=new LinearLayout(this);
		mAddressLayout.setOrientation(LinearLayout.HORIZONTAL);
		mAddressLayout.addView(mChildShopName);
		mAddressLayout.addView(mChildAddressEdit);
		mAddressLayout.setVisibility(LinearLayout.GONE);
		mLine.setBackgroundColor(Color.parseColor("#f07630"));
		// The order of these addView calls is the top-to-bottom order of the block; each child
		// must have no parent yet, or addView throws IllegalStateException.
		mChildLayout.addView(mLine);
		mChildLayout.addView(mAddressLayout);
		mChildLayout.addView(mChildHedderLayout);
		// mChildLayout and mChildDynamicItemLayout are not created here and must be non-null
		// before this method is called.
		mChildLayout.addView(mChildDynamicItemLayout);
		mChildLayout.addView(mChildVatLayout);
		mChildLayout.addView(mChildOtherTaxLayout);
		mChildLayout.addView(mChildTotalPriceLayout);
		mChildLayout.addView(mChildDiscountPriceLayoutradio);
		mChildLayout.addView(mChildDiscountPriceLayout);
		mChildLayout.addView(mChildotherDiscountPriceLayoutradio);
		mChildLayout.addView(mChildAdditionalLayout);
		mChildLayout.addView(mChildNetamountLayout);

		mChildLayout.addView(mChildAmountPaidLayout);
		mChildLayout.addView(mChildCurrentcreditLayout);
		mChildLayout.addView(mChildTotalcreditLayout);
		mChildLayout.addView(mDynamicPaymentLayout);
		mChildLayout.addView(mChildAmountReceiveLayout);
		CommonMethods.prtMsg("teset value formChildNetamountLayout::"+mChildNetamountEditID+"amt paid::"+mChildAmountPaidEditID);

		// With width 720 and height 1280, integer division gives width 288, height 115
		// (11520/100), left margin 21 (2160/100 truncated) and top and bottom margins 12.
		LinearLayout.LayoutParams ShopNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopNameParams.width = (width * 40) / 100;
		ShopNameParams.height = (height * 9) / 100;
		ShopNameParams.leftMargin=(width * 3)/ 100;
		ShopNameParams.bottomMargin=(height * 1) / 100;
		ShopNameParams.topMargin=(height * 1) / 100;
		ShopNameParams.gravity=Gravity.CENTER;
		mChildShopName.setLayoutParams(ShopNameParams);
		// The same params object backs both views, so any later change to it affects shop name and
		// address together.
		mChildAddressEdit.setLayoutParams(ShopNameParams);


		// Header columns take 8+35+12+12+31 = 98% of width, plus 3 raw pixels of left margin each;
		// the margins are not scaled for density.
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = (width * 8) / 100;
		ItemSnoParams.height = (height * 6) / 100;
		ItemSnoParams.leftMargin=3;
		ItemSnoParams.gravity=Gravity.CENTER;
		mChildSnoText.setLayoutParams(ItemSnoParams);


		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = (width * 35) / 100;
		ItemNameParams.height = (height * 6) / 100;
		ItemNameParams.gravity=Gravity.CENTER;
		ItemNameParams.leftMargin=3;
		mChildItemNameText.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = (width * 12) / 100;
		ItemquantityParams.height = (height * 6) / 100;
		ItemquantityParams.leftMargin=3;
		ItemquantityParams.gravity=Gravity.CENTER;
		mChildQuantityText.setLayoutParams(ItemquantityParams);



		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width = (width * 12) / 100;
		ItemconParams.height = (height * 6) / 100;
		ItemconParams.leftMargin=3;
		ItemconParams.gravity=Gravity.CENTER;
		mChildConvertionText.setLayoutParams(ItemconParams);

		
		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = (width * 31) / 100;
		ItemPriceParams.height = (height * 6) / 100;
		ItemPriceParams.gravity=Gravity.CENTER;
		ItemPriceParams.leftMargin=3;
		mChildPriceText.setLayoutParams(ItemPriceParams);


		// Labels take 35% of width and values 50% (AmountParams1), so each amount row uses 85% of
		// the screen width.
		LinearLayout.LayoutParams AmountParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountParams.width = (width * 35) / 100;
		AmountParams.height = (height * 7) / 100;
		AmountParams.gravity=Gravity.CENTER_VERTICAL;
		
		mChildVatText.setLayoutParams(AmountParams);
		mChildOtherTaxText.setLayoutParams(AmountParams);
		mChildTotalPriceText.setLayoutParams(AmountParams);
		mChildDiscountPriceText.setLayoutParams(AmountParams);
		mChildNetamountText.setLayoutParams(AmountParams);
		mChildAdditionalText.setLayoutParams(AmountParams);
		mChildCurrentcreditText.setLayoutParams(AmountParams);
		mChildTotalcreditText.setLayoutParams(AmountParams);
		mDynamicPaymentText.setLayoutParams(AmountParams);
		mChildAmountPaidText.setLayoutParams(AmountParams);
		mChildAmountreceived.setLayoutParams(AmountParams);

		// Both radio groups share this 36% width.
		LinearLayout.LayoutParams AmountParamsrd = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountParamsrd.width = (width * 36) / 100;
		AmountParamsrd.height = (height * 6) / 100;
		AmountParamsrd.gravity=Gravity.CENTER;
		
		
		chrg.setLayoutParams(AmountParamsrd);
		chrg1.setLayoutParams(AmountParamsrd);

		LinearLayout.LayoutParams AmountParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountParams1.width = (width * 50) / 100;
		AmountParams1.height = (height * 7) / 100;
		AmountParams1.gravity=Gravity.CENTER_VERTICAL;
		
		mChildVatEdit.setLayoutParams(AmountParams1);
		mChildOtherTaxEdit.setLayoutParams(AmountParams1);
		mChildTotalPriceEdit.setLayoutParams(AmountParams1);
		mChildDiscountPriceEdit.setLayoutParams(AmountParams1);
		mChildNetamountEdit.setLayoutParams(AmountParams1);
		mChildAdditionalEdit.setLayoutParams(AmountParams1);
		mChildCurrentcreditEdit.setLayoutParams(AmountParams1);
		mChildTotalcreditEdit.setLayoutParams(AmountParams1);


		// One params object holds the 2% top margin and is shared by every amount row.
		LinearLayout.LayoutParams AmountLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams.topMargin=(height * 2) / 100;
		AmountLayoutParams.gravity=Gravity.CENTER;
		
		
		mChildVatLayout.setLayoutParams(AmountLayoutParams);
		mChildOtherTaxLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildDiscountPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildNetamountLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountPaidLayout.setLayoutParams(AmountLayoutParams);
		mChildAdditionalLayout.setLayoutParams(AmountLayoutParams);
		mChildCurrentcreditLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountReceiveLayout.setLayoutParams(AmountLayoutParams);
		// mChildSalesOfficerLayout, and mChildSalesOfficeredit below, are not built in this method
		// and must already exist, or these calls throw NullPointerException.
		mChildSalesOfficerLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalcreditLayout.setLayoutParams(AmountLayoutParams);
		mDynamicPaymentLayout.setLayoutParams(AmountLayoutParams);


		LinearLayout.LayoutParams AmountLayoutParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams3.width=(width*50)/100;
		AmountLayoutParams3.height=(height*8)/100;
		AmountLayoutParams3.gravity=Gravity.CENTER_VERTICAL;
		
		mDynamicPaymentEdit.setLayoutParams(AmountLayoutParams3);




		LinearLayout.LayoutParams AmountLayoutParams4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams4.width=(width*50)/100;
		AmountLayoutParams4.height=(height*7)/100;
		AmountLayoutParams4.gravity=Gravity.CENTER_VERTICAL;
		

		mChildAmountPaidEdit.setLayoutParams(AmountLayoutParams4);
		mChildAmountreceivededit.setLayoutParams(AmountLayoutParams4);
		mChildSalesOfficeredit.setLayoutParams(AmountLayoutParams4);



		// Indents the two discount label rows by 7% of width, e.g. 50 px when width is 720.
		LinearLayout.LayoutParams AmountLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams2.topMargin=(height * 1) / 100;
		AmountLayoutParams2.gravity=Gravity.CENTER_VERTICAL;
		AmountLayoutParams2.leftMargin=(width*7)/100;
		

		mChildDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		mChildotherDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		
		// Text size bands in sp: 16 from 600 up, 15 for 502 to 599, 14 for 261 to 499, 13 at 260
		// and below; widths 500 and 501 match no band and keep the default size.
		if (width >= 600) {
		    
			mChildVatEdit.setTextSize(16);
			mChildOtherTaxEdit.setTextSize(16);
			mChildTotalPriceEdit.setTextSize(16);
			mChildDiscountPriceEdit.setTextSize(16);
			mChildNetamountEdit.setTextSize(16);
			mChildAmountPaidEdit.setTextSize(16);
			mChildAdditionalEdit.setTextSize(16);
			mChildCurrentcreditEdit.setTextSize(16);
			mChildTotalcreditEdit.setTextSize(16);
			mChildShopName.setTextSize(16);
			mChildAddressEdit.setTextSize(16);
			mChildAmountreceived.setTextSize(16);
			mChildAmountreceivededit.setTextSize(16);

			mChildVatText.setTextSize(16);
			mChildOtherTaxText.setTextSize(16);
			mChildTotalPriceText.setTextSize(16);
			mChildDiscountPriceText.setTextSize(16);
			mChildNetamountText.setTextSize(16);
			mChildAmountPaidText.setTextSize(16);
			mChildAdditionalText.setTextSize(16);
			mChildCurrentcreditText.setTextSize(16);
			mChildTotalcreditText.setTextSize(16);
			mDynamicPaymentText.setTextSize(16);
		}else if(width>501 && width< 600){
			
			
			mChildVatEdit.setTextSize(15);
			mChildOtherTaxEdit.setTextSize(15);
			mChildTotalPriceEdit.setTextSize(15);
			mChildDiscountPriceEdit.setTextSize(15);
			mChildNetamountEdit.setTextSize(15);
			mChildAmountPaidEdit.setTextSize(15);
			mChildAdditionalEdit.setTextSize(15);
			mChildCurrentcreditEdit.setTextSize(15);
			mChildTotalcreditEdit.setTextSize(15);
			mChildShopName.setTextSize(15);
			mChildAddressEdit.setTextSize(15);
			mChildAmountreceived.setTextSize(15);
			mChildAmountreceivededit.setTextSize(15);

			mChildVatText.setTextSize(15);
			mChildOtherTaxText.setTextSize(15);
			mChildTotalPriceText.setTextSize(15);
			mChildDiscountPriceText.setTextSize(15);
			mChildNetamountText.setTextSize(15);
			mChildAmountPaidText.setTextSize(15);
			mChildAdditionalText.setTextSize(15);
			mChildCurrentcreditText.setTextSize(15);
			mChildTotalcreditText.setTextSize(15);
			mDynamicPaymentText.setTextSize(15);
		}

		else if(width>260 && width<500){
			
			
			mChildVatEdit.setTextSize(14);
			mChildOtherTaxEdit.setTextSize(14);
			mChildTotalPriceEdit.setTextSize(14);
			mChildDiscountPriceEdit.setTextSize(14);
			mChildNetamountEdit.setTextSize(14);
			mChildAmountPaidEdit.setTextSize(14);
			mChildAdditionalEdit.setTextSize(14);
			mChildCurrentcreditEdit.setTextSize(14);
			mChildTotalcreditEdit.setTextSize(14);
			mChildShopName.setTextSize(14);
			mChildAddressEdit.setTextSize(14);
			mChildAmountreceived.setTextSize(14);
			mChildAmountreceivededit.setTextSize(14);

			mChildVatText.setTextSize(14);
			mChildOtherTaxText.setTextSize(14);
			mChildTotalPriceText.setTextSize(14);
			mChildDiscountPriceText.setTextSize(14);
			mChildNetamountText.setTextSize(14);
			mChildAmountPaidText.setTextSize(14);
			mChildAdditionalText.setTextSize(14);
			mChildCurrentcreditText.setTextSize(14);
			mChildTotalcreditText.setTextSize(14);
			mDynamicPaymentText.setTextSize(14);
		}

		else  if(width<=260){
			
			
			mChildVatEdit.setTextSize(13);
			mChildOtherTaxEdit.setTextSize(13);
			mChildTotalPriceEdit.setTextSize(13);
			mChildDiscountPriceEdit.setTextSize(13);
			mChildNetamountEdit.setTextSize(13);
			mChildAmountPaidEdit.setTextSize(13);
			mChildAdditionalEdit.setTextSize(13);
			mChildCurrentcreditEdit.setTextSize(13);
			mChildTotalcreditEdit.setTextSize(13);
			mChildShopName.setTextSize(13);
			mChildAddressEdit.setTextSize(13);
			mChildAmountreceived.setTextSize(13);
			mChildAmountreceivededit.setTextSize(13);

			mChildVatText.setTextSize(13);
			mChildOtherTaxText.setTextSize(13);
			mChildTotalPriceText.setTextSize(13);
			mChildDiscountPriceText.setTextSize(13);
			mChildNetamountText.setTextSize(13);
			mChildAmountPaidText.setTextSize(13);
			mChildAdditionalText.setTextSize(13);
			mChildCurrentcreditText.setTextSize(13);
			mChildTotalcreditText.setTextSize(13);
			mDynamicPaymentText.setTextSize(13);
		}

		LinearLayout.LayoutParams LineParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Separator spans the full width and is 3 raw pixels tall, with a 3% top and 1% bottom
		// margin.
		LineParams.width=width;
		LineParams.height=3;
		LineParams.topMargin=(height * 3)/100;
		LineParams.bottomMargin=(height*1)/100;
		mLine.setLayoutParams(LineParams);

		// Offers to split the bill once the net amount goes above mSplitAmount.
		mChildNetamountEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable chNetamount) {
				// While mclicked is true the split logic is skipped entirely, and only logging
				// runs.
				if(mclicked==false){
					Integer s = mSnoDataList.size();
					CommonMethods.prtMsg(" f is: in net amt:::::::::::"+s+"   "+splitchild+"sno data"+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
					// f is cleared once rows exceed splitchild; nothing in this listener sets it
					// back to true.
					if(s>splitchild){
						f=false;
					}
					// mSplitRefferList must hold at least one entry whose text parses as an int,
					// or get(0) or Integer.valueOf throws here.
					CommonMethods.prtMsg(" f is: in net amt:::::::::::"+ mSplitRefferList.get(0).toString()+mSnoDataList.size());

					// The loop only logs the row indexes from the split reference to the
					// second-to-last row.
					for(int k=Integer.valueOf(mSplitRefferList.get(0).toString());k<mSnoDataList.size()-1;k++){
						CommonMethods.prtMsg("KKKKKKKKKU"+k+ mSplitRefferList.get(0).toString()+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);


					}
					// Counts rows after the split reference, e.g. 7 rows with reference 3 gives
					// (7-1)-3 = 3; the value is only logged.
					int splitOk=(mSnoDataList.size()-1)-Integer.valueOf(mSplitRefferList.get(0).toString());
					CommonMethods.prtMsg(" splitOk::::::::::"+f+splitOk);




					CommonMethods.prtMsg(" chenge boolean:: parent"+f+s+"boo"+f+"sizze"+splitchild+"alert"+alert+"price"+mTotalPrice+"split amt"+ mSplitAmount+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);

					// The alert flag lets the prompt fire once until something resets it. The net
					// text must parse as a double, so empty or non-numeric text throws
					// NumberFormatException.
					if(alert==false&&Double.valueOf(mChildNetamountEdit.getText().toString())>mSplitAmount){
						alert=true;

						CommonMethods.prtMsg("alrt value is:::"+ mSplitAmount+"   "+mSplitAmountPassValue+"mTotalPrice "+mTotalPrice);

						// item name and unit views sit at fixed id offsets from the quantity view
						mDynamicPriceText= (TextView)findViewById(mPriceTextPos);
						mDynamicItemNameText = (InstantAutoComplete)findViewById(mQuantityPos-500);

						mDynamicQuantityText=(EditText)findViewById(mQuantityPos);

						mDynamicConversionText = (InstantAutoComplete)findViewById(mQuantityPos+4000);

						CommonMethods.prtMsg("HHHHHHHHHHHHHN"+  mDynamicQuantityText.getText().toString());
						// Copies the last row's quantity, item, unit and price into the split
						// fields before the dialog opens.
						mSplitQuantity= mDynamicQuantityText.getText().toString();
						mSplitItem= mDynamicItemNameText.getText().toString();
						MSplitConvertion= mDynamicConversionText.getText().toString();
						mSplitPrice= mDynamicPriceText.getText().toString();

						// The current total price is kept as the split total; its text must parse
						// as a double.
						mSplitTotalPrice=Double.valueOf(mChildTotalPriceEdit.getText().toString());
						// A negative cutrrentQty clears alert instead of showing the dialog, so
						// the next net amount change can check again.
						if(cutrrentQty>=0){
							splitDialog();
						}else{
							alert=false;
						}


						CommonMethods.prtMsg("after alrt value is:::"+ mSplitAmount+"   "+mSplitAmountPassValue+" mTotalPricemTotalPrice"+mTotalPrice);
						CommonMethods.prtMsg(" f is: in net amt:::::::::::"+ f+mSnoDataList.size());

						// Raises the threshold to the current row count, so f is only cleared by
						// rows added after this point.
						splitchild=mSnoDataList.size();
						// With more than two rows, the route can no longer be changed.
						if(splitchild>2){
							mRouteEdit.setEnabled(false);}
					}
				}else{
					CommonMethods.prtMsg("alex Check mChildNetamountEdit::::::"+mChildAmountPaidEdit.getText().toString());
					CommonMethods.prtMsg(" f is: in net amt::::::::after:::"+f+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {




			}
		});
	}

	/**
	 * Appends one sale row: serial, item name, quantity, unit, price and close button, the sale
	 * counterpart of newrow(). The first row, and the row a split adds (mSplitOK), also open a new
	 * bill block through childDesign(); the row goes into that block's mChildDynamicItemLayout.
	 * A row's views sit at fixed offsets from its serial ID: +500 name, +1000 quantity, +1500
	 * price, +3000 close, +4000 row layout, +5000 unit.
	 */
	public void addRow() {
		// All counters advance together, as in newrow(). Row 3 gets serial 3, name 503, quantity
		// 1003, price 1503 and unit 5003.
		++table_count;
		++sid;
		++mSnoID;
		++mItemNameID;
		++mQuantityID;
		++mPriceID;
		++mOfferNameID;
		++mOfferQuantityID;
		++mCloseBtnID;
		// mRowID always holds the newest row's quantity ID; focusing that quantity adds a row.
		++mRowID;
		++mSnoValue;
		++mItemID;
		++mOfferID;
		++mConversionId;
		mSnoDataList.add(String.valueOf(mSnoID));

		// Block n's view ids are the bases plus n (child 1 uses 20001, 22001 ... 30001, as the
		// print, test() and mNewPriceProcess() read them). splitDialog() advances them before the
		// row of a split, so only the first block advances them here. childDesign() records the
		// block's first row from mSnoDataList, so it runs after the add above.
		if (mFirstTime || mSplitOK) {
			if (mFirstTime) {
				mChildShopNameID++;
				mChildAddressID++;
				mChildAddressIDEdit++;
				mChildVatEditID++;
				mChildOtherTaxEditID++;
				mChildTotalPriceEditID++;
				mChildDiscountPriceEditID++;
				mChildNetamountEditID++;
				mChildAmountPaidEditID++;
				mChildCurrentCreditEditID++;
				mChildTotalCreditEditID++;
				mChildAdditionalEditID++;
				mChildspinner++;
				mChildrs++;
				mChildpr++;
				mChildrs1++;
				mChildpr1++;
				nChildgr++;
				nChildgr1++;
			}
			mFirstTime = false;
			mSplitOK = false;
			mChildDynamicItemLayout = new LinearLayout(this);
			mChildDynamicItemLayout.setOrientation(LinearLayout.VERTICAL);
			mChildDynamicItemLayout.setId(++mChildDynamicItemLayoutID);
			childDesign();
			// A new block gets what onCreate gives the first one: "%" for both discount types
			// and the payment choices, which the print reads for every block.
			chrbttonpr.setChecked(true);
			chrbttonpr1.setChecked(true);
			mDynamicPaymentEdit.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, Payment));
		}
		// Ties the row's name ID to its block's VAT view for test(), refferenceDelete() and
		// mNewPriceProcess().
		mRefferenceItemID.add(String.valueOf(mItemNameID));
		mRefferenceVatID.add(String.valueOf(mChildVatEditID));

		// Rebuilds the sale dropdown lists from the reference lists. They stay index-aligned, and
		// an item whose name is in mRemovedItem stays out of the choices.
		items = new ArrayList();
		price = new ArrayList();
		itemqty = new ArrayList();
		arraysecondaryprice = new ArrayList();
		arraysecondaryqty = new ArrayList();
		for (int x = 0; x < mRefferecnceItem.size(); x++) {
			if (!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))) {
				items.add(String.valueOf(mRefferecnceItem.get(x)));
				price.add(String.valueOf(mRefferecncePrice.get(x)));
				itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
				arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
			}
		}

		mDynamicItemsTextLayout = new LinearLayout(this);
		mDynamicItemsTextLayout.setOrientation(LinearLayout.HORIZONTAL);
		mDynamicItemsTextLayout.setId(mItemID);
		mDynamicSnoText = new TextView(this);
		mDynamicSnoText.setTextColor(Color.BLACK);
		mDynamicSnoText.setBackgroundResource(R.drawable.image_border);
		mDynamicSnoText.setGravity(Gravity.CENTER);
		mDynamicSnoText.setText(String.valueOf(mSnoValue));
		mDynamicSnoText.setPadding(3, 0, 0, 0);
		mDynamicSnoText.setId(mSnoID);
		mDynamicItemNameText = new InstantAutoComplete(this);
		mDynamicItemNameText.setTextColor(Color.BLACK);
		mDynamicItemNameText.setBackgroundResource(R.drawable.image_border);
		mDynamicItemNameText.setPadding(3, 0, 0, 0);
		mDynamicItemNameText.setHint("Name");
		mDynamicItemNameText.setId(mItemNameID);
		mDynamicItemNameText.setDropDownWidth(widthfordrop * 90 / 100);
		mDynamicQuantityText = new EditText(this);
		mDynamicQuantityText.setTextColor(Color.BLACK);
		mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityText.setHint("Qty");
		mDynamicQuantityText.setPadding(3, 0, 0, 0);
		mDynamicQuantityText.setId(mQuantityID);
		mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Quantity and unit stay locked until an item is picked, as on the offer rows.
		mDynamicQuantityText.setFocusableInTouchMode(false);
		mDynamicQuantityText.setFocusable(false);

		mDynamicConversionText = new InstantAutoComplete(this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);

		mDynamicPriceText = new TextView(this);
		mDynamicPriceText.setTextColor(Color.BLACK);
		mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceText.setGravity(Gravity.CENTER);
		mDynamicPriceText.setHint("Price");
		mDynamicPriceText.setId(mPriceID);
		mDynamicCloseImg = new ImageView(this);
		mDynamicCloseImg.setImageResource(R.drawable.close);
		mDynamicCloseImg.setId(mCloseBtnID);

		LinearLayout.LayoutParams RowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		RowParams.topMargin = 2;
		RowParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayout.setLayoutParams(RowParams);
		// Column widths follow the block header: serial 8%, name 35%, quantity 12%, unit 12%,
		// price 23% and close 8%.
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = width * 8 / 100;
		ItemSnoParams.height = height * 8 / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoText.setLayoutParams(ItemSnoParams);
		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 35 / 100;
		ItemNameParams.height = height * 8 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameText.setLayoutParams(ItemNameParams);
		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 8 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityText.setLayoutParams(ItemquantityParams);
		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemconParams.width = width * 12 / 100;
		ItemconParams.height = height * 8 / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mDynamicConversionText.setLayoutParams(ItemconParams);
		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 23 / 100;
		ItemPriceParams.height = height * 8 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceText.setLayoutParams(ItemPriceParams);
		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = width * 8 / 100;
		ItemCloseParams.height = height * 8 / 100;
		ItemCloseParams.leftMargin = width * 1 / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImg.setLayoutParams(ItemCloseParams);

		mDynamicItemsTextLayout.addView(mDynamicSnoText);
		mDynamicItemsTextLayout.addView(mDynamicItemNameText);
		mDynamicItemsTextLayout.addView(mDynamicQuantityText);
		mDynamicItemsTextLayout.addView(mDynamicConversionText);
		mDynamicItemsTextLayout.addView(mDynamicPriceText);
		mDynamicItemsTextLayout.addView(mDynamicCloseImg);
		mChildDynamicItemLayout.addView(mDynamicItemsTextLayout);

		// Same text size bands as the offer rows.
		if (width >= 600) {
			mDynamicSnoText.setTextSize(15);
			mDynamicItemNameText.setTextSize(15);
			mDynamicQuantityText.setTextSize(15);
			mDynamicConversionText.setTextSize(15);
			mDynamicPriceText.setTextSize(15);
		} else if (width > 501 && width < 600) {
			mDynamicSnoText.setTextSize(14);
			mDynamicItemNameText.setTextSize(14);
			mDynamicQuantityText.setTextSize(14);
			mDynamicConversionText.setTextSize(14);
			mDynamicPriceText.setTextSize(14);
		} else if (width > 260 && width < 500) {
			mDynamicSnoText.setTextSize(13);
			mDynamicItemNameText.setTextSize(13);
			mDynamicQuantityText.setTextSize(13);
			mDynamicConversionText.setTextSize(13);
			mDynamicPriceText.setTextSize(13);
		} else if (width <= 260) {
			mDynamicSnoText.setTextSize(12);
			mDynamicItemNameText.setTextSize(12);
			mDynamicQuantityText.setTextSize(12);
			mDynamicConversionText.setTextSize(12);
			mDynamicPriceText.setTextSize(12);
		}

		conversionadapter = (new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, priconversion));
		mDynamicConversionText.setAdapter(conversionadapter);
		adaptor = new ArrayAdapter(this, R.layout.dropdown, R.id.textAutoComplete1, items);
		mDynamicItemNameText.setAdapter(adaptor);

		// The watchers and item-click handlers below work on this row's own views.
		final int itemNameID = mItemNameID;
		final int quantityID = mQuantityID;

		// Tapping the unit clears it for a fresh choice, as on the offer rows.
		mDynamicConversionText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId());
					mDynamicConversionText.requestFocus();
					mDynamicConversionText.setText("");
					consumed = true;
				}
				return consumed;
			}
		});

		// A tap opens the item dropdown and forces the soft keyboard.
		mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
					mDynamicItemNameText.showDropDown();
					mDynamicItemNameText.requestFocus();
					InputMethodManager lManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					lManager.toggleSoftInputFromWindow(mDynamicItemNameText.getApplicationWindowToken(),
							InputMethodManager.SHOW_FORCED, 0);
					consumed = true;
				}
				return consumed;
			}
		});
		// test() handles the pick: it checks route and shop, flags an item already on an earlier
		// row and unlocks this row's quantity.
		mDynamicItemNameText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInputFromWindow(mDynamicItemNameText.getApplicationWindowToken(),
						InputMethodManager.SHOW_FORCED, 0);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(itemNameID);
				mItemPos = itemNameID;
				test();
			}
		});

		// only "KG" or "EA" are accepted as units
		mDynamicConversionText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String unit = s.toString().trim();
				if (unit.length() > 0 && !unit.equalsIgnoreCase("KG") && !unit.equalsIgnoreCase("EA")) {
					s.clear();
				}
			}
		});

		// The unit ID is kept in mConvertedpos; -4500 is the name, -4000 the quantity and -3500
		// the price of the same row.
		mDynamicConversionText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View view, boolean hasFocus) {
				mConvertedpos = view.getId();
				mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
				if (hasFocus) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
					mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
					mDynamicConversionText.showDropDown();
					mItemPos = mConvertedpos - 4500;
				}
			}
		});

		// A picked unit reprices the row: the quantity watcher runs again with the new unit, and
		// checks the stock held in it.
		mDynamicConversionText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				EditText quantity = (EditText) findViewById(quantityID);
				quantity.setText(quantity.getText().toString());
			}
		});

		// On gaining focus it asks again for a blank quantity left on an earlier row. On losing
		// focus it asks for an item when the name is not one of the items, except on the newest
		// row or right after a close tap.
		mDynamicItemNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Counts name focus gains since a quantity last had focus.
					++preClick;
					if (preClick >= 2 || newquanpos == v.getId() + 500) {
						boolean move = false;
						// The newest row is expected to be empty, so it is not checked.
						for (int i = 0; i < mSnoDataList.size() - 1; i++) {
							mDynamicQuantityText = (EditText) findViewById(
									Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
							if (mDynamicQuantityText.isShown() && mDynamicQuantityText.getText().toString().length() <= 0) {
								newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000;
								move = true;
								i = mSnoDataList.size() - 1;
							}
						}
						if (move && openqty == 0) {
							openDialogforQantity();
						}
					}

					mItemPos = v.getId();
					mDynamicSnoText = (TextView) findViewById(v.getId() - 500);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
					mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);

					// A dialog raised for this same row is cancelled.
					if (alertDialog != null && mDilogCancelPos == v.getId()) {
						alertDialog.cancel();
						mDynamicItemNameText.requestFocus();
					}
					adaptor = new ArrayAdapter(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1, items);
					mDynamicItemNameText.setAdapter(adaptor);
				} else {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
					if (!items.contains(mDynamicItemNameText.getText().toString())) {
						newpos = v.getId();
						mItemPos = v.getId();
						// mItemNameID is the newest row's name ID. That row may stay empty.
						if (newpos != mItemNameID) {
							if (!closeBtnCheck) {
								openDialogforItem();
							} else {
								closeBtnCheck = false;
							}
						}
					}
					mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
					mDynamicPriceText = (TextView) findViewById(v.getId() + 1000);
				}
			}
		});

		// On gaining focus it unlocks the unit, saves this row's IDs for the watchers, the split
		// check and the dialogs, and adds a row when this is the newest one. On losing focus it
		// asks again when the stock went negative or the quantity is empty.
		mDynamicQuantityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Quantity ID +4000 is the unit; an empty unit falls back to "KG".
					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
					mDynamicConversionText.setEnabled(true);
					mDynamicConversionText.setFocusableInTouchMode(true);
					mDynamicConversionText.setFocusable(true);
					if (mDynamicConversionText.getText().toString().length() == 0) {
						mDynamicConversionText.setText("KG");
					}
					preClick = 0;
					closeBtnQuantityCheck = false;

					if (table_count == 2) {
						mSplitBut.setVisibility(View.VISIBLE);
						mPrintBut.setText("Print");
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId());
					mItemPos = v.getId() - 500;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
					mDynamicPriceText = (TextView) findViewById(v.getId() + 500);
					mPriceTextPos = v.getId() + 500;
					mQuantityPos = v.getId();
					mDilogCancelPos = mQuantityPos - 500;
					// focusing the last row's quantity adds a new sale row
					if (v.getId() == mRowID) {
						addRow();
					}
				} else {
					mItemPos = v.getId() - 500;
					mDynamicQuantityText = (EditText) findViewById(v.getId());
					// A bare "0." is written out as "0.0" when the field is left.
					if (mDynamicQuantityText.getText().toString().equals("0.")) {
						mDynamicQuantityText.setText("0.0");
					}
					mDynamicQuantityText.setError(null);
					// cutrrentQty is the stock left that the quantity watcher worked out last.
					if (cutrrentQty < 0) {
						newquanpos = v.getId();
						openDialogforQantity();
					} else if (mDynamicQuantityText.getText().toString().length() <= 0) {
						mQuantityPos = v.getId();
						newquanpos = v.getId();
						mDilogCancelPos = mQuantityPos - 500;
						// A close tap skips exactly one prompt.
						if (closeBtnQuantityCheck) {
							closeBtnQuantityCheck = false;
						} else {
							openDialogforQantity();
						}
					}
				}
			}
		});

		// Runs on every change of this row's quantity: checks the stock left, prices the row and
		// sums the totals of its bill block again.
		mDynamicQuantityText.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				EditText quantity = (EditText) findViewById(quantityID);
				String name = ((InstantAutoComplete) findViewById(quantityID - 500)).getText().toString();
				String unit = ((InstantAutoComplete) findViewById(quantityID + 4000)).getText().toString();
				String text = String.valueOf(s);
				// "EA" quantities must be whole numbers. Each setText below runs this watcher
				// again with the new text.
				if (unit.equalsIgnoreCase("EA") && text.contains(".")) {
					quantity.getText().clear();
					quantity.requestFocus();
					quantity.setText("0");
					return;
				}
				// A lone "-", "+" or "0" is rejected, as on the offer rows.
				if (text.equals("-") || text.equals("0") || text.equals("+")) {
					Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
					quantity.setText("");
					return;
				}
				if (text.startsWith(".")) {
					quantity.setText("0.");
					quantity.setSelection(2);
					return;
				}

				for (int u = 0; u < mRefferecnceItem.size(); u++) {
					if (String.valueOf(mRefferecnceItem.get(u)).equalsIgnoreCase(name)) {
						// Stock left in this row's unit after every sale and offer row of the item.
						// Rows in the other unit are converted with the conversion factor (KG per
						// EA), as on the offer rows.
						boolean each = unit.equalsIgnoreCase("EA");
						double factor = Double.valueOf(String.valueOf(conversion_factor.get(u)));
						double used = 0;
						ArrayList rows = new ArrayList(mSnoDataList);
						rows.addAll(mSnoDataListforOffer);
						for (int z = 0; z < rows.size(); z++) {
							int sno = Integer.valueOf(String.valueOf(rows.get(z)));
							String rowQty = ((EditText) findViewById(sno + 1000)).getText().toString();
							boolean rowEach = ((InstantAutoComplete) findViewById(sno + 5000)).getText().toString()
									.equalsIgnoreCase("EA");
							if (name.equalsIgnoreCase(((InstantAutoComplete) findViewById(sno + 500)).getText().toString())
									&& rowQty.length() > 0) {
								double q = Double.valueOf(rowQty);
								used += (rowEach == each) ? q : (each ? q / factor : q * factor);
							}
						}
						cutrrentQty = Double.valueOf(String.valueOf(
								(each ? mRefferecnceQtyCheck : mRefferecncePrimeryQtyCheck).get(u))) - used;
						if (cutrrentQty < 0) {
							newquanpos = quantityID;
							if (openqty == 0) {
								openDialogforQantity();
							}
						}
						quantity.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

						// EA is priced by the secondary price, anything else by the primary price.
						TextView rowPrice = (TextView) findViewById(quantityID + 500);
						if (text.length() > 0) {
							rowPrice.setText(String.format("%.2f", Double.valueOf(text) * Double.valueOf(String.valueOf(
									(each ? mRefferecnceSecondaryPrice : mRefferecncePrice).get(u)))));
						} else {
							rowPrice.setText("");
						}
					}
				}

				// The row's bill block is the last one starting at or before it. It runs up to
				// the next block's first row (mRefferencePoint holds 1-based starts).
				int position = mSnoDataList.indexOf(String.valueOf(quantityID - 1000)) + 1;
				int block = 0;
				for (int j = 0; j < mRefferencePoint.size(); j++) {
					if (Integer.valueOf(String.valueOf(mRefferencePoint.get(j))) <= position) {
						block = j;
					}
				}
				int end = mSnoDataList.size();
				if (mRefferencePoint.size() > block + 1) {
					end = Integer.valueOf(String.valueOf(mRefferencePoint.get(block + 1))) - 1;
				}
				mTotalPrice = 0;
				mVatTax = 0;
				mOtherTax = 0;
				for (int k = Integer.valueOf(String.valueOf(mRefferencePoint.get(block))) - 1; k < end; k++) {
					int sno = Integer.valueOf(String.valueOf(mSnoDataList.get(k)));
					String rowName = ((InstantAutoComplete) findViewById(sno + 500)).getText().toString();
					String rowValue = ((TextView) findViewById(sno + 1500)).getText().toString();
					if (rowValue.length() > 0) {
						double value = Double.parseDouble(rowValue);
						mTotalPrice += value;
						// Tax rates are keyed "vat" or "other" plus the item name, as in test().
						for (int x = 0; x < mTaxid.size(); x++) {
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + rowName)) {
								mVatTax += Double.parseDouble(String.valueOf(mTaxValue.get(x))) * value / 100;
							}
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + rowName)) {
								mOtherTax += Double.parseDouble(String.valueOf(mTaxValue.get(x))) * value / 100;
							}
						}
					}
				}
				// Block n (1-based) shows VAT at 22000 + n, other tax +1000, total +2000, net +4000
				// and amount paid +5000. The net goes last: its watcher may offer a split.
				mChildVatEdit = (TextView) findViewById(22001 + block);
				mChildOtherTaxEdit = (TextView) findViewById(23001 + block);
				mChildTotalPriceEdit = (TextView) findViewById(24001 + block);
				mChildNetamountEdit = (TextView) findViewById(26001 + block);
				mChildAmountPaidEdit = (EditText) findViewById(27001 + block);
				mChildVatEdit.setText(String.format("%.2f", mVatTax));
				mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
				mChildTotalPriceEdit.setText(String.format("%.2f", mTotalPrice));
				mChildAmountPaidEdit.setText(String.format("%.2f", mTotalPrice + mVatTax + mOtherTax));
				mChildNetamountEdit.setText(String.format("%.2f", mTotalPrice + mVatTax + mOtherTax));
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Any quantity change re-enables discount and amount paid and hides the
			// amount-received layout, as on the offer rows.
			public void afterTextChanged(Editable s) {
				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);
				mAmountRecivedLayout.setVisibility(View.GONE);
			}
		});

		// Click handler for the row close button. A row other than the newest is hidden; the
		// newest row only has its item name cleared.
		mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				--table_count;
				mRowID = mQuantityID;
				// The name and quantity focus handlers skip their prompts once after a close tap.
				closeBtnCheck = true;
				closeBtnQuantityCheck = true;

				if (view.getId() != mCloseBtnID) {
					// From the close ID: +1000 is the row layout and -2000 the quantity. The row
					// stays in mSnoDataList; "0.0" makes the quantity watcher price it at nothing
					// and sum the block again, and mNewPriceProcess() skips "0.0" rows.
					mDynamicItemsTextLayout = (LinearLayout) findViewById(view.getId() + 1000);
					mDynamicQuantityText = (EditText) findViewById(view.getId() - 2000);
					mDynamicQuantityText.setText("0.0");
					mDynamicItemsTextLayout.setVisibility(View.GONE);

					// The visible rows are numbered 1..n again, as after a split.
					int mTempNum = 0;
					for (int k = 0; k < mSnoDataList.size(); k++) {
						mDynamicItemsTextLayout = (LinearLayout) findViewById(4000
								+ Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
						if (mDynamicItemsTextLayout.getVisibility() == View.VISIBLE) {
							mTempNum = mTempNum + 1;
							mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
							mDynamicSnoText.setText(String.valueOf(mTempNum));
							mSnoValue = mTempNum;
							sid = mTempNum;
						}
					}
				} else {
					closeBtnCheck = false;
					closeBtnQuantityCheck = false;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(view.getId() - 2500);
					mDynamicItemNameText.setText("");
				}

				// Focus returns to the newest row's name. Its quantity is locked again until an
				// item is picked.
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);
				mDynamicQuantityText = (EditText) findViewById(mQuantityID);
				mDynamicQuantityText.setFocusableInTouchMode(false);
				mDynamicQuantityText.setFocusable(false);
				mDynamicQuantityText.setError(null);
				mDynamicItemNameText.requestFocus();
			}
		});
	}

	/**
	 * Appends one offer row: serial, item name, quantity, unit and close button. It also rebuilds
	 * the offer item lists and wires every listener for the new views. Each listener looks its row
	 * back up by ID arithmetic, because the shared mDynamic*forOffer fields end up pointing at
	 * whichever row was touched last.
	 */
	public void newrow() {
		// All counters advance together, so one row's IDs stay a fixed distance apart. Row 3 gets
		// serial 10003, name 10503, quantity 11003 and unit 15003.
		++table_countforOffer;
		++mSnoIDforOffer;
		++mItemNameIDforOffer;
		++mQuantityIDforOffer;
		++mPriceIDforOffer;
		mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
		++mOfferNameIDforOffer;
		++mOfferQuantityIDforOffer;
		++mCloseBtnIDforOffer;
		// mRowIDforOffer starts equal to mQuantityIDforOffer and advances with it, so it always
		// holds the newest row's quantity ID. The quantity focus handler compares against it to
		// decide when to add another row.
		++mRowIDforOffer;
		++mSnoValueforOffer;
		++mItemIDforOffer;
		++mOfferIDforOffer;
		++mConversionIdforOffer;
		// mSnoDataListforOffer holds the serial IDs of the rows still shown, in on-screen order.
		// The other IDs of a row are derived from it: +500 for name, +1000 for quantity, +5000 for
		// unit.
		mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));

		// These five lists are index-aligned: position i in each one describes the same item.
		// Items listed in mRemovedItemforOffer are skipped. Once an item is skipped, index i here
		// no longer matches index i in the mRefferecnce* lists.
		itemsforOffer = new ArrayList();
		priceforOffer = new ArrayList();
		itemqtyforOffer = new ArrayList();
		SecondarypriceforOffer = new ArrayList();
		arraysecondaryqty = new ArrayList();
		// Rebuilds the offer dropdown from the reference lists. An item whose name is in
		// mRemovedItemforOffer stays out of the choices until it is put back.
		for (int x = 0; x < mRefferecnceItem.size(); x++) {

			if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {

				itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
				priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
				itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));

				SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));

				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));

			}

		}

		mDynamicItemsTextLayoutforOffer = new LinearLayout(this);
		mDynamicItemsTextLayoutforOffer.setOrientation(LinearLayout.HORIZONTAL);
		mDynamicItemsTextLayoutforOffer.setId(mItemIDforOffer);
		mDynamicSnoTextforOffer = new TextView(this);
		mDynamicSnoTextforOffer.setTextColor(Color.BLACK);
		mDynamicSnoTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicSnoTextforOffer.setGravity(Gravity.CENTER);
		mDynamicSnoTextforOffer.setText(String.valueOf(mSnoValueforOffer));
		mDynamicSnoTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicSnoTextforOffer.setId(mSnoIDforOffer);
		mDynamicItemNameTextforOffer = new InstantAutoComplete(this);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicItemNameTextforOffer.setHint("Name");
		mDynamicItemNameTextforOffer.setId(mItemNameIDforOffer);
		// The dropdown is 90% of widthfordrop. For example, 600 gives a 540 px dropdown.
		mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);
		mDynamicQuantityTextforOffer = new EditText(this);
		mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
		mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityTextforOffer.setHint("Qty");
		mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
		mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Quantity and unit start non-focusable so nothing can be typed before an item is picked.
		// The item-click and quantity-focus handlers turn them on.
		mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
		mDynamicQuantityTextforOffer.setFocusable(false);

		mDynamicConversionTextforOffer = new InstantAutoComplete(this);
		mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
		mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
		// New rows default to the "KG" unit.
		mDynamicConversionTextforOffer.setText("KG");
		mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicConversionTextforOffer.setId(mConversionIdforOffer);
		mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
		mDynamicConversionTextforOffer.setFocusable(false);

		mDynamicPriceTextforOffer = new TextView(this);
		mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
		mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
		mDynamicPriceTextforOffer.setHint("Price");
		mDynamicPriceTextforOffer.setId(mPriceIDforOffer);
		mDynamicCloseImgforOffer = new ImageView(this);
		mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
		mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);

		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = 2;
		ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Column widths are percentages of the screen width. The row holds serial 8%, name 55%,
		// quantity 12%, unit 12% and close 8%, which is 95% plus the margins. At width 480 that
		// gives 38, 264, 57, 57 and 38 px.
		ItemSnoParams.width = width * 8 / 100;
		ItemSnoParams.height = height * 8 / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);
		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 55 / 100;
		ItemNameParams.height = height * 8 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);
		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 8 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemconParams.width = width * 12 / 100;
		ItemconParams.height = height * 8 / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 23 / 100;
		ItemPriceParams.height = height * 8 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);
		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = width * 8 / 100;
		ItemCloseParams.height = height * 8 / 100;

		// The close button's left margin is 1% of the width (4 px at 480) instead of the fixed 3
		// px the other cells use.
		ItemCloseParams.leftMargin = width * 1 / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);

		mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);
		mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);
		ImageView mDynamicOfferImgforOffer = new ImageView(this);
		mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);

		// Returning true on ACTION_UP stops the view's own touch handling. Focus and text changes
		// then happen only through the calls below.
		mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicConversionTextforOffer.requestFocus();
					// Clearing the unit on tap forces a fresh choice. The unit text watcher
					// accepts empty text.
					mDynamicConversionTextforOffer.setText("");
					consumed = true;
				}
				return consumed;
			}
		});

		LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		DynamicOfferImgParams.width = width * 8 / 100;
		DynamicOfferImgParams.height = height * 8 / 100;
		DynamicOfferImgParams.gravity = Gravity.CENTER;
		mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);

		// Text size bands by width: 600 and up gives 15, 502–599 gives 14, 261–499 gives 13, and
		// 260 or less gives 12. Widths 500 and 501 match no band and keep the default size.
		if (width >= 600) {
			mDynamicSnoTextforOffer.setTextSize(15);
			mDynamicItemNameTextforOffer.setTextSize(15);
			mDynamicQuantityTextforOffer.setTextSize(15);
			mDynamicConversionTextforOffer.setTextSize(15);
			mDynamicPriceTextforOffer.setTextSize(15);
		} else if (width > 501 && width < 600) {
			mDynamicSnoTextforOffer.setTextSize(14);
			mDynamicItemNameTextforOffer.setTextSize(14);
			mDynamicQuantityTextforOffer.setTextSize(14);
			mDynamicConversionTextforOffer.setTextSize(14);
			mDynamicPriceTextforOffer.setTextSize(14);
		} else if (width > 260 && width < 500) {
			mDynamicSnoTextforOffer.setTextSize(13);
			mDynamicItemNameTextforOffer.setTextSize(13);
			mDynamicQuantityTextforOffer.setTextSize(13);
			mDynamicConversionTextforOffer.setTextSize(13);
			mDynamicPriceTextforOffer.setTextSize(13);
		} else if (width <= 260) {
			mDynamicSnoTextforOffer.setTextSize(12);
			mDynamicItemNameTextforOffer.setTextSize(12);
			mDynamicQuantityTextforOffer.setTextSize(12);
			mDynamicConversionTextforOffer.setTextSize(12);
			mDynamicPriceTextforOffer.setTextSize(12);
		}

		// Unit choices come from priconversion. The unit text watcher still accepts only "KG" and
		// "EA".
		conversionadapterforOffer = (new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, priconversion));
		mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);

		adaptorforOffer = new ArrayAdapter(this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
		mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		// A tap opens the item dropdown and forces the soft keyboard. Consuming the event keeps
		// the default handling from moving focus elsewhere.
		mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;

				if (event.getAction() == MotionEvent.ACTION_UP) {
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicItemNameTextforOffer.showDropDown();
					mDynamicItemNameTextforOffer.requestFocus();
					InputMethodManager lManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					lManager.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(),
							InputMethodManager.SHOW_FORCED, 0);
					consumed = true;
				}
				return consumed;
			}
		});
		// Picking an item from the dropdown fills in the name and then unlocks this row's quantity
		// and unit fields.
		mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(),
						InputMethodManager.SHOW_FORCED, 0);
				CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
				// Both the route and the shop name must be exact entries of routt and rt.
				// Otherwise the chosen item is wiped.
				if (!Arrays.asList(routt).contains(route_name) || !Arrays.asList(rt).contains(d_name)) {
					// route or shop not selected yet

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
					mDynamicItemNameTextforOffer.setText("");

					AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// OK sends focus to whichever of the two fields needs attention: route
							// if it is empty, otherwise shop.
							if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {

								mRouteEdit.requestFocus();
							} else {
								mShopNameEdit.requestFocus();
							}

						}

					});

					exit.show();

				} else {
					mDynamicItemNameTextforOffer.showDropDown();
					mDynamicQuantityTextforOffer.setFocusable(true);
					mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);

					// mItemPosforOffer is the name ID of the row being edited. From it, +500 is
					// the quantity, +1000 the price and +4500 the unit.
					mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
					mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
					mDynamicConversionTextforOffer.setFocusable(true);
					mDynamicConversionTextforOffer.setFocusable(true);
					mDynamicConversionTextforOffer.setEnabled(true);

					// Stored for the quantity text watcher, which finds the price view by this ID.
					mPriceTextPosforOffer = mItemPosforOffer + 1000;
					mPriceposforOffer = position;
					itemname = mDynamicItemNameTextforOffer.getText().toString().trim();
					mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
					mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
					mDynamicQuantityTextforOffer.setFocusable(true);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);

					mDynamicQuantityTextforOffer.setFocusable(true);
					mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
					mDynamicQuantityTextforOffer.requestFocus();
				}

			}

		});

		// Listener for unit text changes on the offer rows.
		mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// mConvertedpos is the unit ID saved on focus. From it, -4500 is the name, -4000
				// the quantity and -3500 the price of the same row.
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);

				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);

				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

				// only "KG" or "EA" are accepted as units
				if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1
						|| mDynamicConversionTextforOffer.getText().toString().trim().length() > 2) {
					mDynamicConversionTextforOffer.getText().clear();
				} else {
					if (!mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG")
							&& !mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {
						mDynamicConversionTextforOffer.getText().clear();
					}

				}

			}

		});

		// Focus handler for the unit field. On gaining focus it records the row and adds this
		// row's quantity back into the stock lists.
		mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View view, boolean hasFocus) {

				mDynamicConversionTextforOffer.setEnabled(true);
				if (hasFocus) {
					// Saved for the unit text watcher and item-click handler, which have no view
					// of their own to read the row from.
					mConvertedpos = view.getId();

					CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
					CommonMethods.prtMsg("hhhh");

					mDynamicConversionTextforOffer.showDropDown();
					// The unit ID minus 4500 is this row's name ID.
					mItemPosforOffer = (view.getId()) - 4500;
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(view.getId() - 4000);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId());

					// Adds the typed quantity back to both stock units for the matching item. This
					// is the reverse of the subtraction done when the quantity field loses focus.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							// For a KG entry the KG stock grows by the typed amount, and the EA
							// stock grows by qty / conversion_factor.
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										// Reduces to qty / conversion_factor: (1000 / (cf × 1000))
										// × qty. With cf 0.5 and 2 KG: 1000 / 500 = 2, then 2 × 2
										// = 4 EA.
										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								// Rounded to three decimals, so 2.66666 is stored as "2.667".
								value = value + Double.valueOf(arraysecondaryqty.get(i));

								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										// The reference lists get the same totals, so rows built
										// later by newrow() start from the updated stock.
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										// Reduces to cf × qty: (cf × 1000 × qty) / 1000. With cf
										// 0.25 and 4 EA: 250 × 4 = 1000, then 1000 / 1000 = 1.0
										// KG.
										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
										value = value / 1000;
									}
								}

								value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));

								itemqtyforOffer.set(i, String.valueOf(String.format("%.3f", value)));

								arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));

									}
								}
							} else {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								value = value + Double.valueOf(arraysecondaryqty.get(i));

								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							}
						}
					}
				} else {
					// On focus loss only the row position is recorded.
					mConvertedpos = view.getId();
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				}

			}

		});

		// Focus handler for the item name field. On gaining focus it checks earlier rows for an
		// empty quantity, puts back a removed item, and rebuilds the dropdown. On losing focus it
		// asks for an item if the name does not match one.
		mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@SuppressWarnings("deprecation")
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Counts item-name focus gains since a quantity field last had focus. Quantity
					// focus resets it to 0, and at 2 or more the empty-quantity check below runs.
					++preClickOffer;

					boolean exit = false;

					if (!exit) {
						boolean move = false;
						// Scans every row except the newest, which is expected to be empty, for a
						// blank quantity. Serial ID + 1000 is that row's quantity ID.
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(
									Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
								newquanposforOffer = (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
										+ 1000);
								move = true;
								// Pushing i to the end stops the scan at the first blank quantity,
								// so newquanposforOffer names the earliest one.
								i = mSnoDataListforOffer.size() - 1;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}

						if (move) {

							// This first check opens the dialog only when openqtyforofffer is
							// negative.
							if (openqtyforofffer < 0) {

								openDialogforOfferQuantity();
							}

						}
					}

					// The pending blank quantity belongs to this row itself (name ID + 500).
					if (newquanposforOffer == v.getId() + 500) {
						boolean move = false;
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(
									Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
								newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
										+ 1000;
								move = true;
								i = mSnoDataListforOffer.size() - 1;
							}
						}

						if (move) {
							CommonMethods.prtMsg("ggggggggggggg" + openqty);
							CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);
							openDialogforOfferQuantity();
						}
					}
					// Repeated name focusing without visiting a quantity. This scan has no early
					// exit, so it keeps the last blank quantity it finds. The dialog opens only
					// while openqtyforofffer is 0.
					if (preClickOffer >= 2) {
						boolean move = false;
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(
									Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
								newquanposforOffer = (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
								move = true;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}

						if (move) {

							if (openqtyforofffer == 0) {

								openDialogforOfferQuantity();
							}

						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());

					mItemPosforOffer = v.getId();

					// Name ID - 500 is the serial ID.
					mDynamicSnoTextforOffer = (TextView) findViewById(v.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					// A dialog is cancelled only when it was raised for this same row.
					// mDilogCancelPosforOffer holds that row's name ID.
					if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
						alertDialog.cancel();
						mDynamicItemNameTextforOffer.requestFocus();
					} else {
						int ww = v.getId();
					}
					if (!mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) {

						if (mOfferHide) {
							for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
								mDynamicSnoTextforOffer = (TextView) findViewById(
										Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))));
							}
						}
					}
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					// If the name in this row matches a removed item, the item is put back into
					// every offer list. All seven removed-lists must be trimmed at the same index
					// to stay aligned.
					if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
						for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

							if ((String.valueOf(mRemovedItemforOffer.get(i)))
									.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
								CommonMethods.prtMsg("kkkkkkkk" + mRemovedItemforOffer);
								itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
								priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
								SecondarypriceforOffer
										.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
								item_primaryconversion
										.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
								item_secondaryconversion
										.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
								CommonMethods.prtMsg(
										"removed Primary Items::::::::" + mRemovedPrimaryConversion);
								CommonMethods.prtMsg(
										"removed Secondary Items::::::::" + mRemovedSecondaryConversion);

								// Assigns the view by ID, but the branches below read the quantity
								// field fetched earlier.
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
										mItemPosforOffer);

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
									int ww = v.getId();
								} else {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
								}
								// Removing at i shifts the later entries down, so the next entry
								// is skipped in this pass.
								mRemovedItemforOffer.remove(i);
								mRemovedPriceforOffer.remove(i);
								RemovedQtyforOffer.remove(i);
								mRemovedSecondaryPriceforOffer.remove(i);
								RemovedSecondaryQtyforOffer.remove(i);
								mRemovedPrimaryConversion.remove(i);
								mRemovedSecondaryConversion.remove(i);
								CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
							}
						}
					}

					// For each visible row, removed items whose name differs from that row's name
					// are returned to the offer lists.
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
								Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
						for (int j = 0; j < mRemovedItemforOffer.size(); j++) {

							if (!(String.valueOf(mRemovedItemforOffer.get(j)))
									.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

								itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
								priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
								SecondarypriceforOffer
										.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
								item_primaryconversion
										.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
								item_secondaryconversion
										.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
								CommonMethods.prtMsg(
										"removed Primary Items::::::::" + mRemovedPrimaryConversion);
								CommonMethods.prtMsg(
										"removed Secondary Items::::::::" + mRemovedSecondaryConversion);

								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
										mItemPosforOffer);

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
									int ww = v.getId();
								} else {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
								}
								mRemovedItemforOffer.remove(j);
								mRemovedPriceforOffer.remove(j);
								RemovedQtyforOffer.remove(j);
								mRemovedSecondaryPriceforOffer.remove(j);
								RemovedSecondaryQtyforOffer.remove(j);
								mRemovedPrimaryConversion.remove(j);
								mRemovedSecondaryConversion.remove(j);
								CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
							}
						}
					}

					// A new adapter is needed because itemsforOffer may have grown above.
					adaptorforOffer = new ArrayAdapter(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1,
							itemsforOffer);
					mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
					CommonMethods.prtMsg("llll" + items + itemqty);

				} else {
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());

					CommonMethods.prtMsg("aaa" + items + itemqty);
					// Leaving the name field with text that is not one of the offer items triggers
					// the item dialog. This happens only for a row other than the newest and only
					// when the focus loss did not come from a close tap.
					if (!itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {

						newposforOffer = v.getId();
						mItemPosforOffer = mDynamicItemNameTextforOffer.getId();

						// mItemNameIDforOffer is the newest row's name ID. That row may stay
						// empty.
						if (newposforOffer != mItemNameIDforOffer) {
							if (!closeBtnCheckforOffer) {

								newposforOffer = v.getId();
								CommonMethods.prtMsg("offer Empty close::::::::::");
								openDialogforOfferItem();
							}

							// The close-tap flag skips exactly one prompt, then is cleared.
							if (closeBtnCheckforOffer) {

								closeBtnCheckforOffer = false;
							}
						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					mDynamicPriceTextforOffer = (TextView) findViewById(v.getId() + 1000);

				}

			}

		});

		// Focus handler for the quantity field. On gaining focus it shows the remaining stock as
		// an error hint and may add a new row. On losing focus it deducts the entered amount from
		// stock and asks again if stock went negative or the field is empty.
		mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@SuppressWarnings("deprecation")
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
					mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
					mDynamicConversionTextforOffer.setFocusable(true);
					// An empty unit falls back to "KG" when the quantity is entered.
					if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
						mDynamicConversionTextforOffer.setText("KG");

					}
					// Reaching a quantity field ends the run of name-only focusing counted in
					// preClickOffer.
					preClickOffer = 0;

					closeBtnQuantityCheckforOffer = false;

					// Split is shown and the print button relabelled only when the row counter
					// equals exactly 2.
					if (table_countforOffer == 2) {

						mSplitBut.setVisibility(View.VISIBLE);
						mPrintBut.setText("Print");
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

					// Quantity ID - 500 is the name ID of the same row.
					mItemPosforOffer = (v.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);

					// Restores the item if it was removed, so index i below can find it in
					// itemsforOffer.
					for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

						if ((String.valueOf(mRemovedItemforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
							itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
							SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(i)));
							arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
							item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
							item_secondaryconversion
									.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
							CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
							CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

							mRemovedPrimaryConversion.remove(i);
							mRemovedSecondaryConversion.remove(i);
							mRemovedItemforOffer.remove(i);
							mRemovedPriceforOffer.remove(i);
							RemovedQtyforOffer.remove(i);
							mRemovedSecondaryPriceforOffer.remove(i);
							RemovedSecondaryQtyforOffer.remove(i);
							CommonMethods.prtMsg("hit" + items + itemqty);
						}

					}

					// From the quantity ID, -500 is the name and +4000 the unit.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

					// The remaining stock for the picked item is shown as the error hint on the
					// quantity field.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

							if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
								mItemValue = mDynamicItemNameTextforOffer.getText().toString();

								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									}

									cutrrentQty = 0.0;
									// Adds up this item across the sale rows, converted to KG: EA
									// rows count qty × conversion_factor. Both loops stop before
									// the last row of their table.
									for (int z = 0; z < mSnoDataList.size() - 1; z++) {

										mDynamicItemNameText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
										mDynamicQuantityText = (EditText) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

										mDynamicConversionText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityText.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
										mDynamicQuantityTextforOffer = (EditText) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);

										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
									// Remaining KG = primary check − KG in use + this row's own
									// entry. For example: check 10, sale rows 3 KG and 2 EA at cf
									// 0.5 (3 + 1 = 4), own entry 1, gives 10 − 4 + 1 = 7.
									cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())
											- cutrrentQty
											+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
									mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

								} else if (mDynamicConversionTextforOffer.getText().toString()
										.equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									}
									cutrrentQty = 0.0;
									// The EA version of the same sum: KG rows count qty /
									// conversion_factor.
									for (int z = 0; z < mSnoDataList.size() - 1; z++) {

										mDynamicItemNameText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
										mDynamicQuantityText = (EditText) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

										mDynamicConversionText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityText.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityText.getText().length() != 0) {

												cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
														/ Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
										mDynamicQuantityTextforOffer = (EditText) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										} else if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {

												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString())
														/ Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										// Remaining EA = mRefferecnceQtyCheck − EA in use + this
										// row's own count. With an empty field no own count is
										// added.
										cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString())
												- cutrrentQty
												+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

									}
									arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
									mDynamicQuantityTextforOffer.setError(
											String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

								} else {
									// When the unit is neither KG nor EA, the stored KG figure is
									// shown unchanged.
									cutrrentQtyforOffer = Double
											.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
									mDynamicQuantityTextforOffer.setError(
											String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer.get(i))), 3)));
								}
								CommonMethods.prtMsg("cal" + itemqty + i);

							} else {
								CommonMethods.prtMsg("hhhhhhhhhhh" + items + itemqty + i);

								// Empty quantity: the hint shows the stock left after every row,
								// this one included, since the loops below run to the end of both
								// tables.
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
								mItemValue = mDynamicItemNameTextforOffer.getText().toString();
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										mDynamicQuantityTextforOffer.setError(
												String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer.get(i))), 3)));
									}
									cutrrentQty = 0.0;
									for (int z = 0; z < mSnoDataList.size(); z++) {

										mDynamicItemNameText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
										mDynamicQuantityText = (EditText) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

										mDynamicConversionText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityText.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}
										CommonMethods.prtMsg("ccccc" + cutrrentQty);

									}
									for (int z = 0; z < mSnoDataListforOffer.size(); z++) {

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
										mDynamicQuantityTextforOffer = (EditText) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}
										CommonMethods.prtMsg("vvvvv" + cutrrentQty);

									}
									mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
									// Remaining KG with no own entry to add back.
									cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())
											- cutrrentQty;
									itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
									mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

								} else if (mDynamicConversionTextforOffer.getText().toString()
										.equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										// The stored EA figure can be the text "NaN". In that case
										// "0" is shown instead of parsing it.
										if (String.valueOf(arraysecondaryqty.get(i))
												.equalsIgnoreCase("NaN")) {
											mDynamicQuantityText.setError("0");

										} else {
											mDynamicQuantityText.setError(
													String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(arraysecondaryqty.get(i))), 3)));
										}
										cutrrentQty = 0.0;
										for (int z = 0; z < mSnoDataList.size(); z++) {

											mDynamicItemNameText = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
											mDynamicQuantityText = (EditText) findViewById(
													Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

											mDynamicConversionText = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

											if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
													&& mDynamicConversionText.getText().toString()
															.equalsIgnoreCase("EA")) {
												if (mDynamicQuantityText.getText().length() != 0) {
													cutrrentQty += Double
															.valueOf(mDynamicQuantityText.getText().toString());
												}

											} else if (mItemValue
													.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
													&& mDynamicConversionText.getText().toString()
															.equalsIgnoreCase("KG")) {
												if (mDynamicQuantityText.getText().length() != 0) {

													cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
															/ Double.valueOf(
																	conversion_factor.get(i).toString());
												}
											}

										}
										for (int z = 0; z < mSnoDataListforOffer.size(); z++) {

											mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
											mDynamicQuantityTextforOffer = (EditText) findViewById(
													Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
											mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

											if (mItemValue.equalsIgnoreCase(
													mDynamicItemNameTextforOffer.getText().toString())
													&& mDynamicConversionTextforOffer.getText().toString()
															.equalsIgnoreCase("EA")) {
												if (mDynamicQuantityTextforOffer.getText().length() != 0) {
													cutrrentQty += Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												}

											} else if (mItemValue.equalsIgnoreCase(
													mDynamicItemNameTextforOffer.getText().toString())
													&& mDynamicConversionTextforOffer.getText().toString()
															.equalsIgnoreCase("KG")) {
												if (mDynamicQuantityTextforOffer.getText().length() != 0) {

													cutrrentQty += Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString())
															/ Double.valueOf(
																	conversion_factor.get(i).toString());
												}
											}

										}
										mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
										// Remaining EA with no own entry to add back.
										cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty;
										itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
										mDynamicQuantityText
												.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
									}
								} else {

									mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer.get(i))), 3)));
								}
							}

						}
					}

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
					// Saves this row's IDs for the text watcher and dialogs: price = quantity +
					// 500, quantity, and name = quantity − 500.
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					mPriceTextPosforOffer = v.getId() + 500;
					mQuantityPosforOffer = v.getId();
					mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
					// focusing the last row's quantity adds a new offer row
					if (v.getId() == mRowIDforOffer) {
						newrow();
					}

				} else {
					CommonMethods.prtMsg("hhhh");
					mItemPosforOffer = (v.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
					CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::"
							+ mDynamicQuantityTextforOffer.getText().toString());
					// A bare "0." is written out as "0.0" when the field is left.
					if (mDynamicQuantityTextforOffer.getText().toString().equals("0.")) {
						mDynamicQuantityTextforOffer.setText("0.0");
					}

					// Deducts the typed amount from both stock units for the matching item, using
					// the same conversions as the unit focus handler. KG subtracts qty / cf from
					// EA stock; EA subtracts qty × cf from KG stock.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
									cutrrentQtyforOffer -= Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								// The KG result comes from itemqty (the sale list) at index i,
								// while the EA result comes from this offer list.
								value = Double.valueOf(arraysecondaryqty.get(i)) - value;
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									cutrrentQtyforOffer -= Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
										value = value / 1000;
									}
								}
								value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - value;
								itemqtyforOffer.set(i, String.valueOf(String.format("%.3f", value)));
								arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));

									}
								}
							} else {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
									cutrrentQtyforOffer -= Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								value = Double.valueOf(arraysecondaryqty.get(i)) - value;
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							}
						}
					}

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

					// Writes the deducted figure back to the offer list of the unit that was used.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								}

							} else if (mDynamicConversionTextforOffer.getText().toString()
									.equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {

									SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								}

							} else {
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
							}
						}
					}
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

					// Keeps the stored quantities of removed items in step, so a restored item
					// brings back its reduced stock.
					for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

						if ((String.valueOf(mRemovedItemforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								}

							} else if (mDynamicConversionTextforOffer.getText().toString()
									.equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								}

							} else {
								RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

							}
						}

					}

					// The remaining-stock hint is cleared when the field is left.
					mDynamicQuantityTextforOffer.setError(null);
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					// cutrrentQty is below zero when the last remaining-stock figure went
					// negative. The quantity dialog is then reopened for this row.
					if (cutrrentQty < 0) {

						newquanposforOffer = v.getId();
						openDialogforOfferQuantity();

						CommonMethods.prtMsg("ttt");
					} else {
						// An empty quantity reopens the dialog, except right after a close tap,
						// where the flag is cleared instead.
						if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {

							CommonMethods.prtMsg("hhhh");
							mQuantityPosforOffer = v.getId();
							newquanposforOffer = v.getId();
							CommonMethods.prtMsg("ooooooooo");
							mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
							mOfferHide = false;
							if (closeBtnQuantityCheckforOffer) {

								CommonMethods.prtMsg("qqq");

								closeBtnQuantityCheckforOffer = false;

								CommonMethods.prtMsg("kkkkkkkk");
							} else {
								CommonMethods.prtMsg("yyyyyyy");
								newquanposforOffer = v.getId();
								openDialogforOfferQuantity();
							}

						} else {

							// A filled quantity sets mOfferHide, which the name focus handler
							// reads.
							mOfferHide = true;

							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

				}
			}

		});

		// Runs on every keystroke in the quantity field. It works on the row saved in
		// mQuantityPosforOffer when the field gained focus, not on the field this watcher was
		// attached to.
		mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

				mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);

				mItemValue = mDynamicItemNameTextforOffer.getText().toString();
				// "EA" quantities must be whole numbers
				if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")
						&& mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

					// EA counts cannot hold a decimal point. Any "." resets the field to "0", and
					// setText here runs this watcher again.
					mDynamicQuantityTextforOffer.getText().clear();

					mDynamicQuantityTextforOffer.requestFocus();
					mDynamicQuantityTextforOffer.setText("0");
				}

				if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")
						&& mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

					mDynamicQuantityTextforOffer.getText().clear();

					mDynamicQuantityTextforOffer.requestFocus();
					mDynamicQuantityTextforOffer.setText("0");
				}
				// A lone "-", "+" or "0" is rejected with a toast and the field is emptied. Longer
				// text such as "0.5" or "-2" is processed.
				if (String.valueOf(s).length() > 0) {

					if (String.valueOf(s).length() >= 1) {
						if (!(String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0")
								|| String.valueOf(s).equalsIgnoreCase("+"))) {
							// A leading "." becomes "0." with the cursor placed after the two
							// characters.
							if (mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
								mDynamicQuantityTextforOffer.setText("0.");
								mDynamicQuantityTextforOffer.setSelection(2);
							} else {

								CommonMethods.prtMsg("before calling conversion onclick::::::::::");

								// The item name is compared against items.get(i) while the loop
								// runs over the size of itemsforOffer, so both lists are expected
								// to be at least as long.
								for (int i = 0; i < itemsforOffer.size(); i++) {

									if ((String.valueOf(items.get(i)))
											.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
										if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
												if (mDynamicQuantityTextforOffer.getText().length() != 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(itemqtyforOffer.get(i)));
													cutrrentQtyforOffer -= Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												}

												cutrrentQty = 0.0;

												// The same KG total as on focus: sale rows then
												// offer rows, each skipping the last row, with EA
												// rows converted by × cf.
												for (int z = 0; z < mSnoDataList.size() - 1; z++) {

													mDynamicItemNameText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
													mDynamicQuantityText = (EditText) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

													mDynamicConversionText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("KG")) {
														if (mDynamicQuantityText.getText().length() != 0) {

															cutrrentQty += Double.valueOf(
																	mDynamicQuantityText.getText().toString());
														}

													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("EA")) {
														if (mDynamicQuantityText.getText().length() != 0) {
															cutrrentQty += Double
																	.valueOf(
																			mDynamicQuantityText.getText()
																					.toString())
																	* Double.valueOf(
																			conversion_factor.get(i).toString());
														}

													}

												}

												for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

													mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 500);
													mDynamicQuantityTextforOffer = (EditText) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 1000);

													mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("KG")) {
														if (mDynamicQuantityTextforOffer.getText().length() != 0) {

															cutrrentQty += Double.valueOf(
																	mDynamicQuantityTextforOffer.getText().toString());
														}

													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("EA")) {
														if (mDynamicQuantityTextforOffer.getText().length() != 0) {
															cutrrentQty += Double
																	.valueOf(mDynamicQuantityTextforOffer
																			.getText().toString())
																	* Double.valueOf(
																			conversion_factor.get(i).toString());
														}

													}

												}
												mDynamicQuantityTextforOffer = (EditText) findViewById(
														mQuantityPosforOffer);
												cutrrentQty = Double
														.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())
														- cutrrentQty
														+ Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());

												// The stock left after this entry, i.e. remaining
												// minus the typed amount. A negative value opens the
												// quantity dialog, but only while openqtyforofffer
												// is 0.
												cutrrentQtyforOffer = cutrrentQty
														- Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
												if (cutrrentQtyforOffer < 0) {
													newquanposforOffer = mQuantityPosforOffer;
													if (openqtyforofffer == 0) {
														openDialogforOfferQuantity();
													}

												}

											}

											mDynamicQuantityTextforOffer
													.setError(String.valueOf(DecimalValidationWithoutRounding(
															Double.valueOf(String.valueOf(cutrrentQtyforOffer)), 3)));

											CommonMethods
													.prtMsg("gggggggggg" + itemqty + i + newquanposforOffer);
											CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);

										} else {
											if (mDynamicConversionTextforOffer.getText().toString()
													.equalsIgnoreCase("EA")) {
												if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(arraysecondaryqty.get(i)));
													cutrrentQtyforOffer -= Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													if (cutrrentQtyforOffer < 0) {
														newquanposforOffer = mQuantityPosforOffer;
														if (openqtyforofffer == 0) {
															openDialogforOfferQuantity();
														}

													}
												}

												cutrrentQty = 0.0;

												for (int z = 0; z < mSnoDataList.size() - 1; z++) {

													mDynamicItemNameText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
													mDynamicQuantityText = (EditText) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

													mDynamicConversionText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("EA")) {
														if (mDynamicQuantityText.getText().length() != 0) {
															cutrrentQty += Double.valueOf(
																	mDynamicQuantityText.getText().toString());
														}

													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("KG")) {
														// Here KG rows are divided by cf without the
														// empty-text check used elsewhere.
														cutrrentQty += Double
																.valueOf(
																		mDynamicQuantityText.getText()
																				.toString())
																/ Double.valueOf(
																		conversion_factor.get(i).toString());
													}

												}

												for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

													mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 500);
													mDynamicQuantityTextforOffer = (EditText) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 1000);
													mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("EA")) {

														cutrrentQty += Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("KG")) {
														cutrrentQty += Double
																.valueOf(
																		mDynamicQuantityTextforOffer.getText()
																				.toString())

																/ Double.valueOf(
																		conversion_factor.get(i).toString());
													}

												}
												mDynamicQuantityTextforOffer = (EditText) findViewById(
														mQuantityPosforOffer);
												cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString())
														- cutrrentQty
														+ Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
												// The EA stock left after this entry, shown as the
												// hint.
												cutrrentQtyforOffer = cutrrentQty
														- Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
												mDynamicQuantityTextforOffer
														.setError(String.valueOf(DecimalValidationWithoutRounding(
																cutrrentQtyforOffer, 3)));
												CommonMethods
														.prtMsg("gggggggggg" + itemqty + i);

											} else {

												if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(itemqtyforOffer.get(i)));

													cutrrentQtyforOffer -= Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													if (cutrrentQtyforOffer < 0) {
														newquanposforOffer = mQuantityPosforOffer;
														if (openqtyforofffer == 0) {
															openDialogforOfferQuantity();
														}

													}

												}

												mDynamicQuantityTextforOffer
														.setError(String.valueOf(DecimalValidationWithoutRounding(
																cutrrentQtyforOffer, 3)));
												CommonMethods
														.prtMsg("gggggggggg" + itemqty + i);

											}

										}
									}
								}
							}
						} else {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();

							mDynamicQuantityTextforOffer.setText("");
						}
					} else {

						// An empty field: the stock left is worked out for the unit in use. Any
						// negative figure opens the quantity dialog without the openqtyforofffer
						// guard.
						CommonMethods.prtMsg("before calling conversion onclick::::::::::");

						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);
						for (int i = 0; i < itemsforOffer.size(); i++) {

							if ((String.valueOf(itemsforOffer.get(i)))
									.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

									if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
										cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
										cutrrentQtyforOffer -= Double
												.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									} else if (mDynamicConversionTextforOffer.getText().toString()
											.equalsIgnoreCase("EA")) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(arraysecondaryqty.get(i)));
										cutrrentQtyforOffer -= Double
												.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									} else {
										cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
										cutrrentQtyforOffer -= Double
												.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}

									if (cutrrentQtyforOffer < 0) {
										newquanposforOffer = mQuantityPosforOffer;
										openDialogforOfferQuantity();

									}
								}

								mDynamicQuantityTextforOffer
										.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer, 3)));
								CommonMethods.prtMsg("gggggggggg" + itemqty + i);
								CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);

							}
						}

					}

				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Any quantity change re-enables discount and amount paid and hides the
			// amount-received layout, so payment figures follow the new total.
			public void afterTextChanged(Editable s) {

				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);

				mAmountRecivedLayout.setVisibility(View.GONE);

			}

		});
		// Reset each time a row is added.
		update_each_value = 0.0;
		// Handler for picking a unit from the dropdown. It checks the typed quantity against the
		// stock held in that unit.
		mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				mDynamicConversionTextforOffer.setEnabled(true);
				CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

				for (int i = 0; i < mRefferecnceItem.size(); i++) {
					if ((String.valueOf(mRefferecnceItem.get(i)))
							.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
							// Switching to EA drops a decimal quantity and resets it to "0".
							if (mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

								mDynamicQuantityTextforOffer.getText().clear();

								mDynamicQuantityTextforOffer.requestFocus();
								mDynamicQuantityTextforOffer.setText("0");
							}

							for (int u = 0; u < mRefferecnceQty.size(); u++) {
								if (mDynamicItemNameTextforOffer.getText().toString()
										.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

									qty = mDynamicQuantityTextforOffer.getText().toString().trim();

									qty1 = arraysecondaryqty.get(u).toString();

									// Written as !(qty <= stock) so that a "NaN" stock also raises
									// the alert, because any comparison with NaN is false.
									if (!(Double.valueOf(qty) <= Double.valueOf(qty1))) {
										// The unit ID - 4000 is this row's quantity ID. It is kept
										// in a field for the dialog callback.
										newquanpos = mConvertedpos - 4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter correct Quantity");
										alertDialogBuilder.setPositiveButton("Ok",
												new DialogInterface.OnClickListener() {

													public void onClick(DialogInterface dialog, int which) {

														mDynamicQuantityTextforOffer = (EditText) findViewById(
																newquanpos);
														mDynamicQuantityTextforOffer.setError(
																String.valueOf(DecimalValidationWithoutRounding(
																		Double.valueOf(String.valueOf(qty1)), 3)));

														mDynamicQuantityTextforOffer
																.setFocusableInTouchMode(true);
														mDynamicQuantityTextforOffer.setFocusable(true);
														mDynamicQuantityTextforOffer.requestFocus();
														// alertDialog is the dialog just created below. The
														// name focus handler also cancels it for the row in
														// mDilogCancelPosforOffer.
														alertDialog.cancel();

													}
												});

										// Kept in a field so other handlers can cancel it.
										// Touching outside does not close it.
										alertDialog = alertDialogBuilder.create();
										alertDialog.setCanceledOnTouchOutside(false);
										alertDialog.show();
									}

								}
							}
						}
						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
							for (int u = 0; u < mRefferecnceQty.size(); u++) {
								if (mDynamicItemNameTextforOffer.getText().toString()
										.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

									qty = mDynamicQuantityTextforOffer.getText().toString().trim();

									qty1 = mRefferecnceQty.get(u).toString();
									CommonMethods.prtMsg("hgdfb:::;;" + qty1);
									// For KG the typed amount must not exceed the KG stock in
									// mRefferecnceQty. The EA figure is rewritten unchanged.
									if (Double.valueOf(qty) <= Double.valueOf(qty1)) {
										cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
										arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
										CommonMethods.prtMsg("nnnn" + cutrrentQty);
									} else {

										newquanpos = mConvertedpos - 4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter correct Quantity");
										alertDialogBuilder.setPositiveButton("Ok",
												new DialogInterface.OnClickListener() {

													public void onClick(DialogInterface dialog, int which) {
														mDynamicQuantityTextforOffer = (EditText) findViewById(
																newquanpos);

														// In the KG case OK also empties the quantity. The
														// EA case keeps it.
														mDynamicQuantityTextforOffer.getText().clear();
														mDynamicQuantityTextforOffer
																.setError(String.valueOf(DecimalValidationWithoutRounding(
																		Double.valueOf(String.valueOf(qty1)), 3)));

														mDynamicQuantityTextforOffer
																.setFocusableInTouchMode(true);
														mDynamicQuantityTextforOffer.setFocusable(true);
														mDynamicQuantityTextforOffer.requestFocus();
														alertDialog.cancel();

													}
												});

										alertDialog = alertDialogBuilder.create();
										alertDialog.setCanceledOnTouchOutside(false);
										alertDialog.show();

									}

								}

							}
						}
					}

				}
			}

		});
		// Click handler for the row close button. It removes the row, or only clears the item name
		// when it is the newest row.
		mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {
				// mRowIDforOffer is pointed back at the newest row's quantity ID, so focusing that
				// quantity still triggers newrow().
				--table_countforOffer;
				mRowIDforOffer = mQuantityIDforOffer;

				// These flags tell the name and quantity focus handlers that the coming focus
				// change comes from a close tap, so they skip their prompts once.
				closeBtnCheckforOffer = true;
				closeBtnQuantityCheckforOffer = true;

				// A row other than the newest is removed. The newest row only has its item name
				// cleared.
				if (view.getId() != mCloseBtnIDforOffer) {

					// From the close ID: +1000 is the row layout, -2500 the name, -2000 the
					// quantity and +2000 the unit.
					mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(view.getId() + 1000);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);
					mDynamicQuantityTextforOffer = (EditText) findViewById(view.getId() - 2000);
					CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);
					// The closed row's quantity goes back into both stock units, with the same
					// conversion as the unit focus handler.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}

								value = value + Double.valueOf(arraysecondaryqty.get(i));
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / 1000;

									}
								}
								value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
								itemqtyforOffer.set(i, String.valueOf(String.format("%.3f", value)));
								arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));

									}
								}
							} else {
								cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)))
										+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								value = value + Double.valueOf(arraysecondaryqty.get(i));
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));

								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}

							}
						}
					}

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);

					// If the closed row's item had been removed from the offer lists, it is put
					// back. When a quantity is present, that amount is added to both its stored KG
					// and EA figures whatever the unit.
					for (int j = 0; j < mRemovedItemforOffer.size(); j++) {

						if ((String.valueOf(mRemovedItemforOffer.get(j)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
							arraysecondaryprice
									.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
							item_primaryconversion
									.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
							item_secondaryconversion
									.add(String.valueOf(mRemovedSecondaryConversion.get(j)));

							CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
							CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

							if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)));

									double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

									double x = (s + s1);
									double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));

									double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

									double xs = (ss + s1s);

									itemqtyforOffer.add(String.valueOf(x));
									arraysecondaryqty.add(String.valueOf(xs));

								} else {

									itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
									arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
								}

							} else {

								itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
								arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
							}

							mRemovedItemforOffer.remove(j);
							mRemovedPriceforOffer.remove(j);
							RemovedQtyforOffer.remove(j);
							mRemovedSecondaryPriceforOffer.remove(j);
							RemovedSecondaryQtyforOffer.remove(j);

							mRemovedPrimaryConversion.remove(j);
							mRemovedSecondaryConversion.remove(j);

						}

					}

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);
					// Matches against mDynamicItemNameText, the last sale-row name field fetched,
					// and returns the closed quantity to the sale-side stock for the unit used.
					for (int j = 0; j < items.size(); j++) {
						if ((String.valueOf(items.get(j))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

							if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

									if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(j, String.valueOf(Double
													.valueOf(String.valueOf(itemqty.get(j)))
													+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
										}

									} else if (mDynamicConversionTextforOffer.getText().toString()
											.equalsIgnoreCase("EA")) {
										CommonMethods.prtMsg("shfg" + SecondaryitemqtyforOffer.size());
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											SecondaryitemqtyforOffer.set(j, String.valueOf(Double
													.valueOf(String.valueOf(SecondaryitemqtyforOffer.get(j)))
													+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));

										}
									}

								} else {
									if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(j, String.valueOf(itemqty.get(j)));
										}
									} else if (mDynamicConversionTextforOffer.getText().toString()
											.equalsIgnoreCase("EA")) {
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {

											SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));

										}
									}
								}
							} else {
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										itemqty.set(j, String.valueOf(itemqty.get(j)));
									}
								} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));

									}
								}
							}

						}

					}
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);
					for (int j = 0; j < mRemovedItem.size(); j++) {

						if ((String.valueOf(mRemovedItem.get(j)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

							if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
										RemovedQty.set(j, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))
												+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
									} else {
										RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
									}
								} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
										RemovedSecondaryQty.set(j, String
												.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))
														+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
									} else {
										RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
									}
								}
							} else {
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
								} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
									RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
								}
							}
						}
					}
					for (int j = 0; j < items.size(); j++) {
					}
					for (int j = 0; j < mRemovedItem.size(); j++) {
					}

					// The row is only hidden, so its IDs stay in the view tree. Its quantity is
					// set to "0.0" so the totals that read every row count nothing for it.
					mDynamicQuantityTextforOffer = (EditText) findViewById(view.getId() - 2000);
					mDynamicQuantityTextforOffer.setText("0.0");

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);
					mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);

					// The offer lists are rebuilt from the reference lists, which now include the
					// returned stock.
					itemsforOffer = new ArrayList();
					priceforOffer = new ArrayList();
					itemqtyforOffer = new ArrayList();
					arraysecondaryprice = new ArrayList();
					arraysecondaryqty = new ArrayList();
					for (int x = 0; x < mRefferecnceItem.size(); x++) {
						if (!(mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x))))) {

							itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
							priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
							itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
							arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
							arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));

						}

					}
					// Every visible row's name dropdown gets the rebuilt list.
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
								Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
						adaptorforOffer = new ArrayAdapter(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1,
								itemsforOffer);
						mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
					}

					conversionadapterforOffer = (new ArrayAdapter<>(
							SaleScreen.this, android.R.layout.simple_spinner_item, priconversion));
					mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						// Close ID − 3000 is the serial ID, so this drops the closed row from the
						// visible list. The serial numbers left are then rewritten as 1..n, and
						// mSnoValueforOffer ends at n.
						if ((Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))) == (view.getId() - 3000)) {
							mSnoDataListforOffer.remove(i);

							// renumber the remaining rows
							for (int j = 0; j < mSnoDataListforOffer.size(); j++) {

								mDynamicSnoTextforOffer = (TextView) findViewById(
										Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));

								mSnoValueforOffer = j + 1;
								mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
							}
						}

					}

				} else {
					closeBtnCheckforOffer = false;
					closeBtnQuantityCheckforOffer = false;

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);

					mDynamicItemNameTextforOffer.setText("");
				}

				// Focus returns to the newest row's name. Its quantity is locked again until an
				// item is picked.
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemNameIDforOffer);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);

				mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
				mDynamicQuantityTextforOffer.setFocusable(false);
				mDynamicQuantityTextforOffer.setError(null);

				mDynamicItemNameTextforOffer.requestFocus();

				CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);

			}

		});

	}

    /**
     * Asks the user to re-enter a quantity and refocuses the quantity field.
     **/
    public void openDialogforQantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter correct Quantity");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        openqty = 0;
                        // The field is looked up by the current newquanpos when Ok is pressed, not
                        // when the dialog was opened.
                        mDynamicQuantityText = ((EditText) findViewById(newquanpos));
                        if (mDynamicQuantityText.isShown()) {
                            mDynamicQuantityText.setText("");
                            mDynamicQuantityText.setError(null);
                            // Row position of the field, e.g. id 503 gives position 3.
                            mDilogCancelPos = newquanpos - 500;
                            mDynamicQuantityText.setFocusableInTouchMode(true);
                            mDynamicQuantityText.setFocusable(true);
                            mDynamicQuantityText.requestFocus();
                        }
                        alertDialog.cancel();
                    }
                });
        alertDialog = alertDialogBuilder.create();
        // Only outside touches are blocked. Back still dismisses the dialog without the Ok
        // handler, so openqty stays raised.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // Counted after show, so the count is already 1 while the dialog is visible.
        openqty++;
    }

    /**
     * Asks the user to re-enter an item and refocuses the item field.
     **/
    public void openDialogforItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter Correct Item");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        mDynamicItemNameText = ((InstantAutoComplete) findViewById(newpos));
                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);
                        mDynamicItemNameText.requestFocus();
                        CommonMethods.prtMsg("opendialg::::::::::::::::");

                    }
                });

        alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Asks the user to re-enter an offer item and clears the offer quantity field.
     **/
    public void openDialogforOfferItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter Correct offer Item");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                        mDynamicQuantityTextforOffer.setText("");
                        mDynamicQuantityTextforOffer.setError(null);
                    }
                });

        // Kept local, so the alertDialog field still refers to the previous dialog.
        AlertDialog alertDialogs = alertDialogBuilder.create();

        alertDialogs.setCanceledOnTouchOutside(false);
        alertDialogs.show();
    }

    /**
     * Asks the user to re-enter an offer quantity and shows the offer section.
     **/
    public void openDialogforOfferQuantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter Correct Quantity");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        openqtyforofffer = 0;
                        // Pressing Ok always reveals the offer section, even if it was hidden.
                        offerVisible = true;
                        mOfferHedderText.setVisibility(View.VISIBLE);
                        mOfferHedderLayout.setVisibility(View.VISIBLE);
                        mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
                        // Uses the id held in newquanposforOffer at the time of the click.
                        mDynamicQuantityTextforOffer = ((EditText) findViewById(newquanposforOffer));
                        mDynamicQuantityTextforOffer.setText("");
                        mDynamicQuantityTextforOffer.setError(null);
                        mDilogCancelPos = newquanposforOffer - 500;
                        mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                        mDynamicQuantityTextforOffer.setFocusable(true);
                        mDynamicQuantityTextforOffer.requestFocus();
                        alertDialog.cancel();
                    }
                });
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        openqtyforofffer++;
    }

    /**
     * This method is to query the String and retrive the values.
     *
     * @param qry - String.
     * @return li - List.
     */
    public List<StockDto> queryItems(String qry) {

        CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
        List<StockDto> li = new ArrayList<StockDto>();
        li.clear();
        KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
        Cursor c = null;
        itemsforOffer = new ArrayList<String>();
        itemqtyforOffer = new ArrayList<String>();
        priceforOffer = new ArrayList<String>();
        // These lists are replaced rather than cleared. A list handed out by an earlier call keeps
        // its old contents.
        arraysecondaryqty =
                new ArrayList<String>();
        arraysecondaryprice =
                new ArrayList<String>();
        mRefferecnceSecondaryQty = new ArrayList<String>();
        mRefferecnceSecondaryPrice = new ArrayList<String>();
        SecondaryitemqtyforOffer = new ArrayList<String>();
        SecondarypriceforOffer = new ArrayList<String>();
        mRefferecnceQtyCheck = new ArrayList<String>();
        mRefferecncePrimeryQtyCheck = new ArrayList<String>();
        items =
                new ArrayList<String>();
        itemqty =
                new ArrayList<String>();
        price =
                new ArrayList<String>();
        itemlist_forconversion =
                new ArrayList<String>();
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());
            int item_index = c.getColumnIndex("available_item");
            int item_avail = c.getColumnIndex("available_qty");
            int qty_index = c.getColumnIndex("current_qty");
            int price_index = c.getColumnIndex("stock_price");
            int id_index = c.getColumnIndex("stock_id");
            int id_tax = c.getColumnIndex("stock_tax");
            int primary_unit = c.getColumnIndex("pri_unit");
            int secondary_unit = c.getColumnIndex("sec_unit");
            int conversion = c.getColumnIndex("conversion");
            int secondary_qty = c.getColumnIndex("secondaryqty");
            int secondary_price = c.getColumnIndex("secondaryprice");
            // This is to take short Item Name
            int short_item_index = c.getColumnIndex("short_item_name");
            // This is to Retrive the HSN Item Code
            int hsn_tem_index = c.getColumnIndex("item_hsn");
            // This is to retrieve the lotNO
            int lotno = c.getColumnIndex("lotno");
            int count = c.getCount();
            // These lists are cleared in place. Anything still holding them from an earlier call
            // sees them emptied.
            arrayitemname.clear();
            arrayofferitemname.clear();
            arrayqty.clear();
            arrayprice.clear();
            arraysecondaryqty.clear();
            arraysecondaryprice.clear();
            arrayid.clear();
            priconversion.clear();
            arraylotno.clear();
            mRefferecnceItem.clear();
            mRefferecncePrice.clear();
            mRefferecnceQty.clear();
            CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                availa = c.getString(item_avail);
                item_name = c.getString(item_index);
                // String short Item Name
                String mShortItem = c.getString(short_item_index);
                quan = c.getString(qty_index);
                item_price = c.getString(price_index);
                item_id = c.getString(id_index);
                item_price = c.getString(price_index);
                item_tax = c.getString(id_tax);
                primaryunit = c.getString(primary_unit);
                secondaryunit = c.getString(secondary_unit);
                lotnumber = c.getString(lotno);
                item_conversion = c.getString(conversion);
                secqty = c.getString(secondary_qty);
                secprice = c.getString(secondary_price);
                // Retrive the HSN Item Code
                mHSNItemCode = c.getString(hsn_tem_index);
                CommonMethods.prtMsg("conver::::::::::::::::::::" + item_conversion);
                CommonMethods.prtMsg("item_price::::::::::::::::::::" + item_price);
                CommonMethods.prtMsg("primaryunit::::::::::::::::::::" + primaryunit);
                CommonMethods.prtMsg("secondaryunit::::::::::::::::::::" + secondaryunit);
                CommonMethods.prtMsg("lotno issssssssssss:::::::::" + lotno);
                CommonMethods.prtMsg("secqty::::::::::::::::::::" + secqty);
                // A quantity in exponent form, such as 1.0E-4, is skipped without parsing. Only
                // plain values above zero are listed.
                if (!quan.contains("E") && Double.valueOf(quan) > 0.000) {

                    // Each list below gets exactly one entry per kept row, so index i names the
                    // same stock row in all of them. The tax lists filled by getTax can get zero
                    // or several entries per row.
                    arrayitemname.add(item_name);
                    arrayofferitemname.add(item_name);
                    arrayid.add(item_id);
                    arrayqty.add(quan);
                    CommonMethods.prtMsg("in:::::::");
                    // Stored text "null" or "0" counts as no secondary quantity and is recorded as
                    // "0". The other secondary lists below use "0.0" instead.
                    if (!secqty.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0") && secqty != null) {
                        //Secondary Qty is added
                        arraysecondaryqty.add(secqty);
                        CommonMethods.prtMsg("ouuuuuuuuutttt:::::::::::::::::::<<<<<<<<<<");
                    } else {
                        arraysecondaryqty.add("0");
                        CommonMethods.prtMsg("in:::::::::::::::::::<<<<<<<<<<");
                    }
                    if (!secprice.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0.0")) {
                        //secondary price added here
                        arraysecondaryprice.add(secprice);
                    } else {
                        arraysecondaryprice.add("0.0");
                    }
                    arraylotno.add(lotnumber);
                    itemsforOffer.add(item_name);
                    itemqtyforOffer.add(quan);
                    priceforOffer.add(item_price);
                    // Checking of Qty
                    mRefferecnceItem.add(item_name);
                    mRefferecncePrice.add(item_price);
                    mRefferecnceQty.add(quan);
                    itemlist_forconversion.add(item_name);
                    items.add(item_name);
                    itemqty.add(quan);
                    price.add(item_price);
                    mRefferecncePrimeryQtyCheck.add(quan);
                    // Short, original and HSN item names kept globally
                    BillingConstant.mShortItemName.add(mShortItem);
                    BillingConstant.mOriginalItemName.add(item_name);
                    BillingConstant.mHSNItemCode.add(mHSNItemCode);
                    // Secondary Qty Check Added here
                    mRefferecnceSecondaryItem.add(item_name);
                    if (!secqty.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0.0")) {
                        mRefferecnceSecondaryQty.add(secqty);
                        SecondaryitemqtyforOffer.add(secqty);
                        mRefferecnceQtyCheck.add(secqty);
                    } else {
                        mRefferecnceSecondaryQty.add("0.0");
                        SecondaryitemqtyforOffer.add("0.0");
                        mRefferecnceQtyCheck.add("0.0");
                    }
                    if (!secprice.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0.0")) {
                        SecondarypriceforOffer.add(secprice);
                        mRefferecnceSecondaryPrice.add(secprice);
                    } else {
                        mRefferecnceSecondaryPrice.add("0.0");
                        SecondarypriceforOffer.add("0.0");
                    }
                    arrayprice.add(item_price);
                    // Holds the row's stock_price. arrayprimaryunit, arraysecondaryunit,
                    // arrayconversion, arraytaxitemname and mRefferecnceSecondaryItem are never
                    // cleared, so they accumulate across calls.
                    arrayprimaryunit.add(item_price);
                    arraysecondaryunit.add(item_conversion);
                    arrayconversion.add(item_conversion);
                    // Called once per kept row, so an item listed twice gets its tax rows appended
                    // twice.
                    getTax(item_name);
                    CommonMethods.prtMsg("database arrayitemname::::" + arrayitemname);
                    CommonMethods.prtMsg("database arrayqty::::" + arrayqty);
                }
            }
            // On an empty result, Ok clears the route field. The setters below still run and
            // publish the empty lists.
            if (items == null || items.size() == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
                alertDialogBuilder.setTitle("ECPL");
                CommonMethods.prtMsg("The entered is ::items::::::" + items);
                alertDialogBuilder.setMessage("No items found!!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        mRouteEdit.setText("");


                    }
                });
                alertDialogBuilder.create().show();
            }
            // The setters ignore their argument and point fields at the current lists, so those
            // fields follow later in-place changes.
            setitemid(arrayid);
            setitemname(arrayitemname);
            setconversion(arrayconversion);
            setprimaryconversion(arrayprimaryunit);
            setsecondaryconversion(arraysecondaryunit);
            setsecondaryqty(arraysecondaryqty);
            setsecondaryprice(arraysecondaryprice);
            CommonMethods.prtMsg("r_id :::::::" + r_id);
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());
        return li;
    }

    // Reads the tax rows of an item and appends them to the tax lists
    private void getTax(String item) {
        Cursor c = null;
        String qry1 = "SELECT tax_type,tax_percent FROM tax WHERE item_name=?";
        CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        // Reset on every call, including calls that find no tax row.
        BillingConstant.vattax = "0";
        try {
            CommonMethods.prtMsg("try tax:::::::::");
            // Uses the field db, not the local one opened in queryItems, and the finally block
            // closes it again after each item.
            c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{item});

            int tax_type = c.getColumnIndex("tax_type");
            int tax_percent = c.getColumnIndex("tax_percent");
            // item_name is not among the selected columns, so this index is -1. It is only logged.
            int itemnamey = c.getColumnIndex("item_name");
            c.getCount();
            CommonMethods.prtMsg("c.getCount()::" + c.getCount() + "tax_pertytrycent:mTaxid.clear()	mTaxValue.clear();arraytaxtype.clear();arraytax.clear();::::::::" + itemnamey + "mtaxid " + mTaxid.size() + "mTaxValue " + mTaxValue.size() + "arraytaxtype " + arraytaxtype.size() + "arraytax " + arraytax.size());
            if (c.getCount() > 0) {
                // A fresh cursor sits before the first row, so moveToNext alone visits every row
                // once.
                for (; c.moveToNext(); ) {
                    CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
                    taxitemname = item;
                    taxtype = c.getString(tax_type);
                    taxpercent = c.getString(tax_percent);
                    arraytaxitemname.add(taxitemname);
                    CommonMethods.prtMsg("tax_type:::::::::" + tax_type);
                    CommonMethods.prtMsg("tax_percent:::::::::" + tax_percent);
                    CommonMethods.prtMsg("tax_pertytrycent:::::::::" + itemnamey);
                    CommonMethods.prtMsg("initial tax_pertytrycent:mTaxid.clear()	mTaxValue.clear();arraytaxtype.clear();arraytax.clear();::::::::" + itemnamey + "mtaxid " + mTaxid.size() + "mTaxValue " + mTaxValue.size() + "arraytaxtype " + arraytaxtype.size() + "arraytax " + arraytax.size());
                    // The type is compared ignoring case. Any other text, or a second row for the
                    // same item, is filed under "other".
                    if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
                        // The id is the prefix joined to the item name. For example, an item
                        // "Rice" with VALUE ADDED TAX gives "vatRice".
                        mTaxid.add("vat" + taxitemname);
                        // The BillingConstant lists are shared beyond this screen and are never
                        // cleared here, so they grow with every call.
                        BillingConstant.mTaxid.add("vat" + taxitemname);
                        mTaxValue.add(taxpercent);
                        BillingConstant.mTaxValue.add(taxpercent);
                        arraytaxtype.add("vat");
                        arraytax.add(taxpercent);
                        CommonMethods.prtMsg("vat::::::::::" + mTaxid);
                        CommonMethods.prtMsg("percent:::::::::" + mTaxValue);
                        CommonMethods.prtMsg("vat arraytaxtype::::::::::" + arraytaxtype);
                        CommonMethods.prtMsg("percent arraytax:::::::::" + arraytax);
                    } else {
                        mTaxid.add("other" + taxitemname);
                        BillingConstant.mTaxid.add("other" + taxitemname);
                        mTaxValue.add(taxpercent);
                        BillingConstant.mTaxValue.add(taxpercent);
                        arraytaxtype.add("other");
                        arraytax.add(taxpercent);
                        CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::" + tax_percent);
                        CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
                        CommonMethods.prtMsg("percent::::in other:::::" + mTaxValue);
                        CommonMethods.prtMsg("::other: arraytaxtype:::::::" + arraytaxtype);
                        CommonMethods.prtMsg("percent::::in other: arraytax::::" + arraytax);
                    }
                    CommonMethods.prtMsg("final tax_pertytrycent:mTaxid.clear()	mTaxValue.clear();arraytaxtype.clear();arraytax.clear();::::::::" + itemnamey + "mtaxid " + mTaxid.size() + "mTaxValue " + mTaxValue.size() + "arraytaxtype " + arraytaxtype.size() + "arraytax " + arraytax.size());
                }

            }
            CommonMethods.prtMsg("taxtype::::::::::" + tax_type);
            CommonMethods.prtMsg("tax_percent::::::::::" + tax_percent);
        } catch (Exception localException) {
            return;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * item_primaryconversion ends up as the list of stock prices gathered in queryItems.
     */
    private void setsecondaryconversion(List<String> data) {
        item_primaryconversion = arrayprimaryunit;
        CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
        CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
    }

    // Secondary Qty
    private void setsecondaryqty(List<String> data) {
        // Aliases the list built in the latest queryItems call. The next call replaces that list,
        // so call this again to follow it.
        secondqty = arraysecondaryqty;

        CommonMethods.prtMsg("arraysecondaryqty :::::" + arraysecondaryqty);
        CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());
    }

    private void setsecondaryprice(List<String> data) {
        secondprice = arraysecondaryprice;

        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());
    }

    /**
     * item_secondaryconversion and conversion_factor alias the same list of conversion values.
     */
    private void setprimaryconversion(List<String> data) {
        item_secondaryconversion = arraysecondaryunit;
        conversion_factor = arraysecondaryunit;
        CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
        CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
    }

    private void setconversion(List<String> data) {
        CommonMethods.prtMsg("Calling setconversion::::::::::::::");
        CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::" + primaryunit);
        CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::" + secondaryunit);
        // priconversion is cleared at the start of queryItems, so after each query it holds
        // exactly "KG" then "EA".
        priconversion.add("KG");
        priconversion.add("EA");
        // Both fields point at one list, so a change through either shows in the other.
        itemconversion = arrayconversion;
        itemconversionforOffer = arrayconversion;
        CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
    }
	
	/**
	 * The data argument is ignored. Both fields point at arrayofferitemname, so the sort reorders
	 * that one shared list.
	 */
	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = arrayofferitemname;
		offeritemsforOffer = arrayofferitemname; //Offer items
		Collections.sort(offeritemsforOffer);
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	/**
	 * The data argument is ignored. Nulls are removed from arrayqty itself, because itemqty is the
	 * same list.
	 */
	public void setqty(List<String> data) {
		itemqty = arrayqty;
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
	}

	/**
	 * Copies into a new array, so later changes to the list are not seen through acv_item_id.
	 */
	public void setitemid(List<String> data) {
		acv_item_id = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"+ Arrays.toString(acv_item_id));
	}

	/**
	 * mTaxid becomes the same list object as arraytax, so clearing or adding to either changes
	 * both. The data argument is ignored.
	 */
	public void settax(List<String> data) {
		mTaxid = (ArrayList) arraytax;
		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
	}

	public void setprice(List<String> data) {
		price = arrayprice;
		CommonMethods.prtMsg("array itemprice arrayitemname :::::"+ arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);
	}

	/**
	 * mTaxValue becomes the same list object as arraytaxtype. The data argument is ignored.
	 */
	public void settaxtype(List<String> data) {
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array 		mTaxValue data :::::" + mTaxValue);

	}
	
	/**
	 * Reads every row of the tax table. Each row appends one entry to each of arraytaxitemname,
	 * arraytaxtype and arraytax, so the three stay index-aligned. mTaxid and mTaxValue are not
	 * cleared here and keep growing across calls unless settax or settaxtype made them aliases of
	 * the cleared lists.
	 */
	private void valuesfortax() {
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query("tax",
					null, null, null, null, null, null);
			int item_name_index = c.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");

			int count = c.getCount();
			arraytaxitemname.clear();
			arraytaxtype.clear();
			arraytax.clear();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::"+ count);
			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				taxitemname = c.getString(item_name_index);
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);
			
				arraytaxitemname.add(taxitemname);
		
				// Tax type and value
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
					mTaxid.add("vat" + taxitemname);
					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("vat");
					arraytax.add(taxpercent);

					CommonMethods.prtMsg("vat::::::::::" + mTaxid);
					CommonMethods.prtMsg("percent:::::::::" + mTaxValue);
				} else {
					mTaxid.add("other" + item_name);
					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("other");
					arraytax.add(taxpercent);

					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"
							+ tax_percent);
					CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
					CommonMethods.prtMsg("percent::::in other:::::" + mTaxValue);

				}
			}
			
				CommonMethods.prtMsg("r_id :::::::"+r_id);

		} catch (SQLException e) {

			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

		} finally {
			if (c != null)
				c.close();
			// Closes the shared db field; the next valuesfortax or updatecredit call reopens it
			// through db.open().
			if (db != null)
				db.close();
		}

	}
	
	
	
	/**
	 * Uses a local db that hides the field. The area arrays are copied only after a full read, so
	 * a failed query leaves acv_area and areaid holding the previous values.
	 */
	private void valuesforarea() {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

							c = db.open()
									.getDatabaseObj()
									.query("Ecplarealist",
											null, null, null, null, null, null);
							int id_index = c.getColumnIndex("area_Id");
							int name_index = c.getColumnIndex("area_Name");
						
							int count = c.getCount();
							arrayareaid.clear();
							arrayareaname.clear();
						
							CommonMethods
									.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
											+ count);
							while (c.moveToNext()) {

								a_id = c.getString(id_index);
								a_name = c.getString(name_index);
								arrayareaname.add(a_name);
								arrayareaid.add(a_id);

								CommonMethods.prtMsg("database array::::"+ arrayareaname);
								CommonMethods.prtMsg("database arrayareaid::::"+ arrayareaid);
								
							}

							setsareaname(arrayareaname);
							setareaid(arrayareaid);
				
		} catch (SQLException e) {

			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

	}

	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::"
				+ Arrays.toString(areaid));
	}

	public void setsareaname(List<String> data) {
		acv_area = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::"
				+ Arrays.toString(acv_area));
	
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	/**
	 * With several rows, the last area_Id wins, both for the return value and for
	 * BillingConstant.area_id. Returns null when there are no rows or the query fails.
	 */
	public String queryAreaId(String qry) {
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("area_Id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					
					id = c.getString(id_index);
					CommonMethods.prtMsg("area_Id iks :::::::::::::"
							+ c.getString(id_index));
					BillingConstant.area_id = id;// get area id
					CommonMethods.prtMsg("BillingConstant.area_id "
							+ BillingConstant.area_id);
				}
			}

		} catch (SQLException e) {
			// query failure leaves id as it is
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return id;

	}

	/**
	 * A null or non-numeric route_id ends the read at that row; the routes read before it are
	 * still returned, sorted.
	 */
	public List<RouteDto> queryrouteDB(String qry) {
		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RouteDto s = new RouteDto();
					s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"+ Integer.parseInt(c.getString(id_index).toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::"+ c.getString(name_index).toString());
					li.add(s);
				}
			}
		} catch (Exception e) {
			// return the routes read so far
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
		Collections.sort(li, RouteDto.stockNameCompare);
		return li;
	}

	/**
	 * With several rows, the last route_id wins. A non-numeric id throws NumberFormatException,
	 * which is not caught here.
	 */
	public String queryRouteId(String qry) {
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					id = c.getString(id_index);
					BillingConstant.getRouteId = Integer.parseInt(id);// get route id
					CommonMethods.prtMsg("route_id iks :::::::::::::"
							+ c.getString(id_index));
				}
			}
		} catch (SQLException e) {
			// query failure leaves id as it is
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return id;
	}

	/**
	 * Runs the caller's SQL as given; the result needs retailer_name, retailer_addr, retailer_id,
	 * outstandingamt, pincode, contactno, creditlimit and tinno columns. Any exception ends the
	 * read and returns the retailers read so far, sorted by RetailerDto.stockNameCompare.
	 */
	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::"
					+ c.getCount());
			int name_index = c.getColumnIndex("retailer_name");
			int addr_index = c.getColumnIndex("retailer_addr");
			int id_index = c.getColumnIndex("retailer_id");
			int o_amt = c.getColumnIndex("outstandingamt");
			int pin =  c.getColumnIndex("pincode");
			int contactno =  c.getColumnIndex("contactno");
			int creditlimit = c.getColumnIndex("creditlimit");
			int tin_index = c.getColumnIndex("tinno");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					
					RetailerDto s = new RetailerDto();
					
					new ShopDetailsDto();
					
					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());
					
					// A null outstandingamt is stored as 0 rather than parsed.
					if(c.getString(o_amt)!=null)
					{
						s.setRetailerOutStandingAmount(Double.parseDouble(c.getString(o_amt)));
					}
					
					else{
						
						s.setRetailerOutStandingAmount(0d);
					}
					
					s.setRetailerContactNumber((c.getString(contactno)).toString());
					s.setRetailerPincode(c.getString(pin).toString());
					
					// A null tinno is stored as the string "0".
					if(c.getString(tin_index)!=null)
					{
						s.setTinno(c.getString(tin_index).toString());
					}
					else
					{
						s.setTinno("0");
					}
					if(c.getString(creditlimit)!=null)
					{
					
						s.setRetailerCreditLimit(Double.parseDouble(c.getString(creditlimit)));
						
					
						s.setRetailerCreditLimit(0d);
						
					}
				
					CommonMethods.prtMsg("The name_index is ::::::::"+ c.getString(name_index).toString());
					
					CommonMethods.prtMsg("The id_index is ::::::::"+ c.getString(id_index).toString());
					
					CommonMethods.prtMsg("The addr_index is ::::::::"+ c.getString(addr_index).toString());
					
					CommonMethods.prtMsg("The o_amt is ::::::::" + Double.parseDouble(c.getString(o_amt)));
					
					CommonMethods.prtMsg("The con no is ::::::::" + c.getString(contactno).toString().toString());
					
					CommonMethods.prtMsg("The pin_index is ::::::::" + c.getString(pin).toString());
					
					CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::" + Double.parseDouble(c.getString(creditlimit))+"    "+c.getString(tin_index).toString());
					
					li.add(s);
				}
				
			}
			else
			{
				CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
				// With no rows, the shop field is disabled and a non-cancelable dialog appears, so
				// only Ok dismisses it, and Ok also clears the route field.
				mShopNameEdit.setEnabled(false);
			
				final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							this
						);
					
					alertDialogBuilder.setTitle("ECPL");
					alertDialogBuilder
						.setMessage("No shop available, Please choose other")
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								
								
								mRouteEdit.setText("");
							    dialog.cancel();
								
							}
						});
				 AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
				
			}
			
		} catch (Exception e) {
			// return the retailers read so far
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		CommonMethods.prtMsg("Alex temp shop is :::::::::"+BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		Collections.sort(li, RetailerDto.stockNameCompare);
		return li;
	}
	
	/**
	 * The view is made visible before the start is posted, so the animation starts on a later pass
	 * of the UI thread. circleAnimation must already be set.
	 */
	public void preloaderStart() {
		
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		
		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);
	}
	
	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
		}
	}
	
	/**
	 * Unlike preloaderStart, this does not change visibility.
	 */
	public void preloaderStart1() {
		
		ime_perloader.post(new startpreLoader1());
	}

	public void preloaderStop1() {
		
		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);
	}

	/**
	 * rawQuery is lazy; getCount forces the statement to run, and the logged number is the
	 * cursor's row count.
	 */
	public void updatecredit(String credit) {
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(credit, null);
		
			CommonMethods.prtMsg("No of updated credit in db :::::"+ c.getCount());
		} catch (SQLException e) {
			// update failure is ignored
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

	}

	/* Split Bill */
	public void splitDialog() {

		// Both dialogs are dismissed first, because the Yes handler calls this method again and
		// the old dialog would otherwise stay on screen.
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		if (alertDialogSplit != null) {
			alertDialogSplit.dismiss();
		}
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Billing");
		alertDialogBuilder
				.setMessage("Do you want to split the bill?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						mNumOfSplitBill = mNumOfSplitBill + 1;
						mTotPriceID = 0;
						// This block runs only on the first Yes. Both flags are cleared inside it,
						// so later Yes presses only bump mNumOfSplitBill, reset mTotPriceID and
						// look up the amount-paid field again.
						if (mFirstTimeValue && mFirstTimeValue1) {
							CommonMethods.prtMsg(" mSnoDataList.size():::"
									+ mSnoDataList.size());
							childshop = true;
							payboo = true;

							CommonMethods.prtMsg("mChildTotalPriceEdit before"
									+ mChildTotalPriceEdit.getText()
											.toString());
							mSplitNumofItem = mSnoDataList.size();
							refferenceDelete();
							mSplitAmount = 5000.0D;
							CommonMethods.prtMsg("mChildTotalPriceEdit after"
									+ mChildTotalPriceEdit.getText()
											.toString());
							// The hidden empty row leaves the rows before the next bill's start is
							// taken, as it leaves the references below, so it falls in no bill.
							mSnoDataList.remove(String.valueOf(mItemID - 4000));
							mSplitRefferList = new ArrayList();
							mSplitRefferList.add(Integer.valueOf(mSnoDataList.size()));

							CommonMethods.prtMsg("spit sys:::" + mChildspinner + " "
									+ mRefferencePoint.size());
							mFirstTimeValue = false;
							mFirstTimeValue1 = false;
							// Each child-panel id moves on by one, e.g. 20000 to 20001, so the
							// lookups just below find the new panel's views.
							mChildShopNameID++;
							mChildAddressID++;
							mChildAddressIDEdit++;
							mChildVatEditID++;
							mChildOtherTaxEditID++;
							mChildTotalPriceEditID++;
							mChildDiscountPriceEditID++;
							mChildNetamountEditID++;
							mChildAmountPaidEditID++;
							mChildCurrentCreditEditID++;
							mChildTotalCreditEditID++;
							mChildAdditionalEditID++;
							mChildspinner++;
							mChildrs++;
							mChildpr++;
							mChildrs1++;
							mChildpr1++;
							nChildgr++;
							nChildgr1++;
							sid--;
							mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
							mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
							CommonMethods.prtMsg("test value formChildNetamountEdit :::"
									+ mChildNetamountEditID
									+ "mChildAmountPaidEdit:: +mChildAmountPaidEdit.get"
									+ mChildAmountPaidEditID);
							for (int l = 0; l < mSnoDataList.size(); l++) {
								if (Integer.valueOf(String.valueOf(mSnoDataList.get(l))) == mQuantityPos - 1000) {
									CommonMethods.prtMsg(" mSnoDataList.size() tester removeddddddd ::"
											+ l
											+ "value uis:::"
											+ mSnoDataList.size());
								}
							}

							// Both reference lists must be non-empty here. Removing index size() -
							// 1 from an empty ArrayList throws IndexOutOfBoundsException.
							mRefferenceItemID
									.remove(mRefferenceItemID.size() - 1);
							mRefferenceVatID.remove(mRefferenceVatID.size() - 1);
							mDynamicItemsTextLayout = (LinearLayout) findViewById(mItemID);
							mDynamicItemsTextLayout.setVisibility(View.GONE);

							mSplitOK = true;
							mTotalPrice = 0;
							mChildDiscountPriceEdit.getText().length();
							CommonMethods.prtMsg("spit sys:::1" + mChildspinner + " "
									+ mRefferencePoint.size() + " "
									+ mChildDiscountPriceEdit.getText().toString().length());

							mDynamicConversionText = (InstantAutoComplete) findViewById(5001);
							disableItem = mSnoDataList.size();
							CommonMethods.prtMsg("idnum:::::::::::::" + disableItem);
							if (mSnoDataList.size() > 0) {
								// lock the item names of the rows already entered
								for (int i = 1; i < mSnoDataList.size() + 1; i++) {
									CommonMethods.prtMsg("id::::::::::value tester check:::5000"
											+ i
											+ " mSnoDataList.size() "
											+ mSnoDataList.size());
									mDynamicItemNameText = (InstantAutoComplete) findViewById(i + 500);
									mDynamicItemNameText.setEnabled(false);
									mDynamicItemNameText
											.setFocusable(false);
									mDynamicItemNameText
											.setFocusableInTouchMode(false);
								}
							}

							// These lookups use the fixed bases plus the number of reference
							// points, not the advanced id fields. They therefore find the panel
							// numbered by mRefferencePoint.size().
							int j = mRefferencePoint.size();
							mChildShopName = (InstantAutoComplete) findViewById(20000
									+ j);
							mChildAddressEdit = (EditText) findViewById(70000
									+ j);
							mChildAmountPaidEdit = (EditText) findViewById(27000
									+ j);
							mChildShopName.setFocusableInTouchMode(true);
							mChildShopName.setFocusable(true);
							mChildAddressEdit.setFocusableInTouchMode(true);
							mChildAddressEdit.setFocusable(true);

							// Reopens rows 1 to mSnoID - 1 for editing. Row mSnoID itself is not
							// included.
							for (int i = 1; i < mSnoID; i++) {
								mDynamicItemNameText = (InstantAutoComplete) findViewById(i + 500);
								mDynamicQuantityText = (EditText) findViewById(i + 1000);
								mDynamicConversionText = (InstantAutoComplete) findViewById(i + 5000);
								mDynamicQuantityText
										.setFocusableInTouchMode(true);
								mDynamicQuantityText.setFocusable(true);
								mDynamicItemNameText
										.setFocusableInTouchMode(true);
								mDynamicItemNameText.setFocusable(true);

								mDynamicConversionText
										.setFocusableInTouchMode(true);
								mDynamicConversionText.setFocusable(true);
								mDynamicQuantityText.setEnabled(true);
								mDynamicItemNameText.setEnabled(true);
								mDynamicConversionText.setEnabled(true);
								mDynamicQuantityText.setClickable(true);
								mDynamicItemNameText.setClickable(true);

								mDynamicConversionText.setClickable(true);

								CommonMethods.prtMsg("rowcheck" + i + "       " + mSnoID);
								CommonMethods.prtMsg("inside rowcheck" + i + "       "
										+ mQuantityID
										+ mItemNameID
										+ mDynamicQuantityText
												.getText().toString());

							}

							if (alertDialog != null) {
								alertDialog.dismiss();
							}
							addRow();
							CommonMethods.prtMsg("mmSplitPrice::" + mmSplitPrice
									+ "mQuantityID" + mQuantityID + "mPriceID"
									+ mPriceID + "mItemNameID"
									+ mItemNameID);
							mDynamicItemNameText.setText(Splititemname);
							mDynamicItemNameText.setFocusable(true);
							mDynamicItemNameText.setEnabled(true);
							mDynamicItemNameText.requestFocus();
							mItemPos = mDynamicItemNameText.getId();
							childshop = false;

							test();

							CommonMethods.prtMsg("llllllllOLOLOJH" + mConvertionString);
							mDynamicQuantityText.setText(String
									.valueOf(mValue6));

							// lock every row except the last two
							for (int b = 0; b < mSnoDataList.size() - 2; b++) {
								mDynamicQuantityText = (EditText) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 1000);
								mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 5000);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 500);
								mDynamicQuantityText
										.setFocusableInTouchMode(false);
								mDynamicQuantityText.setFocusable(false);

								mDynamicItemNameText
										.setFocusableInTouchMode(false);
								mDynamicItemNameText.setFocusable(false);

								mDynamicConversionText
										.setFocusableInTouchMode(false);
								mDynamicConversionText.setFocusable(false);

								mDynamicQuantityText.setEnabled(false);
								mDynamicItemNameText.setEnabled(false);
								mDynamicConversionText.setEnabled(false);
								mDynamicQuantityText.setClickable(false);
								mDynamicItemNameText.setClickable(false);
								mDynamicConversionText.setClickable(false);
								mDynamicConversionText.setPressed(false);
							}
							// unlock the second-to-last row and fill in its values
							for (int b = mSnoDataList.size() - 2; b < mSnoDataList
									.size() - 1; b++) {
								mDynamicQuantityText = (EditText) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 1000);

								mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 5000);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 500);
								mDynamicQuantityText
										.setFocusableInTouchMode(true);
								mDynamicQuantityText.setFocusable(true);

								mDynamicItemNameText
										.setFocusableInTouchMode(true);
								mDynamicItemNameText.setFocusable(true);
								mDynamicConversionText
										.setFocusableInTouchMode(true);
								mDynamicConversionText.setFocusable(true);
								mDynamicQuantityText.setEnabled(true);
								mDynamicItemNameText.setEnabled(true);
								mDynamicConversionText.setEnabled(true);
								mDynamicQuantityText.setClickable(true);
								mDynamicItemNameText.setClickable(true);
								mDynamicConversionText.setClickable(true);

								mConvertedpos = Integer.valueOf(mSnoDataList
										.get(b).toString()) + 5000;
								mDynamicConversionText
										.setText(mConvertionString);
								mDynamicQuantityText.setText(String
										.valueOf(mValue6));
							}
							mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
							// If the net amount still exceeds the threshold, the current row
							// values are captured and this dialog is shown again. The net amount
							// text must parse as a number, or Double.valueOf throws
							// NumberFormatException.
							if (Double.valueOf(mChildNetamountEdit.getText()
									.toString()) > mSplitAmount) {
								CommonMethods.prtMsg("HHHHHHHHHHHHHN"
										+ mDynamicQuantityText.getText()
												.toString());
								mSplitQuantity = mDynamicQuantityText.getText()
										.toString();
								mSplitItem = mDynamicItemNameText.getText()
										.toString();
								MSplitConvertion = mDynamicConversionText
										.getText().toString();
								mSplitPrice = mDynamicPriceText.getText()
										.toString();
								mSplitTotalPrice = Double
										.valueOf(mChildNetamountEdit.getText()
												.toString());
								mSplitAmount = mSplitAmount;
								splitDialog();

							}

							// renumber the visible rows
							int mTempNum = 0;
							for (int k = 0; k < mSnoDataList.size(); k++) {

								mDynamicItemsTextLayout = (LinearLayout) findViewById(4000
										+ Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
								mDynamicSnoText = (TextView) findViewById(Integer
										.valueOf(mSnoDataList.get(k).toString()));
								if (mDynamicItemsTextLayout.isShown() == true)

								{
									mTempNum = mTempNum + 1;
									mDynamicSnoText.setText(String
											.valueOf(mTempNum));
									CommonMethods.prtMsg("OKOKLKKAKKSKIJ");
									mSnoValue = mTempNum;
									sid = mTempNum;
								} else
									CommonMethods.prtMsg("OKOKLKKAKKSKIJjjjjjjj");
							}

							alert = false;

						}
						if (alertDialog != null) {
							alertDialog.dismiss();
						}

						// Looks up the previous child panel's amount-paid field. With the starting
						// id 27000 advanced once above, this is 27000 again.
						mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID - 1);
						dialog.cancel();

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Declining raises the threshold by one step, from 5000.0 to 10000.0, then
						// to 15000.0. A first-time Yes resets it to 5000.0.
						mSplitAmount = mSplitAmount + mSplitAmountPassValue;
						alert = false;
					}
				});

		alertDialogSplit = alertDialogBuilder.create();
		alertDialogSplit.show();

	}

	@Override
	public void onBackPressed() {
		// Asks before leaving, and the dialog cannot be cancelled, so only Yes or No closes it.
		// Yes opens the menu and finishes this activity, removing it and its current bill from the
		// back stack.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Billing");
		alertDialogBuilder
				.setMessage("Do you want to go Back ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent i = new Intent(SaleScreen.this, MenuScreen.class);
						startActivity(i);
						finish();
						dialog.cancel();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Method to delete an item in sale
	 */
	public void refferenceDelete() {
		// Each row's views are found at fixed offsets from its quantity field id: -1000 serial
		// number, -500 item name, +500 price, +3000 row layout, +4000 conversion. These offsets
		// must match the ids the row views were given.
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);
		// One row fewer in the running serial count. It is overwritten again when the rows are
		// renumbered below.
		sid = sid - (1);
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);
		CommonMethods.prtMsg("LLLLOLOLOLKJJU"+mSplitAmount);
		mSplitTotalPrice = Double
				.valueOf(mChildNetamountEdit.getText().toString());// 4000
		mSplitPrice = mDynamicPriceText.getText().toString();// 1500

		mSplitQuantity = mDynamicQuantityText.getText().toString();// 1000

		// compute average price

		double mValue = 0, mValue4 = 0, mValue5 = 0, mValue3 = 0, mValue1;

		// The quantity must be a non-empty number. Integer.valueOf below also needs it in
		// whole-number form, so "2.5" throws NumberFormatException.
		mValue = (Double.parseDouble(mSplitPrice) / Double
				.parseDouble(mSplitQuantity));
		mValue4 = (vatValue / Double.parseDouble(mSplitQuantity));
		mValue5 = (OtherValue / Double.parseDouble(mSplitQuantity));
		
		
		// This is the bill net amount with this row's price and vatValue taken out, leaving the
		// part the loop below holds fixed.
		mValue1 = (Double.valueOf(mChildNetamountEdit.getText().toString())
				- Double.parseDouble(mSplitPrice) - vatValue);
		CommonMethods.prtMsg("KKKKKKKKKO"+vatValue);
		CommonMethods.prtMsg("OOOOOOP "+mValue1+"    "+mSplitTotalPrice+"   "+mSplitPrice);
		

		int i, mValue2 = 0;

		// compare mtotal amount after reduce second last quantity

		for (i = Integer.valueOf(mSplitQuantity); i > 0; i--) {

			mValue3 = (i * mValue) + mValue1 + (i * mValue4) + (i * mValue5);

			CommonMethods.prtMsg("LLLLLLLLMLLP"+i+"                  "+mValue3);

			if (mValue3 < mSplitAmount) {
				mValue2 = i;
				CommonMethods.prtMsg("FFFFFFFFFFFFFA"+mValue2+"           "+mValue3);
				// Setting i to 0 ends the loop at the first fitting count.
				i = 0;

			}

		}

		// This is the number of units taken off the row, 100 - 66 = 34 in the example. If no count
		// fits, mValue2 stays 0 and the whole quantity lands here.
		mValue6 = Integer.valueOf(mSplitQuantity) - mValue2;

		// Name and price are read now because the loops below reassign mDynamicItemNameText and
		// mDynamicPriceText to other rows.
		Splititemname = mDynamicItemNameText
				.getText().toString();
		mmSplitPrice = mDynamicPriceText.getText().toString();

		CommonMethods.prtMsg("mvalue4 is::" + mValue6);

		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.setFocusable(true);
		mDynamicItemNameText.setFocusableInTouchMode(true);
		mDynamicItemNameText.setFocusable(true);
		mDynamicConversionText.setFocusableInTouchMode(true);
		mDynamicConversionText.setFocusable(true);

		mDynamicQuantityText.setEnabled(true);
		mDynamicItemNameText.setEnabled(true);
		mDynamicConversionText.setEnabled(true);

		mDynamicQuantityText.setClickable(true);
		mDynamicItemNameText.setClickable(true);
		mDynamicConversionText.setClickable(true);
		CommonMethods.prtMsg("OOOOOOOOOOOOOJ"+mSplitTotalPrice);
		// The row keeps only the count that fits under the limit.
		mDynamicQuantityText.setText(String.valueOf(mValue2));

		mHideUptoPos = mDynamicQuantityText.getId();
		mConvertionString = mDynamicConversionText.getText().toString();

		CommonMethods.prtMsg("mmSplitPrice:: after loop"+mmSplitPrice);

		// mSnoDataList holds serial-number view ids. The other row views sit at +500 name, +1000
		// quantity, +1500 price, +4000 layout and +5000 conversion from them.
		for (i = 0; i < mSnoDataList.size(); i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

			adaptor = new ArrayAdapter(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1, items);
			mDynamicItemNameText.setAdapter(adaptor);

		}

		conversionadapter = new ArrayAdapter(SaleScreen.this,
				android.R.layout.simple_spinner_item, priconversion);// priconversion
		// mDynamicConversionText still points at this row's conversion field, since the loop above
		// only reassigns the name field.
		mDynamicConversionText.setAdapter(conversionadapter);

		// Price list and tax totals restart from zero before they are rebuilt.
		mPriceList = new ArrayList();
		mTotalPrice = 0;
		mVatTax = 0;
		mOtherTax = 0;

		// mSplitRefferList must not be empty, because element 0 gives the first row index. The
		// last entry of mSnoDataList is not visited.
		for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList
				.size() - 1; i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 500);
			mDynamicQuantityText = (EditText) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 1000);

			mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 5000);
			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 1500);

			CommonMethods.prtMsg("out refmSnoDataList in deleeeeeeteeeeeeeee"+i+"Integer.valueOf(mSplitRefferList.get(0).toString())::"+Integer.valueOf(mSplitRefferList.get(0).toString())+"mSnoDataList.size()::"+mSnoDataList.size()+" price::"+mDynamicPriceText.getId()+"item name"+mDynamicItemNameText.getId()+"qty::"+mDynamicQuantityText.getId()+"conv::"+mDynamicConversionText.getId());
			// Rows with an empty price add no price and no tax.
			if (mDynamicPriceText.getText().toString().length() > 0) {
				mPriceList
						.add(mDynamicPriceText.getText().toString());
				CommonMethods.prtMsg("mPriceList:::in delete::"+mPriceList+("size ::"+mPriceList.size()));

				// Tax rates are matched case-insensitively by the keys "vat" + item name and
				// "other" + item name. Each rate is a percent of the row price: rate 5 on price
				// 200 adds 10.
				for (int x = 0; x < mTaxid.size(); x++) {
					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("vat" + mDynamicItemNameText
											.getText().toString()))) {

						if (mDynamicPriceText.getText()
								.toString().length() > 0)
							mVatTax = mVatTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
					}

					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("other" + mDynamicItemNameText
											.getText().toString()))) {

						if (mDynamicPriceText.getText()
								.toString().length() > 0)
							mOtherTax = mOtherTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
					}
				}
			}
		}

        int idvalue=0;
		// mRefferenceItemID holds item-name view ids and runs parallel to mRefferenceVatID. The
		// last match wins, and with no match idvalue stays 0.
		for (int j = 0; j < mRefferenceItemID.size(); j++) {
			if (String.valueOf(mQuantityPos- 500).equalsIgnoreCase(
					String.valueOf(mRefferenceItemID.get(j)))) {
				idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID
						.get(j)));
			}

		}
		CommonMethods.prtMsg("dddddddddddd"+idvalue);
	
		
		mRefferenceValue = idvalue;

		// The summary views sit at offsets from the vat view id: +1000 other tax, +2000 total,
		// +4000 net, +5000 paid.
		mChildVatEdit = (TextView) findViewById(idvalue);
		mChildOtherTaxEdit = (TextView) findViewById(idvalue + 1000);
		mChildTotalPriceEdit = (TextView) findViewById(idvalue + 2000);
		mChildNetamountEdit = (TextView) findViewById(idvalue + 4000);
		mChildAmountPaidEdit = (EditText) findViewById(idvalue + 5000);

		// assign values

		mChildVatEdit.setText(String.format("%.2f", mVatTax));
		mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

		CommonMethods.prtMsg("mChildTotalPriceEdit 11111111;"+mChildTotalPriceEdit.getText()
				.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID);

		int j = 0;
		int calc = 0, size = 0, sizePlus = 0;
		// Example: vat view id 22003 gives calc 2.
		calc = mRefferenceValue - 22000 - 1;
		mRefferenceValue = mRefferenceValue + 2000;
		mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue);

		CommonMethods.prtMsg("mChildTotalPriceEdit 2222222;"+mChildTotalPriceEdit.getText()
				.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID);

		// mRefferencePoint[calc] gives the 1-based start of this group in mPriceList.
		size = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
		CommonMethods.prtMsg("mRefferencePoint.size()::::"+mRefferencePoint.size()+" calc + 1:::"+calc+"size:"+size);
		// When a next group exists, its start moves back by one because this group now holds one
		// row fewer. Otherwise the range runs to the end of mPriceList.
		if (mRefferencePoint.size() > (calc + 1)) {
			CommonMethods.prtMsg("tttttttt iiifff"+mRefferencePoint.get(calc + 1));
			mRefferencePoint.set((calc + 1), (Integer
					.valueOf(String.valueOf(mRefferencePoint.get(calc + 1))) - 1));
			CommonMethods.prtMsg("tttttttt"+mRefferencePoint.get(calc + 1));
			sizePlus = Integer.valueOf(String.valueOf(mRefferencePoint
					.get(calc + 1)));
		} else {
			sizePlus = (mPriceList.size()) + 1;
		
			CommonMethods.prtMsg("sizePlus::"+sizePlus+"mPriceList.size()::"+mPriceList.size()+"j val::"+j+"mPriceList..get"+mPriceList.get(j)+"mPriceList::"+mPriceList);
		}

		CommonMethods.prtMsg("mRefferencePoint.size()::::"+mRefferencePoint.size()+" calc + 1:::"+calc+" sizePlus"+sizePlus+"size:"+size);
		// Element 0 of mPriceList is read here, so the list must hold at least one price.
		CommonMethods.prtMsg("after           sizePlus::"+sizePlus+"mPriceList.size()::"+mPriceList.size()+"j val::"+j+"mPriceList..get"+mPriceList.get(j));
		CommonMethods.prtMsg("wwwwwwwwwwwwwww"+size+mPriceList+j+mPriceList.size()+String.valueOf(size - 1)+sizePlus);
		mTotalPrice = 0;
		// This sums prices from index size-1 up to sizePlus-2. Example: size 3 and sizePlus 6 add
		// indices 2, 3 and 4.
		for (j = Integer.valueOf(String.valueOf(size - 1)); j < mPriceList
				.size(); j++) {

			if (j < (sizePlus - 1)) {
				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 155:::::before: "+mTotalPrice);
				CommonMethods.prtMsg("mChildTotalPriceEdit 4444444;"+mChildTotalPriceEdit.getText()
						.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID+"mPriceList.get(j)::"+mPriceList.get(j)+"mTotalPrice:"+mTotalPrice+"Integer.valueOf(String.valueOf(size - 1)"+Integer.valueOf(String.valueOf(size - 1))+"sizePlus::"+sizePlus);

				mTotalPrice = mTotalPrice
						+ Double.parseDouble(String.valueOf(mPriceList
								.get(j)));
				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 16 ::"+size+"list"+mPriceList+"j"+j+"value"+Double.parseDouble(String.valueOf(mPriceList
								.get(j))));
				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 17:::::: "+mTotalPrice);
				mChildTotalPriceEdit.setText(String.format("%.2f", mTotalPrice));

			}

		}
		// Taxes are summed again from the group start to the end of mSnoDataList.
		mVatTax = 0;
		mOtherTax = 0;

		for (int ai = size - 1; ai < mSnoDataList.size(); ai++) {

			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(ai))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(ai))).intValue() + 500);
			CommonMethods.prtMsg("mChildTotalPriceEdit 6666666666;"+mSnoDataList.size()+"price "+mChildTotalPriceEdit.getText()
					.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID+"size - 1::"+size);
			if (mDynamicPriceText.getText().toString().length() > 0) {
                    CommonMethods.prtMsg("llll"+mTaxid);
				for (int x = 0; x < mTaxid.size(); x++) {
					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("vat" + mDynamicItemNameText
											.getText().toString()))) {
						CommonMethods.prtMsg("llll"+mTaxid);

						if (mDynamicPriceText.getText()
								.toString().length() > 0) {
							CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
							mVatTax = mVatTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
						}
					}

					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("other" + mDynamicItemNameText
											.getText().toString()))) {

						if (mDynamicPriceText.getText()
								.toString().length() > 0)
							mOtherTax = mOtherTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
					}
				}
			}

			mChildVatEdit.setText(String.format("%.2f", mVatTax));
			mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

            if ((mChildTotalPriceEdit.getText()).toString().length() > 0) {
				if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
					// "Rs." subtracts the discount as a flat amount: total 1000 + vat 50 - 100 =
					// 950.
					if (offer_type.equalsIgnoreCase("Rs.")) {
						mChildNetamountEdit
								.setText(String
										.format("%.2f",
												(Double.parseDouble(mChildTotalPriceEdit
														.getText().toString()) + mVatTax)
														+ mOtherTax
														- Double.parseDouble(mChildDiscountPriceEdit
																.getText()
																.toString())));

					} else {
                        // Any other offer type treats the discount as a percent of total plus
                        // taxes: 10% of 1050 leaves 945.
                        String np = String.valueOf(Double.parseDouble(mChildTotalPriceEdit
                                .getText().toString()) + mVatTax + mOtherTax);

                        double getGrnd = Double
								.parseDouble(mChildDiscountPriceEdit.getText()
										.toString());

						Double getPercentage = Double.parseDouble(np)
								* getGrnd;
						Double calc1 = (getPercentage / 100);

						double tot = Double.parseDouble(np) - (calc1);
						String tots = Double.toString(tot);


						mChildNetamountEdit.setText(String
								.format("%.2f", Double.parseDouble(tots)));
						mChildAmountPaidEdit.setText(String
								.format("%.2f", Double.parseDouble(tots)));
					}

					// The additional deduction applies to the net amount after the discount, flat
					// for "Rs." and as a percent otherwise.
					if (mChildAdditionalEdit.getText().toString().length() > 0) {

						if (offer_type1.equalsIgnoreCase("Rs.")) {

							double tot = Double
									.parseDouble(mChildDiscountPriceEdit
											.getText().toString());

						mChildNetamountEdit
							.setText(String
									.format("%.2f",
											Double.parseDouble(mChildNetamountEdit
													.getText().toString())
													- Double.parseDouble(mChildAdditionalEdit
															.getText().toString())));
						mChildAmountPaidEdit
									.setText(String
											.format("%.2f",
													Double.parseDouble(mChildNetamountEdit
													.getText().toString())
																				- Double.parseDouble(mChildAdditionalEdit
																						.getText().toString())));

						} else {
                        String np = String.valueOf(Double.parseDouble(mChildNetamountEdit
                                    .getText().toString()));

                            double getGrnd = Double
									.parseDouble(mChildAdditionalEdit.getText()
											.toString());

							Double getPercentage = Double.parseDouble(np)
									* getGrnd;
							Double calc1 = (getPercentage / 100);

							double tot = Double.parseDouble(np) - (calc1);
							String tots = Double.toString(tot);

							mChildNetamountEdit.setText(String
									.format("%.2f", Double.parseDouble(tots)));
							mChildAmountPaidEdit.setText(String
									.format("%.2f", Double.parseDouble(tots)));

						}

					}

					mChildTotalPriceEdit
							.setText(String.format("%.2f",Double.parseDouble(mChildTotalPriceEdit.getText().toString())));

					CommonMethods.prtMsg("mChildTotalPriceEdit 777777777777:;;"+mChildTotalPriceEdit.getText().toString());

				} else {

					mChildNetamountEdit
							.setText(String.format("%.2f",
									(Double.parseDouble(mChildTotalPriceEdit
											.getText().toString()) + mVatTax)
											+ mOtherTax));

					mChildAmountPaidEdit
							.setText(String.format("%.2f",
									(Double.parseDouble(mChildTotalPriceEdit
											.getText().toString()) + mVatTax)
											+ mOtherTax));
		if ((mChildTotalPriceEdit.getText()).toString().length() > 0) {
						mChildTotalPriceEdit.setText(String.format("%.2f",Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
						CommonMethods.prtMsg("mChildTotalPriceEdit 88888888:;;"+mChildTotalPriceEdit.getText().toString());
		}

				}
			}

			

		}

		// This price sum runs over the same rows as the price list above. The total, net and paid
		// written after it replace the values set in the loop above, and no discount is included.
		double check = 0;
		for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList
				.size() - 1; i++) {
			CommonMethods.prtMsg("YYYYYY"+mSplitRefferList.size()+"    "+i+mSnoDataList.size()+"    "+mSnoDataList);
			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
			CommonMethods.prtMsg("mChildTotalPriceEdit 99999999:;;"+mChildTotalPriceEdit.getText()
					.toString()+"mSplitRefferList.get(0).toString()"+mSplitRefferList
							.get(0).toString()+"mSnoDataList::"+mSnoDataList.size());

			if (mDynamicPriceText.getText().toString().length() > 0) {
				check = check
						+ Double.valueOf(mDynamicPriceText.getText().toString());
			}

		}

		mChildTotalPriceEdit.setText(String.format("%.2f", check));

		CommonMethods.prtMsg("mChildTotalPriceEdit 1010101010;;"+mChildTotalPriceEdit.getText()
				.toString());

		mChildNetamountEdit.setText(String.format("%.2f", (Double
				.parseDouble(mChildVatEdit.getText().toString())
				+ check + Double.parseDouble(mChildOtherTaxEdit.getText()
				.toString()))));

		mChildAmountPaidEdit.setText(String.format("%.2f", (Double
				.parseDouble(mChildVatEdit.getText().toString())
				+ check + Double.parseDouble(mChildOtherTaxEdit.getText()
				.toString()))));

		mNewPriceProcess();

		CommonMethods.prtMsg("mChildTotalPriceEdit 12121212121:;;"+mChildTotalPriceEdit.getText()
				.toString());
		// renumber the serial numbers of the remaining rows
		for (i = 0; i < mSnoDataList.size(); i++) {
			// Rows are renumbered 1..n only while the deleted row's serial id is still in
			// mSnoDataList. sid and mSnoValue end up equal to the row count.
			if (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) == (mQuantityPos - 1000)) {
		

				for (int js = 0; js < mSnoDataList.size(); js++) {

					mDynamicSnoText = (TextView) findViewById(Integer
							.valueOf(String.valueOf(mSnoDataList.get(js))));
					mSnoValue = js + 1;
					sid = js + 1;
					mDynamicSnoText.setText(String.valueOf(js + 1));
				
				}

			}

		}

		CommonMethods.prtMsg("kjbdvsdbfa"+mSnoDataList);
		// When a single entry remains, the taxes are cleared, net and paid become 0, and the
		// screen returns to its submit state.
		if (mSnoDataList.size() == 1) {
             int idvalues=0;
            for (int js = 0; js < mRefferenceItemID.size(); js++) {
    			if (String.valueOf(mQuantityPos- 500).equalsIgnoreCase(
    					String.valueOf(mRefferenceItemID.get(js)))) {
    				idvalues = Integer.valueOf(String.valueOf(mRefferenceVatID
    						.get(js)));
    			}

    		}
    		
    		mChildVatEdit = (TextView) findViewById(idvalues);
    		mChildOtherTaxEdit = (TextView) findViewById(idvalues + 1000);
    		
    		mChildVatEdit.setText(String.valueOf(""));
			mChildOtherTaxEdit.setText(String.valueOf(""));
			mChildNetamountEdit.setText(String.valueOf("0"));
			mChildAmountPaidEdit.setText(String.valueOf("0"));

			// BillingConstant.outamt must parse as a number. A negative outstanding amount is
			// clamped to 0.
			if (Double.valueOf(BillingConstant.outamt) < 0) {
				BillingConstant.outamt = "0";
			}

			mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
			mPrintBut.setText("Submit");
			mChildAmountReceiveLayout.setVisibility(View.VISIBLE);

		}
		// The limit goes back to 5000 so the next call starts from the same threshold.
		mSplitAmount = 5000;
		CommonMethods.prtMsg("mmSplitPrice::last inr efe"+mmSplitPrice);
	}
	 
	  /**
	   * Reads every row of the discount table. The fields are overwritten on each row, so only the
	   * last row's values remain afterwards. An empty table leaves them unchanged.
	   */
	  private void discount() {
		  KeralaBillingdb dbobj = new KeralaBillingdb(getApplicationContext());

			Cursor crs = null;

			try {
				crs = dbobj.open().getDatabaseObj().query("discount", null, null, null, null, null, null);
			
			int id = crs.getColumnIndex("id");
			int fromamt = crs.getColumnIndex("fromamt");
			int  toamt=crs.getColumnIndex("toamt");
			int  dis=crs.getColumnIndex("discount");
			
			int dbcnt_check = crs.getCount();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
					+ dbcnt_check);
			
			while (crs.moveToNext()) {

				d_id = crs.getString(id);
				d_from = crs.getString(fromamt);
				d_to = crs.getString(toamt);
				d_dis = crs.getString(dis);
				
				CommonMethods
				.prtMsg("The dis_list.get(k).d_id +d_dissize is :::::::::::"
						+ d_id
						+ d_dis);
				CommonMethods
				.prtMsg("The dis_list.get(k).d_from()size is :::::::::::"
						+ d_from);
				
				CommonMethods
				.prtMsg("The dis_list.get(k).d_to()); size is :::::::::::"
						+ d_to
						);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is :in discount:::"
					+ e.toString());

		} finally {
			// crs is still null if the query failed before it was assigned.
			if (crs != null) {
				crs.close();
			}
			if (dbobj != null) {
				dbobj.close();
			}
		}
	}
	  
	    public void mNewPriceProcess() {
			// A new list is needed on every call because the previous list object is still held by
			// SplitItemPriceMap and BillingConstant.mPrintablePrice. Reusing it would change
			// entries already stored there.
			mTotalPriceWithoutRound = new ArrayList<String>();
			ArrayList<String> mTempItem = new ArrayList<String>();
			// Row views are found by the row's serial number plus a fixed id offset per column
	    	 	for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList.size() - 1; k++) {
		
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 111:;;"+mChildTotalPriceEdit.getText().toString());
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(mSnoDataList.get(k).toString()) + 500);

					mDynamicQuantityText = (EditText) findViewById(Integer
					.valueOf(mSnoDataList.get(k).toString()) + 1000);

					mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
							.valueOf(mSnoDataList.get(k).toString()) + 5000);

					mDynamicPriceText = (TextView) findViewById(Integer
							.valueOf(mSnoDataList.get(k).toString()) + 1500);
				
				for (int i = 0; i < mRefferecncePrice.size(); i++) {
					
					 CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 222:;;"+mChildTotalPriceEdit.getText().toString());
					// Item names are matched ignoring case. If a name appears more than once in
					// mRefferecnceItem, each match adds another price entry.
					if (String
							.valueOf(mRefferecnceItem.get(i))
							.equalsIgnoreCase(
									mDynamicItemNameText.getText().toString())) {

						// Rows are skipped when the quantity is empty or is the exact text "0.0".
						// Other spellings of zero, such as "0", still go on to be priced.
						if (mDynamicQuantityText.getText().toString()
								.length() > 0&&!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					
					CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 333:;;" + mChildTotalPriceEdit.getText().toString());
				      
					// KG rows are priced as reference price times quantity, e.g. 40 * 2.5 = 100.0.
					// A quantity that is not numeric makes Double.valueOf throw
					// NumberFormatException.
					mTotalPriceWithoutRound.add(String
							.valueOf(Double.valueOf(String
									.valueOf(mRefferecncePrice.get(i)
											.toString()))
									* (Double.valueOf(String
											.valueOf(
													mDynamicQuantityText
													.getText()
													.toString())))));
					
					mTempItem.add(mDynamicItemNameText.getText().toString());
				
				}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
					CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
					
					CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 444:;;" + mChildTotalPriceEdit.getText().toString());
					
					// Per-unit items are priced with the secondary price
					mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(Double
							   .valueOf(String.valueOf(mDynamicQuantityText
							     .getText().toString()))
							     * Double.valueOf(String
							       .valueOf(arraysecondaryprice.get(i).toString())))));
													mTempItem.add(mDynamicItemNameText.getText()
																.toString());
				}else{

						CommonMethods
								.prtMsg("vvvvvvv  mChildTotalPriceEdit 555:;;"
										+ mChildTotalPriceEdit.getText()
												.toString());
						// Any unit other than KG or EA uses the same formula as KG.
						mTotalPriceWithoutRound
								.add(String
										.valueOf(Double
												.valueOf(String
														.valueOf(mRefferecncePrice
																.get(i)
																.toString()))
												* (Double
														.valueOf(String
																.valueOf(mDynamicQuantityText
																		.getText()
																		.toString())))));
											mTempItem.add(mDynamicItemNameText.getText()
											.toString());
						
				}
					
								}

					}
				}
			}
	    	 	 
	    	 	// Each call stores its lists under the current ids and then advances them. Every
	    	 	// call adds a new entry instead of overwriting an earlier one.
	    	 	SplitItemMap.put(SplitItemMapid, mTempItem);
			 SplitItemPriceMap.put(SplitItemPriceMapId, mTotalPriceWithoutRound);
			 BillingConstant.mPrintablePrice.put(BillingConstant.mPrintablePriceId, mTotalPriceWithoutRound);
			 CommonMethods.prtMsg("mTotalPriceWithoutRound:: after put ::2nd"+mTotalPriceWithoutRound.size()+"mTotalPriceWithoutRound::"+mTotalPriceWithoutRound);
				SplitItemPriceMapId++;
				SplitItemMapid++;
				BillingConstant.mPrintablePriceId++;
				
				//Split & Separate
				
	   			mPriceList = new ArrayList<String>();
				mTotalPrice=0.0;
				mVatTax=0.0;
				mOtherTax=0.0;

				mTotalVatTaxWithoutRound = new ArrayList<String>();
				mTotalOtherTaxWithoutRound = new ArrayList<String>();
				
				BillingConstant.mPrintedVatValue = new ArrayList<String>();
				BillingConstant.mPrintedOtherValue = new ArrayList<String>();
				
				int test=0;
		// test points into mTotalPriceWithoutRound and moves on once per row visited. The loop
		// ends as soon as test reaches the number of priced rows.
		for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList.size() - 1 && test < mTotalPriceWithoutRound.size(); k++) {
			CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit checkk:;;"+"k"+k+mSplitRefferList.get(0).toString()+"mSnoDataList:".concat(String.valueOf(mSnoDataList.size()))+"mTotalPriceWithoutRound:".concat(String.valueOf(mTotalPriceWithoutRound.size())));	

			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(k))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(k))) + 500);
			
			CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 666:;;"
							+ mChildTotalPriceEdit.getText().toString()+"mDynamicPriceText:"+mDynamicPriceText+"mDynamicItemNameText:"+mDynamicItemNameText);
			
				if (mDynamicPriceText.getText().toString().length() > 0) {
					mPriceList.add(mDynamicPriceText.getText().toString());
					CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 777:;;"
							+ mChildTotalPriceEdit.getText().toString()+"mPriceList::"+mPriceList.size()+"mPriceList:"+mPriceList);
					CommonMethods.prtMsg("llll"+mTaxid);
				    // The per-row tax values are reset only when the row has price text.
				    mVatTaxValue=0;
					mOtherTaxValue=0;
					
					// Tax ids are the tax kind ("vat" or "other") followed by the item name
					for (int x = 0; x < mTaxid.size(); x++) {
		 
						if (String
								.valueOf(mTaxid.get(x))
								.equalsIgnoreCase(
										("vat" + mDynamicItemNameText.getText()
												.toString()))) {
							CommonMethods
									.prtMsg("MMMMMMMMMMMl"+mDynamicItemNameText.getText().toString());
							CommonMethods
							.prtMsg("llll"+mTaxid);
							if (mDynamicPriceText.getText().toString().length() > 0) {
								CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
								// mVatTax is built from the price text as shown on screen and
								// keeps adding up across every row since it was reset.
								// mVatTaxValue is built from this row's unrounded computed price.
								// For example, tax 5 on price 200 gives 5 * 200 / 100 = 10.0.
								mVatTax += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mDynamicPriceText
												.getText().toString()) / 100);
								
								mVatTaxValue += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mTotalPriceWithoutRound.get(test)
												.toString()) / 100);
							}
						}
						if (String
								.valueOf(mTaxid.get(x))
								.equalsIgnoreCase(
										("other" + mDynamicItemNameText
												.getText().toString()))) {
							if (mDynamicPriceText.getText().toString()
									.length() > 0) {
								mOtherTax += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mDynamicPriceText
												.getText().toString()) / 100);
								
								mOtherTaxValue += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mTotalPriceWithoutRound.get(test)
												.toString()) / 100);
							}
						}

					}

				}
				// The running totals are shown rounded to two decimals after each row. The last
				// row leaves the final figure.
				mVatEdit.setText(String.format("%.2f", mVatTax));
				mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
				test++;
				mTotalVatTaxWithoutRound.add(String.valueOf(mVatTaxValue));
				BillingConstant.mPrintedVatValue.add(String.valueOf(mVatTaxValue));
				
				mTotalOtherTaxWithoutRound.add(String.valueOf(mOtherTaxValue));
				BillingConstant.mPrintedOtherValue.add(String.valueOf(mOtherTaxValue));
				}

			SplitVatTaxMap.put(SplitVatTaxMapid, mTotalVatTaxWithoutRound);
	    	SplitOtherTaxMap.put(SplitOtherTaxMapid, mTotalOtherTaxWithoutRound);
	    	
	    	BillingConstant.mPrintablePriceWithVATTax.put(BillingConstant.mPrintablePriceIdWithVATTax, BillingConstant.mPrintedVatValue);
	    	BillingConstant.mPrintablePriceWithOtherTax.put(BillingConstant.mPrintablePriceIdWithOtherTax, BillingConstant.mPrintedOtherValue);
	       
	    	SplitVatTaxMapid++;
	    	SplitOtherTaxMapid++;
	    	
	    	BillingConstant.mPrintablePriceIdWithVATTax++;
	    	BillingConstant.mPrintablePriceIdWithOtherTax++;
	    	
	    	 // Each stored call's prices are summed and written to the view at key + 24001. The
	    	 // maps hold every call made so far, so all of them are refreshed.
	    	 Set<Map.Entry<Integer, ArrayList<String>>> setMap = SplitItemPriceMap.entrySet();
			    
			    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = setMap.iterator();
			    while (iteratorMap.hasNext()) {
			     Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
			     Integer key = entry.getKey();
			     List<String> values = entry.getValue();
			     CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			     
			    double checkPrice=0; 
			     for (int i = 0; i < values.size(); i++) {
			      checkPrice=checkPrice+Double.valueOf(values.get(i).toString());
			      CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 9999:;;"
							+ mChildTotalPriceEdit.getText().toString()+"values.size()::"+values.size());
			     }
			     mChildTotalPriceEdit = (TextView) findViewById(key+24001);
			     mChildTotalPriceEdit.setText(String.format("%.2f",checkPrice));
			     CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 8888:;;"
							+ mChildTotalPriceEdit.getText().toString());
			    }
			    
			    // VAT sums go to key + 22001, following the same pattern as the price sums.
			    Set<Map.Entry<Integer, ArrayList<String>>> setMap1 = SplitVatTaxMap.entrySet();
			    
			    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap1 = setMap1.iterator();
			    while (iteratorMap1.hasNext()) {
			     Map.Entry<Integer, ArrayList<String>> entry = iteratorMap1.next();
			     Integer key = entry.getKey();
			     List<String> values = entry.getValue();
			     CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			     
			    double checkPrice=0; 
			     for (int i = 0; i < values.size(); i++) {
			      checkPrice=checkPrice+Double.valueOf(values.get(i).toString());
			     }
			     
			     mChildVatEdit = (TextView) findViewById(key+22001);
				  
			     mChildVatEdit.setText(String.format("%.2f",checkPrice));
			    }
			    
			    // Other-tax sums go to key + 23001.
			    Set<Map.Entry<Integer, ArrayList<String>>> setMap2 = SplitOtherTaxMap.entrySet();
			    
			    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap2 = setMap2.iterator();
			    while (iteratorMap2.hasNext()) {
			     Map.Entry<Integer, ArrayList<String>> entry = iteratorMap2.next();
			     Integer key = entry.getKey();
			     List<String> values = entry.getValue();
			     CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			     
			    double checkPrice=0; 
			     for (int i = 0; i < values.size(); i++) {
			      checkPrice=checkPrice+Double.valueOf(values.get(i).toString());
			     }
			     
			     mChildOtherTaxEdit = (TextView) findViewById(key+23001);
				  
			     mChildOtherTaxEdit.setText(String.valueOf(String.format("%.2f",checkPrice)));
			    }
			   
			// idvalue stays 0 when no item id matches mQuantityPos - 500. If several entries
			// match, the last one wins.
			int idvalue = 0;
			
			for (int j = 0; j < mRefferenceItemID.size(); j++) {
				if (String.valueOf(mQuantityPos-500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))) {
					idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
				}
			}
			mRefferenceValue = idvalue;
			
// The summary views are found at fixed offsets from mRefferenceValue: +0 VAT, +1000 other tax,
// +2000 total, +4000 net, +5000 amount paid.
mChildVatEdit = (TextView) findViewById(mRefferenceValue);
mChildOtherTaxEdit = (TextView) findViewById(mRefferenceValue+1000);
mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue+2000);
mChildNetamountEdit = (TextView) findViewById(mRefferenceValue+4000);
mChildAmountPaidEdit = (EditText) findViewById(mRefferenceValue+5000);

// Net equals VAT plus other tax plus total, e.g. 10.00 + 5.00 + 200.00 = 215.0. The lines below
// reformat it to "215.00".
double total = Double.valueOf(mChildVatEdit.getText().toString())
		+ Double.valueOf(mChildOtherTaxEdit.getText().toString())
		+ Double.valueOf(mChildTotalPriceEdit.getText().toString());
mChildNetamountEdit.setText(String.valueOf(total));

mChildAmountPaidEdit.setText(String.valueOf(total));
mChildVatEdit.setText(String.format("%.2f", Double.valueOf(mChildVatEdit.getText().toString())));
mChildOtherTaxEdit.setText(String.format("%.2f", Double.valueOf(mChildOtherTaxEdit.getText().toString())));
mChildNetamountEdit.setText(String.format("%.2f", Double.valueOf(mChildNetamountEdit.getText().toString())));
// The amount paid is taken from the net amount text, so both fields end up showing the same value.
mChildAmountPaidEdit.setText(String.format("%.2f", Double.valueOf(mChildNetamountEdit.getText().toString())));
mChildTotalPriceEdit.setText(String.format("%.2f", Double.valueOf(mChildTotalPriceEdit.getText().toString())));
CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 101010111:;;"+mChildTotalPriceEdit.getText().toString());
	}

	/**
	 * Recomputes totals using only the first discount per item, then subtracts the additional
	 * discount from the net amount. Reads the view fields bound in tax() and also refreshes the
	 * printable price and tax lists in BillingConstant.
	 */
	public void mTaxCalculation() {
		double mTempDiscount = 0.0, mTempFirstDiscount = 0.0, mTempSecondDiscount = 0.0;

		CommonMethods.prtMsg("mTaxCalculation dis::"	+ mChildDiscountPriceEdit.getText().toString() + "add"	+ mChildAdditionalEdit.getText().toString() 
				+ "price::" + mChildTotalPriceEdit.getText().toString());
		if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				// An empty field counts as no discount; text that is not a number throws
				// NumberFormatException.
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				// A flat first discount becomes a percentage of the total price field, e.g. 50 off
				// 200 gives 25; that field must then hold a number, and "0" gives an infinite
				// percentage.
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		}
		
		ArrayList tempPriceList = new ArrayList();
		ArrayList tempVatList =  new ArrayList();
		ArrayList tempOtherList = new ArrayList();
		// Recreated on every call, so the printed lists hold only this run's values, one entry per
		// item in item order.
		BillingConstant.mPrintedVatValue = new ArrayList<String>();
		BillingConstant.mPrintedOtherValue = new ArrayList<String>();
		Set set = SplitItemPriceMap.entrySet();
		Iterator iterator1 = set.iterator();
		
		while (iterator1.hasNext()) {
			Map.Entry mentry = (Map.Entry) iterator1.next();
			Integer key = (Integer) mentry.getKey();
			List list = (List) mentry.getValue();
			
			CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: "+ list + "SplitItemPriceMap::" + SplitItemPriceMap.size() + "price::" + SplitItemPriceMap);
			
			double checkPrice = 0.0;
			 for (int i = 0; i < list.size(); i++) {
				checkPrice = checkPrice + Double.valueOf(list.get(i).toString());
			}

			 // Only the price list filed under the key equal to the discount field's id minus
			 // 25001 is used, so a discount field with id 25003 selects key 2; every other entry
			 // is skipped.
			 if(key == mChildDiscountPriceEdit.getId() - 25001)
			 {
				 
			
			for (int i = 0; i < list.size(); i++) {
				
				 System.out.println("disssssssss "+Double.valueOf(list.get(i).toString()) +"  "+mTempDiscount);
					double mDiscountPrice = Double.valueOf(list.get(i).toString()) * mTempDiscount /100;
					mDiscountPrice = (Double.valueOf(list.get(i).toString()) - mDiscountPrice );
					tempPriceList.add(mDiscountPrice);
				
				Iterator iterator;
				iterator = SplitItemMap.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry mentry1 = (Map.Entry) iterator.next();
					Integer key1 = (Integer) mentry1.getKey();
					List list1 = (List) mentry1.getValue();
					
					CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + list1);
					// The tax-id list under the same key is read at index i, in step with the
					// price list, so both lists must hold one entry per item in the same order.
					if(key1 == mChildDiscountPriceEdit.getId() - 25001)
						 {
					// Getting the tax id to calculate the tax Value.
						String checkPrice1 = String.valueOf(list1.get(i).toString());
						// Reset for each item so an item's tax sums only its own matching rates;
						// after the loop these fields hold the last item's values.
						mVatTaxValue = 0;
						mOtherTaxValue = 0;
						
						for(int x = 0; x < mTaxid.size(); x++) 
						{
							// mTaxid and mTaxValue are parallel lists; an id matches "vat" or
							// "other" plus the item's tax id, ignoring case, and its rate is a
							// percentage of the discounted price, e.g. 5 on 180 gives 9. Items at
							// zero or below get no tax.
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
								mVatTaxValue = mVatTaxValue + Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100;
							}
							
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								mOtherTaxValue = mOtherTaxValue + Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100;
							}
						}
						
						tempVatList.add(String.valueOf(mVatTaxValue));
						BillingConstant.mPrintedVatValue.add(String.valueOf(mVatTaxValue));
						tempOtherList.add(String.valueOf(mOtherTaxValue));
						BillingConstant.mPrintedOtherValue.add(String.valueOf(mOtherTaxValue));
						
						// Put again for each item with the same list objects, so the entry under
						// this key ends up holding every item of the run.
						BillingConstant.mPrintablePrice.put(key, tempPriceList);
						BillingConstant.mPrintablePriceWithVATTax.put(key, BillingConstant.mPrintedVatValue);
						BillingConstant.mPrintablePriceWithOtherTax.put(key, BillingConstant.mPrintedOtherValue);
						 }
				}
				
			}
			
			 }
		}
		
		double mTempTotal = 0.0;
		for (int i = 0; i < tempPriceList.size(); i++) {
			mTempTotal = mTempTotal + Double.valueOf(tempPriceList.get(i).toString());
		}
		
		double mTempVat = 0.0;
		for (int i = 0; i < tempVatList.size(); i++) {
			mTempVat = mTempVat + Double.valueOf(tempVatList.get(i).toString());
		}
		
		double mTempOther = 0.0;
		for (int i = 0; i < tempOtherList.size(); i++) {
			mTempOther = mTempOther	+ Double.valueOf(tempOtherList.get(i).toString());
		}
		CommonMethods.prtMsg("else taxcalculation   "+mChildDiscountPriceEdit.getText().toString().trim() + mChildAdditionalEdit.getText().toString().trim().length());
			double d = mTempTotal + mTempVat + mTempOther;
			double mAdditionDiscountPrice = 0.0;
			// The additional discount is taken after taxes are worked out, so it never lowers
			// them; as a percentage it applies to the discounted pre-tax total (10 on 180 gives
			// 18), otherwise the entered amount is subtracted as is.
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				double mTempAdditionalDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
				if (offer_type1.equalsIgnoreCase("%")) {
					mAdditionDiscountPrice = (mTempTotal) * mTempAdditionalDiscount / 100;
				} else {
					mAdditionDiscountPrice = mTempAdditionalDiscount;
				}
			}

			
			double mTotal = mTempTotal + mTempVat + mTempOther
					- mAdditionDiscountPrice;
			CommonMethods.prtMsg("mAdditionDiscountPrice  DEVAAAAAAAAAAAAAAAAAAAAA "+mAdditionDiscountPrice);
			// String.format uses the default locale, so the decimal separator follows the device
			// setting.
			mChildVatEdit.setText(String.format("%.2f", mTempVat));
			mChildOtherTaxEdit.setText(String.format("%.2f", mTempOther));
			mChildNetamountEdit.setText(String.format("%.2f", mTotal));
			// Amount paid is filled with the net amount, replacing whatever was typed there.
			mChildAmountPaidEdit.setText(String.format("%.2f", mTotal));
		CommonMethods.prtMsg("valuein tax calc is::" + mChildNetamountEdit);
	}

	
	/**
	 * Stores the value under "split_route_value"; commit writes it before returning.
	 */
	private void firstRouteValue(String string) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("split_route_value", string);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + string);
	}

	/**
	 * Binds the totals views, then works out both discounts as one percentage off each item and
	 * fills VAT, other tax, net amount and amount paid. Unlike mTaxCalculation it leaves the
	 * printable lists in BillingConstant untouched.
	 */
	private void tax() 
	{
		if (mTotPriceID != 0) 
		{
			mChildTotalPriceEdit = (TextView) findViewById(mTotPriceID);
			mChildVatEdit = (TextView) findViewById(mTotVatTax);
			mChildOtherTaxEdit = (TextView) findViewById(mTotOtherTax);
			mChildNetamountEdit = (TextView) findViewById(mNetAmtID);
			mChildAmountPaidEdit = (EditText) findViewById(mAmtpaidID);
			mChildAdditionalEdit = (EditText) findViewById(mAdditionalDiscount);
			mChildDiscountPriceEdit = (EditText) findViewById(mFirstDiscount);
		} 
		else 
		{
			mChildTotalPriceEdit = (TextView) findViewById(mChildTotalPriceEditID);
			mChildVatEdit = (TextView) findViewById(mChildVatEditID);
			mChildOtherTaxEdit = (TextView) findViewById(mChildOtherTaxEditID);
			mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
			mChildAdditionalEdit = (EditText) findViewById(mChildAdditionalEditID);
			mChildDiscountPriceEdit = (EditText) findViewById(mChildDiscountPriceEditID);
			mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
		}
		
		double mTempDiscount = 0.0, mTempFirstDiscount = 0.0, mTempSecondDiscount = 0.0;

		CommonMethods.prtMsg("mTaxCalculation dis::"	+ mChildDiscountPriceEdit.getText().toString() + "add"	+ mChildAdditionalEdit.getText().toString() 
				+ "price::" + mChildTotalPriceEdit.getText().toString());
		if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
			}
			// Both percentages are added, not compounded, so 10 and 5 take 15 percent off each
			// item.
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
				// A flat additional discount becomes a percentage of the total price field here,
				// e.g. 20 off 200 gives 10, and is spread over the items instead of being
				// subtracted at the end.
				mTempSecondDiscount = 100 * mTempSecondDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
				mTempSecondDiscount = 100 * mTempSecondDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		}
		
		ArrayList tempPriceList = new ArrayList();
		ArrayList tempVatList =  new ArrayList();
		ArrayList tempOtherList = new ArrayList();
		Set set = SplitItemPriceMap.entrySet();
		Iterator iterator1 = set.iterator();
		while (iterator1.hasNext()) {
			Map.Entry mentry = (Map.Entry) iterator1.next();
			Integer key = (Integer) mentry.getKey();
			List list = (List) mentry.getValue();
			CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: "+ list + "SplitItemPriceMap::" + SplitItemPriceMap.size() + "price::" + SplitItemPriceMap);
			double checkPrice = 0.0;
			 for (int i = 0; i < list.size(); i++) {
				checkPrice = checkPrice + Double.valueOf(list.get(i).toString());
			}

			 if(key == mChildDiscountPriceEdit.getId() - 25001)
			 {
				 
			
			for (int i = 0; i < list.size(); i++) {
				
				
					double mDiscountPrice = Double.valueOf(list.get(i).toString()) * mTempDiscount /100;
					mDiscountPrice = (Double.valueOf(list.get(i).toString()) - mDiscountPrice );
					tempPriceList.add(mDiscountPrice);
				
				Iterator iterator;
				Set set1 = SplitItemMap.entrySet();
				iterator = set1.iterator();
				while (iterator.hasNext()) {
					Map.Entry mentry1 = (Map.Entry) iterator.next();
					Integer key1 = (Integer) mentry1.getKey();
					List list1 = (List) mentry1.getValue();
					
					CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + list1);
					if(key1 == mChildDiscountPriceEdit.getId() - 25001)
						 {
					// Getting the tax id to calculate the tax Value.
						String checkPrice1 = String.valueOf(list1.get(i).toString());
						for(int x = 0; x < mTaxid.size(); x++) 
						{
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
								// Each matching tax entry adds its own element, so an item with
								// two VAT rates adds two entries to the sum.
								tempVatList.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100));
							}
							
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								tempOtherList.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100));
							}
						}
						 }
				}
			}
			
			 }
		}
		
		double mTempTotal = 0.0;
		for (int i = 0; i < tempPriceList.size(); i++) {
			mTempTotal = mTempTotal + Double.valueOf(tempPriceList.get(i).toString());
		}
		
		double mTempVat = 0.0;
		for (int i = 0; i < tempVatList.size(); i++) {
			mTempVat = mTempVat + Double.valueOf(tempVatList.get(i).toString());
		}
		
		double mTempOther = 0.0;
		for (int i = 0; i < tempOtherList.size(); i++) {
			mTempOther = mTempOther	+ Double.valueOf(tempOtherList.get(i).toString());
		}
		
		
		
			
			// No separate additional discount is subtracted here because it is already inside
			// mTempDiscount.
			double mTotal = mTempTotal + mTempVat + mTempOther;
			mChildVatEdit.setText(String.format("%.2f", mTempVat));
			mChildOtherTaxEdit.setText(String.format("%.2f", mTempOther));
			mChildNetamountEdit.setText(String.format("%.2f", mTotal));
			mChildAmountPaidEdit.setText(String.format("%.2f", mTotal));
		
		CommonMethods.prtMsg("valuein tax calc is::" + mChildNetamountEdit);
		
	}

	/**
	 * Works on the row whose item-name view id is mItemPos. Its other views sit at fixed offsets:
	 * quantity at +500, price at +1000, unit at +4500.
	 */
	void test() {

		if (disableItem > 0) {

			mDynamicConversionText = (InstantAutoComplete) findViewById(5001);

			mDynamicConversionText = (InstantAutoComplete) findViewById(disableItem + 1
							+ 5000);
		}
		if (disableItem > 0) {
			for (int i = 1; i < disableItem; i++) {
				CommonMethods.prtMsg("id:::::::::::5000" + i);
			}
		}

		mMoveAlow = true;

		// The unit field is looked up again here because the lookups above used disableItem rather
		// than mItemPos.
		if (mItemPos + 4500 > disableItem) {
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
							+ 4500);

		}

		chshop = mChildShopName.getText().toString();
		if (childshop == true) {
			chaddedit = mChildAddressEdit.getText().toString();
		} else {
			chaddedit = mChildAddressEdit.getText().toString();
		}

		CommonMethods.prtMsg("print item add:::" + Arrays.toString(rt)
				+ "  " + chshop + "  " + chaddedit + "   " + chadd);
		// When childshop is set, the item is accepted and the row and shop totals are
		// recalculated. Otherwise the route and shop are checked first.
		if (childshop == true) {
			CommonMethods.prtMsg("PPPPPPPPPPPPNUYTT");
			mCheckItem.clear();
			mDynamicConversionText.setEnabled(true);
			mRouteEdit.setEnabled(false);
			// Collects the item names of every row except the last one in mSnoDataList.
			for (int i = 0; i < mSnoDataList.size() - 1; i++) {
				mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
						.valueOf(String.valueOf(mSnoDataList.get(i)))
						+ 500));

				mCheckItem.add(mDynamicItemNameText.getText().toString());
			}
			mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
			CommonMethods.prtMsg("chc::" + mCheckItem + "stt"
					+ mDynamicItemNameText.getText().toString());

			mDynamicQuantityText.setFocusable(true);
			mDynamicQuantityText.setFocusableInTouchMode(true);

			mDynamicQuantityText = (EditText) findViewById(mItemPos
					+ 500);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
					+ 4500);
			mDynamicPriceText = (TextView) findViewById(mItemPos
					+ 1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos
					+ 1000;
			// itemname keeps the typed text before the field is overwritten with Splititemname.
			itemname = mDynamicItemNameText.getText().toString().trim();
			mDynamicItemNameText.setText(Splititemname);
			mDynamicQuantityText.requestFocus();
			// Prices are recalculated only when a quantity has been entered. A quantity that is
			// not a number makes Double.valueOf throw.
			if (mDynamicQuantityText.getText().toString().length() > 0) {
				// items, price and arraysecondaryprice are parallel lists indexed together, so
				// each must be at least as long as price. Every name that matches, ignoring case,
				// rewrites the price.
				for (int i = 0; i < price.size(); i++) {
					if (String.valueOf(items.get(i)).equalsIgnoreCase(
							mDynamicItemNameText.getText().toString())) {
						// KG uses the primary price and EA uses the secondary price. Any other
						// unit falls back to the primary price. For example, a quantity of 2.5 at
						// 40 shows 100.00.
						if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("KG")) {
							mDynamicPriceText
									.setText(String.format(
											"%.2f",
											(Double.valueOf(price.get(i)
													.toString())
													* Double.valueOf(String
															.valueOf(mDynamicQuantityText
																	.getText()
																	.toString()))) / 1));
						} else if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("EA")) {
							CommonMethods
									.prtMsg("sixeeeeeeequantity::::::::::");
							mDynamicPriceText
									.setText(String
											.format("%.2f",
													Double.valueOf(String
															.valueOf(mDynamicQuantityText
																	.getText()
																	.toString()))
															* Double.valueOf(String
																	.valueOf(arraysecondaryprice
																			.get(i)
																			.toString()))
															/ 1));
							CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"
									+ item_secondaryconversion.get(i)
									+ "value:::"
									+ mDynamicQuantityText.getText()
											.toString() + "value1::::::::"
									+ price.get(i));

						} else {
							mDynamicPriceText.setText(String.format("%.2f",
									(Double.valueOf(price.get(i).toString())
											* Double.valueOf(String
													.valueOf(mDynamicQuantityText
															.getText()
															.toString())) / 1)));
						}
					}
				}
				// A new list and zeroed sums, so values from an earlier call are not added twice.
				mPriceList = new ArrayList();
				mTotalPrice = 0;
				mVatTax = 0;
				mOtherTax = 0;
				// Total price
				for (int i = 0; i < mSnoDataList.size(); i++) {
					// In this loop each serial number is a base id: the item name is at +500 and
					// the price at +1500.
					mDynamicPriceText = (TextView) findViewById((Integer.valueOf(String
							.valueOf(mSnoDataList.get(i))) + 1500));
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
					if (mDynamicPriceText.getText().toString().length() > 0) {
						mPriceList.add(mDynamicPriceText.getText().toString());
						// Tax rates are looked up by the key "vat" or "other" plus the item name,
						// ignoring case. The rate is a percentage at the same index in mTaxValue.
						// For example, a rate of 5 on a price of 200 adds 10.00.
						for (int x = 0; x < mTaxid.size(); x++) {
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"vat"
													+ mDynamicItemNameText
															.getText()
															.toString())) {
								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									mVatTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}
							// Other Tax
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"other"
													+ mDynamicItemNameText
															.getText()
															.toString())) {
								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									mOtherTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}

						}

					}

					int idvalue = 0;
					// mRefferenceItemID and mRefferenceVatID are parallel. The loop does not
					// break, so the last match wins. With no match, idvalue stays 0.
					for (int j = 0; j < mRefferenceItemID.size(); j++) {
						if (String.valueOf(mItemPos).equalsIgnoreCase(
								String.valueOf(mRefferenceItemID.get(j)))) {
							idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
						}
					}
					CommonMethods.prtMsg("ooooooooooooooo" + idvalue);
					mRefferenceValue = idvalue;

					// The shop summary views sit at offsets from the VAT view id: other tax at
					// +1000, total at +2000, net at +4000 and amount paid at +5000.
					mChildVatEdit = (TextView) findViewById(idvalue);

					mChildOtherTaxEdit = (TextView) findViewById(idvalue
							+ 1000);


					mChildTotalPriceEdit = (TextView) findViewById(idvalue
							+ 2000);

					mChildNetamountEdit = (TextView) findViewById(idvalue
							+ 4000);
					mChildAmountPaidEdit = (EditText) findViewById(idvalue
							+ 5000);

					mChildVatEdit.setText(String.format("%.2f", mVatTax));
					mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

				}

				int j = 0;

				int calc = 0;

				// Turns the VAT view id into an index into mRefferencePoint, so an id of 22001
				// gives index 0. This must be computed before mRefferenceValue is moved by 2000
				// below.
				calc = mRefferenceValue - 22000 - 1;

				mRefferenceValue = mRefferenceValue
						+ 2000;
				mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue);
				// size is a 1-based start position in mPriceList. Only prices from that position
				// onward count toward this shop's total.
				int size = Integer.valueOf(String.valueOf(mRefferencePoint
						.get(calc)));

				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhh" + size + mPriceList
						+ j);
				mTotalPrice = 0;

				// mTotalPrice is rebuilt from zero, so the total view ends up showing the full
				// sum. For example, size 3 sums from index 2 to the end.
				for (j = size - 1; j < mPriceList.size(); j++) {
					
					CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 1st"
							+ mTotalPrice);
					mTotalPrice += Double.parseDouble(String.valueOf(mPriceList
							.get(j)));

					CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh size value is"
							+ size
							+ "value "
							+ mPriceList
							+ "j :::"
							+ j
							+ "value doubleeddd"
							+ Double.parseDouble(String.valueOf(mPriceList
									.get(j))));
					CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 2nd"
							+ mTotalPrice);
					mChildTotalPriceEdit.setText(String.format("%.2f",
							mTotalPrice));

				}

				// net amount
				mVatTax = 0;
				mOtherTax = 0;
				for (int i = size - 1; i < mSnoDataList.size(); i++) {
					mDynamicPriceText = (TextView) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500));
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
					if (mDynamicPriceText.getText().toString().length() > 0) {
						mPriceList.add(mDynamicPriceText.getText().toString());

						CommonMethods.prtMsg("llll" + mTaxid);
						for (int x = 0; x < mTaxid.size(); x++) {
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"vat"
													+ mDynamicItemNameText
															.getText()
															.toString())) {

								CommonMethods.prtMsg("llll" + mTaxid);

								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									CommonMethods.prtMsg("taxval"
											+ mTaxValue.get(x));
									mVatTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}
							// Other Tax
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"other"
													+ mDynamicItemNameText
															.getText()
															.toString())) {
								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									mOtherTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}

						}

					}

				}

				mChildVatEdit.setText(String.format("%.2f", mVatTax));
				mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
				// The net amount is only set when a total exists. It is total plus VAT plus other
				// tax, minus the discount if one was entered. For example, 100 + 5 + 2 - 10 gives
				// 97.00. The amount paid is prefilled with the same value.
				if (mChildTotalPriceEdit.getText().toString().length() > 0) {
					if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
						mChildNetamountEdit.setText(String
								.format("%.2f", Double
										.parseDouble(mChildTotalPriceEdit
												.getText().toString())
										+ mVatTax
										+ mOtherTax
										- Double.parseDouble(mChildDiscountPriceEdit
												.getText().toString())));
						mChildAmountPaidEdit.setText(String
								.format("%.2f", (Double
										.parseDouble(mChildTotalPriceEdit
												.getText().toString())
										+ mVatTax
										+ mOtherTax - Double
										.parseDouble(mChildDiscountPriceEdit
												.getText().toString()))));
						// The total is parsed and formatted again so it always shows two decimals.
						mChildTotalPriceEdit.setText(String.format("%.2f", Double
								.parseDouble(mChildTotalPriceEdit.getText()
										.toString())));

					} else {
						mChildNetamountEdit.setText(String.format(
								"%.2f",
								(Double.parseDouble(mChildTotalPriceEdit
										.getText().toString())
										+ mVatTax + mOtherTax)));
						mChildAmountPaidEdit.setText(String.format(
								"%.2f",
								(Double.parseDouble(mChildTotalPriceEdit
										.getText().toString())
										+ mVatTax
										+ mOtherTax)));
						if (mChildTotalPriceEdit.getText().toString().length() > 0) {
							mChildTotalPriceEdit.setText(String.format("%.2f", Double
									.parseDouble(mChildTotalPriceEdit.getText()
											.toString())));
						}
					}

				}

			}

			// Focus goes back to this row's quantity field, so the next edit recalculates the row.
			mDynamicQuantityText = (EditText) findViewById(mItemPos
					+ 500);
			mDynamicQuantityText.setFocusableInTouchMode(true);
			mDynamicQuantityText.setFocusable(true);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
					+ 4500);
			mDynamicQuantityText.setFocusable(true);
			mDynamicQuantityText.setFocusableInTouchMode(true);

			mDynamicQuantityText.requestFocus();
			return;

		} else {
			// The item is only accepted when both the route and the shop name appear in their
			// loaded lists.
			if (Arrays.asList(routt).contains(route_name)
					&& Arrays.asList(rt).contains(d_name)) {

				mCheckItem.clear();

				for (int i = 0; i < mSnoDataList.size() - 1; i++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
					mCheckItem.add(mDynamicItemNameText.getText().toString());

				}

				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
				CommonMethods.prtMsg("chc::" + mCheckItem + "stt"
						+ mDynamicItemNameText.getText().toString());

				// An item name already used on an earlier row is treated as a duplicate selection.
				if (mCheckItem.contains(mDynamicItemNameText.getText()
						.toString())) {

					AlertDialog.Builder abb = new AlertDialog.Builder(SaleScreen.this);
					abb.setTitle("ECPL");
					abb.setMessage("Item is Already Selected")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					abb.create();
				}
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.setFocusableInTouchMode(true);

				mDynamicQuantityText = (EditText) findViewById(mItemPos
						+ 500);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
						+ 4500);
				mDynamicPriceText = (TextView) findViewById(mItemPos
						+ 1000);
				mDynamicConversionText.setFocusable(true);
				mDynamicConversionText.setFocusable(true);
				mPriceTextPos = mItemPos
						+ 1000;
				itemname = mDynamicItemNameText.getText().toString().trim();
				mDynamicQuantityText = (EditText) findViewById(mItemPos
						+ 500);
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
						+ 4500);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.setFocusableInTouchMode(true);

				mDynamicQuantityText.requestFocus();
				// The quantity is cleared so no price is computed until a new quantity is typed.
				mDynamicQuantityText.setText("");
				return;

			} else {
				// The item name is cleared so an item cannot be picked before a route and shop are
				// chosen.
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
				mDynamicItemNameText.setText("");
				AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen.this);
				exit.setTitle("Alert");
				exit.setIcon(R.drawable.alert);
				exit.setCancelable(false);
				exit.setMessage("Please Select the above fields");

				exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
						// Focus moves to the route field if it is empty, otherwise to the shop
						// field.
						if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
							mRouteEdit.requestFocus();
						} else {
							mShopNameEdit.requestFocus();
						}
					}

				});

				exit.show();
			}
		}

	}
	
	
	/**
	 * The value passes through String.valueOf, so the cut works on the decimal digits the double
	 * prints as. For example, 2.349 with 2 decimals gives 2.34, and -2.349 gives -2.34.
	 */
	public BigDecimal DecimalValidationWithoutRounding(double x, int numberofDecimals) {
        	// Cuts off extra decimals toward zero: floor for positive values, ceiling otherwise
        	BigDecimal decimal;
        	
        	if(x>0){
        		CommonMethods.prtMsg("Deciamal Check :::::::::::: "+new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR));
        		decimal=new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR);    		
        	}else{
        		decimal=new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
        	}
        	  return decimal;
        }

    /**
     * Shows the preloader, loads the retailers and in-stock items for the typed route, and fills
     * the shop dropdown. It touches views directly, so it has to run on the UI thread. Any
     * exception ends the work quietly, and finally always stops the preloader.
     */
    class startpreLoader1 implements Runnable {
        @Override
        public void run() {
            try {
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();

                // The route name is read once here and later saved as BillingConstant.distributor.
                route_name = mRouteEdit.getText().toString();
                // quotes in the route name are doubled so they stay inside the SQL literal
                String str1 = "SELECT * FROM billRouteList WHERE route_name='"
                        + route_name.replace("'", "''") + "'";
                String qry2 = "SELECT * FROM EcplBillingDealer WHERE route_id = '"
                        + queryRouteId(str1) + "'";
                // Stock rows whose current_qty is stored as the text '0.0' are left out of
                // stock_items.
                String shop_qry = "SELECT * FROM ECPLStockdetails WHERE route_id = '"
                        + queryRouteId(str1) + "' AND current_qty <> '0.0'";
                reta_name = queryretailerDB(qry2);
                stock_items = queryItems(shop_qry);
                // rt is rebuilt in the same order as reta_name, so rt[i] and reta_name.get(i)
                // describe the same retailer. The click handler and the restore loop below both
                // depend on this.
                rt = new String[reta_name.size()];
                for (int i = 0; i < reta_name.size(); i++) {
                    // Each entry is name, a middle dot, then id, e.g. "ABC Stores·17". The id
                    // keeps shops with the same name apart in the list.
                    rt[i] = reta_name.get(i).getRetailerName() + "\u00b7"
                            + reta_name.get(i).getRetailerId();
                    CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);
                    if (rt.equals(null)) {
                        CommonMethods.prtMsg(
                                "selection::::::rt equals::::::" + reta_name.size());
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
                        // set title
                        alertDialogBuilder.setTitle("ECPL");

                        // set dialog message
                        alertDialogBuilder
                                .setMessage("No Shop Name,  ")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    } else {
                        // This setup repeats for every retailer in the loop, and each pass
                        // replaces the adapters and the click listener. With no retailers it never
                        // runs, and the shop field keeps its old adapter.
                        CommonMethods.prtMsg("rt is :::::::::" + rt);
                        mRouteEdit.dismissDropDown();
                        mRouteEdit.setEnabled(false);
                        retailernameadapter = new ArrayAdapter<String>(
                                SaleScreen.this, R.layout.route_adapter, rt);
                        retailernameadapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mShopNameEdit.setAdapter(retailernameadapter);
                        // The child shop list starts empty; the field is enabled but offers no
                        // suggestions here.
                        ArrayList<String> array = new ArrayList<String>();
                        ArrayAdapter<String> childretailernameadapter = new ArrayAdapter<String>(
                                SaleScreen.this, R.layout.route_adapter, array);

                        childretailernameadapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mChildShopName.setAdapter(childretailernameadapter);
                        mChildShopName.setTextColor(Color.BLACK);

                        mChildShopName.setEnabled(true);
                        mShopNameEdit.setTextColor(Color.BLACK);

                        mRouteEdit.setEnabled(false);
                        mShopNameEdit.setEnabled(true);

                        mShopNameEdit
                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent,
                                                            View view, int position, long id) {
                                        // After a pick the field holds the full "name·id" entry,
                                        // and that text becomes BillingConstant.r_dealer.
                                        d_name = mShopNameEdit.getText().toString();
                                        String selection = (String) parent.getItemAtPosition(position);
                                        CommonMethods.prtMsg("selection::::::::::::" + selection);
                                        // position indexes the filtered dropdown, not rt, so the
                                        // chosen text is matched against rt to get the index into
                                        // reta_name.
                                        for (int i = 0; i < rt.length; i++) {
                                            CommonMethods
                                                    .prtMsg("selection:::::: rt.length::"
                                                            + rt.length);
                                            // Every match runs this block, so if entries repeat,
                                            // the last matching retailer's data is the one kept.
                                            if (selection.equalsIgnoreCase(rt[i].toString())) {
                                                // The same id goes into BillingConstant.re_id and
                                                // BillingConstant.tempshop.
                                                re_id = reta_name.get(i).getRetailerId();

                                                String add = reta_name.get(i).getRetailerAddress().toString();
                                                final String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                                final String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                                String tinno = reta_name.get(i).getTinno().toString();
                                                CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()"
                                                        + reta_name.get(i).getTinno().toString());
                                                // An empty tax number is stored as "0" in both tinno
                                                // fields, so later steps never see an empty value.
                                                if ((tinno == null || tinno.isEmpty()) || tinno.length() == 0) {
                                                    BillingConstant.tinno = "0";
                                                    BillingConstant.shop_tinno = "0";
                                                    CommonMethods
                                                            .prtMsg("the BillingConstant.tinno in if in sale screen on create is"
                                                                    + BillingConstant.tinno);
                                                } else {
                                                    BillingConstant.tinno = tinno;
                                                    BillingConstant.shop_tinno = tinno;
                                                    CommonMethods
                                                            .prtMsg("the BillingConstant.tinno in  value in else sale screen on create is"
                                                                    + BillingConstant.tinno);
                                                }
                                                CommonMethods
                                                        .prtMsg("the BillingConstant.tinno in sale screen on create is"
                                                                + BillingConstant.tinno);
                                                // The outstanding amount is kept as text in
                                                // BillingConstant.outamt, e.g. 1234.5 becomes
                                                // "1234.5".
                                                oamt = reta_name.get(i).getRetailerOutStandingAmount();
                                                CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                                BillingConstant.outamt = Double.toString(oamt);
                                                CommonMethods
                                                        .prtMsg("OAmt:::BillingConstant.outamt ::::::::"
                                                                + BillingConstant.outamt);
                                                CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                                                mChildTotalcreditEdit.setText(String.valueOf(oamt));
                                                // Shown with two decimals, e.g. 1234.5 as "1234.50".
                                                // The default locale decides the decimal separator.
                                                mChildTotalcreditEdit.setText(String.format("%.2f",
                                                        Double.valueOf(oamt)));
                                                // The current credit starts at zero for each newly
                                                // chosen shop.
                                                mChildCurrentcreditEdit.setText("0.0");
                                                // The credit limit is copied to
                                                // BillingConstant.creditlimit for the billing steps.
                                                creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                                CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                                BillingConstant.creditlimit = creditlimit;
                                                CommonMethods.prtMsg("con_no::::::::" + con_no);
                                                CommonMethods.prtMsg("pin::::::::" + pin);
                                                CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                                CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);

                                                // Pin and phone are upper-cased above. The stored
                                                // copies get labels, e.g. pin "682001" becomes "Pin
                                                // code:682001".
                                                mShopAddressEdit.setText(add + "\n"
                                                        + "PIN CODE: " + pin + "\n" + "PHONE NO:"
                                                        + con_no);
                                                d_shop = add;
                                                BillingConstant.r_dealer = d_name;
                                                BillingConstant.r_shop = d_shop;
                                                BillingConstant.r_pincode = "Pin code:" + pin;
                                                BillingConstant.r_phno = "Phone no:" + con_no;
                                                CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                                CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                                CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                                                BillingConstant.distributor = route_name;
                                                BillingConstant.re_id = re_id;
                                                BillingConstant.tempshop = re_id;
                                                BillingConstant.area = area_name;
                                                CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                                                // A marquee only scrolls on a single line while the
                                                // view has focus, hence the focus calls below. It
                                                // repeats 10 times.
                                                mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                                mShopAddressEdit.setSingleLine();
                                                mShopAddressEdit.setMarqueeRepeatLimit(10);
                                                mShopAddressEdit.setFocusable(true);
                                                mShopAddressEdit.setHorizontallyScrolling(true);
                                                mShopAddressEdit.setFocusableInTouchMode(true);
                                                mShopAddressEdit.requestFocus();

                                                // The amount received and item entry become usable
                                                // only once a shop has been chosen.
                                                mChildAmountreceivededit.setEnabled(true);
                                                mDynamicItemNameText.setFocusableInTouchMode(true);
                                                mDynamicItemNameText.setFocusable(true);
                                            }
                                        }
                                    }
                                });
                    }
                }
                // Restore path: when a shop name was saved earlier, the shop, address and route
                // are put back and the same lookup runs without a click.
                if (Constant.Shop_Name != null) {
                    mfreetext_addr.setEnabled(true);
                    mfreetext_shop.setEnabled(true);
                    mShopNameEdit.setText(Constant.Shop_Name);
                    mShopAddressEdit.setText(Constant.Shop_Address);
                    // The route text is set after the queries have already run, so this does not
                    // reload the data.
                    mRouteEdit.setText(Constant.Route_Name);
                    d_name = mShopNameEdit.getText().toString();
                    // Both sides are trimmed here, unlike in the click handler. Constant.Shop_Name
                    // must equal a full "name·id" entry, ignoring case; otherwise no retailer
                    // fields are set, and the address stays as Constant.Shop_Address.
                    for (int i = 0; i < rt.length; i++) {
                        CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                        String selection = mShopNameEdit.getText().toString().trim();
                        if (selection.equalsIgnoreCase(rt[i].toString().trim())) {
                            re_id = reta_name.get(i).getRetailerId();
                            String add = reta_name.get(i).getRetailerAddress().toString();
                            final String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                            final String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                            String tinno = reta_name.get(i).getTinno().toString();
                            CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                            if ((tinno == null || tinno.isEmpty()) || tinno.length() == 0) {
                                BillingConstant.tinno = "0";
                                BillingConstant.shop_tinno = "0";
                                CommonMethods
                                        .prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                            } else {
                                BillingConstant.tinno = tinno;
                                BillingConstant.shop_tinno = tinno;
                                CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                            }
                            CommonMethods
                                    .prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
                            oamt = reta_name.get(i).getRetailerOutStandingAmount();
                            CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                            BillingConstant.outamt = Double.toString(oamt);
                            CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                            CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                            mChildTotalcreditEdit.setText(String.valueOf(oamt));
                            mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(oamt)));
                            mChildCurrentcreditEdit.setText("0.0");
                            creditlimit = reta_name.get(i).getRetailerCreditLimit();
                            CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                            BillingConstant.creditlimit = creditlimit;

                            CommonMethods.prtMsg("con_no::::::::" + con_no);
                            CommonMethods.prtMsg("pin::::::::" + pin);
                            CommonMethods.prtMsg("retaileraddr::::::::" + add);
                            CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);

                            // This replaces the saved address set above with the matched
                            // retailer's address, pin and phone.
                            mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\n" + "PHONE NO:" + con_no);
                            d_shop = add;
                            BillingConstant.r_dealer = d_name;
                            BillingConstant.r_shop = d_shop;
                            BillingConstant.r_pincode = "Pin code:" + pin;
                            BillingConstant.r_phno = "Phone no:" + con_no;
                            CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                            CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                            CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                            BillingConstant.distributor = route_name;
                            BillingConstant.re_id = re_id;
                            BillingConstant.tempshop = re_id;
                            BillingConstant.area = area_name;
                            CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                            mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            mShopAddressEdit.setSingleLine();
                            mShopAddressEdit.setMarqueeRepeatLimit(10);
                            mShopAddressEdit.setFocusable(true);
                            mShopAddressEdit.setHorizontallyScrolling(true);
                            mShopAddressEdit.setFocusableInTouchMode(true);
                            mShopAddressEdit.requestFocus();
                            mChildAmountreceivededit.setEnabled(true);
                            mDynamicItemNameText.setFocusableInTouchMode(true);
                            mDynamicItemNameText.setFocusable(true);
                        }
                    }
                }
            } catch (Exception e) {
                // errors are swallowed; the preloader is stopped in finally
            } finally {
                preloaderStop1();
            }
        }
    }
}
