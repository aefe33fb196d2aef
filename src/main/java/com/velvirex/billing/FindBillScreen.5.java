package com.velvirex.billing;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FindBillScreen extends Add {

	public int day;
	public int month;
	public int year;

	KeralaBillingdb db;

	String heading;

	String last_print_id;

	TextView noData;

	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();

	ArrayList<String> billno_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> date_list = new ArrayList<String>();
	String autocomplete_text = null;

	ArrayList<String> billNumberList = new ArrayList<String>();

	int key = 0;

	private void currentDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df1.format(c.getTime());
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	protected ArrayList<FindBillPojo> getLastRetailerBillDetails(
			String string) {

		int k = 0;
		String query = "SELECT DEALER_NAME  FROM printer WHERE  " + string;
        CommonMethods.prtMsg("querrrryyyyyyy  " + query);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					k = k + 1;
					FindBillPojo settlePrintDetails = new FindBillPojo();
					settlePrintDetails.setBill_no(c.getString(0));
					settlePrintDetails.setS_no(String.valueOf(k));
					bill_list.add(settlePrintDetails);
				}
				for (int i = 0; i < bill_list.size(); i++) {

				}
			}

		} catch (Exception e) {
		}
		return bill_list;
	}

	protected String getMaxid(String string) {

		String query = "SELECT MAX(id)  FROM printer WHERE  " + string;
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					last_print_id = c.getString(0);
				}

			}

		} catch (Exception e) {
		}
		return last_print_id;
	}

	protected ArrayList<FindBillPojo> getLastPrintBillDetails(
			String string) {

		int k = 0;
		String query = "SELECT DISTINCT PARENT_BILLNO  FROM printer WHERE  " + string;
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					k = k + 1;
					FindBillPojo settlePrintDetails = new FindBillPojo();
					settlePrintDetails.setBill_no(c.getString(0));
					settlePrintDetails.setS_no(String.valueOf(k));
					bill_list.add(settlePrintDetails);
				}
				for (int i = 0; i < bill_list.size(); i++) {

				}
			}
			if (bill_list.size() == 0) {

				noData.setVisibility(View.VISIBLE);
			}
			else{
				noData.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		return bill_list;
	}

	private void getHeader() {
		Intent intent = getIntent();
		heading = intent.getStringExtra("");
	}

	/**
	 * To get particular bill details
	 * 
	 * @return the item lists of the bills, keyed by bill sequence
	 */
	protected HashMap<Integer, ArrayList<FindBillPojo>> retailerBillDetails() {
		int k = 0;
		bill_list.clear();

		BillingConstant.allBillItemDetails.clear();

		Cursor c = null;

		CommonMethods.prtMsg("billNumberList ::::" + billNumberList);

		for (int j = 0; j < billNumberList.size(); j++) {
			key = key + 1;
			String query = "select * from printer WHERE BILL_NO = ?";
			CommonMethods.prtMsg("queryyyyyy iin retailer::" + query);
			try {
				c = db.open().getDatabaseObj().rawQuery(query,
						new String[] { String.valueOf(billNumberList.get(j)) });
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						CommonMethods.prtMsg("key  " + key);
						k = k + 1;
						FindBillPojo printDetails = new FindBillPojo();
						printDetails.setS_no(String.valueOf(k));
						printDetails
								.setBill_no(String.valueOf(c.getString(2)));
						printDetails.setItem_name(String
								.valueOf(c.getString(4)));
						printDetails.setQuantity(String
								.valueOf(c.getString(8)));
						printDetails.setPrice(String
								.valueOf(c.getString(9)));
						printDetails.setAmt_paid(String
								.valueOf(c.getString(18)));
						printDetails.setNet_amt(String
								.valueOf(c.getString(15)));
						printDetails.setDate(String
								.valueOf(c.getString(12)));
						printDetails.setTotal_price(String.valueOf(c.getString(10)));
						printDetails.setArea_name(String.valueOf(c.getString(19)));
						printDetails.setPhoneno(String.valueOf(c.getString(16)));
						printDetails.setShop_address(String.valueOf(c.getString(14)));
						printDetails.setShopname(String.valueOf(c.getString(6)));
						printDetails.setVat_tax(String.valueOf(c.getString(11)));
						printDetails.setOther_tax(String.valueOf(c.getString(13)));
						printDetails.setDiscount(String.valueOf(c.getString(17)));
						printDetails.setDis_status(String.valueOf(c.getString(32)));
						printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
						printDetails.setRetailer_name(String.valueOf(c.getString(5)));
						printDetails.setCredit(String.valueOf(c.getString(1)));
						printDetails.setRoute_name(String.valueOf(c.getString(7)));
						printDetails.setTinno(String.valueOf(c.getString(24)));
						printDetails.setStatusMeasure(String.valueOf(c.getString(20)));
						printDetails.setPresentroutename(String.valueOf(c.getString(25)));
						printDetails.setAdditional_discount(String.valueOf(c.getString(26)));
						printDetails.setForm(String.valueOf(c.getString(27)));
						printDetails.setTotalTax(String.valueOf(c.getString(30)));
						printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
						printDetails.setTotal_qty(String.valueOf(c.getString(28)));
						printDetails.setSaletype(String.valueOf(c.getString(3)));
						printDetails.setSalesOfficerName(String.valueOf(c.getString(8)));

						printDetails.setMailid(c.getString(34));
						bill_list.add(printDetails);
					}
				}
			} catch (Exception e) {
			} finally {
				c.close();
				db.close();

				String details = new Gson().toJson(bill_list);
				CommonMethods.prtMsg("detailsssssssssssss  :::::::::: "
						+ details + "                            " + key);

				BillingConstant.allBillItemDetails.put(key, bill_list);

				bill_list = new ArrayList<FindBillPojo>();
			}

		}

		/*************** start print *********************/

		Set<Map.Entry<Integer, ArrayList<FindBillPojo>>> setMap = BillingConstant.allBillItemDetails
				.entrySet();
		Iterator<Map.Entry<Integer, ArrayList<FindBillPojo>>> iteratorMap = setMap.iterator();
		while (iteratorMap.hasNext()) {
			Map.Entry<Integer, ArrayList<FindBillPojo>> entry = iteratorMap.next();
			Integer key = entry.getKey();
			List values = entry.getValue();
			if(key == 1){
				String details = new Gson()
						.toJson(BillingConstant.allBillItemDetails
								.get(1));
				CommonMethods
						.prtMsg("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG"
								+ details);
			}else{
				String details = new Gson()
						.toJson(BillingConstant.allBillItemDetails
								.get(2));
				CommonMethods
						.prtMsg("PPPPPPPPPPPPPPPPPPPPPPPPPPPPP"
								+ details);
			}
		}
		/*************** end print ***********************/

		return BillingConstant.allBillItemDetails;
	}


	protected ArrayList<OfferPrinterDto> retailerOfferBillDetails(String args) {
		int k = 0;
		BillingConstant.offer_bill_list.clear();
		CommonMethods.prtMsg("Calling getretailerColmn offer");
	    Cursor c = null;
		String query = "select * from offerprinter WHERE DEALER_NAME  = ? AND BILL_NO = ?";
		CommonMethods.prtMsg("query ofeer:"+query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { args, String.valueOf(autocomplete_text) });
			CommonMethods
					.prtMsg("The selected elist activity count is ::::::offer"
							+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					k = k + 1;
					OfferPrinterDto printDetails = new OfferPrinterDto();
					printDetails.setS_no(String.valueOf(k));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String
							.valueOf(c.getString(4)));
					printDetails.setQuantity(String
							.valueOf(c.getString(8)));
					printDetails.setPrice(String
							.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String
							.valueOf(c.getString(18)));
					printDetails.setNet_amt(String
							.valueOf(c.getString(15)));
					printDetails.setDate(String
							.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name(String.valueOf(c.getString(19)));
					printDetails.setPhoneno(String.valueOf(c.getString(16)));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax(String.valueOf(c.getString(13)));
					printDetails.setDiscount(String.valueOf(c.getString(17)));
					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(7)));
					printDetails.setRoute_name(String.valueOf(c.getString(1)));//route_name
					BillingConstant.offer_bill_list.add(printDetails);

				}
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		return BillingConstant.offer_bill_list;
	}

	/**
	 * To get retailer names
	 * 
	 * @return
	 */
	protected ArrayList<FindBillPojo> getPrintBillRetailerDetails(
			String str) {
		HashSet hs = new HashSet();

		String query = "SELECT DISTINCT DEALER_NAME FROM printer WHERE BILL_NO  " + str;
		CommonMethods.prtMsg("retailerQuery::::::::::::::" + query);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					billno_list.add(c.getString(0));
					CommonMethods.prtMsg("retailer   " + billno_list);
				}
				hs.addAll(billno_list);
				billno_list.clear();
				billno_list.addAll(hs);
				Collections.sort(billno_list);
				CommonMethods.prtMsg("retailer 1  " + billno_list);
				for (int i = 0; i < billno_list.size(); i++) {
					FindBillPojo printDetails = new FindBillPojo();
					printDetails.setBill_no(billno_list.get(i));
					printDetails.setS_no(String.valueOf(i + 1));
					bill_list.add(printDetails);
				}
			}

		} catch (Exception e) {
		}
		return bill_list;
	}

	/**
	 * To get bill numbers
	 * 
	 * @return
	 */
	protected ArrayList<String> getBillNo(String billno) {
		retailer_list = new ArrayList<String>();
		HashSet hs = new HashSet();
		Cursor c = null;
				String query = "select " + billno + " from printer";
		try {
			c =  db.open().getDatabaseObj().rawQuery(query, null);			
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					if (!(String.valueOf(c.getString(0))
							.equalsIgnoreCase("null"))) {
						retailer_list.add(String.valueOf(c.getString(0)));
					}
				}
			}
			hs.addAll(retailer_list);
			retailer_list.clear();
			retailer_list.addAll(hs);
			Collections.sort(retailer_list);

		} catch (Exception e) {

		} finally {
			  c.close();
			  db.close();
		}
		return retailer_list;
	}

	/**
	 * To get bill dates
	 * 
	 * @return
	 */
	protected ArrayList<String> getBillDate(String date) {
		date_list.clear();
		CommonMethods.prtMsg("Calling getretailerColmn");
		HashSet hs = new HashSet();
		Cursor c = null;
		String query = "select " + date + " from printer";
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					date_list.add(String.valueOf(c.getString(0)));
				}
			}
			hs.addAll(date_list);
			date_list.clear();
			date_list.addAll(hs);

		} catch (Exception e) {

		} finally {
			c.close();
			db.close();
		}
		return date_list;
	}

	/**
	 * To get bill numbers
	 * 
	 * @return
	 */
	protected ArrayList<FindBillPojo> getPrintBillDetails(
			String column, String autocomplete_txt) {
		HashSet hs = new HashSet();

		CommonMethods.prtMsg("query is :::::::::getPrintBillDetailshfghgfh::::::autocomplete_txt:;"+autocomplete_txt);
		CommonMethods.prtMsg("query is :::::::::getPrintBillDetails::::::column:;"+column);
		String query = "SELECT DISTINCT BILL_NO FROM printer WHERE " + column
				+ "=?";
		CommonMethods.prtMsg("query is fgfg:::::::::getPrintBillDetails:::::::;"+query);

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { autocomplete_txt });
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					FindBillPojo printDetails = new FindBillPojo();
					billno_list.add(c.getString(0));
				}
				hs.addAll(billno_list);
				billno_list.clear();
				billno_list.addAll(hs);
				CommonMethods.prtMsg("erfgfdf:::::::getPrintBillDetails:::::::;"+billno_list.size());
				int k = 0;
				Collections.sort(billno_list);
				for (int i = 0; i < billno_list.size(); i++) {
					k = k + 1;
					FindBillPojo printDetails = new FindBillPojo();
					printDetails.setBill_no(billno_list.get(i));
					printDetails.setS_no(String.valueOf(i + 1));
					bill_list.add(printDetails);
				}
			}
			if (bill_list.size() == 0) {

				noData.setVisibility(View.VISIBLE);
			}
			else{
				noData.setVisibility(View.GONE);
			}

		} catch (Exception e) {
		}
		return bill_list;
	}

	private ArrayList<String> getShopName(String shopName) {
		Cursor c = null;
		retailer_list = new ArrayList<String>();
		CommonMethods.prtMsg("Calling getretailerColmn");
		HashSet hs = new HashSet();
		String query = "select " + shopName + " from printer";
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					retailer_list.add(String.valueOf(c.getString(0)));
				}
			}
			hs.addAll(retailer_list);
			retailer_list.clear();
			retailer_list.addAll(hs);
			int aa = retailer_list.size();

		} catch (Exception e) {

		} finally {
			c.close();
			db.close();
		}
		return retailer_list;
	}



}
