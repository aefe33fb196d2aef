package com.velvirex.billing;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add {

	String retailer_id, sale_type, amt_paid, route_name, item_qty,
	item_sno, total_quantity, pricedata, ed_date, ed_dealer,
	ed_name, ed_quant, itemed_name, agencyName,
	hfaddress, hfdistri, hfphno, previous;

	String  total_price, ed_shop, out_amount, tot_net, billno;
	String popup_qty;

	String tag = null;

	KeralaBillingdb db;

	double total_qty = 0.0;
	TextView tax, payedit;
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

	/*
	 * Reads the header and footer details of the current employee.
	 */
	private void getDetails() {
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails" + qry1);
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] { String.valueOf(Constant.Emp_Id) });
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c
					.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");
			int count = c.getCount();
			CommonMethods
					.prtMsg("count is::::::::::::::::::::::::::::getDetails"
							+ count);
			while (c.moveToNext()) {
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);
				
				CommonMethods
						.prtMsg("count is:::::::::agencyName::in billscreen:::::::::::::::::agencyName"
								+ agencyName
								+ "hfaddress"
								+ hfaddress
								+ "hfdistri"
								+ hfdistri
								+ "hfphno"
								+ hfphno
								+ count);
			}
		} catch (Exception e) {
		}
	}



	/*
	 * Stores one report row per billed item, with the item's taxes applied
	 * to its price.
	 */
	protected void storeData() {


		Double ne_am = 0.0;
		getIntent().getExtras();
		for (int k = 0; k < finalscreenbill.size(); k++)
		{
			ne_am += Double.valueOf(finalscreenbill.get(k).getNet_amount());
			Log.e(tag, "NetAmount" + ne_am);
		}



		CommonMethods
				.prtMsg("entered in store data:::::::::::finalscreenbill.size():::::::::"
						+ finalscreenbill.size() + "       " + previous);

		Log.e(tag, "size:::::" + finalscreenbill.size());
		for (int j = 0; j < finalscreenbill.size(); j++) {

			CommonMethods
					.prtMsg("entered in store data::::::::::::::::::::"
							+ finalscreenbill.get(j).getCurrentCredit()
							+ "      "
							+ finalscreenbill.get(j).getTotalCredit());

			// previous must hold a number, which getOutAmt sets to the dealer's report row count.
			// A dealer with earlier rows is charged the bill's current credit; a first bill for
			// the dealer uses its total credit.
			if (Double.valueOf(String.valueOf(previous)) > 0) {

				CommonMethods.prtMsg("privioussss:::::::" + previous);



					// A missing current credit is stored as "0.0".
					if (finalscreenbill.get(j).getCurrentCredit() == null)

						out_amount = "0.0";

					else {
						out_amount = finalscreenbill.get(j).getCurrentCredit()
								.toString().trim();
					}


				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
			} else {

				if (finalscreenbill.get(j).getTotalCredit().toString() == null)
					out_amount = "0.0";
				else {
					out_amount = finalscreenbill.get(j).getTotalCredit()
							.toString();
					CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
				}

			}

			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill
					.get(j).getNet_amount().toString().trim());

			for (int i = 0; i < finalscreenbill.get(j).getItemList().size(); i++) {

				// Key of the form name-unitprice-lot, for example "Rice-40.0-L1". It is stored as
				// ITEM_NAME and is also the suffix looked up in the tax lists below.
				ed_name = (finalscreenbill.get(j).getItemList().get(i)
						.getItemName())
						+ "-"
						+ (finalscreenbill.get(j).getItemList().get(i)
								.getItemUnitPrice())
						+ "-"
						+ (finalscreenbill.get(j).getItemList().get(i)
								.getLotNo());
				String measure = finalscreenbill.get(j).getItemList().get(i)
						.getStatus_measure();
				boolean isEach = measure.equalsIgnoreCase("EA");
				boolean isKg = measure.equalsIgnoreCase("KG");

				// The text "null" and an empty quantity are both stored as "0".
				if (!((finalscreenbill.get(j).getItemList().get(i).getQuantity())
						.equalsIgnoreCase("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getQuantity()).equalsIgnoreCase(""))) {
					ed_quant = (finalscreenbill.get(j).getItemList().get(i)
							.getQuantity());
				} else {
					ed_quant = "0";
				}

				// EA quantities are divided by the conversion for the popup quantity, for example
				// 24 / 12 gives "2.0". Other units pass the quantity through unchanged. A zero
				// conversion gives Infinity, because this is double division.
				if ((finalscreenbill.get(j).getItemList().get(i)
						.getStatus_measure()).equalsIgnoreCase("EA")) {

					popup_qty = String.valueOf(Double.valueOf(String.valueOf(finalscreenbill
							.get(j).getItemList().get(i).getQuantity()))/Double
							.valueOf(finalscreenbill.get(j).getItemList().get(i)
									.getConversion()));

					BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
				} else {

					popup_qty = finalscreenbill.get(j).getItemList().get(i).getQuantity();
					BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
				}

				if (!((finalscreenbill.get(j).getItemList().get(i).getPrice())
						.equals("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getPrice()).equals(""))) {
					pricedata = String.valueOf(finalscreenbill.get(j)
							.getItemList().get(i).getPrice());
				} else
					pricedata = "0";

				if (!((finalscreenbill.get(j).getItemList().get(i).getId())
						.equals("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getId()).equals(""))) {
					item_sno = String.valueOf(finalscreenbill.get(j)
							.getItemList().get(i).getId());
				} else
					item_sno = "0";

				if (!((finalscreenbill.get(j).getItemList().get(i)
						.getItemName()).equals("null"))
						&& !((finalscreenbill.get(j).getItemList().get(i)
								.getItemName()).equals("")))
					itemed_name = (String.valueOf(finalscreenbill.get(j)
							.getItemList().get(i).getItemName()));

				else
					itemed_name = "0";
				// The header values below are the same for every item. Each falls back to "0" when
				// it is "null" or empty.
				if (!(BillingConstant.r_date).equals("null")
						&& !(BillingConstant.r_date).equals("")){
					ed_date = BillingConstant.r_date;}

				else
					ed_date = "0";

				if (!(BillingConstant.r_dealer).equals("null")
						&& !(BillingConstant.r_dealer).equals("")) {
					ed_dealer = BillingConstant.r_dealer;
				}

				else
					ed_dealer = "0";

				if (!(BillingConstant.distributor).equals("null")
						&& !(BillingConstant.distributor).equals("")) {
					route_name = BillingConstant.distributor;
				}

				else
					route_name = "0";

				if (!(BillingConstant.r_shop).equals("null")
						&& !(BillingConstant.r_shop).equals("")) {
					ed_shop = BillingConstant.r_shop;
				}

				else
					ed_shop = "0";

				if (!(BillingConstant.re_id).equals("null")
						&& !(BillingConstant.re_id).equals("")) {
					retailer_id = String.valueOf(BillingConstant.re_id);
				}

				else
					retailer_id = "0";
				sale_type = String.valueOf(BillingConstant.salestype);
				// Only a cash sale records the bill's cash amount; any other sale type stores "0".
				// The value goes into OUT_STANDING_AMT.
				if (sale_type.equalsIgnoreCase("Cash")) {
					amt_paid = finalscreenbill.get(j).getCash().toString()
							.trim();
				}

				else
					amt_paid = "0";
				total_price = "0";
				if (!((finalscreenbill.get(j).getNet_amount()).equals("null"))
						&& !((finalscreenbill.get(j).getNet_amount()).equals("")))
					total_price = String.valueOf(finalscreenbill.get(j)
							.getNet_amount().toString().trim());

				else
					total_price = "0";


				tot_net = "0";
				if (!((finalscreenbill.get(j).getNet_amount())
						.equalsIgnoreCase("null"))
						&& !((finalscreenbill.get(j).getNet_amount())
								.equalsIgnoreCase("")))
					tot_net = String.valueOf((finalscreenbill.get(j)
							.getNet_amount()));

				else
					tot_net = "0";


				double vatval = 0.0;
				double otherval = 0.0;
				double taxAmount=0.0;
				// Tax ids are matched case-insensitively against "vat" plus the item key, and
				// later "other" plus the key. If several ids match, the last one wins, and with no
				// match the rate stays 0.
				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if ((String.valueOf(BillingConstant.mTaxid.get(x)))
							.equalsIgnoreCase("vat" + ed_name))
						vatval = Double.valueOf(BillingConstant.mTaxValue.get(x)
								.toString());
				}

				for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
					if ((String.valueOf(BillingConstant.mTaxid.get(x)))
							.equalsIgnoreCase("other" + ed_name))
						otherval = Double.valueOf(BillingConstant.mTaxValue
								.get(x).toString());
				}

				double finalTaxVal = vatval + otherval;

				// Rates are percentages added together and applied to the unit price. For example,
				// a price of 100 with vat 5 and other 2 gives a tax of 7, so 107.0 is stored as
				// PRICE.
				taxAmount = ((Double.valueOf(pricedata.toString()) * finalTaxVal) / 100);

				double finalTaxedAmount =  taxAmount + Double.valueOf(pricedata.toString());

				pricedata = String.valueOf(finalTaxedAmount);
				CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+ finalTaxVal + "     "+finalTaxedAmount+"      "+ pricedata);

				ContentValues cv = new ContentValues();

				cv.put("ITEM_NAME", ed_name);
				cv.put("BILL_NO", finalscreenbill.get(j)
						.getBillNo().toString().trim());
				cv.put("QUANTITY", ed_quant);
				Log.e(tag, "insert:::::" + total_price+"tot_net::"+ tot_net);
				CommonMethods.prtMsg("total_price   "+total_price+"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());

				CommonMethods.prtMsg("IIIIIIIIIIIIIIIII >>>>>>> ::::: "+pricedata+"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());

				cv.put("PRICE", pricedata);
				// childnet is read at the bill index j, so it must have at least as many entries
				// as finalscreenbill, in the same order.
				cv.put("TOTAL_PRICE", BillingConstant.childnet.get(j).getNetamount().toString().trim());
				cv.put("ROUTE", route_name);
				cv.put("itemalone", itemed_name);
				cv.put("DEALER_NAME", ed_dealer);
				cv.put("SHOP_NAME", ed_shop);
				cv.put("itempopup_qty", popup_qty);
				cv.put("OUT_STANDING_AMT", amt_paid);
				if (sale_type.equals("null") || sale_type.equals("")
						|| sale_type.equals(null))
					cv.put("SALE_TYPE", "0");
				else
					cv.put("SALE_TYPE", sale_type);
				cv.put("DATE", ed_date);
				cv.put("RETAILER_ID", retailer_id);
				cv.put("CREDIT", out_amount);
				insertReportDB(cv);
				CommonMethods
						.prtMsg("insertReportDB in split lled ::::::::::"
								+ cv);
				// Per-item values are reset after each insert, so the next item starts from "0".
				BillingConstant.r_total_price = 0.0;
				total_price = "0";
				out_amount = "0";
				BillingConstant.payableamt = "0";

			}

		}

	}

	/**
	 * Counts the report rows of the selected dealer, keeps that count in
	 * previous and returns it.
	 */
	private String getOutAmt() {

		CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
		String query;
		previous = "0";
		query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("credit Query::::::" + query);

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { String.valueOf(BillingConstant.r_dealer) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

			// This is a count of rows, not a sum of CREDIT. For example, three earlier rows give
			// "3".
			previous = String.valueOf(c.getCount());

			CommonMethods.prtMsg("gfdsg" + previous);
		} catch (Exception e) {
		}
		return previous;
	}

	/*
	 * Stores one retailer row per bill.
	 */
	protected void insetTORetailer() {

		CommonMethods
				.prtMsg("entered in insetTORetailer::::::::::::::::::::"+finalscreenbill.size());
		for (int i = 0; i < finalscreenbill.size(); i++) {
			billno = finalscreenbill.get(i).getBillNo().toString().trim();
			String billno1 = finalscreenbill.get(i).getBillNo();
			CommonMethods.prtMsg("cahs sale report:::check:::billno:"+billno+"billno1::"+billno1);
		}
		for (int j = 0; j < finalscreenbill.size(); j++) {

			if (Double.valueOf(String.valueOf(previous)) > 0) {

						CommonMethods.prtMsg("privioussss:::::::" + previous);
						// Unlike storeData, a null credit here is not mapped to "0.0".
						out_amount = finalscreenbill.get(j).getCurrentCredit()
								.toString().trim();

				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
			} else {

					out_amount = finalscreenbill.get(j).getTotalCredit().toString().trim();

				CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
			}

			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill
					.get(j).getNet_amount().toString().trim());
			Log.e(tag, "welcome to retailer report"+BillingConstant.r_total_price);
			route_name = BillingConstant.distributor;
			billno = finalscreenbill.get(j).getBillNo().toString().trim();
			ed_date = BillingConstant.r_date;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("privioussss2222::shop child name:::::" + out_amount);
			retailer_id = String.valueOf(BillingConstant.re_id);
			// Only the first bill takes the sale type typed into payedit; every later bill is
			// recorded as "Cash".
			if (j==0)
			sale_type = payedit.getText().toString().trim();

			else
	            sale_type = "Cash";

			total_price = String.valueOf(BillingConstant.r_total_price);
			amt_paid = finalscreenbill.get(j).getCash().toString().trim();

			for (int i = 0; i < finalscreenbill.get(j).getItemList().size(); i++) {
				// Quantities must be numeric text here, because "null" or an empty quantity makes
				// parseDouble throw. total_qty is a field that is not reset, so each row carries
				// the running sum. For example, bills with 5 and 3 units store 5.0 and then 8.0.
				total_qty = total_qty
						+ Double.parseDouble(String.valueOf(finalscreenbill
								.get(j).getItemList().get(i).getQuantity()));
			}
			total_quantity = Double.toString(total_qty);
			
			CommonMethods.prtMsg("bill no:::::::" + billno+"+ finalscreenbill.size()"+finalscreenbill.size() +"jjjjjjj::"+j);
			CommonMethods.prtMsg("out_amount:::::::" + out_amount);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("retailer name:::::::" + ed_dealer);
			CommonMethods.prtMsg("retailer id:::::::" + retailer_id);
			CommonMethods.prtMsg("sale type:::::::" + sale_type);
			CommonMethods.prtMsg("total price:::::::" + total_price);
			CommonMethods.prtMsg("total Quantity:::::::" + total_quantity);
			CommonMethods.prtMsg("amount Paid:::::::" + amt_paid);
			CommonMethods.prtMsg("Route Name:::::::" + route_name);
			ContentValues cv = new ContentValues();

			cv.put("TOTAL_QUANTITY", total_quantity);
			// Like storeData, this reads childnet by bill index.
			cv.put("TOTAL_PRICE",
					BillingConstant.childnet.get(j).getNetamount().toString()
							.trim());
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("ROUTE", route_name);
			cv.put("BILL_NO", billno);
			cv.put("SALE_TYPE", sale_type);
			cv.put("DATE", ed_date);
			cv.put("RETAILER_ID", retailer_id);
			cv.put("CASH_AMT", amt_paid);
			cv.put("CREDIT_AMT", out_amount);
			insertRetailerDB(cv);
			CommonMethods.prtMsg("cahs sale report:::check::::" + cv);
			total_price = "0";

		}
	}

	/*
	 * Inserts one row into the retailer table.
	 */
	private void insertRetailerDB(ContentValues cv) {
		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails without
			// throwing.
			int a = (int) (db.open().getDatabaseObj().insert(
					"retailer", null, cv));
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			// The database is closed after every single insert, and db.open() reopens it on the
			// next call.
			db.close();
		}
	}

	/*
	 * Inserts one row into the report table.
	 */
	private void insertReportDB(ContentValues cv) {
		try {

			int a = (int) (db.open().getDatabaseObj().insert(
					"report", null, cv));
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			db.close();
		}
	}
}
