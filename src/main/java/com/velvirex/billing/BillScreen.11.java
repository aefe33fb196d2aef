package com.velvirex.billing;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;

/**
 * Bill screen built entirely in code rather than from a layout file. Every view field below is
 * reassigned on each call to addReow, so the fields always point at the most recently built tree.
 */
public class BillScreen extends Add {

	/**
	 * Display size in pixels, set by addReow and used as the base for every percentage size and
	 * for choosing the text size.
	 */
	int height;
	int width;
	// Declaring
	LinearLayout mChildLayoutbill;
	ListView mChildlistLayoutbill;

	TextView mChildSnoTextbill;
	TextView mChildItemNameTextbill;
	TextView mChildConvertionTextbill;
	TextView mChildQuantityTextbill;
	TextView mChildPriceTextbill;
	TextView mLinebill;
	TextView discount, discount_text, discount_textother,
			otherdiscount, totl_price, gross_amount,
			// Discount & Price
			discount_edit1, disc_edit1_cst, disc_edit1_vat,

			disc_edit1_qty, mChildPayEdit, totl_qty,

			discount_edittx, discount_edittxother, discount_edit3,
			// Credit
			amnt_payabale_dynamic2, amnt_payabale_dynamic3, paytext, tot_cred,
			amtpay, tot_tax, tot_vat, routenamevalue, routenametext, areanamevalue,
			areanametext, addressedit, addresstext, shopnameedit,
			shopnametext, grossChlTextVal,
			// Amount Payable
			amnt_payabale_dynamic, tot_cst, cur_cre, billnotext,
			billnovalue;
	LinearLayout child_lay, mChildHedderLayoutbill, mChildHedderbill,
			mChildHedderarea, mChildHedderroute, mChildHedderShop,
			mChildHedderadd, mChildHedderView;
	View shopView;

	/*
	 * Builds the bill layout and sizes its text by the screen width
	 */
	private void addReow() {
		// ***************
		// getting the window size
		// *************
		DisplayMetrics metrics = new DisplayMetrics();
		// Width and height are read once per build, and every size below derives from them. The
		// layout therefore matches the display's orientation at the moment this runs; rotating the
		// device does not resize views already built.
		getWindowManager().getDefaultDisplay().getMetrics(metrics); // getting
																	// details
																	// of the
																	// device
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		// ************ **************

		// *************** Bill Adding hedder Values ******************

		mLinebill = new TextView(this);
		// Each header cell sets its own background colour, so the header shows as one coloured
		// band only while every cell keeps the same colour string.
		mLinebill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildSnoTextbill = new TextView(this);
		mChildSnoTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildSnoTextbill.setText("S.NO");
		mChildSnoTextbill.setTextColor(Color.WHITE);
		mChildSnoTextbill.setGravity(Gravity.CENTER);

		mChildItemNameTextbill = new TextView(this);
		mChildItemNameTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildItemNameTextbill.setText("Item Name");
		mChildItemNameTextbill.setTextColor(Color.WHITE);
		mChildItemNameTextbill.setGravity(Gravity.CENTER);

		mChildConvertionTextbill = new TextView(this);
		mChildConvertionTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildConvertionTextbill.setText("Qty");
		mChildConvertionTextbill.setTextColor(Color.WHITE);
		mChildConvertionTextbill.setGravity(Gravity.CENTER);

		mChildQuantityTextbill = new TextView(this);
		mChildQuantityTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildQuantityTextbill.setText("Tax(₹)");
		mChildQuantityTextbill.setTextColor(Color.WHITE);
		mChildQuantityTextbill.setGravity(Gravity.CENTER);

		mChildPriceTextbill = new TextView(this);
		mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildPriceTextbill.setText("Price(₹)");
		mChildPriceTextbill.setTextColor(Color.WHITE);
		mChildPriceTextbill.setGravity(Gravity.CENTER);

		// ******************List view hedder Creation*************

		mChildHedderLayoutbill = new LinearLayout(this);
		// A horizontal orientation lays the five header cells side by side, each sized later by
		// its own LayoutParams.
		mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderLayoutbill.addView(mChildSnoTextbill);
		mChildHedderLayoutbill.addView(mChildItemNameTextbill);
		// Header columns appear in addView order: S.NO, Item Name, Qty, Tax(₹), Price(₹). The
		// field names do not match the labels. mChildConvertionTextbill carries "Qty" and
		// mChildQuantityTextbill carries "Tax(₹)", so go by the text set on each view.
		mChildHedderLayoutbill.addView(mChildConvertionTextbill);
		mChildHedderLayoutbill.addView(mChildQuantityTextbill);
		mChildHedderLayoutbill.addView(mChildPriceTextbill);

		// shopView has no content of its own. It shows only as the coloured strip, sized by
		// disc_textLview further down.
		shopView = new View(this);
		shopView.setBackgroundColor(Color.parseColor("#f07630"));

		mChildHedderView = new LinearLayout(this);
		mChildHedderView.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderbill = new LinearLayout(this);
		mChildHedderbill.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderarea = new LinearLayout(this);
		mChildHedderarea.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderroute = new LinearLayout(this);
		mChildHedderroute.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderShop = new LinearLayout(this);
		mChildHedderShop.setOrientation(LinearLayout.HORIZONTAL);

		mChildHedderadd = new LinearLayout(this);
		mChildHedderadd.setOrientation(LinearLayout.HORIZONTAL);

		shopnametext = new TextView(this);
		shopnametext.setText("Shop Name  : ");
		shopnametext.setTextColor(Color.BLACK);
		shopnametext.setPadding(15, 15, 0, 0);
		shopnametext.setGravity(Gravity.CENTER);
		// Passing a null typeface together with Typeface.BOLD makes the TextView use the default
		// family in its bold style.
		shopnametext.setTypeface(null, Typeface.BOLD);

		billnotext = new TextView(this);
		billnotext.setText("BILL No          :");
		billnotext.setTextColor(Color.BLACK);
		billnotext.setPadding(15, 15, 0, 0);
		billnotext.setGravity(Gravity.CENTER);
		billnotext.setTypeface(null, Typeface.BOLD);

		billnovalue = new TextView(this);
		// The bill number, area and route values start empty. Only their labels carry text when
		// the layout is built.
		billnovalue.setText("");
		billnovalue.setTextColor(Color.BLACK);
		billnovalue.setPadding(15, 15, 0, 0);
		billnovalue.setGravity(Gravity.CENTER);

		areanametext = new TextView(this);
		areanametext.setText("Area Name   :");
		areanametext.setTextColor(Color.BLACK);
		areanametext.setPadding(15, 15, 0, 0);
		areanametext.setGravity(Gravity.CENTER);
		areanametext.setTypeface(null, Typeface.BOLD);

		areanamevalue = new TextView(this);
		areanamevalue.setText("");
		areanamevalue.setTextColor(Color.BLACK);
		areanamevalue.setPadding(15, 15, 0, 0);
		areanamevalue.setGravity(Gravity.CENTER);

		routenametext = new TextView(this);
		routenametext.setText("Route Name :");
		routenametext.setTextColor(Color.BLACK);
		routenametext.setPadding(15, 15, 0, 0);
		routenametext.setGravity(Gravity.CENTER);
		routenametext.setTypeface(null, Typeface.BOLD);

		routenamevalue = new TextView(this);
		routenamevalue.setText("");
		routenamevalue.setTextColor(Color.BLACK);
		routenamevalue.setPadding(15, 15, 0, 0);
		routenamevalue.setGravity(Gravity.CENTER);

		shopnameedit = new TextView(this);
		shopnameedit.setText("Shop Name     :");
		shopnameedit.setTextColor(Color.BLACK);
		shopnameedit.setPadding(5, 5, 0, 0);
		shopnameedit.setGravity(Gravity.CENTER);

		addresstext = new TextView(this);
		addresstext.setText("Address         :");
		addresstext.setTextColor(Color.BLACK);
		addresstext.setPadding(15, 15, 0, 0);
		addresstext.setTypeface(null, Typeface.BOLD);

		addressedit = new TextView(this);
		addressedit.setText("Address");
		addressedit.setTextColor(Color.BLACK);
		addressedit.setPadding(15, 5, 0, 0);

		// ************Shop Name*****************
		LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The MATCH_PARENT passed to the constructor is overwritten here with an absolute pixel
		// width. The row is exactly as wide as the screen measured at build time, not as wide as
		// its parent.
		horizontalLayoutsh.width = width;
		// Percent sizes multiply before dividing, so integer truncation happens only once. On a
		// 1280 px tall screen, 1280 * 6 / 100 gives 76 px, while 1280 / 100 * 6 would give 72.
		// Every size in this method keeps the multiply-first order.
		horizontalLayoutsh.height = height * 6 / 100;
		LinearLayout hl1sh = new LinearLayout(this);
		hl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hl1sh.setLayoutParams(horizontalLayoutsh);

		LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLsh.width = width * 35 / 100;

		// **************** Area NAME *********
		LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		verticalLayoutsh.width = width;
		verticalLayoutsh.height = height * 6 / 100;
		LinearLayout vl1sh = new LinearLayout(this);
		vl1sh.setOrientation(LinearLayout.HORIZONTAL);
		vl1sh.setLayoutParams(verticalLayoutsh);

		// **************** Bill No *********

		LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		billlaysh.width = width;
		billlaysh.height = height * 6 / 100;
		LinearLayout billsh = new LinearLayout(this);
		billsh.setOrientation(LinearLayout.HORIZONTAL);
		billsh.setLayoutParams(billlaysh);

		billsh.addView(billnotext);
		billsh.addView(billnovalue);

		// **************** Route Name ************

		LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		verticalLayoutsh1.width = width;
		verticalLayoutsh1.height = height * 6 / 100;
		LinearLayout hhl1sh = new LinearLayout(this);
		hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hhl1sh.setLayoutParams(verticalLayoutsh1);

		vl1sh.addView(areanametext);
		vl1sh.addView(areanamevalue);

		hhl1sh.addView(routenametext);
		hhl1sh.addView(routenamevalue);

		// **************** Shop Name *************
		hl1sh.addView(shopnametext);
		hl1sh.addView(shopnameedit);

		mChildHedderbill.addView(billsh);
		mChildHedderarea.addView(vl1sh);
		mChildHedderroute.addView(hhl1sh);
		mChildHedderShop.addView(hl1sh);

		// *************** Address ****************
		LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutadd.width = width;
		// The address row is three times a normal header row, 18 percent of height against 6. It
		// is vertical, so the label sits above the value and the value has room to wrap.
		horizontalLayoutadd.height = height * 18 / 100;
		LinearLayout hl1add = new LinearLayout(this);
		// A vertical orientation here is what puts the address label above its value.
		hl1add.setOrientation(LinearLayout.VERTICAL);
		hl1add.setLayoutParams(horizontalLayoutadd);

		LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLadd.width = width * 35 / 100;

		LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1add.width = width * 65 / 100;
		disc_editLP1add.height = height * 9 / 100;

		hl1add.addView(addresstext);
		hl1add.addView(addressedit);

		mChildHedderadd.addView(hl1add);

		// ****** Coloring Layout start
		// **************************

		LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutview.width = width;
		// The coloured strip is 1 percent of screen height, for example 12 px on a 1280 px tall
		// screen. It spans the full width through disc_textLview.
		horizontalLayoutview.height = height * 1 / 100;
		LinearLayout hl1view = new LinearLayout(this);
		hl1view.setOrientation(LinearLayout.HORIZONTAL);
		hl1view.setLayoutParams(horizontalLayoutview);

		LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLview.width = width;

		shopView.setLayoutParams(disc_textLview);

		hl1view.addView(shopView);

		mChildHedderView.addView(hl1view);

		// ****** Coloring Layout end
		// **************************
		// ***************List View layout start****************//

		mChildlistLayoutbill = new ListView(this);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Column widths are 9, 35, 12, 12 and 31 percent of screen width, each with a 3 px left
		// margin. At 720 px wide, S.NO gets 64 px, because 720 * 9 / 100 = 64.8 is truncated. Item
		// Name gets 252 px.
		ItemSnoParams.width = width * 9 / 100;
		ItemSnoParams.height = height * 6 / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mChildSnoTextbill.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 35 / 100;
		ItemNameParams.height = height * 6 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mChildItemNameTextbill.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 6 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mChildQuantityTextbill.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width = width * 12 / 100;
		ItemconParams.height = height * 6 / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		// The "Qty" column takes ItemconParams and the "Tax(₹)" column takes ItemquantityParams.
		// Both are 12 percent wide and 6 percent high, so the two columns are the same size.
		mChildConvertionTextbill.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 31 / 100;
		ItemPriceParams.height = height * 6 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mChildPriceTextbill.setLayoutParams(ItemPriceParams);

		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		listParams.width = width;
		listParams.gravity = Gravity.CENTER;
		// The list is as wide as the screen and centred. Its height stays WRAP_CONTENT.
		mChildlistLayoutbill.setLayoutParams(listParams);

		// ******************List item Creation*******************
		mChildLayoutbill = new LinearLayout(this);
		mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);

		// The order of these addView calls is the top-to-bottom order on screen. It runs: colour
		// strip, bill number, area, route, shop, address, column header, item list. The summary
		// rows appended further down come after the list.
		mChildLayoutbill.addView(mChildHedderView);
		mChildLayoutbill.addView(mChildHedderbill);
		mChildLayoutbill.addView(mChildHedderarea);
		mChildLayoutbill.addView(mChildHedderroute);
		mChildLayoutbill.addView(mChildHedderShop);
		mChildLayoutbill.addView(mChildHedderadd);
		mChildLayoutbill.addView(mChildHedderLayoutbill);
		mChildLayoutbill.addView(mChildlistLayoutbill);

		/**
		 * Overall Total Qty
		 */

		LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutqty.width = width;
		horizontalLayoutqty.height = height * 10 / 100;
		LinearLayout hl1qty = new LinearLayout(this);
		hl1qty.setOrientation(LinearLayout.HORIZONTAL);
		hl1qty.setLayoutParams(horizontalLayoutqty);

		LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1qty.width = width * 45 / 100;

		TextView discount_text1qty = new TextView(this);
		discount_text1qty.setText("Total Qty(KG)        ");
		discount_text1qty.setTextColor(Color.BLACK);
		discount_text1qty.setPadding(15, 15, 0, 0);
		discount_text1qty.setLayoutParams(disc_textLP1qty);
		// totl_qty is not created in this method. The same holds for paytext, tot_vat, tot_cst,
		// totl_price, gross_amount, discount, otherdiscount, tot_tax, amtpay, tot_cred and
		// cur_cre. Each must be non-null before addReow runs, or its setLayoutParams call throws
		// NullPointerException. totl_qty also shares disc_textLP1qty with the Total Qty label.
		totl_qty.setLayoutParams(disc_textLP1qty);

		final LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1qty.width = width * 63 / 100;
		// Value fields in the summary rows are 7 percent of screen height. The rows holding them
		// are 10 percent, which leaves space for the 15 px top padding of the label beside each
		// value.
		disc_editLP1qty.height = height * 7 / 100;

		disc_edit1_qty = new TextView(this);
		disc_edit1_qty.setTextColor(Color.BLACK);
		disc_edit1_qty.setLayoutParams(disc_editLP1qty);
		disc_edit1_qty.setPadding(5, 5, 0, 0);

		hl1qty.addView(discount_text1qty);
		hl1qty.addView(disc_edit1_qty);

		mChildLayoutbill.addView(hl1qty);

		// ******************* Pay by ******************

		LinearLayout.LayoutParams horizontalLayoutpay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutpay.width = width;
		horizontalLayoutpay.height = height * 10 / 100;
		LinearLayout hl1pay = new LinearLayout(this);
		hl1pay.setOrientation(LinearLayout.HORIZONTAL);
		hl1pay.setLayoutParams(horizontalLayoutpay);

		LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1pay.width = width * 45 / 100;

		TextView discount_text1pay = new TextView(this);
		discount_text1pay.setText("Payment By      ");
		discount_text1pay.setTextColor(Color.BLACK);
		discount_text1pay.setPadding(15, 15, 0, 0);
		discount_text1pay.setLayoutParams(disc_textLP1pay);
		paytext.setLayoutParams(disc_textLP1pay);

		LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1pay.width = width * 63 / 100;
		disc_editLP1pay.height = height * 7 / 100;

		mChildPayEdit = new TextView(this);
		mChildPayEdit.setTextColor(Color.BLACK);
		mChildPayEdit.setLayoutParams(disc_editLP1pay);
		mChildPayEdit.setPadding(5, 5, 0, 0);

		hl1pay.addView(discount_text1pay);
		hl1pay.addView(mChildPayEdit);

		mChildLayoutbill.addView(hl1pay);

		// ******************* Price ******************
		/*
		 * Total CGST price
		 */

		LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width = width;
		// Every summary row follows the same pattern. The row is the full width and 10 percent of
		// height, the label is 45 percent of width, and the value is 63 percent of width and 7
		// percent of height.
		horizontalLayoutvat.height = height * 10 / 100;
		LinearLayout hl1vat = new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);

		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1vat.width = width * 45 / 100;

		TextView discount_text1vat = new TextView(this);
		discount_text1vat.setText("Total CGST(₹)         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);
		discount_text1vat.setLayoutParams(disc_textLP1vat);
		tot_vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width = width * 63 / 100;
		disc_editLP1vat.height = height * 7 / 100;

		disc_edit1_vat = new TextView(this);
		disc_edit1_vat.setTextColor(Color.BLACK);
		disc_edit1_vat.setLayoutParams(disc_editLP1vat);
		disc_edit1_vat.setPadding(5, 5, 0, 0);

		hl1vat.addView(discount_text1vat);
		hl1vat.addView(disc_edit1_vat);

		mChildLayoutbill.addView(hl1vat);

		/*
		 * Total SGST Price
		 */
		LinearLayout.LayoutParams horizontalLayoutcst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutcst.width = width;
		horizontalLayoutcst.height = height * 10 / 100;
		LinearLayout hl1cst = new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);

		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width = width * 45 / 100;

		TextView discount_text1cst = new TextView(this);
		discount_text1cst.setText("Total SGST(₹)         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);
		discount_text1cst.setLayoutParams(disc_textLP1cst);
		tot_cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width = width * 63 / 100;
		disc_editLP1cst.height = height * 7 / 100;

		disc_edit1_cst = new TextView(this);
		disc_edit1_cst.setTextColor(Color.BLACK);
		disc_edit1_cst.setLayoutParams(disc_editLP1cst);
		disc_edit1_cst.setPadding(5, 5, 0, 0);

		hl1cst.addView(discount_text1cst);
		hl1cst.addView(disc_edit1_cst);

		mChildLayoutbill.addView(hl1cst);

		// ******************* Overall Price *****************

		LinearLayout.LayoutParams horizontalLayout1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout1.width = width;
		horizontalLayout1.height = height * 10 / 100;
		LinearLayout hl1 = new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);

		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1.width = width * 45 / 100;

		TextView discount_text1 = new TextView(this);
		discount_text1.setText("Total Price(₹)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);
		discount_text1.setLayoutParams(disc_textLP1);

		totl_price.setLayoutParams(disc_textLP1);
		gross_amount.setLayoutParams(disc_textLP1);

		final LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1.width = width * 63 / 100;
		disc_editLP1.height = height * 7 / 100;

		discount_edit1 = new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);

		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);

		mChildLayoutbill.addView(hl1);

		// *************** Gross Amount *****************

		TextView grossChlTxt = new TextView(this);
		grossChlTxt.setText("Gross Amount      ");
		grossChlTxt.setTextColor(Color.BLACK);
		grossChlTxt.setPadding(15, 15, 0, 0);
		// One LayoutParams object serves each group. grossChlTxt shares disc_textLP1qty with the
		// Total Qty label, grossChlTextVal shares disc_editLP1qty with disc_edit1_qty, and
		// grossLay shares horizontalLayoutqty with hl1qty. Changing a width or height on any of
		// these objects resizes both the Total Qty row and the Gross Amount row.
		grossChlTxt.setLayoutParams(disc_textLP1qty);

		grossChlTextVal = new TextView(this);
		grossChlTextVal.setTextColor(Color.BLACK);
		grossChlTextVal.setLayoutParams(disc_editLP1qty);
		grossChlTextVal.setPadding(5, 5, 0, 0);

		LinearLayout grossLay = new LinearLayout(this);
		grossLay.setOrientation(LinearLayout.HORIZONTAL);
		grossLay.setLayoutParams(horizontalLayoutqty);
		grossLay.addView(grossChlTxt);
		grossLay.addView(grossChlTextVal);

		mChildLayoutbill.addView(grossLay);

		/*
		 * Discount Overall Price
		 */
		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout.width = width;
		horizontalLayout.height = height * 10 / 100;
		// The 1 percent top margin sets the Discount Price row apart from the Gross Amount row
		// above it. On a 1280 px screen that is 12 px.
		horizontalLayout.topMargin = height * 1 / 100;

		LinearLayout hl = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);

		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP.width = width * 45 / 100;

		discount_text = new TextView(this);
		discount_text.setText("Discount Price(₹)");
		discount_text.setPadding(15, 15, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);

		discount.setLayoutParams(disc_textLP);

		final LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP.width = width * 63 / 100;
		disc_editLP.height = height * 7 / 100;

		discount_edittx = new TextView(this);
		discount_edittx.setTextColor(Color.BLACK);
		discount_edittx.setLayoutParams(disc_editLP);
		// The input type asks for a numeric keyboard that also accepts a minus sign and a decimal
		// point.
		discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// String.valueOf on a null reference yields the four-character text "null". This check
		// keeps the field empty instead.
		if (BillingConstant.discount == null) {

			discount_edittx.setText("");
		} else {
			discount_edittx.setText(String.valueOf(BillingConstant.discount));

		}
		discount_edittx.setPadding(5, 5, 0, 0);

		hl.addView(discount_text);
		hl.addView(discount_edittx);
		mChildLayoutbill.addView(hl);

		/*
		 * Other Discount
		 */
		LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutother.width = width;
		horizontalLayoutother.height = height * 10 / 100;
		// Same 1 percent gap as the Discount Price row, so the two discount rows are spaced alike.
		horizontalLayoutother.topMargin = height * 1 / 100;

		LinearLayout hlother = new LinearLayout(this);
		hlother.setOrientation(LinearLayout.HORIZONTAL);
		hlother.setLayoutParams(horizontalLayoutother);

		LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLPother.width = width * 45 / 100;

		discount_textother = new TextView(this);
		discount_textother.setText("Other Discount(₹)");
		discount_textother.setPadding(15, 15, 0, 0);
		discount_textother.setTextColor(Color.BLACK);
		discount_textother.setLayoutParams(disc_textLPother);

		otherdiscount.setLayoutParams(disc_textLPother);

		final LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLPother.width = width * 63 / 100;
		disc_editLPother.height = height * 7 / 100;

		discount_edittxother = new TextView(this);
		discount_edittxother.setTextColor(Color.BLACK);
		discount_edittxother.setLayoutParams(disc_editLPother);
		discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Other Discount is filled from the same BillingConstant.discount as Discount Price. Both
		// fields therefore start with the same value, or both start empty when it is null.
		if (BillingConstant.discount == null) {

			discount_edittxother.setText("");
		} else {
			discount_edittxother.setText(String
					.valueOf(BillingConstant.discount));

		}
		discount_edittxother.setPadding(5, 5, 0, 0);

		hlother.addView(discount_textother);
		hlother.addView(discount_edittxother);
		mChildLayoutbill.addView(hlother);

		/*
		 * Overall Price After Discount
		 */
		LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width = width;
		horizontalLayout3.height = height * 10 / 100;

		LinearLayout hl3 = new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);

		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP3.width = width * 45 / 100;

		TextView discount_text3 = new TextView(this);
		discount_text3.setText("Net Amount(₹)          ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(15, 15, 0, 0);
		discount_text3.setLayoutParams(disc_textLP3);

		tot_tax.setLayoutParams(disc_textLP3);

		final LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP3.width = width * 63 / 100;
		disc_editLP3.height = height * 7 / 100;

		discount_edit3 = new TextView(this);
		discount_edit3.setTextColor(Color.BLACK);
		discount_edit3.setLayoutParams(disc_editLP3);
		discount_edit3.setPadding(5, 5, 0, 0);

		hl3.addView(discount_text3);
		hl3.addView(discount_edit3);
		mChildLayoutbill.addView(hl3);

		/*
		 * Amount paid
		 */
		LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		vertical3.width = width;
		vertical3.height = height * 10 / 100;

		LinearLayout vl2 = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
		vl2.setLayoutParams(vertical3);

		LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic = new TextView(this);
		label_payable_dynamic.setText("Amount Paid(₹)           ");
		label_payable_dynamic.setTextColor(Color.BLACK);
		label_payable_dynamic.setPadding(15, 15, 0, 0);
		label_payable_dynamic.setLayoutParams(amnt_textLP3);

		amtpay.setLayoutParams(amnt_textLP3);

		final LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_editLP3.width = width * 63 / 100;
		amnt_editLP3.height = height * 7 / 100;

		amnt_payabale_dynamic = new TextView(this);
		amnt_payabale_dynamic.setTextColor(Color.BLACK);
		amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
		amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
		// The Amount Paid value is the only summary value besides the two discount fields that
		// gets the signed decimal numeric input type.
		amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);

		/*
		 * TOTAL CREDIT(Non Editable text)
		 */

		LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		vertical4.width = width;
		vertical4.height = height * 10 / 100;

		LinearLayout vl3 = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
		vl3.setLayoutParams(vertical4);

		LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		prev_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic2 = new TextView(this);
		label_payable_dynamic2.setText("Total Credit(₹)             ");
		label_payable_dynamic2.setTextColor(Color.BLACK);
		label_payable_dynamic2.setPadding(15, 15, 0, 0);
		label_payable_dynamic2.setLayoutParams(prev_textLP3);
		tot_cred.setLayoutParams(prev_textLP3);

		final LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		prev_editLP3.width = width * 63 / 100;
		prev_editLP3.height = height * 7 / 100;

		amnt_payabale_dynamic2 = new TextView(this);
		amnt_payabale_dynamic2.setTextColor(Color.BLACK);
		// Total Credit starts at "0.0" rather than empty, so it shows a number before any amount
		// is written to it.
		amnt_payabale_dynamic2.setText("0.0");
		amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
		amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);

		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);

		/*
		 * CURRENT CREDIT(Non Editable text)
		 */

		LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		vertical5.width = width;
		vertical5.height = height * 10 / 100;

		LinearLayout vl4 = new LinearLayout(this);
		vl4.setOrientation(LinearLayout.HORIZONTAL);
		vl4.setLayoutParams(vertical5);

		LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		current_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic3 = new TextView(this);
		label_payable_dynamic3.setText("Current Credit(₹)           ");
		label_payable_dynamic3.setTextColor(Color.BLACK);
		label_payable_dynamic3.setPadding(15, 15, 0, 0);
		label_payable_dynamic3.setLayoutParams(current_textLP3);
		cur_cre.setLayoutParams(current_textLP3);

		final LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		current_editLP3.width = width * 63 / 100;
		current_editLP3.height = height * 7 / 100;

		amnt_payabale_dynamic3 = new TextView(this);
		amnt_payabale_dynamic3.setTextColor(Color.BLACK);
		// Current Credit likewise starts at "0.0".
		amnt_payabale_dynamic3.setText("0.0");
		amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
		amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);

		vl4.addView(label_payable_dynamic3);
		vl4.addView(amnt_payabale_dynamic3);

		mChildLayoutbill.addView(vl2);

		// child_lay is not created here and must already exist. Each call builds a fresh
		// mChildLayoutbill and appends it, so calling addReow twice adds a second copy of the
		// whole bill under child_lay. Only rows appended to mChildLayoutbill before this line are
		// part of what gets attached.
		child_lay.addView(mChildLayoutbill);

		// ************* Mobile Tablet Differentiation *****************

		if (width >= 600) {

			// Text sizes are chosen by raw pixel width, while setTextSize(float) takes scaled
			// pixels. The mapping is: 600 px and wider gets 16, 502 to 599 gets 15, 261 to 499
			// gets 14, and 260 or narrower gets 13. A view left out of a branch keeps its default
			// size in that band. Labels and their values are set in pairs so each row's two texts
			// match.
			amnt_payabale_dynamic3.setTextSize(16);
			label_payable_dynamic3.setTextSize(16);

			label_payable_dynamic2.setTextSize(16);
			amnt_payabale_dynamic2.setTextSize(16);

			label_payable_dynamic.setTextSize(16);
			amnt_payabale_dynamic.setTextSize(16);

			discount_text3.setTextSize(16);
			discount_edit3.setTextSize(16);

			discount_textother.setTextSize(16);
			discount_edittxother.setTextSize(16);

			discount_text.setTextSize(16);
			discount_edittx.setTextSize(16);

			discount_text1.setTextSize(16);
			discount_edit1.setTextSize(16);

			grossChlTxt.setTextSize(16);
			grossChlTextVal.setTextSize(16);

			disc_edit1_vat.setTextSize(16);
			disc_edit1_qty.setTextSize(16);
			discount_text1cst.setTextSize(16);
			disc_edit1_cst.setTextSize(16);

			discount_text1vat.setTextSize(16);
			mChildPayEdit.setTextSize(16);
			discount_text1pay.setTextSize(16);

			shopnameedit.setTextSize(16);
			shopnametext.setTextSize(16);
			addresstext.setTextSize(16);
			addressedit.setTextSize(16);
			routenamevalue.setTextSize(16);

			routenametext.setTextSize(16);
			areanamevalue.setTextSize(16);
			areanametext.setTextSize(16);

			billnovalue.setTextSize(16);
			billnotext.setTextSize(16);

		} else if (width > 501 && width < 600) {
			// The middle band covers widths 502 through 599. The comparisons are strict on both
			// sides.
			amnt_payabale_dynamic3.setTextSize(15);
			label_payable_dynamic3.setTextSize(15);

			label_payable_dynamic2.setTextSize(15);
			amnt_payabale_dynamic2.setTextSize(15);

			label_payable_dynamic.setTextSize(15);
			amnt_payabale_dynamic.setTextSize(15);

			discount_text3.setTextSize(15);
			discount_edit3.setTextSize(15);

			discount_textother.setTextSize(15);
			discount_edittxother.setTextSize(15);

			discount_text.setTextSize(15);
			discount_edittx.setTextSize(15);

			discount_text1.setTextSize(15);
			discount_edit1.setTextSize(15);

			grossChlTxt.setTextSize(15);
			grossChlTextVal.setTextSize(15);

			disc_edit1_qty.setTextSize(15);

			disc_edit1_vat.setTextSize(15);
			discount_text1cst.setTextSize(15);
			disc_edit1_cst.setTextSize(15);

			discount_text1vat.setTextSize(15);
			mChildPayEdit.setTextSize(15);
			discount_text1pay.setTextSize(15);

			shopnameedit.setTextSize(15);
			shopnametext.setTextSize(15);
			addresstext.setTextSize(15);
			addressedit.setTextSize(15);
			routenamevalue.setTextSize(15);
			routenametext.setTextSize(15);
			areanamevalue.setTextSize(15);
			areanametext.setTextSize(15);

			billnovalue.setTextSize(15);
			billnotext.setTextSize(15);
		} else if (width > 260 && width < 500) {

			// This band covers widths 261 through 499. The comparisons are strict on both sides.
			amnt_payabale_dynamic3.setTextSize(14);
			label_payable_dynamic3.setTextSize(14);

			label_payable_dynamic2.setTextSize(14);
			amnt_payabale_dynamic2.setTextSize(14);

			label_payable_dynamic.setTextSize(14);
			amnt_payabale_dynamic.setTextSize(14);

			discount_text3.setTextSize(14);
			discount_edit3.setTextSize(14);

			discount_textother.setTextSize(14);
			discount_edittxother.setTextSize(14);

			discount_text.setTextSize(14);
			discount_edittx.setTextSize(14);

			discount_text1.setTextSize(14);
			discount_edit1.setTextSize(14);

			grossChlTxt.setTextSize(14);
			grossChlTextVal.setTextSize(14);

			disc_edit1_qty.setTextSize(14);

			disc_edit1_vat.setTextSize(14);
			discount_text1cst.setTextSize(14);
			disc_edit1_cst.setTextSize(14);

			discount_text1vat.setTextSize(14);
			mChildPayEdit.setTextSize(14);
			discount_text1pay.setTextSize(14);

			shopnameedit.setTextSize(14);
			shopnametext.setTextSize(14);
			addresstext.setTextSize(14);
			addressedit.setTextSize(14);
			routenamevalue.setTextSize(14);
			routenametext.setTextSize(14);
			areanamevalue.setTextSize(14);
			areanametext.setTextSize(14);

			billnovalue.setTextSize(14);
			billnotext.setTextSize(14);

		} else if (width <= 260) {

			// Widths of 260 px and below get the smallest size.
			amnt_payabale_dynamic3.setTextSize(13);
			label_payable_dynamic3.setTextSize(13);

			label_payable_dynamic2.setTextSize(13);
			amnt_payabale_dynamic2.setTextSize(13);

			label_payable_dynamic.setTextSize(13);
			amnt_payabale_dynamic.setTextSize(13);

			discount_text3.setTextSize(13);
			discount_edit3.setTextSize(13);

			discount_textother.setTextSize(13);
			discount_edittxother.setTextSize(13);

			discount_text.setTextSize(13);
			discount_edittx.setTextSize(13);

			discount_text1.setTextSize(13);
			discount_edit1.setTextSize(13);

			grossChlTxt.setTextSize(13);
			grossChlTextVal.setTextSize(13);

			disc_edit1_qty.setTextSize(13);

			disc_edit1_vat.setTextSize(13);
			discount_text1cst.setTextSize(13);
			disc_edit1_cst.setTextSize(13);

			discount_text1vat.setTextSize(13);
			mChildPayEdit.setTextSize(13);
			discount_text1pay.setTextSize(13);

			shopnameedit.setTextSize(13);
			shopnametext.setTextSize(13);
			addresstext.setTextSize(13);
			addressedit.setTextSize(13);
			routenamevalue.setTextSize(13);
			routenametext.setTextSize(13);
			areanamevalue.setTextSize(13);
			areanametext.setTextSize(13);

			billnovalue.setTextSize(13);
			billnotext.setTextSize(13);
		}

	}

}
