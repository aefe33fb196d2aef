package com.velvirex.billing;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class BillingListview extends Activity {

    LinearLayout main;
    ListView lv;
    LinearLayout top_layout, bottom, popup, route_lay;
    TextView date_pick1, date_pick2, date_textview, total_text, cancelBillDatePicker;
    InstantAutoComplete dealer, cash, route;
    AutoCompleteTextView item;
    TextView header_text, sub_head_text, date_text, item_text;
    TextView retailer_text, price_text;
    Button date_btn, ok, prbutton;
    TextView out_standing_text, out_standing_text1, popup_text, osa_text, route_name, mCancelledBillText, billno_text;
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    TextView totalPrice, totalrow, price_text1, totPrice_text2, amtpaid_text, qty_text, s_no_text;
    ArrayList<String> column_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    ArrayList<String> return_column_list = new ArrayList<String>();
    double price_value = 0, total_tax = 0, total_osa = 0;
    /**
     * Static, so the values are shared by every instance. Each report method sets them to record
     * which report last filled bildata.
     */
    static String METHOD_TYPE1, METHOD_TYPE2;
    ImageView ime_perloader;

    AnimationDrawable circleAnimation;
    View mRetailerView, mItemView, mQtyView;
    View mPriceView, mDateView;
    View mTotalPriceView, mAmtPaidView, mOutStandingView, mBillNumbView, mcancelbillView;

    /*
     * Builds the report rows grouped by date and item
     */
    public void queryDateNewReport() {
        // A new list replaces any earlier rows. The retailer and route reports append to the
        // existing list instead.
        bildata = new ArrayList<ReportPojo>();
        METHOD_TYPE1 = "DATE";
        METHOD_TYPE2 = "";
        new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.mydata;
        KeralaBillingdb.Mydatabase m = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = m.getWritableDatabase();
        s.beginTransaction();
        Cursor c = null;
        Cursor c1 = null;
        Cursor c2 = null;
        Cursor c3 = null;
        try {
            int adapter_pojo = 0;
            String query2;
            HashSet hs = new HashSet();
            try {
                query2 = "SELECT ITEM_NAME from report";

                c = s.rawQuery(query2, null);
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        column_list.add(c.getString(0));
                    }
                    // remove duplicate item names
                    hs.addAll(column_list);
                    column_list.clear();
                    // The names are copied back from a HashSet, so their order follows the set and
                    // not the order in the table.
                    column_list.addAll(hs);
                }

            } catch (Exception e) {

            } finally {
                c.close();
            }
            // distinct dates in the report
            String query2_date;
            HashSet hs2 = new HashSet();
            query2_date = "select DATE  from report";

            try {
                c1 = s.rawQuery(query2_date, null);
                if (c1.getCount() > 0) {
                    while (c1.moveToNext()) {
                        date_list.add(c1.getString(0));

                    }
                    hs2.addAll(date_list);
                    date_list.clear();
                    // The dates are deduplicated the same way and are in set order, not sorted by
                    // date.
                    date_list.addAll(hs2);
                }

            } catch (Exception e) {

            } finally {
                c1.close();
            }

            for (int i = 0; i < date_list.size(); i++) {
                CommonMethods.prtMsg("query ::::::: " + date_list.get(i));
                for (int j = 0; j < column_list.size(); j++) {
                    // Single quotes are doubled so an item name with an apostrophe stays inside
                    // the SQL string literal. For example, Kid's becomes Kid''s.
                    String itemName = String.valueOf(column_list.get(j)).replace("'", "''");
                    String query3;
                    query3 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + itemName + "'"
                            + " AND DATE = '" + date_list.get(i) + "'";
                    String priceqry;
                    priceqry = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + itemName + "'"
                            + " AND DATE = '" + date_list.get(i) + "'";
                    CommonMethods.prtMsg("price    Querrrrryyy " + priceqry);
                    double a = 0;
                    try {
                        c2 = s.rawQuery(query3, null);
                        if (c2.getCount() > 0) {
                            while (c2.moveToNext()) {
                                // SUM over no matching rows gives NULL. Double.valueOf then
                                // throws, the empty catch swallows it and a stays 0, so the pair
                                // is skipped at the zero check below.
                                a = Double.valueOf(c2.getString(0));
                            }

                        }

                    } catch (Exception e) {

                    } finally {
                        c2.close();
                    }
                    // A zero total skips the date and item pair, so only pairs that were actually
                    // sold become rows. adapter_pojo counts only added rows, so serial numbers
                    // stay 1, 2, 3 with no gaps.
                    if (a != 0) {
                        adapter_pojo++;

                        ReportPojo r = new ReportPojo();
                        r.setSno(String.valueOf(adapter_pojo));
                        r.setName(column_list.get(j));
                        r.setQuantity(String.valueOf(a));
                        double b = 0;
                        try {
                            c3 = s.rawQuery(priceqry, null);
                            if (c3.getCount() > 0) {
                                while (c3.moveToNext()) {

                                    // Same NULL case as the quantity sum. b stays 0 and the row
                                    // shows a price and unit price of 0.
                                    b = Double.parseDouble(c3.getString(0));

                                }
                            }

                        } catch (Exception e) {

                        } finally {
                            c3.close();
                        }
                        r.setPrice(String.valueOf(b));

                        // unit price = total price / quantity
                        r.setShop(String.valueOf(b / Double.valueOf(a)));
                        r.setDate(String.valueOf(date_list.get(i)));

                        bildata.add(r);

                    }
                }

            }
            price_value = 0;
            total_tax = 0;
            for (int i = 0; i < bildata.size(); i++) {
                // price_value adds up quantities and total_tax adds up prices. The labels below
                // show them in that role.
                price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
                total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
            }
            totPrice_text2.setText("Total Price  ");

            totalPrice.setText(String.format("%.2f", price_value));
            DecimalFormat f = new DecimalFormat("##");
            // The "##" pattern prints the price total with no decimals, rounded. For example,
            // 1234.6 prints as "1235".
            totalrow.setText(String.valueOf(f.format(total_tax)));

        } catch (SQLException e) {

        } catch (IllegalStateException e) {

        }

        CommonMethods.prtMsg("bill data is :::::" + bildata.size());
        // The transaction covers only reads, so committing it writes nothing. It is committed even
        // when a query failed inside the try.
        s.setTransactionSuccessful();
        s.endTransaction();

        s.close();
    }

    protected ArrayList<ReportPojo> getRouteData(String passrouteid) {
        METHOD_TYPE2 = "Retailer2";
        // Single quotes in the name are doubled to keep it inside the SQL literal. The name is
        // matched against DEALER_NAME in the retailer table.
        String getRetailerIdForRoute = "select   RETAILER_ID   from retailer where DEALER_NAME =  '"
                + String.valueOf(passrouteid).replace("'", "''") + "'";
        CommonMethods.prtMsg("query is:::::" + getRetailerIdForRoute);
        // The retailer lookup query is built once and passed to qryRatailerName again for each
        // query below.
        String query1 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)+ "'";
        qryName(query1);
        // Sorted so that route rows come out in item name order.
        Collections.sort(column_list);

        for (int i = 0; i < column_list.size(); i++) {
            String itemName = String.valueOf(column_list.get(i)).replace("'", "''");
            String quantityQuery = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)+ "'";
            String outAmt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + itemName
                    + "'" + "AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)
                    + "'";
            CommonMethods.prtMsg("credit amt" + outAmt);
            String priceQuery = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)

                    + "'";
            String netAmtQuery = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '" + qryRatailerName(getRetailerIdForRoute)

                    + "'";

            CommonMethods.prtMsg("totprice is:::::" + priceQuery);
            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + quantityQuery);
            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(i + 1));
            r.setName(String.valueOf(column_list.get(i)));
            r.setDealer(String.valueOf(passrouteid));
            r.setQuantity(String.valueOf(qryQty(quantityQuery)));
            DecimalFormat f = new DecimalFormat("#.##");
            r.setPrice(String.valueOf(f.format(qryPrice(priceQuery))));
            r.setTotal_price(String.valueOf(qryPrice(priceQuery)));
            r.setOut_amt(String.valueOf(qryPrice(outAmt)));
            r.setNet_amt(String.valueOf(qryPrice(netAmtQuery)));

            bildata.add(r);
            CommonMethods.prtMsg("query is:::::" + bildata.size());
        }
        price_value = 0;
        total_tax = 0;
        total_osa = 0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            // Route totals use the net amount, which matches the Net Amt label set below.
            total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
            total_osa += Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

        }

        totPrice_text2.setText("Net Amt");
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));
        // The outstanding total is the sum of each row's CREDIT total.
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", total_osa));

        return bildata;

    }

    protected ArrayList<ReportPojo> getData(String passretailername) {
        METHOD_TYPE2 = "Retailer2";
        // Cleared first, so if the lookup sets nothing, the queries match RETAILER_ID = '' and not
        // a previous retailer's id.
        passretailerid = "";
        // resolves passretailerid for the given retailer
        getQuery(passretailername);


        String query1 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";
        qryName(query1);
        // Items are listed alphabetically, so serial numbers follow name order. Unlike the date
        // report, every item gets a row even when its sums are 0.
        Collections.sort(column_list);
        for (int i = 0; i < column_list.size(); i++) {
            String itemName = String.valueOf(column_list.get(i)).replace("'", "''");
            String quantityQuery = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '" + passretailerid + "'";
            String outAmt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + itemName
                    + "'" + "AND RETAILER_ID = '" + passretailerid
                    + "'";
            CommonMethods.prtMsg("credit amt" + outAmt);
            String priceQuery = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + passretailerid
                    + "'";
            String netAmtQuery = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + passretailerid
                    + "'";
            CommonMethods.prtMsg("totprice is:::::" + priceQuery);
            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + quantityQuery);
            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(i + 1));
            r.setName(String.valueOf(column_list.get(i)));
            r.setDealer(String.valueOf(passretailername));
            r.setQuantity(String.valueOf(qryQty(quantityQuery)));
            DecimalFormat f = new DecimalFormat("#.##");
            // "#.##" keeps at most two decimals and drops trailing zeros. For example, 12.50 shows
            // as "12.5" and 10.0 shows as "10".
            r.setPrice(String.valueOf(f.format(qryPrice(priceQuery))));
            // Total price keeps the unformatted value, and the totals loop adds it up.
            r.setTotal_price(String.valueOf(qryPrice(priceQuery)));
            r.setOut_amt(String.valueOf(qryPrice(outAmt)));
            r.setNet_amt(String.valueOf(qryPrice(netAmtQuery)));

            bildata.add(r);
            CommonMethods.prtMsg("query is:::::" + bildata.size());

        }

        // The totals are rebuilt over all of bildata, so rows added by earlier calls are counted
        // too.
        price_value = 0;
        total_tax = 0;
        total_osa = 0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            // The retailer report totals TOTAL_PRICE through total price. The route report totals
            // TOTAL_PRICE through net amount and labels it Net Amt.
            total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
            total_osa += Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

        }

        totPrice_text2.setText("Total Price");
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", total_osa));
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;

    }

    String passretailerid;
    String checkpassretailerid;

    /*
     * Appends the returned items of a retailer as negative rows
     */
    protected ArrayList<ReportPojo> getReturnData(String passretailername) {
        METHOD_TYPE2 = "Retailer2";

        // Return rows continue the numbering after the rows already in bildata. For example, with
        // 4 sale rows the first return row is numbered 5.
        int adapter_pojo = bildata.size();
        checkpassretailerid = "";

        // resolves checkpassretailerid and fills return_column_list
        checkreturndata(passretailername);

        String query1 = "SELECT ITEM_NAME  FROM returnreport WHERE RETAILER_ID = '"
                + checkpassretailerid + "'";
        CommonMethods.prtMsg("dataa:::::::::" + return_column_list);
        Collections.sort(return_column_list);

        for (int i = 0; i < return_column_list.size(); i++) {
            String itemName = String.valueOf(return_column_list.get(i)).replace("'", "''");
            String quantityQuery = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '" + checkpassretailerid
                    + "'";
            String outAmt = "select SUM(CREDIT) from returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + "AND RETAILER_ID = '"
                    + checkpassretailerid

                    + "'";
            CommonMethods.prtMsg("credit amt" + outAmt);
            String priceQuery = "SELECT SUM(PRICE)  FROM returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + checkpassretailerid

                    + "'";
            String netAmtQuery = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE ITEM_NAME = '"
                    + itemName + "'" + " AND RETAILER_ID = '"
                    + checkpassretailerid

                    + "'";
            CommonMethods.prtMsg("totprice is:::::" + priceQuery);
            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + quantityQuery);
            // Returned items whose summed quantity is 0 are left out.
            if (qryQty(quantityQuery) != 0) {
                adapter_pojo++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(adapter_pojo));
                r.setName(String.valueOf(return_column_list.get(i)));
                r.setDealer(String.valueOf(passretailername));
                // The quantity is stored with a leading minus, so the totals loop below subtracts
                // it. For example, a quantity of 2.0 is stored as "-2.0".
                r.setQuantity(String.valueOf("-" + qryQty(quantityQuery)));
                DecimalFormat f = new DecimalFormat("#.##");
                // The line value is the summed PRICE times the summed quantity. For example, 40 ×
                // 2 is stored as "-80".
                r.setPrice(String.valueOf("-"
                        + f.format(qryPrice(priceQuery) * Double.valueOf(qryQty(quantityQuery)))));
                r.setTotal_price(String.valueOf("-"
                        + f.format(qryPrice(priceQuery) * Double.valueOf(qryQty(quantityQuery)))));
                // "-0" parses to -0.0 and adds nothing to the outstanding total.
                r.setOut_amt(String.valueOf("-0"));
                // The net amount keeps the summed PRICE without multiplying by quantity, unlike
                // price and total price above.
                r.setNet_amt(String.valueOf("-" + qryPrice(priceQuery)));

                bildata.add(r);
                CommonMethods.prtMsg("query is:::::" + bildata.size());
            }
        }

        price_value = 0;
        total_tax = 0;
        total_osa = 0;

        // The totals run over every row in bildata, sales and returns together, so the returns
        // reduce them. For example, 500 in sales with one -80 return totals 420.
        for (int i = 0; i < bildata.size(); i++) {

            price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
            total_osa += Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

        }
        totPrice_text2.setText("Total Price");
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", total_osa));
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;

    }

    private void init() {
        lv = (ListView) findViewById(R.id.list_one);
        // These fields are cast to InstantAutoComplete, so the layout must declare that type for
        // these ids.
        dealer = (InstantAutoComplete) findViewById(R.id.dealer_name);
        cash = (InstantAutoComplete) findViewById(R.id.daily_date);
        item = (AutoCompleteTextView) findViewById(R.id.item_name);
        header_text = (TextView) findViewById(R.id.shop_header);
        sub_head_text = (TextView) findViewById(R.id.sub_name);
        date_pick1 = (TextView) findViewById(R.id.datepicker1);
        date_pick2 = (TextView) findViewById(R.id.datepicker3);
        cancelBillDatePicker = (TextView) findViewById(R.id.datepicker_cancelbill);
        date_btn = (Button) findViewById(R.id.datepicker_btn);
        ok = (Button) findViewById(R.id.button1);
        prbutton = (Button) findViewById(R.id.buttonprt);
        totalPrice = (TextView) findViewById(R.id.text_price);
        totalrow = (TextView) findViewById(R.id.text_totalrow);
        bottom = (LinearLayout) findViewById(R.id.bottom_layout);
        price_text1 = (TextView) findViewById(R.id.report_textView1);
        totPrice_text2 = (TextView) findViewById(R.id.report_textView2);
        date_textview = (TextView) findViewById(R.id.date_txt);
        top_layout = (LinearLayout) findViewById(R.id.report_top_layout);
        out_standing_text = (TextView) findViewById(R.id.out_amount_txtview);
        out_standing_text1 = (TextView) findViewById(R.id.out_amount_txtview1);
        main = (LinearLayout) findViewById(R.id.main_layout);
        popup = (LinearLayout) findViewById(R.id.pop_up_layout);
        s_no_text = (TextView) findViewById(R.id.txt8);
        item_text = (TextView) findViewById(R.id.txt7);
        qty_text = (TextView) findViewById(R.id.txt6);
        amtpaid_text = (TextView) findViewById(R.id.txt5);
        price_text = (TextView) findViewById(R.id.txt4);
        retailer_text = (TextView) findViewById(R.id.txt3);
        total_text = (TextView) findViewById(R.id.txt2);
        date_text = (TextView) findViewById(R.id.txt1);
        osa_text = (TextView) findViewById(R.id.txt10);
        billno_text = (TextView) findViewById(R.id.txt11);
        popup_text = (TextView) findViewById(R.id.text_popup);
        mCancelledBillText = (TextView) findViewById(R.id.cancelbilltext);
        mRetailerView = (View) findViewById(R.id.viewretailer);
        mItemView = (View) findViewById(R.id.viewitem);
        mQtyView = (View) findViewById(R.id.viewqty);
        mPriceView = (View) findViewById(R.id.viewprice);
        mTotalPriceView = (View) findViewById(R.id.viewtotalprice);
        mDateView = (View) findViewById(R.id.viewdate);
        mAmtPaidView = (View) findViewById(R.id.viewamtpaid);
        mOutStandingView = (View) findViewById(R.id.viewosa);
        mBillNumbView = (View) findViewById(R.id.viewbillno);
        mcancelbillView = (View) findViewById(R.id.viewbillcancel);

        ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
        // The preloader drawable must be an animation drawable, or the cast on the next line
        // throws ClassCastException.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        // The callback lets the animation frames redraw the ImageView as they change.
        circleAnimation.setCallback(ime_perloader);

        route_lay = (LinearLayout) findViewById(R.id.routelayout);

        route = (InstantAutoComplete) findViewById(R.id.route_name);
        route_name = (TextView) findViewById(R.id.subroute_name);

    }
}
