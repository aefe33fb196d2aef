package com.velvirex.billing;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Report screen whose layout and data depend on the mode passed in the intent: a per-retailer
 * summary that drills down to a retailer's items, or a list of cancelled bills.
 */
public class BillingListview extends Activity {

    TextView header_text, item_text, price_text, price_text1, sub_head_text;
    TextView  total_text, date_text, amtpaid_text, out_standing_text,out_standing_text1, cancelBillDatePicker,date_pick1,date_pick2,osa_text,
            totPrice_text2, totalrow, s_no_text, totalPrice, mCancelledBillText,billno_text;
    TextView qty_text, retailer_text;
    LinearLayout bottom, top_layout, popup;
    Button date_btn, prbutton;
    LinearLayout main;
    ListView lv;
    AutoCompleteTextView item;
    InstantAutoComplete dealer,route,cash;
    String retailer_name;
    String head;
    View mQtyView,mRetailerView,mItemView,mDateView,mAmtPaidView,mOutStandingView,mBillNumbView,mPriceView,mTotalPriceView;
    static String METHOD_TYPE2;
    KeralaBillingdb db;
    String passretailerid;
    private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
    ArrayList<String> column_list = new ArrayList<String>();
    ArrayList<String> retailer_list = new ArrayList<String>();
    ArrayList<String> return_column_list = new ArrayList<String>();
    ArrayList<String> return_retailer_list = new ArrayList<String>();
    ArrayList<String> return_retailer_list1 = new ArrayList<String>();
    ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
    double total_tax =0;

    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    ArrayList<String> cancel_bill = new ArrayList<String>();

    private void getHeader() {
        head = getIntent().getStringExtra("");
        CommonMethods.prtMsg("header::::::" + head);
        header_text.setText(head);
        if (head.equalsIgnoreCase("Retailer")) {


            mCancelledBillText.setVisibility(View.GONE);
            cancelBillDatePicker.setVisibility(View.GONE);
            prbutton.setVisibility(View.GONE);
            item.setVisibility(View.GONE);
            dealer.setVisibility(View.VISIBLE);
            popup.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            cash.setVisibility(View.GONE);
            out_standing_text.setVisibility(View.VISIBLE);
            out_standing_text1.setVisibility(View.VISIBLE);

            sub_head_text.setText(head + " Name");
            item_text.setVisibility(View.GONE);
            amtpaid_text.setVisibility(View.GONE);
            price_text.setVisibility(View.GONE);
            date_text.setVisibility(View.GONE);
            osa_text.setVisibility(View.VISIBLE);
            mRetailerView.setVisibility(View.VISIBLE);
            mItemView.setVisibility(View.GONE);
            mPriceView.setVisibility(View.GONE);
            mDateView.setVisibility(View.GONE);
            mAmtPaidView.setVisibility(View.GONE);
            mTotalPriceView.setVisibility(View.VISIBLE);
            billno_text.setVisibility(View.GONE);
            mBillNumbView.setVisibility(View.GONE);
            total_text.setVisibility(View.VISIBLE);
            retailer_text.setVisibility(View.VISIBLE);

            // Sizes are percentages of the screen, multiplied before dividing so integer
            // truncation happens once: a width of 1080 gives 1080 * 25 / 100 = 270. In this mode
            // the five column widths add up to 12 + 25 + 13 + 26 + 24 = 100 percent.
            retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
            retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
            qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            total_text.setWidth(BillingConstant.screenWidth * 26 / 100);
            total_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
            s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            osa_text.setWidth(BillingConstant.screenWidth * 24 / 100);
            osa_text.setHeight(BillingConstant.screenHeight * 8 / 100);

            getRetailerid("RETAILER_ID");
            getRetailerColumn("DEALER_NAME");
            getAllecpl();

            return_column_list.clear();
            return_retailer_list.clear();
            getRouteName("ROUTE");
            getReturnRouteName("ROUTE");
            getReturnRetailerid("RETAILER_ID");
            getReturnRetailerColumn("DEALER_NAME");

            CommonMethods.prtMsg("sys::::::;" + return_column_list.size());
            CommonMethods.prtMsg("sys::::::;" + column_list.size());
            // Return-only retailer names are appended only when they are not already in
            // retailer_list, so each name appears once; names that are new are also recorded in
            // return_retailer_list1.
            if (return_column_list.size() > 0) {
                CommonMethods.prtMsg("valhgf::::::;" + column_list);
                CommonMethods.prtMsg("valhgf::::::;" + return_column_list);
                for (int i = 0; i < return_column_list.size(); i++) {
                    String itm = return_column_list.get(i).toString();
                    if (retailer_list.contains(itm)) {
                        CommonMethods.prtMsg("sys twesst::::::;");

                    } else {
                        retailer_list.add(itm);
                        return_retailer_list1.add(itm);
                        CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
                    }
                }
            }
            getReturnAllecpl();

            // Sorting happens before numbering, so serial numbers follow the sorted order.
            Collections.sort(bildata, ReportPojo.RetailerNameComparator1);
            listItem.clear();
            for (int i = 0; i < bildata.size(); i++) {
                ReportPojo list = new ReportPojo();
                // Serial numbers start at 1, so the third sorted row gets "3".
                list.setSno(String.valueOf(i + 1));
                list.setSale_type(String.valueOf(bildata.get(i).getSale_type()));
                list.setDealer(String.valueOf(bildata.get(i).getDealer()));
                list.setTotal_item_quantity(String.valueOf(bildata.get(i).getTotal_item_quantity()));
                list.setTotal_price(String.valueOf(bildata.get(i).getTotal_price()));
                list.setOut_amt(String.valueOf(bildata.get(i).getOut_amt()));
                list.setNet_amt(String.valueOf(bildata.get(i).getNet_amt()));
                listItem.add(list);

            }
            bildata.clear();
            // From here bildata and listItem are the same list object, so clearing either one
            // empties the other; the click handler below relies on this list.
            bildata = listItem;
            date_pick1.setVisibility(View.GONE);
            date_pick2.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            // With no rows, the whole table is hidden and only the popup stays visible.
            if (bildata.size() == 0) {
                out_standing_text.setVisibility(View.GONE);
                out_standing_text1.setVisibility(View.GONE);
                cancelBillDatePicker.setVisibility(View.GONE);
                top_layout.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
                main.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
                popup.setVisibility(View.VISIBLE);
            } else {
                BillListAdapter adapter2 = new BillListAdapter(this, R.layout.retailer_report_adapter, bildata);
                lv.setAdapter(adapter2);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // The dealer name must be read before bildata is cleared, because position
                        // indexes the rows that clear removes.
                        retailer_name = bildata.get(position).getDealer();
                        CommonMethods.prtMsg("retailer name is::::::::::::::::::" + retailer_name);
                        bildata.clear();
                        osa_text.setVisibility(View.GONE);
                        item_text.setVisibility(View.VISIBLE);
                        total_text.setVisibility(View.VISIBLE);
                        price_text.setVisibility(View.GONE);
                        out_standing_text.setVisibility(View.VISIBLE);
                        out_standing_text1.setVisibility(View.VISIBLE);
                        mDateView.setVisibility(View.GONE);
                        mAmtPaidView.setVisibility(View.GONE);
                        mItemView.setVisibility(View.VISIBLE);
                        mOutStandingView.setVisibility(View.GONE);
                        mPriceView.setVisibility(View.VISIBLE);
                        mTotalPriceView.setVisibility(View.GONE);
                        mOutStandingView.setVisibility(View.VISIBLE);

                        // After a retailer is picked, the columns are resized for the item view:
                        // 25 + 25 + 13 + 12 + 25 = 100 percent of the width, with taller rows at
                        // 10 percent of the height.
                        total_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        total_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        item_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        item_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
                        qty_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
                        s_no_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        retailer_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        CommonMethods.prtMsg("auto_text:::::::::: " + retailer_name);
                        if (route.getText().toString().length() > 0) {
                            getData( retailer_name);
                            column_list.clear();
                            getReturnColumn("ITEM_NAME");
                            getReturnData(retailer_name);

                        } else {
                            getData(retailer_name);

                            column_list.clear();
                            getReturnColumn("ITEM_NAME");
                            getReturnData(retailer_name);

                        }
                        BillListAdapter adapter1 = new BillListAdapter(BillingListview.this, R.layout.selected_retailer_list,
                                bildata);
                        lv.setAdapter(adapter1);
                        ListViewWrap.setListViewHeightBasedOnChildren(lv);
                    }
                });
            }

        } else if (head.equalsIgnoreCase("CancelBill")) {
            prbutton.setVisibility(View.VISIBLE);
            // This field is static, so the value is shared by every instance of this activity.
            METHOD_TYPE2 = "CancelBill";
            mCancelledBillText.setVisibility(View.VISIBLE);
            out_standing_text1.setVisibility(View.GONE);
            out_standing_text.setVisibility(View.GONE);
            item.setVisibility(View.GONE);
            dealer.setVisibility(View.GONE);
            popup.setVisibility(View.GONE);
            date_pick1.setVisibility(View.GONE);
            date_pick2.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            amtpaid_text.setVisibility(View.GONE);
            osa_text.setVisibility(View.GONE);
            retailer_text.setVisibility(View.VISIBLE);
            total_text.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            billno_text.setVisibility(View.GONE);
            item_text.setVisibility(View.GONE);
            qty_text.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
            date_text.setVisibility(View.GONE);
            price_text.setVisibility(View.GONE);
            mRetailerView.setVisibility(View.VISIBLE);
            mItemView.setVisibility(View.GONE);
            mQtyView.setVisibility(View.GONE);
            mPriceView.setVisibility(View.GONE);
            mTotalPriceView.setVisibility(View.VISIBLE);
            mDateView.setVisibility(View.GONE);
            mAmtPaidView.setVisibility(View.GONE);
            mOutStandingView.setVisibility(View.GONE);
            mBillNumbView.setVisibility(View.GONE);

            s_no_text.setWidth(BillingConstant.screenWidth * 10 / 100);
            s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            mCancelledBillText.setWidth(BillingConstant.screenWidth * 40 / 100);
            mCancelledBillText.setHeight(BillingConstant.screenHeight * 8 / 100);
            retailer_text.setWidth(BillingConstant.screenWidth * 30 / 100);
            retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            total_text.setWidth(BillingConstant.screenWidth * 30 / 100);
            total_text.setHeight(BillingConstant.screenHeight * 8 / 100);

            int i = 0;
            if (i == 0) {
                getCancelledBill();
            }
            i++;

            // DISTINCT cancel_bill also returns rows where the column is NULL, and
            // Collections.sort on natural order throws on a null element, so the nulls are removed
            // before sorting.
            cancel_bill.removeAll(Collections.singleton(null));
            CommonMethods.prtMsg("getCancelledBill List :::::: " + cancel_bill);
            // Bills are sorted before cancelBillDetails runs so the serial numbers it assigns
            // follow bill-number order.
            Collections.sort(cancel_bill);
            cancelBillDetails();

            // With no cancelled-bill rows, the table and totals are hidden and the popup is shown
            // instead.
            if (bildata.size() == 0 || bildata == null || bildata.isEmpty()) {

                top_layout.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                out_standing_text.setVisibility(View.GONE);
                out_standing_text1.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
                cancelBillDatePicker.setVisibility(View.GONE);
                popup.setVisibility(View.GONE);
                main.setVisibility(View.GONE);
                popup.setVisibility(View.VISIBLE);

            } else {

                CommonMethods.prtMsg("Cancel Bill Details ::::::::: " + new Gson().toJson(bildata));
                BillListAdapter adaptercash = new BillListAdapter(BillingListview.this, R.layout.cancelled_bill_report,
                        bildata);
                lv.setAdapter(adaptercash);
            }

        }
    }

    /**
     * Builds one row per report line for each cancelled bill number and shows the total price. The
     * counter k is never reset between bills, so serial numbers run on: bill A with 2 rows and
     * bill B with 1 row gives 1, 2, 3.
     */
    private void cancelBillDetails() {
        bildata.clear();
        Cursor c = null;
        int k = 0;
        for (int i = 0; i < cancel_bill.size(); i++) {
            String query = "select TOTAL_PRICE,DEALER_NAME from report where cancel_bill = ?";

            CommonMethods.prtMsg("cancel bill details :::::::::: " + query);
            try {
                // The database is closed in the finally block after every bill, so each iteration
                // opens it again here.
                c = db.open().getDatabaseObj().rawQuery(query, new String[] {cancel_bill.get(i)});
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        k++;
                        ReportPojo r = new ReportPojo();
                        for (int j = 0; j < 1; j++) {
                            r.setSno(String.valueOf(k));
                            CommonMethods.prtMsg("cancel bill details inside:::::::::: " + c.getString(0) + "  "
                                    + c.getString(1) + "   " + cancel_bill.get(i));
                            r.setBill_no(cancel_bill.get(i));
                            r.setTotal_price(c.getString(0));
                            r.setDealer(c.getString(1));
                            CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
                            CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

                            bildata.add(r);
                        }
                    }
                }
            } catch (Exception e) {
                CommonMethods.prtMsg("cancel bill details Exeception:::::::::: " + e.toString());
            } finally {
                if (db != null)
                    db.close();
                if (c != null)
                    c.close();
            }
            // The total is recomputed from all rows gathered so far on every pass, so after the
            // last bill it holds the sum over every row. Each TOTAL_PRICE must parse as a number;
            // the parse is outside the try block, so a bad value is not caught here.
            total_tax = 0;
            for (int i1 = 0; i1 < bildata.size(); i1++) {

                total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i1).getTotal_price()));

            }

            totalPrice.setVisibility(View.GONE);
            price_text1.setVisibility(View.GONE);
            totPrice_text2.setText("Total Price  ");
            // Two decimals are always shown, e.g. 12.5 becomes "12.50".
            totalrow.setText(String.format("%.2f", total_tax));
        }

    }

    /**
     * Collects the distinct cancel_bill values for one DATE, compared as an exact string. It
     * appends to cancel_bill without clearing it and returns that same list. It also clears
     * bildata.
     */
    private ArrayList<String> getCancelledBillDetails(String date) {

        CommonMethods.prtMsg("inside CancelledBillDetails Method::::::");
        bildata.clear();
        Cursor c = null;
        String query = "select DISTINCT cancel_bill " + " from  report" + " where DATE = ?";
        CommonMethods.prtMsg("query::::::::" + query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query, new String[] {date});
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    String a = c.getString(0);
                    CommonMethods.prtMsg("qty234::::::::::::::" + a);
                    cancel_bill.add(a);
                    CommonMethods.prtMsg("cancelbilsize::::::::::::::" + cancel_bill);
                }
            }
        } catch (Exception e) {
        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }
        return cancel_bill;
    }

    /**
     * Collects every distinct cancel_bill value, including NULL, and appends them to cancel_bill.
     * The list is not cleared first, so a second call adds the same numbers again. It also clears
     * bildata.
     */
    private ArrayList<String> getCancelledBill() {

        CommonMethods.prtMsg("inside CancelledBillDetails Method::::::");
        bildata.clear();
        Cursor c = null;
        String query = "select DISTINCT cancel_bill " + " from  report";
        CommonMethods.prtMsg("query::::::::" + query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    String a = c.getString(0);
                    CommonMethods.prtMsg("qty234::::::::::::::" + a);
                    cancel_bill.add(a);
                    CommonMethods.prtMsg("cancelbilsize::::::::::::::" + cancel_bill);
                }
            }
        } catch (Exception e) {
        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }
        return cancel_bill;
    }



    /**
     * Runs the caller's complete SQL with no bound arguments. It returns the first column of the
     * last row, or null when there are no rows or the query fails.
     */
    public String qryRatailerName(String q) {

        Cursor c = null;
        String a = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(q, null);

            CommonMethods.prtMsg("The selected elist activity count is ::::::"
                    + c.getCount());
            if (c.getCount() > 0) { // if elist obj has some data
                // then inside it
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item::::::::::::::"
                            + c.getString(0));
                    a = String.valueOf(c.getString(0));
                }
            }
        } catch (Exception e) {

        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }
        return a;

    }

    /**
     * Looks up the retailer id for a dealer name. If several rows match, the last one wins; if
     * none match or the query fails, passretailerid keeps its previous value.
     */
    public void getQuery(String args) {

        Cursor c = null;

        String query = "select   RETAILER_ID " + "  from retailer WHERE DEALER_NAME  = ?";
        CommonMethods.prtMsg("query is:::getQuery::" + query);
        try {
            c = db.open().getDatabaseObj().rawQuery(query, new String[] {args});

            CommonMethods.prtMsg("The selected elist activity count is ::::getQuery::"
                    + c.getCount());
            if (c.getCount() > 0) { // if elist obj has some data
                // then inside it
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item:::::::::getQuery:::::"
                            + c.getString(0));
                    passretailerid = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("item:::::::::getQuery::passretailerid:::"
                            + passretailerid);
                }
            }
        } catch (Exception e) {

        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }

    }


}
