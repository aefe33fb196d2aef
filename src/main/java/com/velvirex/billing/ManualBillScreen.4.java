package com.velvirex.billing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

	String sno_st, name_st, qty_st, prz_st,offsno_st,offname_st,offqty_st,hfaddress,agencyName,hfphno,print_date,print_time,totalvat,totalother,s;
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();


	List<String> arraynameid = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();


	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>(); //vat percentage
	List<String> arraycsttax  = new ArrayList<String>();//csttax
	double mPrintDiscount = 0.0;


	TextView test;
	TextView sno, name, qty, tax, price, invoice, tin, form,dis_tin_text_final,discount;
	String total_price,offs="";
	TextView totqty, totdis, tottax, totoutcurrent, totprice, totout, totpay,amtpay;
	View line;
	EditText invoiceEdit;
	
	/**
	 * Builds the receipt text and passes it to addData piece by piece, top to bottom. Any parse or
	 * index error stops the method, so the pieces already added stay and nothing after them is
	 * sent.
	 */
	void sendData() throws IOException {

		try{
			getDetails();


			if(agencyName ==null){
				agencyName = "";
			}

			if(hfaddress ==null){
				hfaddress = "";
			}

			if(hfphno ==null){
				hfphno = "";
			}
			
			hfaddress ="GREENFIELD";
			CommonMethods.prtMsg("testtttttttinggggg");
			/* shop address */

			String hf_address = "\n      Agency Address: "+hfaddress;
			CommonMethods.prtMsg("testtttttttinggggg1");
			String hf_phnno = "\n      Phone no: "+hfphno;
			
			/*
			 * bill no
			 */
            String b_invoice=invoice.getText().toString()+invoiceEdit.getText().toString();
			String bill_str = "\n      Bill No : "+b_invoice;

			/*
			 * shop name and address
			 */
			String b_shopname="\n      Shop Name: "+BillingConstant.r_dealer+"\n      Address:"+BillingConstant.r_shop;
			String b_date="\n      Date : "+print_date;

			String b_time="\n      Time : "+print_time;

			// All totals are parsed from the views before the first addData call. A bad number
			// here stops the method before anything is added.
			String total_qty_str = "        " +String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

			
				String total_vattax =String.valueOf( Double.parseDouble(totalvat));
				String total_othertax =String.valueOf(Double.parseDouble(totalother));
				CommonMethods.prtMsg("testtttttttinggggg2");
			double mTotalvattax = Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));
			CommonMethods.prtMsg("testtttttttinggggg3");
			String total_vattax_str = "        " +String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", total_vattaxx);
				

				double mTotalothertax = Double.valueOf(total_othertax);
				String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));
				String total_othertax_str = "        " +String.format(" %-15s %15s\n", "Other Tax(Rs) ", total_othrtax);

			/*
			 * 
			 * tot price printing
			 */

			String total_price = totprice.getText().toString();
			double mTotalprice = Double.valueOf(total_price);
			// Prints the price before discount by adding mPrintDiscount back, for example 450.00 +
			// 50.0 gives "500.00".
			String total_pricee = String.format("%.2f", Double.valueOf(mTotalprice+mPrintDiscount));

		
			// Passing a Double to %15s prints Double.toString, so "500.00" appears as "500.0".
			String total_price_str = "        " +String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));
			String total_discount_text = discount.getText().toString();
			String total_dis = totdis.getText().toString();
			CommonMethods.prtMsg("testtttttttinggggg4");
			double mTotaldis = Double.valueOf(total_dis);
			CommonMethods.prtMsg("testtttttttinggggg5");
			String total_diss =String.format("%.2f", Double.valueOf(mTotaldis));
		
			String total_dis_str ;
			// Both branches print mPrintDiscount as a rupee amount, whatever distext holds.
			if(BillingConstant.distext.equalsIgnoreCase("%"))
			{
				
				CommonMethods.prtMsg("testtttttttinggggg6"+mPrintDiscount);
				total_dis_str ="        " +String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f",  mPrintDiscount));
				
				
			}else{
				CommonMethods.prtMsg("testtttttttinggggg7");
				total_dis_str = "        " +String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f",  mPrintDiscount));
				 
				
			}

			CommonMethods.prtMsg("testtttttttinggggg8");
			// The pattern "##" prints whole numbers with the default HALF_EVEN rounding, so 122.5
			// gives "122" and 123.5 gives "124". It is used for net amount and amount paid only.
			DecimalFormat f = new DecimalFormat("##");
		
			// The net amount is taken from the tottax view.
			double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
			double tot_net = mTotalnetamt;
			CommonMethods.prtMsg("testtttttttinggggg9");
			String priv_net_str = "        " +String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(tot_net));


			CommonMethods.prtMsg("testtttttttinggggg10");
			String amt_pay = amtpay.getText().toString();
			double mTotalamtpay = Double.valueOf(totpay.getText().toString());
			String total_amtpayy = String.format("%.2f", Double.valueOf(mTotalamtpay));
			CommonMethods.prtMsg("testtttttttinggggg11");
			String total_amtpay_str = "        " +String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));


			double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
			CommonMethods.prtMsg("testtttttttinggggg12");
			String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));
			// This row has no trailing newline. The footer follows it with line, which starts with
			// "\n".
			String priv_credit_str = "        " +String.format(" %-15s %15s", "TotalCredit(Rs)", total_credit);

			
				CommonMethods.prtMsg("testtttttttinggggg13");
				double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
				String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
				String priv_act_str = "        " +String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);


			

			CommonMethods.prtMsg("testtttttttinggggg14");
			/*
			 * TIN NUMBER PRINTING
			 */

			tin.setText("Shop GSTin No :");
			String checktin = BillingConstant.tinno;
			String b_tin = tin.getText().toString().trim()+ " " +BillingConstant.tinno;

			String tin_str = "\n      "+b_tin;

			String d_tin = dis_tin_text_final.getText().toString().trim();

			CommonMethods.prtMsg("testtttttttinggggg15");

			String d_tin_str = "\n      "+d_tin;

			/*
			 * FORM8 PRINTING
			 */
			String form_tin = form.getText().toString().trim();

			String form_str = "\n                "+form_tin;

			CommonMethods.prtMsg("testtttttttinggggg16");

			/*
			 * Form 8 printing
			 */
			String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";
			String rule_text = "\n               [See Rule 58(10)]";
			String tax_invoice_text = "\n                 TAX INVOICE";
			String declaration_text = "\n                 DECLARATION";
			String declaration_text1 = "\n      (To be furnished by the seller)";
			String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
			String declaration_authorized = "\n                       Authorized Signatory";
			String seal_text = "\n                       [With Status & Seal]";
			String final_text  = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";

			/*
			 * Form 8b printing
			 */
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

			String b_shopstr = "   "+b_shopname;
			
			String s4 = "\n     "+BillingConstant.r_phno;
			CommonMethods.prtMsg("Haiiiiiiiii");
			// ESC ! print mode command bytes
			byte[] next_line = new byte[] {27,33,0};
			byte[] big_letter = new byte[] {27,33,0};



			String b_head = "\n    "+b_sno+"    "+b_name+"     "+b_qty+"     "+b_price+"   "+b_tax;
			
			String off_head = "\n      "+offb_sno+"      "+offb_name+"             "+offb_qty;

			String empprintcode = "\n      Emp Name:"+ Constant.Emp_Name;
			String empee_print = "                  Emp ID:"+ Constant.Emp_Id;

			String powered = "\n          Powered by EXAMPLE SOFTWARE\n";

			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

			String empty_space = "                               ";
			String eastern = "\n                 " + Constant.Emp_Name;
			
			String offer = "\n                     OFFER";
			
			
			String line = "\n   ---------------------------------------------";
		
			String header ="";
				header = empty_space+eastern+hf_address+form_first_8+d_tin_str+hf_phnno+form_str;

			addData(header);
			// A null tinno or "0" means a retail bill, here and again below. The same test selects
			// the retail or tax invoice title and the closing text, so all three must change
			// together.
			if(BillingConstant.tinno==null||BillingConstant.tinno.equals("0")){
				
				addData(for_customer_text);
			}

			addData(rule_text);
			
			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")) {
				addData(tax_invoice_text);
			}
			else {
				addData(retailer_invoice);
			}

			addData(b_shopstr);
			
		
		// The TIN line is added only when tinno is non-empty and is not "0" or "null".
		if(checktin.equalsIgnoreCase(null)||checktin.equalsIgnoreCase("")||checktin.equalsIgnoreCase("0")||checktin.equalsIgnoreCase("0")||checktin.isEmpty()||checktin.equalsIgnoreCase("null")){

				
			}else{
				
				CommonMethods.prtMsg("tinnnn:::::::"+checktin);
				
				addData(tin_str);
				
			}
			String s1= bill_str+b_date+b_time+line+b_head+line;
			addData(s1);


			String s2;
			// arraynameid sets the item count. arrayname, arrayqty, arrayitemsellingprice,
			// arrayvattax and arraycsttax are read at the same index and must be at least as long.
			for (int i = 0; i < arraynameid.size(); i ++)
			{
				sno_st = String.format("%-3s", i+1);
			
				CommonMethods.prtMsg("sno::::::::"+i+1);
				name_st = String.format("%-20s", arrayname.get(i));
				CommonMethods.prtMsg("sno stored in file"+sno_st);
				qty_st = String.format("%-3s", arrayqty.get(i));
				CommonMethods.prtMsg("/name ::::::::"+name_st);

				
				String FINAL_ITEMNAME_PRINT="";

				// name_st is already padded to 20 characters. A name over 35 characters gets a
				// 15-space gap after its first 33 characters, and the character at index 33 is not
				// printed.
				if(name_st.length() > 35)
				{

					FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               " + name_st.substring(34);
				}else
				{
					FINAL_ITEMNAME_PRINT = name_st;
				}
				
				// qty_st carries padding such as "2  ". Double.valueOf trims whitespace, so it
				// still parses. For example, 2 × 45.5 gives 91.0, printed as "91.00".
				Double mWithoutDiscountPrice=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(i));

				prz_st = String.format("%-5s", mWithoutDiscountPrice);
				String pricee = String.format("%.2f", Double.valueOf(prz_st));

				CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" " +arraycsttax.get(i));	
				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
					double other_per = Double.valueOf(arraycsttax.get(i).toString());
					
					// Printed rate from the item arrays, for example VAT 5 plus other 2.5 gives
					// "7.50".
					String total_tax_per = String.format("%.2f", Double.valueOf((vat_per+other_per)));
					String total_tax_pers = String.format("%-5s", total_tax_per);
					
					double tax = 0.00,tax1 = 0.00;
					String tax_per;
					
					//TOTAL TAX 
					//this tax variable used for getting the vat value from vat taxlist from name id.

					for(int x=0;x<BillingConstant.mTaxid.size();x++){
						// The lookup key uses the padded name, so "Rice" is matched as "vatRice"
						// followed by 16 spaces. The match ignores case, the last match wins, and
						// with no match the value stays 0.
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
						{
							tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());



						}
					}
					
					for(int x=0;x<BillingConstant.mTaxid.size();x++){
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
						{
							tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());



						}
					}
					
					// String.valueOf gives one decimal or more, for example "5.0". This rate comes
					// from mTaxValue and can differ from total_tax_per.
					tax_per = String.valueOf(tax+tax1);


				
				
				s2 = "\n      "+sno_st+"    "+ FINAL_ITEMNAME_PRINT+"-tax "+tax_per+"%"+"\n" +
						"                    "+qty_st+"     "+pricee+"    "+total_tax_per+"\n";
				
				// Keeps the last item line. The offer section logs it.
				this.s=s2;
				addData(s2);
				
				

			}
			

			// The offer block prints only when checkList is set and offer ids exist. arrayofname
			// and arrayofqty are read in parallel with arraynameofferid.
			if(BillingConstant.checkList){
				
				if(arraynameofferid.size()>0){
					
					
					CommonMethods.prtMsg("list of printer::::::::"+s);
					
				
					String offer_header = line+offer+empty_space+off_head+line;
				addData(offer_header);
					for(int i=0;i<arraynameofferid.size();i++){
						
						offsno_st = String.format("%-3s", i+1);
						
						CommonMethods.prtMsg("sno::::::::"+i+1);
						offname_st = String.format("%-20s", arrayofname.get(i));
						CommonMethods.prtMsg("sno stored in file"+sno_st);
						offqty_st = String.format("%-3s", arrayofqty.get(i));
						String FINAL_OFFERITEMNAME_PRINT="";

						if(offname_st.length() > 35)
						{

							FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
						}else
						{
							FINAL_OFFERITEMNAME_PRINT = offname_st;
						}
						
						CommonMethods.prtMsg("/name ::::::::"+name_st);
						
					offs="\n      "+offsno_st+"     "+FINAL_OFFERITEMNAME_PRINT+"\n                                    "+offqty_st+"\n";
						addData(offs);
						
					}
					
				}
				
			}
			
			
			
			

			// Footer row order: quantity, gross price, discount, VAT, other tax, net, paid,
			// current credit, total credit.
			String footer = line+total_qty_str+total_price_str+total_dis_str+total_vattax_str+total_othertax_str+priv_net_str+total_amtpay_str+priv_act_str+priv_credit_str+
					line+
					empprintcode+declaration_text+declaration_text1+declaration_text2+declaration_authorized+empty_space+empty_space+seal_text;
			addData(footer);
			
			if (BillingConstant.tinno!=null&&!BillingConstant.tinno.equals("0")) {

				addData(final_text);}
			else
			{
				
				addData(description_text_8b);
			}
			
			String final_footer = empty_space+ powered+ empty_space+empty_space+empty_space+empty_space+line;
		
		
			addData(final_footer);
			

			// Reached only when every addData call above has succeeded.
			test.setText("Data Sent");
			Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();

		}catch(NullPointerException e){

		}catch(Exception e){
			CommonMethods.prtMsg("testttttt  "+e.toString());
		}

	}
}
