package com.velvirex.billing;

import android.content.Intent;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Manual bill screen. formjson() turns the entered bill and the static BillingConstant state into
 * the sync payload.
 */
public class ManualBillScreen extends Add {
    String dealer;
    String address;
    String shop;

    String name_st;
    String con_st;
    String qty_st;
    String prz_st;
    String name_st_offer;
    String conv_st_offer;
    String qty_st_offer;
    String tax_st;
    String sno_st;
    String item_name;
    String item_qty;
    String item_price;
    String version_no;

    TextView addr;
    long billdate;
    String billno;
    String datas;
    TextView dealername;
    String disresult;
    String ed_name;
    ShopDetailsDto finalshop;
    double intdisresult;
    TextView invoice;
    EditText invoiceEdit;
    String logout_emp_code;
    String logout_emp_id;
    EditText mDateEdit;
    EditText mMailIDEdit;
    RadioButton mMailYesRB;
    TextView mPaymentTextValue;
    String ofconv;
    String oflot;
    String ofname;
    String ofprice;
    String ofqty;
    String ofstock;
    int prevbillno;
    String report_billno;
    TextView shopname;
    TextView sno;
    TextView tax;
    String tot_price;
    String totalother;
    String totalvat;
    TextView totcst;
    TextView totprice;
    TextView tottax;
    String tottaxstring;
    String tottaxstring1;
    TextView totvat;
    List<ItemResponseDto> finalscreenitem = new ArrayList<>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<>();
    /**
     * Parallel lists: the entry at index i in each describes the same bill line.
     */
    List<String> arraysno = new ArrayList<>();
    List<String> arrayqty = new ArrayList<>();
    List<String> arrayprz = new ArrayList<>();
    List<String> arrayname = new ArrayList<>();
    List<String> arrayconvers = new ArrayList<>();
    List<String> arraytax = new ArrayList<>();
    List<String> arrayofname = new ArrayList<>();
    List<String> arrayofqty = new ArrayList<>();
    List<String> arrayofConv = new ArrayList<>();
    List<String> arraynameid = new ArrayList<>();
    List<String> arrayitemname = new ArrayList<>();
    List<String> arraystockitemid = new ArrayList<>();
    List<String> arrayitemlot = new ArrayList<>();
    List<String> arrayofferHsnList = new ArrayList<>();
    List<String> arrayHsnList = new ArrayList<>();
    List<String> arrayconv_value = new ArrayList<>();
    List<String> arraynameofferid = new ArrayList<>();
    List<String> arrayitemsellingprice = new ArrayList<>();
    List<String> arrayofferstock = new ArrayList<>();
    List<String> arrayofferitemname = new ArrayList<>();
    List<String> arrayconv_valueoffer = new ArrayList<>();
    List<String> arrayofferlot = new ArrayList<>();
    List<BillingDto> finalscreenbill = new ArrayList<>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<>();
    List<BillCancelDto> finalscreencancel = new ArrayList<>();
    TotalParentDto finalparent = new TotalParentDto();
    /**
     * Sent as they stand, so 0.0 goes out until another value is assigned.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    List<String> arrayvattax = new ArrayList<>();
    List<String> arraycsttax = new ArrayList<>();
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<>();
    List<PrintDto> printlist = new ArrayList<>();
    List<String> arraypriceoffer = new ArrayList<>();
    /**
     * Sums of per-line tax percentages, reset at each formjson() call.
     */
    double mTotalVatPercentage = 0.0;
    double mTotalOtherPercentage = 0.0;
    double mPrintDiscount = 0.0;


    /**
     * Builds one BillingDto from the screen and BillingConstant, wraps it in syncpost, and returns
     * syncpost as Gson JSON.
     */
    private String formjson() {
        // arrayconvers is emptied here, so its index i below lines up with the lines added by this
        // call.
        arrayconvers.clear();

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        address = addr.getText().toString().trim();
        totalvat = totvat.getText().toString().trim();
        totalother = totcst.getText().toString().trim();

        // The bill number is the trimmed prefix text followed by the entered number, which is not
        // trimmed.
        billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
        // Both text views must hold numbers, or Double.valueOf throws. For example, 18.0 + 4.5
        // gives "22.5", which is formatted as "22.50".
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())).doubleValue() + Double.valueOf(String.valueOf(totcst.getText().toString())).doubleValue());
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);
        billdate = System.currentTimeMillis();
        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        // A null discount is treated as 0.0 so the unboxing comparisons further down cannot throw.
        if (BillingConstant.discount == null) {
            BillingConstant.discount = 0.0;
        }
        // In "%" mode the discount is a percentage of price plus tax. For example, tot_price 100,
        // tax 18 and discount 5 give 5 * 118 / 100 = 5.9. Otherwise the discount is a flat amount
        // rounded to two decimals.
        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            double net = Double.parseDouble(tot_price) + Double.parseDouble(tottaxstring);
            double fin = BillingConstant.discount * net;
            double result = fin / 100;
            CommonMethods.prtMsg("in result befoore::::::" + result);
            disresult = Double.toString(result);
            String intdis = String.format("%.2f", result);
            intdisresult = Double.parseDouble(intdis);
            CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::" + net + "Double.parseDouble(tot_price) " + Double.parseDouble(tot_price) + "  " + Double.parseDouble(tottaxstring) + "fin" + fin);
            CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);
        } else {
            disresult = Double.toString(BillingConstant.discount);
            String intdis = String.format("%.2f", Double.parseDouble(disresult));
            intdisresult = Double.parseDouble(intdis);
            CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);
        }
        Double.toString(BillingConstant.discount);
        // The "button" extra picks the line source. "print" reads BillingConstant.sales with
        // vat_taxlist and other_taxlist, and the other values read BillingConstant.list. When
        // extras exist, "button" must be present, or equalsIgnoreCase throws.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                // The "print" path sets the static checkList flag, which the default offer path
                // below reads.
                BillingConstant.checkList = true;
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();
                CommonMethods.prtMsg("print loooop:::::::::::::");


                for (int i = 0; i < BillingConstant.sales.size(); i++) {
                    sno_st = BillingConstant.sales.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.sales.get(i).getName();
                    arrayname.add(name_st);

                    con_st = BillingConstant.sales.get(i).getConv();
                    arrayconvers.add(con_st);

                    qty_st = BillingConstant.sales.get(i).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());
                    arrayqty.add(qty_st);

                    prz_st = BillingConstant.sales.get(i).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);
                    tax_st = BillingConstant.sales.get(i).getTax();
                    arraytax.add(tax_st);
                    // vat_taxlist and other_taxlist must have at least as many entries as sales.
                    String vat = BillingConstant.vat_taxlist.get(i).toString();
                    arrayvattax.add(vat);
                    String other = BillingConstant.other_taxlist.get(i).toString();
                    arraycsttax.add(other);

                }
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
                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);
                    }
                }

            } else if (datas.equalsIgnoreCase("printsplit")) {
                CommonMethods.prtMsg("printsplit loooop:::::::::::::");
                CommonMethods.prtMsg("printsplit looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();
                for (int i = 0; i < BillingConstant.list.size(); i++) {
                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);

                    con_st = BillingConstant.list.get(i).getConv();

                    CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);
                    arrayconvers.add(con_st);

                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);

                    tax_st = BillingConstant.list.get(i).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);

                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);

                }
                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
                    if (BillingConstant.offerlist.size() != 0) {

                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);

                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
                    }
                }
            } else {
                CommonMethods.prtMsg("else looopppppp:::::::::");
                CommonMethods.prtMsg("else looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();

                for (int i = 0; i < BillingConstant.list.size(); i++) {

                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);

                    con_st = BillingConstant.list.get(i).getConv();

                    CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);
                    arrayconvers.add(con_st);

                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);

                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);

                    tax_st = BillingConstant.list.get(i).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);
                }

                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
                    }
                }

            }
        }

        // These lists are emptied before getItemid() so no entries from an earlier call remain.
        // The loop below reads them by the same index i as arrayname and arrayqty.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();

        getItemid();

        CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::" + arrayitemsellingprice);

        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();
        CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::" + arraynameofferid.size());


        CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::" + arrayconvers);
        CommonMethods.prtMsg("qty::::arrayconv_value:" + arrayconv_value);

        CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" + arrayvattax);
        int billlinenumber = 1;
        CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::" + arraynameid.size());
        mTotalVatPercentage = 0.0;
        mTotalOtherPercentage = 0.0;
        // Every parallel list read by index i must have at least arraynameid.size() entries, or
        // get() throws IndexOutOfBoundsException. This covers arraystockitemid, arrayitemname,
        // arrayconvers, arrayqty, arrayprz, arrayvattax, arraytax, arrayitemlot, arrayconv_value,
        // arrayHsnList and arrayitemsellingprice.
        for (int i = 0; i < arraynameid.size(); i++) {
            ItemResponseDto si = new ItemResponseDto();
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(i));
            String sno = arraynameid.get(i);
            String stock_id = arraystockitemid.get(i);

            String item_name = arrayitemname.get(i);

            String item_vat = null;
            // When a discount is in force, the line VAT comes from mSalePrintableVatTax, read only
            // if mSalePrintableOtherTax has entries. Otherwise item_vat stays null.
            if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {
                if (BillingConstant.mSalePrintableOtherTax.size() > 0) {
                    item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                }
                CommonMethods.prtMsg("inserting data  else " + item_vat);

            } else {
                item_vat = arrayvattax.get(i);
                CommonMethods.prtMsg("inserting data if   " + item_vat);

            }
            CommonMethods.prtMsg("item vaaaaaat  " + item_vat + "     " + BillingConstant.discount + "   " + arrayvattax.get(i) + "     ");
            String item_other=null;

            if (BillingConstant.mSalePrintableOtherTax.size() > 0) {
                item_other = String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i).toString());

            }

            String item_price = arrayitemsellingprice.get(i);

            String item_conv = arrayconvers.get(i);
            // Quantities entered in EA are converted using the item's conversion value
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                // For example, 24 EA with a conversion value of 12 gives "2.0". A conversion value
                // of 0 gives Infinity or NaN, not an exception.
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))).doubleValue() / Double.valueOf(String.valueOf(arrayconv_value.get(i))).doubleValue());
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);

            }

            System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice + "  siz " + arrayprz);
            // A discounted bill sends the discounted line price from mSalePrintablePrice. An
            // undiscounted bill sends the price as entered.
            if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {

                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            } else {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }


            double tax = 0;
            double vat_tax = 0;
            double other_tax = 0;

            String ed_name = arrayname.get(i).toString();
            // Tax ids are stored as "vat<item name>" and "other<item name>"
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                // The match ignores case. If several ids match, vat_tax keeps the last one while
                // tax adds them all. mTotalVatPercentage adds percentages across all lines, so two
                // lines at 9% give 18.0.
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {

                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }


            String lotno = arrayitemlot.get(i);

            String conv_value = arrayconv_value.get(i);

            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(i));
            String arraytax_1 = arraytax.get(i);


            // The item id must parse as an int, or this throws NumberFormatException.
            si.setId(Integer.parseInt(sno));
            si.setLotNo(lotno);

            // finish() only closes the screen once this method returns; the loop still runs to the
            // end, this line carries no stock id, and the payload is still built and returned. A
            // null or "0" stock id gets the toast, the mail report and the jump to MenuScreen.
            if (stock_id != null && !"0".equals(stock_id)) {
                si.setStockId(String.valueOf(stock_id));
            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                Intent i1 = new Intent(ManualBillScreen.this, MenuScreen.class);
                startActivity(i1);
                finish();
            }

            si.setItemName(item_name);
            si.setHsnNumber(arrayHsnList.get(i));
            si.setDescription("itemdesc");
            si.setQuantity(arrayqty.get(i));
            // Item line numbers start at 1.
            si.setBillLineNumber(i + 1);

            si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));

            double totalll_vat = 0;
            // Per-line tax amounts always come from BillingConstant.sales by index, even in the
            // "printsplit" and default paths where the other line data came from
            // BillingConstant.list. So sales must hold at least arraynameid.size() entries. A null
            // or empty tax string counts as 0.
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }
            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());

            double totalll_cst = 0;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }

            // The unit price is the item's selling price, while setPrice above carries the line
            // price.
            si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
            si.setStatus_measure("KG");
            si.setConversion(Double.parseDouble(conv_value));
            CommonMethods.prtMsg("inserting data   " + item_vat);
            si.setItemTaxX(String.format("%.2f", totalll_vat));
            si.setItemTaxY(String.format("%.2f", totalll_cst));
            si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
            si.setItemTaxYPercentage(String.format("%.2f", other_tax));
            si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));



            CommonMethods.prtMsg("printlist size in json        I" + i + "    " + printlist.size());

            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }
            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());

            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }
            CommonMethods.prtMsg("totalll_cst        I" + i + "    " + totalll_cst);
            double totalll = 0;
            totalll = totalll_vat + totalll_cst;
            si.setItemTotalTax(String.format("%.2f", totalll));
            // Net amount is the price rounded to two decimals plus both tax amounts, e.g. 100.004
            // rounds to 100.0, plus 9 + 9 gives 118.0.
            si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll);
            // item_vat must not be null here, because Double.parseDouble(null) throws even inside
            // this log call. It is null when a discount is set and mSalePrintableOtherTax is
            // empty.
            CommonMethods.prtMsg("setNetamt" + Double.parseDouble(item_price) + Double.parseDouble(item_vat));

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));

            finalscreenitem.add(si);
            CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
            billlinenumber++;
        }
        // The number of item lines; offer line numbers continue from it.
        prevbillno = arraynameid.size();


        // Offer rows depend on the same "button" extra. "print" sends real offer rows when
        // offerlist has entries. "printsplit" always sends placeholder rows. Any other value sends
        // real rows only when checkList is set and offerlist has entries.
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {


                for (int j = 0; j < arraynameofferid.size(); j++) {


                    OfferResponseDto oi = new OfferResponseDto();

                    CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::" + BillingConstant.offerlist.size() + "    array size is::::::::" + arraynameofferid.size());
                    if (BillingConstant.offerlist.size() != 0) {
                        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::" + BillingConstant.offerlist.size() + "j:::::::" + j + "    array size is::::::::" + arraynameofferid.size());
                        ofname = arrayofferitemname.get(j).toString();
                        ofqty = arrayofqty.get(j).toString();
                        ofstock = arrayofferstock.get(j);
                        oflot = arrayofferlot.get(j);
                        ofconv = arrayofConv.get(j);
                        ofprice = arraypriceoffer.get(j);
                        String offer_id = arraynameofferid.get(j);


                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);
                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);
                        oi.setHsnNumber(arrayofferHsnList.get(j));

                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        ofqty = arrayofqty.get(j);

                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);

                        if (ofstock != null && !"0".equals(ofstock)) {
                            oi.setStockId(String.valueOf(ofstock));
                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                            Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
                            startActivity(i);
                            finish();
                        }

                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j + 1);
                        oi.setOfferItemPrice(Double.parseDouble(ofprice));
                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));

                    } else {
                        // A placeholder offer row uses "0" or 0 in every field and line number 0.
                        oi.setOfferitemName("0");
                        oi.setHsnNumber("0");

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


            } else if (datas.equalsIgnoreCase("printsplit")) {

                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    oi.setOfferitemName("0");
                    oi.setHsnNumber("0");
                    oi.setOfferQuantity("0");
                    oi.setOfferitemid(0);
                    oi.setStockId("0");
                    oi.setLotNo("0");
                    oi.setBillLineNumber(0);
                    oi.setStatus_measure("0");
                    oi.setOfferItemPrice(0.0);
                    finalscreenofferitem.add(oi);
                }

            } else {
                for (int j = 0; j < arraynameofferid.size(); j++) {

                    OfferResponseDto oi = new OfferResponseDto();

                    // checkList is a static flag set only by the "print" path, so its value here
                    // can come from an earlier bill.
                    if (BillingConstant.checkList) {
                        if (BillingConstant.offerlist.size() != 0) {
                            ofname = arrayofferitemname.get(j).toString();
                            ofqty = arrayofqty.get(j).toString();
                            ofstock = arrayofferstock.get(j);
                            ofconv = arrayofConv.get(j).toString();
                            oflot = arrayofferlot.get(j);
                            String offer_id = arraynameofferid.get(j);
                            ofprice = arraypriceoffer.get(j);

                            CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                            CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                            CommonMethods.prtMsg("array of name:::::::" + ofname);

                            oi.setOfferitemName(ofname);


                            oi.setHsnNumber(arrayofferHsnList.get(j));

                            CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                            // Only this path divides EA offer quantities by the offer conversion
                            // value, e.g. 12 EA / 6 = "2.0". The "print" path sends arrayofqty as
                            // entered.
                            if (arrayofConv.get(j).equalsIgnoreCase("EA")) {
                                ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))).doubleValue() / Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))).doubleValue());
                                BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
                            } else {
                                ofqty = arrayofqty.get(j);

                                BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);

                            }
                            oi.setOfferQuantity(ofqty);

                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            oi.setStatus_measure(ofconv);

                            if (ofstock != null && !"0".equals(ofstock)) {
                                oi.setStockId(String.valueOf(ofstock));
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                                Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
                                startActivity(i);
                                finish();
                            }
                            oi.setBillLineNumber(prevbillno + j + 1);
                            oi.setOfferItemPrice(Double.parseDouble(ofprice));
                            CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));
                        } else {
                            oi.setOfferitemName("0");
                            oi.setHsnNumber("0");

                            oi.setOfferQuantity("0");
                            oi.setOfferitemid(0);
                            oi.setStockId("0");
                            oi.setLotNo("0");
                            oi.setBillLineNumber(0);
                            oi.setOfferItemPrice(0.0);
                            oi.setStatus_measure("0");
                        }

                    } else {
                        oi.setOfferitemName("0");
                        oi.setHsnNumber("0");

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

        for (int i = 0; i < finalscreenitem.size(); i++) {
            CommonMethods.prtMsg("item of list::::::;;" + finalscreenitem.get(i).getItemName());
        }

        finalshop = null;
        String q;
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            q = "SELECT * FROM shop_details WHERE shop_id = '"
                    + BillingConstant.tempshop.replace("'", "''") + "'";
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);

            finalshop = collectData(q);
        } else {
            finalshop = null;
        }

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());


        double tott_price = 0;
        double netamt = 0;
        double sum_dis = 0;

        // The sum of the discounted line prices; it is used only when a discount is set.
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {

            double tot_pri = Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
            tott_price = tott_price + tot_pri;
        }


        TotalParentDto p = new TotalParentDto();
        p.setSumadddis("0.0");

        if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {
            p.setSumamt(String.format("%.2f", tott_price));
        } else {

            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));
        }
        // payableamt, retailer_credit, currentcrdit and outamt must all hold numeric strings.
        p.setSumcash(String.format("%.2f", Double.parseDouble(BillingConstant.payableamt)));
        p.setSumcredit(String.format("%.2f", Double.parseDouble(BillingConstant.retailer_credit)));
        if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {
            // With a discount, the sent discount is the pre-discount total minus the sum of
            // discounted line prices, e.g. 1180.00 - 1121.00 = 59.0. The else branch only runs
            // with discount 0.0, since null was replaced at the start.
            sum_dis = (BillingConstant.mTotalPriceWithoutDiscount - tott_price);
        } else {
            sum_dis = BillingConstant.discount;
        }
        System.out.println("tottalllll Test ::::::: " + sum_dis + " " + BillingConstant.mTotalPriceWithoutDiscount + " " + tott_price);
        // Discounts of 0.9 or less are sent as 0, e.g. 1000.0 - 999.2 = 0.8 becomes 0.
        if (sum_dis > 0.9) {

        } else {
            sum_dis =0;
        }

        mPrintDiscount=sum_dis;
        p.setSumdis(String.valueOf(sum_dis));
        // This reads totalvat and totalother as captured from the text views at the start, before
        // totalvat is replaced below. So the summed tax keeps the on-screen VAT even when sumtaxX
        // later uses the per-line sum.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totalvat)).doubleValue() + Double.valueOf(String.valueOf(totalother)).doubleValue());
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);

        // Without a discount, the VAT total is recomputed as the sum of per-line VAT strings. With
        // a discount, the total read from the screen stays.
        double ttotalvat = 0;
        if (BillingConstant.discount != null && BillingConstant.discount != 0.0) {


        } else {
            for (int j = 0; j < arrayvattax.size(); j++) {
                ttotalvat = ttotalvat + Double.valueOf(arrayvattax.get(j).toString());
                CommonMethods.prtMsg("inserting data if   " + ttotalvat);
            }
            totalvat = String.valueOf(ttotalvat);

        }


        CommonMethods.prtMsg("vattttttt " + mTotalVatPercentage + "   " + mTotalOtherPercentage);
        p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        p.setSumtaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        p.setSumtaxY(String.format("%.2f", Double.parseDouble(totalother)));
        p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
        p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
        p.setTotalTaxPercentage(String.format("%.2f", (mTotalVatPercentage + mTotalOtherPercentage)));


        // The net amount is taken from the tottax view.
        String net_amt = tottax.getText().toString();
        netamt = Double.parseDouble(net_amt);
        p.setNetamount(String.format("%.2f", netamt));
        finalparent = p;

        BillingDto b;

        // This local list shadows the field of the same name. Only this local list goes into the
        // payload.
        List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

        b = new BillingDto();
        b.setImei_no(Constant.Imei_no);
        CommonMethods.prtMsg("manual bill test :::::::: " + billno + "    " + report_billno);
        b.setBillNo(billno.toUpperCase());
        b.setItemCount((finalscreenitem.size()));
        b.setDiscount(String.valueOf(sum_dis));
        b.setEmpCode(Constant.emp_code);
        b.setEmp_id(Constant.Emp_Id);
        CommonMethods.prtMsg("order date ::::::::: " + System.currentTimeMillis());

        Calendar c = Calendar.getInstance();
        CommonMethods.prtMsg("Current time => " + c.getTime());

        // HH gives 24-hour time, e.g. 14:05:09.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        // The order date is the entered date combined with the current time of day
        b.setOrderDate(convertLongDate(mDateEdit.getText().toString() + " " + formattedDate));
        b.setBillType("manual");

        b.setReturnValue(String.valueOf(0));
        // A tinno that is present and not "0" marks the bill "form8"; otherwise it is "form8b".
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            b.setTintype("form8");
        } else {
            b.setTintype("form8b");
        }

        // Constant.role must parse as an int; version_no below must as well.
        Integer rol = Integer.parseInt(Constant.role);
        b.setRoll(rol);
        // Ids containing "TMP", and empty ids, are sent as shop id "0".
        if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
            b.setShopId(BillingConstant.re_id);
        } else {
            b.setShopId("0");
        }
        b.setReturnreason("0");
        b.setTaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        b.setTaxY(String.format("%.2f", Double.parseDouble(totalother)));
        b.setTotalAmount(Double.parseDouble(tot_price));

        b.setUnitSellingPrice(123);
        b.setCurrentCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit))));
        b.setPreviousCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.outamt))));
        b.setTotalCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.retailer_credit))));
        b.setCash(Double.parseDouble(BillingConstant.payableamt));
        b.setState(Constant.state);
        b.setTotalTax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        b.setRouteId(BillingConstant.mainRouteId);
        b.setReturnValue("0");

        b.setItemList(finalscreenitem);
        b.setOfferList(finalscreenofferitem);

        b.setLati(String.valueOf(latitude));
        b.setLongi(String.valueOf(longitude));
        netamt = Double.parseDouble(tottax.getText().toString());
        b.setNet_amount(String.format("%.2f", netamt));
        b.setItem_amount(String.format("%.2f", Double.parseDouble(tot_price)));
        b.setShopDetailsDtos(finalshop);
        // A mail id is sent only when the Yes button is checked; otherwise it is null.
        if (mMailYesRB.isChecked()) {
            b.setMailStatus(true);
            b.setMailId(mMailIDEdit.getText().toString().trim());
        } else {
            b.setMailStatus(false);
            b.setMailId(null);
        }
        b.setAdditionalDiscount("0.0");
        b.setRefBillNo("0");
        b.setChild_address("0");
        b.setChild_name("0");
        if (BillingConstant.mSaleOfficerName != null) {
            b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
        }

        b.setTotal(p);
        b.setSaleType(mPaymentTextValue.getText().toString());

        b.setSubRouteId(BillingConstant.mainRouteId);
        b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
        b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));
        finalscreenbill.add(b);

        // Shops already sent with a bill are not sent again in the shop list
        for (int i = 0; i < finalscreenbill.size(); i++) {
            ShopDetailsDto billShop = finalscreenbill.get(i).getShopDetailsDtos();
            if (billShop == null) {
                continue;
            }
            String mShopIdBilllist = billShop.getShopId();
            // The match ignores case, and every shop in finalscreenshop must have a non-null shop
            // id.
            for (int k = 0; k < finalscreenshop.size(); k++) {
                if (finalscreenshop.get(k).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
                    finalscreenshop.remove(k);
                }
            }
        }

        syncpost.setEmp_id(Constant.Emp_Id);
        syncpost.setImei_no(Constant.Imei_no);
        syncpost.setVersion_no(Integer.valueOf(version_no));
        syncpost.setRole(Integer.valueOf(Constant.role));
        syncpost.setLatitude(String.valueOf(latitude));
        syncpost.setLongitude(String.valueOf(longitude));
        syncpost.setShopDetailsDtos(finalscreenshop);
        syncpost.setBillingDtos(finalscreenbill);
        syncpost.setBillCancelDtos(finalscreencancel);
        syncpost.setDate(System.currentTimeMillis());
        syncpost.setSub_emp_id(logout_emp_id);
        // syncpost is a field, so every call refills the same object and adds it to
        // finalscreensync again.
        finalscreensync.add(syncpost);


        Gson gson = new Gson();
        // The JSON includes the nested bill, its item and offer lists, and the shop list.
        String d = gson.toJson(syncpost);
        CommonMethods.prtMsg("final Details ::::" + d.toString());

        return d;
    }


}
