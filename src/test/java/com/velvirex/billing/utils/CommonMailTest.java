package com.velvirex.billing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonMailTest {

	private GreenMail smtp;

	@Before
	public void startSmtp() {
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort())
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		smtp.start();
		System.setProperty("smtp.host", "127.0.0.1");
		System.setProperty("smtp.port", String.valueOf(smtp.getSmtp().getPort()));
		System.setProperty("smtp.ssl", "false");
	}

	@After
	public void stopSmtp() {
		smtp.stop();
	}

	@Test
	public void dataSendMailsTheDataToTheBillingBox() throws Exception {
		CommonMail.dataSend("login", "ok", "VS101", "Login");
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("ROI ::VS101 Login", mail.getSubject().trim());
		assertEquals("billing@mailer.example", mail.getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getBody(mail).contains("login val is::::   ok"));
	}
}
