// Stand-in for the dhroid library: a Task's background part on a thread, its UI part on the main thread.
package net.duohuo.dhroid.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadWorker {
	public static void execuse(boolean flag, final Task task) {
		final Handler ui = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			task.doInBackground();
			ui.post(() -> task.doInUI(null, null));
		}).start();
	}
}
