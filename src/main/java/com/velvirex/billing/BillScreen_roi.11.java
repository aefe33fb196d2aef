package com.velvirex.billing;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen_roi extends Add {
	
	
	String sno_st, name_st, qty_st, prz_st, agencyName, hfaddress, hfphno, offsno_st, offname_st, offqty_st, address, print_date, print_time; 
	TextView test, invoice, tin, form,dis_tin_text_final, totqty, totprice, totoutcurrent, tottax, totpay,
			tax; 
	String mGross_amt;
	
	 private StringBuffer mOutStringBuffer;
	    // Member object for the chat services
	    public static BluetoothChatService mChatService = null;
	   SharedPreferences my_Preferences;
	   
	
	String s;
	/**
	 * Parallel lists indexed by bill line position.
	 */
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayvattax  = new ArrayList<String>();
	List<String> arraycsttax  = new ArrayList<String>();
	String mPrinterItemNameCheck;
	
	double mPrintDiscount =0.00;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	 String printadd = "";
	 
	 int mPrinterDataCount =0;
	 double mCheckSize =0.00;
	
	/**
	 * Builds the whole bill as one fixed-width text and sends it in a single write, framed by
	 * command bytes before and after. mChatService must be set. The item lists must be parallel,
	 * so entry i of arrayname, arrayqty, arrayprz, arrayitemsellingprice, arrayvattax and
	 * arraycsttax describes the same line.
	 */
	void dotMatrixPrinterData() throws IOException {
		mPrinterDataCount = 0;
		String dataMatrix = "";
		byte back[] = { 0x1B, 0x28 };
		mChatService.write(back);
		byte command[] = { 0x1B, 0x13, 0x46 };
		mChatService.write(command);
		byte cmd[] = { 0x0A };
		mChatService.write(cmd);
		String b_invoice ="";

		getDetails();
		if(agencyName==null){
		       	agencyName ="";
		       }
		       if(hfaddress==null){
		       	hfaddress ="";
		       }
		       if(hfphno==null){
		       	hfphno ="";
		       }
		hfaddress ="CHELAMATTOM";
	
		CommonMethods.prtMsg("testtttttttinggggg");
		b_invoice = invoice.getText().toString();
		String bill_str = "       "+b_invoice;
		CommonMethods.prtMsg("BillingConstant.r_dealer "+BillingConstant.r_dealer);
		String b_shopname =  " ShopName:"+BillingConstant.r_dealer;
		String b_shopaddr = " Addr:"+BillingConstant.r_shop;
				String b_date = " "+print_date;
				String b_time = " "+print_time;
	
				CommonMethods.prtMsg("test  ;;;;;4356");
	
				String total_price ="";
				
				total_price = totprice.getText().toString().trim();	
				// Totals are parsed from on-screen text. An empty or non-numeric value throws
				// NumberFormatException after the command bytes at the top have already been sent.
				double mTotalprice = Double.valueOf(total_price);
				String total_pricee = String.valueOf(mTotalprice);	
				String total_price_str =total_pricee;
				CommonMethods.prtMsg("testtttttttinggggg8");
				 // "##" prints whole numbers, rounding half to even, so 12.5 gives "12" and 13.5
				 // gives "14". It is used only for the net and paid amounts; the credit keeps its
				 // decimals.
				 DecimalFormat f = new DecimalFormat("##");
        
				double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim()); 
				double tot_net = mTotalnetamt;
				CommonMethods.prtMsg("testtttttttinggggg9");

				String priv_net_str = f.format(tot_net);
				CommonMethods.prtMsg("testtttttttinggggg10");

			
				String total_amtpay_str  ="";
				CommonMethods.prtMsg("test  ;;;;;6046");
			
				 double mTotalamtpay = Double.valueOf(totpay.getText().toString());
				 CommonMethods.prtMsg("testtttttttinggggg11");

				 total_amtpay_str = f.format(mTotalamtpay);
				 double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
				  CommonMethods.prtMsg("testtttttttinggggg12");

				 String total_credit = String.valueOf(mTotalcredit);
				 String priv_credit_str  = total_credit;
				 
				 CommonMethods.prtMsg("testtttttttinggggg13");
				 CommonMethods.prtMsg("testtttttttinggggg14");

				 tin.setText("Shop GSTin No :");
				 dis_tin_text_final.getText().toString().trim();
				 CommonMethods.prtMsg("testtttttttinggggg15");

					CommonMethods.prtMsg("testtttttttinggggg16");

				String  b_shopstr = b_shopname;
				String formType = form.getText().toString();;
						formType.replace("Form :", "");	
				
								bill_str.replace("BILL No :", "");
				String nextLine ="                                                                      ";
				if (b_shopstr.length() < 45) {
					int spaceLength = 45 - b_shopstr.length();
					for (int j = 0; j < spaceLength; j++)
					{
						b_shopstr = b_shopstr +" ";
					}
				}
				String header1 = " ORIGINAL FOR RECEIPIENT "+ bill_str;
				String header2 = b_shopstr;// top header first line
				
				// A tin number of "0" prints as a blank. This changes BillingConstant.tinno
				// itself, so later bills see " " too.
				if("0".equals(BillingConstant.tinno)){
					BillingConstant.tinno=" ";
					}
				String secondHeader2 = "   GSTinno : "+BillingConstant.tinno;// top header second line
				
				// Rows are joined without separators and padded to a width of 70, so each row
				// starts in the same column. A row already longer than 70 is left as is and shifts
				// everything after it.
				if (header1.length() < 70) {
					int spaceLength = 70 - header1.length();
					for (int j = 0; j < spaceLength; j++)
					{
						header1 = header1+ " ";
					}
				}
				
				if (header2.length() < 70) {
					int spaceLength = 70 - header2.length();
					for (int j = 0; j < spaceLength; j++)
					{
						header2 = header2+ " ";
					}
				}
				
				if (secondHeader2.length() < 70) {
					int spaceLength = 70 - secondHeader2.length();
					for (int j = 0; j < spaceLength; j++)
					{
						secondHeader2 = secondHeader2+ " ";
					}
				}
				
				// Line breaks are removed so the address stays within its single 70-character row.
				b_shopaddr = b_shopaddr.replace("\n", "");
				b_shopaddr = b_shopaddr.replace("\r", " ");
				
				if (b_shopaddr.length() < 70) {
					int spaceLength = 70 - b_shopaddr.length();
					for (int j = 0; j < spaceLength; j++)
					{
						b_shopaddr = b_shopaddr+ " ";
					}
				}
				
				String secondHead = "   Date:" + b_date + "    time :"
						+ b_time;
				if (secondHead.length() < 70) {
					int spaceLength = 70 - secondHead.length();
					for (int j = 0; j < spaceLength; j++)
					{
						secondHead = secondHead + " ";
					}
				}
				
				String secondHeader1 = " Payment : " + Constant.mSalePayment+" RouteName: "+BillingConstant.distributor;
				if (secondHeader1.length() < 70) {
					int spaceLength = 70 - secondHeader1.length();
					for (int j = 0; j < spaceLength; j++)
					{
						secondHeader1 = secondHeader1 + " ";
					}
				}				
				
			CommonMethods.prtMsg("tets shop length :::::::: "+b_shopstr.length()+"  "+header1.length()+"  "+nextLine.length()+" "+BillingConstant.r_shop);
			String footer  = "     Add.Disc : 0.0    Tot.G.Amt :"+mGross_amt+"   Tot.Price: ";
			if (footer.length() < 70) {
				int spaceLength = 70 - footer.length();
				for (int j = 0; j < spaceLength; j++)
				{
					footer = footer + " ";
				}
			}
			String mDiscount = String.format("%.2f", mPrintDiscount);
			String footer1 = "     Disc: "+mDiscount+"       "+"Total Qty : "+totqty.getText().toString();
			String ItemHead =" S.No    ItemName           HSN        Qty    U.Amt   G.Amt    T.Amt";
			String itemSecondHead =" Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
			String mLine ="-------------------------------------------------------";
					String mGSTHead =" CGST              SGST    ";	
			
			if (ItemHead.length() < 70) {
				int spaceLength = 70 - ItemHead.length();
				for (int j = 0; j < spaceLength; j++)
				{
					ItemHead = ItemHead+ " ";
				}
			}
			
			if (mGSTHead.length() < 70) {
				int spaceLength = 70 - mGSTHead.length();
				for (int j = 0; j < spaceLength; j++)
				{
					mGSTHead = mGSTHead+ " ";
				}
			}
		
			if (mLine.length() < 70) {
				int spaceLength = 70 - mLine.length();
				for (int j = 0; j < spaceLength; j++)
				{
					mLine = mLine+ "-";
				}
			}	
		
			if (itemSecondHead.length() < 70) {
				int spaceLength = 70 - itemSecondHead.length();
				for (int j = 0; j < spaceLength; j++)
				{
					itemSecondHead = itemSecondHead+ " ";
				}
			}
			
			String secondFooter =  "Credit : "+priv_credit_str
					+"   PaidAmt : "+total_amtpay_str+"    Net Amt: "+priv_net_str;
			 // The tax totals come from the sale screen's static fields and are summed as doubles,
			 // so both must hold numeric text.
			 String secondFooter1  =" "+total_price_str+"  CGST Tot:"+SaleScreen_roi.mVatEdit.getText().toString()+"  SGST Tot:"+SaleScreen_roi.mOtherTaxEdit.getText().toString()+"  Tot Tax:"+String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())+Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));
			if (footer1.length() < 70) {
				int spaceLength = 70 - footer1.length();
				for (int j = 0; j < spaceLength; j++)
				{
					footer1 = footer1 + " ";
				}
			}
			
			if (secondFooter1.length() < 70) {
				int spaceLength = 70 - secondFooter1.length();
				for (int j = 0; j < spaceLength; j++)
				{
					secondFooter1 = secondFooter1 + " ";
				}
			}
			
			String printerSno = null;
			String printerPrice = null;
			String printerTaxablePrice = null;
			String printerQuantity = null;
			String printerHSNItemCode = null;
			String printerItemName = null;
			String printerLotNumber = null;
			String printerUnitPrice = null;
			String printerTaxPercentage = null;
			
			String printerOfferSNo = null;
			String printerOfferItemName = null;
			String printerOfferQuantity = null;
			
			CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + header1.length() + "   "
					+ header2.length() + "   " + b_shopaddr.length()
					+ "   " + ItemHead.length() + "   ");
			for (int i = 0; i < arrayname.size(); i++) {
				int billcount = i;
				CommonMethods.prtMsg("testing data ::::::::::::child start "
						+ billcount);
				if (billcount == 0) {
					mPrinterDataCount = 0;
					dataMatrix = dataMatrix + header1;
					mPrinterDataCount =  mPrinterDataCount + header1.length();
					dataMatrix = dataMatrix + header2;
					mPrinterDataCount =  mPrinterDataCount + header2.length();
					dataMatrix = dataMatrix + b_shopaddr;
					mPrinterDataCount =  b_shopaddr.length();
					dataMatrix = dataMatrix + nextLine;
					mPrinterDataCount =   mPrinterDataCount + ItemHead.length();
					dataMatrix = dataMatrix + ItemHead;
					mPrinterDataCount =   mPrinterDataCount + ItemHead.length();
					dataMatrix = dataMatrix + mLine;
					mPrinterDataCount =   mPrinterDataCount + nextLine.length();

				}
				// A new page header is emitted before item 10, 20, … when there are more than 35
				// items, and before item 8, 16, … otherwise. Item 0 gets its header in the block
				// above. These intervals must stay in step with the page size used for mCountValue
				// and mCountLoop.
				if (arrayname.size() > 35) {
					if (billcount > 9 && billcount % 10 == 0) {
						mPrinterDataCount = 0;
						dataMatrix = dataMatrix + header1;
						mPrinterDataCount =  mPrinterDataCount + header1.length();
						dataMatrix = dataMatrix + header2;
						mPrinterDataCount =  mPrinterDataCount + header2.length();
						dataMatrix = dataMatrix + b_shopaddr;
						mPrinterDataCount =  mPrinterDataCount + b_shopaddr.length();
						dataMatrix = dataMatrix + nextLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						dataMatrix = dataMatrix + mLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
					}
				} else if (billcount > 7 && billcount % 8 == 0) {
						mPrinterDataCount = 0;
						dataMatrix = dataMatrix + header1;
						mPrinterDataCount =  mPrinterDataCount + header1.length();
						dataMatrix = dataMatrix + header2;
						mPrinterDataCount =  mPrinterDataCount + header2.length();
						dataMatrix = dataMatrix + b_shopaddr;
						mPrinterDataCount =   nextLine.length();
						dataMatrix = dataMatrix + nextLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						dataMatrix = dataMatrix + ItemHead;					
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
						dataMatrix = dataMatrix + mLine;
						mPrinterDataCount =   mPrinterDataCount + nextLine.length();
					}
				
				// Serial numbers below 10 get a leading zero, so 1 to 99 all take 3 characters:
				// "01 ", "12 ".
				sno_st = String.valueOf(i + 1);
				if (sno_st.length() > 1) {
					printerSno = sno_st+" ";
				} else {
					printerSno = "0"+sno_st+" ";
				}
				CommonMethods.prtMsg("sno::::::::fff " + i + 1);

				name_st = String.valueOf(arrayname.get(i));
	
				// Item names are expected to contain at least two '-'. parts1[1] and parts1[2] are
				// read for the log line, so a name with fewer parts throws
				// ArrayIndexOutOfBoundsException. The part before the first '-' is the default
				// printed name.
				String[] parts1 = name_st.split("-");
				printerItemName = parts1[0];
				printerUnitPrice  =  String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));
				
				CommonMethods.prtMsg("details check::::::::::ffff " + printerItemName + "   "
						+ parts1[1] + "  " + parts1[2]);

				// Looks the full item name up in mOriginalItemName, ignoring case. A match takes
				// the short name unless it is null, the text "null" or a single space, and then
				// ends the loop by moving j past the end. Each non-matching entry before the match
				// sets the truncated fallback, so the fallback survives only when nothing matches.
				for (int j = 0; j < BillingConstant.mOriginalItemName
						.size(); j++) {
					if (BillingConstant.mOriginalItemName.get(j)
							.toString()
							.equalsIgnoreCase(name_st.trim()) == true) {
						CommonMethods.prtMsg("Item Namer ::::::::::: "
								+ name_st
								+ "   "
								+ BillingConstant.mHSNItemCode);
						// The HSN code is assigned only on a match. An item with no match keeps
						// the previous item's code, and a first item without a match leaves it
						// null.
						printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
						if (BillingConstant.mShortItemName
								.get(j) != null
								&& !BillingConstant.mShortItemName
								.get(j)
								.toString()
								.equalsIgnoreCase(
										"null")
										&& !BillingConstant.mShortItemName
										.get(j)
										.toString()
										.equalsIgnoreCase(
												" ")) {
							mPrinterItemNameCheck = BillingConstant.mShortItemName
									.get(j).toString();
							CommonMethods
							.prtMsg("Item Namer ::::::::::: "
									+ name_st
									+ "   "
									+ BillingConstant.mShortItemName
									.get(j));
						} else {
							mPrinterItemNameCheck = name_st
									.trim();
						}
						j = BillingConstant.mOriginalItemName
								.size();
					}else{
						mPrinterItemNameCheck = name_st
								.trim().substring(0, Math.min(18, name_st.trim().length()))+" ";
					}
				}
				// Names of 5 characters or fewer keep the split name from parts1[0], unpadded.
				// Longer names over 20 are cut to 18 characters plus a space, otherwise padded to
				// 20. A 25-character name becomes 19 characters here and gets its 20th below.
				if(mPrinterItemNameCheck.length()>5){
				printerItemName = mPrinterItemNameCheck;
				if (printerItemName.length() > 20) {
					printerItemName =  printerItemName.substring(0, 18)+" ";
			
				} else {
				int spaceLength =  20 - printerItemName.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerItemName = printerItemName+" ";
					}
				}

				if (printerItemName.length() < 20) {
					int spaceLength = 20 - printerItemName.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerItemName = printerItemName+" ";
					}
				}
				}
				
				
				CommonMethods.prtMsg("sno stored in file" + sno_st);

				// Quantity is left-aligned in a 7-character column; a longer quantity widens the
				// row.
				qty_st = String.valueOf(arrayqty.get(i));
	            printerQuantity = qty_st;
				if (qty_st.length() < 7) {
					int spaceLength = 7 - qty_st.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerQuantity = printerQuantity + " ";
					}
				}
			
				
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				// The gross amount is quantity times selling price, right-aligned in 8 characters.
				// For example, 3 × 12.50 prints as "   37.50".
				Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(i));
				this.prz_st = String.format("%.2f", mWithoutDiscountPrice);
			
				printerTaxablePrice = String.format("%.2f", Double.valueOf(arrayprz.get(i)));
				// A 5-character value such as "12.50" gets a leading zero ("012.50") before the
				// right-alignment below.
				if(printerTaxablePrice.length()==5){
					printerTaxablePrice = "0"+printerTaxablePrice;
				}
				
				// left-pad the taxable price to 8 characters
				String mTaxPrice = "";
				if(printerTaxablePrice.length()<8){
					int spaceLength = 8 - printerTaxablePrice.length();
					for (int j = 0; j < spaceLength; j++)
					{
						mTaxPrice = mTaxPrice+" ";
					}
				}
				printerTaxablePrice = mTaxPrice+printerTaxablePrice;
				CommonMethods.prtMsg("vattt :::::: : "+arrayprz.get(i)+"   "+arrayvattax.get(i) +" "+arraycsttax.get(i) );
				Double.valueOf(arrayvattax.get(i).toString());
				Double.valueOf(arraycsttax.get(i).toString());
				 

				String mTempPrice = "";
				if(prz_st.length()<8){
					int spaceLength = 8 - prz_st.length();
					for (int j = 0; j < spaceLength; j++)
					{
						mTempPrice = mTempPrice+" ";
					}
				}
				printerPrice = mTempPrice+prz_st;
		
				double mVatPerValue = 0.00;
				double mOtherPerValue = 0.00;
				// Tax rates are looked up by "vat" or "other" followed by the full item name,
				// ignoring case. When several entries match, the last one wins; an item with none
				// keeps 0.00.
				for(int j=0;j<BillingConstant.mTaxid.size();j++){
					 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st)==true){
						
						 mVatPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
										 
					 }
				 }
							
				for(int j=0;j<BillingConstant.mTaxid.size();j++){
					 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st)==true){
						 mOtherPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
						
		
					 }
				 }
				
							
				if(printerHSNItemCode.length()<13){
					int spaceLength = 13 - printerHSNItemCode.length();
				
					for (int j = 0; j < spaceLength; j++)
					{
						printerHSNItemCode = printerHSNItemCode+" ";
					}
				}
				
				
			
				if(  printerUnitPrice.length()<7){
					int spaceLength = 7 - printerUnitPrice.length();
					for (int j = 0; j < spaceLength; j++)
					{
						printerUnitPrice = printerUnitPrice+" ";
					}
				}
				
				String mExtraItemName = null;
				String details1 = null;
				details1 = " "+printerSno 
						+printerItemName+
						printerHSNItemCode+
						printerQuantity+ 
						printerUnitPrice+
						printerPrice +
						printerTaxablePrice;
				if (details1.length() < 70) {
					int spaceLength = 70 - details1.length();
					for (int j = 0; j < spaceLength; j++)
					{
						details1 = details1 + " ";
					}
				}
			
				
				CommonMethods.prtMsg("details check:::::::::: 1" + mExtraItemName);
				CommonMethods.prtMsg("details check:::::::::: "
						+ details1.length()+"    "+i);
				
				mPrinterDataCount = mPrinterDataCount + details1.length();
				int count1 = i + 1;
				int loopCount = 0;
				int mCountValue = 0;
				// Items print in pages of 10 when the bill has more than 35 items, and 8
				// otherwise. mCountValue is 0 on the last item of a full page. With 20 items and
				// pages of 8, pages end at i = 7 and 15, and the last page holds items 16 to 19.
				if (arrayname.size() > 35) {
					mCountValue = count1 % 10;
				} else {

					mCountValue = count1 % 8;
				}
				CommonMethods
						.prtMsg("mCountValue ::::::: ==== "+ mCountValue);

				if (mCountValue == 0) {
					
					if (i == arrayname.size() - 1) {
						
						// mPrinterDataCount counts characters written since the page header.
						// Padding the last item row up to 840 characters (12 rows of 70) puts the
						// footer at the same place on the page however few items precede it.
						if(mPrinterDataCount < 840){
							int spaceLength = 840 - mPrinterDataCount;
							for (int j = 0; j < spaceLength; j++)
							{
								details1 = details1 + " ";
							}
						}
						
						dataMatrix = dataMatrix + details1 + footer +footer1 +"\n";

					} else {
						
							// Rows within a page are joined without a line break; only a page's
							// last row ends with one.
							dataMatrix = dataMatrix  + details1
									+ "\n";
							CommonMethods.prtMsg("I valueeeeeeeeee "+i+"   "+i%2);

					}
					// loopCount becomes the index of the first item on the page just closed, so
					// the tax table that follows repeats exactly that page's items. For a page of
					// 8 ending at i = 15 it is 8.
					if (arrayname.size() > 35) {
						loopCount = i - 9;
					} else {
						loopCount = i - 7;
					}

				}else {

					if (i == arrayname.size() - 1) {
						if(arrayname.size() < 10){
							if(mPrinterDataCount < 840){
								int spaceLength = 840 - mPrinterDataCount;
								for (int j = 0; j < spaceLength; j++)
								{
									details1 = details1 + " ";
								}
							}
						}else{
							if(mPrinterDataCount < 840){
								int spaceLength = 840 - mPrinterDataCount;
								for (int j = 0; j < spaceLength; j++)
								{
									details1 = details1 + " ";
								}
							}
						}
					
						dataMatrix = dataMatrix + details1 + footer +footer1+ "\n";

						// For the closing partial page, loopCount is the item count rounded down
						// to a multiple of the page size. For example, 20 items with pages of 8
						// give 20 - 20 % 8 = 16, so the tax table covers items 16 to 19. A single
						// item starts at 0.
						int c = arrayname.size();
						if (c == 1) {
							loopCount = 0;
						} else {

							if (arrayname.size() > 35) {
								loopCount = c % 10;
							} else {
								loopCount = c % 8;
							}
							c = c - loopCount;

							loopCount = c;

						}

					} else {
						dataMatrix = dataMatrix + details1;
					}
				}
						
				CommonMethods.prtMsg("testing data ::::::::::: " + i + "    "
						+ arrayname.size());
				int mCountLoop = 0;
				if(arrayname.size()>35){
				mCountLoop= count1 % 10;
				}
				else{
					
					mCountLoop= count1 % 8;
					}
					
				// After each full page, and after the last item, a second table with the CGST/SGST
				// figures of the same items is appended. A bill therefore alternates item table
				// and tax table page by page.
				if ( mCountLoop == 0 || i == arrayname.size() - 1) {
					mPrinterDataCount = 0;
					String shortNextLine = "                                                                 ";
					dataMatrix = dataMatrix + "\n" + secondHeader2;
					        mPrinterDataCount =  secondHeader2.length();
							dataMatrix = dataMatrix + secondHead;
							mPrinterDataCount =  mPrinterDataCount + secondHead.length();
							dataMatrix = dataMatrix + secondHeader1;
							mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
							dataMatrix = dataMatrix + mGSTHead;
							mPrinterDataCount = mPrinterDataCount + b_shopaddr.length();
							dataMatrix = dataMatrix + itemSecondHead;
							mPrinterDataCount = mPrinterDataCount + shortNextLine.length();
							dataMatrix = dataMatrix + mLine;
							mPrinterDataCount = mPrinterDataCount + shortNextLine.length();
					
					int sizeOfLoop = i + 1;
					CommonMethods.prtMsg("testing data ::::::::::: inside "
							+loopCount+"    "+sizeOfLoop);
					for (int k = loopCount; k < sizeOfLoop; k++) {
						CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);
						
						 CommonMethods.prtMsg("sno::::::::" + i + 1);
						 name_st = String.valueOf(arrayname.get(k));
							
							String[] parts11 = name_st.split("-");
							printerItemName = parts11[0];
							printerUnitPrice  =  parts11[1];
							CommonMethods.prtMsg("details check:::::::::: " + printerItemName + "   "
									+ parts11[1] + "  " + parts11[2]);
							// The lot number is the last '-' part of the item name, printed after
							// two spaces in a 10-character column.
							String lotName = parts11[parts11.length - 1];
							printerLotNumber = "  "+lotName;
							mPrinterItemNameCheck = printerItemName;
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+ prz_st.length());
							
								if(printerLotNumber.length() < 10){
									int spaceLength = 10 - printerLotNumber.length();
									for (int j = 0; j < spaceLength; j++)
									{
										printerLotNumber = printerLotNumber+" ";
									}
								}
							qty_st = String.valueOf(arrayqty.get(k));
							Double.valueOf(Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(k)));	
							
						
							printerPrice = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
						
							if(printerUnitPrice.length()<8){
								int spaceLength = 8 - printerUnitPrice.length();
								for (int j = 0; j < spaceLength; j++)
								{
									printerUnitPrice = printerUnitPrice+" ";
								}
							}
							CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k) +" "+arraycsttax.get(k) );
							double vatper1 =  Double.valueOf(arrayvattax.get(k).toString());
							double csttax1 =  Double.valueOf(arraycsttax.get(k).toString());
							 
						    double taxpercentage1 = vatper1+csttax1;
							String taxPercentage1 = String.format("%.2f", taxpercentage1);
							
							// cgst and sgst come from the per-item lists with two decimals.
							// cgstper and sgstper below come from mTaxValue as plain double text
							// such as "2.5". Each of these columns is padded to 9.
							String cgst = String.format("%.2f", vatper1);
							String sgst = String.format("%.2f", csttax1);

							// Reset per item so an item with no entries in mTaxid does not inherit
							// the previous item's rates.
							mVatPerValue = 0.00;
							mOtherPerValue = 0.00;
							for(int j=0;j<BillingConstant.mTaxid.size();j++){
								 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st)==true){
									
									 mVatPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
									
								 }
							 }
										
							for(int j=0;j<BillingConstant.mTaxid.size();j++){
								 if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st)==true){
									 mOtherPerValue = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
							 
								 }
							 }
							
							String cgstper = String.valueOf(mVatPerValue);
							String sgstper = String.valueOf(mOtherPerValue);
									
						
							CommonMethods.prtMsg("testing dataaaaaaa "
									+ printerTaxPercentage);
							// Total tax is printed with one decimal and then re-parsed, so the
							// taxable total uses the rounded figure. For example, price "100.00"
							// with 9.00 + 9.00 gives psd "18.0" and a total of "118.00".
							// String.format follows the default locale, while Double.valueOf
							// accepts only a '.' decimal point, so this needs a locale that prints
							// '.'.
							String psd = String.format("%.1f", Double.valueOf(taxPercentage1));
								
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+taxPercentage1.length());
						
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+psd.length()+"     "+printerPrice.length()+"     "+psd.length()+"     "+printerLotNumber.length()+"     "+psd.length());
							String mTaxableTotalPrice = String.format("%.2f", Double.valueOf(Double.valueOf(printerPrice)+Double.valueOf(psd)));
												
							// left-pad the taxable total to 8 characters
							String mTempTaxValue = "";
							if(mTaxableTotalPrice.length()<8){
								int spaceLength = 8 - mTaxableTotalPrice.length();
								for (int j = 0; j < spaceLength; j++)
								{
									mTempTaxValue = mTempTaxValue+" ";
								}
							}
							mTaxableTotalPrice = mTempTaxValue+mTaxableTotalPrice;
						

							if(cgst.length() < 9){	
								int spaceLength = 9 - cgst.length();
								for (int j = 0; j < spaceLength; j++)
								{
									cgst = cgst+" ";
								}
							}
							
							if(sgst.length() < 9){
								int spaceLength = 9 - sgst.length();
								for (int j = 0; j < spaceLength; j++)
								{
									sgst = sgst+" ";
								}
							}
							if(psd.length() < 9){
								int spaceLength = 9 - psd.length();
								for (int j = 0; j < spaceLength; j++)
								{
									psd = psd+" ";
								}
							}
							if(cgstper.length() < 9){
								int spaceLength = 9 - cgstper.length();
								for (int j = 0; j < spaceLength; j++)
								{
									cgstper = cgstper+" ";
								}
							}
							
							if(sgstper.length() < 9){
								int spaceLength = 9 - sgstper.length();
								for (int j = 0; j < spaceLength; j++)
								{
									sgstper = sgstper+" ";
								}
							}
							if(printerPrice.length()==5){
								printerPrice = "0"+printerPrice;
							}
							if(printerPrice.length()<9){
								int spaceLength = 9 - printerPrice.length();
								for (int j = 0; j < spaceLength; j++)
								{
									printerPrice = printerPrice+" ";
								}
							}
							String details = null;
							
							details = " " +cgstper+ cgst + sgstper
											+ sgst + psd
											+mTaxableTotalPrice+printerLotNumber;
							
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details.length());
						
							if(details.length()<70){
								int spaceLength = 70 - details.length();
								for (int j = 0; j < spaceLength; j++)
								{
									details = details+" ";
								}
							}
							mPrinterDataCount = mPrinterDataCount+details.length();
							
							CommonMethods.prtMsg("details check:::::::::: 1"
									);
							
							CommonMethods.prtMsg("details check:::::::::: "
									+ details.length()+details);
							
							CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());
							CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count1+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
							
							int check = sizeOfLoop-1;
							if (check == k) {
								System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+check+"   "+i);
								if (check >= arrayname.size() - 1) {
									
									System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+count1+"   "+i);
									
									// The last tax row is likewise padded up to 980 characters (14
									// rows of 70), so secondFooter1 and secondFooter always start
									// at one fixed position.
									if(mPrinterDataCount < 980){
										int spaceLength = 980 - mPrinterDataCount;
										for (int j = 0; j < spaceLength; j++)
										{
											details = details + " ";
										}
									}
									dataMatrix = dataMatrix  + details+ secondFooter1 + secondFooter+"\n";
								} 
								else {
										dataMatrix = dataMatrix  + details
												+ "\n";
										System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count1+"   "+i);
								
								}
	
							} else {
							
								dataMatrix = dataMatrix + details;
					
							}
						}
					
					}
				
			}if(BillingConstant.checkList==true){
				
				// The offer block is printed only when checkList is set and at least one offer
				// exists. It follows the last page's footer.
				if(arraynameofferid.size()>0){
				
					dataMatrix = dataMatrix+nextLine;
					dataMatrix = dataMatrix+nextLine;
					CommonMethods.prtMsg("list of printer::::::::" + s);
					String offer_header = "\n           OFFER";
					if (offer_header.length() < 70) {
						int spaceLength = 70 - offer_header.length();
						for (int j = 0; j < spaceLength; j++) {
							offer_header = offer_header + " ";
						}
					}
					dataMatrix = dataMatrix+ offer_header;
					
					dataMatrix = dataMatrix +nextLine;
					dataMatrix =dataMatrix+nextLine;
					dataMatrix  =dataMatrix+nextLine;
				
					for (int i = 0; i < arraynameofferid.size(); i++) {
	
						offsno_st = String.valueOf(i + 1);
						if (offsno_st.length() > 1) {
							 printerOfferSNo = "  "+offsno_st+"  ";
						} else {
							 printerOfferSNo =  "  0"+offsno_st+"  ";
						}
						CommonMethods.prtMsg("sno::::::::" + i + 1);
						// The offer name is left-justified to 20 characters before the short-name
						// lookup, which compares trimmed text; the result is then padded to 50.
						// arrayofname and arrayofqty are read at the same index as
						// arraynameofferid, so they must be at least as long.
						offname_st = String.format("%-20s",arrayofname.get(i));
						CommonMethods.prtMsg("sno stored in file" + sno_st);
						
						 printerOfferItemName =  offname_st;
			
						 for (int j = 0; j < BillingConstant.mOriginalItemName
									.size(); j++) {
								if (BillingConstant.mOriginalItemName.get(j)
										.toString().equalsIgnoreCase(printerOfferItemName.trim()) == true) {
									if (BillingConstant.mShortItemName
											.get(j) != null
											&& !BillingConstant.mShortItemName
											.get(j)
											.toString().equalsIgnoreCase(
													"null")
													&& !BillingConstant.mShortItemName
													.get(j)
													.toString()
													.equalsIgnoreCase(
															" ")) {
										printerOfferItemName = BillingConstant.mShortItemName
												.get(j).toString();
										CommonMethods
										.prtMsg("Item Namer ::::::::::: "
												+ name_st
												+ "   "
												+ BillingConstant.mShortItemName
												.get(j));
									} 
									
								}
							}
						
						if(printerOfferItemName.length()<50){
							int spaceLength =  50 - printerOfferItemName.length();
							for (int j = 0; j < spaceLength; j++)
							{
								printerOfferItemName = printerOfferItemName+" ";
							}
						}
						offqty_st = String.valueOf(arrayofqty.get(i));
						// Both branches give 7 characters for one- or two-digit quantities, such
						// as " 5     " and " 12    ".
						if (offqty_st.length() > 1) {
							printerOfferQuantity = " "+offqty_st+"    ";
						} else {
							printerOfferQuantity = " "+offqty_st+"     ";
						}
	
						if (offname_st.length() > 20) {
							String mOfferName = offname_st.substring(0, 19)
									+ "        "
									+ offname_st
											.substring(20);
	
						} else {
	
							String mOfferName = offname_st;
						}
	
						CommonMethods.prtMsg("/name ::::::::" + name_st);
						
						String offer_details  = printerOfferSNo+printerOfferItemName+printerOfferQuantity;
						if (offer_details.length() < 70) {
							int spaceLength = 70 - offer_details.length();
							for (int j = 0; j < spaceLength; j++) {
								offer_details = offer_details + " ";
							}
						}
						
						// Only the last offer row ends with a line break.
						if (i == arraynameofferid.size() - 1) {
							offer_details = offer_details + "\n";
						} 

						dataMatrix = dataMatrix+ offer_details;
					
					}
				
				}
	
			}
			CommonMethods.prtMsg("TeStTTTTTTTTT   "+dataMatrix);
			// The text goes out in one write once it is complete, followed by the closing command
			// byte.
			addData(dataMatrix); // Addata method to write data
			byte cmdPrinst[] = { 0x0D };
			mChatService.write(cmdPrinst);
			test.setText("Data Sent");

	}// dot matrix -----------------------------------------------------

	/**
	 * mChatService is cleared just below, so when Bluetooth is on the else branch always runs and
	 * a new service is created on every start. enable() returns before the adapter is on, so the
	 * first connect may run while it is still off.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222" + printadd);
		mChatService = null;
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333" + printadd);
			setupChat();
		} else if (mChatService == null) {
			System.out.println("hai bluertooth ::::::::::printadd 111133333444444" + printadd);
			setupChat();
		}
	}
	 /**
     * Sets up the chat service and connects to the saved printer address.
     */
    private void setupChat() {
    	if (mChatService == null) {
        mChatService = new BluetoothChatService(this, mHandler);
    	}
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111" + printadd);
        // An empty or malformed saved address makes getRemoteDevice throw
        // IllegalArgumentException. That exception is swallowed here, so no connection is made and
        // nothing is reported.
        try{
        	CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);
        connectDevice(printadd);
        }catch(Exception e){
        	
        }

    }
  /**
   * The address must be a valid Bluetooth hardware address, and mChatService must already exist.
   */
  private void connectDevice(String data) {
        // Get the BLuetoothDevice object
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
        // Attempt to connect to the device
        mChatService.connect(device);
    }
	 /**
	  * Only an existing service whose getState() is 0 is restarted; a null service is left alone.
	  */
	 @Override
		public synchronized void onResume() {
		    super.onResume();
		    // restart the chat service if it is idle
				if(mChatService != null){
					if (mChatService.getState() == 0) {
				      mChatService.start();
					}
				}
		  }
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Request code 2 connects to the device chosen in DeviceListActivity, and code 3 sets
	        // up the service again. Results other than RESULT_OK are ignored.
	        switch (requestCode) {
	        case 2:
	            if (resultCode == Activity.RESULT_OK) {
	                String address = data.getExtras()
	                        .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
	                connectDevice(address);
	            }
	            break;
	        case 3:
	            if (resultCode == Activity.RESULT_OK) {
	                setupChat();
	            }
	            break;
	        default:
	            break;
	        }
	        }

	
		/**
		 * Sends the text as bytes in the platform default charset and adds their count to
		 * mCheckSize, which accumulates across calls.
		 */
		private void addData(String data) {
						
	mCheckSize = mCheckSize + data.getBytes().length;
	CommonMethods.prtMsg("testing sizeee  "+mCheckSize);
	CommonMethods.prtMsg("testing data ::::: "+data);
	byte[] send = data.getBytes(); mChatService.write(send);
		}
	
}
