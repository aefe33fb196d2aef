package com.velvirex.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {
	KeralaBillingdb db;
	SharedPreferences pref;
	TextView test, invoice, sno, name, qty, tax, price, tin;
	String agencyName, hfaddress, hfdistri, hfphno;

	EditText invoiceEdit;
	View line;
	double mPrintDiscount = 0;

	OutputStream mmOutputStream;

	List<String> arrayqty= new ArrayList<String>();
	List<String> arrayprz=new ArrayList<String>();
	List<String> arrayname=new ArrayList<String>();
	List<String> arrayofname=new ArrayList<String>();
	List<String> arrayofqty=new ArrayList<String>();

	List<String> arraynameid=new ArrayList<String>();
	List<String> arraynameofferid= new ArrayList<String>();
	List<String> arrayvattax=new ArrayList<String>();
	List<String> arraycsttax=new ArrayList<String>();

	String print_time,print_date;
	TextView dealername;
	TextView totl_price, totdis,totqty,totprice,totpay,tottax,totout,totoutcurrent;
	TextView dis_tin_text_final;
	TextView discount;

	String name_st,qty_st,sno_st;

	String offname_st,offqty_st,offsno_st,prz_st;
	TextView amtpay;
	TextView form;

	String total_price,totalother,totalvat;
	String s;
	String offs = "";


	/**
	 * Builds the receipt from the on-screen totals and BillingConstant, then writes it to
	 * mmOutputStream in a fixed order. Every exception, IOException included, is caught and logged
	 * below, so callers never see the declared IOException.
	 */
	void sendData1() throws IOException {
		try {
			getDetails();

			if (agencyName == null) {
				agencyName = "";
			}
			if (hfaddress == null)

			{
				hfaddress = "";
			}

			if (hfphno == null) {
				hfphno = "";
			}
			// The printed agency address is always this value, whatever getDetails() loaded.
			hfaddress = "CHELAMATTOM";
			CommonMethods.prtMsg("testtttttttinggggg");
			String agency_str = "\n  Agency Name: " + agencyName;
			String hf_address = "\n  Agency Address: " + hfaddress;
			String area_str = "\n  Area Name: " + BillingConstant.area;
			CommonMethods.prtMsg("testtttttttinggggg1");
			String hf_distri = "\n     " + hfdistri;
			String hf_phnno = "\n  Phone no: " + hfphno;
			String d_name = dealername.getText().toString();
			String b_invoice = invoice.getText().toString() + invoiceEdit.getText().toString();
			String route_str = "\n  Route Name: " + BillingConstant.distributor + " ";
			String bill_str = "\n  " + b_invoice;
			String b_shopstr = "\n  Shop Name: " + BillingConstant.r_dealer + "\n  Address:" + BillingConstant.r_shop;
			String b_pinstr = "\n      " + BillingConstant.r_pincode;
			String b_date = "\n  Date : " + print_date;
			String b_time = "\n  Time : " + print_time;
			// All header and total values are parsed here, before the first write at the receipt
			// start. An empty or non-numeric field makes Double.valueOf throw, and nothing is
			// printed. Item-level parsing inside the loop can instead abort a receipt that is
			// already partly written.
			String total_qty_str =  "\n  "+String.format(" %-10s %10s\n","Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

			// A null totalvat or totalother throws here and is caught below.
			String total_vattax =String.valueOf(Double.parseDouble(totalvat));
			String total_othertax =String.valueOf(Double.parseDouble(totalother));
			String total_vattax_str;
			String total_othertax_str;
			CommonMethods.prtMsg("testtttttttinggggg2");
			double mTotalvattax=Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));

			CommonMethods.prtMsg("testtttttttinggggg3");
			// The label is left-aligned in at least 10 characters and the value right-aligned in
			// 10. For example, 123.45 prints as four spaces then "123.45".
			total_vattax_str = "  " + String.format(" %-10s %10s\n","Vat Tax(Rs)    ",total_vattaxx);
			double mTotalothertax=Double.valueOf(total_othertax);
			String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));

			total_othertax_str = "  " + String.format(" %-10s %10s\n","Other Tax(Rs) ", total_othrtax);

			String total_price_str;
			totl_price.getText().toString();
			double mTotalprice=Double.valueOf(totprice.getText().toString());
			String total_pricee = String.format("%.2f", Double.valueOf(mTotalprice));

			total_price_str = "  " + String.format(" %-10s %10s\n","Total Price(Rs) ", total_pricee);

			discount.getText().toString();
			String total_dis=totdis.getText().toString();
			CommonMethods.prtMsg("testtttttttinggggg4");
			double mTotaldis=Double.valueOf(total_dis);
			CommonMethods.prtMsg("testtttttttinggggg5");
			String total_disss = String.format("%.2f", Double.valueOf(mTotaldis));
			String total_dis_str;
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				CommonMethods.prtMsg("testtttttttinggggg6");
				total_dis_str =  "  "+String.format(" %-10s %10s\n","Discount(Rs)    ", String.format("%.2f", Double.valueOf(mPrintDiscount)));
			} else {
				CommonMethods.prtMsg("testtttttttinggggg7");
				total_dis_str =  "  "+String.format(" %-10s %10s\n","Discount(Rs)",String.format("%.2f", Double.valueOf(mPrintDiscount)));
			}

			CommonMethods.prtMsg("testtttttttinggggg8");
			String priv_net_str;
			// The "##" pattern drops the decimals and rounds half-even, so 152.5 prints "152" and
			// 153.5 prints "154". Net amount and amount paid print as whole rupees, while the
			// other totals keep two decimals.
			DecimalFormat f = new DecimalFormat("##");
			double mTotalnetamt=   Double.valueOf(tottax.getText().toString().trim());
			double  tot_net=mTotalnetamt;
			CommonMethods.prtMsg("testtttttttinggggg9");
			priv_net_str = "  " + String.format(" %-10s %10s\n","NetAmount(Rs)", f.format(tot_net));

			CommonMethods.prtMsg("testtttttttinggggg10");

			amtpay.getText().toString();
			double mTotalamtpay=Double.valueOf(totpay.getText().toString());
			String mtpayy=String.format("%.2f", Double.valueOf(mTotalamtpay));

			String total_amtpay_str;

			CommonMethods.prtMsg("testtttttttinggggg11");
			// Narrower widths than the other rows (9/9), so this row is aligned differently from
			// the rest.
			total_amtpay_str = "  " + String.format(" %-9s %9s\n", "Amount Paid(Rs)",f.format( mTotalamtpay));

			String priv_act_str;
			double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());

			CommonMethods.prtMsg("testtttttttinggggg12");
			String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));

			String priv_credit_str = "   " + String.format(" %-9s %9s\n", "TotalCredit(Rs)",total_credit);
			CommonMethods.prtMsg("testtttttttinggggg13");
			double mTotalcurcredit=Double.valueOf(totout.getText().toString().trim());
			String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
			priv_act_str = "  " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);

			CommonMethods.prtMsg("testtttttttinggggg14");
			// The label is set and then read back, so the printed GSTIN prefix is always this
			// text.
			tin.setText("Shop GSTin No :");
			String checktin=BillingConstant.tinno;
			String tinn = tin.getText().toString().trim() + " " + BillingConstant.tinno;

			String tin_str = "\n  " + tinn;
			String dis_tin_text = dis_tin_text_final.getText().toString().trim();
			String dis_tin_str;

			CommonMethods.prtMsg("testtttttttinggggg15");
			dis_tin_str = "\n  " + dis_tin_text;


			String form_tin  = form.getText().toString().trim();
			String form_str = "\n      " + form_tin;

			CommonMethods.prtMsg("testtttttttinggggg16");
			String form_first_8 =  "\n     THE KERALA VALUE ADDED \n          TAX RULES,2005";
			String rule_text =  "\n        [See Rule 58(10)]";

			String tax_invoice_text =  "\n         TAX INVOICE";
			String declaration_text =  "\n         DECLARATION";
			String declaration_text1 =  "\n(To be furnished by the seller)";

			String declaration_text2 =  "\n Certified that all the\n  particulars shown in the above\n  Tax Invoice are true and \n  correct and that my/our\n  Registration under KVAT Act\n  2003 is valid as on the date\n  of this Bill.";

			String declaration_authorized =  "\n      Authorized Signatory";
			String seal_text =  "\n     [With Status & Seal]";
			String final_text =  "\n *Original for the buyer for\n the purpose of claiming Input\n Tax Credit,Duplicate for the\n Transport Copy,Triplicate for\n filing at the Check Post\n / Extra Copy & Quadruplicate\n to be retained with the seller";
			String retailer_invoice =  "\n         RETAIL INVOICE";

			String for_customer_text =  "\n (For Customers when input\n  tax credit is not required)";

			String description_text_8b =  "\n *Original for the Buyer and \n Duplicate to be retained with\n the seller";



			// Column headers are written into the views and read back, so the printed headers are
			// always these fixed words.
			sno.setText("No.");
			String b_sno =  sno.getText().toString();
			String offb_sno =  sno.getText().toString();

			name.setText("NAME");
			String b_name =  name.getText().toString();
			String offb_name =  name.getText().toString();

			qty.setText("QTY");
			String b_qty =  qty.getText().toString();
			String offb_qty =  qty.getText().toString();

			tax.setText("TAX");
			String b_tax =  tax.getText().toString();
			price.setText("PRICE");
			String b_price =  price.getText().toString();
			b_shopstr = "   " + b_shopstr;
			b_pinstr = "\n     " + BillingConstant.r_phno;
			// printer mode command (ESC !); the third byte selects the print mode
			byte[] buffer5 = new byte[3];
			buffer5[0] = 0x1B;
			buffer5[1] = 0x21;
			byte[] buffer15 = new byte[3];
			buffer15[0] = 0x1B;
			buffer15[1] = 0x21;

			String b_head = "\n   " + b_sno + "   " + b_name + "   " + b_qty + "   " + b_price + "  "+b_tax;
			String off_head = "\n   " + offb_sno + "   " + offb_name + "      " + offb_qty ;

			String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
			String empphoneno = "                  Emp ID:" +Constant.Emp_Id;
			String powered = "\n   Powered by WIFIN TECHNOLOGIES\n";
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
			String empty_space = "                               ";
			String empttt = "\n   "+ Constant.Emp_Name;
			String offer = "\n         OFFER";

			String line = "\n   -------------------------------";

			mmOutputStream.write(empty_space.getBytes());
			// buffer5[2] is never assigned and stays 0, so this OR just yields 0x08.
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(empttt.getBytes(), 0, empttt.getBytes().length);
			mmOutputStream.write(buffer15);

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(hf_address.getBytes());
			mmOutputStream.write(form_first_8.getBytes());
			mmOutputStream.write(dis_tin_str.getBytes());
			mmOutputStream.write(hf_phnno.getBytes());

			buffer15[0] = 0x1B;
			buffer15[1] = 0x21;
			// Mode byte 0 returns the printer to normal text before the form lines.
			buffer15[2] = ((byte)(0x00));
			mmOutputStream.write(buffer15);
			mmOutputStream.write(form_str.getBytes());
			// A null or "0" tinno selects the retail wording here and at the matching checks
			// below. The GSTIN line has its own stricter test that also skips "" and "null". An
			// empty tinno therefore prints the tax-invoice heading without a GSTIN line.
			if (BillingConstant.tinno==null||BillingConstant.tinno.equals("0")) {
				mmOutputStream.write(for_customer_text.getBytes());
			}
			mmOutputStream.write(rule_text.getBytes());

			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")){

				mmOutputStream.write(tax_invoice_text.getBytes());
			}else{
				mmOutputStream.write(retailer_invoice.getBytes());
			}
			mmOutputStream.write(b_shopstr.getBytes());
			if(checktin!=null&&!checktin.equalsIgnoreCase("")&&!checktin.equalsIgnoreCase("0")&&
					!checktin.isEmpty()&&!checktin.equalsIgnoreCase("null")) {
				CommonMethods.prtMsg("tinnnn:::::::"+checktin);

				mmOutputStream.write(tin_str.getBytes());
			}
			mmOutputStream.write(bill_str.getBytes());
			mmOutputStream.write(b_date.getBytes());
			mmOutputStream.write(b_time.getBytes());



			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(line.getBytes());

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(b_head.getBytes());
			buffer15[2] = ((byte)(0x00));
			mmOutputStream.write(buffer15);
			mmOutputStream.write(line.getBytes());

			// The loop is bounded by arraynameid, but the name, qty, price, vat and cst lists are
			// read at the same index. Each of those must be at least as long, or the exception
			// stops the receipt midway.
			for (int i = 0; i < arraynameid.size(); i++) {

				buffer15[2] = ((byte) (0x00));
				mmOutputStream.write(buffer15);


				int sss = i + 1;
				sno_st = String.format("%-3s",sss);
				CommonMethods.prtMsg("sno::::::::"+i+""+1);

				// Padding to 20 means the split below only triggers for names longer than 25
				// characters. The first 25 characters stay on the first line, and the text from
				// index 26 moves to an indented second line. A 30-character name prints 25
				// characters and then 4.
				name_st= String.format("%-20s",arrayname.get(i));
				CommonMethods.prtMsg("sno stored in file"+sno_st);
				qty_st= String.format("%-3s",arrayqty.get(i));
				CommonMethods.prtMsg("/name ::::::::"+name_st);
				String FINAL_ITEMNAME_PRINT = null;
				if(name_st.length()>25){

					String hey = name_st.substring(0,25);
					String hey1 = name_st.substring(26);
					FINAL_ITEMNAME_PRINT = hey+"\n"+"        "+hey1;


				}
				else{
					FINAL_ITEMNAME_PRINT = name_st;
				}
				prz_st= String.format("%-5s",arrayprz.get(i));
				// Double.valueOf ignores surrounding whitespace, so the "%-5s" padding does not
				// break parsing.
				String pricee = String.format("%.2f", Double.valueOf(prz_st));
				CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i) + " "+arraycsttax.get(i));

				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
				double other_per =Double.valueOf(arraycsttax.get(i).toString());

				// The vat and other percentages are summed, for example 9 and 9 give "18.00".
				String tax_per = String.format("%.2f", Double.valueOf(vat_per+other_per));
				String.format("%-5s", tax_per);
				double tax=0;
				double tax1=0;
				// The key is built from the padded name_st, so a matching mTaxid entry must carry
				// the same trailing spaces. Otherwise tax stays 0. When several entries match, the
				// last one wins.
				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
						tax=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}


				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
						tax1=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}

				// String.valueOf(double) prints at least one decimal, for example "18.0".
				String ii=String.valueOf(tax+tax1);
				s = "\n   " + sno_st +"   "+ FINAL_ITEMNAME_PRINT+"-tax "+ii+"%"+"\n"+"            " + qty_st+ "  "+pricee+" "+tax_per+"\n";
				mmOutputStream.write(s.getBytes());
			}

			// The offer block prints only when checkList is set and there are offer ids.
			// arrayofname and arrayofqty are indexed by arraynameofferid.
			if (BillingConstant.checkList) {

				if (arraynameofferid.size() > 0 ) {
					CommonMethods.prtMsg("list of printer::::::::" +s);

					mmOutputStream.write(line.getBytes());
					mmOutputStream.write(offer.getBytes());
					mmOutputStream.write(empty_space.getBytes());
					// Only the last of these assignments takes effect, so the offer header is sent
					// with 0x20.
					buffer15[2] = (byte) (buffer5[2] | 0x08);
					buffer15[2] = (byte) (buffer5[2] | 0x10);
					buffer15[2] = (byte) (buffer5[2] | 0x20);

					mmOutputStream.write(buffer15);

					mmOutputStream.write(off_head.getBytes());
					buffer15[2] = ((byte) (0x00));
					mmOutputStream.write(buffer15);
					mmOutputStream.write(line.getBytes());

					for (int i = 0; i < arraynameofferid.size(); i++) {
						buffer15[2] = (byte) (0x00);

						mmOutputStream.write(buffer15);
						int sss = i + 1;
						offsno_st = String.format("%-3s",sss);
						CommonMethods.prtMsg("sno::::::::"+i+""+1);

						offname_st = String.format("%-20s", arrayofname.get(i));
						CommonMethods.prtMsg("sno stored in file" + sno_st);
						offqty_st = String.format("%-3s", arrayofqty.get(i));

						String	FINAL_OFFERITEMNAME_PRINT = null;
						if (offname_st.length() > 25) {

							String hey = offname_st.substring(0, 25);
							String hey1 = offname_st.substring(26);
							// Unlike the item list, the overflow here is joined with spaces on the
							// same line, not a new line.
							FINAL_OFFERITEMNAME_PRINT = hey + "        " + hey1;


						} else {
							FINAL_OFFERITEMNAME_PRINT = offname_st;
						}
						CommonMethods.prtMsg("/name ::::::::" + name_st);
						offs = "\n  " + offsno_st + "    " + FINAL_OFFERITEMNAME_PRINT + "\n" + "              " + offqty_st + "\n";
						mmOutputStream.write(offs.getBytes());
					}
				}
			}
			String addd  ="Add.Discount";

			String syncpending  ="        " + String.format(" %-15s %15s\n", addd,0);

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(total_qty_str.getBytes());
			mmOutputStream.write(total_price_str.getBytes());
			mmOutputStream.write(total_dis_str.getBytes());
			mmOutputStream.write(total_vattax_str.getBytes());
			mmOutputStream.write(total_othertax_str.getBytes());

			mmOutputStream.write(priv_net_str.getBytes());
			// Only the last assignment counts, so the amount-paid row is sent with 0x10.
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x10);
			buffer15[2] = (byte) (buffer5[2] | 0x10);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);
			buffer15[2] = (byte) (0x00);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(priv_act_str.getBytes());
			mmOutputStream.write(priv_credit_str.getBytes());

			mmOutputStream.write(line.getBytes());
			mmOutputStream.write(empprintcode.getBytes());

			// The last assignment in each of these groups is 0x08.
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(declaration_text.getBytes());

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x04);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);
			mmOutputStream.write(declaration_text1.getBytes());

			mmOutputStream.write(declaration_text2.getBytes());

			buffer15[2] = (byte) (buffer5[2] | 0x08);
			buffer15[2] = (byte) (buffer5[2] | 0x04);
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(declaration_authorized.getBytes());

			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(seal_text.getBytes());

			// Same tinno test as the heading, so the footer wording matches the invoice type.
			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")){

				mmOutputStream.write(final_text.getBytes());
			}else{
				mmOutputStream.write(description_text_8b.getBytes());
			}

			mmOutputStream.write(empty_space.getBytes());
			buffer15[2] = (byte) (buffer5[2] | 0x08);
			mmOutputStream.write(buffer15);

			mmOutputStream.write(powered.getBytes());

			buffer15[2] = ((byte) (0x00));

			mmOutputStream.write(buffer15);
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(empty_space.getBytes());

			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(empty_space.getBytes());

			mmOutputStream.write(line.getBytes());
			// Reached only after every write has succeeded.
			test.setText("Data Sent");
			Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
		}catch (NullPointerException e) {
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}
		catch (Exception e) {
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}
	}


	/**
	 * Records that a route has been chosen, together with the current distributor. commit() writes
	 * synchronously.
	 */
	public void firsttimeRoute(boolean keypadExit) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route",true);
		e.putString("sale_route_value",BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");

	}

	public void deleteBillCancel() {
		try {
			// This local db shadows the field and is opened and closed within this call.
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// A null where-clause deletes every row in the table.
			db.open().getDatabaseObj().delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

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
