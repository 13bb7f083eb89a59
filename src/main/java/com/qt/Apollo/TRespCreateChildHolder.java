/*
 * Mutable reference cell that lets a method return a TRespCreateChild through a parameter.
 */
package com.qt.Apollo;

public final class TRespCreateChildHolder {
	public TRespCreateChild value;

	public TRespCreateChildHolder() {
	}

	public TRespCreateChildHolder(TRespCreateChild value) {
		this.value = value;
	}
}
