package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The sale entry screen, opened by ProductivityTracker for a "Yes" visit (with the route and shop
 * it chose in Constant.Route_Name and Constant.Shop_Name) and by the menu's manual bill (no shop
 * chosen yet). The salesman picks the route and shop of the area, adds the items in stock on that
 * route in KG or EA, and gives the discount, the payment kind and the amount paid. Each line is
 * priced from the stock row (stock_price per KG, secondaryprice per EA) and taxed on its discounted
 * price with the item's rates from the tax table: "VALUE ADDED TAX" is the CGST (vat) rate, any
 * other type the SGST (other) rate.
 * <p>
 * Print leaves the sale in BillingConstant the way the bill screens read it and opens BillScreen_roi,
 * or ManualBillScreen when the menu stored the bill type "manualbilling", with "button" "print" and
 * the total as "gross_amt". A sale above mSplitAmount with more than one line may instead go to
 * SplitList to be printed as several bills. The bill screens read the tax, net and credit views
 * and the amount paid kept static here, and close this screen through fa.
 * <p>
 * StockTransferInvoice and ReturnScreen enter their items through the same screen.
 */
public class SaleScreen_roi extends Add {

	public static Activity fa;
	public static TextView mVatEdit, mOtherTaxEdit, mNetAmountEdit, mTotalCreditEdit, mPriceEdit;
	public static double mAmountPaindCheck;

	/**
	 * A bill whose net amount goes above this may be split, as in SaleScreen.
	 */
	static final double mSplitAmount = 5000;

	/**
	 * The payment kinds offered, as in SaleScreen; the first keeps its leading space.
	 */
	String[] Payment = new String[] { " Cash", "Credit", "CashCredit", "Cheque", "Complementary" };

	/**
	 * One item that can be entered: a stock row of the route.
	 */
	static class Item {
		String name, shortName, hsn, lot, stockId;
		double price, secPrice, transferPrice, conversion, stock, vatPer, otherPer;
	}

	/**
	 * One entered line: qty in the unit chosen, kgQty the same in KG, price the undiscounted
	 * amount; discPrice, vat and other are filled by recompute().
	 */
	static class Line {
		Item item;
		String unit;
		double qty, kgQty, unitPrice, price, discPrice, vat, other;
	}

	Spinner mRouteSpinner, mShopSpinner, mItemSpinner, mUnitSpinner, mPaymentSpinner;
	EditText mQtyEdit, mDiscountEdit, mAmountPaidEdit, mSalesOfficerEdit;
	RadioGroup mDiscountType;
	RadioButton mPercentRadio, mRupeeRadio;
	TextView mAreaText, mShopAddressText, mCurrentCreditEdit;
	LinearLayout mLineLayout, mShopLayout, mCreditLayout;
	ViewGroup mExtraLayout;
	Button mAddBut, mPrintBut, mCancelBut;

	KeralaBillingdb db;
	SharedPreferences pref;
	String area_name, area_id;
	List<String> routeNames = new ArrayList<String>();
	List<String> routeIds = new ArrayList<String>();
	List<String> shopNames = new ArrayList<String>();
	List<String[]> shops = new ArrayList<String[]>();
	List<Item> items = new ArrayList<Item>();
	List<Line> lines = new ArrayList<Line>();
	int shopPos = -1;
	double outstanding = 0, total = 0, discountPercent = 0, vatTotal = 0, otherTotal = 0, net = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.sale_screen_roi, vg);
		fa = this;
		db = new KeralaBillingdb(getApplicationContext());
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		intVariable();
		if (extraLayout() != 0) {
			View.inflate(this, extraLayout(), mExtraLayout);
		}
		initExtra();
		head.setText(title());

		// The tax ids, the item names and the sales officer of an earlier sale are not carried
		// into this one.
		BillingConstant.mTaxid.clear();
		BillingConstant.mTaxValue.clear();
		BillingConstant.mShortItemName.clear();
		BillingConstant.mOriginalItemName.clear();
		BillingConstant.mHSNItemCode.clear();
		BillingConstant.mSaleOfficerName = "";

		valuesforarea();
		mAreaText.setText("Area: " + area_name);

		mUnitSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				new String[] { "KG", "EA" }));
		mPaymentSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Payment));
		mPercentRadio.setChecked(true);

		loadRoutes();
		mRouteSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, routeNames));
		int routePos = routeNames.indexOf(Constant.Route_Name);
		if (routePos >= 0) {
			mRouteSpinner.setSelection(routePos);
		}
		if (!routeNames.isEmpty()) {
			selectRoute(routePos >= 0 ? routePos : 0);
		} else {
			Toast.makeText(this, "Sorry There is no Route", Toast.LENGTH_SHORT).show();
		}

		mRouteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (!routeIds.get(position).equals(String.valueOf(BillingConstant.getRouteId))) {
					selectRoute(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		mShopSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the "Select shop" prompt.
				if (position > 0 && position - 1 != shopPos) {
					selectShop(position - 1);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		mAddBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				addLine();
			}
		});

		TextWatcher totals = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				recompute();
			}
		};
		mDiscountEdit.addTextChangedListener(totals);
		mDiscountType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				recompute();
			}
		});
		mAmountPaidEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				showCredit();
			}
		});

		mPrintBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				print();
			}
		});
		mCancelBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	protected String title() {
		return "Sale";
	}

	/**
	 * The views a screen built on this one adds below the shop, or 0.
	 */
	protected int extraLayout() {
		return 0;
	}

	/**
	 * Binds the views of extraLayout(); they exist before the routes are loaded.
	 */
	protected void initExtra() {
	}

	public void intVariable() {
		mAreaText = (TextView) findViewById(R.id.sale_roi_area);
		mRouteSpinner = (Spinner) findViewById(R.id.sale_roi_route);
		mShopLayout = (LinearLayout) findViewById(R.id.sale_roi_shop_layout);
		mShopSpinner = (Spinner) findViewById(R.id.sale_roi_shop);
		mShopAddressText = (TextView) findViewById(R.id.sale_roi_shop_address);
		mExtraLayout = (ViewGroup) findViewById(R.id.sale_roi_extra);
		mItemSpinner = (Spinner) findViewById(R.id.sale_roi_item);
		mUnitSpinner = (Spinner) findViewById(R.id.sale_roi_unit);
		mQtyEdit = (EditText) findViewById(R.id.sale_roi_qty);
		mAddBut = (Button) findViewById(R.id.sale_roi_add_btn);
		mLineLayout = (LinearLayout) findViewById(R.id.sale_roi_lines);
		mDiscountEdit = (EditText) findViewById(R.id.sale_roi_discount);
		mDiscountType = (RadioGroup) findViewById(R.id.sale_roi_discount_type);
		mPercentRadio = (RadioButton) findViewById(R.id.sale_roi_percent_radio);
		mRupeeRadio = (RadioButton) findViewById(R.id.sale_roi_rupee_radio);
		mPriceEdit = (TextView) findViewById(R.id.sale_roi_total);
		mVatEdit = (TextView) findViewById(R.id.sale_roi_vat);
		mOtherTaxEdit = (TextView) findViewById(R.id.sale_roi_other_tax);
		mNetAmountEdit = (TextView) findViewById(R.id.sale_roi_net);
		mCreditLayout = (LinearLayout) findViewById(R.id.sale_roi_credit_layout);
		mPaymentSpinner = (Spinner) findViewById(R.id.sale_roi_payment);
		mAmountPaidEdit = (EditText) findViewById(R.id.sale_roi_amount_paid);
		mCurrentCreditEdit = (TextView) findViewById(R.id.sale_roi_current_credit);
		mTotalCreditEdit = (TextView) findViewById(R.id.sale_roi_total_credit);
		mSalesOfficerEdit = (EditText) findViewById(R.id.sale_roi_sales_officer);
		mPrintBut = (Button) findViewById(R.id.sale_roi_print_btn);
		mCancelBut = (Button) findViewById(R.id.sale_roi_cancel_btn);
	}

	/**
	 * The first area of the area table is the salesman's, as in SaleScreen.
	 */
	public void valuesforarea() {
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT area_Id, area_Name FROM Ecplarealist", null);
			if (c.moveToFirst()) {
				area_id = c.getString(0);
				area_name = c.getString(1);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception in area ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		BillingConstant.area = area_name;
		BillingConstant.area_id = area_id;
	}

	void loadRoutes() {
		routeNames.clear();
		routeIds.clear();
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT route_id, route_name FROM billRouteList WHERE area_Id = ?",
					new String[] { String.valueOf(area_id) });
			while (c.moveToNext()) {
				routeIds.add(c.getString(0));
				routeNames.add(c.getString(1));
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception in routes ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	/**
	 * A new route clears the shop and the lines entered, and loads its shops and stock.
	 */
	void selectRoute(int position) {
		BillingConstant.getRouteId = Integer.parseInt(routeIds.get(position));
		BillingConstant.distributor = routeNames.get(position);
		lines.clear();
		showLines();
		loadShops(routeIds.get(position));
		loadItems(routeIds.get(position));
		List<String> names = new ArrayList<String>();
		for (Item it : items) {
			names.add(it.name);
		}
		mItemSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names));
		if (items.isEmpty()) {
			Toast.makeText(this, "No items found!!", Toast.LENGTH_SHORT).show();
		}
		recompute();
	}

	/**
	 * The route's shops from EcplBillingDealer, listed as "name·id" like the other screens. The
	 * shop ProductivityTracker chose is selected again.
	 */
	void loadShops(String routeId) {
		shops.clear();
		shopNames.clear();
		shopNames.add("Select shop");
		shopPos = -1;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT retailer_id, retailer_name, retailer_addr, contactno, pincode, "
					+ "outstandingamt, tinno, creditlimit, mailid FROM EcplBillingDealer WHERE route_id = ?",
					new String[] { routeId });
			while (c.moveToNext()) {
				String[] s = new String[9];
				for (int i = 0; i < 9; i++) {
					s[i] = c.getString(i);
				}
				shops.add(s);
				shopNames.add(s[1] + "\u00b7" + s[0]);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception in shops ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		mShopSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, shopNames));
		mShopAddressText.setText("");
		mTotalCreditEdit.setText("0.00");
		int pos = Constant.Shop_Name != null ? shopNames.indexOf(Constant.Shop_Name.trim()) : -1;
		if (pos > 0) {
			mShopSpinner.setSelection(pos);
			selectShop(pos - 1);
		}
	}

	/**
	 * Keeps the chosen shop in BillingConstant as SaleScreen does: its id, name, address, pin and
	 * phone lines, GSTIN ("0" when it has none), outstanding amount and credit limit.
	 */
	void selectShop(int position) {
		shopPos = position;
		String[] s = shops.get(position);
		String tinno = s[6];
		if (tinno == null || tinno.length() == 0) {
			tinno = "0";
		}
		outstanding = num(s[5]);
		BillingConstant.re_id = s[0];
		BillingConstant.tempshop = s[0];
		BillingConstant.r_dealer = s[1];
		BillingConstant.r_shop = s[2];
		BillingConstant.r_pincode = "Pin code:" + s[4];
		BillingConstant.r_phno = "Phone no:" + s[3];
		BillingConstant.tinno = tinno;
		BillingConstant.shop_tinno = tinno;
		BillingConstant.outamt = Double.toString(outstanding);
		BillingConstant.creditlimit = num(s[7]);
		BillingConstant.mUpdateShopMail = s[8];
		BillingConstant.area = area_name;
		mShopAddressText.setText(s[2] + "\nPIN CODE: " + s[4] + "\nPHONE NO:" + s[3]);
		showCredit();
	}

	/**
	 * The route's items in stock, each with its tax rates. Their tax ids, short names and HSN
	 * codes go to BillingConstant as SaleScreen keeps them for the bill screens.
	 */
	protected void loadItems(String routeId) {
		items.clear();
		BillingConstant.mTaxid.clear();
		BillingConstant.mTaxValue.clear();
		BillingConstant.mShortItemName.clear();
		BillingConstant.mOriginalItemName.clear();
		BillingConstant.mHSNItemCode.clear();
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT * FROM ECPLStockdetails WHERE route_id = ? AND current_qty <> '0.0'",
					new String[] { routeId });
			while (c.moveToNext()) {
				Item it = new Item();
				it.name = col(c, "available_item");
				it.shortName = col(c, "short_item_name");
				it.hsn = col(c, "item_hsn");
				it.lot = col(c, "lotno");
				it.stockId = col(c, "stock_id");
				it.price = num(col(c, "stock_price"));
				it.secPrice = num(col(c, "secondaryprice"));
				it.transferPrice = num(col(c, "stock_transfer_price"));
				it.conversion = num(col(c, "conversion"));
				it.stock = num(col(c, "current_qty"));
				if (it.stock > 0) {
					items.add(it);
				}
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception in items ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		for (Item it : items) {
			getTax(it);
			BillingConstant.mShortItemName.add(it.shortName);
			BillingConstant.mOriginalItemName.add(it.name);
			BillingConstant.mHSNItemCode.add(it.hsn);
		}
	}

	/**
	 * Reads the item's rates and files them as "vat" or "other" plus the item name.
	 */
	void getTax(Item it) {
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT tax_type, tax_percent FROM tax WHERE item_name = ?",
					new String[] { it.name });
			while (c.moveToNext()) {
				String percent = c.getString(1);
				if (c.getString(0).equalsIgnoreCase("VALUE ADDED TAX")) {
					it.vatPer += num(percent);
					BillingConstant.mTaxid.add("vat" + it.name);
				} else {
					it.otherPer += num(percent);
					BillingConstant.mTaxid.add("other" + it.name);
				}
				BillingConstant.mTaxValue.add(percent);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception in tax ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	static String col(Cursor c, String name) {
		int i = c.getColumnIndex(name);
		return i < 0 ? null : c.getString(i);
	}

	static double num(String s) {
		if (s == null || s.trim().length() == 0 || s.trim().equals(".") || s.equalsIgnoreCase("null")) {
			return 0;
		}
		return Double.parseDouble(s.trim());
	}

	/**
	 * The price of one KG or one EA of the item.
	 */
	protected double unitPrice(Item it, String unit) {
		return unit.equalsIgnoreCase("EA") ? it.secPrice : it.price;
	}

	/**
	 * A quantity may not pass the stock in hand, which is kept in KG.
	 */
	protected boolean inStock(Item it, double kgQty) {
		return kgQty <= it.stock;
	}

	void addLine() {
		if (items.isEmpty() || mItemSpinner.getSelectedItemPosition() < 0) {
			Toast.makeText(this, "Please select the item", Toast.LENGTH_SHORT).show();
			return;
		}
		String q = mQtyEdit.getText().toString().trim();
		if (q.length() == 0 || Double.parseDouble(q) <= 0) {
			Toast.makeText(this, "Please enter the quantity", Toast.LENGTH_SHORT).show();
			return;
		}
		Item it = items.get(mItemSpinner.getSelectedItemPosition());
		for (Line l : lines) {
			if (l.item == it) {
				Toast.makeText(this, "Item already added", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Line l = new Line();
		l.item = it;
		l.unit = mUnitSpinner.getSelectedItem().toString();
		l.qty = Double.parseDouble(q);
		// One EA holds conversion KG.
		l.kgQty = l.unit.equalsIgnoreCase("EA") ? l.qty * it.conversion : l.qty;
		if (!inStock(it, l.kgQty)) {
			Toast.makeText(this, "Quantity is more than the stock (" + it.stock + " KG)", Toast.LENGTH_SHORT).show();
			return;
		}
		l.unitPrice = unitPrice(it, l.unit);
		l.price = l.unitPrice * l.qty;
		lines.add(l);
		mQtyEdit.setText("");
		showLines();
		recompute();
	}

	/**
	 * One row per line; tapping a row takes the line out.
	 */
	void showLines() {
		mLineLayout.removeAllViews();
		for (int i = 0; i < lines.size(); i++) {
			final Line l = lines.get(i);
			TextView row = new TextView(this);
			row.setPadding(4, 8, 4, 8);
			row.setText((i + 1) + ". " + l.item.name + "   " + l.qty + " " + l.unit + "   " + String.format("%.2f", l.price));
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					lines.remove(l);
					showLines();
					recompute();
				}
			});
			mLineLayout.addView(row);
		}
	}

	/**
	 * The discount is one percentage off every line: the typed percentage, or the typed rupees
	 * as a share of the total (50 off 1000 is 5 %). Each line is taxed on its discounted price,
	 * and the net amount is the discounted total plus both taxes. The amount paid follows the net
	 * amount.
	 */
	void recompute() {
		total = 0;
		for (Line l : lines) {
			total += l.price;
		}
		double dis = num(mDiscountEdit.getText().toString());
		if (mPercentRadio.isChecked()) {
			discountPercent = dis;
		} else {
			discountPercent = total > 0 ? dis * 100 / total : 0;
		}
		vatTotal = 0;
		otherTotal = 0;
		net = 0;
		for (Line l : lines) {
			l.discPrice = l.price - l.price * discountPercent / 100;
			l.vat = l.item.vatPer * l.discPrice / 100;
			l.other = l.item.otherPer * l.discPrice / 100;
			vatTotal += l.vat;
			otherTotal += l.other;
			net += l.discPrice;
		}
		net += vatTotal + otherTotal;
		mPriceEdit.setText(String.format("%.2f", total));
		mVatEdit.setText(String.format("%.2f", vatTotal));
		mOtherTaxEdit.setText(String.format("%.2f", otherTotal));
		mNetAmountEdit.setText(String.format("%.2f", net));
		mAmountPaidEdit.setText(String.format("%.2f", net));
	}

	/**
	 * Current credit is what this bill leaves unpaid; total credit adds it to the shop's
	 * outstanding amount.
	 */
	void showCredit() {
		double current = net - num(mAmountPaidEdit.getText().toString());
		mCurrentCreditEdit.setText(String.format("%.2f", current));
		mTotalCreditEdit.setText(String.format("%.2f", outstanding + current));
	}

	/**
	 * Checks the entry; false after telling the user what is missing.
	 */
	protected boolean checkEntry() {
		if (routeNames.isEmpty() || shopPos < 0) {
			Toast.makeText(getApplicationContext(), "Please select above fields", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (lines.isEmpty()) {
			Toast.makeText(getApplicationContext(), "Please add the items", Toast.LENGTH_SHORT).show();
			return false;
		}
		String pay = mAmountPaidEdit.getText().toString().trim();
		if (pay.length() == 0) {
			Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (Double.parseDouble(pay) > Double.parseDouble(String.format("%.2f", net))) {
			Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
			mAmountPaidEdit.setText("");
			return false;
		}
		// A credit limit of 0 means no limit is checked.
		double after = outstanding + net - Double.parseDouble(pay);
		if (BillingConstant.creditlimit != null && BillingConstant.creditlimit != 0.0 && after > BillingConstant.creditlimit) {
			Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
			mAmountPaidEdit.setText("");
			return false;
		}
		return true;
	}

	protected void print() {
		if (!checkEntry()) {
			return;
		}
		prepareSale();
		if (net > mSplitAmount && lines.size() > 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Billing");
			builder.setMessage("Do you want to split the bill?").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							openSplit();
						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							openBill();
						}
					});
			builder.create().show();
		} else {
			openBill();
		}
	}

	/**
	 * Cuts the sale into bills of at most mSplitAmount net each.
	 */
	void openSplit() {
		SplitList.clearSplit();
		startActivity(new Intent(this, SplitList.class));
	}

	/**
	 * Opens the bill screen of the bill type the menu stored.
	 */
	void openBill() {
		Class<?> bill = "manualbilling".equalsIgnoreCase(pref.getString("bill_type", "")) ? ManualBillScreen.class
				: BillScreen_roi.class;
		Intent in = new Intent(SaleScreen_roi.this, bill);
		Bundle bun = new Bundle();
		bun.putString("button", "print");
		bun.putString("gross_amt", mPriceEdit.getText().toString());
		in.putExtras(bun);
		startActivity(in);
	}

	/**
	 * Leaves the sale in BillingConstant as the bill screens read it: one PrintDto per line in
	 * sales (quantity in KG, price undiscounted, taxes as amounts on the discounted price), the
	 * parallel name, quantity, unit and price lists, the discounted prices and their taxes in the
	 * mSalePrintable lists, and the totals, discount, payment and credit of the bill.
	 */
	void prepareSale() {
		double pay = num(mAmountPaidEdit.getText().toString());
		double current = net - pay;
		double after = outstanding + current;

		BillingConstant.mSaleOfficerName = mSalesOfficerEdit.getText().toString().trim();
		BillingConstant.sales = new ArrayList<PrintDto>();
		BillingConstant.snolist = new ArrayList();
		BillingConstant.namelist = new ArrayList();
		BillingConstant.qtylist = new ArrayList();
		BillingConstant.pricelist = new ArrayList();
		BillingConstant.taxlist = new ArrayList();
		BillingConstant.measurelist = new ArrayList();
		BillingConstant.conversionlist = new ArrayList();
		BillingConstant.entered_qtyList = new ArrayList();
		BillingConstant.secondaryprice = new ArrayList();
		BillingConstant.secondaryqty = new ArrayList();
		BillingConstant.cst_taxlist = new ArrayList();
		BillingConstant.vat_taxlist = new ArrayList();
		BillingConstant.other_taxlist = new ArrayList();
		BillingConstant.mSalePrintablePrice = new ArrayList();
		BillingConstant.mSalePrintableVatTax = new ArrayList();
		BillingConstant.mSalePrintableOtherTax = new ArrayList();
		// No free offer items are given on this screen.
		BillingConstant.offerName = new ArrayList();
		BillingConstant.offerQuan = new ArrayList();
		BillingConstant.offersecQuan = new ArrayList();
		BillingConstant.offermeasure = new ArrayList();
		BillingConstant.offconversion = new ArrayList();
		BillingConstant.entered_qtyList_offer = new ArrayList();
		BillingConstant.offerlist = new ArrayList<OfferDto>();

		for (int i = 0; i < lines.size(); i++) {
			Line l = lines.get(i);
			String sno = String.valueOf(i + 1);
			PrintDto sp = new PrintDto();
			sp.setSno(sno);
			sp.setName(l.item.name);
			sp.setConv(l.unit);
			sp.setQuantity(String.valueOf(l.kgQty));
			sp.setPrice(String.valueOf(l.price));
			sp.setVat_tax(String.valueOf(l.vat));
			sp.setOther_tax(String.valueOf(l.other));
			sp.setVat_tax_per(String.valueOf(l.item.vatPer));
			sp.setOther_tax_per(String.valueOf(l.item.otherPer));
			BillingConstant.sales.add(sp);
			BillingConstant.snolist.add(sno);
			BillingConstant.namelist.add(l.item.name);
			BillingConstant.qtylist.add(String.valueOf(l.qty));
			BillingConstant.entered_qtyList.add(String.valueOf(l.qty));
			BillingConstant.pricelist.add(String.valueOf(l.price));
			BillingConstant.measurelist.add(l.unit);
			BillingConstant.conversionlist.add(l.unit);
			BillingConstant.taxlist.add(String.valueOf(l.item.vatPer + l.item.otherPer));
			BillingConstant.vat_taxlist.add(String.valueOf(l.vat));
			BillingConstant.other_taxlist.add(String.valueOf(l.other));
			BillingConstant.mSalePrintablePrice.add(String.valueOf(l.discPrice));
			BillingConstant.mSalePrintableVatTax.add(String.valueOf(l.vat));
			BillingConstant.mSalePrintableOtherTax.add(String.valueOf(l.other));
		}

		BillingConstant.mTotal = String.format("%.2f", total);
		BillingConstant.setPrice = BillingConstant.mTotal;
		BillingConstant.mTotalPriceWithoutDiscount = total;
		BillingConstant.discount = num(mDiscountEdit.getText().toString());
		BillingConstant.booleandis = BillingConstant.discount == 0;
		BillingConstant.distext = mPercentRadio.isChecked() ? "%" : "Rs";
		BillingConstant.otherdistext = BillingConstant.distext;
		BillingConstant.setPercentage = discountPercent;
		BillingConstant.settotprice = net;
		BillingConstant.settax = String.format("%.2f", net);
		BillingConstant.setvattax = String.format("%.2f", vatTotal);
		BillingConstant.setcsttax = String.format("%.2f", otherTotal);
		BillingConstant.payableamt = mAmountPaidEdit.getText().toString().trim();
		BillingConstant.currentcrdit = Double.toString(current);
		BillingConstant.outamtaftercredit = after < 0 ? "0" : Double.toString(after);
		BillingConstant.salestype = "sale";
		BillingConstant.mainRouteId = BillingConstant.getRouteId;
		BillingConstant.subroute_count = routeIds.size();
		Constant.mSalePayment = mPaymentSpinner.getSelectedItem().toString();
		mAmountPaindCheck = pay;
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(SaleScreen_roi.this, MenuScreen.class));
		finish();
	}
}
