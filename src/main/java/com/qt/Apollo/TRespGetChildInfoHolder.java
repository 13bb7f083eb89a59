/*
 * Box whose public value field lets a callee hand back one TRespGetChildInfo.
 */
package com.qt.Apollo;

public final class TRespGetChildInfoHolder {
	public TRespGetChildInfo value;

	public TRespGetChildInfoHolder() {
	}

	public TRespGetChildInfoHolder(TRespGetChildInfo value) {
		this.value = value;
	}
}
