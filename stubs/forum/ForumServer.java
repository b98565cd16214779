// Stand-in for the forum server behind API.basePre: answers its one called path, sv3_user_login, from the accounts in accounts.json.
package forum;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumServer {
	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException, JSONException {
		final JSONObject accounts = new JSONObject(Files.readString(Paths.get("stubs/forum/accounts.json")));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sv3_user_login", exchange -> {
			Map<String, String> params = new HashMap<String, String>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			JSONObject account = accounts.optJSONObject(params.get("name"));
			JSONObject answer = new JSONObject();
			try {
				if (account == null) {
					answer.put("success", false).put("msg", "用户不存在");
				} else if (!account.getString("pswd").equals(params.get("pswd"))) {
					answer.put("success", false).put("msg", "密码错误");
				} else {
					answer = new JSONObject(account.toString()).put("success", true).put("msg", "登录成功").put("token", UUID.randomUUID().toString());
					answer.remove("pswd");
				}
			} catch (JSONException e) {
				throw new IOException(e);
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
