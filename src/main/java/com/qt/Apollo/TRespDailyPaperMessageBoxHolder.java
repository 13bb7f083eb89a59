/*
 * Mutable reference cell that lets a method return a TRespDailyPaperMessageBox through a
 * parameter.
 */
package com.qt.Apollo;

public final class TRespDailyPaperMessageBoxHolder {
	public TRespDailyPaperMessageBox value;

	public TRespDailyPaperMessageBoxHolder() {
	}

	public TRespDailyPaperMessageBoxHolder(TRespDailyPaperMessageBox value) {
		this.value = value;
	}
}
