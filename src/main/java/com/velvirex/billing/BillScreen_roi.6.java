package com.velvirex.billing;
import android.content.Intent;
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
import java.util.List;

public class BillScreen_roi extends Add {

    RadioButton mMailYesRB;
    TextView mPaymentTextValue;
    EditText mMailIDEdit;

    String shop,address,dealer,billno,report_billno,tot_price,ed_name,item_name,item_qty,item_price,qty_st,prz_st,sno_st,con_st,tax_st,name_st,totalvat,totalother;
    String name_st_offer, conv_st_offer,qty_st_offer;
    String ofname,ofqty,ofstock,ofconv,oflot,ofprice;
    TextView shopname,addr,dealername,sno,tax,totprice,tottax,totvat,totcst;
    long billdate;

    List<ItemResponseDto> finalscreenitem = new ArrayList<>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<>();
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
    List<String> arrayHsnList = new ArrayList<>();
    List<String> arrayconv_value = new ArrayList<>();
    List<String> arraynameofferid = new ArrayList<>();
    List<String> arrayitemsellingprice = new ArrayList<>();
    List<String> arrayofferstock = new ArrayList<>();
    List<String> arrayofferitemname = new ArrayList<>();
    List<String> arrayconv_valueoffer = new ArrayList<>();
    List<String> arrayofferlot = new ArrayList<>();
    List<String> arrayofferHsnList = new ArrayList<>();
    String datas,logout_emp_code,logout_emp_id;
    List<BillingDto> finalscreenbill = new ArrayList<>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<>();
    List<BillCancelDto> finalscreencancel = new ArrayList<>();
    TotalParentDto finalparent = new TotalParentDto();
    int prevbillno;
    String disresult;
    double intdisresult;

    double latitude = 0.0, longitude = 0.0;
    List<String> arrayvattax = new ArrayList<>();
    List<String> arraycsttax = new ArrayList<>();
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<>();
    List<PrintDto> printlist = new ArrayList<>();
    String tottaxstring1, tottaxstring;
    ShopDetailsDto finalshop;
    List<String> arraypriceoffer = new ArrayList<>();
    String version_no;
    String mWriteData;
    double mTotalVatPercentage = 0 , mTotalOtherPercentage = 0;
    double mPrintDiscount = 0;

    /**
     * Builds the sync payload for the bill on screen and returns it as JSON. It also stores the
     * JSON of every payload queued so far in mWriteData. The item, offer, shop and sale-screen
     * lists must already be filled, because every section below reads them by position.
     */
    private String formjson() {
        // Cleared first so that arrayconvers.get(i) in the item loop lines up with the rows
        // collected below.
        arrayconvers.clear();

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        address = addr.getText().toString().trim();
        totalvat = totvat.getText().toString().trim();
        totalother = totcst.getText().toString().trim();
        billno = report_billno;
        // Total tax is VAT plus other tax, read from the labels, for example 12.50 + 3.25 =
        // "15.75". It feeds the discount base above and is replaced further down by the
        // sale-screen edit values.
        tottaxstring = String.valueOf(Double.valueOf(totvat.getText().toString()) + Double.valueOf(totcst.getText().toString()));
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);

        billdate = System.currentTimeMillis();
        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        // A missing discount is stored as 0.0 so the percentage arithmetic below works on a
        // number.
        if (BillingConstant.discount == null) {
            BillingConstant.discount = 0.0;
        }

        // A percentage discount is taken from price plus tax. For example, price 200 + tax 15.70 =
        // 215.70, and 10 % of that gives 21.57 after rounding to two places.
        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            double net = Double.parseDouble(tot_price) + Double.parseDouble(tottaxstring);
            double fin = (BillingConstant.discount * (net));
            double result = fin / 100;
            CommonMethods.prtMsg("in result befoore::::::" + tottaxstring + "       " + tot_price + "       " + result);
            disresult = Double.toString(result);
            intdisresult = Double.parseDouble(String.format("%.2f", result));
            CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::" + net + "Double.parseDouble(tot_price) " + Double.parseDouble(tot_price) + "  " + Double.parseDouble(tottaxstring) +
                    "fin" + fin);
            CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);
        } else {
            // Any other discount type is treated as a flat amount and only rounded to two places.
            disresult = Double.toString(BillingConstant.discount);
            intdisresult = Double.parseDouble(String.format("%.2f", Double.parseDouble(disresult)));
            CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);
        }
        String disresult = Double.toString(BillingConstant.discount);

        // The "button" extra picks the row source. "print" reads BillingConstant.sales, taking VAT
        // and other tax from vat_taxlist and other_taxlist at the same index. "printsplit" and
        // every other value read BillingConstant.list, whose rows carry their own taxes. With no
        // extras, no rows are collected here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                BillingConstant.checkList = true;

                arrayvattax = new ArrayList<>();
                arraycsttax = new ArrayList<>();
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

                    // vat_taxlist and other_taxlist must have an entry for every sales row.
                    String vat = BillingConstant.vat_taxlist.get(i).toString();
                    arrayvattax.add(vat);
                    String other = BillingConstant.other_taxlist.get(i).toString();
                    arraycsttax.add(other);

                }

                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(i).getConv();
                        arrayofConv.add(conv_st_offer);
                        CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(i).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(i).getOffname();

                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);
                    }
                }

            }

            else if (datas.equalsIgnoreCase("printsplit")) {
                CommonMethods.prtMsg("printsplit loooop:::::::::::::");
                CommonMethods.prtMsg("printsplit looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<>();
                arraycsttax = new ArrayList<>();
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

                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(i).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(i).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(i).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
                    }
                }
            } else {
                CommonMethods.prtMsg("else looopppppp:::::::::");
                CommonMethods.prtMsg("else looopppppp:::::::::" + BillingConstant.list.size());
                arrayvattax = new ArrayList<>();
                arraycsttax = new ArrayList<>();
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

                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(i).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(i).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(i).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
                    }
                }
            }
        }


        // These lists are refilled by getItemid(). Clearing them first keeps their positions
        // matched to the collected sale rows.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();

        getItemid();
        CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::" + arrayitemsellingprice);


        // Likewise refilled by getofferItemid(). The offer loops read them by the same index j as
        // arrayofqty and arrayofConv.
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();


        getofferItemid();
        CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::" + arraynameofferid.size());
        CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::" +  arrayconvers);
        CommonMethods.prtMsg("qty::::arrayconv_value:" +  arrayconv_value);
        CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" +  arrayvattax);
        int billLin=1;
        CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::" +  arraynameid.size());
        // Reset here because the tax loops add into them for every item.
        mTotalVatPercentage = 0;
        mTotalOtherPercentage = 0;
        // One item line is built per entry in arraynameid. Every parallel list read at index i
        // must hold at least as many entries, or get(i) throws. That covers arraystockitemid,
        // arrayitemname, arrayvattax, arrayconvers, arrayqty, arrayconv_value, arrayprz,
        // arrayname, arrayitemlot, arraytax, arrayHsnList, arrayitemsellingprice and
        // BillingConstant.sales.
        for (int i = 0; i < arraynameid.size(); i++) {

            ItemResponseDto si = new ItemResponseDto();

            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" +  arrayitemsellingprice.get(i));


            String sno = arraynameid.get(i) ;
            String stock_id = arraystockitemid.get(i);
            String item_name = arrayitemname.get(i);
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" +  arrayitemsellingprice.get(i));

            String  item_vat = null ;
            System.out.println("sizeeeeeeeeeeee discountCheck"+BillingConstant.mSalePrintablePrice +"  vat " + BillingConstant.mSalePrintableVatTax +"  other " +BillingConstant.mSalePrintableOtherTax);
            // With a discount, item_vat is taken only from mSalePrintableVatTax, and it stays null
            // when that list is empty.
            if(BillingConstant.discount == null|| BillingConstant.discount == 0.0) {
                if(BillingConstant.mSalePrintableVatTax.size()>0) {
                    item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                }else {
                    item_vat = arrayvattax.get(i);
                }

                CommonMethods.prtMsg("inserting data if   " + item_vat);

            }else {

                if(BillingConstant.mSalePrintableVatTax.size()>0) {
                    item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                }

                CommonMethods.prtMsg("inserting data  else " + item_vat);
            }

            CommonMethods.prtMsg("item vaaaaaat  " + item_vat+"     "+BillingConstant.discount+"   "+arrayvattax.get(i)+"     ");
            String item_cst = "";
            if(BillingConstant.mSalePrintableOtherTax.size()>0) {
                item_cst = String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i).toString());
            }

            // For "EA" rows the quantity is divided by the conversion value, for example 24 / 12 =
            // "2.0". The line still sends the raw arrayqty value as its quantity.
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            System.out.println("sizeeeeeeeeeeee "+BillingConstant.mSalePrintablePrice +"  siz " + arrayprz);
            String item_price;
            // Without a discount, the row's own price is used. With a discount, the per-line price
            // from mSalePrintablePrice at the same index is used, so that list must match the
            // items in length.
            if(BillingConstant.discount == null|| BillingConstant.discount == 0.0) {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }else {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            }

            double tax = 0.0;
            double vat_tax = 0.0;
            double other_tax = 0.0;
            String ed_name = arrayname.get(i).toString();

            // mTaxid and mTaxValue are parallel lists. A VAT rate is keyed as "vat" plus the item
            // name and matched ignoring case. Every matching entry is added, so a duplicated key
            // doubles the rate. The rate is also added into the bill-wide mTotalVatPercentage,
            // which makes that a sum over items: two items at 5 give 10.
            for (int ip = 0; ip < BillingConstant.mTaxid.size(); ip++) {
                if (String.valueOf(BillingConstant.mTaxid.get(ip)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip).toString()));
                    vat_tax = vat_tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip).toString()));
                    mTotalVatPercentage = mTotalVatPercentage+(Double.valueOf(BillingConstant.mTaxValue.get(ip).toString()));
                }
            }

            // Same lookup for the other tax, keyed as "other" plus the item name.
            for (int ip1 = 0; ip1 < BillingConstant.mTaxid.size(); ip1++) {
                if (String.valueOf(BillingConstant.mTaxid.get(ip1)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage = mTotalOtherPercentage + (Double.valueOf(BillingConstant.mTaxValue.get(ip1).toString()));
                    tax = tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip1).toString()));
                    other_tax = other_tax + (Double.valueOf(BillingConstant.mTaxValue.get(ip1).toString()));
                }
            }

            String lotno = arrayitemlot.get(i);
            String conv_value = arrayconv_value.get(i);
            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" +  arrayconv_value.get(i));

            String price = arraytax.get(i);
            si.setId(Integer.parseInt(sno));
            si.setLotNo(lotno);
            // A stock id of null or "0" shows a toast, mails a report, opens the menu and finishes
            // this screen. finish() does not return from this method, so the loop still runs and
            // the payload is still built.
            if (!"0".equals(stock_id) && stock_id != null) {
                si.setStockId(String.valueOf(stock_id));
            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                Intent i1 = new Intent(BillScreen_roi.this, MenuScreen.class);
                startActivity(i1);
                finish();
            }

            CommonMethods.prtMsg("item Check offer and sale HSN ::::::::: "+item_name+"    " +arrayname+"   "+arrayofname);
            si.setItemName(item_name);
            si.setHsnNumber(arrayHsnList.get(i));
            si.setDescription("itemdesc");
            si.setQuantity(arrayqty.get(i));
            si.setBillLineNumber(i + 1);
            si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));
            double totalll_vat = 0.0;
            // Tax amounts always come from BillingConstant.sales, whichever button path filled the
            // lists. A null or empty value counts as 0.
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble((BillingConstant.sales.get(i).getVat_tax()));
            }
            CommonMethods.prtMsg("totalll_vat        I"+i+"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());
            double totalll_cst = 0.0;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble((BillingConstant.sales.get(i).getOther_tax()));
            }

            si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
            si.setStatus_measure("KG");
            si.setConversion(Double.parseDouble(conv_value));

            // The X and Y fields carry tax amounts, while the percentage fields carry the summed
            // rates found above.
            si.setItemTaxX(String.format("%.2f", totalll_vat));
            si.setItemTaxY(String.format("%.2f", totalll_cst));
            si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
            si.setItemTaxYPercentage(String.format("%.2f", other_tax));
            si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

            CommonMethods.prtMsg("printlist size in json        I"+i+"    "+printlist.size());

            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble((BillingConstant.sales.get(i).getVat_tax()));
            }
            CommonMethods.prtMsg("totalll_vat        I"+i+"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble((BillingConstant.sales.get(i).getOther_tax()));
            }

            CommonMethods.prtMsg("totalll_cst        I"+i+"    "+totalll_cst);

            double totalll =  totalll_cst + totalll_vat;
            si.setItemTotalTax(String.format("%.2f", totalll));
            // Net is the rounded price plus both tax amounts, for example 100.46 + 5.00 + 2.50 =
            // 107.96.
            si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll);

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            finalscreenitem.add(si);
            CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
            billLin++;
        }

        // Number of item lines, used as the base for offer line numbers.
        prevbillno = arraynameid.size();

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

                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        oi.setHsnNumber(arrayofferHsnList.get(j));
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        // On the "print" path the offer quantity is sent as stored, with no "EA"
                        // conversion.
                        ofqty = arrayofqty.get(j);
                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        if (!"0".equals(ofstock) && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));
                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            Intent i1 = new Intent(BillScreen_roi.this, MenuScreen.class);
                            startActivity(i1);
                            finish();
                        }
                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j + 1);
                        oi.setOfferItemPrice(Double.parseDouble(ofprice));

                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));
                    } else {
                        oi.setOfferitemName("0");
                        oi.setOfferQuantity("0");
                        oi.setOfferitemid(0);
                        oi.setHsnNumber("0");
                        oi.setStockId("0");
                        oi.setLotNo("0");
                        oi.setBillLineNumber(0);
                        oi.setOfferItemPrice(0.0);
                        oi.setStatus_measure("0");
                    }
                    finalscreenofferitem.add(oi);
                }
            }
            else if (datas.equalsIgnoreCase("printsplit")) {
                // "printsplit" always sends placeholder offer lines, one per offer id.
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
            }
            else {
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    // The default button path emits real offer lines only when checkList is true.
                    // Within this method only the "print" path sets it, and nothing here resets
                    // it. The flag therefore carries over from an earlier print on the shared
                    // BillingConstant.
                    if (BillingConstant.checkList == true) {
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

                            CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                            oi.setHsnNumber(arrayofferHsnList.get(j));
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                            // On the default path, "EA" offer quantities are divided by
                            // arrayconv_valueoffer, for example 6 / 6 = "1.0".
                            if (arrayofConv.get(j).equalsIgnoreCase("EA")) {
                                ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))) / Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))));
                                BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
                            } else {
                                ofqty = arrayofqty.get(j);
                                BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                            }

                            oi.setOfferQuantity(ofqty);
                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            oi.setStatus_measure(ofconv);
                            // Here the offer stock id is parsed as an int, so it must be numeric
                            // text. Any value parsing to 0, such as "00", is rejected as well.
                            if (ofstock != null && Integer.parseInt(ofstock) != 0) {
                                oi.setStockId(String.valueOf(ofstock));
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                                Intent i1 = new Intent(BillScreen_roi.this, MenuScreen.class);
                                startActivity(i1);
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

        // The shop row is looked up only for a non-empty tempshop; otherwise finalshop stays null.
        finalshop = null;
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            // quotes are doubled so the shop id cannot break out of the SQL literal
            String q = "SELECT * FROM shop_details WHERE shop_id = '" + BillingConstant.tempshop.replace("'", "''") + "'";
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);
            finalshop = collectData(q);
        } else {
            finalshop = null;
        }
        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());


        double tott_price = 0;
        for (int ip = 0; ip < BillingConstant.mSalePrintablePrice.size(); ip++) {
            tott_price = tott_price + (Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(ip))));
        }

        double mTempPriceCheck = 0 ;
        double mTempVatTaxCheck= 0;
        double mTempOtherTaxCheck = 0;

      // Sum of the discounted line prices, used for the discount amount below.
      for(int inc = 0 ; inc< BillingConstant.mSalePrintablePrice.size() ; inc++) {
            mTempPriceCheck = mTempPriceCheck + Double.parseDouble(BillingConstant.mSalePrintablePrice.get(inc).toString());
        }

        // Tax totals are read from the sale screen's edit fields. An empty field counts as 0, and
        // any other text must parse as a double.
        if(SaleScreen_roi.mVatEdit.getText().toString()!=null && SaleScreen_roi.mVatEdit.getText().length()>0) {
            mTempVatTaxCheck = Double.parseDouble(SaleScreen_roi.mVatEdit.getText().toString());
        }
        if(SaleScreen_roi.mOtherTaxEdit.getText().toString()!=null && SaleScreen_roi.mOtherTaxEdit.getText().length()>0) {
            mTempOtherTaxCheck = Double.parseDouble(SaleScreen_roi.mOtherTaxEdit.getText().toString());
        }


        TotalParentDto p = new TotalParentDto();
        p.setSumadddis("0.0");

        if(BillingConstant.discount == null || BillingConstant.discount == 0.0) {
            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));
        }else {
            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));

        }
        // The cash sum is taken from SaleScreen_roi.mAmountPaindCheck.
        p.setSumcash(String.format("%.2f", SaleScreen_roi.mAmountPaindCheck));

        // Credit falls back to 0.00 when the sale screen has no credit field.
        if (SaleScreen_roi.mTotalCreditEdit != null) {
            p.setSumcredit(String.format("%.2f", Double.parseDouble(SaleScreen_roi.mTotalCreditEdit.getText().toString())));
        } else {
            p.setSumcredit(String.format("%.2f", 0.0));
        }

        // With no discount, the discount itself (0.0) is used. With a discount, it is the
        // pre-discount total minus the sum of the discounted line prices, for example 500.00 -
        // 475.50 = 24.50.
        double sum_dis = 0;
        if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
            sum_dis = BillingConstant.discount;
        } else {
            sum_dis = BillingConstant.mTotalPriceWithoutDiscount - mTempPriceCheck;
        }

        // Only amounts above 0.9 are kept. 0.75 and exactly 0.9 both become 0, and the result is
        // used for the printed discount and the bill.
        if(sum_dis>0.9){

        }else {
            sum_dis = 0;
        }

        mPrintDiscount = sum_dis;
        // Written unformatted, so it can carry more than two decimal places.
        p.setSumdis(String.valueOf(sum_dis));

        // Total tax is recomputed from the edit-field values, and sumtax and the bill's totalTax
        // use this figure.
        tottaxstring = String.valueOf(mTempOtherTaxCheck + mTempVatTaxCheck);
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));


        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);
        double ttotalvat = 0;
        if(BillingConstant.discount == null || BillingConstant.discount == 0.0) {
            for (int i = 0; i < arrayvattax.size(); i++) {
                ttotalvat = ttotalvat + (Double.valueOf(arrayvattax.get(i).toString()));
                CommonMethods.prtMsg("inserting data if   " + ttotalvat);

            }
            totalvat = String.valueOf(ttotalvat);
        }

        CommonMethods.prtMsg("vattttttt "+mTotalVatPercentage+"   "+mTotalOtherPercentage);

        p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        p.setSumtaxX(String.format("%.2f", mTempVatTaxCheck));
        p.setSumtaxY(String.format("%.2f", mTempOtherTaxCheck));
        // These percentages are sums of the rates over all items, not averages.
        p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
        p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
        p.setTotalTaxPercentage(String.format("%.2f", mTotalVatPercentage+mTotalOtherPercentage));

        double tottall = Double.parseDouble(tottax.getText().toString());

        p.setNetamount(String.format("%.2f", Double.parseDouble(SaleScreen_roi.mNetAmountEdit.getText().toString().trim())));
        finalparent = p;


        BillingDto b = new BillingDto();
        // A fresh local list per call, so each payload carries only this one bill.
        List<BillingDto> finalscreenbill = new ArrayList<>();
        b.setImei_no(Constant.Imei_no);
        b.setBillNo(billno.toUpperCase());
        b.setItemCount(finalscreenitem.size());
        b.setDiscount(String.valueOf(sum_dis));
        b.setEmpCode(Constant.emp_code);
        b.setEmp_id(Constant.Emp_Id);
        // The order date is taken when the payload is built, separately from billdate above.
        b.setOrderDate(System.currentTimeMillis());
        b.setBillType("auto");
        b.setReturnValue(String.valueOf(0));

        // The tin type is "form8" when tinno is set and not "0", otherwise "form8b".
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            b.setTintype("form8");
        } else {
            b.setTintype("form8b");
        }
        // Constant.role must be integer text.
        Integer rol = Integer.parseInt(Constant.role);
        b.setRoll(rol);

        // A shop id is sent only when it is non-empty and does not contain "TMP"; otherwise "0" is
        // sent.
        if (BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP") == false && BillingConstant.re_id.length() > 0) {
            b.setShopId(BillingConstant.re_id);
        } else {
            b.setShopId("0");
        }
        b.setReturnreason("0");
        b.setTaxX(String.format("%.2f", mTempVatTaxCheck));
        b.setTaxY(String.format("%.2f", mTempOtherTaxCheck));
        b.setTotalAmount(Double.parseDouble(tot_price));
        b.setUnitSellingPrice(123);

        // The credit and cash values are numeric strings. The three credit values are rounded to
        // two places, while cash is sent as parsed.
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

        double tottallll = Double.parseDouble(tottax.getText().toString());

        b.setNet_amount(String.format("%.2f", Double.parseDouble(SaleScreen_roi.mNetAmountEdit.getText().toString().trim())));
        b.setItem_amount(String.format("%.2f", Double.parseDouble(tot_price)));
        b.setShopDetailsDtos(finalshop);
        // A mail id is sent only when the yes radio button is checked; otherwise the mail id is
        // null.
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
        CommonMethods.prtMsg("payment ::::::::: "+mPaymentTextValue.getText().toString());
        b.setSaleType(mPaymentTextValue.getText().toString());
        b.setSubRouteId(BillingConstant.mainRouteId);
        b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
        b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage+mTotalOtherPercentage));

        PackageInfo pInfo = null;
        String version = "";
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionName;
        CommonMethods.prtMsg("mTesting ::::::: >>>>>>  "+version);
        // The apk version is set only when the version name is non-empty.
        if(version!=null && version.length() >0) {
            b.setApkVersion(version);
        }
        finalscreenbill.add(b);

        // Removes from finalscreenshop any shop whose id matches this bill's shop details,
        // comparing ids ignoring case.
        for (int y = 0; y < finalscreenbill.size(); y++) {
            String mShopIdBilllist = finalscreenbill.get(y).getShopDetailsDtos().getShopId();
            for (int i = 0; i < finalscreenshop.size(); i++) {

                if (finalscreenshop.get(i).getShopId().equalsIgnoreCase(mShopIdBilllist)) {

                    finalscreenshop.remove(i);
                }
            }
        }
        syncpost.setEmp_id(Constant.Emp_Id);
        syncpost.setImei_no(Constant.Imei_no);
        // version_no must be integer text.
        syncpost.setVersion_no(Integer.valueOf(version_no));
        syncpost.setRole(Integer.valueOf(Constant.role));
        syncpost.setLatitude(String.valueOf(latitude));
        syncpost.setLongitude(String.valueOf(longitude));
        syncpost.setShopDetailsDtos(finalscreenshop);
        syncpost.setBillingDtos(finalscreenbill);
        syncpost.setBillCancelDtos(finalscreencancel);
        syncpost.setSub_emp_id(logout_emp_id);
        syncpost.setDate(System.currentTimeMillis());
        // finalscreensync is a field and keeps earlier entries. mWriteData is the JSON array of
        // every payload in it, while the return value is the JSON of this payload alone.
        finalscreensync.add(syncpost);

        String d = new Gson().toJson(syncpost);
        mWriteData = new Gson().toJson(finalscreensync);
        CommonMethods.prtMsg("final Details ::::" + d.toString());
        return d;
    }

}
