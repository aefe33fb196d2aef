package com.brivofen.velvirex.ecpl.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BootReceiver extends BroadcastReceiver

{

	boolean is_login = false;
	SharedPreferences pref;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		CommonMethods.prtMsg("The boot receiver method called :::::::::");
		// the app clock of a signed-in user runs on from the time ShutDownReceiver kept
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		is_login = pref.getBoolean("login", false);
		if (is_login)
			getTime(context);
	}

	private boolean getServiceStatus(Context context)
	{
		ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningSer = manager.getRunningServices(20);

		if (runningSer.size() > 0)
		{
			for (Iterator<ActivityManager.RunningServiceInfo> iterator = runningSer.iterator(); iterator.hasNext();)
			{
				ActivityManager.RunningServiceInfo runningServiceInfo = (ActivityManager.RunningServiceInfo) iterator
						.next();
				String serviceName = runningServiceInfo.service.getClassName();
				if (serviceName.equals(PostingService.class.getName()))
				{
					return true;
				}
			}
		}
		return false;
	}

	private boolean getServiceStatus1(Context context)
	{
		ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningSer = manager.getRunningServices(20);
		if (runningSer.size() > 0)
		{
			for (Iterator<ActivityManager.RunningServiceInfo> iterator = runningSer.iterator(); iterator.hasNext();)
			{
				ActivityManager.RunningServiceInfo runningServiceInfo = (ActivityManager.RunningServiceInfo) iterator
						.next();
				String serviceName = runningServiceInfo.service.getClassName();
				if (serviceName.equals(LocationService.class.getName()))
				{
					return true;
				}
			}
		}
		return false;
	}

	private boolean getServiceStatus2(Context context)
	{
		ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningSer = manager.getRunningServices(20);
		if (runningSer.size() > 0)
		{
			for (Iterator<ActivityManager.RunningServiceInfo> iterator = runningSer.iterator(); iterator.hasNext();)
			{
				ActivityManager.RunningServiceInfo runningServiceInfo = (ActivityManager.RunningServiceInfo) iterator
						.next();
				String serviceName = runningServiceInfo.service.getClassName();
				if (serviceName.equals(TimerService.class.getName()))
				{
					return true;
				}
			}
		}
		return false;
	}

	public void getTime(Context context)
	{
		Date d = new Date();
		int hr = d.getHours();
		int min = d.getMinutes();
		int second = d.getSeconds();
		CommonMethods.prtMsg("Hour while gets started :::::"+hr+"Minutes:::::"+min);
		int new_hr =Constant.shut_down_hr - hr;
		int new_min = Constant.shut_down_min - min;
		CommonMethods.prtMsg("Alex time value in milliseconds while starting down ::"+System.currentTimeMillis());
		Constant.server_time_value = String.valueOf(Constant.HOUR + new_hr)+":"+String.valueOf(Constant.MINUTES + new_min)+ ":00";

		CommonManager commonManager = new CommonManager(context);
		long time_value = System.currentTimeMillis();
		long time_value2 = commonManager.getShutDownTime();
		Date date3 = new Date(time_value);
		Date date4 = new Date(time_value2);

		//in milliseconds
		long diff = Math.abs(date3.getTime() - date4.getTime());

		System.out.println("The time diff is ::::"+diff);
		int minDiff = (int) (diff/ (60 * 1000));
		int hourDiff=0;

		if (minDiff >=60)
		{
			hourDiff = minDiff/60;
			minDiff = minDiff%60;
		}

		String db_time = commonManager.getTime("timer");

		String [] toppings = db_time.split(":");

		String hour_value = Arrays.asList(toppings).get(0);
		String min_value = Arrays.asList(toppings).get(1);

		int totalMin = Integer.parseInt(min_value)+minDiff;
		Integer hvalue = Integer.parseInt(hour_value)+hourDiff+totalMin/60;
		Integer mvalue = totalMin%60;

		String final_value = hvalue.toString()+":"+mvalue.toString()+":00";
		// the shutdown hour and minute in Constant do not outlive a reboot: the server time is the kept clock
		Constant.server_time_value = final_value;
		commonManager.UpdateTimerValue(final_value, "timer");
		CommonMethods.prtMsg("The new time value after updated Db is ::::"+final_value);

		if(!getServiceStatus2(context))
		{
			Intent serviceIntent = new Intent(context, TimerService.class);
			context.startService(serviceIntent);
		}
	}
}
