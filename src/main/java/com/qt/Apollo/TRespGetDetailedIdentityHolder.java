/*
 * Mutable box around one TRespGetDetailedIdentity, null until a constructor or caller sets value.
 */
package com.qt.Apollo;

public final class TRespGetDetailedIdentityHolder {
	public TRespGetDetailedIdentity value;

	public TRespGetDetailedIdentityHolder() {
	}

	public TRespGetDetailedIdentityHolder(TRespGetDetailedIdentity value) {
		this.value = value;
	}
}
