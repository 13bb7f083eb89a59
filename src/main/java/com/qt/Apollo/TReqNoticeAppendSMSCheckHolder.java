/*
 * Boxes a single TReqNoticeAppendSMSCheck reference in a public field that callers read and
 * replace.
 */
package com.qt.Apollo;

public final class TReqNoticeAppendSMSCheckHolder {
	public TReqNoticeAppendSMSCheckHolder() {
	}

	public TReqNoticeAppendSMSCheckHolder(TReqNoticeAppendSMSCheck value) {
		this.value = value;
	}

	public TReqNoticeAppendSMSCheck value;
}
