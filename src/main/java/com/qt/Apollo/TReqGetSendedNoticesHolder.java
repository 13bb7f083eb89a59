/*
 * Mutable box holding one sent-notices request in its public value field.
 */
package com.qt.Apollo;

public final class TReqGetSendedNoticesHolder {

	public TReqGetSendedNoticesHolder() {
	}

	public TReqGetSendedNoticesHolder(TReqGetSendedNotices value) {
		this.value = value;
	}

	public TReqGetSendedNotices value;	
}
