/*
 * Holds a uid, a long order number, a count and a flag as a JCE struct, encoded by writeTo under
 * tags 0 to 3 in field order and decoded by readFrom from the same tags. The tag numbers are the
 * wire contract: renumbering or reordering them makes this class unreadable to peers that use the
 * existing layout. Both constructors fill fields through the setters, and equals and display walk
 * the same four fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqClassFeeCardBillDetail extends JceStruct implements Cloneable
{
	public String uid = "";
	public long lOrderNum = 0;
	public int iNum = 0;
	public int flag = 0;

	public String className()
	{
		return "Apollo.TReqClassFeeCardBillDetail";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TReqClassFeeCardBillDetail";
	}

	public TReqClassFeeCardBillDetail()
	{
		setUid(uid);
		setLOrderNum(lOrderNum);
		setINum(iNum);
		setFlag(flag);
	}

	public TReqClassFeeCardBillDetail(String uid, long lOrderNum, int iNum, int flag)
	{
		setUid(uid);
		setLOrderNum(lOrderNum);
		setINum(iNum);
		setFlag(flag);
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public long getLOrderNum()
	{
		return lOrderNum;
	}

	public void setLOrderNum(long lOrderNum)
	{
		this.lOrderNum = lOrderNum;
	}

	public int getINum()
	{
		return iNum;
	}

	public void setINum(int iNum)
	{
		this.iNum = iNum;
	}

	public int getFlag()
	{
		return flag;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	/**
	 * Matches only when uid, lOrderNum, iNum and flag all compare equal through JceUtil.equals; a
	 * null argument returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqClassFeeCardBillDetail t = (TReqClassFeeCardBillDetail) o;
		return (JceUtil.equals(uid, t.uid)
				&& JceUtil.equals(lOrderNum, t.lOrderNum)
				&& JceUtil.equals(iNum, t.iNum)
				&& JceUtil.equals(flag, t.flag));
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
		_os.write(lOrderNum, 1);
		_os.write(iNum, 2);
		_os.write(flag, 3);
	}

	/**
	 * All four tags are required; the current field values passed to read select the long and int
	 * decoders rather than acting as fallbacks.
	 */
	public void readFrom(JceInputStream _is)
	{
		setUid(_is.readString(0, true));
		setLOrderNum(_is.read(lOrderNum, 1, true));
		setINum(_is.read(iNum, 2, true));
		setFlag(_is.read(flag, 3, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(lOrderNum, "lOrderNum");
		_ds.display(iNum, "iNum");
		_ds.display(flag, "flag");

	}
}
