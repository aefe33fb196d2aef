/*
 * Renders each PrintDto as one row of row_final_print, recycling views through a ViewHolder kept
 * in the row's tag. The serial number goes through the overridable sno hook, so a subclass can
 * renumber rows without touching getView. The name, quantity and price come straight from the
 * PrintDto getters.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.R;
import com.velvirex.billing.pojo.PrintDto;

import java.util.List;

/** The bill lines of the final (print preview) screen: serial number, item, quantity and price. */
public class FinalPrintAdapter extends BaseAdapter {
	LayoutInflater		l_Inflater;
	List<PrintDto> printList;

	public FinalPrintAdapter(Activity context, List<PrintDto> printList) {
		l_Inflater = LayoutInflater.from(context);
		this.printList = printList;
	}

	@Override
	public int getCount() {
		return printList.size();
	}

	@Override
	public Object getItem(int pos) {
		return printList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	/** The serial number a row shows. */
	protected String sno(int pos) {
		// By default a row shows the serial number stored on the line itself, so rows keep the
		// numbering the sale gave them.
		return printList.get(pos).getSno();
	}

	@Override
	public View getView(int pos, View v, ViewGroup arg2) {
		ViewHolder holder;
		if (v == null) {
			v = l_Inflater.inflate(R.layout.row_final_print, null);
			holder = new ViewHolder(v);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.mSno.setText(sno(pos));
		holder.mName.setText(printList.get(pos).getName());
		holder.mQty.setText(printList.get(pos).getQuantity());
		holder.mPrice.setText(printList.get(pos).getPrice());
		return v;
	}

	/**
	 * Package-visible so that FInalPrintAdapterSPlit can reuse the same four lookups on the same
	 * row layout.
	 */
	static class ViewHolder {
		TextView mSno, mName, mQty, mPrice;

		ViewHolder(View v) {
			mSno = (TextView) v.findViewById(R.id.print_row_sno);
			mName = (TextView) v.findViewById(R.id.print_row_name);
			mQty = (TextView) v.findViewById(R.id.print_row_qty);
			mPrice = (TextView) v.findViewById(R.id.print_row_price);
		}
	}
}
