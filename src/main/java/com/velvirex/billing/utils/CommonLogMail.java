/*
 * Sends a log message by mail through SendLogDataMail. dataSend builds the subject and body from
 * its arguments and calls sendEmail, which sets up the mail object and returns its send result.
 * sendEmail passes failures on to its caller, but dataSend catches them and only prints the stack
 * trace.
 */
package com.velvirex.billing.utils;

import com.brivofen.velvirex.ecpl.utils.SendLogDataMail;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

public class CommonLogMail {
	public static void dataSend(String data,String value, String empcode,String fromscreen) {

		String toAdds = "logs@mailer.example";
		String fromAdds = "logs@mailer.example";
		// For empcode "E7" and fromscreen "Bill", the subject becomes " ROI ::E7 Bill".
		String sub = " ROI ::" + empcode + " "+fromscreen;
		

		String msg = WebConfig.TEST_IP +data+" val is::::   "+value;
		try {
			sendEmail(toAdds, fromAdds, sub, msg, null);

		} catch (Exception es) {

			es.printStackTrace();
		}
	}

	public static boolean sendEmail(String to, String from, String subject,
			String message, String attachements) throws Exception {

		SendLogDataMail mail = new SendLogDataMail();
		mail.setmFromEmailList("logs@mailer.example");
		mail.setsecurityCode("YOUR_MAIL_PASSWORD");
		if (subject != null && subject.length() > 0)
			mail.setmSubjectContent(subject);
		else
			mail.setmSubjectContent("Subject");
		if (message != null && message.length() > 0)
			mail.setBody(message);
		mail.setmToEmailList(new String[] { to });
		if (attachements != null) {
			System.out.println("The image file path in attachment is ::::"
					+ attachements);
			mail.setmFilePath(attachements);
		}
		return mail.sendReadDataEmail();
	}
}
