// Stand-in for the dhroid library's event bus: an event is an app broadcast named after it.
package net.duohuo.dhroid.eventbus;

import android.content.Context;
import android.content.Intent;

import net.duohuo.dhroid.ioc.Ioc;

public class EventBus {
	public void fireEvent(String event) {
		Context context = Ioc.getApplicationContext();
		context.sendBroadcast(new Intent(event).setPackage(context.getPackageName()));
	}
}
