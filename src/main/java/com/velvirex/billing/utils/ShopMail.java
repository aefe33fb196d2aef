package com.velvirex.billing.utils;

import com.brivofen.velvirex.ecpl.utils.WebConfig;

/**
 * Mails a problem with a bill (for example a duplicate bill number) through CommonMail's sender.
 */
public class ShopMail {

	/**
	 * billno names the bill, empcode the salesman and msg what went wrong. Failures are printed
	 * and dropped, as in CommonMail.
	 */
	public static void dataSend(String data, String billno, String empcode, String msg) {

		String toAdds = "billing@mailer.example";
		String sub = " ROI ::" + empcode + " bill " + billno + " " + data;
		String body = WebConfig.TEST_IP + data + " bill no is::::   " + billno + "\n" + msg;
		try {
			CommonMail.sendEmail(toAdds, toAdds, sub, body, null);
		} catch (Exception es) {
			es.printStackTrace();
		}
	}

}
