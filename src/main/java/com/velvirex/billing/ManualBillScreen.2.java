package com.velvirex.billing;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * Screen for entering a manual bill: fills the bill header views from the
 * billing constants and preferences, proposes the bill number and date, and
 * wires the print and cancel buttons.
 */
public class ManualBillScreen extends Add {
    TextView dealername, shopname, addr, tin, dis_tin_text_final;
    TextView totprice, totpay, totoutcurrent,totdis, totcst, totvat, form, totout;
    String dealer, shop, tot_price, out_stand_amt, getsubrouteid;
    String printer_addr;
    ImageView hideimage,offimg;
    LinearLayout paylay,offlayout,offmaintext;
    Button print, cancel;
    SharedPreferences pref;
    TextView tottax;
    KeralaBillingdb db;
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();

    TextView areaname, grossAmt;
    View offvw;
    TextView discount;
    ListView offsecndlist;

    String mGross_amt;
    TextView invoice;
    EditText invoiceEdit;
    int mBillCount, mBillFormBCount;
    int formb_key;
    int b_key;
    int billNumLengthBeforeUserEnter;

    SharedPreferences my_Preferences;

    EditText mDateEdit;

    Calendar cal = Calendar.getInstance();

    double latitude = 0.0,longitude = 0.0;

    String bill_employee_code;

    TextView mTimeText;

    String print_date, print_time;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    String printadd = "";

    TextView mChildSalesOfficeredit;
    TextView mPaymentTextValue;
    String mBillType;

    String ed_date;
    String datas;
    String mEmpCode;
    String report_billno;
    String s;

    int counter;

    String b_device,dis_tinno;

    /**
     * The order matters. Header views are filled from BillingConstant first, then totals per mode,
     * then the bill number prefix and date, and only then the listeners that read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(this, R.layout.activity_manualbill_load, vg);
        vg.getRootView();

        getWindow().getDecorView().getRootView();
        // The shared counter is reset each time this screen is created.
        Variables.counter = 0;


        // Three preference stores are read. "name" holds the printer address, the default store
        // holds the bill keys, bill type and distributor GSTIN, and "Surface" holds bill_device.
        my_Preferences = getSharedPreferences("name", Context.MODE_PRIVATE);
        mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

        try {
            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");

            // Without a Bluetooth adapter, onCreate ends here after the layout is inflated. No
            // header text is filled and neither button gets a listener.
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


        initailize();

        // Only the prefix label is disabled. The bill number is changed through invoiceEdit.
        invoice.setEnabled(false);
        hideimage.setVisibility(View.GONE);
        screenArrange();
        arrayname.clear();
        arrayofname.clear();
        queryDB();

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

        b_key = pref.getInt("bill_key", 0);
        formb_key = pref.getInt("form_bill_key", 0);

        // Each proposed count is the stored key plus one. A missing bill_key gives 0, so the count
        // is 1; a stored 12 gives 13.
        mBillCount = b_key;
        mBillFormBCount = formb_key;
        mBillCount=mBillCount+1;
        mBillFormBCount=mBillFormBCount+1;

       bill_employee_code = pref.getString("multiple_route_login", "");
        SharedPreferences sp = getApplication().getSharedPreferences("Surface", 0);
        b_device = sp.getString("bill_device", "DefaultValue");
        CommonMethods.prtMsg("the bill_device in bill screen on create is"+b_device);
        dis_tinno = pref.getString("dis_tinno", "");
        // A GSTIN that is null, empty, or contains "null" anywhere is shown as "0".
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

        String sh = "<b>Shop Name : </b> <br>"
                + BillingConstant.r_dealer + "</br>";
        shopname.setText(Html.fromHtml(sh));

        String addre = "<b>Address : </b> " + BillingConstant.r_shop+"<br>"
                +BillingConstant.r_pincode + "</br>"+"<br>"+BillingConstant.r_phno+ "</br>";
        printer_addr=BillingConstant.r_shop+","+BillingConstant.r_pincode;
        addr.setText(Html.fromHtml(addre));

        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is"+BillingConstant.tinno);
        // This has side effects beyond the label. Any tinno that is null or "0" is rewritten to
        // "0" in the shared BillingConstant. The check at 475 and any later screen then see "0"
        // rather than null.
        if (BillingConstant.tinno!=null && !BillingConstant.tinno.equals("0")){
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is"+BillingConstant.tinno);
            form.setText("Form : 8");
        }else {
            BillingConstant.tinno="0";

            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"+BillingConstant.tinno);
            form.setText("Form : 8B");
        }


        tin.setText("Shop GSTin No : " + BillingConstant.tinno+ "                                      ");

        // A null discount is shown as "0.0" rather than left blank.
        if (BillingConstant.discount==null){
            String discount_amount=Double.toString(0.0);
            totdis.setText(discount_amount);
        }else {
            String discount_amount=Double.toString(BillingConstant.discount);
            totdis.setText(discount_amount);
        }



        CommonMethods.prtMsg("type of sale::"+BillingConstant.salestype);
        // distext must not be null here. Only "%" changes the discount label.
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

        Bundle extras = getIntent().getExtras();
        // The "button" extra selects one of three modes: "print", "printsplit", or anything else.
        // The tax, total and offer rules differ per mode. The cancel button repeats the same
        // three-way choice.
        if (extras != null) {
            datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                mGross_amt = extras.getString("gross_amt");
                grossAmt.setText(mGross_amt + "");

                // With no discount, the total is mTotal as given. With a discount, it is the sum
                // of the printable prices, formatted to two decimals.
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
                tot_price = totprice.getText().toString();
                // The displayed total is parsed back into a double. So mTotal, or the formatted
                // sum, must be plain numeric text, or parseDouble throws.
                BillingConstant.r_total_price = Double.parseDouble(tot_price);
                tottax.setText(String.format("%.2f",BillingConstant.settotprice));
                totcst.setText(String.format("%.2f",Double.parseDouble(BillingConstant.setcsttax)));
                totvat.setText(String.format("%.2f",Double.parseDouble(BillingConstant.setvattax)));

                // totout is formatted first and then read back. So r_out_standing_amount is the
                // two-decimal text of currentcrdit, for example "150.00".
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

                if(BillingConstant.discount==null||BillingConstant.discount==0){

                    totprice.setText(BillingConstant.mTotal);
                    CommonMethods.prtMsg("tooototot111 if");
                }else{

                    CommonMethods.prtMsg("tooototot111 else");
                    double tot_prc = 0,prit=0;
                    // setText runs inside the loop, so the label ends with the full sum. For
                    // example, 10.5 and 4.25 end as "14.75". With an empty list the label is never
                    // set here, and tot_price takes whatever text it already held.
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
                // The offers appear only when checkList is true. Otherwise any offer views shown
                // at 250 are hidden again.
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
        double vat_taxx = 0;
        // This block must run after the mode branch above. With no discount, it overwrites the VAT
        // label set there with the sum of vat_taxlist. For example, 1.20 + 0.80 shows "2.00".
        if(BillingConstant.discount==null||BillingConstant.discount==0){

            for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
                double vat = Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());
                vat_taxx = vat_taxx + vat;
            }
            totvat.setText(String.format("%.2f",vat_taxx));

        }
        jsonForm();

        db = new KeralaBillingdb(getApplicationContext());


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        CommonMethods.prtMsg("sdf:::::::::" +sdf.toString());
        // The combined date and time string is only logged.
        String strDate = sdf.format(cal.getTime());
        CommonMethods.prtMsg("Current date in String Format: " + strDate);


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm:ss");
        Calendar c = Calendar.getInstance();
        String datetime = dateFormat.format(c.getTime());
        mDateEdit.setText(Html.fromHtml(datetime));
        // The non-breaking spaces pad the time label on the right.
        String timeText = "<b>Time :</b>"+timeFormat.format(c.getTime())+"</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        mTimeText.setText(Html.fromHtml(timeText));


        int date = cal.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so adding one gives 1 for January through 12 for December.
        int mon = cal.get(Calendar.MONTH) + 1;
        // This reads back the date just written to the field, so it is in dd-MM-yyyy form.
        print_date = mDateEdit.getText().toString().trim();
        print_time=timeFormat.format(c.getTime());

        Timestamp currentTimestamp = new java.sql.Timestamp(cal.getTime().getTime());
        int hrs = currentTimestamp.getHours();
        CommonMethods.prtMsg("hrs:::::: " + hrs);
        int min = currentTimestamp.getMinutes();
        int sec = currentTimestamp.getSeconds();
        CommonMethods.prtMsg("min::::::sec " + sec);
        CommonMethods.prtMsg("mnt:::::::::" + mon);
        String po;
        // For example, month 3 becomes "03" and month 11 stays "11".
        if (mon < 10) {
            po = "0" + mon;
        } else {
            po = String.valueOf(mon);
        }
        CommonMethods.prtMsg("mnt:::::::::" + mon);
        // Financial year: from April on, the bill year is the next calendar year
        int i_yy = cal.get(Calendar.YEAR);
        CommonMethods.prtMsg("year:::::::::" + i_yy);
        if (mon < 4) {
            CommonMethods.prtMsg("year:::::::::below april" + i_yy);
        } else {
            i_yy = i_yy + 1;
            CommonMethods.prtMsg("year:::::::::after april" + i_yy);
        }


        String ye = String.valueOf(i_yy);
        // Every "20" in the year text is removed. For example, the financial year 2025 becomes
        // "25", which is prefilled as the start of the bill number.
        ye = ye.replace("20", "");

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();

        CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date + "" + "-" + mon + "-" + i_yy + "tine uissssssssssssssssssssssssssssssssssss"
                + hrs + ":" + min + ":" + sec);

        // For example, bill 42 becomes "00042". In this class it is only logged.
        String billid = String.format("%05d", BillingConstant.bill);

        CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);
        String area_id = BillingConstant.area_id;
        int routebillid = BillingConstant.getRouteId;
        CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId"+BillingConstant.getRouteId);

        // With a single subroute, the route id itself is the subroute id. Otherwise getSubroute is
        // called with the distributor.
        if(BillingConstant.subroute_count == 1){
            getsubrouteid =String.valueOf(BillingConstant.getRouteId);

            CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" +getsubrouteid);
        }else{
            getSubroute(BillingConstant.distributor);
            CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" +getsubrouteid);
        }

        String re_id = BillingConstant.re_id;
        String billll=null;

        // Both branches build the same "M_<code>_" prefix. The else branch differs only in forcing
        // tinno to "0".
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

        invoice.setText(Html.fromHtml(billll));

        invoiceEdit.setText(ye);
        billNumLengthBeforeUserEnter = invoiceEdit.length();
        // The cursor goes after the prefilled year, so typed digits are appended to it instead of
        // replacing it.
        invoiceEdit.setSelection(billNumLengthBeforeUserEnter);
        // The stored length is the prefilled year length plus five. A two-digit year gives 2,
        // stored as 7. In this class the value is only logged.
        billNumLengthBeforeUserEnter += 5;

        invoiceEdit.requestFocus();


        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        ed_date= dat.format(new java.util.Date());
        CommonMethods.prtMsg("date:::::::::"+ed_date);
        // r_date is today's date at screen open, not the date the user may type into mDateEdit.
        BillingConstant.r_date = ed_date;

        // setText at 493 runs before this listener is added, so it fires no callback. Until the
        // user edits the field, report_billno holds only the "M_<code>_" prefix set above. Each
        // edit then rebuilds it as prefix plus the whole field.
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


        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is validated without a connection. The network check comes before the
                // bill, date and format checks.
                if(Connectivity.isConnected(ManualBillScreen.this)) {
                    // Text made only of spaces counts as empty for both fields.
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
                        // The entered date parses to midnight of that day. So today's date passes
                        // once midnight is past, and any later day is refused.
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

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String datas = extras.getString("button");
                    if (datas.equalsIgnoreCase("print")) {

                        // Leaving a plain print bill clears the discount, percentage and credit
                        // values in BillingConstant, so the next sale does not inherit them.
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
                        // SplitList is reopened with a "bill" extra naming where the cancel came
                        // from. The values are "cancel_from_bill_split" for split bills and
                        // "cancel_from_bill" for the rest.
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
}
