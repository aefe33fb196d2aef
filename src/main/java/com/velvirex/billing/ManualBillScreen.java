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

public class ManualBillScreen extends Add {
	// Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	// Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";

    public static final String TOAST = "toast";

	public static final String DATE = "";
	public static final String DEALER_NAME = "";
	public static final String ITEM_NAME = "";
	public static final String PRICE = "";
	public static final String QUANTITY = "";
	public static final String SHOP_NAME = "";

	private static final boolean startBlutoothService = true;
	
	private static final int REQUEST_ENABLE_BT = 3;
	/**
	 * Because this is static, one service instance is shared by every ManualBillScreen and
	 * outlives any single screen.
	 */
	public static BluetoothChatService mChatService = null; 	// Member object for the chat services
	BluetoothAdapter mBluetoothAdapter;
	BluetoothDevice mmDevice;
	/**
	 * Because this is static, one table is shared by all instances of this screen.
	 */
	static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
	BluetoothSocket mmSocket;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	Thread workerThread;
	byte[] readBuffer;
	int readBufferPosition;
	int counter;
	/**
	 * volatile makes a write from one thread visible to a loop polling this flag on another thread
	 * without extra locking.
	 */
	volatile boolean stopWorker;

	Button cancel,print,mSubmitBtn;
	LinearLayout butlay,mMainPopupLayout;

	String dbshop,dbdealer,dbaddress,dbtottaxstring;
	long dbbilldate;
	String dbbillno;

	/* ============================ PRINTER SET ========================================*/
	ShopDetailsDto						finalshop;
	ShopDetailsDto						finalshop1;

	String 								hfaddress, hftinno, hfdistri, hfphno;

	LinearLayout left, text, right;
	LinearLayout listlay, headlay;
	TextView name, sno, qty, price, tax, shopname, addr, tottax,
	totprice, form, dealername, areaname, discount, tin;
	String printer_addr, printer_areaname, printer_dealer, printer_billno, printer_form, printer_totAmt, printer_discount,
	printer_amtpaid, printer_credit, printer_vat, printer_other;
	String print_date, print_time;
	ListView frstlist;

	String agencyName,stock_price, stock_item_id, retailer_id,unit_sellingprice,stock_priceoffer,stockqtyoffer,soldqtyoffer,soldqty,qtydb_st,snodb_st,przdb_st,namedb_st,taxdb_st,addqtydb_st;
	String version_no;

	String amt_paid;
	String shop_name, route_name, address,itemname,offerprice,offeritem,offeritemid,totalstockoffer,oflot;
	TextView invoice, dis_tin_text_final;
	String dealer;
	View offvw,line;
	
	/* ================================= FINAL STRING ===================================================*/

	String bill_no, datas, bill_employee_code, bill_shop;
	String qty_final,sno_final,prz_final,name_final,tax_final;
	
	String sno_st, qty_st, prz_st, name_st, tax_st;
	/* ================================= OFFER  STRING ===================================================*/

	String qty_st_offer, name_st_offer;

	String qtydb_st_offer, namedb_st_offer, addqty_st;
	String taxtype,taxpercent;

	String previous;

	/**
	 * This is read once, when the screen object is created. Later changes to
	 * BillingConstant.offerName do not update it.
	 */
	int offsize = BillingConstant.offerName
			.size();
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
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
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

	Calendar cal = Calendar.getInstance();

	double total_qty = 0;


	TotalParentDto finalparent = new TotalParentDto();
	double latitude = 0.00,longitude = 0.00;

	List<ItemResponseDto> 	ir_li = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> 	or_li = new ArrayList<OfferResponseDto>();
	
	ArrayList<String> billno_list = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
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


	int billNumLengthBeforeUserEnter;
	String mGross_amt;

	String b_device;

	int b_key;
	int formb_key;

	String hsncode;

	LinearLayout mlay;
	TextView mMailInvoiceConfirmatioLabel,mPrinterConfirmationLabel;
	EditText mMailIDEdit,invoiceEdit;
	RadioGroup mMailRG,mPrinterRG;
	RadioButton mMailNoRB,mMailYesRB,mThermalRB,mDotmatrixRB;
	String mEmpCode,mPrinterItemNameCheck;

	SharedPreferences my_Preferences;
	TextView gross_txt,grossAmt,totoutcurrent,totout,mPaymentTextLabel,mPaymentTextValue;
	LinearLayout paylay,offlayout,offmaintext;
	TextView offsno_t,offname_t,offqty_t;

	ListView offsecndlist;

	String logout_emp_id, logout_emp_code;

	// Preferences
	SharedPreferences pref;
	/**
	 * This is a request code for starting the device picker. It must differ from REQUEST_ENABLE_BT
	 * so the two results can be told apart.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;	
	private BluetoothAdapter mBluetoothAdapter1 = null;

	// Name of the connected device
	private String mConnectedDeviceName = null;

	boolean ifbattery = false;

	byte cmdforcharge;
	String printcharge = "";
	int mPrinterItemCount = 0,mPrinterDataCount = 0,mPrinterSecondItemCount=0;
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
	int datasize, prevbillno, mBillCount, mBillFormBCount;
	double intdisresult;

	List<String> mOfferConversionList = new ArrayList<String>();
	boolean json_valid = false;
	double mTotalVatPercentage = 0.00;
	double mTotalOtherPercentage = 0.00;
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	double mNetAmount = 0.00;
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
			switch (msg.what) {
			case MESSAGE_STATE_CHANGE:
				switch (msg.arg1) {
				case 2: // connecting
					Toast.makeText(ManualBillScreen.this.getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
					break;
				case 3: // connected
					Toast.makeText(ManualBillScreen.this.getApplicationContext(),
							" Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
					// The name is copied into a static field so code outside this screen can read
					// the connected printer's name. It is set again when MESSAGE_DEVICE_NAME
					// arrives.
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				// All other connection states are ignored. No Toast is shown and the shared device
				// name is left unchanged.
				default:
					break;
				}
				break;
			case MESSAGE_READ: {
				byte[] readBuf = (byte[]) msg.obj;
				// Joining a byte array to a string logs the array reference, not its contents. The
				// decoded text is logged on the next lines.
				CommonMethods.prtMsg("myresp" + readBuf);
				// Only the first arg1 bytes of the buffer are valid for this message. The text is
				// decoded with the platform default charset.
				String readMessage = new String(readBuf, 0, msg.arg1);
				CommonMethods.prtMsg("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// The length is checked before trimming, so surrounding whitespace and line breaks
				// count toward the five characters. Replies shorter than that are dropped here:
				// nothing is stored and ifbattery is left unchanged.
				if (readMessage.length() >= 5) {
					// Printer answers with its battery level as "BL=<value>"
					readMessage = readMessage.trim().replace("BL=", "");
					CommonMethods.prtMsg("chargeinfo " + readMessage);
					Log.e("", "READ MESSEGE :" + readMessage);
					// The parse result is thrown away and its failure is swallowed, so text that
					// is not a number still goes on to the checks below and is saved as the charge
					// value.
					try {
						Integer.parseInt(readMessage);
					} catch (Exception e) {
					}
					// This only logs. The zero check below still runs for this text, so it takes
					// the else branch and is stored like any other reply.
					if (readMessage.equals("Truncating Files...")) {
						CommonMethods.prtMsg("truncs");
					}
					// Only the exact text "0" counts as empty. Any other remaining text sets
					// ifbattery, and nothing in this handler sets it back to false.
					if (readMessage.equals("0")) {
						CommonMethods.prtMsg("chargeinfo nocharge");
						Toast.makeText(ManualBillScreen.this.getApplicationContext(), "No Charge in Printer ",
								Toast.LENGTH_SHORT).show();
					} else {
						CommonMethods.prtMsg("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(ManualBillScreen.this.getApplicationContext(), "Cleared", 2000).show();
					}
					// my_Preferences must be assigned before the chat service can deliver a read,
					// or this line throws. commit() writes synchronously on the thread that
					// handles these messages.
					SharedPreferences.Editor editor = my_Preferences.edit();
					editor.putString(Variables.PRINTERCHARGE, readMessage);
					editor.commit();
				}
				break;
			}
			case MESSAGE_WRITE:
				// A failure while echoing written bytes is ignored. This case only logs and
				// changes no state.
				try {
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage = new String(writeBuf);
					CommonMethods.prtMsg("mywrite:" + writeMessage);
				} catch (Exception e) {
				}
				break;
			case MESSAGE_DEVICE_NAME:
				// The DEVICE_NAME key must match the key the chat service uses when it puts the
				// name in the message bundle. If it does not, this value is null.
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
	
}
