/*
 * Shares one partial wake lock through a static field between the receiver and the service it
 * starts, so that the service can release it after handling the message.
 */
package com.brivofen.velvirex.ecpl.pushmessages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Receives a push message and hands it to GCMNotificationIntentService, keeping the device awake
 * until the service calls completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	private static PowerManager.WakeLock wakeLock;

	@Override
	public void onReceive(Context context, Intent intent) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ecpl:push");
		// The 60000 ms timeout releases the lock by itself after a minute, even when
		// completeWakefulIntent is never called.
		wakeLock.acquire(60000);
		Intent service = new Intent(context, GCMNotificationIntentService.class);
		service.putExtras(intent);
		context.startService(service);
	}

	public static boolean completeWakefulIntent(Intent intent) {
		if (wakeLock == null || !wakeLock.isHeld())
			return false;
		wakeLock.release();
		return true;
	}
}
