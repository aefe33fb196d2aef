/*
 * Renders the van stock list as rows of row_stock_avail, one for each StockDto. Views are looked
 * up once for each inflated row and reused through the tag. The quantities are shown as the
 * strings StockDto returns, with no arithmetic here, so the quantity left comes from getcurrentQty
 * and is not worked out from loaded minus sold.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.pojo.StockDto;

import java.util.List;

/** The van stock list: serial number, item, loaded quantity, sold quantity and what is left. */
public class StockAvailAdapter extends BaseAdapter {
	LayoutInflater		l_Inflater;
	List<StockDto> stockList;

	public StockAvailAdapter(Activity context, List<StockDto> stockList) {
		l_Inflater = LayoutInflater.from(context);
		this.stockList = stockList;
	}

	@Override
	public int getCount() {
		return stockList.size();
	}

	@Override
	public Object getItem(int pos) {
		return stockList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup arg2) {
		ViewHolder holder;
		if (v == null) {
			v = l_Inflater.inflate(R.layout.row_stock_avail, null);
			holder = new ViewHolder();
			holder.mSno = (TextView) v.findViewById(R.id.stock_row_sno);
			holder.mName = (TextView) v.findViewById(R.id.stock_row_name);
			holder.mQty = (TextView) v.findViewById(R.id.stock_row_qty);
			holder.mSoldQty = (TextView) v.findViewById(R.id.stock_row_soldqty);
			holder.mAvailQty = (TextView) v.findViewById(R.id.stock_row_avlqty);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		StockDto s = stockList.get(pos);
		// The serial number comes from the list position, so rows are numbered 1, 2, 3 in display
		// order whatever order the stock list holds.
		holder.mSno.setText(String.valueOf(pos + 1));
		holder.mName.setText(s.getItemName());
		holder.mQty.setText(s.getQty());
		// The sold column shows getenteredQty and the left column shows getcurrentQty, each as
		// given; any mismatch between them and the loaded quantity is not checked here.
		holder.mSoldQty.setText(s.getenteredQty());
		holder.mAvailQty.setText(s.getcurrentQty());
		return v;
	}

	static class ViewHolder {
		TextView mSno, mName, mQty, mSoldQty, mAvailQty;
	}
}
