package com.velvirex.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A return above SaleScreen_roi.mSplitAmount printed as several return bills, as SplitList does
 * for a sale: on its first opening it cuts the return ReturnScreen left in the BillingConstant
 * *_return lists into bills whose net stays within the split amount, kept as the rows of the
 * static table tr. "Print next bill" opens ReturnBillScreen with "button" "printsplitreturn", or
 * "printsplitupperreturn" for the last bill, which sets checkListreturn so that its screen ends at
 * the menu. ReturnBillScreen takes a bill's row off once it is stored and comes back here.
 */
public class ReturnSplitList extends Activity {

	public static TableLayout tr;

	static List<PrintDto> rows;
	static List<String> names, qtys, prices, lots, units, types;
	static double discountPercent;

	TextView status;
	Button printBut;

	public static void clearSplit() {
		tr = null;
		rows = null;
	}

	/**
	 * Takes the table of bills off the screen that showed it, so the next ReturnSplitList can show
	 * it.
	 */
	public void deleteDynamicRowspl() {
		if (tr != null && tr.getParent() != null) {
			((ViewGroup) tr.getParent()).removeView(tr);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.return_split_list);
		status = (TextView) findViewById(R.id.return_split_status);
		printBut = (Button) findViewById(R.id.return_split_print_btn);

		if (tr == null) {
			splitReturn();
		}
		deleteDynamicRowspl();
		((ViewGroup) findViewById(R.id.return_split_holder)).addView(tr);

		if (tr.getChildCount() == 0) {
			status.setText("All the bills are printed");
			printBut.setEnabled(false);
		} else {
			status.setText(tr.getChildCount() + " bill(s) to print");
		}
		printBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				printNext();
			}
		});
	}

	void splitReturn() {
		rows = new ArrayList<PrintDto>(BillingConstant.sales_return);
		names = new ArrayList<String>(BillingConstant.namelist_return);
		qtys = new ArrayList<String>(BillingConstant.qtylist_return);
		prices = new ArrayList<String>(BillingConstant.pricelist_return);
		lots = new ArrayList<String>(BillingConstant.lotlist_return);
		units = new ArrayList<String>(BillingConstant.measurelist_return);
		types = new ArrayList<String>(BillingConstant.typelist_return);
		discountPercent = "%".equals(BillingConstant.radiotype) ? BillingConstant.disreturn
				: (BillingConstant.settotprice > 0 ? BillingConstant.disreturn * 100 / BillingConstant.settotprice : 0);

		List<SplitList.Part> parts = new ArrayList<SplitList.Part>();
		SplitList.Part part = new SplitList.Part();
		for (int i = 0; i < rows.size(); i++) {
			double price = Double.parseDouble(prices.get(i)) * Double.parseDouble(qtys.get(i));
			double lineNet = price - price * discountPercent / 100;
			if (!part.idx.isEmpty() && part.net + lineNet > SaleScreen_roi.mSplitAmount) {
				parts.add(part);
				part = new SplitList.Part();
			}
			part.idx.add(i);
			part.total += price;
			part.net += lineNet;
		}
		parts.add(part);

		tr = new TableLayout(this);
		for (int k = 0; k < parts.size(); k++) {
			SplitList.Part p = parts.get(k);
			TableRow row = new TableRow(this);
			row.setTag(p);
			TextView t = new TextView(this);
			t.setPadding(4, 8, 4, 8);
			t.setText("Bill " + (k + 1) + ":  " + p.idx.size() + " item(s)   Net: " + String.format("%.2f", p.net));
			row.addView(t);
			tr.addView(row);
		}
	}

	void printNext() {
		SplitList.Part p = (SplitList.Part) tr.getChildAt(0).getTag();
		boolean last = tr.getChildCount() == 1;

		List<PrintDto> part = new ArrayList<PrintDto>();
		BillingConstant.snolist_return = new ArrayList();
		BillingConstant.namelist_return = new ArrayList();
		BillingConstant.qtylist_return = new ArrayList();
		BillingConstant.pricelist_return = new ArrayList();
		BillingConstant.lotlist_return = new ArrayList();
		BillingConstant.measurelist_return = new ArrayList();
		BillingConstant.typelist_return = new ArrayList();
		for (int i = 0; i < p.idx.size(); i++) {
			int j = p.idx.get(i);
			part.add(rows.get(j));
			BillingConstant.snolist_return.add(String.valueOf(i + 1));
			BillingConstant.namelist_return.add(names.get(j));
			BillingConstant.qtylist_return.add(qtys.get(j));
			BillingConstant.pricelist_return.add(prices.get(j));
			BillingConstant.lotlist_return.add(lots.get(j));
			BillingConstant.measurelist_return.add(units.get(j));
			BillingConstant.typelist_return.add(types.get(j));
		}
		BillingConstant.sales_return = part;
		BillingConstant.list_return = new ArrayList<PrintDto>(part);
		BillingConstant.splitlist2_return = new ArrayList<PrintDto>(part);
		BillingConstant.splitprice = String.format("%.2f", p.total);
		BillingConstant.settotprice = p.total;
		// The discount goes to every bill as the return's percentage.
		BillingConstant.radiotype = "%";
		BillingConstant.disreturn = discountPercent;
		BillingConstant.netreturn = p.net;
		BillingConstant.checkListreturn = last;

		Intent i = new Intent(ReturnSplitList.this, ReturnBillScreen.class);
		Bundle b = new Bundle();
		b.putString("button", last ? "printsplitupperreturn" : "printsplitreturn");
		i.putExtras(b);
		startActivity(i);
		finish();
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(ReturnSplitList.this, MenuScreen.class));
		finish();
	}
}
