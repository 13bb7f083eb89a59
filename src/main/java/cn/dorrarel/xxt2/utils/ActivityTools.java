/*
 * Static helpers for starting an Activity, checking network and external storage, and closing a
 * dialog.
 */
package cn.dorrarel.xxt2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;

/**
 * 界面跳转、网络、SD卡等小工具。
 */
public class ActivityTools {

	public static void skipActivity(Context context, Class<?> cls) {
		skipActivity(context, cls, null);
	}

	public static void skipActivity(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Starting an Activity from a context that is not an Activity, such as a Service or the
		// Application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** 是否有网络连接 */
	public static boolean isMobileConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// True for any connected network type, Wi-Fi included.
		return info != null && info.isConnected();
	}

	public static boolean isSDCardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void disMissDialog(Dialog dialog) {
		// Checking first means a null dialog or one that is already hidden is left alone.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
