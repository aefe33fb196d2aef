package com.velvirex.billing.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeralaBillingdbTest {

	@Test
	public void openCreatesTheBillTablesThatKeepARow() {
		SQLiteDatabase db = new KeralaBillingdb(RuntimeEnvironment.getApplication()).open().getDatabaseObj();
		ContentValues row = new ContentValues();
		row.put("BILL_NO", "B1");
		row.put("TOTAL_PRICE", "120.50");
		db.insert(KeralaBillingdb.TABLE_RETAILER, null, row);
		Cursor c = db.rawQuery("SELECT TOTAL_PRICE FROM " + KeralaBillingdb.TABLE_RETAILER + " WHERE BILL_NO = ?", new String[] { "B1" });
		c.moveToFirst();
		assertEquals("120.50", c.getString(0));
		c.close();
	}
}
