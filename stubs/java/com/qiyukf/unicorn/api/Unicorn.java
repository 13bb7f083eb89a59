/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: there is no service to
 * reach, so switching its notifications and handing it the user info change nothing.
 */
package com.qiyukf.unicorn.api;

public class Unicorn {

	public static void toggleNotification(boolean on) {
	}

	public static void setUserInfo(YSFUserInfo info) {
	}

	/** No service to talk to: opens no session screen (setting's MeFragment calls it). */
	public static void openServiceActivity(android.content.Context context, String title, ConsultSource source) {
	}
}
