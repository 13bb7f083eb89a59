/*
 * Wraps one TNoticeRedPackageClassTop in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TNoticeRedPackageClassTopHolder
{

	public TNoticeRedPackageClassTopHolder (){		
	}

	public TNoticeRedPackageClassTopHolder(TNoticeRedPackageClassTop value)
	{
		this.value = value;
	}

	public TNoticeRedPackageClassTop value;

}
