package com.velvirex.billing;
import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the final bills shown on screen and writes printer and cancel rows for them to the
 * local database.
 */
public class BillScreen extends Add {

    TextView tottax, totpay, payedit, date, form;
    TextView price, tax, disc_edit1_qty, totqty;
    String disresult, ed_date, printer_dealer, printer_form;
    KeralaBillingdb db;
    double totaldis;
    double total_qty = 0.0;

    /**
     * The order of this list matters: index 0 is treated as the parent bill, and index i pairs
     * with BillingConstant.childnet entry i.
     */
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    String parent_billno;

    /**
     * Builds the printer and cancel-bill rows for each bill in the final screen list and
     * stores them in the local database.
     */
    protected void insertToPrinter() {
        Log.d("", "sinsertToPrinterend finalscreenbill.size():::::::::::::" + finalscreenbill.size());

        // A non-blank free-text address overrides the retailer's shop and pincode. The fallback
        // joins them with a comma, so shop "A" and pincode "1" give "A,1".
        if (BillingConstant.freetext_addr.toString().trim() != null && BillingConstant.freetext_addr.toString().trim().isEmpty() == false && BillingConstant.freetext_addr.length() > 0) {
            printer_dealer = BillingConstant.freetext_addr;

        } else {
            printer_dealer = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
        }
        // The form text is read once before the loop, so every printer row gets the same FORM
        // value.
        printer_form = form.getText().toString();


        // Each index i reads both finalscreenbill and BillingConstant.childnet, so childnet must
        // hold at least as many entries as finalscreenbill, in the same bill order. A shorter
        // childnet throws IndexOutOfBoundsException partway through, after earlier bills' rows are
        // already stored.
        for (int i = 0; i < finalscreenbill.size(); i++) {
            ContentValues printercv = new ContentValues();

            Log.d("", "send finalscreenbill.get(i).getItemList().size()::::::::::::::::::" + finalscreenbill.get(i).getItemList().size());

            Log.d("", "sinsertToPrinterend finalscreenb111111ill.size():::::::::::::" + finalscreenbill.size());
            List<ItemResponseDto> itemList = finalscreenbill.get(i).getItemList();
            Gson gsonObj = new Gson();
            // Gson renders the item list as a JSON array, so an empty list gives "[]". A null list
            // gives the text "null", which the ITEM_NAME check below turns into "0".
            String insert_item = gsonObj.toJson(itemList);
            double total_qty = 0.0;
            for (int p = 0; p < finalscreenbill.get(i).getItemList().size(); p++) {
                total_qty = 0.0;
                for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {
                    total_qty = total_qty + Double.valueOf((finalscreenbill.get(i).getItemList().get(p)).getQuantity());
                }
            }

            String disrs = BillingConstant.childnet.get(i).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(i).getAdddiscountrs();

            double child_discount = 0.0;

            if (BillingConstant.childnet.get(i).getDiscount() != null && BillingConstant.childnet.get(i).getDiscount().isEmpty() == false) {

                // "%" means a percentage of getTotalprz. It is rounded to two decimals by
                // formatting and parsing again, so 5% of 333.33 = 16.6665 becomes 16.67. Any other
                // marker treats the discount as a fixed amount.
                if (disrs.equalsIgnoreCase("%")) {
                    printercv.put("DISCOUNT_STATUS", "%");
                    double net = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz());

                    double result = (net * Double.parseDouble(BillingConstant.childnet.get(i).getDiscount()) / 100);

                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"
                            + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = Double.parseDouble(disresult);

                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    printercv.put("DISCOUNT_STATUS", "Rs");

                    child_discount = Double.parseDouble(BillingConstant.childnet.get(i).getDiscount());
                }
            } else {
                child_discount = 0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"
                        + BillingConstant.childnet.get(i).getDiscount()
                        + "         " + totaldis);

            }
            double child_add_discount = 0.0;

            // The gate tests getAdddiscountrs, but the amount comes from getOtherdiscount. When
            // the gate fails, child_add_discount stays 0 and no ADD_DISCOUNT_STATUS is put.
            if (BillingConstant.childnet.get(i).getAdddiscountrs() != null
                    && BillingConstant.childnet.get(i).getAdddiscountrs().isEmpty() == false) {
                if (adddisrs.equalsIgnoreCase("%")) {

                    printercv.put("ADD_DISCOUNT_STATUS", "%");
                    // The additional percentage applies to the total left after the first
                    // discount. For example, 250.00 - 25.00 = 225.00, and 4% of that is 9.00.
                    double net2 = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz()) - child_discount;

                    double resul2t = (net2 * Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount()) / 100);

                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"
                            + resul2t);
                    String disresul2t = String.format("%.2f", resul2t);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresul2t);
                    child_add_discount = Double.parseDouble(disresul2t);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    printercv.put("ADD_DISCOUNT_STATUS", "Rs");

                    child_add_discount = Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount());
                }
            }


            // The first bill is the parent. Its bill number is captured here, at the top of the
            // pass for i == 0, so the PARENT_BILLNO put further down already has a value for that
            // same row. Every later bill then points back to it.
            if (i == 0) {
                parent_billno = finalscreenbill.get(i).getBillNo();
                CommonMethods.prtMsg("printer_form     >>>>>" + printer_form
                        + "   " + parent_billno);
            }

            // The parent row (i == 0) takes its totals, amount paid, net amount, dealer name and
            // address from the on-screen fields. Later rows take these values from their own
            // BillingDto.
            printercv.put("SALE_TYPE", payedit.getText()
                    .toString().trim());
            printercv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            if (finalscreenbill.get(i).getCurrentCredit().toString().equals("null")
                    || finalscreenbill.get(i).getCurrentCredit()
                    .toString().equals("")) {
                // Throughout this method, a missing value arrives either as the text "null" or as
                // an empty string. Both are stored as "0" so the column is never left blank.
                printercv.put("RETAILER_ID", "0");
            } else {
                printercv
                        .put("RETAILER_ID", finalscreenbill.get(i)
                                .getCurrentCredit().toString());
            }
            if (insert_item.equals("null") || insert_item.equals("")) {
                printercv.put("ITEM_NAME", "0");

            } else {
                printercv.put("ITEM_NAME", insert_item);
            }

            CommonMethods.prtMsg("tax in percentage ::: "+tax);
            if (i == 0) {
                String total_qty1 = totqty.getText().toString().trim();
                CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty
                        + "  " + totqty.getText().toString().trim());
                printercv.put("TOTAL_QTY", total_qty1);
            } else {

                printercv.put("TOTAL_QTY", disc_edit1_qty.getText().toString());
            }

            double price =  Double.valueOf(finalscreenbill.get(i).getTotalAmount().toString());
            CommonMethods.prtMsg("pricepriceprice        " + price);
            if (finalscreenbill.get(i).getTotalAmount().equals("null")
                    || finalscreenbill.get(i).getTotalAmount().equals("")) {
                printercv.put("TOTAL_PRICE", "0");
            } else {
                printercv.put("TOTAL_PRICE", String.valueOf(price));
            }
            if (i == 0) {
                if (BillingConstant.freetext_shop.toString().trim() != null
                        && BillingConstant.freetext_shop.toString().trim().isEmpty() == false
                        && BillingConstant.freetext_shop.length() > 0) {
                    printercv.put("DEALER_NAME", BillingConstant.freetext_shop);

                } else {
                    printercv.put("DEALER_NAME", BillingConstant.r_dealer);
                }
            } else {

                CommonMethods.prtMsg("shop111:::::"
                        + finalscreenbill.get(i).getChild_name().toString());
                if (finalscreenbill.get(i).getChild_name()
                        .equals("null")
                        || finalscreenbill.get(i).getShopId()
                        .equals("") == true) {
                    printercv.put("DEALER_NAME", "0");
                } else {
                    printercv.put("DEALER_NAME", finalscreenbill.get(i).getChild_name().toString());
                }
            }
            if (i == 0) {
                if (finalscreenbill.get(i).getShopId().equals("null")
                        || finalscreenbill.get(i).getShopId()
                        .equals("") == true) {
                    printercv.put("SHOP_NAME", "0");
                } else {
                    printercv.put("SHOP_NAME", BillingConstant.childnet.get(i).getShop());
                }

            } else {

                CommonMethods.prtMsg("shop1111111:::::"
                        + finalscreenbill.get(i).getChild_name());
                if (finalscreenbill.get(i).getChild_name()
                        .equals("null")
                        || finalscreenbill.get(i).getShopId()
                        .equals("") == true) {
                    printercv.put("SHOP_NAME", "0");
                } else {
                    printercv.put("SHOP_NAME",
                            finalscreenbill.get(i).getChild_name());
                }

            }

            CommonMethods.prtMsg("shop name is:::" + finalscreenbill.get(i)
                    .getShopId()
                    + "  " + finalscreenbill.get(i).getChild_name());

            if (i == 0) {
                printercv.put("AMT_PAID", totpay.getText().toString());

            } else {
                if (finalscreenbill.get(i).getCash().equals("null")
                        || finalscreenbill.get(i).getCash().equals("") == true) {
                    printercv.put("AMT_PAID", "0");
                } else {
                    printercv.put("AMT_PAID", finalscreenbill.get(i).getCash());
                }
            }
            if (date.getText().toString().trim().equals("null") || date.getText().toString().trim().equals("") == true) {
                printercv.put("DATE", date.getText().toString().trim());
            } else {

                printercv.put("DATE", finalscreenbill.get(i).getOrderDate());
            }
            if (finalscreenbill.get(i).getBillNo().equals("null")
                    || finalscreenbill.get(i).getBillNo().equals("") == true) {
                printercv.put("BILL_NO", "0");
                printercv.put("PARENT_BILLNO", "0");
            } else {
                printercv.put("BILL_NO", finalscreenbill.get(i).getBillNo());
                printercv.put("PARENT_BILLNO", parent_billno);
            }
            CommonMethods.prtMsg("Parent Bill Number " + parent_billno);
            if (finalscreenbill.get(i).getTotalCredit()
                    .equals("null")
                    || finalscreenbill.get(i).getTotalCredit()
                    .equals("") == true) {
                printercv.put("CREDIT", "0");
            } else {
                printercv.put("CREDIT", finalscreenbill.get(i).getTotalCredit());
            }
            if (BillingConstant.area.equals("null")
                    || BillingConstant.area
                    .equals("") == true) {
                printercv.put("AREA_NAME", "0");
            } else {
                printercv.put("AREA_NAME", BillingConstant.area);
            }
            if (finalscreenbill.get(i).getTaxX().equals("null")
                    || finalscreenbill.get(i).getTaxX().equals("") == true) {
                printercv.put("VATTAX", "0");
            } else {
                printercv.put("VATTAX", finalscreenbill.get(i).getTaxX());
                CommonMethods.prtMsg("vat printer :::: "  + finalscreenbill.get(i).getTaxX());
            }

            if (finalscreenbill.get(i).getTaxY().equals("null")
                    || finalscreenbill.get(i).getTaxY().equals("") == true) {
                printercv.put("OTHER_TAX", "0");
            } else {
                printercv.put("OTHER_TAX", finalscreenbill.get(i).getTaxY());
                CommonMethods.prtMsg("other printer :::: "  +finalscreenbill.get(i).getTaxY());
            }


            if (finalscreenbill.get(i).getDiscount()
                    .equals("null") || finalscreenbill.get(i).getDiscount()
                    .equals("") == true) {
                printercv.put("DISCOUNT", "0");
            } else {
                CommonMethods.prtMsg("BillingConstant.childnet.get(i)"
                        + BillingConstant.childnet.get(i).getDiscount()
                        .toString());

                // This stores the computed child_discount as a number, not the raw discount text
                // from the bill.
                printercv.put("DISCOUNT", child_discount);
            }

            CommonMethods
                    .prtMsg("getDiscount::::::"+ finalscreenbill.get(i).getDiscount().toString());
            CommonMethods.prtMsg("ADDITIONALdISCOUNT::::::"
                    + finalscreenbill.get(i).getAdditionalDiscount().toString());
            if (finalscreenbill
                    .get(i).getAdditionalDiscount().equals("null")
                    || BillingConstant.childnet.get(i).getOtherdiscount()
                    .equals("") == true) {
                printercv.put("ADDITIONAL_DISCOUNT", "0");
            } else {

                // As with DISCOUNT, the computed amount is stored, not the raw text.
                printercv.put("ADDITIONAL_DISCOUNT", child_add_discount);
            }

            if (i == 0) {
                printercv.put("NET_AMT", tottax.getText().toString());

            } else {
                if (finalscreenbill.get(i).getNet_amount().equals("null")
                        || finalscreenbill.get(i).getNet_amount()
                        .equals("") == true) {
                    printercv.put("NET_AMT", "0");
                } else {

                    printercv.put("NET_AMT", finalscreenbill.get(i).getNet_amount());
                }
            }

            if (i == 0) {
                if (printer_dealer.equals(null) || printer_dealer.isEmpty() == true) {
                    printercv.put("SHOP_ADDR", "0");
                } else {
                    printercv.put("SHOP_ADDR", printer_dealer);
                }

            } else {
                CommonMethods.prtMsg("shop1111111::::addr:"
                        + finalscreenbill.get(i).getChild_address());
                if (finalscreenbill.get(i).getChild_address().equals("null")) {
                    printercv.put("SHOP_ADDR", "0");
                } else {
                    printercv.put("SHOP_ADDR",
                            finalscreenbill.get(i).getChild_address());
                }
            }
            CommonMethods.prtMsg("shop addresss is:::" + printer_dealer
                    + "  " + finalscreenbill.get(i).getChild_address());

            if (BillingConstant.r_phno.equals("null")
                    || BillingConstant.r_phno.equals("") == true) {
                printercv.put("PHONENO", "0");
            } else {
                printercv.put("PHONENO", BillingConstant.r_phno);
            }


            printercv.put("FORM", printer_form);
            if (BillingConstant.distributor.equals("null")
                    || BillingConstant.distributor
                    .equals("") == true) {
                printercv.put("ROUTE_NAME", BillingConstant.distributor);
            } else {
                printercv.put("ROUTE_NAME", BillingConstant.distributor);
            }
            if (BillingConstant.tinno.equals("null")
                    || BillingConstant.tinno
                    .equals("") == true) {
                printercv.put("tinno", BillingConstant.tinno);
            } else {
                printercv.put("tinno", BillingConstant.tinno);
            }
            // The printer row for a bill is written before that bill's cancel rows. Each insert
            // opens and closes the database on its own, and there is no surrounding transaction.
            insertPrinterDB(printercv);
            CommonMethods.prtMsg("insert reprint data is :::" + printercv);

            // One ContentValues is reused for all items of a bill. This is sound only because
            // every key is put again on each pass, replacing the previous item's values before the
            // insert.
            ContentValues cv1 = new ContentValues();

            for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {

                Log.d("",
                        "insert cancel details :::::::::::beforeeeee::::::::::::::::"
                                + finalscreenbill.get(i).getBillNo() + "           "
                                + finalscreenbill.get(i).getRouteId()
                                + "      "
                                + finalscreenbill
                                .get(i).getItemList().get(j)
                                .getItemName());

                cv1.put("cancelbill", finalscreenbill.get(i)
                        .getBillNo());
                // The route id must be numeric. Integer.valueOf throws NumberFormatException
                // otherwise, which is not caught here and ends the whole method.
                cv1.put("cancelrouteid",
                        Integer.valueOf(finalscreenbill.get(i).getRouteId()));
                // The item key joins name, unit price and lot number with "-". For example,
                // "Rice", 45.0 and "L12" give "Rice-45.0-L12".
                cv1.put("cancelitem",
                        finalscreenbill.get(i).getItemList().get(j).getItemName()
                                + "-"
                                + finalscreenbill.get(i).getItemList().get(j)
                                .getItemUnitPrice()
                                + "-"
                                + finalscreenbill.get(i).getItemList().get(j)

                                .getLotNo());


                cv1.put("cancelpqty", finalscreenbill.get(i).getItemList().get(j).getQuantity());
                cv1.put("cancelmeasure", finalscreenbill.get(i).getItemList().get(j).getStatus_measure());
                cv1.put("cancelconver", finalscreenbill.get(i).getItemList().get(j).getConversion());
                cv1.put("cancelcredit", finalscreenbill.get(i)
                        .getCurrentCredit());
                // The retailer id comes from BillingConstant.re_id, not from the bill, so all
                // cancel rows share it.
                cv1.put("cancelretailerid", BillingConstant.re_id);
                cv1.put("refbillno", finalscreenbill.get(i).getRefBillNo());
                Log.d("", "retailllllllllllllleriffffffff:::::::::" + BillingConstant.re_id);

                // Every cancel row gets the same ed_date, whatever the bill's own order date is.
                cv1.put("date", ed_date);
                CommonMethods
                        .prtMsg("insert cancel details :::::::::::::::::::::::::::"
                                + finalscreenbill.get(i).getBillNo()
                                + "           "
                                + finalscreenbill.get(i).getRouteId()
                                + "      "
                                + finalscreenbill
                                .get(i).getItemList().get(j)
                                .getItemName() + " " + finalscreenbill.get(i).getItemList().get(j).getLotNo() + "  "
                                + finalscreenbill.get(i).getRefBillNo());
                insertCancelBillDB(cv1);
                CommonMethods.prtMsg("icv:::::::::" + cv1.toString()
                        + "cv1::" + cv1);
            }

        }// finalscreenbill size for loop

    }

    /**
     * SQLiteDatabase.insert returns -1 on a failed insert instead of throwing. The catch therefore
     * covers errors such as failing to open the database. Failures are only logged, and close runs
     * in every case.
     */
    private void insertPrinterDB(ContentValues cv) {
        try {
            int id;
            id = (int) db.open().getDatabaseObj()
                    .insert("printer", null, cv);

            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
                    + id);

        } catch (SQLException sqlex) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + sqlex.toString());
        } finally {

            db.close();
        }
    }

    /**
     * Same pattern as insertPrinterDB, but for the cancelbill table. A failed row is logged and
     * the caller's loop carries on.
     */
    private void insertCancelBillDB(ContentValues cv) {
        try {
            int id;
            id = (int) db.open().getDatabaseObj()
                    .insert("cancelbill", null, cv);

            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::"
                    + id);

        } catch (SQLException sqlex) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + sqlex.toString());
        } finally {

            db.close();
        }
    }

    /**
     * Same open, insert and close pattern, writing to the offercancel table.
     */
    private void insertCancelofferBillDB(ContentValues cv) {
        try {
            int id;
            id = (int) db.open().getDatabaseObj()
                    .insert("offercancel", null, cv);

            CommonMethods
                    .prtMsg("No of inserted TABLE_BILL_CANCELOFFER :::::::::"
                            + id);

        } catch (SQLException sqlex) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + sqlex.toString());
        } finally {

            db.close();
        }
    }
}
