/*
 * Mutable wrapper whose public value field holds one TZoneLikerListUser or null.
 */
package com.qt.Apollo;

public final class TZoneLikerListUserHolder 
{
	public TZoneLikerListUserHolder() 
	{
	}

	public TZoneLikerListUserHolder(TZoneLikerListUser value) 
	{
		this.value = value;
	}

	public TZoneLikerListUser value;
}
