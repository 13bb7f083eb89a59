/*
 * Stand-in for the Xiaomi push SDK, which no registry serves: registration state only, no push
 * service.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

	private static boolean registered;

	public static void registerPush(Context context, String appId, String appKey) {
		// Ignores both keys; real registration is asynchronous.
		registered = true;
	}

	public static void unregisterPush(Context context) {
		registered = false;
	}

	public static boolean isRegistered() {
		return registered;
	}
}
