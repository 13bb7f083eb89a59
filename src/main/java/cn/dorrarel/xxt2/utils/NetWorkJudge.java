/*
 * Connectivity checks based on the active NetworkInfo: any connected network, Wi-Fi only, or
 * mobile only. checkNet also shows a toast when there is no connection.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断。
 */
public class NetWorkJudge {

	private static NetworkInfo activeInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active; every caller treats that as not connected.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** 有可用网络 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeInfo(context);
		return info != null && info.isConnected();
	}

	/** 有网络返回 true，没有则提示 */
	public static boolean checkNet(Context context) {
		boolean available = isNetworkAvailable(context);
		if (!available) {
			// The toast is shown on every failed check.
			ToastUtil.showMessage(context, "网络不可用，请检查网络设置");
		}
		return available;
	}

	public static boolean isWifi(Context context) {
		NetworkInfo info = activeInfo(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean is3G(Context context) {
		NetworkInfo info = activeInfo(context);
		// TYPE_MOBILE matches any cellular connection.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}
}
