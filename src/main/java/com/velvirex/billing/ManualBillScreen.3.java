package com.velvirex.billing;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * Saves a manually entered bill to the printer and cancelbill tables and its offers to
 * offerprinter and offercancel. It also reads stored bills back from the printer table.
 */
public class ManualBillScreen extends Add {
	String item_sno, ed_quant, retailer_id, ed_name, pricedata, ed_dealer,
			ed_date, ed_shop, out_amount, total_price, amt_paid, printer_vat,
			printer_other, printer_discount, printer_form, printer_dealer,
			sale_type;
	KeralaBillingdb db;
	String getsubrouteid;
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();

	double total_qty = 0, latitude = 0, longitude = 0;
	String billno;
	String printer_addr, printer_billno;
	ArrayList<String> billno_list = new ArrayList<String>();
	TextView invoice;

	EditText mDateEdit, invoiceEdit;
	TextView tottax, totprice, totvat, totcst, totdis, totout, totpay, form,
			totqty, totoutcurrent, mPaymentTextValue;

	/**
	 * Stores the subrouteid of the matching row in getsubrouteid. With several matches the last
	 * row read wins; with none the field keeps its earlier value. db is closed when done.
	 */
	private void getSubroute(String dealer) {
		CommonMethods.prtMsg("getsubrouteid");
		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
				+ BillingConstant.distributor);
		String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
		CommonMethods.prtMsg("qry::::" + qry3);
		try {
			// The dealer name is bound as a query argument rather than joined into the SQL text.
			Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { dealer });
			int col_index = c.getColumnIndex("subrouteid");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::subrouteid::::"
					+ count);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					getsubrouteid = c.getString(col_index);
					CommonMethods
							.prtMsg("The getsubrouteid count is ::::subrouteid::::"
									+ getsubrouteid);

				}
			}

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Json exception is ::::"
					+ sqlexception.toString());
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	double mPrintDiscount = 0;

	public void getLocationData() {
		CommonMethods.prtMsg("Get location data method called :::::::::::::::");
		GPSService mGPSService = new GPSService(this);
		mGPSService.getLocation();
		// A reading of exactly 0 on either axis counts as no location. The previous latitude and
		// longitude are then kept, and they stay 0 until a nonzero reading arrives.
		if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude
					+ "Longi ::::;" + longitude);
		}
	}

	/**
	 * Works from the rows already in bildata, so oldBillDetails must run first. Each bill number
	 * found there is then queried again from the printer table.
	 */
	protected ArrayList<ReportPojo> printOldBill() {
		HashSet hs = new HashSet();
		int i;
		for ( i = 0; i < bildata.size(); i++) {
			// Bill numbers are appended to whatever earlier calls left in the list, so the set
			// below also removes repeats carried over from those calls.
			billno_list.add(String.valueOf(bildata.get(i)
					.getBill_no()));
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getName());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getQuantity());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getPrice());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getAmt_paid());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getBill_no());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getNet_amt());
			CommonMethods.prtMsg("data:::::"+bildata.get(i)
					.getDate());
		}
		// drop duplicate bill numbers
		hs.addAll(billno_list);
		// After this the list follows the HashSet's iteration order, not the order the rows were
		// read.
		billno_list.clear();
		billno_list.addAll(hs);

		for (i = 0; i < billno_list.size(); i++) {
			// bildata is cleared for every bill number, so the returned list holds only the rows
			// of the last bill queried.
			bildata.clear();
			CommonMethods.prtMsg("size::::::::::::::::::::"+bildata.size());
			printer_billno =String.valueOf(billno_list.get(i).toString());
			String query = "select   *   from printer "
					+ "where BILL_NO =  ?";
			CommonMethods.prtMsg("Printer:::::query::::::" + query);
			try {

				Cursor c = db.open().getDatabaseObj()
						.rawQuery(query, new String[] { printer_billno });
				CommonMethods
						.prtMsg("The selected elist activity count is ::::::"
								+ c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						i++;
						CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
						ReportPojo r = new ReportPojo();
						// Columns are read by position: 4 name, 5 dealer, 8 quantity, 9 price, 10
						// total, 13 sale type, 14 amount paid. The printer table's column order
						// must stay as it is.
						r.setName(String.valueOf(c.getString(4)));
						r.setQuantity(String.valueOf(c.getString(8)));
						r.setPrice(String.valueOf(c.getString(9)));
						r.setDealer(String.valueOf(c.getString(5)));
						r.setAmt_paid(String.valueOf(c
								.getString(14)));
						r.setTotal_price(String.valueOf(c
								.getString(10)));
						r.setSale_type(String.valueOf(c
								.getString(13)));

						bildata.add(r);


					}

					CommonMethods.prtMsg("before::::::::::::::");
					CommonMethods.prtMsg("after::::::::;;");
					BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
				}
			} catch (Exception e) {

	}

	}
		return bildata;
	}
	/**
	 * Replaces bildata with every row of the printer table and closes db afterwards. An exception
	 * leaves in bildata whatever rows were added before it.
	 */
	protected ArrayList<ReportPojo> oldBillDetails() {

		bildata.clear();
		CommonMethods.prtMsg("Calling getretailerColmn");
		String query = "select * from printer";
		CommonMethods.prtMsg("query is:::::" + query);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");

				while (c.moveToNext()) {

					ReportPojo printDetails = new ReportPojo();


					// Same positional reading as printOldBill, plus column 2 for the bill number
					// and column 12 for the date.
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setName(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(14)));
					printDetails.setNet_amt(String.valueOf(c.getString(9)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));
					bildata.add(printDetails);

				}

				CommonMethods.prtMsg("filtered item list::::;;" + bildata.size());
				CommonMethods.prtMsg("data:::::;" + bildata);
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();

			}
		}
		return bildata;
	}

	protected void insertToPrinter() {

		String insert_item;

		// The body runs exactly once, and the loop index is not used.
		for (int i = 0; i < 1; i++) {

			insert_item = new Gson().toJson(finalscreenitem);

			// The bill number is the invoice label text joined with the typed suffix. For example,
			// "INV" and "42" give "INV42".
			billno = invoice.getText().toString().trim()
					+ invoiceEdit.getText().toString();
			CommonMethods.prtMsg("setConversion is::value:::::::::1 "+new Gson().toJson(insert_item));

			CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);
			total_price = totprice.getText().toString();
			printer_form = form.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);

			out_amount = totoutcurrent.getText().toString();
			String cur_credit = totout.getText().toString();
			Log.d("", "cur_credit" + cur_credit);
			Log.d("", "out_amount" + out_amount);
			amt_paid = totpay.getText().toString().trim();
			CommonMethods.prtMsg("sno is:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
			CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);

			CommonMethods.prtMsg("name of item::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item:::::::" + pricedata);
			CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("shop:::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
			CommonMethods.prtMsg("out amt:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
			CommonMethods.prtMsg("totPrice:::::::" + total_price);
			CommonMethods.prtMsg("totPrice:::::::" + printer_vat);
			CommonMethods.prtMsg("printer_vat:::::::" + printer_other);
			CommonMethods.prtMsg("printer_discount:::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno:::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			// RETAILER_ID is filled from the totout text, the same value stored as cancelcredit
			// below.
			cv.put("RETAILER_ID", cur_credit);
			cv.put("ITEM_NAME", insert_item);
			cv.put("TOTAL_QTY", total_qty);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("FORM", printer_form);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			CommonMethods.prtMsg("date is in printer:::::::::::::::::::::"+mDateEdit.getText().toString().trim());
			CommonMethods.prtMsg("order date ::::::::: "+System.currentTimeMillis());
			Calendar c = Calendar.getInstance();
			CommonMethods.prtMsg("Current time => " + c.getTime());

			// The time part is 24-hour in the device's default zone. For example, the bill date
			// text plus 14:05:09 gives "<date> 14:05:09" before convertLongDate turns it into a
			// long.
			SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			cv.put("SALE_TYPE", mPaymentTextValue.getText()
					.toString().trim());
			// bill date plus current time, stored as epoch value
			cv.put("DATE", String.valueOf(convertLongDate(mDateEdit.getText().toString() + " "
					+ formattedDate)));
			// BILL_NO and PARENT_BILLNO get the same upper-cased number, while the cancel rows
			// below keep billno as entered.
			cv.put("BILL_NO",
					billno.toUpperCase());
			cv.put("PARENT_BILLNO",
					billno.toUpperCase());
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);

			cv.put("ROUTE_NAME", BillingConstant.distributor);
			String total_qty = totqty.getText().toString().trim();
			CommonMethods.prtMsg("total qty:: in cv insert::"+total_qty+"  "+totqty.getText().toString().trim());
			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			// distext is compared with "%" ignoring case; any other value is stored as "Rs".
			if(BillingConstant.distext.equalsIgnoreCase("%")) {
				cv.put("DISCOUNT_STATUS", "%");
			}
			else
			{
				cv.put("DISCOUNT_STATUS", "Rs");
			}
			// DISCOUNT comes from mPrintDiscount, not from the totdis text read above.
			cv.put("DISCOUNT",String.valueOf(mPrintDiscount));
			cv.put("NET_AMT", printer_billno);
			cv.put("SHOP_ADDR", printer_dealer);
			cv.put("PHONENO", BillingConstant.r_phno);
			CommonMethods.prtMsg("printer_form     >>>>>"+printer_form);
			// Null, empty, "0" and "null" in any case are all stored as "0".
			if(BillingConstant.tinno == null || BillingConstant.tinno.isEmpty() || BillingConstant.tinno.equalsIgnoreCase("0") || BillingConstant.tinno.equalsIgnoreCase("null"))
			{
				cv.put("tinno", "0");

			}
			else {
				cv.put("tinno", BillingConstant.tinno);
			}
			cv.put("ADDITIONAL_DISCOUNT","0");
			// insertPrinterDB only logs an SQLException, so the cancel rows below are still
			// written if this insert fails.
			insertPrinterDB(cv);
			CommonMethods.prtMsg("inserted printed for table printer cv:"+cv);

			// one cancel-bill row per billed item
			for(int j=0;j<arrayname.size();j++) {
				String conversion_value;
				ed_name = String.valueOf(arrayname.get(j));
				ed_quant = String.valueOf(arrayqty.get(j));
				pricedata = String.valueOf(arrayprz.get(j));
				conversion_value = String.valueOf(arrayconvers.get(j));
				String conversion_facter = String.valueOf(arrayconv_value.get(j));
				ContentValues cv1 = new ContentValues();
				cv1.put("cancelbill", billno);
				cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
				cv1.put("cancelitem", ed_name);
				cv1.put("cancelpqty", ed_quant);
				cv1.put("cancelmeasure", conversion_value);
				cv1.put("cancelconver", conversion_facter);
				cv1.put("date", mDateEdit.getText().toString());
				cv1.put("cancelcredit", cur_credit);
				cv1.put("cancelretailerid", BillingConstant.re_id);
				cv1.put("refbillno", "0");
				insertCancelBillDB(cv1);


			}



		}
	}

	private void insertPrinterDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("printer", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}
	/**
	 * Like insertPrinterDB, this only logs an SQLException, so the caller's loop continues with
	 * the next item.
	 */
	private void insertCancelBillDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("cancelbill", null, cv);
			CommonMethods
					.prtMsg("No of inserted insertCancelBillDB :::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}



	protected void insertToOfferPrinter() {
		String conversion_value;
		// Writes one offerprinter row and one offercancel row per offer. arrayconv_valueoffer must
		// have an entry for every offer index.
		for (int i = 0; i < (BillingConstant.offerlist
				.size()); i++) {
			billno = invoice.getText().toString()
					.trim()
					+ invoiceEdit.getText().toString();

			ed_name = String
					.valueOf(BillingConstant.offerlist.get(i)
							.getOffname());
			ed_quant = String
					.valueOf(BillingConstant.offerlist.get(i)
							.getOffqty());
			conversion_value = String
					.valueOf(BillingConstant.offerlist.get(i)
							.getConv());
			String conversion_facter = String
					.valueOf(arrayconv_valueoffer.get(i));
			ed_date = String
					.valueOf(BillingConstant.r_date);

			ed_dealer = BillingConstant.r_dealer;
			total_price = totprice.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);

			out_amount = totoutcurrent.getText().toString();
			String cur_credit = totout.getText().toString();
			amt_paid = totpay.getText().toString().trim();

			CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is offer::::::::::" + ed_quant);
			CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);

			CommonMethods.prtMsg("name of item offer::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item offer:::::::" + pricedata);
			CommonMethods.prtMsg("dealer offer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date offer:::::::" + billno);
			CommonMethods.prtMsg("shop: offer::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::" + sale_type);
			CommonMethods.prtMsg("out amt offer:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt offer:::::::::" + amt_paid);
			CommonMethods.prtMsg("totPrice offer:::::::" + total_price);
			CommonMethods.prtMsg("totPrice: offer::::::" + printer_vat);
			CommonMethods.prtMsg("printer_vat: offer::::::" + printer_other);
			CommonMethods.prtMsg("printer_discount: offer::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			cv.put("RETAILER_ID", cur_credit);
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			// pricedata is not set in this method. It holds whatever was last assigned, for
			// example the last item's price after insertToPrinter.
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			// DATE here is the raw date text, unlike the converted long stored by insertToPrinter.
			cv.put("DATE", mDateEdit.getText().toString());
			cv.put("BILL_NO",
					billno);
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);
			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			cv.put("DISCOUNT", printer_discount);
			cv.put("NET_AMT", printer_billno);
			cv.put("SHOP_ADDR", printer_dealer);
			cv.put("PHONENO", BillingConstant.r_phno);

			insertOfferPrinterDB(cv);

			ContentValues cv1 = new ContentValues();


			cv1.put("cancelbill", billno);
			cv1.put("offercancelbill", billno);
			cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
			cv1.put("offercancelitem", ed_name);
			cv1.put("offercancelpqty", ed_quant);
			cv1.put("cancelcredit", cur_credit);
			cv1.put("offercancelmeasure", conversion_value);
			cv1.put("offercancelconver", conversion_facter);
			cv1.put("date", mDateEdit.getText().toString());
			insertCancelBillOfferDB(cv1);
			CommonMethods.prtMsg("cv offer::"+cv1);

		}

	}
	/**
	 * An offercancel insert failure is only logged, so the offer loop goes on to the next offer.
	 */
	private void insertCancelBillOfferDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("offercancel", null, cv);
			CommonMethods
					.prtMsg("No of inserted insertCancelBillOfferDB :::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}

	private void insertOfferPrinterDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("offerprinter", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details offer:::::::::" + a);

		} catch (SQLException sqlexception) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ sqlexception.toString());

		}
	}
}
