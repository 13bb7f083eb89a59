/*
 * Carries uid, cid, childId, flag and a long endIndex as a JCE struct, written by writeTo under
 * tags 0 to 4 in declaration order and read back by readFrom from the same tags, all required.
 * String fields go through readString and numeric ones through the typed read overloads. Each
 * decoded value is applied with its setter, as both constructors do, and display prints the five
 * fields in the same order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqClassFeeNoticeRecv extends JceStruct implements Cloneable
{
	public String uid = "";
	public int cid = 0;
	public String childId = "";
	public int flag = 0;
	public long endIndex = 0;

	public String className()
	{
		return "Apollo.TReqClassFeeNoticeRecv";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TReqClassFeeNoticeRecv";
	}

	/**
	 * The no-arg form reapplies the initial values, giving the initial strings for uid and childId
	 * and zeros for cid, flag and endIndex.
	 */
	public TReqClassFeeNoticeRecv()
	{
		setUid(uid);
		setCid(cid);
		setChildId(childId);
		setFlag(flag);
		setEndIndex(endIndex);
	}

	public TReqClassFeeNoticeRecv(String uid, int cid, String childId, int flag, long endIndex)
	{
		setUid(uid);
		setCid(cid);
		setChildId(childId);
		setFlag(flag);
		setEndIndex(endIndex);
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public int getCid()
	{
		return cid;
	}

	public void setCid(int cid)
	{
		this.cid = cid;
	}

	public String getChildId()
	{
		return childId;
	}

	public void setChildId(String childId)
	{
		this.childId = childId;
	}

	public int getFlag()
	{
		return flag;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	public long getEndIndex()
	{
		return endIndex;
	}

	public void setEndIndex(long endIndex)
	{
		this.endIndex = endIndex;
	}

	/**
	 * True only when all five fields match through JceUtil.equals; a null argument returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqClassFeeNoticeRecv t = (TReqClassFeeNoticeRecv) o;
		return (JceUtil.equals(uid, t.uid)
				&& JceUtil.equals(cid, t.cid)
				&& JceUtil.equals(childId, t.childId)
				&& JceUtil.equals(flag, t.flag)
				&& JceUtil.equals(endIndex, t.endIndex));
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
		_os.write(uid, 0);
		_os.write(cid, 1);
		_os.write(childId, 2);
		_os.write(flag, 3);
		_os.write(endIndex, 4);
	}

	/**
	 * Decoding proceeds in tag order. If a later tag is missing the read fails, but fields already
	 * assigned by earlier lines of this method keep their new values.
	 */
	public void readFrom(JceInputStream _is)
	{
		setUid(_is.readString(0, true));
		setCid(_is.read(cid, 1, true));
		setChildId(_is.readString(2, true));
		setFlag(_is.read(flag, 3, true));
		setEndIndex(_is.read(endIndex, 4, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(cid, "cid");
		_ds.display(childId, "childId");
		_ds.display(flag, "flag");
		_ds.display(endIndex, "endIndex");

	}
}
