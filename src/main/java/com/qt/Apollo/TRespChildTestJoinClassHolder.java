/*
 * Mutable wrapper whose public value field passes a TRespChildTestJoinClass back to a caller.
 */
package com.qt.Apollo;

public final class TRespChildTestJoinClassHolder {
	public TRespChildTestJoinClassHolder() {
	}

	public TRespChildTestJoinClassHolder(TRespChildTestJoinClass value) {
		this.value = value;
	}

	public TRespChildTestJoinClass value;
}
