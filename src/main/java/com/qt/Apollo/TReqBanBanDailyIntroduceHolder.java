/*
 * Wraps one TReqBanBanDailyIntroduce reference in a public field, null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqBanBanDailyIntroduceHolder
{
	public TReqBanBanDailyIntroduceHolder()
	{
	}
	public TReqBanBanDailyIntroduceHolder(TReqBanBanDailyIntroduce value)
	{
		this.value = value;
	}
	public TReqBanBanDailyIntroduce value;
}
