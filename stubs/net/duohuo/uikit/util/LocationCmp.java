// Stand-in for the uikit library's location component: the device's last known location, or null.
package net.duohuo.uikit.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import net.duohuo.dhroid.ioc.Ioc;

public class LocationCmp {
	public Location getLocation() {
		LocationManager manager = (LocationManager) Ioc.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null) {
				return location;
			}
		}
		return null;
	}
}
