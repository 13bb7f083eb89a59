/*
 * Mutable box that holds one sent-SMS request in its value field.
 */
package com.qt.Apollo;

public final class TReqGetSendedSMSHolder {

	public TReqGetSendedSMSHolder() {
	}

	public TReqGetSendedSMSHolder(TReqGetSendedSMS value) {
		this.value = value;
	}

	public TReqGetSendedSMS value;	
}
