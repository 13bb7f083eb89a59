/*
 * Packs a list of TClientReceiveNoticeIndex entries into the JCE format as the only field, using
 * tag 0. readFrom reads that tag as required and builds its entries by following a static sample
 * list that holds one default TClientReceiveNoticeIndex. The sample is created on the first decode
 * in the process and is reused by every later one on any instance. A clone shares its list with
 * the original because Object.clone copies references.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespPushNoticeboxs extends JceStruct implements Cloneable
{


	public String className() {
		return "Apollo.TRespPushNoticeboxs";
	}


	public String fullClassName() {
		return "com.qt.Apollo.TRespPushNoticeboxs";
	}

	/**
	 * vrespIndex is initialised to null, so this call leaves it null.
	 */
	public TRespPushNoticeboxs() {
		setVrespIndex(this.vrespIndex);
	}

	public TRespPushNoticeboxs(ArrayList<TClientReceiveNoticeIndex> vrespIndex)
	{
		setVrespIndex(vrespIndex);
	}

	public ArrayList<TClientReceiveNoticeIndex> getVrespIndex() {
		return this.vrespIndex;
	}

	public void setVrespIndex(ArrayList<TClientReceiveNoticeIndex> vrespIndex)
	{
		this.vrespIndex = vrespIndex;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespPushNoticeboxs t = (TRespPushNoticeboxs)o;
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
	 * The cast restores the generic list type from the stream's return value. The true flag means
	 * a stream without tag 0 cannot be decoded into this struct.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_vrespIndex == null) {
			cache_vrespIndex = new ArrayList<TClientReceiveNoticeIndex>();

			TClientReceiveNoticeIndex element = new TClientReceiveNoticeIndex();
			cache_vrespIndex.add(element);
		}
		setVrespIndex((ArrayList<TClientReceiveNoticeIndex>)_is.read(cache_vrespIndex, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vrespIndex, "vrespIndex");
	}
	/**
	 * display prints this field under the name vrespIndex; the static field below serves only as a
	 * decoding sample.
	 */
	public ArrayList<TClientReceiveNoticeIndex> vrespIndex = null;
	static ArrayList<TClientReceiveNoticeIndex> cache_vrespIndex;
}
