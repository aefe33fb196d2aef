package com.brivofen.velvirex.ecpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.receiver.AlarmReceiver;
import com.brivofen.velvirex.ecpl.receiver.LocationAlarmReceiver;
import com.brivofen.velvirex.ecpl.services.AvailableShopsService;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingBillingData;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.ReminderService;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.velvirex.billing.database.KeralaBillingdb;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The receivers and services, driven as the system drives them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobTest extends AppTest {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static final List<ServiceController<?>> running = new ArrayList<>();

	/** Stops the services runStartedServices left running, so that the app clock's timer thread ends with the test. */
	@After
	public void stopServices() {
		for (ServiceController<?> s : running)
			s.destroy();
		running.clear();
	}

	/** Takes every service start off the list and runs it as the system would; returns their classes. */
	static List<String> runStartedServices() {
		List<String> ran = new ArrayList<>();
		Intent i;
		while ((i = shadowOf(app()).getNextStartedService()) != null) {
			String name = i.getComponent().getClassName();
			ran.add(name);
			try {
				Class<?> c = Class.forName(name);
				if (IntentService.class.isAssignableFrom(c))
					Robolectric.buildIntentService(c.asSubclass(IntentService.class), i).create().handleIntent().destroy();
				else
					running.add(Robolectric.buildService(c.asSubclass(Service.class), i).create().startCommand(0, 1));
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
		return ran;
	}

	/** Runs the services the sign-in started and waits for the app clock to show the server time the sign-in kept. */
	static String clock() {
		runStartedServices();
		String[] t = new CommonManager(app()).getTime("timer").split(":");
		String clock = String.format("%02d:%02d:%02d", Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]));
		settle(() -> clock.equals(TimerService.BG_TIME_TIMER));
		return clock;
	}

	static ScheduledAlarm alarmFor(Class<?> target) {
		AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
			if (target.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
				return a;
		return null;
	}

	static String one(SQLiteDatabase db, String qry) {
		Cursor c = db.rawQuery(qry, null);
		String v = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return v;
	}

	static SQLiteDatabase ecpl() {
		return KeralaDatabaseHelper.Mydatabase.getInstance(app()).getWritableDatabase();
	}

	static SQLiteDatabase billing() {
		return KeralaBillingdb.Mydatabase.getInstance(app()).getWritableDatabase();
	}

	static void setGps(double lat, double lng) {
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(l);
	}

	@Test
	public void billingLoginLoadsShopsAndStockTotalsAndSetsTheReminder() {
		nextScreen(signIn("VS101", "vs101pass"));
		billing().delete(KeralaBillingdb.TABLE_DEALER, null, null);
		billing().execSQL("UPDATE ECPLStockdetails SET Total_Qty = NULL");

		List<String> ran = runStartedServices();
		assertTrue(ran.toString(), ran.contains(AvailableShopsService.class.getName()));
		assertTrue(ran.toString(), ran.contains(StockUpdateService.class.getName()));
		// routes 11 and 12 hold four active shops in the seed
		assertEquals("4", one(billing(), "SELECT COUNT(*) FROM EcplBillingDealer"));
		assertEquals("Marine Supermarket", one(billing(), "SELECT retailer_name FROM EcplBillingDealer WHERE retailer_id = '1002'"));
		assertEquals("0", one(billing(), "SELECT COUNT(*) FROM ECPLStockdetails s WHERE Total_Qty IS NULL OR CAST(Total_Qty AS REAL) <> "
				+ "(SELECT SUM(t.stock_qty) FROM ECPLStockdetails t WHERE t.stock_item = s.stock_item AND t.route_id = s.route_id)"));

		ScheduledAlarm reminder = alarmFor(ReminderService.class);
		assertNotNull(reminder);
		assertEquals(64285L, reminder.getIntervalMs());
		// first at 14:00 today, as TestActivity sets it
		assertEquals(LocalDate.now().atTime(14, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), reminder.getTriggerAtMs());
		try {
			reminder.operation.send();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		assertEquals(ReminderService.class.getName(), runStartedServices().get(0));
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(nm).getNotification(ReminderService.NOTIFICATION_ID));
	}

	@Test
	public void shopLoginAlarmPostsThePendingShopDetailsAndClearsThem() {
		nextScreen(signIn("SO201", "so201pass"));
		ScheduledAlarm alarm = alarmFor(AlarmReceiver.class);
		assertNotNull(alarm);
		assertEquals(7200000L, alarm.getIntervalMs());

		ContentValues shop = new ContentValues();
		shop.put("shop_id", "0");
		shop.put("shop_name", "Kaloor Fresh Mart");
		shop.put("shop_address", "Stadium Road");
		shop.put("route_name", "Kaloor");
		shop.put("route_id", "11");
		shop.put("area_Id", "1");
		shop.put("logout_emp_id", "201");
		shop.put("logout_emp_code", "SO201");
		ecpl().insert(KeralaDatabaseHelper.TABLE_SHOP_DETAILS, null, shop);

		try {
			alarm.operation.send();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(runStartedServices().contains(PostingService.class.getName()));
		settle(() -> "0".equals(one(ecpl(), "SELECT COUNT(*) FROM shop_details")));
		assertEquals("0", one(ecpl(), "SELECT COUNT(*) FROM shop_details"));
		String routes = new HttpConfig().doPostEcpl("{\"emp_code\":\"SO201\"}", WebConfig.ROUTE_LIST_URL);
		assertTrue(routes, routes.contains("Kaloor Fresh Mart"));
	}

	@Test
	public void networkBackPostsTheLocationAndThePendingBill() {
		nextScreen(signIn("VS101", "vs101pass"));
		String clock = clock();
		setGps(9.9816, 76.2999);
		ContentValues bill = new ContentValues();
		bill.put("bill_id", "VS101_TEST001");
		bill.put("itemname", "[]");
		bill.put("offeritemname", "[]");
		bill.put("routeid", "11");
		bill.put("shopid", "1001");
		bill.put("empcode", "VS101");
		bill.put("empid", "101");
		bill.put("billmode", "auto");
		bill.put("orderdate", String.valueOf(System.currentTimeMillis()));
		billing().insert(KeralaBillingdb.TABLE_BILL_ITEMS, null, bill);

		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		List<String> ran = runStartedServices();
		assertTrue(ran.toString(), ran.contains(PostingBillingData.class.getName()));
		assertTrue(ran.toString(), ran.contains(LocationService.class.getName()));

		assertEquals("0", one(billing(), "SELECT COUNT(*) FROM billitems"));
		String kept = new HttpConfig().doPostEcpl("{\"billNo\":\"VS101_TEST001\"}", WebConfig.DATE_BILL);
		assertTrue(kept, kept.contains("\"isSuccess\""));
		assertEquals("0", one(ecpl(), "SELECT COUNT(*) FROM location"));
		String locations = new HttpConfig().doPostEcpl("{\"emp_code\":\"VS101\"}", WebConfig.LOCATION_POST_URL);
		assertTrue(locations, locations.contains("9.9816") && locations.contains("76.2999"));
		assertTrue(locations, locations.contains("\"time\":\"" + clock + "\""));
	}

	@Test
	public void locationAlarmKeepsTheFixWhenTheServerRefusesIt() {
		// VS103 is blocked: the stand-in refuses his points, so they stay for the next run
		com.brivofen.velvirex.ecpl.utils.Constant.emp_code = "VS103";
		setGps(10.0, 76.0);
		app().sendBroadcast(new Intent(app(), LocationAlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LocationService.class.getName(), runStartedServices().get(0));
		assertEquals("1", one(ecpl(), "SELECT COUNT(*) FROM location"));
		assertEquals("10.0", one(ecpl(), "SELECT lati FROM location"));
	}

	@Test
	public void shutdownKeepsTheClockForTheNextStart() {
		nextScreen(signIn("SO201", "so201pass"));
		String clock = clock();
		long before = System.currentTimeMillis();
		app().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		shadowOf(Looper.getMainLooper()).idle();
		CommonManager m = new CommonManager(app());
		assertTrue(m.getShutDownTime() >= before && m.getShutDownTime() <= System.currentTimeMillis());
		assertEquals(clock.substring(0, 5) + ":00", m.getTime("timer"));

		// the phone stays off for an hour: the clock goes on by one hour
		m.UpdateTimerCloseValue(System.currentTimeMillis() - 3600000);
		stopServices();
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals((Integer.parseInt(clock.substring(0, 2)) + 1) + ":" + Integer.parseInt(clock.substring(3, 5)) + ":00", m.getTime("timer"));
		assertEquals(m.getTime("timer"), Constant.server_time_value);
		assertTrue(runStartedServices().contains(TimerService.class.getName()));
	}
}
