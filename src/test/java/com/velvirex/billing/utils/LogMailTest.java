/*
 * Writes rows straight into the endsale and cancelsync tables, then checks the JSON that EndData
 * and CancelbillData build from them. The endsale row comes out with billNo, empid and routeId. Of
 * the three cancel rows, only the one whose route is the number 11 is collected.
 */
package com.velvirex.billing.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.brivofen.velvirex.ecpl.AppTest;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogMailTest extends AppTest {

	/** End of day sends every endsale row; a sync sends only the pending cancels that know their route. */
	@Test
	public void endOfDayAndCancelRowsAreCollected() {
		KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
		ContentValues end = new ContentValues();
		end.put("cancelbillno", "B-7");
		end.put("cancelrouteid", "11");
		end.put("cancelempid", "101");
		db.open().getDatabaseObj().insert("endsale", null, end);
		// The routes "null" and " " become the bills B-null and B- after trim, so the expected
		// list holds only B-11.
		for (String route : new String[] { "11", "null", " " }) {
			ContentValues cancel = new ContentValues();
			cancel.put("cancelsyncbill", "B-" + route.trim());
			cancel.put("cancelsyncrouteid", route);
			cancel.put("cancelempid", "101");
			db.open().getDatabaseObj().insert("cancelsync", null, cancel);
		}
		db.close();

		// as posted: END_SALE's endofdaylist and the sync's billCancelDtos
		assertEquals("[{\"billNo\":\"B-7\",\"empid\":\"101\",\"routeId\":\"11\"}]",
				new Gson().toJson(new EndData(RuntimeEnvironment.getApplication()).collectData()));
		assertEquals("[{\"billNo\":\"B-11\",\"empid\":\"101\",\"route_id\":\"11\"}]",
				new Gson().toJson(new CancelbillData(RuntimeEnvironment.getApplication()).collectData()));
	}
}
