package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManualBillScreen extends Add {

    KeralaBillingdb db;
    TextView name;
    List<String> arrayname=new ArrayList<String>();
    List<String> arrayofname=new ArrayList<String>();
    List<String> arraynameid=new ArrayList<String>();
    List<String> arrayitemname=new ArrayList<String>();
    List<String> arraystockitemid=new ArrayList<String>();
    List<String> arrayitemlot=new ArrayList<String>();
    List<String> arrayofferHsnList=new ArrayList<String>();
    List<String> arrayHsnList=new ArrayList<String>();
    List<String> arrayconv_value=new ArrayList<String>();
    List<String> arraynameofferid=new ArrayList<String>();
    List<String> arrayitemsellingprice=new ArrayList<String>();
    List<String> arrayofferstock=new ArrayList<String>();
    List<String> arrayofferitemname=new ArrayList<String>();
    List<String> arrayconv_valueoffer=new ArrayList<String>();
    List<String> arrayofferlot=new ArrayList<String>();
    List<String> arraypriceoffer=new ArrayList<String>();
    List<String> mOfferConversionList=new ArrayList<String>();
    String itemname,itemid,stock_item_id,lot_item_id,unit_sellingprice,offeritem,offeritemid,offerlotid,offerlotstock,itemconvvalue,itemconvvalueoffer,offerprice,logout_emp_code;
    String mOfferConversionValue,hsncode;
    String shop;
ArrayList<String>billNumberList=new ArrayList<>();
    ArrayList<Integer> billNumberStatusList=new ArrayList<>();

    Button print;
    /**
     * Returns true only when the text parses as dd-MM-yyyy. The format is lenient by default, so
     * 32-01-2020 is accepted and rolls over to 01-02-2020. A null argument throws, because only
     * ParseException is caught.
     */
    public boolean validateDate(String date) {
        String currentDate = date;
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        boolean valid=false;
        //Parsing the  date
        try {
            format.parse(currentDate);
            valid=true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return valid;
    }
    /**
     * Returns epoch milliseconds for dd-MM-yyyy hh:mm:ss text in the device's default time zone.
     * hh is the 12-hour field, and with no am/pm marker an hour of 12 reads as midnight:
     * 05-03-2021 12:30:00 gives 00:30.
     */
    private Long convertLongDate(String date)
    {
        CommonMethods.prtMsg("Date converter test :::::::: " + date);
        String currentDate = date;

        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
        Date parseDate = null;
        try {
            parseDate = f.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long milliseconds = parseDate.getTime();
        CommonMethods.prtMsg("Date converter test :::::::: milliseconds" + milliseconds);
        return milliseconds;

    }


    String shop_name;
    /**
     * Copies the query's rows into one ShopDetailsDto. With several rows, the last row's values
     * win. With no rows, an empty dto is returned. An exception stops the copying and returns
     * whatever fields were already set.
     */
    public ShopDetailsDto  collectData(String q)
    {
        ShopDetailsDto s = new ShopDetailsDto();

        try {


            int routeId_str_index,chain_str_index,shop_id_str_index,area_id_str_index,logout_emp_code_index,logout_emp_id_index;

            KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
            Cursor c ;
            c = db.open().getDatabaseObj().rawQuery(q, null);
            // getColumnIndex returns -1 for a column the query does not select. Reading that index
            // throws, and the handler below catches it.
            int shop_nameIndex = c.getColumnIndex("shop_name");
            int owner_nameIndex = c.getColumnIndex("owner_name");
            int shop_addressIndex = c.getColumnIndex("shop_address");

            int photo_stringIndex = c.getColumnIndex("photo_string");
            int shop_latiIndex = c.getColumnIndex("shop_lati");
            int shop_longiIndex = c.getColumnIndex("shop_longi");
            int timeIndex = c.getColumnIndex("time");
            int countryIndex = c.getColumnIndex("country");
            int stateIndex = c.getColumnIndex("state");
            int cityIndex = c.getColumnIndex("city");
            int routeNameIndex = c.getColumnIndex("route_name");
            int contactNumIndex = c.getColumnIndex("contact_num");
            int pincodeIndex = c.getColumnIndex("pincode");
            int tinIndex = c.getColumnIndex("tinno");
            int descriptionIndex = c.getColumnIndex("shop_desc");
            routeId_str_index = c.getColumnIndex("route_id");
            chain_str_index = c.getColumnIndex("chain");
            shop_id_str_index = c.getColumnIndex("shop_id");
            area_id_str_index = c.getColumnIndex("area_Id");
            c.getColumnIndex("area_Name");
            logout_emp_id_index=c.getColumnIndex("logout_emp_id");
            logout_emp_code_index=c.getColumnIndex("logout_emp_code");


            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"
                    + shop_id_str_index);

            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());
            while (c.moveToNext()) {
                    s.setShop_name(c.getString(shop_nameIndex));
                    shop_name=c.getString(shop_nameIndex);
                    s.setOwner_name(c.getString(owner_nameIndex));
                    s.setShop_address(c.getString(shop_addressIndex));
                    s.setPhoto_string(c.getString(photo_stringIndex));
                    s.setShopPincode(c.getString(pincodeIndex));
                    s.setShop_lati(c.getString(shop_latiIndex));
                    s.setShop_longi(c.getString(shop_longiIndex));
                    s.setTime(c.getString(timeIndex));
                    s.setCity(c.getString(cityIndex));
                    s.setState(c.getString(stateIndex));
                    s.setCountry(c.getString(countryIndex));
                    s.setRoute_name(c.getString(routeNameIndex));
                    s.setRoute_id(c.getString(routeId_str_index));
                    // Territory, employee and IMEI come from Constant rather than from the row.
                    s.setTerritory_id(Constant.territory_id);
                    s.setContact_number(c.getString(contactNumIndex));
                    s.setEmp_id(Constant.Emp_Id);
                    s.setEmp_code(Constant.emp_code);
                    s.setDescription(c.getString(descriptionIndex));
                    s.setImei_no(Constant.Imei_no);
                    s.setChain_value(c.getString(chain_str_index));
                    // A null or empty tin number is stored as "0".
                    if(c.getString(tinIndex)!=null&& !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length()>=1)
                    {
                        s.setTinno(c.getString(tinIndex));
                    }else{
                        s.setTinno("0");
                    }

                    s.setShopId(c.getString(shop_id_str_index));
                    CommonMethods.prtMsg("shop name id:::::::::::"
                            + c.getString(shop_id_str_index));
                    // parseInt throws on a null or non-numeric area id. The catch below then
                    // leaves the subdistributor fields unset.
                    s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                    s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                    s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
            }
            c.close();
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    /**
     * Looks up each name in arrayname and keeps only the first matching stock row. A name with no
     * stock row adds nothing, so the parallel lists hold one entry per matched name, not per name.
     * Only arraynameid is cleared first; the other item lists keep entries from earlier calls.
     */
    private void getItemid()
    {
        CommonMethods.prtMsg("getItemIdddddddddd");
        int setCount=0;
        new HashSet<>();
        CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
        arraynameid.clear();
        for( int i = 0; i < arrayname.size(); i++ )
        {
            CommonMethods.prtMsg("aray name :::" +i+":::"+arrayname.get(i).toString());
            String name=arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + name);
            setCount=0;
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
            CommonMethods.prtMsg("qry::::" + qry3);
            try
            {
                // The name is trimmed and bound as a parameter, so surrounding spaces and quotes
                // in item names do not change the query text.
                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                int col_index= c.getColumnIndex("item_id");
                int col_stock_id= c.getColumnIndex("stock_id");
                int col_lot_id= c.getColumnIndex("lotno");
                int col_unit_price= c.getColumnIndex("stock_price");
                int col_item_name= c.getColumnIndex("stock_item");
                int col_conv_value= c.getColumnIndex("conversion");
                int col_hsn_value= c.getColumnIndex("item_hsn");
                int count = c.getCount();

                CommonMethods.prtMsg("The database count is ::::::::" + count);
                if (c.getCount() > 0) {
                    while(c.moveToNext())
                    {
                        // only the first matching stock row is taken for each item
                        if(setCount==0)
                        {
                            itemname=c.getString(col_item_name);
                            itemid=c.getString(col_index);
                            stock_item_id=c.getString(col_stock_id);
                            lot_item_id=c.getString(col_lot_id);
                            unit_sellingprice=c.getString(col_unit_price);
                            itemconvvalue=c.getString(col_conv_value);
                            hsncode=c.getString(col_hsn_value);
                            CommonMethods.prtMsg("lot_item_id:::::::::::::::" +lot_item_id);
                            CommonMethods.prtMsg("itemid:::::::::::::::" +itemid);
                            CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" +unit_sellingprice);
                            CommonMethods.prtMsg("stock_item_id:::::::" +stock_item_id);
                            CommonMethods.prtMsg("stock_item_id:::::::" +stock_item_id);
                            arraynameid.add(itemid);
                            arrayitemname.add(itemname);
                            arrayitemsellingprice.add(unit_sellingprice);
                            arraystockitemid.add(stock_item_id);
                            arrayitemlot.add(lot_item_id);
                            arrayconv_value.add(itemconvvalue);
                            arrayHsnList.add(hsncode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" +itemconvvalue);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" +arrayconv_value);
                        }
                        else
                        {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                        }
                        setCount++;
                    }
                }
            }
            catch (SQLException e)
            {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }

        }

    }
    /**
     * Unlike getItemid, this adds one entry for every matching stock row. A "0" name adds "0" to
     * arraynameofferid only, so that list can be longer than the other offer lists. Nothing is
     * cleared, so repeated calls append.
     */
    private void getofferItemid()
    {
        new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
        for( int i = 0; i < arrayofname.size(); i++ )
        {
            CommonMethods.prtMsg("arrayofname:" +i+":::"+arrayofname.get(i).toString());
            String name=arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + name);
            // "0" marks an entry without an offer item
            if(!name.equalsIgnoreCase("0"))
            {
                String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                CommonMethods.prtMsg("qry::::" + qry3);

                try
                {
                    Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                    int col_index= c.getColumnIndex("item_id");
                    int offer_stock_id= c.getColumnIndex("stock_id");
                    int offer_lot_id= c.getColumnIndex("lotno");
                    int offer_item_name= c.getColumnIndex("stock_item");
                    int col_conv_value= c.getColumnIndex("conversion");
                    int offer_price= c.getColumnIndex("stock_price");
                    int conversion= c.getColumnIndex("conversion");
                    int col_hsn_value= c.getColumnIndex("item_hsn");
                    int count = c.getCount();

                    CommonMethods.prtMsg("The database count is ::offer:::::" + count);
                    while(c.moveToNext())
                    {
                        offeritem=c.getString(offer_item_name);
                        offeritemid=c.getString(col_index);
                        offerlotid=c.getString(offer_lot_id);
                        offerlotstock=c.getString(offer_stock_id);
                        itemconvvalueoffer=c.getString(col_conv_value);
                        offerprice=c.getString(offer_price);
                        mOfferConversionValue=c.getString(conversion);
                        hsncode=c.getString(col_hsn_value);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" +mOfferConversionValue+"offerprice::"+offerprice);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" +offeritemid);
                        CommonMethods.prtMsg("offerlotid:::::offer::::::::" +offerlotid);
                        CommonMethods.prtMsg("offerlotstock::offer::::::::" +offerlotstock);
                        arraynameofferid.add(offeritemid);
                        arrayofferlot.add(offerlotid);
                        arrayofferstock.add(offerlotstock);
                        arrayofferitemname.add(offeritem);
                        arrayconv_valueoffer.add(itemconvvalueoffer);
                        arraypriceoffer.add(offerprice);
                        mOfferConversionList.add(mOfferConversionValue);
                        arrayofferHsnList.add(hsncode);
                    }
                }
                catch (SQLException e)
                {
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                }
            }
            else
            {
                // This placeholder keeps arraynameofferid one-to-one with the "0" entries of
                // arrayofname.
                arraynameofferid.add("0");
            }

        }
    }
    String data;
    public  void load(){
         // The print button is re-enabled only when there is no connection, so the user can press
         // it again. On the network path it stays as the caller left it.
         if(Connectivity.isConnected(this))
        {
            callPostBillUsingVolley();
        }
        else
        {
            print.setEnabled(true);
            Toast.makeText(
                this,
                "Please check your network connection", Toast.LENGTH_SHORT)
                .show();
        }
    }
    private void callPostBillUsingVolley()
{
    String url=WebConfig.SYNC_POST;
    JSONObject jsonObj= null;
    try {
        // If data is not valid JSON, jsonObj stays null and the request is still queued with that
        // null body.
        jsonObj = new JSONObject(data);
    } catch (JSONException e) {

        e.printStackTrace();

    }

    JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
            jsonObj,

            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // SaleScreen_roi.fa is finished first on both the success and the error path.
                    SaleScreen_roi.fa.finish();
                        CommonMethods.prtMsg("responseeeeeeee "+response);
                        ResponseSyscDto sync_response = null;
                        sync_response = new ResponseSyscDto();
                        final Gson g = new Gson();

                        if(response.toString()!=null&&response.toString().length()>0)
                        {
                        sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
                        


                        // Navigation runs for any non-null status. The shop-id and bill cleanup
                        // further down only runs when the status contains "Success". finish() does
                        // not end this callback, so that cleanup still runs after the screen is
                        // closed.
                        if(sync_response.getStatus()!=null)
                        {
                            CommonMethods.prtMsg("sync bill data::::::success:::::::::");
                            Toast.makeText(getApplicationContext(),"Successfully send!!!!",Toast.LENGTH_LONG).show();

                              Toast.makeText(getApplicationContext(),"Successfully send!!!!",Toast.LENGTH_LONG).show();
                            Bundle extras = ManualBillScreen.this.getIntent().getExtras();
                            // The "button" extra picks the next screen. "printsplit" leads to
                            // SplitList with cancel_from_bill_split. "printsplitupper" leads to
                            // MenuScreen when BillingConstant.checkList is set, otherwise to
                            // SplitList with cancel_from_bill. Any other value leads to
                            // MenuScreen. With no extras at all, this screen stays open.
                            if (extras != null) {
                                String datassp = extras.getString("button");
                                if( datassp.equalsIgnoreCase("printsplit"))
                                {
                                    final Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_bill_split");
                                    Intent i=new Intent(ManualBillScreen.this,SplitList.class);
                                    i.putExtras(b);
                                    startActivity(i);
                                    finish();
                                }
                                else
                                  if( datassp.equalsIgnoreCase("printsplitupper"))
                                {
                                    if(BillingConstant.checkList)
                                    {
                                        Intent i=new Intent(ManualBillScreen.this,MenuScreen.class);
                                        startActivity(i);
                                        finish();
                                       SaleScreen_roi.fa.finish();
                                    }
                                    else
                                        {
                                            final Bundle b = new Bundle();
                                            b.putString("bill", "cancel_from_bill");
                                            Intent i=new Intent(ManualBillScreen.this,SplitList.class);
                                            i.putExtras(b);
                                            startActivity(i);
                                            finish();

                                        }

                                }
                                else
                                {
                                    Intent i=new Intent(ManualBillScreen.this,MenuScreen.class);
                                    startActivity(i);
                                    finish();
                                   SaleScreen_roi.fa.finish();
                                }
                            }

                        }else
                        {
                            CommonMethods.prtMsg("sync data::::noty:success:::::::::");
                        }

                        // A null sync_response would throw here. That can only happen if Gson
                        // returns null for the body text.
                        if(sync_response.getStatus()!=null&&sync_response.getStatus().contains("Success"))
                        {
                            if(sync_response.getTempShop()!=null&&sync_response.getTempShop().size()>0)
                            {

                                // temporary shop ids are replaced by the ids the server assigned
                                for (Map.Entry m : sync_response.getTempShop().entrySet()) {
                                    CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() +" "+ m.getValue());

                                    // Single quotes are doubled so an id containing ' stays inside
                                    // the SQL string literal. For example, a key of 7'A becomes
                                    // 7''A.
                                    String newId = String.valueOf(m.getValue()).replace("'", "''");
                                    String oldId = String.valueOf(m.getKey()).replace("'", "''");
                                    // Both tables are rewritten from the same old id. Shop rows
                                    // and dealer rows keep pointing at each other only if both
                                    // updates run for every entry.
                                    String qry = "UPDATE shop_details SET shop_id='" + newId + "' WHERE shop_id='" + oldId + "'";
                                    String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='" + newId + "' WHERE RETAILER_ID='" + oldId + "'";

                                    CommonManager com1 = new CommonManager(getApplicationContext());
                                    com1.updateShopID(qry);
                                    updateRetailerID(qry1);
                                    // Cached shop data is cleared once per returned id, and also
                                    // when no ids come back. Either way the next read comes from
                                    // the updated tables.
                                    ShopData shop = new ShopData(getApplicationContext());
                                    shop.clearData();

                                }

                            }else {
                                CommonMethods.prtMsg("tempshop s not get");
                                ShopData shop=new ShopData(getApplicationContext());
                                shop.clearData();
                            }

                            if(sync_response.getBillStatusMap()!=null&&sync_response.getBillStatusMap().size()>0)
                            {
                                for(Map.Entry<String,Integer> m: sync_response.getBillStatusMap().entrySet()){
                                    String billNumber=m.getKey();
                                    int billNumberStatus=m.getValue();
                                    CommonMethods.prtMsg("response billnumber "+billNumber+"    "+billNumberStatus);

                                    // These lists are fields and nothing here clears them. Each
                                    // response handled by this activity appends to them, and the
                                    // loop below walks every entry collected so far.
                                    billNumberList.add(billNumber);
                                    billNumberStatusList.add(billNumberStatus);
                                }


                            }

                            // status 1: the bill was accepted, so its local items are removed
                            for(int i=0;i< billNumberStatusList.size();i++)
                            {

                                // Comparing with the int literal unboxes the Integer, so a null
                                // status value would throw here.
                                if(billNumberStatusList.get(i)==1)
                                {

                                    // bill_id is quoted and escaped the same way as the shop ids
                                    // above.
                                    String query="delete from billitems where bill_id ='"+ billNumberList.get(i).toString().replace("'", "''")+"'";

                                    CommonMethods.prtMsg("delete query 11111:::::::: "+query+"  "+billNumberList.get(i).toString()+billNumberList);
                                    deletebillDBResponse(query);
                                }

                            }



                        }
                        }else{

                            // An empty response body is not treated as success. The original
                            // request payload is mailed together with the employee code.
                            CommonMail.dataSend("billscreensale_null_response",data,logout_emp_code,"billsale_null_response");
                        }


                }
            }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            SaleScreen_roi.fa.finish();
            // Errors are not retried here. The payload and the error text are mailed, and the sale
            // screen is closed the same way as on success.
            CommonMail.dataSend("billsale_Error",data,logout_emp_code,"bill_sale_error"+error);
            CommonMethods.prtMsg("responseeeeeeee error "+error);

        }

    });
    // A timeout of 0 makes the connection wait without limit, and a retry count of -1 means Volley
    // never resends a failed attempt. Each call therefore posts the bill payload at most once.
    jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
            -1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    // A fresh request queue is created for every post.
    RequestQueue queue= Volley.newRequestQueue(this);
    queue.add(jsonObjReq);
    queue.getCache().remove(url);

}

    protected void deletebillDBResponse(String query) {
        Cursor c=null;
        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            // rawQuery only prepares the statement, and SQLite runs it when the cursor is first
            // stepped or counted. This getCount() call is what actually carries out the DELETE, so
            // it must stay even if the log message is dropped.
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + c.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(c!=null){
            c.close();
        }

    }

}
