package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.StubServer;

/**
 * Part of the host (tests and the interactive start): drives the app inside Robolectric the way
 * a person would. It sets the server address through the app's own setting screen, starts the
 * launcher activity, follows every activity the app starts (and finishes), and types into and
 * clicks the views of the screen on top (or of the dialog shown over it).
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

	public AppWalker(StubServer server) {
		this.server = server;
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

	/** Starts the manifest's MAIN/LAUNCHER activity, as the launcher does. */
	public Activity launch() {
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

	/** Creates, starts and resumes the activity the intent names, on top of the current one. */
	@SuppressWarnings("unchecked")
	public Activity open(Intent intent) {
		Class<? extends Activity> type;
		try {
			type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no class " + intent.getComponent().getClassName(), e);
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
			top.stop();
			stopped.add(top);
		}
		idle();
		return controller.get();
	}

	private ActivityController<? extends Activity> top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/** The activity on top, or null when all are finished. */
	public Activity current() {
		ActivityController<? extends Activity> top = top();
		return top == null ? null : top.get();
	}

	/** Runs what is due on the main looper, then follows started and finished activities. */
	public void idle() {
		runMainLooper();
		boolean changed = true;
		while (changed) {
			changed = false;
			Intent next = shadowOf(app()).getNextStartedActivity();
			if (next != null) {
				changed = true;
				if (next.getComponent() != null && isOwnActivity(next.getComponent().getClassName())) {
					open(next);
				} else {
					external.add(next);
				}
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (c.get().isFinishing()) {
					changed = true;
					boolean wasTop = i == stack.size() - 1;
					stack.remove(i);
					if (i > 0) {
						deliverResult(stack.get(i - 1), c);
					}
					if (!stopped.remove(c)) {
						c.pause().stop();
					}
					c.destroy();
					if (wasTop && top() != null && !top().get().isFinishing() && stopped.remove(top())) {
						top().restart().resume();
					}
				}
			}
			runMainLooper();
		}
	}

	/**
	 * Runs the tasks due on the main looper one by one. On a device time passes while they run, so
	 * a task that re-posts itself until an animation or scroll ends does end; here the clock moves
	 * a frame (16 ms) every hundred tasks for the same effect.
	 */
	private static void runMainLooper() {
		org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int ran = 1; !looper.isIdle() && ran <= 100000; ran++) {
			looper.runOneTask();
			if (ran % 100 == 0) {
				org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
			}
		}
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

	private boolean isOwnActivity(String className) {
		try {
			return Activity.class.isAssignableFrom(Class.forName(className));
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Lets background work (network tasks, timer threads) finish: idles the main looper for about
	 * ms milliseconds of wall time.
	 */
	public void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.currentTimeMillis() < end);
		idle();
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

	private View root() {
		Dialog d = dialog();
		if (d != null && d.getWindow() != null) {
			return d.getWindow().getDecorView();
		}
		Activity a = current();
		if (a == null) {
			throw new IllegalStateException("no screen");
		}
		return a.getWindow().getDecorView();
	}

	/** The view with this id name ("okbtn") or, failing that, its visible text or hint ("登录"). */
	public View find(String idOrText) {
		View root = root();
		int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
		if (id != 0) {
			View v = root.findViewById(id);
			if (v != null) {
				return v;
			}
		}
		View v = findText(root, idOrText.trim());
		if (v == null) {
			throw new IllegalArgumentException("no view \"" + idOrText + "\" on " + describe());
		}
		return v;
	}

	private static View findText(View v, String text) {
		if (!shown(v)) {
			return null;
		}
		if (v instanceof TextView && (((TextView) v).getText().toString().trim().equals(text)
				|| (((TextView) v).getHint() != null && ((TextView) v).getHint().toString().trim().equals(text)))) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findText(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	public void click(String idOrText) {
		View v = find(idOrText);
		if (!v.performClick() && v.getParent() instanceof View && ((View) v.getParent()).isClickable()) {
			((View) v.getParent()).performClick();
		}
		idle();
	}

	public void type(String id, String text) {
		View v = find(id);
		if (!(v instanceof TextView)) {
			throw new IllegalArgumentException(id + " is no text field");
		}
		((TextView) v).setText(text);
		idle();
	}

	public void back() {
		Dialog d = dialog();
		if (d != null) {
			d.onBackPressed();
		} else if (current() != null) {
			current().onBackPressed();
		}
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

	/** Finishes every activity left. */
	public void close() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			try {
				if (!c.get().isFinishing()) {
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
	}
}
