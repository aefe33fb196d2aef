/*
 * Reacts to a network-change broadcast by showing a toast with the connection state. When
 * Connectivity reports a connection it starts PostingBillingData and then LocationService; an
 * exception from either start is caught and printed so the receiver still returns normally.
 */
package com.brivofen.velvirex.ecpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingBillingData;
import com.brivofen.velvirex.ecpl.utils.Connectivity;

public class NetworkReceiver extends BroadcastReceiver
{

	public static int TYPE_WIFI = 1;
	public static int TYPE_MOBILE = 2;
	public static int TYPE_NOT_CONNECTED = 0;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Connectivity.isConnected(context))
		{
			Toast.makeText(context, "Network Connected", Toast.LENGTH_SHORT).show();
			System.out.println("net connectde:::::::::");
			try
			{
				Intent billingIntent = new Intent(context, PostingBillingData.class);
				context.startService(billingIntent);

				Intent serviceIntent = new Intent(context, LocationService.class);
				context.startService(serviceIntent);
				System.out.println("testtttt ::::::try ");

			}
			catch (Exception e)
			{
				System.out.println("testtttt :::::: "+e.toString());
			}
		}
		else
		{
			Toast.makeText(context, "Network Not Connected", Toast.LENGTH_SHORT).show();
			System.out.println("net connectde:::::not:::");
		}
	}

}
