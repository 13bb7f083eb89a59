/*
 * Boxes one TReqNoticeRedPackageGet in a public field that callers read and replace directly.
 */
package com.qt.Apollo;

public final class TReqNoticeRedPackageGetHolder {
	public TReqNoticeRedPackageGetHolder() {
	}

	public TReqNoticeRedPackageGetHolder(TReqNoticeRedPackageGet value) {
		this.value = value;
	}

	public TReqNoticeRedPackageGet value;
}
