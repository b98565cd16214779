/*
 * Handles incoming push messages by parsing the JSON payload in the intent's "body" extra. When
 * the payload's extra object has action 1, it posts a notification that opens JumpActivity with
 * the jump URL in its bundle. Any parse or notification failure is caught and logged instead of
 * being thrown.
 */
package net.duohuo.magapp.lejucz.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.UmengBaseIntentService;

import net.duohuo.dhroid.ioc.Ioc;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.magapp.activity.base.JumpActivity;
import net.duohuo.uikit.util.NotifiUtil;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {
    private static final String TAG = MyPushIntentService.class.getName();
    @Override
	protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        try {
        	String message = intent.getStringExtra("body");
        	JSONObject msg = new JSONObject(message);
        	// getJSONObject throws if "extra" or "body" is absent, which jumps to the catch and
        	// skips both the notification and the log line.
        	JSONObject jo = msg.getJSONObject("extra");
        	JSONObject body = msg.getJSONObject("body");
        	// Only action 1 produces a notification; other actions are only logged.
        	if(JSONUtil.getInt(jo, "action")==1){
            	Bundle bundle = new Bundle();
            	bundle.putString("jumpurl", JSONUtil.getString(jo, "jump_url"));
        		Notification notif = NotifiUtil.buildNotify(context, JSONUtil.getString(body, "title"), JSONUtil.getString(body, "text"),JumpActivity.class,bundle);
        		// A fixed notification id means a new notification replaces the previous one
        		// instead of stacking.
        		Ioc.get(NotificationManager.class).notify(10086,notif);
        	}
        	Log.e("message", message);
        } catch (Exception e) {
            com.umeng.common.message.Log.e(TAG,e.getMessage());
        }
    }
}
