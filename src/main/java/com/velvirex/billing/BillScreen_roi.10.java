package com.velvirex.billing;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

public class BillScreen_roi extends Add {

	SharedPreferences pref;
	KeralaBillingdb db;
	public static BluetoothChatService mChatService = null;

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
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// The service is held in a static field shared by the class, not by this instance, so
		// stopping it here ends it for every user of that field.
		if (mChatService != null) {
			mChatService.stop();
		}
	}

	// runs the given query to update the retailer id
	public void updateRetailerID(String qry) {
		CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		try {
			// The statement only runs when the cursor is read, so the getCount call in the log
			// below is what carries out the update; removing that log line would leave the table
			// unchanged.
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::"
					+ c.getCount());
		} catch (SQLException e) {
		}

	}

	// marks the client as blocked in the preferences
	public void updateBlockedCredentials() {
		// pref must be assigned before this is called.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		// commit writes to storage before returning, so the blocked flag is already saved when
		// this method ends.
		e.commit();
	}

	// method to delete dealer table
	public void deleteDealerDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// A null where clause removes every row while the table itself remains; the other
			// delete methods below work the same way on their own tables.
			db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete area
	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete TABLE_STOCKDETAILS
	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			CommonMethods
					.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete tax table
	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null, null);
			CommonMethods
					.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete bill items table
	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods
					.prtMsg("Cleared billllllllllllllll table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// clear Return details table
	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
			CommonMethods
					.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// stores the sale route in the preferences
	public void firsttimeRoute(boolean firstTime) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route", true);
		// The distributor value is read when this runs, so a later change to it is not reflected
		// in the stored route.
		e.putString("sale_route_value", BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");

	}

	// Clear the cancelled bill table
	public void deleteBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete canceloffer details
	public void deleteBillcanceloffer() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("offercancel", null, null);
			CommonMethods
					.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// clearing the canceled bill sync data
	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("cancelsync", null, null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
