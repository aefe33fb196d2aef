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

/**
 * This activity reprints saved bills. It holds the bill, retailer, offer and total views, the
 * values sent to the printer, and the Bluetooth printer connection state.
 */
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
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	String hftinno;
	String hfdistri;
	String hfphno;
	String hfaddress;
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
	 * The handler switches on msg.what against these codes, so any sender must post the same
	 * values.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	/**
	 * DEVICE_NAME is the Bundle key read for MESSAGE_DEVICE_NAME, and TOAST is the key read for
	 * MESSAGE_TOAST.
	 */
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	BluetoothDevice mmDevice;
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
	double total_qty = 0.00;
	ArrayList<String> billNumberList = new ArrayList<String>();
	int childPosition = 0;
	private StringBuffer mOutStringBuffer;
	int hashMapSize = 0;

	AlertDialog levelDialog = null;
	AlertDialog levelDialog1 = null;
	// Member fields
	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	public BluetoothChatService mChatService = null;

	String b_device;
	String receivedmsg = "";
	boolean ifbattery = false;
	String prevCmd = "";
	String readData="";
	String printmsg="", printadd="", printcharge = "";
	String savefile = "";
	String datafile = "";
	String logout_emp_id, logout_emp_code;
	int mChildBillSize = 0;
	int mSecondHeaderPrintCount = 0;
	String mPrinterItemNameCheck = null;
	String mPrinterItemHSNCode = null;
	String mPrintingEachData;
	LinearLayout  mChildLayoutbill,mChildHedderbill,mChildHedderarea,mChildHedderroute,mChildHedderadd,mChildHedderShop,mChildHedderView,mChildHedderLayoutbill;
	TextView mLinebill;
	TextView mChildItemNameTextbill,mChildPriceTextbill,mChildQuantityTextbill,mChildConvertionTextbill,mChildSnoTextbill;
	ListView mChildlistLayoutbill;
	String mParentBillNum;
	TextView mChildPayEdit;

	/**
	 * This list is static, so every instance of the activity shares one list. Its contents outlive
	 * any single activity instance.
	 */
	public static List<String> mDotMatrixDataList = new ArrayList<String>();
	String mOfferValidation;
	String mPrintingWholeData;
	ArrayList<String> mCancelBillList = new ArrayList<>();
	ArrayList<ReprintBillMailDto> mReprintMailDto = new ArrayList<ReprintBillMailDto>();
	public static String str_head = "";

    // Handles state, read, write, device name and toast messages from the Bluetooth printer service
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                        // For arg1, 2 shows a connecting toast and 3 a connected one. Every other
                        // state is ignored.
                        switch (msg.arg1) {
                        case 2:
                                Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), " Connecting...",
                                                Toast.LENGTH_SHORT).show();
                                break;
                        case 3:
                                Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), " Connected to" + mConnectedDeviceName,
                                                Toast.LENGTH_SHORT).show();
                                // The name comes from the last MESSAGE_DEVICE_NAME. Until one
                                // arrives the field is null, and null is what the toast shows and
                                // what gets stored in Constant.
                                Constant.mConnectedDeviceName = mConnectedDeviceName;
                                break;
                        default:
                                break;
                        }
                        break;
                case MESSAGE_WRITE:

                        try {
                                // Written bytes are only echoed to stdout, decoded with the
                                // platform default charset. A failed cast is swallowed so one bad
                                // message cannot stop the handler.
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
                        // Replies shorter than five characters are dropped whole, so neither the
                        // toasts nor the preference update happen for them. For example, "BL=85"
                        // has five characters, passes, and becomes "85".
                        if (readMessage.length() >= 5 ) {
                                // Trim runs first so surrounding whitespace or line endings do not
                                // block the exact matches below. replace removes every "BL=" in
                                // the text, not only a leading one.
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
                                // Only the exact reply "0" counts as no charge. Any other text,
                                // even a non-numeric one, goes to the else branch, sets ifbattery
                                // and shows "Cleared". ifbattery is never set back to false here.
                                if(readMessage.equals("0")){
                                        System.out.println("chargeinfo nocharge");
                                        Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), "No Charge in Printer ",Toast.LENGTH_SHORT).show();
                                }else{

                                        System.out.println("chargeinfo charge yes"); 
                                        ifbattery=true;
                                        Toast.makeText(ReprintDetailsActivity.this.getApplicationContext(), "Cleared",2000).show();

                                }
                                // my_Preferences must be set before the first read message
                                // arrives, or this line throws. The stored value is the stripped
                                // reply whatever it holds, including "0". commit writes
                                // synchronously on the thread running this handler.
                                SharedPreferences.Editor editor =my_Preferences.edit();
                                editor.putString(Variables.PRINTERCHARGE, readMessage);
                                editor.commit();
                        }


                        break;
                case MESSAGE_DEVICE_NAME:
                        // save the connected device's name
                        mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                        Toast.makeText(getApplicationContext(), "Connected to "+ mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                        // The name is copied into a static field so code outside this activity can
                        // read the current printer name.
                        Constant.mConnectedDeviceName = mConnectedDeviceName;
                        break;
                case MESSAGE_TOAST:
                        // The text comes from the message Bundle under TOAST. If that key is
                        // absent, getString gives null.
                        Toast.makeText(getApplicationContext(),msg.getData().getString(TOAST),
                                        Toast.LENGTH_SHORT).show();
                        break;
                default:
                        break;
                }
        }
};
}
