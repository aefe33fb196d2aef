package com.velvirex.billing;
import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * getDefaultDisplay() and getMetrics(), used in displayMetrics(), are deprecated on newer API
 * levels.
 */
@SuppressWarnings("deprecation")
public class ReprintDetailsActivity extends Add {

	Button billno_btn,print,cancel;
	AutoCompleteTextView retailerName, date, billno;
	EditText billno_edit;
	LinearLayout main_layout, select_head,main_header, select_bottom, printbilllayout;
	TextView date_pick, retailer_text,  date_text, noData, billno_text, sno_head, bill_head, snoText, itemText,qtyText, priceText, offerSno, offerQty, offerItemname, vat_Text, vatText, other_Text, otherText, gross_text, gross_amount, dis_Text, disText, net_Text, netText,tot_qtyText, totalqty, curCredit_Text, curCreditText, totcredit_Text, totCreditText, amtPaid_Text, amtPaidText,mAdditionalDiscountText, mAddtionalDiscount,reprintsearchtext;
    TextView mSaleTypeLabel, mSaleTypeValue, mSalesOfficerLabel, mSalesOfficerValue;
	TextView phnovalue, addrText, routeText, areaText, addressText, billText, dateText, tot_priceText, totalText;
	ListView list;
	
	/** Sizes and positions the screen's views as fractions of the display size. */
	@SuppressLint("NewApi")
	private void displayMetrics() {
		// Every view field must be bound before this runs; one still null throws
		// NullPointerException at its first use here. All params are LinearLayout types, so each
		// view's parent is expected to be a LinearLayout.
		DisplayMetrics metrics = new DisplayMetrics();
		// The metrics are in pixels, and every size below is derived from these two values.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// The WRAP_CONTENT arguments are overwritten by the explicit width and height set next.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Multiplying before dividing keeps integer precision; on a 1080 px display 55 * 1080 /
		// 100 = 594, whereas 1080 / 100 * 55 would give 550.
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		// Gravity on LinearLayout params positions the view inside its parent, not the text inside
		// the view.
		layoutParams.gravity = Gravity.CENTER;
		retailerName.setLayoutParams(layoutParams);

		// The drop-down is wider than the 55% field itself; at 1080 px it is 972 px against a 594
		// px field.
		int space = width * 90 / 100;
		retailerName.setDropDownWidth(space);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 35 * width / 100;
		layoutParams.height = height * 6 / 100;
		reprintsearchtext.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.gravity = Gravity.CENTER;
		date.setLayoutParams(layoutParams);

		space = width * 90 / 100;
		date.setDropDownWidth(space);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = width * 60 / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		noData.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width * 30 / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		date_pick.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width * 60 / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		billno_edit.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 15 * width / 100;
		layoutParams.height = height * 8 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.leftMargin = width * 5 / 100;
		layoutParams.gravity = Gravity.CENTER;
		billno_btn.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;
		layoutParams.topMargin = height * 1 / 100;
		layoutParams.bottomMargin = height * 1 / 100;
		layoutParams.gravity = Gravity.CENTER;
		billno.setLayoutParams(layoutParams);

		space = width * 90 / 100;
		billno.setDropDownWidth(space);


		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width =  33 * width / 100;
		layoutParams.height = height * 6 / 100;

		// This margin is computed in double so the half percent is kept; at 1080 px wide it is
		// (int) 5.4 = 5 px, and below 200 px it truncates to 0.
		layoutParams.leftMargin = (int) (0.5 * width / 100);
		layoutParams.rightMargin = (int) (0.5 * width / 100);

		// One LayoutParams object is shared by these three views, so changing a field on it later
		// would move all of them. Every block here allocates a fresh instance before setting
		// fields, so earlier views keep their sizes.
		retailer_text.setLayoutParams(layoutParams);
		date_text.setLayoutParams(layoutParams);
		billno_text.setLayoutParams(layoutParams);

		// Main Layout
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.topMargin = height * 2 / 100;
		layoutParams.bottomMargin = height * 2 / 100;

		main_layout.setLayoutParams(layoutParams);

		// Main Header
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.height = 8 * height / 100;
		layoutParams.topMargin = height * 2 / 100;
		layoutParams.bottomMargin = height * 2 / 100;

		main_header.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The two header cells take 19% and 80%, leaving 1% of the row free.
		layoutParams.width = 19 * width / 100;
		layoutParams.height = 8 * height / 100;
		sno_head.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 80 * width / 100;
		layoutParams.height = 8 * height / 100;
		bill_head.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Item rows use 20 + 40 + 20 + 20 = 100% of the width, and offer rows use 20 + 55 + 25 =
		// 100%.
		layoutParams.width = 20 * width / 100;
		layoutParams.height = height * 6 / 100;

		snoText.setLayoutParams(layoutParams);
		offerSno.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 40 * width / 100;
		layoutParams.height = height * 6 / 100;

		itemText.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 55 * width / 100;
		layoutParams.height = height * 6 / 100;

		offerItemname.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 20 * width / 100;
		layoutParams.height = height * 6 / 100;

		qtyText.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 25 * width / 100;
		layoutParams.height = height * 6 / 100;

		offerQty.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 20 * width / 100;
		layoutParams.height = height * 6 / 100;

		priceText.setLayoutParams(layoutParams);

		// Address
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The left column (3 + 45 + 2) and the right column (2 + 45 + 3) together fill 100% of the
		// width.
		layoutParams.width = 45 * width / 100;
		layoutParams.leftMargin = 3 * width / 100;
		layoutParams.rightMargin = 2 * width / 100;

		phnovalue.setLayoutParams(layoutParams);
		addrText.setLayoutParams(layoutParams);
		routeText.setLayoutParams(layoutParams);
		areaText.setLayoutParams(layoutParams);
		addressText.setLayoutParams(layoutParams);

		// Address
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 45 * width / 100;
		layoutParams.rightMargin = 3 * width / 100;
		layoutParams.leftMargin = 2 * width / 100;


		billText.setLayoutParams(layoutParams);
		dateText.setLayoutParams(layoutParams);


		// Print and Cancel Button layout
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.height = 10 * height / 100;
		layoutParams.width = width;
		// These margins are raw pixels, not screen fractions, so they take up less of the screen
		// on denser displays.
		layoutParams.leftMargin = 1;
		layoutParams.rightMargin = 1;
		layoutParams.topMargin = 20;

		printbilllayout.setLayoutParams(layoutParams);

		// Two buttons at half the width each span the row; an odd width leaves one pixel over
		// (1081 / 2 = 540).
		cancel.setWidth(width/2);
		cancel.setHeight(height/4);

		print.setWidth(width/2);
		print.setHeight(height/4);

		//List View
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.topMargin = 2 * height / 100;

		list.setLayoutParams(layoutParams);

		// select header
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.height = 6 * height / 100;

		select_head.setLayoutParams(layoutParams);

		// select bottom
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Each label takes a 10% left margin plus 30% width, so each label and value pair uses 80%
		// of the row.
		layoutParams.width = 30 * width / 100;
		layoutParams.height = 7 * height / 100;
		layoutParams.topMargin = 2 * height / 100;
		layoutParams.leftMargin = 10 * width / 100;

		vat_Text.setLayoutParams(layoutParams);
		other_Text.setLayoutParams(layoutParams);
		tot_priceText.setLayoutParams(layoutParams);
		gross_text.setLayoutParams(layoutParams);
		dis_Text.setLayoutParams(layoutParams);
		net_Text.setLayoutParams(layoutParams);
		curCredit_Text.setLayoutParams(layoutParams);
		totcredit_Text.setLayoutParams(layoutParams);
		amtPaid_Text.setLayoutParams(layoutParams);
		tot_qtyText.setLayoutParams(layoutParams);
		mSaleTypeLabel.setLayoutParams(layoutParams);
		mSalesOfficerLabel.setLayoutParams(layoutParams);

		// These are the same values as the label params above, but a separate instance, so the
		// value column can be resized without moving the labels.
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = 30 * width / 100;
		layoutParams.height = 7 * height / 100;
		layoutParams.topMargin = 2 * height / 100;
		layoutParams.leftMargin = 10 * width / 100;

		vatText.setLayoutParams(layoutParams);
		otherText.setLayoutParams(layoutParams);
		totalText.setLayoutParams(layoutParams);
		gross_amount.setLayoutParams(layoutParams);
		totalqty.setLayoutParams(layoutParams);
		disText.setLayoutParams(layoutParams);
		mAdditionalDiscountText.setLayoutParams(layoutParams);
		mAddtionalDiscount.setLayoutParams(layoutParams);
        mSaleTypeValue.setLayoutParams(layoutParams);
		netText.setLayoutParams(layoutParams);
		curCreditText.setLayoutParams(layoutParams);
		totCreditText.setLayoutParams(layoutParams);
		amtPaidText.setLayoutParams(layoutParams);
        mSalesOfficerValue.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.width = width;
		layoutParams.topMargin = 2 * height / 100;

		select_bottom.setLayoutParams(layoutParams);

	}

}
