package com.velvirex.billing;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add{

    String agencyName;
    TextView amtpay;
    TextView dealername;
    TextView dis_tin_text_final;
    TextView discount;
    String disresult;
    TextView form;
    String hfaddress;
    String hfdistri;
    String hfphno;
    TextView invoice;
    TextView name;
    String name_st;
    String offname_st;
    String offqty_st;
    String offsno_st;
    TextView price;
    String print_date;
    String print_time;
    String prz_st;
    TextView qty;
    String qty_st;
    String s;
    TextView sno;
    String sno_st;
    TextView tax;
    TextView test;
    TextView tin;
    String tot_net;
    String tot_price;
    double totaldis;
    TextView totprice;
    TextView totqty;
    TextView totvat;
    List<BillingDto> finalscreenbill = new ArrayList<>();
    boolean parentBill=false;
    String tag=null;
    String offs="";
    int value=0;

    /**
     * Builds the whole bill as text and hands it to addData piece by piece, in print order:
     * header, parent items, offers, parent footer, child bills, closing footer. value must be 0 on
     * entry, because every total in the header and parent footer is read from
     * BillingConstant.childnet.get(value).
     */
    void sendData1() throws IOException
    {


        getDetails();
        // Missing agency fields become empty strings so the printed lines show nothing instead of
        // "null".
        if(agencyName == null)
        {
            agencyName = "";
        }

        if(hfaddress == null)
        {
            hfaddress = "";
        }
        if(hfphno == null)
        {
            hfphno = "";
        }

        hfaddress = "SAMPLE TOWN";
        String agencyLine = "\n     Agency Name: " + agencyName;
        String hf_address = "\n     Agency Address: "+hfaddress;
        String districtLine = "\n     "+hfdistri;
        String hf_phnno = "\n     Phone no: "+hfphno;
        String area_name = "\n     Area Name: "+ BillingConstant.area;
        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String dealer_str = "\n     "+d_name+"  ";
        String bill_str = "\n     "+b_invoice;
        String addrs;
        // A free-text address that is not blank after trimming takes the place of the stored shop
        // address.
        if(BillingConstant.freetext_addr.toString().trim()!= null && !BillingConstant.freetext_addr.toString().trim().isEmpty() && BillingConstant.freetext_addr.length() > 0 )
        {
           addrs = BillingConstant.freetext_addr ;
            CommonMethods.prtMsg("if::: in print addre" +addrs);

        }
        else
        {
            addrs = BillingConstant.r_shop;
           CommonMethods.prtMsg("else::: in print addre" +addrs);

        }

        String anem;
        // A free-text shop name that is not blank after trimming takes the place of the stored
        // dealer name.
        if(BillingConstant.freetext_shop.toString().trim()!= null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop.length() > 0 )
        {
            anem = BillingConstant.freetext_shop ;
            CommonMethods.prtMsg("if::: in print name" + anem);

        }
        else
        {
            anem = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else::: in print addre"+"\n    Address:" + addrs);

        }

        CommonMethods.prtMsg("value ::in billscreen::while print:" +addrs+"    "+ "name"+anem);
        String b_shopname = "\n     Shop Name: "+anem +"\n"+"     Address:"+addrs ;
        String pin_no = "\n     "+BillingConstant.r_pincode;
        String b_date = "\n     Date : " + print_date;
        String b_time = "\n     Time : " + print_time;

        CommonMethods.prtMsg("shop :::::::::" +area_name+d_name+b_invoice+dealer_str+bill_str+"b_shopname"+b_shopname+pin_no+b_date+b_time);

        String totalQtyLine = "        " + String.format(" %-10s %10s\n", "Total Qty(KG) ",totqty.getText().toString());

        // All childnet totals are parsed here, before the first addData. A null or non-numeric
        // vat, other tax, total price, discount, net amount, amount paid or credit throws
        // NumberFormatException, and nothing is added for this bill.
        String total_vattax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getVat()));

        String total_othertax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getOthertax()));

        double mTotalvattax = Double.valueOf(total_vattax);
        String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));

        CommonMethods.prtMsg("total_vattax :::::"+total_vattax+total_othertax+mTotalvattax+total_vattaxx+"   "+BillingConstant.childnet.get(value).getOthertax());

        String total_vattax_str = "       " + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ",total_vattax);

        CommonMethods.prtMsg("total_othertax_str::::::::"+total_vattax_str+total_vattaxx+total_vattaxx);

        double mTotalothertax = Double.valueOf(total_othertax);
        CommonMethods.prtMsg("mTotalothertax::::"+mTotalothertax);

        String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));
        CommonMethods.prtMsg("total_othrtax::::"+total_othrtax);

        String total_othertax_str = "      " + String.format(" %-15s %15s\n", "Other Tax(Rs) ",total_othrtax);
        CommonMethods.prtMsg("total_othertax_str::::::::"+total_othertax_str+total_othrtax+mTotalothertax);


        String total_price_txt = BillingConstant.childnet.get(value).getTotalprz().toString();
        CommonMethods.prtMsg("total_price_txt::::"+total_price_txt);
        String total_price = BillingConstant.childnet.get(value).getTotalprz().toString();
        CommonMethods.prtMsg("total_price::::"+total_price);
        double mTotalprice = Double.valueOf(total_price);
        String total_pricee = String.format("%.2f",Double.valueOf(mTotalprice));
        String total_price_str = " " + String.format(" %-15s %15s\n", "Total Price(Rs)",total_pricee);

        CommonMethods.prtMsg("mTotalprice::::"+mTotalprice+total_pricee+total_price_str);

        String total_dis_txt = discount.getText().toString();
        String total_dis = BillingConstant.childnet.get(value).getDiscount().toString();

        CommonMethods.prtMsg("total_dis_txt:::::::"+total_dis_txt+total_dis);


        double mTotaldis = Double.valueOf(total_dis);
        String total_discount = String.format("%.2f",Double.valueOf(mTotaldis));
        String total_dis_str = " " + String.format(" %-15s %15s\n", "Discount(Rs)   ",total_discount);

        CommonMethods.prtMsg("mTotaldis:::::::"+mTotaldis+total_discount+total_dis_str);

        String addDiscountLine = "        " + String.format(" %-15s %15s\n", "Add.Discount(Rs)", 0);

        double mTotalnetamt = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString().trim());
        String total_netamt = String.format("%.2f",Double.valueOf(mTotalnetamt));
        String priv_net_str = " " + String.format(" %-15s %15s\n", "NetAmount(Rs)   ",total_netamt);

        CommonMethods.prtMsg("mTotalnetamt:::::::"+mTotalnetamt+total_netamt+priv_net_str);

        String total_amtpay_txt = amtpay.getText().toString();
        String total_amtpay = BillingConstant.childnet.get(value).getAmountpaid().toString();
        double mTotalamtpay = Double.valueOf(total_amtpay);
        String total_amttpay = String.format("%.2f",Double.valueOf(mTotalamtpay));
        String total_amtpay_str = " " + String.format(" %-15s %15s\n", "Amount Paid(Rs)",total_amttpay);

        CommonMethods.prtMsg("total_amtpay_txt:::::::"+total_amtpay_txt+total_amtpay+mTotalamtpay+total_amttpay+total_amtpay_str);

        double mTotalcredit = Double.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());
        String total_credit = String.format("%.2f",Double.valueOf(mTotalcredit));
        String priv_credit_str = " " + String.format(" %-15s %15s", "Total Credit(Rs)",total_credit);

        double mTotalcurcredit = Double.valueOf(BillingConstant.childnet.get(value).getCurrentcredit().toString().trim());
        String total_curcredit = String.format("%.2f",Double.valueOf(mTotalcurcredit));
        String priv_act_str = " " + String.format(" %-15s %15s\n", "Current Credit(Rs)",total_curcredit);

        CommonMethods.prtMsg("priv_act_str::::::nextt::" +priv_act_str+priv_credit_str+total_amtpay_str+total_amtpay+priv_net_str+total_dis);

        String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";
        String rule_text = "\n               [See Rule 58(10)]";
        String tax_invoice_text = "\n                 TAX INVOICE";
        String declaration_text = "\n                 DECLARATION";
        String declaration_text1 = "\n      (To be furnished by the seller)";
        String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
        String declaration_authorized = "\n                       Authorized Signatory";
        String seal_text = "\n                       [With Status & Seal]";
        String final_text = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";
        String retailer_invoice = "\n                RETAIL INVOICE";
        String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";
        String description_text_8b = "\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";
        // The column labels are written into the views and then read back, so whatever the views
        // held before is replaced on every print.
        tin.setText("Shop GSTin No :");
        String checktin = BillingConstant.tinno;
        String b_tin = tin.getText().toString().trim() + " " +BillingConstant.tinno;
            String tin_str = "\n     " + b_tin;
        String d_tin = dis_tin_text_final.getText().toString().trim();
        String d_tin_str ="\n     " +d_tin;
        String form_tin = form.getText().toString().trim();
        String form_str = "\n                   "+form_tin;
        sno.setText("No.");
        String b_sno = sno.getText().toString();
        String offb_sno = sno.getText().toString();
        name.setText("NAME");
        String b_name = name.getText().toString();
        String offb_name = name.getText().toString();
        qty.setText("QTY");
        String b_qty = qty.getText().toString();
        String offb_qty = qty.getText().toString();
        tax.setText("TAX");
        String b_tax = tax.getText().toString();
        price.setText("PRICE (Rs)");
        String b_price = price.getText().toString();
        String b_shopstr = b_shopname;
        String phoneLine="\n     "+BillingConstant.r_phno;

        byte[] printInit = new byte[]{27, 33, 0};
        byte[] printFormat = new byte[]{27, 33, 0};

        String b_head = "\n     "+b_sno+"    "+b_name+"     "+b_qty+"     "+b_price+"   " + b_tax;


        String off_head = "\n      "+offb_sno+"      "+offb_name+"             "+offb_qty;

        String empprintcode = "\n        Emp Name:"+Constant.Emp_Name;
        String empIdLine = "                  Emp ID:"+Constant.Emp_Id;
        String powered = "\n      Powered by EXAMPLE TECHNOLOGIES\n";
        CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

        String empty_space = "                         ";
        String eastern = "\n                 "+Constant.Emp_Name;
        String offer = "\n                  OFFER";
        String line = "\n  ---------------------------------------------";

        CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + eastern + offer + line);

        // The header starts with the employee name line, then the agency address, rule heading,
        // distributor TIN, phone and form text, in this order.
        String header = empty_space+eastern+hf_address+form_first_8+d_tin_str+hf_phnno+form_str;
        addData(header);
        // A null tinno or "0" marks a retail sale. The same test picks the retail or tax invoice
        // title below and the closing note of every bill, so all places need to stay in step.
        if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
        addData(for_customer_text);
        }
        addData(rule_text);
        if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
            addData(retailer_invoice);
        }
        else{
            addData(tax_invoice_text);
        }
        addData(b_shopstr);
        if(BillingConstant.freetext_shop.toString().trim()!= null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop.length() > 0) {

            CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
            CommonMethods.prtMsg("tinnnn:::::::" + checktin);

            String tin_str1 = "\n     TIN No :";
            CommonMethods.prtMsg("tin_str1" + tin_str1);

            addData(tin_str1);
        }
        else {
            CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);
            // The TIN line is printed only when tinno is not empty, not "0" and not the text
            // "null". With free-text shop details, only the bare "TIN No :" label is printed.
            if(!checktin.equalsIgnoreCase(null) && !checktin.equalsIgnoreCase("") && !checktin.equalsIgnoreCase("0") && !checktin.equalsIgnoreCase("0") && !checktin.isEmpty() && !checktin.equalsIgnoreCase("null"))
            {
                CommonMethods.prtMsg("tinnnn:::::::"+checktin);
                addData(tin_str);
            }
        }


         CommonMethods.prtMsg("final billllllllllll::::::::::"+finalscreenbill.size());

        // The invoice, date, time and column heading go out once, framed by rule lines, before any
        // bill entry.
        String header1 = bill_str+b_date+b_time+line+b_head+line;
        addData(header1);

        // The first entry is printed as the parent bill, the others as child bills
        for(int i=0; i<finalscreenbill.size(); i++)
        {
            CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::"+ finalscreenbill.get(i).getItemList().toString());
           // Only the first entry gets item rows, offers and the detailed totals footer. Later
           // entries print through childsendData1 plus a declaration footer.
           if(i==0)
           {
            for(int j=0;j<finalscreenbill.get(i).getItemList().size();j++) {
                CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());
                parentBill = false;
                // Serial numbers are left-aligned in three characters. For example, the first row
                // gives "1  ".
                sno_st = String.format("%-3s", j + 1);
                CommonMethods.prtMsg("sno::::::::" + j+1);
                // The item label is name, unit price and lot number joined by "-". Padding widens
                // it to 20 characters but never cuts it.
                name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName()+"-"+((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice()+"-"+((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo());

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                qty_st = String.format("%-3s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity());

                CommonMethods.prtMsg("/name ::::::::" + name_st);

                // Price before discount is quantity times unit price. For example, quantity 2 at
                // 45.5 gives "91.00". The spaces added by the %-3s padding do not matter, because
                // Double.valueOf ignores surrounding whitespace.
                Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice().toString());
                prz_st = String.format("%.2f", mWithoutDiscountPrice);
                double tax=0.0;
                for(int x=0;x<BillingConstant.mTaxid.size();x++)
                {

                    // Tax ids are matched against "vat" or "other" followed by the padded name_st,
                    // including its trailing spaces, ignoring case. Every matching value is summed
                    // into a single percentage for the row.
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
                    {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(x).toString()+"  vat"+name_st + "   "+ BillingConstant.mTaxValue.get(x).toString());

                    }
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
                    {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }

                }

                Double getVat;
                Double getOthers;

                // A missing item tax value counts as 0. The printed tax column is the sum of the
                // two values.
                if(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX() == null)
                {

                    getVat = 0.0;
                }
                else{
                    getVat =  Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX());
                }
                if(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY() == null)
                {
                    getOthers = 0.0;
                }
                else{
                    getOthers =  Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY());
                }

                CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+ getVat);

                double totvat=getVat;
                double totother =getOthers;
                double getTotTax = totvat+totother;
                CommonMethods.prtMsg("total tax"+getTotTax);

                String FINAL_ITEMNAME_PRINT;
                // Names longer than 34 characters are split for the printed row. The first 33
                // characters come first, then a 15-space gap, then the rest from index 34 on.
                // Shorter names stay padded to at least 20 characters.
                if (name_st.length() > 34) {
                    FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               "
                            +name_st.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = name_st;
                }

                s = "\n     " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + tax + "%" + "\n"
                        + "                     " + qty_st + "    " + String.format("%.2f", Double.valueOf(prz_st)) + "      " + getTotTax + "\n";




                Log.e(tag,"parent printer::::"+s);
                Log.e(tag,"parent printer::::"+s);

                addData(s);

            }


                // The offer heading depends on BillingConstant.offerName being non-empty. The
                // offer rows come from this entry's own offer list.
                if (BillingConstant.offerName.size() > 0) {

                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);
                    for (int k = 0; k < finalscreenbill.get(i).getOfferList().size(); k++) {

                        printFormat[2] = 0;
                        offsno_st = String.format("%-3s", k + 1);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        offname_st = String.format("%-20s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferitemName()+"-"+((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferItemPrice()+"-"+((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getLotNo());

                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        offqty_st = String.format("%-3s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferQuantity());


                        String FINAL_OFFERITEMNAME_PRINT;
                        // Offer names longer than 28 characters are split the same way: the first
                        // 28 characters, an 11-space gap, then the rest from index 29 on.
                        if (offname_st.length() > 28) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 28) + "           "
                                    + offname_st.substring(29);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }

                        CommonMethods.prtMsg("/name ::::::::" + name_st);

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT +"\n"+"                                    "+ offqty_st+"\n";

                        addData(offs);


                    }
                }

                String disrs = BillingConstant.childnet.get(value).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

                double parent_discount;
                // A null or empty discount prints as 0.0, whatever its type says.
                if(BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getDiscount().isEmpty())
                {
                    parent_discount = 0.0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         "+totaldis);
                }
                else {



                    // A discount type of "%" means the discount is a percentage of the total
                    // price, rounded to two decimals. For example, 10 on 250.00 gives 25.00. Any
                    // other type is read as a rupee amount.
                    if(disrs.equalsIgnoreCase("%"))
                    {
                        double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                        double result =(Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())*net/100);
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
                        disresult = String.format("%.2f", result);
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
                        parent_discount = Double.parseDouble(disresult);
                        CommonMethods.prtMsg("Disc"+totaldis);

                    }
                    else
                    {
                        parent_discount =Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                    }

                }

                double parent_adddiscount;
                // A null or empty additional discount prints as 0.0. Otherwise, any type other
                // than "%" is read as a rupee amount.
                if(BillingConstant.childnet.get(value).getOtherdiscount() == null || BillingConstant.childnet.get(value).getOtherdiscount().isEmpty())
                {
                    parent_adddiscount = 0.0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         "+totaldis);
                }
                else {

                    if(adddisrs.equalsIgnoreCase("%"))
                    {
                        // The additional percentage applies to the total price after the first
                        // discount. For example, 5 on 250.00 - 25.00 gives 5% of 225.00 = 11.25.
                        double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz())-parent_discount;
                        double result =(Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())*net/100);
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
                        String disresult1 = String.format("%.2f", result);
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult1);
                        parent_adddiscount = Double.parseDouble(disresult1);
                        CommonMethods.prtMsg("Disc"+totaldis);

                    }
                    else
                    {
                        parent_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                    }
                }

                double totalqtycount =0.0;
                for(int k=0;k<finalscreenbill.get(i).getItemList().size();k++)
                {
                   totalqtycount = totalqtycount+ Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());


                }

                    CommonMethods.prtMsg("test dissss "+parent_discount);
                    // The printed total price adds the parent discount back onto the on-screen
                    // total. For example, 225.00 + 25.0 gives "250.00". totprice must hold a plain
                    // number.
                    String tot_price = String.format("%.2f", Double.parseDouble(totprice.getText().toString())+parent_discount);
                    // Gross amount always comes from the first entry of
                    // SaleScreen.mChildGrossAmtList, and it must be numeric.
                    String gross_amt = String.format("%.2f", Double.parseDouble(SaleScreen.mChildGrossAmtList.get(0).toString()));

                    // The "##" pattern prints net amount and amount paid as whole rupees with
                    // half-even rounding. For example, 224.5 prints as 224 and 225.5 as 226.
                    DecimalFormat formatter = new DecimalFormat("##");
                    CommonMethods.prtMsg("test dissss 111" + tot_price);
                    double tot_net = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString());
                    double tot_paidAmt = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
                    CommonMethods.prtMsg( "child frorororoo  " + formatter.format(tot_paidAmt) + "    " + formatter.format(tot_net));


                    String parent_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ",totqty.getText().toString()) + "      "
                            + String.format(" %-15s %15s\n", "Total Price(Rs)",tot_price) + "      "
                            + String.format(" %-15s %15s\n", "Gross Amount(Rs)",gross_amt) + "      "
                            + String.format(" %-15s %15s\n", "Discount(Rs)   ", parent_discount) + "      "
                            + String.format(" %-14s %14s\n", "Add.Discount(Rs)",  parent_adddiscount) + "      "
                            + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", BillingConstant.childnet.get(value).getVat()) + "      "
                            + String.format(" %-15s %15s\n", "Other Tax(Rs) ",BillingConstant.childnet.get(value).getOthertax()) + "      "
                            + String.format(" %-15s %15s\n", "NetAmount(Rs)  ", formatter.format(tot_net));

                    String parent_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", formatter.format(tot_paidAmt));

                    String parent_footer_printer2 = "      " + String.format(" %-12s %12s\n", "Current Credit(Rs)",BillingConstant.childnet.get(value).getCurrentcredit().toString().trim()) + "      "
                            + String.format(" %-14s %14s", "Total Credit(Rs)", BillingConstant.childnet.get(value).getTotalcredit().toString().trim());


                    CommonMethods.prtMsg("parent_footer_printer::" +parent_footer_printer);

                    // The parent footer is followed by the employee line and the seller
                    // declaration, with blank padding before the seal text.
                    String footer = line + parent_footer_printer + parent_footer_printer1 + parent_footer_printer2 + line+empprintcode+declaration_text+declaration_text1+declaration_text2+
                            declaration_authorized+empty_space+empty_space+seal_text;
                    addData(footer);


                    if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                        addData(description_text_8b);
                    }
                    else{
                        addData(final_text);
                    }

                    addData(empty_space);


        }

           else{
               // value is advanced before childsendData1 so that, starting from 0, bill entry i
               // lines up with BillingConstant.childnet index i. The parent footer above therefore
               // has to run before any increment.
               value++;
               childsendData1();

               String child_footer = empprintcode+declaration_text+declaration_text1+declaration_text2+
                       declaration_authorized+empty_space+empty_space+seal_text;
               addData(child_footer);

               if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                   addData(description_text_8b);
               }
               else{
                   addData(final_text);
               }
               addData(empty_space);


           }


        }

        // The closing footer is added once, after every entry, so it appears only at the end of
        // the printout.
        String final_footer = powered+empty_space+empty_space+empty_space+empty_space+line;
        addData(final_footer);
        // The status text and toast come only after all addData calls have been made.
        test.setText("Data Sent");
        Toast.makeText(getApplicationContext(),"Take a print out!!!!",Toast.LENGTH_LONG).show();
    }


}
