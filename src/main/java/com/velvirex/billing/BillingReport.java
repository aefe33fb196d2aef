package com.velvirex.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brivofen.velvirex.ecpl.R;

/**
 * The reports menu. Each report gets its kind under the empty-string extra where it reads one:
 * ItemAndDateReport "Date" (the day's sale) or "Item", BillingListview "Retailer" or "CancelBill",
 * StockRouteTransferReport "Cheque", the mode it lays itself out for; AuditReport takes none. The
 * reports come back here on back, and back from here returns to the menu.
 */
public class BillingReport extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billing_report);
		open(R.id.report_sale_btn, ItemAndDateReport.class, "Date");
		open(R.id.report_item_btn, ItemAndDateReport.class, "Item");
		open(R.id.report_retailer_btn, BillingListview.class, "Retailer");
		open(R.id.report_cancelbill_btn, BillingListview.class, "CancelBill");
		open(R.id.report_stocktransfer_btn, StockRouteTransferReport.class, "Cheque");
		open(R.id.report_audit_btn, AuditReport.class, null);
	}

	private void open(int id, final Class<?> report, final String head) {
		Button b = (Button) findViewById(id);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BillingReport.this, report);
				if (head != null) {
					i.putExtra("", head);
				}
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(BillingReport.this, MenuScreen.class));
		finish();
	}
}
