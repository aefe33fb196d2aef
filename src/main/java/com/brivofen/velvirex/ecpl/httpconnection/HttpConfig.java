package com.brivofen.velvirex.ecpl.httpconnection;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.velvirex.billing.utils.BillingConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts JSON to the backend. Callers run it off the UI thread and read the HTTP status from
 * BillingConstant.statuscodehttp.
 */
public class HttpConfig {

	/**
	 * Posts data as the JSON body to url and returns the response body, the error body for a
	 * failed status. The status goes to BillingConstant.statuscodehttp; when no response arrives
	 * it is -1, as HttpURLConnection reports it, and the result is "".
	 */
	public String doPostEcpl(String data, String url) {
		String result = "";
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/json");
			con.setRequestProperty("Accept", "application/json");
			OutputStream out = con.getOutputStream();
			out.write(data.getBytes("UTF-8"));
			out.close();

			int status = con.getResponseCode();
			BillingConstant.statuscodehttp = status;
			CommonMethods.prtMsg("HTTP status for " + url + " :::: " + status);
			InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
			if (in != null) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					body.write(buf, 0, n);
				}
				in.close();
				result = body.toString("UTF-8");
			}
		} catch (IOException e) {
			BillingConstant.statuscodehttp = -1;
			e.printStackTrace();
		} finally {
			if (con != null)
				con.disconnect();
		}
		return result;
	}

}
