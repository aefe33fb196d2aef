package com.velvirex.billing;

import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that builds a stock transfer bill as text and passes it block by block to addData. The
 * order of the addData calls in sendData is the order in which the blocks are handed over.
 */
public class StockTransferConfirmation extends Add {
	KeralaBillingdb db;
	TextView amtpay, dis_tin_text_final, discount, form, invoice, name, price,
			qty, sno, tax, test, tin, totdis, totout, totoutcurrent, totpay,
			totprice, totqty, tottax;
	View line;
	String agencyName, prz_st, qty_st, name_st, sno_st, offname_st, offqty_st,
			offsno_st, totalvat, totalother, print_date, print_time,
			total_price, s;
	/**
	 * 0.0 means no fix yet; getLocationData only replaces these when both coordinates are
	 * non-zero.
	 */
	double latitude = 0.0, longitude = 0.0;
	String hfphno, hfaddress, getsubrouteid;

	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	double mPrintDiscount = 0.0;
	String offs = "";

	/**
	 * Leaves getsubrouteid as it was when no row matches. With several matching rows, the last row
	 * read wins.
	 */
	private void getSubroute(String dealer) {
		CommonMethods.prtMsg("getsubrouteid");
		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
				+ BillingConstant.distributor);

		String qry3 = "SELECT * FROM subroute WHERE subroute = ?";

		CommonMethods.prtMsg("qry::::" + qry3);
		try {
			Cursor c = db.open().getDatabaseObj()
					.rawQuery(qry3, new String[] { String.valueOf(dealer) });
			int col_index = c.getColumnIndex("subrouteid");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::subrouteid::::"
					+ count);
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					getsubrouteid = c.getString(col_index);
					CommonMethods
							.prtMsg("The getsubrouteid count is ::::subrouteid::::"
									+ getsubrouteid);
				}

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		}

	}

	/**
	 * Get user location
	 */
	public void getLocationData() {
		CommonMethods.prtMsg("Get location data method called :::::::::::::::");

		GPSService mGPSService = new GPSService(this);
		mGPSService.getLocation();
		// keep the location only when both coordinates are known
		if (mGPSService.getLatitude() != 0.0
				&& mGPSService.getLongitude() != 0.0) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude
					+ "Longi ::::;" + longitude);
		}
	}

	/**
	 * Builds the whole bill from the on-screen totals and the item lists. Any parse or index error
	 * stops output at the failing block and skips the "Data Sent" text and the toast.
	 */
	void sendData() throws IOException {
		try {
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

				hfaddress="SAMPLE TOWN";

				CommonMethods.prtMsg("testtttttttinggggg");
				String shop_address = "\n      Agency Address: " + hfaddress;
				CommonMethods.prtMsg("testtttttttinggggg1");
				String shop_phnno = "\n      Phone no: " + hfphno;

				String name_invoice = invoice.getText().toString();
				String bill_str = "\n      " + name_invoice;
				String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer+ "\n      Address:"+BillingConstant.r_shop;

				String b_date = "\n      Date : " + print_date;

				String b_time = "\n      Time : " + print_time;

				String total_qty_str = "        " + String.format(" %-15s %15s\n",

				"Total Qty(KG) ",
						String.format("%.2f", Double.valueOf(totqty.getText()
								.toString())));

				// totalvat and totalother must hold numbers; a null value throws
				// NullPointerException, which the inner catch swallows silently.
				String total_vattax = String.valueOf(Double.parseDouble(totalvat));
				String total_othertax = String.valueOf(Double
						.parseDouble(totalother));

				CommonMethods.prtMsg("testtttttttinggggg2");
				double mTotalvattax = Double.valueOf(total_vattax);

				String total_vattax1 = String.format("%.2f",
						Double.valueOf(mTotalvattax));
				CommonMethods.prtMsg("testtttttttinggggg3");
				String total_vattax_str = "        "
						+ String.format(" %-15s %15s\n", "Vat Tax(Rs)    ",
								total_vattax1);
				double mTotalothertax = Double.valueOf(total_othertax);

				String total_othrtax = String.format("%.2f",
						Double.valueOf(mTotalothertax));

				String total_othertax_str = "        "
						+ String.format(" %-15s %15s\n", "Other Tax(Rs) ",
								total_othrtax);
				String total_price = totprice.getText().toString();

				double mTotalprice = Double.valueOf(total_price);

				// Adds the discount back, so this line shows the price before discount: 90.00
				// shown plus 10.00 discount prints 100.00.
				String total_pricee = String.format("%.2f",
						Double.valueOf(mPrintDiscount+mTotalprice));

				String total_price_str = "        "
						+ String.format(" %-15s %15s\n", "Total Price(Rs)",
								Double.valueOf(total_pricee));

				discount.getText().toString();
				String total_dis1 = totdis.getText().toString();
				CommonMethods.prtMsg("testtttttttinggggg4");
				double mTotaldis = Double.valueOf(total_dis1);
				CommonMethods.prtMsg("testtttttttinggggg5");
				String.format("%.2f", Double.valueOf(mTotaldis));
				String total_dis_str;
				// Both branches print the same amount; only the label padding differs.
				if (BillingConstant.distext.equalsIgnoreCase("%")) {
					CommonMethods.prtMsg("testtttttttinggggg6"+mPrintDiscount);
					total_dis_str = "        "
							+ String.format(" %-15s %15s\n", "Discount(Rs) ",
									String.format("%.2f",
											Double.valueOf(mPrintDiscount)));
				} else {
					CommonMethods.prtMsg("testtttttttinggggg7");
					total_dis_str = "        "
							+ String.format(" %-15s %15s\n", "Discount(Rs)",
									String.format("%.2f", Double.valueOf(mPrintDiscount)));

				}
				CommonMethods.prtMsg("testtttttttinggggg8");
				// "##" prints whole rupees with half-even rounding: 125.5 prints 126 and 124.5
				// prints 124.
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

				String.format("%.2f", Double.valueOf(mTotalamtpay));
				CommonMethods.prtMsg("testtttttttinggggg11");
				String total_amtpay_str = "        "
						+ String.format(" %-15s %15s\n", "Amount Paid(Rs)",
								f.format(mTotalamtpay));
				double mTotalcredit = Double.valueOf(totoutcurrent.getText()
						.toString().trim());

				CommonMethods.prtMsg("testtttttttinggggg12");
				String total_credit = String.format("%.2f",
						Double.valueOf(mTotalcredit));

				String priv_credit_str = "        "
						+ String.format(" %-15s %15s", "TotalCredit(Rs)",
								total_credit);

				CommonMethods.prtMsg("testtttttttinggggg13");
				double mTotalcurcredit = Double.valueOf(totout.getText()
						.toString().trim());

				String total_curcredit = String.format("%.2f",
						Double.valueOf(mTotalcurcredit));

				// The 18-character label is longer than the width of 10, so this row is not padded
				// like the others.
				String priv_act_str = "        "
						+ String.format(" %-10s %10s\n", "Current Credit(Rs)",
								total_curcredit);

				CommonMethods.prtMsg("testtttttttinggggg14");
				// The label is written to the view and then read back, so the view also shows it
				// afterwards.
				tin.setText("Shop Tin No :");
				String checktin = "";

				checktin = BillingConstant.tinno;
				String b_tin = tin.getText().toString().trim() + " "
						+ BillingConstant.tinno;
				String tin_str = "\n      " + b_tin;

				String d_tin = dis_tin_text_final.getText().toString().trim();
				CommonMethods.prtMsg("testtttttttinggggg15");
				String d_tin_str = "\n      " + d_tin;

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
				// Column headers are set on the views and read back, so later text and the screen
				// agree.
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

				String couponCode = "\n     "+BillingConstant.r_phno;

				CommonMethods.prtMsg("Haiiiiiiiii");
				// ESC ! print mode command bytes
				byte[] format = { 27, 33, 0 };

				byte[] center = { 27, 33, 0 };

				String b_head = "\n    " + b_sno + "    " + b_name + "     "
						+ b_qty + "     " + b_price + "   " + b_tax;

				String off_head = "\n      " + offb_sno + "      " + offb_name
						+ "             " + offb_qty;
				String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
				String empprintcodee = "                  Emp ID:" + Constant.Emp_Id;
				String couponCodee = "\n          Powered by SAMPLE SOFT LABS\n";
				CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
				String line1 = "                               ";
				String shop_nameqty = "\n                 " + Constant.Emp_Name;
				String offer = "\n                     OFFER";
				String line = "\n   ---------------------------------------------";
				String header = line1+ shop_nameqty
						+ shop_address + form_first_8 + d_tin_str
						+ shop_phnno + form_str;

				addData(header);

				// A null or "0" TIN means a retail invoice: the customer note comes before the
				// rule line and the retail heading replaces the tax heading.
				if (BillingConstant.tinno == null
						|| BillingConstant.tinno.equals("0")) {
					addData(for_customer_text);
				}
				addData(rule_text);
				if (BillingConstant.tinno != null
						&& !BillingConstant.tinno.equals("0")) {
					addData(tax_invoice_text);
				} else {
					addData(retailer_invoice);
				}

				addData(b_shopstr);
				// This line prints for any non-null checktin, including "0" and the empty string,
				// because one of the ORed inequalities always holds.
				if (checktin != null
						&& (!checktin.equalsIgnoreCase(null)
						|| !checktin.equalsIgnoreCase("")
						|| !checktin.equalsIgnoreCase("0")
						|| !checktin.equalsIgnoreCase("0") || !checktin.isEmpty()
						|| !checktin.equalsIgnoreCase("null"))) {
					CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					addData(tin_str);
				}

				String header1 = bill_str + b_date + b_time+line+b_head+line;

				addData(header1);

				// Every item list is read by this index, so each must be at least as long as
				// arraynameid. A shorter list throws, and the outer catch ends the bill there.
				for (int v = 0; v < arraynameid.size(); v++) {

					// "%-3s" sets a minimum width only, so serial numbers above 999 push the row
					// right.
					sno_st = String.format("%-3s", (v + 1));

					CommonMethods.prtMsg("sno::::::::" + (v) + (+1));

					name_st = String.format("%-20s", "" + arrayname.get(v));

					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", "" + arrayqty.get(v));

					CommonMethods.prtMsg("/name ::::::::" + name_st);

					String FINAL_ITEMNAME_PRINT;

					// long names are split onto a second line
					if(name_st.length()>35){
						 FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               "
									+ name_st.substring(34);
					}
					else{
						FINAL_ITEMNAME_PRINT = name_st;
					}
					// qty_st carries trailing padding such as "5  ", which Double.valueOf trims.
					// With quantity 5 and price 12.5 the line price is 62.50.
					Double mWithoutDiscountPrice = Double.valueOf(qty_st)* Double.valueOf(arrayitemsellingprice.get(v).toString());
					 prz_st = String.format("%.2f",
							mWithoutDiscountPrice);
					String pricee= String.format("%.2f",Double.valueOf(prz_st));
					CommonMethods.prtMsg("vattt :::::: : "
							+ arrayvattax.get(v) + " " + arraycsttax.get(v));
					double vat_per1 = Double.valueOf(arrayvattax.get(v)
							.toString());
					double other_per1 = Double.valueOf(arraycsttax.get(v)
							.toString());

					// This percentage comes from arrayvattax and arraycsttax. The "-tax" figure on
					// the item line comes from the BillingConstant lookup below, so the two can
					// differ.
					String total_tax_per = String.format("%.2f",
							Double.valueOf(vat_per1 + other_per1));

					String.format("%-5s", total_tax_per);

					double tax1 = 0.0;
					double tax2 = 0.0;

					// Keys are matched against the padded 20-character name. With no match the
					// rate stays 0.0; with duplicates the last match wins.
					for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

						if (String.valueOf(BillingConstant.mTaxid.get(i))
								.equalsIgnoreCase("vat" + name_st)) {

							tax1 = Double.valueOf(BillingConstant.mTaxValue
									.get(i).toString());
						}

					}
					for (int i = 0; i < BillingConstant.mTaxid.size(); i++) {

						if (String.valueOf(BillingConstant.mTaxid.get(i))
								.equalsIgnoreCase("other" + name_st)) {

							tax2 = Double.valueOf(BillingConstant.mTaxValue
									.get(i).toString());
						}

					}

					// String.valueOf prints the sum unformatted, for example 5.0.
					String tax_per = String.valueOf(tax1 + tax2);// print
																	// total
																	// tax
																	// in
																	// INVOICE
																	// PRINT
					s = "\n      "
										+ sno_st
										+ "    "
										+FINAL_ITEMNAME_PRINT
										+ "-tax "+tax_per+"%"
										+"\n"
										+"                    "
										+qty_st
										+ "     "
										+ pricee
										+  "    " + total_tax_per + "\n";

					addData(s);

				}

				// The offer block is printed only when checkList is set and at least one offer
				// item exists.
				if (BillingConstant.checkList) {
					if (arraynameofferid.size() > 0) {

						CommonMethods.prtMsg("list of printer::::::::" + s);
						String offer_header= line+offer + line1+off_head+line;

						addData(offer_header);

						// arrayofname and arrayofqty must be at least as long as arraynameofferid.
						for (int yz = 0; yz < arraynameofferid.size(); yz++) {

							offsno_st = String.format("%-3s", (yz + 1));

							CommonMethods.prtMsg("sno::::::::" + (yz) + (+1));

							offname_st = String.format("%-20s", ""
									+ arrayofname.get(yz));

							CommonMethods.prtMsg("sno stored in file" + sno_st);

							offqty_st = String.format("%-3s", ""
									+ arrayofqty.get(yz));

							String FINAL_OFFERITEMNAME_PRINT;

							if(offname_st.length()>35){
								FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               "
											+ offname_st.substring(34);
							}
							else{
								FINAL_OFFERITEMNAME_PRINT = offname_st;
							}

							CommonMethods.prtMsg("/name ::::::::" + name_st);
							offs="\n      "
									+ offsno_st
									+"     "+ FINAL_OFFERITEMNAME_PRINT + "\n"
									+"                                    " +
									offqty_st+"\n";

							addData(offs);

						}
					}
				}

				// The totals printed here come from the text of the views when this runs, not from
				// the item rows above.
				String footer = line + total_qty_str  + total_price_str
						+ total_dis_str + total_vattax_str
						+ total_othertax_str + priv_net_str + total_amtpay_str
						+ priv_act_str + priv_credit_str+line+
						empprintcode
						+ declaration_text+declaration_text1+declaration_text2+ declaration_authorized
						+ line1 + line1 + seal_text;

				addData(footer);
				// Uses the same TIN test as the heading, so a tax invoice always ends with the
				// copy distribution note.
				if (BillingConstant.tinno != null
						&& !BillingConstant.tinno.equals("0")) {
					addData(final_text);
				} else {

					addData(description_text_8b);

				}

				String final_footer = line1 + couponCodee + line1 + line1
						+ line1 + line1 + line;

				addData(final_footer);
				// Reached only when every block above was built and handed over without an
				// exception.
				test.setText("Data Sent");

				Toast.makeText(getApplicationContext(), "Take a print out!!!!",
						Toast.LENGTH_LONG).show();
			}
		catch(NullPointerException e){

		}

		} catch (Exception e) {
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}

	}

}
