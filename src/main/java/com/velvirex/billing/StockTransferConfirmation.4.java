package com.velvirex.billing;
import android.content.ContentValues;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores stock transfer rows and retailer reports, and builds the JSON for a route van request.
 */
public class StockTransferConfirmation extends Add {

    ArrayList<RouteVanRequestItemDto> mRouteVanItemDetails = new ArrayList<>();
    String sno_st, name_st, qty_st, prz_st, con_st;
    String total_quantity;
    String name_st_offer, qty_st_offer, conv_st_offer;
    String previous;
    String pricedata, item_sno, total_price, datas, amt_paid;
    String ed_name, ed_quant, ed_date, ed_dealer, route_name, ed_shop;
    String itemed_name;
    String mEmpCode1;
    String retailer_id;
    String sale_type;
    String out_amount, tax_st;
    String billno, report_billno;
    String item_qty;
    String tottaxstring, tottaxstring1;
    ShopDetailsDto finalshop;

    ArrayList<RouteVanRequest> mRouteVanDetails = new ArrayList<>();
    TextView totout, tottax, totpay, totvat, totoutcurrent, totcst, mPaymentTextValue;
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
    List<String> arrayitemsellingprice = new ArrayList<String>();
    String tot_price;
    double total_qty = 0;
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    double mTotalVatPercentage = 0, mTotalOtherPercentage = 0;
    ArrayList<String> mHSNCodeList = new ArrayList<>();
    TextView sno, tax;
    KeralaBillingdb db;
    int prevbillno;

    String item_price;

    /**
     * Writes one stocktransfer row for each entry in arraysno. The parallel lists arrayname,
     * arrayitemname, arrayconvers, arrayqty, arrayprz and arrayconv_value must each be at least
     * that long, or get(i) throws IndexOutOfBoundsException.
     */
    protected void storeData() {

        getIntent().getExtras();
        // Throws NumberFormatException if the tottax text is empty or not a number.
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());

        for (int i = 0; i < arraysno.size(); i++) {

            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                String s = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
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

            // Only a "Cash" sale (any letter case) takes payableamt as the amount paid; every
            // other sale type stores "0".
            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;
            } else {
                amt_paid = "0";
            }

            double tax = 0;
            double tax1 = 0;
            // Tax entries are keyed as "vat" or "other" plus the item name, compared ignoring
            // case. If several entries match, the last one wins here, while formjson adds all of
            // them up.
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

                }
            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            tax = tax + tax1;
            // Example: price 100 with vat 5 and other 2 gives tax 7, mTaxPrice 7.0 and pricedata
            // "107.0".
            double mTaxPrice = Double.valueOf(pricedata.toString()) * tax / 100;
            double mTaxAppliedPrice = mTaxPrice + Double.valueOf(pricedata.toString());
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
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   " + ed_name);

            ContentValues cv = new ContentValues();

            Gson g = new Gson();
            // This serializes the whole mRouteVanItemDetails list, so every row written in this
            // loop gets the same item_details JSON. Only formjson adds to that list, so it is
            // empty until formjson has run.
            String item_details = g.toJson(mRouteVanItemDetails);

            cv.put("item_details", item_details);
            cv.put("from_route", StockTransferInvoice.from_route.getText().toString().trim());
            cv.put("to_route", StockTransferInvoice.to_route.getText().toString().trim());
            cv.put("empcode", StockTransferInvoice.toemp_id.getText().toString().trim());
            cv.put("date", ed_date);
            cv.put("billno", billno);
            insertReportDB(cv);

            // These are zeroed after the first row, so later rows read 0 for total_price and, for
            // Cash sales, "0" for amt_paid.
            BillingConstant.r_total_price = 0;
            out_amount = "0";
            BillingConstant.payableamt = "0";
        }
    }


    /**
     * Builds one retailer row for the whole bill. CASH_AMT comes from totpay and CREDIT_AMT from
     * out_amount.
     */
    protected void insetTORetailer() {

        // previous must hold a number. A null or empty value throws NumberFormatException. A value
        // of zero or below takes the totoutcurrent branch.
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
        billno = report_billno;
        ed_date = BillingConstant.r_date;
        ed_dealer = BillingConstant.r_dealer;
        retailer_id = String.valueOf(BillingConstant.re_id);
        sale_type = mPaymentTextValue.getText().toString().trim();
        total_price = Double.toString(BillingConstant.r_total_price);
        amt_paid = totpay.getText().toString();
        // total_qty is a field and is never reset here, so a second call on the same instance adds
        // onto the first total. Example: quantities "2" and "3.5" give "5.5" on the first call.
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
        cv.put("DATE", ed_date);
        cv.put("RETAILER_ID", retailer_id);
        cv.put("CASH_AMT", amt_paid);
        cv.put("CREDIT_AMT", out_amount);
        insertRetailerDB(cv);

    }

    /**
     * Opens a new KeralaBillingdb on each call. SQLiteDatabase.insert returns the new row id, or
     * -1 when the insert fails.
     */
    private void insertRetailerDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());

        try {
            int a = (int) db.open().getDatabaseObj().insert("retailer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());

        }

    }

    /**
     * Same pattern as insertRetailerDB, but writes to the stocktransfer table.
     */
    private void insertReportDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());

        try {
            int a = (int) db.open().getDatabaseObj().insert("stocktransfer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in TABLE_STOCKTRANSFER_REPORT details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in TABLE_STOCKTRANSFER_REPORT details ::::::" + e.toString());

        }
    }


    /**
     * Builds the RouteVanRequest JSON for the current bill. It also appends the built items to
     * mRouteVanItemDetails and the request to mRouteVanDetails.
     */
    private String formjson() {
        // arrayconvers is refilled only in the print branch below. The item loop reads it by
        // index, so it needs at least arraynameid.size() entries.
        arrayconvers.clear();

        billno = report_billno;

        // Total tax is the VAT text plus the CST text. Either one being empty or non-numeric
        // throws NumberFormatException.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())) + Double.valueOf(String.valueOf(totcst.getText().toString())));
        tottaxstring1 = String.format("%.2f", Double.valueOf(Double.parseDouble(tottaxstring)));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);
        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When extras exist, a "button" extra is required; without it equalsIgnoreCase is
            // called on null.
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {

                BillingConstant.checkList = true;
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();
                CommonMethods.prtMsg("print loooop:::::::::::::");
                // Adds one entry per sales row to each parallel list. vat_taxlist and
                // other_taxlist must be at least as long as sales.
                for (int j = 0; j < BillingConstant.sales.size(); j++) {
                    sno_st = BillingConstant.sales.get(j).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    name_st = BillingConstant.sales.get(j).getName();
                    arrayname.add(name_st);

                    con_st = BillingConstant.sales.get(j).getConv();
                    arrayconvers.add(con_st);

                    qty_st = BillingConstant.sales.get(j).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());
                    arrayqty.add(qty_st);


                    prz_st = BillingConstant.sales.get(j).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);
                    tax_st = BillingConstant.sales.get(j).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.vat_taxlist.get(j).toString();

                    arrayvattax.add(vat);
                    String other = BillingConstant.other_taxlist.get(j).toString();
                    arraycsttax.add(other);


                }

                for (int k = 0; k < BillingConstant.offerlist.size(); k++) {
                    if (BillingConstant.offerlist.size() != 0) {

                        conv_st_offer = BillingConstant.offerlist.get(k).getConv();
                        arrayofConv.add(conv_st_offer);
                        CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(k).getOffqty();
                        arrayofqty.add(qty_st_offer);

                        name_st_offer = BillingConstant.offerlist.get(k).getOffname();
                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);

                    }
                }
            }
        }

        // These lists are read by the same index k in the loop below, so they are cleared before
        // getItemid fills them.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();
        getItemid();
        // These hold plain sums of item percentages, not a weighted rate. Example: items at 5% and
        // 12% VAT give 17.
        mTotalVatPercentage = 0;
        mTotalOtherPercentage = 0;
        List<RouteVanRequestItemDto> routeitemlist = new ArrayList<>();

        for (int k = 0; k < arraynameid.size(); k++) {

            RouteVanRequestItemDto si = new RouteVanRequestItemDto();
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(k));
            String sno = arraynameid.get(k);

            // For "EA", the quantity is divided by the conversion value. Example: qty 12 with conv
            // 6 gives "2.0".
            if (arrayconvers.get(k).equalsIgnoreCase("EA")) {
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(k))) / Double.valueOf(String.valueOf(arrayconv_value.get(k))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(k);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice + "  siz " + arrayprz);
            String item_price;
            // A non-null, non-zero discount switches the taxable price to mSalePrintablePrice,
            // which then needs an entry at k.
            if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(k).toString());
            } else
                item_price = String.valueOf(arrayprz.get(k).toString());

            double tax = 0;
            double vat_tax = 0;
            double other_tax = 0;
            String ed_name = arrayname.get(k).toString();
            // Unlike storeData, every matching tax entry is added, both to this item's rate and to
            // the bill totals.
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax = vat_tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());


                }
            }

            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax = other_tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());


                }
            }


            String lotno = arrayitemlot.get(k);
            String s = arrayconv_value.get(k);

            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(k));
            String s1 = arraytax.get(k);

            // mHSNCodeList, StockTransferInvoice.unitPriceList and BillingConstant.sales must also
            // have an entry at k.
            si.setItemId(String.valueOf(sno));
            si.setStockId(arraystockitemid.get(k));
            si.setLotNo(lotno);
            si.setQuantity(arrayqty.get(k));
            si.setHsnCode(mHSNCodeList.get(k));
            si.setPrice(Double.valueOf(StockTransferInvoice.unitPriceList.get(k)));
            double totalll_vat;
            // A null or empty tax amount counts as 0 instead of failing the parse.
            if (BillingConstant.sales.get(k).getVat_tax() != null && BillingConstant.sales.get(k).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(k).getVat_tax());
            } else {
                totalll_vat = 0;
            }
            CommonMethods.prtMsg("totalll_vat        I" + k + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(k).getOther_tax());
            double totalll_cst;
            if (BillingConstant.sales.get(k).getOther_tax() != null && BillingConstant.sales.get(k).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(k).getOther_tax());
            } else {
                totalll_cst = 0;
            }

            // Every item is tagged "KG", whatever its conv.
            si.setStatusMeasure("KG");
            // X is the VAT figure and Y is the other tax. Amounts come from the sales row, while
            // percentages come from the mTaxid lookup above.
            si.setItemTaxXAmount(Double.valueOf(String.format("%.2f", totalll_vat)));
            si.setItemTaxYAmount(Double.valueOf(String.format("%.2f", totalll_cst)));
            si.setItemTaxXPercentage(Double.valueOf(String.format("%.2f", vat_tax)));
            si.setItemTaxYPercentage(Double.valueOf(String.format("%.2f", other_tax)));
            // Both amounts are rounded to two places before adding, so the total matches the item
            // figures already set.
            double totTax = Double.valueOf(String.format("%.2f", totalll_vat)) + Double.valueOf(String.format("%.2f", totalll_cst));
            double totTaxPer = Double.valueOf(String.format("%.2f", vat_tax)) + Double.valueOf(String.format("%.2f", other_tax));
            si.setItemTotalTaxAmount(String.format("%.2f", totTax));
            si.setItemTotalTaxPercentage(String.format("%.2f", totTaxPer));
            si.setItemTaxableAmount(String.format("%.2f", Double.parseDouble(item_price)));
            // Example: price "100" with VAT 5 and other tax 2 gives ItemTotalTaxAmount "7.00" and
            // ItemTotalAmount "107.0".
            si.setItemTotalAmount(String.valueOf(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totTax));
            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            routeitemlist.add(si);

        }


        // prevbillno ends up holding the number of items in this request.
        prevbillno = arraynameid.size();

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + mRouteVanItemDetails.size());

        List item = new ArrayList();

        double tott_price = 0.0;
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
            tott_price = tott_price + Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
        }

        double mTempPriceCheck = 0.0, mTempVatTaxCheck = 0.0, mTempOtherTaxCheck = 0.0;
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
            mTempPriceCheck = mTempPriceCheck + Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
        }

        // An empty VAT field leaves TotalTaxXAmount at 0. The other-tax field below works the same
        // way for Y.
        if (StockTransferInvoice.mVatEdit.getText().toString() != null && StockTransferInvoice.mVatEdit.getText().length() > 0) {
            mTempVatTaxCheck = Double.parseDouble(StockTransferInvoice.mVatEdit.getText().toString());
        }
        if (StockTransferInvoice.mOtherTaxEdit.getText().toString() != null && StockTransferInvoice.mOtherTaxEdit.getText().length() > 0) {
            mTempOtherTaxCheck = Double.parseDouble(StockTransferInvoice.mOtherTaxEdit.getText().toString());
        }

        // mRouteVanItemDetails is never cleared, so calling this method again adds the items a
        // second time. It also feeds item_details in storeData.
        mRouteVanItemDetails.addAll(routeitemlist);
        RouteVanRequest status = new RouteVanRequest();

        // billno comes from report_billno and must not be null.
        status.setBillNo(billno.toUpperCase());
        status.setFromemp_id(mEmpCode1);
        status.setFromroutename(StockTransferInvoice.from_route.getText().toString().trim());
        status.setToemp_id(StockTransferInvoice.toemp_id.getText().toString().trim());
        status.setToroutename(StockTransferInvoice.to_route.getText().toString());
        // The bill date is the current time, not BillingConstant.r_date.
        status.setBillDate(System.currentTimeMillis());

        status.setTotalTaxXAmount(Double.valueOf(String.format("%.2f", mTempVatTaxCheck)));
        status.setTotalTaxYAmount(Double.valueOf(String.format("%.2f", mTempOtherTaxCheck)));
        // tot_price must be a numeric string. It sets both the taxable amount and the gross
        // amount.
        status.setTaxableAmount(Double.parseDouble(tot_price));
        double netamt1 = Double.parseDouble(tottax.getText().toString());
        status.setNetAmount(Double.valueOf(String.format("%.2f", netamt1)));
        status.setTotalTaxXPercentage(Double.valueOf(String.valueOf(mTotalVatPercentage)));
        status.setTotalTaxYPercentage(Double.valueOf(String.valueOf(mTotalOtherPercentage)));
        status.setGrossAmount(Double.parseDouble(tot_price));
        status.setRouteVanRequestItemDtos(mRouteVanItemDetails);
        status.setBillStatus("Withbill");
        mRouteVanDetails.add(status);


        Gson g1 = new Gson();
        String d = g1.toJson(status);

        CommonMethods.prtMsg("final Details ::::" + d.toString());
        return d;
    }


}
