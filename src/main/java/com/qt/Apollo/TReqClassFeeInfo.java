/*
 * Wraps a single list of Integer cids as a JCE struct under tag 0. readFrom needs a sample list to
 * tell the stream what element type to decode, so it builds the static cache_vCid on first use and
 * reuses it for every later decode.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqClassFeeInfo extends JceStruct implements Cloneable
{
	/**
	 * Stays null until it is set or decoded; the no-arg constructor leaves it null.
	 */
	public ArrayList<Integer> vCid = null;

	public String className()
	{
		return "Apollo.TReqClassFeeInfo";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TReqClassFeeInfo";
	}

	public TReqClassFeeInfo()
	{
		setVCid(vCid);
	}

	public TReqClassFeeInfo(ArrayList<Integer> vCid)
	{
		setVCid(vCid);
	}

	public ArrayList<Integer> getVCid()
	{
		return vCid;
	}

	public void setVCid(ArrayList<Integer> vCid)
	{
		this.vCid = vCid;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqClassFeeInfo t = (TReqClassFeeInfo) o;
		return (JceUtil.equals(vCid, t.vCid));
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
			assert false; // should not happen
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vCid, 0);
	}

	// sample list whose element tells the stream which type to decode
	static ArrayList<Integer> cache_vCid;

	public void readFrom(JceInputStream _is)
	{
		// Built once with a single Integer element, then shared by all instances because the field
		// is static.
		if (cache_vCid == null)
		{
			cache_vCid = new ArrayList<Integer>();
			int _tmp_0 = 0;
			cache_vCid.add(_tmp_0);
		}
		// The unchecked cast relies on the stream returning a list shaped like cache_vCid; tag 0
		// is required.
		setVCid((ArrayList<Integer>) _is.read(cache_vCid, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vCid, "vCid");

	}
}
