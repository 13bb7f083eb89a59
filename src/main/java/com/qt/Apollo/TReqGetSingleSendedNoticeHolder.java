/*
 * Mutable box whose public value field holds one single sent-notice request, null by default.
 */
package com.qt.Apollo;

public final class TReqGetSingleSendedNoticeHolder {

	public TReqGetSingleSendedNoticeHolder() {
	}

	public TReqGetSingleSendedNoticeHolder(TReqGetSingleSendedNotice value) {
		this.value = value;
	}

	public TReqGetSingleSendedNotice value;	
}
