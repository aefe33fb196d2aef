package com.velvirex.billing;
import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add {
	List<BillingDto> finalscreenbill =new ArrayList<BillingDto>();
	TextView totvat, tax;
	KeralaBillingdb db;
	double totaldis;
	int value=0;
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	// values
	String out_amount, amt_paid, total_price, pricedata;
	String tot_net;
	// screen print
	String name_st, sno_st, prz_st, qty_st;
	String print_time, print_date, sale_type;
	TextView  dis_tin_text_final,form;
	// strings for printers
	String printer_vat, printer_other,printer_discount;
	String printer_billno;
	String printer_dealer;

	String report_billno, retailer_id,child_bill;
	String ed_dealer, ed_date, ed_quant, ed_name, item_sno, ed_shop, billno,disresult;
	String tag = null, agencyName, hfaddress, hfphno;
	OutputStream mmOutputStream;
	
	View line;
	/**
	 * Every offer list is read with the same index i, so offerQuan, offconversion and
	 * arrayconv_valueoffer must each hold at least offerName.size() entries in the same order.
	 * Each offer writes one offerprinter row and one cancel row.
	 */
	protected void insertToOfferPrinter() {

		for (int i = 0; i < BillingConstant.offerName.size(); i++) {
			CommonMethods.prtMsg("name:::" + BillingConstant.offerName.size() + "qtyy::" + BillingConstant.offerQuan.size()
					+ "con:::" + BillingConstant.offconversion);
			billno = report_billno;
			ed_name = BillingConstant.offerName.get(i).toString();
			ed_quant = BillingConstant.offerQuan.get(i).toString();

			String offer_conversion = BillingConstant.offconversion.get(i).toString();
			CommonMethods.prtMsg("offer_Convvvv:::::::::" + offer_conversion);

			String offer_convFactor = arrayconv_valueoffer.get(i).toString();
			CommonMethods.prtMsg("offer_Convvvvrtrt:::::::::" + offer_convFactor + "  "
					+ offer_conversion + "  " + ed_name + "  " + ed_quant);

			if (String.valueOf(BillingConstant.r_date).equalsIgnoreCase("null")) {

				ed_date = String.valueOf(BillingConstant.r_date);

			} else {

				ed_date = "0";
			}
			// The sale type is set again on every pass and stays set after the loop.
			BillingConstant.salestype = "sale";

			CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is offer::::::::::" + ed_quant);
			CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item offer::::::::" + ed_name);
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
			CommonMethods.prtMsg("offer_Convvvv:::::::::" + offer_conversion);
			CommonMethods.prtMsg("printer_discount: offer::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("DEALER_NAME", BillingConstant.r_dealer);
			cv.put("DATE", ed_date);
			cv.put("BILL_NO", billno);
			cv.put("CONVERSION", offer_conversion);
			cv.put("CONVERSION_FACTOR", offer_convFactor);
			insertOfferPrinterDB(cv);
			CommonMethods.prtMsg("cv offer::" + cv);

			CommonMethods.prtMsg("cancel:::>>>>" + billno + "  " + BillingConstant.getRouteId + "  " + ed_name + "  " + ed_quant + "  " + offer_conversion 
					+ "   " + offer_convFactor + "  " + ed_date);
			// The cancel row stores the same bill number in both bill columns, so the offer can be
			// traced back when the bill is cancelled.
			ContentValues cv1 = new ContentValues();

			cv1.put("cancelbill", billno);
			cv1.put("offercancelbill", billno);
			cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
			cv1.put("offercancelitem", ed_name);
			cv1.put("offercancelpqty", ed_quant);
			cv1.put("offercancelmeasure", offer_conversion);
			cv1.put("offercancelconver", offer_convFactor);
			cv1.put("date", ed_date);
			CommonMethods.prtMsg("offer_conversion:" + offer_conversion
					+ "offer_convFactor" + offer_convFactor);

			CommonMethods.prtMsg("cv offer::" + cv1);
			insertCancelofferBillDB(cv1);

		}
	}

	/**
	 * Opens and closes the database for each row. An SQLException is only logged, so the cancel
	 * row for the same offer is still written afterwards.
	 */
	private void insertOfferPrinterDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj().insert("offerprinter", null, cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + rows);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;
		} finally {
			db.close();
		}
	}
//******************childprinter
	void childsendData() throws IOException {
		double child_discount,child_adddiscount,child_vat=0.0,child_other=0.0,child_totalqty=0.0,child_price=0.0;
		String header1 = "S.No" + " " + "NAME" + " " + "QTY" + "  " + "PRICE (Rs)" + " " + "TAX";
		String header= "\n  "+header1;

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

			String first_8 = "";
			hfaddress = "CHELAMATTOM";	

			first_8 =  "\n THE KERALA VALUE ADDED\n          TAX RULES,2005";
			String rule = "\n        [See Rule 58(10)]";
			String tax_invoice = "\n         TAX INVOICE";
			String retailer_invoice= "\n         RETAIL INVOICE";
			String for_cust = "\n (For Customers when input  \n tax credit is not required)";
			String agency_name = "\n  Agency Name: " + agencyName;
			String address = "\n  Agency Address: " + hfaddress;

			// The shop, address and bill number come from the child bill at index value.
			String child_header_printer ="\n Shop Name : "+ finalscreenbill.get(value).getChild_name() +"\n"+
					" Address : "+ finalscreenbill.get(value).getChild_address() +"\n"+
					" BILL No: "+
					finalscreenbill.get(value).getBillNo();


			String line="\n  ------------------------------";

			String d_tin = dis_tin_text_final.getText().toString().trim();
			String dis_tin_text_print = "\n "+ d_tin;

			String form_string = form.getText().toString().trim();
			String form_text_print = "\n        " + form_string;
			String ph_no = "\n Phone no: " + hfphno;
			String date_print = "\n Date : " + print_date;
			String time_print = "\n Time : " + print_time;

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(address.getBytes());
			mmOutputStream.write(first_8.getBytes());
			mmOutputStream.write(dis_tin_text_print.getBytes());
			mmOutputStream.write(ph_no.getBytes());
			mmOutputStream.write(form_text_print.getBytes());
			// With no TIN, or a TIN of "0", the customer notice is printed and the bill is headed
			// as a retail invoice. Otherwise it is headed as a tax invoice.
			if(BillingConstant.tinno == null || BillingConstant.tinno.equals("0")){
				mmOutputStream.write(for_cust.getBytes());
			}
			mmOutputStream.write(rule.getBytes());
			if(BillingConstant.tinno != null && !BillingConstant.tinno.equals("0") ){

				mmOutputStream.write(tax_invoice.getBytes());

			}else{

				mmOutputStream.write(retailer_invoice.getBytes());
			}

			mmOutputStream.write(child_header_printer.getBytes());
			mmOutputStream.write(date_print.getBytes());
			mmOutputStream.write(time_print.getBytes());
			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(header.getBytes());
			mmOutputStream.write(line.getBytes());

			for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {

				// %-3s pads the serial to three columns but does not cut longer values, so from
				// item 1000 onward the columns shift.
				sno_st = String.format("%-3s", j+1);
				CommonMethods.prtMsg("sno::::::::" + value + 1);
				name_st = String.format("%-20s",finalscreenbill.get(value).getItemList()
						.get(j).getItemName()+"-"+finalscreenbill.get(value).getItemList()
						.get(j).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(j).getLotNo());

				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", finalscreenbill.get(value).getItemList()
						.get(j).getQuantity());

				CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);

				prz_st = String.format("%-5s",
						finalscreenbill.get(value).getItemList()
						.get(j).getPrice());



				// Double.valueOf trims the spaces that the %-5s padding added, so "12.5 " prints
				// as 12.50.
				String price = String.format("%.2f",  Double.valueOf(prz_st));
				// tax percentage of the item: its "vat" and "other" entries summed
				double tax=0.0;

				for (int m = 0; m < BillingConstant.mTaxid.size(); m++) {

					// A tax entry only matches when its id is "vat" plus the padded 20-column
					// name_st exactly (case aside), so the key must include the price, the lot
					// number and any trailing spaces.
					if(String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("vat"+name_st)){

						tax += Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
						CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(m).toString()+"  "+"vat"+name_st+"   "+
					    BillingConstant.mTaxValue.get(m).toString()+"  "+tax);

					}
				}
				for (int m = 0; m < BillingConstant.mTaxid.size(); m++) {

					if(String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("other"+name_st)){

						tax += Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
					}
				}
				// A missing tax amount counts as 0 for this line's printed tax.
				Double getVat,getOthers;
				if (finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null) {
					getVat = Double.valueOf(0);
				} else {
					getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
				}
				if (finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null) {
					getOthers = Double.valueOf(0);
				} else {
					getOthers = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());
				}
				double totvat = getVat;
				double totother = getOthers;

				double getTotTax = totvat + totother;

				CommonMethods.prtMsg("total tax"+getTotTax);
				CommonMethods.prtMsg("prz_st" + prz_st + qty_st);
				String FINAL_CHILDNAME_PRINT = name_st;
				// name_st is at least 20 characters because of its padding. Anything past 25
				// characters wraps onto a second line with a five-space indent.
				if(name_st.length() > 25){

					FINAL_CHILDNAME_PRINT = name_st.substring(0, 25)+"\n"+"     "+name_st.substring(25);

				}
				
				child_bill ="\n  " +sno_st+" " +FINAL_CHILDNAME_PRINT+"-tax "+String.valueOf(tax)+"%"+"\n"+"         "+
						qty_st + " " + price +" "+String.valueOf(getTotTax)+"\n";
				CommonMethods.prtMsg("child_bill::::::::" + child_bill);
				
				// These sums build the footer totals for quantity, price and the two tax columns.
				child_totalqty += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
				child_price += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
				child_vat += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
				child_other += Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

				mmOutputStream.write(child_bill.getBytes());
			}

			Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount());

			String disrrr = BillingConstant.childnet.get(value).getDiscountrs();
			 				String adddisrrr = BillingConstant.childnet.get(value).getAdddiscountrs();
			 				
			 				if(BillingConstant.childnet.get(value).getDiscount() != null &&
									!BillingConstant.childnet.get(value).getDiscount().isEmpty()){
								if(disrrr.equalsIgnoreCase("%")){

									double net =  Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
									double dis =  Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());

									double percent = dis;
									// A "%" discount is a share of the child's total price, so 5%
									// of 500 gives 25.00. Any other unit means getDiscount() is
									// already an amount in rupees.
									double result =(net* percent)/100;
							 		CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);

									// The result is rounded to two decimals through a formatted
									// string before it is parsed back, so 23.456 becomes 23.46.
									disresult = String.format("%.2f", result);
									CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);	
									child_discount = Double.parseDouble(disresult);
									CommonMethods.prtMsg("Disc"+totaldis);

								}else{
									child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
								}
							}else{
								child_discount = Double.valueOf(0);
								CommonMethods.prtMsg(
										"Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+
										BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
							}


				if(BillingConstant.childnet.get(value).getOtherdiscount() != null &&
						!BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()){
					if(adddisrrr.equalsIgnoreCase("%")){
						// The additional percent is taken on the total after the first discount.
						// For example, a total of 500 less a discount of 25 leaves 475, and 10% of
						// that is 47.50.
						double net =  Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - child_discount;
						double dis =  Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());

						double percent = dis;
						double result =(net* percent)/100;
						CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);


						disresult = String.format("%.2f", result);
						CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);	
						child_adddiscount = Double.parseDouble(disresult);
						CommonMethods.prtMsg("Disc"+totaldis);

					}else{
						child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
					}
				}else{
					child_adddiscount = Double.valueOf(0);
					CommonMethods.prtMsg(
							"Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+
									BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
				}
								
			
			// The "##" pattern prints no decimals and rounds half-even, so 123.5 prints as 124 but
			// 122.5 prints as 122.
			DecimalFormat f = new DecimalFormat("##");

			double tot_net =  Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());

			double tot_paid =  Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
			CommonMethods.prtMsg("child frorororoo  "+f.format(tot_paid) + "    "+ f.format(tot_net));

			String totl= String.format(" %-10s %10s\n", "Total Qty(KG)  ",String.format("%.2f", child_totalqty));
			String childs= "\n  " + totl ;

			String totalval= String.format(" %-10s %10s\n", "Total Price(Rs) ",String.format("%.2f", child_price));
			String childsd= "  " + totalval ;//price till now
			// The discounts go through String.valueOf rather than %.2f, so 25 shows as "25.0".
			String disc= String.format(" %-10s %10s\n", "Discount(Rs)  ",String.valueOf(child_discount));
			String childsdd= "  " + disc ;//discount
			String adddisc= String.format(" %-9s %9s\n", "Add.Discount(Rs)",String.valueOf(child_adddiscount));
			String childsdddd= "  " + adddisc ;//additional discount
			String netamt= String.format(" %-10s %10s\n", "Vat Tax(Rs)    ",String.format("%.2f", child_vat));
			String childsd1= "  " + netamt ;
			String totd= String.format(" %-10s %10s\n", "Other Tax(Rs)  ",String.valueOf(child_other));
			String childsd3= "  " + totd ;//other tax
			String nt= String.format(" %-10s %10s\n", "Net Amount(Rs) ",f.format(tot_net));
			String childsd2= "  " + nt ;
			String ap= String.format(" %-10s %10s\n", "Amount Paid(Rs)",f.format(tot_paid));
			String childsd4= "  " + ap ;
			String credit= String.format(" %-9s %9s\n", "Current Credit(Rs)",String.valueOf(finalscreenbill.get(value).getCurrentCredit()));
			String childsdd2= "  " + credit ;//current credit
			String totcredit= String.format(" %-10s %10s\n", "Total Credit(Rs)",String.valueOf(finalscreenbill.get(value).getTotalCredit()));
			String childsdd3= "  " + totcredit ;//total credit

			// The footer stops at the net amount. The amount-paid and credit lines are written
			// separately below so they can use their own print mode.
			String child_footer_printer = childs + childsd + childsdd + childsdddd + childsd1 + childsd3 + childsd2;

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(child_footer_printer.getBytes());

			byte[] message = null;
			byte[] color = new byte[3];
			color[0] = 0x1b;
			color[1] = 0x21;

			message = new byte[3];
			message[0] = 0x1b; // ESC
			message[1] = 0x21; // !
			message[2] = (byte) (color[2] | 0x08 );
			message[2] = (byte) (color[2] | 0x10 );
			message[2] = (byte) (color[2] | 0x10 );
			// ESC ! sets the printer's print mode. The mode byte sent here is 0x10 because
			// color[2] is still 0, so only the amount-paid line goes out in that mode.
			mmOutputStream.write(message);
			mmOutputStream.write(childsd4.getBytes(), 0, childsd4.getBytes().length);

			// Mode 0 puts the printer back in normal print before the credit lines.
			message[2] = (byte) (color[2] | 0 );
			mmOutputStream.write(message);
			mmOutputStream.write(childsdd2.getBytes());
			mmOutputStream.write(childsdd3.getBytes());


			mmOutputStream.write(line.getBytes());
			Log.e(tag, "parent printer::::" + child_bill);

		}
			
			catch (NullPointerException e) {
			} catch (Exception e) {
		}
		
	}
}
