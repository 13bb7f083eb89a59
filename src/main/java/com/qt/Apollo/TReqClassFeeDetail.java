/*
 * Carries iCid, lOrderNum, iNum and two short fields, sDirection and type, as a JCE struct under
 * tags 0 to 4 in that order. writeTo emits all five unconditionally, but readFrom treats tag 4 as
 * optional, so streams that carry only tags 0 to 3 still decode. The setters are the single path
 * for assigning fields from both constructors and from readFrom.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqClassFeeDetail extends JceStruct implements Cloneable
{
	public int iCid = 0;
	public long lOrderNum = 0;
	public int iNum = 0;
	public short sDirection = 0;
	public short type = 0;

	public String className()
	{
		return "Apollo.TReqClassFeeDetail";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TReqClassFeeDetail";
	}

	public TReqClassFeeDetail()
	{
		setICid(iCid);
		setLOrderNum(lOrderNum);
		setINum(iNum);
		setSDirection(sDirection);
		setType(type);
	}

	public TReqClassFeeDetail(int iCid, long lOrderNum, int iNum, short sDirection, short type)
	{
		setICid(iCid);
		setLOrderNum(lOrderNum);
		setINum(iNum);
		setSDirection(sDirection);
		setType(type);
	}

	public int getICid()
	{
		return iCid;
	}

	public void setICid(int iCid)
	{
		this.iCid = iCid;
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

	public short getSDirection()
	{
		return sDirection;
	}

	public void setSDirection(short sDirection)
	{
		this.sDirection = sDirection;
	}

	public short getType()
	{
		return type;
	}

	public void setType(short type)
	{
		this.type = type;
	}

	/**
	 * True only when all five fields match through JceUtil.equals, including the two shorts; a
	 * null argument returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqClassFeeDetail t = (TReqClassFeeDetail) o;
		return (JceUtil.equals(iCid, t.iCid)
				&& JceUtil.equals(lOrderNum, t.lOrderNum)
				&& JceUtil.equals(iNum, t.iNum)
				&& JceUtil.equals(sDirection, t.sDirection)
				&& JceUtil.equals(type, t.type));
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
		_os.write(iCid, 0);
		_os.write(lOrderNum, 1);
		_os.write(iNum, 2);
		_os.write(sDirection, 3);
		_os.write(type, 4);
	}

	/**
	 * Tags 0 to 3 are required. Tag 4 is read with false as the third argument, so when it is
	 * absent the type value held before the call is returned and kept. Example: decoding a stream
	 * that has only tags 0 to 3 into a fresh instance yields type 0 rather than a decode failure.
	 */
	public void readFrom(JceInputStream _is)
	{
		setICid(_is.read(iCid, 0, true));
		setLOrderNum(_is.read(lOrderNum, 1, true));
		setINum(_is.read(iNum, 2, true));
		setSDirection(_is.read(sDirection, 3, true));
		setType(_is.read(type, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCid, "iCid");
		_ds.display(lOrderNum, "lOrderNum");
		_ds.display(iNum, "iNum");
		_ds.display(sDirection, "sDirection");
		_ds.display(type, "type");

	}
}
