/*
 * A mutable box holding one TRespAuth in a public field, null until it is set.
 */
package com.qt.Apollo;

public final class TRespAuthHolder
{
	public TRespAuthHolder()
	{
	}

	public TRespAuthHolder( TRespAuth value)
	{
		this.value = value;
	}

	public TRespAuth value;
}
