/*
 * Mutable box holding one TReqAdminAddSubAccount in a public field that callers may replace.
 */
package com.qt.Apollo;

public final class TReqAdminAddSubAccountHolder {
	public TReqAdminAddSubAccountHolder() {
	}

	public TReqAdminAddSubAccountHolder(TReqAdminAddSubAccount value) {
		this.value = value;
	}

	public TReqAdminAddSubAccount value;
}
