package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.ProductivityTracker;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.hierarchy.adapter.OutofStockReportAdaptor;
import com.brivofen.velvirex.hierarchy.adapter.ShopDetailAdaptor;
import com.brivofen.velvirex.hierarchy.adapter.ShopReportAdaptor;
import com.brivofen.velvirex.hierarchy.adapter.StockReportAdaptor;
import com.brivofen.velvirex.hierarchy.pojo.StockReportPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop tracking home: where Login sends roles 3, 4 and 5, where SaleandShop's shop button and the
 * push notification lead. Greets the employee from the user row, opens the shop update
 * (ProductivityTracker in its "shop" mode, then UpdateShopDetails) and the pushed messages, and
 * lists the hierarchy reports through their adaptors, built from the shops, stock and bills kept on
 * the device: billed and unbilled shops per item, sales per shop and item, stock per item and the
 * items out of stock.
 */
public class Home extends Activity {

	TextView welcome, reportTitle;
	ListView reportList;
	String emp_name, role, emp_code, area, distributor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		welcome = (TextView) findViewById(R.id.home_welcome_txt);
		reportTitle = (TextView) findViewById(R.id.home_report_title);
		reportList = (ListView) findViewById(R.id.home_report_list);

		// The report adaptors size their columns from these.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		BillingConstant.mWidth = metrics.widthPixels;
		BillingConstant.mHeight = metrics.heightPixels;

		queryUserDB();
		emp_code = PreferenceManager.getDefaultSharedPreferences(this).getString("employee_code", "");
		area = queryValue("SELECT area_Name FROM Ecplarealist", "");
		distributor = emp_name;
		welcome.setText("Welcome " + (emp_name != null ? emp_name : ""));

		((Button) findViewById(R.id.home_update_shop_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Home.this, ProductivityTracker.class);
				Bundle b = new Bundle();
				b.putString("role", role);
				b.putString("screen", "shop");
				i.putExtras(b);
				startActivity(i);
			}
		});
		((Button) findViewById(R.id.home_messages_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Home.this, PushMessageActivity.class));
			}
		});
		((Button) findViewById(R.id.home_shop_report_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reportTitle.setText("Shop Report");
				reportList.setAdapter(new ShopReportAdaptor(Home.this, shopReport()));
			}
		});
		((Button) findViewById(R.id.home_shop_detail_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reportTitle.setText("Shop Details");
				reportList.setAdapter(new ShopDetailAdaptor(Home.this, shopDetailReport()));
			}
		});
		((Button) findViewById(R.id.home_stock_report_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reportTitle.setText("Stock Report");
				reportList.setAdapter(new StockReportAdaptor(Home.this, stockReport(false)));
			}
		});
		((Button) findViewById(R.id.home_out_of_stock_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reportTitle.setText("Out of Stock");
				reportList.setAdapter(new OutofStockReportAdaptor(Home.this, stockReport(true)));
			}
		});
	}

	private void queryUserDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query(KeralaDatabaseHelper.TABLE_USER, null, null, null, null, null, null);
			while (c.moveToNext()) {
				emp_name = c.getString(c.getColumnIndex("emp_name"));
				role = c.getString(c.getColumnIndex("role"));
			}
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in home user query ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	/**
	 * The first column of the last row of a billing query, or def when there is none.
	 */
	private String queryValue(String qry, String def) {
		String value = def;
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			while (c.moveToNext()) {
				if (c.getString(0) != null)
					value = c.getString(0);
			}
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in home query ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return value;
	}

	private StockReportPojo newRow() {
		StockReportPojo p = new StockReportPojo();
		p.setState(Constant.state);
		p.setArea(area);
		p.setDistCode(emp_code);
		p.setDistributor(distributor);
		return p;
	}

	/**
	 * Per item: every shop of the routes, the shops billed for it and the rest.
	 */
	private List<StockReportPojo> shopReport() {
		List<StockReportPojo> list = new ArrayList<StockReportPojo>();
		int total = Integer.parseInt(queryValue("SELECT COUNT(*) FROM EcplBillingDealer", "0"));
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT s.available_item, s.item_code, "
					+ "(SELECT COUNT(DISTINCT r.RETAILER_ID) FROM report r WHERE r.ITEM_NAME = s.available_item) "
					+ "FROM ECPLStockdetails s", null);
			while (c.moveToNext()) {
				StockReportPojo p = newRow();
				p.setItem(c.getString(0));
				p.setItemCode(c.getString(1));
				int billed = c.getInt(2);
				p.setTotalShops(String.valueOf(total));
				p.setBilled(String.valueOf(billed));
				p.setUnBilled(String.valueOf(Math.max(total - billed, 0)));
				list.add(p);
			}
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in shop report ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return list;
	}

	/**
	 * The quantity each shop bought of each item.
	 */
	private List<StockReportPojo> shopDetailReport() {
		List<StockReportPojo> list = new ArrayList<StockReportPojo>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			// DEALER_NAME holds the shop's name (SHOP_NAME its address); a cancel adds a row of its own
			c = db.open().getDatabaseObj().rawQuery("SELECT r.DEALER_NAME, r.ITEM_NAME, SUM(r.QUANTITY), "
					+ "(SELECT s.item_code FROM ECPLStockdetails s WHERE s.available_item = r.ITEM_NAME) "
					+ "FROM report r WHERE r.cancel_bill IS NULL GROUP BY r.DEALER_NAME, r.ITEM_NAME", null);
			while (c.moveToNext()) {
				StockReportPojo p = newRow();
				p.setShopeName(c.getString(0));
				p.setItem(c.getString(1));
				p.setSaleInQty(String.valueOf(c.getDouble(2)));
				p.setItemCode(c.getString(3));
				list.add(p);
			}
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in shop detail report ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return list;
	}

	/**
	 * Per item: the pack (conversion) and the stock in hand; with outOfStock only the items with
	 * nothing left, with what was sold of them.
	 */
	private ArrayList<StockReportPojo> stockReport(boolean outOfStock) {
		ArrayList<StockReportPojo> list = new ArrayList<StockReportPojo>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT available_item, item_code, conversion, current_qty, "
					+ "available_qty FROM ECPLStockdetails", null);
			while (c.moveToNext()) {
				double inHand = c.getDouble(3);
				if (outOfStock && inHand > 0) {
					continue;
				}
				StockReportPojo p = newRow();
				p.setItem(c.getString(0));
				p.setItemCode(c.getString(1));
				p.setLeadPack(c.getString(2));
				p.setSaleInQty(String.valueOf(inHand));
				p.setmStatus(inHand > 0 ? "Available" : "Out of Stock");
				p.setmOutofStock(c.getString(4));
				list.add(p);
			}
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("Sql exception in stock report ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return list;
	}
}
