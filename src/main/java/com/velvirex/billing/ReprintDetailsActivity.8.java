package com.velvirex.billing;
import android.widget.AutoCompleteTextView;

import com.google.gson.Gson;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity that reprints stored bills; the work is done by sendOldData1, which writes every bill
 * in BillingConstant.ReprintOnlineDataList to mmOutputStream, which must be open before the call.
 */
public class ReprintDetailsActivity extends Add {


	String printer_vat,printer_other, printer_additionaldiscount, printer_shop, printer_shopaddr, printer_phoneno, printer_date, printer_discount, printer_totcredit, printer_billno, printer_areaname;

    String printer_dealer, printer_presentroute, printer_totAmt, printer_credit, printer_amtpaid, printer_totqty, printer_formm, printer_tinno, printer_netamt;

    String sno_st, name_st, qty_st, prz_st, offs, offsno_st, offname_st, offqty_st;

	String hfaddress, agencyName, address, hfphno, dis_tinno,hfdistri;

	OutputStream mmOutputStream;

	/**
	 * The local String total_qty in sendOldData1 hides this field, so the method never changes it.
	 */
	double total_qty = 0;

    AutoCompleteTextView date;

	// Formats every stored bill of the reprint list and writes it to the printer stream.
	void sendOldData1() throws IOException {
		String b_shopname, b_date, b_shopstr, b_head, b_sno, b_name, b_tax, b_qty, b_price, b_tin;

		String d_tin, d_tin_str, final_text, tax_invoice_text, empty_space, tin_str, powered, form_str, s3;

		String total_price_str, total_qty_str, total_tax_str, total_adddis_str, total_adddis;

		String form_first_8, empprintcode, rule_text,declaration_text,declaration_text1,declaration_text2,declaration_authorized, seal_text;

		String description_text_8b, total_amtpay_str, priv_credit_str, total_netAmt_str, total_totalcredit_str;
		String retailer_invoice, for_customer_text,total_dis_str, total_other_str;

		String offer,off_head,eastern,line;
		String total_price,total_qty,total_tax,total_dis,total_amtpaid,total_totalcredit,total_other,print_credit;

		CommonMethods.prtMsg("send old data ::::::::::::::"+BillingConstant.ReprintOnlineDataList.size());

		for(int i=0;i<BillingConstant.ReprintOnlineDataList.size();i++)
		{

			CommonMethods.prtMsg("send old data ::::::::inside loop::::::"+BillingConstant.ReprintOnlineDataList.size()+"  "+new Gson().toJson(BillingConstant.ReprintOnlineDataList));

			final int key_value = i;

            // These reads run outside the try below. A null order date, credit amount or retailer
            // address throws out of the method and stops the bills still left in the list.
            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
             printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname= BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();

            // This local Date hides the date field. The order date is epoch milliseconds,
            // formatted in the device's default time zone.
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate().longValue());
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy");
            String dateFormatted = formatter.format(date);

            String test = dateFormatted;

            printer_date = test;

            printer_discount = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount());

            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();

            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());

            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());

            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

			String addrrr = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
			String stringArray[];
			// Only the text before the first comma is printed as the shop address. An address
			// without a comma prints whole.
			stringArray = addrrr.split(",");
			String address = stringArray[0];

			printer_formm = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::" + printer_dealer + "    " +
                    printer_totAmt + "        " + printer_amtpaid + "        " + printer_areaname + "           " + printer_shop + "         " + printer_shopaddr + "       " + printer_phoneno +
                    " " + printer_credit + "       " + printer_vat);

			try {

				// These defaults only keep the header from printing "null"; hfaddress is replaced
				// with a fixed text right after in every case.
				if (agencyName == null) {
					agencyName = "";
				}
				if (hfaddress == null) {
					hfaddress = "";
				}
				if (hfphno == null) {
					hfphno = "";
				}

                hfaddress = "MAIN ROAD TOWN";
				String s = "\n Agency Name: "
						+ ((agencyName));
				String hf_address = "\n Agency Address: "
						+ ((hfaddress));
				String s1 = "\n     "
						+ ((hfdistri));
				String hf_phnno = "\n Phone no: " + hfphno;

				String bill_str = "\n Bill No. : " + printer_billno;

				b_shopname = "Shop Name: " + printer_dealer + "\n" + " Shop Address: "
						+ address;


				CommonMethods.prtMsg("b_shopname::"+b_shopname+"printer_shopaddr"+printer_shopaddr+"printer_shop"+printer_shop);


                String FINAL_Date_PRINT = printer_date;
                b_date = "\n Date : " + FINAL_Date_PRINT;
				b_tin = "Shop GSTin No : " + printer_tinno;
				d_tin = "Distributor Tin No : " + dis_tinno;
				tin_str = "\n "+ b_tin;
				d_tin_str= "\n "+ d_tin;

				// A non-null TIN other than "0" gives Form 8 and a tax invoice. Null or "0" gives
				// Form 8B, the customer note and a retail invoice. The same test is repeated
				// further down and must stay in step with this one.
				form_str = "\n        " + (printer_tinno != null && !printer_tinno.equals("0") ? "Form : 8" : "Form : 8B");

				// All numeric parsing for the totals runs before the first write. A null or
				// non-numeric value is caught below, and nothing of this bill is printed.
				double mTotalTax = Double.valueOf(String.valueOf((Double.parseDouble(printer_vat))));
				total_tax = String.format("%.2f", mTotalTax);
                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::" + mTotalTax);
				total_tax_str = "  " + String.format(" %-10s %10s\n",
						"Total VatTax  ", total_tax);

				double mTotalPrice = Double.valueOf(printer_totAmt);
				total_price = String.format("%.2f", mTotalPrice);

                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::" + mTotalTax);

				total_price_str = "  " + String.format(" %-10s %10s\n",
						"Total Price    ", total_price);

                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::" + mTotalTax);

                double qtyy = 0;
                // Quantities are added as doubles, so the total prints like "5.5", or "5.0" for a
                // whole sum.
                for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                    qtyy = qtyy + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p)).getQuantity();
                }

                total_qty = String.valueOf(qtyy);

                total_qty_str = "\n   " + String.format(" %-10s %10s\n",
                        "Total Qty(KG)  ", total_qty);

                CommonMethods.prtMsg("send old data ::::::::inside loop4::::::" + mTotalTax);

				double mDiscount = Double.valueOf(printer_discount);
				total_dis = String.format("%.2f", mDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop5::::::" + mTotalTax);

				total_dis_str = "  " + String.format(" %-10s %10s\n",
						"Discount       ", total_dis);

                CommonMethods.prtMsg("send old data ::::::::inside loop6::::::" + mTotalTax);

                String addedd;

                // A missing additional discount prints as 0.00.
                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
                    addedd = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                    printer_additionaldiscount = addedd;
                } else {
                    printer_additionaldiscount = "0";
                }

				double maddDiscount = Double.valueOf(printer_additionaldiscount);
				total_adddis = String.format("%.2f", maddDiscount);


                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::" + mTotalTax);

				total_adddis_str = "  "
						+ String.format(" %-10s %10s\n", "Add.Discount   ",
								total_adddis);

                CommonMethods.prtMsg("send old data ::::::::inside loop77::::::" + printer_amtpaid);

				form_first_8 = "\n     THE KERALA VALUE ADDED \n          TAX RULES,2005";
				rule_text = "\n        [See Rule 58(10)]";
				tax_invoice_text = "\n         TAX INVOICE";
				retailer_invoice = "\n         RETAIL INVOICE";
				declaration_text = "\n         DECLARATION";
				declaration_text1 = "\n(To be furnished by the seller)";
				declaration_text2 = "\n Certified that all the\n  particulars shown in the above\n  Tax Invoice are true and \n  correct and that my/our\n  Registration under KVAT Act\n  2003 is valid as on the date\n  of this Bill.";
				declaration_authorized = "\n      Authorized Signatory";
				seal_text = "\n     [With Status & Seal]";
				for_customer_text = "\n (For Customers when input  \n tax credit is not required)";
				final_text = "\n *Original for the buyer for\n the purpose of claiming Input\n Tax Credit,Duplicate for the\n Transport Copy,Triplicate for\n filing at the Check Post\n / Extra Copy & Quadruplicate\n to be retained with the seller";
				description_text_8b = "\n *Original for the Buyer and \n Duplicate to be retained with\n the seller";

				double mAmntPaid = Double.valueOf(printer_amtpaid);
                double roundOff_amtpaid = (double) mAmntPaid;
                // "##" rounds to whole units with half-even rounding: 12.5 prints "12" and 13.5
                // prints "14". Amount paid and net amount use it, so they show no decimals.
                DecimalFormat f = new DecimalFormat("##");

                CommonMethods.prtMsg("send old data ::::::::inside loop88::::::" + f.format(roundOff_amtpaid));

                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::" + mTotalTax);

                total_amtpaid = f.format(roundOff_amtpaid);

                total_amtpay_str = "   " + String.format(" %-10s %10s\n", "Amount Paid    ", total_amtpaid);

				double mCredit = Double.valueOf(printer_credit);
				print_credit = String.format("%.2f", mCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::" + mTotalTax);

				priv_credit_str = "   " + String.format(" %-10s %10s\n", "Current Credit ", print_credit);

                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::" + mTotalTax);

				double mtotalother = Double.valueOf(printer_other);
				total_other = String.format("%.2f", mtotalother);
                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::" + mTotalTax);

				total_other_str = "   " + String.format(" %-10s %10s\n", "Total OtherTax ", total_other);

                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::" + mTotalTax);

				double mnetamt = Double.valueOf(printer_netamt);
                double roundOff_net = (double) mnetamt;
                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::" + mTotalTax);
				total_netAmt_str = "   " + String.format(" %-10s %10s\n", "NetAmount     ", f.format(roundOff_net));
                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::" + mTotalTax);

				double mtotalCredit = Double.valueOf(printer_totcredit);
                total_totalcredit = String.format("%.2f", mtotalCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::" + mTotalTax);

				total_totalcredit_str = "   " + String.format(" %-10s %10s\n", "Total Credit ", total_totalcredit);


				b_sno = "No.";
				b_name = "NAME";
				b_qty = "QTY";
				b_tax = "Tax";
				b_price = "PRICE";

				s3 = "\n      Phone No :  "
						+ (printer_phoneno);
				b_shopstr = "\n"
						+ ((b_shopname));

				b_head = "\n  " + (b_sno) + "   "
						+ (b_name) + "    " + (b_qty) + "   "
						+ (b_price) + "  " + (b_tax);

                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::" + mTotalTax);

				powered = "\n   Powered by ACME SOFTWARE  \n";
				empty_space = "                                ";
				eastern = "\n      " + (Constant.Emp_Name);
				line = "\n -----------------------------";
				empprintcode = "\n    Emp Name:" + (Constant.Emp_Name);

				offer = "\n         OFFER";
				off_head = "\n  " + (b_sno) + "   " + (b_name) + "      " + (b_qty);

				CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::" + mTotalTax +
						"    " + mTotalPrice + "        " + mDiscount +
						"        " + maddDiscount + "           " + mAmntPaid +
						"         " + mCredit + "       " + mtotalother + " " + mnetamt + "       " + mtotalCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::" + mTotalTax);
				// Each bill starts with 32 spaces of padding.
				mmOutputStream.write(empty_space.getBytes());

				// ESC ! n print mode command; bit 3 selects bold
				byte[] enc_format = new byte[3];
				enc_format[0] = 27;
				enc_format[1] = 33;
				// enc_format[2] is never set and stays 0, so this starts as mode 8 (bold). format
				// is changed in place, and each write sends whatever its third byte holds at that
				// moment.
				byte[] format = new byte[]{27, 33, (byte) (enc_format[2] | 8)};

				// The agency header, form title and invoice type print only above the first bill
				// of the list.
				if (key_value == 0) {

					mmOutputStream.write(format);
					mmOutputStream.write(eastern.getBytes());

					format[2] = 0x00;
					mmOutputStream.write(format);
					mmOutputStream.write(hf_address.getBytes());


					format[2] = (byte) (enc_format[2] | 8);
					mmOutputStream.write(format);
					mmOutputStream.write(form_first_8.getBytes());

					mmOutputStream.write(d_tin_str.getBytes());
					mmOutputStream.write(hf_phnno.getBytes());

					// Back to plain mode for the form line and invoice type.
					format[0] = 27;
					format[1] = 33;
					format[2] = 0x00;
					mmOutputStream.write(format);
					mmOutputStream.write(form_str.getBytes());

					if (printer_tinno == null || printer_tinno.equals("0")) {
						mmOutputStream.write(for_customer_text.getBytes());
					}
					mmOutputStream.write(rule_text.getBytes());

					if (printer_tinno == null || printer_tinno.equals("0")) {
						mmOutputStream.write(retailer_invoice.getBytes());
					} else {
						mmOutputStream.write(tax_invoice_text.getBytes());
					}


				}
				mmOutputStream.write(b_shopstr.getBytes());
				mmOutputStream.write(tin_str.getBytes());

				mmOutputStream.write(bill_str.getBytes());
				mmOutputStream.write(b_date.getBytes());

				mmOutputStream.write(line.getBytes());

				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(b_head.getBytes());
				format[2] = 0x00;
				mmOutputStream.write(format);
				mmOutputStream.write(line.getBytes());

				// A parse failure inside this loop happens after the header is already written, so
				// that bill ends part way through.
				for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

                    // The serial number is padded to 3 columns so item lines stay aligned.
                    sno_st = String.format("%-3s", (j + 1));

                    name_st = String.format("%-20s", (((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getItemName()) + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getUnitPrice() + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getLotNumber());


                    qty_st = String.format("%-3s", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getQuantity());

                    String tax = ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXAmount();
                    String tax_per = ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXPercentage();

                    String FINAL_ITEMNAME_PRINT;
                    // Names longer than 25 characters are cut at 25 and continue from index 26 on
                    // an indented line.
                    if (name_st.length() > 25) {
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 25) + "\n" + "    " + name_st.substring(26);
                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }

                    // Double.valueOf ignores surrounding whitespace, so the padding added here
                    // does not stop the parse below.
                    prz_st = String.format("%-5s", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getPrice());

					// Plain mode is resent before every item line.
					format[2] = 0x00;
					mmOutputStream.write(format);

					String s11 = "\n  " + (sno_st) + "    "
							+ (FINAL_ITEMNAME_PRINT) + "-tax " + String.format("%.2f", Double.valueOf(tax_per))
							+ "%" + "\n" + "       " + (qty_st) + "   "
							+ String.format("%.2f", Double.valueOf(prz_st)) + "   " + String
							.format("%.2f", Double.valueOf(tax)) + "\n";

					mmOutputStream.write(s11.getBytes());

				}

				// The offer list is global and not tied to a bill. It prints under the first bill
				// that gets this far and is then cleared, so later bills show no offers.
				if (BillingConstant.offer_bill_list.size() > 0) {

					mmOutputStream.write(line.getBytes());
					mmOutputStream.write(offer.getBytes());
					mmOutputStream.write(empty_space.getBytes());

					format[2] = (byte) (enc_format[2] | 8);
					mmOutputStream.write(format);
					mmOutputStream.write(off_head.getBytes());
					format[2] = 0x00;
					mmOutputStream.write(format);
					mmOutputStream.write(line.getBytes());
					for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
						offsno_st = String.format("%-3s", (g + 1));

						offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());

						offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());

						String FINAL_OFFERITEMNAME_PRINT;
						if (offname_st.length() > 25) {
							FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 25) + "\n" + "        " + offname_st.substring(26);
						} else {
							FINAL_OFFERITEMNAME_PRINT = offname_st;
						}


						format[2] = 0x00;
						mmOutputStream.write(format);

						offs = "\n   " + (offsno_st) + "  "
								+ (FINAL_OFFERITEMNAME_PRINT) + "\n" + "        " + (offqty_st);

						mmOutputStream.write(offs.getBytes());

					}

					BillingConstant.offer_bill_list.clear();

				}
				mmOutputStream.write(line.getBytes());

				mmOutputStream.write(total_qty_str.getBytes());
				mmOutputStream.write(total_price_str.getBytes());
				mmOutputStream.write(total_dis_str.getBytes());
				mmOutputStream.write(total_adddis_str.getBytes());
				mmOutputStream.write(total_tax_str.getBytes());
				mmOutputStream.write(total_other_str.getBytes());
				mmOutputStream.write(total_netAmt_str.getBytes());

				// Only the last assignment counts, so amount paid prints with mode byte 16.
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 16);
				format[2] = (byte) (enc_format[2] | 16);
				mmOutputStream.write(format);
				mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);
				// Credit lines go back to plain mode.
				format[2] = 0x00;
				mmOutputStream.write(format);
				mmOutputStream.write(priv_credit_str.getBytes());
				mmOutputStream.write(total_totalcredit_str.getBytes());

				mmOutputStream.write(line.getBytes());
				CommonMethods.prtMsg("keyvalllueee ::::::>>>>>>>>> "
						+ key_value + "  "
						+ BillingConstant.ReprintOnlineDataList.size());
				mmOutputStream.write(empprintcode.getBytes());
				mmOutputStream.write(empty_space.getBytes());
				// Setting Bold
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(declaration_text.getBytes());
				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 4);
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(declaration_text1.getBytes());
				mmOutputStream.write(declaration_text2.getBytes());

				format[2] = (byte) (enc_format[2] | 8);
				format[2] = (byte) (enc_format[2] | 4);
				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(declaration_authorized
						.getBytes());

				mmOutputStream.write(empty_space.getBytes());
				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(seal_text.getBytes());


				// Null or "0" TIN gives the two-copy 8B note; any other TIN gives the four-copy
				// note.
				if (printer_tinno == null || printer_tinno.equals("0")) {
					mmOutputStream.write(description_text_8b.getBytes());
				} else {
					mmOutputStream.write(final_text.getBytes());
				}


				mmOutputStream.write(empty_space.getBytes());

				format[2] = (byte) (enc_format[2] | 8);
				mmOutputStream.write(format);
				mmOutputStream.write(powered.getBytes());


				// Mode is left plain so the trailing spacing and the next bill do not start bold.
				format[2] = 0x00;
				mmOutputStream.write(format);

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(empty_space.getBytes());

				mmOutputStream.write(line.getBytes());

			} catch (NullPointerException e) {
				CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
			} catch (Exception e) {
				CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());

			}
            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
		}
	}

}
