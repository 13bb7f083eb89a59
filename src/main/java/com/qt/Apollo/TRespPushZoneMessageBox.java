/*
 * Pairs a uid string and a long readLocation with an optional nested TZoneMessageBox, encoded
 * under JCE tags 0, 1 and 2. writeTo always emits the first two tags but emits tag 2 only when
 * messageBox is set. readFrom mirrors this by reading tags 0 and 1 as required and tag 2 as
 * optional. Decoding the nested box relies on a static sample TZoneMessageBox, created on the
 * first readFrom and shared by all instances. clone is shallow, so the cloned and original objects
 * reference the same TZoneMessageBox.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespPushZoneMessageBox extends JceStruct implements Cloneable
{


	public String className() {
		return "Apollo.TRespPushZoneMessageBox";
	}


	public String fullClassName() {
		return "com.qt.Apollo.TRespPushZoneMessageBox";
	}

	/**
	 * Keeps the defaults: uid "", readLocation 0L and messageBox null.
	 */
	public TRespPushZoneMessageBox() {
		setUid(this.uid);
		setReadLocation(this.readLocation);
		setMessageBox(this.messageBox);
	}

	public TRespPushZoneMessageBox(String uid, long readLocation, TZoneMessageBox messageBox)
	{
		setUid(uid);
		setReadLocation(readLocation);
		setMessageBox(messageBox);
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public long getReadLocation() {
		return this.readLocation;
	}

	public void setReadLocation(long readLocation)
	{
		this.readLocation = readLocation;
	}

	public TZoneMessageBox getMessageBox() {
		return this.messageBox;
	}

	public void setMessageBox(TZoneMessageBox messageBox)
	{
		this.messageBox = messageBox;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespPushZoneMessageBox t = (TRespPushZoneMessageBox)o;
		return 
		JceUtil.equals(this.uid, t.uid) && 
		JceUtil.equals(this.readLocation, t.readLocation) && 
		JceUtil.equals(this.messageBox, t.messageBox);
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

	/**
	 * Skipping tag 2 when messageBox is null keeps the output decodable, since readFrom does not
	 * require that tag.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.uid, 0);
		_os.write(this.readLocation, 1);
		if (this.messageBox != null)
			_os.write(this.messageBox, 2);
	}


	/**
	 * The false flag on tag 2 accepts output from writeTo that had no messageBox. The cached
	 * sample only tells the reader which struct type to build.
	 */
	public void readFrom(JceInputStream _is)
	{
		setUid(_is.readString(0, true));
		setReadLocation(_is.read(this.readLocation, 1, true));
		if (cache_messageBox == null) {
			cache_messageBox = new TZoneMessageBox();
		}
		setMessageBox((TZoneMessageBox)_is.read(cache_messageBox, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.readLocation, "readLocation");
		_ds.display(this.messageBox, "messageBox");
	}
	public String uid = "";
	public long readLocation = 0L;
	/**
	 * Null by default; it is the only field of this struct that may be left out of the encoded
	 * form.
	 */
	public TZoneMessageBox messageBox = null;
	static TZoneMessageBox cache_messageBox;
}
