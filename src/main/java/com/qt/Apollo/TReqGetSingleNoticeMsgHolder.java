/*
 * Mutable box whose public value field holds one single-notice message request, null by default.
 */
package com.qt.Apollo;

public final class TReqGetSingleNoticeMsgHolder {

	public TReqGetSingleNoticeMsgHolder() {
	}

	public TReqGetSingleNoticeMsgHolder(TReqGetSingleNoticeMsg value) {
		this.value = value;
	}

	public TReqGetSingleNoticeMsg value;	
}
