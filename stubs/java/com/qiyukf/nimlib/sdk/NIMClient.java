/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: hands out the SDK's
 * services; only MsgService is stood in.
 */
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.MsgService;

public class NIMClient {
	private static final MsgService MSG_SERVICE = new MsgService.Local();

	@SuppressWarnings("unchecked")
	public static <T> T getService(Class<T> clazz) {
		if (clazz == MsgService.class) {
			return (T) MSG_SERVICE;
		}
		// Here any other service throws, while the SDK serves it.
		throw new IllegalArgumentException("no stand-in for " + clazz.getName());
	}
}
