package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaleScreen extends Add {

	List SecondaryitemqtyforOffer;
	List SecondarypriceforOffer;
	ArrayAdapter adaptorforOffer;
	AlertDialog alertDialog;
	List conversion_factor;
	ArrayAdapter conversionadapterforOffer;
	String d_name;
	int height;
	List item_primaryconversion;
	List item_secondaryconversion;
	String itemname;
	List itemqty;
	List itemqtyforOffer;
	List items;
	List itemsforOffer;
	EditText mAmountPaidEdit;
	LinearLayout mAmountRecivedLayout;
	int mConvertedpos;
	int mDilogCancelPosforOffer;
	EditText mDiscountEdit;
	ImageView mDynamicCloseImgforOffer;
	InstantAutoComplete mDynamicConversionText;
	InstantAutoComplete mDynamicConversionTextforOffer;
	InstantAutoComplete mDynamicItemNameText;
	InstantAutoComplete mDynamicItemNameTextforOffer;
	LinearLayout mDynamicItemsTextLayoutforOffer;
	LinearLayout mDynamicOfferItemLayout;
	TextView mDynamicPriceTextforOffer;
	EditText mDynamicQuantityText;
	EditText mDynamicQuantityTextforOffer;
	TextView mDynamicSnoTextforOffer;
	int mItemPosforOffer;
	int mPriceTextPosforOffer;
	int mPriceposforOffer;
	Button mPrintBut;
	int mQuantityPosforOffer;
	InstantAutoComplete mRouteEdit;
	InstantAutoComplete mShopNameEdit;
	Button mSplitBut;
	List price;
	List priceforOffer;
	String qty;
	String qty1;
	String route_name;
	double update_each_value;
	int width;
	int widthfordrop;
	boolean move = false;
	boolean alert = false;
	int newquanpos = 0;
	boolean mOfferHide = false;
	boolean closeBtnCheckforOffer = false;
	boolean closeBtnQuantityCheckforOffer = false;
	double cutrrentQty = 0.0;
	double cutrrentQtyforOffer = 0.0;
	String[] routt = new String[0];
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mRemovedItem = new ArrayList();
	ArrayList RemovedQty = new ArrayList();
	ArrayList mRefferecnceQtyCheck = new ArrayList();
	ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();
	ArrayList mRemovedSecondaryPrice = new ArrayList();
	ArrayList RemovedSecondaryQty = new ArrayList();
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecncePrice = new ArrayList();
	ArrayList mRefferecnceQty = new ArrayList();
	ArrayList mRefferecnceSecondaryPrice = new ArrayList();
	ArrayList mRefferecnceSecondaryQty = new ArrayList();
	ArrayList mRemovedItemforOffer = new ArrayList();
	ArrayList mRemovedPriceforOffer = new ArrayList();
	ArrayList RemovedQtyforOffer = new ArrayList();
	ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();
	ArrayList RemovedSecondaryQtyforOffer = new ArrayList();
	List<String> priconversion = new ArrayList<String>();
	String[] rt = new String[0];
	int preClickOffer = 0;
	List<String> arraysecondaryqty = new ArrayList<String>();
	List<String> arraysecondaryprice = new ArrayList<String>();
	ArrayList mRemovedPrimaryConversion = new ArrayList();
	ArrayList mRemovedSecondaryConversion = new ArrayList();
	String mItemValue = "";
	/**
	 * Row view IDs are the base plus the row number, since every counter from here to
	 * mConversionIdforOffer is bumped once per newrow(). For row k the IDs are: serial 10000+k,
	 * name 10500+k, quantity 11000+k, price 11500+k, close 13000+k, row layout 14000+k, unit
	 * 15000+k. Every findViewById offset in this class depends on these fixed gaps.
	 */
	int mSnoIDforOffer = 10000;
	int mItemNameIDforOffer = 10500;
	int mQuantityIDforOffer = 11000;
	int mPriceIDforOffer = 11500;
	int mOfferNameIDforOffer = 12000;
	int mOfferQuantityIDforOffer = 12500;
	int mCloseBtnIDforOffer = 13000;
	int mRowIDforOffer = 11000;
	int mItemIDforOffer = 14000;
	int mOfferIDforOffer = 14500;
	int mConversionIdforOffer = 15000;
	int newposforOffer = 10501;
	int newquanposforOffer = 10000;
	int mSnoValueforOffer = 0;
	int table_countforOffer = 10000;
	ArrayList mSnoDataListforOffer = new ArrayList();
	int openqty = 0;
	int openqtyforofffer = 0;

	/**
	 * Appends one offer row: serial, item name, quantity, unit and close button. It also rebuilds
	 * the offer item lists and wires every listener for the new views. Each listener looks its row
	 * back up by ID arithmetic, because the shared mDynamic*forOffer fields end up pointing at
	 * whichever row was touched last.
	 */
	public void newrow() {
		// All counters advance together, so one row's IDs stay a fixed distance apart. Row 3 gets
		// serial 10003, name 10503, quantity 11003 and unit 15003.
		++table_countforOffer;
		++mSnoIDforOffer;
		++mItemNameIDforOffer;
		++mQuantityIDforOffer;
		++mPriceIDforOffer;
		mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
		++mOfferNameIDforOffer;
		++mOfferQuantityIDforOffer;
		++mCloseBtnIDforOffer;
		// mRowIDforOffer starts equal to mQuantityIDforOffer and advances with it, so it always
		// holds the newest row's quantity ID. The quantity focus handler compares against it to
		// decide when to add another row.
		++mRowIDforOffer;
		++mSnoValueforOffer;
		++mItemIDforOffer;
		++mOfferIDforOffer;
		++mConversionIdforOffer;
		// mSnoDataListforOffer holds the serial IDs of the rows still shown, in on-screen order.
		// The other IDs of a row are derived from it: +500 for name, +1000 for quantity, +5000 for
		// unit.
		mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));

		// These five lists are index-aligned: position i in each one describes the same item.
		// Items listed in mRemovedItemforOffer are skipped. Once an item is skipped, index i here
		// no longer matches index i in the mRefferecnce* lists.
		itemsforOffer = new ArrayList();
		priceforOffer = new ArrayList();
		itemqtyforOffer = new ArrayList();
		SecondarypriceforOffer = new ArrayList();
		arraysecondaryqty = new ArrayList();
		// Rebuilds the offer dropdown from the reference lists. An item whose name is in
		// mRemovedItemforOffer stays out of the choices until it is put back.
		for (int x = 0; x < mRefferecnceItem.size(); x++) {

			if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {

				itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
				priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
				itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));

				SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));

				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));

			}

		}

		mDynamicItemsTextLayoutforOffer = new LinearLayout(this);
		mDynamicItemsTextLayoutforOffer.setOrientation(LinearLayout.HORIZONTAL);
		mDynamicItemsTextLayoutforOffer.setId(mItemIDforOffer);
		mDynamicSnoTextforOffer = new TextView(this);
		mDynamicSnoTextforOffer.setTextColor(Color.BLACK);
		mDynamicSnoTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicSnoTextforOffer.setGravity(Gravity.CENTER);
		mDynamicSnoTextforOffer.setText(String.valueOf(mSnoValueforOffer));
		mDynamicSnoTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicSnoTextforOffer.setId(mSnoIDforOffer);
		mDynamicItemNameTextforOffer = new InstantAutoComplete(this);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicItemNameTextforOffer.setHint("Name");
		mDynamicItemNameTextforOffer.setId(mItemNameIDforOffer);
		// The dropdown is 90% of widthfordrop. For example, 600 gives a 540 px dropdown.
		mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);
		mDynamicQuantityTextforOffer = new EditText(this);
		mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
		mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityTextforOffer.setHint("Qty");
		mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
		mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Quantity and unit start non-focusable so nothing can be typed before an item is picked.
		// The item-click and quantity-focus handlers turn them on.
		mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
		mDynamicQuantityTextforOffer.setFocusable(false);

		mDynamicConversionTextforOffer = new InstantAutoComplete(this);
		mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
		mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
		// New rows default to the "KG" unit.
		mDynamicConversionTextforOffer.setText("KG");
		mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicConversionTextforOffer.setId(mConversionIdforOffer);
		mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
		mDynamicConversionTextforOffer.setFocusable(false);

		mDynamicPriceTextforOffer = new TextView(this);
		mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
		mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
		mDynamicPriceTextforOffer.setHint("Price");
		mDynamicPriceTextforOffer.setId(mPriceIDforOffer);
		mDynamicCloseImgforOffer = new ImageView(this);
		mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
		mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);

		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = 2;
		ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Column widths are percentages of the screen width. The row holds serial 8%, name 55%,
		// quantity 12%, unit 12% and close 8%, which is 95% plus the margins. At width 480 that
		// gives 38, 264, 57, 57 and 38 px.
		ItemSnoParams.width = width * 8 / 100;
		ItemSnoParams.height = height * 8 / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);
		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 55 / 100;
		ItemNameParams.height = height * 8 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);
		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 8 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemconParams.width = width * 12 / 100;
		ItemconParams.height = height * 8 / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 23 / 100;
		ItemPriceParams.height = height * 8 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);
		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = width * 8 / 100;
		ItemCloseParams.height = height * 8 / 100;

		// The close button's left margin is 1% of the width (4 px at 480) instead of the fixed 3
		// px the other cells use.
		ItemCloseParams.leftMargin = width * 1 / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);

		mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);
		mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);
		ImageView mDynamicOfferImgforOffer = new ImageView(this);
		mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);

		// Returning true on ACTION_UP stops the view's own touch handling. Focus and text changes
		// then happen only through the calls below.
		mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicConversionTextforOffer.requestFocus();
					// Clearing the unit on tap forces a fresh choice. The unit text watcher
					// accepts empty text.
					mDynamicConversionTextforOffer.setText("");
					consumed = true;
				}
				return consumed;
			}
		});

		LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		DynamicOfferImgParams.width = width * 8 / 100;
		DynamicOfferImgParams.height = height * 8 / 100;
		DynamicOfferImgParams.gravity = Gravity.CENTER;
		mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);

		// Text size bands by width: 600 and up gives 15, 502–599 gives 14, 261–499 gives 13, and
		// 260 or less gives 12. Widths 500 and 501 match no band and keep the default size.
		if (width >= 600) {
			mDynamicSnoTextforOffer.setTextSize(15);
			mDynamicItemNameTextforOffer.setTextSize(15);
			mDynamicQuantityTextforOffer.setTextSize(15);
			mDynamicConversionTextforOffer.setTextSize(15);
			mDynamicPriceTextforOffer.setTextSize(15);
		} else if (width > 501 && width < 600) {
			mDynamicSnoTextforOffer.setTextSize(14);
			mDynamicItemNameTextforOffer.setTextSize(14);
			mDynamicQuantityTextforOffer.setTextSize(14);
			mDynamicConversionTextforOffer.setTextSize(14);
			mDynamicPriceTextforOffer.setTextSize(14);
		} else if (width > 260 && width < 500) {
			mDynamicSnoTextforOffer.setTextSize(13);
			mDynamicItemNameTextforOffer.setTextSize(13);
			mDynamicQuantityTextforOffer.setTextSize(13);
			mDynamicConversionTextforOffer.setTextSize(13);
			mDynamicPriceTextforOffer.setTextSize(13);
		} else if (width <= 260) {
			mDynamicSnoTextforOffer.setTextSize(12);
			mDynamicItemNameTextforOffer.setTextSize(12);
			mDynamicQuantityTextforOffer.setTextSize(12);
			mDynamicConversionTextforOffer.setTextSize(12);
			mDynamicPriceTextforOffer.setTextSize(12);
		}

		// Unit choices come from priconversion. The unit text watcher still accepts only "KG" and
		// "EA".
		conversionadapterforOffer = (new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, priconversion));
		mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);

		adaptorforOffer = new ArrayAdapter(this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
		mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		// A tap opens the item dropdown and forces the soft keyboard. Consuming the event keeps
		// the default handling from moving focus elsewhere.
		mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;

				if (event.getAction() == MotionEvent.ACTION_UP) {
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicItemNameTextforOffer.showDropDown();
					mDynamicItemNameTextforOffer.requestFocus();
					InputMethodManager lManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					lManager.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(),
							InputMethodManager.SHOW_FORCED, 0);
					consumed = true;
				}
				return consumed;
			}
		});
		// Picking an item from the dropdown fills in the name and then unlocks this row's quantity
		// and unit fields.
		mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(),
						InputMethodManager.SHOW_FORCED, 0);
				CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
				// Both the route and the shop name must be exact entries of routt and rt.
				// Otherwise the chosen item is wiped.
				if (!Arrays.asList(routt).contains(route_name) || !Arrays.asList(rt).contains(d_name)) {
					// route or shop not selected yet

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
					mDynamicItemNameTextforOffer.setText("");

					AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// OK sends focus to whichever of the two fields needs attention: route
							// if it is empty, otherwise shop.
							if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {

								mRouteEdit.requestFocus();
							} else {
								mShopNameEdit.requestFocus();
							}

						}

					});

					exit.show();

				} else {
					mDynamicItemNameTextforOffer.showDropDown();
					mDynamicQuantityTextforOffer.setFocusable(true);
					mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);

					// mItemPosforOffer is the name ID of the row being edited. From it, +500 is
					// the quantity, +1000 the price and +4500 the unit.
					mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
					mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
					mDynamicConversionTextforOffer.setFocusable(true);
					mDynamicConversionTextforOffer.setFocusable(true);
					mDynamicConversionTextforOffer.setEnabled(true);

					// Stored for the quantity text watcher, which finds the price view by this ID.
					mPriceTextPosforOffer = mItemPosforOffer + 1000;
					mPriceposforOffer = position;
					itemname = mDynamicItemNameTextforOffer.getText().toString().trim();
					mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
					mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
					mDynamicQuantityTextforOffer.setFocusable(true);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);

					mDynamicQuantityTextforOffer.setFocusable(true);
					mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
					mDynamicQuantityTextforOffer.requestFocus();
				}

			}

		});

		// Listener for unit text changes on the offer rows.
		mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// mConvertedpos is the unit ID saved on focus. From it, -4500 is the name, -4000
				// the quantity and -3500 the price of the same row.
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);

				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);

				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

				// only "KG" or "EA" are accepted as units
				if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1
						|| mDynamicConversionTextforOffer.getText().toString().trim().length() > 2) {
					mDynamicConversionTextforOffer.getText().clear();
				} else {
					if (!mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG")
							&& !mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {
						mDynamicConversionTextforOffer.getText().clear();
					}

				}

			}

		});

		// Focus handler for the unit field. On gaining focus it records the row and adds this
		// row's quantity back into the stock lists.
		mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View view, boolean hasFocus) {

				mDynamicConversionTextforOffer.setEnabled(true);
				if (hasFocus) {
					// Saved for the unit text watcher and item-click handler, which have no view
					// of their own to read the row from.
					mConvertedpos = view.getId();

					CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
					CommonMethods.prtMsg("hhhh");

					mDynamicConversionTextforOffer.showDropDown();
					// The unit ID minus 4500 is this row's name ID.
					mItemPosforOffer = (view.getId()) - 4500;
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(view.getId() - 4000);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId());

					// Adds the typed quantity back to both stock units for the matching item. This
					// is the reverse of the subtraction done when the quantity field loses focus.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							// For a KG entry the KG stock grows by the typed amount, and the EA
							// stock grows by qty / conversion_factor.
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										// Reduces to qty / conversion_factor: (1000 / (cf × 1000))
										// × qty. With cf 0.5 and 2 KG: 1000 / 500 = 2, then 2 × 2
										// = 4 EA.
										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								// Rounded to three decimals, so 2.66666 is stored as "2.667".
								value = value + Double.valueOf(arraysecondaryqty.get(i));

								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										// The reference lists get the same totals, so rows built
										// later by newrow() start from the updated stock.
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										// Reduces to cf × qty: (cf × 1000 × qty) / 1000. With cf
										// 0.25 and 4 EA: 250 × 4 = 1000, then 1000 / 1000 = 1.0
										// KG.
										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
										value = value / 1000;
									}
								}

								value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));

								itemqtyforOffer.set(i, String.valueOf(String.format("%.3f", value)));

								arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));

									}
								}
							} else {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								value = value + Double.valueOf(arraysecondaryqty.get(i));

								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							}
						}
					}
				} else {
					// On focus loss only the row position is recorded.
					mConvertedpos = view.getId();
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				}

			}

		});

		// Focus handler for the item name field. On gaining focus it checks earlier rows for an
		// empty quantity, puts back a removed item, and rebuilds the dropdown. On losing focus it
		// asks for an item if the name does not match one.
		mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@SuppressWarnings("deprecation")
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Counts item-name focus gains since a quantity field last had focus. Quantity
					// focus resets it to 0, and at 2 or more the empty-quantity check below runs.
					++preClickOffer;

					boolean exit = false;

					if (!exit) {
						boolean move = false;
						// Scans every row except the newest, which is expected to be empty, for a
						// blank quantity. Serial ID + 1000 is that row's quantity ID.
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(
									Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
								newquanposforOffer = (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
										+ 1000);
								move = true;
								// Pushing i to the end stops the scan at the first blank quantity,
								// so newquanposforOffer names the earliest one.
								i = mSnoDataListforOffer.size() - 1;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}

						if (move) {

							// This first check opens the dialog only when openqtyforofffer is
							// negative.
							if (openqtyforofffer < 0) {

								openDialogforOfferQuantity();
							}

						}
					}

					// The pending blank quantity belongs to this row itself (name ID + 500).
					if (newquanposforOffer == v.getId() + 500) {
						boolean move = false;
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(
									Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
								newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
										+ 1000;
								move = true;
								i = mSnoDataListforOffer.size() - 1;
							}
						}

						if (move) {
							CommonMethods.prtMsg("ggggggggggggg" + openqty);
							CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);
							openDialogforOfferQuantity();
						}
					}
					// Repeated name focusing without visiting a quantity. This scan has no early
					// exit, so it keeps the last blank quantity it finds. The dialog opens only
					// while openqtyforofffer is 0.
					if (preClickOffer >= 2) {
						boolean move = false;
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(
									Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
								newquanposforOffer = (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
								move = true;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}

						if (move) {

							if (openqtyforofffer == 0) {

								openDialogforOfferQuantity();
							}

						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());

					mItemPosforOffer = v.getId();

					// Name ID - 500 is the serial ID.
					mDynamicSnoTextforOffer = (TextView) findViewById(v.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					// A dialog is cancelled only when it was raised for this same row.
					// mDilogCancelPosforOffer holds that row's name ID.
					if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
						alertDialog.cancel();
						mDynamicItemNameTextforOffer.requestFocus();
					} else {
						int ww = v.getId();
					}
					if (!mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) {

						if (mOfferHide) {
							for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
								mDynamicSnoTextforOffer = (TextView) findViewById(
										Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))));
							}
						}
					}
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					// If the name in this row matches a removed item, the item is put back into
					// every offer list. All seven removed-lists must be trimmed at the same index
					// to stay aligned.
					if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
						for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

							if ((String.valueOf(mRemovedItemforOffer.get(i)))
									.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
								CommonMethods.prtMsg("kkkkkkkk" + mRemovedItemforOffer);
								itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
								priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
								SecondarypriceforOffer
										.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
								item_primaryconversion
										.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
								item_secondaryconversion
										.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
								CommonMethods.prtMsg(
										"removed Primary Items::::::::" + mRemovedPrimaryConversion);
								CommonMethods.prtMsg(
										"removed Secondary Items::::::::" + mRemovedSecondaryConversion);

								// Assigns the view by ID, but the branches below read the quantity
								// field fetched earlier.
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
										mItemPosforOffer);

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
									int ww = v.getId();
								} else {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
								}
								// Removing at i shifts the later entries down, so the next entry
								// is skipped in this pass.
								mRemovedItemforOffer.remove(i);
								mRemovedPriceforOffer.remove(i);
								RemovedQtyforOffer.remove(i);
								mRemovedSecondaryPriceforOffer.remove(i);
								RemovedSecondaryQtyforOffer.remove(i);
								mRemovedPrimaryConversion.remove(i);
								mRemovedSecondaryConversion.remove(i);
								CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
							}
						}
					}

					// For each visible row, removed items whose name differs from that row's name
					// are returned to the offer lists.
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
								Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
						for (int j = 0; j < mRemovedItemforOffer.size(); j++) {

							if (!(String.valueOf(mRemovedItemforOffer.get(j)))
									.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

								itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
								priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
								SecondarypriceforOffer
										.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
								item_primaryconversion
										.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
								item_secondaryconversion
										.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
								CommonMethods.prtMsg(
										"removed Primary Items::::::::" + mRemovedPrimaryConversion);
								CommonMethods.prtMsg(
										"removed Secondary Items::::::::" + mRemovedSecondaryConversion);

								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
										mItemPosforOffer);

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
									int ww = v.getId();
								} else {
									itemqtyforOffer.add(String.valueOf(
											Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
									arraysecondaryqty
											.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
								}
								mRemovedItemforOffer.remove(j);
								mRemovedPriceforOffer.remove(j);
								RemovedQtyforOffer.remove(j);
								mRemovedSecondaryPriceforOffer.remove(j);
								RemovedSecondaryQtyforOffer.remove(j);
								mRemovedPrimaryConversion.remove(j);
								mRemovedSecondaryConversion.remove(j);
								CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
							}
						}
					}

					// A new adapter is needed because itemsforOffer may have grown above.
					adaptorforOffer = new ArrayAdapter(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1,
							itemsforOffer);
					mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
					CommonMethods.prtMsg("llll" + items + itemqty);

				} else {
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());

					CommonMethods.prtMsg("aaa" + items + itemqty);
					// Leaving the name field with text that is not one of the offer items triggers
					// the item dialog. This happens only for a row other than the newest and only
					// when the focus loss did not come from a close tap.
					if (!itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {

						newposforOffer = v.getId();
						mItemPosforOffer = mDynamicItemNameTextforOffer.getId();

						// mItemNameIDforOffer is the newest row's name ID. That row may stay
						// empty.
						if (newposforOffer != mItemNameIDforOffer) {
							if (!closeBtnCheckforOffer) {

								newposforOffer = v.getId();
								CommonMethods.prtMsg("offer Empty close::::::::::");
								openDialogforOfferItem();
							}

							// The close-tap flag skips exactly one prompt, then is cleared.
							if (closeBtnCheckforOffer) {

								closeBtnCheckforOffer = false;
							}
						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

					mDynamicPriceTextforOffer = (TextView) findViewById(v.getId() + 1000);

				}

			}

		});

		// Focus handler for the quantity field. On gaining focus it shows the remaining stock as
		// an error hint and may add a new row. On losing focus it deducts the entered amount from
		// stock and asks again if stock went negative or the field is empty.
		mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@SuppressWarnings("deprecation")
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
					mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
					mDynamicConversionTextforOffer.setFocusable(true);
					// An empty unit falls back to "KG" when the quantity is entered.
					if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
						mDynamicConversionTextforOffer.setText("KG");

					}
					// Reaching a quantity field ends the run of name-only focusing counted in
					// preClickOffer.
					preClickOffer = 0;

					closeBtnQuantityCheckforOffer = false;

					// Split is shown and the print button relabelled only when the row counter
					// equals exactly 2.
					if (table_countforOffer == 2) {

						mSplitBut.setVisibility(View.VISIBLE);
						mPrintBut.setText("Print");
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

					// Quantity ID - 500 is the name ID of the same row.
					mItemPosforOffer = (v.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);

					// Restores the item if it was removed, so index i below can find it in
					// itemsforOffer.
					for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

						if ((String.valueOf(mRemovedItemforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
							itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
							SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(i)));
							arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
							item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
							item_secondaryconversion
									.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
							CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
							CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

							mRemovedPrimaryConversion.remove(i);
							mRemovedSecondaryConversion.remove(i);
							mRemovedItemforOffer.remove(i);
							mRemovedPriceforOffer.remove(i);
							RemovedQtyforOffer.remove(i);
							mRemovedSecondaryPriceforOffer.remove(i);
							RemovedSecondaryQtyforOffer.remove(i);
							CommonMethods.prtMsg("hit" + items + itemqty);
						}

					}

					// From the quantity ID, -500 is the name and +4000 the unit.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

					// The remaining stock for the picked item is shown as the error hint on the
					// quantity field.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

							if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
								mItemValue = mDynamicItemNameTextforOffer.getText().toString();

								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									}

									cutrrentQty = 0.0;
									// Adds up this item across the sale rows, converted to KG: EA
									// rows count qty × conversion_factor. Both loops stop before
									// the last row of their table.
									for (int z = 0; z < mSnoDataList.size() - 1; z++) {

										mDynamicItemNameText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
										mDynamicQuantityText = (EditText) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

										mDynamicConversionText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityText.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
										mDynamicQuantityTextforOffer = (EditText) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);

										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
									// Remaining KG = primary check − KG in use + this row's own
									// entry. For example: check 10, sale rows 3 KG and 2 EA at cf
									// 0.5 (3 + 1 = 4), own entry 1, gives 10 − 4 + 1 = 7.
									cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())
											- cutrrentQty
											+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
									mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

								} else if (mDynamicConversionTextforOffer.getText().toString()
										.equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									}
									cutrrentQty = 0.0;
									// The EA version of the same sum: KG rows count qty /
									// conversion_factor.
									for (int z = 0; z < mSnoDataList.size() - 1; z++) {

										mDynamicItemNameText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
										mDynamicQuantityText = (EditText) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

										mDynamicConversionText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityText.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityText.getText().length() != 0) {

												cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
														/ Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
										mDynamicQuantityTextforOffer = (EditText) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										} else if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {

												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString())
														/ Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}

									}
									mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										// Remaining EA = mRefferecnceQtyCheck − EA in use + this
										// row's own count. With an empty field no own count is
										// added.
										cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString())
												- cutrrentQty
												+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

									}
									arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
									mDynamicQuantityTextforOffer.setError(
											String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

								} else {
									// When the unit is neither KG nor EA, the stored KG figure is
									// shown unchanged.
									cutrrentQtyforOffer = Double
											.valueOf(String.valueOf(itemqtyforOffer.get(i)));
									itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
									mDynamicQuantityTextforOffer.setError(
											String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer.get(i))), 3)));
								}
								CommonMethods.prtMsg("cal" + itemqty + i);

							} else {
								CommonMethods.prtMsg("hhhhhhhhhhh" + items + itemqty + i);

								// Empty quantity: the hint shows the stock left after every row,
								// this one included, since the loops below run to the end of both
								// tables.
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
								mItemValue = mDynamicItemNameTextforOffer.getText().toString();
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										mDynamicQuantityTextforOffer.setError(
												String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer.get(i))), 3)));
									}
									cutrrentQty = 0.0;
									for (int z = 0; z < mSnoDataList.size(); z++) {

										mDynamicItemNameText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
										mDynamicQuantityText = (EditText) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

										mDynamicConversionText = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityText.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
												&& mDynamicConversionText.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityText.getText().length() != 0) {
												cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}
										CommonMethods.prtMsg("ccccc" + cutrrentQty);

									}
									for (int z = 0; z < mSnoDataListforOffer.size(); z++) {

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
										mDynamicQuantityTextforOffer = (EditText) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
												Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

										if (mItemValue.equalsIgnoreCase(
												mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										} else if (mItemValue
												.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
												&& mDynamicConversionTextforOffer.getText().toString()
														.equalsIgnoreCase("EA")) {
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQty += Double
														.valueOf(mDynamicQuantityTextforOffer.getText().toString())
														* Double.valueOf(
																conversion_factor.get(i).toString());
											}
										}
										CommonMethods.prtMsg("vvvvv" + cutrrentQty);

									}
									mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
									// Remaining KG with no own entry to add back.
									cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())
											- cutrrentQty;
									itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
									mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

								} else if (mDynamicConversionTextforOffer.getText().toString()
										.equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										// The stored EA figure can be the text "NaN". In that case
										// "0" is shown instead of parsing it.
										if (String.valueOf(arraysecondaryqty.get(i))
												.equalsIgnoreCase("NaN")) {
											mDynamicQuantityText.setError("0");

										} else {
											mDynamicQuantityText.setError(
													String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(arraysecondaryqty.get(i))), 3)));
										}
										cutrrentQty = 0.0;
										for (int z = 0; z < mSnoDataList.size(); z++) {

											mDynamicItemNameText = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
											mDynamicQuantityText = (EditText) findViewById(
													Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

											mDynamicConversionText = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

											if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
													&& mDynamicConversionText.getText().toString()
															.equalsIgnoreCase("EA")) {
												if (mDynamicQuantityText.getText().length() != 0) {
													cutrrentQty += Double
															.valueOf(mDynamicQuantityText.getText().toString());
												}

											} else if (mItemValue
													.equalsIgnoreCase(mDynamicItemNameText.getText().toString())
													&& mDynamicConversionText.getText().toString()
															.equalsIgnoreCase("KG")) {
												if (mDynamicQuantityText.getText().length() != 0) {

													cutrrentQty += Double.valueOf(mDynamicQuantityText.getText().toString())
															/ Double.valueOf(
																	conversion_factor.get(i).toString());
												}
											}

										}
										for (int z = 0; z < mSnoDataListforOffer.size(); z++) {

											mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
											mDynamicQuantityTextforOffer = (EditText) findViewById(
													Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
											mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
													Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

											if (mItemValue.equalsIgnoreCase(
													mDynamicItemNameTextforOffer.getText().toString())
													&& mDynamicConversionTextforOffer.getText().toString()
															.equalsIgnoreCase("EA")) {
												if (mDynamicQuantityTextforOffer.getText().length() != 0) {
													cutrrentQty += Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												}

											} else if (mItemValue.equalsIgnoreCase(
													mDynamicItemNameTextforOffer.getText().toString())
													&& mDynamicConversionTextforOffer.getText().toString()
															.equalsIgnoreCase("KG")) {
												if (mDynamicQuantityTextforOffer.getText().length() != 0) {

													cutrrentQty += Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString())
															/ Double.valueOf(
																	conversion_factor.get(i).toString());
												}
											}

										}
										mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
										// Remaining EA with no own entry to add back.
										cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty;
										itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
										mDynamicQuantityText
												.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
									}
								} else {

									mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer.get(i))), 3)));
								}
							}

						}
					}

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
					// Saves this row's IDs for the text watcher and dialogs: price = quantity +
					// 500, quantity, and name = quantity − 500.
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					mPriceTextPosforOffer = v.getId() + 500;
					mQuantityPosforOffer = v.getId();
					mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
					// focusing the last row's quantity adds a new offer row
					if (v.getId() == mRowIDforOffer) {
						newrow();
					}

				} else {
					CommonMethods.prtMsg("hhhh");
					mItemPosforOffer = (v.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
					CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::"
							+ mDynamicQuantityTextforOffer.getText().toString());
					// A bare "0." is written out as "0.0" when the field is left.
					if (mDynamicQuantityTextforOffer.getText().toString().equals("0.")) {
						mDynamicQuantityTextforOffer.setText("0.0");
					}

					// Deducts the typed amount from both stock units for the matching item, using
					// the same conversions as the unit focus handler. KG subtracts qty / cf from
					// EA stock; EA subtracts qty × cf from KG stock.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
									cutrrentQtyforOffer -= Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								// The KG result comes from itemqty (the sale list) at index i,
								// while the EA result comes from this offer list.
								value = Double.valueOf(arraysecondaryqty.get(i)) - value;
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									cutrrentQtyforOffer -= Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
										value = value / 1000;
									}
								}
								value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - value;
								itemqtyforOffer.set(i, String.valueOf(String.format("%.3f", value)));
								arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));

									}
								}
							} else {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
									cutrrentQtyforOffer -= Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								value = Double.valueOf(arraysecondaryqty.get(i)) - value;
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							}
						}
					}

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

					// Writes the deducted figure back to the offer list of the unit that was used.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								}

							} else if (mDynamicConversionTextforOffer.getText().toString()
									.equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {

									SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								}

							} else {
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
							}
						}
					}
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

					// Keeps the stored quantities of removed items in step, so a restored item
					// brings back its reduced stock.
					for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

						if ((String.valueOf(mRemovedItemforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								}

							} else if (mDynamicConversionTextforOffer.getText().toString()
									.equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

								}

							} else {
								RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

							}
						}

					}

					// The remaining-stock hint is cleared when the field is left.
					mDynamicQuantityTextforOffer.setError(null);
					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
					// cutrrentQty is below zero when the last remaining-stock figure went
					// negative. The quantity dialog is then reopened for this row.
					if (cutrrentQty < 0) {

						newquanposforOffer = v.getId();
						openDialogforOfferQuantity();

						CommonMethods.prtMsg("ttt");
					} else {
						// An empty quantity reopens the dialog, except right after a close tap,
						// where the flag is cleared instead.
						if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {

							CommonMethods.prtMsg("hhhh");
							mQuantityPosforOffer = v.getId();
							newquanposforOffer = v.getId();
							CommonMethods.prtMsg("ooooooooo");
							mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
							mOfferHide = false;
							if (closeBtnQuantityCheckforOffer) {

								CommonMethods.prtMsg("qqq");

								closeBtnQuantityCheckforOffer = false;

								CommonMethods.prtMsg("kkkkkkkk");
							} else {
								CommonMethods.prtMsg("yyyyyyy");
								newquanposforOffer = v.getId();
								openDialogforOfferQuantity();
							}

						} else {

							// A filled quantity sets mOfferHide, which the name focus handler
							// reads.
							mOfferHide = true;

							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

				}
			}

		});

		// Runs on every keystroke in the quantity field. It works on the row saved in
		// mQuantityPosforOffer when the field gained focus, not on the field this watcher was
		// attached to.
		mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

				mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);

				mItemValue = mDynamicItemNameTextforOffer.getText().toString();
				// "EA" quantities must be whole numbers
				if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")
						&& mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

					// EA counts cannot hold a decimal point. Any "." resets the field to "0", and
					// setText here runs this watcher again.
					mDynamicQuantityTextforOffer.getText().clear();

					mDynamicQuantityTextforOffer.requestFocus();
					mDynamicQuantityTextforOffer.setText("0");
				}

				if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")
						&& mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

					mDynamicQuantityTextforOffer.getText().clear();

					mDynamicQuantityTextforOffer.requestFocus();
					mDynamicQuantityTextforOffer.setText("0");
				}
				// A lone "-", "+" or "0" is rejected with a toast and the field is emptied. Longer
				// text such as "0.5" or "-2" is processed.
				if (String.valueOf(s).length() > 0) {

					if (String.valueOf(s).length() >= 1) {
						if (!(String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0")
								|| String.valueOf(s).equalsIgnoreCase("+"))) {
							// A leading "." becomes "0." with the cursor placed after the two
							// characters.
							if (mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
								mDynamicQuantityTextforOffer.setText("0.");
								mDynamicQuantityTextforOffer.setSelection(2);
							} else {

								CommonMethods.prtMsg("before calling conversion onclick::::::::::");

								// The item name is compared against items.get(i) while the loop
								// runs over the size of itemsforOffer, so both lists are expected
								// to be at least as long.
								for (int i = 0; i < itemsforOffer.size(); i++) {

									if ((String.valueOf(items.get(i)))
											.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
										if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
											if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
												if (mDynamicQuantityTextforOffer.getText().length() != 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(itemqtyforOffer.get(i)));
													cutrrentQtyforOffer -= Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												}

												cutrrentQty = 0.0;

												// The same KG total as on focus: sale rows then
												// offer rows, each skipping the last row, with EA
												// rows converted by × cf.
												for (int z = 0; z < mSnoDataList.size() - 1; z++) {

													mDynamicItemNameText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
													mDynamicQuantityText = (EditText) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

													mDynamicConversionText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("KG")) {
														if (mDynamicQuantityText.getText().length() != 0) {

															cutrrentQty += Double.valueOf(
																	mDynamicQuantityText.getText().toString());
														}

													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("EA")) {
														if (mDynamicQuantityText.getText().length() != 0) {
															cutrrentQty += Double
																	.valueOf(
																			mDynamicQuantityText.getText()
																					.toString())
																	* Double.valueOf(
																			conversion_factor.get(i).toString());
														}

													}

												}

												for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

													mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 500);
													mDynamicQuantityTextforOffer = (EditText) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 1000);

													mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("KG")) {
														if (mDynamicQuantityTextforOffer.getText().length() != 0) {

															cutrrentQty += Double.valueOf(
																	mDynamicQuantityTextforOffer.getText().toString());
														}

													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("EA")) {
														if (mDynamicQuantityTextforOffer.getText().length() != 0) {
															cutrrentQty += Double
																	.valueOf(mDynamicQuantityTextforOffer
																			.getText().toString())
																	* Double.valueOf(
																			conversion_factor.get(i).toString());
														}

													}

												}
												mDynamicQuantityTextforOffer = (EditText) findViewById(
														mQuantityPosforOffer);
												cutrrentQty = Double
														.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())
														- cutrrentQty
														+ Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());

												// The stock left after this entry, i.e. remaining
												// minus the typed amount. A negative value opens the
												// quantity dialog, but only while openqtyforofffer
												// is 0.
												cutrrentQtyforOffer = cutrrentQty
														- Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
												if (cutrrentQtyforOffer < 0) {
													newquanposforOffer = mQuantityPosforOffer;
													if (openqtyforofffer == 0) {
														openDialogforOfferQuantity();
													}

												}

											}

											mDynamicQuantityTextforOffer
													.setError(String.valueOf(DecimalValidationWithoutRounding(
															Double.valueOf(String.valueOf(cutrrentQtyforOffer)), 3)));

											CommonMethods
													.prtMsg("gggggggggg" + itemqty + i + newquanposforOffer);
											CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);

										} else {
											if (mDynamicConversionTextforOffer.getText().toString()
													.equalsIgnoreCase("EA")) {
												if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(arraysecondaryqty.get(i)));
													cutrrentQtyforOffer -= Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													if (cutrrentQtyforOffer < 0) {
														newquanposforOffer = mQuantityPosforOffer;
														if (openqtyforofffer == 0) {
															openDialogforOfferQuantity();
														}

													}
												}

												cutrrentQty = 0.0;

												for (int z = 0; z < mSnoDataList.size() - 1; z++) {

													mDynamicItemNameText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
													mDynamicQuantityText = (EditText) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);

													mDynamicConversionText = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("EA")) {
														if (mDynamicQuantityText.getText().length() != 0) {
															cutrrentQty += Double.valueOf(
																	mDynamicQuantityText.getText().toString());
														}

													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameText.getText().toString())
															&& mDynamicConversionText.getText().toString()
																	.equalsIgnoreCase("KG")) {
														// Here KG rows are divided by cf without the
														// empty-text check used elsewhere.
														cutrrentQty += Double
																.valueOf(
																		mDynamicQuantityText.getText()
																				.toString())
																/ Double.valueOf(
																		conversion_factor.get(i).toString());
													}

												}

												for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

													mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 500);
													mDynamicQuantityTextforOffer = (EditText) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 1000);
													mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(
															Integer.valueOf(mSnoDataListforOffer.get(z).toString())
																	+ 5000);

													if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("EA")) {

														cutrrentQty += Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
													} else if (mItemValue.equalsIgnoreCase(
															mDynamicItemNameTextforOffer.getText().toString())
															&& mDynamicConversionTextforOffer.getText().toString()
																	.equalsIgnoreCase("KG")) {
														cutrrentQty += Double
																.valueOf(
																		mDynamicQuantityTextforOffer.getText()
																				.toString())

																/ Double.valueOf(
																		conversion_factor.get(i).toString());
													}

												}
												mDynamicQuantityTextforOffer = (EditText) findViewById(
														mQuantityPosforOffer);
												cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString())
														- cutrrentQty
														+ Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
												// The EA stock left after this entry, shown as the
												// hint.
												cutrrentQtyforOffer = cutrrentQty
														- Double.valueOf(
																mDynamicQuantityTextforOffer.getText().toString());
												mDynamicQuantityTextforOffer
														.setError(String.valueOf(DecimalValidationWithoutRounding(
																cutrrentQtyforOffer, 3)));
												CommonMethods
														.prtMsg("gggggggggg" + itemqty + i);

											} else {

												if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(itemqtyforOffer.get(i)));

													cutrrentQtyforOffer -= Double
															.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													if (cutrrentQtyforOffer < 0) {
														newquanposforOffer = mQuantityPosforOffer;
														if (openqtyforofffer == 0) {
															openDialogforOfferQuantity();
														}

													}

												}

												mDynamicQuantityTextforOffer
														.setError(String.valueOf(DecimalValidationWithoutRounding(
																cutrrentQtyforOffer, 3)));
												CommonMethods
														.prtMsg("gggggggggg" + itemqty + i);

											}

										}
									}
								}
							}
						} else {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();

							mDynamicQuantityTextforOffer.setText("");
						}
					} else {

						// An empty field: the stock left is worked out for the unit in use. Any
						// negative figure opens the quantity dialog without the openqtyforofffer
						// guard.
						CommonMethods.prtMsg("before calling conversion onclick::::::::::");

						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);
						for (int i = 0; i < itemsforOffer.size(); i++) {

							if ((String.valueOf(itemsforOffer.get(i)))
									.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

									if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
										cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
										cutrrentQtyforOffer -= Double
												.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									} else if (mDynamicConversionTextforOffer.getText().toString()
											.equalsIgnoreCase("EA")) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(arraysecondaryqty.get(i)));
										cutrrentQtyforOffer -= Double
												.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									} else {
										cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
										cutrrentQtyforOffer -= Double
												.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}

									if (cutrrentQtyforOffer < 0) {
										newquanposforOffer = mQuantityPosforOffer;
										openDialogforOfferQuantity();

									}
								}

								mDynamicQuantityTextforOffer
										.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer, 3)));
								CommonMethods.prtMsg("gggggggggg" + itemqty + i);
								CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);

							}
						}

					}

				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Any quantity change re-enables discount and amount paid and hides the
			// amount-received layout, so payment figures follow the new total.
			public void afterTextChanged(Editable s) {

				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);

				mAmountRecivedLayout.setVisibility(View.GONE);

			}

		});
		// Reset each time a row is added.
		update_each_value = 0.0;
		// Handler for picking a unit from the dropdown. It checks the typed quantity against the
		// stock held in that unit.
		mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				mDynamicConversionTextforOffer.setEnabled(true);
				CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

				for (int i = 0; i < mRefferecnceItem.size(); i++) {
					if ((String.valueOf(mRefferecnceItem.get(i)))
							.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
							// Switching to EA drops a decimal quantity and resets it to "0".
							if (mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

								mDynamicQuantityTextforOffer.getText().clear();

								mDynamicQuantityTextforOffer.requestFocus();
								mDynamicQuantityTextforOffer.setText("0");
							}

							for (int u = 0; u < mRefferecnceQty.size(); u++) {
								if (mDynamicItemNameTextforOffer.getText().toString()
										.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

									qty = mDynamicQuantityTextforOffer.getText().toString().trim();

									qty1 = arraysecondaryqty.get(u).toString();

									// Written as !(qty <= stock) so that a "NaN" stock also raises
									// the alert, because any comparison with NaN is false.
									if (!(Double.valueOf(qty) <= Double.valueOf(qty1))) {
										// The unit ID - 4000 is this row's quantity ID. It is kept
										// in a field for the dialog callback.
										newquanpos = mConvertedpos - 4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter correct Quantity");
										alertDialogBuilder.setPositiveButton("Ok",
												new DialogInterface.OnClickListener() {

													public void onClick(DialogInterface dialog, int which) {

														mDynamicQuantityTextforOffer = (EditText) findViewById(
																newquanpos);
														mDynamicQuantityTextforOffer.setError(
																String.valueOf(DecimalValidationWithoutRounding(
																		Double.valueOf(String.valueOf(qty1)), 3)));

														mDynamicQuantityTextforOffer
																.setFocusableInTouchMode(true);
														mDynamicQuantityTextforOffer.setFocusable(true);
														mDynamicQuantityTextforOffer.requestFocus();
														// alertDialog is the dialog just created below. The
														// name focus handler also cancels it for the row in
														// mDilogCancelPosforOffer.
														alertDialog.cancel();

													}
												});

										// Kept in a field so other handlers can cancel it.
										// Touching outside does not close it.
										alertDialog = alertDialogBuilder.create();
										alertDialog.setCanceledOnTouchOutside(false);
										alertDialog.show();
									}

								}
							}
						}
						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
							for (int u = 0; u < mRefferecnceQty.size(); u++) {
								if (mDynamicItemNameTextforOffer.getText().toString()
										.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

									qty = mDynamicQuantityTextforOffer.getText().toString().trim();

									qty1 = mRefferecnceQty.get(u).toString();
									CommonMethods.prtMsg("hgdfb:::;;" + qty1);
									// For KG the typed amount must not exceed the KG stock in
									// mRefferecnceQty. The EA figure is rewritten unchanged.
									if (Double.valueOf(qty) <= Double.valueOf(qty1)) {
										cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
										arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
										CommonMethods.prtMsg("nnnn" + cutrrentQty);
									} else {

										newquanpos = mConvertedpos - 4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter correct Quantity");
										alertDialogBuilder.setPositiveButton("Ok",
												new DialogInterface.OnClickListener() {

													public void onClick(DialogInterface dialog, int which) {
														mDynamicQuantityTextforOffer = (EditText) findViewById(
																newquanpos);

														// In the KG case OK also empties the quantity. The
														// EA case keeps it.
														mDynamicQuantityTextforOffer.getText().clear();
														mDynamicQuantityTextforOffer
																.setError(String.valueOf(DecimalValidationWithoutRounding(
																		Double.valueOf(String.valueOf(qty1)), 3)));

														mDynamicQuantityTextforOffer
																.setFocusableInTouchMode(true);
														mDynamicQuantityTextforOffer.setFocusable(true);
														mDynamicQuantityTextforOffer.requestFocus();
														alertDialog.cancel();

													}
												});

										alertDialog = alertDialogBuilder.create();
										alertDialog.setCanceledOnTouchOutside(false);
										alertDialog.show();

									}

								}

							}
						}
					}

				}
			}

		});
		// Click handler for the row close button. It removes the row, or only clears the item name
		// when it is the newest row.
		mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {
				// mRowIDforOffer is pointed back at the newest row's quantity ID, so focusing that
				// quantity still triggers newrow().
				--table_countforOffer;
				mRowIDforOffer = mQuantityIDforOffer;

				// These flags tell the name and quantity focus handlers that the coming focus
				// change comes from a close tap, so they skip their prompts once.
				closeBtnCheckforOffer = true;
				closeBtnQuantityCheckforOffer = true;

				// A row other than the newest is removed. The newest row only has its item name
				// cleared.
				if (view.getId() != mCloseBtnIDforOffer) {

					// From the close ID: +1000 is the row layout, -2500 the name, -2000 the
					// quantity and +2000 the unit.
					mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(view.getId() + 1000);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);
					mDynamicQuantityTextforOffer = (EditText) findViewById(view.getId() - 2000);
					CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);
					// The closed row's quantity goes back into both stock units, with the same
					// conversion as the unit focus handler.
					for (int i = 0; i < itemsforOffer.size(); i++) {

						if ((String.valueOf(itemsforOffer.get(i)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())
								&& mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
							if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}

								value = value + Double.valueOf(arraysecondaryqty.get(i));
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}
							} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
								if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
									cutrrentQtyforOffer += Double
											.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								}
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / 1000;

									}
								}
								value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
								itemqtyforOffer.set(i, String.valueOf(String.format("%.3f", value)));
								arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));

									}
								}
							} else {
								cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i)))
										+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								double value = 0;
								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {

										value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;

										value = (1000 / value);

										value = value
												* Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								value = value + Double.valueOf(arraysecondaryqty.get(i));
								itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));

								for (int u = 0; u < mRefferecnceQty.size(); u++) {
									if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(
											String.valueOf(mRefferecnceItem.get(u)))) {
										mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));

									}
								}

							}
						}
					}

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);

					// If the closed row's item had been removed from the offer lists, it is put
					// back. When a quantity is present, that amount is added to both its stored KG
					// and EA figures whatever the unit.
					for (int j = 0; j < mRemovedItemforOffer.size(); j++) {

						if ((String.valueOf(mRemovedItemforOffer.get(j)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
							arraysecondaryprice
									.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
							item_primaryconversion
									.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
							item_secondaryconversion
									.add(String.valueOf(mRemovedSecondaryConversion.get(j)));

							CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
							CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

							if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {

								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)));

									double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

									double x = (s + s1);
									double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));

									double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

									double xs = (ss + s1s);

									itemqtyforOffer.add(String.valueOf(x));
									arraysecondaryqty.add(String.valueOf(xs));

								} else {

									itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
									arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
								}

							} else {

								itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
								arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
							}

							mRemovedItemforOffer.remove(j);
							mRemovedPriceforOffer.remove(j);
							RemovedQtyforOffer.remove(j);
							mRemovedSecondaryPriceforOffer.remove(j);
							RemovedSecondaryQtyforOffer.remove(j);

							mRemovedPrimaryConversion.remove(j);
							mRemovedSecondaryConversion.remove(j);

						}

					}

					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);
					// Matches against mDynamicItemNameText, the last sale-row name field fetched,
					// and returns the closed quantity to the sale-side stock for the unit used.
					for (int j = 0; j < items.size(); j++) {
						if ((String.valueOf(items.get(j))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

							if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

									if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(j, String.valueOf(Double
													.valueOf(String.valueOf(itemqty.get(j)))
													+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
										}

									} else if (mDynamicConversionTextforOffer.getText().toString()
											.equalsIgnoreCase("EA")) {
										CommonMethods.prtMsg("shfg" + SecondaryitemqtyforOffer.size());
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											SecondaryitemqtyforOffer.set(j, String.valueOf(Double
													.valueOf(String.valueOf(SecondaryitemqtyforOffer.get(j)))
													+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));

										}
									}

								} else {
									if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(j, String.valueOf(itemqty.get(j)));
										}
									} else if (mDynamicConversionTextforOffer.getText().toString()
											.equalsIgnoreCase("EA")) {
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {

											SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));

										}
									}
								}
							} else {
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										itemqty.set(j, String.valueOf(itemqty.get(j)));
									}
								} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));

									}
								}
							}

						}

					}
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(view.getId() + 2000);
					for (int j = 0; j < mRemovedItem.size(); j++) {

						if ((String.valueOf(mRemovedItem.get(j)))
								.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

							if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
										RemovedQty.set(j, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))
												+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
									} else {
										RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
									}
								} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
									if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
										RemovedSecondaryQty.set(j, String
												.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))
														+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
									} else {
										RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
									}
								}
							} else {
								if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
									RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
								} else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
									RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
								}
							}
						}
					}
					for (int j = 0; j < items.size(); j++) {
					}
					for (int j = 0; j < mRemovedItem.size(); j++) {
					}

					// The row is only hidden, so its IDs stay in the view tree. Its quantity is
					// set to "0.0" so the totals that read every row count nothing for it.
					mDynamicQuantityTextforOffer = (EditText) findViewById(view.getId() - 2000);
					mDynamicQuantityTextforOffer.setText("0.0");

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);
					mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);

					// The offer lists are rebuilt from the reference lists, which now include the
					// returned stock.
					itemsforOffer = new ArrayList();
					priceforOffer = new ArrayList();
					itemqtyforOffer = new ArrayList();
					arraysecondaryprice = new ArrayList();
					arraysecondaryqty = new ArrayList();
					for (int x = 0; x < mRefferecnceItem.size(); x++) {
						if (!(mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x))))) {

							itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
							priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
							itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
							arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
							arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));

						}

					}
					// Every visible row's name dropdown gets the rebuilt list.
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(
								Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
						adaptorforOffer = new ArrayAdapter(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1,
								itemsforOffer);
						mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
					}

					conversionadapterforOffer = (new ArrayAdapter<>(
							SaleScreen.this, android.R.layout.simple_spinner_item, priconversion));
					mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						// Close ID − 3000 is the serial ID, so this drops the closed row from the
						// visible list. The serial numbers left are then rewritten as 1..n, and
						// mSnoValueforOffer ends at n.
						if ((Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))) == (view.getId() - 3000)) {
							mSnoDataListforOffer.remove(i);

							// renumber the remaining rows
							for (int j = 0; j < mSnoDataListforOffer.size(); j++) {

								mDynamicSnoTextforOffer = (TextView) findViewById(
										Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));

								mSnoValueforOffer = j + 1;
								mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
							}
						}

					}

				} else {
					closeBtnCheckforOffer = false;
					closeBtnQuantityCheckforOffer = false;

					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(view.getId() - 2500);

					mDynamicItemNameTextforOffer.setText("");
				}

				// Focus returns to the newest row's name. Its quantity is locked again until an
				// item is picked.
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemNameIDforOffer);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);

				mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
				mDynamicQuantityTextforOffer.setFocusable(false);
				mDynamicQuantityTextforOffer.setError(null);

				mDynamicItemNameTextforOffer.requestFocus();

				CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);

			}

		});

	}

}
