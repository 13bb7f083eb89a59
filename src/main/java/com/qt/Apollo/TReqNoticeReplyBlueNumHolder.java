/*
 * Boxes one TReqNoticeReplyBlueNum reference in a public field that callers read and replace.
 */
package com.qt.Apollo;

public final class TReqNoticeReplyBlueNumHolder {
	public TReqNoticeReplyBlueNumHolder() {
	}

	public TReqNoticeReplyBlueNumHolder(TReqNoticeReplyBlueNum value) {
		this.value = value;
	}

	public TReqNoticeReplyBlueNum value;
}
