package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BillScreen_roi extends Add {
	String logout_emp_code;
	String ed_dealer;
	String out_stand_amt;
	TextView totoutcurrent;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;

	/**
	 * Conversion values for each item, index-aligned with BillingConstant.namelist.
	 */
	List<String> arrayconv_value = new ArrayList<String>();
	/**
	 * Conversion values for each offer item, index-aligned with BillingConstant.offerName.
	 */
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	String final_tax, final_taxoffer;
	Handler handler = new Handler();
	Runnable run;

	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	/**
	 * Defaults to the dot matrix path unless another printer name is set.
	 */
	String mSelectedPrinter = "Dot Matrix";
	ShopDetailsDto finalshop;
	String mWriteData;
	String billno, inch;
	String data, datas;
	String soldqty, stockqty, stock_price, totalstock, second;
	String soldqtyoffer, stockqtyoffer, stock_priceoffer, totalstockoffer, secondoffer;
	KeralaBillingdb db;

	/*
	 * Finishes a printed bill: updates the dealer credit, collects the bill
	 * details, prints, stores the bill and updates the stock quantities.
	 */
	class startpreLoader implements Runnable
	{
		public void run()
		{

			circleAnimation.start();

			Bundle extras = getIntent().getExtras();
			try
			{
				CommonMethods.prtMsg("print button clicked::::::::");

				getRetaileroutAmt(BillingConstant.r_dealer);

				CommonMethods.prtMsg("BillingConstant.offerName.size()" + BillingConstant.offerName.size()
						+ "BillingConstant.offerqty.size()" + BillingConstant.offerQuan.size());

				// The outstanding amount is taken from the on-screen total as it stands after
				// getRetaileroutAmt runs and is copied into BillingConstant.
				out_stand_amt = totoutcurrent.getText().toString().trim();
				BillingConstant.r_out_standing_amount = out_stand_amt;
				ed_dealer = BillingConstant.r_dealer;
				CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
				CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
				// The outstanding amount is put into the SQL text with its quotes doubled, while
				// the retailer name is bound as a parameter.
				String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + out_stand_amt.replace("'", "''")
						+ "' WHERE retailer_name  = ?";
				CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);
				updatecredit(credit, ed_dealer);
				getupdatedcredit(ed_dealer);

				// The final-screen lists are emptied before formjson builds the data that is sent,
				// so each bill starts from empty lists.
				finalscreenbill.clear();
				finalscreenshop.clear();
				finalscreensync.clear();
				finalscreencancel.clear();

				data = formjson();
				CommonMail.dataSend("billsaledata", data, logout_emp_code, "bill_roi");

				// A bill is saved without these shop checks only when re_id is set, not empty and
				// not a "TMP" id. The null test comes first so contains() is never called on null.
				if (BillingConstant.re_id == null || BillingConstant.re_id.contains("TMP")
						|| BillingConstant.re_id.length() <= 0)
				{
					// Owner name and territory id must both be non-empty before a temporary-id
					// bill is saved. Otherwise the user is told to retry, an error mail is sent
					// and the menu opens.
					if (finalshop.getOwner_name() != null && !finalshop.getOwner_name().toString().isEmpty()
							&& finalshop.getTerritory_id() != null
							&& !finalshop.getTerritory_id().toString().isEmpty()
							&& !finalshop.getTerritory_id().toString().equalsIgnoreCase("")
							&& !finalshop.getTerritory_id().toString().equalsIgnoreCase(null))
					{
						CollectBillDetails("Offline");
						load();
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Something went wrong in this bill. Please try again after sometime",
								Toast.LENGTH_LONG).show();
						ShopMail.dataSend("ErrorResponse", billno.toString(), logout_emp_code,
								"Something went wrong in this bill. Please try again after sometime");
						Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
						startActivity(i);
						// finish() does not end this method, so the navigation, printing, storing
						// and stock steps below still run for this bill.
						finish();
					}

				} else {
					CollectBillDetails("Offline");
					load();
				}

			} catch (Exception e) {
				CommonMethods.insertErrorDetails("BillScreen_roi : " + e.toString());
			}

			circleAnimation.stop();
			// The loader is hidden (GONE) and shown again (VISIBLE) before the animation restarts
			// for the remaining work.
			ime_perloader.setVisibility(8);
			ime_perloader.setVisibility(0);
			circleAnimation.start();
			Bundle extras1 = getIntent().getExtras();
			if (extras1 != null)
			{
				String datassp = extras1.getString("button");
				// The next screen depends on the "button" extra. A split print goes back to
				// SplitList. An upper split goes to the menu only when checkList is set, and
				// otherwise returns to SplitList marked cancel_from_bill.
				if (datassp.equalsIgnoreCase("printsplit"))
				{
					Intent i = new Intent(BillScreen_roi.this, SplitList.class);
					startActivity(i);
					finish();

				} else if (datassp.equalsIgnoreCase("printsplitupper")) {
					if (BillingConstant.checkList)
					{
						Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
						startActivity(i);
						finish();

					} else {

						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill");

						Intent i = new Intent(BillScreen_roi.this, SplitList.class);
						i.putExtras(b);
						startActivity(i);
						finish();

					}
				} else {

					run = new Runnable()
					{
						@Override
						public void run() {
							preloaderStop();
							Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
							startActivity(i);
							finish();
						}
					};
					// For a plain print the loader stops and the menu opens after a 5000 ms delay,
					// giving the printing and storing below time to start.
					handler.postDelayed(run, 5000);
				}
			}

			// Dot matrix output runs on its own thread. The other printers are driven on the
			// current thread, choosing the format by the printer's inch setting.
			if (mSelectedPrinter == "Dot Matrix")
			{
				CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::" + mSelectedPrinter);
				new Thread(new Runnable()
				{
					public void run() {
						try {
							dotMatrixPrinterData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).start();
			} else {
				try {

					// Any inch value that contains "Two Inch" uses the dot matrix layout, and
					// every other value uses sendData.
					if (inch.equals("Two Inch") || inch.contains("Two Inch"))
					{
						CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
						CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
						dotMatrixPrinterData();

					} else {
						CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
						CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
						sendData();
					}
				} catch (IOException e) {

					e.printStackTrace();
				}

			}
			BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
			getOutAmt();
			storeData();
			insetTORetailer();
			insertToPrinter();
			// Offer lines go to the printer table always for "print", never for "printsplit", and
			// for any other button only when checkList is set.
			if (extras != null)
			{

				String datassp = extras.getString("button");
				if (datassp.equalsIgnoreCase("print"))
				{
					insertToOfferPrinter();

				} else if (datassp.equalsIgnoreCase("printsplit")) {
					// split bills print their offers separately
				} else {
					if (BillingConstant.checkList)
						insertToOfferPrinter();
				}
			}
			if (extras != null)
			{

				String datas = extras.getString("button");
				// Stock for a plain print covers every offer and then every item. Only namelist
				// and qtylist are cleared afterwards.
				if (datas.equalsIgnoreCase("print"))
				{
					for (int i = 0; i < BillingConstant.offerName.size(); i++)
					{
						String TOTAL_EACH_VALUE = null;
						String TOTAL_KG_VALUE = null;
						String FINAL_KG_LTR_QTY = null;
						String FINAL_EACH_JAR_QTY = null;
						String TOTAL_LTR_VALUE = null;
						String TOTAL_JAR_VALUE = null;

						// The offer lists entered_qtyList_offer, offerName, offconversion and
						// arrayconv_valueoffer are read by the same index, so they must stay the
						// same length and order.
						String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
						String avail_item = BillingConstant.offerName.get(i).toString();
						String measure = BillingConstant.offconversion.get(i).toString();

						String conversionvalue = arrayconv_valueoffer.get(i).toString();


						CommonMethods.prtMsg("conversionvalue off" + conversionvalue);

						// KG and EA form one unit pair, and LTR and JAR the other. The conversion
						// value is base units per piece. KG 10 with conversion 2.5 gives 4.0 each,
						// and EA 4 with conversion 2.5 gives 10.0 KG. A conversion of "0" yields
						// Infinity rather than an error.
						if (measure.equalsIgnoreCase("KG"))
						{
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE = avail_qty;

							CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"
									+ TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);

						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));

							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;

						}
						// FINAL_KG_LTR_QTY is always the base amount (kg or litres) and
						// FINAL_EACH_JAR_QTY the piece count (each or jars). A measure outside
						// these four leaves both null.
						if (measure.equalsIgnoreCase("KG")
								|| measure.equalsIgnoreCase("EA"))
						{
							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")
								|| measure.equalsIgnoreCase("JAR")) {

							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

						}
						// An offer name of "0" marks a slot with no offer item, so no stock is
						// touched for it.
						if (!avail_item.equalsIgnoreCase("0"))
						{
							CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
							CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
							try {

								Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
								int count = c.getCount();
								CommonMethods.prtMsg("count is:::::::::::" + count);
								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c.getColumnIndex("available_qty");
								int second_qty_index = c.getColumnIndex("secondaryqty");
								CommonMethods.prtMsg("test1111"+c.getCount());
								while (c.moveToNext())
								{
									CommonMethods.prtMsg("colindex::" + col_index);
									CommonMethods.prtMsg("1" + col_index1);
									CommonMethods.prtMsg("2" + col_index4);
									stockqtyoffer = c.getString(col_index);
									final_taxoffer = c.getString(col_index1);
									stock_priceoffer = c.getString(col_index2);
									totalstockoffer = c.getString(col_index3);
									soldqtyoffer = c.getString(col_index4);
									secondoffer=c.getString(second_qty_index);
								}
							} catch (SQLException e) {
								CommonMethods.prtMsg("Json exception is ::::" + e.toString());
							}

							// The offer stock is moved after the read loop, using the last
							// matching row's values. current_qty and secondaryqty go down while
							// available_qty goes up by the base quantity, so available_qty counts
							// what has been sold.
							double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

							double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

							double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);

							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

							// stock never goes below zero
							if (second_qty<0) second_qty=0;
							if (current_qty<0)  current_qty=0;


							String qry = "UPDATE ECPLStockdetails SET available_qty = '"
									+ prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
									+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						} else {
							CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
						}

					}

					for (int i = 0; i < BillingConstant.namelist.size(); i++)
					{
						String TOTAL_EACH_VALUE = null;
						String TOTAL_KG_VALUE = null;
						String FINAL_KG_LTR_QTY = null;
						String FINAL_EACH_JAR_QTY = null;
						String TOTAL_LTR_VALUE = null;
						String TOTAL_JAR_VALUE = null;
						// The item lists entered_qtyList, namelist, conversionlist and
						// arrayconv_value are read by the same index and must stay aligned.
						String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
						String avail_item = BillingConstant.namelist.get(i).toString();
						String measure = BillingConstant.conversionlist.get(i).toString();
						String conversionvalue = arrayconv_value.get(i).toString();

						CommonMethods.prtMsg("conversionvalue" + conversionvalue);
						if (measure.equalsIgnoreCase("KG"))
						{
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE = avail_qty;
							CommonMethods
									.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
											+ avail_qty + "  " + conversionvalue);
						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;

						}
						if (measure.equalsIgnoreCase("KG")
								|| measure.equalsIgnoreCase("EA"))
						{
							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")
								|| measure.equalsIgnoreCase("JAR")) {

							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

						}
						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
						String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
						CommonMethods.prtMsg("cqry3 updateStock" + qry3);
						try {

							Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
							int col_index = c.getColumnIndex("current_qty");
							int col_index1 = c.getColumnIndex("stock_tax");
							int col_index2 = c.getColumnIndex("stock_price");
							int col_index3 = c.getColumnIndex("stock_qty");
							int col_index4 = c.getColumnIndex("available_qty");
							int second_qty_index = c.getColumnIndex("secondaryqty");
							while (c.moveToNext())
							{
								stockqty = c.getString(col_index);
								final_tax = c.getString(col_index1);
								stock_price = c.getString(col_index2);
								totalstock = c.getString(col_index3);
								soldqty = c.getString(col_index4);
								second=c.getString(second_qty_index);


								// Each stock update runs once per matching row, so an item with no
								// row in ECPLStockdetails changes no stock. Example: current_qty
								// 50, secondaryqty 20, available_qty 10, selling 10 KG at 2.5 per
								// each gives current_qty 40, secondaryqty 16 and available_qty 20.
								double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

								double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

								double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);

								CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

								// stock never goes below zero
								if (second_qty<0) second_qty=0;
								if (current_qty<0)  current_qty=0;

								String qry = "UPDATE ECPLStockdetails SET available_qty = '"
										+ prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
								updateStock(qry);

								String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
										+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qty in sale updateStock" + qry1);
								updateStock(qry1);

							}
						} catch (SQLException e) {
							CommonMethods.prtMsg("Json exception is ::::" + e.toString());
						}

					}
					BillingConstant.namelist.clear();
					BillingConstant.qtylist.clear();

				} else {
					CommonMethods.prtMsg("entered split db");
					// In the split path, offer stock is changed only when checkList is set.
					if (BillingConstant.checkList)
					{
						// The loop bound comes from offerlist, while the values come from
						// offerName and its parallel lists, so those must be at least as long as
						// offerlist.
						for (int i = 0; i < BillingConstant.offerlist.size(); i++)
						{

							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;
							String FINAL_KG_LTR_QTY = null;
							String FINAL_EACH_JAR_QTY = null;
							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;
							String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
							String avail_item = BillingConstant.offerName.get(i).toString();
							String measure = BillingConstant.offconversion.get(i).toString();
							String conversionvalue = arrayconv_valueoffer.get(i).toString();

							CommonMethods.prtMsg("conversionvalue upp" + conversionvalue + "qty upper" + avail_qty);
							if (measure.equalsIgnoreCase("KG"))
							{
								TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE = avail_qty;
								CommonMethods
										.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE
												+ "    " + avail_qty + "  " + conversionvalue);
							} else if (measure.equalsIgnoreCase("EA")) {
								TOTAL_EACH_VALUE = avail_qty;
								TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
							} else if (measure.equalsIgnoreCase("LTR")) {
								TOTAL_LTR_VALUE = avail_qty;
								TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
							} else if (measure.equalsIgnoreCase("JAR")) {
								TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								TOTAL_JAR_VALUE = avail_qty;
							}
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA"))
							{
								FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
								FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
								FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
								CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}
							if (!avail_item.equalsIgnoreCase("0"))
							{
								CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
								KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
								String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
								CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
								try {

									Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
									int count = c.getCount();
									CommonMethods.prtMsg("count is:::::::::::" + count);
									int col_index = c.getColumnIndex("current_qty");
									int col_index1 = c.getColumnIndex("stock_tax");
									int col_index2 = c.getColumnIndex("stock_price");
									int col_index3 = c.getColumnIndex("stock_qty");
									int col_index4 = c.getColumnIndex("available_qty");
									int second_qty_index = c.getColumnIndex("secondaryqty");
									CommonMethods.prtMsg("short item name qrryyrt::"+"qqq11111"+c.getCount());
									while (c.moveToNext())
									{
										CommonMethods.prtMsg("colindex::" + col_index);
										CommonMethods.prtMsg("1" + col_index1);
										CommonMethods.prtMsg("2" + col_index4);
										stockqtyoffer = c.getString(col_index);
										final_taxoffer = c.getString(col_index1);
										stock_priceoffer = c.getString(col_index2);
										totalstockoffer = c.getString(col_index3);
										soldqtyoffer = c.getString(col_index4);
										secondoffer=c.getString(second_qty_index);
									}
								} catch (SQLException e) {
									CommonMethods.prtMsg("Json exception is ::::" + e.toString());
								}

								double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

								double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

								double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);

								CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

								// stock never goes below zero
								if (second_qty<0) second_qty=0;
								if (current_qty<0) current_qty=0;

								String qry =
										"UPDATE ECPLStockdetails SET available_qty = '"
												+ prev
												+ "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
								updateStock(qry);
								String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
										+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qty in sale updateStock" + qry1);
								updateStock(qry1);
							}
						}
					}

					for (int i = 0; i < BillingConstant.namelist.size(); i++)
					{
						CommonMethods.prtMsg("Bill" + BillingConstant.namelist.size());
						String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
						String avail_item = BillingConstant.namelist.get(i).toString();
						String measure = BillingConstant.conversionlist.get(i).toString();

						CommonMethods.prtMsg("arrayconv_value data" + arrayconv_value);

						CommonMethods.prtMsg("arrayconv_value" + arrayconv_value.get(i).toString());
						String conversionvalue = arrayconv_value.get(i).toString();
						CommonMethods.prtMsg("conversionvalue" + conversionvalue + "qty down slipt"
								+ avail_qty);

						String TOTAL_EACH_VALUE = null;
						String TOTAL_KG_VALUE = null;
						String FINAL_KG_LTR_QTY = null;
						String FINAL_EACH_JAR_QTY = null;
						String TOTAL_LTR_VALUE = null;
						String TOTAL_JAR_VALUE = null;

						if (measure.equalsIgnoreCase("KG"))
						{
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE = avail_qty;
							CommonMethods
									.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE
											+ "    " + avail_qty + "  " + conversionvalue);
						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									/ Double.parseDouble(conversionvalue));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)
									* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;

						}
						if (measure.equalsIgnoreCase("KG")
								|| measure.equalsIgnoreCase("EA"))
						{
							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")
								|| measure.equalsIgnoreCase("JAR")) {

							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

						}

						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
						String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
						CommonMethods.prtMsg("cqry3 updateStock" + qry3);
						try {

							Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
							int col_index = c.getColumnIndex("current_qty");
							int col_index1 = c.getColumnIndex("stock_tax");
							int col_index2 = c.getColumnIndex("stock_price");
							int col_index3 = c.getColumnIndex("stock_qty");
							int col_index4 = c.getColumnIndex("available_qty");
							int second_qty_index = c.getColumnIndex("secondaryqty");
							CommonMethods.prtMsg("short item name qrtyii:qqq11111"+c.getCount());
							while (c.moveToNext())
							{
								stockqty = c.getString(col_index);
								final_tax = c.getString(col_index1);
								stock_price = c.getString(col_index2);
								totalstock = c.getString(col_index3);
								soldqty = c.getString(col_index4);
								second=c.getString(second_qty_index);


								double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

								double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

								double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);

								CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

								// stock never goes below zero
								if (second_qty<0) second_qty=0;
								if (current_qty<0) current_qty=0;

								String qry = "UPDATE ECPLStockdetails SET available_qty = '"
										+ prev + "' WHERE available_item  = '"
										+ avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
								updateStock(qry);
								String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
										+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '"
										+ avail_item.replace("'", "''") + "'";
								CommonMethods.prtMsg("qty in sale updateStock" + qry1);
								updateStock(qry1);
							}
						} catch (SQLException e) {
							CommonMethods.prtMsg("Json exception is ::::" + e.toString());
						}

					}
					// The split path clears all the per-item lists, including entered_qtyList, so
					// the next bill starts empty.
					BillingConstant.snolist.clear();
					BillingConstant.namelist.clear();
					BillingConstant.qtylist.clear();
					BillingConstant.pricelist.clear();
					BillingConstant.taxlist.clear();
					BillingConstant.vat_taxlist.clear();
					BillingConstant.other_taxlist.clear();
					BillingConstant.entered_qtyList.clear();

				}
			}
			firsttimeRoute(true);
			CommonMethods.prtMsg("first time route is:::true");
			try {
				// The log file is created if absent so the zip and the append below always find
				// it.
				File myFile = new File("/sdcard/ecpl.txt");
				if (!myFile.exists())
					myFile.createNewFile();

				final String[] SOURCES = { "/sdcard/ecpl.txt", };
				final String ZIP_NAME = "/sdcard/ecplzip.zip";

				(new Compress(SOURCES, ZIP_NAME)).zip();
				// The writer opens in append mode, so every bill adds a record after the earlier
				// ones.
				FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
				BufferedWriter bw = new BufferedWriter(fw);
				bw.write(mWriteData);
				bw.append("\n\r");
				bw.close();
				CommonMethods.prtMsg("data write " + mWriteData);

			} catch (Exception e) {
				// A file or zip failure only shows a short toast. The bill, stock and navigation
				// are already done by this point.
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
