/*
 * Wraps android.util.Log behind one static switch that every caller shares: debug and info output
 * is dropped while the switch is off, but warnings and errors always reach the platform log.
 */
package cn.dorrarel.framework.util;

public class Log {
	private static boolean isLog = true;

	public static void setEnable(boolean flag) {
		isLog = flag;
	}

	public static boolean isEnabled() {
		return isLog;
	}

	public static void d(String tag, String msg) {
		if (isLog)
			android.util.Log.d(tag, msg);
	}

	/**
	 * The throwable's message becomes the log text, and its stack trace is appended by the
	 * platform call.
	 */
	public static void d(String tag, Throwable tr) {
		if (isLog)
			android.util.Log.d(tag, tr.getMessage(), tr);
	}

	public static void i(String tag, String msg) {
		if (isLog)
			android.util.Log.i(tag, msg);
	}

	public static void i(String tag, Throwable tr) {
		if (isLog)
			android.util.Log.i(tag, tr.getMessage(), tr);
	}

	/**
	 * Warnings and errors ignore isLog, so setEnable(false) never silences them.
	 */
	public static void w(String tag, String msg) {
		android.util.Log.w(tag, msg);
	}

	public static void w(String tag, Throwable tr) {
		android.util.Log.w(tag, tr.getMessage(), tr);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}

	public static void e(String tag, Throwable tr) {
		android.util.Log.e(tag, tr.getMessage(), tr);
	}

}
