/*
 * Carries a uid string, a channelId string and a long pushLocation as a flat JCE struct. writeTo
 * emits them under tags 0, 1 and 2, and readFrom reads the same tags in the same ascending order.
 * All three are read as required. Because none of the fields is a struct or a collection, decoding
 * needs no sample objects, unlike the list-bearing responses. equals holds only when all three
 * fields match through JceUtil.equals, and clone duplicates the field values into a new object of
 * the same class.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespPushDailyPaperMessageBox extends JceStruct implements Cloneable
{


	public String className() {
		return "Apollo.TRespPushDailyPaperMessageBox";
	}


	public String fullClassName() {
		return "com.qt.Apollo.TRespPushDailyPaperMessageBox";
	}

	/**
	 * Re-applies the initializers, so a new instance holds "", "" and 0L.
	 */
	public TRespPushDailyPaperMessageBox() {
		setUid(this.uid);
		setChannelId(this.channelId);
		setPushLocation(this.pushLocation);
	}

	public TRespPushDailyPaperMessageBox(String uid, String channelId, long pushLocation)
	{
		setUid(uid);
		setChannelId(channelId);
		setPushLocation(pushLocation);
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getChannelId() {
		return this.channelId;
	}

	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	public long getPushLocation() {
		return this.pushLocation;
	}

	public void setPushLocation(long pushLocation)
	{
		this.pushLocation = pushLocation;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespPushDailyPaperMessageBox t = (TRespPushDailyPaperMessageBox)o;
		return 
		JceUtil.equals(this.uid, t.uid) && 
		JceUtil.equals(this.channelId, t.channelId) && 
		JceUtil.equals(this.pushLocation, t.pushLocation);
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
		_os.write(this.uid, 0);
		_os.write(this.channelId, 1);
		_os.write(this.pushLocation, 2);
	}


	/**
	 * Each read uses the tag that writeTo gave it. Passing this.pushLocation picks the long
	 * overload, and the true flag makes tag 2 mandatory in the stream.
	 */
	public void readFrom(JceInputStream _is)
	{
		setUid(_is.readString(0, true));
		setChannelId(_is.readString(1, true));
		setPushLocation(_is.read(this.pushLocation, 2, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.channelId, "channelId");
		_ds.display(this.pushLocation, "pushLocation");
	}
	/**
	 * Defaults to an empty string rather than null; the no-argument constructor and readFrom rely
	 * on this starting value.
	 */
	public String uid = "";
	public String channelId = "";
	public long pushLocation = 0L;
}
