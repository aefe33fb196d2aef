/*
 * Lists OfferDto entries in row_offer, showing each offer's name and quantity. Rows are numbered
 * by their position, and views are recycled through a ViewHolder kept in the row tag.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.R;
import com.velvirex.billing.pojo.OfferDto;

import java.util.List;

/** The free offer items of the final screen: serial number, item and quantity. */
public class OfferAdapter extends BaseAdapter {
	LayoutInflater		l_Inflater;
	List<OfferDto> offerList;

	// listView is the list these rows go into; the screens size it themselves (ListViewWrap).
	public OfferAdapter(Activity context, List<OfferDto> offerList, ListView listView) {
		l_Inflater = LayoutInflater.from(context);
		this.offerList = offerList;
	}

	@Override
	public int getCount() {
		return offerList.size();
	}

	@Override
	public Object getItem(int pos) {
		return offerList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup arg2) {
		ViewHolder holder;
		if (v == null) {
			v = l_Inflater.inflate(R.layout.row_offer, null);
			holder = new ViewHolder(v);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// Rows are numbered by position from 1, so pos 0 shows "1", and no value in OfferDto is
		// used for the number.
		holder.mSno.setText(String.valueOf(pos + 1));
		holder.mName.setText(offerList.get(pos).getOffname());
		holder.mQty.setText(offerList.get(pos).getOffqty());
		return v;
	}

	/**
	 * Package-visible so that FindBillOfferAdapter can render its rows through the same three
	 * lookups on row_offer.
	 */
	static class ViewHolder {
		TextView mSno, mName, mQty;

		ViewHolder(View v) {
			mSno = (TextView) v.findViewById(R.id.offer_row_sno);
			mName = (TextView) v.findViewById(R.id.offer_row_name);
			mQty = (TextView) v.findViewById(R.id.offer_row_qty);
		}
	}
}
