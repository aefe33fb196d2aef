package com.brivofen.velvirex.ecpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * The two-hourly alarm of CommonMethods.startAlarm (set at a shop-tracking login): posts the
 * pending shop details through PostingService.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonMethods.prtMsg("Alarm receiver called :::::::::");
		context.startService(new Intent(context, PostingService.class));
	}
}
