/*
 * Holds a list of TNoticeReplyByTaget entries and a separate count, and converts them to and from
 * the JCE tagged binary format, with the list at tag 0 and the count at tag 1, both required.
 * readFrom decodes the list using a shared static template list created on first use. Nothing in
 * this class ties num to the size of the list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TNoticeReplyByTagetList extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TNoticeReplyByTagetList";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeReplyByTagetList";
	}

	public TNoticeReplyByTagetList()
	{
		setList(list);
		setNum(num);
	}

	public TNoticeReplyByTagetList(ArrayList<TNoticeReplyByTaget> list, int num)
	{
		setList(list);
		setNum(num);
	}

	public ArrayList<TNoticeReplyByTaget> getList()
	{
		return list;
	}

	public void setList(ArrayList<TNoticeReplyByTaget> list)
	{
		this.list = list;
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
		TNoticeReplyByTagetList t = (TNoticeReplyByTagetList)o;
		return (
			JceUtil.equals(list, t.list) &&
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
	 * Object.clone copies only the reference, so the copy and the original share one ArrayList and
	 * its entries.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (TNoticeReplyByTagetList)super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(list, 0);
		_os.write(num, 1);
	}

	/**
	 * Template shared by every instance: its single TNoticeReplyByTaget entry tells _is.read the
	 * element type of the list at tag 0, and the list that read returns is what setList stores.
	 */
	static ArrayList<TNoticeReplyByTaget> cache_list;
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_list)
		{
			cache_list = new ArrayList<TNoticeReplyByTaget>();
			TNoticeReplyByTaget item = new TNoticeReplyByTaget();
			cache_list.add(item);
		}
		setList((ArrayList<TNoticeReplyByTaget>) _is.read(( cache_list), 0, true));
		setNum(_is.read(num, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(list, "list");
		_ds.display(num, "num");
	}

	public ArrayList<TNoticeReplyByTaget> list = null;
	public int num = 0;
}
