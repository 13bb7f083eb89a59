/*
 * Shared helper for the discovery tests: it owns the stub server and the AppWalker that drives
 * screens, sets the stored preferences a log-in leaves, and counts answers in the server log.
 * Tests create one per test, call logIn before opening screens and close it at the end. The list
 * helpers lay a ListView out tall enough that every row has a child view, then read the visible
 * texts of those rows.
 */
package cn.dorrarel.xxt2.test.discovery;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.dorrarel.xxt2.activity.discovery.PublishService;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import stubs.host.AppWalker;
import stubs.server.DiscoveryCommands;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Shared steps of the discovery tests: the server stand-in set through the app's own setting, a
 * user's log-in as LoginActivity leaves it, and list rows laid out to be read.
 */
final class DiscoveryFlow {

	/** 王家长 (parent), 李老师 (teacher, owner of zone 40001 and post 41001), 赵老师. */
	static final String PARENT = "10001";
	static final String TEACHER = "10002";
	static final String OTHER_TEACHER = "10003";
	static final long ZONE = 40001;
	static final long CLOSED_ZONE = 40002;
	static final long POST = 41001;

	/**
	 * Not final, because restartServer swaps in a new server.
	 */
	StubServer server;
	final AppWalker walker;
	/**
	 * Kept so a restart reuses the same port the app is already set to.
	 */
	private int port;
	/**
	 * How many entries of walker.startedServices that publishes() has already counted.
	 */
	private int servicesSeen;

	DiscoveryFlow() {
		server = StubServer.start();
		port = server.port();
		walker = new AppWalker(server);
		// Points the app's server setting at the stub server before any screen opens.
		walker.setServerAddress();
	}

	void close() {
		walker.close();
		server.stop();
	}

	DiscoveryCommands.Disc disc() {
		return DiscoveryCommands.disc(server.state());
	}

	/** What a log-in leaves: the session token on the server, identity and profile in preferences. */
	void logIn(String uid) {
		Context context = RuntimeEnvironment.getApplication();
		State.User user = server.state().userById(uid);
		// The token set on the server's user and the one saved as sessioncode are the same string.
		user.token = "token-" + uid;
		PreferencesHelper helper = new PreferencesHelper(context);
		helper.setString("sessioncode", user.token);
		helper.setInt("Userid", Integer.parseInt(uid));
		helper.setString("Mobile", user.mobile);
		helper.setString("Name", user.name);
		// Identity 1 maps to Usertype 1; every other identity maps to 2.
		helper.setInt("Usertype", user.identity == 1 ? 1 : 2);
		// Written through NoClearPreHelper, so it survives PreferencesHelper.clear.
		new NoClearPreHelper(context).setString("select_identityId", uid);
	}

	/** The server down (a failed network), then up again on the same port. */
	void stopServer() {
		server.stop();
	}

	void restartServer() {
		State old = server.state();
		server = StubServer.start(port);
		// keep what was stored (the posts a test made before)
		server.state().bag(DiscoveryCommands.BAG, () -> DiscoveryCommands.disc(old));
	}

	Activity open(Intent intent) {
		return walker.open(intent);
	}

	Intent intent(Class<? extends Activity> type) {
		return new Intent(walker.app(), type);
	}

	/** Settles until the server has logged an answer starting with prefix ("jce 615 ") count times in all. */
	boolean waitAnswered(String prefix, int count, long ms) {
		long end = System.currentTimeMillis() + ms;
		// do-while settles at least once, even when ms is 0.
		do {
			walker.settle(50);
			// count is the total since the server started, not the number of new answers.
			if (answered(prefix) >= count) {
				return true;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	int answered(String prefix) {
		int n = 0;
		// Counts over a copy, so the server thread can keep appending while the lines are read.
		for (String line : new ArrayList<String>(server.log)) {
			if (line.startsWith(prefix)) {
				n++;
			}
		}
		return n;
	}

	void waitUntil(String what, java.util.concurrent.Callable<Boolean> condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			walker.settle(50);
			if (condition.call()) {
				return;
			}
		}
		// One last check after the timeout; a failure message adds the walker's description of the
		// screen.
		assertTrue(what + "\n" + walker.describe(), condition.call());
	}

	/** How many publishes (PublishService starts, which the host runs) the app made since the last call. */
	int publishes() {
		int n = 0;
		// Only services started since the last call are scanned, which makes successive calls
		// count separately.
		for (String name : walker.startedServices.subList(servicesSeen, walker.startedServices.size())) {
			n += PublishService.class.getName().equals(name) ? 1 : 0;
		}
		servicesSeen = walker.startedServices.size();
		return n;
	}

	/** The first list on the current screen. */
	ListView list() {
		// Depth-first from the decor view, so the first list found wins.
		return findList(walker.current().getWindow().getDecorView());
	}

	static ListView findList(View v) {
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				ListView l = findList(g.getChildAt(i));
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}

	/** Lays the list out tall enough that all its rows exist (a screen shows them by scrolling). */
	void layout(ListView list) {
		// Idling first applies pending adapter updates before the list is measured.
		walker.idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		// A ListView only makes child views for rows that fit, so an 8000 px height gives every
		// row a child.
		list.layout(0, 0, 720, 8000);
	}

	/** The list row showing text, laid out. */
	View row(String text) {
		ListView list = list();
		layout(list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		// Fails with the screen description instead of returning null.
		throw new AssertionError("no row with " + text + "\n" + walker.describe());
	}

	/** All shown texts of the list's rows. */
	String listTexts() {
		ListView list = list();
		layout(list);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			sb.append(texts(list.getChildAt(i))).append('\n');
		}
		return sb.toString();
	}

	static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// Hidden and gone subtrees are skipped, so only shown text is collected.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			// Each text ends with '|', so contains checks can match whole pieces.
			sb.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	/** The view of id name (R.id.NAME) in v. */
	static View child(View v, String idName) {
		// The id is resolved by name in the app's package, so tests can use names without R
		// constants.
		int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
		return v.findViewById(id);
	}

	List<String> toasts() {
		// Returns only toasts not seen since the last call, so calling it clears the slate before
		// an action.
		return walker.newToasts();
	}
}
