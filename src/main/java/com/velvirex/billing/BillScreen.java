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
                        case 2:
                            // connecting
                            Toast.makeText(getApplicationContext(),
                                    " Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                        // mConnectedDeviceName is set only by MESSAGE_DEVICE_NAME. If this state
                        // arrives first, the toast shows "Connected tonull" and null is copied
                        // into Constant.
                        case 3:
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

}
