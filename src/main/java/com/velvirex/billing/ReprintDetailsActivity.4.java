package com.velvirex.billing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/*
 * Builds the reprint bill layout in code: the header and item rows, the shop,
 * address, area and route fields, the totals and discount fields, and the text
 * sizes chosen for the screen width.
 */
public class ReprintDetailsActivity extends Add {
	LinearLayout  mChildLayoutbill, mChildHedderbill,mChildHedderarea,mChildHedderroute,mChildHedderShop,mChildHedderadd;
	TextView mGrossTextVal,amnt_payabale_dynamic2,amnt_payabale_dynamic3,amnt_payabale_dynamic,routenamevalue,routenametext,areanametext,areanamevalue,mChildPayEdit,billnotext,billnovalue;
	 View shopView;
	 TextView mLinebill,shopnameedit,shopnametext,addresstext,addressedit,disc_edit1_qty,disc_edit1_vat,disc_edit1_cst;
	 TextView discount_text,discount_edittx,discount_textother,discount_edittxother,discount_edit1,discount_edit3;
	 LinearLayout mChildHedderView;
	// container that the bill layout is added to
	 LinearLayout child_lay;
	// list of the bill items
	 ListView mChildlistLayoutbill;
	 int childPosition = 0;
	 TextView mChildSnoTextbill,mChildItemNameTextbill,mChildQuantityTextbill,mChildConvertionTextbill,mChildPriceTextbill;
	// header row above the item list
	LinearLayout mChildHedderLayoutbill;
	/**
	 * Builds the whole reprint bill view and appends it to child_lay. Every call creates a fresh
	 * set of views and reassigns the fields, so the fields always point at the most recently built
	 * bill.
	 */
	private void addReow(){
		CommonMethods.prtMsg("childPosition value ::::::: " + childPosition);

		// All sizes below come from the display's pixel width and height, not from dp. The same
		// fractions therefore give physically different sizes on screens of different density.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Heights are taken as percentages of this value with integer maths, multiplying before
		// dividing so small percentages don't truncate to zero. For a 1280 px tall screen, a 6%
		// row is 1280*6/100 = 76 px and a 1% strip is 12 px.
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;

		mLinebill = new TextView(this);
		mLinebill.setBackgroundColor(Color.parseColor("#f07630"));

		// The header cells are added to mChildHedderLayoutbill before their own LayoutParams
		// exist. Their sizes are assigned further down, which still works because nothing is
		// measured until the view tree is laid out.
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

		// The column labelled "Qty" is mChildConvertionTextbill, not mChildQuantityTextbill.
		// mChildQuantityTextbill carries the "Tax" label.
		mChildConvertionTextbill = new TextView(this);
		mChildConvertionTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildConvertionTextbill.setText("Qty");
		mChildConvertionTextbill.setTextColor(Color.WHITE);
		mChildConvertionTextbill.setGravity(Gravity.CENTER);

		mChildQuantityTextbill = new TextView(this);
		mChildQuantityTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildQuantityTextbill.setText("Tax(\u20B9)");
		mChildQuantityTextbill.setTextColor(Color.WHITE);
		// GONE removes this column from layout, including its width and left margin. The visible
		// header is then serial, item name, "Qty" and price at 9 + 45 + 12 + 31 = 97% of the width
		// plus four 3 px margins. On a 720 px screen that is 64 + 324 + 86 + 223 + 12 = 709 px.
		// Making this column visible adds another 86 px and pushes the row to 795 px, past the
		// screen edge.
		mChildQuantityTextbill.setVisibility(View.GONE);
		mChildQuantityTextbill.setGravity(Gravity.CENTER);

		mChildPriceTextbill = new TextView(this);
		mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildPriceTextbill.setText("Price(\u20B9)");
		mChildPriceTextbill.setTextColor(Color.WHITE);
		mChildPriceTextbill.setGravity(Gravity.CENTER);


		// The order of addView calls here is the left-to-right column order of the header row.
		mChildHedderLayoutbill = new LinearLayout(this);
		mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderLayoutbill.addView(mChildSnoTextbill);
		mChildHedderLayoutbill.addView(mChildItemNameTextbill);
		mChildHedderLayoutbill.addView(mChildConvertionTextbill);
		mChildHedderLayoutbill.addView(mChildQuantityTextbill);
		mChildHedderLayoutbill.addView(mChildPriceTextbill);

        // shopView is the coloured divider strip drawn at the very top of the bill. A plain View
        // with WRAP_CONTENT takes all the height its parent offers, so the strip is as tall as
        // hl1view (1% of the screen height).
        shopView =  new View(this);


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



		// Label views in the fields section use 15 px left and top padding, and value views mostly
		// use 5 px. Keeping these consistent keeps the labels and values aligned across the bill,
		// area, route and shop rows.
		shopnametext =new TextView(this);
		shopnametext.setText("Shop Name  : ");

		shopnametext.setTextColor(Color.BLACK);
		shopnametext.setPadding(15, 15, 0, 0);
		shopnametext.setGravity(Gravity.CENTER);
		shopnametext.setTypeface(null,Typeface.BOLD);


		billnotext =new TextView(this);
		billnotext.setText("BILL No          :");
		billnotext.setTextColor(Color.BLACK);
		billnotext.setPadding(15, 15, 0, 0);
		billnotext.setGravity(Gravity.CENTER);
		billnotext.setTypeface(null,Typeface.BOLD);


		billnovalue =new TextView(this);
		billnovalue.setTextColor(Color.BLACK);
		billnovalue.setPadding(15, 15, 0, 0);
		billnovalue.setGravity(Gravity.CENTER);


		areanametext =new TextView(this);
		areanametext.setText("Area Name   :");
		areanametext.setTextColor(Color.BLACK);
		areanametext.setPadding(15, 15, 0, 0);
		areanametext.setGravity(Gravity.CENTER);
		areanametext.setTypeface(null,Typeface.BOLD);

		areanamevalue =new TextView(this);
		areanamevalue.setTextColor(Color.BLACK);
		areanamevalue.setPadding(15, 15, 0, 0);
		areanamevalue.setGravity(Gravity.CENTER);



		routenametext =new TextView(this);
		routenametext.setText("Route Name :");
		routenametext.setTextColor(Color.BLACK);
		routenametext.setPadding(15, 15, 0, 0);
		routenametext.setGravity(Gravity.CENTER);
		routenametext.setTypeface(null,Typeface.BOLD);

		routenamevalue =new TextView(this);
		routenamevalue.setTextColor(Color.BLACK);
		routenamevalue.setPadding(15, 15, 0, 0);
		routenamevalue.setGravity(Gravity.CENTER);




		shopnameedit=new TextView(this);
		shopnameedit.setTextColor(Color.BLACK);
		shopnameedit.setPadding(5, 5, 0, 0);
		shopnameedit.setGravity(Gravity.CENTER);


		addresstext =new TextView(this);
		addresstext.setText("Address         :");
		addresstext.setTextColor(Color.BLACK);
		addresstext.setPadding(15, 15, 0, 0);
		addresstext.setTypeface(null,Typeface.BOLD);


		addressedit=new TextView(this);
		addressedit.setTextColor(Color.BLACK);
		addressedit.setPadding(15, 5, 0, 0);





		// The FILL_PARENT width passed to each LayoutParams constructor is replaced straight away
		// by an explicit pixel width. The height is likewise replaced by an explicit percentage
		// wherever one is set, so the constructor arguments only matter where a dimension is left
		// untouched.
		LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutsh.width =width;
		// The bill number, area, route and shop rows are each 6% of the screen height, so a value
		// that wraps to a second line can be clipped.
		horizontalLayoutsh.height=(height*6)/100;
		LinearLayout hl1sh  = new LinearLayout(this);
		hl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hl1sh.setLayoutParams(horizontalLayoutsh);

		LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLsh.width =(width*35)/100;

		LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh.width =width;
		verticalLayoutsh.height=(height*6)/100;
		LinearLayout vl1sh  = new LinearLayout(this);
		vl1sh.setOrientation(LinearLayout.HORIZONTAL);
		vl1sh.setLayoutParams(verticalLayoutsh);

		LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		billlaysh.width =width;
		billlaysh.height=(height*6)/100;
		LinearLayout billsh  = new LinearLayout(this);
		billsh.setOrientation(LinearLayout.HORIZONTAL);
		billsh.setLayoutParams(billlaysh);
		billsh.addView(billnotext);
		billsh.addView(billnovalue);


		LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh1.width =width;
		verticalLayoutsh1.height=(height*6)/100;
		LinearLayout hhl1sh  = new LinearLayout(this);
		hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hhl1sh.setLayoutParams(verticalLayoutsh1);

		// Each field row is a label view followed by its value view. The value views get their
		// text elsewhere; this method leaves them empty.
		vl1sh.addView(areanametext);
		vl1sh.addView(areanamevalue);
		hhl1sh.addView(routenametext);
		hhl1sh.addView(routenamevalue);
		hl1sh.addView(shopnametext);
		hl1sh.addView(shopnameedit);

		// Each field row is wrapped once more in its own mChildHedder* layout, and those wrappers
		// are what get stacked in mChildLayoutbill.
		mChildHedderbill.addView(billsh);
		mChildHedderarea.addView(vl1sh);
		mChildHedderroute.addView(hhl1sh);
		mChildHedderShop.addView(hl1sh);








		// The address block is vertical and given 18% of the screen height, three times a normal
		// field row. This puts the label above the value and leaves room for an address that wraps
		// over several lines.
		LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutadd.width =width;
		horizontalLayoutadd.height=(height*18)/100;
		LinearLayout hl1add  = new LinearLayout(this);
		hl1add.setOrientation(LinearLayout.VERTICAL);
		hl1add.setLayoutParams(horizontalLayoutadd);

		LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLadd.width =(width*35)/100;

		LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1add.width =(width*65)/100;
		disc_editLP1add.height=(height*9)/100;

		hl1add.addView(addresstext);
		hl1add.addView(addressedit);

		mChildHedderadd.addView(hl1add);



		// The divider row is 1% of the screen height, for example 12 px on a 1280 px tall screen.
		// shopView inherits that height.
		LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutview.width =width;
		horizontalLayoutview.height=(height*1)/100;
		LinearLayout hl1view  = new LinearLayout(this);
		hl1view.setOrientation(LinearLayout.HORIZONTAL);
		hl1view.setLayoutParams(horizontalLayoutview);

		LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLview.width =(width);

		shopView.setLayoutParams(disc_textLview);

		hl1view.addView(shopView);
		mChildHedderView.addView(hl1view);

		mChildlistLayoutbill = new ListView(this);

		// Header column widths are percentages of the screen width, each with a 3 px left margin
		// and the same 6% row height as the field rows above.
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width =(int) ((width* 9)/100) ;
		ItemSnoParams.height=(int) ((height * 6)/100) ;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mChildSnoTextbill.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemNameParams.width =(int) ((width* 45)/100) ;
		ItemNameParams.height=(int) ((height * 6)/100);
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mChildItemNameTextbill.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width =(int) ((width * 12)/100) ;
		ItemquantityParams.height=(int) ((height * 6)/100);
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mChildQuantityTextbill.setLayoutParams(ItemquantityParams);


		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemconParams.width =(int) ((width * 12)/100) ;
		ItemconParams.height=(int) ((height * 6)/100);
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mChildConvertionTextbill.setLayoutParams(ItemconParams);


		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width =(int) ((width * 31)/100);
		ItemPriceParams.height=(int) ((height * 6)/100);
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mChildPriceTextbill.setLayoutParams(ItemPriceParams);


		// The item list spans the full pixel width and is centred. Its height is left as
		// WRAP_CONTENT, so it is sized by the items it holds rather than by a fixed percentage.
		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		listParams.width =width;
		listParams.gravity = Gravity.CENTER;
		mChildlistLayoutbill.setLayoutParams(listParams);

		// The child order in this vertical layout is the on-screen order of the bill. It runs:
		// divider, bill number, area, route, shop, address, column header, item list, then the
		// totals rows appended below.
		mChildLayoutbill = new LinearLayout(this);
		mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);
       mChildLayoutbill.addView(mChildHedderView);
		mChildLayoutbill.addView(mChildHedderbill);
		mChildLayoutbill.addView(mChildHedderarea);
		mChildLayoutbill.addView(mChildHedderroute);
		mChildLayoutbill.addView(mChildHedderShop);
		mChildLayoutbill.addView(mChildHedderadd);
		mChildLayoutbill.addView(mChildHedderLayoutbill);
		mChildLayoutbill.addView(mChildlistLayoutbill);


		// Each totals row is 10% of the screen height. It holds a label taking 45% of the width
		// and a value box taking 63% of the width and 7% of the height.
		LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutqty.width =width;
		horizontalLayoutqty.height=(height*10)/100;
		LinearLayout hl1qty  = new LinearLayout(this);
		hl1qty.setOrientation(LinearLayout.HORIZONTAL);
		hl1qty.setLayoutParams(horizontalLayoutqty);

		LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1qty.width =(width*45)/100;

		TextView discount_text1qty =new TextView(this);
		discount_text1qty.setText("Total Qty(KG)        ");
		discount_text1qty.setTextColor(Color.BLACK);
		discount_text1qty.setPadding(15, 15, 0, 0);

		discount_text1qty.setLayoutParams(disc_textLP1qty);

		LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1qty.width =(width*63)/100;
		disc_editLP1qty.height=(height*7)/100;
		disc_edit1_qty=new TextView(this);
		disc_edit1_qty.setTextColor(Color.BLACK);
		disc_edit1_qty.setLayoutParams(disc_editLP1qty);
		disc_edit1_qty.setPadding(5, 5, 0, 0);


		hl1qty.addView(discount_text1qty);
		hl1qty.addView(disc_edit1_qty);

		// The totals rows are appended in this order: total quantity, payment mode, total VAT,
		// other tax, total price, gross amount, discount, other discount, net amount, amount paid.
		// Reordering these addView calls reorders the printed bill.
		mChildLayoutbill.addView(hl1qty);



		LinearLayout.LayoutParams horizontalLayoutpay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutpay.width =width;
		horizontalLayoutpay.height=(height*10)/100;
		LinearLayout hl1pay  = new LinearLayout(this);
		hl1pay.setOrientation(LinearLayout.HORIZONTAL);
		hl1pay.setLayoutParams(horizontalLayoutpay);

		LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1pay.width =(width*45)/100;

		TextView discount_text1pay =new TextView(this);
		discount_text1pay.setText("Payment By      ");
		discount_text1pay.setTextColor(Color.BLACK);
		discount_text1pay.setPadding(15, 15, 0, 0);

		discount_text1pay.setLayoutParams(disc_textLP1pay);

		LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1pay.width =(width*63)/100;
		disc_editLP1pay.height=(height*7)/100;
		mChildPayEdit=new TextView(this);
		mChildPayEdit.setTextColor(Color.BLACK);
		mChildPayEdit.setLayoutParams(disc_editLP1pay);
		mChildPayEdit.setPadding(5, 5, 0, 0);
		// The payment mode shown is always the fixed text "Cash"; nothing in this method changes
		// it.
		mChildPayEdit.setText("Cash");


		hl1pay.addView(discount_text1pay);
		hl1pay.addView(mChildPayEdit);

		mChildLayoutbill.addView(hl1pay);


		LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width =width;
		horizontalLayoutvat.height=(height*10)/100;
		LinearLayout hl1vat  = new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);

		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1vat.width =(width*45)/100;

		TextView discount_text1vat =new TextView(this);
		discount_text1vat.setText("Total Vat(\u20B9)         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);

		discount_text1vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width =(width*63)/100;
		disc_editLP1vat.height=(height*7)/100;
		disc_edit1_vat=new TextView(this);
		disc_edit1_vat.setTextColor(Color.BLACK);
		disc_edit1_vat.setLayoutParams(disc_editLP1vat);
		disc_edit1_vat.setPadding(5, 5, 0, 0);


		hl1vat.addView(discount_text1vat);
		hl1vat.addView(disc_edit1_vat);

		mChildLayoutbill.addView(hl1vat);




		LinearLayout.LayoutParams horizontalLayoutcst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutcst.width =width;
		horizontalLayoutcst.height=(height*10)/100;
		LinearLayout hl1cst  = new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);

		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width =(width*45)/100;

		TextView discount_text1cst =new TextView(this);
		discount_text1cst.setText("Other Tax(\u20B9)         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);

		discount_text1cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width =(width*63)/100;
		disc_editLP1cst.height=(height*7)/100;
		disc_edit1_cst=new TextView(this);
		disc_edit1_cst.setTextColor(Color.BLACK);
		disc_edit1_cst.setLayoutParams(disc_editLP1cst);
		disc_edit1_cst.setPadding(5, 5, 0, 0);


		hl1cst.addView(discount_text1cst);
		hl1cst.addView(disc_edit1_cst);

		mChildLayoutbill.addView(hl1cst);




		LinearLayout.LayoutParams horizontalLayout1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout1.width =width;
		horizontalLayout1.height=(height*10)/100;
		LinearLayout hl1  = new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);

		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1.width =(width*45)/100;

		TextView discount_text1 =new TextView(this);
		discount_text1.setText("Total Price(\u20B9)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);

		discount_text1.setLayoutParams(disc_textLP1);

		LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1.width =(width*63)/100;
		disc_editLP1.height=(height*7)/100;
		discount_edit1=new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);


		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);

		mChildLayoutbill.addView(hl1);

		//Gross Amount
		LinearLayout.LayoutParams grossLay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		grossLay.width =width;
		grossLay.height=(height*10)/100;
		LinearLayout grossLinear  = new LinearLayout(this);
		grossLinear.setOrientation(LinearLayout.HORIZONTAL);
		grossLinear.setLayoutParams(grossLay);

		//text
		LinearLayout.LayoutParams grossText_param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		grossText_param.width =(width*45)/100;

		TextView grossText =new TextView(this);
		grossText.setText("Gross Amount(\u20B9)         ");
		grossText.setTextColor(Color.BLACK);
		grossText.setPadding(15, 15, 0, 0);

		grossText.setLayoutParams(grossText_param);

		LinearLayout.LayoutParams grossVal_param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		grossVal_param.width =(width*63)/100;
		grossVal_param.height=(height*7)/100;
		mGrossTextVal=new TextView(this);
		mGrossTextVal.setTextColor(Color.BLACK);
		mGrossTextVal.setLayoutParams(grossVal_param);
		mGrossTextVal.setPadding(5, 5, 0, 0);


		grossLinear.addView(grossText);
		grossLinear.addView(mGrossTextVal);

		mChildLayoutbill.addView(grossLinear);



		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout.width =width;
		horizontalLayout.height=(height*10)/100;
		// The discount and other-discount rows add a 1% top margin, which sets them slightly apart
		// from the rows above.
		horizontalLayout.topMargin=(height*1)/100;
		LinearLayout hl  = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);

		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP.width =(width*45)/100;

		 discount_text =new TextView(this);
		discount_text.setText("Discount Price(\u20B9)");
		discount_text.setPadding(15, 15, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);

		LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP.width =(width*63)/100;
		disc_editLP.height=(height*7)/100;
		discount_edittx=new TextView(this);
		discount_edittx.setTextColor(Color.BLACK);
		discount_edittx.setLayoutParams(disc_editLP);
		// The input type combines number, signed and decimal flags, so the accepted format allows
		// a leading minus sign and a fractional part.
		discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        discount_edittx.setPadding(5, 5, 0, 0);




		hl.addView(discount_text);
		hl.addView(discount_edittx);



		mChildLayoutbill.addView(hl);



		LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutother.width =width;
		horizontalLayoutother.height=(height*10)/100;
		horizontalLayoutother.topMargin=(height*1)/100;
		LinearLayout hlother  = new LinearLayout(this);
		hlother.setOrientation(LinearLayout.HORIZONTAL);
		hlother.setLayoutParams(horizontalLayoutother);

		LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLPother.width =(width*45)/100;

		discount_textother =new TextView(this);
		discount_textother.setText("Other Discount(\u20B9)");
		discount_textother.setPadding(15, 15, 0, 0);
		discount_textother.setTextColor(Color.BLACK);
		discount_textother.setLayoutParams(disc_textLPother);

		LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLPother.width =(width*63)/100;
		disc_editLPother.height=(height*7)/100;
		discount_edittxother=new TextView(this);
		discount_edittxother.setTextColor(Color.BLACK);
		discount_edittxother.setLayoutParams(disc_editLPother);
		discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		discount_edittxother.setPadding(5, 5, 0, 0);




		hlother.addView(discount_textother);
		hlother.addView(discount_edittxother);



		mChildLayoutbill.addView(hlother);



		LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width =width;
		horizontalLayout3.height=(height*10)/100;
		LinearLayout hl3  = new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);

		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP3.width =(width*45)/100;

		TextView discount_text3 =new TextView(this);
		discount_text3.setText("Net Amount(\u20B9)          ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(15, 15, 0, 0);

		discount_text3.setLayoutParams(disc_textLP3);

		LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP3.width =(width*63)/100;
		disc_editLP3.height=(height*7)/100;
		discount_edit3=new TextView(this);
		discount_edit3.setTextColor(Color.BLACK);
		discount_edit3.setLayoutParams(disc_editLP3);
		discount_edit3.setPadding(5, 5, 0, 0);



		hl3.addView(discount_text3);
		hl3.addView(discount_edit3);

		mChildLayoutbill.addView(hl3);



		LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical3.width =width;
		vertical3.height=(height*10)/100;
		LinearLayout vl2  = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
		vl2.setLayoutParams(vertical3);

		LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		amnt_textLP3.width =(width*45)/100;

		TextView label_payable_dynamic =new TextView(this);
		label_payable_dynamic.setText("Amount Paid(\u20B9)           ");
		label_payable_dynamic.setTextColor(Color.BLACK);
		label_payable_dynamic.setPadding(15, 15, 0, 0);
		label_payable_dynamic.setLayoutParams(amnt_textLP3);
		LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		amnt_editLP3.width =(width*63)/100;
		amnt_editLP3.height=(height*7)/100;
		amnt_payabale_dynamic=new TextView(this);
		amnt_payabale_dynamic.setTextColor(Color.BLACK);
		amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
		amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
		amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);


		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);


		LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical4.width =width;
		vertical4.height=(height*10)/100;
		LinearLayout vl3  = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
		vl3.setLayoutParams(vertical4);

		LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		prev_textLP3.width =(width*45)/100;

		TextView label_payable_dynamic2 =new TextView(this);
		label_payable_dynamic2.setText("Total Credit(\u20B9)             ");
		label_payable_dynamic2.setTextColor(Color.BLACK);
		label_payable_dynamic2.setPadding(15, 15, 0, 0);

		label_payable_dynamic2.setLayoutParams(prev_textLP3);
		LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		prev_editLP3.width =(width*63)/100;
		prev_editLP3.height=(height*7)/100;
		amnt_payabale_dynamic2=new TextView(this);
		amnt_payabale_dynamic2.setTextColor(Color.BLACK);
		amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
		amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);

		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);

		LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical5.width =width;
		vertical5.height=(height*10)/100;
		LinearLayout vl4  = new LinearLayout(this);
		vl4.setOrientation(LinearLayout.HORIZONTAL);
		vl4.setLayoutParams(vertical5);

		LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		current_textLP3.width =(width*45)/100;

		TextView label_payable_dynamic3 =new TextView(this);
		label_payable_dynamic3.setText("Current Credit(\u20B9)           ");
		label_payable_dynamic3.setTextColor(Color.BLACK);
		label_payable_dynamic3.setPadding(15, 15, 0, 0);

		label_payable_dynamic3.setLayoutParams(current_textLP3);
		LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		current_editLP3.width =(width*63)/100;
		current_editLP3.height=(height*7)/100;
		amnt_payabale_dynamic3=new TextView(this);
		amnt_payabale_dynamic3.setTextColor(Color.BLACK);
		amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
		amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);

		vl4.addView(label_payable_dynamic3);
		vl4.addView(amnt_payabale_dynamic3);







		mChildLayoutbill.addView(vl2);
		// child_lay is not assigned in this method. It must already refer to an attached layout
		// when this runs, otherwise addView throws a NullPointerException.
		child_lay.addView(mChildLayoutbill);

		// Text size is chosen from the pixel width in bands: 16 sp at 600 px and above, 15 sp in
		// the next band down, 14 sp below that, and 13 sp at 260 px and under. setTextSize(int) is
		// interpreted in scaled pixels, so the user's font scale still applies on top of these
		// values.
		if(width>=600){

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
			mGrossTextVal.setTextSize(16);
			grossText.setTextSize(16);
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
		}else if (width>501 && width <600){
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
			mGrossTextVal.setTextSize(15);
			grossText.setTextSize(15);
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
		}else if (width>260 && width <500){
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
			mGrossTextVal.setTextSize(14);
			grossText.setTextSize(14);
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
		}
		else if (width<=260){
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
			mGrossTextVal.setTextSize(13);
			grossText.setTextSize(13);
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
