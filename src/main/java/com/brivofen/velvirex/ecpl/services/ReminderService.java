package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.velvirex.billing.MenuScreen;

/**
 * Fired by TestActivity's repeating alarm once the day's selling hours are over: until the end of
 * sale is done (preference "endsale"), it notifies the salesman to sync and end the sale; the
 * notification opens MenuScreen.
 */
public class ReminderService extends IntentService {

	public static final int NOTIFICATION_ID = 2;

	public ReminderService() {
		super("ReminderService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("endsale", false)) {
			return;
		}
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MenuScreen.class),
				PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder b = new NotificationCompat.Builder(this)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle("ECPL Reminder")
				.setContentText("Time's up! Please sync and end today's sale")
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, b.getNotification());
	}
}
