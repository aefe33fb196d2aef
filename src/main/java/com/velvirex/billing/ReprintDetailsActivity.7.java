package com.velvirex.billing;

import android.widget.AutoCompleteTextView;

import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReprintDetailsActivity extends Add {

    double total_qty = 0;
    String printer_phoneno, printer_shopaddr, printer_shop, printer_dealer, printer_areaname, printer_date, printer_discount;
    String printer_credit, printer_vat, printer_other, printer_presentroute;
    String printer_totAmt, printer_totqty, printer_amtpaid, printer_tinno, printer_billno, printer_additionaldiscount;
    String printer_totcredit, printer_netamt, printer_formm;

    AutoCompleteTextView date;
    String sno_st, name_st, qty_st, prz_st;

    public static final String header = "";

    String dis_tinno;
    String offsno_st, offname_st, offqty_st, offs;

    String hfdistri, hfphno;
    String agencyName;
    String address;
    String hfaddress;

    /**
     * Formats every bill in BillingConstant.ReprintOnlineDataList as a duplicate invoice and
     * queues it through addData, in list order. An empty list queues nothing. A failure inside the
     * try ends only the current bill: lines already queued for it stay, and the loop moves on to
     * the next bill.
     */
    void sendOldData() throws IOException {

        CommonMethods.prtMsg("send old data ::::::::::::::"+ BillingConstant.ReprintOnlineDataList.size());
        for (int i= 0;i<BillingConstant.ReprintOnlineDataList.size();i++){
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::"+ BillingConstant.ReprintOnlineDataList.size()+"  "+new Gson().toJson(BillingConstant.ReprintOnlineDataList));
            // key_value is the bill's position in the list. Position 0 gets the one-time agency
            // header, and the last position gets the closing footer.
            int key_value=i;
            printer_dealer= BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty="5";
            printer_amtpaid=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname=BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop= BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr=BillingConstant.ReprintOnlineDataList.get(i).getRetailername();

            printer_phoneno=BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            Date netDate = (new Date( BillingConstant.ReprintOnlineDataList.get(i).getOrderDate()));
            // SimpleDateFormat uses the device's default time zone, so the printed day can differ
            // from the day stored with the order.
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(netDate);
            printer_discount=BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_credit=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit());
            printer_vat=BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other=BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno=BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            // This call runs outside the try, so a null credit amount throws out of the method and
            // stops the remaining bills.
            printer_totcredit=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());
            printer_tinno=BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute=BillingConstant.ReprintOnlineDataList.get(i).getRoutename();


            String address = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();

            // This read and the split below also run outside the try, so a null address ends the
            // whole reprint. An address with no comma is printed whole.
            String test = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // only the first comma-separated part of the retailer address is printed
            String shopadd1 = test.split(",")[0];
            address=shopadd1;

            printer_formm="";

            CommonMethods.prtMsg("testttt   "+test);
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::"+printer_dealer+"    "+printer_totAmt+"        "+printer_amtpaid+
                    "        "+printer_areaname+"           "+printer_shop+"         "+printer_shopaddr+
                    "       "+printer_phoneno+" "+printer_credit + "       " +printer_vat      );

            try {


                // Header fields default to empty text, so the concatenations below never print the
                // word "null" for them.
                if (agencyName == null) {
                    agencyName = "";
                }
                if (hfaddress==null){
                    hfaddress="";
                }
                if (hfphno==null){
                    hfphno="";
                }
            String b_agency, b_agency1, b_address1, b_phone1;

            // The printed agency address is always this fixed text, whatever hfaddress held
            // before.
            hfaddress="NORTH END";

            b_agency = "\n      Agency Name: " + agencyName;
            b_address1 = "\n      Agency Address: " + hfaddress;
           b_agency1 = "\n     " + hfdistri;
            b_phone1 = "\n      Phone no: " + hfphno;

                String bill_str = "\n      Bill No. : " + printer_billno;



                String b_shopname = "Shop Name: " + printer_dealer + "\n"+"      "
                        +  "Shop Address: " + address;

                CommonMethods.prtMsg("b_shopname::"+b_shopname+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop);

                String FINAL_Date_PRINT = printer_date;

                String b_date = "\n      Date : " + FINAL_Date_PRINT;
                String b_tin = "Shop GSTin No : " + printer_tinno;

                String d_tin = "Distributor Tin No : " + dis_tinno;

                String tin_str = "\n      " + b_tin;
                String d_tin_str = "\n      " + d_tin;
                String form_tin;

                String form8 = printer_formm.toString();

                form8=form8.trim();

                // A missing, "0" or empty GSTIN marks a retail sale, which gets Form 8B and retail
                // wording. Any other value gives Form 8 and tax invoice wording. The same test is
                // repeated for each of those blocks below.
                if (printer_tinno == null ||printer_tinno.equals( "0") || printer_tinno.equals("")) {
                    form_tin = "Form : 8B";
                }else{
                    form_tin = "Form : 8";
                }
                String form_str = "\n                  " + form_tin;
                // A null printer_vat throws NullPointerException and non-numeric text throws
                // NumberFormatException. Both are caught below and end this bill before any of its
                // lines are queued.
                double mTotalTax  = Double.valueOf(String.valueOf(Double.parseDouble(printer_vat)));
                String total_tax_print = java.lang.String.format("%.2f", (mTotalTax));
                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::"+mTotalTax);
                String total_tax_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total VatTax  ", total_tax_print);

                double mTotalPrice;
                // Total Price is the bill total with the discount added back. For example, 950
                // plus 50 prints 1000.00.
                mTotalPrice = Double.valueOf(printer_totAmt ) + Double.valueOf(printer_discount );
                String total_price = java.lang.String.format("%.2f", (mTotalPrice));
                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::"+mTotalTax);
                String total_price_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total Price    ", total_price);
                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::"+mTotalTax);


                double qtyy=0;

                // Total Qty adds the item quantities and every entry still in offer_bill_list. For
                // example, items of 2 and 3 plus one offer of 1 print "6.0", because
                // String.valueOf(double) always keeps a decimal part.
                for(int p=0;p<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();p++){

                    qtyy=qtyy+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getQuantity();
                }
                for(int g=0;g<BillingConstant. offer_bill_list.size();g++){
                    qtyy=qtyy+Double.valueOf(BillingConstant. offer_bill_list.get(g).getQuantity());
                }
                String total_qty = String.valueOf(qtyy);

          String total_qty_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total Qty(KG)  ", total_qty);
          CommonMethods.prtMsg("send old data ::::::::inside loop4::::::"+mTotalTax);
          double mDiscount = Double.valueOf(printer_discount );
           String total_dis = java.lang.String.format("%.2f", (mDiscount));

               CommonMethods.prtMsg("send old data ::::::::inside loop5::::::"+mTotalTax);
            String total_dis_str = "        " + java.lang.String.format(" %-15s %15s\n", "Discount       ", total_dis);
        CommonMethods.prtMsg("send old data ::::::::inside loop6::::::"+mTotalTax);
        double maddDiscount=0;

        // A missing additional discount prints as 0.00.
        if(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()!=null){
            printer_additionaldiscount=String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
        }
        else{
            printer_additionaldiscount="0";
        }



           maddDiscount = Double.valueOf(printer_additionaldiscount );
           String total_adddis = java.lang.String.format("%.2f", (maddDiscount));


                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::"+mTotalTax );

           String total_adddis_str = "        " + java.lang.String.format(" %-15s %15s\n", "Add.Discount   ", total_adddis);
        CommonMethods.prtMsg("send old data ::::::::inside loop77::::::"+printer_amtpaid );
        String form_first_8="\n     THE KERALA VALUE ADDED TAX RULES,2005";
        String rule_text="\n               [See Rule 58(10)]";
        String tax_invoice_text="\n                 TAX INVOICE";
        String declaration_text="\n                 DECLARATION";
        String declaration_text1="\n      (To be furnished by the seller)";
        String declaration_text2="\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
        String declaration_authorized="\n                       Authorized Signatory";
        String seal_text="\n                       [With Status & Seal]";
        String final_text="\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the "+
              "seller";
       String retailer_invoice="\n                 RETAIL INVOICE";
           String for_customer_text="\n    (For Customers when input tax credit \n     is not required)";
        String description_text_8b="\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";
         double mAmntPaid  = Double.valueOf(printer_amtpaid);
        double roundOff_amtpaid = mAmntPaid;
        // The "##" pattern has no fraction digits, so Amount Paid and NetAmount round to whole
        // rupees using DecimalFormat's default half-even rounding. For example, 120.5 prints 120
        // and 121.5 prints 122.
        DecimalFormat f = new DecimalFormat("##");
        CommonMethods.prtMsg("send old data ::::::::inside loop88::::::"+f.format(roundOff_amtpaid));
                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::"+mTotalTax );
        String total_amtpay_str = "        " + java.lang.String.format(" %-15s %15s\n", "Amount Paid    ", f.format(roundOff_amtpaid));
        double mCredit  = Double.valueOf(printer_credit);
        String print_credit = java.lang.String.format("%.2f", (mCredit));
                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::"+mTotalTax);
        // This line has no trailing newline, so the Total Credit text is appended on the same
        // printed line.
        String priv_credit_str = "        " + java.lang.String.format(" %-15s %15s", "Current Credit ", print_credit);


                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::"+mTotalTax );
          double mtotalother  = Double.valueOf(printer_other );
          String total_other = java.lang.String.format("%.2f", (mtotalother));

                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::"+mTotalTax );
          String total_other_str = "        " + java.lang.String.format(" %-15s %15s\n", "Total OtherTax ", total_other);
                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::"+mTotalTax);
         double mnetamt  = Double.valueOf(printer_netamt );
         double roundOff_net = mnetamt;
                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::"+mTotalTax);
        String total_netAmt_str = "        " + java.lang.String.format(" %-15s %15s\n", "NetAmount     ", f.format(roundOff_net));
                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::"+mTotalTax);
        double mtotalCredit = Double.valueOf(printer_totcredit);
        String total_totalcredit = java.lang.String.format("%.2f", (mtotalCredit));
                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::"+mTotalTax);
        String total_totalcredit_str = "                " + java.lang.String.format(" %-15s %15s\n", "Total Credit ", total_totalcredit);


                String b_sno = "No.";
                String b_name = "NAME";
                String b_qty = "QTY";

                String b_tax = "Tax";
                String b_price = "PRICE (Rs)";
                String b_phone = "\n      Phone No :  " + printer_phoneno;
                String b_shopstr = "\n      " + b_shopname;
                String b_head = "\n  " + b_sno + "    " + b_name + "       " + b_qty + "    " + b_price + "   " + b_tax;
                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::"+mTotalTax);
                String powered = "\n            Powered by ACME SOFTWARE  \n";
                String empty_space = "                                ";
                String eastern = "\n               " + Constant.Emp_Name;
                String line = "\n   ---------------------------------------------";
                String empprintcode="\n            Emp Name:"+Constant.Emp_Name;
                String empdid="                  Emp ID:"+Constant.Emp_Id;
                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;
                CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::"+mTotalTax +"    "+mTotalPrice +"        "+mDiscount+
                        "        "+maddDiscount+"           "+mAmntPaid +"         "+mCredit +
                        "       "+mtotalother+" "+mnetamt + "       " +mtotalCredit      );

                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::"+mTotalTax);
                addData(empty_space);
                byte[] format = {27, 33, 8};
                // the agency header is printed only once, before the first bill
                if (key_value==0){
                    String Duplicate="Duplicate Invoice";
                    addData(Duplicate);
                    String header = eastern +b_address1+ form_first_8 + d_tin_str + b_phone1+form_str;
                    addData(header);
                    if (printer_tinno == null  || printer_tinno.equals("0") || printer_tinno.equals("")){

                        addData(for_customer_text);
                    }
                    addData(rule_text);

                    if (printer_tinno == null  || printer_tinno.equals("0") || printer_tinno.equals("")){

                        addData(retailer_invoice);
                    }else {

                        addData(tax_invoice_text);
                    }

                }

                // Every bill gets its own shop, GSTIN, bill number, date and column heading,
                // whether or not the agency header was printed above it.
                String header = b_shopstr + tin_str + bill_str + b_date + line +b_head + line+empty_space;
                addData(header);

                CommonMethods.prtMsg("reprint size ::::: "+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());

        for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
            // %-3s and %-20s pad to a minimum width and never truncate, so a long item name
            // overflows the column instead of being cut.
            sno_st = java.lang.String.format("%-3s", (j + 1));
            // The name column shows item name, unit price and lot number joined by hyphens.
            name_st = java.lang.String.format("%-20s",BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName()+"-"+ BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice()
                    +"-"+BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber());
            CommonMethods.prtMsg("reprint size ::::: "+ name_st);
            qty_st = java.lang.String.format("%-3s", BillingConstant. ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());

            String tax_x = java.lang.String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount()));
            String tax_y = java.lang.String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount()));
            // Each tax amount is rounded to two places before the two are added. The sum is
            // printed with Double's default text, so 1.5 prints as "1.5" rather than "1.50". The
            // percentage shown is the X percentage only.
            double tax = Double.parseDouble(tax_x) + Double.parseDouble(tax_y);
            String tax_per =java.lang.String. format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage()));

            String FINAL_ITEMNAME_PRINT = name_st;



            // long item names are wrapped onto a second line
            if (FINAL_ITEMNAME_PRINT.length() > 35) {

                // The split keeps characters 0 to 31, inserts 15 spaces and resumes at index 33,
                // so the character at index 32 is not printed. A 40-character name becomes 32 + 15
                // + 7 = 54 characters.
                FINAL_ITEMNAME_PRINT = FINAL_ITEMNAME_PRINT.substring(0, 32) + "               " + FINAL_ITEMNAME_PRINT.substring(33);

            }
            // qty_st carries padding such as "2  ". Double.valueOf ignores surrounding whitespace,
            // so it still parses.
            double valueoff = Double.valueOf(qty_st);
            // The line price is unit price times quantity, before any discount. For example, 45.5
            // × 2 prints 91.00.
            Double mWithoutDiscountPrice = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice().toString()) * valueoff;

            prz_st = String.format("%.2f", mWithoutDiscountPrice);

            format[2] = 0x00;
            String s ="\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT+"- tax "+tax_per+"%"+"\n" +"                      "+ qty_st+"    "+ java.lang.String.format("%.2f", Double.valueOf(prz_st))+"   "+tax+"\n";
                CommonMethods.prtMsg("reprint size :::::111 "+ tax +tax_per+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice().toString());
            addData(s);


        }







                // The offer block prints only while offer_bill_list has entries.
                if (BillingConstant. offer_bill_list.size() > 0) {
                    String offer_header = line + offer+empty_space + off_head + line;
                    addData(offer_header);
                    for (int g = 0; g < BillingConstant. offer_bill_list.size(); g++) {
                        offsno_st = java.lang.String.format("%-3s", (g + 1));
                        offname_st = java.lang.String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = java.lang.String.format("%-3s", BillingConstant. offer_bill_list.get(g).getQuantity());
                        String FINAL_OFFERITEMNAME_PRINT = offname_st;



                        if (FINAL_OFFERITEMNAME_PRINT.length() > 35) {

                            // The offer wrap keeps characters 0 to 32 and resumes at index 34, one
                            // position later than the item wrap above.
                            FINAL_OFFERITEMNAME_PRINT = FINAL_OFFERITEMNAME_PRINT.substring(0, 33) + "               " + FINAL_OFFERITEMNAME_PRINT.substring(34);

                        }

                        format[2] = 0x00;

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n" + "                                     " + offqty_st;
                        addData(offs);
                    }

                    // Clearing the list means only the first bill that reaches this point prints
                    // offers and counts their quantity. Later bills in the same run see an empty
                    // list.
                    BillingConstant. offer_bill_list.clear();
                }

                // The footer with totals and the declaration is printed for every bill, not just
                // once per run.
                String footer = line+total_qty_str+ total_price_str+
                        total_dis_str + total_adddis_str+ total_tax_str + total_other_str + total_netAmt_str + total_amtpay_str + priv_credit_str+
         total_totalcredit_str + line + empprintcode + empty_space +declaration_text+declaration_text1+declaration_text2+declaration_authorized+empty_space +empty_space+seal_text;
                addData(footer);

                // The copy-distribution note follows the same GSTIN test as the header: the 8B
                // note for retail sales, and the full copy list otherwise.
                if (printer_tinno == null  || printer_tinno.equals("0") || printer_tinno.equals("")){

                    addData(description_text_8b);
                }else {

                    addData(final_text);
                }

                // the closing footer is printed after the last bill
                if (key_value==BillingConstant.ReprintOnlineDataList.size() - 1) {
                    String footer1 = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;
                    addData(footer1);
                }

        } catch (NullPointerException e) {
            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
        }

                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
        }

    }
}
