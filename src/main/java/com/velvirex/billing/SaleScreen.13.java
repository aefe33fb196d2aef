package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.widget.EditText;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Handles the sale item rows: selecting an item, recalculating quantities, prices, taxes and totals,
// and showing the validation and alert dialogs.
public class SaleScreen extends Add {

	String[] rt = {};
	String[] routt = {};
	ArrayList mSnoDataList = new ArrayList();
	AnimationDrawable circleAnimation;
	List items, price, item_secondaryconversion;
	List<String> arraysecondaryprice = new ArrayList<String>();
	ArrayList mPriceList = new ArrayList();
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	ArrayList mCheckItem = new ArrayList();

	ArrayList mRefferenceItemID = new ArrayList();
	ArrayList mRefferenceVatID = new ArrayList();
	ArrayList mRefferencePoint = new ArrayList();

	int disableItem = 0;
	InstantAutoComplete mDynamicConversionText, mShopNameEdit, mRouteEdit,
			mChildShopName;
	InstantAutoComplete mDynamicItemNameText;
	String chshop, chadd, chaddedit;
	EditText mDynamicQuantityText, mChildAmountPaidEdit, mChildAddressEdit,
			mChildDiscountPriceEdit;
	TextView mDynamicPriceText, mChildVatEdit, mChildOtherTaxEdit,
			mChildTotalPriceEdit, mChildNetamountEdit;
	String Splititemname;
	String itemname;

	int mPriceTextPos, mRefferenceValue;
	double mTotalPrice = 0;
	double mVatTax = 0;
	double mOtherTax = 0;
	boolean alert = false;
	int mItemPos;
	boolean childshop = false;
	boolean mMoveAlow = false;

	String d_name, route_name;

	/**
	 * Works on the row whose item-name view id is mItemPos. Its other views sit at fixed offsets:
	 * quantity at +500, price at +1000, unit at +4500.
	 */
	void test() {

		if (disableItem > 0) {

			mDynamicConversionText = (InstantAutoComplete) findViewById(5001);

			mDynamicConversionText = (InstantAutoComplete) findViewById(disableItem + 1
							+ 5000);
		}
		if (disableItem > 0) {
			for (int i = 1; i < disableItem; i++) {
				CommonMethods.prtMsg("id:::::::::::5000" + i);
			}
		}

		mMoveAlow = true;

		// The unit field is looked up again here because the lookups above used disableItem rather
		// than mItemPos.
		if (mItemPos + 4500 > disableItem) {
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
							+ 4500);

		}

		chshop = mChildShopName.getText().toString();
		if (childshop == true) {
			chaddedit = mChildAddressEdit.getText().toString();
		} else {
			chaddedit = mChildAddressEdit.getText().toString();
		}

		CommonMethods.prtMsg("print item add:::" + Arrays.toString(rt)
				+ "  " + chshop + "  " + chaddedit + "   " + chadd);
		// When childshop is set, the item is accepted and the row and shop totals are
		// recalculated. Otherwise the route and shop are checked first.
		if (childshop == true) {
			CommonMethods.prtMsg("PPPPPPPPPPPPNUYTT");
			mCheckItem.clear();
			mDynamicConversionText.setEnabled(true);
			mRouteEdit.setEnabled(false);
			// Collects the item names of every row except the last one in mSnoDataList.
			for (int i = 0; i < mSnoDataList.size() - 1; i++) {
				mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
						.valueOf(String.valueOf(mSnoDataList.get(i)))
						+ 500));

				mCheckItem.add(mDynamicItemNameText.getText().toString());
			}
			mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
			CommonMethods.prtMsg("chc::" + mCheckItem + "stt"
					+ mDynamicItemNameText.getText().toString());

			mDynamicQuantityText.setFocusable(true);
			mDynamicQuantityText.setFocusableInTouchMode(true);

			mDynamicQuantityText = (EditText) findViewById(mItemPos
					+ 500);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
					+ 4500);
			mDynamicPriceText = (TextView) findViewById(mItemPos
					+ 1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos
					+ 1000;
			// itemname keeps the typed text before the field is overwritten with Splititemname.
			itemname = mDynamicItemNameText.getText().toString().trim();
			mDynamicItemNameText.setText(Splititemname);
			mDynamicQuantityText.requestFocus();
			// Prices are recalculated only when a quantity has been entered. A quantity that is
			// not a number makes Double.valueOf throw.
			if (mDynamicQuantityText.getText().toString().length() > 0) {
				// items, price and arraysecondaryprice are parallel lists indexed together, so
				// each must be at least as long as price. Every name that matches, ignoring case,
				// rewrites the price.
				for (int i = 0; i < price.size(); i++) {
					if (String.valueOf(items.get(i)).equalsIgnoreCase(
							mDynamicItemNameText.getText().toString())) {
						// KG uses the primary price and EA uses the secondary price. Any other
						// unit falls back to the primary price. For example, a quantity of 2.5 at
						// 40 shows 100.00.
						if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("KG")) {
							mDynamicPriceText
									.setText(String.format(
											"%.2f",
											(Double.valueOf(price.get(i)
													.toString())
													* Double.valueOf(String
															.valueOf(mDynamicQuantityText
																	.getText()
																	.toString()))) / 1));
						} else if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("EA")) {
							CommonMethods
									.prtMsg("sixeeeeeeequantity::::::::::");
							mDynamicPriceText
									.setText(String
											.format("%.2f",
													Double.valueOf(String
															.valueOf(mDynamicQuantityText
																	.getText()
																	.toString()))
															* Double.valueOf(String
																	.valueOf(arraysecondaryprice
																			.get(i)
																			.toString()))
															/ 1));
							CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"
									+ item_secondaryconversion.get(i)
									+ "value:::"
									+ mDynamicQuantityText.getText()
											.toString() + "value1::::::::"
									+ price.get(i));

						} else {
							mDynamicPriceText.setText(String.format("%.2f",
									(Double.valueOf(price.get(i).toString())
											* Double.valueOf(String
													.valueOf(mDynamicQuantityText
															.getText()
															.toString())) / 1)));
						}
					}
				}
				// A new list and zeroed sums, so values from an earlier call are not added twice.
				mPriceList = new ArrayList();
				mTotalPrice = 0;
				mVatTax = 0;
				mOtherTax = 0;
				// Total price
				for (int i = 0; i < mSnoDataList.size(); i++) {
					// In this loop each serial number is a base id: the item name is at +500 and
					// the price at +1500.
					mDynamicPriceText = (TextView) findViewById((Integer.valueOf(String
							.valueOf(mSnoDataList.get(i))) + 1500));
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
					if (mDynamicPriceText.getText().toString().length() > 0) {
						mPriceList.add(mDynamicPriceText.getText().toString());
						// Tax rates are looked up by the key "vat" or "other" plus the item name,
						// ignoring case. The rate is a percentage at the same index in mTaxValue.
						// For example, a rate of 5 on a price of 200 adds 10.00.
						for (int x = 0; x < mTaxid.size(); x++) {
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"vat"
													+ mDynamicItemNameText
															.getText()
															.toString())) {
								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									mVatTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}
							// Other Tax
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"other"
													+ mDynamicItemNameText
															.getText()
															.toString())) {
								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									mOtherTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}

						}

					}

					int idvalue = 0;
					// mRefferenceItemID and mRefferenceVatID are parallel. The loop does not
					// break, so the last match wins. With no match, idvalue stays 0.
					for (int j = 0; j < mRefferenceItemID.size(); j++) {
						if (String.valueOf(mItemPos).equalsIgnoreCase(
								String.valueOf(mRefferenceItemID.get(j)))) {
							idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
						}
					}
					CommonMethods.prtMsg("ooooooooooooooo" + idvalue);
					mRefferenceValue = idvalue;

					// The shop summary views sit at offsets from the VAT view id: other tax at
					// +1000, total at +2000, net at +4000 and amount paid at +5000.
					mChildVatEdit = (TextView) findViewById(idvalue);

					mChildOtherTaxEdit = (TextView) findViewById(idvalue
							+ 1000);


					mChildTotalPriceEdit = (TextView) findViewById(idvalue
							+ 2000);

					mChildNetamountEdit = (TextView) findViewById(idvalue
							+ 4000);
					mChildAmountPaidEdit = (EditText) findViewById(idvalue
							+ 5000);

					mChildVatEdit.setText(String.format("%.2f", mVatTax));
					mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

				}

				int j = 0;

				int calc = 0;

				// Turns the VAT view id into an index into mRefferencePoint, so an id of 22001
				// gives index 0. This must be computed before mRefferenceValue is moved by 2000
				// below.
				calc = mRefferenceValue - 22000 - 1;

				mRefferenceValue = mRefferenceValue
						+ 2000;
				mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue);
				// size is a 1-based start position in mPriceList. Only prices from that position
				// onward count toward this shop's total.
				int size = Integer.valueOf(String.valueOf(mRefferencePoint
						.get(calc)));

				CommonMethods.prtMsg("hhhhhhhhhhhhhhhhh" + size + mPriceList
						+ j);
				mTotalPrice = 0;

				// mTotalPrice is rebuilt from zero, so the total view ends up showing the full
				// sum. For example, size 3 sums from index 2 to the end.
				for (j = size - 1; j < mPriceList.size(); j++) {
					
					CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 1st"
							+ mTotalPrice);
					mTotalPrice += Double.parseDouble(String.valueOf(mPriceList
							.get(j)));

					CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh size value is"
							+ size
							+ "value "
							+ mPriceList
							+ "j :::"
							+ j
							+ "value doubleeddd"
							+ Double.parseDouble(String.valueOf(mPriceList
									.get(j))));
					CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 2nd"
							+ mTotalPrice);
					mChildTotalPriceEdit.setText(String.format("%.2f",
							mTotalPrice));

				}

				// net amount
				mVatTax = 0;
				mOtherTax = 0;
				for (int i = size - 1; i < mSnoDataList.size(); i++) {
					mDynamicPriceText = (TextView) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500));
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
					if (mDynamicPriceText.getText().toString().length() > 0) {
						mPriceList.add(mDynamicPriceText.getText().toString());

						CommonMethods.prtMsg("llll" + mTaxid);
						for (int x = 0; x < mTaxid.size(); x++) {
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"vat"
													+ mDynamicItemNameText
															.getText()
															.toString())) {

								CommonMethods.prtMsg("llll" + mTaxid);

								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									CommonMethods.prtMsg("taxval"
											+ mTaxValue.get(x));
									mVatTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}
							// Other Tax
							if (String.valueOf(mTaxid.get(x))
									.equalsIgnoreCase(
											"other"
													+ mDynamicItemNameText
															.getText()
															.toString())) {
								if (mDynamicPriceText.getText().toString()
										.length() > 0) {
									mOtherTax += (Double.parseDouble(String
											.valueOf(mTaxValue.get(x)))
											* Double.parseDouble(mDynamicPriceText
													.getText().toString()) / 100);
								}
							}

						}

					}

				}

				mChildVatEdit.setText(String.format("%.2f", mVatTax));
				mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
				// The net amount is only set when a total exists. It is total plus VAT plus other
				// tax, minus the discount if one was entered. For example, 100 + 5 + 2 - 10 gives
				// 97.00. The amount paid is prefilled with the same value.
				if (mChildTotalPriceEdit.getText().toString().length() > 0) {
					if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
						mChildNetamountEdit.setText(String
								.format("%.2f", Double
										.parseDouble(mChildTotalPriceEdit
												.getText().toString())
										+ mVatTax
										+ mOtherTax
										- Double.parseDouble(mChildDiscountPriceEdit
												.getText().toString())));
						mChildAmountPaidEdit.setText(String
								.format("%.2f", (Double
										.parseDouble(mChildTotalPriceEdit
												.getText().toString())
										+ mVatTax
										+ mOtherTax - Double
										.parseDouble(mChildDiscountPriceEdit
												.getText().toString()))));
						// The total is parsed and formatted again so it always shows two decimals.
						mChildTotalPriceEdit.setText(String.format("%.2f", Double
								.parseDouble(mChildTotalPriceEdit.getText()
										.toString())));

					} else {
						mChildNetamountEdit.setText(String.format(
								"%.2f",
								(Double.parseDouble(mChildTotalPriceEdit
										.getText().toString())
										+ mVatTax + mOtherTax)));
						mChildAmountPaidEdit.setText(String.format(
								"%.2f",
								(Double.parseDouble(mChildTotalPriceEdit
										.getText().toString())
										+ mVatTax
										+ mOtherTax)));
						if (mChildTotalPriceEdit.getText().toString().length() > 0) {
							mChildTotalPriceEdit.setText(String.format("%.2f", Double
									.parseDouble(mChildTotalPriceEdit.getText()
											.toString())));
						}
					}

				}

			}

			// Focus goes back to this row's quantity field, so the next edit recalculates the row.
			mDynamicQuantityText = (EditText) findViewById(mItemPos
					+ 500);
			mDynamicQuantityText.setFocusableInTouchMode(true);
			mDynamicQuantityText.setFocusable(true);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
					+ 4500);
			mDynamicQuantityText.setFocusable(true);
			mDynamicQuantityText.setFocusableInTouchMode(true);

			mDynamicQuantityText.requestFocus();
			return;

		} else {
			// The item is only accepted when both the route and the shop name appear in their
			// loaded lists.
			if (Arrays.asList(routt).contains(route_name)
					&& Arrays.asList(rt).contains(d_name)) {

				mCheckItem.clear();

				for (int i = 0; i < mSnoDataList.size() - 1; i++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
					mCheckItem.add(mDynamicItemNameText.getText().toString());

				}

				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
				CommonMethods.prtMsg("chc::" + mCheckItem + "stt"
						+ mDynamicItemNameText.getText().toString());

				// An item name already used on an earlier row is treated as a duplicate selection.
				if (mCheckItem.contains(mDynamicItemNameText.getText()
						.toString())) {

					AlertDialog.Builder abb = new AlertDialog.Builder(SaleScreen.this);
					abb.setTitle("ECPL");
					abb.setMessage("Item is Already Selected")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					abb.create();
				}
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.setFocusableInTouchMode(true);

				mDynamicQuantityText = (EditText) findViewById(mItemPos
						+ 500);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
						+ 4500);
				mDynamicPriceText = (TextView) findViewById(mItemPos
						+ 1000);
				mDynamicConversionText.setFocusable(true);
				mDynamicConversionText.setFocusable(true);
				mPriceTextPos = mItemPos
						+ 1000;
				itemname = mDynamicItemNameText.getText().toString().trim();
				mDynamicQuantityText = (EditText) findViewById(mItemPos
						+ 500);
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos
						+ 4500);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.setFocusableInTouchMode(true);

				mDynamicQuantityText.requestFocus();
				// The quantity is cleared so no price is computed until a new quantity is typed.
				mDynamicQuantityText.setText("");
				return;

			} else {
				// The item name is cleared so an item cannot be picked before a route and shop are
				// chosen.
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
				mDynamicItemNameText.setText("");
				AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen.this);
				exit.setTitle("Alert");
				exit.setIcon(R.drawable.alert);
				exit.setCancelable(false);
				exit.setMessage("Please Select the above fields");

				exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
						// Focus moves to the route field if it is empty, otherwise to the shop
						// field.
						if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
							mRouteEdit.requestFocus();
						} else {
							mShopNameEdit.requestFocus();
						}
					}

				});

				exit.show();
			}
		}

	}
	/**
	 * Starts circleAnimation when run, so the field must be assigned before this is posted.
	 */
	class startpreLoader implements Runnable {
        public void run(){
            
                circleAnimation.start();
                
        }
    }
	
	
	/**
	 * The value passes through String.valueOf, so the cut works on the decimal digits the double
	 * prints as. For example, 2.349 with 2 decimals gives 2.34, and -2.349 gives -2.34.
	 */
	public BigDecimal DecimalValidationWithoutRounding(double x, int numberofDecimals) {
        	// Cuts off extra decimals toward zero: floor for positive values, ceiling otherwise
        	BigDecimal decimal;
        	
        	if(x>0){
        		CommonMethods.prtMsg("Deciamal Check :::::::::::: "+new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR));
        		decimal=new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR);    		
        	}else{
        		decimal=new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
        	}
        	  return decimal;
        }


}
