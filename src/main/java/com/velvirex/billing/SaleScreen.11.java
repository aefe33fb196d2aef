package com.velvirex.billing;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Computes per-row prices and taxes for the sale rows and writes totals into views located by
 * numeric id offsets.
 */
public class SaleScreen extends Add {
	  String d_id;
	  String d_from;
	  String d_to;
	  String d_dis;
	 
	  /**
	   * Reads every row of the discount table. The fields are overwritten on each row, so only the
	   * last row's values remain afterwards. An empty table leaves them unchanged.
	   */
	  private void discount() {
		  KeralaBillingdb dbobj = new KeralaBillingdb(getApplicationContext());

			Cursor crs = null;

			try {
				crs = dbobj.open().getDatabaseObj().query("discount", null, null, null, null, null, null);
			
			int id = crs.getColumnIndex("id");
			int fromamt = crs.getColumnIndex("fromamt");
			int  toamt=crs.getColumnIndex("toamt");
			int  dis=crs.getColumnIndex("discount");
			
			int dbcnt_check = crs.getCount();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
					+ dbcnt_check);
			
			while (crs.moveToNext()) {

				d_id = crs.getString(id);
				d_from = crs.getString(fromamt);
				d_to = crs.getString(toamt);
				d_dis = crs.getString(dis);
				
				CommonMethods
				.prtMsg("The dis_list.get(k).d_id +d_dissize is :::::::::::"
						+ d_id
						+ d_dis);
				CommonMethods
				.prtMsg("The dis_list.get(k).d_from()size is :::::::::::"
						+ d_from);
				
				CommonMethods
				.prtMsg("The dis_list.get(k).d_to()); size is :::::::::::"
						+ d_to
						);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is :in discount:::"
					+ e.toString());

		} finally {
			// crs is still null if the query failed before it was assigned.
			if (crs != null) {
				crs.close();
			}
			if (dbobj != null) {
				dbobj.close();
			}
		}
	}
	
	TextView mChildTotalPriceEdit;
	InstantAutoComplete mDynamicItemNameText;
	  InstantAutoComplete mDynamicConversionText;
	EditText mDynamicQuantityText;
	TextView mDynamicPriceText;
	  double mTotalPrice=0;
	  double mVatTax=0;
	  double mOtherTax=0;
	  TextView mVatEdit;
	  TextView mOtherTaxEdit;
	TextView mChildVatEdit,mChildOtherTaxEdit,mChildNetamountEdit;
	EditText mChildAmountPaidEdit;
	 
	 double mVatTaxValue=0,mOtherTaxValue=0;
	ArrayList<String> mSnoDataList = new ArrayList<String>();
	ArrayList<String> mPriceList = new ArrayList<String>();
	 ArrayList<String> mTaxid = new ArrayList<String>();
	 ArrayList<String> mTaxValue = new ArrayList<String>();
	 ArrayList<String> mRefferecnceItem = new ArrayList<String>();
	  ArrayList<String> mRefferecncePrice = new ArrayList<String>();
	  
	  List<String> arraysecondaryprice =new ArrayList<String>();
	  ArrayList<String> mTotalPriceWithoutRound = new ArrayList<String>();
	  ArrayList<String> mSplitRefferList = new ArrayList<String>();
	  ArrayList<String> mTotalVatTaxWithoutRound = new ArrayList<String>();
	  ArrayList<String> mTotalOtherTaxWithoutRound = new ArrayList<String>();
	  
	  HashMap<Integer, ArrayList<String>> SplitItemPriceMap = new HashMap<Integer, ArrayList<String>>();
	  HashMap<Integer, ArrayList<String>> SplitItemMap = new HashMap<Integer, ArrayList<String>>();
	  HashMap<Integer, ArrayList<String>> SplitVatTaxMap = new HashMap<Integer, ArrayList<String>>();
	  HashMap<Integer, ArrayList<String>> SplitOtherTaxMap = new HashMap<Integer, ArrayList<String>>();
	  
	  Integer SplitItemPriceMapId=0;
	  Integer SplitItemMapid=0;
	  Integer SplitVatTaxMapid=0;
	  Integer SplitOtherTaxMapid=0;
	  int mRefferenceValue;
	  int mQuantityPos;
	  ArrayList<String> mRefferenceVatID = new ArrayList<String>();
	  ArrayList<String> mRefferenceItemID = new ArrayList<String>();
	  
	    public void mNewPriceProcess() {
			// A new list is needed on every call because the previous list object is still held by
			// SplitItemPriceMap and BillingConstant.mPrintablePrice. Reusing it would change
			// entries already stored there.
			mTotalPriceWithoutRound = new ArrayList<String>();
			ArrayList<String> mTempItem = new ArrayList<String>();
			// Row views are found by the row's serial number plus a fixed id offset per column
	    	 	for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList.size() - 1; k++) {
		
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 111:;;"+mChildTotalPriceEdit.getText().toString());
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(mSnoDataList.get(k).toString()) + 500);

					mDynamicQuantityText = (EditText) findViewById(Integer
					.valueOf(mSnoDataList.get(k).toString()) + 1000);

					mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
							.valueOf(mSnoDataList.get(k).toString()) + 5000);

					mDynamicPriceText = (TextView) findViewById(Integer
							.valueOf(mSnoDataList.get(k).toString()) + 1500);
				
				for (int i = 0; i < mRefferecncePrice.size(); i++) {
					
					 CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 222:;;"+mChildTotalPriceEdit.getText().toString());
					// Item names are matched ignoring case. If a name appears more than once in
					// mRefferecnceItem, each match adds another price entry.
					if (String
							.valueOf(mRefferecnceItem.get(i))
							.equalsIgnoreCase(
									mDynamicItemNameText.getText().toString())) {

						// Rows are skipped when the quantity is empty or is the exact text "0.0".
						// Other spellings of zero, such as "0", still go on to be priced.
						if (mDynamicQuantityText.getText().toString()
								.length() > 0&&!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					
					CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 333:;;" + mChildTotalPriceEdit.getText().toString());
				      
					// KG rows are priced as reference price times quantity, e.g. 40 * 2.5 = 100.0.
					// A quantity that is not numeric makes Double.valueOf throw
					// NumberFormatException.
					mTotalPriceWithoutRound.add(String
							.valueOf(Double.valueOf(String
									.valueOf(mRefferecncePrice.get(i)
											.toString()))
									* (Double.valueOf(String
											.valueOf(
													mDynamicQuantityText
													.getText()
													.toString())))));
					
					mTempItem.add(mDynamicItemNameText.getText().toString());
				
				}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
					CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
					
					CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 444:;;" + mChildTotalPriceEdit.getText().toString());
					
					// Per-unit items are priced with the secondary price
					mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(Double
							   .valueOf(String.valueOf(mDynamicQuantityText
							     .getText().toString()))
							     * Double.valueOf(String
							       .valueOf(arraysecondaryprice.get(i).toString())))));
													mTempItem.add(mDynamicItemNameText.getText()
																.toString());
				}else{

						CommonMethods
								.prtMsg("vvvvvvv  mChildTotalPriceEdit 555:;;"
										+ mChildTotalPriceEdit.getText()
												.toString());
						// Any unit other than KG or EA uses the same formula as KG.
						mTotalPriceWithoutRound
								.add(String
										.valueOf(Double
												.valueOf(String
														.valueOf(mRefferecncePrice
																.get(i)
																.toString()))
												* (Double
														.valueOf(String
																.valueOf(mDynamicQuantityText
																		.getText()
																		.toString())))));
											mTempItem.add(mDynamicItemNameText.getText()
											.toString());
						
				}
					
								}

					}
				}
			}
	    	 	 
	    	 	// Each call stores its lists under the current ids and then advances them. Every
	    	 	// call adds a new entry instead of overwriting an earlier one.
	    	 	SplitItemMap.put(SplitItemMapid, mTempItem);
			 SplitItemPriceMap.put(SplitItemPriceMapId, mTotalPriceWithoutRound);
			 BillingConstant.mPrintablePrice.put(BillingConstant.mPrintablePriceId, mTotalPriceWithoutRound);
			 CommonMethods.prtMsg("mTotalPriceWithoutRound:: after put ::2nd"+mTotalPriceWithoutRound.size()+"mTotalPriceWithoutRound::"+mTotalPriceWithoutRound);
				SplitItemPriceMapId++;
				SplitItemMapid++;
				BillingConstant.mPrintablePriceId++;
				
				//Split & Separate
				
	   			mPriceList = new ArrayList<String>();
				mTotalPrice=0.0;
				mVatTax=0.0;
				mOtherTax=0.0;

				mTotalVatTaxWithoutRound = new ArrayList<String>();
				mTotalOtherTaxWithoutRound = new ArrayList<String>();
				
				BillingConstant.mPrintedVatValue = new ArrayList<String>();
				BillingConstant.mPrintedOtherValue = new ArrayList<String>();
				
				int test=0;
		// test points into mTotalPriceWithoutRound and moves on once per row visited. The loop
		// ends as soon as test reaches the number of priced rows.
		for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList.size() - 1 && test < mTotalPriceWithoutRound.size(); k++) {
			CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit checkk:;;"+"k"+k+mSplitRefferList.get(0).toString()+"mSnoDataList:".concat(String.valueOf(mSnoDataList.size()))+"mTotalPriceWithoutRound:".concat(String.valueOf(mTotalPriceWithoutRound.size())));	

			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(k))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(k))) + 500);
			
			CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 666:;;"
							+ mChildTotalPriceEdit.getText().toString()+"mDynamicPriceText:"+mDynamicPriceText+"mDynamicItemNameText:"+mDynamicItemNameText);
			
				if (mDynamicPriceText.getText().toString().length() > 0) {
					mPriceList.add(mDynamicPriceText.getText().toString());
					CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 777:;;"
							+ mChildTotalPriceEdit.getText().toString()+"mPriceList::"+mPriceList.size()+"mPriceList:"+mPriceList);
					CommonMethods.prtMsg("llll"+mTaxid);
				    // The per-row tax values are reset only when the row has price text.
				    mVatTaxValue=0;
					mOtherTaxValue=0;
					
					// Tax ids are the tax kind ("vat" or "other") followed by the item name
					for (int x = 0; x < mTaxid.size(); x++) {
		 
						if (String
								.valueOf(mTaxid.get(x))
								.equalsIgnoreCase(
										("vat" + mDynamicItemNameText.getText()
												.toString()))) {
							CommonMethods
									.prtMsg("MMMMMMMMMMMl"+mDynamicItemNameText.getText().toString());
							CommonMethods
							.prtMsg("llll"+mTaxid);
							if (mDynamicPriceText.getText().toString().length() > 0) {
								CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
								// mVatTax is built from the price text as shown on screen and
								// keeps adding up across every row since it was reset.
								// mVatTaxValue is built from this row's unrounded computed price.
								// For example, tax 5 on price 200 gives 5 * 200 / 100 = 10.0.
								mVatTax += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mDynamicPriceText
												.getText().toString()) / 100);
								
								mVatTaxValue += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mTotalPriceWithoutRound.get(test)
												.toString()) / 100);
							}
						}
						if (String
								.valueOf(mTaxid.get(x))
								.equalsIgnoreCase(
										("other" + mDynamicItemNameText
												.getText().toString()))) {
							if (mDynamicPriceText.getText().toString()
									.length() > 0) {
								mOtherTax += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mDynamicPriceText
												.getText().toString()) / 100);
								
								mOtherTaxValue += (Double.parseDouble(String
										.valueOf(mTaxValue.get(x)))
										* Double.parseDouble(mTotalPriceWithoutRound.get(test)
												.toString()) / 100);
							}
						}

					}

				}
				// The running totals are shown rounded to two decimals after each row. The last
				// row leaves the final figure.
				mVatEdit.setText(String.format("%.2f", mVatTax));
				mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
				test++;
				mTotalVatTaxWithoutRound.add(String.valueOf(mVatTaxValue));
				BillingConstant.mPrintedVatValue.add(String.valueOf(mVatTaxValue));
				
				mTotalOtherTaxWithoutRound.add(String.valueOf(mOtherTaxValue));
				BillingConstant.mPrintedOtherValue.add(String.valueOf(mOtherTaxValue));
				}

			SplitVatTaxMap.put(SplitVatTaxMapid, mTotalVatTaxWithoutRound);
	    	SplitOtherTaxMap.put(SplitOtherTaxMapid, mTotalOtherTaxWithoutRound);
	    	
	    	BillingConstant.mPrintablePriceWithVATTax.put(BillingConstant.mPrintablePriceIdWithVATTax, BillingConstant.mPrintedVatValue);
	    	BillingConstant.mPrintablePriceWithOtherTax.put(BillingConstant.mPrintablePriceIdWithOtherTax, BillingConstant.mPrintedOtherValue);
	       
	    	SplitVatTaxMapid++;
	    	SplitOtherTaxMapid++;
	    	
	    	BillingConstant.mPrintablePriceIdWithVATTax++;
	    	BillingConstant.mPrintablePriceIdWithOtherTax++;
	    	
	    	 // Each stored call's prices are summed and written to the view at key + 24001. The
	    	 // maps hold every call made so far, so all of them are refreshed.
	    	 Set<Map.Entry<Integer, ArrayList<String>>> setMap = SplitItemPriceMap.entrySet();
			    
			    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = setMap.iterator();
			    while (iteratorMap.hasNext()) {
			     Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
			     Integer key = entry.getKey();
			     List<String> values = entry.getValue();
			     CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			     
			    double checkPrice=0; 
			     for (int i = 0; i < values.size(); i++) {
			      checkPrice=checkPrice+Double.valueOf(values.get(i).toString());
			      CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 9999:;;"
							+ mChildTotalPriceEdit.getText().toString()+"values.size()::"+values.size());
			     }
			     mChildTotalPriceEdit = (TextView) findViewById(key+24001);
			     mChildTotalPriceEdit.setText(String.format("%.2f",checkPrice));
			     CommonMethods
					.prtMsg("vvvvvvv  mChildTotalPriceEdit 8888:;;"
							+ mChildTotalPriceEdit.getText().toString());
			    }
			    
			    // VAT sums go to key + 22001, following the same pattern as the price sums.
			    Set<Map.Entry<Integer, ArrayList<String>>> setMap1 = SplitVatTaxMap.entrySet();
			    
			    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap1 = setMap1.iterator();
			    while (iteratorMap1.hasNext()) {
			     Map.Entry<Integer, ArrayList<String>> entry = iteratorMap1.next();
			     Integer key = entry.getKey();
			     List<String> values = entry.getValue();
			     CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			     
			    double checkPrice=0; 
			     for (int i = 0; i < values.size(); i++) {
			      checkPrice=checkPrice+Double.valueOf(values.get(i).toString());
			     }
			     
			     mChildVatEdit = (TextView) findViewById(key+22001);
				  
			     mChildVatEdit.setText(String.format("%.2f",checkPrice));
			    }
			    
			    // Other-tax sums go to key + 23001.
			    Set<Map.Entry<Integer, ArrayList<String>>> setMap2 = SplitOtherTaxMap.entrySet();
			    
			    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap2 = setMap2.iterator();
			    while (iteratorMap2.hasNext()) {
			     Map.Entry<Integer, ArrayList<String>> entry = iteratorMap2.next();
			     Integer key = entry.getKey();
			     List<String> values = entry.getValue();
			     CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			     
			    double checkPrice=0; 
			     for (int i = 0; i < values.size(); i++) {
			      checkPrice=checkPrice+Double.valueOf(values.get(i).toString());
			     }
			     
			     mChildOtherTaxEdit = (TextView) findViewById(key+23001);
				  
			     mChildOtherTaxEdit.setText(String.valueOf(String.format("%.2f",checkPrice)));
			    }
			   
			// idvalue stays 0 when no item id matches mQuantityPos - 500. If several entries
			// match, the last one wins.
			int idvalue = 0;
			
			for (int j = 0; j < mRefferenceItemID.size(); j++) {
				if (String.valueOf(mQuantityPos-500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))) {
					idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
				}
			}
			mRefferenceValue = idvalue;
			
// The summary views are found at fixed offsets from mRefferenceValue: +0 VAT, +1000 other tax,
// +2000 total, +4000 net, +5000 amount paid.
mChildVatEdit = (TextView) findViewById(mRefferenceValue);
mChildOtherTaxEdit = (TextView) findViewById(mRefferenceValue+1000);
mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue+2000);
mChildNetamountEdit = (TextView) findViewById(mRefferenceValue+4000);
mChildAmountPaidEdit = (EditText) findViewById(mRefferenceValue+5000);

// Net equals VAT plus other tax plus total, e.g. 10.00 + 5.00 + 200.00 = 215.0. The lines below
// reformat it to "215.00".
double total = Double.valueOf(mChildVatEdit.getText().toString())
		+ Double.valueOf(mChildOtherTaxEdit.getText().toString())
		+ Double.valueOf(mChildTotalPriceEdit.getText().toString());
mChildNetamountEdit.setText(String.valueOf(total));

mChildAmountPaidEdit.setText(String.valueOf(total));
mChildVatEdit.setText(String.format("%.2f", Double.valueOf(mChildVatEdit.getText().toString())));
mChildOtherTaxEdit.setText(String.format("%.2f", Double.valueOf(mChildOtherTaxEdit.getText().toString())));
mChildNetamountEdit.setText(String.format("%.2f", Double.valueOf(mChildNetamountEdit.getText().toString())));
// The amount paid is taken from the net amount text, so both fields end up showing the same value.
mChildAmountPaidEdit.setText(String.format("%.2f", Double.valueOf(mChildNetamountEdit.getText().toString())));
mChildTotalPriceEdit.setText(String.format("%.2f", Double.valueOf(mChildTotalPriceEdit.getText().toString())));
CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 101010111:;;"+mChildTotalPriceEdit.getText().toString());
	}
	}
