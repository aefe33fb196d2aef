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

/**
 * Screen state for confirming a stock transfer and printing it over Bluetooth; fields stay null,
 * empty or zero until the screen fills them, and the shared statics outlive any one instance.
 */
public class StockTransferConfirmation extends Add {
    public static final String DATE = "";
    public static final String DEALER_NAME = "";
    public static final String ITEM_NAME = "";
    public static final String PRICE = "";
    public static final String QUANTITY = "";
    public static final String SHOP_NAME = "";
    /**
     * Request codes kept distinct so results from enabling Bluetooth and from picking a device can
     * be told apart.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    private static final int REQUEST_CONNECT_DEVICE = 2;
    /**
     * Static, so every instance shares one table and entries persist across screens.
     */
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
    TextView tin, dealername, shopname, areaname, form, date, invoice, totcst,
            totl_qty, totl_price, tot_vat, tot_tax, test, totout,
            totoutcurrent, tottax, totdis, totvat, totpay, totqty,
            totprice, dstx, sno, name, qty, price, discount, tax,
            amtpay, offqty_t, offsno_t, offname_t, addr;
    TextView tot_cst, dis_tin_text_final, ftotl_price, mChildSalesOfficer, mChildSalesOfficeredit,
            mPaymentTextLabel, mPaymentTextValue, mcur_creditLabel, mtotalCreditLabel;
    String billno, name_final, s, second, secondoffer,
            sno_final, qty_final, prz_final, addqty_st, addqtydb_st, itemconvvalue,
            itemconvvalueoffer, offqty_st, offsno_st, offname_st, ofqtydb, ofqty,
            ofname, ofnamedb, oflot, offeritem, lot_item_id, offeritemid,
            offerlotid, ofconv, offerlotstock, mSelectedPrinter, hfdistri, hfaddress, hftinno,
            hfphno, printcharge = "", savefile = "", datafile = "", mHSNCode,
            mPrinterItemNameCheck, mOfferConversionValue;
    byte cmdforcharge;
    int mPrinterItemCount = 0, mPrinterDataCount = 0, mPrinterSecondItemCount = 0;
    LinearLayout right, mlay, left, butlay, listlay, offmaintext, text,
            headlay, offlayout, paylay, mChildSalesOfficerLayout;
    String bill_shop, bill_employee_code, conv_st_offer;
    /**
     * offsize is read once, when the instance is built, so later changes to
     * BillingConstant.offerName are not reflected in it.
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
    /**
     * Volatile so a stop request set on one thread is seen by the worker thread that polls it.
     */
    volatile boolean stopWorker;
    String dis_tinno, disresult, previous, inch, datas,
            qty_st, sno_st, name_st, prz_st, final_tax,
            qty_st_offer, tax_st;
    String getsubrouteid, route_name;
    String shop_name, totalstock, totalstockoffer, stockqty, stockqtyoffer, soldqty,
            soldqtyoffer, offerprice, stock_price, stock_priceoffer, namedb_st_offer, qtydb_st_offer, taxdb_st, totalvat,
            totalother, tottaxstring, tottaxstring1, tottaxstring2, stock_item_id, dbtottaxstring;
    double mTotalVatPercentage, mTotalOtherPercentage, mNetAmount;
    ArrayList<RouteVanRequestItemDto> mRouteVanItemDetails = new ArrayList<>();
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
     * Codes the handler below switches on; the chat service must post messages with these same
     * what values, or they fall through unhandled.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    String receivedmsg = "";
    boolean ifbattery = false;
    String print_date, print_time, printer_billno, printer_addr, printer_areaname, printer_totAmt, printer_discount,
            printer_vat, printer_other, printer_credit, printer_amtpaid, printer_dealer, printer_form, prevCmd = "", readData = "",
            printmsg = "", printadd = "";
    List<PrintDto> printdto = new ArrayList<PrintDto>();
    Handler handler = new Handler();
    String version_no, offs = "";
    boolean go = false;

    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    /**
     * Built without an explicit Looper, so it runs on the thread that creates the screen, which
     * lets it show Toasts and touch preferences directly.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    // Only states 2 and 3 give feedback; every other state change is silently
                    // ignored.
                    switch (msg.arg1) {
                        case 2:
                            Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(getApplicationContext(), " Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            // Copied to a static field so other screens can read which printer is
                            // connected.
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            break;
                    }
                    break;
                case MESSAGE_WRITE:
                    try {
                        // Decoded with the platform default charset and used only for logging.
                        byte[] writeBuf = (byte[]) msg.obj;
                        String writeMessage = new String(writeBuf);
                        CommonMethods.prtMsg("mywrite:" + writeMessage);
                    } catch (Exception e) {
                        // a failed log of the written bytes is ignored
                    }
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    CommonMethods.prtMsg("myresp" + readBuf);
                    // Only the first arg1 bytes hold this reply; anything past them in the buffer
                    // is not part of it.
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    CommonMethods.prtMsg("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // Replies under 5 characters are dropped before trimming, so preferences stay
                    // unchanged. For example "BL=85\n" is 6 characters and becomes "85", while a
                    // bare "BL=0" is 4 characters and is skipped.
                    if (readMessage.length() >= 5) {
                        // Whitespace is trimmed and the "BL=" prefix removed, so "BL=85 " becomes
                        // "85".
                        String chargeinfo = readMessage.trim().replace("BL=", "");
                        CommonMethods.prtMsg("chargeinfo " + chargeinfo);
                        readMessage = chargeinfo;
                        Log.e("", "READ MESSEGE :" + readMessage);
                        try {
                            Integer.parseInt(chargeinfo);
                        } catch (Exception e) {
                            // a non-numeric reply is still handled below
                        }
                        if (chargeinfo.equals("Truncating Files...")) {
                            CommonMethods.prtMsg("truncs");
                        }
                        // Only the exact text "0" counts as no charge. Any other text, including
                        // non-numeric replies such as "Truncating Files...", sets ifbattery to
                        // true.
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(), "Cleared", 2000).show();
                        }
                        // my_Preferences must be set before the first long enough reply arrives.
                        // The stored value is the stripped text, for example "85", and commit
                        // writes it synchronously on this thread.
                        SharedPreferences.Editor editor = my_Preferences.edit();
                        editor.putString(Variables.PRINTERCHARGE, "" + readMessage);
                        editor.commit();
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "Connected to "
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                case MESSAGE_TOAST:
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }


    };
    String itemid, itemname, itemed_name, ed_quant, ed_shop, ed_tax, ed_dealer, ed_date, item_sno, item_qty, item_price,
            item_name, res;
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    ArrayList<String> billno_list = new ArrayList<String>();

    String mEmpCode, retailer_credit;
    double latitude, longitude;
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();

    String address, agencyName, amt_paid, b_device, bill_no, con_st, data, dbaddress, dbbillno, dbdealer, dbshop,
            dealer, ed_name, final_taxoffer, forcedata, itemiddblist, itemiddbsale, logout_emp_code, logout_emp_id,
            mEmpCode1, name_st_offer, namedb_st, ofprice, ofstock, out_amount, out_stand_amt, pricedata,
            privious_credit, przdb_st, qtydb_st, report_billno, retailer_id, return_amount, sale_type, shop,
            snodb_st, tax_final, taxpercent, taxtype, tot_price, total_price, total_quantity, unit_sellingprice;
    long billdate, dbbilldate;
    Button cancel, print;
    AnimationDrawable circleAnimation;
    KeralaBillingdb db;
    ListView frstlist, offsecndlist;
    ImageView hideimage, ime_perloader, offimg;
    Bitmap icon;
    double intdisresult;
    View line, offvw;
    BluetoothAdapter mBluetoothAdapter;
    SharedPreferences my_Preferences, pref;
    Runnable run;
    public Date tvdate;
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
     * Captured when the instance is created, so it holds that moment unless it is reset later.
     */
    Calendar cal = Calendar.getInstance();
    double total_qty = 0.0;
    /**
     * One parent and one sync request per instance; repeated use fills the same objects instead of
     * fresh ones.
     */
    TotalParentDto finalparent = new TotalParentDto();
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    List<PrintDto> printlist = new ArrayList<PrintDto>();
    List<String> arraypriceoffer = new ArrayList<String>();
    boolean json_valid = false;
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<String> mHSNCodeList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    double mPrintDiscount = 0.0;
    AlertDialog levelDialog = null;
}
