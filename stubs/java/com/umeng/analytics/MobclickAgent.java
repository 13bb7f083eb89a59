/*
 * Stand-in for the Umeng analytics SDK, which no registry serves: page and error reporting does
 * nothing here.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onError(Context context) {
	}
}
