package com.velvirex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.AppTest;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplitAndReturnJobTest extends AppTest {

	@Test
	public void splitSale() throws Exception {
		ProductivityTracker pt = SaleJobTest.fromMenu(SaleJobTest.menu(), R.id.split_btn, ProductivityTracker.class);
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_route_edit), "Edappally");
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_shop_name_edit), "Lulu Corner Shop");
		pt.findViewById(R.id.pt_print_but_mak).performClick();
		SaleScreen sale = SaleJobTest.open(SaleScreen.class, nextScreen(pt));
		settle(() -> true);
		row(sale, 1, "Sugar 1kg", "40");
		// 1760 + 3780 and 5 % tax pass 5000: the oil is cut so the first bill stays under it.
		row(sale, 2, "Coconut Oil 1L", "18");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> true);
		assertEquals("4935.00", ((TextView) sale.findViewById(26001)).getText().toString());
		assertEquals("882.00", ((TextView) sale.findViewById(26002)).getText().toString());
		// Part of each bill paid: the rest of each goes on credit.
		((TextView) sale.findViewById(27001)).setText("4000");
		((TextView) sale.findViewById(27002)).setText("300");
		// The second bill's address typed but not its shop: Print is refused, and pressed again once it is typed.
		((TextView) sale.findViewById(70002)).setText("NH 66, Edappally");
		sale.findViewById(R.id.print_but_mak).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter child details"));
		assertNull(shadowOf(sale).getNextStartedActivity());
		((TextView) sale.findViewById(20002)).setText("Lulu Corner Shop Annex");
		sale.findViewById(R.id.print_but_mak).performClick();
		BluetoothSocket socket = SaleJobTest.printer();
		BillScreen bill = SaleJobTest.open(BillScreen.class, shadowOf(sale).getNextStartedActivity());
		String billNo = bill.report_billno;
		String text = SaleJobTest.printed(socket, () -> {
			bill.findViewById(R.id.print_but_final).performClick();
			// The shop has no mail address: the bills are printed, not mailed.
			ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
			// Every bill of the split goes to the printer from this screen, each followed by the
			// printer's pause, which the test cuts short; then the menu.
			settle(() -> printerDone() && bill.isFinishing());
		});
		assertEquals(MenuScreen.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
		// Two bills: the first kept within the split amount, the rest on the second.
		assertEquals("2", SaleJobTest.one("SELECT count(DISTINCT BILL_NO) FROM printer"));
		String second = SaleJobTest.one("SELECT BILL_NO FROM printer WHERE BILL_NO <> ?", billNo);
		assertTrue(text, text.contains(billNo) && text.contains(second) && text.contains("Lulu Corner Shop Annex"));
		assertEquals("80.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5011'"));
		assertEquals("22.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5012'"));
		// Each bill prints its own credit, its net less what was paid on it.
		assertTrue(text, text.contains("Credit: 935.00 ") && text.contains("Credit: 582.0 "));
		String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + billNo + "\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"totalAmount\":4700,") && kept.contains("\"cashAmount\":4000,") && kept.contains("\"currentCredit\":935,"));
		kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + second + "\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"totalAmount\":840,") && kept.contains("\"cashAmount\":300,") && kept.contains("\"currentCredit\":582,"));
		// The shop's outstanding grows by both credits, on the phone and at the backend.
		assertEquals("1517.00", SaleJobTest.one("SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name = 'Lulu Corner Shop'"));
		String shops = new HttpConfig().doPostEcpl("{\"emp_id\":\"VS101\",\"version_no\":0}", WebConfig.BILL_VERSION);
		assertTrue(shops, shops.matches("(?s).*\"retailerName\":\"Lulu Corner Shop\",[^}]*\"retailerOutStandingAmount\":1517[,.].*"));
	}

	/** Cuts short the pause the print task sleeps after each bill; true when none is printing. */
	static boolean printerDone() {
		boolean done = true;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			StackTraceElement[] stack = t.getStackTrace();
			if (java.util.Arrays.toString(stack).contains("PrintAsyncTast")) {
				done = false;
				if (stack[0].getMethodName().startsWith("sleep"))
					t.interrupt();
			}
		}
		return done;
	}

	/** A finger down and up on the view. */
	static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Enters item and quantity on the sale row with serial sno, as taps on its fields do. */
	static void row(SaleScreen sale, int sno, String item, String qty) {
		AutoCompleteTextView name = (AutoCompleteTextView) sale.findViewById(500 + sno);
		tap(name);
		SaleJobTest.pick(name, item);
		EditText q = (EditText) sale.findViewById(1000 + sno);
		q.requestFocus();
		q.setText(qty);
		settle(() -> true);
	}

	/** Menu "Return" -> ReturnScreen with the Kaloor shop picked. */
	static ReturnScreen returnTo(String shop) {
		ReturnScreen ret = SaleJobTest.fromMenu(SaleJobTest.menu(), R.id.returnsale_btn, ReturnScreen.class);
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_route), "Kaloor");
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_shop), shop);
		return ret;
	}

	@Test
	public void returnIsSavedPostedAndPutBackInStock() {
		ReturnScreen ret = returnTo("Sree Krishna Stores");
		SaleJobTest.add(ret, "Sugar 1kg", "5");
		// A second line in EA: each line's item id must go with its own quantity.
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_unit), "EA");
		SaleJobTest.add(ret, "Wheat Flour 5kg", "2");
		assertEquals("740.00", ((TextView) ret.findViewById(R.id.sale_roi_net)).getText().toString());
		ret.findViewById(R.id.sale_roi_print_btn).performClick();

		ReturnBillScreen bill = SaleJobTest.open(ReturnBillScreen.class, nextScreen(ret));
		String billNo = bill.report_billno;
		bill.findViewById(R.id.r_print_but_final).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(MenuScreen.class.getName(), nextScreen(bill).getComponent().getClassName());

		assertEquals("Sugar 1kg", SaleJobTest.one("SELECT item_alone_ed_name FROM returnreport WHERE RETAILER_ID = '1001'"));
		assertEquals("205.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5001'"));
		assertEquals("160.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5004'"));
		String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + billNo + "\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"totalAmount\":740"));
		assertEquals(205.0, CancelReprintTransferJobTest.backendStock("VS101", 5001), 0);
		assertEquals(160.0, CancelReprintTransferJobTest.backendStock("VS101", 5004), 0);
	}

	/** A return above the split amount printed as two bills from ReturnSplitList; each is kept, posted and restocked. */
	@Test
	public void splitReturnIsSavedPostedAndPutBackInStock() {
		ReturnScreen ret = returnTo("Marine Supermarket");
		SaleJobTest.add(ret, "Tea Powder 250g", "8");
		SaleJobTest.add(ret, "Coconut Oil 1L", "10");
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_unit), "EA");
		SaleJobTest.add(ret, "Wheat Flour 5kg", "2");
		((EditText) ret.findViewById(R.id.sale_roi_discount)).setText("2");
		ret.findViewById(R.id.sale_roi_print_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ReturnSplitList split = SaleJobTest.open(ReturnSplitList.class, nextScreen(ret));
		// Tea alone on the first bill (3840 less 2 %), the oil and the wheat on the second.
		String[] nets = { "3763.2", "2567.6" }, totals = { "3840", "2620" };
		for (int k = 0; k < 2; k++) {
			split.findViewById(R.id.return_split_print_btn).performClick();
			ReturnBillScreen bill = SaleJobTest.open(ReturnBillScreen.class, nextScreen(split));
			String billNo = bill.report_billno;
			assertEquals(nets[k], ((TextView) bill.findViewById(R.id.r_net__text_final)).getText().toString());
			bill.findViewById(R.id.r_print_but_final).performClick();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent next = nextScreen(bill);
			if (k == 0)
				split = SaleJobTest.open(ReturnSplitList.class, next);
			else
				assertEquals(MenuScreen.class.getName(), next.getComponent().getClassName());
			String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + billNo + "\"}", WebConfig.DATE_BILL);
			assertTrue(kept, kept.contains("\"totalAmount\":" + totals[k] + ","));
		}
		assertEquals("33.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5002'"));
		assertEquals("70.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5003'"));
		assertEquals("160.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5004'"));
		assertEquals(33.0, CancelReprintTransferJobTest.backendStock("VS101", 5002), 0);
		assertEquals(70.0, CancelReprintTransferJobTest.backendStock("VS101", 5003), 0);
		assertEquals(160.0, CancelReprintTransferJobTest.backendStock("VS101", 5004), 0);
	}

	/** Expired and damaged goods are taken back on the bill but not put back into the van stock. */
	@Test
	public void expiredReturnLeavesStockAlone() {
		ReturnScreen ret = returnTo("Sree Krishna Stores");
		SaleJobTest.select((Spinner) ret.findViewById(R.id.return_reason), "Expired items");
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_item), "Sugar 1kg");
		((EditText) ret.findViewById(R.id.sale_roi_qty)).setText("5");
		ret.findViewById(R.id.sale_roi_add_btn).performClick();
		ret.findViewById(R.id.sale_roi_print_btn).performClick();
		ReturnBillScreen bill = SaleJobTest.open(ReturnBillScreen.class, nextScreen(ret));
		bill.findViewById(R.id.r_print_but_final).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(MenuScreen.class.getName(), nextScreen(bill).getComponent().getClassName());
		assertEquals("200", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5001'"));
	}
}
