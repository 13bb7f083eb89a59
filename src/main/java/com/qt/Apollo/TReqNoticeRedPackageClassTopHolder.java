/*
 * Boxes a single TReqNoticeRedPackageClassTop reference in a public field that callers read and
 * replace directly.
 */
package com.qt.Apollo;

public final class TReqNoticeRedPackageClassTopHolder {
	public TReqNoticeRedPackageClassTopHolder() {
	}

	public TReqNoticeRedPackageClassTopHolder(TReqNoticeRedPackageClassTop value) {
		this.value = value;
	}

	public TReqNoticeRedPackageClassTop value;
}
