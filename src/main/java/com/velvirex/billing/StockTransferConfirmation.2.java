package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * Confirmation screen for a stock transfer bill: reads preferences, fills the
 * route and totals views, builds the bill number and date text, and wires the
 * print and cancel buttons.
 */
public class StockTransferConfirmation extends Add {
    String mSelectedPrinter, printadd = "";
    String bill_employee_code, b_device, mEmpCode1;
    int b_key, counter, formb_key, mBillCount, mBillFormBCount;
    KeralaBillingdb db;
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    TextView date, invoice, tin, form, shopname, addr, dealername;
    SharedPreferences pref;
    SharedPreferences my_Preferences;
    TextView areaname, totoutcurrent;
    String print_date, print_time;
    ImageView hideimage;
    ListView offsecndlist;
    LinearLayout offlayout, paylay;
    BluetoothAdapter mBluetoothAdapter;
    String s, shop, mEmpCode, dealer, printer_addr;
    TextView totcst, totvat, totprice, tottax, totout, totdis, totpay,
            mPaymentTextLabel, mPaymentTextValue, mcur_creditLabel,
            mtotalCreditLabel, mChildSalesOfficeredit;
    View offvw;
    ImageView offimg;
    Button print, cancel;
    LinearLayout offmaintext, mChildSalesOfficerLayout;
    AlertDialog levelDialog = null;
    String report_billno, ed_date, dis_tinno;
    TextView dis_tin_text_final;
    /**
     * This calendar is captured when the activity object is created. The bill year and month come
     * from it, while the displayed date and time use the fresh Calendar c further down.
     */
    Calendar cal = Calendar.getInstance();
    private BluetoothAdapter mBluetoothAdapter1 = null;
    double latitude = 0.0d, longitude = 0.0d;
    String inch, out_stand_amt, getsubrouteid;
    String tot_price, datas;
    TextView amtpay, discount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bill layout is inflated into the parent screen's content container, so every view
        // looked up later comes from that layout.
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(this, R.layout.activity_bill_screen_roi, vg);
        vg.getRootView();

        getWindow().getDecorView().getRootView();

        // The shared counter is reset each time this screen is created.
        Variables.counter = 0;
        try {
            my_Preferences = getSharedPreferences("name", 0);

            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mEmpCode1 = pref.getString("presentloginuser", null);
            CommonMethods.prtMsg("EMP Code :::::"+mEmpCode1);

            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");
            if (mBluetoothAdapter1 == null) {
                Toast.makeText(this,
                        "Bluetooth is not available",
                        Toast.LENGTH_LONG).show();
                // Without a Bluetooth adapter, onCreate returns right after the toast. Nothing
                // below runs, including the print and cancel button wiring, so the screen shows
                // its layout but does nothing.
                return;
            }

            CommonMethods.prtMsg("sizeeee split list::::::::::::"
                    + BillingConstant.mTotal);

            // head belongs to the parent screen. Only its title text is changed here.
            head.setText("Print bill");

            CommonMethods.prtMsg("siz of billingconstant.salesnew 4545454545 "
                    + new Gson().toJson(BillingConstant.sales));
            CommonMethods.prtMsg("BillingConstant.mShortItemName  "
                    + BillingConstant.mShortItemName.size() + "   "
                    + BillingConstant.mOriginalItemName.size());
            CommonMethods.prtMsg("BillingConstant.mainRouteId"
                    + BillingConstant.mainRouteId);

            initailize();
            hideimage.setVisibility(View.GONE);
            screenArrange();
            arrayname.clear();

            arrayofname.clear();

            queryDB();

            getLocationData();

            // On this screen, the payment, credit, outstanding, discount, sub-officer and tin rows
            // are hidden. Their values are still filled below.
            discount.setVisibility(View.GONE);
            totdis.setVisibility(View.GONE);
            mPaymentTextLabel.setVisibility(View.GONE);
            mPaymentTextValue.setVisibility(View.GONE);
            paylay.setVisibility(View.GONE);
            mcur_creditLabel.setVisibility(View.GONE);
            mtotalCreditLabel.setVisibility(View.GONE);
            totout.setVisibility(View.GONE);
            totoutcurrent.setVisibility(View.GONE);
            mChildSalesOfficerLayout.setVisibility(View.GONE);
            paylay.setVisibility(View.GONE);
            amtpay.setVisibility(View.GONE);
            totpay.setVisibility(View.GONE);
            tin.setVisibility(View.GONE);


            mPaymentTextValue.setText(Constant.mSalePayment);
            CommonMethods.prtMsg("siz of priceeeeeeeee "
                    + BillingConstant.mSalePrintablePrice);

            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Bluetooth is switched on directly, without asking the user.
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }

        CommonMethods.prtMsg("locsation is::lat::::" + latitude);
        CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
        CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
        CommonMethods.prtMsg("the role is" + Constant.role);

        mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

        b_key = pref.getInt("form_bill_key", 0);

        // The next bill number is the stored form_bill_key plus one. A missing key starts the
        // first bill at 1.
        mBillCount = b_key;
        mBillCount++;

        bill_employee_code = pref.getString("multiple_route_login", "");

        SharedPreferences preferences = getApplication()
                .getSharedPreferences("Surface", 0);
        b_device = preferences.getString("bill_device", "DefaultValue");

        CommonMethods.prtMsg("the bill_device in bill screen on create is"
                + b_device);

        dis_tinno = pref.getString("dis_tinno", "");

        // An empty value, the literal "null" or any value containing "null" is shown as 0.
        if ((dis_tinno != null) && (!dis_tinno.isEmpty())
                && (!dis_tinno.equalsIgnoreCase("null"))
                && (!dis_tinno.contains("null"))) {
            dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
        } else {
            dis_tin_text_final.setText("Distributor GSTin No: 0");
        }

        CommonMethods.prtMsg("the key in bill screen on create is" + b_key
                + "formb_key" + formb_key + "bill_employee_code"
                + bill_employee_code);

        savebillid();

        // The route and employee lines are copied from the views of StockTransferInvoice. Those
        // static views must still hold the entries made there.
        String area = "<b>From Route: </b> <br>"
                + StockTransferInvoice.from_route.getText().toString() + "</br>";
        areaname.setText(Html.fromHtml(area));
        String route = "<b>To Route: </b> <br>"
                + StockTransferInvoice.to_route.getText().toString() + "</br>";
        dealername.setText(Html.fromHtml(route));
        String sh = "<b>Emp Name : </b> <br>"
                + StockTransferInvoice.toemp_id.getText().toString() + "</br>";
        shopname.setText(Html.fromHtml(sh));

        CommonMethods.prtMsg("mShop Details ::::::::::: " + area + "   "
                + route + "   " + sh);

        String addre = "<b>Address : </b> " + BillingConstant.r_shop
                + "<br>" + BillingConstant.r_pincode + "</br>"
                + "<br>" + BillingConstant.r_phno + "</br>";

        // printer_addr keeps the shop and pincode as plain text for printing, while the address
        // view itself stays hidden.
        printer_addr = BillingConstant.r_shop + ","
                + BillingConstant.r_pincode;
        addr.setVisibility(View.GONE);
        addr.setText(Html.fromHtml(addre));

        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is"
                + BillingConstant.tinno);

        // A missing tin number or "0" selects Form 8B; any other value selects Form 8.
        if ((BillingConstant.tinno == null) || (BillingConstant.tinno.equals("0"))) {
            BillingConstant.tinno = "0";
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
                    + BillingConstant.tinno);
            form.setText("Form : 8B");

        } else {
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is"
                    + BillingConstant.tinno);
            form.setText("Form : 8");
        }

        String tinno = "Shop Tin No : " + BillingConstant.tinno
                + "                                      ";

        tin.setText(tinno);

        // With no discount, the total discount shows "0.0", the text Double.toString gives for
        // zero.
        if (BillingConstant.discount == null) {
            totdis.setText(Double.toString(0.00));
        } else {
            totdis.setText(Double.toString(BillingConstant.discount));
        }
        CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);

        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            discount.setText("Discount Price(%)      ");
        }

        totpay.setText(BillingConstant.payableamt);

        CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
        // The offer list is shown only when offerName has entries, but the adapter is fed from
        // offerlist.
        if (BillingConstant.offerName.size() != 0) {
            offvw.setVisibility(View.VISIBLE);
            offimg.setVisibility(View.VISIBLE);
            offlayout.setVisibility(View.VISIBLE);
            offmaintext.setVisibility(View.VISIBLE);
            offsecndlist.setAdapter(new OfferAdapter(this,
                    BillingConstant.offerlist, offsecndlist));
            ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
        }

        // Without extras, none of the total or tax fields are filled from BillingConstant, and
        // they keep their layout text.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            datas = extras.getString("button");

            if (datas.equalsIgnoreCase("print")) {
                // With a non-zero discount, the total is rebuilt from the per-item printable
                // prices and rounded to two decimals. For example, "10.5" and "4" show "14.50".
                // Otherwise mTotal is shown exactly as stored.
                if ((BillingConstant.discount != null)
                        && (BillingConstant.discount != 0.00)) {
                    CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);
                    double toprs = 0.0;
                    for (int l = 0; l < BillingConstant.mSalePrintablePrice.size(); l++) {
                        toprs += Double.valueOf(
                                BillingConstant.mSalePrintablePrice.get(l)
                                        .toString()).doubleValue();
                    }
                    totprice.setText(String.format("%.2f", toprs));
                } else {
                    totprice.setText(BillingConstant.mTotal);
                    CommonMethods.prtMsg("tooototot if");
                }

                tot_price = totprice.getText().toString();
                // The total is read back from the text view. A value that does not parse as a
                // double throws here, and the catch below skips the rest of the setup.
                BillingConstant.r_total_price = Double
                        .parseDouble(tot_price);
                tottax.setText(String.format("%.2f",
                        BillingConstant.settotprice));
                totcst.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.setcsttax)));

                totvat.setText(String.format("%.2f",
                        Double.parseDouble(BillingConstant.setvattax)));

                totout.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.currentcrdit)));
                totoutcurrent.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.outamtaftercredit)));

                // The outstanding amount is taken from the formatted text, so it carries two
                // decimals.
                out_stand_amt = totout.getText().toString().trim();

                BillingConstant.r_out_standing_amount = out_stand_amt;

                CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                        + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::"
                        + BillingConstant.discount);

                if (BillingConstant.offerName.size() != 0) {
                    offvw.setVisibility(View.VISIBLE);
                    offimg.setVisibility(View.VISIBLE);
                    offlayout.setVisibility(View.VISIBLE);
                    offmaintext.setVisibility(View.VISIBLE);
                    offsecndlist.setAdapter(new OfferAdapter(
                            this, BillingConstant.offerlist,
                            offsecndlist));
                    ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
                }

            } else if (datas.equalsIgnoreCase("printsplit")) {
                totprice.setText(BillingConstant.mTotal);
                tottax.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splittax)));
                tot_price = totprice.getText().toString();

                totcst.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitcsttax)));

                totvat.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitvattax)));

                totout.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.currentcrdit)));

                totoutcurrent.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.outamtaftercredit)));

                BillingConstant.r_total_price = Double
                        .parseDouble(tot_price);
                out_stand_amt = totout.getText().toString().trim();

                BillingConstant.r_out_standing_amount = out_stand_amt;

                CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                        + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::"
                        + BillingConstant.discount);

            } else {
                if ((BillingConstant.discount != null)
                        && (BillingConstant.discount != 0.00)) {
                    CommonMethods.prtMsg("tooototot111 else");
                    double toprs = 0.0;
                    for (int l = 0; l < BillingConstant.mSalePrintablePrice
                            .size(); l++) {
                        toprs += Double.valueOf(
                                BillingConstant.mSalePrintablePrice.get(l)
                                        .toString()).doubleValue();
                        // The text is set on every pass, so only the last running sum remains. If
                        // mSalePrintablePrice is empty, totprice keeps its layout text.
                        totprice.setText(String.format("%.2f", toprs));
                    }

                } else {
                    totprice.setText(BillingConstant.mTotal);
                    CommonMethods.prtMsg("tooototot111 if");
                }
                tottax.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splittax)));
                tot_price = totprice.getText().toString();

                totcst.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitcsttax)));

                totvat.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.splitvattax)));

                totout.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.currentcrdit)));

                totoutcurrent.setText(String.format(
                        "%.2f",
                        Double.parseDouble(BillingConstant.outamtaftercredit)));

                BillingConstant.r_total_price = Double
                        .parseDouble(tot_price);
                out_stand_amt = totout.getText().toString().trim();

                BillingConstant.r_out_standing_amount = out_stand_amt;

                CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                        + out_stand_amt);
                CommonMethods.prtMsg("dis Amount::::::::::::"
                        + BillingConstant.discount);

                // On the fallback path, checkList decides whether the offer list is shown. When it
                // is false, the offer views are hidden even if offers exist.
                if (BillingConstant.checkList) {
                    if (BillingConstant.offerName.size() != 0) {
                        offvw.setVisibility(View.VISIBLE);
                        offimg.setVisibility(View.VISIBLE);
                        offlayout.setVisibility(View.VISIBLE);
                        offmaintext.setVisibility(View.VISIBLE);
                        offsecndlist.setAdapter(new OfferAdapter(
                                this,
                                BillingConstant.offerlist, offsecndlist));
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

        // With no discount, the VAT text set in the branches above is replaced by the sum of
        // vat_taxlist. This step must stay after those branches, or the branch values would win.
        // For example, entries "1.2" and "3" show "4.20".
        double totvats = 0.0;
        if ((BillingConstant.discount == null)
                || (BillingConstant.discount == 0.00)) {
            for (int l = 0; l < BillingConstant.vat_taxlist.size(); l++) {
                totvats += Double.valueOf(
                        BillingConstant.vat_taxlist.get(l).toString())
                        .doubleValue();

            }
            totvat.setText(String.format("%.2f", totvats));
        }

        jsonForm();

        db = new KeralaBillingdb(getApplicationContext());

        int day, month;
        int hour, minute, second;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
        String strDate = sdf.format(cal.getTime());
        CommonMethods.prtMsg("Current date in String Format: " + strDate);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Calendar c = Calendar.getInstance();

        String datetime = "<b>Date : </b> "
                + dateFormat.format(c.getTime())
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;";
        // The non-breaking spaces pad the date and time lines so they line up in the header.
        datetime += "<br>" + "<b>Time :</b>" + timeFormat.format(c.getTime())
                + "</br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

        date.setText(Html.fromHtml(datetime));
        day = cal.get(Calendar.DATE);
        // Calendar.MONTH counts from zero, so one is added to get the calendar month, 1 to 12.
        month = cal.get(Calendar.MONTH) + 1;

        print_date = dateFormat.format(c.getTime());
        print_time = timeFormat.format(c.getTime());

        // The hour, minute and second come from the same captured calendar as the bill year. They
        // are used only for logging.
        Date currentTimestamp = new Timestamp(cal.getTime()
                .getTime());
        hour = currentTimestamp.getHours();

        CommonMethods.prtMsg("hrs:::::: " + hour);
        minute = currentTimestamp.getMinutes();

        second = currentTimestamp.getSeconds();

        CommonMethods.prtMsg("min::::::sec " + second);
        String mon;

        CommonMethods.prtMsg("mnt:::::::::" + month);
        if (month < 10) {
            mon = "0" + month;

        } else {
            mon = String.valueOf(month);
        }

        CommonMethods.prtMsg("mnt:::::::::" + month);

        int year = cal.get(Calendar.YEAR);

        CommonMethods.prtMsg("year:::::::::" + year);

        // The bill year suffix follows the financial year, which starts in April
        if (month < 4) {
            CommonMethods.prtMsg("year:::::::::below april" + year);
        } else {
            year = year + 1;
            CommonMethods.prtMsg("year:::::::::after april" + year);
        }
        String ye = String.valueOf(year);
        String nwyear;
        // Removing "20" turns the four-digit year into the short suffix. For example, 2025 becomes
        // "25".
        nwyear = ye.replace("20", "");
        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();

        CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::"
                + day + "-" + month + "-" + year
                + "tine uissssssssssssssssssssssssssssssssssss" + hour + ":"
                + minute + ":" + second);

        // The bill value is padded to five digits. For example, 7 becomes "00007".
        String routeid = String.format("%05d", BillingConstant.bill);

        CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);

        String area_id=BillingConstant.area_id;
        int routebillid;
        routebillid=BillingConstant.getRouteId;
        CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId" +
                BillingConstant.getRouteId);

        // With exactly one sub-route, the route id itself is used. Otherwise getSubroute is given
        // the distributor to set getsubrouteid.
        if(BillingConstant.subroute_count==1){
            getsubrouteid= String.valueOf(BillingConstant.getRouteId);

            CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::"
                    + getsubrouteid);

        }else{
            getSubroute(BillingConstant.distributor);
            CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::"
                    + getsubrouteid);
        }

        String re_id = BillingConstant.re_id;
        // When the stored code and the logged-in user's code differ, the logged-in code from
        // preferences is used in the bill number.
        if ((mEmpCode.trim() != mEmpCode1.trim())) {
            CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
            mEmpCode=mEmpCode1;
        }

        // This is the same next number as mBillCount: the stored form_bill_key plus one, padded to
        // five digits. It is only shown here; this screen never writes the key back.
        int mTempBillNum= pref.getInt("form_bill_key", 0) + 1;
        String mTempbillid = String.format("%05d", mTempBillNum);
        // The form label was already picked from tinno above. Resetting tinno to "0" only here
        // keeps that choice, while every later reader of BillingConstant.tinno, such as the print
        // step, sees "0". Moving this line above the form check would always give Form 8B.
        BillingConstant.tinno="0";

        // The bill number is "S_", then the employee code, "_", the two-digit year suffix and the
        // five-digit sequence. For example, employee E12 with a stored key of 41 in May 2024 gives
        // S_E12_2500042.
        String billll = "<b>BILL No : </b> S_"
                + mEmpCode
                + "_"+ nwyear
                + mTempbillid;
        CommonMethods.prtMsg("bill if::::::::::::::::::::::"+mTempbillid);

        report_billno="S_"+mEmpCode+"_"
                +nwyear+mTempbillid;
        invoice.setText(Html.fromHtml(billll));

        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        // The saved date is taken from a new Date rather than the captured calendar, in dd-MM-yyyy
        // form.
        Date dated = new Date();

        ed_date = dat.format(dated);
        CommonMethods.prtMsg("date:::::::::"+ed_date);
        BillingConstant.r_date=ed_date;

        } catch (Exception e) {
        }

        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both buttons are disabled on the first tap, so a second tap cannot open another
                // printer dialog or a cancel prompt.
                print.setEnabled(false);
                cancel.setEnabled(false);
                final CharSequence[] items = {"Dot Matrix", "Thermal"};
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        StockTransferConfirmation.this);
                builder.setTitle("Select the Printer");
                // Passing -1 means no printer is preselected. A choice happens only when the user
                // taps an entry.
                builder.setSingleChoiceItems(items, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int item) {
                                CharSequence printer = items[item];
                                mSelectedPrinter = printer.toString();
                                cancel.setEnabled(false);

                                switch (item) {
                                    case 0:

                                    CommonMethods
                                            .prtMsg("committed billnumber  case 0 "
                                                    + mBillCount + "  "
                                                    + mBillFormBCount
                                                    + "   "
                                                    + BillingConstant.tinno);

                                    inch = pref.getString("inchsize", "");
                                    CommonMethods
                                            .prtMsg("inch in shrprffffffffff::::::::::::"
                                                    + inch);

                                    CommonMethods s = new CommonMethods(
                                            getApplicationContext());
                                    // Each print choice raises the stored count by one before the
                                    // preloader starts, so the count advances whether or not the
                                    // print later succeeds.
                                    s.insertCountDB(s.queryCountDB() + 1);
                                    s.queryCountDB();

                                    preloaderStart();

                                            break;

                                    case 1:

                                    pref.edit();
                                    CommonMethods
                                            .prtMsg("committed billnumber   "
                                                    + mBillCount + "  "
                                                    + mBillFormBCount + "   " + BillingConstant.tinno);

                                    inch = pref.getString("inchsize",
                                            "");
                                    CommonMethods
                                            .prtMsg("inch in shrprffffffffff::::::::::::"
                                                    + inch);

                                    CommonMethods s1 = new CommonMethods(
                                            getApplicationContext());
                                    s1.insertCountDB(s1.queryCountDB() + 1);
                                    s1.queryCountDB();

                                    preloaderStart();
                                    inch = pref.getString("inchsize", "");
                                    CommonMethods
                                            .prtMsg("inch in shrprffffffffff::::::::::::"
                                                    + inch);
                                    BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");

                                    break;
                                    default:
                                        break;
                                }

                                // The dialog closes after any choice, including indexes outside
                                // the two listed printers.
                                levelDialog.dismiss();
                            }
                        });

                levelDialog = builder.create();

                levelDialog.show();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        StockTransferConfirmation.this);
                alertDialogBuilder.setTitle("ECPL");
                alertDialogBuilder
                        .setMessage("Are you sure want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        Bundle extras = getIntent().getExtras();

                                        // Without extras, confirming only closes the dialog and
                                        // the screen stays open.
                                        if (extras != null) {

                                            String datas = extras
                                                    .getString("button");

                                            // For a plain print, the discount, percentage, tax and
                                            // credit values are cleared so the next bill does not
                                            // reuse them. Any other button value deletes the split
                                            // rows and returns to SplitList marked as a cancel
                                            // from the bill.
                                            if (datas.equalsIgnoreCase("print")) {
                                                BillingConstant.discount = null;
                                                BillingConstant.setPercentage = 0.00;
                                                BillingConstant.settotprice = null;
                                                BillingConstant.currentcrdit = null;
                                                BillingConstant.outamtaftercredit = null;
                                                BillingConstant.setPercentage = 0.00;
                                                finish();
                                            }

                                            else {
                                                SplitList s = new SplitList();
                                                CommonMethods.prtMsg("inside test up");
                                                s.deleteDynamicRowspl();
                                                Bundle b = new Bundle();
                                                b.putString("bill", "cancel_from_bill");
                                                Intent i = new Intent(
                                                        StockTransferConfirmation.this,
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
                                    @Override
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

}
