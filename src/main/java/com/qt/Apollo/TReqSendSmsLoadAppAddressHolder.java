/*
 * Mutable box holding one TReqSendSmsLoadAppAddress in its public value field, which starts as
 * null.
 */
package com.qt.Apollo;

public final class TReqSendSmsLoadAppAddressHolder {

	public TReqSendSmsLoadAppAddressHolder() {
	}

	public TReqSendSmsLoadAppAddressHolder(
			TReqSendSmsLoadAppAddress value) {
		this.value = value;
	}

	public TReqSendSmsLoadAppAddress value;
}
