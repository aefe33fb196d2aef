package com.velvirex.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
 * A sale above SaleScreen_roi.mSplitAmount printed as several bills. On its first opening it takes
 * the sale SaleScreen_roi left in BillingConstant and cuts its lines, in order, into bills whose net
 * amount stays within the split amount (a line above it is a bill of its own); the amount paid goes
 * to the bills in the same order. The bills still to print are the rows of the static table tr, the
 * next one first.
 * <p>
 * "Print next bill" puts that bill's lines and totals in BillingConstant and opens the bill screen
 * (ManualBillScreen for a manual bill) with "button" "printsplit", or "printsplitupper" for the
 * last bill, which sets checkList so that its screen ends the split at the menu. The bill screen
 * comes back here. ManualBillScreen takes the row off itself once the bill is stored. After
 * BillScreen_roi the bill is taken off here, unless it came back with "bill" "cancel_from_bill",
 * its cancel.
 */
public class SplitList extends Activity {

	public static TableLayout tr;

	/**
	 * The whole sale as SaleScreen_roi left it, kept while its bills are printed.
	 */
	static List<PrintDto> rows;
	static List<String> names, enteredQty, units, prices, discPrices, vats, others;
	static double outstanding, discountPercent;
	static Part printing;
	static boolean manual;

	/**
	 * One bill of the split: the indexes of its lines, its totals, the share of the amount paid
	 * and the shop's outstanding amount before it.
	 */
	static class Part {
		List<Integer> idx = new ArrayList<Integer>();
		double total, vat, other, net, paid, before;
	}

	TextView status;
	Button printBut;

	/**
	 * Forgets an earlier split, before a new sale is split.
	 */
	public static void clearSplit() {
		tr = null;
		rows = null;
		printing = null;
	}

	/**
	 * Takes the table of bills off the screen that showed it, so the next SplitList can show it.
	 */
	public void deleteDynamicRowspl() {
		if (tr != null && tr.getParent() != null) {
			((ViewGroup) tr.getParent()).removeView(tr);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.split_list);
		status = (TextView) findViewById(R.id.split_list_status);
		printBut = (Button) findViewById(R.id.split_list_print_btn);

		if (tr == null) {
			splitSale();
		} else if (printing != null) {
			String bill = getIntent().getStringExtra("bill");
			if (!manual && !"cancel_from_bill".equalsIgnoreCase(bill) && tr.getChildCount() > 0
					&& tr.getChildAt(0).getTag() == printing) {
				tr.removeViewAt(0);
			}
			printing = null;
		}
		deleteDynamicRowspl();
		((ViewGroup) findViewById(R.id.split_list_holder)).addView(tr);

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

	/**
	 * Cuts the sale into bills, greedily in line order.
	 */
	void splitSale() {
		rows = new ArrayList<PrintDto>(BillingConstant.sales);
		names = new ArrayList<String>(BillingConstant.namelist);
		enteredQty = new ArrayList<String>(BillingConstant.entered_qtyList);
		units = new ArrayList<String>(BillingConstant.conversionlist);
		prices = new ArrayList<String>(BillingConstant.pricelist);
		discPrices = new ArrayList<String>(BillingConstant.mSalePrintablePrice);
		vats = new ArrayList<String>(BillingConstant.vat_taxlist);
		others = new ArrayList<String>(BillingConstant.other_taxlist);
		outstanding = Double.parseDouble(BillingConstant.outamt);
		discountPercent = BillingConstant.setPercentage;
		double paid = Double.parseDouble(BillingConstant.payableamt);

		List<Part> parts = new ArrayList<Part>();
		Part part = new Part();
		for (int i = 0; i < rows.size(); i++) {
			double lineNet = Double.parseDouble(discPrices.get(i)) + Double.parseDouble(vats.get(i))
					+ Double.parseDouble(others.get(i));
			if (!part.idx.isEmpty() && part.net + lineNet > SaleScreen_roi.mSplitAmount) {
				parts.add(part);
				part = new Part();
			}
			part.idx.add(i);
			part.total += Double.parseDouble(prices.get(i));
			part.vat += Double.parseDouble(vats.get(i));
			part.other += Double.parseDouble(others.get(i));
			part.net += lineNet;
		}
		parts.add(part);

		tr = new TableLayout(getApplicationContext());
		double before = outstanding;
		for (int k = 0; k < parts.size(); k++) {
			Part p = parts.get(k);
			p.paid = Math.min(paid, p.net);
			paid -= p.paid;
			p.before = before;
			before += p.net - p.paid;
			TableRow row = new TableRow(getApplicationContext());
			row.setTag(p);
			TextView t = new TextView(getApplicationContext());
			t.setPadding(4, 8, 4, 8);
			t.setText("Bill " + (k + 1) + ":  " + p.idx.size() + " item(s)   Net: " + String.format("%.2f", p.net));
			row.addView(t);
			tr.addView(row);
		}
	}

	/**
	 * Puts the next bill in BillingConstant the way the bill screens read a split bill and opens
	 * its screen.
	 */
	void printNext() {
		Part p = (Part) tr.getChildAt(0).getTag();
		boolean last = tr.getChildCount() == 1;

		List<PrintDto> part = new ArrayList<PrintDto>();
		BillingConstant.snolist = new ArrayList();
		BillingConstant.namelist = new ArrayList();
		BillingConstant.qtylist = new ArrayList();
		BillingConstant.pricelist = new ArrayList();
		BillingConstant.taxlist = new ArrayList();
		BillingConstant.measurelist = new ArrayList();
		BillingConstant.conversionlist = new ArrayList();
		BillingConstant.entered_qtyList = new ArrayList();
		BillingConstant.vat_taxlist = new ArrayList();
		BillingConstant.other_taxlist = new ArrayList();
		BillingConstant.mSalePrintablePrice = new ArrayList();
		BillingConstant.mSalePrintableVatTax = new ArrayList();
		BillingConstant.mSalePrintableOtherTax = new ArrayList();
		for (int i = 0; i < p.idx.size(); i++) {
			int j = p.idx.get(i);
			part.add(rows.get(j));
			BillingConstant.snolist.add(String.valueOf(i + 1));
			BillingConstant.namelist.add(names.get(j));
			BillingConstant.qtylist.add(enteredQty.get(j));
			BillingConstant.entered_qtyList.add(enteredQty.get(j));
			BillingConstant.pricelist.add(prices.get(j));
			BillingConstant.measurelist.add(units.get(j));
			BillingConstant.conversionlist.add(units.get(j));
			BillingConstant.vat_taxlist.add(vats.get(j));
			BillingConstant.other_taxlist.add(others.get(j));
			BillingConstant.mSalePrintablePrice.add(discPrices.get(j));
			BillingConstant.mSalePrintableVatTax.add(vats.get(j));
			BillingConstant.mSalePrintableOtherTax.add(others.get(j));
		}
		BillingConstant.sales = part;
		BillingConstant.list = new ArrayList<PrintDto>(part);
		BillingConstant.splitlist2 = new ArrayList<PrintDto>(part);

		// The discount goes to every bill as the sale's percentage.
		BillingConstant.discount = discountPercent;
		BillingConstant.distext = "%";
		BillingConstant.mTotal = String.format("%.2f", p.total);
		BillingConstant.mTotalPriceWithoutDiscount = p.total;
		BillingConstant.splittax = String.format("%.2f", p.net);
		BillingConstant.splitvattax = String.format("%.2f", p.vat);
		BillingConstant.splitcsttax = String.format("%.2f", p.other);
		BillingConstant.settotprice = p.net;
		BillingConstant.setvattax = BillingConstant.splitvattax;
		BillingConstant.setcsttax = BillingConstant.splitcsttax;
		BillingConstant.payableamt = String.format("%.2f", p.paid);
		BillingConstant.outamt = Double.toString(p.before);
		BillingConstant.currentcrdit = Double.toString(p.net - p.paid);
		double after = p.before + p.net - p.paid;
		BillingConstant.outamtaftercredit = after < 0 ? "0" : Double.toString(after);
		// The bill screens read the bill's taxes, net and credit from the sale screen's views.
		SaleScreen_roi.mVatEdit.setText(BillingConstant.splitvattax);
		SaleScreen_roi.mOtherTaxEdit.setText(BillingConstant.splitcsttax);
		SaleScreen_roi.mNetAmountEdit.setText(BillingConstant.splittax);
		SaleScreen_roi.mTotalCreditEdit.setText(String.format("%.2f", after));
		BillingConstant.checkList = last;
		SaleScreen_roi.mAmountPaindCheck = p.paid;

		printing = p;
		manual = "manualbilling".equalsIgnoreCase(
				PreferenceManager.getDefaultSharedPreferences(this).getString("bill_type", ""));
		Intent i = new Intent(SplitList.this, manual ? ManualBillScreen.class : BillScreen_roi.class);
		Bundle b = new Bundle();
		b.putString("button", last ? "printsplitupper" : "printsplit");
		b.putString("gross_amt", BillingConstant.mTotal);
		i.putExtras(b);
		startActivity(i);
		finish();
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(SplitList.this, MenuScreen.class));
		finish();
	}
}
