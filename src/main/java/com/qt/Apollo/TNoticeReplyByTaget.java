/*
 * Holds a tag id string and a count, and converts them to and from the JCE tagged binary format,
 * with tagid at tag 0 and num at tag 1, both required. equals compares both fields, and display
 * prints them with their labels.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNoticeReplyByTaget extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TNoticeReplyByTaget";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeReplyByTaget";
	}

	/**
	 * The setters re-store the initializer values: an empty tagid and a zero num.
	 */
	public TNoticeReplyByTaget()
	{
		setTagid(tagid);
		setNum(num);
	}

	public TNoticeReplyByTaget(String tagid, int num)
	{
		setTagid(tagid);
		setNum(num);
	}

	public String getTagid()
	{
		return tagid;
	}

	public void setTagid(String tagid)
	{
		this.tagid = tagid;
	}

	public int getNum()
	{
		return num;
	}

	public void setNum(int num)
	{
		this.num = num;
	}

	public boolean equals(Object o)
	{
		if(null == o)
		{
			return false;
		}
		TNoticeReplyByTaget t = (TNoticeReplyByTaget)o;
		return (
			JceUtil.equals(tagid, t.tagid) &&
			JceUtil.equals(num, t.num)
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
	 * Shallow copy via Object.clone; the String tagid is shared with the original.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (TNoticeReplyByTaget)super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(tagid, 0);
		_os.write(num, 1);
	}

	/**
	 * Tags 0 and 1 mirror writeTo; passing num only selects the int overload of read.
	 */
	public void readFrom(JceInputStream _is)
	{
		setTagid(_is.readString(0, true));
		setNum(_is.read(num, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tagid, "tagid");
		_ds.display(num, "num");
	}

	public String tagid = "";
	public int num = 0;
}
