/*
 * Mutable box whose public value field lets a callee hand back a TReqClassFeeInfo.
 */
package com.qt.Apollo;

public final class TReqClassFeeInfoHolder
{
	public TReqClassFeeInfo value;

	public TReqClassFeeInfoHolder()
	{
	}

	public TReqClassFeeInfoHolder(TReqClassFeeInfo value)
	{
		this.value = value;
	}

}
