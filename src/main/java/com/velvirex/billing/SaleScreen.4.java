package com.velvirex.billing;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Sale entry screen whose view sizes all derive from the screen's pixel width and height.
 */
public class SaleScreen extends Add{

	LinearLayout mHedderLayout,mAreaLayout,mRouteLayout,mShopAddressLayout,mVatLayout,mPriceLayout,mItemHedderLayout, mAmountRecivedLayout,
	mDiscountLayout,mAmountPaidLayout,mCurrentCreditLayout,mTotalCreditLayout,mNetAmountLayout,mfreeAddressLayout,mDiscountradioLayout,mButtonLayout,mDynamicOfferItemLayout,mOtherTaxLayout;

	View line;
	
	TextView mShopAddressEdit,mVatEdit,mOtherTaxEdit,mPriceEdit,mItemSnoText,mOfferSNoText,
	          mNetAmountEdit,mCurrentCreditEdit,mTotalCreditEdit,mOfferHedderText,mAmountRecivedText;
	EditText mDiscountEdit,mDiscountinvEdit,mAmountRecivedEdit,mAmountPaidEdit;
	Button mPrintBut,mSplitBut,mCancelBut,mOfferButton;
	
	TextView  mTotalCreditText,mNetAmountText,mCurrentCreditText,mAmountPaidText,mOtherTaxText,
	          mDiscountText,mPriceText,mVatText,mItemNameText,mItemQuantityText,
	          mItemPriceText,mAreaText,mRouteText,mItemConversionText,
	          mOfferNameText,mOfferQuantityText,mOfferConversionText;
	InstantAutoComplete mShopNameEdit,mAreaEdit,mRouteEdit;
	EditText mfreetext_addr,mfreetext_shop;
	
	RadioButton per_radio,rupee_radio;
	
	/**
	 * Screen size in pixels, filled by screenArrangement. These stay 0 until it runs.
	 */
	int height,width,heightfordrop,widthfordrop;
	
	@SuppressWarnings("deprecation")
	public void screenArrangement(){
		DisplayMetrics metrics = new DisplayMetrics();
	    // getDefaultDisplay is deprecated, which is why the warning is suppressed above.
	    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
	    
        // The drop-down sizes are the full screen size here.
        widthfordrop = width;
        heightfordrop = height;
	    
		LinearLayout.LayoutParams lineParams12 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The cast applies to height*8, which is already an int, so the division truncates: 1280
		// px gives 10240/100 = 102 px.
		lineParams12.bottomMargin = (int) (height*8)/100;
		mDynamicOfferItemLayout.setLayoutParams(lineParams12);
		
		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				 LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		HedderParams.width = width;
		// A zero height means the header row takes no vertical space while it stays in the layout.
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);
		
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lineParams.width = width;
		// A quarter of one percent of the height, truncated to whole pixels: 1280 px gives 3.2, so
		// 3 px. Below 400 px of height this rounds to 0 and the line takes no height.
		lineParams.height = (int)(height*.25/100.0);
		lineParams.topMargin = (int)(height*2)/100;
		line.setLayoutParams(lineParams);
		
		LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lineParams1.width = width;
		lineParams1.height = (int)(height*4)/100;
		lineParams1.gravity = Gravity.CENTER_VERTICAL;
		lineParams1.bottomMargin = (int)(width*1)/100;
		mOfferHedderText.setLayoutParams(lineParams1);
		
		// Area and route rows share this params object, so editing it for one row moves the other
		// too.
		LinearLayout.LayoutParams  AreaLayoutParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaLayoutParams.gravity = Gravity.CENTER;
		mAreaLayout.setLayoutParams(AreaLayoutParams);
		mRouteLayout.setLayoutParams(AreaLayoutParams);
		
		LinearLayout.LayoutParams  AreaTextParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaTextParams.width = ((width*20)/100);
		AreaTextParams.height = LayoutParams.WRAP_CONTENT;
		AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaText.setLayoutParams(AreaTextParams);
		mRouteText.setLayoutParams(AreaTextParams);
		
		LinearLayout.LayoutParams  AreaEditParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaEditParams.width = ((width*65)/100);
		AreaEditParams.height = LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setLayoutParams(AreaEditParams);
		// The suggestion list is wider than the 65% field so long entries stay readable: 648 px
		// against 468 px on a 720 px screen.
		mRouteEdit.setDropDownWidth((int)(width*90)/100);
		
		// This one params object is shared by every layout below, so changing any field on it
		// later changes all eleven layouts at once.
		LinearLayout.LayoutParams  ShopAddressLayoutParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = (int) (height*1)/100;
		ShopAddressLayoutParams.gravity = Gravity.CENTER;
		mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
		mfreeAddressLayout.setLayoutParams(ShopAddressLayoutParams);
		mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
		mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
		mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
		mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
		mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
		mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		
		LinearLayout.LayoutParams  ShopAddressLayoutParams1 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = (int) (height*2)/100;
		ShopAddressLayoutParams1.gravity = Gravity.CENTER;
		mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
		
		LinearLayout.LayoutParams  ShopAddressLayoutParams2 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = (int) (height*1)/100;
		ShopAddressLayoutParams2.topMargin = (int) (height*1)/100;
		ShopAddressLayoutParams2.gravity = Gravity.CENTER;
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
		
		LinearLayout.LayoutParams  ShopNametParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Shop name at 40% plus address at 50% plus a 4% gap fills 94% of the row. Both the lookup
		// field and the free-text field share these sizes.
		ShopNametParams.width = ((width*40)/100);
		ShopNametParams.height = ((height*8)/100);
		ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
		mShopNameEdit.setLayoutParams(ShopNametParams);
		mShopNameEdit.setDropDownWidth((int)(width*90)/100);
		mfreetext_shop.setLayoutParams(ShopNametParams);
		
		LinearLayout.LayoutParams  ShopAddresstParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddresstParams.width = ((width*50)/100);
		ShopAddresstParams.height = ((height*8)/100);
		ShopAddresstParams.leftMargin = (width*4)/100;
		ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
		mShopAddressEdit.setLayoutParams(ShopAddresstParams);
		mfreetext_addr.setLayoutParams(ShopAddresstParams);
		
		// Item header columns: 8 + 35 + 12 + 12 + 30 = 97% of the width plus four 3 px margins. On
		// a 720 px screen that is 57 + 252 + 86 + 86 + 216 px.
		LinearLayout.LayoutParams  ItemSnoParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = ((width*8)/100);
		ItemSnoParams.height = ((height*6)/100);
		ItemSnoParams.gravity = Gravity.CENTER;
		mItemSnoText.setLayoutParams(ItemSnoParams);
		mOfferSNoText.setLayoutParams(ItemSnoParams);
		
		LinearLayout.LayoutParams  ItemNameParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = ((width*35)/100);
		ItemNameParams.height = ((height*6)/100);
		ItemNameParams.gravity = Gravity.CENTER;
		// A fixed 3 px gap that does not scale with the screen.
		ItemNameParams.leftMargin = 3;
		mItemNameText.setLayoutParams(ItemNameParams);
		
		// Offer rows use wider name and conversion columns: 8 + 55 + 12 + 24 = 99% of the width
		// plus three 3 px margins.
		LinearLayout.LayoutParams  ItemNameParams1 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams1.width = ((width*55)/100);
		ItemNameParams1.height = ((height*6)/100);
		ItemNameParams1.gravity = Gravity.CENTER;
		ItemNameParams1.leftMargin = 3;
		mOfferNameText.setLayoutParams(ItemNameParams1);
		
		LinearLayout.LayoutParams  ItemquantityParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width =  ((width*12)/100);
		ItemquantityParams.height = ((height*6)/100);
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mItemQuantityText.setLayoutParams(ItemquantityParams);
		mOfferQuantityText.setLayoutParams(ItemquantityParams);
		
		LinearLayout.LayoutParams  ItemConParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams.width =  ((width*12)/100);
		ItemConParams.height = ((height*6)/100);
		ItemConParams.leftMargin = 3;
		ItemConParams.gravity = Gravity.CENTER;
		mItemConversionText.setLayoutParams(ItemConParams);
		
		LinearLayout.LayoutParams  ItemConParams1 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams1.width =  ((width*24)/100);
		ItemConParams1.height = ((height*6)/100);
		ItemConParams1.leftMargin = 3;
		ItemConParams1.gravity = Gravity.CENTER;
		mOfferConversionText.setLayoutParams(ItemConParams1);
		
		LinearLayout.LayoutParams  ItemPriceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = ((width*30)/100);
		ItemPriceParams.height = ((height*6)/100);
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mItemPriceText.setLayoutParams(ItemPriceParams);
		
		LinearLayout.LayoutParams  TextParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Labels at 35% and value fields at 50% leave 15% of each row free.
		TextParams.width = (width*35)/100;
		TextParams.height = (height*6)/100;
		TextParams.gravity = Gravity.CENTER_VERTICAL;
		mVatText.setLayoutParams(TextParams);
		mOtherTaxText.setLayoutParams(TextParams);
		mPriceText.setLayoutParams(TextParams);
		mDiscountText.setLayoutParams(TextParams);
		mAmountPaidText.setLayoutParams(TextParams);
		mNetAmountText.setLayoutParams(TextParams);
		mCurrentCreditText.setLayoutParams(TextParams);
		mTotalCreditText.setLayoutParams(TextParams);
		mAmountRecivedText.setLayoutParams(TextParams);
		
		LinearLayout.LayoutParams  radioTextParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The two discount-mode radios take 17% each, so together they take 34% of the row.
		radioTextParams.width = (width*17)/100;
		radioTextParams.height = (height*6)/100;
		radioTextParams.gravity = Gravity.CENTER_VERTICAL;
		per_radio.setLayoutParams(radioTextParams);
		rupee_radio.setLayoutParams(radioTextParams);
		
		LinearLayout.LayoutParams  EditParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		EditParams.width = (width*50)/100;
		EditParams.height = (height*6)/100;
		EditParams.gravity = Gravity.CENTER_VERTICAL;
		mVatEdit.setLayoutParams(EditParams);
		mOtherTaxEdit.setLayoutParams(EditParams);
		mPriceEdit.setLayoutParams(EditParams);
		mDiscountEdit.setLayoutParams(EditParams);
		mDiscountinvEdit.setLayoutParams(EditParams);
		// INVISIBLE, not GONE, so this field still keeps its width and height in the row while
		// hidden.
		mDiscountinvEdit.setVisibility(View.INVISIBLE);
		mAmountPaidEdit.setLayoutParams(EditParams);
		mNetAmountEdit.setLayoutParams(EditParams);
		mCurrentCreditEdit.setLayoutParams(EditParams);
		mTotalCreditEdit.setLayoutParams(EditParams);
		mAmountRecivedEdit.setLayoutParams(EditParams);
		
		LinearLayout.LayoutParams  ButtonLayout = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonLayout.height = ((height*6)/100);
		ButtonLayout.gravity = Gravity.CENTER;
		// setMargins replaces all four margins: 2% of the width at the sides and 2% of the height
		// above and below.
		ButtonLayout.setMargins(width*2/100, height*2/100, width*2/100,height*2/100);
		mButtonLayout.setLayoutParams(ButtonLayout);
		
		LinearLayout.LayoutParams  ButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonParams.height = ((height*6)/100);								
		ButtonParams.width = (int)(width/3);
		ButtonParams.topMargin = (int)(height*10)/100;
		ButtonParams.bottomMargin = (int)(height*5)/100;
		ButtonParams.setMargins(3, 0, 0, 0);
		mSplitBut.setLayoutParams(ButtonParams);
		mCancelBut.setLayoutParams(ButtonParams);
		mPrintBut.setLayoutParams(ButtonParams);
		
		LinearLayout.LayoutParams  ButtonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonParams1.height = ((height*10)/100);
		ButtonParams1.width = (int)(width*20)/100;								
		ButtonParams1.leftMargin = (int)(width*82)/100;
		mOfferButton.setLayoutParams(ButtonParams1);
		
		// Text sizes scale with the screen width
		if (width >= 600){
			mItemSnoText.setTextSize(16);
			mItemNameText.setTextSize(16);
			mItemQuantityText.setTextSize(16);
			mItemPriceText.setTextSize(16);
			mItemConversionText.setTextSize(16);
			mVatText.setTextSize(16);
			mOtherTaxText.setTextSize(16);
			mPriceText.setTextSize(16);
			mDiscountText.setTextSize(16);
			per_radio.setTextSize(16);
			rupee_radio.setTextSize(16);
			mAmountPaidText.setTextSize(16);
			mNetAmountText.setTextSize(16);
			mCurrentCreditText.setTextSize(16);
			mTotalCreditText.setTextSize(16);
			mAmountRecivedText.setTextSize(16);
			mOfferHedderText.setTextSize(16);
			
			mVatEdit.setTextSize(16);
			mOtherTaxEdit.setTextSize(16);
			mPriceEdit.setTextSize(16);
			mDiscountEdit.setTextSize(16);
			mAmountPaidEdit.setTextSize(16);
			mNetAmountEdit.setTextSize(16);
			mCurrentCreditEdit.setTextSize(16);
			mTotalCreditEdit.setTextSize(16);
			mAmountRecivedEdit.setTextSize(16);
			
			mfreetext_addr.setTextSize(16);
			mfreetext_shop.setTextSize(16);
			
			
		}else if(width >= 500 && width < 600){
			mItemSnoText.setTextSize(15);
			mItemNameText.setTextSize(15);
			mItemQuantityText.setTextSize(15);
			mItemPriceText.setTextSize(15);
			mItemConversionText.setTextSize(15);
			mVatText.setTextSize(15);
			mOtherTaxText.setTextSize(15);
			mPriceText.setTextSize(15);
			mDiscountText.setTextSize(15);
			per_radio.setTextSize(15);
			rupee_radio.setTextSize(15);
			mAmountPaidText.setTextSize(15);
			mNetAmountText.setTextSize(15);
			mCurrentCreditText.setTextSize(15);
			mTotalCreditText.setTextSize(15);
			mAmountRecivedText.setTextSize(15);
			mOfferHedderText.setTextSize(15);
			
			mVatEdit.setTextSize(15);
			mOtherTaxEdit.setTextSize(15);
			mPriceEdit.setTextSize(15);
			mDiscountEdit.setTextSize(15);
			mAmountPaidEdit.setTextSize(15);
			mNetAmountEdit.setTextSize(15);
			mCurrentCreditEdit.setTextSize(15);
			mTotalCreditEdit.setTextSize(15);
			mAmountRecivedEdit.setTextSize(15);
			
			mfreetext_addr.setTextSize(15);
			mfreetext_shop.setTextSize(15);

		}else if(width > 260 && width < 500){
			mItemSnoText.setTextSize(14);
			mItemNameText.setTextSize(14);
			mItemQuantityText.setTextSize(14);
			mItemPriceText.setTextSize(14);
			mItemConversionText.setTextSize(14);
			mVatText.setTextSize(14);
			mOtherTaxText.setTextSize(14);
			mPriceText.setTextSize(14);
			mDiscountText.setTextSize(14);
			per_radio.setTextSize(14);
			rupee_radio.setTextSize(14);
			mAmountPaidText.setTextSize(14);
			mNetAmountText.setTextSize(14);
			mCurrentCreditText.setTextSize(14);
			mTotalCreditText.setTextSize(14);
			mAmountRecivedText.setTextSize(14);
			mOfferHedderText.setTextSize(14);
			
			mVatEdit.setTextSize(14);
			mOtherTaxEdit.setTextSize(14);
			mPriceEdit.setTextSize(14);
			mDiscountEdit.setTextSize(14);
			mAmountPaidEdit.setTextSize(14);
			mNetAmountEdit.setTextSize(14);
			mCurrentCreditEdit.setTextSize(14);
			mTotalCreditEdit.setTextSize(14);
			mAmountRecivedEdit.setTextSize(14);

			mfreetext_addr.setTextSize(14);
			mfreetext_shop.setTextSize(14);
			
		}else if(width <= 260){

			mItemSnoText.setTextSize(13);
			mItemNameText.setTextSize(13);
			mItemQuantityText.setTextSize(13);
			mItemPriceText.setTextSize(13);
			mItemConversionText.setTextSize(13);
			mVatText.setTextSize(13);
			mOtherTaxText.setTextSize(13);
			mPriceText.setTextSize(13);
			mDiscountText.setTextSize(13);
			per_radio.setTextSize(13);
			rupee_radio.setTextSize(13);
			mAmountPaidText.setTextSize(13);
			mNetAmountText.setTextSize(13);
			mCurrentCreditText.setTextSize(13);
			mTotalCreditText.setTextSize(13);
			mAmountRecivedText.setTextSize(13);
			mOfferHedderText.setTextSize(13);
			
			mVatEdit.setTextSize(13);
			mOtherTaxEdit.setTextSize(13);
			mPriceEdit.setTextSize(13);
			mDiscountEdit.setTextSize(13);
			mAmountPaidEdit.setTextSize(13);
			mNetAmountEdit.setTextSize(13);
			mCurrentCreditEdit.setTextSize(13);
			mTotalCreditEdit.setTextSize(13);
			mAmountRecivedEdit.setTextSize(13);
			
			mfreetext_addr.setTextSize(13);
			mfreetext_shop.setTextSize(13);
			
		}
		// These run only after every size and text size above has been applied.
		addRow();
		newrow();
	}
}
