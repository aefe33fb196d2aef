/*
 * Covers the MenuScreen's buttons and what each leads to: sync, logout, printer pairing, the
 * automatic-time and end-of-sale guards, and the test-data activity. keepPending seeds a pending
 * bill and its pending cancel in the billing database, and a temporary shop in the ECPL database,
 * so that sync and logout have something to post. logout and sync drive the logout dialog and the
 * delayed sync. Two tests steer what the backend answers, one by restarting BackendServer on a
 * changed seed and one by stopping it. rows counts any billing table to check what sync or logout
 * removed.
 */
package com.velvirex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velvirex.billing.SaleJobTest.menu;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.brivofen.velvirex.ecpl.AppTest;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.receiver.LocationAlarmReceiver;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.Variables;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuJobTest extends AppTest {

	/** A sale bill kept on the device, not yet accepted by the server, its pending cancel and a new shop. */
	private static void keepPending(String billNo) {
		KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
		ContentValues bill = new ContentValues();
		bill.put("bill_id", billNo);
		bill.put("itemname", "[]");
		bill.put("offeritemname", "[]");
		bill.put("totalprice", "120");
		bill.put("routeid", "11");
		bill.put("shopid", "1001");
		bill.put("shopdetails", "{\"shopId\":\"1001\"}");
		bill.put("empcode", "VS101");
		bill.put("empid", "101");
		bill.put("billmode", "auto");
		db.open().getDatabaseObj().insert("billitems", null, bill);
		ContentValues cancel = new ContentValues();
		cancel.put("cancelsyncbill", billNo);
		cancel.put("cancelsyncrouteid", "11");
		cancel.put("cancelempid", "101");
		db.open().getDatabaseObj().insert("cancelsync", null, cancel);
		db.close();
		KeralaDatabaseHelper ecpl = new KeralaDatabaseHelper(RuntimeEnvironment.getApplication());
		ContentValues shop = new ContentValues();
		// The "TMP" prefix marks a shop id the server has not yet assigned, which the sync test
		// checks is replaced.
		shop.put("shop_id", "TMP-1");
		shop.put("shop_name", "New Tea Stall");
		shop.put("owner_name", "Ravi");
		shop.put("shop_address", "Kaloor Bus Stand");
		shop.put("contact_num", "9847011009");
		shop.put("pincode", "682017");
		shop.put("route_id", "11");
		shop.put("area_Id", "1");
		shop.put("logout_emp_id", "101");
		// The shop goes into the ECPL helper's shop_details table, separate from the billing
		// database.
		ecpl.open().getDatabaseObj().insert("shop_details", null, shop);
		ecpl.close();
	}

	private static int rows(String table) {
		KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
		// Counts every row of the table.
		int n = (int) DatabaseUtils.queryNumEntries(db.open().getDatabaseObj(), table);
		db.close();
		return n;
	}

	/** Picks "Yes" in the menu's logout dialog and presses Ok. */
	private static void logout(MenuScreen menu) {
		// The view with id reprint_btn is the one labelled "Logout".
		press(menu.findViewById(R.id.reprint_btn));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Taps sync, lets its 10 s delay pass and waits for the toast. */
	private static void sync(MenuScreen menu, String toast) {
		press(menu.findViewById(R.id.sync_btn));
		assertEquals("Syncing", ShadowToast.getTextOfLatestToast());
		// Advancing the main looper by 10 s runs the sync delayed by that much. settle then waits
		// for the toast that follows the post.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		settle(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachMenuButtonOpensWhatItsLabelSays() {
		MenuScreen menu = menu();
		// Each entry holds a button id, its expected label and the activity it must start. The ids
		// do not follow the labels: logout_btn is labelled "Reprint".
		Object[][] opens = { { R.id.sale_btn, "Sale", ProductivityTracker.class },
				{ R.id.manualbillsale_btn, "Manual bill", SaleScreen_roi.class }, { R.id.split_btn, "Split", ProductivityTracker.class },
				{ R.id.returnsale_btn, "Return", ReturnScreen.class }, { R.id.billcancel_btn, "Bill cancel", Billcancel.class },
				{ R.id.report_btn, "Report", BillingReport.class }, { R.id.stock_btn, "Stock", StockAvailability.class },
				{ R.id.end_btn, "End sale", PrintBillMenu.class }, { R.id.logout_btn, "Reprint", PrintBillMenu.class } };
		for (Object[] o : opens) {
			TextView button = (TextView) menu.findViewById((Integer) o[0]);
			assertEquals(o[1], button.getText().toString());
			press(button);
			// The label is put into the failure message so a broken button is named.
			assertEquals(o[1] + " opens", ((Class<?>) o[2]).getName(), nextScreen(menu).getComponent().getClassName());
		}
		TextView logout = (TextView) menu.findViewById(R.id.reprint_btn);
		assertEquals("Logout", logout.getText().toString());
		press(logout);
		assertEquals("Are you sure want to logout?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		press(menu.findViewById(R.id.sync_btn));
		assertEquals("Syncing", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void syncPostsThePendingBillAndCancelAndDropsThemWhenAccepted() {
		MenuScreen menu = menu();
		keepPending("B-SYNC-1");
		sync(menu, "Sync data Successfully sent!!!!");
		// Accepted bills and cancels are deleted locally.
		assertEquals(0, rows("billitems"));
		assertEquals(0, rows("cancelsync"));
		// the new shop comes back among the route's shops under the id the server gave it
		KeralaBillingdb db = new KeralaBillingdb(menu);
		// Exactly one dealer row holds the new shop, and its id no longer starts with TMP.
		assertEquals(1, DatabaseUtils.queryNumEntries(db.open().getDatabaseObj(), "EcplBillingDealer",
				"retailer_name = 'New Tea Stall' AND retailer_id NOT LIKE 'TMP%'"));
		db.close();
	}

	@Test
	public void logoutPostsAndReturnsToLogin() {
		MenuScreen menu = menu();
		logout(menu);
		Intent[] next = new Intent[1];
		// Polls the application's started activities, since Login starts only after the logout
		// post finishes.
		settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(Login.class.getName(), next[0].getComponent().getClassName());
		assertTrue(menu.isFinishing());
		// The default true makes a missing "login" key fail the check.
		assertTrue(!PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("login", true));
		// the menu's location alarm stops with the salesman
		for (ScheduledAlarm a : shadowOf((AlarmManager) menu.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
			assertNotEquals(LocationAlarmReceiver.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void printerConnectPicksThePairedPrinter() {
		BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		// The device name is set so the status reads "Connected to BT-Printer".
		shadowOf(printer).setName("BT-Printer");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
		MenuScreen menu = menu();
		menu.findViewById(R.id.menusaleshopbluetooth).performClick();
		Intent next;
		// Skips started intents that have no component until the explicit one for the pairing
		// screen.
		do {
			next = shadowOf(menu).getNextStartedActivity();
		} while (next.getComponent() == null);
		assertEquals(BluetoothMainActivity.class.getName(), next.getComponent().getClassName());

		BluetoothMainActivity bt = Robolectric.buildActivity(BluetoothMainActivity.class, next).setup().get();
		ListView list = (ListView) bt.findViewById(R.id.bluetooth_device_list);
		shadowOf(list).performItemClick(0);
		TextView status = (TextView) bt.findViewById(R.id.bluetooth_status_txt);
		settle(() -> status.getText().toString().startsWith("Connected"));
		assertEquals("Connected to BT-Printer", status.getText().toString());
		// The chosen address is kept under Variables.PRINTERADD in the "name" preferences.
		assertEquals("00:11:22:33:44:55", bt.getSharedPreferences("name", 0).getString(Variables.PRINTERADD, ""));
	}

	@Test
	public void withoutAutomaticTimeSaleAndManualBillOnlyAskForTheSetting() {
		MenuScreen menu = menu();
		// Turns automatic time off before the two guarded buttons are pressed.
		Settings.System.putInt(menu.getContentResolver(), Settings.Global.AUTO_TIME, 0);
		for (int id : new int[] { R.id.sale_btn, R.id.manualbillsale_btn }) {
			press(menu.findViewById(id));
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Please enable Automatic Date and time", shadowOf(dialog).getMessage().toString());
			dialog.dismiss();
		}
		assertNull(shadowOf(menu).getNextStartedActivity());
		// The menu stays open and nothing starts; each button only shows the setting dialog.
		assertTrue(!menu.isFinishing());
	}

	@Test
	public void endedSaleRefusesSaleSplitAndReturnUntilItsDay() {
		// prev_date is set to tomorrow in the pattern's form, trailing space included, so the
		// guard stays on today.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("endsale", true)
				.putString("prev_date", new SimpleDateFormat("yyyy/MM/dd ").format(tomorrow.getTime())).commit();
		MenuScreen menu = menu();
		press(menu.findViewById(R.id.sale_btn));
		assertEquals("Sale Ended today!!!!", ShadowToast.getTextOfLatestToast());
		press(menu.findViewById(R.id.split_btn));
		assertEquals("Sale Ended today!!!!", ShadowToast.getTextOfLatestToast());
		press(menu.findViewById(R.id.returnsale_btn));
		assertEquals("Return Ended today!!!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// on the stored day the billing home lifts the guard
		PreferenceManager.getDefaultSharedPreferences(menu).edit()
				.putString("prev_date", new SimpleDateFormat("yyyy/MM/dd ").format(Calendar.getInstance().getTime())).commit();
		// Re-entering the menu through SaleandShop, with prev_date now today, lifts the guard.
		MenuScreen next = menu(SaleJobTest.fromMenu(menu, R.id.menusaleshophome, SaleandShop.class));
		press(next.findViewById(R.id.sale_btn));
		assertEquals(ProductivityTracker.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void syncWithNothingNewKeepsTheRoutesWhateverTheVersion() throws Exception {
		File seed = File.createTempFile("seed", ".json");
		seed.deleteOnExit();
		// The replace only takes effect if the seed file holds "\"dataVersion\": 1," with exactly
		// that spacing. Otherwise the copy is unchanged.
		Files.write(seed.toPath(), new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
				.replace("\"dataVersion\": 1,", "\"dataVersion\": 200,").getBytes(StandardCharsets.UTF_8));
		// The property is cleared right after the restart, so later restarts use the default seed.
		System.setProperty("backend.seed", seed.getPath());
		try {
			BackendServer.stop();
			BackendServer.start(0);
		} finally {
			System.clearProperty("backend.seed");
		}
		MenuScreen menu = menu();
		// The route count before sync must equal the count after it.
		int routes = rows("billRouteList");
		assertTrue(routes > 0);
		sync(menu, "Successfully send!!!!");
		assertEquals(routes, rows("billRouteList"));
	}

	@Test
	public void logoutThatFailsKeepsThePendingBills() {
		MenuScreen menu = menu();
		keepPending("B-KEEP-1");
		// With the server stopped the logout post fails, so the app must stay signed in.
		BackendServer.stop();
		logout(menu);
		// Waits for the preloader to hide, which marks the failed attempt finished.
		settle(() -> menu.findViewById(R.id.menu_imageView_preLoader).getVisibility() != View.VISIBLE);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(1, rows("billitems"));
		// The default false makes a missing "login" key fail the check.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("login", false));
	}

	@Test
	public void testActivityFillsTheTestDataAndOpensTheMenu() {
		TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
		test.findViewById(R.id.normal_dist).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		// Choosing this option fills two stock lines and one route before the popup's Ok is
		// pressed.
		assertEquals(2, rows("ECPLStockdetails"));
		assertEquals(1, rows("billRouteList"));
		popup.getContentView().findViewById(R.id.ok_pop).performClick();
		Intent next = shadowOf(test).getNextStartedActivity();
		assertEquals(MenuScreen.class.getName(), next.getComponent().getClassName());
		// The menu is launched with role "6", and building it from that intent must not throw.
		assertEquals("6", next.getStringExtra("role"));
		Robolectric.buildActivity(MenuScreen.class, next).setup();
	}
}
