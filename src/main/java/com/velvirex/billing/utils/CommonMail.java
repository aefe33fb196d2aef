/*
 * Sends a data message by mail through SendDataMail. dataSend builds the subject and body, calls
 * sendEmail, and only prints the stack trace if sending throws; sendEmail returns the mail
 * object's send result.
 */
package com.velvirex.billing.utils;

import com.brivofen.velvirex.ecpl.utils.SendDataMail;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

public class CommonMail {
	public static void dataSend(String data,String value, String empcode,String fromscreen) {

		String toAdds = "billing@mailer.example";
		String fromAdds = "billing@mailer.example";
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

		SendDataMail mail = new SendDataMail();
		mail.setmFromEmailList("billing@mailer.example");
		mail.setsecurityCode("YOUR_MAIL_PASSWORD");
		// A null or empty subject is replaced by "Subject", while a null or empty message leaves
		// the body unset.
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
