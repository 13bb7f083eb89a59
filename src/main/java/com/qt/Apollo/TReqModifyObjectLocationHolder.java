/*
 * Boxes one TReqModifyObjectLocation in a public field that callers read and replace directly.
 */
package com.qt.Apollo;

public final class TReqModifyObjectLocationHolder {
	public TReqModifyObjectLocationHolder() {
	}

	public TReqModifyObjectLocationHolder(TReqModifyObjectLocation value) {
		this.value = value;
	}

	public TReqModifyObjectLocation value;
}
