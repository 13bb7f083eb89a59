/*
 * Mutable box whose public value field carries one request object by reference.
 */
package com.qt.Apollo;

public final class TReqGetNoticeboxsHolder {

	public TReqGetNoticeboxsHolder() {
	}

	public TReqGetNoticeboxsHolder(TReqGetNoticeboxs value) {
		this.value = value;
	}

	public TReqGetNoticeboxs value;	
}
