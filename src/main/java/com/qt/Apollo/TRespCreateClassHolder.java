/*
 * Mutable reference cell that lets a method return a TRespCreateClass through a parameter.
 */
package com.qt.Apollo;

public final class TRespCreateClassHolder {
	public TRespCreateClass value;

	public TRespCreateClassHolder() {
	}

	public TRespCreateClassHolder(TRespCreateClass value) {
		this.value = value;
	}
}
