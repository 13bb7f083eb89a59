/*
 * Wraps one TRespPullNewCidUpToStandard in a public field; the empty constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespPullNewCidUpToStandardHolder {
	public TRespPullNewCidUpToStandard value;

	public TRespPullNewCidUpToStandardHolder() {
	}

	public TRespPullNewCidUpToStandardHolder(
			TRespPullNewCidUpToStandard value) {
		this.value = value;
	}
}
