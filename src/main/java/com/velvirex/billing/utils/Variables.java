package com.velvirex.billing.utils;

/**
 * Shared keys and counters of the billing screens. PRINTERADD and PRINTERCHARGE are keys of the
 * "name" preferences: the MAC address of the paired printer and its last battery reply.
 */
public class Variables {

	public static final String PRINTERADD = "printeradd";
	public static final String PRINTERCHARGE = "printercharge";

	/**
	 * Reset to 0 by the screens that print as they open.
	 */
	public static int counter = 0;

}
