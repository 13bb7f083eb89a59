/*
 * Wraps one TNoticeMessage and serializes it as a required JCE struct at tag 0. readFrom decodes
 * it using a static blank TNoticeMessage as the type template; the template is created on first
 * read and shared by all instances. equals compares only that one field, and display prints only
 * that field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetSingleNoticeMsg extends JceStruct implements Cloneable
{
	public TNoticeMessage NoticeMsg = null;

	public String className()
	{
		return "Apollo.TRespGetSingleNoticeMsg";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespGetSingleNoticeMsg";
	}

	public TRespGetSingleNoticeMsg()
	{
		setNoticeMsg(this.NoticeMsg);
	}

	public TRespGetSingleNoticeMsg(TNoticeMessage NoticeMsg)
	{
		setNoticeMsg(NoticeMsg);
	}

	public TNoticeMessage getNoticeMsg()
	{
		return this.NoticeMsg;
	}

	public void setNoticeMsg(TNoticeMessage NoticeMsg)
	{
		this.NoticeMsg = NoticeMsg;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespGetSingleNoticeMsg other = (TRespGetSingleNoticeMsg)o;
		return JceUtil.equals(this.NoticeMsg, other.NoticeMsg);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return 0;
	}

	public Object clone()
	{
		Object copy = null;

		try
		{
			copy = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}

		return copy;
	}

	public void writeTo(JceOutputStream out)
	{
		// Tag 0 here must stay in step with the tag read in readFrom.
		out.write(this.NoticeMsg, 0);
	}

	/**
	 * Holds a type template, not data; the decoded message comes from the stream read and is
	 * stored through setNoticeMsg.
	 */
	static TNoticeMessage cache_NoticeMsg;

	public void readFrom(JceInputStream in)
	{
		if (cache_NoticeMsg == null)
		{
			cache_NoticeMsg = new TNoticeMessage();
		}
		setNoticeMsg((TNoticeMessage)in.read(cache_NoticeMsg, 0, true));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.NoticeMsg, "NoticeMsg");
	}
}
