package com.velvirex.billing;

/** The key under which a chosen printer's Bluetooth address comes back to the printing screens. */
public class DeviceListActivity {
	public static final String EXTRA_DEVICE_ADDRESS = "device_address";
}
