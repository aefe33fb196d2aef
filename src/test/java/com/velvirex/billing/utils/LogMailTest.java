package com.velvirex.billing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.brivofen.velvirex.ecpl.AppTest;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;

import jakarta.mail.BodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogMailTest extends AppTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** The bill screens zip their log as ecplzip.zip; a "Request for logfile" push mails it like this. */
	@Test
	public void logFileMailCarriesTheZippedLog() throws Exception {
		File log = dir.newFile("ecpl.txt");
		Files.write(log.toPath(), "bill B-1 printed\n".getBytes(StandardCharsets.UTF_8));
		String zip = new File(dir.getRoot(), "ecplzip.zip").getPath();
		new Compress(new String[] { log.getPath() }, zip).zip();

		assertTrue(CommonLogMail.sendEmail("user1@mail.example", "user2@mail.example", "LogFile of VS101",
				"Request for LogFile", zip));
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("LogFile of VS101", mail.getSubject());
		assertEquals("user1@mail.example", mail.getAllRecipients()[0].toString());
		BodyPart part = new MimeMultipart(new ByteArrayDataSource(mail.getRawInputStream(), mail.getContentType())).getBodyPart(0);
		assertEquals("ecplzip.zip", part.getFileName());
		ZipInputStream in = new ZipInputStream(part.getInputStream());
		ZipEntry entry = in.getNextEntry();
		assertEquals("ecpl.txt", entry.getName());
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] b = new byte[256];
		for (int n; (n = in.read(b)) > 0;)
			text.write(b, 0, n);
		assertEquals("bill B-1 printed\n", text.toString("UTF-8"));
	}

	/** End of day sends every endsale row; a sync sends only the pending cancels that know their route. */
	@Test
	public void endOfDayAndCancelRowsAreCollected() {
		KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
		ContentValues end = new ContentValues();
		end.put("cancelbillno", "B-7");
		end.put("cancelrouteid", "11");
		end.put("cancelempid", "101");
		db.open().getDatabaseObj().insert("endsale", null, end);
		for (String route : new String[] { "11", "null", " " }) {
			ContentValues cancel = new ContentValues();
			cancel.put("cancelsyncbill", "B-" + route.trim());
			cancel.put("cancelsyncrouteid", route);
			cancel.put("cancelempid", "101");
			db.open().getDatabaseObj().insert("cancelsync", null, cancel);
		}
		db.close();

		// as posted: END_SALE's endofdaylist and the sync's billCancelDtos
		assertEquals("[{\"billNo\":\"B-7\",\"empid\":\"101\",\"routeId\":\"11\"}]",
				new Gson().toJson(new EndData(RuntimeEnvironment.getApplication()).collectData()));
		assertEquals("[{\"billNo\":\"B-11\",\"empid\":\"101\",\"route_id\":\"11\"}]",
				new Gson().toJson(new CancelbillData(RuntimeEnvironment.getApplication()).collectData()));
	}
}
