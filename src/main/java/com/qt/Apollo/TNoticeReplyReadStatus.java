/*
 * Serializes five fields as a JCE struct on tags 0 to 4: a numeric noticeid, three string ids and
 * an int type. Constructors and readFrom store values through the setters, and writeTo emits all
 * five in tag order. equals compares all five, and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNoticeReplyReadStatus extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TNoticeReplyReadStatus";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeReplyReadStatus";
	}
	/**
	 * Defaults: noticeid and type start at zero, and the three strings start empty rather than
	 * null.
	 */
	public long noticeid = 0L;
	public String tagid = "";
	public String senderId = "";
	public String receiverid = "";
	public int type = 0;
	/**
	 * Reapplies the field initializers through the setters, so the declared defaults hold.
	 */
	public TNoticeReplyReadStatus()
	{
		setNoticeid(this.noticeid);
		setTagid(this.tagid);
		setSenderId(this.senderId);
		setReceiverid(this.receiverid);
		setType(this.type);
	}
	public TNoticeReplyReadStatus(long noticeid, String tagid, String senderId, String receiverid, int type)
	{
		setNoticeid(noticeid);
		setTagid(tagid);
		setSenderId(senderId);
		setReceiverid(receiverid);
		setType(type);
	}
	public long getNoticeid()
	{
		return this.noticeid;
	}
	public void setNoticeid(long noticeid)
	{
		this.noticeid = noticeid;
	}
	public String getTagid()
	{
		return this.tagid;
	}
	public void setTagid(String tagid)
	{
		this.tagid = tagid;
	}
	public String getSenderId()
	{
		return this.senderId;
	}
	public void setSenderId(String senderId)
	{
		this.senderId = senderId;
	}
	public String getReceiverid()
	{
		return this.receiverid;
	}
	public void setReceiverid(String receiverid)
	{
		this.receiverid = receiverid;
	}
	public int getType()
	{
		return this.type;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	/**
	 * Compares all five fields with JceUtil.equals, stopping at the first mismatch; null gives
	 * false.
	 */
	public boolean equals(Object o)
	{
		if (null != o)
		{
			TNoticeReplyReadStatus t = (TNoticeReplyReadStatus)o;
			return JceUtil.equals(this.noticeid, t.noticeid) && JceUtil.equals(this.tagid, t.tagid)
				&& JceUtil.equals(this.senderId, t.senderId) && JceUtil.equals(this.receiverid, t.receiverid)
				&& JceUtil.equals(this.type, t.type);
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
	/**
	 * Shallow copy through Object.clone; the string fields are shared with the copy.
	 */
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
	/**
	 * Writes all five fields in tag order without conditions; readFrom reads the same tags, each
	 * one as required.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.noticeid, 0);
		_os.write(this.tagid, 1);
		_os.write(this.senderId, 2);
		_os.write(this.receiverid, 3);
		_os.write(this.type, 4);
	}
	/**
	 * Every tag is required, so input missing any of tags 0 to 4 fails to decode instead of
	 * keeping a default.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setNoticeid(_is.read(this.noticeid, 0, true));
		this.setTagid(_is.readString(1, true));
		this.setSenderId(_is.readString(2, true));
		this.setReceiverid(_is.readString(3, true));
		this.setType(_is.read(this.type, 4, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.noticeid, "noticeid");
		_ds.display(this.tagid, "tagid");
		_ds.display(this.senderId, "senderId");
		_ds.display(this.receiverid, "receiverid");
		_ds.display(this.type, "type");
	}
}
