package com.velvirex.billing;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

/**
 * SaleScreen Activity class.
 * 
 */
public class SaleScreen extends Add {
	ArrayAdapter conversionadapter;
	ArrayAdapter adaptor;
	int mQuantityPos;
	double oamt;
	Button mPrintBut;
	List<String> priconversion = new ArrayList<String>();
	List items;
	String mSplitPrice, mSplitQuantity;

	LinearLayout mDynamicItemsTextLayout;
	InstantAutoComplete mDynamicItemNameText;
	EditText mDynamicQuantityText;
	InstantAutoComplete mDynamicConversionText;
	TextView mDynamicPriceText;
	TextView mDynamicSnoText;
	TextView mChildTotalcreditEdit;
	String Splititemname;

	EditText mChildDiscountPriceEdit;
	EditText mChildAdditionalEdit;
	TextView mChildVatEdit;
	TextView mChildOtherTaxEdit;
	LinearLayout mChildAmountReceiveLayout;
	EditText mChildAmountPaidEdit;
	TextView mChildTotalPriceEdit;
	TextView mChildNetamountEdit;

	int mValue6 = 0;

	String mmSplitPrice;

	int mSnoValue = 0;
	double mTotalPrice = 0, mVatTax = 0, mOtherTax = 0;
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mPriceList = new ArrayList();
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();

	String offer_type = "%";
	String offer_type1 = "%";

	double vatValue = 0, OtherValue = 0;

	ArrayList mSplitRefferList = new ArrayList();
	double mSplitAmount = 5000;
	double mSplitTotalPrice = 0;

	int mChildTotalPriceEditID = 24000;
	int sid = 0;

	ArrayList mRefferencePoint = new ArrayList();
	ArrayList mRefferenceVatID = new ArrayList();
	ArrayList mRefferenceItemID = new ArrayList();
	int mHideUptoPos = 0, mRefferenceValue = 0;
	String mConvertionString = "KG";

	/**
	 * Method to delete an item in sale
	 */
	public void refferenceDelete() {
		// Each row's views are found at fixed offsets from its quantity field id: -1000 serial
		// number, -500 item name, +500 price, +3000 row layout, +4000 conversion. These offsets
		// must match the ids the row views were given.
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);
		// One row fewer in the running serial count. It is overwritten again when the rows are
		// renumbered below.
		sid = sid - (1);
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos + 3000);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos + (-500));
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);// InstantAutoComplete,TextView
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicPriceText = (TextView) findViewById(mQuantityPos + 500);
		CommonMethods.prtMsg("LLLLOLOLOLKJJU"+mSplitAmount);
		mSplitTotalPrice = Double
				.valueOf(mChildNetamountEdit.getText().toString());// 4000
		mSplitPrice = mDynamicPriceText.getText().toString();// 1500

		mSplitQuantity = mDynamicQuantityText.getText().toString();// 1000

		// compute average price

		double mValue = 0, mValue4 = 0, mValue5 = 0, mValue3 = 0, mValue1;

		// The quantity must be a non-empty number. Integer.valueOf below also needs it in
		// whole-number form, so "2.5" throws NumberFormatException.
		mValue = (Double.parseDouble(mSplitPrice) / Double
				.parseDouble(mSplitQuantity));
		mValue4 = (vatValue / Double.parseDouble(mSplitQuantity));
		mValue5 = (OtherValue / Double.parseDouble(mSplitQuantity));
		
		
		// This is the bill net amount with this row's price and vatValue taken out, leaving the
		// part the loop below holds fixed.
		mValue1 = (Double.valueOf(mChildNetamountEdit.getText().toString())
				- Double.parseDouble(mSplitPrice) - vatValue);
		CommonMethods.prtMsg("KKKKKKKKKO"+vatValue);
		CommonMethods.prtMsg("OOOOOOP "+mValue1+"    "+mSplitTotalPrice+"   "+mSplitPrice);
		

		int i, mValue2 = 0;

		// compare mtotal amount after reduce second last quantity

		for (i = Integer.valueOf(mSplitQuantity); i > 0; i--) {

			mValue3 = (i * mValue) + mValue1 + (i * mValue4) + (i * mValue5);

			CommonMethods.prtMsg("LLLLLLLLMLLP"+i+"                  "+mValue3);

			if (mValue3 < mSplitAmount) {
				mValue2 = i;
				CommonMethods.prtMsg("FFFFFFFFFFFFFA"+mValue2+"           "+mValue3);
				// Setting i to 0 ends the loop at the first fitting count.
				i = 0;

			}

		}

		// This is the number of units taken off the row, 100 - 66 = 34 in the example. If no count
		// fits, mValue2 stays 0 and the whole quantity lands here.
		mValue6 = Integer.valueOf(mSplitQuantity) - mValue2;

		// Name and price are read now because the loops below reassign mDynamicItemNameText and
		// mDynamicPriceText to other rows.
		Splititemname = mDynamicItemNameText
				.getText().toString();
		mmSplitPrice = mDynamicPriceText.getText().toString();

		CommonMethods.prtMsg("mvalue4 is::" + mValue6);

		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.setFocusable(true);
		mDynamicItemNameText.setFocusableInTouchMode(true);
		mDynamicItemNameText.setFocusable(true);
		mDynamicConversionText.setFocusableInTouchMode(true);
		mDynamicConversionText.setFocusable(true);

		mDynamicQuantityText.setEnabled(true);
		mDynamicItemNameText.setEnabled(true);
		mDynamicConversionText.setEnabled(true);

		mDynamicQuantityText.setClickable(true);
		mDynamicItemNameText.setClickable(true);
		mDynamicConversionText.setClickable(true);
		CommonMethods.prtMsg("OOOOOOOOOOOOOJ"+mSplitTotalPrice);
		// The row keeps only the count that fits under the limit.
		mDynamicQuantityText.setText(String.valueOf(mValue2));

		mHideUptoPos = mDynamicQuantityText.getId();
		mConvertionString = mDynamicConversionText.getText().toString();

		CommonMethods.prtMsg("mmSplitPrice:: after loop"+mmSplitPrice);

		// mSnoDataList holds serial-number view ids. The other row views sit at +500 name, +1000
		// quantity, +1500 price, +4000 layout and +5000 conversion from them.
		for (i = 0; i < mSnoDataList.size(); i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

			adaptor = new ArrayAdapter(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1, items);
			mDynamicItemNameText.setAdapter(adaptor);

		}

		conversionadapter = new ArrayAdapter(SaleScreen.this,
				android.R.layout.simple_spinner_item, priconversion);// priconversion
		// mDynamicConversionText still points at this row's conversion field, since the loop above
		// only reassigns the name field.
		mDynamicConversionText.setAdapter(conversionadapter);

		// Price list and tax totals restart from zero before they are rebuilt.
		mPriceList = new ArrayList();
		mTotalPrice = 0;
		mVatTax = 0;
		mOtherTax = 0;

		// mSplitRefferList must not be empty, because element 0 gives the first row index. The
		// last entry of mSnoDataList is not visited.
		for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList
				.size() - 1; i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 500);
			mDynamicQuantityText = (EditText) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 1000);

			mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 5000);
			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(mSnoDataList.get(i).toString()) + 1500);

			CommonMethods.prtMsg("out refmSnoDataList in deleeeeeeteeeeeeeee"+i+"Integer.valueOf(mSplitRefferList.get(0).toString())::"+Integer.valueOf(mSplitRefferList.get(0).toString())+"mSnoDataList.size()::"+mSnoDataList.size()+" price::"+mDynamicPriceText.getId()+"item name"+mDynamicItemNameText.getId()+"qty::"+mDynamicQuantityText.getId()+"conv::"+mDynamicConversionText.getId());
			// Rows with an empty price add no price and no tax.
			if (mDynamicPriceText.getText().toString().length() > 0) {
				mPriceList
						.add(mDynamicPriceText.getText().toString());
				CommonMethods.prtMsg("mPriceList:::in delete::"+mPriceList+("size ::"+mPriceList.size()));

				// Tax rates are matched case-insensitively by the keys "vat" + item name and
				// "other" + item name. Each rate is a percent of the row price: rate 5 on price
				// 200 adds 10.
				for (int x = 0; x < mTaxid.size(); x++) {
					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("vat" + mDynamicItemNameText
											.getText().toString()))) {

						if (mDynamicPriceText.getText()
								.toString().length() > 0)
							mVatTax = mVatTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
					}

					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("other" + mDynamicItemNameText
											.getText().toString()))) {

						if (mDynamicPriceText.getText()
								.toString().length() > 0)
							mOtherTax = mOtherTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
					}
				}
			}
		}

        int idvalue=0;
		// mRefferenceItemID holds item-name view ids and runs parallel to mRefferenceVatID. The
		// last match wins, and with no match idvalue stays 0.
		for (int j = 0; j < mRefferenceItemID.size(); j++) {
			if (String.valueOf(mQuantityPos- 500).equalsIgnoreCase(
					String.valueOf(mRefferenceItemID.get(j)))) {
				idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID
						.get(j)));
			}

		}
		CommonMethods.prtMsg("dddddddddddd"+idvalue);
	
		
		mRefferenceValue = idvalue;

		// The summary views sit at offsets from the vat view id: +1000 other tax, +2000 total,
		// +4000 net, +5000 paid.
		mChildVatEdit = (TextView) findViewById(idvalue);
		mChildOtherTaxEdit = (TextView) findViewById(idvalue + 1000);
		mChildTotalPriceEdit = (TextView) findViewById(idvalue + 2000);
		mChildNetamountEdit = (TextView) findViewById(idvalue + 4000);
		mChildAmountPaidEdit = (EditText) findViewById(idvalue + 5000);

		// assign values

		mChildVatEdit.setText(String.format("%.2f", mVatTax));
		mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

		CommonMethods.prtMsg("mChildTotalPriceEdit 11111111;"+mChildTotalPriceEdit.getText()
				.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID);

		int j = 0;
		int calc = 0, size = 0, sizePlus = 0;
		// Example: vat view id 22003 gives calc 2.
		calc = mRefferenceValue - 22000 - 1;
		mRefferenceValue = mRefferenceValue + 2000;
		mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue);

		CommonMethods.prtMsg("mChildTotalPriceEdit 2222222;"+mChildTotalPriceEdit.getText()
				.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID);

		// mRefferencePoint[calc] gives the 1-based start of this group in mPriceList.
		size = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
		CommonMethods.prtMsg("mRefferencePoint.size()::::"+mRefferencePoint.size()+" calc + 1:::"+calc+"size:"+size);
		// When a next group exists, its start moves back by one because this group now holds one
		// row fewer. Otherwise the range runs to the end of mPriceList.
		if (mRefferencePoint.size() > (calc + 1)) {
			CommonMethods.prtMsg("tttttttt iiifff"+mRefferencePoint.get(calc + 1));
			mRefferencePoint.set((calc + 1), (Integer
					.valueOf(String.valueOf(mRefferencePoint.get(calc + 1))) - 1));
			CommonMethods.prtMsg("tttttttt"+mRefferencePoint.get(calc + 1));
			sizePlus = Integer.valueOf(String.valueOf(mRefferencePoint
					.get(calc + 1)));
		} else {
			sizePlus = (mPriceList.size()) + 1;
		
			CommonMethods.prtMsg("sizePlus::"+sizePlus+"mPriceList.size()::"+mPriceList.size()+"j val::"+j+"mPriceList..get"+mPriceList.get(j)+"mPriceList::"+mPriceList);
		}

		CommonMethods.prtMsg("mRefferencePoint.size()::::"+mRefferencePoint.size()+" calc + 1:::"+calc+" sizePlus"+sizePlus+"size:"+size);
		// Element 0 of mPriceList is read here, so the list must hold at least one price.
		CommonMethods.prtMsg("after           sizePlus::"+sizePlus+"mPriceList.size()::"+mPriceList.size()+"j val::"+j+"mPriceList..get"+mPriceList.get(j));
		CommonMethods.prtMsg("wwwwwwwwwwwwwww"+size+mPriceList+j+mPriceList.size()+String.valueOf(size - 1)+sizePlus);
		mTotalPrice = 0;
		// This sums prices from index size-1 up to sizePlus-2. Example: size 3 and sizePlus 6 add
		// indices 2, 3 and 4.
		for (j = Integer.valueOf(String.valueOf(size - 1)); j < mPriceList
				.size(); j++) {

			if (j < (sizePlus - 1)) {
				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 155:::::before: "+mTotalPrice);
				CommonMethods.prtMsg("mChildTotalPriceEdit 4444444;"+mChildTotalPriceEdit.getText()
						.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID+"mPriceList.get(j)::"+mPriceList.get(j)+"mTotalPrice:"+mTotalPrice+"Integer.valueOf(String.valueOf(size - 1)"+Integer.valueOf(String.valueOf(size - 1))+"sizePlus::"+sizePlus);

				mTotalPrice = mTotalPrice
						+ Double.parseDouble(String.valueOf(mPriceList
								.get(j)));
				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 16 ::"+size+"list"+mPriceList+"j"+j+"value"+Double.parseDouble(String.valueOf(mPriceList
								.get(j))));
				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 17:::::: "+mTotalPrice);
				mChildTotalPriceEdit.setText(String.format("%.2f", mTotalPrice));

			}

		}
		// Taxes are summed again from the group start to the end of mSnoDataList.
		mVatTax = 0;
		mOtherTax = 0;

		for (int ai = size - 1; ai < mSnoDataList.size(); ai++) {

			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(ai))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(ai))).intValue() + 500);
			CommonMethods.prtMsg("mChildTotalPriceEdit 6666666666;"+mSnoDataList.size()+"price "+mChildTotalPriceEdit.getText()
					.toString()+"mChildTotalPriceEditID:"+mChildTotalPriceEditID+"size - 1::"+size);
			if (mDynamicPriceText.getText().toString().length() > 0) {
                    CommonMethods.prtMsg("llll"+mTaxid);
				for (int x = 0; x < mTaxid.size(); x++) {
					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("vat" + mDynamicItemNameText
											.getText().toString()))) {
						CommonMethods.prtMsg("llll"+mTaxid);

						if (mDynamicPriceText.getText()
								.toString().length() > 0) {
							CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
							mVatTax = mVatTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
						}
					}

					if (String.valueOf(mTaxid.get(x))
							.equalsIgnoreCase(
									("other" + mDynamicItemNameText
											.getText().toString()))) {

						if (mDynamicPriceText.getText()
								.toString().length() > 0)
							mOtherTax = mOtherTax
									+ ((Double.parseDouble(String
											.valueOf(mTaxValue.get(x))) * Double
											.parseDouble(mDynamicPriceText
													.getText().toString())) / 100);
					}
				}
			}

			mChildVatEdit.setText(String.format("%.2f", mVatTax));
			mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

            if ((mChildTotalPriceEdit.getText()).toString().length() > 0) {
				if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
					// "Rs." subtracts the discount as a flat amount: total 1000 + vat 50 - 100 =
					// 950.
					if (offer_type.equalsIgnoreCase("Rs.")) {
						mChildNetamountEdit
								.setText(String
										.format("%.2f",
												(Double.parseDouble(mChildTotalPriceEdit
														.getText().toString()) + mVatTax)
														+ mOtherTax
														- Double.parseDouble(mChildDiscountPriceEdit
																.getText()
																.toString())));

					} else {
                        // Any other offer type treats the discount as a percent of total plus
                        // taxes: 10% of 1050 leaves 945.
                        String np = String.valueOf(Double.parseDouble(mChildTotalPriceEdit
                                .getText().toString()) + mVatTax + mOtherTax);

                        double getGrnd = Double
								.parseDouble(mChildDiscountPriceEdit.getText()
										.toString());

						Double getPercentage = Double.parseDouble(np)
								* getGrnd;
						Double calc1 = (getPercentage / 100);

						double tot = Double.parseDouble(np) - (calc1);
						String tots = Double.toString(tot);


						mChildNetamountEdit.setText(String
								.format("%.2f", Double.parseDouble(tots)));
						mChildAmountPaidEdit.setText(String
								.format("%.2f", Double.parseDouble(tots)));
					}

					// The additional deduction applies to the net amount after the discount, flat
					// for "Rs." and as a percent otherwise.
					if (mChildAdditionalEdit.getText().toString().length() > 0) {

						if (offer_type1.equalsIgnoreCase("Rs.")) {

							double tot = Double
									.parseDouble(mChildDiscountPriceEdit
											.getText().toString());

						mChildNetamountEdit
							.setText(String
									.format("%.2f",
											Double.parseDouble(mChildNetamountEdit
													.getText().toString())
													- Double.parseDouble(mChildAdditionalEdit
															.getText().toString())));
						mChildAmountPaidEdit
									.setText(String
											.format("%.2f",
													Double.parseDouble(mChildNetamountEdit
													.getText().toString())
																				- Double.parseDouble(mChildAdditionalEdit
																						.getText().toString())));

						} else {
                        String np = String.valueOf(Double.parseDouble(mChildNetamountEdit
                                    .getText().toString()));

                            double getGrnd = Double
									.parseDouble(mChildAdditionalEdit.getText()
											.toString());

							Double getPercentage = Double.parseDouble(np)
									* getGrnd;
							Double calc1 = (getPercentage / 100);

							double tot = Double.parseDouble(np) - (calc1);
							String tots = Double.toString(tot);

							mChildNetamountEdit.setText(String
									.format("%.2f", Double.parseDouble(tots)));
							mChildAmountPaidEdit.setText(String
									.format("%.2f", Double.parseDouble(tots)));

						}

					}

					mChildTotalPriceEdit
							.setText(String.format("%.2f",Double.parseDouble(mChildTotalPriceEdit.getText().toString())));

					CommonMethods.prtMsg("mChildTotalPriceEdit 777777777777:;;"+mChildTotalPriceEdit.getText().toString());

				} else {

					mChildNetamountEdit
							.setText(String.format("%.2f",
									(Double.parseDouble(mChildTotalPriceEdit
											.getText().toString()) + mVatTax)
											+ mOtherTax));

					mChildAmountPaidEdit
							.setText(String.format("%.2f",
									(Double.parseDouble(mChildTotalPriceEdit
											.getText().toString()) + mVatTax)
											+ mOtherTax));
		if ((mChildTotalPriceEdit.getText()).toString().length() > 0) {
						mChildTotalPriceEdit.setText(String.format("%.2f",Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
						CommonMethods.prtMsg("mChildTotalPriceEdit 88888888:;;"+mChildTotalPriceEdit.getText().toString());
		}

				}
			}

			

		}

		// This price sum runs over the same rows as the price list above. The total, net and paid
		// written after it replace the values set in the loop above, and no discount is included.
		double check = 0;
		for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList
				.size() - 1; i++) {
			CommonMethods.prtMsg("YYYYYY"+mSplitRefferList.size()+"    "+i+mSnoDataList.size()+"    "+mSnoDataList);
			mDynamicPriceText = (TextView) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
			CommonMethods.prtMsg("mChildTotalPriceEdit 99999999:;;"+mChildTotalPriceEdit.getText()
					.toString()+"mSplitRefferList.get(0).toString()"+mSplitRefferList
							.get(0).toString()+"mSnoDataList::"+mSnoDataList.size());

			if (mDynamicPriceText.getText().toString().length() > 0) {
				check = check
						+ Double.valueOf(mDynamicPriceText.getText().toString());
			}

		}

		mChildTotalPriceEdit.setText(String.format("%.2f", check));

		CommonMethods.prtMsg("mChildTotalPriceEdit 1010101010;;"+mChildTotalPriceEdit.getText()
				.toString());

		mChildNetamountEdit.setText(String.format("%.2f", (Double
				.parseDouble(mChildVatEdit.getText().toString())
				+ check + Double.parseDouble(mChildOtherTaxEdit.getText()
				.toString()))));

		mChildAmountPaidEdit.setText(String.format("%.2f", (Double
				.parseDouble(mChildVatEdit.getText().toString())
				+ check + Double.parseDouble(mChildOtherTaxEdit.getText()
				.toString()))));

		mNewPriceProcess();

		CommonMethods.prtMsg("mChildTotalPriceEdit 12121212121:;;"+mChildTotalPriceEdit.getText()
				.toString());
		// renumber the serial numbers of the remaining rows
		for (i = 0; i < mSnoDataList.size(); i++) {
			// Rows are renumbered 1..n only while the deleted row's serial id is still in
			// mSnoDataList. sid and mSnoValue end up equal to the row count.
			if (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) == (mQuantityPos - 1000)) {
		

				for (int js = 0; js < mSnoDataList.size(); js++) {

					mDynamicSnoText = (TextView) findViewById(Integer
							.valueOf(String.valueOf(mSnoDataList.get(js))));
					mSnoValue = js + 1;
					sid = js + 1;
					mDynamicSnoText.setText(String.valueOf(js + 1));
				
				}

			}

		}

		CommonMethods.prtMsg("kjbdvsdbfa"+mSnoDataList);
		// When a single entry remains, the taxes are cleared, net and paid become 0, and the
		// screen returns to its submit state.
		if (mSnoDataList.size() == 1) {
             int idvalues=0;
            for (int js = 0; js < mRefferenceItemID.size(); js++) {
    			if (String.valueOf(mQuantityPos- 500).equalsIgnoreCase(
    					String.valueOf(mRefferenceItemID.get(js)))) {
    				idvalues = Integer.valueOf(String.valueOf(mRefferenceVatID
    						.get(js)));
    			}

    		}
    		
    		mChildVatEdit = (TextView) findViewById(idvalues);
    		mChildOtherTaxEdit = (TextView) findViewById(idvalues + 1000);
    		
    		mChildVatEdit.setText(String.valueOf(""));
			mChildOtherTaxEdit.setText(String.valueOf(""));
			mChildNetamountEdit.setText(String.valueOf("0"));
			mChildAmountPaidEdit.setText(String.valueOf("0"));

			// BillingConstant.outamt must parse as a number. A negative outstanding amount is
			// clamped to 0.
			if (Double.valueOf(BillingConstant.outamt) < 0) {
				BillingConstant.outamt = "0";
			}

			mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
			mPrintBut.setText("Submit");
			mChildAmountReceiveLayout.setVisibility(View.VISIBLE);

		}
		// The limit goes back to 5000 so the next call starts from the same threshold.
		mSplitAmount = 5000;
		CommonMethods.prtMsg("mmSplitPrice::last inr efe"+mmSplitPrice);
	}
}
