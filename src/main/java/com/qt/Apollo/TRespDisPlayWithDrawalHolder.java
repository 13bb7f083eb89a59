/*
 * Mutable reference cell that lets a method return a TRespDisPlayWithDrawal through a parameter.
 */
package com.qt.Apollo;

public final class TRespDisPlayWithDrawalHolder {
	public TRespDisPlayWithDrawal value;

	public TRespDisPlayWithDrawalHolder() {
	}

	public TRespDisPlayWithDrawalHolder(
			TRespDisPlayWithDrawal value) {
		this.value = value;
	}
}
