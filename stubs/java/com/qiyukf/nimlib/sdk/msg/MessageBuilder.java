/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: builds a local message.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
	public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, Object attachment) {
		return new IMMessage(sessionId, sessionType, attachment);
	}
}
