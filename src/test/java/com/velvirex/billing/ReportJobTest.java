/*
 * Tests the billing reports end to end under Robolectric. Each test signs in and writes bill rows
 * straight into the app's SQLite tables, in the shape the billing screens store them. It then
 * opens report screens from the reports menu and reads their rows back through the list adapters.
 * Navigation is chained: openReport opens the reports menu once and reuses it, and backToReports
 * swaps in the reports menu that a report's back press starts. The stock test instead runs the
 * stock update service that the login queued, checks the stock list, and captures the thermal
 * printout from the Bluetooth socket. Dates come from day, so every bill falls relative to the day
 * of the run.
 */
package com.velvirex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.AppTest;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.Variables;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportJobTest extends AppTest {

	/**
	 * The ITEM_NAME that sale writes; the item reports show it unchanged as the row name, and the
	 * stock-transfer filter is picked by the same text.
	 */
	static final String ITEM = "Sugar 1kg-44.0-L2601";

	/**
	 * Set before every test by signInBilling. JUnit builds a fresh instance for each test method,
	 * so reports also starts out null in each test.
	 */
	MenuScreen menu;
	/** The reports menu, opened by the billing menu's "Report" and again by each report's back. */
	BillingReport reports;

	/** Signs in as the billing user and opens the menu; the login loads the routes' stock into ECPLStockdetails. */
	@Before
	public void signInBilling() {
		menu = SaleJobTest.menu();
	}

	static String day(int daysBack) {
		// Calendar.add rolls the month and year as needed, and a negative count moves forward, so
		// day(0) is today and day(-1) is tomorrow.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -daysBack);
		// The dd-MM-yyyy format matches the DATE values the reports filter on and that pickDate
		// parses back.
		return new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
	}

	/** Writes one bill of qty KG sugar (44 + 5% tax) as BillScreen_roi's storeData and storeRetailerData do. */
	static void sale(String bill, String date, int qty, String payment) {
		// 46.2 is 44 plus 5%. So 10 units come to about 462 and 5 units to about 231, which the
		// reports round for display.
		String amount = String.valueOf(46.2 * qty);
		// The item line goes into the report table; its SALE_TYPE is always "sale", whatever the
		// payment.
		ContentValues r = new ContentValues();
		r.put("ITEM_NAME", ITEM);
		r.put("itemalone", "Sugar 1kg");
		r.put("QUANTITY", String.valueOf(qty));
		r.put("itempopup_qty", String.valueOf(qty));
		r.put("PRICE", amount);
		r.put("TOTAL_PRICE", amount);
		r.put("ROUTE", "Kaloor");
		r.put("DEALER_NAME", "Sree Krishna Stores");
		r.put("SHOP_NAME", "Kaloor Junction, Kochi");
		r.put("OUT_STANDING_AMT", amount);
		r.put("SALE_TYPE", "sale");
		r.put("DATE", date);
		r.put("RETAILER_ID", "1001");
		r.put("BILL_NO", bill);
		r.put("CREDIT", "0");
		insert("report", r);
		// The per-bill line goes into the retailer table and carries the payment type. The audit
		// filter test can tell the Cash bill from the Credit bill only through this value, since
		// both item lines say "sale".
		ContentValues t = new ContentValues();
		// Written as a double, so 10 becomes "10.0".
		t.put("TOTAL_QUANTITY", String.valueOf((double) qty));
		t.put("TOTAL_PRICE", amount);
		t.put("DEALER_NAME", "Sree Krishna Stores");
		t.put("ROUTE", "Kaloor");
		t.put("BILL_NO", bill);
		t.put("SALE_TYPE", payment);
		t.put("DATE", date);
		t.put("RETAILER_ID", "1001");
		t.put("CASH_AMT", amount);
		t.put("CREDIT_AMT", "0");
		insert("retailer", t);
	}

	static void insert(String table, ContentValues v) {
		// A fresh helper is opened for each row and closed afterwards. SQLiteDatabase.insert
		// returns -1 on failure, so the assert stops a rejected row here instead of leaving a
		// report mysteriously empty.
		KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
		assertTrue(db.open().getDatabaseObj().insert(table, null, v) > 0);
		db.close();
	}

	/** Presses a report's button on the reports menu and opens that report. */
	<T extends Activity> T openReport(int button, Class<T> report) {
		// The reports menu is opened from the billing menu only on the first call; later calls
		// press on whichever menu backToReports opened last.
		if (reports == null)
			reports = SaleJobTest.fromMenu(menu, R.id.report_btn, BillingReport.class);
		reports.findViewById(button).performClick();
		// open asserts that the started intent names the expected class, so a button that starts
		// some other screen fails here.
		return SaleJobTest.open(report, shadowOf(reports).getNextStartedActivity());
	}

	/** The text a list row shows in the view with the given id. */
	static String cell(ListView lv, int row, int id) {
		// Builds a fresh row view from the adapter with no view to recycle, so this works even
		// though the ListView was never laid out; row is a zero-based adapter position.
		return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
	}

	void backToReports(Activity report) {
		// The back press starts a new reports menu rather than returning to the old one. Keeping
		// that instance lets the next openReport press a button on the menu that is live.
		report.onBackPressed();
		reports = SaleJobTest.open(BillingReport.class, shadowOf(report).getNextStartedActivity());
	}

	/** Types text into an auto-complete field and taps the suggestion its drop-down offers. */
	static void pick(AutoCompleteTextView field, String text) {
		// A detached ListView over the field's own adapter, so its count and first item follow the
		// filtering that setText starts.
		ListView dropDown = new ListView(field.getContext());
		dropDown.setAdapter(field.getAdapter());
		field.setText(text);
		// Waits until the top suggestion equals the typed text exactly, not just by prefix, before
		// tapping it.
		settle(() -> dropDown.getCount() > 0 && text.equals(dropDown.getItemAtPosition(0)));
		// Calls the field's item listener as a tap on the top suggestion would, with position 0, a
		// null view and id 0.
		field.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
	}

	/** Waits for the Sale report's loading dialog to close. */
	static void loaded() {
		// Must run right after the Sale report opens, while the latest dialog is still its loading
		// dialog; if any dialog were shown in between, that one would be waited on instead.
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		settle(() -> !loading.isShowing());
	}

	/** Picks a date in the date dialog that tapping the view opens. */
	static void pickDate(Activity a, int view, String ddMMyyyy) {
		a.findViewById(view).performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		String[] p = ddMMyyyy.split("-");
		// DatePicker months are zero-based, so the month parsed from the text is reduced by one; a
		// month written as 12 is passed as 11.
		d.updateDate(Integer.parseInt(p[2]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[0]));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the work posted by the positive button has run before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reportsShowTheSaleAndReturnToTheReportMenu() {
		// One cash bill of 10 units dated today, about 462, which every report below is expected
		// to show.
		sale("VS101_2600001", day(0), 10, "Cash");
		ContentValues cancel = new ContentValues(); // as Billcancel's insertToReport writes it
		cancel.put("cancel_bill", "VS101_2600002");
		cancel.put("TOTAL_PRICE", "231.0");
		cancel.put("DEALER_NAME", "Marine Supermarket");
		cancel.put("DATE", day(0));
		// The cancel row has no item fields. The Sale report still counts a single row, while the
		// cancelled-bills report lists only this row.
		insert("report", cancel);

		ItemAndDateReport sales = openReport(R.id.report_sale_btn, ItemAndDateReport.class);
		loaded();
		ListView lv = (ListView) sales.findViewById(R.id.list_one);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals(ITEM, cell(lv, 0, R.id.report_row_name));
		assertEquals("10.0", cell(lv, 0, R.id.report_row_quantity));
		// Each report formats the same amount its own way: "462" here, "462.00" in the item report
		// and "462.0" in the retailer report.
		assertEquals("462", cell(lv, 0, R.id.report_row_price));
		backToReports(sales);

		ItemAndDateReport items = openReport(R.id.report_item_btn, ItemAndDateReport.class);
		ListView il = (ListView) items.findViewById(R.id.list_one);
		assertEquals(ITEM, cell(il, 0, R.id.report_row_name));
		assertEquals("462.00", cell(il, 0, R.id.report_row_price));
		backToReports(items);

		BillingListview shops = openReport(R.id.report_retailer_btn, BillingListview.class);
		ListView sl = (ListView) shops.findViewById(R.id.list_one);
		assertEquals("Sree Krishna Stores", cell(sl, 0, R.id.report_row_dealer));
		assertEquals("462.0", cell(sl, 0, R.id.report_row_total_price));
		backToReports(shops);

		BillingListview cancelled = openReport(R.id.report_cancelbill_btn, BillingListview.class);
		ListView cl = (ListView) cancelled.findViewById(R.id.list_one);
		// Only the cancel row is listed, although the sale's item line sits in the same table.
		assertEquals(1, cl.getAdapter().getCount());
		assertEquals("VS101_2600002", cell(cl, 0, R.id.report_row_bill_no));
		assertEquals("Marine Supermarket", cell(cl, 0, R.id.report_row_dealer));
		backToReports(cancelled);

		AuditReport audit = openReport(R.id.report_audit_btn, AuditReport.class);
		ListView al = (ListView) audit.findViewById(R.id.audit_report_list);
		// The audit list shows the bill number in its name column, with the bill's cash amount
		// beside it.
		assertEquals("VS101_2600001", cell(al, 0, R.id.report_row_name));
		assertEquals("462", cell(al, 0, R.id.report_row_cash_amt));
		assertEquals("Total Amt : 462", ((TextView) audit.findViewById(R.id.total_amt_text)).getText().toString());
		backToReports(audit);

		StockRouteTransferReport route = openReport(R.id.report_stocktransfer_btn, StockRouteTransferReport.class);
		ListView rl = (ListView) route.findViewById(R.id.list_one);
		assertEquals(View.VISIBLE, rl.getVisibility()); // the day's items as it opens
		assertEquals(1, rl.getAdapter().getCount());
		// Quantity is shown with two decimals here, against "10.0" in the Sale report.
		assertEquals("10.00", cell(rl, 0, R.id.report_row_quantity));
		assertEquals(day(0), cell(rl, 0, R.id.report_row_date));
		assertEquals("462", ((TextView) route.findViewById(R.id.text_totalrow)).getText().toString());
		// Uses this class's pick, which waits for an exact match; picking the item keeps the same
		// single row.
		pick((AutoCompleteTextView) route.findViewById(R.id.item_name), ITEM);
		assertEquals(ITEM, cell(rl, 0, R.id.report_row_name));
		backToReports(route);
	}

	@Test
	public void stockAvailabilityListsAndPrintsTheRoutesStock() throws Exception {
		String printer = "00:11:22:33:44:55";
		// The same prefs file and key that SaleJobTest.printer fills.
		RuntimeEnvironment.getApplication().getSharedPreferences("name", 0).edit().putString(Variables.PRINTERADD, printer).commit();
		// A socket for the stored address; its output-stream sink is read below to capture what
		// the app prints.
		BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printer)
				.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		// the route totals as the StockUpdateService that the login started keeps them
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;)
			if (i.getComponent().getClassName().equals(StockUpdateService.class.getName()))
				Robolectric.buildIntentService(StockUpdateService.class, i).create().handleIntent();
		// Before this point, every queued start of StockUpdateService has been run directly, so
		// the route totals exist before the stock screen opens.
		StockAvailability stock = SaleJobTest.fromMenu(menu, R.id.stock_btn, StockAvailability.class);
		// Advances the main looper by 200 ms, so that delayed work the screen posted on opening
		// has run before the route is picked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		pick(stock.route_item, "Kaloor");
		ListView lv = stock.stock_list;
		// Five stock rows for the route, with sugar at index 1: 200 on hand and 200 available.
		assertEquals(5, lv.getAdapter().getCount());
		assertEquals("Sugar 1kg", cell(lv, 1, R.id.stock_row_name));
		assertEquals("200.00", cell(lv, 1, R.id.stock_row_qty));
		assertEquals("200.00", cell(lv, 1, R.id.stock_row_avlqty));

		// Waits until mChatService reports state 3 before the print is started.
		settle(() -> stock.mChatService.getState() == 3);
		InputStream sink = shadowOf(socket).getOutputStreamSink();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads in the background, because the sink only fills as the app writes. The loop ends
		// when read returns 0 or less or throws, and the daemon flag keeps a blocked read from
		// holding the JVM open.
		Thread reader = new Thread(() -> {
			byte[] b = new byte[4096];
			try {
				for (int r; (r = sink.read(b)) > 0;)
					out.write(b, 0, r);
			} catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		stock.findViewById(R.id.print_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Thermal
		// Waits for the footer text, so the whole printout has arrived before it is checked.
		settle(() -> out.toString().contains("Powered by"));
		String text = out.toString();
		assertTrue(text, text.contains("Sugar 1kg") && text.contains("200.00") && text.contains("Wheat Flour 5kg"));
		pick(stock.route_item, "Edappally");
		assertEquals("Sugar 1kg", cell(lv, 1, R.id.stock_row_name));
		// Switching routes reloads the list; the other route holds 120 units of sugar.
		assertEquals("120.00", cell(lv, 1, R.id.stock_row_qty));

		stock.onBackPressed();
		// Back from the stock screen starts the billing menu, not the reports menu.
		assertEquals(MenuScreen.class.getName(), shadowOf(stock).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void auditFiltersBySaleTypeBeforeAnyDateIsPicked() {
		// Two bills on the same date: 10 units paid in cash and 5 on credit.
		sale("VS101_2500001", "03-12-2025", 10, "Cash");
		sale("VS101_2500002", "03-12-2025", 5, "Credit");

		AuditReport audit = openReport(R.id.report_audit_btn, AuditReport.class);
		ListView al = (ListView) audit.findViewById(R.id.audit_report_list);
		// No date has been picked yet. Picking "Credit" keeps only the credit bill: 5 units, about
		// 231.
		pick((AutoCompleteTextView) audit.findViewById(R.id.retailer_name), "Credit");
		assertEquals(1, al.getAdapter().getCount());
		assertEquals("VS101_2500002", cell(al, 0, R.id.report_row_name));
		assertEquals("Total Amt : 231", ((TextView) audit.findViewById(R.id.total_amt_text)).getText().toString());
	}

	@Test
	public void dateRangesOverAMonthEndKeepTheirDays() {
		// days back to the first of next month: the bills lie around that month end, too new to be
		// purged as older than 30 days
		Calendar c = Calendar.getInstance();
		// Worked example: on the 10th of a 31-day month, first is 10 - 31 - 1 = -22, and day(-22)
		// is the 1st of next month. So day(first + n) is n days before that 1st, and day(first -
		// n) is n days after it.
		int first = c.get(Calendar.DAY_OF_MONTH) - c.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
		// 10 units four days before the 1st, 2 units on the 2nd of next month, and 1 unit 27 days
		// before the 1st, which falls outside the range picked below.
		sale("VS101_2500001", day(first + 4), 10, "Cash");
		sale("VS101_2500002", day(first - 2), 2, "Cash");
		sale("VS101_2500003", day(first + 27), 1, "Cash");

		// Sale report: one row for the item, summed over the bills on either side of the month end
		ItemAndDateReport sales = openReport(R.id.report_sale_btn, ItemAndDateReport.class);
		loaded();
		ListView lv = (ListView) sales.findViewById(R.id.list_one);
		// From 11 days before the 1st to the 10th of next month. This range covers the first two
		// bills, giving 10 + 2 = 12 units and about 462 + 92.4 = 554, and leaves out the third.
		pickDate(sales, R.id.datepicker1, day(first + 11));
		pickDate(sales, R.id.to_date_picker, day(first - 9));
		assertEquals(android.view.View.VISIBLE, lv.getVisibility());
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("12.0", cell(lv, 0, R.id.report_row_quantity));
		assertEquals("554", cell(lv, 0, R.id.report_row_price));

		// Audit report: the same two bills
		AuditReport audit = openReport(R.id.report_audit_btn, AuditReport.class);
		ListView al = (ListView) audit.findViewById(R.id.audit_report_list);
		// The audit report has its own date views; the same range yields the same two bills.
		pickDate(audit, R.id.from_date_filter_text, day(first + 11));
		pickDate(audit, R.id.to_date_filter_text, day(first - 9));
		assertEquals(2, al.getAdapter().getCount());
		assertEquals("Total Amt : 554", ((TextView) audit.findViewById(R.id.total_amt_text)).getText().toString());
	}
}
