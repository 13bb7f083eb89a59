/*
 * Holds one list of TClientReceiveChatIndex entries and moves it through the JCE wire format as
 * tag 0. writeTo and readFrom must agree on that tag, and readFrom treats it as required. Before
 * reading, readFrom makes sure a static one-element sample list exists so the stream can tell the
 * entry type. That sample is shared across all instances and built lazily on first use. clone
 * copies only the reference to the list, not its entries.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespPushChatMessageBoxs extends JceStruct implements Cloneable
{


	public String className() {
		return "Apollo.TRespPushChatMessageBoxs";
	}


	public String fullClassName() {
		return "com.qt.Apollo.TRespPushChatMessageBoxs";
	}

	/**
	 * Keeps vrespIndex at its declared default of null.
	 */
	public TRespPushChatMessageBoxs() {
		setVrespIndex(this.vrespIndex);
	}

	public TRespPushChatMessageBoxs(ArrayList<TClientReceiveChatIndex> vrespIndex)
	{
		setVrespIndex(vrespIndex);
	}

	public ArrayList<TClientReceiveChatIndex> getVrespIndex() {
		return this.vrespIndex;
	}

	public void setVrespIndex(ArrayList<TClientReceiveChatIndex> vrespIndex)
	{
		this.vrespIndex = vrespIndex;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespPushChatMessageBoxs t = (TRespPushChatMessageBoxs)o;
		return 
		JceUtil.equals(this.vrespIndex, t.vrespIndex);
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vrespIndex, 0);
	}


	/**
	 * The single TClientReceiveChatIndex in the cache only shows the element type to the reader.
	 * The decoded list, not the cache, is what gets stored.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_vrespIndex == null) {
			cache_vrespIndex = new ArrayList<TClientReceiveChatIndex>();

			TClientReceiveChatIndex element = new TClientReceiveChatIndex();
			cache_vrespIndex.add(element);
		}
		setVrespIndex((ArrayList<TClientReceiveChatIndex>)_is.read(cache_vrespIndex, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vrespIndex, "vrespIndex");
	}
	/**
	 * Null by default; equals compares it through JceUtil, and display prints it under the name
	 * vrespIndex.
	 */
	public ArrayList<TClientReceiveChatIndex> vrespIndex = null;
	static ArrayList<TClientReceiveChatIndex> cache_vrespIndex;
}
