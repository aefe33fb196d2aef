package com.velvirex.billing;

import android.content.ContentValues;
import android.database.SQLException;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen_roi extends Add {

	TextView test, tin, tottax, discount, tax, invoice, form,
			dis_tin_text_final, name, qty, sno, price, totprice, totqty,
			totdis, totout, totpay, amtpay, totvat, totcst, totoutcurrent;

	View line;

	KeralaBillingdb db;

	String ed_name, ed_quant, ed_dealer, ed_shop, item_sno, print_date,
			print_time, pricedata, billno;

	String printer_billno, printer_vat, printer_other, printer_discount,
			printer_dealer, printer_addr;

	String ed_date, total_price;

	String retailer_id, sale_type, out_amount, prz_st, sno_st,
			name_st, qty_st,offsno_st,offname_st,offqty_st;

	String offs = "";

	String report_billno;

	String hfaddress, hfphno;

	String agencyName;

	/**
	 * arraynameid, arrayname, arrayqty, arrayitemsellingprice, arrayvattax and arraycsttax are
	 * read by the same index in the bill loop. Each must hold at least as many entries as
	 * arraynameid.
	 */
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	
	/**
	 * arrayofname and arrayofqty are read by the index of arraynameofferid in the offer section.
	 */
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();

	List<String> arraynameid = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();

	List<String> arrayitemsellingprice = new ArrayList<String>();

	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	String s;

	String totalvat, totalother, amt_paid;

	/**
	 * Stays 0 unless set elsewhere, in which case the printed gross equals totprice and the
	 * discount line shows 0.00.
	 */
	double mPrintDiscount = 0;

	/**
	 * Writes one offerprinter row and one offercancel row per entry in BillingConstant.offerlist.
	 * arrayconv_valueoffer is read by the same index, so it needs at least as many entries. Its
	 * IndexOutOfBoundsException is not caught here.
	 */
	protected void insertToOfferPrinter() {

		for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

			billno = report_billno;

			ed_name = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffname());
			ed_quant = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffqty());
			
			String conversion_value=String.valueOf(BillingConstant.offerlist.get(i)
					.getConv());
			String conversion_facter=String.valueOf(arrayconv_valueoffer.get(i));

			ed_date = String.valueOf(BillingConstant.r_date);
			ed_dealer = BillingConstant.r_dealer;

			// Totals are read from the screen inside the loop, so every offer row stores the same
			// total, tax, discount and credit values.
			total_price = totprice.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;

			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);

			out_amount = totoutcurrent.getText().toString();

			String cur_credit = totout.getText().toString();

			amt_paid = totpay.getText().toString().trim();
			CommonMethods.prtMsg("sno is offer:::::::" + item_sno);

			CommonMethods.prtMsg("qty edit text value is offer::::::::::"
					+ ed_quant);

			CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);

			CommonMethods
					.prtMsg("name of item offer::::::::" + ed_name);

			CommonMethods.prtMsg("price of the item offer:::::::" + pricedata);

			CommonMethods.prtMsg("dealer offer:::::::" + ed_dealer);

			CommonMethods.prtMsg("date offer:::::::" + billno);

			CommonMethods.prtMsg("shop: offer::::::::" + ed_shop);

			CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::" + sale_type);

			CommonMethods.prtMsg("out amt offer:::::::::" + out_amount);

			CommonMethods.prtMsg("paid amt offer:::::::::" + amt_paid);

			CommonMethods.prtMsg("totPrice offer:::::::" + total_price);

			CommonMethods.prtMsg("totPrice: offer::::::" + printer_vat);
			CommonMethods.prtMsg("printer_vat: offer::::::" + printer_other);

			CommonMethods.prtMsg("printer_discount: offer::::::"
					+ printer_discount);

			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);

			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();

			cv.put("RETAILER_ID", cur_credit);

			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			cv.put("DATE", ed_date);
			cv.put("BILL_NO", billno);
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);

			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			cv.put("DISCOUNT", printer_discount);
			cv.put("NET_AMT", printer_billno);

			cv.put("SHOP_ADDR", printer_dealer);

			cv.put("PHONENO", BillingConstant.r_phno);

			insertOfferPrinterDB(cv);

			ContentValues cv1 = new ContentValues();
			cv1.put("cancelbill", billno);
			cv1.put("offercancelbill", billno);
			// Integer.valueOf throws NumberFormatException when the route id is not numeric, and
			// nothing in this method catches it.
			cv1.put("cancelrouteid",
					Integer.valueOf(BillingConstant.getRouteId));
			cv1.put("offercancelitem", ed_name);
			cv1.put("offercancelpqty", ed_quant);
			cv1.put("cancelcredit", cur_credit);

			cv1.put("offercancelmeasure",
					conversion_value);

			cv1.put("offercancelconver",
					conversion_facter);
			
			cv1.put("date", ed_date);
			insertCancelBillOfferDB(cv1);
			CommonMethods.prtMsg("cv offer::" + cv1);

		}

	}

	/**
	 * An SQLException is logged and swallowed, so the caller's loop keeps going with the next
	 * offer item. The returned row id is only logged.
	 */
	private void insertCancelBillOfferDB(ContentValues cv) {
		long inserted_rows = 0;

		try {

			inserted_rows = db.open().getDatabaseObj()
					.insert("offercancel", null, cv);

			CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::"
					+ inserted_rows);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());

		}

	}

	// offer printer save

	private void insertOfferPrinterDB(ContentValues cv) {
		long inserted_rows = 0;

		try {

			inserted_rows = db.open().getDatabaseObj()
					.insert("offerprinter", null, cv);

			CommonMethods
					.prtMsg("No of inserted rows in ecpl details offer:::::::::"
							+ inserted_rows);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());

		}

	}

	/**
	 * Text goes out through addData in several chunks. An exception part-way leaves the earlier
	 * chunks sent and skips the "Data Sent" status and the toast. A NullPointerException is
	 * dropped without logging; anything else is logged only.
	 */
	void sendData() throws IOException {

		try {

			getDetails();

			if (agencyName == null) {

				agencyName = "";
			}
			if (hfaddress == null) {

				hfaddress = "";
			}
			if (hfphno == null) {

				hfphno = "";
			}
			// The printed agency address is always this fixed text, whatever getDetails supplied.
			hfaddress = "RIVERSIDE";

			{
				CommonMethods.prtMsg("testtttttttinggggg");
				String hf_address = "\n      Agency Address: " + hfaddress;
				CommonMethods.prtMsg("testtttttttinggggg1");
				String hf_phnno = "\n      Phone no: " + hfphno;

				String b_invoice = invoice.getText().toString();
				String bill_str = "\n      " + b_invoice;
				String b_shopname = "\n      Shop Name: "
						+ BillingConstant.r_dealer + "\n      Address:"
						+ BillingConstant.r_shop;
				String b_date = "\n      Date : " + print_date;
				String b_time = "\n      Time : " + print_time;
				// Parsing the screen totals happens before any addData call, so a non-numeric
				// total aborts with nothing sent.
				String total_qty_str = "        "
						+ String.format(" %-15s %15s\n", "Total Qty(KG) ",
								String.format("%.2f", Double.valueOf(totqty
										.getText().toString())));
				String total_vattax = String.valueOf(Double
						.parseDouble(totalvat));
				String total_othertax = String.valueOf(Double
						.parseDouble(totalother));
				CommonMethods.prtMsg("testtttttttinggggg2");
				double mTotalvattax = Double.valueOf(total_vattax);
				String total_vattaxx = String.format("%.2f",
						Double.valueOf(mTotalvattax));
				CommonMethods.prtMsg("testtttttttinggggg3");
				String total_vattax_str = "        "
						+ String.format(" %-15s %15s\n", "Vat Tax(Rs)    ",
								total_vattaxx);
				double mTotalothertax = Double.valueOf(total_othertax);
				String total_othrtax = String.format("%.2f",
						Double.valueOf(mTotalothertax));
				String total_othertax_str = "        "
						+ String.format(" %-15s %15s\n", "Other Tax(Rs) ",
								total_othrtax);
				String total_price = totprice.getText().toString();
				double mTotalprice = Double.valueOf(total_price);
				// Adds mPrintDiscount back to totprice to show the amount before discount. A
				// totprice of 450.00 with a discount of 50 prints 500.00.
				String total_pricee = String.format("%.2f",
						Double.valueOf(mTotalprice + mPrintDiscount));
				// Passing a Double to %s prints Double.toString rather than two fixed decimals, so
				// "500.00" appears as "500.0". The gross line below does the same.
				String total_price_str = "        "
						+ String.format(" %-15s %15s\n", "Total Price(Rs)",
								Double.valueOf(total_pricee));
				String gross_amt_str = "        "
				+ String.format(" %-15s %15s\n", "Total Gross Amount(Rs)",
						Double.valueOf(total_pricee)); 
				String total_dis = discount.getText().toString();
				total_dis = totdis.getText().toString();
				CommonMethods.prtMsg("testtttttttinggggg4");
				double mTotaldis = Double.valueOf(total_dis);
				CommonMethods.prtMsg("testtttttttinggggg5");
				total_dis = String.format("%.2f", Double.valueOf(mTotaldis));
				String total_dis_str=null;
				 // Both branches print mPrintDiscount, and %-15s pads both labels to the same
				 // width.
				 if (BillingConstant.distext.equalsIgnoreCase("%")) {
					 CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
					 total_dis_str = "        "
							+ String.format(" %-15s %15s\n", "Discount(Rs) ",
									String.format("%.2f", Double.valueOf(mPrintDiscount)));
				}
				 else{
					 CommonMethods.prtMsg("testtttttttinggggg7");
						total_dis_str = "        "
								+ String.format(" %-15s %15s\n", "Discount(Rs)",
										String.format("%.2f", Double.valueOf(mPrintDiscount)));

				 }
				CommonMethods.prtMsg("testtttttttinggggg8");
				// The "##" pattern prints no fraction digits and rounds half-even, so 122.5
				// becomes "122" and 123.5 becomes "124". Net amount and amount paid print as whole
				// rupees, while the other totals show two decimals.
				DecimalFormat f = new DecimalFormat("##");
				double mTotalnetamt = Double.valueOf(tottax.getText()
						.toString().trim());
				double tot_net = mTotalnetamt;
				CommonMethods.prtMsg("testtttttttinggggg9");
				String priv_net_str = "        "
						+ String.format(" %-15s %15s\n", "NetAmount(Rs)",
								f.format(tot_net));
				CommonMethods.prtMsg("testtttttttinggggg10");
				amtpay.getText().toString();
				double mTotalamtpay = Double.valueOf(totpay.getText()
						.toString());
				String.format("%.2f",
						Double.valueOf(mTotalamtpay));
				CommonMethods.prtMsg("testtttttttinggggg11");
				String total_amtpay_str = "        "
						+ String.format(" %-15s %15s\n", "Amount Paid(Rs)",
								f.format(mTotalamtpay));
				double mTotalcredit = Double.valueOf(totoutcurrent.getText()
						.toString().trim());
				CommonMethods.prtMsg("testtttttttinggggg12");
				String total_credit = String.format("%.2f",
						Double.valueOf(mTotalcredit));
				// This string has no trailing newline; the footer places it just before line,
				// which starts with one.
				String priv_credit_str = "        "
						+ String.format(" %-15s %15s", "TotalCredit(Rs)",
								total_credit);

				CommonMethods.prtMsg("testtttttttinggggg13");
				double mTotalcurcredit = Double.valueOf(totout.getText()
						.toString().trim());
				String total_curcredit = String.format("%.2f",
						Double.valueOf(mTotalcurcredit));
				// The 18-character label is wider than %-10s, so it prints unpadded and this row
				// does not line up with the 15-wide rows.
				String priv_act_str = "        "
						+ String.format(" %-10s %10s\n", "Current Credit(Rs)",
								total_curcredit);
				CommonMethods.prtMsg("testtttttttinggggg14");

				// The label is written into the view and then read back, so the screen keeps
				// showing it after printing.
				tin.setText("Shop GSTin No :");
				String checktin = BillingConstant.tinno;
				String b_tin = tin.getText().toString().trim() + " "
						+ BillingConstant.tinno;
				String tin_str = "\n      " + b_tin;
				String d_tin = dis_tin_text_final.getText().toString().trim();
				CommonMethods.prtMsg("testtttttttinggggg15");
				String d_tin_str = "\n      " + d_tin;// TIN
				String form_tin = form.getText().toString().trim();
				String form_str = "\n                " + form_tin;
				CommonMethods.prtMsg("testtttttttinggggg16");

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
				String b_shopstr = "   " + b_shopname;
				String s4 = "\n     " + BillingConstant.r_phno;
				CommonMethods.prtMsg("Haiiiiiiiii");
				byte[] bs = new byte[3];
				bs[0] = 27;
				bs[1] = 33;

				byte[] bs1 = new byte[3];
				bs1[0] = 27;
				bs1[1] = 33;

				String b_head = "\n    " + b_sno + "    "
						+ b_name + "     " + b_qty
						+ "     " + b_price + "   " + b_tax;

				String off_head = "\n      " + offb_sno + "      "
						+ offb_name + "             " + offb_qty;

				String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
				String s5 = "                  Emp ID:" + Constant.Emp_Id;
				String powered = "\n          Powered by SAMPLE SOFTWARE\n";
				CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
				String empty_space = "                               ";
				String eastern = "\n                 " + Constant.Emp_Name;
				String offer = "\n                     OFFER";
				
				String line = "\n   ---------------------------------------------";
				String header = empty_space + eastern + hf_address
						+ form_first_8 + d_tin_str + hf_phnno
						+ form_str;
				addData(header);
				
				// A null or "0" tinno selects the customer note and the retail invoice title; any
				// other value prints the tax invoice title.
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {
					addData(for_customer_text);

				}
				
				addData(rule_text);
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {
					addData(retailer_invoice);

				} else {
					
					addData(tax_invoice_text);
				}

				addData(b_shopstr);
				// the shop TIN line is printed only for a real TIN
				if ((checktin.equalsIgnoreCase(null))
						|| ((checktin.equalsIgnoreCase("")))
						|| (checktin.equalsIgnoreCase("0"))
						|| (checktin.equalsIgnoreCase("0"))
						|| checktin.isEmpty()
						|| (checktin.equalsIgnoreCase("null"))) {
				} else {

					CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					addData(tin_str);
				}

				String header1 = bill_str + b_date + b_time + line + b_head + line;
				addData(header1);
				// Item lines follow the order of arraynameid; numbering starts at 1.
				for (int i = 0; i < arraynameid.size(); i++) {

					sno_st = String.format("%-3s", (i + 1));
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-20s", arrayname.get(i));
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", arrayqty.get(i));

					CommonMethods.prtMsg("/name ::::::::" + name_st);
					String FINAL_ITEMNAME_PRINT = name_st;

					// Names longer than 35 characters keep characters 0 to 32, then 15 spaces,
					// then everything from index 34 on. A 40-character name becomes 33 + 15 + 6 =
					// 54 characters.
					if (name_st.length() > 35) {
						FINAL_ITEMNAME_PRINT = name_st.substring(0, 33)
								+ "               "
								+ name_st.substring(34);
					}
					// qty_st carries trailing pad spaces (for example "5  "), which Double.valueOf
					// strips before parsing. A quantity of 5 at selling price 12.5 prints "62.50".
					// Non-numeric text throws, and the generic catch then stops the rest of the
					// bill.
					double mWithoutDiscountPrice = Double
							.valueOf(qty_st)
							* Double.valueOf(arrayitemsellingprice.get(i));
					prz_st = String.format("%.2f",
							Double.valueOf(mWithoutDiscountPrice));
					prz_st = String.format("%.2f", Double.valueOf(prz_st));
					CommonMethods.prtMsg("vattt :::::: : "
							+ arrayvattax.get(i) + " " + arraycsttax.get(i));
					double vat_per = Double.valueOf(arrayvattax.get(i)
							.toString());
					double other_per = Double.valueOf(arraycsttax.get(i)
							.toString());
					String total_tax_per = String.format("%.2f",
							Double.valueOf(vat_per + other_per));
					String.format("%-5s", total_tax_per);
					double tax = 0;
					double tax1 = 0;
					// Tax keys are "vat" or "other" plus the padded 20-character name_st, matched
					// without regard to case. mTaxid and mTaxValue are read by the same index.
					// When several keys match, the last one wins; when none match, the rate stays
					// 0.
					for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
						if (String.valueOf(BillingConstant.mTaxid.get(x))
								.equalsIgnoreCase("vat" + name_st)) {
							tax = Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
						}
					}

					for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
						if (String.valueOf(BillingConstant.mTaxid.get(x))
								.equalsIgnoreCase("other" + name_st)) {
							tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
						}
					}

					// String.valueOf(double) prints a single decimal for whole results: 2.5 + 2.5
					// gives "5.0", not "5.00".
					String tax_per = String.valueOf(tax + tax1);

					s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax "+tax_per+"%"
							+ "\n" + "                    " + qty_st
							+ "     " + prz_st
							+ "    " + total_tax_per + "\n";

					addData(s);
					
				}
				// The offer block prints only when checkList is set and at least one offer id
				// exists.
				if (BillingConstant.checkList) {
					
						if(arraynameofferid.size()>0){
		
							CommonMethods.prtMsg("list of printer::::::::" + s);

							addData(line + offer + empty_space + off_head + line);

							for (int i = 0; i < arraynameofferid.size(); i++) {

								offsno_st = String.format("%-3s", (i + 1));
								CommonMethods.prtMsg("sno::::::::" + i + 1);
								offname_st = String.format("%-20s", arrayofname.get(i));
								CommonMethods.prtMsg("sno stored in file" + sno_st);
								offqty_st = String.format("%-3s", arrayofqty.get(i));
								
								CommonMethods.prtMsg("/name ::::::::" + name_st);
								String FINAL_OFFERITEMNAME_PRINT = offname_st;

								if (offname_st.length() > 35) {
									FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33)
											+ "               "
											+ offname_st.substring(34);
								}

								offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n"
										+ "                                    " + offqty_st + "\n";

								addData(offs);
						}
						
					}
				}

				// Current Credit (totout) prints before TotalCredit (totoutcurrent).
				String footer = line + total_qty_str + total_price_str+gross_amt_str
						+ total_dis_str + total_vattax_str + total_othertax_str
						+ priv_net_str + total_amtpay_str + priv_act_str
						+ priv_credit_str + line + empprintcode
						+ declaration_text + declaration_text1
						+ declaration_text2 + declaration_authorized
						+ empty_space + empty_space + seal_text;

				addData(footer);
				
				// Uses the same tinno test as the invoice title to pick the matching
				// copy-distribution note.
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {

					addData(description_text_8b);
				} else {
					addData(final_text);
				}

				String final_footer = empty_space + powered + empty_space
						+ empty_space + empty_space + empty_space + line;

				addData(final_footer);
				
				test.setText("Data Sent");
				Toast.makeText(getApplicationContext(), "Take a print out!!!!",
						Toast.LENGTH_LONG).show();
			}

		} catch (NullPointerException e) {

		} catch (Exception e) {
			CommonMethods.prtMsg("testttttt  " + e.toString());
		}

	}

}
