/*
 * Runs UserLoginApi against ForumServer over real HTTPS. The JVM's https proxy settings route the
 * app's requests to a local proxy that tunnels them to the test server. The tests check what a
 * login stores, in UserPerference and the MagUser table, and the toasts and progress dialog on
 * refusal or network failure.
 */
package net.duohuo.magapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import forum.ForumServer;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import net.duohuo.dhroid.ioc.Ioc;
import net.duohuo.magapp.perference.UserPerference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginApiTest {
	ServerSocket proxy;
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	int logins;

	@Before
	public void startServer() throws Exception {
		// Each test gets a fresh server. Closing the proxy also stops the server, which is how the
		// last test cuts the network.
		proxy = ForumServer.start();
		// Only the https.* properties are set, so only https requests take the proxy.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
	}

	@After
	public void stopServer() throws Exception {
		proxy.close();
	}

	/**
	 * Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper each time so that
	 * posted UI callbacks run. It fails if the condition never holds.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	void login(String name, String pswd) throws InterruptedException {
		// Waits for the callback count to rise, so each login ends before the next one starts.
		final int before = logins;
		new UserLoginApi(activity).login(name, pswd, () -> logins++);
		await(() -> logins > before);
	}

	long users(String where, String... args) {
		// Opens the same dhdb database the store writes to.
		try (SQLiteDatabase db = activity.openOrCreateDatabase("dhdb", 0, null)) {
			return DatabaseUtils.queryNumEntries(db, "MagUser", where, args);
		}
	}

	@Test
	public void loginStoresEachUser() throws Exception {
		UserPerference perference = Ioc.get(UserPerference.class);
		login("alice", "alice123");
		// perference is the shared Ioc instance, updated in place by each login. new
		// UserPerference() reads what was committed.
		String aliceToken = perference.token;
		assertEquals("101", new UserPerference().uid);
		assertEquals(1, perference.tagvip);
		// uid and tagvip come from the account data, but the password is not kept in preferences.
		assertNull(new UserPerference().pswd);
		login("bob", "bob456");
		assertEquals("102", new UserPerference().uid);
		assertEquals(1, users("userid=? and token=?", "102", perference.token));
		login("alice", "alice123");
		// The server issues a random token per login, so alice's second login must store a new
		// one.
		assertNotEquals(aliceToken, perference.token);
		// Alice's row is updated rather than duplicated: three logins by two users leave two rows.
		assertEquals(1, users("userid=? and token=?", "101", perference.token));
		assertEquals(2, users(null));
		assertEquals(3, logins);
	}

	@Test
	public void refusalAndNetworkFailureToast() throws Exception {
		// With setIsback(true), a refusal toasts the server's message but shows no progress
		// dialog.
		new UserLoginApi(activity).setIsback(true).login("alice", "wrong", () -> logins++);
		await(() -> ShadowToast.showedToast("密码错误"));
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(ShadowDialog.getLatestDialog());
		new UserLoginApi(activity).login("alice", "wrong", () -> logins++);
		// Without setIsback, the refusal raises the toast count from 1 to 3, and the progress
		// dialog shown for it ends closed.
		await(() -> ShadowToast.shownToastCount() == 3);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Closing the proxy makes the next request fail, so the network-failure toast appears and
		// the callback never runs.
		proxy.close();
		new UserLoginApi(activity).login("alice", "alice123", () -> logins++);
		await(() -> ShadowToast.showedToast("登录失败,网络异常"));
		assertEquals(0, logins);
	}
}
