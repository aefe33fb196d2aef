package com.velvirex.billing;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.ShopMail;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows the finished bill; CollectBillDetails turns the shown values and lists into
 * one stored row.
 */
public class BillScreen_roi extends Add {

    SharedPreferences pref;
    TextView dis_tin_text_final, totcst, tot_cst, totvat, tot_vat, amtpay, totdis,
            totpay, areaname, dealername, shopname, addr, sno, test, name, qty, totqty, totl_qty, mPaymentTextLabel, mPaymentTextValue;
    TextView totl_price, tot_tax, gross_amount, discount;
    Button cancel, print;
    ListView frstlist;
    LinearLayout mlay, headlay, listlay, butlay, text, right, paylay, left;
    TextView invoice, date, tax, grossAmt_Val;
    String item_price, tot_price, totalvat, totalother, tottaxstring;
    String report_billno;
    String dbdealer, dbshop, dbaddress, dbbillno, dbtottaxstring, logout_emp_code;
    long dbbilldate;
    View line, offvw;
    List<ItemResponseDto> finalscreenitem = new ArrayList<>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<>();
    List<BillingDto> finalscreenbill = new ArrayList<>();
    TotalParentDto finalparent = new TotalParentDto();
    RequestSyncDto syncpost = new RequestSyncDto();


    TextView totprice, price, tottax, totout, totoutcurrent, form, tin, mcur_creditLabel, mtotalCreditLabel;
    TextView mChildSalesOfficeredit, mChildSalesOfficer;

    ShopDetailsDto finalshop;

    EditText mMailIDEdit;
    RadioButton mMailYesRB;
    int b_key;
    int mBillCount, mBillFormBCount;
    /**
     * These stay 0.0 unless set elsewhere, and are then stored as the text "0.0".
     */
    double latitude = 0.0;
    double longitude = 0.0;

    AnimationDrawable circleAnimation;
    ImageView offimg, ime_perloader, hideimage;
    TextView offsno_t, offname_t, offqty_t;
    ListView offsecndlist;
    LinearLayout offmaintext, offlayout;
    LinearLayout mChildSalesOfficerLayout;

    double mTotalVatPercentage = 0;
    double mTotalOtherPercentage = 0;
    /**
     * Written as "discount" in the stored row, not the shared BillingConstant discount.
     */
    double mPrintDiscount = 0;

    /*
     *  Stores the current bill as one record, unless its number matches
     *  the last stored bill number.
     */
    public void CollectBillDetails(String BillMode) {
        CommonMethods.prtMsg("Collect bill data mode ::::::" + pref.getString("last_tin_billnumber", null) + "::::::::" + pref.getString("last_nontin_billnumber", null));
        String mLastTinBillNumber = pref.getString("last_tin_billnumber", null);
        String mLastNonTinBillNumber = pref.getString("last_nontin_billnumber", null);
        CommonMethods.prtMsg("mLastUpdated Bill Number :::::: " + mLastTinBillNumber + "   " + mLastNonTinBillNumber);
        // The check covers both the TIN and non-TIN last numbers, so a number repeated under
        // either kind is refused. A null report_billno throws here. A null stored number just
        // fails every test, so the first bill on a device always goes through.
        if (report_billno.trim().equalsIgnoreCase(mLastTinBillNumber) ||
                report_billno.trim().equalsIgnoreCase(mLastNonTinBillNumber) ||
                report_billno.trim() == mLastTinBillNumber ||
                report_billno.trim() == mLastNonTinBillNumber ||
                report_billno.trim().equals(mLastTinBillNumber) ||
                report_billno.trim().equals(mLastNonTinBillNumber)) {
            // The duplicate path still advances bill_key and commits before leaving, so the next
            // bill gets a new key even though nothing was stored.
            SharedPreferences.Editor editor = pref.edit();
            int TMPb_key = pref.getInt("bill_key", 0);
            editor.putInt("bill_key", ++TMPb_key);
            editor.commit();
            CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:" + b_key);
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", 1).show();
            ShopMail.dataSend("BillDuplicationAccured", report_billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
            Intent i = new Intent(this, MenuScreen.class);
            startActivity(i);
            // Returning after finish() keeps the insert below from running for the refused bill.
            finish();

            return;
        }
        else {

            SharedPreferences.Editor editor = pref.edit();
            Log.d("Insert: ", "Inserting ..");
            dbdealer = dealername.getText().toString().trim();
            dbshop = shopname.getText().toString().trim();
            dbaddress = addr.getText().toString().trim();
            dbbillno = report_billno;
            dbtottaxstring = tottax.getText().toString().trim();
            dbbilldate = System.currentTimeMillis();
            Double.toString(BillingConstant.discount);
            getIntent().getExtras();
            CommonMethods.prtMsg("role::::::::;" + Constant.role);
            CommonMethods.prtMsg("size of list:::finalscreenitem::::;" + finalscreenitem.size());
            Double prev, tot, current, totalcredir;
            String csh, ret;
            long sysdate = System.currentTimeMillis();

            // These parses throw NumberFormatException on null or non-numeric text, before
            // anything is inserted.
            prev = Double.parseDouble(BillingConstant.outamt);
            tot = Double.parseDouble(tot_price);
            current = Double.parseDouble(BillingConstant.currentcrdit);
            totalcredir = Double.parseDouble(BillingConstant.retailer_credit);
            Integer.parseInt(Constant.role);
            csh = BillingConstant.payableamt;
            ret = "0";
            ContentValues cv = new ContentValues();

            CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);
            /*
             *  serialize the bill data to json
             */
            String insert_item = new Gson().toJson(finalscreenitem);//item
            String offer_insert_item = new Gson().toJson(finalscreenofferitem);//offer item
            String shop_details = new Gson().toJson(finalshop);//shop details
            String totalparent = new Gson().toJson(finalparent);
            CommonMethods.prtMsg("totalparent:::::" + new Gson().toJson(finalparent));
            CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::" + insert_item);
            cv.put("imei_no", Constant.Imei_no);

            cv.put("bill_id", report_billno); //invoice
            cv.put("itemname", insert_item); //item
            cv.put("returnreason", ret);
            cv.put("offeritemname", offer_insert_item); //offer item

            cv.put("totalprice", tot);
            // Both route columns take mainRouteId; Integer.valueOf throws if it is not a whole
            // number.
            cv.put("routeid", Integer.valueOf(BillingConstant.mainRouteId));
            cv.put("sub_routeid", Integer.valueOf(BillingConstant.mainRouteId));
            CommonMethods.prtMsg("finalscreenbill.get(0" + finalscreenbill.size() + "syncpost::" + syncpost);
            CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::" + syncpost.getBillingDtos().get(0).getShopId());
            // This needs at least one BillingDto in syncpost; an empty list throws here and no row
            // is written.
            cv.put("shopid", syncpost.getBillingDtos().get(0).getShopId());
            cv.put("previouscredit", prev);
            cv.put("currentcredit", current);
            cv.put("totalcre", totalcredir);
            cv.put("returnvalue", ret);
            cv.put("discount", mPrintDiscount);
            cv.put("billmode", "sale");
            PackageManager manager = this.getPackageManager();
            PackageInfo pInfo = null;
            try {
                pInfo = manager.getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = pInfo.versionName;
            cv.put("apk_version", version);
            cv.put("TAXX", totalvat);
            cv.put("TAXY", totalother);
            // Both labels must hold plain numbers, or Double.valueOf throws before the insert.
            double taxx = Double.valueOf(String.valueOf(totvat.getText().toString()));
            double taxy = Double.valueOf(String.valueOf(totcst.getText().toString()));
            // The raw sum keeps double error. For example, 0.1 + 0.2 gives "0.30000000000000004",
            // which is stored as itemTotalTax. The formatted "0.30" goes to totaltax.
            tottaxstring = String.valueOf(taxx + taxy);
            // String.format uses the default locale, so some locales write a comma, for example
            // "0,30".
            tottaxstring2 = String.format("%.2f", Double.parseDouble(tottaxstring));
            CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline" +
                    tottaxstring + "   " +
                    tottaxstring);
            cv.put("totaltax", tottaxstring2);//total tax
            cv.put("empcode", Constant.emp_code);
            cv.put("empid", Constant.Emp_Id);
            cv.put("roll", Constant.role);
            cv.put("cash", csh);
            cv.put("orderdate", sysdate);
            cv.put("state", Constant.state);
            cv.put("unitsellingprice", ret);

            cv.put("bill_lat", String.valueOf(latitude));
            cv.put("bill_long", String.valueOf(longitude));
            cv.put("shopdetails", shop_details);

            cv.put("adddis", "0");
            cv.put("refBillno", 0);
            cv.put("childaddr", 0);
            cv.put("childname", 0);
            cv.put("totalparent", totalparent);
            // Parsing and re-stringifying normalises the label, so "100" is stored as "100.0".
            cv.put("netamt", String.valueOf(Double.parseDouble(tottax.getText().toString())));//net amount
            cv.put("itemamt", tot_price);//tot amount
            cv.put("itemTotalTax", tottaxstring);
            // A missing TIN or a TIN of "0" marks the bill form8b; any other value marks it form8.
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                cv.put("tintype", "form8b");
            } else {
                cv.put("tintype", "form8");
            }
            cv.put("flag", "1");
            cv.put("saletype", mPaymentTextValue.getText().toString());
            cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
            cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));

            if (mMailYesRB.isChecked()) {
                cv.put("maild_id", mMailIDEdit.getText().toString().trim());
                cv.put("mail_status", "true");
            } else {
                // With mail off, the column gets the four-letter text "null", not a database null.
                cv.put("maild_id", "null");
                cv.put("mail_status", "false");
            }

            // A null officer name is stored as an empty string, so the column is never null from
            // here.
            if (BillingConstant.mSaleOfficerName != null) {
                cv.put("sales_officer", BillingConstant.mSaleOfficerName);
            } else {
                cv.put("sales_officer", "");
            }

            // The row is inserted before bill_key and the last bill number are saved. If this call
            // throws, neither is updated.
            insertDB(cv);
            CommonMethods.prtMsg("BillNumber :::: " + mBillCount + "   " + mBillFormBCount + " :::::" + dbbillno.trim());

            // The key is read fresh from preferences and is not taken from the b_key field. For
            // example, a stored 41 becomes 42.
            int mTempBillNum = pref.getInt("bill_key", 0) + 1;
            editor.putInt("bill_key", mTempBillNum);
            CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:" + b_key);
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
            // Only the non-TIN slot is written here, for both form8 and form8b bills. The next
            // call's duplicate check compares against this value.
            editor.putString("last_nontin_billnumber", report_billno);
            // commit() writes synchronously, so the saved number is in place before the next bill
            // is collected.
            editor.commit();

            CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::" + mTempBillNum + "   " + invoice.getText().toString().trim());
            CommonMethods.prtMsg("cv::in bill::" + cv);
        }
    }
    /**
     * Must run after the layout is set, or findViewById returns null and later calls fail.
     */
    private void initailize() {

        mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);
        mcur_creditLabel = (TextView) findViewById(R.id.textViewout);
        mtotalCreditLabel = (TextView) findViewById(R.id.textViewoutcurrent);
        areaname = (TextView) findViewById(R.id.area_text_final);
        dealername = (TextView) findViewById(R.id.dealer_text_final);
        shopname = (TextView) findViewById(R.id.shopname_text_final);
        addr = (TextView) findViewById(R.id.addr_text_final);
        sno = (TextView) findViewById(R.id.sno_text_final);
        name = (TextView) findViewById(R.id.name_text_final);
        qty = (TextView) findViewById(R.id.qty_text_final);
        totqty = (TextView) findViewById(R.id.total__qty_final);
        totl_qty = (TextView) findViewById(R.id.totalqty_txtView);
        dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);

        //offer list view
        offsno_t = (TextView) findViewById(R.id.offsno__textbill);
        offname_t = (TextView) findViewById(R.id.offname__textbill);
        offqty_t = (TextView) findViewById(R.id.offqty__textbill);

        hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);
        cancel = (Button) findViewById(R.id.cancel_but_final);
        print = (Button) findViewById(R.id.print_but_final);
        frstlist = (ListView) findViewById(R.id.print_list_final);
        mlay = (LinearLayout) findViewById(R.id.text_layout_final);
        headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);
        listlay = (LinearLayout) findViewById(R.id.list_layout_final);
        butlay = (LinearLayout) findViewById(R.id.button_layout_final);
        text = (LinearLayout) findViewById(R.id.edit__layout_final);
        invoice = (TextView) findViewById(R.id.invoiseno_text_final);
        date = (TextView) findViewById(R.id.date_text_final);
        right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);
        tax = (TextView) findViewById(R.id.tax_text_final);
        tin = (TextView) findViewById(R.id.tin_text_final);
        form = (TextView) findViewById(R.id.form_text_final);
        totprice = (TextView) findViewById(R.id.total__price_final);
        grossAmt_Val = (TextView) findViewById(R.id.grossAmt_value);
        price = (TextView) findViewById(R.id.price_text_final);
        tottax = (TextView) findViewById(R.id.total__tax_final);
        totvat = (TextView) findViewById(R.id.total__vat_final);
        tot_vat = (TextView) findViewById(R.id.totalvat_txtView);
        totcst = (TextView) findViewById(R.id.total__cst_final);
        tot_cst = (TextView) findViewById(R.id.totalcst_txtView);
        test = (TextView) findViewById(R.id.print_test);
        totout = (TextView) findViewById(R.id.total__outstanding);
        totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);
        left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);
        totdis = (TextView) findViewById(R.id.discount__text_final);
        paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);
        totpay = (TextView) findViewById(R.id.total__payable);

        tot_tax = (TextView) findViewById(R.id.totaltax_txtView);
        totl_price = (TextView) findViewById(R.id.totalprice_txtView);
        gross_amount = (TextView) findViewById(R.id.grossAmt_txtView);
        discount = (TextView) findViewById(R.id.discount_txtview);
        amtpay = (TextView) findViewById(R.id.textViewpay);
        line = (View) findViewById(R.id.billscreen_seperateline);
        offvw = (View) findViewById(R.id.offbill_seperateline);
        offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
        offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
        offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
        offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);
        mPaymentTextLabel = (TextView) findViewById(R.id.payment_txtView);
        mPaymentTextValue = (TextView) findViewById(R.id.payment_final);

        ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        // The cast assumes R.drawable.preloader is an animation list; any other drawable throws
        // ClassCastException here.
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        // Setting the view as callback lets the animation redraw it frame by frame.
        circleAnimation.setCallback(ime_perloader);
    }

    /**
     * Total tax rounded to two places; only the last collected bill's value is kept.
     */
    String tottaxstring2;
}
