// Stand-in for the dhroid library's HTTP client: a form POST on a thread, answered on the main thread.
package net.duohuo.dhroid.net;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import net.duohuo.dhroid.ioc.Ioc;

import org.json.JSONObject;

public class DhNet {
	String url;
	StringBuilder params = new StringBuilder();

	public DhNet(String url) {
		this.url = url;
	}

	public DhNet addParam(String key, Object value) {
		params.append(params.length() == 0 ? "" : "&").append(URLEncoder.encode(key, UTF_8)).append('=')
				.append(URLEncoder.encode(String.valueOf(value), UTF_8));
		return this;
	}

	public void doPost(final NetTask task) {
		final Handler ui = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final Response response;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoOutput(true);
					conn.getOutputStream().write(params.toString().getBytes(UTF_8));
					response = new Response(new JSONObject(new String(conn.getInputStream().readAllBytes(), UTF_8)));
					task.doInBackground(response);
				} catch (Exception e) {
					ui.post(() -> task.onErray(new Response(new JSONObject())));
					return;
				}
				ui.post(() -> {
					Ioc.get(GlobalHandler.class).doInUI(task.context, response, null);
					task.doInUI(response, null);
				});
			}
		}.start();
	}
}
