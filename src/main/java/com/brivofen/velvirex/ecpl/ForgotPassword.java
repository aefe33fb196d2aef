/*
 * Checks the typed employee code and the network on the UI thread, then puts the code and IMEI
 * into the data field as JSON and runs postForgotPassword. Its background step posts data, and its
 * result step turns the reply into one line of text in txt_result. The submit button stays
 * disabled while a post is in flight.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened from the Login link. Posts the employee code with the device's IMEI to
 * FORGOT_PASSWORD_URL and shows the backend's answer: its is_success or is_failure text, or the
 * body as it came when it is neither. Back returns to Login, which closed itself on the way here.
 */
public class ForgotPassword extends Activity {

	EditText emp_code_txt;
	TextView txt_result;
	Button btn_submit;
	/**
	 * Holds the JSON body of the pending request between the click and the background post.
	 */
	String data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_password);
		emp_code_txt = (EditText) findViewById(R.id.forgot_empid_txt);
		txt_result = (TextView) findViewById(R.id.forgot_result_txt);
		btn_submit = (Button) findViewById(R.id.forgot_submit_btn);

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so a code of only spaces is refused like an empty one.
				String emp_code = emp_code_txt.getText().toString().trim();
				if (emp_code.length() == 0) {
					Toast.makeText(ForgotPassword.this, "Please enter your employee code", Toast.LENGTH_SHORT).show();
				} else if (!Connectivity.isConnected(ForgotPassword.this)) {
					Toast.makeText(ForgotPassword.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
				} else {
					JSONObject req = new JSONObject();
					try {
						req.put("emp_id", emp_code);
						req.put("imei_no", Constant.Imei_no);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Read by doInBackground on another thread, so it must be set before execute
					// is called.
					data = req.toString();
					// Blocks a second post until onPostExecute enables the button again.
					btn_submit.setEnabled(false);
					new postForgotPassword().execute();
				}
			}
		});
	}

	private class postForgotPassword extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			return new HttpConfig().doPostEcpl(data, WebConfig.FORGOT_PASSWORD_URL);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			btn_submit.setEnabled(true);
			CommonMethods.prtMsg("forgot password result ::::" + result);
			String answer = result;
			// E.g. {"is_success":"Mail sent"} shows "Mail sent"; JSON with neither key, or a body
			// that is not JSON, is shown whole.
			if (CommonMethods.isJSONValid(result)) {
				try {
					JSONObject res = new JSONObject(result);
					if (res.optString("is_success").length() > 0) {
						answer = res.optString("is_success");
					} else if (res.optString("is_failure").length() > 0) {
						answer = res.optString("is_failure");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// doPostEcpl returns "" when no response arrives, and that ends here.
			if (answer == null || answer.length() == 0) {
				answer = "No answer from the server, please try again";
			}
			txt_result.setText(answer);
		}
	}

	@Override
	public void onBackPressed() {
		// Login finished itself when it opened this screen, so a new Login is started instead of
		// just finishing.
		startActivity(new Intent(ForgotPassword.this, Login.class));
		finish();
	}
}
