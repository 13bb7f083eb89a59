/*
 * Wraps one TReqWeiXiCloseOrder reference in a public value field, null until set.
 */
package com.qt.Apollo;

// 微信关闭订单
public final class TReqWeiXiCloseOrderHolder
{

	public TReqWeiXiCloseOrder	value;

	public TReqWeiXiCloseOrderHolder()
	{
	}

	public TReqWeiXiCloseOrderHolder(TReqWeiXiCloseOrder __value)
	{
		value = __value;
	}
}
