// Stand-in for the dhroid library: sees every DhNet answer before its task does.
package net.duohuo.dhroid.net;

import android.content.Context;

public class GlobalHandler {
	public void doInUI(Context context, Response response, Integer transfer) {
	}
}
