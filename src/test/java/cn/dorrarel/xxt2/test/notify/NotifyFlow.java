/*
 * Holds one stub server and one AppWalker for a notify test and gives the steps the tests share.
 * UI steps go through the walker, by view id or shown text, and wait on screens or on settling.
 * Server progress is judged by counting "jce <cmd> " lines in the server's log. teacherSends and
 * post build JCE packages and send them straight to the server's /receive endpoint over HTTP, so
 * data can exist without driving the teacher's screens.
 */
package cn.dorrarel.xxt2.test.notify;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qq.taf.jce.JceStruct;
import com.qt.Apollo.TClassFeeContent;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReceiverObject;
import com.qt.Apollo.TReqSendNotice;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespSendNotice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.host.AppWalker;
import stubs.server.StubServer;

/**
 * Shared steps of the notify part's tests: the server stand-in set through the app's own setting,
 * a user logged in through LoginActivity, the notice tab, and a notice the teacher
 * sends through the server's own send command (501) for the receiving side.
 */
final class NotifyFlow {

	static final String PARENT = "13800000001";
	static final String PARENT_PWD = "parent123";
	static final String TEACHER = "13800000002";
	static final String TEACHER_PWD = "teacher123";

	final StubServer server;
	final AppWalker walker;

	NotifyFlow() {
		// a fresh install: the app's database singletons still hold the previous test's database
		cn.dorrarel.xxt2.dao.MsgDao.instance = null;
		cn.dorrarel.xxt2.activity.db.MainPageDao.instance = null;
		// The database singletons are cleared before the server and walker start. setServerAddress
		// then points the app at this server's port.
		server = StubServer.start();
		walker = new AppWalker(server);
		walker.setServerAddress();
	}

	void close() {
		walker.close();
		server.stop();
	}

	/** Not the first start: WelcomeActivity goes to LoginActivity, then the user logs in. */
	void logIn(String mobile, String password) {
		// Written with commit() before launch(), so the flag is already stored when the app
		// starts.
		walker.app().getSharedPreferences("FirstApp", 0).edit().putBoolean("First", false).commit();
		walker.launch();
		assertTrue(walker.describe(), walker.waitFor(LoginActivity.class, 20000));
		// The buttons and fields are tapped and filled in this order. The test then waits for the
		// main screen.
		walker.click("login_login_btn");
		walker.type("account", mobile);
		walker.type("pw_etx", password);
		walker.click("left_btn");
		walker.settle(300);
		assertTrue(walker.describe(), walker.waitFor(MainTabActivity.class, 20000));
		walker.settle(300);
		// Takes the toasts shown so far, so a test's later newToasts() sees only what came after
		// log-in.
		walker.newToasts();
	}

	/** The notice tab of the main screen. */
	void openNoticeTab() {
		walker.click("notice");
		walker.settle(800);
	}

	String text(String id) {
		return ((TextView) walker.find(id)).getText().toString();
	}

	/** Settles until the server has answered cmd n times in all (its log "jce CMD ..."). */
	boolean waitAnswered(int cmd, int times, long ms) {
		// The do-while settles at least once even if ms is 0. The count is a total since the
		// server started, not since this call, so callers pass the total they expect.
		long end = System.currentTimeMillis() + ms;
		do {
			walker.settle(50);
			if (count(cmd) >= times) {
				return true;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	int count(int cmd) {
		int n = 0;
		// The log is copied before the loop, so lines the server appends while counting do not
		// disturb it. The trailing space in the prefix keeps, for example, command 50 from
		// matching "jce 501 ".
		for (String line : new ArrayList<String>(server.log)) {
			if (line.startsWith("jce " + cmd + " ")) {
				n++;
			}
		}
		return n;
	}

	/** The teacher logs in and opens the notice tab, which asks for his sent notices (503). */
	void teacherOpensNoticeTab() {
		logIn(TEACHER, TEACHER_PWD);
		openNoticeTab();
		// Opening the tab sends command 503, and the steps that follow need its answer.
		assertTrue(walker.describe() + server.log, waitAnswered(503, 1, 15000));
	}

	/**
	 * A tap on the receiver line (notice_layout) opens picker, which asks for the classes (323, the
	 * times-th answer); 一年级(1)班 is picked and confirmed, back to screen.
	 */
	void pickClass(Class<? extends android.app.Activity> picker, int times, Class<? extends android.app.Activity> screen) {
		walker.click("notice_layout");
		assertTrue(walker.describe(), walker.waitFor(picker, 20000));
		// The picker's request is command 323. times is the total number of 323 answers expected
		// by now, counting any earlier pickers.
		assertTrue(walker.describe() + server.log, waitAnswered(323, times, 15000));
		walker.settle(300);
		// The class is tapped by its shown text, then confirmed with the top bar button.
		walker.click("一年级(1)班");
		walker.click("top_bar_right_btn");
		assertTrue(walker.describe(), walker.waitFor(screen, 20000));
	}

	/** The teacher's sent notices: the filter popup, "我发送的". */
	void openSentList() {
		walker.click("titleLy_click");
		walker.settle(200);
		walker.click("我发送的");
		walker.settle(300);
	}

	boolean shows(String text) {
		// Searches the current activity's whole window, starting at its decor view.
		return hasText(walker.current().getWindow().getDecorView(), text);
	}

	/**
	 * Depth-first search that stops at the first TextView, which includes Button and its
	 * subclasses, whose text contains the given string as a substring.
	 */
	static boolean hasText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The teacher (10002) sends a notice (with pictures, by their keys) to class 30001 through command 501, as NoticeActivity does. */
	TNotice teacherSends(String content, int type, int isChat, String... photos) throws Exception {
		// The same token is put on the server's user and used by post, so the two match.
		server.state().userById("10002").token = "t-notify-10002";
		ArrayList<TReceiverObject> receivers = new ArrayList<TReceiverObject>();
		receivers.add(new TReceiverObject(1, "30001", "10002"));
		// a class-fee notice (type 9) asks 20 yuan a student until a week from now
		TClassFeeContent fee = type == 9 ? new TClassFeeContent(2000, "" + (System.currentTimeMillis() / 1000 + 7 * 24 * 3600), "") : null;
		// The photo keys are copied into a new list, which is empty when no keys are given.
		TNoticeText text = new TNoticeText(content, new ArrayList<String>(java.util.Arrays.asList(photos)), new ArrayList<String>(), null, "", "", "", fee);
		TNotice notice = new TNotice(0L, "10002", "", "李老师", receivers, "一年级(1)班", type, text,
				System.currentTimeMillis(), 1, 0, 0, 0, 0, 0L, 0, 0, "", (short) 0, 0, 0, 1, isChat, 0, 0);
		// The notice's id is sent as 0L, and the caller gets the server's copy decoded from the
		// reply, with the server's notice id.
		TRespPackage resp = post("10002", "t-notify-10002", 501, new TReqSendNotice(notice));
		// A non-zero result fails the calling test with the server's message.
		if (resp.getIResult() != 0) {
			throw new AssertionError("501: " + resp.getSMessage());
		}
		return JceUtils.fromJce(resp.getVecData(), TRespSendNotice.class).notice;
	}

	/**
	 * The body is encoded and wrapped in a THttpPackage with version "1.0", sequence 1, the uid,
	 * command and token. The package is POSTed to /receive, and the reply is read to the end in
	 * 4096-byte chunks and decoded as a TRespPackage.
	 */
	TRespPackage post(String uid, String token, int cmd, JceStruct body) throws Exception {
		byte[] data = JceUtils.jceStructToBytes(body);
		THttpPackage pkg = new THttpPackage("1.0", (short) 1, uid, cmd, 1L, data, token);
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/receive").openConnection();
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		OutputStream out = c.getOutputStream();
		out.write(JceUtils.jceStructToBytes(pkg));
		out.close();
		InputStream in = c.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		in.close();
		return JceUtils.fromJce(buf.toByteArray(), TRespPackage.class);
	}

	static <T> T last(List<T> list) {
		// For an empty list the index is -1, so get throws.
		return list.get(list.size() - 1);
	}
}
