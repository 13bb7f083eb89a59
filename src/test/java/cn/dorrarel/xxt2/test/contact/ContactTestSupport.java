/*
 * Supplies the shared plumbing for the contact tests. The constructor starts a StubServer, wraps
 * it in an AppWalker and points the app at the server's host and port, both in the saved settings
 * and in App. logIn writes what a successful log-in would leave: the token on the server, the
 * profile in preferences, and the parent's children in the local table. open builds the intent,
 * and waitFor and clickChild drive the UI from the test thread. close must run after every test to
 * stop the walker and the server.
 */
package cn.dorrarel.xxt2.test.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import com.qt.Apollo.TChild;
import com.qt.Apollo.TUserBase;

import java.util.ArrayList;

import java.util.concurrent.Callable;

import stubs.host.AppWalker;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Shared steps of the contact part's tests: the server stand-in set through the app's own setting,
 * what a log-in leaves, screens opened with the intents their callers build.
 */
final class ContactTestSupport {

	/**
	 * Each instance has its own server, so tests share no state.
	 */
	final StubServer server;
	final AppWalker walker;

	ContactTestSupport() {
		server = StubServer.start();
		walker = new AppWalker(server);
		// what SetIpActivity saves for a manual address: 127.0.0.1 and the stand-in's port
		NoClearPreHelper settings = new NoClearPreHelper(walker.app());
		settings.setString("apollo_tcp_ip", server.host());
		settings.setString("apollo_tcp_port", String.valueOf(server.port()));
		// App's current values are set as well as the saved ones, so the address is the same
		// wherever the app reads it.
		App.getInstance().setCurrentIp(server.host());
		App.getInstance().setCurrentPort(String.valueOf(server.port()));
	}

	void close() {
		walker.close();
		server.stop();
	}

	/**
	 * What a log-in leaves (LoginActivity's success path): the session token on the server, the
	 * identity and profile in preferences, the parent's children in the local child table.
	 */
	void logIn(String mobile) {
		State.User user = server.state().userByMobile(mobile);
		// The token is derived from the uid, so uid 10002 gives "token-10002". It is written both
		// to the server user and to "sessioncode", so the two always match.
		user.token = "token-" + user.uid;
		PreferencesHelper prefs = new PreferencesHelper(walker.app());
		prefs.setId(user.uid);
		prefs.setString("sessioncode", user.token);
		// parseInt needs a numeric uid; a non-numeric one would throw NumberFormatException here.
		prefs.setInt("Userid", Integer.parseInt(user.uid));
		prefs.setString("Mobile", user.mobile);
		prefs.setString("Name", user.name);
		// Identity 1 maps to Usertype 1, and every other identity to 2.
		prefs.setInt("Usertype", user.identity == 1 ? 1 : 2);
		new NoClearPreHelper(walker.app()).setString("select_identityId", user.uid);
		TUserBase base = new TUserBase();
		base.vChildrenMain = new ArrayList<TChild>();
		// A user with no children in the server state saves an empty list.
		for (State.Child c : server.state().childrenOf(user.uid)) {
			TChild child = new TChild();
			child.setSid(c.sid);
			child.setName(c.name);
			child.setIcon(c.icon);
			base.vChildrenMain.add(child);
		}
		CommonUtils.saveTChildCopyByTUserBase(base, new UserBiz(walker.app()), user.uid);
	}

	Activity open(Class<? extends Activity> type, Intent extras) {
		// With null a fresh Intent is made. Otherwise the caller's intent is changed in place by
		// setClass and then opened.
		Intent intent = extras == null ? new Intent() : extras;
		intent.setClass(walker.app(), type);
		return walker.open(intent);
	}

	/** Settles until the condition holds (replies come from background threads). */
	void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is 8000 ms and each round settles 50 ms before checking. A condition that
		// is already true therefore still costs one settle.
		long end = System.currentTimeMillis() + 8000;
		while (System.currentTimeMillis() < end) {
			walker.settle(50);
			if (condition.call()) {
				return;
			}
		}
		// The screen description goes into the error, so a timeout shows what was on screen.
		throw new AssertionError("timed out waiting; screen: " + walker.describe());
	}

	/** A tap on a child row of an expandable list, as the list delivers it. */
	static void clickChild(ExpandableListView list, int group, int child) {
		// The child has a flat list position only once its group is expanded.
		list.expandGroup(group);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
		// The id 0 is passed because the listeners in these tests locate rows by position.
		list.performItemClick(row, flat, 0);
	}
}
