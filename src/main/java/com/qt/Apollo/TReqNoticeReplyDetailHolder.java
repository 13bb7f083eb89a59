/*
 * Boxes one TReqNoticeReplyDetail reference in a public field that callers read and replace.
 */
package com.qt.Apollo;

public final class TReqNoticeReplyDetailHolder {
	public TReqNoticeReplyDetailHolder() {
	}

	public TReqNoticeReplyDetailHolder(TReqNoticeReplyDetail value) {
		this.value = value;
	}

	public TReqNoticeReplyDetail value;
}
