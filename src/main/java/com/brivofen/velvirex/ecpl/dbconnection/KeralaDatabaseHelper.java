/*
 * Defines the app's SQLite schema as table-name and CREATE TABLE constants, and opens the database
 * file named by DB_NAME at schema version DB_VERSION. Each open() builds a fresh Mydatabase and
 * stores it and its writable database in the static fields mydata and sqldb, so every
 * KeralaDatabaseHelper instance shares whatever the latest open() produced. The
 * getWritableDatabase call inside open() is what makes SQLiteOpenHelper run onCreate on a new
 * file, or onUpgrade when the stored version is lower. Callers call open(), then use
 * getDatabaseObj(), then close().
 */
package com.brivofen.velvirex.ecpl.dbconnection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KeralaDatabaseHelper {
	/**
	 * Lazily built singleton returned by Mydatabase.getInstance; open() does not go through it and
	 * makes its own helper instead.
	 */
	private static Mydatabase sInstance;
	/**
	 * Helper created by the most recent open(); close() closes this one, whichever instance calls
	 * close().
	 */
	public static Mydatabase mydata;
	/**
	 * Writable database from the most recent open(), handed out by getDatabaseObj(); because the
	 * field is static, every instance sees the same one.
	 */
	public static SQLiteDatabase sqldb;
	public static final String DB_NAME = "K_ECPL";
	/**
	 * Raising this number makes the next open() on an existing install run onUpgrade, which drops
	 * and recreates every table, so all stored rows are lost.
	 */
	public static final int DB_VERSION = 7;

	public static final String TABLE_SHOP_DETAILS = "shop_details";
	public static final String TABLE_STORED_SHOP_DETAILS = "stored_shop_details";
	public static final String TABLE_LOCATION = "location";
	public static final String TABLE_LOGIN = "login";
	public static final String TABLE_USER = "user";
	public static final String TABLE_SHOP_LIST = "shop_list";
	public static final String TABLE_DRAFTS_DETAILS = "draft_shop";
	public static final String TABLE_PHNO = "phno_list";
	public static final String TABLE_ROUTE_LIST = "route_list";
	public static final String TABLE_PUSH_MSG_LIST = "push_msg_list";
	public static final String TABLE_TIME_VALUE = "time_value";
	public static final String TABLE_ROUTE_DATAS = "route_datas";
	public static final String TABLE_AREA_LIST = "area_list";

	/**
	 * Each row is one position fix, with its coordinates and timestamp all stored as text.
	 */
	public static final String CREATE_TABLE_LOCATION = "CREATE TABLE IF NOT EXISTS location (id integer primary key autoincrement,lati text , "
			+ "longi text , time text);";

	/**
	 * Unlike stored_shop_details, this table also has the logout employee id and code, category
	 * and mailid columns.
	 */
	public static final String CREATE_TABLE_SHOP_DETAILS = "CREATE TABLE IF NOT EXISTS shop_details (id integer primary key autoincrement," +
					"shop_id text , shop_name text , owner_name text , shop_desc text , shop_address text , contact_num text , pincode text , " +
					"route_name text , route_id text , area_Id text , area_Name text , role text , city text , state text , country text , " +
					"chain text , is_send_status text , photo_string text , shop_lati text , shop_longi text , tinno text , time text , " +
					"logout_emp_id text ,  logout_emp_code text  " +
					",category text , mailid text);";

	public static final String CREATE_TABLE_STOREDSHOP_DETAILS = "CREATE TABLE IF NOT EXISTS stored_shop_details (id integer primary key autoincrement," +
					"shop_id text , shop_name text , owner_name text , shop_desc text , shop_address text , contact_num text , pincode text , " +
					"route_name text , route_id text , area_Id text , area_Name text , role text , city text , state text , country text , " +
					"chain text , is_send_status text , photo_string text , shop_lati text , shop_longi text , tinno text , time text);";

	public static final String CREATE_TABLE_LOGIN = "CREATE TABLE IF NOT EXISTS login (id integer primary key autoincrement,logged_in text , "
			+ "registered text );";
	public static final String CREATE_TABLE_PHNO = "CREATE TABLE IF NOT EXISTS phno_list (id integer primary key autoincrement,ph_no text);";
	/**
	 * Same columns as shop_details, plus unique_time.
	 */
	public static final String CREATE_TABLE_DRAFTS_DETAILS = "CREATE TABLE IF NOT EXISTS draft_shop (id integer primary key autoincrement," +
					"shop_id text , shop_name text , owner_name text , shop_desc text , shop_address text , contact_num text , pincode text ," +
					" route_name text , route_id text , area_Id text , area_Name text , role text , city text , state text , country text , " +
					"chain text , is_send_status text , photo_string text , shop_lati text , shop_longi text , tinno text , unique_time text , " +
					"time text, logout_emp_id text ,  logout_emp_code text , category text , mailid text);";
	public static final String CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS user (id integer primary key autoincrement,emp_name "
			+ "text , emp_code text , emp_id text ,"
			+ " territory_id text , route_id text , app_logout_time text , office_close_time text , timer_value text , server_time text , "
			+ "city text , state text , role text , country text , imei_no text , "
			+ "version_no text , shop_post_interval long , location_post_interval long , admin_num text , sent_count text , "
			+ "logout_emp_code text , logout_emp_id text , time text);";

	/**
	 * updated_time_value is declared long, a type name SQLite gives NUMERIC affinity.
	 * CommonManager reads it back with getLong in getShutDownTime and as text in
	 * getTime("shutdown").
	 */
	public static final String CREATE_TABLE_TIME_VALUE = "CREATE TABLE IF NOT EXISTS time_value (id integer primary key autoincrement,close_time text , "
			+ "timer_value text , updated_time_value long);";

	public static final String CREATE_TABLE_SHOP_LIST = "CREATE TABLE IF NOT EXISTS shop_list (id integer primary key autoincrement,shop_id "
			+ "text , shop_name text , owner_name text , shop_desc text ,"
			+ " shop_address text , contact_num text , pincode text , route_id text , tinno text , phone_numb text , "
			+ "area_Id text , category text , mailid text);";

	/**
	 * Holds one text value per row; CommonManager.queryRouteListDB returns the value of the last
	 * row it reads.
	 */
	public static final String CREATE_TABLE_ROUTE = "CREATE TABLE IF NOT EXISTS route_list (id integer primary key autoincrement,route_list text );";
	public static final String CREATE_TABLE_ROUTE_DATAS = "CREATE TABLE IF NOT EXISTS route_datas (id integer primary key autoincrement,"
			+ "route_id text ,area_Id text , route_name text );";
	public static final String CREATE_TABLE_PUSH_MSG = "CREATE TABLE IF NOT EXISTS push_msg_list (id integer primary key autoincrement,push_list text );";
	public static final String CREATE_TABLE_AREA_LIST = "CREATE TABLE IF NOT EXISTS  area_list (id integer primary key autoincrement,area_Id "
			+ "text , area_Name text);";

	Context context;

	public KeralaDatabaseHelper(Context ct) {
		this.context = ct;
	}

	public KeralaDatabaseHelper open() {

		// A new helper is made on every call, and it replaces the reference held in mydata.
		mydata = new Mydatabase(context, DB_NAME, null, DB_VERSION);
		// This call creates the file and runs onCreate on first use, or runs onUpgrade when the
		// stored version is below DB_VERSION. It throws SQLiteException if the database cannot be
		// opened for writing.
		sqldb = mydata.getWritableDatabase();
		return this;
	}

	/**
	 * Returns the static sqldb, so the result is null until some instance has called open().
	 */
	public SQLiteDatabase getDatabaseObj() {
		return sqldb;
	}

	/**
	 * Closes the helper held in the static mydata, which closes its database; calling this before
	 * any open() throws NullPointerException.
	 */
	public void close() {
		mydata.close();
	}

	/**
	 * SQLiteOpenHelper subclass that creates the schema and handles upgrades by dropping and
	 * recreating every table.
	 */
	public static class Mydatabase extends SQLiteOpenHelper {

		public Mydatabase(Context context, String name,
						  SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Synchronized so that concurrent first calls create only one instance; only the
		 * application context is kept in the static field.
		 */
		public static synchronized Mydatabase getInstance(Context c) {
			if (sInstance == null) {
				sInstance = new Mydatabase(c.getApplicationContext());
			}
			return sInstance;
		}

		private Mydatabase(Context context) {
			super(context, KeralaDatabaseHelper.DB_NAME, null,
					KeralaDatabaseHelper.DB_VERSION);

		}

		/**
		 * Runs only when the database file is new, or when called from onUpgrade; IF NOT EXISTS
		 * lets each statement succeed when the table already exists.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_LOCATION);
			db.execSQL(CREATE_TABLE_SHOP_DETAILS);
			db.execSQL(CREATE_TABLE_LOGIN);
			db.execSQL(CREATE_TABLE_USER);
			db.execSQL(CREATE_TABLE_ROUTE);
			db.execSQL(CREATE_TABLE_PUSH_MSG);
			db.execSQL(CREATE_TABLE_TIME_VALUE);
			db.execSQL(CREATE_TABLE_SHOP_LIST);
			db.execSQL(CREATE_TABLE_ROUTE_DATAS);
			db.execSQL(CREATE_TABLE_AREA_LIST);
			db.execSQL(CREATE_TABLE_STOREDSHOP_DETAILS);
			db.execSQL(CREATE_TABLE_DRAFTS_DETAILS);
			db.execSQL(CREATE_TABLE_PHNO);

		}

		/**
		 * Drops all thirteen tables created in onCreate and recreates them empty, whatever the old
		 * and new versions are. A table added to onCreate needs a matching drop here, or it keeps
		 * its old schema after an upgrade.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drop older table if existed
			db.execSQL("Drop table if exists location");
			db.execSQL("Drop table if exists shop_details");
			db.execSQL("Drop table if exists login");
			db.execSQL("Drop table if exists user");
			db.execSQL("Drop table if exists route_list");
			db.execSQL("Drop table if exists push_msg_list");
			db.execSQL("Drop table if exists time_value");
			db.execSQL("Drop table if exists shop_list");
			db.execSQL("Drop table if exists route_datas");
			db.execSQL("Drop table if exists area_list");
			db.execSQL("Drop table if exists stored_shop_details");
			db.execSQL("Drop table if exists draft_shop");
			db.execSQL("Drop table if exists phno_list");
			onCreate(db);

		}
	}

}
