/*
 * Mutable box that lets a call hand back a TReqCheckMobileAuthCode through its value field.
 */
package com.qt.Apollo;

public final class TReqCheckMobileAuthCodeHolder {
	public TReqCheckMobileAuthCode value;

	public TReqCheckMobileAuthCodeHolder() {
	}

	public TReqCheckMobileAuthCodeHolder(TReqCheckMobileAuthCode value) {
		this.value = value;
	}
}
