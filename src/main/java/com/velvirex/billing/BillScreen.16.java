package com.velvirex.billing;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add {
    TextView price;
    TextView test;
    TextView totprice, totvat, totqty;
    String agencyName;
    TextView dealername;
    TextView invoice, tin, dis_tin_text_final;
    TextView payedit;
    List<BillingDto> finalscreenbill = new ArrayList<>();
    TextView name, qty, form, sno;

    TextView tax;
    String hfaddress, hfphno, hfdistri;
    double totaldis;
    String disresult;
    String tag = null;
    String print_date, print_time, mChildDotMat = "";
    String mPrinterItemNameCheck;
    String name_st, prz_st, qty_st, s, sno_st;

    public BluetoothChatService mChatService = null;
    int mPrinterDataCount = 0, value = 0;
    boolean parentBill = false;
    public List<String> mDotMatrixDataList = new ArrayList<>();

    /**
     * Builds the dot-matrix text for the bill in finalscreenbill: index 0 is the parent bill, and
     * each later index is built by dotMatrixChildsendData. The texts are appended to
     * mDotMatrixDataList, which is not cleared here, and then the print task starts.
     * Preconditions: mChatService must be set, since it starts out null, and childnet must have an
     * entry at value. With an empty finalscreenbill nothing is added, but the print task still
     * starts.
     */
    void dotMatrixPrinterData() throws IOException {
        // Counters are reset so a repeated call starts counting from an empty page.
        mPrinterDataCount = 0;
        mChildDotMat = "";
        String mTotDatMat = "";
        // printer initialisation
        byte[] init = {27, 40};
        mChatService.write(init);
        // landscape mode
        byte[] data =
                {0x1b, 0x13, 0x46};
        mChatService.write(data);
        // line feed
        mChatService.write(new byte[]{10});
        getDetails();
        // These default to empty text, because Java string concatenation would print "null" for
        // them.
        if (agencyName == null) {
            agencyName = "";
        }
        if (hfaddress == null) {
            hfaddress = "";
        }
        if (hfphno == null) {
            hfphno = "";
        }
        hfaddress = "SAMPLE TOWN";
        String agency_name = "Agency Name: " + agencyName;
        String agency_add = "Agency Address: " + hfaddress;
        String agency_dip = "     " + hfdistri;
        String agency_phn = "Phone no:" + hfphno;
        String area = "Area Name:" + BillingConstant.area;

        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String b_dealername = "  " + d_name + "  ";
        String b_invoicename = b_invoice;
        String b_dealeraddr, b_dealername1;
        // Free-text address wins whenever it is non-empty after trimming. Otherwise the stored
        // shop address is used.
        if (BillingConstant.freetext_addr.toString().trim() != null && !
                BillingConstant.freetext_addr.toString().trim().isEmpty()
                && BillingConstant.freetext_addr.length() > 0) {
            b_dealeraddr = BillingConstant.freetext_addr;
            CommonMethods.prtMsg("if::: in print addre" + b_dealeraddr);

        } else {

            b_dealeraddr = BillingConstant.r_shop;
            CommonMethods.prtMsg("else::: in print addre" + b_dealeraddr);
        }

        // The same rule applies to the shop name: free text if non-empty, otherwise the stored
        // dealer name.
        if (BillingConstant.freetext_shop.toString().trim() != null && !
                BillingConstant.freetext_shop.toString().trim().isEmpty()
                && BillingConstant.freetext_shop.length() > 0) {
            b_dealername1 = BillingConstant.freetext_shop;
            CommonMethods.prtMsg("if::: in print name" + b_dealername1);

        } else {

            b_dealername1 = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else::: in print addre\n" +
                    "    Address:" + b_dealeraddr);
        }

        CommonMethods.prtMsg("value ::in billscreen::while print:" + b_dealeraddr + "    " + "name" + b_dealername1);

        String b_shopname = " ShopName:" + b_dealername1;
        String b_shopadd = "  Addr:" + b_dealeraddr;
        String b_shoppin = " " + BillingConstant.r_pincode;
        String b_date = "Date : " + print_date;
        String b_time = "Time : " + print_time;
        CommonMethods.prtMsg("shop :::::::::" + area + d_name + b_invoice + b_dealername + b_invoicename + "b_shopname" + b_shopname + b_shoppin + b_date + b_time);

        String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";

        String declaration_text = "      DECLARATION";
        String declaration_text1 = "(To be furnished by the seller)";
        String declaration_text2 = "Certified that all theparticulars shown in theabove Tax Invoice are true and correct and thatmy/our Registration under KVAT Act 2003 is valid as on the date of this Bill.";
        String declaration_authorized = "   Authorized Signatory";
        String seal_text = "   [With Status & Seal]";
        // The labels are written to the views first and then read back, so the printed headings
        // are the text set here.
        tin.setText("Shop GSTin No :");
        String checktin = BillingConstant.tinno;
        String tin_str = tin.getText().toString().trim() + " " + BillingConstant.tinno;
        String d_tin = dis_tin_text_final.getText().toString().trim();
        String d_tin_str = d_tin;
        String form = this.form.getText().toString().trim();
        String form_str = "       " + form;
        sno.setText("No.");
        String sno_s = sno.getText().toString();
        String sno2 = sno.getText().toString();
        name.setText("NAME");
        String name_s = name.getText().toString();
        String name2 = name.getText().toString();

        qty.setText("QTY");
        String qty_s = qty.getText().toString();
        String qty2 = qty.getText().toString();
        tax.setText("TAX");
        String tax_s = tax.getText().toString();
        price.setText("PRICE");
        String price_s = price.getText().toString();

        if (b_shopname.length() < 40) {
            int abc = 40 - b_shopname.length();
            for (int j = 0; j < abc; j++) {
                b_shopname = b_shopname + " ";
            }
        }
        // Line breaks are taken out of the address so it stays one block: "\n" is removed and "\r"
        // becomes a space. Without this, the fixed 70-character layout would be broken inside the
        // block.
        b_shopadd = b_shopadd.replace("\n", "").replace("\r", " ");
        if (b_shopadd.length() < 70) {
            int abc = 70 - b_shopadd.length();
            for (int j = 0; j < abc; j++) {
                b_shopadd = b_shopadd + " ";
            }
        }
        String b_shopname_str = b_shopname;
        String b_shopadd_str = b_shopadd;
        String b_shopph = "     " + BillingConstant.r_phno;
        // A GSTin of "0" prints as blank. This writes to the shared BillingConstant.tinno, so
        // later readers see a space instead of "0".
        if ("0".equals(BillingConstant.tinno)) {
            BillingConstant.tinno = " ";
        }
        String b_shopdist = " GSTin:" + BillingConstant.tinno;
        String b_shopdist_str = b_shopdist;


        byte[] format_bold = {27, 33, 0};
        byte[] format_bold1 = {27, 33, 0};
        String emcdoe = "  Emp Name:" + Constant.Emp_Name;
        String emcdoe_id = "            Emp ID:" + Constant.Emp_Id;
        CommonMethods.prtMsg("emcdoe:::::::::::::" + emcdoe);
        String empty_space = "                   ";
        String emc_code = Constant.Emp_Name;
        String emc_code_str = emc_code;
        String print_emp = "        OFFER";
        String print_em = "----------------------";
        CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + emc_code_str + print_emp + print_em);
        format_bold1[0] = 20;
        format_bold1[1] = 25;
        format_bold1[2] = 0;
        String abovecaltin = new StringBuilder(empty_space).append(emc_code_str).append(agency_add)
                .append(form_first_8).append(d_tin_str).append(agency_phn).append(form_str).toString();

        if (BillingConstant.freetext_shop.toString().trim() != null && !
                BillingConstant.freetext_shop.toString().trim().isEmpty()
                && BillingConstant.freetext_shop.length() > 0) {

            CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
            CommonMethods.prtMsg("tinnnn:::::::" + checktin);
            String tin_str1 = "  TIN No :";
            CommonMethods.prtMsg("tin_str1" + tin_str1);

        }
        else {
            CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);

            if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0") || !checktin.isEmpty() || !checktin.equalsIgnoreCase("null")) {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
            }
        }

        CommonMethods.prtMsg("final billllllllllll::::::::::" + finalscreenbill.size());

        // Only a null GSTin is set back to "0" here. The blank set above is kept.
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
            CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno + "  Form 8");
        } else {
            BillingConstant.tinno = "0";
        }

        // nxt_line is 70 spaces. It prints as a blank line, and its length is the per-block unit
        // added to mPrinterDataCount.
        String nxt_line = "                                                                      ";
        String b_dealer = "  ORIGINAL FOR RECEIPIENT   " + b_invoicename;
        String b_date_time = "    " + b_date + "   " + b_time;

        if (nxt_line.length() < 70) {
            int abc = 70 - nxt_line.length();
            for (int j = 0; j < abc; j++) {
                nxt_line = nxt_line + " ";
            }
        }

        if (b_dealer.length() < 70) {
            int abc = 70 - b_dealer.length();
            for (int j = 0; j < abc; j++) {
                b_dealer = b_dealer + " ";
            }
        }
        if (b_date_time.length() < 70) {
            int abc = 70 - b_date_time.length();
            for (int j = 0; j < abc; j++) {
                b_date_time = b_date_time + " ";
            }
        }
        if (b_shopname_str.length() < 70) {
            int abc = 70 - b_shopname_str.length();
            for (int j = 0; j < abc; j++) {
                b_shopname_str = b_shopname_str + " ";
            }
        }

        if (b_shopdist_str.length() < 70) {
            int abc = 70 - b_shopdist_str.length();
            for (int j = 0; j < abc; j++) {
                b_shopdist_str = b_shopdist_str + " ";
            }
        }
        // The payment text is read from payedit when this method runs.
        String sno_pay = "    Payment: " + payedit.getText().toString() + " RouteName: " + BillingConstant.distributor;

        if (sno_pay.length() < 70) {
            int abc = 70 - sno_pay.length();
            for (int j = 0; j < abc; j++) {
                sno_pay = sno_pay + " ";
            }
        }

        String pname_sty = " S.No    ItemName          HSN       Qty    U.Amt   G.Amt    T.Amt";
        String gt11 = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
        String mGSTHead = " CGST              SGST    ";

        if (pname_sty.length() < 70) {
            int abc = 70 - pname_sty.length();
            for (int j = 0; j < abc; j++) {
                pname_sty = pname_sty + " ";
            }
        }

        if (mGSTHead.length() < 70) {
            int abc = 70 - mGSTHead.length();
            for (int j = 0; j < abc; j++) {
                mGSTHead = mGSTHead + " ";
            }
        }

        if (gt11.length() < 70) {
            int abc = 70 - gt11.length();
            for (int j = 0; j < abc; j++) {
                gt11 = gt11 + " ";
            }
        }

        // The ruler is padded up to 70 like every other block.
        String line = "-------------------------------------------------------------------- ";
        if (line.length() < 70) {
            int abc = line.length();
            for (int j = abc; j < 70; j++) {
                line = line + " ";
            }
        }
        // value is a field. This method increments it for each later bill and does not reset it.
        // So every footer figure below reads the childnet entry that value points to on entry.
        String disrs = BillingConstant.childnet.get(value).getDiscountrs();
        String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

        double parent_discount;
        if (BillingConstant.childnet.get(value).getDiscount() != null && !
                BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
            // A "%" discount is a percentage of the total price, rounded to two decimals. Any
            // other marker means a plain rupee amount. Example: total 1250.00 at 4 % gives 50.00.
            if (disrs.equalsIgnoreCase("%")) {
                double net_amt = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                double simamt = (net_amt * Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())) / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + simamt);
                disresult = String.format("%.2f", simamt);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                parent_discount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);

            } else {
                parent_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
            }
        } else {
            // A null or empty discount counts as zero. A non-numeric discount or total price
            // throws NumberFormatException from parseDouble.
            parent_discount = 0.0;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount()
                    + "         " + totaldis);
        }

        double parent_adddiscount;
        if (BillingConstant.childnet.get(value).getOtherdiscount() != null && !
                BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
            // The additional percentage applies to the total after the first discount. Example:
            // 1250.00 - 50.00 = 1200.00, and 2 % of that gives 24.00.
            if (adddisrs.equalsIgnoreCase("%")) {
                double net_amt = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - parent_discount;
                double simamt = (net_amt * Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())) / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + simamt);
                String adddisresult = String.format("%.2f", simamt);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + adddisresult);
                parent_adddiscount = Double.parseDouble(adddisresult);
                CommonMethods.prtMsg("Disc" + totaldis);

            } else {
                parent_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
            }
        } else {
            parent_adddiscount = 0.0;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount()
                    + "         " + totaldis);
        }

        double ty = 0.0;
        for (int k = 0; k < finalscreenbill.get(value).getItemList().size(); k++) {
            ty = ty + Double.valueOf(finalscreenbill.get(value).getItemList().get(k).getQuantity());
        }

        // totprice must hold a number, or parseDouble throws.
        final String print_mc = String.format("%.2f", Double.parseDouble(totprice.getText().toString()));

        // "##" prints no decimal places. DecimalFormat rounds half-even, so 1234.5 prints as 1234
        // and 1235.5 as 1236.
        DecimalFormat f = new DecimalFormat("##");
        double gda = Double.valueOf((BillingConstant.childnet.get(value).getNetamount().toString()));
        double wma = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

        CommonMethods.prtMsg("child frorororoo  " + f.format(wma) + "    " + f.format(gda));
        String parent_footer_printer = String.valueOf(print_mc);
        String parent_footer_printer2 = String.format("%.2f", parent_adddiscount);

        String parent_footer_printer3 = new StringBuilder().append("VatTax(Rs)   ").append(String.valueOf (BillingConstant.childnet.get(value).getVat ())).append("OtherTax(Rs) ").append(String.valueOf (BillingConstant.childnet.get(value).getOthertax ())).toString();
        String parent_footer_printer4 = String.valueOf(f.format(gda));
        String parent_footer_printer1 = String.valueOf(f.format(wma));


        String parent_footer_printer5 = String.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());

        CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);

        // Total quantity prints with three decimals, for example "12" becomes "12.000".
        String totqty = String.format("%.3f", Double.parseDouble(this.totqty.getText().toString()));
        // This reads index 0 of SaleScreen.mChildGrossAmtList, so that list must hold at least one
        // entry before printing.
        String line_foo = "  Add.Disc: " + parent_footer_printer2 + "   Tot.G.Amt:" + SaleScreen.mChildGrossAmtList.get(0).toString() + "        Tot.Price: ";

        String line_foo_val = "   Disc: " + String.format("%.2f", parent_discount) + "      " + "Total Qty : " + totqty;
        String line_foo1 = "    Net Amt: " + (parent_footer_printer4) + " Credit: " + parent_footer_printer5 + "   Paid Amt: " + parent_footer_printer1;
        // Tot Tax is the sum of the two tax values printed with Double.toString and not rounded.
        // For example, 12.5 and 12.5 print as "25.0".
        String gstTotal = parent_footer_printer + "  CGST Tot:" +  BillingConstant.childnet.get(value).getVat ().toString().trim() + "  SGST Tot:" + BillingConstant.childnet.get(value).getOthertax ().toString().trim()+  "  Tot Tax:" + String.valueOf(Double.valueOf (BillingConstant.childnet.get(value).getVat ().toString().trim())+Double.valueOf (BillingConstant.childnet.get(value).getOthertax ().toString().trim()));
        if (line_foo.length() < 70) {
            int abc = 70 - line_foo.length();
            for (int j = 0; j < abc; j++) {
                line_foo = line_foo + " ";
            }
        }
        if (line_foo_val.length() < 70) {
            int abc = 70 - line_foo_val.length();
            for (int j = 0; j < abc; j++) {
                line_foo_val = line_foo_val + " ";
            }
        }
        if (line_foo1.length() < 70) {
            int abc = 70 - line_foo1.length();
            for (int j = 0; j < abc; j++) {
                line_foo1 = line_foo1 + " ";
            }
        }
        if (gstTotal.length() < 70) {
            int abc = 70 - gstTotal.length();
            for (int j = 0; j < abc; j++) {
                gstTotal = gstTotal + " ";
            }
        }

        String mPrinterHSNCode = null;
        // Only index 0 is laid out in full in this method.
        for (int i = 0; i < finalscreenbill.size(); i++) {

            CommonMethods.prtMsg(   "finalscreenbill.get(i).getItemList()::::::::" +finalscreenbill.get(i).getItemList().toString());

            // mPrinterDataCount counts the characters placed on the current printed page. It adds
            // 70 for each header block, taken from nxt_line.length(), and not the block's real
            // length. So the count matches the text only while each block is at most 70
            // characters.
            if (i == 0) {
                for (int k = 0; k < finalscreenbill.get(i).getItemList().size(); k++) {
                    int u = k;
                    if (u == 0) {
                        mPrinterDataCount = 0;
                        CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nxt_line.length());
                        mTotDatMat = mTotDatMat + b_dealer;
                        mPrinterDataCount = mPrinterDataCount + b_dealer.length();
                        CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + b_dealer.length());

                        mTotDatMat = mTotDatMat + b_shopname_str;
                        mPrinterDataCount = mPrinterDataCount + b_shopname_str.length();
                        CommonMethods.prtMsg("testing data 111test count2" + mPrinterDataCount + "    " + b_shopname_str.length());
                        mTotDatMat = mTotDatMat + b_shopadd_str;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + nxt_line;
                        mPrinterDataCount = mPrinterDataCount + pname_sty.length();
                        mTotDatMat = mTotDatMat + pname_sty;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nxt_line.length());
                        mTotDatMat = mTotDatMat + line;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + nxt_line.length());
                    }

                    // a new page header every 10 items for long bills, every 8 otherwise
                    if(finalscreenbill.get(i).getItemList().size()>35){
                        // The u > 9 check keeps the first item (u = 0) from getting a second
                        // header. Item 0's header is written above.
                        if ((u > 9) && (u % 10 == 0))  {
                            mPrinterDataCount = 0;
                            mTotDatMat = mTotDatMat + b_dealer;
                            mPrinterDataCount = mPrinterDataCount + b_dealer.length();
                            mTotDatMat = mTotDatMat +  b_shopname_str;
                            mPrinterDataCount = mPrinterDataCount + b_shopname_str.length();
                            mTotDatMat = mTotDatMat + b_shopadd_str;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + nxt_line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + pname_sty;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        }
                    }else{
                        if ((u > 7) && (u % 8 == 0) )  {
                            mPrinterDataCount = 0;
                            mTotDatMat = mTotDatMat + b_dealer;
                            mPrinterDataCount = mPrinterDataCount + b_dealer.length();
                            mTotDatMat = mTotDatMat +  b_shopname_str;
                            mPrinterDataCount = mPrinterDataCount + b_shopname_str.length();
                            mTotDatMat = mTotDatMat + b_shopadd_str;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + nxt_line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + pname_sty;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                            mTotDatMat = mTotDatMat + line;
                            mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        }
                    }

                    CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" +finalscreenbill.get(i).getItemList().toString());

                    // Discount text is padded to 8 characters.
                    String localdiscount = String.format("%.2f", parent_discount);
                    if (localdiscount.length() < 8) {
                        int abc = 8 - localdiscount.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            localdiscount = localdiscount + " ";
                        }
                    }

                    parentBill = false;
                    // The serial is padded to two digits: item 3 prints "03 " and item 12 prints
                    // "12 ". From 100 on it takes 4 characters and widens the row.
                    sno_st = String.valueOf(k + 1);
                    String sno_print;
                    if (sno_st.length() > 1)
                        sno_print = sno_st + " ";
                    else
                        sno_print = "0" + sno_st + " ";

                    CommonMethods.prtMsg("sno::::::::" + u + 1);

                    // Unit price text is padded to 8.
                    String print_rate = String.valueOf((finalscreenbill.get(i).getItemList().get(k).getItemUnitPrice()));
                    if (print_rate.length() < 8) {
                        int abc = 8 - print_rate.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            print_rate = print_rate + " ";
                        }
                    }

                    // item name with unit price and lot number, used as lookup key
                    name_st = String.format("%-20s", finalscreenbill.get(i).getItemList().get(k).getItemName() + "-" + finalscreenbill.get(i).getItemList().get(k).getItemUnitPrice() + "-" + finalscreenbill.get(i).getItemList().get(k).getLotNo());

                    String pname = name_st;
                    CommonMethods.prtMsg("details check:::::::::: " + name_st + "      " + BillingConstant.mOriginalItemName.size());

                    // mOriginalItemName, mHSNItemCode and mShortItemName are read as parallel
                    // lists that share the index ll. An entry in one list belongs to the same item
                    // in the others.
                    for(int ll=0;ll <BillingConstant.mOriginalItemName.size();ll++){

                        CommonMethods.prtMsg("Item Namer :::1111:::::::: "+name_st+"   "+BillingConstant.mOriginalItemName.get(ll).toString());

                        if(BillingConstant.mOriginalItemName.get(ll).toString().equalsIgnoreCase(name_st)){
                            CommonMethods.prtMsg("Item Namer :::::22222:::::: "+name_st+"   "+BillingConstant.mOriginalItemName.get(ll).toString());
                            mPrinterHSNCode = BillingConstant.mHSNItemCode.get(ll).toString();

                            // A missing short name falls back to the trimmed key. A short name
                            // counts as missing if it is null, the text "null", or a single space.
                            if((BillingConstant.mShortItemName.get(ll) == null)||(BillingConstant.mShortItemName.get(ll).toString().equalsIgnoreCase("null"))
                               ||(BillingConstant.mShortItemName.get(ll).toString().equalsIgnoreCase(" "))){
                                CommonMethods.prtMsg("details check::11111:::::::: " + name_st);
                                mPrinterItemNameCheck = name_st.trim();
                            }
                            else {
                                mPrinterItemNameCheck = BillingConstant.mShortItemName.get(ll).toString();
                                CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(ll));

                            }

                            // stop searching after the first match
                            ll = BillingConstant.mOriginalItemName.size();
                        }
                    }

                    if(mPrinterItemNameCheck !=null){
                        pname = mPrinterItemNameCheck;
                    }else{
                        pname = name_st.trim();
                    }

                    CommonMethods.prtMsg("Check Item AName ::::::::: "+pname);

                    if (pname.length() > 20) {
                        pname = pname.substring(0, 18);
                        pname = pname+" ";

                    } else {
                        int k1 = 20 - pname.length();

                        for (int j1= 0; j1 < k1; j1++) {
                            pname = pname + " ";
                        }
                    }


                    // HSN code is padded to 11.
                    if (mPrinterHSNCode.length() < 11) {
                        int abc1 = 11 - mPrinterHSNCode.length();
                        for (int j1 = 0; j1 < abc1; j1++) {
                            mPrinterHSNCode = mPrinterHSNCode + " ";
                        }
                    }
                    if (pname.length() < 20) {
                        int abc1 = 20 - pname.length();
                        for (int j1 = 0; j1 < abc1; j1++) {
                            pname = pname + " ";
                        }
                    }


                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    // The quantity always has one decimal, for example "3" becomes "3.0". Its text
                    // is therefore never shorter than 3, and the one-character branch below is not
                    // taken for numeric input.
                    qty_st = String.format("%.1f", Double.valueOf(finalscreenbill.get(i).getItemList().get(k).getQuantity()));
                    String qty_print;
                    if (qty_st.length() > 1)
                        qty_print = qty_st;
                    else
                        qty_print = qty_st + " ";
                    if (qty_print.length() < 7) {
                        int abc = 7 - qty_print.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            qty_print = qty_print + " ";
                        }
                    }
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    // The gross uses the quantity after it has been rounded to one decimal.
                    // Example: quantity 2.25 is formatted half-up to "2.3", so at unit price 40
                    // the gross is 92.00.
                    Double gross = (Double.valueOf(qty_st)) * (Double.valueOf((finalscreenbill.get(i).getItemList().get(k).getItemUnitPrice().toString())));

                    prz_st = String.format("%.2f", gross);
                    String uuu = prz_st;

                    double wt=0.0;
                    for(int j22=0;j22<BillingConstant.mTaxid.size();j22++){
                        if((String.valueOf(BillingConstant.mTaxid.get(j22)).equalsIgnoreCase("vat"+name_st))){
                            wt = wt+Double.valueOf(BillingConstant.mTaxValue.get(j22).toString());
                            CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(j22).toString()+"  "+"vat"+name_st+"   "+BillingConstant.mTaxValue.get(j22).toString());
                        }
                        if(String.valueOf(BillingConstant.mTaxid.get(j22)).equalsIgnoreCase("other"+name_st))
                            wt = wt+Double.valueOf(BillingConstant.mTaxValue.get(j22).toString());
                    }

                    Double get_val_wt,get_val_ut;
                    if(finalscreenbill.get(i).getItemList().get(k).getItemTaxX ()==null)
                        get_val_wt = 0.0;
                    else
                        get_val_wt = Double.parseDouble (finalscreenbill.get(i).getItemList().get(k).getItemTaxX ());

                    if(finalscreenbill.get(i).getItemList().get(k).getItemTaxY ()==null)
                        get_val_ut =0.0;
                    else
                        get_val_ut = Double.parseDouble (finalscreenbill.get(i).getItemList().get(k).getItemTaxY ());

                    CommonMethods.prtMsg("total tax getOthers:::" + get_val_ut +"     getVat::"+ get_val_wt);

                    double wds = get_val_wt;
                    double uds = get_val_ut;
                    double gda_tot = wds + uds;

                    CommonMethods.prtMsg("total tax"+gda_tot);

                    String name_print;
                    if (name_st.length() > 20) {
                        name_print = name_st.substring(0, 18) + "    " + name_st.substring(19);
                    } else {
                        name_print = name_st;
                    }
                    // Net amount prints with two decimals, padded to 9.
                    String print_netamt = String.format("%.2f", (finalscreenbill.get(i).getItemList().get(k).getPrice()));
                    if (print_netamt.length() < 9) {
                        int abc = 9 - print_netamt.length();
                        for (int j1 = 0; j1 < abc; j1++) {

                            print_netamt = print_netamt + " ";
                        }
                    }
                    // Padding is counted on prz_st but added to its copy uuu, which is the one
                    // printed.
                    if (prz_st.length() < 8) {
                        int abc = 8 - prz_st.length();
                        for (int j1= 0; j1 < abc; j1++) {
                            uuu = uuu + " ";
                        }
                    }
                    // Item row layout: 2 spaces, serial 3, name 20, HSN 11, qty 7, rate 8, gross
                    // 8, net 9, giving 68 characters padded to 70. A field wider than its slot
                    // pushes later columns right.
                    String ss="  "+sno_print+pname+mPrinterHSNCode+qty_print+print_rate+uuu+print_netamt;
                    if (ss.length() < 70) {
                        int ghy = 70 - ss.length();
                        for (int j1= 0; j1 < ghy; j1++) {
                            ss = ss + " ";
                        }
                    }

                    mPrinterDataCount = mPrinterDataCount + ss.length();
                    CommonMethods.prtMsg("testing data 111test count5" + mPrinterDataCount + "    " + ss.length());
                    CommonMethods.prtMsg("items :::: " + ss);
                    CommonMethods.prtMsg("testing data 111test "+k+"   "+i+"   "+finalscreenbill.get(i).getItemList().size()+"   "+mPrinterDataCount);

                    // mCountValue is zero on the last item of a full page. With 8-item pages that
                    // is k = 7, 15, 23; with 10-item pages (more than 35 items) it is k = 9, 19,
                    // 29. Only then is the tax block for that page written.
                    int mCountValue = (k + 1) % (finalscreenbill.get(i).getItemList().size() > 35 ? 10 : 8);
                    CommonMethods.prtMsg("test mCountValue :::::::: ====== "+mCountValue);
                    if (mCountValue == 0) {
                        if(k == finalscreenbill.get(i).getItemList().size() - 1 ) {
                            // On the final item, ss is padded with spaces until the page's counted
                            // characters reach 980, and then the footer lines are appended. A
                            // wrong count from an over-long block moves the footer.
                            if (mPrinterDataCount < 980) {
                                int abc = 980 - mPrinterDataCount;
                                for (int j23 = 0; j23 < abc; j23++) {
                                    ss = ss + " ";
                                }
                            }
                            mTotDatMat = mTotDatMat + ss + line_foo + line_foo_val+"\n";
                        }else{
                            mTotDatMat = mTotDatMat + ss + " \n";
                        }
                        // The tax section starts a new counted page. Its six header blocks (GSTin,
                        // date/time, payment, GST head, rate/amount head, ruler) each add 70 to
                        // the count.
                        mPrinterDataCount = 0;
                        mTotDatMat = mTotDatMat + b_shopdist_str;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + b_date_time;
                        mPrinterDataCount = mPrinterDataCount + b_date_time.length();
                        mTotDatMat = mTotDatMat + sno_pay;
                        mPrinterDataCount = mPrinterDataCount + sno_pay.length();
                        mTotDatMat = mTotDatMat + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + gt11;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + line;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();

                        CommonMethods.prtMsg("mTest Data :::::::::: "+ b_shopdist_str.length()+"  "+b_date_time.length()+"  "+sno_pay.length()+"  "+mGSTHead.length()+"  "+gt11.length()+"  "+line.length());

                        // tax rows for the items of the page just finished
                        int mCountLoop;
                        if(finalscreenbill.get(i).getItemList().size()>35){
                            // This points back to the first item of the page just finished.
                            // mCountValue == 0 means k + 1 is a whole number of pages, so k - 7
                            // (or k - 9) is never negative. Example: k = 15 gives rows for items 8
                            // to 15.
                            mCountLoop = k - 9;
                        }else{
                            mCountLoop = k - 7;
                        }

                        for (int l2 = mCountLoop; l2 <= k; l2++) {
                            String lot_no = finalscreenbill.get(i).getItemList().get(l2).getLotNo();

                            String strdatBack = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName() + "-" + finalscreenbill.get(i).getItemList().get(l2).getItemUnitPrice() + "-" + finalscreenbill.get(i).getItemList().get(l2).getLotNo());

                            if (lot_no.length() < 10) {
                                int abc1 = 10 - lot_no.length();
                                for (int j1= 0; j1 < abc1; j1++) {
                                    lot_no = lot_no + " ";
                                }
                            }

                            name_st = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName());

                            pname = name_st;
                            CommonMethods.prtMsg("details check:::::::::: " + pname);

                            mPrinterItemNameCheck = pname;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(finalscreenbill.get(i).getItemList().get(l2).getQuantity());

                            String qun_print;
                            if (qty_st.length() > 1)
                                qun_print = qty_st + " ";
                            else
                                qun_print = qty_st + "  ";
                            CommonMethods.prtMsg("/name ::::::::" + name_st);

                            Double gross_bck = (Double.valueOf(qty_st)) * (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString()));

                            // In the tax rows, prz_st is the item's price as stored. It is not
                            // quantity times unit price as in the item row.
                            prz_st = String.format("%.2f", (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString())));

                            uuu = prz_st;

                            wt = 0.0;
                            double ut = 0.0;
                            // Tax rates are summed over every mTaxid entry whose id matches "vat"
                            // or "other" plus the key. Duplicate entries therefore add up, and no
                            // match leaves the rate at 0.0.
                            for (int j11 = 0; j11 < BillingConstant.mTaxid.size(); j11++) {
                                if ((String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("vat" + strdatBack))) {
                                    wt = wt + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("other" + strdatBack))
                                    ut = ut + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                            }
                            String tax_per = String.valueOf(wt);
                            String cgst_per = String.valueOf(wt);
                            String sgst_per = String.valueOf(ut);

                            if (cgst_per.length() < 9) {
                                int abc = 9 - cgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_per = cgst_per + " ";
                                }
                            }

                            if (sgst_per.length() < 9) {
                                int abc = 9 - sgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_per = sgst_per + " ";
                                }
                            }
                            if (tax_per.length() < 8) {
                                int abc = 8 - tax_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_per = tax_per + " ";
                                }
                            }


                            // A null tax amount prints as 0.00. X feeds the CGST column and Y the
                            // SGST column, in the order of mGSTHead.
                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxX() == null)
                                get_val_wt = 0.0;
                            else
                                get_val_wt = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxX());

                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxY() == null)
                                get_val_ut = 0.0;
                            else
                                get_val_ut = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxY());

                            CommonMethods.prtMsg("total tax getOthers:::" + get_val_ut + "     getVat::" + get_val_wt);

                            wds = get_val_wt;
                            uds = get_val_ut;
                            gda_tot = wds + uds;

                            CommonMethods.prtMsg("total tax" + gda_tot);
                            String tax_amt = String.format("%.2f", gda_tot);
                            String cgst_amt = String.format("%.2f", wds);
                            String sgst_amt = String.format("%.2f", uds);

                            if (cgst_amt.length() < 9) {
                                int abc = 9 - cgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_amt = cgst_amt + " ";
                                }
                            }

                            if (sgst_amt.length() < 9) {
                                int abc = 9 - sgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_amt = sgst_amt + " ";
                                }
                            }
                            // The total is price plus both tax amounts. Example: price 100.00,
                            // CGST 9.00 and SGST 9.00 give a tax of 18.00 and a total of 118.00.
                            String taxable_amt = String.format("%.2f", Double.valueOf(uuu) + Double.valueOf(tax_amt));
                            if (taxable_amt.length() < 10) {
                                int abc = 10 - taxable_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    taxable_amt = taxable_amt + " ";
                                }
                            }
                            if (tax_amt.length() < 10) {
                                int abc = 10 - tax_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_amt = tax_amt + " ";
                                }
                            }


                            if (k == 0)
                                localdiscount = "--";
                            else
                                localdiscount = "--";

                            if (localdiscount.length() < 8) {
                                int abc = 8 - localdiscount.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    localdiscount = localdiscount + " ";
                                }
                            }

                            if (uuu.length() < 9) {
                                int abc = 9 - uuu.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    uuu = uuu + " ";
                                }
                            }

                            // Tax row layout: 2 spaces, CGST rate 9, CGST amount 9, SGST rate 9,
                            // SGST amount 9, tax 10, total 10, lot 10, giving 68 characters padded
                            // to 70.
                            ss= "  "+ cgst_per + cgst_amt + sgst_per + sgst_amt + tax_amt + taxable_amt + lot_no;

                            if (ss.length() < 70) {
                                int ghy = 70 - ss.length();
                                for (int j1= 0; j1 < ghy; j1++) {

                                    ss = ss + " ";
                                }
                            }
                            mPrinterDataCount = mPrinterDataCount + ss.length();
                            System.out.println("testing data :::mParentData.length():::::::: j & k::>"+ss.length());

                            // Only the page's last tax row ends with a newline. Rows before it are
                            // joined directly, relying on their 70-character width.
                            if(l2==k) {
                                // When the page's last item is also the bill's last, the GST
                                // totals and the net/credit/paid line follow the padded row.
                                if(k == finalscreenbill.get(i).getItemList().size() - 1 ) {
                                    if (mPrinterDataCount < 980) {
                                        int ttl_fotter = 980 - mPrinterDataCount;
                                        for (int j23 = 0; j23 < ttl_fotter; j23++) {
                                            ss = ss + " ";
                                        }

                                    }


                                    mTotDatMat = mTotDatMat + ss + gstTotal + line_foo1+"\n";
                                }else{
                                    mTotDatMat = mTotDatMat + ss + "\n";
                                }
                            }else{
                                mTotDatMat = mTotDatMat + ss;
                            }

                        }
                    }else if(k == finalscreenbill.get(i).getItemList().size() - 1 ) {
                        if (mPrinterDataCount < 980) {
                            int ttl_fotter = 980 - mPrinterDataCount;
                            for (int j23 = 0; j23 < ttl_fotter; j23++) {
                                ss = ss + " ";
                            }

                        }


                        mTotDatMat = mTotDatMat + ss + line_foo + line_foo_val+"\n";
                        mPrinterDataCount =0;
                        mTotDatMat = mTotDatMat + b_shopdist_str;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + b_date_time;
                        mPrinterDataCount = mPrinterDataCount + b_date_time.length();
                        mTotDatMat = mTotDatMat + sno_pay;
                        mPrinterDataCount = mPrinterDataCount + sno_pay.length();
                        mTotDatMat = mTotDatMat + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + gt11;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();
                        mTotDatMat = mTotDatMat + line;
                        mPrinterDataCount = mPrinterDataCount + nxt_line.length();

                        // tax rows for the items of the last, incomplete page
                        int lisSizeValue = finalscreenbill.get(i).getItemList().size();
                        int mCountLoop;
                        // With a single item the tax rows start at item 0.
                        if(lisSizeValue==1){
                            mCountLoop = 0;
                        }else{
                            // The first item of the unfinished page is the list size minus its
                            // remainder. Example: 20 items with 8-item pages gives 20 % 8 = 4, so
                            // tax rows run for items 16 to 19.
                            int mReplicaValue = finalscreenbill.get(i).getItemList().size() > 35 ? lisSizeValue%10 : lisSizeValue%8;
                            mCountLoop = lisSizeValue - mReplicaValue;
                        }

                        CommonMethods.prtMsg("size of List :::::::::: "+mCountLoop+"   "+lisSizeValue);

                        for (int l2 = mCountLoop; l2 < lisSizeValue; l2++) {
                            String lot_no = finalscreenbill.get(i).getItemList().get(l2).getLotNo();

                            String strdatBack = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName() + "-" + finalscreenbill.get(i).getItemList().get(l2).getItemUnitPrice() + "-" + finalscreenbill.get(i).getItemList().get(l2).getLotNo());

                            // Lot number is padded to 13 on the final page, against 10 on full
                            // pages.
                            if (lot_no.length() < 13) {
                                int abc1 = 13 - lot_no.length();
                                for (int j1= 0; j1 < abc1; j1++) {
                                    lot_no= lot_no + " ";
                                }
                            }

                            name_st = String.format("%-20s", finalscreenbill.get(i).getItemList().get(l2).getItemName());

                            pname = name_st;
                            System.out.println("details check:::::::::: " + pname);

                            mPrinterItemNameCheck = pname;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(finalscreenbill.get(i).getItemList().get(l2).getQuantity());

                            String qun_print;
                            if (qty_st.length() > 1)
                                qun_print = qty_st + " ";
                            else
                                qun_print = qty_st + "  ";
                            CommonMethods.prtMsg("/name ::::::::" + name_st);

                            Double gross_bck = (Double.valueOf(qty_st)) * (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString()));

                            prz_st = String.format("%.2f", (Double.valueOf(finalscreenbill.get(i).getItemList().get(l2).getPrice().toString())));

                            uuu = prz_st;

                            wt = 0.0;
                            double ut = 0.0;
                            for (int j11 = 0; j11 < BillingConstant.mTaxid.size(); j11++) {
                                if ((String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("vat" + strdatBack))) {
                                    wt = wt + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(j11)).equalsIgnoreCase("other" + strdatBack))
                                    ut = ut + Double.valueOf(BillingConstant.mTaxValue.get(j11).toString());
                            }
                            String cgst_per = String.valueOf(wt);
                            String sgst_per = String.valueOf(ut);

                            if (cgst_per.length() < 9) {
                                int abc = 9 - cgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_per = cgst_per + " ";
                                }
                            }

                            if (sgst_per.length() < 9) {
                                int abc = 9 - sgst_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_per = sgst_per + " ";
                                }
                            }
                            String tax_per = String.valueOf(wt);
                            if (tax_per.length() < 8) {
                                int abc = 8 - tax_per.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_per = tax_per + " ";
                                }
                            }

                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxX() == null)
                                get_val_wt = 0.0;
                            else
                                get_val_wt = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxX());

                            if (finalscreenbill.get(i).getItemList().get(l2).getItemTaxY() == null)
                                get_val_ut = 0.0;
                            else
                                get_val_ut = Double.parseDouble(finalscreenbill.get(i).getItemList().get(l2).getItemTaxY());

                            CommonMethods.prtMsg("total tax getOthers:::" + get_val_ut + "     getVat::" + get_val_wt);

                            wds = get_val_wt;
                            uds = get_val_ut;
                            gda_tot = wds + uds;

                            String cgst_amt = String.format("%.2f", wds);
                            String sgst_amt = String.format("%.2f", uds);

                            if (cgst_amt.length() < 9) {
                                int abc = 9 - cgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    cgst_amt = cgst_amt + " ";
                                }
                            }
                            if (sgst_amt.length() < 9) {
                                int abc = 9 - sgst_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    sgst_amt = sgst_amt + " ";
                                }
                            }

                            CommonMethods.prtMsg("total tax"+gda_tot);
                            String tax_amt = String.format("%.2f", gda_tot);
                            String taxable_amt = String.format("%.2f", Double.valueOf(uuu) + Double.valueOf(tax_amt));

                            if (taxable_amt.length() < 9) {
                                int abc = 9 - taxable_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    taxable_amt = taxable_amt + " ";
                                }
                            }

                            if (tax_amt.length() < 9) {
                                int abc = 9 - tax_amt.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    tax_amt = tax_amt + " ";
                                }
                            }

                            if (prz_st.length() < 9) {
                                int abc = 9 - prz_st.length();
                                for (int j1= 0; j1 < abc; j1++) {
                                    uuu = uuu + " ";
                                }
                            }
                            if (k == 0)
                                localdiscount = "--";
                            else
                                localdiscount = "--";

                            if (localdiscount.length() < 8) {
                                int abc1 = 8 - localdiscount.length();
                                for (int j1= 0; j1 < abc1; j1++) {
                                    localdiscount = localdiscount + " ";
                                }
                            }

                            // On the final page, lot is padded to 13 and tax and total to 9. That
                            // gives 69 characters before the pad to 70.
                            ss = "  " + cgst_per + cgst_amt + sgst_per + sgst_amt + tax_amt + taxable_amt + lot_no;
                            if (ss.length() < 70) {
                                int ghy = 70 - ss.length();
                                for (int j1= 0; j1 < ghy; j1++) {
                                    ss = ss + " ";
                                }
                            }

                            System.out.println("testing data :::mParentData.length():::::1112234123::: j & k::>"+ss.length());
                            mPrinterDataCount = mPrinterDataCount + ss.length();

                            // The final item's tax row gets the same fill to 980 and the totals
                            // footer.
                            int mSizeValue = lisSizeValue - 1;
                            if(mSizeValue == l2) {
                                if (mPrinterDataCount < 980) {
                                    int ttl_fotter = 980 - mPrinterDataCount;
                                    for (int j23 = 0; j23 < ttl_fotter; j23++) {
                                        ss = ss + " ";
                                    }

                                }
                                mTotDatMat = mTotDatMat + ss + gstTotal + line_foo1+"\n";
                            }else{
                                mTotDatMat = mTotDatMat + ss;
                            }
                        }
                    }else{
                        // An ordinary item row is appended with no newline. The next row starts
                        // right after its 70 characters.
                        mTotDatMat = mTotDatMat + ss;
                    }
                    Log.e(tag, "parent printer::::" + this.s);
                }

                // The whole parent bill, with headers, rows and footers, becomes one string in
                // mDotMatrixDataList. It is added only after its last item.
                mDotMatrixDataList.add(mTotDatMat);
            }else {
                // value advances once for each later bill, before that bill's data is built.
                // Starting from 0, it equals i for each child entry.
                value++;
                String dotMatrixChildData = dotMatrixChildsendData(i);
                mDotMatrixDataList.add(dotMatrixChildData);

                String footer_code = new StringBuilder().append(emcdoe).append(declaration_text).append(declaration_text1).append(declaration_text2).append(declaration_authorized).append(empty_space).append(empty_space).append(seal_text).toString();
            }
        }

        CommonMethods.prtMsg("TESTer  " + mTotDatMat);
        // The print task runs on AsyncTask.SERIAL_EXECUTOR, so it runs after any earlier task
        // queued there. mDotMatrixDataList is complete before it starts.
        new  PrintAsyncTast().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR,null);
        format_bold1[2] = (byte) (format_bold[2] | 6);

        test.setText("Data Sent");
        Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();


    }


}
