// Stand-in for the statistics service: logs the user it is told of.
package net.duohuo.magstatistics;

import android.util.Log;

public class MagStatistics {
	public static MagStatistics get() {
		return new MagStatistics();
	}

	public void registUser(String uid, String name, String faceurl) {
		Log.i("MagStatistics", "user " + uid + " " + name + " " + faceurl);
	}
}
