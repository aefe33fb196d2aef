package com.velvirex.billing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows one report row per retailer, sales first and then returns. Both loaders append to bildata
 * and recompute the totals shown in totalPrice (quantity sum) and totalrow (price sum).
 */
public class BillingListview extends Activity {
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    KeralaBillingdb db = null;

    int count=0;
    static  String METHOD_TYPE1;
    static  String METHOD_TYPE2;
   TextView test,totPrice_text2;

    public static final String header = "";
    TextView item_text,s_no_text,total_text,qty_text;

    ArrayList<String> column_list = new ArrayList<String>();
    ArrayList<String> return_retailer_list = new ArrayList<String>();
    ArrayList<String> route_list = new ArrayList<String>();

    String total_price;
    String retailer_name;

    String s;
    double price_value=0.0;
    double total_tax=0.0;
    TextView totalPrice,totalrow;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;

    /**
     * Returns the first column of the last row the query yields. Returns null if there are no rows
     * or any exception is thrown. A SQL NULL in that column comes back as the text "null", because
     * String.valueOf is given a null object.
     */
    public String qryretailer(String q){
        String value = null;
        try{
            Cursor c = db.open().getDatabaseObj().rawQuery(q,null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
            if(c.getCount()>0)
            {
                // Each row overwrites value, so with several matching rows only the last one is
                // kept.
                while(c.moveToNext())
                {CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));

                    value = String.valueOf(c.getString(0));
                }

                return value;
            }
            else
            {
                return value;
            }
        }
        catch (Exception e) {
        }
        return value;


    }

    /**
     * Adds one row per retailer in column_list whose summed quantity is nonzero. Serial numbers
     * count only the rows kept, so 1, 2, 3 stay consecutive even when retailers are skipped.
     */
    private ArrayList<ReportPojo> getAllecpl(){

        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        METHOD_TYPE1 = "RETAILER";
        METHOD_TYPE2 = "";
        int num=0 ;
        for(int i=0;i<column_list.size();i++)
        {


            String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+column_list.get(i)+"'";
            CommonMethods.prtMsg("totquantity is:::::"+query1);
            String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+column_list.get(i)+"'";
            String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+column_list.get(i)+"'";
            String queryout_amt1 = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+column_list.get(i)+"'";


            String query4 = "select  DEALER_NAME  from retailer where RETAILER_ID = '"+column_list.get(i)+"'";
            String query5 = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+column_list.get(i)+"'";


            // A retailer with a summed quantity of 0.0 gets no row. The quantity is queried again
            // below for the stored value.
            if(qryQty(query1)!=0.0)
            {
                num++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(num));
                r.setDealer(String.valueOf(qryretailer(query4)));
                r.setSale_type(String.valueOf(qryretailer(query5)));
                CommonMethods.prtMsg("caling quantity");
                r.setTotal_item_quantity(String.valueOf((qryQty(query1))));
                r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
                // Outstanding amount comes from the retailer table's CREDIT_AMT. Net amount is the
                // sum of TOTAL_PRICE from report.
                r.setOut_amt(String.valueOf(qryPrice(queryout_amt1)));
                r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));

                CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());

                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::"+bildata.size());
            }



        }
         // Despite its name, price_value collects quantities and total_tax collects prices. For
         // example, rows with quantity 3 and 2 and price 150 and 80 show "5.00" and "230.00".
         price_value=0.0;
       total_tax=0.0;
        for(int i=0;i<bildata.size();i++){
            price_value = price_value + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_item_quantity())));
            total_tax = total_tax + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_price())));
        }

        totPrice_text2.setText("Total Price");
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;
    }

    private ArrayList<ReportPojo> getReturnAllecpl(){

        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        METHOD_TYPE1 = "RETAILER";
        METHOD_TYPE2 = "";
        // Numbering continues from bildata.size(), so this must run after getAllecpl for the
        // serial numbers to follow on. Retailers skipped for zero quantity do not use up a number.
        int num=bildata.size() ;
        for(int i=0;i<return_retailer_list.size();i++)
        {


            String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+return_retailer_list.get(i)+"'";
            CommonMethods.prtMsg("totquantity is:::::"+query1);
            String queryPrice = "SELECT PRICE  FROM returnreport WHERE RETAILER_ID = '"+return_retailer_list.get(i)+"'";


            String query4 = "select  DEALER_NAME  from returnretailer where RETAILER_ID = '"+return_retailer_list.get(i)+"'";
            String query5 = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+return_retailer_list.get(i)+"'";


            if(qryQty(query1)!=0.0)
            {
                num++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(num));
                r.setDealer(String.valueOf(qryretailer(query4)));
                r.setSale_type(String.valueOf(qryretailer(query5)));
                CommonMethods.prtMsg("caling quantity");
                // The leading "-" makes return rows count against the sales in the totals below.
                // For example, "-" + 3.0 gives "-3.0".
                r.setTotal_item_quantity(String.valueOf(("-"+qryQty(query1))));
                DecimalFormat df = new DecimalFormat("#.##");
                // Line total is the returned PRICE times the summed quantity, printed with at most
                // two decimals. For example, 12.5 × 3 gives "37.5", stored as "-37.5".
                String total =df.format( qryPrice(queryPrice)*(Double.valueOf(qryQty(query1))));
                r.setTotal_price("-"+total);
                CommonMethods.prtMsg("testing retailer ::::::::::::: ?????  "+qryPrice(queryPrice)+"        "+qryQty(query1));
                // Return rows carry no outstanding amount. Net amount holds the negated unit
                // price, not a line total.
                r.setOut_amt(String.valueOf("-"+"0"));
                r.setNet_amt(String.valueOf("-"+qryPrice(queryPrice)));

                CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());

                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::"+bildata.size());
            }



        }
        price_value=0.0;
        total_tax=0.0;
        // Totals are summed over every row in bildata, so returns net out against sales. For
        // example, sales quantity 5 and return "-3.0" display as "2.00".
        for(int i=0;i<bildata.size();i++){
            price_value = price_value + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_item_quantity())));
            total_tax = total_tax + Double.parseDouble((String.valueOf(bildata.get(i).getTotal_price())));
        }

        totPrice_text2.setText("Total Price");
        totalPrice.setText(String.format("%.2f", price_value));
        totalrow.setText(String.format("%.2f", total_tax));

        return bildata;
    }

    /**
     * BillingReport is started explicitly and this activity finished, so Back never returns here.
     */
    @Override
    public void onBackPressed() {
        CommonMethods.prtMsg("On back pressed :::::::::::"+METHOD_TYPE2);
        CommonMethods.prtMsg("On back pressed :::::::::::2");
        Intent in = new Intent(this, BillingReport.class);
        startActivity(in);
        finish();
    }

    public void preloaderStart(){
        ime_perloader.setVisibility(View.VISIBLE);
        ime_perloader.post(new startpreLoader());
    }
    public void preloaderStop(){
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    // Collects the distinct values of the given column of the report table.
    private ArrayList<String> getRouteName(String string) {
        CommonMethods.prtMsg("Calling getretailerColmn");
        Cursor c = null;String query =null;
        Set<String> hs = new HashSet<String>();

        // The argument is pasted into the query as a column name, so it must be a plain column of
        // report, not a value.
        query = "select "+string+" from report";
        CommonMethods.prtMsg("query is:::::"+query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query,null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
            if(c.getCount()>0)
            {

                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while(c.moveToNext())
                {
                    route_list.add(String.valueOf(c.getString(0)));

                    CommonMethods.prtMsg("selected data::::::::::"+route_list.size());
                    CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
                }
                hs.addAll(route_list);
                route_list.clear();
                route_list.addAll(hs);

                CommonMethods.prtMsg("filtered item list::::;;"+route_list.size());
                return route_list;

            }
            else
            {
                return route_list;
            }
        }
        catch (Exception e) {
        }
        finally {
            // The finally block runs after the return value is chosen, so the list is returned
            // with the helper and cursor already closed. An exception leaves whatever rows were
            // added so far.
            if (db!=null) {
                db.close();
            }
            if (c!=null) {
                c.close();
            }
        }
        return route_list;

    }

    // Collects the distinct values of the given column of the returnreport table.
    private ArrayList<String> getReturnRouteName(String string) {
        CommonMethods.prtMsg("Calling getretailerColmn");
        Cursor c = null;String query =null;
        Set<String> hs = new HashSet<String>();

        query = "select "+string+" from returnreport";
        CommonMethods.prtMsg("query is:::::"+query);

        try {
            c = db.open().getDatabaseObj().rawQuery(query,null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
            if(c.getCount()>0)
            {

                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while(c.moveToNext())
                {
                    route_list.add(String.valueOf(c.getString(0)));

                    CommonMethods.prtMsg("selected data::::::::::"+route_list.size());
                    CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
                }
                hs.addAll(route_list);
                route_list.clear();
                route_list.addAll(hs);

                CommonMethods.prtMsg("filtered item list::::;;"+route_list);
                return route_list;

            }
            else
            {
                return route_list;
            }
        }
        catch (Exception e) {
        }
        finally {
            if (db!=null) {
                db.close();
            }
            if (c!=null) {
                c.close();
            }
        }
        return route_list;

    }

    /**
     * Builds the print text through addData. The layout depends on head: "Date" prints item rows
     * with dates and totals, "Item" prints item rows only, and anything else prints dealer, total
     * price and bill number.
     */
    void sendData() throws IOException {
        try {
            String name = "Retailer";
            String amtpaid_txt = "Cancel Bill";
            String totPrice_txt2 = totPrice_text2.getText().toString();
            String total_price = totalrow.getText().toString();
            String b_total = "\nTotal Price              " + total_price;

            String tot = totalPrice.getText().toString();
            String b_price1 = "\nTotal Qty              " + tot;


            s_no_text.setText("S.No");
            String b_sno = s_no_text.getText().toString();
            item_text.setText("Name");
            String b_name = item_text.getText().toString();
            qty_text.setText("Qty");
            String b_qty = qty_text.getText().toString();
            total_text.setText("Price");
            String b_price = total_text.getText().toString();

            String b_head = "";



            // head must be set before this runs. If it is null, the NullPointerException is caught
            // below and nothing beyond this point is sent.
            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
                b_head = "\n   " + b_sno + "     " + b_name + "     " + b_qty + "     "
                        + b_price+"   "+"Date";
            } else {
                b_head = "\n   " + b_sno + "    " + name + "    " + b_price
                        + "    " + amtpaid_txt;
            }

            String empprintcode = "Emp Name:" + Constant.Emp_Name;
            String empid = "                  Emp ID:" + Constant.Emp_Id;
            String powered = "\n           Powered by Acme Softworks";

            CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
            String empty_space = "                                ";
            String count_code = "\n                  " + ""+ Constant.Emp_Name;


            String st_line = "\n------------------------------------------------";
            CommonMethods.prtMsg("test headerrrrrrr  "+head);

            addData(st_line + empty_space + count_code + st_line + b_head + st_line);
            if(head.equalsIgnoreCase("Date")){
                double tot_qty = 0;

                for(int i =0;i<bildata.size();i++){

                    // %-3s pads to at least three characters, left-aligned. Longer values are not
                    // cut, so the columns can shift.
                    sno_st = String.format("%-3s",i + 1);
                    CommonMethods.prtMsg("sno::::::::"+i+1);
                    name_st = String.format("%-15s",(bildata.get(i).getName()));
                    CommonMethods.prtMsg("sno stored in file"+sno_st);
                    qty_st = String.format("%-3s",(bildata.get(i).getQuantity()));
                    CommonMethods.prtMsg("/name ::::::::"+name_st);
                    CommonMethods.prtMsg("/qty ::::::::"+qty_st);
                    prz_st = String.format("%-5s",(bildata.get(i).getPrice()));
                    CommonMethods.prtMsg("/prz ::::::::"+prz_st);
                    date_st = String.format("%-5s",(bildata.get(i).getDate()));

                    // prz_st carries trailing padding spaces. Double.valueOf ignores surrounding
                    // whitespace, so "12   " still parses as 12.0.
                    s = "\n "+sno_st+"   "+name_st + "\n            "+qty_st +"     "+String.format("%.2f", Double.valueOf(prz_st))+"       "+date_st;
                    CommonMethods.prtMsg("/s::::::::"+s);
                    tot_qty = tot_qty + Double.valueOf((bildata.get(i).getQuantity()).toString());

                    addData(s);

                }
                addData(st_line);
                addData("\n Total Qty                   " + tot_qty);
                DecimalFormat df1 = new DecimalFormat("##");
                String total_qty =totalrow.getText().toString();
                // The printed total price is the on-screen totalrow text from the loaders, not a
                // sum over the rows printed here.
                addData("\n Total Price                 "+total_qty);
            }else if(head.equalsIgnoreCase("Item")){

                for (int i = 0; i < bildata.size(); i++) {

                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", (bildata.get(i).getName()));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", (bildata.get(i).getQuantity()));
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", (bildata.get(i).getPrice()));
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", (bildata.get(i).getDate()));

                    s = "\n    " + sno_st + "   " + name_st + "\n                " + qty_st + "     " + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;
                    CommonMethods.prtMsg("/s::::::::" + s);

                    addData(s);
                }
             }else if(!head.equalsIgnoreCase("Item")) {

                double tot_price =0;
                for (int i = 0; i < bildata.size(); i++) {

                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", (bildata.get(i).getDealer()));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", (bildata.get(i).getTotal_price()));
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", (bildata.get(i).getBill_no()));
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", (bildata.get(i).getDate()));
                    // qty_st holds the padded total price here. It is reparsed and shown with two
                    // decimals, for example "-37.5" becomes "-37.50".
                    String qty_st1 = String.format("%.2f", Double.valueOf(qty_st));

                    s = "\n    " + sno_st + "   " + name_st +"\n"+"       "+qty_st1+"     "+ prz_st ;
                    CommonMethods.prtMsg("/s::::::::" + s);

                    addData(s);
                    // Return rows carry negative total prices, so this sum is net of returns.
                    tot_price = tot_price+  Double.valueOf(bildata.get(i).getTotal_price());

                }
                addData(st_line);

                addData("\nTotal Price    "+String.valueOf(tot_price));

            }

            String footer = st_line + powered + empty_space + st_line;
            addData(footer);
            // This is reached only if every addData call succeeded. An exception partway through
            // leaves a partial printout and skips the toast.
            test.setText("Data Sent");
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String agencyName;
    String hfaddress;
    String hfdistri;
    String hfphno;

    String head;
    String date_st;
    String name_st;
    String qty_st;
    String prz_st;
    String sno_st;

    /**
     * Loads header and footer fields for Constant.Emp_Id, so queryDB should run first. If there
     * are several rows the last one wins. If there is none, the fields keep their earlier values.
     */
    public void getDetails(){
        String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = '" + Constant.Emp_Id + "' ";
                CommonMethods.prtMsg("getDetails" + qry1);
        try {
            CommonMethods.prtMsg("try tax:::::::::");

            Cursor c = db.open().getDatabaseObj().rawQuery(qry1, null);

            int tx = c.getColumnIndex("agencyName");
            int address = c.getColumnIndex("address");
            int empName = c.getColumnIndex("employeeName");
            int phonenum = c.getColumnIndex("phoneNum");

            int count = c.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
            while (c.moveToNext()) {

                agencyName = c.getString(tx);
                hfaddress = c.getString(address);
                // hfdistri receives the employeeName column.
                hfdistri = c.getString(empName);
                hfphno = c.getString(phonenum);

            }
        }
        catch (Exception e) {
        }
        finally {
            if (db != null) {
                db.close();
            }

        }
    }

    /**
     * The local helper shadows the db field, so closing it in finally leaves the field untouched.
     */
    public void queryDB() {

        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().query("user", null, null, null,
                    null, null, null);
            int role = c.getColumnIndex("role");
            int state = c.getColumnIndex("state");
            int country = c.getColumnIndex("country");
            int imei_no = c.getColumnIndex("imei_no");

            int emp_id = c.getColumnIndex("emp_id");
            int emp_code = c.getColumnIndex("emp_code");

            int logout_emp_code = c.getColumnIndex("logout_emp_code");
            int logout_emp_id = c.getColumnIndex("logout_emp_id");
            int emp_name = c.getColumnIndex("emp_name");

            // Copies employee id and name from the last row of the user table into Constant, which
            // sendData and getDetails read.
            while (c.moveToNext()) {

                Constant.Emp_Id = c.getString(emp_id);
                Constant.Emp_Name = c.getString(emp_name);

                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country + "emp_id:::::::" + Constant.Emp_Id);

            }
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null)
                c.close();
        }
    }
}
