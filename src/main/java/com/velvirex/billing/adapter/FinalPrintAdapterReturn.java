package com.velvirex.billing.adapter;

import android.app.Activity;

import com.velvirex.billing.pojo.PrintDto;

import java.util.List;

/** The returned lines on the return bill's final screen, shown like the sale lines. */
public class FinalPrintAdapterReturn extends FinalPrintAdapter {

	public FinalPrintAdapterReturn(Activity context, List<PrintDto> printList) {
		super(context, printList);
	}
}
