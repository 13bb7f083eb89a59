/*
 * A mutable box holding one TRespBatchUidJoinActive in a public field, null until set.
 */
package com.qt.Apollo;

/**
 * 批量去看账号是否参与了活动
 */


public final class TRespBatchUidJoinActiveHolder
{
	public TRespBatchUidJoinActiveHolder()
	{
	}

	public TRespBatchUidJoinActiveHolder( TRespBatchUidJoinActive value)
	{
		this.value = value;
	}

	public TRespBatchUidJoinActive value;
}
