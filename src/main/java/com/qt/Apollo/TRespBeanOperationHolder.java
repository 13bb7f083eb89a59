/*
 * A mutable box holding one TRespBeanOperation in a public field, null until set.
 */
package com.qt.Apollo;

public final class TRespBeanOperationHolder
{
	public TRespBeanOperationHolder()
	{
	}

	public TRespBeanOperationHolder( TRespBeanOperation value)
	{
		this.value = value;
	}

	public TRespBeanOperation value;
}
