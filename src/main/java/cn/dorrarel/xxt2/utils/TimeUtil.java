/*
 * Estimates the current server time. A server timestamp is saved together with the boot-relative
 * clock reading, and the seconds elapsed since then are added on read.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.os.SystemClock;

import cn.dorrarel.xxt2.dao.PreferencesHelper;


public class TimeUtil {
	private PreferencesHelper mHelper;

	public TimeUtil(Context ACT) {
		mHelper = new PreferencesHelper(ACT);
	}

	public void setTime(long servertime) {
		long time = SystemClock.elapsedRealtime();
		mHelper.setLong("time", time);
		mHelper.setLong("server_time", servertime);
	}

	public long getTime() {
		long recordLocalTime = mHelper.getLong("time", 0);
		long recordServerTime = mHelper.getLong("server_time", 0);
		// Example: saved 5000 ms with server time 1000, and now 65000 ms, gives 60 s later, so
		// 1060. With nothing saved, both values are 0 and the result is seconds since boot.
		long nowTime = (SystemClock.elapsedRealtime() - recordLocalTime) / 1000
				+ recordServerTime;
		return nowTime;
	}
}
