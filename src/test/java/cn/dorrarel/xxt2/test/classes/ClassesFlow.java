package cn.dorrarel.xxt2.test.classes;

import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stubs.host.AppWalker;
import stubs.server.StubServer;

/**
 * Shared steps of the classes part's tests: the server stand-in set through the app's own
 * setting, a user logged in through LoginActivity, rows of lists clicked as a finger would.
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
	private final Map<Integer, Integer> seen = new HashMap<Integer, Integer>();

	ClassesFlow() {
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
		walker.app().getSharedPreferences("FirstApp", 0).edit().putBoolean("First", false).commit();
		walker.launch();
		assertTrue(walker.describe(), walker.waitFor(LoginActivity.class, 8000));
		walker.click("login_login_btn");
		walker.type("account", mobile);
		walker.type("pw_etx", password);
		walker.click("left_btn");
		assertTrue(walker.describe(), walker.waitFor(MainTabActivity.class, 8000));
		walker.settle(300);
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
		int before = seen.containsKey(key) ? seen.get(key) : 0;
		long end = System.currentTimeMillis() + ms;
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

	/** Taps the row of the (first shown) list that holds text, through the list's item click. */
	void clickRow(String text) {
		View root = walker.dialog() != null ? walker.dialog().getWindow().getDecorView()
				: walker.current().getWindow().getDecorView();
		List<AbsListView> lists = new ArrayList<AbsListView>();
		lists(root, lists);
		for (AbsListView list : lists) {
			for (int i = 0; i < list.getChildCount(); i++) {
				View row = list.getChildAt(i);
				if (hasText(row, text)) {
					int position = list.getFirstVisiblePosition() + i;
					list.performItemClick(row, position, list.getItemIdAtPosition(position));
					walker.idle();
					return;
				}
			}
		}
		throw new AssertionError("no row " + text + " in " + walker.describe());
	}

	/** Clicks the shown view with this id name (the tabs' hidden fragments hold the same ids). */
	void clickShown(String idName) {
		int id = walker.app().getResources().getIdentifier(idName, "id", walker.app().getPackageName());
		View v = shown(walker.current().getWindow().getDecorView(), id);
		assertTrue("no shown " + idName, v != null);
		v.performClick();
		walker.idle();
	}

	/** The shown view (with every parent shown) of this id name's text. */
	String shownText(String idName) {
		int id = walker.app().getResources().getIdentifier(idName, "id", walker.app().getPackageName());
		View v = shown(walker.current().getWindow().getDecorView(), id);
		assertTrue("no shown " + idName, v != null);
		return ((TextView) v).getText().toString();
	}

	private static View shown(View v, int id) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = shown(((ViewGroup) v).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the row holding text in the drop-down list (a PopupWindow) last shown. */
	void clickPopupRow(String text) {
		walker.settle(200);
		PopupWindow popup = Shadows.shadowOf(walker.app()).getLatestPopupWindow();
		assertTrue("no drop-down list", popup != null && popup.isShowing());
		List<AbsListView> lists = new ArrayList<AbsListView>();
		lists(popup.getContentView(), lists);
		for (AbsListView list : lists) {
			for (int i = 0; i < list.getChildCount(); i++) {
				View row = list.getChildAt(i);
				if (hasText(row, text)) {
					int position = list.getFirstVisiblePosition() + i;
					list.performItemClick(row, position, list.getItemIdAtPosition(position));
					walker.settle(300);
					return;
				}
			}
		}
		StringBuilder rows = new StringBuilder();
		for (AbsListView list : lists) {
			rows.append(" list of ").append(list.getCount()).append(" (").append(list.getChildCount()).append(" shown)");
			for (int i = 0; i < list.getChildCount(); i++) {
				rows.append(" [").append(texts(list.getChildAt(i))).append("]");
			}
		}
		throw new AssertionError("no row " + text + " in the drop-down list:" + rows);
	}

	private static void lists(View v, List<AbsListView> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof AbsListView) {
			v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
			v.layout(0, 0, v.getMeasuredWidth(), Math.max(v.getMeasuredHeight(), 4000));
			out.add((AbsListView) v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				lists(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	private static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + (v.getVisibility() == View.VISIBLE ? "" : "(hidden)") + " ";
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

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

	/** The phone's address book: name / number pairs served at ContactsContract's phone URI. */
	static void addressBook(String... nameNumber) {
		Phones.rows = nameNumber;
		Robolectric.setupContentProvider(Phones.class, "com.android.contacts");
	}

	/** The test's address book (the stand-in for the phone's contacts). */
	public static class Phones extends ContentProvider {
		static String[] rows = new String[0];

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(
					new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID });
			for (int i = 0; i + 1 < rows.length; i += 2) {
				c.addRow(new Object[] { i, rows[i], rows[i + 1], 0 });
			}
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
