/*
 * Pairs a required list of TNoticeReplyReadStatus entries on tag 0 with an optional
 * TNoticeReplyByTagetList on tag 1 as a JCE struct. readFrom decodes both with static template
 * objects that are built on first use and shared by all instances. writeTo leaves tag 1 out when
 * tagidList is null.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TNoticeReplyReadStatusList extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TNoticeReplyReadStatusList";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeReplyReadStatusList";
	}
	/**
	 * Both fields start null, and the default constructor leaves them null.
	 */
	public ArrayList<TNoticeReplyReadStatus> list = null;
	public TNoticeReplyByTagetList tagidList = null;
	public TNoticeReplyReadStatusList()
	{
		setList(this.list);
		setTagidList(this.tagidList);
	}
	public TNoticeReplyReadStatusList(ArrayList<TNoticeReplyReadStatus> list, TNoticeReplyByTagetList tagidList)
	{
		setList(list);
		setTagidList(tagidList);
	}
	public ArrayList<TNoticeReplyReadStatus> getList()
	{
		return this.list;
	}
	public void setList(ArrayList<TNoticeReplyReadStatus> list)
	{
		this.list = list;
	}
	public TNoticeReplyByTagetList getTagidList()
	{
		return this.tagidList;
	}
	public void setTagidList(TNoticeReplyByTagetList tagidList)
	{
		this.tagidList = tagidList;
	}
	public boolean equals(Object o)
	{
		if (null != o)
		{
			TNoticeReplyReadStatusList t = (TNoticeReplyReadStatusList)o;
			return JceUtil.equals(this.list, t.list) && JceUtil.equals(this.tagidList, t.tagidList);
		}
		return false;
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
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		// Tag 0 is written without conditions to match its required read; tag 1 is written only
		// when tagidList is set.
		_os.write(this.list, 0);
		if (null != this.tagidList)
		{
			_os.write(this.tagidList, 1);
		}
	}
	public void readFrom(JceInputStream _is)
	{
		// The one-element template list tells the reader which element type to decode; it is
		// created once and reused on every later read.
		if (null == cache_list)
		{
			cache_list = new ArrayList<TNoticeReplyReadStatus>();
			TNoticeReplyReadStatus statusTemplate = new TNoticeReplyReadStatus();
			cache_list.add(statusTemplate);
		}
		this.setList((ArrayList<TNoticeReplyReadStatus>)_is.read(cache_list, 0, true));
		if (null == cache_tagidList)
		{
			cache_tagidList = new TNoticeReplyByTagetList();
		}
		// Tag 1 is read with required set to false, so input without it still decodes.
		this.setTagidList((TNoticeReplyByTagetList)_is.read(cache_tagidList, 1, false));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.list, "list");
		_ds.display(this.tagidList, "tagidList");
	}
	/**
	 * Static templates shared by all instances; they describe the types to decode.
	 */
	static ArrayList<TNoticeReplyReadStatus> cache_list;
	static TNoticeReplyByTagetList cache_tagidList;
}
