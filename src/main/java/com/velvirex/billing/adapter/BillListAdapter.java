/*
 * Feeds report rows to a list. getView inflates the layout the report passed in and looks up the
 * fifteen IDS views once per fresh row, keeping them in a ViewHolder stored as the row's tag. On
 * every call it copies the fifteen ReportPojo getters, in IDS order, into whichever of those views
 * exist, so a recycled row is refilled without any new lookups.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.R;
import com.velvirex.billing.pojo.ReportPojo;

import java.util.List;

/**
 * One adapter for all the report lists. Each report passes its own row layout; a row shows
 * every ReportPojo value whose view (report_row_*) that layout holds.
 */
public class BillListAdapter extends BaseAdapter {
	/**
	 * The order here must match the values array built in getView: entry i of IDS receives
	 * values[i], so a new column has to be added at the same place in both.
	 */
	static final int[] IDS = { R.id.report_row_sno, R.id.report_row_name, R.id.report_row_dealer,
			R.id.report_row_sale_type, R.id.report_row_bill_no, R.id.report_row_date,
			R.id.report_row_quantity, R.id.report_row_total_item_quantity, R.id.report_row_price,
			R.id.report_row_shop, R.id.report_row_total_price, R.id.report_row_cash_amt,
			R.id.report_row_credit_amt, R.id.report_row_out_amt, R.id.report_row_net_amt };

	LayoutInflater		l_Inflater;
	List<ReportPojo> detailList;
	int 		resource;

	public BillListAdapter(Activity context, int resource, List<ReportPojo> detailList) {
		l_Inflater = LayoutInflater.from(context);
		this.resource = resource;
		this.detailList = detailList;
	}

	@Override
	public int getCount() {
		return detailList.size();
	}

	@Override
	public Object getItem(int pos) {
		return detailList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup arg2) {
		ViewHolder holder;
		if (v == null) {
			// The holder is built only for a fresh view; a recycled view brings back the lookups
			// stored in its tag.
			v = l_Inflater.inflate(resource, null);
			holder = new ViewHolder();
			// findViewById returns null for an id that the report's layout lacks, and that null
			// slot is what the check in the fill loop skips.
			for (int i = 0; i < IDS.length; i++)
				holder.views[i] = (TextView) v.findViewById(IDS[i]);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		ReportPojo r = detailList.get(pos);
		String[] values = { r.getSno(), r.getName(), r.getDealer(), r.getSale_type(), r.getBill_no(),
				r.getDate(), r.getQuantity(), r.getTotal_item_quantity(), r.getPrice(), r.getShop(),
				r.getTotal_price(), r.getCash_amt(), r.getCredit_amt(), r.getOut_amt(), r.getNet_amt() };
		for (int i = 0; i < IDS.length; i++) {
			// a report's layout holds only the columns that report shows
			if (holder.views[i] != null)
				holder.views[i].setText(values[i]);
		}
		return v;
	}

	static class ViewHolder {
		/**
		 * Sized from IDS, so slot i lines up with IDS[i] and values[i].
		 */
		TextView[] views = new TextView[IDS.length];
	}
}
