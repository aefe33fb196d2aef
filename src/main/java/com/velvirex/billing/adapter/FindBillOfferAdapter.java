package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.brivofen.velvirex.ecpl.R;
import com.velvirex.billing.pojo.OfferPrinterDto;

import java.util.List;

/** The offer items of a bill picked for reprint: serial number, item and quantity. */
public class FindBillOfferAdapter extends BaseAdapter {
	LayoutInflater		l_Inflater;
	List<OfferPrinterDto> offerList;

	// listView is the list these rows go into; the screens size it themselves (ListViewWrap).
	public FindBillOfferAdapter(Activity context, List<OfferPrinterDto> offerList, ListView listView) {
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
		OfferAdapter.ViewHolder holder;
		if (v == null) {
			v = l_Inflater.inflate(R.layout.row_offer, null);
			holder = new OfferAdapter.ViewHolder(v);
			v.setTag(holder);
		} else {
			holder = (OfferAdapter.ViewHolder) v.getTag();
		}
		// the offers read back from the server carry no serial number, so rows are numbered here
		holder.mSno.setText(String.valueOf(pos + 1));
		holder.mName.setText(offerList.get(pos).getItem_name());
		holder.mQty.setText(offerList.get(pos).getQuantity());
		return v;
	}
}
