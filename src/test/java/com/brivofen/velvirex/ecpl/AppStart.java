/*
 * Walks the app as a user would, from the launcher through sign-in, and prints a text picture of
 * each screen it reaches to the real standard output, while the app's own output and errors are
 * muted. start drives the screens in order. print and collect turn a view tree into a list of its
 * visible texts. activityClass turns a started intent back into a class Robolectric can build. The
 * servers, the sign-in and the waiting come from AppTest.
 */
package com.brivofen.velvirex.ecpl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvirex.billing.SaleandShop;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the launcher Login against the backend stand-in, signs in with the seed user
 * given by -Dlogin.code and -Dlogin.password (a billing user by default) and prints each screen it
 * reaches with its title and visible texts. Run it as the README says; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTest {

	/**
	 * These are kept before start swaps System.out and System.err, so print still reaches the
	 * console and the finally block can restore both.
	 */
	private final PrintStream screens = System.out;
	private final PrintStream errors = System.err;

	@Test
	public void start() {
		// From here on, everything the app prints goes to a stream that drops it, stack traces on
		// System.err included, so only print's lines show.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		System.setErr(System.out);
		try {
			Login login = Robolectric.buildActivity(Login.class).setup().get();
			print(login, "", login.getWindow().getDecorView());
			login = signIn(System.getProperty("login.code", "VS101"), System.getProperty("login.password", "vs101pass"));
			// A null intent means sign-in opened no other screen within settle's 20 s, as after a
			// wrong password. The login screen is then printed again, with whatever error it
			// shows, and the run ends.
			Intent next = nextScreen(login);
			if (next == null) {
				print(login, "", login.getWindow().getDecorView());
				return;
			}
			Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
			print(screen, "", screen.getWindow().getDecorView());
			// Only the billing home is taken one step further: closing its sale popup is what
			// opens the menu screen.
			if (screen instanceof SaleandShop) {
				screen.findViewById(R.id.saleimageButton).performClick();
				// The popup appears only after background work answers, so the run waits for it
				// before reading its content view.
				settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
				PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
				print(screen, " popup", popup.getContentView());
				popup.getContentView().findViewById(R.id.btn_close_popup).performClick();
				next = shadowOf(screen).getNextStartedActivity();
				Activity menu = Robolectric.buildActivity(activityClass(next), next).setup().get();
				print(menu, "", menu.getWindow().getDecorView());
			}
		} finally {
			System.setOut(screens);
			System.setErr(errors);
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The target screen's class is rebuilt from the intent's component name. A name that
			// can't be loaded fails the run; it is not skipped.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void print(Activity activity, String part, View root) {
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		screens.println("== " + activity.getClass().getSimpleName() + part + " (" + activity.getTitle() + ")" + texts);
	}

	private static void collect(View view, StringBuilder texts) {
		// Hidden and gone views are left out, together with all their children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty EditText shows its hint in brackets, so a field with the hint Password
			// prints as [Password]. Any other TextView with empty text gives an empty string,
			// which the trim check below drops.
			String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString()
					: "[" + text.getHint() + "]";
			if (shown.trim().length() > 0)
				texts.append("\n   ").append(shown.trim().replace('\n', ' '));
		}
		// The walk is depth-first in child order, so the texts come out in the order the layout
		// lists them.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}
}
