/*
 * Mutable box whose public value lets a callee hand back a TAreaInfo.
 */
package com.qt.Apollo;

public final class TAreaInfoHolder  {

	public TAreaInfo value;

	public TAreaInfoHolder() {
	}

	public TAreaInfoHolder(TAreaInfo value) {
		this.value = value;
	}
}
