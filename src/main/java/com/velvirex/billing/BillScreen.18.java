package com.velvirex.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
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

public class BillScreen extends Add {

	String mSelectedPrinter,data;
	KeralaBillingdb db;
	Handler handler = new Handler();
	String stock_price,stock_priceoffer,second,secondoffer,soldqty,soldqtyoffer,out_stand_amt,ed_dealer,inch,
	stockqty,stockqtyoffer,totalstock,totalstockoffer,final_tax,final_taxoffer,billno,logout_emp_code;
	Runnable run;
	ShopDetailsDto finalshop;
	TextView totoutcurrent;
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	
	SharedPreferences pref;
	 AnimationDrawable circleAnimation;
	 ImageView ime_perloader;
	class startpreLoader implements Runnable
	{
		@Override
		public void run() {
			circleAnimation.start();
			CommonMethods.prtMsg("print button clicked::::::::");
			getRetaileroutAmt(BillingConstant.r_dealer);
			CommonMethods.prtMsg("BillingConstant.offerName.size()" + BillingConstant.offerName.size()+ "BillingConstant.offerqty.size()"+ BillingConstant.offerQuan.size());
			out_stand_amt = totoutcurrent.getText().toString().trim();
			BillingConstant.r_out_standing_amount = out_stand_amt;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("OutStandingAmount::::::::::::"+ out_stand_amt);
			// quotes are doubled so values containing an apostrophe stay inside the SQL literal
			String credit = "UPDATE EcplBillingDealer SET outstandingamt = '"+ out_stand_amt.replace("'", "''") + "' WHERE retailer_name  = '"+ (ed_dealer == null ? null : ed_dealer.replace("'", "''")) + "' ";
			CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);
			updatecredit(credit);
			getupdatedcredit();
			data=formJsonoutForPost();
			CommonMail.dataSend("billdatasplit",data,logout_emp_code, "bill_send");
			if (BillingConstant.re_id == null
					|| BillingConstant.re_id.contains("TMP")
					|| BillingConstant.re_id.length() == 0) {
				if (finalshop.getOwner_name().toString().isEmpty()
						|| finalshop.getOwner_name() == null
						|| finalshop.getTerritory_id() == null
						|| finalshop.getTerritory_id().toString().isEmpty()
						|| finalshop.getTerritory_id().toString().equalsIgnoreCase("")
						|| finalshop.getTerritory_id().toString().equalsIgnoreCase(null)) {

					Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();				
					ShopMail.dataSend("ErrorResponse", billno.toString(),logout_emp_code,"Something went wrong in this bill. Please try again after sometime");
					startActivity(new Intent(BillScreen.this, MenuScreen.class));
					BillScreen.this.finish();
				} else {
					
					CollectBillDetails("Offline");
					load();
				}
				
			} else {
				
				CollectBillDetails("Offline");
				load();
			}
			
			circleAnimation.stop();
			ime_perloader.setVisibility(View.GONE);
			ime_perloader.setVisibility(View.VISIBLE);
			circleAnimation.start();
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				String datassp = extras.getString("button");

				if (datassp.equalsIgnoreCase("printsplit")) {
					Intent i = new Intent(BillScreen.this, SplitList.class);
					startActivity(i);
					BillScreen.this.finish();
				} else if (datassp.equalsIgnoreCase("printsplitupper")) {

					if (BillingConstant.checkList) {
						Intent i = new Intent(BillScreen.this, MenuScreen.class);
						startActivity(i);
						BillScreen.this.finish();
					} else {
						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill");
					}
				} else {
					
					run = new Runnable() {
						
						@Override
						public void run() {
							preloaderStop();
							SaleScreen.fa.finish();
						}

						
					};
					handler.postDelayed(run, 5000L);
					
				}
			}

			if ("Dot Matrix".equals(mSelectedPrinter)) {

				try {
					dotMatrixPrinterData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {

				try {

					inch = pref.getString("inchsize", "");
					CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+ inch);
					new CommonMethods(getApplicationContext());
					if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
						CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+ inch);
						CommonMethods.prtMsg("old printer format is printed,. 2 inch"+ inch);
						String child_header_printer = null;
						for (int k = 0; k < finalscreenbill.size(); k++) {

							child_header_printer = "\n"
									+ "   AreaName : "
									+ BillingConstant.area
									+ "\n"
									+ "   RouteName : "
									+ BillingConstant.distributor
									+ "\n"
									+ "   Shop Name : "
									+ finalscreenbill.get(k).getChild_name()
									+ "\n"
									+ "   Address : "
									+ finalscreenbill.get(k).getChild_address()
									+ "\n" + "   "
									+ BillingConstant.r_pincode + "\n"
									+ "   " + BillingConstant.r_phno + "\n"
									+ "   BillNo: "
									+ finalscreenbill.get(k).getBillNo();
							CommonMethods.prtMsg("child her::" + child_header_printer);


						}
						// print item list format
						dotMatrixPrinterData();

					} else {
						CommonMethods.prtMsg("checkprinter is::::::::else::::::"+ inch);
						CommonMethods.prtMsg("new printer format is printed,. 3 inch"+ inch);
						sendData1();
					}

				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

			BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
			getOutAmt();

			storeData();
			insetTORetailer();
			insertToPrinter();
			insertToOfferPrinter();

			getIntent().getExtras();

			// update stock of the offer items in ECPLStockdetails
			for (int sy = 0; sy < BillingConstant.offerName.size(); sy++) {

				CommonMethods.prtMsg("finalscreenbill:::offer:::: in stock"+ finalscreenbill.size());
				CommonMethods.prtMsg("finalscreenbill:::::offer:: in stock no"+ finalscreenbill + sy);
				String avail_qty = BillingConstant.offerQuan.get(sy).toString();
				String avail_item = BillingConstant.offerName.get(sy).toString();
				String measure = BillingConstant.offconversion.get(sy).toString();
				String conversionvalue = arrayconv_valueoffer.get(sy).toString();
				CommonMethods.prtMsg("conversionvalue off"+ conversionvalue);
				CommonMethods.prtMsg("conversionvalue off"+ conversionvalue);
				
				String TOTAL_KG_VALUE = null;
				String TOTAL_EACH_VALUE = null;
				String TOTAL_LTR_VALUE = null;
				String TOTAL_JAR_VALUE = null;
					

					if (measure.equalsIgnoreCase("KG")) {
						TOTAL_KG_VALUE = avail_qty;
						TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
						CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+ TOTAL_EACH_VALUE + "    " + avail_qty + "  "+ conversionvalue);
				
					} else if (measure.equalsIgnoreCase("EA")) {
						TOTAL_EACH_VALUE = avail_qty;
						TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
						CommonMethods.prtMsg("ea kg::" + avail_qty+ conversionvalue);
						
					} else if (measure.equalsIgnoreCase("LTR")) {
						TOTAL_LTR_VALUE = avail_qty;
						TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
					} else if (measure.equalsIgnoreCase("JAR")) {
						TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
						TOTAL_JAR_VALUE = avail_qty;
					}

					String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

					if (measure.equalsIgnoreCase("KG")
							|| measure.equalsIgnoreCase("EA")) {

						FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
						CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+ FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+ FINAL_KG_LTR_QTY);
					} else if (measure.equalsIgnoreCase("LTR")
							|| measure.equalsIgnoreCase("JAR")) {
						FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
						FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
						CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
						CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
					}
					if (!avail_item.equalsIgnoreCase("0")) {
						
						CommonMethods.prtMsg("avail_item offer::::::::::::"+ avail_item);
						KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

						Cursor c = null;
						String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ? AND route_id = ?";
						CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"+ q);

						try {
							c = db.open().getDatabaseObj().rawQuery(q, new String[] { avail_item, String.valueOf(BillingConstant.getRouteId) });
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

						} catch (SQLException e) {
							CommonMethods.prtMsg("Json exception is ::::"+ e.toString());
						} finally {
							c.close();
							db.close();
						}

						double current_qty = Double.valueOf(stockqtyoffer)- Double.valueOf(FINAL_KG_LTR_QTY);

						CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+ current_qty + "stockqty:::::::::::"+ stockqtyoffer);
						double second_qty = Double.valueOf(secondoffer)- Double.valueOf(FINAL_EACH_JAR_QTY);

						CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+ second_qty + "second::::::" + secondoffer);

						double prev = Double.parseDouble(soldqtyoffer)+ Double.parseDouble(FINAL_KG_LTR_QTY);
						CommonMethods.prtMsg("prev"+ prev + "sold qty is::::::::::::" + soldqtyoffer+ "FINAL_KG_LTR_QTY issssssss"+ FINAL_KG_LTR_QTY);

						if (second_qty < 0) {
							second_qty = 0;
						}
						if (current_qty < 0) {
							current_qty = 0;
						}

						String safe_item = avail_item.replace("'", "''");
						String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ safe_item + "'"+ " AND route_id ='"+ BillingConstant.getRouteId + "'";

						CommonMethods.prtMsg("stockkkkkk 11111" + qry);
						updateStock(qry);
						String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
								+ current_qty + "',secondaryqty='"
								+ second_qty + "' WHERE available_item  = '"
								+ safe_item + "'" + " AND route_id ='"
								+ BillingConstant.getRouteId + "'";

						CommonMethods.prtMsg("stockkkkkk 11111222" + qry);
						updateStock(qry1);
					}else{
						
						CommonMethods.prtMsg("stockkkkkk 11111ddd");
						CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
					}
				}
			
			for (int sy = 0; sy < finalscreenbill.size(); sy++) {

				CommonMethods.prtMsg("finalscreenbill::::::: in stock"+ finalscreenbill.size());
				CommonMethods.prtMsg("finalscreenbill::::::: in stock no"+ finalscreenbill + sy);
				CommonMethods.prtMsg("finalscreenbill.get(sy).getItemList().size()::: in stock no"+ finalscreenbill.get(sy).getItemList().size());
				for (int i = 0; i < finalscreenbill.get(sy).getItemList().size(); i++) {
					String avail_qty = finalscreenbill.get(sy).getItemList().get(i).getQuantity().toString();
					String avail_item = finalscreenbill.get(sy).getItemList().get(i).getItemName().toString()+ "-" + finalscreenbill.get(sy).getItemList().get(i).getItemUnitPrice().toString()+ "-" + finalscreenbill.get(sy).getItemList().get(i).getLotNo().toString();
					String measure = finalscreenbill.get(sy).getItemList().get(i).getStatus_measure().toString();
					String conversionvalue = finalscreenbill.get(sy).getItemList().get(i).getConversion().toString();
					CommonMethods.prtMsg("conversionvalue" + conversionvalue);
					
					String TOTAL_KG_VALUE = null;
					String TOTAL_EACH_VALUE = null;
					String TOTAL_LTR_VALUE = null;
					String TOTAL_JAR_VALUE = null;
					
						if (measure.equalsIgnoreCase("KG")) {
							TOTAL_KG_VALUE = avail_qty;
							TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+ TOTAL_EACH_VALUE + "    " + avail_qty+ "  " + conversionvalue);

						} else if (measure.equalsIgnoreCase("EA")) {
							TOTAL_EACH_VALUE = avail_qty;
							TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
							CommonMethods.prtMsg("ea kg::" + avail_qty+ conversionvalue);

						} else if (measure.equalsIgnoreCase("LTR")) {
							TOTAL_LTR_VALUE = avail_qty;
							TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty)/ Double.parseDouble(conversionvalue));
						} else if (measure.equalsIgnoreCase("JAR")) {
							TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)* Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE = avail_qty;
						}

						String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

						if (measure.equalsIgnoreCase("KG")|| measure.equalsIgnoreCase("EA")) {

							FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+ FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+ FINAL_KG_LTR_QTY);
						} else if (measure.equalsIgnoreCase("LTR")|| measure.equalsIgnoreCase("JAR")) {
							FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
							CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
						}

					
					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

					Cursor c = null;

					String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ? AND route_id = ?";

					CommonMethods.prtMsg("cqry3 updateStock" + qry3);

					try {
						CommonMethods.prtMsg("stockkkkkk 11111 try");
						c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { avail_item, String.valueOf(BillingConstant.getRouteId) });

						int col_index = c.getColumnIndex("current_qty");

						int col_index1 = c.getColumnIndex("stock_tax");

						int col_index2 = c.getColumnIndex("stock_price");

						int col_index3 = c.getColumnIndex("stock_qty");

						int col_index4 = c.getColumnIndex("available_qty");
						int second_qty_index = c.getColumnIndex("secondaryqty");

						CommonMethods.prtMsg("cqry3 updateStock count is:::::::::::::::::"+ c.getCount());

						String safe_item = avail_item.replace("'", "''");
						while (c.moveToNext()) {
							CommonMethods.prtMsg("cqry3 updateStock count in while"+ c.getCount());
							
							stockqty = c.getString(col_index);
							final_tax = c.getString(col_index1);
							stock_price = c.getString(col_index2);
							totalstock = c.getString(col_index3);
							soldqty = c.getString(col_index4);
							second = c.getString(second_qty_index);

							double current_qty = Double.valueOf(stockqty)- Double.valueOf(FINAL_KG_LTR_QTY);

							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+ current_qty + "stockqty:::::::::::"+ stockqty);
							double second_qty = Double.valueOf(second)- Double.valueOf(FINAL_EACH_JAR_QTY);

							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+ second_qty + "second::::::" + second);

							double prev = Double.parseDouble(soldqty)+ Double.parseDouble(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("prev"+ prev + "sold qty is::::::::::::" + soldqty+ "FINAL_KG_LTR_QTY issssssss"+ FINAL_KG_LTR_QTY);

							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

							String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ safe_item + "'"+ " AND route_id ='"+ BillingConstant.getRouteId + "'";

							CommonMethods.prtMsg("stockkkkkk 111113" + qry);
							updateStock(qry);
							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"

							+ current_qty + "',secondaryqty='"
									+ second_qty + "' WHERE available_item  = '"
									+ safe_item + "'" + " AND route_id ='"
									+ BillingConstant.getRouteId + "'";

							CommonMethods.prtMsg("stockkkkkk 111114 " + qry);
							updateStock(qry1);
						}

					} catch (SQLException e) {
						CommonMethods.prtMsg("Json exception is ::::"+ e.toString());
					} finally {
						c.close();
						db.close();
					}
					
				}
				
			}
			BillingConstant.namelist.clear();
			BillingConstant.qtylist.clear();
			firsttimeRoute(true);
			CommonMethods.prtMsg("first time route is:::true");


			//ecpl.txt file
			try{
				File myFile = new File("/sdcard/ecpl.txt");
				if (!myFile.exists()) {
					myFile.createNewFile();
				}
				String[]files =new String[]{"/sdcard/ecpl.txt"};
				Compress compress=new Compress(files,"/sdcard/ecplzip.zip");
				compress.zip();
				FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),true);
				BufferedWriter bw = new BufferedWriter(fw);
				bw.write(data);
				bw.append("\n\r");
				bw.close();
				Toast.makeText(getBaseContext(),"Done writing SD 'ecpl.txt'", Toast.LENGTH_SHORT).show(); // file written and saved

			}catch(Exception e){}
		}

	}

}
