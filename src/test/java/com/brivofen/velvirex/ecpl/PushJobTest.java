package com.brivofen.velvirex.ecpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.pushmessages.GCMNotificationIntentService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: a push message from the GCM broadcast to the notification and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends AppTest {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Sends the push as GCM delivers it and runs the service the receiver starts (it works 15 s). */
	static void push(String message) {
		Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE");
		gcm.putExtra("message", message);
		app().sendBroadcast(gcm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(GCMNotificationIntentService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildIntentService(GCMNotificationIntentService.class, service).create().handleIntent();
	}

	@Test
	public void pushedMessageIsNotifiedStoredAndShown() {
		nextScreen(signIn("SO201", "so201pass"));
		push("Visit Marine Supermarket today");

		Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(GCMNotificationIntentService.NOTIFICATION_ID);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Home.class.getName(), open.getComponent().getClassName());
		Robolectric.buildActivity(Home.class, open).setup();

		Intent shown = shadowOf(app()).getNextStartedActivity();
		assertEquals(PushMessageActivity.class.getName(), shown.getComponent().getClassName());
		PushMessageActivity screen = Robolectric.buildActivity(PushMessageActivity.class, shown).setup().get();
		assertEquals("Visit Marine Supermarket today", ((TextView) screen.findViewById(R.id.push_msg_txt)).getText().toString());
		ListView stored = (ListView) screen.findViewById(R.id.push_msg_list);
		assertEquals(1, stored.getAdapter().getCount());
		assertEquals("Visit Marine Supermarket today", stored.getAdapter().getItem(0));
	}

	@Test
	public void blockedPushWithNoPendingShopBlocksTheUser() {
		nextScreen(signIn("SO201", "so201pass"));
		push("@1blocked1@");

		assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("blocked", false));
		Intent next = shadowOf(app()).getNextStartedActivity();
		assertEquals(BlockedUser.class.getName(), next.getComponent().getClassName());
		BlockedUser blocked = Robolectric.buildActivity(BlockedUser.class, next).setup().get();
		blocked.findViewById(R.id.blocked_close_btn).performClick();
		assertTrue(blocked.isFinishing());
	}
}
