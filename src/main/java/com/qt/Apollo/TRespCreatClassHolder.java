/*
 * Mutable reference cell that lets a method return a TRespCreatClass through a parameter.
 */
package com.qt.Apollo;

public final class TRespCreatClassHolder {
	public TRespCreatClass value;

	public TRespCreatClassHolder() {
	}

	public TRespCreatClassHolder(TRespCreatClass value) {
		this.value = value;
	}
}
