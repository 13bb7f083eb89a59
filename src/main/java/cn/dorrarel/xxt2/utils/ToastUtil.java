/*
 * Shows toasts in two ways. The plain overloads create a new system Toast on each call. The
 * overloads taking a duration reuse one shared Toast with a custom layout, built on first use. The
 * error helpers fall back to the hint for code "1000102" when the message is empty.
 */
package cn.dorrarel.xxt2.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;

public class ToastUtil {
	private static LayoutInflater inflater;
	private static TextView textView;
	private static Handler handler = new Handler(Looper.getMainLooper());
	private static Toast toast = null;
	private static Object synObj = new Object();

	public static void showMessage(final Context act, final String msg) {
		Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();

	}

	public static void showMessage(final Context act, final int msg,
			Object... args) {
		String content = String.format(act.getString(msg), args);
		ToastUtil.showMessage(act, content);
	}

	public static void showMessage(final Context act, final String msg,
			Object... args) {
		String content = String.format(msg, args);
		ToastUtil.showMessage(act, content);
	}

	public static void showMessage(final Context act, final int msg) {
		Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Java prefers this fixed-arity overload to the varargs one, so an int third argument sets the
	 * duration instead of being formatted. The shared Toast and its TextView are kept in static
	 * fields built from the first caller's context.
	 */
	public static void showMessage(final Context act, final String msg,
			final int len) {
		if (toast == null)
			initToast(act);
		textView.setText(msg);
		toast.setDuration(len);
		toast.show();
	}

	public static void showMessage(final Context act, final int msg,
			final int len) {
		if (toast == null)
			initToast(act);
		textView.setText(act.getResources().getString(msg));
		toast.setDuration(len);
		toast.show();
	}

	private static void initToast(Context context) {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.toast_msg, null);
		textView = (TextView) view.findViewById(R.id.toastTv);
		toast = new Toast(context);
		toast.setView(view);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 50);
		// The new toast is shown once here, before the caller sets the text and shows it again.
		toast.show();
	}

	public static void showToast(Context context, int resId) {
		showToast(context, context.getResources().getString(resId));
	}

	public static void showToast(Context context, String content) {
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}

	public static void showErrorMessageToast(Activity context, String message) {
		if (TextUtils.isEmpty(message))
			ToastUtil.showMessage(
					context,
					TipsUtils.getTips(
							context,
							"1000102"));
		else
			ToastUtil.showMessage(context, message);
	}

	public static void showErrorMessageDialog(Activity context, String message) {
		if (TextUtils.isEmpty(message))
			message = TipsUtils
					.getTips(
							context,
							"1000102");
		// Any failure building or showing the one-button dialog is printed and swallowed.
		try {
			new LoginDialog(context).showDialog_onebtn("", message,
					context.getString(R.string.i_know)).setKnowListener(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
