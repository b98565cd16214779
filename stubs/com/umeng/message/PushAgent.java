// Stand-in for the push service's client: logs the alias it is given.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;

public class PushAgent {
	public static PushAgent getInstance(Context context) {
		return new PushAgent();
	}

	public void addAlias(String alias, String type) throws JSONException {
		Log.i("PushAgent", "alias " + type + " " + alias);
	}
}
