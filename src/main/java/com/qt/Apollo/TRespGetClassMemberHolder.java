/*
 * Mutable box for one TRespGetClassMember; value stays null until set.
 */
package com.qt.Apollo;

public final class TRespGetClassMemberHolder {
	public TRespGetClassMember value;

	public TRespGetClassMemberHolder() {
	}

	public TRespGetClassMemberHolder(TRespGetClassMember value) {
		this.value = value;
	}
}
