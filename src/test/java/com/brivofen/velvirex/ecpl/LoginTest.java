package com.brivofen.velvirex.ecpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.SaleandShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

	@Test
	public void billingUserReachesTheSalePopupAndTheMenu() {
		Login login = signIn("VS101", "vs101pass");
		Intent next = nextScreen(login);
		assertEquals(SaleandShop.class.getName(), next.getComponent().getClassName());

		SaleandShop home = Robolectric.buildActivity(SaleandShop.class, next).setup().get();
		home.findViewById(R.id.saleimageButton).performClick();
		settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertNotNull(popup.getContentView().findViewById(R.id.todaysale));
		((Button) popup.getContentView().findViewById(R.id.btn_close_popup)).performClick();
		assertEquals(MenuScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shopUserLandsOnHome() {
		Login login = signIn("SO201", "so201pass");
		assertEquals(Home.class.getName(), nextScreen(login).getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsTheBackendsAnswerAndStays() {
		Login login = signIn("VS101", "wrong");
		TextView error = (TextView) login.findViewById(R.id.login_errortxt);
		settle(() -> error.getText().length() > 0);
		assertEquals("Password Incorrect", error.getText().toString());
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_error).getVisibility());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyPasswordIsRefusedBeforeAnyPost() {
		Login login = signIn("VS101", "");
		assertEquals("Please enter the details", ShadowToast.getTextOfLatestToast());
		assertTrue(login.findViewById(R.id.login_loginbtn).isEnabled());
	}

	@Test
	public void unreachableServerLetsTheUserTryAgain() {
		BackendServer.stop();
		Login login = signIn("VS101", "vs101pass");
		settle(() -> "Please check your Network Connection".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Please check your Network Connection", ShadowToast.getTextOfLatestToast());
		assertTrue(login.findViewById(R.id.login_loginbtn).isEnabled());
	}

	@Test
	public void aStartOfflineHoldsTheLoginUntilTheNextOnlineStartHasSentTheData() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		Login offline = Robolectric.buildActivity(Login.class).setup().get();
		assertFalse(offline.findViewById(R.id.login_loginbtn).isEnabled());
		shadowOf(cm).setActiveNetworkInfo(online);
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		settle(() -> login.findViewById(R.id.login_loginbtn).isEnabled());
		assertTrue(login.findViewById(R.id.login_loginbtn).isEnabled());
		assertTrue(login.findViewById(R.id.login_empid_txt).isEnabled());
	}

	@Test
	public void blockedUserReachesBlockedUser() {
		Login login = signIn("VS103", "vs103pass");
		assertEquals(BlockedUser.class.getName(), nextScreen(login).getComponent().getClassName());
	}

	@Test
	public void forgotPasswordPostsAndShowsTheAnswer() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.login_forgotlink).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(ForgotPassword.class.getName(), next.getComponent().getClassName());

		ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class, next).setup().get();
		((EditText) forgot.findViewById(R.id.forgot_empid_txt)).setText("VS101");
		forgot.findViewById(R.id.forgot_submit_btn).performClick();
		TextView result = (TextView) forgot.findViewById(R.id.forgot_result_txt);
		settle(() -> result.getText().length() > 0);
		assertTrue(result.getText().toString().startsWith("Password sent to "));
	}
}
