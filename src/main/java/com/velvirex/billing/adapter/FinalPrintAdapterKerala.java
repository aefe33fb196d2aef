package com.velvirex.billing.adapter;

import android.app.Activity;

import com.velvirex.billing.pojo.PrintDto;

import java.util.List;

/**
 * The bill lines of one split block on the split-sale final screen. The block's lines are
 * rebuilt without their serial numbers, so rows are numbered from 1.
 */
public class FinalPrintAdapterKerala extends FinalPrintAdapter {

	public FinalPrintAdapterKerala(Activity context, List<PrintDto> printList) {
		super(context, printList);
	}

	@Override
	protected String sno(int pos) {
		return String.valueOf(pos + 1);
	}
}
