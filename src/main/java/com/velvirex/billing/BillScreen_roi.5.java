package com.velvirex.billing;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves a finished bill locally as one "retailer" summary row plus one "report" row per item.
 */
public class BillScreen_roi extends Add {

    TextView tottax,totpay,totout,totoutcurrent,tax;

    double total_qty = 0;

    String   item_sno, item_qty;

    String previous;

    // ecpl db
    KeralaBillingdb db;
    String report_billno,billno;
    TextView mPaymentTextValue;
    String route_name, ed_name, pricedata, ed_quant, ed_dealer, total_price, amt_paid, ed_date, ed_shop,sale_type,retailer_id,out_amount,total_quantity,itemed_name;

    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();


    /**
     * Writes one report row per bill item, with the tax-inclusive price and converted popup
     * quantity.
     */
    protected void storeData() {
        getIntent().getExtras();

        // previous must hold a numeric string, so getOutAmt should run first. A null field becomes
        // "null" here and throws NumberFormatException. A positive value means the dealer already
        // has report rows, and then the total outstanding label is used instead of the current
        // bill's.
        if (Double.valueOf(String.valueOf(previous)) > 0) {

            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        } else {
            out_amount = totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
        }
        // The tax total label must parse as a number. An empty or non-numeric label throws
        // NumberFormatException.
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());

        // The seven item lists are parallel. Each must have at least arraysno.size() entries or
        // get(i) throws.
        for (int i = 0; i < arraysno.size(); i++) {

            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));
            String popup_qty;
            if(arrayconvers.get(i).equalsIgnoreCase("EA")){
                // EA quantities are divided by the item's conversion value, e.g. 24 / 12 = 2.0.
                // This is double division, so a zero conversion value gives Infinity or NaN
                // instead of throwing.
                popup_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i)))/Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
            }else{
                popup_qty=arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
            }
            arrayconvers.get(i).equalsIgnoreCase("EA");
            arrayconvers.get(i).equalsIgnoreCase("KG");

            ed_quant = String.valueOf(arrayqty.get(i));
            pricedata = String.valueOf(arrayprz.get(i));
            item_sno = String.valueOf(arraysno.get(i));
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;
            total_price = Double.toString(BillingConstant.r_total_price);
            route_name = BillingConstant.distributor;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = String.valueOf(BillingConstant.salestype);

            // Only a Cash sale records the payable amount. Every other sale type records 0 paid.
            if(sale_type.equalsIgnoreCase("Cash")){
                amt_paid = BillingConstant.payableamt;

            }else{
                amt_paid = "0";
            }

            // apply the item's VAT and other tax percentages to its price
            double getVatValue = 0.0;
            double getOtherTaxValue = 0.0;
            double getTotalValue = 0.0;
            double getPerValue = 0.0;

            // Item names are matched case-insensitively against the "vat" prefix. There is no
            // break, so the last matching entry wins and a missing entry leaves 0.
            for(int x=0;x<BillingConstant.mTaxid.size();x++){
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+ed_name))
                {
                    getVatValue = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            for(int x=0;x<BillingConstant.mTaxid.size();x++){
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+ed_name))
                {
                    getOtherTaxValue = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            double totProPrice=0;
            getTotalValue = getVatValue + getOtherTaxValue;
            // Worked example: price 100 with VAT 5 and other tax 2 gives 7% of 100 = 7, so 107.0
            // is stored as PRICE. QUANTITY stays unconverted.
            getPerValue = Double.valueOf(pricedata.toString()) * getTotalValue/100;
            totProPrice = getPerValue+Double.valueOf(pricedata.toString());
            pricedata=String.valueOf(totProPrice);


            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+getTotalValue+"     "+totProPrice+"      "+pricedata);


            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);

            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);

            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name+"   "+ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee "+pricedata+"   "+total_price);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("ROUTE", route_name);
            cv.put("itemalone", itemed_name);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("OUT_STANDING_AMT", amt_paid);
            cv.put("SALE_TYPE", sale_type);
            cv.put("DATE", ed_date);
            cv.put("RETAILER_ID", retailer_id);
            cv.put("BILL_NO",billno);
            cv.put("itempopup_qty",popup_qty);

            cv.put("CREDIT", out_amount);
            insertReportDB(cv);

            // totals and credit are stored only with the first item row
            BillingConstant.r_total_price = 0;
            out_amount = "0";
            BillingConstant.payableamt = "0";
        }
    }


    /**
     * Counts this dealer's existing report rows and stores the count in previous.
     */
    private String getOutAmt() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        Cursor billingCursor = null;
        // Preset to "0" so that if the query fails, callers fall back to the current-bill
        // outstanding amount.
        previous = "0";
        // get credit from database...
        String credit_query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";

        CommonMethods.prtMsg("credit Query::::::" + credit_query);
        try {
            billingCursor = db.open().getDatabaseObj().rawQuery(credit_query, new String[]{BillingConstant.r_dealer});
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + billingCursor.getCount());
            // This stores the number of matching rows, not a credit sum. Any earlier row for the
            // dealer makes previous positive.
            previous = String.valueOf(billingCursor.getCount());
            CommonMethods.prtMsg("gfdsg" + previous);

        } catch (Exception e) {

        }
        return previous;
    }


    /**
     * Writes the bill summary row, holding total quantity, price, cash and credit amounts, to the
     * retailer table.
     */
    protected void insetTORetailer() {
        if (Double.valueOf(String.valueOf(previous)) > 0) {

            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        } else {
            out_amount = totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
        }
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        CommonMethods.prtMsg("welcome to retailer report" + BillingConstant.r_total_price);
        route_name = BillingConstant.distributor;
        // storeData writes the billno field into BILL_NO, so this method has to run before
        // storeData for the item rows to carry the bill number.
        billno = report_billno;
        ed_date = BillingConstant.r_date;
        ed_dealer = BillingConstant.r_dealer;

        retailer_id = String.valueOf(BillingConstant.re_id);
        // The retailer row takes its sale type from the payment label, while report rows use
        // BillingConstant.salestype.
        sale_type = mPaymentTextValue.getText().toString().trim();
        total_price = Double.toString(BillingConstant.r_total_price);

        amt_paid = totpay.getText().toString();

        // Raw quantities are summed without the EA conversion. total_qty is a field and is not
        // cleared in this method.
        for (int i = 0; i < arrayqty.size(); i++) {
            total_qty = total_qty + Double.parseDouble(String.valueOf(arrayqty.get(i)));
        }
        total_quantity = Double.toString(total_qty);

        CommonMethods.prtMsg("bill no:::::::" + billno);
        CommonMethods.prtMsg("out_amount:::::::" + out_amount);
        CommonMethods.prtMsg("date:::::::" + ed_date);
        CommonMethods.prtMsg("retailer name:::::::" + ed_dealer);
        CommonMethods.prtMsg("retailer id:::::::" + retailer_id);
        CommonMethods.prtMsg("sale type:::::::" + sale_type);
        CommonMethods.prtMsg("total price:::::::" + total_price);
        CommonMethods.prtMsg("total Quantity:::::::" + total_quantity);
        CommonMethods.prtMsg("amount Paid:::::::" + amt_paid);
        CommonMethods.prtMsg("Route Name:::::::" + route_name);

        ContentValues cv = new ContentValues();
        cv.put("TOTAL_QUANTITY", total_quantity);
        cv.put("TOTAL_PRICE", total_price);
        cv.put("DEALER_NAME", ed_dealer);
        cv.put("ROUTE", route_name);
        cv.put("BILL_NO",billno);
        cv.put("SALE_TYPE", sale_type);
        cv.put("DATE", ed_date);
        cv.put("RETAILER_ID", retailer_id);
        cv.put("CASH_AMT", amt_paid);
        cv.put("CREDIT_AMT", out_amount);

        insertRetailerDB(cv);

    }


    private void insertRetailerDB(ContentValues cv) {
        // A new database helper replaces the db field on each insert. An SQLException is only
        // logged, so the bill flow carries on.
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int result = (int) db.open().getDatabaseObj().insert("retailer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + result);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    private void insertReportDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int result = (int) db.open().getDatabaseObj().insert("report", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + result);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

}
