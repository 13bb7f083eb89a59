/*
 * Mutable box whose public value field lets a callee hand back a TReqClassFeeNoticeRecv.
 */
package com.qt.Apollo;

public final class TReqClassFeeNoticeRecvHolder
{
	public TReqClassFeeNoticeRecv value;

	public TReqClassFeeNoticeRecvHolder()
	{
	}

	public TReqClassFeeNoticeRecvHolder(TReqClassFeeNoticeRecv value)
	{
		this.value = value;
	}

}
