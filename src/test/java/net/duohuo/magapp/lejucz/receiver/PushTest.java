/*
 * Feeds MyPushIntentService a JSON push body and follows it end to end: the notification it posts,
 * the saved intent behind the tap, and JumpActivity opening the pushed link. It also checks that
 * pushes the service should ignore post nothing.
 */
package net.duohuo.magapp.lejucz.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import net.duohuo.dhroid.ioc.Ioc;
import net.duohuo.dhroid.net.GlobalHandler;
import net.duohuo.magapp.activity.base.JumpActivity;
import net.duohuo.magapp.net.MyGolbalHander;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Runs the service synchronously on one intent. Ioc resolves the NotificationManager as the
	 * system service, since that type is never bound.
	 */
	NotificationManager push(String body) {
		Robolectric.buildIntentService(MyPushIntentService.class, new Intent().putExtra("body", body)).create().handleIntent();
		return Ioc.get(NotificationManager.class);
	}

	@Test
	public void startsAndOpensPushedLink() {
		assertTrue(Ioc.get(GlobalHandler.class) instanceof MyGolbalHander);
		// An action of 1 with a jump_url is the case that gets a notification, expected under id
		// 10086, with the body's title and text.
		Notification notification = shadowOf(push("{'extra':{'action':1,'jump_url':'http://app.forum.example/bbs-7'},"
				+ "'body':{'title':'新回复','text':'有人回复了你'}}")).getNotification(10086);
		assertEquals("新回复", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("有人回复了你", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(JumpActivity.class.getName(), tap.getComponent().getClassName());

		// Building JumpActivity from the tap intent must start ACTION_VIEW on the same URL and
		// leave the activity finishing.
		Activity jump = Robolectric.buildActivity(JumpActivity.class, tap).setup().get();
		Intent view = shadowOf(jump).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://app.forum.example/bbs-7", view.getDataString());
		assertTrue(jump.isFinishing());
	}

	@Test
	public void otherActionOrBadBodyPostsNothing() {
		// Neither action 2 nor a body that is not JSON posts anything. Between them they leave
		// exactly one error log under the service's class name.
		assertEquals(0, shadowOf(push("{'extra':{'action':2,'jump_url':'x'},'body':{'title':'t','text':'t'}}")).size());
		assertEquals(0, shadowOf(push("not json")).size());
		assertEquals(1, ShadowLog.getLogsForTag(MyPushIntentService.class.getName()).size());
	}
}
