package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.content.Intent;
import android.database.SQLException;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.velvirex.billing.database.KeralaBillingdb;

/**
 * Started after every change to ECPLStockdetails (login and sync loads, sale, cancel, return,
 * transfer). Each row keeps its own lot: stock_qty loaded, available_qty sold, current_qty left.
 * This sums them over the rows of the same stock_item on the same route into Total_Qty,
 * Total_sold_qty and Total_Current_qty, the per-item totals of each route that StockAvailability lists.
 */
public class StockUpdateService extends IntentService {

	static final String SUM = "(SELECT SUM(s.%1$s) FROM ECPLStockdetails s WHERE s.stock_item = ECPLStockdetails.stock_item AND s.route_id = ECPLStockdetails.route_id)";

	public StockUpdateService() {
		super("StockUpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			KeralaBillingdb.Mydatabase.getInstance(this).getWritableDatabase().execSQL(
					"UPDATE ECPLStockdetails SET Total_Qty = " + String.format(SUM, "stock_qty")
							+ ", Total_sold_qty = " + String.format(SUM, "available_qty")
							+ ", Total_Current_qty = " + String.format(SUM, "current_qty"));
			CommonMethods.prtMsg("Stock totals updated ::::");
		} catch (SQLException e) {
			CommonMethods.prtMsg("Stock totals update failed ::::" + e.toString());
		}
	}
}
