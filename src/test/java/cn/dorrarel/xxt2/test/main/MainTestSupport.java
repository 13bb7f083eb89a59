/*
 * Provides shared steps for the main part's tests. startServer points the App's address and port
 * at a fresh stub server. logIn writes the same session token to the server's user and to the
 * preferences, along with the identity fields. waitFor drives the main looper until a condition
 * holds. Tests call startServer and then logIn in setUp, before building any activity.
 */
package cn.dorrarel.xxt2.test.main;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Shared steps of the main part's tests: the server stand-in on 127.0.0.1 set as the app's
 * address, a user logged in the way LoginActivity leaves it, and waiting for replies.
 */
final class MainTestSupport {

	private MainTestSupport() {
	}

	/**
	 * Only the port changes per run, and it is set as a string because that is the setter's type.
	 */
	static StubServer startServer() {
		StubServer server = StubServer.start();
		App.getInstance().setCurrentIp("127.0.0.1");
		App.getInstance().setCurrentPort(String.valueOf(server.port()));
		return server;
	}

	/** What a log-in leaves: session token on the server, identity and profile in preferences. */
	static void logIn(StubServer server, String uid) {
		Context context = RuntimeEnvironment.getApplication();
		State.User user = server.state().userById(uid);
		// The same token string goes to the server's user and to "sessioncode", so the stored
		// session and the server agree.
		user.token = "token-" + uid;
		PreferencesHelper helper = new PreferencesHelper(context);
		helper.setString("sessioncode", user.token);
		helper.setInt("Userid", Integer.parseInt(uid));
		helper.setString("Mobile", user.mobile);
		helper.setString("Name", user.name);
		// Identity 1 is stored as Usertype 1, and every other identity as 2.
		helper.setInt("Usertype", user.identity == 1 ? 1 : 2);
		// The selected identity is written to the NoClearPreHelper store, not to
		// PreferencesHelper.
		new NoClearPreHelper(context).setString("select_identityId", uid);
	}

	/** Runs the main looper until the condition holds (replies come from background threads). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is ten seconds. Each round idles the main looper so posted callbacks run,
		// then checks the condition and sleeps 20 ms. An exception thrown by the condition ends
		// the wait at once. The timeout throws AssertionError so the test fails rather than hangs.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting");
	}
}
