/*
 * Mutable reference cell that lets a method return a TRespEditLabel through a parameter.
 */
package com.qt.Apollo;

public final class TRespEditLabelHolder {
	public TRespEditLabel value;

	public TRespEditLabelHolder() {
	}

	public TRespEditLabelHolder(TRespEditLabel value) {
		this.value = value;
	}
}
