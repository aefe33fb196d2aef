package com.velvirex.billing;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen that reprints saved bills as fixed-width text on a dot-matrix printer, sending the data
 * through mChatService.
 */
public class ReprintDetailsActivity extends Add {
    String route_name;
    String printer_formm;
    String printer_additionaldiscount;
    String dis_tinno,printer_phoneno,printer_vat,printer_other;
    /**
     * Static, so the text built here stays reachable after this instance is gone. It holds one
     * block of text per bill.
     */
    public static List<String> mDotMatrixDataList = new ArrayList<>();
    public static final String header ="";
    public static String str_head = "";
    String printer_totAmt, printer_discount,  printer_credit, printer_billno,printer_totcredit,
            printer_amtpaid, printer_shop,printer_netamt,printer_dealer,printer_date,printer_tinno,
            printer_areaname, printer_shopaddr, printer_totqty,printer_presentroute;
    double total_qty = 0.0;

    String agencyName;
    AutoCompleteTextView date;
    String offsno_st,offname_st,offqty_st;
    String sno_st,name_st,qty_st,prz_st,address;
    String hfaddress;
    String hfphno;
    String s1;
    TextView mSaleTypeValue;
    String offs;
    String mSelectedPrinter;
    /**
     * Sets BillingConstant.mFromReprintDetails and empties allBillItemDetails before opening
     * FindBillScreen. str_head is passed under an empty extra key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("test back prsee header bundle:==== "+str_head);
        BillingConstant.mFromReprintDetails = true;
        BillingConstant.allBillItemDetails.clear();
        Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
        i.putExtra("",str_head);
        startActivity(i);
        finish();
    }
    public BluetoothChatService mChatService = null;

    /**
     * mChildBillSize counts the characters on the current page so the last page can be padded to
     * 980. This method only ever increments mSecondHeaderPrintCount, once per tax block.
     */
    int mChildBillSize = 0,mSecondHeaderPrintCount = 0;
    String mPrinterItemNameCheck = null;
    String mPrinterItemHSNCode = null;

    /**
     * Turns every bill in BillingConstant.ReprintOnlineDataList into text 70 columns wide and then
     * hands the result to PrintAsyncTast. The printer setup bytes are written first, before any
     * bill text, so mChatService must be non-null when this is called. Most rows are joined
     * without newlines, so the layout depends on each row being padded to exactly 70 characters.
     */
    void dotMatrixSendOldData() throws IOException {
        // Cleared at the start so the list holds only the bills of this run.
        mDotMatrixDataList.clear();
        CommonMethods.prtMsg("send old data ::::::::::::::"+BillingConstant.ReprintOnlineDataList.size());
        byte[] cmdInitalization = { 0x1B, 0x28 };
        mChatService.write(cmdInitalization);
        byte[] landscape = { 0x1B, 0x13, 0x46 };
        mChatService.write(landscape);

        byte[] cmdPrint = { '\012' };
        mChatService.write(cmdPrint);

        // One pass per bill. Every field set below is overwritten from that bill's record.
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            String mDotMatrixData = "",mOfferBillData = "";
            String mDotMatrixChildData = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::" +
                    BillingConstant.ReprintOnlineDataList.size()+"  "+new Gson().toJson(BillingConstant.ReprintOnlineDataList));
            System.out.println("testing data ::::::::::::parent "+i);
            int key_value = i;
            mChildBillSize = 0;
            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname = BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
            // The order date prints as a two-digit day, month and year in the device's default
            // time zone.
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(date);
            printer_discount=BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount());
            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            // toString() here requires a non-null credit amount.
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());
            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();
            String dazzle = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // only the first comma separated part of the address is printed
            String part1 = dazzle.split(",")[0];
            address = part1;
            printer_formm = "";
            CommonMethods.prtMsg("testtt  "+dazzle);
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            hfaddress = "CHELAMATTOM";
            String bill_str = printer_billno;
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::rrrrr "+printer_dealer+"    "+ printer_totAmt+
                    "        "+bill_str+"        "+printer_areaname+"           "+printer_shop+
                    "         "+printer_shopaddr+"       "+printer_phoneno+" "+printer_credit+
                    "       "+part1);

            String b_shopname = "Shop Name:"+printer_dealer;
            CommonMethods.prtMsg("b_shopname::"+address+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop+"    "+  b_shopname);
            // Addresses over 40 characters are cut to 38. A 45-character address keeps 38
            // characters, while one of 39 or 40 stays whole.
            if (address.length() > 40) {
                address=address.substring(0,38);
            }
            if (printer_shopaddr.length() > 40) {
                printer_shopaddr=printer_shopaddr.substring(0,38);
            }

            String b_shopaddr= " Addr: "+address.trim();
            CommonMethods.prtMsg("b_shopname::"+  b_shopname+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop+"    "+  b_shopname);

            String FINAL_Date_PRINT = printer_date;
            String b_date = FINAL_Date_PRINT;
            String b_tin = printer_tinno;
            String d_tin ="\nDistributor Tin No : "+dis_tinno;
            String tin_str = "";
            tin_str = b_tin;
            String tofo = "\n"+d_tin;
            String s1 = "\n"+printer_formm.toString().trim();
            String form_tin = "";
            // A present tin number other than "0" gives Form 8. A null tin or "0" gives Form 8B.
            if (printer_tinno != null && !printer_tinno.equals("0")) {
                form_tin = "Form : 8";
            } else {
                form_tin = "Form : 8B";
            }
            String tinno_st = "\n        "+form_tin;

            /************** total tax */

            double mTotalTax = Double.valueOf("\n"+String.valueOf(Double.parseDouble(printer_vat)));
            String total_tax_print = String.format("%.2f", mTotalTax);
            CommonMethods.prtMsg("send old data ::::::::inside loop1::::::" + mTotalTax);
            String opTax = String.format("%-7s %7s\n", "VatTax     ", total_tax_print);

            /*************total qty*******************/

            double qtyy = 0;
            // Quantities are summed over the items and printed with three decimals. For example, 2
            // and 0.5 give 2.500.
            for(int p=0;p<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();p++){
                qtyy = qtyy+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getQuantity();
            }
            /************GST ***************/
            double tot_cgst = 0,tot_sgst = 0;

            for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                tot_cgst = tot_cgst+Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getTaxXAmount());
            }
            // A bad SGST value on one item is logged and left out of the sum, so the total still
            // prints. CGST values must parse, since that loop has no catch.
            for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                try {
                    tot_sgst = tot_sgst + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getTaxYAmount());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            String total_cgst = String.format("%.2f", tot_cgst);
            String total_sgst = String.format("%.2f", tot_sgst);


           /**********total qty**************/

            String total_qty = String.format("%.3f", qtyy);
            String s4 = "TotalQty(KG)"+total_qty;

            /*************Total Discount***********/


            CommonMethods.prtMsg("send old data ::::::::inside loop4::::::" + mTotalTax);
            // printer_discount must be a numeric string. Null or empty text throws here and stops
            // the whole run.
            double mDiscount = Double.valueOf(printer_discount);
            String total_dis = String.format("%.2f", mDiscount);
            CommonMethods.prtMsg("send old data ::::::::inside loop5::::::" + total_dis);
            String s5 = "Discount   "+total_dis;

            /************** total price  *******************/

            double mTotalPrice = Double.valueOf(printer_totAmt);
            String total_price = String.format("%.2f", mTotalPrice);
            CommonMethods.prtMsg("send old data ::::::::inside loop2::::::" + mTotalTax);
            String total_price_str = String.valueOf(total_price);
            CommonMethods.prtMsg("send old data ::::::::inside loop3::::::" + mTotalTax);

            /*************additional discount*********************/

            CommonMethods.prtMsg("send old data ::::::::inside loop6::::::" + mTotalTax);
            // A missing additional discount prints as 0.00.
            if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
                printer_additionaldiscount = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
            } else {
                printer_additionaldiscount = "0";
            }
            double maddDiscount = Double.valueOf(printer_additionaldiscount);
            String total_adddis = String.format("%.2f", maddDiscount);
            CommonMethods.prtMsg("send old data ::::::::inside loop7::::::" + mTotalTax);
            String s6 =  "Add.Discount"+total_adddis;

            CommonMethods.prtMsg("send old data ::::::::inside loop77::::::" + printer_amtpaid);
            double mAmntPaid = Double.valueOf(printer_amtpaid);
            double roundOff_amtpaid = (mAmntPaid);
            // DecimalFormat("##") prints no fraction digits and rounds half to even by default. A
            // paid amount of 120.5 therefore prints as 120, and 121.5 prints as 122.
            DecimalFormat f = new DecimalFormat("##");
            CommonMethods.prtMsg("send old data ::::::::inside loop88::::::" + f.format(roundOff_amtpaid));
            CommonMethods.prtMsg("send old data ::::::::inside loop8::::::" + mTotalTax);
            String total_amtpay_str = String.valueOf(f.format(roundOff_amtpaid));

            /*****************current credit****************/

            double mCredit = Double.valueOf(printer_credit);
            String print_credit = String.format("%.2f", mCredit);
            CommonMethods.prtMsg("send old data ::::::::inside loop9::::::" + mTotalTax);
            String s7 = "CurrentCredit"+print_credit;

            /**************other tax*******************/

            CommonMethods.prtMsg("send old data ::::::::inside loop10::::::" + mTotalTax);

            double mtotalother = Double.valueOf(printer_other);

            String total_other = String.format("%.2f", mtotalother);
            CommonMethods.prtMsg("send old data ::::::::inside loop11::::::" + mTotalTax);
            String s8 = "OtherTax  "+total_other;
            /*****************Net Amount************/

            CommonMethods.prtMsg("send old data ::::::::inside loop12::::::" + mTotalTax);
            // The net amount uses the same whole-number format f as the paid amount.
            double mnetamt = Double.valueOf(printer_netamt);
            double roundOff_net = mnetamt;
            CommonMethods.prtMsg("send old data ::::::::inside loop13::::::" + mTotalTax);
            String total_netAmt_str = String.valueOf(f.format(roundOff_net));
            CommonMethods.prtMsg("send old data ::::::::inside loop14::::::" + mTotalTax);

            /************total credit**************/

            double mtotalCredit = Double.valueOf(printer_totcredit);

            String total_totalcredit = String.format("%.2f", mtotalCredit);
            CommonMethods.prtMsg("send old data ::::::::inside loop15::::::" + mTotalTax);
            String total_totalcredit_str = String.valueOf(total_totalcredit);

            /*************HeaderPrintings***************/

            String b_sno = "No.";
            String b_name = "NAME";
            String b_qty = "QTY";
            String b_tax = "Tax";
            String b_price = "PRICE";
            String s9 ="\n  Phone No :  "+printer_phoneno;

            String b_shopstr = b_shopname;
            String index_str = b_sno + " " + b_name + " "+ b_qty+" "+ b_price+ " "+b_tax;
            String itemStr = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop16::::::" + mTotalTax);
            String s11 ="\n      "+Constant.Emp_Name;
            String s12 = "\n    Emp Name:"+Constant.Emp_Name;
            String s13 = "     Emp ID:"+Constant.Emp_Id;

            itemStr = "\n"+b_sno+"   "+b_name+"      "+b_qty;

            CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::" + mTotalTax +"    "+
                    mTotalPrice     +"        "+
                    mDiscount      +"        "+
                    maddDiscount   +  "           "+ mAmntPaid +
                    "         "+mCredit   +
                    "       "+mtotalother +" "+mnetamt+
                    "       "+mtotalCredit
            );
            CommonMethods.prtMsg("send old data ::::::::inside loop17::::::" + mTotalTax);

            byte[] baseFormat = {0x1B, 0x21, 0x00};

            byte[] format = {0x1B, 0x21, (byte) (baseFormat[2] | 0x08)};  // font mode

            byte[] fontFmt = format;

            if (key_value == 0) {
                CommonMethods.prtMsg("testing tin no"+printer_tinno);
                if (printer_tinno != null) {
                    printer_tinno.equals("0");
                }
                if (printer_tinno != null) {
                    printer_tinno.equals("0");
                }
            }

            String mText = "";
            if(mSelectedPrinter == "Original for Receipient"){
                mText = "ORIGINAL FOR RECEIPIENT";
            }else if(mSelectedPrinter == "Duplicate for Transport"){
                mText = "DUPLICATE FOR TRANSPORT";
            }else{
                mText = "TRIPLICATE FOR SUPPLIER";
            }

            // route_name and the payment type below come from this activity, so every bill in the
            // run shows the same values.
            String duplicate = mText+"   RouteName: "+route_name;
            // Each heading line is padded with spaces to 70 characters, one printed row. Longer
            // lines are left as they are.
            if (duplicate.length() < 70) {
                int spaceLength = 70 - duplicate.length();
                for (int j = 0; j < spaceLength; j++) {
                    duplicate = duplicate + " ";
                }
            }
            // Page counting starts with this title line, which is not repeated on later pages.
            mChildBillSize = 0;
            mChildBillSize= mChildBillSize+duplicate.length();
            mDotMatrixData = mDotMatrixData + duplicate;
            String header =   "    BillNo : "+bill_str+" Date: "+b_date;

            String paymentheader =   "   Payment : "+mSaleTypeValue.getText().toString();
            if (paymentheader.length() < 70) {
                int spaceLength = 70 - paymentheader.length();
                for (int j = 0; j < spaceLength; j++) {
                    paymentheader = paymentheader + " ";
                }
            }

            if (header.length() < 70) {
                int spaceLength = 70 - header.length();
                for (int j = 0; j < spaceLength; j++) {
                    header = header + " ";
                }
            }

            // The shop name is padded to 60 characters. Two leading spaces make 62, and the
            // padding below adds 8 more to reach 70.
            if (b_shopstr.length() < 60) {
                int spaceLength = 60 - b_shopstr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopstr = b_shopstr + " ";
                }
            }
            String header1 =   "  "+b_shopstr;
            if (header1.length() < 70) {
                int spaceLength = 70 - header1.length();
                for (int j = 0; j < spaceLength; j++) {
                    header1 = header1 + " ";
                }
            }
            // A tin of "0" prints as a blank.
            if ("0".equals(tin_str)) {
                tin_str=" ";
            }
            String header2 =   "  GSTinno: "+tin_str;
            if (header2.length() < 70) {
                int spaceLength = 70 - header2.length();
                for (int j = 0; j < spaceLength; j++) {
                    header2 = header2 + " ";
                }
            }
            CommonMethods.prtMsg("mShop Addres ::::::::: "+b_shopstr+"   "+b_shopaddr.length()+"     "+b_shopaddr+"   "+header+"   "+bill_str);
            // Newlines are removed and carriage returns become spaces, so the address stays on one
            // 70-character row.
            b_shopaddr=b_shopaddr.trim();
            String replacedpAckToRoute = b_shopaddr.replace("\n", "").replace("\r", " ");
            b_shopaddr = replacedpAckToRoute;
            CommonMethods.prtMsg("b_shopaddr::::::::"+b_shopaddr);
            if (b_shopaddr.length() < 70) {
                int spaceLength = 70 - b_shopaddr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopaddr = b_shopaddr + " ";
                }
            }
            String ItemHead =   " S.No    ItemName         HSN       Qty     U.Amt    G.Amt   T.Amt";
            String itemSecondHead =   " Rate  Amt     Rate   Amt   Tot.Tax   Amount      LotNumber";
            String mGSTHead =   " CGST              SGST    ";

            if (mGSTHead.length() < 70) {
                int spaceLength = 70 - mGSTHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    mGSTHead = mGSTHead + " ";
                }
            }

            if (ItemHead.length() < 70) {
                int spaceLength = 70 - ItemHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    ItemHead = ItemHead + " ";
                }
            }
            if (itemSecondHead.length() < 70) {
                int spaceLength = 70 - itemSecondHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    itemSecondHead = itemSecondHead + " ";
                }
            }
            // This adds the discount back to the total price and concatenates the result as a raw
            // double, without two-decimal formatting. For example, 10.00 and 90.50 print as 100.5.
            double mddd = Double.valueOf(total_dis)+Double.valueOf(total_price_str);
            String footer = "      add.Disc : "+total_adddis+"   Tot.G.Amt : "+mddd+"    Tot.Price: ";
            String footer1 = "      Disc: "+total_dis+"          "+"Total Qty : "+total_qty ;
            String secondFooter = " Credit Amt : "+total_totalcredit_str+"   Paid Amt : "+total_amtpay_str+
                    "   Net Amt : "+total_netAmt_str;
            String secondFooter1 = String.valueOf(total_price_str)+ " Tot CGST: "+total_cgst+"  Tot SGST: "+total_sgst+" Tot.Tax: "+String.format("%.2f",tot_cgst+tot_sgst);
            if (secondFooter.length() < 70) {
                int spaceLength = 70 - secondFooter.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondFooter = secondFooter + " ";
                }
            }
            if (secondFooter1.length() < 70) {
                int spaceLength = 70 - secondFooter1.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondFooter1 = secondFooter1 + " ";
                }
            }
            if (footer.length() < 70) {
                int spaceLength = 70 - footer.length();
                for (int j = 0; j < spaceLength; j++) {
                    footer = footer + " ";
                }
            }
            if (footer1.length() < 70) {
                int spaceLength = 70 - footer1.length();
                for (int j = 0; j < spaceLength; j++) {

                    footer1 = footer1 + " ";
                }
            }
            // nextLine is a blank 70-character row, and mLine is a full row of dashes.
            String nextLine = "                                                                      ";
            String mLine =    "----------------------------------------------------------------------";

            if (mLine.length() < (7)) {
                int spaceLength = 70 - mLine.length();
                for (int j = 0; j < spaceLength; j++) {
                    mLine = mLine + " ";
                }
            }
            String printerItemName = null;
            CommonMethods.prtMsg("test:::::: "+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
            for (int k = 0; k < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); k++) {

                int billcount = k;
                System.out.println("testing data ::::::::::::child start "+billcount);
                // The first item opens the first page with the bill number, shop name, a blank
                // row, the column heads and a rule. The title line was already added before the
                // loop.
                if(billcount == 0){
                    mDotMatrixChildData =  mDotMatrixChildData + header;
                    mChildBillSize= mChildBillSize+header.length();
                    mDotMatrixChildData =  mDotMatrixChildData + header1;
                    mChildBillSize= mChildBillSize+header1.length();
                    mDotMatrixChildData =  mDotMatrixChildData + nextLine;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + ItemHead;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + mLine;
                    mChildBillSize= mChildBillSize+nextLine.length();
                }
                // a new page header every 10 items for long bills, every 8 otherwise
                if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                    if (billcount > 9) {
                        // For example, a 40-item bill starts new pages at index 10, 20 and 30.
                        // mChildBillSize restarts with each page.
                        if (billcount % 10 == 0) {
                            mChildBillSize = 0;
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize=mChildBillSize+nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + header;
                            mChildBillSize = mChildBillSize + header.length();
                            mDotMatrixChildData = mDotMatrixChildData + header1;
                            mChildBillSize = mChildBillSize + header1.length();
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + ItemHead;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + mLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                        }
                    }
                }else{
                    if (billcount > 7) {
                        if (billcount % 8 == 0) {
                            mChildBillSize = 0;
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize=mChildBillSize+nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + header;
                            mChildBillSize = mChildBillSize + header.length();
                            mDotMatrixChildData = mDotMatrixChildData + header1;
                            mChildBillSize = mChildBillSize + header1.length();
                            mDotMatrixChildData = mDotMatrixChildData + nextLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + ItemHead;
                            mChildBillSize = mChildBillSize + nextLine.length();
                            mDotMatrixChildData = mDotMatrixChildData + mLine;
                            mChildBillSize = mChildBillSize + nextLine.length();
                        }
                    }
                }
                // Serials below 10 get a leading zero, so 1 prints as "01 " and 12 as "12 ".
                sno_st = String.valueOf(k + 1);
                CommonMethods.prtMsg("test:::::: "+sno_st);
                String printerSno;
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0" + sno_st + " ";
                }
                String printerUnitPrice = String.format("%.2f", Double.valueOf(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice())));
                name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getItemName());
                printerItemName = name_st;
                CommonMethods.prtMsg("test:::::: "+printerItemName);
                ///////////// Printer ItemName ///////////////////////
                String query = "SELECT short_item_name,item_hsn FROM ECPLStockdetails WHERE stock_item ='"+printerItemName.trim().replace("'", "''")+"'";
                getItemShortname(query);
                CommonMethods.prtMsg("test::::::1111555 "+mPrinterItemNameCheck);
                // The looked-up short name replaces the item name only when it is non-null,
                // non-empty and not the literal text null.
                if (mPrinterItemNameCheck != null && !mPrinterItemNameCheck.equalsIgnoreCase("null") && mPrinterItemNameCheck.length() > 0) {
                    CommonMethods.prtMsg("test::::::11115556 "+printerItemName);
                    printerItemName = mPrinterItemNameCheck;
                }
                CommonMethods.prtMsg("test::::::11116666 "+printerItemName);
                // Names over 20 characters are cut to 20 and followed by a space, giving 21.
                // Shorter names are padded to 20.
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 20) + " ";
                } else {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 20) {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                // The HSN is left-aligned in 11 characters. A null code is not padded, and string
                // concatenation prints it as the text null.
                if (mPrinterItemHSNCode != null && mPrinterItemHSNCode.length() < 11) {
                    int spaceLength = 11 - mPrinterItemHSNCode.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mPrinterItemHSNCode = mPrinterItemHSNCode + " ";
                    }
                }
                qty_st = String.format("%-3s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getQuantity());
                String printerQuantity = qty_st;
                if (qty_st.length() < 8) {
                    int spaceLength = 8 - qty_st.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }
                String tax = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxXAmount();
                String tax_per = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxXPercentage();
                String printerTaxPercentage = tax_per;
                if (tax_per.length() < 8) {
                    int spaceLength = 8 - tax_per.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerTaxPercentage = printerTaxPercentage + " ";
                    }
                }
                String printerTaxRupees = String.format("%.2f", Double.valueOf(tax));
                if (printerTaxRupees.length() < 10) {
                    int spaceLength = 10 - printerTaxRupees.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerTaxRupees = printerTaxRupees + "  ";
                    }
                }

                String final_str = "";
                if (name_st.length() > 20) {
                    final_str = name_st.substring(0, 19) + "\n" + "   " + name_st.substring(20);
                } else {
                    final_str = name_st;
                }
                // qty_st may carry trailing spaces from %-3s, for example "2  ". Double.valueOf
                // trims them, so the quantity still parses.
                double doubleValue = Double.valueOf(qty_st);

                // The gross amount before discount is unit price times quantity, right-aligned in
                // 8 characters. For example, 12.50 times 4 gives 50.00, printed after three spaces
                // and followed by one space.
                Double mWithoutDiscountPrice = (Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice().toString()) * doubleValue);
                prz_st = String.format("%.2f", mWithoutDiscountPrice);
                String printerPrice = prz_st;
                String mTempPrice = "";
                if (prz_st.length() < 8) {
                    int spaceLength = 8 - prz_st.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mTempPrice = mTempPrice + " ";
                    }
                }
                printerPrice = (mTempPrice + printerPrice+" ");

                if (printerUnitPrice.length() < 8) {
                    int spaceLength = 8 - printerUnitPrice.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerUnitPrice = printerUnitPrice + " ";
                    }
                }
                // fontFmt refers to the same array as format, so this write changes format as
                // well.
                fontFmt[2] = (byte) (0x00);
                prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getPrice().toString()));
                // The item price is left-aligned in 8 characters plus a space, filling the T.Amt
                // column.
                String printerTaxableValue = prz_st;
                String mUnitDiscount = "";
                if (k == 0) {
                    mUnitDiscount = "--";
                } else {
                    mUnitDiscount = "--";
                }
                if (mUnitDiscount.length() < 10) {
                    int spaceLength = 10 - mUnitDiscount.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mUnitDiscount = mUnitDiscount + "-";
                    }
                }
                String mTempTax = "";
                if (printerTaxableValue.length() < 8) {
                    int spaceLength = 8 - printerTaxableValue.length();
                    for (int j = 0; j < spaceLength; j++) {
                        mTempTax = mTempTax + " ";
                    }
                }
                printerTaxableValue = (printerTaxableValue + mTempTax+" ");
                // Row width with a short name is 1 + 3 serial + 20 name + 11 HSN + 8 quantity + 8
                // unit price + 9 gross + 9 price = 69, padded to 70. A longer value in any column
                // pushes the row past 70, and nothing trims it.
                this.s1 = " " + printerSno + printerItemName + mPrinterItemHSNCode + printerQuantity + printerUnitPrice + printerPrice + printerTaxableValue;
                CommonMethods.prtMsg("test::::::1111333 "+this.s1);
                if (this.s1.length() < 70) {
                    int spaceLength = 70 - this.s1.length();
                    for (int j = 0; j < spaceLength; j++) {
                        this.s1 = this.s1 + " ";
                    }
                }
                mChildBillSize= mChildBillSize+this.s1.length();

                // count is the item number starting at 1. A page closes when count is a multiple
                // of the page size, or when this is the last item. The page size is 10 when the
                // bill has more than 35 items and 8 otherwise. Closing a page also prints its tax
                // block below it.
                int count = k + 1;
                // first item of the block whose tax lines are printed below
                int loopCount = 0;
                int mCountValue;
                if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35){
                    mCountValue = count % 10;
                }else{
                    mCountValue = count % 8;
                }
                if (mCountValue == 0) {
                    System.out.println("testing data" + " :::::::::::: one" + count + "   " + mChildBillSize + "    " +  k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                    if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {
                        System.out.println("testing data" + " :::::::::::: one one " + count + "   " + mChildBillSize + "    " +  k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                        // The last page is padded with spaces until its text reaches 980
                        // characters, which is 14 rows of 70, so the footer lines always start at
                        // the same height. A first page holds six 70-wide heading rows (420
                        // characters) plus eight item rows (560), exactly 980. With three items on
                        // the last page the count is 630, so 350 spaces, five blank rows, are
                        // added. A full page of ten items already passes 980 and gets no padding.
                        if (mChildBillSize < 980) {
                            int spaceLength = 980 - mChildBillSize;
                            for (int j = 0; j < spaceLength; j++) {
                                this.s1 = this.s1 + " ";
                            }
                        }
                        mDotMatrixChildData = mDotMatrixChildData + this.s1+footer+footer1 + " \n";
                    } else {
                        System.out.println("testing data" + " :::::::::::: one two" + count + "   " + mChildBillSize + "    " + k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                        mDotMatrixChildData = mDotMatrixChildData + this.s1 + "\n";
                    }
                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                        // On a full page the block starts page size minus one items back. For
                        // example, k of 15 with pages of 8 gives items 8 to 15.
                        loopCount = k - 9;
                    }else{
                        loopCount = k - 7;
                    }
                    System.out.println("testing data child :::::: condition one");
                } else if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {
                    System.out.println("testing data" + " ::::::::::::two " + k);
                    System.out.println("testing data" + " :::::::::::: one three" + count + "   " + mChildBillSize + "    " + k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                    if (mChildBillSize < 980) {
                        int spaceLength = 980 - mChildBillSize;
                        for (int j = 0; j < spaceLength; j++) {
                            this.s1 = this.s1 + " ";
                        }
                    }
                    mDotMatrixChildData = mDotMatrixChildData + this.s1+footer+footer1 + " \n";
                    int checkvalue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();
                    if(checkvalue == 1){
                        loopCount = 0;
                    }else {
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                            loopCount = checkvalue % 10;
                        } else {
                            loopCount = checkvalue % 8;
                        }
                        // A partial last page starts at the item count rounded down to a multiple
                        // of the page size. For example, 20 items with pages of 8 gives 20 - 4 =
                        // 16, so items 16 to 19. A count below the page size, such as 5, gives 0.
                        // An exact multiple never reaches this branch, because the branch above
                        // handles it.
                        loopCount = checkvalue - loopCount;
                    }
                } else {
                    System.out.println("testing data" + " :::::::::::: one four" + count + "   " + mChildBillSize + "    " + k + "     " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                    System.out.println("testing data child :::::: condition three");
                    mDotMatrixChildData = mDotMatrixChildData + this.s1;
                }
                int mCountLoop = 0;
                if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                    mCountLoop = count % 10;
                }else{
                    mCountLoop = count % 8;
                }
                // The tax block repeats the rows of the page just closed, loopCount through k,
                // with CGST, SGST, total tax, amount and lot number. mChildBillSize restarts here,
                // so the block's six heading rows (420 characters) count towards the same 980
                // target before the final footers.
                if ((mCountLoop == 0) || (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1)){
                    mSecondHeaderPrintCount++;
                    System.out.println("testing data child :::::: four "+b_shopaddr+b_shopaddr.length()+"  "+nextLine.length());
                    mChildBillSize = 0;
                    mDotMatrixChildData =  mDotMatrixChildData + header2;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + paymentheader;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + b_shopaddr;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + mGSTHead;
                    mChildBillSize= mChildBillSize+mGSTHead.length();
                    mDotMatrixChildData =  mDotMatrixChildData + itemSecondHead;
                    mChildBillSize= mChildBillSize+nextLine.length();
                    mDotMatrixChildData =  mDotMatrixChildData + mLine;
                    mChildBillSize= mChildBillSize+nextLine.length();

                    int sizeOfLoop = k + 1;
                    for (int j = loopCount; j < sizeOfLoop; j++) {
                        System.out.println("testing data child :::::: four "+j+"   "+sizeOfLoop);
                        String mLotNumber = "";
                        mLotNumber = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber();

                        name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName());
                        printerItemName = name_st;
                        mPrinterItemNameCheck = printerItemName;
                        if (printerItemName.length() > 23) {
                            printerItemName = printerItemName.substring(0, 21) + " ";
                        } else {
                            int spaceLength = 23 - printerItemName.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerItemName = printerItemName + " ";
                            }
                        }
                        qty_st = String.format("%-3s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                        printerQuantity = qty_st;
                        if (qty_st.length() < 6) {
                            int spaceLength = 6 - qty_st.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerQuantity = printerQuantity + " ";
                            }
                        }

                        // Total tax is CGST plus SGST. If either fails to parse, tax keeps its
                        // earlier value.
                        try {
                            tax = String.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount()) +
                                    Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tax_per = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                        printerTaxPercentage = tax_per;
                        printerTaxRupees = String.format("%.2f", Double.valueOf(tax));
                        if (name_st.length() > 20) {
                            final_str = name_st.substring(0, 19) + "\n" + "   " + name_st.substring(20);
                        } else {
                            final_str = name_st;
                        }

                        double doubleValue1 = Double.valueOf(qty_st);
                        Double mWithoutDiscountPrice1 = (Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice().toString()) * doubleValue1);
                        prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice().toString()));
                        printerPrice = prz_st;
                        fontFmt[2] = (byte) (0x00);
                        // The amount is price plus total tax, padded to 12. For example, 100.00
                        // and 18.00 give 118.00.
                        printerTaxableValue = String.format("%.2f",
                                Double.valueOf(Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees)));
                        String printerCGSTpercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                        String printerCGSTRupees = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount();
                        String printerSGSTPercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYPercentage();
                        String printerSGSTRupees = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount();
                        if (printerTaxableValue.length() < 12) {
                            int spaceLength = 12 - printerTaxableValue.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxableValue = printerTaxableValue + " ";
                            }
                        }
                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerPrice = printerPrice + " ";
                            }
                        }
                        if (printerTaxRupees.length() < 10) {
                            int spaceLength = 10 - printerTaxRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxRupees = printerTaxRupees + " ";
                            }
                        }
                        // The lot number, both tax percentages and the CGST amount are measured
                        // without a null check, so each must be present on every item. Only the
                        // SGST amount below may be null.
                        if (mLotNumber.length() < 13) {
                            int spaceLength = 13 - mLotNumber.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mLotNumber = mLotNumber + " ";
                            }
                        }
                        if (printerTaxPercentage.length() < 12) {
                            int spaceLength = 12 - printerTaxPercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxPercentage = printerTaxPercentage + " ";
                            }
                        }
                        if (j == 0) {
                            mUnitDiscount = "--";
                        } else {
                            mUnitDiscount = "--";
                        }
                        if (mUnitDiscount.length() < 10) {
                            int spaceLength = 10 - mUnitDiscount.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mUnitDiscount = mUnitDiscount + " ";
                            }
                        }
                        if (printerCGSTpercentage.length() < 6) {
                            int spaceLength = 6 - printerCGSTpercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerCGSTpercentage = printerCGSTpercentage + " ";
                            }
                        }
                        if (printerCGSTRupees.length() < 8) {
                            int spaceLength = 8 - printerCGSTRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerCGSTRupees = printerCGSTRupees + " ";
                            }
                        }
                        if (printerSGSTPercentage.length() < 6) {
                            int spaceLength = 6 - printerSGSTPercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerSGSTPercentage = printerSGSTPercentage + " ";
                            }
                        }
                        CommonMethods.prtMsg("printerSGSTRupees  :: "+printerSGSTRupees);
                        if (printerSGSTRupees!=null && printerSGSTRupees.length() < 8) {
                            int spaceLength = 8 - printerSGSTRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerSGSTRupees = printerSGSTRupees + " ";
                            }
                        }
                        // Tax row width is 1 + 6 CGST rate + 8 CGST amount + 6 SGST rate + 8 SGST
                        // amount + 10 tax + 12 amount + 13 lot number = 64, padded to 70 under the
                        // columns of itemSecondHead.
                        this.s1 = " " + printerCGSTpercentage + printerCGSTRupees+printerSGSTPercentage + printerSGSTRupees+printerTaxRupees+printerTaxableValue+mLotNumber;
                        if (this.s1.length() < 70) {
                            int spaceLength = 70 - this.s1.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                this.s1 = this.s1 + " ";
                            }
                        }
                        mChildBillSize= mChildBillSize+this.s1.length();

                        int check = sizeOfLoop - 1;
                        int check1 = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()-1;

                        // Only the last row of a block ends with a newline. The very last row of
                        // the bill is padded to 980 characters like the item page, then carries
                        // the total tax, credit, paid and net footers.
                        if (check == j) {
                            if (check1 == j) {
                                if (mChildBillSize < 980) {
                                    int spaceLength = 980 - mChildBillSize;
                                    for (int j1 = 0; j1 < spaceLength; j1++) {
                                        this.s1 = this.s1 + " ";
                                    }
                                }
                                mDotMatrixChildData = mDotMatrixChildData + this.s1+secondFooter1+secondFooter + "\n";
                            } else {
                                mDotMatrixChildData = mDotMatrixChildData + this.s1 + "\n";
                            }
                        } else {
                            mDotMatrixChildData = mDotMatrixChildData + this.s1;
                        }

                    }
                }
                CommonMethods.prtMsg("reprint item test :::::::::1222222 "+this.s1.length());

            }
            mDotMatrixData = mDotMatrixData + mDotMatrixChildData;
            // Offer lines are appended after the items. The list is cleared at the end of this
            // block, so later bills in the same run print no offer section.
            if (BillingConstant.offer_bill_list.size() > 0) {
                mOfferBillData = mOfferBillData+"\n" +nextLine+nextLine;
                String offer_header = "          OFFER";
                if (offer_header.length() < 70) {
                    int spaceLength = 70 - offer_header.length();
                    for (int j = 0; j < spaceLength; j++) {
                        offer_header = offer_header + " ";
                    }
                }
                mOfferBillData = mOfferBillData + offer_header+nextLine+nextLine;

                for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                    String printerOfferSNo;
                    offsno_st = String.valueOf(g + 1);
                    // Offer row width is 6 serial + 50 name + 7 quantity = 63, padded to 70.
                    // Two-digit serials drop the leading zero.
                    if (offsno_st.length() > 1) {
                        printerOfferSNo = "  " + offsno_st + "  ";
                    } else {
                        printerOfferSNo = "  0" + offsno_st + "  ";
                    }
                    offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                    String printerOfferItemName = offname_st;
                    if (printerOfferItemName.length() < 50) {
                        int spaceLength = 50 - printerOfferItemName.length();
                        for (int j = 0; j < spaceLength; j++) {
                            printerOfferItemName = printerOfferItemName + " ";
                        }
                    }

                    String query = "SELECT short_item_name,item_hsn FROM ECPLStockdetails WHERE stock_item ='"+offname_st.trim()+"'";
                    if (mPrinterItemNameCheck != null && !mPrinterItemNameCheck.equalsIgnoreCase("null") && mPrinterItemNameCheck.length() > 0) {
                        CommonMethods.prtMsg("test::::::11115556 "+printerItemName);
                        printerOfferItemName = mPrinterItemNameCheck;
                    }

                    offqty_st = String.valueOf(BillingConstant.offer_bill_list.get(g).getQuantity());
                    String printerOfferQuantity;
                    // A one-digit quantity gets one more trailing space, so both cases fill 7
                    // characters.
                    if (offqty_st.length() > 1) {
                        printerOfferQuantity = " " + offqty_st + "    ";
                    } else {
                        printerOfferQuantity = " " + offqty_st + "     ";
                    }

                    String final_str_offer = "";

                    if (offname_st.length() > 20) {
                        final_str_offer = offname_st.substring(0, 19) + "\n" + "  " + offname_st.substring(20);
                    } else {
                        final_str_offer = offname_st;
                    }
                    fontFmt[2] = (byte) (0x00);
                    offs = printerOfferSNo + printerOfferItemName + printerOfferQuantity;
                    if (offs.length() < 70) {
                        int spaceLength = 70 - offs.length();
                        for (int j = 0; j < spaceLength; j++) {
                            offs = offs + " ";
                        }
                    }
                    if(i == (BillingConstant.offer_bill_list.size()-1)){
                        offs = offs+"\n";
                    }
                    mOfferBillData = mOfferBillData + offs;
                }
                BillingConstant.offer_bill_list.clear();
            }
            mDotMatrixData = mDotMatrixData+mOfferBillData;
            // Adds one entry per bill, in the order of ReprintOnlineDataList.
            mDotMatrixDataList.add(mDotMatrixData);
            CommonMethods.prtMsg("keyvalllueee ::::::>>>>>>>>> "+key_value+"  "+BillingConstant.ReprintOnlineDataList.size());
            if (printer_tinno != null) {
                printer_tinno.equals("0");
            }
            BillingConstant.ReprintOnlineDataList.size();
            CommonMethods.prtMsg("jdhfgqwewe::::::::::"+printer_shopaddr);
        }
        // Printing starts only after every bill has been turned into text. SERIAL_EXECUTOR runs
        // this task after any earlier ones, one at a time.
        new PrintAsyncTast().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, null);

    }

}
