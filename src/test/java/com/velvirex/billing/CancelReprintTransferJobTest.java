/*
 * Each job begins at SaleJobTest.menu() and, where a bill is needed, seeds one with sell. sell
 * posts the bill to the backend, lowers local stock, and writes the printer and cancelbill rows
 * that the cancel and reprint screens read. The tests then drive the screens and check three
 * stores together: backend stock read through the version endpoint, local ECPLStockdetails
 * quantity, and row counts of local tables. Printing is observed through a shadowed Bluetooth
 * socket whose output feeds a PipedInputStream. The end-of-day job instead bills through the sale
 * screens and then posts a bill with the same number directly.
 */
package com.velvirex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.AppTest;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bill cancel, reprint, stock transfer and end of day, after signing in as VS101. */
@RunWith(RobolectricTestRunner.class)
public class CancelReprintTransferJobTest extends AppTest {

	/**
	 * The printer's address, given both to the shadow adapter and to the preference that the
	 * screens read.
	 */
	static final String PRINTER = "00:11:22:33:44:55";
	/**
	 * Today's first bill number for VS101: two-digit year, then a five-digit serial, so for year
	 * yy it reads "VS101_yy00001".
	 */
	static final String BILL = "VS101_" + new SimpleDateFormat("yy").format(new Date()) + "00001";

	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void cancelPostsTheBillAndGivesItsStockBack() {
		MenuScreen home = SaleJobTest.menu();
		sell(BILL, 10);
		// Selling 10 from the seeded 200 leaves 190 at the backend. The local quantity is captured
		// after sell has already lowered it.
		assertEquals(190.0, backendStock("VS101", 5001), 0);
		double local = localStock("11");

		Billcancel cancel = SaleJobTest.fromMenu(home, R.id.billcancel_btn, Billcancel.class);
		ListView list = (ListView) cancel.findViewById(R.id.list_billcancel);
		// The cancel list's items are the bill-number strings themselves.
		assertEquals(BILL, list.getAdapter().getItem(0));
		shadowOf(list).performItemClick(0);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		Intent next = nextScreen(cancel);

		assertEquals(MenuScreen.class.getName(), next.getComponent().getClassName());
		assertEquals("Cancelled successfully", ShadowToast.getTextOfLatestToast());
		// After the cancel, the backend is back at 190 + 10 = 200, local stock regains the 10, the
		// cancelbill row is gone, and a report row records the cancelled bill.
		assertEquals(200.0, backendStock("VS101", 5001), 0);
		assertEquals(local + 10, localStock("11"), 0);
		assertEquals(0, count("SELECT * FROM cancelbill"));
		assertEquals(1, count("SELECT * FROM report WHERE cancel_bill = '" + BILL + "'"));
	}

	@Test
	public void reprintPrintsTheLastBillOnThePairedPrinter() throws Exception {
		MenuScreen home = SaleJobTest.menu();
		sell(BILL, 10);
		// The printer is paired before the reprint screen is built, so its chat service finds a
		// stored address.
		PipedInputStream printed = pairPrinter();

		PrintBillMenu menu = SaleJobTest.fromMenu(home, R.id.logout_btn, PrintBillMenu.class);
		menu.findViewById(R.id.printmenu_lastbill_btn).performClick();
		FindBillScreen find = Robolectric.buildActivity(FindBillScreen.class, nextScreen(menu)).setup().get();
		shadowOf((ListView) find.findViewById(R.id.findbill_list)).performItemClick(0);
		Intent details = nextScreen(find);
		assertEquals(ReprintDetailsActivity.class.getName(), details.getComponent().getClassName());

		ReprintDetailsActivity reprint = Robolectric.buildActivity(ReprintDetailsActivity.class, details).setup().get();
		// row joins each row's label and value. 440.00 is 44 × 10 from the sale, and 1940.00 is
		// the CREDIT that sell stores, 1500 + 440.
		assertEquals("Current credit 440.00", row(reprint, R.id.tot_credit));
		assertEquals("Total credit 1940.00", row(reprint, R.id.cur_credit));
		// Print is pressed only once the chat service reports connected, so the bytes reach the
		// piped socket.
		settle(() -> reprint.mChatService.getState() == BluetoothChatService.STATE_CONNECTED);
		reprint.findViewById(R.id.print_btn).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		popup.findViewById(R.id.rb_thermal).performClick();
		popup.findViewById(R.id.submit_btn).performClick();
		// The printed bytes arrive after the click returns, so the test waits until the pipe holds
		// some.
		settle(() -> available(printed) > 0);

		String text = read(printed);
		assertTrue(text, text.contains(BILL));
		assertTrue(text, text.contains("Sree Krishna Stores"));
		// The item line follows the sugar() fields: name, unit price, lot number and tax
		// percentage.
		assertTrue(text, text.contains("Sugar 1kg-44.0-L2601- tax 2.50%") && text.contains("Powered by"));
	}

	/** The label and the value of the screen row that holds the view. */
	static String row(Activity a, int value) {
		// The view's parent must hold the label TextView at index 0 and the value TextView at
		// index 1.
		ViewGroup r = (ViewGroup) a.findViewById(value).getParent();
		return ((TextView) r.getChildAt(0)).getText() + " " + ((TextView) r.getChildAt(1)).getText();
	}

	@Test
	public void transferMovesVanStockToTheOtherEmployeesRoute() throws Exception {
		// No bill is seeded here, so local stock starts at the seeded 200.
		PrintBillMenu menu = SaleJobTest.fromMenu(SaleJobTest.menu(), R.id.end_btn, PrintBillMenu.class);
		menu.findViewById(R.id.printmenu_stocktransfer_btn).performClick();
		StockTransferInvoice invoice = Robolectric.buildActivity(StockTransferInvoice.class, nextScreen(menu)).setup().get();
		SaleJobTest.select((Spinner) invoice.findViewById(R.id.sale_roi_route), "Kaloor"); // the screen opens on the last route visited
		assertEquals("Kaloor", StockTransferInvoice.from_route.getText().toString());

		((EditText) invoice.findViewById(R.id.stock_to_emp)).setText("VS106");
		invoice.findViewById(R.id.stock_get_routes_btn).performClick();
		// The destination route appears only after the lookup for VS106's routes completes, so the
		// test waits for the text.
		settle(() -> StockTransferInvoice.to_route.getText().length() > 0);
		assertEquals("Chalakudy", StockTransferInvoice.to_route.getText().toString());
		((Spinner) invoice.findViewById(R.id.sale_roi_item)).setSelection(0);
		((EditText) invoice.findViewById(R.id.sale_roi_qty)).setText("20");
		// Adds 20 of the first item on the list before moving to the confirmation.
		invoice.findViewById(R.id.sale_roi_add_btn).performClick();
		invoice.findViewById(R.id.sale_roi_print_btn).performClick();

		// The printer socket is prepared before StockTransferConfirmation is built and connects.
		BluetoothSocket socket = SaleJobTest.printer();
		StockTransferConfirmation confirm = Robolectric.buildActivity(StockTransferConfirmation.class,
				nextScreen(invoice)).setup().get();
		settle(() -> StockTransferConfirmation.mChatService.getState() == BluetoothChatService.STATE_CONNECTED);
		confirm.findViewById(R.id.print_but_final).performClick();
		AlertDialog printers = (AlertDialog) ShadowDialog.getLatestDialog();
		// A one-element array lets the lambda hand the started intent back out.
		Intent[] next = new Intent[1];
		String text = SaleJobTest.printed(socket, () -> {
			shadowOf(printers).clickOnItem(1); // Thermal
			next[0] = nextScreen(confirm);
		});

		assertTrue(text, text.contains("Sugar 1kg") && text.contains("Powered by"));
		assertEquals(MenuScreen.class.getName(), next[0].getComponent().getClassName());
		assertEquals(180.0, backendStock("VS101", 5001), 0);
		assertEquals(110.0, backendStock("VS106", 5031), 0);
		assertEquals(180.0, localStock("11"), 0);
	}

	@Test
	public void endOfDayClosesTheRoutesAndMenuRefusesSale() {
		// a sale on Edappally: the day ends on all his routes, Kaloor too
		ProductivityTracker pt = SaleJobTest.visit("Edappally Traders", R.id.pt_radio_percentage);
		SaleScreen_roi sale = SaleJobTest.open(SaleScreen_roi.class, nextScreen(pt));
		SaleJobTest.add(sale, "Sugar 1kg", "10");
		sale.findViewById(R.id.sale_roi_print_btn).performClick();
		// the salesman leaves the bill unprinted and goes back to the menu
		SaleJobTest.open(BillScreen_roi.class, nextScreen(sale)).onBackPressed();
		// Confirms leaving the unprinted bill.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		sale.onBackPressed();
		PrintBillMenu menu = SaleJobTest.fromMenu(SaleJobTest.open(MenuScreen.class, nextScreen(sale)), R.id.end_btn, PrintBillMenu.class);
		menu.findViewById(R.id.printmenu_endday_btn).performClick();
		// Confirms ending the day.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		Intent next = nextScreen(menu);
		assertEquals(MenuScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("endsale", false));
		// After the day ends, a bill posted under BILL comes back with status 0, not the 1 that
		// marks acceptance.
		assertTrue(post(BILL, sugar(10)).contains("\"" + BILL + "\":0"));

		MenuScreen screen = Robolectric.buildActivity(MenuScreen.class, next).setup().get();
		press(screen.findViewById(R.id.sale_btn));
		assertEquals("Sale Ended today!!!!", ShadowToast.getTextOfLatestToast());
		// The toast replaces navigation, so no activity may start.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	// ---- the rules these jobs rest on ----

	@Test
	public void cancelWithNoBillsTodayAlertsOnceAndGoesBackToTheMenu() {
		MenuScreen home = SaleJobTest.menu();
		// Counting the dialogs first checks that opening the cancel screen shows exactly one more.
		int shown = ShadowDialog.getShownDialogs().size();
		Billcancel cancel = SaleJobTest.fromMenu(home, R.id.billcancel_btn, Billcancel.class);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(MenuScreen.class.getName(), nextScreen(cancel).getComponent().getClassName());
	}

	@Test
	public void cancelWithoutNetworkIsQueuedAndGoesWithTheNextCancel() {
		MenuScreen home = SaleJobTest.menu();
		// The second bill swaps the serial's last digit, giving VS101_yy00002.
		String second = BILL.substring(0, BILL.length() - 1) + "2";
		sell(BILL, 10);
		sell(second, 10);
		// Two sales of 10 take the backend from 200 to 180.
		assertEquals(180.0, backendStock("VS101", 5001), 0);
		double local = localStock("11");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();

		// With no active network the app treats itself as offline, so the cancel is queued in
		// cancelsync.
		shadowOf(cm).setActiveNetworkInfo(null);
		Billcancel offline = SaleJobTest.fromMenu(home, R.id.billcancel_btn, Billcancel.class);
		shadowOf((ListView) offline.findViewById(R.id.list_billcancel)).performItemClick(0);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		home = SaleJobTest.open(MenuScreen.class, nextScreen(offline));
		assertEquals(1, count("SELECT * FROM cancelsync WHERE cancelsyncbill = '" + BILL + "' AND cancelsyncrouteid = '11'"));
		assertEquals(local + 10, localStock("11"), 0);
		// Offline, local stock gets its 10 back at once while the backend stays at 180.
		assertEquals(180.0, backendStock("VS101", 5001), 0);

		shadowOf(cm).setActiveNetworkInfo(online);
		Billcancel cancel = SaleJobTest.fromMenu(home, R.id.billcancel_btn, Billcancel.class);
		ListView list = (ListView) cancel.findViewById(R.id.list_billcancel);
		// Only the second bill remains listed, because the first was cancelled locally.
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(MenuScreen.class.getName(), nextScreen(cancel).getComponent().getClassName());
		// 180 + 10 + 10 = 200 shows the queued cancel reached the backend together with this one,
		// and the queue is then empty.
		assertEquals(200.0, backendStock("VS101", 5001), 0);
		assertEquals(0, count("SELECT * FROM cancelsync"));
	}

	@Test
	public void cancelledBillIsNotReprintedAsTheOriginal() throws Exception {
		MenuScreen home = SaleJobTest.menu();
		sell(BILL, 10);
		Billcancel cancel = SaleJobTest.fromMenu(home, R.id.billcancel_btn, Billcancel.class);
		shadowOf((ListView) cancel.findViewById(R.id.list_billcancel)).performItemClick(0);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		home = SaleJobTest.open(MenuScreen.class, nextScreen(cancel));
		PipedInputStream printed = pairPrinter();

		PrintBillMenu menu = SaleJobTest.fromMenu(home, R.id.logout_btn, PrintBillMenu.class);
		menu.findViewById(R.id.printmenu_lastbill_btn).performClick();
		FindBillScreen find = Robolectric.buildActivity(FindBillScreen.class, nextScreen(menu)).setup().get();
		shadowOf((ListView) find.findViewById(R.id.findbill_list)).performItemClick(0);
		ReprintDetailsActivity reprint = Robolectric.buildActivity(ReprintDetailsActivity.class, nextScreen(find)).setup().get();
		settle(() -> reprint.mChatService.getState() == BluetoothChatService.STATE_CONNECTED);
		reprint.findViewById(R.id.print_btn).performClick();
		// Submits the print popup without choosing a printer type, then picks the first option of
		// the dialog that follows.
		ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

		assertEquals("Can't Print Original Bill", ShadowToast.getTextOfLatestToast());
		// The refusal happens before anything is written, so the pipe stays empty.
		assertEquals(0, printed.available());
	}

	// ---- helpers ----

	/** qty KG of Sugar from stock 5001 of route Kaloor, as a bill line. */
	static ItemResponseDto sugar(double qty) {
		ItemResponseDto item = new ItemResponseDto();
		item.setItemName("Sugar 1kg");
		item.setStockId("5001");
		item.setQuantity(String.valueOf(qty));
		item.setStatus_measure("KG");
		// The line price is unit price × qty; for 10 KG that is 440.0.
		item.setPrice(44.0 * qty);
		item.setItemUnitPrice(44.0);
		item.setLotNo("L2601");
		item.setHsnNumber("1701");
		// Each of the two 2.50% tax halves is 1.1 × qty, so 10 KG gives "11.00" each.
		item.setItemTaxX(String.format("%.2f", 1.1 * qty));
		item.setItemTaxXPercentage("2.50");
		item.setItemTaxY(String.format("%.2f", 1.1 * qty));
		item.setItemTaxYPercentage("2.50");
		return item;
	}

	/** Posts a sale bill of one line to Sree Krishna Stores as BillScreen_roi posts it (a RequestSyncDto to SYNC_POST). */
	String post(String billNo, ItemResponseDto item) {
		// The employee id stored by sign-in; it is "" when no one has signed in.
		String empId = PreferenceManager.getDefaultSharedPreferences(app).getString("employee_id", "");
		BillingDto bill = new BillingDto();
		bill.setBillNo(billNo);
		bill.setEmp_id(empId);
		bill.setEmpCode("VS101");
		bill.setRouteId(11);
		bill.setSubRouteId(11);
		bill.setShopId("1001");
		bill.setItemList(Collections.singletonList(item));
		bill.setTotalAmount(item.getPrice());
		bill.setCurrentCredit(item.getPrice());
		bill.setOrderDate(System.currentTimeMillis());
		RequestSyncDto sync = new RequestSyncDto();
		sync.setEmp_id(empId);
		sync.setBillingDtos(Collections.singletonList(bill));
		return new HttpConfig().doPostEcpl(new Gson().toJson(sync), WebConfig.SYNC_POST);
	}

	/**
	 * A sale of qty KG of Sugar, posted, with its stock taken off and kept as BillScreen_roi keeps a
	 * printed bill (its printer and cancelbill rows).
	 */
	void sell(String billNo, double qty) {
		ItemResponseDto item = sugar(qty);
		String answer = post(billNo, item);
		// The backend must accept the bill with status 1 before the local rows are written.
		assertTrue(answer, answer.contains("\"" + billNo + "\":1"));

		SQLiteDatabase db = new KeralaBillingdb(app).open().getDatabaseObj();
		// The stock lookup has no route filter, so cancelitem takes available_item from the first
		// row found for 5001.
		Cursor line = db.rawQuery("SELECT available_item FROM ECPLStockdetails WHERE stock_id = '5001'", null);
		assertTrue(line.moveToFirst());
		// Route 11's local quantity drops by qty, matching what the backend took off.
		db.execSQL("UPDATE ECPLStockdetails SET current_qty = current_qty - " + qty + " WHERE route_id = '11' AND stock_id = '5001'");
		ContentValues printer = new ContentValues();
		printer.put("BILL_NO", billNo);
		printer.put("PARENT_BILLNO", billNo);
		printer.put("ITEM_NAME", new Gson().toJson(Collections.singletonList(item)));
		printer.put("DEALER_NAME", "Sree Krishna Stores");
		printer.put("SHOP_ADDR", "Kaloor Junction, Kochi");
		printer.put("DATE", String.valueOf(System.currentTimeMillis()));
		printer.put("RETAILER_ID", String.valueOf(44.0 * qty));
		// Stores the credit after the bill: 1500 + 440 = 1940 for 10 KG, which the reprint screen
		// shows.
		printer.put("CREDIT", String.valueOf(1500 + 44.0 * qty));
		printer.put("AMT_PAID", "0");
		printer.put("NET_AMT", String.valueOf(44.0 * qty));
		printer.put("TOTAL_PRICE", String.valueOf(44.0 * qty));
		printer.put("DISCOUNT", "0");
		printer.put("VATTAX", "0");
		printer.put("OTHER_TAX", "0");
		printer.put("ROUTE_NAME", "Kaloor");
		printer.put("AREA_NAME", "Ernakulam");
		printer.put("tinno", "32ABCDE1001F1Z1");
		printer.put("ADDITIONAL_DISCOUNT", "0");
		db.insert("printer", null, printer);
		ContentValues row = new ContentValues();
		row.put("cancelbill", billNo);
		row.put("cancelrouteid", "11");
		row.put("cancelitem", line.getString(0));
		line.close();
		row.put("cancelpqty", String.valueOf(qty));
		row.put("cancelmeasure", "KG");
		row.put("cancelconver", "1.0");
		// The row's date is today in dd-MM-yyyy.
		row.put("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
		row.put("cancelcredit", String.valueOf(44.0 * qty));
		row.put("cancelretailerid", "1001");
		row.put("refbillno", "0");
		db.insert("cancelbill", null, row);
	}

	/** The paired printer (the Bluetooth shadow) chosen as BluetoothMainActivity stores it; returns what it is sent. */
	PipedInputStream pairPrinter() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// The adapter is enabled so the screens find a bonded device to connect to.
		adapter.enable();
		BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
		shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
		app.getSharedPreferences("name", 0).edit().putString(Variables.PRINTERADD, PRINTER).commit();
		BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
		// A 1 MiB buffer lets a whole print be written without the writer blocking while nothing
		// reads.
		PipedInputStream printed = new PipedInputStream(1 << 20);
		// Bytes written to this shadow socket land in the pipe that is returned.
		shadowOf(socket).setOutputStream(new PipedOutputStream(printed));
		return printed;
	}

	/**
	 * Returns 0 when the pipe throws, so a wait condition built on it stays false instead of
	 * failing.
	 */
	static int available(PipedInputStream in) {
		try {
			return in.available();
		} catch (Exception e) {
			return 0;
		}
	}

	static String read(PipedInputStream in) throws Exception {
		// Reads only what is buffered now, decoded in the platform's default charset.
		byte[] b = new byte[in.available()];
		in.read(b);
		return new String(b);
	}

	static void clickDialog(int which) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Fails clearly when no dialog is showing, instead of throwing on a null.
		assertNotNull(dialog);
		dialog.getButton(which).performClick();
	}

	/** The current qty of a stock line at the backend, as the app's version check lists it. */
	static double backendStock(String emp, int stockId) {
		// Returns the first matching stock id found across all areas and routes.
		String answer = new HttpConfig().doPostEcpl("{\"emp_id\":\"" + emp + "\",\"version_no\":-1}", WebConfig.BILL_VERSION);
		for (JsonElement area : JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("areas"))
			for (JsonElement route : area.getAsJsonObject().getAsJsonArray("billingRetails"))
				for (JsonElement st : route.getAsJsonObject().getAsJsonArray("stocklist")) {
					JsonObject s = st.getAsJsonObject();
					if (s.get("stockId").getAsInt() == stockId)
						return s.get("qty").getAsDouble();
				}
		// -1 when the line is absent, which no expected quantity matches.
		return -1;
	}

	double localStock(String routeId) {
		Cursor c = new KeralaBillingdb(app).open().getDatabaseObj().rawQuery(
				"SELECT current_qty FROM ECPLStockdetails WHERE route_id = ? AND stock_id = '5001'", new String[] { routeId });
		assertTrue(c.moveToFirst());
		// current_qty is read as text and parsed as a double.
		double qty = Double.parseDouble(c.getString(0));
		c.close();
		return qty;
	}

	int count(String q) {
		Cursor c = new KeralaBillingdb(app).open().getDatabaseObj().rawQuery(q, null);
		// The result is the number of rows the query returns.
		int n = c.getCount();
		c.close();
		return n;
	}
}
