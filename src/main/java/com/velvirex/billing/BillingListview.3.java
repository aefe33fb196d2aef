package com.velvirex.billing;

import android.app.Activity;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

@SuppressWarnings("deprecation")
public class BillingListview extends Activity {

	/**
	 * Static, so the last value written by any instance is what every instance sees.
	 */
	static String METHOD_TYPE2;

	TextView totalPrice, totalrow, totPrice_text2;
	InstantAutoComplete dealer;
	KeralaBillingdb db;
	
	String passretailerid,passreturnretailerid,returnpassretailerid,auto_text;
	
	private ArrayList<ReportPojo> bildata = new ArrayList<>();
	
	ArrayList<String> column_list = new ArrayList<>();
	ArrayList<String> retailer_list = new ArrayList<>();
	ArrayList<String> return_column_list = new ArrayList<>();
	
	double price_value = 0,total_tax = 0;
	String ret_name;
	
	/**
	 * Quotes the value and doubles any single quote inside it, so names such as O'Neil stay one
	 * literal. A null value becomes the text 'null', not SQL NULL.
	 */
	private static String sqlLiteral(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	private void dealerAdapter(){
		ArrayAdapter<String> dealer_adapter = new ArrayAdapter<>(BillingListview.this, R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
		// Suggestions appear after one typed character. The adapter reads retailer_list, so that
		// list must be filled before this call.
		dealer.setThreshold(1);
		dealer.setAdapter(dealer_adapter);
	}
	
	/**
	 * Returns the first column of the last row, or null when there are no rows or the query
	 * throws. The cursor is not closed here.
	 */
	private String qrydate(String dateqry) {
		Cursor c = null;
		String pname = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(dateqry, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::"+ c.getString(0));
					pname = String.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return pname;
	}
	
	protected ArrayList<ReportPojo> getRetailerData(String DealerName){
		METHOD_TYPE2 = "Retailer2";
		int w = 0;
		// Cleared before the lookup so an id left from an earlier call is not reused. If it stays
		// empty, the sums below match RETAILER_ID = ''.
		passretailerid = "";
		getQuery(DealerName);
		
		
		String query = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ passretailerid +"'";
		CommonMethods.prtMsg("totquantity is:::::" + query);
		String totprice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ passretailerid +"'";
		String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ passretailerid +"'";
		
		String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ passretailerid +"'";
		
		String tot_sale = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+ passretailerid +"'";
		
		
		// A row is added only when the quantity sum is nonzero. SUM over no rows gives SQL NULL,
		// which is why a dealer with no report rows adds nothing.
		if (qryQty(query) != 0.0) {
		
			w = w + 1;
				ReportPojo r = new ReportPojo();
				// The serial is always 1 here, even when bildata already holds rows.
				r.setSno(String.valueOf(1));
				r.setDealer(String.valueOf(DealerName));
				r.setSale_type(String.valueOf(qryretailer(tot_sale)));
				r.setTotal_item_quantity(String.valueOf(qryQty(query)));
				r.setTotal_price(String.valueOf(qryPrice(totprice)));
				r.setNet_amt(String.valueOf(qryPrice(tot_tax)));
				r.setOut_amt(String.valueOf(qryPrice(tot_outamt)));
				CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		
		}
		price_value = 0;
		total_tax = 0;
			// bildata is never cleared in this class, so these totals cover every row added by
			// earlier calls, not just this dealer's row.
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_item_quantity()));
				total_tax = total_tax
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_price()));

			}

			totalPrice.setText(String.format("%.2f", price_value));
			// This label must match the field summed into total_tax. Here that is getTotal_price;
			// in the route methods it is getNet_amt, labelled "Net Amt".
			totPrice_text2.setText("Total Price");
			totalrow.setText(String.format("%.2f", total_tax));
		return bildata;
	}
	
	protected ArrayList<ReportPojo> getSelectedRetailerRouteData(String data){
		METHOD_TYPE2 = "Retailer2";
		int w = 0;
		CommonMethods.prtMsg("1133333331111");
		
		String query = "select   RETAILER_ID   from retailer where ROUTE =  "+ sqlLiteral(data) +" AND DEALER_NAME = "+ sqlLiteral(auto_text);
		CommonMethods.prtMsg("query is:::::" + query);
		
		String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		CommonMethods.prtMsg("totquantity is:::::" + query1);
		String totprice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		
		String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
		
		String tot_sale = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+ qryRatailerName(query) +"'";
		
		
		if (qryQty(query1) != 0.0) {
		
			w = w + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(w));
				r.setDealer(String.valueOf(auto_text));
				r.setSale_type(String.valueOf(qryretailer(tot_sale)));
				r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
				r.setTotal_price(String.valueOf(qryPrice(totprice)));
				r.setNet_amt(String.valueOf(qryPrice(tot_tax)));
				r.setOut_amt(String.valueOf(qryPrice(tot_outamt)));
				CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		
		}
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getTotal_item_quantity()));
						
						total_tax = total_tax
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getNet_amt()));
					}
			
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		
		return bildata;
	}
	
	protected ArrayList<ReportPojo> getRetailerRouteData(String data) {
		METHOD_TYPE2 = "Retailer2";
		int w = 0;
		
		// Each entry of retailer_list is used as a DEALER_NAME for this route. Serials count only
		// dealers whose quantity is nonzero.
		for (int i = 0; i < retailer_list.size(); i++) {
			
			String query = "select   RETAILER_ID   from retailer where ROUTE =  "+ sqlLiteral(data) +" AND DEALER_NAME = "+ sqlLiteral(retailer_list.get(i));
			CommonMethods.prtMsg("query is:::::" + query);
			
			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			CommonMethods.prtMsg("totquantity is:::::" + query1);
			String totprice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_sale = "select  SALE_TYPE  from retailer where RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			
			if (qryQty(query1) != 0.0) {
			
				w = w + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(w));
					r.setDealer(String.valueOf(retailer_list.get(i)));
					r.setSale_type(String.valueOf(qryretailer(tot_sale)));
					r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
					r.setTotal_price(String.valueOf(qryPrice(totprice)));
					r.setNet_amt(String.valueOf(qryPrice(tot_tax)));
					r.setOut_amt(String.valueOf(qryPrice(tot_outamt)));
					CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
					bildata.add(r);
					CommonMethods.prtMsg("list size is ::::::" + bildata.size());
			
			}
		}
		
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getTotal_item_quantity()));
						
						total_tax = total_tax
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getNet_amt()));
					}
			
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		
		return bildata;
	}
	
	protected ArrayList<ReportPojo> getSelectedReturnRetailerRouteData(String data) {
		METHOD_TYPE2 = "Retailer2";
		CommonMethods.prtMsg("1324234111111");
		// Cleared before the lookup so an earlier call's return id is not reused.
		passreturnretailerid = "";
		// Serial numbers continue after the rows already in bildata. With 3 rows present, this row
		// gets Sno 4.
		int w = bildata.size();
		
		ret_name = auto_text;
		CommonMethods.prtMsg("ret_name is:::::" + ret_name);
		CommonMethods.prtMsg("getSelectedReturnRetailerRouteData routename is:::::" + data);
		getreturnretailerQuery(ret_name,data);
			
			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String totprice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			
			String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '"+ passreturnretailerid +"'";
			
			String tot_sale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+ passreturnretailerid +"'";
			
			
			if (qryQty(query) != 0.0) {
			
				w = w + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(w));
					r.setDealer(String.valueOf(auto_text));
					r.setSale_type(String.valueOf(qryretailer(tot_sale)));
					// Values are stored as text with a minus sign prepended so the running totals
					// subtract them. Outstanding amount is always "-0" for returns.
					r.setTotal_item_quantity(String.valueOf("-"+qryQty(query)));
					r.setTotal_price(String.valueOf("-"+qryPrice(totprice)));
					r.setNet_amt(String.valueOf("-"+qryPrice(totprice)));
					r.setOut_amt(String.valueOf("-0"));
					CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
					bildata.add(r);
					CommonMethods.prtMsg("list size is ::::::" + bildata.size());
			
			}
			
			price_value = 0;
			total_tax = 0;
			// Return rows hold values with a leading "-", so parseDouble reads them as negative
			// and they subtract from sales. For example, a sale quantity of 10 and a return of
			// "-3.0" give 7.00.
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_item_quantity()));
				total_tax = total_tax
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getNet_amt()));

			}

			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
				
		
		return bildata;

	
	}
	
	
	protected ArrayList<ReportPojo> getReturnRetailerRouteData(String data) {
		METHOD_TYPE2 = "Retailer2";
		int w = bildata.size();
		
		// Entries of return_column_list are matched as DEALER_NAME in returnretailer, not
		// retailer.
		for (int i = 0; i < return_column_list.size(); i++) {
			
			String query = "select   RETAILER_ID   from returnretailer where ROUTE =  "+ sqlLiteral(data) +" AND DEALER_NAME = "+ sqlLiteral(return_column_list.get(i));
			CommonMethods.prtMsg("query is:::::" + query);
			
			String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			CommonMethods.prtMsg("totquantity is:::::" + query1);
			String totprice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			String tot_sale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+ qryRatailerName(query) +"'";
			
			
			if (qryQty(query1) != 0.0) {
			
				w = w + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(w));
					r.setDealer(String.valueOf(return_column_list.get(i)));
					r.setSale_type(String.valueOf(qryretailer(tot_sale)));
					r.setTotal_item_quantity(String.valueOf("-"+qryQty(query1)));
					r.setTotal_price(String.valueOf("-"+qryPrice(totprice)));
					r.setNet_amt(String.valueOf("-"+qryPrice(totprice)));
					r.setOut_amt(String.valueOf("-0"));
					CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
					bildata.add(r);
					CommonMethods.prtMsg("list size is ::::::" + bildata.size());
			
			}
		}
		
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getTotal_item_quantity()));
						
						total_tax = total_tax
								+ Double.parseDouble(String.valueOf(bildata.get(i)
										.getNet_amt()));
					}
			
			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Net Amt");
			totalrow.setText(String.format("%.2f", total_tax));
		
		return bildata;
	}
	
	
	protected ArrayList<ReportPojo> getReturnRetailerData(String DealerName){
		METHOD_TYPE2 = "Retailer2";
		int w = bildata.size();
		returnpassretailerid = "";
		getReturnretailerdata(DealerName);
		
		
		String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		CommonMethods.prtMsg("totquantity is:::::" + query);
		String totprice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		String tot_tax = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		
		String tot_outamt = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '"+ returnpassretailerid +"'";
		
		String tot_sale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '"+ returnpassretailerid +"'";
		
		
		if (qryQty(query) != 0.0) {
		
			w = w + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(w));
				r.setDealer(String.valueOf(DealerName));
				r.setSale_type(String.valueOf(qryretailer(tot_sale)));
				r.setTotal_item_quantity(String.valueOf("-"+qryQty(query)));
				// Total price is the summed PRICE times the summed QUANTITY, formatted with at
				// most two decimals and no trailing zeros. For example, 12.5 × 4 gives "-50" and
				// 2.333 × 3 gives "-7". Net amount keeps the plain PRICE sum.
				r.setTotal_price(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(totprice)*(Double.valueOf(qryQty(query))))));
				r.setNet_amt(String.valueOf("-"+qryPrice(totprice)));
				r.setOut_amt(String.valueOf("-0"));
				CommonMethods.prtMsg("total qty price is:::::"+ r.getTotal_price());
				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		
		}
		price_value = 0;
		total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_item_quantity()));
				total_tax = total_tax
						+ Double.parseDouble(String.valueOf(bildata.get(i)
								.getTotal_price()));

			}

			totalPrice.setText(String.format("%.2f", price_value));
			totPrice_text2.setText("Total Price");
			totalrow.setText(String.format("%.2f", total_tax));
		return bildata;
	}

	private boolean deleteOldretailerdetails(String date) {
		Cursor c = null;
		try {
			// the date pattern is passed as a bound argument
			String query = "DELETE FROM retailer WHERE  DATE  LIKE  ?";
			Log.d("Delete Query: ", query);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + query);
			// rawQuery only prepares the DELETE. The getCount() call below is what runs it, so
			// that log line must stay. LIKE '%date%' removes every row whose DATE contains the
			// text anywhere.
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { "%" + date + "%" });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			
		}catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;
	}

	String previous_days;

	/**
	 * Stores the date 30 days before now as dd-MM-yyyy. Because the delete methods match with
	 * LIKE, stored DATE values must use this same text layout.
	 */
	private void prevoiusDate() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -30);
		CommonMethods.prtMsg("date => " + c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());
		CommonMethods.prtMsg("delete date => " + previous);
		
		previous_days=df1.format(c.getTime());
	}

	public boolean deleteOldCases(String prevoiusdate) {
		Cursor c = null;
		// the date pattern is passed as a bound argument
		String query = "DELETE FROM report WHERE  DATE  LIKE  ?";
		try {
			Log.d("Delete Query: ", query);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + query);
			// As in deleteOldretailerdetails, getCount() is what runs the DELETE. The result is
			// true even when the delete threw.
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { "%" + prevoiusdate + "%" });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;
	}
	
	public ArrayList<String> qryName(String query) {
		
		// The returned list is this field itself. A later call clears and refills the list a
		// caller already holds.
		column_list.clear();
		Cursor c = null;
		HashSet<String> hs = new HashSet<String>();
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					
					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
				}
				// drop duplicate names
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				
				CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());
				
				for (int i = 0; i < column_list.size(); i++) {
					CommonMethods.prtMsg("query is:::::" + column_list.get(i));
				}
				
			}
		} catch (Exception e) {

		} finally {
			// The database is closed before the cursor on every path, including when the query
			// threw.
			if (db != null) {
				db.close();
			}

			if (c != null) {
				c.close();
			}
		}
		return column_list;
	}
	
}
