// Stand-in for the dhroid library: what DhNet does with an answer.
package net.duohuo.dhroid.net;

import android.content.Context;

public abstract class NetTask {
	Context context;

	public NetTask(Context context) {
		this.context = context;
	}

	public void onErray(Response response) {
	}

	public void doInBackground(Response response) {
	}

	public abstract void doInUI(Response response, Integer transfer);
}
