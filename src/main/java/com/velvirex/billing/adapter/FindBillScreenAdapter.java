package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.R;
import com.velvirex.billing.pojo.FindBillPojo;

import java.util.List;

/**
 * Rows of the reprint screens: the bill numbers (or shop names) to pick from, with layout
 * findbillscreenadapter, and the item lines of a picked bill, with layout reprintselecteditem.
 * A row shows each value whose view (findbill_row_*) the given layout holds.
 */
public class FindBillScreenAdapter extends BaseAdapter {
	static final int[] IDS = { R.id.findbill_row_sno, R.id.findbill_row_bill_no,
			R.id.findbill_row_item_name, R.id.findbill_row_quantity, R.id.findbill_row_price };

	LayoutInflater		l_Inflater;
	List<FindBillPojo> billList;
	int 		resource;

	public FindBillScreenAdapter(Activity context, int resource, List<FindBillPojo> billList) {
		l_Inflater = LayoutInflater.from(context);
		this.resource = resource;
		this.billList = billList;
	}

	@Override
	public int getCount() {
		return billList.size();
	}

	@Override
	public Object getItem(int pos) {
		return billList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup arg2) {
		ViewHolder holder;
		if (v == null) {
			v = l_Inflater.inflate(resource, null);
			holder = new ViewHolder();
			for (int i = 0; i < IDS.length; i++)
				holder.views[i] = (TextView) v.findViewById(IDS[i]);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		FindBillPojo f = billList.get(pos);
		String[] values = { f.getS_no(), f.getBill_no(), f.getItem_name(), f.getQuantity(), f.getPrice() };
		for (int i = 0; i < IDS.length; i++) {
			if (holder.views[i] != null)
				holder.views[i].setText(values[i]);
		}
		return v;
	}

	static class ViewHolder {
		TextView[] views = new TextView[IDS.length];
	}
}
