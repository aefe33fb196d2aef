package com.velvirex.billing.adapter;

import android.app.Activity;

import java.util.ArrayList;

/** The returned lines from the four parallel return lists, shown like the sale lines. */
public class FInalPrintAdapterSPlitReturn extends FInalPrintAdapterSPlit {

	public FInalPrintAdapterSPlitReturn(Activity context, ArrayList snoList, ArrayList nameList,
			ArrayList qtyList, ArrayList priceList) {
		super(context, snoList, nameList, qtyList, priceList);
	}
}
