package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.utils.Constant;

/**
 * Started by GCMNotificationIntentService after it stores a pushed message: it leaves the text in
 * Constant.NEW_PUSH_MSG and adds it to push_msg_list. Shows that message on top and every stored
 * message below it. The message shown becomes OLD_PUSH_MSG, so the same push is not taken as new
 * again.
 */
public class PushMessageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_message_activity);
		TextView msg = (TextView) findViewById(R.id.push_msg_txt);
		ListView list = (ListView) findViewById(R.id.push_msg_list);
		Button ok = (Button) findViewById(R.id.push_ok_btn);

		if (Constant.NEW_PUSH_MSG != null) {
			msg.setText(Constant.NEW_PUSH_MSG);
		}
		Constant.OLD_PUSH_MSG = Constant.NEW_PUSH_MSG;

		Constant.push_msg_list = new CommonManager(getApplicationContext()).getPushList();
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Constant.push_msg_list));

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
