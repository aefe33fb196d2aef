package com.velvirex.billing;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;

/**
 * Screen that builds bill blocks in code; every size is a percentage of width and height, so both
 * must be set before childDesign runs.
 */
public class SaleScreen extends Add{
	Spinner mDynamicPaymentEdit;
	double mTotalPrice=0;
	/**
	 * Fixed view ids shared by all blocks; childDesign assigns the same ids on every call, and the
	 * net amount listener logs the net and paid ids for tracing.
	 */
	int mChildpr1=50000,mChildrs1=55000,nChildgr1=65000,mChildspinner=35000,mChildpr=40000,mChildrs=45000,nChildgr=60000,mChildAmountreceiEditID=710000,mChildAddressIDEdit=70000,mChildCurrentCreditEditID=29000,mChildTotalCreditEditID=30000,mChildNetamountEditID=26000,mChildAdditionalEditID=25500,mChildVatEditID=22000,mChildOtherTaxEditID=23000,mChildTotalPriceEditID=24000,mChildDiscountPriceEditID=25000,mChildAmountPaidEditID=27000;
	int mChildShopNameID=20000;
	LinearLayout mDynamicPaymentLayout,mChildNetamountLayout,mChildAmountPaidLayout,mChildTotalcreditLayout,mChildCurrentcreditLayout,mChildAmountReceiveLayout,mChildAdditionalLayout,mChildDiscountPriceLayout,mChildDiscountPriceLayoutradio,mChildotherDiscountPriceLayoutradio,mChildVatLayout,mChildOtherTaxLayout,mChildTotalPriceLayout,mChildHedderLayout,mChildLayout,mChildDynamicItemLayout,mChildSalesOfficerLayout,mAddressLayout;
	TextView mChildNetamountEdit,mChildVatEdit,mChildOtherTaxEdit,mChildTotalPriceEdit,mChildNetamountText,mChildCurrentcreditEdit,mChildTotalcreditEdit,mChildSnoText,mChildItemNameText,mChildConvertionText,mChildQuantityText,mChildPriceText,mChildVatText,mChildOtherTaxText,mChildTotalPriceText,mChildDiscountPriceText,mChildAmountPaidText,mChildCurrentcreditText,mChildTotalcreditText,mDynamicPaymentText;
	InstantAutoComplete  mDynamicConversionText, mDynamicItemNameText,mChildShopName,mRouteEdit;
	EditText mDynamicQuantityText,mChildAmountPaidEdit,mChildDiscountPriceEdit,mChildAdditionalEdit,mChildAmountreceivededit,mChildAddressEdit,mChildSalesOfficeredit;
	TextView mDynamicPriceText,mLine;
	RadioButton chrbttonpr;
	RadioButton chrbttonrs;
	RadioButton chrbttonpr1;
	RadioButton chrbttonrs1;
	RadioGroup chrg;
	RadioGroup chrg1;
	TextView mChildAdditionalText,mChildAmountreceived;
	String MSplitConvertion;
	boolean f=true;
	boolean alert=false;
	/**
	 * Row count that the net amount listener compares mSnoDataList.size() against; it is raised to
	 * the current size after each split check, and the route field locks once it passes 2.
	 */
	Integer splitchild=2;
	double mSplitTotalPrice=0;
	double cutrrentQty=0;
	ArrayList mRefferencePoint=new ArrayList();
	ArrayList mSnoDataList =new ArrayList();
	ArrayList mSplitRefferList =new ArrayList();
	int width, height;
	int mPriceTextPos, mQuantityPos;
	boolean mclicked=false;
	/**
	 * Net amount above which the split prompt is offered; the comparison is strict, so a net of
	 * exactly 5000.0 does not prompt.
	 */
	double mSplitAmount=5000.0;
	/**
	 * Holds mSplitAmount's value at construction; as a primitive copy it keeps 5000.0 even if
	 * mSplitAmount changes later.
	 */
	double mSplitAmountPassValue=mSplitAmount;
	String mSplitPrice,mSplitQuantity,mSplitItem;

	// Builds one bill block (header, totals, discounts, payment rows) and appends it to mChildLayout.
	public void childDesign(){
		// Records how many rows existed when this block started, as a String, so a block's rows
		// can be counted from this offset.
		mRefferencePoint.add(String.valueOf(mSnoDataList.size()));
		mLine = new TextView(this);
		mLine.setBackgroundColor(Color.parseColor("#ffffff"));
		mChildSnoText=new TextView(this);
		mChildSnoText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildSnoText.setText("S.NO");
		mChildSnoText.setTextColor(Color.WHITE);
		mChildSnoText.setGravity(Gravity.CENTER);

		mChildItemNameText=new TextView(this);
		mChildItemNameText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildItemNameText.setText("Item Name");
		mChildItemNameText.setTextColor(Color.WHITE);
		mChildItemNameText.setGravity(Gravity.CENTER);

		mChildConvertionText=new TextView(this);
		mChildConvertionText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildConvertionText.setText("Unit");
		mChildConvertionText.setTextColor(Color.WHITE);
		mChildConvertionText.setGravity(Gravity.CENTER);

		mChildQuantityText=new TextView(this);
		mChildQuantityText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildQuantityText.setText("Qty");
		mChildQuantityText.setTextColor(Color.WHITE);
		mChildQuantityText.setGravity(Gravity.CENTER);
		
		mChildPriceText=new TextView(this);
		mChildPriceText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildPriceText.setText("Price(\u20B9)");
		mChildPriceText.setTextColor(Color.WHITE);
		mChildPriceText.setGravity(Gravity.CENTER);

		mChildShopName=new InstantAutoComplete(this);
		mChildShopName.setHint("Shop Name");
		mChildShopName.setBackgroundResource(R.drawable.border_style);
		mChildShopName.setId(mChildShopNameID);
		mChildShopName.setTextColor(Color.BLACK);
		mChildShopName.setGravity(Gravity.CENTER_VERTICAL);

		mChildShopName.setPadding(5, 0, 0, 0);
			
		mChildAddressEdit = new EditText(this);
		mChildAddressEdit.setHint("Enter Address");
		mChildAddressEdit.setId(mChildAddressIDEdit);
		mChildAddressEdit.setBackgroundResource(R.drawable.border_style);
		mChildAddressEdit.setTextColor(Color.BLACK);
		mChildAddressEdit.setGravity(Gravity.CENTER_VERTICAL);
		mChildAddressEdit.setPadding(5, 0, 0, 0);
		// Shown here, but its parent mAddressLayout is set to GONE below, so the address only
		// appears once that layout is made visible.
		mChildAddressEdit.setVisibility(LinearLayout.VISIBLE);

		mChildVatText=new TextView(this);
		mChildVatText.setText("Total CGST(\u20B9)");
		mChildVatText.setTextColor(Color.BLACK);
		mChildVatText.setGravity(Gravity.CENTER_VERTICAL);

		mChildOtherTaxText=new TextView(this);
		mChildOtherTaxText.setText("Total SGST(\u20B9)");
		mChildOtherTaxText.setTextColor(Color.BLACK);
		mChildOtherTaxText.setGravity(Gravity.CENTER_VERTICAL);

		mChildTotalPriceText=new TextView(this);
		mChildTotalPriceText.setText("Total Price(\u20B9)");
		mChildTotalPriceText.setTextColor(Color.BLACK);
		mChildTotalPriceText.setGravity(Gravity.CENTER_VERTICAL);

		mChildDiscountPriceText=new TextView(this);
		mChildDiscountPriceText.setText("Discount Price");
		mChildDiscountPriceText.setTextColor(Color.BLACK);
		mChildDiscountPriceText.setGravity(Gravity.CENTER_VERTICAL);


		mChildCurrentcreditText=new TextView(this);
		mChildCurrentcreditText.setText("Current Credit(\u20B9)");
		mChildCurrentcreditText.setTextColor(Color.BLACK);
		mChildCurrentcreditText.setGravity(Gravity.CENTER_VERTICAL);

		mChildTotalcreditText=new TextView(this);
		mChildTotalcreditText.setText("Total Credit(\u20B9)");
		mChildTotalcreditText.setTextColor(Color.BLACK);
		mChildTotalcreditText.setGravity(Gravity.CENTER_VERTICAL);

		mDynamicPaymentText=new TextView(this);
		mDynamicPaymentText.setText("Payment By");
		mDynamicPaymentText.setTextColor(Color.BLACK);
		mDynamicPaymentText.setGravity(Gravity.CENTER_VERTICAL);

		chrg=new RadioGroup(this);
		chrg.setOrientation(RadioGroup.HORIZONTAL);
		chrg.setId(nChildgr);

		chrbttonrs=new RadioButton(this);
		chrbttonrs.setTextColor(Color.BLACK);
		chrbttonrs.setText("\u20B9");
		chrbttonrs.setId(mChildrs);
		
		chrbttonpr=new RadioButton(this);
		chrbttonpr.setTextColor(Color.BLACK);
		chrbttonpr.setText("%");
		chrbttonpr.setId(mChildpr);
		
		// Percent is added before rupee, so it shows first; neither button is checked, so the
		// group starts with no selection.
		chrg.addView(chrbttonpr);
		chrg.addView(chrbttonrs);
		/*Other discount*/

		chrg1=new RadioGroup(this);
		chrg1.setOrientation(RadioGroup.HORIZONTAL);
		chrg1.setId(nChildgr1);

		chrbttonrs1=new RadioButton(this);
		chrbttonrs1.setTextColor(Color.BLACK);
		chrbttonrs1.setText("\u20B9");
		chrbttonrs1.setId(mChildrs1);
		
		chrbttonpr1=new RadioButton(this);
		chrbttonpr1.setTextColor(Color.BLACK);
		chrbttonpr1.setText("%");
		chrbttonpr1.setId(mChildpr1);

		chrg1.addView(chrbttonpr1);
		chrg1.addView(chrbttonrs1);
		/*Other discount*/
		mChildNetamountText=new TextView(this);
		mChildNetamountText.setText("Net Amount(\u20B9)");
		mChildNetamountText.setTextColor(Color.BLACK);
		mChildNetamountText.setGravity(Gravity.CENTER_VERTICAL);


		mChildAdditionalText=new TextView(this);
		mChildAdditionalText.setText("Other Discount");
		mChildAdditionalText.setTextColor(Color.BLACK);
		mChildAdditionalText.setGravity(Gravity.CENTER_VERTICAL);

		
		mChildAmountreceived=new TextView(this);
		mChildAmountreceived.setText("Amount Received(\u20B9)");
		mChildAmountreceived.setTextColor(Color.BLACK);

		
		mChildAmountPaidText=new TextView(this);
		mChildAmountPaidText.setText("Amount Paid(\u20B9)");
		mChildAmountPaidText.setTextColor(Color.BLACK);
		mChildAmountPaidText.setGravity(Gravity.CENTER_VERTICAL);


		// Tax, total, net and credit values are TextViews, so only code writes them; discount,
		// other discount, received and paid are the EditTexts.
		mChildVatEdit=new TextView(this);
		mChildVatEdit.setId(mChildVatEditID);
		mChildVatEdit.setTextColor(Color.BLACK);
		mChildVatEdit.setGravity(Gravity.CENTER_VERTICAL);



		mChildOtherTaxEdit=new TextView(this);
		mChildOtherTaxEdit.setId(mChildOtherTaxEditID);
		mChildOtherTaxEdit.setTextColor(Color.BLACK);
		mChildOtherTaxEdit.setGravity(Gravity.CENTER_VERTICAL);

		
		
		mChildTotalPriceEdit=new TextView(this);
		mChildTotalPriceEdit.setId(mChildTotalPriceEditID);
		mChildTotalPriceEdit.setTextColor(Color.BLACK);
		mChildTotalPriceEdit.setGravity(Gravity.CENTER_VERTICAL);

		mChildDiscountPriceEdit=new EditText(this);
		mChildDiscountPriceEdit.setId(mChildDiscountPriceEditID);
		// Number plus decimal flag allows digits and a point but no minus sign, since the signed
		// flag is not set.
		mChildDiscountPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildDiscountPriceEdit.setTextColor(Color.BLACK);
		mChildDiscountPriceEdit.setBackgroundResource(R.drawable.border_style);
		mChildDiscountPriceEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildNetamountEdit=new TextView(this);
		mChildNetamountEdit.setId(mChildNetamountEditID);
		mChildNetamountEdit.setTextColor(Color.BLACK);
		mChildNetamountEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildAdditionalEdit=new EditText(this);
		mChildAdditionalEdit.setId(mChildAdditionalEditID);
		mChildAdditionalEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildAdditionalEdit.setTextColor(Color.BLACK);
		mChildAdditionalEdit.setBackgroundResource(R.drawable.border_style);
		mChildAdditionalEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildAmountreceivededit=new EditText(this);
		mChildAmountreceivededit.setId(mChildAmountreceiEditID);
		mChildAmountreceivededit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildAmountreceivededit.setTextColor(Color.BLACK);
		mChildAmountreceivededit.setBackgroundResource(R.drawable.border_style);
		mChildAmountreceivededit.setGravity(Gravity.CENTER_VERTICAL);


		mChildAmountPaidEdit=new EditText(this);
		mChildAmountPaidEdit.setId(mChildAmountPaidEditID);
		mChildAmountPaidEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mChildAmountPaidEdit.setTextColor(Color.BLACK);
		mChildAmountPaidEdit.setBackgroundResource(R.drawable.border_style);
		mChildAmountPaidEdit.setGravity(Gravity.CENTER_VERTICAL);


		mChildCurrentcreditEdit=new TextView(this);
		mChildCurrentcreditEdit.setId(mChildCurrentCreditEditID);
		mChildCurrentcreditEdit.setTextColor(Color.BLACK);
		mChildCurrentcreditEdit.setGravity(Gravity.CENTER_VERTICAL);

		mChildTotalcreditEdit=new TextView(this);
		mChildTotalcreditEdit.setId(mChildTotalCreditEditID);
		mChildTotalcreditEdit.setTextColor(Color.BLACK);
		mChildTotalcreditEdit.setGravity(Gravity.CENTER_VERTICAL);

		mDynamicPaymentEdit=new Spinner(this);
		mDynamicPaymentEdit.setId(mChildspinner);
		mDynamicPaymentEdit.setBackgroundResource(R.drawable.spinner_border);

		mChildHedderLayout=new LinearLayout(this);
		mChildHedderLayout.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderLayout.addView(mChildSnoText);
		mChildHedderLayout.addView(mChildItemNameText);
		mChildHedderLayout.addView(mChildQuantityText);
		mChildHedderLayout.addView(mChildConvertionText);
		mChildHedderLayout.addView(mChildPriceText);

		mChildVatLayout=new LinearLayout(this);
		mChildVatLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		mChildOtherTaxLayout=new LinearLayout(this);
		mChildOtherTaxLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		mChildTotalPriceLayout=new LinearLayout(this);
		mChildTotalPriceLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildDiscountPriceLayout=new LinearLayout(this);
		mChildDiscountPriceLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildotherDiscountPriceLayoutradio=new LinearLayout(this);
		mChildotherDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);

		mChildDiscountPriceLayoutradio=new LinearLayout(this);
		mChildDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);


		mChildNetamountLayout=new LinearLayout(this);
		mChildNetamountLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildAmountPaidLayout=new LinearLayout(this);
		mChildAmountPaidLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildCurrentcreditLayout=new LinearLayout(this);
		mChildCurrentcreditLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildAmountReceiveLayout=new LinearLayout(this);
		mChildAmountReceiveLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildTotalcreditLayout=new LinearLayout(this);
		mChildTotalcreditLayout.setOrientation(LinearLayout.HORIZONTAL);

		mDynamicPaymentLayout=new LinearLayout(this);
		mDynamicPaymentLayout.setOrientation(LinearLayout.HORIZONTAL);

		mChildAdditionalLayout=new LinearLayout(this);
		mChildAdditionalLayout.setOrientation(LinearLayout.HORIZONTAL);

		

		mChildVatLayout.addView(mChildVatText);
		mChildVatLayout.addView(mChildVatEdit);
		
		mChildOtherTaxLayout.addView(mChildOtherTaxText);
		mChildOtherTaxLayout.addView(mChildOtherTaxEdit);

		mChildTotalPriceLayout.addView(mChildTotalPriceText);
		mChildTotalPriceLayout.addView(mChildTotalPriceEdit);

		
		// The discount label gets its own row, so the radio group and amount field sit on the row
		// beneath it.
		mChildDiscountPriceLayoutradio.addView(mChildDiscountPriceText);
		mChildDiscountPriceLayout.addView(chrg);
		mChildDiscountPriceLayout.addView(mChildDiscountPriceEdit);


		mChildNetamountLayout.addView(mChildNetamountText);
		mChildNetamountLayout.addView(mChildNetamountEdit);


		mDynamicPaymentLayout.addView(mDynamicPaymentText);
		mDynamicPaymentLayout.addView(mDynamicPaymentEdit);

		mChildotherDiscountPriceLayoutradio.addView(mChildAdditionalText);
		mChildAdditionalLayout.addView(chrg1);
		mChildAdditionalLayout.addView(mChildAdditionalEdit);

		mChildAmountPaidLayout.addView(mChildAmountPaidText);
		mChildAmountPaidLayout.addView(mChildAmountPaidEdit);

		mChildCurrentcreditLayout.addView(mChildCurrentcreditText);
		mChildCurrentcreditLayout.addView(mChildCurrentcreditEdit);

		mChildTotalcreditLayout.addView(mChildTotalcreditText);
		mChildTotalcreditLayout.addView(mChildTotalcreditEdit);

		mChildAmountReceiveLayout.addView(mChildAmountreceived);
		mChildAmountReceiveLayout.addView(mChildAmountreceivededit);


		mAddressLayout=new LinearLayout(this);
		mAddressLayout.setOrientation(LinearLayout.HORIZONTAL);
		mAddressLayout.addView(mChildShopName);
		mAddressLayout.addView(mChildAddressEdit);
		mAddressLayout.setVisibility(LinearLayout.GONE);
		mLine.setBackgroundColor(Color.parseColor("#f07630"));
		// The order of these addView calls is the top-to-bottom order of the block; each child
		// must have no parent yet, or addView throws IllegalStateException.
		mChildLayout.addView(mLine);
		mChildLayout.addView(mAddressLayout);
		mChildLayout.addView(mChildHedderLayout);
		// mChildLayout and mChildDynamicItemLayout are not created here and must be non-null
		// before this method is called.
		mChildLayout.addView(mChildDynamicItemLayout);
		mChildLayout.addView(mChildVatLayout);
		mChildLayout.addView(mChildOtherTaxLayout);
		mChildLayout.addView(mChildTotalPriceLayout);
		mChildLayout.addView(mChildDiscountPriceLayoutradio);
		mChildLayout.addView(mChildDiscountPriceLayout);
		mChildLayout.addView(mChildotherDiscountPriceLayoutradio);
		mChildLayout.addView(mChildAdditionalLayout);
		mChildLayout.addView(mChildNetamountLayout);

		mChildLayout.addView(mChildAmountPaidLayout);
		mChildLayout.addView(mChildCurrentcreditLayout);
		mChildLayout.addView(mChildTotalcreditLayout);
		mChildLayout.addView(mDynamicPaymentLayout);
		mChildLayout.addView(mChildAmountReceiveLayout);
		CommonMethods.prtMsg("teset value formChildNetamountLayout::"+mChildNetamountEditID+"amt paid::"+mChildAmountPaidEditID);

		// With width 720 and height 1280, integer division gives width 288, height 115
		// (11520/100), left margin 21 (2160/100 truncated) and top and bottom margins 12.
		LinearLayout.LayoutParams ShopNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopNameParams.width = (width * 40) / 100;
		ShopNameParams.height = (height * 9) / 100;
		ShopNameParams.leftMargin=(width * 3)/ 100;
		ShopNameParams.bottomMargin=(height * 1) / 100;
		ShopNameParams.topMargin=(height * 1) / 100;
		ShopNameParams.gravity=Gravity.CENTER;
		mChildShopName.setLayoutParams(ShopNameParams);
		// The same params object backs both views, so any later change to it affects shop name and
		// address together.
		mChildAddressEdit.setLayoutParams(ShopNameParams);


		// Header columns take 8+35+12+12+31 = 98% of width, plus 3 raw pixels of left margin each;
		// the margins are not scaled for density.
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = (width * 8) / 100;
		ItemSnoParams.height = (height * 6) / 100;
		ItemSnoParams.leftMargin=3;
		ItemSnoParams.gravity=Gravity.CENTER;
		mChildSnoText.setLayoutParams(ItemSnoParams);


		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = (width * 35) / 100;
		ItemNameParams.height = (height * 6) / 100;
		ItemNameParams.gravity=Gravity.CENTER;
		ItemNameParams.leftMargin=3;
		mChildItemNameText.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = (width * 12) / 100;
		ItemquantityParams.height = (height * 6) / 100;
		ItemquantityParams.leftMargin=3;
		ItemquantityParams.gravity=Gravity.CENTER;
		mChildQuantityText.setLayoutParams(ItemquantityParams);



		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width = (width * 12) / 100;
		ItemconParams.height = (height * 6) / 100;
		ItemconParams.leftMargin=3;
		ItemconParams.gravity=Gravity.CENTER;
		mChildConvertionText.setLayoutParams(ItemconParams);

		
		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = (width * 31) / 100;
		ItemPriceParams.height = (height * 6) / 100;
		ItemPriceParams.gravity=Gravity.CENTER;
		ItemPriceParams.leftMargin=3;
		mChildPriceText.setLayoutParams(ItemPriceParams);


		// Labels take 35% of width and values 50% (AmountParams1), so each amount row uses 85% of
		// the screen width.
		LinearLayout.LayoutParams AmountParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountParams.width = (width * 35) / 100;
		AmountParams.height = (height * 7) / 100;
		AmountParams.gravity=Gravity.CENTER_VERTICAL;
		
		mChildVatText.setLayoutParams(AmountParams);
		mChildOtherTaxText.setLayoutParams(AmountParams);
		mChildTotalPriceText.setLayoutParams(AmountParams);
		mChildDiscountPriceText.setLayoutParams(AmountParams);
		mChildNetamountText.setLayoutParams(AmountParams);
		mChildAdditionalText.setLayoutParams(AmountParams);
		mChildCurrentcreditText.setLayoutParams(AmountParams);
		mChildTotalcreditText.setLayoutParams(AmountParams);
		mDynamicPaymentText.setLayoutParams(AmountParams);
		mChildAmountPaidText.setLayoutParams(AmountParams);
		mChildAmountreceived.setLayoutParams(AmountParams);

		// Both radio groups share this 36% width.
		LinearLayout.LayoutParams AmountParamsrd = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountParamsrd.width = (width * 36) / 100;
		AmountParamsrd.height = (height * 6) / 100;
		AmountParamsrd.gravity=Gravity.CENTER;
		
		
		chrg.setLayoutParams(AmountParamsrd);
		chrg1.setLayoutParams(AmountParamsrd);

		LinearLayout.LayoutParams AmountParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountParams1.width = (width * 50) / 100;
		AmountParams1.height = (height * 7) / 100;
		AmountParams1.gravity=Gravity.CENTER_VERTICAL;
		
		mChildVatEdit.setLayoutParams(AmountParams1);
		mChildOtherTaxEdit.setLayoutParams(AmountParams1);
		mChildTotalPriceEdit.setLayoutParams(AmountParams1);
		mChildDiscountPriceEdit.setLayoutParams(AmountParams1);
		mChildNetamountEdit.setLayoutParams(AmountParams1);
		mChildAdditionalEdit.setLayoutParams(AmountParams1);
		mChildCurrentcreditEdit.setLayoutParams(AmountParams1);
		mChildTotalcreditEdit.setLayoutParams(AmountParams1);


		// One params object holds the 2% top margin and is shared by every amount row.
		LinearLayout.LayoutParams AmountLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams.topMargin=(height * 2) / 100;
		AmountLayoutParams.gravity=Gravity.CENTER;
		
		
		mChildVatLayout.setLayoutParams(AmountLayoutParams);
		mChildOtherTaxLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildDiscountPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildNetamountLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountPaidLayout.setLayoutParams(AmountLayoutParams);
		mChildAdditionalLayout.setLayoutParams(AmountLayoutParams);
		mChildCurrentcreditLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountReceiveLayout.setLayoutParams(AmountLayoutParams);
		// mChildSalesOfficerLayout, and mChildSalesOfficeredit below, are not built in this method
		// and must already exist, or these calls throw NullPointerException.
		mChildSalesOfficerLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalcreditLayout.setLayoutParams(AmountLayoutParams);
		mDynamicPaymentLayout.setLayoutParams(AmountLayoutParams);


		LinearLayout.LayoutParams AmountLayoutParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams3.width=(width*50)/100;
		AmountLayoutParams3.height=(height*8)/100;
		AmountLayoutParams3.gravity=Gravity.CENTER_VERTICAL;
		
		mDynamicPaymentEdit.setLayoutParams(AmountLayoutParams3);




		LinearLayout.LayoutParams AmountLayoutParams4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams4.width=(width*50)/100;
		AmountLayoutParams4.height=(height*7)/100;
		AmountLayoutParams4.gravity=Gravity.CENTER_VERTICAL;
		

		mChildAmountPaidEdit.setLayoutParams(AmountLayoutParams4);
		mChildAmountreceivededit.setLayoutParams(AmountLayoutParams4);
		mChildSalesOfficeredit.setLayoutParams(AmountLayoutParams4);



		// Indents the two discount label rows by 7% of width, e.g. 50 px when width is 720.
		LinearLayout.LayoutParams AmountLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AmountLayoutParams2.topMargin=(height * 1) / 100;
		AmountLayoutParams2.gravity=Gravity.CENTER_VERTICAL;
		AmountLayoutParams2.leftMargin=(width*7)/100;
		

		mChildDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		mChildotherDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		
		// Text size bands in sp: 16 from 600 up, 15 for 502 to 599, 14 for 261 to 499, 13 at 260
		// and below; widths 500 and 501 match no band and keep the default size.
		if (width >= 600) {
		    
			mChildVatEdit.setTextSize(16);
			mChildOtherTaxEdit.setTextSize(16);
			mChildTotalPriceEdit.setTextSize(16);
			mChildDiscountPriceEdit.setTextSize(16);
			mChildNetamountEdit.setTextSize(16);
			mChildAmountPaidEdit.setTextSize(16);
			mChildAdditionalEdit.setTextSize(16);
			mChildCurrentcreditEdit.setTextSize(16);
			mChildTotalcreditEdit.setTextSize(16);
			mChildShopName.setTextSize(16);
			mChildAddressEdit.setTextSize(16);
			mChildAmountreceived.setTextSize(16);
			mChildAmountreceivededit.setTextSize(16);

			mChildVatText.setTextSize(16);
			mChildOtherTaxText.setTextSize(16);
			mChildTotalPriceText.setTextSize(16);
			mChildDiscountPriceText.setTextSize(16);
			mChildNetamountText.setTextSize(16);
			mChildAmountPaidText.setTextSize(16);
			mChildAdditionalText.setTextSize(16);
			mChildCurrentcreditText.setTextSize(16);
			mChildTotalcreditText.setTextSize(16);
			mDynamicPaymentText.setTextSize(16);
		}else if(width>501 && width< 600){
			
			
			mChildVatEdit.setTextSize(15);
			mChildOtherTaxEdit.setTextSize(15);
			mChildTotalPriceEdit.setTextSize(15);
			mChildDiscountPriceEdit.setTextSize(15);
			mChildNetamountEdit.setTextSize(15);
			mChildAmountPaidEdit.setTextSize(15);
			mChildAdditionalEdit.setTextSize(15);
			mChildCurrentcreditEdit.setTextSize(15);
			mChildTotalcreditEdit.setTextSize(15);
			mChildShopName.setTextSize(15);
			mChildAddressEdit.setTextSize(15);
			mChildAmountreceived.setTextSize(15);
			mChildAmountreceivededit.setTextSize(15);

			mChildVatText.setTextSize(15);
			mChildOtherTaxText.setTextSize(15);
			mChildTotalPriceText.setTextSize(15);
			mChildDiscountPriceText.setTextSize(15);
			mChildNetamountText.setTextSize(15);
			mChildAmountPaidText.setTextSize(15);
			mChildAdditionalText.setTextSize(15);
			mChildCurrentcreditText.setTextSize(15);
			mChildTotalcreditText.setTextSize(15);
			mDynamicPaymentText.setTextSize(15);
		}

		else if(width>260 && width<500){
			
			
			mChildVatEdit.setTextSize(14);
			mChildOtherTaxEdit.setTextSize(14);
			mChildTotalPriceEdit.setTextSize(14);
			mChildDiscountPriceEdit.setTextSize(14);
			mChildNetamountEdit.setTextSize(14);
			mChildAmountPaidEdit.setTextSize(14);
			mChildAdditionalEdit.setTextSize(14);
			mChildCurrentcreditEdit.setTextSize(14);
			mChildTotalcreditEdit.setTextSize(14);
			mChildShopName.setTextSize(14);
			mChildAddressEdit.setTextSize(14);
			mChildAmountreceived.setTextSize(14);
			mChildAmountreceivededit.setTextSize(14);

			mChildVatText.setTextSize(14);
			mChildOtherTaxText.setTextSize(14);
			mChildTotalPriceText.setTextSize(14);
			mChildDiscountPriceText.setTextSize(14);
			mChildNetamountText.setTextSize(14);
			mChildAmountPaidText.setTextSize(14);
			mChildAdditionalText.setTextSize(14);
			mChildCurrentcreditText.setTextSize(14);
			mChildTotalcreditText.setTextSize(14);
			mDynamicPaymentText.setTextSize(14);
		}

		else  if(width<=260){
			
			
			mChildVatEdit.setTextSize(13);
			mChildOtherTaxEdit.setTextSize(13);
			mChildTotalPriceEdit.setTextSize(13);
			mChildDiscountPriceEdit.setTextSize(13);
			mChildNetamountEdit.setTextSize(13);
			mChildAmountPaidEdit.setTextSize(13);
			mChildAdditionalEdit.setTextSize(13);
			mChildCurrentcreditEdit.setTextSize(13);
			mChildTotalcreditEdit.setTextSize(13);
			mChildShopName.setTextSize(13);
			mChildAddressEdit.setTextSize(13);
			mChildAmountreceived.setTextSize(13);
			mChildAmountreceivededit.setTextSize(13);

			mChildVatText.setTextSize(13);
			mChildOtherTaxText.setTextSize(13);
			mChildTotalPriceText.setTextSize(13);
			mChildDiscountPriceText.setTextSize(13);
			mChildNetamountText.setTextSize(13);
			mChildAmountPaidText.setTextSize(13);
			mChildAdditionalText.setTextSize(13);
			mChildCurrentcreditText.setTextSize(13);
			mChildTotalcreditText.setTextSize(13);
			mDynamicPaymentText.setTextSize(13);
		}

		LinearLayout.LayoutParams LineParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Separator spans the full width and is 3 raw pixels tall, with a 3% top and 1% bottom
		// margin.
		LineParams.width=width;
		LineParams.height=3;
		LineParams.topMargin=(height * 3)/100;
		LineParams.bottomMargin=(height*1)/100;
		mLine.setLayoutParams(LineParams);

		// Offers to split the bill once the net amount goes above mSplitAmount.
		mChildNetamountEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable chNetamount) {
				// While mclicked is true the split logic is skipped entirely, and only logging
				// runs.
				if(mclicked==false){
					Integer s = mSnoDataList.size();
					CommonMethods.prtMsg(" f is: in net amt:::::::::::"+s+"   "+splitchild+"sno data"+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
					// f is cleared once rows exceed splitchild; nothing in this listener sets it
					// back to true.
					if(s>splitchild){
						f=false;
					}
					// mSplitRefferList must hold at least one entry whose text parses as an int,
					// or get(0) or Integer.valueOf throws here.
					CommonMethods.prtMsg(" f is: in net amt:::::::::::"+ mSplitRefferList.get(0).toString()+mSnoDataList.size());

					// The loop only logs the row indexes from the split reference to the
					// second-to-last row.
					for(int k=Integer.valueOf(mSplitRefferList.get(0).toString());k<mSnoDataList.size()-1;k++){
						CommonMethods.prtMsg("KKKKKKKKKU"+k+ mSplitRefferList.get(0).toString()+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);


					}
					// Counts rows after the split reference, e.g. 7 rows with reference 3 gives
					// (7-1)-3 = 3; the value is only logged.
					int splitOk=(mSnoDataList.size()-1)-Integer.valueOf(mSplitRefferList.get(0).toString());
					CommonMethods.prtMsg(" splitOk::::::::::"+f+splitOk);




					CommonMethods.prtMsg(" chenge boolean:: parent"+f+s+"boo"+f+"sizze"+splitchild+"alert"+alert+"price"+mTotalPrice+"split amt"+ mSplitAmount+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);

					// The alert flag lets the prompt fire once until something resets it. The net
					// text must parse as a double, so empty or non-numeric text throws
					// NumberFormatException.
					if(alert==false&&Double.valueOf(mChildNetamountEdit.getText().toString())>mSplitAmount){
						alert=true;

						CommonMethods.prtMsg("alrt value is:::"+ mSplitAmount+"   "+mSplitAmountPassValue+"mTotalPrice "+mTotalPrice);

						// item name and unit views sit at fixed id offsets from the quantity view
						mDynamicPriceText= (TextView)findViewById(mPriceTextPos);
						mDynamicItemNameText = (InstantAutoComplete)findViewById(mQuantityPos-500);

						mDynamicQuantityText=(EditText)findViewById(mQuantityPos);

						mDynamicConversionText = (InstantAutoComplete)findViewById(mQuantityPos+4000);

						CommonMethods.prtMsg("HHHHHHHHHHHHHN"+  mDynamicQuantityText.getText().toString());
						// Copies the last row's quantity, item, unit and price into the split
						// fields before the dialog opens.
						mSplitQuantity= mDynamicQuantityText.getText().toString();
						mSplitItem= mDynamicItemNameText.getText().toString();
						MSplitConvertion= mDynamicConversionText.getText().toString();
						mSplitPrice= mDynamicPriceText.getText().toString();

						// The current total price is kept as the split total; its text must parse
						// as a double.
						mSplitTotalPrice=Double.valueOf(mChildTotalPriceEdit.getText().toString());
						// A negative cutrrentQty clears alert instead of showing the dialog, so
						// the next net amount change can check again.
						if(cutrrentQty>=0){
							splitDialog();
						}else{
							alert=false;
						}


						CommonMethods.prtMsg("after alrt value is:::"+ mSplitAmount+"   "+mSplitAmountPassValue+" mTotalPricemTotalPrice"+mTotalPrice);
						CommonMethods.prtMsg(" f is: in net amt:::::::::::"+ f+mSnoDataList.size());

						// Raises the threshold to the current row count, so f is only cleared by
						// rows added after this point.
						splitchild=mSnoDataList.size();
						// With more than two rows, the route can no longer be changed.
						if(splitchild>2){
							mRouteEdit.setEnabled(false);}
					}
				}else{
					CommonMethods.prtMsg("alex Check mChildNetamountEdit::::::"+mChildAmountPaidEdit.getText().toString());
					CommonMethods.prtMsg(" f is: in net amt::::::::after:::"+f+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {




			}
		});
	}
}
