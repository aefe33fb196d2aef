package com.velvirex.billing;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints one bill chosen by value, reading both finalscreenbill and BillingConstant.childnet at
 * that same index, so the two lists must stay in the same order.
 */
public class BillScreen extends Add {

    TextView form, tax, dis_tin_text_final, totvat;
    View line;

    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    SharedPreferences pref;
    KeralaBillingdb db;

    double totaldis;
    String  prz_st, name_st, qty_st, sno_st, print_date, print_time,
            hfaddress, hfphno, disresult, tot_net;

    String child_bill;
    int value = 0;
    String tag = null;
    String agencyName;


    /**
     * Builds the receipt through addData in a fixed order: header, customer note, rule, invoice
     * title, shop block, item lines, footer. Any exception is only logged, and whatever addData
     * already received stays, so a bad value can leave a bill without its footer.
     */
    void childsendData1() throws IOException {

        String b_head, b_date, b_time;

        double child_price = 0, child_totalqty = 0, child_vat = 0, child_other = 0;
        String b_sno = "S.No", b_name = "NAME", b_qty = "QTY", b_price = "PRICE (Rs)", b_tax = "TAX";

        b_head = "\n     " + b_sno + "    " + b_name + "     " + b_qty + "     " + b_price + "   " + b_tax;

        try {

            String s;


            // Null header fields become empty strings so the receipt never shows the word null.
            if (agencyName == null)
                agencyName = "";
            if (hfaddress == null)
                hfaddress = "";
            if (hfphno == null)
                hfphno = "";

            hfaddress="RIVERSIDE";
            String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005",
                    rule_text = "\n               [See Rule 58(10)]",
                    hf_address, hf_phnno, tax_invoice_text = "\n                 TAX INVOICE",
                    retailer_invoice ="\n                RETAIL INVOICE";

            String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";

            s = "\n     Agency Name: " + agencyName;
            hf_address = "\n     Agency Address: " + hfaddress;




            String child_header_printer;
            String line;

            line = "\n  ---------------------------------------------";

            child_header_printer = "\n     Shop Name : " + finalscreenbill.get(value).getChild_name() +
                    "\n"+"     Address : " + finalscreenbill.get(value).getChild_address()+"\n"+
                    "     BILL No: "  + finalscreenbill.get(value).getBillNo() ;

            String d_tin, d_tin_str, form_tin, form_str;

            d_tin = dis_tin_text_final.getText().toString().trim();
            d_tin_str = "\n     " + d_tin;


            form_tin = form.getText().toString().trim();
            form_str = "\n                   " + form_tin;

            hf_phnno = "\n     Phone no: " + hfphno;
            b_date = "\n     Date : " + print_date;
            b_time = "\n     Time : " + print_time;



            String finalchild_header_printer = line + hf_address  + form_first_8 + d_tin_str+hf_phnno + form_str ;
            addData(finalchild_header_printer);
            // A tinno that is null or "0" prints the customer note and the retail title. Any other
            // tinno prints the tax title. Both checks use the same test so the note and the title
            // always agree.
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                addData(for_customer_text);
            }
            addData(rule_text);
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                addData(retailer_invoice);
            } else {
                addData(tax_invoice_text);
            }
            String child_headre1 =   child_header_printer + b_date + b_time + line + b_head + line ;
                addData(child_headre1);

            for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {
                // Left-aligns the serial number in three columns, so 7 becomes "7  " and the item
                // columns line up.
                sno_st = String.format("%-3s", (j + 1));
                CommonMethods.prtMsg("sno::::::::"+value+"1");
                // Joins name, unit price and lot number with "-" and pads to at least 20
                // characters. Longer text is not cut.
                name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(j).getItemName()+"-"+finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(j).getLotNo());
                CommonMethods.prtMsg("sno stored in file"+sno_st);
                qty_st = String.format("%-3s",finalscreenbill.get(value).getItemList().get(j).getQuantity());
                CommonMethods.prtMsg("/name ::::::::"+name_st+qty_st);
                // Double.valueOf ignores the trailing pad spaces in qty_st. For example, quantity
                // 3 at unit price 12.5 gives 37.50.
                Double mWithoutDiscountPrice = Double.valueOf((qty_st)) * Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice().toString());
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                String pricee = String.format("%.2f", Double.valueOf(prz_st));

                // The tax percent adds up every mTaxValue entry whose mTaxid, ignoring case,
                // equals "vat" or "other" plus name_st. mTaxValue must be indexed in step with
                // mTaxid.
                double tax=0.0;
                for(int x=0;x<BillingConstant.mTaxid.size();x++)
                {

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
                    {
                        tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(x).toString()+"  "+"vat"+name_st+"   "+BillingConstant.mTaxValue.get(x).toString()+"  "+tax);

                    }
                }

                for(int x=0;x<BillingConstant.mTaxid.size();x++)
                {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
                    {
                        tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }

                }

                Double getVat;
                // A null tax field counts as zero. Text that is not a number throws, and the catch
                // at the end stops the rest of the bill.
                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null)
                {
                    getVat=0.0;

                }
                else
                {   getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());

                }
                Double getOthers;
                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null)
                {
                    getOthers=0.0;
                }
                else
                {
                    getOthers =  Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                }

                double totvat =getVat;

                double totother =getOthers;

                double getTotTax=totvat+totother;

                CommonMethods.prtMsg("total tax" + getTotTax);

                CommonMethods.prtMsg("prz_st" +prz_st + qty_st);

                String FINAL_CHILDNAME_PRINT;
                if (name_st.length() > 34) {
                    FINAL_CHILDNAME_PRINT = name_st.substring(0, 33) + "             s " + name_st.substring(34);

                } else {
                    FINAL_CHILDNAME_PRINT = name_st;
                }

                 // Each item takes two lines: serial, name and tax percent, then quantity, price
                 // and tax amount.
                 child_bill = "\n      " + sno_st + "    " +FINAL_CHILDNAME_PRINT+ "-tax "+ String.valueOf(tax)+"%" +"\n"+"                           "+ qty_st + "   "+pricee+" " +String.valueOf(getTotTax) +"\n";
                addData(child_bill);

                CommonMethods.prtMsg("child_bill::::::::"+child_bill);

                // Totals come from the item's own quantity and price fields, not from the prz_st
                // computed above.
                child_totalqty = child_totalqty + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
                child_price = child_price + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
                child_vat = child_vat + getVat;
                child_other = child_other + getOthers;

            }

            String dis = (finalscreenbill.get(value).getAdditionalDiscount());
           double  addisdiscount=Double.valueOf(dis);

            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs=BillingConstant.childnet.get(value).getAdddiscountrs();

            double child_discount;
            // A "%" discount is that percent of totalprz, rounded to two decimals. For example, 5
            // on 1000 gives 50.00. Any other discountrs takes the value as rupees. A null or empty
            // discount gives 0. A discount with a null discountrs throws and is only logged.
            if (BillingConstant.childnet.get(value).getDiscount() != null
                    && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                    double result = ((net * (Double.parseDouble(BillingConstant.childnet.get(value)
                            .getDiscount()))) / 100);
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());

                }
            } else {
                child_discount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"
                        + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }

            double child_adddiscount;
            if (BillingConstant.childnet.get(value).getOtherdiscount() != null
                    && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                if (adddisrs.equalsIgnoreCase("%")) {
                    // additional discount applies to the total after the first discount
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz())-child_discount;
                    // Example: totalprz 1000, first discount 50, other discount 10 gives 10 × 950
                    // / 100 = 95.00.
                    double fin=(Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount()))*net;
                    double result = fin/100;
                    CommonMethods.prtMsg("add in result befoore:::discount:jjjjjjj::" + result+"   "+net+"   "+fin+"    "+child_discount);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_adddiscount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());

                }
            } else {
                child_adddiscount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"
                        + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }
            // "##" prints whole numbers with half-even rounding, so 152.5 prints 152 and 153.5
            // prints 154. Net and paid amounts lose their decimals while the other footer amounts
            // keep them.
            DecimalFormat f = new DecimalFormat("##");

            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());



            CommonMethods.prtMsg("child frorororoo  "+f.format(tot_paid)+"    "+f.format(tot_net));

            // Each row left-aligns the label and right-aligns the value. Rows whose label is 16
            // characters use narrower widths so every row stays about the same length.
            String child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f", child_totalqty))

                    + "      " + String.format(" %-14s %14s\n", "Total Price(Rs) ", String.format("%.2f", child_price+child_discount)) +
                    "      " + String.format(" %-15s %15s\n", "Discount(Rs)  ", String.valueOf(child_discount)) +
                    "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.valueOf(child_adddiscount)) +
                    "      " + String.format(" %-15s %15s\n", "Vat Tax(Rs)   ", String.format("%.2f", child_vat)) +
                    "      " + String.format(" %-15s %15s\n", "Other Tax(Rs) ", String.valueOf(child_other))+
                    "      " + String.format(" %-15s %15s\n", "Net Amount(Rs) ", f.format(tot_net));


            String child_footer_printer1= "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)",f.format(tot_paid));

            String child_footer_printer2="      " + String.format(" %-12s %12s\n", "Current Credit(Rs)", String.valueOf(finalscreenbill.get(value).getCurrentCredit()))+
                    "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(finalscreenbill.get(value).getTotalCredit()));

            // ESC ! print-mode bytes (built but not sent)
            byte[] cc = new byte[]{0x1B, 0x21, 0x00};
            byte[] format = new byte[]{0x1B, 0x21, 0x00};

            format[2] = ((byte) (cc[2] | 0x08));
            format[2] = ((byte) (cc[2] | 0x10));
            format[2] = ((byte) (cc[2] | 0x10));

            // Dash lines frame the footer the same way they frame the header.
            String child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;

            addData(child_footer);

            Log.e(tag, "parent printer::::" + child_bill);

        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }
    }

    /**
     * The first_route argument is never read. The method always stores split_route as true along
     * with the current distributor. commit writes synchronously.
     */
    public void firsttimeRoute(boolean first_route) {
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("split_route", true);
        e.putString("split_route_value", BillingConstant.distributor);
        e.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::" + "true");
    }

    /**
     * Deleting with a null where clause removes every row but keeps the table. An exception is
     * only printed, and close is then skipped.
     */
    public void deleteBillCancel() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("cancelbill", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties offercancel the same way. If delete throws, close is skipped.
     */
    public void deleteBillcanceloffer() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("offercancel", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties cancelsync the same way. If delete throws, close is skipped.
     */
    public void deleteSyncBillCancel() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
