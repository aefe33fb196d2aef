/*
 * Picks the freshest last-known fix and caches it in preferences. It is built directly with a
 * caller's Context rather than started as a service.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Fuses the last fixes of every enabled provider into the newest one, and keeps it in the
 * preferences "latitude1" and "longitude1" that Login.getFusedLocation reads.
 */
public class FusedLocationService extends Service {

	Context context;

	public FusedLocationService(Context context) {
		this.context = context;
	}

	public Location getLocation() {
		Location best = null;
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// getProviders(true) lists only enabled providers. For example, of fixes stamped 1000
			// and 5000 ms, the one at 5000 is kept, since a later getTime wins.
			for (String provider : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			}
		} catch (SecurityException e) {
			CommonMethods.prtMsg("No location permission :::" + e.toString());
		}
		// Without any fix, the preferences keep their earlier values and null is returned.
		if (best != null) {
			SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(context).edit();
			e.putString("latitude1", String.valueOf(best.getLatitude()));
			e.putString("longitude1", String.valueOf(best.getLongitude()));
			// commit writes synchronously, so the values are stored before the method returns.
			e.commit();
		}
		return best;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
