/*
 * Defines a fixed set of four zone message kinds as an enum-style class, where each constant pairs
 * an array index, an int value and a name. The constructor registers each constant in __values at
 * its index. Both convert methods then scan that array linearly, one by int value and one by name.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class TGetZoneMsgType implements Serializable
{
	public static final int _E_MY_CLASS = 2;
	public static final int _E_MY_SEND = 1;
	public static final int _E_PUBLIC = 3;
	public static final int _E_TAG = 4;

	// must be initialized before the constants below register themselves
	private static TGetZoneMsgType[] __values = new TGetZoneMsgType[4];

	public static final TGetZoneMsgType E_MY_SEND = new TGetZoneMsgType(0,1,"E_MY_SEND");
	public static final TGetZoneMsgType E_MY_CLASS = new TGetZoneMsgType(1,2,"E_MY_CLASS");
	public static final TGetZoneMsgType E_PUBLIC = new TGetZoneMsgType(2,3,"E_PUBLIC");
	public static final TGetZoneMsgType E_TAG = new TGetZoneMsgType(3,4,"E_TAG");

	/**
	 * Matches on the int value, not the index: convert(3) returns E_PUBLIC, which is stored at
	 * index 2. When assertions are off, an unknown value returns null.
	 */
	public static TGetZoneMsgType convert( int value )
	{
		for(int i = 0; i < __values.length; i++)
		{
			if ( __values[i].value() == value )
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Compares str with each constant's name as returned by toString, so convert("E_TAG") returns
	 * E_TAG; when assertions are off, an unmatched name returns null.
	 */
	public static TGetZoneMsgType convert( String str )
	{
		for(int i = 0; i < __values.length; i++)
		{
			if ( __values[i].toString().equals(str) )
				return __values[i];
		}
		assert false;
		return null;
	}

	public int value()
	{
		return this.__value;
	}

	public String toString()
	{
		return this.__T;
	}


	private TGetZoneMsgType(int index, int value, String str)
	{
		__T = str;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value = 0;
}
