package com.velvirex.billing.utils;

import android.content.Context;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Helpers of the billing part: its log line and the alarm stopped at logout.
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
	 * Stops the location alarm that MenuScreen sets once the salesman logs out. The bills kept for
	 * posting stay: MenuScreen calls this before the logout is answered, and a failed logout must
	 * not lose them.
	 */
	public void cancel() {
		new CommonMethods(context).cancelLocationAlarm();
	}

}
