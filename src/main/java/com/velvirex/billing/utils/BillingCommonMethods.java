package com.velvirex.billing.utils;

import android.content.Context;

import com.velvirex.billing.database.KeralaBillingdb;

/**
 * Helpers of the billing part: its log line and the clearing of the bills kept on the device.
 */
public class BillingCommonMethods {
	Context context;

	public BillingCommonMethods(Context c) {
		context = c;
	}

	public static void prtMsg(String msg) {
		System.out.println("Ecpl ::billing::::::::::::" + msg);
	}

	/**
	 * Clears the bills kept for posting (billitems) once the salesman logs out, since the logout
	 * carries them to the server.
	 */
	public void cancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(context);
			int rows = db.open().getDatabaseObj()
					.delete(KeralaBillingdb.TABLE_BILL_ITEMS, null, null);
			prtMsg("Cleared bill items on logout ::::" + rows);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
