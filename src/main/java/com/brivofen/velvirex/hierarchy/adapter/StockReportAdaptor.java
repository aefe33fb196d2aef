/*
 * Feeds a ListView with one row per stock-entry record, showing state, area, distributor code,
 * distributor, item code, item, lead pack and the entered stock quantity. getView inflates a row,
 * stripes it by position parity, sizes its columns from BillingConstant.mWidth, fills them from
 * the record and caches the views in a ViewHolder tag. getItemViewType returns the position, so
 * each row has its own recycling pool. A reused view therefore already shows its own record and is
 * not rebound.
 */
package com.brivofen.velvirex.hierarchy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.hierarchy.pojo.StockReportPojo;

import java.util.ArrayList;

public class StockReportAdaptor extends BaseAdapter {
	LayoutInflater		l_Inflater;
	/**
	 * Unlike the sibling adapters this one takes an ArrayList; it stores the caller's list itself,
	 * not a copy.
	 */
	ArrayList<StockReportPojo> detailList;
	Activity 		context;

	public StockReportAdaptor(Activity context, ArrayList<StockReportPojo> detailList ) {
		l_Inflater = LayoutInflater.from(context);
		this.detailList=detailList;
		this.context=context;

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
		// The position serves as the row id, so ids track list order rather than records.
		return pos;
	}

	@Override
	public int getViewTypeCount() {
		// every row has its own view type, so a recycled view always belongs to the same position
		// (at least one: ListView refuses a count of 0, as an empty report has)
		return Math.max(getCount(), 1);
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View v, ViewGroup arg2) {

		ViewHolder holder;
		// Binding happens only on inflation. Recycled views keep the data of the one position they
		// can be reused for.
		if (v == null) {
			// With a null parent the XML root's layout params are discarded, so the widths below
			// decide column sizes.
			v = l_Inflater.inflate(R.layout.stock_report_listitem, null);
			holder = new ViewHolder();

			holder.mHedderLayout=(LinearLayout)v.findViewById(R.id.report_hedder_layout);
			// Alternating shades follow position parity and are fixed when the row is created.
			if(pos%2==0)
				holder.mHedderLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));
			else
				holder.mHedderLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
			holder.mStateHedder = (TextView) v.findViewById(R.id.state_hedder);
			holder.mAreaHedder = (TextView) v.findViewById(R.id.area_hedder);
			holder.mDistCodeHedder = (TextView) v.findViewById(R.id.dist_code_hedder);
			holder.mDistributorHedder = (TextView) v.findViewById(R.id.distributor_hedder);
			holder.mItemCodeHedder = (TextView) v.findViewById(R.id.item_code_hedder);
			holder.mItemHedder = (TextView) v.findViewById(R.id.item_hedder);
			holder.mLeadPackHedder = (TextView) v.findViewById(R.id.lead_pack_hedder);
			holder.mStockEnteredHedder = (TextView) v.findViewById(R.id.stock_enteren_hedder);

			LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);


			// Five narrow columns get 10% of the screen width, for example 128 pixels for a width
			// of 1280. Height stays wrap-content. All five share this params object.
			mHedderTextParam.width = ((((int) BillingConstant.mWidth)*10)/100);
			mHedderTextParam.gravity = Gravity.CENTER;
			holder.mStateHedder.setLayoutParams(mHedderTextParam);
			holder.mDistCodeHedder.setLayoutParams(mHedderTextParam);
			holder.mItemCodeHedder.setLayoutParams(mHedderTextParam);
			holder.mLeadPackHedder.setLayoutParams(mHedderTextParam);
			holder.mStockEnteredHedder.setLayoutParams(mHedderTextParam);

			LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Three wide columns get 16% of the width minus one pixel (1280 gives 204 - 1 = 203).
			// Together with the narrow ones they span 98% of the width less 3 pixels.
			mHedderTextParam1.width = ((((int) BillingConstant.mWidth)*16)/100)-1;
			mHedderTextParam1.gravity = Gravity.CENTER;

			holder.mItemHedder.setLayoutParams(mHedderTextParam1);
			holder.mDistributorHedder.setLayoutParams(mHedderTextParam1);
			holder.mAreaHedder.setLayoutParams(mHedderTextParam1);

			holder.mStateHedder.setText(detailList.get(pos).getState());
			holder.mAreaHedder.setText(detailList.get(pos).getArea());
			holder.mDistCodeHedder.setText((detailList.get(pos).getDistCode()));
			holder.mDistributorHedder.setText((detailList.get(pos).getDistributor()));
			holder.mItemCodeHedder.setText((detailList.get(pos).getItemCode()));
			holder.mItemHedder.setText((detailList.get(pos).getItem()));
			holder.mLeadPackHedder.setText((detailList.get(pos).getLeadPack()));
			// The stock-entered column shows the record's getSaleInQty value.
			holder.mStockEnteredHedder.setText((detailList.get(pos).getSaleInQty()));

			// The tag keeps the holder with the view, so a recycled row can reach its child views
			// without searching again.
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}


		return v;
	}

	static class ViewHolder {

		public TextView mStockEnteredHedder;
		public TextView mLeadPackHedder;
		public TextView mItemHedder;
		public TextView mItemCodeHedder;
		public TextView mDistributorHedder;
		public TextView mDistCodeHedder;
		public TextView mAreaHedder;
		public TextView mStateHedder;
		LinearLayout mHedderLayout;


	}
}
