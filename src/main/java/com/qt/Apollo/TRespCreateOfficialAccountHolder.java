/*
 * Mutable reference cell that holds one TRespCreateOfficialAccount, so a method can hand one back
 * through a parameter.
 */
package com.qt.Apollo;

public final class TRespCreateOfficialAccountHolder {
	public TRespCreateOfficialAccount value;

	public TRespCreateOfficialAccountHolder() {
	}

	public TRespCreateOfficialAccountHolder(
			TRespCreateOfficialAccount value) {
		this.value = value;
	}
}
