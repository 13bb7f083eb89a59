/*
 * Stands in for the Android system and the user in Robolectric tests. Its own list of activity
 * controllers serves as the back stack, and each idle opens the activities and services the app
 * asked for and destroys finished screens. Unlike Android, only the intent's CLEAR_TOP and
 * SINGLE_TOP flags shape that stack: manifest launch modes, task affinities and other task flags
 * are ignored. The main looper's clock also moves in fixed steps while tasks run, not with real
 * time.
 */
package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.StubServer;

/**
 * Part of the host (tests and the interactive start): drives the app inside Robolectric the way
 * a person would. It sets the server address through the app's own setting screen, starts the
 * launcher activity, follows every activity the app starts (and finishes) and runs every service it
 * starts, and types into, taps, holds and scrolls the views of the screen on top (or of the dialog
 * or pop-up window shown over it). The device it runs on is Device's.
 */
public class AppWalker {

	private final StubServer server;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/** Activities started, in order (class names), for tests. */
	public final List<String> started = new ArrayList<String>();
	/** Intents the app started that name no activity of this app (browser, installer, ...). */
	public final List<Intent> external = new ArrayList<Intent>();
	private int toastsSeen;
	/** Controllers now stopped (not in the foreground and not visible). */
	private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<ActivityController<? extends Activity>>();
	/** Services created (by class name). */
	private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<String, ServiceController<? extends Service>>();
	private int serviceStarts;
	/** Services started, in order (class names). */
	public final List<String> startedServices = new ArrayList<String>();
	/** The app started the phone's home screen: it runs on behind it, and no screen of it shows. */
	private boolean background;

	public AppWalker(StubServer server) {
		this.server = server;
		StartedServices.clear();
		Device.setUp(app());
	}

	public StubServer server() {
		return server;
	}

	public Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * The app's own setting: SetIpActivity, manual entry, 127.0.0.1 and the stand-in's port, save.
	 */
	public void setServerAddress() {
		open(new Intent(app(), cn.dorrarel.xxt2.SetIpActivity.class));
		click("gr04");
		type("setip_ip", server.host());
		type("setip_port", String.valueOf(server.port()));
		click("okbtn");
		settle(200);
	}

	/**
	 * Starts the manifest's MAIN/LAUNCHER activity, as the launcher does; an app in the background
	 * comes back to its top screen instead, as its icon brings a running app back.
	 */
	public Activity launch() {
		if (background) {
			background = false;
			stopped.remove(top());
			top().restart().resume();
			idle();
			return current();
		}
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
		if (found.isEmpty()) {
			throw new IllegalStateException("no launcher activity in the manifest");
		}
		main.setComponent(new ComponentName(app(), found.get(0).activityInfo.name));
		main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return open(main);
	}

	/**
	 * Creates, starts and resumes the activity the intent names, on top of the current one. With
	 * FLAG_ACTIVITY_CLEAR_TOP and a copy of it open, the screens above that copy finish, and so
	 * does the copy unless FLAG_ACTIVITY_SINGLE_TOP has it take the intent (onNewIntent), as a
	 * copy on top does with SINGLE_TOP alone.
	 */
	@SuppressWarnings("unchecked")
	public Activity open(Intent intent) {
		Class<? extends Activity> type;
		try {
			type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no class " + intent.getComponent().getClassName(), e);
		}
		background = false;
		ActivityController<? extends Activity> copy = null;
		for (ActivityController<? extends Activity> c : stack) {
			copy = c.get().getClass() == type && !c.get().isFinishing() ? c : copy;
		}
		boolean clearTop = copy != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
		if (clearTop) {
			for (int i = stack.indexOf(copy) + 1; i < stack.size(); i++) {
				stack.get(i).get().finish();
			}
		}
		if ((clearTop || copy == top()) && copy != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
			copy.newIntent(parcelled(intent));
			idle();
			return copy.get();
		} else if (clearTop) {
			copy.get().finish();
		}
		ActivityController<? extends Activity> top = top();
		if (top != null && !stopped.contains(top)) {
			top.pause();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, parcelled(intent));
		// only the first screen is its task's root: back on a screen above it calls finish()
		shadowOf(controller.get()).setIsTaskRoot(top == null);
		stack.add(controller);
		started.add(type.getName());
		controller.setup();
		if (top != null && !stopped.contains(top)) {
			// Unlike a device, the covered screen is stopped here without onSaveInstanceState, and
			// it is never destroyed to free memory.
			top.stop();
			stopped.add(top);
		}
		idle();
		return controller.get();
	}

	/** The phone's home screen comes up: the screen on top stops, and the app is in the background. */
	private void home() {
		ActivityController<? extends Activity> top = top();
		if (top != null && stopped.add(top)) {
			top.pause().stop();
		}
		background = top != null;
	}

	/** Whether the app is in the background, behind the home screen. */
	public boolean inBackground() {
		return background;
	}

	private ActivityController<? extends Activity> top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/** The activity on top, or null when all are finished. */
	public Activity current() {
		ActivityController<? extends Activity> top = top();
		return top == null ? null : top.get();
	}

	/**
	 * Runs what is due on the main looper, then follows started and finished activities (and
	 * tells Robolectric's activity which view has the focus: its getCurrentFocus answers that).
	 */
	public void idle() {
		runMainLooper();
		boolean changed = true;
		while (changed) {
			changed = false;
			// Robolectric hands the newest first: open them in the order the app started them
			List<Intent> intents = new ArrayList<Intent>();
			for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null;) {
				intents.add(0, next);
			}
			for (Intent next : intents) {
				changed = true;
				if (next.getComponent() != null && isOwn(Activity.class, next.getComponent().getClassName())) {
					open(next);
				} else if (next.hasCategory(Intent.CATEGORY_HOME)) {
					home();
				} else {
					external.add(next);
				}
			}
			changed |= runStartedServices();
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (c.get().isFinishing()) {
					changed = true;
					boolean wasTop = i == stack.size() - 1;
					stack.remove(i);
					if (i > 0) {
						// The result always goes to the screen just below the finished one; on a
						// device it goes to the activity that called startActivityForResult, which
						// need not be that one.
						deliverResult(stack.get(i - 1), c);
					}
					if (!stopped.remove(c)) {
						c.pause().stop();
					}
					c.destroy();
					if (wasTop && !background && top() != null && !top().get().isFinishing() && stopped.remove(top())) {
						top().restart().resume();
					}
				}
			}
			runMainLooper();
		}
		if (current() != null) {
			shadowOf(current()).setCurrentFocus(current().getWindow().getDecorView().findFocus());
		}
	}

	/**
	 * Runs the tasks due on the main looper one by one. On a device time passes while they run, so
	 * a task that re-posts itself until an animation or scroll ends does end; here the clock moves
	 * a frame (16 ms) every hundred tasks for the same effect. Where the host follows the wall
	 * clock, it stops while the app's clock is a second ahead of it.
	 */
	private static void runMainLooper() {
		org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// At most 100000 tasks run per call, and anything still queued waits for the next idle,
		// where a device would keep running it.
		for (int ran = 1; !looper.isIdle() && lead() < 1000 && ran <= 100000; ran++) {
			looper.runOneTask();
			if (ran % 100 == 0) {
				org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
			}
		}
	}

	/** Nanos of the wall clock when the host began to follow it (0: not followed, as in tests). */
	private static long wallStart;
	private static long clockStart;

	/**
	 * From now on the app's clock runs no faster than the wall clock, as on a device: each frame
	 * moves Robolectric's clock on a frame, so a screen that animates without end would hurry it
	 * (and the alarms that go off by it) on. The interactive host sets this.
	 */
	public static void followWallClock() {
		wallStart = System.nanoTime();
		clockStart = android.os.SystemClock.uptimeMillis();
	}

	/** How far the app's clock is ahead of the wall clock since followWallClock. */
	private static long lead() {
		return wallStart == 0 ? -Long.MAX_VALUE
				: android.os.SystemClock.uptimeMillis() - clockStart - (System.nanoTime() - wallStart) / 1000000L;
	}

	/** A screen started for a result hands it to its caller (onActivityResult), as Android does. */
	private void deliverResult(ActivityController<? extends Activity> caller,
			ActivityController<? extends Activity> finished) {
		org.robolectric.shadows.ShadowActivity child = shadowOf(finished.get());
		try {
			shadowOf(caller.get()).receiveResult(finished.get().getIntent(), child.getResultCode(),
					parcelled(child.getResultIntent()));
		} catch (RuntimeException notStartedForResult) {
			// started with startActivity: there is no result to hand back
		}
	}

	/**
	 * The intent as the receiving screen gets it on a device: its extras went through a Parcel, so
	 * lists and objects are copies, not the sender's own (null stays null).
	 */
	private static Intent parcelled(Intent intent) {
		if (intent == null) {
			return null;
		}
		android.os.Parcel parcel = android.os.Parcel.obtain();
		try {
			intent.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			return Intent.CREATOR.createFromParcel(parcel);
		} catch (RuntimeException notParcelable) {
			return intent;
		} finally {
			parcel.recycle();
		}
	}

	private static boolean isOwn(Class<?> kind, String className) {
		try {
			return kind.isAssignableFrom(Class.forName(className));
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Runs each service the app started (startService), as Android does: created at its first
	 * start (or after it stopped itself), then onStartCommand with the intent.
	 */
	@SuppressWarnings("unchecked")
	private boolean runStartedServices() {
		boolean ran = false;
		for (Intent next; (next = StartedServices.next()) != null;) {
			String name = next.getComponent() == null ? null : next.getComponent().getClassName();
			if (name == null || !isOwn(Service.class, name)) {
				continue;
			}
			ServiceController<? extends Service> c = services.get(name);
			if (c == null || shadowOf(c.get()).isStoppedBySelf()) {
				try {
					c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				services.put(name, c);
			}
			startedServices.add(name);
			// onStartCommand is called directly with flags 0, and the start id counts every start
			// across all services, whereas Android numbers start ids per service. A service that
			// stopped itself gets a new instance without this code calling onDestroy on the old
			// one.
			c.get().onStartCommand(parcelled(next), 0, ++serviceStarts);
			ran = true;
		}
		return ran;
	}

	/**
	 * Lets background work (network tasks, timer threads) finish: idles the main looper for about
	 * ms milliseconds of wall time, its clock following the wall clock (delayed posts fall due).
	 */
	public void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			idle();
			passTime(25);
		} while (System.currentTimeMillis() < end);
		idle();
	}

	/**
	 * Moves the main looper's clock on ms (where the host follows the wall clock, no further than
	 * that), runs what fell due, and sleeps as long (wall time).
	 */
	public static void passTime(long ms) {
		org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(Math.max(0, Math.min(ms, -lead()))));
		runMainLooper();
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Settles until the top activity is of type (or timeoutMs passes); returns whether it is. */
	public boolean waitFor(Class<? extends Activity> type, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			settle(50);
			if (current() != null && type.isInstance(current())) {
				return true;
			}
		}
		return current() != null && type.isInstance(current());
	}

	/** The dialog shown over the current screen, if any. */
	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			if (d.isShowing()) {
				Activity owner = ownerOf(d.getContext());
				if (owner == null || owner == current()) {
					return d;
				}
			}
		}
		return null;
	}

	private static Activity ownerOf(android.content.Context context) {
		while (context instanceof android.content.ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((android.content.ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	/** The pop-up window (a drop-down list, a menu) shown over the current screen, if any. */
	public PopupWindow popup() {
		PopupWindow p = shadowOf(app()).getLatestPopupWindow();
		if (p == null || !p.isShowing() || p.getContentView() == null) {
			return null;
		}
		Activity owner = ownerOf(p.getContentView().getContext());
		return owner == null || owner == current() ? p : null;
	}

	/**
	 * The windows a finger reaches, top first: a pop-up window, a dialog, the screen; below a
	 * focusable pop-up or a touch-modal dialog nothing more.
	 */
	private List<View> roots() {
		List<View> roots = new ArrayList<View>();
		PopupWindow p = popup();
		if (p != null) {
			roots.add(p.getContentView().getRootView());
			if (p.isFocusable()) {
				return roots;
			}
		}
		Dialog d = dialog();
		if (d != null && d.getWindow() != null) {
			roots.add(d.getWindow().getDecorView());
			if ((d.getWindow().getAttributes().flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
				return roots;
			}
		}
		Activity a = current();
		if (a == null || background) {
			throw new IllegalStateException(a == null ? "no screen" : "the app is in the background");
		}
		roots.add(a.getWindow().getDecorView());
		return roots;
	}

	/**
	 * The shown view with this id name ("okbtn") or, failing that, its visible text or hint
	 * ("登录"), or else a text that holds it ("一年级" for "一年级(1)班"); with none shown, a hidden
	 * view of the id (to read its state).
	 */
	public View find(String idOrText) {
		View v = findShown(idOrText);
		int id = idOf(idOrText);
		if (v == null && id != 0) {
			for (View root : roots()) {
				v = root.findViewById(id);
				if (v != null) {
					break;
				}
			}
		}
		if (v == null) {
			throw new IllegalArgumentException("no view \"" + idOrText + "\" on " + describe());
		}
		return v;
	}

	/** The id that the name gives in the app's resources, or 0. */
	private int idOf(String name) {
		return app().getResources().getIdentifier(name, "id", app().getPackageName());
	}

	private View findShown(String idOrText) {
		int id = idOf(idOrText);
		List<View> roots = roots();
		for (int pass = id == 0 ? 1 : 0; pass < 3; pass++) {
			for (View root : roots) {
				View v = findShown(root, id, pass == 0 ? null : idOrText.trim(), pass == 2);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The first view, it and its parents shown, of this id, or (text not null) of this text. */
	private static View findShown(View v, int id, String text, boolean part) {
		if (!shown(v)) {
			return null;
		}
		if (text == null ? v.getId() == id : v instanceof TextView && (matches(((TextView) v).getText(), text, part)
				|| matches(((TextView) v).getHint(), text, part))) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findShown(g.getChildAt(i), id, text, part);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean matches(CharSequence shown, String text, boolean part) {
		return shown != null && (part ? shown.toString().contains(text) : shown.toString().trim().equals(text));
	}

	private static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	/**
	 * Taps the shown view as a finger does: the nearest clickable view from it up performs its click;
	 * with none below a list, the list's item (group, child) click for the row that holds it, at
	 * the position the list gives. False when that view or row is disabled: nothing is clicked.
	 */
	public boolean click(String idOrText) {
		return click(shownView(idOrText));
	}

	/** The shown view of this id or text, as a finger finds it: a hidden one can't be touched. */
	private View shownView(String idOrText) {
		View v = findShown(idOrText);
		if (v == null) {
			throw new IllegalArgumentException("no shown view \"" + idOrText + "\" on " + describe());
		}
		return v;
	}

	/**
	 * Taps the row at position of the list that is (or is the first shown one in) the view id; where
	 * the id names a view inside rows, not a list, the shown view of that id at position (from 0).
	 */
	public boolean click(String id, int position) {
		View v = shownView(id);
		List<AdapterView<?>> lists = new ArrayList<AdapterView<?>>();
		views(v, lists, 0, AdapterView.class);
		if (lists.isEmpty()) {
			List<View> shown = new ArrayList<View>();
			for (View root : roots()) {
				views(root, shown, v.getId());
			}
			if (position >= shown.size()) {
				throw new IllegalArgumentException("no view " + position + " of " + id + " shown (" + shown.size() + ")");
			}
			return click(shown.get(position));
		}
		if (position >= lists.get(0).getCount()) {
			throw new IllegalArgumentException("no row " + position + " in a list of " + id);
		}
		AdapterView<?> list = lists.get(0);
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			idle();
		}
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null) {
			throw new IllegalArgumentException("row " + position + " of " + id + " is not shown: scroll to it");
		}
		return click(row);
	}

	/** Taps the list row that shows text beside the text, on the row itself. */
	public boolean clickRow(String text) {
		View row = shownView(text);
		while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		return click(row);
	}

	/** Taps the view (see click(String)). */
	public boolean click(View v) {
		touch();
		while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		boolean enabled = v.isEnabled();
		if (!v.isClickable() && v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int position = list.getPositionForView(v);
			enabled &= !(list.getAdapter() instanceof ListAdapter) || ((ListAdapter) list.getAdapter()).isEnabled(position);
			if (enabled) {
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
			}
		} else if (enabled) {
			// performClick runs the click listener only: unlike a real tap, no MotionEvents reach
			// touch listeners or pressed-state feedback.
			v.performClick();
		}
		idle();
		return enabled;
	}

	/**
	 * Presses the view (or the nearest view up from it that takes the touch), holds it ms (the clock
	 * moving on), and lets go.
	 */
	public void hold(String idOrText, long ms) {
		View v = shownView(idOrText);
		touch();
		long down = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		float y = v.getHeight() / 2f;
		// as the window hands a touch on: one that the view does not take goes to its parent
		while (!v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
				&& v.getParent() instanceof View) {
			x += v.getLeft() - ((View) v.getParent()).getScrollX();
			y += v.getTop() - ((View) v.getParent()).getScrollY();
			v = (View) v.getParent();
		}
		settle(ms);
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/**
	 * Scrolls a list or scroll view (by its id, or the first one inside the view of that id) a
	 * screen down, or (a text) brings the text into view: the shown lists and scroll views scroll
	 * down a screen at a time until it shows. A finger drags each, so the list reports its scroll
	 * coming to rest (idle) as on a phone.
	 */
	public void scroll(String idOrText) {
		View v = findShown(idOrText);
		List<View> scrolling = new ArrayList<View>();
		if (v != null) {
			views(v, scrolling, 0, AbsListView.class, ScrollView.class);
		}
		if (!scrolling.isEmpty() && v.getId() == idOf(idOrText)) {
			scrollDown(scrolling.get(0));
		} else if (v != null) {
			v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		}
		for (int page = 0; v == null && page < 100; page++) {
			scrolling.clear();
			for (View root : roots()) {
				views(root, scrolling, 0, AbsListView.class, ScrollView.class);
			}
			boolean moved = false;
			for (View list : scrolling) {
				moved |= scrollDown(list);
			}
			v = findShown(idOrText);
			if (v == null && !moved) {
				throw new IllegalArgumentException("no list row \"" + idOrText + "\" on " + describe());
			}
		}
		idle();
	}

	private boolean scrollDown(View v) {
		if (!v.canScrollVertically(1)) {
			return false;
		}
		drag(v, 0, -v.getHeight() * 4 / 5f);
		return true;
	}

	/**
	 * Pulls a pull-to-refresh list (by its id, or the first list inside the view of that id) down
	 * from its top past the refresh point and lets go: a finger drags it down until it stands at its
	 * top, then once more.
	 */
	public void pull(String id) {
		List<View> lists = new ArrayList<View>();
		views(shownView(id), lists, 0, AbsListView.class, ScrollView.class);
		View list = lists.isEmpty() ? shownView(id) : lists.get(0);
		for (int drags = 0; drags < 100 && list.canScrollVertically(-1); drags++) {
			drag(list, 0, list.getHeight() * 4 / 5f);
		}
		drag(list, 0, list.getHeight() * 4 / 5f);
		idle();
	}

	/**
	 * Swipes a pager (by its id, or the first one inside the view of that id) a page: a finger drags
	 * it left (to the next page) or right (to the one before) and lets go.
	 */
	public void swipe(String id, String direction) {
		List<View> pagers = new ArrayList<View>();
		views(shownView(id), pagers, 0, android.support.v4.view.ViewPager.class);
		View pager = pagers.isEmpty() ? shownView(id) : pagers.get(0);
		drag(pager, pager.getWidth() * (direction.equals("left") ? -3 : 3) / 5f, 0);
	}

	/**
	 * A finger's drag across v by (dx, dy), its middle halfway: down, ten moves a frame apart, up, sent
	 * through the window that holds v (so its parents may take the drag, as on a phone); then the
	 * view's own motion (a list's fling) runs out.
	 */
	private void drag(View v, float dx, float dy) {
		touch();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + (v.getWidth() - dx) / 2f;
		float y = at[1] + (v.getHeight() - dy) / 2f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 11; i++) {
			float part = Math.min(i, 10) / 10f;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 16, action, x + dx * part, y + dy * part, 0);
			v.getRootView().dispatchTouchEvent(e);
			e.recycle();
		}
		idle();
		for (int still = 0; still < 3;) {
			long before = position(v);
			settle(50);
			still = position(v) == before ? still + 1 : 0;
		}
	}

	/**
	 * A finger's touch puts the phone in touch mode, as its first touch does there: the window
	 * manager tells each window (a list then keeps no selected row), and windows added later start
	 * in it.
	 */
	private void touch() {
		if (org.robolectric.shadows.ShadowWindowManagerGlobal.getInTouchMode()) {
			return;
		}
		((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
		List<View> windows = roots();
		for (ActivityController<? extends Activity> c : stack) {
			windows.add(c.get().getWindow().getDecorView());
		}
		for (View window : windows) {
			if (window.getViewRootImpl() != null) {
				window.getViewRootImpl().touchModeChanged(true);
			}
		}
		idle();
	}

	/** Where a list, scroll view or pager stands: its first row and that row's top, or its scroll. */
	private static long position(View v) {
		return v instanceof AbsListView && ((AbsListView) v).getChildCount() > 0
				? ((AbsListView) v).getFirstVisiblePosition() * 100000L + ((AbsListView) v).getChildAt(0).getTop()
				: ((long) v.getScrollX() << 32) + v.getScrollY();
	}

	/** The shown views of the kinds (or, with none, of the id): v itself, or the outermost ones inside it. */
	@SuppressWarnings("unchecked")
	private static <T> void views(View v, List<T> out, int id, Class<?>... kinds) {
		if (!shown(v)) {
			return;
		}
		boolean match = kinds.length == 0 && v.getId() == id;
		for (Class<?> kind : kinds) {
			match |= kind.isInstance(v);
		}
		if (match) {
			out.add((T) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views(((ViewGroup) v).getChildAt(i), out, id, kinds);
			}
		}
	}

	/**
	 * Turns a wheel (com.android.wheel's, the date wheel) to item index, or to the row of that text,
	 * by dragging it a row at a time as a finger does (until that row shows, and then to it).
	 */
	public void pick(String id, String indexOrText) {
		View wheel = shownView(id);
		touch();
		int search = 1;
		for (int turns = 0; turns < 1000; turns++) {
			int current = currentItem(wheel);
			int step;
			View row = null;
			if (indexOrText.matches("\\d+")) {
				step = Integer.signum(Integer.parseInt(indexOrText) - current);
			} else if ((row = findShown(wheel, 0, indexOrText, false)) == null) {
				// not shown yet: turn down the wheel for it, then (at its end) up
				step = search;
			} else {
				while (row.getParent() != wheel) {
					row = (View) row.getParent();
				}
				step = Integer.signum(((ViewGroup) wheel).indexOfChild(row) - ((ViewGroup) wheel).getChildCount() / 2);
			}
			if (step == 0) {
				break;
			}
			drag(wheel, step);
			if (currentItem(wheel) == current && row == null && search == 1 && !indexOrText.matches("\\d+")) {
				search = -1;
			} else if (currentItem(wheel) == current) {
				throw new IllegalArgumentException("the wheel " + id + " turns no further than " + current
						+ (row == null ? " and shows no row \"" + indexOrText + "\"" : ""));
			}
		}
		idle();
	}

	private static int currentItem(View wheel) {
		try {
			return (Integer) wheel.getClass().getMethod("getCurrentItem").invoke(wheel);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(wheel.getClass().getName() + " is no wheel");
		}
	}

	/** A drag up (rows 1) or down (-1) by one row's height, down, two moves, up. */
	private static void drag(View wheel, int rows) {
		float x = wheel.getWidth() / 2f;
		float y = wheel.getHeight() / 2f;
		float row = wheel.getHeight() / (float) Math.max(1, ((ViewGroup) wheel).getChildCount());
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			float to = y - rows * row * Math.min(i, 2) / 2f;
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, actions[i], x, to, 0));
		}
	}

	/** Types into the field as a finger does: it takes the focus first. */
	public void type(String id, String text) {
		View v = shownView(id);
		if (!(v instanceof TextView)) {
			throw new IllegalArgumentException(id + " is no text field");
		}
		touch();
		v.requestFocus();
		((TextView) v).setText(text);
		idle();
	}

	/**
	 * Presses the back key as a phone does: down and up through the key dispatch of the window that
	 * takes keys (a focusable pop-up window, else a dialog, else the screen).
	 */
	public void back() {
		List<View> roots = roots();
		View window = roots.get(popup() != null && !popup().isFocusable() && roots.size() > 1 ? 1 : 0);
		long t = SystemClock.uptimeMillis();
		window.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		window.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
		idle();
	}

	/** Toasts shown since the last call (their text, or the texts of their custom view). */
	public List<String> newToasts() {
		List<String> texts = new ArrayList<String>();
		List<android.widget.Toast> toasts = shadowOf(app()).getShownToasts();
		for (int i = toastsSeen; i < toasts.size(); i++) {
			android.widget.Toast toast = toasts.get(i);
			String text = null;
			try {
				java.lang.reflect.Field field = ShadowToast.class.getDeclaredField("text");
				field.setAccessible(true);
				text = (String) field.get(org.robolectric.shadow.api.Shadow.extract(toast));
			} catch (ReflectiveOperationException e) {
				text = null;
			}
			if (text == null && toast.getView() != null) {
				StringBuilder sb = new StringBuilder();
				texts(toast.getView(), sb, false);
				text = sb.toString().trim();
			}
			texts.add(text);
		}
		toastsSeen = toasts.size();
		return texts;
	}

	/** The screen: activity class, then each visible text, field and button (with id names). */
	public String describe() {
		if (background) {
			return "== (the home screen: the app is in the background)";
		}
		StringBuilder sb = new StringBuilder();
		Activity a = current();
		sb.append("== ").append(a == null ? "(no screen)" : a.getClass().getName());
		if (a != null) {
			texts(a.getWindow().getDecorView(), sb, true);
		}
		Dialog d = dialog();
		if (d != null && d.getWindow() != null) {
			sb.append("\n-- dialog ").append(d.getClass().getSimpleName());
			texts(d.getWindow().getDecorView(), sb, true);
		}
		PopupWindow p = popup();
		if (p != null) {
			sb.append("\n-- pop-up window");
			texts(p.getContentView().getRootView(), sb, true);
		}
		return sb.toString();
	}

	private void texts(View v, StringBuilder sb, boolean withIds) {
		if (!shown(v)) {
			return;
		}
		String id = "";
		if (withIds && v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
			try {
				id = "#" + app().getResources().getResourceEntryName(v.getId()) + " ";
			} catch (Exception e) {
				id = "";
			}
		}
		if (v instanceof EditText) {
			CharSequence hint = ((EditText) v).getHint();
			sb.append("\n  [").append(id).append("field] ").append(((EditText) v).getText())
					.append(hint != null && ((EditText) v).length() == 0 ? "  (" + hint + ")" : "");
		} else if (v instanceof CompoundButton) {
			sb.append("\n  [").append(id).append(((CompoundButton) v).isChecked() ? "x" : " ").append("] ")
					.append(((CompoundButton) v).getText());
		} else if (v instanceof Button) {
			sb.append("\n  [").append(id).append("button] ").append(((Button) v).getText());
		} else if (v instanceof TextView) {
			CharSequence text = ((TextView) v).getText();
			if (text.length() > 0) {
				sb.append("\n  ").append(id).append(text);
			}
		} else if (v instanceof android.webkit.WebView) {
			sb.append("\n  [").append(id).append("web page ").append(((android.webkit.WebView) v).getUrl()).append("]");
		} else if (withIds && v.getClass().getSimpleName().equals("WheelView")) {
			sb.append("\n  [").append(id).append("wheel, item ").append(currentItem(v)).append("]");
		} else if (withIds && v instanceof AdapterView) {
			sb.append("\n  [").append(id).append("list, ").append(((AdapterView<?>) v).getCount()).append(" rows]");
		} else if (withIds && v.isClickable() && id.length() > 0) {
			sb.append("\n  [").append(id).append("clickable]");
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), sb, withIds);
			}
		}
	}

	/** Finishes every activity left (the app's data stays); returns those that were still open, top first. */
	public List<String> close() {
		background = false;
		List<String> open = new ArrayList<String>();
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			try {
				if (!c.get().isFinishing()) {
					open.add(c.get().getClass().getName());
					c.get().finish();
				}
				if (!stopped.remove(c)) {
					c.pause().stop();
				}
				c.destroy();
			} catch (RuntimeException e) {
				// already gone
			}
		}
		stack.clear();
		return open;
	}
}
