package com.velvirex.billing;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FindBillScreen extends Add {
    ArrayList<FindBillPojo> bill_list = new ArrayList<>();
    List<DateResponseDto> date_response = new ArrayList<>();
    AutoCompleteTextView date, retailerName;
    ArrayList<String> retailer_list = new ArrayList<>();
    TextView form;
    KeralaBillingdb db;
    String autocomplete_text = null;
    ArrayList<String> billNumberList = new ArrayList<>();
    int key = 0;
    String last_print_id;

    /**
     * Builds one reprint record per printer row for every bill in billNumberList and publishes
     * them through BillingConstant.ReprintOnlineDataList. Only the first stored record of the
     * whole run gets child status 0; every later one, from the same bill or a later one, gets 1.
     */
    protected void mNewMethod() {
        boolean child_status = true;
        // bill_list is cleared, but date_response is not. Each call appends to the records left by
        // earlier calls and by oldBillDetailsForParentWithoutChild.
        bill_list.clear();
        BillingConstant.allBillItemDetails.clear();
        CommonMethods.prtMsg("billNumberList ::::" + billNumberList);
        for (int i = 0; i < billNumberList.size(); i++) {
            // key is never reset here, so it counts the bill numbers visited across all calls.
            key++;
            String query = "select * from printer WHERE BILL_NO = ?";
            CommonMethods.prtMsg("queryyyyyy iin retailer::" + query);
            Cursor c;
            try {
                // A fresh db.open() for each bill number keeps this working after
                // getBillnumberForParentBillNumber has closed the database.
                c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(billNumberList.get(i))});
                if (c.getCount() > 0) {
                    int billid_index = c.getColumnIndex("BILL_NO");
                    int itemname_index = c.getColumnIndex("ITEM_NAME");
                    int paidamt_index = c.getColumnIndex("AMT_PAID");
                    int current_index = c.getColumnIndex("RETAILER_ID");
                    int shopaddr_index = c.getColumnIndex("SHOP_ADDR");
                    int tot_credit = c.getColumnIndex("CREDIT");
                    int netamt_index = c.getColumnIndex("NET_AMT");
                    int shpname_index = c.getColumnIndex("DEALER_NAME");
                    int area_name = c.getColumnIndex("AREA_NAME");
                    c.getColumnIndex("DISCOUNT_STATUS");
                    int dis_index = c.getColumnIndex("DISCOUNT");
                    int add_dis_index = c.getColumnIndex("ADDITIONAL_DISCOUNT");
                    int totother_index = c.getColumnIndex("OTHER_TAX");
                    int totvat_index = c.getColumnIndex("VATTAX");
                    int tot_price = c.getColumnIndex("TOTAL_PRICE");
                    int form = c.getColumnIndex("FORM");
                    int phneno_index = c.getColumnIndex("PHONENO");
                    int date = c.getColumnIndex("DATE");
                    int route_name_index = c.getColumnIndex("ROUTE_NAME");
                    int tinno_index = c.getColumnIndex("tinno");
                    int saletype_index = c.getColumnIndex("SALE_TYPE");
                    int salesofficer_index = c.getColumnIndex("QUANTITY");
                    int mailid_index = c.getColumnIndex("maild_id");
                    if (c.getCount() > 0) {
                        while (c.moveToNext()) {
                            List<ItemResponseDto> item_list = new ArrayList<>();
                            // Rows whose ITEM_NAME is null, empty or the text "null" in any case
                            // produce no record at all.
                            if (c.getString(itemname_index) != null && c.getString(itemname_index).length() > 0 && !c.getString(itemname_index).equalsIgnoreCase("null")) {
                                List<ItemResponseDto> item_list1 = new ArrayList<>();
                                List<ItemDateResponse> itemDateResponse = new ArrayList<>();
                                Gson g = new Gson();
                                // ITEM_NAME holds a JSON array of ItemResponseDto. getBytes and
                                // InputStreamReader both use the platform default charset, so the
                                // text decodes back unchanged.
                                InputStream is = new ByteArrayInputStream(c.getString(itemname_index).getBytes());
                                Reader reader = new InputStreamReader(is);
                                Type fooType = new TypeToken<List<ItemResponseDto>>() {
                                }.getType();
                                item_list1 = g.fromJson(reader, fooType);
                                DateResponseDto dr = new DateResponseDto();
                                for (int j = 0; j < item_list1.size(); j++) {
                                    ItemDateResponse id = new ItemDateResponse();
                                    id.setItemName(item_list1.get(j).getItemName());
                                    // The quantity goes through toString, so a JSON number such as
                                    // 2.0 and a numeric string such as "2" both become 2.0. A null
                                    // quantity throws here.
                                    id.setQuantity(Double.valueOf(item_list1.get(j).getQuantity().toString()));
                                    id.setPrice(item_list1.get(j).getPrice());
                                    id.setStatusMeasure(item_list1.get(j).getStatus_measure());
                                    id.setTaxXPercentage(item_list1.get(j).getItemTaxXPercentage());
                                    id.setTaxXAmount(item_list1.get(j).getItemTaxX());
                                    id.setTaxYPercentage(item_list1.get(j).getItemTaxYPercentage());
                                    id.setTaxYAmount(item_list1.get(j).getItemTaxY());
                                    id.setUnitPrice(item_list1.get(j).getItemUnitPrice());
                                    id.setLotNumber(item_list1.get(j).getLotNo());
                                    id.setHsnCode(item_list1.get(j).getHsnNumber());
                                    itemDateResponse.add(id);
                                    CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));

                                }

                                dr.setAreaname(c.getString(area_name));
                                dr.setBillNo(c.getString(billid_index));
                                // Double.valueOf throws on a null or non-numeric column, and so
                                // does Long.parseLong below. The catch sits outside the loop over
                                // bill numbers, so a bad row drops the rest of that bill's rows.
                                // Records already added stay, and the loop moves on to the next
                                // bill.
                                double cash_amt = Double.valueOf(c.getString(paidamt_index));
                                dr.setCashAmount(cash_amt);
                                // child_status is cleared only after a record is added, so a
                                // skipped row or a failed row does not use up the status 0 slot.
                                if (child_status) {
                                    dr.setChild_status(0);
                                } else {
                                    dr.setChild_status(1);
                                }
                                CommonMethods.prtMsg("check   " + c.getString(phneno_index));
                                dr.setContactNumber(c.getString(phneno_index));
                                CommonMethods.prtMsg("check1   " + c.getString(tot_credit));
                                dr.setCreditAmount(Double.valueOf(c.getString(tot_credit)));
                                CommonMethods.prtMsg("check2   " + c.getString(current_index));
                                dr.setCurrentCredit(Double.valueOf(c.getString(current_index)));
                                CommonMethods.prtMsg("check3  " + c.getString(dis_index));
                                dr.setDiscount(c.getString(dis_index));
                                CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                                dr.setItemDateResponse(itemDateResponse);
                                CommonMethods.prtMsg("check5   " + c.getString(netamt_index));
                                dr.setNetAmount(Double.valueOf(c.getString(netamt_index)));
                                CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c.getString(date));
                                // DATE must hold an integer string that fits in a long. A decimal
                                // point makes the row fail.
                                long date1 = Long.parseLong(c.getString(date));
                                dr.setOrderDate(date1);
                                CommonMethods.prtMsg("check6   " + c.getString(shopaddr_index));
                                dr.setRetaileraddress(c.getString(shopaddr_index));
                                CommonMethods.prtMsg("check7   " + c.getString(shpname_index));
                                dr.setRetailername(c.getString(shpname_index));
                                CommonMethods.prtMsg("check8   " + c.getString(route_name_index));
                                dr.setRoutename(c.getString(route_name_index));
                                CommonMethods.prtMsg("check9   " + c.getString(totvat_index));
                                dr.setTaxX(c.getString(totvat_index));
                                CommonMethods.prtMsg("check10   " + c.getString(totother_index));
                                dr.setTaxY(c.getString(totother_index));
                                CommonMethods.prtMsg("check11   " + c.getString(tinno_index));
                                dr.setTinno(c.getString(tinno_index));
                                CommonMethods.prtMsg("check12   " + c.getString(tot_price));
                                dr.setTotalAmount(Double.valueOf(c.getString(tot_price)));
                                dr.setFormType(c.getString(form));
                                dr.setAdditionalDiscount(c.getString(add_dis_index));
                                CommonMethods.prtMsg("check13   " + c.getString(saletype_index));
                                dr.setSaleType(c.getString(saletype_index));
                                dr.setSalesOfficerName(c.getString(salesofficer_index));
                                dr.setMailId(c.getString(mailid_index));
                                date_response.add(dr);
                                CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                                child_status = false;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
        CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
        // This assigns the same list object, not a copy. Anything later added to date_response
        // also shows up through ReprintOnlineDataList.
        BillingConstant.ReprintOnlineDataList = date_response;

    }

    /**
     * A threshold of 1 shows retailer suggestions after the first typed character.
     */
    private void retailerDetails() {
        ArrayAdapter<String> retailer_adapter = new ArrayAdapter<String>(FindBillScreen.this, R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
        retailerName.setThreshold(1);
        retailerName.setAdapter(retailer_adapter);
    }

    /**
     * finish() removes this screen, so Back from the reprint details does not return here. The
     * receiving activity has to read the extra under this same key.
     */
    protected void setReprintAdapter(String passingData) {

        Intent i = new Intent(FindBillScreen.this, ReprintDetailsActivity.class);
        i.putExtra("", passingData);
        startActivity(i);
        finish();
    }

    /**
     * Loads the rows of a single bill number into date_response with the same mapping and child
     * status rule as mNewMethod. Results are appended to whatever date_response already holds.
     */
    protected void oldBillDetailsForParentWithoutChild(String list_item2) {
        boolean child_status = true;
        BillingConstant.allBillItemDetails.clear();
        bill_list.clear();

        CommonMethods.prtMsg("Calling getretailerColmn");
        String query = "select * from printer Where BILL_NO = ?";
        CommonMethods.prtMsg("BBBBILLLLLLLLLL " + query);

        Cursor c1;
        try {
            c1 = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(list_item2)});
            if (c1.getCount() > 0) {
                int billid_index = c1.getColumnIndex("BILL_NO");
                int itemname_index = c1.getColumnIndex("ITEM_NAME");
                int paidamt_index = c1.getColumnIndex("AMT_PAID");
                int current_index = c1.getColumnIndex("RETAILER_ID");
                int shopaddr_index = c1.getColumnIndex("SHOP_ADDR");
                int tot_credit = c1.getColumnIndex("CREDIT");
                int netamt_index = c1.getColumnIndex("NET_AMT");
                int shpname_index = c1.getColumnIndex("DEALER_NAME");
                int area_name = c1.getColumnIndex("AREA_NAME");
                c1.getColumnIndex("DISCOUNT_STATUS");
                int dis_index = c1.getColumnIndex("DISCOUNT");
                int add_dis_index = c1.getColumnIndex("ADDITIONAL_DISCOUNT");
                int totother_index = c1.getColumnIndex("OTHER_TAX");
                int totvat_index = c1.getColumnIndex("VATTAX");
                int tot_price = c1.getColumnIndex("TOTAL_PRICE");
                int form = c1.getColumnIndex("FORM");
                int phneno_index = c1.getColumnIndex("PHONENO");
                int date = c1.getColumnIndex("DATE");
                int route_name_index = c1.getColumnIndex("ROUTE_NAME");
                int tinno_index = c1.getColumnIndex("tinno");
                int saletype_index = c1.getColumnIndex("SALE_TYPE");
                int salesofficer_index = c1.getColumnIndex("QUANTITY");
                int mailid_index = c1.getColumnIndex("maild_id");
                if (c1.getCount() > 0) {
                    while (c1.moveToNext()) {
                        List<ItemResponseDto> item_list = new ArrayList<>();
                        if (c1.getString(itemname_index) != null && c1.getString(itemname_index).length() > 0 && !c1.getString(itemname_index).equalsIgnoreCase("null")) {
                            List<ItemResponseDto> item_list1 = new ArrayList<>();
                            List<ItemDateResponse> itemDateResponse = new ArrayList<>();
                            Gson g = new Gson();
                            InputStream is = new ByteArrayInputStream(c1.getString(itemname_index).getBytes());
                            Reader reader = new InputStreamReader(is);
                            Type fooType = new TypeToken<List<ItemResponseDto>>() {
                            }.getType();
                            item_list1 = g.fromJson(reader, fooType);
                            DateResponseDto dr = new DateResponseDto();
                            for (int j = 0; j < item_list1.size(); j++) {
                                ItemDateResponse id = new ItemDateResponse();
                                id.setItemName(item_list1.get(j).getItemName());
                                id.setQuantity(Double.valueOf(item_list1.get(j).getQuantity().toString()));
                                id.setPrice(item_list1.get(j).getPrice());
                                id.setStatusMeasure(item_list1.get(j).getStatus_measure());
                                id.setTaxXPercentage(item_list1.get(j).getItemTaxXPercentage());
                                id.setTaxXAmount(item_list1.get(j).getItemTaxX());
                                id.setTaxYPercentage(item_list1.get(j).getItemTaxYPercentage());
                                id.setTaxYAmount(item_list1.get(j).getItemTaxY());
                                id.setUnitPrice(item_list1.get(j).getItemUnitPrice());
                                id.setLotNumber(item_list1.get(j).getLotNo());
                                id.setHsnCode(item_list1.get(j).getHsnNumber());
                                itemDateResponse.add(id);
                                CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));

                            }

                            dr.setAreaname(c1.getString(area_name));
                            dr.setBillNo(c1.getString(billid_index));
                            // A null or non-numeric amount throws here. The catch is around the
                            // whole loop, so the remaining rows of the bill are lost.
                            double cash_amt = Double.valueOf(c1.getString(paidamt_index));
                            dr.setCashAmount(cash_amt);
                            // child_status is local, so within this call only the first added row
                            // gets status 0. Records from earlier calls keep the status they were
                            // given.
                            if (child_status) {
                                dr.setChild_status(0);
                            } else {
                                dr.setChild_status(1);
                            }
                            CommonMethods.prtMsg("check   " + c1.getString(phneno_index));
                            dr.setContactNumber(c1.getString(phneno_index));
                            CommonMethods.prtMsg("check1   " + c1.getString(tot_credit));
                            dr.setCreditAmount(Double.valueOf(c1.getString(tot_credit)));
                            CommonMethods.prtMsg("check2   " + c1.getString(current_index));
                            dr.setCurrentCredit(Double.valueOf(c1.getString(current_index)));
                            CommonMethods.prtMsg("check3  " + c1.getString(dis_index));
                            dr.setDiscount(c1.getString(dis_index));
                            CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                            dr.setItemDateResponse(itemDateResponse);
                            CommonMethods.prtMsg("check5   " + c1.getString(netamt_index));
                            dr.setNetAmount(Double.valueOf(c1.getString(netamt_index)));
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c1.getString(date));
                            long date1 = Long.parseLong(c1.getString(date));
                            dr.setOrderDate(date1);
                            CommonMethods.prtMsg("check6   " + c1.getString(shopaddr_index));
                            dr.setRetaileraddress(c1.getString(shopaddr_index));
                            CommonMethods.prtMsg("check7   " + c1.getString(shpname_index));
                            dr.setRetailername(c1.getString(shpname_index));
                            CommonMethods.prtMsg("check8   " + c1.getString(route_name_index));
                            dr.setRoutename(c1.getString(route_name_index));
                            CommonMethods.prtMsg("check9   " + c1.getString(totvat_index));
                            dr.setTaxX(c1.getString(totvat_index));
                            CommonMethods.prtMsg("check10   " + c1.getString(totother_index));
                            dr.setTaxY(c1.getString(totother_index));
                            CommonMethods.prtMsg("check11   " + c1.getString(tinno_index));
                            dr.setTinno(c1.getString(tinno_index));
                            CommonMethods.prtMsg("check12   " + c1.getString(tot_price));
                            dr.setTotalAmount(Double.valueOf(c1.getString(tot_price)));
                            dr.setFormType(c1.getString(form));
                            dr.setAdditionalDiscount(c1.getString(add_dis_index));
                            CommonMethods.prtMsg("check131   " + c1.getString(saletype_index));
                            dr.setSaleType(c1.getString(saletype_index));
                            dr.setSalesOfficerName(c1.getString(salesofficer_index));
                            dr.setMailId(c1.getString(mailid_index));
                            date_response.add(dr);
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                            child_status = false;
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
        // The same list is shared, as in mNewMethod.
        BillingConstant.ReprintOnlineDataList = date_response;
    }

    /**
     * Collects the distinct BILL_NO values whose PARENT_BILLNO equals autocomplete_text. It
     * appends to billNumberList without clearing it, so a second call for the same parent adds the
     * same numbers again.
     */
    protected ArrayList<String> getBillnumberForParentBillNumber() {

        String query = "SELECT DISTINCT BILL_NO  FROM printer WHERE PARENT_BILLNO = ?";
        CommonMethods.prtMsg("billllnummmmbbbeerrrr cooouunnnttt " + query);
        Cursor c = null;
        try {
            // autocomplete_text is a String variable, so String.valueOf turns null into the text
            // "null". The query then matches rows whose parent bill number is that literal text.
            c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(autocomplete_text)});
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    billNumberList.add(c.getString(0));
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (c != null) {
                c.close();
            }

            if (db != null) {
                db.close();
            }
        }

        return billNumberList;
    }

    /**
     * Maps each row of the query q by column position, not by name. q must return the printer
     * table's columns in table order and at least 34 of them, because index 33 is read.
     */
    protected ArrayList<FindBillPojo> queryPrintDB(String q) {
        bill_list.clear();
        try {
            int i = 0;
            Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    i++;
                    FindBillPojo printDetails = new FindBillPojo();
                    // S_no is 1-based and follows cursor order.
                    printDetails.setS_no(String.valueOf(i));
                    // String.valueOf turns a null column into the text "null", so no field here is
                    // left null.
                    printDetails.setBill_no(String.valueOf(c.getString(2)));
                    printDetails.setItem_name(String.valueOf(c.getString(4)));
                    printDetails.setQuantity(String.valueOf(c.getString(8)));
                    printDetails.setPrice(String.valueOf(c.getString(9)));
                    printDetails.setAmt_paid(String.valueOf(c.getString(17)));
                    printDetails.setNet_amt(String.valueOf(c.getString(15)));
                    printDetails.setDate(String.valueOf(c.getString(12)));
                    printDetails.setTotal_price(String.valueOf(c.getString(10)));
                    printDetails.setArea_name(String.valueOf(c.getString(18)));
                    printDetails.setShop_address(String.valueOf(c.getString(14)));
                    printDetails.setShopname(String.valueOf(c.getString(6)));
                    printDetails.setVat_tax(String.valueOf(c.getString(11)));
                    printDetails.setOther_tax(String.valueOf(c.getString(13)));
                    printDetails.setDiscount(String.valueOf(c.getString(16)));
                    printDetails.setDis_status(String.valueOf(c.getString(32)));
                    printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
                    printDetails.setRetailer_name(String.valueOf(c.getString(5)));
                    printDetails.setCredit(String.valueOf(c.getString(7)));
                    printDetails.setRoute_name(String.valueOf(c.getString(1)));
                    printDetails.setForm(String.valueOf(c.getString(27)));
                    printDetails.setTotalTax(String.valueOf(c.getString(30)));
                    printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
                    printDetails.setTotal_qty(String.valueOf(c.getString(28)));
                    bill_list.add(printDetails);
                }
            }

        } catch (Exception ignored) {

        }
        return bill_list;
    }

    /**
     * SQL MAX with no GROUP BY always returns one row. On an empty table that row holds NULL, so
     * last_print_id becomes null. If the query throws, the previous value is returned.
     */
    private String getMaxBill() {
        try {
            String query = "SELECT MAX(id)  FROM printer";
            Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    last_print_id = c.getString(0);

                }
            }
        } catch (Exception ignored) {

        }
        return last_print_id;
    }

}
