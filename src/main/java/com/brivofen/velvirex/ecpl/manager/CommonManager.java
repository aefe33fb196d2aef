/*
 * Reads and writes small bookkeeping tables through KeralaDatabaseHelper: the sent counter in
 * user, stored route text, received push message text, and the timer values in time_value. Every
 * method builds its own helper, calls open(), runs one query, insert, update or delete, and closes
 * the cursor and helper before returning, so no connection is held between calls. Readers walk
 * every row and keep the value of the last one, and updaters have no WHERE clause, so each table
 * is treated as holding one row of interest. Caught failures go to CommonMethods.prtMsg or
 * printStackTrace, and the method then returns its default.
 */
package com.brivofen.velvirex.ecpl.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class CommonManager {
	Context sent_context;

	public CommonManager(Context ct) {
		sent_context = ct;
	}

	/**
	 * Returns sent_count from the last user row the cursor visits, or 0 when the table is empty or
	 * the query throws SQLException.
	 */
	public int queryCountDB() {
		int count = 0;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_USER, null, null, null,
							null, null, null);
			int sent_index = c.getColumnIndex("sent_count");
			while (c.moveToNext()) {
				count = c.getInt(sent_index);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop query db :::"
					+ e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();

		}
		return count;
	}

	/**
	 * Sets sent_count to count on every user row; with no user row nothing is stored, and
	 * queryCountDB keeps returning 0.
	 */
	public void insertCountDB(int count) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);

		String qry = "UPDATE "
				+ KeralaDatabaseHelper.TABLE_USER
				+ " SET sent_count = "
				+ count;
		Cursor c = null;
		try {

			// rawQuery only prepares the UPDATE and runs it when the cursor is first read, so the
			// getCount call below is what applies the change. It reports 0 because an UPDATE
			// returns no result rows.
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated values for sent count ::::"
					+ c.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	public void insertRouteListDB(String route_list) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		ContentValues data = new ContentValues();
		data.put("route_list", route_list);
		try {
			int rowId;
			// Appends a new row rather than replacing the old one. insert returns -1 on failure
			// instead of throwing, so a failed insert shows up as -1 in the log, not in the catch.
			rowId = (int) db.open().getDatabaseObj()
					.insert(KeralaDatabaseHelper.TABLE_ROUTE_LIST, null, data);
			CommonMethods.prtMsg("No of inserted values for route list ::::"
					+ rowId);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			db.close();
		}

	}

	/**
	 * Returns the route_list text of the last row read, or null when there are no rows or the
	 * query throws SQLException.
	 */
	public String queryRouteListDB() {
		String route = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_ROUTE_LIST, null, null,
							null, null, null, null);
			int route_index = c.getColumnIndex("route_list");
			while (c.moveToNext()) {
				route = c.getString(route_index);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop query db :::"
					+ e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();

		}
		return route;
	}

	/**
	 * Clears route_datas, not route_list, so text stored by insertRouteListDB stays and
	 * queryRouteListDB still returns it.
	 */
	public void deleteRouteListData() {

		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
			// A null where clause makes delete remove every row; the other delete methods here
			// work the same way.
			db.open()
					.getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_ROUTE_DATAS, null, null);
			CommonMethods.prtMsg("Cleared route list ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAreaListData() {

		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
			db.open().getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_AREA_LIST, null, null);
			CommonMethods.prtMsg("Cleared area list ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteUserData() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
			db.open().getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_USER, null, null);
			CommonMethods.prtMsg("Cleared user table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteLocationData() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
			db.open().getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_LOCATION, null, null);
			CommonMethods.prtMsg("Cleared location table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when any stored push_list text contains data as a substring; for example, a
	 * stored "id=42;hello" matches data "id=42". The loop scans all rows rather than stopping at
	 * the first match.
	 */
	public boolean queryPushMshDB(String data) {
		boolean return_data = false;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_PUSH_MSG_LIST, null,
							null, null, null, null, null);
			int push_msg_index = c.getColumnIndex("push_list");
			while (c.moveToNext()) {
				String push_msg = c.getString(push_msg_index);
				if (push_msg.contains(data)) {
					return_data = true;
				}
			}

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return return_data;
	}

	/**
	 * Duplicates are not checked here; queryPushMshDB can test for an existing entry first.
	 */
	public void insertPushMsgDB(String push_list) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		ContentValues data = new ContentValues();
		data.put("push_list", push_list);
		try {
			int rowId;
			rowId = (int) db.open()
					.getDatabaseObj()
					.insert(KeralaDatabaseHelper.TABLE_PUSH_MSG_LIST, null,
							data);
			CommonMethods.prtMsg("No of inserted values for push list ::::"
					+ rowId);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			db.close();
		}

	}

	/**
	 * Returns every push_list value in cursor order; the list is empty, not null, when the table
	 * has no rows or the query throws SQLException.
	 */
	public List<String> getPushList() {

		List<String> list = new ArrayList<String>();
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_PUSH_MSG_LIST, null,
							null, null, null, null, null);
			int push_msg_index = c.getColumnIndex("push_list");
			while (c.moveToNext()) {
				String push_msg = c.getString(push_msg_index);
				list.add(push_msg);
			}

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return list;

	}

	/**
	 * Inserts the caller's ContentValues as given; keys must name time_value columns (close_time,
	 * timer_value, updated_time_value), or insert returns -1 and that is what gets logged.
	 */
	public void insertTimerValue(ContentValues values) {

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			int rowId;
			rowId = (int) db.open()
					.getDatabaseObj()
					.insert(KeralaDatabaseHelper.TABLE_TIME_VALUE, null, values);
			CommonMethods.prtMsg("No of inserted values for timer value ::::"
					+ rowId);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * A type of "close", in any letter case, updates close_time, and every other type updates
	 * timer_value. The value is bound as a parameter and written to every row of time_value.
	 */
	public void UpdateTimerValue(String time_value, String type) {
		CommonMethods.prtMsg("The timmmmmmmmmmmmmme value is :::::"
				+ time_value);
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		String time_qry;
		if (type.equalsIgnoreCase("close")) {
			time_qry = "UPDATE " + KeralaDatabaseHelper.TABLE_TIME_VALUE
					+ " SET close_time = ?";
		} else {
			time_qry = "UPDATE " + KeralaDatabaseHelper.TABLE_TIME_VALUE
					+ " SET timer_value = ?";
			CommonMethods.prtMsg("The timer update query is ::::::"
					+ time_qry);
		}

		Cursor c = null;
		try {

			// String.valueOf on a null String yields the text "null", so a null time_value is
			// stored as that text, not as SQL NULL. As in insertCountDB, the getCount read below
			// is what runs the UPDATE.
			c = db.open().getDatabaseObj().rawQuery(time_qry,
					new String[] { String.valueOf(time_value) });
			CommonMethods
					.prtMsg("No of updated values in timer value is ::::"
							+ c.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	/**
	 * Picks one column per row by type: "close" gives close_time, "shutdown" gives
	 * updated_time_value read as text, and anything else gives timer_value. The value from the
	 * last row wins, and null is returned when there are no rows.
	 */
	public String getTime(String type) {
		String time_value = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_TIME_VALUE, null, null,
							null, null, null, null);
			int timer_index = c.getColumnIndex("timer_value");
			int close_time_index = c.getColumnIndex("close_time");
			int update_time_index = c.getColumnIndex("updated_time_value");

			while (c.moveToNext()) {
				String timer = c.getString(timer_index);
				String close = c.getString(close_time_index);
				String update_time = c.getString(update_time_index);
				if (type.equalsIgnoreCase("close")) {
					time_value = close;
				} else {
					if (type.equalsIgnoreCase("shutdown")) {
						time_value = update_time;
					} else {
						time_value = timer;
					}
				}
			}

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return time_value;
	}

	/**
	 * Writes time_value into updated_time_value on every row by concatenating the number into the
	 * SQL; getShutDownTime reads it back as a long.
	 */
	public void UpdateTimerCloseValue(long time_value) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);

		String close_time_qry = "UPDATE "
				+ KeralaDatabaseHelper.TABLE_TIME_VALUE
				+ " SET updated_time_value = " + time_value;
		Cursor c = null;
		try {

			// The UPDATE runs only when getCount reads the cursor on the next line.
			c = db.open().getDatabaseObj().rawQuery(close_time_qry, null);
			CommonMethods
					.prtMsg("No of updated values in timer value is ::::"
							+ c.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	/**
	 * Returns updated_time_value of the last row as a long, or 0 when the table is empty or the
	 * query throws SQLException.
	 */
	public long getShutDownTime() {
		long time_value = 0;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj()
					.query(KeralaDatabaseHelper.TABLE_TIME_VALUE, null, null,
							null, null, null, null);
			int update_time_index = c.getColumnIndex("updated_time_value");

			while (c.moveToNext()) {
				long update_time = c.getLong(update_time_index);
				time_value = update_time;
			}

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return time_value;
	}

	public void clearPushDB() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
			db.open()
					.getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_PUSH_MSG_LIST, null,
							null);
			CommonMethods.prtMsg("Cleared push msg table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearTimeDB() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
			db.open().getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_TIME_VALUE, null, null);
			CommonMethods.prtMsg("Cleared time table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Performs the same delete as clearPushDB.
	 */
	public void clearPushMsgDB() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
			db.open()
					.getDatabaseObj()
					.delete(KeralaDatabaseHelper.TABLE_PUSH_MSG_LIST, null,
							null);
			CommonMethods.prtMsg("Cleared push msg table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The statement text is printed to standard output before it runs.
	 */
	public void updateShopID(String shopIdUpdateQry) {
		System.out.println("The update qry for new shop is :::::123123123"
				+ shopIdUpdateQry);
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor c = null;
		try {
			// Runs the caller's SQL text exactly as given. Any SQLException is logged and
			// swallowed.
			c = db.open().getDatabaseObj().rawQuery(shopIdUpdateQry, null);
			// This getCount is the read that executes the statement; for an UPDATE it reports 0.
			CommonMethods.prtMsg("updated shop id table ::::" + c.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

}
