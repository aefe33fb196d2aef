package com.velvirex.billing.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.services.ReminderService;

import java.util.Calendar;

/**
 * The billing reminder: a repeating alarm that runs ReminderService, which puts up the reminder
 * notification. Started when a billing user logs in, cancelled with its notification at logout.
 */
public class NotificationMethod {
	Context context;
	private PendingIntent pendingIntent;

	public NotificationMethod(Context c) {
		context = c;
		Intent alarmIntent = new Intent(context, ReminderService.class);
		// Request code 0 and the same intent give the same PendingIntent on every call, so cancel()
		// stops the alarm that startAlarm() set from another instance.
		pendingIntent = PendingIntent.getService(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * First run at 14:00 today (at once when that has passed), then every 64285 ms, as
	 * TestActivity sets the same reminder from 14:00.
	 */
	public void startAlarm() {
		BillingCommonMethods.prtMsg("Notification alarm start method called ::::::::::");
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Calendar first = Calendar.getInstance();
		first.set(Calendar.HOUR_OF_DAY, 14);
		first.set(Calendar.MINUTE, 0);
		first.set(Calendar.SECOND, 0);
		first.set(Calendar.MILLISECOND, 0);
		manager.setRepeating(AlarmManager.RTC, first.getTimeInMillis(), 64285L, pendingIntent);
	}

	/**
	 * Stops the reminder alarm and takes down the reminder notification.
	 */
	public void cancel() {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		manager.cancel(pendingIntent);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(ReminderService.NOTIFICATION_ID);
	}

}
