/*
 * Feeds JSON answers straight to the GlobalHandler bound in Ioc, as DhNet does before each task's
 * own doInUI. It then checks the side effects: the stored and broadcast message count, and the
 * toasts for codes, rewards and refusals.
 */
package net.duohuo.magapp.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import net.duohuo.dhroid.ioc.Ioc;
import net.duohuo.dhroid.net.GlobalHandler;
import net.duohuo.dhroid.net.Response;
import net.duohuo.magapp.lejucz.R;
import net.duohuo.magapp.perference.UserPerference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyGolbalHanderTest {
	Application app = RuntimeEnvironment.getApplication();

	void answer(String json) throws Exception {
		// The null transfer matches what DhNet passes.
		Ioc.get(GlobalHandler.class).doInUI(app, new Response(new JSONObject(json)), null);
	}

	@Test
	public void newMsgCountIsStoredAndFired() throws Exception {
		answer("{'success':true,'msg':'ok','msgcount':5}");
		// A fresh UserPerference reads 5, so the count was committed, not just held in memory.
		assertEquals(5, new UserPerference().msgcount);
		answer("{'success':true,'msg':'ok','msgcount':5}");
		// The repeated count of 5 must not fire again: two answers give only one new_msg
		// broadcast.
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
		assertEquals(API.Event.new_msg, shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void codeRewardAndRefusalToast() throws Exception {
		// A code makes a toast of msg even though success is true.
		answer("{'success':true,'msg':'请先绑定手机','code':'100'}");
		assertEquals(1, ShadowToast.shownToastCount());
		answer("{'success':true,'msg':'签到成功','reward':'+5 金币'}");
		// The reward toast is the second shown, and it uses a custom view whose content TextView
		// carries the reward text.
		Toast coin = shadowOf(app).getShownToasts().get(1);
		assertEquals("+5 金币", ((TextView) coin.getView().findViewById(R.id.content)).getText().toString());
		answer("{'success':false,'msg':'未登录'}");
		assertEquals("未登录", ShadowToast.getTextOfLatestToast());
		// The reward answer and the refusal together add three toasts, the last showing the
		// refusal's msg.
		assertEquals(4, ShadowToast.shownToastCount());
	}
}
