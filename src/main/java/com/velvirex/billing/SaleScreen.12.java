package com.velvirex.billing;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sale screen that applies discounts to split item prices, adds VAT and other tax per item and
 * fills the totals fields.
 */
public class SaleScreen extends Add {
	
	// Total price, Discount, VAT Tax, Other Tax, Net amount and Amount paid.
	EditText mChildAdditionalEdit, mChildAmountPaidEdit, mChildDiscountPriceEdit;
	TextView mChildVatEdit, mChildOtherTaxEdit, mChildTotalPriceEdit, mChildNetamountEdit ;
	double mDiscountPrice;
	SharedPreferences pref;
	double mVatTaxValue = 0.0, mOtherTaxValue = 0.0;
	
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	String offer_type = "%", offer_type1 = "%" ;
	HashMap<Integer, ArrayList<String>> SplitItemPriceMap = new HashMap<Integer, ArrayList<String>>();
	HashMap<Integer,ArrayList<String>> SplitItemMap = new HashMap<Integer,ArrayList<String>>();
	/**
	 * When mTotPriceID is not zero, tax() looks the views up by these ids instead of the fixed
	 * defaults below.
	 */
	int mTotPriceID	=	0, mTotVatTax = 0, mTotOtherTax = 0, mNetAmtID = 0, mAdditionalDiscount = 0;
	int mFirstDiscount = 0, mAmtpaidID = 0;
	/**
	 * Default view ids used by tax() when no ids have been stored.
	 */
	int mChildVatEditID = 22000, mChildOtherTaxEditID = 23000, mChildTotalPriceEditID = 24000;
	int mChildDiscountPriceEditID = 25000, mChildAdditionalEditID = 25500;
	int mChildNetamountEditID = 26000, mChildAmountPaidEditID = 27000;

	/**
	 * Recomputes totals using only the first discount per item, then subtracts the additional
	 * discount from the net amount. Reads the view fields bound in tax() and also refreshes the
	 * printable price and tax lists in BillingConstant.
	 */
	public void mTaxCalculation() {
		double mTempDiscount = 0.0, mTempFirstDiscount = 0.0, mTempSecondDiscount = 0.0;

		CommonMethods.prtMsg("mTaxCalculation dis::"	+ mChildDiscountPriceEdit.getText().toString() + "add"	+ mChildAdditionalEdit.getText().toString() 
				+ "price::" + mChildTotalPriceEdit.getText().toString());
		if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				// An empty field counts as no discount; text that is not a number throws
				// NumberFormatException.
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				// A flat first discount becomes a percentage of the total price field, e.g. 50 off
				// 200 gives 25; that field must then hold a number, and "0" gives an infinite
				// percentage.
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		}
		
		ArrayList tempPriceList = new ArrayList();
		ArrayList tempVatList =  new ArrayList();
		ArrayList tempOtherList = new ArrayList();
		// Recreated on every call, so the printed lists hold only this run's values, one entry per
		// item in item order.
		BillingConstant.mPrintedVatValue = new ArrayList<String>();
		BillingConstant.mPrintedOtherValue = new ArrayList<String>();
		Set set = SplitItemPriceMap.entrySet();
		Iterator iterator1 = set.iterator();
		
		while (iterator1.hasNext()) {
			Map.Entry mentry = (Map.Entry) iterator1.next();
			Integer key = (Integer) mentry.getKey();
			List list = (List) mentry.getValue();
			
			CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: "+ list + "SplitItemPriceMap::" + SplitItemPriceMap.size() + "price::" + SplitItemPriceMap);
			
			double checkPrice = 0.0;
			 for (int i = 0; i < list.size(); i++) {
				checkPrice = checkPrice + Double.valueOf(list.get(i).toString());
			}

			 // Only the price list filed under the key equal to the discount field's id minus
			 // 25001 is used, so a discount field with id 25003 selects key 2; every other entry
			 // is skipped.
			 if(key == mChildDiscountPriceEdit.getId() - 25001)
			 {
				 
			
			for (int i = 0; i < list.size(); i++) {
				
				 System.out.println("disssssssss "+Double.valueOf(list.get(i).toString()) +"  "+mTempDiscount);
					double mDiscountPrice = Double.valueOf(list.get(i).toString()) * mTempDiscount /100;
					mDiscountPrice = (Double.valueOf(list.get(i).toString()) - mDiscountPrice );
					tempPriceList.add(mDiscountPrice);
				
				Iterator iterator;
				iterator = SplitItemMap.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry mentry1 = (Map.Entry) iterator.next();
					Integer key1 = (Integer) mentry1.getKey();
					List list1 = (List) mentry1.getValue();
					
					CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + list1);
					// The tax-id list under the same key is read at index i, in step with the
					// price list, so both lists must hold one entry per item in the same order.
					if(key1 == mChildDiscountPriceEdit.getId() - 25001)
						 {
					// Getting the tax id to calculate the tax Value.
						String checkPrice1 = String.valueOf(list1.get(i).toString());
						// Reset for each item so an item's tax sums only its own matching rates;
						// after the loop these fields hold the last item's values.
						mVatTaxValue = 0;
						mOtherTaxValue = 0;
						
						for(int x = 0; x < mTaxid.size(); x++) 
						{
							// mTaxid and mTaxValue are parallel lists; an id matches "vat" or
							// "other" plus the item's tax id, ignoring case, and its rate is a
							// percentage of the discounted price, e.g. 5 on 180 gives 9. Items at
							// zero or below get no tax.
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
								mVatTaxValue = mVatTaxValue + Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100;
							}
							
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								mOtherTaxValue = mOtherTaxValue + Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100;
							}
						}
						
						tempVatList.add(String.valueOf(mVatTaxValue));
						BillingConstant.mPrintedVatValue.add(String.valueOf(mVatTaxValue));
						tempOtherList.add(String.valueOf(mOtherTaxValue));
						BillingConstant.mPrintedOtherValue.add(String.valueOf(mOtherTaxValue));
						
						// Put again for each item with the same list objects, so the entry under
						// this key ends up holding every item of the run.
						BillingConstant.mPrintablePrice.put(key, tempPriceList);
						BillingConstant.mPrintablePriceWithVATTax.put(key, BillingConstant.mPrintedVatValue);
						BillingConstant.mPrintablePriceWithOtherTax.put(key, BillingConstant.mPrintedOtherValue);
						 }
				}
				
			}
			
			 }
		}
		
		double mTempTotal = 0.0;
		for (int i = 0; i < tempPriceList.size(); i++) {
			mTempTotal = mTempTotal + Double.valueOf(tempPriceList.get(i).toString());
		}
		
		double mTempVat = 0.0;
		for (int i = 0; i < tempVatList.size(); i++) {
			mTempVat = mTempVat + Double.valueOf(tempVatList.get(i).toString());
		}
		
		double mTempOther = 0.0;
		for (int i = 0; i < tempOtherList.size(); i++) {
			mTempOther = mTempOther	+ Double.valueOf(tempOtherList.get(i).toString());
		}
		CommonMethods.prtMsg("else taxcalculation   "+mChildDiscountPriceEdit.getText().toString().trim() + mChildAdditionalEdit.getText().toString().trim().length());
			double d = mTempTotal + mTempVat + mTempOther;
			double mAdditionDiscountPrice = 0.0;
			// The additional discount is taken after taxes are worked out, so it never lowers
			// them; as a percentage it applies to the discounted pre-tax total (10 on 180 gives
			// 18), otherwise the entered amount is subtracted as is.
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				double mTempAdditionalDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
				if (offer_type1.equalsIgnoreCase("%")) {
					mAdditionDiscountPrice = (mTempTotal) * mTempAdditionalDiscount / 100;
				} else {
					mAdditionDiscountPrice = mTempAdditionalDiscount;
				}
			}

			
			double mTotal = mTempTotal + mTempVat + mTempOther
					- mAdditionDiscountPrice;
			CommonMethods.prtMsg("mAdditionDiscountPrice  DEVAAAAAAAAAAAAAAAAAAAAA "+mAdditionDiscountPrice);
			// String.format uses the default locale, so the decimal separator follows the device
			// setting.
			mChildVatEdit.setText(String.format("%.2f", mTempVat));
			mChildOtherTaxEdit.setText(String.format("%.2f", mTempOther));
			mChildNetamountEdit.setText(String.format("%.2f", mTotal));
			// Amount paid is filled with the net amount, replacing whatever was typed there.
			mChildAmountPaidEdit.setText(String.format("%.2f", mTotal));
		CommonMethods.prtMsg("valuein tax calc is::" + mChildNetamountEdit);
	}

	
	/**
	 * Stores the value under "split_route_value"; commit writes it before returning.
	 */
	private void firstRouteValue(String string) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("split_route_value", string);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + string);
	}

	/**
	 * Binds the totals views, then works out both discounts as one percentage off each item and
	 * fills VAT, other tax, net amount and amount paid. Unlike mTaxCalculation it leaves the
	 * printable lists in BillingConstant untouched.
	 */
	private void tax() 
	{
		if (mTotPriceID != 0) 
		{
			mChildTotalPriceEdit = (TextView) findViewById(mTotPriceID);
			mChildVatEdit = (TextView) findViewById(mTotVatTax);
			mChildOtherTaxEdit = (TextView) findViewById(mTotOtherTax);
			mChildNetamountEdit = (TextView) findViewById(mNetAmtID);
			mChildAmountPaidEdit = (EditText) findViewById(mAmtpaidID);
			mChildAdditionalEdit = (EditText) findViewById(mAdditionalDiscount);
			mChildDiscountPriceEdit = (EditText) findViewById(mFirstDiscount);
		} 
		else 
		{
			mChildTotalPriceEdit = (TextView) findViewById(mChildTotalPriceEditID);
			mChildVatEdit = (TextView) findViewById(mChildVatEditID);
			mChildOtherTaxEdit = (TextView) findViewById(mChildOtherTaxEditID);
			mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
			mChildAdditionalEdit = (EditText) findViewById(mChildAdditionalEditID);
			mChildDiscountPriceEdit = (EditText) findViewById(mChildDiscountPriceEditID);
			mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
		}
		
		double mTempDiscount = 0.0, mTempFirstDiscount = 0.0, mTempSecondDiscount = 0.0;

		CommonMethods.prtMsg("mTaxCalculation dis::"	+ mChildDiscountPriceEdit.getText().toString() + "add"	+ mChildAdditionalEdit.getText().toString() 
				+ "price::" + mChildTotalPriceEdit.getText().toString());
		if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
			}
			// Both percentages are added, not compounded, so 10 and 5 take 15 percent off each
			// item.
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
				// A flat additional discount becomes a percentage of the total price field here,
				// e.g. 20 off 200 gives 10, and is spread over the items instead of being
				// subtracted at the end.
				mTempSecondDiscount = 100 * mTempSecondDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		} else if (!offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
			CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			if (mChildAdditionalEdit.getText().toString().length() > 0) {
				mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
				mTempSecondDiscount = 100 * mTempSecondDiscount / Double.valueOf(mChildTotalPriceEdit.getText().toString());
			}
			mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
			CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount
					+ "mTempFirstDiscount" + mTempFirstDiscount
					+ "mTempSecondDiscount" + mTempSecondDiscount);
		}
		
		ArrayList tempPriceList = new ArrayList();
		ArrayList tempVatList =  new ArrayList();
		ArrayList tempOtherList = new ArrayList();
		Set set = SplitItemPriceMap.entrySet();
		Iterator iterator1 = set.iterator();
		while (iterator1.hasNext()) {
			Map.Entry mentry = (Map.Entry) iterator1.next();
			Integer key = (Integer) mentry.getKey();
			List list = (List) mentry.getValue();
			CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: "+ list + "SplitItemPriceMap::" + SplitItemPriceMap.size() + "price::" + SplitItemPriceMap);
			double checkPrice = 0.0;
			 for (int i = 0; i < list.size(); i++) {
				checkPrice = checkPrice + Double.valueOf(list.get(i).toString());
			}

			 if(key == mChildDiscountPriceEdit.getId() - 25001)
			 {
				 
			
			for (int i = 0; i < list.size(); i++) {
				
				
					double mDiscountPrice = Double.valueOf(list.get(i).toString()) * mTempDiscount /100;
					mDiscountPrice = (Double.valueOf(list.get(i).toString()) - mDiscountPrice );
					tempPriceList.add(mDiscountPrice);
				
				Iterator iterator;
				Set set1 = SplitItemMap.entrySet();
				iterator = set1.iterator();
				while (iterator.hasNext()) {
					Map.Entry mentry1 = (Map.Entry) iterator.next();
					Integer key1 = (Integer) mentry1.getKey();
					List list1 = (List) mentry1.getValue();
					
					CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + list1);
					if(key1 == mChildDiscountPriceEdit.getId() - 25001)
						 {
					// Getting the tax id to calculate the tax Value.
						String checkPrice1 = String.valueOf(list1.get(i).toString());
						for(int x = 0; x < mTaxid.size(); x++) 
						{
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
								// Each matching tax entry adds its own element, so an item with
								// two VAT rates adds two entries to the sum.
								tempVatList.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100));
							}
							
							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + checkPrice1)
									&& mDiscountPrice > 0) 
							{
								tempOtherList.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x)))
																	* mDiscountPrice / 100));
							}
						}
						 }
				}
			}
			
			 }
		}
		
		double mTempTotal = 0.0;
		for (int i = 0; i < tempPriceList.size(); i++) {
			mTempTotal = mTempTotal + Double.valueOf(tempPriceList.get(i).toString());
		}
		
		double mTempVat = 0.0;
		for (int i = 0; i < tempVatList.size(); i++) {
			mTempVat = mTempVat + Double.valueOf(tempVatList.get(i).toString());
		}
		
		double mTempOther = 0.0;
		for (int i = 0; i < tempOtherList.size(); i++) {
			mTempOther = mTempOther	+ Double.valueOf(tempOtherList.get(i).toString());
		}
		
		
		
			
			// No separate additional discount is subtracted here because it is already inside
			// mTempDiscount.
			double mTotal = mTempTotal + mTempVat + mTempOther;
			mChildVatEdit.setText(String.format("%.2f", mTempVat));
			mChildOtherTaxEdit.setText(String.format("%.2f", mTempOther));
			mChildNetamountEdit.setText(String.format("%.2f", mTotal));
			mChildAmountPaidEdit.setText(String.format("%.2f", mTotal));
		
		CommonMethods.prtMsg("valuein tax calc is::" + mChildNetamountEdit);
		
	}

	
}
