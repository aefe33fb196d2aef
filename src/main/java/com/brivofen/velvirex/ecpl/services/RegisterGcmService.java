package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.json.JSONObject;

/**
 * Registers the device with GCM under GOOGLE_PROJECT_ID and posts the registration id with the
 * logged-in employee to REGISTER_URL, so that the server can push messages to it.
 */
public class RegisterGcmService extends IntentService {

	public RegisterGcmService() {
		super("RegisterGcmService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			String reg_id = GoogleCloudMessaging.getInstance(this).register(Constant.GOOGLE_PROJECT_ID);
			JSONObject req = new JSONObject();
			req.put("emp_code", Constant.emp_code);
			req.put("emp_id", Constant.Emp_Id);
			req.put("imei_no", Constant.Imei_no);
			req.put("reg_id", reg_id);
			String res = new HttpConfig().doPostEcpl(req.toString(), WebConfig.REGISTER_URL);
			CommonMethods.prtMsg("GCM registration result ::::" + res);
		} catch (Exception e) {
			CommonMethods.prtMsg("GCM registration failed ::::" + e.toString());
		}
	}
}
