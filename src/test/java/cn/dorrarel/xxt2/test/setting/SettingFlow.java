/*
 * Holds the steps shared by the setting tests, wrapping one StubServer and one AppWalker for the
 * life of a test. The walker overrides open() so that, unless logInToMain asked for it,
 * MainTabActivity intents are recorded in the walker's external list instead of built.
 * waitMainStarted counts those recorded intents to tell when log-in has finished. waitAnswered
 * polls the server's log and keeps, per command, how many answers it has already counted. Each
 * later wait therefore needs a newer answer, and calls on one flow depend on their order.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.setting.PersonalActivity;
import cn.dorrarel.xxt2.activity.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import stubs.host.AppWalker;
import stubs.server.StubServer;

/**
 * Shared steps of the setting part's tests: the server stand-in set through the app's own
 * setting, a user logged in through LoginActivity, the "me" tab opened by its tab button.
 */
final class SettingFlow {

	static final String PARENT = "13800000001";
	static final String PARENT_PWD = "parent123";
	static final String TEACHER = "13800000002";
	static final String TEACHER_PWD = "teacher123";

	final StubServer server;
	final AppWalker walker;
	/**
	 * Set by logInToMain and never reset. While it is false, the walker records MainTabActivity
	 * intents instead of opening them.
	 */
	private boolean openMain;
	/**
	 * The number of recorded main-screen intents that waitMainStarted has already counted.
	 */
	private int mainSeen;

	SettingFlow() {
		server = StubServer.start();
		walker = new AppWalker(server) {
			/** Unless a test asks for it, the main screen that log-in starts is recorded, not built. */
			@Override
			public Activity open(Intent intent) {
				if (!openMain && intent.getComponent() != null
						&& intent.getComponent().getClassName().equals(MainTabActivity.class.getName())) {
					external.add(intent);
					// Returns whatever screen is current, so the walk stays where log-in happened.
					return current();
				}
				return super.open(intent);
			}
		};
		walker.setServerAddress();
	}

	void close() {
		// The walker is closed before the server stops.
		walker.close();
		server.stop();
	}

	/**
	 * Not the first start: WelcomeActivity goes to LoginActivity, then the user logs in (the app
	 * saves the session as it does after any log-in). The main screen it then starts is only built
	 * for the tests of the "me" tab (logInToMain); the others go on from their own screens.
	 */
	void logIn(String mobile, String password) {
		// Clears the first-start flag the app reads, so the launch takes the returning user's
		// path.
		walker.app().getSharedPreferences("FirstApp", 0).edit().putBoolean("First", false).commit();
		walker.launch();
		assertTrue(walker.describe(), walker.waitFor(LoginActivity.class, 8000));
		logInHere(mobile, password);
		assertTrue(walker.describe(), waitMainStarted(8000));
		walker.settle(300);
		// Discards the toasts from log-in.
		walker.newToasts();
	}

	/** Log in and show the main screen (MainTabActivity with its tabs). */
	void logInToMain(String mobile, String password) {
		// Must be set before logIn so that the override lets MainTabActivity be built.
		openMain = true;
		logIn(mobile, password);
		assertTrue(walker.describe(), walker.waitFor(MainTabActivity.class, 8000));
	}

	/** Whether log-in has started the main screen since the last call. */
	boolean waitMainStarted(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			walker.settle(50);
			// With the main screen built, it must be current. Otherwise a new recorded intent must
			// appear. Example: after one log-in mainSeen is 1; a second log-in records a second
			// intent, 2 > 1 succeeds, and mainSeen becomes 2.
			if (openMain ? walker.current() instanceof MainTabActivity : mainIntents() > mainSeen) {
				mainSeen = mainIntents();
				return true;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	private int mainIntents() {
		int count = 0;
		for (Intent intent : walker.external) {
			if (intent.getComponent() != null
					&& intent.getComponent().getClassName().equals(MainTabActivity.class.getName())) {
				count++;
			}
		}
		return count;
	}

	/** On LoginActivity: the log-in dialog, number and password, log in. */
	void logInHere(String mobile, String password) {
		walker.click("login_login_btn");
		walker.type("account", mobile);
		walker.type("pw_etx", password);
		walker.click("left_btn");
		walker.settle(300);
	}

	/** Settings, with the intent the "me" tab's "设置" button starts (ActivityTools.skipActivity). */
	void openSettings() {
		walker.open(new Intent(walker.app(), SettingActivity.class));
	}

	/** A user's home page, as PageEnter.gotoPersonalActivity opens it ("me" tab, cards). */
	void openHomePage(String uid) {
		walker.open(new Intent(walker.app(), PersonalActivity.class).putExtra("uid", uid));
		// The result is ignored. Because this wait consumes the answer, a test that calls
		// waitAnswered(630) later needs yet another answer.
		waitAnswered(630, 5000);
		walker.settle(300);
	}

	/** The "me" tab of the main screen. */
	void openMeTab() {
		walker.click("me");
		walker.settle(800);
	}

	String text(String id) {
		View v = walker.find(id);
		// Throws ClassCastException if the view is not a TextView.
		return ((TextView) v).getText().toString();
	}

	/**
	 * For each command, the count of its log lines at its last successful wait.
	 */
	private final java.util.Map<Integer, Integer> seen = new java.util.HashMap<Integer, Integer>();

	/**
	 * Settles until the server has answered cmd once more than at the last call for cmd (its log
	 * line "jce CMD -> RESULT"); false if no new answer came within ms.
	 */
	boolean waitAnswered(int cmd, long ms) {
		// A command never waited on starts from 0, so any answer to it counts.
		int before = seen.containsKey(cmd) ? seen.get(cmd) : 0;
		long end = System.currentTimeMillis() + ms;
		do {
			walker.settle(50);
			int count = 0;
			for (String line : answered()) {
				// The space after the number stops, for example, command 63 from matching the
				// lines of 630.
				if (line.startsWith("jce " + cmd + " ")) {
					count++;
				}
			}
			if (count > before) {
				// Example: with 630 seen once and two 630 lines now in the log, count 2 > 1, so 2
				// is stored and the wait succeeds.
				seen.put(cmd, count);
				return true;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	List<String> answered() {
		// A copy of the log, so the counting loop runs over a fixed list while the server keeps
		// logging.
		return new ArrayList<String>(server.log);
	}
}
