package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;

/**
 * Sale billing screen. Rows and child panels are reached through computed view ids, not stored
 * references, so the offsets below must match the ids the views were given.
 */
public class SaleScreen extends Add {

	AlertDialog alertDialog, alertDialogSplit;
	boolean alert = false;
	int mSnoID = 0;
	/**
	 * A row's views share its row number. The serial text uses the number itself, and the item
	 * name, quantity, row layout and conversion field add 500, 1000, 4000 and 5000. For row 3
	 * these are 3, 503, 1003, 4003 and 5003.
	 */
	int mItemNameID = 500;
	int mQuantityID = 1000;
	int mPriceID = 1500;
	int mValue6 = 0;
	int mItemID = 4000;
	int mSnoValue = 0, sid = 0;
	double mTotalPrice = 0;
	ArrayList mSnoDataList = new ArrayList();
	boolean childshop = false, payboo = false;
	int disableItem = 0;
	String MSplitConvertion;
	/**
	 * Net amount above which splitting the bill is offered again.
	 */
	double mSplitAmount = 5000.0;
	/* reffernce ids address info child layout */
	ArrayList mSplitRefferList = new ArrayList();
	InstantAutoComplete mChildShopName;
	EditText mChildAddressEdit, mChildAmountPaidEdit, mChildDiscountPriceEdit;
	TextView mChildNetamountEdit;
	TextView mChildTotalPriceEdit;
	InstantAutoComplete mDynamicConversionText;
	InstantAutoComplete mDynamicItemNameText;
	LinearLayout mDynamicItemsTextLayout;
	TextView mDynamicPriceText;
	EditText mDynamicQuantityText;
	TextView mDynamicSnoText;
	int mTotPriceID = 0;
	double mSplitTotalPrice = 0;
	int mSplitNumofItem = 1;
	int mNumOfSplitBill = 0;

	/**
	 * Bases for the child-panel views. Each base is advanced by one per split, so panel n uses
	 * base + n.
	 */
	int mChildShopNameID = 20000;
	int mChildAddressID = 21000;
	int mChildVatEditID = 22000;
	int mChildOtherTaxEditID = 23000;
	int mChildTotalPriceEditID = 24000;
	int mChildDiscountPriceEditID = 25000;
	int mChildAdditionalEditID = 25500;
	int mChildNetamountEditID = 26000;
	int mChildAmountPaidEditID = 27000;
	int mChildCurrentCreditEditID = 29000;
	int mChildTotalCreditEditID = 30000;
	int mChildspinner = 35000;
	int mChildpr = 40000;
	int mChildrs = 45000;
	int mChildpr1 = 50000;
	int mChildrs1 = 55000;
	int nChildgr = 60000;
	int nChildgr1 = 65000;
	int mChildAddressIDEdit = 70000;
	/* pass valuess */
	double mSplitAmountPassValue = mSplitAmount;
	String Splititemname, mSplitQuantity, mSplitItem, mSplitPrice,
			mmSplitPrice;
	int mItemPos, mQuantityPos, mConvertedpos;
	/* Reffernce items id */
	ArrayList mRefferencePoint = new ArrayList();
	ArrayList mRefferenceVatID = new ArrayList();
	ArrayList mRefferenceItemID = new ArrayList();
	boolean mFirstTimeValue = true;
	boolean mFirstTimeValue1 = true;
	boolean mSplitOK = false;
	String mConvertionString = "KG";

	/* Split Bill */
	public void splitDialog() {

		// Both dialogs are dismissed first, because the Yes handler calls this method again and
		// the old dialog would otherwise stay on screen.
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		if (alertDialogSplit != null) {
			alertDialogSplit.dismiss();
		}
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Billing");
		alertDialogBuilder
				.setMessage("Do you want to split the bill?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						mNumOfSplitBill = mNumOfSplitBill + 1;
						mTotPriceID = 0;
						// This block runs only on the first Yes. Both flags are cleared inside it,
						// so later Yes presses only bump mNumOfSplitBill, reset mTotPriceID and
						// look up the amount-paid field again.
						if (mFirstTimeValue && mFirstTimeValue1) {
							CommonMethods.prtMsg(" mSnoDataList.size():::"
									+ mSnoDataList.size());
							childshop = true;
							payboo = true;

							CommonMethods.prtMsg("mChildTotalPriceEdit before"
									+ mChildTotalPriceEdit.getText()
											.toString());
							mSplitNumofItem = mSnoDataList.size();
							refferenceDelete();
							mSplitAmount = 5000.0D;
							CommonMethods.prtMsg("mChildTotalPriceEdit after"
									+ mChildTotalPriceEdit.getText()
											.toString());
							mSplitRefferList = new ArrayList();
							mSplitRefferList.add(Integer.valueOf(mSnoDataList.size()));

							CommonMethods.prtMsg("spit sys:::" + mChildspinner + " "
									+ mRefferencePoint.size());
							mFirstTimeValue = false;
							mFirstTimeValue1 = false;
							// Each child-panel id moves on by one, e.g. 20000 to 20001, so the
							// lookups just below find the new panel's views.
							mChildShopNameID++;
							mChildAddressID++;
							mChildAddressIDEdit++;
							mChildVatEditID++;
							mChildOtherTaxEditID++;
							mChildTotalPriceEditID++;
							mChildDiscountPriceEditID++;
							mChildNetamountEditID++;
							mChildAmountPaidEditID++;
							mChildCurrentCreditEditID++;
							mChildTotalCreditEditID++;
							mChildAdditionalEditID++;
							mChildspinner++;
							mChildrs++;
							mChildpr++;
							mChildrs1++;
							mChildpr1++;
							nChildgr++;
							nChildgr1++;
							sid--;
							mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
							mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
							CommonMethods.prtMsg("test value formChildNetamountEdit :::"
									+ mChildNetamountEditID
									+ "mChildAmountPaidEdit:: +mChildAmountPaidEdit.get"
									+ mChildAmountPaidEditID);
							for (int l = 0; l < mSnoDataList.size(); l++) {
								if (Integer.valueOf(String.valueOf(mSnoDataList.get(l))) == mQuantityPos - 1000) {
									CommonMethods.prtMsg(" mSnoDataList.size() tester removeddddddd ::"
											+ l
											+ "value uis:::"
											+ mSnoDataList.size());
								}
							}

							// Both reference lists must be non-empty here. Removing index size() -
							// 1 from an empty ArrayList throws IndexOutOfBoundsException.
							mRefferenceItemID
									.remove(mRefferenceItemID.size() - 1);
							mRefferenceVatID.remove(mRefferenceVatID.size() - 1);
							mDynamicItemsTextLayout = (LinearLayout) findViewById(mItemID);
							mDynamicItemsTextLayout.setVisibility(View.GONE);

							mSplitOK = true;
							mTotalPrice = 0;
							mChildDiscountPriceEdit.getText().length();
							CommonMethods.prtMsg("spit sys:::1" + mChildspinner + " "
									+ mRefferencePoint.size() + " "
									+ mChildDiscountPriceEdit.getText().toString().length());

							mDynamicConversionText = (InstantAutoComplete) findViewById(5001);
							disableItem = mSnoDataList.size();
							CommonMethods.prtMsg("idnum:::::::::::::" + disableItem);
							if (mSnoDataList.size() > 0) {
								// lock the item names of the rows already entered
								for (int i = 1; i < mSnoDataList.size() + 1; i++) {
									CommonMethods.prtMsg("id::::::::::value tester check:::5000"
											+ i
											+ " mSnoDataList.size() "
											+ mSnoDataList.size());
									mDynamicItemNameText = (InstantAutoComplete) findViewById(i + 500);
									mDynamicItemNameText.setEnabled(false);
									mDynamicItemNameText
											.setFocusable(false);
									mDynamicItemNameText
											.setFocusableInTouchMode(false);
								}
							}

							// These lookups use the fixed bases plus the number of reference
							// points, not the advanced id fields. They therefore find the panel
							// numbered by mRefferencePoint.size().
							int j = mRefferencePoint.size();
							mChildShopName = (InstantAutoComplete) findViewById(20000
									+ j);
							mChildAddressEdit = (EditText) findViewById(70000
									+ j);
							mChildAmountPaidEdit = (EditText) findViewById(27000
									+ j);
							mChildShopName.setFocusableInTouchMode(true);
							mChildShopName.setFocusable(true);
							mChildAddressEdit.setFocusableInTouchMode(true);
							mChildAddressEdit.setFocusable(true);

							// Reopens rows 1 to mSnoID - 1 for editing. Row mSnoID itself is not
							// included.
							for (int i = 1; i < mSnoID; i++) {
								mDynamicItemNameText = (InstantAutoComplete) findViewById(i + 500);
								mDynamicQuantityText = (EditText) findViewById(i + 1000);
								mDynamicConversionText = (InstantAutoComplete) findViewById(i + 5000);
								mDynamicQuantityText
										.setFocusableInTouchMode(true);
								mDynamicQuantityText.setFocusable(true);
								mDynamicItemNameText
										.setFocusableInTouchMode(true);
								mDynamicItemNameText.setFocusable(true);

								mDynamicConversionText
										.setFocusableInTouchMode(true);
								mDynamicConversionText.setFocusable(true);
								mDynamicQuantityText.setEnabled(true);
								mDynamicItemNameText.setEnabled(true);
								mDynamicConversionText.setEnabled(true);
								mDynamicQuantityText.setClickable(true);
								mDynamicItemNameText.setClickable(true);

								mDynamicConversionText.setClickable(true);

								CommonMethods.prtMsg("rowcheck" + i + "       " + mSnoID);
								CommonMethods.prtMsg("inside rowcheck" + i + "       "
										+ mQuantityID
										+ mItemNameID
										+ mDynamicQuantityText
												.getText().toString());

							}

							if (alertDialog != null) {
								alertDialog.dismiss();
							}
							addRow();
							CommonMethods.prtMsg("mmSplitPrice::" + mmSplitPrice
									+ "mQuantityID" + mQuantityID + "mPriceID"
									+ mPriceID + "mItemNameID"
									+ mItemNameID);
							mDynamicItemNameText.setText(Splititemname);
							mDynamicItemNameText.setFocusable(true);
							mDynamicItemNameText.setEnabled(true);
							mDynamicItemNameText.requestFocus();
							mItemPos = mDynamicItemNameText.getId();
							childshop = false;

							test();

							CommonMethods.prtMsg("llllllllOLOLOJH" + mConvertionString);
							mDynamicQuantityText.setText(String
									.valueOf(mValue6));

							// lock every row except the last two
							for (int b = 0; b < mSnoDataList.size() - 2; b++) {
								mDynamicQuantityText = (EditText) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 1000);
								mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 5000);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 500);
								mDynamicQuantityText
										.setFocusableInTouchMode(false);
								mDynamicQuantityText.setFocusable(false);

								mDynamicItemNameText
										.setFocusableInTouchMode(false);
								mDynamicItemNameText.setFocusable(false);

								mDynamicConversionText
										.setFocusableInTouchMode(false);
								mDynamicConversionText.setFocusable(false);

								mDynamicQuantityText.setEnabled(false);
								mDynamicItemNameText.setEnabled(false);
								mDynamicConversionText.setEnabled(false);
								mDynamicQuantityText.setClickable(false);
								mDynamicItemNameText.setClickable(false);
								mDynamicConversionText.setClickable(false);
								mDynamicConversionText.setPressed(false);
							}
							// unlock the second-to-last row and fill in its values
							for (int b = mSnoDataList.size() - 2; b < mSnoDataList
									.size() - 1; b++) {
								mDynamicQuantityText = (EditText) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 1000);

								mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 5000);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
										.valueOf(mSnoDataList.get(b).toString())
										+ 500);
								mDynamicQuantityText
										.setFocusableInTouchMode(true);
								mDynamicQuantityText.setFocusable(true);

								mDynamicItemNameText
										.setFocusableInTouchMode(true);
								mDynamicItemNameText.setFocusable(true);
								mDynamicConversionText
										.setFocusableInTouchMode(true);
								mDynamicConversionText.setFocusable(true);
								mDynamicQuantityText.setEnabled(true);
								mDynamicItemNameText.setEnabled(true);
								mDynamicConversionText.setEnabled(true);
								mDynamicQuantityText.setClickable(true);
								mDynamicItemNameText.setClickable(true);
								mDynamicConversionText.setClickable(true);

								mConvertedpos = Integer.valueOf(mSnoDataList
										.get(b).toString()) + 5000;
								mDynamicConversionText
										.setText(mConvertionString);
								mDynamicQuantityText.setText(String
										.valueOf(mValue6));
							}
							mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
							// If the net amount still exceeds the threshold, the current row
							// values are captured and this dialog is shown again. The net amount
							// text must parse as a number, or Double.valueOf throws
							// NumberFormatException.
							if (Double.valueOf(mChildNetamountEdit.getText()
									.toString()) > mSplitAmount) {
								CommonMethods.prtMsg("HHHHHHHHHHHHHN"
										+ mDynamicQuantityText.getText()
												.toString());
								mSplitQuantity = mDynamicQuantityText.getText()
										.toString();
								mSplitItem = mDynamicItemNameText.getText()
										.toString();
								MSplitConvertion = mDynamicConversionText
										.getText().toString();
								mSplitPrice = mDynamicPriceText.getText()
										.toString();
								mSplitTotalPrice = Double
										.valueOf(mChildNetamountEdit.getText()
												.toString());
								mSplitAmount = mSplitAmount;
								splitDialog();

							}

							// renumber the visible rows
							int mTempNum = 0;
							for (int k = 0; k < mSnoDataList.size(); k++) {

								mDynamicItemsTextLayout = (LinearLayout) findViewById(4000
										+ Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
								mDynamicSnoText = (TextView) findViewById(Integer
										.valueOf(mSnoDataList.get(k).toString()));
								if (mDynamicItemsTextLayout.isShown() == true)

								{
									mTempNum = mTempNum + 1;
									mDynamicSnoText.setText(String
											.valueOf(mTempNum));
									CommonMethods.prtMsg("OKOKLKKAKKSKIJ");
									mSnoValue = mTempNum;
									sid = mTempNum;
								} else
									CommonMethods.prtMsg("OKOKLKKAKKSKIJjjjjjjj");
							}

							alert = false;

						}
						if (alertDialog != null) {
							alertDialog.dismiss();
						}

						// Looks up the previous child panel's amount-paid field. With the starting
						// id 27000 advanced once above, this is 27000 again.
						mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID - 1);
						dialog.cancel();

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Declining raises the threshold by one step, from 5000.0 to 10000.0, then
						// to 15000.0. A first-time Yes resets it to 5000.0.
						mSplitAmount = mSplitAmount + mSplitAmountPassValue;
						alert = false;
					}
				});

		alertDialogSplit = alertDialogBuilder.create();
		alertDialogSplit.show();

	}

	@Override
	public void onBackPressed() {
		// Asks before leaving, and the dialog cannot be cancelled, so only Yes or No closes it.
		// Yes opens the menu and finishes this activity, removing it and its current bill from the
		// back stack.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Billing");
		alertDialogBuilder
				.setMessage("Do you want to go Back ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent i = new Intent(SaleScreen.this, MenuScreen.class);
						startActivity(i);
						finish();
						dialog.cancel();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

}
