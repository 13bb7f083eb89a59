/*
 * Mutable box holding one TReqAdminDelSubAccount in a public field that callers may replace.
 */
package com.qt.Apollo;

public final class TReqAdminDelSubAccountHolder {
	public TReqAdminDelSubAccountHolder() {
	}

	public TReqAdminDelSubAccountHolder(TReqAdminDelSubAccount value) {
		this.value = value;
	}

	public TReqAdminDelSubAccount value;
}
