// Stand-in for the dhroid library: work for ThreadWorker.
package net.duohuo.dhroid.thread;

import android.content.Context;

public abstract class Task {
	public Task(Context context) {
	}

	public void doInBackground() {
	}

	public abstract void doInUI(Object transfer, Integer taskid);
}
