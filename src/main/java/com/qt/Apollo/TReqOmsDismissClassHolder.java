/*
 * Boxes one TReqOmsDismissClass in a public value field; the no-argument constructor leaves it
 * null.
 */
package com.qt.Apollo;

public final class TReqOmsDismissClassHolder
{
	public TReqOmsDismissClass value;
	
	public TReqOmsDismissClassHolder()
	{
	}
	
	public TReqOmsDismissClassHolder(TReqOmsDismissClass value)
	{
		this.value = value;
	}
}
