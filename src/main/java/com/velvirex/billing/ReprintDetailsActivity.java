package com.velvirex.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.ReprintItemPojo;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.annotation.SuppressLint;
import android.view.ViewGroup.LayoutParams;
import java.text.DecimalFormat;
import android.os.AsyncTask;
import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.velvirex.billing.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

public class ReprintDetailsActivity extends Add{
	int datasize;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	TextView snoText,  qtyText,itemText,priceText, tot_qtyText,totalText,disText,tot_priceText,dis_Text;
	TextView vatText,tot_vat,vat_Text,other_Text,otherText,tot_cst,net_Text,netText,tot_tax,gross_text,gross_amount,amtPaidText;
	TextView amtPaid_Text,totCreditText,totcredit_Text,curCreditText,curCredit_Text,totoutcurrent,totalqty,tot_cred;
	Button print;
	TextView disc_edit1_qty,disc_edit1_vat,disc_edit1_cst,cur_cre;
	LinearLayout date_lay, child_lay, printbilllayout;
	TextView retailer_head,date_head,date_text,retailer_text,sno_head,noData;
	TextView bill_head,mGrossTextVal;
	ListView list;
	Button billno_btn, date_btn,cancel;
	EditText billno_edit;
	AutoCompleteTextView retailerName, date;
	AutoCompleteTextView billno;
	SharedPreferences my_Preferences;
	SharedPreferences pref;
	public int  day;
	public int month;
	public int year;
	static final int DATE_DIALOG_ID = 0;
	LinearLayout main_header;
	LinearLayout main_layout;LinearLayout select_head;LinearLayout select_bottom;
	TextView areanametext,areanamevalue,routenametext,routenamevalue,shopnametext,shopnameedit,addresstext,addressedit,discount,otherdiscount,totqtytx,totqty;
	LinearLayout actv_layout;
	LinearLayout select_top;
	ImageView menuhomeimage;
	TextView date_pick,discount_text,discount_textother,discount_edit1,discount_edit3,discount_edittx,discount_edittxother,totl_qty,totl_price,reprintsearchtext;
	public static  String  Method;
	String heading;
	boolean clicked = false;
	boolean retailer_clicked = false;
	int cur = 0;
	String name_st;
	String qty_st;
	String prz_st;
	String sno_st;
	String list_item;
	String inch;
	String shop;
	String name_final;
	String offsno_st;
	String offname_st;
	String offqty_st;
	String offs;
	String s1;
	String dis_tinno;
	/**
	 * Rows of the bill currently being rendered; onCreate and setAdapter replace this list for
	 * each bill, and getDATa and setValuesForVariables read whatever list it holds at the moment
	 * they are called.
	 */
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	String hftinno;
	String hfdistri;
	String hfphno;
	String hfaddress;
	/**
	 * Bill-level printer_* values are copied from a bill by getDATa, sendOldData, sendOldData1 and
	 * dotMatrixSendOldData; every copy overwrites the previous one, so after any loop they
	 * describe the last bill that loop visited.
	 */
	String printer_formm;
	String printer_route;
	String printer_presentroute;
	String printer_dealer;
	String printer_areaname;
	String printer_shop;
	String printer_shopaddr;
	String printer_date;
	String printer_billno;
	String printer_phoneno;
	String printer_tinno;
	String printer_netamt;
	String printer_vat;
	/**
	 * The discount status flags are set only by getDATa, yet setValuesForVariables calls
	 * equalsIgnoreCase on them, so getDATa has to run on the same bill list first.
	 */
	String printer_dis_status;
	String printer_discount;
	String printer_adddis_status;
	String printer_additionaldiscount;
	String printer_other;
	String printer_amtpaid;
	String printer_credit;
	String printer_totqty;
	String printer_totAmt;
	String printer_totcredit;
	/**
	 * Created afresh by addReow for the newest child section; amnt_payabale_dynamic receives the
	 * cash amount and amnt_payabale_dynamic3 the current credit of that bill.
	 */
	TextView amnt_payabale_dynamic,amnt_payabale_dynamic2,amnt_payabale_dynamic3;
	public static final String  header					= "";
	public static final String extra_header = "";

	ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<ReprintTotalData>();
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
	ArrayList<String> billno_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> date_list = new ArrayList<String>();
	ArrayList<String> responsebil_no = new ArrayList<String>();

	ArrayList<ReprintItemPojo> reprint_item = new ArrayList<ReprintItemPojo>();
	String autocomplete_text=null;
	String postdate=null;
	String datedata=null;
	String res=null;
	ArrayList<DatePostDto> date_PostList = new ArrayList<DatePostDto>();
	TextView form;

	String route_name;
	String shop_Address;
	String address;
	String data;
	String last_print_id;
	String agencyName;
	TextView formText,routeText,areaText,addrText,d_tinText,tinText;
	TextView addressText;
	String dealer;
	TextView phnovalue,phnotext;
	TextView billText,billno_text,billnotext,billnovalue,dateText,dis_tin_text_final;
	TextView mAdditionalDiscountText,mAddtionalDiscount;
	TextView paytext, offerItemname,offerQty,offerSno;
	ListView offerList;
	FindBillOfferAdapter offer_adapter;
	LinearLayout  offerLayout;
	TextView mSaleTypeValue;
	TextView mSaleTypeLabel;
	TextView mSalesOfficerLabel;
	TextView mSalesOfficerValue;
	TextView amtpay;
	View shopView;
	ProgressDialog pDialog;
	private static final boolean startBlutoothService = true;
	ImageView offer_img;
	EditText mMailIDEdit;
	RadioGroup mMailRG,mPrinterRG;
	RadioButton mDotmatrixRB,mThermalRB,mMailYesRB,mMailNoRB;
	TextView mPrinterConfirmationLabel;
	TextView mMailInvoiceConfirmatioLabel;
	Button mSubmitBtn;
	/**
	 * Label chosen in the bill-format dialog; dotMatrixSendOldData turns it into the copy heading
	 * printed at the top of each page, and formjson sends it as the message type of the mail
	 * request.
	 */
	String mSelectedPrinter;
	LinearLayout mMainPopupLayout;
	byte cmdforcharge;
	String postsno;
	String postitemname;
	String postitemqty;
	String postitemprice;
	String posttotalprice;
	String postdiscount;
	String postother;
	String postamtpaid;
	String postcurrentcredit;
	String postofferqty;
	String postoffersno;
	String postofferitemname;
	String postbillno;
	String postorderdate;
	String postretailername;
	String postretaileraddre;
	String postcontactno;
	String postnetamt;
	String postpincode;
	String postarea;
	String posttotalvat;
	String posttino;
	String postroute;
	String postttotalcredit;
	/**
	 * Message.what values that mHandler switches on to tell state changes, reads, writes, device
	 * names and toast requests apart.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	/**
	 * Request codes for activity results; onActivityResult tests the same numbers, 2 and 3,
	 * written as literals, so changing these constants alone would not change that method.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	BluetoothDevice mmDevice;
	/**
	 * Database helper shared by several methods; mCancelBillNumbers, insertDB and getItemShortname
	 * each replace it with a new instance, and deletebillDBResponse reuses whichever instance was
	 * created last.
	 */
	KeralaBillingdb db;
	BluetoothAdapter mBluetoothAdapter;
	BluetoothSocket mmSocket;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	Thread workerThread;
	byte[] readBuffer;
	int readBufferPosition;
	int counter;
	volatile boolean stopWorker;
	int noOfTimesCalled = 0;
	Boolean MethodCalled = true;
	/**
	 * Running quantity total, reset to zero before each summation; in the main bill view it also
	 * includes offer quantities, while child sections count only their own items.
	 */
	double total_qty = 0.00;
	ArrayList<String> billNumberList = new ArrayList<String>();
	/**
	 * Index of the row that supplies bill-level values for a child section; it is set to 0 and
	 * never changed in this class, so the first row of the bill is always used.
	 */
	int childPosition = 0;
	private StringBuffer mOutStringBuffer;
	int hashMapSize = 0;

	AlertDialog levelDialog = null;
	/**
	 * Kept in a field so the dialog's own item listener can dismiss it after a format is chosen.
	 */
	AlertDialog levelDialog1 = null;
	// Member fields
	private String mConnectedDeviceName = null;
	/**
	 * Default Bluetooth adapter; when the device has none, onCreate returns early and onStart does
	 * nothing.
	 */
	private BluetoothAdapter mBluetoothAdapter1 = null;
	/**
	 * Connection service used by every print path; onStart stops and discards any earlier one
	 * before creating a new one in setupChat, and onDestroy stops it.
	 */
	public BluetoothChatService mChatService = null;

	String b_device;
	String receivedmsg = "";
	/**
	 * Set to true when a battery reply from the printer is anything other than "0".
	 */
	boolean ifbattery = false;
	String prevCmd = "";
	String readData="";
	String printmsg="", printadd="", printcharge = "";
	String savefile = "";
	String datafile = "";
	String logout_emp_id, logout_emp_code;
	/**
	 * Character count of dot-matrix text since the last page or tax-block header;
	 * dotMatrixSendOldData uses it to pad the final row of a bill up to 980 characters before the
	 * footers.
	 */
	int mChildBillSize = 0;
	int mSecondHeaderPrintCount = 0;
	/**
	 * Short item name and HSN code from the latest getItemShortname row; when a lookup returns no
	 * row they keep the values from the previous lookup.
	 */
	String mPrinterItemNameCheck = null;
	String mPrinterItemHSNCode = null;
	String mPrintingEachData;
	/**
	 * Views of the most recently added child section; addReow reassigns all of them on every call,
	 * so setText calls made after it fill that newest section only.
	 */
	LinearLayout  mChildLayoutbill,mChildHedderbill,mChildHedderarea,mChildHedderroute,mChildHedderadd,mChildHedderShop,mChildHedderView,mChildHedderLayoutbill;
	TextView mLinebill;
	TextView mChildItemNameTextbill,mChildPriceTextbill,mChildQuantityTextbill,mChildConvertionTextbill,mChildSnoTextbill;
	ListView mChildlistLayoutbill;
	/**
	 * Bill number of the first entry in the reprint list, set by formjson; it keys the offline
	 * reprintinvoice row and the CommonMail request and response logs.
	 */
	String mParentBillNum;
	TextView mChildPayEdit;

	/**
	 * One fully formatted dot-matrix string per bill; static, cleared at the start of
	 * dotMatrixSendOldData and read page by page by PrintAsyncTast.
	 */
	public static List<String> mDotMatrixDataList = new ArrayList<String>();
	String mOfferValidation;
	String mPrintingWholeData;
	/**
	 * Bill numbers read from the cancel_bill column of the report table in onCreate;
	 * mAlertForBillType uses them to refuse an original copy.
	 */
	ArrayList<String> mCancelBillList = new ArrayList<>();
	/**
	 * Every mail request built by formjson while this screen is open; insertToReprintInvoice
	 * stores the whole accumulated list as JSON, not only the latest request.
	 */
	ArrayList<ReprintBillMailDto> mReprintMailDto = new ArrayList<ReprintBillMailDto>();
	/**
	 * Mode string from the incoming intent extra stored under an empty key; "Date_online" builds
	 * the screen from ReprintOnlineDataList, and the same value is passed back to FindBillScreen
	 * on cancel or back.
	 */
	public static String str_head = "";

    // Handles state, read, write, device name and toast messages from the Bluetooth printer service
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                // what selects the kind of event; arg1, obj and the data bundle carry its details.
                switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                        // For state changes arg1 holds the new state; only connecting and
                        // connected show a toast, other states are ignored.
                        switch (msg.arg1) {
                        case BluetoothChatService.STATE_CONNECTING:
                                Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), " Connecting...",
                                                Toast.LENGTH_SHORT).show();
                                break;
                        case BluetoothChatService.STATE_CONNECTED:
                                // mConnectedDeviceName holds whatever the last MESSAGE_DEVICE_NAME
                                // stored, so this toast shows null if the state change arrives
                                // before any device name.
                                Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), " Connected to" + mConnectedDeviceName,
                                                Toast.LENGTH_SHORT).show();
                                // Also published to the shared Constant field.
                                Constant.mConnectedDeviceName = mConnectedDeviceName;
                                break;
                        default:
                                break;
                        }
                        break;
                case MESSAGE_WRITE:

                        try {
                                // The written bytes are only logged; any failure while decoding
                                // them is ignored so a write never disturbs the handler.
                                byte[] writeBuf = (byte[]) msg.obj;
                                String writeMessage = new String(writeBuf);  
                                System.out.println("mywrite:"+writeMessage);
                        } catch (Exception e) {
                        }

                        break;
                case MESSAGE_READ:
                        byte[] readBuf = (byte[]) msg.obj;
                        System.out.println("myresp"+readBuf);
                        // construct a string from the valid bytes in the buffer
                        String readMessage = new String(readBuf, 0, msg.arg1);
                        System.out.println("myread:"+readMessage);
                        Log.e("", "READ MESSEGE OUT :"+readMessage);
                        // Replies shorter than five characters are ignored; the length check runs
                        // before trimming and before the BL= prefix is removed. For example
                        // "BL=0\r\n" is six characters, passes, and becomes "0".
                        if (readMessage.length() >= 5 ) {
                                readMessage=readMessage.trim().replace("BL=", "");
                                System.out.println("chargeinfo "+readMessage);
                                Log.e("", "READ MESSEGE :"+readMessage);

                                try {
                                        Integer.parseInt(readMessage);

                                } catch (Exception e) {
                                }
                                if(readMessage.equals("Truncating Files..."))
                                {
                                        System.out.println("truncs"); 
                                }
                                // A remaining value of exactly "0" shows the no-charge toast; any
                                // other text, numeric or not, sets ifbattery and shows Cleared.
                                if(readMessage.equals("0")){
                                        System.out.println("chargeinfo nocharge");
                                        Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), "No Charge in Printer ",Toast.LENGTH_SHORT).show();
                                }else{

                                        System.out.println("chargeinfo charge yes"); 
                                        ifbattery=true;
                                        Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), "Cleared",2000).show();

                                }
                                // The cleaned reply is saved under the printer charge key in the
                                // "name" preferences whichever branch ran, including non-numeric
                                // text.
                                SharedPreferences.Editor editor =my_Preferences.edit();
                                editor.putString(Variables.PRINTERCHARGE, readMessage);
                                editor.commit();
                        }


                        break;
                case MESSAGE_DEVICE_NAME:
                        // save the connected device's name
                        mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                        Toast.makeText(getApplicationContext(), "Connected to "+ mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                        Constant.mConnectedDeviceName = mConnectedDeviceName;
                        break;
                case MESSAGE_TOAST:
                        // Toast text comes from the bundle under TOAST.
                        Toast.makeText(getApplicationContext(),msg.getData().getString(TOAST),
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
		// The soft keyboard stays hidden when the screen opens, since the screen only displays
		// bill data.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// The reprint layout is inflated into the view_content container found in the current
		// layout, so findViewById calls below can reach its views.
		View.inflate(ReprintDetailsActivity.this, R.layout.activity_reprint, vg);
		// The "name" preferences hold the saved printer address and the last printer charge reply.
		my_Preferences = getSharedPreferences("name", MODE_PRIVATE);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// With no adapter the toast is shown and onCreate returns before initialization, so no
			// view is bound and no bill is shown.
			if (mBluetoothAdapter1 == null) {

				Toast.makeText(ReprintDetailsActivity.this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
			   return;	}
		} catch (Exception e) {
		}


		head.setText("Reprint");
		Intent intent = this.getIntent();
		// The mode extra is read with an empty key; FindBillScreen is started with the same key on
		// cancel and back.
		str_head = intent.getStringExtra("");

		// Default preferences supply the distributor tin number shown on screen and the route name
		// printed on dot-matrix pages.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		dis_tinno = pref.getString("dis_tinno", "");
		route_name = pref.getString("route_for_reprint", "");

		CommonMethods.prtMsg("size of listtttt :::::::: "
				+ BillingConstant.ReprintOnlineDataList.size());
		CommonMethods.prtMsg("header::::::" + str_head + " OFFER sizeee "
				+ BillingConstant.offer_bill_list.size());

		// initialization must run before displayMetrics and every setText below, because both work
		// on the bound view fields.
		initialization();
		displayMetrics();
		// Cancelled bill numbers are loaded now so mAlertForBillType can check them when printing
		// starts.
		String query = "select cancel_bill from report";
		mCancelBillNumbers(query);
		SharedPreferences pr = getApplication()
				.getSharedPreferences("Surface", MODE_PRIVATE);
		b_device = pr.getString("bill_device", "DefaultValue");
		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent nmenuactivity = new Intent(ReprintDetailsActivity.this, SaleandShop.class);
				startActivity(nmenuactivity);
			}
		});
		CommonMethods.prtMsg("reprint Data str_head:::::: " + str_head
				+ new Gson().toJson(BillingConstant.ReprintOnlineDataList));
		// In Date_online mode each entry of ReprintOnlineDataList becomes either the main bill
		// (child status 0), shown in the static views, or a child bill shown in a section added by
		// addReow; other modes rebuild the screen in setAdapter from allBillItemDetails.
		if (str_head.equalsIgnoreCase("Date_online")) {
			for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
				// Both counters restart at 0 on every pass of the loop, so a main bill is stored
				// under key 0 and each child bill under key 1.
				int key = 0;
				int child_key = 0;
				if (BillingConstant.ReprintOnlineDataList.get(i).getChild_status() == 0) {
					// A fresh list per bill, so rows of one bill never mix with rows of another.
					bill_list = new ArrayList<>();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						// One FindBillPojo per item; bill-level values such as amounts, taxes and
						// addresses are copied onto every row.
						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getItemName());
						f.setQuantity(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getQuantity()));
						f.setPrice(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTinno()));
						f.setStatusMeasure(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList
								.get(i).getItemDateResponse().get(j)).getStatusMeasure()));
						f.setAdditional_discount(String.valueOf("0"));
						// Total tax is the sum of the two tax strings, e.g. "4.50" and "4.50" give
						// "9.0"; Double.valueOf throws if either is null or not numeric.
						f.setTotalTax(String
								.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
										.getTaxX()) + Double
										.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
												.getTaxY())));
						f.setTotal_tax_per(String.valueOf("5"));
						f.setSaletype(BillingConstant.ReprintOnlineDataList.get(i).getSaleType());
						bill_list.add(f);
						// The adapter and wrapped list height are rebuilt after each added row, so
						// when the loop ends the list shows every item at full height.
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(
								ReprintDetailsActivity.this, R.layout.reprintselecteditem, bill_list);
						list.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					// Labels are built as small HTML snippets and rendered with Html.fromHtml so
					// the captions appear bold.
					String area = "<b>Area Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i).getAreaname()
							+ "</br>";
					areaText.setText(Html.fromHtml(area));
					String route = "<b>Route Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i)
									.getRoutename()
							+ "</br>";
					routeText.setText(Html.fromHtml(route));

					String shop = "<b>Shop Name: </b> "
							+ BillingConstant.ReprintOnlineDataList.get(i)
									.getRetailername();
					CommonMethods.prtMsg("jdhfg::::::::::" + shop);
					addressText.setText(Html.fromHtml(shop));
					String address = "<b>Address: </b> \t<br>"
							+ BillingConstant.ReprintOnlineDataList.get(i)
									.getRetaileraddress();
					CommonMethods.prtMsg("jdhfg1::::::::::" + printer_shop);
					CommonMethods.prtMsg("jdhfg2::::::::::" + printer_shopaddr);
					addrText.setText(Html.fromHtml(address));
					phnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getContactNumber());

					String bille = "<b>       BILL No : </b> "
							+ BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
					billText.setText(Html.fromHtml(bille));
					String tinno = "&nbsp;&nbsp;&nbsp;<b>Shop GSTin No : </b> "
							+ BillingConstant.ReprintOnlineDataList.get(i).getTinno();
					tinText.setText(Html.fromHtml(tinno));
					// The form type is shown when present; a value whose rendered text is the word
					// null is shown as empty.
					String form = BillingConstant.ReprintOnlineDataList.get(i)
							.getFormType();
					if (form != null) {
						formText.setText(Html.fromHtml(form));
						if (formText.getText().toString().equalsIgnoreCase("null")) {
							formText.setText("");
						}
					} else {
						formText.setText("");
					}
					// The distributor tin is shown only when it is non-null, non-empty and
					// contains no "null"; otherwise 0 is shown.
					if ((dis_tinno != null) && dis_tinno.isEmpty() == false
							&& dis_tinno.equalsIgnoreCase("null") == false
							&& dis_tinno.contains("null") == false) {
						String d_tinno = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
								+ dis_tinno;
						d_tinText.setText(Html.fromHtml(d_tinno));
					} else {
						String d_tinno = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
								+ "0";
						d_tinText.setText(Html.fromHtml(d_tinno));
					}
					vatText.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
					otherText.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());

					// Amounts are shown with two decimals, e.g. 950.5 becomes 950.50.
					totalText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getTotalAmount())));
					// Gross amount is total amount plus discount, shown as a raw double, e.g.
					// total 950.00 and discount 50.00 show 1000.0.
					double gross_amt_double = Double.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getTotalAmount());

					// The main bill's quantity sums its item quantities and then every offer
					// quantity from the shared offer list.
					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						total_qty = total_qty
								+ ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
										.getItemDateResponse().get(j)).getQuantity();
					}
					for (int k = 0; k < BillingConstant.offer_bill_list.size(); k++) {
						total_qty = total_qty
								+ Double.valueOf(BillingConstant.offer_bill_list.get(k)
										.getQuantity());
					}
					totalqty.setText(String.valueOf(String.format("%.2f", total_qty)));
					CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
					netText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getNetAmount())));
					// totCreditText shows getCurrentCredit and curCreditText shows
					// getCreditAmount.
					totCreditText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getCurrentCredit())));
					curCreditText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getCreditAmount())));

					disText.setText(String.valueOf(String.format("%.2f",
							Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()))));
					gross_amt_double += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
							.getDiscount());
					gross_amount.setText(gross_amt_double + "");
					// A missing additional discount is shown as 0.
					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						mAddtionalDiscount.setText(BillingConstant.ReprintOnlineDataList.get(i)
								.getAdditionalDiscount().toString());
					} else {
						mAddtionalDiscount.setText("0");
					}

					// getOrderDate is treated as milliseconds since the epoch and shown as
					// two-digit day, month and year followed by 24-hour time.
					Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
					SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy   HH:mm:ss");
					String dateTe = df2.format(date);

					dateText.setText("Date : " + dateTe);
					amtPaidText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getCashAmount())));
					// Sale type and sales officer fill the labelled rows at the bottom;
					// dotMatrixSendOldData later reads the sale type back from this view for its
					// payment line.
					mSaleTypeValue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getSaleType());
					mSalesOfficerValue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getSalesOfficerName());

					// The main bill is stored under key 0 so the shared map mirrors what is shown;
					// cancel and back clear the map.
					BillingConstant.allBillItemDetails.put(key, bill_list);

				} else {
					CommonMethods.prtMsg("Child Status 1111"
							+ new Gson().toJson(BillingConstant.ReprintOnlineDataList.get(i)));

					// Because the counter was reset above, this always makes the key 1.
					child_key++;

					bill_list = new ArrayList<>();

					// addReow has to run before the child values are set, because it creates the
					// views the following setText calls fill.
					addReow();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getItemName());
						f.setQuantity(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getQuantity()));
						f.setPrice(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTinno()));
						f.setStatusMeasure(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList
								.get(i).getItemDateResponse().get(j)).getStatusMeasure()));
						f.setAdditional_discount(String.valueOf("0"));
						f.setTotalTax(String
								.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
										.getTaxX()) + Double
										.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
												.getTaxY())));
						f.setTotal_tax_per(String.valueOf("5"));
						bill_list.add(f);

						FindBillScreenAdapter retailer = new FindBillScreenAdapter(
								ReprintDetailsActivity.this, R.layout.reprintselecteditem,
								bill_list);
						// Each child section has its own list; it is rewrapped to full height and
						// disabled so it only displays rows.
						mChildlistLayoutbill.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
						mChildlistLayoutbill.setEnabled(false);

						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}

					// These views are the ones addReow just created, so the values land in the
					// newest section.
					billnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getBillNo());
					areanamevalue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getAreaname());
					routenamevalue.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getRoutename()));

					shopnameedit.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getRetailername());
					addressedit.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getRetaileraddress());

					// The tax-X amount is shown with two decimals; the tax-Y amount is shown as
					// received.
					double a = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());

					disc_edit1_vat.setText(String.valueOf(String.format("%.2f", a)));
					disc_edit1_cst
							.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
					amnt_payabale_dynamic3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getCurrentCredit()));
					amnt_payabale_dynamic.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getCashAmount()));
					discount_edit3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getNetAmount()));
					// Child gross is discount plus additional discount (when present) plus total
					// amount, e.g. 50 + 10 + 940 shows 1000.0; the main bill view adds only the
					// discount.
					double gross_bill_amt = 0;
					// Discount
					double discount_edittx_ = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
					// Discount is formatted with two decimals, e.g. 50 becomes 50.00.
					discount_edittx.setText(String.format("%.2f", discount_edittx_));
					gross_bill_amt += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
							.getDiscount());
					// Other Discount
					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						discount_edittxother.setText(BillingConstant.ReprintOnlineDataList.get(i)
								.getAdditionalDiscount());
						gross_bill_amt += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getAdditionalDiscount());
					} else {
						discount_edittxother.setText("0");
					}

					// The total amount is parsed from its text form and shown with two decimals.
					discount_edit1.setText(String.valueOf(String.format("%.2f",
							Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
									.getTotalAmount().toString()))));
					gross_bill_amt += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
							.getTotalAmount().toString());
					mGrossTextVal.setText(gross_bill_amt + "");
					// Child quantities cover only the bill's own items, without offers.
					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						total_qty = total_qty
								+ ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
										.getItemDateResponse().get(j)).getQuantity();
					}

					// Shown as a raw double, e.g. 12.0, unlike the two-decimal total in the main
					// view.
					disc_edit1_qty.setText(String.valueOf(total_qty));

					// Stored under key 1 for every child bill.
					BillingConstant.allBillItemDetails.put(child_key, bill_list);

				}

			}
		} else {
			// Outside Date_online mode the screen is rebuilt from the item map prepared by the
			// previous screen.
			setAdapter();
		}

		// The offer list, its heading and image are shown only when the shared offer list has
		// entries.
		if (BillingConstant.offer_bill_list.size() > 0) {
			offer_img.setVisibility(View.VISIBLE);
			offerLayout.setVisibility(View.VISIBLE);
			offerList.setVisibility(View.VISIBLE);

			offerList.setAdapter(new FindBillOfferAdapter(ReprintDetailsActivity.this,
					BillingConstant.offer_bill_list, offerList));
			ListViewWrap.setListViewHeightBasedOnChildren(offerList);
		} else {
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
		}
		// The button is disabled as soon as it is tapped so a second tap cannot open another print
		// dialog.
		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				print.setEnabled(false);
				showPopupWindow();
			}
		});
		// Cancel clears the shared item map and returns to FindBillScreen with the same mode
		// string, then finishes this screen.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("test :::::: " + str_head);
				BillingConstant.allBillItemDetails.clear();
				Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
				i.putExtra("", str_head);
				startActivity(i);
				finish();
			}
		});

	}	
	
	/*
	 * Collect cancelled bill numbers returned by the given query
	 */
	private void mCancelBillNumbers(String query){
		db = new KeralaBillingdb(getApplicationContext());
		CommonMethods.prtMsg("query is:in cancelbill:::"+query);
		Cursor c;
		try {
			// Each row's first column is added to the list; any exception is swallowed, leaving
			// the list with whatever rows were read before it.
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("online Caling sysout:::::::::::::::::::::::::"+c.getCount());
				while (c.moveToNext()) {
					mCancelBillList.add(c.getString(0));
					CommonMethods.prtMsg("data:::::;"+mCancelBillList);
				}
			}
			
		} catch (Exception e) {}
	}	
	
	/*
	 * Alert Dialog for reprint bill format
	 */	
	private void mAlertForBillType(){
		// Bill numbers of every bill in the reprint list are intersected with the cancelled
		// numbers; a non-empty result blocks the original copy but not the duplicate or
		// triplicate.
		List<String>mBillNumberList= new ArrayList<String>();	
		for(int i = 0;i<BillingConstant.ReprintOnlineDataList.size();i++){
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(i).getBillNo());
		}
		List<String> mCommonBillNumber = new ArrayList<String>(mBillNumberList);
		mCommonBillNumber.retainAll(mCancelBillList);
		CommonMethods.prtMsg("mCommonBillNumberList Number ::::::::"+mCommonBillNumber);
		final CharSequence[] items = {	"Original for Receipient","Duplicate for Transport", "Triplicate for Supplier" };
		CommonMethods.prtMsg("Called Print Type Format:::::::::: >");
		AlertDialog.Builder builder = new AlertDialog.Builder(ReprintDetailsActivity.this);
		builder.setTitle("Select the Bill Format");
		// No item is preselected (-1); choosing an item acts immediately without a confirm button.
		builder.setSingleChoiceItems(items, -1,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				CharSequence printer =items[item];
				// The chosen label is kept for dotMatrixSendOldData and formjson.
				mSelectedPrinter =printer.toString(); 
				if(mSelectedPrinter=="Original for Receipient"){
					// If any bill on screen was cancelled, only a toast is shown and nothing is
					// printed or mailed.
					if(mCommonBillNumber.size()>0){
						Toast.makeText(getApplicationContext(),"Can't Print Original Bill",Toast.LENGTH_SHORT).show();
					}
					else{
					try {
						// Printing is started before the mail request, and the mail is sent only
						// when the popup's Yes option was checked.
						dotMatrixSendOldData();
						if(mMailYesRB.isChecked()){
							data = formjson();
							callReprintInvoiceService();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					Handler handler = new Handler(); 
					handler.postDelayed(new Runnable() { 
						public void run() { 
						} 
					}, 5000); }
				}else{
				try {
					dotMatrixSendOldData();
					if(mMailYesRB.isChecked()){
						data = formjson();
						callReprintInvoiceService();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Five seconds later MenuScreen is started and this activity finishes, while the
				// print task keeps running on its executor.
				Handler handler = new Handler(); 
				handler.postDelayed(new Runnable() { 
					public void run() { 
						Intent MenuScreen = new Intent(ReprintDetailsActivity.this,MenuScreen.class);
						startActivity(MenuScreen);	
						finish();
					} 
				}, 5000); }
				// The dialog closes after any choice, including a refused original.
				levelDialog1.dismiss();
			}
		});

	levelDialog1 = builder.create();
	levelDialog1.show();
	}
	/*
	 * call reprint service functions 
	 */
	
	protected void callReprintInvoiceService(){
		// formjson must already have set data and mParentBillNum, since both are used here and by
		// the background task.
		if(Connectivity.isConnected(ReprintDetailsActivity.this)){
			// The request body is logged through CommonMail before it is posted.
			CommonMail.dataSend("ReprintRequest", data, mParentBillNum, "Reprint");
			new reprintIvoicedetails().execute();
		}
		else{
			// Without a connection the request is saved locally under the parent bill number
			// instead.
			insertToReprintInvoice();		
		}	
	}
	
	/*
	 * db insert for reprint
	 */
	private void insertToReprintInvoice(){
		// The whole accumulated request list is serialised into the row, not only the latest
		// request.
		String insert_item = new Gson().toJson(mReprintMailDto);
		ContentValues cv = new ContentValues();
		cv.put("billno", mParentBillNum);
		cv.put("billnodetails", insert_item);	
		CommonMethods.prtMsg("inserting invoice details in reprint "+cv);		
		insertDB(cv);		
	}
	
	private void insertDB(ContentValues cv) {
		db = new KeralaBillingdb(getApplicationContext());
		int a;
		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
			a = (int) db.open().getDatabaseObj().insert("reprintinvoice", null, cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"+ a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"+ e.toString());
		}
	}
	
	/*
	 * Form json for reprint
	 */	
	protected String formjson(){
	ArrayList<String>mBillNumberList= new ArrayList<String>();	
	ReprintBillMailDto rp = new ReprintBillMailDto();
		for(int i = 0;i<BillingConstant.ReprintOnlineDataList.size();i++){
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(i).getBillNo());
			// Reassigned on every pass with index 0's number, so it ends as the first bill's
			// number; it stays unchanged when the list is empty.
			mParentBillNum = BillingConstant.ReprintOnlineDataList.get(0).getBillNo();
		}
		rp.setBillnos(mBillNumberList);
		// The address is trimmed before sending.
		rp.setEmailId(mMailIDEdit.getText().toString().trim());
		rp.setStatus("true");
		rp.setMeassgeType(mSelectedPrinter);
		// Added to the shared list before serialising, so a later offline insert includes this
		// request.
		mReprintMailDto.add(rp);			
	// Only this single request is returned as the body for the server.
	String d = new Gson().toJson(rp);
	return d;
	}


	/*
	 * Deleting reprint bill from LIST
	 */

	public void deletebillDBResponse(String query) {
		try {
			// db must already exist; onCreate creates it through mCancelBillNumbers. The statement
			// runs through rawQuery, and the getCount call forces the cursor to execute it.
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("deleteeeee The selected reprint deleted bill data activity count is ::::::"
							+ c.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to set the Adapter in the Bill Details.
	 */
	private void setAdapter() {
		// A TreeMap copy so keys are visited in ascending order.
		Map<Integer, ArrayList<FindBillPojo>> mapmulti = new TreeMap<Integer, ArrayList<FindBillPojo>>(BillingConstant.allBillItemDetails);
		for (int key : mapmulti.keySet()) {
			int key_value = key;
			String d = new Gson().toJson(bill_list);
			CommonMethods.prtMsg("reprint hashmap List "+d);
			CommonMethods.prtMsg("key value ::: "+key+ "size of hashmap "+BillingConstant.allBillItemDetails.size());
			// Key 1 fills the main list and static views; every other key adds a child section
			// through addReow.
			if (key_value == 1) {
				CommonMethods.prtMsg("bill_ list dataaaaaa  if "+bill_list.size() + "" +" key "+key_value);
				bill_list = (ArrayList<FindBillPojo>) mapmulti.get(key_value);
				childPosition = 0;
				String d1 = new Gson().toJson(bill_list);
				CommonMethods.prtMsg("sadaadaad "+key_value+"  "+d1);
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(this,R.layout.reprintselecteditem,bill_list);
				list.setAdapter(retailer);
				// getDATa copies the rows into the printer_* fields, including the discount status
				// flags that setValuesForVariables reads, so this order matters.
				getDATa();
				setValuesForVariables();
				ListViewWrap.setListViewHeightBasedOnChildren(list);
				list.setEnabled(false);
			} 
			else {
				// The child rows for this key become the current bill list.
				bill_list = (ArrayList<FindBillPojo>) mapmulti.get(key);
				// Creates the section whose views the lines below fill.
				addReow();
				CommonMethods.prtMsg("size of bill_list :::::::::: "+bill_list.size());
				new Gson().toJson(reprint_deatils);
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(this,R.layout.reprintselecteditem,bill_list);
				mChildlistLayoutbill.setAdapter(retailer);
				double tot_qty = 0;
				// Each row's quantity text is parsed and summed; a non-numeric quantity throws.
				for (int i = 0; i < bill_list.size(); i++) {
					tot_qty = tot_qty+ Double.valueOf(bill_list.get(i).getQuantity().toString());
				}
				ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
				mChildlistLayoutbill.setEnabled(false);
				// All bill-level values come from row childPosition, which is 0.
				billnovalue.setText(bill_list.get(childPosition).getBill_no());
				routenamevalue.setText(bill_list.get(childPosition).getPresentroutename());
				shopnameedit.setText(bill_list.get(childPosition).getShopname());
				addressedit.setText(bill_list.get(childPosition).getShop_address());
				disc_edit1_qty.setText(String.valueOf(String.format("%.2f", tot_qty)));
				disc_edit1_vat.setText(String.valueOf(String.format("%.2f", Double.valueOf(bill_list.get(childPosition).getVat_tax().toString()))));
				disc_edit1_cst.setText(bill_list.get(childPosition).getOther_tax());
				amnt_payabale_dynamic3.setText(bill_list.get(childPosition).getCurrentcredit());
				amnt_payabale_dynamic.setText(bill_list.get(childPosition).getAmt_paid());
				discount_edit3.setText(bill_list.get(childPosition).getNet_amt());
				// The discount label shows % or Rs according to the row's status string.
				if (bill_list.get(childPosition).getDis_status().equalsIgnoreCase("%")) {
					discount_text.setText("Discount(%)");
				} else {
					discount_text.setText("Discount(Rs)");
				}
				if (bill_list.get(childPosition).getAdd_dis_status().equalsIgnoreCase("%")) {
					discount_textother.setText("Other Discount(%)");
				} else {
					discount_textother.setText("Other Discount(Rs)");
				}
					if (BillingConstant.discount == null) {
						discount_edittxother.setText("");
					} else {
						discount_edittxother.setText(String.valueOf(BillingConstant.discount));
					}			

				// This replaces the value set just above, so the row's additional discount is what
				// remains shown.
				discount_edittxother.setText(bill_list.get(childPosition).getAdditional_discount());
				// This row value is replaced below: the field ends empty when
				// BillingConstant.discount is null and otherwise shows that shared value with two
				// decimals.
				discount_edittx.setText(String.valueOf(String.format("%.2f",Double.valueOf(bill_list.get(childPosition).getDiscount()))));
				discount_edit1.setText(String.valueOf(String.format("%.2f",Double.valueOf(bill_list.get(childPosition).getTotal_price().toString()))));
				double grossAmt = 0;				
				if (BillingConstant.discount == null) {
					discount_edittx.setText("");
				} else {
					discount_edittx.setText(String.valueOf(String.format("%.2f",Double.valueOf(BillingConstant.discount.doubleValue()))));
					grossAmt = grossAmt+ Double.valueOf(BillingConstant.discount.doubleValue());
				}
				// Gross is the shared discount, when set, plus the row's total price, e.g. 25 +
				// 475 shows 500.0.
				grossAmt = grossAmt+ Double.valueOf(bill_list.get(childPosition).getTotal_price().toString());
				mGrossTextVal.setText(grossAmt + "");				
			}
		}
	}
	/**
	 * Builds one child bill section in code and appends it to child_lay: an orange rule, bill,
	 * area, route, shop and address rows, a column header, the item list and summary rows, all
	 * sized as percentages of the display.
	 */
	private void addReow(){
		CommonMethods.prtMsg("childPosition value ::::::: " + childPosition);

		// Every size in the section is a percentage of the current display width or height in
		// pixels.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;

		mLinebill = new TextView(this);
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
		mChildQuantityTextbill.setText("Tax(\u20B9)");
		mChildQuantityTextbill.setTextColor(Color.WHITE);
		// The tax column header is hidden, so its 12% width takes no space in the header row.
		mChildQuantityTextbill.setVisibility(View.GONE);
		mChildQuantityTextbill.setGravity(Gravity.CENTER);

		mChildPriceTextbill = new TextView(this);
		mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildPriceTextbill.setText("Price(\u20B9)");
		mChildPriceTextbill.setTextColor(Color.WHITE);
		mChildPriceTextbill.setGravity(Gravity.CENTER);


		// Header columns in order: serial, item name, quantity, hidden tax, price.
		mChildHedderLayoutbill = new LinearLayout(this);
		mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderLayoutbill.addView(mChildSnoTextbill);
		mChildHedderLayoutbill.addView(mChildItemNameTextbill);
		mChildHedderLayoutbill.addView(mChildConvertionTextbill);
		mChildHedderLayoutbill.addView(mChildQuantityTextbill);
		mChildHedderLayoutbill.addView(mChildPriceTextbill);

        // A thin orange bar that separates this section from whatever sits above it.
        shopView =  new View(this);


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



		shopnametext =new TextView(this);
		shopnametext.setText("Shop Name  : ");

		shopnametext.setTextColor(Color.BLACK);
		shopnametext.setPadding(15, 15, 0, 0);
		shopnametext.setGravity(Gravity.CENTER);
		shopnametext.setTypeface(null,Typeface.BOLD);


		billnotext =new TextView(this);
		billnotext.setText("BILL No          :");
		billnotext.setTextColor(Color.BLACK);
		billnotext.setPadding(15, 15, 0, 0);
		billnotext.setGravity(Gravity.CENTER);
		billnotext.setTypeface(null,Typeface.BOLD);


		billnovalue =new TextView(this);
		billnovalue.setTextColor(Color.BLACK);
		billnovalue.setPadding(15, 15, 0, 0);
		billnovalue.setGravity(Gravity.CENTER);


		areanametext =new TextView(this);
		areanametext.setText("Area Name   :");
		areanametext.setTextColor(Color.BLACK);
		areanametext.setPadding(15, 15, 0, 0);
		areanametext.setGravity(Gravity.CENTER);
		areanametext.setTypeface(null,Typeface.BOLD);

		areanamevalue =new TextView(this);
		areanamevalue.setTextColor(Color.BLACK);
		areanamevalue.setPadding(15, 15, 0, 0);
		areanamevalue.setGravity(Gravity.CENTER);



		routenametext =new TextView(this);
		routenametext.setText("Route Name :");
		routenametext.setTextColor(Color.BLACK);
		routenametext.setPadding(15, 15, 0, 0);
		routenametext.setGravity(Gravity.CENTER);
		routenametext.setTypeface(null,Typeface.BOLD);

		routenamevalue =new TextView(this);
		routenamevalue.setTextColor(Color.BLACK);
		routenamevalue.setPadding(15, 15, 0, 0);
		routenamevalue.setGravity(Gravity.CENTER);




		shopnameedit=new TextView(this);
		shopnameedit.setTextColor(Color.BLACK);
		shopnameedit.setPadding(5, 5, 0, 0);
		shopnameedit.setGravity(Gravity.CENTER);


		addresstext =new TextView(this);
		addresstext.setText("Address         :");
		addresstext.setTextColor(Color.BLACK);
		addresstext.setPadding(15, 15, 0, 0);
		addresstext.setTypeface(null,Typeface.BOLD);


		addressedit=new TextView(this);
		addressedit.setTextColor(Color.BLACK);
		addressedit.setPadding(15, 5, 0, 0);





		// On a 720x1280 display this row is 720 wide and 76 high, since 1280*6/100 = 76.8
		// truncates to 76.
		LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutsh.width =width;
		horizontalLayoutsh.height=(height*6)/100;
		LinearLayout hl1sh  = new LinearLayout(this);
		hl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hl1sh.setLayoutParams(horizontalLayoutsh);

		LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLsh.width =(width*35)/100;

		LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh.width =width;
		verticalLayoutsh.height=(height*6)/100;
		LinearLayout vl1sh  = new LinearLayout(this);
		vl1sh.setOrientation(LinearLayout.HORIZONTAL);
		vl1sh.setLayoutParams(verticalLayoutsh);

		LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		billlaysh.width =width;
		billlaysh.height=(height*6)/100;
		LinearLayout billsh  = new LinearLayout(this);
		billsh.setOrientation(LinearLayout.HORIZONTAL);
		billsh.setLayoutParams(billlaysh);
		billsh.addView(billnotext);
		billsh.addView(billnovalue);


		LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh1.width =width;
		verticalLayoutsh1.height=(height*6)/100;
		LinearLayout hhl1sh  = new LinearLayout(this);
		hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hhl1sh.setLayoutParams(verticalLayoutsh1);

		vl1sh.addView(areanametext);
		vl1sh.addView(areanamevalue);
		hhl1sh.addView(routenametext);
		hhl1sh.addView(routenamevalue);
		hl1sh.addView(shopnametext);
		hl1sh.addView(shopnameedit);

		mChildHedderbill.addView(billsh);
		mChildHedderarea.addView(vl1sh);
		mChildHedderroute.addView(hhl1sh);
		mChildHedderShop.addView(hl1sh);








		// The address block is vertical and 18% of the height, so the label sits above a possibly
		// long address.
		LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutadd.width =width;
		horizontalLayoutadd.height=(height*18)/100;
		LinearLayout hl1add  = new LinearLayout(this);
		hl1add.setOrientation(LinearLayout.VERTICAL);
		hl1add.setLayoutParams(horizontalLayoutadd);

		LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLadd.width =(width*35)/100;

		LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1add.width =(width*65)/100;
		disc_editLP1add.height=(height*9)/100;

		hl1add.addView(addresstext);
		hl1add.addView(addressedit);

		mChildHedderadd.addView(hl1add);



		LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutview.width =width;
		horizontalLayoutview.height=(height*1)/100;
		LinearLayout hl1view  = new LinearLayout(this);
		hl1view.setOrientation(LinearLayout.HORIZONTAL);
		hl1view.setLayoutParams(horizontalLayoutview);

		LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLview.width =(width);

		shopView.setLayoutParams(disc_textLview);

		hl1view.addView(shopView);
		mChildHedderView.addView(hl1view);

		// A new list view per section, so each child bill keeps its own adapter.
		mChildlistLayoutbill = new ListView(this);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Column widths are 9, 45, 12, 12 and 31 percent of the width; on 720 px that is 64, 324,
		// 86, 86 and 223.
		ItemSnoParams.width =(int) ((width* 9)/100) ;
		ItemSnoParams.height=(int) ((height * 6)/100) ;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mChildSnoTextbill.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemNameParams.width =(int) ((width* 45)/100) ;
		ItemNameParams.height=(int) ((height * 6)/100);
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mChildItemNameTextbill.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width =(int) ((width * 12)/100) ;
		ItemquantityParams.height=(int) ((height * 6)/100);
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mChildQuantityTextbill.setLayoutParams(ItemquantityParams);


		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemconParams.width =(int) ((width * 12)/100) ;
		ItemconParams.height=(int) ((height * 6)/100);
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mChildConvertionTextbill.setLayoutParams(ItemconParams);


		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width =(int) ((width * 31)/100);
		ItemPriceParams.height=(int) ((height * 6)/100);
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mChildPriceTextbill.setLayoutParams(ItemPriceParams);


		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		listParams.width =width;
		listParams.gravity = Gravity.CENTER;
		mChildlistLayoutbill.setLayoutParams(listParams);

		// Rows are stacked in this order: rule, bill, area, route, shop, address, column header,
		// item list, then the summary rows added below.
		mChildLayoutbill = new LinearLayout(this);
		mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);
       mChildLayoutbill.addView(mChildHedderView);
		mChildLayoutbill.addView(mChildHedderbill);
		mChildLayoutbill.addView(mChildHedderarea);
		mChildLayoutbill.addView(mChildHedderroute);
		mChildLayoutbill.addView(mChildHedderShop);
		mChildLayoutbill.addView(mChildHedderadd);
		mChildLayoutbill.addView(mChildHedderLayoutbill);
		mChildLayoutbill.addView(mChildlistLayoutbill);


		LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutqty.width =width;
		horizontalLayoutqty.height=(height*10)/100;
		LinearLayout hl1qty  = new LinearLayout(this);
		hl1qty.setOrientation(LinearLayout.HORIZONTAL);
		hl1qty.setLayoutParams(horizontalLayoutqty);

		LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1qty.width =(width*45)/100;

		TextView discount_text1qty =new TextView(this);
		// Each summary row pairs a label at 45% of the width with a value view at 63%.
		discount_text1qty.setText("Total Qty(KG)        ");
		discount_text1qty.setTextColor(Color.BLACK);
		discount_text1qty.setPadding(15, 15, 0, 0);

		discount_text1qty.setLayoutParams(disc_textLP1qty);

		LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1qty.width =(width*63)/100;
		disc_editLP1qty.height=(height*7)/100;
		disc_edit1_qty=new TextView(this);
		disc_edit1_qty.setTextColor(Color.BLACK);
		disc_edit1_qty.setLayoutParams(disc_editLP1qty);
		disc_edit1_qty.setPadding(5, 5, 0, 0);


		hl1qty.addView(discount_text1qty);
		hl1qty.addView(disc_edit1_qty);

		mChildLayoutbill.addView(hl1qty);



		LinearLayout.LayoutParams horizontalLayoutpay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutpay.width =width;
		horizontalLayoutpay.height=(height*10)/100;
		LinearLayout hl1pay  = new LinearLayout(this);
		hl1pay.setOrientation(LinearLayout.HORIZONTAL);
		hl1pay.setLayoutParams(horizontalLayoutpay);

		LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1pay.width =(width*45)/100;

		TextView discount_text1pay =new TextView(this);
		discount_text1pay.setText("Payment By      ");
		discount_text1pay.setTextColor(Color.BLACK);
		discount_text1pay.setPadding(15, 15, 0, 0);

		discount_text1pay.setLayoutParams(disc_textLP1pay);

		LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1pay.width =(width*63)/100;
		disc_editLP1pay.height=(height*7)/100;
		mChildPayEdit=new TextView(this);
		mChildPayEdit.setTextColor(Color.BLACK);
		mChildPayEdit.setLayoutParams(disc_editLP1pay);
		mChildPayEdit.setPadding(5, 5, 0, 0);
		// The payment row shows the fixed text Cash; nothing else in this class changes it.
		mChildPayEdit.setText("Cash");


		hl1pay.addView(discount_text1pay);
		hl1pay.addView(mChildPayEdit);

		mChildLayoutbill.addView(hl1pay);


		LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width =width;
		horizontalLayoutvat.height=(height*10)/100;
		LinearLayout hl1vat  = new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);

		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1vat.width =(width*45)/100;

		TextView discount_text1vat =new TextView(this);
		discount_text1vat.setText("Total Vat(\u20B9)         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);

		discount_text1vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width =(width*63)/100;
		disc_editLP1vat.height=(height*7)/100;
		disc_edit1_vat=new TextView(this);
		disc_edit1_vat.setTextColor(Color.BLACK);
		disc_edit1_vat.setLayoutParams(disc_editLP1vat);
		disc_edit1_vat.setPadding(5, 5, 0, 0);


		hl1vat.addView(discount_text1vat);
		hl1vat.addView(disc_edit1_vat);

		mChildLayoutbill.addView(hl1vat);




		LinearLayout.LayoutParams horizontalLayoutcst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutcst.width =width;
		horizontalLayoutcst.height=(height*10)/100;
		LinearLayout hl1cst  = new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);

		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width =(width*45)/100;

		TextView discount_text1cst =new TextView(this);
		discount_text1cst.setText("Other Tax(\u20B9)         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);

		discount_text1cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width =(width*63)/100;
		disc_editLP1cst.height=(height*7)/100;
		disc_edit1_cst=new TextView(this);
		disc_edit1_cst.setTextColor(Color.BLACK);
		disc_edit1_cst.setLayoutParams(disc_editLP1cst);
		disc_edit1_cst.setPadding(5, 5, 0, 0);


		hl1cst.addView(discount_text1cst);
		hl1cst.addView(disc_edit1_cst);

		mChildLayoutbill.addView(hl1cst);




		LinearLayout.LayoutParams horizontalLayout1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout1.width =width;
		horizontalLayout1.height=(height*10)/100;
		LinearLayout hl1  = new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);

		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1.width =(width*45)/100;

		TextView discount_text1 =new TextView(this);
		discount_text1.setText("Total Price(\u20B9)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);

		discount_text1.setLayoutParams(disc_textLP1);

		LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1.width =(width*63)/100;
		disc_editLP1.height=(height*7)/100;
		discount_edit1=new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);


		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);

		mChildLayoutbill.addView(hl1);

		//Gross Amount
		LinearLayout.LayoutParams grossLay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		grossLay.width =width;
		grossLay.height=(height*10)/100;
		LinearLayout grossLinear  = new LinearLayout(this);
		grossLinear.setOrientation(LinearLayout.HORIZONTAL);
		grossLinear.setLayoutParams(grossLay);

		//text
		LinearLayout.LayoutParams grossText_param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		grossText_param.width =(width*45)/100;

		TextView grossText =new TextView(this);
		grossText.setText("Gross Amount(\u20B9)         ");
		grossText.setTextColor(Color.BLACK);
		grossText.setPadding(15, 15, 0, 0);

		grossText.setLayoutParams(grossText_param);

		LinearLayout.LayoutParams grossVal_param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		grossVal_param.width =(width*63)/100;
		grossVal_param.height=(height*7)/100;
		mGrossTextVal=new TextView(this);
		mGrossTextVal.setTextColor(Color.BLACK);
		mGrossTextVal.setLayoutParams(grossVal_param);
		mGrossTextVal.setPadding(5, 5, 0, 0);


		grossLinear.addView(grossText);
		grossLinear.addView(mGrossTextVal);

		mChildLayoutbill.addView(grossLinear);



		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout.width =width;
		horizontalLayout.height=(height*10)/100;
		horizontalLayout.topMargin=(height*1)/100;
		LinearLayout hl  = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);

		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP.width =(width*45)/100;

		 discount_text =new TextView(this);
		discount_text.setText("Discount Price(\u20B9)");
		discount_text.setPadding(15, 15, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);

		LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP.width =(width*63)/100;
		disc_editLP.height=(height*7)/100;
		discount_edittx=new TextView(this);
		discount_edittx.setTextColor(Color.BLACK);
		discount_edittx.setLayoutParams(disc_editLP);
		discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        discount_edittx.setPadding(5, 5, 0, 0);




		hl.addView(discount_text);
		hl.addView(discount_edittx);



		mChildLayoutbill.addView(hl);



		LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutother.width =width;
		horizontalLayoutother.height=(height*10)/100;
		horizontalLayoutother.topMargin=(height*1)/100;
		LinearLayout hlother  = new LinearLayout(this);
		hlother.setOrientation(LinearLayout.HORIZONTAL);
		hlother.setLayoutParams(horizontalLayoutother);

		LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLPother.width =(width*45)/100;

		discount_textother =new TextView(this);
		discount_textother.setText("Other Discount(\u20B9)");
		discount_textother.setPadding(15, 15, 0, 0);
		discount_textother.setTextColor(Color.BLACK);
		discount_textother.setLayoutParams(disc_textLPother);

		LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLPother.width =(width*63)/100;
		disc_editLPother.height=(height*7)/100;
		discount_edittxother=new TextView(this);
		discount_edittxother.setTextColor(Color.BLACK);
		discount_edittxother.setLayoutParams(disc_editLPother);
		discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		discount_edittxother.setPadding(5, 5, 0, 0);




		hlother.addView(discount_textother);
		hlother.addView(discount_edittxother);



		mChildLayoutbill.addView(hlother);



		LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width =width;
		horizontalLayout3.height=(height*10)/100;
		LinearLayout hl3  = new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);

		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP3.width =(width*45)/100;

		TextView discount_text3 =new TextView(this);
		discount_text3.setText("Net Amount(\u20B9)          ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(15, 15, 0, 0);

		discount_text3.setLayoutParams(disc_textLP3);

		LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP3.width =(width*63)/100;
		disc_editLP3.height=(height*7)/100;
		discount_edit3=new TextView(this);
		discount_edit3.setTextColor(Color.BLACK);
		discount_edit3.setLayoutParams(disc_editLP3);
		discount_edit3.setPadding(5, 5, 0, 0);



		hl3.addView(discount_text3);
		hl3.addView(discount_edit3);

		mChildLayoutbill.addView(hl3);



		LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical3.width =width;
		vertical3.height=(height*10)/100;
		LinearLayout vl2  = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
		vl2.setLayoutParams(vertical3);

		LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		amnt_textLP3.width =(width*45)/100;

		TextView label_payable_dynamic =new TextView(this);
		label_payable_dynamic.setText("Amount Paid(\u20B9)           ");
		label_payable_dynamic.setTextColor(Color.BLACK);
		label_payable_dynamic.setPadding(15, 15, 0, 0);
		label_payable_dynamic.setLayoutParams(amnt_textLP3);
		LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		amnt_editLP3.width =(width*63)/100;
		amnt_editLP3.height=(height*7)/100;
		amnt_payabale_dynamic=new TextView(this);
		amnt_payabale_dynamic.setTextColor(Color.BLACK);
		amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
		amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
		amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);


		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);


		LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical4.width =width;
		vertical4.height=(height*10)/100;
		LinearLayout vl3  = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
		vl3.setLayoutParams(vertical4);

		LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		prev_textLP3.width =(width*45)/100;

		TextView label_payable_dynamic2 =new TextView(this);
		label_payable_dynamic2.setText("Total Credit(\u20B9)             ");
		label_payable_dynamic2.setTextColor(Color.BLACK);
		label_payable_dynamic2.setPadding(15, 15, 0, 0);

		label_payable_dynamic2.setLayoutParams(prev_textLP3);
		LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		prev_editLP3.width =(width*63)/100;
		prev_editLP3.height=(height*7)/100;
		amnt_payabale_dynamic2=new TextView(this);
		amnt_payabale_dynamic2.setTextColor(Color.BLACK);
		amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
		amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);

		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);

		LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical5.width =width;
		vertical5.height=(height*10)/100;
		LinearLayout vl4  = new LinearLayout(this);
		vl4.setOrientation(LinearLayout.HORIZONTAL);
		vl4.setLayoutParams(vertical5);

		LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		current_textLP3.width =(width*45)/100;

		TextView label_payable_dynamic3 =new TextView(this);
		label_payable_dynamic3.setText("Current Credit(\u20B9)           ");
		label_payable_dynamic3.setTextColor(Color.BLACK);
		label_payable_dynamic3.setPadding(15, 15, 0, 0);

		label_payable_dynamic3.setLayoutParams(current_textLP3);
		LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		current_editLP3.width =(width*63)/100;
		current_editLP3.height=(height*7)/100;
		amnt_payabale_dynamic3=new TextView(this);
		amnt_payabale_dynamic3.setTextColor(Color.BLACK);
		amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
		amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);

		vl4.addView(label_payable_dynamic3);
		vl4.addView(amnt_payabale_dynamic3);







		mChildLayoutbill.addView(vl2);
		// The finished section goes below any sections added earlier for other bills.
		child_lay.addView(mChildLayoutbill);

		// Text sizes by width in pixels: 600 and above use 16, 502 to 599 use 15, 261 to 499 use
		// 14, 260 and below use 13; widths of exactly 500 or 501 match no branch and keep the
		// default size.
		if(width>=600){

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
			mGrossTextVal.setTextSize(16);
			grossText.setTextSize(16);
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
		}else if (width>501 && width <600){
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
			mGrossTextVal.setTextSize(15);
			grossText.setTextSize(15);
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
		}else if (width>260 && width <500){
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
			mGrossTextVal.setTextSize(14);
			grossText.setTextSize(14);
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
		}
		else if (width<=260){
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
			mGrossTextVal.setTextSize(13);
			grossText.setTextSize(13);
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
	
	/** Sizes and positions the screen's views as fractions of the display size. */
	@SuppressLint("NewApi")
	private void displayMetrics() {
		// The same percentage approach as addReow, applied to views from the inflated layout.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// On a 720 px wide display the retailer field is 396 px wide.
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.gravity = Gravity.CENTER;
		retailerName.setLayoutParams(layoutParams);

		// Suggestion dropdowns are 90% of the width, e.g. 648 px on 720.
		int space = width * 90 / 100;
		retailerName.setDropDownWidth(space);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 35 * width / 100;
		layoutParams.height = height * 6 / 100;
		reprintsearchtext.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.gravity = Gravity.CENTER;
		date.setLayoutParams(layoutParams);

		space = width * 90 / 100;
		date.setDropDownWidth(space);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = width * 60 / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		noData.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width * 30 / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		date_pick.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width * 60 / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		billno_edit.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 15 * width / 100;
		layoutParams.height = height * 8 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		billno_btn.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.gravity = Gravity.CENTER;
		billno.setLayoutParams(layoutParams);

		space = width * 90 / 100;
		billno.setDropDownWidth(space);


		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width =  33 * width / 100;
		layoutParams.height = height * 6 / 100;

		// Half a percent of the width, truncated, e.g. 3 px on a 720 px display.
		layoutParams.leftMargin = (int) (0.5 * width / 100);
		layoutParams.rightMargin = (int) (0.5 * width / 100);

		// One LayoutParams object is shared by these three views, so any later change to it
		// affects all three.
		retailer_text.setLayoutParams(layoutParams);
		date_text.setLayoutParams(layoutParams);
		billno_text.setLayoutParams(layoutParams);

		// Main Layout
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The main container spans the full width with a 2% top and bottom margin.
		layoutParams.width = width;
		layoutParams.topMargin = height * 2 / 100;
		layoutParams.bottomMargin = height * 2 / 100;

		main_layout.setLayoutParams(layoutParams);

		// Main Header
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.height = 8 * height / 100;
		layoutParams.topMargin = height * 2 / 100;
		layoutParams.bottomMargin = height * 2 / 100;

		main_header.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 19 * width / 100;
		layoutParams.height = 8 * height / 100;
		sno_head.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 80 * width / 100;
		layoutParams.height = 8 * height / 100;
		bill_head.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 20 * width / 100;
		layoutParams.height = height * 6 / 100;

		snoText.setLayoutParams(layoutParams);
		offerSno.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 40 * width / 100;
		layoutParams.height = height * 6 / 100;

		itemText.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;

		offerItemname.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 20 * width / 100;
		layoutParams.height = height * 6 / 100;

		qtyText.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 25 * width / 100;
		layoutParams.height = height * 6 / 100;

		offerQty.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 20 * width / 100;
		layoutParams.height = height * 6 / 100;

		priceText.setLayoutParams(layoutParams);

		// Address
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 45 * width / 100;
		layoutParams.leftMargin = 3 * width / 100;
		layoutParams.rightMargin = 2 * width / 100;

		// The left-hand detail column uses 45% of the width with small side margins; bill and date
		// on the right mirror it.
		phnovalue.setLayoutParams(layoutParams);
		addrText.setLayoutParams(layoutParams);
		routeText.setLayoutParams(layoutParams);
		areaText.setLayoutParams(layoutParams);
		addressText.setLayoutParams(layoutParams);

		// Address
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 45 * width / 100;
		layoutParams.rightMargin = 3 * width / 100;
		layoutParams.leftMargin = 2 * width / 100;


		billText.setLayoutParams(layoutParams);
		dateText.setLayoutParams(layoutParams);


		// Print and Cancel Button layout
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The print and cancel bar is 10% of the height, each button half the width.
		layoutParams.height = 10 * height / 100;
		layoutParams.width = width;
		layoutParams.leftMargin = 1;
		layoutParams.rightMargin = 1;
		layoutParams.topMargin = 20;

		printbilllayout.setLayoutParams(layoutParams);

		cancel.setWidth(width/2);
		cancel.setHeight(height/4);

		print.setWidth(width/2);
		print.setHeight(height/4);

		//List View
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.topMargin = 2 * height / 100;

		list.setLayoutParams(layoutParams);

		// select header
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.height = 6 * height / 100;

		select_head.setLayoutParams(layoutParams);

		// select bottom
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 30 * width / 100;
		layoutParams.height = 7 * height / 100;
		layoutParams.topMargin = 2 * height / 100;
		layoutParams.leftMargin = 10 * width / 100;

		// Every label in the bottom summary shares one params object, and every value another, so
		// they line up in two columns.
		vat_Text.setLayoutParams(layoutParams);
		other_Text.setLayoutParams(layoutParams);
		tot_priceText.setLayoutParams(layoutParams);
		gross_text.setLayoutParams(layoutParams);
		dis_Text.setLayoutParams(layoutParams);
		net_Text.setLayoutParams(layoutParams);
		curCredit_Text.setLayoutParams(layoutParams);
		totcredit_Text.setLayoutParams(layoutParams);
		amtPaid_Text.setLayoutParams(layoutParams);
		tot_qtyText.setLayoutParams(layoutParams);
		mSaleTypeLabel.setLayoutParams(layoutParams);
		mSalesOfficerLabel.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 30 * width / 100;
		layoutParams.height = 7 * height / 100;
		layoutParams.topMargin = 2 * height / 100;
		layoutParams.leftMargin = 10 * width / 100;

		vatText.setLayoutParams(layoutParams);
		otherText.setLayoutParams(layoutParams);
		totalText.setLayoutParams(layoutParams);
		gross_amount.setLayoutParams(layoutParams);
		totalqty.setLayoutParams(layoutParams);
		disText.setLayoutParams(layoutParams);
		mAdditionalDiscountText.setLayoutParams(layoutParams);
		mAddtionalDiscount.setLayoutParams(layoutParams);
        mSaleTypeValue.setLayoutParams(layoutParams);
		netText.setLayoutParams(layoutParams);
		curCreditText.setLayoutParams(layoutParams);
		totCreditText.setLayoutParams(layoutParams);
		amtPaidText.setLayoutParams(layoutParams);
        mSalesOfficerValue.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.topMargin = 2 * height / 100;

		select_bottom.setLayoutParams(layoutParams);

	}


	/**
	 * Puts the current bill's values on the static views; getDATa must have run on the same
	 * bill_list first, because the discount status flags read here are set only there.
	 */
	private void setValuesForVariables() {
		String mSaleType = null;
		String mSOname = null;
		// Every row carries the same bill-level values, and each pass overwrites the fields, so
		// the last row's values remain.
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();
			printer_totqty = bill_list.get(i).gettot_qty();
			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop=bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			// the route name field carries the total credit
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i)
					.getAdditional_discount();
			printer_formm = bill_list.get(i).getForm();
			mSaleType = bill_list.get(i).getSaletype();
			mSOname = bill_list.get(i).getSalesOfficerName();

			CommonMethods.prtMsg("printer_totcredit::::::::"
					+ printer_totcredit + "printer_dealer" + printer_dealer
					+ "printer_areaname" + printer_areaname
					+ "printer_presentroute;'" + printer_presentroute);

			CommonMethods.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
					+ printer_route + "   " + bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();
			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			new StringBuilder()
					.append(name_st)
					.append("\n")
					.append("                  ")
					.append(qty_st)
					.append("    ")
					.append(prz_st)
					.append(
							"\n")
					.toString();
		}
		// Captions are built as HTML and rendered bold as in onCreate.
		String areaName = "<b>Area Name: </b> <br>" + printer_areaname + "</br>";
		areaText.setText(Html.fromHtml(areaName));
		String route = "<b>Route Name: </b> <br>" + printer_presentroute
				+ "</br>";
		routeText.setText(Html.fromHtml(route));
		String shop="<b>Shop Name: </b> "+ printer_dealer;
		CommonMethods.prtMsg("jdhfg::::::::::"+shop);
		addressText.setText(Html.fromHtml(shop));
		String shopaddr = "<b>Address: </b> \t<br>" + printer_shopaddr;
		CommonMethods.prtMsg("jdhfg1::::::::::"+printer_shop);
		CommonMethods.prtMsg("jdhfg2::::::::::"+printer_shopaddr);
		addrText.setText(Html.fromHtml(shopaddr));
		phnovalue.setText(printer_phoneno);
		String billno = "<b>       BILL No : </b> " + printer_billno;
		billText.setText(Html.fromHtml(billno));
		String gstinno = "&nbsp;&nbsp;&nbsp;<b>Shop GSTin No : </b> "+printer_tinno;
		tinText.setText(Html.fromHtml(gstinno));
		String form = "&nbsp;&nbsp;&nbsp;" +printer_formm;
		// The discount labels read % or Rs from the status strings copied by getDATa.
		if(printer_dis_status.equalsIgnoreCase("%")) {
			dis_Text.setText("Discount(%)");
		}else {
			dis_Text.setText("Discount(Rs)");
		}
		if(printer_adddis_status.equalsIgnoreCase("%")) {
			mAdditionalDiscountText.setText("Other Discount(%)");
		}else {
			mAdditionalDiscountText.setText("Other Discount(Rs)");
		}
		if(form!=null&&!form.equalsIgnoreCase("null")) {
			formText.setText(Html.fromHtml(form));
			if(formText.getText().toString().equalsIgnoreCase("null")){
				formText.setText("");
			}
		}else formText.setText("");
		
		// The distributor tin rule is the same as in onCreate: shown only when set and free of
		// "null", otherwise 0.
		if (dis_tinno != null && !dis_tinno.isEmpty()
				&& !dis_tinno.equalsIgnoreCase("null")
				&& !dis_tinno.contains("null")) {

			String d_tin = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
					+ dis_tinno;
			d_tinText.setText(Html.fromHtml(d_tin));

		} else {
			String d_tin = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
					+ "0";
			d_tinText.setText(Html.fromHtml(d_tin));
		}

		// The bill date is shown bold exactly as stored on the row.
		String date = "<b>" + printer_date + "</b> ";
		dateText.setText(Html.fromHtml(date));
		vatText.setText(printer_vat);
		otherText.setText(printer_other);
		totalText.setText(printer_totAmt);

		// Double.valueOf on the total and the amounts below throws when a value is null or not
		// numeric; only the net amount is guarded by a null check.
		double gross_am = Double.valueOf(printer_totAmt);
		total_qty = 0;
		for (int i = 0; i < bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(bill_list.get(i).getQuantity());
		}
		// Offer quantities are added to the item quantities, as in the main Date_online view.
		for (int i = 0; i < BillingConstant.offer_bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(BillingConstant.offer_bill_list.get(i)
							.getQuantity());
		}

		totalqty.setText(String.valueOf(String.format("%.2f", total_qty)));



		CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
		if (printer_netamt != null) {
		netText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_netamt))));
		}
		totCreditText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_totcredit))));
		curCreditText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_credit))));
		disText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_discount))));
		// Gross is total plus discount, e.g. 475 + 25 shows 500.0.
		gross_am = gross_am + Double.valueOf(printer_discount);
		gross_amount.setText(gross_am + "");
		mAddtionalDiscount.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_additionaldiscount))));
		amtPaidText.setText(String.valueOf(String.format("%.2f",Double.valueOf(printer_amtpaid))));
		// String.valueOf turns a missing sale type or officer name into the text null.
		mSaleTypeValue.setText(String.valueOf(mSaleType));
		mSalesOfficerValue.setText(String.valueOf(mSOname));
	}

	/**
	 * Copies bill-level fields from bill_list into the printer_* fields; every row is visited, so
	 * the last row's values remain.
	 */
	private void getDATa() {
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();

			printer_totqty = bill_list.get(i).gettot_qty();

			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop=bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i)
					.getAdditional_discount();
			// The discount status flags are copied only here, which is why setAdapter calls this
			// before setValuesForVariables.
			printer_dis_status = bill_list.get(i).getDis_status();
			printer_adddis_status = bill_list.get(i).getAdd_dis_status();
			printer_formm = bill_list.get(i).getForm();

			CommonMethods.prtMsg("printer_totcredit::::::::"
					+ printer_totcredit + "printer_dealer" + printer_dealer
					+ "printer_areaname" + printer_areaname
					+ "printer_presentroute;'" + printer_presentroute);

			CommonMethods.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
					+ printer_route + "   " + bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();
			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			new StringBuilder()
					.append(name_st)
					.append("\n")
					.append("                  ")
					.append(qty_st)
					.append("    ")
					.append(prz_st)
					.append(
							"\n")
					.toString();
		}

	}

	/*
	 * Find ID for all Controls.
	 */
	private void initialization() {
		// --------listview------//

		list = (ListView) findViewById(R.id.findbill_list);
		// -----AutoCompletetextview-----//
		retailerName = (AutoCompleteTextView) findViewById(R.id.retailer_name);
		// The search fields are bound so displayMetrics can size them.
		date = (AutoCompleteTextView) findViewById(R.id.date_of_bill);
		billno = (AutoCompleteTextView) findViewById(R.id.billno_autotext);
		// -------EditText-------//
		billno_edit = (EditText) findViewById(R.id.billno_edittext);
		// -------Button------//
		billno_btn = (Button) findViewById(R.id.bilEdit_Btn);
		// -----TextView-----//
		reprintsearchtext=(TextView)findViewById(R.id.reprintsearch_text);
		retailer_text = (TextView) findViewById(R.id.retailer_txt);
		date_text = (TextView) findViewById(R.id.date_text);
		billno_text = (TextView) findViewById(R.id.bill_text);
		bill_head = (TextView) findViewById(R.id.billhead_text);
		totalqty = (TextView) findViewById(R.id.tot_qty);
		tot_qtyText = (TextView) findViewById(R.id.tot_qtytext);

		select_head = (LinearLayout) findViewById(R.id.selected_mainlay);

		snoText = (TextView) findViewById(R.id.sno);
		itemText = (TextView) findViewById(R.id.item);
		qtyText = (TextView) findViewById(R.id.qty);
		priceText = (TextView) findViewById(R.id.price);

		// Area, route and address views of the main bill header.
		areaText = (TextView) findViewById(R.id.area);
		routeText = (TextView) findViewById(R.id.retailer);
		addrText = (TextView) findViewById(R.id.address);

		billText = (TextView) findViewById(R.id.bill);
		dateText = (TextView) findViewById(R.id.date);
		formText = (TextView) findViewById(R.id.form);
		phnovalue = (TextView) findViewById(R.id.phno);
		tinText = (TextView) findViewById(R.id.tin);
		d_tinText = (TextView) findViewById(R.id.f_dis_tin_text_final);
		select_top = (LinearLayout) findViewById(R.id.selected_toplay);

		print = (Button) findViewById(R.id.print_btn);
		cancel = (Button) findViewById(R.id.cancel_but_final);

		select_bottom = (LinearLayout) findViewById(R.id.selected_bottomlay);

		vatText = (TextView) findViewById(R.id.vat);
		otherText = (TextView) findViewById(R.id.other);
		totalText = (TextView) findViewById(R.id.tot_price);
		gross_amount = (TextView) findViewById(R.id.gross_amount);

		actv_layout = (LinearLayout) findViewById(R.id.autocomplete_layout);
		printbilllayout = (LinearLayout) findViewById(R.id.button_printlayout_final);

		vat_Text = (TextView) findViewById(R.id.vattext);
		other_Text = (TextView) findViewById(R.id.othertext);

		gross_text = (TextView) findViewById(R.id.gross_text);
		tot_priceText = (TextView) findViewById(R.id.tot_pricetext);
		disText = (TextView) findViewById(R.id.discount);
		netText = (TextView) findViewById(R.id.netamt);
		totCreditText = (TextView) findViewById(R.id.tot_credit);
		curCreditText = (TextView) findViewById(R.id.cur_credit);
		amtPaidText = (TextView) findViewById(R.id.amtpaid);

		dis_Text = (TextView) findViewById(R.id.discount_text);
		net_Text = (TextView) findViewById(R.id.netamt_text);
		totcredit_Text = (TextView) findViewById(R.id.totcredit_text);
		curCredit_Text = (TextView) findViewById(R.id.curcredit_text);
		amtPaid_Text = (TextView) findViewById(R.id.amtpaid_text);
		sno_head = (TextView) findViewById(R.id.snohead_text);
		main_layout=(LinearLayout)findViewById(R.id.header_layoout);
		main_header=(LinearLayout)findViewById(R.id.head_layout);
		date_btn=(Button)findViewById(R.id.datepicker_btn);
		date_pick=(TextView)findViewById(R.id.datepicker);
		noData=(TextView)findViewById(R.id.nodata_Text);
		offerLayout=(LinearLayout)findViewById(R.id.selected_offermainlay);
		offerSno=(TextView)findViewById(R.id.offer_sno);
		offerItemname=(TextView)findViewById(R.id.offer_item);
		offerQty=(TextView)findViewById(R.id.offer_qty);
		offerList=(ListView)findViewById(R.id.findbill_offerlist);
		offer_img=(ImageView)findViewById(R.id.adap_offer_btnbill);
		addressText=(TextView)findViewById(R.id.address1);
		mAdditionalDiscountText=(TextView)findViewById(R.id.additional_discount_text);
		mAddtionalDiscount=(TextView)findViewById(R.id.additional_discount);
		menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);
		// child_lay is the container that addReow appends child sections to.
		child_lay=(LinearLayout)findViewById(R.id.child_list_layout_final);
		mSaleTypeLabel=(TextView)findViewById(R.id.saletype_text);
		mSaleTypeValue=(TextView)findViewById(R.id.saletype_value);
		mSalesOfficerLabel=(TextView)findViewById(R.id.salesofficer_text);
		mSalesOfficerValue=(TextView)findViewById(R.id.salesofficer_value);
	}

    /**
     * Prints every bill in ReprintOnlineDataList as narrow text through addData; the copy heading,
     * agency header and invoice type go out once before the first bill, and the closing footer
     * after the last.
     */
    void sendOldData() throws IOException {

        CommonMethods.prtMsg("send old data ::::::::::::::"+ BillingConstant.ReprintOnlineDataList.size());
        for (int i= 0;i<BillingConstant.ReprintOnlineDataList.size();i++){
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::"+ BillingConstant.ReprintOnlineDataList.size()+"  "+new Gson().toJson(BillingConstant.ReprintOnlineDataList));
            // The loop index doubles as the position check for the once-only header and footer.
            int key_value=i;
            printer_dealer= BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty="5";
            printer_amtpaid=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname=BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop= BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr=BillingConstant.ReprintOnlineDataList.get(i).getRetailername();

            printer_phoneno=BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            // The order date is used as epoch milliseconds and printed as day, month and two-digit
            // year.
            Date netDate = (new Date( BillingConstant.ReprintOnlineDataList.get(i).getOrderDate()));
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(netDate);
            printer_discount=BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_credit=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit());
            printer_vat=BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other=BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno=BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            printer_totcredit=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());
            printer_tinno=BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute=BillingConstant.ReprintOnlineDataList.get(i).getRoutename();


            String address = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();

            String test = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // only the first comma-separated part of the retailer address is printed
            String shopadd1 = test.split(",")[0];
            // Only the first comma-separated part of the retailer address is printed; an address
            // without commas is printed whole.
            address=shopadd1;

            printer_formm="";

            CommonMethods.prtMsg("testttt   "+test);
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::"+printer_dealer+"    "+printer_totAmt+"        "+printer_amtpaid+
                    "        "+printer_areaname+"           "+printer_shop+"         "+printer_shopaddr+
                    "       "+printer_phoneno+" "+printer_credit + "       " +printer_vat      );

            try {


                // Missing agency fields become empty strings so the header text never shows null
                // for them.
                if (agencyName == null) {
                    agencyName = "";
                }
                if (hfaddress==null){
                    hfaddress="";
                }
                if (hfphno==null){
                    hfphno="";
                }
            String b_agency, b_agency1, b_address1, b_phone1;

            hfaddress="NORTH END";

            b_agency = "\n      Agency Name: " + agencyName;
            b_address1 = "\n      Agency Address: " + hfaddress;
           b_agency1 = "\n     " + hfdistri;
            b_phone1 = "\n      Phone no: " + hfphno;

                String bill_str = "\n      Bill No. : " + printer_billno;



                String b_shopname = "Shop Name: " + printer_dealer + "\n"+"      "
                        +  "Shop Address: " + address;

                CommonMethods.prtMsg("b_shopname::"+b_shopname+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop);

                String FINAL_Date_PRINT = printer_date;

                String b_date = "\n      Date : " + FINAL_Date_PRINT;
                String b_tin = "Shop GSTin No : " + printer_tinno;

                String d_tin = "Distributor Tin No : " + dis_tinno;

                String tin_str = "\n      " + b_tin;
                String d_tin_str = "\n      " + d_tin;
                String form_tin;

                String form8 = printer_formm.toString();

                form8=form8.trim();

                // Form 8B is used when the shop tin is missing, "0" or empty; otherwise Form 8.
                if (printer_tinno == null ||printer_tinno.equals( "0") || printer_tinno.equals("")) {
                    form_tin = "Form : 8B";
                }else{
                    form_tin = "Form : 8";
                }
                String form_str = "\n                  " + form_tin;
                // The tax-X total is parsed and printed with two decimals.
                double mTotalTax  = Double.valueOf(String.valueOf(Double.parseDouble(printer_vat)));
                String total_tax_print = java.lang.String.format("%.2f", (mTotalTax));
                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::"+mTotalTax);
                // " %-15s %15s" left-aligns the label in 15 columns and right-aligns the value in
                // 15, so totals line up.
                String total_tax_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total VatTax  ", total_tax_print);

                double mTotalPrice;
                // Total price here is total amount plus discount, e.g. 950 + 50 prints 1000.00.
                mTotalPrice = Double.valueOf(printer_totAmt ) + Double.valueOf(printer_discount );
                String total_price = java.lang.String.format("%.2f", (mTotalPrice));
                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::"+mTotalTax);
                String total_price_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total Price    ", total_price);
                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::"+mTotalTax);


                double qtyy=0;

                // Item quantities are summed, then offer quantities are added.
                for(int p=0;p<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();p++){

                    qtyy=qtyy+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getQuantity();
                }
                for(int g=0;g<BillingConstant. offer_bill_list.size();g++){
                    qtyy=qtyy+Double.valueOf(BillingConstant. offer_bill_list.get(g).getQuantity());
                }
                // String.valueOf of a double prints at least one decimal, e.g. 12 prints as 12.0.
                String total_qty = String.valueOf(qtyy);

          String total_qty_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total Qty(KG)  ", total_qty);
          CommonMethods.prtMsg("send old data ::::::::inside loop4::::::"+mTotalTax);
          double mDiscount = Double.valueOf(printer_discount );
           String total_dis = java.lang.String.format("%.2f", (mDiscount));

               CommonMethods.prtMsg("send old data ::::::::inside loop5::::::"+mTotalTax);
            String total_dis_str = "        " + java.lang.String.format(" %-15s %15s\n", "Discount       ", total_dis);
        CommonMethods.prtMsg("send old data ::::::::inside loop6::::::"+mTotalTax);
        double maddDiscount=0;

        // A missing additional discount prints as 0.00.
        if(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()!=null){
            printer_additionaldiscount=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
        }
        else{
            printer_additionaldiscount="0";
        }



           maddDiscount = Double.valueOf(printer_additionaldiscount );
           String total_adddis = java.lang.String.format("%.2f", (maddDiscount));


                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::"+mTotalTax );

           String total_adddis_str = "        " + java.lang.String.format(" %-15s %15s\n", "Add.Discount   ", total_adddis);
        CommonMethods.prtMsg("send old data ::::::::inside loop77::::::"+printer_amtpaid );
        String form_first_8="\n     THE KERALA VALUE ADDED TAX RULES,2005";
        String rule_text="\n               [See Rule 58(10)]";
        String tax_invoice_text="\n                 TAX INVOICE";
        String declaration_text="\n                 DECLARATION";
        String declaration_text1="\n      (To be furnished by the seller)";
        String declaration_text2="\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
        String declaration_authorized="\n                       Authorized Signatory";
        String seal_text="\n                       [With Status & Seal]";
        String final_text="\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the "+
              "seller";
       String retailer_invoice="\n                 RETAIL INVOICE";
           String for_customer_text="\n    (For Customers when input tax credit \n     is not required)";
        String description_text_8b="\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";
         // DecimalFormat("##") prints no decimals and rounds half-even, so 152.5 prints 152 and
         // 153.5 prints 154; the net amount below uses the same format.
         double mAmntPaid  = Double.valueOf(printer_amtpaid);
        double roundOff_amtpaid = mAmntPaid;
        DecimalFormat f = new DecimalFormat("##");
        CommonMethods.prtMsg("send old data ::::::::inside loop88::::::"+f.format(roundOff_amtpaid));
                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::"+mTotalTax );
        String total_amtpay_str = "        " + java.lang.String.format(" %-15s %15s\n", "Amount Paid    ", f.format(roundOff_amtpaid));
        double mCredit  = Double.valueOf(printer_credit);
        String print_credit = java.lang.String.format("%.2f", (mCredit));
                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::"+mTotalTax);
        String priv_credit_str = "        " + java.lang.String.format(" %-15s %15s", "Current Credit ", print_credit);


                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::"+mTotalTax );
          double mtotalother  = Double.valueOf(printer_other );
          String total_other = java.lang.String.format("%.2f", (mtotalother));

                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::"+mTotalTax );
          String total_other_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total OtherTax ", total_other);
                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::"+mTotalTax);
         double mnetamt  = Double.valueOf(printer_netamt );
         double roundOff_net = mnetamt;
                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::"+mTotalTax);
        String total_netAmt_str = "        " + java.lang.String.format(" %-15s %15s\n", "NetAmount     ", f.format(roundOff_net));
                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::"+mTotalTax);
        double mtotalCredit = Double.valueOf(printer_totcredit);
        String total_totalcredit = java.lang.String.format("%.2f", (mtotalCredit));
                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::"+mTotalTax);
        String total_totalcredit_str = "                " + java.lang.String.format(" %-15s %15s\n", "Total Credit ", total_totalcredit);


                String b_sno = "No.";
                String b_name = "NAME";
                String b_qty = "QTY";

                String b_tax = "Tax";
                String b_price = "PRICE (Rs)";
                String b_phone = "\n      Phone No :  " + printer_phoneno;
                String b_shopstr = "\n      " + b_shopname;
                String b_head = "\n  " + b_sno + "    " + b_name + "       " + b_qty + "    " + b_price + "   " + b_tax;
                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::"+mTotalTax);
                String powered = "\n            Powered by ACME SOFTWARE  \n";
                String empty_space = "                                ";
                String eastern = "\n               " + Constant.Emp_Name;
                String line = "\n   ---------------------------------------------";
                String empprintcode="\n            Emp Name:"+Constant.Emp_Name;
                String empdid="                  Emp ID:"+Constant.Emp_Id;
                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;
                CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::"+mTotalTax +"    "+mTotalPrice +"        "+mDiscount+
                        "        "+maddDiscount+"           "+mAmntPaid +"         "+mCredit +
                        "       "+mtotalother+" "+mnetamt + "       " +mtotalCredit      );

                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::"+mTotalTax);
                // A run of spaces is written before each bill.
                addData(empty_space);
                byte[] format = {27, 33, 8};
                // the agency header is printed only once, before the first bill
                if (key_value==0){
                    // Each reprint in this path is headed Duplicate Invoice.
                    String Duplicate="Duplicate Invoice";
                    addData(Duplicate);
                    // Agency name, address, rule heading, distributor tin, phone and form line,
                    // printed once.
                    String header = eastern +b_address1+ form_first_8 + d_tin_str + b_phone1+form_str;
                    addData(header);
                    // The customer note and retail heading appear only for shops without a tin;
                    // others get the tax invoice heading.
                    if (printer_tinno == null  || printer_tinno.equals("0") || printer_tinno.equals("")){

                        addData(for_customer_text);
                    }
                    addData(rule_text);

                    if (printer_tinno == null  || printer_tinno.equals("0") || printer_tinno.equals("")){

                        addData(retailer_invoice);
                    }else {

                        addData(tax_invoice_text);
                    }

                }

                // Per-bill header: shop, tin, bill number, date and the column headings between
                // two rules.
                String header = b_shopstr + tin_str + bill_str + b_date + line +b_head + line+empty_space;
                addData(header);

                CommonMethods.prtMsg("reprint size ::::: "+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());

        for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
            // Serial numbers are left-aligned in three columns, e.g. "1  ".
            sno_st = java.lang.String.format("%-3s", (j + 1));
            // The item label joins name, unit price and lot number with hyphens and pads it to at
            // least 20 characters.
            name_st = java.lang.String.format("%-20s",BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName()+"-"+ BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice()
                    +"-"+BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber());
            CommonMethods.prtMsg("reprint size ::::: "+ name_st);
            qty_st = java.lang.String.format("%-3s", BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());

            // Each tax part is rounded to two decimals before summing; the sum prints as a raw
            // double, e.g. 2.25 + 2.25 prints 4.5.
            String tax_x = java.lang.String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount()));
            String tax_y = java.lang.String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount()));
            double tax = Double.parseDouble(tax_x) + Double.parseDouble(tax_y);
            String tax_per =java.lang.String. format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage()));

            String FINAL_ITEMNAME_PRINT = name_st;



            // long item names are wrapped onto a second line
            if (FINAL_ITEMNAME_PRINT.length() > 35) {

                // Names over 35 characters are split after 32 characters, with a 15-space gap
                // before the text from position 33 onwards.
                FINAL_ITEMNAME_PRINT = FINAL_ITEMNAME_PRINT.substring(0, 32) + "               " + FINAL_ITEMNAME_PRINT.substring(33);

            }
            double valueoff = Double.valueOf(qty_st);
            // The amount is unit price times quantity, e.g. 25.5 × 4.0 prints 102.00;
            // Double.valueOf ignores the padding spaces in qty_st.
            Double mWithoutDiscountPrice = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice().toString()) * valueoff;

            prz_st = String.format("%.2f", mWithoutDiscountPrice);

            format[2] = 0x00;
            String s ="\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT+"- tax "+tax_per+"%"+"\n" +"                      "+ qty_st+"    "+ java.lang.String.format("%.2f", Double.valueOf(prz_st))+"   "+tax+"\n";
                CommonMethods.prtMsg("reprint size :::::111 "+ tax +tax_per+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice().toString());
            addData(s);


        }







                // Offers print under the first bill that has them, because the shared list is
                // cleared afterwards; later bills, and their quantity totals, then see it empty.
                if (BillingConstant. offer_bill_list.size() > 0) {
                    String offer_header = line + offer+empty_space + off_head + line;
                    addData(offer_header);
                    for (int g = 0; g < BillingConstant. offer_bill_list.size(); g++) {
                        offsno_st = java.lang.String.format("%-3s", (g + 1));
                        // Offer names are padded to 20 and, over 35 characters, split after 33.
                        offname_st = java.lang.String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = java.lang.String.format("%-3s", BillingConstant. offer_bill_list.get(g).getQuantity());
                        String FINAL_OFFERITEMNAME_PRINT = offname_st;



                        if (FINAL_OFFERITEMNAME_PRINT.length() > 35) {

                            FINAL_OFFERITEMNAME_PRINT = FINAL_OFFERITEMNAME_PRINT.substring(0, 33) + "               " + FINAL_OFFERITEMNAME_PRINT.substring(34);

                        }

                        format[2] = 0x00;

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n" + "                                     " + offqty_st;
                        addData(offs);
                    }

                    BillingConstant. offer_bill_list.clear();
                }

                // Footer: totals, employee line, declaration block and signature lines, in that
                // order.
                String footer = line+total_qty_str+ total_price_str+
                        total_dis_str + total_adddis_str+ total_tax_str + total_other_str + total_netAmt_str + total_amtpay_str + priv_credit_str+
         total_totalcredit_str + line + empprintcode + empty_space +declaration_text+declaration_text1+declaration_text2+declaration_authorized+empty_space +empty_space+seal_text;
                addData(footer);

                // Shops without a tin get the two-copy note, others the longer copy distribution
                // note.
                if (printer_tinno == null  || printer_tinno.equals("0") || printer_tinno.equals("")){

                    addData(description_text_8b);
                }else {

                    addData(final_text);
                }

                // the closing footer is printed after the last bill
                if (key_value==BillingConstant.ReprintOnlineDataList.size() - 1) {
                    // Final padding and rule after the last bill.
                    String footer1 = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;
                    addData(footer1);
                }

        } catch (NullPointerException e) {
            // Any exception, such as a non-numeric amount, abandons the rest of this bill; the
            // loop then continues with the next one.
            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
        }

                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
        }

    }

	// Formats every stored bill of the reprint list and writes it to the printer stream.
	void sendOldData1() throws IOException {
		// Same bill walk as sendOldData, but every string is written directly to mmOutputStream
		// with ESC ! mode bytes for bold and size.
		String b_shopname, b_date, b_shopstr, b_head, b_sno, b_name, b_tax, b_qty, b_price, b_tin;

		String d_tin, d_tin_str, final_text, tax_invoice_text, empty_space, tin_str, powered, form_str, s3;

		String total_price_str, total_qty_str, total_tax_str, total_adddis_str, total_adddis;

		String form_first_8, empprintcode, rule_text,declaration_text,declaration_text1,declaration_text2,declaration_authorized, seal_text;

		String description_text_8b, total_amtpay_str, priv_credit_str, total_netAmt_str, total_totalcredit_str;
		String retailer_invoice, for_customer_text,total_dis_str, total_other_str;

		String offer,off_head,eastern,line;
		String total_price,total_qty,total_tax,total_dis,total_amtpaid,total_totalcredit,total_other,print_credit;

		CommonMethods.prtMsg("send old data ::::::::::::::"+BillingConstant.ReprintOnlineDataList.size());

		for(int i=0;i<BillingConstant.ReprintOnlineDataList.size();i++)
		{

			CommonMethods.prtMsg("send old data ::::::::inside loop::::::"+BillingConstant.ReprintOnlineDataList.size()+"  "+new Gson().toJson(BillingConstant.ReprintOnlineDataList));

			// The index marks the first bill, which alone receives the agency header.
			final int key_value = i;

            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
             printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname= BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();

            // The order date's long value is used as epoch milliseconds and printed as day, month
            // and two-digit year.
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate().longValue());
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy");
            String dateFormatted = formatter.format(date);

            String test = dateFormatted;

            printer_date = test;

            printer_discount = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            // Both the total credit and current credit strings come from getCreditAmount in this
            // method.
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount());

            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();

            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());

            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());

            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

			String addrrr = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
			String stringArray[];
			// Only the text before the first comma of the address is printed.
			stringArray = addrrr.split(",");
			String address = stringArray[0];

			printer_formm = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::" + printer_dealer + "    " +
                    printer_totAmt + "        " + printer_amtpaid + "        " + printer_areaname + "           " + printer_shop + "         " + printer_shopaddr + "       " + printer_phoneno +
                    " " + printer_credit + "       " + printer_vat);

			try {

				// Missing agency fields become empty so the header text never shows null.
				if (agencyName == null) {
					agencyName = "";
				}
				if (hfaddress == null) {
					hfaddress = "";
				}
				if (hfphno == null) {
					hfphno = "";
				}

                hfaddress = "MAIN ROAD TOWN";
				String s = "\n Agency Name: "
						+ ((agencyName));
				String hf_address = "\n Agency Address: "
						+ ((hfaddress));
				String s1 = "\n     "
						+ ((hfdistri));
				String hf_phnno = "\n Phone no: " + hfphno;

				String bill_str = "\n Bill No. : " + printer_billno;

				b_shopname = "Shop Name: " + printer_dealer + "\n" + " Shop Address: "
						+ address;


				CommonMethods.prtMsg("b_shopname::"+b_shopname+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop);


                String FINAL_Date_PRINT = printer_date;
                b_date = "\n Date : " + FINAL_Date_PRINT;
				b_tin = "Shop GSTin No : " + printer_tinno;
				d_tin = "Distributor Tin No : " + dis_tinno;
				tin_str = "\n "+ b_tin;
				d_tin_str= "\n "+ d_tin;

				// Form 8 when the tin is non-null and not "0", else 8B; an empty tin counts as set
				// here.
				form_str = "\n        " + (printer_tinno != null && !printer_tinno.equals("0") ? "Form : 8" : "Form : 8B");

				double mTotalTax = Double.valueOf(String.valueOf((Double.parseDouble(printer_vat))));
				total_tax = String.format("%.2f", mTotalTax);
                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::" + mTotalTax);
				// Narrower 10-column label and value fields than the 15-column ones in
				// sendOldData.
				total_tax_str = "  " + String.format(" %-10s %10s\n",
						"Total VatTax  ", total_tax);

				// Total price here is the total amount alone, without adding the discount.
				double mTotalPrice = Double.valueOf(printer_totAmt);
				total_price = String.format("%.2f", mTotalPrice);

                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::" + mTotalTax);

				total_price_str = "  " + String.format(" %-10s %10s\n",
						"Total Price    ", total_price);

                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::" + mTotalTax);

                // Quantity covers the bill's items only; offers are not added in this method.
                double qtyy = 0;
                for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                    qtyy = qtyy + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p)).getQuantity();
                }

                total_qty = String.valueOf(qtyy);

                total_qty_str = "\n   " + String.format(" %-10s %10s\n",
                        "Total Qty(KG)  ", total_qty);

                CommonMethods.prtMsg("send old data ::::::::inside loop4::::::" + mTotalTax);

				double mDiscount = Double.valueOf(printer_discount);
				total_dis = String.format("%.2f", mDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop5::::::" + mTotalTax);

				total_dis_str = "  " + String.format(" %-10s %10s\n",
						"Discount       ", total_dis);

                CommonMethods.prtMsg("send old data ::::::::inside loop6::::::" + mTotalTax);

                String addedd;

                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
                    addedd = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                    printer_additionaldiscount = addedd;
                } else {
                    printer_additionaldiscount = "0";
                }

				double maddDiscount = Double.valueOf(printer_additionaldiscount);
				total_adddis = String.format("%.2f", maddDiscount);


                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::" + mTotalTax);

				total_adddis_str = "  "
						+ String.format(" %-10s %10s\n", "Add.Discount   ",
								total_adddis);

                CommonMethods.prtMsg("send old data ::::::::inside loop77::::::" + printer_amtpaid);

				form_first_8 = "\n     THE KERALA VALUE ADDED \n          TAX RULES,2005";
				rule_text = "\n        [See Rule 58(10)]";
				tax_invoice_text = "\n         TAX INVOICE";
				retailer_invoice = "\n         RETAIL INVOICE";
				declaration_text = "\n         DECLARATION";
				declaration_text1 = "\n(To be furnished by the seller)";
				declaration_text2 = "\n Certified that all the\n  particulars shown in the above\n  Tax Invoice are true and \n  correct and that my/our\n  Registration under KVAT Act\n  2003 is valid as on the date\n  of this Bill.";
				declaration_authorized = "\n      Authorized Signatory";
				seal_text = "\n     [With Status & Seal]";
				for_customer_text = "\n (For Customers when input  \n tax credit is not required)";
				final_text = "\n *Original for the buyer for\n the purpose of claiming Input\n Tax Credit,Duplicate for the\n Transport Copy,Triplicate for\n filing at the Check Post\n / Extra Copy & Quadruplicate\n to be retained with the seller";
				description_text_8b = "\n *Original for the Buyer and \n Duplicate to be retained with\n the seller";

				// Amount paid and net amount use DecimalFormat("##"), so they print as whole
				// numbers rounded half-even.
				double mAmntPaid = Double.valueOf(printer_amtpaid);
                double roundOff_amtpaid = (double) mAmntPaid;
                DecimalFormat f = new DecimalFormat("##");

                CommonMethods.prtMsg("send old data ::::::::inside loop88::::::" + f.format(roundOff_amtpaid));

                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::" + mTotalTax);

                total_amtpaid = f.format(roundOff_amtpaid);

                total_amtpay_str = "   " + String.format(" %-10s %10s\n", "Amount Paid    ", total_amtpaid);

				double mCredit = Double.valueOf(printer_credit);
				print_credit = String.format("%.2f", mCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::" + mTotalTax);

				priv_credit_str = "   " + String.format(" %-10s %10s\n", "Current Credit ", print_credit);

                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::" + mTotalTax);

				double mtotalother = Double.valueOf(printer_other);
				total_other = String.format("%.2f", mtotalother);
                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::" + mTotalTax);

				total_other_str = "   " + String.format(" %-10s %10s\n", "Total OtherTax ", total_other);

                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::" + mTotalTax);

				double mnetamt = Double.valueOf(printer_netamt);
                double roundOff_net = (double) mnetamt;
                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::" + mTotalTax);
				total_netAmt_str = "   " + String.format(" %-10s %10s\n", "NetAmount     ", f.format(roundOff_net));
                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::" + mTotalTax);

				double mtotalCredit = Double.valueOf(printer_totcredit);
                total_totalcredit = String.format("%.2f", mtotalCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::" + mTotalTax);

				total_totalcredit_str = "   " + String.format(" %-10s %10s\n", "Total Credit ", total_totalcredit);


				b_sno = "No.";
				b_name = "NAME";
				b_qty = "QTY";
				b_tax = "Tax";
				b_price = "PRICE";

				s3 = "\n      Phone No :  "
						+ (printer_phoneno);
				b_shopstr = "\n"
						+ ((b_shopname));

				b_head = "\n  " + (b_sno) + "   "
						+ (b_name) + "    " + (b_qty) + "   "
						+ (b_price) + "  " + (b_tax);

                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::" + mTotalTax);

				powered = "\n   Powered by ACME SOFTWARE  \n";
				empty_space = "                                ";
				eastern = "\n      " + (Constant.Emp_Name);
				line = "\n -----------------------------";
				empprintcode = "\n    Emp Name:" + (Constant.Emp_Name);

				offer = "\n         OFFER";
				off_head = "\n  " + (b_sno) + "   " + (b_name) + "      " + (b_qty);

				CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::" + mTotalTax +
						"    " + mTotalPrice + "        " + mDiscount +
						"        " + maddDiscount + "           " + mAmntPaid +
						"         " + mCredit + "       " + mtotalother + " " + mnetamt + "       " + mtotalCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::" + mTotalTax);
				// Every write goes straight to the stream; an exception stops the rest of the
				// current bill.
				mmOutputStream.write(empty_space.getBytes());

				// ESC ! n print mode command; bit 3 selects bold
				byte[] enc_format = new byte[3];
				enc_format[0] = 27;
				enc_format[1] = 33;
				// enc_format[2] is never set, so it is 0 and each OR below yields just the flag
				// value, e.g. 0 | 8 = 8.
				byte[] format = new byte[]{27, 33, (byte) (enc_format[2] | 8)};

				// Only the first bill gets the bold employee line, agency address, rule heading,
				// tin and form.
				if (key_value == 0) {

					mmOutputStream.write(format);
					mmOutputStream.write(eastern.getBytes());

					// Setting the third byte to 0 and writing the command again returns to normal
					// text.
					format[2] = 0x00;
					mmOutputStream.write(format);
					mmOutputStream.write(hf_address.getBytes());


					format[2] = (byte) (enc_format[2] | 8);
					mmOutputStream.write(format);
					mmOutputStream.write(form_first_8.getBytes());

					mmOutputStream.write(d_tin_str.getBytes());
					mmOutputStream.write(hf_phnno.getBytes());

					format[0] = 27;
					format[1] = 33;
					format[2] = 0x00;
					mmOutputStream.write(format);
					mmOutputStream.write(form_str.getBytes());

					// The customer note and retail heading here depend only on the tin being null
					// or "0".
					if (printer_tinno == null || printer_tinno.equals("0")) {
						mmOutputStream.write(for_customer_text.getBytes());
					}
					mmOutputStream.write(rule_text.getBytes());

					if (printer_tinno == null || printer_tinno.equals("0")) {
						mmOutputStream.write(retailer_invoice.getBytes());
					} else {
						mmOutputStream.write(tax_invoice_text.getBytes());
					}


				}
				// Shop, tin, bill number, date and a rule open each bill.
				mmOutputStream.write(b_shopstr.getBytes());
				mmOutputStream.write(tin_str.getBytes());

				mmOutputStream.write(bill_str.getBytes());
				mmOutputStream.write(b_date.getBytes());

				mmOutputStream.write(line.getBytes());

				// Column headings print bold, then normal mode is restored for the rows.
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(b_head.getBytes());
				format[2] = 0x00;
				mmOutputStream.write(format);
				mmOutputStream.write(line.getBytes());

				// One row pair per item: serial and label on the first line, quantity, price and
				// tax on the second.
				for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

                    sno_st = String.format("%-3s", (j + 1));

                    name_st = String.format("%-20s", (((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getItemName()) + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getUnitPrice() + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getLotNumber());


                    qty_st = String.format("%-3s", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getQuantity());

                    String tax = ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXAmount();
                    String tax_per = ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXPercentage();

                    String FINAL_ITEMNAME_PRINT;
                    // Labels longer than 25 characters break onto a second line indented four
                    // spaces.
                    if (name_st.length() > 25) {
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 25) + "\n" + "    " + name_st.substring(26);
                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }

                    // The price printed is the item's price as stored, not unit price times
                    // quantity as in sendOldData.
                    prz_st = String.format("%-5s", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getPrice());

					format[2] = 0x00;
					mmOutputStream.write(format);

					// Tax percentage, price and tax are reparsed and printed with two decimals; a
					// non-numeric value ends this bill.
					String s11 = "\n  " + (sno_st) + "    "
							+ (FINAL_ITEMNAME_PRINT) + "-tax " + String.format("%.2f", Double.valueOf(tax_per))
							+ "%" + "\n" + "       " + (qty_st) + "   "
							+ String.format("%.2f", Double.valueOf(prz_st)) + "   " + String
							.format("%.2f", Double.valueOf(tax)) + "\n";

					mmOutputStream.write(s11.getBytes());

				}

				// Offers are printed once and the shared list is then cleared, so later bills show
				// none.
				if (BillingConstant.offer_bill_list.size() > 0) {

					mmOutputStream.write(line.getBytes());
					mmOutputStream.write(offer.getBytes());
					mmOutputStream.write(empty_space.getBytes());

					format[2] = (byte) (enc_format[2] | 8);
					mmOutputStream.write(format);
					mmOutputStream.write(off_head.getBytes());
					format[2] = 0x00;
					mmOutputStream.write(format);
					mmOutputStream.write(line.getBytes());
					for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
						offsno_st = String.format("%-3s", (g + 1));

						offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());

						offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());

						String FINAL_OFFERITEMNAME_PRINT;
						if (offname_st.length() > 25) {
							FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 25) + "\n" + "        " + offname_st.substring(26);
						} else {
							FINAL_OFFERITEMNAME_PRINT = offname_st;
						}


						format[2] = 0x00;
						mmOutputStream.write(format);

						offs = "\n   " + (offsno_st) + "  "
								+ (FINAL_OFFERITEMNAME_PRINT) + "\n" + "        " + (offqty_st);

						mmOutputStream.write(offs.getBytes());

					}

					BillingConstant.offer_bill_list.clear();

				}
				mmOutputStream.write(line.getBytes());

				// Totals print in the order quantity, price, discount, additional discount, taxes,
				// net amount.
				mmOutputStream.write(total_qty_str.getBytes());
				mmOutputStream.write(total_price_str.getBytes());
				mmOutputStream.write(total_dis_str.getBytes());
				mmOutputStream.write(total_adddis_str.getBytes());
				mmOutputStream.write(total_tax_str.getBytes());
				mmOutputStream.write(total_other_str.getBytes());
				mmOutputStream.write(total_netAmt_str.getBytes());

				// Only the last of these three assignments counts, so the amount paid prints with
				// flag 16, which in ESC ! selects double height.
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 16);
				format[2] = (byte) (enc_format[2] | 16);
				mmOutputStream.write(format);
				mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);
				// Normal mode again for the credit lines.
				format[2] = 0x00;
				mmOutputStream.write(format);
				mmOutputStream.write(priv_credit_str.getBytes());
				mmOutputStream.write(total_totalcredit_str.getBytes());

				mmOutputStream.write(line.getBytes());
				CommonMethods.prtMsg("keyvalllueee ::::::>>>>>>>>> "
						+ key_value + "  "
						+ BillingConstant.ReprintOnlineDataList.size());
				mmOutputStream.write(empprintcode.getBytes());
				mmOutputStream.write(empty_space.getBytes());
				// Setting Bold
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(declaration_text.getBytes());
				// The third assignment overwrites the second, so this still ends as 8.
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 4);
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(declaration_text1.getBytes());
				mmOutputStream.write(declaration_text2.getBytes());

				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 4);
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(declaration_authorized
						.getBytes());

				mmOutputStream.write(empty_space.getBytes());
				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(seal_text.getBytes());


				// Tin null or "0" selects the two-copy note, otherwise the longer copy note.
				if (printer_tinno == null || printer_tinno.equals("0")) {
					mmOutputStream.write(description_text_8b.getBytes());
				} else {
					mmOutputStream.write(final_text.getBytes());
				}


				mmOutputStream.write(empty_space.getBytes());

				// The closing line prints bold, then normal mode is restored before the blank
				// lines and rule.
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(powered.getBytes());


				format[2] = 0x00;
				mmOutputStream.write(format);

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(line.getBytes());

			} catch (NullPointerException e) {
				// Any exception abandons the rest of this bill after whatever bytes were already
				// written; the loop continues with the next bill.
				CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
			} catch (Exception e) {
				CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());

			}
            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
		}
	}
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; this also flags the return in
        // mFromReprintDetails and starts FindBillScreen with the same mode.
        super.onBackPressed();
        System.out.println("test back prsee header bundle:==== "+str_head);
        // Lets FindBillScreen know the user came back from this screen.
        BillingConstant.mFromReprintDetails = true;
        BillingConstant.allBillItemDetails.clear();
        Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
        i.putExtra("",str_head);
        startActivity(i);
        finish();
    }

    /**
     * Builds one dot-matrix page string per bill into mDotMatrixDataList, then starts
     * PrintAsyncTast; every row is padded with spaces to 70 characters, and items are laid out in
     * blocks of 8 (10 when a bill has over 35 items), each block followed by a tax-detail block
     * for the same items.
     */
    void dotMatrixSendOldData() throws IOException {
        // The shared page list is emptied first so pages from an earlier print are not sent again.
        mDotMatrixDataList.clear();
        CommonMethods.prtMsg("send old data ::::::::::::::"+BillingConstant.ReprintOnlineDataList.size());
        // The two setup sequences that PrintAsyncTast also sends before every page are written
        // once here.
        byte[] cmdInitalization = { 0x1B, 0x28 };
        mChatService.write(cmdInitalization);
        byte[] landscape = { 0x1B, 0x13, 0x46 };
        mChatService.write(landscape);

        // '\012' is octal for 10, a line feed.
        byte[] cmdPrint = { '\012' };
        mChatService.write(cmdPrint);

        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            String mDotMatrixData = "",mOfferBillData = "";
            String mDotMatrixChildData = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::" +
                    BillingConstant.ReprintOnlineDataList.size()+"  "+new Gson().toJson(BillingConstant.ReprintOnlineDataList));
            System.out.println("testing data ::::::::::::parent "+i);
            int key_value = i;
            // The size counter starts at zero for each bill.
            mChildBillSize = 0;
            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname = BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(date);
            printer_discount=BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount());
            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            // Current credit and total credit both come from getCreditAmount here.
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());
            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();
            String dazzle = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // only the first comma separated part of the address is printed
            String part1 = dazzle.split(",")[0];
            // Only the text before the first comma is kept, then cut further if long.
            address = part1;
            printer_formm = "";
            CommonMethods.prtMsg("testtt  "+dazzle);
            // Null agency fields become empty strings.
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            hfaddress = "CHELAMATTOM";
            String bill_str = printer_billno;
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::rrrrr "+printer_dealer+"    "+ printer_totAmt+
                    "        "+bill_str+"        "+printer_areaname+"           "+printer_shop+
                    "         "+printer_shopaddr+"       "+printer_phoneno+" "+printer_credit+
                    "       "+part1);

            // Shop name line without address; the address goes on its own line later.
            String b_shopname = "Shop Name:"+printer_dealer;
            CommonMethods.prtMsg("b_shopname::"+address+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop+"    "+  b_shopname);
            // Addresses over 40 characters are cut to their first 38.
            if (address.length() > 40) {
                address=address.substring(0,38);
            }
            if (printer_shopaddr.length() > 40) {
                printer_shopaddr=printer_shopaddr.substring(0,38);
            }

            // Address line prefixed with Addr: and trimmed.
            String b_shopaddr= " Addr: "+address.trim();
            CommonMethods.prtMsg("b_shopname::"+  b_shopname+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop+"    "+  b_shopname);

            String FINAL_Date_PRINT = printer_date;
            String b_date = FINAL_Date_PRINT;
            String b_tin = printer_tinno;
            String d_tin ="\nDistributor Tin No : "+dis_tinno;
            String tin_str = "";
            tin_str = b_tin;
            String tofo = "\n"+d_tin;
            String s1 = "\n"+printer_formm.toString().trim();
            String form_tin = "";
            // Form 8 when the tin is set and not "0", else 8B.
            if (printer_tinno != null && !printer_tinno.equals("0")) {
                form_tin = "Form : 8";
            } else {
                form_tin = "Form : 8B";
            }
            String tinno_st = "\n        "+form_tin;

            /************** total tax */

            double mTotalTax = Double.valueOf("\n"+String.valueOf(Double.parseDouble(printer_vat)));
            String total_tax_print = String.format("%.2f", mTotalTax);
            CommonMethods.prtMsg("send old data ::::::::inside loop1::::::" + mTotalTax);
            // Tax-X total with two decimals.
            String opTax = String.format("%-7s %7s\n", "VatTax     ", total_tax_print);

            /*************total qty*******************/

            double qtyy = 0;
            // Quantities summed over the bill's items only.
            for(int p=0;p<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();p++){
                qtyy = qtyy+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getQuantity();
            }
            /************GST ***************/
            double tot_cgst = 0,tot_sgst = 0;

            // CGST sums tax-X amounts and a non-numeric one throws out of the method; SGST sums
            // tax-Y amounts, and a bad one is logged and skipped.
            for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                tot_cgst = tot_cgst+Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getTaxXAmount());
            }
            for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                try {
                    tot_sgst = tot_sgst + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getTaxYAmount());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // Both totals printed with two decimals, e.g. 4.5 becomes 4.50.
            String total_cgst = String.format("%.2f", tot_cgst);
            String total_sgst = String.format("%.2f", tot_sgst);


           /**********total qty**************/

            String total_qty = String.format("%.3f", qtyy);
            // Quantity uses three decimals, e.g. 12.5 becomes 12.500, and appears in footer1.
            String s4 = "TotalQty(KG)"+total_qty;

            /*************Total Discount***********/


            CommonMethods.prtMsg("send old data ::::::::inside loop4::::::" + mTotalTax);
            // Discount with two decimals, used in footer1 and added into Tot.G.Amt.
            double mDiscount = Double.valueOf(printer_discount);
            String total_dis = String.format("%.2f", mDiscount);
            CommonMethods.prtMsg("send old data ::::::::inside loop5::::::" + total_dis);
            String s5 = "Discount   "+total_dis;

            /************** total price  *******************/

            double mTotalPrice = Double.valueOf(printer_totAmt);
            String total_price = String.format("%.2f", mTotalPrice);
            CommonMethods.prtMsg("send old data ::::::::inside loop2::::::" + mTotalTax);
            String total_price_str = String.valueOf(total_price);
            CommonMethods.prtMsg("send old data ::::::::inside loop3::::::" + mTotalTax);

            /*************additional discount*********************/

            CommonMethods.prtMsg("send old data ::::::::inside loop6::::::" + mTotalTax);
            if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
                printer_additionaldiscount = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
            } else {
                printer_additionaldiscount = "0";
            }
            // A missing additional discount counts as 0 and prints as 0.00.
            double maddDiscount = Double.valueOf(printer_additionaldiscount);
            String total_adddis = String.format("%.2f", maddDiscount);
            CommonMethods.prtMsg("send old data ::::::::inside loop7::::::" + mTotalTax);
            String s6 =  "Add.Discount"+total_adddis;

            CommonMethods.prtMsg("send old data ::::::::inside loop77::::::" + printer_amtpaid);
            // Amount paid and net amount print as whole numbers through DecimalFormat("##"),
            // rounding half-even.
            double mAmntPaid = Double.valueOf(printer_amtpaid);
            double roundOff_amtpaid = (mAmntPaid);
            DecimalFormat f = new DecimalFormat("##");
            CommonMethods.prtMsg("send old data ::::::::inside loop88::::::" + f.format(roundOff_amtpaid));
            CommonMethods.prtMsg("send old data ::::::::inside loop8::::::" + mTotalTax);
            String total_amtpay_str = String.valueOf(f.format(roundOff_amtpaid));

            /*****************current credit****************/

            double mCredit = Double.valueOf(printer_credit);
            // Current credit with two decimals.
            String print_credit = String.format("%.2f", mCredit);
            CommonMethods.prtMsg("send old data ::::::::inside loop9::::::" + mTotalTax);
            String s7 = "CurrentCredit"+print_credit;

            /**************other tax*******************/

            CommonMethods.prtMsg("send old data ::::::::inside loop10::::::" + mTotalTax);

            double mtotalother = Double.valueOf(printer_other);

            String total_other = String.format("%.2f", mtotalother);
            CommonMethods.prtMsg("send old data ::::::::inside loop11::::::" + mTotalTax);
            String s8 = "OtherTax  "+total_other;
            /*****************Net Amount************/

            CommonMethods.prtMsg("send old data ::::::::inside loop12::::::" + mTotalTax);
            // Net amount, whole-number format like the amount paid.
            double mnetamt = Double.valueOf(printer_netamt);
            double roundOff_net = mnetamt;
            CommonMethods.prtMsg("send old data ::::::::inside loop13::::::" + mTotalTax);
            String total_netAmt_str = String.valueOf(f.format(roundOff_net));
            CommonMethods.prtMsg("send old data ::::::::inside loop14::::::" + mTotalTax);

            /************total credit**************/

            double mtotalCredit = Double.valueOf(printer_totcredit);

            // Total credit with two decimals, shown in secondFooter.
            String total_totalcredit = String.format("%.2f", mtotalCredit);
            CommonMethods.prtMsg("send old data ::::::::inside loop15::::::" + mTotalTax);
            String total_totalcredit_str = String.valueOf(total_totalcredit);

            /*************HeaderPrintings***************/

            String b_sno = "No.";
            String b_name = "NAME";
            String b_qty = "QTY";
            String b_tax = "Tax";
            String b_price = "PRICE";
            String s9 ="\n  Phone No :  "+printer_phoneno;

            String b_shopstr = b_shopname;
            // Column heading text assembled from the same labels as the thermal paths.
            String index_str = b_sno + " " + b_name + " "+ b_qty+" "+ b_price+ " "+b_tax;
            String itemStr = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop16::::::" + mTotalTax);
            String s11 ="\n      "+Constant.Emp_Name;
            String s12 = "\n    Emp Name:"+Constant.Emp_Name;
            String s13 = "     Emp ID:"+Constant.Emp_Id;

            itemStr = "\n"+b_sno+"   "+b_name+"      "+b_qty;

            CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::" + mTotalTax +"    "+
                    mTotalPrice     +"        "+
                    mDiscount      +"        "+
                    maddDiscount   +  "           "+ mAmntPaid +
                    "         "+mCredit   +
                    "       "+mtotalother +" "+mnetamt+
                    "       "+mtotalCredit
            );
            CommonMethods.prtMsg("send old data ::::::::inside loop17::::::" + mTotalTax);

            // ESC ! command bytes with a zero mode byte.
            byte[] baseFormat = {0x1B, 0x21, 0x00};

            byte[] format = {0x1B, 0x21, (byte) (baseFormat[2] | 0x08)};  // font mode

            byte[] fontFmt = format;

            if (key_value == 0) {
                CommonMethods.prtMsg("testing tin no"+printer_tinno);
                if (printer_tinno != null) {
                    printer_tinno.equals("0");
                }
                if (printer_tinno != null) {
                    printer_tinno.equals("0");
                }
            }

            String mText = "";
            // The chosen format label selects the copy heading; the original and duplicate labels
            // map to their headings and any other value gives the triplicate heading.
            if(mSelectedPrinter == "Original for Receipient"){
                mText = "ORIGINAL FOR RECEIPIENT";
            }else if(mSelectedPrinter == "Duplicate for Transport"){
                mText = "DUPLICATE FOR TRANSPORT";
            }else{
                mText = "TRIPLICATE FOR SUPPLIER";
            }

            // Copy heading plus the route name from preferences; this becomes the first
            // 70-character row of each bill's string.
            String duplicate = mText+"   RouteName: "+route_name;
            // Every heading, header and footer below is right-padded with spaces up to 70
            // characters this way, so each row fills a fixed slot in the one string.
            if (duplicate.length() < 70) {
                int spaceLength = 70 - duplicate.length();
                for (int j = 0; j < spaceLength; j++) {
                    duplicate = duplicate + " ";
                }
            }
            // The heading row starts the size count for this bill.
            mChildBillSize = 0;
            mChildBillSize= mChildBillSize+duplicate.length();
            mDotMatrixData = mDotMatrixData + duplicate;
            // Bill number and date row.
            String header =   "    BillNo : "+bill_str+" Date: "+b_date;

            // The payment line takes its text from the sale type view currently on screen.
            String paymentheader =   "   Payment : "+mSaleTypeValue.getText().toString();
            if (paymentheader.length() < 70) {
                int spaceLength = 70 - paymentheader.length();
                for (int j = 0; j < spaceLength; j++) {
                    paymentheader = paymentheader + " ";
                }
            }

            if (header.length() < 70) {
                int spaceLength = 70 - header.length();
                for (int j = 0; j < spaceLength; j++) {
                    header = header + " ";
                }
            }

            // The shop name is padded to 60, prefixed with two spaces, then padded to 70.
            if (b_shopstr.length() < 60) {
                int spaceLength = 60 - b_shopstr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopstr = b_shopstr + " ";
                }
            }
            String header1 =   "  "+b_shopstr;
            if (header1.length() < 70) {
                int spaceLength = 70 - header1.length();
                for (int j = 0; j < spaceLength; j++) {
                    header1 = header1 + " ";
                }
            }
            // A tin of "0" prints as blank.
            if ("0".equals(tin_str)) {
                tin_str=" ";
            }
            String header2 =   "  GSTinno: "+tin_str;
            if (header2.length() < 70) {
                int spaceLength = 70 - header2.length();
                for (int j = 0; j < spaceLength; j++) {
                    header2 = header2 + " ";
                }
            }
            CommonMethods.prtMsg("mShop Addres ::::::::: "+b_shopstr+"   "+b_shopaddr.length()+"     "+b_shopaddr+"   "+header+"   "+bill_str);
            b_shopaddr=b_shopaddr.trim();
            // Line feeds are removed and carriage returns become spaces so the address stays on
            // one row.
            String replacedpAckToRoute = b_shopaddr.replace("\n", "").replace("\r", " ");
            b_shopaddr = replacedpAckToRoute;
            CommonMethods.prtMsg("b_shopaddr::::::::"+b_shopaddr);
            if (b_shopaddr.length() < 70) {
                int spaceLength = 70 - b_shopaddr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopaddr = b_shopaddr + " ";
                }
            }
            // First heading for item rows; the second heading belongs to the tax-detail rows.
            String ItemHead =   " S.No    ItemName         HSN       Qty     U.Amt    G.Amt   T.Amt";
            String itemSecondHead =   " Rate  Amt     Rate   Amt   Tot.Tax   Amount      LotNumber";
            String mGSTHead =   " CGST              SGST    ";

            if (mGSTHead.length() < 70) {
                int spaceLength = 70 - mGSTHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    mGSTHead = mGSTHead + " ";
                }
            }

            if (ItemHead.length() < 70) {
                int spaceLength = 70 - ItemHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    ItemHead = ItemHead + " ";
                }
            }
            if (itemSecondHead.length() < 70) {
                int spaceLength = 70 - itemSecondHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    itemSecondHead = itemSecondHead + " ";
                }
            }
            // Tot.G.Amt adds the discount to the total price and prints a raw double, e.g. 50.00 +
            // 950.00 prints 1000.0.
            double mddd = Double.valueOf(total_dis)+Double.valueOf(total_price_str);
            String footer = "      add.Disc : "+total_adddis+"   Tot.G.Amt : "+mddd+"    Tot.Price: ";
            String footer1 = "      Disc: "+total_dis+"          "+"Total Qty : "+total_qty ;
            String secondFooter = " Credit Amt : "+total_totalcredit_str+"   Paid Amt : "+total_amtpay_str+
                    "   Net Amt : "+total_netAmt_str;
            // This tax footer starts with the total price value, followed by CGST, SGST and their
            // sum with two decimals.
            String secondFooter1 = String.valueOf(total_price_str)+ " Tot CGST: "+total_cgst+"  Tot SGST: "+total_sgst+" Tot.Tax: "+String.format("%.2f",tot_cgst+tot_sgst);
            if (secondFooter.length() < 70) {
                int spaceLength = 70 - secondFooter.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondFooter = secondFooter + " ";
                }
            }
            if (secondFooter1.length() < 70) {
                int spaceLength = 70 - secondFooter1.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondFooter1 = secondFooter1 + " ";
                }
            }
            if (footer.length() < 70) {
                int spaceLength = 70 - footer.length();
                for (int j = 0; j < spaceLength; j++) {
                    footer = footer + " ";
                }
            }
            if (footer1.length() < 70) {
                int spaceLength = 70 - footer1.length();
                for (int j = 0; j < spaceLength; j++) {

                    footer1 = footer1 + " ";
                }
            }
            // A row of 70 spaces used as a blank line between sections.
            String nextLine = "                                                                      ";
            // A 70-character rule.
            String mLine =    "----------------------------------------------------------------------";

            if (mLine.length() < (7)) {
                int spaceLength = 70 - mLine.length();
                for (int j = 0; j < spaceLength; j++) {
                    mLine = mLine + " ";
                }
            }
            String printerItemName = null;
            CommonMethods.prtMsg("test:::::: "+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
            // One pass per item builds its item row and, at the end of a block, the tax block for
            // that block's items.
            for (int k = 0; k < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); k++) {

                int billcount = k;
                System.out.println("testing data ::::::::::::child start "+billcount);
                // The first item is preceded by the bill header rows and item heading.
                if(billcount == 0){
                    mDotMatrixChildData =  mDotMatrixChildData + header;
                    mChildBillSize= mChildBillSize+header.length();
                    mDotMatrixChildData =  mDotMatrixChildData + header1;
                    mChildBillSize= mChildBillSize+header1.length();
                    mDotMatrixChildData =  mDotMatrixChildData + nextLine;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + ItemHead;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + mLine;
                    mChildBillSize= mChildBillSize+nextLine.length();
                }
                // a new page header every 10 items for long bills, every 8 otherwise
                if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                    // For bills over 35 items, item indices 10, 20, 30 and so on start with a
                    // blank row and repeated headers and reset the size count; otherwise indices
                    // 8, 16, 24 and so on do.
                    if (billcount > 9) {
                        if (billcount % 10 == 0) {
                            mChildBillSize = 0;
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize=mChildBillSize+nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + header;
                            mChildBillSize = mChildBillSize + header.length();
                            mDotMatrixChildData = mDotMatrixChildData + header1;
                            mChildBillSize = mChildBillSize + header1.length();
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + ItemHead;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + mLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                        }
                    }
                }else{
                    if (billcount > 7) {
                        if (billcount % 8 == 0) {
                            mChildBillSize = 0;
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize=mChildBillSize+nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + header;
                            mChildBillSize = mChildBillSize + header.length();
                            mDotMatrixChildData = mDotMatrixChildData + header1;
                            mChildBillSize = mChildBillSize + header1.length();
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + ItemHead;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + mLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                        }
                    }
                }
                sno_st = String.valueOf(k + 1);
                CommonMethods.prtMsg("test:::::: "+sno_st);
                String printerSno;
                // Serial numbers below 10 get a leading zero, e.g. 3 becomes "03 " and 12 becomes
                // "12 ".
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0" + sno_st + " ";
                }
                // Unit price with two decimals, padded to 8 below.
                String printerUnitPrice = String.format("%.2f", Double.valueOf(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice())));
                name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getItemName());
                printerItemName = name_st;
                CommonMethods.prtMsg("test:::::: "+printerItemName);
                ///////////// Printer ItemName ///////////////////////
                String query = "SELECT short_item_name,item_hsn FROM ECPLStockdetails WHERE stock_item ='"+printerItemName.trim().replace("'", "''")+"'";
                // The query doubles single quotes in the name so it stays one SQL string literal;
                // the lookup sets the short name and HSN fields.
                getItemShortname(query);
                CommonMethods.prtMsg("test::::::1111555 "+mPrinterItemNameCheck);
                // A short name replaces the padded full name unless it is empty or the text null.
                if (mPrinterItemNameCheck != null && !mPrinterItemNameCheck.equalsIgnoreCase("null") && mPrinterItemNameCheck.length() > 0) {
                    CommonMethods.prtMsg("test::::::11115556 "+printerItemName);
                    printerItemName = mPrinterItemNameCheck;
                }
                CommonMethods.prtMsg("test::::::11116666 "+printerItemName);
                // Names longer than 20 are cut to 20 plus a space; shorter ones are padded to 20.
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 20) + " ";
                } else {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 20) {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                // The HSN code is padded to 11 characters.
                if (mPrinterItemHSNCode != null && mPrinterItemHSNCode.length() < 11) {
                    int spaceLength = 11 - mPrinterItemHSNCode.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mPrinterItemHSNCode = mPrinterItemHSNCode + " ";
                    }
                }
                qty_st = String.format("%-3s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getQuantity());
                String printerQuantity = qty_st;
                // Quantity padded to 8 characters.
                if (qty_st.length() < 8) {
                    int spaceLength = 8 - qty_st.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }
                String tax = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxXAmount();
                String tax_per = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxXPercentage();
                String printerTaxPercentage = tax_per;
                if (tax_per.length() < 8) {
                    int spaceLength = 8 - tax_per.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerTaxPercentage = printerTaxPercentage + " ";
                    }
                }
                String printerTaxRupees = String.format("%.2f", Double.valueOf(tax));
                if (printerTaxRupees.length() < 10) {
                    int spaceLength = 10 - printerTaxRupees.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerTaxRupees = printerTaxRupees + "  ";
                    }
                }

                String final_str = "";
                if (name_st.length() > 20) {
                    final_str = name_st.substring(0, 19) + "\n" + "   " + name_st.substring(20);
                } else {
                    final_str = name_st;
                }
                double doubleValue = Double.valueOf(qty_st);

                // Amount is unit price times quantity, e.g. 25.50 × 4.0 = 102.00, right-aligned in
                // 8 columns plus a space: "  102.00 ".
                Double mWithoutDiscountPrice = (Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice().toString()) * doubleValue);
                prz_st = String.format("%.2f", mWithoutDiscountPrice);
                String printerPrice = prz_st;
                String mTempPrice = "";
                if (prz_st.length() < 8) {
                    int spaceLength = 8 - prz_st.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mTempPrice = mTempPrice + " ";
                    }
                }
                printerPrice = (mTempPrice + printerPrice+" ");

                if (printerUnitPrice.length() < 8) {
                    int spaceLength = 8 - printerUnitPrice.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerUnitPrice = printerUnitPrice + " ";
                    }
                }
                fontFmt[2] = (byte) (0x00);
                // The taxable column in the item row is the item's stored price with two decimals.
                prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getPrice().toString()));
                String printerTaxableValue = prz_st;
                String mUnitDiscount = "";
                if (k == 0) {
                    mUnitDiscount = "--";
                } else {
                    mUnitDiscount = "--";
                }
                if (mUnitDiscount.length() < 10) {
                    int spaceLength = 10 - mUnitDiscount.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mUnitDiscount = mUnitDiscount + "-";
                    }
                }
                String mTempTax = "";
                if (printerTaxableValue.length() < 8) {
                    int spaceLength = 8 - printerTaxableValue.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mTempTax = mTempTax + " ";
                    }
                }
                printerTaxableValue = (printerTaxableValue + mTempTax+" ");
                // Item row: serial, name, HSN, quantity, unit price, amount and taxable value,
                // padded to 70.
                this.s1 = " " + printerSno + printerItemName + mPrinterItemHSNCode + printerQuantity + printerUnitPrice + printerPrice + printerTaxableValue;
                CommonMethods.prtMsg("test::::::1111333 "+this.s1);
                if (this.s1.length() < 70) {
                    int spaceLength = 70 - this.s1.length();
                    for (int j = 0; j < spaceLength; j++) {
                        this.s1 = this.s1 + " ";
                    }
                }
                // The row length is added to the running size for the 980-character padding.
                mChildBillSize= mChildBillSize+this.s1.length();

                int count = k + 1;
                // first item of the block whose tax lines are printed below
                int loopCount = 0;
                int mCountValue;
                // count is the 1-based item number; a remainder of 0 marks the end of a full
                // block.
                if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35){
                    mCountValue = count % 10;
                }else{
                    mCountValue = count % 8;
                }
                if (mCountValue == 0) {
                    System.out.println("testing data" + " :::::::::::: one" + count + "   " + mChildBillSize + "    " +  k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                    // When the block end is also the last item, the row is padded until the
                    // running size reaches 980 characters, then the two item footers follow.
                    if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {
                        System.out.println("testing data" + " :::::::::::: one one " + count + "   " + mChildBillSize + "    " +  k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                        if (mChildBillSize < 980) {
                            int spaceLength = 980 - mChildBillSize;
                            for (int j = 0; j < spaceLength; j++) {
                                this.s1 = this.s1 + " ";
                            }
                        }
                        mDotMatrixChildData = mDotMatrixChildData + this.s1+footer+footer1 + " \n";
                    } else {
                        System.out.println("testing data" + " :::::::::::: one two" + count + "   " + mChildBillSize + "    " + k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                        mDotMatrixChildData = mDotMatrixChildData + this.s1 + "\n";
                    }
                    // loopCount points back to the first item of the finished block, e.g. k = 7
                    // gives 0 for blocks of 8.
                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                        loopCount = k - 9;
                    }else{
                        loopCount = k - 7;
                    }
                    System.out.println("testing data child :::::: condition one");
                } else if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {
                    System.out.println("testing data" + " ::::::::::::two " + k);
                    System.out.println("testing data" + " :::::::::::: one three" + count + "   " + mChildBillSize + "    " + k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                    if (mChildBillSize < 980) {
                        int spaceLength = 980 - mChildBillSize;
                        for (int j = 0; j < spaceLength; j++) {
                            this.s1 = this.s1 + " ";
                        }
                    }
                    mDotMatrixChildData = mDotMatrixChildData + this.s1+footer+footer1 + " \n";
                    // For a partial last block, loopCount is the item count rounded down to a
                    // block multiple; e.g. 12 items in blocks of 8 give 12 - 12 % 8 = 8, so tax
                    // rows for items 8 to 11 follow.
                    int checkvalue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();
                    // A single-item bill starts its tax rows at item 0.
                    if(checkvalue == 1){
                        loopCount = 0;
                    }else {
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                            loopCount = checkvalue % 10;
                        } else {
                            loopCount = checkvalue % 8;
                        }
                        loopCount = checkvalue - loopCount;
                    }
                } else {
                    System.out.println("testing data" + " :::::::::::: one four" + count + "   " + mChildBillSize + "    " + k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                    System.out.println("testing data child :::::: condition three");
                    // Mid-block rows are appended with no line break; their fixed width keeps the
                    // columns in step.
                    mDotMatrixChildData = mDotMatrixChildData + this.s1;
                }
                int mCountLoop = 0;
                if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                    mCountLoop = count % 10;
                }else{
                    mCountLoop = count % 8;
                }
                // After each block, and after the last item, the tax section for items loopCount
                // to k is emitted.
                if ((mCountLoop == 0) || (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1)){
                    mSecondHeaderPrintCount++;
                    System.out.println("testing data child :::::: four "+b_shopaddr+b_shopaddr.length()+"  "+nextLine.length());
                    mChildBillSize = 0;
                    // Tax section header: tin, payment, address, GST heading, second heading and
                    // rule, with the size count restarted.
                    mDotMatrixChildData =  mDotMatrixChildData + header2;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + paymentheader;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + b_shopaddr;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + mGSTHead;
                    mChildBillSize= mChildBillSize+mGSTHead.length();
                    mDotMatrixChildData =  mDotMatrixChildData + itemSecondHead;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + mLine;
                    mChildBillSize= mChildBillSize+nextLine.length();

                    int sizeOfLoop = k + 1;
                    for (int j = loopCount; j < sizeOfLoop; j++) {
                        System.out.println("testing data child :::::: four "+j+"   "+sizeOfLoop);
                        String mLotNumber = "";
                        // Lot number of the item, printed in the last column.
                        mLotNumber = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber();

                        name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName());
                        printerItemName = name_st;
                        mPrinterItemNameCheck = printerItemName;
                        // Names over 23 characters are cut to 21 plus a space; shorter ones are
                        // padded to 23.
                        if (printerItemName.length() > 23) {
                            printerItemName = printerItemName.substring(0, 21) + " ";
                        } else {
                            int spaceLength = 23 - printerItemName.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerItemName = printerItemName + " ";
                            }
                        }
                        qty_st = String.format("%-3s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                        printerQuantity = qty_st;
                        // Quantity padded to 6.
                        if (qty_st.length() < 6) {
                            int spaceLength = 6 - qty_st.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerQuantity = printerQuantity + " ";
                            }
                        }

                        // Combined tax is tax-X plus tax-Y; if either fails to parse, tax keeps
                        // its earlier value.
                        try {
                            tax = String.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount()) +
                                    Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tax_per = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                        printerTaxPercentage = tax_per;
                        printerTaxRupees = String.format("%.2f", Double.valueOf(tax));
                        if (name_st.length() > 20) {
                            final_str = name_st.substring(0, 19) + "\n" + "   " + name_st.substring(20);
                        } else {
                            final_str = name_st;
                        }

                        double doubleValue1 = Double.valueOf(qty_st);
                        Double mWithoutDiscountPrice1 = (Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice().toString()) * doubleValue1);
                        prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice().toString()));
                        printerPrice = prz_st;
                        fontFmt[2] = (byte) (0x00);
                        // The total column here is item price plus combined tax, e.g. 100.00 +
                        // 5.00 gives 105.00.
                        printerTaxableValue = String.format("%.2f",
                                Double.valueOf(Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees)));
                        String printerCGSTpercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                        String printerCGSTRupees = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount();
                        String printerSGSTPercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYPercentage();
                        String printerSGSTRupees = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount();
                        // Column widths for the tax row: total 12, price 9, tax 10, lot 13,
                        // percentages 12 and 6, rupee amounts 8.
                        if (printerTaxableValue.length() < 12) {
                            int spaceLength = 12 - printerTaxableValue.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxableValue = printerTaxableValue + " ";
                            }
                        }
                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerPrice = printerPrice + " ";
                            }
                        }
                        if (printerTaxRupees.length() < 10) {
                            int spaceLength = 10 - printerTaxRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxRupees = printerTaxRupees + " ";
                            }
                        }
                        if (mLotNumber.length() < 13) {
                            int spaceLength = 13 - mLotNumber.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mLotNumber = mLotNumber + " ";
                            }
                        }
                        if (printerTaxPercentage.length() < 12) {
                            int spaceLength = 12 - printerTaxPercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxPercentage = printerTaxPercentage + " ";
                            }
                        }
                        if (j == 0) {
                            mUnitDiscount = "--";
                        } else {
                            mUnitDiscount = "--";
                        }
                        if (mUnitDiscount.length() < 10) {
                            int spaceLength = 10 - mUnitDiscount.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mUnitDiscount = mUnitDiscount + " ";
                            }
                        }
                        if (printerCGSTpercentage.length() < 6) {
                            int spaceLength = 6 - printerCGSTpercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerCGSTpercentage = printerCGSTpercentage + " ";
                            }
                        }
                        if (printerCGSTRupees.length() < 8) {
                            int spaceLength = 8 - printerCGSTRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerCGSTRupees = printerCGSTRupees + " ";
                            }
                        }
                        if (printerSGSTPercentage.length() < 6) {
                            int spaceLength = 6 - printerSGSTPercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerSGSTPercentage = printerSGSTPercentage + " ";
                            }
                        }
                        CommonMethods.prtMsg("printerSGSTRupees  :: "+printerSGSTRupees);
                        if (printerSGSTRupees!=null && printerSGSTRupees.length() < 8) {
                            int spaceLength = 8 - printerSGSTRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerSGSTRupees = printerSGSTRupees + " ";
                            }
                        }
                        // Tax row: CGST rate and amount, SGST rate and amount, combined tax, price
                        // plus tax and lot number, padded to 70.
                        this.s1 = " " + printerCGSTpercentage + printerCGSTRupees+printerSGSTPercentage + printerSGSTRupees+printerTaxRupees+printerTaxableValue+mLotNumber;
                        if (this.s1.length() < 70) {
                            int spaceLength = 70 - this.s1.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                this.s1 = this.s1 + " ";
                            }
                        }
                        mChildBillSize= mChildBillSize+this.s1.length();

                        int check = sizeOfLoop - 1;
                        int check1 = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()-1;

                        // The last row of a block ends with a line feed; the bill's final row is
                        // first padded to 980 characters and followed by both totals footers.
                        if (check == j) {
                            if (check1 == j) {
                                if (mChildBillSize < 980) {
                                    int spaceLength = 980 - mChildBillSize;
                                    for (int j1 = 0; j1 < spaceLength; j1++) {
                                        this.s1 = this.s1 + " ";
                                    }
                                }
                                mDotMatrixChildData = mDotMatrixChildData + this.s1+secondFooter1+secondFooter + "\n";
                            } else {
                                mDotMatrixChildData = mDotMatrixChildData + this.s1 + "\n";
                            }
                        } else {
                            mDotMatrixChildData = mDotMatrixChildData + this.s1;
                        }

                    }
                }
                CommonMethods.prtMsg("reprint item test :::::::::1222222 "+this.s1.length());

            }
            // The item and tax text is appended after the copy heading row.
            mDotMatrixData = mDotMatrixData + mDotMatrixChildData;
            // The offer section follows the items of the first bill; the shared list is cleared
            // afterwards, so later bills get none.
            if (BillingConstant.offer_bill_list.size() > 0) {
                mOfferBillData = mOfferBillData+"\n" +nextLine+nextLine;
                String offer_header = "          OFFER";
                if (offer_header.length() < 70) {
                    int spaceLength = 70 - offer_header.length();
                    for (int j = 0; j < spaceLength; j++) {
                        offer_header = offer_header + " ";
                    }
                }
                mOfferBillData = mOfferBillData + offer_header+nextLine+nextLine;

                for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                    String printerOfferSNo;
                    offsno_st = String.valueOf(g + 1);
                    // Offer serials below 10 get a leading zero, e.g. "  03  ".
                    if (offsno_st.length() > 1) {
                        printerOfferSNo = "  " + offsno_st + "  ";
                    } else {
                        printerOfferSNo = "  0" + offsno_st + "  ";
                    }
                    offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                    String printerOfferItemName = offname_st;
                    // Offer names are padded to 50 characters.
                    if (printerOfferItemName.length() < 50) {
                        int spaceLength = 50 - printerOfferItemName.length();
                        for (int j = 0; j < spaceLength; j++) {
                            printerOfferItemName = printerOfferItemName + " ";
                        }
                    }

                    String query = "SELECT short_item_name,item_hsn FROM ECPLStockdetails WHERE stock_item ='"+offname_st.trim()+"'";
                    if (mPrinterItemNameCheck != null && !mPrinterItemNameCheck.equalsIgnoreCase("null") && mPrinterItemNameCheck.length() > 0) {
                        CommonMethods.prtMsg("test::::::11115556 "+printerItemName);
                        printerOfferItemName = mPrinterItemNameCheck;
                    }

                    offqty_st = String.valueOf(BillingConstant.offer_bill_list.get(g).getQuantity());
                    String printerOfferQuantity;
                    // Quantities longer than one character get one fewer trailing space so the row
                    // keeps its width.
                    if (offqty_st.length() > 1) {
                        printerOfferQuantity = " " + offqty_st + "    ";
                    } else {
                        printerOfferQuantity = " " + offqty_st + "     ";
                    }

                    String final_str_offer = "";

                    if (offname_st.length() > 20) {
                        final_str_offer = offname_st.substring(0, 19) + "\n" + "  " + offname_st.substring(20);
                    } else {
                        final_str_offer = offname_st;
                    }
                    fontFmt[2] = (byte) (0x00);
                    // Offer row: serial, name and quantity, padded to 70.
                    offs = printerOfferSNo + printerOfferItemName + printerOfferQuantity;
                    if (offs.length() < 70) {
                        int spaceLength = 70 - offs.length();
                        for (int j = 0; j < spaceLength; j++) {
                            offs = offs + " ";
                        }
                    }
                    if(i == (BillingConstant.offer_bill_list.size()-1)){
                        offs = offs+"\n";
                    }
                    mOfferBillData = mOfferBillData + offs;
                }
                BillingConstant.offer_bill_list.clear();
            }
            mDotMatrixData = mDotMatrixData+mOfferBillData;
            // One string per bill; PrintAsyncTast sends each as a separate page.
            mDotMatrixDataList.add(mDotMatrixData);
            CommonMethods.prtMsg("keyvalllueee ::::::>>>>>>>>> "+key_value+"  "+BillingConstant.ReprintOnlineDataList.size());
            if (printer_tinno != null) {
                printer_tinno.equals("0");
            }
            BillingConstant.ReprintOnlineDataList.size();
            CommonMethods.prtMsg("jdhfgqwewe::::::::::"+printer_shopaddr);
        }
        // The serial executor runs tasks one at a time in order, so a second print request waits
        // until the first has finished.
        new PrintAsyncTast().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, null);

    }

	@Override
	protected void onStart() {
		super.onStart();
		// Nothing is set up when the device has no adapter.
		if (mBluetoothAdapter1 == null)
			return;
		// Any earlier service is stopped and dropped, so each start opens a fresh connection.
		if (mChatService != null)
			mChatService.stop();
		mChatService = null;
		// Turn Bluetooth on if needed, then set up the printer connection
		if (!mBluetoothAdapter1.isEnabled()) {
			// BluetoothAdapter.enable starts turning the radio on and returns at once; setupChat
			// then runs immediately.
			mBluetoothAdapter1.enable();
			setupChat();
		} else if (mChatService == null) {
			setupChat();
		}
	}

	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null) {
			// The service is handed mHandler, so its events are handled on this screen.
			mChatService = new BluetoothChatService(this, mHandler);
		}

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");
		// The printer address saved in the "name" preferences is read again on every setup.
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");

		try{

			System.out.println("hai bluertooth ::::::::::printadd "+printadd);

			// An empty or malformed address makes getRemoteDevice throw IllegalArgumentException,
			// which is swallowed here, leaving the service unconnected.
			connectDevice(printadd);}catch (Exception e){}

	}

	private void connectDevice(String data) {
		// Get the BLuetoothDevice object for the device MAC address
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
		// Attempt to connect to the device

		System.out.println("hai bluertooth :::::::::: "+device);
		// Connects to the device created from the given address.
		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		super.onResume();

		// A new progress dialog is created on every resume; PrintAsyncTast shows whichever one
		// exists when it starts.
		pDialog = new ProgressDialog(this);
		// Performing this check in onResume() covers the case in which BT was
		// not enabled during onStart(), so we were paused to enable it...
		// onResume() will be called when ACTION_REQUEST_ENABLE activity
		// returns.
		// Only if the state is 0 (none), do we know that we haven't
		// started already
		if (mChatService != null && mChatService.getState() == BluetoothChatService.STATE_NONE) {
			// Start the Bluetooth chat services
			mChatService.start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 2 connects to the address returned under DeviceListActivity.EXTRA_DEVICE_ADDRESS;
		// code 3 sets up the service once Bluetooth has been enabled.
		switch (requestCode) {
			// Device picked in DeviceListActivity
			case 2:
				if (resultCode == Activity.RESULT_OK) {
					// Get the device MAC address
					String address = data.getExtras().getString(
							DeviceListActivity.EXTRA_DEVICE_ADDRESS);

					connectDevice(address);
				}
				break;
			// Request to enable Bluetooth returned
			case 3:
				if (resultCode == Activity.RESULT_OK) {
					// Bluetooth is now enabled, so set up a chat session
					setupChat();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// Stopping the service on destroy releases the printer connection.
		if (mChatService != null)
			mChatService.stop();
	}

	/**
	 * Posts the mail request JSON held in data to WebConfig.REPRINT_INVOICE_DETAILS off the main
	 * thread, then deletes bills the server confirms from the offline table.
	 */
	private class reprintIvoicedetails extends
			AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			HttpConfig http = new HttpConfig();
			// The body is read from the data field when the task runs.
			String mStrResult = http.doPostEcpl(data,
					WebConfig.REPRINT_INVOICE_DETAILS);

			return mStrResult;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			CommonMethods.prtMsg("reprint bil RESUlTTTTTTTTTTTTTTT   "+result);
			// The raw response is logged through CommonMail under the parent bill number.
			CommonMail.dataSend("ReprintResponse",result,mParentBillNum,"Reprint");

			// An empty response shows a network toast; a non-empty one is parsed as
			// ReprintBillMailDto.
			if (result.length()>0) {
				CommonMethods.prtMsg("reprint bil RESUlTTTTTTTTTTTTTTT234   "+result);
				ReprintBillMailDto response = new ReprintBillMailDto();
				Gson g = new Gson();
				response = g.fromJson(result.toString().trim(), ReprintBillMailDto.class);
				// Only a status of Success, in any letter case, triggers deletion; each bill
				// number is quoted with doubled single quotes.
				if(response.getStatus().equalsIgnoreCase("Success")) {
					// Remove the bills the server has confirmed
					for (int i = 0; i < response.getBillnos().size(); i++) {
						String query = "delete from reprintinvoice where billno ='" + response.getBillnos().get(i).toString().replace("'", "''") + "'";
						deletebillDBResponse(query);
					}
				}
			} else {
				Toast.makeText(getApplicationContext(), "check network", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Shows a non-cancellable progress dialog, writes each page string from mDotMatrixDataList to
	 * the printer, waits after each page, then sends a line feed and opens MenuScreen.
	 */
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

			// Pages go out in the order dotMatrixSendOldData added them, one per bill.
			for (String childData : mDotMatrixDataList) {
				// Printer setup commands sent before each page
				mChatService.write(new byte[] { 0x1B, 0x28 });
				mChatService.write(new byte[] { 0x1B, 0x13, 0x46 });
				// getBytes uses the platform default charset.
				byte[] send = childData.getBytes();
				mChatService.write(send);
				// The fixed wait is per page, so three bills mean about 168 seconds before the
				// task ends.
				try {
					CommonMethods.prtMsg("testing data 111");
					// Give the dot matrix printer time to finish the page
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
			// 0xa is a line feed that follows the last page.
			byte[] cmdPrint = {0xa};
			mChatService.write(cmdPrint);
			// The dialog closes and the screen moves to MenuScreen.
			pDialog.dismiss();
			Intent i = new Intent(ReprintDetailsActivity.this,
					MenuScreen.class);
			startActivity(i);
			finish();
			super.onPostExecute(result);

		}

	}

	/**
	 * Runs the lookup and stores column 0 as the short name and column 1 as the HSN code; with
	 * several matches the last row wins, and with none both fields keep their previous values.
	 */
	private void getItemShortname(String query)
	{
		Cursor c = null;
		CommonMethods.prtMsg("qry::::"+query);
		// A new helper is opened for each lookup and closed in finally.
		db = new KeralaBillingdb(getApplicationContext());
		try{
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("short item name qry:::qqq11111"+c.getCount());
			if (c.getCount() > 0)
			{
				while (c.moveToNext())
				{
					// String.valueOf of a null column gives the text null, never null, so these
					// checks always pass; callers therefore compare against "null" as text.
					if(String.valueOf(c.getString(0))!=null) {
						mPrinterItemNameCheck = String.valueOf(c.getString(0));
						CommonMethods.prtMsg("short item name qry:::"+mPrinterItemNameCheck);
					}
					if(String.valueOf(c.getString(1))!=null) {
						mPrinterItemHSNCode = String.valueOf(c.getString(1));
						CommonMethods.prtMsg("short item name qry:::"+mPrinterItemHSNCode);
					}
				}
			}
		}catch (Exception e){
			CommonMethods.prtMsg("short item name qry:::nnnn "+e.toString());
		}
		finally
		{
			// The database and cursor are both closed whether or not the query succeeded.
			if (db != null)
			{
				db.close();
			}
			if (c != null)
			{
				c.close();
			}
		}
	}


	/**
	 * Writes the text straight to the printer through mChatService; onStart creates the service
	 * when an adapter exists.
	 */
	private void addData(String data){

		System.out.println("testing data ::::: "+data);
		// Bytes in the platform default charset.
		byte[] send = data.getBytes();
		mChatService.write(send);
	}


	/**
	 * Opens the print options dialog: mail yes or no with an address field, and dot-matrix or the
	 * other printer type.
	 */
	protected void showPopupWindow() {
		final Dialog dialog = new Dialog(ReprintDetailsActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);
		dialog.setCancelable(true);
		mMainPopupLayout = (LinearLayout)dialog.findViewById(R.id.main_cofirmation_layout);
		mMailInvoiceConfirmatioLabel = (TextView)dialog.findViewById(R.id.mail_text);
		mPrinterConfirmationLabel = (TextView)dialog.findViewById(R.id.printer_text);
		mMailIDEdit = (EditText)dialog.findViewById(R.id.mailId_edit);
		mMailRG = (RadioGroup)dialog.findViewById(R.id.rb_mailinvoice);
		mMailYesRB = (RadioButton)dialog.findViewById(R.id.rb_radio_yes);
		mMailNoRB = (RadioButton)dialog.findViewById(R.id.rb_radio_no);
		mPrinterRG = (RadioGroup)dialog.findViewById(R.id.rb_printer);
		mDotmatrixRB = (RadioButton)dialog.findViewById(R.id.rb_dotmatrix);
		mThermalRB = (RadioButton)dialog.findViewById(R.id.rb_thermal);
		mSubmitBtn = (Button)dialog.findViewById(R.id.submit_btn);
		// Sizes the dialog's views before it is shown.
		popupDisplayMetrix();
		// Defaults are no mail and dot-matrix.
		mMailNoRB.setChecked(true);
		mDotmatrixRB.setChecked(true);
		// The first bill's mail address is prefilled; get(0) needs at least one bill in the list.
		if(BillingConstant.ReprintOnlineDataList.get(0).getMailId()!=null) {
			mMailIDEdit.setText(BillingConstant.ReprintOnlineDataList.get(0).getMailId());
		}
		// Yes shows the address field and No hides it.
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
				// With mail Yes nothing happens until Validation.isEmailAddress accepts the field.
				// Dot-matrix goes through the format dialog, which also sends the mail; the other
				// printer prints directly through sendOldData and sends no mail.
				if(mMailYesRB.isChecked()){
					if (Validation.isEmailAddress(mMailIDEdit, true)) {
						dialog.dismiss();
						if(mDotmatrixRB.isChecked()){
							mAlertForBillType();
						} else {
							try {
								sendOldData();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					// Without mail the dialog closes and printing starts the same way.
					dialog.dismiss();
					if(mDotmatrixRB.isChecked()){
						mAlertForBillType();
					} else {
						try {
							sendOldData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});


		dialog.show();
	}

	/**
	 * Sizes the popup views as percentages of the display and applies the same width-based text
	 * size tiers as addReow.
	 */
	private void popupDisplayMetrix() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// On 720x1280 the popup is 576 wide and 896 high.
		mainLayoutParams.width = width * 80 / 100;
		mainLayoutParams.height = height * 70 / 100;
		mMainPopupLayout.setLayoutParams(mainLayoutParams);
		mMainPopupLayout.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Labels and the address field are 70% of the width with 10 px side margins.
		labelParams.width = width*70/100;
		labelParams.setMargins(10, 0, 10, 0);
		labelParams.height=height* 6/100;
		mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
		mPrinterConfirmationLabel.setLayoutParams(labelParams);

		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		editParams.width = width*70/100;
		editParams.setMargins(10, 0, 10, 0);
		editParams.height=height* 10/100;
		mMailIDEdit.setLayoutParams(editParams);

		LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Mail buttons take 30% of the width each, printer buttons 60%.
		mailRBParams.width = width*30/100;
		mailRBParams.setMargins(10, 0, 10, 0);
		mailRBParams.height=height* 10/100;
		mMailNoRB.setLayoutParams(mailRBParams);
		mMailYesRB.setLayoutParams(mailRBParams);

		LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		printerRBParams.width = width*60/100;
		printerRBParams.setMargins(10, 0, 10, 0);
		printerRBParams.height=height* 10/100;
		mDotmatrixRB.setLayoutParams(printerRBParams);
		mThermalRB.setLayoutParams(printerRBParams);

		LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		submitBtnParams.width = width*35/100;
		submitBtnParams.setMargins(10, 0, 10, 0);
		submitBtnParams.height=height* 8/100;
		mSubmitBtn.setLayoutParams(submitBtnParams);
		mSubmitBtn.setGravity(Gravity.CENTER);

		// Same tiers as addReow: 16 from 600 px, 15 for 502 to 599, 14 for 261 to 499, 13 at 260
		// and below; 500 and 501 keep the default size.
		if(width >=600){
			mMailInvoiceConfirmatioLabel.setTextSize(16);
			mPrinterConfirmationLabel.setTextSize(16);
			mSubmitBtn.setTextSize(16);
			mMailNoRB.setTextSize(16);
			mMailYesRB.setTextSize(16);
			mDotmatrixRB.setTextSize(16);
			mThermalRB.setTextSize(16);
			mMailIDEdit.setTextSize(16);
		}
		else  if(width >501 && width <600){
			mMailInvoiceConfirmatioLabel.setTextSize(15);
			mPrinterConfirmationLabel.setTextSize(15);
			mSubmitBtn.setTextSize(15);
			mMailNoRB.setTextSize(15);
			mMailYesRB.setTextSize(15);
			mDotmatrixRB.setTextSize(15);
			mThermalRB.setTextSize(15);
			mMailIDEdit.setTextSize(15);
		}else if(width >260 && width < 500){
			mMailInvoiceConfirmatioLabel.setTextSize(14);
			mPrinterConfirmationLabel.setTextSize(14);
			mSubmitBtn.setTextSize(14);
			mMailNoRB.setTextSize(14);
			mMailYesRB.setTextSize(14);
			mDotmatrixRB.setTextSize(14);
			mThermalRB.setTextSize(14);
			mMailIDEdit.setTextSize(14);
		}else if(width <=260){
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
}
