/*
 * Drives the shop-tracking Home and its reports under Robolectric, against the backend the app
 * posts to. The first test signs in as SO202 and follows the update-shop button through
 * ProductivityTracker into UpdateShopDetails. It edits the owner name and then reads the route
 * list straight from the backend to confirm the edit arrived. It then checks that each report
 * button retitles one shared ListView and leaves it empty. The second test bills a shop through
 * the sale screens and reaches Home from the bill-cancel screen, using the home and cell helpers.
 * It compares each report's rows with counts queried from the billing database, then cancels the
 * bill and checks that the detail report empties.
 */
package com.brivofen.velvirex.ecpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.velvirex.billing.Billcancel;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.ProductivityTracker;
import com.velvirex.billing.SaleJobTest;
import com.velvirex.billing.SaleScreen_roi;
import com.velvirex.billing.SaleandShop;
import com.velvirex.billing.database.KeralaBillingdb;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop-tracking home of roles 3-5, the shop update and the report adaptors. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeJobTest extends AppTest {

	@Test
	public void shopOfficerUpdatesAShopAndOpensTheReports() {
		// Home is opened from the intent that sign-in starts, so the welcome text shows that the
		// login answer carried the employee's display name.
		Home home = SaleJobTest.open(Home.class, nextScreen(signIn("SO202", "so202pass")));
		assertEquals("Welcome Joseph Mathew", ((TextView) home.findViewById(R.id.home_welcome_txt)).getText().toString());

		press(home.findViewById(R.id.home_update_shop_btn));
		// The tracker gets its mode and the signed-in role as string extras; SO202 signs in with
		// role 4.
		Intent tracker = shadowOf(home).getNextStartedActivity();
		assertEquals("shop", tracker.getStringExtra("screen"));
		assertEquals("4", tracker.getStringExtra("role"));
		ProductivityTracker pt = SaleJobTest.open(ProductivityTracker.class, tracker);
		// Route and shop are picked by their displayed text, route first, as a user would pick
		// them.
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_route_edit), "Irinjalakuda");
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_shop_name_edit), "Irinjalakuda Agencies");
		pt.findViewById(R.id.pt_print_but_mak).performClick();
		// From a tracker opened in "shop" mode, the next started activity is the one opened here
		// as UpdateShopDetails.
		UpdateShopDetails update = SaleJobTest.open(UpdateShopDetails.class, shadowOf(pt).getNextStartedActivity());
		EditText owner = (EditText) update.findViewById(R.id.update_owner_name);
		// The owner field comes prefilled from the picked shop, so this shows that the shop's
		// stored data reached the form.
		assertEquals("Unnikrishnan", owner.getText().toString());
		owner.setText("Unnikrishnan K");
		press(update.findViewById(R.id.update_submit_btn));
		// A successful submit returns to Home. An empty ShopData collection afterwards means the
		// change was not left queued on the device.
		assertEquals(Home.class.getName(), nextScreen(update).getComponent().getClassName());
		assertTrue(new ShopData(RuntimeEnvironment.getApplication()).collectData().isEmpty());
		// The route list is fetched from the backend directly, bypassing the app. The new owner
		// name proves the submit reached the server, and retailerDesc, which the test never
		// touched, must survive the update.
		String routes = new HttpConfig().doPostEcpl("{\"emp_code\":\"SO202\"}", WebConfig.ROUTE_LIST_URL);
		assertTrue(routes, routes.contains("\"retailerOwnerName\":\"Unnikrishnan K\""));
		assertTrue(routes, routes.contains("\"retailerDesc\":\"Wholesale\""));

		ListView list = (ListView) home.findViewById(R.id.home_report_list);
		TextView title = (TextView) home.findViewById(R.id.home_report_title);
		// buttons and titles are matched by index, so both arrays must stay the same length and in
		// the same order.
		int[] buttons = { R.id.home_shop_report_btn, R.id.home_shop_detail_btn, R.id.home_stock_report_btn,
				R.id.home_out_of_stock_btn };
		String[] titles = { "Shop Report", "Shop Details", "Stock Report", "Out of Stock" };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(titles[i], title.getText().toString());
			// Each button reuses the same title view and list. With nothing billed by this
			// officer, every report must show zero rows.
			assertEquals(0, list.getAdapter().getCount());
		}
	}

	/** The screen's home image, then the billing home's shop button, open Home. */
	static Home home(Activity from, int image) {
		press(from.findViewById(image));
		// SaleandShop sits between the billing screens and Home, so two hops are followed: the
		// home image, then the shop button.
		SaleandShop sale = SaleJobTest.open(SaleandShop.class, nextScreen(from));
		sale.findViewById(R.id.shopimageButton).performClick();
		return SaleJobTest.open(Home.class, nextScreen(sale));
	}

	/**
	 * Asks the adapter for a fresh row view with no convertView, so the bound text can be read
	 * even when the ListView has not laid out that row.
	 */
	static String cell(ListView list, int row, int view) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(view)).getText().toString();
	}

	@Test
	public void shopReportRowsCountTheShopsBilledPerItem() throws Exception {
		MenuScreen menu = SaleJobTest.menu();
		// One sale of 10 "Sugar 1kg" to a single shop, with the percentage option chosen in the
		// tracker.
		ProductivityTracker pt = SaleJobTest.visit(menu, "Edappally Traders", R.id.pt_radio_percentage);
		SaleScreen_roi sale = SaleJobTest.open(SaleScreen_roi.class, shadowOf(pt).getNextStartedActivity());
		SaleJobTest.add(sale, "Sugar 1kg", "10");
		sale.findViewById(R.id.sale_roi_print_btn).performClick();
		SaleJobTest.printBill(sale, SaleJobTest.printer());
		Billcancel cancel = SaleJobTest.fromMenu(menu, R.id.billcancel_btn, Billcancel.class);
		Home home = home(cancel, R.id.findbillsaleshophome);
		home.findViewById(R.id.home_shop_report_btn).performClick();

		ListView list = (ListView) home.findViewById(R.id.home_report_list);
		// Expected values are read from the billing database rather than written in, so the test
		// follows whatever the seed holds. Column 0 is the stock-line count, column 1 the dealer
		// count, and column 2 the item of the lowest-id stock line.
		SQLiteDatabase db = KeralaBillingdb.Mydatabase.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor c = db.rawQuery("SELECT (SELECT COUNT(*) FROM ECPLStockdetails), (SELECT COUNT(*) FROM EcplBillingDealer), "
				+ "(SELECT available_item FROM ECPLStockdetails ORDER BY id LIMIT 1)", null);
		c.moveToFirst();
		assertTrue(c.getInt(0) > 0);
		// The shop report has one row per stock line, and row 0 shows the lowest-id line. Its
		// total-shops and unbilled cells both equal the dealer count while billed stays "0".
		assertEquals(c.getInt(0), list.getAdapter().getCount());
		assertEquals(c.getString(2), cell(list, 0, R.id.item_hedder));
		assertEquals(String.valueOf(c.getInt(1)), cell(list, 0, R.id.total_shop_hedder));
		assertEquals("0", cell(list, 0, R.id.billed_hedder));
		assertEquals(String.valueOf(c.getInt(1)), cell(list, 0, R.id.unbilled_hedder));

		home.findViewById(R.id.home_shop_detail_btn).performClick();
		// The detail report lists exactly the one shop billed above, with its distributor.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Edappally Traders", cell(list, 0, R.id.shop_name_hedder));
		assertEquals("Arun Kumar", cell(list, 0, R.id.distributor_hedder));
		home.findViewById(R.id.home_stock_report_btn).performClick();
		assertEquals(c.getString(2), cell(list, 0, R.id.item_hedder));
		// The stock report's row 0 shows the same first item, with "200.0" as the stock entered.
		assertEquals("200.0", cell(list, 0, R.id.stock_enteren_hedder));
		assertEquals("Arun Kumar", cell(list, 0, R.id.distributor_hedder));
		// The cursor stays open until here because c.getString(2) is reused by the stock report
		// check.
		c.close();

		// the bill cancelled: its rows go, and the cancel's own row is no shop
		shadowOf((ListView) cancel.findViewById(R.id.list_billcancel)).performItemClick(0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The confirmed cancel leads back to MenuScreen, and Home is reached again through that
		// screen's home image.
		home = home(SaleJobTest.open(MenuScreen.class, nextScreen(cancel)), R.id.menusaleshophome);
		home.findViewById(R.id.home_shop_detail_btn).performClick();
		assertEquals(0, ((ListView) home.findViewById(R.id.home_report_list)).getAdapter().getCount());
	}
}
