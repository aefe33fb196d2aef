package com.velvirex.billing;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.ShopMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Bill screen that looks up stock and tax for items and saves each pending bill from
 * finalscreenbill to the local database.
 */
public class BillScreen extends Add {

	String taxtype, taxpercent, itemname, itemid, stock_item_id;

	String lot_item_id, unit_sellingprice, itemconvvalue;

	String mHsnCode;

	KeralaBillingdb db;

	SharedPreferences pref;

	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

	TotalParentDto finalparent = new TotalParentDto();

	int b_key, formb_key;

	double latitude = 0.0, longitude = 0.0;

	String logout_emp_code;

	double mTotalVatPercentage = 0.0;

	double mTotalOtherPercentage = 0.0;

	/**
	 * Loads stock rows whose available_item matches the trimmed name. The item fields end up
	 * holding the values of the last matching row. If no row matches, they keep their earlier
	 * values.
	 */
	private void getItemDetails(String getName_of_item) {
		new HashSet<String>();
		CommonMethods.prtMsg("getName_of_item for item::::::"
				+ getName_of_item);
		String name = getName_of_item.toString();
		String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("getName_of_item for item:::::: qry::for item::"
				+ qry3);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry3,
					new String[] { name.trim() });

			int col_index = c.getColumnIndex("item_id");
			int col_stock_id = c.getColumnIndex("stock_id");
			int col_lot_id = c.getColumnIndex("lotno");
			int col_unit_price = c.getColumnIndex("stock_price");
			int col_item_name = c.getColumnIndex("stock_item");
			int col_conv_value = c.getColumnIndex("conversion");
			int col_hsn_value = c.getColumnIndex("item_hsn");

			int count = c.getCount();

			CommonMethods.prtMsg("The database count is :::for item:::::"
					+ count);

			// Every matching row triggers its own tax lookup, so the tax fields reflect the last
			// row that was read.
			while (c.moveToNext()) {

				itemname = (c.getString(col_item_name));
				itemid = (c.getString(col_index));
				stock_item_id = (c.getString(col_stock_id));
				lot_item_id = (c.getString(col_lot_id));
				unit_sellingprice = (c.getString(col_unit_price));
				itemconvvalue = (c.getString(col_conv_value));
				mHsnCode = (c.getString(col_hsn_value));
				CommonMethods.prtMsg("lot_item_id:::::::::::::::"
						+ lot_item_id);
				CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
				CommonMethods.prtMsg("unit_sellingprice:::::::::::::::"
						+ unit_sellingprice);

				CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);

				// The tax table is keyed by item name and lot number joined with one space, e.g.
				// "Soap" and lot "L7" give "Soap L7".
				getItemTax(itemname + " " + lot_item_id);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	String get_vattax, get_csttax;

	/**
	 * Sets get_vattax and get_csttax from the tax rows for one item-and-lot key. The last row
	 * wins, and a row of any other type resets both to "0". With no matching row, both keep their
	 * previous values.
	 */
	private void getItemTax(String string) {

		String qry1 = "SELECT tax_type,tax_percent FROM tax WHERE item_name=?";
		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);

		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] { string });

			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
			int item_name = c.getColumnIndex("item_name");

			int count = c.getCount();

			while (c.moveToNext()) {

				taxtype = (c.getString(tax_type));
				taxpercent = (c.getString(tax_percent));
				CommonMethods.prtMsg("taxtype:::::::::::::::" + taxtype);
				CommonMethods.prtMsg("taxpercent:::::::::::::::" + taxpercent);
				// for VAT
				if (taxtype
						.equalsIgnoreCase("VALUE ADDED TAX"))
				{
					get_vattax = (taxpercent);
					
					CommonMethods.prtMsg("vattax:::::::::::" + get_vattax);
				} else {
					get_vattax = "0";
				}
				CommonMethods.prtMsg("arrayvattax:::::::::::::::"
						+ get_vattax);
				// for CST
				if (taxtype.equalsIgnoreCase("CST")) {
					get_csttax = (taxpercent);
					CommonMethods.prtMsg("vattax:::::::::::" + get_csttax);
				} else {
					get_csttax = "0";
				}
				CommonMethods.prtMsg("arraycsttax:::::::::::::::"
						+ get_csttax);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {
			db.close();
		}

	}

	String ye;

	String mEmpCode;

	RadioButton mMailYesRB;

	EditText mMailIDEdit;

	String billno;

	String shop;

	/**
	 * Stores every bill in finalscreenbill as a new row. A bill whose number equals either stored
	 * last bill number is treated as a duplicate and is not inserted.
	 */
	public void CollectBillDetails(String s) {

		String mLastTinBillNumber = pref.getString("last_tin_billnumber", null);
		String mLastNonTinBillNumber = pref.getString("last_nontin_billnumber", null);
		CommonMethods.prtMsg("SIZE OF BILL ::::::>>>>>    "
				+ (finalscreenbill.size()) + " :::" + mLastTinBillNumber + ";;;;;" + mLastNonTinBillNumber);
		try {
			// Any exception stops the loop. Bills already inserted in earlier passes stay in the
			// database.
			for (int i = 0; i < finalscreenbill.size(); i++) {
				// Save a bill only if its number is not the last one already stored
				if (!(finalscreenbill.get(i).getBillNo().toString().trim()
						.equalsIgnoreCase(mLastTinBillNumber))
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim().equalsIgnoreCase(mLastNonTinBillNumber))
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim() == mLastTinBillNumber)
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim() == mLastNonTinBillNumber)
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim().equals(mLastTinBillNumber))
						&& !(finalscreenbill.get(i).getBillNo().toString()
								.trim().equals(mLastNonTinBillNumber))) {

					ContentValues mNewBillValues = new ContentValues();

					long rowId = System.currentTimeMillis();
					List<ItemResponseDto> itemresponsedto = finalscreenbill.get(
							i).getItemList();
					List<OfferResponseDto> offerresponsedto = finalscreenbill
							.get(i).getOfferList();
					ShopDetailsDto mShopDetailsDto = finalscreenbill.get(i)
							.getShopDetailsDtos();
					TotalParentDto mTotalParentDto = finalscreenbill.get(i)
							.getTotal();

					final String insert_item = new Gson()
							.toJson(itemresponsedto);
					final String offer_insert_item = new Gson()
							.toJson(offerresponsedto);
					final String shop_details = new Gson()
							.toJson(mShopDetailsDto);
					final String totalparent = new Gson()
							.toJson(mTotalParentDto);
					CommonMethods.prtMsg("totalparent:::::"
							+ new Gson().toJson(finalparent));
					// bill_key is read and incremented here but is not written back in this
					// method. Example: employee code "e12", ye "24" and bill_key 7 give
					// "E12_2400008".
					int mTempbillId = pref.getInt("bill_key", 0);
					mTempbillId = mTempbillId + 1;
					String mTempBill = mEmpCode.toUpperCase() + "_" + ye
							+ String.format("%05d", mTempbillId);

					mNewBillValues.put("itemname", insert_item);
					mNewBillValues.put("offeritemname", offer_insert_item);
					mNewBillValues.put("imei_no",
							finalscreenbill.get(i).getImei_no());
					mNewBillValues
							.put("returnreason",
									0);
					mNewBillValues.put("bill_id", mTempBill);
					mNewBillValues.put("totalprice", finalscreenbill.get(i)
							.getTotalAmount());
					// The route id must parse as an integer. Otherwise the NumberFormatException
					// ends the loop through the outer catch.
					mNewBillValues.put("routeid", Integer.valueOf(finalscreenbill.get(i)
							.getRouteId()));
					mNewBillValues.put("sub_routeid", finalscreenbill.get(i)
							.getSubRouteId());
					mNewBillValues.put("shopid", finalscreenbill.get(i)
							.getShopId());
					mNewBillValues.put("previouscredit", finalscreenbill.get(i)
							.getPreviousCredit());
					mNewBillValues.put("currentcredit", finalscreenbill.get(i)
							.getCurrentCredit());
					mNewBillValues.put("totalcre", finalscreenbill.get(i)
							.getTotalCredit());
					mNewBillValues.put("returnvalue", 0);
					mNewBillValues.put("discount", finalscreenbill.get(i)
							.getDiscount());
					
					mNewBillValues.put("TAXX", finalscreenbill.get(i)
							.getTaxX());
					mNewBillValues.put("TAXY", finalscreenbill.get(i)
							.getTaxY());
					
					mNewBillValues.put("totaltax", finalscreenbill.get(i)
							.getTotalTax());
					mNewBillValues.put("empcode", finalscreenbill.get(i)
							.getEmpCode());
					mNewBillValues.put("empid", finalscreenbill.get(i)
							.getEmp_id());

					mNewBillValues.put("roll", Constant.role);
					mNewBillValues.put("cash", finalscreenbill.get(i).getCash());
					mNewBillValues.put("orderdate", finalscreenbill.get(i)
							.getOrderDate());
					mNewBillValues.put("state", finalscreenbill.get(i)
							.getState());
					mNewBillValues.put("unitsellingprice",
							finalscreenbill.get(i).getUnitSellingPrice());
					mNewBillValues.put("bill_lat", String.valueOf(latitude));
					mNewBillValues.put("bill_long", String.valueOf(longitude));
					mNewBillValues.put("shopdetails", shop_details);
					mNewBillValues.put("adddis", finalscreenbill.get(i)
							.getAdditionalDiscount());
					mNewBillValues.put("refBillno", finalscreenbill.get(i)
							.getRefBillNo());

					mNewBillValues.put("childaddr", finalscreenbill.get(i)
							.getChild_address());
					mNewBillValues.put("childname", finalscreenbill.get(i)
							.getChild_name());
					CommonMethods
							.prtMsg("The inserted totalparent is :::::::12"
									+ new Gson().toJson(totalparent));
					mNewBillValues.put("totalparent", totalparent);
					// A TIN that is present and not "0" marks the bill form8, otherwise form8b.
					// The same test chooses which last-number key is updated below.
					if (BillingConstant.tinno != null
							&& !(BillingConstant.tinno.equals("0")))
						mNewBillValues.put("tintype", "form8");
					else
						mNewBillValues.put("tintype", "form8b");

					mNewBillValues.put("netamt", finalscreenbill.get(i)
							.getNet_amount());
					mNewBillValues.put("itemamt", finalscreenbill.get(i)
							.getItem_amount());
					mNewBillValues.put("itemTotalTax", finalscreenbill.get(i)
							.getTotalTax());
					mNewBillValues.put("saletype", finalscreenbill.get(i)
							.getSaleType());

					// save mail id into local db
					if (mMailYesRB.isChecked()) {
						mNewBillValues.put("maild_id", mMailIDEdit.getText()
								.toString().trim());
						mNewBillValues.put("mail_status", "true");
					} else {
						// Without a mail choice the literal text "null" is stored, not a database
						// NULL.
						mNewBillValues.put("maild_id", "null");
						mNewBillValues.put("mail_status", "false");
					}

					// Flag
					mNewBillValues.put("flag", "1");

					// These percentages come from screen fields, so every bill in the batch gets
					// the same values.
					mNewBillValues.put("taxx_percentage",
							String.valueOf(mTotalVatPercentage));
					mNewBillValues.put("taxy_percentage",
							String.valueOf(mTotalOtherPercentage));
					if (BillingConstant.mSaleOfficerName != null)
						mNewBillValues.put("sales_officer",
								BillingConstant.mSaleOfficerName);
					else
						mNewBillValues.put("sales_officer", "");

					mNewBillValues.put("billmode", "split");

					PackageInfo pInfo = null;
					try {
						pInfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					String version = pInfo.versionName;
					mNewBillValues.put("apk_version", version);
					// insert the bill into the local db

					insertDB(mNewBillValues);

					CommonMethods.prtMsg("insertDB:::::     "
							+ BillingConstant.mSaleOfficerName + "    "
							+ mNewBillValues);

					CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::"
							+ b_key
							+ "formb_key:"
							+ finalscreenbill.get(i).getBillNo().toString()
									.trim());

					// remember the last stored bill number
					if (i == finalscreenbill.size() - 1) {
						// Only the last bill of the batch updates the stored last number. Earlier
						// bills in the same batch therefore do not count as duplicates of each
						// other.
						SharedPreferences.Editor editor = pref.edit();
						if (BillingConstant.tinno != null
								&& !(BillingConstant.tinno.equals("0"))) {
							editor.putString("last_tin_billnumber",
									finalscreenbill.get(i).getBillNo()
											.toString().trim());
							editor.commit();
						} else {
							editor.putString("last_nontin_billnumber",
									finalscreenbill.get(i).getBillNo()
											.toString().trim());
							editor.commit();
						}
					}
					savebillid();
				} else {

					// Duplicate path: warns the user, reports the bill number, reloads both keys
					// from preferences and opens MenuScreen. finish() does not stop the loop, so
					// later bills are still checked.
					Toast.makeText(
							getApplicationContext(),
							"Something went wrong in this bill. Please try again after sometime",
							Toast.LENGTH_LONG).show();
					ShopMail
							.dataSend(
									"BillDuplication",
									billno
											.toString(),
									logout_emp_code,
									"Something went wrong in this bill. Please try again after sometime");
					b_key = pref.getInt("bill_key", 0);
					formb_key = pref.getInt("form_bill_key",
							0);
					savebillid();
					Intent i_save = new Intent(BillScreen.this,
							MenuScreen.class);
					startActivity(i_save);
					finish();
				}
			}
		} catch (Exception e) {
			// The error is mailed and shown as a toast, and nothing is rethrown, so the caller
			// cannot tell that saving failed.
			preloaderStop();

			CommonMail.dataSend("insertSPlit Error", e.toString(),
					logout_emp_code, "bill_roi");
			Toast.makeText(getApplicationContext(),
					"Bill Not generated Try Again", Toast.LENGTH_SHORT).show();

		}
	}

}
