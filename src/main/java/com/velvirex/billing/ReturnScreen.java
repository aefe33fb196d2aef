package com.velvirex.billing;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.util.ArrayList;

/**
 * The return entry, opened from the menu's Return. The route, the shop and the lines are entered
 * as on SaleScreen_roi, from the items the route may take back (ECPLReturndetails), each priced as
 * the same item in the van stock (its lot too, "0" without one). Returns carry no tax, so the net
 * amount is the total less the discount. The reason decides in ReturnBillScreen whether the items
 * go back into stock ("Expired items" and "Damaged items" do not).
 * <p>
 * Print leaves the return in the BillingConstant *_return lists and opens ReturnBillScreen with
 * "button" "printreturn"; a return above mSplitAmount with more than one line may instead go to
 * ReturnSplitList to be printed as several bills.
 */
public class ReturnScreen extends SaleScreen_roi {

	String[] reasons = new String[] { "Sales return", "Expired items", "Damaged items" };
	Spinner mReasonSpinner;

	@Override
	protected String title() {
		return "Return";
	}

	@Override
	protected int extraLayout() {
		return R.layout.return_screen;
	}

	@Override
	protected void initExtra() {
		mReasonSpinner = (Spinner) findViewById(R.id.return_reason);
		mReasonSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reasons));
		// Nothing is paid on a return.
		mCreditLayout.setVisibility(View.GONE);
	}

	@Override
	protected void loadItems(String routeId) {
		items.clear();
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT stock_item, stock_id, conversion FROM ECPLReturndetails WHERE route_id = ?",
					new String[] { routeId });
			while (c.moveToNext()) {
				Item it = new Item();
				it.name = c.getString(0);
				it.stockId = c.getString(1);
				it.conversion = num(c.getString(2));
				it.lot = "0";
				items.add(it);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception in return items ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		for (Item it : items) {
			try {
				c = db.open().getDatabaseObj().rawQuery("SELECT stock_price, secondaryprice, lotno FROM ECPLStockdetails WHERE stock_item = ? AND route_id = ?",
						new String[] { it.name, routeId });
				if (c.moveToFirst()) {
					it.price = num(c.getString(0));
					it.secPrice = num(c.getString(1));
					if (c.getString(2) != null) {
						it.lot = c.getString(2);
					}
				}
			} catch (SQLException e) {
				CommonMethods.prtMsg("SQLite exception in return price ::::" + e.toString());
			} finally {
				if (c != null)
					c.close();
				db.close();
			}
		}
	}

	/**
	 * Returned goods are not limited by the van stock.
	 */
	@Override
	protected boolean inStock(Item it, double kgQty) {
		return true;
	}

	@Override
	protected boolean checkEntry() {
		if (routeNames.isEmpty() || shopPos < 0) {
			Toast.makeText(getApplicationContext(), "Please select above fields", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (lines.isEmpty()) {
			Toast.makeText(getApplicationContext(), "Please add the items", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	void openSplit() {
		ReturnSplitList.clearSplit();
		startActivity(new Intent(this, ReturnSplitList.class));
	}

	@Override
	void openBill() {
		Intent in = new Intent(ReturnScreen.this, ReturnBillScreen.class);
		Bundle bun = new Bundle();
		bun.putString("button", "printreturn");
		in.putExtras(bun);
		startActivity(in);
	}

	/**
	 * One PrintDto per line in sales_return (quantity in the unit entered, price per unit, with
	 * its lot and conversion), the parallel *_return lists, and the total, discount, net and
	 * reason of the return.
	 */
	@Override
	void prepareSale() {
		BillingConstant.sales_return = new ArrayList<PrintDto>();
		BillingConstant.snolist_return = new ArrayList();
		BillingConstant.namelist_return = new ArrayList();
		BillingConstant.qtylist_return = new ArrayList();
		BillingConstant.pricelist_return = new ArrayList();
		BillingConstant.lotlist_return = new ArrayList();
		BillingConstant.measurelist_return = new ArrayList();
		BillingConstant.typelist_return = new ArrayList();
		BillingConstant.conversionlist_return = new ArrayList();
		BillingConstant.conv_value_return = new ArrayList();
		BillingConstant.taxlist_return = new ArrayList();
		for (int i = 0; i < lines.size(); i++) {
			Line l = lines.get(i);
			String sno = String.valueOf(i + 1);
			PrintDto sp = new PrintDto();
			sp.setSno(sno);
			sp.setName(l.item.name);
			sp.setConv(l.unit);
			sp.setLot(l.item.lot);
			sp.setTypevalue(String.valueOf(l.item.conversion));
			sp.setQuantity(String.valueOf(l.qty));
			sp.setPrice(String.valueOf(l.unitPrice));
			BillingConstant.sales_return.add(sp);
			BillingConstant.snolist_return.add(sno);
			BillingConstant.namelist_return.add(l.item.name);
			BillingConstant.qtylist_return.add(String.valueOf(l.qty));
			BillingConstant.pricelist_return.add(String.valueOf(l.unitPrice));
			BillingConstant.lotlist_return.add(l.item.lot);
			BillingConstant.measurelist_return.add(l.unit);
			BillingConstant.typelist_return.add(String.valueOf(l.item.conversion));
			BillingConstant.conversionlist_return.add(l.unit);
			BillingConstant.conv_value_return.add(String.valueOf(l.item.conversion));
			BillingConstant.taxlist_return.add("0");
		}
		BillingConstant.settotprice = total;
		BillingConstant.radiotype = mPercentRadio.isChecked() ? "%" : "Rs";
		BillingConstant.disreturn = num(mDiscountEdit.getText().toString());
		BillingConstant.netreturn = net;
		BillingConstant.reasontext = mReasonSpinner.getSelectedItem().toString();
		BillingConstant.salestype = BillingConstant.returnsalestype;
	}
}
