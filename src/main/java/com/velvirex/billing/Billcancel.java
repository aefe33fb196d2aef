/*
 * Cancels one of today's bills on the device, restores the stock and dealer outstanding it
 * consumed, and either posts the cancellation to the server or queues it in cancelsync. onCreate
 * loads today's top-level bills (refbillno '0') from the local cancelbill table into the list; a
 * confirmed tap starts the preloader, whose runnable does the whole cancellation on the UI thread.
 * Most steps talk through instance fields rather than parameters: cursor loops fill fields such as
 * cancelitem, cancelpqty, cancelbill and flag, which later methods read. The order matters:
 * billsentornot must set flag before billsentalready reads it, and cancelBillDetails must capture
 * the retailer row before it is deleted and before insertToReport uses it.
 */
package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillCancelResponse;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The activity's layout is inflated into Add's view_content container, and the inherited head view
 * shows the screen title.
 */
public class Billcancel extends Add {
	ListView lv;
	String bill, billno, currentqty, initialstock, date, cancelbill;
	String cancelitem, cancelpqty, cancelmeasure, cancelconver,
			cancelrouteid, cacelled_bill, soldqty, list_item, itemname;
	/**
	 * Total price and dealer name of the bill being cancelled, copied from its retailer row by
	 * cancelBillDetails and written into the report table by insertToReport.
	 */
	String route_id, mCancelBillTotalPrice, mCancelBillRetailer;
	/**
	 * Sent state of the selected bill as read from billitems: 1 keeps its stored value and any
	 * other stored value becomes 0. It starts at 0 and keeps its last value when no billitems row
	 * exists, so a bill missing from billitems takes the online path.
	 */
	int flag;
	InstantAutoComplete mbillno;
	/**
	 * Top-level bill numbers shown in the list; setAdapter removes duplicates and sorts it, and
	 * billsentalready removes the selected bill from it.
	 */
	List<String> arraybillno = new ArrayList<String>();
	/**
	 * The selected bill followed by each distinct bill whose refbillno points at it; the cancel
	 * loop restores stock and writes a report row for every entry.
	 */
	List<String> arraychildbillno = new ArrayList<String>();
	ImageView menuhomeimage, ime_perloader, offimg;
	AnimationDrawable circleAnimation;
	ArrayAdapter billinlist;
	ArrayList<String> bill_list = new ArrayList<String>();
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
	ArrayList<String> date_list = new ArrayList<String>();
	/**
	 * JSON payload list, cleared before each formjson call so only the current cancellation is
	 * sent.
	 */
	List<BillCancelDto> finalBillCancel = new ArrayList<BillCancelDto>();
	KeralaBillingdb db;
	String childbillno, res, data, selectedBill, cancelsqty;
	String cancelofferbill, cancelofferitem, cancelofferpqty,
			canceloffermeasure, cancelofferconver, cancelofferrouteid, secondqty,
			total_credit;
	String cancelcredit, cancelretailer;
	String selectedFromList;
	boolean credit = false, json_valid = false;
	SharedPreferences pref;

	/**
	 * Every Bluetooth adapter that is on gets switched off here, and the screen size is saved into
	 * BillingConstant for other screens to read.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(Billcancel.this, R.layout.newbill_cancel, vg);
		vg.getRootView();
		db = new KeralaBillingdb(getApplicationContext());
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The employee id from the default preferences goes into the global Constant; formjson and
		// CollectBillDetails read it from there, so it must be set before any cancel runs.
		Constant.Emp_Id = pref.getString("employee_id", "");
		head.setText("Bill Cancel");
		intVariable();
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}
		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(Billcancel.this, SaleandShop.class);
				startActivity(in);
			}
		});
		// The dd-MM-yyyy text is kept in the date field and is what the report row gets, so the
		// LIKE filter below and the report date use the same format.
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		Calendar cal = Calendar.getInstance();
		date = dateFormat.format(cal.getTime());
		CommonMethods.prtMsg("today's date is " + dateFormat.format(cal.getTime()));
		// refbillno '0' marks a parent bill; child bills carry their parent's number there and are
		// gathered later by querychildBill rather than shown in the list.
		String q = "SELECT * FROM cancelbill WHERE date LIKE  '%" + dateFormat.format(cal.getTime())
				+ "%' AND refbillno = '0'";
		CommonMethods.prtMsg("q is in bill cancel:::" + q);
		bill_list.clear();
		// todaybill must fill arraybillno before setAdapter builds the list from it.
		todaybill(q);
		if (arraybillno != null) {
			setAdapter();
			// A tap only opens a Yes/No dialog; the selection is read again from the list inside
			// the Yes handler at the same position.
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0,
						View arg1, final int position, long arg3) {
					credit = false;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							Billcancel.this);
					alertDialogBuilder.setTitle("Bill Cancel");
					CommonMethods.prtMsg("listview value is::::::::before::::::"
							+ lv.getItemAtPosition(position));
					alertDialogBuilder
							.setMessage(
									"You want to cancel the bill -   '"
											+ lv.getItemAtPosition(position) + "'")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											// selectedFromList and selectedBill both hold the
											// chosen bill number; the runnable and formjson read
											// these fields instead of receiving the value as an
											// argument.
											selectedFromList = (String) lv
													.getItemAtPosition(position);
											CommonMethods.prtMsg("listview value is::::::::::::::"
													+ selectedFromList);
											selectedBill = selectedFromList;
											// preloaderStart shows the spinner and posts
											// startpreLoader, so the cancel work runs after this
											// dialog callback returns.
											preloaderStart();
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			});
		} else {
			CommonMethods
					.prtMsg("The database count TABLE_BILL_CANCEL is :::for billno:::0:");
		}
	}
	/**
	 * Runs the full cancellation for selectedFromList on the UI thread: collect child bills, build
	 * the JSON, choose the online or offline path, then restore stock and credit and clean up the
	 * local tables.
	 */
	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
			arraychildbillno.clear();
			CommonMethods.prtMsg("after success::arraychildbillno"
					+ arraychildbillno.size());
			// The parent goes in first so it is processed before its children in the loop below.
			arraychildbillno.add(selectedFromList);
			CommonMethods.prtMsg("add::arraychildbillno" + arraychildbillno.size());
			String q = "SELECT * FROM cancelbill WHERE refbillno = ?";
			CommonMethods.prtMsg("q is in bill cancel::parent billno:" + q);
			querychildBill(q, bindArgs(selectedFromList));
			// formjson appends to finalBillCancel, so clearing it here keeps entries from an
			// earlier cancel out of the payload.
			finalBillCancel.clear();
			data = formjson();
			int i = 0;
			// The body runs once; billsentornot has to run first because flag drives both this
			// branch and the billitems delete in billsentalready.
			for (i = 0; i < 1; i++) {
				billsentornot(selectedFromList);
				CommonMethods.prtMsg("flag before senttttttttt::::::::" + flag);
				// flag 0: the bill was already sent to the server, so the cancel is posted online
				if (flag == 0) {
					// Online branch: the payload is mailed through CommonMail, then postcancelBill
					// posts it in the background while the local restore below carries on straight
					// away.
					if (Connectivity.isConnected(Billcancel.this)) {
						CommonMail.dataSend("billcancelpost", data, Constant.emp_code
										+ Constant.Emp_Id, "billcancel");
						new postcancelBill().execute();
					} else {
						// Offline branch: CollectBillDetails queues the bill in cancelsync and
						// calls finish(), but finish() does not return from this method, so the
						// local stock and credit restore below still runs.
						Toast.makeText(getApplicationContext(),
								"Please check network connection", Toast.LENGTH_SHORT)
								.show();
						preloaderStop();
						CollectBillDetails();
					}
				} else {
					// Flag 1 means the bill itself has not reached the server yet, so the cancel
					// is only queued locally.
					preloaderStop();
					CollectBillDetails();
				}
			}
			// For each bill in the list (parent first), oldBillDetails puts stock and credit back
			// and removes the bill's rows, and insertToReport records the cancellation using the
			// price and dealer captured during that pass.
			for (int c = 0; c < arraychildbillno.size(); c++) {
				CommonMethods.prtMsg("add::arraychildbillno" + arraychildbillno.size()
						+ "arraychildbillno.get(c), c " + arraychildbillno.get(c)
						+ "c::" + c);
				oldBillDetails(arraychildbillno.get(c));
				// Offer rows are always looked up by the parent bill number, once on every pass
				// through this loop.
				oldBillOfferDetails(selectedFromList);
				insertToReport(arraychildbillno.get(c));
			}
			// Final removal of any cancelbill rows still stored under the parent number.
			String del = "DELETE FROM cancelbill Where cancelbill = ?";
			CommonMethods.prtMsg("del:::" + del + "cancel" + cancelbill);
			deletebill(del, bindArgs(selectedFromList));
		}
		private void querychildBill(String q) {
			querychildBill(q, null);
		}
		/**
		 * Adds each distinct cancelbill value among rows whose refbillno equals the parent.
		 * Example: parent B10 with child rows for B11, B11 and B12 gives [B10, B11, B12].
		 * route_id, childbillno and itemname keep the last row's values, and the database is
		 * closed in every case.
		 */
		private void querychildBill(String q, String[] args) {
			try {
				CommonMethods.prtMsg("in today bill::::child bills:::::::");
				Cursor c = db.open().getDatabaseObj().rawQuery(q, args);
				int bill_index = c.getColumnIndex("cancelbill");
				int route_index = c
						.getColumnIndex("cancelrouteid");
				int item_name_index = c.getColumnIndex("cancelitem");
				int count = c.getCount();
				CommonMethods
						.prtMsg("The database arraychildbillno count TABLE_BILL_CANCEL is :::for billno:::::"
								+ count);
				if (count == 0) {
					CommonMethods.prtMsg("SQLite alert is ::::");
				} else if (count != 0) {
					while (c.moveToNext()) {
						route_id = c.getString(route_index);
						childbillno = c.getString(bill_index);
						itemname = c.getString(item_name_index);
						// A child bill has one row per item, so the contains check keeps each bill
						// number only once.
						if (!arraychildbillno.contains(childbillno)) {
							arraychildbillno.add(childbillno);
						}
						CommonMethods.prtMsg("route:::::" + route_id + "billno::::::"
								+ billno + "itemname:::::::::" + itemname + "  "
								+ childbillno + "arraychildbillno size is::"
								+ arraychildbillno.size());
					}
				} else {
					CommonMethods.prtMsg("SQLite alert is ::-):::");
				}
				for (int d = 0; d < arraychildbillno.size(); d++) {
					CommonMethods.prtMsg(" arraychildbillno::o:::"
							+ arraychildbillno.get(d));
				}
				c.close();
			} catch (SQLException e) {
				CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
			} finally {
				db.close();
			}
		}
		/**
		 * Posts the JSON in data to the bill-cancel endpoint off the UI thread and then handles
		 * the reply on the UI thread.
		 */
		private class postcancelBill extends AsyncTask<String, String, String> {
			@Override
			protected String doInBackground(String... params) {
				try {
					HttpConfig ht = new HttpConfig();
					CommonMethods.prtMsg("data:::" + data);
					res = ht.doPostEcpl(data, WebConfig.BILL_CANCEL);
					CommonMethods.prtMsg("respo::::" + res);
					BillingCommonMethods
							.prtMsg("RESPONSE CODE ==========================>"
									+ res);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A failed post leaves res unchanged, so the result is the raw response text or ""
				// when nothing was ever received.
				String result = res == null ? "" : res.toString();
				BillingCommonMethods
						.prtMsg("PROcurement :::::: after posting the result is:::::"
								+ result.toString());
				return result;
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				preloaderStop();
				// The raw response is mailed through CommonMail under the same key as the request
				// before it is parsed.
				CommonMail.dataSend("billcancelresponse", result, Constant.emp_code
						+ Constant.Emp_Id, "billcancel");
				CommonMethods.prtMsg("PROcurement::: The login result is ::::::::"
						+ result);
				// Only text that CommonMethods.isJSONValid accepts goes on to parsing; anything
				// else shows a network toast and leaves the user on this screen.
				json_valid = CommonMethods.isJSONValid(result);
				CommonMethods
						.prtMsg("The login result is :for sync :::::::json_valid"
								+ json_valid);
				if (json_valid) {
					// An empty reply that still passed the JSON check is treated as server down:
					// the user gets an alert and is sent to MenuScreen.
					if (result == null || result.length() <= 0) {
						BillingCommonMethods
								.prtMsg("Server down while posting::::::Please Click Sync After Some time Your Data will be Posted");
						BillingConstant.statuscodehttp = null;
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Billcancel.this);
						alertDialogBuilder.setTitle("ECPL Alert");
						alertDialogBuilder.setIcon(R.drawable.alert);
						alertDialogBuilder
								.setMessage("Server down while posting")
								.setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
												startActivity(new Intent(
														Billcancel.this,
														MenuScreen.class));
												finish();
											}
										});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {
						List<BillCancelResponse> cancel = new ArrayList<BillCancelResponse>();
						Gson g = new Gson();
						InputStream is = new ByteArrayInputStream(
								result.getBytes());
						Reader reader = new InputStreamReader(is);
						Type fooType = new TypeToken<List<BillCancelResponse>>() {
						}.getType();
						// The reply must be a JSON array of BillCancelResponse objects; the
						// TypeToken gives Gson the generic list type.
						cancel = g.fromJson(reader, fooType);
						CommonMethods.prtMsg("cancel size issssss:::::bill cancel"
								+ cancel.size());
						// Each element is handled separately: a success value equal to "Success",
						// ignoring case, gives a toast, clears cancelsync and opens MenuScreen;
						// any other value shows the server-down dialog.
						for (int i = 0; i < cancel.size(); i++) {
							if (cancel.get(i).getSuccess() != null
									&& cancel.get(i).getSuccess()
											.equalsIgnoreCase("Success")) {
								Toast.makeText(getApplicationContext(),
										"Cancelled successfully",
										Toast.LENGTH_SHORT).show();
								// deleteSyncBillCancel empties the whole cancelsync table,
								// removing every queued offline cancel and not just this bill.
								deleteSyncBillCancel();
								Billcancel.this.startActivity(new Intent(Billcancel.this,
										MenuScreen.class));
								Billcancel.this.finish();
							} else {
								BillingConstant.statuscodehttp = null;
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										Billcancel.this);
								alertDialogBuilder.setTitle("ECPL Alert");
								alertDialogBuilder.setIcon(R.drawable.alert);
								alertDialogBuilder
										.setMessage("Server down while posting")
										.setCancelable(false)
										.setPositiveButton(
												"Ok",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														dialog.cancel();
														startActivity(new Intent(
																Billcancel.this,
																MenuScreen.class));
														Billcancel.this
																.finish();
													}
												});
								AlertDialog alertDialog = alertDialogBuilder
										.create();
								alertDialog.show();
							}
							CommonMethods
									.prtMsg("bill cancel server response server failure is ::::"
											+ cancel.get(i).getFailure());
							CommonMethods
									.prtMsg("bill cancel server response server success is ::::"
											+ cancel.get(i).getSuccess());
						}
					}
				} else {
					CommonMethods.prtMsg("json is not valid::::::");
					Toast.makeText(getApplicationContext(),
							"Please check your Network Connection",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	/**
	 * Passing the list through a HashSet drops duplicate bill numbers, since a bill has one
	 * cancelbill row per item.
	 */
	private void setAdapter() {
		HashSet hs = new HashSet();
		hs.addAll(arraybillno);
		arraybillno.clear();
		arraybillno.addAll(hs);
		// The sort compares strings, so "B10" comes before "B9".
		Collections.sort(arraybillno);
		billinlist = new ArrayAdapter<String>(this, R.layout.bill_cancel,
				arraybillno);
		lv.setAdapter(billinlist);
		CommonMethods.prtMsg("selection::::::::lv::::" + billinlist);
		// With no bills for today the screen cannot be used, so alert() sends the user back to
		// MenuScreen.
		if (arraybillno.size() == 0) {
			alert();
		}
	}
	/**
	 * The first element is the selected bill with the employee id and the route captured by
	 * todaybill; the entries from CancelbillData.collectData follow it, and the whole list is
	 * serialised with Gson.
	 */
	private String formjson() {
		BillCancelDto cancel = new BillCancelDto();
		cancel.setBillNo(selectedBill);
		cancel.setEmpid(Constant.Emp_Id);
		cancel.setRoute_id(BillingConstant.cancelmainrouteId);
		finalBillCancel.add(cancel);
		CancelbillData cancelbill = new CancelbillData(getApplicationContext());
		finalBillCancel.addAll(cancelbill.collectData());
		Gson gson = new Gson();
		String d = gson.toJson(finalBillCancel);
		CommonMethods.prtMsg(" finalBillCancel:" + finalBillCancel);
		CommonMethods.prtMsg("finalscreenbill ddd" + d.toString());
		return d;
	}
	/**
	 * Fills arraybillno from the query result, one entry per row, so a bill appears once per item
	 * until setAdapter removes duplicates. A SQLException is only logged and leaves the list
	 * empty.
	 */
	private void todaybill(String q) {
		arraybillno.clear();
		try {
			CommonMethods.prtMsg("in today bill:::::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
			int bill_index = c.getColumnIndex("cancelbill");
			int route_index = c.getColumnIndex("cancelrouteid");
			int item_name_index = c.getColumnIndex("cancelitem");
			int count = c.getCount();
			arraybillno.clear();
			CommonMethods
					.prtMsg("The database count TABLE_BILL_CANCEL is :::for billno:::::"
							+ count);
			if (count == 0) {
				CommonMethods.prtMsg("SQLite alert is ::::");
			} else if (count != 0) {
				while (c.moveToNext()) {
					route_id = c.getString(route_index);
					billno = c.getString(bill_index);
					itemname = c.getString(item_name_index);
					arraybillno.add(billno);
					// The route id of the last row read becomes cancelmainrouteId, which formjson
					// and CollectBillDetails send as the route for the cancellation.
					BillingConstant.cancelmainrouteId = c.getString(route_index);
					CommonMethods.prtMsg("route:::::" + route_id + "billno::::::"
							+ billno + "itemname:::::::::" + itemname + "        "
							+ BillingConstant.cancelmainrouteId);
				}
			} else {
				CommonMethods.prtMsg("SQLite alert is ::-):::");
			}
			c.close();
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} finally {
			db.close();
		}
	}
	/**
	 * The dialog cannot be dismissed without pressing Ok, and Ok always leaves for MenuScreen.
	 */
	private void alert() {
		CommonMethods.prtMsg("alert");
		AlertDialog.Builder exit = new AlertDialog.Builder(this);
		exit.setTitle("Alert");
		exit.setIcon(R.drawable.alert);
		exit.setCancelable(false);
		exit.setMessage("Sorry , No Bills found today ");
		exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.cancel();
				startActivity(new Intent(Billcancel.this, MenuScreen.class));
				finish();
			}
		});
		exit.show();
	}
	String[] bill_no;
	/**
	 * Copies the list into the bill_no array in the list's order.
	 */
	public void setbillno(List<String> data) {
		bill_no = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array bill_no:::::" + Arrays.toString(bill_no));
		CommonMethods.prtMsg("Entered Setting data:bill_no:::" + data);
	}
	/**
	 * Restores stock for each item row of one bill, then lowers the dealer's outstanding amount by
	 * the bill's credit. Returns the shared bill_list, which gains this bill's number once per
	 * row. Any exception is swallowed, and the cursor and database are closed in finally.
	 */
	protected ArrayList<String> oldBillDetails(String bill) {
		Cursor c = null;
		CommonMethods.prtMsg("referbill::::::bill:::::" + bill);
		String query = "SELECT * FROM cancelbill Where cancelbill = ?";
		CommonMethods.prtMsg("query is:in cancelbill:::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, bindArgs(bill));
			CommonMethods.prtMsg("referbill::::::bill:::::" + bill);
			int bill_index = c.getColumnIndex("cancelbill");
			int item_index = c.getColumnIndex("cancelitem");
			int route_id = c.getColumnIndex("cancelrouteid");
			int measure = c.getColumnIndex("cancelmeasure");
			int qty = c.getColumnIndex("cancelpqty");
			int convalue = c.getColumnIndex("cancelconver");
			int credit = c.getColumnIndex("cancelcredit");
			int retailer_id = c.getColumnIndex("cancelretailerid");
			CommonMethods
					.prtMsg("The selected elist activity count is :::oldBillDetails:::"
							+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					cancelitem = c.getString(item_index);
					cancelpqty = c.getString(qty);
					cancelmeasure = c.getString(measure);
					cancelconver = c.getString(convalue);
					cancelbill = c.getString(bill_index);
					cancelrouteid = c.getString(route_id);
					cancelcredit = c.getString(credit);
					cancelretailer = c.getString(retailer_id);
					CommonMethods.prtMsg("cancelitem:" + cancelitem + "cancelpqty:"
							+ cancelpqty + "cancelmeasure:" + cancelmeasure
							+ "cancelconver:" + cancelconver + "cancelbiilllllll"
							+ cancelbill + cancelcredit + cancelretailer
							+ "route id::::::::::" + cancelrouteid);
					// updatecancelstock and billsentalready read the fields just set from this row
					// rather than taking parameters.
					updatecancelstock();
					// billsentalready runs once for each row, so the bill's report, retailer and
					// cancelbill deletes repeat per item. It also closes the database that this
					// cursor was opened on.
					billsentalready(bill);
					bill_list.add(cancelbill);
				}
				// The outstanding amount comes back as a string, or null when the retailer has no
				// dealer row; a null makes Double.valueOf throw, the catch below absorbs it, and
				// no credit update is written.
				total_credit = updatecreditRetailer(cancelretailer);
				Log.d("", "total_credit:::" + total_credit);
				// The credit and retailer are those of the last row read. Example: outstanding 500
				// and cancelcredit 120 give 380.0.
				total_credit = String.valueOf(Double.valueOf(total_credit)
						- Double.valueOf(cancelcredit));
				// Clamps to zero, so cancelling a 120 credit against an outstanding 100 stores "0"
				// rather than -20.0.
				if (Double.valueOf(total_credit) < 0) {
					total_credit = "0";
				}
				Log.d("", "total_credit:::after minus cancel credit" + total_credit);
				String credit_update = "UPDATE EcplBillingDealer SET outstandingamt = ?"
						+ " WHERE retailer_id  = ?";
				Log.d("", "total_credit:::after minus cancel creditcredit_update"
						+ credit_update);
				// updateStock is reused for this dealer UPDATE, so it also starts
				// StockUpdateService.
				updateStock(credit_update, bindArgs(total_credit, cancelretailer));
				CommonMethods.prtMsg("filtered item list::::;;" + bill_list.size());
				CommonMethods.prtMsg("data:::::;" + bill_list);
			} else {
				CommonMethods
						.prtMsg("count in elseeeee The selected elist activity count is :::oldBillDetails:::"
								+ c.getCount());
				int bill_index1 = c.getColumnIndex("cancelbill");
				CommonMethods.prtMsg("bill_index1::" + c.getString(bill_index1));
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		return bill_list;
	}
	/**
	 * Returns outstandingamt for the retailer from EcplBillingDealer, taking the last row when
	 * there are several, or null when none match or the query fails.
	 */
	private String updatecreditRetailer(String retailer_id) {
		Cursor c = null;
		String price = "0",out_stand_amt = null;
		String qry = "select outstandingamt from EcplBillingDealer where retailer_id = ?";
		Log.d("", "total_credit:::after minus cancel cqry" + qry);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, bindArgs(retailer_id));
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					price = c.getString(0);
					out_stand_amt = String.valueOf(price);
				}
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		return out_stand_amt;
	}
	/**
	 * Restores stock for each offer item recorded against the bill in offercancel, using the same
	 * arithmetic as the main items. Errors are swallowed, and it returns bill_list without adding
	 * to it.
	 */
	protected ArrayList<String> oldBillOfferDetails(String bill) {
		String query = "SELECT * FROM offercancel Where offercancelbill = ?";
		CommonMethods.prtMsg("query is::in offer:::" + query);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, bindArgs(bill));
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			int bill_index = c.getColumnIndex("offercancelbill");
			int item_index = c.getColumnIndex("offercancelitem");
			// The route id is read from a column called cancelrouteid in offercancel rows.
			int route_id = c.getColumnIndex("cancelrouteid");
			int measure = c.getColumnIndex("offercancelmeasure");
			int qty = c.getColumnIndex("offercancelpqty");
			int convalue = c.getColumnIndex("offercancelconver");
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					cancelofferitem = c.getString(item_index);
					cancelofferpqty = c.getString(qty);
					canceloffermeasure = c.getString(measure);
					cancelofferconver = c.getString(convalue);
					cancelofferbill = c.getString(bill_index);
					cancelofferrouteid = c.getString(route_id);
					CommonMethods.prtMsg("cancelofferitem:" + cancelofferitem
							+ "cancelofferpqty:" + cancelofferpqty
							+ "canceloffermeasure:" + canceloffermeasure
							+ "cancelofferconver:" + cancelofferconver
							+ "cancelofferbill" + cancelofferbill
							+ "route id::::::cancelofferrouteid::::"
							+ cancelofferrouteid);
					// updatecancelofferstock reads the cancelofferitem, quantity and route fields
					// just set.
					updatecancelofferstock();
				}
			}
			c.close();
		} catch (Exception e) {
		}
		return bill_list;
	}
	private void intVariable() {
		lv = (ListView) findViewById(R.id.list_billcancel);
		mbillno = (InstantAutoComplete) findViewById(R.id.billcancel_edit);
		ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The preloader drawable must be an AnimationDrawable; preloaderStart and preloaderStop
		// start and stop it through this field.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		menuhomeimage = (ImageView) findViewById(R.id.findbillsaleshophome);
	}
	/**
	 * Back always goes to MenuScreen and closes this screen.
	 */
	@Override
	public void onBackPressed() {
		Intent in = new Intent(Billcancel.this, MenuScreen.class);
		startActivity(in);
		finish();
	}
	/**
	 * Adds the cancelled primary quantity back to the item's stock row for the route, adds the
	 * matching secondary quantity, and subtracts it from available_qty. It then deletes the bill's
	 * cancelbill rows, and closes the cursor and database in finally.
	 */
	private void updatecancelstock() {
		CommonMethods.prtMsg("in updatecancelstock ::::::::cancelitem:"
				+ cancelitem + "cancelpqty:" + cancelpqty + "cancelmeasure:"
				+ cancelmeasure + "cancelconver:" + cancelconver
				+ "cancelbiilllllll" + cancelbill + "route id::::::::::"
				+ cancelrouteid);
		Cursor c = null;
		Double primaryQty, secondaryQty, soldQty;
		String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?"
				+ " AND route_id =?";
		CommonMethods.prtMsg("cqry3 updateStock" + qry3);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry3,
					bindArgs(cancelitem, cancelrouteid));
			int col_index = c.getColumnIndex("current_qty");
			int col_index3 = c.getColumnIndex("stock_qty");
			int col_index4 = c.getColumnIndex("available_qty");
			int second_qty_index = c.getColumnIndex("secondaryqty");
			while (c.moveToNext()) {
				currentqty = c.getString(col_index);
				initialstock = c.getString(col_index3);
				soldqty = c.getString(col_index4);
				secondqty = c.getString(second_qty_index);
				CommonMethods.prtMsg("currentqty is::::::::::::" + currentqty
						+ "initialstock" + initialstock + "soldqty" + soldqty
						+ "secondqty" + secondqty + "cancelconver" + cancelconver);
				// Example: cancelpqty 12 and current_qty 30 give 42.0.
				primaryQty = Double.parseDouble(cancelpqty)
						+ Double.parseDouble(currentqty);
				CommonMethods.prtMsg("primaryQtyis::in ::::::::::" + primaryQty);
				// Secondary units are primary divided by the conversion value: 12 / 6 = 2.0, added
				// to secondaryqty 5 to give 7.0. A conversion value of 0 gives Infinity or NaN.
				Double cancelsecQty = Double.parseDouble(cancelpqty)
						/ Double.parseDouble(cancelconver);
				CommonMethods.prtMsg("cancelsecQty::in:::::::::" + cancelsecQty);
				CommonMethods.prtMsg("cancelsecQty::::::::::::" + cancelsecQty
						+ "cancelpqty" + Double.parseDouble(cancelpqty)
						+ "cancelconver" + Double.parseDouble(cancelconver));
				secondaryQty = cancelsecQty + Double.parseDouble(secondqty);
				CommonMethods.prtMsg("secondaryQty::::::::::::" + secondaryQty);
				// available_qty falls by the cancelled amount: 40 - 12 = 28.0. This value and the
				// two above are clamped to zero below.
				soldQty = Double.valueOf(soldqty) - Double.valueOf(cancelpqty);
				Log.d("", "soldQty::::::::::::" + soldQty);
				if (soldQty < 0) {
					soldQty = 0.0;
				}
				if (primaryQty < 0) {
					primaryQty = 0.0;
				}
				if (secondaryQty < 0) {
					secondaryQty = 0.0;
				}
				// The Double values are bound through String.valueOf, so they are stored as text
				// such as "42.0".
				String qry1 = "UPDATE ECPLStockdetails SET current_qty = ?,"
						+ "secondaryqty=?"
						+ ",available_qty=?"
						+ " WHERE available_item  = ?"
						+ " AND route_id =?";
				CommonMethods.prtMsg("qty in sale updateStock" + qry1);
				updateStock(qry1, bindArgs(primaryQty, secondaryQty, soldQty,
						cancelitem, cancelrouteid));
				// The bill's cancelbill rows are deleted while the caller's cursor over the same
				// bill is still open.
				String del = "DELETE FROM cancelbill Where cancelbill = ?";
				deletebill(del, bindArgs(cancelbill));
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {
			c.close();
			db.close();
		}
	}
	/**
	 * Offer counterpart of updatecancelstock; it differs in reading the offer fields and deleting
	 * from offercancel.
	 */
	private void updatecancelofferstock() {
		CommonMethods
				.prtMsg("in updatecancelstock ::::::::cancelofferitem:"
						+ cancelofferitem + "cancelofferpqty:"
						+ cancelofferpqty + "canceloffermeasure:"
						+ canceloffermeasure + "cancelofferconver:"
						+ cancelofferconver + "cancelofferbill"
						+ cancelofferbill + "cancelofferrouteid::::::"
						+ cancelofferrouteid);
		Cursor c = null;
		Double primaryQty, secondaryQty, soldQty;
		String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?"
				+ " AND route_id =?";
		CommonMethods.prtMsg("cqry3 updateStock" + qry3);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry3,
					bindArgs(cancelofferitem, cancelofferrouteid));
			int col_index = c.getColumnIndex("current_qty");
			int col_index3 = c.getColumnIndex("stock_qty");
			int col_index4 = c.getColumnIndex("available_qty");
			int second_qty_index = c.getColumnIndex("secondaryqty");
			while (c.moveToNext()) {
				currentqty = c.getString(col_index);
				initialstock = c.getString(col_index3);
				soldqty = c.getString(col_index4);
				secondqty = c.getString(second_qty_index);
				CommonMethods.prtMsg("currentqty is::::::::::::" + currentqty
						+ "initialstock" + initialstock + "soldqty" + soldqty
						+ "secondqty" + secondqty + "cancelofferconver"
						+ cancelofferconver);
				primaryQty = Double.parseDouble(cancelofferpqty)
						+ Double.parseDouble(currentqty);
				CommonMethods.prtMsg("primaryQtyis::in ::::::::::" + primaryQty);
				Double cancelsecQty = Double.parseDouble(cancelofferpqty)
						/ Double.parseDouble(cancelofferconver);
				CommonMethods.prtMsg("cancelsecQty::in:::::::::" + cancelsecQty);
				CommonMethods.prtMsg("cancelsecQty::::::::::::" + cancelsecQty
						+ "cancelofferpqty"
						+ Double.parseDouble(cancelofferpqty)
						+ "cancelofferconver"
						+ Double.parseDouble(cancelofferconver));
				secondaryQty = cancelsecQty + Double.parseDouble(secondqty);
				CommonMethods
						.prtMsg("secondaryQty::::::::::::" + secondaryQty);
				soldQty = Double.valueOf(soldqty)
						- Double.valueOf(cancelofferpqty);
				Log.d("", "soldQty::::::::::::" + soldQty);
				if (soldQty < 0) {
					soldQty = 0.0;
				}
				if (primaryQty < 0) {
					primaryQty = 0.0;
				}
				if (secondaryQty < 0) {
					secondaryQty = 0.0;
				}
				String qry1 = "UPDATE ECPLStockdetails SET current_qty = ?,"
						+ "secondaryqty=?"
						+ ",available_qty=?"
						+ " WHERE available_item  = ?"
						+ " AND route_id =?";
				updateStock(qry1, bindArgs(primaryQty, secondaryQty, soldQty,
						cancelofferitem, cancelofferrouteid));
				// This delete matches the offercancel table on the cancelbill field set by
				// oldBillDetails, not on cancelofferbill.
				String del = "DELETE FROM offercancel Where cancelbill = ?";
				deletebill(del, bindArgs(cancelbill));
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {
			c.close();
			db.close();
		}
	}
	/**
	 * Removes every local trace of the bill: billitems only when the bill was already sent and the
	 * device is online, plus its cancelbill, report and retailer rows. It then refreshes the list
	 * without the selected bill.
	 */
	private void billsentalready(String bill) {
		CommonMethods.prtMsg("Delete Bill:::::::::::::billsentalready::::::::"
				+ bill);
		CommonMethods
				.prtMsg("In billsent already!!!!!!!!!!!!!!!!!   cancelitem:"
						+ cancelitem + "cancelpqty:" + cancelpqty
						+ "cancelmeasure:" + cancelmeasure + "cancelconver:"
						+ cancelconver + "cancelbiilllllll" + cancelbill
						+ "route id::::::::::" + cancelrouteid);
		if (flag == 0) {
			if (Connectivity.isConnected(getApplicationContext())) {
				String query = "DELETE FROM billitems Where bill_id = ?";
				deletebill(query, bindArgs(cancelbill));
			}
		}
		String query1 = "DELETE FROM cancelbill Where cancelbill = ?";
		String report_query = "DELETE FROM report Where BILL_NO = ?";
		String retailer_query = "DELETE FROM retailer Where BILL_NO = ?";
		// TOTAL_PRICE and DEALER_NAME are read before the retailer row is deleted, because
		// insertToReport needs them afterwards.
		String details_query = "SELECT TOTAL_PRICE,DEALER_NAME FROM retailer Where BILL_NO = ?";
		CommonMethods
				.prtMsg("Delete Bill:::::::::::::::::::::" + report_query);
		cancelBillDetails(details_query, bindArgs(bill));
		deletebill(query1, bindArgs(bill));
		deleteFromReport(report_query, bindArgs(bill));
		deleteFromRetailer(retailer_query, bindArgs(bill));
		// This removes the parent bill (selectedFromList) from the list even when bill is a child,
		// and setAdapter shows the no-bills alert if the list becomes empty.
		arraybillno.remove(selectedFromList);
		setAdapter();
	}
	private void cancelBillDetails(String detailsQry) {
		cancelBillDetails(detailsQry, null);
	}
	/**
	 * Keeps the last matching row's price and dealer in the fields; with no row they keep whatever
	 * values they held before.
	 */
	private void cancelBillDetails(String detailsQry, String[] args) {
		Cursor c = null;
		CommonMethods.prtMsg("cancel bill details :::::::::: " + detailsQry);
		try {
			c = db.open().getDatabaseObj().rawQuery(detailsQry, args);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("cancel bill details ::::::::::3 "
							+ c.getString(0) + "   " + c.getString(1));
					mCancelBillTotalPrice = c.getString(0);
					mCancelBillRetailer = c.getString(1);
				}
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("cancel bill details Exeception:::::::::: "
					+ e.toString());
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
	}
	private void deleteFromRetailer(String retailer_query) {
		deleteFromRetailer(retailer_query, null);
	}
	/**
	 * Runs the given statement through rawQuery and logs the cursor count; a SQLException is
	 * ignored and the database is always closed afterwards.
	 */
	private void deleteFromRetailer(String retailer_query, String[] args) {
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(retailer_query, args);
			CommonMethods.prtMsg("No of updated rows in db delete::report:::"
					+ c.getCount());
			c.close();
		} catch (SQLException e) {
		}
		db.close();
	}
	private void deleteFromReport(String report_query) {
		deleteFromReport(report_query, null);
	}
	/**
	 * Same pattern as deleteFromRetailer, used for the report table.
	 */
	private void deleteFromReport(String report_query, String[] args) {
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(report_query, args);
			CommonMethods.prtMsg("No of updated rows in db delete::report:::"
					+ c.getCount());
			c.close();
		} catch (SQLException e) {
		}
		db.close();
	}
	public void deletebill(String qry) {
		deletebill(qry, null);
	}
	/**
	 * The shared helper that every delete in this class uses: a SQLException is ignored and the
	 * database is closed even after an error.
	 */
	private void deletebill(String qry, String[] args) {
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods
					.prtMsg("No of updated rows in db delete::billllll itemssssss in bill cancel:::"
							+ c.getCount());
			c.close();
		} catch (SQLException e) {
		}
		db.close();
	}
	/**
	 * Turns each value into a SQL bind string with String.valueOf, so 42.0 becomes "42.0" and a
	 * null value becomes the text "null".
	 */
	private static String[] bindArgs(Object... values) {
		String[] args = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = String.valueOf(values[i]);
		}
		return args;
	}
	public void updateStock(String qry) {
		updateStock(qry, null);
	}
	/**
	 * Besides running the statement, every call starts StockUpdateService, including the dealer
	 * credit updates.
	 */
	private void updateStock(String qry, String[] args) {
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
			c.close();
		} catch (SQLException e) {
		}
		db.close();
		startService(new Intent(Billcancel.this, StockUpdateService.class));
	}
	/**
	 * Posting the runnable to the view makes it run on the UI thread after this call returns, once
	 * the spinner has been made visible.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	/**
	 * Stops the animation and hides the spinner; the runnable or postcancelBill calls this once
	 * the work has finished.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	/**
	 * Queues the selected bill, its route and the employee in cancelsync for a later sync, then
	 * leaves for MenuScreen.
	 */
	public void CollectBillDetails() {
		Log.d("Insert: ", "Inserting ..");
		ContentValues cv = new ContentValues();
		cv.put("cancelsyncbill", selectedBill);
		cv.put("cancelsyncrouteid",
				BillingConstant.cancelmainrouteId);
		cv.put("cancelempid", Constant.Emp_Id);
		insertSyncCancel(cv);
		CommonMethods.prtMsg("cv::in sync cancel::" + cv);
		startActivity(new Intent(Billcancel.this, MenuScreen.class));
		finish();
	}
	/**
	 * Like oldBillDetails but changes only the dealer credit, with no stock restore or row
	 * deletes, and the result is not clamped at zero. The test argument is not read, and any
	 * exception is swallowed.
	 */
	public ArrayList<String> updatecreditDetailsOnline(
			String selectedFromList, String test) {
		CommonMethods
				.prtMsg(" online called::::::::::::::::::::::::::::::::::::::::::::::::::::::");
		String query = "select * from cancelbill Where cancelbill = ?";
		CommonMethods.prtMsg("query is:in cancelbill:::" + query);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query,
					bindArgs(selectedFromList));
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			int bill_index = c.getColumnIndex("cancelbill");
			int item_index = c.getColumnIndex("cancelitem");
			int route_id = c.getColumnIndex("cancelrouteid");
			int measure = c.getColumnIndex("cancelmeasure");
			int qty = c.getColumnIndex("cancelpqty");
			int convalue = c.getColumnIndex("cancelconver");
			int credit = c.getColumnIndex("cancelcredit");
			int retailer_id = c
					.getColumnIndex("cancelretailerid");
			if (c.getCount() > 0) {
				CommonMethods
						.prtMsg("online Caling sysout:::::::::::::::::::::::::"
								+ c.getCount());
				while (c.moveToNext()) {
					cancelitem = c.getString(item_index);
					cancelpqty = c.getString(qty);
					cancelmeasure = c.getString(measure);
					cancelconver = c.getString(convalue);
					cancelbill = c.getString(bill_index);
					cancelrouteid = c.getString(route_id);
					cancelcredit = c.getString(credit);
					cancelretailer = c.getString(retailer_id);
					CommonMethods
							.prtMsg("online cancelitem:" + cancelitem
									+ "cancelpqty:" + cancelpqty
									+ "cancelmeasure:" + cancelmeasure
									+ "cancelconver:" + cancelconver
									+ "cancelbiilllllll" + cancelbill
									+ cancelcredit
									+ cancelretailer + "route id::::::::::"
									+ cancelrouteid);
					// The credit is updated once for each row, so a bill with three item rows
					// subtracts the credit of each row in turn.
					total_credit = updatecreditRetailer(cancelretailer);
					Log.d("", "total_credit:::" + total_credit);
					total_credit = String.valueOf(Double.valueOf(total_credit)
							- Double.valueOf(cancelcredit));
					Log.d("", "total_credit:::after minus cancel credit"
							+ total_credit);
					String credit_update = "UPDATE EcplBillingDealer SET outstandingamt = ?"
							+ " WHERE retailer_id  = ?";
					Log.d("", "total_credit:::after minus cancel creditcredit_update"
							+ credit_update);
					updateStock(credit_update, bindArgs(total_credit, cancelretailer));
				}
				CommonMethods.prtMsg("filtered item list::::;;"
						+ bill_list.size());
				CommonMethods.prtMsg("data:::::;" + bill_list);
			}
		} catch (Exception e) {
		}
		return bill_list;
	}
	/**
	 * Writes a report row marking billno as cancelled with today's date. The price and dealer are
	 * whatever the last cancelBillDetails call left in the fields.
	 */
	public void insertToReport(String billno) {
		CommonMethods.prtMsg("inside Method Bill:::::::::::" + billno);
		CommonMethods.prtMsg("inside Method Date:::::::::::" + date + "     "
				+ mCancelBillTotalPrice + "    " + mCancelBillRetailer);
		ContentValues cv = new ContentValues();
		cv.put("cancel_bill", billno);
		cv.put("TOTAL_PRICE", mCancelBillTotalPrice);
		cv.put("DEALER_NAME", mCancelBillRetailer);
		cv.put("DATE", date);
		insertReportDB(cv);
	}
	/**
	 * A SQLException is only logged, and the database is closed in every case.
	 */
	private void insertReportDB(ContentValues cv) {
		CommonMethods.prtMsg("inside insert Method:::::::::::");
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("report", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl detailssssssssssssssss :::::::::"
							+ a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			db.close();
		}
	}
	/**
	 * Inserts the queued cancel into cancelsync; a SQLException is only logged and the database is
	 * always closed.
	 */
	public void insertSyncCancel(ContentValues v) {
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("cancelsync", null, v);
			BillingCommonMethods
					.prtMsg("No of inserted cancelsyncrouteid details :::::::::"
							+ a);
		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			db.close();
		}
	}
	/**
	 * Sets flag from the billitems rows of the bill, and the last row decides. Example: rows with
	 * flags 1 then 0 leave flag at 0. Parse errors are swallowed, leaving flag at its last value.
	 */
	private void billsentornot(String selectedBill) {
		Log.d("", "selectedBill in bill sent or not::::" + selectedBill);
		String qry3 = "SELECT * FROM billitems WHERE bill_id = ?";
		Log.d("", "selectedBill in bill sent or not query:::" + qry3);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry3, bindArgs(selectedBill));
			int col_index = c.getColumnIndex("flag");
			c.getColumnIndex("bill_id");
			while (c.moveToNext()) {
				// Integer.parseInt throws on non-numeric text, which ends the loop through the
				// outer catch.
				flag = Integer.parseInt(c.getString(col_index));
				CommonMethods.prtMsg("flag:::" + flag);
				if (flag == 1) {
					CommonMethods
							.prtMsg("flag::is 111111111 its not sent to the server:::::"
									+ flag);
				} else {
					CommonMethods
							.prtMsg("flag::is already sent:::::" + flag);
					// Any value other than 1, such as 2, is stored as 0 and so counts as already
					// sent.
					flag = 0;
					CommonMethods
							.prtMsg("flag::is already sent:::::" + flag);
				}
			}
			c.close();
		} catch (Exception e) {
		} finally {
			db.close();
		}
	}
	/**
	 * Opens its own KeralaBillingdb rather than the shared field, and with no where clause the
	 * delete removes every row in cancelsync.
	 */
	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelsync", null, null);
			CommonMethods
					.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
