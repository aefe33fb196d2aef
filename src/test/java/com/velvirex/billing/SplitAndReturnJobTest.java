package com.velvirex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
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

@RunWith(RobolectricTestRunner.class)
public class SplitAndReturnJobTest extends AppTest {

	@Test
	public void splitSale() throws Exception {
		MenuScreen menu = SaleJobTest.menu();
		menu.findViewById(R.id.home_split_layout).performClick();
		ProductivityTracker pt = SaleJobTest.open(ProductivityTracker.class, nextScreen(menu));
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_route_edit), "Edappally");
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_shop_name_edit), "Edappally Traders");
		pt.findViewById(R.id.pt_print_but_mak).performClick();
		SaleScreen sale = SaleJobTest.open(SaleScreen.class, nextScreen(pt));
		settle(() -> true);
		row(sale, 1, "Coconut Oil 1L", "20");
		// 4200 + 1320 and 5 % tax pass 5000: the sugar is cut so the first bill stays under it.
		row(sale, 2, "Sugar 1kg", "30");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> true);
		assertEquals("4918.20", ((TextView) sale.findViewById(26001)).getText().toString());
		assertEquals("877.80", ((TextView) sale.findViewById(26002)).getText().toString());
		// The second bill's shop and address, as typed on its block.
		((TextView) sale.findViewById(20002)).setText("Edappally Traders Annex");
		((TextView) sale.findViewById(70002)).setText("NH 66, Edappally");
		// Part of the second bill paid: the rest goes on credit.
		((TextView) sale.findViewById(27002)).setText("500.00");
		sale.findViewById(R.id.print_but_mak).performClick();
		BluetoothSocket socket = SaleJobTest.printer();
		BillScreen bill = SaleJobTest.open(BillScreen.class, shadowOf(sale).getNextStartedActivity());
		String billNo = bill.report_billno;
		String text = SaleJobTest.printed(socket, () -> {
			bill.findViewById(R.id.print_but_final).performClick();
			android.app.Dialog popup = ShadowDialog.getLatestDialog();
			popup.findViewById(R.id.rb_radio_yes).performClick();
			popup.findViewById(R.id.submit_btn).performClick();
			// Every bill of the split goes to the printer from this screen, each followed by the
			// printer's pause, which the test cuts short; then the menu.
			settle(() -> printerDone() && bill.isFinishing());
		});
		assertEquals(MenuScreen.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
		// Two bills: the first kept within the split amount, the rest on the second.
		assertEquals("2", SaleJobTest.one("SELECT count(DISTINCT BILL_NO) FROM printer"));
		String second = SaleJobTest.one("SELECT BILL_NO FROM printer WHERE BILL_NO <> ?", billNo);
		assertTrue(text, text.contains(billNo) && text.contains(second) && text.contains("Edappally Traders Annex"));
		assertEquals("90.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5011'"));
		assertEquals("20.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5012'"));
		String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + billNo + "\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"totalAmount\":4684,"));
		kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + second + "\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"totalAmount\":836,") && kept.contains("\"cashAmount\":500,"));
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

	@Test
	public void returnIsSavedPostedAndPutBackInStock() {
		MenuScreen menu = SaleJobTest.menu();
		menu.findViewById(R.id.home_return_layout).performClick();
		ReturnScreen ret = SaleJobTest.open(ReturnScreen.class, nextScreen(menu));
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_route), "Kaloor");
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_shop), "Sree Krishna Stores");
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_item), "Sugar 1kg");
		((EditText) ret.findViewById(R.id.sale_roi_qty)).setText("5");
		ret.findViewById(R.id.sale_roi_add_btn).performClick();
		assertEquals("220.00", ((TextView) ret.findViewById(R.id.sale_roi_net)).getText().toString());
		ret.findViewById(R.id.sale_roi_print_btn).performClick();

		ReturnBillScreen bill = SaleJobTest.open(ReturnBillScreen.class, nextScreen(ret));
		String billNo = bill.report_billno;
		bill.findViewById(R.id.r_print_but_final).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(MenuScreen.class.getName(), nextScreen(bill).getComponent().getClassName());

		assertEquals("Sugar 1kg", SaleJobTest.one("SELECT item_alone_ed_name FROM returnreport WHERE RETAILER_ID = '1001'"));
		assertEquals("205.0", SaleJobTest.one("SELECT current_qty FROM ECPLStockdetails WHERE stock_id = '5001'"));
		String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"" + billNo + "\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"totalAmount\":220"));
		String stock = new HttpConfig().doPostEcpl("{\"emp_id\":\"VS101\",\"version_no\":0}", WebConfig.BILL_VERSION);
		assertTrue(stock, stock.matches("(?s).*\"stockId\":5001,[^}]*\"qty\":205,.*"));
	}

	/** Expired and damaged goods are taken back on the bill but not put back into the van stock. */
	@Test
	public void expiredReturnLeavesStockAlone() {
		MenuScreen menu = SaleJobTest.menu();
		menu.findViewById(R.id.home_return_layout).performClick();
		ReturnScreen ret = SaleJobTest.open(ReturnScreen.class, nextScreen(menu));
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_route), "Kaloor");
		SaleJobTest.select((Spinner) ret.findViewById(R.id.sale_roi_shop), "Sree Krishna Stores");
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
