package com.velvirex.billing;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Date-picker listener for a bill lookup screen built on Add: a picked date is formatted, then
 * bills are looked up in the local database when offline, or through date() when online.
 */
public class FindBillScreen extends Add {

    /**
     * Static, so the value is shared by every instance and outlives this screen; the date listener
     * sets it to date_clicked before each lookup.
     */
    public static String Method;
    public static String str_head;
    public static final String header = "";
    public static final String extra_header = "";
    TextView cur_cre, tot_cred, totalqty, totqty, totqtytx, totcredit_Text;
    TextView otherText, otherdiscount, other_Text;
    ImageView offer_img;
    TextView billnovalue, amnt_payabale_dynamic, totoutcurrent;
    TextView sno_head, itemText, qtyText, priceText;
    ImageView menuhomeimage;
    LinearLayout main_layout, select_bottom, select_head,
            select_top, main_header, actv_layout, date_lay, offerLayout,
            printbilllayout, child_lay;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    int counter;
    volatile boolean stopWorker;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    TextView retailer_head, bill_head, date_head, mChildSnoTextbill,
            billno_text, mLinebill, retailer_text, date_text;
    TextView mChildPriceTextbill, mChildQuantityTextbill, mChildItemNameTextbill,
            mChildConvertionTextbill, date_pick;
    ListView mChildlistLayoutbill, list, offerList;
    LinearLayout mChildHedderLayoutbill, mChildLayoutbill;
    LinearLayout mChildHedderadd;
    LinearLayout mChildHedderarea;
    LinearLayout mChildHedderView;
    LinearLayout mChildHedderbill;
    LinearLayout mChildHedderroute;
    LinearLayout mChildHedderShop;
    String shop;
    View shopView;
    TextView shopnametext, areanametext, areanamevalue, routenametext, shopnameedit, addresstext, addressedit,
            routenamevalue, phnotext, phnovalue, paytext, reprintsearchtext, disc_edit1_qty, disc_edit1_vat,
            disc_edit1_cst, totl_price, amnt_payabale_dynamic3, discount, totl_qty, discount_edit1, discount_edittxother,
            discount_edittx, discount_edit3, amnt_payabale_dynamic2, dis_Text, vatText, netText,
            net_Text, tot_tax, tot_cst, tot_vat, discount_text, discount_textother, vat_Text, tot_priceText,
            tot_qtyText, totalText, amtpay, addrText, addressText;
    TextView amtPaidText, amtPaid_Text;
    TextView curCreditText, curCredit_Text, totCreditText, mAdditionalDiscountText, mAddtionalDiscount;
    public int year, month, day;
    static final int DATE_DIALOG_ID = 0;
    Button cancel, date_btn, print, billno_btn;
    AutoCompleteTextView date, billno, retailerName;
    TextView noData;
    TextView formText, form, dateText, billText, d_tinText, dis_tin_text_final;
    EditText billno_edit;
    TextView disText, areaText, billnotext, routeText, snoText, mChildPayEdit;
    TextView offerItemname, offerQty, offerSno;
    FindBillOfferAdapter offer_adapter;
    KeralaBillingdb db;
    SharedPreferences pref;
    String logout_emp_code, logout_emp_id;
    ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
    List<DateResponseDto> date_response = new ArrayList<DateResponseDto>();
    ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<>();
    ArrayList<String> billno_list = new ArrayList<String>();
    ArrayList<String> retailer_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    ArrayList<String> responsebil_no = new ArrayList<String>();
    ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
    String autocomplete_text = null;
    String postdate = null;
    String datedata = null;
    String res = null;
    boolean clicked = false;
    boolean retailer_clicked = false;
    int cur = 0;
    ArrayList<DatePostDto> date_PostList = new ArrayList<DatePostDto>();
    int noOfTimesCalled = 0;
    Boolean MethodCalled = true;
    double total_qty = 0;
    String printer_date, printer_billno, printer_dealer, printer_shopaddr, printer_shop, printer_route, printer_presentroute,
            printer_areaname, printer_phoneno, printer_formm, printer_tinno, postarea, postnetamt,
            postcontactno, postpincode;
    String posttotalvat, posttotalprice, postttotalcredit, postdiscount, postamtpaid, postother;
    String postcurrentcredit, postretaileraddre, postorderdate, posttino, postsno, postroute, postretailername;
    String postitemname, postitemprice, postofferitemname, postofferqty, postoffersno, postitemqty, postbillno;
    ArrayList<String> billNumberList = new ArrayList<String>();
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    String printer_amtpaid, printer_credit, printer_discount, printer_netamt, printer_vat, printer_other;
    String printer_totqty, printer_totcredit, printer_totAmt, printer_additionaldiscount;
    String heading, b_device, inch;
    String last_print_id;
    TextView tinText;
    String agencyName, address, dis_tinno;
    ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
    String offname_st, offqty_st, shop_Address, dealer, prz_st, name_st, qty_st, sno_st, offsno_st, list_item, offs, name_final;
    String hfaddress, hfdistri, hfphno, hftinno;
    int key = 0;

    /**
     * The same listener serves every pick; noOfTimesCalled decides which of its steps run on a
     * given pick.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
            CommonMethods.prtMsg("bngjvhurtyy7");
            // monthOfYear from DatePicker is zero-based, which is why every branch below shows
            // month + 1.
            year = yearSelected;
            month = monthOfYear;
            day = dayOfMonth;
            CommonMethods.prtMsg("hiiiii1:::::::;;;" + noOfTimesCalled);

            // Shown as dd-MM-yyyy followed by a space, zero-padding day and month where needed
            if (month + 1 > 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick.setText(new StringBuilder().append(day).append("-")
                        .append(month + 1).append("-").append(year).append(" "));
            } else if (month + 1 > 9 && day < 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick.setText(new StringBuilder().append("0" + day)
                        .append("-").append(month + 1).append("-").append(year).append(" "));
            } else if (month + 1 < 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick.setText(new StringBuilder().append(day).append("-")
                        .append("0" + (month + 1)).append("-").append(year).append(" "));
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
                        + date_pick.getText().toString());
            } else if (month + 1 == 9 && day > 9) {
                date_pick.setText(new StringBuilder().append(day).append("-")
                        .append("0" + (month + 1)).append("-").append(year).append(" "));
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
                        + date_pick.getText().toString());
            } else if (month + 1 > 9 && day == 9) {
                date_pick.setText(new StringBuilder().append("0" + day)
                        .append("-").append(month + 1).append("-").append(year).append(" "));
            } else {
                CommonMethods.prtMsg("HIIIIIIII");
                date_pick.setText(new StringBuilder().append("0" + day)
                        .append("-").append("0" + (month + 1)).append("-").append(year).append(" "));
                CommonMethods.prtMsg("date format" + date_pick.getText().toString());
                CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
                        + date_pick.getText().toString());
            }

            // setDate() runs only while noOfTimesCalled is exactly 1. With the counter starting at
            // 0, the first pick skips it, and later picks skip it once the counter has moved past
            // 1.
            if (noOfTimesCalled == 1) {
                CommonMethods.prtMsg("hiiiii:::::::;;;" + noOfTimesCalled);
                setDate();
            }
            CommonMethods.prtMsg("hiiiii2:::::::;;;" + noOfTimesCalled);
            Method = "date_clicked";
            // The trailing space from the formatting above is kept in autocomplete_text and
            // postdate, and so it becomes part of the LIKE pattern below.
            autocomplete_text = date_pick.getText().toString();
            postdate = date_pick.getText().toString();
            // Cleared on every pick so that results from an earlier date are not mixed into this
            // lookup.
            bill_list.clear();
            retailer_list.clear();
            list.setEnabled(true);

            // Offline: look the bills up in the local database
            if (!Connectivity.isConnected(FindBillScreen.this)) {
                Method = "date_clicked";
                getLastPrintBillDetails("DATE LIKE '%" + autocomplete_text + "%'");
                FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this,
                        R.layout.findbillscreenadapter, bill_list);
                list.setAdapter(date_adap);
                ListViewWrap.setListViewHeightBasedOnChildren(list);
            }

            // Gated by the same counter as setDate(). When offline on that call, the local results
            // above remain shown and the connectivity dialog is opened as well. A ParseException
            // from date() is only printed, so the list keeps its current contents.
            try {
                if (noOfTimesCalled == 1) {
                    if (Connectivity.isConnected(FindBillScreen.this)) {
                        date();
                    } else {
                        displayInternetDialog();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Incremented on every pick, including ones that skip the lookup, so only the second
            // pick reaches setDate() and date().
            noOfTimesCalled++;
        }
    };

}
