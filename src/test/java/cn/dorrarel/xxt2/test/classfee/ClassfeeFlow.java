/*
 * Helpers shared by the class fee tests: the constructor starts a StubServer, points App at it and
 * stores a logged-in session for one stub user in the app's preferences. The static helpers drive
 * activities and then run the main looper, so work posted by clicks, results and server replies
 * takes effect before the test asserts. Build one instance per test and call close() afterwards to
 * stop the server. Screens are read through view ids, the latest dialog or the latest toast.
 */
package cn.dorrarel.xxt2.test.classfee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Shared steps of the class fee part's tests: the server stand-in on 127.0.0.1 set as the app's
 * address, a user logged in the way LoginActivity leaves it, screens started with the intents
 * their callers put together, and waiting for replies.
 */
final class ClassfeeFlow {

	/**
	 * User ids that must exist in the stub server's state and must be numeric, since the
	 * constructor parses them into the "Userid" preference.
	 */
	static final String PARENT = "10001";
	static final String TEACHER = "10002";
	/**
	 * The class id as a string, for ClassfeeCommands lookups; tests pass the same class as the int
	 * 30001 in "cid" extras.
	 */
	static final String CLASS_ID = "30001";

	final StubServer server;

	ClassfeeFlow(String uid) {
		// The server has to be running before its port can be written into App.
		server = StubServer.start();
		App.getInstance().setCurrentIp("127.0.0.1");
		App.getInstance().setCurrentPort(String.valueOf(server.port()));
		Context context = RuntimeEnvironment.getApplication();
		State.User user = server.state().userById(uid);
		// The token is set on the server's user record and saved as "sessioncode", so the app's
		// requests carry a session the stub server knows.
		user.token = "token-" + uid;
		PreferencesHelper helper = new PreferencesHelper(context);
		helper.setString("sessioncode", user.token);
		helper.setInt("Userid", Integer.parseInt(uid));
		helper.setString("Mobile", user.mobile);
		helper.setString("Name", user.name);
		// Identity 1 is stored as Usertype 1, and every other identity as 2.
		helper.setInt("Usertype", user.identity == 1 ? 1 : 2);
		new NoClearPreHelper(context).setString("select_identityId", uid);
	}

	void close() {
		server.stop();
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// This sets the component on the caller's own intent, so tests pass a copy when they still
		// need the original intent for result().
		intent.setClass(RuntimeEnvironment.getApplication(), type);
		// setup() takes the activity through create, start and resume before it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next screen the activity started (asserting it is of the given class). */
	static Intent next(Activity a, Class<?> type) {
		// getNextStartedActivity takes the intent off the queue, so a second call sees the next
		// one. If no screen was started, the error reads "but was null".
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " but was " + next);
		}
		return next;
	}

	/** Waits until the activity has started another screen, and returns it. */
	static Intent waitNext(final Activity a, Class<?> type) throws Exception {
		// peek leaves the intent queued, so next() can still check its class and take it.
		waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
		return next(a, type);
	}

	/** Hands a result to the activity for the screen it started last for a result. */
	static void result(Activity a, Intent started, int code, Intent data) {
		// Idling afterwards lets any work posted by onActivityResult run.
		Shadows.shadowOf(a).receiveResult(started, code, data);
		idle();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** All text of the dialog shown last ("" when none is showing). */
	static String dialogText() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		collect(d.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// Pre-order walk that appends every TextView or subclass whose own visibility is VISIBLE,
		// each followed by '|'. Parent visibility is not checked.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			sb.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void idle() {
		// Runs every task queued on the main looper at this moment.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (replies come from background threads). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// 10-second deadline. Each pass idles the looper, checks the condition, then sleeps 20 ms
		// so background threads can post replies. An exception thrown by the condition ends the
		// wait.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting");
	}
}
