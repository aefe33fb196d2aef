package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Reads the device position from LocationManager: the last GPS fix, else the last network fix.
 * Callers build it with their own Context, call getLocation() and read the coordinates, which stay
 * 0 when there is no fix.
 */
public class GPSService extends Service {

	Context context;
	Location location;
	double latitude = 0.0, longitude = 0.0;
	long time = 0;

	public GPSService(Context context) {
		this.context = context;
	}

	public Location getLocation() {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				if (location == null && lm.isProviderEnabled(provider)) {
					location = lm.getLastKnownLocation(provider);
				}
			}
		} catch (SecurityException e) {
			CommonMethods.prtMsg("No location permission :::" + e.toString());
		}
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			time = location.getTime();
		}
		return location;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public long getTime() {
		return time;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
