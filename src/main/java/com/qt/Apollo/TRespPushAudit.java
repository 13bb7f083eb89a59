/*
 * Wraps one list of TClientReceiveAuditIndex entries as a JCE struct: writeTo encodes it under tag
 * 0, readFrom decodes it back from that tag as a required field, and display prints it by name.
 * Decoding depends on a static sample list holding one element, which tells the stream reader what
 * type each entry should become. That sample is built on the first readFrom and then shared by
 * every instance. clone is a shallow Object copy, so the copy and its source point at the same
 * list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespPushAudit extends JceStruct implements Cloneable
{


	public String className() {
		return "Apollo.TRespPushAudit";
	}


	public String fullClassName() {
		return "com.qt.Apollo.TRespPushAudit";
	}

	/**
	 * Passes the field its own initializer value, so a new instance starts with vRespIndex null.
	 */
	public TRespPushAudit() {
		setVRespIndex(this.vRespIndex);
	}

	public TRespPushAudit(ArrayList<TClientReceiveAuditIndex> vRespIndex)
	{
		setVRespIndex(vRespIndex);
	}

	public ArrayList<TClientReceiveAuditIndex> getVRespIndex() {
		return this.vRespIndex;
	}

	public void setVRespIndex(ArrayList<TClientReceiveAuditIndex> vRespIndex)
	{
		this.vRespIndex = vRespIndex;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespPushAudit t = (TRespPushAudit)o;
		return 
		JceUtil.equals(this.vRespIndex, t.vRespIndex);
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
		_os.write(this.vRespIndex, 0);
	}


	/**
	 * The sample list is created only once; later decodes reuse it. The true flag makes tag 0
	 * required, and the decoded list replaces whatever vRespIndex held before.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_vRespIndex == null) {
			cache_vRespIndex = new ArrayList<TClientReceiveAuditIndex>();

			TClientReceiveAuditIndex element = new TClientReceiveAuditIndex();
			cache_vRespIndex.add(element);
		}
		setVRespIndex((ArrayList<TClientReceiveAuditIndex>)_is.read(cache_vRespIndex, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vRespIndex, "vRespIndex");
	}
	/**
	 * Stays null until a constructor argument, the setter or readFrom supplies a list.
	 */
	public ArrayList<TClientReceiveAuditIndex> vRespIndex = null;
	static ArrayList<TClientReceiveAuditIndex> cache_vRespIndex;
}
