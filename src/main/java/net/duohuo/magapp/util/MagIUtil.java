/*
 * Returns the device's Settings.Secure ANDROID_ID, read through the application context that Ioc
 * holds.
 */
package net.duohuo.magapp.util;

import android.provider.Settings;

import net.duohuo.dhroid.ioc.Ioc;

public class MagIUtil {
	public static String getDeviceId() {
		return Settings.Secure.getString(Ioc.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
