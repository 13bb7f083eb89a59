/*
 * Logs at error level only when LogUtil.DEBUG is true, so one switch controls both classes.
 */
package cn.dorrarel.xxt2.utils;

import android.util.Log;

/**
 * 调试日志（长连接等），LogUtil.DEBUG 为 false 时不输出。
 */
public class MyLog {

	public static void e(String tag, String msg) {
		if (LogUtil.DEBUG) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
