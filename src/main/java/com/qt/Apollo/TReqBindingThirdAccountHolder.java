/*
 * Wraps one TReqBindingThirdAccount in a public value field that either side of a call can
 * replace.
 */
package com.qt.Apollo;

public final class TReqBindingThirdAccountHolder {
	public TReqBindingThirdAccount value;

	public TReqBindingThirdAccountHolder() {
	}

	public TReqBindingThirdAccountHolder(TReqBindingThirdAccount value) {
		this.value = value;
	}
}
