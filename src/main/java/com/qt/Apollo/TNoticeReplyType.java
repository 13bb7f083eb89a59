/*
 * Defines two fixed constants, each pairing an array slot, a wire value and a name, and maps an
 * int value or a name back to its constant.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class TNoticeReplyType implements Serializable
{
	public static final int _NOTICE_REPLY_SEND = 1;
	public static final int _NOTICE_REPLY_RECEIVE = 2;
	// Must be initialized before the constants below register themselves in it
	private static TNoticeReplyType[] __values = new TNoticeReplyType[2];
	public static final TNoticeReplyType NOTICE_REPLY_SEND = new TNoticeReplyType(0, _NOTICE_REPLY_SEND, "NOTICE_REPLY_SEND");
	public static final TNoticeReplyType NOTICE_REPLY_RECEIVE = new TNoticeReplyType(1, _NOTICE_REPLY_RECEIVE, "NOTICE_REPLY_RECEIVE");
	public int value()
	{
		return this.__value;
	}
	/**
	 * Matches on the wire value, not the slot: convert(2) returns NOTICE_REPLY_RECEIVE from slot
	 * 1. With assertions off, an unknown value returns null.
	 */
	public static TNoticeReplyType convert(int val)
	{
		for (int i = 0; i < __values.length; ++i)
		{
			if (__values[i].value() == val)
			{
				return __values[i];
			}
		}
		assert false;
		return null;
	}
	/**
	 * Matches the name exactly as toString returns it; a name with no match returns null when
	 * assertions are off.
	 */
	public static TNoticeReplyType convert(String val)
	{
		for (int i = 0; i < __values.length; ++i)
		{
			if (__values[i].toString().equals(val))
			{
				return __values[i];
			}
		}
		assert false;
		return null;
	}
	public String toString()
	{
		return this.__T;
	}
	/**
	 * index picks the slot in __values, and val becomes what value() returns.
	 */
	private TNoticeReplyType(int index, int val, String s)
	{
		this.__T = s;
		this.__value = val;
		__values[index] = this;
	}
	private String __T = new String();
	private int __value = 0;
}
