// Stand-in for the forum server behind API.basePre: its one called path, sv3_user_login, answered from accounts.json over TLS.
package forum;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumServer {
	// Returns the server's https proxy, which tunnels each CONNECT to it; closing the proxy stops the server.
	public static ServerSocket start() throws Exception {
		final JSONObject accounts = new JSONObject(Files.readString(Paths.get("stubs/forum/accounts.json")));
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		char[] pass = "forumpass".toCharArray();
		KeyManagerFactory keys = KeyManagerFactory.getInstance("PKIX");
		keys.init(KeyStore.getInstance(new File("target/forum.p12"), pass), pass);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/sv3_user_login", exchange -> {
			Map<String, String> params = new HashMap<String, String>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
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
			byte[] body = answer.toString().getBytes(UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		ServerSocket proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress()) {
			@Override
			public void close() throws IOException {
				server.stop(0);
				super.close();
			}
		};
		new Thread(() -> {
			try {
				while (true) {
					Socket app = proxy.accept();
					try {
						Socket forum = new Socket("127.0.0.1", server.getAddress().getPort());
						InputStream in = app.getInputStream();
						for (int last = 0; last != 0x0d0a0d0a && last != -1; last = last << 8 | in.read()) {
						}
						app.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
						pipe(in, forum.getOutputStream());
						pipe(forum.getInputStream(), app.getOutputStream());
					} catch (IOException e) {
						app.close();
					}
				}
			} catch (IOException e) {
			}
		}).start();
		return proxy;
	}

	static void pipe(InputStream in, OutputStream out) {
		new Thread(() -> {
			try (out) {
				in.transferTo(out);
			} catch (IOException e) {
			}
		}).start();
	}
}
