/*
 * Mutable reference cell that lets a method return a TRespDeviceActivated through a parameter.
 */
package com.qt.Apollo;

public final class TRespDeviceActivatedHolder {
	public TRespDeviceActivated value;

	public TRespDeviceActivatedHolder() {
	}

	public TRespDeviceActivatedHolder(TRespDeviceActivated value) {
		this.value = value;
	}
}
