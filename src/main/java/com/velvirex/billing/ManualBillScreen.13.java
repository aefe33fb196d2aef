package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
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

/**
 * Screen that completes a manual bill. It updates the dealer credit, sends the sale data, routes
 * to the next screen, prints, records the bill, reduces stock and appends the sale record to a
 * local file.
 */
public class ManualBillScreen extends Add
{

    KeralaBillingdb db;
     String stock_price;
	 String final_tax;
    String stockqty;
    String billno;

	/**
	 * Text file on external storage that keeps every sale record appended by this screen.
	 */
	private static final String MEMORY_CARD = "/sdcard/ecpl.txt";



	/**
	 * Zip of MEMORY_CARD, rebuilt each time a bill is completed.
	 */
	private static final String ZIP_FILE = "/sdcard/ecplzip.zip";
	


	String stock_priceoffer;
	String stockqtyoffer;
	String soldqtyoffer;
	String final_taxoffer;
	String totalstockoffer;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	String second;
	String secondoffer;

	String out_stand_amt,ed_dealer,logout_emp_code,mSelectedPrinter,
					datas;

				TextView totoutcurrent;
				
				 /**
				  * Conversion values, indexed in step with the current bill's item list.
				  */
				 List<String> arrayconv_value = new ArrayList<String>();

				

				
				 /**
				  * Conversion values for offer items, indexed in step with offerName.
				  */
				 List<String> arrayconv_valueoffer = new ArrayList<String>();




					String data;
					String totalstock;
					String soldqty;
					String inch;
					ShopDetailsDto finalshop;
					 List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
					   List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
					   List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
					   List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();

	

// Finishes the bill: updates credit, sends sale data, prints and adjusts stock.
class startpreLoader implements Runnable {
	
	/**
	 * Steps run in this order: credit update, sending data, choosing the next screen, printing,
	 * storing the bill, stock reduction, then the file append. The button extra ("print",
	 * "printsplit" or anything else) selects which item lists reduce stock.
	 */
	@Override
	public void run() {

		circleAnimation.start();
		
		Bundle extras=getIntent().getExtras();

		CommonMethods.prtMsg("print button clicked::::::::");

		// Must run before totoutcurrent is read below.
		getRetaileroutAmt(BillingConstant.r_dealer);
	
		CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());
		// Read after getRetaileroutAmt has run for the same dealer. The trimmed text becomes both
		// the stored credit and BillingConstant.r_out_standing_amount.
		out_stand_amt =  (totoutcurrent.getText().toString().trim());
		
			BillingConstant.r_out_standing_amount=out_stand_amt;
			
      ed_dealer = BillingConstant.r_dealer;	
      CommonMethods.prtMsg("ed_dealer::::::::"+"ed_dealer::::"+ed_dealer);
      CommonMethods.prtMsg("OutStandingAmount::::::::::::"+out_stand_amt);

      
					// The outstanding amount is placed inside the SQL string with its single
					// quotes doubled. The retailer name is passed separately as the bind value for
					// the "?".
					String credit = "UPDATE EcplBillingDealer SET outstandingamt = '"+out_stand_amt.replace("'", "''")+"' WHERE retailer_name  = ?";
					CommonMethods.prtMsg(("credit /jwdcuduiwc")+credit);
					
					updatecredit(credit, ed_dealer);

				getupdatedcredit(ed_dealer);

			// These four lists are emptied right before formjson() builds data. The same data
			// string is sent here and appended to ecpl.txt at the end.
			finalscreenbill.clear();
			finalscreenshop.clear();
			finalscreensync.clear();
			finalscreencancel.clear();
			data = formjson();	
			
			CommonMail.dataSend("manualbillsaledata",data,logout_emp_code,"manual_bill");
			
			// A non-empty id without "TMP" goes straight to load(). Otherwise the bill is rejected
			// only when the shop owner name is null or empty. In every other case it still reaches
			// load().
			if(BillingConstant.re_id!=null &&  !BillingConstant.re_id.contains("TMP") &&BillingConstant.re_id.length()>0){
				
				load();
			}
			else if(finalshop.getOwner_name()==null || finalshop.getOwner_name().toString().isEmpty()){
				
			Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
				// The rejection is reported with billno, so billno must be non-null here.
				ShopMail.dataSend("ErrorResponse",billno.toString(),logout_emp_code,"Something went wrong in this bill. Please try again after sometime");
				
				Intent i=new Intent(ManualBillScreen.this, MenuScreen.class);
				startActivity(i);
				finish();
			}
			

			else {
				
				load();
			}
			// The loader is stopped before printing starts.
			circleAnimation.stop();
			ime_perloader.setVisibility(View.GONE);
			
			// startActivity and finish() only schedule the screen change. The printing, stock
			// updates and file write below still run to the end of this method.
			Bundle extras1 = getIntent().getExtras();
			if (extras1 != null) {
				String datassp = extras1.getString("button");

				// When extras exist, the "button" extra must also be set. equalsIgnoreCase is
				// called on it without a null check.
				if (datassp.equalsIgnoreCase("printsplit")) {

					Intent i = new Intent(ManualBillScreen.this, SplitList.class);
					startActivity(i);
					finish();

				} else if (datassp.equalsIgnoreCase("printsplitupper")) {

					if (BillingConstant.checkList) {
						Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
						startActivity(i);
						finish();

						SaleScreen_roi.fa.finish();
					} else {

						Bundle b = new Bundle();

						b.putString("bill", "cancel_from_bill");

						Intent i = new Intent(ManualBillScreen.this, SplitList.class);

						i.putExtras(b);
						startActivity(i);
						finish();

					}

				} else {
					Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
					startActivity(i);
					finish();

					SaleScreen_roi.fa.finish();
				}
			}
			
			if("Dot Matrix".equals(mSelectedPrinter)){
				
				CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::"+mSelectedPrinter);
				
				// Dot-matrix printing runs on its own thread. It can therefore overlap the stock
				// updates and file write that follow in this method.
				new Thread(new Runnable() {
							public void run() {
							try {
								dotMatrixPrinterData();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
				}).start();		
				
			}else {
				
				try {
				
					// Any inch value containing "Two Inch" uses the two-inch format, and every
					// other value uses sendData(). inch must be non-null on this path. Only
					// IOException is caught.
					if(inch.equals("Two Inch") ||inch.contains("Two Inch")){
						CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
						CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
							dotMatrixPrinterData();
							
					}else {
						CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
						CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
						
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
				

				// Offer print rows are inserted for "print", and for other buttons only when
				// checkList is set. "printsplit" inserts none.
				if (extras != null) {
					String datassp = extras.getString("button");
					if (datassp.equalsIgnoreCase("print")) {

						insertToOfferPrinter();

					} else if (datassp.equalsIgnoreCase("printsplit")) {

					} else {
						if (BillingConstant.checkList) {
							insertToOfferPrinter();
						}
					}
				}
		if (extras != null) {
			// This local datas hides the field of the same name.
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {

				// Quantity conversion: for KG, avail_qty is the weight and the unit count is
				// weight divided by the conversion value, so 10 KG with conversion 2 gives 5 each.
				// For EA, the count is multiplied, so 4 each × 2.5 gives 10 kg. For LTR, 20 litres
				// with conversion 5 gives 4 jars. For JAR, 3 jars × 5 gives 15 litres.
				for (int i = 0; i < BillingConstant.offerName.size(); i++) {
					

					// The offer lists are read in parallel by index. entered_qtyList_offer,
					// offconversion and arrayconv_valueoffer must each be at least as long as
					// offerName.
					String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
					
					String avail_item = BillingConstant.offerName.get(i).toString();
					
					
					String measure = BillingConstant.offconversion.get(i).toString();
						
					String conversionvalue = arrayconv_valueoffer.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue off" + conversionvalue);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					// FINAL_KG_LTR_QTY is always the weight or volume, and FINAL_EACH_JAR_QTY is
					// always the unit or jar count. The measure must be KG, EA, LTR or JAR (any
					// case). Any other value leaves both null, and parsing them below throws.
					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

					if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
						FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
						CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

					} else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
						FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
						
						CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
					}
					// An offer row whose name is "0" gets no stock change.
					if (!avail_item.equalsIgnoreCase("0")) {
						CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
						Cursor c = null;

						String q = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

						CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);

						try {

							
							c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
							int count = c.getCount();
														
							CommonMethods.prtMsg("count is:::::::::::" + count);
							int col_index = c.getColumnIndex("current_qty");
							int col_index1 = c.getColumnIndex("stock_tax");
							int col_index2 = c.getColumnIndex("stock_price");
							int col_index3 = c.getColumnIndex("stock_qty");
							int col_index4 = c.getColumnIndex("available_qty");
							int second_qty_index = c.getColumnIndex("secondaryqty");
														

							// Only the last matching row survives this loop. The stock update
							// below runs once per offer item, after the cursor is closed.
							while (c.moveToNext()) {

								CommonMethods.prtMsg("colindex::" + col_index);
								CommonMethods.prtMsg("1" + col_index1);
								CommonMethods.prtMsg("2" + col_index4);
								
								stockqtyoffer = c.getString(col_index);

								final_taxoffer = c.getString(col_index1);

								stock_priceoffer = c.getString(col_index2);
								
								totalstockoffer = c.getString(col_index3);

								soldqtyoffer = c.getString(col_index4);
								
								secondoffer = c.getString(second_qty_index);
								

							}

						} catch (SQLException j) {
							CommonMethods.prtMsg("Json exception is ::::" + j.toString());

						} finally {
							c.close();
							
						}

						// current_qty and available_qty move by the weight or volume, and
						// secondaryqty moves by the count. For example, current 50, secondary 25
						// and available 100 with a sale of 10 kg / 5 each become 40, 20 and 110.
						double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
						
						CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

						// Reads the fields filled by the query above. If it returned no row, they
						// still hold values from an earlier item.
						double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
						
						CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

						double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
						
						CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
					
						
						// Only the remaining stock values are floored at 0. The sold total in prev
						// is never clamped. A conversion value of 0 makes the count Infinity, so
						// secondaryqty floors to 0 here.
						if (second_qty < 0) {
							second_qty = 0;
						}
						if (current_qty < 0) {
							current_qty = 0;
						}

						// Values are written as Java double text, so 40 is stored as "40.0".
						// Single quotes in the item name are doubled to keep it inside the SQL
						// literal.
						String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
								+ avail_item.replace("'", "''") + "'";
						CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
						updateStock(qry);

						String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
								+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
						CommonMethods.prtMsg("qty in sale updateStock" + qry1);
						updateStock(qry1);
					} else {

						CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");

					}
				}
				for (int i = 0; i < BillingConstant.namelist.size(); i++) {

					// entered_qtyList, conversionlist and arrayconv_value are indexed in step with
					// namelist, so they need at least as many entries.
					String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
					
					String avail_item = BillingConstant.namelist.get(i).toString();
					
					
					String measure = BillingConstant.conversionlist.get(i).toString();
					
					String conversionvalue = arrayconv_value.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue" + conversionvalue);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

					if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
						FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
						CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

					} else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
						FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
						
						CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

					}

					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
						
						int col_index = c.getColumnIndex("current_qty");
						int col_index1 = c.getColumnIndex("stock_tax");
						int col_index2 = c.getColumnIndex("stock_price");
						int col_index3 = c.getColumnIndex("stock_qty");
						int col_index4 = c.getColumnIndex("available_qty");
						int second_qty_index = c.getColumnIndex("secondaryqty");
						

						// Unlike the offer path, the update runs inside the loop, once for each
						// row matching the item name. If no row matches, nothing is written.
						while (c.moveToNext()) {

							stockqty = c.getString(col_index);

							final_tax = c.getString(col_index1);

							stock_price = c.getString(col_index2);
							
							totalstock = c.getString(col_index3);

							soldqty = c.getString(col_index4);
							second = c.getString(second_qty_index);
							

							
							double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

							double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
												

							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						}

					} catch (SQLException j) {
						CommonMethods.prtMsg("Json exception is ::::" + j.toString());
					} finally {
						c.close();
						
					}

				}
				// This path clears only namelist and qtylist. entered_qtyList and the offer lists
				// keep their entries.
				BillingConstant.namelist.clear();
				BillingConstant.qtylist.clear();

			} 
			
			else if(datas.equalsIgnoreCase("printsplit")){
				CommonMethods.prtMsg("entered split db2");
				for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
				
					String avail_qty = BillingConstant.entered_qtyListsplit.get(i).toString();
					
					String avail_item = BillingConstant.splitlist2.get(i).getName();
					
					
					String measure = BillingConstant.splitlist2.get(i).getConv();
					
					// Conversion values come from arrayconv_value by the same index as splitlist2.
					// That list must line up with the split rows, not with namelist.
					String conversionvalue = arrayconv_value.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue" + conversionvalue+"qty"+avail_qty);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

					if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
						FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
						CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

					} else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
						FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
						
						CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

					}

					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
						
						int col_index = c.getColumnIndex("current_qty");
						int col_index1 = c.getColumnIndex("stock_tax");
						int col_index2 = c.getColumnIndex("stock_price");
						int col_index3 = c.getColumnIndex("stock_qty");
						int col_index4 = c.getColumnIndex("available_qty");
						int second_qty_index = c.getColumnIndex("secondaryqty");
						

						while (c.moveToNext()) {

							stockqty = c.getString(col_index);

							final_tax = c.getString(col_index1);

							stock_price = c.getString(col_index2);
							
							totalstock = c.getString(col_index3);

							soldqty = c.getString(col_index4);
							second = c.getString(second_qty_index);
							

							
							double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

							double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
												

							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						}

					} catch (SQLException j) {
						CommonMethods.prtMsg("Json exception is ::::" + j.toString());
					} finally {
						c.close();
						
					}

				}
				
				// Split quantities are cleared along with splitlist2 so the next split starts
				// empty.
				BillingConstant.splitlist2.clear();
				BillingConstant.entered_qtyListsplit.clear();
				SplitList.tr.removeViewAt(0);
				
			}
			
			else {
			
				CommonMethods.prtMsg("entered split db");
				// Offer stock is reduced here only when checkList is set. The loop bound is
				// offerlist, but the values come from offerName and the parallel offer lists,
				// which must be at least that long.
				if (BillingConstant.checkList) {
					// This loop repeats the offer stock update from the "print" path, including
					// the skip for items named "0".
					for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
					

						String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
						
						String avail_item = BillingConstant.offerName.get(i).toString();
						
						
						String measure = BillingConstant.offconversion.get(i).toString();
							
						String conversionvalue = arrayconv_valueoffer.get(i).toString();
						
						CommonMethods.prtMsg("conversionvalue upp" + conversionvalue+"qty upper"+avail_qty);

						String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

						if (measure.equalsIgnoreCase("KG")) {
							TOTAL_EACH_VALUE = String.valueOf(
									(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
							;
							TOTAL_KG_VALUE = avail_qty;

							CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
									+ avail_qty + "  " + conversionvalue);

						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
							
							CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(
									(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String
									.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

							TOTAL_JAR_VALUE = avail_qty;

						}

						String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

						if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

						} else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
						}
						if (!avail_item.equalsIgnoreCase("0")) {
							CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;

							String q = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

							CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);

							try {

								
								c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item });
								int count = c.getCount();
															
								CommonMethods.prtMsg("count is:::::::::::" + count);
								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c.getColumnIndex("available_qty");
								int second_qty_index = c.getColumnIndex("secondaryqty");
															

								while (c.moveToNext()) {

									CommonMethods.prtMsg("colindex::" + col_index);
									CommonMethods.prtMsg("1" + col_index1);
									CommonMethods.prtMsg("2" + col_index4);
									
									stockqtyoffer = c.getString(col_index);

									final_taxoffer = c.getString(col_index1);

									stock_priceoffer = c.getString(col_index2);
									
									totalstockoffer = c.getString(col_index3);

									soldqtyoffer = c.getString(col_index4);
									
									secondoffer = c.getString(second_qty_index);
									

								}

							} catch (SQLException j) {
								CommonMethods.prtMsg("Json exception is ::::" + j.toString());

							} finally {
								c.close();
								
							}

							double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

							double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

							double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
						
							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);
						}
					}
				
					
				}
				
				// The main items are always reduced on this path, whatever checkList is.
				for (int i = 0; i < BillingConstant.namelist.size(); i++) {
					
					CommonMethods.prtMsg("Bill" + BillingConstant.namelist.size());

					String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
							
					String avail_item = BillingConstant.namelist.get(i).toString();
					
					
					String measure = BillingConstant.conversionlist.get(i).toString();
					CommonMethods.prtMsg("arrayconv_value data" + arrayconv_value);
								CommonMethods.prtMsg("arrayconv_value" + arrayconv_value.get(i).toString());
					String conversionvalue = arrayconv_value.get(i).toString();
					
					CommonMethods.prtMsg("conversionvalue" + conversionvalue+"qty down slipt"+avail_qty);

					String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_EACH_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));
						;
						TOTAL_KG_VALUE = avail_qty;

						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    "
								+ avail_qty + "  " + conversionvalue);

					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
						
						CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);

					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(
								(Double.parseDouble(avail_qty) / (Double.parseDouble(conversionvalue))));

					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String
								.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));

						TOTAL_JAR_VALUE = avail_qty;

					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

					if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
						FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
						CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

					} else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
						FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
						
						CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

					}

					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails" + " WHERE available_item = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item });
						
						int col_index = c.getColumnIndex("current_qty");
						int col_index1 = c.getColumnIndex("stock_tax");
						int col_index2 = c.getColumnIndex("stock_price");
						int col_index3 = c.getColumnIndex("stock_qty");
						int col_index4 = c.getColumnIndex("available_qty");
						int second_qty_index = c.getColumnIndex("secondaryqty");
						

						while (c.moveToNext()) {

							stockqty = c.getString(col_index);

							final_tax = c.getString(col_index1);

							stock_price = c.getString(col_index2);
							
							totalstock = c.getString(col_index3);

							soldqty = c.getString(col_index4);
							second = c.getString(second_qty_index);
							

							
							double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

							double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);							
							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);							
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);
												

							
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
							updateStock(qry);

							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
							CommonMethods.prtMsg("qty in sale updateStock" + qry1);
							updateStock(qry1);

						}

					} catch (SQLException j) {
						CommonMethods.prtMsg("Json exception is ::::" + j.toString());
					} finally {
						c.close();
						
					}

				}

				// This path resets all the per-item bill lists, so a new bill starts from empty
				// lists.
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
		// The zip is made from ecpl.txt before this bill is appended, so ecplzip.zip holds every
		// earlier record but not the current one. The file is opened in append mode, and each
		// record is followed by "\n\r". Any exception, including a failed zip, is shown only as a
		// short toast.
		try {
			// Get the file
			File myFile = new File(MEMORY_CARD);

			// If file does not exists, then create it
			if (!myFile.exists()) {
				myFile.createNewFile();
			}
			String[] s = new String[1];
			 s[0] = (MEMORY_CARD);
			
			Compress c = new Compress(s, (ZIP_FILE));
			c.zip();

			// Initialize a FileWriter
			FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);

			// Initialize a BufferedWriter
			BufferedWriter bw = new BufferedWriter(fw);

			// Write the string to the file
			bw.write(data);
			bw.append("\n\r");

			// Close the writer
			bw.close();
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
			
		

		
	}

}

}
