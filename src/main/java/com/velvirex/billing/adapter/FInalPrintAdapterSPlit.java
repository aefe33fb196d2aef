/*
 * Shows bill lines held as four raw lists rather than PrintDto objects. It reuses
 * FinalPrintAdapter's row layout and ViewHolder, so its rows look the same as the sale screen's
 * rows.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.R;

import java.util.ArrayList;

/**
 * The bill lines of the final screen from the four parallel lists (serial numbers, names,
 * quantities, prices) that the sale screen fills; entry i of each list makes row i.
 */
public class FInalPrintAdapterSPlit extends BaseAdapter {
	LayoutInflater		l_Inflater;
	ArrayList snoList, nameList, qtyList, priceList;

	public FInalPrintAdapterSPlit(Activity context, ArrayList snoList, ArrayList nameList,
			ArrayList qtyList, ArrayList priceList) {
		l_Inflater = LayoutInflater.from(context);
		this.snoList = snoList;
		this.nameList = nameList;
		this.qtyList = qtyList;
		this.priceList = priceList;
	}

	@Override
	public int getCount() {
		// The row count follows nameList alone, so the other three lists must be at least as long,
		// or getView throws IndexOutOfBoundsException.
		return nameList.size();
	}

	@Override
	public Object getItem(int pos) {
		return nameList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup arg2) {
		FinalPrintAdapter.ViewHolder holder;
		if (v == null) {
			v = l_Inflater.inflate(R.layout.row_final_print, null);
			holder = new FinalPrintAdapter.ViewHolder(v);
			v.setTag(holder);
		} else {
			holder = (FinalPrintAdapter.ViewHolder) v.getTag();
		}
		// String.valueOf is used because the raw lists may hold any object type; a null entry
		// shows as the text "null".
		holder.mSno.setText(String.valueOf(snoList.get(pos)));
		holder.mName.setText(String.valueOf(nameList.get(pos)));
		holder.mQty.setText(String.valueOf(qtyList.get(pos)));
		holder.mPrice.setText(String.valueOf(priceList.get(pos)));
		return v;
	}
}
