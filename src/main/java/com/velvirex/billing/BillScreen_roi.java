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
	/**
	 * Must differ from REQUEST_CONNECT_DEVICE, because the request code is the only way to tell
	 * the two activity results apart.
	 */
	private static final int REQUEST_ENABLE_BT = 3;

	private static final boolean startBlutoothService = true;
	static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
	/**
	 * Static, so one chat service is shared by every instance of this screen and outlives any
	 * single instance.
	 */
	public static BluetoothChatService mChatService = null;

	String addqty_st, addqtydb_st;
	TextView addr;
	String address, agencyName, amt_paid;
	TextView amtpay, areaname;
	String b_device;
	int b_key;
	String bill_employee_code, bill_no, bill_shop;
	long billdate;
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
	int prevbillno;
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
	/**
	 * Volatile so a write from one thread is seen by any other thread reading the flag, without
	 * locking.
	 */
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
	String version_no;
	Thread workerThread;
	boolean move = false;
	List<PrintDto> printdto = new ArrayList<PrintDto>();
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	/**
	 * Read once when the screen is constructed; offers added to BillingConstant.offerName later
	 * are not counted here.
	 */
	int offsize = BillingConstant.offerName.size();
	ArrayList<String> list = new ArrayList<String>();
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
	List<String> arrayHsnList = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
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
	/**
	 * Holds the time this screen was constructed until it is set again; it does not advance on its
	 * own.
	 */
	Calendar cal = Calendar.getInstance();
	double total_qty = 0;
	TotalParentDto finalparent = new TotalParentDto();
	double latitude = 0;
	double longitude = 0;
	List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
	ArrayList<String> billno_list = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	RequestSyncDto syncpost = new RequestSyncDto();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<PrintDto> printlist = new ArrayList<PrintDto>();
	List<String> arraypriceoffer = new ArrayList<String>();
	boolean json_valid = false;
	double mTotalVatPercentage = 0, mTotalOtherPercentage = 0;
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	double mNetAmount = 0, mPrintDiscount = 0.0;
	AlertDialog levelDialog = null;
	String mSelectedPrinter = "Dot Matrix";
	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String receivedmsg = "";
	boolean ifbattery = false;
	String prevCmd = "";
	String readData = "";
	String printmsg = "";
	String printadd = "";
	String printcharge = "";
	String savefile = "";
	String datafile = "";
	int mPrinterItemCount = 0;
	int mPrinterDataCount = 0;
	int mPrinterSecondItemCount = 0;
	Handler handler = new Handler();
	String offs = "";
	boolean go = false;

	// Receives state, read, write, device name and toast messages from the BluetoothChatService
	private final Handler mHandler = new Handler() {
		// The handler was created with no Looper argument, so it runs on the thread that
		// constructed this screen; the toasts and preference writes below happen there.
		@Override
		public void handleMessage(Message msg) {
			// msg.what is matched against the MESSAGE_* constants above, which must equal the
			// codes the chat service sends; any other code falls to default and is dropped.
			switch (msg.what) {
				case MESSAGE_STATE_CHANGE:
					// Only states 2 and 3 produce a toast; every other state change is ignored.
					switch (msg.arg1) {
						case 2:
							// A duration of 0 is Toast.LENGTH_SHORT.
							Toast.makeText(BillScreen_roi.this.getApplicationContext(), " Connecting...", 0).show();
							break;
						case 3:
							Toast.makeText(BillScreen_roi.this.getApplicationContext(),
									" Connected to" + BillScreen_roi.this.mConnectedDeviceName, 0).show();
							// Published to a static field with whatever mConnectedDeviceName holds
							// at this moment, which is null until a MESSAGE_DEVICE_NAME has
							// arrived.
							Constant.mConnectedDeviceName = BillScreen_roi.this.mConnectedDeviceName;
							break;
						default:
							break;
					}
					break;
				case MESSAGE_READ: {
					byte[] readBuf = (byte[]) msg.obj;
					CommonMethods.prtMsg("myresp" + readBuf);
					// arg1 is used as the byte count, so only that prefix of the buffer becomes
					// text and any bytes after it are left out; the platform default charset
					// decodes it.
					String readMessage = new String(readBuf, 0, msg.arg1);
					CommonMethods.prtMsg("myread:" + readMessage);
					Log.e("", "READ MESSEGE OUT :" + readMessage);
					// Replies shorter than five characters are dropped entirely: no toast, no
					// ifbattery change and no stored charge value.
					if (readMessage.length() >= 5) {
						// Printer battery reply comes as "BL=<level>"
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
						// Only an exact "0" counts as no charge; any other text, numeric or not
						// (including "Truncating Files..."), sets ifbattery. A "0" reply never
						// clears ifbattery.
						if (readMessage.equals("0")) {
							CommonMethods.prtMsg("chargeinfo nocharge");
							Toast.makeText(BillScreen_roi.this.getApplicationContext(), "No Charge in Printer ", 0)
									.show();
						} else {
							CommonMethods.prtMsg("chargeinfo charge yes");
							BillScreen_roi.this.ifbattery = true;
							Toast.makeText(BillScreen_roi.this.getApplicationContext(), "Cleared", 2000).show();
						}
						// Whatever text reached this point is stored, so the saved charge value
						// can be non-numeric. commit() writes synchronously on the handler's
						// thread.
						SharedPreferences.Editor editor = BillScreen_roi.this.my_Preferences.edit();
						editor.putString(Variables.PRINTERCHARGE, readMessage);
						editor.commit();
					}
					break;
				}
				case MESSAGE_WRITE:
					try {
						// Decoding and logging only; the catch keeps a bad payload from escaping
						// the handler.
						byte[] writeBuf = (byte[]) msg.obj;
						String writeMessage = new String(writeBuf);
						CommonMethods.prtMsg("mywrite:" + writeMessage);
					} catch (Exception e) {
					}
					break;
				case MESSAGE_DEVICE_NAME:
					// getString returns null when the bundle lacks this key, and that null is then
					// published and shown as "Connected to null".
					BillScreen_roi.this.mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
					Toast.makeText(BillScreen_roi.this.getApplicationContext(),
							"Connected to " + BillScreen_roi.this.mConnectedDeviceName, 0).show();
					Constant.mConnectedDeviceName = BillScreen_roi.this.mConnectedDeviceName;
					break;
				case MESSAGE_TOAST:
					Toast.makeText(BillScreen_roi.this.getApplicationContext(), msg.getData().getString(TOAST), 0)
							.show();
					break;
				default:
					break;
			}
		}
	};
	double mCheckSize = 0;
}
