/*
 * Wraps one TReqWeiXiQueryOrder reference in a public value field, null until set.
 */
package com.qt.Apollo;

// 微信查询订单
public final class TReqWeiXiQueryOrderHolder
{

	public TReqWeiXiQueryOrder	value;

	public TReqWeiXiQueryOrderHolder()
	{
	}

	public TReqWeiXiQueryOrderHolder(TReqWeiXiQueryOrder __value)
	{
		value = __value;
	}
}
