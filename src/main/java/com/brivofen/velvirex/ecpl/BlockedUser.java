package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shown when the server has blocked this user or device: at login, on a "blocked" answer to a
 * post, or on the "@1blocked1@" push. The callers have already stored the "blocked" preference;
 * this screen only tells the user, and its button closes the app's screens.
 */
public class BlockedUser extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blocked_user);
		Button close = (Button) findViewById(R.id.blocked_close_btn);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishAffinity();
			}
		});
	}

	@Override
	public void onBackPressed() {
		finishAffinity();
	}
}
