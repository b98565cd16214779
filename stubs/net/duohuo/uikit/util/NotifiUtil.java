// Stand-in for the uikit library's notification helper: its tap opens an activity with the extras.
package net.duohuo.uikit.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class NotifiUtil {
	public static Notification buildNotify(Context context, String title, String text, Class<?> activity, Bundle extras) {
		Intent intent = new Intent(context, activity).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(title).setContentText(text).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		if (Build.VERSION.SDK_INT >= 26) {
			context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("push");
		}
		return builder.build();
	}
}
