/*
 * Box with a public, reassignable value field, so a called method can hand back a
 * TRespPushDailyPaperMessageBox.
 */
package com.qt.Apollo;

public final class TRespPushDailyPaperMessageBoxHolder
{
	public TRespPushDailyPaperMessageBox value;

	public TRespPushDailyPaperMessageBoxHolder()
	{
	}

	public TRespPushDailyPaperMessageBoxHolder(TRespPushDailyPaperMessageBox value)
	{
		this.value = value;
	}
}
