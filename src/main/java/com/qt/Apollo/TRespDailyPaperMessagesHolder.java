/*
 * Mutable reference cell that lets a method return a TRespDailyPaperMessages through a parameter.
 */
package com.qt.Apollo;

public final class TRespDailyPaperMessagesHolder {
	public TRespDailyPaperMessages value;

	public TRespDailyPaperMessagesHolder() {
	}

	public TRespDailyPaperMessagesHolder(TRespDailyPaperMessages value) {
		this.value = value;
	}
}
