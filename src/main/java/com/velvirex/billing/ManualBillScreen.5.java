package com.velvirex.billing;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

    TextView totpay, totoutcurrent, mPaymentTextValue,tax, tottax, invoice, totout;
    String item_sno, item_qty, total_quantity, total_price, route_name, ed_shop, ed_dealer, ed_date,
            ed_name;
    String itemed_name;
    String ed_quant, pricedata, amt_paid, retailer_id, sale_type, billno, out_amount;
    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    KeralaBillingdb db;
    double total_qty = 0;
    EditText mDateEdit, invoiceEdit;
    String previous;

    protected void storeData() {
        getIntent().getExtras();

        // previous must already hold a numeric string, as set by getOutAmt. A count above zero
        // takes the outstanding total from totout; otherwise it comes from totoutcurrent.
        if (Double.valueOf(String.valueOf(previous))>0)
        {

            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        }else {
            out_amount=totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

        }


        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        // The item lists are parallel and read by the same index. Every list must hold at least as
        // many entries as arraysno.
        for (int i = 0; i < arraysno.size(); i++) {
            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));
            String popup_qty;
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                // EA lines are stored in converted units: quantity divided by the conversion
                // value, e.g. 24 / 12 gives "2.0". A zero conversion value yields Infinity, or NaN
                // for 0 / 0, because this is double division.
                popup_qty = String.valueOf(((Double.valueOf(String.valueOf(arrayqty.get(i)))) / (Double.valueOf(String.valueOf(arrayconv_value.get(i))))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);

            } else {
                popup_qty = arrayqty.get(i);

                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            String itemlevel = arrayconvers.get(i);
            if (itemlevel.equalsIgnoreCase("EA")) {
            }

            if (itemlevel.equalsIgnoreCase("KG")) {
            }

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

            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;

            } else {
                amt_paid = "0";

            }

            // Sum of the "vat" and "other" tax percentages configured for this item
            double tax = 0.0;
            double newTax = 0.0;
            // Tax ids are matched case-insensitively as "vat" or "other" plus the item name. If
            // several ids match, the last one wins, and a missing id counts as 0.
            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                }
            }

            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other" + ed_name)) {
                    newTax = Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                }
            }

            tax = tax + newTax;
            // Example: price 100 with vat 5 and other 2 gives 7% tax, so the stored PRICE is
            // "107.0".
            double mTotalTax = (Double.valueOf(pricedata.toString()) * tax) / 100;
            double mTaxAppliedPrice = (Double.valueOf(pricedata.toString())) + mTotalTax;
            pricedata = String.valueOf(mTaxAppliedPrice);

            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + tax + "     " + mTaxAppliedPrice + "      " + pricedata);
            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   " + ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee " + pricedata + "   " + total_price);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("ROUTE", route_name);
            cv.put("itemalone", itemed_name);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("OUT_STANDING_AMT", amt_paid);
            cv.put("SALE_TYPE", sale_type);
            cv.put("DATE", mDateEdit.getText().toString());
            cv.put("RETAILER_ID", retailer_id);
            // billno is set only by insetTORetailer, so that method has to run before this one for
            // the rows to carry a bill number.
            cv.put("BILL_NO", billno);
            cv.put("itempopup_qty", popup_qty);
            cv.put("CREDIT", out_amount);
            insertReportDB(cv);


            // These resets make only the first report row of a bill carry TOTAL_PRICE, CREDIT and,
            // for Cash sales, the paid amount. Later rows of the same bill store "0.0" or "0".
            BillingConstant.r_total_price = 0.0;
            out_amount = "0";
            BillingConstant.payableamt = "0";

        }

    }

    // Returns the number of report rows stored for the current dealer, as a string
    private String getOutAmt() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        // previous is set to "0" first. Any failure, including a db that has not been created yet,
        // is swallowed, and "0" is returned.
        previous = "0";
        String credit_query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";

        CommonMethods.prtMsg("credit Query::::::" + credit_query);

        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(credit_query, new String[]{BillingConstant.r_dealer});

            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            // Only the number of matching rows is used. The CREDIT values themselves are never
            // read.
            previous = String.valueOf(c.getCount());
            CommonMethods.prtMsg("gfdsg" + previous);
        } catch (Exception ex) {
        }

        return previous;
    }

    /**
     * Writes one summary row per bill into retailer, while storeData writes one row per item into
     * report.
     */
    protected void insetTORetailer() {

        // Uses the same outstanding-amount choice as storeData, so both tables record the same
        // CREDIT figure.
        if (Double.valueOf(String.valueOf(previous))>0)
        {

            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        }else {
            out_amount=totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

        }
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        CommonMethods.prtMsg("welcome to retailer report" + BillingConstant.r_total_price);
        route_name = BillingConstant.distributor;
        // The bill number is the invoice label text followed directly by the typed number, with no
        // separator, e.g. "INV" and "42" give "INV42".
        billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
        ed_date = BillingConstant.r_date;
        ed_dealer = BillingConstant.r_dealer;
        retailer_id = String.valueOf(BillingConstant.re_id);
        sale_type = mPaymentTextValue.getText().toString().trim();
        total_price = Double.toString(BillingConstant.r_total_price);
        amt_paid = totpay.getText().toString();

        // total_qty is a field and is never reset here. A second call adds onto the earlier sum
        // instead of starting from 0.
        for (int i = 0; i < arrayqty.size(); i++) {
            total_qty += Double.parseDouble(String.valueOf(arrayqty.get(i)));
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
        cv.put("BILL_NO", billno);
        cv.put("SALE_TYPE", sale_type);
        cv.put("DATE", mDateEdit.getText().toString());
        cv.put("RETAILER_ID", retailer_id);
        cv.put("CASH_AMT", amt_paid);
        cv.put("CREDIT_AMT", out_amount);
        insertRetailerDB(cv);
    }

    private void insertRetailerDB(ContentValues cv) {
        // A fresh helper is created on each insert and kept in db, which getOutAmt later uses for
        // its query.
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("retailer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    private void insertReportDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("report", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

}
