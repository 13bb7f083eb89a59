/*
 * A mutable box holding one TRespBanBanDailyIntroduce in a public field, which the no-argument
 * constructor leaves null.
 */
package com.qt.Apollo;

public final class TRespBanBanDailyIntroduceHolder
{
	public TRespBanBanDailyIntroduceHolder()
	{
	}

	public TRespBanBanDailyIntroduceHolder( TRespBanBanDailyIntroduce value)
	{
		this.value = value;
	}

	public TRespBanBanDailyIntroduce value;
}
