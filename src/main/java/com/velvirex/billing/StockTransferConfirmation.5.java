package com.velvirex.billing;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StockTransferConfirmation extends Add {
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>(), arrayofferlot = new ArrayList<String>(),
            arraypriceoffer = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>(), arraynameofferid = new ArrayList<String>();
    List<String> mOfferConversionList = new ArrayList<String>();
    Handler handler = new Handler();
    Runnable run;
    KeralaBillingdb db;
    String shop_name;
    String offeritemid, offeritem, offerlotid, offerlotstock, itemconvvalueoffer, offerprice;
    String second, itemid, itemconvvalue, itemname, stockqty, lot_item_id, unit_sellingprice, stock_item_id,
            totalstock, final_tax, stock_price, mHSNCode, soldqty;
    ArrayList<String> mHSNCodeList = new ArrayList<>();
    TextView name;
    String mOfferConversionValue;

    /**
     * Runs q and copies the shop row into a ShopDetailsDto. With several rows the last one wins,
     * and with none the DTO stays empty. Territory, employee id, employee code and IMEI come from
     * Constant, not from the query. The shop name is also stored in shop_name.
     */
    public ShopDetailsDto collectData(String q) {
        ShopDetailsDto shopdetailsDTO = new ShopDetailsDto();
        try {

            KeralaDatabaseHelper db = new KeralaDatabaseHelper(StockTransferConfirmation.this);
            Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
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
            int routeId_str_index = c.getColumnIndex("route_id");
            int chain_str_index = c.getColumnIndex("chain");
            int shop_id_str_index = c.getColumnIndex("shop_id");
            int area_id_str_index = c.getColumnIndex("area_Id");
            int area_name_str_index = c.getColumnIndex("area_Name");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");

            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);

            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());

            while (c.moveToNext()) {
                shopdetailsDTO.setShop_name(c.getString(shop_nameIndex));
                shop_name = c.getString(shop_nameIndex);


                shopdetailsDTO.setOwner_name(c.getString(owner_nameIndex));


                shopdetailsDTO.setShop_address(c.getString(shop_addressIndex));
                shopdetailsDTO.setPhoto_string(c.getString(photo_stringIndex));
                shopdetailsDTO.setShopPincode(c.getString(pincodeIndex));
                shopdetailsDTO.setShop_lati(c.getString(shop_latiIndex));
                shopdetailsDTO.setShop_longi(c.getString(shop_longiIndex));
                shopdetailsDTO.setTime(c.getString(timeIndex));
                shopdetailsDTO.setCity(c.getString(cityIndex));
                shopdetailsDTO.setState(c.getString(stateIndex));
                shopdetailsDTO.setCountry(c.getString(countryIndex));
                shopdetailsDTO.setRoute_name(c.getString(routeNameIndex));
                shopdetailsDTO.setRoute_id(c.getString(routeId_str_index));
                shopdetailsDTO.setTerritory_id(Constant.territory_id);
                shopdetailsDTO.setContact_number(c.getString(contactNumIndex));

                shopdetailsDTO.setEmp_id(Constant.Emp_Id);
                shopdetailsDTO.setEmp_code(Constant.emp_code);
                shopdetailsDTO.setDescription(c.getString(descriptionIndex));
                shopdetailsDTO.setImei_no(Constant.Imei_no);
                shopdetailsDTO.setChain_value(c.getString(chain_str_index));
                // A null or empty TIN is stored as "0".
                if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty()
                        && c.getString(tinIndex).length() >= 1)
                    shopdetailsDTO.setTinno(c.getString(tinIndex));
                else
                    shopdetailsDTO.setTinno("0");
                shopdetailsDTO.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                // area_Id and logout_emp_id must hold integer strings. A failed parse is caught
                // below, and the DTO is returned with only the fields set before it.
                shopdetailsDTO.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                shopdetailsDTO.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                shopdetailsDTO.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));


            }
        } catch (Exception e) {

            // Any exception, including a bad query, is printed and swallowed, so the caller always
            // gets a DTO back, never null.
            e.printStackTrace();

        }

        return shopdetailsDTO;
    }

    /**
     * For each name in arrayname, appends the first matching stock row's item id, name, price,
     * stock id, lot, conversion and HSN code to the parallel lists. Only arraynameid is cleared
     * first, so the other lists keep entries from earlier calls.
     */
    private void getItemid() {
        CommonMethods.prtMsg("getItemIdddddddddd");
        Set<String> noDupes = new HashSet<String>();
        CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
        arraynameid.clear();
        for (int k = 0; k < arrayname.size(); k++) {
            CommonMethods.prtMsg("aray name :::" + k + ":::" + arrayname.get(k).toString());
            String mnnamem = arrayname.get(k).toString();
            CommonMethods.prtMsg("mnnamem::::" + mnnamem);
            int setCount = 0;
            // Single quotes are doubled so the name stays a valid SQL string literal. The name is
            // trimmed here but not in updateTransferStock.
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = '"
                    + mnnamem.trim().replace("'", "''") + "'";
            CommonMethods.prtMsg("qry::::" + qry3);

            Cursor c;
            try {
                c = db.open().getDatabaseObj().rawQuery(qry3, null);

                int col_index = c.getColumnIndex("item_id");
                int col_stock_id = c.getColumnIndex("stock_id");
                int col_lot_id = c.getColumnIndex("lotno");
                int col_unit_price = c.getColumnIndex("stock_price");
                int col_item_name = c.getColumnIndex("stock_item");
                int col_conv_value = c.getColumnIndex("conversion");
                int hsn_value = c.getColumnIndex("item_hsn");
                int count1 = c.getCount();
                CommonMethods.prtMsg("The database count is ::::::::" + count1);
                // A name with no stock row adds nothing to any list, which leaves the lists
                // shorter than arrayname.
                if (c.getCount() > 0) {

                    while (c.moveToNext()) {
                        // only the first matching stock row is taken
                        if (setCount == 0) {
                            itemname = c.getString(col_item_name);
                            itemid = c.getString(col_index);
                            stock_item_id = c.getString(col_stock_id);
                            lot_item_id = c.getString(col_lot_id);
                            unit_sellingprice = c.getString(col_unit_price);
                            itemconvvalue = c.getString(col_conv_value);
                            mHSNCode = c.getString(hsn_value);
                            CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
                            CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                            CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                            arraynameid.add(itemid);
                            arrayitemname.add(itemname);
                            arrayitemsellingprice.add(unit_sellingprice);
                            arraystockitemid.add(stock_item_id);
                            arrayitemlot.add(lot_item_id);
                            arrayconv_value.add(itemconvvalue);
                            mHSNCodeList.add(mHSNCode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" + itemconvvalue);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" + arrayconv_value);
                        } else {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                        }
                        setCount = setCount + 1;
                    }
                }
            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }
        }
    }

    /**
     * For each offer name, appends every matching stock row to the offer lists. "0" means no offer
     * item, and only arraynameofferid gets a "0" placeholder for it; the other offer lists get
     * nothing.
     */
    private void getofferItemid() {
        String noffer = "0";
        Set<String> noDupes1 = new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
        for (int k = 0; k < arrayofname.size(); k++) {
            CommonMethods.prtMsg("arrayofname:" + k + ":::" + arrayofname.get(k).toString());
            String mnnamem = arrayofname.get(k).toString();
            CommonMethods.prtMsg("mnnamem::::" + mnnamem);
            if (!mnnamem.equalsIgnoreCase("0")) {
                String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = '"
                        + mnnamem.trim().replace("'", "''") + "'";
                CommonMethods.prtMsg("qry::::" + qry3);

                Cursor c;
                try {
                    c = db.open().getDatabaseObj().rawQuery(qry3, null);

                    int col_index = c.getColumnIndex("item_id");
                    int offer_stock_id = c.getColumnIndex("stock_id");
                    int offer_lot_id = c.getColumnIndex("lotno");
                    int offer_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int offer_price = c.getColumnIndex("stock_price");
                    int conversion = c.getColumnIndex("conversion");
                    int count1 = c.getCount();
                    CommonMethods.prtMsg("The database count is ::offer:::::" + count1);

                    // Unlike getItemid, every matching row is added, not just the first, so one
                    // name can add several entries. None of the offer lists is cleared first.
                    while (c.moveToNext()) {
                        offeritem = c.getString(offer_item_name);
                        offeritemid = c.getString(col_index);
                        offerlotid = c.getString(offer_lot_id);
                        offerlotstock = c.getString(offer_stock_id);
                        itemconvvalueoffer = c.getString(col_conv_value);
                        offerprice = c.getString(offer_price);
                        mOfferConversionValue = c.getString(conversion);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" + mOfferConversionValue + "offerprice::" + offerprice);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" + offeritemid);
                        CommonMethods.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
                        CommonMethods.prtMsg("offerlotstock::offer::::::::" + offerlotstock);
                        arraynameofferid.add(offeritemid);
                        arrayofferlot.add(offerlotid);
                        arrayofferstock.add(offerlotstock);
                        arrayofferitemname.add(offeritem);
                        arrayconv_valueoffer.add(itemconvvalueoffer);
                        arraypriceoffer.add(offerprice);
                        mOfferConversionList.add(mOfferConversionValue);
                    }
                } catch (SQLException e) {
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                }

            } else {
                arraynameofferid.add(noffer);
            }
        }
    }

    /**
     * Closes StockTransferInvoice through its static fa reference before anything else. When
     * online, the transfer runs in getTransfer. When offline, a toast shows at once, and after
     * 5000 ms the preloader stops and the screen returns to MenuScreen, finishing this activity.
     */
    public void load() {
        StockTransferInvoice.fa.finish();
        if (Connectivity.isConnected(StockTransferConfirmation.this)) {

            new getTransfer().execute();
        } else {

            handler.postDelayed(run = new Runnable() {
                @Override
                public void run() {
                    preloaderStop();
                    Intent i = new Intent(StockTransferConfirmation.this, MenuScreen.class);
                    startActivity(i);
                    finish();
                }
            }, 5000);
            Toast toastErrorMessage = Toast.makeText(this,
                    "Please check your network connection", Toast.LENGTH_SHORT);
            toastErrorMessage.show();
        }
    }

    /**
     * For each entered item, subtracts the transferred quantity from stock in both units of its
     * pair and adds it to available_qty. The BillingConstant lists used here must be the same
     * length and aligned by index.
     */
    protected void updateTransferStock() {
        for (int i = 0; i < BillingConstant.namelist.size(); i++) {
            String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
            String avail_item = BillingConstant.namelist.get(i).toString();

            String measure = BillingConstant.conversionlist.get(i).toString();
            // arrayconv_value is read at the same index as BillingConstant.namelist. getItemid
            // must therefore have added exactly one entry per name, in the same order. A name with
            // no stock row adds nothing and shifts every later conversion.
            String conversionvalue = arrayconv_value.get(i).toString();
            CommonMethods.prtMsg("conversionvalue" + conversionvalue);
            String TOTAL_EACH_VALUE = null;
            String TOTAL_KG_VALUE = null;
            String TOTAL_LTR_VALUE = null;
            String TOTAL_JAR_VALUE = null;
            // Converts the entered quantity into both units of its pair. For example, with
            // conversion 2.5, 10 KG gives 4.0 EA and 4 EA gives 10.0 KG. With conversion 5, 20 LTR
            // gives 4.0 JAR and 4 JAR gives 20.0 LTR.
            if (measure.equalsIgnoreCase("KG")) {
                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                TOTAL_KG_VALUE = avail_qty;
                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
            } else if (measure.equalsIgnoreCase("EA")) {
                TOTAL_EACH_VALUE = avail_qty;
                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
            } else if (measure.equalsIgnoreCase("LTR")) {
                TOTAL_LTR_VALUE = avail_qty;
                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
            } else if (measure.equalsIgnoreCase("JAR")) {
                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                TOTAL_JAR_VALUE = avail_qty;
            }


            // measure must be KG, EA, LTR or JAR, case ignored. Any other value leaves both FINAL
            // values null, and the Double parsing below then throws NullPointerException, which
            // the SQLException catch does not handle.
            String FINAL_EACH_JAR_QTY = null;
            String FINAL_KG_LTR_QTY = null;
            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
            }

            // This local KeralaBillingdb hides the db field for the rest of the loop body.
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            String second_qty_sub, current_qty;
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = '"
                    + avail_item.replace("'", "''") + "'";
            CommonMethods.prtMsg("cqry3 updateStock" + qry3);

            Cursor c;
            try {
                c = db.open().getDatabaseObj().rawQuery(qry3, null);

                int col_index = c.getColumnIndex("current_qty");
                int col_index1 = c.getColumnIndex("stock_tax");
                int col_index2 = c.getColumnIndex("stock_price");
                int col_index3 = c.getColumnIndex("stock_qty");
                int col_index4 = c.getColumnIndex("available_qty");
                int second_qty_index = c.getColumnIndex("secondaryqty");

                while (c.moveToNext()) {
                    stockqty = c.getString(col_index);
                    final_tax = c.getString(col_index1);
                    stock_price = c.getString(col_index2);
                    totalstock = c.getString(col_index3);
                    soldqty = c.getString(col_index4);
                    second = c.getString(second_qty_index);
                    // current_qty is held in the KG/LTR unit and secondaryqty in the EA/JAR unit,
                    // so each is reduced by its matching FINAL value. For example, current 50 and
                    // secondary 20, less a 10 KG transfer at conversion 2.5, give 40.0 and 16.0.
                    current_qty = String.valueOf(Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY));
                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

                    second_qty_sub = String.valueOf(Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY));
                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty_sub + "second::::::" + second);

                    // available_qty accumulates the transferred KG/LTR amount, so 5 plus 10 gives
                    // 15.0. Unlike the two stock values, it is not clamped.
                    String prev = String.valueOf(Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY));
                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
                    // stock never goes below zero
                    if (Double.valueOf(second_qty_sub) < 0)
                        second_qty_sub = "0.0";
                    if (Double.valueOf(current_qty) < 0)
                        current_qty = "0.0";
                    // Both UPDATEs match by item name, not by row. When several rows share the
                    // name, each one receives the values computed from the row being read, so the
                    // last row read decides the stored result.
                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";

                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                    updateStock(qry);

                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "'" +
                            ",secondaryqty='" + second_qty_sub + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                    updateStock(qry1);

                }


            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }

        }

        // Only namelist and qtylist are cleared; entered_qtyList and conversionlist keep their
        // entries.
        BillingConstant.namelist.clear();

        BillingConstant.qtylist.clear();
    }

    /**
     * Runs the given SQL through rawQuery. Any failure is printed and swallowed, so the caller
     * gets no signal of it.
     */
    protected void deletebillDBResponse(String query) {
        try {
            Cursor c;
            c = db.open().getDatabaseObj().rawQuery(query, null);
            // rawQuery only prepares the statement, and the cursor runs it when it is first
            // stepped. This getCount call is what actually executes the query, so it must stay
            // even though its result is only logged.
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"
                    + c.getCount());

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
