/*
 * Records the shutdown point for BootReceiver to resume from. It stores the current hour and
 * minute in Constant, saves the current time in milliseconds as the timer close value, and writes
 * the current TimerService value with ":00" appended as the "timer" row, matching the
 * colon-separated form BootReceiver splits.
 */
package com.brivofen.velvirex.ecpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.Date;

public class ShutDownReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		CommonMethods.prtMsg("ShutDown receiver method called :::::::::::");
		getTime(context);
	}

	public void getTime(Context context)
	{
		Date d = new Date();
		int hr = d.getHours();
		int min = d.getMinutes();
		int second = d.getSeconds();
		Constant.shut_down_hr = hr;
		Constant.shut_down_min = min;
		CommonMethods.prtMsg("Hour while shutting down :::::"+hr+"Minutes:::::"+min);

		CommonManager commonManager = new CommonManager(context);

		commonManager.UpdateTimerCloseValue(System.currentTimeMillis());
		commonManager.UpdateTimerValue(String.valueOf(TimerService.TIMER_VALUE)+":00", "timer");
		CommonMethods.prtMsg("Alex time value in milliseconds while shutting down ::"+System.currentTimeMillis());
	}
}
