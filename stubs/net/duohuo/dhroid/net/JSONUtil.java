// Stand-in for the dhroid library's JSON helpers: a missing value reads as "" or 0.
package net.duohuo.dhroid.net;

import org.json.JSONObject;

public class JSONUtil {
	public static String getString(JSONObject jo, String key) {
		return jo.optString(key);
	}

	public static int getInt(JSONObject jo, String key) {
		return jo.optInt(key);
	}
}
