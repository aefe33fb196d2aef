/*
 * Tests the sale, split-bill and manual-bill flows from the billing menu through to the printer
 * and the server, under Robolectric. Static helpers sign in and walk menu, visit tracker, sale
 * screen and bill screen, and are reused by other test classes; open checks each screen change
 * against the expected activity. printer stores a printer address and routes its socket's writes
 * into the static paper buffer, and printed returns only the bytes a run added, so printer must be
 * called before printed or printBill. The tests then check the printout, the app's printer and
 * stock tables through one, and what the server keeps through HttpConfig posts.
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
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.AppTest;
import com.brivofen.velvirex.ecpl.PushJobTest;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.Variables;

import jakarta.mail.BodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleJobTest extends AppTest {

	/**
	 * The Bluetooth address stored as the paired printer; ReportJobTest's stock test stores the
	 * same value.
	 */
	static final String PRINTER = "00:11:22:33:44:55";

	/** Signs in as VS101 and opens the menu the way the billing home does. */
	public static MenuScreen menu() {
		// Signs in through AppTest's signIn, builds the billing home from the intent that follows,
		// and continues with menu(home).
		return menu(Robolectric.buildActivity(SaleandShop.class, nextScreen(signIn("VS101", "vs101pass"))).setup().get());
	}

	/** The billing home's Sale button, then Close on its popup, opens the menu. */
	static MenuScreen menu(SaleandShop home) {
		home.findViewById(R.id.saleimageButton).performClick();
		// The Sale button shows a popup window, not a new screen, so this waits until the
		// application reports one.
		settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btn_close_popup).performClick();
		// Closing the popup starts the menu; unlike open, this does not check the started class.
		return Robolectric.buildActivity(MenuScreen.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Taps the menu's button that shows a label and opens the screen it starts. */
	public static <T extends Activity> T fromMenu(MenuScreen menu, int button, Class<T> screen) {
		press(menu.findViewById(button));
		return open(screen, nextScreen(menu));
	}

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Fails at once when no screen was started or a different one was. setup then runs the
		// activity through create, start and resume before returning it.
		assertNotNull(intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Picks the drop-down entry that starts with text, as a tap on it does: the text, then the item listener. */
	public static void pick(AutoCompleteTextView field, String text) {
		// Waits until the field has an adapter at all, since the loop below reads entries from it.
		settle(() -> field.getAdapter() != null);
		ListView list = new ListView(field.getContext());
		list.setAdapter(field.getAdapter());
		// A prefix is enough to match, and when several entries share it, the first in adapter
		// order is taken.
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().startsWith(text)) {
				// Passing false keeps setText from filtering, so the adapter keeps its full list
				// while the listener reads the chosen position.
				field.setText(list.getItemAtPosition(i).toString(), false);
				// Both position and id are i, and the clicked view is null.
				field.getOnItemClickListener().onItemClick(list, null, i, i);
				settle(() -> true);
				return;
			}
		// The count in the message shows whether the list was empty or merely lacked the entry.
		throw new AssertionError("no " + text + " in the list of " + list.getCount());
	}

	static void select(Spinner spinner, String text) {
		for (int i = 0; i < spinner.getCount(); i++)
			if (spinner.getItemAtPosition(i).toString().startsWith(text)) {
				// Picks by prefix like pick; the settle that follows lets the selection listener,
				// which the spinner runs later, take effect before the caller goes on.
				spinner.setSelection(i);
				settle(() -> true);
				return;
			}
		throw new AssertionError("no " + text + " in the spinner");
	}

	/** Menu "Sale" -> ProductivityTracker with the route and shop chosen and the given answer. */
	static ProductivityTracker visit(String shop, int answer) {
		return visit(menu(), shop, answer);
	}

	public static ProductivityTracker visit(MenuScreen menu, String shop, int answer) {
		// The route is always Edappally. The answer radio decides what comes next: the tests below
		// show the percentage answer leading to the sale screen, and the rs answer returning to
		// the menu with a visit counted.
		press(menu.findViewById(R.id.sale_btn));
		ProductivityTracker pt = open(ProductivityTracker.class, shadowOf(menu).getNextStartedActivity());
		pick((AutoCompleteTextView) pt.findViewById(R.id.pt_route_edit), "Edappally");
		pick((AutoCompleteTextView) pt.findViewById(R.id.pt_shop_name_edit), shop);
		pt.findViewById(answer).performClick();
		pt.findViewById(R.id.pt_print_but_mak).performClick();
		return pt;
	}

	/** Adds qty KG of the item on the sale screen. */
	public static void add(SaleScreen_roi sale, String item, String qty) {
		// The item is chosen by prefix and the quantity is typed as text before Add.
		select((Spinner) sale.findViewById(R.id.sale_roi_item), item);
		((EditText) sale.findViewById(R.id.sale_roi_qty)).setText(qty);
		sale.findViewById(R.id.sale_roi_add_btn).performClick();
	}

	static String one(String sql, String... args) {
		// Returns the first column of the first row, or null when there are no rows; the cursor is
		// closed in finally even if reading fails.
		Cursor c = new KeralaBillingdb(RuntimeEnvironment.getApplication()).open().getDatabaseObj().rawQuery(sql, args);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	/** What the app wrote to the printer socket; a pipe would refuse a second print thread once the first has ended. */
	static ByteArrayOutputStream paper;

	/** Pairs the printer the way BluetoothMainActivity keeps it and returns its socket. */
	public static BluetoothSocket printer() throws Exception {
		// The same prefs file and key that ReportJobTest's stock test fills.
		RuntimeEnvironment.getApplication().getSharedPreferences("name", 0).edit().putString(Variables.PRINTERADD, PRINTER).commit();
		BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER)
				.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		// A new buffer on each call, because the static field outlives a single test in the same
		// JVM.
		paper = new ByteArrayOutputStream();
		// The shadow's setter is given a PipedOutputStream subclass. Overriding both write methods
		// sends every byte to paper and never touches the pipe, so no reader has to be connected.
		shadowOf(socket).setOutputStream(new PipedOutputStream() {
			@Override
			public void write(byte[] b, int off, int len) {
				paper.write(b, off, len);
			}

			@Override
			public void write(int b) {
				paper.write(b);
			}
		});
		return socket;
	}

	/** Returns what the app writes to the printer socket while run settles. */
	static String printed(BluetoothSocket socket, Runnable run) throws Exception {
		// Takes the buffer's length first, so only bytes written during run are returned.
		// ISO-8859-1 maps each byte to one char, so printer command bytes cannot break the decode.
		int from = paper.size();
		run.run();
		return new String(paper.toByteArray(), from, paper.size() - from, "ISO-8859-1");
	}

	@Test
	public void saleIsPrintedSavedPostedAndTakenFromStock() throws Exception {
		// Removes the device log, so the log mailed at the end is written afresh by this run.
		new File("/sdcard/ecpl.txt").delete();
		ProductivityTracker pt = visit("Edappally Traders", R.id.pt_radio_percentage);
		SaleScreen_roi sale = open(SaleScreen_roi.class, shadowOf(pt).getNextStartedActivity());
		add(sale, "Sugar 1kg", "10");
		// 10 units at 46.20 with tax give a net of 462.00.
		assertEquals("462.00", SaleScreen_roi.mNetAmountEdit.getText().toString());
		// a discount begun with its decimal point leaves the total as it was
		((EditText) sale.findViewById(R.id.sale_roi_discount)).setText(".");
		assertEquals("462.00", SaleScreen_roi.mNetAmountEdit.getText().toString());
		((EditText) sale.findViewById(R.id.sale_roi_discount)).setText("");
		sale.findViewById(R.id.sale_roi_print_btn).performClick();

		// The printer is paired after the sale screen's print and before the bill screen is built.
		BluetoothSocket socket = printer();
		BillScreen_roi bill = open(BillScreen_roi.class, shadowOf(sale).getNextStartedActivity());
		assertEquals("Net amount", ((TextView) bill.findViewById(R.id.totaltax_txtView)).getText().toString());
		assertEquals("462.00", ((TextView) bill.findViewById(R.id.total__tax_final)).getText().toString());
		// The number the bill screen assigned; it is used to find the printout, the printer row
		// and the server record.
		String billNo = bill.report_billno;
		String text = printed(socket, () -> {
			bill.findViewById(R.id.print_but_final).performClick();
			Dialog popup = ShadowDialog.getLatestDialog();
			popup.findViewById(R.id.rb_radio_yes).performClick();
			popup.findViewById(R.id.rb_thermal).performClick();
			popup.findViewById(R.id.submit_btn).performClick();
			// Waits until the bill screen is finishing and the server's number check answers
			// "ERROR". The manual-bill test shows that this answer means the number is already
			// taken, that is, the bill has been posted.
			settle(() -> bill.isFinishing() && "ERROR".equals(manualCheck(billNo)));
		});
		assertTrue(text, text.contains(billNo));
		assertTrue(text, text.contains("Edappally Traders") && text.contains("Phone no: 0484-2391122"));
		assertEquals(billNo, one("SELECT BILL_NO FROM printer WHERE BILL_NO = ?", billNo));
		// Stock 5011 starts at the 120 units of sugar that ReportJobTest's stock list shows for
		// this route; after selling 10, it is 110.0.
		assertEquals("110.0", one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5011'"));
		// DATE_BILL returns the server's stored bill, which must carry the shop's mail id.
		String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + billNo + "\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"mailId\":\"edappallytraders@shops.example\""));

		// the bill is logged on the device's storage, and a push asking for the log mails it zipped
		PushJobTest.push("Request for logfile");
		// smtp is AppTest's mail server; this waits for the first message to arrive.
		settle(() -> smtp.getReceivedMessagesForDomain("mail.example").length > 0);
		MimeMessage mail = smtp.getReceivedMessagesForDomain("mail.example")[0];
		assertEquals("LogFile of VS101", mail.getSubject());
		// Rebuilds the multipart from the raw stream and content type, so the parts are read
		// exactly as they were received.
		MimeMultipart parts = new MimeMultipart(new ByteArrayDataSource(mail.getRawInputStream(), mail.getContentType()));
		assertEquals("Request for LogFile", new String(parts.getBodyPart(0).getInputStream().readAllBytes(), "UTF-8"));
		BodyPart part = parts.getBodyPart(1);
		assertEquals("ecplzip.zip", part.getFileName());
		// The attachment must be a zip whose first entry is the device log, and the log must
		// mention the bill.
		ZipInputStream zip = new ZipInputStream(part.getInputStream());
		assertEquals("ecpl.txt", zip.getNextEntry().getName());
		String log = new String(zip.readAllBytes(), "UTF-8");
		assertTrue(log, log.contains(billNo));
	}

	/** The screen that the bill printed last by printBill opened. */
	public static Intent afterPrint;

	/** Prints the bill opened by from through the print popup and returns it with what went to the socket. */
	public static String[] printBill(Activity from, BluetoothSocket socket) throws Exception {
		// Unlike the print in saleIsPrinted, no thermal radio is clicked here.
		BillScreen_roi bill = open(BillScreen_roi.class, shadowOf(from).getNextStartedActivity());
		String billNo = bill.report_billno;
		String text = printed(socket, () -> {
			bill.findViewById(R.id.print_but_final).performClick();
			Dialog popup = ShadowDialog.getLatestDialog();
			popup.findViewById(R.id.rb_radio_yes).performClick();
			popup.findViewById(R.id.submit_btn).performClick();
			// Besides the finish and the server check, this also waits on
			// SplitAndReturnJobTest.printerDone before returning.
			settle(() -> SplitAndReturnJobTest.printerDone() && bill.isFinishing() && "ERROR".equals(manualCheck(billNo)));
		});
		// Kept so the caller can reopen the split list from it, or check that the menu came next.
		afterPrint = shadowOf(bill).getNextStartedActivity();
		return new String[] { billNo, text };
	}

	@Test
	public void saleAboveSplitAmountIsPrintedAsTwoBills() throws Exception {
		ProductivityTracker pt = visit("Edappally Traders", R.id.pt_radio_percentage);
		SaleScreen_roi sale = open(SaleScreen_roi.class, shadowOf(pt).getNextStartedActivity());
		// 20 units of oil come to 4410.00, that is 220.50 each with tax.
		add(sale, "Coconut Oil 1L", "20");
		add(sale, "Sugar 1kg", "30");
		sale.findViewById(R.id.sale_roi_print_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> true);
		BluetoothSocket socket = printer();
		// 4410.00 of oil, then the sugar's 1386.00 would pass 5000: two bills.
		SplitList list = open(SplitList.class, shadowOf(sale).getNextStartedActivity());
		list.findViewById(R.id.split_list_print_btn).performClick();
		String[] first = printBill(list, socket);
		// Each printed split bill starts a new split list holding what is left to print.
		list = open(SplitList.class, afterPrint);
		list.findViewById(R.id.split_list_print_btn).performClick();
		String[] second = printBill(list, socket);
		// After the last split bill, the menu opens.
		assertEquals(MenuScreen.class.getName(), afterPrint.getComponent().getClassName());
		// The oil's tax is 4410 - 4200 = 210.0, which is 5% of 20 × 210.
		assertTrue(first[1], first[1].contains(first[0]) && first[1].contains("Coco Oil") && first[1].contains("Tot Tax:210.0"));
		assertTrue(second[1], second[1].contains(second[0]) && second[1].contains("Sugar"));
		// Both bill numbers must exist, and differ, in the printer table.
		assertEquals("2", one("SELECT count(DISTINCT BILL_NO) FROM printer WHERE BILL_NO IN (?, ?)", first[0], second[0]));
		// Sugar: 120 - 30 = 90.0; the oil's stock 5012 is likewise reduced by the 20 units sold.
		assertEquals("90.0", one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5011'"));
		assertEquals("20.0", one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5012'"));
		String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + second[0] + "\"}", WebConfig.DATE_BILL);
		// On the server, the sugar bill shows 30 × 44 = 1320 before tax and 1386 with 5% added.
		assertTrue(kept, kept.contains("\"totalAmount\":1320,") && kept.contains("\"netAmount\":1386,"));
	}

	/** Menu "Manual bill" -> SaleScreen_roi with qty KG of Sugar for Sree Krishna Stores -> ManualBillScreen with the number typed. */
	static ManualBillScreen manualBill(String qty, String number) {
		MenuScreen menu = menu();
		press(menu.findViewById(R.id.manualbillsale_btn));
		SaleScreen_roi sale = open(SaleScreen_roi.class, shadowOf(menu).getNextStartedActivity());
		// The manual-bill path picks route and shop on spinners, instead of going through the
		// visit tracker.
		select((Spinner) sale.findViewById(R.id.sale_roi_route), "Kaloor");
		select((Spinner) sale.findViewById(R.id.sale_roi_shop), "Sree Krishna Stores");
		add(sale, "Sugar 1kg", qty);
		sale.findViewById(R.id.sale_roi_print_btn).performClick();
		// append keeps the prefix already in the invoice field, so the bill number ends in the
		// typed digits.
		ManualBillScreen bill = open(ManualBillScreen.class, shadowOf(sale).getNextStartedActivity());
		((EditText) bill.findViewById(R.id.invoiseno_edit_final)).append(number);
		((EditText) bill.findViewById(R.id.date_text_final)).setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
		return bill;
	}

	static String manualCheck(String billNo) {
		// Posts the bare bill number, not JSON; the reply is trimmed so that surrounding
		// whitespace does not break the equals checks.
		return new HttpConfig().doPostEcpl(billNo, WebConfig.MANUAL_BILL_CHECK).trim();
	}

	@Test
	public void manualBillIsCheckedPrintedPostedAndTakenFromStock() throws Exception {
		BluetoothSocket socket = printer();
		ManualBillScreen bill = manualBill("5", "00042");
		String billNo = bill.report_billno;
		// The typed 00042 follows the prefix and two further digits.
		assertTrue(billNo, billNo.matches("M_VS101_\\d\\d00042"));
		// Before printing, the server still reports the number as free.
		assertEquals("SUCCESS", manualCheck(billNo));
		// 86,400,000 ms is 24 hours, so the typed date is yesterday's; the printout must show this
		// typed date, not today's.
		String yesterday = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - 86400000L));
		((EditText) bill.findViewById(R.id.date_text_final)).setText(yesterday);
		assertEquals("Net amount", ((TextView) bill.findViewById(R.id.totaltax_txtView)).getText().toString());
		String text = printed(socket, () -> {
			bill.findViewById(R.id.print_but_final).performClick();
			settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
			ShadowDialog.getLatestDialog().findViewById(R.id.rb_thermal).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
			settle(() -> bill.isFinishing() && "ERROR".equals(manualCheck(billNo)));
		});
		assertEquals("ERROR", manualCheck(billNo));
		assertTrue(text, text.contains(billNo) && text.contains("Date : " + yesterday) && text.contains("Arun Kumar")
				&& text.contains("Phone no: 0484-2391122"));
		// Stock 5001 starts at the 200 units of sugar on the Kaloor route; after the 5 units
		// billed, it is 195.0.
		assertEquals("195.0", one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5001'"));
	}

	@Test
	public void takenManualBillNumberIsRefused() {
		ManualBillScreen bill = manualBill("5", "00043");
		String billNo = bill.report_billno;
		// A sync post holding just this bill number marks it as used on the server before the app
		// checks it.
		new HttpConfig().doPostEcpl("{\"emp_id\":\"101\",\"billingDtos\":[{\"billNo\":\"" + billNo + "\"}]}", WebConfig.SYNC_POST);
		bill.findViewById(R.id.print_but_final).performClick();
		settle(() -> "Bill Number Already Exist".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Bill Number Already Exist", ShadowToast.getTextOfLatestToast());
		// The refused print leaves the button enabled for another try, and no print dialog is
		// opened.
		assertTrue(bill.findViewById(R.id.print_but_final).isEnabled());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void noSaleAnswerCountsAVisitAndGoesBackToTheMenu() {
		// The visit count before the visit, so that exactly one more is expected afterwards.
		int visits = new CommonMethods(RuntimeEnvironment.getApplication()).queryShopVisitCountDB();
		ProductivityTracker pt = visit("Edappally Traders", R.id.pt_radio_rs);
		assertEquals(MenuScreen.class.getName(), shadowOf(pt).getNextStartedActivity().getComponent().getClassName());
		assertEquals(visits + 1, new CommonMethods(RuntimeEnvironment.getApplication()).queryShopVisitCountDB());
	}

	@Test
	public void saleScreenRefusesOverPaymentAndCreditBeyondTheLimit() {
		ProductivityTracker pt = visit("Edappally Traders", R.id.pt_radio_percentage);
		SaleScreen_roi sale = open(SaleScreen_roi.class, shadowOf(pt).getNextStartedActivity());
		// 110 units × 46.2 gives a net of 5082, so a payment of 6000 exceeds it.
		add(sale, "Sugar 1kg", "110");
		EditText paid = (EditText) sale.findViewById(R.id.sale_roi_amount_paid);
		paid.setText("6000");
		sale.findViewById(R.id.sale_roi_print_btn).performClick();
		assertEquals("Sorry You Are Exceeding Net Amount", ShadowToast.getTextOfLatestToast());

		// 3200 outstanding + 13902 unpaid passes the 15000 limit of Edappally Traders.
		add(sale, "Coconut Oil 1L", "40");
		// Nothing paid, so the whole net amount counts as credit.
		paid.setText("0");
		sale.findViewById(R.id.sale_roi_print_btn).performClick();
		assertEquals("You are Crossing Credit Limit", ShadowToast.getTextOfLatestToast());
		// Neither refused print started a screen.
		assertNull(shadowOf(sale).getNextStartedActivity());
	}
}
