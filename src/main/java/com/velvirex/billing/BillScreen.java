package com.velvirex.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.ViewGroup;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.services.GPSService;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.ContentValues;
import android.database.SQLException;
import com.google.gson.Gson;
import java.io.IOException;
import java.text.DecimalFormat;
import android.database.Cursor;
import com.velvirex.billing.utils.BillingCommonMethods;
import android.database.DatabaseUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.DisplayMetrics;
import android.view.Gravity;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapterKerala;
import java.util.TreeMap;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.database.sqlite.SQLiteDatabase;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.ViewGroup.LayoutParams;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.velvirex.billing.utils.ShopMail;
import java.util.HashSet;
import android.os.AsyncTask;
import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import com.velvirex.billing.utils.Validation;
import com.velvirex.billing.utils.Compress;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Billing screen: holds the shared view, bill and printer state
 * and the handler that reacts to Bluetooth printer messages.
 */
public class BillScreen extends Add {
    AlertDialog levelDialog = null;
    ProgressDialog pDialog;
    RadioGroup mMailRG, mPrinterRG;
    String tag = null;
    /**
     * This captures the time at which the screen object is built. It does not advance unless it is
     * set again.
     */
    Calendar cal = Calendar.getInstance();
    List<PrintDto> printdto = new ArrayList<PrintDto>();
    SharedPreferences pref;
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    private BluetoothAdapter mBluetoothAdapter1 = null;
    private StringBuffer mOutStringBuffer;
    public BluetoothChatService mChatService = null;
    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_DEVICE_NAME = 4;
    /**
     * mHandler switches on these values, so MESSAGE_STATE_CHANGE, READ, WRITE, DEVICE_NAME and
     * TOAST must stay distinct. They currently run from 1 to 5.
     */
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_READ = 2;
    private static final boolean startBlutoothService = true;
    /**
     * Activity request codes are separate from handler message types, so sharing 3 with
     * MESSAGE_WRITE does not clash. The value differs from REQUEST_CONNECT_DEVICE (2), which keeps
     * the two activity results apart.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_TOAST = 5;
    String mPrinterFromatText, mPrinterFromatText1, mPrinterTinNumber, mPrinterItemNameCheck;

    ImageView ime_perloader;
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    TextView invoice, date, shopname, dealername, addr, name, price, qty, tin, discount, form, otherdiscount, dstx, tottax, totdis, totoutcurrent;
    double totcurrentcredit, totfinalcredit;
    String totalstockoffer, stockqtyoffer;
    TextView shopnametext, addresstext, routenamevalue, addressedit,
            routenametext, areanamevalue, areanametext;
    TextView sno, totqtytx;
    double totprz, totsum;
    String tot_price;
    TextView totl_qty, totl_price, amnt_payabale_dynamic, amnt_payabale_dynamic2, amnt_payabale_dynamic3, cur_cre;
    // ################### variables for child bill printing online
    // mode####################
    TextView mChildSnoTextbill, mChildItemNameTextbill, mChildQuantityTextbill, mChildConvertionTextbill, mChildPriceTextbill,
            mChildSalesOfficeredit, mChildPayEdit, mChildSalesOfficer, mLinebill;
    Button cancelparent, printallparent, printparent;
    LinearLayout paylay, butlayparent, text, offmaintext, offlayout;
    EditText mMailIDEdit;
    Button mSubmitBtn;
    TextView billnovalue, billnotext;
    ListView mChildlistLayoutbill, offsecndlist;
    LinearLayout mChildLayoutbill, left, right, listlay, mChildSalesOfficerLayout;
    View offvw;
    LinearLayout mMainPopupLayout;
    LinearLayout mChildHedderLayoutbill, mChildHedderbill, mChildHedderView, mChildHedderShop,
            mChildHedderarea, mChildHedderroute, mChildHedderadd;
    String printer_addr, printer_billno, printer_form, printer_dealer,
            printer_areaname, printer_totAmt, printer_discount, printer_other, printer_vat, printer_credit, printer_amtpaid;
    int ordinarydis;
    public static final String PRICE = "";
    String sno_st, snodb_st, popup_qty, previous, parent_billno;
    String qty_st, qty_final, qtydb_st, offqty_st, addqty_st, addqtydb_st, qty_st_offer, qtydb_st_offer, ofqty;
    String name_final, namedb_st, name_st_offer, ofnamedb, oflot;
    String privious_credit, tot_net;
    double netprz;
    String ofstock;
    String amt_paid, out_amount, res, ye;
    Button cancel;
    TextView totpay;
    public static final String QUANTITY = "";
    public static final String ITEM_NAME = "";
    public static final String DATE = "";
    public static final String DEALER_NAME = "";
    public static final String SHOP_NAME = "";
    boolean go = false;
    View line;
    String lot_item_id, offerlotstock, secondoffer;
    View shopView;
    /**
     * The table is static, so every instance of this screen shares it. Hashtable synchronises each
     * individual call.
     */
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
    private static final int REQUEST_CONNECT_DEVICE = 2;
    byte[] readBuffer;
    int readBufferPosition, b_key, formb_key, billlinenumber;
    /**
     * The field is volatile so that a write from one thread, such as the UI thread, is seen by
     * another, such as workerThread, without extra locking.
     */
    volatile boolean stopWorker;
    InputStream mmInputStream;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    BluetoothSocket mmSocket;
    byte cmdforcharge;
    String b_device;
    String offsno_st, offname_st;
    TextView offqty_t, offname_t, offsno_t;
    // Bluetooth printer state
    String b_head = "";
    public List<String> mDotMatrixDataList = new ArrayList<String>();
    String receivedmsg = "";
    boolean ifbattery = false;
    String prevCmd = "";
    String readData = "";
    String printmsg = "";
    String printadd = "";
    String bill_employee_code;

    String printcharge = "";
    String savefile = "";
    String datafile = "";
    int mPrinterDataCount = 0;
    String mChildDotMat = "";
    int mChildBillSize = 0;
    Handler handler = new Handler();
    int mBillNumber = 0;
    String mBillNumberFormat = "";
    TextView mPrinterConfirmationLabel, mMailInvoiceConfirmatioLabel;
    RadioButton mThermalRB, mDotmatrixRB, mMailYesRB, mMailNoRB;
    double mCheckSize = 0;
    /**
     * The value stays null until a MESSAGE_DEVICE_NAME message arrives.
     */
    private String mConnectedDeviceName = null;
    /**
     * This handler is created during field initialisation, so it binds to the looper of the thread
     * that builds the screen. The toasts below depend on that being the UI thread. Message types
     * not listed here are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    // arg1 carries the new connection state. Only 2 and 3 give feedback, and every
                    // other state passes silently.
                    switch (msg.arg1) {
                        case BluetoothChatService.STATE_CONNECTING:
                            // connecting
                            Toast.makeText(getApplicationContext(),
                                    " Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                        // mConnectedDeviceName is set only by MESSAGE_DEVICE_NAME. If this state
                        // arrives first, the toast shows "Connected tonull" and null is copied
                        // into Constant.
                        case BluetoothChatService.STATE_CONNECTED:
                            // connected
                            Toast.makeText(getApplicationContext(),
                                    " Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            break;
                        default:
                            break;
                    }
                    break;
                case MESSAGE_WRITE:
                    byte[] writeBuf;
                    // The cast and decode sit inside the try block, so an obj that is not a byte
                    // array is dropped without logging. Decoding uses the platform default
                    // charset.
                    try {
                        writeBuf = (byte[]) msg.obj;
                        String writeMessage = new String(writeBuf);
                        CommonMethods.prtMsg("mywrite:" + writeMessage);
                    } catch (Exception e) {

                    }
                    break;

                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    CommonMethods.prtMsg("myresp" + readBuf);
                    // arg1 is the count of valid bytes. The buffer can be longer, so only that
                    // prefix is decoded.
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    CommonMethods.prtMsg("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // The length test runs on the raw reply before trimming. "BL=0" (4 chars) is
                    // skipped, while "BL=0\r\n" passes and reduces to "0". Shorter replies change
                    // neither ifbattery nor the stored charge.
                    if (readMessage.length() >= 5) {

                        // replace strips every "BL=" occurrence, not only a leading one. For
                        // example, " BL=85 " becomes "85".
                        readMessage = readMessage.trim().replace("BL=", "");
                        CommonMethods.prtMsg("chargeinfo " + readMessage);
                        Log.e("", "READ MESSEGE :" + readMessage);
                        try {
                            // The parse result is discarded and failures are swallowed, so this
                            // does not filter the reply. Non-numeric text still reaches the checks
                            // below.
                            Integer.parseInt(readMessage);
                        } catch (Exception e) {

                        }
                        // Any reply other than exactly "0", including "Truncating Files...", falls
                        // into the charged branch below and sets ifbattery.
                        if (readMessage.equals("Truncating Files...")) {
                            CommonMethods.prtMsg("truncs");
                        }
                        // A reported charge of "0" means the printer battery is empty
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(), "No Charge in Printer ",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            // Only this branch sets ifbattery, and it only ever sets it to true. A
                            // later reply of "0" shows a toast but leaves the flag as it was.
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(), "Cleared", 2000).show();
                        }
                        // my_Preferences must be assigned before the first read reply arrives, or
                        // this line throws. The stored value is the trimmed, prefix-stripped text,
                        // and commit() writes synchronously on the handler's thread.
                        SharedPreferences.Editor editor = my_Preferences.edit();
                        editor.putString(Variables.PRINTERCHARGE, readMessage);
                        editor.commit();
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData()
                            .getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(),
                            "Connected to " + mConnectedDeviceName,
                            Toast.LENGTH_SHORT).show();
                    // The name is copied into the static Constant field, which outlives this
                    // screen instance.
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                case MESSAGE_TOAST:
                    // A bundle without the TOAST key gives the toast a null text.
                    Toast.makeText(getApplicationContext(), msg.getData()
                                    .getString(TOAST), Toast.LENGTH_SHORT)
                            .show();
                    break;
                default:
                    break;
            }
        }
    };
    double mTotalVatPercentage = 0.0;
    double mTotalOtherPercentage = 0.0;
    double mTotalAmount = 0.0;

    double Sumamt, Sumcash, Sumcredit, Sumdis;
    String add_disresult;
    double adddis;
    String address, agencyName;
    TextView amtpay, areaname;
    String bill_no, bill_shop;
    long billdate;
    String billid, billno;
    LinearLayout butlay;
    String child_bill;
    LinearLayout child_lay;
    String childbillno;
    AnimationDrawable circleAnimation;
    String con_st, conv_st_offer;
    int counter;
    String data, datas;
    int datasize;
    KeralaBillingdb db;
    String dbaddress;
    long dbbilldate;
    String dbbillno, dbchildbillno, dbdealer, dbshop, dbtottaxstring;
    String dealer;
    TextView dis_tin_text_final;
    String dis_tinno;
    TextView disc_edit1_cst, disc_edit1_qty, disc_edit1_vat;
    TextView discount_edit1, discount_edit3, discount_edittx, discount_edittxother, discount_text, discount_textother;
    String disresult;
    String ed_date, ed_dealer, ed_name, ed_quant, ed_shop, ed_tax;
    String final_tax, final_taxoffer;
    ShopDetailsDto finalshop;
    String forcedata;
    ListView frstlist;
    TextView ftotl_price;
    String getA, getB, get_csttax, get_vattax;
    TextView grossAmt_Val, grossChlText, grossChlTextVal, gross_amount;
    LinearLayout headlay;
    int height;
    String hfaddress, hfdistri, hfphno, hftinno;
    Bitmap icon;
    String inch;
    int intdisresult;
    String item_name, item_price, item_qty, item_sno, itemconvvalue, itemconvvalueoffer, itemed_name,
            itemid, itemiddblist, itemiddbsale, itemname;
    String logout_emp_code, logout_emp_id;
    String mChildEachBillData;
    String mChildWholeBillData;
    String mEmpCode, mGross_amt, mHsnCode;
    String mSelectedPrinter, mSelectedPrinterName;
    LinearLayout mlay;
    SharedPreferences my_Preferences;
    String name_st, namedb_st_offer;
    String ofconv, offeritem, offeritemid, offerlotid, offerprice;
    ImageView offimg;
    String ofname, ofprice, ofqtydb;
    String out_stand_amt;
    TextView payedit, paytext;
    int prevbilllinenum, prevbillno;
    String pricedata;
    Button print;
    String print_date, print_time;
    String prz_final, prz_st, przdb_st;
    String report_billno;
    String retailer_credit, retailer_id, return_amount;
    String route_name;
    Runnable run;
    String s, sale_type, second, shop;
    TextView shopnameedit;
    String sno_final;
    String soldqty, soldqtyoffer;
    String stock_item_id, stock_price, stock_priceoffer, stockqty;
    double sumadddis, sumnet, sumtaxx, sumtaxy, sumtotaltax;
    TextView tax;
    double tax_X, tax_Y;
    String tax_final, tax_st, taxdb_st, taxpercent, taxtype;
    TextView test;
    TextView tot_cred, tot_cst, tot_tax, tot_vat;
    String total_price, total_quantity;
    double totaldis;
    String totalother, totalstock;
    double totaltax;
    String totalvat;
    TextView totcst, tototherdis, totout, totprice, totqty, totvat;
    String tottaxstring;
    String unit_sellingprice, version_no;
    int width;
    Thread workerThread;

    ArrayList<PrintDto> hashList = new ArrayList<PrintDto>();
    HashMap<Integer, ArrayList<PrintDto>> multiMap = new HashMap<Integer, ArrayList<PrintDto>>();
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<TotalParentDto> finaltotalparent = new ArrayList<TotalParentDto>();
    List<ItemResponseDto> parentdbitem = new ArrayList<ItemResponseDto>();
    List<ItemResponseDto> childdbitem = new ArrayList<ItemResponseDto>();
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<BillingDto> finalsyncbill = new ArrayList<BillingDto>();
    List<BillingDto> totalscreenbill = new ArrayList<BillingDto>();
    TotalParentDto finalparent = new TotalParentDto();
    ArrayList<PrintDto> printList = new ArrayList<PrintDto>();
    ArrayList<PrintDto> printListData = new ArrayList<PrintDto>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    List<String> myString = new ArrayList<String>();
    ArrayList<String> list = new ArrayList<String>();
    List<String> childlistbillno = new ArrayList<String>();
    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arraytax = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arrayofConv = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arrayofqtydb = new ArrayList<String>();
    List<String> arrayofnamedb = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> arraypriceoffer = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();
    List<String> dbarraysno = new ArrayList<String>();
    List<String> dbarrayqty = new ArrayList<String>();
    List<String> dbarrayprz = new ArrayList<String>();
    List<String> dbarrayname = new ArrayList<String>();
    List<String> dbarraytax = new ArrayList<String>();
    List<String> dbarraynameidsale = new ArrayList<String>();
    List<String> dbarraynameidlist = new ArrayList<String>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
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
    double total_qty = 0.0;
    double latitude = 0.0;
    double longitude = 0.0;
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    ArrayList<String> billno_list = new ArrayList<String>();
    boolean adapter = false;
    boolean parentBill = false;
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    boolean json_valid = false;
    int discountAppliedPriceId = 0;
    int displayPriceID = 0;
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    String offs = "";
    int value = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.billing_billscreen, vg);
		vg.getRootView();

		CommonMethods.prtMsg("testing fretest shop ::::::: elsbillingConstant.tinnoe "+BillingConstant.tinno+"   List "+SaleScreen.mChildGrossAmtList);
		// Any non-blank free-text shop name forces tinno to "0". This must run before the counter
		// choice below, because it sends such bills to the "bill_key" sequence.
		if(BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop
				.length()>0){
			CommonMethods.prtMsg("testing fretest shop :::::::: if");

			BillingConstant.tinno = "0";
		}else{
			CommonMethods.prtMsg("testing fretest shop ::::::: else ");
			BillingConstant.tinno = BillingConstant.shop_tinno;
		}


		try {
			my_Preferences = getSharedPreferences("name", 0);
			pref = PreferenceManager.getDefaultSharedPreferences(this);

		} catch (Exception e) {
		}

		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// Without a Bluetooth adapter the screen closes before any views are set up, since
			// nothing can be printed.
			if (mBluetoothAdapter1 == null) {

				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				finish();
				return;
			}
		} catch (Exception e) {
		}

		head.setText("Print bill");

		initailize();
		screenArrange();
		
		queryDB();
		getLocationData();

		// This assumes SaleScreen left at least one gross amount in the list.
		grossAmt_Val.setText(""+SaleScreen.mChildGrossAmtList.get(0).toString());

		CommonMethods.prtMsg("siz of billingconstant.salesnew "+ Constant.emp_code);
		mBillNumber = pref.getInt("bill_key", 0);

		for (int i=0;i<BillingConstant.childnet.size();i++) {
			CommonMethods.prtMsg("payment method::" + BillingConstant.childnet.get(i).getPaymentby());
		}
		CommonMethods.prtMsg("BillingConstant.freetext_addr::::in billscreen:::"+BillingConstant.freetext_addr
				+"BillingConstant.freetext_shop "+BillingConstant.freetext_shop);

		String addrs=null;
		String anem=null;
		mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);
		if(BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty() && BillingConstant.freetext_addr
				.length()>0) {
			addrs = BillingConstant.freetext_addr;
		}else {
			addrs = BillingConstant.r_dealer;
		}
		if(BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop
				.length()>0){
			anem = BillingConstant.freetext_shop;
		}else
			anem = BillingConstant.r_shop;

		CommonMethods.prtMsg("value ::in billscreen:::"+addrs +" " +
                "BillingConstant.r_dealer"+BillingConstant.r_dealer+"name"+anem+"     BillingConstant.r_shop"+BillingConstant.r_shop);

		CommonMethods.prtMsg("locsation is::lat::::"+latitude);
		CommonMethods.prtMsg("locsation is::lonbg::::"+longitude);

		CommonMethods.prtMsg("th imeiii no:::::"+Constant.Imei_no);

		CommonMethods.prtMsg("the role is"+Constant.role);

		b_key = pref.getInt("bill_key", 0);
		formb_key = pref.getInt("form_bill_key", 0);

		// A shop GSTIN other than "0" takes its number from the "form_bill_key" counter; otherwise
		// "bill_key" is used. Both values are only read and incremented locally here, so the
		// stored counters do not change in this method.
		if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
			BillingConstant.bill= ++formb_key;
		} else {
			BillingConstant.bill = ++b_key;
		}

		bill_employee_code = pref.getString("multiple_route_login", "");

		SharedPreferences sharedPreferences = getApplication()
				.getSharedPreferences("Surface", 0); // 0 - for private mode
		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);


		dis_tinno=pref.getString("dis_tinno","");
		// A missing value, or a stored text containing "null", is shown as GSTIN 0.
		if (dis_tinno != null && !dis_tinno.isEmpty() && !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null"))
			dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
		else
			dis_tin_text_final.setText("Distributor GSTin No: 0");

		CommonMethods.prtMsg("the key in bill screen on create is" + b_key
				+ "bill_employee_code"+bill_employee_code);

		String area = "<b>Area Name: </b> " + BillingConstant.area;
		areaname.setText(Html.fromHtml(area));

		String route = "<b>Route Name: </b> " + BillingConstant.distributor;
		dealername.setText(Html.fromHtml(route));

		String sh = "<b>Shop Name : </b> " + BillingConstant.r_dealer;
		shopname.setText(Html.fromHtml(sh));

		String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode + "</br><br>"+BillingConstant.r_phno+"</br>";

		printer_addr = BillingConstant.r_shop+","+"\n"+BillingConstant.r_pincode;
		addr.setText(Html.fromHtml(addre));

		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is" + BillingConstant.tinno);
		CommonMethods.prtMsg("savebillid:"+formb_key);
		tin.setText("Shop GSTin No : " + BillingConstant.tinno);

		if (BillingConstant.discount == null) {
			totdis.setText(Double.toString(0.0));
		} else
			totdis.setText(Double.toString(BillingConstant.discount));

		CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);

		paylay.setVisibility(View.VISIBLE);
		totpay.setText(BillingConstant.payableamt);

		// The offer section stays hidden unless offerName has entries, though the adapter is fed
		// from offerlist.
		if (!(BillingConstant.offerName == null)
				&& !(BillingConstant.offerName.size() == 0)) {
			offvw.setVisibility(View.VISIBLE);
			offimg.setVisibility(View.VISIBLE);
			offlayout.setVisibility(View.VISIBLE);
			offmaintext.setVisibility(View.VISIBLE);
			 
			offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist,
					offsecndlist));
			ListViewWrap
					.setListViewHeightBasedOnChildren(offsecndlist);
			
		}
		db = new KeralaBillingdb(getApplicationContext());
		// The year, month and time checks below use cal, which was created with the activity. The
		// printed date and time use the separate calendar c.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		CommonMethods.prtMsg("sdf:::::::::"+sdf.toString());
		String strDate = sdf.format(cal.getTime());
		
		CommonMethods.prtMsg("Current date in String Format: "+strDate);

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		Calendar c = Calendar.getInstance();

		String datetime = "<b>Date : </b> "+dateFormat.format(c.getTime())+"" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;" +
				"&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;"+"<br>" +
				"<b>Time :</b>"+timeFormat.format(c.getTime())+"</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;" +
				"&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		date.setText(Html.fromHtml(datetime));

		print_date = dateFormat.format(c.getTime());
		print_time = timeFormat.format(c.getTime());

		// system date
		int hrs;
		int sec;
		int year;
		cal.get(Calendar.DAY_OF_MONTH);
		int mon = cal.get(Calendar.MONTH) + 1;

		Date currentTimestamp = new Timestamp((cal.getTime()).getTime());

		hrs = ((Timestamp) currentTimestamp).getHours();
		CommonMethods.prtMsg("hrs:::::: "+hrs);
		((Timestamp) currentTimestamp).getMinutes();
		sec = ((Timestamp) currentTimestamp).getSeconds();
		CommonMethods.prtMsg("min::::::sec "+sec);

		CommonMethods.prtMsg("mnt:::::::::"+mon);
		CommonMethods.prtMsg("mnt:::::::::"+mon);
		year = cal.get(Calendar.YEAR);
		// financial year ends in March: from April on the bill carries the next year
		if (mon < 4) {
			CommonMethods.prtMsg("year:::::::::below april"+year);
		} else {
			year = year + 1;
			CommonMethods.prtMsg("year:::::::::after april"+year);
		}
		CommonMethods.prtMsg("year:::::::::"+year);
		String year0 = String.valueOf(year);
		// Every "20" in the year text is removed, so 2025 becomes "25".
		ye = year0.replace("20", "");

		// These hold the label text after Html.fromHtml, so they include the "Route Name:" and
		// "Shop Name :" prefixes.
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();

		// The number is zero-padded to five digits, so 42 becomes "00042".
		billid = String.format("%05d", BillingConstant.bill);

		CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);

		// The printed bill number always follows "bill_key", even when BillingConstant.bill was
		// taken from "form_bill_key".
		mBillNumber++;
		// With employee code "ab12", ye "25" and number 7, this shows "AB12_2500007".
		String billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase()  + "_" + ye
				+ String.format("%05d", mBillNumber);

		CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mBillNumber);

		report_billno = mEmpCode.toUpperCase()  + "_" + ye
				+ String.format("%05d", mBillNumber);

		CommonMethods.prtMsg("date::::mBillNumber::::: >>>>>" + billll);

		// This runs before ed_date and BillingConstant.r_date are assigned below, but after the
		// bill numbers and print date and time are set.
		jsonForm();
		
		 String area_id=BillingConstant.area_id; 
		 int getRouteId=BillingConstant.getRouteId;
		 String re_id=BillingConstant.re_id;
		 
		 Log.d("", "shopid:::::"+BillingConstant.re_id);

		invoice.setText(Html.fromHtml(billll));

		SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
		ed_date = dat.format(new Date());
		CommonMethods.prtMsg("date:::::::::" + ed_date);
		
		BillingConstant.r_date = ed_date;

		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The print-all control is disabled before the popup opens, so a second tap cannot
				// start another print.
				printallparent.setEnabled(false);
		
				showPopupWindow();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Cancelling is refused while the progress dialog is showing, which keeps the bill
				// state intact during printing.
				if(!pDialog.isShowing()) {


					// The cancel button stays disabled even when the extras do not lead to closing
					// the screen.
					cancel.setEnabled(false);
					CommonMethods.prtMsg("before calling printoldbill:::::::");
					Bundle extras = getIntent().getExtras();
					if (extras != null) {

						// Only a launch with the extra "button" set to "print" clears the sale
						// state and closes the screen.
						if (extras.getString("button")
								.equalsIgnoreCase("print")) {
							CommonMethods.prtMsg("before cancel in billscreen for billlllllllll:::::::");
							
							// These are shared static values, so they are reset here so that the
							// next sale does not carry over this bill's discount or credit.
							BillingConstant.discount = null;
							BillingConstant.setPercentage = 0.0;
							BillingConstant.settotprice = null;
							BillingConstant.currentcrdit = null;
							BillingConstant.outamtaftercredit = null;
							BillingConstant.setPercentage = 0.0;
							finish();
							// This still runs after finish(), because finish() does not return
							// from the handler.
							BillingConstant.childnet.clear();
					}
				}
			}else {
					Toast.makeText(getApplicationContext(),"Please wait printing is in progress..",Toast.LENGTH_LONG).show();
				}
			}
		});

	}

    public void getLocationData() {

        CommonMethods.prtMsg("Get location data method called :::::::::::::::");
        GPSService mGPSService = new GPSService(BillScreen.this);
        mGPSService.getLocation();

        // A fix is accepted only when both coordinates are non-zero. Otherwise latitude and
        // longitude keep 0.0.
        if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {

            latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();

            CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);
        }
    }

    /**
     * Builds the printer and cancel-bill rows for each bill in the final screen list and
     * stores them in the local database.
     */
    protected void insertToPrinter() {
        Log.d("", "sinsertToPrinterend finalscreenbill.size():::::::::::::" + finalscreenbill.size());

        // A non-blank free-text address overrides the retailer's shop and pincode. The fallback
        // joins them with a comma, so shop "A" and pincode "1" give "A,1".
        if (BillingConstant.freetext_addr.toString().trim() != null && BillingConstant.freetext_addr.toString().trim().isEmpty() == false && BillingConstant.freetext_addr.length() > 0) {
            printer_dealer = BillingConstant.freetext_addr;

        } else {
            printer_dealer = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
        }
        // The form text is read once before the loop, so every printer row gets the same FORM
        // value.
        printer_form = form.getText().toString();


        // Each index i reads both finalscreenbill and BillingConstant.childnet, so childnet must
        // hold at least as many entries as finalscreenbill, in the same bill order. A shorter
        // childnet throws IndexOutOfBoundsException partway through, after earlier bills' rows are
        // already stored.
        for (int i = 0; i < finalscreenbill.size(); i++) {
            ContentValues printercv = new ContentValues();

            Log.d("", "send finalscreenbill.get(i).getItemList().size()::::::::::::::::::" + finalscreenbill.get(i).getItemList().size());

            Log.d("", "sinsertToPrinterend finalscreenb111111ill.size():::::::::::::" + finalscreenbill.size());
            List<ItemResponseDto> itemList = finalscreenbill.get(i).getItemList();
            Gson gsonObj = new Gson();
            // Gson renders the item list as a JSON array, so an empty list gives "[]". A null list
            // gives the text "null", which the ITEM_NAME check below turns into "0".
            String insert_item = gsonObj.toJson(itemList);
            double total_qty = 0.0;
            for (int p = 0; p < finalscreenbill.get(i).getItemList().size(); p++) {
                total_qty = 0.0;
                for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {
                    total_qty = total_qty + Double.valueOf((finalscreenbill.get(i).getItemList().get(p)).getQuantity());
                }
            }

            String disrs = BillingConstant.childnet.get(i).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(i).getAdddiscountrs();

            double child_discount = 0.0;

            if (BillingConstant.childnet.get(i).getDiscount() != null && BillingConstant.childnet.get(i).getDiscount().isEmpty() == false) {

                // "%" means a percentage of getTotalprz. It is rounded to two decimals by
                // formatting and parsing again, so 5% of 333.33 = 16.6665 becomes 16.67. Any other
                // marker treats the discount as a fixed amount.
                if (disrs.equalsIgnoreCase("%")) {
                    printercv.put("DISCOUNT_STATUS", "%");
                    double net = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz());

                    double result = (net * Double.parseDouble(BillingConstant.childnet.get(i).getDiscount()) / 100);

                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"
                            + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = Double.parseDouble(disresult);

                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    printercv.put("DISCOUNT_STATUS", "Rs");

                    child_discount = Double.parseDouble(BillingConstant.childnet.get(i).getDiscount());
                }
            } else {
                child_discount = 0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"
                        + BillingConstant.childnet.get(i).getDiscount()
                        + "         " + totaldis);

            }
            double child_add_discount = 0.0;

            // The gate tests getAdddiscountrs, but the amount comes from getOtherdiscount. When
            // the gate fails, child_add_discount stays 0 and no ADD_DISCOUNT_STATUS is put.
            if (BillingConstant.childnet.get(i).getAdddiscountrs() != null
                    && BillingConstant.childnet.get(i).getAdddiscountrs().isEmpty() == false) {
                if (adddisrs.equalsIgnoreCase("%")) {

                    printercv.put("ADD_DISCOUNT_STATUS", "%");
                    // The additional percentage applies to the total left after the first
                    // discount. For example, 250.00 - 25.00 = 225.00, and 4% of that is 9.00.
                    double net2 = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz()) - child_discount;

                    double resul2t = (net2 * Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount()) / 100);

                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"
                            + resul2t);
                    String disresul2t = String.format("%.2f", resul2t);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresul2t);
                    child_add_discount = Double.parseDouble(disresul2t);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    printercv.put("ADD_DISCOUNT_STATUS", "Rs");

                    child_add_discount = Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount());
                }
            }


            // The first bill is the parent. Its bill number is captured here, at the top of the
            // pass for i == 0, so the PARENT_BILLNO put further down already has a value for that
            // same row. Every later bill then points back to it.
            if (i == 0) {
                parent_billno = finalscreenbill.get(i).getBillNo();
                CommonMethods.prtMsg("printer_form     >>>>>" + printer_form
                        + "   " + parent_billno);
            }

            // The parent row (i == 0) takes its totals, amount paid, net amount, dealer name and
            // address from the on-screen fields. Later rows take these values from their own
            // BillingDto.
            printercv.put("SALE_TYPE", payedit.getText()
                    .toString().trim());
            printercv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            if (finalscreenbill.get(i).getCurrentCredit().toString().equals("null")
                    || finalscreenbill.get(i).getCurrentCredit()
                    .toString().equals("")) {
                // Throughout this method, a missing value arrives either as the text "null" or as
                // an empty string. Both are stored as "0" so the column is never left blank.
                printercv.put("RETAILER_ID", "0");
            } else {
                printercv
                        .put("RETAILER_ID", finalscreenbill.get(i)
                                .getCurrentCredit().toString());
            }
            if (insert_item.equals("null") || insert_item.equals("")) {
                printercv.put("ITEM_NAME", "0");

            } else {
                printercv.put("ITEM_NAME", insert_item);
            }

            CommonMethods.prtMsg("tax in percentage ::: "+tax);
            if (i == 0) {
                String total_qty1 = totqty.getText().toString().trim();
                CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty
                        + "  " + totqty.getText().toString().trim());
                printercv.put("TOTAL_QTY", total_qty1);
            } else {

                printercv.put("TOTAL_QTY", disc_edit1_qty.getText().toString());
            }

            double price =  Double.valueOf(finalscreenbill.get(i).getTotalAmount().toString());
            CommonMethods.prtMsg("pricepriceprice        " + price);
            if (finalscreenbill.get(i).getTotalAmount().equals("null")
                    || finalscreenbill.get(i).getTotalAmount().equals("")) {
                printercv.put("TOTAL_PRICE", "0");
            } else {
                printercv.put("TOTAL_PRICE", String.valueOf(price));
            }
            if (i == 0) {
                if (BillingConstant.freetext_shop.toString().trim() != null
                        && BillingConstant.freetext_shop.toString().trim().isEmpty() == false
                        && BillingConstant.freetext_shop.length() > 0) {
                    printercv.put("DEALER_NAME", BillingConstant.freetext_shop);

                } else {
                    printercv.put("DEALER_NAME", BillingConstant.r_dealer);
                }
            } else {

                CommonMethods.prtMsg("shop111:::::"
                        + finalscreenbill.get(i).getChild_name().toString());
                if (finalscreenbill.get(i).getChild_name()
                        .equals("null")
                        || finalscreenbill.get(i).getShopId()
                        .equals("") == true) {
                    printercv.put("DEALER_NAME", "0");
                } else {
                    printercv.put("DEALER_NAME", finalscreenbill.get(i).getChild_name().toString());
                }
            }
            if (i == 0) {
                if (finalscreenbill.get(i).getShopId().equals("null")
                        || finalscreenbill.get(i).getShopId()
                        .equals("") == true) {
                    printercv.put("SHOP_NAME", "0");
                } else {
                    printercv.put("SHOP_NAME", BillingConstant.childnet.get(i).getShop());
                }

            } else {

                CommonMethods.prtMsg("shop1111111:::::"
                        + finalscreenbill.get(i).getChild_name());
                if (finalscreenbill.get(i).getChild_name()
                        .equals("null")
                        || finalscreenbill.get(i).getShopId()
                        .equals("") == true) {
                    printercv.put("SHOP_NAME", "0");
                } else {
                    printercv.put("SHOP_NAME",
                            finalscreenbill.get(i).getChild_name());
                }

            }

            CommonMethods.prtMsg("shop name is:::" + finalscreenbill.get(i)
                    .getShopId()
                    + "  " + finalscreenbill.get(i).getChild_name());

            if (i == 0) {
                printercv.put("AMT_PAID", totpay.getText().toString());

            } else {
                if (finalscreenbill.get(i).getCash().equals("null")
                        || finalscreenbill.get(i).getCash().equals("") == true) {
                    printercv.put("AMT_PAID", "0");
                } else {
                    printercv.put("AMT_PAID", finalscreenbill.get(i).getCash());
                }
            }
            if (date.getText().toString().trim().equals("null") || date.getText().toString().trim().equals("") == true) {
                printercv.put("DATE", date.getText().toString().trim());
            } else {

                printercv.put("DATE", finalscreenbill.get(i).getOrderDate());
            }
            if (finalscreenbill.get(i).getBillNo().equals("null")
                    || finalscreenbill.get(i).getBillNo().equals("") == true) {
                printercv.put("BILL_NO", "0");
                printercv.put("PARENT_BILLNO", "0");
            } else {
                printercv.put("BILL_NO", finalscreenbill.get(i).getBillNo());
                printercv.put("PARENT_BILLNO", parent_billno);
            }
            CommonMethods.prtMsg("Parent Bill Number " + parent_billno);
            if (finalscreenbill.get(i).getTotalCredit()
                    .equals("null")
                    || finalscreenbill.get(i).getTotalCredit()
                    .equals("") == true) {
                printercv.put("CREDIT", "0");
            } else {
                printercv.put("CREDIT", finalscreenbill.get(i).getTotalCredit());
            }
            if (BillingConstant.area.equals("null")
                    || BillingConstant.area
                    .equals("") == true) {
                printercv.put("AREA_NAME", "0");
            } else {
                printercv.put("AREA_NAME", BillingConstant.area);
            }
            if (finalscreenbill.get(i).getTaxX().equals("null")
                    || finalscreenbill.get(i).getTaxX().equals("") == true) {
                printercv.put("VATTAX", "0");
            } else {
                printercv.put("VATTAX", finalscreenbill.get(i).getTaxX());
                CommonMethods.prtMsg("vat printer :::: "  + finalscreenbill.get(i).getTaxX());
            }

            if (finalscreenbill.get(i).getTaxY().equals("null")
                    || finalscreenbill.get(i).getTaxY().equals("") == true) {
                printercv.put("OTHER_TAX", "0");
            } else {
                printercv.put("OTHER_TAX", finalscreenbill.get(i).getTaxY());
                CommonMethods.prtMsg("other printer :::: "  +finalscreenbill.get(i).getTaxY());
            }


            if (finalscreenbill.get(i).getDiscount()
                    .equals("null") || finalscreenbill.get(i).getDiscount()
                    .equals("") == true) {
                printercv.put("DISCOUNT", "0");
            } else {
                CommonMethods.prtMsg("BillingConstant.childnet.get(i)"
                        + BillingConstant.childnet.get(i).getDiscount()
                        .toString());

                // This stores the computed child_discount as a number, not the raw discount text
                // from the bill.
                printercv.put("DISCOUNT", child_discount);
            }

            CommonMethods
                    .prtMsg("getDiscount::::::"+ finalscreenbill.get(i).getDiscount().toString());
            CommonMethods.prtMsg("ADDITIONALdISCOUNT::::::"
                    + finalscreenbill.get(i).getAdditionalDiscount().toString());
            if (finalscreenbill
                    .get(i).getAdditionalDiscount().equals("null")
                    || BillingConstant.childnet.get(i).getOtherdiscount()
                    .equals("") == true) {
                printercv.put("ADDITIONAL_DISCOUNT", "0");
            } else {

                // As with DISCOUNT, the computed amount is stored, not the raw text.
                printercv.put("ADDITIONAL_DISCOUNT", child_add_discount);
            }

            if (i == 0) {
                printercv.put("NET_AMT", tottax.getText().toString());

            } else {
                if (finalscreenbill.get(i).getNet_amount().equals("null")
                        || finalscreenbill.get(i).getNet_amount()
                        .equals("") == true) {
                    printercv.put("NET_AMT", "0");
                } else {

                    printercv.put("NET_AMT", finalscreenbill.get(i).getNet_amount());
                }
            }

            if (i == 0) {
                if (printer_dealer.equals(null) || printer_dealer.isEmpty() == true) {
                    printercv.put("SHOP_ADDR", "0");
                } else {
                    printercv.put("SHOP_ADDR", printer_dealer);
                }

            } else {
                CommonMethods.prtMsg("shop1111111::::addr:"
                        + finalscreenbill.get(i).getChild_address());
                if (finalscreenbill.get(i).getChild_address().equals("null")) {
                    printercv.put("SHOP_ADDR", "0");
                } else {
                    printercv.put("SHOP_ADDR",
                            finalscreenbill.get(i).getChild_address());
                }
            }
            CommonMethods.prtMsg("shop addresss is:::" + printer_dealer
                    + "  " + finalscreenbill.get(i).getChild_address());

            if (BillingConstant.r_phno.equals("null")
                    || BillingConstant.r_phno.equals("") == true) {
                printercv.put("PHONENO", "0");
            } else {
                printercv.put("PHONENO", BillingConstant.r_phno);
            }


            printercv.put("FORM", printer_form);
            if (BillingConstant.distributor.equals("null")
                    || BillingConstant.distributor
                    .equals("") == true) {
                printercv.put("ROUTE_NAME", BillingConstant.distributor);
            } else {
                printercv.put("ROUTE_NAME", BillingConstant.distributor);
            }
            if (BillingConstant.tinno.equals("null")
                    || BillingConstant.tinno
                    .equals("") == true) {
                printercv.put("tinno", BillingConstant.tinno);
            } else {
                printercv.put("tinno", BillingConstant.tinno);
            }
            // The printer row for a bill is written before that bill's cancel rows. Each insert
            // opens and closes the database on its own, and there is no surrounding transaction.
            insertPrinterDB(printercv);
            CommonMethods.prtMsg("insert reprint data is :::" + printercv);

            // One ContentValues is reused for all items of a bill. This is sound only because
            // every key is put again on each pass, replacing the previous item's values before the
            // insert.
            ContentValues cv1 = new ContentValues();

            for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {

                Log.d("",
                        "insert cancel details :::::::::::beforeeeee::::::::::::::::"
                                + finalscreenbill.get(i).getBillNo() + "           "
                                + finalscreenbill.get(i).getRouteId()
                                + "      "
                                + finalscreenbill
                                .get(i).getItemList().get(j)
                                .getItemName());

                cv1.put("cancelbill", finalscreenbill.get(i)
                        .getBillNo());
                // The route id must be numeric. Integer.valueOf throws NumberFormatException
                // otherwise, which is not caught here and ends the whole method.
                cv1.put("cancelrouteid",
                        Integer.valueOf(finalscreenbill.get(i).getRouteId()));
                // The item key joins name, unit price and lot number with "-". For example,
                // "Rice", 45.0 and "L12" give "Rice-45.0-L12".
                cv1.put("cancelitem",
                        finalscreenbill.get(i).getItemList().get(j).getItemName()
                                + "-"
                                + finalscreenbill.get(i).getItemList().get(j)
                                .getItemUnitPrice()
                                + "-"
                                + finalscreenbill.get(i).getItemList().get(j)

                                .getLotNo());


                cv1.put("cancelpqty", finalscreenbill.get(i).getItemList().get(j).getQuantity());
                cv1.put("cancelmeasure", finalscreenbill.get(i).getItemList().get(j).getStatus_measure());
                cv1.put("cancelconver", finalscreenbill.get(i).getItemList().get(j).getConversion());
                cv1.put("cancelcredit", finalscreenbill.get(i)
                        .getCurrentCredit());
                // The retailer id comes from BillingConstant.re_id, not from the bill, so all
                // cancel rows share it.
                cv1.put("cancelretailerid", BillingConstant.re_id);
                cv1.put("refbillno", finalscreenbill.get(i).getRefBillNo());
                Log.d("", "retailllllllllllllleriffffffff:::::::::" + BillingConstant.re_id);

                // Every cancel row gets the same ed_date, whatever the bill's own order date is.
                cv1.put("date", ed_date);
                CommonMethods
                        .prtMsg("insert cancel details :::::::::::::::::::::::::::"
                                + finalscreenbill.get(i).getBillNo()
                                + "           "
                                + finalscreenbill.get(i).getRouteId()
                                + "      "
                                + finalscreenbill
                                .get(i).getItemList().get(j)
                                .getItemName() + " " + finalscreenbill.get(i).getItemList().get(j).getLotNo() + "  "
                                + finalscreenbill.get(i).getRefBillNo());
                insertCancelBillDB(cv1);
                CommonMethods.prtMsg("icv:::::::::" + cv1.toString()
                        + "cv1::" + cv1);
            }

        }// finalscreenbill size for loop

    }

    /**
     * SQLiteDatabase.insert returns -1 on a failed insert instead of throwing. The catch therefore
     * covers errors such as failing to open the database. Failures are only logged, and close runs
     * in every case.
     */
    private void insertPrinterDB(ContentValues cv) {
        try {
            int id;
            id = (int) db.open().getDatabaseObj()
                    .insert("printer", null, cv);

            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
                    + id);

        } catch (SQLException sqlex) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + sqlex.toString());
        } finally {

            db.close();
        }
    }

    /**
     * Same pattern as insertPrinterDB, but for the cancelbill table. A failed row is logged and
     * the caller's loop carries on.
     */
    private void insertCancelBillDB(ContentValues cv) {
        try {
            int id;
            id = (int) db.open().getDatabaseObj()
                    .insert("cancelbill", null, cv);

            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::"
                    + id);

        } catch (SQLException sqlex) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + sqlex.toString());
        } finally {

            db.close();
        }
    }

    /**
     * Same open, insert and close pattern, writing to the offercancel table.
     */
    private void insertCancelofferBillDB(ContentValues cv) {
        try {
            int id;
            id = (int) db.open().getDatabaseObj()
                    .insert("offercancel", null, cv);

            CommonMethods
                    .prtMsg("No of inserted TABLE_BILL_CANCELOFFER :::::::::"
                            + id);

        } catch (SQLException sqlex) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + sqlex.toString());
        } finally {

            db.close();
        }
    }
	/**
	 * Every offer list is read with the same index i, so offerQuan, offconversion and
	 * arrayconv_valueoffer must each hold at least offerName.size() entries in the same order.
	 * Each offer writes one offerprinter row and one cancel row.
	 */
	protected void insertToOfferPrinter() {

		for (int i = 0; i < BillingConstant.offerName.size(); i++) {
			CommonMethods.prtMsg("name:::" + BillingConstant.offerName.size() + "qtyy::" + BillingConstant.offerQuan.size()
					+ "con:::" + BillingConstant.offconversion);
			billno = report_billno;
			ed_name = BillingConstant.offerName.get(i).toString();
			ed_quant = BillingConstant.offerQuan.get(i).toString();

			String offer_conversion = BillingConstant.offconversion.get(i).toString();
			CommonMethods.prtMsg("offer_Convvvv:::::::::" + offer_conversion);

			String offer_convFactor = arrayconv_valueoffer.get(i).toString();
			CommonMethods.prtMsg("offer_Convvvvrtrt:::::::::" + offer_convFactor + "  "
					+ offer_conversion + "  " + ed_name + "  " + ed_quant);

			if (String.valueOf(BillingConstant.r_date).equalsIgnoreCase("null")) {

				ed_date = String.valueOf(BillingConstant.r_date);

			} else {

				ed_date = "0";
			}
			// The sale type is set again on every pass and stays set after the loop.
			BillingConstant.salestype = "sale";

			CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is offer::::::::::" + ed_quant);
			CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item offer::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item offer:::::::" + pricedata);
			CommonMethods.prtMsg("dealer offer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date offer:::::::" + billno);
			CommonMethods.prtMsg("shop: offer::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::" + sale_type);
			CommonMethods.prtMsg("out amt offer:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt offer:::::::::" + amt_paid);
			CommonMethods.prtMsg("totPrice offer:::::::" + total_price);
			CommonMethods.prtMsg("totPrice: offer::::::" + printer_vat);
			CommonMethods.prtMsg("printer_vat: offer::::::" + printer_other);
			CommonMethods.prtMsg("offer_Convvvv:::::::::" + offer_conversion);
			CommonMethods.prtMsg("printer_discount: offer::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("DEALER_NAME", BillingConstant.r_dealer);
			cv.put("DATE", ed_date);
			cv.put("BILL_NO", billno);
			cv.put("CONVERSION", offer_conversion);
			cv.put("CONVERSION_FACTOR", offer_convFactor);
			insertOfferPrinterDB(cv);
			CommonMethods.prtMsg("cv offer::" + cv);

			CommonMethods.prtMsg("cancel:::>>>>" + billno + "  " + BillingConstant.getRouteId + "  " + ed_name + "  " + ed_quant + "  " + offer_conversion 
					+ "   " + offer_convFactor + "  " + ed_date);
			// The cancel row stores the same bill number in both bill columns, so the offer can be
			// traced back when the bill is cancelled.
			ContentValues cv1 = new ContentValues();

			cv1.put("cancelbill", billno);
			cv1.put("offercancelbill", billno);
			cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
			cv1.put("offercancelitem", ed_name);
			cv1.put("offercancelpqty", ed_quant);
			cv1.put("offercancelmeasure", offer_conversion);
			cv1.put("offercancelconver", offer_convFactor);
			cv1.put("date", ed_date);
			CommonMethods.prtMsg("offer_conversion:" + offer_conversion
					+ "offer_convFactor" + offer_convFactor);

			CommonMethods.prtMsg("cv offer::" + cv1);
			insertCancelofferBillDB(cv1);

		}
	}

	/**
	 * Opens and closes the database for each row. An SQLException is only logged, so the cancel
	 * row for the same offer is still written afterwards.
	 */
	private void insertOfferPrinterDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj().insert("offerprinter", null, cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + rows);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;
		} finally {
			db.close();
		}
	}
//******************childprinter
	void childsendData() throws IOException {
		double child_discount,child_adddiscount,child_vat=0.0,child_other=0.0,child_totalqty=0.0,child_price=0.0;
		String header1 = "S.No" + " " + "NAME" + " " + "QTY" + "  " + "PRICE (Rs)" + " " + "TAX";
		String header= "\n  "+header1;

		try {
			if (agencyName == null) {
				agencyName = "";
			}

			if (hfaddress == null) {
				hfaddress = "";
			}

			if (hfphno == null) {
				hfphno = "";
			}

			String first_8 = "";
			hfaddress = "CHELAMATTOM";	

			first_8 =  "\n THE KERALA VALUE ADDED\n          TAX RULES,2005";
			String rule = "\n        [See Rule 58(10)]";
			String tax_invoice = "\n         TAX INVOICE";
			String retailer_invoice= "\n         RETAIL INVOICE";
			String for_cust = "\n (For Customers when input  \n tax credit is not required)";
			String agency_name = "\n  Agency Name: " + agencyName;
			String address = "\n  Agency Address: " + hfaddress;

			// The shop, address and bill number come from the child bill at index value.
			String child_header_printer ="\n Shop Name : "+ finalscreenbill.get(value).getChild_name() +"\n"+
					" Address : "+ finalscreenbill.get(value).getChild_address() +"\n"+
					" BILL No: "+
					finalscreenbill.get(value).getBillNo();


			String line="\n  ------------------------------";

			String d_tin = dis_tin_text_final.getText().toString().trim();
			String dis_tin_text_print = "\n "+ d_tin;

			String form_string = form.getText().toString().trim();
			String form_text_print = "\n        " + form_string;
			String ph_no = "\n Phone no: " + hfphno;
			String date_print = "\n Date : " + print_date;
			String time_print = "\n Time : " + print_time;

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(address.getBytes());
			mmOutputStream.write(first_8.getBytes());
			mmOutputStream.write(dis_tin_text_print.getBytes());
			mmOutputStream.write(ph_no.getBytes());
			mmOutputStream.write(form_text_print.getBytes());
			// With no TIN, or a TIN of "0", the customer notice is printed and the bill is headed
			// as a retail invoice. Otherwise it is headed as a tax invoice.
			if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")){
				mmOutputStream.write(for_cust.getBytes());
			}
			mmOutputStream.write(rule.getBytes());
			if(BillingConstant.tinno != null && !BillingConstant.tinno.equals("0") ){

				mmOutputStream.write(tax_invoice.getBytes());

			}else{

				mmOutputStream.write(retailer_invoice.getBytes());
			}

			mmOutputStream.write(child_header_printer.getBytes());
			mmOutputStream.write(date_print.getBytes());
			mmOutputStream.write(time_print.getBytes());
			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(header.getBytes());
			mmOutputStream.write(line.getBytes());

			for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {

				// %-3s pads the serial to three columns but does not cut longer values, so from
				// item 1000 onward the columns shift.
				sno_st = String.format("%-3s", j+1);
				CommonMethods.prtMsg("sno::::::::" + value + 1);
				name_st = String.format("%-20s",finalscreenbill.get(value).getItemList()
						.get(j).getItemName()+"-"+finalscreenbill.get(value).getItemList()
						.get(j).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(j).getLotNo());

				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", finalscreenbill.get(value).getItemList()
						.get(j).getQuantity());

				CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);

				prz_st = String.format("%-5s",
						finalscreenbill.get(value).getItemList()
						.get(j).getPrice());



				// Double.valueOf trims the spaces that the %-5s padding added, so "12.5 " prints
				// as 12.50.
				String price = String.format("%.2f",  Double.valueOf(prz_st));
				// tax percentage of the item: its "vat" and "other" entries summed
				double tax=0.0;

				for (int m = 0; m < BillingConstant.mTaxid.size(); m++) {

					// A tax entry only matches when its id is "vat" plus the padded 20-column
					// name_st exactly (case aside), so the key must include the price, the lot
					// number and any trailing spaces.
					if(String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("vat"+name_st)){

						tax += Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
						CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(m).toString()+"  "+"vat"+name_st+"   "+
					    BillingConstant.mTaxValue.get(m).toString()+"  "+tax);

					}
				}
				for (int m = 0; m < BillingConstant.mTaxid.size(); m++) {

					if(String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("other"+name_st)){

						tax += Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
					}
				}
				// A missing tax amount counts as 0 for this line's printed tax.
				Double getVat,getOthers;
				if (finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null) {
					getVat = Double.valueOf(0);
				} else {
					getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
				}
				if (finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null) {
					getOthers = Double.valueOf(0);
				} else {
					getOthers = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());
				}
				double totvat = getVat;
				double totother = getOthers;

				double getTotTax = totvat + totother;

				CommonMethods.prtMsg("total tax"+getTotTax);
				CommonMethods.prtMsg("prz_st" + prz_st + qty_st);
				String FINAL_CHILDNAME_PRINT = name_st;
				// name_st is at least 20 characters because of its padding. Anything past 25
				// characters wraps onto a second line with a five-space indent.
				if(name_st.length() > 25){

					FINAL_CHILDNAME_PRINT = name_st.substring(0, 25)+"\n"+"     "+name_st.substring(25);

				}
				
				child_bill ="\n  " +sno_st+" " +FINAL_CHILDNAME_PRINT+"-tax "+String.valueOf(tax)+"%"+"\n"+"         "+
						qty_st + " " + price +" "+String.valueOf(getTotTax)+"\n";
				CommonMethods.prtMsg("child_bill::::::::" + child_bill);
				
				// These sums build the footer totals for quantity, price and the two tax columns.
				child_totalqty += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
				child_price += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
				child_vat += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
				child_other += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

				mmOutputStream.write(child_bill.getBytes());
			}

			Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount());

			String disrrr = BillingConstant.childnet.get(value).getDiscountrs();
			 				String adddisrrr = BillingConstant.childnet.get(value).getAdddiscountrs();
			 				
			 				if(BillingConstant.childnet.get(value).getDiscount() != null &&
									!BillingConstant.childnet.get(value).getDiscount().isEmpty()){
								if(disrrr.equalsIgnoreCase("%")){

									double net =  Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
									double dis =  Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());

									double percent = dis;
									// A "%" discount is a share of the child's total price, so 5%
									// of 500 gives 25.00. Any other unit means getDiscount() is
									// already an amount in rupees.
									double result =(net* percent)/100;
							 		CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);

									// The result is rounded to two decimals through a formatted
									// string before it is parsed back, so 23.456 becomes 23.46.
									disresult = String.format("%.2f", result);
									CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);	
									child_discount = Double.parseDouble(disresult);
									CommonMethods.prtMsg("Disc"+totaldis);

								}else{
									child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
								}
							}else{
								child_discount = Double.valueOf(0);
								CommonMethods.prtMsg(
										"Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+
										BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
							}


				if(BillingConstant.childnet.get(value).getOtherdiscount() != null &&
						!BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()){
					if(adddisrrr.equalsIgnoreCase("%")){
						// The additional percent is taken on the total after the first discount.
						// For example, a total of 500 less a discount of 25 leaves 475, and 10% of
						// that is 47.50.
						double net =  Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - child_discount;
						double dis =  Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());

						double percent = dis;
						double result =(net* percent)/100;
						CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);


						disresult = String.format("%.2f", result);
						CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);	
						child_adddiscount = Double.parseDouble(disresult);
						CommonMethods.prtMsg("Disc"+totaldis);

					}else{
						child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
					}
				}else{
					child_adddiscount = Double.valueOf(0);
					CommonMethods.prtMsg(
							"Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+
									BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
				}
								
			
			// The "##" pattern prints no decimals and rounds half-even, so 123.5 prints as 124 but
			// 122.5 prints as 122.
			DecimalFormat f = new DecimalFormat("##");

			double tot_net =  Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());

			double tot_paid =  Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
			CommonMethods.prtMsg("child frorororoo  "+f.format(tot_paid) + "    "+ f.format(tot_net));

			String totl= String.format(" %-10s %10s\n", "Total Qty(KG)  ",String.format("%.2f", child_totalqty));
			String childs= "\n  " + totl ;

			String totalval= String.format(" %-10s %10s\n", "Total Price(Rs) ",String.format("%.2f", child_price));
			String childsd= "  " + totalval ;//price till now
			// The discounts go through String.valueOf rather than %.2f, so 25 shows as "25.0".
			String disc= String.format(" %-10s %10s\n", "Discount(Rs)  ",String.valueOf(child_discount));
			String childsdd= "  " + disc ;//discount
			String adddisc= String.format(" %-9s %9s\n", "Add.Discount(Rs)",String.valueOf(child_adddiscount));
			String childsdddd= "  " + adddisc ;//additional discount
			String netamt= String.format(" %-10s %10s\n", "Vat Tax(Rs)    ",String.format("%.2f", child_vat));
			String childsd1= "  " + netamt ;
			String totd= String.format(" %-10s %10s\n", "Other Tax(Rs)  ",String.valueOf(child_other));
			String childsd3= "  " + totd ;//other tax
			String nt= String.format(" %-10s %10s\n", "Net Amount(Rs) ",f.format(tot_net));
			String childsd2= "  " + nt ;
			String ap= String.format(" %-10s %10s\n", "Amount Paid(Rs)",f.format(tot_paid));
			String childsd4= "  " + ap ;
			String credit= String.format(" %-9s %9s\n", "Current Credit(Rs)",String.valueOf(finalscreenbill.get(value).getCurrentCredit()));
			String childsdd2= "  " + credit ;//current credit
			String totcredit= String.format(" %-10s %10s\n", "Total Credit(Rs)",String.valueOf(finalscreenbill.get(value).getTotalCredit()));
			String childsdd3= "  " + totcredit ;//total credit

			// The footer stops at the net amount. The amount-paid and credit lines are written
			// separately below so they can use their own print mode.
			String child_footer_printer = childs + childsd + childsdd + childsdddd + childsd1 + childsd3 + childsd2;

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(child_footer_printer.getBytes());

			byte[] message = null;
			byte[] color = new byte[3];
			color[0] = 0x1b;
			color[1] = 0x21;

			message = new byte[3];
			message[0] = 0x1b; // ESC
			message[1] = 0x21; // !
			message[2] = (byte) (color[2] | 0x08 );
			message[2] = (byte) (color[2] | 0x10 );
			message[2] = (byte) (color[2] | 0x10 );
			// ESC ! sets the printer's print mode. The mode byte sent here is 0x10 because
			// color[2] is still 0, so only the amount-paid line goes out in that mode.
			mmOutputStream.write(message);
			mmOutputStream.write(childsd4.getBytes(), 0, childsd4.getBytes().length);

			// Mode 0 puts the printer back in normal print before the credit lines.
			message[2] = (byte) (color[2] | 0 );
			mmOutputStream.write(message);
			mmOutputStream.write(childsdd2.getBytes());
			mmOutputStream.write(childsdd3.getBytes());


			mmOutputStream.write(line.getBytes());
			Log.e(tag, "parent printer::::" + child_bill);

		}
			
			catch (NullPointerException e) {
			} catch (Exception e) {
		}
		
	}

    /**
     * Builds the dot-matrix text for one child bill: the bill at index value of finalscreenbill,
     * read together with BillingConstant.childnet at the same index, and the gross amount at index
     * grosspos of SaleScreen.mChildGrossAmtList. Rows are joined without line breaks, so each must
     * be exactly 70 characters wide for its columns to line up. A "\n" only closes a page-sized
     * block.
     */
    private String dotMatrixChildsendData(int grosspos) {


        // mChildDotMat is a field, so it is cleared here so that one call's output does not carry
        // into the next.
        mChildDotMat = "";
        CommonMethods.prtMsg("testing data child :::::: ");
        String mGSTHeadLength = " CGST              SGST          ";
        mChildEachBillData = "";
        double child_price = 0.0, child_totalqty = 0;
        double child_discount, child_adddiscount, child_vat = 0.0, child_other = 0.0;
        String b_sno = "S.No";
        String b_name = "NAME";
        String b_qty = "QTY";
        String b_price = "PRICE";
        String b_tax = "TAX";
        String b_headerdata = b_sno + " " + b_name + " " + b_qty + " " + b_price + " " + b_tax;
        String itemSecondHead = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";

        try {
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            hfaddress = "AGENCY TOWN";
            String rs_name = "  Agency Address: " + hfaddress;
            String b_shopaddr = finalscreenbill.get(value).getChild_address();
            // Line feeds are removed and carriage returns become spaces so the address stays on
            // one row. Example: "A\r\nB" becomes "A B".
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");
            String child_header_printer = " ShopName:" + finalscreenbill.get(value).getChild_name();
            String child_addrheader_printer = "  Addr:" + b_shopaddr;
            String d_tin = dis_tin_text_final.getText().toString().trim();
            String f_disname = " " + d_tin;
            String form_tin = form.getText().toString().trim();
            String fh_shopname = "   " + form_tin;
            String da_address = "Phone no:" + hfphno;
            String b_date = "Date: " + print_date;
            String b_time = "Time: " + print_time;

            // A missing tin number is stored as "0".
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                BillingConstant.tinno = "0";
            }
            if (BillingConstant.tinno == null) {
            } else if (BillingConstant.tinno.equals("0")) {
            }

            String mLine = "------------------------------------------------------ ------------";
            String nextLine = "                                                                      ";
            String mbillNumber = finalscreenbill.get(value).getBillNo();
            String mBillNumber1 = "     " + mbillNumber + "     ";
            // "##" prints no fraction digits and rounds half-even. Example: 152.5 prints as "152"
            // and 153.5 as "154".
            DecimalFormat f = new DecimalFormat("##");
            String b_date_st = "   " + b_date + "    " + b_time;
            String b_shopheader = " " + child_header_printer;


            // Header and footer rows are padded to the 70-character row width so the rows that
            // follow start at the left margin.
            if (mLine.length() < 70) {
                int spaceLength = 70 - mLine.length();
                for (int j = 0; j < spaceLength; j++) {
                    mLine = mLine + " ";
                }
            }
            if (mBillNumber1.length() < 70) {
                int spaceLength = 70 - mBillNumber1.length();
                for (int j = 0; j < spaceLength; j++) {
                    mBillNumber1 = mBillNumber1 + " ";
                }
            }

            if (child_addrheader_printer.length() < 70) {
                int spaceLength = 70 - child_addrheader_printer.length();
                for (int j = 0; j < spaceLength; j++) {
                    child_addrheader_printer = child_addrheader_printer + " ";
                }
            }

            if (b_shopheader.length() < 70) {
                int spaceLength = 70 - b_shopheader.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopheader = b_shopheader + " ";
                }
            }

            if (b_date_st.length() < 70) {
                int spaceLength = 70 - b_date_st.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_date_st = b_date_st + " ";
                }
            }

            Double addDiscvalue = Double.valueOf((finalscreenbill.get(value).getAdditionalDiscount()));
            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

            // An absent or empty discount counts as zero. If discountrs is not "%", the discount
            // text is a rupee amount used as is.
            if (BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                child_discount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            } else if (disrs.equalsIgnoreCase("%")) {
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                double pro = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                // A "%" discount is a percentage of the child's total price, rounded to two
                // decimals. Example: 10 on 500 gives 50.00.
                double result = net * pro / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                disresult = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                child_discount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
            }

            if (BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                child_adddiscount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            } else if (adddisrs.equalsIgnoreCase("%")) {
                // The additional percentage applies to the total after the first discount.
                // Example: 500 - 50 = 450, and 5 % of that gives 22.50.
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - child_discount;
                double pro = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                double result = net * pro / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                disresult = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                child_adddiscount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
            }


            // The net and paid amounts print as whole rupees through f.
            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
            CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));

            // These are sums over every item in the bill, used for the footer price and quantity
            // totals.
            for (int i = 0; i < finalscreenbill.get(value).getItemList().size(); i++) {
                child_price = child_price + Double.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(i)).getPrice().doubleValue()));
                child_totalqty = child_totalqty + Double.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(i)).getQuantity()));
            }


            String child_footer_printer = String.format("%.2f", child_price);
            String child_footer_printer3 = String.format("%.2f", child_adddiscount);
            String child_footer_printer4 = "Vat Tax(Rs)    " + String.valueOf(child_vat) + "Other Tax(Rs)   " + String.valueOf(child_other);
            String child_footer_printer5 = String.valueOf(f.format(tot_net));
            String child_footer_paidAmt = String.valueOf(f.format(tot_paid));
            String child_footer_printer2 = String.valueOf(finalscreenbill.get(value).getTotalCredit());
            String mPrinterHeaderTotalQty = String.format("%.3f", child_totalqty);

            String mFinalfooterfirst = " Add.Disc: " + child_footer_printer3 + "                            Tot.Price: ";
            // The gross total is taken from SaleScreen at grosspos, which is an index independent
            // of value.
            String mFinalfooterSecond = "  Disc: " + String.format("%.2f", child_discount) + "    " + "Total Qty : " + mPrinterHeaderTotalQty + "    " + "Tot.G.Amt : " + SaleScreen.mChildGrossAmtList.get(grosspos);
            String mFinalfooterthired = "  Credit: " + child_footer_printer2 + "    Paid Amt: " + child_footer_paidAmt + "   Net Amt : " + child_footer_printer5;
            // The tax total is the sum of the child's vat and other tax values, which are printed
            // as the CGST and SGST totals.
            String mFinalfooterfourth = child_footer_printer + "  CGST Tot:" + BillingConstant.childnet.get(value).getVat().toString().trim() + "  SGST Tot:" + BillingConstant.childnet.get(value).getOthertax().toString().trim() + "  Tot Tax:" + (Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim()) + Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));
            String b_headerdata_st = " S.No    ItemName          HSN        Qty   U.Amt   G.Amt    T.Amt";

            if (mGSTHeadLength.length() < 70) {
                int spaceLength = 70 - mGSTHeadLength.length();
                for (int j = 0; j < spaceLength; j++) {
                    mGSTHeadLength = mGSTHeadLength + " ";
                }
            }
            if (b_headerdata_st.length() < 70) {

                int spaceLength = 70 - b_headerdata_st.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_headerdata_st = b_headerdata_st + " ";
                }
            }
            if (itemSecondHead.length() < 70) {

                int spaceLength = 70 - itemSecondHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    itemSecondHead = itemSecondHead + " ";
                }
            }
            if (mFinalfooterthired.length() < 70) {
                int spaceLength = 70 - mFinalfooterthired.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterthired = mFinalfooterthired + " ";
                }
            }
            if (mFinalfooterfourth.length() < 70) {
                int spaceLength = 70 - mFinalfooterfourth.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterfourth = mFinalfooterfourth + " ";
                }
            }

            if (mFinalfooterfirst.length() < 70) {
                int spaceLength = 70 - mFinalfooterfirst.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterfirst = mFinalfooterfirst + " ";
                }
            }
            if (mFinalfooterSecond.length() < 70) {
                int spaceLength = 70 - mFinalfooterSecond.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterSecond = mFinalfooterSecond + " ";
                }
            }
            String mHSnCode = null;
            for (int billcount = 0; billcount < finalscreenbill.get(value).getItemList().size(); billcount++) {
                sno_st = String.valueOf(billcount + 1);
                String printerSno;
                // Serial numbers below 10 get a leading zero so the column is always 3 characters
                // wide. Example: 1 becomes "01 " and 12 becomes "12 ".
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0" + sno_st + " ";
                }
                // bill header at the top of the first page
                if (billcount == 0) {
                    mChildBillSize = 0;
                    mChildDotMat = mChildDotMat + mBillNumber1;
                    mChildBillSize = mChildBillSize + mBillNumber1.length();

                    mChildDotMat = mChildDotMat + b_shopheader;
                    mChildBillSize = mChildBillSize + b_shopheader.length();

                    mChildDotMat = mChildDotMat + child_addrheader_printer;
                    // Each header row is padded to 70 characters, so the width of nextLine, a
                    // blank row, is used to count one row.
                    mChildBillSize = mChildBillSize + nextLine.length();

                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();

                    mChildDotMat = mChildDotMat + b_headerdata_st;
                    mChildBillSize = mChildBillSize + nextLine.length();

                    mChildDotMat = mChildDotMat + mLine;
                    mChildBillSize = mChildBillSize + nextLine.length();

                }
                // repeat the bill header on every new page (10 items per page for long bills, else 8)
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    // For lists over 35 items the header repeats before items 10, 20, 30 and so
                    // on; otherwise before items 8, 16 and so on. Item 0 is excluded because the
                    // first-page header is written above.
                    if (billcount > 9 && billcount % 10 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mBillNumber1;
                        mChildBillSize = mChildBillSize + mBillNumber1.length();

                        mChildDotMat = mChildDotMat + b_shopheader;
                        mChildBillSize = mChildBillSize + b_shopheader.length();

                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + b_headerdata_st;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                } else {
                    if (billcount > 7 && billcount % 8 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mBillNumber1;
                        mChildBillSize = mChildBillSize + mBillNumber1.length();

                        mChildDotMat = mChildDotMat + b_shopheader;
                        mChildBillSize = mChildBillSize + b_shopheader.length();

                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + b_headerdata_st;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                }


                CommonMethods.prtMsg("sno:::::child test data:::" + mBillNumber1.length() + "   " + b_shopheader.length() + "   " + child_addrheader_printer.length() + "   " + nextLine.length() + "   " + mLine.length() + "   " + b_headerdata_st.length());

                String mPrinterUnitPrice = String.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemUnitPrice()));
                // The unit price prints in a 7-character column. Longer values push the rest of
                // the row right.
                if (mPrinterUnitPrice.length() < 7) {
                    int spaceLength = 7 - mPrinterUnitPrice.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mPrinterUnitPrice = mPrinterUnitPrice + " ";
                    }
                }
                // %-20s pads to at least 20 characters but never cuts. The name-price-lot text
                // must match the stored entries in mOriginalItemName, and the "vat"/"other" keys
                // in mTaxid, character for character, including the trailing spaces.
                name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemUnitPrice() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getLotNo());

                // mOriginalItemName, mHSNItemCode and mShortItemName are read at the same index
                // and must stay aligned. Setting j to the size stops the search at the first
                // match.
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st)) {
                        mHSnCode = BillingConstant.mHSNItemCode.get(j).toString().trim();
                        // The short name is used unless it is null, the text "null" or a single
                        // space. Otherwise the padded lookup key is printed, trimmed.
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(j));

                        } else {
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        j = BillingConstant.mOriginalItemName.size();


                    }
                }


                if (mHSnCode == null) {
                    mHSnCode = "0";
                }
                // A missing HSN code prints as "0", padded to the 11-character column.
                if (mHSnCode.length() < 11) {
                    int spaceLength = 11 - mHSnCode.length();
                    for (int k = 0; k < spaceLength; k++) {
                        mHSnCode = mHSnCode + " ";
                    }
                }


                String printerItemName = mPrinterItemNameCheck;
                System.out.println("details check:::::::::: " + printerItemName);


                // Long names are cut to 18 characters plus a space, giving 19. The check below
                // then pads them to the 20-character column.
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {
                    int spaceLength = 20 - printerItemName.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 20) {
                    int spaceLength = 20 - printerItemName.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerItemName = printerItemName + " ";
                    }
                }


                CommonMethods.prtMsg("sno stored in file" + sno_st);
                // Example: a quantity of 2 becomes "2.0", then " 2.0", then padded to 7
                // characters.
                qty_st = String.format("%.1f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getQuantity()));
                String printerQuantity;

                if (qty_st.length() > 1) {
                    printerQuantity =  qty_st;
                } else {
                    printerQuantity =  qty_st;
                }
                printerQuantity = " " + printerQuantity;
                if (printerQuantity.length() < 7) {
                    int spaceLength = 7 - printerQuantity.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);
                double doubleValue1 = Double.valueOf(qty_st);
                // The gross amount uses the quantity after rounding to one decimal. Example: a
                // quantity of 2.25 becomes 2.3, so a unit price of 10 gives 23.00.
                Double mWithoutDiscountPrice = Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemUnitPrice().toString()) * (doubleValue1);
                prz_st = String.format("%.2f", (double) (mWithoutDiscountPrice));
                String printerPrice = prz_st;
                double myNum = Double.parseDouble(prz_st);
                prz_st = String.format("%.2f", myNum);

                double tax = 0.0;
                for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                    if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("vat" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(i).toString() + "  " + "vat" + name_st + "   " + BillingConstant.mTaxValue.get(i).toString() + "  " + tax);
                    }

                }
                for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                    if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("other" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                    }

                }

                Double getVat;
                if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxX() == null) {
                    getVat = 0.0;
                } else {

                    getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxX());
                }
                Double getOthers;
                if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxY() == null) {
                    getOthers = 0.0;
                } else {
                    getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxY());
                }

                double totvat = getVat;
                double totother = getOthers;
                double getTotTax = totvat + totother;


                CommonMethods.prtMsg("total tax" + getTotTax);
                CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                if (name_st.length() > 20) {
                    String ds_start = name_st.substring(0, 19);
                    String ds_end = name_st.substring(20);
                    String ds_name = ds_start + "     " + ds_end;
                }

                String printerTaxRupees = String.format("%.2f", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getPrice());
                // prz_st and printerPrice hold the same text at this point, so either length gives
                // the padding for the 9-character column.
                if (prz_st.length() < 9) {
                    int spaceLength = 9 - prz_st.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerPrice = printerPrice + " ";
                    }
                }
                // The last column of the item row is the item's price with two decimals, padded to
                // 8 characters.
                if (printerTaxRupees.length() < 8) {
                    int spaceLength = 8 - printerTaxRupees.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerTaxRupees = printerTaxRupees + " ";
                    }
                }

                // Row layout: 3 + sno 3 + name 20 + HSN 11 + qty 7 + unit price 7 + gross 9 +
                // price 8 = 68, padded to 70. The widths only hold while no field is longer than
                // its slot.
                String mChildData = "   " + printerSno + printerItemName + mHSnCode + printerQuantity + mPrinterUnitPrice + printerPrice + printerTaxRupees;
                if (mChildData.length() < 70) {
                    int spaceLength = 70 - mChildData.length();
                    for (int p = 0; p < spaceLength; p++) {
                        mChildData = mChildData + " ";
                    }
                }
                CommonMethods.prtMsg("sno:::::child test data::11111:" + mChildData.length() + "   ");
                mChildBillSize = mChildBillSize + mChildData.length();
                int count = billcount + 1;
                int loopCount = 0;
                CommonMethods.prtMsg("testing data child :::::: " + billcount + "     " + value + "     " + finalscreenbill.get(value).getItemList().size());

                int mCountValue;
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    // count is one-based, so a remainder of 0 means this item is the last row of a
                    // page. This must use the same page size as the header test above.
                    mCountValue = count % 10;
                } else {
                    mCountValue = count % 8;

                }
                if (mCountValue == 0) {
                    if (billcount == finalscreenbill.get(value).getItemList().size() - 1) {
                        // fill the page up to 980 characters before the footer
                        if (mChildBillSize < 980) {
                            int spaceLength = 980 - mChildBillSize;
                            for (int p = 0; p < spaceLength; p++) {
                                mChildData = mChildData + " ";
                            }
                        }

                        // The last item closes a full page. The page is padded and the
                        // discount/quantity totals rows follow at once, before the GST block.
                        mChildDotMat = mChildDotMat + mChildData + mFinalfooterfirst + mFinalfooterSecond + " \n";

                    } else {
                        // The page ends here without being the last item, so only a line break is
                        // added. The header for the next page is written at the start of the next
                        // iteration.
                        mChildDotMat += mChildData + "\n";
                    }

                    if (finalscreenbill.get(value).getItemList().size() > 35) {
                        // loopCount is the first item of the page that just ended. Example: with 8
                        // per page, billcount 15 gives 15 - 7 = 8, covering items 8 to 15.
                        loopCount = billcount - 9;
                    } else {
                        loopCount = billcount - 7;
                    }


                    CommonMethods.prtMsg("testing data child :::::: condition one" + mChildBillSize);

                } else if (billcount == finalscreenbill.get(value).getItemList().size() - 1) {

                    // This is the last item on a part-filled page. Spaces fill the block up to 980
                    // characters so the two totals rows that follow always land in the same place.
                    if (mChildBillSize < 980) {
                        int spaceLength = 980 - mChildBillSize;
                        for (int p = 0; p < spaceLength; p++) {
                            mChildData = mChildData + " ";
                        }
                    }
                    mChildDotMat = mChildDotMat + mChildData + mFinalfooterfirst + mFinalfooterSecond + " \n";
                    int sizeOfList = finalscreenbill.get(value).getItemList().size();
                    if (sizeOfList == 1) {
                        loopCount = 0;
                    } else {
                        if (finalscreenbill.get(value).getItemList().size() > 35) {
                            loopCount = sizeOfList % 10;
                        } else {
                            loopCount = sizeOfList % 8;
                        }
                        // loopCount is the index of the first item on the last, partial page, so
                        // the GST block covers only that page. Example: 13 items gives 13 % 8 = 5
                        // and 13 - 5 = 8, so the block covers items 8 to 12.
                        loopCount = sizeOfList - loopCount;
                    }
                    CommonMethods.prtMsg("testing data child :::::: condition two" + loopCount);

                } else {
                    CommonMethods.prtMsg("testing data child :::::: condition three");
                    mChildDotMat += mChildData;
                }
                int mCountLoop;
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    mCountLoop = count % 10;
                } else {
                    mCountLoop = count % 8;

                }

                // at the end of a page print the GST details of the items on that page
                if (mCountLoop == 0 || billcount == finalscreenbill.get(value).getItemList().size() - 1) {

                    CommonMethods.prtMsg("testing data child :::::: condition main" + loopCount + "   " + billcount);
                    // The GST block is counted from zero so its own padding to 980 fills a
                    // separate block. Its 6 heading rows plus up to 8 item rows make 14 rows of
                    // 70.
                    mChildBillSize = 0;
                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat += b_date_st;
                    mChildBillSize = mChildBillSize + b_date_st.length();
                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat += mGSTHeadLength;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat += itemSecondHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + mLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    int sizeOfLoop = billcount + 1;

                    for (int j = loopCount; j < sizeOfLoop; j++) {

                        // name_st is overwritten with the bare item name here. The item row at the
                        // top of the next iteration rebuilds it with price and lot before it is
                        // used as a key again.
                        name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemName());
                        String mItemNameWithLot = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemUnitPrice() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getLotNo());
                        String mPrinterLotNumber = ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getLotNo();
                        if (mPrinterLotNumber.length() < 13) {
                            int spaceLength = 13 - mPrinterLotNumber.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mPrinterLotNumber = mPrinterLotNumber + " ";
                            }
                        }

                        printerItemName = name_st;
                        mPrinterItemNameCheck = printerItemName;
                        printerItemName = mPrinterItemNameCheck;
                        CommonMethods.prtMsg("details check:::::::::: " + printerItemName);


                        // In the GST block, names longer than 24 characters become 22 plus a
                        // space. Every name ends up 26 characters wide.
                        if (printerItemName.length() > 24) {
                            printerItemName = printerItemName.substring(0, 22) + " ";
                        } else {
                            int spaceLength = 24 - printerItemName.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerItemName = printerItemName + " ";
                            }
                        }
                        if (printerItemName.length() < 26) {
                            int spaceLength = 26 - printerItemName.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerItemName = printerItemName + " ";
                            }
                        }


                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity());
                        if (qty_st.length() > 1) {
                            String qty_print = qty_st + "    ";
                        } else {
                            String qty_print = qty_st + "     ";
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);
                        double doubleValue2 = Double.valueOf(qty_st);
                        Double mWithoutDiscountPrice1 = Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemUnitPrice().toString()) * (doubleValue2);
                        String mPrinterUnitDiscount = "--";
                        if (j == 0) {
                            mPrinterUnitDiscount = "--";
                        } else {
                            mPrinterUnitDiscount = "--";
                        }

                        prz_st = String.format("%.2f", Double.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getPrice().toString())));
                        printerPrice = prz_st;

                        double myNum1 = Double.parseDouble(prz_st);
                        prz_st = String.format("%.2f", myNum1);

                        tax = 0.0;
                        double tax1 = 0.0;
                        for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                            // Tax rates are found by prefixing "vat" or "other" to the
                            // name-price-lot key. All matching entries are summed, and mTaxValue
                            // is read at the same index as mTaxid.
                            if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("vat" + mItemNameWithLot)) {
                                tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                                CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(i).toString() + "  " + "vat" + name_st + "   " + BillingConstant.mTaxValue.get(i).toString() + "  " + tax);
                            }

                        }
                        for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                            if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("other" + mItemNameWithLot)) {
                                tax1 = tax1 + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                            }

                        }

                        // The rate columns come from the mTaxid lookups. The amount columns come
                        // from the item's ItemTaxX and ItemTaxY values.
                        String mCGSTPercentage = String.valueOf(tax);
                        String mSGSTPercentage = String.valueOf(tax1);

                        if (mHSnCode.length() < 10) {
                            int spaceLength = 10 - mHSnCode.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mHSnCode = mHSnCode + " ";
                            }
                        }
                        if (mCGSTPercentage.length() < 9) {
                            int spaceLength = 9 - mCGSTPercentage.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mCGSTPercentage = mCGSTPercentage + " ";
                            }
                        }
                        if (mSGSTPercentage.length() < 9) {
                            int spaceLength = 9 - mSGSTPercentage.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mSGSTPercentage = mSGSTPercentage + " ";
                            }
                        }

                        if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxX() == null) {
                            getVat = 0.0;
                        } else {

                            getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxX());
                        }
                        if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxY() == null) {
                            getOthers = 0.0;
                        } else {
                            getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxY());
                        }

                        double totvat1 = getVat;
                        double totother1 = getOthers;
                        double getTotTax1 = totvat1 + totother1;


                        CommonMethods.prtMsg("total tax" + getTotTax1);
                        CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                        String printerCGSTPriceAmt = String.format("%.2f", totvat1);
                        String printerSGSTPriceAmt = String.format("%.2f", totother1);


                        if (printerCGSTPriceAmt.length() < 9) {
                            int spaceLength = 9 - printerCGSTPriceAmt.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerCGSTPriceAmt = printerCGSTPriceAmt + " ";
                            }
                        }

                        if (printerSGSTPriceAmt.length() < 9) {
                            int spaceLength = 9 - printerSGSTPriceAmt.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerSGSTPriceAmt = printerSGSTPriceAmt + " ";
                            }
                        }

                        String printerTaxPercentage = String.valueOf(tax);
                        if (printerTaxPercentage.length() < 8) {
                            int spaceLength = 8 - printerTaxPercentage.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerTaxPercentage = printerTaxPercentage + " ";
                            }
                        }
                        printerTaxRupees = String.format("%.2f", getTotTax1);
                        // The amount column is price plus total tax, both taken from their
                        // two-decimal text. Example: 100.00 + 18.00 gives 118.00.
                        String printerTaxableValue = String.format("%.2f", (double) (Double.valueOf(printerPrice) + Double.valueOf(printerTaxRupees)));


                        if (mPrinterUnitDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterUnitDiscount.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
                            }
                        }
                        if (printerTaxRupees.length() < 10) {
                            int spaceLength = 10 - printerTaxRupees.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerTaxRupees = printerTaxRupees + " ";
                            }
                        }
                        if (printerTaxableValue.length() < 9) {
                            int spaceLength = 9 - printerTaxableValue.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerTaxableValue = printerTaxableValue + " ";
                            }
                        }
                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerPrice = printerPrice + " ";
                            }
                        }

                        // GST row layout: 2 + CGST rate 9 + CGST amount 9 + SGST rate 9 + SGST
                        // amount 9 + total tax 10 + amount 9 + lot 13 = 70.
                        mChildData = "  " + mCGSTPercentage + printerCGSTPriceAmt + mSGSTPercentage + printerSGSTPriceAmt + printerTaxRupees + printerTaxableValue + mPrinterLotNumber;
                        if (mChildData.length() < 70) {
                            int spaceLength = 70 - mChildData.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mChildData = mChildData + " ";
                            }
                        }
                        CommonMethods.prtMsg("sno:::::child test data::12222221111:" + mChildData.length() + "   ");
                        mChildBillSize = mChildBillSize + mChildData.length();
                        int check = sizeOfLoop - 1;
                        if (check == j) {
                            if (mChildBillSize < 980) {
                                int spaceLength = 980 - mChildBillSize;
                                for (int p = 0; p < spaceLength; p++) {
                                    mChildData = mChildData + " ";
                                }
                            }

                            // Every GST block, not only the last, ends with the tax totals row and
                            // the credit/paid/net row, then a line break.
                            mChildDotMat = mChildDotMat + mChildData + mFinalfooterfourth + mFinalfooterthired + "\n";
                        } else {
                            mChildDotMat += mChildData;
                        }


                    }
                }

                // Running sums of the per-item tax values, read after the item's rows have been
                // written.
                child_vat = (child_vat + (Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxX())));
                child_other = (child_other + (Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxY())));
            }
        }
        catch
                (NullPointerException e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());

        } catch (Exception e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());
        }
        return mChildDotMat;
    }

	/*
	 * Reads the header and footer details of the current employee.
	 */
	private void getDetails() {
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails" + qry1);
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] { String.valueOf(Constant.Emp_Id) });
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c
					.getColumnIndex("employeeName");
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
				
				CommonMethods
						.prtMsg("count is:::::::::agencyName::in billscreen:::::::::::::::::agencyName"
								+ agencyName
								+ "hfaddress"
								+ hfaddress
								+ "hfdistri"
								+ hfdistri
								+ "hfphno"
								+ hfphno
								+ count);
			}
		} catch (Exception e) {
		}
	}



	/*
	 * Stores one report row per billed item, with the item's taxes applied
	 * to its price.
	 */
	protected void storeData() {


		Double ne_am = 0.0;
		getIntent().getExtras();
		for (int k = 0; k < finalscreenbill.size(); k++)
		{
			ne_am += Double.valueOf(finalscreenbill.get(k).getNet_amount());
			Log.e(tag, "NetAmount" + ne_am);
		}



		CommonMethods
				.prtMsg("entered in store data:::::::::::finalscreenbill.size():::::::::"
						+ finalscreenbill.size() + "       " + previous);

		Log.e(tag, "size:::::" + finalscreenbill.size());
		for (int j = 0; j < finalscreenbill.size(); j++) {

			CommonMethods
					.prtMsg("entered in store data::::::::::::::::::::"
							+ finalscreenbill.get(j).getCurrentCredit()
							+ "      "
							+ finalscreenbill.get(j).getTotalCredit());

			// previous must hold a number, which getOutAmt sets to the dealer's report row count.
			// A dealer with earlier rows is charged the bill's current credit; a first bill for
			// the dealer uses its total credit.
			if (Double.valueOf(String.valueOf(previous)) > 0) {

				CommonMethods.prtMsg("privioussss:::::::" + previous);



					// A missing current credit is stored as "0.0".
					if (finalscreenbill.get(j).getCurrentCredit() == null)

						out_amount = "0.0";

					else {
						out_amount = finalscreenbill.get(j).getCurrentCredit()
								.toString().trim();
					}


				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
			} else {

				if (finalscreenbill.get(j).getTotalCredit().toString() == null)
					out_amount = "0.0";
				else {
					out_amount = finalscreenbill.get(j).getTotalCredit()
							.toString();
					CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
				}

			}

			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill
					.get(j).getNet_amount().toString().trim());

			for (int i = 0; i < finalscreenbill.get(j).getItemList().size(); i++) {

				// Key of the form name-unitprice-lot, for example "Rice-40.0-L1". It is stored as
				// ITEM_NAME and is also the suffix looked up in the tax lists below.
				ed_name = (finalscreenbill.get(j).getItemList().get(i)
						.getItemName())
						+ "-"
						+ (finalscreenbill.get(j).getItemList().get(i)
								.getItemUnitPrice())
						+ "-"
						+ (finalscreenbill.get(j).getItemList().get(i)
								.getLotNo());
				String measure = finalscreenbill.get(j).getItemList().get(i)
						.getStatus_measure();
				boolean isEach = measure.equalsIgnoreCase("EA");
				boolean isKg = measure.equalsIgnoreCase("KG");

				// The text "null" and an empty quantity are both stored as "0".
				if (!((finalscreenbill.get(j).getItemList().get(i).getQuantity())
						.equalsIgnoreCase("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getQuantity()).equalsIgnoreCase(""))) {
					ed_quant = (finalscreenbill.get(j).getItemList().get(i)
							.getQuantity());
				} else {
					ed_quant = "0";
				}

				// EA quantities are divided by the conversion for the popup quantity, for example
				// 24 / 12 gives "2.0". Other units pass the quantity through unchanged. A zero
				// conversion gives Infinity, because this is double division.
				if ((finalscreenbill.get(j).getItemList().get(i)
						.getStatus_measure()).equalsIgnoreCase("EA")) {

					popup_qty = String.valueOf(Double.valueOf(String.valueOf(finalscreenbill
							.get(j).getItemList().get(i).getQuantity()))/Double
							.valueOf(finalscreenbill.get(j).getItemList().get(i)
									.getConversion()));

					BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
				} else {

					popup_qty = finalscreenbill.get(j).getItemList().get(i).getQuantity();
					BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
				}

				if (!((finalscreenbill.get(j).getItemList().get(i).getPrice())
						.equals("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getPrice()).equals(""))) {
					pricedata = String.valueOf(finalscreenbill.get(j)
							.getItemList().get(i).getPrice());
				} else
					pricedata = "0";

				if (!((finalscreenbill.get(j).getItemList().get(i).getId())
						.equals("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getId()).equals(""))) {
					item_sno = String.valueOf(finalscreenbill.get(j)
							.getItemList().get(i).getId());
				} else
					item_sno = "0";

				if (!((finalscreenbill.get(j).getItemList().get(i)
						.getItemName()).equals("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getItemName()).equals("")))
					itemed_name = (String.valueOf(finalscreenbill.get(j)
							.getItemList().get(i).getItemName()));

				else
					itemed_name = "0";
				// The header values below are the same for every item. Each falls back to "0" when
				// it is "null" or empty.
				if (!(BillingConstant.r_date).equals("null")
						&& !(BillingConstant.r_date).equals("")){
					ed_date = BillingConstant.r_date;}

				else
					ed_date = "0";

				if (!(BillingConstant.r_dealer).equals("null")
						&& !(BillingConstant.r_dealer).equals("")) {
					ed_dealer = BillingConstant.r_dealer;
				}

				else
					ed_dealer = "0";

				if (!(BillingConstant.distributor).equals("null")
						&& !(BillingConstant.distributor).equals("")) {
					route_name = BillingConstant.distributor;
				}

				else
					route_name = "0";

				if (!(BillingConstant.r_shop).equals("null")
						&& !(BillingConstant.r_shop).equals("")) {
					ed_shop = BillingConstant.r_shop;
				}

				else
					ed_shop = "0";

				if (!(BillingConstant.re_id).equals("null")
						&& !(BillingConstant.re_id).equals("")) {
					retailer_id = String.valueOf(BillingConstant.re_id);
				}

				else
					retailer_id = "0";
				sale_type = String.valueOf(BillingConstant.salestype);
				// Only a cash sale records the bill's cash amount; any other sale type stores "0".
				// The value goes into OUT_STANDING_AMT.
				if (sale_type.equalsIgnoreCase("Cash")) {
					amt_paid = finalscreenbill.get(j).getCash().toString()
							.trim();
				}

				else
					amt_paid = "0";
				total_price = "0";
				if (!((finalscreenbill.get(j).getNet_amount()).equals("null"))
						&& !((finalscreenbill.get(j).getNet_amount()).equals("")))
					total_price = String.valueOf(finalscreenbill.get(j)
							.getNet_amount().toString().trim());

				else
					total_price = "0";


				tot_net = "0";
				if (!((finalscreenbill.get(j).getNet_amount())
						.equalsIgnoreCase("null"))
						&& !((finalscreenbill.get(j).getNet_amount())
								.equalsIgnoreCase("")))
					tot_net = String.valueOf((finalscreenbill.get(j)
							.getNet_amount()));

				else
					tot_net = "0";


				double vatval = 0.0;
				double otherval = 0.0;
				double taxAmount=0.0;
				// Tax ids are matched case-insensitively against "vat" plus the item key, and
				// later "other" plus the key. If several ids match, the last one wins, and with no
				// match the rate stays 0.
				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if ((String.valueOf(BillingConstant.mTaxid.get(x)))
							.equalsIgnoreCase("vat" + ed_name))
						vatval = Double.valueOf(BillingConstant.mTaxValue.get(x)
								.toString());
				}

				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if ((String.valueOf(BillingConstant.mTaxid.get(x)))
							.equalsIgnoreCase("other" + ed_name))
						otherval = Double.valueOf(BillingConstant.mTaxValue
								.get(x).toString());
				}

				double finalTaxVal = vatval + otherval;

				// Rates are percentages added together and applied to the unit price. For example,
				// a price of 100 with vat 5 and other 2 gives a tax of 7, so 107.0 is stored as
				// PRICE.
				taxAmount = ((Double.valueOf(pricedata.toString()) * finalTaxVal) / 100);

				double finalTaxedAmount =  taxAmount + Double.valueOf(pricedata.toString());

				pricedata = String.valueOf(finalTaxedAmount);
				CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+ finalTaxVal + "     "+finalTaxedAmount+"      "+ pricedata);

				ContentValues cv = new ContentValues();

				cv.put("ITEM_NAME", ed_name);
				cv.put("BILL_NO", finalscreenbill.get(j)
						.getBillNo().toString().trim());
				cv.put("QUANTITY", ed_quant);
				Log.e(tag, "insert:::::" + total_price+"tot_net::"+ tot_net);
				CommonMethods.prtMsg("total_price   "+total_price+"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());

				CommonMethods.prtMsg("IIIIIIIIIIIIIIIII >>>>>>> ::::: "+pricedata+"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());

				cv.put("PRICE", pricedata);
				// childnet is read at the bill index j, so it must have at least as many entries
				// as finalscreenbill, in the same order.
				cv.put("TOTAL_PRICE", BillingConstant.childnet.get(j).getNetamount().toString().trim());
				cv.put("ROUTE", route_name);
				cv.put("itemalone", itemed_name);
				cv.put("DEALER_NAME", ed_dealer);
				cv.put("SHOP_NAME", ed_shop);
				cv.put("itempopup_qty", popup_qty);
				cv.put("OUT_STANDING_AMT", amt_paid);
				if (sale_type.equals("null") || sale_type.equals("")
						|| sale_type.equals(null))
					cv.put("SALE_TYPE", "0");
				else
					cv.put("SALE_TYPE", sale_type);
				cv.put("DATE", ed_date);
				cv.put("RETAILER_ID", retailer_id);
				cv.put("CREDIT", out_amount);
				insertReportDB(cv);
				CommonMethods
						.prtMsg("insertReportDB in split lled ::::::::::"
								+ cv);
				// Per-item values are reset after each insert, so the next item starts from "0".
				BillingConstant.r_total_price = 0.0;
				total_price = "0";
				out_amount = "0";
				BillingConstant.payableamt = "0";

			}

		}

	}

	/**
	 * Counts the report rows of the selected dealer, keeps that count in
	 * previous and returns it.
	 */
	private String getOutAmt() {

		CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
		String query;
		previous = "0";
		query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("credit Query::::::" + query);

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { String.valueOf(BillingConstant.r_dealer) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

			// This is a count of rows, not a sum of CREDIT. For example, three earlier rows give
			// "3".
			previous = String.valueOf(c.getCount());

			CommonMethods.prtMsg("gfdsg" + previous);
		} catch (Exception e) {
		}
		return previous;
	}

	/*
	 * Stores one retailer row per bill.
	 */
	protected void insetTORetailer() {

		CommonMethods
				.prtMsg("entered in insetTORetailer::::::::::::::::::::"+finalscreenbill.size());
		for (int i = 0; i < finalscreenbill.size(); i++) {
			billno = finalscreenbill.get(i).getBillNo().toString().trim();
			String billno1 = finalscreenbill.get(i).getBillNo();
			CommonMethods.prtMsg("cahs sale report:::check:::billno:"+billno+"billno1::"+billno1);
		}
		for (int j = 0; j < finalscreenbill.size(); j++) {

			if (Double.valueOf(String.valueOf(previous)) > 0) {

						CommonMethods.prtMsg("privioussss:::::::" + previous);
						// Unlike storeData, a null credit here is not mapped to "0.0".
						out_amount = finalscreenbill.get(j).getCurrentCredit()
								.toString().trim();

				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
			} else {

					out_amount = finalscreenbill.get(j).getTotalCredit().toString().trim();

				CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
			}

			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill
					.get(j).getNet_amount().toString().trim());
			Log.e(tag, "welcome to retailer report"+BillingConstant.r_total_price);
			route_name = BillingConstant.distributor;
			billno = finalscreenbill.get(j).getBillNo().toString().trim();
			ed_date = BillingConstant.r_date;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("privioussss2222::shop child name:::::" + out_amount);
			retailer_id = String.valueOf(BillingConstant.re_id);
			// Only the first bill takes the sale type typed into payedit; every later bill is
			// recorded as "Cash".
			if (j==0)
			sale_type = payedit.getText().toString().trim();

			else
	            sale_type = "Cash";

			total_price = String.valueOf(BillingConstant.r_total_price);
			amt_paid = finalscreenbill.get(j).getCash().toString().trim();

			for (int i = 0; i < finalscreenbill.get(j).getItemList().size(); i++) {
				// Quantities must be numeric text here, because "null" or an empty quantity makes
				// parseDouble throw. total_qty is a field that is not reset, so each row carries
				// the running sum. For example, bills with 5 and 3 units store 5.0 and then 8.0.
				total_qty = total_qty
						+ Double.parseDouble(String.valueOf(finalscreenbill
								.get(j).getItemList().get(i).getQuantity()));
			}
			total_quantity = Double.toString(total_qty);
			
			CommonMethods.prtMsg("bill no:::::::" + billno+"+ finalscreenbill.size()"+finalscreenbill.size() +"jjjjjjj::"+j);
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
			// Like storeData, this reads childnet by bill index.
			cv.put("TOTAL_PRICE",
					BillingConstant.childnet.get(j).getNetamount().toString()
							.trim());
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("ROUTE", route_name);
			cv.put("BILL_NO", billno);
			cv.put("SALE_TYPE", sale_type);
			cv.put("DATE", ed_date);
			cv.put("RETAILER_ID", retailer_id);
			cv.put("CASH_AMT", amt_paid);
			cv.put("CREDIT_AMT", out_amount);
			insertRetailerDB(cv);
			CommonMethods.prtMsg("cahs sale report:::check::::" + cv);
			total_price = "0";

		}
	}

	/*
	 * Inserts one row into the retailer table.
	 */
	private void insertRetailerDB(ContentValues cv) {
		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails without
			// throwing.
			int a = (int) (db.open().getDatabaseObj().insert(
					"retailer", null, cv));
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			// The database is closed after every single insert, and db.open() reopens it on the
			// next call.
			db.close();
		}
	}

	/*
	 * Inserts one row into the report table.
	 */
	private void insertReportDB(ContentValues cv) {
		try {

			int a = (int) (db.open().getDatabaseObj().insert(
					"report", null, cv));
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Every row overwrites the same DTO, so with several matching rows the last one wins. With no
	 * rows, only the default values are returned. Territory, employee and IMEI come from Constant,
	 * not from the row.
	 */
	public ShopDetailsDto collectData(String q) {
		ShopDetailsDto s = new ShopDetailsDto();
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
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
			c.getColumnIndex("area_Name");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int shop_category_index = c.getColumnIndex("category");
			int mail_id_index = c.getColumnIndex("mailid");
			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"
					+ shop_id_str_index);
			CommonMethods.prtMsg("count in shop bill is:::::::::::::"
					+ c.getCount());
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
				s.setTerritory_id(Constant.territory_id);
				s.setContact_number(c.getString(contactNumIndex));
				s.setEmp_id(Constant.Emp_Id);
				s.setEmp_code(Constant.emp_code);
				s.setDescription(c.getString(descriptionIndex));
				s.setImei_no(Constant.Imei_no);
				s.setChain_value(c.getString(chain_str_index));
				s.setTinno(c.getString(tinIndex));
				s.setShopId(c.getString(shop_id_str_index));
				CommonMethods
						.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
				// Integer.parseInt throws on a null or non-numeric area_Id or logout_emp_id. The
				// catch below then returns the DTO with only the fields set before that point.
				s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
				s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
				s.setSubdistributorId(Integer.parseInt(c
						.getString(logout_emp_id_index)));
				s.setShopCategory(c.getString(shop_category_index));
				s.setMailId(c.getString(mail_id_index));
			}
			c.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * The offer lists are only appended to, so calling this twice duplicates their contents. The
	 * offer* fields end up holding the last stock row read.
	 */
	private void getofferItemid() {
		CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
		for (int i = 0; i < arrayofname.size(); i++) {
			CommonMethods.prtMsg("arrayofname:" + i + ":::"
					+ arrayofname.get(i).toString());
			String mn = arrayofname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::" + mn);
			if (!mn.equalsIgnoreCase("0")) {
				String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
				CommonMethods.prtMsg("qry::::" + qry3);
				try {
					Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { mn.trim() });
					int col_index = c.getColumnIndex("item_id");
					int offer_stock_id = c.getColumnIndex("stock_id");
					int offer_lot_id = c.getColumnIndex("lotno");
					int offer_item_name = c.getColumnIndex("stock_item");
					int col_conv_value = c.getColumnIndex("conversion");
					int offer_price = c.getColumnIndex("stock_price");
					int count = c.getCount();
					CommonMethods.prtMsg("The database count is ::offer:::::"
							+ count + "   " + offer_price);
					while (c.moveToNext()) {
						offeritem = c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid = c.getString(offer_lot_id);
						offerlotstock = c.getString(offer_stock_id);
						itemconvvalueoffer = c.getString(col_conv_value);
						offerprice = c.getString(offer_price);
						CommonMethods
								.prtMsg("itemid::::::offer::::::::" + offeritemid + "offerprice::" + offerprice);
						CommonMethods
								.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
						CommonMethods
								.prtMsg("offerlotstock::offer::::::::" + offerlotstock);

						arraynameofferid.add(offeritemid);
						arrayofferlot.add(offerlotid);
						arrayofferstock.add(offerlotstock);
						arrayofferitemname.add(offeritem);
						arrayconv_valueoffer.add(itemconvvalueoffer);
						arraypriceoffer.add(offerprice);

					}

				} catch (SQLException e) {
					CommonMethods.prtMsg("Json exception is ::::" + e.toString());
				} finally {
					// The database is closed after each name and reopened by db.open() on the next
					// pass.
					db.close();
				}
			}else {
				// Only arraynameofferid gets a "0" placeholder. The lot, stock, name, conversion
				// and price lists skip this entry, so their indexes can fall behind
				// arraynameofferid.
				arraynameofferid.add("0");
			}
		}

	}



	public void load() {

		if (Connectivity.isConnected(BillScreen.this)) {

			callPostBillUsingVolley();
		} else {
			// The preloader is stopped and the sale screen finished only on this offline path. The
			// online path leaves that to the response callbacks.
			preloaderStop();
			SaleScreen.fa.finish();
			Toast.makeText(BillScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
		}
	}

	// Method to post Bill split data usg volley

	private void callPostBillUsingVolley() {

		try {
			URLEncoder.encode(data, "utf-8");

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = WebConfig.SYNC_POST;

		JSONObject jsonObj = null;
		try {
			// If data is not valid JSON, jsonObj stays null and the request is still queued.
			jsonObj = new JSONObject(data);
		} catch (JSONException e) {

			CommonMethods.prtMsg("error  >>>>>>> " + e);
			e.printStackTrace();
		}
		CommonMethods.prtMsg("sending dataaa " + data);
		CommonMethods.prtMsg("sending dataaa jsonobj " + jsonObj);

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
				url, jsonObj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// The sale screen is finished on every server response, success or error,
						// before the body is examined.
						SaleScreen.fa.finish();

						CommonMethods.prtMsg("responseeeeeeee " + response);
						CommonMail.dataSend("billsplit_response", response.toString(), logout_emp_code, "bill_split_response");
						ResponseSyscDto sync_response = new ResponseSyscDto();
						Gson g = new Gson();
						if (response.toString() != null && response.toString().length() > 0) {
							sync_response = g.fromJson(response.toString()
									.toString().trim(), ResponseSyscDto.class);

							if (sync_response.getStatus() != null) {
								CommonMethods
										.prtMsg("sync bill data::::::success:::::::::");
								Toast.makeText(getApplicationContext(),
										"Successfully send!!!!", Toast.LENGTH_LONG)
										.show();
								Bundle extras = getIntent().getExtras();
								if (extras != null) {
									String datassp = extras
											.getString("button");
									if (datassp
											.equalsIgnoreCase("printsplit")) {
										Bundle b = new Bundle();
										b.putString("bill",
												"cancel_from_bill_split");
									} else if (datassp
											.equalsIgnoreCase("printsplitupper")) {
										if (!BillingConstant.checkList) {

											Bundle b = new Bundle();
										}
									}

								}

							} else {
								CommonMethods
										.prtMsg("sync data::::noty:success:::::::::");
							}

							// The local database is changed only when the status contains
							// "Success", and the match is case-sensitive. A non-null status of any
							// other text still shows the success toast above but changes nothing.
							if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

								if (sync_response.getTempShop() != null	&& sync_response.getTempShop().size() > 0) {
									// Each entry maps a locally used shop id (key) to the id the
									// server assigned (value). Both tables are rewritten so bills
									// and the shop record keep pointing at the same shop.
									Iterator it = sync_response.getTempShop().entrySet().iterator();
									while (it.hasNext()) {
										Map.Entry m = (Map.Entry) it.next();
										CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());
										// sqlEscapeString wraps each id in quotes, so the ids are
										// compared as string literals in the WHERE clauses.
										String newId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
										String oldId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
										String qry = "UPDATE shop_details SET shop_id=" + newId + " WHERE shop_id=" + oldId;
										String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID=" + newId + " WHERE RETAILER_ID=" + oldId;
										CommonManager com1 = new CommonManager(getApplicationContext());
										com1.updateShopID(qry);
										updateRetailerID(qry1);
										ShopData shop = new ShopData(getApplicationContext());
										// The shop cache is cleared after every remapped id. The
										// else branch clears it when no ids come back, so it is
										// always cleared after a "Success" response.
										shop.clearData();
									}
								} else {
									CommonMethods.prtMsg("tempshop s not get");
									ShopData shop = new ShopData(getApplicationContext());
									shop.clearData();
								}

								if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {
									for (Map.Entry<String,Integer> m : sync_response.getBillStatusMap().entrySet()) {
										String billNumber = m.getKey();
										int billNumberStatus = m.getValue();
										CommonMethods.prtMsg("response billnumber "+billNumber+"    "+billNumberStatus);
										billNumberList.add(billNumber);
										billNumberStatusList.add(billNumberStatus);
									}
								}

								// billNumberList and billNumberStatusList are fields that are
								// appended to and never cleared here. This loop also walks entries
								// from earlier responses on the same screen. The two lists stay
								// aligned by index. Only status 1 removes that bill's local items.
								for (int i = 0; i < billNumberStatusList.size(); i++) {
									if (billNumberStatusList.get(i) == 1 ) {
										String query = "delete from billitems where bill_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(billNumberList.get(i)));
										CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(i).toString()+billNumberList );
										deletebillDB(query);
									}
								}

							}
						} else {
							CommonMail.dataSend("billsplit_null_response", data, logout_emp_code, "bill_split_null_response");

						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						SaleScreen.fa.finish();
						CommonMethods.prtMsg("responseeeeeeee error " + error);
						CommonMail.dataSend("billsplit_Error", data, logout_emp_code, "bill_split_error" + error);


					}
				});
		// A 0 ms timeout leaves the connection waiting without limit, and -1 retries means Volley
		// gives up after the first failure. The bill POST is sent at most once, so a slow server
		// never gets the same bills twice.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// A new request queue is created for each post.
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(jsonObjReq);

		queue.getCache().remove(url);

	}

	// Delete the db of billitms table for bill id
	protected void deletebillDB(String query) {
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			// rawQuery only compiles the DELETE. The statement runs when the cursor is first read,
			// so this getCount() call is what actually deletes the rows. Its value is 0.
			CommonMethods
					.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"
							+ c.getCount());

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (c != null) {
			c.close();
		}
		if (db != null) {
			db.close();
		}
	}

    private void initailize()
    {
        // Every lookup returns null if its id is missing from the current content view, so the
        // failure only shows later as a NullPointerException when screenArrange or other code uses
        // the field.
        mChildSalesOfficeredit = (TextView)findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView)findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout)findViewById(R.id.salesofficer_layout_mak);
        areaname = (TextView)findViewById(R.id.area_text_final);
        dealername = (TextView)findViewById(R.id.dealer_text_final);
        shopname = (TextView)findViewById(R.id.shopname_text_final);
        addr = (TextView)findViewById(R.id.addr_text_final);
        sno = (TextView)findViewById(R.id.sno_text_final);
        name = (TextView)findViewById(R.id.name_text_final);
        qty = (TextView)findViewById(R.id.qty_text_final);
        offsno_t = (TextView)findViewById(R.id.offsno__textbill);
        offname_t = (TextView)findViewById(R.id.offname__textbill);
        offqty_t = (TextView)findViewById(R.id.offqty__textbill);
        dis_tin_text_final = (TextView)findViewById(R.id.dis_tin_text_final);
        cancel = (Button)findViewById(R.id.cancel_but_final);
        print = (Button)findViewById(R.id.print_but_final);
        totqty = (TextView)findViewById(R.id.total__qty_final);
        totl_qty = (TextView)findViewById(R.id.totalqty_txtView);

        cancelparent = (Button)findViewById(R.id.cancel_but_parent);
        printparent  = (Button)findViewById(R.id.print_but_parent);
        printallparent = (Button)findViewById(R.id.printall_but_parent);

        grossAmt_Val = (TextView)findViewById(R.id.grossAmt_value);
        frstlist = (ListView)findViewById(R.id.print_list_final);
        mlay = (LinearLayout)findViewById(R.id.text_layout_final);
        headlay = (LinearLayout)findViewById(R.id.text_layout_final_head);
        listlay = (LinearLayout)findViewById(R.id.list_layout_final);
        butlay = (LinearLayout)findViewById(R.id.button_layout_final);
        butlayparent = (LinearLayout)findViewById(R.id.button_layout_parent);
        text = (LinearLayout)findViewById(R.id.edit__layout_final);
        invoice = (TextView)findViewById(R.id.invoiseno_text_final);
        date = (TextView)findViewById(R.id.date_text_final);
        right = (LinearLayout)findViewById(R.id.text_layout_final_head_right);
        tax=(TextView)findViewById(R.id.tax_text_final);
        tin=(TextView)findViewById(R.id.tin_text_final);
        form=(TextView)findViewById(R.id.form_text_final);
        totprice = (TextView)findViewById(R.id.total__price_final);
        gross_amount = (TextView)findViewById(R.id.grossAmt_txtView);
        price=(TextView)findViewById(R.id.price_text_final);
        tottax = (TextView)findViewById(R.id.total__tax_final);
        totvat = (TextView)findViewById(R.id.total__vat_final);
        tot_vat= (TextView)findViewById(R.id.totalvat_txtView);
        paytext = (TextView)findViewById(R.id.totalpayment_txtView);
        payedit = (TextView)findViewById(R.id.total__payment_final);
        totcst = (TextView)findViewById(R.id.total__cst_final);
        tot_cst= (TextView)findViewById(R.id.totalcst_txtView);
        test = (TextView)findViewById(R.id.print_test);
        totout = (TextView)findViewById(R.id.total__outstanding);
        totoutcurrent = (TextView)findViewById(R.id.total__outstandingcurrent);
        left = (LinearLayout)findViewById(R.id.text_layout_final_head_left);
        totdis = (TextView)findViewById(R.id.discount__text_final);
        tototherdis = (TextView)findViewById(R.id.otherdiscount__text_final);
        paylay = (LinearLayout)findViewById(R.id.payable_bill_lay);
        totpay = (TextView)findViewById(R.id.total__payable);
        tot_tax = (TextView)findViewById(R.id.totaltax_txtView);
        totl_price = (TextView)findViewById(R.id.totalprice_txtView);
        discount = (TextView)findViewById(R.id.discount_txtview);
        otherdiscount = (TextView)findViewById(R.id.otherdiscount_txtview);
        amtpay = (TextView)findViewById(R.id.textViewpay);
        cur_cre = (TextView)findViewById(R.id.textViewout);
        tot_cred= (TextView)findViewById(R.id.textViewoutcurrent);
        line = (View)findViewById(R.id.billscreen_seperateline);
        offvw = (View)findViewById(R.id.offbill_seperateline);
        offimg = (ImageView)findViewById(R.id.adap_offer_btnbill);
        offmaintext = (LinearLayout)findViewById(R.id.offtext__layoutbill);
        offlayout = (LinearLayout)findViewById(R.id.listview_offerlayoutbill);
        offsecndlist = (ListView)findViewById(R.id.secondListViewofferbill);
        ime_perloader = (ImageView)findViewById(R.id.bill_imageView_preLoader);
        // The preloader drawable must be an animation list, because the next line casts the
        // background to AnimationDrawable and would throw ClassCastException for any other
        // drawable type.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = ( AnimationDrawable ) ime_perloader.getBackground();
        // Registering the ImageView as the callback lets each animation frame invalidate and
        // redraw that view.
        circleAnimation.setCallback( ime_perloader);
        child_lay = (LinearLayout)findViewById(R.id.child_list_layout_final);
    }

    @SuppressWarnings("deprecation")
    private void screenArrange()
    {
        // This method dereferences every view field, so initailize must have run first or the
        // first access throws NullPointerException.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The measured size is stored in static fields of BillingConstant, so they hold whatever
        // display was measured most recently.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // The floating-point product is truncated to int. For example, a 1280 px height gives 3.2,
        // which becomes 3 px. Any height below 400 px gives 0, and the separator line then has no
        // height.
        lineParams.height = (int)(height * 0.25/100);
        // Integer arithmetic drops the remainder, so a 1280 px height gives a 25 px top margin and
        // a 38 px bottom margin.
        lineParams.topMargin = (height*2)/100;
        lineParams.bottomMargin = (height*3)/100;
        line.setLayoutParams(lineParams);
        // Both separators share one LayoutParams object, so any later change to lineParams affects
        // both views.
        offvw.setLayoutParams(lineParams);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // This margin is in raw pixels, not dp, so its visual size shrinks on denser screens while
        // the width and height still scale with the display.
        mainParams.rightMargin = 10;
        mainParams.width = width;
        // Header row height is 5% of screen height, and each header cell below uses that same
        // height. With 1280 px this is 64 px.
        mainParams.height = (height*5) /100 ;
        // Column widths are fixed fractions of screen width. On a 720 px wide screen, sno gets 100
        // px and name gets 230 px.
        sno.setWidth((width * 14) / 100);
        sno.setHeight(height * 5 / 100);
        sno.setGravity(Gravity.CENTER);
        name.setWidth((width * 32) / 100);
        name.setHeight((height * 5) / 100);
        name.setGravity(Gravity.CENTER);
        qty.setWidth((width * 14) / 100);
        qty.setHeight((height * 5)/100);
        qty.setGravity(Gravity.CENTER);
        tax.setWidth((width * 14) / 100);
        tax.setHeight((height * 5)/100);
        tax.setGravity(Gravity.CENTER);
        price.setWidth((width * 30) / 100);
        price.setHeight((height * 5)/100);
        price.setGravity(Gravity.CENTER);
        mlay.setLayoutParams(mainParams);
        offsno_t.setWidth((width * 17) / 100);
        offsno_t.setHeight((height * 5)/100);
        offsno_t.setGravity(Gravity.CENTER);
        offname_t.setWidth((width * 60) / 100);
        offname_t.setHeight((height * 5)/100);
        offname_t.setGravity(Gravity.CENTER);
        offqty_t.setWidth((width * 30) / 100);
        offqty_t.setHeight((height * 5)/100);
        offqty_t.setGravity(Gravity.CENTER);
        // The offer header reuses the same LayoutParams object as mlay, so both rows always share
        // one size.
        offmaintext.setLayoutParams(mainParams);

        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = (height * 1) / 100;
        taxiButtonParamslist1.setMargins(0, 5, 0, 0);
        listlay.setLayoutParams(taxiButtonParamslist1);
        offlayout.setLayoutParams(taxiButtonParamslist1);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15 and 10 px margins are raw pixels, like the other constant margins and paddings in
        // this method.
        headParams.leftMargin = 15;
        headParams.rightMargin = 10;
        headParams.width = width;
        // The header block gets 32% of screen height, which is 409 px on a 1280 px display.
        headParams.height = (height * 32) / 100;
        headlay.setLayoutParams(headParams);

        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headrightParams.width = (width * 45) / 100;
        headrightParams.height =height ;
        right.setLayoutParams(headrightParams);

        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width = (width * 52) / 100;
        headrightParamsleft.height =height ;
        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = (height * 10) / 100;
        taxiButtonParams2.width = width;
        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin   = 20;
        // The cancel and print buttons each take half the screen width so that the two fill the
        // row together.
        cancel.setWidth(width/2);
        cancel.setHeight(height/4);
        print.setWidth(width/2);
        print.setHeight(height/4);
        butlay.setLayoutParams(taxiButtonParams2);


        LinearLayout.LayoutParams taxiButtonParams2parent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2parent.height = (height * 10) / 100;
        taxiButtonParams2parent.width = width;
        taxiButtonParams2parent.leftMargin = 1;
        taxiButtonParams2parent.rightMargin = 1;
        taxiButtonParams2parent.topMargin   = 20;
        // Three buttons share the parent row, so each gets one third of the width. With 720 px,
        // that is 240 px each.
        cancelparent.setWidth(width/3);
        cancelparent.setHeight(height/4);
        printparent.setWidth(width/3);
        printparent.setHeight(height/4);
        printallparent.setWidth(width/3);
        printallparent.setHeight(height/4);
        butlayparent.setLayoutParams(taxiButtonParams2parent);


        // All totals views share this one LayoutParams instance, giving each full width and 6% of
        // height, which is 76 px on a 1280 px display.
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width ;
        EditParams.height = (height *6)/100;
        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The width is forced to the screen width while the height is left to wrap its children.
        taxiButtonParamstext1.height =LinearLayout.LayoutParams.WRAP_CONTENT;
        taxiButtonParamstext1.width = width;
        // Padding of 5 px is applied only to the left and top, so text sits slightly inset from
        // the view's corner.
        totprice.setPadding(5, 5, 0, 0);
        totprice.setLayoutParams(EditParams);
        grossAmt_Val.setPadding(5, 5, 0, 0);
        grossAmt_Val.setLayoutParams(EditParams);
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
        tototherdis.setPadding(5, 5, 0, 0);
        tototherdis.setLayoutParams(EditParams);
        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);
        payedit.setPadding(5, 5, 0, 0);
        payedit.setLayoutParams(EditParams);
        text.setLayoutParams(taxiButtonParamstext1);
    }

	/**
	 * Reads the "button" extra to pick the layout. Callers that pass extras must set it, because a
	 * missing value throws on equalsIgnoreCase.
	 */
	private void jsonForm() {
		// Set before the extras are read, so it holds for every mode, including when there are no
		// extras.
		BillingConstant.billscreen = "split";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				CommonMethods.prtMsg("print size:" + BillingConstant.salesnew.size() + "   " + 
				BillingConstant.newChild.size()+"  "+BillingConstant.newChild);

				// newChild holds the 1-based start position of each block in salesnew. A block
				// ends one row before the next start, and the last block ends at salesnew.size().
				// With newChild ["1","4"] and 6 sales rows, the blocks are indices 0..2 and 3..5.
				for (int i = 0; i < BillingConstant.newChild.size(); i++) {
					getA = BillingConstant.newChild.get(i);
					if (i != (BillingConstant.newChild.size() - 1)) {

						getB = String.valueOf(Integer
								.parseInt(BillingConstant.newChild.get(i + 1)) - 1);
					} else {
						getB = String.valueOf(BillingConstant.salesnew.size());
					}
					CommonMethods.prtMsg("the getA and getB" + getA + " "
							+ getB);
					CommonMethods.prtMsg("testing ::::the getA and getB"
							+ new Gson().toJson(BillingConstant.salesnew));
					ArrayList<PrintDto> printListTest = new ArrayList<PrintDto>();
					PrintDto p;
					for (int j = Integer.parseInt(getA) - 1; j <= Integer
							.parseInt(getB) - 1; j++) {
						// Rows with an empty quantity are left out. Each later price lookup by
						// index j counts only the rows kept here.
						if (BillingConstant.salesnew.get(j).getQuantity()
								.length() > 0) {
							CommonMethods.prtMsg("the loop of " + j);
							String getName = BillingConstant.salesnew.get(j)
									.getName();
							String getSno = BillingConstant.salesnew.get(j)
									.getSno();
							String getQuan = BillingConstant.salesnew.get(j)
									.getQuantity();
							String getPrice = BillingConstant.salesnew.get(j)
									.getPrice();
							String getvat = BillingConstant.salesnew.get(j)
									.getVat_tax();
							String getotr = BillingConstant.salesnew.get(j)
									.getOther_tax();
							String getconv = BillingConstant.salesnew.get(j)
									.getConv();
							String getvat_per = BillingConstant.salesnew
									.get(j).getVat_tax_per();
							String getother_per = BillingConstant.salesnew
									.get(j).getOther_tax_per();
							CommonMethods.prtMsg("the values arechecking here:::::::::::: "
									+ getName
									+ " "
									+ getSno
									+ " "
									+ getPrice
									+ " "
									+ " "
									+ getvat
									+ "  "
									+ getotr
									+ "   "
									+ getconv
									+ "    "
									+ getvat_per
									+ "     "
									+ getother_per);
							p = new PrintDto();
							
							p.setName(getName);
							p.setSno(getSno);

							// Quantity is kept to 3 decimals, and the taxes and rates below to 2.
							// A null tax or rate is stored as "0.0".
							p.setQuantity(String.format("%.3f",
									Double.parseDouble(getQuan)));
							p.setPrice(getPrice);
							
							if (getvat == null){
								getvat = "0.0";
								p.setVat_tax(getvat);
							}
							else{
							p.setVat_tax(String.format("%.2f",
									Double.parseDouble(getvat)));
							}
							
							if (getotr == null){
								getotr = "0.0";
								p.setOther_tax(getotr);
							}
							else{
							p.setOther_tax(String.format("%.2f",
									Double.parseDouble(getotr)));
							}
							
							if (getvat_per == null){
								getvat_per = "0.0";
								p.setVat_tax_per(getvat_per);
							}
							else{
							p.setVat_tax_per(String.format("%.2f",
									Double.parseDouble(getvat_per)));
							}
							
							if (getother_per == null){
								getother_per = "0.0";
								p.setOther_tax_per(getother_per);
							}
							else{
							p.setOther_tax_per(String.format("%.2f",
									Double.parseDouble(getother_per)));
							}
							
							p.setConv(getconv);
							printListTest.add(p);
							CommonMethods
									.prtMsg("the values arechecking here:::::::after::::: "
											+ getName
											+ " "
											+ getSno
											+ " "
											+ String.format("%.2f",
													Double.parseDouble(getQuan))
											+ " "
											+ getPrice
											+ "  "
											+ getother_per
											+ "  "
											+ getvat_per
											+ "   " + getconv + printListTest);
						}
						hashList = printListTest;
						CommonMethods
								.prtMsg("the size of the hashlist in loop is "
										+ hashList.size());
						CommonMethods
								.prtMsg("-----------------Loop Completeion---------------------");
						// Keyed by the block's start position and re-put after every row with the
						// same list. A block whose range has rows gets an entry even when all its
						// quantities are empty.
						multiMap.put(Integer.parseInt(BillingConstant.newChild
								.get(i).toString()), hashList);

					}
				}
				// The TreeMap puts blocks in start-position order, so key 1, the first block, is
				// handled before the child blocks.
				Map<Integer, ArrayList<PrintDto>> mapmulti = new TreeMap<Integer, ArrayList<PrintDto>>(
						multiMap);
				// Price lists are keyed by displayPriceID. The first block uses 0, and each later
				// block adds 1 before its lookup, so the n-th block reads list n-1.
				Map<Integer, ArrayList<String>> price_map = new TreeMap<Integer, ArrayList<String>>(
						BillingConstant.mPrintablePrice);

				CommonMethods.prtMsg("the size of the hashlist"
						+ multiMap.size());

				double tot_prc;
				double qty;
				int count = 0;
				int q;
				int i;
				CommonMethods.prtMsg("get   before  :::::::"
						+ String.format("%05d", BillingConstant.bill));
				// Zero-padded to 5 digits and cut to the first 5 characters. A bill number with
				// more than 5 digits keeps only its leading five.
				String getbill = String
						.format("%05d", BillingConstant.bill);
				int billee = Integer.parseInt(getbill.substring(0, 5));
				if (billee > 9) {
					billee = billee + 0;
				}

				CommonMethods.prtMsg("get     :::::::" + getbill + "        "
						+ billee);

				// Get GrossAmount
				int grossAmtPos = 1;
				// Position 0 of SaleScreen.mChildGrossAmtList is never read here. The first child
				// block reads position 1.
				Iterator<Map.Entry<Integer, ArrayList<PrintDto>>> itt = mapmulti
						.entrySet().iterator();
				while (itt.hasNext()) {
					printList = new ArrayList<PrintDto>();
					Map.Entry<Integer, ArrayList<PrintDto>> mm = (Map.Entry<Integer, ArrayList<PrintDto>>) itt
							.next();
					int key = (int) mm.getKey();
					if (key == 1) {
						ArrayList<String> values = new ArrayList<String>();
						CommonMethods.prtMsg("Inside 1");
						printList = (ArrayList<PrintDto>) mm.getValue();

						values = price_map.get(displayPriceID);
						
						CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss"+values);

						for (int j = 0; j < printList.size(); j++) {
							PrintDto p = new PrintDto();
							p.setName(printList.get(j).getName());
							p.setQuantity(printList.get(j).getQuantity());
							// The price comes from the price list at the same index as the kept
							// row. A list shorter than the kept rows throws here.
							p.setPrice(String.valueOf(values.get(j)));
							p.setVat_tax(printList.get(j).getVat_tax());
							p.setOther_tax(printList.get(j).getOther_tax());

							printListData.add(p);

						}

						CommonMethods.prtMsg("the size of the list in 1 is"
								+ printListData.size());
						frstlist.setAdapter(new FinalPrintAdapterKerala(
								BillScreen.this, printListData));
						qty = 0;
						for (q = 0; q < printListData.size(); q++) {
							qty = qty
									+ Double.valueOf(printListData.get(q)
											.getQuantity());
							CommonMethods.prtMsg("toital qty is ::1111111"
									+ qty + "   defc"
									+ printListData.get(q).getQuantity()+
									  "i::" + BillingConstant.offerlist.size());

						}
						// Only the first block's total quantity includes the offer quantities.
						// Child block totals count their own rows only.
						for (q = 0; q < BillingConstant.offerlist.size(); q++)
							qty = qty
									+ Double.valueOf(BillingConstant.offerlist
											.get(q).getOffqty());

						totqty.setText(String
								.valueOf(String.format("%.2f", qty)));
						CommonMethods.prtMsg("toital qty is ::"
								+ totqty.getText().toString());
						ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
						tot_prc = 0;
						for (i = 0; i < printListData.size(); i++) {
							tot_prc = tot_prc
									+ Double.valueOf(printListData.get(i)
											.getPrice().toString());
							// mTotalAmount is never reset in this method and adds up the prices of
							// every block. tot_prc holds one block's total.
							mTotalAmount += Double.valueOf(printListData.get(i)
									.getPrice().toString());
						}
						totprice.setText(String.format("%.2f", tot_prc));
					} else {
						displayPriceID += 1;
						ArrayList<String> values = new ArrayList<String>();
						CommonMethods.prtMsg("Inside 1");
						values = price_map.get(displayPriceID);

						butlayparent.setVisibility(View.GONE);

						CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss123"+values);

						// count starts at 0 and is raised before use, so the first child block
						// reads childnet[1]. childnet[0] is used for the summary totals further
						// down.
						count = count + 1;
						CommonMethods.prtMsg("Inside else 1" + count);
						CommonMethods.prtMsg("the size of mainlist is"
								+ BillingConstant.childnet.size());

						addReow();
						
						i = mapmulti.entrySet().size();
						CommonMethods.prtMsg("nww:"+i+
								   mapmulti.entrySet().size());
						discount_edittx.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getDiscount())));
						discount_edittxother
								.setText(String.format("%.2f", Double
										.parseDouble(BillingConstant.childnet
												.get(count).getOtherdiscount())));

						discount_edit3.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getNetamount())));

						disc_edit1_cst.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getOthertax())));
						disc_edit1_vat.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getVat())));

						amnt_payabale_dynamic.setText(String.format("%.2f",
								Double.parseDouble(BillingConstant.childnet
										.get(count).getAmountpaid())));
						amnt_payabale_dynamic2.setText(String.format("%.2f",
								Double.parseDouble(BillingConstant.childnet
										.get(count).getTotalcredit())));
						amnt_payabale_dynamic3.setText(String.format("%.2f",
								Double.parseDouble(BillingConstant.childnet
										.get(count).getCurrentcredit())));
						
						// Allocate Payment mode to edit text
						mChildPayEdit.setText(BillingConstant.childnet.get(
								count).getPaymentby());

						CommonMethods.prtMsg("bill isssssssssssss::::::::::::::::::::::"
								+ billee + billid);
						billee++;
						CommonMethods.prtMsg("bill isssssssssssss::::::::after +++++::::::::::::::"
								+ billee
								+ "         "
								+ Constant.emp_code.toUpperCase()
								+ "_"
								+ ye
								+ String.format("%05d", billee));
						// Only mBillNumber is shown, and it starts at 0, so the first child bill
						// reads e.g. "E1_" + ye + "00001" for employee code "e1". billee only
						// feeds the log lines.
						mBillNumber++;
						
						if (BillingConstant.tinno != null
								&& !BillingConstant.tinno.equals("0")) {
							billnovalue
									.setText(mEmpCode.toUpperCase()
											+ "_"
											+ ye
											+ String.format(
													"%05d",
													mBillNumber));
						} else {
							billnovalue.setText(mEmpCode.toUpperCase() + "_"
									+ ye
									+ String.format("%05d", mBillNumber));
							
						}

						areanamevalue.setText(BillingConstant.area);
						routenamevalue.setText(BillingConstant.distributor);
						shopnameedit.setText(BillingConstant.childnet
								.get(count).getShop());
						addressedit.setText(BillingConstant.childnet.get(count)
								.getAddress());

						String disrs = BillingConstant.childnet.get(count)
								.getDiscountrs();
						String adddisrs = BillingConstant.childnet.get(count)
								.getAdddiscountrs();

						// A "%" discount type switches the label to a percentage. Any other value
						// leaves the label as it was.
						if (disrs.equalsIgnoreCase("%")) {
							discount_text.setText("Discount Price(%)        ");
						}
						if (adddisrs.equalsIgnoreCase("%")) {

							discount_textother
									.setText("Other Discount(%)        ");
						}

						// A new list per child block, so the adapter set for an earlier block
						// keeps its own rows.
						printListData = new ArrayList<PrintDto>();
						printList = (ArrayList<PrintDto>) mm.getValue();

						for (int j = 0; j < printList.size(); j++) {
							PrintDto p = new PrintDto();
							p.setName(printList.get(j).getName());
							p.setQuantity(printList.get(j).getQuantity());
							p.setPrice(String.valueOf(values.get(j)));
							p.setVat_tax(printList.get(j).getVat_tax());
							p.setOther_tax(printList.get(j).getOther_tax());
							printListData.add(p);

						}
						tot_prc = 0;
						for (int x = 0; x < printListData.size(); x++) {
							tot_prc = tot_prc
									+ Double.valueOf(printListData.get(x)
											.getPrice().toString());

							mTotalAmount += Double.valueOf(printListData.get(x)
									.getPrice().toString());
						}
						discount_edit1.setText(String.format("%.2f", tot_prc));

						grossChlTextVal.setText(SaleScreen.mChildGrossAmtList
								.get(grossAmtPos).toString());
						grossAmtPos++;

						CommonMethods.prtMsg("the size of the list in 1 else is"
								+ printList.size());
						mChildlistLayoutbill
								.setAdapter(new FinalPrintAdapterKerala(
										BillScreen.this, printListData));
						qty = 0;
						for (q = 0; q < printList.size(); q++) {
							qty = qty
									+ Double.valueOf(printList.get(q)
											.getQuantity());
							CommonMethods.prtMsg("toital qty is ::" + qty + "i::"+
							 i
									);
						}
						disc_edit1_qty.setText(String.valueOf(String.format(
								"%.2f", qty)));
						CommonMethods.prtMsg("toital qty is ::"
								+ disc_edit1_qty.getText().toString());
						CommonMethods.prtMsg("toital qty is ::in cbhil"
								+ totqty.getText().toString());

						ListViewWrap
								.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
					}
				}
			

				// The adapter flag lets this body run only once, and only i == 0 writes anything,
				// using childnet[0]. newChild must not be empty, or the summary is never filled.
				for (i = 0; i < BillingConstant.newChild.size(); i++) {

					if (adapter == false) {

						// The button layout is hidden once there is more than one entry in
						// childnet, the same as when any child block is drawn.
						if (BillingConstant.childnet.size() > 1) {
							butlayparent.setVisibility(View.GONE);
						}

						int size = BillingConstant.childnet.size();
						CommonMethods.prtMsg("set 1"
								+ size
								+ "other"
								+ BillingConstant.childnet.get(0)
										.getOtherdiscount());
						if (i == 0) {
							CommonMethods.prtMsg("set 1");
							totdis.setText(String.format(
									"%.2f",
									Double.parseDouble(BillingConstant.childnet
											.get(i).getDiscount())));
							tototherdis.setText(String
									.format("%.2f",
											Double.parseDouble(BillingConstant.childnet
													.get(i).getOtherdiscount())));
							tottax.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getNetamount())));

							CommonMethods.prtMsg("value in json::"
									+ String.format("%.2f", Double
											.parseDouble(BillingConstant.childnet
													.get(i).getVat())));
							totcst.setText(String
									.format("%.2f",
											Double.parseDouble(BillingConstant.childnet
													.get(i).getOthertax())));
							totvat.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getVat())));

							totpay.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getAmountpaid())));
							totout.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getCurrentcredit())));
							totoutcurrent.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getTotalcredit())));
							payedit.setText(BillingConstant.childnet.get(i)
									.getPaymentby());

							String disrs = BillingConstant.childnet.get(i)
									.getDiscountrs();
							String adddisrs = BillingConstant.childnet.get(i)
									.getAdddiscountrs();

							if (disrs.equalsIgnoreCase("%")) {

								discount.setText("Discount Price(%)        ");
							}
							if (adddisrs.equalsIgnoreCase("%")) {

								otherdiscount
										.setText("Other Discount(%)        ");
							}

						}
						adapter = true;
						CommonMethods.prtMsg("entyered 111");
					}

				}
			} else if (datas.equalsIgnoreCase("printsplit")) {
				// "printsplit" shows the prepared split list. Any other value uses the four
				// parallel lists, which must have matching sizes.
				frstlist.setAdapter(new FinalPrintAdapterKerala(BillScreen.this,
						BillingConstant.splitlist2));
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			} else {
				frstlist.setAdapter(new FInalPrintAdapterSPlit(BillScreen.this,
						BillingConstant.snolist, BillingConstant.namelist,
						BillingConstant.qtylist, BillingConstant.pricelist));
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
		}

	}

	/**
	 * Clears the stored login flag. commit() writes it before returning.
	 */
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		// Posted so the animation starts from the UI queue after the view has been made visible.
		ime_perloader.post(new startpreLoader());
	}

	/**
	 * circleAnimation must be set before this runs, which means the posted start must have run
	 * first.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	public void displayDialog1() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				BillScreen.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder
				.setMessage("You Can Take The Printout")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// If extras exist they must hold "button", or equalsIgnoreCase is called
						// on null. Only "printsplit" leads to SplitList; otherwise Ok just
						// dismisses.
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							if (extras.getString("button")
									.equalsIgnoreCase("printsplit")) {
								Bundle bundle = new Bundle();
								bundle.putString("bill",
										"cancel_from_bill_split");
								Intent i = new Intent(BillScreen.this,
										SplitList.class);
								i.putExtras(bundle);
								startActivity(i);
								finish();
							}

						}

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public void insertDB(ContentValues values) {
		CommonMethods.prtMsg("Prabha the insert values are :::::::" + values);
		int i;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			// insert returns the new row id, or -1 when the row was not written. The database is
			// closed in the finally block whether or not this succeeds.
			i = (int) mydb.insert("billitems", null, values);
			BillingCommonMethods
					.prtMsg("No of inserted rows in ecpl details ::::::bill items:::"
							+ i);

		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
		} finally {
			db.close();
		}
	}

	public void updateStock(String qry) {
		CommonMethods.prtMsg("update stock query ::::: " + qry);
		Cursor cursor;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			cursor = mydb.rawQuery(qry, null);
			// getCount steps the cursor, and stepping is what runs a rawQuery statement. Removing
			// this log call would leave the update unexecuted. The same holds in updatecredit and
			// updateRetailerID.
			CommonMethods.prtMsg("No of updated rows in stock db :::::" + cursor.getCount());
		} catch (SQLException e) {
		}
		if (db != null) {
			db.close();
		}
		// The stock service is started even when the query threw, because the SQLException is
		// swallowed above.
		Intent mIntent = new Intent(this, StockUpdateService.class);
		this.startService(mIntent);

	}

	public void updatecredit(String credit) {
		Cursor cursor;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			cursor = mydb.rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::" + cursor.getCount());
		} catch (SQLException e) {
		}
		db.close();
	}
	
	@Override 
	public void onBackPressed() { 
	// The exit prompt only appears while pDialog is showing and print is enabled. If pDialog is
	// not showing, only the toast is shown and the screen stays. When print is disabled, back does
	// nothing.
	if (pDialog.isShowing()) {
		if (print.isEnabled()) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					BillScreen.this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder
					.setMessage("Are you sure want to exit?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// The screen finishes and childnet is cleared only when the
									// "button" extra equals "print", ignoring case. Any other
									// value just closes the prompt.
									Bundle extras = getIntent().getExtras();
									if (extras != null) {
										if (extras.getString("button")
												.equalsIgnoreCase("print")) {
											CommonMethods.prtMsg(
													"before cancel in billscreen for billlllllllll:::::::");
											BillScreen.this.finish();
											BillingConstant.childnet.clear();

										}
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
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show alert
			alertDialog.show();
		}
	}else{
		Toast.makeText(getApplicationContext(), "Please wait printing is in progress..", Toast.LENGTH_LONG).show();
	}}

	/**
	 * Each call appends one more entry to bildata, so the list grows for the life of the screen.
	 * The loop leaves privious_credit holding the price of the last entry, which is the one just
	 * added.
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String dealer) {

		CommonMethods.prtMsg("retailer:::::::::::" + dealer);
		// quotes are doubled so the name cannot break out of the SQL literal
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = '"
				+ String.valueOf(dealer).replace("'", "''") + "'";

		CommonMethods.prtMsg("total out amt:::::::::::" + query);
		ReportPojo report = new ReportPojo();
		report.setPrice(String.valueOf(qryPrice(query)));
		bildata.add(report);
		CommonMethods.prtMsg("total out amt:::::::::::" + report.getPrice());

		for (int i = 0; i < bildata.size(); i++) {
			privious_credit = String.valueOf(bildata.get(i).getPrice());
		}
		return bildata;
	}

	/**
	 * Returns the first column of the last row, parsed as a double. A SUM over no matching rows
	 * yields one NULL row; getString then gives null, parseDouble throws, the catch swallows it
	 * and the result stays 0.0. Any other error also gives 0.0.
	 */
	public double qryPrice(String query) {
		double total = 0.0;
		Cursor cursor;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			cursor = mydb.rawQuery(query, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::" + cursor.getCount());
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					int PRICE = 0;

					CommonMethods.prtMsg("price::::::::::::::" + cursor.getString(PRICE));
					total = Double.parseDouble(cursor.getString(PRICE));
				}
			}
		} catch (Exception e) {
		}

		return total;
	}
	// code decreses billkey and maintain bill key erroes
	public void decBill() {
		Editor editor = pref.edit();

		BillingConstant.tinno = "0";

		b_key = b_key - 1;

		editor.putInt("bill_key", b_key);
		editor.commit();
		CommonMethods.prtMsg(":bill_key:in editor after cancel is clicked:n sale:"
				+ b_key);
		BillingConstant.bill = b_key;

		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
				+ BillingConstant.tinno);
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.bill);
		
	}

	// code maintain error bill
	public void savebillid() {
		int mTempbillId = pref.getInt("bill_key", 0);
		mTempbillId = mTempbillId + 1;
		String bill = mEmpCode.toUpperCase() + "_" + ye
				+ String.format("%05d", mTempbillId);

		Editor editor = pref.edit();
		editor.putInt("bill_key", mTempbillId);
		editor.commit();
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.bill);
		BillingConstant.bill = mTempbillId;
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.bill);
	}

	public void getupdatedcredit() {
		// quotes are doubled so the name cannot break out of the SQL literal
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = '"
				+ String.valueOf(ed_dealer).replace("'", "''") + "' ";

		CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj()
					.rawQuery(qry1, null);

			int creditIndex = c.getColumnIndex("outstandingamt");

			int count = c.getCount();
			CommonMethods.prtMsg(
							"count is::::::::::::::::::::::::::::updated credit"
									+ count);
			// If several dealer rows match, the last one wins. If none match,
			// BillingConstant.retailer_credit keeps its earlier value.
			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				retailer_credit = (c.getString(creditIndex));
				CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);
				BillingConstant.retailer_credit = retailer_credit;
			}
		} catch (Exception exception) {

		}
	}

	public void queryDB() {
		// This local helper shadows the KeralaBillingdb field, so the user table is read through a
		// separate connection.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int emp_code_index = c.getColumnIndex("emp_code");
			int version_no_index = c.getColumnIndex("version_no");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");
			int territory_id_index = c.getColumnIndex("territory_id");

			// Every row overwrites the same fields, so the last user row wins. mEmpCode is read
			// from the logout_emp_code column, and savebillid builds bill ids from it.
			while (c.moveToNext()) {

				version_no = c.getString(version_no_index);
				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				Constant.Emp_Name = c.getString(emp_name_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				mEmpCode = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				Constant.territory_id = c.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
								+ logout_emp_id_index
								+ "logout_emp_code:::"
								+ logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role
								+ "state:::" + Constant.state + "country::::"
								+ country_index + "emp_id:::::::"
								+ Constant.Emp_Id);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {

			c.close();
			db.close();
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
		// Stop the Bluetooth chat services
		if (mChatService != null){
			mChatService.stop();
		}
	}

	public void updateRetailerID(String qry){
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		
		KeralaBillingdb  db = new KeralaBillingdb(BillScreen.this);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.rawQuery(qry, null);
			int count=c.getCount();
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+count);
			
		} catch (SQLException e) {
			
		}
		finally{
			c.close();
			db.close();
		}
	}
	
	public void updateBlockedCredentials(){
		Editor editor =pref.edit();
		editor.putBoolean("blocked", true);
		editor.commit();
	}

	
	//delete 
	public void deleteDealerDB(){
		
		try {
			KeralaBillingdb db=new KeralaBillingdb(getApplicationContext());
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			// A null where clause deletes every row in the table. The other delete methods below
			// do the same for their tables.
			int i = mydb.delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void deleteAreaDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int j = mydb.delete("Ecplarealist", null, null);
		CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deleteStockDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int l = mydb.delete("ECPLStockdetails", null, null);
		CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deletetaxDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int n = mydb.delete("tax", null, null);
		CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deletebillDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int k = mydb.delete("billitems", null, null);
		CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deleteReturnDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int m = mydb.delete("ECPLReturndetails", null, null);
		CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/*
	 * Builds the bill layout and sizes its text by the screen width
	 */
	private void addReow() {
		// ***************
		// getting the window size
		// *************
		DisplayMetrics metrics = new DisplayMetrics();
		// Width and height are read once per build, and every size below derives from them. The
		// layout therefore matches the display's orientation at the moment this runs; rotating the
		// device does not resize views already built.
		getWindowManager().getDefaultDisplay().getMetrics(metrics); // getting
																	// details
																	// of the
																	// device
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		// ************ **************

		// *************** Bill Adding hedder Values ******************

		mLinebill = new TextView(this);
		// Each header cell sets its own background colour, so the header shows as one coloured
		// band only while every cell keeps the same colour string.
		mLinebill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildSnoTextbill = new TextView(this);
		mChildSnoTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildSnoTextbill.setText("S.NO");
		mChildSnoTextbill.setTextColor(Color.WHITE);
		mChildSnoTextbill.setGravity(Gravity.CENTER);

		mChildItemNameTextbill = new TextView(this);
		mChildItemNameTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildItemNameTextbill.setText("Item Name");
		mChildItemNameTextbill.setTextColor(Color.WHITE);
		mChildItemNameTextbill.setGravity(Gravity.CENTER);

		mChildConvertionTextbill = new TextView(this);
		mChildConvertionTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildConvertionTextbill.setText("Qty");
		mChildConvertionTextbill.setTextColor(Color.WHITE);
		mChildConvertionTextbill.setGravity(Gravity.CENTER);

		mChildQuantityTextbill = new TextView(this);
		mChildQuantityTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildQuantityTextbill.setText("Tax(₹)");
		mChildQuantityTextbill.setTextColor(Color.WHITE);
		mChildQuantityTextbill.setGravity(Gravity.CENTER);

		mChildPriceTextbill = new TextView(this);
		mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildPriceTextbill.setText("Price(₹)");
		mChildPriceTextbill.setTextColor(Color.WHITE);
		mChildPriceTextbill.setGravity(Gravity.CENTER);

		// ******************List view hedder Creation*************

		mChildHedderLayoutbill = new LinearLayout(this);
		// A horizontal orientation lays the five header cells side by side, each sized later by
		// its own LayoutParams.
		mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderLayoutbill.addView(mChildSnoTextbill);
		mChildHedderLayoutbill.addView(mChildItemNameTextbill);
		// Header columns appear in addView order: S.NO, Item Name, Qty, Tax(₹), Price(₹). The
		// field names do not match the labels. mChildConvertionTextbill carries "Qty" and
		// mChildQuantityTextbill carries "Tax(₹)", so go by the text set on each view.
		mChildHedderLayoutbill.addView(mChildConvertionTextbill);
		mChildHedderLayoutbill.addView(mChildQuantityTextbill);
		mChildHedderLayoutbill.addView(mChildPriceTextbill);

		// shopView has no content of its own. It shows only as the coloured strip, sized by
		// disc_textLview further down.
		shopView = new View(this);
		shopView.setBackgroundColor(Color.parseColor("#f07630"));

		mChildHedderView = new LinearLayout(this);
		mChildHedderView.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderbill = new LinearLayout(this);
		mChildHedderbill.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderarea = new LinearLayout(this);
		mChildHedderarea.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderroute = new LinearLayout(this);
		mChildHedderroute.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderShop = new LinearLayout(this);
		mChildHedderShop.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderadd = new LinearLayout(this);
		mChildHedderadd.setOrientation(LinearLayout.HORIZONTAL);

		shopnametext = new TextView(this);
		shopnametext.setText("Shop Name  : ");
		shopnametext.setTextColor(Color.BLACK);
		shopnametext.setPadding(15, 15, 0, 0);
		shopnametext.setGravity(Gravity.CENTER);
		// Passing a null typeface together with Typeface.BOLD makes the TextView use the default
		// family in its bold style.
		shopnametext.setTypeface(null, Typeface.BOLD);

		billnotext = new TextView(this);
		billnotext.setText("BILL No          :");
		billnotext.setTextColor(Color.BLACK);
		billnotext.setPadding(15, 15, 0, 0);
		billnotext.setGravity(Gravity.CENTER);
		billnotext.setTypeface(null, Typeface.BOLD);

		billnovalue = new TextView(this);
		// The bill number, area and route values start empty. Only their labels carry text when
		// the layout is built.
		billnovalue.setText("");
		billnovalue.setTextColor(Color.BLACK);
		billnovalue.setPadding(15, 15, 0, 0);
		billnovalue.setGravity(Gravity.CENTER);

		areanametext = new TextView(this);
		areanametext.setText("Area Name   :");
		areanametext.setTextColor(Color.BLACK);
		areanametext.setPadding(15, 15, 0, 0);
		areanametext.setGravity(Gravity.CENTER);
		areanametext.setTypeface(null, Typeface.BOLD);

		areanamevalue = new TextView(this);
		areanamevalue.setText("");
		areanamevalue.setTextColor(Color.BLACK);
		areanamevalue.setPadding(15, 15, 0, 0);
		areanamevalue.setGravity(Gravity.CENTER);

		routenametext = new TextView(this);
		routenametext.setText("Route Name :");
		routenametext.setTextColor(Color.BLACK);
		routenametext.setPadding(15, 15, 0, 0);
		routenametext.setGravity(Gravity.CENTER);
		routenametext.setTypeface(null, Typeface.BOLD);

		routenamevalue = new TextView(this);
		routenamevalue.setText("");
		routenamevalue.setTextColor(Color.BLACK);
		routenamevalue.setPadding(15, 15, 0, 0);
		routenamevalue.setGravity(Gravity.CENTER);

		shopnameedit = new TextView(this);
		shopnameedit.setText("Shop Name     :");
		shopnameedit.setTextColor(Color.BLACK);
		shopnameedit.setPadding(5, 5, 0, 0);
		shopnameedit.setGravity(Gravity.CENTER);

		addresstext = new TextView(this);
		addresstext.setText("Address         :");
		addresstext.setTextColor(Color.BLACK);
		addresstext.setPadding(15, 15, 0, 0);
		addresstext.setTypeface(null, Typeface.BOLD);

		addressedit = new TextView(this);
		addressedit.setText("Address");
		addressedit.setTextColor(Color.BLACK);
		addressedit.setPadding(15, 5, 0, 0);

		// ************Shop Name*****************
		LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The MATCH_PARENT passed to the constructor is overwritten here with an absolute pixel
		// width. The row is exactly as wide as the screen measured at build time, not as wide as
		// its parent.
		horizontalLayoutsh.width = width;
		// Percent sizes multiply before dividing, so integer truncation happens only once. On a
		// 1280 px tall screen, 1280 * 6 / 100 gives 76 px, while 1280 / 100 * 6 would give 72.
		// Every size in this method keeps the multiply-first order.
		horizontalLayoutsh.height = height * 6 / 100;
		LinearLayout hl1sh = new LinearLayout(this);
		hl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hl1sh.setLayoutParams(horizontalLayoutsh);

		LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLsh.width = width * 35 / 100;

		// **************** Area NAME *********
		LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		verticalLayoutsh.width = width;
		verticalLayoutsh.height = height * 6 / 100;
		LinearLayout vl1sh = new LinearLayout(this);
		vl1sh.setOrientation(LinearLayout.HORIZONTAL);
		vl1sh.setLayoutParams(verticalLayoutsh);

		// **************** Bill No *********

		LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		billlaysh.width = width;
		billlaysh.height = height * 6 / 100;
		LinearLayout billsh = new LinearLayout(this);
		billsh.setOrientation(LinearLayout.HORIZONTAL);
		billsh.setLayoutParams(billlaysh);

		billsh.addView(billnotext);
		billsh.addView(billnovalue);

		// **************** Route Name ************

		LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		verticalLayoutsh1.width = width;
		verticalLayoutsh1.height = height * 6 / 100;
		LinearLayout hhl1sh = new LinearLayout(this);
		hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hhl1sh.setLayoutParams(verticalLayoutsh1);

		vl1sh.addView(areanametext);
		vl1sh.addView(areanamevalue);

		hhl1sh.addView(routenametext);
		hhl1sh.addView(routenamevalue);

		// **************** Shop Name *************
		hl1sh.addView(shopnametext);
		hl1sh.addView(shopnameedit);

		mChildHedderbill.addView(billsh);
		mChildHedderarea.addView(vl1sh);
		mChildHedderroute.addView(hhl1sh);
		mChildHedderShop.addView(hl1sh);

		// *************** Address ****************
		LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutadd.width = width;
		// The address row is three times a normal header row, 18 percent of height against 6. It
		// is vertical, so the label sits above the value and the value has room to wrap.
		horizontalLayoutadd.height = height * 18 / 100;
		LinearLayout hl1add = new LinearLayout(this);
		// A vertical orientation here is what puts the address label above its value.
		hl1add.setOrientation(LinearLayout.VERTICAL);
		hl1add.setLayoutParams(horizontalLayoutadd);

		LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLadd.width = width * 35 / 100;

		LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1add.width = width * 65 / 100;
		disc_editLP1add.height = height * 9 / 100;

		hl1add.addView(addresstext);
		hl1add.addView(addressedit);

		mChildHedderadd.addView(hl1add);

		// ****** Coloring Layout start
		// **************************

		LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutview.width = width;
		// The coloured strip is 1 percent of screen height, for example 12 px on a 1280 px tall
		// screen. It spans the full width through disc_textLview.
		horizontalLayoutview.height = height * 1 / 100;
		LinearLayout hl1view = new LinearLayout(this);
		hl1view.setOrientation(LinearLayout.HORIZONTAL);
		hl1view.setLayoutParams(horizontalLayoutview);

		LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLview.width = width;

		shopView.setLayoutParams(disc_textLview);

		hl1view.addView(shopView);

		mChildHedderView.addView(hl1view);

		// ****** Coloring Layout end
		// **************************
		// ***************List View layout start****************//

		mChildlistLayoutbill = new ListView(this);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Column widths are 9, 35, 12, 12 and 31 percent of screen width, each with a 3 px left
		// margin. At 720 px wide, S.NO gets 64 px, because 720 * 9 / 100 = 64.8 is truncated. Item
		// Name gets 252 px.
		ItemSnoParams.width = width * 9 / 100;
		ItemSnoParams.height = height * 6 / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mChildSnoTextbill.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 35 / 100;
		ItemNameParams.height = height * 6 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mChildItemNameTextbill.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 6 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mChildQuantityTextbill.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width = width * 12 / 100;
		ItemconParams.height = height * 6 / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		// The "Qty" column takes ItemconParams and the "Tax(₹)" column takes ItemquantityParams.
		// Both are 12 percent wide and 6 percent high, so the two columns are the same size.
		mChildConvertionTextbill.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 31 / 100;
		ItemPriceParams.height = height * 6 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mChildPriceTextbill.setLayoutParams(ItemPriceParams);

		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		listParams.width = width;
		listParams.gravity = Gravity.CENTER;
		// The list is as wide as the screen and centred. Its height stays WRAP_CONTENT.
		mChildlistLayoutbill.setLayoutParams(listParams);

		// ******************List item Creation*******************
		mChildLayoutbill = new LinearLayout(this);
		mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);

		// The order of these addView calls is the top-to-bottom order on screen. It runs: colour
		// strip, bill number, area, route, shop, address, column header, item list. The summary
		// rows appended further down come after the list.
		mChildLayoutbill.addView(mChildHedderView);
		mChildLayoutbill.addView(mChildHedderbill);
		mChildLayoutbill.addView(mChildHedderarea);
		mChildLayoutbill.addView(mChildHedderroute);
		mChildLayoutbill.addView(mChildHedderShop);
		mChildLayoutbill.addView(mChildHedderadd);
		mChildLayoutbill.addView(mChildHedderLayoutbill);
		mChildLayoutbill.addView(mChildlistLayoutbill);

		/**
		 * Overall Total Qty
		 */

		LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutqty.width = width;
		horizontalLayoutqty.height = height * 10 / 100;
		LinearLayout hl1qty = new LinearLayout(this);
		hl1qty.setOrientation(LinearLayout.HORIZONTAL);
		hl1qty.setLayoutParams(horizontalLayoutqty);

		LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1qty.width = width * 45 / 100;

		TextView discount_text1qty = new TextView(this);
		discount_text1qty.setText("Total Qty(KG)        ");
		discount_text1qty.setTextColor(Color.BLACK);
		discount_text1qty.setPadding(15, 15, 0, 0);
		discount_text1qty.setLayoutParams(disc_textLP1qty);
		// totl_qty is not created in this method. The same holds for paytext, tot_vat, tot_cst,
		// totl_price, gross_amount, discount, otherdiscount, tot_tax, amtpay, tot_cred and
		// cur_cre. Each must be non-null before addReow runs, or its setLayoutParams call throws
		// NullPointerException. totl_qty also shares disc_textLP1qty with the Total Qty label.
		totl_qty.setLayoutParams(disc_textLP1qty);

		final LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1qty.width = width * 63 / 100;
		// Value fields in the summary rows are 7 percent of screen height. The rows holding them
		// are 10 percent, which leaves space for the 15 px top padding of the label beside each
		// value.
		disc_editLP1qty.height = height * 7 / 100;

		disc_edit1_qty = new TextView(this);
		disc_edit1_qty.setTextColor(Color.BLACK);
		disc_edit1_qty.setLayoutParams(disc_editLP1qty);
		disc_edit1_qty.setPadding(5, 5, 0, 0);

		hl1qty.addView(discount_text1qty);
		hl1qty.addView(disc_edit1_qty);

		mChildLayoutbill.addView(hl1qty);

		// ******************* Pay by ******************

		LinearLayout.LayoutParams horizontalLayoutpay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutpay.width = width;
		horizontalLayoutpay.height = height * 10 / 100;
		LinearLayout hl1pay = new LinearLayout(this);
		hl1pay.setOrientation(LinearLayout.HORIZONTAL);
		hl1pay.setLayoutParams(horizontalLayoutpay);

		LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1pay.width = width * 45 / 100;

		TextView discount_text1pay = new TextView(this);
		discount_text1pay.setText("Payment By      ");
		discount_text1pay.setTextColor(Color.BLACK);
		discount_text1pay.setPadding(15, 15, 0, 0);
		discount_text1pay.setLayoutParams(disc_textLP1pay);
		paytext.setLayoutParams(disc_textLP1pay);

		LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1pay.width = width * 63 / 100;
		disc_editLP1pay.height = height * 7 / 100;

		mChildPayEdit = new TextView(this);
		mChildPayEdit.setTextColor(Color.BLACK);
		mChildPayEdit.setLayoutParams(disc_editLP1pay);
		mChildPayEdit.setPadding(5, 5, 0, 0);

		hl1pay.addView(discount_text1pay);
		hl1pay.addView(mChildPayEdit);

		mChildLayoutbill.addView(hl1pay);

		// ******************* Price ******************
		/*
		 * Total CGST price
		 */

		LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width = width;
		// Every summary row follows the same pattern. The row is the full width and 10 percent of
		// height, the label is 45 percent of width, and the value is 63 percent of width and 7
		// percent of height.
		horizontalLayoutvat.height = height * 10 / 100;
		LinearLayout hl1vat = new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);

		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1vat.width = width * 45 / 100;

		TextView discount_text1vat = new TextView(this);
		discount_text1vat.setText("Total CGST(₹)         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);
		discount_text1vat.setLayoutParams(disc_textLP1vat);
		tot_vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width = width * 63 / 100;
		disc_editLP1vat.height = height * 7 / 100;

		disc_edit1_vat = new TextView(this);
		disc_edit1_vat.setTextColor(Color.BLACK);
		disc_edit1_vat.setLayoutParams(disc_editLP1vat);
		disc_edit1_vat.setPadding(5, 5, 0, 0);

		hl1vat.addView(discount_text1vat);
		hl1vat.addView(disc_edit1_vat);

		mChildLayoutbill.addView(hl1vat);

		/*
		 * Total SGST Price
		 */
		LinearLayout.LayoutParams horizontalLayoutcst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutcst.width = width;
		horizontalLayoutcst.height = height * 10 / 100;
		LinearLayout hl1cst = new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);

		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width = width * 45 / 100;

		TextView discount_text1cst = new TextView(this);
		discount_text1cst.setText("Total SGST(₹)         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);
		discount_text1cst.setLayoutParams(disc_textLP1cst);
		tot_cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width = width * 63 / 100;
		disc_editLP1cst.height = height * 7 / 100;

		disc_edit1_cst = new TextView(this);
		disc_edit1_cst.setTextColor(Color.BLACK);
		disc_edit1_cst.setLayoutParams(disc_editLP1cst);
		disc_edit1_cst.setPadding(5, 5, 0, 0);

		hl1cst.addView(discount_text1cst);
		hl1cst.addView(disc_edit1_cst);

		mChildLayoutbill.addView(hl1cst);

		// ******************* Overall Price *****************

		LinearLayout.LayoutParams horizontalLayout1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout1.width = width;
		horizontalLayout1.height = height * 10 / 100;
		LinearLayout hl1 = new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);

		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1.width = width * 45 / 100;

		TextView discount_text1 = new TextView(this);
		discount_text1.setText("Total Price(₹)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);
		discount_text1.setLayoutParams(disc_textLP1);

		totl_price.setLayoutParams(disc_textLP1);
		gross_amount.setLayoutParams(disc_textLP1);

		final LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1.width = width * 63 / 100;
		disc_editLP1.height = height * 7 / 100;

		discount_edit1 = new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);

		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);

		mChildLayoutbill.addView(hl1);

		// *************** Gross Amount *****************

		TextView grossChlTxt = new TextView(this);
		grossChlTxt.setText("Gross Amount      ");
		grossChlTxt.setTextColor(Color.BLACK);
		grossChlTxt.setPadding(15, 15, 0, 0);
		// One LayoutParams object serves each group. grossChlTxt shares disc_textLP1qty with the
		// Total Qty label, grossChlTextVal shares disc_editLP1qty with disc_edit1_qty, and
		// grossLay shares horizontalLayoutqty with hl1qty. Changing a width or height on any of
		// these objects resizes both the Total Qty row and the Gross Amount row.
		grossChlTxt.setLayoutParams(disc_textLP1qty);

		grossChlTextVal = new TextView(this);
		grossChlTextVal.setTextColor(Color.BLACK);
		grossChlTextVal.setLayoutParams(disc_editLP1qty);
		grossChlTextVal.setPadding(5, 5, 0, 0);

		LinearLayout grossLay = new LinearLayout(this);
		grossLay.setOrientation(LinearLayout.HORIZONTAL);
		grossLay.setLayoutParams(horizontalLayoutqty);
		grossLay.addView(grossChlTxt);
		grossLay.addView(grossChlTextVal);

		mChildLayoutbill.addView(grossLay);

		/*
		 * Discount Overall Price
		 */
		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout.width = width;
		horizontalLayout.height = height * 10 / 100;
		// The 1 percent top margin sets the Discount Price row apart from the Gross Amount row
		// above it. On a 1280 px screen that is 12 px.
		horizontalLayout.topMargin = height * 1 / 100;

		LinearLayout hl = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);

		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP.width = width * 45 / 100;

		discount_text = new TextView(this);
		discount_text.setText("Discount Price(₹)");
		discount_text.setPadding(15, 15, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);

		discount.setLayoutParams(disc_textLP);

		final LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP.width = width * 63 / 100;
		disc_editLP.height = height * 7 / 100;

		discount_edittx = new TextView(this);
		discount_edittx.setTextColor(Color.BLACK);
		discount_edittx.setLayoutParams(disc_editLP);
		// The input type asks for a numeric keyboard that also accepts a minus sign and a decimal
		// point.
		discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// String.valueOf on a null reference yields the four-character text "null". This check
		// keeps the field empty instead.
		if (BillingConstant.discount == null) {

			discount_edittx.setText("");
		} else {
			discount_edittx.setText(String.valueOf(BillingConstant.discount));

		}
		discount_edittx.setPadding(5, 5, 0, 0);

		hl.addView(discount_text);
		hl.addView(discount_edittx);
		mChildLayoutbill.addView(hl);

		/*
		 * Other Discount
		 */
		LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutother.width = width;
		horizontalLayoutother.height = height * 10 / 100;
		// Same 1 percent gap as the Discount Price row, so the two discount rows are spaced alike.
		horizontalLayoutother.topMargin = height * 1 / 100;

		LinearLayout hlother = new LinearLayout(this);
		hlother.setOrientation(LinearLayout.HORIZONTAL);
		hlother.setLayoutParams(horizontalLayoutother);

		LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLPother.width = width * 45 / 100;

		discount_textother = new TextView(this);
		discount_textother.setText("Other Discount(₹)");
		discount_textother.setPadding(15, 15, 0, 0);
		discount_textother.setTextColor(Color.BLACK);
		discount_textother.setLayoutParams(disc_textLPother);

		otherdiscount.setLayoutParams(disc_textLPother);

		final LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLPother.width = width * 63 / 100;
		disc_editLPother.height = height * 7 / 100;

		discount_edittxother = new TextView(this);
		discount_edittxother.setTextColor(Color.BLACK);
		discount_edittxother.setLayoutParams(disc_editLPother);
		discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Other Discount is filled from the same BillingConstant.discount as Discount Price. Both
		// fields therefore start with the same value, or both start empty when it is null.
		if (BillingConstant.discount == null) {

			discount_edittxother.setText("");
		} else {
			discount_edittxother.setText(String
					.valueOf(BillingConstant.discount));

		}
		discount_edittxother.setPadding(5, 5, 0, 0);

		hlother.addView(discount_textother);
		hlother.addView(discount_edittxother);
		mChildLayoutbill.addView(hlother);

		/*
		 * Overall Price After Discount
		 */
		LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width = width;
		horizontalLayout3.height = height * 10 / 100;

		LinearLayout hl3 = new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);

		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP3.width = width * 45 / 100;

		TextView discount_text3 = new TextView(this);
		discount_text3.setText("Net Amount(₹)          ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(15, 15, 0, 0);
		discount_text3.setLayoutParams(disc_textLP3);

		tot_tax.setLayoutParams(disc_textLP3);

		final LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP3.width = width * 63 / 100;
		disc_editLP3.height = height * 7 / 100;

		discount_edit3 = new TextView(this);
		discount_edit3.setTextColor(Color.BLACK);
		discount_edit3.setLayoutParams(disc_editLP3);
		discount_edit3.setPadding(5, 5, 0, 0);

		hl3.addView(discount_text3);
		hl3.addView(discount_edit3);
		mChildLayoutbill.addView(hl3);

		/*
		 * Amount paid
		 */
		LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		vertical3.width = width;
		vertical3.height = height * 10 / 100;

		LinearLayout vl2 = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
		vl2.setLayoutParams(vertical3);

		LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic = new TextView(this);
		label_payable_dynamic.setText("Amount Paid(₹)           ");
		label_payable_dynamic.setTextColor(Color.BLACK);
		label_payable_dynamic.setPadding(15, 15, 0, 0);
		label_payable_dynamic.setLayoutParams(amnt_textLP3);

		amtpay.setLayoutParams(amnt_textLP3);

		final LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_editLP3.width = width * 63 / 100;
		amnt_editLP3.height = height * 7 / 100;

		amnt_payabale_dynamic = new TextView(this);
		amnt_payabale_dynamic.setTextColor(Color.BLACK);
		amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
		amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
		// The Amount Paid value is the only summary value besides the two discount fields that
		// gets the signed decimal numeric input type.
		amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);

		/*
		 * TOTAL CREDIT(Non Editable text)
		 */

		LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		vertical4.width = width;
		vertical4.height = height * 10 / 100;

		LinearLayout vl3 = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
		vl3.setLayoutParams(vertical4);

		LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		prev_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic2 = new TextView(this);
		label_payable_dynamic2.setText("Total Credit(₹)             ");
		label_payable_dynamic2.setTextColor(Color.BLACK);
		label_payable_dynamic2.setPadding(15, 15, 0, 0);
		label_payable_dynamic2.setLayoutParams(prev_textLP3);
		tot_cred.setLayoutParams(prev_textLP3);

		final LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		prev_editLP3.width = width * 63 / 100;
		prev_editLP3.height = height * 7 / 100;

		amnt_payabale_dynamic2 = new TextView(this);
		amnt_payabale_dynamic2.setTextColor(Color.BLACK);
		// Total Credit starts at "0.0" rather than empty, so it shows a number before any amount
		// is written to it.
		amnt_payabale_dynamic2.setText("0.0");
		amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
		amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);

		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);

		/*
		 * CURRENT CREDIT(Non Editable text)
		 */

		LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		vertical5.width = width;
		vertical5.height = height * 10 / 100;

		LinearLayout vl4 = new LinearLayout(this);
		vl4.setOrientation(LinearLayout.HORIZONTAL);
		vl4.setLayoutParams(vertical5);

		LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		current_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic3 = new TextView(this);
		label_payable_dynamic3.setText("Current Credit(₹)           ");
		label_payable_dynamic3.setTextColor(Color.BLACK);
		label_payable_dynamic3.setPadding(15, 15, 0, 0);
		label_payable_dynamic3.setLayoutParams(current_textLP3);
		cur_cre.setLayoutParams(current_textLP3);

		final LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		current_editLP3.width = width * 63 / 100;
		current_editLP3.height = height * 7 / 100;

		amnt_payabale_dynamic3 = new TextView(this);
		amnt_payabale_dynamic3.setTextColor(Color.BLACK);
		// Current Credit likewise starts at "0.0".
		amnt_payabale_dynamic3.setText("0.0");
		amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
		amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);

		vl4.addView(label_payable_dynamic3);
		vl4.addView(amnt_payabale_dynamic3);

		mChildLayoutbill.addView(vl2);

		// child_lay is not created here and must already exist. Each call builds a fresh
		// mChildLayoutbill and appends it, so calling addReow twice adds a second copy of the
		// whole bill under child_lay. Only rows appended to mChildLayoutbill before this line are
		// part of what gets attached.
		child_lay.addView(mChildLayoutbill);

		// ************* Mobile Tablet Differentiation *****************

		if (width >= 600) {

			// Text sizes are chosen by raw pixel width, while setTextSize(float) takes scaled
			// pixels. The mapping is: 600 px and wider gets 16, 502 to 599 gets 15, 261 to 499
			// gets 14, and 260 or narrower gets 13. A view left out of a branch keeps its default
			// size in that band. Labels and their values are set in pairs so each row's two texts
			// match.
			amnt_payabale_dynamic3.setTextSize(16);
			label_payable_dynamic3.setTextSize(16);

			label_payable_dynamic2.setTextSize(16);
			amnt_payabale_dynamic2.setTextSize(16);

			label_payable_dynamic.setTextSize(16);
			amnt_payabale_dynamic.setTextSize(16);

			discount_text3.setTextSize(16);
			discount_edit3.setTextSize(16);

			discount_textother.setTextSize(16);
			discount_edittxother.setTextSize(16);

			discount_text.setTextSize(16);
			discount_edittx.setTextSize(16);

			discount_text1.setTextSize(16);
			discount_edit1.setTextSize(16);

			grossChlTxt.setTextSize(16);
			grossChlTextVal.setTextSize(16);

			disc_edit1_vat.setTextSize(16);
			disc_edit1_qty.setTextSize(16);
			discount_text1cst.setTextSize(16);
			disc_edit1_cst.setTextSize(16);

			discount_text1vat.setTextSize(16);
			mChildPayEdit.setTextSize(16);
			discount_text1pay.setTextSize(16);

			shopnameedit.setTextSize(16);
			shopnametext.setTextSize(16);
			addresstext.setTextSize(16);
			addressedit.setTextSize(16);
			routenamevalue.setTextSize(16);

			routenametext.setTextSize(16);
			areanamevalue.setTextSize(16);
			areanametext.setTextSize(16);

			billnovalue.setTextSize(16);
			billnotext.setTextSize(16);

		} else if (width > 501 && width < 600) {
			// The middle band covers widths 502 through 599. The comparisons are strict on both
			// sides.
			amnt_payabale_dynamic3.setTextSize(15);
			label_payable_dynamic3.setTextSize(15);

			label_payable_dynamic2.setTextSize(15);
			amnt_payabale_dynamic2.setTextSize(15);

			label_payable_dynamic.setTextSize(15);
			amnt_payabale_dynamic.setTextSize(15);

			discount_text3.setTextSize(15);
			discount_edit3.setTextSize(15);

			discount_textother.setTextSize(15);
			discount_edittxother.setTextSize(15);

			discount_text.setTextSize(15);
			discount_edittx.setTextSize(15);

			discount_text1.setTextSize(15);
			discount_edit1.setTextSize(15);

			grossChlTxt.setTextSize(15);
			grossChlTextVal.setTextSize(15);

			disc_edit1_qty.setTextSize(15);

			disc_edit1_vat.setTextSize(15);
			discount_text1cst.setTextSize(15);
			disc_edit1_cst.setTextSize(15);

			discount_text1vat.setTextSize(15);
			mChildPayEdit.setTextSize(15);
			discount_text1pay.setTextSize(15);

			shopnameedit.setTextSize(15);
			shopnametext.setTextSize(15);
			addresstext.setTextSize(15);
			addressedit.setTextSize(15);
			routenamevalue.setTextSize(15);
			routenametext.setTextSize(15);
			areanamevalue.setTextSize(15);
			areanametext.setTextSize(15);

			billnovalue.setTextSize(15);
			billnotext.setTextSize(15);
		} else if (width > 260 && width < 500) {

			// This band covers widths 261 through 499. The comparisons are strict on both sides.
			amnt_payabale_dynamic3.setTextSize(14);
			label_payable_dynamic3.setTextSize(14);

			label_payable_dynamic2.setTextSize(14);
			amnt_payabale_dynamic2.setTextSize(14);

			label_payable_dynamic.setTextSize(14);
			amnt_payabale_dynamic.setTextSize(14);

			discount_text3.setTextSize(14);
			discount_edit3.setTextSize(14);

			discount_textother.setTextSize(14);
			discount_edittxother.setTextSize(14);

			discount_text.setTextSize(14);
			discount_edittx.setTextSize(14);

			discount_text1.setTextSize(14);
			discount_edit1.setTextSize(14);

			grossChlTxt.setTextSize(14);
			grossChlTextVal.setTextSize(14);

			disc_edit1_qty.setTextSize(14);

			disc_edit1_vat.setTextSize(14);
			discount_text1cst.setTextSize(14);
			disc_edit1_cst.setTextSize(14);

			discount_text1vat.setTextSize(14);
			mChildPayEdit.setTextSize(14);
			discount_text1pay.setTextSize(14);

			shopnameedit.setTextSize(14);
			shopnametext.setTextSize(14);
			addresstext.setTextSize(14);
			addressedit.setTextSize(14);
			routenamevalue.setTextSize(14);
			routenametext.setTextSize(14);
			areanamevalue.setTextSize(14);
			areanametext.setTextSize(14);

			billnovalue.setTextSize(14);
			billnotext.setTextSize(14);

		} else if (width <= 260) {

			// Widths of 260 px and below get the smallest size.
			amnt_payabale_dynamic3.setTextSize(13);
			label_payable_dynamic3.setTextSize(13);

			label_payable_dynamic2.setTextSize(13);
			amnt_payabale_dynamic2.setTextSize(13);

			label_payable_dynamic.setTextSize(13);
			amnt_payabale_dynamic.setTextSize(13);

			discount_text3.setTextSize(13);
			discount_edit3.setTextSize(13);

			discount_textother.setTextSize(13);
			discount_edittxother.setTextSize(13);

			discount_text.setTextSize(13);
			discount_edittx.setTextSize(13);

			discount_text1.setTextSize(13);
			discount_edit1.setTextSize(13);

			grossChlTxt.setTextSize(13);
			grossChlTextVal.setTextSize(13);

			disc_edit1_qty.setTextSize(13);

			disc_edit1_vat.setTextSize(13);
			discount_text1cst.setTextSize(13);
			disc_edit1_cst.setTextSize(13);

			discount_text1vat.setTextSize(13);
			mChildPayEdit.setTextSize(13);
			discount_text1pay.setTextSize(13);

			shopnameedit.setTextSize(13);
			shopnametext.setTextSize(13);
			addresstext.setTextSize(13);
			addressedit.setTextSize(13);
			routenamevalue.setTextSize(13);
			routenametext.setTextSize(13);
			areanamevalue.setTextSize(13);
			areanametext.setTextSize(13);

			billnovalue.setTextSize(13);
			billnotext.setTextSize(13);
		}

	}

    /*
    * Builds the parent and child bills with their items, offers and totals
    * and returns the sync request as JSON.
    * */
    public String formJsonoutForPost() {
        String data2 = null;

        // Only finalscreenbill is cleared here. finalsyncbill, finalscreenitem, finaltotalparent
        // and the other item and offer lists keep whatever earlier calls added.
        finalscreenbill.clear();


        Map<Integer, ArrayList<PrintDto>> map = new TreeMap<Integer, ArrayList<PrintDto>>(multiMap);

        ArrayList<String> values = new ArrayList<String>();

        ArrayList<String> total_price_values = new ArrayList<String>();

        // Copies of the price and tax maps keyed by discountAppliedPriceId. The parent reads the
        // current id and each child reads the next one.
        Map<Integer, ArrayList<String>> setMap = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePrice);
        CommonMethods.prtMsg("mVatTax :::::: " + BillingConstant.mPrintablePriceWithVATTax);
        Map<Integer, ArrayList<String>> discount_applied_vat = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithVATTax);
        Map<Integer, ArrayList<String>> discount_applied_other = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithOtherTax);


        // Collects every discount-applied price across all keys; the sum taken from this list
        // later replaces totprz.
        for (Iterator<Map.Entry<Integer, ArrayList<String>>> iterator = BillingConstant.mPrintablePrice.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Integer, ArrayList<String>> entry = iterator.next();
            Integer key = entry.getKey();
            total_price_values.addAll(entry.getValue());

            CommonMethods.prtMsg("valuessssss ::22222::: " + total_price_values);
        }
        CommonMethods.prtMsg("parentList  dis_applied_price get(k).pr" + values);

        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::::::::" + BillingConstant.offerlist.size());
        for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
            if (BillingConstant.offerlist.size() != 0) {

                conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                arrayofConv.add(conv_st_offer);
                CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);

                qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                arrayofqty.add(qty_st_offer);

                name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                arrayofname.add(name_st_offer);
                CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer);
            }
        }
        // These five lists are cleared so that getofferItemid starts them empty and
        // arraynameofferid's size drives the offer loop below. arrayofConv, arrayofqty and
        // arrayofname are only appended to in this method.
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();
        // The totals are fields, so they are zeroed on every call before summing.
        int list_pos = 0;
        totprz = 0.00;
        totaldis = 0.00;
        adddis = 0.00;
        netprz = 0.00;
        totaltax = 0.00;
        totfinalcredit = 0.00;
        totsum = 0.00;
        tax_X = 0.00;
        tax_Y = 0.00;
        totcurrentcredit = 0.00;
        for (int l = 0; l < BillingConstant.childnet.size(); l++) {
            totprz = totprz + Double.parseDouble(String.valueOf(BillingConstant.childnet.get(l).getTotalprz()));

            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount()" + BillingConstant.childnet.get(l).getDiscount() + "               skd");

            String disrs = BillingConstant.childnet.get(l).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(l).getAdddiscountrs();
            // getDiscountrs must be non-null whenever a discount is present, because
            // equalsIgnoreCase is called on it. The same holds for getAdddiscountrs and the other
            // discount.
            if (BillingConstant.childnet.get(l).getDiscount() != null && !BillingConstant.childnet.get(l).getDiscount().isEmpty()) {
                // A "%" discount is a share of the line total, rounded to two decimals before it
                // is summed. With totalprz 250 and discount 10 this adds 25.00.
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz());
                    double result = Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    totaldis = totaldis + Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    totaldis = totaldis + Double.parseDouble(BillingConstant.childnet.get(l).getDiscount());
                    disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()));
                }
            } else {
                totaldis = totaldis + 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(l).getDiscount() + "         " + totaldis);

            }
            CommonMethods.prtMsg("Double total disc is::::::::" + totaldis);
            if (BillingConstant.childnet.get(l).getOtherdiscount() != null && !BillingConstant.childnet.get(l).getOtherdiscount().isEmpty()) {
                // The additional percentage is taken from the total after the main discount, and
                // disresult from the step above supplies that discount. With 250, 25.00 off and 5%
                // additional, this adds 11.25.
                if (adddisrs.equalsIgnoreCase("%")) {
                    double mDiscountAppliedPrice = Double.valueOf(disresult);
                    double net = Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz()) - mDiscountAppliedPrice;
                    double result = Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);
                    add_disresult = String.format("%.2f", result);
                    adddis = adddis + Double.parseDouble(add_disresult);
                    CommonMethods.prtMsg("adddis        " + add_disresult + "  " + adddis);
                } else {
                    adddis = adddis + Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount());
                    add_disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount()));
                }
            } else {
                adddis = adddis + 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getOtherdiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(l).getOtherdiscount() + "         " + totaldis);

            }
            CommonMethods.prtMsg("Double adddis disc is::::::::" + adddis);
            // A null or empty amount paid counts as zero cash for the totals.
            if (BillingConstant.childnet.get(l).getAmountpaid() != null && !BillingConstant.childnet.get(l).getAmountpaid().isEmpty()) {
                totsum = totsum + Double.parseDouble(BillingConstant.childnet.get(l).getAmountpaid());
                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in iddddddddddddddffffffffff         " + BillingConstant.childnet.get(l).getAmountpaid() + "        " + totsum);
            } else {
                totsum = totsum + 0.00;
                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(l).getAmountpaid() + "         " + totsum);
            }
            CommonMethods.prtMsg("Double total totsum is::::::::" + BillingConstant.childnet.get(l).getNetamount());

            // These fields are parsed without an empty check, so every childnet entry must hold
            // numeric strings here. Double.parseDouble throws NumberFormatException on "" and
            // NullPointerException on null.
            netprz = netprz + Double.parseDouble(BillingConstant.childnet.get(l).getNetamount());
            totaltax = totaltax + Double.parseDouble(BillingConstant.childnet.get(l).getOthertax()) + Double.parseDouble(BillingConstant.childnet.get(l).getVat());
            totfinalcredit = totfinalcredit + Double.parseDouble(BillingConstant.childnet.get(l).getTotalcredit());

            tax_X = tax_X + Double.parseDouble(BillingConstant.childnet.get(l).getVat());
            tax_Y = tax_Y + Double.parseDouble(BillingConstant.childnet.get(l).getOthertax());
            totcurrentcredit = totcurrentcredit + Double.parseDouble(BillingConstant.childnet.get(l).getCurrentcredit());

        }
        CommonMethods.prtMsg("total parent dto::" + totprz + totaldis + totsum + netprz + totaltax + "  " + totfinalcredit + "  " + totcurrentcredit);

        double totalVatPercantage = 0;
        double totalOtherPercentage = 0;
        CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + BillingConstant.salesnew.size());
        // Percentages are summed, not averaged, so two items at 5% VAT give a VAT percentage of
        // 10.00.
        for (int i = 0; i < BillingConstant.salesnew.size(); i++) {
            String vat_value = BillingConstant.salesnew.get(i).getVat_tax_per();
            if (vat_value != null) {
                totalVatPercantage = totalVatPercantage + Double.valueOf(vat_value);
            } else {
                totalVatPercantage = totalVatPercantage + Double.valueOf(0);
            }
            String other_value = BillingConstant.salesnew.get(i).getOther_tax_per();
            System.out.println(" discount With Tax Testing testttiiibbnggg testing   " + vat_value + "   " + other_value);
            if (other_value != null) {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(other_value);
            } else {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(0);
            }
            if (other_value != null) {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(other_value);
            } else {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(0);
            }
            CommonMethods.prtMsg("totattt perrrr taxxxxx " + totalVatPercantage + "   " + totalOtherPercentage);


        }

        TotalParentDto tp = new TotalParentDto();

        // totprz is rebuilt from the discount-applied prices, replacing the sum gathered from
        // childnet.
        totprz = 0;
        CommonMethods.prtMsg("tttttttooooooottttttt  ::::::: " + total_price_values);
        for (int i = 0; i < total_price_values.size(); i++) {
            totprz += Double.valueOf(String.valueOf(total_price_values.get(i)));
        }
        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", totprz));
        // One TotalParentDto is formatted to two decimals and shared by the parent and every child
        // bill.
        tp.setNetamount(String.format("%.2f", netprz));
        tp.setSumamt(String.format("%.2f", mTotalAmount));
        tp.setSumcash(String.format("%.2f", totsum));
        tp.setSumcredit(String.format("%.2f", totfinalcredit));
        tp.setSumdis(String.format("%.2f", totaldis));
        tp.setSumtax(String.format("%.2f", totaltax));
        tp.setSumadddis(String.format("%.2f", adddis));
        tp.setSumtaxX(String.format("%.2f", tax_X));
        tp.setSumtaxY(String.format("%.2f", tax_Y));
        tp.setTaxXPercentage(String.format("%.2f", totalVatPercantage));
        tp.setTaxYPercentage(String.format("%.2f", totalOtherPercentage));
        tp.setTotalTaxPercentage(String.format("%.2f", (totalVatPercantage + totalOtherPercentage)));


        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", netprz));
        // finaltotalparent gains one entry on every call.
        finaltotalparent.add(tp);
        CommonMethods.prtMsg("finaltotalparent value is:::::::::" + finaltotalparent.toString() + "size is::" + finaltotalparent.size());

        prevbillno = arraynameid.size();
        // Offers are only built when the launching intent carries "button" set to "print". If
        // extras exist, "button" must be present, since equalsIgnoreCase is called on it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");

            if (datas.equalsIgnoreCase("print")) {
                // The loop runs over arraynameofferid, while the qty and conv values come from
                // lists filled from offerlist above. Both must line up by index j.
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();

                    if (BillingConstant.offerlist.size() != 0) {

                        ofname = arrayofferitemname.get(j).toString();
                        ofqty = arrayofqty.get(j).toString();
                        ofstock = arrayofferstock.get(j);
                        oflot = arrayofferlot.get(j);
                        ofconv = arrayofConv.get(j);
                        ofprice = arraypriceoffer.get(j);
                        String offer_id = arraynameofferid.get(j);

                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname + "ofprice::" + ofprice);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);
                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);
                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        ofqty = arrayofqty.get(j);
                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        if (String.valueOf(ofstock) != "0" && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));

                        } else {
                            // finish() only schedules the activity to close; this method keeps
                            // running after this branch and the offer is still added.
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            Intent i1 = new Intent(this, MenuScreen.class);
                            startActivity(i1);
                            finish();
                        }
                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j + 1);
                        oi.setOfferItemPrice(Double.parseDouble(ofprice));
                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id) + "offf price::" + Double.parseDouble(ofprice));

                    } else {
                        oi.setOfferitemName("0");
                        oi.setOfferQuantity("0");
                        oi.setOfferitemid(0);
                        oi.setStockId("0");
                        oi.setLotNo("0");
                        oi.setBillLineNumber(0);
                        oi.setOfferItemPrice(0.0);
                        oi.setStatus_measure("0");
                    }
                    finalscreenofferitem.add(oi);
                }
            }
        }
        CommonMethods.prtMsg("finalscreenofferitem :::::::" + finalscreenofferitem.toString() + " " + finalscreenofferitem.size());

        finalshop = null;
        // With no tempshop, finalshop stays null. The shop-matching step after the bills
        // dereferences each bill's shop details, so a null finalshop must not reach it.
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            // quotes in the shop id are escaped so it cannot break out of the SQL literal
            String q = "SELECT * FROM shop_details WHERE shop_id = '" + BillingConstant.tempshop.replace("'", "''") + "'";


            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);
            finalshop = collectData(q);
        } else {

            finalshop = null;

        }


        CommonMethods.prtMsg("The shop data is :::::" + finalshop);

        int count = 0;
        // Starts from the stored "bill_key" and is incremented once per map key, parent included.
        // With bill_key 41 the parent pass makes it 42 and the first child 43. This method only
        // reads the preference and never writes it back.
        int mTempbillId = pref.getInt("bill_key", 0);
        // TreeMap walks its keys in ascending order, so key 1 (the parent branch) runs before any
        // larger key. The child branch relies on prevbilllinenum and report_billno as they stand
        // once the parent has been built, and on count starting at 0.
        for (Map.Entry<Integer, ArrayList<PrintDto>> mm : map.entrySet()) {

            List<BillingDto> screenbill = new ArrayList<BillingDto>();
            int key = mm.getKey();
            mTempbillId = mTempbillId + 1;
            List<PrintDto> parentList = mm.getValue();

            ArrayList<String> vat_values = new ArrayList<String>();

            CommonMethods.prtMsg("Vinothinnniiii the key iiiiiis :::::::" + vat_values);
            CommonMethods.prtMsg("Vinothinnniiii the value size iiiiiiiis :::::parnet list::::::" + parentList.size());
            List<PrintDto> printList = (List<PrintDto>) mm.getValue();
            for (int l = 0; l < printList.size(); l++) {
                CommonMethods.prtMsg("Prabha the item is :::::::::::key isss ::::" + mm.getKey() + " ::::" + printList.get(l).getName() + "    " + printList.get(l).getTax() + "     " + printList.get(l).getOther_tax());
            }
            mTotalVatPercentage = 0.0;
            mTotalOtherPercentage = 0.0;
            // Key 1 is the parent bill. A tinno that is set and not "0" selects the form8 path,
            // and that path decrements formb_key; otherwise b_key is decremented.
            if (key == 1) {
                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    formb_key = formb_key - 1;
                } else {
                    b_key = b_key - 1;

                }
                CommonMethods.prtMsg("SIZE OF BILL ::::::>> if  " + b_key + "    " + formb_key);
                BillingConstant.childnet.get(list_pos);
                CommonMethods.prtMsg("Vinothinnniiii the parent key is :::::::" + key);
                CommonMethods.prtMsg("Vinothinnniiii the parent value size is :::::::" + parentList.size());
                billlinenumber = 1;
                List<ItemResponseDto> screenitem = new ArrayList<ItemResponseDto>();
                // totprice must show a plain number, because item_price is parsed as a double
                // further down.
                item_price = totprice.getText().toString().trim();
                // The parent reads the price, VAT and other-tax lists stored under the current
                // discountAppliedPriceId. values1 must exist and hold at least one entry per item
                // in parentList, because it is indexed by k.
                ArrayList<String> values1 = setMap.get(discountAppliedPriceId);
                ArrayList<String> vat_values1 = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_tax_values = discount_applied_other.get(discountAppliedPriceId);
                CommonMethods.prtMsg("valuessssss :111111:::: " + vat_values1);
                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();
                    String getName_of_item = parentList.get(k).getName();
                    CommonMethods.prtMsg("parent name is::::::arrayname::::::::::::" + k + " " + arrayname.size());

                    CommonMethods.prtMsg("parent name is::::::::::::::::::" + getName_of_item);

                    String getConv = parentList.get(k).getConv();
                    CommonMethods.prtMsg("parentList.get(k).co" + getConv);
                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::parentList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);
                    CommonMethods.prtMsg("price value::::::: " + String.valueOf(values1.get(k)));
                    String getPrice_of_item = String.valueOf(Double.valueOf(String.valueOf(values1.get(k))));
                    String getTax = null;
                    if (BillingConstant.childnet.get(key - 1).getDiscount().toString() != null && BillingConstant.childnet.get(key - 1).getDiscount().toString() != "0") {
                        // When vat_values1 is empty, getTax stays null here and is turned into "0"
                        // just below.
                        if (vat_values1.size() > 0)
                            getTax = String.valueOf(vat_values1.get(k));
                        CommonMethods.prtMsg("gettax::::::::::::::::else" + vat_values1);
                    } else {
                        getTax = parentList.get(k).getVat_tax();
                        CommonMethods.prtMsg("gettax::::::::::::::::if ");
                    }
                    String getVatTaxPer = parentList.get(k).getVat_tax_per();
                    // A null percentage, the literal "null", or an empty string all count as 0%.
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }
                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);

                    if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {

                        getTax = "0";
                    }
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);
                    String getoTax = null;
                    if (other_tax_values.size() > 0)
                        getoTax = String.valueOf(other_tax_values.get(k));
                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }
                    CommonMethods.prtMsg("parentList.get(k) getOther_tax." + getoTax);
                    if (getoTax == null || getoTax.equals("null") || getoTax.equalsIgnoreCase("")) {

                        getoTax = "0";
                    } else {
                        getoTax = String.valueOf(other_tax_values.get(k));
                    }
                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);


                    CommonMethods.prtMsg("gettax::::check::::::::::::" + parentList.get(k).getTax() + "   " + parentList.get(k).getOther_tax() + "   gettax:::::" + getTax+"  "+getoTax);
                    // itemname, itemid, itemconvvalue, stock_item_id, lot_item_id,
                    // unit_sellingprice and mHsnCode are read right after this call, so they must
                    // describe getName_of_item by then.
                    getItemDetails(getName_of_item);


                    it.setItemName(itemname);

                    getConv.toString();

                    // For EA lines the quantity is scaled by the item's conversion and kept to two
                    // decimals. 3 EA at a conversion of 0.5 gives "1.50".
                    if (getConv.equalsIgnoreCase("EA")) {
                        item_qty = String.valueOf(String.format("%.2f", (Double.valueOf(String.valueOf(getQuan_of_item))) * (Double.valueOf(String.valueOf(itemconvvalue)))));
                    } else {
                        item_qty = getQuan_of_item;
                    }


                    it.setHsnNumber(mHsnCode);
                    it.setQuantity(getQuan_of_item);
                    it.setPrice(Double.valueOf(getPrice_of_item));
                    it.setConversion(Double.valueOf(itemconvvalue));
                    // Parent items always report KG; child items take the line's own conv instead.
                    it.setStatus_measure("KG");
                    it.setId(Integer.parseInt(itemid));
                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {
                        it.setStockId(String.valueOf(stock_item_id));

                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", report_billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }
                    it.setLotNo(lot_item_id);
                    it.setBillLineNumber(billlinenumber);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));
                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);
                    it.setItemTaxX(String.format("%.2f", Double.valueOf(getTax)));
                    it.setItemTaxY(String.format("%.2f", Double.valueOf(getoTax)));
                    it.setItemTaxXPercentage(String.format("%.2f", Double.valueOf(getVatTaxPer)));
                    it.setItemTaxYPercentage(String.format("%.2f", Double.valueOf(getOtherTaxPer)));
                    double d1 = (Double.valueOf(item_price) * Double.valueOf(getTax)) / 100;
                    double d2 = Double.valueOf(String.format("%.2f", Double.valueOf(item_price))) * (Double.valueOf(String.format("%.2f", (Double.valueOf(getoTax) / 100))));

                    // Item tax is the VAT amount plus the other-tax amount, and the net amount is
                    // price plus that tax. A price of 100.00 with 5.00 VAT and 2.50 other tax
                    // gives 7.50 tax and a net of 107.50.
                    double totalll = (Double.valueOf(getTax) + Double.valueOf(getoTax));
                    double totalTaxPer = (Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer));
                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalll);
                    it.setItemTotalTax(String.format("%.2f", totalll));

                    it.setItemTotalPercentage(String.format("%.2f", totalTaxPer));
                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;
                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    billlinenumber = billlinenumber + 1;
                    // prevbilllinenum always holds the next free line number after the last parent
                    // item. Child items continue numbering from it.
                    prevbilllinenum = billlinenumber;
                    CommonMethods.prtMsg("parentList prevbilllinenum" + prevbilllinenum);
                    screenitem.add(it);
                }
                parentdbitem.addAll(screenitem);
                finalscreenitem.addAll(screenitem);

                BillingDto b = new BillingDto();
                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());

                b.setImei_no(Constant.Imei_no);

                CommonMethods.prtMsg("report_billno:::::" + report_billno);

                b.setBillNo(report_billno);

                b.setItemCount(finalscreenitem.size());
                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setSaleType(payedit.getText().toString().trim());
                CommonMethods.prtMsg("Typeee ::::>>>> " + payedit.getText().toString());
                b.setOrderDate(System.currentTimeMillis());
                b.setBillType("auto");
                b.setReturnValue(String.valueOf(0));
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);

                b.setState(Constant.state);
                b.setRouteId(BillingConstant.getRouteId);
                b.setSubRouteId(BillingConstant.getRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                // The same tinno rule picks the tin type as well as which bill key is adjusted.
                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    b.setTintype("form8");
                } else {
                    b.setTintype("form8b");
                }

                CommonMethods.prtMsg("shopIdddddddddddd " + BillingConstant.re_id + "    " + BillingConstant.tempshop);

                // re_id is used only when it is non-empty and does not contain "TMP". Otherwise
                // MenuScreen is started and the bill keeps shop id "0", while a child in the same
                // case keeps "0" without leaving the screen.
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                } else {
                    Intent i1 = new Intent(this, MenuScreen.class);
                    startActivity(i1);
                    finish();
                    b.setShopId("0");
                }

                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;
                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);
                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }

                CommonMethods.prtMsg("BillingConstant.childnet.size():::::::::::" + BillingConstant.childnet.size());
                // Only childnet index 0 feeds the parent bill; the remaining entries are read by
                // the child branch through count.
                for (int j = 0; j < BillingConstant.childnet.size(); j++) {

                    if (j == 0) {

                        CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(j).getDiscount());


                        b.setTaxX(BillingConstant.childnet.get(j).getVat());
                        b.setTaxY(BillingConstant.childnet.get(j).getOthertax());
                        double value = (Double.parseDouble(BillingConstant.childnet.get(j).getVat()) + (Double.parseDouble(BillingConstant.childnet.get(j).getOthertax())));
                        b.setTotalTax(String.format("%.2f", value));
                        CommonMethods.prtMsg("tp value is is :::::: " + BillingConstant.childnet.get(j).getTotalprz());
                        CommonMethods.prtMsg("totprztotprztotprz   " + totprz);
                        b.setNet_amount(BillingConstant.childnet.get(j).getNetamount());
                        b.setCurrentCredit(Double.parseDouble(BillingConstant.childnet.get(j).getCurrentcredit()));
                        // Previous credit is total credit minus current credit. With total 1500
                        // and current 300 this gives 1200.
                        double prevcredit = Double.parseDouble(BillingConstant.childnet.get(j).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(j).getCurrentcredit());
                        CommonMethods.prtMsg("prevcredit::::" + prevcredit + "   " + BillingConstant.childnet.get(j).getTotalcredit() + "     " + BillingConstant.childnet.get(j).getCurrentcredit());
                        b.setPreviousCredit(prevcredit);
                        b.setTotalCredit(Double.parseDouble(BillingConstant.childnet.get(j).getTotalcredit()));
                        if (BillingConstant.childnet.get(j).getAmountpaid() != null && !BillingConstant.childnet.get(j).getAmountpaid().isEmpty()) {
                            b.setCash(Double.parseDouble(BillingConstant.childnet.get(j).getAmountpaid()));
                        } else {
                            b.setCash(0.0);
                        }

                        b.setItemList(finalscreenitem);
                        b.setShopDetailsDtos(finalshop);
                        if (mMailYesRB.isChecked()) {
                            b.setMailStatus(true);
                            b.setMailId(mMailIDEdit.getText().toString().trim());
                        } else {
                            b.setMailStatus(false);
                            b.setMailId(null);
                        }

                        // count is still 0 here because key 1 is visited first, so this reads the
                        // same entry as j == 0.
                        String disrs = BillingConstant.childnet.get(count).getDiscountrs();

                        String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();
                        double mMainDiscout = 0.00;
                        // With "%" but an empty discount, no discount is set on the bill and
                        // mMainDiscout stays 0, so the applied price equals the full total.
                        if (disrs.equalsIgnoreCase("%")) {
                            if (BillingConstant.childnet.get(j).getDiscount() != null && !BillingConstant.childnet.get(j).getDiscount().isEmpty()) {
                                double net = Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz());
                                double result = Double.parseDouble(BillingConstant.childnet.get(j).getDiscount()) * net / 100;
                                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(j).getOthertax()) + "   " + Double.parseDouble(BillingConstant.childnet.get(j).getVat()) + "   " + totaltax + "   " + Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz()) + "  " + "nert:::" + net + "Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) " + Double.parseDouble(BillingConstant.childnet.get(j).getDiscount()) + "  " + "net" + net + " " + disresult);
                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setDiscount(String.valueOf(disresult));
                                    mMainDiscout = Double.valueOf(disresult);
                                } else {
                                    b.setDiscount("0.0");
                                    mMainDiscout = 0.00;
                                }
                            }

                        } else {
                            if (BillingConstant.childnet.get(j).getDiscount() != null && !BillingConstant.childnet.get(j).getDiscount().isEmpty()) {
                                disresult = BillingConstant.childnet.get(j).getDiscount();
                                mMainDiscout = Double.valueOf(disresult);
                                b.setDiscount(String.valueOf(BillingConstant.childnet.get(j).getDiscount()));
                            } else {
                                b.setDiscount("0.0");
                                mMainDiscout = 0.00;
                            }
                        }
                        // The additional percentage applies to the price left after the main
                        // discount, so disresult must still hold the main discount at this point.
                        // After this block disresult holds the additional discount instead.
                        if (adddisrs.equalsIgnoreCase("%")) {
                            if (BillingConstant.childnet.get(j).getOtherdiscount() != null && !BillingConstant.childnet.get(j).getOtherdiscount().isEmpty())
                            {
                                double net = Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz()) - Double.valueOf(disresult);
                                double result = Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount()) * net / 100;
                                CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjjdiscresult additional::j:" + disresult);
                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setAdditionalDiscount(String.valueOf(disresult));
                                } else {
                                    b.setAdditionalDiscount("0.0");
                                }
                            }
                        } else {
                            if (BillingConstant.childnet.get(j).getOtherdiscount() != null && !BillingConstant.childnet.get(j).getOtherdiscount().isEmpty()) {
                                b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(j).getOtherdiscount()));
                            } else {
                                b.setAdditionalDiscount("0.0");
                            }
                        }


                        // Only the main discount is subtracted; the additional discount is
                        // reported on its own. With totalprz 250.00 and a 10% main discount this
                        // gives 225.00.
                        double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz()) - mMainDiscout;
                        String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                        b.setTotalAmount(Double.valueOf(mDecimalPrice));
                        b.setItem_amount(String.valueOf(mDecimalPrice));


                    }
                }
                // The parent refers to no earlier bill, so its reference is "0".
                dbbillno = "0";
                CommonMethods.prtMsg("report_billno:::::" + report_billno);

                b.setBillNo(report_billno);

                b.setRefBillNo(dbbillno);
                b.setItemCount(screenitem.size());
                CommonMethods.prtMsg("childbillno is::: :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::" + dbbillno);
                b.setChild_address("0");
                b.setChild_name("0");
                if (BillingConstant.mSaleOfficerName != null) {

                    b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
                }
                b.setTotal(tp);

                b.setItemList(screenitem);
                CommonMethods.prtMsg("finalscreenofferitem:::::::offerlist::::::::::::::::::" + finalscreenofferitem.size());

                // Offers go on the parent only; child bills get a null offer list.
                b.setOfferList(finalscreenofferitem);
                screenbill.add(b);


            } else {

                // Each child advances discountAppliedPriceId before reading, so the first child
                // reads the price and tax lists one index after the parent. The field is not reset
                // in this method, so a second call carries on from where the first one left it.
                discountAppliedPriceId = discountAppliedPriceId + 1;
                ArrayList<String> values1 = setMap.get(discountAppliedPriceId);
                ArrayList<String> vat_values1 = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_tax_values = discount_applied_other.get(discountAppliedPriceId);
                CommonMethods.prtMsg("valuessssss :2222:::: " + vat_values1);
                // count follows the children in key order: the first child uses childnet index 1.
                count++;
                CommonMethods.prtMsg("count::child entered: :::" + count);
                CommonMethods.prtMsg("finalscreenbill is::child entered: :::" + finalscreenbill.size());
                // Both keys are reloaded from preferences for every child, which replaces the
                // decrement made in the parent branch.
                b_key = pref.getInt("bill_key", 0);
                formb_key = pref.getInt("form_bill_key", 0);
                CommonMethods.prtMsg("SIZE OF BILL ::::::>> else  " + b_key + "    " + formb_key);
                CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::" + b_key + "formb_key:" + formb_key);
                List<ItemResponseDto> screenitem1 = new ArrayList<ItemResponseDto>();
                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();

                    String getName_of_item = parentList.get(k).getName();
                    CommonMethods.prtMsg("child name is::::::arrayname::::::::::::" + k + " " + arrayname.size());

                    CommonMethods.prtMsg("child name is::::::::::::::::::" + getName_of_item);
                    String getConv = parentList.get(k).getConv();
                    CommonMethods.prtMsg("childList.get(k).co" + getConv);
                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::childList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);
                    String getPrice_of_item = String.valueOf(Double.valueOf(String.valueOf(values1.get(k))));

                    CommonMethods.prtMsg("childList.get(k).pr" + getPrice_of_item);
                    String getTax;
                    // The child's discount is looked up at discountAppliedPriceId while its totals
                    // use count. The two indexes agree only while discountAppliedPriceId started
                    // this call at 0.
                    CommonMethods.prtMsg("gettax::::check::::::::::::" + BillingConstant.childnet.size() + "   " + BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() + "    " + parentList.get(k).getVat_tax() + "   " + String.valueOf(vat_values1.get(k)));
                    if (BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != null && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0" && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0.0") {
                        getTax = String.valueOf(vat_values1.get(k));
                    } else {
                        getTax = parentList.get(k).getVat_tax();
                    }
                    String getVatTaxPer = parentList.get(k).getVat_tax_per();

                    CommonMethods.prtMsg("gettax::::::::::::::::" + getTax);
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }
                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }
                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);
                    // The child reads other tax at k with no size check, so the list must have one
                    // entry per item. The parent accepts an empty list and uses 0.
                    String getoTax = String.valueOf(other_tax_values.get(k));
                    getItemDetails(getName_of_item);


                    it.setItemName(itemname);

                    getConv.toString();

                    if (getConv.equalsIgnoreCase("EA")) {
                        // The child version does not round, so 3 × 0.5 gives "1.5" where the
                        // parent gives "1.50".
                        item_qty = String.valueOf((Double.valueOf(String.valueOf(getQuan_of_item))) * (Double.valueOf(String.valueOf(itemconvvalue))));
                    } else {
                        item_qty = getQuan_of_item;
                    }


                    it.setQuantity(getQuan_of_item);

                    it.setPrice(Double.valueOf(getPrice_of_item));


                    it.setConversion(Double.valueOf(itemconvvalue));
                    it.setStatus_measure(getConv);
                    it.setId(Integer.parseInt(itemid));
                    it.setHsnNumber(mHsnCode);
                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {
                        it.setStockId(String.valueOf(stock_item_id));

                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }


                    it.setLotNo(lot_item_id);
                    CommonMethods.prtMsg("child prevbilllinenum" + prevbilllinenum);
                    it.setBillLineNumber(prevbilllinenum);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));
                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);
                    it.setItemTaxX(String.format("%.2f", Double.valueOf(getTax)));
                    it.setItemTaxY(String.format("%.2f", Double.valueOf(getoTax)));
                    it.setItemTaxXPercentage(String.format("%.2f", Double.valueOf(getVatTaxPer)));
                    it.setItemTaxYPercentage(String.format("%.2f", Double.valueOf(getOtherTaxPer)));
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);
                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);
                    double totalll = (Double.valueOf(getTax) + Double.valueOf(getoTax));

                    CommonMethods.prtMsg("vat and other in item :child:" + getTax + "   " + getoTax + "totalll" + totalll);
                    double totalTaxPer = (Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer));
                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalTaxPer);
                    it.setItemTotalPercentage(String.format("%.2f", totalTaxPer));
                    it.setItemTotalTax(String.format("%.2f", totalll));
                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;
                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    prevbilllinenum = prevbilllinenum + 1;
                    CommonMethods.prtMsg("child prevbilllinenum increased" + prevbilllinenum);
                    screenitem1.add(it);
                }
                finalscreenitem.addAll(screenitem1);


                childdbitem.addAll(screenitem1);

                list_pos = list_pos + 1;

                BillingDto b = new BillingDto();
                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());
                b.setImei_no(Constant.Imei_no);


                b.setBillNo(billno);

                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setOrderDate(System.currentTimeMillis());
                b.setReturnValue(String.valueOf(0));
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);

                b.setState(Constant.state);
                b.setRouteId(BillingConstant.getRouteId);
                b.setSubRouteId(BillingConstant.getRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    b.setTintype("form8");
                } else {
                    b.setTintype("form8b");
                }
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                } else {

                    b.setShopId("0");
                }
                CommonMethods.prtMsg("BillingConstant.childnet size::::::" + BillingConstant.childnet.size());

                CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(count).getDiscount());


                b.setTaxX(BillingConstant.childnet.get(count).getVat());
                b.setTaxY(BillingConstant.childnet.get(count).getOthertax());

                double value = (Double.parseDouble(BillingConstant.childnet.get(count).getVat()) + (Double.parseDouble(BillingConstant.childnet.get(count).getOthertax())));
                b.setTotalTax(String.format("%.2f", value));
                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;
                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);
                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }

                b.setNet_amount(String.valueOf(BillingConstant.childnet.get(count).getNetamount()));
                // A child bill carries its own current, previous and total credit, as the parent does.
                b.setCurrentCredit(Double.parseDouble(BillingConstant.childnet.get(count).getCurrentcredit()));
                double prevcredit = Double.parseDouble(BillingConstant.childnet.get(count).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(count).getCurrentcredit());
                CommonMethods.prtMsg("prevcredit::::" + prevcredit);
                b.setPreviousCredit(prevcredit);
                b.setTotalCredit(Double.parseDouble(BillingConstant.childnet.get(count).getTotalcredit()));
                // Unlike the parent, a child's amount paid is parsed with no empty check, so it
                // must be a numeric string.
                b.setCash(Double.parseDouble(BillingConstant.childnet.get(count).getAmountpaid()));

                b.setItemList(finalscreenitem);
                b.setOfferList(null);
                b.setShopDetailsDtos(finalshop);
                if (mMailYesRB.isChecked()) {
                    b.setMailStatus(true);
                    b.setMailId(mMailIDEdit.getText().toString().trim());
                } else {
                    b.setMailStatus(false);
                    b.setMailId(null);
                }


                double mMainChildDiscout;
                String disrs = BillingConstant.childnet.get(count).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();

                // The child's "%" branch parses getDiscount without an empty check, so a "%" child
                // must carry a numeric discount.
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz());
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " + Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" + net + " " + disresult);
                    if (disresult != null && !disresult.isEmpty()) {
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(disresult));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.00;
                    }

                } else {
                    if (BillingConstant.childnet.get(count).getDiscount() != null && !BillingConstant.childnet.get(count).getDiscount().isEmpty()) {
                        disresult = String.valueOf(BillingConstant.childnet.get(count).getDiscount());
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(BillingConstant.childnet.get(count).getDiscount()));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.00;
                    }
                }
                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - Double.valueOf(disresult);
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " + Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" + net + " " + disresult);
                    if (disresult != null && !disresult.isEmpty())
                        b.setAdditionalDiscount(String.valueOf(disresult));
                    else {
                        b.setAdditionalDiscount("0.0");
                    }
                } else {
                    if (BillingConstant.childnet.get(count).getOtherdiscount() != null && !BillingConstant.childnet.get(count).getOtherdiscount().isEmpty()) {
                        b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(count).getOtherdiscount()));
                    } else {
                        b.setAdditionalDiscount("0.0");
                    }
                }


                // As for the parent, the amount is totalprz minus the main discount only, rounded
                // to two decimals.
                double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - mMainChildDiscout;
                String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                b.setItem_amount(String.valueOf(mDecimalPrice));
                b.setTotalAmount(Double.valueOf(mDecimalPrice));

                // Every child refers back to the parent's report_billno. The parent itself uses
                // the reference "0".
                dbbillno = (report_billno);

                CommonMethods.prtMsg("saved bill number ::::::::: " + BillingConstant.bill);
                // BillingConstant.bill advances once per child bill, so it stays in step with the
                // number of child bills built, even though the bill number itself comes from
                // mTempbillId.
                BillingConstant.bill++;

                billid = String.format("%05d", BillingConstant.bill);
                CommonMethods.prtMsg("saved bill number ::::::::: " + billid);

                // %05d pads to at least five digits (7 becomes "00007") but never truncates, so
                // 123456 stays six digits.
                billno = bill_employee_code + "_" + BillingConstant.getRouteId + "_" + ye + billid;

                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0"))
                {
                    // Both branches build the same number: mEmpCode upper-cased, then ye, then
                    // mTempbillId padded to five digits. With mTempbillId 43 the tail is "00043".
                    // The value built from BillingConstant.bill just above is replaced here.
                    billno =mEmpCode.toUpperCase()+"_"+ ye+ String.format("%05d", mTempbillId);
                } else
                {
                    billno = mEmpCode.toUpperCase()+"_"+ ye+ String.format("%05d", mTempbillId);
                }
                CommonMethods.prtMsg("childbillno is:::else :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::else:" + dbbillno);
                b.setBillNo(billno);

                b.setRefBillNo(dbbillno);
                b.setItemCount(screenitem1.size());//child size
                dbchildbillno = b.getBillNo().toString();
                CommonMethods.prtMsg("childrefbillno::::getetext:::::::::::" + dbchildbillno);
                CommonMethods.prtMsg("dbchildbillno:::::::::" + dbchildbillno);
                b.setItemList(screenitem1);
                //set shop address
                b.setChild_address(BillingConstant.childnet.get(count).getAddress());
                b.setChild_name(BillingConstant.childnet.get(count).getShop());
                b.setTotal(tp);
                CommonMethods.prtMsg("tp value is::::after:::::" + tp.toString());
                // Child bill numbers are kept in the order the children are built.
                childlistbillno.add(billno);
                screenbill.add(b);

            }

            // Both lists grow by this key's bills on every pass of the outer loop.
            finalsyncbill.addAll(screenbill);
            finalscreenbill.addAll(screenbill);

            for (int i = 0; i < finalsyncbill.size(); i++) {
                String mShopIdBilllist = finalsyncbill.get(i).getShopDetailsDtos().getShopId();
                for (int j = 0; j < finalsyncbill.size(); j++) {
                    if (finalsyncbill.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
                        finalsyncbill.remove(j);
                    }
                }
                for (int j = 0; j < finalscreenshop.size(); j++) {
                    if (finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
                        finalscreenshop.remove(j);
                        CommonMethods.prtMsg("shop name::" + finalsyncbill.get(i).getShopDetailsDtos().getShop_name());
                    }
                }

            }
            // syncpost is one shared object, refilled and serialized on every key. The JSON
            // returned is the one built on the last key, and finalscreensync receives the same
            // object once per key.
            syncpost.setEmp_id(Constant.Emp_Id);
            syncpost.setImei_no(Constant.Imei_no);
            // version_no must be numeric; Integer.valueOf throws NumberFormatException otherwise.
            syncpost.setVersion_no(Integer.valueOf(version_no));
            syncpost.setRole(Integer.valueOf(Constant.role));
            syncpost.setLatitude(String.valueOf(latitude));
            syncpost.setLongitude(String.valueOf(longitude));
            syncpost.setShopDetailsDtos(finalscreenshop);
            syncpost.setBillingDtos(finalsyncbill);
            syncpost.setBillCancelDtos(finalscreencancel);
            syncpost.setDate(System.currentTimeMillis());
            syncpost.setSub_emp_id(logout_emp_id);
            finalscreensync.add(syncpost);
            Gson gson2 = new Gson();
            data2 = gson2.toJson(syncpost);
            CommonMethods.prtMsg(" syncpost: " + syncpost);
            CommonMethods.prtMsg("finalscreenbill ddd in list_pos     " + list_pos + "  " + data2.toString());
        }

        // Stays null when multiMap is empty, because data2 is only assigned inside the bill loop.
        return data2;
    }

	/**
	 * Loads stock rows whose available_item matches the trimmed name. The item fields end up
	 * holding the values of the last matching row. If no row matches, they keep their earlier
	 * values.
	 */
	private void getItemDetails(String getName_of_item) {
		new HashSet<String>();
		CommonMethods.prtMsg("getName_of_item for item::::::"
				+ getName_of_item);
		String name = getName_of_item.toString();
		String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("getName_of_item for item:::::: qry::for item::"
				+ qry3);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry3,
					new String[] { name.trim() });

			int col_index = c.getColumnIndex("item_id");
			int col_stock_id = c.getColumnIndex("stock_id");
			int col_lot_id = c.getColumnIndex("lotno");
			int col_unit_price = c.getColumnIndex("stock_price");
			int col_item_name = c.getColumnIndex("stock_item");
			int col_conv_value = c.getColumnIndex("conversion");
			int col_hsn_value = c.getColumnIndex("item_hsn");

			int count = c.getCount();

			CommonMethods.prtMsg("The database count is :::for item:::::"
					+ count);

			// Every matching row triggers its own tax lookup, so the tax fields reflect the last
			// row that was read.
			while (c.moveToNext()) {

				itemname = (c.getString(col_item_name));
				itemid = (c.getString(col_index));
				stock_item_id = (c.getString(col_stock_id));
				lot_item_id = (c.getString(col_lot_id));
				unit_sellingprice = (c.getString(col_unit_price));
				itemconvvalue = (c.getString(col_conv_value));
				mHsnCode = (c.getString(col_hsn_value));
				CommonMethods.prtMsg("lot_item_id:::::::::::::::"
						+ lot_item_id);
				CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
				CommonMethods.prtMsg("unit_sellingprice:::::::::::::::"
						+ unit_sellingprice);

				CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);

				// The tax table is keyed by item name and lot number joined with one space, e.g.
				// "Soap" and lot "L7" give "Soap L7".
				getItemTax(itemname + " " + lot_item_id);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Sets get_vattax and get_csttax from the tax rows for one item-and-lot key. The last row
	 * wins, and a row of any other type resets both to "0". With no matching row, both keep their
	 * previous values.
	 */
	private void getItemTax(String string) {

		String qry1 = "SELECT tax_type,tax_percent FROM tax WHERE item_name=?";
		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);

		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] { string });

			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
			int item_name = c.getColumnIndex("item_name");

			int count = c.getCount();

			while (c.moveToNext()) {

				taxtype = (c.getString(tax_type));
				taxpercent = (c.getString(tax_percent));
				CommonMethods.prtMsg("taxtype:::::::::::::::" + taxtype);
				CommonMethods.prtMsg("taxpercent:::::::::::::::" + taxpercent);
				// for VAT
				if (taxtype
						.equalsIgnoreCase("VALUE ADDED TAX"))
				{
					get_vattax = (taxpercent);
					
					CommonMethods.prtMsg("vattax:::::::::::" + get_vattax);
				} else {
					get_vattax = "0";
				}
				CommonMethods.prtMsg("arrayvattax:::::::::::::::"
						+ get_vattax);
				// for CST
				if (taxtype.equalsIgnoreCase("CST")) {
					get_csttax = (taxpercent);
					CommonMethods.prtMsg("vattax:::::::::::" + get_csttax);
				} else {
					get_csttax = "0";
				}
				CommonMethods.prtMsg("arraycsttax:::::::::::::::"
						+ get_csttax);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {
			db.close();
		}

	}

	/**
	 * Stores every bill in finalscreenbill as a new row. A bill whose number equals either stored
	 * last bill number is treated as a duplicate and is not inserted.
	 */
	public void CollectBillDetails(String s) {

		String mLastTinBillNumber = pref.getString("last_tin_billnumber", null);
		String mLastNonTinBillNumber = pref.getString("last_nontin_billnumber", null);
		CommonMethods.prtMsg("SIZE OF BILL ::::::>>>>>    "
				+ (finalscreenbill.size()) + " :::" + mLastTinBillNumber + ";;;;;" + mLastNonTinBillNumber);
		try {
			// Any exception stops the loop. Bills already inserted in earlier passes stay in the
			// database.
			for (int i = 0; i < finalscreenbill.size(); i++) {
				// Save a bill only if its number is not the last one already stored
				if (!(finalscreenbill.get(i).getBillNo().toString().trim()
						.equalsIgnoreCase(mLastTinBillNumber))
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim().equalsIgnoreCase(mLastNonTinBillNumber))
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim() == mLastTinBillNumber)
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim() == mLastNonTinBillNumber)
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim().equals(mLastTinBillNumber))
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim().equals(mLastNonTinBillNumber))) {

					ContentValues mNewBillValues = new ContentValues();

					long rowId = System.currentTimeMillis();
					List<ItemResponseDto> itemresponsedto = finalscreenbill.get(
							i).getItemList();
					List<OfferResponseDto> offerresponsedto = finalscreenbill
							.get(i).getOfferList();
					ShopDetailsDto mShopDetailsDto = finalscreenbill.get(i)
							.getShopDetailsDtos();
					TotalParentDto mTotalParentDto = finalscreenbill.get(i)
							.getTotal();

					final String insert_item = new Gson()
							.toJson(itemresponsedto);
					final String offer_insert_item = new Gson()
							.toJson(offerresponsedto);
					final String shop_details = new Gson()
							.toJson(mShopDetailsDto);
					final String totalparent = new Gson()
							.toJson(mTotalParentDto);
					CommonMethods.prtMsg("totalparent:::::"
							+ new Gson().toJson(finalparent));
					// bill_key is read and incremented here but is not written back in this
					// method. Example: employee code "e12", ye "24" and bill_key 7 give
					// "E12_2400008".
					int mTempbillId = pref.getInt("bill_key", 0);
					mTempbillId = mTempbillId + 1;
					String mTempBill = mEmpCode.toUpperCase() + "_" + ye
							+ String.format("%05d", mTempbillId);

					mNewBillValues.put("itemname", insert_item);
					mNewBillValues.put("offeritemname", offer_insert_item);
					mNewBillValues.put("imei_no",
							finalscreenbill.get(i).getImei_no());
					mNewBillValues
							.put("returnreason",
									0);
					mNewBillValues.put("bill_id", mTempBill);
					mNewBillValues.put("totalprice", finalscreenbill.get(i)
							.getTotalAmount());
					// The route id must parse as an integer. Otherwise the NumberFormatException
					// ends the loop through the outer catch.
					mNewBillValues.put("routeid", Integer.valueOf(finalscreenbill.get(i)
							.getRouteId()));
					mNewBillValues.put("sub_routeid", finalscreenbill.get(i)
							.getSubRouteId());
					mNewBillValues.put("shopid", finalscreenbill.get(i)
							.getShopId());
					mNewBillValues.put("previouscredit", finalscreenbill.get(i)
							.getPreviousCredit());
					mNewBillValues.put("currentcredit", finalscreenbill.get(i)
							.getCurrentCredit());
					mNewBillValues.put("totalcre", finalscreenbill.get(i)
							.getTotalCredit());
					mNewBillValues.put("returnvalue", 0);
					mNewBillValues.put("discount", finalscreenbill.get(i)
							.getDiscount());
					
					mNewBillValues.put("TAXX", finalscreenbill.get(i)
							.getTaxX());
					mNewBillValues.put("TAXY", finalscreenbill.get(i)
							.getTaxY());
					
					mNewBillValues.put("totaltax", finalscreenbill.get(i)
							.getTotalTax());
					mNewBillValues.put("empcode", finalscreenbill.get(i)
							.getEmpCode());
					mNewBillValues.put("empid", finalscreenbill.get(i)
							.getEmp_id());

					mNewBillValues.put("roll", Constant.role);
					mNewBillValues.put("cash", finalscreenbill.get(i).getCash());
					mNewBillValues.put("orderdate", finalscreenbill.get(i)
							.getOrderDate());
					mNewBillValues.put("state", finalscreenbill.get(i)
							.getState());
					mNewBillValues.put("unitsellingprice",
							finalscreenbill.get(i).getUnitSellingPrice());
					mNewBillValues.put("bill_lat", String.valueOf(latitude));
					mNewBillValues.put("bill_long", String.valueOf(longitude));
					mNewBillValues.put("shopdetails", shop_details);
					mNewBillValues.put("adddis", finalscreenbill.get(i)
							.getAdditionalDiscount());
					mNewBillValues.put("refBillno", finalscreenbill.get(i)
							.getRefBillNo());

					mNewBillValues.put("childaddr", finalscreenbill.get(i)
							.getChild_address());
					mNewBillValues.put("childname", finalscreenbill.get(i)
							.getChild_name());
					CommonMethods
							.prtMsg("The inserted totalparent is :::::::12"
									+ new Gson().toJson(totalparent));
					mNewBillValues.put("totalparent", totalparent);
					// A TIN that is present and not "0" marks the bill form8, otherwise form8b.
					// The same test chooses which last-number key is updated below.
					if (BillingConstant.tinno != null
							&& !(BillingConstant.tinno.equals("0")))
						mNewBillValues.put("tintype", "form8");
					else
						mNewBillValues.put("tintype", "form8b");

					mNewBillValues.put("netamt", finalscreenbill.get(i)
							.getNet_amount());
					mNewBillValues.put("itemamt", finalscreenbill.get(i)
							.getItem_amount());
					mNewBillValues.put("itemTotalTax", finalscreenbill.get(i)
							.getTotalTax());
					mNewBillValues.put("saletype", finalscreenbill.get(i)
							.getSaleType());

					// save mail id into local db
					if (mMailYesRB.isChecked()) {
						mNewBillValues.put("maild_id", mMailIDEdit.getText()
								.toString().trim());
						mNewBillValues.put("mail_status", "true");
					} else {
						// Without a mail choice the literal text "null" is stored, not a database
						// NULL.
						mNewBillValues.put("maild_id", "null");
						mNewBillValues.put("mail_status", "false");
					}

					// Flag
					mNewBillValues.put("flag", "1");

					// These percentages come from screen fields, so every bill in the batch gets
					// the same values.
					mNewBillValues.put("taxx_percentage",
							String.valueOf(mTotalVatPercentage));
					mNewBillValues.put("taxy_percentage",
							String.valueOf(mTotalOtherPercentage));
					if (BillingConstant.mSaleOfficerName != null)
						mNewBillValues.put("sales_officer",
								BillingConstant.mSaleOfficerName);
					else
						mNewBillValues.put("sales_officer", "");

					mNewBillValues.put("billmode", "split");

					PackageInfo pInfo = null;
					try {
						pInfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					String version = pInfo.versionName;
					mNewBillValues.put("apk_version", version);
					// insert the bill into the local db

					insertDB(mNewBillValues);

					CommonMethods.prtMsg("insertDB:::::     "
							+ BillingConstant.mSaleOfficerName + "    "
							+ mNewBillValues);

					CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::"
							+ b_key
							+ "formb_key:"
							+ finalscreenbill.get(i).getBillNo().toString()
									.trim());

					// remember the last stored bill number
					if (i == finalscreenbill.size() - 1) {
						// Only the last bill of the batch updates the stored last number. Earlier
						// bills in the same batch therefore do not count as duplicates of each
						// other.
						SharedPreferences.Editor editor = pref.edit();
						if (BillingConstant.tinno != null
								&& !(BillingConstant.tinno.equals("0"))) {
							editor.putString("last_tin_billnumber",
									finalscreenbill.get(i).getBillNo()
											.toString().trim());
							editor.commit();
						} else {
							editor.putString("last_nontin_billnumber",
									finalscreenbill.get(i).getBillNo()
											.toString().trim());
							editor.commit();
						}
					}
					savebillid();
				} else {

					// Duplicate path: warns the user, reports the bill number, reloads both keys
					// from preferences and opens MenuScreen. finish() does not stop the loop, so
					// later bills are still checked.
					Toast.makeText(
							getApplicationContext(),
							"Something went wrong in this bill. Please try again after sometime",
							Toast.LENGTH_LONG).show();
					ShopMail
							.dataSend(
									"BillDuplication",
									billno
											.toString(),
									logout_emp_code,
									"Something went wrong in this bill. Please try again after sometime");
					b_key = pref.getInt("bill_key", 0);
					formb_key = pref.getInt("form_bill_key",
							0);
					savebillid();
					Intent i_save = new Intent(BillScreen.this,
							MenuScreen.class);
					startActivity(i_save);
					finish();
				}
			}
		} catch (Exception e) {
			// The error is mailed and shown as a toast, and nothing is rethrown, so the caller
			// cannot tell that saving failed.
			preloaderStop();

			CommonMail.dataSend("insertSPlit Error", e.toString(),
					logout_emp_code, "bill_roi");
			Toast.makeText(getApplicationContext(),
					"Bill Not generated Try Again", Toast.LENGTH_SHORT).show();

		}
	}

    /**
     * Builds the whole bill as text and hands it to addData piece by piece, in print order:
     * header, parent items, offers, parent footer, child bills, closing footer. value must be 0 on
     * entry, because every total in the header and parent footer is read from
     * BillingConstant.childnet.get(value).
     */
    void sendData1() throws IOException
    {


        getDetails();
        // Missing agency fields become empty strings so the printed lines show nothing instead of
        // "null".
        if(agencyName == null)
        {
            agencyName = "";
        }

        if(hfaddress == null)
        {
            hfaddress = "";
        }
        if(hfphno == null)
        {
            hfphno = "";
        }

        hfaddress = "SAMPLE TOWN";
        String agencyLine = "\n     Agency Name: " + agencyName;
        String hf_address = "\n     Agency Address: "+hfaddress;
        String districtLine = "\n     "+hfdistri;
        String hf_phnno = "\n     Phone no: "+hfphno;
        String area_name = "\n     Area Name: "+ BillingConstant.area;
        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String dealer_str = "\n     "+d_name+"  ";
        String bill_str = "\n     "+b_invoice;
        String addrs;
        // A free-text address that is not blank after trimming takes the place of the stored shop
        // address.
        if(BillingConstant.freetext_addr.toString().trim()!= null && !BillingConstant.freetext_addr.toString().trim().isEmpty() && BillingConstant.freetext_addr.length() > 0 )
        {
           addrs = BillingConstant.freetext_addr ;
            CommonMethods.prtMsg("if::: in print addre" +addrs);

        }
        else
        {
            addrs = BillingConstant.r_shop;
           CommonMethods.prtMsg("else::: in print addre" +addrs);

        }

        String anem;
        // A free-text shop name that is not blank after trimming takes the place of the stored
        // dealer name.
        if(BillingConstant.freetext_shop.toString().trim()!= null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop.length() > 0 )
        {
            anem = BillingConstant.freetext_shop ;
            CommonMethods.prtMsg("if::: in print name" + anem);

        }
        else
        {
            anem = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else::: in print addre"+"\n    Address:" + addrs);

        }

        CommonMethods.prtMsg("value ::in billscreen::while print:" +addrs+"    "+ "name"+anem);
        String b_shopname = "\n     Shop Name: "+anem +"\n"+"     Address:"+addrs ;
        String pin_no = "\n     "+BillingConstant.r_pincode;
        String b_date = "\n     Date : " + print_date;
        String b_time = "\n     Time : " + print_time;

        CommonMethods.prtMsg("shop :::::::::" +area_name+d_name+b_invoice+dealer_str+bill_str+"b_shopname"+b_shopname+pin_no+b_date+b_time);

        String totalQtyLine = "        " + String.format(" %-10s %10s\n", "Total Qty(KG) ",totqty.getText().toString());

        // All childnet totals are parsed here, before the first addData. A null or non-numeric
        // vat, other tax, total price, discount, net amount, amount paid or credit throws
        // NumberFormatException, and nothing is added for this bill.
        String total_vattax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getVat()));

        String total_othertax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getOthertax()));

        double mTotalvattax = Double.valueOf(total_vattax);
        String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));

        CommonMethods.prtMsg("total_vattax :::::"+total_vattax+total_othertax+mTotalvattax+total_vattaxx+"   "+BillingConstant.childnet.get(value).getOthertax());

        String total_vattax_str = "       " + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ",total_vattax);

        CommonMethods.prtMsg("total_othertax_str::::::::"+total_vattax_str+total_vattaxx+total_vattaxx);

        double mTotalothertax = Double.valueOf(total_othertax);
        CommonMethods.prtMsg("mTotalothertax::::"+mTotalothertax);

        String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));
        CommonMethods.prtMsg("total_othrtax::::"+total_othrtax);

        String total_othertax_str = "      " + String.format(" %-15s %15s\n", "Other Tax(Rs) ",total_othrtax);
        CommonMethods.prtMsg("total_othertax_str::::::::"+total_othertax_str+total_othrtax+mTotalothertax);


        String total_price_txt = BillingConstant.childnet.get(value).getTotalprz().toString();
        CommonMethods.prtMsg("total_price_txt::::"+total_price_txt);
        String total_price = BillingConstant.childnet.get(value).getTotalprz().toString();
        CommonMethods.prtMsg("total_price::::"+total_price);
        double mTotalprice = Double.valueOf(total_price);
        String total_pricee = String.format("%.2f",Double.valueOf(mTotalprice));
        String total_price_str = " " + String.format(" %-15s %15s\n", "Total Price(Rs)",total_pricee);

        CommonMethods.prtMsg("mTotalprice::::"+mTotalprice+total_pricee+total_price_str);

        String total_dis_txt = discount.getText().toString();
        String total_dis = BillingConstant.childnet.get(value).getDiscount().toString();

        CommonMethods.prtMsg("total_dis_txt:::::::"+total_dis_txt+total_dis);


        double mTotaldis = Double.valueOf(total_dis);
        String total_discount = String.format("%.2f",Double.valueOf(mTotaldis));
        String total_dis_str = " " + String.format(" %-15s %15s\n", "Discount(Rs)   ",total_discount);

        CommonMethods.prtMsg("mTotaldis:::::::"+mTotaldis+total_discount+total_dis_str);

        String addDiscountLine = "        " + String.format(" %-15s %15s\n", "Add.Discount(Rs)", 0);

        double mTotalnetamt = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString().trim());
        String total_netamt = String.format("%.2f",Double.valueOf(mTotalnetamt));
        String priv_net_str = " " + String.format(" %-15s %15s\n", "NetAmount(Rs)   ",total_netamt);

        CommonMethods.prtMsg("mTotalnetamt:::::::"+mTotalnetamt+total_netamt+priv_net_str);

        String total_amtpay_txt = amtpay.getText().toString();
        String total_amtpay = BillingConstant.childnet.get(value).getAmountpaid().toString();
        double mTotalamtpay = Double.valueOf(total_amtpay);
        String total_amttpay = String.format("%.2f",Double.valueOf(mTotalamtpay));
        String total_amtpay_str = " " + String.format(" %-15s %15s\n", "Amount Paid(Rs)",total_amttpay);

        CommonMethods.prtMsg("total_amtpay_txt:::::::"+total_amtpay_txt+total_amtpay+mTotalamtpay+total_amttpay+total_amtpay_str);

        double mTotalcredit = Double.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());
        String total_credit = String.format("%.2f",Double.valueOf(mTotalcredit));
        String priv_credit_str = " " + String.format(" %-15s %15s", "Total Credit(Rs)",total_credit);

        double mTotalcurcredit = Double.valueOf(BillingConstant.childnet.get(value).getCurrentcredit().toString().trim());
        String total_curcredit = String.format("%.2f",Double.valueOf(mTotalcurcredit));
        String priv_act_str = " " + String.format(" %-15s %15s\n", "Current Credit(Rs)",total_curcredit);

        CommonMethods.prtMsg("priv_act_str::::::nextt::" +priv_act_str+priv_credit_str+total_amtpay_str+total_amtpay+priv_net_str+total_dis);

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
        // The column labels are written into the views and then read back, so whatever the views
        // held before is replaced on every print.
        tin.setText("Shop GSTin No :");
        String checktin = BillingConstant.tinno;
        String b_tin = tin.getText().toString().trim() + " " +BillingConstant.tinno;
            String tin_str = "\n     " + b_tin;
        String d_tin = dis_tin_text_final.getText().toString().trim();
        String d_tin_str ="\n     " +d_tin;
        String form_tin = form.getText().toString().trim();
        String form_str = "\n                   "+form_tin;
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
        String b_shopstr = b_shopname;
        String phoneLine="\n     "+BillingConstant.r_phno;

        byte[] printInit = new byte[]{27, 33, 0};
        byte[] printFormat = new byte[]{27, 33, 0};

        String b_head = "\n     "+b_sno+"    "+b_name+"     "+b_qty+"     "+b_price+"   " + b_tax;


        String off_head = "\n      "+offb_sno+"      "+offb_name+"             "+offb_qty;

        String empprintcode = "\n        Emp Name:"+Constant.Emp_Name;
        String empIdLine = "                  Emp ID:"+Constant.Emp_Id;
        String powered = "\n      Powered by EXAMPLE TECHNOLOGIES\n";
        CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

        String empty_space = "                         ";
        String eastern = "\n                 "+Constant.Emp_Name;
        String offer = "\n                  OFFER";
        String line = "\n  ---------------------------------------------";

        CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + eastern + offer + line);

        // The header starts with the employee name line, then the agency address, rule heading,
        // distributor TIN, phone and form text, in this order.
        String header = empty_space+eastern+hf_address+form_first_8+d_tin_str+hf_phnno+form_str;
        addData(header);
        // A null tinno or "0" marks a retail sale. The same test picks the retail or tax invoice
        // title below and the closing note of every bill, so all places need to stay in step.
        if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
        addData(for_customer_text);
        }
        addData(rule_text);
        if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
            addData(retailer_invoice);
        }
        else{
            addData(tax_invoice_text);
        }
        addData(b_shopstr);
        if(BillingConstant.freetext_shop.toString().trim()!= null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop.length() > 0) {

            CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
            CommonMethods.prtMsg("tinnnn:::::::" + checktin);

            String tin_str1 = "\n     TIN No :";
            CommonMethods.prtMsg("tin_str1" + tin_str1);

            addData(tin_str1);
        }
        else {
            CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);
            // The TIN line is printed only when tinno is not empty, not "0" and not the text
            // "null". With free-text shop details, only the bare "TIN No :" label is printed.
            if(!checktin.equalsIgnoreCase(null) && !checktin.equalsIgnoreCase("") && !checktin.equalsIgnoreCase("0") && !checktin.equalsIgnoreCase("0") && !checktin.isEmpty() && !checktin.equalsIgnoreCase("null"))
            {
                CommonMethods.prtMsg("tinnnn:::::::"+checktin);
                addData(tin_str);
            }
        }


         CommonMethods.prtMsg("final billllllllllll::::::::::"+finalscreenbill.size());

        // The invoice, date, time and column heading go out once, framed by rule lines, before any
        // bill entry.
        String header1 = bill_str+b_date+b_time+line+b_head+line;
        addData(header1);

        // The first entry is printed as the parent bill, the others as child bills
        for(int i=0; i<finalscreenbill.size(); i++)
        {
            CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::"+ finalscreenbill.get(i).getItemList().toString());
           // Only the first entry gets item rows, offers and the detailed totals footer. Later
           // entries print through childsendData1 plus a declaration footer.
           if(i==0)
           {
            for(int j=0;j<finalscreenbill.get(i).getItemList().size();j++) {
                CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());
                parentBill = false;
                // Serial numbers are left-aligned in three characters. For example, the first row
                // gives "1  ".
                sno_st = String.format("%-3s", j + 1);
                CommonMethods.prtMsg("sno::::::::" + j+1);
                // The item label is name, unit price and lot number joined by "-". Padding widens
                // it to 20 characters but never cuts it.
                name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName()+"-"+((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice()+"-"+((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo());

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                qty_st = String.format("%-3s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity());

                CommonMethods.prtMsg("/name ::::::::" + name_st);

                // Price before discount is quantity times unit price. For example, quantity 2 at
                // 45.5 gives "91.00". The spaces added by the %-3s padding do not matter, because
                // Double.valueOf ignores surrounding whitespace.
                Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice().toString());
                prz_st = String.format("%.2f", mWithoutDiscountPrice);
                double tax=0.0;
                for(int x=0;x<BillingConstant.mTaxid.size();x++)
                {

                    // Tax ids are matched against "vat" or "other" followed by the padded name_st,
                    // including its trailing spaces, ignoring case. Every matching value is summed
                    // into a single percentage for the row.
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
                    {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(x).toString()+"  vat"+name_st + "   "+ BillingConstant.mTaxValue.get(x).toString());

                    }
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
                    {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }

                }

                Double getVat;
                Double getOthers;

                // A missing item tax value counts as 0. The printed tax column is the sum of the
                // two values.
                if(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX() == null)
                {

                    getVat = 0.0;
                }
                else{
                    getVat =  Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX());
                }
                if(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY() == null)
                {
                    getOthers = 0.0;
                }
                else{
                    getOthers =  Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY());
                }

                CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+ getVat);

                double totvat=getVat;
                double totother =getOthers;
                double getTotTax = totvat+totother;
                CommonMethods.prtMsg("total tax"+getTotTax);

                String FINAL_ITEMNAME_PRINT;
                // Names longer than 34 characters are split for the printed row. The first 33
                // characters come first, then a 15-space gap, then the rest from index 34 on.
                // Shorter names stay padded to at least 20 characters.
                if (name_st.length() > 34) {
                    FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               "
                            +name_st.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = name_st;
                }

                s = "\n     " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + tax + "%" + "\n"
                        + "                     " + qty_st + "    " + String.format("%.2f", Double.valueOf(prz_st)) + "      " + getTotTax + "\n";




                Log.e(tag,"parent printer::::"+s);
                Log.e(tag,"parent printer::::"+s);

                addData(s);

            }


                // The offer heading depends on BillingConstant.offerName being non-empty. The
                // offer rows come from this entry's own offer list.
                if (BillingConstant.offerName.size() > 0) {

                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);
                    for (int k = 0; k < finalscreenbill.get(i).getOfferList().size(); k++) {

                        printFormat[2] = 0;
                        offsno_st = String.format("%-3s", k + 1);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        offname_st = String.format("%-20s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferitemName()+"-"+((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferItemPrice()+"-"+((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getLotNo());

                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        offqty_st = String.format("%-3s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferQuantity());


                        String FINAL_OFFERITEMNAME_PRINT;
                        // Offer names longer than 28 characters are split the same way: the first
                        // 28 characters, an 11-space gap, then the rest from index 29 on.
                        if (offname_st.length() > 28) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 28) + "           "
                                    + offname_st.substring(29);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }

                        CommonMethods.prtMsg("/name ::::::::" + name_st);

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT +"\n"+"                                    "+ offqty_st+"\n";

                        addData(offs);


                    }
                }

                String disrs = BillingConstant.childnet.get(value).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

                double parent_discount;
                // A null or empty discount prints as 0.0, whatever its type says.
                if(BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getDiscount().isEmpty())
                {
                    parent_discount = 0.0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         "+totaldis);
                }
                else {



                    // A discount type of "%" means the discount is a percentage of the total
                    // price, rounded to two decimals. For example, 10 on 250.00 gives 25.00. Any
                    // other type is read as a rupee amount.
                    if(disrs.equalsIgnoreCase("%"))
                    {
                        double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                        double result =(Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())*net/100);
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
                        disresult = String.format("%.2f", result);
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
                        parent_discount = Double.parseDouble(disresult);
                        CommonMethods.prtMsg("Disc"+totaldis);

                    }
                    else
                    {
                        parent_discount =Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                    }

                }

                double parent_adddiscount;
                // A null or empty additional discount prints as 0.0. Otherwise, any type other
                // than "%" is read as a rupee amount.
                if(BillingConstant.childnet.get(value).getOtherdiscount() == null || BillingConstant.childnet.get(value).getOtherdiscount().isEmpty())
                {
                    parent_adddiscount = 0.0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         "+totaldis);
                }
                else {

                    if(adddisrs.equalsIgnoreCase("%"))
                    {
                        // The additional percentage applies to the total price after the first
                        // discount. For example, 5 on 250.00 - 25.00 gives 5% of 225.00 = 11.25.
                        double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz())-parent_discount;
                        double result =(Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())*net/100);
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
                        String disresult1 = String.format("%.2f", result);
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult1);
                        parent_adddiscount = Double.parseDouble(disresult1);
                        CommonMethods.prtMsg("Disc"+totaldis);

                    }
                    else
                    {
                        parent_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                    }
                }

                double totalqtycount =0.0;
                for(int k=0;k<finalscreenbill.get(i).getItemList().size();k++)
                {
                   totalqtycount = totalqtycount+ Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());


                }

                    CommonMethods.prtMsg("test dissss "+parent_discount);
                    // The printed total price adds the parent discount back onto the on-screen
                    // total. For example, 225.00 + 25.0 gives "250.00". totprice must hold a plain
                    // number.
                    String tot_price = String.format("%.2f", Double.parseDouble(totprice.getText().toString())+parent_discount);
                    // Gross amount always comes from the first entry of
                    // SaleScreen.mChildGrossAmtList, and it must be numeric.
                    String gross_amt = String.format("%.2f", Double.parseDouble(SaleScreen.mChildGrossAmtList.get(0).toString()));

                    // The "##" pattern prints net amount and amount paid as whole rupees with
                    // half-even rounding. For example, 224.5 prints as 224 and 225.5 as 226.
                    DecimalFormat formatter = new DecimalFormat("##");
                    CommonMethods.prtMsg("test dissss 111" + tot_price);
                    double tot_net = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString());
                    double tot_paidAmt = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
                    CommonMethods.prtMsg( "child frorororoo  " + formatter.format(tot_paidAmt) + "    " + formatter.format(tot_net));


                    String parent_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ",totqty.getText().toString()) + "      "
                            + String.format(" %-15s %15s\n", "Total Price(Rs)",tot_price) + "      "
                            + String.format(" %-15s %15s\n", "Gross Amount(Rs)",gross_amt) + "      "
                            + String.format(" %-15s %15s\n", "Discount(Rs)   ", parent_discount) + "      "
                            + String.format(" %-14s %14s\n", "Add.Discount(Rs)",  parent_adddiscount) + "      "
                            + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", BillingConstant.childnet.get(value).getVat()) + "      "
                            + String.format(" %-15s %15s\n", "Other Tax(Rs) ",BillingConstant.childnet.get(value).getOthertax()) + "      "
                            + String.format(" %-15s %15s\n", "NetAmount(Rs)  ", formatter.format(tot_net));

                    String parent_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", formatter.format(tot_paidAmt));

                    String parent_footer_printer2 = "      " + String.format(" %-12s %12s\n", "Current Credit(Rs)",BillingConstant.childnet.get(value).getCurrentcredit().toString().trim()) + "      "
                            + String.format(" %-14s %14s", "Total Credit(Rs)", BillingConstant.childnet.get(value).getTotalcredit().toString().trim());


                    CommonMethods.prtMsg("parent_footer_printer::" +parent_footer_printer);

                    // The parent footer is followed by the employee line and the seller
                    // declaration, with blank padding before the seal text.
                    String footer = line + parent_footer_printer + parent_footer_printer1 + parent_footer_printer2 + line+empprintcode+declaration_text+declaration_text1+declaration_text2+
                            declaration_authorized+empty_space+empty_space+seal_text;
                    addData(footer);


                    if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                        addData(description_text_8b);
                    }
                    else{
                        addData(final_text);
                    }

                    addData(empty_space);


        }

           else{
               // value is advanced before childsendData1 so that, starting from 0, bill entry i
               // lines up with BillingConstant.childnet index i. The parent footer above therefore
               // has to run before any increment.
               value++;
               childsendData1();

               String child_footer = empprintcode+declaration_text+declaration_text1+declaration_text2+
                       declaration_authorized+empty_space+empty_space+seal_text;
               addData(child_footer);

               if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                   addData(description_text_8b);
               }
               else{
                   addData(final_text);
               }
               addData(empty_space);


           }


        }

        // The closing footer is added once, after every entry, so it appears only at the end of
        // the printout.
        String final_footer = powered+empty_space+empty_space+empty_space+empty_space+line;
        addData(final_footer);
        // The status text and toast come only after all addData calls have been made.
        test.setText("Data Sent");
        Toast.makeText(getApplicationContext(),"Take a print out!!!!",Toast.LENGTH_LONG).show();
    }


    /**
     * Builds the receipt through addData in a fixed order: header, customer note, rule, invoice
     * title, shop block, item lines, footer. Any exception is only logged, and whatever addData
     * already received stays, so a bad value can leave a bill without its footer.
     */
    void childsendData1() throws IOException {

        String b_head, b_date, b_time;

        double child_price = 0, child_totalqty = 0, child_vat = 0, child_other = 0;
        String b_sno = "S.No", b_name = "NAME", b_qty = "QTY", b_price = "PRICE (Rs)", b_tax = "TAX";

        b_head = "\n     " + b_sno + "    " + b_name + "     " + b_qty + "     " + b_price + "   " + b_tax;

        try {

            String s;


            // Null header fields become empty strings so the receipt never shows the word null.
            if (agencyName == null)
                agencyName = "";
            if (hfaddress == null)
                hfaddress = "";
            if (hfphno == null)
                hfphno = "";

            hfaddress="RIVERSIDE";
            String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005",
                    rule_text = "\n               [See Rule 58(10)]",
                    hf_address, hf_phnno, tax_invoice_text = "\n                 TAX INVOICE",
                    retailer_invoice ="\n                RETAIL INVOICE";

            String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";

            s = "\n     Agency Name: " + agencyName;
            hf_address = "\n     Agency Address: " + hfaddress;




            String child_header_printer;
            String line;

            line = "\n  ---------------------------------------------";

            child_header_printer = "\n     Shop Name : " + finalscreenbill.get(value).getChild_name() +
                    "\n"+"     Address : " + finalscreenbill.get(value).getChild_address()+"\n"+
                    "     BILL No: "  + finalscreenbill.get(value).getBillNo() ;

            String d_tin, d_tin_str, form_tin, form_str;

            d_tin = dis_tin_text_final.getText().toString().trim();
            d_tin_str = "\n     " + d_tin;


            form_tin = form.getText().toString().trim();
            form_str = "\n                   " + form_tin;

            hf_phnno = "\n     Phone no: " + hfphno;
            b_date = "\n     Date : " + print_date;
            b_time = "\n     Time : " + print_time;



            String finalchild_header_printer = line + hf_address  + form_first_8 + d_tin_str+hf_phnno + form_str ;
            addData(finalchild_header_printer);
            // A tinno that is null or "0" prints the customer note and the retail title. Any other
            // tinno prints the tax title. Both checks use the same test so the note and the title
            // always agree.
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                addData(for_customer_text);
            }
            addData(rule_text);
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                addData(retailer_invoice);
            } else {
                addData(tax_invoice_text);
            }
            String child_headre1 =   child_header_printer + b_date + b_time + line + b_head + line ;
                addData(child_headre1);

            for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {
                // Left-aligns the serial number in three columns, so 7 becomes "7  " and the item
                // columns line up.
                sno_st = String.format("%-3s", (j + 1));
                CommonMethods.prtMsg("sno::::::::"+value+"1");
                // Joins name, unit price and lot number with "-" and pads to at least 20
                // characters. Longer text is not cut.
                name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(j).getItemName()+"-"+finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(j).getLotNo());
                CommonMethods.prtMsg("sno stored in file"+sno_st);
                qty_st = String.format("%-3s",finalscreenbill.get(value).getItemList().get(j).getQuantity());
                CommonMethods.prtMsg("/name ::::::::"+name_st+qty_st);
                // Double.valueOf ignores the trailing pad spaces in qty_st. For example, quantity
                // 3 at unit price 12.5 gives 37.50.
                Double mWithoutDiscountPrice = Double.valueOf((qty_st)) * Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice().toString());
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                String pricee = String.format("%.2f", Double.valueOf(prz_st));

                // The tax percent adds up every mTaxValue entry whose mTaxid, ignoring case,
                // equals "vat" or "other" plus name_st. mTaxValue must be indexed in step with
                // mTaxid.
                double tax=0.0;
                for(int x=0;x<BillingConstant.mTaxid.size();x++)
                {

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
                    {
                        tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(x).toString()+"  "+"vat"+name_st+"   "+BillingConstant.mTaxValue.get(x).toString()+"  "+tax);

                    }
                }

                for(int x=0;x<BillingConstant.mTaxid.size();x++)
                {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
                    {
                        tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }

                }

                Double getVat;
                // A null tax field counts as zero. Text that is not a number throws, and the catch
                // at the end stops the rest of the bill.
                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null)
                {
                    getVat=0.0;

                }
                else
                {   getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());

                }
                Double getOthers;
                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null)
                {
                    getOthers=0.0;
                }
                else
                {
                    getOthers =  Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                }

                double totvat =getVat;

                double totother =getOthers;

                double getTotTax=totvat+totother;

                CommonMethods.prtMsg("total tax" + getTotTax);

                CommonMethods.prtMsg("prz_st" +prz_st + qty_st);

                String FINAL_CHILDNAME_PRINT;
                if (name_st.length() > 34) {
                    FINAL_CHILDNAME_PRINT = name_st.substring(0, 33) + "             s " + name_st.substring(34);

                } else {
                    FINAL_CHILDNAME_PRINT = name_st;
                }

                 // Each item takes two lines: serial, name and tax percent, then quantity, price
                 // and tax amount.
                 child_bill = "\n      " + sno_st + "    " +FINAL_CHILDNAME_PRINT+ "-tax "+ String.valueOf(tax)+"%" +"\n"+"                           "+ qty_st + "   "+pricee+" " +String.valueOf(getTotTax) +"\n";
                addData(child_bill);

                CommonMethods.prtMsg("child_bill::::::::"+child_bill);

                // Totals come from the item's own quantity and price fields, not from the prz_st
                // computed above.
                child_totalqty = child_totalqty + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
                child_price = child_price + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
                child_vat = child_vat + getVat;
                child_other = child_other + getOthers;

            }

            String dis = (finalscreenbill.get(value).getAdditionalDiscount());
           double  addisdiscount=Double.valueOf(dis);

            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs=BillingConstant.childnet.get(value).getAdddiscountrs();

            double child_discount;
            // A "%" discount is that percent of totalprz, rounded to two decimals. For example, 5
            // on 1000 gives 50.00. Any other discountrs takes the value as rupees. A null or empty
            // discount gives 0. A discount with a null discountrs throws and is only logged.
            if (BillingConstant.childnet.get(value).getDiscount() != null
                    && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                    double result = ((net * (Double.parseDouble(BillingConstant.childnet.get(value)
                            .getDiscount()))) / 100);
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());

                }
            } else {
                child_discount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"
                        + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }

            double child_adddiscount;
            if (BillingConstant.childnet.get(value).getOtherdiscount() != null
                    && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                if (adddisrs.equalsIgnoreCase("%")) {
                    // additional discount applies to the total after the first discount
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz())-child_discount;
                    // Example: totalprz 1000, first discount 50, other discount 10 gives 10 × 950
                    // / 100 = 95.00.
                    double fin=(Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount()))*net;
                    double result = fin/100;
                    CommonMethods.prtMsg("add in result befoore:::discount:jjjjjjj::" + result+"   "+net+"   "+fin+"    "+child_discount);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_adddiscount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());

                }
            } else {
                child_adddiscount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"
                        + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }
            // "##" prints whole numbers with half-even rounding, so 152.5 prints 152 and 153.5
            // prints 154. Net and paid amounts lose their decimals while the other footer amounts
            // keep them.
            DecimalFormat f = new DecimalFormat("##");

            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());



            CommonMethods.prtMsg("child frorororoo  "+f.format(tot_paid)+"    "+f.format(tot_net));

            // Each row left-aligns the label and right-aligns the value. Rows whose label is 16
            // characters use narrower widths so every row stays about the same length.
            String child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f", child_totalqty))

                    + "      " + String.format(" %-14s %14s\n", "Total Price(Rs) ", String.format("%.2f", child_price+child_discount)) +
                    "      " + String.format(" %-15s %15s\n", "Discount(Rs)  ", String.valueOf(child_discount)) +
                    "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.valueOf(child_adddiscount)) +
                    "      " + String.format(" %-15s %15s\n", "Vat Tax(Rs)   ", String.format("%.2f", child_vat)) +
                    "      " + String.format(" %-15s %15s\n", "Other Tax(Rs) ", String.valueOf(child_other))+
                    "      " + String.format(" %-15s %15s\n", "Net Amount(Rs) ", f.format(tot_net));


            String child_footer_printer1= "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)",f.format(tot_paid));

            String child_footer_printer2="      " + String.format(" %-12s %12s\n", "Current Credit(Rs)", String.valueOf(finalscreenbill.get(value).getCurrentCredit()))+
                    "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(finalscreenbill.get(value).getTotalCredit()));

            // ESC ! print-mode bytes (built but not sent)
            byte[] cc = new byte[]{0x1B, 0x21, 0x00};
            byte[] format = new byte[]{0x1B, 0x21, 0x00};

            format[2] = ((byte) (cc[2] | 0x08));
            format[2] = ((byte) (cc[2] | 0x10));
            format[2] = ((byte) (cc[2] | 0x10));

            // Dash lines frame the footer the same way they frame the header.
            String child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;

            addData(child_footer);

            Log.e(tag, "parent printer::::" + child_bill);

        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }
    }

    /**
     * The first_route argument is never read. The method always stores split_route as true along
     * with the current distributor. commit writes synchronously.
     */
    public void firsttimeRoute(boolean first_route) {
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("split_route", true);
        e.putString("split_route_value", BillingConstant.distributor);
        e.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::" + "true");
    }

    /**
     * Deleting with a null where clause removes every row but keeps the table. An exception is
     * only printed, and close is then skipped.
     */
    public void deleteBillCancel() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("cancelbill", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties offercancel the same way. If delete throws, close is skipped.
     */
    public void deleteBillcanceloffer() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("offercancel", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties cancelsync the same way. If delete throws, close is skipped.
     */
    public void deleteSyncBillCancel() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the dot-matrix text for the bill in finalscreenbill: index 0 is the parent bill, and
     * each later index is built by dotMatrixChildsendData. The texts are appended to
     * mDotMatrixDataList, which is not cleared here, and then the print task starts.
     * Preconditions: mChatService must be set, since it starts out null, and childnet must have an
     * entry at value. With an empty finalscreenbill nothing is added, but the print task still
     * starts.
     */
    void dotMatrixPrinterData() throws IOException {
        // Counters are reset so a repeated call starts counting from an empty page.
        mPrinterDataCount = 0;
        mChildDotMat = "";
        String mTotDatMat = "";
        // printer initialisation
        byte[] init = {27, 40};
        mChatService.write(init);
        // landscape mode
        byte[] data =
                {0x1b, 0x13, 0x46};
        mChatService.write(data);
        // line feed
        mChatService.write(new byte[]{10});
        getDetails();
        // These default to empty text, because Java string concatenation would print "null" for
        // them.
        if (agencyName == null) {
            agencyName = "";
        }
        if (hfaddress == null) {
            hfaddress = "";
        }
        if (hfphno == null) {
            hfphno = "";
        }
        hfaddress = "SAMPLE TOWN";
        String agency_name = "Agency Name: " + agencyName;
        String agency_add = "Agency Address: " + hfaddress;
        String agency_dip = "     " + hfdistri;
        String agency_phn = "Phone no:" + hfphno;
        String area = "Area Name:" + BillingConstant.area;

        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String b_dealername = "  " + d_name + "  ";
        String b_invoicename = b_invoice;
        String b_dealeraddr, b_dealername1;
        // Free-text address wins whenever it is non-empty after trimming. Otherwise the stored
        // shop address is used.
        if (BillingConstant.freetext_addr.toString().trim() != null && !
                BillingConstant.freetext_addr.toString().trim().isEmpty()
                && BillingConstant.freetext_addr.length() > 0) {
            b_dealeraddr = BillingConstant.freetext_addr;
            CommonMethods.prtMsg("if::: in print addre" + b_dealeraddr);

        } else {

            b_dealeraddr = BillingConstant.r_shop;
            CommonMethods.prtMsg("else::: in print addre" + b_dealeraddr);
        }

        // The same rule applies to the shop name: free text if non-empty, otherwise the stored
        // dealer name.
        if (BillingConstant.freetext_shop.toString().trim() != null && !
                BillingConstant.freetext_shop.toString().trim().isEmpty()
                && BillingConstant.freetext_shop.length() > 0) {
            b_dealername1 = BillingConstant.freetext_shop;
            CommonMethods.prtMsg("if::: in print name" + b_dealername1);

        } else {

            b_dealername1 = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else::: in print addre\n" +
                    "    Address:" + b_dealeraddr);
        }

        CommonMethods.prtMsg("value ::in billscreen::while print:" + b_dealeraddr + "    " + "name" + b_dealername1);

        String b_shopname = " ShopName:" + b_dealername1;
        String b_shopadd = "  Addr:" + b_dealeraddr;
        String b_shoppin = " " + BillingConstant.r_pincode;
        String b_date = "Date : " + print_date;
        String b_time = "Time : " + print_time;
        CommonMethods.prtMsg("shop :::::::::" + area + d_name + b_invoice + b_dealername + b_invoicename + "b_shopname" + b_shopname + b_shoppin + b_date + b_time);

        String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";

        String declaration_text = "      DECLARATION";
        String declaration_text1 = "(To be furnished by the seller)";
        String declaration_text2 = "Certified that all theparticulars shown in theabove Tax Invoice are true and correct and thatmy/our Registration under KVAT Act 2003 is valid as on the date of this Bill.";
        String declaration_authorized = "   Authorized Signatory";
        String seal_text = "   [With Status & Seal]";
        // The labels are written to the views first and then read back, so the printed headings
        // are the text set here.
        tin.setText("Shop GSTin No :");
        String checktin = BillingConstant.tinno;
        String tin_str = tin.getText().toString().trim() + " " + BillingConstant.tinno;
        String d_tin = dis_tin_text_final.getText().toString().trim();
        String d_tin_str = d_tin;
        String form = this.form.getText().toString().trim();
        String form_str = "       " + form;
        sno.setText("No.");
        String sno_s = sno.getText().toString();
        String sno2 = sno.getText().toString();
        name.setText("NAME");
        String name_s = name.getText().toString();
        String name2 = name.getText().toString();

        qty.setText("QTY");
        String qty_s = qty.getText().toString();
        String qty2 = qty.getText().toString();
        tax.setText("TAX");
        String tax_s = tax.getText().toString();
        price.setText("PRICE");
        String price_s = price.getText().toString();

        if (b_shopname.length() < 40) {
            int abc = 40 - b_shopname.length();
            for (int j = 0; j < abc; j++) {
                b_shopname = b_shopname + " ";
            }
        }
        // Line breaks are taken out of the address so it stays one block: "\n" is removed and "\r"
        // becomes a space. Without this, the fixed 70-character layout would be broken inside the
        // block.
        b_shopadd = b_shopadd.replace("\n", "").replace("\r", " ");
        if (b_shopadd.length() < 70) {
            int abc = 70 - b_shopadd.length();
            for (int j = 0; j < abc; j++) {
                b_shopadd = b_shopadd + " ";
            }
        }
        String b_shopname_str = b_shopname;
        String b_shopadd_str = b_shopadd;
        String b_shopph = "     " + BillingConstant.r_phno;
        // A GSTin of "0" prints as blank. This writes to the shared BillingConstant.tinno, so
        // later readers see a space instead of "0".
        if ("0".equals(BillingConstant.tinno)) {
            BillingConstant.tinno = " ";
        }
        String b_shopdist = " GSTin:" + BillingConstant.tinno;
        String b_shopdist_str = b_shopdist;


        byte[] format_bold = {27, 33, 0};
        byte[] format_bold1 = {27, 33, 0};
        String emcdoe = "  Emp Name:" + Constant.Emp_Name;
        String emcdoe_id = "            Emp ID:" + Constant.Emp_Id;
        CommonMethods.prtMsg("emcdoe:::::::::::::" + emcdoe);
        String empty_space = "                   ";
        String emc_code = Constant.Emp_Name;
        String emc_code_str = emc_code;
        String print_emp = "        OFFER";
        String print_em = "----------------------";
        CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + emc_code_str + print_emp + print_em);
        format_bold1[0] = 20;
        format_bold1[1] = 25;
        format_bold1[2] = 0;
        String abovecaltin = new StringBuilder(empty_space).append(emc_code_str).append(agency_add)
                .append(form_first_8).append(d_tin_str).append(agency_phn).append(form_str).toString();

        if (BillingConstant.freetext_shop.toString().trim() != null && !
                BillingConstant.freetext_shop.toString().trim().isEmpty()
                && BillingConstant.freetext_shop.length() > 0) {

            CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
            CommonMethods.prtMsg("tinnnn:::::::" + checktin);
            String tin_str1 = "  TIN No :";
            CommonMethods.prtMsg("tin_str1" + tin_str1);

        }
        else {
            CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);

            if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0") || !checktin.isEmpty() || !checktin.equalsIgnoreCase("null")) {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
            }
        }

        CommonMethods.prtMsg("final billllllllllll::::::::::" + finalscreenbill.size());

        // Only a null GSTin is set back to "0" here. The blank set above is kept.
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno + "  Form 8");
        } else {
            BillingConstant.tinno = "0";
        }

        // nxt_line is 70 spaces. It prints as a blank line, and its length is the per-block unit
        // added to mPrinterDataCount.
        String nxt_line = "                                                                      ";
        String b_dealer = "  ORIGINAL FOR RECEIPIENT   " + b_invoicename;
        String b_date_time = "    " + b_date + "   " + b_time;

        if (nxt_line.length() < 70) {
            int abc = 70 - nxt_line.length();
            for (int j = 0; j < abc; j++) {
                nxt_line = nxt_line + " ";
            }
        }

        if (b_dealer.length() < 70) {
            int abc = 70 - b_dealer.length();
            for (int j = 0; j < abc; j++) {
                b_dealer = b_dealer + " ";
            }
        }
        if (b_date_time.length() < 70) {
            int abc = 70 - b_date_time.length();
            for (int j = 0; j < abc; j++) {
                b_date_time = b_date_time + " ";
            }
        }
        if (b_shopname_str.length() < 70) {
            int abc = 70 - b_shopname_str.length();
            for (int j = 0; j < abc; j++) {
                b_shopname_str = b_shopname_str + " ";
            }
        }

        if (b_shopdist_str.length() < 70) {
            int abc = 70 - b_shopdist_str.length();
            for (int j = 0; j < abc; j++) {
                b_shopdist_str = b_shopdist_str + " ";
            }
        }
        // The payment text is read from payedit when this method runs.
        String sno_pay = "    Payment: " + payedit.getText().toString() + " RouteName: " + BillingConstant.distributor;

        if (sno_pay.length() < 70) {
            int abc = 70 - sno_pay.length();
            for (int j = 0; j < abc; j++) {
                sno_pay = sno_pay + " ";
            }
        }

        String pname_sty = " S.No    ItemName          HSN       Qty    U.Amt   G.Amt    T.Amt";
        String gt11 = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
        String mGSTHead = " CGST              SGST    ";

        if (pname_sty.length() < 70) {
            int abc = 70 - pname_sty.length();
            for (int j = 0; j < abc; j++) {
                pname_sty = pname_sty + " ";
            }
        }

        if (mGSTHead.length() < 70) {
            int abc = 70 - mGSTHead.length();
            for (int j = 0; j < abc; j++) {
                mGSTHead = mGSTHead + " ";
            }
        }

        if (gt11.length() < 70) {
            int abc = 70 - gt11.length();
            for (int j = 0; j < abc; j++) {
                gt11 = gt11 + " ";
            }
        }

        // The ruler is padded up to 70 like every other block.
        String line = "-------------------------------------------------------------------- ";
        if (line.length() < 70) {
            int abc = line.length();
            for (int j = abc; j < 70; j++) {
                line = line + " ";
            }
        }
        // value is a field. This method increments it for each later bill and does not reset it.
        // So every footer figure below reads the childnet entry that value points to on entry.
        String disrs = BillingConstant.childnet.get(value).getDiscountrs();
        String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

        double parent_discount;
        if (BillingConstant.childnet.get(value).getDiscount() != null && !
                BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
            // A "%" discount is a percentage of the total price, rounded to two decimals. Any
            // other marker means a plain rupee amount. Example: total 1250.00 at 4 % gives 50.00.
            if (disrs.equalsIgnoreCase("%")) {
                double net_amt = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                double simamt = (net_amt * Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())) / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + simamt);
                disresult = String.format("%.2f", simamt);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                parent_discount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);

            } else {
                parent_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
            }
        } else {
            // A null or empty discount counts as zero. A non-numeric discount or total price
            // throws NumberFormatException from parseDouble.
            parent_discount = 0.0;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount()
                    + "         " + totaldis);
        }

        double parent_adddiscount;
        if (BillingConstant.childnet.get(value).getOtherdiscount() != null && !
                BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
            // The additional percentage applies to the total after the first discount. Example:
            // 1250.00 - 50.00 = 1200.00, and 2 % of that gives 24.00.
            if (adddisrs.equalsIgnoreCase("%")) {
                double net_amt = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - parent_discount;
                double simamt = (net_amt * Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())) / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + simamt);
                String adddisresult = String.format("%.2f", simamt);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + adddisresult);
                parent_adddiscount = Double.parseDouble(adddisresult);
                CommonMethods.prtMsg("Disc" + totaldis);

            } else {
                parent_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
            }
        } else {
            parent_adddiscount = 0.0;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount()
                    + "         " + totaldis);
        }

        double ty = 0.0;
        for (int k = 0; k < finalscreenbill.get(value).getItemList().size(); k++) {
            ty = ty + Double.valueOf(finalscreenbill.get(value).getItemList().get(k).getQuantity());
        }

        // totprice must hold a number, or parseDouble throws.
        final String print_mc = String.format("%.2f", Double.parseDouble(totprice.getText().toString()));

        // "##" prints no decimal places. DecimalFormat rounds half-even, so 1234.5 prints as 1234
        // and 1235.5 as 1236.
        DecimalFormat f = new DecimalFormat("##");
        double gda = Double.valueOf((BillingConstant.childnet.get(value).getNetamount().toString()));
        double wma = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

        CommonMethods.prtMsg("child frorororoo  " + f.format(wma) + "    " + f.format(gda));
        String parent_footer_printer = String.valueOf(print_mc);
        String parent_footer_printer2 = String.format("%.2f", parent_adddiscount);

        String parent_footer_printer3 = new StringBuilder().append("VatTax(Rs)   ").append(String.valueOf (BillingConstant.childnet.get(value).getVat ())).append("OtherTax(Rs) ").append(String.valueOf (BillingConstant.childnet.get(value).getOthertax ())).toString();
        String parent_footer_printer4 = String.valueOf(f.format(gda));
        String parent_footer_printer1 = String.valueOf(f.format(wma));


        String parent_footer_printer5 = String.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());

        CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);

        // Total quantity prints with three decimals, for example "12" becomes "12.000".
        String totqty = String.format("%.3f", Double.parseDouble(this.totqty.getText().toString()));
        // This reads index 0 of SaleScreen.mChildGrossAmtList, so that list must hold at least one
        // entry before printing.
        String line_foo = "  Add.Disc: " + parent_footer_printer2 + "   Tot.G.Amt:" + SaleScreen.mChildGrossAmtList.get(0).toString() + "        Tot.Price: ";

        String line_foo_val = "   Disc: " + String.format("%.2f", parent_discount) + "      " + "Total Qty : " + totqty;
        String line_foo1 = "    Net Amt: " + (parent_footer_printer4) + " Credit: " + parent_footer_printer5 + "   Paid Amt: " + parent_footer_printer1;
        // Tot Tax is the sum of the two tax values printed with Double.toString and not rounded.
        // For example, 12.5 and 12.5 print as "25.0".
        String gstTotal = parent_footer_printer + "  CGST Tot:" +  BillingConstant.childnet.get(value).getVat ().toString().trim() + "  SGST Tot:" + BillingConstant.childnet.get(value).getOthertax ().toString().trim()+  "  Tot Tax:" + String.valueOf(Double.valueOf (BillingConstant.childnet.get(value).getVat ().toString().trim())+Double.valueOf (BillingConstant.childnet.get(value).getOthertax ().toString().trim()));
        if (line_foo.length() < 70) {
            int abc = 70 - line_foo.length();
            for (int j = 0; j < abc; j++) {
                line_foo = line_foo + " ";
            }
        }
        if (line_foo_val.length() < 70) {
            int abc = 70 - line_foo_val.length();
            for (int j = 0; j < abc; j++) {
                line_foo_val = line_foo_val + " ";
            }
        }
        if (line_foo1.length() < 70) {
            int abc = 70 - line_foo1.length();
            for (int j = 0; j < abc; j++) {
                line_foo1 = line_foo1 + " ";
            }
        }
        if (gstTotal.length() < 70) {
            int abc = 70 - gstTotal.length();
            for (int j = 0; j < abc; j++) {
                gstTotal = gstTotal + " ";
            }
        }

        String mPrinterHSNCode = null;
        // Only index 0 is laid out in full in this method.
        for (int i = 0; i < finalscreenbill.size(); i++) {

            CommonMethods.prtMsg(   "finalscreenbill.get(i).getItemList()::::::::" +finalscreenbill.get(i).getItemList().toString());

            // mPrinterDataCount counts the characters placed on the current printed page. It adds
            // 70 for each header block, taken from nxt_line.length(), and not the block's real
            // length. So the count matches the text only while each block is at most 70
            // characters.
            if (i == 0) {
                for (int k = 0; k < finalscreenbill.get(i).getItemList().size(); k++) {
                    int u = k;
                    if (u == 0) {
                        mPrinterDataCount = 0;
                        CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nxt_line.length());
                        mTotDatMat = mTotDatMat + b_dealer;
                        mPrinterDataCount = mPrinterDataCount + b_dealer.length();
                        CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + b_dealer.length());

                        mTotDatMat = mTotDatMat + b_shopname_str;
                        mPrinterDataCount = mPrinterDataCount + b_shopname_str.length();
                        CommonMethods.prtMsg("testing data 111test count2" + mPrinterDataCount + "    " + b_shopname_str.length());
                        mTotDatMat = mTotDatMat + b_shopadd_str;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + nxt_line;
                        mPrinterDataCount = mPrinterDataCount + pname_sty.length();
                        mTotDatMat = mTotDatMat + pname_sty;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nxt_line.length());
                        mTotDatMat = mTotDatMat + line;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + nxt_line.length());
                    }

                    // a new page header every 10 items for long bills, every 8 otherwise
                    if(finalscreenbill.get(i).getItemList().size()>35){
                        // The u > 9 check keeps the first item (u = 0) from getting a second
                        // header. Item 0's header is written above.
                        if ((u > 9) && (u % 10 == 0))  {
                            mPrinterDataCount = 0;
                            mTotDatMat = mTotDatMat + b_dealer;
                            mPrinterDataCount = mPrinterDataCount + b_dealer.length();
                            mTotDatMat = mTotDatMat +  b_shopname_str;
                            mPrinterDataCount = mPrinterDataCount + b_shopname_str.length();
                            mTotDatMat = mTotDatMat + b_shopadd_str;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + nxt_line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + pname_sty;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        }
                    }else{
                        if ((u > 7) && (u % 8 == 0) )  {
                            mPrinterDataCount = 0;
                            mTotDatMat = mTotDatMat + b_dealer;
                            mPrinterDataCount = mPrinterDataCount + b_dealer.length();
                            mTotDatMat = mTotDatMat +  b_shopname_str;
                            mPrinterDataCount = mPrinterDataCount + b_shopname_str.length();
                            mTotDatMat = mTotDatMat + b_shopadd_str;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + nxt_line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + pname_sty;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        }
                    }

                    CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" +finalscreenbill.get(i).getItemList().toString());

                    // Discount text is padded to 8 characters.
                    String localdiscount = String.format("%.2f", parent_discount);
                    if (localdiscount.length() < 8) {
                        int abc = 8 - localdiscount.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            localdiscount = localdiscount + " ";
                        }
                    }

                    parentBill = false;
                    // The serial is padded to two digits: item 3 prints "03 " and item 12 prints
                    // "12 ". From 100 on it takes 4 characters and widens the row.
                    sno_st = String.valueOf(k + 1);
                    String sno_print;
                    if (sno_st.length() > 1)
                        sno_print = sno_st + " ";
                    else
                        sno_print = "0" + sno_st + " ";

                    CommonMethods.prtMsg("sno::::::::" + u + 1);

                    // Unit price text is padded to 8.
                    String print_rate = String.valueOf((finalscreenbill.get(i).getItemList().get(k).getItemUnitPrice()));
                    if (print_rate.length() < 8) {
                        int abc = 8 - print_rate.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            print_rate = print_rate + " ";
                        }
                    }

                    // item name with unit price and lot number, used as lookup key
                    name_st = String.format("%-20s", finalscreenbill.get(i).getItemList().get(k).getItemName() + "-" + finalscreenbill.get(i).getItemList().get(k).getItemUnitPrice() + "-" + finalscreenbill.get(i).getItemList().get(k).getLotNo());

                    String pname = name_st;
                    CommonMethods.prtMsg("details check:::::::::: " + name_st + "      " + BillingConstant.mOriginalItemName.size());

                    // mOriginalItemName, mHSNItemCode and mShortItemName are read as parallel
                    // lists that share the index ll. An entry in one list belongs to the same item
                    // in the others.
                    for(int ll=0;ll <BillingConstant.mOriginalItemName.size();ll++){

                        CommonMethods.prtMsg("Item Namer :::1111:::::::: "+name_st+"   "+BillingConstant.mOriginalItemName.get(ll).toString());

                        if(BillingConstant.mOriginalItemName.get(ll).toString().equalsIgnoreCase(name_st)){
                            CommonMethods.prtMsg("Item Namer :::::22222:::::: "+name_st+"   "+BillingConstant.mOriginalItemName.get(ll).toString());
                            mPrinterHSNCode = BillingConstant.mHSNItemCode.get(ll).toString();

                            // A missing short name falls back to the trimmed key. A short name
                            // counts as missing if it is null, the text "null", or a single space.
                            if((BillingConstant.mShortItemName.get(ll) == null)||(BillingConstant.mShortItemName.get(ll).toString().equalsIgnoreCase("null"))
                               ||(BillingConstant.mShortItemName.get(ll).toString().equalsIgnoreCase(" "))){
                                CommonMethods.prtMsg("details check::11111:::::::: " + name_st);
                                mPrinterItemNameCheck = name_st.trim();
                            }
                            else {
                                mPrinterItemNameCheck = BillingConstant.mShortItemName.get(ll).toString();
                                CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(ll));

                            }

                            // stop searching after the first match
                            ll = BillingConstant.mOriginalItemName.size();
                        }
                    }

                    if(mPrinterItemNameCheck !=null){
                        pname = mPrinterItemNameCheck;
                    }else{
                        pname = name_st.trim();
                    }

                    CommonMethods.prtMsg("Check Item AName ::::::::: "+pname);

                    if (pname.length() > 20) {
                        pname = pname.substring(0, 18);
                        pname = pname+" ";

                    } else {
                        int k1 = 20 - pname.length();

                        for (int j1= 0; j1 < k1; j1++) {
                            pname = pname + " ";
                        }
                    }


                    // HSN code is padded to 11.
                    if (mPrinterHSNCode.length() < 11) {
                        int abc1 = 11 - mPrinterHSNCode.length();
                        for (int j1 = 0; j1 < abc1; j1++) {
                            mPrinterHSNCode = mPrinterHSNCode + " ";
                        }
                    }
                    if (pname.length() < 20) {
                        int abc1 = 20 - pname.length();
                        for (int j1 = 0; j1 < abc1; j1++) {
                            pname = pname + " ";
                        }
                    }


                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    // The quantity always has one decimal, for example "3" becomes "3.0". Its text
                    // is therefore never shorter than 3, and the one-character branch below is not
                    // taken for numeric input.
                    qty_st = String.format("%.1f", Double.valueOf(finalscreenbill.get(i).getItemList().get(k).getQuantity()));
                    String qty_print;
                    if (qty_st.length() > 1)
                        qty_print = qty_st;
                    else
                        qty_print = qty_st + " ";
                    if (qty_print.length() < 7) {
                        int abc = 7 - qty_print.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            qty_print = qty_print + " ";
                        }
                    }
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    // The gross uses the quantity after it has been rounded to one decimal.
                    // Example: quantity 2.25 is formatted half-up to "2.3", so at unit price 40
                    // the gross is 92.00.
                    Double gross = (Double.valueOf(qty_st)) * (Double.valueOf((finalscreenbill.get(i).getItemList().get(k).getItemUnitPrice().toString())));

                    prz_st = String.format("%.2f", gross);
                    String uuu = prz_st;

                    double wt=0.0;
                    for(int j22=0;j22<BillingConstant.mTaxid.size();j22++){
                        if((String.valueOf(BillingConstant.mTaxid.get(j22)).equalsIgnoreCase("vat"+name_st))){
                            wt = wt+Double.valueOf(BillingConstant.mTaxValue.get(j22).toString());
                            CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(j22).toString()+"  "+"vat"+name_st+"   "+BillingConstant.mTaxValue.get(j22).toString());
                        }
                        if(String.valueOf(BillingConstant.mTaxid.get(j22)).equalsIgnoreCase("other"+name_st))
                            wt = wt+Double.valueOf(BillingConstant.mTaxValue.get(j22).toString());
                    }

                    Double get_val_wt,get_val_ut;
                    if(finalscreenbill.get(i).getItemList().get(k).getItemTaxX ()==null)
                        get_val_wt = 0.0;
                    else
                        get_val_wt = Double.parseDouble (finalscreenbill.get(i).getItemList().get(k).getItemTaxX ());

                    if(finalscreenbill.get(i).getItemList().get(k).getItemTaxY ()==null)
                        get_val_ut =0.0;
                    else
                        get_val_ut = Double.parseDouble (finalscreenbill.get(i).getItemList().get(k).getItemTaxY ());

                    CommonMethods.prtMsg("total tax getOthers:::" + get_val_ut +"     getVat::"+ get_val_wt);

                    double wds = get_val_wt;
                    double uds = get_val_ut;
                    double gda_tot = wds + uds;

                    CommonMethods.prtMsg("total tax"+gda_tot);

                    String name_print;
                    if (name_st.length() > 20) {
                        name_print = name_st.substring(0, 18) + "    " + name_st.substring(19);
                    } else {
                        name_print = name_st;
                    }
                    // Net amount prints with two decimals, padded to 9.
                    String print_netamt = String.format("%.2f", (finalscreenbill.get(i).getItemList().get(k).getPrice()));
                    if (print_netamt.length() < 9) {
                        int abc = 9 - print_netamt.length();
                        for (int j1 = 0; j1 < abc; j1++) {

                            print_netamt = print_netamt + " ";
                        }
                    }
                    // Padding is counted on prz_st but added to its copy uuu, which is the one
                    // printed.
                    if (prz_st.length() < 8) {
                        int abc = 8 - prz_st.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            uuu = uuu + " ";
                        }
                    }
                    // Item row layout: 2 spaces, serial 3, name 20, HSN 11, qty 7, rate 8, gross
                    // 8, net 9, giving 68 characters padded to 70. A field wider than its slot
                    // pushes later columns right.
                    String ss="  "+sno_print+pname+mPrinterHSNCode+qty_print+print_rate+uuu+print_netamt;
                    if (ss.length() < 70) {
                        int ghy = 70 - ss.length();
                        for (int j1= 0; j1 < ghy; j1++) {
                            ss = ss + " ";
                        }
                    }

                    mPrinterDataCount = mPrinterDataCount + ss.length();
                    CommonMethods.prtMsg("testing data 111test count5" + mPrinterDataCount + "    " + ss.length());
                    CommonMethods.prtMsg("items :::: " + ss);
                    CommonMethods.prtMsg("testing data 111test "+k+"   "+i+"   "+finalscreenbill.get(i).getItemList().size()+"   "+mPrinterDataCount);

                    // mCountValue is zero on the last item of a full page. With 8-item pages that
                    // is k = 7, 15, 23; with 10-item pages (more than 35 items) it is k = 9, 19,
                    // 29. Only then is the tax block for that page written.
                    int mCountValue = (k + 1) % (finalscreenbill.get(i).getItemList().size() > 35 ? 10 : 8);
                    CommonMethods.prtMsg("test mCountValue :::::::: ====== "+mCountValue);
                    if (mCountValue == 0) {
                        if(k == finalscreenbill.get(i).getItemList().size() - 1 ) {
                            // On the final item, ss is padded with spaces until the page's counted
                            // characters reach 980, and then the footer lines are appended. A
                            // wrong count from an over-long block moves the footer.
                            if (mPrinterDataCount < 980) {
                                int abc = 980 - mPrinterDataCount;
                                for (int j23 = 0; j23 < abc; j23++) {
                                    ss = ss + " ";
                                }
                            }
                            mTotDatMat = mTotDatMat + ss + line_foo + line_foo_val+"\n";
                        }else{
                            mTotDatMat = mTotDatMat + ss + " \n";
                        }
                        // The tax section starts a new counted page. Its six header blocks (GSTin,
                        // date/time, payment, GST head, rate/amount head, ruler) each add 70 to
                        // the count.
                        mPrinterDataCount = 0;
                        mTotDatMat = mTotDatMat + b_shopdist_str;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + b_date_time;
                        mPrinterDataCount = mPrinterDataCount + b_date_time.length();
                        mTotDatMat = mTotDatMat + sno_pay;
                        mPrinterDataCount = mPrinterDataCount + sno_pay.length();
                        mTotDatMat = mTotDatMat + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + gt11;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + line;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();

                        CommonMethods.prtMsg("mTest Data :::::::::: "+ b_shopdist_str.length()+"  "+b_date_time.length()+"  "+sno_pay.length()+"  "+mGSTHead.length()+"  "+gt11.length()+"  "+line.length());

                        // tax rows for the items of the page just finished
                        int mCountLoop;
                        if(finalscreenbill.get(i).getItemList().size()>35){
                            // This points back to the first item of the page just finished.
                            // mCountValue == 0 means k + 1 is a whole number of pages, so k - 7
                            // (or k - 9) is never negative. Example: k = 15 gives rows for items 8
                            // to 15.
                            mCountLoop = k - 9;
                        }else{
                            mCountLoop = k - 7;
                        }

                        for (int l2 = mCountLoop; l2 <= k; l2++) {
                            String lot_no = finalscreenbill.get(i).getItemList().get(l2).getLotNo();

                            String strdatBack = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName() + "-" + finalscreenbill.get(i).getItemList().get(l2).getItemUnitPrice() + "-" + finalscreenbill.get(i).getItemList().get(l2).getLotNo());

                            if (lot_no.length() < 10) {
                                int abc1 = 10 - lot_no.length();
                                for (int j1= 0; j1 < abc1; j1++) {
                                    lot_no = lot_no + " ";
                                }
                            }

                            name_st = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName());

                            pname = name_st;
                            CommonMethods.prtMsg("details check:::::::::: " + pname);

                            mPrinterItemNameCheck = pname;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(finalscreenbill.get(i).getItemList().get(l2).getQuantity());

                            String qun_print;
                            if (qty_st.length() > 1)
                                qun_print = qty_st + " ";
                            else
                                qun_print = qty_st + "  ";
                            CommonMethods.prtMsg("/name ::::::::" + name_st);

                            Double gross_bck = (Double.valueOf(qty_st)) * (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString()));

                            // In the tax rows, prz_st is the item's price as stored. It is not
                            // quantity times unit price as in the item row.
                            prz_st = String.format("%.2f", (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString())));

                            uuu = prz_st;

                            wt = 0.0;
                            double ut = 0.0;
                            // Tax rates are summed over every mTaxid entry whose id matches "vat"
                            // or "other" plus the key. Duplicate entries therefore add up, and no
                            // match leaves the rate at 0.0.
                            for (int j11 = 0; j11 < BillingConstant.mTaxid.size(); j11++) {
                                if ((String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("vat" + strdatBack))) {
                                    wt = wt + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("other" + strdatBack))
                                    ut = ut + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                            }
                            String tax_per = String.valueOf(wt);
                            String cgst_per = String.valueOf(wt);
                            String sgst_per = String.valueOf(ut);

                            if (cgst_per.length() < 9) {
                                int abc = 9 - cgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_per = cgst_per + " ";
                                }
                            }

                            if (sgst_per.length() < 9) {
                                int abc = 9 - sgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_per = sgst_per + " ";
                                }
                            }
                            if (tax_per.length() < 8) {
                                int abc = 8 - tax_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_per = tax_per + " ";
                                }
                            }


                            // A null tax amount prints as 0.00. X feeds the CGST column and Y the
                            // SGST column, in the order of mGSTHead.
                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxX() == null)
                                get_val_wt = 0.0;
                            else
                                get_val_wt = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxX());

                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxY() == null)
                                get_val_ut = 0.0;
                            else
                                get_val_ut = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxY());

                            CommonMethods.prtMsg("total tax getOthers:::" + get_val_ut + "     getVat::" + get_val_wt);

                            wds = get_val_wt;
                            uds = get_val_ut;
                            gda_tot = wds + uds;

                            CommonMethods.prtMsg("total tax" + gda_tot);
                            String tax_amt = String.format("%.2f", gda_tot);
                            String cgst_amt = String.format("%.2f", wds);
                            String sgst_amt = String.format("%.2f", uds);

                            if (cgst_amt.length() < 9) {
                                int abc = 9 - cgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_amt = cgst_amt + " ";
                                }
                            }

                            if (sgst_amt.length() < 9) {
                                int abc = 9 - sgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_amt = sgst_amt + " ";
                                }
                            }
                            // The total is price plus both tax amounts. Example: price 100.00,
                            // CGST 9.00 and SGST 9.00 give a tax of 18.00 and a total of 118.00.
                            String taxable_amt = String.format("%.2f", Double.valueOf(uuu) + Double.valueOf(tax_amt));
                            if (taxable_amt.length() < 10) {
                                int abc = 10 - taxable_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    taxable_amt = taxable_amt + " ";
                                }
                            }
                            if (tax_amt.length() < 10) {
                                int abc = 10 - tax_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_amt = tax_amt + " ";
                                }
                            }


                            if (k == 0)
                                localdiscount = "--";
                            else
                                localdiscount = "--";

                            if (localdiscount.length() < 8) {
                                int abc = 8 - localdiscount.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    localdiscount = localdiscount + " ";
                                }
                            }

                            if (uuu.length() < 9) {
                                int abc = 9 - uuu.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    uuu = uuu + " ";
                                }
                            }

                            // Tax row layout: 2 spaces, CGST rate 9, CGST amount 9, SGST rate 9,
                            // SGST amount 9, tax 10, total 10, lot 10, giving 68 characters padded
                            // to 70.
                            ss= "  "+ cgst_per + cgst_amt + sgst_per + sgst_amt + tax_amt + taxable_amt + lot_no;

                            if (ss.length() < 70) {
                                int ghy = 70 - ss.length();
                                for (int j1= 0; j1 < ghy; j1++) {

                                    ss = ss + " ";
                                }
                            }
                            mPrinterDataCount = mPrinterDataCount + ss.length();
                            System.out.println("testing data :::mParentData.length():::::::: j & k::>"+ss.length());

                            // Only the page's last tax row ends with a newline. Rows before it are
                            // joined directly, relying on their 70-character width.
                            if(l2==k) {
                                // When the page's last item is also the bill's last, the GST
                                // totals and the net/credit/paid line follow the padded row.
                                if(k == finalscreenbill.get(i).getItemList().size() - 1 ) {
                                    if (mPrinterDataCount < 980) {
                                        int ttl_fotter = 980 - mPrinterDataCount;
                                        for (int j23 = 0; j23 < ttl_fotter; j23++) {
                                            ss = ss + " ";
                                        }

                                    }


                                    mTotDatMat = mTotDatMat + ss + gstTotal + line_foo1+"\n";
                                }else{
                                    mTotDatMat = mTotDatMat + ss + "\n";
                                }
                            }else{
                                mTotDatMat = mTotDatMat + ss;
                            }

                        }
                    }else if(k == finalscreenbill.get(i).getItemList().size() - 1 ) {
                        if (mPrinterDataCount < 980) {
                            int ttl_fotter = 980 - mPrinterDataCount;
                            for (int j23 = 0; j23 < ttl_fotter; j23++) {
                                ss = ss + " ";
                            }

                        }


                        mTotDatMat = mTotDatMat + ss + line_foo + line_foo_val+"\n";
                        mPrinterDataCount =0;
                        mTotDatMat = mTotDatMat + b_shopdist_str;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + b_date_time;
                        mPrinterDataCount = mPrinterDataCount + b_date_time.length();
                        mTotDatMat = mTotDatMat + sno_pay;
                        mPrinterDataCount = mPrinterDataCount + sno_pay.length();
                        mTotDatMat = mTotDatMat + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + gt11;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + line;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();

                        // tax rows for the items of the last, incomplete page
                        int lisSizeValue = finalscreenbill.get(i).getItemList().size();
                        int mCountLoop;
                        // With a single item the tax rows start at item 0.
                        if(lisSizeValue==1){
                            mCountLoop = 0;
                        }else{
                            // The first item of the unfinished page is the list size minus its
                            // remainder. Example: 20 items with 8-item pages gives 20 % 8 = 4, so
                            // tax rows run for items 16 to 19.
                            int mReplicaValue = finalscreenbill.get(i).getItemList().size() > 35 ? lisSizeValue%10 : lisSizeValue%8;
                            mCountLoop = lisSizeValue - mReplicaValue;
                        }

                        CommonMethods.prtMsg("size of List :::::::::: "+mCountLoop+"   "+lisSizeValue);

                        for (int l2 = mCountLoop; l2 < lisSizeValue; l2++) {
                            String lot_no = finalscreenbill.get(i).getItemList().get(l2).getLotNo();

                            String strdatBack = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName() + "-" + finalscreenbill.get(i).getItemList().get(l2).getItemUnitPrice() + "-" + finalscreenbill.get(i).getItemList().get(l2).getLotNo());

                            // Lot number is padded to 13 on the final page, against 10 on full
                            // pages.
                            if (lot_no.length() < 13) {
                                int abc1 = 13 - lot_no.length();
                                for (int j1= 0; j1 < abc1; j1++) {
                                    lot_no= lot_no + " ";
                                }
                            }

                            name_st = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName());

                            pname = name_st;
                            System.out.println("details check:::::::::: " + pname);

                            mPrinterItemNameCheck = pname;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(finalscreenbill.get(i).getItemList().get(l2).getQuantity());

                            String qun_print;
                            if (qty_st.length() > 1)
                                qun_print = qty_st + " ";
                            else
                                qun_print = qty_st + "  ";
                            CommonMethods.prtMsg("/name ::::::::" + name_st);

                            Double gross_bck = (Double.valueOf(qty_st)) * (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString()));

                            prz_st = String.format("%.2f", (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString())));

                            uuu = prz_st;

                            wt = 0.0;
                            double ut = 0.0;
                            for (int j11 = 0; j11 < BillingConstant.mTaxid.size(); j11++) {
                                if ((String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("vat" + strdatBack))) {
                                    wt = wt + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("other" + strdatBack))
                                    ut = ut + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                            }
                            String cgst_per = String.valueOf(wt);
                            String sgst_per = String.valueOf(ut);

                            if (cgst_per.length() < 9) {
                                int abc = 9 - cgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_per = cgst_per + " ";
                                }
                            }

                            if (sgst_per.length() < 9) {
                                int abc = 9 - sgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_per = sgst_per + " ";
                                }
                            }
                            String tax_per = String.valueOf(wt);
                            if (tax_per.length() < 8) {
                                int abc = 8 - tax_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_per = tax_per + " ";
                                }
                            }

                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxX() == null)
                                get_val_wt = 0.0;
                            else
                                get_val_wt = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxX());

                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxY() == null)
                                get_val_ut = 0.0;
                            else
                                get_val_ut = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxY());

                            CommonMethods.prtMsg("total tax getOthers:::" + get_val_ut + "     getVat::" + get_val_wt);

                            wds = get_val_wt;
                            uds = get_val_ut;
                            gda_tot = wds + uds;

                            String cgst_amt = String.format("%.2f", wds);
                            String sgst_amt = String.format("%.2f", uds);

                            if (cgst_amt.length() < 9) {
                                int abc = 9 - cgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_amt = cgst_amt + " ";
                                }
                            }
                            if (sgst_amt.length() < 9) {
                                int abc = 9 - sgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_amt = sgst_amt + " ";
                                }
                            }

                            CommonMethods.prtMsg("total tax"+gda_tot);
                            String tax_amt = String.format("%.2f", gda_tot);
                            String taxable_amt = String.format("%.2f", Double.valueOf(uuu) + Double.valueOf(tax_amt));

                            if (taxable_amt.length() < 9) {
                                int abc = 9 - taxable_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    taxable_amt = taxable_amt + " ";
                                }
                            }

                            if (tax_amt.length() < 9) {
                                int abc = 9 - tax_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_amt = tax_amt + " ";
                                }
                            }

                            if (prz_st.length() < 9) {
                                int abc = 9 - prz_st.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    uuu = uuu + " ";
                                }
                            }
                            if (k == 0)
                                localdiscount = "--";
                            else
                                localdiscount = "--";

                            if (localdiscount.length() < 8) {
                                int abc1 = 8 - localdiscount.length();
                                for (int j1= 0; j1 < abc1; j1++) {
                                    localdiscount = localdiscount + " ";
                                }
                            }

                            // On the final page, lot is padded to 13 and tax and total to 9. That
                            // gives 69 characters before the pad to 70.
                            ss = "  " + cgst_per + cgst_amt + sgst_per + sgst_amt + tax_amt + taxable_amt + lot_no;
                            if (ss.length() < 70) {
                                int ghy = 70 - ss.length();
                                for (int j1= 0; j1 < ghy; j1++) {
                                    ss = ss + " ";
                                }
                            }

                            System.out.println("testing data :::mParentData.length():::::1112234123::: j & k::>"+ss.length());
                            mPrinterDataCount = mPrinterDataCount + ss.length();

                            // The final item's tax row gets the same fill to 980 and the totals
                            // footer.
                            int mSizeValue = lisSizeValue - 1;
                            if(mSizeValue == l2) {
                                if (mPrinterDataCount < 980) {
                                    int ttl_fotter = 980 - mPrinterDataCount;
                                    for (int j23 = 0; j23 < ttl_fotter; j23++) {
                                        ss = ss + " ";
                                    }

                                }
                                mTotDatMat = mTotDatMat + ss + gstTotal + line_foo1+"\n";
                            }else{
                                mTotDatMat = mTotDatMat + ss;
                            }
                        }
                    }else{
                        // An ordinary item row is appended with no newline. The next row starts
                        // right after its 70 characters.
                        mTotDatMat = mTotDatMat + ss;
                    }
                    Log.e(tag, "parent printer::::" + this.s);
                }

                // The whole parent bill, with headers, rows and footers, becomes one string in
                // mDotMatrixDataList. It is added only after its last item.
                mDotMatrixDataList.add(mTotDatMat);
            }else {
                // value advances once for each later bill, before that bill's data is built.
                // Starting from 0, it equals i for each child entry.
                value++;
                String dotMatrixChildData = dotMatrixChildsendData(i);
                mDotMatrixDataList.add(dotMatrixChildData);

                String footer_code = new StringBuilder().append(emcdoe).append(declaration_text).append(declaration_text1).append(declaration_text2).append(declaration_authorized).append(empty_space).append(empty_space).append(seal_text).toString();
            }
        }

        CommonMethods.prtMsg("TESTer  " + mTotDatMat);
        // The print task runs on AsyncTask.SERIAL_EXECUTOR, so it runs after any earlier task
        // queued there. mDotMatrixDataList is complete before it starts.
        new  PrintAsyncTast().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR,null);
        format_bold1[2] = (byte) (format_bold[2] | 6);

        test.setText("Data Sent");
        Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();


    }


    private void getItemShortname(String itemShortname) {
        Cursor c = null;
        CommonMethods.prtMsg("" + itemShortname);
        db = new KeralaBillingdb(getApplicationContext());
        try {
            c = db.open().getDatabaseObj().rawQuery(itemShortname, null);

            CommonMethods.prtMsg("short item name qry:::qqq11111" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    mPrinterItemNameCheck = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("short item name qry:::"
                            + mPrinterItemNameCheck);
                }
            }

        } catch (Exception ex) {
            CommonMethods.prtMsg("short item name qry:::nnnn " + ex.toString());
        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();
        } else if (mChatService == null)
            setupChat();
    }

    private void setupChat() {
        if (mChatService == null) {
            mChatService = new BluetoothChatService(BillScreen.this, mHandler);
        }
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd "
                    + printadd);
            connectDevice(printadd);
        } catch (Exception e) {
            // connection failures are ignored here
        }
    }

    private void connectDevice(String printadd2) {
        try {
            BluetoothDevice device = mBluetoothAdapter1.
                    getRemoteDevice(printadd2);
            mChatService.connect(device);
            CommonMethods.prtMsg("hai bluertooth :::::::::: " + device);
        } catch (Exception e) {
            CommonMethods.prtMsg("hai bluertooth :::::::::: error " + e.toString());
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        pDialog = new ProgressDialog(BillScreen.this);
        if (mChatService != null) {
            // Start the Bluetooth chat service only if it has not been started yet
            if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
                mChatService.start();

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectDevice(address);
                }
                break;
            case 3:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a chat session
                    setupChat();
                }
                break;
            default:
                break;
        }
    }

    private void addData(final String data) {
        CommonMethods.prtMsg("testing data " + data);
        byte[] send = data.getBytes();
        mChatService.write(send);
    }

    private void addData(final List<String> data) {
        CommonMethods.prtMsg("testing data " + data.size());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String childData : data) {
                    mChatService.write(new byte[]{});
                    mChatService.write(new byte[]{});
                    byte[] send = childData.getBytes();
                    mChatService.write(send);
                    try {
                        CommonMethods.prtMsg("testing data 111");
                        Thread.sleep(56000);
                        CommonMethods.prtMsg("testing data 2222");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    protected void showPopupWindow() {
        final Dialog dialog = new Dialog(BillScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mail_confirmation_bill);
        dialog.setCancelable(true);
        mMainPopupLayout = (LinearLayout) dialog.findViewById(R.id.main_cofirmation_layout);
        mMailInvoiceConfirmatioLabel = (TextView) dialog.findViewById(R.id.mail_text);
        mPrinterConfirmationLabel = (TextView) dialog.findViewById(R.id.printer_text);
        mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);
        mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);
        mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
        mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);
        mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);
        mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
        mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);
        mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

        popupDisplayMetrix();
        if (BillingConstant.mUpdateShopMail != null)
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);

        mMailNoRB.setChecked(true);
        mDotmatrixRB.setChecked(true);

        mMailYesRB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mMailIDEdit.setVisibility(View.VISIBLE);
            }
        });

        mMailNoRB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mMailIDEdit.setVisibility(View.GONE);
            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPrinter = "Dot Matrix";

                if (mMailYesRB.isChecked()) {
                    if (Validation.isEmailAddress(mMailIDEdit, true)) {
                        dialog.dismiss();
                        print.setEnabled(false);
                        cancel.setEnabled(false);
                        CommonMethods sharedpreferences = new CommonMethods(getApplicationContext());
                        int count = sharedpreferences.queryCountDB();
                        sharedpreferences.insertCountDB(count + 1);
                        sharedpreferences.queryCountDB();

                        if (mDotmatrixRB.isChecked())
                            mSelectedPrinter = "Dot Matrix";
                        else
                            mSelectedPrinter = "Thermal";

                        preloaderStart();
                    }
                } else {
                    dialog.dismiss();
                    print.setEnabled(false);
                    cancel.setEnabled(false);
                    CommonMethods sharedpreferences = new CommonMethods(getApplicationContext());
                    int count = sharedpreferences.queryCountDB();
                    sharedpreferences.insertCountDB(count + 1);
                    sharedpreferences.queryCountDB();

                    if (mDotmatrixRB.isChecked())
                        mSelectedPrinter = "Dot Matrix";
                    else
                        mSelectedPrinter = "Thermal";

                    preloaderStart();
                }
            }
        });
        dialog.show();
    }

    private void popupDisplayMetrix() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        LinearLayout.LayoutParams mainLayoutParamsget = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParamsget.width = width * 80 / 100;
        mainLayoutParamsget.height = (height * 70) / 100;
        mMainPopupLayout.setLayoutParams(mainLayoutParamsget);
        mMainPopupLayout.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams dateLabelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dateLabelParams.width = width * 70 / 100;
        dateLabelParams.setMargins(10, 0, 10, 0);
        dateLabelParams.height = (height * 6) / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(dateLabelParams);
        mPrinterConfirmationLabel.setLayoutParams(dateLabelParams);

        LinearLayout.LayoutParams dateLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dateLayoutParams.width = width * 70 / 100;
        dateLayoutParams.setMargins(10, 0, 10, 0);
        dateLayoutParams.height = (height * 10) / 100;
        mMailIDEdit.setLayoutParams(dateLayoutParams);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.width = width * 30 / 100;
        buttonParams.setMargins(10, 0, 10, 0);
        buttonParams.height = (height * 10) / 100;
        mMailNoRB.setLayoutParams(buttonParams);
        mMailYesRB.setLayoutParams(buttonParams);

        LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams2.width = width * 60 / 100;
        buttonParams2.setMargins(10, 0, 10, 0);
        buttonParams2.height = (height * 10) / 100;
        mDotmatrixRB.setLayoutParams(buttonParams2);
        mThermalRB.setLayoutParams(buttonParams2);

        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        submitBtnParams.width = width * 35 / 100;
        submitBtnParams.setMargins(10, 0, 10, 0);
        submitBtnParams.height = (height * 8) / 100;
        mSubmitBtn.setLayoutParams(submitBtnParams);
        mSubmitBtn.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        if (width >= 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(16f);
            mPrinterConfirmationLabel.setTextSize(16f);
            mSubmitBtn.setTextSize(16f);
            mMailNoRB.setTextSize(16f);
            mMailYesRB.setTextSize(16f);
            mDotmatrixRB.setTextSize(16f);
            mThermalRB.setTextSize(16f);
            mMailIDEdit.setTextSize(16f);
        } else if (width > 501 && width < 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(15f);
            mPrinterConfirmationLabel.setTextSize(15f);
            mSubmitBtn.setTextSize(15f);
            mMailNoRB.setTextSize(15f);
            mMailYesRB.setTextSize(15f);
            mDotmatrixRB.setTextSize(15f);
            mThermalRB.setTextSize(15f);
            mMailIDEdit.setTextSize(15f);
        } else if (width > 260 && width < 500) {
            mMailInvoiceConfirmatioLabel.setTextSize(14f);
            mPrinterConfirmationLabel.setTextSize(14f);
            mSubmitBtn.setTextSize(14f);
            mMailNoRB.setTextSize(14f);
            mMailYesRB.setTextSize(14f);
            mDotmatrixRB.setTextSize(14f);
            mThermalRB.setTextSize(14f);
            mMailIDEdit.setTextSize(14f);
        } else if (width <= 260) {
            mMailInvoiceConfirmatioLabel.setTextSize(13f);
            mPrinterConfirmationLabel.setTextSize(13f);
            mSubmitBtn.setTextSize(13f);
            mMailNoRB.setTextSize(13f);
            mMailYesRB.setTextSize(13f);
            mDotmatrixRB.setTextSize(13f);
            mThermalRB.setTextSize(13f);
            mMailIDEdit.setTextSize(13f);
        }
    }

    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            for (String childData : mDotMatrixDataList) {
                mChatService.write(new byte[]{});
                mChatService.write(new byte[]{});
                byte[] send = childData.getBytes();
                mChatService.write(send);
                try {
                    CommonMethods.prtMsg("testing data 111");
                    Thread.sleep(56000);
                    CommonMethods.prtMsg("testing data 2222");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();
            Intent i = new Intent(BillScreen.this, MenuScreen.class);
            startActivity(i);
            finish();
            super.onPostExecute(result);
        }
    }
	class startpreLoader implements Runnable
	{
		@Override
		public void run() {
			circleAnimation.start();
			CommonMethods.prtMsg("print button clicked::::::::");
			getRetaileroutAmt(BillingConstant.r_dealer);
			CommonMethods.prtMsg("BillingConstant.offerName.size()" + BillingConstant.offerName.size()+ "BillingConstant.offerqty.size()"+ BillingConstant.offerQuan.size());
			out_stand_amt = totoutcurrent.getText().toString().trim();
			// The split's other bills add their own credit to the shop's outstanding too.
			for (int k = 1; k < BillingConstant.childnet.size(); k++)
				out_stand_amt = String.format("%.2f", Double.parseDouble(out_stand_amt) + Double.parseDouble(BillingConstant.childnet.get(k).getCurrentcredit()));
			BillingConstant.r_out_standing_amount = out_stand_amt;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("OutStandingAmount::::::::::::"+ out_stand_amt);
			// quotes are doubled so values containing an apostrophe stay inside the SQL literal
			String credit = "UPDATE EcplBillingDealer SET outstandingamt = '"+ out_stand_amt.replace("'", "''") + "' WHERE retailer_name  = '"+ (ed_dealer == null ? null : ed_dealer.replace("'", "''")) + "' ";
			CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);
			updatecredit(credit);
			getupdatedcredit();
			data=formJsonoutForPost();
			CommonMail.dataSend("billdatasplit",data,logout_emp_code, "bill_send");
			if (BillingConstant.re_id == null
					|| BillingConstant.re_id.contains("TMP")
					|| BillingConstant.re_id.length() == 0) {
				if (finalshop.getOwner_name().toString().isEmpty()
						|| finalshop.getOwner_name() == null
						|| finalshop.getTerritory_id() == null
						|| finalshop.getTerritory_id().toString().isEmpty()
						|| finalshop.getTerritory_id().toString().equalsIgnoreCase("")
						|| finalshop.getTerritory_id().toString().equalsIgnoreCase(null)) {

					Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();				
					ShopMail.dataSend("ErrorResponse", billno.toString(),logout_emp_code,"Something went wrong in this bill. Please try again after sometime");
					startActivity(new Intent(BillScreen.this, MenuScreen.class));
					BillScreen.this.finish();
				} else {
					
					CollectBillDetails("Offline");
					load();
				}
				
			} else {
				
				CollectBillDetails("Offline");
				load();
			}
			
			circleAnimation.stop();
			ime_perloader.setVisibility(View.GONE);
			ime_perloader.setVisibility(View.VISIBLE);
			circleAnimation.start();
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				String datassp = extras.getString("button");

				if (datassp.equalsIgnoreCase("printsplit")) {
					Intent i = new Intent(BillScreen.this, SplitList.class);
					startActivity(i);
					BillScreen.this.finish();
				} else if (datassp.equalsIgnoreCase("printsplitupper")) {

					if (BillingConstant.checkList) {
						Intent i = new Intent(BillScreen.this, MenuScreen.class);
						startActivity(i);
						BillScreen.this.finish();
					} else {
						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill");
					}
				} else {
					
					run = new Runnable() {
						
						@Override
						public void run() {
							preloaderStop();
							SaleScreen.fa.finish();
						}

						
					};
					handler.postDelayed(run, 5000L);
					
				}
			}

			if ("Dot Matrix".equals(mSelectedPrinter)) {

				try {
					dotMatrixPrinterData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {

				try {

					inch = pref.getString("inchsize", "");
					CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+ inch);
					new CommonMethods(getApplicationContext());
					if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
						CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+ inch);
						CommonMethods.prtMsg("old printer format is printed,. 2 inch"+ inch);
						String child_header_printer = null;
						for (int k = 0; k < finalscreenbill.size(); k++) {

							child_header_printer = "\n"
									+ "   AreaName : "
									+ BillingConstant.area
									+ "\n"
									+ "   RouteName : "
									+ BillingConstant.distributor
									+ "\n"
									+ "   Shop Name : "
									+ finalscreenbill.get(k).getChild_name()
									+ "\n"
									+ "   Address : "
									+ finalscreenbill.get(k).getChild_address()
									+ "\n" + "   "
									+ BillingConstant.r_pincode + "\n"
									+ "   " + BillingConstant.r_phno + "\n"
									+ "   BillNo: "
									+ finalscreenbill.get(k).getBillNo();
							CommonMethods.prtMsg("child her::" + child_header_printer);


						}
						// print item list format
						dotMatrixPrinterData();

					} else {
						CommonMethods.prtMsg("checkprinter is::::::::else::::::"+ inch);
						CommonMethods.prtMsg("new printer format is printed,. 3 inch"+ inch);
						sendData1();
					}

				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

			BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
			getOutAmt();

			storeData();
			insetTORetailer();
			insertToPrinter();
			insertToOfferPrinter();

			getIntent().getExtras();

			// update stock of the offer items in ECPLStockdetails
			for (int sy = 0; sy < BillingConstant.offerName.size(); sy++) {

				CommonMethods.prtMsg("finalscreenbill:::offer:::: in stock"+ finalscreenbill.size());
				CommonMethods.prtMsg("finalscreenbill:::::offer:: in stock no"+ finalscreenbill + sy);
				String avail_qty = BillingConstant.offerQuan.get(sy).toString();
				String avail_item = BillingConstant.offerName.get(sy).toString();
				String measure = BillingConstant.offconversion.get(sy).toString();
				String conversionvalue = arrayconv_valueoffer.get(sy).toString();
				CommonMethods.prtMsg("conversionvalue off"+ conversionvalue);
				CommonMethods.prtMsg("conversionvalue off"+ conversionvalue);
				
				String TOTAL_KG_VALUE = null;
				String TOTAL_EACH_VALUE = null;
				String TOTAL_LTR_VALUE = null;
				String TOTAL_JAR_VALUE = null;
					

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_KG_VALUE = avail_qty;
						TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+ TOTAL_EACH_VALUE + "    " + avail_qty + "  "+ conversionvalue);
				
					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
						CommonMethods.prtMsg("ea kg::" + avail_qty+ conversionvalue);
						
					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
						TOTAL_JAR_VALUE = avail_qty;
					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

					if (measure.equalsIgnoreCase("KG")
							|| measure.equalsIgnoreCase("EA")) {

						FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
						CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+ FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+ FINAL_KG_LTR_QTY);
					} else if (measure.equalsIgnoreCase("LTR")
							|| measure.equalsIgnoreCase("JAR")) {
						FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
						CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
					}
					if (!avail_item.equalsIgnoreCase("0")) {
						
						CommonMethods.prtMsg("avail_item offer::::::::::::"+ avail_item);
						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

						Cursor c = null;
						String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ? AND route_id = ?";
						CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"+ q);

						try {
							c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item, String.valueOf(BillingConstant.getRouteId) });
							int count = c.getCount();
							CommonMethods.prtMsg("count is:::::::::::" + count);

							int col_index = c.getColumnIndex("current_qty");
							int col_index1 = c.getColumnIndex("stock_tax");

							int col_index2 = c.getColumnIndex("stock_price");

							int col_index3 = c.getColumnIndex("stock_qty");

							int col_index4 = c.getColumnIndex("available_qty");
							int second_qty_index = c.getColumnIndex("secondaryqty");

							while (c.moveToNext()) {
								CommonMethods.prtMsg("colindex::" + col_index);
								CommonMethods.prtMsg("1" + col_index1);
								CommonMethods.prtMsg("2" + col_index4);
								
								stockqtyoffer = c.getString(col_index);
								final_taxoffer = c.getString(col_index1);
								stock_priceoffer = c.getString(col_index2);
								totalstockoffer = c.getString(col_index3);
								soldqtyoffer = c.getString(col_index4);
								secondoffer = c.getString(second_qty_index);
							}

						} catch (SQLException e) {
							CommonMethods.prtMsg("Json exception is ::::"+ e.toString());
						} finally {
							c.close();
							db.close();
						}

						double current_qty = Double.valueOf(stockqtyoffer)- Double.valueOf(FINAL_KG_LTR_QTY);

						CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+ current_qty + "stockqty:::::::::::"+ stockqtyoffer);
						double second_qty = Double.valueOf(secondoffer)- Double.valueOf(FINAL_EACH_JAR_QTY);

						CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+ second_qty + "second::::::" + secondoffer);

						double prev = Double.parseDouble(soldqtyoffer)+ Double.parseDouble(FINAL_KG_LTR_QTY);
						CommonMethods.prtMsg("prev"+ prev + "sold qty is::::::::::::" + soldqtyoffer+ "FINAL_KG_LTR_QTY issssssss"+ FINAL_KG_LTR_QTY);

						if (second_qty < 0) {
							second_qty = 0;
						}
						if (current_qty < 0) {
							current_qty = 0;
						}

						String safe_item = avail_item.replace("'", "''");
						String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ safe_item + "'"+ " AND route_id ='"+ BillingConstant.getRouteId + "'";

						CommonMethods.prtMsg("stockkkkkk 11111" + qry);
						updateStock(qry);
						String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
								+ current_qty + "',secondaryqty='"
								+ second_qty + "' WHERE available_item  = '"
								+ safe_item + "'" + " AND route_id ='"
								+ BillingConstant.getRouteId + "'";

						CommonMethods.prtMsg("stockkkkkk 11111222" + qry);
						updateStock(qry1);
					}else{
						
						CommonMethods.prtMsg("stockkkkkk 11111ddd");
						CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
					}
				}
			
			for (int sy = 0; sy < finalscreenbill.size(); sy++) {

				CommonMethods.prtMsg("finalscreenbill::::::: in stock"+ finalscreenbill.size());
				CommonMethods.prtMsg("finalscreenbill::::::: in stock no"+ finalscreenbill + sy);
				CommonMethods.prtMsg("finalscreenbill.get(sy).getItemList().size()::: in stock no"+ finalscreenbill.get(sy).getItemList().size());
				for (int i = 0; i < finalscreenbill.get(sy).getItemList().size(); i++) {
					String avail_qty = finalscreenbill.get(sy).getItemList().get(i).getQuantity().toString();
					String avail_item = finalscreenbill.get(sy).getItemList().get(i).getItemName().toString()+ "-" + finalscreenbill.get(sy).getItemList().get(i).getItemUnitPrice().toString()+ "-" + finalscreenbill.get(sy).getItemList().get(i).getLotNo().toString();
					String measure = finalscreenbill.get(sy).getItemList().get(i).getStatus_measure().toString();
					String conversionvalue = finalscreenbill.get(sy).getItemList().get(i).getConversion().toString();
					CommonMethods.prtMsg("conversionvalue" + conversionvalue);
					
					String TOTAL_KG_VALUE = null;
					String TOTAL_EACH_VALUE = null;
					String TOTAL_LTR_VALUE = null;
					String TOTAL_JAR_VALUE = null;
					
						if (measure.equalsIgnoreCase("KG")) {
							TOTAL_KG_VALUE = avail_qty;
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+ TOTAL_EACH_VALUE + "    " + avail_qty+ "  " + conversionvalue);

						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("ea kg::" + avail_qty+ conversionvalue);

						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;
						}

						String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

						if (measure.equalsIgnoreCase("KG")|| measure.equalsIgnoreCase("EA")) {

							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+ FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+ FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")|| measure.equalsIgnoreCase("JAR")) {
							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
						}

					
					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ? AND route_id = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						CommonMethods.prtMsg("stockkkkkk 11111 try");
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item, String.valueOf(BillingConstant.getRouteId) });

						int col_index = c.getColumnIndex("current_qty");

						int col_index1 = c.getColumnIndex("stock_tax");

						int col_index2 = c.getColumnIndex("stock_price");

						int col_index3 = c.getColumnIndex("stock_qty");

						int col_index4 = c.getColumnIndex("available_qty");
						int second_qty_index = c.getColumnIndex("secondaryqty");

						CommonMethods.prtMsg("cqry3 updateStock count is:::::::::::::::::"+ c.getCount());

						String safe_item = avail_item.replace("'", "''");
						while (c.moveToNext()) {
							CommonMethods.prtMsg("cqry3 updateStock count in while"+ c.getCount());
							
							stockqty = c.getString(col_index);
							final_tax = c.getString(col_index1);
							stock_price = c.getString(col_index2);
							totalstock = c.getString(col_index3);
							soldqty = c.getString(col_index4);
							second = c.getString(second_qty_index);

							double current_qty = Double.valueOf(stockqty)- Double.valueOf(FINAL_KG_LTR_QTY);

							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+ current_qty + "stockqty:::::::::::"+ stockqty);
							double second_qty = Double.valueOf(second)- Double.valueOf(FINAL_EACH_JAR_QTY);

							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+ second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty)+ Double.parseDouble(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("prev"+ prev + "sold qty is::::::::::::" + soldqty+ "FINAL_KG_LTR_QTY issssssss"+ FINAL_KG_LTR_QTY);

							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ safe_item + "'"+ " AND route_id ='"+ BillingConstant.getRouteId + "'";

							CommonMethods.prtMsg("stockkkkkk 111113" + qry);
							updateStock(qry);
							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"

							+ current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '"
									+ safe_item + "'" + " AND route_id ='"
									+ BillingConstant.getRouteId + "'";

							CommonMethods.prtMsg("stockkkkkk 111114 " + qry);
							updateStock(qry1);
						}

					} catch (SQLException e) {
						CommonMethods.prtMsg("Json exception is ::::"+ e.toString());
					} finally {
						c.close();
						db.close();
					}
					
				}
				
			}
			BillingConstant.namelist.clear();
			BillingConstant.qtylist.clear();
			firsttimeRoute(true);
			CommonMethods.prtMsg("first time route is:::true");


			//ecpl.txt file
			try{
				File myFile = new File("/sdcard/ecpl.txt");
				if (!myFile.exists()) {
					myFile.createNewFile();
				}
				String[]files =new String[]{"/sdcard/ecpl.txt"};
				Compress compress=new Compress(files,"/sdcard/ecplzip.zip");
				FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),true);
				BufferedWriter bw = new BufferedWriter(fw);
				bw.write(data);
				bw.append("\n\r");
				bw.close();
				compress.zip();
				Toast.makeText(getBaseContext(),"Done writing SD 'ecpl.txt'", Toast.LENGTH_SHORT).show(); // file written and saved

			}catch(Exception e){}
		}

	}

}
