/*
 * Post-processes network responses on the UI thread after the base handler has run. For fresh
 * successful responses it syncs the unread message count into the user preferences and fires
 * new_msg when the count changes. It also shows a coin-reward toast when the JSON has a reward
 * field and shows the server message as a short toast. Failed or cached responses only get the
 * message toast. The dialog, preference and bus fields are filled by injection.
 */
package net.duohuo.magapp.net;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.eventbus.EventBus;
import net.duohuo.dhroid.ioc.annotation.FieldsInjectable;
import net.duohuo.dhroid.ioc.annotation.Inject;
import net.duohuo.dhroid.net.GlobalHandler;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;
import net.duohuo.magapp.lejucz.R;
import net.duohuo.magapp.perference.UserPerference;

import org.json.JSONObject;

public class MyGolbalHander extends GlobalHandler implements FieldsInjectable {

	@Inject
	IDialog dialoger;

	@Inject
	UserPerference perference;

	@Inject
	EventBus bus;
	


	@Override
	public void injected() {
	}

	@Override
	public void doInUI(Context context, Response response, Integer transfer) {
		super.doInUI(context, response, transfer);
		// Cached responses skip the count sync and the reward toast and go straight to the message
		// toast in the else branch.
		if (response.isSuccess() && !response.isCache) {
			boolean toasted = false;
			try {
				JSONObject jo = response.jSON();
				if (jo.has("msgcount")) {
					int msgcount = JSONUtil.getInt(jo, "msgcount");
					// Only a changed count is committed and broadcast, so repeated responses with
					// the same count fire no event.
					if (msgcount != perference.msgcount) {
						perference.msgcount = msgcount;
						perference.commit();
						bus.fireEvent(API.Event.new_msg);
					}
				}
				if (jo.has("code")) {
					String code = JSONUtil.getString(jo, "code");
					// Code "100" shows the message here and sets toasted, so the fallback below
					// doesn't show it a second time. Either way a successful response shows the
					// message once.
					if ("100".equals(code)) {
						dialoger.showToastShort(context, response.getMsg());
						toasted = true;
					}
				}

				if (jo.has("reward")) {
					Toast toast = new Toast(context);
					toast.setDuration(Toast.LENGTH_SHORT);
					View view = toast.getView();
					TextView text;
					// A toast made with the constructor starts without a view, so the coin layout
					// is inflated and its content text holds the reward string.
					if (view == null) {
						View toastview = LayoutInflater.from(context).inflate(R.layout.coin_pop_win, null);
						text = toastview.findViewById(R.id.content);
						toast.setView(toastview);
					} else {
						text = view.findViewById(R.id.content);
					}
					String reward = jo.getString("reward");
					text.setText(reward);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

				}
			} catch (Exception e) {
			}

			if (!toasted) {
				dialoger.showToastShort(context, response.getMsg());
			}

		} else {
			dialoger.showToastShort(context, response.getMsg());
		}

	}

}
