package com.velvirex.billing;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

public class StockTransferConfirmation extends Add {
	KeralaBillingdb db;

	SharedPreferences pref;

	public static BluetoothChatService mChatService = null;

	/**
	 * get Updated credit
	 *
	 * @param retailer_name - String - the name of the retailer
	 */

	public void getupdatedcredit(String retailer_name) {


		// The name is bound as a parameter rather than spliced in, so quotes or other SQL
		// characters in it cannot change the query.
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
		/**
		 * The query selects the retailer balance credit from the DB.
		 */


		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] {retailer_name});
			int credit = c.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods
					.prtMsg("count is::::::::::::::::::::::::::::updated credit"
							+ count);

			// If several rows match, the last one wins. If none match, retailer_credit and
			// BillingConstant.retailer_credit keep their earlier values.
			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);

				retailer_credit = c.getString(credit);
				CommonMethods
						.prtMsg("credit of retailer::::"
								+ retailer_credit);

				// Rounds to two decimals using the default locale, e.g. "1234.5" becomes
				// "1234.50". A null or non-numeric value makes parseDouble throw, the empty catch
				// swallows it, and the shared value is left unchanged.
				BillingConstant.retailer_credit = String.format("%.2f",
						Double.parseDouble(retailer_credit));


			}
		} catch (Exception e) {
		}
	}
	public void getDetails() {


		// Relies on queryDB having set Constant.Emp_Id first. If it is still null, String.valueOf
		// binds the text "null" rather than SQL NULL.
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails" + qry1);
		

		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1,
					new String[] {String.valueOf(Constant.Emp_Id)});
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");
			int count = c.getCount();
			CommonMethods
					.prtMsg("count is::::::::::::::::::::::::::::getDetails"
							+ count);

			// The last matching row wins. With no rows, the header and footer fields keep whatever
			// they held before.
			while (c.moveToNext()) {
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);

			}
		} catch (Exception e) {
		}

		/**
		 * in query the queires is for getting header footer data to view the UI
		 * details
		 */
	}


	/**
	 * Runs the caller's SQL text exactly as given, with no bind arguments, through
	 * KeralaDatabaseHelper rather than the KeralaBillingdb field.
	 */
	public void deletebill(String bill_Itemquery) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());
		Cursor  cudatetoubd;
		String qry1 = bill_Itemquery;
		try {

			cudatetoubd = db.open().getDatabaseObj().rawQuery(qry1, null);

			// rawQuery only prepares the cursor, and getCount() is what makes SQLite actually
			// execute the statement. Dropping this log line would stop the statement running.
			CommonMethods
					.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"
							+ cudatetoubd.getCount());
		} catch (SQLException e) {
		}

	}

	String hfaddress;
	String hfdistri;
	String hfphno;
	String version_no;
	String logout_emp_id;
	String logout_emp_code;
	String mEmpCode;
	String agencyName;

	String itemid;

	String retailer_credit;

	/**
	 * Loads the logged-in user's details from the user table.
	 */
	public void queryDB() {
		// Reads every row of "user", so with more than one row the last row's values end up in the
		// shared Constant fields.
		Cursor cursor = null;
		KeralaDatabaseHelper keralaDatabaseHelper = new KeralaDatabaseHelper(
				getApplicationContext());

		try {
			cursor = keralaDatabaseHelper.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);

			int role_index = cursor.getColumnIndex("role");
			int state_index = cursor.getColumnIndex("state");
			int country_index = cursor.getColumnIndex("country");
			int imei_no_index = cursor.getColumnIndex("imei_no");
			int emp_id_index = cursor.getColumnIndex("emp_id");
			int version_no_index = cursor.getColumnIndex("version_no");
			int emp_code_index = cursor.getColumnIndex("emp_code");
			int logout_emp_code_index = cursor.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = cursor.getColumnIndex("logout_emp_id");

			int emp_name_index = cursor.getColumnIndex("emp_name");
			int territory_id_index = cursor.getColumnIndex("territory_id");
			while (cursor.moveToNext()) {


				version_no = cursor.getString(version_no_index);
				Constant.role = cursor.getString(role_index);
				Constant.state = cursor.getString(state_index);
				Constant.Imei_no = cursor.getString(imei_no_index);
				Constant.Emp_Id = cursor.getString(emp_id_index);
				Constant.emp_code = cursor.getString(emp_code_index);

				logout_emp_code = cursor.getString(logout_emp_code_index);
				// mEmpCode is read from the logout_emp_code column, the same as logout_emp_code,
				// not from emp_code.
				mEmpCode = cursor.getString(logout_emp_code_index);
				logout_emp_id = cursor.getString(logout_emp_id_index);

				Constant.Emp_Name = cursor.getString(emp_name_index);
				Constant.territory_id = cursor.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);



				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state
						+ "country::::" + country_index + "emp_id:::::::"
						+ Constant.Emp_Id);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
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

	@Override
	public void onDestroy() {
		// mChatService is static and shared by all instances, so destroying any instance stops it.
		// The null check covers the case where it was never started.
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null)
			mChatService.stop();
	}

	public void updateRetailerID(String updateShopid) {
		CommonMethods
				.prtMsg("The update qry for new shop is :::::" + updateShopid);
		/**
		 * Runs the given update query against the billing database.
		 */

		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor cudatetoubd;

		String qry1 = updateShopid;
		try {

			cudatetoubd = db.open().getDatabaseObj().rawQuery(qry1, null);

			// As in deletebill, getCount() is what forces the statement to execute.
			CommonMethods
					.prtMsg("updated shop id table ::in billscreeen::"
							+ cudatetoubd.getCount());
		} catch (SQLException e) {

		}

	}

	public void updateBlockedCredentials() {
		// pref must be assigned before this is called. commit() writes synchronously on the
		// calling thread.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);

		e.commit();
	}

	public void deleteDealerDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			// A null where clause deletes every row in the table. Each clear method opens its own
			// connection and catches any failure, so one failing table does not stop the caller.
			db.open().getDatabaseObj()
					.delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void firsttimeRoute(boolean genuuid) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route", true);
		// If BillingConstant.distributor is null, putString removes the key instead of storing an
		// empty value.
		e.putString("sale_route_value", BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");
	}
	public void deleteBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteBillcanceloffer() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("offercancel", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelsync", null, null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
