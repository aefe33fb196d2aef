/*
 * Reads the cancelsync table of the local billing database and turns each row with a usable route
 * id into a BillCancelDto holding bill number, employee id and route id. Callers build it with a
 * Context and then call collectData, which opens the database, walks the cursor once, closes
 * cursor and database, and returns the list.
 */
package com.velvirex.billing.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;

import java.util.ArrayList;
import java.util.List;

public class CancelbillData {

	Context cancel_data_context;

	public CancelbillData(Context context) {
		cancel_data_context = context;
	}

	/**
	 * Collects the cancelled bills stored in the local DB that have a valid
	 * route id.
	 */
	public List<BillCancelDto> collectData() {

		List<BillCancelDto> cancelbilllist = new ArrayList<BillCancelDto>();

		try {
			KeralaBillingdb eb = new KeralaBillingdb(cancel_data_context);
			BillCancelDto bill;
			Cursor cancelpojo = eb.open().getDatabaseObj()
					.query("cancelsync", null, null, null, null, null, null);

			int billid_index = cancelpojo.getColumnIndex("cancelsyncbill"); // to get billno
			int route_index = cancelpojo.getColumnIndex("cancelsyncrouteid"); // to get routeid
			int cancelempid_index = cancelpojo.getColumnIndex("cancelempid");// to get empcode
			cancelpojo.getCount();

			if (cancelpojo.getCount() > 0) {

				while (cancelpojo.moveToNext()) {
					// A row is skipped when its route id is null, equals "null" in any letter
					// case, or is exactly one space; a route of "NULL" is dropped while "12" is
					// kept.
					if (cancelpojo.getString(route_index) != null
							&& !(cancelpojo.getString(route_index)
									.equalsIgnoreCase("null"))
							&& !(cancelpojo.getString(route_index)
									.equalsIgnoreCase(" "))) {
						bill = new BillCancelDto();
						bill.setBillNo(cancelpojo.getString(billid_index));
						bill.setEmpid(cancelpojo.getString(cancelempid_index));
						bill.setRoute_id(cancelpojo.getString(route_index));
						cancelbilllist.add(bill);
					}
					BillingCommonMethods.prtMsg("endis in BillCancelDto data ssssssssssssssssss"
							+ cancelbilllist);
				}
			}
			cancelpojo.close();
			eb.close();
		} catch (SQLException e) {
		}
		// On an SQLException nothing is logged, and the list collected up to that point is
		// returned.
		return cancelbilllist;
	}

}
