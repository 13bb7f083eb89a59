/*
 * Pairs a nested TNoticeReplyMessage with an unread count and a relation string, and converts them
 * to and from the JCE tagged binary format. The message at tag 0 and the count at tag 1 are
 * required, while relation at tag 2 is optional. readFrom decodes the nested message using a
 * shared static template object created on first use.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNoticeReplyBox extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TNoticeReplyBox";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeReplyBox";
	}

	public TNoticeReplyBox()
	{
		setMessage(message);
		setUnreadnum(unreadnum);
		setRelation(relation);
	}

	public TNoticeReplyBox(TNoticeReplyMessage message, int unreadnum, String relation)
	{
		setMessage(message);
		setUnreadnum(unreadnum);
		setRelation(relation);
	}

	public TNoticeReplyMessage getMessage()
	{
		return message;
	}

	public void setMessage(TNoticeReplyMessage message)
	{
		this.message = message;
	}

	public int getUnreadnum()
	{
		return unreadnum;
	}

	public void setUnreadnum(int unreadnum)
	{
		this.unreadnum = unreadnum;
	}

	public String getRelation()
	{
		return relation;
	}

	public void setRelation(String relation)
	{
		this.relation = relation;
	}

	public boolean equals(Object o)
	{
		if(null == o)
		{
			return false;
		}
		TNoticeReplyBox t = (TNoticeReplyBox)o;
		return (
			JceUtil.equals(message, t.message) &&
			JceUtil.equals(unreadnum, t.unreadnum) &&
			JceUtil.equals(relation, t.relation)
		);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * The copy from Object.clone is shallow, so it shares the same TNoticeReplyMessage object as
	 * this box.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (TNoticeReplyBox)super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(message, 0);
		_os.write(unreadnum, 1);
		// Tag 2 is written only for a non-null relation, which readFrom accepts because it reads
		// tag 2 as optional.
		if (null != relation) {
			_os.write(relation, 2);
		}
	}

	/**
	 * Template shared by every instance; it tells _is.read which struct type to decode at tag 0,
	 * and the value that read returns is what setMessage stores.
	 */
	static TNoticeReplyMessage cache_message;
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_message) {
			cache_message = new TNoticeReplyMessage();
		}
		setMessage((TNoticeReplyMessage) _is.read(cache_message, 0, true));
		setUnreadnum(_is.read(unreadnum, 1, true));
		setRelation(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(message, "message");
		_ds.display(unreadnum, "unreadnum");
		_ds.display(relation, "relation");
	}

	public TNoticeReplyMessage message = null;
	public int unreadnum = 0;
	public String relation = "";
}
