/*
 * Wraps one TReqWeiXiUnifiedOrder reference in a public value field, left null by the no-arg
 * constructor.
 */
package com.qt.Apollo;

// 微信统一下单
public final class TReqWeiXiUnifiedOrderHolder
{

	public TReqWeiXiUnifiedOrder	value;

	public TReqWeiXiUnifiedOrderHolder()
	{
	}

	public TReqWeiXiUnifiedOrderHolder(TReqWeiXiUnifiedOrder __value)
	{
		value = __value;
	}
}
