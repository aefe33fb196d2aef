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

/**
 * Bill print screen: shows the shop, totals, tax, date and bill number of
 * the current sale and offers to print or cancel it.
 */
public class BillScreen_roi extends Add {
    KeralaBillingdb db;
    String printadd = "", printer_addr;
    String tot_price;
    double latitude = 0, longitude = 0;
    TextView shopname, invoice, areaname, tin, addr,mChildSalesOfficeredit,
            dis_tin_text_final, dealername, totprice,
            date, grossAmt_Val, tottax, discount, totdis, totpay, totcst,
            totvat, totout,mPaymentTextValue,totoutcurrent, form;
    BluetoothAdapter mBluetoothAdapter;
    String s, datas, dealer, print_date, out_stand_amt, shop, report_billno;
    Button print, cancel;
    String mGross_amt;
    LinearLayout paylay;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    Calendar cal = Calendar.getInstance();
    String print_time;
    SharedPreferences pref;
    String ed_date;
    SharedPreferences my_Preferences;
    int mBillCount, mBillFormBCount;
    String mEmpCode;
    int b_key, formb_key, counter;
    String mEmpCode1, b_device,dis_tinno;
    LinearLayout offlayout, offmaintext;
    ImageView offimg,hideimage;
    View offvw;
    ListView offsecndlist;
    String bill_employee_code, getsubrouteid;
    /**
     * Setup order matters: the layout and views first, then the counters and labels, then the
     * totals for the chosen button, the VAT override, and finally the date and bill number, which
     * depend on the GST value normalised earlier.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup)  findViewById(R.id.view_content);
        View.inflate(this, R.layout.activity_bill_screen_roi, vg);
        vg.getRootView();
        getWindow().getDecorView().getRootView();
        Variables.counter = 0;
        try {
            my_Preferences = getSharedPreferences("name", 0);
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mEmpCode1 = pref.getString("presentloginuser", null);
            CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);
            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");
            // Returning here leaves onCreate before the print and cancel listeners are attached.
            // On a device without Bluetooth neither button responds.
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
            initailize();
            hideimage.setVisibility(View.GONE);
            screenArrange();
            arrayname.clear();
            arrayofname.clear();
            queryDB();
            getLocationData();
            mPaymentTextValue.setText(Constant.mSalePayment.trim());
            CommonMethods.prtMsg("siz of priceeeeeeeee " + BillingConstant.mSalePrintablePrice);
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
            CommonMethods.prtMsg("locsation is::lat::::" + latitude);
            CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
            CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
            CommonMethods.prtMsg("the role is" + Constant.role);

            mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);
            // These are the last used bill and Form B numbers from default preferences. The next
            // numbers are one higher, so a stored 41 gives 42.
            b_key = pref.getInt("bill_key", 0);
            formb_key = pref.getInt("form_bill_key", 0);
            mBillCount = b_key;
            mBillFormBCount = formb_key;
            mBillCount = mBillCount + 1;
            mBillFormBCount = mBillFormBCount + 1;
            bill_employee_code = pref.getString("multiple_route_login", "");
            SharedPreferences sp = getApplication().getSharedPreferences("Surface", MODE_PRIVATE);
            b_device = sp.getString("bill_device", "DefaultValue");
            CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);
            dis_tinno = pref.getString("dis_tinno", "");
            // A distributor GST number that is null, empty, or contains the text "null" is printed
            // as 0.
            if ((dis_tinno == null || dis_tinno.isEmpty() || dis_tinno.equalsIgnoreCase("null") || dis_tinno.contains("null"))) {
                dis_tin_text_final.setText("Distributor GSTin No: 0");
            } else {
                dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
            }
            CommonMethods.prtMsg("the key in bill screen on create is"+b_key+  "formb_key" +formb_key+"bill_employee_code"+bill_employee_code);
            savebillid();
            ///Area Name
            String area = "<b>" + "Area Name: " + "</b> <br>"
                    + BillingConstant.area + "</br>";
            areaname.setText(Html.fromHtml(area));
            // The same "null" test applies here. When there is no distributor name, the route line
            // shows the area name instead.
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
            // The shop address and pincode are joined with a comma to form the printer address.
            printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;

            addr.setText(Html.fromHtml(addre));

            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is" + BillingConstant.tinno);
            // A missing or "0" shop GST number is normalised to "0" and marks the bill as Form 8B;
            // any other value marks it as Form 8. The bill number block below tests the same
            // condition.
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                BillingConstant.tinno = "0";
                CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
                form.setText("Form : 8B");
            } else {
                CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno);
                form.setText("Form : 8");
            }
            // Trailing spaces pad the GST line to a fixed width.
            tin.setText("Shop GSTin No : " + BillingConstant.tinno + "                                      ");
            ///Discount Amount
            if (BillingConstant.discount == null) {
                totdis.setText(Double.toString(0));
            } else {
                totdis.setText(Double.toString(BillingConstant.discount));
            }
            CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
            // When the discount is a percentage, only the label changes; the amount is shown as
            // stored.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                discount.setText("Discount Price(%)      ");
            }
            paylay.setVisibility(View.VISIBLE);
            totpay.setText(BillingConstant.payableamt);
            CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
            // The section is shown only when offerName has entries, but the list itself is filled
            // from offerlist.
            if (BillingConstant.offerName.size() != 0) {
                offvw.setVisibility(View.VISIBLE);
                offimg.setVisibility(View.VISIBLE);
                offlayout.setVisibility(View.VISIBLE);
                offmaintext.setVisibility(View.VISIBLE);
                offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist,
                        offsecndlist));
                ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
            }
            // Without extras, every total in the branches below is left at its layout default.
            // Only the VAT sum after this block is still applied.
            Bundle extras = getIntent().getExtras();//getting button name from previous intent
            if(extras!= null){
                datas = extras.getString("button");
                mGross_amt = extras.getString("gross_amt");
                CommonMethods.prtMsg("Gross amt "+mGross_amt);
                // If "gross_amt" is absent, the concatenation shows the text "null".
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
                            // Each entry is turned into text and parsed. A non-numeric entry
                            // throws, the outer catch swallows it, and every later step in the try
                            // is skipped, including the bill number. The print and cancel
                            // listeners are still attached because they sit after the try.
                            tot_prc = tot_prc + Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                        }
                        totprice.setText(String.format("%.2f", tot_prc));

                    }

                    // The total is read back from the view so r_total_price holds exactly what is
                    // shown. In the discount case that is the two-decimal text, for example
                    // "120.50". A non-numeric mTotal makes parseDouble throw.
                    tot_price = totprice.getText().toString();
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    //tax
                    tottax.setText(String.format("%.2f", BillingConstant.settotprice));
                    totcst.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.setcsttax)));
                    totvat.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.setvattax)));
                    totout.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f",
                            Double.parseDouble(BillingConstant.outamtaftercredit)));

                    // The outstanding amount is kept as formatted text with two decimals, for
                    // example "150.00".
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

                    // For buttons other than "print" and "printsplit", checkList decides whether
                    // the offer section is shown or hidden. When there are no offers, nothing is
                    // changed.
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
            // This runs after the button branches, so with no discount it replaces whatever VAT
            // text a branch set with the sum of per-item VAT. Keep it after those branches or the
            // override is lost.
            if (BillingConstant.discount == null || BillingConstant.discount == 0) {
                for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
                    vat_taxx = vat_taxx + Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());
                }
                totvat.setText(String.format("%.2f", vat_taxx));
            }
            jsonForm();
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
            // The non-breaking spaces keep the date and time lines padded, since HTML collapses
            // ordinary spaces.
            String datetime = "<b>" + "Date : " + "</b> " + dateFormat
                    .format(c.getTime()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;<br>" + "<b>" + "Time :" + "</b>" +
                    timeFormat.format(c.getTime()) +
                    "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

            date.setText(Html.fromHtml(datetime));
            int date = cal.get(Calendar.DAY_OF_MONTH);
            int mon = cal.get(Calendar.MONTH) + 1;
            print_date = dateFormat.format(c.getTime());
            print_time = timeFormat.format(c.getTime());
            Date currentTimestamp = new Timestamp(cal.getTime().getTime());
            int hrs = currentTimestamp.getHours();
            CommonMethods.prtMsg("hrs:::::: " + hrs);
            int min = currentTimestamp.getMinutes();
            int sec = currentTimestamp.getSeconds();
            CommonMethods.prtMsg("min::::::sec " + sec);
            CommonMethods.prtMsg("mnt:::::::::" + mon);
            String m;
            // The month is padded to two digits: 3 becomes "03".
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
            // %05d zero-pads to five digits: 42 becomes "00042".
            String bill_da = String.format("%05d", BillingConstant.bill);

            CommonMethods.prtMsg("BillingConstant.area_id " +BillingConstant.area_id);
            String area_id= BillingConstant.area_id;
            int routebillid =BillingConstant.getRouteId;
            CommonMethods.prtMsg("routebillid::::::::::::"+routebillid +"BillingConstant.getRouteId" +BillingConstant.getRouteId);
            // With a single sub-route, the main route id doubles as the sub-route id. Otherwise it
            // is looked up from the distributor name.
            if (BillingConstant.subroute_count == 1){
                getsubrouteid=String.valueOf(BillingConstant.getRouteId);
                CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" + getsubrouteid);
            }else {
                getSubroute(BillingConstant.distributor);
                CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" + getsubrouteid);
            }

            String re_id = BillingConstant.re_id;
            if (mEmpCode == null) {
                queryDB();
            }
            if (mEmpCode.trim() != mEmpCode1.trim()) {
                CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
                mEmpCode = mEmpCode1;
            }

            String billll = "";
            String mTempbillid="";
            // The bill number is the uppercased employee code, "_", the two-digit year and the
            // next counter padded to five digits. For example, code "abc", year 2026 and a stored
            // bill_key of 41 give "ABC_2600042". The same text goes to the screen and to
            // report_billno.
            if(BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                // This only previews the number: the stored "bill_key" is read and one is added,
                // but nothing is written back here. It matches mBillCount set from the same key
                // near the top.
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

            invoice.setText(Html.fromHtml(billll));
            SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = new Date();
            ed_date = dat.format(date1);
            CommonMethods.prtMsg("date:::::::::" + ed_date);
            // The sale date is kept as dd-MM-yyyy, for example "05-03-2026".
            BillingConstant.r_date = ed_date;
        }catch (Exception e){
        }
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the popup opens so a second tap cannot start
                // another print.
                print.setEnabled(false);
                showPopupWindow();

            }
        });
        ///cancel button action
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

                                        // The "print" flow clears the discount, percentage, tax
                                        // and credit values held in BillingConstant so the next
                                        // sale starts without them. Any other flow goes back to
                                        // SplitList, marked "cancel_from_bill".
                                        Bundle extras = getIntent().getExtras();
                                        if (extras != null) {
                                            if (extras.getString("button").equalsIgnoreCase("print")) {

                                                ////Clear bill data
                                                BillingConstant.discount = null;
                                                BillingConstant.setPercentage = 0;
                                                BillingConstant.settotprice = null;
                                                BillingConstant.currentcrdit = null;
                                                BillingConstant.outamtaftercredit = null;
                                                BillingConstant.setPercentage = 0;
                                                finish();

                                            } else {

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
}
