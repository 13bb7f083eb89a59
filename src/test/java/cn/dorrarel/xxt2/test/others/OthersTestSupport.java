/*
 * Sets up the others tests' environment. It starts a StubServer, wraps it in an AppWalker, and
 * points the app at the server both in the saved settings and in the running App instance. logIn
 * writes the preferences a log-in leaves, without going through the screens. open launches an
 * activity through the walker. waitFor polls a condition while letting queued and delayed work
 * run. close shuts the walker down before stopping the server.
 */
package cn.dorrarel.xxt2.test.others;

import android.app.Activity;
import android.content.Intent;

import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import java.util.concurrent.Callable;

import stubs.host.AppWalker;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Shared steps of the others part's tests: the server stand-in set through the app's own setting
 * and what a log-in leaves in preferences.
 */
final class OthersTestSupport {

	final StubServer server;
	final AppWalker walker;

	OthersTestSupport() {
		server = StubServer.start();
		walker = new AppWalker(server);
		// what SetIpActivity saves for a manual address: 127.0.0.1 and the stand-in's port
		NoClearPreHelper settings = new NoClearPreHelper(walker.app());
		// The address is written both to the persisted settings and to the live App singleton, so
		// code reading either one reaches this server.
		settings.setString("apollo_tcp_ip", server.host());
		settings.setString("apollo_tcp_port", String.valueOf(server.port()));
		App.getInstance().setCurrentIp(server.host());
		App.getInstance().setCurrentPort(String.valueOf(server.port()));
	}

	void close() {
		walker.close();
		server.stop();
	}

	/** What LoginActivity's success path leaves: token, identity, name and mobile. */
	State.User logIn(String mobile) {
		State.User user = server.state().userByMobile(mobile);
		// The token is derived from the uid; for example, uid 10001 gives "token-10001".
		user.token = "token-" + user.uid;
		PreferencesHelper prefs = new PreferencesHelper(walker.app());
		prefs.setId(user.uid);
		prefs.setString("sessioncode", user.token);
		prefs.setString("Mobile", user.mobile);
		prefs.setString("Name", user.name);
		// select_identityId is written to both PreferencesHelper and NoClearPreHelper with the
		// same uid.
		prefs.setString("select_identityId", user.uid);
		new NoClearPreHelper(walker.app()).setString("select_identityId", user.uid);
		return user;
	}

	Activity open(Class<? extends Activity> type, Intent extras) {
		// A null extras gets a new Intent. Otherwise the caller's intent itself has its class set
		// and is launched.
		Intent intent = extras == null ? new Intent() : extras;
		intent.setClass(walker.app(), type);
		return walker.open(intent);
	}

	/** Settles until the condition holds (replies come from background threads; the clock moves on). */
	void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is 8 seconds of wall time. Each round settles for 50 ms and then checks the
		// condition, so it is tried at most about 160 times. An exception from the condition
		// propagates at once.
		long end = System.currentTimeMillis() + 8000;
		while (System.currentTimeMillis() < end) {
			// delayed messages (postDelayed, sendEmptyMessageDelayed) fall due as time passes
			walker.settle(50);
			if (condition.call()) {
				return;
			}
		}
		// On timeout, the AssertionError includes the current screen description to show where the
		// flow stopped.
		throw new AssertionError("timed out waiting; screen: " + walker.describe());
	}
}
