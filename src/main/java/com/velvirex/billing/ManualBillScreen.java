/*
 * Shows a completed sale as a manual bill, checks the typed bill number with the server, then
 * stores, posts, prints and deducts stock for it. The intent's "button" extra ("print",
 * "printsplit" or another value) selects which static BillingConstant lists onCreate, jsonForm,
 * formjson and startpreLoader read. The print button runs manualBillVerification, whose SUCCESS
 * answer opens the mail and printer dialog; its submit posts startpreLoader, which updates credit,
 * builds the payload in formjson, sends it, prints, writes local rows and adjusts stock. Printing
 * goes through the BluetoothChatService set up in onStart. The steps share data through instance
 * fields, so call order matters.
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
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ViewGroup;
import com.velvirex.billing.adapter.OfferAdapter;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.brivofen.velvirex.ecpl.services.GPSService;
import java.util.HashSet;
import java.io.IOException;
import java.text.DecimalFormat;
import com.velvirex.billing.utils.CommonMail;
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
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.content.DialogInterface;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.velvirex.billing.utils.Validation;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Its fields act as shared working state. onCreate, formjson and the store and print methods write
 * them, and later steps read them, so most methods depend on which earlier methods have already
 * run rather than on their parameters.
 */
public class ManualBillScreen extends Add {
	// Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * mHandler compares msg.what against these values for reads, writes, device names and toasts,
     * so whatever posts to it must use the same numbers. Connection changes arrive as
     * MESSAGE_STATE_CHANGE and carry BluetoothChatService's own state constants in arg1.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	// Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";

    /**
     * Bundle key under which mHandler expects the text of a MESSAGE_TOAST, just as DEVICE_NAME is
     * the key for the connected device's name.
     */
    public static final String TOAST = "toast";

	public static final String DATE = "";
	public static final String DEALER_NAME = "";
	public static final String ITEM_NAME = "";
	public static final String PRICE = "";
	public static final String QUANTITY = "";
	public static final String SHOP_NAME = "";

	private static final boolean startBlutoothService = true;
	
	/**
	 * onActivityResult switches on the literal 3 rather than this name, so the two must stay equal
	 * for the enable-Bluetooth result to reach setupChat. REQUEST_CONNECT_DEVICE pairs with the
	 * literal 2 in the same way.
	 */
	private static final int REQUEST_ENABLE_BT = 3;
	/**
	 * Static, so one service object is shared by all instances of this screen. onStart sets it to
	 * null before setupChat builds a new one, addData and dotMatrixPrinterData write through it,
	 * and onDestroy stops whichever object it holds at that moment.
	 */
	public static BluetoothChatService mChatService = null; 	// Member object for the chat services
	BluetoothAdapter mBluetoothAdapter;
	BluetoothDevice mmDevice;
	static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
	BluetoothSocket mmSocket;
	/**
	 * sendData1 writes its printer bytes straight to this stream rather than through mChatService.
	 * closeBT closes it together with mmInputStream and mmSocket.
	 */
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	Thread workerThread;
	byte[] readBuffer;
	int readBufferPosition;
	int counter;
	/**
	 * Set to true by closeBT; volatile makes the change visible to any other thread that reads it.
	 */
	volatile boolean stopWorker;

	Button cancel,print,mSubmitBtn;
	LinearLayout butlay,mMainPopupLayout;

	/**
	 * Filled by CollectBillDetails from the screen labels and the bill number at the moment it
	 * builds the billitems row.
	 */
	String dbshop,dbdealer,dbaddress,dbtottaxstring;
	long dbbilldate;
	String dbbillno;

	/* ============================ PRINTER SET ========================================*/
	ShopDetailsDto						finalshop;
	/**
	 * formjson sets finalshop to the shop_details row for BillingConstant.tempshop, read through
	 * collectData, or to null when tempshop is empty. startpreLoader reads its owner name when the
	 * retailer id is temporary, and CollectBillDetails serialises it, so both need formjson to
	 * have run first.
	 */
	ShopDetailsDto						finalshop1;

	/**
	 * getDetails fills these from the headerfooter row of the current employee. Each print routine
	 * turns nulls into empty strings and then replaces hfaddress with a fixed text before
	 * printing.
	 */
	String 								hfaddress, hftinno, hfdistri, hfphno;

	LinearLayout left, text, right;
	LinearLayout listlay, headlay;
	TextView name, sno, qty, price, tax, shopname, addr, tottax,
	totprice, form, dealername, areaname, discount, tin;
	/**
	 * insertToPrinter and insertToOfferPrinter copy the total labels into these just before they
	 * build rows. printer_billno receives tottax's text and is stored under NET_AMT, and
	 * printer_dealer receives printer_addr and is stored under SHOP_ADDR.
	 */
	String printer_addr, printer_areaname, printer_dealer, printer_billno, printer_form, printer_totAmt, printer_discount,
	printer_amtpaid, printer_credit, printer_vat, printer_other;
	/**
	 * print_date and print_time are taken in onCreate when the screen opens, so the printed time
	 * is the time the screen opened, not the time of printing.
	 */
	String print_date, print_time;
	ListView frstlist;

	/**
	 * Scratch values for getItemid and for the stock loops in startpreLoader. Every row read
	 * overwrites them, so after a loop they hold the last row read.
	 */
	String agencyName,stock_price, stock_item_id, retailer_id,unit_sellingprice,stock_priceoffer,stockqtyoffer,soldqtyoffer,soldqty,qtydb_st,snodb_st,przdb_st,namedb_st,taxdb_st,addqtydb_st;
	/**
	 * Read from the user table by queryDB. formjson parses it with Integer.valueOf for the sync
	 * payload, which throws if the column held null or non-numeric text.
	 */
	String version_no;

	String amt_paid;
	String shop_name, route_name, address,itemname,offerprice,offeritem,offeritemid,totalstockoffer,oflot;
	TextView invoice, dis_tin_text_final;
	String dealer;
	View offvw,line;
	
	/* ================================= FINAL STRING ===================================================*/

	String bill_no, datas, bill_employee_code, bill_shop;
	String qty_final,sno_final,prz_final,name_final,tax_final;
	
	/**
	 * formjson sets these per line while copying from the BillingConstant lists, and the print
	 * routines reuse them as scratch for each printed line. After printing they hold the values of
	 * the last line printed.
	 */
	String sno_st, qty_st, prz_st, name_st, tax_st;
	/* ================================= OFFER  STRING ===================================================*/

	String qty_st_offer, name_st_offer;

	String qtydb_st_offer, namedb_st_offer, addqty_st;
	String taxtype,taxpercent;

	/**
	 * Set by getOutAmt to the number of report rows for the dealer, as text. storeData and
	 * insetTORetailer parse it and use totout's text when it is above zero and totoutcurrent's
	 * otherwise, so getOutAmt must run first: while previous is null, String.valueOf gives "null"
	 * and Double.valueOf throws NumberFormatException.
	 */
	String previous;

	/**
	 * Captured once when the activity object is created, so later changes to
	 * BillingConstant.offerName do not reach this value.
	 */
	int offsize = BillingConstant.offerName
			.size();
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * The array* lists are parallel per-line lists. formjson's copy loop fills arraysno,
	 * arrayname, arrayconvers, arrayqty, arrayprz, arraytax, arrayvattax and arraycsttax together.
	 * getItemid then adds one entry to arraynameid, arrayitemname, arrayitemsellingprice,
	 * arraystockitemid, arrayitemlot, arrayconv_value and arrayHsnList for each name that matches
	 * a stock row. Later code indexes them all with the same i, so entries belong together by
	 * position.
	 */
	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	/**
	 * Offer lists. formjson copies names, quantities and units from BillingConstant.offerlist into
	 * arrayofname, arrayofqty and arrayofConv. getofferItemid then adds to arraynameofferid, the
	 * other arrayoffer* lists, arraypriceoffer and arrayconv_valueoffer for every matched stock
	 * row.
	 */
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arrayofConv = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arraystockitemid = new ArrayList<String>();
	List<String> arrayitemlot = new ArrayList<String>();
	List<String> arrayofferHsnList = new ArrayList<String>();
	List<String> arrayHsnList = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arrayofqtydb = new ArrayList<String>();
	List<String> arrayofnamedb = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayofferstock = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<String> arrayofferlot = new ArrayList<String>();
	


	/* ============================= DB STRING ==================================================*/
	List<String> dbarraysno = new ArrayList<String>();
	List<String> dbarrayqty = new ArrayList<String>();
	List<String> dbarrayprz = new ArrayList<String>();
	List<String> dbarrayname = new ArrayList<String>();
	List<String> dbarraytax = new ArrayList<String>();
	List<String> dbarraynameidsale = new ArrayList<String>();
	List<String> dbarraynameidlist = new ArrayList<String>();
	/* ============================= COMMON ==================================================*/
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	/**
	 * Shops queued for the sync payload. formjson drops any whose id equals the shop id of the
	 * bill being sent, and startpreLoader clears the list before formjson runs.
	 */
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	/**
	 * Shared result list. oldBillDetails and printOldBill clear and refill it, while
	 * getRetaileroutAmt appends to it, so callers read whatever the last of these left behind.
	 */
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();

	String  separator = ", ";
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
	 * Captured when the activity object is created. onCreate reads it for the financial-year
	 * suffix and the logged date, so those reflect the creation time.
	 */
	Calendar cal = Calendar.getInstance();

	/**
	 * Running quantity total. insetTORetailer adds every arrayqty entry to it without resetting.
	 * insertToPrinter is called after it in startpreLoader and writes this field to TOTAL_QTY, so
	 * the order of those two calls decides the stored value.
	 */
	double total_qty = 0;


	/**
	 * Set by formjson to the TotalParentDto it built; CollectBillDetails serialises it into the
	 * totalparent column.
	 */
	TotalParentDto finalparent = new TotalParentDto();
	/**
	 * Stay at 0.00 unless getLocationData obtains a fix with both coordinates nonzero. formjson
	 * and CollectBillDetails send them as text.
	 */
	double latitude = 0.00,longitude = 0.00;

	List<ItemResponseDto> 	ir_li = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> 	or_li = new ArrayList<OfferResponseDto>();
	
	ArrayList<String> billno_list = new ArrayList<String>();
	/**
	 * formjson replaces both lists with new ones before filling them per line, so any reference
	 * taken before formjson runs points at the old lists.
	 */
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	/**
	 * One request object reused for the whole screen. formjson sets its fields and appends it to
	 * finalscreensync, and CollectBillDetails reads its first BillingDto for the shop id.
	 */
	RequestSyncDto syncpost = new RequestSyncDto();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<PrintDto> printdto = new ArrayList<PrintDto>();
	List<PrintDto> printlist = new ArrayList<PrintDto>();
	
	String item_price;
	String item_sno,item_name,item_qty,retailer_credit, total_price, total_quantity,offname_st;
	String out_stand_amt;
	private StringBuffer mOutStringBuffer;

	List<String> arraypriceoffer = new ArrayList<String>();

	String totalstock;

	String ofstock,ofnamedb,ofqtydb,ofname,ofqty,ofprice,ofconv;


	/**
	 * Length of the year text placed in invoiceEdit plus five, so "26" gives 2 + 5 = 7. The text
	 * watcher only logs it.
	 */
	int billNumLengthBeforeUserEnter;
	/**
	 * Gross amount passed in the "gross_amt" extra in print mode. dotMatrixPrinterData prints it
	 * in its discount line.
	 */
	String mGross_amt;

	String b_device;

	/**
	 * Counters read from the default preferences in onCreate. mBillCount and mBillFormBCount are
	 * these plus one, so a stored bill_key of 4 gives 5.
	 */
	int b_key;
	int formb_key;

	/**
	 * Shared by getItemid and getofferItemid. Each overwrites it with the HSN code of the row it
	 * reads before adding it to its own list.
	 */
	String hsncode;

	LinearLayout mlay;
	TextView mMailInvoiceConfirmatioLabel,mPrinterConfirmationLabel;
	EditText mMailIDEdit,invoiceEdit;
	RadioGroup mMailRG,mPrinterRG;
	RadioButton mMailNoRB,mMailYesRB,mThermalRB,mDotmatrixRB;
	/**
	 * Set by queryDB from the logout_emp_code column. onCreate builds the bill prefix from
	 * mEmpCode.toUpperCase(), so queryDB must have read a user row first or that call throws
	 * NullPointerException.
	 */
	String mEmpCode,mPrinterItemNameCheck;

	/**
	 * Private preferences file. It holds the saved printer address (Variables.PRINTERADD), read by
	 * setupChat, and the last battery reply (Variables.PRINTERCHARGE), written by mHandler.
	 */
	SharedPreferences my_Preferences;
	TextView gross_txt,grossAmt,totoutcurrent,totout,mPaymentTextLabel,mPaymentTextValue;
	LinearLayout paylay,offlayout,offmaintext;
	TextView offsno_t,offname_t,offqty_t;

	ListView offsecndlist;

	String logout_emp_id, logout_emp_code;

	// Preferences
	SharedPreferences pref;
	private static final int REQUEST_CONNECT_DEVICE = 2;	
	private BluetoothAdapter mBluetoothAdapter1 = null;

	// Name of the connected device
	private String mConnectedDeviceName = null;

	/**
	 * Set to true by mHandler when a battery reply other than "0" arrives. Nothing here resets it
	 * to false.
	 */
	boolean ifbattery = false;

	byte cmdforcharge;
	String printcharge = "";
	/**
	 * mPrinterDataCount is the running character count that dotMatrixPrinterData uses to decide
	 * how many spaces to add before the closing lines of a block.
	 */
	int mPrinterItemCount = 0,mPrinterDataCount = 0,mPrinterSecondItemCount=0;
	/**
	 * Set to "Dot Matrix" or "Thermal" by the dialog's submit button; manualBillVerification
	 * presets "Dot Matrix" before opening the dialog. startpreLoader picks the print routine from
	 * this value.
	 */
	String mSelectedPrinter;
	String offs= "";
	boolean go = false;

	TextView amtpay, dstx, ftotl_price, test, mTimeText, mcur_creditLabel, mtotalCreditLabel;
	TextView tot_cst, tot_tax, tot_vat, totcst, totdis, totl_price, totl_qty, totpay, totqty, totvat;
	TextView mChildSalesOfficer, mChildSalesOfficeredit, mDateLabel;
	LinearLayout mChildSalesOfficerLayout, mBillNumLayout;
	EditText mDateEdit;
	ImageView hideimage, ime_perloader, offimg;
	AnimationDrawable circleAnimation;
	Bitmap icon;
	KeralaBillingdb db;
	public Date tvdate;

	long billdate;
	String billno, data, forcedata, pricedata, res, s, shop, inch;
	String con_st, conv_st_offer, dis_tinno, disresult;
	String ed_date, ed_dealer, ed_name, ed_quant, ed_shop, ed_tax;
	String final_tax, final_taxoffer, getsubrouteid;
	String itemconvvalue, itemconvvalueoffer, itemed_name, itemid, itemiddblist, itemiddbsale, lot_item_id;
	String mBillType, mOfferConversionValue, manualBillResponse;
	String offerlotid, offerlotstock, offqty_st, offsno_st;
	String out_amount, privious_credit, report_billno, return_amount, sale_type;
	String second, secondoffer, stockqty, tot_price, totalother, totalvat;
	String tottaxstring, tottaxstring1, tottaxstring2;
	/**
	 * prevbillno is the number of item lines built by formjson. Offer lines are numbered after it,
	 * so three items give the offers the line numbers 4, 5 and so on.
	 */
	int datasize, prevbillno, mBillCount, mBillFormBCount;
	/**
	 * Discount amount rounded to two decimals by formjson, for percentage and flat discounts
	 * alike. CollectBillDetails stores it in the discount column.
	 */
	double intdisresult;

	List<String> mOfferConversionList = new ArrayList<String>();
	boolean json_valid = false;
	/**
	 * Sums of the VAT and other tax percentages over all items, reset and accumulated in formjson;
	 * two items at 6 each give 12. They are sent as the bill's percentage totals.
	 */
	double mTotalVatPercentage = 0.00;
	double mTotalOtherPercentage = 0.00;
	/**
	 * Filled from the server's bill status map in the Volley response. Entries are only appended,
	 * and any bill with status 1 has its billitems rows deleted.
	 */
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	double mNetAmount = 0.00;
	/**
	 * Discount printed and stored for the bill. formjson sets it from sum_dis, so sendData,
	 * sendData1, dotMatrixPrinterData and insertToPrinter must run after formjson.
	 */
	double mPrintDiscount = 0.00;
	AlertDialog levelDialog = null;
	String receivedmsg = "";
	String prevCmd = "";
	String readData = "";
	String printmsg = "";
	String printadd = "";
	String savefile = "";
	String datafile = "";

	// Handles state, read, write, device name and toast messages from the BluetoothChatService
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The no-argument Handler constructor binds to the looper of the thread that creates
			// the activity object, so these branches run on that thread and can show toasts
			// directly.
			switch (msg.what) {
			case MESSAGE_STATE_CHANGE:
				// arg1 carries the new connection state. Only the connecting and connected states
				// produce a toast.
				switch (msg.arg1) {
				case BluetoothChatService.STATE_CONNECTING:
					Toast.makeText(ManualBillScreen.this.getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
					break;
				case BluetoothChatService.STATE_CONNECTED:
					Toast.makeText(ManualBillScreen.this.getApplicationContext(),
							" Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
					// Copied into the static Constant field, so other screens can read the printer
					// name after this one closes.
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				default:
					break;
				}
				break;
			case MESSAGE_READ: {
				byte[] readBuf = (byte[]) msg.obj;
				CommonMethods.prtMsg("myresp" + readBuf);
				// Only the first arg1 bytes of the buffer belong to this read, so the string is
				// cut to that length.
				String readMessage = new String(readBuf, 0, msg.arg1);
				CommonMethods.prtMsg("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// Replies shorter than five characters are ignored. A reply of "BL=80" passes,
				// becomes "80", counts as charged and is saved. A reply of exactly "BL=0" is only
				// four characters long and is dropped.
				if (readMessage.length() >= 5) {
					// Printer answers with its battery level as "BL=<value>"
					readMessage = readMessage.trim().replace("BL=", "");
					CommonMethods.prtMsg("chargeinfo " + readMessage);
					Log.e("", "READ MESSEGE :" + readMessage);
					try {
						Integer.parseInt(readMessage);
					} catch (Exception e) {
					}
					if (readMessage.equals("Truncating Files...")) {
						CommonMethods.prtMsg("truncs");
					}
					// Only the exact text "0" is treated as no charge. Any other text of five or
					// more characters, including "Truncating Files...", is treated as charged.
					if (readMessage.equals("0")) {
						CommonMethods.prtMsg("chargeinfo nocharge");
						Toast.makeText(ManualBillScreen.this.getApplicationContext(), "No Charge in Printer ",
								Toast.LENGTH_SHORT).show();
					} else {
						CommonMethods.prtMsg("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(ManualBillScreen.this.getApplicationContext(), "Cleared", 2000).show();
					}
					// The stripped reply is saved in either branch, so PRINTERCHARGE holds the
					// last accepted reply text, whatever it contains.
					SharedPreferences.Editor editor = my_Preferences.edit();
					editor.putString(Variables.PRINTERCHARGE, readMessage);
					editor.commit();
				}
				break;
			}
			case MESSAGE_WRITE:
				// Write echoes are only logged, and any exception while decoding them is
				// swallowed.
				try {
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage = new String(writeBuf);
					CommonMethods.prtMsg("mywrite:" + writeMessage);
				} catch (Exception e) {
				}
				break;
			case MESSAGE_DEVICE_NAME:
				// The device name arrives in the message's bundle under DEVICE_NAME and is kept
				// both here and in Constant.
				mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
				Toast.makeText(ManualBillScreen.this.getApplicationContext(),
						"Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
				Constant.mConnectedDeviceName = mConnectedDeviceName;
				break;
			case MESSAGE_TOAST:
				Toast.makeText(ManualBillScreen.this.getApplicationContext(), msg.getData().getString(TOAST),
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bill layout is inflated into the view_content group found after super.onCreate, so
        // the parent screen must already have set a content view that contains that id.
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(this, R.layout.activity_manualbill_load, vg);
        vg.getRootView();

        getWindow().getDecorView().getRootView();
        // Reset each time the screen is created.
        Variables.counter = 0;


        my_Preferences = getSharedPreferences("name", Context.MODE_PRIVATE);
        mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

        // On a device without a Bluetooth adapter onCreate returns here, before initailize and
        // before any listener is attached, so the screen stays unfilled.
        try {
            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");

            if (mBluetoothAdapter1 == null) {
                Toast.makeText(this, "Bluetooth is not available",
                        Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
        }


        CommonMethods.prtMsg("sizeeee split list::::::::::::"+BillingConstant.mTotal);

        head.setText("Print bill");

        CommonMethods.prtMsg("siz of billingconstant.salesnew "+Constant.emp_code);
        CommonMethods.prtMsg("BillingConstant.mainRouteId"+ BillingConstant.mainRouteId);


        // initailize binds every view field, and all the setText and visibility calls below need
        // it to have run.
        initailize();

        invoice.setEnabled(false);
        hideimage.setVisibility(View.GONE);
        screenArrange();
        // Clearing these lets formjson, run later from startpreLoader, start from empty item and
        // offer name lists. queryDB then loads the user row into Constant and into mEmpCode, which
        // the bill prefix below needs.
        arrayname.clear();
        arrayofname.clear();
        queryDB();

           // The location is taken once here and is sent with the bill later.
           getLocationData();
            CommonMethods.prtMsg("siz of priceeeeeeeee " + BillingConstant.mSalePrintablePrice);
            mPaymentTextValue.setText(Constant.mSalePayment);



          CommonMethods.prtMsg("locsation is::lat::::" + latitude);

          CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);



        CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);


        CommonMethods.prtMsg("the role is" + Constant.role);


        pref = PreferenceManager.getDefaultSharedPreferences(this);


        mBillType = pref.getString("bill_type", "");
        mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

        // bill_key and form_bill_key come from the default preferences and default to 0.
        b_key = pref.getInt("bill_key", 0);
        formb_key = pref.getInt("form_bill_key", 0);

        mBillCount = b_key;
        mBillFormBCount = formb_key;
        mBillCount=mBillCount+1;
        mBillFormBCount=mBillFormBCount+1;

       // Read from preferences and only logged.
       bill_employee_code = pref.getString("multiple_route_login", "");
        SharedPreferences sp = getApplication().getSharedPreferences("Surface", 0);
        b_device = sp.getString("bill_device", "DefaultValue");
        CommonMethods.prtMsg("the bill_device in bill screen on create is"+b_device);
        dis_tinno = pref.getString("dis_tinno", "");
        // An empty value, the text "null" or any text containing "null" is shown as 0.
        if (dis_tinno == null || dis_tinno.isEmpty()||dis_tinno.equalsIgnoreCase("null")||dis_tinno.contains("null")) {
            dis_tin_text_final.setText("Distributor GSTin No: " + "0");
        } else {
            dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
        }

        CommonMethods.prtMsg("the key in bill screen on create is"+b_key +"formb_key"+formb_key+"bill_employee_code"+bill_employee_code);
        String area = "<b>Area Name: </b> <br>"
                + BillingConstant.area + "</br>";
        areaname.setText(Html.fromHtml(area));
        // Without a distributor the route line falls back to the area name
        if (BillingConstant.distributor == null || BillingConstant.distributor.isEmpty()||BillingConstant.distributor.equalsIgnoreCase("null")||BillingConstant.distributor.contains("null")) {


            String route = "<b>Route Name: </b> <br>" + BillingConstant.area
                    + "</br>";
            dealername.setText(Html.fromHtml(route));
        } else {
            String route = "<b>Route Name: </b> <br>" + BillingConstant.distributor
                    + "</br>";
            dealername.setText(Html.fromHtml(route));
        }

        // r_dealer is shown under Shop Name and r_shop under Address; the thermal print routines
        // use the same pairing.
        String sh = "<b>Shop Name : </b> <br>"
                + BillingConstant.r_dealer + "</br>";
        shopname.setText(Html.fromHtml(sh));

        String addre = "<b>Address : </b> " + BillingConstant.r_shop+"<br>"
                +BillingConstant.r_pincode + "</br>"+"<br>"+BillingConstant.r_phno+ "</br>";
        // r_shop and r_pincode joined by a comma. insertToPrinter and insertToOfferPrinter store
        // this as SHOP_ADDR.
        printer_addr=BillingConstant.r_shop+","+BillingConstant.r_pincode;
        addr.setText(Html.fromHtml(addre));

        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is"+BillingConstant.tinno);
        // Any tinno other than null or "0" gives Form 8. Null or "0" gives Form 8B and tinno is
        // set to "0", so later checks only compare with "0". An empty string is neither null nor
        // "0", so it takes the Form 8 branch here.
        if (BillingConstant.tinno!=null && !BillingConstant.tinno.equals("0")){
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is"+BillingConstant.tinno);
            form.setText("Form : 8");
        }else {
            BillingConstant.tinno="0";

            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"+BillingConstant.tinno);
            form.setText("Form : 8B");
        }


        tin.setText("Shop GSTin No : " + BillingConstant.tinno+ "                                      ");

        // A null discount is shown as 0.0; formjson later turns the null itself into 0.0.
        if (BillingConstant.discount==null){
            String discount_amount=Double.toString(0.0);
            totdis.setText(discount_amount);
        }else {
            String discount_amount=Double.toString(BillingConstant.discount);
            totdis.setText(discount_amount);
        }



        CommonMethods.prtMsg("type of sale::"+BillingConstant.salestype);
        // A "%" discount type only changes the label; totdis still shows the raw discount value.
        if(BillingConstant.distext.equalsIgnoreCase("%")){

            discount.setText("Discount Price(%)      ");
        }

        paylay.setVisibility(View.VISIBLE);
        totpay.setText(BillingConstant.payableamt);



        CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());

        // Show the offers list when the sale has offers
        if (BillingConstant.offerName.size() != 0) {
            offvw.setVisibility(View.VISIBLE);
            offimg.setVisibility(View.VISIBLE);
            offlayout.setVisibility(View.VISIBLE);
            offmaintext.setVisibility(View.VISIBLE);

            offsecndlist.setAdapter(new OfferAdapter(
                    ManualBillScreen.this, BillingConstant.offerlist,
                    offsecndlist));
            ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
        }

        // With no extras none of the totals below are set and tot_price stays null, though
        // formjson later parses it. The three branches differ in where the totals come from: the
        // sale totals for "print", the split totals for "printsplit", and the split taxes with the
        // sale price for any other value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An intent with extras must carry "button"; a null value makes the equalsIgnoreCase
            // calls below throw.
            datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                mGross_amt = extras.getString("gross_amt");
                grossAmt.setText(mGross_amt + "");

                // Without a discount the total is BillingConstant.mTotal. With one, it is the sum
                // of the per-item printable prices, so 100.50 and 49.50 give "150.00".
                if(BillingConstant.discount==null||BillingConstant.discount==0){

                    totprice.setText(BillingConstant.mTotal);
                    CommonMethods.prtMsg("tooototot if");
                }else{

                    CommonMethods.prtMsg("tooototot elsr"+BillingConstant.discount);
                    double tot_prc = 0,prit=0;

                    for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                        prit = Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString()) ;
                        tot_prc=tot_prc+prit;
                    }
                    totprice.setText(String.format("%.2f",tot_prc));
                }
                // tot_price is read back from the label, so it holds exactly the text shown.
                // formjson uses it as the item amount and as the base for a percentage discount.
                tot_price = totprice.getText().toString();
                BillingConstant.r_total_price = Double.parseDouble(tot_price);
                // These parse static strings. A null BillingConstant value makes parseDouble throw
                // NullPointerException, and onCreate stops here.
                tottax.setText(String.format("%.2f",BillingConstant.settotprice));
                totcst.setText(String.format("%.2f",Double.parseDouble(BillingConstant.setcsttax)));
                totvat.setText(String.format("%.2f",Double.parseDouble(BillingConstant.setvattax)));

                totout.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
                totoutcurrent.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));

                out_stand_amt = totout.getText().toString().trim();
                BillingConstant.r_out_standing_amount = out_stand_amt;
                CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

                if (BillingConstant.offerName.size() != 0) {
                    offvw.setVisibility(View.VISIBLE);
                    offimg.setVisibility(View.VISIBLE);
                    offlayout.setVisibility(View.VISIBLE);
                    offmaintext.setVisibility(View.VISIBLE);
                    offsecndlist.setAdapter(new OfferAdapter(
                            ManualBillScreen.this, BillingConstant.offerlist,
                            offsecndlist));
                    ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
                }


            }
            else if (datas.equalsIgnoreCase("printsplit")) {
                // In split mode the total comes straight from mTotal and the taxes from the split
                // values; no discount adjustment is made.
                totprice.setText(BillingConstant.mTotal);
                tottax.setText(String.format("%.2f",Double.parseDouble(BillingConstant.splittax)));
                tot_price = totprice.getText().toString();

                totcst.setText(String.format("%.2f",Double.parseDouble(BillingConstant.splitcsttax)));
                totvat.setText(String.format("%.2f",Double.parseDouble(BillingConstant.splitvattax)));
                totout.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
                totoutcurrent.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));

                BillingConstant.r_total_price = Double.parseDouble(tot_price);

                out_stand_amt = totout.getText().toString().trim();
                BillingConstant.r_out_standing_amount = out_stand_amt;
                CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
            }
            else {

                // Same discount rule as the print branch. The label is rewritten inside the loop,
                // so it ends with the full sum.
                if(BillingConstant.discount==null||BillingConstant.discount==0){

                    totprice.setText(BillingConstant.mTotal);
                    CommonMethods.prtMsg("tooototot111 if");
                }else{

                    CommonMethods.prtMsg("tooototot111 else");
                    double tot_prc = 0,prit=0;
                    for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                        prit = Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString()) ;
                        tot_prc=tot_prc+prit;
                        totprice.setText(String.format("%.2f",tot_prc));
                    }
                }

                tottax.setText(String.format("%.2f",Double.parseDouble(BillingConstant.splittax)));
                tot_price = totprice.getText().toString();

                totcst.setText(String.format("%.2f",Double.parseDouble(BillingConstant.splitcsttax)));
                totvat.setText(String.format("%.2f",Double.parseDouble(BillingConstant.splitvattax)));

                totout.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
                totoutcurrent.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));

                BillingConstant.r_total_price = Double.parseDouble(tot_price);



                out_stand_amt = totout.getText().toString().trim();
                BillingConstant.r_out_standing_amount = out_stand_amt;
                CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
                // checkList decides whether the offer section stays visible in this mode. When it
                // is false the views are hidden even though offers exist.
                if (true == BillingConstant.checkList) {

                    if (BillingConstant.offerName.size() != 0) {
                        offvw.setVisibility(View.VISIBLE);
                        offimg.setVisibility(View.VISIBLE);
                        offlayout.setVisibility(View.VISIBLE);
                        offmaintext.setVisibility(View.VISIBLE);
                        offsecndlist.setAdapter(new OfferAdapter(
                                ManualBillScreen.this, BillingConstant.offerlist, offsecndlist));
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
        // Without a discount the VAT label is recomputed as the sum of
        // BillingConstant.vat_taxlist, replacing whatever a branch above wrote; 4.50 and 2.25 give
        // "6.75".
        double vat_taxx = 0;
        if(BillingConstant.discount==null||BillingConstant.discount==0){

            for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
                double vat = Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());
                vat_taxx = vat_taxx + vat;
            }
            totvat.setText(String.format("%.2f",vat_taxx));

        }
        // jsonForm fills the item list and the total quantity label, which the print routines read
        // later.
        jsonForm();

        // db is created here, after jsonForm. getSubroute below and every later db.open() call
        // depend on it.
        db = new KeralaBillingdb(getApplicationContext());


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        CommonMethods.prtMsg("sdf:::::::::" +sdf.toString());
        String strDate = sdf.format(cal.getTime());
        CommonMethods.prtMsg("Current date in String Format: " + strDate);


        // The date field starts at today's date in dd-MM-yyyy. The user may change it before
        // printing, and the print button checks the edited text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm:ss");
        Calendar c = Calendar.getInstance();
        String datetime = dateFormat.format(c.getTime());
        mDateEdit.setText(Html.fromHtml(datetime));
        // The non-breaking spaces only pad the time label on screen.
        String timeText = "<b>Time :</b>"+timeFormat.format(c.getTime())+"</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        mTimeText.setText(Html.fromHtml(timeText));


        int date = cal.get(Calendar.DATE);
        int mon = cal.get(Calendar.MONTH) + 1;
        // print_date is read from the field just set, so it is today's date, and print_time is the
        // current time of day.
        print_date = mDateEdit.getText().toString().trim();
        print_time=timeFormat.format(c.getTime());

        Timestamp currentTimestamp = new java.sql.Timestamp(cal.getTime().getTime());
        // The hour, minute and second are only logged.
        int hrs = currentTimestamp.getHours();
        CommonMethods.prtMsg("hrs:::::: " + hrs);
        int min = currentTimestamp.getMinutes();
        int sec = currentTimestamp.getSeconds();
        CommonMethods.prtMsg("min::::::sec " + sec);
        CommonMethods.prtMsg("mnt:::::::::" + mon);
        String po;
        if (mon < 10) {
            po = "0" + mon;
        } else {
            po = String.valueOf(mon);
        }
        CommonMethods.prtMsg("mnt:::::::::" + mon);
        // Financial year: from April on, the bill year is the next calendar year
        int i_yy = cal.get(Calendar.YEAR);
        CommonMethods.prtMsg("year:::::::::" + i_yy);
        // Example: in March 2025 the year stays 2025; in May 2025 it becomes 2026.
        if (mon < 4) {
            CommonMethods.prtMsg("year:::::::::below april" + i_yy);
        } else {
            i_yy = i_yy + 1;
            CommonMethods.prtMsg("year:::::::::after april" + i_yy);
        }


        String ye = String.valueOf(i_yy);
        // Every "20" in the year text is removed, so 2026 becomes "26".
        ye = ye.replace("20", "");

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();

        CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date + "" + "-" + mon + "-" + i_yy + "tine uissssssssssssssssssssssssssssssssssss"
                + hrs + ":" + min + ":" + sec);

        // Five digits with leading zeros, so 42 gives "00042"; the value is only logged.
        String billid = String.format("%05d", BillingConstant.bill);

        CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);
        String area_id = BillingConstant.area_id;
        int routebillid = BillingConstant.getRouteId;
        CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId"+BillingConstant.getRouteId);

        // With one subroute the route id is used directly. Otherwise getSubroute looks the id up
        // by distributor name, and here the id found is only logged.
        if(BillingConstant.subroute_count == 1){
            getsubrouteid =String.valueOf(BillingConstant.getRouteId);

            CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" +getsubrouteid);
        }else{
            getSubroute(BillingConstant.distributor);
            CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" +getsubrouteid);
        }

        String re_id = BillingConstant.re_id;
        String billll=null;

        // Both branches build the same prefix, "M_" plus the upper-cased employee code plus "_",
        // so code ab12 gives "M_AB12_". The null or "0" branch also forces tinno to "0".
        if(BillingConstant.tinno!=null && !BillingConstant.tinno.equals("0") ){

            billll="M" + "_" + mEmpCode.toUpperCase() +  "_";
            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + billid);

            report_billno = "M" + "_" +mEmpCode.toUpperCase() +  "_";


        }else{
            BillingConstant.tinno="0";
            billll="M" + "_" +mEmpCode.toUpperCase() + "_";
            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + billid);

            report_billno = "M" + "_" +mEmpCode.toUpperCase() + "_";
        }

        // The bill number is the fixed prefix in invoice plus the editable part in invoiceEdit,
        // which starts with the year suffix. "M_AB12_" followed by "260015" gives "M_AB12_260015",
        // and later steps rebuild it the same way.
        invoice.setText(Html.fromHtml(billll));

        invoiceEdit.setText(ye);
        // The cursor is placed after the year suffix, so typing continues it.
        billNumLengthBeforeUserEnter = invoiceEdit.length();
        invoiceEdit.setSelection(billNumLengthBeforeUserEnter);
        billNumLengthBeforeUserEnter += 5;

        invoiceEdit.requestFocus();


        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        // Today's date as dd-MM-yyyy is also copied into BillingConstant.r_date, which storeData
        // and insertToOfferPrinter read as ed_date.
        ed_date= dat.format(new java.util.Date());
        CommonMethods.prtMsg("date:::::::::"+ed_date);
        BillingConstant.r_date = ed_date;

        // report_billno is rebuilt on every change to the editable part; formjson only logs it.
        invoiceEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The bill number is the fixed prefix followed by what the user typed
                report_billno = invoice.getText().toString() + invoiceEdit.getText().toString();

                CommonMethods.prtMsg("billNumberTest111 :::::" + billNumLengthBeforeUserEnter  + "       " + mBillCount);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        // The checks run in order: network, non-empty bill and date, a date that parses as
        // dd-MM-yyyy, and a date before now. Only then is the number checked with the server.
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Connectivity.isConnected(ManualBillScreen.this)) {
                    if ((invoiceEdit.getText().toString().trim().length() <= 0) || (mDateEdit.getText().toString().trim().length() <= 0)) {
                        Toast.makeText(getApplicationContext(), "Please fill the bill and date", Toast.LENGTH_SHORT).show();
                    } else if (validateDate(mDateEdit.getText().toString())) {
                        String dateStr = mDateEdit.getText().toString();
                        java.text.SimpleDateFormat dateFormat = new java
                                .text.SimpleDateFormat("dd-MM-yyyy");
                        Date date = null;
                        try {
                            date = dateFormat.parse(dateStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Date currentDate = new Date();
                        // The parsed date is midnight at the start of that day, so today's date
                        // passes and tomorrow's is refused. validateDate already parsed the same
                        // text, so date is not null here.
                        if (currentDate.after(date)) {
                            new manualBillVerification().execute();
                        } else {
                            Toast.makeText(getApplicationContext(), "Your can't enter future date", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Date format should be DD-MM-YEAR", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Leaving without printing. In print mode the discount and credit statics are reset before
        // finishing. In the two split modes deleteDynamicRowspl is called on a new SplitList
        // object, and SplitList is reopened with a "bill" extra that names the mode.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String datas = extras.getString("button");
                    if (datas.equalsIgnoreCase("print")) {

                        BillingConstant.discount=null;
                        BillingConstant.setPercentage=0.0;
                        BillingConstant.settotprice=null;
                        BillingConstant.currentcrdit=null;
                        BillingConstant.outamtaftercredit=null;
                        BillingConstant.setPercentage=0.0;

                        finish();
                    }else if (datas.equalsIgnoreCase("printsplit")) {

                        SplitList s = new SplitList();

                        CommonMethods.prtMsg("inside test split");
                        s.deleteDynamicRowspl();
                        Bundle b = new Bundle();
                        b.putString("bill", "cancel_from_bill_split");

                        Intent i = new Intent(ManualBillScreen.this,
                                SplitList.class);
                        i.putExtras(b);
                        startActivity(i);
                        finish();
                    }
                    else {

                        SplitList s = new SplitList();
                        CommonMethods.prtMsg("inside test up");
                        s.deleteDynamicRowspl();
                        Bundle b = new Bundle();
                        b.putString("bill", "cancel_from_bill");

                        Intent i = new Intent(ManualBillScreen.this,
                                SplitList.class);
                        i.putExtras(b);
                        startActivity(i);
                        finish();


                    }
                }


            }
        });
    }

	/**
	 * Looks up the id for a subroute name. With several rows the last one read wins; with none,
	 * getsubrouteid keeps its earlier value. db is closed in finally.
	 */
	private void getSubroute(String dealer) {
		CommonMethods.prtMsg("getsubrouteid");
		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
				+ BillingConstant.distributor);
		String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
		CommonMethods.prtMsg("qry::::" + qry3);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { dealer });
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

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Json exception is ::::"
					+ sqlexception.toString());
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * A fix is kept only when both coordinates are nonzero. Otherwise latitude and longitude keep
	 * their earlier values, which start at 0.00.
	 */
	public void getLocationData() {
		CommonMethods.prtMsg("Get location data method called :::::::::::::::");
		GPSService mGPSService = new GPSService(this);
		mGPSService.getLocation();
		if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude
					+ "Longi ::::;" + longitude);
		}
	}

	/**
	 * Collects bill numbers from bildata, removes duplicates, then re-reads the printer rows by
	 * bill number into bildata. bildata is cleared per bill number, so what it returns holds the
	 * rows of the last bill read.
	 */
	protected ArrayList<ReportPojo> printOldBill() {
		HashSet hs = new HashSet();
		int i;
		for ( i = 0; i < bildata.size(); i++) {
			billno_list.add(String.valueOf(bildata.get(i)
					.getBill_no()));
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getName());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getQuantity());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getPrice());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getAmt_paid());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getBill_no());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getNet_amt());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getDate());
		}
		// drop duplicate bill numbers
		hs.addAll(billno_list);
		// Refilling from the HashSet leaves one copy of each bill number, in the set's iteration
		// order rather than bildata's.
		billno_list.clear();
		billno_list.addAll(hs);

		for (i = 0; i < billno_list.size(); i++) {
			bildata.clear();
			CommonMethods.prtMsg("size::::::::::::::::::::"+bildata.size());
			printer_billno =String.valueOf(billno_list.get(i).toString());
			String query = "select   *   from printer "
					+ "where BILL_NO =  ?";
			CommonMethods.prtMsg("Printer:::::query::::::" + query);
			try {

				Cursor c = db.open().getDatabaseObj()
						.rawQuery(query, new String[] { printer_billno });
				CommonMethods
						.prtMsg("The selected elist activity count is ::::::"
								+ c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						i++;
						CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
						ReportPojo r = new ReportPojo();
						// Columns are read by position (4 name, 8 quantity, 9 price, 5 dealer, 14
						// amount paid, 10 total, 13 sale type), so this depends on the printer
						// table's column order.
						r.setName(String.valueOf(c.getString(4)));
						r.setQuantity(String.valueOf(c.getString(8)));
						r.setPrice(String.valueOf(c.getString(9)));
						r.setDealer(String.valueOf(c.getString(5)));
						r.setAmt_paid(String.valueOf(c
								.getString(14)));
						r.setTotal_price(String.valueOf(c
								.getString(10)));
						r.setSale_type(String.valueOf(c
								.getString(13)));

						bildata.add(r);


					}

					CommonMethods.prtMsg("before::::::::::::::");
					CommonMethods.prtMsg("after::::::::;;");
					BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
				}
			} catch (Exception e) {

	}

	}
		return bildata;
	}
	/**
	 * Loads every printer row into bildata, replacing its contents. Columns are read by position,
	 * and column 9 fills both price and net amount. An exception leaves bildata with the rows read
	 * so far, and db is closed in finally.
	 */
	protected ArrayList<ReportPojo> oldBillDetails() {

		bildata.clear();
		CommonMethods.prtMsg("Calling getretailerColmn");
		String query = "select * from printer";
		CommonMethods.prtMsg("query is:::::" + query);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");

				while (c.moveToNext()) {

					ReportPojo printDetails = new ReportPojo();


					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setName(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(14)));
					printDetails.setNet_amt(String.valueOf(c.getString(9)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));
					bildata.add(printDetails);

				}

				CommonMethods.prtMsg("filtered item list::::;;" + bildata.size());
				CommonMethods.prtMsg("data:::::;" + bildata);
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();

			}
		}
		return bildata;
	}

	/**
	 * Writes the printer row for the whole bill and one cancelbill row per item. The item list is
	 * stored as the JSON of finalscreenitem, so formjson must have run; the totals come from the
	 * on-screen labels.
	 */
	protected void insertToPrinter() {

		String insert_item;

		// The loop body runs once, with i = 0.
		for (int i = 0; i < 1; i++) {

			insert_item = new Gson().toJson(finalscreenitem);

			// billno is rebuilt from the prefix and the editable part here too.
			billno = invoice.getText().toString().trim()
					+ invoiceEdit.getText().toString();
			CommonMethods.prtMsg("setConversion is::value:::::::::1 "+new Gson().toJson(insert_item));

			CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);
			total_price = totprice.getText().toString();
			printer_form = form.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			// tottax shows the net amount. It goes into printer_billno and from there into
			// NET_AMT.
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);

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

			// TOTAL_QTY takes the total_qty field accumulated by insetTORetailer; the local
			// total_qty declared further down is not in scope yet at this point.
			ContentValues cv = new ContentValues();
			cv.put("RETAILER_ID", cur_credit);
			cv.put("ITEM_NAME", insert_item);
			cv.put("TOTAL_QTY", total_qty);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("FORM", printer_form);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			CommonMethods.prtMsg("date is in printer:::::::::::::::::::::"+mDateEdit.getText().toString().trim());
			CommonMethods.prtMsg("order date ::::::::: "+System.currentTimeMillis());
			Calendar c = Calendar.getInstance();
			CommonMethods.prtMsg("Current time => " + c.getTime());

			SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			cv.put("SALE_TYPE", mPaymentTextValue.getText()
					.toString().trim());
			// bill date plus current time, stored as epoch value
			cv.put("DATE", String.valueOf(convertLongDate(mDateEdit.getText().toString() + " "
					+ formattedDate)));
			// BILL_NO and PARENT_BILLNO are stored upper-cased, matching the bill number sent by
			// formjson.
			cv.put("BILL_NO",
					billno.toUpperCase());
			cv.put("PARENT_BILLNO",
					billno.toUpperCase());
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);

			cv.put("ROUTE_NAME", BillingConstant.distributor);
			String total_qty = totqty.getText().toString().trim();
			CommonMethods.prtMsg("total qty:: in cv insert::"+total_qty+"  "+totqty.getText().toString().trim());
			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			// DISCOUNT_STATUS records the discount type, "%" or "Rs". DISCOUNT stores
			// mPrintDiscount, the amount formjson worked out, not the raw discount input.
			if(BillingConstant.distext.equalsIgnoreCase("%")) {
				cv.put("DISCOUNT_STATUS", "%");
			}
			else
			{
				cv.put("DISCOUNT_STATUS", "Rs");
			}
			cv.put("DISCOUNT",String.valueOf(mPrintDiscount));
			cv.put("NET_AMT", printer_billno);
			cv.put("SHOP_ADDR", printer_dealer);
			cv.put("PHONENO", BillingConstant.r_phno);
			CommonMethods.prtMsg("printer_form     >>>>>"+printer_form);
			// A null, empty, "0" or "null" tin is stored as "0".
			if(BillingConstant.tinno == null || BillingConstant.tinno.isEmpty() || BillingConstant.tinno.equalsIgnoreCase("0") || BillingConstant.tinno.equalsIgnoreCase("null"))
			{
				cv.put("tinno", "0");

			}
			else {
				cv.put("tinno", BillingConstant.tinno);
			}
			cv.put("ADDITIONAL_DISCOUNT","0");
			insertPrinterDB(cv);
			CommonMethods.prtMsg("inserted printed for table printer cv:"+cv);

			// one cancel-bill row per billed item
			for(int j=0;j<arrayname.size();j++) {
				String conversion_value;
				// Each cancel row reads arrayname, arrayqty, arrayprz, arrayconvers and
				// arrayconv_value at the same index. arrayconv_value, filled by getItemid, must
				// therefore hold at least as many entries as arrayname, or get throws
				// IndexOutOfBoundsException.
				ed_name = String.valueOf(arrayname.get(j));
				ed_quant = String.valueOf(arrayqty.get(j));
				pricedata = String.valueOf(arrayprz.get(j));
				conversion_value = String.valueOf(arrayconvers.get(j));
				String conversion_facter = String.valueOf(arrayconv_value.get(j));
				ContentValues cv1 = new ContentValues();
				cv1.put("cancelbill", billno);
				cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
				cv1.put("cancelitem", ed_name);
				cv1.put("cancelpqty", ed_quant);
				cv1.put("cancelmeasure", conversion_value);
				cv1.put("cancelconver", conversion_facter);
				cv1.put("date", mDateEdit.getText().toString());
				cv1.put("cancelcredit", cur_credit);
				cv1.put("cancelretailerid", BillingConstant.re_id);
				cv1.put("refbillno", "0");
				insertCancelBillDB(cv1);


			}



		}
	}

	/**
	 * SQLiteDatabase.insert returns -1 when no row is inserted; that value is only logged, and
	 * SQLException is caught and logged. insertCancelBillDB, insertCancelBillOfferDB and
	 * insertOfferPrinterDB follow the same pattern for their tables.
	 */
	private void insertPrinterDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("printer", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}
	private void insertCancelBillDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("cancelbill", null, cv);
			CommonMethods
					.prtMsg("No of inserted insertCancelBillDB :::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}



	/**
	 * Writes one offerprinter row and one offercancel row per entry of BillingConstant.offerlist.
	 * The conversion factor comes from arrayconv_valueoffer at the same index; getofferItemid adds
	 * one entry there per matched stock row, so that list must be at least as long as offerlist.
	 */
	protected void insertToOfferPrinter() {
		String conversion_value;
		for (int i = 0; i < (BillingConstant.offerlist
				.size()); i++) {
			billno = invoice.getText().toString()
					.trim()
					+ invoiceEdit.getText().toString();

			ed_name = String
					.valueOf(BillingConstant.offerlist.get(i)
							.getOffname());
			ed_quant = String
					.valueOf(BillingConstant.offerlist.get(i)
							.getOffqty());
			conversion_value = String
					.valueOf(BillingConstant.offerlist.get(i)
							.getConv());
			String conversion_facter = String
					.valueOf(arrayconv_valueoffer.get(i));
			ed_date = String
					.valueOf(BillingConstant.r_date);

			ed_dealer = BillingConstant.r_dealer;
			total_price = totprice.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);

			out_amount = totoutcurrent.getText().toString();
			String cur_credit = totout.getText().toString();
			amt_paid = totpay.getText().toString().trim();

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
			CommonMethods.prtMsg("printer_discount: offer::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			cv.put("RETAILER_ID", cur_credit);
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			// DATE here is the date text as entered, not the epoch value that insertToPrinter
			// stores.
			cv.put("DATE", mDateEdit.getText().toString());
			cv.put("BILL_NO",
					billno);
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


			cv1.put("cancelbill", billno);
			cv1.put("offercancelbill", billno);
			cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
			cv1.put("offercancelitem", ed_name);
			cv1.put("offercancelpqty", ed_quant);
			cv1.put("cancelcredit", cur_credit);
			cv1.put("offercancelmeasure", conversion_value);
			cv1.put("offercancelconver", conversion_facter);
			cv1.put("date", mDateEdit.getText().toString());
			insertCancelBillOfferDB(cv1);
			CommonMethods.prtMsg("cv offer::"+cv1);

		}

	}
	private void insertCancelBillOfferDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("offercancel", null, cv);
			CommonMethods
					.prtMsg("No of inserted insertCancelBillOfferDB :::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}

	private void insertOfferPrinterDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("offerprinter", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details offer:::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}
	
	/**
	 * Thermal print. Builds each section as text and sends it through addData in this order:
	 * header, the 8B notice when there is no tin, rule line, invoice title, shop, tin if any, bill
	 * block, item rows, offers when checkList is set, totals and declaration, the form's closing
	 * text and the last line. A NullPointerException anywhere abandons the rest silently; other
	 * exceptions are logged.
	 */
	void sendData() throws IOException {

		try{
			// getDetails refreshes agencyName, hfaddress, hfdistri and hfphno from the
			// headerfooter table, and nulls are then replaced by empty strings.
			getDetails();


			if(agencyName ==null){
				agencyName = "";
			}

			if(hfaddress ==null){
				hfaddress = "";
			}

			if(hfphno ==null){
				hfphno = "";
			}
			
			hfaddress ="GREENFIELD";
			CommonMethods.prtMsg("testtttttttinggggg");
			/* shop address */

			String hf_address = "\n      Agency Address: "+hfaddress;
			CommonMethods.prtMsg("testtttttttinggggg1");
			String hf_phnno = "\n      Phone no: "+hfphno;
			
			/*
			 * bill no
			 */
            String b_invoice=invoice.getText().toString()+invoiceEdit.getText().toString();
			// The same bill number used elsewhere, prefix plus editable part, here not
			// upper-cased.
			String bill_str = "\n      Bill No : "+b_invoice;

			/*
			 * shop name and address
			 */
			String b_shopname="\n      Shop Name: "+BillingConstant.r_dealer+"\n      Address:"+BillingConstant.r_shop;
			String b_date="\n      Date : "+mDateEdit.getText().toString().trim();

			String b_time="\n      Time : "+print_time;

			// Each total line is eight spaces, then a label left-justified in 15 columns and a
			// value right-justified in 15. totqty is parsed here, so a blank label throws.
			String total_qty_str = "        " +String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

			
				// totalvat and totalother are set by formjson. Until it runs they are null,
				// parseDouble throws NullPointerException, and the whole print is dropped by the
				// catch.
				String total_vattax =String.valueOf( Double.parseDouble(totalvat));
				String total_othertax =String.valueOf(Double.parseDouble(totalother));
				CommonMethods.prtMsg("testtttttttinggggg2");
			double mTotalvattax = Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));
			CommonMethods.prtMsg("testtttttttinggggg3");
			String total_vattax_str = "        " +String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", total_vattaxx);
				

				double mTotalothertax = Double.valueOf(total_othertax);
				String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));
				String total_othertax_str = "        " +String.format(" %-15s %15s\n", "Other Tax(Rs) ", total_othrtax);

			/*
			 * 
			 * tot price printing
			 */

			String total_price = totprice.getText().toString();
			double mTotalprice = Double.valueOf(total_price);
			// The printed total adds mPrintDiscount back, so it is the price before discount:
			// 950.00 + 50.00 gives 1000.00.
			String total_pricee = String.format("%.2f", Double.valueOf(mTotalprice+mPrintDiscount));

		
			// The formatted text is turned back into a Double before printing, so "1000.00" prints
			// as 1000.0.
			String total_price_str = "        " +String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));
			String total_discount_text = discount.getText().toString();
			String total_dis = totdis.getText().toString();
			CommonMethods.prtMsg("testtttttttinggggg4");
			double mTotaldis = Double.valueOf(total_dis);
			CommonMethods.prtMsg("testtttttttinggggg5");
			String total_diss =String.format("%.2f", Double.valueOf(mTotaldis));
		
			String total_dis_str ;
			if(BillingConstant.distext.equalsIgnoreCase("%"))
			{
				
				CommonMethods.prtMsg("testtttttttinggggg6"+mPrintDiscount);
				total_dis_str ="        " +String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f",  mPrintDiscount));
				
				
			}else{
				CommonMethods.prtMsg("testtttttttinggggg7");
				total_dis_str = "        " +String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f",  mPrintDiscount));
				 
				
			}

			CommonMethods.prtMsg("testtttttttinggggg8");
			// DecimalFormat("##") prints whole numbers with half-even rounding, so 152.5 prints as
			// 152 and 153.5 as 154. The net amount and the amount paid are printed this way.
			DecimalFormat f = new DecimalFormat("##");
		
			double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
			double tot_net = mTotalnetamt;
			CommonMethods.prtMsg("testtttttttinggggg9");
			String priv_net_str = "        " +String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(tot_net));


			CommonMethods.prtMsg("testtttttttinggggg10");
			String amt_pay = amtpay.getText().toString();
			double mTotalamtpay = Double.valueOf(totpay.getText().toString());
			String total_amtpayy = String.format("%.2f", Double.valueOf(mTotalamtpay));
			CommonMethods.prtMsg("testtttttttinggggg11");
			String total_amtpay_str = "        " +String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));


			double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
			CommonMethods.prtMsg("testtttttttinggggg12");
			String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));
			// This line has no trailing newline, and the current credit line below uses 10-column
			// fields instead of 15.
			String priv_credit_str = "        " +String.format(" %-15s %15s", "TotalCredit(Rs)", total_credit);

			
				CommonMethods.prtMsg("testtttttttinggggg13");
				double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
				String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
				String priv_act_str = "        " +String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);


			

			CommonMethods.prtMsg("testtttttttinggggg14");
			/*
			 * TIN NUMBER PRINTING
			 */

			tin.setText("Shop GSTin No :");
			String checktin = BillingConstant.tinno;
			// The tin label was just reset to its caption so the caption and tinno can be joined;
			// this also changes the on-screen label.
			String b_tin = tin.getText().toString().trim()+ " " +BillingConstant.tinno;

			String tin_str = "\n      "+b_tin;

			String d_tin = dis_tin_text_final.getText().toString().trim();

			CommonMethods.prtMsg("testtttttttinggggg15");

			String d_tin_str = "\n      "+d_tin;

			/*
			 * FORM8 PRINTING
			 */
			String form_tin = form.getText().toString().trim();

			String form_str = "\n                "+form_tin;

			CommonMethods.prtMsg("testtttttttinggggg16");

			/*
			 * Form 8 printing
			 */
			String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";
			String rule_text = "\n               [See Rule 58(10)]";
			String tax_invoice_text = "\n                 TAX INVOICE";
			String declaration_text = "\n                 DECLARATION";
			String declaration_text1 = "\n      (To be furnished by the seller)";
			String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
			String declaration_authorized = "\n                       Authorized Signatory";
			String seal_text = "\n                       [With Status & Seal]";
			String final_text  = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";

			/*
			 * Form 8b printing
			 */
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

			String b_shopstr = "   "+b_shopname;
			
			String s4 = "\n     "+BillingConstant.r_phno;
			CommonMethods.prtMsg("Haiiiiiiiii");
			// ESC ! print mode command bytes
			byte[] next_line = new byte[] {27,33,0};
			byte[] big_letter = new byte[] {27,33,0};



			// The column headings come from the header views after their text is set just above,
			// so the on-screen headers change as well.
			String b_head = "\n    "+b_sno+"    "+b_name+"     "+b_qty+"     "+b_price+"   "+b_tax;
			
			String off_head = "\n      "+offb_sno+"      "+offb_name+"             "+offb_qty;

			String empprintcode = "\n      Emp Name:"+ Constant.Emp_Name;
			String empee_print = "                  Emp ID:"+ Constant.Emp_Id;

			String powered = "\n          Powered by EXAMPLE SOFTWARE\n";

			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

			String empty_space = "                               ";
			String eastern = "\n                 " + Constant.Emp_Name;
			
			String offer = "\n                     OFFER";
			
			
			String line = "\n   ---------------------------------------------";
		
			String header ="";
				// The header joins a blank run, the employee name, the address, the rules title,
				// the distributor GSTin, the phone and the form label, in that order.
				header = empty_space+eastern+hf_address+form_first_8+d_tin_str+hf_phnno+form_str;

			addData(header);
			// Bills without a shop tin (tinno "0") get the customer notice and the retail invoice
			// title; the others get the tax invoice title.
			if(BillingConstant.tinno==null||BillingConstant.tinno.equals("0")){
				
				addData(for_customer_text);
			}

			addData(rule_text);
			
			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")) {
				addData(tax_invoice_text);
			}
			else {
				addData(retailer_invoice);
			}

			addData(b_shopstr);
			
		
		// The tin line is printed only when tinno is something other than empty, "0" or "null".
		// onCreate has already replaced a null tinno with "0".
		if(checktin.equalsIgnoreCase(null)||checktin.equalsIgnoreCase("")||checktin.equalsIgnoreCase("0")||checktin.equalsIgnoreCase("0")||checktin.isEmpty()||checktin.equalsIgnoreCase("null")){

				
			}else{
				
				CommonMethods.prtMsg("tinnnn:::::::"+checktin);
				
				addData(tin_str);
				
			}
			String s1= bill_str+b_date+b_time+line+b_head+line;
			addData(s1);


			String s2;
			// One printed line per resolved item. arraynameid decides the count, and arrayname,
			// arrayqty, arrayitemsellingprice, arrayvattax and arraycsttax are read at the same
			// index.
			for (int i = 0; i < arraynameid.size(); i ++)
			{
				sno_st = String.format("%-3s", i+1);
			
				CommonMethods.prtMsg("sno::::::::"+i+1);
				// "%-20s" pads short names to 20 characters but does not shorten longer ones.
				name_st = String.format("%-20s", arrayname.get(i));
				CommonMethods.prtMsg("sno stored in file"+sno_st);
				qty_st = String.format("%-3s", arrayqty.get(i));
				CommonMethods.prtMsg("/name ::::::::"+name_st);

				
				String FINAL_ITEMNAME_PRINT="";

				// Names longer than 35 characters print as characters 0 to 32, then fifteen
				// spaces, then the text from index 34 on.
				if(name_st.length() > 35)
				{

					FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               " + name_st.substring(34);
				}else
				{
					FINAL_ITEMNAME_PRINT = name_st;
				}
				
				// The line price is quantity times unit selling price, before discount: 2.5 × 40
				// gives 100.0, printed as 100.00.
				Double mWithoutDiscountPrice=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(i));

				prz_st = String.format("%-5s", mWithoutDiscountPrice);
				String pricee = String.format("%.2f", Double.valueOf(prz_st));

				CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" " +arraycsttax.get(i));	
				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
					double other_per = Double.valueOf(arraycsttax.get(i).toString());
					
					// total_tax_per is the item's entries in arrayvattax and arraycsttax added
					// together and shown with two decimals.
					String total_tax_per = String.format("%.2f", Double.valueOf((vat_per+other_per)));
					String total_tax_pers = String.format("%-5s", total_tax_per);
					
					double tax = 0.00,tax1 = 0.00;
					String tax_per;
					
					//TOTAL TAX 
					//this tax variable used for getting the vat value from vat taxlist from name id.

					for(int x=0;x<BillingConstant.mTaxid.size();x++){
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
						{
							tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());



						}
					}
					
					for(int x=0;x<BillingConstant.mTaxid.size();x++){
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
						{
							tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());



						}
					}
					
					tax_per = String.valueOf(tax+tax1);


				
				
				s2 = "\n      "+sno_st+"    "+ FINAL_ITEMNAME_PRINT+"-tax "+tax_per+"%"+"\n" +
						"                    "+qty_st+"     "+pricee+"    "+total_tax_per+"\n";
				
				this.s=s2;
				addData(s2);
				
				

			}
			

			// Offer lines print only when checkList is set and getofferItemid produced at least
			// one offer id.
			if(BillingConstant.checkList){
				
				if(arraynameofferid.size()>0){
					
					
					CommonMethods.prtMsg("list of printer::::::::"+s);
					
				
					String offer_header = line+offer+empty_space+off_head+line;
				addData(offer_header);
					for(int i=0;i<arraynameofferid.size();i++){
						
						offsno_st = String.format("%-3s", i+1);
						
						CommonMethods.prtMsg("sno::::::::"+i+1);
						offname_st = String.format("%-20s", arrayofname.get(i));
						CommonMethods.prtMsg("sno stored in file"+sno_st);
						offqty_st = String.format("%-3s", arrayofqty.get(i));
						String FINAL_OFFERITEMNAME_PRINT="";

						if(offname_st.length() > 35)
						{

							FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
						}else
						{
							FINAL_OFFERITEMNAME_PRINT = offname_st;
						}
						
						CommonMethods.prtMsg("/name ::::::::"+name_st);
						
					offs="\n      "+offsno_st+"     "+FINAL_OFFERITEMNAME_PRINT+"\n                                    "+offqty_st+"\n";
						addData(offs);
						
					}
					
				}
				
			}
			
			
			
			

			// Footer order: quantity, price, discount, VAT, other tax, net amount, amount paid,
			// current credit, total credit, then the employee name and the declaration.
			String footer = line+total_qty_str+total_price_str+total_dis_str+total_vattax_str+total_othertax_str+priv_net_str+total_amtpay_str+priv_act_str+priv_credit_str+
					line+
					empprintcode+declaration_text+declaration_text1+declaration_text2+declaration_authorized+empty_space+empty_space+seal_text;
			addData(footer);
			
			// Form 8 bills end with the copy-distribution text, the others with the 8B note.
			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")) {

				addData(final_text);}
			else
			{
				
				addData(description_text_8b);
			}
			
			String final_footer = empty_space+ powered+ empty_space+empty_space+empty_space+empty_space+line;
		
		
			addData(final_footer);
			

			// Reaching this line means every addData call above returned without an exception.
			test.setText("Data Sent");
			Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();

		}catch(NullPointerException e){

		}catch(Exception e){
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}

	}

    /**
     * Writes one report row per item in arraysno, with a tax-inclusive unit price. The bill-level
     * values (total, credit, amount paid) are written on the first row and zeroed for the rest.
     */
    protected void storeData() {
        getIntent().getExtras();

        // previous must already be set by getOutAmt. Above zero picks totout's text, otherwise
        // totoutcurrent's.
        if (Double.valueOf(String.valueOf(previous))>0)
        {

            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        }else {
            out_amount=totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

        }


        // tottax shows the net amount, which becomes r_total_price for the first row.
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        for (int i = 0; i < arraysno.size(); i++) {
            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));
            String popup_qty;
            // EA quantities are divided by the item's conversion value for itempopup_qty, so 24 EA
            // with a conversion of 12 gives 2.0. Other units keep the quantity as entered.
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                popup_qty = String.valueOf(((Double.valueOf(String.valueOf(arrayqty.get(i)))) / (Double.valueOf(String.valueOf(arrayconv_value.get(i))))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);

            } else {
                popup_qty = arrayqty.get(i);

                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            String itemlevel = arrayconvers.get(i);
            if (itemlevel.equalsIgnoreCase("EA")) {
            }

            if (itemlevel.equalsIgnoreCase("KG")) {
            }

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

            // Cash sales store the payable amount; any other sale type stores "0" in
            // OUT_STANDING_AMT.
            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;

            } else {
                amt_paid = "0";

            }

            // Sum of the "vat" and "other" tax percentages configured for this item
            double tax = 0.0;
            double newTax = 0.0;
            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                }
            }

            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other" + ed_name)) {
                    newTax = Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                }
            }

            tax = tax + newTax;
            // Tax is added to the price as a percentage: 100 with 9 + 9 percent gives 118.0, which
            // is stored as PRICE.
            double mTotalTax = (Double.valueOf(pricedata.toString()) * tax) / 100;
            double mTaxAppliedPrice = (Double.valueOf(pricedata.toString())) + mTotalTax;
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
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   " + ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee " + pricedata + "   " + total_price);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("ROUTE", route_name);
            cv.put("itemalone", itemed_name);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("OUT_STANDING_AMT", amt_paid);
            cv.put("SALE_TYPE", sale_type);
            cv.put("DATE", mDateEdit.getText().toString());
            cv.put("RETAILER_ID", retailer_id);
            // billno was last set by formjson, which runs before storeData in startpreLoader.
            cv.put("BILL_NO", billno);
            cv.put("itempopup_qty", popup_qty);
            cv.put("CREDIT", out_amount);
            insertReportDB(cv);


            // These are zeroed after the first row, so later rows of the same bill store a total
            // of 0.0 and credit "0", and BillingConstant.payableamt stays "0" afterwards.
            BillingConstant.r_total_price = 0.0;
            out_amount = "0";
            BillingConstant.payableamt = "0";

        }

    }

    // Returns the number of report rows stored for the current dealer, as a string
    private String getOutAmt() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        // Starts at "0", so an exception returns "0".
        previous = "0";
        String credit_query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";

        CommonMethods.prtMsg("credit Query::::::" + credit_query);

        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(credit_query, new String[]{BillingConstant.r_dealer});

            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            previous = String.valueOf(c.getCount());
            CommonMethods.prtMsg("gfdsg" + previous);
        } catch (Exception ex) {
        }

        return previous;
    }

    /**
     * Writes one retailer row that sums up the bill: quantity total, net amount, cash paid and
     * credit. Like storeData it needs previous from getOutAmt.
     */
    protected void insetTORetailer() {

        if (Double.valueOf(String.valueOf(previous))>0)
        {

            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        }else {
            out_amount=totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

        }
        // The net amount from tottax is stored as TOTAL_PRICE.
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        CommonMethods.prtMsg("welcome to retailer report" + BillingConstant.r_total_price);
        route_name = BillingConstant.distributor;
        billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
        ed_date = BillingConstant.r_date;
        ed_dealer = BillingConstant.r_dealer;
        retailer_id = String.valueOf(BillingConstant.re_id);
        sale_type = mPaymentTextValue.getText().toString().trim();
        total_price = Double.toString(BillingConstant.r_total_price);
        amt_paid = totpay.getText().toString();

        // total_qty is not reset here, so each call adds to what earlier calls left; bill lines of
        // 2 and 3.5 add 5.5.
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
        cv.put("DATE", mDateEdit.getText().toString());
        cv.put("RETAILER_ID", retailer_id);
        // CASH_AMT comes from the payable label, so it is the amount shown as paid, whatever the
        // sale type.
        cv.put("CASH_AMT", amt_paid);
        cv.put("CREDIT_AMT", out_amount);
        insertRetailerDB(cv);
    }

    /**
     * Creates a new KeralaBillingdb and stores it in the db field, so later db users work with
     * this helper until it is replaced again; insertReportDB does the same.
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

    private void insertReportDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("report", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }


    /**
     * Builds the JSON sync payload for the bill and, on the way, fills the fields other steps
     * read: the parallel item and offer lists, finalscreenitem, finalscreenofferitem, finalshop,
     * finalparent, mPrintDiscount, intdisresult, totalvat, totalother and tottaxstring1. Order:
     * copy lines from the mode's source list, resolve stock rows, build one item DTO per resolved
     * item and one offer DTO per offer id, then the totals, the BillingDto and the RequestSyncDto.
     */
    private String formjson() {
        arrayconvers.clear();

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        address = addr.getText().toString().trim();
        totalvat = totvat.getText().toString().trim();
        totalother = totcst.getText().toString().trim();

        // The billno set here is the one storeData writes; formjson sends it upper-cased.
        billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
        // Total tax is the VAT label plus the other-tax label: 6.75 + 6.75 gives "13.5", and
        // "13.50" after formatting.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())).doubleValue() + Double.valueOf(String.valueOf(totcst.getText().toString())).doubleValue());
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);
        billdate = System.currentTimeMillis();
        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        if (BillingConstant.discount == null) {
            BillingConstant.discount = 0.0;
        }
        // A percentage discount is taken on price plus tax: (1000 + 50) × 5 / 100 = 52.5. A flat
        // discount is used as it is, so 30 gives 30.0. Either way intdisresult holds the value
        // rounded to two decimals.
        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            double net = Double.parseDouble(tot_price) + Double.parseDouble(tottaxstring);
            double fin = BillingConstant.discount * net;
            double result = fin / 100;
            CommonMethods.prtMsg("in result befoore::::::" + result);
            disresult = Double.toString(result);
            String intdis = String.format("%.2f", result);
            intdisresult = Double.parseDouble(intdis);
            CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::" + net + "Double.parseDouble(tot_price) " + Double.parseDouble(tot_price) + "  " + Double.parseDouble(tottaxstring) + "fin" + fin);
            CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);
        } else {
            disresult = Double.toString(BillingConstant.discount);
            String intdis = String.format("%.2f", Double.parseDouble(disresult));
            intdisresult = Double.parseDouble(intdis);
            CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);
        }
        Double.toString(BillingConstant.discount);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            // In print mode checkList is forced to true. The VAT and other tax entries come from
            // vat_taxlist and other_taxlist at the same index as sales, so those lists must be at
            // least as long as sales.
            if (datas.equalsIgnoreCase("print")) {
                BillingConstant.checkList = true;
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();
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
                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);
                    }
                }

            } else if (datas.equalsIgnoreCase("printsplit")) {
                // Both split paths read BillingConstant.list, taking the taxes from each entry's
                // own getters instead of the separate tax lists.
                CommonMethods.prtMsg("printsplit loooop:::::::::::::");
                CommonMethods.prtMsg("printsplit looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();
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
                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
                    if (BillingConstant.offerlist.size() != 0) {

                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);

                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
                    }
                }
            } else {
                CommonMethods.prtMsg("else looopppppp:::::::::");
                CommonMethods.prtMsg("else looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();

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

                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
                    }
                }

            }
        }

        // The stock-derived lists are cleared and then rebuilt by getItemid from arrayname.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();

        getItemid();

        CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::" + arrayitemsellingprice);

        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();
        CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::" + arraynameofferid.size());


        CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::" + arrayconvers);
        CommonMethods.prtMsg("qty::::arrayconv_value:" + arrayconv_value);

        CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" + arrayvattax);
        int billlinenumber = 1;
        CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::" + arraynameid.size());
        // Reset so the percentage totals cover only this bill's items.
        mTotalVatPercentage = 0.0;
        mTotalOtherPercentage = 0.0;
        // One ItemResponseDto per entry in arraynameid, reading the other lists at the same index.
        for (int i = 0; i < arraynameid.size(); i++) {
            ItemResponseDto si = new ItemResponseDto();
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(i));
            String sno = arraynameid.get(i);
            String stock_id = arraystockitemid.get(i);

            String item_name = arrayitemname.get(i);

            String item_vat = null;
            if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {
                if (BillingConstant.mSalePrintableOtherTax.size() > 0) {
                    item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                }
                CommonMethods.prtMsg("inserting data  else " + item_vat);

            } else {
                item_vat = arrayvattax.get(i);
                CommonMethods.prtMsg("inserting data if   " + item_vat);

            }
            CommonMethods.prtMsg("item vaaaaaat  " + item_vat + "     " + BillingConstant.discount + "   " + arrayvattax.get(i) + "     ");
            String item_other=null;

            if (BillingConstant.mSalePrintableOtherTax.size() > 0) {
                item_other = String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i).toString());

            }

            String item_price = arrayitemsellingprice.get(i);

            String item_conv = arrayconvers.get(i);
            // Quantities entered in EA are converted using the item's conversion value
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))).doubleValue() / Double.valueOf(String.valueOf(arrayconv_value.get(i))).doubleValue());
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);

            }

            System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice + "  siz " + arrayprz);
            // With a discount the price sent is the item's printable price; otherwise it is the
            // price from the copied line.
            if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {

                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            } else {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }


            double tax = 0;
            double vat_tax = 0;
            double other_tax = 0;

            String ed_name = arrayname.get(i).toString();
            // Tax ids are stored as "vat<item name>" and "other<item name>"
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {

                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    // Each matching tax id adds its value to the bill-wide percentage total, so
                    // two items at 6 percent VAT give 12.
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }


            String lotno = arrayitemlot.get(i);

            String conv_value = arrayconv_value.get(i);

            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(i));
            String arraytax_1 = arraytax.get(i);


            si.setId(Integer.parseInt(sno));
            si.setLotNo(lotno);

            // A null or "0" stock id is reported by toast and CommonMail, and MenuScreen is
            // started. finish() only asks the activity to close, so formjson carries on and the
            // DTO is still added, without a stock id.
            if (stock_id != null && !"0".equals(stock_id)) {
                si.setStockId(String.valueOf(stock_id));
            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                Intent i1 = new Intent(ManualBillScreen.this, MenuScreen.class);
                startActivity(i1);
                finish();
            }

            si.setItemName(item_name);
            si.setHsnNumber(arrayHsnList.get(i));
            si.setDescription("itemdesc");
            si.setQuantity(arrayqty.get(i));
            // Bill line numbers start at 1 and follow the item order.
            si.setBillLineNumber(i + 1);

            // Rounded to two decimals through text, so 123.456 becomes 123.46.
            si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));

            double totalll_vat = 0;
            // BillingConstant.sales is read at index i in every mode, so it must hold at least as
            // many entries as arraynameid. An empty or null tax string counts as 0.
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }
            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());

            double totalll_cst = 0;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }

            // The unit price comes from the stock row, while setPrice above holds the line price.
            si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
            si.setStatus_measure("KG");
            si.setConversion(Double.parseDouble(conv_value));
            CommonMethods.prtMsg("inserting data   " + item_vat);
            si.setItemTaxX(String.format("%.2f", totalll_vat));
            si.setItemTaxY(String.format("%.2f", totalll_cst));
            // The tax amounts (X and Y) come from sales; the percentages come from the mTaxid
            // lookup above.
            si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
            si.setItemTaxYPercentage(String.format("%.2f", other_tax));
            si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));



            CommonMethods.prtMsg("printlist size in json        I" + i + "    " + printlist.size());

            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }
            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());

            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }
            CommonMethods.prtMsg("totalll_cst        I" + i + "    " + totalll_cst);
            double totalll = 0;
            totalll = totalll_vat + totalll_cst;
            si.setItemTotalTax(String.format("%.2f", totalll));
            // Net amount is the rounded line price plus both tax amounts: 100.00 + 5 + 5 gives
            // 110.0.
            si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll);
            CommonMethods.prtMsg("setNetamt" + Double.parseDouble(item_price) + Double.parseDouble(item_vat));

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));

            finalscreenitem.add(si);
            CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
            billlinenumber++;
        }
        // Offer line numbers continue after the item lines.
        prevbillno = arraynameid.size();


        if (extras != null) {
            String datas = extras.getString("button");
            // Offer DTOs. Print mode fills real values while offerlist is non-empty and zero
            // placeholders otherwise. printsplit sends only placeholders. The third path sends
            // real values only when checkList is set and offerlist is non-empty.
            if (datas.equalsIgnoreCase("print")) {


                for (int j = 0; j < arraynameofferid.size(); j++) {


                    OfferResponseDto oi = new OfferResponseDto();

                    CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::" + BillingConstant.offerlist.size() + "    array size is::::::::" + arraynameofferid.size());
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
                        oi.setHsnNumber(arrayofferHsnList.get(j));

                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        ofqty = arrayofqty.get(j);

                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);

                        if (ofstock != null && !"0".equals(ofstock)) {
                            oi.setStockId(String.valueOf(ofstock));
                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                            Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
                            startActivity(i);
                            finish();
                        }

                        oi.setStatus_measure(ofconv);
                        // With three items the offers get the line numbers 4, 5 and so on.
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
                    finalscreenofferitem.add(oi);

                }


            } else if (datas.equalsIgnoreCase("printsplit")) {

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

            } else {
                for (int j = 0; j < arraynameofferid.size(); j++) {

                    OfferResponseDto oi = new OfferResponseDto();

                    if (BillingConstant.checkList) {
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


                            oi.setHsnNumber(arrayofferHsnList.get(j));

                            CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                            // In the third path EA offer quantities are divided by the offer's
                            // conversion value, so 24 with 12 gives "2.0"; print mode sends the
                            // quantity unchanged.
                            if (arrayofConv.get(j).equalsIgnoreCase("EA")) {
                                ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))).doubleValue() / Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))).doubleValue());
                                BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
                            } else {
                                ofqty = arrayofqty.get(j);

                                BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);

                            }
                            oi.setOfferQuantity(ofqty);

                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            oi.setStatus_measure(ofconv);

                            if (ofstock != null && !"0".equals(ofstock)) {
                                oi.setStockId(String.valueOf(ofstock));
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                                Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
                                startActivity(i);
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
        String q;
        // Single quotes in the shop id are doubled so the value stays inside the SQL literal. With
        // no tempshop, finalshop stays null.
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            q = "SELECT * FROM shop_details WHERE shop_id = '"
                    + BillingConstant.tempshop.replace("'", "''") + "'";
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);

            finalshop = collectData(q);
        } else {
            finalshop = null;
        }

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());


        double tott_price = 0;
        double netamt = 0;
        double sum_dis = 0;

        // tott_price is the sum of the per-item printable prices; it becomes the bill amount only
        // when there is a discount.
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {

            double tot_pri = Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
            tott_price = tott_price + tot_pri;
        }


        TotalParentDto p = new TotalParentDto();
        p.setSumadddis("0.0");

        // With a discount the bill amount is the summed printable prices; without one it is the
        // totprice label.
        if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {
            p.setSumamt(String.format("%.2f", tott_price));
        } else {

            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));
        }
        // Cash and total credit come from the static payable amount and retailer_credit.
        // getupdatedcredit sets the latter just before formjson in startpreLoader.
        p.setSumcash(String.format("%.2f", Double.parseDouble(BillingConstant.payableamt)));
        p.setSumcredit(String.format("%.2f", Double.parseDouble(BillingConstant.retailer_credit)));
        // With a discount the amount is the price without discount minus the discounted total:
        // 1050 − 1000 = 50. Without one, discount was turned into 0.0 above, so sum_dis is 0.
        if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {
            sum_dis = (BillingConstant.mTotalPriceWithoutDiscount - tott_price);
        } else {
            sum_dis = BillingConstant.discount;
        }
        System.out.println("tottalllll Test ::::::: " + sum_dis + " " + BillingConstant.mTotalPriceWithoutDiscount + " " + tott_price);
        // Amounts of 0.9 or less are treated as no discount: 0.5 becomes 0, while 1.2 stays.
        if (sum_dis > 0.9) {

        } else {
            sum_dis =0;
        }

        mPrintDiscount=sum_dis;
        p.setSumdis(String.valueOf(sum_dis));
        // Recomputed from totalvat and totalother, which still hold the label text read at the
        // top.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totalvat)).doubleValue() + Double.valueOf(String.valueOf(totalother)).doubleValue());
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);

        double ttotalvat = 0;
        // Without a discount totalvat is replaced by the sum of arrayvattax, which the sums and
        // the BillingDto then use.
        if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {


        } else {
            for (int j = 0; j < arrayvattax.size(); j++) {
                ttotalvat = ttotalvat + Double.valueOf(arrayvattax.get(j).toString());
                CommonMethods.prtMsg("inserting data if   " + ttotalvat);
            }
            totalvat = String.valueOf(ttotalvat);

        }


        CommonMethods.prtMsg("vattttttt " + mTotalVatPercentage + "   " + mTotalOtherPercentage);
        p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        p.setSumtaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        p.setSumtaxY(String.format("%.2f", Double.parseDouble(totalother)));
        p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
        p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
        p.setTotalTaxPercentage(String.format("%.2f", (mTotalVatPercentage + mTotalOtherPercentage)));


        // The net amount is the tottax label as shown.
        String net_amt = tottax.getText().toString();
        netamt = Double.parseDouble(net_amt);
        p.setNetamount(String.format("%.2f", netamt));
        finalparent = p;

        BillingDto b;

        List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

        b = new BillingDto();
        b.setImei_no(Constant.Imei_no);
        CommonMethods.prtMsg("manual bill test :::::::: " + billno + "    " + report_billno);
        // The bill number is sent upper-cased, so a typed "m_ab12_260015" would go as
        // "M_AB12_260015".
        b.setBillNo(billno.toUpperCase());
        b.setItemCount((finalscreenitem.size()));
        b.setDiscount(String.valueOf(sum_dis));
        b.setEmpCode(Constant.emp_code);
        b.setEmp_id(Constant.Emp_Id);
        CommonMethods.prtMsg("order date ::::::::: " + System.currentTimeMillis());

        Calendar c = Calendar.getInstance();
        CommonMethods.prtMsg("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        // The order date is the entered date combined with the current time of day
        b.setOrderDate(convertLongDate(mDateEdit.getText().toString() + " " + formattedDate));
        b.setBillType("manual");

        b.setReturnValue(String.valueOf(0));
        // The form type follows the same tinno rule as the label: anything but null or "0" is
        // form8.
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            b.setTintype("form8");
        } else {
            b.setTintype("form8b");
        }

        // Constant.role must be numeric text or Integer.parseInt throws; queryDB sets it.
        Integer rol = Integer.parseInt(Constant.role);
        b.setRoll(rol);
        // A shop id that is null, empty or contains "TMP" is sent as "0". The shop's details
        // travel in ShopDetailsDtos either way.
        if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
            b.setShopId(BillingConstant.re_id);
        } else {
            b.setShopId("0");
        }
        b.setReturnreason("0");
        b.setTaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        b.setTaxY(String.format("%.2f", Double.parseDouble(totalother)));
        b.setTotalAmount(Double.parseDouble(tot_price));

        b.setUnitSellingPrice(123);
        // The credits are parsed from static strings and rounded to two decimals through text; a
        // null value throws here.
        b.setCurrentCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit))));
        b.setPreviousCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.outamt))));
        b.setTotalCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.retailer_credit))));
        b.setCash(Double.parseDouble(BillingConstant.payableamt));
        b.setState(Constant.state);
        b.setTotalTax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        b.setRouteId(BillingConstant.mainRouteId);
        b.setReturnValue("0");

        // The item and offer DTO lists are attached by reference, so both are serialised as they
        // stand when toJson runs at the end.
        b.setItemList(finalscreenitem);
        b.setOfferList(finalscreenofferitem);

        b.setLati(String.valueOf(latitude));
        b.setLongi(String.valueOf(longitude));
        netamt = Double.parseDouble(tottax.getText().toString());
        b.setNet_amount(String.format("%.2f", netamt));
        b.setItem_amount(String.format("%.2f", Double.parseDouble(tot_price)));
        b.setShopDetailsDtos(finalshop);
        // The mail choice comes from the dialog's radio buttons, which showPopupWindow creates, so
        // formjson must run after that dialog has been shown.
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
        b.setSaleType(mPaymentTextValue.getText().toString());

        // The subroute id sent is mainRouteId, the same value as the route id.
        b.setSubRouteId(BillingConstant.mainRouteId);
        b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
        b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));
        finalscreenbill.add(b);

        // Shops already sent with a bill are not sent again in the shop list
        for (int i = 0; i < finalscreenbill.size(); i++) {
            ShopDetailsDto billShop = finalscreenbill.get(i).getShopDetailsDtos();
            if (billShop == null) {
                continue;
            }
            String mShopIdBilllist = billShop.getShopId();
            for (int k = 0; k < finalscreenshop.size(); k++) {
                if (finalscreenshop.get(k).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
                    finalscreenshop.remove(k);
                }
            }
        }

        // The request wraps the bill with device, version and location data; version_no must be
        // numeric text.
        syncpost.setEmp_id(Constant.Emp_Id);
        syncpost.setImei_no(Constant.Imei_no);
        syncpost.setVersion_no(Integer.valueOf(version_no));
        syncpost.setRole(Integer.valueOf(Constant.role));
        syncpost.setLatitude(String.valueOf(latitude));
        syncpost.setLongitude(String.valueOf(longitude));
        syncpost.setShopDetailsDtos(finalscreenshop);
        syncpost.setBillingDtos(finalscreenbill);
        syncpost.setBillCancelDtos(finalscreencancel);
        syncpost.setDate(System.currentTimeMillis());
        syncpost.setSub_emp_id(logout_emp_id);
        finalscreensync.add(syncpost);


        // The whole RequestSyncDto, including the bill and its items, is returned as one JSON
        // string.
        Gson gson = new Gson();
        String d = gson.toJson(syncpost);
        CommonMethods.prtMsg("final Details ::::" + d.toString());

        return d;
    }
    /**
     * Returns true when the text parses with the dd-MM-yyyy pattern.
     */
    public boolean validateDate(String date) {
        String currentDate = date;
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        boolean valid=false;
        //Parsing the  date
        try {
            format.parse(currentDate);
            valid=true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return valid;
    }
    private Long convertLongDate(String date)
    {
        CommonMethods.prtMsg("Date converter test :::::::: " + date);
        String currentDate = date;

        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
        Date parseDate = null;
        try {
            parseDate = f.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long milliseconds = parseDate.getTime();
        CommonMethods.prtMsg("Date converter test :::::::: milliseconds" + milliseconds);
        return milliseconds;

    }
    public ShopDetailsDto  collectData(String q)
    {
        ShopDetailsDto s = new ShopDetailsDto();

        try {


            int routeId_str_index,chain_str_index,shop_id_str_index,area_id_str_index,logout_emp_code_index,logout_emp_id_index;

            KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
            Cursor c ;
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
            routeId_str_index = c.getColumnIndex("route_id");
            chain_str_index = c.getColumnIndex("chain");
            shop_id_str_index = c.getColumnIndex("shop_id");
            area_id_str_index = c.getColumnIndex("area_Id");
            c.getColumnIndex("area_Name");
            logout_emp_id_index=c.getColumnIndex("logout_emp_id");
            logout_emp_code_index=c.getColumnIndex("logout_emp_code");


            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"
                    + shop_id_str_index);

            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());
            while (c.moveToNext()) {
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
                    if(c.getString(tinIndex)!=null&& !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length()>=1)
                    {
                        s.setTinno(c.getString(tinIndex));
                    }else{
                        s.setTinno("0");
                    }

                    s.setShopId(c.getString(shop_id_str_index));
                    CommonMethods.prtMsg("shop name id:::::::::::"
                            + c.getString(shop_id_str_index));
                    s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                    s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                    s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
            }
            c.close();
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    private void getItemid()
    {
        CommonMethods.prtMsg("getItemIdddddddddd");
        int setCount=0;
        new HashSet<>();
        CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
        arraynameid.clear();
        for( int i = 0; i < arrayname.size(); i++ )
        {
            CommonMethods.prtMsg("aray name :::" +i+":::"+arrayname.get(i).toString());
            String name=arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + name);
            setCount=0;
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
            CommonMethods.prtMsg("qry::::" + qry3);
            try
            {
                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                int col_index= c.getColumnIndex("item_id");
                int col_stock_id= c.getColumnIndex("stock_id");
                int col_lot_id= c.getColumnIndex("lotno");
                int col_unit_price= c.getColumnIndex("stock_price");
                int col_item_name= c.getColumnIndex("stock_item");
                int col_conv_value= c.getColumnIndex("conversion");
                int col_hsn_value= c.getColumnIndex("item_hsn");
                int count = c.getCount();

                CommonMethods.prtMsg("The database count is ::::::::" + count);
                if (c.getCount() > 0) {
                    while(c.moveToNext())
                    {
                        // only the first matching stock row is taken for each item
                        if(setCount==0)
                        {
                            itemname=c.getString(col_item_name);
                            itemid=c.getString(col_index);
                            stock_item_id=c.getString(col_stock_id);
                            lot_item_id=c.getString(col_lot_id);
                            unit_sellingprice=c.getString(col_unit_price);
                            itemconvvalue=c.getString(col_conv_value);
                            hsncode=c.getString(col_hsn_value);
                            CommonMethods.prtMsg("lot_item_id:::::::::::::::" +lot_item_id);
                            CommonMethods.prtMsg("itemid:::::::::::::::" +itemid);
                            CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" +unit_sellingprice);
                            CommonMethods.prtMsg("stock_item_id:::::::" +stock_item_id);
                            CommonMethods.prtMsg("stock_item_id:::::::" +stock_item_id);
                            arraynameid.add(itemid);
                            arrayitemname.add(itemname);
                            arrayitemsellingprice.add(unit_sellingprice);
                            arraystockitemid.add(stock_item_id);
                            arrayitemlot.add(lot_item_id);
                            arrayconv_value.add(itemconvvalue);
                            arrayHsnList.add(hsncode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" +itemconvvalue);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" +arrayconv_value);
                        }
                        else
                        {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                        }
                        setCount++;
                    }
                }
            }
            catch (SQLException e)
            {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }

        }

    }
    private void getofferItemid()
    {
        new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
        for( int i = 0; i < arrayofname.size(); i++ )
        {
            CommonMethods.prtMsg("arrayofname:" +i+":::"+arrayofname.get(i).toString());
            String name=arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + name);
            // "0" marks an entry without an offer item
            if(!name.equalsIgnoreCase("0"))
            {
                String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                CommonMethods.prtMsg("qry::::" + qry3);

                try
                {
                    Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                    int col_index= c.getColumnIndex("item_id");
                    int offer_stock_id= c.getColumnIndex("stock_id");
                    int offer_lot_id= c.getColumnIndex("lotno");
                    int offer_item_name= c.getColumnIndex("stock_item");
                    int col_conv_value= c.getColumnIndex("conversion");
                    int offer_price= c.getColumnIndex("stock_price");
                    int conversion= c.getColumnIndex("conversion");
                    int col_hsn_value= c.getColumnIndex("item_hsn");
                    int count = c.getCount();

                    CommonMethods.prtMsg("The database count is ::offer:::::" + count);
                    while(c.moveToNext())
                    {
                        offeritem=c.getString(offer_item_name);
                        offeritemid=c.getString(col_index);
                        offerlotid=c.getString(offer_lot_id);
                        offerlotstock=c.getString(offer_stock_id);
                        itemconvvalueoffer=c.getString(col_conv_value);
                        offerprice=c.getString(offer_price);
                        mOfferConversionValue=c.getString(conversion);
                        hsncode=c.getString(col_hsn_value);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" +mOfferConversionValue+"offerprice::"+offerprice);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" +offeritemid);
                        CommonMethods.prtMsg("offerlotid:::::offer::::::::" +offerlotid);
                        CommonMethods.prtMsg("offerlotstock::offer::::::::" +offerlotstock);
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
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                }
            }
            else
            {
                arraynameofferid.add("0");
            }

        }
    }
    public  void load(){
         if(Connectivity.isConnected(this))
        {
            callPostBillUsingVolley();
        }
        else
        {
            print.setEnabled(true);
            Toast.makeText(
                this,
                "Please check your network connection", Toast.LENGTH_SHORT)
                .show();
        }
    }
    private void callPostBillUsingVolley()
{
    String url=WebConfig.SYNC_POST;
    JSONObject jsonObj= null;
    try {
        jsonObj = new JSONObject(data);
    } catch (JSONException e) {

        e.printStackTrace();

    }

    JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
            jsonObj,

            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    SaleScreen_roi.fa.finish();
                        CommonMethods.prtMsg("responseeeeeeee "+response);
                        ResponseSyscDto sync_response = null;
                        sync_response = new ResponseSyscDto();
                        final Gson g = new Gson();

                        if(response.toString()!=null&&response.toString().length()>0)
                        {
                        sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
                        


                        if(sync_response.getStatus()!=null)
                        {
                            CommonMethods.prtMsg("sync bill data::::::success:::::::::");
                            Toast.makeText(getApplicationContext(),"Successfully send!!!!",Toast.LENGTH_LONG).show();

                              Toast.makeText(getApplicationContext(),"Successfully send!!!!",Toast.LENGTH_LONG).show();
                            Bundle extras = ManualBillScreen.this.getIntent().getExtras();
                            if (extras != null) {
                                String datassp = extras.getString("button");
                                if( datassp.equalsIgnoreCase("printsplit"))
                                {
                                    final Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_bill_split");
                                    Intent i=new Intent(ManualBillScreen.this,SplitList.class);
                                    i.putExtras(b);
                                    startActivity(i);
                                    finish();
                                }
                                else
                                  if( datassp.equalsIgnoreCase("printsplitupper"))
                                {
                                    if(BillingConstant.checkList)
                                    {
                                        Intent i=new Intent(ManualBillScreen.this,MenuScreen.class);
                                        startActivity(i);
                                        finish();
                                       SaleScreen_roi.fa.finish();
                                    }
                                    else
                                        {
                                            final Bundle b = new Bundle();
                                            b.putString("bill", "cancel_from_bill");
                                            Intent i=new Intent(ManualBillScreen.this,SplitList.class);
                                            i.putExtras(b);
                                            startActivity(i);
                                            finish();

                                        }

                                }
                                else
                                {
                                    Intent i=new Intent(ManualBillScreen.this,MenuScreen.class);
                                    startActivity(i);
                                    finish();
                                   SaleScreen_roi.fa.finish();
                                }
                            }

                        }else
                        {
                            CommonMethods.prtMsg("sync data::::noty:success:::::::::");
                        }

                        if(sync_response.getStatus()!=null&&sync_response.getStatus().contains("Success"))
                        {
                            if(sync_response.getTempShop()!=null&&sync_response.getTempShop().size()>0)
                            {

                                // temporary shop ids are replaced by the ids the server assigned
                                for (Map.Entry m : sync_response.getTempShop().entrySet()) {
                                    CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() +" "+ m.getValue());

                                    String newId = String.valueOf(m.getValue()).replace("'", "''");
                                    String oldId = String.valueOf(m.getKey()).replace("'", "''");
                                    String qry = "UPDATE shop_details SET shop_id='" + newId + "' WHERE shop_id='" + oldId + "'";
                                    String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='" + newId + "' WHERE RETAILER_ID='" + oldId + "'";

                                    CommonManager com1 = new CommonManager(getApplicationContext());
                                    com1.updateShopID(qry);
                                    updateRetailerID(qry1);
                                    ShopData shop = new ShopData(getApplicationContext());
                                    shop.clearData();

                                }

                            }else {
                                CommonMethods.prtMsg("tempshop s not get");
                                ShopData shop=new ShopData(getApplicationContext());
                                shop.clearData();
                            }

                            if(sync_response.getBillStatusMap()!=null&&sync_response.getBillStatusMap().size()>0)
                            {
                                for(Map.Entry<String,Integer> m: sync_response.getBillStatusMap().entrySet()){
                                    String billNumber=m.getKey();
                                    int billNumberStatus=m.getValue();
                                    CommonMethods.prtMsg("response billnumber "+billNumber+"    "+billNumberStatus);

                                    billNumberList.add(billNumber);
                                    billNumberStatusList.add(billNumberStatus);
                                }


                            }

                            // status 1: the bill was accepted, so its local items are removed
                            for(int i=0;i< billNumberStatusList.size();i++)
                            {

                                if(billNumberStatusList.get(i)==1)
                                {

                                    String query="delete from billitems where bill_id ='"+ billNumberList.get(i).toString().replace("'", "''")+"'";

                                    CommonMethods.prtMsg("delete query 11111:::::::: "+query+"  "+billNumberList.get(i).toString()+billNumberList);
                                    deletebillDBResponse(query);
                                }

                            }



                        }
                        }else{

                            CommonMail.dataSend("billscreensale_null_response",data,logout_emp_code,"billsale_null_response");
                        }


                }
            }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            SaleScreen_roi.fa.finish();
            CommonMail.dataSend("billsale_Error",data,logout_emp_code,"bill_sale_error"+error);
            CommonMethods.prtMsg("responseeeeeeee error "+error);

        }

    });
    jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
            -1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    RequestQueue queue= Volley.newRequestQueue(this);
    queue.add(jsonObjReq);
    queue.getCache().remove(url);

}

    protected void deletebillDBResponse(String query) {
        Cursor c=null;
        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + c.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(c!=null){
            c.close();
        }

    }
	
	
	
	public void CollectBillDetails(String printMode) {
		CommonMethods.prtMsg("Collect bill data mode ::::::" + printMode);

		Log.d("Insert: ", "Inserting ..");

		dbdealer = dealername.getText().toString().trim();
		dbshop = shopname.getText().toString().trim();
		dbaddress = addr.getText().toString().trim();
		dbbillno =invoice.getText().toString().trim() +invoiceEdit.getText().toString();
		dbtottaxstring = tottax.getText().toString().trim();
		dbbilldate = System.currentTimeMillis();
		String strdis = Double.toString(BillingConstant.discount.doubleValue());
		Intent ii = getIntent();
		Bundle bb = ii.getExtras();

		CommonMethods.prtMsg("role::::::::;" + Constant.role);
		CommonMethods.prtMsg("size of list:::finalscreenitem::::;"
				+ finalscreenitem.size());

		String prev = BillingConstant.outamt;
		Double prevcredit = Double.parseDouble(prev);
		Double dbtotalprice = Double.parseDouble(tot_price);

		String currentcredit = BillingConstant.currentcrdit;
		Double cur = Double.parseDouble(currentcredit);
		Double totalcr = Double.parseDouble(BillingConstant.retailer_credit);
		int returnvalue = Integer.parseInt(Constant.role);
		String csh = BillingConstant.payableamt;

		long sysdate = System.currentTimeMillis();

		String ret = "0";
		ContentValues cv = new ContentValues();
		CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);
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
		cv.put("returnreason", ret);
		cv.put("offeritemname", offer_insert_item);
		cv.put("totalprice", dbtotalprice);
		cv.put("routeid", Integer.valueOf(BillingConstant.mainRouteId));
		cv.put("sub_routeid", Integer.valueOf(BillingConstant.mainRouteId));
		CommonMethods.prtMsg("finalscreenbill.get(0"+ finalscreenbill.size() + "syncpost::"+ syncpost);
		CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::"+ ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());
		cv.put("shopid", ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());
		cv.put("previouscredit", prevcredit);
		cv.put("currentcredit", cur);
		cv.put("totalcre", totalcr);
		cv.put("returnvalue", ret);
		cv.put("discount", intdisresult);
		cv.put("TAXX",totalvat);
		cv.put("TAXY",totalother);
		tottaxstring = String.valueOf((Double.valueOf(String.valueOf(totvat
				.getText().toString())) + Double
				.valueOf(String.valueOf(totcst.getText().toString()))));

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
		cv.put("bill_lat", String.valueOf(latitude));
		cv.put("bill_long", String.valueOf(longitude));
		cv.put("shopdetails", shop_details);
		cv.put("adddis", "0");
		cv.put("refBillno", 0);
		cv.put("childaddr", 0);
		cv.put("childname", 0);
		cv.put("totalparent", totalparent);
		cv.put("netamt", String.valueOf(Double.parseDouble(tottax.getText().toString())));
		cv.put("itemamt",tot_price);
		cv.put("itemTotalTax",tottaxstring);
		if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
			cv.put("tintype", "form8");
		} else
			cv.put("tintype", "form8b");

		cv.put("flag", "1");
		cv.put("saletype", mPaymentTextValue.getText().toString());
		cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
		cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));
		if (BillingConstant.mSaleOfficerName != null) {
			cv.put("sales_officer", BillingConstant.mSaleOfficerName);
		} else {
			cv.put("sales_officer", "");
		}
		insertDB(cv);

		CommonMethods.prtMsg("cv::in bill::" + cv);
		preloaderStop();
	}
	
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
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		
	}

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
		viewParams.height = (int) (screenHeight * 0.25 / 100);
		viewParams.topMargin = screenHeight * 2 / 100;
		viewParams.bottomMargin = screenHeight * 3 / 100;
		line.setLayoutParams(viewParams);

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
	
	private void jsonForm()
	{
		BillingConstant.billscreen = "sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print"))
			{
				CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
				frstlist.setAdapter(new FinalPrintAdapter(this, BillingConstant.sales));
				double qty = 0;
				for (int i = 0; i < BillingConstant.sales.size(); i++)
				{
					qty += Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}

				for (int i = 0; i < BillingConstant.offerlist.size(); i++)
				{
					qty += Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				totqty.setText(String.valueOf(String.format("%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
			else
			{
				if (datas.equalsIgnoreCase("printsplit"))
				{
					frstlist.setAdapter(new FinalPrintAdapter(this, BillingConstant.splitlist2));
					double qty = 0;
					for (int i = 0; i < BillingConstant.splitlist2.size(); i++)
					{
						qty += Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}

					for (int i = 0; i < BillingConstant.offerlist.size(); i++)
					{
						qty += Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}
					totqty.setText(String.valueOf(String.format("%.2f", qty)));
					CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
					ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
				}
				else
				{

					frstlist.setAdapter(new FInalPrintAdapterSPlit(this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist));
					double qty = 0;
					for (int i = 0; i < BillingConstant.qtylist.size(); i++)
					{
						qty += Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}

					for (int i = 0; i < BillingConstant.offerlist.size(); i++)
					{
						qty += Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}
					totqty.setText(String.valueOf(String.format("%.2f", qty)));
					CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
					ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
				}
			}

		}

	}
	
	/** Method to update session expires */
	public void updateCredentials()
	{
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}
	
	public void preloaderStart()
	{
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	
	public void preloaderStop()
	{
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	
	public void printOutDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder
				.setMessage("You Can Take The Printout")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
						Bundle extras = getIntent().getExtras();
						if (extras != null)
						{
							String datassp = extras.getString("button");
							if (datassp.equalsIgnoreCase("printsplit"))
							{
								Bundle b = new Bundle();
								b.putString("bill", "cancel_from_bill_split");
								Intent i = new Intent(ManualBillScreen.this, SplitList.class);
								i.putExtras(b);
								startActivity(i);
								finish();
							}

							/**
							 * printsplitupper: back to MenuScreen when checkList is set,
							 * otherwise back to SplitList
							 */
							else if (datassp.equalsIgnoreCase("printsplitupper"))
							{
								if(BillingConstant.checkList==true){
								Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
								startActivity(i);
								finish();
								SaleScreen_roi.fa.finish();
							}

								else{
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill");
							Intent i = new Intent(ManualBillScreen.this, SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
							
							}
							}
							else
							{
								Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
								startActivity(i);
								finish();
								SaleScreen_roi.fa.finish();
							}
						}
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();

	}
	
	public void insertDB(ContentValues values)
	{
		CommonMethods.prtMsg("Prabha the insert values are :::::::" + values);
		try
		{
			int rowId = (int) db.open().getDatabaseObj().insert("billitems", null, values);
			BillingCommonMethods.prtMsg("No of inserted rows in ecpl details ::::::bill items:::" + rowId);
		}
		catch (SQLException e)
		{
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
		}
	}

	
	
	public void updateStock(String qry)
	{
		Cursor c;
		try
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
		}
		catch (SQLException e)
		{
			
		}
		startService(new Intent(ManualBillScreen.this, StockUpdateService.class));
	}
	
	public void updatecredit(String credit, String args)
	{
		Cursor c;
		try
		{
			c = db.open().getDatabaseObj().rawQuery(credit, new String[]
			{ args });
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		}
		catch (SQLException e)
		{
			
		}
	}
	
	@Override
	public void onBackPressed()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder.setMessage("Are you sure want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				Bundle extras = getIntent().getExtras();
				if (extras != null)
				{
					String datas = extras.getString("button");
					if (datas.equalsIgnoreCase("print"))
					{
						CommonMethods.prtMsg("print called::::::::::::");
						finish();
					}
					else
					{
						if (datas.equalsIgnoreCase("printsplit"))
						{
							CommonMethods.prtMsg("print printsplit::::::::::::");
							SplitList s = new SplitList();
							CommonMethods.prtMsg("inside test split");
							s.deleteDynamicRowspl();
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill_split");
							Intent i = new Intent(ManualBillScreen.this, SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
						}
						else
						{

							CommonMethods.prtMsg("print else::::::::::::");
							SplitList s = new SplitList();
							CommonMethods.prtMsg("inside test up");
							s.deleteDynamicRowspl();
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill");
							Intent i = new Intent(ManualBillScreen.this, SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
						}
					}
				}
				dialog.cancel();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	private ArrayList<ReportPojo> getRetaileroutAmt(String retailerName)
	{
		CommonMethods.prtMsg("retailer:::::::::::" +retailerName);
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("total out amt:::::::::::" +query);
		ReportPojo r = new ReportPojo();
		r.setPrice(String.valueOf(qryPrice(query,retailerName)));
		bildata.add(r);
		CommonMethods.prtMsg("total out amt:::::::::::"
				+ r.getPrice());
		for (int i = 0; i < bildata.size(); i++)
		{
			privious_credit = String.valueOf(bildata.get(i).getPrice());
		}
		return bildata;
	}
	
	public double qryPrice(String q,String args)
	{
		double total = 0;
		try
		{
			Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[]
			{ args });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

			if (c.getCount() > 0)
			{
				while (c.moveToNext())
				{
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					total = Double.parseDouble(c.getString(0));
				}
			}

		}
		catch (Exception e)
		{

		}
		return total;
	}
	
	public void checkRetailerDb()
	{
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj().query("retailer", null, null, null, null, null, null);
		int credit_index = c.getColumnIndex("CREDIT_AMT");
		int dealer_name_index = c.getColumnIndex("DEALER_NAME");
		if (c.getCount() > 0)
		{
			while (c.moveToNext())
			{
				CommonMethods.prtMsg("prabha::::::::::::::" + c.getString(credit_index));
				CommonMethods.prtMsg("prabha dealer::::::::::::::" + c.getString(dealer_name_index));
			}
		}
	}
	
	
	
	
	/** Method to get the updated outstanding credit of a retailer */
	public void getupdatedcredit(String args)
	{
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
		try
		{
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]
			{ args });
			int credit = c.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit" + count);
			while (c.moveToNext())
			{
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				retailer_credit = c.getString(credit);
				CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);
				BillingConstant.retailer_credit = String.format("%.2f", Double.parseDouble(retailer_credit));

			}
		}
		catch (Exception e)
		{
			
		}
	}
	

	public void getDetails()
	{
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails" + qry1);
		try
		{
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]
			{ String.valueOf(Constant.Emp_Id) });
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
			while (c.moveToNext())
			{
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);
			}
		}
		catch (Exception e)
		{
			
		}
	}
	
	
	
	private void shopDBclear()
	{
		KeralaDatabaseHelper db;
		db = new KeralaDatabaseHelper(getApplicationContext());
		// quotes in the shop name are doubled so they stay inside the SQL literal
		String del = "DELETE FROM shop_details Where shop_name = '" + String.valueOf(shop_name).replace("'", "''") + "'";
		CommonMethods.prtMsg("delete shop qqqqqqqqqqqqqqqqqqqqqqqqq shop id is::::in bill:::" + del);
		deletebill(del);
	}

	public void deletebill(String qry)
	{
		Cursor c = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());

		try
		{
			 c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::" + c.getCount());
		}
		catch (SQLException e)
		{
			
		}
		if (c != null)
		{
			c.close();
		}
		
	}
	
	public void queryDB()
	{
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;

		try
		{
			 c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int version_no_index = c.getColumnIndex("version_no");
			int emp_code_index = c.getColumnIndex("emp_code");
			
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");
			int territory_id_index = c.getColumnIndex("territory_id");
			while (c.moveToNext())
			{

				version_no = c.getString(version_no_index);
				Constant.role = c.getString(role_index);

				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);

				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				mEmpCode = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				Constant.Emp_Name=c.getString(emp_name_index);
				Constant.territory_id=c.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logout_emp_id_index + "logout_emp_code:::" + logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index + "emp_id:::::::" + Constant.Emp_Id);

			}

		}
		catch (SQLException e)
		{
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		CommonMethods.prtMsg("The on restart method called ::::::::");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null)
		{
			mChatService.stop();
		}
	}
	
	void closeBT() throws IOException
	{
		try
		{
			CommonMethods.prtMsg("Called BTclose::::::::::");
			stopWorker = true;
			mmOutputStream.close();
			mmInputStream.close();
			mmSocket.close();
			test.setText("Bluetooth Closed");
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void updateRetailerID(String qry)
	{
		CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor c = null;
		try
		{
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
		}
		catch (SQLException e)
		{
			return;
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}
	
	/** Method to mark the user as blocked */
	public void updateBlockedCredentials()
	{
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	
	public void deleteRouteDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billRouteList", null, null);
			CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteDealerDB()
	{
		try
		{
			KeralaBillingdb db1 = new KeralaBillingdb(getApplicationContext());
			db1.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db1.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteAreaDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteStockDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deletetaxDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deletebillDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteReturnDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	void sendData1() throws IOException {
		try {
			getDetails();

			if (agencyName == null) {
				agencyName = "";
			}
			if (hfaddress == null)

			{
				hfaddress = "";
			}

			if (hfphno == null) {
				hfphno = "";
			}
			hfaddress = "CHELAMATTOM";
			CommonMethods.prtMsg("testtttttttinggggg");
			String agency_str = "\n  Agency Name: " + agencyName;
			String hf_address = "\n  Agency Address: " + hfaddress;
			String area_str = "\n  Area Name: " + BillingConstant.area;
			CommonMethods.prtMsg("testtttttttinggggg1");
			String hf_distri = "\n     " + hfdistri;
			String hf_phnno = "\n  Phone no: " + hfphno;
			String d_name = dealername.getText().toString();
			String b_invoice = invoice.getText().toString() + invoiceEdit.getText().toString();
			String route_str = "\n  Route Name: " + BillingConstant.distributor + " ";
			String bill_str = "\n  " + b_invoice;
			String b_shopstr = "\n  Shop Name: " + BillingConstant.r_dealer + "\n  Address:" + BillingConstant.r_shop;
			String b_pinstr = "\n      " + BillingConstant.r_pincode;
			String b_date = "\n  Date : " + mDateEdit.getText().toString().trim();
			String b_time = "\n  Time : " + print_time;
			String total_qty_str =  "\n  "+String.format(" %-10s %10s\n","Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

			String total_vattax =String.valueOf(Double.parseDouble(totalvat));
			String total_othertax =String.valueOf(Double.parseDouble(totalother));
			String total_vattax_str;
			String total_othertax_str;
			CommonMethods.prtMsg("testtttttttinggggg2");
			double mTotalvattax=Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));

			CommonMethods.prtMsg("testtttttttinggggg3");
			total_vattax_str = "  " + String.format(" %-10s %10s\n","Vat Tax(Rs)    ",total_vattaxx);
			double mTotalothertax=Double.valueOf(total_othertax);
			String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));

			total_othertax_str = "  " + String.format(" %-10s %10s\n","Other Tax(Rs) ", total_othrtax);

			String total_price_str;
			totl_price.getText().toString();
			double mTotalprice=Double.valueOf(totprice.getText().toString());
			String total_pricee = String.format("%.2f", Double.valueOf(mTotalprice));

			total_price_str = "  " + String.format(" %-10s %10s\n","Total Price(Rs) ", total_pricee);

			discount.getText().toString();
			String total_dis=totdis.getText().toString();
			CommonMethods.prtMsg("testtttttttinggggg4");
			double mTotaldis=Double.valueOf(total_dis);
			CommonMethods.prtMsg("testtttttttinggggg5");
			String total_disss = String.format("%.2f", Double.valueOf(mTotaldis));
			String total_dis_str;
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				CommonMethods.prtMsg("testtttttttinggggg6");
				total_dis_str =  "  "+String.format(" %-10s %10s\n","Discount(Rs)    ", String.format("%.2f", Double.valueOf(mPrintDiscount)));
			} else {
				CommonMethods.prtMsg("testtttttttinggggg7");
				total_dis_str =  "  "+String.format(" %-10s %10s\n","Discount(Rs)",String.format("%.2f", Double.valueOf(mPrintDiscount)));
			}

			CommonMethods.prtMsg("testtttttttinggggg8");
			String priv_net_str;
			DecimalFormat f = new DecimalFormat("##");
			double mTotalnetamt=   Double.valueOf(tottax.getText().toString().trim());
			double  tot_net=mTotalnetamt;
			CommonMethods.prtMsg("testtttttttinggggg9");
			priv_net_str = "  " + String.format(" %-10s %10s\n","NetAmount(Rs)", f.format(tot_net));

			CommonMethods.prtMsg("testtttttttinggggg10");

			amtpay.getText().toString();
			double mTotalamtpay=Double.valueOf(totpay.getText().toString());
			String mtpayy=String.format("%.2f", Double.valueOf(mTotalamtpay));

			String total_amtpay_str;

			CommonMethods.prtMsg("testtttttttinggggg11");
			total_amtpay_str = "  " + String.format(" %-9s %9s\n", "Amount Paid(Rs)",f.format( mTotalamtpay));

			String priv_act_str;
			double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());

			CommonMethods.prtMsg("testtttttttinggggg12");
			String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));

			String priv_credit_str = "   " + String.format(" %-9s %9s\n", "TotalCredit(Rs)",total_credit);
			CommonMethods.prtMsg("testtttttttinggggg13");
			double mTotalcurcredit=Double.valueOf(totout.getText().toString().trim());
			String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
			priv_act_str = "  " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);

			CommonMethods.prtMsg("testtttttttinggggg14");
			tin.setText("Shop GSTin No :");
			String checktin=BillingConstant.tinno;
			String tinn = tin.getText().toString().trim() + " " + BillingConstant.tinno;

			String tin_str = "\n  " + tinn;
			String dis_tin_text = dis_tin_text_final.getText().toString().trim();
			String dis_tin_str;

			CommonMethods.prtMsg("testtttttttinggggg15");
			dis_tin_str = "\n  " + dis_tin_text;


			String form_tin  = form.getText().toString().trim();
			String form_str = "\n      " + form_tin;

			CommonMethods.prtMsg("testtttttttinggggg16");
			String form_first_8 =  "\n     THE KERALA VALUE ADDED \n          TAX RULES,2005";
			String rule_text =  "\n        [See Rule 58(10)]";

			String tax_invoice_text =  "\n         TAX INVOICE";
			String declaration_text =  "\n         DECLARATION";
			String declaration_text1 =  "\n(To be furnished by the seller)";

			String declaration_text2 =  "\n Certified that all the\n  particulars shown in the above\n  Tax Invoice are true and \n  correct and that my/our\n  Registration under KVAT Act\n  2003 is valid as on the date\n  of this Bill.";

			String declaration_authorized =  "\n      Authorized Signatory";
			String seal_text =  "\n     [With Status & Seal]";
			String final_text =  "\n *Original for the buyer for\n the purpose of claiming Input\n Tax Credit,Duplicate for the\n Transport Copy,Triplicate for\n filing at the Check Post\n / Extra Copy & Quadruplicate\n to be retained with the seller";
			String retailer_invoice =  "\n         RETAIL INVOICE";

			String for_customer_text =  "\n (For Customers when input\n  tax credit is not required)";

			String description_text_8b =  "\n *Original for the Buyer and \n Duplicate to be retained with\n the seller";



			sno.setText("No.");
			String b_sno =  sno.getText().toString();
			String offb_sno =  sno.getText().toString();

			name.setText("NAME");
			String b_name =  name.getText().toString();
			String offb_name =  name.getText().toString();

			qty.setText("QTY");
			String b_qty =  qty.getText().toString();
			String offb_qty =  qty.getText().toString();

			tax.setText("TAX");
			String b_tax =  tax.getText().toString();
			price.setText("PRICE");
			String b_price =  price.getText().toString();
			b_shopstr = "   " + b_shopstr;
			b_pinstr = "\n     " + BillingConstant.r_phno;
			// printer mode command (ESC !); the third byte selects the print mode
			byte[] buffer5 = new byte[3];
			buffer5[0] = 0x1B;
			buffer5[1] = 0x21;
			byte[] buffer15 = new byte[3];
			buffer15[0] = 0x1B;
			buffer15[1] = 0x21;

			String b_head = "\n   " + b_sno + "   " + b_name + "   " + b_qty + "   " + b_price + "  "+b_tax;
			String off_head = "\n   " + offb_sno + "   " + offb_name + "      " + offb_qty ;

			String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
			String empphoneno = "                  Emp ID:" +Constant.Emp_Id;
			String powered = "\n   Powered by WIFIN TECHNOLOGIES\n";
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
			String empty_space = "                               ";
			String empttt = "\n   "+ Constant.Emp_Name;
			String offer = "\n         OFFER";

			String line = "\n   -------------------------------";

			mmOutputStream.write(empty_space.getBytes());
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(empttt.getBytes(), 0, empttt.getBytes().length);
			mmOutputStream.write(buffer15);

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(hf_address.getBytes());
			mmOutputStream.write(form_first_8.getBytes());
			mmOutputStream.write(dis_tin_str.getBytes());
			mmOutputStream.write(hf_phnno.getBytes());

			buffer15[0] = 0x1B;
			buffer15[1] = 0x21;
			buffer15[2] = ((byte)(0x00));
			mmOutputStream.write(buffer15);
			mmOutputStream.write(form_str.getBytes());
			if (BillingConstant.tinno==null||BillingConstant.tinno.equals("0")) {
				mmOutputStream.write(for_customer_text.getBytes());
			}
			mmOutputStream.write(rule_text.getBytes());

			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")){

				mmOutputStream.write(tax_invoice_text.getBytes());
			}else{
				mmOutputStream.write(retailer_invoice.getBytes());
			}
			mmOutputStream.write(b_shopstr.getBytes());
			if(checktin!=null&&!checktin.equalsIgnoreCase("")&&!checktin.equalsIgnoreCase("0")&&
					!checktin.isEmpty()&&!checktin.equalsIgnoreCase("null")) {
				CommonMethods.prtMsg("tinnnn:::::::"+checktin);

				mmOutputStream.write(tin_str.getBytes());
			}
			mmOutputStream.write(bill_str.getBytes());
			mmOutputStream.write(b_date.getBytes());
			mmOutputStream.write(b_time.getBytes());



			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(line.getBytes());

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(b_head.getBytes());
			buffer15[2] = ((byte)(0x00));
			mmOutputStream.write(buffer15);
			mmOutputStream.write(line.getBytes());

			for (int i = 0; i < arraynameid.size(); i++) {

				buffer15[2] = ((byte) (0x00));
				mmOutputStream.write(buffer15);


				int sss = i + 1;
				sno_st = String.format("%-3s",sss);
				CommonMethods.prtMsg("sno::::::::"+i+""+1);

				name_st= String.format("%-20s",arrayname.get(i));
				CommonMethods.prtMsg("sno stored in file"+sno_st);
				qty_st= String.format("%-3s",arrayqty.get(i));
				CommonMethods.prtMsg("/name ::::::::"+name_st);
				String FINAL_ITEMNAME_PRINT = null;
				if(name_st.length()>25){

					String hey = name_st.substring(0,25);
					String hey1 = name_st.substring(26);
					FINAL_ITEMNAME_PRINT = hey+"\n"+"        "+hey1;


				}
				else{
					FINAL_ITEMNAME_PRINT = name_st;
				}
				prz_st= String.format("%-5s",arrayprz.get(i));
				String pricee = String.format("%.2f", Double.valueOf(prz_st));
				CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i) + " "+arraycsttax.get(i));

				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
				double other_per =Double.valueOf(arraycsttax.get(i).toString());

				String tax_per = String.format("%.2f", Double.valueOf(vat_per+other_per));
				String.format("%-5s", tax_per);
				double tax=0;
				double tax1=0;
				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
						tax=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}


				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
						tax1=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}

				String ii=String.valueOf(tax+tax1);
				s = "\n   " + sno_st +"   "+ FINAL_ITEMNAME_PRINT+"-tax "+ii+"%"+"\n"+"            " + qty_st+ "  "+pricee+" "+tax_per+"\n";
				mmOutputStream.write(s.getBytes());
			}

			if (BillingConstant.checkList) {

				if (arraynameofferid.size() > 0 ) {
					CommonMethods.prtMsg("list of printer::::::::" +s);

					mmOutputStream.write(line.getBytes());
					mmOutputStream.write(offer.getBytes());
					mmOutputStream.write(empty_space.getBytes());
					buffer15[2] = (byte) (buffer5[2] | 0x08);
					buffer15[2] = (byte) (buffer5[2] | 0x10);
					buffer15[2] = (byte) (buffer5[2] | 0x20);

					mmOutputStream.write(buffer15);

					mmOutputStream.write(off_head.getBytes());
					buffer15[2] = ((byte) (0x00));
					mmOutputStream.write(buffer15);
					mmOutputStream.write(line.getBytes());

					for (int i = 0; i < arraynameofferid.size(); i++) {
						buffer15[2] = (byte) (0x00);

						mmOutputStream.write(buffer15);
						int sss = i + 1;
						offsno_st = String.format("%-3s",sss);
						CommonMethods.prtMsg("sno::::::::"+i+""+1);

						offname_st = String.format("%-20s", arrayofname.get(i));
						CommonMethods.prtMsg("sno stored in file" + sno_st);
						offqty_st = String.format("%-3s", arrayofqty.get(i));

						String	FINAL_OFFERITEMNAME_PRINT = null;
						if (offname_st.length() > 25) {

							String hey = offname_st.substring(0, 25);
							String hey1 = offname_st.substring(26);
							FINAL_OFFERITEMNAME_PRINT = hey + "        " + hey1;


						} else {
							FINAL_OFFERITEMNAME_PRINT = offname_st;
						}
						CommonMethods.prtMsg("/name ::::::::" + name_st);
						offs = "\n  " + offsno_st + "    " + FINAL_OFFERITEMNAME_PRINT + "\n" + "              " + offqty_st + "\n";
						mmOutputStream.write(offs.getBytes());
					}
				}
			}
			String addd  ="Add.Discount";

			String syncpending  ="        " + String.format(" %-15s %15s\n", addd,0);

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(total_qty_str.getBytes());
			mmOutputStream.write(total_price_str.getBytes());
			mmOutputStream.write(total_dis_str.getBytes());
			mmOutputStream.write(total_vattax_str.getBytes());
			mmOutputStream.write(total_othertax_str.getBytes());

			mmOutputStream.write(priv_net_str.getBytes());
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x10);
			buffer15[2] = (byte) (buffer5[2] | 0x10);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);
			buffer15[2] = (byte) (0x00);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(priv_act_str.getBytes());
			mmOutputStream.write(priv_credit_str.getBytes());

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(empprintcode.getBytes());

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(declaration_text.getBytes());

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x04);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(declaration_text1.getBytes());

			mmOutputStream.write(declaration_text2.getBytes());

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x04);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(declaration_authorized.getBytes());

			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(seal_text.getBytes());

			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")){

				mmOutputStream.write(final_text.getBytes());
			}else{
				mmOutputStream.write(description_text_8b.getBytes());
			}

			mmOutputStream.write(empty_space.getBytes());
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(powered.getBytes());

			buffer15[2] = ((byte) (0x00));

			mmOutputStream.write(buffer15);
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(empty_space.getBytes());

			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(empty_space.getBytes());

			mmOutputStream.write(line.getBytes());
			test.setText("Data Sent");
			Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
		}catch (NullPointerException e) {
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}
		catch (Exception e) {
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}
	}


	public void firsttimeRoute(boolean keypadExit) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route",true);
		e.putString("sale_route_value",BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");

	}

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
	
	
	// Sends the bill to the dot-matrix printer: header, item rows, tax rows, footers and offer lines.
	void dotMatrixPrinterData() throws IOException {
		mPrinterDataCount=0;
		
		byte[] typeCommand = {0x1B, 0x28};
		mChatService.write(typeCommand);
		byte[] command = {0x1B, 0x13,0x46};
		mChatService.write(command);
		byte[] command5 = {0x0A};
		mChatService.write(command5);
		
		final String b_invoice;

		getDetails();
		
		
		if (agencyName==null) {
			agencyName="";
		}
		if (hfaddress==null) {
			hfaddress="";
		}
		if (hfphno==null) {
			hfphno="";
		}
		
		hfaddress = "MAIN ROAD";
		
		CommonMethods.prtMsg("testtttttttinggggg");
		String i_invoice;
		i_invoice = invoice.getText().toString() + "";
		b_invoice = i_invoice + invoiceEdit.getText().toString().trim();
		String bill_str = "       " + b_invoice;
		String b_shopname = " ShopName:" + BillingConstant.r_dealer;
		String b_shopaddr =" Addr:"+ BillingConstant.r_shop;
		
		String b_date = " " + mDateEdit.getText().toString().trim();
		String b_time = " " + print_time;
		 
		CommonMethods.prtMsg("test  ;;;;;4356");
		String total_price = totprice.getText().toString().trim();
		double mTotalprice = Double.valueOf(total_price);
		String total_pricee = String.valueOf(mTotalprice);
		String total_price_str = total_pricee;

		CommonMethods.prtMsg("testtttttttinggggg8");

		double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
		double tot_net = (mTotalnetamt);
		DecimalFormat f = new DecimalFormat("##");

		CommonMethods.prtMsg("testtttttttinggggg9");

		String priv_net_str;
		priv_net_str = "" + f.format(tot_net);

		CommonMethods.prtMsg("testtttttttinggggg10");

		String total_amtpay_str;

		CommonMethods.prtMsg("test  ;;;;;6046");

		double mTotalamtpay = Double.valueOf(totpay.getText().toString());
		total_amtpay_str = "" + f.format(mTotalamtpay);

		CommonMethods.prtMsg("testtttttttinggggg11");

		String priv_credit_str;
		double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
		String total_credit = String.valueOf(mTotalcredit);
		priv_credit_str = total_credit;

		CommonMethods.prtMsg("testtttttttinggggg12");
		
		CommonMethods.prtMsg("testtttttttinggggg13");

		CommonMethods.prtMsg("testtttttttinggggg14");

		tin.setText("Shop GSTin No :");

		dis_tin_text_final.getText().toString().trim();
		
		CommonMethods.prtMsg("testtttttttinggggg15");
		
		CommonMethods.prtMsg("testtttttttinggggg16");

		String p=b_shopname;
		
		String mTotalGrossAmount = form.getText().toString();
		mTotalGrossAmount.replace("Form :", "");
		bill_str.replace("BILL No :", "");
		
		String nextLine = "                                                                       ";
		
		int l = p.length();
		
		if (l<45) {
			int h=45-l;
			for(int s=0;s<h;s++){
				p=p+" ";
			}
		}
		
		String head1 = " ORIGINAL FOR RECEIPIENT "+bill_str;
		String head2 = p;
		String head3 = "   GSTinno : "+BillingConstant.tinno;
		String head;
		
		int l1 = head1.length();
		if (l1<70) {
			int h=70-l1;
			for(int s=0;s<h;s++){
				head1=head1+" ";
			}
		}
		
		int l2 = head2.length();
		if (l2<70) {
			int h=70-l2;
			for(int s=0;s<h;s++){
				head2=head2+" ";
			}
		}
		
		int l3 = head3.length();
		if (l3<70) {
			int h=70-l3;
			for(int s=0;s<h;s++){
				head3=head3+" ";
			}
		}
		

        b_shopaddr = b_shopaddr.replace("\n", "")
                .replace("\r", " ");
		
		int l4 = b_shopaddr.length();
		if (l4<70) {
			int h=70-l4;
			for(int s=0;s<h;s++){
				b_shopaddr=b_shopaddr+" ";
			}
		}
		
		head = "   Date:"+b_date+"    time :"+b_time;
		
		int l5 = head.length();
		if (l5<70) {
			int h=70-l5;
			for(int s=0;s<h;s++){
				head=head+" ";
			}
		}
		
		String head5 = " Payment : "+Constant.mSalePayment+" RouteName: "+BillingConstant.distributor;
		int l6 = head5.length();
		if (l6<70) {
			int h=70-l6;
			for(int s=0;s<h;s++){
				head5=head5+" ";
			}
		}
		CommonMethods.prtMsg("tets shop length :::::::: "+p.length()+"  "+head1.length()+"  "+nextLine.length()+" "+BillingConstant.r_shop);
		
		String disc = "     Add.Disc : "+0.0+"  Tot.G.Amt : "+mGross_amt+"     Tot.Price: ";
		
		int l7 = disc.length();
		if (l7<70) {
			int h=70-l7;
			for(int s=0;s<h;s++){
				disc=disc+" ";
			}
		}
		String mDiscountValue=String.format("%.2f", mPrintDiscount);
		String disc2 = "     Disc: "+mDiscountValue+"       "+"Total Qty : "+totqty.getText().toString();
		
		String head6 = " S.No    ItemName           HSN       Qty    U.Amt   G.Amt    T.Amt";
		String head7 = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
		
		String head9 = "-------------------------------------------------------";
		
		String head8 = " CGST              SGST    ";
		
		int l9 = head6.length();
		if (l9<70) {
			int h=70-l9;
			for(int s=0;s<h;s++){
				head6=head6+" ";
			}
		}
		
		
		
		int l10 = head8.length();
		if (l10<70) {
			int h=70-l10;
			for(int s=0;s<h;s++){
				head8=head8+" ";
			}
		}
		
		int l13 = head9.length();
		if (l13<70) {
			int h=70-l13;
			for(int s=0;s<h;s++){
				head9=head9+"-";
			}
		}
		
			
		int l12 = head7.length();
		if (l12<70) {
			int h=70-l12;
			for(int s=0;s<h;s++){
				head7=head7+" ";
			}
		}
		
		
		
		String foot = "Credit : "+priv_credit_str+"   PaidAmt : "+total_amtpay_str+"    Net Amt: "+priv_net_str;
		String foot2 = " "+total_price_str+"  CGST Tot:"+SaleScreen_roi.mVatEdit.getText().toString()+"  SGST Tot:"+SaleScreen_roi.mOtherTaxEdit.getText().toString()+"  Tot Tax:"+String.valueOf((Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())+Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString())));

		
		int l8 = disc2.length();
		if (l8<70) {
			int h=70-l8;
			for(int s=0;s<h;s++){
				disc2=disc2+" ";
			}
		}
		
		int l11 = foot2.length();
		if (l11<70) {
			int h=70-l11;
			for(int s=0;s<h;s++){
				foot2=foot2+" ";
			}
		}
		

		String mPrinterHSNItemCode = null;
		String mPrinterTaxPercentage = null;
		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+arrayname.size());
		for(int i=0;i<arrayname.size();i++){
			int billcount=i;
			CommonMethods.prtMsg("testing data ::::::::::::child start "+billcount);

			
			if (i==0) {
				mPrinterDataCount=0;
				addData(head1);
				mPrinterDataCount=mPrinterDataCount+head1.length();
				
				addData(head2);
				mPrinterDataCount=mPrinterDataCount+head2.length();
				
				addData(b_shopaddr);
				mPrinterDataCount=b_shopaddr.length();
				 
				addData(nextLine);
				mPrinterDataCount=mPrinterDataCount+head6.length();
				
				addData(head6);
				mPrinterDataCount=mPrinterDataCount+head6.length();
				
				addData(head9);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
			}
			
			
			if (arrayname.size()>35) {
				 if (i>9 && i%10==0) {
					 mPrinterDataCount=0;	 
				addData(head1);
				mPrinterDataCount=mPrinterDataCount+head1.length();
				addData(head2);
				mPrinterDataCount=mPrinterDataCount+head2.length();
				addData(b_shopaddr);
				mPrinterDataCount=mPrinterDataCount+b_shopaddr.length();
				
				addData(nextLine);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
				addData(head6);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
				addData(head9);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				}
			}else{
				if (i>7 && i%8==0 ) {
					 mPrinterDataCount=0;	 
					addData(head1);
					mPrinterDataCount=mPrinterDataCount+head1.length();
					
					addData(head2);
					mPrinterDataCount=mPrinterDataCount+head2.length();
					
					addData(b_shopaddr);
					mPrinterDataCount=nextLine.length();
					
					addData(nextLine);
					mPrinterDataCount=mPrinterDataCount+nextLine.length();
					
					addData(head6);
					mPrinterDataCount=mPrinterDataCount+nextLine.length();
					
					addData(head9);
					mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
				}	
				
			
			}
				 
			sno_st = (i+1)+"";
			String mPrinterSno;
			if (sno_st.length()>1) {
				mPrinterSno=sno_st+" ";
			}else{
				mPrinterSno="0"+sno_st+" ";

			}
			
			
			CommonMethods.prtMsg("sno::::::::fff "+i+1);
			name_st = String.valueOf(arrayname.get(i));
			
			String nameString1[] = name_st.split("-");
			String mPrinterItemName=nameString1[0];
			String mPrinterUnitPrice;
			
			double mprice = Double.valueOf(arrayitemsellingprice.get(i));
			mPrinterUnitPrice=String.format("%.2f",mprice);
			
			
			CommonMethods.prtMsg("details check::::::::::ffff "+mPrinterItemName+"   "+nameString1[1]+"  "+nameString1[2]);
			
			for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
				if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mHSNItemCode);
					
					mPrinterHSNItemCode=BillingConstant.mHSNItemCode.get(j).toString();
					if (BillingConstant.mShortItemName.get(j)!=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
						mPrinterItemNameCheck=BillingConstant.mShortItemName.get(j).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));
					}else{
						mPrinterItemNameCheck=name_st.trim();	
					}
					
					j=BillingConstant.mOriginalItemName.size();
						
				}
				else{
					mPrinterItemNameCheck=(name_st.trim().substring(0, 18))+" ";
				}
			}
			
			if (mPrinterItemNameCheck.length()>5) {
				mPrinterItemName=mPrinterItemNameCheck;
			
				if (mPrinterItemName.length()>20) {
					mPrinterItemName=mPrinterItemName.substring(0, 18)+" ";
					
			}
			
			else{
				
				int lName = mPrinterItemName.length();
				if (lName<20) {
					int h=20-lName;
					for(int s=0;s<h;s++){
						mPrinterItemName=mPrinterItemName+" ";
					}
					
				}
					
				}
			
			
				int lName1 = mPrinterItemName.length();
				if (lName1<20) {
					int h=20-lName1;
					for(int s=0;s<h;s++){
						mPrinterItemName=mPrinterItemName+" ";
					}
					
				}
			}


			CommonMethods.prtMsg("sno stored in file"+sno_st);
			qty_st = String.valueOf(arrayqty.get(i));
			String mPrinterQuantity=qty_st;
			int lQty = mPrinterQuantity.length();
			if (lQty<7) {
				int h=7-lQty;
				for(int s=0;s<h;s++){
					mPrinterQuantity=mPrinterQuantity+" ";
				}
			}
			
			
			CommonMethods.prtMsg("/name ::::::::"+name_st);
			Double mWithoutDiscountPrice=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f", mWithoutDiscountPrice);
			
			
			String prz_st1 = prz_st;
			
			double price=Double.valueOf(arrayprz.get(i));
			String mPrinterTaxableValue=String.format("%.2f", price);
			if (mPrinterTaxableValue.length()==5) {
				mPrinterTaxableValue="0"+mPrinterTaxableValue;
			}
			String mTaxPrice= ""; 
			int lTaxable = mPrinterTaxableValue.length();
			if (lTaxable<8) {
				int h=8-lTaxable;
				for(int s=0;s<h;s++){
					mTaxPrice+=" ";
				}
				
			}
			mPrinterTaxableValue=mTaxPrice+mPrinterTaxableValue;
			
			
			CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
			Double.valueOf(arrayvattax.get(i).toString());
			Double.valueOf(arraycsttax.get(i).toString());
			
			String price1S="";
			
			int lPrice = prz_st.length();
			if (lPrice<8) {
				int h=8-lPrice;
				for(int s=0;s<h;s++){
					price1S+=" ";
				}
			}
			String mPrinterPrice=price1S+prz_st;
			
			double mCGSTTax = 0, mSGSTTax = 0;
			
			for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
				if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
					mCGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
				}
			}
			for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
				if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
					mSGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
				}
			}
			
			String.valueOf(mCGSTTax+mSGSTTax);
			
			
			int lHsn = mPrinterHSNItemCode.length();
			if (lHsn<13) {
				int h=13-lHsn;
				for(int s=0;s<h;s++){
					mPrinterHSNItemCode=mPrinterHSNItemCode+" ";
				}
			}
			
			
			int lUnit = mPrinterUnitPrice.length();
			if (lUnit<7) {
				int h=7-lUnit;
				for(int s=0;s<h;s++){
					mPrinterUnitPrice=mPrinterUnitPrice+" ";
				}
			}
			
			
			String details = " "+mPrinterSno+mPrinterItemName+mPrinterHSNItemCode+mPrinterQuantity+mPrinterUnitPrice+mPrinterPrice+mPrinterTaxableValue;
			
			String mExtraItemName=null;
			int lDetails = details.length();
			if (lDetails<70) {
				int h=70-lDetails;
				for(int s=0;s<h;s++){
					details=details+" ";
				}
			}
			if (mPrinterItemNameCheck.length()>22) {
				
				mExtraItemName = "         "+mPrinterItemNameCheck.substring(20);
				
				int lExtra = mExtraItemName.length();
				if (lExtra<70) {
					int h=70-lExtra;
					for(int s=0;s<h;s++){
						mExtraItemName=mExtraItemName+" ";
					}
				}
				
				details=details+mExtraItemName;
			}
			
			CommonMethods.prtMsg("details check:::::::::: 1"+mExtraItemName);
			CommonMethods.prtMsg("details check:::::::::: "+details.length()+"    "+i);
			
			mPrinterDataCount=mPrinterDataCount+details.length();
			
			
			int count = i + 1;
			int mCountValue = 0;
			int countLoop = 0;
			
			if (arrayname.size() > 35) {
				mCountValue = (count % 10);
			}else{
				mCountValue = (count % 8);
			}
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
			
			
			
			if (mCountValue == 0) {
				
					if (i == arrayname.size() - 1) {
						if (mPrinterDataCount<840) {
							int h = 840-mPrinterDataCount;
							for(int s=0;s<h;s++){
								details=details+" ";
							}
						}
						
						addData(details);
						addData(disc);
						
						addData(disc2 + "\n");
					} else {
						details = details + "\n";
						addData(details);
						
						CommonMethods.prtMsg("I valueeeeeeeeee "+i+"   "+i%2);
					}
				
				if (arrayname.size() > 35) {
					countLoop = i - 9;
				}else{
					countLoop = i - 7;
				}
				

			}
			else if (i == arrayname.size() - 1) {
				if (arrayname.size() < 10) {
					if (mPrinterDataCount<840) {
						int h = 840-mPrinterDataCount;
						for(int s=0;s<h;s++){
							details=details+" ";
						}
					}
					
						
				} else{
					if (mPrinterDataCount<840) {
						int h = 840-mPrinterDataCount;
						for(int s=0;s<h;s++){
							details=details+" ";
						}
						
					}	
				}	
				
				addData(details);
				addData(disc);
				
				addData(disc2 + "\n");
				if (arrayname.size() == 1) { 
					countLoop = 0;
				} else {
					if (arrayname.size() > 35) {
						int mLimitLoop = arrayname.size();
							countLoop = mLimitLoop - (mLimitLoop % 10);
					}else{
						int mLimitLoop = arrayname.size();
							countLoop = mLimitLoop - (mLimitLoop % 8);
					}
					
				}

			}
			else {
				addData(details);
			}

			CommonMethods.prtMsg("testing data ::::::::::: " + i + "    " + arrayname.size());

			int mCountLoop = 0;

			if (arrayname.size() > 35) {
				mCountLoop = (count % 10);
			}else{
				mCountLoop = (count % 8);
			}

			if (mCountLoop == 0 || i == arrayname.size() - 1) {
				
				mPrinterDataCount=0;
				String shortNextLine = "                                                                 ";
				
				addData("\n"+head3);
				mPrinterDataCount=mPrinterDataCount+head3.length();
				
				addData(head);
				mPrinterDataCount=mPrinterDataCount+head.length();
				
				addData(head5+"");
				mPrinterDataCount=mPrinterDataCount+head5.length();
				
				addData(head8+"");
				mPrinterDataCount=mPrinterDataCount+b_shopaddr.length();
				
				
				addData(head7+"");
				mPrinterDataCount=mPrinterDataCount+shortNextLine.length();
				
				addData(head9);
				mPrinterDataCount=mPrinterDataCount+shortNextLine.length();
				
				
				int sizeOfLoop = i + 1;

				CommonMethods.prtMsg("testing data ::::::::::: inside " + countLoop + "    " + sizeOfLoop);
				
				for (int k1 = countLoop; k1 < sizeOfLoop; k1++) {
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+mPrinterSno);
				
					
					CommonMethods.prtMsg("sno::::::::" + i+1);
					name_st = String.valueOf(arrayname.get(k1));
					
					String nameString[] = name_st.split("-");
					mPrinterItemName=nameString[0];
					mPrinterUnitPrice=nameString[1];
					
					CommonMethods.prtMsg("details check:::::::::: "+mPrinterItemName+"   "+nameString[1]+"  "+nameString[2]);
				
					
					String mPrinterLotNumber=nameString[nameString.length - 1];
					mPrinterLotNumber="  "+mPrinterLotNumber;

					mPrinterItemNameCheck=mPrinterItemName;

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+prz_st1.length());
					
					int lLot = mPrinterLotNumber.length();
					if (lLot<10) {
						int h=10-lLot;
						for(int s=0;s<h;s++){
							mPrinterLotNumber=mPrinterLotNumber+" ";
						}
					}
					
					
					
					qty_st = String.valueOf(arrayqty.get(k1));
					
					
					Double.valueOf(Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(k1)));
					mPrinterPrice = String.format("%.2f", Double.valueOf(arrayprz.get(k1)));
				
					int lUnit1 = mPrinterUnitPrice.length();
					if (lUnit1<8) {
						int h=8-lUnit1;
						for(int s=0;s<h;s++){
							mPrinterUnitPrice=mPrinterUnitPrice+" ";
						}
					}
		
					
					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k1)+" "+arraycsttax.get(k1));
					
					double price11=Double.valueOf(arrayvattax.get(k1).toString());
					double price21=Double.valueOf(arraycsttax.get(k1).toString());
					String tax_percentage = String.format("%.2f", Double.valueOf(price11 + price21));
					String vat_rs = String.format("%.2f", Double.valueOf(price11));
					String other_rs = String.format("%.2f", Double.valueOf(price21));
					
					
					mCGSTTax = 0;
					mSGSTTax = 0;
					
					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
							mCGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
						}
					}
					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
							mSGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
						}
					}
					
					String mPrinterCGSTPercent=String.valueOf(mCGSTTax);
					String mPrinterSGSTPercent=String.valueOf(mSGSTTax);
					
					CommonMethods.prtMsg("testing dataaaaaaa "+mPrinterTaxPercentage);
					
					
					String tax_rupees = String.format("%.1f", Double.valueOf(tax_percentage));
					
					
									System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+tax_percentage.length());
								
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+tax_rupees.length()+"     "+mPrinterPrice.length()+"     "+tax_rupees.length()+"     "+mPrinterLotNumber.length()+"     "+tax_rupees.length());
								
								String mPrinterTaxableValue1=String.format("%.2f",Double.valueOf(mPrinterPrice)+Double.valueOf(tax_rupees));
				
								int lTaxable1 = mPrinterTaxableValue1.length();
								String mPrinterTaxableString2="";
								
								if (lTaxable1<8) {
									int h=8-lTaxable1;
									for(int s=0;s<h;s++){
										mPrinterTaxableString2+=" ";
									}
								}
								
								mPrinterTaxableValue1=mPrinterTaxableString2+mPrinterTaxableValue1;
								
								int CGSTRupeeslengt = vat_rs.length();
								if(CGSTRupeeslengt<9){
									int h=9-CGSTRupeeslengt;
									for(int s=0;s<h;s++){
										vat_rs=vat_rs+" ";
									}
								}
								
								int other_rsCGST = other_rs.length();
								if(other_rsCGST<9){
									int h=9-other_rsCGST;
									for(int s=0;s<h;s++){
										other_rs=other_rs+" ";
									}
								}
								
								int tax_rupeesCGST = tax_rupees.length();
								if(tax_rupeesCGST<9){
									int h=9-tax_rupeesCGST;
									for(int s=0;s<h;s++){
										tax_rupees=tax_rupees+" ";
									}
								}
								
								int lCgst = mPrinterCGSTPercent.length();
								if (lCgst<9) {
									int h=9-lCgst;
									for(int s=0;s<h;s++){
										mPrinterCGSTPercent=mPrinterCGSTPercent+" ";
									}
								}
								
								int lSgst = mPrinterSGSTPercent.length();
								if (lSgst<9) {
									int h=9-lSgst;
									for(int s=0;s<h;s++){
										mPrinterSGSTPercent=mPrinterSGSTPercent+" ";
									}
								}
								
								if (mPrinterPrice.length()==5) {
									mPrinterPrice="0"+mPrinterPrice;
								}
								
								
								
								int mPriceString = mPrinterPrice.length();
								if (mPriceString<9) {
									int h=9-mPriceString;
									for(int a=0;a<h;a++){
										mPrinterPrice=mPrinterPrice+" ";
									}
								}
								
								
								
								String details1 = " "+mPrinterCGSTPercent+vat_rs+mPrinterSGSTPercent+other_rs+tax_rupees+mPrinterTaxableValue1+mPrinterLotNumber;
								
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details1.length());
								
								
								int lDetails1 = details1.length();
								if (lDetails1<70) {
									int h=70-lDetails1;
									for(int s=0;s<h;s++){
										details1=details1+" ";
									}
								}
								
								mPrinterDataCount=mPrinterDataCount+details1.length();
								
								CommonMethods.prtMsg("details check:::::::::: 1");
								CommonMethods.prtMsg("details check:::::::::: "+details1.length()+details1);
								
								CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());
								
								CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
					
					int check = sizeOfLoop - 1;
					if (check == k1) {
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check" + check + "   " + i);
						
						if (check >= arrayname.size() - 1) {
							
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff " + count + "   " + i);
								
								if (mPrinterDataCount<980) {
									int h = 980-mPrinterDataCount;
									for(int s=0;s<h;s++){
										details1=details1+" ";
									}
									
								}	
								
								addData(details1);
								
								
								addData(foot2);
								
								addData(foot + "\n");
							
						} else {
							details1 = details1 + "\n";
							addData(details1);
						
							
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee " + count + "   " + i);
						}
					} else {
						addData(details1);
					}
					
					

				}
			} 
			
		}
		
		
		
		if (BillingConstant.checkList) {
			
			if (arraynameofferid.size()>0) {
			
			addData(nextLine);
			addData(nextLine);
			CommonMethods.prtMsg("list of printer::::::::"+s);
			
			String mOfferString = "\n           OFFER"; 
			int lOffer = mOfferString.length();
			if (lOffer<70) {
				int h=70-lOffer;
				for(int s=0;s<h;s++){
					mOfferString=mOfferString+" ";
				}
			}
			addData(mOfferString);
			
			
			addData(nextLine);
			addData(nextLine);
			for(int i=0;i<arraynameofferid.size();i++){
				offsno_st = (i+1)+"";
				String mPrinterOfferSno;
				if (offsno_st.length()>1) {
				mPrinterOfferSno = "  "+offsno_st+"  ";
				}else{
					mPrinterOfferSno = "  0"+offsno_st+"  ";
				}
				
				
				
				CommonMethods.prtMsg("sno::::::::"+i+1);
				offname_st = String.format("%-20s", arrayofname.get(i));


				CommonMethods.prtMsg("sno stored in file"+sno_st);
				
				
				String mOfferItemName=offname_st;
				
				for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
					if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(mOfferItemName.trim())) {
						if (BillingConstant.mShortItemName.get(j)!=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
							mOfferItemName=BillingConstant.mShortItemName.get(j).toString();
							CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));
							
						}	
					}
				
				}
				
				
				CommonMethods.prtMsg("sno stored in file"+sno_st);
				
				mOfferItemName=offname_st;
				int lOfferName = mOfferItemName.length();
				if (lOfferName<50) {
					int h=50-lOfferName;
					for(int s=0;s<h;s++){
						mOfferItemName=mOfferItemName+" ";
					}
				}
				
				
				offqty_st = String.valueOf(arrayofqty.get(i));
				String mPrinterOfferQuantity;
				if (offqty_st.length()>1) {
					mPrinterOfferQuantity=" "+offqty_st+"    ";
				}else{
					mPrinterOfferQuantity=" "+offqty_st+"     ";
				}
				
				String detailsforoffer;

				if (offname_st.length() > 20) {
					String mOfferName = offname_st.substring(0, 19) + "        " +  offname_st.substring(20);
				}
				
				
				CommonMethods.prtMsg("/name ::::::::"+name_st);
				
				detailsforoffer = mPrinterOfferSno + mOfferItemName + mPrinterOfferQuantity;
				
				int offerX = detailsforoffer.length();
				if (offerX<70) {
					int h=70-offerX;
					for(int s=0;s<h;s++){
						detailsforoffer=detailsforoffer+" ";
					}
				}

				
				if (i == arraynameofferid.size() - 1) {
					detailsforoffer = detailsforoffer + "\n";
				}
				addData(detailsforoffer);
			}
			}
			
			
		}

		test.setText("Data Sent");
	
	}

	// getting Short item names
	private void getItemShortname(String query) {
		CommonMethods.prtMsg("qry::::" + query);
		db = new KeralaBillingdb(getApplicationContext());
		try {

			final Cursor cur = db.open().getDatabaseObj().rawQuery(query, null);

			CommonMethods.prtMsg("short item name qry:::qqq11111" + cur.getCount());

			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					mPrinterItemNameCheck = String.valueOf(cur.getString(0));
					CommonMethods.prtMsg("short item name qry:::" + mPrinterItemNameCheck);
				}
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (mBluetoothAdapter1 == null)
			return;
		// If BT is not on, enable it directly, then set up the chat session
		mChatService = null;
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();

		} else {
			if (mChatService == null)
				setupChat();
		}

	}

	private void setupChat() {

		if (mChatService == null)
			mChatService = new BluetoothChatService(this, mHandler);
		mOutStringBuffer = new StringBuffer("");
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");

		try {
			// Connect to the saved printer address
			connectDevice(printadd);
		} catch (Exception e) {
		}
	}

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

		// Performing this check in onResume() covers the case in which BT was
		// not enabled during onStart().
		if (mChatService != null) {
			// Only if the state is 0 (none), do we know that we haven't
			// started already
			if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
				// Start the Bluetooth chat services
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
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Get the BLuetoothDevice object
				connectDevice(address);
			}
			break;

		case 3:

			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {

				// Bluetooth is now enabled, so set up a chat session
				setupChat();

			}
		}

	}

	private void addData(String data) {

		CommonMethods.prtMsg("testing data :::::::: " + data);
		byte[] send = data.getBytes();
		mChatService.write(send);
	}

	protected void showPopupWindow() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);
		dialog.setCancelable(true);

		// widgets find view
		mMainPopupLayout = (LinearLayout) dialog
				.findViewById(R.id.main_cofirmation_layout);

		mMailInvoiceConfirmatioLabel = (TextView) dialog
				.findViewById(R.id.mail_text);
		mPrinterConfirmationLabel = (TextView) dialog
				.findViewById(R.id.printer_text);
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

					if (Validation.isEmailAddress(mMailIDEdit, true)) {
						dialog.dismiss();
						
						inch = pref.getString("inchsize", "");
						
						CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+ inch);
						
						 CommonMethods s = new CommonMethods(getApplicationContext());
							s.insertCountDB(s.queryCountDB() + 1);
							s.queryCountDB();

						String selectedPrinter;

						if (mDotmatrixRB.isChecked())
							selectedPrinter = "Dot Matrix";
						else
							selectedPrinter = "Thermal";

						 mSelectedPrinter = selectedPrinter;

						preloaderStart();

					}
				} else {
					dialog.dismiss();
					
					inch = pref.getString("inchsize", "");

					CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"
							+ inch);
					 CommonMethods s = new CommonMethods(getApplicationContext());
						s.insertCountDB(s.queryCountDB() + 1);
						s.queryCountDB();
					String selectedPrinter;

					if (mDotmatrixRB.isChecked())
						selectedPrinter = "Dot Matrix";
					else
						selectedPrinter = "Thermal";

					 mSelectedPrinter = selectedPrinter; 

					preloaderStart();
				}
			}
		});

		dialog.show();
	}

	private void popupDisplayMetrix() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainLayoutParams.width = width * 80 / 100;
		mainLayoutParams.height = height * 70 / 100;

		mMainPopupLayout.setLayoutParams(mainLayoutParams);
		mMainPopupLayout.setGravity(Gravity.CENTER);

		// main confirmation text
		LinearLayout.LayoutParams mainCPLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainCPLayoutParams.width = width * 70 / 100;
		mainCPLayoutParams.setMargins(10, 0, 10, 0);
		mainCPLayoutParams.height = height * 6 / 100;

		mMailInvoiceConfirmatioLabel.setLayoutParams(mainCPLayoutParams);
		mPrinterConfirmationLabel.setLayoutParams(mainCPLayoutParams);

		// edit layout params
		LinearLayout.LayoutParams mMailIDEditLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mMailIDEditLayoutParams.width = width * 70 / 100;
		mMailIDEditLayoutParams.setMargins(10, 0, 10, 0);
		mMailIDEditLayoutParams.height = height * 10 / 100;

		mMailIDEdit.setLayoutParams(mMailIDEditLayoutParams);

		// mail RB
		LinearLayout.LayoutParams mailRadioButtonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mailRadioButtonLayoutParams.width = width * 30 / 100;
		mailRadioButtonLayoutParams.setMargins(10, 0, 10, 0);
		mailRadioButtonLayoutParams.height = height * 10 / 100;

		mMailNoRB.setLayoutParams(mailRadioButtonLayoutParams);
		mMailYesRB.setLayoutParams(mailRadioButtonLayoutParams);

		// printer RB
		LinearLayout.LayoutParams printerRadioButtonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		printerRadioButtonLayoutParams.width = width * 60 / 100;
		printerRadioButtonLayoutParams.setMargins(10, 0, 10, 0);
		printerRadioButtonLayoutParams.height = height * 10 / 100;

		mDotmatrixRB.setLayoutParams(printerRadioButtonLayoutParams);
		mThermalRB.setLayoutParams(printerRadioButtonLayoutParams);

		// submit button
		LinearLayout.LayoutParams submitBtnLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		submitBtnLayoutParams.width = width * 35 / 100;
		submitBtnLayoutParams.setMargins(10, 0, 10, 0);
		submitBtnLayoutParams.height = height * 8 / 100;

		mSubmitBtn.setLayoutParams(submitBtnLayoutParams);
		mSubmitBtn.setGravity(Gravity.CENTER);

		if (width >= 600) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(16f);
			mPrinterConfirmationLabel.setTextSize(16f);

			// submit button
			mSubmitBtn.setTextSize(16f);

			mMailNoRB.setTextSize(16f);
			mMailYesRB.setTextSize(16f);

			mDotmatrixRB.setTextSize(16f);
			mThermalRB.setTextSize(16f);

			mMailIDEdit.setTextSize(16f);

		} else if (width > 501 && width < 600) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(15f);
			mPrinterConfirmationLabel.setTextSize(15f);

			// submit button
			mSubmitBtn.setTextSize(15f);

			mMailNoRB.setTextSize(15f);
			mMailYesRB.setTextSize(15f);

			mDotmatrixRB.setTextSize(15f);
			mThermalRB.setTextSize(15f);

			mMailIDEdit.setTextSize(15f);

		} else if (width > 260 && width < 500) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(14f);
			mPrinterConfirmationLabel.setTextSize(14f);

			// submit button
			mSubmitBtn.setTextSize(14f);

			mMailNoRB.setTextSize(14f);
			mMailYesRB.setTextSize(14f);

			mDotmatrixRB.setTextSize(14f);
			mThermalRB.setTextSize(14f);

			mMailIDEdit.setTextSize(14f);
		} else if (width <= 260) {

			// confirmation labels
			mMailInvoiceConfirmatioLabel.setTextSize(13f);
			mPrinterConfirmationLabel.setTextSize(13f);

			// submit button
			mSubmitBtn.setTextSize(13f);

			mMailNoRB.setTextSize(13f);
			mMailYesRB.setTextSize(13f);

			mDotmatrixRB.setTextSize(13f);
			mThermalRB.setTextSize(13f);

			mMailIDEdit.setTextSize(13f);
		}

	}

	
	private class manualBillVerification extends
	AsyncTask<String, String, String> {

@Override
protected void onPreExecute() {
	super.onPreExecute();
}

@Override
protected String doInBackground(String... arg0) {

	String billnum = invoice.getText().toString().trim()
			+ invoiceEdit.getText().toString().trim();
	HttpConfig http = new HttpConfig();
	manualBillResponse = http.doPostEcpl(billnum,
			WebConfig.MANUAL_BILL_CHECK);
	CommonMethods.prtMsg("manual bil resPOnseeeeeeeee   "
			+ manualBillResponse);
	return manualBillResponse;
}

@Override
protected void onPostExecute(String result) {
	super.onPostExecute(result);
	CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT   " + result);
	if (result.length() > 0) {
		CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT234   " + result);
		if (result.trim().equalsIgnoreCase("SUCCESS")) 
		{
			
			print.setEnabled(false);
			
			CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT 111111  " + result);
			
			mSelectedPrinter = "Dot Matrix";
			showPopupWindow();

		} else if (result.trim().equalsIgnoreCase("ERROR")) {
			Toast.makeText(getApplicationContext(),
					"Bill Number Already Exist", Toast.LENGTH_SHORT)
					.show();
		}
	} else {
		Toast.makeText(getApplicationContext(), "Check the Bill",
				Toast.LENGTH_SHORT).show();
	}
}
}

	private static final String MEMORY_CARD = "/sdcard/ecpl.txt";



	private static final String ZIP_FILE = "/sdcard/ecplzip.zip";

	

// Finishes the bill: updates credit, sends sale data, prints and adjusts stock.
class startpreLoader implements Runnable {
	
	@Override
	public void run() {

		circleAnimation.start();
		
		Bundle extras=getIntent().getExtras();

		CommonMethods.prtMsg("print button clicked::::::::");

		getRetaileroutAmt(BillingConstant.r_dealer);
	
		CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());
		out_stand_amt =  (totoutcurrent.getText().toString().trim());
		
			BillingConstant.r_out_standing_amount=out_stand_amt;
			
      ed_dealer = BillingConstant.r_dealer;	
      CommonMethods.prtMsg("ed_dealer::::::::"+"ed_dealer::::"+ed_dealer);
      CommonMethods.prtMsg("OutStandingAmount::::::::::::"+out_stand_amt);

      
					String credit = "UPDATE EcplBillingDealer SET outstandingamt = '"+out_stand_amt.replace("'", "''")+"' WHERE retailer_name  = ?";
					CommonMethods.prtMsg(("credit /jwdcuduiwc")+credit);
					
					updatecredit(credit, ed_dealer);

				getupdatedcredit(ed_dealer);

			finalscreenbill.clear();
			finalscreenshop.clear();
			finalscreensync.clear();
			finalscreencancel.clear();
			data = formjson();	
			
			CommonMail.dataSend("manualbillsaledata",data,logout_emp_code,"manual_bill");
			
			if(BillingConstant.re_id!=null &&  !BillingConstant.re_id.contains("TMP") &&BillingConstant.re_id.length()>0){
				
				load();
			}
			else if(finalshop.getOwner_name()==null || finalshop.getOwner_name().toString().isEmpty()){
				
			Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
				ShopMail.dataSend("ErrorResponse",billno.toString(),logout_emp_code,"Something went wrong in this bill. Please try again after sometime");
				
				Intent i=new Intent(ManualBillScreen.this, MenuScreen.class);
				startActivity(i);
				finish();
			}
			

			else {
				
				load();
			}
			circleAnimation.stop();
			ime_perloader.setVisibility(View.GONE);
			
			Bundle extras1 = getIntent().getExtras();
			if (extras1 != null) {
				String datassp = extras1.getString("button");

				if (datassp.equalsIgnoreCase("printsplit")) {

					Intent i = new Intent(ManualBillScreen.this, SplitList.class);
					startActivity(i);
					finish();

				} else if (datassp.equalsIgnoreCase("printsplitupper")) {

					if (BillingConstant.checkList) {
						Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
						startActivity(i);
						finish();

						SaleScreen_roi.fa.finish();
					} else {

						Bundle b = new Bundle();

						b.putString("bill", "cancel_from_bill");

						Intent i = new Intent(ManualBillScreen.this, SplitList.class);

						i.putExtras(b);
						startActivity(i);
						finish();

					}

				} else {
					Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
					startActivity(i);
					finish();

					SaleScreen_roi.fa.finish();
				}
			}
			
			if("Dot Matrix".equals(mSelectedPrinter)){
				
				CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::"+mSelectedPrinter);
				
				new Thread(new Runnable() {
							public void run() {
							try {
								dotMatrixPrinterData();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
				}).start();		
				
			}else {
				
				try {
				
					if(inch.equals("Two Inch") ||inch.contains("Two Inch")){
						CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
						CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
							dotMatrixPrinterData();
							
					}else {
						CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
						CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
						
						sendData();
							
					}
					
					
					
				} catch (IOException e) {
				  e.printStackTrace();
				}

			}
			
			BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
		
			getOutAmt();
				
			storeData();

				insetTORetailer();
				insertToPrinter();
				

				if (extras != null) {
					String datassp = extras.getString("button");
					if (datassp.equalsIgnoreCase("print")) {

						insertToOfferPrinter();

					} else if (datassp.equalsIgnoreCase("printsplit")) {

					} else {
						if (BillingConstant.checkList) {
							insertToOfferPrinter();
						}
					}
				}
		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {

				for (int i = 0; i < BillingConstant.offerName.size(); i++) {
					

					String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
					
					String avail_item = BillingConstant.offerName.get(i).toString();
					
					
					String measure = BillingConstant.offconversion.get(i).toString();
						
					String conversionvalue = arrayconv_valueoffer.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue off" + conversionvalue);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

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
					if (!avail_item.equalsIgnoreCase("0")) {
						CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
						Cursor c = null;

						String q = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

						CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);

						try {

							
							c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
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

						} catch (SQLException j) {
							CommonMethods.prtMsg("Json exception is ::::" + j.toString());

						} finally {
							c.close();
							
						}

						double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
						
						CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

						double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
						
						CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

						double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
						
						CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
					
						
						if (second_qty < 0) {
							second_qty = 0;
						}
						if (current_qty < 0) {
							current_qty = 0;
						}

						String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
								+ avail_item.replace("'", "''") + "'";
						CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
						updateStock(qry);

						String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
								+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
						CommonMethods.prtMsg("qty in sale updateStock" + qry1);
						updateStock(qry1);
					} else {

						CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");

					}
				}
				for (int i = 0; i < BillingConstant.namelist.size(); i++) {

					String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
					
					String avail_item = BillingConstant.namelist.get(i).toString();
					
					
					String measure = BillingConstant.conversionlist.get(i).toString();
					
					String conversionvalue = arrayconv_value.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue" + conversionvalue);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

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
					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
						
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
							

							
							double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

							double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
												

							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						}

					} catch (SQLException j) {
						CommonMethods.prtMsg("Json exception is ::::" + j.toString());
					} finally {
						c.close();
						
					}

				}
				BillingConstant.namelist.clear();
				BillingConstant.qtylist.clear();

			} 
			
			else if(datas.equalsIgnoreCase("printsplit")){
				CommonMethods.prtMsg("entered split db2");
				for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
				
					String avail_qty = BillingConstant.entered_qtyListsplit.get(i).toString();
					
					String avail_item = BillingConstant.splitlist2.get(i).getName();
					
					
					String measure = BillingConstant.splitlist2.get(i).getConv();
					
					String conversionvalue = arrayconv_value.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue" + conversionvalue+"qty"+avail_qty);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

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
					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
						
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
							

							
							double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

							double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
												

							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						}

					} catch (SQLException j) {
						CommonMethods.prtMsg("Json exception is ::::" + j.toString());
					} finally {
						c.close();
						
					}

				}
				
				BillingConstant.splitlist2.clear();
				BillingConstant.entered_qtyListsplit.clear();
				SplitList.tr.removeViewAt(0);
				
			}
			
			else {
			
				CommonMethods.prtMsg("entered split db");
				if (BillingConstant.checkList) {
					for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
					

						String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
						
						String avail_item = BillingConstant.offerName.get(i).toString();
						
						
						String measure = BillingConstant.offconversion.get(i).toString();
							
						String conversionvalue = arrayconv_valueoffer.get(i).toString();
						
						CommonMethods.prtMsg("conversionvalue upp" + conversionvalue+"qty upper"+avail_qty);

						String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

						if (measure.equalsIgnoreCase("KG")) {
							TOTAL_EACH_VALUE = String.valueOf(
									(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
							;
							TOTAL_KG_VALUE = avail_qty;

							CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
									+ avail_qty + "  " + conversionvalue);

						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
							
							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(
									(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String
									.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

							TOTAL_JAR_VALUE = avail_qty;

						}

						String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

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
						if (!avail_item.equalsIgnoreCase("0")) {
							CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;

							String q = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

							CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);

							try {

								
								c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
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

							} catch (SQLException j) {
								CommonMethods.prtMsg("Json exception is ::::" + j.toString());

							} finally {
								c.close();
								
							}

							double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

							double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

							double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
						
							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);
						}
					}
				
					
				}
				
				for (int i = 0; i < BillingConstant.namelist.size(); i++) {
					
					CommonMethods.prtMsg("Bill" + BillingConstant.namelist.size());

					String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
							
					String avail_item = BillingConstant.namelist.get(i).toString();
					
					
					String measure = BillingConstant.conversionlist.get(i).toString();
					CommonMethods.prtMsg("arrayconv_value data" + arrayconv_value);
								CommonMethods.prtMsg("arrayconv_value" + arrayconv_value.get(i).toString());
					String conversionvalue = arrayconv_value.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue" + conversionvalue+"qty down slipt"+avail_qty);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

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
					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
						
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
							

							
							double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

							double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
												

							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						}

					} catch (SQLException j) {
						CommonMethods.prtMsg("Json exception is ::::" + j.toString());
					} finally {
						c.close();
						
					}

				}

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
			
		firsttimeRoute(true);
		CommonMethods.prtMsg("first time route is:::true");
		// The zip is made from ecpl.txt after this bill is appended, so ecplzip.zip holds every
		// record including the current one. The file is opened in append mode, and each
		// record is followed by "\n\r". Any exception, including a failed zip, is shown only as a
		// short toast.
		try {
			// Get the file
			File myFile = new File(MEMORY_CARD);

			// If file does not exists, then create it
			if (!myFile.exists()) {
				myFile.createNewFile();
			}
			String[] s = new String[1];
			 s[0] = (MEMORY_CARD);
			
			Compress c = new Compress(s, (ZIP_FILE));

			// Initialize a FileWriter
			FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);

			// Initialize a BufferedWriter
			BufferedWriter bw = new BufferedWriter(fw);

			// Write the string to the file
			bw.write(data);
			bw.append("\n\r");

			// Close the writer
			bw.close();
			c.zip();
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
			
		

		
	}

}
	
}
