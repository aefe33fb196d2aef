package com.velvirex.billing;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Sale screen built on Add. It holds references to its layout's views, and intVariable binds them.
 * The view fields stay null until intVariable has run.
 */
public class SaleScreen extends Add {
	
	Button mSplitBut;
	Button mCancelBut;
	Button mPrintBut;
	Button mOfferButton;
	EditText mChildSalesOfficeredit;
	TextView mChildSalesOfficer;
	
	EditText mDiscountinvEdit;
	LinearLayout mItemHedderLayout;
	LinearLayout mDynamicItemLayout;
	LinearLayout mDynamicOfferItemLayout;
	LinearLayout mOfferHedderLayout;
	LinearLayout mHedderLayout;
	LinearLayout mAreaLayout;
	LinearLayout mRouteLayout;
	LinearLayout mShopAddressLayout;
	LinearLayout mVatLayout;
	LinearLayout mOtherTaxLayout;
	LinearLayout mPriceLayout;
	LinearLayout mDiscountLayout;
	LinearLayout mAmountPaidLayout;
	LinearLayout mNetAmountLayout;
	LinearLayout mCurrentCreditLayout;
	LinearLayout mTotalCreditLayout;
	LinearLayout mAmountRecivedLayout;
	LinearLayout mButtonLayout;
	LinearLayout mDiscountradioLayout;
	LinearLayout mfreeAddressLayout;
	LinearLayout mChildSalesOfficerLayout;
	TextView mHedderText;
	TextView mAreaText;
	TextView mRouteText;
	TextView mItemSnoText;
	TextView mItemNameText;
	TextView mItemQuantityText;
	TextView mItemPriceText;
	TextView mOfferSNoText;
	TextView mOfferNameText;
	TextView mOfferQuantityText;
	TextView mOfferConversionText;
	TextView mOfferHedderText;
	TextView mItemConversionText;
	
	TextView mNetAmountText;
	TextView mVatText;
	TextView mOtherTaxText;
	TextView mPriceText;
	TextView mDiscountText;
	TextView mAmountPaidText;
	TextView mCurrentCreditText;
	TextView mTotalCreditText;
	TextView mAmountRecivedText;
	LinearLayout mChildLayout;
	InstantAutoComplete mAreaEdit;
	InstantAutoComplete mRouteEdit;
	InstantAutoComplete mShopNameEdit;
	ImageView menuhomeimage;
	
	TextView mShopAddressEdit;
	TextView mVatEdit;
	TextView mOtherTaxEdit;
	TextView mPriceEdit;
	EditText mDiscountEdit;
	
	TextView mNetAmountEdit;
	EditText mAmountPaidEdit;
	TextView mCurrentCreditEdit;
	TextView mTotalCreditEdit;
	EditText mAmountRecivedEdit;
	RadioGroup dis_type;
	RadioButton per_radio;
	RadioButton rupee_radio;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	View line;
	
	EditText mfreetext_shop;
	EditText mfreetext_addr;
	/**
	 * Neither delete method below uses this field. Each opens and closes its own local instance.
	 */
	KeralaBillingdb db;
	
	/**
	 * Empties the whole report table. A null where-clause in SQLiteDatabase.delete matches every
	 * row. Any exception is printed and swallowed, so the caller can't tell whether rows were
	 * removed.
	 */
	private void deletereportDB(){
		try {
			// This local shadows the db field, so the field is never opened or closed here.
			KeralaBillingdb db=new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("report", null, null);
			CommonMethods.prtMsg("Cleared report table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties the whole retailer table, in the same way as deletereportDB. Failures are printed
	 * and swallowed.
	 */
	public void deleteretailertDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("retailer", null, null);
			CommonMethods.prtMsg("Cleared retailer table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Binds every view field from the current content view. Run it only after the layout holding
	 * these ids is set; otherwise findViewById returns null. In that case the preloader calls near
	 * the end throw a NullPointerException. Each cast requires the layout to declare that id with
	 * a matching view type, or a ClassCastException is thrown.
	 */
	public void intVariable(){
		mChildSalesOfficeredit = (EditText) findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
		
		mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
		mHedderLayout = (LinearLayout)findViewById(R.id.hedder_layout);
		
		mAreaLayout = (LinearLayout)findViewById(R.id.area_layout);
		mRouteLayout = (LinearLayout)findViewById(R.id.route_layout);
		mShopAddressLayout = (LinearLayout)findViewById(R.id.shop_address_layout);
		mItemHedderLayout = (LinearLayout)findViewById(R.id.items_hedder_layout);
		mDynamicItemLayout = (LinearLayout)findViewById(R.id.dynamic_items_layout);
		mVatLayout = (LinearLayout)findViewById(R.id.vat_layout);
		mOtherTaxLayout = (LinearLayout)findViewById(R.id.other_tax_layout);
		mPriceLayout = (LinearLayout)findViewById(R.id.price_layout);
		mDiscountLayout = (LinearLayout)findViewById(R.id.discount_layout);
		mDiscountradioLayout= (LinearLayout)findViewById(R.id.discount_radiolayout);
		mAmountPaidLayout = (LinearLayout)findViewById(R.id.amount_paid_layout);
		mNetAmountLayout = (LinearLayout)findViewById(R.id.net_amount_layout);
		
		mCurrentCreditLayout = (LinearLayout)findViewById(R.id.current_credit_layout);
		mTotalCreditLayout = (LinearLayout)findViewById(R.id.total_credit_layout);
		mAmountRecivedLayout = (LinearLayout)findViewById(R.id.amount_recived_layout);

		mDynamicOfferItemLayout = (LinearLayout)findViewById(R.id.dynamic__offer_items_layout);
		mOfferHedderLayout = (LinearLayout)findViewById(R.id.offer_hedder_layout);
		mChildLayout= (LinearLayout)findViewById(R.id.dynamic__child_items_layout);
		menuhomeimage= (ImageView)findViewById(R.id.findbillsaleshophome);
		
		
		mButtonLayout = (LinearLayout)findViewById(R.id.button_layout_mak);
		mSplitBut = (Button) findViewById(R.id.split_but_mak);
		mCancelBut = (Button) findViewById(R.id.cancel_but_mak);
		mPrintBut = (Button) findViewById(R.id.print_but_mak);
		mOfferButton = (Button)findViewById(R.id.offer_btn);
		
		mHedderText = (TextView)findViewById(R.id.hedder_text);
		mAreaText = (TextView)findViewById(R.id.area_text);
		mRouteText = (TextView)findViewById(R.id.route_text);
		mItemSnoText = (TextView)findViewById(R.id.item_sno_text);
		mItemNameText = (TextView)findViewById(R.id.item_name_text);
		mItemQuantityText = (TextView)findViewById(R.id.item_quantity_text);
		mItemPriceText = (TextView)findViewById(R.id.item_price_text);
		
		mOfferSNoText= (TextView)findViewById(R.id.offer_sno_text);
		mOfferNameText= (TextView)findViewById(R.id.offer_name_text);
		mOfferQuantityText= (TextView)findViewById(R.id.offer_quantity_text);
		mOfferConversionText= (TextView)findViewById(R.id.offer_conversion_text);
		mOfferHedderText=(TextView)findViewById(R.id.offer_hedder_text);
		
		mVatText = (TextView)findViewById(R.id.vat_text);
		mOtherTaxText = (TextView)findViewById(R.id.other_tax_text);
		mPriceText = (TextView)findViewById(R.id.price_text);
		mDiscountText = (TextView)findViewById(R.id.discount_text);
		mNetAmountText = (TextView)findViewById(R.id.net_amount_text);
		mAmountPaidText = (TextView)findViewById(R.id.amount_paid_text);
		
		mCurrentCreditText = (TextView)findViewById(R.id.current_credit_text);
		mTotalCreditText = (TextView)findViewById(R.id.total_credit_text);
		mAmountRecivedText = (TextView)findViewById(R.id.amount_recived_text);
		mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);
		
		// These three ids must be InstantAutoComplete views in the layout, not plain EditTexts, or
		// these casts fail.
		mAreaEdit = (InstantAutoComplete) findViewById(R.id.area_edit);
		mRouteEdit = (InstantAutoComplete) findViewById(R.id.route_edit);
		mShopNameEdit = (InstantAutoComplete) findViewById(R.id.shop_name_edit);
		mShopAddressEdit = (TextView) findViewById(R.id.shop_address_edit);
		mVatEdit = (TextView) findViewById(R.id.vat_edit);
		mOtherTaxEdit = (TextView) findViewById(R.id.other_tax_edit);
		mPriceEdit = (TextView) findViewById(R.id.price_edit);
		mDiscountEdit = (EditText) findViewById(R.id.discount_edit);
		mDiscountinvEdit = (EditText) findViewById(R.id.invis_discount_edit);
		mNetAmountEdit = (TextView) findViewById(R.id.net_amount_edit);
		mAmountPaidEdit = (EditText) findViewById(R.id.amount_paid_edit);
		
		mCurrentCreditEdit = (TextView) findViewById(R.id.current_credit_edit);
		mTotalCreditEdit = (TextView) findViewById(R.id.total_credit_edit);
		mAmountRecivedEdit = (EditText) findViewById(R.id.amount_recived_edit);
		
		// The background must be set before getBackground is read. That call then returns this
		// preloader drawable rather than whatever the layout declared.
		ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The cast holds only while R.drawable.preloader is an AnimationDrawable.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		// Makes the drawable report its frame changes to this view, so each frame is redrawn.
		circleAnimation.setCallback(ime_perloader);
		dis_type=(RadioGroup)findViewById(R.id.radiodis);
		per_radio=(RadioButton)findViewById(R.id.radio_percentage);
		rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
		line=(View)findViewById(R.id.sale_seperateline);
		
		mfreetext_shop=(EditText) findViewById(R.id.freetext_name_edit);
		mfreetext_addr=(EditText) findViewById(R.id.freetext_address_edit);
		mfreeAddressLayout=(LinearLayout)findViewById(R.id.freetext_address_layout);
// Shown as the last step, after every field above has been bound.
ime_perloader.setVisibility(View.VISIBLE);
preloaderStart();
		
	}
}
