/*
 * Box whose public value field carries one TRespGetChildFocusUser, null by default.
 */
package com.qt.Apollo;

public final class TRespGetChildFocusUserHolder {
	public TRespGetChildFocusUser value;

	public TRespGetChildFocusUserHolder() {
	}

	public TRespGetChildFocusUserHolder(TRespGetChildFocusUser value) {
		this.value = value;
	}
}
