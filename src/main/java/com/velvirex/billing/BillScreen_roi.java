/*
 * Shows the finished sale bill for one shop and, once the user confirms, stores, sends and prints
 * it. onCreate fills the screen from the static BillingConstant state and the SaleScreen_roi
 * fields, and builds the bill number from the bill_key preference. The print button opens a dialog
 * whose submit posts startpreLoader. That runnable updates the dealer credit, has formjson fill
 * the parallel item lists and the sync JSON, stores the bill through CollectBillDetails and posts
 * it with Volley. It then prints over the BluetoothChatService connection set up in onStart,
 * writes report, retailer, printer and cancel rows, lowers stock and appends the JSON to a file.
 * Most steps pass data through shared fields, so the order of calls matters.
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
import com.brivofen.velvirex.ecpl.R;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import com.velvirex.billing.utils.Validation;
import com.brivofen.velvirex.ecpl.services.GPSService;
import java.io.IOException;
import java.text.DecimalFormat;
import com.velvirex.billing.utils.BillingCommonMethods;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.velvirex.billing.utils.CommonMail;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import com.velvirex.billing.utils.ShopMail;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.app.Activity;
import com.velvirex.billing.utils.Compress;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class BillScreen_roi extends Add {

	public static final String DATE = "";
	public static final String DEALER_NAME = "";
	public static final String ITEM_NAME = "";
	public static final String PRICE = "";
	public static final String QUANTITY = "";
	public static final String SHOP_NAME = "";

	// Message types sent from the BluetoothChatService Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;

	// Key names received from the BluetoothChatService Handler
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";

	// Intent request codes
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;

	private static final boolean startBlutoothService = true;
	static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
	/**
	 * Static, so the service reference is shared beyond a single activity instance. onDestroy
	 * stops it, and onStart sets it to null before setupChat creates a new one bound to this
	 * instance's mHandler.
	 */
	public static BluetoothChatService mChatService = null;

	String addqty_st, addqtydb_st;
	TextView addr;
	String address, agencyName, amt_paid;
	TextView amtpay, areaname;
	String b_device;
	/**
	 * b_key starts as bill_key as read in onCreate. savebillid adds one to it and writes it back
	 * before the bill number is built.
	 */
	int b_key;
	String bill_employee_code, bill_no, bill_shop;
	long billdate;
	/**
	 * billno is copied from report_billno by formjson and by the insert methods. It is the bill
	 * number written into the report, printer and cancel rows.
	 */
	String billno;
	LinearLayout butlay;
	Button cancel;
	AnimationDrawable circleAnimation;
	byte cmdforcharge;
	String con_st, conv_st_offer;
	int counter;
	String data, datas;
	int datasize;
	TextView date;
	KeralaBillingdb db;
	String dbaddress;
	long dbbilldate;
	String dbbillno, dbdealer, dbshop, dbtottaxstring, dealer;
	TextView dealername, dis_tin_text_final;
	String dis_tinno;
	TextView discount;
	String disresult;
	TextView dstx;
	String ed_date, ed_dealer, ed_name, ed_quant, ed_shop, ed_tax;
	String final_tax, final_taxoffer;
	ShopDetailsDto finalshop;
	ShopDetailsDto finalshop1;
	String forcedata;
	TextView form;
	int formb_key;
	ListView frstlist;
	TextView ftotl_price;
	String getsubrouteid;
	TextView grossAmt_Val, gross_amount;
	LinearLayout headlay;
	String hfaddress, hfdistri, hfphno, hftinno;
	ImageView hideimage;
	String hsncode;
	Bitmap icon;
	ImageView ime_perloader;
	String inch;
	double intdisresult;
	TextView invoice;
	String item_name, item_price, item_qty, item_sno;
	String itemconvvalue, itemconvvalueoffer, itemed_name, itemid, itemiddblist, itemiddbsale, itemname;
	LinearLayout left;
	View line;
	LinearLayout listlay;
	String logout_emp_code, logout_emp_id, lot_item_id;
	int mBillCount, mBillFormBCount;
	BluetoothAdapter mBluetoothAdapter;
	TextView mChildSalesOfficer;
	LinearLayout mChildSalesOfficerLayout;
	TextView mChildSalesOfficeredit;
	RadioButton mDotmatrixRB;
	String mEmpCode, mEmpCode1;
	String mFSSAINum;
	String mGross_amt;
	EditText mMailIDEdit;
	TextView mMailInvoiceConfirmatioLabel;
	RadioButton mMailNoRB;
	RadioGroup mMailRG;
	RadioButton mMailYesRB;
	LinearLayout mMainPopupLayout;
	String mOfferConversionValue;
	private StringBuffer mOutStringBuffer;
	TextView mPaymentTextLabel, mPaymentTextValue, mPrinterConfirmationLabel;
	String mPrinterItemNameCheck;
	RadioGroup mPrinterRG;
	Button mSubmitBtn;
	RadioButton mThermalRB;
	/**
	 * JSON of the whole finalscreensync list. It is set at the end of formjson and appended to a
	 * text file at the end of startpreLoader.
	 */
	String mWriteData;
	TextView mcur_creditLabel;
	LinearLayout mlay;
	BluetoothDevice mmDevice;
	InputStream mmInputStream;
	OutputStream mmOutputStream;
	BluetoothSocket mmSocket;
	TextView mtotalCreditLabel;
	SharedPreferences my_Preferences;
	TextView name;
	String name_final, name_st, name_st_offer, namedb_st, namedb_st_offer;
	String ofconv, offeritem, offeritemid, offerlotid, offerlotstock, offerprice;
	ImageView offimg;
	LinearLayout offlayout, offmaintext;
	String offname_st;
	TextView offname_t;
	String offqty_st;
	TextView offqty_t;
	ListView offsecndlist;
	String offsno_st;
	TextView offsno_t;
	View offvw;
	String oflot, ofname, ofnamedb, ofprice, ofqty, ofqtydb, ofstock;
	String out_amount, out_stand_amt;
	LinearLayout paylay;
	SharedPreferences pref;
	/**
	 * Number of sale item ids that getItemid resolved. Offer bill line numbers continue after it.
	 */
	int prevbillno;
	/**
	 * Count of earlier report rows for the dealer, kept as text and set by getOutAmt. storeData
	 * and insetTORetailer parse it, so getOutAmt must run before them.
	 */
	String previous;
	TextView price;
	String pricedata;
	Button print;
	String print_date, print_time;
	String printer_addr, printer_amtpaid, printer_areaname, printer_billno, printer_credit,
			printer_dealer, printer_discount, printer_form, printer_other, printer_totAmt, printer_vat;
	String privious_credit;
	String prz_final, prz_st, przdb_st;
	TextView qty;
	String qty_final, qty_st, qty_st_offer, qtydb_st, qtydb_st_offer;
	byte[] readBuffer;
	int readBufferPosition;
	String report_billno, res, retailer_credit, retailer_id, return_amount;
	LinearLayout right;
	String route_name;
	Runnable run;
	String s;
	String sale_type, second, secondoffer, shop, shop_name;
	TextView shopname, sno;
	String sno_final, sno_st, snodb_st;
	String soldqty, soldqtyoffer, stock_item_id, stock_price, stock_priceoffer, stockqty, stockqtyoffer;
	volatile boolean stopWorker;
	TextView tax;
	String tax_final, tax_st, taxdb_st, taxpercent, taxtype;
	TextView test;
	LinearLayout text;
	TextView tin, tot_cst;
	String tot_price;
	TextView tot_tax, tot_vat;
	String total_price, total_quantity, totalother, totalstock, totalstockoffer, totalvat;
	TextView totcst, totdis, totl_price, totl_qty, totout, totoutcurrent, totpay, totprice, totqty, tottax;
	String tottaxstring, tottaxstring1, tottaxstring2;
	TextView totvat;
	public Date tvdate;
	String unit_sellingprice;
	/**
	 * Set by queryDB from the user table. formjson parses it as an integer for the sync request.
	 */
	String version_no;
	Thread workerThread;
	boolean move = false;
	List<PrintDto> printdto = new ArrayList<PrintDto>();
	/**
	 * Bill lines sent to the server and stored as JSON. formjson appends one ItemResponseDto per
	 * resolved sale item.
	 */
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	/**
	 * Offer lines for the same request. formjson appends one OfferResponseDto per resolved offer
	 * id, either real or filled with zeros depending on the mode.
	 */
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	int offsize = BillingConstant.offerName.size();
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * Parallel sale lists. formjson appends one entry per sale line to arraysno, arrayqty,
	 * arrayprz, arrayname, arrayconvers and arraytax, so index i in each describes the same line.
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
	 * Filled by getItemid, with one entry per name that has a stock row. formjson, insertToPrinter
	 * and both receipt builders index these by the same i as arrayname.
	 */
	List<String> arraynameid = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arraystockitemid = new ArrayList<String>();
	List<String> arrayitemlot = new ArrayList<String>();
	List<String> arrayHsnList = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	/**
	 * Offer lists filled by getofferItemid from the stock table, index by index with
	 * arraynameofferid.
	 */
	List<String> arrayofqtydb = new ArrayList<String>();
	List<String> arrayofnamedb = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayofferstock = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<String> mOfferConversionList = new ArrayList<String>();
	List<String> arrayofferlot = new ArrayList<String>();
	List<String> arrayofferHsnList = new ArrayList<String>();
	List<String> dbarraysno = new ArrayList<String>();
	List<String> dbarrayqty = new ArrayList<String>();
	List<String> dbarrayprz = new ArrayList<String>();
	List<String> dbarrayname = new ArrayList<String>();
	List<String> dbarraytax = new ArrayList<String>();
	List<String> dbarraynameidsale = new ArrayList<String>();
	List<String> dbarraynameidlist = new ArrayList<String>();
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
	Calendar cal = Calendar.getInstance();
	/**
	 * insetTORetailer adds arrayqty into this field without resetting it. insertToPrinter, which
	 * runs after it, then stores the same sum as TOTAL_QTY.
	 */
	double total_qty = 0;
	/**
	 * Totals block built by formjson. CollectBillDetails serialises it into the totalparent
	 * column.
	 */
	TotalParentDto finalparent = new TotalParentDto();
	/**
	 * Both stay 0 unless getLocationData gets a reading with both values non-zero. They go into
	 * the sync request and the billitems row.
	 */
	double latitude = 0;
	double longitude = 0;
	List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
	ArrayList<String> billno_list = new ArrayList<String>();
	/**
	 * Per-line VAT and other tax values. formjson replaces both lists with new ones and fills them
	 * from the sale source for the current mode.
	 */
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	/**
	 * Request object filled by formjson. CollectBillDetails reads the shop id of its first
	 * BillingDto, so formjson must run first.
	 */
	RequestSyncDto syncpost = new RequestSyncDto();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<PrintDto> printlist = new ArrayList<PrintDto>();
	List<String> arraypriceoffer = new ArrayList<String>();
	boolean json_valid = false;
	/**
	 * Sums of the VAT and other tax percentages over all resolved items. formjson resets them and
	 * rebuilds them line by line.
	 */
	double mTotalVatPercentage = 0, mTotalOtherPercentage = 0;
	/**
	 * Bill numbers and status codes from server responses, appended in pairs by
	 * callPostBillUsingVolley. An entry with status 1 has its billitems row deleted.
	 */
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	/**
	 * mPrintDiscount is the discount amount formjson settles on. Both receipts, the printer row
	 * and the billitems row read it.
	 */
	double mNetAmount = 0, mPrintDiscount = 0.0;
	AlertDialog levelDialog = null;
	/**
	 * Printer chosen in the popup, with Dot Matrix as the starting value. startpreLoader compares
	 * it with that text to pick the print routine.
	 */
	String mSelectedPrinter = "Dot Matrix";
	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String receivedmsg = "";
	/**
	 * Set to true by mHandler when a printer reply, after removing the BL= prefix, is anything but
	 * 0.
	 */
	boolean ifbattery = false;
	String prevCmd = "";
	String readData = "";
	String printmsg = "";
	String printadd = "";
	String printcharge = "";
	String savefile = "";
	String datafile = "";
	/**
	 * Character count of the current dot matrix page. It decides how much space padding the last
	 * rows of the receipt get.
	 */
	int mPrinterItemCount = 0;
	int mPrinterDataCount = 0;
	int mPrinterSecondItemCount = 0;
	/**
	 * Handler created with the activity. It is used only to run the delayed stop of the loader and
	 * the return to another screen.
	 */
	Handler handler = new Handler();
	String offs = "";
	boolean go = false;

	// Receives state, read, write, device name and toast messages from the BluetoothChatService
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each case handles one of the MESSAGE_* codes. Any other code falls to default and is
			// ignored.
			switch (msg.what) {
				case MESSAGE_STATE_CHANGE:
					// Only the connecting and connected states produce a toast; every other state change is ignored.
					switch (msg.arg1) {
						case BluetoothChatService.STATE_CONNECTING:
							Toast.makeText(BillScreen_roi.this.getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
							break;
						case BluetoothChatService.STATE_CONNECTED:
							Toast.makeText(BillScreen_roi.this.getApplicationContext(),
									" Connected to" + BillScreen_roi.this.mConnectedDeviceName, Toast.LENGTH_SHORT).show();
							// The name is also copied to Constant.mConnectedDeviceName, so the
							// shared constant holds the device name as well as this screen.
							Constant.mConnectedDeviceName = BillScreen_roi.this.mConnectedDeviceName;
							break;
						default:
							break;
					}
					break;
				case MESSAGE_READ: {
					byte[] readBuf = (byte[]) msg.obj;
					CommonMethods.prtMsg("myresp" + readBuf);
					// Only the first arg1 bytes of the buffer belong to this message, so the text
					// is built from that many bytes only.
					String readMessage = new String(readBuf, 0, msg.arg1);
					CommonMethods.prtMsg("myread:" + readMessage);
					Log.e("", "READ MESSEGE OUT :" + readMessage);
					// Replies shorter than five characters are dropped before any processing. For
					// example, BL=75 has five characters and becomes 75. BL=0 has four characters
					// and is ignored entirely, so a zero reply with this prefix never reaches the
					// no-charge branch.
					if (readMessage.length() >= 5) {
						// Printer battery reply comes as "BL=<level>"
						readMessage = readMessage.trim().replace("BL=", "");
						CommonMethods.prtMsg("chargeinfo " + readMessage);
						Log.e("", "READ MESSEGE :" + readMessage);
						// The parsed number is discarded, and the exception is swallowed. A
						// non-numeric reply is not rejected and goes on to the checks below.
						try {
							Integer.parseInt(readMessage);
						} catch (Exception e) {
						}
						if (readMessage.equals("Truncating Files...")) {
							CommonMethods.prtMsg("truncs");
						}
						// Only the exact text 0 counts as no charge. Any other remaining text,
						// including a non-numeric one such as a status line, sets ifbattery and
						// shows the cleared toast.
						if (readMessage.equals("0")) {
							CommonMethods.prtMsg("chargeinfo nocharge");
							Toast.makeText(BillScreen_roi.this.getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT)
									.show();
						} else {
							CommonMethods.prtMsg("chargeinfo charge yes");
							BillScreen_roi.this.ifbattery = true;
							Toast.makeText(BillScreen_roi.this.getApplicationContext(), "Cleared", 2000).show();
						}
						// The stripped reply is saved under Variables.PRINTERCHARGE in the name
						// preferences, whichever branch ran above.
						SharedPreferences.Editor editor = BillScreen_roi.this.my_Preferences.edit();
						editor.putString(Variables.PRINTERCHARGE, readMessage);
						editor.commit();
					}
					break;
				}
				case MESSAGE_WRITE:
					try {
						byte[] writeBuf = (byte[]) msg.obj;
						// The written bytes only go to prtMsg. Write messages change no state on
						// this screen.
						String writeMessage = new String(writeBuf);
						CommonMethods.prtMsg("mywrite:" + writeMessage);
					} catch (Exception e) {
					}
					break;
				case MESSAGE_DEVICE_NAME:
					// The device name arrives in the message Bundle under DEVICE_NAME. It is kept
					// both in this screen's field and in Constant.
					BillScreen_roi.this.mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
					Toast.makeText(BillScreen_roi.this.getApplicationContext(),
							"Connected to " + BillScreen_roi.this.mConnectedDeviceName, Toast.LENGTH_SHORT).show();
					Constant.mConnectedDeviceName = BillScreen_roi.this.mConnectedDeviceName;
					break;
				case MESSAGE_TOAST:
					Toast.makeText(BillScreen_roi.this.getApplicationContext(), msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
							.show();
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Running total of the bytes passed to addData. It is only passed to prtMsg and is never
	 * reset.
	 */
	double mCheckSize = 0;
    /**
     * Inflates the bill layout into view_content, reads the preferences, fills every label and
     * total from BillingConstant, and builds the bill number. Almost all of this sits in one try
     * with an empty catch. A failure part-way therefore leaves the rest of the screen unfilled,
     * but the print and cancel listeners below are still attached. The early return for a missing
     * Bluetooth adapter is different: it leaves onCreate before initailize, so no widget is looked
     * up and no listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup)  findViewById(R.id.view_content);
        View.inflate(this, R.layout.activity_bill_screen_roi, vg);
        vg.getRootView();
        getWindow().getDecorView().getRootView();
        // Variables.counter is reset to 0 each time the bill screen is created.
        Variables.counter = 0;
        try {
            // The private preferences file named name holds the printer address and the printer
            // charge. The default preferences hold the logged-in user, the bill counters and the
            // TIN values.
            my_Preferences = getSharedPreferences("name", 0);
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mEmpCode1 = pref.getString("presentloginuser", null);
            CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);
            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");
            if (mBluetoothAdapter1 == null) {
                Toast.makeText(this, "Bluetooth is not available",
                        Toast.LENGTH_LONG).show();
                return;
            }
            CommonMethods.prtMsg("sizeeee split list::::::::::::" + BillingConstant.mTotal);
            head.setText("Print bill");
            CommonMethods.prtMsg("siz of billingconstant.salesnew 4545454545 "+new Gson().toJson(BillingConstant.sales));
            CommonMethods.prtMsg("BillingConstant.mShortItemName  " + BillingConstant.mShortItemName.size()
                    + "   " + BillingConstant.mOriginalItemName.size());
            CommonMethods.prtMsg("BillingConstant.mainRouteId" + BillingConstant.mainRouteId);
            // initailize must run before anything touches a widget field, and screenArrange only
            // after it, because both work on the views it looks up.
            initailize();
            hideimage.setVisibility(View.GONE);
            screenArrange();
            // arrayname and arrayofname are cleared here because formjson only appends to them.
            arrayname.clear();
            arrayofname.clear();
            // queryDB fills the Constant user fields, mEmpCode, logout_emp_code and version_no
            // from the user table.
            queryDB();
            getLocationData();
            mPaymentTextValue.setText(Constant.mSalePayment.trim());
            CommonMethods.prtMsg("siz of priceeeeeeeee " + BillingConstant.mSalePrintablePrice);
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Bluetooth is switched on here if it is off. onStart does the same through its own
            // adapter reference before setting up the printer connection.
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
            CommonMethods.prtMsg("locsation is::lat::::" + latitude);
            CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
            CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
            CommonMethods.prtMsg("the role is" + Constant.role);

            mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);
            // b_key and formb_key are the stored counters. mBillCount and mBillFormBCount are one
            // higher and later only appear in a prtMsg call.
            b_key = pref.getInt("bill_key", 0);
            formb_key = pref.getInt("form_bill_key", 0);
            mBillCount = b_key;
            mBillFormBCount = formb_key;
            mBillCount = mBillCount + 1;
            mBillFormBCount = mBillFormBCount + 1;
            bill_employee_code = pref.getString("multiple_route_login", "");
            SharedPreferences sp = getApplication().getSharedPreferences("Surface", MODE_PRIVATE);
            // bill_device comes from the separate Surface preferences and is only passed to
            // prtMsg.
            b_device = sp.getString("bill_device", "DefaultValue");
            CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);
            dis_tinno = pref.getString("dis_tinno", "");
            // A distributor TIN that is null, empty, or contains the text null is shown as 0.
            if ((dis_tinno == null || dis_tinno.isEmpty() || dis_tinno.equalsIgnoreCase("null") || dis_tinno.contains("null"))) {
                dis_tin_text_final.setText("Distributor GSTin No: 0");
            } else {
                dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
            }
            CommonMethods.prtMsg("the key in bill screen on create is"+b_key+  "formb_key" +formb_key+"bill_employee_code"+bill_employee_code);
            // savebillid raises bill_key by one in the preferences before the bill number is built
            // further down; see the number trace there.
            savebillid();
            ///Area Name
            String area = "<b>" + "Area Name: " + "</b> <br>"
                    + BillingConstant.area + "</br>";
            areaname.setText(Html.fromHtml(area));
            // With no usable distributor name, the area name is shown in the Route Name slot.
            if ((BillingConstant.distributor == null || BillingConstant.distributor.isEmpty() || BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null"))) {
                String route = "<b>" + "Route Name: " + "</b> <br>"
                        + BillingConstant.area + "</br>";
                dealername.setText(Html.fromHtml(route));
            } else {
//            Distributor Name
                String route = "<b>" + "Route Name: " + "</b> <br>"
                        + BillingConstant.distributor + "</br>";
                dealername.setText(Html.fromHtml(route));
            }
            //Dealer Name
            String sh = "<b>" + "Shop Name : " + "</b> <br>"
                    + BillingConstant.r_dealer + "</br>";
            shopname.setText(Html.fromHtml(sh));
            // Shop Address
            String addre = "<b>" + "Address : " + "</b> "
                    + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode + "</br>"
                    + "<br>" + BillingConstant.r_phno + "</br>";
            // printer_addr is the shop address and pincode without markup. insertToPrinter stores
            // it as SHOP_ADDR, and insertToOfferPrinter does the same.
            printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;

            addr.setText(Html.fromHtml(addre));

            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is" + BillingConstant.tinno);
            // A missing TIN is normalised to 0 here. The 0 value later selects form 8B, the retail
            // invoice text, tintype form8b and a blank GSTIN on the dot matrix receipt.
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                BillingConstant.tinno = "0";
                CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
                form.setText("Form : 8B");
            } else {
                CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno);
                form.setText("Form : 8");
            }
            tin.setText("Shop GSTin No : " + BillingConstant.tinno + "                                      ");
            ///Discount Amount
            if (BillingConstant.discount == null) {
                totdis.setText(Double.toString(0));
            } else {
                totdis.setText(Double.toString(BillingConstant.discount));
            }
            CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
            // When distext is %, the discount is a percentage. Any other value is treated as an
            // amount in rupees, both here and in formjson.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                discount.setText("Discount Price(%)      ");
            }
            paylay.setVisibility(View.VISIBLE);
            totpay.setText(BillingConstant.payableamt);
            CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
            // Offer rows are shown whenever offers exist. The last button branch below hides them
            // again when checkList is false.
            if (BillingConstant.offerName.size() != 0) {
                offvw.setVisibility(View.VISIBLE);
                offimg.setVisibility(View.VISIBLE);
                offlayout.setVisibility(View.VISIBLE);
                offmaintext.setVisibility(View.VISIBLE);
                offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist,
                        offsecndlist));
                ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
            }
            // The button extra selects the source of the totals. print uses the sales list and its
            // printable prices, printsplit uses the split fields, and any other value uses the
            // split fields as well as checkList for offers.
            Bundle extras = getIntent().getExtras();//getting button name from previous intent
            if(extras!= null){
                datas = extras.getString("button");
                mGross_amt = extras.getString("gross_amt");
                CommonMethods.prtMsg("Gross amt "+mGross_amt);
                grossAmt_Val.setText(""+mGross_amt);
                if (datas.equalsIgnoreCase("print")) {

                    ////price
                    if (BillingConstant.discount == null || BillingConstant.discount == 0) {
                        totprice.setText(BillingConstant.mTotal);
                        CommonMethods.prtMsg("tooototot if");
                    } else {
                        CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);
                        double tot_prc = 0;
                        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                            tot_prc = tot_prc + Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                        }
                        totprice.setText(String.format("%.2f", tot_prc));

                    }

                    tot_price = totprice.getText().toString();
                    // r_total_price takes the displayed total. A blank or non-numeric text throws
                    // and ends the surrounding try.
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    //tax
                    tottax.setText(String.format("%.2f", BillingConstant.settotprice));
                    totcst.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.setcsttax)));
                    totvat.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.setvattax)));
                    // currentcrdit is shown in totout and outamtaftercredit in totoutcurrent.
                    // Later methods read these labels rather than the constants.
                    totout.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.outamtaftercredit)));

                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

                    if (BillingConstant.offerName.size() != 0) {
                        offvw.setVisibility(View.VISIBLE);
                        offimg.setVisibility(View.VISIBLE);
                        offlayout.setVisibility(View.VISIBLE);
                        offmaintext.setVisibility(View.VISIBLE);
                        offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this,
                                BillingConstant.offerlist, offsecndlist));
                        ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
                    }
                } else if (datas.equalsIgnoreCase("printsplit")) {
                    totprice.setText(BillingConstant.mTotal);
                    tottax.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.splittax)));
                    tot_price = totprice.getText().toString();
                    totcst.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.splitcsttax)));
                    totvat.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.splitvattax)));
                    totout.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.outamtaftercredit)));

                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

                } else {
                    ////price
                    if (BillingConstant.discount == null || BillingConstant.discount == 0) {
                        totprice.setText(BillingConstant.mTotal);
                        CommonMethods.prtMsg("tooototot111 if");
                    } else {
                        CommonMethods.prtMsg("tooototot111 else");
                        // The label is rewritten on each pass, so it ends with the full sum. With
                        // an empty price list it keeps whatever text it had before.
                        double tot_prc = 0;
                        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                            tot_prc = tot_prc + Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                            totprice.setText(String.format("%.2f", tot_prc));
                        }
                    }

                    tottax.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.splittax)));
                    tot_price = totprice.getText().toString();

                    totcst.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.splitcsttax)));
                    totvat.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.splitvattax)));
                    totout.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.outamtaftercredit)));

                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

                    // checkList decides whether offers belong to this bill. When it is false, the
                    // offer views are hidden even though offers exist.
                    if (BillingConstant.checkList == true) {
                        if (BillingConstant.offerName.size() != 0) {
                            offvw.setVisibility(View.VISIBLE);
                            offimg.setVisibility(View.VISIBLE);
                            offlayout.setVisibility(View.VISIBLE);
                            offmaintext.setVisibility(View.VISIBLE);
                            offsecndlist.setAdapter(new OfferAdapter(
                                    BillScreen_roi.this, BillingConstant.offerlist, offsecndlist));
                            ListViewWrap
                                    .setListViewHeightBasedOnChildren(offsecndlist);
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

            // Without a discount the VAT total is the sum of the per-item VAT
            double vat_taxx = 0;
            // This runs for every button value and replaces the VAT label set above whenever there
            // is no discount. For example, per-item VAT of 2.5 and 4.0 shows 6.50.
            if (BillingConstant.discount == null || BillingConstant.discount == 0) {
                for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
                    vat_taxx = vat_taxx + Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());
                }
                totvat.setText(String.format("%.2f", vat_taxx));
            }
            // jsonForm fills the item list and the total quantity label, which sendData and
            // dotMatrixPrinterData read later.
            jsonForm();
            // db is the KeralaBillingdb instance that the query and insert methods use. Several
            // insert methods replace it with a new instance.
            db = new KeralaBillingdb(
                    getApplicationContext());
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss");
            CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
            String strDate = sdf.format(cal.getTime());
            CommonMethods.prtMsg("Current date in String Format: " + strDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

            Calendar c = Calendar.getInstance();
            // The runs of &nbsp; only pad the date line for the layout. print_date and print_time
            // keep plain copies for the receipts.
            String datetime = "<b>" + "Date : " + "</b> " + dateFormat
                    .format(c.getTime()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;<br>" + "<b>" + "Time :" + "</b>" +
                    timeFormat.format(c.getTime()) +
                    "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

            date.setText(Html.fromHtml(datetime));
            int date = cal.get(Calendar.DAY_OF_MONTH);
            int mon = cal.get(Calendar.MONTH) + 1;
            print_date = dateFormat.format(c.getTime());
            print_time = timeFormat.format(c.getTime());
            // Hours, minutes and seconds come from the same calendar instant and are only passed
            // to prtMsg.
            Date currentTimestamp = new Timestamp(cal.getTime().getTime());
            int hrs = currentTimestamp.getHours();
            CommonMethods.prtMsg("hrs:::::: " + hrs);
            int min = currentTimestamp.getMinutes();
            int sec = currentTimestamp.getSeconds();
            CommonMethods.prtMsg("min::::::sec " + sec);
            CommonMethods.prtMsg("mnt:::::::::" + mon);
            String m;
            if (mon < 10) {
                m = "0" + mon;
            } else {
                m = String.valueOf(mon);
            }
            CommonMethods.prtMsg("mnt:::::::::" + mon);
            int year = cal.get(Calendar.YEAR);
            CommonMethods.prtMsg("year:::::::::" + year);
            // Financial year: from April on, the bill number uses the next year
            if (mon < 4) {
                CommonMethods.prtMsg("year:::::::::below april" + year);
                year = year;
            } else {
                year = year + 1;
                CommonMethods.prtMsg("year:::::::::after april" + year);
            }
            // Every occurrence of the characters 20 is removed from the year text. This leaves the
            // last two digits of a four-digit year that starts with 20, unless those two digits
            // also contain 20.
            String ye = String.valueOf(year);
            ye = ye.replace("20", "");
            int hou = hrs;
            int min1 = min;
            int sec1 = sec;
            int m1 = mon;
            int da = date;
            int yr = year;
            dealer = dealername.getText().toString().trim();
            shop = shopname.getText().toString().trim();
            CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + da + "-" + m1 + "-" + yr + "tine uissssssssssssssssssssssssssssssssssss" + hou + ":" + min1 + ":" + sec1);
            String bill_da = String.format("%05d", BillingConstant.bill);

            CommonMethods.prtMsg("BillingConstant.area_id " +BillingConstant.area_id);
            String area_id= BillingConstant.area_id;
            int routebillid =BillingConstant.getRouteId;
            CommonMethods.prtMsg("routebillid::::::::::::"+routebillid +"BillingConstant.getRouteId" +BillingConstant.getRouteId);
            // With a single subroute, the route id is used directly. Otherwise getSubroute looks
            // the id up by distributor name and leaves getsubrouteid unchanged when no row
            // matches.
            if (BillingConstant.subroute_count == 1){
                getsubrouteid=String.valueOf(BillingConstant.getRouteId);
                CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" + getsubrouteid);
            }else {
                getSubroute(BillingConstant.distributor);
                CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" + getsubrouteid);
            }

            String re_id = BillingConstant.re_id;
            // queryDB is run again if the user table gave no logout_emp_code the first time. If
            // the code is still null, the trim on the next line throws and ends the try.
            if (mEmpCode == null) {
                queryDB();
            }
            // When the two String objects differ, the logged-in code from the default preferences
            // replaces the one from the user table.
            if (mEmpCode.trim() != mEmpCode1.trim()) {
                CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
                mEmpCode = mEmpCode1;
            }

            String billll = "";
            String mTempbillid="";
            // Both branches build the same number: the employee code in upper case, an underscore,
            // the two-digit year, then a five-digit counter. With bill_key at 41 on entry,
            // savebillid stored 42, so this reads 42, adds one and gives 00043, making for example
            // AB12_<yy>00043. The else branch also forces tinno to 0.
            if(BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                int mTempBillNum = pref.getInt("bill_key", 0);
                CommonMethods.prtMsg("bill if:::::::::::::::1111:::::::"+ mTempBillNum);
                mTempBillNum=mTempBillNum+1;
                mTempbillid = String.format("%05d", mTempBillNum);
                billll = "<b>" + "BILL No : " + "</b> " + mEmpCode.toUpperCase() +"_"+ ye + mTempbillid;
                CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
                report_billno = mEmpCode.toUpperCase() + "_" + ye + mTempbillid;

            }else {
                //form8b
                int mTempBillNum = pref.getInt("bill_key", 0);
                CommonMethods.prtMsg("bill if:::::::::::::::1111:::::::"+ mTempBillNum);
                mTempBillNum=mTempBillNum+1;
                mTempbillid = String.format("%05d", mTempBillNum);
                BillingConstant.tinno="0";
                billll = "<b>" + "BILL No : " + "</b> " + mEmpCode.toUpperCase() +"_"+ ye +mTempbillid;
                CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
                report_billno = mEmpCode.toUpperCase() + "_" + ye + mTempbillid;
            }

            // report_billno is the number every later step uses. CollectBillDetails compares it
            // with the last stored number and then advances bill_key.
            invoice.setText(Html.fromHtml(billll));
            SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = new Date();
            // BillingConstant.r_date holds the day as dd-MM-yyyy. storeData, the offer rows and
            // the cancel rows store it.
            ed_date = dat.format(date1);
            CommonMethods.prtMsg("date:::::::::" + ed_date);
            BillingConstant.r_date = ed_date;
        }catch (Exception e){
        }
        // The print button is disabled before the popup opens, so a second tap cannot start a
        // second run. onBackPressed also checks this flag to decide whether leaving is allowed.
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print.setEnabled(false);
                showPopupWindow();

            }
        });
        ///cancel button action
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for confirmation. On Yes for print bills, the discount and credit constants
                // are cleared and the screen closes. For other bills, the split rows are cleared
                // through SplitList and that screen is reopened with bill set to cancel_from_bill.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        BillScreen_roi.this);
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
                                            if (extras.getString("button").equalsIgnoreCase("print")) {

                                                ////Clear bill data
                                                BillingConstant.discount = null;
                                                // The next screen that reads these constants finds
                                                // them null or 0 instead of this bill's values.
                                                BillingConstant.setPercentage = 0;
                                                BillingConstant.settotprice = null;
                                                BillingConstant.currentcrdit = null;
                                                BillingConstant.outamtaftercredit = null;
                                                BillingConstant.setPercentage = 0;
                                                finish();

                                            } else {

                                                // A new SplitList object is created only to call
                                                // deleteDynamicRowspl. The SplitList screen the user
                                                // sees comes from the intent below.
                                                SplitList s = new SplitList();
                                                CommonMethods.prtMsg("inside test up");
                                                s.deleteDynamicRowspl();
                                                Bundle b = new Bundle();
                                                b.putString("bill", "cancel_from_bill");
                                                Intent i = new Intent(
                                                        BillScreen_roi.this,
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
     * Opens the mail and printer choice dialog, with mail set to No and the printer to Dot Matrix.
     * Submit with Yes checked goes on only when Validation accepts the address field; otherwise
     * the dialog stays open. Either path closes the dialog, bumps the count kept through
     * CommonMethods, records the printer choice and starts the bill run through preloaderStart.
     */
    protected void showPopupWindow() {

        final Dialog dialog = new Dialog(BillScreen_roi.this);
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

        // popupDisplayMetrix needs the dialog views found above, so it must come after the
        // lookups.
        popupDisplayMetrix();

        // A mail address already known for the shop is filled in ahead of time.
        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }

        mMailNoRB.setChecked(true);
        mDotmatrixRB.setChecked(true);

        // The address field is shown only while Yes is selected and hidden again by No.
        mMailYesRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMailIDEdit.setVisibility(View.VISIBLE);

            }
        });

        mMailNoRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMailIDEdit.setVisibility(View.GONE);

            }
        });


        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMailYesRB.isChecked()) {
                    // isEmailAddress is given the edit text itself. When it rejects the input,
                    // nothing else happens and the dialog stays open.
                    if (Validation.isEmailAddress(mMailIDEdit, true)) {
                        dialog.dismiss();
                        // inch is read here because the thermal path in startpreLoader chooses
                        // between the two receipt layouts from it.
                        inch = pref.getString("inchsize", "");

                        CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                        CommonMethods s = new CommonMethods(getApplicationContext());
                        // The count read through CommonMethods is passed back plus one, so 7
                        // becomes 8. The result of the second queryCountDB call is not used.
                        int count = s.queryCountDB();
                        int insertcount = count + 1;
                        s.insertCountDB(insertcount);
                        s.queryCountDB();
                        // mSelectedPrinter is set before preloaderStart, so startpreLoader sees
                        // the choice when it picks the print routine.
                        if (mDotmatrixRB.isChecked()) {
                            mSelectedPrinter = "Dot Matrix";
                        } else {
                            mSelectedPrinter = "Thermal";
                        }
                        preloaderStart();
                    }

                } else {
                    dialog.dismiss();
                    inch = pref.getString("inchsize", "");

                    CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                    CommonMethods s = new CommonMethods(getApplicationContext());
                    int count = s.queryCountDB();
                    int insertcount = count + 1;
                    s.insertCountDB(insertcount);
                    s.queryCountDB();
                    if (mDotmatrixRB.isChecked()) {
                        mSelectedPrinter = "Dot Matrix";
                    } else {
                        mSelectedPrinter = "Thermal";
                    }
                    preloaderStart();
                }
            }
        });

        dialog.show();

    }

    /**
     * Sizes the dialog views as shares of the screen, using integer division, and picks a text
     * size from the width. On a 720 by 1280 screen, the popup is 576 by 896 pixels, the labels are
     * 504 by 76, and the submit button is 252 by 102.
     */
    private void popupDisplayMetrix() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        LinearLayout.LayoutParams mMainPopUpLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mMainPopUpLayoutParams.width = width * 80 / 100;
        mMainPopUpLayoutParams.height = height * 70 / 100;
        mMainPopupLayout.setLayoutParams(mMainPopUpLayoutParams);
        mMainPopupLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams mInvoiceLabelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mInvoiceLabelLayoutParams.width = width * 70 / 100;
        mInvoiceLabelLayoutParams.setMargins(10, 0, 10, 0);
        mInvoiceLabelLayoutParams.height = height * 6 / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(mInvoiceLabelLayoutParams);
        mPrinterConfirmationLabel.setLayoutParams(mInvoiceLabelLayoutParams);

        LinearLayout.LayoutParams mMailIDEditLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mMailIDEditLayoutParams.width = width * 70 / 100;
        mMailIDEditLayoutParams.setMargins(10, 0, 10, 0);
        mMailIDEditLayoutParams.height = height * 10 / 100;
        mMailIDEdit.setLayoutParams(mMailIDEditLayoutParams);

        LinearLayout.LayoutParams mMailRBLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mMailRBLayoutParams.width = width * 30 / 100;
        mMailRBLayoutParams.setMargins(10, 0, 10, 0);
        mMailRBLayoutParams.height = height * 10 / 100;
        mMailNoRB.setLayoutParams(mMailRBLayoutParams);
        mMailYesRB.setLayoutParams(mMailRBLayoutParams);

        LinearLayout.LayoutParams mPrinterRBLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mPrinterRBLayoutParams.width = width * 60 / 100;
        mPrinterRBLayoutParams.setMargins(10, 0, 10, 0);
        mPrinterRBLayoutParams.height = height * 10 / 100;
        mDotmatrixRB.setLayoutParams(mPrinterRBLayoutParams);
        mThermalRB.setLayoutParams(mPrinterRBLayoutParams);

        LinearLayout.LayoutParams mSubMitBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mSubMitBtnLayoutParams.width = width * 35 / 100;
        mSubMitBtnLayoutParams.setMargins(10, 0, 10, 0);
        mSubMitBtnLayoutParams.height = height * 8 / 100;
        mSubmitBtn.setLayoutParams(mSubMitBtnLayoutParams);
        mSubmitBtn.setGravity(Gravity.CENTER);

        // Text size steps down with the width in pixels: 16 from 600 up, 15 for 502 to 599, 14 for
        // 261 to 499, and 13 up to 260. Widths of exactly 500 and 501 match no branch and keep the
        // layout's own sizes.
        if (width >= 600) {

            mMailInvoiceConfirmatioLabel.setTextSize(16);
            mPrinterConfirmationLabel.setTextSize(16);
            mSubmitBtn.setTextSize(16);
            mMailNoRB.setTextSize(16);
            mMailYesRB.setTextSize(16);

            mDotmatrixRB.setTextSize(16);
            mThermalRB.setTextSize(16);
            mMailIDEdit.setTextSize(16);

        } else if (width > 501 && width < 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(15);
            mPrinterConfirmationLabel.setTextSize(15);
            mSubmitBtn.setTextSize(15);
            mMailNoRB.setTextSize(15);
            mMailYesRB.setTextSize(15);

            mDotmatrixRB.setTextSize(15);
            mThermalRB.setTextSize(15);
            mMailIDEdit.setTextSize(15);
        } else if (width > 260 && width < 500) {
            mMailInvoiceConfirmatioLabel.setTextSize(14);
            mPrinterConfirmationLabel.setTextSize(14);
            mSubmitBtn.setTextSize(14);
            mMailNoRB.setTextSize(14);
            mMailYesRB.setTextSize(14);

            mDotmatrixRB.setTextSize(14);
            mThermalRB.setTextSize(14);
            mMailIDEdit.setTextSize(14);
        } else if (width <= 260) {
            mMailInvoiceConfirmatioLabel.setTextSize(13);
            mPrinterConfirmationLabel.setTextSize(13);
            mSubmitBtn.setTextSize(13);
            mMailNoRB.setTextSize(13);
            mMailYesRB.setTextSize(13);

            mDotmatrixRB.setTextSize(13);
            mThermalRB.setTextSize(13);
            mMailIDEdit.setTextSize(13);
        }


    }

    /**
     * Looks up the subroute id for a subroute name. Every matching row overwrites getsubrouteid,
     * so the last row wins, and no match leaves the field unchanged.
     */
    private void getSubroute(String dealer) {
        CommonMethods.prtMsg("getsubrouteid");
        CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::" + BillingConstant.distributor);
        String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
        CommonMethods.prtMsg("qry::::" + qry3);
        try {
            // The name is bound as a parameter. String.valueOf turns a null name into the text
            // null instead of failing.
            Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{String.valueOf(dealer)});
            final int col_index = c.getColumnIndex("subrouteid");
            int count = c.getCount();
            CommonMethods.prtMsg("The database count is ::::subrouteid::::" + count);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    getsubrouteid = c.getString(col_index);
                    CommonMethods.prtMsg("The getsubrouteid count is ::::subrouteid::::" + getsubrouteid);
                }
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        }

    }


    /**
     * Asks GPSService for one reading and keeps it only when both latitude and longitude are
     * non-zero. Otherwise the fields keep their earlier values, which are 0 on a fresh screen. The
     * values go into the sync request and the billitems row.
     */
    public void getLocationData() {
        CommonMethods.prtMsg("Get location data method called :::::::::::::::");
        GPSService mGPSService = new GPSService(BillScreen_roi.this);
        mGPSService.getLocation();
        if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {
            latitude = mGPSService.getLatitude();
            longitude = mGPSService.getLongitude();


            CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);


        }
    }

    /* Saves the bill to the printer table and each of its items to the cancelbill table. */
    protected void insertToPrinter() {
        // The loop body runs exactly once. It relies on insetTORetailer having run first, because
        // TOTAL_QTY stores the total_qty field that insetTORetailer summed.
        for (int i = 0; i < 1; i++) {
            String insert_item = new Gson().toJson(finalscreenitem);
            billno = report_billno;
            CommonMethods.prtMsg("setConversion is::value:::::::::1 " + insert_item);
            CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);
            total_price = totprice.getText().toString();
            printer_form = form.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            // printer_billno takes the tottax label, the same text sendData prints as the net
            // amount. It is stored as NET_AMT below.
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = mPaymentTextValue.getText().toString().trim();
            out_amount = totoutcurrent.getText().toString();
            String cur_credit = totout.getText().toString();
            Log.d("", "cur_credit" + cur_credit);
            Log.d("", "out_amount" + out_amount);
            amt_paid = totpay.getText().toString().trim();

            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("totPrice:::::::" + total_price);
            CommonMethods.prtMsg("totPrice:::::::" + printer_vat);
            CommonMethods.prtMsg("printer_vat:::::::" + printer_other);
            CommonMethods.prtMsg("printer_discount:::::::" + printer_discount);
            CommonMethods.prtMsg("printer_billno:::::::" + printer_billno);
            CommonMethods.prtMsg("printer_dealer:::::::" + printer_dealer);
            CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);
            ContentValues cv = new ContentValues();
            // Column names and values do not match by meaning. RETAILER_ID receives the current
            // credit text, QUANTITY the sales officer name, and ITEM_NAME the JSON of all item
            // DTOs. Readers of the printer table have to use this mapping.
            cv.put("RETAILER_ID", cur_credit);
            cv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            cv.put("ITEM_NAME", insert_item);
            cv.put("TOTAL_QTY", Double.valueOf(this.total_qty));
            cv.put("TOTAL_PRICE", total_price);
            cv.put("FORM", printer_form);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            CommonMethods.prtMsg("date is in printer:::::::::::::::::::::" + date.getText().toString().trim());
            cv.put("SALE_TYPE", mPaymentTextValue.getText().toString().trim());
            // DATE is the current time in milliseconds as text, unlike the dd-MM-yyyy date stored
            // in the cancel rows.
            cv.put("DATE", String.valueOf(System.currentTimeMillis()));
            cv.put("BILL_NO", billno.toUpperCase());
            cv.put("PARENT_BILLNO", billno.toUpperCase());
            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("ROUTE_NAME", BillingConstant.distributor);
            String total_qty = totqty.getText().toString().trim();
            CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty + "  " + totqty.getText().toString().trim());
            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                cv.put("DISCOUNT_STATUS", "%");
            } else {
                cv.put("DISCOUNT_STATUS", "Rs");
            }
            // DISCOUNT stores the amount formjson computed in mPrintDiscount, not the discount
            // label shown on screen.
            cv.put("DISCOUNT", String.valueOf(mPrintDiscount));
            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);
            cv.put("maild_id", BillingConstant.mUpdateShopMail);
            CommonMethods.prtMsg("printer_form     >>>>>" + printer_form);

            // A missing TIN number is stored as "0"
            if (BillingConstant.tinno == null || BillingConstant.tinno.isEmpty()
                    || BillingConstant.tinno.equalsIgnoreCase("0") || BillingConstant.tinno.equalsIgnoreCase("null")) {
                cv.put("tinno", "0");
            } else {
                cv.put("tinno", BillingConstant.tinno);
            }
            cv.put("ADDITIONAL_DISCOUNT", "0");
            insertPrinterDB(cv);
            CommonMethods.prtMsg("inserted printed for table printer cv:" + cv);

            // Adds one cancelbill row per sale line. arrayqty, arrayprz, arrayconvers and
            // arrayconv_value must be at least as long as arrayname, or get throws.
            // arrayconv_value only has entries for names that getItemid found in stock.
            for (int j = 0; j < arrayname.size(); j++) {

                ed_name = String.valueOf(arrayname.get(j));
                ed_quant = String.valueOf(arrayqty.get(j));
                pricedata = String.valueOf(arrayprz.get(j));
                String conversion_value = String.valueOf(arrayconvers.get(j));
                String conversion_facter = String.valueOf(arrayconv_value.get(j));
                ContentValues cv1 = new ContentValues();
                cv1.put("cancelbill", billno);
                cv1.put("cancelrouteid", BillingConstant.getRouteId);
                cv1.put("cancelitem", ed_name);
                cv1.put("cancelpqty", ed_quant);
                cv1.put("cancelmeasure", conversion_value);
                cv1.put("cancelconver", conversion_facter);
                cv1.put("date", ed_date);
                cv1.put("cancelcredit", cur_credit);
                cv1.put("cancelretailerid", BillingConstant.re_id);
                cv1.put("refbillno", "0");

                insertCancelBillDB(cv1);
            }
        }

    }

    /**
     * Inserts one row into printer through a new KeralaBillingdb, which also replaces the db
     * field. insert returns the new row id, or -1 when the row is rejected; a failure only goes to
     * prtMsg.
     */
    private void insertPrinterDB(final ContentValues cv) {

        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("printer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());

        }

    }

    /**
     * Same pattern for the cancelbill table: a new KeralaBillingdb replaces db, and a rejected row
     * only shows up as -1 in prtMsg.
     */
    private void insertCancelBillDB(final ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("cancelbill", null, cv);
            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());

        }

    }

	/**
	 * Writes one offerprinter row and one offercancel row per entry of BillingConstant.offerlist,
	 * with the bill totals read from the labels. arrayconv_valueoffer must have an entry at each
	 * offer's index, since getofferItemid fills it only from stock rows it found.
	 */
	protected void insertToOfferPrinter() {

		for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

			billno = report_billno;

			ed_name = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffname());
			ed_quant = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffqty());
			
			String conversion_value=String.valueOf(BillingConstant.offerlist.get(i)
					.getConv());
			String conversion_facter=String.valueOf(arrayconv_valueoffer.get(i));

			// r_date was set in onCreate. Every offer row therefore carries the day the screen
			// opened.
			ed_date = String.valueOf(BillingConstant.r_date);
			ed_dealer = BillingConstant.r_dealer;

			total_price = totprice.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;

			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			// Unlike insertToPrinter, the sale type here comes from BillingConstant.salestype
			// rather than the payment label.
			sale_type = String.valueOf(BillingConstant.salestype);

			out_amount = totoutcurrent.getText().toString();

			String cur_credit = totout.getText().toString();

			amt_paid = totpay.getText().toString().trim();
			CommonMethods.prtMsg("sno is offer:::::::" + item_sno);

			CommonMethods.prtMsg("qty edit text value is offer::::::::::"
					+ ed_quant);

			CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);

			CommonMethods
					.prtMsg("name of item offer::::::::" + ed_name);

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

			CommonMethods.prtMsg("printer_discount: offer::::::"
					+ printer_discount);

			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);

			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();

			// RETAILER_ID again holds the current credit text, matching the mapping of the printer
			// row.
			cv.put("RETAILER_ID", cur_credit);

			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			cv.put("DATE", ed_date);
			cv.put("BILL_NO", billno);
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);

			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			cv.put("DISCOUNT", printer_discount);
			cv.put("NET_AMT", printer_billno);

			cv.put("SHOP_ADDR", printer_dealer);

			cv.put("PHONENO", BillingConstant.r_phno);

			insertOfferPrinterDB(cv);

			ContentValues cv1 = new ContentValues();
			// The bill number goes into both cancelbill and offercancelbill. The route id is boxed
			// from getRouteId.
			cv1.put("cancelbill", billno);
			cv1.put("offercancelbill", billno);
			cv1.put("cancelrouteid",
					Integer.valueOf(BillingConstant.getRouteId));
			cv1.put("offercancelitem", ed_name);
			cv1.put("offercancelpqty", ed_quant);
			cv1.put("cancelcredit", cur_credit);

			cv1.put("offercancelmeasure",
					conversion_value);

			cv1.put("offercancelconver",
					conversion_facter);
			
			cv1.put("date", ed_date);
			insertCancelBillOfferDB(cv1);
			CommonMethods.prtMsg("cv offer::" + cv1);

		}

	}

	/**
	 * Inserts into offercancel through the shared db field, which must already be set. onCreate
	 * sets it, and the other insert methods replace it.
	 */
	private void insertCancelBillOfferDB(ContentValues cv) {
		long inserted_rows = 0;

		try {

			inserted_rows = db.open().getDatabaseObj()
					.insert("offercancel", null, cv);

			CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::"
					+ inserted_rows);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());

		}

	}

	// offer printer save

	private void insertOfferPrinterDB(ContentValues cv) {
		// Same as insertCancelBillOfferDB but for offerprinter. insert yields the row id or -1,
		// and neither value changes any state.
		long inserted_rows = 0;

		try {

			inserted_rows = db.open().getDatabaseObj()
					.insert("offerprinter", null, cv);

			CommonMethods
					.prtMsg("No of inserted rows in ecpl details offer:::::::::"
							+ inserted_rows);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());

		}

	}

	/**
	 * Builds the wide text receipt and writes it piece by piece through addData: header first,
	 * then one block per item, the offers when checkList allows, the totals, the declaration and
	 * the closing lines. A NullPointerException anywhere is dropped silently, and any other
	 * exception only goes to prtMsg; pieces already written stay sent. Totals are parsed from the
	 * labels, so those must hold numbers.
	 */
	void sendData() throws IOException {

		try {

			// getDetails fills the agency header fields from headerfooter. The checks below
			// replace any that stayed null with empty text.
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
			// The address read from the database is replaced by a fixed text before printing.
			hfaddress = "RIVERSIDE";

			{
				CommonMethods.prtMsg("testtttttttinggggg");
				String hf_address = "\n      Agency Address: " + hfaddress;
				CommonMethods.prtMsg("testtttttttinggggg1");
				String hf_phnno = "\n      Phone no: " + hfphno;

				String b_invoice = invoice.getText().toString();
				String bill_str = "\n      " + b_invoice;
				String b_shopname = "\n      Shop Name: "
						+ BillingConstant.r_dealer + "\n      Address:"
						+ BillingConstant.r_shop;
				String b_date = "\n      Date : " + print_date;
				String b_time = "\n      Time : " + print_time;
				// Each total row is a 15-character left-aligned label and a 15-character
				// right-aligned value, for example Total Qty(KG) followed by 6.50.
				String total_qty_str = "        "
						+ String.format(" %-15s %15s\n", "Total Qty(KG) ",
								String.format("%.2f", Double.valueOf(totqty
										.getText().toString())));
				// totalvat and totalother were set by formjson. A null value throws here and ends
				// the receipt.
				String total_vattax = String.valueOf(Double
						.parseDouble(totalvat));
				String total_othertax = String.valueOf(Double
						.parseDouble(totalother));
				CommonMethods.prtMsg("testtttttttinggggg2");
				double mTotalvattax = Double.valueOf(total_vattax);
				String total_vattaxx = String.format("%.2f",
						Double.valueOf(mTotalvattax));
				CommonMethods.prtMsg("testtttttttinggggg3");
				String total_vattax_str = "        "
						+ String.format(" %-15s %15s\n", "Vat Tax(Rs)    ",
								total_vattaxx);
				double mTotalothertax = Double.valueOf(total_othertax);
				String total_othrtax = String.format("%.2f",
						Double.valueOf(mTotalothertax));
				String total_othertax_str = "        "
						+ String.format(" %-15s %15s\n", "Other Tax(Rs) ",
								total_othrtax);
				String total_price = totprice.getText().toString();
				double mTotalprice = Double.valueOf(total_price);
				// Total Price prints the total label plus the discount, which is the figure before
				// discount. A total of 950 with a discount of 50 prints 1000.0, because the
				// formatted text is turned back into a Double. The gross row prints the same
				// number.
				String total_pricee = String.format("%.2f",
						Double.valueOf(mTotalprice + mPrintDiscount));
				String total_price_str = "        "
						+ String.format(" %-15s %15s\n", "Total Price(Rs)",
								Double.valueOf(total_pricee));
				String gross_amt_str = "        "
				+ String.format(" %-15s %15s\n", "Total Gross Amount(Rs)",
						Double.valueOf(total_pricee)); 
				String total_dis = discount.getText().toString();
				total_dis = totdis.getText().toString();
				CommonMethods.prtMsg("testtttttttinggggg4");
				double mTotaldis = Double.valueOf(total_dis);
				CommonMethods.prtMsg("testtttttttinggggg5");
				total_dis = String.format("%.2f", Double.valueOf(mTotaldis));
				String total_dis_str=null;
				 // Both branches print the discount as a rupee amount from mPrintDiscount, so a
				 // percentage discount appears as the amount it came to.
				 if (BillingConstant.distext.equalsIgnoreCase("%")) {
					 CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
					 total_dis_str = "        "
							+ String.format(" %-15s %15s\n", "Discount(Rs) ",
									String.format("%.2f", Double.valueOf(mPrintDiscount)));
				}
				 else{
					 CommonMethods.prtMsg("testtttttttinggggg7");
						total_dis_str = "        "
								+ String.format(" %-15s %15s\n", "Discount(Rs)",
										String.format("%.2f", Double.valueOf(mPrintDiscount)));

				 }
				CommonMethods.prtMsg("testtttttttinggggg8");
				// DecimalFormat ## prints whole numbers with half-even rounding, so a net amount
				// of 1234.56 prints as 1235. The paid amount is rounded the same way.
				DecimalFormat f = new DecimalFormat("##");
				double mTotalnetamt = Double.valueOf(tottax.getText()
						.toString().trim());
				double tot_net = mTotalnetamt;
				CommonMethods.prtMsg("testtttttttinggggg9");
				String priv_net_str = "        "
						+ String.format(" %-15s %15s\n", "NetAmount(Rs)",
								f.format(tot_net));
				CommonMethods.prtMsg("testtttttttinggggg10");
				amtpay.getText().toString();
				double mTotalamtpay = Double.valueOf(totpay.getText()
						.toString());
				String.format("%.2f",
						Double.valueOf(mTotalamtpay));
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
				// Current Credit uses 10-character columns instead of the 15 used by the other
				// total rows.
				String priv_act_str = "        "
						+ String.format(" %-10s %10s\n", "Current Credit(Rs)",
								total_curcredit);
				CommonMethods.prtMsg("testtttttttinggggg14");

				// The on-screen TIN label is rewritten here and then read back as the caption of
				// the printed TIN line.
				tin.setText("Shop GSTin No :");
				String checktin = BillingConstant.tinno;
				String b_tin = tin.getText().toString().trim() + " "
						+ BillingConstant.tinno;
				String tin_str = "\n      " + b_tin;
				String d_tin = dis_tin_text_final.getText().toString().trim();
				CommonMethods.prtMsg("testtttttttinggggg15");
				String d_tin_str = "\n      " + d_tin;// TIN
				String form_tin = form.getText().toString().trim();
				String form_str = "\n                " + form_tin;
				CommonMethods.prtMsg("testtttttttinggggg16");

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
				String s4 = "\n     " + BillingConstant.r_phno;
				CommonMethods.prtMsg("Haiiiiiiiii");
				byte[] bs = new byte[3];
				bs[0] = 27;
				bs[1] = 33;

				byte[] bs1 = new byte[3];
				bs1[0] = 27;
				bs1[1] = 33;

				String b_head = "\n    " + b_sno + "    "
						+ b_name + "     " + b_qty
						+ "     " + b_price + "   " + b_tax;

				String off_head = "\n      " + offb_sno + "      "
						+ offb_name + "             " + offb_qty;

				String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
				String s5 = "                  Emp ID:" + Constant.Emp_Id;
				String powered = "\n          Powered by SAMPLE SOFTWARE\n";
				CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
				String empty_space = "                               ";
				String eastern = "\n                 " + Constant.Emp_Name;
				String offer = "\n                     OFFER";
				
				String line = "\n   ---------------------------------------------";
				// The header joins the employee name, agency address, rule heading, distributor
				// TIN, phone and form label in one write.
				String header = empty_space + eastern + hf_address
						+ form_first_8 + d_tin_str + hf_phnno
						+ form_str;
				addData(header);
				
				// Shops without a TIN (null or 0) get the customer note and the retail invoice
				// title. Others get the tax invoice title.
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {
					addData(for_customer_text);

				}
				
				addData(rule_text);
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {
					addData(retailer_invoice);

				} else {
					
					addData(tax_invoice_text);
				}

				addData(b_shopstr);
				// the shop TIN line is printed only for a real TIN
				if ((checktin.equalsIgnoreCase(null))
						|| ((checktin.equalsIgnoreCase("")))
						|| (checktin.equalsIgnoreCase("0"))
						|| (checktin.equalsIgnoreCase("0"))
						|| checktin.isEmpty()
						|| (checktin.equalsIgnoreCase("null"))) {
				} else {

					CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					addData(tin_str);
				}

				String header1 = bill_str + b_date + b_time + line + b_head + line;
				addData(header1);
				// Item rows loop over arraynameid, the ids getItemid resolved, but read arrayname,
				// arrayqty, arrayitemsellingprice and the tax lists at the same index. The values
				// only line up when every name had a stock row.
				for (int i = 0; i < arraynameid.size(); i++) {

					sno_st = String.format("%-3s", (i + 1));
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-20s", arrayname.get(i));
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", arrayqty.get(i));

					CommonMethods.prtMsg("/name ::::::::" + name_st);
					String FINAL_ITEMNAME_PRINT = name_st;

					// name_st is padded to at least 20 characters. A name longer than 35 is broken
					// after 33 characters, with a run of spaces before the rest.
					if (name_st.length() > 35) {
						FINAL_ITEMNAME_PRINT = name_st.substring(0, 33)
								+ "               "
								+ name_st.substring(34);
					}
					// The printed price is quantity times the stock unit price, before discount.
					// Double.valueOf ignores the padding of qty_st, so 2 and 45.5 give 91.00.
					double mWithoutDiscountPrice = Double
							.valueOf(qty_st)
							* Double.valueOf(arrayitemsellingprice.get(i));
					prz_st = String.format("%.2f",
							Double.valueOf(mWithoutDiscountPrice));
					prz_st = String.format("%.2f", Double.valueOf(prz_st));
					CommonMethods.prtMsg("vattt :::::: : "
							+ arrayvattax.get(i) + " " + arraycsttax.get(i));
					double vat_per = Double.valueOf(arrayvattax.get(i)
							.toString());
					double other_per = Double.valueOf(arraycsttax.get(i)
							.toString());
					String total_tax_per = String.format("%.2f",
							Double.valueOf(vat_per + other_per));
					String.format("%-5s", total_tax_per);
					double tax = 0;
					double tax1 = 0;
					// Rates are looked up as vat or other followed by name_st, which still carries
					// its padding when the name is shorter than 20 characters. The last matching
					// key wins, and a missing key leaves 0.
					for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
						if (String.valueOf(BillingConstant.mTaxid.get(x))
								.equalsIgnoreCase("vat" + name_st)) {
							tax = Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
						}
					}

					for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
						if (String.valueOf(BillingConstant.mTaxid.get(x))
								.equalsIgnoreCase("other" + name_st)) {
							tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
						}
					}

					String tax_per = String.valueOf(tax + tax1);

					// Each item takes two lines. The first has the number, the name and the tax
					// rate; the second has the quantity, the price and the summed tax values from
					// arrayvattax and arraycsttax.
					s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax "+tax_per+"%"
							+ "\n" + "                    " + qty_st
							+ "     " + prz_st
							+ "    " + total_tax_per + "\n";

					addData(s);
					
				}
				// Offers are printed only when checkList is true and at least one offer id was
				// resolved.
				if (BillingConstant.checkList) {
					
						if(arraynameofferid.size()>0){
		
							CommonMethods.prtMsg("list of printer::::::::" + s);

							addData(line + offer + empty_space + off_head + line);

							for (int i = 0; i < arraynameofferid.size(); i++) {

								offsno_st = String.format("%-3s", (i + 1));
								CommonMethods.prtMsg("sno::::::::" + i + 1);
								offname_st = String.format("%-20s", arrayofname.get(i));
								CommonMethods.prtMsg("sno stored in file" + sno_st);
								offqty_st = String.format("%-3s", arrayofqty.get(i));
								
								CommonMethods.prtMsg("/name ::::::::" + name_st);
								String FINAL_OFFERITEMNAME_PRINT = offname_st;

								if (offname_st.length() > 35) {
									FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33)
											+ "               "
											+ offname_st.substring(34);
								}

								offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n"
										+ "                                    " + offqty_st + "\n";

								addData(offs);
						}
						
					}
				}

				// The footer puts all totals between two separator lines, followed by the employee
				// name and the declaration block.
				String footer = line + total_qty_str + total_price_str+gross_amt_str
						+ total_dis_str + total_vattax_str + total_othertax_str
						+ priv_net_str + total_amtpay_str + priv_act_str
						+ priv_credit_str + line + empprintcode
						+ declaration_text + declaration_text1
						+ declaration_text2 + declaration_authorized
						+ empty_space + empty_space + seal_text;

				addData(footer);
				
				// The closing note follows the same TIN rule as the invoice title.
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {

					addData(description_text_8b);
				} else {
					addData(final_text);
				}

				String final_footer = empty_space + powered + empty_space
						+ empty_space + empty_space + empty_space + line;

				addData(final_footer);
				
				// test shows Data Sent once every piece has been passed to addData.
				test.setText("Data Sent");
				Toast.makeText(getApplicationContext(), "Take a print out!!!!",
						Toast.LENGTH_LONG).show();
			}

		} catch (NullPointerException e) {

		} catch (Exception e) {
			CommonMethods.prtMsg("testttttt  " + e.toString());
		}

	}


    /**
     * Writes one report row per sale line. getOutAmt must run first, because previous is parsed
     * here: a count above 0 stores the totout credit, otherwise the totoutcurrent one. The bill
     * total, the credit and the cash amount go only into the first row. After it they are set to
     * 0, which also leaves BillingConstant.payableamt at 0 for any later reader.
     */
    protected void storeData() {
        getIntent().getExtras();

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

        for (int i = 0; i < arraysno.size(); i++) {

            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));
            String popup_qty;
            // EA lines store the entered quantity divided by the conversion value as
            // itempopup_qty; for example, 12 with a conversion of 6 gives 2.0. Other units store
            // the quantity unchanged.
            if(arrayconvers.get(i).equalsIgnoreCase("EA")){
                popup_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i)))/Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
            }else{
                popup_qty=arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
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

            // Only a Cash sale records the payable amount. Any other sale type records 0.
            if(sale_type.equalsIgnoreCase("Cash")){
                amt_paid = BillingConstant.payableamt;

            }else{
                amt_paid = "0";
            }

            // apply the item's VAT and other tax percentages to its price
            double getVatValue = 0.0;
            double getOtherTaxValue = 0.0;
            double getTotalValue = 0.0;
            double getPerValue = 0.0;

            // The price is raised by the item's VAT and other tax rates, found in mTaxid by name.
            // For example, 100 with rates of 2.5 and 2.5 becomes 105.0.
            for(int x=0;x<BillingConstant.mTaxid.size();x++){
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+ed_name))
                {
                    getVatValue = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            for(int x=0;x<BillingConstant.mTaxid.size();x++){
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+ed_name))
                {
                    getOtherTaxValue = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            double totProPrice=0;
            getTotalValue = getVatValue + getOtherTaxValue;
            getPerValue = Double.valueOf(pricedata.toString()) * getTotalValue/100;
            totProPrice = getPerValue+Double.valueOf(pricedata.toString());
            pricedata=String.valueOf(totProPrice);


            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+getTotalValue+"     "+totProPrice+"      "+pricedata);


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
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name+"   "+ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee "+pricedata+"   "+total_price);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("ROUTE", route_name);
            cv.put("itemalone", itemed_name);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("OUT_STANDING_AMT", amt_paid);
            cv.put("SALE_TYPE", sale_type);
            cv.put("DATE", ed_date);
            cv.put("RETAILER_ID", retailer_id);
            // billno was set by formjson before this runs, so every row carries the current bill
            // number.
            cv.put("BILL_NO",billno);
            cv.put("itempopup_qty",popup_qty);

            cv.put("CREDIT", out_amount);
            insertReportDB(cv);

            // totals and credit are stored only with the first item row
            BillingConstant.r_total_price = 0;
            out_amount = "0";
            BillingConstant.payableamt = "0";
        }
    }


    /**
     * Counts the report rows already stored for the dealer and returns the count as text in
     * previous; it is a row count, not a credit sum. Any failure leaves 0, which makes storeData
     * and insetTORetailer use the totoutcurrent label.
     */
    private String getOutAmt() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        Cursor billingCursor = null;
        previous = "0";
        // get credit from database...
        String credit_query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";

        CommonMethods.prtMsg("credit Query::::::" + credit_query);
        try {
            billingCursor = db.open().getDatabaseObj().rawQuery(credit_query, new String[]{BillingConstant.r_dealer});
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + billingCursor.getCount());
            previous = String.valueOf(billingCursor.getCount());
            CommonMethods.prtMsg("gfdsg" + previous);

        } catch (Exception e) {

        }
        return previous;
    }


    /**
     * Writes one retailer row that sums up the bill: total quantity, the net total from the tottax
     * label, cash from the payable label, and a credit chosen the same way as in storeData.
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

        // total_qty is added to, not reset. Quantities 2 and 3.5 on a fresh screen store 5.5, and
        // a second call would store 11.0.
        for (int i = 0; i < arrayqty.size(); i++) {
            total_qty = total_qty + Double.parseDouble(String.valueOf(arrayqty.get(i)));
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
        cv.put("BILL_NO",billno);
        cv.put("SALE_TYPE", sale_type);
        cv.put("DATE", ed_date);
        cv.put("RETAILER_ID", retailer_id);
        cv.put("CASH_AMT", amt_paid);
        cv.put("CREDIT_AMT", out_amount);

        insertRetailerDB(cv);

    }


    /**
     * Inserts into retailer through a new KeralaBillingdb that replaces the db field. A failure
     * only goes to prtMsg.
     */
    private void insertRetailerDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int result = (int) db.open().getDatabaseObj().insert("retailer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + result);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    /**
     * Same pattern for the report table. storeData calls it once per sale line.
     */
    private void insertReportDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int result = (int) db.open().getDatabaseObj().insert("report", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + result);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    /**
     * Builds the server request for this bill and returns it as JSON. It refills the parallel item
     * lists for the current button mode and resolves stock ids through getItemid and
     * getofferItemid. It turns each resolved line into an ItemResponseDto and each offer id into
     * an OfferResponseDto, then adds the shop record, a TotalParentDto and a BillingDto to
     * syncpost. It also sets billno, totalvat, totalother, mPrintDiscount and mWriteData, which
     * later steps read. Only arrayconvers and the two tax lists start empty; the other per-line
     * lists are appended to.
     */
    private String formjson() {
        arrayconvers.clear();

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        address = addr.getText().toString().trim();
        totalvat = totvat.getText().toString().trim();
        totalother = totcst.getText().toString().trim();
        billno = report_billno;
        // tottaxstring is the VAT label plus the other-tax label, so 2.50 and 2.50 give 5.0.
        // tottaxstring1 is its two-decimal form.
        tottaxstring = String.valueOf(Double.valueOf(totvat.getText().toString()) + Double.valueOf(totcst.getText().toString()));
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);

        billdate = System.currentTimeMillis();
        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        // A null discount becomes 0.0 here, so the later discount checks in this method never meet
        // null.
        if (BillingConstant.discount == null) {
            BillingConstant.discount = 0.0;
        }

        // For a percentage discount, the amount is the discount times the total price plus tax,
        // divided by 100; 5 percent of 1000 plus 50 gives 52.5. Otherwise the discount value is
        // taken as the amount itself.
        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            double net = Double.parseDouble(tot_price) + Double.parseDouble(tottaxstring);
            double fin = (BillingConstant.discount * (net));
            double result = fin / 100;
            CommonMethods.prtMsg("in result befoore::::::" + tottaxstring + "       " + tot_price + "       " + result);
            disresult = Double.toString(result);
            intdisresult = Double.parseDouble(String.format("%.2f", result));
            CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::" + net + "Double.parseDouble(tot_price) " + Double.parseDouble(tot_price) + "  " + Double.parseDouble(tottaxstring) +
                    "fin" + fin);
            CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);
        } else {
            disresult = Double.toString(BillingConstant.discount);
            intdisresult = Double.parseDouble(String.format("%.2f", Double.parseDouble(disresult)));
            CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);
        }
        String disresult = Double.toString(BillingConstant.discount);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                // print mode marks offers as part of the bill and reads lines from
                // BillingConstant.sales. The VAT and other tax values come from vat_taxlist and
                // other_taxlist at the same index, so those lists must be at least as long.
                BillingConstant.checkList = true;

                arrayvattax = new ArrayList<>();
                arraycsttax = new ArrayList<>();
                CommonMethods.prtMsg("print loooop:::::::::::::");
                for (int i = 0; i < BillingConstant.sales.size(); i++) {
                    sno_st = BillingConstant.sales.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.sales.get(i).getName();
                    arrayname.add(name_st);

                    con_st = BillingConstant.sales.get(i).getConv();
                    arrayconvers.add(con_st);

                    qty_st = BillingConstant.sales.get(i).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());
                    arrayqty.add(qty_st);

                    prz_st = BillingConstant.sales.get(i).getPrice();
                    arrayprz.add(prz_st);

                    CommonMethods.prtMsg("prz_st::" + prz_st);

                    tax_st = BillingConstant.sales.get(i).getTax();

                    arraytax.add(tax_st);

                    String vat = BillingConstant.vat_taxlist.get(i).toString();
                    arrayvattax.add(vat);
                    String other = BillingConstant.other_taxlist.get(i).toString();
                    arraycsttax.add(other);

                }

                // Each offer adds its unit, quantity and name to the offer lists, in offerlist
                // order.
                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(i).getConv();
                        arrayofConv.add(conv_st_offer);
                        CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(i).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(i).getOffname();

                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);
                    }
                }

            }

            else if (datas.equalsIgnoreCase("printsplit")) {
                // printsplit and the default mode both read BillingConstant.list, whose lines
                // carry their own VAT and other tax values.
                CommonMethods.prtMsg("printsplit loooop:::::::::::::");
                CommonMethods.prtMsg("printsplit looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<>();
                arraycsttax = new ArrayList<>();
                for (int i = 0; i < BillingConstant.list.size(); i++) {
                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);
                    con_st = BillingConstant.list.get(i).getConv();
                    CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);
                    arrayconvers.add(con_st);
                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);

                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);
                    tax_st = BillingConstant.list.get(i).getTax();
                    arraytax.add(tax_st);

                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);

                }

                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(i).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(i).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(i).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
                    }
                }
            } else {
                CommonMethods.prtMsg("else looopppppp:::::::::");
                CommonMethods.prtMsg("else looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<>();
                arraycsttax = new ArrayList<>();
                for (int i = 0; i < BillingConstant.list.size(); i++) {
                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);
                    con_st = BillingConstant.list.get(i).getConv();
                    CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);
                    arrayconvers.add(con_st);
                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);

                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);

                    tax_st = BillingConstant.list.get(i).getTax();

                    arraytax.add(tax_st);

                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);

                }

                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(i).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(i).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(i).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
                    }
                }
            }
        }


        // These lists are cleared before getItemid refills them in arrayname order.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();

        getItemid();
        CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::" + arrayitemsellingprice);


        // Offer stock lists are cleared the same way. arrayconv_valueoffer, mOfferConversionList
        // and arrayofferHsnList are not among them.
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();


        getofferItemid();
        CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::" + arraynameofferid.size());
        CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::" +  arrayconvers);
        CommonMethods.prtMsg("qty::::arrayconv_value:" +  arrayconv_value);
        CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" +  arrayvattax);
        int billLin=1;
        CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::" +  arraynameid.size());
        mTotalVatPercentage = 0;
        mTotalOtherPercentage = 0;
        // Builds one ItemResponseDto per resolved item id. The loop reads arrayname, arrayqty,
        // arrayprz, arraytax, arrayconvers, arrayvattax and BillingConstant.sales at the same
        // index, so all of them need at least as many entries as arraynameid.
        for (int i = 0; i < arraynameid.size(); i++) {

            ItemResponseDto si = new ItemResponseDto();

            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" +  arrayitemsellingprice.get(i));


            String sno = arraynameid.get(i) ;
            String stock_id = arraystockitemid.get(i);
            String item_name = arrayitemname.get(i);
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" +  arrayitemsellingprice.get(i));

            String  item_vat = null ;
            System.out.println("sizeeeeeeeeeeee discountCheck"+BillingConstant.mSalePrintablePrice +"  vat " + BillingConstant.mSalePrintableVatTax +"  other " +BillingConstant.mSalePrintableOtherTax);
            if(BillingConstant.discount == null|| BillingConstant.discount == 0.0) {
                if(BillingConstant.mSalePrintableVatTax.size()>0) {
                    item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                }else {
                    item_vat = arrayvattax.get(i);
                }

                CommonMethods.prtMsg("inserting data if   " + item_vat);

            }else {

                if(BillingConstant.mSalePrintableVatTax.size()>0) {
                    item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                }

                CommonMethods.prtMsg("inserting data  else " + item_vat);
            }

            CommonMethods.prtMsg("item vaaaaaat  " + item_vat+"     "+BillingConstant.discount+"   "+arrayvattax.get(i)+"     ");
            String item_cst = "";
            if(BillingConstant.mSalePrintableOtherTax.size()>0) {
                item_cst = String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i).toString());
            }

            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            System.out.println("sizeeeeeeeeeeee "+BillingConstant.mSalePrintablePrice +"  siz " + arrayprz);
            String item_price;
            // Without a discount, the line price is the entered price. With one, it is taken from
            // mSalePrintablePrice at the same index.
            if(BillingConstant.discount == null|| BillingConstant.discount == 0.0) {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }else {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            }

            double tax = 0.0;
            double vat_tax = 0.0;
            double other_tax = 0.0;
            String ed_name = arrayname.get(i).toString();

            // Rates are found by the key vat or other plus the item name. Every match is added
            // both to this line's rates and to the bill-wide percentage sums. With rates of 2.5
            // and 2.5 on each of two items, the bill-wide VAT percentage becomes 5.00.
            for (int ip = 0; ip < BillingConstant.mTaxid.size(); ip++) {
                if (String.valueOf(BillingConstant.mTaxid.get(ip)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip).toString()));
                    vat_tax = vat_tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip).toString()));
                    mTotalVatPercentage = mTotalVatPercentage+(Double.valueOf(BillingConstant.mTaxValue.get(ip).toString()));
                }
            }

            for (int ip1 = 0; ip1 < BillingConstant.mTaxid.size(); ip1++) {
                if (String.valueOf(BillingConstant.mTaxid.get(ip1)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage = mTotalOtherPercentage + (Double.valueOf(BillingConstant.mTaxValue.get(ip1).toString()));
                    tax = tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip1).toString()));
                    other_tax = other_tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip1).toString()));
                }
            }

            String lotno = arrayitemlot.get(i);
            String conv_value = arrayconv_value.get(i);
            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" +  arrayconv_value.get(i));

            String price = arraytax.get(i);
            si.setId(Integer.parseInt(sno));
            si.setLotNo(lotno);
            // A null or 0 stock id shows a message, passes the bill number to CommonMail.dataSend,
            // opens MenuScreen and calls finish. finish only schedules the close, so this method
            // keeps building the request.
            if (!"0".equals(stock_id) && stock_id != null) {
                si.setStockId(String.valueOf(stock_id));
            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                Intent i1 = new Intent(BillScreen_roi.this, MenuScreen.class);
                startActivity(i1);
                finish();
            }

            CommonMethods.prtMsg("item Check offer and sale HSN ::::::::: "+item_name+"    " +arrayname+"   "+arrayofname);
            si.setItemName(item_name);
            si.setHsnNumber(arrayHsnList.get(i));
            si.setDescription("itemdesc");
            si.setQuantity(arrayqty.get(i));
            // Bill line numbers start at 1 for the first resolved item.
            si.setBillLineNumber(i + 1);
            si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));
            double totalll_vat = 0.0;
            // Tax amounts come from BillingConstant.sales even in the split modes. An empty or
            // null value counts as 0.
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble((BillingConstant.sales.get(i).getVat_tax()));
            }
            CommonMethods.prtMsg("totalll_vat        I"+i+"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());
            double totalll_cst = 0.0;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble((BillingConstant.sales.get(i).getOther_tax()));
            }

            si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
            // The measure is sent as KG for every line, and the quantity sent is the entered one,
            // not a converted one.
            si.setStatus_measure("KG");
            si.setConversion(Double.parseDouble(conv_value));

            si.setItemTaxX(String.format("%.2f", totalll_vat));
            si.setItemTaxY(String.format("%.2f", totalll_cst));
            si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
            si.setItemTaxYPercentage(String.format("%.2f", other_tax));
            si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

            CommonMethods.prtMsg("printlist size in json        I"+i+"    "+printlist.size());

            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble((BillingConstant.sales.get(i).getVat_tax()));
            }
            CommonMethods.prtMsg("totalll_vat        I"+i+"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble((BillingConstant.sales.get(i).getOther_tax()));
            }

            CommonMethods.prtMsg("totalll_cst        I"+i+"    "+totalll_cst);

            double totalll =  totalll_cst + totalll_vat;
            si.setItemTotalTax(String.format("%.2f", totalll));
            // The net amount is the two-decimal price plus both tax amounts, so 100.00 with 2.50
            // and 2.50 gives 105.0.
            si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll);

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            finalscreenitem.add(si);
            CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
            billLin++;
        }

        prevbillno = arraynameid.size();

        if (extras != null) {

            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {

                // In print mode each resolved offer is sent with its real values. A null or 0
                // stock id takes the same error path as the items do.
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();

                    CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::" + BillingConstant.offerlist.size() + "    array size is::::::::" + arraynameofferid.size());
                    // The branch with zeros is reached only when offerlist is empty while offer
                    // ids still exist.
                    if (BillingConstant.offerlist.size() != 0) {
                        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::" + BillingConstant.offerlist.size() + "j:::::::" + j + "    array size is::::::::" + arraynameofferid.size());
                        ofname = arrayofferitemname.get(j).toString();
                        ofqty = arrayofqty.get(j).toString();
                        ofstock = arrayofferstock.get(j);
                        oflot = arrayofferlot.get(j);
                        ofconv = arrayofConv.get(j);
                        ofprice = arraypriceoffer.get(j);
                        String offer_id = arraynameofferid.get(j);
                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);
                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);

                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        oi.setHsnNumber(arrayofferHsnList.get(j));
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        ofqty = arrayofqty.get(j);
                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        if (!"0".equals(ofstock) && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));
                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            Intent i1 = new Intent(BillScreen_roi.this, MenuScreen.class);
                            startActivity(i1);
                            finish();
                        }
                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j + 1);
                        oi.setOfferItemPrice(Double.parseDouble(ofprice));

                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));
                    } else {
                        oi.setOfferitemName("0");
                        oi.setOfferQuantity("0");
                        oi.setOfferitemid(0);
                        oi.setHsnNumber("0");
                        oi.setStockId("0");
                        oi.setLotNo("0");
                        oi.setBillLineNumber(0);
                        oi.setOfferItemPrice(0.0);
                        oi.setStatus_measure("0");
                    }
                    finalscreenofferitem.add(oi);
                }
            }
            else if (datas.equalsIgnoreCase("printsplit")) {
                // Split bills send placeholder offers only, one per resolved offer id, with every
                // field 0.
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();

                    oi.setOfferitemName("0");
                    oi.setHsnNumber("0");
                    oi.setOfferQuantity("0");
                    oi.setOfferitemid(0);
                    oi.setStockId("0");
                    oi.setLotNo("0");
                    oi.setBillLineNumber(0);
                    oi.setStatus_measure("0");
                    oi.setOfferItemPrice(0.0);
                    finalscreenofferitem.add(oi);
                }
            }
            else {
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    // Other modes send real offers only when checkList is true. EA offers have
                    // their quantity divided by the offer conversion value, so 12 with 6 gives
                    // 2.0.
                    if (BillingConstant.checkList == true) {
                        if (BillingConstant.offerlist.size() != 0) {
                            ofname = arrayofferitemname.get(j).toString();
                            ofqty = arrayofqty.get(j).toString();
                            ofstock = arrayofferstock.get(j);
                            ofconv = arrayofConv.get(j).toString();
                            oflot = arrayofferlot.get(j);
                            String offer_id = arraynameofferid.get(j);
                            ofprice = arraypriceoffer.get(j);
                            CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                            CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                            CommonMethods.prtMsg("array of name:::::::" + ofname);
                            oi.setOfferitemName(ofname);

                            CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                            oi.setHsnNumber(arrayofferHsnList.get(j));
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                            if (arrayofConv.get(j).equalsIgnoreCase("EA")) {
                                ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))) / Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))));
                                BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
                            } else {
                                ofqty = arrayofqty.get(j);
                                BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                            }

                            oi.setOfferQuantity(ofqty);
                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            oi.setStatus_measure(ofconv);
                            // Here the stock id is parsed as an integer, so a non-numeric id
                            // throws instead of taking the error path.
                            if (ofstock != null && Integer.parseInt(ofstock) != 0) {
                                oi.setStockId(String.valueOf(ofstock));
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                                Intent i1 = new Intent(BillScreen_roi.this, MenuScreen.class);
                                startActivity(i1);
                                finish();
                            }
                            oi.setBillLineNumber(prevbillno + j + 1);
                            oi.setOfferItemPrice(Double.parseDouble(ofprice));

                            CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));
                        } else {
                            oi.setOfferitemName("0");
                            oi.setHsnNumber("0");
                            oi.setOfferQuantity("0");
                            oi.setOfferitemid(0);
                            oi.setStockId("0");
                            oi.setLotNo("0");
                            oi.setBillLineNumber(0);
                            oi.setOfferItemPrice(0.0);
                            oi.setStatus_measure("0");
                        }
                    } else {
                        oi.setOfferitemName("0");
                        oi.setHsnNumber("0");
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

        for (int i = 0; i < finalscreenitem.size(); i++) {
            CommonMethods.prtMsg("item of list::::::;;" + finalscreenitem.get(i).getItemName());
        }

        finalshop = null;
        // With no temporary shop id, finalshop stays null. Otherwise collectData returns a record
        // even when no row matches.
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            // quotes are doubled so the shop id cannot break out of the SQL literal
            String q = "SELECT * FROM shop_details WHERE shop_id = '" + BillingConstant.tempshop.replace("'", "''") + "'";
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);
            finalshop = collectData(q);
        } else {
            finalshop = null;
        }
        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());


        double tott_price = 0;
        for (int ip = 0; ip < BillingConstant.mSalePrintablePrice.size(); ip++) {
            tott_price = tott_price + (Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(ip))));
        }

        double mTempPriceCheck = 0 ;
        double mTempVatTaxCheck= 0;
        double mTempOtherTaxCheck = 0;

      // mTempPriceCheck sums the printable prices. With a discount, sum_dis below is the
      // undiscounted total minus this sum.
      for(int inc = 0 ; inc< BillingConstant.mSalePrintablePrice.size() ; inc++) {
            mTempPriceCheck = mTempPriceCheck + Double.parseDouble(BillingConstant.mSalePrintablePrice.get(inc).toString());
        }

        // The bill's VAT and other tax totals are read from the static edit fields of
        // SaleScreen_roi, so those fields must still hold this sale's values. An empty field
        // counts as 0.
        if(SaleScreen_roi.mVatEdit.getText().toString()!=null && SaleScreen_roi.mVatEdit.getText().length()>0) {
            mTempVatTaxCheck = Double.parseDouble(SaleScreen_roi.mVatEdit.getText().toString());
        }
        if(SaleScreen_roi.mOtherTaxEdit.getText().toString()!=null && SaleScreen_roi.mOtherTaxEdit.getText().length()>0) {
            mTempOtherTaxCheck = Double.parseDouble(SaleScreen_roi.mOtherTaxEdit.getText().toString());
        }


        TotalParentDto p = new TotalParentDto();
        p.setSumadddis("0.0");

        if(BillingConstant.discount == null || BillingConstant.discount == 0.0) {
            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));
        }else {
            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));

        }
        // Cash comes from SaleScreen_roi.mAmountPaindCheck. Credit comes from that screen's
        // total-credit field, or is 0 when that field is null.
        p.setSumcash(String.format("%.2f", SaleScreen_roi.mAmountPaindCheck));

        if (SaleScreen_roi.mTotalCreditEdit != null) {
            p.setSumcredit(String.format("%.2f", Double.parseDouble(SaleScreen_roi.mTotalCreditEdit.getText().toString())));
        } else {
            p.setSumcredit(String.format("%.2f", 0.0));
        }

        double sum_dis = 0;
        // Without a discount, sum_dis is the discount itself, which is 0.0 after the null check
        // above. With one, it is the undiscounted total minus the discounted sum, so 1000 minus
        // 950 gives 50. Any result of 0.9 or less, including negatives, becomes 0.
        if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
            sum_dis = BillingConstant.discount;
        } else {
            sum_dis = BillingConstant.mTotalPriceWithoutDiscount - mTempPriceCheck;
        }

        if(sum_dis>0.9){

        }else {
            sum_dis = 0;
        }

        mPrintDiscount = sum_dis;
        p.setSumdis(String.valueOf(sum_dis));

        tottaxstring = String.valueOf(mTempOtherTaxCheck + mTempVatTaxCheck);
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));


        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);
        double ttotalvat = 0;
        // Without a discount, totalvat is rebuilt as the sum of the per-line VAT values. With one,
        // it keeps the label text read at the top.
        if(BillingConstant.discount == null || BillingConstant.discount == 0.0) {
            for (int i = 0; i < arrayvattax.size(); i++) {
                ttotalvat = ttotalvat + (Double.valueOf(arrayvattax.get(i).toString()));
                CommonMethods.prtMsg("inserting data if   " + ttotalvat);

            }
            totalvat = String.valueOf(ttotalvat);
        }

        CommonMethods.prtMsg("vattttttt "+mTotalVatPercentage+"   "+mTotalOtherPercentage);

        // Sumtax is the other tax plus VAT from the SaleScreen_roi fields, so 3.00 and 3.00 give
        // 6.00. The percentages are the sums collected in the item loop.
        p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        p.setSumtaxX(String.format("%.2f", mTempVatTaxCheck));
        p.setSumtaxY(String.format("%.2f", mTempOtherTaxCheck));
        p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
        p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
        p.setTotalTaxPercentage(String.format("%.2f", mTotalVatPercentage+mTotalOtherPercentage));

        double tottall = Double.parseDouble(tottax.getText().toString());

        // The net amount is taken from SaleScreen_roi's net amount field, not from this screen's
        // labels.
        p.setNetamount(String.format("%.2f", Double.parseDouble(SaleScreen_roi.mNetAmountEdit.getText().toString().trim())));
        finalparent = p;


        BillingDto b = new BillingDto();
        List<BillingDto> finalscreenbill = new ArrayList<>();
        b.setImei_no(Constant.Imei_no);
        b.setBillNo(billno.toUpperCase());
        b.setItemCount(finalscreenitem.size());
        b.setDiscount(String.valueOf(sum_dis));
        b.setEmpCode(Constant.emp_code);
        b.setEmp_id(Constant.Emp_Id);
        b.setOrderDate(System.currentTimeMillis());
        b.setBillType("auto");
        b.setReturnValue(String.valueOf(0));

        // form8 is used for shops with a TIN and form8b otherwise, the same rule as the form
        // label.
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            b.setTintype("form8");
        } else {
            b.setTintype("form8b");
        }
        Integer rol = Integer.parseInt(Constant.role);
        b.setRoll(rol);

        // Temporary shop ids, which contain TMP, and empty ids are sent as 0. CollectBillDetails
        // copies this value into the shopid column.
        if (BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP") == false && BillingConstant.re_id.length() > 0) {
            b.setShopId(BillingConstant.re_id);
        } else {
            b.setShopId("0");
        }
        b.setReturnreason("0");
        b.setTaxX(String.format("%.2f", mTempVatTaxCheck));
        b.setTaxY(String.format("%.2f", mTempOtherTaxCheck));
        b.setTotalAmount(Double.parseDouble(tot_price));
        b.setUnitSellingPrice(123);

        // The credit strings must be numeric. Parsing a null value throws, and startpreLoader's
        // catch then skips the storing and sending steps.
        b.setCurrentCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit))));
        b.setPreviousCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.outamt))));
        b.setTotalCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.retailer_credit))));
        b.setCash(Double.parseDouble(BillingConstant.payableamt));
        b.setState(Constant.state);
        b.setTotalTax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        b.setRouteId(BillingConstant.mainRouteId);
        b.setReturnValue("0");
        b.setItemList(finalscreenitem);
        b.setOfferList(finalscreenofferitem);
        b.setLati(String.valueOf(latitude));
        b.setLongi(String.valueOf(longitude));

        double tottallll = Double.parseDouble(tottax.getText().toString());

        b.setNet_amount(String.format("%.2f", Double.parseDouble(SaleScreen_roi.mNetAmountEdit.getText().toString().trim())));
        b.setItem_amount(String.format("%.2f", Double.parseDouble(tot_price)));
        b.setShopDetailsDtos(finalshop);
        // The mail flag and address follow the popup choice. With No, the address is sent as null.
        if (mMailYesRB.isChecked()) {
            b.setMailStatus(true);
            b.setMailId(mMailIDEdit.getText().toString().trim());
        } else {
            b.setMailStatus(false);
            b.setMailId(null);
        }

        b.setAdditionalDiscount("0.0");
        b.setRefBillNo("0");
        b.setChild_address("0");
        b.setChild_name("0");

        if (BillingConstant.mSaleOfficerName != null) {
            b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
        }

        b.setTotal(p);
        CommonMethods.prtMsg("payment ::::::::: "+mPaymentTextValue.getText().toString());
        b.setSaleType(mPaymentTextValue.getText().toString());
        b.setSubRouteId(BillingConstant.mainRouteId);
        b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
        b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage+mTotalOtherPercentage));

        // pInfo stays null if the package lookup fails, and reading versionName then throws.
        PackageInfo pInfo = null;
        String version = "";
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionName;
        CommonMethods.prtMsg("mTesting ::::::: >>>>>>  "+version);
        if(version!=null && version.length() >0) {
            b.setApkVersion(version);
        }
        finalscreenbill.add(b);

        for (int y = 0; y < finalscreenbill.size(); y++) {
            String mShopIdBilllist = finalscreenbill.get(y).getShopDetailsDtos().getShopId();
            for (int i = 0; i < finalscreenshop.size(); i++) {

                if (finalscreenshop.get(i).getShopId().equalsIgnoreCase(mShopIdBilllist)) {

                    finalscreenshop.remove(i);
                }
            }
        }
        // syncpost carries the user, device and location together with the bill list. version_no
        // comes from queryDB and must be numeric.
        syncpost.setEmp_id(Constant.Emp_Id);
        syncpost.setImei_no(Constant.Imei_no);
        syncpost.setVersion_no(Integer.valueOf(version_no));
        syncpost.setRole(Integer.valueOf(Constant.role));
        syncpost.setLatitude(String.valueOf(latitude));
        syncpost.setLongitude(String.valueOf(longitude));
        syncpost.setShopDetailsDtos(finalscreenshop);
        syncpost.setBillingDtos(finalscreenbill);
        syncpost.setBillCancelDtos(finalscreencancel);
        syncpost.setSub_emp_id(logout_emp_id);
        syncpost.setDate(System.currentTimeMillis());
        finalscreensync.add(syncpost);

        // The returned JSON holds the single request object. mWriteData serialises the whole
        // finalscreensync list for the local file.
        String d = new Gson().toJson(syncpost);
        mWriteData = new Gson().toJson(finalscreensync);
        CommonMethods.prtMsg("final Details ::::" + d.toString());
        return d;
    }
/**
 * Runs the given shop query against the KeralaDatabaseHelper database and copies the columns into
 * one ShopDetailsDto; with several rows, the last one wins. It never returns null: no rows give an
 * empty record, and an exception part-way returns whatever was copied so far. It also sets the
 * shop_name field.
 */
public ShopDetailsDto collectData(String q)
{
	ShopDetailsDto s=new ShopDetailsDto();
	try
	{
		KeralaDatabaseHelper db=new KeralaDatabaseHelper(this);
		SQLiteDatabase sdb=db.open().getDatabaseObj();
		Cursor c=sdb.rawQuery(q, null);
		int shop_nameIndex=c.getColumnIndex("shop_name");
		int owner_nameIndex=c.getColumnIndex("owner_name");
		int shop_addressIndex=c.getColumnIndex("shop_address");
		int photo_stringIndex=c.getColumnIndex("photo_string");
		int shop_latiIndex=c.getColumnIndex("shop_lati");
		int shop_longiIndex=c.getColumnIndex("shop_longi");
		int timeIndex=c.getColumnIndex("time");
		int countryIndex=c.getColumnIndex("country");
		int stateIndex=c.getColumnIndex("state");
		int cityIndex=c.getColumnIndex("city");
		int routeNameIndex=c.getColumnIndex("route_name");
		int contactNumIndex=c.getColumnIndex("contact_num");
		int pincodeIndex=c.getColumnIndex("pincode");
		int tinIndex=c.getColumnIndex("tinno");
		int descriptionIndex=c.getColumnIndex("shop_desc");
		int routeId_str_index=c.getColumnIndex("route_id");
		int chain_str_index=c.getColumnIndex("chain");
		int shop_id_str_index=c.getColumnIndex("shop_id");
		int area_id_str_index = c.getColumnIndex("area_Id");
		int area_name_str_index = c.getColumnIndex("area_Name");
		int logout_emp_id_index= c.getColumnIndex("logout_emp_id");
		int logout_emp_code_index= c.getColumnIndex("logout_emp_code");
		int shop_category_index= c.getColumnIndex("category");
		int mail_id_index= c.getColumnIndex("mailid");
		CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
		
		CommonMethods.prtMsg("count in shop bill is:::::::::::::"+c.getCount());
		while(c.moveToNext())
		{
			s.setShop_name(c.getString(shop_nameIndex));
			shop_name=c.getString(shop_nameIndex);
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
			
			// An empty or null TIN column is stored as 0.
			if(c.getString(tinIndex)!=null&&!c.getString(tinIndex).isEmpty()&&c.getString(tinIndex).length()>=1)
			s.setTinno(c.getString(tinIndex));
			else
			s.setTinno("0");
			
			s.setShopId(c.getString(shop_id_str_index));
			CommonMethods.prtMsg("shop name id:::::::::::"+c.getString(shop_id_str_index));
			
			// area_Id and logout_emp_id must be numeric. A null or other text throws, and the
			// record keeps only the fields copied before this point.
			s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
			s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
			s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
			s.setShopCategory(c.getString(shop_category_index));
			s.setMailId(c.getString(mail_id_index));
			
		}
		
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	return s;
}
	
	/**
	 * For each name in arrayname, finds its ECPLStockdetails row and appends the item id, stock
	 * name, unit price, stock id, lot, conversion and HSN code to the stock lists. A name with no
	 * row appends nothing, so every later entry shifts down by one and no longer lines up with
	 * arrayname, while callers index both lists by the same i.
	 */
	private void getItemid() 
	{
		CommonMethods.prtMsg("getItemIdddddddddd");
		Set<String> hashName = new HashSet<String>();
		CommonMethods.prtMsg("Array size is ::::::" +arrayname.size());
		arraynameid.clear();
	for(int i=0;i<arrayname.size();i++)
	{
		
		CommonMethods.prtMsg("aray name :::"+i+":::"+arrayname.get(i).toString());
		int setcount=0;
		String name=arrayname.get(i).toString();
		CommonMethods.prtMsg("mnnamem::::"+name);
		
		String  qry3;
		qry3="SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("qry::::"+qry3);
		
		try	{
			
			SQLiteDatabase billingobj = db.open().getDatabaseObj();
			// The name is trimmed and bound as a parameter, so quotes in item names need no
			// escaping.
			Cursor c = billingobj.rawQuery(qry3, new String[] { name.trim() });
			
			int col_index = c.getColumnIndex("item_id");
			int col_stock_id = c.getColumnIndex("stock_id");
			int col_lot_id = c.getColumnIndex("lotno");
			int col_unit_price = c.getColumnIndex("stock_price");
			int col_item_name = c.getColumnIndex("stock_item");
			int col_conv_value=c.getColumnIndex("conversion");
			int col_hsn_value = c.getColumnIndex("item_hsn");
			int count1 = c.getCount();
			CommonMethods.prtMsg("The database count is ::::::::" +count1);
			if (c.getCount() > 0) 
			{

				while (c.moveToNext()) {
	
					// only the first matching stock row is used
					if (setcount==0) {
						itemname = c.getString(col_item_name);
						itemid = c.getString(col_index);
						stock_item_id = c.getString(col_stock_id);
						lot_item_id = c.getString(col_lot_id);
						unit_sellingprice = c.getString(col_unit_price);
						itemconvvalue=c.getString(col_conv_value);
						hsncode=c.getString(col_hsn_value);
						CommonMethods.prtMsg("lot_item_id:::::::::::::::"+lot_item_id);
						CommonMethods.prtMsg("itemid:::::::::::::::"+itemid);
						CommonMethods.prtMsg("unit_sellingprice:::::::::::::::"+unit_sellingprice);
						CommonMethods.prtMsg("stock_item_id:::::::"+stock_item_id);
						CommonMethods.prtMsg("stock_item_id:::::::"+stock_item_id);
						arraynameid.add(itemid);
						arrayitemname.add(itemname);
						arrayitemsellingprice.add(unit_sellingprice);
						arraystockitemid.add(stock_item_id);
						arrayitemlot.add(lot_item_id);
						arrayconv_value.add(itemconvvalue);
						arrayHsnList.add(hsncode);
						CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::"+itemconvvalue);
						CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::"+arrayconv_value);
					} else 
					{
						CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
					}
					setcount++;
					
				}
			}
			
		} catch (SQLException e) 
		{
			CommonMethods.prtMsg("Json exception is ::::"+e.toString());
		
		}
	
		}
	}
	
	/**
	 * Works like getItemid but for offer names, with two differences. Every matching stock row is
	 * appended, so a name with two rows adds two entries. A name of 0 adds a 0 only to
	 * arraynameofferid, and the other offer lists get nothing. Offer indexes therefore line up
	 * only when each offer name matches exactly one row.
	 */
	private void getofferItemid()
	{
	
		Set<String> hashName = new HashSet<String>();
		CommonMethods.prtMsg("arrayofname is ::::::" +arrayofname.size());
	for(int i=0;i<arrayofname.size();i++)
	{
		
		CommonMethods.prtMsg("arrayofname:"+i+":::"+arrayofname.get(i).toString());
		String name=arrayofname.get(i).toString();
		CommonMethods.prtMsg("mnnamem::::"+name);
		
		String  qry3;
		if(!name.equalsIgnoreCase("0"))
		{
		
		qry3="SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("qry::::"+qry3);
		
		try	
		{
			
			SQLiteDatabase billingobj = db.open().getDatabaseObj();
			Cursor c = billingobj.rawQuery(qry3, new String[] { name.trim() });
			
			int col_index = c.getColumnIndex("item_id");
			int offer_stock_id = c.getColumnIndex("stock_id");
			int offer_lot_id = c.getColumnIndex("lotno");
			int offer_item_name = c.getColumnIndex("stock_item");
			int col_conv_value=c.getColumnIndex("conversion");
			int offer_price=c.getColumnIndex("stock_price");
			int conversion=c.getColumnIndex("conversion");
			int col_hsn_value = c.getColumnIndex("item_hsn");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::offer:::::" +count);
			
				
				while (c.moveToNext()) {
					
						offeritem = c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid=c.getString(offer_lot_id);
						offerlotstock=c.getString(offer_stock_id);
						itemconvvalueoffer=c.getString(col_conv_value);
						offerprice=c.getString(offer_price);
						// mOfferConversionValue reads the same conversion column as
						// itemconvvalueoffer.
						mOfferConversionValue = c.getString(conversion);
						hsncode=c.getString(col_hsn_value);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+mOfferConversionValue+"offerprice::"+offerprice);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+offeritemid);
						CommonMethods.prtMsg("offerlotid:::::offer::::::::"+offerlotid);
						CommonMethods.prtMsg("offerlotstock::offer::::::::"+offerlotstock);
						arraynameofferid.add(offeritemid);
						arrayofferlot.add(offerlotid);
						arrayofferstock.add(offerlotstock);
						arrayofferitemname.add(offeritem);
						arrayconv_valueoffer.add(itemconvvalueoffer);
						arraypriceoffer.add(offerprice);
						mOfferConversionList.add(mOfferConversionValue);
						arrayofferHsnList.add(hsncode);
						
					
				}
		}
		 catch (SQLException e) 
		{
		CommonMethods.prtMsg("Json exception is ::::"+e.toString());
		}
	
		}
		else
		{
			
			arraynameofferid.add("0");

		}
	
		}
	}
	
	
	/**
	 * Calls finish on SaleScreen_roi.fa, then posts the bill when a network is connected. Offline,
	 * it shows a message and after five seconds stops the loader and returns to MenuScreen, so the
	 * bill is kept only in the local tables that CollectBillDetails and startpreLoader filled.
	 */
	public void load()
	{
	  SaleScreen_roi.fa.finish();
	  if(Connectivity.isConnected(this))
	  {
		  callPostBillUsingVolley();
	  } 
	  else {
		  handler.postDelayed(run=new Runnable() {
			
			@Override
			public void run() {
				preloaderStop();
				Intent i=new Intent(BillScreen_roi.this,MenuScreen.class);
				startActivity(i);
				finish();
				
			}
		}, 5000);
		  
		  Toast.makeText(this, "Please check your network connection", Toast.LENGTH_SHORT).show();
	  }
	}	
	
	
	/**
	 * POSTs the JSON in data to WebConfig.SYNC_POST. A response with a status shows success and
	 * moves on according to the button extra. A status that contains Success also maps temporary
	 * shop ids to the server's ids and deletes the billitems rows of bills the server marked 1. An
	 * empty response or an error passes the request data to CommonMail.dataSend with the employee
	 * code.
	 */
	private void callPostBillUsingVolley() 
	{
		// Declare URL
		String bill_data=data;
		String URL = WebConfig.SYNC_POST;
		JSONObject jsonObj = null;
		try {
			// A parse failure leaves jsonObj null and is only printed.
			jsonObj = new JSONObject(data);
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		
		// Making json object request
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,URL, jsonObj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						CommonMethods.prtMsg("responseeeeeeee" + " " + response);

						ResponseSyscDto sync_response = new ResponseSyscDto();
						Gson g = new Gson();

						if (response.toString() != null
								&& response.toString().length() > 0) {
							
							sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
							if (sync_response.getStatus()!=null) 
							{
								CommonMethods.prtMsg("sync bill data::::::success:::::::::");
								Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();
								Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();
								Bundle extras = getIntent().getExtras();
								if (extras != null)
								{
									// printsplit reopens SplitList with cancel_from_bill_split.
									// printsplitupper closes the screen or reopens SplitList
									// depending on checkList. Any other value closes the screen
									// after five seconds.
									String datassp = extras.getString("button");
									if(datassp.equalsIgnoreCase("printsplit"))
									{
									Bundle b=new Bundle();
									b.putString("bill", "cancel_from_bill_split");
									Intent i=new Intent(BillScreen_roi.this,SplitList.class);
									i.putExtras(b);
									startActivity(i);
									finish();
									}	
									else if(datassp.equalsIgnoreCase("printsplitupper"))
									{
										if(BillingConstant.checkList==true)
										{
											finish();
										}	
										else
										{
											Bundle b=new Bundle();
										b.putString("bill", "cancel_from_bill");
										Intent i=new Intent(BillScreen_roi.this,SplitList.class);
										i.putExtras(b);
										startActivity(i);
										finish();	
										}
									
									}
									else
									{
									handler.postDelayed(run=new Runnable() {
										
										@Override
										public void run() {
											preloaderStop();
											finish();
										}
									}, 5000);
									}
								}
							}
							else
							{
								CommonMethods.prtMsg("sync data::::noty:success:::::::::");
							}
							

							// The remapping and deletion below run only when the status contains
							// Success. Any other non-null status only got the success toast above.
							if (sync_response.getStatus() == null || !sync_response.getStatus().contains("Success")) 
							{
								
							} 
							else 
							{
								if (sync_response.getTempShop()!=null&&sync_response.getTempShop().size()>0) 
								{
									
									for (Map.Entry m :sync_response.getTempShop().entrySet())
									{ 
										CommonMethods.prtMsg("The returning shop ids :::::"+m.getKey()+" "+m.getValue());
										// Both ids are quoted with sqlEscapeString before they are
										// put into the two UPDATE texts.
										String newShopId=DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
										String oldShopId=DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
										String qry= "UPDATE shop_details SET shop_id="+newShopId+" WHERE shop_id="+oldShopId;
										String qry1="UPDATE EcplBillingDealer SET RETAILER_ID="+newShopId+" WHERE RETAILER_ID="+oldShopId;

										CommonManager commonManager=new CommonManager(getApplicationContext());
										commonManager.updateShopID(qry);

										updateRetailerID(qry1);
										ShopData loadclear = new ShopData(getApplicationContext());
										// clearData is called on a new ShopData after each
										// remapped shop, and once when no shops came back.
										loadclear.clearData();
									}
								}
								else
								{
									CommonMethods.prtMsg("tempshop s not get");
									ShopData loadclear = new ShopData(getApplicationContext());
										loadclear.clearData();
								   }

								// Status pairs are appended to field lists that are not cleared,
								// so pairs from earlier responses on this screen are checked
								// again.
								if(sync_response.getBillStatusMap()!=null&&sync_response.getBillStatusMap().size()>0)
								{
									for (Map.Entry<String,Integer> m :sync_response.getBillStatusMap().entrySet())
									{ 
										String billNumber=m.getKey();int billNumberStatus=m.getValue();
										CommonMethods.prtMsg("response billnumber "+billNumber +"    "+billNumberStatus);
										billNumberList.add(billNumber);
										billNumberStatusList.add(billNumberStatus);
									}

								}
								for(int i=0;i<billNumberStatusList.size();i++)
								{
									
									// Status 1 deletes the stored bill by bill_id. Any other
									// status leaves the row in place.
									if(billNumberStatusList.get(i)==1)
									{
										String quer="";

										quer="delete from billitems where bill_id ="+DatabaseUtils.sqlEscapeString(billNumberList.get(i).toString());

										
										CommonMethods.prtMsg("delete query 11111:::::::: "+quer+"  "+billNumberList.get(i).toString()+ billNumberList);
										deletebillDBResponse(quer);	

									}

								}
							}

							
						}
						else
						{
					CommonMail.dataSend("billscreensale_null_response",data,logout_emp_code,"billsale_null_response");	

						}
						

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					
						CommonMail.dataSend("billsale_Error",data,logout_emp_code,"bill_sale_error"+error);	
						CommonMethods.prtMsg("responseeeeeeee error" + " "+ error);
					}
				});
		// With a negative retry count, the request is sent once and not retried.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
				-1,
				1.0f));
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(jsonObjReq);
		
		// Any cached response for the URL is dropped after the request is queued.
		queue.getCache().remove(URL);
	}
	/**
	 * Runs a delete statement built by callPostBillUsingVolley on the db field. Errors are only
	 * printed.
	 */
	protected void deletebillDBResponse(String quer) {
		
		try
		{
			SQLiteDatabase billingobj = db.open().getDatabaseObj();
			// getCount() makes the cursor run the statement
			Cursor C = billingobj.rawQuery(quer, null);
			CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"+ C.getCount());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

    /*
     *  Stores the current bill as one record, unless its number matches
     *  the last stored bill number.
     */
    public void CollectBillDetails(String BillMode) {
        CommonMethods.prtMsg("Collect bill data mode ::::::" + pref.getString("last_tin_billnumber", null) + "::::::::" + pref.getString("last_nontin_billnumber", null));
        String mLastTinBillNumber = pref.getString("last_tin_billnumber", null);
        String mLastNonTinBillNumber = pref.getString("last_nontin_billnumber", null);
        CommonMethods.prtMsg("mLastUpdated Bill Number :::::: " + mLastTinBillNumber + "   " + mLastNonTinBillNumber);
        // A match with either stored last bill number counts as a duplicate. bill_key is advanced
        // by one, the bill number goes to ShopMail.dataSend, the user is sent to MenuScreen, and
        // nothing is stored. For example, report_billno AB12_<yy>00043 with an equal
        // last_nontin_billnumber takes this path.
        if (report_billno.trim().equalsIgnoreCase(mLastTinBillNumber) ||
                report_billno.trim().equalsIgnoreCase(mLastNonTinBillNumber) ||
                report_billno.trim() == mLastTinBillNumber ||
                report_billno.trim() == mLastNonTinBillNumber ||
                report_billno.trim().equals(mLastTinBillNumber) ||
                report_billno.trim().equals(mLastNonTinBillNumber)) {
            SharedPreferences.Editor editor = pref.edit();
            int TMPb_key = pref.getInt("bill_key", 0);
            editor.putInt("bill_key", ++TMPb_key);
            editor.commit();
            CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:" + b_key);
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
            ShopMail.dataSend("BillDuplicationAccured", report_billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
            Intent i = new Intent(this, MenuScreen.class);
            startActivity(i);
            finish();

            return;
        }
        else {

            // The stored bill carries the item, offer, shop and total objects from formjson as
            // JSON, so formjson must have run first.
            SharedPreferences.Editor editor = pref.edit();
            Log.d("Insert: ", "Inserting ..");
            dbdealer = dealername.getText().toString().trim();
            dbshop = shopname.getText().toString().trim();
            dbaddress = addr.getText().toString().trim();
            dbbillno = report_billno;
            dbtottaxstring = tottax.getText().toString().trim();
            dbbilldate = System.currentTimeMillis();
            Double.toString(BillingConstant.discount);
            getIntent().getExtras();
            CommonMethods.prtMsg("role::::::::;" + Constant.role);
            CommonMethods.prtMsg("size of list:::finalscreenitem::::;" + finalscreenitem.size());
            Double prev, tot, current, totalcredir;
            String csh, ret;
            long sysdate = System.currentTimeMillis();

            // outamt, currentcrdit and retailer_credit are parsed as numbers. A null or
            // non-numeric value throws, startpreLoader's catch records it, and no row is stored.
            prev = Double.parseDouble(BillingConstant.outamt);
            tot = Double.parseDouble(tot_price);
            current = Double.parseDouble(BillingConstant.currentcrdit);
            totalcredir = Double.parseDouble(BillingConstant.retailer_credit);
            Integer.parseInt(Constant.role);
            csh = BillingConstant.payableamt;
            ret = "0";
            ContentValues cv = new ContentValues();

            CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);
            /*
             *  serialize the bill data to json
             */
            String insert_item = new Gson().toJson(finalscreenitem);//item
            String offer_insert_item = new Gson().toJson(finalscreenofferitem);//offer item
            String shop_details = new Gson().toJson(finalshop);//shop details
            String totalparent = new Gson().toJson(finalparent);
            CommonMethods.prtMsg("totalparent:::::" + new Gson().toJson(finalparent));
            CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::" + insert_item);
            cv.put("imei_no", Constant.Imei_no);

            cv.put("bill_id", report_billno); //invoice
            cv.put("itemname", insert_item); //item
            cv.put("returnreason", ret);
            cv.put("offeritemname", offer_insert_item); //offer item

            cv.put("totalprice", tot);
            cv.put("routeid", Integer.valueOf(BillingConstant.mainRouteId));
            cv.put("sub_routeid", Integer.valueOf(BillingConstant.mainRouteId));
            CommonMethods.prtMsg("finalscreenbill.get(0" + finalscreenbill.size() + "syncpost::" + syncpost);
            CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::" + syncpost.getBillingDtos().get(0).getShopId());
            // shopid is the id placed in the first BillingDto, which is 0 for temporary shops.
            cv.put("shopid", syncpost.getBillingDtos().get(0).getShopId());
            cv.put("previouscredit", prev);
            cv.put("currentcredit", current);
            cv.put("totalcre", totalcredir);
            cv.put("returnvalue", ret);
            cv.put("discount", mPrintDiscount);
            cv.put("billmode", "sale");
            PackageManager manager = this.getPackageManager();
            PackageInfo pInfo = null;
            try {
                pInfo = manager.getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = pInfo.versionName;
            cv.put("apk_version", version);
            cv.put("TAXX", totalvat);
            cv.put("TAXY", totalother);
            // totaltax is the VAT label plus the other-tax label, so 2.5 and 2.5 give 5.00.
            // itemTotalTax keeps the unformatted 5.0.
            double taxx = Double.valueOf(String.valueOf(totvat.getText().toString()));
            double taxy = Double.valueOf(String.valueOf(totcst.getText().toString()));
            tottaxstring = String.valueOf(taxx + taxy);
            tottaxstring2 = String.format("%.2f", Double.parseDouble(tottaxstring));
            CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline" +
                    tottaxstring + "   " +
                    tottaxstring);
            cv.put("totaltax", tottaxstring2);//total tax
            cv.put("empcode", Constant.emp_code);
            cv.put("empid", Constant.Emp_Id);
            cv.put("roll", Constant.role);
            cv.put("cash", csh);
            cv.put("orderdate", sysdate);
            cv.put("state", Constant.state);
            cv.put("unitsellingprice", ret);

            cv.put("bill_lat", String.valueOf(latitude));
            cv.put("bill_long", String.valueOf(longitude));
            cv.put("shopdetails", shop_details);

            cv.put("adddis", "0");
            cv.put("refBillno", 0);
            cv.put("childaddr", 0);
            cv.put("childname", 0);
            cv.put("totalparent", totalparent);
            // netamt is the tottax label, and itemamt is the total price text from onCreate.
            cv.put("netamt", String.valueOf(Double.parseDouble(tottax.getText().toString())));//net amount
            cv.put("itemamt", tot_price);//tot amount
            cv.put("itemTotalTax", tottaxstring);
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                cv.put("tintype", "form8b");
            } else {
                cv.put("tintype", "form8");
            }
            cv.put("flag", "1");
            cv.put("saletype", mPaymentTextValue.getText().toString());
            cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
            cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));

            // With mail off, maild_id holds the literal text null and mail_status the text false.
            if (mMailYesRB.isChecked()) {
                cv.put("maild_id", mMailIDEdit.getText().toString().trim());
                cv.put("mail_status", "true");
            } else {
                cv.put("maild_id", "null");
                cv.put("mail_status", "false");
            }

            if (BillingConstant.mSaleOfficerName != null) {
                cv.put("sales_officer", BillingConstant.mSaleOfficerName);
            } else {
                cv.put("sales_officer", "");
            }

            insertDB(cv);
            CommonMethods.prtMsg("BillNumber :::: " + mBillCount + "   " + mBillFormBCount + " :::::" + dbbillno.trim());

            // bill_key is read again and advanced by one, and the bill number is saved as
            // last_nontin_billnumber whatever the form type; last_tin_billnumber is only read in
            // this method. With bill_key at 42, as in the onCreate trace, it becomes 43, matching
            // the number just stored.
            int mTempBillNum = pref.getInt("bill_key", 0) + 1;
            editor.putInt("bill_key", mTempBillNum);
            CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:" + b_key);
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
            editor.putString("last_nontin_billnumber", report_billno);
            editor.commit();

            CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::" + mTempBillNum + "   " + invoice.getText().toString().trim());
            CommonMethods.prtMsg("cv::in bill::" + cv);
        }
    }
    /**
     * Looks up every view of the bill layout and prepares the loader animation. It must run after
     * the layout is inflated and before any other method touches these fields.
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

        //offer list view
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
        grossAmt_Val = (TextView) findViewById(R.id.grossAmt_value);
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
        gross_amount = (TextView) findViewById(R.id.grossAmt_txtView);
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

        ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
        // The loader image's background is the preloader animation. preloaderStart, preloaderStop
        // and startpreLoader start and stop it.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);
    }

	/**
	 * Sizes the views as fractions of the screen and stores the screen size in BillingConstant. On
	 * a 720 by 1280 screen, the separator lines are 3 pixels high with margins of 25 and 38, the
	 * column heads are 64 pixels high, and each button is 360 by 320.
	 */
	private void screenArrange() {
		//			 for finding device screen size
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenheight ;
		int screenwidth  ;
		screenwidth		 =	dm.widthPixels;
		screenheight	 =  dm.heightPixels;
		BillingConstant.screenWidth	 =  screenwidth;
		BillingConstant.screenHeight =  screenheight;

		LinearLayout.LayoutParams line_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		line_params.width         = screenwidth  ;
		line_params.height        = (int) (screenheight*0.25/100) ;
		line_params.topMargin     =  (screenheight * 2)/100 ;
		line_params.bottomMargin  =  (screenheight * 3)/100 ;
		line.setLayoutParams(line_params);
		offvw.setLayoutParams(line_params);
		// main is shared by the column-head row and the offer head row, so both get the same width
		// and height.
		android.widget.LinearLayout.LayoutParams main	= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		main.rightMargin	 	=  10    ;
		main.width 		 		=  screenwidth  ;
		main.height 	 		=  (screenheight* 5 )/100;
		sno.setWidth((screenwidth * 10 )/100);
		sno.setHeight((screenheight * 5)/100);
		sno.setGravity(Gravity.CENTER);
		name.setWidth((screenwidth * 37 )/100);
		name.setHeight((screenheight * 5)/100);
		name.setGravity(Gravity.CENTER);
		qty.setWidth((screenwidth *15 )/100);
		qty.setHeight((screenheight * 5)/100);
		qty.setGravity(Gravity.CENTER);
		tax.setWidth((screenwidth * 15 )/100);
		tax.setHeight((screenheight * 5)/100);
		tax.setGravity(Gravity.CENTER);
		price.setWidth((screenwidth * 35)/100);
		price.setHeight((screenheight * 5)/100);
		price.setGravity(Gravity.CENTER);
		mlay.setLayoutParams(main);
		offsno_t.setWidth((screenwidth * 17 )/100);
		offsno_t.setHeight((screenheight * 5)/100);
		offsno_t.setGravity(Gravity.CENTER);
		offname_t.setWidth((screenwidth * 60 )/100);
		offname_t.setHeight((screenheight * 5)/100);
		offname_t.setGravity(Gravity.CENTER);
		offqty_t.setWidth((screenwidth * 30 )/100);
		offqty_t.setHeight((screenheight * 5)/100);
		offqty_t.setGravity(Gravity.CENTER);
		offmaintext.setLayoutParams(main);
		//Listview linear layout........................
		android.widget.LinearLayout.LayoutParams Tax_buttonparamslist1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Tax_buttonparamslist1.width  =  screenwidth    ;
		Tax_buttonparamslist1.bottomMargin =  (screenheight * 1)/100 ;
		Tax_buttonparamslist1.setMargins(0, 5, 0, 0);
		listlay.setLayoutParams(Tax_buttonparamslist1);
		offlayout.setLayoutParams(Tax_buttonparamslist1);
		//................Head linear Layout...........................
		android.widget.LinearLayout.LayoutParams head = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		head.leftMargin  		=   15;
		head.rightMargin  		=   10   ;
		head.width  			=   screenwidth  ;
		head.height 			=  (screenheight * 32 )/100   ;
		headlay.setLayoutParams(head);
		//...................right linear layout.................................
		android.widget.LinearLayout.LayoutParams head1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		head.leftMargin  		=   15;
		head1.width  			=  (screenwidth * 45 )/100  ;
		head1.height 			=   screenheight  ;
		right.setLayoutParams(head1);
		//.................left linear layout................................
		android.widget.LinearLayout.LayoutParams head1v = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		head1v.width  			=  (screenwidth * 52 )/100  ;
		head1v.height 			=   screenheight  ;
		left.setLayoutParams(head1v);
		//..........................button layout.........................................
		android.widget.LinearLayout.LayoutParams   Tax_buttonparams2= new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		Tax_buttonparams2.height	= (screenheight * 10 )/100;
		Tax_buttonparams2.width  	=  screenwidth  ;
		Tax_buttonparams2.leftMargin 		= 1 ;
		Tax_buttonparams2.rightMargin 		= 1 ;
		Tax_buttonparams2.topMargin = 20 ;
		cancel.setWidth((screenwidth  )/2);
		cancel.setHeight((screenheight )/4);
		print.setWidth((screenwidth )/2);
		print.setHeight((screenheight )/4);
		butlay.setLayoutParams(Tax_buttonparams2);
		//..................Text Layout................................
		android.widget.LinearLayout.LayoutParams Edit_params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Every value label shares this one parameter object, which is 6 percent of the screen
		// height.
		Edit_params.width  				= screenwidth  ;
		Edit_params.height 				= (screenheight *6)/100  ;
		android.widget.LinearLayout.LayoutParams Tax_buttonparamstext1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Tax_buttonparamstext1.width    = screenwidth ;
		totprice.setPadding(5, 5, 0, 0);
		totprice.setLayoutParams(Edit_params);
		grossAmt_Val.setPadding(5, 5, 0, 0);
		grossAmt_Val.setLayoutParams(Edit_params);
		totqty.setPadding(5, 5, 0, 0);
		totqty.setLayoutParams(Edit_params);
		tottax.setPadding(5, 5, 0, 0);
		tottax.setLayoutParams(Edit_params);
		totvat.setPadding(5, 5, 0, 0);
		totvat.setLayoutParams(Edit_params);
		totcst.setPadding(5, 5, 0, 0);
		totcst.setLayoutParams(Edit_params);
		totout.setPadding(5, 5, 0, 0);
		totout.setLayoutParams(Edit_params);
		totoutcurrent.setPadding(5, 5, 0, 0);
		totoutcurrent.setLayoutParams(Edit_params);
		totdis.setPadding(5, 5, 0, 0);
		totdis.setLayoutParams(Edit_params);
		totpay.setPadding(5, 5, 0, 0);
		totpay.setLayoutParams(Edit_params);
		mPaymentTextValue.setPadding(5, 5, 0, 0);
		mPaymentTextValue.setLayoutParams(Edit_params);
		text.setLayoutParams(Tax_buttonparamstext1);
		android.widget.LinearLayout.LayoutParams textview_params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Caption labels are 47 percent of the width, with a 5 percent left margin and 7 percent
		// of the height.
		textview_params.height  				= (screenheight *7)/100  ;
		textview_params.width  					= (screenwidth *47 )/100  ;
		textview_params.leftMargin  		= (screenwidth * 5)/100  ;
		totl_price.setLayoutParams(textview_params);
		gross_amount.setLayoutParams(textview_params);
		tot_vat.setLayoutParams(textview_params);
		tot_cst.setLayoutParams(textview_params);
		discount.setLayoutParams(textview_params);
		tot_tax.setLayoutParams(textview_params);
		amtpay.setLayoutParams(textview_params);
		mcur_creditLabel.setLayoutParams(textview_params);
		mtotalCreditLabel.setLayoutParams(textview_params);
		mPaymentTextLabel.setLayoutParams(textview_params);
		totl_qty.setLayoutParams(textview_params);
	}

	// Fills the bill list from the sale, split or manual lists and shows the total quantity including offers
	private void jsonForm() {
		// BillingConstant.billscreen is set to sale before the list is filled.
		BillingConstant.billscreen="sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				CommonMethods.prtMsg("json size:::"+BillingConstant.sales.size());
				frstlist.setAdapter(new FinalPrintAdapter(BillScreen_roi.this,BillingConstant.sales));
				// The total counts every item quantity and every offer quantity as plain numbers,
				// whatever their unit. Items of 2 and 3.5 with an offer of 1 show 6.50.
				double toqty=0;
				for(int i=0;i<BillingConstant.sales.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				for(int i=0;i<BillingConstant.offerlist.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				totqty.setText(String.valueOf(String.format("%.2f",toqty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			} else if(datas.equalsIgnoreCase("printsplit")){
				frstlist.setAdapter(new FinalPrintAdapter(BillScreen_roi.this,BillingConstant.splitlist2));
				double toqty=0;
				for(int i=0;i<BillingConstant.splitlist2.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				for(int i=0;i<BillingConstant.offerlist.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				totqty.setText(String.valueOf(String.format("%.2f",toqty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}else {
				// Other modes use the split adapter over the parallel sno, name, quantity and
				// price lists in BillingConstant.
				frstlist.setAdapter(new FInalPrintAdapterSPlit(BillScreen_roi.this,BillingConstant.snolist,BillingConstant.namelist,BillingConstant.qtylist,BillingConstant.pricelist));
				double toqty=0;
				for(int i=0;i<BillingConstant.qtylist.size();i++){
					toqty=toqty+Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				for(int i=0;i<BillingConstant.offerlist.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				totqty.setText(String.valueOf(String.format("%.2f",toqty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}

		}
	}

	/**
	 * Stores login as false in the default preferences.
	 */
	public void updateCredentials(){
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	/**
	 * Shows the loader image and posts startpreLoader to the image's message queue. The whole bill
	 * run then happens on the main thread after the current click handling finishes.
	 */
	public void  preloaderStart(){
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	/**
	 * Stops the animation and hides the loader. The delayed returns to another screen call it.
	 */
	public void preloaderStop(){
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	/**
	 * Inserts one billitems row through the db field. insert gives the row id or -1, and failures
	 * only go to prtMsg.
	 */
	public void insertDB(ContentValues values){

		CommonMethods.prtMsg("Prabha the insert values are :::::::"+values);

		try {
			int count = (int)db.open().getDatabaseObj().insert("billitems", null, values);
			BillingCommonMethods.prtMsg("No of inserted rows in ecpl details ::::::bill items:::" + count);
		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::"+e.toString());
		}
	}

	/**
	 * Runs an UPDATE text through rawQuery, reading the count to run it, then starts
	 * StockUpdateService. startpreLoader calls it twice per stock change, so the service is
	 * started twice per change.
	 */
	public void updateStock(String upstocqry){

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(upstocqry, null);

			int count = c.getCount();
			CommonMethods.prtMsg("No of updated rows in db :::::"+count);
		} catch (SQLException e) {}

		Intent mintent=new Intent(BillScreen_roi.this,StockUpdateService.class);
		startService(mintent);

	}
	/**
	 * Runs the credit UPDATE with the retailer name bound to its single placeholder. Errors are
	 * dropped.
	 */
	public void updatecredit(String updatecredit,String	RetailerExistId	){

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(updatecredit, new String[]{RetailerExistId});

			int count = (int)c.getCount();
			CommonMethods.prtMsg("No of updated credit in db :::::"+count);
		} catch (SQLException e) {}


	}
	/**
	 * While print is still enabled, back asks the same exit question as the cancel button and does
	 * the same clean-up for split bills. Once print has been pressed, back does not leave the
	 * screen; a toast appears instead, with text that depends on whether the popup was ever built.
	 */
	@Override
	public void onBackPressed () {
		if (print.isEnabled()) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder.setMessage("Are you sure want to exit?").setCancelable(
					false).setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							Bundle extras = getIntent().getExtras();
							if (extras != null) {

								if (extras.getString("button").equalsIgnoreCase("print")) {
									CommonMethods.prtMsg("print called::::::::::::");
									finish();

								} else {
									CommonMethods.prtMsg("print else::::::::::::");
									SplitList s = new SplitList();
									CommonMethods.prtMsg("inside test up");
									s.deleteDynamicRowspl();

									Bundle b = new Bundle();
									b.putString("bill", "cancel_from_bill");
									Intent i = new Intent(BillScreen_roi.this, SplitList.class);
									i.putExtras(b);
									startActivity(i);
									finish();

								}
							}
							dialog.cancel();
						}
					}).setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}else{
			if (mMainPopupLayout != null) {
				Toast.makeText(getApplicationContext(), "if back", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "else back", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Sums CREDIT_AMT over the retailer rows for the dealer and appends the result to bildata,
	 * which grows on each call. privious_credit ends as the newest sum.
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String itemId) {
		CommonMethods.prtMsg("retailer:::::::::::"+itemId);
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";


			CommonMethods.prtMsg("total out amt:::::::::::"+query);

		ReportPojo r = new ReportPojo();
		r.setPrice(String.valueOf(qryPrice(query,itemId)));
		bildata.add(r);
		CommonMethods.prtMsg("total out amt:::::::::::"+r.getPrice());
		for (int i = 0; i < bildata.size(); i++) {
			privious_credit = String.valueOf(bildata.get(i).getPrice());

		}

		return bildata;
	}


	/**
	 * Runs a one-argument query and returns the first column of the last row as a number. When no
	 * retailer rows match, SUM yields a single null value, parseDouble(null) throws, the catch
	 * drops it, and 0 is returned.
	 */
	public double qryPrice(String queryString,String args) {
		double  pricer =0;
		try {
			Cursor mcursor = db.open()
					.getDatabaseObj()
					.rawQuery(queryString, new String[]{args});

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+mcursor.getCount());
			if (mcursor.getCount()>0){

				while (mcursor.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::"+mcursor.getString(0));
					pricer	= Double.parseDouble(mcursor.getString(0));

				}
			}

		} catch (Exception e) {

		}

		return pricer;
	}

	/**
	 * Passes the credit and dealer of every retailer row to prtMsg.
	 */
	public void checkRetailerDb(){
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj().query("retailer", null, null, null, null, null, null);
		int cindx = c.getColumnIndex("CREDIT_AMT");
		int dindx = c.getColumnIndex("DEALER_NAME");
		if(c.getCount()>0){
			while(c.moveToNext()) {
				CommonMethods.prtMsg("prabha::::::::::::::"+c.getString(cindx));
				CommonMethods.prtMsg("prabha dealer::::::::::::::"+c.getString(dindx));
			}
		}
	}
	/**
	 * Adds one to b_key, saves it as bill_key and copies it to BillingConstant.bill. onCreate
	 * calls it once, before building the bill number.
	 */
	public void savebillid() {
		SharedPreferences.Editor editor = pref.edit();
		b_key = b_key + 1;
		editor.putInt("bill_key", b_key);
		editor.commit();
		CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:"+b_key);
		BillingConstant.bill = b_key;
		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"+BillingConstant.tinno);
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"+BillingConstant.bill);
	}
	/**
	 * Reads the dealer's outstanding amount and keeps it with two decimals in
	 * BillingConstant.retailer_credit, so 1500 becomes 1500.00. The last matching row wins, and
	 * any error keeps the previous value.
	 */
	public void getupdatedcredit(String dealerid) {
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::"+qry1);
		int count;
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{dealerid});

			int indexid = c.getColumnIndex("outstandingamt");
			count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"+count);
			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
				retailer_credit = c.getString(indexid);
				CommonMethods.prtMsg("credit of retailer::::"+retailer_credit);
				BillingConstant.retailer_credit=String.format("%.2f", Double.parseDouble(retailer_credit));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Reads the agency name, address, distributor name, phone and FSSAI number for the current
	 * employee from headerfooter. With several rows the last wins; with none, the fields keep
	 * their earlier values.
	 */
	public void getDetails() {
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails"+qry1);

		int count;
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});

			int indexfooterid = c.getColumnIndex("agencyName");
			int indexfootertxt = c.getColumnIndex("address");
			int indexfooterid1 = c.getColumnIndex("employeeName");
			int indexfooterid12 = c.getColumnIndex("phoneNum");
			int indexfooterid121 = c.getColumnIndex("fssaiNumber");
			c.getColumnIndex("gstinNum");
			count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);
			while (c.moveToNext()) {
				agencyName = c.getString(indexfooterid);
				hfaddress = c.getString(indexfootertxt);
				hfdistri = c.getString(indexfooterid1);
				hfphno = c.getString(indexfooterid12);
				mFSSAINum = c.getString(indexfooterid121);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Runs the given statement through KeralaDatabaseHelper, the same helper collectData and
	 * queryDB use, instead of the db field.
	 */
	public void deletebill(String upstocqry){

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(upstocqry, null);
			int count = c.getCount();
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::" + count);
		} catch (SQLException e) {
		}
	}
	/**
	 * Copies the user row into the Constant fields and into version_no, logout_emp_code,
	 * logout_emp_id and mEmpCode. mEmpCode is the logout_emp_code column, and with several rows
	 * the last one wins.
	 */
	public void queryDB(){
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			Cursor cursor = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int role =  cursor.getColumnIndex("role");
			int State =  cursor.getColumnIndex("state");
			int country =  cursor.getColumnIndex("country");
			int imeiNo =  cursor.getColumnIndex("imei_no");
			int empId =  cursor.getColumnIndex("emp_id");
			int versionNo =  cursor.getColumnIndex("version_no");
			int empCode     = cursor.getColumnIndex("emp_code");
			int log_empCode = cursor.getColumnIndex("logout_emp_code");
			int log_empId   = cursor.getColumnIndex("logout_emp_id");
			int empName     = cursor.getColumnIndex("emp_name");
			int terrId      = cursor.getColumnIndex("territory_id");
			while(cursor.moveToNext()){
				version_no = cursor.getString(versionNo);

				Constant.role=cursor.getString(role);
				Constant.state=cursor.getString(State);
				Constant.Imei_no= cursor.getString(imeiNo);
				Constant.Emp_Id= cursor.getString(empId);
				Constant.emp_code = cursor.getString(empCode);
				logout_emp_code   = cursor.getString(log_empCode);
				mEmpCode          = cursor.getString(log_empCode);
				logout_emp_id     = cursor.getString(log_empId);
				Constant.Emp_Name = cursor.getString(empName);
				Constant.territory_id = cursor.getString(terrId);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+ log_empId+"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country+"emp_id:::::::"+Constant.Emp_Id);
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

	/**
	 * Stops the static chat service if one was created.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null) {
			mChatService.stop();
		}
	}

	// runs the given query to update the retailer id
	public void updateRetailerID(String qry) {
		CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
		// A new KeralaBillingdb is used for this statement, and the count is read so that it runs.
		KeralaBillingdb db = new KeralaBillingdb(this);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::"
					+ c.getCount());
		} catch (SQLException e) {
		}

	}

	// marks the client as blocked in the preferences
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}

	// method to delete dealer table
	public void deleteDealerDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// delete with a null where clause removes every row of the dealer table. The helper is
			// then closed.
			db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete area
	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Every area row is removed, and the helper is closed.
			db.open().getDatabaseObj().delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete TABLE_STOCKDETAILS
	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Removes all stock rows. getItemid, getofferItemid and the stock updates read this
			// table.
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			CommonMethods
					.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete tax table
	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Removes every row of the tax table.
			db.open().getDatabaseObj().delete("tax", null, null);
			CommonMethods
					.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete bill items table
	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Empties billitems, including rows whose server status was not 1.
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods
					.prtMsg("Cleared billllllllllllllll table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// clear Return details table
	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Removes every return detail row.
			db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
			CommonMethods
					.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// stores the sale route in the preferences
	public void firsttimeRoute(boolean firstTime) {
		// The firstTime argument is not read. The flag is stored as true, with the current
		// distributor as the route value.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route", true);
		e.putString("sale_route_value", BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");

	}

	// Clear the cancelled bill table
	public void deleteBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Removes all cancelbill rows, which insertToPrinter adds at one per sale line.
			db.open().getDatabaseObj().delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete canceloffer details
	public void deleteBillcanceloffer() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Removes all offercancel rows written by insertToOfferPrinter.
			db.open().getDatabaseObj().delete("offercancel", null, null);
			CommonMethods
					.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// clearing the canceled bill sync data
	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// Removes every row of the cancelsync table.
			db.open().getDatabaseObj().delete("cancelsync", null, null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the dot matrix receipt as one string of 70-character rows and sends it with a single
	 * addData call, followed by one command byte. Items are printed in pages of 8, or 10 when
	 * there are more than 35 items. Each page has the heading rows, the first row of each item,
	 * then a second heading and a tax row per item. It runs on a background thread started by
	 * startpreLoader and needs mChatService to be set.
	 */
	void dotMatrixPrinterData() throws IOException {
		mPrinterDataCount = 0;
		String dataMatrix = "";
		// Fixed command sequences are written before any text; their bytes are sent as they stand.
		byte back[] = { 0x1B, 0x28 };
		mChatService.write(back);
		byte command[] = { 0x1B, 0x13, 0x46 };
		mChatService.write(command);
		byte cmd[] = { 0x0A };
		mChatService.write(cmd);
		String b_invoice ="";

		getDetails();
		if(agencyName==null){
		       	agencyName ="";
		       }
		       if(hfaddress==null){
		       	hfaddress ="";
		       }
		       if(hfphno==null){
		       	hfphno ="";
		       }
		// The address from getDetails is replaced by a fixed text.
		hfaddress ="CHELAMATTOM";
	
		CommonMethods.prtMsg("testtttttttinggggg");
		b_invoice = invoice.getText().toString();
		String bill_str = "       "+b_invoice;
		CommonMethods.prtMsg("BillingConstant.r_dealer "+BillingConstant.r_dealer);
		String b_shopname =  " ShopName:"+BillingConstant.r_dealer;
		String b_shopaddr = " Addr:"+BillingConstant.r_shop;
				String b_date = " "+print_date;
				String b_time = " "+print_time;
	
				CommonMethods.prtMsg("test  ;;;;;4356");
	
				String total_price ="";
				
				total_price = totprice.getText().toString().trim();	
				double mTotalprice = Double.valueOf(total_price);
				String total_pricee = String.valueOf(mTotalprice);	
				String total_price_str =total_pricee;
				CommonMethods.prtMsg("testtttttttinggggg8");
				 DecimalFormat f = new DecimalFormat("##");
        
				double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim()); 
				double tot_net = mTotalnetamt;
				CommonMethods.prtMsg("testtttttttinggggg9");

				String priv_net_str = f.format(tot_net);
				CommonMethods.prtMsg("testtttttttinggggg10");

			
				String total_amtpay_str  ="";
				CommonMethods.prtMsg("test  ;;;;;6046");
			
				 double mTotalamtpay = Double.valueOf(totpay.getText().toString());
				 CommonMethods.prtMsg("testtttttttinggggg11");

				 total_amtpay_str = f.format(mTotalamtpay);
				 double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
				  CommonMethods.prtMsg("testtttttttinggggg12");

				 String total_credit = String.valueOf(mTotalcredit);
				 String priv_credit_str  = total_credit;
				 
				 CommonMethods.prtMsg("testtttttttinggggg13");
				 CommonMethods.prtMsg("testtttttttinggggg14");

				 tin.setText("Shop GSTin No :");
				 dis_tin_text_final.getText().toString().trim();
				 CommonMethods.prtMsg("testtttttttinggggg15");

					CommonMethods.prtMsg("testtttttttinggggg16");

				String  b_shopstr = b_shopname;
				String formType = form.getText().toString();;
						formType.replace("Form :", "");	
				
								bill_str.replace("BILL No :", "");
				String nextLine ="                                                                      ";
				// Each header row is padded with spaces to its width, so rows follow each other
				// without line breaks. The shop name row is first padded to 45 and then to 70.
				if (b_shopstr.length() < 45) {
					int spaceLength = 45 - b_shopstr.length();
					for (int j = 0; j < spaceLength; j++)
					{
						b_shopstr = b_shopstr +" ";
					}
				}
				String header1 = " ORIGINAL FOR RECEIPIENT "+ bill_str;
				String header2 = b_shopstr;// top header first line
				
				// A TIN of 0 is replaced with a blank in BillingConstant itself, not just on the
				// receipt.
				if("0".equals(BillingConstant.tinno)){
					BillingConstant.tinno=" ";
					}
				String secondHeader2 = "   GSTinno : "+BillingConstant.tinno;// top header second line
				
				if (header1.length() < 70) {
					int spaceLength = 70 - header1.length();
					for (int j = 0; j < spaceLength; j++)
					{
						header1 = header1+ " ";
					}
				}
				
				if (header2.length() < 70) {
					int spaceLength = 70 - header2.length();
					for (int j = 0; j < spaceLength; j++)
					{
						header2 = header2+ " ";
					}
				}
				
				if (secondHeader2.length() < 70) {
					int spaceLength = 70 - secondHeader2.length();
					for (int j = 0; j < spaceLength; j++)
					{
						secondHeader2 = secondHeader2+ " ";
					}
				}
				
				// Line breaks are removed from the address so it stays one 70-character row.
				b_shopaddr = b_shopaddr.replace("\n", "");
				b_shopaddr = b_shopaddr.replace("\r", " ");
				
				if (b_shopaddr.length() < 70) {
					int spaceLength = 70 - b_shopaddr.length();
					for (int j = 0; j < spaceLength; j++)
					{
						b_shopaddr = b_shopaddr+ " ";
					}
				}
				
				String secondHead = "   Date:" + b_date + "    time :"
						+ b_time;
				if (secondHead.length() < 70) {
					int spaceLength = 70 - secondHead.length();
					for (int j = 0; j < spaceLength; j++)
					{
						secondHead = secondHead + " ";
					}
				}
				
				String secondHeader1 = " Payment : " + Constant.mSalePayment+" RouteName: "+BillingConstant.distributor;
				if (secondHeader1.length() < 70) {
					int spaceLength = 70 - secondHeader1.length();
					for (int j = 0; j < spaceLength; j++)
					{
						secondHeader1 = secondHeader1 + " ";
					}
				}				
				
			CommonMethods.prtMsg("tets shop length :::::::: "+b_shopstr.length()+"  "+header1.length()+"  "+nextLine.length()+" "+BillingConstant.r_shop);
			String footer  = "     Add.Disc : 0.0    Tot.G.Amt :"+mGross_amt+"   Tot.Price: ";
			if (footer.length() < 70) {
				int spaceLength = 70 - footer.length();
				for (int j = 0; j < spaceLength; j++)
				{
					footer = footer + " ";
				}
			}
			String mDiscount = String.format("%.2f", mPrintDiscount);
			String footer1 = "     Disc: "+mDiscount+"       "+"Total Qty : "+totqty.getText().toString();
			String ItemHead =" S.No    ItemName           HSN        Qty    U.Amt   G.Amt    T.Amt";
			String itemSecondHead =" Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
			String mLine ="-------------------------------------------------------";
					String mGSTHead =" CGST              SGST    ";	
			
			if (ItemHead.length() < 70) {
				int spaceLength = 70 - ItemHead.length();
				for (int j = 0; j < spaceLength; j++)
				{
					ItemHead = ItemHead+ " ";
				}
			}
			
			if (mGSTHead.length() < 70) {
				int spaceLength = 70 - mGSTHead.length();
				for (int j = 0; j < spaceLength; j++)
				{
					mGSTHead = mGSTHead+ " ";
				}
			}
		
			if (mLine.length() < 70) {
				int spaceLength = 70 - mLine.length();
				for (int j = 0; j < spaceLength; j++)
				{
					mLine = mLine+ "-";
				}
			}	
		
			if (itemSecondHead.length() < 70) {
				int spaceLength = 70 - itemSecondHead.length();
				for (int j = 0; j < spaceLength; j++)
				{
					itemSecondHead = itemSecondHead+ " ";
				}
			}
			
			String secondFooter =  "Credit : "+priv_credit_str
					+"   PaidAmt : "+total_amtpay_str+"    Net Amt: "+priv_net_str;
			 // secondFooter1 shows the price total and the VAT and other tax totals from
			 // SaleScreen_roi. Those fields must hold numbers.
			 String secondFooter1  =" "+total_price_str+"  CGST Tot:"+SaleScreen_roi.mVatEdit.getText().toString()+"  SGST Tot:"+SaleScreen_roi.mOtherTaxEdit.getText().toString()+"  Tot Tax:"+String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())+Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));
			if (footer1.length() < 70) {
				int spaceLength = 70 - footer1.length();
				for (int j = 0; j < spaceLength; j++)
				{
					footer1 = footer1 + " ";
				}
			}
			
			if (secondFooter1.length() < 70) {
				int spaceLength = 70 - secondFooter1.length();
				for (int j = 0; j < spaceLength; j++)
				{
					secondFooter1 = secondFooter1 + " ";
				}
			}
			
			String printerSno = null;
			String printerPrice = null;
			String printerTaxablePrice = null;
			String printerQuantity = null;
			String printerHSNItemCode = null;
			String printerItemName = null;
			String printerLotNumber = null;
			String printerUnitPrice = null;
			String printerTaxPercentage = null;
			
			String printerOfferSNo = null;
			String printerOfferItemName = null;
			String printerOfferQuantity = null;
			
			CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + header1.length() + "   "
					+ header2.length() + "   " + b_shopaddr.length()
					+ "   " + ItemHead.length() + "   ");
			// With 10 items, in pages of 8: at i = 7 the first page closes and its tax rows cover
			// items 0 to 7. At i = 8 the header repeats. At i = 9, the last item, the row is
			// padded and the footer added, and its tax rows cover items 8 and 9.
			for (int i = 0; i < arrayname.size(); i++) {
				int billcount = i;
				CommonMethods.prtMsg("testing data ::::::::::::child start "
						+ billcount);
				// The first item starts the first page with the two header rows, the address, a
				// blank row, the item column head and a rule.
				if (billcount == 0) {
					mPrinterDataCount = 0;
					dataMatrix = dataMatrix + header1;
					mPrinterDataCount =  mPrinterDataCount + header1.length();
					dataMatrix = dataMatrix + header2;
					mPrinterDataCount =  mPrinterDataCount + header2.length();
					dataMatrix = dataMatrix + b_shopaddr;
					mPrinterDataCount =  b_shopaddr.length();
					dataMatrix = dataMatrix + nextLine;
					mPrinterDataCount =   mPrinterDataCount + ItemHead.length();
					dataMatrix = dataMatrix + ItemHead;
					mPrinterDataCount =   mPrinterDataCount + ItemHead.length();
					dataMatrix = dataMatrix + mLine;
					mPrinterDataCount =   mPrinterDataCount + nextLine.length();

				}
				// Later pages repeat the header every 10 items when there are more than 35,
				// otherwise every 8. For lists over 35, the item column head is not repeated.
				if (arrayname.size() > 35) {
					if (billcount > 9 && billcount % 10 == 0) {
						mPrinterDataCount = 0;
						dataMatrix = dataMatrix + header1;
						mPrinterDataCount =  mPrinterDataCount + header1.length();
						dataMatrix = dataMatrix + header2;
						mPrinterDataCount =  mPrinterDataCount + header2.length();
						dataMatrix = dataMatrix + b_shopaddr;
						mPrinterDataCount =  mPrinterDataCount + b_shopaddr.length();
						dataMatrix = dataMatrix + nextLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						dataMatrix = dataMatrix + mLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
					}
				} else if (billcount > 7 && billcount % 8 == 0) {
						mPrinterDataCount = 0;
						dataMatrix = dataMatrix + header1;
						mPrinterDataCount =  mPrinterDataCount + header1.length();
						dataMatrix = dataMatrix + header2;
						mPrinterDataCount =  mPrinterDataCount + header2.length();
						dataMatrix = dataMatrix + b_shopaddr;
						mPrinterDataCount =   nextLine.length();
						dataMatrix = dataMatrix + nextLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						dataMatrix = dataMatrix + ItemHead;					
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						dataMatrix = dataMatrix + mLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
					}
				
				// Serial numbers below 10 get a leading zero, so 3 prints as 03.
				sno_st = String.valueOf(i + 1);
				if (sno_st.length() > 1) {
					printerSno = sno_st+" ";
				} else {
					printerSno = "0"+sno_st+" ";
				}
				CommonMethods.prtMsg("sno::::::::fff " + i + 1);

				name_st = String.valueOf(arrayname.get(i));
	
				// Names are split on hyphens, and the first part is the item name. The log line
				// reads parts[1] and parts[2], so every name needs at least three parts.
				String[] parts1 = name_st.split("-");
				printerItemName = parts1[0];
				printerUnitPrice  =  String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));
				
				CommonMethods.prtMsg("details check::::::::::ffff " + printerItemName + "   "
						+ parts1[1] + "  " + parts1[2]);

				// Every non-matching entry sets the name to its first 18 characters plus a space.
				// A match sets the short name, or the full name when the short one is null, the
				// text null or a blank; it also takes the HSN code and ends the scan.
				// printerHSNItemCode keeps the code of the last match, and is null if no name has
				// matched yet.
				for (int j = 0; j < BillingConstant.mOriginalItemName
						.size(); j++) {
					if (BillingConstant.mOriginalItemName.get(j)
							.toString()
							.equalsIgnoreCase(name_st.trim()) == true) {
						CommonMethods.prtMsg("Item Namer ::::::::::: "
								+ name_st
								+ "   "
								+ BillingConstant.mHSNItemCode);
						printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
						if (BillingConstant.mShortItemName
								.get(j) != null
								&& !BillingConstant.mShortItemName
								.get(j)
								.toString()
								.equalsIgnoreCase(
										"null")
										&& !BillingConstant.mShortItemName
										.get(j)
										.toString()
										.equalsIgnoreCase(
												" ")) {
							mPrinterItemNameCheck = BillingConstant.mShortItemName
									.get(j).toString();
							CommonMethods
							.prtMsg("Item Namer ::::::::::: "
									+ name_st
									+ "   "
									+ BillingConstant.mShortItemName
									.get(j));
						} else {
							mPrinterItemNameCheck = name_st
									.trim();
						}
						j = BillingConstant.mOriginalItemName
								.size();
					}else{
						mPrinterItemNameCheck = name_st
								.trim().substring(0, Math.min(18, name_st.trim().length()))+" ";
					}
				}
				// A candidate of five characters or fewer is not used, and the plain first hyphen
				// part is printed unpadded. Longer names are cut to 18 characters plus a space, or
				// padded to 20.
				if(mPrinterItemNameCheck.length()>5){
				printerItemName = mPrinterItemNameCheck;
				if (printerItemName.length() > 20) {
					printerItemName =  printerItemName.substring(0, 18)+" ";
			
				} else {
				int spaceLength =  20 - printerItemName.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerItemName = printerItemName+" ";
					}
				}

				if (printerItemName.length() < 20) {
					int spaceLength = 20 - printerItemName.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerItemName = printerItemName+" ";
					}
				}
				}
				
				
				CommonMethods.prtMsg("sno stored in file" + sno_st);

				qty_st = String.valueOf(arrayqty.get(i));
	            printerQuantity = qty_st;
				// Quantities are left-aligned in 7 characters.
				if (qty_st.length() < 7) {
					int spaceLength = 7 - qty_st.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerQuantity = printerQuantity + " ";
					}
				}
			
				
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(i));
				this.prz_st = String.format("%.2f", mWithoutDiscountPrice);
			
				// The taxable price gets a leading 0 when it has five characters and is then
				// right-aligned in 8. So 12.50 becomes 012.50 and then two spaces plus 012.50.
				printerTaxablePrice = String.format("%.2f", Double.valueOf(arrayprz.get(i)));
				if(printerTaxablePrice.length()==5){
					printerTaxablePrice = "0"+printerTaxablePrice;
				}
				
				// left-pad the taxable price to 8 characters
				String mTaxPrice = "";
				if(printerTaxablePrice.length()<8){
					int spaceLength = 8 - printerTaxablePrice.length();
					for (int j = 0; j < spaceLength; j++)
					{
						mTaxPrice = mTaxPrice+" ";
					}
				}
				printerTaxablePrice = mTaxPrice+printerTaxablePrice;
				CommonMethods.prtMsg("vattt :::::: : "+arrayprz.get(i)+"   "+arrayvattax.get(i) +" "+arraycsttax.get(i) );
				Double.valueOf(arrayvattax.get(i).toString());
				Double.valueOf(arraycsttax.get(i).toString());
				 

				// The gross price, quantity times unit price, is right-aligned in 8 the same way.
				String mTempPrice = "";
				if(prz_st.length()<8){
					int spaceLength = 8 - prz_st.length();
					for (int j = 0; j < spaceLength; j++)
					{
						mTempPrice = mTempPrice+" ";
					}
				}
				printerPrice = mTempPrice+prz_st;
		
				double mVatPerValue = 0.00;
				double mOtherPerValue = 0.00;
				for(int j=0;j<BillingConstant.mTaxid.size();j++){
					 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st)==true){
						
						 mVatPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
										 
					 }
				 }
							
				for(int j=0;j<BillingConstant.mTaxid.size();j++){
					 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st)==true){
						 mOtherPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
						
		
					 }
				 }
				
							
				// HSN codes are left-aligned in 13 characters and unit prices in 7.
				if(printerHSNItemCode.length()<13){
					int spaceLength = 13 - printerHSNItemCode.length();
				
					for (int j = 0; j < spaceLength; j++)
					{
						printerHSNItemCode = printerHSNItemCode+" ";
					}
				}
				
				
			
				if(  printerUnitPrice.length()<7){
					int spaceLength = 7 - printerUnitPrice.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerUnitPrice = printerUnitPrice+" ";
					}
				}
				
				String mExtraItemName = null;
				String details1 = null;
				// Row layout: serial, name, HSN, quantity, unit price, gross price and taxable
				// price, then padded to 70.
				details1 = " "+printerSno 
						+printerItemName+
						printerHSNItemCode+
						printerQuantity+ 
						printerUnitPrice+
						printerPrice +
						printerTaxablePrice;
				if (details1.length() < 70) {
					int spaceLength = 70 - details1.length();
					for (int j = 0; j < spaceLength; j++)
					{
						details1 = details1 + " ";
					}
				}
			
				
				CommonMethods.prtMsg("details check:::::::::: 1" + mExtraItemName);
				CommonMethods.prtMsg("details check:::::::::: "
						+ details1.length()+"    "+i);
				
				// mPrinterDataCount grows by each row, so the last row of the bill can be padded
				// until the page count reaches 840.
				mPrinterDataCount = mPrinterDataCount + details1.length();
				int count1 = i + 1;
				int loopCount = 0;
				int mCountValue = 0;
				// mCountValue is 0 when this item ends a full page. loopCount is then set to the
				// first index of that page, which is i - 7 for pages of 8.
				if (arrayname.size() > 35) {
					mCountValue = count1 % 10;
				} else {

					mCountValue = count1 % 8;
				}
				CommonMethods
						.prtMsg("mCountValue ::::::: ==== "+ mCountValue);

				if (mCountValue == 0) {
					
					if (i == arrayname.size() - 1) {
						
						if(mPrinterDataCount < 840){
							int spaceLength = 840 - mPrinterDataCount;
							for (int j = 0; j < spaceLength; j++)
							{
								details1 = details1 + " ";
							}
						}
						
						dataMatrix = dataMatrix + details1 + footer +footer1 +"\n";

					} else {
						
							dataMatrix = dataMatrix  + details1
									+ "\n";
							CommonMethods.prtMsg("I valueeeeeeeeee "+i+"   "+i%2);

					}
					if (arrayname.size() > 35) {
						loopCount = i - 9;
					} else {
						loopCount = i - 7;
					}

				}else {

					// For the final item of a partial page, the footer rows follow it, and
					// loopCount becomes the first index of that partial page. With 10 items, that
					// is 10 - 10 % 8 = 8.
					if (i == arrayname.size() - 1) {
						if(arrayname.size() < 10){
							if(mPrinterDataCount < 840){
								int spaceLength = 840 - mPrinterDataCount;
								for (int j = 0; j < spaceLength; j++)
								{
									details1 = details1 + " ";
								}
							}
						}else{
							if(mPrinterDataCount < 840){
								int spaceLength = 840 - mPrinterDataCount;
								for (int j = 0; j < spaceLength; j++)
								{
									details1 = details1 + " ";
								}
							}
						}
					
						dataMatrix = dataMatrix + details1 + footer +footer1+ "\n";

						int c = arrayname.size();
						if (c == 1) {
							loopCount = 0;
						} else {

							if (arrayname.size() > 35) {
								loopCount = c % 10;
							} else {
								loopCount = c % 8;
							}
							c = c - loopCount;

							loopCount = c;

						}

					} else {
						dataMatrix = dataMatrix + details1;
					}
				}
						
				CommonMethods.prtMsg("testing data ::::::::::: " + i + "    "
						+ arrayname.size());
				int mCountLoop = 0;
				if(arrayname.size()>35){
				mCountLoop= count1 % 10;
				}
				else{
					
					mCountLoop= count1 % 8;
					}
					
				// After each full page, or after the final item, the tax block is added. It holds
				// a blank line, the GSTIN, date, payment and route rows, the tax heads and a rule,
				// then one tax row for every item from loopCount to i.
				if ( mCountLoop == 0 || i == arrayname.size() - 1) {
					mPrinterDataCount = 0;
					String shortNextLine = "                                                                 ";
					dataMatrix = dataMatrix + "\n" + secondHeader2;
					        mPrinterDataCount =  secondHeader2.length();
							dataMatrix = dataMatrix + secondHead;
							mPrinterDataCount =  mPrinterDataCount + secondHead.length();
							dataMatrix = dataMatrix + secondHeader1;
							mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
							dataMatrix = dataMatrix + mGSTHead;
							mPrinterDataCount = mPrinterDataCount + b_shopaddr.length();
							dataMatrix = dataMatrix + itemSecondHead;
							mPrinterDataCount = mPrinterDataCount + shortNextLine.length();
							dataMatrix = dataMatrix + mLine;
							mPrinterDataCount = mPrinterDataCount + shortNextLine.length();
					
					int sizeOfLoop = i + 1;
					CommonMethods.prtMsg("testing data ::::::::::: inside "
							+loopCount+"    "+sizeOfLoop);
					for (int k = loopCount; k < sizeOfLoop; k++) {
						CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);
						
						 CommonMethods.prtMsg("sno::::::::" + i + 1);
						 name_st = String.valueOf(arrayname.get(k));
							
							// In the tax block, the last hyphen part of the name is printed as the
							// lot number, left-aligned in 10.
							String[] parts11 = name_st.split("-");
							printerItemName = parts11[0];
							printerUnitPrice  =  parts11[1];
							CommonMethods.prtMsg("details check:::::::::: " + printerItemName + "   "
									+ parts11[1] + "  " + parts11[2]);
							String lotName = parts11[parts11.length - 1];
							printerLotNumber = "  "+lotName;
							mPrinterItemNameCheck = printerItemName;
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+ prz_st.length());
							
								if(printerLotNumber.length() < 10){
									int spaceLength = 10 - printerLotNumber.length();
									for (int j = 0; j < spaceLength; j++)
									{
										printerLotNumber = printerLotNumber+" ";
									}
								}
							qty_st = String.valueOf(arrayqty.get(k));
							Double.valueOf(Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(k)));	
							
						
							printerPrice = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
						
							if(printerUnitPrice.length()<8){
								int spaceLength = 8 - printerUnitPrice.length();
								for (int j = 0; j < spaceLength; j++)
								{
									printerUnitPrice = printerUnitPrice+" ";
								}
							}
							CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k) +" "+arraycsttax.get(k) );
							// The CGST and SGST amounts are the per-line VAT and other tax values.
							// The rates come from mTaxid by vat or other plus the name. The tax
							// total is the sum of the two amounts, with one decimal.
							double vatper1 =  Double.valueOf(arrayvattax.get(k).toString());
							double csttax1 =  Double.valueOf(arraycsttax.get(k).toString());
							 
						    double taxpercentage1 = vatper1+csttax1;
							String taxPercentage1 = String.format("%.2f", taxpercentage1);
							
							String cgst = String.format("%.2f", vatper1);
							String sgst = String.format("%.2f", csttax1);

							mVatPerValue = 0.00;
							mOtherPerValue = 0.00;
							for(int j=0;j<BillingConstant.mTaxid.size();j++){
								 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st)==true){
									
									 mVatPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
									
								 }
							 }
										
							for(int j=0;j<BillingConstant.mTaxid.size();j++){
								 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st)==true){
									 mOtherPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
							 
								 }
							 }
							
							String cgstper = String.valueOf(mVatPerValue);
							String sgstper = String.valueOf(mOtherPerValue);
									
						
							CommonMethods.prtMsg("testing dataaaaaaa "
									+ printerTaxPercentage);
							String psd = String.format("%.1f", Double.valueOf(taxPercentage1));
								
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+taxPercentage1.length());
						
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+psd.length()+"     "+printerPrice.length()+"     "+psd.length()+"     "+printerLotNumber.length()+"     "+psd.length());
							// The total amount is the taxable price plus that tax, so 100.00 with
							// 2.5 and 2.5 gives 105.00, right-aligned in 8.
							String mTaxableTotalPrice = String.format("%.2f", Double.valueOf(Double.valueOf(printerPrice)+Double.valueOf(psd)));
												
							// left-pad the taxable total to 8 characters
							String mTempTaxValue = "";
							if(mTaxableTotalPrice.length()<8){
								int spaceLength = 8 - mTaxableTotalPrice.length();
								for (int j = 0; j < spaceLength; j++)
								{
									mTempTaxValue = mTempTaxValue+" ";
								}
							}
							mTaxableTotalPrice = mTempTaxValue+mTaxableTotalPrice;
						

							if(cgst.length() < 9){	
								int spaceLength = 9 - cgst.length();
								for (int j = 0; j < spaceLength; j++)
								{
									cgst = cgst+" ";
								}
							}
							
							if(sgst.length() < 9){
								int spaceLength = 9 - sgst.length();
								for (int j = 0; j < spaceLength; j++)
								{
									sgst = sgst+" ";
								}
							}
							if(psd.length() < 9){
								int spaceLength = 9 - psd.length();
								for (int j = 0; j < spaceLength; j++)
								{
									psd = psd+" ";
								}
							}
							if(cgstper.length() < 9){
								int spaceLength = 9 - cgstper.length();
								for (int j = 0; j < spaceLength; j++)
								{
									cgstper = cgstper+" ";
								}
							}
							
							if(sgstper.length() < 9){
								int spaceLength = 9 - sgstper.length();
								for (int j = 0; j < spaceLength; j++)
								{
									sgstper = sgstper+" ";
								}
							}
							if(printerPrice.length()==5){
								printerPrice = "0"+printerPrice;
							}
							if(printerPrice.length()<9){
								int spaceLength = 9 - printerPrice.length();
								for (int j = 0; j < spaceLength; j++)
								{
									printerPrice = printerPrice+" ";
								}
							}
							// Tax row layout: CGST rate, CGST amount, SGST rate, SGST amount,
							// total tax, total amount and lot number, with the text columns 9
							// wide.
							String details = null;
							
							details = " " +cgstper+ cgst + sgstper
											+ sgst + psd
											+mTaxableTotalPrice+printerLotNumber;
							
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details.length());
						
							if(details.length()<70){
								int spaceLength = 70 - details.length();
								for (int j = 0; j < spaceLength; j++)
								{
									details = details+" ";
								}
							}
							mPrinterDataCount = mPrinterDataCount+details.length();
							
							CommonMethods.prtMsg("details check:::::::::: 1"
									);
							
							CommonMethods.prtMsg("details check:::::::::: "
									+ details.length()+details);
							
							CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());
							CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count1+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
							
							int check = sizeOfLoop-1;
							// The last tax row of the whole bill is padded until the count reaches
							// 980 and is followed by the totals and credit footers. Other page
							// ends only get a newline.
							if (check == k) {
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+check+"   "+i);
								if (check >= arrayname.size() - 1) {
									
									System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+count1+"   "+i);
									
									if(mPrinterDataCount < 980){
										int spaceLength = 980 - mPrinterDataCount;
										for (int j = 0; j < spaceLength; j++)
										{
											details = details + " ";
										}
									}
									dataMatrix = dataMatrix  + details+ secondFooter1 + secondFooter+"\n";
								} 
								else {
										dataMatrix = dataMatrix  + details
												+ "\n";
										System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count1+"   "+i);
								
								}
	
							} else {
							
								dataMatrix = dataMatrix + details;
					
							}
						}
					
					}
				
			}if(BillingConstant.checkList==true){
				
				// Offers are appended when checkList is true and any offer id was resolved. The
				// section has a heading row, blank rows, then one row per offer with a serial, the
				// name padded to 50 and the quantity.
				if(arraynameofferid.size()>0){
				
					dataMatrix = dataMatrix+nextLine;
					dataMatrix = dataMatrix+nextLine;
					CommonMethods.prtMsg("list of printer::::::::" + s);
					String offer_header = "\n           OFFER";
					if (offer_header.length() < 70) {
						int spaceLength = 70 - offer_header.length();
						for (int j = 0; j < spaceLength; j++) {
							offer_header = offer_header + " ";
						}
					}
					dataMatrix = dataMatrix+ offer_header;
					
					dataMatrix = dataMatrix +nextLine;
					dataMatrix =dataMatrix+nextLine;
					dataMatrix  =dataMatrix+nextLine;
				
					for (int i = 0; i < arraynameofferid.size(); i++) {
	
						offsno_st = String.valueOf(i + 1);
						if (offsno_st.length() > 1) {
							 printerOfferSNo = "  "+offsno_st+"  ";
						} else {
							 printerOfferSNo =  "  0"+offsno_st+"  ";
						}
						CommonMethods.prtMsg("sno::::::::" + i + 1);
						offname_st = String.format("%-20s",arrayofname.get(i));
						CommonMethods.prtMsg("sno stored in file" + sno_st);
						
						 printerOfferItemName =  offname_st;
			
						 // Offer names that match mOriginalItemName use the short name when it is
						 // usable. Otherwise the %-20s name is kept.
						 for (int j = 0; j < BillingConstant.mOriginalItemName
									.size(); j++) {
								if (BillingConstant.mOriginalItemName.get(j)
										.toString().equalsIgnoreCase(printerOfferItemName.trim()) == true) {
									if (BillingConstant.mShortItemName
											.get(j) != null
											&& !BillingConstant.mShortItemName
											.get(j)
											.toString().equalsIgnoreCase(
													"null")
													&& !BillingConstant.mShortItemName
													.get(j)
													.toString()
													.equalsIgnoreCase(
															" ")) {
										printerOfferItemName = BillingConstant.mShortItemName
												.get(j).toString();
										CommonMethods
										.prtMsg("Item Namer ::::::::::: "
												+ name_st
												+ "   "
												+ BillingConstant.mShortItemName
												.get(j));
									} 
									
								}
							}
						
						if(printerOfferItemName.length()<50){
							int spaceLength =  50 - printerOfferItemName.length();
							for (int j = 0; j < spaceLength; j++)
							{
								printerOfferItemName = printerOfferItemName+" ";
							}
						}
						offqty_st = String.valueOf(arrayofqty.get(i));
						if (offqty_st.length() > 1) {
							printerOfferQuantity = " "+offqty_st+"    ";
						} else {
							printerOfferQuantity = " "+offqty_st+"     ";
						}
	
						if (offname_st.length() > 20) {
							String mOfferName = offname_st.substring(0, 19)
									+ "        "
									+ offname_st
											.substring(20);
	
						} else {
	
							String mOfferName = offname_st;
						}
	
						CommonMethods.prtMsg("/name ::::::::" + name_st);
						
						String offer_details  = printerOfferSNo+printerOfferItemName+printerOfferQuantity;
						if (offer_details.length() < 70) {
							int spaceLength = 70 - offer_details.length();
							for (int j = 0; j < spaceLength; j++) {
								offer_details = offer_details + " ";
							}
						}
						
						if (i == arraynameofferid.size() - 1) {
							offer_details = offer_details + "\n";
						} 

						dataMatrix = dataMatrix+ offer_details;
					
					}
				
				}
	
			}
			CommonMethods.prtMsg("TeStTTTTTTTTT   "+dataMatrix);
			// The whole receipt goes to addData in one call, and a final command byte follows it.
			addData(dataMatrix); // Addata method to write data
			byte cmdPrinst[] = { 0x0D };
			mChatService.write(cmdPrinst);
			test.setText("Data Sent");

	}// dot matrix -----------------------------------------------------

	/**
	 * Drops the current chat service reference and sets up a new one on each start, switching
	 * Bluetooth on first when it is off. Because the reference was just set to null, one of the
	 * two branches always calls setupChat. Nothing happens when the device has no adapter.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222" + printadd);
		if (mBluetoothAdapter1 == null)
			return;
		mChatService = null;
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333" + printadd);
			setupChat();
		} else if (mChatService == null) {
			System.out.println("hai bluertooth ::::::::::printadd 111133333444444" + printadd);
			setupChat();
		}
	}
	 /**
     * Sets up the chat service and connects to the saved printer address.
     */
    private void setupChat() {
    	if (mChatService == null) {
        mChatService = new BluetoothChatService(this, mHandler);
    	}
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111" + printadd);
        try{
        	CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);
        // An address that getRemoteDevice rejects throws, and the exception is dropped, so the
        // service is created but not asked to connect.
        connectDevice(printadd);
        }catch(Exception e){
        	
        }

    }
  /**
   * Called by setupChat with the saved printer address and by onActivityResult with a picked one.
   */
  private void connectDevice(String data) {
        // Get the BLuetoothDevice object
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
        // Attempt to connect to the device
        mChatService.connect(device);
    }
	 @Override
		public synchronized void onResume() {
		    super.onResume();
		    // restart the chat service if it is idle
				if(mChatService != null){
					if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
				      mChatService.start();
					}
				}
		  }
	 /**
	  * Case 2 is REQUEST_CONNECT_DEVICE and case 3 is REQUEST_ENABLE_BT. Other codes, and any
	  * result other than OK, are ignored.
	  */
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        switch (requestCode) {
	        case 2:
	            if (resultCode == Activity.RESULT_OK) {
	                String address = data.getExtras()
	                        .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
	                connectDevice(address);
	            }
	            break;
	        case 3:
	            if (resultCode == Activity.RESULT_OK) {
	                setupChat();
	            }
	            break;
	        default:
	            break;
	        }
	        }

	
		/**
		 * Sends text to the printer as bytes in the platform's default charset and adds the byte
		 * count to mCheckSize. mChatService must already exist.
		 */
		private void addData(String data) {
						
	mCheckSize = mCheckSize + data.getBytes().length;
	CommonMethods.prtMsg("testing sizeee  "+mCheckSize);
	CommonMethods.prtMsg("testing data ::::: "+data);
	byte[] send = data.getBytes(); mChatService.write(send);
		}

	/*
	 * Finishes a printed bill: updates the dealer credit, collects the bill
	 * details, prints, stores the bill and updates the stock quantities.
	 */
	class startpreLoader implements Runnable
	{
		/**
		 * Runs on the main thread when preloaderStart posts it. The part inside the try stores and
		 * sends the bill. The printing, report and stock steps after it run even when that part
		 * failed, using whatever state it left behind.
		 */
		public void run()
		{

			circleAnimation.start();

			Bundle extras = getIntent().getExtras();
			try
			{
				CommonMethods.prtMsg("print button clicked::::::::");

				// getRetaileroutAmt stores the dealer's summed credit in privious_credit before
				// the update below.
				getRetaileroutAmt(BillingConstant.r_dealer);

				CommonMethods.prtMsg("BillingConstant.offerName.size()" + BillingConstant.offerName.size()
						+ "BillingConstant.offerqty.size()" + BillingConstant.offerQuan.size());

				out_stand_amt = totoutcurrent.getText().toString().trim();
				BillingConstant.r_out_standing_amount = out_stand_amt;
				ed_dealer = BillingConstant.r_dealer;
				CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
				CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
				// The new outstanding amount has its quotes doubled before it goes into the text,
				// and the dealer name is bound as a parameter.
				String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + out_stand_amt.replace("'", "''")
						+ "' WHERE retailer_name  = ?";
				CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);
				updatecredit(credit, ed_dealer);
				getupdatedcredit(ed_dealer);

				// The request lists are emptied so that formjson builds a request with this bill
				// only.
				finalscreenbill.clear();
				finalscreenshop.clear();
				finalscreensync.clear();
				finalscreencancel.clear();

				// data keeps the JSON for callPostBillUsingVolley and for the error reports passed
				// to CommonMail.
				data = formjson();
				CommonMail.dataSend("billsaledata", data, logout_emp_code, "bill_roi");

				// Temporary or missing shop ids need the shop record from formjson to have an
				// owner name and a territory. Without them, the bill is not stored, the bill
				// number goes to ShopMail.dataSend, and the user is sent to MenuScreen.
				if (BillingConstant.re_id == null || BillingConstant.re_id.contains("TMP")
						|| BillingConstant.re_id.length() <= 0)
				{
					if (finalshop.getOwner_name() != null && !finalshop.getOwner_name().toString().isEmpty()
							&& finalshop.getTerritory_id() != null
							&& !finalshop.getTerritory_id().toString().isEmpty()
							&& !finalshop.getTerritory_id().toString().equalsIgnoreCase("")
							&& !finalshop.getTerritory_id().toString().equalsIgnoreCase(null))
					{
						// CollectBillDetails stores the bill locally before load tries to send it.
						CollectBillDetails("Offline");
						load();
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Something went wrong in this bill. Please try again after sometime",
								Toast.LENGTH_LONG).show();
						ShopMail.dataSend("ErrorResponse", billno.toString(), logout_emp_code,
								"Something went wrong in this bill. Please try again after sometime");
						Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
						startActivity(i);
						finish();
					}

				} else {
					CollectBillDetails("Offline");
					load();
				}

			} catch (Exception e) {
				CommonMethods.insertErrorDetails("BillScreen_roi : " + e.toString());
			}

			// The animation is stopped and restarted, with the loader's visibility set twice in
			// between, while the remaining steps run.
			circleAnimation.stop();
			ime_perloader.setVisibility(8);
			ime_perloader.setVisibility(0);
			circleAnimation.start();
			// Navigation is decided before printing. printsplit and printsplitupper leave at once,
			// and any other value returns to MenuScreen after five seconds. finish only schedules
			// the close, so the printing and storing below still run in this call.
			Bundle extras1 = getIntent().getExtras();
			if (extras1 != null)
			{
				String datassp = extras1.getString("button");
				if (datassp.equalsIgnoreCase("printsplit"))
				{
					Intent i = new Intent(BillScreen_roi.this, SplitList.class);
					startActivity(i);
					finish();

				} else if (datassp.equalsIgnoreCase("printsplitupper")) {
					if (BillingConstant.checkList)
					{
						Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
						startActivity(i);
						finish();

					} else {

						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill");

						Intent i = new Intent(BillScreen_roi.this, SplitList.class);
						i.putExtras(b);
						startActivity(i);
						finish();

					}
				} else {

					run = new Runnable()
					{
						@Override
						public void run() {
							preloaderStop();
							Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
							startActivity(i);
							finish();
						}
					};
					handler.postDelayed(run, 5000);
				}
			}

			// Dot Matrix prints on a new thread. The thermal choice prints on this thread: Two
			// Inch printers get the dot matrix layout, and others get sendData.
			if (mSelectedPrinter == "Dot Matrix")
			{
				CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::" + mSelectedPrinter);
				new Thread(new Runnable()
				{
					public void run() {
						try {
							dotMatrixPrinterData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).start();
			} else {
				try {

					if (inch.equals("Two Inch") || inch.contains("Two Inch"))
					{
						CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
						CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
						dotMatrixPrinterData();

					} else {
						CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
						CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
						sendData();
					}
				} catch (IOException e) {

					e.printStackTrace();
				}

			}
			BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
			// The local rows are written after printing starts. getOutAmt must come before
			// storeData and insetTORetailer, and insetTORetailer before insertToPrinter, which
			// stores the total quantity it summed.
			getOutAmt();
			storeData();
			insetTORetailer();
			insertToPrinter();
			// Offer printer rows are written for print bills, never for printsplit, and for other
			// bills only when checkList is true.
			if (extras != null)
			{

				String datassp = extras.getString("button");
				if (datassp.equalsIgnoreCase("print"))
				{
					insertToOfferPrinter();

				} else if (datassp.equalsIgnoreCase("printsplit")) {
					// split bills print their offers separately
				} else {
					if (BillingConstant.checkList)
						insertToOfferPrinter();
				}
			}
			if (extras != null)
			{

				String datas = extras.getString("button");
				if (datas.equalsIgnoreCase("print"))
				{
					// Print bills lower stock for each offer first. The entered quantity becomes a
					// base quantity and a count through the offer's conversion value: KG 12 with
					// conversion 6 gives 12 and 2, and EA 3 with 6 gives 18 and 3. LTR works like
					// KG, and JAR like EA.
					for (int i = 0; i < BillingConstant.offerName.size(); i++)
					{
						String TOTAL_EACH_VALUE = null;
						String TOTAL_KG_VALUE = null;
						String FINAL_KG_LTR_QTY = null;
						String FINAL_EACH_JAR_QTY = null;
						String TOTAL_LTR_VALUE = null;
						String TOTAL_JAR_VALUE = null;

						String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
						String avail_item = BillingConstant.offerName.get(i).toString();
						String measure = BillingConstant.offconversion.get(i).toString();

						String conversionvalue = arrayconv_valueoffer.get(i).toString();


						CommonMethods.prtMsg("conversionvalue off" + conversionvalue);

						if (measure.equalsIgnoreCase("KG"))
						{
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE = avail_qty;

							CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"
									+ TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);

						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));

							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;

						}
						if (measure.equalsIgnoreCase("KG")
								|| measure.equalsIgnoreCase("EA"))
						{
							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")
								|| measure.equalsIgnoreCase("JAR")) {

							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

						}
						// Offers named 0 are placeholders and skip the stock update.
						if (!avail_item.equalsIgnoreCase("0"))
						{
							CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
							CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
							try {

								// The stock values come from the last matching row. With no match,
								// the fields keep the values from the previous offer.
								Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
								int count = c.getCount();
								CommonMethods.prtMsg("count is:::::::::::" + count);
								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c.getColumnIndex("available_qty");
								int second_qty_index = c.getColumnIndex("secondaryqty");
								CommonMethods.prtMsg("test1111"+c.getCount());
								while (c.moveToNext())
								{
									CommonMethods.prtMsg("colindex::" + col_index);
									CommonMethods.prtMsg("1" + col_index1);
									CommonMethods.prtMsg("2" + col_index4);
									stockqtyoffer = c.getString(col_index);
									final_taxoffer = c.getString(col_index1);
									stock_priceoffer = c.getString(col_index2);
									totalstockoffer = c.getString(col_index3);
									soldqtyoffer = c.getString(col_index4);
									secondoffer=c.getString(second_qty_index);
								}
							} catch (SQLException e) {
								CommonMethods.prtMsg("Json exception is ::::" + e.toString());
							}

							// current_qty and secondaryqty drop by the base quantity and by the
							// count, and available_qty rises by the base quantity. So stock 100
							// and 20 with sold 5, changed by 12 and 2, become 88, 18 and 17, and a
							// negative result is stored as 0.
							double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

							double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

							double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);

							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

							// stock never goes below zero
							if (second_qty<0) second_qty=0;
							if (current_qty<0)  current_qty=0;


							String qry = "UPDATE ECPLStockdetails SET available_qty = '"
									+ prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							// Each updateStock call also starts StockUpdateService.
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
									+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						} else {
							CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
						}

					}

					// Sale lines are then lowered the same way, reading namelist, entered_qtyList,
					// conversionlist and arrayconv_value at the same index. Here the update runs
					// inside the row loop, once per matching row.
					for (int i = 0; i < BillingConstant.namelist.size(); i++)
					{
						String TOTAL_EACH_VALUE = null;
						String TOTAL_KG_VALUE = null;
						String FINAL_KG_LTR_QTY = null;
						String FINAL_EACH_JAR_QTY = null;
						String TOTAL_LTR_VALUE = null;
						String TOTAL_JAR_VALUE = null;
						String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
						String avail_item = BillingConstant.namelist.get(i).toString();
						String measure = BillingConstant.conversionlist.get(i).toString();
						String conversionvalue = arrayconv_value.get(i).toString();

						CommonMethods.prtMsg("conversionvalue" + conversionvalue);
						if (measure.equalsIgnoreCase("KG"))
						{
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE = avail_qty;
							CommonMethods
									.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
											+ avail_qty + "  " + conversionvalue);
						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;

						}
						if (measure.equalsIgnoreCase("KG")
								|| measure.equalsIgnoreCase("EA"))
						{
							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")
								|| measure.equalsIgnoreCase("JAR")) {

							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

						}
						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
						String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
						CommonMethods.prtMsg("cqry3 updateStock" + qry3);
						try {

							Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
							int col_index = c.getColumnIndex("current_qty");
							int col_index1 = c.getColumnIndex("stock_tax");
							int col_index2 = c.getColumnIndex("stock_price");
							int col_index3 = c.getColumnIndex("stock_qty");
							int col_index4 = c.getColumnIndex("available_qty");
							int second_qty_index = c.getColumnIndex("secondaryqty");
							while (c.moveToNext())
							{
								stockqty = c.getString(col_index);
								final_tax = c.getString(col_index1);
								stock_price = c.getString(col_index2);
								totalstock = c.getString(col_index3);
								soldqty = c.getString(col_index4);
								second=c.getString(second_qty_index);


								double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

								double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

								double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);

								CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

								// stock never goes below zero
								if (second_qty<0) second_qty=0;
								if (current_qty<0)  current_qty=0;

								String qry = "UPDATE ECPLStockdetails SET available_qty = '"
										+ prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
								updateStock(qry);

								String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
										+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qty in sale updateStock" + qry1);
								updateStock(qry1);

							}
						} catch (SQLException e) {
							CommonMethods.prtMsg("Json exception is ::::" + e.toString());
						}

					}
					// Only namelist and qtylist are cleared for print bills.
					BillingConstant.namelist.clear();
					BillingConstant.qtylist.clear();

				} else {
					CommonMethods.prtMsg("entered split db");
					// Other bills lower offer stock only when checkList is true, then lower the
					// sale lines, and finally clear the split and tax lists in BillingConstant.
					if (BillingConstant.checkList)
					{
						for (int i = 0; i < BillingConstant.offerlist.size(); i++)
						{

							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;
							String FINAL_KG_LTR_QTY = null;
							String FINAL_EACH_JAR_QTY = null;
							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;
							String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
							String avail_item = BillingConstant.offerName.get(i).toString();
							String measure = BillingConstant.offconversion.get(i).toString();
							String conversionvalue = arrayconv_valueoffer.get(i).toString();

							CommonMethods.prtMsg("conversionvalue upp" + conversionvalue + "qty upper" + avail_qty);
							if (measure.equalsIgnoreCase("KG"))
							{
								TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE = avail_qty;
								CommonMethods
										.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE
												+ "    " + avail_qty + "  " + conversionvalue);
							} else if (measure.equalsIgnoreCase("EA")) {
								TOTAL_EACH_VALUE = avail_qty;
								TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
							} else if (measure.equalsIgnoreCase("LTR")) {
								TOTAL_LTR_VALUE = avail_qty;
								TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
							} else if (measure.equalsIgnoreCase("JAR")) {
								TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								TOTAL_JAR_VALUE = avail_qty;
							}
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA"))
							{
								FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
								FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
								FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
								CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}
							if (!avail_item.equalsIgnoreCase("0"))
							{
								CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
								KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
								String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
								CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
								try {

									Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
									int count = c.getCount();
									CommonMethods.prtMsg("count is:::::::::::" + count);
									int col_index = c.getColumnIndex("current_qty");
									int col_index1 = c.getColumnIndex("stock_tax");
									int col_index2 = c.getColumnIndex("stock_price");
									int col_index3 = c.getColumnIndex("stock_qty");
									int col_index4 = c.getColumnIndex("available_qty");
									int second_qty_index = c.getColumnIndex("secondaryqty");
									CommonMethods.prtMsg("short item name qrryyrt::"+"qqq11111"+c.getCount());
									while (c.moveToNext())
									{
										CommonMethods.prtMsg("colindex::" + col_index);
										CommonMethods.prtMsg("1" + col_index1);
										CommonMethods.prtMsg("2" + col_index4);
										stockqtyoffer = c.getString(col_index);
										final_taxoffer = c.getString(col_index1);
										stock_priceoffer = c.getString(col_index2);
										totalstockoffer = c.getString(col_index3);
										soldqtyoffer = c.getString(col_index4);
										secondoffer=c.getString(second_qty_index);
									}
								} catch (SQLException e) {
									CommonMethods.prtMsg("Json exception is ::::" + e.toString());
								}

								double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

								double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

								double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);

								CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

								// stock never goes below zero
								if (second_qty<0) second_qty=0;
								if (current_qty<0) current_qty=0;

								String qry =
										"UPDATE ECPLStockdetails SET available_qty = '"
												+ prev
												+ "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
								updateStock(qry);
								String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
										+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qty in sale updateStock" + qry1);
								updateStock(qry1);
							}
						}
					}

					for (int i = 0; i < BillingConstant.namelist.size(); i++)
					{
						CommonMethods.prtMsg("Bill" + BillingConstant.namelist.size());
						String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
						String avail_item = BillingConstant.namelist.get(i).toString();
						String measure = BillingConstant.conversionlist.get(i).toString();

						CommonMethods.prtMsg("arrayconv_value data" + arrayconv_value);

						CommonMethods.prtMsg("arrayconv_value" + arrayconv_value.get(i).toString());
						String conversionvalue = arrayconv_value.get(i).toString();
						CommonMethods.prtMsg("conversionvalue" + conversionvalue + "qty down slipt"
								+ avail_qty);

						String TOTAL_EACH_VALUE = null;
						String TOTAL_KG_VALUE = null;
						String FINAL_KG_LTR_QTY = null;
						String FINAL_EACH_JAR_QTY = null;
						String TOTAL_LTR_VALUE = null;
						String TOTAL_JAR_VALUE = null;

						if (measure.equalsIgnoreCase("KG"))
						{
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE = avail_qty;
							CommonMethods
									.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE
											+ "    " + avail_qty + "  " + conversionvalue);
						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;

						}
						if (measure.equalsIgnoreCase("KG")
								|| measure.equalsIgnoreCase("EA"))
						{
							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")
								|| measure.equalsIgnoreCase("JAR")) {

							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

						}

						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
						String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
						CommonMethods.prtMsg("cqry3 updateStock" + qry3);
						try {

							Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
							int col_index = c.getColumnIndex("current_qty");
							int col_index1 = c.getColumnIndex("stock_tax");
							int col_index2 = c.getColumnIndex("stock_price");
							int col_index3 = c.getColumnIndex("stock_qty");
							int col_index4 = c.getColumnIndex("available_qty");
							int second_qty_index = c.getColumnIndex("secondaryqty");
							CommonMethods.prtMsg("short item name qrtyii:qqq11111"+c.getCount());
							while (c.moveToNext())
							{
								stockqty = c.getString(col_index);
								final_tax = c.getString(col_index1);
								stock_price = c.getString(col_index2);
								totalstock = c.getString(col_index3);
								soldqty = c.getString(col_index4);
								second=c.getString(second_qty_index);


								double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

								double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

								double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);

								CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

								// stock never goes below zero
								if (second_qty<0) second_qty=0;
								if (current_qty<0) current_qty=0;

								String qry = "UPDATE ECPLStockdetails SET available_qty = '"
										+ prev + "' WHERE available_item  = '"
										+ avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
								updateStock(qry);
								String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
										+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '"
										+ avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qty in sale updateStock" + qry1);
								updateStock(qry1);
							}
						} catch (SQLException e) {
							CommonMethods.prtMsg("Json exception is ::::" + e.toString());
						}

					}
					// These shared lists are emptied so the next bill does not start with this
					// bill's lines.
					BillingConstant.snolist.clear();
					BillingConstant.namelist.clear();
					BillingConstant.qtylist.clear();
					BillingConstant.pricelist.clear();
					BillingConstant.taxlist.clear();
					BillingConstant.vat_taxlist.clear();
					BillingConstant.other_taxlist.clear();
					BillingConstant.entered_qtyList.clear();

				}
			}
			// firsttimeRoute stores the current distributor as the sale route in the default
			// preferences.
			firsttimeRoute(true);
			CommonMethods.prtMsg("first time route is:::true");
			// The request JSON is appended to a text file at a fixed path, followed by a line
			// break, and the file is then zipped with Compress. Any failure is shown as a toast.
			try {
				File myFile = new File("/sdcard/ecpl.txt");
				if (!myFile.exists())
					myFile.createNewFile();

				final String[] SOURCES = { "/sdcard/ecpl.txt", };
				final String ZIP_NAME = "/sdcard/ecplzip.zip";

				FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
				BufferedWriter bw = new BufferedWriter(fw);
				bw.write(mWriteData);
				bw.append("\n\r");
				bw.close();
				(new Compress(SOURCES, ZIP_NAME)).zip();
				CommonMethods.prtMsg("data write " + mWriteData);

			} catch (Exception e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
