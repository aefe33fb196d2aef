package com.velvirex.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.R;

/**
 * Base of the billing screens: a header line whose text each screen sets through head, and the
 * frame R.id.view_content that each screen inflates its own layout into after super.onCreate().
 */
public class Add extends Activity {
	TextView head;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add);
		head = (TextView) findViewById(R.id.add_head);
	}
}
