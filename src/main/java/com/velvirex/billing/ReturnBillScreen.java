/*
 * Shows a finished sales-return bill, and on confirmation records it on the device, posts it to
 * the server and puts the returned goods back into route stock. onCreate fills the header and
 * totals from static BillingConstant fields, reserves the next return bill key from preferences
 * and builds the bill number. The "button" extra (printreturn, printsplitreturn or any other
 * value) decides which static lists feed the adapter, the JSON and the stock step. Choosing Yes
 * queues startpreLoader, which calls formjson to build the request and item DTOs, then load to
 * save the billitems row, persist the key and start postBill, then updates stock by mode.
 * postBill's onPostExecute reads the reply, deletes bills the server marks with status 1 and moves
 * to the next screen, while cancel and back give the reserved key back through decBill.
 */
package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlitReturn;
import com.velvirex.billing.adapter.FinalPrintAdapterReturn;
import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.BillingResponseDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.TaxDto;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Final screen of a return. It inflates its layout into the view_content container and writes the
 * `head` title view, both inherited from Add, and keeps all working state in instance fields and
 * in static BillingConstant lists.
 */
public class ReturnBillScreen extends Add {
    public static final String ITEM_NAME = "";
    public static final String QUANTITY = "";
    public static final String PRICE = "";
    /**
     * State name to state code map shared by every instance. getStateCode refills it from the
     * stateName and stateCode resource arrays on each call, so repeated calls overwrite the same
     * keys rather than add new ones.
     */
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
    public static final String DEALER_NAME = "";
    public static final String SHOP_NAME = "";
    public static final String DATE = "";
    TextView date, areaname;
    ListView frstlist;
    TextView sno, name, qty, price, tottax, totcst, totvat, totprice, invoice,
            totdis, totnetedit, totprztext, totnettext, totdistext;
    TextView tot_cst, tot_vat, tin;
    TextView test, dealername, shopname, addr, tax;
    LinearLayout listlay, mlay, butlay, headlay, text, left, right, outlay;

    Button cancel, print;
    SharedPreferences pref;

    List<PrintDto> printdto = new ArrayList<PrintDto>();
    String sale_type, total_price, total_quantity, retailer_id;
    String mEmpCode;
    KeralaBillingdb db;
    String dbdealer;
    String dbshop;
    String dbaddress;
    String dbbillno;
    String bill_employee_code;
    String dbtottaxstring;
    long dbbilldate;
    String amt_paid;
    String tot_price;
    int counter;
    int countfornewitem;
    /**
     * Stay 0.0 unless getLocationData gets a nonzero latitude and longitude. Both go into the JSON
     * (lati, longi) and into the billitems row (bill_lat, bill_long) as strings.
     */
    double latitude = 0.0, longitude = 0.0;

    /**
     * Totals DTO built by formjson and serialized into the totalparent column by
     * CollectBillDetails, so formjson has to run first. startpreLoader keeps that order by calling
     * formjson before load.
     */
    TotalParentDto finalparent = new TotalParentDto();
    String ed_date, ed_dealer, ed_shop, ed_name, ed_quant, ed_tax;
    String shop, dealer, address, billno, tottaxstring, item_name, item_price, item_qty, sno_inal, qty_final, prz_final, name_final, tax_final;
    long billdate;

    StringBuilder sb = new StringBuilder();
    StringBuilder sbname = new StringBuilder();
    StringBuilder sbprz = new StringBuilder();
    StringBuilder sbqty = new StringBuilder();
    StringBuilder sbtax = new StringBuilder();

    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    volatile boolean stopWorker;
    /**
     * JSON text of the bill, set by formjson in startpreLoader. postBill posts it, and
     * startpreLoader then appends it to the text file that is zipped.
     */
    String data;
    String res;
    String datas;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    InputStream mmInputStream;
    OutputStream mmOutputStream;
    String item_sno, sno_st, name_st, qty_st, prz_st, con_st, lot_st, tax_st;
    String conv_value;
    String pricedata;
    String lot_item_id;
    /**
     * Parallel per-line lists that formjson appends to on each call. Of the lists in this group,
     * formjson clears only arrayitemlot and arrayconv_value before filling them. The item loop
     * reads index i of each list alongside index i of arraynameid.
     */
    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    /**
     * Tax and HSN lists filled by getItemid, one entry for each ECPLReturndetails row found.
     * formjson reads them by item index as X percentage, Y percentage and HSN number.
     */
    List<String> mCGSTTax = new ArrayList<String>();
    List<String> mSGSTTax = new ArrayList<String>();
    List<String> mHSNList = new ArrayList<String>();
    /**
     * Primary and secondary unit columns from getItemid. The printreturn stock step reads them by
     * line index and stores them in a new ECPLStockdetails row.
     */
    List<String> arraypcon = new ArrayList<String>();
    List<String> arrayscon = new ArrayList<String>();
    List<String> arraytax = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    String itemid, conversionvalue, stock_item_id;
    String pconv, sconv;
    List<String> dbarraysno = new ArrayList<String>();
    List<String> dbarrayqty = new ArrayList<String>();
    List<String> dbarrayprz = new ArrayList<String>();
    List<String> dbarrayname = new ArrayList<String>();
    List<String> dbarraytax = new ArrayList<String>();
    /**
     * Distinct item ids in first-seen order, rebuilt by getItemid from a LinkedHashSet. Its size
     * sets how many item DTOs formjson builds.
     */
    List<String> arraynameid = new ArrayList<String>();
    /**
     * Holds each line's typevalue first (added in formjson), then the conversion column of every
     * matching row (appended in getItemid). The item loop reads only the first part.
     */
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> dbarraynameidsale = new ArrayList<String>();
    List<String> dbarraynameidlist = new ArrayList<String>();
    String itemiddbsale, itemiddblist, qtydb_st;
    String snodb_st, namedb_st, przdb_st, taxdb_st;
    String addqty_st;
    String addqtydb_st;
    String qty_st_offer;
    String qtydb_st_offer;
    String totalstock;
    String soldqty;
    String stock_price;
    String item_alone_ed_name;
    String final_tax;
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    String forcedata;
    ImageView hideimage;
    TextView totout;
    String nprice;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    /**
     * Return bill key for this screen: the stored return_bill_key plus one. savebillid stores it
     * once the bill is saved, and decBill lowers and stores it when the user backs out.
     */
    int b_key;
    String b_device;

    /**
     * Item DTOs that formjson adds on each call. CollectBillDetails serializes the same list into
     * the ITEMNAME column.
     */
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    /**
     * Field lists that forcelogoutjson fills with all stored shops, bills and cancelled bills.
     * formjson declares its own local finalscreenbill, so the bill posted here never enters this
     * field.
     */
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    String out_amount;
    ArrayList<String> list = new ArrayList<String>();
    String separator = ", ";
    /**
     * Parallel lists filled from the response's billStatusMap: bill number at index i, status at
     * index i. They are appended to and not cleared, so they grow across replies handled by this
     * screen.
     */
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();

    /**
     * Shop details sent with the bill. It stays null unless BillingConstant.tempshop names a
     * shop_id row, in which case collectData fills it.
     */
    ShopDetailsDto finalshop;

    /**
     * Values of the last ECPLReturndetails row read by getItemid or getstockupdatedetails. The
     * printreturn stock step uses them for the HSN column and the two tax rows of a new stock
     * item.
     */
    String mCGST;
    String mSGST;
    String mHSNCode;

    StringBuilder dbsb = new StringBuilder();
    StringBuilder dbsbname = new StringBuilder();
    StringBuilder dbsbprz = new StringBuilder();
    StringBuilder dbsbqty = new StringBuilder();
    StringBuilder dbsbtax = new StringBuilder();

    Calendar cal = Calendar.getInstance();

    BillingDto b = new BillingDto();
    String stockqty;
    double getGrand;
    /**
     * Bill number in the form R_<emp code>_<year suffix><5-digit key>. It is used for BILL_ID in
     * billitems, BILL_NO in returnretailer and billNo in the JSON.
     */
    String report_billno;
    /**
     * Taken from the user table by queryDB. The code goes to CommonMail with each request and
     * reply, and both values go into the forced-logout payload.
     */
    String logout_emp_code, logout_emp_id;
    boolean json_valid = false;
    boolean go = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        // The return bill layout goes inside the parent's content container, so every findViewById
        // in initailize resolves against that inflated tree.
        View.inflate(this, R.layout.billing_billscreenreturn, vg);

        CommonMethods.prtMsg("siz of billingconstant.salesnew " + Constant.emp_code);

        head.setText("Return bill");
        // initailize has to run before any view is touched, and queryDB before the bill number is
        // built: queryDB sets mEmpCode and Constant.state, which the bill number and getStateCode
        // read.
        initailize();
        hideimage.setVisibility(View.GONE);
        screenArrange();
        queryDB();
        getLocationData();


        // Turns Bluetooth on when it is off. enable() only asks the adapter to switch on and
        // returns at once. This local adapter is separate from the mBluetoothAdapter field, which
        // is not assigned here.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }

        CommonMethods.prtMsg("CChhheeccckkk    " + BillingConstant.radiotype);

        // With radiotype "%" the stored discount is a percentage, so the label says so. formjson
        // turns it into an amount before posting.
        if (BillingConstant.radiotype != null) {
            if (BillingConstant.radiotype.equalsIgnoreCase("%")) {
                totdistext.setText("Discount Price(%)");
            }
        }
        CommonMethods.prtMsg("pBillingConstant.reasontext::::::::::" + BillingConstant.reasontext);

        String area = "<b>Area Name: </b> "
                + BillingConstant.area;
        areaname.setText(Html.fromHtml(area));

        // fall back to the area name when no distributor route is known
        if (BillingConstant.distributor == null || BillingConstant.distributor.isEmpty() || BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null")) {
            String route = "<b>Route Name: </b> "
                    + BillingConstant.area;
            dealername.setText(Html.fromHtml(route));
        } else {
            String route = "<b>Route Name: </b> "
                    + BillingConstant.distributor;
            dealername.setText(Html.fromHtml(route));
        }


        String sh = "<b>Shop Name : </b> " + BillingConstant.r_dealer;
        shopname.setText(Html.fromHtml(sh));

        // Html.fromHtml renders the bold label and the <br> breaks, giving shop, pincode and phone
        // on separate lines.
        String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>"
                + BillingConstant.r_pincode + "<br/>"
                + BillingConstant.r_phno;
        CommonMethods.prtMsg("passadr:::::addre:::::::::" + addre);

        addr.setText(Html.fromHtml(addre));

        CommonMethods.prtMsg("the BillingConstant.tinno in return bill screen on create is" + BillingConstant.tinno);
        tin.setText("GSTin No : " + BillingConstant.tinno);

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The key is reserved, not yet stored: a stored 41 gives b_key 42 and bill number
        // ...00042. Only savebillid in load writes 42 back, so a fresh screen after cancelling
        // produces 42 again.
        b_key = pref.getInt("return_bill_key", 0);
        b_key++;
        BillingConstant.rbill = b_key;

        // Read with an empty default and only logged below.
        bill_employee_code = pref.getString("multiple_route_login", "");

        CommonMethods.prtMsg("the key in bill screen on create is" + b_key);
        // Constant.emp_code and Constant.Emp_Id are overwritten from preferences here. formjson
        // and CollectBillDetails read them for EmpCode, Emp_id and the empcode and empid columns.
        Constant.emp_code = pref.getString("employee_code", "");
        Constant.Emp_Id = pref.getString("employee_id", "");
        CommonMethods.prtMsg("emp details :::::::::: " + Constant.emp_code + "    " + Constant.Emp_Id);

        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("Surface", Context.MODE_PRIVATE);
        b_device = sharedPreferences.getString("bill_device", "DefaultValue");
        CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device + "bill_employee_code" + bill_employee_code);

        // The outstanding-amount row is never shown on this screen.
        outlay.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            datas = extras.getString("button");

            // printreturn shows settotprice as a double. Both other modes show the splitprice
            // text. In every mode tot_price copies what the price view now shows, and formjson and
            // CollectBillDetails later parse that same text as a number.
            if (datas.equalsIgnoreCase("printreturn")) {
                totprice.setText(Double.toString(BillingConstant.settotprice));
                totdis.setText(Double.toString(BillingConstant.disreturn));
                totnetedit.setText(Double.toString(BillingConstant.netreturn));
                tot_price = totprice.getText().toString();


            } else if (datas.equalsIgnoreCase("printsplitreturn")) {
                // The split return shows this bill's split price, discount and net.
                totprice.setText(BillingConstant.splitprice);
                totdis.setText(Double.toString(BillingConstant.disreturn));
                totnetedit.setText(Double.toString(BillingConstant.netreturn));
                tot_price = totprice.getText().toString();

            } else {
                totprice.setText(BillingConstant.splitprice);
                totdis.setText(Double.toString(BillingConstant.disreturn));
                totnetedit.setText(Double.toString(BillingConstant.netreturn));
                tot_price = totprice.getText().toString();
            }
        }
        // Picks the list adapter for the current mode. The billing database helper is created
        // right after, before any insert or query below can use db.
        jsonForm();
        db = new KeralaBillingdb(getApplicationContext());
        ed_date = date.getText().toString();

        // Display stamp for the header, with a two-digit year and a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
        String strDate = sdf.format(cal.getTime());
        CommonMethods.prtMsg("Current date in String Format: " + strDate);
        date.setText(strDate);

        // r_date, in dd-MM-yyyy, is the DATE column that storeReturnData and insertTORetailer
        // write.
        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        ed_date = dat.format(new Date());
        CommonMethods.prtMsg("date:::::::::" + ed_date);
        BillingConstant.r_date = ed_date;

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int mnth = cal.get(Calendar.MONTH);

        // Calendar.MONTH counts from zero, so one is added, for example a zero-based 2 becomes 3
        // (March). age1 pads it to two digits, giving "03".
        mnth = mnth + 1;
        String age1 = "";
        int age = mnth;

        if (age < 10) {
            age1 = "0" + age;

        } else {
            age1 = String.valueOf(age);

        }

        CommonMethods.prtMsg("mnt:::::::::" + age);
        int year = cal.get(Calendar.YEAR);

        // the financial year starts in April
        if (age < 4) {

            CommonMethods.prtMsg("year:::::::::below april" + year);
        } else {
            // From April on, the year is moved ahead by one, so the bill number carries the year
            // in which the financial year ends. A January to March date keeps the calendar year.
            year = year + 1;
            CommonMethods.prtMsg("year:::::::::after april" + year);
        }
        CommonMethods.prtMsg("year:::::::::" + year);
        String ye = String.valueOf(year);

        // replace drops every "20" in the year text, so a year written as 20xy becomes the
        // two-digit suffix xy used in the bill number.
        ye = ye.replace("20", "");

        // Hours, minutes and seconds come from deprecated Date getters on a Timestamp copy of cal
        // and are only logged.
        Date currentTimestamp = new Timestamp(cal.getTime().getTime());

        int hrs = currentTimestamp.getHours();
        CommonMethods.prtMsg("hrs:::::: " + hrs);
        int min = currentTimestamp.getMinutes();
        int sec = currentTimestamp.getSeconds();
        CommonMethods.prtMsg("min:::::sec: " + sec);

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        // Zero-pads the key to five digits, for example 42 becomes "00042". A key above 99999
        // keeps all its digits.
        String billid = String.format("%05d", BillingConstant.rbill);

        CommonMethods.prtMsg("bill if::::::::::::::::::::::" + billid);

        CommonMethods.prtMsg("BillingConstant.rbill:::::::" + BillingConstant.rbill);

        String area_id = BillingConstant.area_id;
        int getRouteId = BillingConstant.getRouteId;
        CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::" + BillingConstant.distributor);
        String re_id = BillingConstant.re_id;
        CommonMethods.prtMsg("Constant.state" + Constant.state);
        // getStateCode needs Constant.state, set by queryDB, to match an entry of the stateName
        // array. The returned code is only logged.
        String s1 = getStateCode(Constant.state);
        CommonMethods.prtMsg("s:::::::::" + s1);

        // Example: emp code E7, year suffix 31 and key 42 give "R_E7_3100042". report_billno is
        // the plain form, without markup, and formjson and insertTORetailer upper-case it before
        // storing.
        String billll = "<b>BILL No : </b> R_" + mEmpCode + "_" + ye + billid ;
        CommonMethods.prtMsg("bill if::::::::::::::::::::::" + billid);
        report_billno = "R_" + mEmpCode + "_" + ye + billid ;
        invoice.setText(Html.fromHtml(billll));


        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Print stays disabled while the dialog is up and while the bill is processed. It
                // is enabled again on No, in the offline path of load, and in onPostExecute's 200
                // and non-200 branches.
                print.setEnabled(false);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(

                        ReturnBillScreen.this);

                // set title
                alertDialogBuilder.setTitle("ECPL");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Do you want to submit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {

                                        // Shows the spinner and queues startpreLoader, which does
                                        // all the work of submitting: JSON, local save, post and
                                        // stock updates.
                                        preloaderStart();

                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        print.setEnabled(true);

                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Every mode calls decBill to give the reserved key back. Only the two split modes
                // clear the split rows and reopen ReturnSplitList with a "bill" extra that tells
                // it which path it came from.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String datas = extras.getString("button");

                    if (datas.equalsIgnoreCase("printreturn")) {
                        decBill();
                        finish();
                    } else if (datas
                            .equalsIgnoreCase("printsplitreturn")) {
                        decBill();

                        ReturnSplitList spl = new ReturnSplitList();
                        // deleteDynamicRowspl is called on an instance built with new, not on a
                        // running activity. Only the instance's own code decides what it clears.
                        spl.deleteDynamicRowspl();

                        Bundle b = new Bundle();
                        b.putString("bill", "cancel_from_bill_splitreturn");

                        Intent i = new Intent(ReturnBillScreen.this,
                                ReturnSplitList.class);
                        i.putExtras(b);
                        startActivity(i);
                        finish();
                    } else {
                        decBill();
                        ReturnSplitList spl = new ReturnSplitList();
                        spl.deleteDynamicRowspl();

                        Bundle b = new Bundle();
                        b.putString("bill", "cancel_from_billreturn");

                        Intent i = new Intent(ReturnBillScreen.this,
                                ReturnSplitList.class);
                        i.putExtras(b);
                        startActivity(i);
                        finish();
                    }
                }

            }
        });
    }

    /**
     * Gps Service Purpose
     */
    public void getLocationData() {

        CommonMethods.prtMsg("Get location data method called :::::::::::::::");

        GPSService mGPSService = new GPSService(this);
        // Coordinates are stored only when both are nonzero. Otherwise latitude and longitude keep
        // their earlier values, 0.0 on first use.
        mGPSService.getLocation();

        if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {

            latitude = mGPSService.getLatitude();
            longitude = mGPSService.getLongitude();
            CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);
        }
    }

    protected void storeReturnData() {

        Bundle extras = getIntent().getExtras();
        CommonMethods.prtMsg("size of List:::::" + BillingConstant.sales_return.size());
        // Writes one returnreport row per sales_return line. ITEM_NAME joins name and lot with a
        // space, for example "Oil L5", while item_alone_ed_name keeps just the trimmed name.
        for (int q = 0; q < BillingConstant.sales_return.size(); q++) {

            ed_name = String.valueOf(BillingConstant.sales_return
                    .get(q).getName() + " " + BillingConstant.sales_return
                    .get(q).getLot());

            item_alone_ed_name = String.valueOf("" + BillingConstant.sales_return
                    .get(q).getName().toString().trim());
            ed_quant = String.valueOf(BillingConstant.sales_return
                    .get(q).getQuantity());

            pricedata = String.valueOf(BillingConstant.sales_return
                    .get(q).getPrice());
            item_sno = String.valueOf(BillingConstant.sales_return
                    .get(q).getSno());
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;
            ed_shop = BillingConstant.r_shop;
            ed_tax = String.valueOf(BillingConstant.sales_return
                    .get(q).getTax());

            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            // insert the details in return db
            ContentValues cv = new ContentValues();

            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            cv.put("PRICE", pricedata);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("RETAILER_ID", BillingConstant.re_id);
            cv.put("DATE", ed_date);
            cv.put("ROUTE", BillingConstant.distributor);
            cv.put("item_alone_ed_name",item_alone_ed_name);
            cv.put("TAX", ed_tax);

            // Each insert opens and closes the billing database on its own. A failed row is logged
            // and the loop goes on with the next line.
            insertReportDB(cv);
        }
    }

    protected void insertTORetailer() {

        double total_qty = 0;
        CommonMethods.prtMsg("welcome to retailer report" + BillingConstant.r_total_price);

        billno = report_billno;
        out_amount = BillingConstant.r_out_standing_amount;
        ed_date = BillingConstant.r_date;
        ed_dealer = BillingConstant.r_dealer;
        retailer_id = String.valueOf(BillingConstant.re_id);
        sale_type = String.valueOf(BillingConstant.salestype);

        total_price = totprice.getText().toString();
        // Sums the quantities of all sales_return lines as doubles, for example 2 and 3.5 give
        // 5.5. Any quantity that is not numeric makes parseDouble throw.
        for (int q = 0; q < BillingConstant.sales_return.size(); q++) {

            total_qty += Double.parseDouble(String
                    .valueOf(BillingConstant.sales_return.get(q).getQuantity()));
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

        // insert the details in return db
        ContentValues cv = new ContentValues();

        cv.put("TOTAL_QUANTITY", total_quantity);
        cv.put("TOTAL_PRICE", total_price);
        cv.put("DEALER_NAME", ed_dealer);
        // BILL_NO is upper-cased, the same as billNo in the JSON. CREDIT_AMT is fixed at "0" for
        // returns.
        cv.put("BILL_NO", billno.toUpperCase());
        cv.put("SALE_TYPE", sale_type);
        cv.put("DATE", ed_date);
        cv.put("RETAILER_ID", retailer_id);
        cv.put("CASH_AMT", amt_paid);
        cv.put("ROUTE", BillingConstant.distributor);
        cv.put("CREDIT_AMT", "0");

        insertRetailerDB(cv);
    }

    private void insertRetailerDB(ContentValues cv) {
        CommonMethods.prtMsg("RetailerReport:::::::::");
        try {

            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and the
            // int cast of that value is only logged. An android.database.SQLException is logged,
            // and the finally block closes the connection either way.
            int a = (int) db.open().getDatabaseObj()
                    .insert("returnretailer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
                    + a);
        } catch (SQLException s) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + s.toString());
        } finally {
            db.close();
        }
    }

    private void insertReportDB(ContentValues cv) {

        try {

            // Same pattern as insertRetailerDB, but into returnreport: the row id is only logged,
            // an SQLException is logged, and finally closes the connection.
            int a = (int) db.open().getDatabaseObj()
                    .insert("returnreport", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
                    + a);
        } catch (SQLException s) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + s.toString());
        } finally {
            db.close();
        }
    }

    private String formjson() {
        CommonMethods.prtMsg("json");
        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        address = addr.getText().toString().trim();
        billno = report_billno;
        // tottaxstring and billdate are set here but are not read again in formjson.
        tottaxstring = tottax.getText().toString().trim();
        billdate = System.currentTimeMillis();

        Bundle extras = getIntent().getExtras();
        String datas;
        arrayitemlot.clear();
        // Only these two lists are cleared here. In every mode the typevalue of each line is added
        // first. getItemid later appends its own conversion values after them, so index i
        // in the item loop reads the typevalue.
        arrayconv_value.clear();
        if (extras != null) {
            datas = extras.getString("button");

            // printreturn reads the sales_return list. Both other modes read list_return. Each
            // branch appends sno, name, quantity, price, unit, lot and typevalue at the same
            // index, so index i means the same line in every list.
            if (datas.equalsIgnoreCase("printreturn")) {
                CommonMethods.prtMsg("sizereturn:::" + BillingConstant.sales_return.size());
                for (int s = 0; s < BillingConstant.sales_return.size(); s++) {

                    sno_st = BillingConstant.sales_return.get(s).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    name_st = BillingConstant.sales_return.get(s).getName();
                    arrayname.add(name_st);


                    con_st = BillingConstant.sales_return.get(s).getConv();
                    arrayconvers.add(con_st);
                    CommonMethods.prtMsg("con_st stored in file" + con_st);

                    lot_st = BillingConstant.sales_return.get(s).getLot();
                    arrayitemlot.add(lot_st);
                    CommonMethods.prtMsg("lot_st stored in file" + lot_st);

                    conv_value = BillingConstant.sales_return.get(s)
                            .getTypevalue();
                    arrayconv_value.add(conv_value);
                    CommonMethods.prtMsg("conv_value stored in file" + conv_value);

                    qty_st = BillingConstant.sales_return.get(s)
                            .getQuantity();

                    arrayqty.add(qty_st);

                    prz_st = BillingConstant.sales_return.get(s)
                            .getPrice();

                    arrayprz.add(prz_st);
                }
            } else if (datas.equalsIgnoreCase("printsplitreturn")) {

                CommonMethods.prtMsg("size checkP:::::::::::;" + BillingConstant.list_return);
                for (int y = 0; y < BillingConstant.list_return
                        .size(); y++) {
                    sno_st = BillingConstant.list_return.get(
                            y).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list_return.get(
                            y).getName();
                    arrayname.add(name_st);

                    qty_st = BillingConstant.list_return.get(
                            y).getQuantity();

                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.list_return.get(
                            y).getPrice();

                    arrayprz.add(prz_st);

                    // Each line's unit, lot and conversion, as the print-return mode reads them.
                    arrayconvers.add(BillingConstant.list_return.get(y).getConv());
                    arrayitemlot.add(BillingConstant.list_return.get(y).getLot());
                    arrayconv_value.add(BillingConstant.list_return.get(y).getTypevalue());
                }
                // Cleared once its lines are copied, so later work in this mode reads the parallel
                // *_return lists rather than this list.
                BillingConstant.splitlist2_return.clear();
            } else {

                for (int y = 0; y < BillingConstant.list_return
                        .size(); y++) {
                    sno_st = BillingConstant.list_return.get(
                            y).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list_return.get(
                            y).getName();
                    arrayname.add(name_st);

                    qty_st = BillingConstant.list_return.get(
                            y).getQuantity();

                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.list_return.get(
                            y).getPrice();

                    arrayprz.add(prz_st);

                    // Each line's unit, lot and conversion, as the print-return mode reads them.
                    arrayconvers.add(BillingConstant.list_return.get(y).getConv());
                    arrayitemlot.add(BillingConstant.list_return.get(y).getLot());
                    arrayconv_value.add(BillingConstant.list_return.get(y).getTypevalue());
                }
            }
        }

        // Both lists are rebuilt by getItemid from the names just collected, so it has to run
        // after the mode branch has filled arrayname.
        arraynameid.clear();
        arraystockitemid.clear();
        getItemid();

        CommonMethods.prtMsg("stock id is:::::::::::" + arraystockitemid);
        CommonMethods.prtMsg("arrayitemlot id is:::::::::::" + arrayitemlot);

        CommonMethods.prtMsg("sizeeee:::::::::" + arrayname.size());
        CommonMethods.prtMsg("sizeeee: id::::::::" + arraynameid);
        int billlinenumber = 1;
        // arraynameid holds distinct ids in the order of the lines (see getItemid). The loop below
        // pairs its i-th id with the i-th name, quantity and price.

        for (int i = 0; i < arraynameid.size(); i++) {

            String sno = String.valueOf(arraynameid.get(i));
            CommonMethods.prtMsg("sizeeee:::::::::"
                    + String.valueOf(arraynameid.get(i)));

            String item_name = String.valueOf(arrayname.get(i));
            String stock_id = arraystockitemid.get(i);
            String lotno = arrayitemlot.get(i);
            String item_qty = arrayqty.get(i);
            String item_price = arrayprz.get(i);
            String status_measure = arrayconvers.get(i);
            String conv_value = arrayconv_value.get(i);


            ItemResponseDto si = new ItemResponseDto();
            OfferResponseDto oi = new OfferResponseDto();

            // The item id must be an integer string, or Integer.valueOf throws and the JSON is not
            // built.
            si.setId(Integer.valueOf(sno));
            si.setLotNo(lotno);
            CommonMethods.prtMsg("lotno:::::::" + lotno);
            si.setStockId(String.valueOf(stock_id));
            si.setItemName(item_name);
            // HSN and the two tax percentages come from getItemid's lists by the same index: CGST
            // goes to X and SGST to Y.
            si.setHsnNumber(mHSNList.get(i));
            si.setItemTaxXPercentage(mCGSTTax.get(i));
            si.setItemTaxYPercentage(mSGSTTax.get(i));
            si.setBillLineNumber(billlinenumber);
            si.setQuantity(item_qty);
            // Price and quantity are each rounded to two places before multiplying, then the
            // product is rounded again. Example: price 10.456 and quantity 2 give 10.46 × 2.00 =
            // 20.92.
            double uncut = Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) * Double.parseDouble(String.format("%.2f", Double.parseDouble(item_qty)));
            si.setPrice(Double.parseDouble(String.format("%.2f", uncut)));
            // The unit price is sent as entered, without the rounding applied to the line amount.
            si.setItemUnitPrice(Double.parseDouble(item_price));
            si.setDescription("itemdesc");
            si.setStatus_measure(status_measure);
            CommonMethods.prtMsg("status_measure::::::::" + status_measure);
            // Reads the typevalue formjson added at this index, not the conversions getItemid
            // appended after it. It must be a number for parseDouble.
            si.setConversion(Double.parseDouble(conv_value));
            CommonMethods.prtMsg("conv_value:::::" + conv_value);
            // Return lines carry no offer and no tax amount, so these are fixed zeros. The offer
            // DTO is built here but is not added to any list.
            oi.setOfferitemName("0");
            oi.setOfferQuantity("0.0");
            si.setItemTaxX("0");
            si.setItemTaxY("0");
            si.setItemTotalTax("0");
            double total = Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) * Double.parseDouble(String.format("%.2f", Double.parseDouble(item_qty)));
            // The net amount uses the same rounding as the line price, so both hold the same value
            // for each item.
            si.setNetamt(Double.parseDouble(String.format("%.2f", total)));

            CommonMethods.prtMsg("::SBsno:::;;;;" + si.getId());
            CommonMethods.prtMsg("::SB222itemname:::::::::::" + si.getItemName());
            CommonMethods.prtMsg("::SB222itemquantity::::::;;" + si.getQuantity());
            CommonMethods.prtMsg("::SB222itemPrice:::::::::::::" + si.getPrice());
            // finalscreenitem is a field, so each call to formjson appends another set of items to
            // it.
            finalscreenitem.add(si);
            billlinenumber++;
        }

        for (int j = 0; j < finalscreenitem.size(); j++) {

            CommonMethods.prtMsg("item of list::::::;;"+finalscreenitem
                    .get(j).getItemName());
        }

        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size() + "    " + BillingConstant.tempshop);

        finalshop = null;

        // Looks up the shop only when tempshop is set, with single quotes doubled so the id stays
        // one SQL literal. collectData returns an empty DTO when no row matches.
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            String q = "SELECT * FROM shop_details WHERE shop_id = '" + BillingConstant.tempshop.replace("'", "''") + "'";
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);
            finalshop = collectData(q);
        } else {
            finalshop = null;
        }

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);

        TotalParentDto p = new TotalParentDto();

        String tp = totprice.getText().toString();
        item_price=totprice.getText().toString().trim();
        p.setSumadddis("0.0");
        p.setSumamt(item_price);
        p.setSumcash("0");
        p.setSumcredit("0");
        // With "%" the discount amount is settotprice × disreturn / 100, for example 500 and 10
        // give 50.0. Otherwise disreturn is already an amount. tot is only logged.
        if (BillingConstant.radiotype != null) {
            if (BillingConstant.radiotype.equalsIgnoreCase("%")) {
                getGrand = BillingConstant.disreturn;
                double getPercentage = BillingConstant.settotprice * getGrand;
                double calc1 = getPercentage / 100;
                double tot = BillingConstant.settotprice - calc1;

                String tots = Double.toString(tot);
                p.setSumdis(Double.toString(calc1));
                CommonMethods.prtMsg("discount is ::::::::::::::::::::::::: in rs:::::in iffffffffff::::: to %:::" +
                        tots + "::::::::::" + BillingConstant.disreturn + "calc1" + calc1 + "tot:"+ tot+"getPercentage"+ getPercentage+ "getGrand"+ getGrand);
            } else {
                p.setSumdis(String.valueOf(BillingConstant.disreturn));
                CommonMethods.prtMsg("discount is ::::::::::in::::::rrrrrrrrrrrrrrrrssssssssssssss:::::else:::: " +
                        BillingConstant.disreturn);
            }
        } else {
            p.setSumdis(String.valueOf(BillingConstant.disreturn));
            CommonMethods.prtMsg("discount is ::::::::::in::::::rrrrrrrrrrrrrrrrssssssssssssss:::::else:::: " +
                    BillingConstant.disreturn);
        }
        p.setSumtax("0");
        p.setSumtaxX("0");
        p.setSumtaxY("0");
        // Net amount is taken from netreturn as computed before this screen, not from the totals
        // here.
        p.setNetamount(String.valueOf(BillingConstant.netreturn));
        finalparent = p;
        BillingDto b = new BillingDto();
        // This local list holds only this bill. The forced-logout payload uses the field of the
        // same name.
        List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

        ShopDetailsDto s = new ShopDetailsDto();

        b.setImei_no(Constant.Imei_no);
        b.setBillNo(billno.toUpperCase());
        b.setEmp_id(Constant.Emp_Id);
        if (BillingConstant.radiotype != null) {

            if (BillingConstant.radiotype.equalsIgnoreCase("%")) {
                // Same percentage rule as in the totals above, so Discount and Sumdis carry the
                // same amount.
                getGrand = BillingConstant.disreturn;
                double getPercentage = BillingConstant.settotprice * getGrand;
                double calc1 = getPercentage / 100;

                b.setDiscount(Double.toString(calc1));
            } else {
                b.setDiscount(String.valueOf(BillingConstant.disreturn));
            }
        } else {
            b.setDiscount(String.valueOf(BillingConstant.disreturn));
        }
        b.setEmpCode(Constant.emp_code);
        b.setOrderDate(System.currentTimeMillis());
        b.setBillType("auto");
        // Constant.role, set by queryDB, must be an integer string, or parseInt throws.
        int role = Integer.parseInt(Constant.role);
        // form8 when tinno is set to something other than "0", otherwise form8b.
        // CollectBillDetails applies the same rule to its tintype column.
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            b.setTintype("form8");
        } else {
            b.setTintype("form8b");
        }
        b.setRoll(role);
        // A retailer id that is empty, null or contains "TMP" is sent as shop id "0".
        // CollectBillDetails uses the same rule for SHOPID.
        if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
            b.setShopId(BillingConstant.re_id);
        } else {
            b.setShopId("0");
        }



        b.setNet_amount(String.valueOf(BillingConstant.netreturn));
        item_price=totprice.getText().toString().trim();
        b.setItem_amount(item_price);
        b.setTaxX("0");
        b.setTaxY("0");

        // The shown total must parse as a double. In the split modes it is the splitprice text.
        double value = Double.parseDouble(tp);

        b.setTotalAmount(value);
        b.setUnitSellingPrice(0);
        b.setTotalCredit(0.0);
        b.setCurrentCredit(0.0);
        b.setPreviousCredit(0.0);
        b.setCash(0.0);
        b.setState(Constant.state);
        b.setTotalTax("0");
        b.setRouteId(BillingConstant.getRouteId);
        b.setReturnValue(tp);
        // reasontext must be non-null here. startpreLoader reads it again to decide whether stock
        // is restored.
        b.setReturnreason(BillingConstant.reasontext.trim());
        b.setItemList(finalscreenitem);
        b.setOfferList(finalscreenofferitem);
        b.setLati(String.valueOf(latitude));
        b.setLongi(String.valueOf(longitude));
        b.setShopDetailsDtos(finalshop);
        b.setAdditionalDiscount("0.0");
        b.setRefBillNo("0");
        b.setChild_address("0");
        b.setChild_name("0");
        b.setTotal(p);
        b.setSubRouteId(BillingConstant.getRouteId);


        finalscreenbill.add(b);

        Gson g = new Gson();
        // The server receives a one-element JSON array holding this BillingDto.
        String d = g.toJson(finalscreenbill);
        BillingCommonMethods.prtMsg("final Details ::::" + d.toString());
        return d;

    }

    /**
     * Runs the given query and copies each row into the same DTO, so the last row wins. Any
     * exception is printed and the partly filled DTO is returned, never null.
     */
    public ShopDetailsDto collectData(String q) {

        ShopDetailsDto s = new ShopDetailsDto();
        KeralaDatabaseHelper db = null;
        Cursor c = null;
        try {
            db = new KeralaDatabaseHelper(this);
            c = db.open().getDatabaseObj().rawQuery(q, null);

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
                s.setShop_name(c.getString(shop_nameIndex));
                s.setOwner_name(c.getString(owner_nameIndex));
                s.setShop_address(c.getString(shop_addressIndex));
                s.setPhoto_string(c.getString(photo_stringIndex));
                s.setShopPincode(c.getString(pincodeIndex));
                s.setShop_lati(c.getString(shop_latiIndex));
                s.setShop_longi(c.getString(shop_longiIndex));
                s.setTime(c.getString(timeIndex));
                s.setCity(c.getString(cityIndex));
                s.setState(c.getString(stateIndex));
                s.setCountry(c.getString(countryIndex));
                s.setRoute_name(c.getString(routeNameIndex));
                s.setRoute_id(c.getString(routeId_str_index));
                // Territory, employee and IMEI come from Constant, not from the shop row.
                s.setTerritory_id(Constant.territory_id);
                s.setContact_number(c.getString(contactNumIndex));
                s.setEmp_id(Constant.Emp_Id);
                s.setEmp_code(Constant.emp_code);
                s.setDescription(c.getString(descriptionIndex));
                s.setImei_no(Constant.Imei_no);
                s.setChain_value(c.getString(chain_str_index));
                // An empty or null tinno becomes "0".
                if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty()
                        && c.getString(tinIndex).length() >= 1) {
                    s.setTinno(c.getString(tinIndex));
                } else {
                    s.setTinno("0");
                }

                s.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                // Area id and subdistributor id must be integer strings. A null or non-numeric
                // value throws, which the catch below absorbs, leaving the later setters unrun.
                s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));

            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return s;
    }

    private void getstockupdatedetails(String name) {
        CommonMethods.prtMsg("mStockUpdates " + name);
        Cursor c = null;

            // Same lookup as getItemid for one name, without adding to any list. It only leaves
            // the last matching row's values in the shared fields, which the printreturn stock
            // step reads for a new stock row.
            String qry = "SELECT * FROM ECPLReturndetails WHERE stock_item = ?";
            CommonMethods.prtMsg("mStockUpdates qry::::" + qry);
        try {
            // The name is trimmed and bound as a parameter, so it must match stock_item exactly.
            c = db.open().getDatabaseObj().rawQuery(qry, new String[]{name.trim()});

            int col_index = c.getColumnIndex("item_id");
            int col_stock_id = c.getColumnIndex("stock_id");

            int col_conversion = c.getColumnIndex("conversion");

            int p_conv = c.getColumnIndex("pri_unit");

            int s_conv = c.getColumnIndex("sec_unit");


            int cgst = c.getColumnIndex("cgst");
            int sgst = c.getColumnIndex("sgst");
            int hsn_index = c.getColumnIndex("hsn_code");


            int count = c.getCount();
            CommonMethods.prtMsg("The database count is ::::::::" + count);
            while (c.moveToNext()) {
                itemid = c.getString(col_index);
                stock_item_id = c.getString(col_stock_id);

                conversionvalue = c.getString(col_conversion);
                pconv = c.getString(p_conv);
                sconv = c.getString(s_conv);
                mCGST = c.getString(cgst);
                mSGST = c.getString(sgst);
                mHSNCode = c.getString(hsn_index);
                CommonMethods.prtMsg("mStockUpdates itemid:mHSNCode::::::::::::::" + mHSNCode);
                CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                CommonMethods.prtMsg(" conversionvalue::true:::::::" + conversionvalue);

            }


        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        } finally {
            db.close();
        }
    }

    /** The conversion value of line k of the return lists when it is sold by EA or JAR, else 1. */
    private double stockConversion(int k) {
        // measurelist_return and typelist_return are parallel to namelist_return. Example: EA with
        // typevalue 12 gives 12.0, and KG or LTR gives 1.
        String measure = BillingConstant.measurelist_return.get(k).toString();
        return measure.equalsIgnoreCase("EA") || measure.equalsIgnoreCase("JAR") ? Double.parseDouble(BillingConstant.typelist_return.get(k).toString()) : 1;
    }

    /** Line k's stock key, name-price-lot with the price per KG or LTR, as the plain return keys its stock rows. */
    private String stockItem(int k) {
        // Example: name "Oil", price 120, EA, conversion 12 and lot "L5" give "Oil-10.0-L5".
        // Double-to-string keeps the ".0", the same as the printreturn key.
        return BillingConstant.namelist_return.get(k).toString().trim() + "-" + Double.parseDouble(BillingConstant.pricelist_return.get(k).toString()) / stockConversion(k) + "-" + BillingConstant.lotlist_return.get(k).toString().trim();
    }

    private void getItemid() {
        // The set lives across all names. After each name, arraynameid is rebuilt from everything
        // seen so far, in the order the lines come. Example: two lines that both map to item id 7
        // leave one 7.
        LinkedHashSet<String> hs = new LinkedHashSet<String>();
        CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
        arraynameid.clear();
        // Each name runs its own query on a fresh open and close of db. Every matching row appends
        // one entry to each parallel list.
        for (int i = 0; i < arrayname.size(); i++) {

            CommonMethods.prtMsg("aray name :::" + i + ":::"
                    + arrayname.get(i).toString());
            String name = arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + name);
            String qry = "SELECT * FROM ECPLReturndetails WHERE stock_item = ?";
            CommonMethods.prtMsg("qry::::" + qry);
            Cursor c = null;
            try {

                c = db.open().getDatabaseObj().rawQuery(qry, new String[]{name.trim()}
                );
                int col_index = c.getColumnIndex("item_id");
                int col_stock_id = c.getColumnIndex("stock_id");

                int col_conversion = c.getColumnIndex("conversion");

                int p_conv = c.getColumnIndex("pri_unit");

                int s_conv = c.getColumnIndex("sec_unit");


                int cgst = c.getColumnIndex("cgst");
                int sgst = c.getColumnIndex("sgst");
                int hsn_index = c.getColumnIndex("hsn_code");


                int count = c.getCount();
                CommonMethods.prtMsg("The database count is ::::::::" + count);
                while (c.moveToNext()) {
                    itemid = c.getString(col_index);
                    stock_item_id = c.getString(col_stock_id);

                    conversionvalue = c.getString(col_conversion);
                    pconv = c.getString(p_conv);
                    sconv = c.getString(s_conv);
                    mCGST = c.getString(cgst);
                    mSGST = c.getString(sgst);
                    mHSNCode = c.getString(hsn_index);
                    CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                    CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                    CommonMethods.prtMsg(" conversionvalue::true:::::::" + conversionvalue);
                    arraynameid.add(itemid);
                    // The stock id is always "0" for every row, and the item DTO sends that value.
                    arraystockitemid.add("0");
                    // Appended after the typevalues formjson put at the front of this list.
                    arrayconv_value.add(conversionvalue);
                    arraypcon.add(pconv);
                    arrayscon.add(sconv);
                    mCGSTTax.add(mCGST);
                    mSGSTTax.add(mSGST);
                    mHSNList.add(mHSNCode);

                }

                // drop duplicate item ids
                hs.addAll(arraynameid);
                arraynameid.clear();
                arraynameid.addAll(hs);

                // When no row matches, only arraystockitemid grows. The tax, HSN and unit lists
                // get nothing for that name.
                if (count == 0) {
                    CommonMethods.prtMsg("Jcountis ::::" + count);
                    arraystockitemid.add("0");

                }


            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            } finally {
                db.close();

            }
        }
    }

    public void load() {

        // insert the billdata in the db
        CollectBillDetails();
        // The billitems row is written before the key is stored, and both happen before the post,
        // so the bill is kept on the device whether or not the post succeeds.
        savebillid();

        if (Connectivity.isConnected(ReturnBillScreen.this)) {
            // send it to server
            new postBill().execute();
        } else {
            // Offline path: the billitems row stays, since rows are deleted only when a reply
            // marks them with status 1.
            print.setEnabled(true);
            preloaderStop();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                String datassp = extras.getString("button");
                // Same navigation as after a reply. printsplitreturn goes back to the split list.
                // printsplitupperreturn goes to the menu when checkListreturn is set, else to the
                // split list with cancel_from_billreturn. Any other value goes to the menu and
                // closes ReturnScreen.fa.
                if (datassp.equalsIgnoreCase("printsplitreturn")) {

                    Intent i = new Intent(ReturnBillScreen.this,
                            ReturnSplitList.class);
                    startActivity(i);
                    finish();
                } else if (datassp.equalsIgnoreCase("printsplitupperreturn")) {
                    if (BillingConstant.checkListreturn) {

                        Intent i = new Intent(ReturnBillScreen.this,
                                MenuScreen.class);
                        startActivity(i);
                        finish();
                    } else {
                        Bundle b = new Bundle();
                        b.putString("bill", "cancel_from_billreturn");

                        Intent i = new Intent(ReturnBillScreen.this,
                                ReturnSplitList.class);
                        i.putExtras(b);

                        startActivity(i);
                        finish();
                    }
                } else {

                    Intent i = new Intent(ReturnBillScreen.this,
                            MenuScreen.class);
                    startActivity(i);
                    finish();
                    ReturnScreen.fa.finish();
                }
            }
            Toast.makeText(ReturnBillScreen.this,
                    "Please check your network connection", Toast.LENGTH_SHORT)
                    .show();

        }
    }

    private void getItemiddbsale() {
        HashSet<String> hs = new HashSet<String>();

        // The loop bound is dbarrayname's size while the names come from sales_return. The ids
        // found are added to dbarraynameidsale.
        for (int i = 0; i < dbarrayname.size(); i++) {

            String qry = "SELECT item_id FROM ECPLStockdetails WHERE available_item=?";
            Cursor c = null;
            try {

                c = db.open().getDatabaseObj().rawQuery(qry,
                        new String[]{String.valueOf(BillingConstant.sales_return.get(i).getName())});
                int col_index = c.getColumnIndex("item_id");

                while (c.moveToNext()) {
                    itemiddbsale = c.getString(col_index);
                    CommonMethods.prtMsg("itemid:::::::::::::::" + itemiddbsale);
                    dbarraynameidsale.add(itemiddbsale);

                }

            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            } finally {
                db.close();

            }
        }
    }

    private void getItemiddblist() {
        HashSet<String> hs = new HashSet<String>();

        // Same as getItemiddbsale, but the names come from list_return and the ids go to
        // dbarraynameidlist.
        for (int i = 0; i < dbarrayname.size(); i++) {

            String qry = "SELECT item_id FROM ECPLStockdetails WHERE available_item=?";
            Cursor c = null;
            try {

                c = db.open().getDatabaseObj().rawQuery(qry,
                        new String[]{String.valueOf(BillingConstant.list_return.get(i).getName())});
                int col_index = c.getColumnIndex("item_id");

                while (c.moveToNext()) {
                    itemiddblist = c.getString(col_index);
                    CommonMethods.prtMsg("itemid:::::::::::::::" + itemiddblist);
                    dbarraynameidlist.add(itemiddblist);

                }

            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            } finally {
                db.close();

            }
        }
    }

    /**
     * Writes the billitems row that mirrors the posted JSON. Items, offers, shop and totals are
     * stored as Gson strings, so formjson must have filled finalscreenitem, finalshop and
     * finalparent first.
     */
    public void CollectBillDetails() {
        Log.d("Insert: ", "Inserting ..");

        dbdealer = dealername.getText().toString().trim();
        dbshop = shopname.getText().toString().trim();
        dbaddress = addr.getText().toString().trim();
        dbbillno = report_billno;
        dbtottaxstring = tottax.getText().toString().trim();
        dbbilldate = System.currentTimeMillis();
        Bundle extras = getIntent().getExtras();

        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());

        Double prev = 0.0;

        Double current = 0.0;
        int id = Integer.parseInt(Constant.role);
        long sysdate = System.currentTimeMillis();
        String unitsellprice = "0";

        String state = Constant.state;
        String csh = "0";
        String totx = "0";
        String toty = "0";
        String DBtottax = "0";
        Double totcr = 0.0;
        ContentValues cv = new ContentValues();
        String tp = totprice.getText().toString();
        // The shown total must parse as a double. It is stored as TOTALPRICE, RETURNVALUE and
        // itemamt.
        Double tot = Double.parseDouble(tp);

        Gson g = new Gson();

        String insert_item = g.toJson(finalscreenitem);
        String offer_item = g.toJson(finalscreenofferitem);
        // finalshop may be null, in which case the shopdetails column gets Gson's JSON for null.
        String shop_details = g.toJson(finalshop);
        CommonMethods.prtMsg("mSHopDetails::::::: " + shop_details);

        String totalparent = g.toJson(finalparent);

        cv.put("imei_no", Constant.Imei_no);
        cv.put("BILL_ID", dbbillno);
        cv.put("unitsellingprice", unitsellprice);
        cv.put("ITEMNAME", insert_item);
        cv.put("offeritemname", offer_item);
        cv.put("returnreason", BillingConstant.reasontext);
        cv.put("TOTALPRICE", tot);
        cv.put("ROUTEID", BillingConstant.getRouteId);
        cv.put("sub_routeid", BillingConstant.getRouteId);

        if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
            cv.put("SHOPID", BillingConstant.re_id);
        } else {
            cv.put("SHOPID", "0");
        }
        cv.put("PREVIOUSCREDIT", prev);
        cv.put("TOTALCRE", totcr);
        cv.put("CURRENTCREDIT", current);
        cv.put("RETURNVALUE", tot);
        // DISCOUNT stores disreturn as entered. The percentage-to-amount step in formjson is not
        // applied to this column.
        cv.put("DISCOUNT", String.valueOf(BillingConstant.disreturn));
        cv.put("TAXX", totx);
        cv.put("TAXY", toty);
        cv.put("TOTALTAX", DBtottax);
        cv.put("EMPCODE", Constant.emp_code);
        cv.put("ROLL", Constant.role);
        cv.put("CASH", csh);
        cv.put("ORDERDATE", sysdate);
        cv.put("STATE", Constant.state);
        cv.put("empid", Constant.Emp_Id);
        cv.put("bill_lat", String.valueOf(latitude));
        cv.put("bill_long", String.valueOf(longitude));
        cv.put("shopdetails", shop_details);
        cv.put("adddis", "0");
        // These columns get the integer 0, where the JSON sends the string "0".
        cv.put("refBillno", 0);
        cv.put("childaddr", 0);
        cv.put("childname", 0);
        cv.put("totalparent", totalparent);
        cv.put("netamt", String.valueOf(BillingConstant.netreturn));
        cv.put("itemamt", tot);
        cv.put("itemTotalTax", "0");
        cv.put("taxx_percentage", String.valueOf(0));
        cv.put("taxy_percentage", String.valueOf(0));
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            cv.put("tintype", "form8");
        } else {
            cv.put("tintype", "form8b");
        }
        insertDB(cv);

        CommonMethods.prtMsg("insert cv in return:" + cv);

    }

    private void initailize() {
        // Binds every view used on this screen. It has to run before screenArrange, the header
        // text and jsonForm.
        areaname = (TextView) findViewById(R.id.r_area_text_final);
        hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);

        dealername = (TextView) findViewById(R.id.r_dealer_text_final);

        shopname = (TextView) findViewById(R.id.r_shopname_text_final);
        addr = (TextView) findViewById(R.id.r_addr_text_final);
        sno = (TextView) findViewById(R.id.r_sno_text_final);
        name = (TextView) findViewById(R.id.r_name_text_final);

        qty = (TextView) findViewById(R.id.r_qty_text_final);

        cancel = (Button) findViewById(R.id.r_cancel_but_final);
        print = (Button) findViewById(R.id.r_print_but_final);

        frstlist = (ListView) findViewById(R.id.r_print_list_final);

        mlay = (LinearLayout) findViewById(R.id.r_text_layout_final);
        headlay = (LinearLayout) findViewById(R.id.r_text_layout_final_head);
        listlay = (LinearLayout) findViewById(R.id.r_list_layout_final);
        butlay = (LinearLayout) findViewById(R.id.r_button_layout_final);
        text = (LinearLayout) findViewById(R.id.r_edit__layout_final);

        invoice = (TextView) findViewById(R.id.r_invoiseno_text_final);
        date = (TextView) findViewById(R.id.r_date_text_final);
        right = (LinearLayout) findViewById(R.id.r_text_layout_final_head_right);
        left = (LinearLayout) findViewById(R.id.r_text_layout_final_head_left);

        totvat = (TextView) findViewById(R.id.r_total__vat_final);
        tot_vat = (TextView) findViewById(R.id.r_totalvat_txtView);
        totcst = (TextView) findViewById(R.id.r_total__cst_final);

        tot_cst = (TextView) findViewById(R.id.r_totalcst_txtView);
        tax = (TextView) findViewById(R.id.r_tax_text_final);

        tin = (TextView) findViewById(R.id.r_tin_text_final);
        totprice = (TextView) findViewById(R.id.r_total__price_final);
        price = (TextView) findViewById(R.id.r_price_text_final);
        tottax = (TextView) findViewById(R.id.r_total__tax_final);
        test = (TextView) findViewById(R.id.r_print_test);

        totout = (TextView) findViewById(R.id.r_total__outstanding);
        outlay = (LinearLayout) findViewById(R.id.outlay);
        totdis = (TextView) findViewById(R.id.r_discount__text_final);
        totprztext = (TextView) findViewById(R.id.r_textView1);
        totdistext = (TextView) findViewById(R.id.rf_textView1);
        totnettext = (TextView) findViewById(R.id.rf_textView1_net);
        totnetedit = (TextView) findViewById(R.id.r_net__text_final);

        ime_perloader = (ImageView) findViewById(R.id.billr_imageView_preLoader);
        // The preloader drawable becomes the image's background, and the cast needs that drawable
        // to be an AnimationDrawable. preloaderStart and preloaderStop then start and stop it.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

    }

    private void screenArrange() {

        // Sizes views as whole percentages of the screen in pixels, with integer division.
        // Example: on a width of 1080, sno gets 14 × 1080 / 100 = 151 and name gets 345.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The screen size is also kept in BillingConstant, so it can be read outside this screen.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParams.rightMargin = 10;
        mainParams.width = width;
        mainParams.height = (5 * height) / 100;

        sno.setWidth((14 * width) / 100);
        sno.setHeight((5 * height) / 100);
        sno.setGravity(Gravity.CENTER);

        name.setWidth((32 * width) / 100);
        name.setHeight((5 * height) / 100);
        name.setGravity(Gravity.CENTER);

        qty.setWidth((14 * width) / 100);
        qty.setHeight((5 * height) / 100);
        qty.setGravity(Gravity.CENTER);

        tax.setWidth((14 * width) / 100);
        tax.setHeight((5 * height) / 100);
        tax.setGravity(Gravity.CENTER);

        price.setWidth((40 * width) / 100);
        price.setHeight((5 * height) / 100);
        price.setGravity(Gravity.CENTER);

        mlay.setLayoutParams(mainParams);

        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = (1 * height) / 100;
        taxiButtonParamslist1.setMargins(0, 5, 0, 0);
        listlay.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        headParams.leftMargin = 15;
        headParams.rightMargin = 10;
        headParams.width = width;
        headParams.height = (32 * height) / 100;
        headlay.setLayoutParams(headParams);

        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headrightParams.width = (45 * width) / 100;
        headrightParams.height = height;
        right.setLayoutParams(headrightParams);

        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width = (52 * width) / 100;
        headrightParamsleft.height = height;
        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = (10 * height) / 100;
        taxiButtonParams2.width = width;
        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin = 20;

        // Each button is half the screen wide and a quarter of it high, while their row gets 10%
        // of the height.
        cancel.setWidth(width / 2);
        cancel.setHeight(height / 4);

        print.setWidth(width / 2);
        print.setHeight(height / 4);

        butlay.setLayoutParams(taxiButtonParams2);

        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.height = (40 * height) / 100;
        taxiButtonParamstext1.width = width;
        text.setLayoutParams(taxiButtonParamstext1);

        LinearLayout.LayoutParams taxiButtonParamstext3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext3.height = (8 * height) / 100;
        taxiButtonParamstext3.width = (45 * width) / 100;
        taxiButtonParamstext3.setMargins((1 * width) / 100, (1 * height) / 100, (1 * width) / 100, (1 * height) / 100);
        // The five total fields share one LayoutParams object, so a change to it affects all five.
        totprice.setLayoutParams(taxiButtonParamstext3);
        totdis.setLayoutParams(taxiButtonParamstext3);
        tottax.setLayoutParams(taxiButtonParamstext3);
        totcst.setLayoutParams(taxiButtonParamstext3);
        totnetedit.setLayoutParams(taxiButtonParamstext3);
        totprice.setPadding(5, 0, 0, 0);
        totprice.setGravity(Gravity.CENTER);
        tottax.setPadding(5, 0, 0, 0);
        tottax.setGravity(Gravity.CENTER);
        totvat.setPadding(5, 0, 0, 0);
        totvat.setGravity(Gravity.CENTER);
        totcst.setPadding(5, 0, 0, 0);
        totcst.setGravity(Gravity.CENTER);
        totout.setPadding(5, 0, 0, 0);
        totout.setGravity(Gravity.CENTER);
        totdis.setPadding(5, 0, 0, 0);
        totdis.setGravity(Gravity.CENTER);
        totnetedit.setPadding(5, 0, 0, 0);
        totnetedit.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams taxiButtonParamstext2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext2.height = (8 * height) / 100;
        taxiButtonParamstext2.width = (45 * width) / 100;
        taxiButtonParamstext2.setMargins((1 * width) / 100, (1 * height) / 100, (1 * width) / 100, (1 * height) / 100);
        totprztext.setLayoutParams(taxiButtonParamstext2);
        totprztext.setGravity(Gravity.CENTER);
        totdistext.setLayoutParams(taxiButtonParamstext2);
        totdistext.setGravity(Gravity.CENTER);
        totnettext.setLayoutParams(taxiButtonParamstext2);
        totnettext.setGravity(Gravity.CENTER);

    }

    private void jsonForm() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String datas = extras.getString("button");
            // Picks the list source by mode: sales_return for printreturn, splitlist2_return for
            // printsplitreturn, and the four parallel *_return lists for any other value. The list
            // height is then set through ListViewWrap.
            if (datas.equalsIgnoreCase("printreturn")) {

                frstlist
                        .setAdapter(new FinalPrintAdapterReturn(this,
                                BillingConstant.sales_return));

                ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

            } else if (datas.equalsIgnoreCase("printsplitreturn")) {
                frstlist
                        .setAdapter(new FinalPrintAdapterReturn(this,
                                BillingConstant.splitlist2_return));
                ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
            } else {

                frstlist.setAdapter(new FInalPrintAdapterSPlitReturn(this,
                        BillingConstant.snolist_return, BillingConstant.namelist_return,
                        BillingConstant.qtylist_return, BillingConstant.pricelist_return));

                ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

            }
        }

    }

    public void updateCredentials() {
        CommonMethods.prtMsg("Update credentials called c::::::::::");
        // Sets login to false in the default preferences. commit writes synchronously.
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("login", false);
        e.commit();

    }

    private String forcelogoutjson() {

        // Collects every stored shop, bill and cancelled bill into the field lists, which
        // onPostExecute clears first, then serializes them with the logout ids and coordinates.
        ShopData sh = new ShopData(getApplicationContext());
        finalscreenshop.addAll(sh.collectData());
        AllBillData bill = new AllBillData(getApplicationContext());
        finalscreenbill.addAll(bill.collectData());
        CancelbillData cancelbill = new CancelbillData(getApplicationContext());
        finalscreencancel.addAll(cancelbill.collectData());
        LogoutPostDto dto = new LogoutPostDto();

        dto.setImei_no(Constant.Imei_no);
        dto.setEmp_code(logout_emp_code);
        dto.setEmpId(logout_emp_id);
        dto.setShop_details(finalscreenshop);
        dto.setBillingDtos(finalscreenbill);
        dto.setLatitude(String.valueOf(latitude));
        dto.setLongitude(String.valueOf(longitude));
        dto.setType("Manual");
        dto.setBillCancelDtos(finalscreencancel);

        Gson g = new Gson();
        String d = g.toJson(dto);
        BillingCommonMethods.prtMsg("final Details ::::" + d.toString());
        return d;

    }

    private class postBill extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                HttpConfig ht = new HttpConfig();
                CommonMethods.prtMsg("data:::" + data);

                // Posts the JSON to the bill endpoint. Any exception is printed, and res keeps
                // whatever it held before.
                res = ht.doPostEcpl(data, WebConfig.BILL_POST);

                CommonMethods.prtMsg("respo::::" + res);
                BillingCommonMethods.prtMsg("RESPONSE CODE ==========================>" + data + res);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null reply becomes "", which isJSONValid judges in onPostExecute.
            String result = res == null ? "" : res.toString();
            BillingCommonMethods.prtMsg("PROcurement :::::: after posting the result is:::::"
                    + result.toString());

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            preloaderStop();
            BillingCommonMethods.prtMsg("PROcurement::: The login result is ::::::::" + result);

            // An invalid reply goes to the menu with a network message. A valid one then depends
            // on the HTTP status kept in BillingConstant.statuscodehttp.
            json_valid = CommonMethods.isJSONValid(result);

            CommonMethods.prtMsg("The login result is :for returm bill :::::::json_valid" + json_valid);

            if (json_valid) {

                if (BillingConstant.statuscodehttp == 200) {
                    print.setEnabled(true);
                    BillingResponseDto bill_response = new BillingResponseDto();
                    Gson g = new Gson();

                    if (result != null && result.length() > 0) {

                        // The reply text is handed to CommonMail under "returnresponse", the same
                        // way the request was under "returnrequestdata".
                        CommonMail.dataSend("returnresponse", result, logout_emp_code, "returnbill");
                        bill_response = g.fromJson(result.toString().trim(), BillingResponseDto.class);
                        // A reply with or without success takes the same navigation; success adds
                        // a toast.
                        if (bill_response.getSuccess() != null) {
                            CommonMethods.prtMsg("sync data::::::success:::::::::");
                            Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();

                            Bundle extras = getIntent().getExtras();
                            if (extras != null) {

                                String datassp = extras.getString("button");
                                if (datassp.equalsIgnoreCase("printsplitreturn")) {

                                    Intent i = new Intent(ReturnBillScreen.this,
                                            ReturnSplitList.class);
                                    startActivity(i);
                                    finish();
                                } else if (datassp.equalsIgnoreCase("printsplitupperreturn")) {
                                    if (BillingConstant.checkListreturn) {

                                        Intent i = new Intent(ReturnBillScreen.this,
                                                MenuScreen.class);
                                        startActivity(i);
                                        finish();
                                    } else {
                                        Bundle b = new Bundle();
                                        b.putString("bill", "cancel_from_billreturn");

                                        Intent i = new Intent(ReturnBillScreen.this,
                                                ReturnSplitList.class);
                                        i.putExtras(b);

                                        startActivity(i);
                                        finish();
                                    }
                                } else {

                                    Intent i = new Intent(ReturnBillScreen.this,
                                            MenuScreen.class);
                                    startActivity(i);
                                    finish();
                                    ReturnScreen.fa.finish();
                                }
                            }


                        } else {


                            Bundle extras = getIntent().getExtras();
                            if (extras != null) {

                                String datassp = extras.getString("button");
                                if (datassp.equalsIgnoreCase("printsplitreturn")) {

                                    Intent i = new Intent(ReturnBillScreen.this,
                                            ReturnSplitList.class);
                                    startActivity(i);
                                    finish();
                                } else if (datassp.equalsIgnoreCase("printsplitupperreturn")) {
                                    if (BillingConstant.checkListreturn) {

                                        Intent i = new Intent(ReturnBillScreen.this,
                                                MenuScreen.class);
                                        startActivity(i);
                                        finish();
                                    } else {
                                        Bundle b = new Bundle();
                                        b.putString("bill", "cancel_from_billreturn");

                                        Intent i = new Intent(ReturnBillScreen.this,
                                                ReturnSplitList.class);
                                        i.putExtras(b);

                                        startActivity(i);
                                        finish();
                                    }
                                } else {

                                    Intent i = new Intent(ReturnBillScreen.this,
                                            MenuScreen.class);
                                    startActivity(i);
                                    finish();
                                    ReturnScreen.fa.finish();
                                }
                            }
                        }
                    } else {

                        BillingCommonMethods.prtMsg("PROcurement Server down while login::::::");

                    }

                    // A non-empty forceLogout clears the three field lists and builds the logout
                    // payload into forcedata.
                    if (bill_response.getForceLogout() != null && !bill_response.getForceLogout().isEmpty() && bill_response.getForceLogout().length() > 0) {

                        CommonMethods.prtMsg("force logout is  true-- post the shop and bill datas");
                        finalscreenbill.clear();

                        finalscreenshop.clear();
                        finalscreencancel.clear();

                        forcedata = forcelogoutjson();




                    } else {

                        CommonMethods.prtMsg("force logout is not true");

                    }

                    if (bill_response.getTempShop() != null && !bill_response.getTempShop().isEmpty()) {
                        BillingCommonMethods.prtMsg("tempshop:::::::::::");

                    } else {

                        CommonMethods.prtMsg("tempshop s not get");
                    }

                    if (bill_response.getBillStatusMap() != null && bill_response.getBillStatusMap().size() > 0) {

                        // Each entry maps a bill number to a status. They are stored side by side
                        // so the loop below can pair them by index.
                        for (Map.Entry<String, Integer> m : bill_response.getBillStatusMap().entrySet()) {
                            String billNumber = m.getKey();
                            int billNumberStatus = m.getValue();

                            CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);

                            billNumberList.add(billNumber);
                            billNumberStatusList.add(billNumberStatus);

                        }

                    }

                    // remove the bills the server has accepted
                    for (int i = 0; i < billNumberStatusList.size(); i++) {

                        // Status 1 deletes that bill's billitems row. Other statuses leave the row
                        // in place.
                        if (billNumberStatusList.get(i) == 1) {
                            // Single quotes in the bill number are doubled so it stays one SQL
                            // literal.
                            String query = "delete from billitems" + " where bill_id ='" + billNumberList.get(i).toString().replace("'", "''") + "'";
                            CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(i).toString() + billNumberList);
                            deletebillDBResponse(query);

                        }

                    }

                } else {
                    // Any status other than 200 re-enables Print and resets the shared status to
                    // null. The alert's Ok button then runs the same navigation as the success
                    // path.
                    print.setEnabled(true);
                    BillingCommonMethods
                            .prtMsg("Server down while posting::::::"
                                    + "Please Click Sync After Some time Your Data will be Posted");
                    BillingConstant.statuscodehttp = null;

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            ReturnBillScreen.this);

                    // set title
                    alertDialogBuilder.setTitle("ECPL Alert");
                    alertDialogBuilder.setIcon(R.drawable.alert);

                    // set dialog message
                    alertDialogBuilder
                            .setMessage(
                                    "Server down while posting,Please Click Sync After Some time to post your Data")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            Bundle extras = getIntent().getExtras();
                                            if (extras != null) {

                                                String datassp = extras.getString("button");
                                                if (datassp.equalsIgnoreCase("printsplitreturn")) {

                                                    Intent i = new Intent(ReturnBillScreen.this,
                                                            ReturnSplitList.class);
                                                    startActivity(i);
                                                    finish();
                                                } else if (datassp.equalsIgnoreCase("printsplitupperreturn")) {
                                                    if (BillingConstant.checkListreturn) {

                                                        Intent i = new Intent(ReturnBillScreen.this,
                                                                MenuScreen.class);
                                                        startActivity(i);
                                                        finish();
                                                    } else {
                                                        Bundle b = new Bundle();
                                                        b.putString("bill", "cancel_from_billreturn");

                                                        Intent i = new Intent(ReturnBillScreen.this,
                                                                ReturnSplitList.class);
                                                        i.putExtras(b);

                                                        startActivity(i);
                                                        finish();
                                                    }
                                                } else {

                                                    Intent i = new Intent(ReturnBillScreen.this,
                                                            MenuScreen.class);
                                                    startActivity(i);
                                                    finish();
                                                    ReturnScreen.fa.finish();
                                                }
                                            }

                                        }
                                    });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();

                }

            } else {
                // With invalid JSON the app always goes to the menu and closes ReturnScreen.fa,
                // whatever the mode.
                CommonMethods.prtMsg("json is not valid::::::");

                Toast.makeText(getApplicationContext(),
                        "Please check your Network Connection", Toast.LENGTH_SHORT)
                        .show();

                Intent i = new Intent(ReturnBillScreen.this,
                        MenuScreen.class);
                startActivity(i);
                finish();
                ReturnScreen.fa.finish();
            }


        }

    }

    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);

        // post queues startpreLoader on the view's message queue, so the visibility change is
        // handled before the work starts.
        ime_perloader.post(new startpreLoader());
    }

    public void preloaderStop() {
        // Stops the animation and hides the spinner. Both the offline path and onPostExecute call
        // it.
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    public void insertDB(ContentValues v) {

        try {

            // Same pattern as the other inserts, into billitems: the row id is only logged, an
            // SQLException is logged, and finally closes db.
            int a = (int) db.open().getDatabaseObj()
                    .insert("billitems", null, v);
            BillingCommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException s) {
            BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::" + s.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Does the whole submit on the UI thread in this order: JSON, request mail, local save and
     * post, stock by mode, route preference, text file and zip, StockUpdateService, and closing
     * ReturnScreen.fa.
     */
    class startpreLoader implements Runnable {


        @Override
        public void run() {


            circleAnimation.start();


            // formjson has to run before load, because load's CollectBillDetails serializes the
            // DTOs that formjson builds.
            data = formjson();

            CommonMail.dataSend("returnrequestdata", data, logout_emp_code, "returnbill");

            load();


            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                String datas = extras.getString("button");
                String reasonconst = BillingConstant.reasontext;
                CommonMethods.prtMsg("BillingConstant.reasontext::::::::in stock" + reasonconst);
                if (datas.equalsIgnoreCase("printreturn")) {

                    // expired and damaged items are not put back into stock
                    if (!(reasonconst.trim().equalsIgnoreCase("Expired items")) && !(reasonconst.trim().equalsIgnoreCase("Damaged items"))) {

                        // In printreturn the returnreport and returnretailer rows are written for
                        // every reason. The stock loop runs only for reasons other than expired
                        // and damaged items.
                        storeReturnData();
                        insertTORetailer();

                        // p also indexes arraynameid, arraystockitemid, arraypcon and arrayscon
                        // from getItemid, so those lists need at least as many entries as
                        // namelist_return.
                        for (int p = 0; p < BillingConstant.namelist_return.size(); p++) {

                            String avail_qty = BillingConstant.qtylist_return.get(p).toString();

                            String item_name = BillingConstant.namelist_return.get(p).toString().trim();
                            String lot_item = BillingConstant.lotlist_return.get(p).toString().trim();
                            String measure = BillingConstant.measurelist_return.get(p).toString();

                            CommonMethods.prtMsg("measure:kg or ea:" + measure);

                            String price;

                            // A price of "0", "null" or empty text is treated as 0.
                            if (BillingConstant.pricelist_return.get(p).toString() != null
                                    && !(BillingConstant.pricelist_return.get(p).toString() == "0")
                                    && !(BillingConstant.pricelist_return.get(p).toString().equalsIgnoreCase("0"))
                                    && !(BillingConstant.pricelist_return.get(p).toString().equalsIgnoreCase("null"))) {

                                price = BillingConstant.pricelist_return.get(p).toString();

                                if (price.length() <= 0) {
                                    price = "0";
                                }

                            } else {
                                price = "0";
                            }

                            String conversionvalue = BillingConstant.typelist_return.get(p).toString();
                            CommonMethods.prtMsg("conversionvalue" + conversionvalue);

                            String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

                            String EACH_VALUE_PR = null, KG_VALUE_PR = null, LTR_VALUE_PR = null, JAR_VALUE_PR = null;

                            // KG example: quantity 6, price 40, conversion 2 give an each price of
                            // 80.0 and an each quantity of 3.0. A conversion of 0 makes that
                            // quantity Infinity.
                            if (measure.equalsIgnoreCase("KG")) {

                                KG_VALUE_PR = String.valueOf(Double.parseDouble(price));
                                EACH_VALUE_PR = String.valueOf(Double.parseDouble(KG_VALUE_PR) * Double.parseDouble(conversionvalue));

                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;

                            } else if (measure.equalsIgnoreCase("EA")) {

                                // EA example: quantity 4, price 60, conversion 3 give a KG price
                                // of 20.0 and a KG quantity of 12.0.
                                TOTAL_EACH_VALUE = avail_qty;
                                EACH_VALUE_PR = String.valueOf(Double.parseDouble(price));
                                KG_VALUE_PR = String.valueOf(Double.parseDouble(EACH_VALUE_PR) / Double.parseDouble(conversionvalue));

                                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));


                            } else if (measure.equalsIgnoreCase("LTR")) {

                                // LTR example: quantity 10, price 30, conversion 5. That gives a
                                // jar price of 30 × 5 = 150.0 and a jar quantity of 10 / 5 = 2.0.
                                TOTAL_LTR_VALUE = avail_qty;
                                LTR_VALUE_PR = String.valueOf(Double.parseDouble(price));
                                JAR_VALUE_PR = String.valueOf(Double.parseDouble(LTR_VALUE_PR) * Double.parseDouble(conversionvalue));

                                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));

                            } else if (measure.equalsIgnoreCase("JAR")) {

                                // JAR example: quantity 2, price 150, conversion 5 give an LTR
                                // price of 30.0 and an LTR quantity of 10.0.
                                JAR_VALUE_PR = String.valueOf(Double.parseDouble(price));
                                LTR_VALUE_PR = String.valueOf(Double.parseDouble(JAR_VALUE_PR) / Double.parseDouble(conversionvalue));

                                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            String FINAL_EACH_JAR_QTY = null;
                            String FINAL_KG_LTR_QTY = null;
                            String FINAL_EACH_JAR_PR = null;
                            String FINAL_KG_LTR_PR = null;

                            // KG and EA fill the each and KG pair, and LTR and JAR fill the jar
                            // and LTR pair. Any other measure leaves all four values null.
                            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {

                                FINAL_EACH_JAR_PR = EACH_VALUE_PR;
                                FINAL_KG_LTR_PR = KG_VALUE_PR;
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;

                            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {

                                FINAL_EACH_JAR_PR = JAR_VALUE_PR;
                                FINAL_KG_LTR_PR = LTR_VALUE_PR;
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                            }


                            // The stock key is name-price-lot, with the price per KG or LTR, the
                            // same form stockItem builds for the split modes.
                            String avail_item = BillingConstant.namelist_return.get(p).toString().trim() + "-" + FINAL_KG_LTR_PR + "-" + BillingConstant.lotlist_return.get(p).toString().trim();

                            String itemid = arraynameid.get(p);
                            String stock_item_id = arraystockitemid.get(p);

                            String primconv = arraypcon.get(p);
                            String seconconv = arrayscon.get(p);


                            CommonMethods.prtMsg("avail_item::::::::::::in stock::::::::::::" + avail_item);

                            KeralaBillingdb db = new KeralaBillingdb(
                                    getApplicationContext());
                            String qry;
                            Cursor c = null;

                            // The lookup matches available_item only, while the updates below also
                            // match route_name.
                            qry = "SELECT * FROM ECPLStockdetails WHERE available_item=?";

                            try {
                                c = db.open().getDatabaseObj()
                                        .rawQuery(qry, new String[]{avail_item});

                                int count = c.getCount();
                                CommonMethods.prtMsg("count in stock is:::::::::::::::::" + count);
                                int col_index = c.getColumnIndex("current_qty");
                                int col_index1 = c.getColumnIndex("stock_tax");
                                int col_index2 = c.getColumnIndex("stock_price");
                                int col_index3 = c.getColumnIndex("stock_qty");
                                int col_index4 = c.getColumnIndex("available_qty");

                                int second_qty_index = c.getColumnIndex("secondaryqty");

                                if (count > 0) {

                                    while (c.moveToNext()) {


                                        stockqty = c.getString(col_index);
                                        final_tax = c.getString(col_index1);
                                        stock_price = c.getString(col_index2);
                                        totalstock = c.getString(col_index3);
                                        soldqty = c.getString(col_index4);

                                        CommonMethods.prtMsg("stock qtyin 2nd" + stockqty);
                                        // Both stock quantities grow by the returned amount, for
                                        // example current 10 and a returned 12 KG give 22.0.
                                        double current_qty = Double
                                                .valueOf(
                                                        stockqty)
                                                + Double
                                                .valueOf(FINAL_KG_LTR_QTY);
                                        CommonMethods.prtMsg("current qtyin 2nd" + current_qty);

                                        double second_qty = Double
                                                .valueOf(c.getString(second_qty_index)) + Double
                                                .valueOf(FINAL_EACH_JAR_QTY);


                                        CommonMethods.prtMsg("second_qtyin 2nd" + second_qty);

                                        String safe_item = avail_item.replace("'", "''");
                                        String safe_route = String.valueOf(BillingConstant.distributor).replace("'", "''");
                                        // The key and route have single quotes doubled so each
                                        // stays one SQL literal.
                                        String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
                                                + current_qty + "',"
                                                + "secondaryqty='"
                                                + second_qty
                                                + "'"
                                                + " WHERE available_item"
                                                + " "
                                                + " = '"
                                                + safe_item
                                                + "' "
                                                + " AND"
                                                + " route_name" + " ='"
                                                + safe_route + "'";
                                        updateStock(qry1);
                                    }

                                } else if (count == 0) {

                                    // A conversion of 0 turns the KG or LTR division into
                                    // "Infinity", which is stored as 0 instead.
                                    if (FINAL_EACH_JAR_QTY.equalsIgnoreCase("Infinity")) {

                                        FINAL_EACH_JAR_QTY = "0";
                                    }
                                    CommonMethods.prtMsg("count in stock is::::::00000000000:::::::::::" + FINAL_EACH_JAR_QTY);

                                    // Loads HSN and tax values from ECPLReturndetails into the
                                    // shared fields for the new stock row and its tax rows.
                                    getstockupdatedetails(item_name);

                                    BillingConstant.countfornewitem = count;
                                    ContentValues initial = new ContentValues();

                                    // A new stock id is "ST" plus the current time in
                                    // milliseconds.
                                    String stockID = "ST"
                                            + System.currentTimeMillis();

                                    initial.put("stock_id", stockID);
                                    initial.put("stock_price", FINAL_KG_LTR_PR);
                                    initial.put("stock_item", item_name);
                                    initial.put("stock_qty", FINAL_KG_LTR_QTY);
                                    initial.put("item_code", 0);
                                    initial.put("conversion", conversionvalue);

                                    initial.put("pri_unit", primconv);
                                    initial.put("sec_unit", seconconv);

                                    initial.put("secondaryqty", FINAL_EACH_JAR_QTY);
                                    initial.put("secondaryprice", FINAL_EACH_JAR_PR);
                                    initial.put("item_id", itemid);
                                    initial.put("available_item", avail_item);
                                    // The new row starts with available_qty 0 and a transfer price
                                    // of "-0", and both quantities equal the returned amount.
                                    initial.put("available_qty", 0);
                                    initial.put("current_qty", FINAL_KG_LTR_QTY);
                                    initial.put("lotno", lot_item);
                                    initial.put("route_name",
                                            BillingConstant.distributor);
                                    initial.put("route_id", BillingConstant.getRouteId);
                                    initial.put("item_hsn", mHSNCode);
                                    initial.put("stock_transfer_price", "-0");

                                    CommonMethods.prtMsg("initial is::::::::::::::::" + initial);
                                    CommonMethods.prtMsg("avil item is::::::::::::::::" + avail_item);
                                    insertStockDB(initial);

                                    // Two tax rows go in, CGST as VALUE ADDED TAX and SGST as
                                    // OTHERS, each keyed by its type joined to the stock key. Both
                                    // values must parse as doubles.
                                    TaxDto mTax = new TaxDto();
                                    mTax.setTaxPercentage(Double.valueOf(mCGST));
                                    mTax.setTaxType("VALUE ADDED TAX");

                                    TaxDto mTax1 = new TaxDto();
                                    mTax1.setTaxPercentage(Double.valueOf(mSGST));
                                    mTax1.setTaxType("OTHERS");
                                    List<TaxDto> tax = new ArrayList<>();
                                    tax.add(mTax);
                                    tax.add(mTax1);

                                    for (int t = 0; t < tax.size(); t++) {
                                        ContentValues intax = new ContentValues();

                                        intax.put("item_id", 0);
                                        intax.put("item_name", avail_item);
                                        intax.put("tax_namewithtype", tax.get(t).getTaxType() + avail_item);
                                        CommonMethods.prtMsg("stockListtrim()::::::::::" + avail_item);
                                        intax.put("tax_type", tax.get(t).getTaxType());
                                        intax.put("tax_percent", tax.get(t).getTaxPercentage());
                                        CommonMethods.prtMsg("t::" + t + "tax_type::" +

                                                tax.get(t).getTaxType() +
                                                "tax_percent" + tax.get(t).getTaxPercentage());
                                        CommonMethods.prtMsg("mStockUpdates ::::: " + intax);
                                        insertTaxDB(intax);
                                    }


                                    CommonMethods.prtMsg("count in stock is::::::00000000000:::::::::::" + countfornewitem);

                                    CommonMethods.prtMsg("update stock in current qty 00000000:::::::::::" + avail_qty);

                                }

                            } catch (SQLException e) {
                                CommonMethods.prtMsg("Json exception is ::::"
                                        + e.toString());
                            } finally {
                                c.close();
                                db.close();

                            }

                        }
                    } else {

                        BillingCommonMethods.prtMsg("stock should not update:::::::");
                        storeReturnData();
                        insertTORetailer();
                    }
                }
                /**
                 * print return split
                 */

                else if (datas.equalsIgnoreCase("printsplitreturn")) {

                    CommonMethods.prtMsg("entered split db2");

                    if (!(reasonconst.trim().equalsIgnoreCase("Expired items")) && !(reasonconst.trim().equalsIgnoreCase("Damaged items"))) {

                        // formjson has cleared splitlist2_return; ReturnSplitList hands the same
                        // lines on in the parallel *_return lists.
                        for (int k = 0; k < BillingConstant.namelist_return.size(); k++) {

                            String avail_qty = BillingConstant.qtylist_return.get(k).toString();

                            // An EA or JAR line goes back in KG or LTR, under the stock key the plain return builds.
                            avail_qty = String.valueOf(Double.parseDouble(avail_qty) * stockConversion(k));
                            String avail_item = stockItem(k);
                            // Cleared before the query, so a missing stock row shows up as null
                            // and the line is skipped.
                            stockqty = null;
                            soldqty = null;

                            KeralaBillingdb db = new KeralaBillingdb(
                                    getApplicationContext());
                            String qry;
                            Cursor c = null;

                            qry = "SELECT stock_qty,current_qty,stock_tax,stock_price,available_qty FROM ECPLStockdetails WHERE available_item=?";

                            try {
                                c = db.open().getDatabaseObj()
                                        .rawQuery(qry, new String[]{avail_item});

                                int col_index = c.getColumnIndex("current_qty");
                                int col_index1 = c.getColumnIndex("stock_tax");
                                int col_index2 = c.getColumnIndex("stock_price");
                                int col_index3 = c.getColumnIndex("stock_qty");
                                int col_index4 = c.getColumnIndex("available_qty");

                                // If several rows share the key, the last one supplies the
                                // quantities.
                                while (c.moveToNext()) {


                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);


                                }

                            } catch (SQLException e) {
                                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                            } finally {
                                c.close();
                                db.close();

                            }

                            CommonMethods.prtMsg("stock qtyin midd" + stockqty);
                            // In the split modes a line with no stock row is skipped. Unlike
                            // printreturn, no new stock row is created for it.
                            if (stockqty == null || soldqty == null) {
                                continue;
                            }

                            // available_qty and current_qty both grow by the converted quantity,
                            // for example an EA quantity of 2 with conversion 12 adds 24.0.
                            double prev = Double
                                    .valueOf(
                                            soldqty)
                                    + Double
                                    .valueOf(avail_qty);

                            double current_qty = Double
                                    .valueOf(
                                            stockqty)
                                    + Double
                                    .valueOf(avail_qty);
                            CommonMethods.prtMsg("current qtyin midd" + current_qty);

                            String safe_item = avail_item.replace("'", "''");
                            String safe_route = String.valueOf(BillingConstant.distributor).replace("'", "''");
                            qry = "UPDATE ECPLStockdetails SET available_qty = '"
                                    + prev
                                    + "' WHERE available_item"
                                    + " "
                                    + " = '"
                                    + safe_item
                                    + "' "
                                    + " AND"
                                    + " route_name"
                                    + " ='"
                                    + safe_route
                                    + "'";
                            // The two columns are changed by two separate statements, and each one
                            // starts StockUpdateService through updateStock.
                            updateStock(qry);

                            String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
                                    + current_qty
                                    + "' WHERE available_item"
                                    + " "
                                    + " = '"
                                    + safe_item
                                    + "' "
                                    + " AND"
                                    + " route_name"
                                    + " ='"
                                    + safe_route + "'";
                            updateStock(qry1);

                        }
                    } else {

                        BillingCommonMethods.prtMsg("stock should not update:::::::");
                    }
                    // Removes the first row of ReturnSplitList's static row container after the
                    // split bill is processed.
                    ReturnSplitList.tr.removeViewAt(0);

                }

                else {
                    CommonMethods.prtMsg("entered split db");
                    if (!(reasonconst.trim().equalsIgnoreCase("Expired items")) && !(reasonconst.trim().equalsIgnoreCase("Damaged items"))) {


                        // Same per-line update as printsplitreturn, run for any other mode value.
                        for (int p = 0; p < BillingConstant.namelist_return.size(); p++) {

                            String avail_qty = BillingConstant.qtylist_return.get(p).toString();
                            // An EA or JAR line goes back in KG or LTR, under the stock key the plain return builds.
                            avail_qty = String.valueOf(Double.parseDouble(avail_qty) * stockConversion(p));
                            String avail_item = stockItem(p);
                            stockqty = null;
                            soldqty = null;
                            KeralaBillingdb db = new KeralaBillingdb(
                                    getApplicationContext());
                            String qry;
                            Cursor c = null;
                            qry = "SELECT stock_qty,current_qty,stock_tax,stock_price,available_qty FROM ECPLStockdetails WHERE available_item=?";
                            try {
                                c = db.open().getDatabaseObj()
                                        .rawQuery(qry, new String[]{avail_item});

                                int col_index = c.getColumnIndex("current_qty");
                                int col_index1 = c.getColumnIndex("stock_tax");
                                int col_index2 = c.getColumnIndex("stock_price");
                                int col_index3 = c.getColumnIndex("stock_qty");
                                int col_index4 = c.getColumnIndex("available_qty");

                                while (c.moveToNext()) {


                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);


                                }

                            } catch (SQLException e) {
                                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                            } finally {
                                c.close();
                                db.close();

                            }

                            CommonMethods.prtMsg("stock qtyin 1st" + stockqty);
                            if (stockqty == null || soldqty == null) {
                                continue;
                            }

                            double prev = Double
                                    .valueOf(
                                            soldqty)
                                    + Double
                                    .valueOf(avail_qty);
                            double current_qty = Double
                                    .valueOf(
                                            stockqty)
                                    + Double
                                    .valueOf(avail_qty);
                            CommonMethods.prtMsg("current qtyin 1st" + current_qty);
                            String safe_item = avail_item.replace("'", "''");
                            String safe_route = String.valueOf(BillingConstant.distributor).replace("'", "''");
                            qry = "UPDATE ECPLStockdetails SET available_qty = '"
                                    + prev
                                    + "' WHERE available_item"
                                    + " "
                                    + " = '"
                                    + safe_item
                                    + "' "
                                    + " AND"
                                    + " route_name"
                                    + " ='"
                                    + safe_route
                                    + "'";
                            updateStock(qry);
                            String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
                                    + current_qty
                                    + "' WHERE available_item"
                                    + " "
                                    + " = '"
                                    + safe_item
                                    + "' "
                                    + " AND"
                                    + " route_name"
                                    + " ='"
                                    + safe_route + "'";
                            updateStock(qry1);

                        }

                    } else {

                        BillingCommonMethods.prtMsg("stock should not update:::::::");

                    }

                    // These four lists are emptied once the stock step is done, so the next split
                    // starts from empty.
                    BillingConstant.snolist_return.clear();
                    BillingConstant.namelist_return.clear();
                    BillingConstant.qtylist_return.clear();
                    BillingConstant.pricelist_return.clear();
                }
            }

            // The return_route flag and the current distributor are stored whatever the mode or
            // reason.
            firsttimeRoute(true);
            CommonMethods.prtMsg("first time route is:::true");

            {
                try {
                    File myFile = new File("/sdcard/ecpl.txt");
                    if (!myFile.exists()) {
                        myFile.createNewFile();
                    }

                    String[] s = new String[1];
                    s[0] = "/sdcard/ecpl.txt";

                    // Opened in append mode, so each bill's JSON is added after the earlier ones,
                    // followed by "\n\r".
                    FileWriter fw = new FileWriter(
                            myFile.getAbsoluteFile(), true);
                    BufferedWriter bw = new BufferedWriter(fw);
                    bw.write(data);
                    bw.append("\n\r");

                    bw.close();
                    // The zip is built after this bill's JSON is appended, so the archive holds it.
                    new Compress(s, "/sdcard/ecplzip.zip").zip();
                } catch (Exception e) {
                    // Any file or zip error only shows a toast, and startpreLoader goes on.
                    Toast.makeText(getBaseContext(), e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }


            startService(new Intent(ReturnBillScreen.this,StockUpdateService.class));
            // Closes the earlier return screen through its static reference once the submit work
            // is done.
            ReturnScreen.fa.finish();
        }

    }

    protected void deletebillDBResponse(String query) {
        Cursor c = null;
        try {

            // rawQuery is used for a DELETE. getCount makes the cursor run the statement, so the
            // delete takes effect there.
            c = db.open().getDatabaseObj().rawQuery(query, null);


            int a = c.getCount();

            CommonMethods
                    .prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"
                            + a);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cursor and db are closed after the try, whether or not it failed.
        if (c != null)
            c.close();

        if (db != null)
            db.close();

    }

    public void updateStock(String qry) {
        try {
            // rawQuery runs the UPDATE when getCount steps the cursor. Any SQLException is
            // swallowed.
            Cursor cursor = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("No of updated rows in db :::::" + cursor.getCount());
            cursor.close();
        } catch (SQLException sql) {
        }
        // StockUpdateService is started after every statement, including ones that failed.
        startService(new Intent(ReturnBillScreen.this,
                StockUpdateService.class));

    }

    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                ReturnBillScreen.this);

        // set title
        alertDialogBuilder.setTitle("ECPL");

        // set dialog message
        alertDialogBuilder
                .setMessage("Do you want to go Back ?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                Bundle extras = getIntent().getExtras();
                                if (extras != null) {
                                    String datas = extras.getString("button");

                                    // Yes in printreturn gives the key back, closes the screen and
                                    // empties pricelist_return. printsplitreturn also clears the
                                    // split rows and reopens ReturnSplitList. Other button values
                                    // only close the dialog.
                                    if (datas.equalsIgnoreCase("printreturn")) {
                                        decBill();
                                        finish();

                                        BillingConstant.pricelist_return.clear();
                                    } else if (datas
                                            .equalsIgnoreCase("printsplitreturn")) {
                                        decBill();

                                        ReturnSplitList spl = new ReturnSplitList();
                                        spl.deleteDynamicRowspl();

                                        Bundle b = new Bundle();
                                        b.putString("bill", "cancel_from_bill_splitreturn");

                                        Intent i = new Intent(
                                                ReturnBillScreen.this,
                                                ReturnSplitList.class);
                                        i.putExtras(b);
                                        startActivity(i);
                                        finish();
                                    }


                                } else {
                                    // With no extras at all, the key is given back and the split
                                    // list reopens with cancel_from_billreturn.
                                    decBill();
                                    ReturnSplitList spl = new ReturnSplitList();
                                    spl.deleteDynamicRowspl();

                                    Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_billreturn");

                                    Intent i = new Intent(ReturnBillScreen.this,
                                            ReturnSplitList.class);
                                    i.putExtras(b);
                                    startActivity(i);


                                    finish();


                                }

                                dialog.cancel();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }

    public void decBill() {
        SharedPreferences.Editor editor = pref.edit();
        // Lowers the key and stores it, for example a screen showing 42 stores 41, so the next
        // screen builds 42 again. The value is copied to BillingConstant.bill.
        b_key--;
        editor.putInt("return_bill_key", b_key);
        editor.commit();
        CommonMethods.prtMsg(":bill_key:in editor after cancel is clicked:n sale:" + b_key);
        BillingConstant.bill = b_key;
        CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::" + BillingConstant.bill);

    }

    public void savebillid() {
        SharedPreferences.Editor editor = pref.edit();
        // Stores the key that is now used, for example 42, so the next screen reads 42 and builds
        // 43.
        editor.putInt("return_bill_key", b_key);
        editor.commit();
        CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:" + b_key);
        BillingConstant.rbill = b_key;
        CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::" + BillingConstant.rbill);

    }

    public String getStateCode(String getData) {
        String[] mStateArray = getResources().getStringArray(
                R.array.stateName);
        String[] mStateCodeArray = getResources().getStringArray(
                R.array.stateCode);
        Log.v("Test", "state Length " + mStateArray.length);
        Log.v("Test", "state code length  " + mStateCodeArray.length);
        Log.v("Test", "Selected country  " + getData);

        // The two resource arrays are matched by index, so stateCode needs at least as many
        // entries as stateName.
        for (int i = 0; i < mStateArray.length; i++) {
            stateCodes.put(mStateArray[i], mStateCodeArray[i]);
        }
        // The looked-up state must be in the map, and the code is returned trimmed.
        String isdCode = stateCodes.get(getData).toString().trim();
        CommonMethods.prtMsg("State CODE :" + isdCode);
        return isdCode;
    }

    public void queryDB() {
        Cursor c = null;
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(
                getApplicationContext());
        try {
            c = db.open().getDatabaseObj()
                    .query("user", null, null, null, null, null, null);

            int role_index = c.getColumnIndex("role");
            int state_index = c.getColumnIndex("state");
            int country_index = c.getColumnIndex("country");

            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int territory_id_index = c.getColumnIndex("territory_id");

            // Reads the user table, where the last row wins. It sets role, state and territory in
            // Constant, and sets the logout employee code and id. That code is also mEmpCode, used
            // in the bill number.
            while (c.moveToNext()) {

                Constant.role = c.getString(role_index);
                Constant.state = c.getString(state_index);
                logout_emp_code = c.getString(logout_emp_code_index);
                mEmpCode = c.getString(logout_emp_code_index);

                logout_emp_id = c.getString(logout_emp_id_index);
                Constant.territory_id = c.getString(territory_id_index);
                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logout_emp_id_index + "logout_emp_code:::" + logout_emp_code);
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index);
            }

        } catch (SQLException s) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        } finally {

            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
    }





    public void deleteDealerDB() {
        try {
            KeralaBillingdb db1 = new KeralaBillingdb(
                    getApplicationContext());
            // Deletes every row of the dealer table with its own connection. Any exception is
            // printed and ignored.
            db1.open().getDatabaseObj()
                    .delete("EcplBillingDealer", null, null);
            CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
            db1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deleteAreaDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            // Deletes every row of the area list table, the same way as the dealer delete.
            db.open().getDatabaseObj().delete("Ecplarealist", null, null);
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
            // Deletes every row of the stock table, the same way as the dealer delete.
            db.open().getDatabaseObj()
                    .delete("ECPLStockdetails", null, null);
            CommonMethods
                    .prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deletetaxDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            // Deletes every row of the tax table, the same way as the dealer delete.
            db.open().getDatabaseObj().delete("tax", null, null);
            CommonMethods
                    .prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deletebillDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            // Deletes every stored bill from billitems, including ones not yet acknowledged, with
            // its own connection.
            db.open().getDatabaseObj().delete("billitems", null, null);
            CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deleteRouteDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            // Deletes every row of the route list table, the same way as the dealer delete.
            db.open().getDatabaseObj().delete("billRouteList", null, null);
            CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deleteReturnDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            // Deletes every row of ECPLReturndetails, the table that getItemid and
            // getstockupdatedetails read.
            db.open().getDatabaseObj()
                    .delete("ECPLReturndetails", null, null);
            CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateBlockedCredentials() {
        SharedPreferences.Editor e = pref.edit();
        // Sets blocked to true in the default preferences, written synchronously by commit.
        e.putBoolean("blocked", true);
        e.commit();

    }

    public void insertStockDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(
                getApplicationContext());
        CommonMethods
                .prtMsg("The inserting new item data in stock is :::::"
                        + v);
        try {

            // Uses its own connection, separate from the db field. An SQLException is ignored, so
            // a failed insert shows only in the logged row id of -1.
            int a = (int) db.open().getDatabaseObj()
                    .insert("ECPLStockdetails", null, v);
            CommonMethods
                    .prtMsg("No of rows inserted into stock table is ::::"
                            + a);
        } catch (SQLException s) {

        } finally {
            db.close();
        }

    }

    public void insertTaxDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(
                getApplicationContext());
        try {

            // Same as insertStockDB, but into the tax table.
            int a = (int) db.open().getDatabaseObj()
                    .insert("tax", null, v);
            CommonMethods
                    .prtMsg("No of rows inserted into tax table is ::::"
                            + a);
            CommonMethods.prtMsg("tax type:::::::::::::");
        } catch (SQLException s) {

        } finally {
            db.close();
        }

    }

    public void firsttimeRoute(boolean b) {
        SharedPreferences.Editor e = pref.edit();
        // The flag written is true whatever b holds, along with the distributor as the route
        // value.
        e.putBoolean("return_route", true);
        e.putString("return_route_value", BillingConstant.distributor);
        e.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::true");

    }

}
