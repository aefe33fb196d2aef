/*
 * Reads every row of the endsale table in the local billing database into Endofdaypojo objects
 * that carry bill number, route id and employee id. collectData opens the database, walks the
 * cursor once, closes cursor and database, and returns the list. Unlike the cancelled-bill reader,
 * it keeps every row without checking the route id.
 */
package com.velvirex.billing.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.Endofdaypojo;

import java.util.ArrayList;
import java.util.List;

public class EndData {

	Context end_data_context;

	public EndData(Context context) {
		end_data_context = context;
	}

	/**
	 * Collects the end of day data stored in the local DB.
	 */
	public List<Endofdaypojo> collectData() {

		List<Endofdaypojo> billlist = new ArrayList<Endofdaypojo>();

		try {
			KeralaBillingdb eb = new KeralaBillingdb(end_data_context);
			Endofdaypojo bill;
			Cursor endpojo = eb.open().getDatabaseObj()
					.query("endsale", null, null, null, null, null, null);

			int billid_index = endpojo.getColumnIndex("cancelbillno"); // to get billno
			int route_index = endpojo.getColumnIndex("cancelrouteid"); // to get routeid
			int empid = endpojo.getColumnIndex("cancelempid");// to get empcode
			endpojo.getCount();

			if (endpojo.getCount() > 0) {

				while (endpojo.moveToNext()) {
				
					bill = new Endofdaypojo();
					bill.setBillNo(endpojo.getString(billid_index));
					bill.setRouteId(endpojo.getString(route_index));
					bill.setEmpid(endpojo.getString(empid));
					billlist.add(bill);
					BillingCommonMethods.prtMsg("endis in end data ssssssssssssssssss"
							+ billlist);
				}
			}
			endpojo.close();
			eb.close();
		} catch (SQLException e) {
			// After the stack trace is printed, the rows gathered before the failure are still
			// returned.
			e.printStackTrace();
		}
		return billlist;
	}

}
