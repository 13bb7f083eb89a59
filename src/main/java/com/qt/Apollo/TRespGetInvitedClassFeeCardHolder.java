/*
 * Mutable box for one TRespGetInvitedClassFeeCard; value is null unless passed in or assigned
 * later.
 */
package com.qt.Apollo;

public final class TRespGetInvitedClassFeeCardHolder {
	public TRespGetInvitedClassFeeCard value;

	public TRespGetInvitedClassFeeCardHolder() {
	}

	public TRespGetInvitedClassFeeCardHolder(TRespGetInvitedClassFeeCard value) {
		this.value = value;
	}
}
