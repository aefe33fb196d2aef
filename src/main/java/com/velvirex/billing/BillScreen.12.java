package com.velvirex.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the state for one billing screen. The running totals are reset on each call to
 * formJsonoutForPost, but most lists declared here keep their contents from one call to the next.
 */
public class BillScreen extends Add {
    String add_disresult;
    double adddis;
    int b_key;
    String bill_employee_code;
    String billid;
    int billlinenumber;
    String billno;
    String conv_st_offer;
    String datas;
    String dbbillno;
    String dbchildbillno;
    String disresult;
    ShopDetailsDto finalshop;
    int formb_key;
    String item_price;
    String item_qty;
    String itemconvvalue;
    String itemid;
    String itemname;
    String logout_emp_code;
    String logout_emp_id;
    String lot_item_id;
    String mEmpCode;
    String mHsnCode;
    EditText mMailIDEdit;
    RadioButton mMailYesRB;
    String name_st_offer;
    double netprz;
    String ofconv;
    String oflot;
    String ofname;
    String ofprice;
    String ofqty;
    String ofstock;
    TextView payedit;
    SharedPreferences pref;
    int prevbilllinenum;
    int prevbillno;
    String qty_st_offer;
    String report_billno;
    String stock_item_id;
    double tax_X;
    double tax_Y;
    double totaldis;
    double totaltax;
    double totcurrentcredit;
    double totfinalcredit;
    TextView totprice;
    double totprz;
    double totsum;
    String unit_sellingprice;
    String version_no;
    String ye;
    HashMap<Integer, ArrayList<PrintDto>> multiMap = new HashMap<>();
    List<BillCancelDto> finalscreencancel = new ArrayList<>();
    List<ItemResponseDto> finalscreenitem = new ArrayList<>();
    List<TotalParentDto> finaltotalparent = new ArrayList<>();
    List<ItemResponseDto> parentdbitem = new ArrayList<>();
    List<ItemResponseDto> childdbitem = new ArrayList<>();
    List<BillingDto> finalscreenbill = new ArrayList<>();
    List<BillingDto> finalsyncbill = new ArrayList<>();
    ArrayList<PrintDto> printList = new ArrayList<>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<>();
    List<String> childlistbillno = new ArrayList<>();
    List<String> arrayname = new ArrayList<>();
    List<String> arrayofname = new ArrayList<>();
    List<String> arrayofqty = new ArrayList<>();
    List<String> arrayofConv = new ArrayList<>();
    List<String> arraynameid = new ArrayList<>();
    List<String> arraynameofferid = new ArrayList<>();
    List<String> arrayofferstock = new ArrayList<>();
    List<String> arrayofferitemname = new ArrayList<>();
    List<String> arraypriceoffer = new ArrayList<>();
    List<String> arrayofferlot = new ArrayList<>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<>();
    double latitude = 0.0;
    double longitude = 0.0;
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<>();
    int discountAppliedPriceId = 0;
    double mTotalVatPercentage = 0.0;
    double mTotalOtherPercentage = 0.0;
    double mTotalAmount = 0.0;
    int value = 0;

    /*
    * Builds the parent and child bills with their items, offers and totals
    * and returns the sync request as JSON.
    * */
    public String formJsonoutForPost() {
        String data2 = null;

        // Only finalscreenbill is cleared here. finalsyncbill, finalscreenitem, finaltotalparent
        // and the other item and offer lists keep whatever earlier calls added.
        finalscreenbill.clear();


        Map<Integer, ArrayList<PrintDto>> map = new TreeMap<Integer, ArrayList<PrintDto>>(multiMap);

        ArrayList<String> values = new ArrayList<String>();

        ArrayList<String> total_price_values = new ArrayList<String>();

        // Copies of the price and tax maps keyed by discountAppliedPriceId. The parent reads the
        // current id and each child reads the next one.
        Map<Integer, ArrayList<String>> setMap = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePrice);
        CommonMethods.prtMsg("mVatTax :::::: " + BillingConstant.mPrintablePriceWithVATTax);
        Map<Integer, ArrayList<String>> discount_applied_vat = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithVATTax);
        Map<Integer, ArrayList<String>> discount_applied_other = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithOtherTax);


        // Collects every discount-applied price across all keys; the sum taken from this list
        // later replaces totprz.
        for (Iterator<Map.Entry<Integer, ArrayList<String>>> iterator = BillingConstant.mPrintablePrice.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Integer, ArrayList<String>> entry = iterator.next();
            Integer key = entry.getKey();
            total_price_values.addAll(entry.getValue());

            CommonMethods.prtMsg("valuessssss ::22222::: " + total_price_values);
        }
        CommonMethods.prtMsg("parentList  dis_applied_price get(k).pr" + values);

        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::::::::" + BillingConstant.offerlist.size());
        for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
            if (BillingConstant.offerlist.size() != 0) {

                conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                arrayofConv.add(conv_st_offer);
                CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);

                qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                arrayofqty.add(qty_st_offer);

                name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                arrayofname.add(name_st_offer);
                CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer);
            }
        }
        // These five lists are cleared so that getofferItemid starts them empty and
        // arraynameofferid's size drives the offer loop below. arrayofConv, arrayofqty and
        // arrayofname are only appended to in this method.
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();
        // The totals are fields, so they are zeroed on every call before summing.
        int list_pos = 0;
        totprz = 0.00;
        totaldis = 0.00;
        adddis = 0.00;
        netprz = 0.00;
        totaltax = 0.00;
        totfinalcredit = 0.00;
        totsum = 0.00;
        tax_X = 0.00;
        tax_Y = 0.00;
        totcurrentcredit = 0.00;
        for (int l = 0; l < BillingConstant.childnet.size(); l++) {
            totprz = totprz + Double.parseDouble(String.valueOf(BillingConstant.childnet.get(l).getTotalprz()));

            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount()" + BillingConstant.childnet.get(l).getDiscount() + "               skd");

            String disrs = BillingConstant.childnet.get(l).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(l).getAdddiscountrs();
            // getDiscountrs must be non-null whenever a discount is present, because
            // equalsIgnoreCase is called on it. The same holds for getAdddiscountrs and the other
            // discount.
            if (BillingConstant.childnet.get(l).getDiscount() != null && !BillingConstant.childnet.get(l).getDiscount().isEmpty()) {
                // A "%" discount is a share of the line total, rounded to two decimals before it
                // is summed. With totalprz 250 and discount 10 this adds 25.00.
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz());
                    double result = Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    totaldis = totaldis + Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    totaldis = totaldis + Double.parseDouble(BillingConstant.childnet.get(l).getDiscount());
                    disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()));
                }
            } else {
                totaldis = totaldis + 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(l).getDiscount() + "         " + totaldis);

            }
            CommonMethods.prtMsg("Double total disc is::::::::" + totaldis);
            if (BillingConstant.childnet.get(l).getOtherdiscount() != null && !BillingConstant.childnet.get(l).getOtherdiscount().isEmpty()) {
                // The additional percentage is taken from the total after the main discount, and
                // disresult from the step above supplies that discount. With 250, 25.00 off and 5%
                // additional, this adds 11.25.
                if (adddisrs.equalsIgnoreCase("%")) {
                    double mDiscountAppliedPrice = Double.valueOf(disresult);
                    double net = Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz()) - mDiscountAppliedPrice;
                    double result = Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);
                    add_disresult = String.format("%.2f", result);
                    adddis = adddis + Double.parseDouble(add_disresult);
                    CommonMethods.prtMsg("adddis        " + add_disresult + "  " + adddis);
                } else {
                    adddis = adddis + Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount());
                    add_disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount()));
                }
            } else {
                adddis = adddis + 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getOtherdiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(l).getOtherdiscount() + "         " + totaldis);

            }
            CommonMethods.prtMsg("Double adddis disc is::::::::" + adddis);
            // A null or empty amount paid counts as zero cash for the totals.
            if (BillingConstant.childnet.get(l).getAmountpaid() != null && !BillingConstant.childnet.get(l).getAmountpaid().isEmpty()) {
                totsum = totsum + Double.parseDouble(BillingConstant.childnet.get(l).getAmountpaid());
                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in iddddddddddddddffffffffff         " + BillingConstant.childnet.get(l).getAmountpaid() + "        " + totsum);
            } else {
                totsum = totsum + 0.00;
                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(l).getAmountpaid() + "         " + totsum);
            }
            CommonMethods.prtMsg("Double total totsum is::::::::" + BillingConstant.childnet.get(l).getNetamount());

            // These fields are parsed without an empty check, so every childnet entry must hold
            // numeric strings here. Double.parseDouble throws NumberFormatException on "" and
            // NullPointerException on null.
            netprz = netprz + Double.parseDouble(BillingConstant.childnet.get(l).getNetamount());
            totaltax = totaltax + Double.parseDouble(BillingConstant.childnet.get(l).getOthertax()) + Double.parseDouble(BillingConstant.childnet.get(l).getVat());
            totfinalcredit = totfinalcredit + Double.parseDouble(BillingConstant.childnet.get(l).getTotalcredit());

            tax_X = tax_X + Double.parseDouble(BillingConstant.childnet.get(l).getVat());
            tax_Y = tax_Y + Double.parseDouble(BillingConstant.childnet.get(l).getOthertax());
            totcurrentcredit = totcurrentcredit + Double.parseDouble(BillingConstant.childnet.get(l).getCurrentcredit());

        }
        CommonMethods.prtMsg("total parent dto::" + totprz + totaldis + totsum + netprz + totaltax + "  " + totfinalcredit + "  " + totcurrentcredit);

        double totalVatPercantage = 0;
        double totalOtherPercentage = 0;
        CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + BillingConstant.salesnew.size());
        // Percentages are summed, not averaged, so two items at 5% VAT give a VAT percentage of
        // 10.00.
        for (int i = 0; i < BillingConstant.salesnew.size(); i++) {
            String vat_value = BillingConstant.salesnew.get(i).getVat_tax_per();
            if (vat_value != null) {
                totalVatPercantage = totalVatPercantage + Double.valueOf(vat_value);
            } else {
                totalVatPercantage = totalVatPercantage + Double.valueOf(0);
            }
            String other_value = BillingConstant.salesnew.get(i).getOther_tax_per();
            System.out.println(" discount With Tax Testing testttiiibbnggg testing   " + vat_value + "   " + other_value);
            if (other_value != null) {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(other_value);
            } else {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(0);
            }
            if (other_value != null) {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(other_value);
            } else {
                totalOtherPercentage = totalOtherPercentage + Double.valueOf(0);
            }
            CommonMethods.prtMsg("totattt perrrr taxxxxx " + totalVatPercantage + "   " + totalOtherPercentage);


        }

        TotalParentDto tp = new TotalParentDto();

        // totprz is rebuilt from the discount-applied prices, replacing the sum gathered from
        // childnet.
        totprz = 0;
        CommonMethods.prtMsg("tttttttooooooottttttt  ::::::: " + total_price_values);
        for (int i = 0; i < total_price_values.size(); i++) {
            totprz += Double.valueOf(String.valueOf(total_price_values.get(i)));
        }
        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", totprz));
        // One TotalParentDto is formatted to two decimals and shared by the parent and every child
        // bill.
        tp.setNetamount(String.format("%.2f", netprz));
        tp.setSumamt(String.format("%.2f", mTotalAmount));
        tp.setSumcash(String.format("%.2f", totsum));
        tp.setSumcredit(String.format("%.2f", totfinalcredit));
        tp.setSumdis(String.format("%.2f", totaldis));
        tp.setSumtax(String.format("%.2f", totaltax));
        tp.setSumadddis(String.format("%.2f", adddis));
        tp.setSumtaxX(String.format("%.2f", tax_X));
        tp.setSumtaxY(String.format("%.2f", tax_Y));
        tp.setTaxXPercentage(String.format("%.2f", totalVatPercantage));
        tp.setTaxYPercentage(String.format("%.2f", totalOtherPercentage));
        tp.setTotalTaxPercentage(String.format("%.2f", (totalVatPercantage + totalOtherPercentage)));


        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", netprz));
        // finaltotalparent gains one entry on every call.
        finaltotalparent.add(tp);
        CommonMethods.prtMsg("finaltotalparent value is:::::::::" + finaltotalparent.toString() + "size is::" + finaltotalparent.size());

        prevbillno = arraynameid.size();
        // Offers are only built when the launching intent carries "button" set to "print". If
        // extras exist, "button" must be present, since equalsIgnoreCase is called on it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");

            if (datas.equalsIgnoreCase("print")) {
                // The loop runs over arraynameofferid, while the qty and conv values come from
                // lists filled from offerlist above. Both must line up by index j.
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();

                    if (BillingConstant.offerlist.size() != 0) {

                        ofname = arrayofferitemname.get(j).toString();
                        ofqty = arrayofqty.get(j).toString();
                        ofstock = arrayofferstock.get(j);
                        oflot = arrayofferlot.get(j);
                        ofconv = arrayofConv.get(j);
                        ofprice = arraypriceoffer.get(j);
                        String offer_id = arraynameofferid.get(j);

                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname + "ofprice::" + ofprice);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);
                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);
                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        ofqty = arrayofqty.get(j);
                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        if (String.valueOf(ofstock) != "0" && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));

                        } else {
                            // finish() only schedules the activity to close; this method keeps
                            // running after this branch and the offer is still added.
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            Intent i1 = new Intent(this, MenuScreen.class);
                            startActivity(i1);
                            finish();
                        }
                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j + 1);
                        oi.setOfferItemPrice(Double.parseDouble(ofprice));
                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id) + "offf price::" + Double.parseDouble(ofprice));

                    } else {
                        oi.setOfferitemName("0");
                        oi.setOfferQuantity("0");
                        oi.setOfferitemid(0);
                        oi.setStockId("0");
                        oi.setLotNo("0");
                        oi.setBillLineNumber(0);
                        oi.setOfferItemPrice(0.0);
                        oi.setStatus_measure("0");
                    }
                    finalscreenofferitem.add(oi);
                }
            }
        }
        CommonMethods.prtMsg("finalscreenofferitem :::::::" + finalscreenofferitem.toString() + " " + finalscreenofferitem.size());

        finalshop = null;
        // With no tempshop, finalshop stays null. The shop-matching step after the bills
        // dereferences each bill's shop details, so a null finalshop must not reach it.
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            // quotes in the shop id are escaped so it cannot break out of the SQL literal
            String q = "SELECT * FROM shop_details WHERE shop_id = '" + BillingConstant.tempshop.replace("'", "''") + "'";


            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);
            finalshop = collectData(q);
        } else {

            finalshop = null;

        }


        CommonMethods.prtMsg("The shop data is :::::" + finalshop);

        int count = 0;
        // Starts from the stored "bill_key" and is incremented once per map key, parent included.
        // With bill_key 41 the parent pass makes it 42 and the first child 43. This method only
        // reads the preference and never writes it back.
        int mTempbillId = pref.getInt("bill_key", 0);
        // TreeMap walks its keys in ascending order, so key 1 (the parent branch) runs before any
        // larger key. The child branch relies on prevbilllinenum and report_billno as they stand
        // once the parent has been built, and on count starting at 0.
        for (Map.Entry<Integer, ArrayList<PrintDto>> mm : map.entrySet()) {

            List<BillingDto> screenbill = new ArrayList<BillingDto>();
            int key = mm.getKey();
            mTempbillId = mTempbillId + 1;
            List<PrintDto> parentList = mm.getValue();

            ArrayList<String> vat_values = new ArrayList<String>();

            CommonMethods.prtMsg("Vinothinnniiii the key iiiiiis :::::::" + vat_values);
            CommonMethods.prtMsg("Vinothinnniiii the value size iiiiiiiis :::::parnet list::::::" + parentList.size());
            List<PrintDto> printList = (List<PrintDto>) mm.getValue();
            for (int l = 0; l < printList.size(); l++) {
                CommonMethods.prtMsg("Prabha the item is :::::::::::key isss ::::" + mm.getKey() + " ::::" + printList.get(l).getName() + "    " + printList.get(l).getTax() + "     " + printList.get(l).getOther_tax());
            }
            mTotalVatPercentage = 0.0;
            mTotalOtherPercentage = 0.0;
            // Key 1 is the parent bill. A tinno that is set and not "0" selects the form8 path,
            // and that path decrements formb_key; otherwise b_key is decremented.
            if (key == 1) {
                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    formb_key = formb_key - 1;
                } else {
                    b_key = b_key - 1;

                }
                CommonMethods.prtMsg("SIZE OF BILL ::::::>> if  " + b_key + "    " + formb_key);
                BillingConstant.childnet.get(list_pos);
                CommonMethods.prtMsg("Vinothinnniiii the parent key is :::::::" + key);
                CommonMethods.prtMsg("Vinothinnniiii the parent value size is :::::::" + parentList.size());
                billlinenumber = 1;
                List<ItemResponseDto> screenitem = new ArrayList<ItemResponseDto>();
                // totprice must show a plain number, because item_price is parsed as a double
                // further down.
                item_price = totprice.getText().toString().trim();
                // The parent reads the price, VAT and other-tax lists stored under the current
                // discountAppliedPriceId. values1 must exist and hold at least one entry per item
                // in parentList, because it is indexed by k.
                ArrayList<String> values1 = setMap.get(discountAppliedPriceId);
                ArrayList<String> vat_values1 = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_tax_values = discount_applied_other.get(discountAppliedPriceId);
                CommonMethods.prtMsg("valuessssss :111111:::: " + vat_values1);
                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();
                    String getName_of_item = parentList.get(k).getName();
                    CommonMethods.prtMsg("parent name is::::::arrayname::::::::::::" + k + " " + arrayname.size());

                    CommonMethods.prtMsg("parent name is::::::::::::::::::" + getName_of_item);

                    String getConv = parentList.get(k).getConv();
                    CommonMethods.prtMsg("parentList.get(k).co" + getConv);
                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::parentList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);
                    CommonMethods.prtMsg("price value::::::: " + String.valueOf(values1.get(k)));
                    String getPrice_of_item = String.valueOf(Double.valueOf(String.valueOf(values1.get(k))));
                    String getTax = null;
                    if (BillingConstant.childnet.get(key - 1).getDiscount().toString() != null && BillingConstant.childnet.get(key - 1).getDiscount().toString() != "0") {
                        // When vat_values1 is empty, getTax stays null here and is turned into "0"
                        // just below.
                        if (vat_values1.size() > 0)
                            getTax = String.valueOf(vat_values1.get(k));
                        CommonMethods.prtMsg("gettax::::::::::::::::else" + vat_values1);
                    } else {
                        getTax = parentList.get(k).getVat_tax();
                        CommonMethods.prtMsg("gettax::::::::::::::::if ");
                    }
                    String getVatTaxPer = parentList.get(k).getVat_tax_per();
                    // A null percentage, the literal "null", or an empty string all count as 0%.
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }
                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);

                    if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {

                        getTax = "0";
                    }
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);
                    String getoTax = null;
                    if (other_tax_values.size() > 0)
                        getoTax = String.valueOf(other_tax_values.get(k));
                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }
                    CommonMethods.prtMsg("parentList.get(k) getOther_tax." + getoTax);
                    if (getoTax == null || getoTax.equals("null") || getoTax.equalsIgnoreCase("")) {

                        getoTax = "0";
                    } else {
                        getoTax = String.valueOf(other_tax_values.get(k));
                    }
                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);


                    CommonMethods.prtMsg("gettax::::check::::::::::::" + parentList.get(k).getTax() + "   " + parentList.get(k).getOther_tax() + "   gettax:::::" + getTax+"  "+getoTax);
                    // itemname, itemid, itemconvvalue, stock_item_id, lot_item_id,
                    // unit_sellingprice and mHsnCode are read right after this call, so they must
                    // describe getName_of_item by then.
                    getItemDetails(getName_of_item);


                    it.setItemName(itemname);

                    getConv.toString();

                    // For EA lines the quantity is scaled by the item's conversion and kept to two
                    // decimals. 3 EA at a conversion of 0.5 gives "1.50".
                    if (getConv.equalsIgnoreCase("EA")) {
                        item_qty = String.valueOf(String.format("%.2f", (Double.valueOf(String.valueOf(getQuan_of_item))) * (Double.valueOf(String.valueOf(itemconvvalue)))));
                    } else {
                        item_qty = getQuan_of_item;
                    }


                    it.setHsnNumber(mHsnCode);
                    it.setQuantity(getQuan_of_item);
                    it.setPrice(Double.valueOf(getPrice_of_item));
                    it.setConversion(Double.valueOf(itemconvvalue));
                    // Parent items always report KG; child items take the line's own conv instead.
                    it.setStatus_measure("KG");
                    it.setId(Integer.parseInt(itemid));
                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {
                        it.setStockId(String.valueOf(stock_item_id));

                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", report_billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }
                    it.setLotNo(lot_item_id);
                    it.setBillLineNumber(billlinenumber);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));
                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);
                    it.setItemTaxX(String.format("%.2f", Double.valueOf(getTax)));
                    it.setItemTaxY(String.format("%.2f", Double.valueOf(getoTax)));
                    it.setItemTaxXPercentage(String.format("%.2f", Double.valueOf(getVatTaxPer)));
                    it.setItemTaxYPercentage(String.format("%.2f", Double.valueOf(getOtherTaxPer)));
                    double d1 = (Double.valueOf(item_price) * Double.valueOf(getTax)) / 100;
                    double d2 = Double.valueOf(String.format("%.2f", Double.valueOf(item_price))) * (Double.valueOf(String.format("%.2f", (Double.valueOf(getoTax) / 100))));

                    // Item tax is the VAT amount plus the other-tax amount, and the net amount is
                    // price plus that tax. A price of 100.00 with 5.00 VAT and 2.50 other tax
                    // gives 7.50 tax and a net of 107.50.
                    double totalll = (Double.valueOf(getTax) + Double.valueOf(getoTax));
                    double totalTaxPer = (Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer));
                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalll);
                    it.setItemTotalTax(String.format("%.2f", totalll));

                    it.setItemTotalPercentage(String.format("%.2f", totalTaxPer));
                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;
                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    billlinenumber = billlinenumber + 1;
                    // prevbilllinenum always holds the next free line number after the last parent
                    // item. Child items continue numbering from it.
                    prevbilllinenum = billlinenumber;
                    CommonMethods.prtMsg("parentList prevbilllinenum" + prevbilllinenum);
                    screenitem.add(it);
                }
                parentdbitem.addAll(screenitem);
                finalscreenitem.addAll(screenitem);

                BillingDto b = new BillingDto();
                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());

                b.setImei_no(Constant.Imei_no);

                CommonMethods.prtMsg("report_billno:::::" + report_billno);

                b.setBillNo(report_billno);

                b.setItemCount(finalscreenitem.size());
                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setSaleType(payedit.getText().toString().trim());
                CommonMethods.prtMsg("Typeee ::::>>>> " + payedit.getText().toString());
                b.setOrderDate(System.currentTimeMillis());
                b.setBillType("auto");
                b.setReturnValue(String.valueOf(0));
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);

                b.setState(Constant.state);
                b.setRouteId(BillingConstant.getRouteId);
                b.setSubRouteId(BillingConstant.getRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                // The same tinno rule picks the tin type as well as which bill key is adjusted.
                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    b.setTintype("form8");
                } else {
                    b.setTintype("form8b");
                }

                CommonMethods.prtMsg("shopIdddddddddddd " + BillingConstant.re_id + "    " + BillingConstant.tempshop);

                // re_id is used only when it is non-empty and does not contain "TMP". Otherwise
                // MenuScreen is started and the bill keeps shop id "0", while a child in the same
                // case keeps "0" without leaving the screen.
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                } else {
                    Intent i1 = new Intent(this, MenuScreen.class);
                    startActivity(i1);
                    finish();
                    b.setShopId("0");
                }

                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;
                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);
                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }

                CommonMethods.prtMsg("BillingConstant.childnet.size():::::::::::" + BillingConstant.childnet.size());
                // Only childnet index 0 feeds the parent bill; the remaining entries are read by
                // the child branch through count.
                for (int j = 0; j < BillingConstant.childnet.size(); j++) {

                    if (j == 0) {

                        CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(j).getDiscount());


                        b.setTaxX(BillingConstant.childnet.get(j).getVat());
                        b.setTaxY(BillingConstant.childnet.get(j).getOthertax());
                        double value = (Double.parseDouble(BillingConstant.childnet.get(j).getVat()) + (Double.parseDouble(BillingConstant.childnet.get(j).getOthertax())));
                        b.setTotalTax(String.format("%.2f", value));
                        CommonMethods.prtMsg("tp value is is :::::: " + BillingConstant.childnet.get(j).getTotalprz());
                        CommonMethods.prtMsg("totprztotprztotprz   " + totprz);
                        b.setNet_amount(BillingConstant.childnet.get(j).getNetamount());
                        b.setCurrentCredit(Double.parseDouble(BillingConstant.childnet.get(j).getCurrentcredit()));
                        // Previous credit is total credit minus current credit. With total 1500
                        // and current 300 this gives 1200.
                        double prevcredit = Double.parseDouble(BillingConstant.childnet.get(j).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(j).getCurrentcredit());
                        CommonMethods.prtMsg("prevcredit::::" + prevcredit + "   " + BillingConstant.childnet.get(j).getTotalcredit() + "     " + BillingConstant.childnet.get(j).getCurrentcredit());
                        b.setPreviousCredit(prevcredit);
                        b.setTotalCredit(Double.parseDouble(BillingConstant.childnet.get(j).getTotalcredit()));
                        if (BillingConstant.childnet.get(j).getAmountpaid() != null && !BillingConstant.childnet.get(j).getAmountpaid().isEmpty()) {
                            b.setCash(Double.parseDouble(BillingConstant.childnet.get(j).getAmountpaid()));
                        } else {
                            b.setCash(0.0);
                        }

                        b.setItemList(finalscreenitem);
                        b.setShopDetailsDtos(finalshop);
                        if (mMailYesRB.isChecked()) {
                            b.setMailStatus(true);
                            b.setMailId(mMailIDEdit.getText().toString().trim());
                        } else {
                            b.setMailStatus(false);
                            b.setMailId(null);
                        }

                        // count is still 0 here because key 1 is visited first, so this reads the
                        // same entry as j == 0.
                        String disrs = BillingConstant.childnet.get(count).getDiscountrs();

                        String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();
                        double mMainDiscout = 0.00;
                        // With "%" but an empty discount, no discount is set on the bill and
                        // mMainDiscout stays 0, so the applied price equals the full total.
                        if (disrs.equalsIgnoreCase("%")) {
                            if (BillingConstant.childnet.get(j).getDiscount() != null && !BillingConstant.childnet.get(j).getDiscount().isEmpty()) {
                                double net = Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz());
                                double result = Double.parseDouble(BillingConstant.childnet.get(j).getDiscount()) * net / 100;
                                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(j).getOthertax()) + "   " + Double.parseDouble(BillingConstant.childnet.get(j).getVat()) + "   " + totaltax + "   " + Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz()) + "  " + "nert:::" + net + "Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) " + Double.parseDouble(BillingConstant.childnet.get(j).getDiscount()) + "  " + "net" + net + " " + disresult);
                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setDiscount(String.valueOf(disresult));
                                    mMainDiscout = Double.valueOf(disresult);
                                } else {
                                    b.setDiscount("0.0");
                                    mMainDiscout = 0.00;
                                }
                            }

                        } else {
                            if (BillingConstant.childnet.get(j).getDiscount() != null && !BillingConstant.childnet.get(j).getDiscount().isEmpty()) {
                                disresult = BillingConstant.childnet.get(j).getDiscount();
                                mMainDiscout = Double.valueOf(disresult);
                                b.setDiscount(String.valueOf(BillingConstant.childnet.get(j).getDiscount()));
                            } else {
                                b.setDiscount("0.0");
                                mMainDiscout = 0.00;
                            }
                        }
                        // The additional percentage applies to the price left after the main
                        // discount, so disresult must still hold the main discount at this point.
                        // After this block disresult holds the additional discount instead.
                        if (adddisrs.equalsIgnoreCase("%")) {
                            if (BillingConstant.childnet.get(j).getOtherdiscount() != null && !BillingConstant.childnet.get(j).getOtherdiscount().isEmpty())
                            {
                                double net = Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz()) - Double.valueOf(disresult);
                                double result = Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount()) * net / 100;
                                CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjjdiscresult additional::j:" + disresult);
                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setAdditionalDiscount(String.valueOf(disresult));
                                } else {
                                    b.setAdditionalDiscount("0.0");
                                }
                            }
                        } else {
                            if (BillingConstant.childnet.get(j).getOtherdiscount() != null && !BillingConstant.childnet.get(j).getOtherdiscount().isEmpty()) {
                                b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(j).getOtherdiscount()));
                            } else {
                                b.setAdditionalDiscount("0.0");
                            }
                        }


                        // Only the main discount is subtracted; the additional discount is
                        // reported on its own. With totalprz 250.00 and a 10% main discount this
                        // gives 225.00.
                        double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(j).getTotalprz()) - mMainDiscout;
                        String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                        b.setTotalAmount(Double.valueOf(mDecimalPrice));
                        b.setItem_amount(String.valueOf(mDecimalPrice));


                    }
                }
                // The parent refers to no earlier bill, so its reference is "0".
                dbbillno = "0";
                CommonMethods.prtMsg("report_billno:::::" + report_billno);

                b.setBillNo(report_billno);

                b.setRefBillNo(dbbillno);
                b.setItemCount(screenitem.size());
                CommonMethods.prtMsg("childbillno is::: :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::" + dbbillno);
                b.setChild_address("0");
                b.setChild_name("0");
                if (BillingConstant.mSaleOfficerName != null) {

                    b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
                }
                b.setTotal(tp);

                b.setItemList(screenitem);
                CommonMethods.prtMsg("finalscreenofferitem:::::::offerlist::::::::::::::::::" + finalscreenofferitem.size());

                // Offers go on the parent only; child bills get a null offer list.
                b.setOfferList(finalscreenofferitem);
                screenbill.add(b);


            } else {

                // Each child advances discountAppliedPriceId before reading, so the first child
                // reads the price and tax lists one index after the parent. The field is not reset
                // in this method, so a second call carries on from where the first one left it.
                discountAppliedPriceId = discountAppliedPriceId + 1;
                ArrayList<String> values1 = setMap.get(discountAppliedPriceId);
                ArrayList<String> vat_values1 = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_tax_values = discount_applied_other.get(discountAppliedPriceId);
                CommonMethods.prtMsg("valuessssss :2222:::: " + vat_values1);
                // count follows the children in key order: the first child uses childnet index 1.
                count++;
                CommonMethods.prtMsg("count::child entered: :::" + count);
                CommonMethods.prtMsg("finalscreenbill is::child entered: :::" + finalscreenbill.size());
                // Both keys are reloaded from preferences for every child, which replaces the
                // decrement made in the parent branch.
                b_key = pref.getInt("bill_key", 0);
                formb_key = pref.getInt("form_bill_key", 0);
                CommonMethods.prtMsg("SIZE OF BILL ::::::>> else  " + b_key + "    " + formb_key);
                CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::" + b_key + "formb_key:" + formb_key);
                List<ItemResponseDto> screenitem1 = new ArrayList<ItemResponseDto>();
                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();

                    String getName_of_item = parentList.get(k).getName();
                    CommonMethods.prtMsg("child name is::::::arrayname::::::::::::" + k + " " + arrayname.size());

                    CommonMethods.prtMsg("child name is::::::::::::::::::" + getName_of_item);
                    String getConv = parentList.get(k).getConv();
                    CommonMethods.prtMsg("childList.get(k).co" + getConv);
                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::childList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);
                    String getPrice_of_item = String.valueOf(Double.valueOf(String.valueOf(values1.get(k))));

                    CommonMethods.prtMsg("childList.get(k).pr" + getPrice_of_item);
                    String getTax;
                    // The child's discount is looked up at discountAppliedPriceId while its totals
                    // use count. The two indexes agree only while discountAppliedPriceId started
                    // this call at 0.
                    CommonMethods.prtMsg("gettax::::check::::::::::::" + BillingConstant.childnet.size() + "   " + BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() + "    " + parentList.get(k).getVat_tax() + "   " + String.valueOf(vat_values1.get(k)));
                    if (BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != null && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0" && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0.0") {
                        getTax = String.valueOf(vat_values1.get(k));
                    } else {
                        getTax = parentList.get(k).getVat_tax();
                    }
                    String getVatTaxPer = parentList.get(k).getVat_tax_per();

                    CommonMethods.prtMsg("gettax::::::::::::::::" + getTax);
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }
                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }
                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);
                    // The child reads other tax at k with no size check, so the list must have one
                    // entry per item. The parent accepts an empty list and uses 0.
                    String getoTax = String.valueOf(other_tax_values.get(k));
                    getItemDetails(getName_of_item);


                    it.setItemName(itemname);

                    getConv.toString();

                    if (getConv.equalsIgnoreCase("EA")) {
                        // The child version does not round, so 3 × 0.5 gives "1.5" where the
                        // parent gives "1.50".
                        item_qty = String.valueOf((Double.valueOf(String.valueOf(getQuan_of_item))) * (Double.valueOf(String.valueOf(itemconvvalue))));
                    } else {
                        item_qty = getQuan_of_item;
                    }


                    it.setQuantity(getQuan_of_item);

                    it.setPrice(Double.valueOf(getPrice_of_item));


                    it.setConversion(Double.valueOf(itemconvvalue));
                    it.setStatus_measure(getConv);
                    it.setId(Integer.parseInt(itemid));
                    it.setHsnNumber(mHsnCode);
                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {
                        it.setStockId(String.valueOf(stock_item_id));

                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }


                    it.setLotNo(lot_item_id);
                    CommonMethods.prtMsg("child prevbilllinenum" + prevbilllinenum);
                    it.setBillLineNumber(prevbilllinenum);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));
                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);
                    it.setItemTaxX(String.format("%.2f", Double.valueOf(getTax)));
                    it.setItemTaxY(String.format("%.2f", Double.valueOf(getoTax)));
                    it.setItemTaxXPercentage(String.format("%.2f", Double.valueOf(getVatTaxPer)));
                    it.setItemTaxYPercentage(String.format("%.2f", Double.valueOf(getOtherTaxPer)));
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);
                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);
                    double totalll = (Double.valueOf(getTax) + Double.valueOf(getoTax));

                    CommonMethods.prtMsg("vat and other in item :child:" + getTax + "   " + getoTax + "totalll" + totalll);
                    double totalTaxPer = (Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer));
                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalTaxPer);
                    it.setItemTotalPercentage(String.format("%.2f", totalTaxPer));
                    it.setItemTotalTax(String.format("%.2f", totalll));
                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;
                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    prevbilllinenum = prevbilllinenum + 1;
                    CommonMethods.prtMsg("child prevbilllinenum increased" + prevbilllinenum);
                    screenitem1.add(it);
                }
                finalscreenitem.addAll(screenitem1);


                childdbitem.addAll(screenitem1);

                list_pos = list_pos + 1;

                BillingDto b = new BillingDto();
                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());
                b.setImei_no(Constant.Imei_no);


                b.setBillNo(billno);

                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setOrderDate(System.currentTimeMillis());
                b.setReturnValue(String.valueOf(0));
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);

                b.setState(Constant.state);
                b.setRouteId(BillingConstant.getRouteId);
                b.setSubRouteId(BillingConstant.getRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    b.setTintype("form8");
                } else {
                    b.setTintype("form8b");
                }
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                } else {

                    b.setShopId("0");
                }
                CommonMethods.prtMsg("BillingConstant.childnet size::::::" + BillingConstant.childnet.size());

                CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(count).getDiscount());


                b.setTaxX(BillingConstant.childnet.get(count).getVat());
                b.setTaxY(BillingConstant.childnet.get(count).getOthertax());

                double value = (Double.parseDouble(BillingConstant.childnet.get(count).getVat()) + (Double.parseDouble(BillingConstant.childnet.get(count).getOthertax())));
                b.setTotalTax(String.format("%.2f", value));
                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;
                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);
                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }

                b.setNet_amount(String.valueOf(BillingConstant.childnet.get(count).getNetamount()));
                // Child bills carry no current, previous or total credit; of the payment fields,
                // only cash comes from their childnet entry.
                b.setCurrentCredit(0.0);
                double prevcredit = Double.parseDouble(BillingConstant.childnet.get(count).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(count).getCurrentcredit());
                CommonMethods.prtMsg("prevcredit::::" + prevcredit);
                b.setPreviousCredit(0.0);
                b.setTotalCredit(0.0);
                // Unlike the parent, a child's amount paid is parsed with no empty check, so it
                // must be a numeric string.
                b.setCash(Double.parseDouble(BillingConstant.childnet.get(count).getAmountpaid()));

                b.setItemList(finalscreenitem);
                b.setOfferList(null);
                b.setShopDetailsDtos(finalshop);
                if (mMailYesRB.isChecked()) {
                    b.setMailStatus(true);
                    b.setMailId(mMailIDEdit.getText().toString().trim());
                } else {
                    b.setMailStatus(false);
                    b.setMailId(null);
                }


                double mMainChildDiscout;
                String disrs = BillingConstant.childnet.get(count).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();

                // The child's "%" branch parses getDiscount without an empty check, so a "%" child
                // must carry a numeric discount.
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz());
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " + Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" + net + " " + disresult);
                    if (disresult != null && !disresult.isEmpty()) {
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(disresult));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.00;
                    }

                } else {
                    if (BillingConstant.childnet.get(count).getDiscount() != null && !BillingConstant.childnet.get(count).getDiscount().isEmpty()) {
                        disresult = String.valueOf(BillingConstant.childnet.get(count).getDiscount());
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(BillingConstant.childnet.get(count).getDiscount()));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.00;
                    }
                }
                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - Double.valueOf(disresult);
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " + Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" + net + " " + disresult);
                    if (disresult != null && !disresult.isEmpty())
                        b.setAdditionalDiscount(String.valueOf(disresult));
                    else {
                        b.setAdditionalDiscount("0.0");
                    }
                } else {
                    if (BillingConstant.childnet.get(count).getOtherdiscount() != null && !BillingConstant.childnet.get(count).getOtherdiscount().isEmpty()) {
                        b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(count).getOtherdiscount()));
                    } else {
                        b.setAdditionalDiscount("0.0");
                    }
                }


                // As for the parent, the amount is totalprz minus the main discount only, rounded
                // to two decimals.
                double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - mMainChildDiscout;
                String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                b.setItem_amount(String.valueOf(mDecimalPrice));
                b.setTotalAmount(Double.valueOf(mDecimalPrice));

                // Every child refers back to the parent's report_billno. The parent itself uses
                // the reference "0".
                dbbillno = (report_billno);

                CommonMethods.prtMsg("saved bill number ::::::::: " + BillingConstant.bill);
                // BillingConstant.bill advances once per child bill, so it stays in step with the
                // number of child bills built, even though the bill number itself comes from
                // mTempbillId.
                BillingConstant.bill++;

                billid = String.format("%05d", BillingConstant.bill);
                CommonMethods.prtMsg("saved bill number ::::::::: " + billid);

                // %05d pads to at least five digits (7 becomes "00007") but never truncates, so
                // 123456 stays six digits.
                billno = bill_employee_code + "_" + BillingConstant.getRouteId + "_" + ye + billid;

                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0"))
                {
                    // Both branches build the same number: mEmpCode upper-cased, then ye, then
                    // mTempbillId padded to five digits. With mTempbillId 43 the tail is "00043".
                    // The value built from BillingConstant.bill just above is replaced here.
                    billno =mEmpCode.toUpperCase()+"_"+ ye+ String.format("%05d", mTempbillId);
                } else
                {
                    billno = mEmpCode.toUpperCase()+"_"+ ye+ String.format("%05d", mTempbillId);
                }
                CommonMethods.prtMsg("childbillno is:::else :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::else:" + dbbillno);
                b.setBillNo(billno);

                b.setRefBillNo(dbbillno);
                b.setItemCount(screenitem1.size());//child size
                dbchildbillno = b.getBillNo().toString();
                CommonMethods.prtMsg("childrefbillno::::getetext:::::::::::" + dbchildbillno);
                CommonMethods.prtMsg("dbchildbillno:::::::::" + dbchildbillno);
                b.setItemList(screenitem1);
                //set shop address
                b.setChild_address(BillingConstant.childnet.get(count).getAddress());
                b.setChild_name(BillingConstant.childnet.get(count).getShop());
                b.setTotal(tp);
                CommonMethods.prtMsg("tp value is::::after:::::" + tp.toString());
                // Child bill numbers are kept in the order the children are built.
                childlistbillno.add(billno);
                screenbill.add(b);

            }

            // Both lists grow by this key's bills on every pass of the outer loop.
            finalsyncbill.addAll(screenbill);
            finalscreenbill.addAll(screenbill);

            for (int i = 0; i < finalsyncbill.size(); i++) {
                String mShopIdBilllist = finalsyncbill.get(i).getShopDetailsDtos().getShopId();
                for (int j = 0; j < finalsyncbill.size(); j++) {
                    if (finalsyncbill.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
                        finalsyncbill.remove(j);
                    }
                }
                for (int j = 0; j < finalscreenshop.size(); j++) {
                    if (finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
                        finalscreenshop.remove(j);
                        CommonMethods.prtMsg("shop name::" + finalsyncbill.get(i).getShopDetailsDtos().getShop_name());
                    }
                }

            }
            // syncpost is one shared object, refilled and serialized on every key. The JSON
            // returned is the one built on the last key, and finalscreensync receives the same
            // object once per key.
            syncpost.setEmp_id(Constant.Emp_Id);
            syncpost.setImei_no(Constant.Imei_no);
            // version_no must be numeric; Integer.valueOf throws NumberFormatException otherwise.
            syncpost.setVersion_no(Integer.valueOf(version_no));
            syncpost.setRole(Integer.valueOf(Constant.role));
            syncpost.setLatitude(String.valueOf(latitude));
            syncpost.setLongitude(String.valueOf(longitude));
            syncpost.setShopDetailsDtos(finalscreenshop);
            syncpost.setBillingDtos(finalsyncbill);
            syncpost.setBillCancelDtos(finalscreencancel);
            syncpost.setDate(System.currentTimeMillis());
            syncpost.setSub_emp_id(logout_emp_id);
            finalscreensync.add(syncpost);
            Gson gson2 = new Gson();
            data2 = gson2.toJson(syncpost);
            CommonMethods.prtMsg(" syncpost: " + syncpost);
            CommonMethods.prtMsg("finalscreenbill ddd in list_pos     " + list_pos + "  " + data2.toString());
        }

        // Stays null when multiMap is empty, because data2 is only assigned inside the bill loop.
        return data2;
    }
}
