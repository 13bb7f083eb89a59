/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: a local message.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public class IMMessage {
	private final String sessionId;
	private final SessionTypeEnum sessionType;
	private final Object attachment;
	private MsgStatusEnum status = MsgStatusEnum.sending;

	public IMMessage(String sessionId, SessionTypeEnum sessionType, Object attachment) {
		this.sessionId = sessionId;
		this.sessionType = sessionType;
		this.attachment = attachment;
	}

	public String getSessionId() {
		return sessionId;
	}

	public SessionTypeEnum getSessionType() {
		return sessionType;
	}

	public Object getAttachment() {
		return attachment;
	}

	public MsgStatusEnum getStatus() {
		return status;
	}

	public void setStatus(MsgStatusEnum status) {
		this.status = status;
	}
}
