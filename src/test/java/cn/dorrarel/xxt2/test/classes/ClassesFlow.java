/*
 * Drives the app in tests against a local StubServer, with the app's own server setting pointed at
 * it. The constructor starts the server, then the walker, and close() shuts them down in the
 * reverse order. logIn and openClassTab move the app to a known screen. mark and waitAnswered
 * count the server log lines that start with a prefix, and a test uses them to wait for the next
 * answer to a command.
 */
package cn.dorrarel.xxt2.test.classes;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import stubs.host.AppWalker;
import stubs.server.StubServer;

/**
 * Shared steps of the classes part's tests: the server stand-in set through the app's own
 * setting, a user logged in through LoginActivity.
 */
final class ClassesFlow {

	static final String PARENT = "13800000001";
	static final String PARENT_PWD = "parent123";
	/** 李老师, adviser of 一年级(1)班 (30001, code C30001). */
	static final String ADVISER = "13800000002";
	/** 赵老师, teaches no class of his own. */
	static final String TEACHER = "13800000003";
	static final String TEACHER_PWD = "teacher123";

	final StubServer server;
	final AppWalker walker;
	/**
	 * Holds the last known count of answered log lines, keyed by the prefix's hashCode, and is
	 * shared by mark and waitAnswered.
	 */
	private final Map<Integer, Integer> seen = new HashMap<Integer, Integer>();

	ClassesFlow() {
		server = StubServer.start();
		walker = new AppWalker(server);
		// The walker needs the running server, so the server starts first and the app is then
		// pointed at it.
		walker.setServerAddress();
	}

	void close() {
		walker.close();
		server.stop();
	}

	/** Not the first start: WelcomeActivity goes to LoginActivity, then the user logs in. */
	void logIn(String mobile, String password) {
		// This is committed before launch() so that the first screen of the app reads it.
		walker.app().getSharedPreferences("FirstApp", 0).edit().putBoolean("First", false).commit();
		walker.launch();
		assertTrue(walker.describe(), walker.waitFor(LoginActivity.class, 8000));
		walker.click("login_login_btn");
		walker.type("account", mobile);
		walker.type("pw_etx", password);
		walker.click("left_btn");
		assertTrue(walker.describe(), walker.waitFor(MainTabActivity.class, 8000));
		walker.settle(300);
		// Takes the toasts shown during login, so a test's own newToasts call starts after them.
		walker.newToasts();
	}

	/** The class tab of the main screen, once its class list has come. */
	void openClassTab() {
		walker.click("classes");
		assertTrue(waitAnswered("jce 303 ", 5000));
		walker.settle(500);
	}

	String text(String id) {
		return ((TextView) walker.find(id)).getText().toString();
	}

	/** Counts the answers to prefix so far, so the next waitAnswered waits for a newer one. */
	void mark(String prefix) {
		int count = 0;
		// Counts over a copy of the log taken now; lines added during the count are left for a
		// later call.
		for (String line : new ArrayList<String>(server.log)) {
			if (line.startsWith(prefix)) {
				count++;
			}
		}
		seen.put(prefix.hashCode(), count);
	}

	/** Settles until the server has answered prefix ("jce 302 ", "thrift 301 ") once more. */
	boolean waitAnswered(String prefix, long ms) {
		int key = prefix.hashCode();
		// A prefix that was never marked or waited for counts from 0, so any matching line already
		// in the log satisfies the wait.
		int before = seen.containsKey(key) ? seen.get(key) : 0;
		long end = System.currentTimeMillis() + ms;
		// do-while makes at least one check even when ms is 0 or already past. For example, if
		// mark found 2 lines, this returns true once a third appears and stores 3, so the next
		// wait needs a fourth.
		do {
			walker.settle(50);
			int count = 0;
			for (String line : new ArrayList<String>(server.log)) {
				if (line.startsWith(prefix)) {
					count++;
				}
			}
			if (count > before) {
				seen.put(key, count);
				walker.settle(200);
				return true;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}
}
