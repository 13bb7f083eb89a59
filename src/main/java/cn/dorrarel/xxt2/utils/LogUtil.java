/*
 * A thin wrapper over android.util.Log where every level is switched on or off by the public
 * static DEBUG flag.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志输出，DEBUG 为 false 时不输出。
 */
public class LogUtil {

	/**
	 * Public and mutable. MyLog also reads it, so setting it to false silences both classes.
	 */
	public static boolean DEBUG = true;

	public LogUtil() {
	}

	public LogUtil(Context context) {
	}

	public static void verbose(String tag, String msg) {
		if (DEBUG) {
			// String.valueOf turns a null message into "null" instead of passing null to Log.
			Log.v(tag, String.valueOf(msg));
		}
	}

	public static void debug(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void info(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void warn(String tag, String msg) {
		if (DEBUG) {
			Log.w(tag, String.valueOf(msg));
		}
	}

	public static void error(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
