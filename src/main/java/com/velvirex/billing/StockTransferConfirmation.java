/*
 * Confirms a stock transfer from one route to another: it shows the items and totals that earlier
 * screens prepared, sends the transfer to the server, lowers local stock and prints the slip on a
 * Bluetooth printer. onCreate fills the views from the static BillingConstant lists and from
 * StockTransferInvoice's static views, and builds the bill number from the form_bill_key
 * preference. Pressing Print asks for a printer type and posts startpreLoader. That runnable calls
 * formjson to build the JSON request, load to send it through the getTransfer task, one of the two
 * print builders, and storeData to keep a local copy. A successful reply raises form_bill_key,
 * runs updateTransferStock and returns to the menu, while a failed reply re-enables the buttons.
 * Methods pass data through shared fields and index-aligned per-item lists, so the order of calls
 * matters, and the printer link opened in onStart reports through mHandler.
 */
package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.ViewGroup;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.brivofen.velvirex.ecpl.R;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import android.database.Cursor;
import android.database.SQLException;
import com.brivofen.velvirex.ecpl.services.GPSService;
import java.io.IOException;
import java.text.DecimalFormat;
import android.content.ContentValues;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import java.util.HashSet;
import java.util.Set;
import android.util.DisplayMetrics;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.app.Activity;
import android.os.AsyncTask;
import com.velvirex.billing.pojo.RouteVanResponse;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Add, so head and the view_content container used in onCreate come from the parent
 * screen. Almost all state lives in instance fields or in static fields of BillingConstant,
 * StockTransferInvoice and Constant. Methods pass data by writing and reading those fields rather
 * than through parameters.
 */
public class StockTransferConfirmation extends Add {
    public static final String DATE = "";
    public static final String DEALER_NAME = "";
    public static final String ITEM_NAME = "";
    public static final String PRICE = "";
    public static final String QUANTITY = "";
    public static final String SHOP_NAME = "";
    /**
     * Request codes for startActivityForResult; onActivityResult matches them as the literal cases
     * 3 and 2.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    private static final int REQUEST_CONNECT_DEVICE = 2;
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
    /**
     * View fields bound in initailize(). formjson and the print builders read several total views
     * back with getText() and parse them as numbers, so the text put in them must stay numeric,
     * for example "150.00".
     */
    TextView tin, dealername, shopname, areaname, form, date, invoice, totcst,
            totl_qty, totl_price, tot_vat, tot_tax, test, totout,
            totoutcurrent, tottax, totdis, totvat, totpay, totqty,
            totprice, dstx, sno, name, qty, price, discount, tax,
            amtpay, offqty_t, offsno_t, offname_t, addr;
    TextView tot_cst, dis_tin_text_final, ftotl_price, mChildSalesOfficer, mChildSalesOfficeredit,
            mPaymentTextLabel, mPaymentTextValue, mcur_creditLabel, mtotalCreditLabel;
    /**
     * Scratch strings shared between methods. For example name_st, qty_st and prz_st are
     * overwritten for every item by formjson and by both print builders, so their value depends on
     * which of those ran last.
     */
    String billno, name_final, s, second, secondoffer,
            sno_final, qty_final, prz_final, addqty_st, addqtydb_st, itemconvvalue,
            itemconvvalueoffer, offqty_st, offsno_st, offname_st, ofqtydb, ofqty,
            ofname, ofnamedb, oflot, offeritem, lot_item_id, offeritemid,
            offerlotid, ofconv, offerlotstock, mSelectedPrinter, hfdistri, hfaddress, hftinno,
            hfphno, printcharge = "", savefile = "", datafile = "", mHSNCode,
            mPrinterItemNameCheck, mOfferConversionValue;
    byte cmdforcharge;
    /**
     * Character counters that dotMatrixPrinterData uses to track how much text a printed block
     * holds, before it pads that block with spaces up to 840 or 980 characters.
     */
    int mPrinterItemCount = 0, mPrinterDataCount = 0, mPrinterSecondItemCount = 0;
    LinearLayout right, mlay, left, butlay, listlay, offmaintext, text,
            headlay, offlayout, paylay, mChildSalesOfficerLayout;
    String bill_shop, bill_employee_code, conv_st_offer;
    /**
     * offsize is read once, when the activity object is built, from the size of
     * BillingConstant.offerName at that moment. Later changes to that list do not update it.
     */
    int mBillCount, mBillFormBCount, prevbillno, formb_key, counter, offsize = BillingConstant.offerName.size(),
            datasize, b_key;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    ShopDetailsDto finalshop, finalshop1;
    volatile boolean stopWorker;
    String dis_tinno, disresult, previous, inch, datas,
            qty_st, sno_st, name_st, prz_st, final_tax,
            qty_st_offer, tax_st;
    String getsubrouteid, route_name;
    String shop_name, totalstock, totalstockoffer, stockqty, stockqtyoffer, soldqty,
            soldqtyoffer, offerprice, stock_price, stock_priceoffer, namedb_st_offer, qtydb_st_offer, taxdb_st, totalvat,
            totalother, tottaxstring, tottaxstring1, tottaxstring2, stock_item_id, dbtottaxstring;
    /**
     * Sums of the vat and other tax percentages over all items. formjson resets and refills them,
     * and sends them as the request's total percentages.
     */
    double mTotalVatPercentage, mTotalOtherPercentage, mNetAmount;
    /**
     * Item DTOs for the request. formjson appends to this list with addAll and does not clear it,
     * and storeData serialises the whole list into each row it writes.
     */
    ArrayList<RouteVanRequestItemDto> mRouteVanItemDetails = new ArrayList<>();
    /**
     * Every RouteVanRequest built by formjson is added here.
     */
    ArrayList<RouteVanRequest> mRouteVanDetails = new ArrayList<>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    /**
     * Name of the connected device
     */
    private String mConnectedDeviceName = null;
    /**
     * String buffer for outgoing messages
     */
    private StringBuffer mOutStringBuffer;
    /**
     * Local Bluetooth adapter
     */
    private BluetoothAdapter mBluetoothAdapter1 = null;
    /**
     * Member object for the chat services
     */
    public static BluetoothChatService mChatService = null;
    private static final boolean startBlutoothService = true;

    /**
     * Values of Message.what that mHandler switches on; the Bluetooth service sends its messages
     * with these codes.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    String receivedmsg = "";
    /**
     * mHandler sets this to true when the printer answers with a charge value other than "0".
     */
    boolean ifbattery = false;
    /**
     * print_date and print_time are fixed in onCreate, so the slip shows when the screen opened,
     * not when printing started.
     */
    String print_date, print_time, printer_billno, printer_addr, printer_areaname, printer_totAmt, printer_discount,
            printer_vat, printer_other, printer_credit, printer_amtpaid, printer_dealer, printer_form, prevCmd = "", readData = "",
            printmsg = "", printadd = "";
    List<PrintDto> printdto = new ArrayList<PrintDto>();
    /**
     * load uses this handler to post the delayed return to the menu when there is no network.
     */
    Handler handler = new Handler();
    String version_no, offs = "";
    boolean go = false;

    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    /**
     * Created while the activity is built on the main thread. handleMessage therefore runs on that
     * thread and may show Toasts, even though the messages come from the Bluetooth service.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    // Only the connecting and connected states give feedback; every other state
                    // change is silently ignored.
                    switch (msg.arg1) {
                        case BluetoothChatService.STATE_CONNECTING:
                            Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                        case BluetoothChatService.STATE_CONNECTED:
                            Toast.makeText(getApplicationContext(), " Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            break;
                    }
                    break;
                // Logs the bytes just sent to the printer as text; any failure while logging is
                // swallowed.
                case MESSAGE_WRITE:
                    try {
                        byte[] writeBuf = (byte[]) msg.obj;
                        String writeMessage = new String(writeBuf);
                        CommonMethods.prtMsg("mywrite:" + writeMessage);
                    } catch (Exception e) {
                        // a failed log of the written bytes is ignored
                    }
                    break;
                // msg.arg1 is the count of valid bytes, so only the first msg.arg1 bytes of the
                // buffer are decoded into readMessage.
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    CommonMethods.prtMsg("myresp" + readBuf);
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    CommonMethods.prtMsg("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // Only replies of five or more characters count as a charge report, and the
                    // "BL=" prefix is removed after trimming. Example: "BL=85" gives "85", which
                    // is not "0", so ifbattery becomes true and "Cleared" is shown. "BL=0 " trims
                    // to "BL=0" and gives "0", which shows the no-charge message.
                    if (readMessage.length() >= 5) {
                        String chargeinfo = readMessage.trim().replace("BL=", "");
                        CommonMethods.prtMsg("chargeinfo " + chargeinfo);
                        readMessage = chargeinfo;
                        Log.e("", "READ MESSEGE :" + readMessage);
                        try {
                            Integer.parseInt(chargeinfo);
                        } catch (Exception e) {
                            // a non-numeric reply is still handled below
                        }
                        // This reply is only logged. Since it is not "0", it still reaches the
                        // charge branch below and sets ifbattery.
                        if (chargeinfo.equals("Truncating Files...")) {
                            CommonMethods.prtMsg("truncs");
                        }
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(), "Cleared", 2000).show();
                        }
                        // The processed reply, whatever it is, is stored under
                        // Variables.PRINTERCHARGE in the "name" preferences; commit() writes it
                        // synchronously.
                        SharedPreferences.Editor editor = my_Preferences.edit();
                        editor.putString(Variables.PRINTERCHARGE, "" + readMessage);
                        editor.commit();
                    }
                    break;
                // The device name is kept in this activity and also copied to the static
                // Constant.mConnectedDeviceName, which outlives this screen.
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "Connected to "
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                // Shows whatever text the service put under the TOAST key.
                case MESSAGE_TOAST:
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }


    };
    /**
     * Per-item scratch values. getItemid overwrites itemid, itemname and related fields for every
     * stock row it reads.
     */
    String itemid, itemname, itemed_name, ed_quant, ed_shop, ed_tax, ed_dealer, ed_date, item_sno, item_qty, item_price,
            item_name, res;
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    ArrayList<String> billno_list = new ArrayList<String>();

    /**
     * mEmpCode comes from the logout_emp_code column in queryDB and becomes part of the bill
     * number; getupdatedcredit sets retailer_credit.
     */
    String mEmpCode, retailer_credit;
    /**
     * getLocationData fills these only when both coordinates are non-zero; otherwise they stay at
     * 0.0.
     */
    double latitude, longitude;
    /**
     * Per-item tax amounts, one entry per sale line. formjson fills them only in "print" mode, and
     * both print builders read them at the same index as arrayname.
     */
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();

    /**
     * data holds the JSON string returned by formjson and is the body that getTransfer posts.
     * report_billno holds the bill number built in onCreate.
     */
    String address, agencyName, amt_paid, b_device, bill_no, con_st, data, dbaddress, dbbillno, dbdealer, dbshop,
            dealer, ed_name, final_taxoffer, forcedata, itemiddblist, itemiddbsale, logout_emp_code, logout_emp_id,
            mEmpCode1, name_st_offer, namedb_st, ofprice, ofstock, out_amount, out_stand_amt, pricedata,
            privious_credit, przdb_st, qtydb_st, report_billno, retailer_id, return_amount, sale_type, shop,
            snodb_st, tax_final, taxpercent, taxtype, tot_price, total_price, total_quantity, unit_sellingprice;
    long billdate, dbbilldate;
    Button cancel, print;
    AnimationDrawable circleAnimation;
    /**
     * Created in onCreate before getSubroute, getItemid and the other helpers use it.
     * insertRetailerDB and insertReportDB replace it with a new instance.
     */
    KeralaBillingdb db;
    ListView frstlist, offsecndlist;
    ImageView hideimage, ime_perloader, offimg;
    Bitmap icon;
    double intdisresult;
    View line, offvw;
    BluetoothAdapter mBluetoothAdapter;
    /**
     * my_Preferences is the private "name" file that holds the printer address and charge. pref is
     * the default file that holds the login user and form_bill_key.
     */
    SharedPreferences my_Preferences, pref;
    Runnable run;
    public Date tvdate;
    ArrayList<String> list = new ArrayList<String>();
    /**
     * Parallel per-item lists that formjson fills from BillingConstant.sales in "print" mode.
     * Index k of arraysno, arrayname, arrayqty, arrayprz, arrayconvers and arraytax describes the
     * same sale line.
     */
    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arraytax = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arrayofConv = new ArrayList<String>();
    /**
     * getItemid fills these together with mHSNCodeList, one entry per item name that has a stock
     * row. They stay aligned with each other, but they are shorter than arrayname whenever a name
     * has no stock row, and from then on their indexes no longer match arrayname.
     */
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arrayofqtydb = new ArrayList<String>();
    List<String> arrayofnamedb = new ArrayList<String>();
    /**
     * Filled by getofferItemid. Every matching stock row adds to the offer lists, and an offer
     * name of "0" adds only a "0" to arraynameofferid.
     */
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> mOfferConversionList = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();
    List<String> dbarraysno = new ArrayList<String>();
    List<String> dbarrayqty = new ArrayList<String>();
    List<String> dbarrayprz = new ArrayList<String>();
    List<String> dbarrayname = new ArrayList<String>();
    List<String> dbarraytax = new ArrayList<String>();
    List<String> dbarraynameidsale = new ArrayList<String>();
    List<String> dbarraynameidlist = new ArrayList<String>();
    /**
     * startpreLoader clears these lists at the start of each submission.
     */
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
    String separator = ", ";
    StringBuilder sb = new StringBuilder();
    StringBuilder sbname = new StringBuilder();
    StringBuilder sbprz = new StringBuilder();
    StringBuilder sbqty = new StringBuilder();
    StringBuilder sbtax = new StringBuilder();
    StringBuilder dbsb = new StringBuilder();
    StringBuilder dbsbname = new StringBuilder();
    StringBuilder dbsbprz = new StringBuilder();
    StringBuilder dbsbqty = new StringBuilder();
    StringBuilder dbsbtax = new StringBuilder();
    /**
     * Taken when the activity object is created; onCreate reads the day, month, year and logged
     * time from it.
     */
    Calendar cal = Calendar.getInstance();
    /**
     * Running total used by insetTORetailer. It is a field and is not reset there, so each call
     * adds the quantities on top of the previous total.
     */
    double total_qty = 0.0;
    TotalParentDto finalparent = new TotalParentDto();
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    List<PrintDto> printlist = new ArrayList<PrintDto>();
    List<String> arraypriceoffer = new ArrayList<String>();
    boolean json_valid = false;
    /**
     * getItemid appends to mHSNCodeList, and formjson reads it by the same index as arraynameid.
     * It is not cleared before getItemid runs.
     */
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<String> mHSNCodeList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    /**
     * Starts at 0.0. sendData adds it to the printed total price and prints it as the discount, so
     * with 0.0 the printed total equals the displayed total.
     */
    double mPrintDiscount = 0.0;
    /**
     * Kept in a field so the single-choice listener inside the print button handler can dismiss
     * the dialog that contains it.
     */
    AlertDialog levelDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate must run first, because the view_content container looked up next
        // belongs to its layout.
        super.onCreate(savedInstanceState);

        // The screen layout is inflated into the parent's container; initailize() can only find
        // its views after this.
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(this, R.layout.activity_bill_screen_roi, vg);
        vg.getRootView();

        getWindow().getDecorView().getRootView();

        Variables.counter = 0;
        // All setup below runs in one try whose catch is empty. Any exception, such as a
        // BillingConstant amount string that does not parse, ends setup at that point without a
        // message. The button listeners after the catch are registered outside this block.
        try {
            // Mode 0 is Context.MODE_PRIVATE. This file holds the saved printer address, read here
            // and again in setupChat.
            my_Preferences = getSharedPreferences("name", 0);

            pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Code of the user who logged in. It replaces mEmpCode for the bill number below and
            // is sent as fromemp_id in the request.
            mEmpCode1 = pref.getString("presentloginuser", null);
            CommonMethods.prtMsg("EMP Code :::::"+mEmpCode1);

            // Without a Bluetooth adapter, onCreate returns here, before the views are bound, the
            // bill number is made and the buttons get listeners. onStart returns early in the same
            // case.
            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");
            if (mBluetoothAdapter1 == null) {
                Toast.makeText(this,
                        "Bluetooth is not available",
                        Toast.LENGTH_LONG).show();
                return;
            }

            CommonMethods.prtMsg("sizeeee split list::::::::::::"
                    + BillingConstant.mTotal);

            head.setText("Print bill");

            CommonMethods.prtMsg("siz of billingconstant.salesnew 4545454545 "
                    + new Gson().toJson(BillingConstant.sales));
            CommonMethods.prtMsg("BillingConstant.mShortItemName  "
                    + BillingConstant.mShortItemName.size() + "   "
                    + BillingConstant.mOriginalItemName.size());
            CommonMethods.prtMsg("BillingConstant.mainRouteId"
                    + BillingConstant.mainRouteId);

            // Binds every view field; all later steps, starting with screenArrange, use these
            // fields.
            initailize();
            hideimage.setVisibility(View.GONE);
            screenArrange();
            // Cleared so that formjson, run later by startpreLoader, appends this bill's names to
            // an empty list.
            arrayname.clear();

            arrayofname.clear();

            // Loads the user row into Constant and sets mEmpCode, which the bill number needs
            // further down.
            queryDB();

            getLocationData();

            // These payment, credit, discount and tin views are hidden but still filled below,
            // because the print builders read their text.
            discount.setVisibility(View.GONE);
            totdis.setVisibility(View.GONE);
            mPaymentTextLabel.setVisibility(View.GONE);
            mPaymentTextValue.setVisibility(View.GONE);
            paylay.setVisibility(View.GONE);
            mcur_creditLabel.setVisibility(View.GONE);
            mtotalCreditLabel.setVisibility(View.GONE);
            totout.setVisibility(View.GONE);
            totoutcurrent.setVisibility(View.GONE);
            mChildSalesOfficerLayout.setVisibility(View.GONE);
            paylay.setVisibility(View.GONE);
            amtpay.setVisibility(View.GONE);
            totpay.setVisibility(View.GONE);
            tin.setVisibility(View.GONE);


            mPaymentTextValue.setText(Constant.mSalePayment);
            CommonMethods.prtMsg("siz of priceeeeeeeee "
                    + BillingConstant.mSalePrintablePrice);

            // This is the same default adapter as mBluetoothAdapter1. If Bluetooth is off, it is
            // switched on without asking the user, and enable() returns before the radio is
            // actually on.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }

        CommonMethods.prtMsg("locsation is::lat::::" + latitude);
        CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
        CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
        CommonMethods.prtMsg("the role is" + Constant.role);

        mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

        // b_key holds the stored counter before savebillid raises it; mBillCount is that value
        // plus one and is only logged.
        b_key = pref.getInt("form_bill_key", 0);

        mBillCount = b_key;
        mBillCount++;

        bill_employee_code = pref.getString("multiple_route_login", "");

        SharedPreferences preferences = getApplication()
                .getSharedPreferences("Surface", 0);
        // Reads the bill device name from the "Surface" preferences, or "DefaultValue" when it is
        // absent; here it is only logged.
        b_device = preferences.getString("bill_device", "DefaultValue");

        CommonMethods.prtMsg("the bill_device in bill screen on create is"
                + b_device);

        // The distributor GSTIN is shown only when it is present and does not contain "null". A
        // stored "null" or an empty value shows 0.
        dis_tinno = pref.getString("dis_tinno", "");

        if ((dis_tinno != null) && (!dis_tinno.isEmpty())
                && (!dis_tinno.equalsIgnoreCase("null"))
                && (!dis_tinno.contains("null"))) {
            dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
        } else {
            dis_tin_text_final.setText("Distributor GSTin No: 0");
        }

        CommonMethods.prtMsg("the key in bill screen on create is" + b_key
                + "formb_key" + formb_key + "bill_employee_code"
                + bill_employee_code);

        // Raises form_bill_key by one and stores it. Example: a stored 4 becomes 5 here, and the
        // bill number below, read as the stored value plus one, uses 6.
        savebillid();

        // The from route, to route and employee are read from static views of
        // StockTransferInvoice, so that screen must have set them before this one starts.
        // storeData, formjson and the dot-matrix print read the same views.
        String area = "<b>From Route: </b> <br>"
                + StockTransferInvoice.from_route.getText().toString() + "</br>";
        areaname.setText(Html.fromHtml(area));
        String route = "<b>To Route: </b> <br>"
                + StockTransferInvoice.to_route.getText().toString() + "</br>";
        dealername.setText(Html.fromHtml(route));
        String sh = "<b>Emp Name : </b> <br>"
                + StockTransferInvoice.toemp_id.getText().toString() + "</br>";
        shopname.setText(Html.fromHtml(sh));

        CommonMethods.prtMsg("mShop Details ::::::::::: " + area + "   "
                + route + "   " + sh);

        // The address block is built but its view is hidden; printer_addr keeps the shop and
        // pincode joined by a comma.
        String addre = "<b>Address : </b> " + BillingConstant.r_shop
                + "<br>" + BillingConstant.r_pincode + "</br>"
                + "<br>" + BillingConstant.r_phno + "</br>";

        printer_addr = BillingConstant.r_shop + ","
                + BillingConstant.r_pincode;
        addr.setVisibility(View.GONE);
        addr.setText(Html.fromHtml(addre));

        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is"
                + BillingConstant.tinno);

        // savebillid has just set BillingConstant.tinno to "0", so this test takes the first
        // branch and the form label reads "Form : 8B".
        if ((BillingConstant.tinno == null) || (BillingConstant.tinno.equals("0"))) {
            BillingConstant.tinno = "0";
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
                    + BillingConstant.tinno);
            form.setText("Form : 8B");

        } else {
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is"
                    + BillingConstant.tinno);
            form.setText("Form : 8");
        }

        String tinno = "Shop Tin No : " + BillingConstant.tinno
                + "                                      ";

        tin.setText(tinno);

        // A null discount is shown as 0.0, the text Double.toString gives for zero.
        if (BillingConstant.discount == null) {
            totdis.setText(Double.toString(0.00));
        } else {
            totdis.setText(Double.toString(BillingConstant.discount));
        }
        CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);

        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            discount.setText("Discount Price(%)      ");
        }

        // payableamt is shown as given; sendData and dotMatrixPrinterData later parse this view as
        // a number.
        totpay.setText(BillingConstant.payableamt);

        CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
        // Offer rows are listed only when offers exist. The list height is set from its children
        // so the list shows in full inside the outer layout.
        if (BillingConstant.offerName.size() != 0) {
            offvw.setVisibility(View.VISIBLE);
            offimg.setVisibility(View.VISIBLE);
            offlayout.setVisibility(View.VISIBLE);
            offmaintext.setVisibility(View.VISIBLE);
            offsecndlist.setAdapter(new OfferAdapter(this,
                    BillingConstant.offerlist, offsecndlist));
            ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
        }

        // The "button" extra chooses the data source. "print" uses BillingConstant.sales and the
        // set* totals, "printsplit" uses the split totals, and any other value uses the split
        // totals with the checkList flag deciding whether offers show.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            datas = extras.getString("button");

            if (datas.equalsIgnoreCase("print")) {
                // With a non-zero discount, the total is the sum of the discounted printable
                // prices; example: "100.5" and "49.5" give "150.00". Without a discount, the
                // prepared total mTotal is shown unchanged.
                if ((BillingConstant.discount != null)
                        && (BillingConstant.discount != 0.00)) {
                    CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);
                    double toprs = 0.0;
                    for (int l = 0; l < BillingConstant.mSalePrintablePrice.size(); l++) {
                        toprs += Double.valueOf(
                                BillingConstant.mSalePrintablePrice.get(l)
                                        .toString()).doubleValue();
                    }
                    totprice.setText(String.format("%.2f", toprs));
                } else {
                    totprice.setText(BillingConstant.mTotal);
                    CommonMethods.prtMsg("tooototot if");
                }

                // The total is read back from the view and parsed into r_total_price, so mTotal
                // must be a plain number.
                tot_price = totprice.getText().toString();
                BillingConstant.r_total_price = Double
                        .parseDouble(tot_price);
                // tottax shows settotprice, which formjson and the print builders treat as the net
                // amount.
                tottax.setText(String.format("%.2f",
                        BillingConstant.settotprice));
                totcst.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.setcsttax)));

                totvat.setText(String.format("%.2f",
                        Double.parseDouble(BillingConstant.setvattax)));

                // totout is the credit before this bill and totoutcurrent the credit after it;
                // both strings must parse as numbers.
                totout.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.currentcrdit)));
                totoutcurrent.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.outamtaftercredit)));

                out_stand_amt = totout.getText().toString().trim();

                BillingConstant.r_out_standing_amount = out_stand_amt;

                CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                        + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::"
                        + BillingConstant.discount);

                if (BillingConstant.offerName.size() != 0) {
                    offvw.setVisibility(View.VISIBLE);
                    offimg.setVisibility(View.VISIBLE);
                    offlayout.setVisibility(View.VISIBLE);
                    offmaintext.setVisibility(View.VISIBLE);
                    offsecndlist.setAdapter(new OfferAdapter(
                            this, BillingConstant.offerlist,
                            offsecndlist));
                    ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
                }

            } else if (datas.equalsIgnoreCase("printsplit")) {
                // Split mode shows the total as prepared and takes the taxes from the split*
                // fields.
                totprice.setText(BillingConstant.mTotal);
                tottax.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splittax)));
                tot_price = totprice.getText().toString();

                totcst.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitcsttax)));

                totvat.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitvattax)));

                totout.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.currentcrdit)));

                totoutcurrent.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.outamtaftercredit)));

                BillingConstant.r_total_price = Double
                        .parseDouble(tot_price);
                out_stand_amt = totout.getText().toString().trim();

                BillingConstant.r_out_standing_amount = out_stand_amt;

                CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                        + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::"
                        + BillingConstant.discount);

            } else {
                if ((BillingConstant.discount != null)
                        && (BillingConstant.discount != 0.00)) {
                    CommonMethods.prtMsg("tooototot111 else");
                    double toprs = 0.0;
                    // The total view is updated inside the loop, so once the loop ends it holds
                    // the full sum. With an empty price list the view keeps the text it had.
                    for (int l = 0; l < BillingConstant.mSalePrintablePrice
                            .size(); l++) {
                        toprs += Double.valueOf(
                                BillingConstant.mSalePrintablePrice.get(l)
                                        .toString()).doubleValue();
                        totprice.setText(String.format("%.2f", toprs));
                    }

                } else {
                    totprice.setText(BillingConstant.mTotal);
                    CommonMethods.prtMsg("tooototot111 if");
                }
                tottax.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splittax)));
                tot_price = totprice.getText().toString();

                totcst.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitcsttax)));

                totvat.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitvattax)));

                totout.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.currentcrdit)));

                totoutcurrent.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.outamtaftercredit)));

                BillingConstant.r_total_price = Double
                        .parseDouble(tot_price);
                out_stand_amt = totout.getText().toString().trim();

                BillingConstant.r_out_standing_amount = out_stand_amt;

                CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                        + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::"
                        + BillingConstant.discount);

                // checkList decides whether offers are shown in this mode; when it is false, the
                // offer views are hidden even if offers exist.
                if (BillingConstant.checkList) {
                    if (BillingConstant.offerName.size() != 0) {
                        offvw.setVisibility(View.VISIBLE);
                        offimg.setVisibility(View.VISIBLE);
                        offlayout.setVisibility(View.VISIBLE);
                        offmaintext.setVisibility(View.VISIBLE);
                        offsecndlist.setAdapter(new OfferAdapter(
                                this,
                                BillingConstant.offerlist, offsecndlist));
                        ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
                    }
                } else {
                    if (BillingConstant.offerName.size() != 0) {
                        offvw.setVisibility(View.GONE);
                        offimg.setVisibility(View.GONE);
                        offlayout.setVisibility(View.GONE);
                        offmaintext.setVisibility(View.GONE);
                    }
                }
            }
        }

        double totvats = 0.0;
        // Without a discount, the vat view is replaced by the sum of vat_taxlist, overriding the
        // value set above. Example: 1.5 and 2.25 give "3.75".
        if ((BillingConstant.discount == null)
                || (BillingConstant.discount == 0.00)) {
            for (int l = 0; l < BillingConstant.vat_taxlist.size(); l++) {
                totvats += Double.valueOf(
                        BillingConstant.vat_taxlist.get(l).toString())
                        .doubleValue();

            }
            totvat.setText(String.format("%.2f", totvats));
        }

        // Fills the item list view and the total quantity view; it needs only the BillingConstant
        // lists, not the database.
        jsonForm();

        // Created here, before getSubroute below and before any helper that opens the billing
        // database through this field.
        db = new KeralaBillingdb(getApplicationContext());

        int day, month;
        int hour, minute, second;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
        String strDate = sdf.format(cal.getTime());
        CommonMethods.prtMsg("Current date in String Format: " + strDate);

        // print_date and print_time are the texts put on the printed slip; c is a second Calendar
        // read at this point.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Calendar c = Calendar.getInstance();

        String datetime = "<b>Date : </b> "
                + dateFormat.format(c.getTime())
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;";
        datetime += "<br>" + "<b>Time :</b>" + timeFormat.format(c.getTime())
                + "</br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

        date.setText(Html.fromHtml(datetime));
        day = cal.get(Calendar.DATE);
        month = cal.get(Calendar.MONTH) + 1;

        print_date = dateFormat.format(c.getTime());
        print_time = timeFormat.format(c.getTime());

        // The hour, minute and second read here are only logged.
        Date currentTimestamp = new Timestamp(cal.getTime()
                .getTime());
        hour = currentTimestamp.getHours();

        CommonMethods.prtMsg("hrs:::::: " + hour);
        minute = currentTimestamp.getMinutes();

        second = currentTimestamp.getSeconds();

        CommonMethods.prtMsg("min::::::sec " + second);
        String mon;

        CommonMethods.prtMsg("mnt:::::::::" + month);
        if (month < 10) {
            mon = "0" + month;

        } else {
            mon = String.valueOf(month);
        }

        CommonMethods.prtMsg("mnt:::::::::" + month);

        int year = cal.get(Calendar.YEAR);

        CommonMethods.prtMsg("year:::::::::" + year);

        // The bill year suffix follows the financial year, which starts in April
        if (month < 4) {
            CommonMethods.prtMsg("year:::::::::below april" + year);
        } else {
            // Example: in May 2024 the year becomes 2025, and in February 2025 it stays 2025. Both
            // give the suffix "25" below, because every "20" in the year text is removed.
            year = year + 1;
            CommonMethods.prtMsg("year:::::::::after april" + year);
        }
        String ye = String.valueOf(year);
        String nwyear;
        nwyear = ye.replace("20", "");
        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();

        CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::"
                + day + "-" + month + "-" + year
                + "tine uissssssssssssssssssssssssssssssssssss" + hour + ":"
                + minute + ":" + second);

        String routeid = String.format("%05d", BillingConstant.bill);

        CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);

        String area_id=BillingConstant.area_id;
        int routebillid;
        routebillid=BillingConstant.getRouteId;
        CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId" +
                BillingConstant.getRouteId);

        // With a single subroute the route id is used directly; otherwise the subroute id is
        // looked up in the database by distributor name. Either way, getsubrouteid is only logged
        // in this method.
        if(BillingConstant.subroute_count==1){
            getsubrouteid= String.valueOf(BillingConstant.getRouteId);

            CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::"
                    + getsubrouteid);

        }else{
            getSubroute(BillingConstant.distributor);
            CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::"
                    + getsubrouteid);
        }

        String re_id = BillingConstant.re_id;
        if ((mEmpCode.trim() != mEmpCode1.trim())) {
            CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
            mEmpCode=mEmpCode1;
        }

        // The bill number uses the stored counter plus one, and savebillid has already raised the
        // stored value. So with a stored counter of 4 at the start of onCreate, the number used
        // here is 6.
        int mTempBillNum= pref.getInt("form_bill_key", 0) + 1;
        String mTempbillid = String.format("%05d", mTempBillNum);
        BillingConstant.tinno="0";

        // A bill number is S_, then the employee code, an underscore, the year suffix and the
        // five-digit counter. Example: code E12, suffix 25 and counter 6 give S_E12_2500006.
        String billll = "<b>BILL No : </b> S_"
                + mEmpCode
                + "_"+ nwyear
                + mTempbillid;
        CommonMethods.prtMsg("bill if::::::::::::::::::::::"+mTempbillid);

        // The same bill number without markup. formjson uses it as billno for the request, and
        // storeData uses it for the saved rows.
        report_billno="S_"+mEmpCode+"_"
                +nwyear+mTempbillid;
        invoice.setText(Html.fromHtml(billll));

        // Today's date in dd-MM-yyyy. It is also stored in BillingConstant.r_date, which storeData
        // and insetTORetailer use.
        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        Date dated = new Date();

        ed_date = dat.format(dated);
        CommonMethods.prtMsg("date:::::::::"+ed_date);
        BillingConstant.r_date=ed_date;

        } catch (Exception e) {
        }

        // Both buttons are disabled at once, so a second press cannot start another submission.
        // Only a failed server reply in getTransfer.onPostExecute enables them again.
        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                print.setEnabled(false);
                cancel.setEnabled(false);
                // Index 0 and 1 of this array are the printer choices. The chosen text is stored
                // in mSelectedPrinter, which startpreLoader compares with "Dot Matrix".
                final CharSequence[] items = {"Dot Matrix", "Thermal"};
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        StockTransferConfirmation.this);
                builder.setTitle("Select the Printer");
                builder.setSingleChoiceItems(items, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int item) {
                                CharSequence printer = items[item];
                                mSelectedPrinter = printer.toString();
                                cancel.setEnabled(false);

                                switch (item) {
                                    case 0:

                                    CommonMethods
                                            .prtMsg("committed billnumber  case 0 "
                                                    + mBillCount + "  "
                                                    + mBillFormBCount
                                                    + "   "
                                                    + BillingConstant.tinno);

                                    // inch is read from preferences, and an absent value gives an
                                    // empty string. startpreLoader uses it in the thermal branch
                                    // to choose between the two-inch and three-inch layouts.
                                    inch = pref.getString("inchsize", "");
                                    CommonMethods
                                            .prtMsg("inch in shrprffffffffff::::::::::::"
                                                    + inch);

                                    // Raises the stored count kept by CommonMethods by one before
                                    // submission starts.
                                    CommonMethods s = new CommonMethods(
                                            getApplicationContext());
                                    s.insertCountDB(s.queryCountDB() + 1);
                                    s.queryCountDB();

                                    // Shows the loader and queues startpreLoader on the loader
                                    // view. The whole submission and printing run from that queued
                                    // runnable, after this click handler returns.
                                    preloaderStart();

                                            break;

                                    case 1:

                                    pref.edit();
                                    CommonMethods
                                            .prtMsg("committed billnumber   "
                                                    + mBillCount + "  "
                                                    + mBillFormBCount + "   " + BillingConstant.tinno);

                                    inch = pref.getString("inchsize",
                                            "");
                                    CommonMethods
                                            .prtMsg("inch in shrprffffffffff::::::::::::"
                                                    + inch);

                                    CommonMethods s1 = new CommonMethods(
                                            getApplicationContext());
                                    s1.insertCountDB(s1.queryCountDB() + 1);
                                    s1.queryCountDB();

                                    preloaderStart();
                                    // preloaderStart only queues the runnable, so inch is already
                                    // set when the runnable runs.
                                    inch = pref.getString("inchsize", "");
                                    CommonMethods
                                            .prtMsg("inch in shrprffffffffff::::::::::::"
                                                    + inch);
                                    BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");

                                    break;
                                    default:
                                        break;
                                }

                                // The dialog is closed for every choice, including the default
                                // case.
                                levelDialog.dismiss();
                            }
                        });

                levelDialog = builder.create();

                levelDialog.show();
            }
        });

        // Asks before leaving. In "print" mode the shared discount and credit totals are reset
        // before finishing. In any other mode the split rows are deleted and SplitList is opened
        // with bill=cancel_from_bill.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        StockTransferConfirmation.this);
                alertDialogBuilder.setTitle("ECPL");
                alertDialogBuilder
                        .setMessage("Are you sure want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        Bundle extras = getIntent().getExtras();

                                        if (extras != null) {

                                            String datas = extras
                                                    .getString("button");

                                            if (datas.equalsIgnoreCase("print")) {
                                                // Reset so the next bill does not start with this
                                                // bill's discount, net price and credit values.
                                                BillingConstant.discount = null;
                                                BillingConstant.setPercentage = 0.00;
                                                BillingConstant.settotprice = null;
                                                BillingConstant.currentcrdit = null;
                                                BillingConstant.outamtaftercredit = null;
                                                BillingConstant.setPercentage = 0.00;
                                                finish();
                                            }

                                            else {
                                                // A SplitList object is made with new only to call
                                                // deleteDynamicRowspl; the screen itself is started
                                                // through the Intent below.
                                                SplitList s = new SplitList();
                                                CommonMethods.prtMsg("inside test up");
                                                s.deleteDynamicRowspl();
                                                Bundle b = new Bundle();
                                                b.putString("bill", "cancel_from_bill");
                                                Intent i = new Intent(
                                                        StockTransferConfirmation.this,
                                                        SplitList.class);
                                                i.putExtras(b);
                                                startActivity(i);
                                                finish();
                                            }
                                        }
                                        dialog.cancel();
                                    }
                                })

                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
            }
        });
    }

	/**
	 * Looks up the subroute id for a subroute name, using a bound argument. When several rows
	 * match, the last one read wins; when none match, getsubrouteid keeps its earlier value. SQL
	 * errors are only logged.
	 */
	private void getSubroute(String dealer) {
		CommonMethods.prtMsg("getsubrouteid");
		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
				+ BillingConstant.distributor);

		String qry3 = "SELECT * FROM subroute WHERE subroute = ?";

		CommonMethods.prtMsg("qry::::" + qry3);
		try {
			Cursor c = db.open().getDatabaseObj()
					.rawQuery(qry3, new String[] { String.valueOf(dealer) });
			int col_index = c.getColumnIndex("subrouteid");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::subrouteid::::"
					+ count);
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					getsubrouteid = c.getString(col_index);
					CommonMethods
							.prtMsg("The getsubrouteid count is ::::subrouteid::::"
									+ getsubrouteid);
				}

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		}

	}

	/**
	 * Get user location
	 */
	public void getLocationData() {
		// Asks GPSService for one location reading. A reading with either coordinate at 0.0 is
		// ignored, so latitude and longitude keep their earlier values.
		CommonMethods.prtMsg("Get location data method called :::::::::::::::");

		GPSService mGPSService = new GPSService(this);
		mGPSService.getLocation();
		// keep the location only when both coordinates are known
		if (mGPSService.getLatitude() != 0.0
				&& mGPSService.getLongitude() != 0.0) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude
					+ "Longi ::::;" + longitude);
		}
	}

	/**
	 * Builds the three-inch thermal slip as plain text and sends each part to the printer through
	 * addData as soon as it is ready. The header and invoice type depend on BillingConstant.tinno,
	 * and item lines come from the per-item lists. Offers follow when checkList is set, then the
	 * totals and declaration. Because parts are written at once, an exception part-way leaves a
	 * partly printed slip. A NullPointerException is dropped silently and any other exception is
	 * only logged.
	 */
	void sendData() throws IOException {
		try {
			try {
				// Fills agencyName, hfaddress, hfdistri and hfphno from the header table for the
				// current employee; values that stay null are turned into empty strings below.
				getDetails();

				if (agencyName == null) {
					agencyName = "";
				}

				if (hfaddress == null) {
					hfaddress = "";
				}

				if (hfphno == null) {
					hfphno = "";
				}

				// The address read from the header table is replaced by this fixed text, so the
				// printed agency address does not depend on the database.
				hfaddress="SAMPLE TOWN";

				CommonMethods.prtMsg("testtttttttinggggg");
				String shop_address = "\n      Agency Address: " + hfaddress;
				CommonMethods.prtMsg("testtttttttinggggg1");
				String shop_phnno = "\n      Phone no: " + hfphno;

				String name_invoice = invoice.getText().toString();
				String bill_str = "\n      " + name_invoice;
				String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer+ "\n      Address:"+BillingConstant.r_shop;

				String b_date = "\n      Date : " + print_date;

				String b_time = "\n      Time : " + print_time;

				// Each total line uses " %-15s %15s": the label is left-aligned in 15 columns and
				// the value right-aligned in the next 15. Example: "Total Qty(KG) " and "12.50"
				// give the label padded to 15 characters, a space, then 10 spaces and 12.50.
				String total_qty_str = "        " + String.format(" %-15s %15s\n",

				"Total Qty(KG) ",
						String.format("%.2f", Double.valueOf(totqty.getText()
								.toString())));

				// formjson() has filled totalvat and totalother from the tax labels.
				String total_vattax = String.valueOf(Double.parseDouble(totalvat));
				// totalvat and totalother are parsed and turned back into text before formatting;
				// example: "3.750" becomes "3.75".
				String total_othertax = String.valueOf(Double
						.parseDouble(totalother));

				CommonMethods.prtMsg("testtttttttinggggg2");
				double mTotalvattax = Double.valueOf(total_vattax);

				String total_vattax1 = String.format("%.2f",
						Double.valueOf(mTotalvattax));
				CommonMethods.prtMsg("testtttttttinggggg3");
				String total_vattax_str = "        "
						+ String.format(" %-15s %15s\n", "Vat Tax(Rs)    ",
								total_vattax1);
				double mTotalothertax = Double.valueOf(total_othertax);

				String total_othrtax = String.format("%.2f",
						Double.valueOf(mTotalothertax));

				String total_othertax_str = "        "
						+ String.format(" %-15s %15s\n", "Other Tax(Rs) ",
								total_othrtax);
				String total_price = totprice.getText().toString();

				// The printed total adds mPrintDiscount to the displayed total. The two-decimal
				// text is turned back into a Double, so "150.00" prints as 150.0.
				double mTotalprice = Double.valueOf(total_price);

				String total_pricee = String.format("%.2f",
						Double.valueOf(mPrintDiscount+mTotalprice));

				String total_price_str = "        "
						+ String.format(" %-15s %15s\n", "Total Price(Rs)",
								Double.valueOf(total_pricee));

				discount.getText().toString();
				String total_dis1 = totdis.getText().toString();
				CommonMethods.prtMsg("testtttttttinggggg4");
				double mTotaldis = Double.valueOf(total_dis1);
				CommonMethods.prtMsg("testtttttttinggggg5");
				String.format("%.2f", Double.valueOf(mTotaldis));
				String total_dis_str;
				// Both branches print the same discount amount, mPrintDiscount with two decimals;
				// only the label's padding differs.
				if (BillingConstant.distext.equalsIgnoreCase("%")) {
					CommonMethods.prtMsg("testtttttttinggggg6"+mPrintDiscount);
					total_dis_str = "        "
							+ String.format(" %-15s %15s\n", "Discount(Rs) ",
									String.format("%.2f",
											Double.valueOf(mPrintDiscount)));
				} else {
					CommonMethods.prtMsg("testtttttttinggggg7");
					total_dis_str = "        "
							+ String.format(" %-15s %15s\n", "Discount(Rs)",
									String.format("%.2f", Double.valueOf(mPrintDiscount)));

				}
				CommonMethods.prtMsg("testtttttttinggggg8");
				// Pattern "##" prints whole numbers. DecimalFormat rounds half to even by default,
				// so 152.5 prints 152 and 153.5 prints 154.
				DecimalFormat f = new DecimalFormat("##");
				// The printed net amount is the value shown in tottax; it is not recomputed from
				// the items.
				double mTotalnetamt = Double.valueOf(tottax.getText()
						.toString().trim());
				double tot_net = mTotalnetamt;
				CommonMethods.prtMsg("testtttttttinggggg9");
				String priv_net_str = "        "
						+ String.format(" %-15s %15s\n", "NetAmount(Rs)",
								f.format(tot_net));
				CommonMethods.prtMsg("testtttttttinggggg10");
				amtpay.getText().toString();
				// The amount paid and both credit figures are parsed from their views, which
				// onCreate filled even though they are hidden.
				double mTotalamtpay = Double.valueOf(totpay.getText()
						.toString());

				String.format("%.2f", Double.valueOf(mTotalamtpay));
				CommonMethods.prtMsg("testtttttttinggggg11");
				String total_amtpay_str = "        "
						+ String.format(" %-15s %15s\n", "Amount Paid(Rs)",
								f.format(mTotalamtpay));
				double mTotalcredit = Double.valueOf(totoutcurrent.getText()
						.toString().trim());

				CommonMethods.prtMsg("testtttttttinggggg12");
				String total_credit = String.format("%.2f",
						Double.valueOf(mTotalcredit));

				String priv_credit_str = "        "
						+ String.format(" %-15s %15s", "TotalCredit(Rs)",
								total_credit);

				CommonMethods.prtMsg("testtttttttinggggg13");
				double mTotalcurcredit = Double.valueOf(totout.getText()
						.toString().trim());

				String total_curcredit = String.format("%.2f",
						Double.valueOf(mTotalcurcredit));

				// The label is longer than the 10 columns given, so it gets no padding; the value
				// is right-aligned in 10.
				String priv_act_str = "        "
						+ String.format(" %-10s %10s\n", "Current Credit(Rs)",
								total_curcredit);

				CommonMethods.prtMsg("testtttttttinggggg14");
				// The tin label text is replaced here, so the printed line reads "Shop Tin No :"
				// followed by BillingConstant.tinno.
				tin.setText("Shop Tin No :");
				String checktin = "";

				checktin = BillingConstant.tinno;
				String b_tin = tin.getText().toString().trim() + " "
						+ BillingConstant.tinno;
				String tin_str = "\n      " + b_tin;

				String d_tin = dis_tin_text_final.getText().toString().trim();
				CommonMethods.prtMsg("testtttttttinggggg15");
				String d_tin_str = "\n      " + d_tin;

				String form_tin = form.getText().toString().trim();

				String form_str = "\n                " + form_tin;

				CommonMethods.prtMsg("testtttttttinggggg16");
				// Fixed text blocks for the slip; which ones are sent depends on whether
				// BillingConstant.tinno is "0" or null.
				String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";

				String rule_text = "\n               [See Rule 58(10)]";
				String tax_invoice_text = "\n                 TAX INVOICE";
				String declaration_text = "\n                 DECLARATION";
				String declaration_text1 = "\n      (To be furnished by the seller)";

				String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";

				String declaration_authorized = "\n                       Authorized Signatory";

				String seal_text = "\n                       [With Status & Seal]";

				String final_text = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";

				String retailer_invoice = "\n                RETAIL INVOICE";
				String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";
				String description_text_8b = "\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";
				// Header titles are written into the column views and read straight back, so the
				// printed column header follows these texts.
				sno.setText("No.");
				String b_sno = sno.getText().toString();
				String offb_sno = sno.getText().toString();

				name.setText("NAME");
				String b_name = name.getText().toString();
				String offb_name = name.getText().toString();

				qty.setText("QTY");
				String b_qty = qty.getText().toString();
				String offb_qty = qty.getText().toString();

				tax.setText("TAX");
				String b_tax = tax.getText().toString();

				price.setText("PRICE (Rs)");
				String b_price = price.getText().toString();

				String b_shopstr = "   " + b_shopname;

				String couponCode = "\n     "+BillingConstant.r_phno;

				CommonMethods.prtMsg("Haiiiiiiiii");
				// ESC ! print mode command bytes
				byte[] format = { 27, 33, 0 };

				byte[] center = { 27, 33, 0 };

				// Column header for the item lines; the spacing between titles is fixed in this
				// text.
				String b_head = "\n    " + b_sno + "    " + b_name + "     "
						+ b_qty + "     " + b_price + "   " + b_tax;

				String off_head = "\n      " + offb_sno + "      " + offb_name
						+ "             " + offb_qty;
				// The employee line printed in the footer uses the name that queryDB loaded into
				// Constant.
				String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
				String empprintcodee = "                  Emp ID:" + Constant.Emp_Id;
				String couponCodee = "\n          Powered by SAMPLE SOFT LABS\n";
				CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
				String line1 = "                               ";
				String shop_nameqty = "\n                 " + Constant.Emp_Name;
				String offer = "\n                     OFFER";
				String line = "\n   ---------------------------------------------";
				// The first block is padding, employee name, agency address, tax-rules heading,
				// distributor GSTIN, phone and the form label.
				String header = line1+ shop_nameqty
						+ shop_address + form_first_8 + d_tin_str
						+ shop_phnno + form_str;

				addData(header);

				// A tinno of null or "0" selects the retail invoice with the customer note; any
				// other value selects the tax invoice. onCreate leaves tinno at "0".
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {
					addData(for_customer_text);
				}
				addData(rule_text);
				if (BillingConstant.tinno != null
						&& !BillingConstant.tinno.equals("0")) {
					addData(tax_invoice_text);
				} else {
					addData(retailer_invoice);
				}

				addData(b_shopstr);
				if (checktin != null
						&& (!checktin.equalsIgnoreCase(null)
						|| !checktin.equalsIgnoreCase("")
						|| !checktin.equalsIgnoreCase("0")
						|| !checktin.equalsIgnoreCase("0") || !checktin.isEmpty()
						|| !checktin.equalsIgnoreCase("null"))) {
					CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					addData(tin_str);
				}

				// Bill number, date and time, then the column header between two rules.
				String header1 = bill_str + b_date + b_time+line+b_head+line;

				addData(header1);

				// The loop runs over arraynameid but reads arrayname, arrayqty,
				// arrayitemsellingprice, arrayvattax and arraycsttax at the same index. Those
				// lists must therefore be at least as long as arraynameid and aligned with it.
				for (int v = 0; v < arraynameid.size(); v++) {

					// Serial numbers start at 1 and are left-aligned in three columns, so 1
					// becomes "1  ".
					sno_st = String.format("%-3s", (v + 1));

					CommonMethods.prtMsg("sno::::::::" + (v) + (+1));

					name_st = String.format("%-20s", "" + arrayname.get(v));

					CommonMethods.prtMsg("sno stored in file" + sno_st);
					// The quantity keeps its trailing padding. Double.valueOf ignores surrounding
					// whitespace, so "2  " still parses as 2.0 below.
					qty_st = String.format("%-3s", "" + arrayqty.get(v));

					CommonMethods.prtMsg("/name ::::::::" + name_st);

					String FINAL_ITEMNAME_PRINT;

					// long names are split onto a second line
					if(name_st.length()>35){
						 FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               "
									+ name_st.substring(34);
					}
					else{
						FINAL_ITEMNAME_PRINT = name_st;
					}
					// The line price before discount is quantity times the stock selling price;
					// example: 2.5 × 40 gives "100.00".
					Double mWithoutDiscountPrice = Double.valueOf(qty_st)* Double.valueOf(arrayitemsellingprice.get(v).toString());
					 prz_st = String.format("%.2f",
							mWithoutDiscountPrice);
					String pricee= String.format("%.2f",Double.valueOf(prz_st));
					CommonMethods.prtMsg("vattt :::::: : "
							+ arrayvattax.get(v) + " " + arraycsttax.get(v));
					double vat_per1 = Double.valueOf(arrayvattax.get(v)
							.toString());
					double other_per1 = Double.valueOf(arraycsttax.get(v)
							.toString());

					// The last column is the sum of the item's vat and other tax amounts, with two
					// decimals.
					String total_tax_per = String.format("%.2f",
							Double.valueOf(vat_per1 + other_per1));

					String.format("%-5s", total_tax_per);

					double tax1 = 0.0;
					double tax2 = 0.0;

					// Tax percentages are looked up in the parallel mTaxid and mTaxValue lists by
					// the keys "vat" plus the name and "other" plus the name, ignoring case. When
					// a key appears more than once the last match wins, and an absent key leaves
					// 0.
					for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

						if (String.valueOf(BillingConstant.mTaxid.get(i))
								.equalsIgnoreCase("vat" + name_st)) {

							tax1 = Double.valueOf(BillingConstant.mTaxValue
									.get(i).toString());
						}

					}
					for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

						if (String.valueOf(BillingConstant.mTaxid.get(i))
								.equalsIgnoreCase("other" + name_st)) {

							tax2 = Double.valueOf(BillingConstant.mTaxValue
									.get(i).toString());
						}

					}

					String tax_per = String.valueOf(tax1 + tax2);// print
																	// total
																	// tax
																	// in
																	// INVOICE
																	// PRINT
					s = "\n      "
										+ sno_st
										+ "    "
										+FINAL_ITEMNAME_PRINT
										+ "-tax "+tax_per+"%"
										+"\n"
										+"                    "
										+qty_st
										+ "     "
										+ pricee
										+  "    " + total_tax_per + "\n";

					addData(s);

				}

				// Offer lines are printed only when checkList is set and arraynameofferid has
				// entries; the loop reads arrayofname and arrayofqty at the same index.
				if (BillingConstant.checkList) {
					if (arraynameofferid.size() > 0) {

						CommonMethods.prtMsg("list of printer::::::::" + s);
						String offer_header= line+offer + line1+off_head+line;

						addData(offer_header);

						for (int yz = 0; yz < arraynameofferid.size(); yz++) {

							offsno_st = String.format("%-3s", (yz + 1));

							CommonMethods.prtMsg("sno::::::::" + (yz) + (+1));

							offname_st = String.format("%-20s", ""
									+ arrayofname.get(yz));

							CommonMethods.prtMsg("sno stored in file" + sno_st);

							offqty_st = String.format("%-3s", ""
									+ arrayofqty.get(yz));

							String FINAL_OFFERITEMNAME_PRINT;

							// Long offer names are split the same way as item names.
							if(offname_st.length()>35){
								FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               "
											+ offname_st.substring(34);
							}
							else{
								FINAL_OFFERITEMNAME_PRINT = offname_st;
							}

							CommonMethods.prtMsg("/name ::::::::" + name_st);
							offs="\n      "
									+ offsno_st
									+"     "+ FINAL_OFFERITEMNAME_PRINT + "\n"
									+"                                    " +
									offqty_st+"\n";

							addData(offs);

						}
					}
				}

				// Totals in a fixed order: quantity, price, discount, vat, other tax, net, paid,
				// current credit and total credit, then the employee line and the declaration.
				String footer = line + total_qty_str  + total_price_str
						+ total_dis_str + total_vattax_str
						+ total_othertax_str + priv_net_str + total_amtpay_str
						+ priv_act_str + priv_credit_str+line+
						empprintcode
						+ declaration_text+declaration_text1+declaration_text2+ declaration_authorized
						+ line1 + line1 + seal_text;

				addData(footer);
				// The closing note follows the same tinno test as the invoice title.
				if (BillingConstant.tinno != null
						&& !BillingConstant.tinno.equals("0")) {
					addData(final_text);
				} else {

					addData(description_text_8b);

				}

				String final_footer = line1 + couponCodee + line1 + line1
						+ line1 + line1 + line;

				addData(final_footer);
				// Marks the screen once every part has been handed to addData.
				test.setText("Data Sent");

				Toast.makeText(getApplicationContext(), "Take a print out!!!!",
						Toast.LENGTH_LONG).show();
			}
		catch(NullPointerException e){

		}

		} catch (Exception e) {
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}

	}

    /**
     * Saves the transfer locally as one row in the stocktransfer table per sale line. Each row
     * holds the JSON of the whole mRouteVanItemDetails list, plus the routes, target employee,
     * date and billno. It relies on formjson having filled the per-item lists and billno first.
     */
    protected void storeData() {

        getIntent().getExtras();
        // r_total_price is set from tottax here and reset to 0 at the end of each loop pass.
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());

        for (int i = 0; i < arraysno.size(); i++) {

            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                String s = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            arrayconvers.get(i).equalsIgnoreCase("EA");
            arrayconvers.get(i).equalsIgnoreCase("KG");
            ed_quant = String.valueOf(arrayqty.get(i));
            pricedata = String.valueOf(arrayprz.get(i));
            item_sno = String.valueOf(arraysno.get(i));
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;

            total_price = Double.toString(BillingConstant.r_total_price);
            route_name = BillingConstant.distributor;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);

            sale_type = String.valueOf(BillingConstant.salestype);

            // A Cash sale takes the payable amount as paid; any other sale type records 0.
            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;
            } else {
                amt_paid = "0";
            }

            double tax = 0;
            double tax1 = 0;
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

                }
            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            tax = tax + tax1;
            double mTaxPrice = Double.valueOf(pricedata.toString()) * tax / 100;
            double mTaxAppliedPrice = mTaxPrice + Double.valueOf(pricedata.toString());
            pricedata = String.valueOf(mTaxAppliedPrice);
            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + tax + "     " + mTaxAppliedPrice + "      " + pricedata);
            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   " + ed_name);

            // None of the stored values depend on the loop index, so a bill with three sale lines
            // writes three rows with the same content.
            ContentValues cv = new ContentValues();

            Gson g = new Gson();
            String item_details = g.toJson(mRouteVanItemDetails);

            cv.put("item_details", item_details);
            cv.put("from_route", StockTransferInvoice.from_route.getText().toString().trim());
            cv.put("to_route", StockTransferInvoice.to_route.getText().toString().trim());
            cv.put("empcode", StockTransferInvoice.toemp_id.getText().toString().trim());
            cv.put("date", ed_date);
            cv.put("billno", billno);
            insertReportDB(cv);

            // The shared totals are reset inside the loop, so after the first pass
            // BillingConstant.payableamt is "0".
            BillingConstant.r_total_price = 0;
            out_amount = "0";
            BillingConstant.payableamt = "0";
        }
    }


    /**
     * Builds one row for the retailer table from the views and shared totals. previous must hold a
     * number: a positive value takes the credit from totout, otherwise it comes from
     * totoutcurrent.
     */
    protected void insetTORetailer() {

        if (Double.valueOf(String.valueOf(previous)) > 0) {

            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        } else {
            out_amount = totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
        }
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        CommonMethods.prtMsg("welcome to retailer report" + BillingConstant.r_total_price);
        route_name = BillingConstant.distributor;
        billno = report_billno;
        ed_date = BillingConstant.r_date;
        ed_dealer = BillingConstant.r_dealer;
        retailer_id = String.valueOf(BillingConstant.re_id);
        sale_type = mPaymentTextValue.getText().toString().trim();
        total_price = Double.toString(BillingConstant.r_total_price);
        amt_paid = totpay.getText().toString();
        // Sums the quantities of all sale lines; example: "2.5" and "1.5" add 4.0 to total_qty.
        for (int i = 0; i < arrayqty.size(); i++) {
            total_qty += Double.parseDouble(String.valueOf(arrayqty.get(i)));
        }
        total_quantity = Double.toString(total_qty);
        CommonMethods.prtMsg("bill no:::::::" + billno);
        CommonMethods.prtMsg("out_amount:::::::" + out_amount);
        CommonMethods.prtMsg("date:::::::" + ed_date);
        CommonMethods.prtMsg("retailer name:::::::" + ed_dealer);
        CommonMethods.prtMsg("retailer id:::::::" + retailer_id);
        CommonMethods.prtMsg("sale type:::::::" + sale_type);
        CommonMethods.prtMsg("total price:::::::" + total_price);
        CommonMethods.prtMsg("total Quantity:::::::" + total_quantity);
        CommonMethods.prtMsg("amount Paid:::::::" + amt_paid);
        CommonMethods.prtMsg("Route Name:::::::" + route_name);
        ContentValues cv = new ContentValues();
        cv.put("TOTAL_QUANTITY", total_quantity);
        cv.put("TOTAL_PRICE", total_price);
        cv.put("DEALER_NAME", ed_dealer);
        cv.put("ROUTE", route_name);
        cv.put("BILL_NO", billno);
        cv.put("SALE_TYPE", sale_type);
        cv.put("DATE", ed_date);
        cv.put("RETAILER_ID", retailer_id);
        cv.put("CASH_AMT", amt_paid);
        cv.put("CREDIT_AMT", out_amount);
        insertRetailerDB(cv);

    }

    /**
     * Stores a new database object in the db field, then inserts the row. The insert result is
     * only logged, and an SQLException is logged too.
     */
    private void insertRetailerDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());

        try {
            int a = (int) db.open().getDatabaseObj().insert("retailer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());

        }

    }

    /**
     * Same pattern as insertRetailerDB, for the stocktransfer table; it also replaces the shared
     * db field.
     */
    private void insertReportDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());

        try {
            int a = (int) db.open().getDatabaseObj().insert("stocktransfer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in TABLE_STOCKTRANSFER_REPORT details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in TABLE_STOCKTRANSFER_REPORT details ::::::" + e.toString());

        }
    }


    /**
     * Builds the transfer request and returns it as JSON. In "print" mode it first copies the sale
     * lines into the per-item lists, then getItemid fills the stock ids, lots, prices, conversions
     * and HSN codes. Each item with a stock row becomes a RouteVanRequestItemDto with tax amounts
     * and percentages. All items then go into one RouteVanRequest with bill number, routes,
     * employees, totals and date. Because it also sets billno, totalvat and totalother, which
     * sendData and storeData read, it must run before them.
     */
    private String formjson() {
        // Only arrayconvers is cleared here. arraysno, arrayqty, arrayprz and arraytax are
        // appended without clearing, so they hold only this bill's lines on the first call in this
        // activity.
        arrayconvers.clear();

        totalvat = totvat.getText().toString().trim();
        totalother = totcst.getText().toString().trim();
        billno = report_billno;

        // Total tax is vat plus other tax from the views; example: "3.75" and "1.25" give "5.0",
        // formatted as "5.00".
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())) + Double.valueOf(String.valueOf(totcst.getText().toString())));
        tottaxstring1 = String.format("%.2f", Double.valueOf(Double.parseDouble(tottaxstring)));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);
        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            // Only "print" mode fills the item lists. In other modes arrayname stays as cleared in
            // onCreate, so the request carries no items.
            if (datas.equalsIgnoreCase("print")) {

                // Setting checkList here lets sendData print the offer lines.
                BillingConstant.checkList = true;
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();
                CommonMethods.prtMsg("print loooop:::::::::::::");
                for (int j = 0; j < BillingConstant.sales.size(); j++) {
                    sno_st = BillingConstant.sales.get(j).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    name_st = BillingConstant.sales.get(j).getName();
                    arrayname.add(name_st);

                    con_st = BillingConstant.sales.get(j).getConv();
                    arrayconvers.add(con_st);

                    qty_st = BillingConstant.sales.get(j).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());
                    arrayqty.add(qty_st);


                    prz_st = BillingConstant.sales.get(j).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);
                    tax_st = BillingConstant.sales.get(j).getTax();
                    arraytax.add(tax_st);
                    // vat_taxlist and other_taxlist are read at the sale index, so each needs at
                    // least as many entries as BillingConstant.sales.
                    String vat = BillingConstant.vat_taxlist.get(j).toString();

                    arrayvattax.add(vat);
                    String other = BillingConstant.other_taxlist.get(j).toString();
                    arraycsttax.add(other);


                }

                // Copies each offer's conversion, quantity and name into the offer lists,
                // index-aligned with offerlist.
                for (int k = 0; k < BillingConstant.offerlist.size(); k++) {
                    if (BillingConstant.offerlist.size() != 0) {

                        conv_st_offer = BillingConstant.offerlist.get(k).getConv();
                        arrayofConv.add(conv_st_offer);
                        CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(k).getOffqty();
                        arrayofqty.add(qty_st_offer);

                        name_st_offer = BillingConstant.offerlist.get(k).getOffname();
                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);

                    }
                }
            }
        }

        // Cleared so getItemid builds them from scratch for the current arrayname; mHSNCodeList is
        // not among them.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();
        getItemid();
        mTotalVatPercentage = 0;
        mTotalOtherPercentage = 0;
        List<RouteVanRequestItemDto> routeitemlist = new ArrayList<>();

        // Index k of arraynameid is paired with index k of arrayname, arrayqty, arrayprz,
        // arrayconvers, the tax lists, mHSNCodeList and StockTransferInvoice.unitPriceList. For
        // the entries to line up, every item name before k must have had a stock row.
        for (int k = 0; k < arraynameid.size(); k++) {

            RouteVanRequestItemDto si = new RouteVanRequestItemDto();
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(k));
            String sno = arraynameid.get(k);

            if (arrayconvers.get(k).equalsIgnoreCase("EA")) {
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(k))) / Double.valueOf(String.valueOf(arrayconv_value.get(k))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(k);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice + "  siz " + arrayprz);
            String item_price;
            // With a non-zero discount, the taxable amount is the discounted printable price at k;
            // otherwise it is the sale price.
            if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(k).toString());
            } else
                item_price = String.valueOf(arrayprz.get(k).toString());

            double tax = 0;
            double vat_tax = 0;
            double other_tax = 0;
            String ed_name = arrayname.get(k).toString();
            // Adds the item's vat and other percentages found in mTaxid, and every match adds, so
            // a key listed twice counts twice. Example: vat 2.5 and other 2.5 give tax 5.0 and add
            // 2.5 to each running total.
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax = vat_tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());


                }
            }

            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax = other_tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());


                }
            }


            String lotno = arrayitemlot.get(k);
            String s = arrayconv_value.get(k);

            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(k));
            String s1 = arraytax.get(k);

            si.setItemId(String.valueOf(sno));
            si.setStockId(arraystockitemid.get(k));
            si.setLotNo(lotno);
            si.setQuantity(arrayqty.get(k));
            si.setHsnCode(mHSNCodeList.get(k));
            // The unit price comes from StockTransferInvoice.unitPriceList at the same index and
            // must parse as a number.
            si.setPrice(Double.valueOf(StockTransferInvoice.unitPriceList.get(k)));
            double totalll_vat;
            // The tax amounts come from the sale DTO; a null or empty string counts as 0.
            if (BillingConstant.sales.get(k).getVat_tax() != null && BillingConstant.sales.get(k).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(k).getVat_tax());
            } else {
                totalll_vat = 0;
            }
            CommonMethods.prtMsg("totalll_vat        I" + k + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(k).getOther_tax());
            double totalll_cst;
            if (BillingConstant.sales.get(k).getOther_tax() != null && BillingConstant.sales.get(k).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(k).getOther_tax());
            } else {
                totalll_cst = 0;
            }

            si.setStatusMeasure("KG");
            // Each amount is rounded through a two-decimal format and parsed back. Example:
            // taxable "100", vat 2.25 and other 2.25 give total tax "4.50", taxable "100.00" and
            // total amount "104.5". The total amount is built with String.valueOf, so it keeps
            // only the digits it needs.
            si.setItemTaxXAmount(Double.valueOf(String.format("%.2f", totalll_vat)));
            si.setItemTaxYAmount(Double.valueOf(String.format("%.2f", totalll_cst)));
            si.setItemTaxXPercentage(Double.valueOf(String.format("%.2f", vat_tax)));
            si.setItemTaxYPercentage(Double.valueOf(String.format("%.2f", other_tax)));
            double totTax = Double.valueOf(String.format("%.2f", totalll_vat)) + Double.valueOf(String.format("%.2f", totalll_cst));
            double totTaxPer = Double.valueOf(String.format("%.2f", vat_tax)) + Double.valueOf(String.format("%.2f", other_tax));
            si.setItemTotalTaxAmount(String.format("%.2f", totTax));
            si.setItemTotalTaxPercentage(String.format("%.2f", totTaxPer));
            si.setItemTaxableAmount(String.format("%.2f", Double.parseDouble(item_price)));
            si.setItemTotalAmount(String.valueOf(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totTax));
            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            routeitemlist.add(si);

        }


        // prevbillno takes the number of item lines just built.
        prevbillno = arraynameid.size();

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + mRouteVanItemDetails.size());

        List item = new ArrayList();

        double tott_price = 0.0;
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
            tott_price = tott_price + Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
        }

        double mTempPriceCheck = 0.0, mTempVatTaxCheck = 0.0, mTempOtherTaxCheck = 0.0;
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
            mTempPriceCheck = mTempPriceCheck + Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
        }

        // The header tax totals come from StockTransferInvoice's vat and other tax edit fields; an
        // empty field counts as 0.
        if (StockTransferInvoice.mVatEdit.getText().toString() != null && StockTransferInvoice.mVatEdit.getText().length() > 0) {
            mTempVatTaxCheck = Double.parseDouble(StockTransferInvoice.mVatEdit.getText().toString());
        }
        if (StockTransferInvoice.mOtherTaxEdit.getText().toString() != null && StockTransferInvoice.mOtherTaxEdit.getText().length() > 0) {
            mTempOtherTaxCheck = Double.parseDouble(StockTransferInvoice.mOtherTaxEdit.getText().toString());
        }

        // Appends this bill's items to the field list; a second call would append them again.
        mRouteVanItemDetails.addAll(routeitemlist);
        RouteVanRequest status = new RouteVanRequest();

        // Example: S_e12_2500006 is sent as S_E12_2500006.
        status.setBillNo(billno.toUpperCase());
        status.setFromemp_id(mEmpCode1);
        status.setFromroutename(StockTransferInvoice.from_route.getText().toString().trim());
        status.setToemp_id(StockTransferInvoice.toemp_id.getText().toString().trim());
        status.setToroutename(StockTransferInvoice.to_route.getText().toString());
        // The bill date is the send time in milliseconds, not the date shown on screen.
        status.setBillDate(System.currentTimeMillis());

        status.setTotalTaxXAmount(Double.valueOf(String.format("%.2f", mTempVatTaxCheck)));
        status.setTotalTaxYAmount(Double.valueOf(String.format("%.2f", mTempOtherTaxCheck)));
        // The taxable and gross amounts both take tot_price, which onCreate set from the total
        // view.
        status.setTaxableAmount(Double.parseDouble(tot_price));
        double netamt1 = Double.parseDouble(tottax.getText().toString());
        status.setNetAmount(Double.valueOf(String.format("%.2f", netamt1)));
        status.setTotalTaxXPercentage(Double.valueOf(String.valueOf(mTotalVatPercentage)));
        status.setTotalTaxYPercentage(Double.valueOf(String.valueOf(mTotalOtherPercentage)));
        status.setGrossAmount(Double.parseDouble(tot_price));
        status.setRouteVanRequestItemDtos(mRouteVanItemDetails);
        // Every request built here is marked Withbill.
        status.setBillStatus("Withbill");
        mRouteVanDetails.add(status);


        Gson g1 = new Gson();
        String d = g1.toJson(status);

        CommonMethods.prtMsg("final Details ::::" + d.toString());
        return d;
    }

    /**
     * Runs the given query and copies the last row into a new ShopDetailsDto, adding employee,
     * territory and IMEI values from Constant. If area_Id or logout_emp_id do not parse as
     * integers, the exception is printed and the partly filled DTO is returned. With no rows, an
     * empty DTO is returned.
     */
    public ShopDetailsDto collectData(String q) {
        ShopDetailsDto shopdetailsDTO = new ShopDetailsDto();
        try {

            // A local helper that hides the db field; it is a different helper class from the one
            // db holds.
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(StockTransferConfirmation.this);
            Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
            int shop_nameIndex = c.getColumnIndex("shop_name");
            int owner_nameIndex = c.getColumnIndex("owner_name");
            int shop_addressIndex = c.getColumnIndex("shop_address");
            int photo_stringIndex = c.getColumnIndex("photo_string");
            int shop_latiIndex = c.getColumnIndex("shop_lati");
            int shop_longiIndex = c.getColumnIndex("shop_longi");
            int timeIndex = c.getColumnIndex("time");
            int countryIndex = c.getColumnIndex("country");
            int stateIndex = c.getColumnIndex("state");
            int cityIndex = c.getColumnIndex("city");
            int routeNameIndex = c.getColumnIndex("route_name");
            int contactNumIndex = c.getColumnIndex("contact_num");
            int pincodeIndex = c.getColumnIndex("pincode");
            int tinIndex = c.getColumnIndex("tinno");
            int descriptionIndex = c.getColumnIndex("shop_desc");
            int routeId_str_index = c.getColumnIndex("route_id");
            int chain_str_index = c.getColumnIndex("chain");
            int shop_id_str_index = c.getColumnIndex("shop_id");
            int area_id_str_index = c.getColumnIndex("area_Id");
            int area_name_str_index = c.getColumnIndex("area_Name");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");

            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);

            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());

            while (c.moveToNext()) {
                shopdetailsDTO.setShop_name(c.getString(shop_nameIndex));
                shop_name = c.getString(shop_nameIndex);


                shopdetailsDTO.setOwner_name(c.getString(owner_nameIndex));


                shopdetailsDTO.setShop_address(c.getString(shop_addressIndex));
                shopdetailsDTO.setPhoto_string(c.getString(photo_stringIndex));
                shopdetailsDTO.setShopPincode(c.getString(pincodeIndex));
                shopdetailsDTO.setShop_lati(c.getString(shop_latiIndex));
                shopdetailsDTO.setShop_longi(c.getString(shop_longiIndex));
                shopdetailsDTO.setTime(c.getString(timeIndex));
                shopdetailsDTO.setCity(c.getString(cityIndex));
                shopdetailsDTO.setState(c.getString(stateIndex));
                shopdetailsDTO.setCountry(c.getString(countryIndex));
                shopdetailsDTO.setRoute_name(c.getString(routeNameIndex));
                shopdetailsDTO.setRoute_id(c.getString(routeId_str_index));
                shopdetailsDTO.setTerritory_id(Constant.territory_id);
                shopdetailsDTO.setContact_number(c.getString(contactNumIndex));

                shopdetailsDTO.setEmp_id(Constant.Emp_Id);
                shopdetailsDTO.setEmp_code(Constant.emp_code);
                shopdetailsDTO.setDescription(c.getString(descriptionIndex));
                shopdetailsDTO.setImei_no(Constant.Imei_no);
                shopdetailsDTO.setChain_value(c.getString(chain_str_index));
                // A null or empty tin is stored as "0".
                if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty()
                        && c.getString(tinIndex).length() >= 1)
                    shopdetailsDTO.setTinno(c.getString(tinIndex));
                else
                    shopdetailsDTO.setTinno("0");
                shopdetailsDTO.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                shopdetailsDTO.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                shopdetailsDTO.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                shopdetailsDTO.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));


            }
        } catch (Exception e) {

            e.printStackTrace();

        }

        return shopdetailsDTO;
    }

    /**
     * For each name in arrayname, reads the stock row whose available_item equals the trimmed
     * name. It appends that row's item id, name, price, stock id, lot, conversion and HSN code.
     * Only the first matching row counts, and a name with no row adds nothing, which shortens
     * these lists relative to arrayname.
     */
    private void getItemid() {
        CommonMethods.prtMsg("getItemIdddddddddd");
        Set<String> noDupes = new HashSet<String>();
        CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
        arraynameid.clear();
        for (int k = 0; k < arrayname.size(); k++) {
            CommonMethods.prtMsg("aray name :::" + k + ":::" + arrayname.get(k).toString());
            String mnnamem = arrayname.get(k).toString();
            CommonMethods.prtMsg("mnnamem::::" + mnnamem);
            int setCount = 0;
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = '"
                    + mnnamem.trim().replace("'", "''") + "'";
            CommonMethods.prtMsg("qry::::" + qry3);

            Cursor c;
            try {
                c = db.open().getDatabaseObj().rawQuery(qry3, null);

                int col_index = c.getColumnIndex("item_id");
                int col_stock_id = c.getColumnIndex("stock_id");
                int col_lot_id = c.getColumnIndex("lotno");
                int col_unit_price = c.getColumnIndex("stock_price");
                int col_item_name = c.getColumnIndex("stock_item");
                int col_conv_value = c.getColumnIndex("conversion");
                int hsn_value = c.getColumnIndex("item_hsn");
                int count1 = c.getCount();
                CommonMethods.prtMsg("The database count is ::::::::" + count1);
                // setCount counts the rows read for this name; only row 0 is used, and later rows
                // are only logged.
                if (c.getCount() > 0) {

                    while (c.moveToNext()) {
                        // only the first matching stock row is taken
                        if (setCount == 0) {
                            itemname = c.getString(col_item_name);
                            itemid = c.getString(col_index);
                            stock_item_id = c.getString(col_stock_id);
                            lot_item_id = c.getString(col_lot_id);
                            unit_sellingprice = c.getString(col_unit_price);
                            itemconvvalue = c.getString(col_conv_value);
                            mHSNCode = c.getString(hsn_value);
                            CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
                            CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                            CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                            arraynameid.add(itemid);
                            arrayitemname.add(itemname);
                            arrayitemsellingprice.add(unit_sellingprice);
                            arraystockitemid.add(stock_item_id);
                            arrayitemlot.add(lot_item_id);
                            arrayconv_value.add(itemconvvalue);
                            mHSNCodeList.add(mHSNCode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" + itemconvvalue);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" + arrayconv_value);
                        } else {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                        }
                        setCount = setCount + 1;
                    }
                }
            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }
        }
    }

    /**
     * Works like getItemid for offer names, but every matching row is appended, so one name can
     * add several entries. A name of "0" adds only a "0" to arraynameofferid and nothing to the
     * other offer lists.
     */
    private void getofferItemid() {
        String noffer = "0";
        Set<String> noDupes1 = new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
        for (int k = 0; k < arrayofname.size(); k++) {
            CommonMethods.prtMsg("arrayofname:" + k + ":::" + arrayofname.get(k).toString());
            String mnnamem = arrayofname.get(k).toString();
            CommonMethods.prtMsg("mnnamem::::" + mnnamem);
            if (!mnnamem.equalsIgnoreCase("0")) {
                String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = '"
                        + mnnamem.trim().replace("'", "''") + "'";
                CommonMethods.prtMsg("qry::::" + qry3);

                Cursor c;
                try {
                    c = db.open().getDatabaseObj().rawQuery(qry3, null);

                    int col_index = c.getColumnIndex("item_id");
                    int offer_stock_id = c.getColumnIndex("stock_id");
                    int offer_lot_id = c.getColumnIndex("lotno");
                    int offer_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int offer_price = c.getColumnIndex("stock_price");
                    int conversion = c.getColumnIndex("conversion");
                    int count1 = c.getCount();
                    CommonMethods.prtMsg("The database count is ::offer:::::" + count1);

                    while (c.moveToNext()) {
                        offeritem = c.getString(offer_item_name);
                        offeritemid = c.getString(col_index);
                        offerlotid = c.getString(offer_lot_id);
                        offerlotstock = c.getString(offer_stock_id);
                        itemconvvalueoffer = c.getString(col_conv_value);
                        offerprice = c.getString(offer_price);
                        mOfferConversionValue = c.getString(conversion);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" + mOfferConversionValue + "offerprice::" + offerprice);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" + offeritemid);
                        CommonMethods.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
                        CommonMethods.prtMsg("offerlotstock::offer::::::::" + offerlotstock);
                        arraynameofferid.add(offeritemid);
                        arrayofferlot.add(offerlotid);
                        arrayofferstock.add(offerlotstock);
                        arrayofferitemname.add(offeritem);
                        arrayconv_valueoffer.add(itemconvvalueoffer);
                        arraypriceoffer.add(offerprice);
                        mOfferConversionList.add(mOfferConversionValue);
                    }
                } catch (SQLException e) {
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                }

            } else {
                arraynameofferid.add(noffer);
            }
        }
    }

    /**
     * Closes the StockTransferInvoice screen through its static reference, then sends the request
     * if a network is connected. Without a network it shows a message, and after 5000 ms it stops
     * the loader, opens MenuScreen and finishes; the request is not sent.
     */
    public void load() {
        StockTransferInvoice.fa.finish();
        if (Connectivity.isConnected(StockTransferConfirmation.this)) {

            // execute() returns at once. The post runs in the background, and onPostExecute
            // handles the result on the main thread.
            new getTransfer().execute();
        } else {

            handler.postDelayed(run = new Runnable() {
                @Override
                public void run() {
                    preloaderStop();
                    Intent i = new Intent(StockTransferConfirmation.this, MenuScreen.class);
                    startActivity(i);
                    finish();
                }
            }, 5000);
            Toast toastErrorMessage = Toast.makeText(this,
                    "Please check your network connection", Toast.LENGTH_SHORT);
            toastErrorMessage.show();
        }
    }

    /**
     * Lowers local stock for each transferred item. The entered quantity is turned into a pair of
     * units using the item's conversion value: KG and EA give each/kg, LTR and JAR give jar/litre.
     * The stock row then gets the main quantity subtracted from current_qty and added to
     * available_qty, and the second quantity subtracted from secondaryqty. This runs only after
     * the server confirms the transfer.
     */
    protected void updateTransferStock() {
        for (int i = 0; i < BillingConstant.namelist.size(); i++) {
            String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
            String avail_item = BillingConstant.namelist.get(i).toString();

            String measure = BillingConstant.conversionlist.get(i).toString();
            // The conversion value is read from arrayconv_value at the same index as
            // BillingConstant.namelist, so both must list items in the same order.
            String conversionvalue = arrayconv_value.get(i).toString();
            CommonMethods.prtMsg("conversionvalue" + conversionvalue);
            String TOTAL_EACH_VALUE = null;
            String TOTAL_KG_VALUE = null;
            String TOTAL_LTR_VALUE = null;
            String TOTAL_JAR_VALUE = null;
            // KG example: 10 with conversion 2 gives 5 each and 10 kg. EA example: 3 with
            // conversion 0.5 gives 3 each and 1.5 kg. LTR and JAR use the same division and
            // multiplication.
            if (measure.equalsIgnoreCase("KG")) {
                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                TOTAL_KG_VALUE = avail_qty;
                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
            } else if (measure.equalsIgnoreCase("EA")) {
                TOTAL_EACH_VALUE = avail_qty;
                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
            } else if (measure.equalsIgnoreCase("LTR")) {
                TOTAL_LTR_VALUE = avail_qty;
                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
            } else if (measure.equalsIgnoreCase("JAR")) {
                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                TOTAL_JAR_VALUE = avail_qty;
            }


            String FINAL_EACH_JAR_QTY = null;
            String FINAL_KG_LTR_QTY = null;
            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
            }

            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            String second_qty_sub, current_qty;
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = '"
                    + avail_item.replace("'", "''") + "'";
            CommonMethods.prtMsg("cqry3 updateStock" + qry3);

            Cursor c;
            try {
                c = db.open().getDatabaseObj().rawQuery(qry3, null);

                int col_index = c.getColumnIndex("current_qty");
                int col_index1 = c.getColumnIndex("stock_tax");
                int col_index2 = c.getColumnIndex("stock_price");
                int col_index3 = c.getColumnIndex("stock_qty");
                int col_index4 = c.getColumnIndex("available_qty");
                int second_qty_index = c.getColumnIndex("secondaryqty");

                while (c.moveToNext()) {
                    stockqty = c.getString(col_index);
                    final_tax = c.getString(col_index1);
                    stock_price = c.getString(col_index2);
                    totalstock = c.getString(col_index3);
                    soldqty = c.getString(col_index4);
                    second = c.getString(second_qty_index);
                    // Example: current_qty 50 minus 10 kg gives 40, secondaryqty 20 minus 5 each
                    // gives 15, and available_qty 5 plus 10 gives 15.
                    current_qty = String.valueOf(Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY));
                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

                    second_qty_sub = String.valueOf(Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY));
                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty_sub + "second::::::" + second);

                    String prev = String.valueOf(Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY));
                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
                    // stock never goes below zero
                    if (Double.valueOf(second_qty_sub) < 0)
                        second_qty_sub = "0.0";
                    if (Double.valueOf(current_qty) < 0)
                        current_qty = "0.0";
                    // Two UPDATE statements run for each matching row, and updateStock starts
                    // StockUpdateService after each one.
                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";

                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                    updateStock(qry);

                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "'" +
                            ",secondaryqty='" + second_qty_sub + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                    updateStock(qry1);

                }


            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }

        }

        // The shared name and quantity lists are emptied once stock has been updated.
        BillingConstant.namelist.clear();

        BillingConstant.qtylist.clear();
    }

    /**
     * Runs the given SQL and logs the row count of the result; errors are printed and ignored.
     */
    protected void deletebillDBResponse(String query) {
        try {
            Cursor c;
            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"
                    + c.getCount());

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

	/**
	 * Binds the view fields to the inflated layout. It must run after onCreate inflates the layout
	 * and before any view is used.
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
		// The loader animation is the view's background drawable; setCallback lets its frames
		// redraw that view.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
	}

	/**
	 * Sizes rows, columns and buttons as fractions of the screen size in pixels, and stores that
	 * size in BillingConstant. Example: a 720 by 1280 screen gives a 3-pixel rule, because 1280 ×
	 * 0.25 / 100 = 3.2 is truncated.
	 */
	private void screenArrange() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		BillingConstant.screenWidth = width;

		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lineParams.width = width;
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

		// Column widths as a percentage of screen width are 10, 37, 15, 15 and 35; for 720 pixels
		// that is 72, 266, 108, 108 and 252.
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

		// setMargins sets all four margins, so the bottom margin set just before becomes 0 and the
		// top becomes 5.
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

		// Each button takes half the width and a quarter of the height.
		cancel.setWidth(width / 2);
		cancel.setHeight(height / 4);
		print.setWidth(width / 2);
		print.setHeight(height / 4);

		butlay.setLayoutParams(taxiButtonParams2);

		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One LayoutParams object is shared by all the total views below, so a change to it
		// affects all of them.
		EditParams.width = width;
		EditParams.height = height * 6 / 100;

		LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		taxiButtonParamstext1.width = width;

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
		// Shared by all the total labels; each is 47% of the width with a 5% left margin.
		textviewParams.height = height * 7 / 100;
		textviewParams.width = width * 47 / 100;
		textviewParams.leftMargin = width * 5 / 100;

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

		// Marks the screen as a sale screen before filling the list. The total quantity adds the
		// offer quantities to the sale quantities; example: sales of 2.5 and 1.5 with an offer of
		// 1 give "5.00".
		BillingConstant.billscreen = "sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {

				CommonMethods.prtMsg("json size:::"
						+ BillingConstant.sales.size());

				// The list height is set from its children afterwards, so every row shows inside
				// the outer layout.
				frstlist.setAdapter(new FinalPrintAdapter(
						StockTransferConfirmation.this, BillingConstant.sales));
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

				// Other modes show the split lists through a different adapter and take the
				// quantities from BillingConstant.qtylist.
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
		// commit() writes login = false synchronously.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	/**
	 * Function Name : preloaderStart()
	 * 
	 * DESC : start the preloader when it is necessary. *
	 */

	public void preloaderStart() {

		// post() queues startpreLoader on the loader view, so it runs after the current event,
		// such as the printer-choice click, has finished.
		ime_perloader.setVisibility(View.VISIBLE);

		ime_perloader.post(new startpreLoader());
	}

	/**
	 * Function Name : preloaderStop()
	 * 
	 * DESC : stop the preloader when it is necessary. *
	 */

	public void preloaderStop() {
		// Stops the frame animation and hides the loader.
		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * Function Name : insertDB()
	 * 
	 * DESC : insert the users bill entered values
	 */

	public void insertDB(ContentValues v) {
		// Uses the db field, so onCreate must have created it first; an SQLException is only
		// logged.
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
		// Runs the statement through rawQuery and logs the row count; SQL errors are ignored.
		// StockUpdateService is started after every call, whether or not the statement succeeded.
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
		} catch (SQLException e) {
		}
		startService(new Intent(this, StockUpdateService.class));
	}

	/**
	 * Function Name : updatecredit()
	 * 
	 * DESC : update the credit on billing screen
	 */
	public void updatecredit(String credit, String args) {

		// Runs the credit statement with one bound argument; SQL errors are ignored.
		Cursor c = null;
		try {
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

		// While Print is still enabled, back asks for confirmation as the Cancel button does.
		// After Print has been pressed nothing happens. super.onBackPressed is never called, so
		// back never closes this screen by itself.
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

										String datas = extras
												.getString("button");
										// The same two exit paths as the Cancel button, except
										// that here the shared totals are not reset in "print"
										// mode.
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
		// Sums CREDIT_AMT for the dealer and appends the result to bildata. bildata is not
		// cleared, so it grows with each call, and privious_credit ends with the last entry, the
		// one just added.
		CommonMethods.prtMsg("retailer:::::::::::" + str);

		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";

		CommonMethods.prtMsg("total out amt:::::::::::" + query);

		ReportPojo r = new ReportPojo();
		r.setPrice(String.valueOf(qryPrice(query, str)));
		bildata.add(r);

		CommonMethods.prtMsg("total out amt:::::::::::" + r.getPrice());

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

		// Returns the first column of the last row, parsed as a double. A SUM over no rows gives
		// one row with NULL; parsing it fails, the exception is swallowed, and the result is 0.
		double a = 0;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, new String[] { args });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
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
		// Reads every retailer row and logs its credit and dealer name; nothing is changed.
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj()
				.query("retailer", null, null, null, null, null, null);
		int credit_index = c.getColumnIndex("CREDIT_AMT");
		int dealer_name_index = c.getColumnIndex("DEALER_NAME");

		if (c.getCount() > 0) {
			while (c.moveToNext()) {

				CommonMethods.prtMsg("devan::::::::::::::" + c.getString(credit_index));
				CommonMethods.prtMsg("devan dealer::::::::::::::" + c.getString(dealer_name_index));
			}

		}

	}

	/**
	 * Raises the counter by one, stores it in form_bill_key and also puts it in
	 * BillingConstant.bill. It also sets BillingConstant.tinno to "0", which decides the form
	 * label in onCreate.
	 */
	public void savebillid() {

		SharedPreferences.Editor editor = pref.edit();
		BillingConstant.tinno = "0";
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

	/**
	 * get Updated credit
	 *
	 * @param retailer_name - String - the name of the retailer
	 */

	public void getupdatedcredit(String retailer_name) {


		// Reads the outstanding amount using a bound retailer name. The last matching row wins and
		// is stored with two decimals; for example 12.5 becomes "12.50". A value that does not
		// parse leaves the raw text in retailer_credit, and the exception is swallowed.
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
		/**
		 * The query selects the retailer balance credit from the DB.
		 */


		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] {retailer_name});
			int credit = c.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods
					.prtMsg("count is::::::::::::::::::::::::::::updated credit"
							+ count);

			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);

				retailer_credit = c.getString(credit);
				CommonMethods
						.prtMsg("credit of retailer::::"
								+ retailer_credit);

				BillingConstant.retailer_credit = String.format("%.2f",
						Double.parseDouble(retailer_credit));


			}
		} catch (Exception e) {
		}
	}
	/**
	 * Reads the header row for the current employee id, and the last matching row wins. With no
	 * row, the four fields keep whatever they held, and any error is swallowed.
	 */
	public void getDetails() {


		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails" + qry1);
		

		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] {String.valueOf(Constant.Emp_Id)});
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");
			int count = c.getCount();
			CommonMethods
					.prtMsg("count is::::::::::::::::::::::::::::getDetails"
							+ count);

			while (c.moveToNext()) {
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);

			}
		} catch (Exception e) {
		}

		/**
		 * in query the queires is for getting header footer data to view the UI
		 * details
		 */
	}


	/**
	 * Runs the given query through a new helper for the main database and logs the count; SQL
	 * errors are ignored.
	 */
	public void deletebill(String bill_Itemquery) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());
		Cursor  cudatetoubd;
		String qry1 = bill_Itemquery;
		try {

			cudatetoubd = db.open().getDatabaseObj().rawQuery(qry1, null);

			CommonMethods
					.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"
							+ cudatetoubd.getCount());
		} catch (SQLException e) {
		}

	}

	/**
	 * Loads the logged-in user's details from the user table.
	 */
	public void queryDB() {
		// Reads every row of the user table, and the last row wins. Role, state, IMEI, employee
		// id, code, name and territory go into static Constant fields. mEmpCode takes the
		// logout_emp_code column that the bill number uses.
		Cursor cursor = null;
		KeralaDatabaseHelper keralaDatabaseHelper = new KeralaDatabaseHelper(
				getApplicationContext());

		try {
			cursor = keralaDatabaseHelper.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);

			int role_index = cursor.getColumnIndex("role");
			int state_index = cursor.getColumnIndex("state");
			int country_index = cursor.getColumnIndex("country");
			int imei_no_index = cursor.getColumnIndex("imei_no");
			int emp_id_index = cursor.getColumnIndex("emp_id");
			int version_no_index = cursor.getColumnIndex("version_no");
			int emp_code_index = cursor.getColumnIndex("emp_code");
			int logout_emp_code_index = cursor.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = cursor.getColumnIndex("logout_emp_id");

			int emp_name_index = cursor.getColumnIndex("emp_name");
			int territory_id_index = cursor.getColumnIndex("territory_id");
			while (cursor.moveToNext()) {


				version_no = cursor.getString(version_no_index);
				Constant.role = cursor.getString(role_index);
				Constant.state = cursor.getString(state_index);
				Constant.Imei_no = cursor.getString(imei_no_index);
				Constant.Emp_Id = cursor.getString(emp_id_index);
				Constant.emp_code = cursor.getString(emp_code_index);

				logout_emp_code = cursor.getString(logout_emp_code_index);
				mEmpCode = cursor.getString(logout_emp_code_index);
				logout_emp_id = cursor.getString(logout_emp_id_index);

				Constant.Emp_Name = cursor.getString(emp_name_index);
				Constant.territory_id = cursor.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);



				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state
						+ "country::::" + country_index + "emp_id:::::::"
						+ Constant.Emp_Id);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonMethods.prtMsg("The on restart method called ::::::::");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// mChatService is static, so this stops the connection shared with any other instance of
		// this screen.
		if (mChatService != null)
			mChatService.stop();
	}

	/**
	 * Runs the given statement against the billing database and logs the count; SQL errors are
	 * ignored.
	 */
	public void updateRetailerID(String updateShopid) {
		CommonMethods
				.prtMsg("The update qry for new shop is :::::" + updateShopid);
		/**
		 * Runs the given update query against the billing database.
		 */

		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor cudatetoubd;

		String qry1 = updateShopid;
		try {

			cudatetoubd = db.open().getDatabaseObj().rawQuery(qry1, null);

			CommonMethods
					.prtMsg("updated shop id table ::in billscreeen::"
							+ cudatetoubd.getCount());
		} catch (SQLException e) {

		}

	}

	/**
	 * commit() stores blocked = true synchronously.
	 */
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);

		e.commit();
	}

	/**
	 * Each of the delete methods below opens its own billing database object, removes every row of
	 * one table and closes it; errors are printed and ignored.
	 */
	public void deleteDealerDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Stores, synchronously, that a sale route has been chosen, together with the distributor
	 * name.
	 */
	public void firsttimeRoute(boolean genuuid) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route", true);
		e.putString("sale_route_value", BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");
	}
	/**
	 * The three cancel tables are emptied the same way as the tables above.
	 */
	public void deleteBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteBillcanceloffer() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("offercancel", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelsync", null, null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the dot-matrix slip, with items grouped into pages of 8, or 10 when there are more
	 * than 35 items. Each page gets a header and one detail line per item; the last page also gets
	 * the price and quantity footer, padded to 840 characters. A second block then repeats the
	 * page's items with tax rates, tax amounts, taxable value and lot number, padded to 980
	 * characters on the last page. Most lines are space-padded to 70 characters, and all text goes
	 * through addData.
	 */
	void dotMatrixPrinterData() throws IOException
	{
		mPrinterDataCount=0;
		// Printer control bytes are written before any text.
		byte[] cc = new byte[]{0x1B,0x28};
		mChatService.write(cc);
		byte[] aa= new byte[3];
		aa[0] = 0x1B;
		aa[1] = 0x13;
		aa[2] = 0x46;
		mChatService.write(aa);
		byte[] printCommand = {0x0A};
		mChatService.write(printCommand);

		getDetails();
		if(agencyName==null)
			agencyName = "";
		if(hfaddress==null)
			hfaddress = "";
		if(hfphno == null)
			hfphno = "";
		hfaddress="SAMPLETOWN";
		CommonMethods.prtMsg("testtttttttinggggg");
		String b_invoice=invoice.getText().toString();
		String bill_str="       "+b_invoice;
		String b_shopname=" To Route :" +StockTransferInvoice.to_route.getText().toString().trim();
		String b_shopaddr=" To EMP Code "+StockTransferInvoice.toemp_id.getText().toString().trim();
		String b_date=" "+print_date;
		String b_time=" "+print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");
		String total_price=totprice.getText().toString().trim();
		double mTotalprice=Double.valueOf(total_price);
		total_price=String.valueOf(mTotalprice);
		CommonMethods.prtMsg("testtttttttinggggg8");
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt=Double.valueOf(tottax.getText().toString().trim());
		double tot_net=mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");
		String tot_net_rup=f.format(tot_net);
		CommonMethods.prtMsg("testtttttttinggggg10");
		CommonMethods.prtMsg("test  ;;;;;6046");
		double mTotalamtpay=Double.valueOf(totpay.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");
		String tot_amt_paid_rup=f.format(mTotalamtpay);
		double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");
		String out_current=String.valueOf(mTotalcredit);
		CommonMethods.prtMsg("testtttttttinggggg13");
		CommonMethods.prtMsg("testtttttttinggggg14");
		tin.setText("Shop GSTin No :");
		String tin_no=dis_tin_text_final.getText().toString().trim();
		CommonMethods.prtMsg("testtttttttinggggg15");
		CommonMethods.prtMsg("testtttttttinggggg16");

		String b_shopstr=b_shopname;
		String printnwln= "                                                                      ";
		int j=0;

		String addversion=form.getText().toString();
		String version=addversion.replace("Form :","");
		bill_str.replace("BILL No :","");
		// The route line is padded to 45 characters and then, as header2, to 70; lines already at
		// or over the target length stay as they are.
		if(b_shopstr.length()<45)
		{
			int spaceLength=45-b_shopstr.length();
			for(j=0;j<spaceLength;j++)
			{
				b_shopstr+=" ";
			}
		}
		// Example: a 50-character heading gets 20 spaces.
		String firstHead1=" ORIGINAL FOR RECEIPIENT "+bill_str;
		String header2=b_shopstr;
		String secondHeader2="    ";
		if(firstHead1.length()<70)
		{
			int spaceLength=70-firstHead1.length();
			for(j=0;j<spaceLength;j++)
			{
				firstHead1+=" ";
			}
		}
		if(header2.length()<70)
		{
			int spaceLength=70-header2.length();
			for(j=0;j<spaceLength;j++)
			{
				header2+=" ";
			}
		}
		if(secondHeader2.length()<70)
		{
			int spaceLength=70-secondHeader2.length();
			for(j=0;j<spaceLength;j++)
			{
				secondHeader2+=" ";
			}
		}

		// Line breaks are removed from the employee line so it stays on one printed row.
		b_shopaddr=b_shopaddr.replace("\n", "");b_shopaddr=b_shopaddr.replace("\r"," ");
		if(b_shopaddr.length()<70)
		{
			int spaceLength=70-b_shopaddr.length();
			for(j=0;j<spaceLength;j++)
			{
				b_shopaddr+=" ";
			}
		}
		String secondHead=("   Date:"+b_date+"    time :"+b_time);
		if(secondHead.length()<70)
		{
			int spaceLength=70-secondHead.length();
			for(j=0;j<spaceLength;j++)
			{
				secondHead+=" ";
			}
		}
		String secondHeader1 = "     RouteName: "+StockTransferInvoice.from_route.getText().toString().trim();
		if(secondHeader1.length()<70)
		{
			int spaceLength=70-secondHeader1.length();
			for(j=0;j<spaceLength;j++)
			{
				secondHeader1+=" ";
			}
		}
		String ItemHead,itemSecondHead;
		String mLine;
		CommonMethods.prtMsg("tets shop length :::::::: "+b_shopstr.length()+"  "+firstHead1.length()+"  "+printnwln.length()+" "+
				BillingConstant.r_shop);
		// The footer price and the net and tax totals come from StockTransferInvoice's edit
		// fields, not from this screen's views.
		String footer="                     Tot.Price : "+StockTransferInvoice.mPriceEdit.getText().toString().trim();
		if(footer.length()<70)
		{
			int spaceLength=70-footer.length();
			for(j=0;j<spaceLength;j++)
			{
				footer+=" ";
			}
		}
		String.format("%.2f", mPrintDiscount);
		String footer1="                   Total Qty : "+totqty.getText().toString();
		ItemHead=" S.No    ItemName            HSN      Qty     U.Amt   G.Amt    T.Amt";
		itemSecondHead=" Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
		// The rule is extended with '-' rather than spaces, up to 70 characters.
		mLine="-------------------------------------------------------";
		String mGSTHead=" CGST              SGST    ";
		if(ItemHead.length()<70)
		{
			int spaceLength=70-ItemHead.length();
			for(j=0;j<spaceLength;j++)
			{
				ItemHead+=" ";
			}
		}
		if(mGSTHead.length()<70)
		{
			int spaceLength=70-mGSTHead.length();
			for(j=0;j<spaceLength;j++)
			{
				mGSTHead+=" ";
			}
		}
		if(mLine.length()<70)
		{
			int spaceLength=70-mLine.length();
			for(j=0;j<spaceLength;j++)
			{	
				mLine+="-";
			}
		}

		if(itemSecondHead.length()<70)
		{
			int spaceLength=70-itemSecondHead.length();
			for(j=0;j<spaceLength;j++)
			{
				itemSecondHead+=" ";
			}
		}

		String secondFooter="           Net Amt: "+StockTransferInvoice.mNetAmountEdit.getText().toString().trim();
		// Tot Tax is the sum of the two edit fields, so both must hold numbers; example: "4.5" and
		// "4.5" give 9.0.
		String secondFooter1="   CGST Tot:"+StockTransferInvoice.mVatEdit.getText().toString()+"  SGST Tot:"+StockTransferInvoice.mOtherTaxEdit.getText().toString()+
				"  Tot Tax:"+String.valueOf(Double.valueOf(StockTransferInvoice.mVatEdit.getText().toString())+Double.valueOf(StockTransferInvoice.mOtherTaxEdit.getText().toString()));
		if(footer1.length()<70)
		{
			int spaceLength=70-footer1.length();
			for(j=0;j<spaceLength;j++)
			{
				footer1+=" ";
			}
		}
		if(secondFooter1.length()<70)
		{
			int spaceLength=70-secondFooter1.length();
			for(j=0;j<spaceLength;j++)
			{
				secondFooter1+=" ";
			}
		}
		String printerSno,printerItemName,printerUnitPrice,printerQuantity,printerPrice,
		printerTaxablePrice,printerHSNItemCode=null,printerCGSTpercentage,printerSGSTpercentage,printerCGSTRupees,printerSGSTRupees,
		printerTaxRupees,printerTaxableValue,printerLotNumber,printerTaxPercentage=null,printerTaxNameShort;

		

		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+firstHead1.length()+"   "+header2.length()+"   "+
				b_shopaddr.length()+"   "+ItemHead.length()+"   ");

		for(int i=0;i<arrayname.size();i++)
		{
			int billcount=i;
			CommonMethods.prtMsg("testing data ::::::::::::child start "+billcount);
			// The first item always starts with the page header.
			if((billcount==0))
			{
				mPrinterDataCount=0;
				addData(firstHead1);
				mPrinterDataCount+=firstHead1.length();
				addData(header2);
				mPrinterDataCount+=header2.length();
				addData(b_shopaddr);
				mPrinterDataCount=b_shopaddr.length();
				addData(printnwln);
				mPrinterDataCount+=ItemHead.length();
				addData(ItemHead);
				mPrinterDataCount+=ItemHead.length();
				addData(mLine);
				mPrinterDataCount+=printnwln.length();
			}
			// Page breaks: with more than 35 items a new header comes before items 10, 20 and so
			// on; otherwise before items 8, 16 and so on. Example: 20 items get headers before
			// items 0, 8 and 16.
			if(arrayname.size()>35)
			{
				if((billcount>9)&&(billcount%10==0))
				{
					mPrinterDataCount=0;
					addData(firstHead1);
					mPrinterDataCount+=firstHead1.length();
					addData(header2);
					mPrinterDataCount+=header2.length();
					addData(b_shopaddr);
					mPrinterDataCount+=b_shopaddr.length();
					addData(printnwln);
					mPrinterDataCount+=printnwln.length();
					addData(ItemHead);
					mPrinterDataCount+=printnwln.length();
					addData(mLine);
					mPrinterDataCount+=printnwln.length();
				}
			}
			else
			{
				if((billcount>7)&&(billcount%8==0))
				{
					mPrinterDataCount=0;
					addData(firstHead1);
					mPrinterDataCount+=firstHead1.length();
					addData(header2);
					mPrinterDataCount+=header2.length();
					addData(b_shopaddr);
					mPrinterDataCount=printnwln.length();
					addData(printnwln);
					mPrinterDataCount+=printnwln.length();
					addData(ItemHead);
					mPrinterDataCount+=printnwln.length();
					addData(mLine);
					mPrinterDataCount+=printnwln.length();
				}
			}
			// Serial numbers have two digits and a space: 1 becomes "01 ", and 12 stays "12 ".
			sno_st=String.valueOf(i+1);
			if((sno_st.length()>1))
			{
				printerSno=sno_st+" ";

			}
			else
			{
				printerSno="0"+sno_st+" ";
			}
			CommonMethods.prtMsg("sno::::::::fff "+i+"1");
			name_st=String.valueOf(arrayname.get(i));
			// Item names are split on "-". The log line below reads parts[1] and parts[2], so
			// names need at least three parts. The second block takes the unit price from parts[1]
			// and the lot from the last part.
			String parts[]=name_st.split("-");
			printerItemName=parts[0];
			printerUnitPrice=String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));;
			CommonMethods.prtMsg("details check::::::::::ffff "+printerItemName+"   "+parts[1]+"  "+parts[2]);
			// Looks up the HSN code and short name by matching the full name; setting j1 to the
			// size ends the loop at the first match. When nothing matches, printerHSNItemCode and
			// mPrinterItemNameCheck keep the previous item's values.
			for(int j1=0;j1<BillingConstant.mOriginalItemName.size();j1++)
			{
				if(BillingConstant.mOriginalItemName.get(j1).toString().equalsIgnoreCase(name_st.trim()))
				{
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mHSNItemCode);
					printerHSNItemCode=BillingConstant.mHSNItemCode.get(j1).toString();
					if((BillingConstant.mShortItemName.get(j1)!=null)&&(!BillingConstant.mShortItemName.get(j1).toString().equalsIgnoreCase("null"))&&
							(!BillingConstant.mShortItemName.get(j1).toString().equalsIgnoreCase(" ")))
					{
						mPrinterItemNameCheck=BillingConstant.mShortItemName.get(j1).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j1));
					}
					else
					{
						mPrinterItemNameCheck=name_st.trim();
					}
					j1=BillingConstant.mOriginalItemName.size();
				}
			}	
			// Names of more than 5 characters are fitted to 23 columns. Names over 22 characters
			// are cut to 20 plus a space and then padded; shorter ones are padded to 22 and then
			// get one more space. Example: a 10-character name ends with 13 spaces.
			if(mPrinterItemNameCheck.length()>5)
			{
				printerItemName=mPrinterItemNameCheck;
				if(printerItemName.length()>22)
				{
					printerItemName=printerItemName.substring(0,20)+" ";
				}
				else
				{
					int spaceLength=22-printerItemName.length();
					for(j=0;j<spaceLength;j++)
					{
						printerItemName+=" ";
					}
				}

				if(printerItemName.length()<23)
				{
					int spaceLength=23-printerItemName.length();
					for(j=0;j<spaceLength;j++)
					{
						printerItemName+=" ";
					}
				}
			}
			CommonMethods.prtMsg("sno stored in file"+sno_st);
			qty_st=String.valueOf(arrayqty.get(i));
			printerQuantity=qty_st;
			// The quantity is padded to 7 columns; example: "2.5" gets 4 spaces.
			if(qty_st.length()<7)
			{
				int spaceLength=7-qty_st.length();
				for(j=0;j<spaceLength;j++)
				{
					printerQuantity+=" ";
				}
			}
			CommonMethods.prtMsg("/name ::::::::"+name_st);

			// The gross line price is quantity times the stock selling price; example: 3 × 45.5
			// gives "136.50".
			Double mWithoutDiscountPrice=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(i));
			prz_st=String.format("%.2f", mWithoutDiscountPrice);
			printerPrice=prz_st;
			// The taxable price comes from arrayprz. A 5-character value gets a leading zero, and
			// the result is right-aligned in 8 columns: "12.50" becomes "  012.50".
			printerTaxablePrice=String.format("%.2f", Double.valueOf(arrayprz.get(i)));
			if( printerTaxablePrice.length()==5)
			{
				printerTaxablePrice="0"+printerTaxablePrice;
			}
			String mTaxPrice="";
			if( printerTaxablePrice.length()<8)
			{
				int spaceLength=8-printerTaxablePrice.length();
				for(j=0;j<spaceLength;j++)
				{
					mTaxPrice+=" ";
				}
			}
			printerTaxablePrice= mTaxPrice+printerTaxablePrice;
			CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
			double vat_per=Double.valueOf(arrayvattax.get(i).toString());
			double other_per=Double.valueOf(arraycsttax.get(i).toString());
			double tax=0,tax1=0;
			int x;
			for(x=0;x<BillingConstant.mTaxid.size();x++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
				{
					tax=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}
			}	
			for(x=0;x<BillingConstant.mTaxid.size();x++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
				{
					tax1=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}
			}
			String.valueOf(tax+tax1);
			String mTempPrice="";
			// The gross price is right-aligned in 8 columns.
			if(prz_st.length()<8)
			{
				int spaceLength=8-prz_st.length();
				for(j=0;j<spaceLength;j++)
				{
					mTempPrice+=" ";
				}
			}
			printerPrice=mTempPrice+prz_st;

			// The HSN code is padded to 11 columns and the unit price to 7.
			if(printerHSNItemCode.length()<11)
			{
				int spaceLength=11-printerHSNItemCode.length();
				for(j=0;j<spaceLength;j++)
				{
					printerHSNItemCode+=" ";
				}
			}
			if(printerUnitPrice.length()<7)
			{
				int spaceLength=7-printerUnitPrice.length();
				for(j=0;j<spaceLength;j++)
				{
					printerUnitPrice+=" ";
				}
			}

			printerTaxNameShort=null;

			// First line of an item; the counter below adds its length to the page total.
			String details="   "+printerSno+printerItemName+printerHSNItemCode+printerQuantity+printerUnitPrice+printerPrice+printerTaxablePrice;
			if(details.length()<70)
			{
				int spaceLength=70-details.length();
				for(j=0;j<spaceLength;j++)
				{
					details+=" ";
				}
			}
			CommonMethods.prtMsg("details check:::::::::: 1"+printerTaxNameShort);
			CommonMethods.prtMsg("details check:::::::::: "+details.length()+"    "+i);

			mPrinterDataCount+=details.length();
			// count1 is the 1-based position, so mCountValue is 0 on the last item of a full page.
			int count1=i+1,mCountValue,loopCount=0;
			if(arrayname.size()>35)
			{
				mCountValue=count1%10;
			}
			else
			{
				mCountValue=count1%8;
			}
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
			// On a page's last item that is also the bill's last item, the line is padded so the
			// block reaches 840 characters, and the footers follow. On other page ends a newline
			// ends the page. loopCount becomes the index of the page's first item, i − 9 or i − 7;
			// example: with 16 items, i = 15 gives loopCount 8.
			if(mCountValue==0)
			{
				if(i==arrayname.size()-1)
				{
					if(mPrinterDataCount<840)
					{
						int spaceLength=840-mPrinterDataCount;
						for(j=0;j<spaceLength;j++)
						{
							details+=" ";
						}
					}
					addData(details);
					addData(footer);
					addData(footer1+"\n");
				}
				else
				{	
					addData(details+"\n");
					CommonMethods.prtMsg("I valueeeeeeeeee "+i+"   "+(i%2));
				}
				if(arrayname.size()>35)
				{
					loopCount= i-9;
				}
				else
				{
					loopCount= i-7;
				}
			}
			else
			{
				// This branch handles the bill's last item on a partly filled page: the block is
				// padded to 840 characters and followed by the footers. loopCount is the first
				// index of that page: with 11 items, 11 % 8 = 3 and 11 − 3 = 8, and a single item
				// gives 0.
				if(i==arrayname.size()-1)
				{
					if(arrayname.size()<10)
					{
						if(mPrinterDataCount<840)
						{
							int spaceLength=840-mPrinterDataCount;
							for(j=0;j<spaceLength;j++)
							{
								details+=" ";
							}
						}
					}
					else
					{
						if(mPrinterDataCount<840)
						{
							int spaceLength=840-mPrinterDataCount;
							for(j=0;j<spaceLength;j++)
							{
								details+=" ";
							}
						}
					}
					addData(details);
					addData(footer);
					addData(footer1+"\n");
					int sizeOfList=arrayname.size();
					if(sizeOfList==1)
					{
						loopCount=0;
					}
					else
					{
						if(arrayname.size()>35)
						{
							loopCount= sizeOfList%10;
						}
						else
						{
							loopCount= sizeOfList%8;
						}
						loopCount= sizeOfList-loopCount;
					}
				}
				else
				{
					addData(details);
				}
			}
			CommonMethods.prtMsg("testing data ::::::::::: "+i+"    "+arrayname.size());
			int mCountLoop;
			if(arrayname.size()>35)
			{
				mCountLoop=count1%10;
			}
			else
			{
				mCountLoop=count1%8;
			}
			// After each full page, and after the last item, the second block lists the same
			// items, from loopCount to i, with their tax details under its own header.
			if((mCountLoop==0)||(i==arrayname.size()-1))
			{
				mPrinterDataCount=0;
				// Used only for its length in the character count.
				String shortNextLine="                                                                 ";
				addData("\n"+secondHeader2);
				mPrinterDataCount+=secondHeader2.length();
				addData(secondHead);
				mPrinterDataCount+=secondHead.length();
				addData(secondHeader1);
				mPrinterDataCount+=secondHeader1.length();
				addData(mGSTHead);
				mPrinterDataCount+=b_shopaddr.length();
				addData(itemSecondHead);
				mPrinterDataCount+=shortNextLine.length();
				addData(mLine);
				mPrinterDataCount+=shortNextLine.length();
				int sizeOfLoop=i+1;
				CommonMethods.prtMsg("testing data ::::::::::: inside "+loopCount+"    "+sizeOfLoop);

				for(int k=loopCount ;k<sizeOfLoop;k++)
				{
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);
					CommonMethods.prtMsg("sno::::::::"+i+"1");
					name_st=String.valueOf(arrayname.get(k));
					// Example: the name "Sugar-45-L12" gives unit price "45" and lot "L12",
					// printed as "  L12" and padded to 10 columns.
					String parts11[]=name_st.split("-");
					printerItemName=parts11[0];
					printerUnitPrice=parts11[1];
					CommonMethods.prtMsg("details check:::::::::: "+printerItemName+"   "+parts11[1]+"  "+parts11[2]);
					printerLotNumber=parts11[parts11.length-1];
					printerLotNumber="  "+printerLotNumber;
					mPrinterItemNameCheck=printerItemName;
					// Lot Number
					if(printerLotNumber.length()<10)
					{
						int spaceLength=10-printerLotNumber.length();
						for(j=0;j<spaceLength;j++)
						{
							printerLotNumber+=" ";
						}
					}

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+prz_st.length());
					qty_st=String.valueOf(arrayqty.get(k));
					Double mWithoutDiscountPrice1=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(k));
					// The price from arrayprz with two decimals; it is the base of the taxable
					// value below.
					printerPrice=String.format("%.2f", Double.valueOf(arrayprz.get(k)));

					if(printerUnitPrice.length()<8)
					{
						int spaceLength=8-printerUnitPrice.length();
						for(j=0;j<spaceLength;j++)
						{
							printerUnitPrice+=" ";
						}
					}
					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k)+" "+arraycsttax.get(k));
					// The CGST and SGST amount columns print the vat and other tax amounts, while
					// the percentage columns come from the mTaxid lookup.
					double vat_per1=Double.valueOf(arrayvattax.get(k).toString());
					double other_per1=Double.valueOf(arraycsttax.get(k).toString());
					String total_tax_per1 =String.format("%.2f", vat_per1+other_per1);
					printerCGSTRupees=String.format("%.2f", vat_per1);
					printerSGSTRupees=String.format("%.2f", other_per1);
					tax=0;
					tax1=0;
					for(x=0;x<BillingConstant.mTaxid.size();x++)
					{
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
						{
							tax=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						}
					}	
					for(x=0;x<BillingConstant.mTaxid.size();x++)
					{
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
						{
							tax1=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						}
					}
					printerCGSTpercentage=String.valueOf(tax);
					printerSGSTpercentage=String.valueOf(tax1);
					CommonMethods.prtMsg("testing dataaaaaaa "+printerTaxPercentage);
					// The total tax is printed with one decimal and added to the price. Example:
					// 90.00 plus 2.25 and 2.25 gives tax "4.5" and taxable value "94.50".
					printerTaxRupees=String.format("%.1f", Double.valueOf(total_tax_per1));
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+total_tax_per1.length());
					String mTempPrice1="";
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+printerTaxRupees.length()+"     "+
							printerPrice.length()+"     "+printerTaxRupees.length()+"     "+printerLotNumber.length()+"     "+printerTaxRupees.length());
					double mTempValue=Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees);
					printerTaxableValue=String.format("%.2f", mTempValue);
					if( printerTaxableValue.length()<8)
					{
						int spaceLength=8-printerTaxableValue.length();
						for(j=0;j<spaceLength;j++)
						{
							mTempPrice1+=" ";
						}
					}
					printerTaxableValue= mTempPrice1+printerTaxableValue;

					if( printerCGSTRupees.length()<9)
					{
						int spaceLength=9-printerCGSTRupees.length();
						for(j=0;j<spaceLength;j++)
						{
							printerCGSTRupees+=" ";
						}
					}
					if( printerSGSTRupees.length()<9)
					{
						int spaceLength=9-printerSGSTRupees.length();
						for(j=0;j<spaceLength;j++)
						{
							printerSGSTRupees+=" ";
						}
					}
					if( printerTaxRupees.length()<9)
					{
						int spaceLength=9-printerTaxRupees.length();
						for(j=0;j<spaceLength;j++)
						{
							printerTaxRupees+=" ";
						}
					}
					if( printerCGSTpercentage.length()<9)
					{
						int spaceLength=9-printerCGSTpercentage.length();
						for(j=0;j<spaceLength;j++)
						{
							printerCGSTpercentage+=" ";
						}
					}
					if( printerSGSTpercentage.length()<9)
					{
						int spaceLength=9-printerSGSTpercentage.length();
						for(j=0;j<spaceLength;j++)
						{
							printerSGSTpercentage+=" ";
						}
					}
					if( printerPrice.length()==5)
					{
						printerPrice="0"+printerPrice;
					}
					if( printerPrice.length()<9)
					{
						int spaceLength=9-printerPrice.length();
						for(j=0;j<spaceLength;j++)
						{
							printerPrice+=" ";
						}
					}
					// Second line of an item: CGST rate and amount, SGST rate and amount, total
					// tax, taxable value and lot, each padded to its column.
					details=" "+printerCGSTpercentage+printerCGSTRupees+printerSGSTpercentage+printerSGSTRupees+printerTaxRupees+printerTaxableValue+printerLotNumber;
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details.length());
					if(details.length()<70)
					{
						int spaceLength=70-details.length();
						for(j=0;j<spaceLength;j++)
						{
							details+=" ";
						}
					}
					mPrinterDataCount+=details.length();
					CommonMethods.prtMsg("details check:::::::::: "+1);
					CommonMethods.prtMsg("details check:::::::::: "+details.length()+details);
					CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count1+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
					// The block's last row ends with a newline when more items follow. On the
					// bill's last row, the block is padded to 980 characters and the tax and net
					// totals are printed.
					if((sizeOfLoop-1== k))
					{
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+(sizeOfLoop-1)+"   "+i);
						if((sizeOfLoop-1) < (arrayname.size()-1))
						{
							addData(details+"\n");
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count1+"   "+i);
						}
						else
						{	
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+count1+"   "+i);
							if(mPrinterDataCount<980)
							{
								int spaceLength=980-mPrinterDataCount;
								for(j=0;j<spaceLength;j++)
								{
									details+=" ";
								}
							}
							addData(details);
							addData(secondFooter1);
							addData(secondFooter+"\n");
						}
					}
					else
					{
						addData(details);
					}

				}
			}
		}
	}

	/**
	 * The static mChatService is set to null on every start, so setupChat builds a new service and
	 * connects again to the saved printer.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222"
				+ printadd);
		if (mBluetoothAdapter1 == null)
			return;
		mChatService=null;
		// enable() returns before Bluetooth is on, and setupChat runs right after it, while the
		// radio may still be starting.
		if (!mBluetoothAdapter1.isEnabled()) {
			
			 mBluetoothAdapter1.enable();
			 CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333"
			 + printadd);
			 setupChat();
		} else {

			// mChatService was just set to null, so this branch always runs.
			if (mChatService == null) {
				System.out.println("hai bluertooth ::::::::::printadd 111133333444444"
						+ printadd);
				setupChat();
			}
		}

	}

	/**
	 * Creates the chat service bound to mHandler if none exists, then connects to the printer
	 * address saved under Variables.PRINTERADD. getRemoteDevice throws IllegalArgumentException
	 * for an address that is not valid; that and any other exception is ignored.
	 */
	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null) {

			mChatService = new BluetoothChatService(StockTransferConfirmation.this,
					mHandler);
		}

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");
		CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111"
				+ printadd);
		try {
			CommonMethods
					.prtMsg("hai bluertooth ::::::::::printadd " + printadd);

			connectDevice(printadd);
		} catch (Exception e) {
		}

	}

	/**
	 * Resolves the address to a device and asks the service to connect; the outcome arrives in
	 * mHandler as state and device-name messages.
	 */
	private void connectDevice(String data) {
		// Get the device MAC address
		String address = data;
		// Get the BLuetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		// Attempt to connect to the device
		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		if (mChatService != null) {
			// Only start the service when it is in its initial state (0)
			if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}
	}

	/**
	 * Cases 2 and 3 are REQUEST_CONNECT_DEVICE and REQUEST_ENABLE_BT.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 2:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Get the BLuetoothDevice object
				connectDevice(address);
			}
			break;
		case 3:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				setupChat();
			}

			break;
		}
	}

	/**
	 * Converts the text with the platform default charset and writes it straight to the printer
	 * through the static service, so onStart must have created mChatService first.
	 */
	private void addData(String data) {
		CommonMethods.prtMsg("testing data ::::: " + data);
		byte[] send = data.getBytes();

		mChatService.write(send);

	}

	/**
	 * Posts the JSON in data to WebConfig.ROUTE_TRANSFER in the background and handles the reply
	 * on the main thread.
	 */
	public class getTransfer extends AsyncTask<String, String, String> {
		@Override
		// posts the transfer data to the server
		protected String doInBackground(String... params) {
			// Any exception while posting is swallowed. res then keeps its previous value, which
			// is null on the first call, and null is returned.
			try {
				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(data, WebConfig.ROUTE_TRANSFER);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"
						+ data + "    " + res);

			} catch (Exception E) {
			}
			String result = res != null ? res.toString() : null;
			CommonMethods.prtMsg("after posting the result is:::::"
					+ result);
			return result;

		}

		@Override
		// here need to check the json
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Nothing happens unless BillingConstant.statuscodehttp is 200; in that case the
			// buttons stay disabled.
			if (BillingConstant.statuscodehttp == 200) {
				CommonMethods.prtMsg("The transfer result is ::::::::" + result);
				pref.edit();
				if (result != null && result.length() > 0) {

					Gson gson = new Gson();
					JSONObject jObj = null;
					try {
						// The reply is parsed as JSON and then mapped with Gson onto
						// RouteVanResponse.
						jObj = new JSONObject(result);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					String actualData = new String(jObj.toString().trim());
					Gson g = new Gson();
					RouteVanResponse transfer_response = g.fromJson(actualData,
							RouteVanResponse.class);

					CommonMethods.prtMsg("Testing for is success ::::::::"
							+ transfer_response.getSuccess());
					
					// A non-empty success field means the transfer was accepted. Anything else
					// re-enables Print and Cancel so the user can try again.
					if (transfer_response.getSuccess() != null 
							&& transfer_response.getSuccess().length() > 0) {
						CommonMethods.prtMsg("getSuccess"
								+ transfer_response.getSuccess());

						SharedPreferences.Editor editor1 = pref.edit();
						// The stored counter is raised once more after success. Example: a counter
						// of 5 after savebillid becomes 6, the number this bill showed.
						int mTempBillNum = pref.getInt("form_bill_key", 0);
						mTempBillNum=mTempBillNum+1;
						editor1.putInt("form_bill_key",
								(mTempBillNum ));
						CommonMethods
								.prtMsg(":bill_key:in editor after print is clicked:n sale:"
										+ mTempBillNum);
						CommonMethods
								.prtMsg("the BillingConstant.tinno in bill screen on create if is"
										+ BillingConstant.tinno);
						editor1.commit();

						// update the transferred stock quantities
						updateTransferStock();
						
						Toast.makeText(getApplicationContext(), "Successfully Transferred", Toast.LENGTH_LONG).show();
						// navigate to menu screen
						Intent in = new Intent(StockTransferConfirmation.this,
								MenuScreen.class);
						startActivity(in);
						finish();
					} else {
						print.setEnabled(true);
						cancel.setEnabled(true);
						CommonMethods.prtMsg("getFailure"
								+ transfer_response.getFailure());
						Toast.makeText(getApplicationContext(), "Sorry !!!!Not Transferred", Toast.LENGTH_LONG).show();
					}
				} else {
					// An empty reply clears the status and shows a Server Down dialog; Print and
					// Cancel stay disabled.
					BillingConstant.statuscodehttp = null;

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							StockTransferConfirmation.this);

					// set title
					alertDialogBuilder.setTitle("Billing Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);

					// set dialog message
					alertDialogBuilder
							.setMessage("Server Down")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				}

			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

	}

	/**
	 * Runs on the main thread, queued by preloaderStart. It clears the final lists, builds the
	 * request with formjson, sends it with load, prints, saves locally with storeData and marks
	 * the route. formjson has to run first, because load posts data and sendData reads totalvat
	 * and totalother.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {
			circleAnimation.start();

			Bundle extras = getIntent().getExtras();

			CommonMethods.prtMsg("print button clicked::::::::");
			CommonMethods.prtMsg("BillingConstant.offerName.size()"
					+ BillingConstant.offerName.size()
					+ "BillingConstant.offerqty.size()"
					+ BillingConstant.offerQuan.size());

			out_stand_amt = totoutcurrent.getText().toString().trim();
			BillingConstant.r_out_standing_amount = out_stand_amt;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
			CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
			String credit = "UPDATE EcplBillingDealer SET outstandingamt = '"
					+ out_stand_amt + "' WHERE retailer_name  = ?";
			CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);

			finalscreenbill.clear();
			finalscreenshop.clear();
			finalscreensync.clear();
			finalscreencancel.clear();

			data = formjson();
			// The same JSON is also passed to CommonMail.dataSend together with the user's logout
			// code.
			CommonMail.dataSend("billsaledata", data,
					logout_emp_code, "bill_roi");
			// load returns while the request is still in flight, so printing and storeData below
			// run before the server answers.
			load();

			circleAnimation.stop();
			ime_perloader.setVisibility(View.GONE);
			ime_perloader.setVisibility(View.VISIBLE);
			circleAnimation.start();

			getIntent().getExtras();

			// Dot-matrix output is built on a new thread. The thermal branch builds on this main
			// thread, using the dot-matrix layout for a two-inch setting and sendData for anything
			// else, including an empty setting.
			if ("Dot Matrix".equals(mSelectedPrinter)) {
				CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::"
						+ mSelectedPrinter);

				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							dotMatrixPrinterData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
				thread.start();

			} else {

				try {
					
					if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
						CommonMethods
								.prtMsg("checkprinter is:::::if:::::::::"
										+ inch);
						CommonMethods
								.prtMsg("old printer format is printed,. 2 inch"
										+ inch);
						dotMatrixPrinterData();

					} else {					
						CommonMethods
								.prtMsg("checkprinter is::::::::else::::::"
										+ inch);
						CommonMethods
								.prtMsg("new printer format is printed,. 3 inch"
										+ inch);
						sendData();
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			
			BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");

			// storeData runs right after printing starts; with the dot-matrix thread, it may run
			// before the slip is finished.
			storeData();

			if (extras != null) {
				String value = extras.getString("button");
				if (value.equalsIgnoreCase("print")) {

				}

			}

			// Stores that a route has been chosen, with the distributor name.
			firsttimeRoute(true);
			CommonMethods.prtMsg("first time route is:::true");

		}

	}
}
