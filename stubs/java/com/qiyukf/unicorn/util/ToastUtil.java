/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: shows a short toast in the
 * running application (the SDK keeps its own context; here it is the current Application).
 */
package com.qiyukf.unicorn.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void show(int resId) {
		Context context = appContext();
		if (context != null) {
			show(context.getString(resId));
		}
	}

	public static void show(String text) {
		Context context = appContext();
		if (context != null) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}

	private static Context appContext() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}
}
