package com.brivofen.velvirex.ecpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * The location alarm (MenuScreen, CommonMethods.startLocationAlarm): records and posts the
 * current position through LocationService.
 */
public class LocationAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonMethods.prtMsg("Location alarm receiver called :::::::::");
		context.startService(new Intent(context, LocationService.class));
	}
}
