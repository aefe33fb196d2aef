package com.velvirex.billing.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReprintBillMailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the reprint mail requests kept in the local "reprintinvoice" table while offline.
 */
public class ReprintInvoiceDetails {

	Context reprint_context;

	public ReprintInvoiceDetails(Context context) {
		reprint_context = context;
	}

	/**
	 * Each row holds, in billnodetails, the JSON list of requests that ReprintDetailsActivity
	 * stored under its bill number; all of them are returned in one list.
	 */
	public List<ReprintBillMailDto> collectData() {

		List<ReprintBillMailDto> reprintlist = new ArrayList<ReprintBillMailDto>();

		try {
			KeralaBillingdb eb = new KeralaBillingdb(reprint_context);
			Cursor c = eb.open().getDatabaseObj()
					.query(KeralaBillingdb.TABLE_REPRINT_INVOICE, null, null, null, null, null, null);

			int details_index = c.getColumnIndex("billnodetails");
			Gson g = new Gson();

			while (c.moveToNext()) {
				List<ReprintBillMailDto> rows = g.fromJson(c.getString(details_index),
						new TypeToken<List<ReprintBillMailDto>>() {
						}.getType());
				if (rows != null)
					reprintlist.addAll(rows);
			}
			BillingCommonMethods.prtMsg("reprint invoice data ::::" + reprintlist.size());
			c.close();
			eb.close();
		} catch (SQLException e) {
		}
		return reprintlist;
	}

}
