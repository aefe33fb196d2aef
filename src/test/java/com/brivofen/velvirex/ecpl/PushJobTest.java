/*
 * Plays push messages the way a GCM delivery arrives and follows what they cause. An ordinary
 * message gives a notification that opens Home, and Home then shows PushMessageActivity with the
 * stored message. The block message first gets a pending shop edit posted and then blocks the
 * user. push sends the broadcast, checks that the receiver started GCMNotificationIntentService
 * and runs that service once. The block test builds its pending edit by walking the billing user
 * through the shop screens while the network is off.
 */
package com.brivofen.velvirex.ecpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pushmessages.GCMNotificationIntentService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.velvirex.billing.ProductivityTracker;
import com.velvirex.billing.SaleJobTest;
import com.velvirex.billing.SaleandShop;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message from the GCM broadcast to the notification and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends AppTest {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Sends the push as GCM delivers it and runs the service the receiver starts (it works 15 s). */
	public static void push(String message) {
		Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE");
		gcm.putExtra("message", message);
		// Earlier starts are cleared, so the next recorded start can only be the one this push
		// caused.
		shadowOf(app()).clearStartedServices();
		app().sendBroadcast(gcm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(GCMNotificationIntentService.class.getName(), service.getComponent().getClassName());
		// handleIntent runs on the test thread, so push returns only after the service's work is
		// done.
		Robolectric.buildIntentService(GCMNotificationIntentService.class, service).create().handleIntent();
	}

	@Test
	public void pushedMessageIsNotifiedStoredAndShown() {
		nextScreen(signIn("SO201", "so201pass"));
		push("Visit Marine Supermarket today");

		Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(GCMNotificationIntentService.NOTIFICATION_ID);
		// The notification's tap intent is read from its PendingIntent without sending it.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Home.class.getName(), open.getComponent().getClassName());
		// Opening Home with that intent makes it start PushMessageActivity, which is read below
		// from the app's started activities.
		Robolectric.buildActivity(Home.class, open).setup();

		Intent shown = shadowOf(app()).getNextStartedActivity();
		assertEquals(PushMessageActivity.class.getName(), shown.getComponent().getClassName());
		PushMessageActivity screen = Robolectric.buildActivity(PushMessageActivity.class, shown).setup().get();
		assertEquals("Visit Marine Supermarket today", ((TextView) screen.findViewById(R.id.push_msg_txt)).getText().toString());
		ListView stored = (ListView) screen.findViewById(R.id.push_msg_list);
		// A single stored entry shows the message was kept once.
		assertEquals(1, stored.getAdapter().getCount());
		assertEquals("Visit Marine Supermarket today", stored.getAdapter().getItem(0));
	}

	@Test
	public void blockedPushPostsTheBillingUsersPendingShopThenBlocksHim() {
		SaleandShop sale = SaleJobTest.open(SaleandShop.class, nextScreen(signIn("VS101", "vs101pass")));
		// Only the PostingService starts left by sign-in are run. Any other start is taken off the
		// list and dropped.
		for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null;)
			if (i.getComponent().getClassName().equals(PostingService.class.getName()))
				Robolectric.buildService(PostingService.class, i).create().startCommand(0, 1);
		// a shop edit made offline waits in shop_details
		sale.findViewById(R.id.shopimageButton).performClick();
		Home home = SaleJobTest.open(Home.class, nextScreen(sale));
		press(home.findViewById(R.id.home_update_shop_btn));
		ProductivityTracker pt = SaleJobTest.open(ProductivityTracker.class, nextScreen(home));
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_route_edit), "Kaloor");
		SaleJobTest.pick((AutoCompleteTextView) pt.findViewById(R.id.pt_shop_name_edit), "Marine Supermarket");
		pt.findViewById(R.id.pt_print_but_mak).performClick();
		UpdateShopDetails update = SaleJobTest.open(UpdateShopDetails.class, nextScreen(pt));
		((EditText) update.findViewById(R.id.update_owner_name)).setText("Abdul Rahman K");
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// While there is no active network the submit keeps the edit locally instead of posting
		// it. The saved network is put back right after, so later posting can reach the backend.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		press(update.findViewById(R.id.update_submit_btn));
		shadowOf(cm).setActiveNetworkInfo(online);
		assertEquals(Home.class.getName(), nextScreen(update).getComponent().getClassName());
		// Exactly one pending shop record waits before the first push.
		assertEquals(1, new ShopData(app()).collectData().size());

		// the first block posts the edit, the next one blocks
		push("@1blocked1@");
		// The posting that the first block message sets off runs in the background, so the test
		// polls the routes until the backend shows the new owner name.
		String[] routes = new String[1];
		settle(() -> (routes[0] = new HttpConfig().doPostEcpl("{\"emp_code\":\"VS101\"}", WebConfig.ROUTE_LIST_URL))
				.contains("\"retailerOwnerName\":\"Abdul Rahman K\""));
		assertTrue(routes[0], routes[0].contains("\"retailerOwnerName\":\"Abdul Rahman K\""));
		push("@1blocked1@");

		// The block is stored as the blocked flag in the default shared preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("blocked", false));
		Intent next = shadowOf(app()).getNextStartedActivity();
		assertEquals(BlockedUser.class.getName(), next.getComponent().getClassName());
		BlockedUser blocked = Robolectric.buildActivity(BlockedUser.class, next).setup().get();
		// The close button must finish the BlockedUser screen.
		blocked.findViewById(R.id.blocked_close_btn).performClick();
		assertTrue(blocked.isFinishing());
	}
}
