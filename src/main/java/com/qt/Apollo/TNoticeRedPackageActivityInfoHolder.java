/*
 * Wraps one TNoticeRedPackageActivityInfo in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TNoticeRedPackageActivityInfoHolder
{

	public TNoticeRedPackageActivityInfoHolder (){		
	}

	public TNoticeRedPackageActivityInfoHolder(TNoticeRedPackageActivityInfo value)
	{
		this.value = value;
	}

	public TNoticeRedPackageActivityInfo value;

}
