package com.velvirex.billing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivofen.velvirex.ecpl.AppTest;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonMailTest extends AppTest {

	@Test
	public void dataSendMailsTheDataToTheBillingBox() throws Exception {
		CommonMail.dataSend("login", "ok", "VS101", "Login");
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("ROI ::VS101 Login", mail.getSubject().trim());
		assertEquals("billing@mailer.example", mail.getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getBody(mail).contains("login val is::::   ok"));
	}

	/** The account comes from the smtp.user and smtp.password settings: a server that checks it takes the mail. */
	@Test
	public void theMailAccountIsTheOneTheSettingsName() throws Exception {
		smtp.stop();
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.setUser("sender@mail.example", "sender@mail.example", "s3cret");
		smtp.start();
		System.setProperty("smtp.port", String.valueOf(smtp.getSmtp().getPort()));
		System.setProperty("smtp.password", "s3cret");
		try {
			CommonMail.dataSend("login", "ok", "VS101", "Login");
			assertTrue(smtp.waitForIncomingEmail(10000, 1));
		} finally {
			System.clearProperty("smtp.password");
		}
	}
}
