package com.velvirex.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;

public class BillScreen extends Add {
    public BluetoothChatService mChatService = null;
	SharedPreferences pref;
	int b_key;
	Button cancel;
	Button print;
	KeralaBillingdb db;

	public void displayDialog1() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				BillScreen.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder
				.setMessage("You Can Take The Printout")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// If extras exist they must hold "button", or equalsIgnoreCase is called
						// on null. Only "printsplit" leads to SplitList; otherwise Ok just
						// dismisses.
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							if (extras.getString("button")
									.equalsIgnoreCase("printsplit")) {
								Bundle bundle = new Bundle();
								bundle.putString("bill",
										"cancel_from_bill_split");
								Intent i = new Intent(BillScreen.this,
										SplitList.class);
								i.putExtras(bundle);
								startActivity(i);
								finish();
							}

						}

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public void insertDB(ContentValues values) {
		CommonMethods.prtMsg("Prabha the insert values are :::::::" + values);
		int i;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			// insert returns the new row id, or -1 when the row was not written. The database is
			// closed in the finally block whether or not this succeeds.
			i = (int) mydb.insert("billitems", null, values);
			BillingCommonMethods
					.prtMsg("No of inserted rows in ecpl details ::::::bill items:::"
							+ i);

		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
		} finally {
			db.close();
		}
	}

	String itemid;

	public void updateStock(String qry) {
		CommonMethods.prtMsg("update stock query ::::: " + qry);
		Cursor cursor;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			cursor = mydb.rawQuery(qry, null);
			// getCount steps the cursor, and stepping is what runs a rawQuery statement. Removing
			// this log call would leave the update unexecuted. The same holds in updatecredit and
			// updateRetailerID.
			CommonMethods.prtMsg("No of updated rows in stock db :::::" + cursor.getCount());
		} catch (SQLException e) {
		}
		if (db != null) {
			db.close();
		}
		// The stock service is started even when the query threw, because the SQLException is
		// swallowed above.
		Intent mIntent = new Intent(this, StockUpdateService.class);
		this.startService(mIntent);

	}

	public void updatecredit(String credit) {
		Cursor cursor;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			cursor = mydb.rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::" + cursor.getCount());
		} catch (SQLException e) {
		}
		db.close();
	}
	
	@Override 
	public void onBackPressed() { 
	// The exit prompt only appears while pDialog is showing and print is enabled. If pDialog is
	// not showing, only the toast is shown and the screen stays. When print is disabled, back does
	// nothing.
	if (pDialog.isShowing()) {
		if (print.isEnabled()) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					BillScreen.this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder
					.setMessage("Are you sure want to exit?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// The screen finishes and childnet is cleared only when the
									// "button" extra equals "print", ignoring case. Any other
									// value just closes the prompt.
									Bundle extras = getIntent().getExtras();
									if (extras != null) {
										if (extras.getString("button")
												.equalsIgnoreCase("print")) {
											CommonMethods.prtMsg(
													"before cancel in billscreen for billlllllllll:::::::");
											BillScreen.this.finish();
											BillingConstant.childnet.clear();

										}
									}

									dialog.cancel();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// if this button is clicked, just close
									// the dialog box and do nothing
									dialog.cancel();
								}
							});
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show alert
			alertDialog.show();
		}
	}else{
		Toast.makeText(getApplicationContext(), "Please wait printing is in progress..", Toast.LENGTH_LONG).show();
	}} 

	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	String privious_credit;

	/**
	 * Each call appends one more entry to bildata, so the list grows for the life of the screen.
	 * The loop leaves privious_credit holding the price of the last entry, which is the one just
	 * added.
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String dealer) {

		CommonMethods.prtMsg("retailer:::::::::::" + dealer);
		// quotes are doubled so the name cannot break out of the SQL literal
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = '"
				+ String.valueOf(dealer).replace("'", "''") + "'";

		CommonMethods.prtMsg("total out amt:::::::::::" + query);
		ReportPojo report = new ReportPojo();
		report.setPrice(String.valueOf(qryPrice(query)));
		bildata.add(report);
		CommonMethods.prtMsg("total out amt:::::::::::" + report.getPrice());

		for (int i = 0; i < bildata.size(); i++) {
			privious_credit = String.valueOf(bildata.get(i).getPrice());
		}
		return bildata;
	}

	/**
	 * Returns the first column of the last row, parsed as a double. A SUM over no matching rows
	 * yields one NULL row; getString then gives null, parseDouble throws, the catch swallows it
	 * and the result stays 0.0. Any other error also gives 0.0.
	 */
	public double qryPrice(String query) {
		double total = 0.0;
		Cursor cursor;
		try {
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			cursor = mydb.rawQuery(query, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::" + cursor.getCount());
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					int PRICE = 0;

					CommonMethods.prtMsg("price::::::::::::::" + cursor.getString(PRICE));
					total = Double.parseDouble(cursor.getString(PRICE));
				}
			}
		} catch (Exception e) {
		}

		return total;
	}

	String retailer_credit;
	ProgressDialog pDialog;
	// code decreses billkey and maintain bill key erroes
	public void decBill() {
		Editor editor = pref.edit();

		BillingConstant.tinno = "0";

		b_key = b_key - 1;

		editor.putInt("bill_key", b_key);
		editor.commit();
		CommonMethods.prtMsg(":bill_key:in editor after cancel is clicked:n sale:"
				+ b_key);
		BillingConstant.bill = b_key;

		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
				+ BillingConstant.tinno);
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.bill);
		
	}

	// code maintain error bill
	public void savebillid() {
		int mTempbillId = pref.getInt("bill_key", 0);
		mTempbillId = mTempbillId + 1;
		String bill = mEmpCode.toUpperCase() + "_" + ye
				+ String.format("%05d", mTempbillId);

		Editor editor = pref.edit();
		editor.putInt("bill_key", mTempbillId);
		editor.commit();
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.bill);
		BillingConstant.bill = mTempbillId;
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.bill);
	}

	String ed_dealer;

	public void getupdatedcredit() {
		// quotes are doubled so the name cannot break out of the SQL literal
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = '"
				+ String.valueOf(ed_dealer).replace("'", "''") + "' ";

		CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj()
					.rawQuery(qry1, null);

			int creditIndex = c.getColumnIndex("outstandingamt");

			int count = c.getCount();
			CommonMethods.prtMsg(
							"count is::::::::::::::::::::::::::::updated credit"
									+ count);
			// If several dealer rows match, the last one wins. If none match,
			// BillingConstant.retailer_credit keeps its earlier value.
			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				retailer_credit = (c.getString(creditIndex));
				CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);
				BillingConstant.retailer_credit = retailer_credit;
			}
		} catch (Exception exception) {

		}
	}

	public void queryDB() {
		// This local helper shadows the KeralaBillingdb field, so the user table is read through a
		// separate connection.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int emp_code_index = c.getColumnIndex("emp_code");
			int version_no_index = c.getColumnIndex("version_no");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");
			int territory_id_index = c.getColumnIndex("territory_id");

			// Every row overwrites the same fields, so the last user row wins. mEmpCode is read
			// from the logout_emp_code column, and savebillid builds bill ids from it.
			while (c.moveToNext()) {

				version_no = c.getString(version_no_index);
				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				Constant.Emp_Name = c.getString(emp_name_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				mEmpCode = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				Constant.territory_id = c.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
								+ logout_emp_id_index
								+ "logout_emp_code:::"
								+ logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role
								+ "state:::" + Constant.state + "country::::"
								+ country_index + "emp_id:::::::"
								+ Constant.Emp_Id);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {

			c.close();
			db.close();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}
		@Override
	protected void onRestart() {
		super.onRestart();
		CommonMethods.prtMsg("The on restart method called ::::::::");
	}

	String version_no, logout_emp_code, mEmpCode, logout_emp_id, ye;

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// Stop the Bluetooth chat services
		if (mChatService != null){
			mChatService.stop();
		}
	}

	public void updateRetailerID(String qry){
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		
		KeralaBillingdb  db = new KeralaBillingdb(BillScreen.this);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.rawQuery(qry, null);
			int count=c.getCount();
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+count);
			
		} catch (SQLException e) {
			
		}
		finally{
			c.close();
			db.close();
		}
	}
	
	public void updateBlockedCredentials(){
		Editor editor =pref.edit();
		editor.putBoolean("blocked", true);
		editor.commit();
	}

	
	//delete 
	public void deleteDealerDB(){
		
		try {
			KeralaBillingdb db=new KeralaBillingdb(getApplicationContext());
			SQLiteDatabase mydb = db.open().getDatabaseObj();
			// A null where clause deletes every row in the table. The other delete methods below
			// do the same for their tables.
			int i = mydb.delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void deleteAreaDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int j = mydb.delete("Ecplarealist", null, null);
		CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deleteStockDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int l = mydb.delete("ECPLStockdetails", null, null);
		CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deletetaxDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int n = mydb.delete("tax", null, null);
		CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deletebillDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int k = mydb.delete("billitems", null, null);
		CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deleteReturnDB(){
		try{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase mydb = db.open().getDatabaseObj();
		int m = mydb.delete("ECPLReturndetails", null, null);
		CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
