package com.velvirex.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Activity whose view sizes are computed as percentages of the screen in displayMetrix, and whose
 * date picker starts from the date stored by currentDate.
 */
public class BillingListview extends Activity {
	TextView popup_text;
	InstantAutoComplete dealer, cash, route;
	AutoCompleteTextView item;
	ListView lv;
	LinearLayout main, top_layout;
	Button ok, date_btn;
	Button prbutton;

	// Date
	public int year;
	public int month;
	public int day;
	TextView date_pick1, date_pick2;
	TextView sub_head_text, route_name, out_standing_text, price_text1,
			out_standing_text1, totPrice_text2;
	/**
	 * Records which dialog id was last created; onCreateDialog sets it to 2.
	 */
	int cur = 0;
	TextView totalrow, totalPrice;
	String date_value;
	String today_date;
	TextView cancelBillDatePicker;

	/**
	 * Every view field used here must already be bound, or the first setLayoutParams or
	 * setTextSize call on a null field throws.
	 */
	private void displayMetrix() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		// Stored before the drop-down widths below, which read these constants rather than the
		// local values.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popup_params.width = width;
		// Multiplying before dividing keeps small fractions from truncating to zero; with a 1280
		// px height this gives 1280 * 6 / 100 = 76 px, whereas height * (6 / 100) would always be
		// 0.
		popup_params.height = height * 6 / 100;
		popup_params.topMargin = height * 15 / 100;
		popup_params.gravity = Gravity.CENTER;

		popup_text.setLayoutParams(popup_params);
		LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btn_params.width = width * 35 / 100;
		btn_params.height = height * 6 / 100;
		btn_params.topMargin = height * 5 / 100;
		btn_params.bottomMargin = width * 2 / 100;
		btn_params.gravity = Gravity.CENTER;

		prbutton.setLayoutParams(btn_params);

		LinearLayout.LayoutParams distanceViewLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		distanceViewLayout.width = width * 39 / 100;
		distanceViewLayout.height = height * 8 / 100;
		distanceViewLayout.leftMargin = width * 2 / 100;
		distanceViewLayout.topMargin = height * 2 / 100;

		// Both views share one params object, so changing a field of it later resizes both.
		sub_head_text.setLayoutParams(distanceViewLayout);
		route_name.setLayoutParams(distanceViewLayout);

		LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		auto_complete_text.width = width * 50 / 100;
		auto_complete_text.height = height * 8 / 100;
		auto_complete_text.topMargin = height * 3 / 100;
		auto_complete_text.leftMargin = width * 3 / 100;
		auto_complete_text.bottomMargin = height * 2 / 100;
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		auto_complete_text.gravity = Gravity.CENTER;
		dealer.setLayoutParams(auto_complete_text);
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		// Padding here is in raw pixels, not scaled by density.
		dealer.setPadding(10, 0, 0, 0);
		cash.setLayoutParams(auto_complete_text);
		cash.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		cash.setPadding(10, 0, 0, 0);
		item.setLayoutParams(auto_complete_text);
		item.setPadding(10, 0, 0, 0);
		item.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		route.setLayoutParams(auto_complete_text);
		route.setPadding(10, 0, 0, 0);
		route.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);

		LinearLayout.LayoutParams date_img = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		date_img.width = width * 8 / 100;
		date_img.height = height * 8 / 100;
		date_img.leftMargin = width * 5 / 100;
		date_img.topMargin = height * 2 / 100;
		date_btn.setLayoutParams(date_img);

		LinearLayout.LayoutParams ok_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ok_params.width = width * 20 / 100;
		ok_params.height = height * 6 / 100;
		ok_params.topMargin = height * 2 / 100;
		ok.setLayoutParams(ok_params);

		LinearLayout.LayoutParams out_amount_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		out_amount_params.width = width * 6 / 100;
		out_amount_params.height = height * 5 / 100;
		out_amount_params.leftMargin = width * 35 / 100;
		out_amount_params.topMargin = height * 1 / 100;
		out_standing_text.setLayoutParams(out_amount_params);

		LinearLayout.LayoutParams out_amount_params1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		out_amount_params1.width = width * 48 / 100;
		out_amount_params1.height = height * 7 / 100;
		out_amount_params1.topMargin = height * 1 / 100;
		out_standing_text1.setLayoutParams(out_amount_params1);

		LinearLayout.LayoutParams top_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		top_layoutParams.width = width;
		top_layoutParams.height = height * 10 / 100;
		top_layoutParams.gravity = Gravity.CENTER;
		top_layout.setLayoutParams(top_layoutParams);

		LinearLayout.LayoutParams main_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		main_layoutParams.width = width;
		main_layoutParams.height = height * 10 / 100;
		main_layoutParams.topMargin = height * 2 / 100;
		main.setLayoutParams(main_layoutParams);

		LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		date_layoutParams.width = width * 30 / 100;
		date_layoutParams.height = height * 8 / 100;
		date_layoutParams.topMargin = height * 2 / 100;
		date_layoutParams.leftMargin = width * 3 / 100;

		// Same sharing rule: both date fields use one params instance.
		date_pick1.setLayoutParams(date_layoutParams);
		date_pick2.setLayoutParams(date_layoutParams);

		LinearLayout.LayoutParams price_layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		price_layoutParams.topMargin = height * 5 / 100;
		price_layoutParams.bottomMargin = height * 3 / 100;
		price_layoutParams.leftMargin = width * 2 / 100;
		price_layoutParams.width = width * 20 / 100;
		price_layoutParams.height = height * 6 / 100;
		price_layoutParams.gravity = Gravity.CENTER;

		// totalrow, totalPrice and cancelBillDatePicker all hold this one params instance.
		totalrow.setLayoutParams(price_layoutParams);
		totalPrice.setLayoutParams(price_layoutParams);

		LinearLayout.LayoutParams price_layoutParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		price_layoutParams1.topMargin = height * 5 / 100;
		price_layoutParams1.bottomMargin = height * 3 / 100;

		price_layoutParams1.width = width * 18 / 100;
		price_layoutParams1.height = height * 6 / 100;
		price_layoutParams1.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams price_layout_textParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		price_layout_textParams.topMargin = height * 6 / 100;
		price_layout_textParams.leftMargin = width * 2 / 100;
		price_layout_textParams.height = height * 6 / 100;
		price_layout_textParams.width = width * 20 / 100;
		price_layout_textParams.bottomMargin = height * 3 / 100;
		price_layout_textParams.gravity = Gravity.CENTER;

		price_text1.setLayoutParams(price_layout_textParams);
		totPrice_text2.setLayoutParams(price_layout_textParams);

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.width = width * 9 / 100;
		buttonParams.height = height * 7 / 100;
		buttonParams.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams1.width = width * 15 / 100;
		buttonParams1.height = height * 10 / 100;

		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams3.width = width * 22 / 100;
		buttonParams3.height = height * 10 / 100;
		buttonParams3.leftMargin = width * 5 / 100;

		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams2.width = width * 21 / 100;
		buttonParams2.height = height * 10 / 100;
		buttonParams2.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams listview_Params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		listview_Params.width = width;
		listview_Params.height = height * 60 / 100;
		lv.setLayoutParams(listview_Params);

		LinearLayout.LayoutParams osa_layout_text = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Raw pixel margin, unlike the screen-percentage margins around it.
		osa_layout_text.topMargin = 5;
		osa_layout_text.height = height * 7 / 100;
		osa_layout_text.width = width;
		osa_layout_text.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams row_layout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		row_layout.width = width * 30 / 100;
		row_layout.height = height * 8 / 100;
		row_layout.topMargin = 2;

		LinearLayout.LayoutParams cancelDateParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cancelDateParams.topMargin = height * 3 / 100;
		cancelDateParams.bottomMargin = height * 2 / 100;
		cancelDateParams.width = width * 40 / 100;
		cancelDateParams.height = height * 6 / 100;
		cancelDateParams.gravity = Gravity.CENTER;

		cancelBillDatePicker.setLayoutParams(price_layoutParams);
		cancelBillDatePicker.setGravity(Gravity.CENTER);

		// Thresholds compare pixel width, not density-independent width, so a 480 px screen gets
		// 18f and anything under 300 px gets 14f.
		if (width >= 600) {
			popup_text.setTextSize(22f);
			ok.setTextSize(22f);
			prbutton.setTextSize(22f);
		} else if (width < 600 && width >= 500) {
			popup_text.setTextSize(20f);
			ok.setTextSize(20f);
			prbutton.setTextSize(20f);
		} else if (width < 500 && width >= 400) {
			popup_text.setTextSize(18f);
			ok.setTextSize(18f);
			prbutton.setTextSize(18f);
		} else if (width < 400 && width >= 300) {
			popup_text.setTextSize(16f);
			ok.setTextSize(16f);
			prbutton.setTextSize(16f);
		} else {
			popup_text.setTextSize(14f);
			ok.setTextSize(14f);
			prbutton.setTextSize(14f);
		}
	}

	/**
	 * Fills today_date, date_value and the year, month and day fields from the current time; both
	 * strings start out equal, in dd-MM-yyyy form.
	 */
	private void currentDate() {
		// --------------Getting Current Date
		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg("Current time => " + c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time =>1   " + formattedDate1);

		today_date = formattedDate1;
		date_value = df1.format(c.getTime());
		year = c.get(Calendar.YEAR);
		// Calendar.MONTH runs from 0 to 11, which is what DatePickerDialog expects, so no
		// adjustment is made.
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		CommonMethods.prtMsg("year  " + year + "month  " + month + "day  "
				+ day);
		// --------------ends here
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 2:
			cur = 2;
			// Opens on the year, month and day fields, so currentDate must have run first or the
			// picker starts from the zero defaults.
			dialog = new DatePickerDialog(this, mCancelBillDateSetListener,
					year, month, day);
			break;

		}
		return dialog;
	}
}
