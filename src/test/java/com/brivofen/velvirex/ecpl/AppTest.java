package com.brivofen.velvirex.ecpl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import backend.BackendServer;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.velvirex.billing.database.KeralaBillingdb;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in and a mail server on loopback, and drives the app from Login. */
public abstract class AppTest {

	protected GreenMail smtp;

	@Before
	public void startServers() throws Exception {
		// The database singletons outlive Robolectric's per-test app data: each test starts on its own files.
		for (Class<?> c : new Class<?>[] { KeralaDatabaseHelper.class, KeralaBillingdb.class }) {
			Field f = c.getDeclaredField("sInstance");
			f.setAccessible(true);
			f.set(null, null);
		}
		BackendServer.stop();
		BackendServer.start(0);
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort())
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		smtp.start();
		System.setProperty("smtp.host", "127.0.0.1");
		System.setProperty("smtp.port", String.valueOf(smtp.getSmtp().getPort()));
		System.setProperty("smtp.ssl", "false");
		// a device answers the automatic-time setting under both tables; Robolectric keeps them apart
		Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
		// the device's storage, where the bill screens keep their log, at the path they name
		new File("/sdcard").mkdirs();
	}

	@After
	public void stopServers() {
		smtp.stop();
		BackendServer.stop();
	}

	/** Runs the main looper, letting background work answer, until done() holds or 20 s pass. */
	protected static void settle(Supplier<Boolean> done) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.get())
				return;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Opens Login, types the code and password and presses the login button. */
	protected static Login signIn(String code, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.login_empid_txt)).setText(code);
		EditText pwd = (EditText) login.findViewById(R.id.login_pwd_txt);
		pwd.requestFocus();
		shadowOf(login).setCurrentFocus(pwd);
		pwd.setText(password);
		((Button) login.findViewById(R.id.login_loginbtn)).performClick();
		return login;
	}

	/** Scrolls the view into sight and puts a finger down and up on it: the window hands the touch to whichever view takes it. */
	protected static void press(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the activity to start another screen and returns its intent. */
	protected static Intent nextScreen(Activity activity) {
		Intent[] next = new Intent[1];
		settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}
}
