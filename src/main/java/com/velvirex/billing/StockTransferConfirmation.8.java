package com.velvirex.billing;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints a stock transfer confirmation in 70-column rows, with each item in two sections: item and
 * price rows, then tax and lot rows. The array lists are read by the same index and must stay
 * parallel.
 */
public class StockTransferConfirmation  extends Add{
	public static BluetoothChatService mChatService = null;
	List<String> arrayqty=new ArrayList<String>();
	List<String> arrayprz=new ArrayList<String>();
	List<String> arrayname=new ArrayList<String>();
	List<String> arrayitemsellingprice=new ArrayList<String>();
	List<String> arrayvattax=new ArrayList<String>();
	List<String> arraycsttax=new ArrayList<String>();
	String qty_st,prz_st,name_st,sno_st;
	String mPrinterItemNameCheck;
	String agencyName=null,hfaddress=null,hfphno=null;
	double mPrintDiscount=0;
	TextView dis_tin_text_final,form,invoice,tax,tin,totoutcurrent,totpay,totprice,totqty,tottax;

	//Date time variable

	String print_date,print_time;

	int mPrinterDataCount=0;
	
	/**
	 * Builds all rows from the on-screen totals, the StockTransferInvoice fields and the array
	 * lists, and sends them through mChatService. IOException from writing is passed on.
	 */
	void dotMatrixPrinterData() throws IOException
	{
		mPrinterDataCount=0;
		// Printer control bytes and a line feed go out before any text. mChatService must be set
		// before this method runs.
		byte[] cc = new byte[]{0x1B,0x28};
		mChatService.write(cc);
		byte[] aa= new byte[3];
		aa[0] = 0x1B;
		aa[1] = 0x13;
		aa[2] = 0x46;
		mChatService.write(aa);
		byte[] printCommand = {0x0A};
		mChatService.write(printCommand);

		getDetails();
		if(agencyName==null)
			agencyName = "";
		if(hfaddress==null)
			hfaddress = "";
		if(hfphno == null)
			hfphno = "";
		hfaddress="SAMPLETOWN";
		CommonMethods.prtMsg("testtttttttinggggg");
		String b_invoice=invoice.getText().toString();
		String bill_str="       "+b_invoice;
		String b_shopname=" To Route :" +StockTransferInvoice.to_route.getText().toString().trim();
		String b_shopaddr=" To EMP Code "+StockTransferInvoice.toemp_id.getText().toString().trim();
		String b_date=" "+print_date;
		String b_time=" "+print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");
		String total_price=totprice.getText().toString().trim();
		// Each total field must hold a number. Empty or non-numeric text throws
		// NumberFormatException here and on the reads below.
		double mTotalprice=Double.valueOf(total_price);
		total_price=String.valueOf(mTotalprice);
		CommonMethods.prtMsg("testtttttttinggggg8");
		// "##" prints whole numbers, so 123.6 becomes "124".
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt=Double.valueOf(tottax.getText().toString().trim());
		double tot_net=mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");
		String tot_net_rup=f.format(tot_net);
		CommonMethods.prtMsg("testtttttttinggggg10");
		CommonMethods.prtMsg("test  ;;;;;6046");
		double mTotalamtpay=Double.valueOf(totpay.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");
		String tot_amt_paid_rup=f.format(mTotalamtpay);
		double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");
		String out_current=String.valueOf(mTotalcredit);
		CommonMethods.prtMsg("testtttttttinggggg13");
		CommonMethods.prtMsg("testtttttttinggggg14");
		tin.setText("Shop GSTin No :");
		String tin_no=dis_tin_text_final.getText().toString().trim();
		CommonMethods.prtMsg("testtttttttinggggg15");
		CommonMethods.prtMsg("testtttttttinggggg16");

		String b_shopstr=b_shopname;
		String printnwln= "                                                                      ";
		int j=0;

		String addversion=form.getText().toString();
		String version=addversion.replace("Form :","");
		bill_str.replace("BILL No :","");
		// Header and row strings are padded to 70 characters, the width the 840 and 980 block
		// padding is counted in.
		if(b_shopstr.length()<45)
		{
			int spaceLength=45-b_shopstr.length();
			for(j=0;j<spaceLength;j++)
			{
				b_shopstr+=" ";
			}
		}
		String firstHead1=" ORIGINAL FOR RECEIPIENT "+bill_str;
		String header2=b_shopstr;
		String secondHeader2="    ";
		if(firstHead1.length()<70)
		{
			int spaceLength=70-firstHead1.length();
			for(j=0;j<spaceLength;j++)
			{
				firstHead1+=" ";
			}
		}
		if(header2.length()<70)
		{
			int spaceLength=70-header2.length();
			for(j=0;j<spaceLength;j++)
			{
				header2+=" ";
			}
		}
		if(secondHeader2.length()<70)
		{
			int spaceLength=70-secondHeader2.length();
			for(j=0;j<spaceLength;j++)
			{
				secondHeader2+=" ";
			}
		}

		// Line breaks are removed from the employee code so it stays on one printed line.
		b_shopaddr=b_shopaddr.replace("\n", "");b_shopaddr=b_shopaddr.replace("\r"," ");
		if(b_shopaddr.length()<70)
		{
			int spaceLength=70-b_shopaddr.length();
			for(j=0;j<spaceLength;j++)
			{
				b_shopaddr+=" ";
			}
		}
		String secondHead=("   Date:"+b_date+"    time :"+b_time);
		if(secondHead.length()<70)
		{
			int spaceLength=70-secondHead.length();
			for(j=0;j<spaceLength;j++)
			{
				secondHead+=" ";
			}
		}
		String secondHeader1 = "     RouteName: "+StockTransferInvoice.from_route.getText().toString().trim();
		if(secondHeader1.length()<70)
		{
			int spaceLength=70-secondHeader1.length();
			for(j=0;j<spaceLength;j++)
			{
				secondHeader1+=" ";
			}
		}
		String ItemHead,itemSecondHead;
		String mLine;
		CommonMethods.prtMsg("tets shop length :::::::: "+b_shopstr.length()+"  "+firstHead1.length()+"  "+printnwln.length()+" "+
				BillingConstant.r_shop);
		String footer="                     Tot.Price : "+StockTransferInvoice.mPriceEdit.getText().toString().trim();
		if(footer.length()<70)
		{
			int spaceLength=70-footer.length();
			for(j=0;j<spaceLength;j++)
			{
				footer+=" ";
			}
		}
		String.format("%.2f", mPrintDiscount);
		String footer1="                   Total Qty : "+totqty.getText().toString();
		ItemHead=" S.No    ItemName            HSN      Qty     U.Amt   G.Amt    T.Amt";
		itemSecondHead=" Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
		mLine="-------------------------------------------------------";
		String mGSTHead=" CGST              SGST    ";
		if(ItemHead.length()<70)
		{
			int spaceLength=70-ItemHead.length();
			for(j=0;j<spaceLength;j++)
			{
				ItemHead+=" ";
			}
		}
		if(mGSTHead.length()<70)
		{
			int spaceLength=70-mGSTHead.length();
			for(j=0;j<spaceLength;j++)
			{
				mGSTHead+=" ";
			}
		}
		if(mLine.length()<70)
		{
			int spaceLength=70-mLine.length();
			// Dashes instead of spaces extend the 55-dash rule to the full 70.
			for(j=0;j<spaceLength;j++)
			{	
				mLine+="-";
			}
		}

		if(itemSecondHead.length()<70)
		{
			int spaceLength=70-itemSecondHead.length();
			for(j=0;j<spaceLength;j++)
			{
				itemSecondHead+=" ";
			}
		}

		String secondFooter="           Net Amt: "+StockTransferInvoice.mNetAmountEdit.getText().toString().trim();
		// Tot Tax is the sum of the two tax fields, so both must hold numbers.
		String secondFooter1="   CGST Tot:"+StockTransferInvoice.mVatEdit.getText().toString()+"  SGST Tot:"+StockTransferInvoice.mOtherTaxEdit.getText().toString()+
				"  Tot Tax:"+String.valueOf(Double.valueOf(StockTransferInvoice.mVatEdit.getText().toString())+Double.valueOf(StockTransferInvoice.mOtherTaxEdit.getText().toString()));
		if(footer1.length()<70)
		{
			int spaceLength=70-footer1.length();
			for(j=0;j<spaceLength;j++)
			{
				footer1+=" ";
			}
		}
		if(secondFooter1.length()<70)
		{
			int spaceLength=70-secondFooter1.length();
			for(j=0;j<spaceLength;j++)
			{
				secondFooter1+=" ";
			}
		}
		String printerSno,printerItemName,printerUnitPrice,printerQuantity,printerPrice,
		printerTaxablePrice,printerHSNItemCode=null,printerCGSTpercentage,printerSGSTpercentage,printerCGSTRupees,printerSGSTRupees,
		printerTaxRupees,printerTaxableValue,printerLotNumber,printerTaxPercentage=null,printerTaxNameShort;

		

		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+firstHead1.length()+"   "+header2.length()+"   "+
				b_shopaddr.length()+"   "+ItemHead.length()+"   ");

		// With no items this loop never runs, and no rows, headers or totals are sent from here.
		for(int i=0;i<arrayname.size();i++)
		{
			int billcount=i;
			CommonMethods.prtMsg("testing data ::::::::::::child start "+billcount);
			if((billcount==0))
			{
				mPrinterDataCount=0;
				addData(firstHead1);
				mPrinterDataCount+=firstHead1.length();
				addData(header2);
				mPrinterDataCount+=header2.length();
				addData(b_shopaddr);
				mPrinterDataCount=b_shopaddr.length();
				addData(printnwln);
				mPrinterDataCount+=ItemHead.length();
				addData(ItemHead);
				mPrinterDataCount+=ItemHead.length();
				addData(mLine);
				mPrinterDataCount+=printnwln.length();
			}
			// More than 35 items are grouped ten per block, otherwise eight per block. The header
			// is printed again at the start of every later block (index 10, 20... or 8, 16...).
			if(arrayname.size()>35)
			{
				if((billcount>9)&&(billcount%10==0))
				{
					mPrinterDataCount=0;
					addData(firstHead1);
					mPrinterDataCount+=firstHead1.length();
					addData(header2);
					mPrinterDataCount+=header2.length();
					addData(b_shopaddr);
					mPrinterDataCount+=b_shopaddr.length();
					addData(printnwln);
					mPrinterDataCount+=printnwln.length();
					addData(ItemHead);
					mPrinterDataCount+=printnwln.length();
					addData(mLine);
					mPrinterDataCount+=printnwln.length();
				}
			}
			else
			{
				if((billcount>7)&&(billcount%8==0))
				{
					mPrinterDataCount=0;
					addData(firstHead1);
					mPrinterDataCount+=firstHead1.length();
					addData(header2);
					mPrinterDataCount+=header2.length();
					addData(b_shopaddr);
					mPrinterDataCount=printnwln.length();
					addData(printnwln);
					mPrinterDataCount+=printnwln.length();
					addData(ItemHead);
					mPrinterDataCount+=printnwln.length();
					addData(mLine);
					mPrinterDataCount+=printnwln.length();
				}
			}
			sno_st=String.valueOf(i+1);
			// Serials under 10 get a leading zero, so 3 prints as "03 ".
			if((sno_st.length()>1))
			{
				printerSno=sno_st+" ";

			}
			else
			{
				printerSno="0"+sno_st+" ";
			}
			CommonMethods.prtMsg("sno::::::::fff "+i+"1");
			name_st=String.valueOf(arrayname.get(i));
			// Item names must hold at least two '-' separators. parts[1] and parts[2] are read
			// here and in the tax section, and a shorter name throws
			// ArrayIndexOutOfBoundsException.
			String parts[]=name_st.split("-");
			printerItemName=parts[0];
			printerUnitPrice=String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));;
			CommonMethods.prtMsg("details check::::::::::ffff "+printerItemName+"   "+parts[1]+"  "+parts[2]);
			// mHSNItemCode and mShortItemName are read at the same index as mOriginalItemName, so
			// the three lists must stay parallel. Setting j1 to the size stops the search at the
			// first case-insensitive match.
			for(int j1=0;j1<BillingConstant.mOriginalItemName.size();j1++)
			{
				if(BillingConstant.mOriginalItemName.get(j1).toString().equalsIgnoreCase(name_st.trim()))
				{
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mHSNItemCode);
					printerHSNItemCode=BillingConstant.mHSNItemCode.get(j1).toString();
					// A short name is used unless it is null, the text "null" or a single space.
					// In those cases the full trimmed name is printed.
					if((BillingConstant.mShortItemName.get(j1)!=null)&&(!BillingConstant.mShortItemName.get(j1).toString().equalsIgnoreCase("null"))&&
							(!BillingConstant.mShortItemName.get(j1).toString().equalsIgnoreCase(" ")))
					{
						mPrinterItemNameCheck=BillingConstant.mShortItemName.get(j1).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j1));
					}
					else
					{
						mPrinterItemNameCheck=name_st.trim();
					}
					j1=BillingConstant.mOriginalItemName.size();
				}
			}	
			// The name column is 23 characters wide. A name longer than 22 is cut to 20 plus a
			// space, then every name is padded to 23. Names of 5 characters or fewer keep parts[0]
			// without padding.
			if(mPrinterItemNameCheck.length()>5)
			{
				printerItemName=mPrinterItemNameCheck;
				if(printerItemName.length()>22)
				{
					printerItemName=printerItemName.substring(0,20)+" ";
				}
				else
				{
					int spaceLength=22-printerItemName.length();
					for(j=0;j<spaceLength;j++)
					{
						printerItemName+=" ";
					}
				}

				if(printerItemName.length()<23)
				{
					int spaceLength=23-printerItemName.length();
					for(j=0;j<spaceLength;j++)
					{
						printerItemName+=" ";
					}
				}
			}
			CommonMethods.prtMsg("sno stored in file"+sno_st);
			qty_st=String.valueOf(arrayqty.get(i));
			printerQuantity=qty_st;
			if(qty_st.length()<7)
			{
				int spaceLength=7-qty_st.length();
				for(j=0;j<spaceLength;j++)
				{
					printerQuantity+=" ";
				}
			}
			CommonMethods.prtMsg("/name ::::::::"+name_st);

			Double mWithoutDiscountPrice=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(i));
			prz_st=String.format("%.2f", mWithoutDiscountPrice);
			printerPrice=prz_st;
			printerTaxablePrice=String.format("%.2f", Double.valueOf(arrayprz.get(i)));
			// A five-character amount such as "12.50" becomes "012.50". Spaces then go in front up
			// to 8, so the column lines up on the right.
			if( printerTaxablePrice.length()==5)
			{
				printerTaxablePrice="0"+printerTaxablePrice;
			}
			String mTaxPrice="";
			if( printerTaxablePrice.length()<8)
			{
				int spaceLength=8-printerTaxablePrice.length();
				for(j=0;j<spaceLength;j++)
				{
					mTaxPrice+=" ";
				}
			}
			printerTaxablePrice= mTaxPrice+printerTaxablePrice;
			CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
			double vat_per=Double.valueOf(arrayvattax.get(i).toString());
			double other_per=Double.valueOf(arraycsttax.get(i).toString());
			double tax=0,tax1=0;
			int x;
			// Tax rates are found under keys "vat" and "other" followed by the full item name. The
			// last match wins, and 0 stays when there is none.
			for(x=0;x<BillingConstant.mTaxid.size();x++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
				{
					tax=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}
			}	
			for(x=0;x<BillingConstant.mTaxid.size();x++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
				{
					tax1=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
				}
			}
			String.valueOf(tax+tax1);
			String mTempPrice="";
			if(prz_st.length()<8)
			{
				int spaceLength=8-prz_st.length();
				for(j=0;j<spaceLength;j++)
				{
					mTempPrice+=" ";
				}
			}
			printerPrice=mTempPrice+prz_st;

			if(printerHSNItemCode.length()<11)
			{
				int spaceLength=11-printerHSNItemCode.length();
				for(j=0;j<spaceLength;j++)
				{
					printerHSNItemCode+=" ";
				}
			}
			if(printerUnitPrice.length()<7)
			{
				int spaceLength=7-printerUnitPrice.length();
				for(j=0;j<spaceLength;j++)
				{
					printerUnitPrice+=" ";
				}
			}

			printerTaxNameShort=null;

			String details="   "+printerSno+printerItemName+printerHSNItemCode+printerQuantity+printerUnitPrice+printerPrice+printerTaxablePrice;
			if(details.length()<70)
			{
				int spaceLength=70-details.length();
				for(j=0;j<spaceLength;j++)
				{
					details+=" ";
				}
			}
			CommonMethods.prtMsg("details check:::::::::: 1"+printerTaxNameShort);
			CommonMethods.prtMsg("details check:::::::::: "+details.length()+"    "+i);

			// mPrinterDataCount counts characters sent since the block header. The 840 and 980
			// padding depends on it.
			mPrinterDataCount+=details.length();
			int count1=i+1,mCountValue,loopCount=0;
			if(arrayname.size()>35)
			{
				mCountValue=count1%10;
			}
			else
			{
				mCountValue=count1%8;
			}
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
			if(mCountValue==0)
			{
				if(i==arrayname.size()-1)
				{
					// Pads the last item row so the block reaches 840 characters, twelve lines of
					// 70. This puts the footer at a fixed place whatever the item count.
					if(mPrinterDataCount<840)
					{
						int spaceLength=840-mPrinterDataCount;
						for(j=0;j<spaceLength;j++)
						{
							details+=" ";
						}
					}
					addData(details);
					addData(footer);
					addData(footer1+"\n");
				}
				else
				{	
					addData(details+"\n");
					CommonMethods.prtMsg("I valueeeeeeeeee "+i+"   "+(i%2));
				}
				if(arrayname.size()>35)
				{
					// loopCount is the first index of the full block. With blocks of 8, i=15 gives
					// 8, so rows 8 to 15 get their tax lines.
					loopCount= i-9;
				}
				else
				{
					loopCount= i-7;
				}
			}
			else
			{
				if(i==arrayname.size()-1)
				{
					if(arrayname.size()<10)
					{
						if(mPrinterDataCount<840)
						{
							int spaceLength=840-mPrinterDataCount;
							for(j=0;j<spaceLength;j++)
							{
								details+=" ";
							}
						}
					}
					else
					{
						if(mPrinterDataCount<840)
						{
							int spaceLength=840-mPrinterDataCount;
							for(j=0;j<spaceLength;j++)
							{
								details+=" ";
							}
						}
					}
					addData(details);
					addData(footer);
					addData(footer1+"\n");
					int sizeOfList=arrayname.size();
					if(sizeOfList==1)
					{
						loopCount=0;
					}
					else
					{
						if(arrayname.size()>35)
						{
							loopCount= sizeOfList%10;
						}
						else
						{
							loopCount= sizeOfList%8;
						}
						// For a final partial block, loopCount is where that block starts. 13
						// items in blocks of 8 gives 13-13%8 = 8, so rows 8 to 12. One item gives
						// 0.
						loopCount= sizeOfList-loopCount;
					}
				}
				else
				{
					addData(details);
				}
			}
			CommonMethods.prtMsg("testing data ::::::::::: "+i+"    "+arrayname.size());
			int mCountLoop;
			if(arrayname.size()>35)
			{
				mCountLoop=count1%10;
			}
			else
			{
				mCountLoop=count1%8;
			}
			// The tax section follows each full block and also the last item, so a partial final
			// block gets its tax lines too.
			if((mCountLoop==0)||(i==arrayname.size()-1))
			{
				mPrinterDataCount=0;
				String shortNextLine="                                                                 ";
				addData("\n"+secondHeader2);
				mPrinterDataCount+=secondHeader2.length();
				addData(secondHead);
				mPrinterDataCount+=secondHead.length();
				addData(secondHeader1);
				mPrinterDataCount+=secondHeader1.length();
				addData(mGSTHead);
				mPrinterDataCount+=b_shopaddr.length();
				addData(itemSecondHead);
				mPrinterDataCount+=shortNextLine.length();
				addData(mLine);
				mPrinterDataCount+=shortNextLine.length();
				int sizeOfLoop=i+1;
				CommonMethods.prtMsg("testing data ::::::::::: inside "+loopCount+"    "+sizeOfLoop);

				// Prints the second half of each row for the block just listed, indices loopCount
				// up to i, so every item appears once in the upper section and once here in the
				// same order.
				for(int k=loopCount ;k<sizeOfLoop;k++)
				{
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);
					CommonMethods.prtMsg("sno::::::::"+i+"1");
					name_st=String.valueOf(arrayname.get(k));
					String parts11[]=name_st.split("-");
					// In this section the text after the first '-' is printed as the unit price,
					// and the last part is printed as the lot number.
					printerItemName=parts11[0];
					printerUnitPrice=parts11[1];
					CommonMethods.prtMsg("details check:::::::::: "+printerItemName+"   "+parts11[1]+"  "+parts11[2]);
					printerLotNumber=parts11[parts11.length-1];
					printerLotNumber="  "+printerLotNumber;
					mPrinterItemNameCheck=printerItemName;
					// Lot Number
					if(printerLotNumber.length()<10)
					{
						int spaceLength=10-printerLotNumber.length();
						for(j=0;j<spaceLength;j++)
						{
							printerLotNumber+=" ";
						}
					}

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+prz_st.length());
					qty_st=String.valueOf(arrayqty.get(k));
					Double mWithoutDiscountPrice1=Double.valueOf(qty_st)*Double.valueOf(arrayitemsellingprice.get(k));
					printerPrice=String.format("%.2f", Double.valueOf(arrayprz.get(k)));

					if(printerUnitPrice.length()<8)
					{
						int spaceLength=8-printerUnitPrice.length();
						for(j=0;j<spaceLength;j++)
						{
							printerUnitPrice+=" ";
						}
					}
					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k)+" "+arraycsttax.get(k));
					double vat_per1=Double.valueOf(arrayvattax.get(k).toString());
					double other_per1=Double.valueOf(arraycsttax.get(k).toString());
					String total_tax_per1 =String.format("%.2f", vat_per1+other_per1);
					printerCGSTRupees=String.format("%.2f", vat_per1);
					printerSGSTRupees=String.format("%.2f", other_per1);
					tax=0;
					tax1=0;
					for(x=0;x<BillingConstant.mTaxid.size();x++)
					{
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st))
						{
							tax=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						}
					}	
					for(x=0;x<BillingConstant.mTaxid.size();x++)
					{
						if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
						{
							tax1=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						}
					}
					printerCGSTpercentage=String.valueOf(tax);
					printerSGSTpercentage=String.valueOf(tax1);
					CommonMethods.prtMsg("testing dataaaaaaa "+printerTaxPercentage);
					// Total tax is shown with one decimal: 4.50+4.50 gives "9.0". The taxable
					// value adds it to the line price, so 100.00+9.0 gives 109.00.
					printerTaxRupees=String.format("%.1f", Double.valueOf(total_tax_per1));
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+total_tax_per1.length());
					String mTempPrice1="";
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+printerTaxRupees.length()+"     "+
							printerPrice.length()+"     "+printerTaxRupees.length()+"     "+printerLotNumber.length()+"     "+printerTaxRupees.length());
					// printerPrice is parsed here, before it gets its padding and leading zero
					// further down.
					double mTempValue=Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees);
					printerTaxableValue=String.format("%.2f", mTempValue);
					if( printerTaxableValue.length()<8)
					{
						int spaceLength=8-printerTaxableValue.length();
						for(j=0;j<spaceLength;j++)
						{
							mTempPrice1+=" ";
						}
					}
					printerTaxableValue= mTempPrice1+printerTaxableValue;

					if( printerCGSTRupees.length()<9)
					{
						int spaceLength=9-printerCGSTRupees.length();
						for(j=0;j<spaceLength;j++)
						{
							printerCGSTRupees+=" ";
						}
					}
					if( printerSGSTRupees.length()<9)
					{
						int spaceLength=9-printerSGSTRupees.length();
						for(j=0;j<spaceLength;j++)
						{
							printerSGSTRupees+=" ";
						}
					}
					if( printerTaxRupees.length()<9)
					{
						int spaceLength=9-printerTaxRupees.length();
						for(j=0;j<spaceLength;j++)
						{
							printerTaxRupees+=" ";
						}
					}
					if( printerCGSTpercentage.length()<9)
					{
						int spaceLength=9-printerCGSTpercentage.length();
						for(j=0;j<spaceLength;j++)
						{
							printerCGSTpercentage+=" ";
						}
					}
					if( printerSGSTpercentage.length()<9)
					{
						int spaceLength=9-printerSGSTpercentage.length();
						for(j=0;j<spaceLength;j++)
						{
							printerSGSTpercentage+=" ";
						}
					}
					if( printerPrice.length()==5)
					{
						printerPrice="0"+printerPrice;
					}
					if( printerPrice.length()<9)
					{
						int spaceLength=9-printerPrice.length();
						for(j=0;j<spaceLength;j++)
						{
							printerPrice+=" ";
						}
					}
					details=" "+printerCGSTpercentage+printerCGSTRupees+printerSGSTpercentage+printerSGSTRupees+printerTaxRupees+printerTaxableValue+printerLotNumber;
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details.length());
					if(details.length()<70)
					{
						int spaceLength=70-details.length();
						for(j=0;j<spaceLength;j++)
						{
							details+=" ";
						}
					}
					mPrinterDataCount+=details.length();
					CommonMethods.prtMsg("details check:::::::::: "+1);
					CommonMethods.prtMsg("details check:::::::::: "+details.length()+details);
					CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count1+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
					// Only the last row of a block ends with a newline. If that row is also the
					// last item overall, the tax section is padded instead and the GST totals
					// follow.
					if((sizeOfLoop-1== k))
					{
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+(sizeOfLoop-1)+"   "+i);
						if((sizeOfLoop-1) < (arrayname.size()-1))
						{
							addData(details+"\n");
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count1+"   "+i);
						}
						else
						{	
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+count1+"   "+i);
							// Same padding for the tax section, to 980 characters (fourteen lines
							// of 70), before the closing GST totals.
							if(mPrinterDataCount<980)
							{
								int spaceLength=980-mPrinterDataCount;
								for(j=0;j<spaceLength;j++)
								{
									details+=" ";
								}
							}
							addData(details);
							addData(secondFooter1);
							addData(secondFooter+"\n");
						}
					}
					else
					{
						addData(details);
					}

				}
			}
		}
	}
}
