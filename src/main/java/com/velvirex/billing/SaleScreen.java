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
}
