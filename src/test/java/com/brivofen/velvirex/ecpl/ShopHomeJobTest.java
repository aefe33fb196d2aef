package com.brivofen.velvirex.ecpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.velvirex.billing.ProductivityTracker;
import com.velvirex.billing.SaleandShop;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the shop-tracking home of roles 3-5, the shop update and the report adaptors. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeJobTest extends AppTest {

	@Test
	public void shopOfficerUpdatesAShopAndOpensTheReports() {
		Intent next = nextScreen(signIn("SO201", "so201pass"));
		Home home = Robolectric.buildActivity(Home.class, next).setup().get();
		assertEquals("Welcome Meera Nair", ((TextView) home.findViewById(R.id.home_welcome_txt)).getText().toString());

		home.findViewById(R.id.home_update_shop_btn).performClick();
		Intent tracker = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductivityTracker.class.getName(), tracker.getComponent().getClassName());
		assertEquals("shop", tracker.getStringExtra("screen"));
		assertEquals("3", tracker.getStringExtra("role"));

		// the shop ProductivityTracker leaves picked in its "shop" mode
		BillingConstant.mUpdateShopID = "1002";
		BillingConstant.mUpdateShopArea = "Ernakulam";
		BillingConstant.mUpdateShopRoute = "Kaloor";
		BillingConstant.mUpdateShopName = "Marine Supermarket";
		BillingConstant.mUpdateShopOwnerName = "Thomas";
		BillingConstant.mUpdateShopAddress = "Marine Drive";
		BillingConstant.mUpdateShopCondectNum = "9847011002";
		BillingConstant.mUpdateShopPincode = "682031";
		BillingConstant.mUpdateShopTinnum = "0";
		BillingConstant.mUpdateShopMail = "";
		UpdateShopDetails update = Robolectric.buildActivity(UpdateShopDetails.class).setup().get();
		((EditText) update.findViewById(R.id.update_owner_name)).setText("Thomas Varghese");
		update.findViewById(R.id.update_submit_btn).performClick();
		assertEquals(Home.class.getName(), nextScreen(update).getComponent().getClassName());
		assertTrue(new ShopData(RuntimeEnvironment.getApplication()).collectData().isEmpty());
		String routes = new HttpConfig().doPostEcpl("{\"emp_code\":\"SO201\"}", WebConfig.ROUTE_LIST_URL);
		assertTrue(routes, routes.contains("\"retailerOwnerName\":\"Thomas Varghese\""));

		ListView list = (ListView) home.findViewById(R.id.home_report_list);
		TextView title = (TextView) home.findViewById(R.id.home_report_title);
		int[] buttons = { R.id.home_shop_report_btn, R.id.home_shop_detail_btn, R.id.home_stock_report_btn,
				R.id.home_out_of_stock_btn };
		String[] titles = { "Shop Report", "Shop Details", "Stock Report", "Out of Stock" };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(titles[i], title.getText().toString());
			assertEquals(0, list.getAdapter().getCount());
		}
	}

	@Test
	public void shopReportRowsCountTheShopsBilledPerItem() {
		SaleandShop sale = Robolectric.buildActivity(SaleandShop.class, nextScreen(signIn("VS101", "vs101pass"))).setup().get();
		sale.findViewById(R.id.shopimageButton).performClick();
		Home home = Robolectric.buildActivity(Home.class, shadowOf(sale).getNextStartedActivity()).setup().get();
		home.findViewById(R.id.home_shop_report_btn).performClick();

		ListView list = (ListView) home.findViewById(R.id.home_report_list);
		SQLiteDatabase db = KeralaBillingdb.Mydatabase.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor c = db.rawQuery("SELECT (SELECT COUNT(*) FROM ECPLStockdetails), (SELECT COUNT(*) FROM EcplBillingDealer), "
				+ "(SELECT available_item FROM ECPLStockdetails ORDER BY id LIMIT 1)", null);
		c.moveToFirst();
		assertTrue(c.getInt(0) > 0);
		assertEquals(c.getInt(0), list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(c.getString(2), ((TextView) row.findViewById(R.id.item_hedder)).getText().toString());
		assertEquals(String.valueOf(c.getInt(1)), ((TextView) row.findViewById(R.id.total_shop_hedder)).getText().toString());
		assertEquals("0", ((TextView) row.findViewById(R.id.billed_hedder)).getText().toString());
		assertEquals(String.valueOf(c.getInt(1)), ((TextView) row.findViewById(R.id.unbilled_hedder)).getText().toString());
		c.close();
	}
}
