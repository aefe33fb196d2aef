package com.velvirex.billing;
import android.widget.TextView;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add {

    /**
     * The bills to print. The entry at index value is read alongside BillingConstant.childnet at
     * the same index, so both lists must stay aligned.
     */
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    String agencyName, print_date, print_time, hfaddress, hfphno, tot_net, disresult;
    double totaldis;
    TextView form, dis_tin_text_final, tax, totvat;

    String mChildDotMat = "", mChildEachBillData;
    int mChildBillSize = 0, value = 0;
    String sno_st, name_st, qty_st, prz_st, mPrinterItemNameCheck;

    /**
     * Builds the dot-matrix text for one child bill: the bill at index value of finalscreenbill,
     * read together with BillingConstant.childnet at the same index, and the gross amount at index
     * grosspos of SaleScreen.mChildGrossAmtList. Rows are joined without line breaks, so each must
     * be exactly 70 characters wide for its columns to line up. A "\n" only closes a page-sized
     * block.
     */
    private String dotMatrixChildsendData(int grosspos) {


        // mChildDotMat is a field, so it is cleared here so that one call's output does not carry
        // into the next.
        mChildDotMat = "";
        CommonMethods.prtMsg("testing data child :::::: ");
        String mGSTHeadLength = " CGST              SGST          ";
        mChildEachBillData = "";
        double child_price = 0.0, child_totalqty = 0;
        double child_discount, child_adddiscount, child_vat = 0.0, child_other = 0.0;
        String b_sno = "S.No";
        String b_name = "NAME";
        String b_qty = "QTY";
        String b_price = "PRICE";
        String b_tax = "TAX";
        String b_headerdata = b_sno + " " + b_name + " " + b_qty + " " + b_price + " " + b_tax;
        String itemSecondHead = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";

        try {
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            hfaddress = "AGENCY TOWN";
            String rs_name = "  Agency Address: " + hfaddress;
            String b_shopaddr = finalscreenbill.get(value).getChild_address();
            // Line feeds are removed and carriage returns become spaces so the address stays on
            // one row. Example: "A\r\nB" becomes "A B".
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");
            String child_header_printer = " ShopName:" + finalscreenbill.get(value).getChild_name();
            String child_addrheader_printer = "  Addr:" + b_shopaddr;
            String d_tin = dis_tin_text_final.getText().toString().trim();
            String f_disname = " " + d_tin;
            String form_tin = form.getText().toString().trim();
            String fh_shopname = "   " + form_tin;
            String da_address = "Phone no:" + hfphno;
            String b_date = "Date: " + print_date;
            String b_time = "Time: " + print_time;

            // A missing tin number is stored as "0".
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                BillingConstant.tinno = "0";
            }
            if (BillingConstant.tinno == null) {
            } else if (BillingConstant.tinno.equals("0")) {
            }

            String mLine = "------------------------------------------------------ ------------";
            String nextLine = "                                                                      ";
            String mbillNumber = finalscreenbill.get(value).getBillNo();
            String mBillNumber1 = "     " + mbillNumber + "     ";
            // "##" prints no fraction digits and rounds half-even. Example: 152.5 prints as "152"
            // and 153.5 as "154".
            DecimalFormat f = new DecimalFormat("##");
            String b_date_st = "   " + b_date + "    " + b_time;
            String b_shopheader = " " + child_header_printer;


            // Header and footer rows are padded to the 70-character row width so the rows that
            // follow start at the left margin.
            if (mLine.length() < 70) {
                int spaceLength = 70 - mLine.length();
                for (int j = 0; j < spaceLength; j++) {
                    mLine = mLine + " ";
                }
            }
            if (mBillNumber1.length() < 70) {
                int spaceLength = 70 - mBillNumber1.length();
                for (int j = 0; j < spaceLength; j++) {
                    mBillNumber1 = mBillNumber1 + " ";
                }
            }

            if (child_addrheader_printer.length() < 70) {
                int spaceLength = 70 - child_addrheader_printer.length();
                for (int j = 0; j < spaceLength; j++) {
                    child_addrheader_printer = child_addrheader_printer + " ";
                }
            }

            if (b_shopheader.length() < 70) {
                int spaceLength = 70 - b_shopheader.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopheader = b_shopheader + " ";
                }
            }

            if (b_date_st.length() < 70) {
                int spaceLength = 70 - b_date_st.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_date_st = b_date_st + " ";
                }
            }

            Double addDiscvalue = Double.valueOf((finalscreenbill.get(value).getAdditionalDiscount()));
            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

            // An absent or empty discount counts as zero. If discountrs is not "%", the discount
            // text is a rupee amount used as is.
            if (BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                child_discount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            } else if (disrs.equalsIgnoreCase("%")) {
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                double pro = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                // A "%" discount is a percentage of the child's total price, rounded to two
                // decimals. Example: 10 on 500 gives 50.00.
                double result = net * pro / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                disresult = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                child_discount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
            }

            if (BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                child_adddiscount = 0.0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            } else if (adddisrs.equalsIgnoreCase("%")) {
                // The additional percentage applies to the total after the first discount.
                // Example: 500 - 50 = 450, and 5 % of that gives 22.50.
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - child_discount;
                double pro = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                double result = net * pro / 100;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                disresult = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                child_adddiscount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
            }


            // The net and paid amounts print as whole rupees through f.
            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
            CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));

            // These are sums over every item in the bill, used for the footer price and quantity
            // totals.
            for (int i = 0; i < finalscreenbill.get(value).getItemList().size(); i++) {
                child_price = child_price + Double.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(i)).getPrice().doubleValue()));
                child_totalqty = child_totalqty + Double.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(i)).getQuantity()));
            }


            String child_footer_printer = String.format("%.2f", child_price);
            String child_footer_printer3 = String.format("%.2f", child_adddiscount);
            String child_footer_printer4 = "Vat Tax(Rs)    " + String.valueOf(child_vat) + "Other Tax(Rs)   " + String.valueOf(child_other);
            String child_footer_printer5 = String.valueOf(f.format(tot_net));
            String child_footer_paidAmt = String.valueOf(f.format(tot_paid));
            String child_footer_printer2 = String.valueOf(finalscreenbill.get(value).getTotalCredit());
            String mPrinterHeaderTotalQty = String.format("%.3f", child_totalqty);

            String mFinalfooterfirst = " Add.Disc: " + child_footer_printer3 + "                            Tot.Price: ";
            // The gross total is taken from SaleScreen at grosspos, which is an index independent
            // of value.
            String mFinalfooterSecond = "  Disc: " + String.format("%.2f", child_discount) + "    " + "Total Qty : " + mPrinterHeaderTotalQty + "    " + "Tot.G.Amt : " + SaleScreen.mChildGrossAmtList.get(grosspos);
            String mFinalfooterthired = "  Credit: " + child_footer_printer2 + "    Paid Amt: " + child_footer_paidAmt + "   Net Amt : " + child_footer_printer5;
            // The tax total is the sum of the child's vat and other tax values, which are printed
            // as the CGST and SGST totals.
            String mFinalfooterfourth = child_footer_printer + "  CGST Tot:" + BillingConstant.childnet.get(value).getVat().toString().trim() + "  SGST Tot:" + BillingConstant.childnet.get(value).getOthertax().toString().trim() + "  Tot Tax:" + (Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim()) + Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));
            String b_headerdata_st = " S.No    ItemName          HSN        Qty   U.Amt   G.Amt    T.Amt";

            if (mGSTHeadLength.length() < 70) {
                int spaceLength = 70 - mGSTHeadLength.length();
                for (int j = 0; j < spaceLength; j++) {
                    mGSTHeadLength = mGSTHeadLength + " ";
                }
            }
            if (b_headerdata_st.length() < 70) {

                int spaceLength = 70 - b_headerdata_st.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_headerdata_st = b_headerdata_st + " ";
                }
            }
            if (itemSecondHead.length() < 70) {

                int spaceLength = 70 - itemSecondHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    itemSecondHead = itemSecondHead + " ";
                }
            }
            if (mFinalfooterthired.length() < 70) {
                int spaceLength = 70 - mFinalfooterthired.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterthired = mFinalfooterthired + " ";
                }
            }
            if (mFinalfooterfourth.length() < 70) {
                int spaceLength = 70 - mFinalfooterfourth.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterfourth = mFinalfooterfourth + " ";
                }
            }

            if (mFinalfooterfirst.length() < 70) {
                int spaceLength = 70 - mFinalfooterfirst.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterfirst = mFinalfooterfirst + " ";
                }
            }
            if (mFinalfooterSecond.length() < 70) {
                int spaceLength = 70 - mFinalfooterSecond.length();
                for (int j = 0; j < spaceLength; j++) {
                    mFinalfooterSecond = mFinalfooterSecond + " ";
                }
            }
            String mHSnCode = null;
            for (int billcount = 0; billcount < finalscreenbill.get(value).getItemList().size(); billcount++) {
                sno_st = String.valueOf(billcount + 1);
                String printerSno;
                // Serial numbers below 10 get a leading zero so the column is always 3 characters
                // wide. Example: 1 becomes "01 " and 12 becomes "12 ".
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0" + sno_st + " ";
                }
                // bill header at the top of the first page
                if (billcount == 0) {
                    mChildBillSize = 0;
                    mChildDotMat = mChildDotMat + mBillNumber1;
                    mChildBillSize = mChildBillSize + mBillNumber1.length();

                    mChildDotMat = mChildDotMat + b_shopheader;
                    mChildBillSize = mChildBillSize + b_shopheader.length();

                    mChildDotMat = mChildDotMat + child_addrheader_printer;
                    // Each header row is padded to 70 characters, so the width of nextLine, a
                    // blank row, is used to count one row.
                    mChildBillSize = mChildBillSize + nextLine.length();

                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();

                    mChildDotMat = mChildDotMat + b_headerdata_st;
                    mChildBillSize = mChildBillSize + nextLine.length();

                    mChildDotMat = mChildDotMat + mLine;
                    mChildBillSize = mChildBillSize + nextLine.length();

                }
                // repeat the bill header on every new page (10 items per page for long bills, else 8)
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    // For lists over 35 items the header repeats before items 10, 20, 30 and so
                    // on; otherwise before items 8, 16 and so on. Item 0 is excluded because the
                    // first-page header is written above.
                    if (billcount > 9 && billcount % 10 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mBillNumber1;
                        mChildBillSize = mChildBillSize + mBillNumber1.length();

                        mChildDotMat = mChildDotMat + b_shopheader;
                        mChildBillSize = mChildBillSize + b_shopheader.length();

                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + b_headerdata_st;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                } else {
                    if (billcount > 7 && billcount % 8 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mBillNumber1;
                        mChildBillSize = mChildBillSize + mBillNumber1.length();

                        mChildDotMat = mChildDotMat + b_shopheader;
                        mChildBillSize = mChildBillSize + b_shopheader.length();

                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + b_headerdata_st;
                        mChildBillSize = mChildBillSize + nextLine.length();

                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                }


                CommonMethods.prtMsg("sno:::::child test data:::" + mBillNumber1.length() + "   " + b_shopheader.length() + "   " + child_addrheader_printer.length() + "   " + nextLine.length() + "   " + mLine.length() + "   " + b_headerdata_st.length());

                String mPrinterUnitPrice = String.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemUnitPrice()));
                // The unit price prints in a 7-character column. Longer values push the rest of
                // the row right.
                if (mPrinterUnitPrice.length() < 7) {
                    int spaceLength = 7 - mPrinterUnitPrice.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mPrinterUnitPrice = mPrinterUnitPrice + " ";
                    }
                }
                // %-20s pads to at least 20 characters but never cuts. The name-price-lot text
                // must match the stored entries in mOriginalItemName, and the "vat"/"other" keys
                // in mTaxid, character for character, including the trailing spaces.
                name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemUnitPrice() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getLotNo());

                // mOriginalItemName, mHSNItemCode and mShortItemName are read at the same index
                // and must stay aligned. Setting j to the size stops the search at the first
                // match.
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st)) {
                        mHSnCode = BillingConstant.mHSNItemCode.get(j).toString().trim();
                        // The short name is used unless it is null, the text "null" or a single
                        // space. Otherwise the padded lookup key is printed, trimmed.
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(j));

                        } else {
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        j = BillingConstant.mOriginalItemName.size();


                    }
                }


                if (mHSnCode == null) {
                    mHSnCode = "0";
                }
                // A missing HSN code prints as "0", padded to the 11-character column.
                if (mHSnCode.length() < 11) {
                    int spaceLength = 11 - mHSnCode.length();
                    for (int k = 0; k < spaceLength; k++) {
                        mHSnCode = mHSnCode + " ";
                    }
                }


                String printerItemName = mPrinterItemNameCheck;
                System.out.println("details check:::::::::: " + printerItemName);


                // Long names are cut to 18 characters plus a space, giving 19. The check below
                // then pads them to the 20-character column.
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {
                    int spaceLength = 20 - printerItemName.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 20) {
                    int spaceLength = 20 - printerItemName.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerItemName = printerItemName + " ";
                    }
                }


                CommonMethods.prtMsg("sno stored in file" + sno_st);
                // Example: a quantity of 2 becomes "2.0", then " 2.0", then padded to 7
                // characters.
                qty_st = String.format("%.1f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getQuantity()));
                String printerQuantity;

                if (qty_st.length() > 1) {
                    printerQuantity =  qty_st;
                } else {
                    printerQuantity =  qty_st;
                }
                printerQuantity = " " + printerQuantity;
                if (printerQuantity.length() < 7) {
                    int spaceLength = 7 - printerQuantity.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);
                double doubleValue1 = Double.valueOf(qty_st);
                // The gross amount uses the quantity after rounding to one decimal. Example: a
                // quantity of 2.25 becomes 2.3, so a unit price of 10 gives 23.00.
                Double mWithoutDiscountPrice = Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemUnitPrice().toString()) * (doubleValue1);
                prz_st = String.format("%.2f", (double) (mWithoutDiscountPrice));
                String printerPrice = prz_st;
                double myNum = Double.parseDouble(prz_st);
                prz_st = String.format("%.2f", myNum);

                double tax = 0.0;
                for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                    if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("vat" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(i).toString() + "  " + "vat" + name_st + "   " + BillingConstant.mTaxValue.get(i).toString() + "  " + tax);
                    }

                }
                for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                    if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("other" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                    }

                }

                Double getVat;
                if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxX() == null) {
                    getVat = 0.0;
                } else {

                    getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxX());
                }
                Double getOthers;
                if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxY() == null) {
                    getOthers = 0.0;
                } else {
                    getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxY());
                }

                double totvat = getVat;
                double totother = getOthers;
                double getTotTax = totvat + totother;


                CommonMethods.prtMsg("total tax" + getTotTax);
                CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                if (name_st.length() > 20) {
                    String ds_start = name_st.substring(0, 19);
                    String ds_end = name_st.substring(20);
                    String ds_name = ds_start + "     " + ds_end;
                }

                String printerTaxRupees = String.format("%.2f", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getPrice());
                // prz_st and printerPrice hold the same text at this point, so either length gives
                // the padding for the 9-character column.
                if (prz_st.length() < 9) {
                    int spaceLength = 9 - prz_st.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerPrice = printerPrice + " ";
                    }
                }
                // The last column of the item row is the item's price with two decimals, padded to
                // 8 characters.
                if (printerTaxRupees.length() < 8) {
                    int spaceLength = 8 - printerTaxRupees.length();
                    for (int k = 0; k < spaceLength; k++) {
                        printerTaxRupees = printerTaxRupees + " ";
                    }
                }

                // Row layout: 3 + sno 3 + name 20 + HSN 11 + qty 7 + unit price 7 + gross 9 +
                // price 8 = 68, padded to 70. The widths only hold while no field is longer than
                // its slot.
                String mChildData = "   " + printerSno + printerItemName + mHSnCode + printerQuantity + mPrinterUnitPrice + printerPrice + printerTaxRupees;
                if (mChildData.length() < 70) {
                    int spaceLength = 70 - mChildData.length();
                    for (int p = 0; p < spaceLength; p++) {
                        mChildData = mChildData + " ";
                    }
                }
                CommonMethods.prtMsg("sno:::::child test data::11111:" + mChildData.length() + "   ");
                mChildBillSize = mChildBillSize + mChildData.length();
                int count = billcount + 1;
                int loopCount = 0;
                CommonMethods.prtMsg("testing data child :::::: " + billcount + "     " + value + "     " + finalscreenbill.get(value).getItemList().size());

                int mCountValue;
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    // count is one-based, so a remainder of 0 means this item is the last row of a
                    // page. This must use the same page size as the header test above.
                    mCountValue = count % 10;
                } else {
                    mCountValue = count % 8;

                }
                if (mCountValue == 0) {
                    if (billcount == finalscreenbill.get(value).getItemList().size() - 1) {
                        // fill the page up to 980 characters before the footer
                        if (mChildBillSize < 980) {
                            int spaceLength = 980 - mChildBillSize;
                            for (int p = 0; p < spaceLength; p++) {
                                mChildData = mChildData + " ";
                            }
                        }

                        // The last item closes a full page. The page is padded and the
                        // discount/quantity totals rows follow at once, before the GST block.
                        mChildDotMat = mChildDotMat + mChildData + mFinalfooterfirst + mFinalfooterSecond + " \n";

                    } else {
                        // The page ends here without being the last item, so only a line break is
                        // added. The header for the next page is written at the start of the next
                        // iteration.
                        mChildDotMat += mChildData + "\n";
                    }

                    if (finalscreenbill.get(value).getItemList().size() > 35) {
                        // loopCount is the first item of the page that just ended. Example: with 8
                        // per page, billcount 15 gives 15 - 7 = 8, covering items 8 to 15.
                        loopCount = billcount - 9;
                    } else {
                        loopCount = billcount - 7;
                    }


                    CommonMethods.prtMsg("testing data child :::::: condition one" + mChildBillSize);

                } else if (billcount == finalscreenbill.get(value).getItemList().size() - 1) {

                    // This is the last item on a part-filled page. Spaces fill the block up to 980
                    // characters so the two totals rows that follow always land in the same place.
                    if (mChildBillSize < 980) {
                        int spaceLength = 980 - mChildBillSize;
                        for (int p = 0; p < spaceLength; p++) {
                            mChildData = mChildData + " ";
                        }
                    }
                    mChildDotMat = mChildDotMat + mChildData + mFinalfooterfirst + mFinalfooterSecond + " \n";
                    int sizeOfList = finalscreenbill.get(value).getItemList().size();
                    if (sizeOfList == 1) {
                        loopCount = 0;
                    } else {
                        if (finalscreenbill.get(value).getItemList().size() > 35) {
                            loopCount = sizeOfList % 10;
                        } else {
                            loopCount = sizeOfList % 8;
                        }
                        // loopCount is the index of the first item on the last, partial page, so
                        // the GST block covers only that page. Example: 13 items gives 13 % 8 = 5
                        // and 13 - 5 = 8, so the block covers items 8 to 12.
                        loopCount = sizeOfList - loopCount;
                    }
                    CommonMethods.prtMsg("testing data child :::::: condition two" + loopCount);

                } else {
                    CommonMethods.prtMsg("testing data child :::::: condition three");
                    mChildDotMat += mChildData;
                }
                int mCountLoop;
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    mCountLoop = count % 10;
                } else {
                    mCountLoop = count % 8;

                }

                // at the end of a page print the GST details of the items on that page
                if (mCountLoop == 0 || billcount == finalscreenbill.get(value).getItemList().size() - 1) {

                    CommonMethods.prtMsg("testing data child :::::: condition main" + loopCount + "   " + billcount);
                    // The GST block is counted from zero so its own padding to 980 fills a
                    // separate block. Its 6 heading rows plus up to 8 item rows make 14 rows of
                    // 70.
                    mChildBillSize = 0;
                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat += b_date_st;
                    mChildBillSize = mChildBillSize + b_date_st.length();
                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat += mGSTHeadLength;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat += itemSecondHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + mLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    int sizeOfLoop = billcount + 1;

                    for (int j = loopCount; j < sizeOfLoop; j++) {

                        // name_st is overwritten with the bare item name here. The item row at the
                        // top of the next iteration rebuilds it with price and lot before it is
                        // used as a key again.
                        name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemName());
                        String mItemNameWithLot = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemUnitPrice() + "-" + ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getLotNo());
                        String mPrinterLotNumber = ((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getLotNo();
                        if (mPrinterLotNumber.length() < 13) {
                            int spaceLength = 13 - mPrinterLotNumber.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mPrinterLotNumber = mPrinterLotNumber + " ";
                            }
                        }

                        printerItemName = name_st;
                        mPrinterItemNameCheck = printerItemName;
                        printerItemName = mPrinterItemNameCheck;
                        CommonMethods.prtMsg("details check:::::::::: " + printerItemName);


                        // In the GST block, names longer than 24 characters become 22 plus a
                        // space. Every name ends up 26 characters wide.
                        if (printerItemName.length() > 24) {
                            printerItemName = printerItemName.substring(0, 22) + " ";
                        } else {
                            int spaceLength = 24 - printerItemName.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerItemName = printerItemName + " ";
                            }
                        }
                        if (printerItemName.length() < 26) {
                            int spaceLength = 26 - printerItemName.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerItemName = printerItemName + " ";
                            }
                        }


                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity());
                        if (qty_st.length() > 1) {
                            String qty_print = qty_st + "    ";
                        } else {
                            String qty_print = qty_st + "     ";
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);
                        double doubleValue2 = Double.valueOf(qty_st);
                        Double mWithoutDiscountPrice1 = Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemUnitPrice().toString()) * (doubleValue2);
                        String mPrinterUnitDiscount = "--";
                        if (j == 0) {
                            mPrinterUnitDiscount = "--";
                        } else {
                            mPrinterUnitDiscount = "--";
                        }

                        prz_st = String.format("%.2f", Double.valueOf((((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getPrice().toString())));
                        printerPrice = prz_st;

                        double myNum1 = Double.parseDouble(prz_st);
                        prz_st = String.format("%.2f", myNum1);

                        tax = 0.0;
                        double tax1 = 0.0;
                        for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                            // Tax rates are found by prefixing "vat" or "other" to the
                            // name-price-lot key. All matching entries are summed, and mTaxValue
                            // is read at the same index as mTaxid.
                            if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("vat" + mItemNameWithLot)) {
                                tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                                CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(i).toString() + "  " + "vat" + name_st + "   " + BillingConstant.mTaxValue.get(i).toString() + "  " + tax);
                            }

                        }
                        for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

                            if (String.valueOf(BillingConstant.mTaxid.get(i)).equalsIgnoreCase("other" + mItemNameWithLot)) {
                                tax1 = tax1 + Double.valueOf(BillingConstant.mTaxValue.get(i).toString());
                            }

                        }

                        // The rate columns come from the mTaxid lookups. The amount columns come
                        // from the item's ItemTaxX and ItemTaxY values.
                        String mCGSTPercentage = String.valueOf(tax);
                        String mSGSTPercentage = String.valueOf(tax1);

                        if (mHSnCode.length() < 10) {
                            int spaceLength = 10 - mHSnCode.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mHSnCode = mHSnCode + " ";
                            }
                        }
                        if (mCGSTPercentage.length() < 9) {
                            int spaceLength = 9 - mCGSTPercentage.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mCGSTPercentage = mCGSTPercentage + " ";
                            }
                        }
                        if (mSGSTPercentage.length() < 9) {
                            int spaceLength = 9 - mSGSTPercentage.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mSGSTPercentage = mSGSTPercentage + " ";
                            }
                        }

                        if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxX() == null) {
                            getVat = 0.0;
                        } else {

                            getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxX());
                        }
                        if (((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxY() == null) {
                            getOthers = 0.0;
                        } else {
                            getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemTaxY());
                        }

                        double totvat1 = getVat;
                        double totother1 = getOthers;
                        double getTotTax1 = totvat1 + totother1;


                        CommonMethods.prtMsg("total tax" + getTotTax1);
                        CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                        String printerCGSTPriceAmt = String.format("%.2f", totvat1);
                        String printerSGSTPriceAmt = String.format("%.2f", totother1);


                        if (printerCGSTPriceAmt.length() < 9) {
                            int spaceLength = 9 - printerCGSTPriceAmt.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerCGSTPriceAmt = printerCGSTPriceAmt + " ";
                            }
                        }

                        if (printerSGSTPriceAmt.length() < 9) {
                            int spaceLength = 9 - printerSGSTPriceAmt.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerSGSTPriceAmt = printerSGSTPriceAmt + " ";
                            }
                        }

                        String printerTaxPercentage = String.valueOf(tax);
                        if (printerTaxPercentage.length() < 8) {
                            int spaceLength = 8 - printerTaxPercentage.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerTaxPercentage = printerTaxPercentage + " ";
                            }
                        }
                        printerTaxRupees = String.format("%.2f", getTotTax1);
                        // The amount column is price plus total tax, both taken from their
                        // two-decimal text. Example: 100.00 + 18.00 gives 118.00.
                        String printerTaxableValue = String.format("%.2f", (double) (Double.valueOf(printerPrice) + Double.valueOf(printerTaxRupees)));


                        if (mPrinterUnitDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterUnitDiscount.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
                            }
                        }
                        if (printerTaxRupees.length() < 10) {
                            int spaceLength = 10 - printerTaxRupees.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerTaxRupees = printerTaxRupees + " ";
                            }
                        }
                        if (printerTaxableValue.length() < 9) {
                            int spaceLength = 9 - printerTaxableValue.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerTaxableValue = printerTaxableValue + " ";
                            }
                        }
                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int k = 0; k < spaceLength; k++) {
                                printerPrice = printerPrice + " ";
                            }
                        }

                        // GST row layout: 2 + CGST rate 9 + CGST amount 9 + SGST rate 9 + SGST
                        // amount 9 + total tax 10 + amount 9 + lot 13 = 70.
                        mChildData = "  " + mCGSTPercentage + printerCGSTPriceAmt + mSGSTPercentage + printerSGSTPriceAmt + printerTaxRupees + printerTaxableValue + mPrinterLotNumber;
                        if (mChildData.length() < 70) {
                            int spaceLength = 70 - mChildData.length();
                            for (int k = 0; k < spaceLength; k++) {
                                mChildData = mChildData + " ";
                            }
                        }
                        CommonMethods.prtMsg("sno:::::child test data::12222221111:" + mChildData.length() + "   ");
                        mChildBillSize = mChildBillSize + mChildData.length();
                        int check = sizeOfLoop - 1;
                        if (check == j) {
                            if (mChildBillSize < 980) {
                                int spaceLength = 980 - mChildBillSize;
                                for (int p = 0; p < spaceLength; p++) {
                                    mChildData = mChildData + " ";
                                }
                            }

                            // Every GST block, not only the last, ends with the tax totals row and
                            // the credit/paid/net row, then a line break.
                            mChildDotMat = mChildDotMat + mChildData + mFinalfooterfourth + mFinalfooterthired + "\n";
                        } else {
                            mChildDotMat += mChildData;
                        }


                    }
                }

                // Running sums of the per-item tax values, read after the item's rows have been
                // written.
                child_vat = (child_vat + (Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxX())));
                child_other = (child_other + (Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(billcount)).getItemTaxY())));
            }
        }
        catch
                (NullPointerException e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());

        } catch (Exception e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());
        }
        return mChildDotMat;
    }


}
