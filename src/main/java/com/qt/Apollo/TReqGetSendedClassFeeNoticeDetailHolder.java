/*
 * Mutable box that holds one notice-detail request in its public value field, which starts out
 * null.
 */
package com.qt.Apollo;

public final class TReqGetSendedClassFeeNoticeDetailHolder {

	public TReqGetSendedClassFeeNoticeDetailHolder() {
	}

	public TReqGetSendedClassFeeNoticeDetailHolder(TReqGetSendedClassFeeNoticeDetail value) {
		this.value = value;
	}

	public TReqGetSendedClassFeeNoticeDetail value;	
}
