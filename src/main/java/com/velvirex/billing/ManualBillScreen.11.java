package com.velvirex.billing;

import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

	/**
	 * This service is static, so one connection is shared by every instance. It must be set before
	 * dotMatrixPrinterData runs, because every row and setup command goes through it.
	 */
	public static BluetoothChatService mChatService = null;
	String s;
	String prz_st;
	String qty_st, sno_st, name_st,mGross_amt, print_time,hfaddress,agencyName,hfphno,mPrinterItemNameCheck;

	TextView invoice, dis_tin_text_final;
	TextView form, tax, totpay;
	TextView test;
	TextView tin, totprice, tottax, totqty, totoutcurrent;
	EditText invoiceEdit, mDateEdit;

	/**
	 * The item lists below are parallel and indexed by item position. arrayqty, arrayprz,
	 * arrayitemsellingprice, arrayvattax and arraycsttax must each hold at least arrayname.size()
	 * entries, or the print loop throws.
	 */
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();

	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();

	String offname_st, offqty_st, offsno_st;

	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();

	double mPrintDiscount = 0.00;

	int mPrinterDataCount=0;
	
	
	// Sends the bill to the dot-matrix printer: header, item rows, tax rows, footers and offer lines.
	void dotMatrixPrinterData() throws IOException {
		// The running count of characters in the current section is compared with 840 and 980 to
		// size the padding before summary and footer rows.
		mPrinterDataCount=0;
		
		// The setup bytes are written directly to mChatService before any text rows go through
		// addData.
		byte[] typeCommand = {0x1B, 0x28};
		mChatService.write(typeCommand);
		byte[] command = {0x1B, 0x13,0x46};
		mChatService.write(command);
		byte[] command5 = {0x0A};
		mChatService.write(command5);
		
		final String b_invoice;

		// After getDetails, any missing header values are replaced with empty strings so
		// concatenation cannot print "null".
		getDetails();
		
		
		if (agencyName==null) {
			agencyName="";
		}
		if (hfaddress==null) {
			hfaddress="";
		}
		if (hfphno==null) {
			hfphno="";
		}
		
		hfaddress = "MAIN ROAD";
		
		CommonMethods.prtMsg("testtttttttinggggg");
		String i_invoice;
		i_invoice = invoice.getText().toString() + "";
		b_invoice = i_invoice + invoiceEdit.getText().toString().trim();
		String bill_str = "       " + b_invoice;
		String b_shopname = " ShopName:" + BillingConstant.r_dealer;
		String b_shopaddr =" Addr:"+ BillingConstant.r_shop;
		
		String b_date = " " + mDateEdit.getText().toString().trim();
		String b_time = " " + print_time;
		 
		CommonMethods.prtMsg("test  ;;;;;4356");
		String total_price = totprice.getText().toString().trim();
		// These label texts are parsed with Double.valueOf. totprice, tottax, totpay and
		// totoutcurrent must hold plain numbers, or a NumberFormatException stops the print after
		// the setup bytes have already been written.
		double mTotalprice = Double.valueOf(total_price);
		String total_pricee = String.valueOf(mTotalprice);
		String total_price_str = total_pricee;

		CommonMethods.prtMsg("testtttttttinggggg8");

		double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
		double tot_net = (mTotalnetamt);
		// The "##" pattern prints no decimal places and rounds half-even. For example, 245.60
		// prints as "246", 12.5 as "12" and 13.5 as "14".
		DecimalFormat f = new DecimalFormat("##");

		CommonMethods.prtMsg("testtttttttinggggg9");

		String priv_net_str;
		priv_net_str = "" + f.format(tot_net);

		CommonMethods.prtMsg("testtttttttinggggg10");

		String total_amtpay_str;

		CommonMethods.prtMsg("test  ;;;;;6046");

		double mTotalamtpay = Double.valueOf(totpay.getText().toString());
		total_amtpay_str = "" + f.format(mTotalamtpay);

		CommonMethods.prtMsg("testtttttttinggggg11");

		String priv_credit_str;
		double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
		String total_credit = String.valueOf(mTotalcredit);
		priv_credit_str = total_credit;

		CommonMethods.prtMsg("testtttttttinggggg12");
		
		CommonMethods.prtMsg("testtttttttinggggg13");

		CommonMethods.prtMsg("testtttttttinggggg14");

		tin.setText("Shop GSTin No :");

		dis_tin_text_final.getText().toString().trim();
		
		CommonMethods.prtMsg("testtttttttinggggg15");
		
		CommonMethods.prtMsg("testtttttttinggggg16");

		String p=b_shopname;
		
		String mTotalGrossAmount = form.getText().toString();
		mTotalGrossAmount.replace("Form :", "");
		bill_str.replace("BILL No :", "");
		
		String nextLine = "                                                                       ";
		
		int l = p.length();
		
		// Rows shorter than the target width are right-padded with spaces, and longer rows are
		// left unchanged. Most rows reach addData without a newline, so the fixed width is all
		// that separates them.
		if (l<45) {
			int h=45-l;
			for(int s=0;s<h;s++){
				p=p+" ";
			}
		}
		
		String head1 = " ORIGINAL FOR RECEIPIENT "+bill_str;
		String head2 = p;
		String head3 = "   GSTinno : "+BillingConstant.tinno;
		String head;
		
		int l1 = head1.length();
		if (l1<70) {
			int h=70-l1;
			for(int s=0;s<h;s++){
				head1=head1+" ";
			}
		}
		
		int l2 = head2.length();
		if (l2<70) {
			int h=70-l2;
			for(int s=0;s<h;s++){
				head2=head2+" ";
			}
		}
		
		int l3 = head3.length();
		if (l3<70) {
			int h=70-l3;
			for(int s=0;s<h;s++){
				head3=head3+" ";
			}
		}
		

        // Line breaks are removed so the address stays one row long and the 70-character padding
        // counts only printed characters.
        b_shopaddr = b_shopaddr.replace("\n", "")
                .replace("\r", " ");
		
		int l4 = b_shopaddr.length();
		if (l4<70) {
			int h=70-l4;
			for(int s=0;s<h;s++){
				b_shopaddr=b_shopaddr+" ";
			}
		}
		
		head = "   Date:"+b_date+"    time :"+b_time;
		
		int l5 = head.length();
		if (l5<70) {
			int h=70-l5;
			for(int s=0;s<h;s++){
				head=head+" ";
			}
		}
		
		String head5 = " Payment : "+Constant.mSalePayment+" RouteName: "+BillingConstant.distributor;
		int l6 = head5.length();
		if (l6<70) {
			int h=70-l6;
			for(int s=0;s<h;s++){
				head5=head5+" ";
			}
		}
		CommonMethods.prtMsg("tets shop length :::::::: "+p.length()+"  "+head1.length()+"  "+nextLine.length()+" "+BillingConstant.r_shop);
		
		// The additional discount is printed as a fixed 0.0.
		String disc = "     Add.Disc : "+0.0+"  Tot.G.Amt : "+mGross_amt+"     Tot.Price: ";
		
		int l7 = disc.length();
		if (l7<70) {
			int h=70-l7;
			for(int s=0;s<h;s++){
				disc=disc+" ";
			}
		}
		String mDiscountValue=String.format("%.2f", mPrintDiscount);
		String disc2 = "     Disc: "+mDiscountValue+"       "+"Total Qty : "+totqty.getText().toString();
		
		String head6 = " S.No    ItemName           HSN       Qty    U.Amt   G.Amt    T.Amt";
		String head7 = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
		
		String head9 = "-------------------------------------------------------";
		
		String head8 = " CGST              SGST    ";
		
		int l9 = head6.length();
		if (l9<70) {
			int h=70-l9;
			for(int s=0;s<h;s++){
				head6=head6+" ";
			}
		}
		
		
		
		int l10 = head8.length();
		if (l10<70) {
			int h=70-l10;
			for(int s=0;s<h;s++){
				head8=head8+" ";
			}
		}
		
		// This rule is padded with dashes rather than spaces, so it spans the full row.
		int l13 = head9.length();
		if (l13<70) {
			int h=70-l13;
			for(int s=0;s<h;s++){
				head9=head9+"-";
			}
		}
		
			
		int l12 = head7.length();
		if (l12<70) {
			int h=70-l12;
			for(int s=0;s<h;s++){
				head7=head7+" ";
			}
		}
		
		
		
		String foot = "Credit : "+priv_credit_str+"   PaidAmt : "+total_amtpay_str+"    Net Amt: "+priv_net_str;
		// Both SaleScreen_roi tax fields must hold numbers. Their sum is printed with
		// String.valueOf, so 9 and 9 appear as "18.0".
		String foot2 = " "+total_price_str+"  CGST Tot:"+SaleScreen_roi.mVatEdit.getText().toString()+"  SGST Tot:"+SaleScreen_roi.mOtherTaxEdit.getText().toString()+"  Tot Tax:"+String.valueOf((Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())+Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString())));

		
		int l8 = disc2.length();
		if (l8<70) {
			int h=70-l8;
			for(int s=0;s<h;s++){
				disc2=disc2+" ";
			}
		}
		
		int l11 = foot2.length();
		if (l11<70) {
			int h=70-l11;
			for(int s=0;s<h;s++){
				foot2=foot2+" ";
			}
		}
		

		String mPrinterHSNItemCode = null;
		String mPrinterTaxPercentage = null;
		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+arrayname.size());
		// Items are printed in blocks of 8, or blocks of 10 when there are more than 35 items.
		// Each block gets an item section and then a tax section covering the same items. With 19
		// items and 8-item blocks, the blocks are indices 0-7, 8-15 and 16-18.
		for(int i=0;i<arrayname.size();i++){
			int billcount=i;
			CommonMethods.prtMsg("testing data ::::::::::::child start "+billcount);

			
			if (i==0) {
				mPrinterDataCount=0;
				addData(head1);
				mPrinterDataCount=mPrinterDataCount+head1.length();
				
				addData(head2);
				mPrinterDataCount=mPrinterDataCount+head2.length();
				
				addData(b_shopaddr);
				mPrinterDataCount=b_shopaddr.length();
				 
				addData(nextLine);
				mPrinterDataCount=mPrinterDataCount+head6.length();
				
				addData(head6);
				mPrinterDataCount=mPrinterDataCount+head6.length();
				
				addData(head9);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
			}
			
			
			// The item header is repeated at the start of each new block. With 20 items this
			// happens before indices 8 and 16. With 40 items it happens before indices 10, 20 and
			// 30. Index 0 is covered by the header above.
			if (arrayname.size()>35) {
				 if (i>9 && i%10==0) {
					 mPrinterDataCount=0;	 
				addData(head1);
				mPrinterDataCount=mPrinterDataCount+head1.length();
				addData(head2);
				mPrinterDataCount=mPrinterDataCount+head2.length();
				addData(b_shopaddr);
				mPrinterDataCount=mPrinterDataCount+b_shopaddr.length();
				
				addData(nextLine);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
				addData(head6);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
				addData(head9);
				mPrinterDataCount=mPrinterDataCount+nextLine.length();
				}
			}else{
				if (i>7 && i%8==0 ) {
					 mPrinterDataCount=0;	 
					addData(head1);
					mPrinterDataCount=mPrinterDataCount+head1.length();
					
					addData(head2);
					mPrinterDataCount=mPrinterDataCount+head2.length();
					
					addData(b_shopaddr);
					mPrinterDataCount=nextLine.length();
					
					addData(nextLine);
					mPrinterDataCount=mPrinterDataCount+nextLine.length();
					
					addData(head6);
					mPrinterDataCount=mPrinterDataCount+nextLine.length();
					
					addData(head9);
					mPrinterDataCount=mPrinterDataCount+nextLine.length();
				
				}	
				
			
			}
				 
			sno_st = (i+1)+"";
			String mPrinterSno;
			// Serial numbers are zero-padded to two digits, so 5 prints as "05 " and 12 as "12 ".
			// From 100 on, the column is one character wider.
			if (sno_st.length()>1) {
				mPrinterSno=sno_st+" ";
			}else{
				mPrinterSno="0"+sno_st+" ";

			}
			
			
			CommonMethods.prtMsg("sno::::::::fff "+i+1);
			name_st = String.valueOf(arrayname.get(i));
			
			// Item names are dash-separated records. Field 0 is the display name, field 1 is read
			// as the unit price in the tax rows, and the last field is the lot number. The log
			// line below reads field 2, so every name needs at least three fields or this throws
			// ArrayIndexOutOfBoundsException.
			String nameString1[] = name_st.split("-");
			String mPrinterItemName=nameString1[0];
			String mPrinterUnitPrice;
			
			double mprice = Double.valueOf(arrayitemsellingprice.get(i));
			mPrinterUnitPrice=String.format("%.2f",mprice);
			
			
			CommonMethods.prtMsg("details check::::::::::ffff "+mPrinterItemName+"   "+nameString1[1]+"  "+nameString1[2]);
			
			for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
				// The lookup matches case-insensitively on the whole trimmed record. Setting j to
				// the size ends the loop at the first match, so later entries cannot overwrite its
				// HSN code or short name.
				if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mHSNItemCode);
					
					mPrinterHSNItemCode=BillingConstant.mHSNItemCode.get(j).toString();
					// The short name is used only when it is non-null, not the text "null", and
					// not a single space. Otherwise the full record name is used.
					if (BillingConstant.mShortItemName.get(j)!=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
						mPrinterItemNameCheck=BillingConstant.mShortItemName.get(j).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));
					}else{
						mPrinterItemNameCheck=name_st.trim();	
					}
					
					j=BillingConstant.mOriginalItemName.size();
						
				}
				else{
					mPrinterItemNameCheck=(name_st.trim().substring(0, 18))+" ";
				}
			}
			
			// A chosen name longer than 20 characters is cut to 18 characters plus a space, then
			// padded to 20.
			if (mPrinterItemNameCheck.length()>5) {
				mPrinterItemName=mPrinterItemNameCheck;
			
				if (mPrinterItemName.length()>20) {
					mPrinterItemName=mPrinterItemName.substring(0, 18)+" ";
					
			}
			
			else{
				
				int lName = mPrinterItemName.length();
				if (lName<20) {
					int h=20-lName;
					for(int s=0;s<h;s++){
						mPrinterItemName=mPrinterItemName+" ";
					}
					
				}
					
				}
			
			
				int lName1 = mPrinterItemName.length();
				if (lName1<20) {
					int h=20-lName1;
					for(int s=0;s<h;s++){
						mPrinterItemName=mPrinterItemName+" ";
					}
					
				}
			}


			CommonMethods.prtMsg("sno stored in file"+sno_st);
			qty_st = String.valueOf(arrayqty.get(i));
			String mPrinterQuantity=qty_st;
			int lQty = mPrinterQuantity.length();
			if (lQty<7) {
				int h=7-lQty;
				for(int s=0;s<h;s++){
					mPrinterQuantity=mPrinterQuantity+" ";
				}
			}
			
			
			CommonMethods.prtMsg("/name ::::::::"+name_st);
			// The gross column is quantity times selling price, before any discount. For example,
			// 3 × 12.5 prints as "37.50".
			Double mWithoutDiscountPrice=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f", mWithoutDiscountPrice);
			
			
			String prz_st1 = prz_st;
			
			double price=Double.valueOf(arrayprz.get(i));
			String mPrinterTaxableValue=String.format("%.2f", price);
			// A five-character value such as "12.50" gains a leading zero ("012.50"). It is then
			// left-padded to 8 so the column is right-aligned.
			if (mPrinterTaxableValue.length()==5) {
				mPrinterTaxableValue="0"+mPrinterTaxableValue;
			}
			String mTaxPrice= ""; 
			int lTaxable = mPrinterTaxableValue.length();
			if (lTaxable<8) {
				int h=8-lTaxable;
				for(int s=0;s<h;s++){
					mTaxPrice+=" ";
				}
				
			}
			mPrinterTaxableValue=mTaxPrice+mPrinterTaxableValue;
			
			
			CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
			Double.valueOf(arrayvattax.get(i).toString());
			Double.valueOf(arraycsttax.get(i).toString());
			
			String price1S="";
			
			int lPrice = prz_st.length();
			if (lPrice<8) {
				int h=8-lPrice;
				for(int s=0;s<h;s++){
					price1S+=" ";
				}
			}
			String mPrinterPrice=price1S+prz_st;
			
			double mCGSTTax = 0, mSGSTTax = 0;
			
			// Tax rates are looked up under "vat" or "other" plus the full item record,
			// case-insensitively. The last match wins, and the rate stays 0 when there is none.
			for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
				if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
					mCGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
				}
			}
			for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
				if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
					mSGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
				}
			}
			
			String.valueOf(mCGSTTax+mSGSTTax);
			
			
			int lHsn = mPrinterHSNItemCode.length();
			if (lHsn<13) {
				int h=13-lHsn;
				for(int s=0;s<h;s++){
					mPrinterHSNItemCode=mPrinterHSNItemCode+" ";
				}
			}
			
			
			int lUnit = mPrinterUnitPrice.length();
			if (lUnit<7) {
				int h=7-lUnit;
				for(int s=0;s<h;s++){
					mPrinterUnitPrice=mPrinterUnitPrice+" ";
				}
			}
			
			
			// With each field at its nominal width, the row is 1 + 3 + 20 + 13 + 7 + 7 + 8 + 8 =
			// 67 characters before padding to 70.
			String details = " "+mPrinterSno+mPrinterItemName+mPrinterHSNItemCode+mPrinterQuantity+mPrinterUnitPrice+mPrinterPrice+mPrinterTaxableValue;
			
			String mExtraItemName=null;
			int lDetails = details.length();
			if (lDetails<70) {
				int h=70-lDetails;
				for(int s=0;s<h;s++){
					details=details+" ";
				}
			}
			// A name over 22 characters gets a second row. That row holds the text from index 20
			// onward, indented 9 spaces and padded to 70.
			if (mPrinterItemNameCheck.length()>22) {
				
				mExtraItemName = "         "+mPrinterItemNameCheck.substring(20);
				
				int lExtra = mExtraItemName.length();
				if (lExtra<70) {
					int h=70-lExtra;
					for(int s=0;s<h;s++){
						mExtraItemName=mExtraItemName+" ";
					}
				}
				
				details=details+mExtraItemName;
			}
			
			CommonMethods.prtMsg("details check:::::::::: 1"+mExtraItemName);
			CommonMethods.prtMsg("details check:::::::::: "+details.length()+"    "+i);
			
			mPrinterDataCount=mPrinterDataCount+details.length();
			
			
			int count = i + 1;
			int mCountValue = 0;
			int countLoop = 0;
			
			// A remainder of 0 marks the last item of a full block. That is what triggers the tax
			// section for the block.
			if (arrayname.size() > 35) {
				mCountValue = (count % 10);
			}else{
				mCountValue = (count % 8);
			}
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
			
			
			
			if (mCountValue == 0) {
				
					if (i == arrayname.size() - 1) {
						// On the last item, the row is padded until the running count reaches 840
						// characters (12 rows of 70). The Add.Disc/Disc summary rows follow it.
						if (mPrinterDataCount<840) {
							int h = 840-mPrinterDataCount;
							for(int s=0;s<h;s++){
								details=details+" ";
							}
						}
						
						addData(details);
						addData(disc);
						
						addData(disc2 + "\n");
					} else {
						details = details + "\n";
						addData(details);
						
						CommonMethods.prtMsg("I valueeeeeeeeee "+i+"   "+i%2);
					}
				
				// countLoop is the first index of the block just closed. For example, i = 15 with
				// 8-item blocks gives 8, and i = 19 with 10-item blocks gives 10.
				if (arrayname.size() > 35) {
					countLoop = i - 9;
				}else{
					countLoop = i - 7;
				}
				

			}
			else if (i == arrayname.size() - 1) {
				if (arrayname.size() < 10) {
					if (mPrinterDataCount<840) {
						int h = 840-mPrinterDataCount;
						for(int s=0;s<h;s++){
							details=details+" ";
						}
					}
					
						
				} else{
					if (mPrinterDataCount<840) {
						int h = 840-mPrinterDataCount;
						for(int s=0;s<h;s++){
							details=details+" ";
						}
						
					}	
				}	
				
				addData(details);
				addData(disc);
				
				addData(disc2 + "\n");
				// A final partial block starts at size minus (size mod block). For 19 items with
				// blocks of 8 that is 16, so the tax rows cover indices 16-18. A bill whose size
				// is a multiple of the block size takes the full-block branch instead.
				if (arrayname.size() == 1) { 
					countLoop = 0;
				} else {
					if (arrayname.size() > 35) {
						int mLimitLoop = arrayname.size();
							countLoop = mLimitLoop - (mLimitLoop % 10);
					}else{
						int mLimitLoop = arrayname.size();
							countLoop = mLimitLoop - (mLimitLoop % 8);
					}
					
				}

			}
			else {
				addData(details);
			}

			CommonMethods.prtMsg("testing data ::::::::::: " + i + "    " + arrayname.size());

			int mCountLoop = 0;

			if (arrayname.size() > 35) {
				mCountLoop = (count % 10);
			}else{
				mCountLoop = (count % 8);
			}

			// The tax section is printed after every full block and after the last item. It always
			// follows that block's item rows.
			if (mCountLoop == 0 || i == arrayname.size() - 1) {
				
				mPrinterDataCount=0;
				String shortNextLine = "                                                                 ";
				
				addData("\n"+head3);
				mPrinterDataCount=mPrinterDataCount+head3.length();
				
				addData(head);
				mPrinterDataCount=mPrinterDataCount+head.length();
				
				addData(head5+"");
				mPrinterDataCount=mPrinterDataCount+head5.length();
				
				addData(head8+"");
				mPrinterDataCount=mPrinterDataCount+b_shopaddr.length();
				
				
				addData(head7+"");
				mPrinterDataCount=mPrinterDataCount+shortNextLine.length();
				
				addData(head9);
				mPrinterDataCount=mPrinterDataCount+shortNextLine.length();
				
				
				int sizeOfLoop = i + 1;

				CommonMethods.prtMsg("testing data ::::::::::: inside " + countLoop + "    " + sizeOfLoop);
				
				for (int k1 = countLoop; k1 < sizeOfLoop; k1++) {
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+mPrinterSno);
				
					
					CommonMethods.prtMsg("sno::::::::" + i+1);
					name_st = String.valueOf(arrayname.get(k1));
					
					String nameString[] = name_st.split("-");
					mPrinterItemName=nameString[0];
					// In the tax rows, the unit price column comes from field 1 of the name
					// record, not from arrayitemsellingprice.
					mPrinterUnitPrice=nameString[1];
					
					CommonMethods.prtMsg("details check:::::::::: "+mPrinterItemName+"   "+nameString[1]+"  "+nameString[2]);
				
					
					// The lot number is the last dash field, prefixed with two spaces and padded
					// to 10.
					String mPrinterLotNumber=nameString[nameString.length - 1];
					mPrinterLotNumber="  "+mPrinterLotNumber;

					mPrinterItemNameCheck=mPrinterItemName;

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+prz_st1.length());
					
					int lLot = mPrinterLotNumber.length();
					if (lLot<10) {
						int h=10-lLot;
						for(int s=0;s<h;s++){
							mPrinterLotNumber=mPrinterLotNumber+" ";
						}
					}
					
					
					
					qty_st = String.valueOf(arrayqty.get(k1));
					
					
					Double.valueOf(Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(k1)));
					// From here on, mPrinterPrice holds the taxable value from arrayprz, replacing
					// the gross figure used in the item row.
					mPrinterPrice = String.format("%.2f", Double.valueOf(arrayprz.get(k1)));
				
					int lUnit1 = mPrinterUnitPrice.length();
					if (lUnit1<8) {
						int h=8-lUnit1;
						for(int s=0;s<h;s++){
							mPrinterUnitPrice=mPrinterUnitPrice+" ";
						}
					}
		
					
					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k1)+" "+arraycsttax.get(k1));
					
					double price11=Double.valueOf(arrayvattax.get(k1).toString());
					double price21=Double.valueOf(arraycsttax.get(k1).toString());
					// The tax amount is rounded to one decimal before it is added to the taxable
					// value. For example, 4.53 + 4.53 = 9.06 prints as "9.1", and the total on a
					// taxable value of 100.00 becomes "109.10", not "109.06".
					String tax_percentage = String.format("%.2f", Double.valueOf(price11 + price21));
					String vat_rs = String.format("%.2f", Double.valueOf(price11));
					String other_rs = String.format("%.2f", Double.valueOf(price21));
					
					
					mCGSTTax = 0;
					mSGSTTax = 0;
					
					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
							mCGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
						}
					}
					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
							mSGSTTax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
						}
					}
					
					// Rates print through String.valueOf, so a rate of 9 appears as "9.0".
					String mPrinterCGSTPercent=String.valueOf(mCGSTTax);
					String mPrinterSGSTPercent=String.valueOf(mSGSTTax);
					
					CommonMethods.prtMsg("testing dataaaaaaa "+mPrinterTaxPercentage);
					
					
					String tax_rupees = String.format("%.1f", Double.valueOf(tax_percentage));
					
					
									System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+tax_percentage.length());
								
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+tax_rupees.length()+"     "+mPrinterPrice.length()+"     "+tax_rupees.length()+"     "+mPrinterLotNumber.length()+"     "+tax_rupees.length());
								
								// The total is computed while mPrinterPrice is still a bare
								// number. The zero and space padding further down is applied
								// afterwards.
								String mPrinterTaxableValue1=String.format("%.2f",Double.valueOf(mPrinterPrice)+Double.valueOf(tax_rupees));
				
								int lTaxable1 = mPrinterTaxableValue1.length();
								String mPrinterTaxableString2="";
								
								if (lTaxable1<8) {
									int h=8-lTaxable1;
									for(int s=0;s<h;s++){
										mPrinterTaxableString2+=" ";
									}
								}
								
								mPrinterTaxableValue1=mPrinterTaxableString2+mPrinterTaxableValue1;
								
								int CGSTRupeeslengt = vat_rs.length();
								if(CGSTRupeeslengt<9){
									int h=9-CGSTRupeeslengt;
									for(int s=0;s<h;s++){
										vat_rs=vat_rs+" ";
									}
								}
								
								int other_rsCGST = other_rs.length();
								if(other_rsCGST<9){
									int h=9-other_rsCGST;
									for(int s=0;s<h;s++){
										other_rs=other_rs+" ";
									}
								}
								
								int tax_rupeesCGST = tax_rupees.length();
								if(tax_rupeesCGST<9){
									int h=9-tax_rupeesCGST;
									for(int s=0;s<h;s++){
										tax_rupees=tax_rupees+" ";
									}
								}
								
								int lCgst = mPrinterCGSTPercent.length();
								if (lCgst<9) {
									int h=9-lCgst;
									for(int s=0;s<h;s++){
										mPrinterCGSTPercent=mPrinterCGSTPercent+" ";
									}
								}
								
								int lSgst = mPrinterSGSTPercent.length();
								if (lSgst<9) {
									int h=9-lSgst;
									for(int s=0;s<h;s++){
										mPrinterSGSTPercent=mPrinterSGSTPercent+" ";
									}
								}
								
								if (mPrinterPrice.length()==5) {
									mPrinterPrice="0"+mPrinterPrice;
								}
								
								
								
								int mPriceString = mPrinterPrice.length();
								if (mPriceString<9) {
									int h=9-mPriceString;
									for(int a=0;a<h;a++){
										mPrinterPrice=mPrinterPrice+" ";
									}
								}
								
								
								
								// With each field at its nominal width, the tax row is 1 + 9 + 9 +
								// 9 + 9 + 9 + 8 + 10 = 64 characters before padding to 70.
								String details1 = " "+mPrinterCGSTPercent+vat_rs+mPrinterSGSTPercent+other_rs+tax_rupees+mPrinterTaxableValue1+mPrinterLotNumber;
								
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details1.length());
								
								
								int lDetails1 = details1.length();
								if (lDetails1<70) {
									int h=70-lDetails1;
									for(int s=0;s<h;s++){
										details1=details1+" ";
									}
								}
								
								mPrinterDataCount=mPrinterDataCount+details1.length();
								
								CommonMethods.prtMsg("details check:::::::::: 1");
								CommonMethods.prtMsg("details check:::::::::: "+details1.length()+details1);
								
								CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());
								
								CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
					
					int check = sizeOfLoop - 1;
					if (check == k1) {
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check" + check + "   " + i);
						
						// True only for the last item of the whole bill. Earlier blocks end their
						// tax section with a plain newline instead of the footer rows.
						if (check >= arrayname.size() - 1) {
							
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff " + count + "   " + i);
								
								// On the final tax row of the bill, the row is padded until the
								// running count reaches 980 characters. foot2 and foot follow it.
								if (mPrinterDataCount<980) {
									int h = 980-mPrinterDataCount;
									for(int s=0;s<h;s++){
										details1=details1+" ";
									}
									
								}	
								
								addData(details1);
								
								
								addData(foot2);
								
								addData(foot + "\n");
							
						} else {
							details1 = details1 + "\n";
							addData(details1);
						
							
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee " + count + "   " + i);
						}
					} else {
						addData(details1);
					}
					
					

				}
			} 
			
		}
		
		
		
		// The offer section prints only when checkList is set and at least one offer id exists.
		// arrayofname and arrayofqty must be at least as long as arraynameofferid.
		if (BillingConstant.checkList) {
			
			if (arraynameofferid.size()>0) {
			
			addData(nextLine);
			addData(nextLine);
			CommonMethods.prtMsg("list of printer::::::::"+s);
			
			String mOfferString = "\n           OFFER"; 
			int lOffer = mOfferString.length();
			if (lOffer<70) {
				int h=70-lOffer;
				for(int s=0;s<h;s++){
					mOfferString=mOfferString+" ";
				}
			}
			addData(mOfferString);
			
			
			addData(nextLine);
			addData(nextLine);
			for(int i=0;i<arraynameofferid.size();i++){
				offsno_st = (i+1)+"";
				String mPrinterOfferSno;
				if (offsno_st.length()>1) {
				mPrinterOfferSno = "  "+offsno_st+"  ";
				}else{
					mPrinterOfferSno = "  0"+offsno_st+"  ";
				}
				
				
				
				CommonMethods.prtMsg("sno::::::::"+i+1);
				// "%-20s" left-justifies the name to at least 20 characters. Longer names are not
				// cut.
				offname_st = String.format("%-20s", arrayofname.get(i));


				CommonMethods.prtMsg("sno stored in file"+sno_st);
				
				
				String mOfferItemName=offname_st;
				
				for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
					if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(mOfferItemName.trim())) {
						if (BillingConstant.mShortItemName.get(j)!=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
							mOfferItemName=BillingConstant.mShortItemName.get(j).toString();
							CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));
							
						}	
					}
				
				}
				
				
				CommonMethods.prtMsg("sno stored in file"+sno_st);
				
				mOfferItemName=offname_st;
				int lOfferName = mOfferItemName.length();
				if (lOfferName<50) {
					int h=50-lOfferName;
					for(int s=0;s<h;s++){
						mOfferItemName=mOfferItemName+" ";
					}
				}
				
				
				offqty_st = String.valueOf(arrayofqty.get(i));
				String mPrinterOfferQuantity;
				// Quantities of one or two digits both produce a 7-character column, for example "
				// 5     " and " 12    ".
				if (offqty_st.length()>1) {
					mPrinterOfferQuantity=" "+offqty_st+"    ";
				}else{
					mPrinterOfferQuantity=" "+offqty_st+"     ";
				}
				
				String detailsforoffer;

				if (offname_st.length() > 20) {
					String mOfferName = offname_st.substring(0, 19) + "        " +  offname_st.substring(20);
				}
				
				
				CommonMethods.prtMsg("/name ::::::::"+name_st);
				
				detailsforoffer = mPrinterOfferSno + mOfferItemName + mPrinterOfferQuantity;
				
				int offerX = detailsforoffer.length();
				if (offerX<70) {
					int h=70-offerX;
					for(int s=0;s<h;s++){
						detailsforoffer=detailsforoffer+" ";
					}
				}

				
				// Only the last offer row ends with a newline.
				if (i == arraynameofferid.size() - 1) {
					detailsforoffer = detailsforoffer + "\n";
				}
				addData(detailsforoffer);
			}
			}
			
			
		}

		// The status text is set only after every write has finished. An exception earlier leaves
		// it unchanged.
		test.setText("Data Sent");
	
	}
	
}
