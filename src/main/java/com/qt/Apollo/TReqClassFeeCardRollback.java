/*
 * Packs an order number, a dValue int, a uid and a name into a JCE struct, with the long first:
 * writeTo puts lOrderNum at tag 0, dValue at 1, uid at 2 and strName at 3. readFrom mirrors that
 * order with every tag required, and display lists the fields in the same order. Both constructors
 * assign through the setters, and the no-arg one leaves 0, 0 and the initial strings.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqClassFeeCardRollback extends JceStruct implements Cloneable
{
	public long lOrderNum = 0;
	public int dValue = 0;
	public String uid = "";
	public String strName = "";

	public String className()
	{
		return "Apollo.TReqClassFeeCardRollback";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TReqClassFeeCardRollback";
	}

	public TReqClassFeeCardRollback()
	{
		setLOrderNum(lOrderNum);
		setDValue(dValue);
		setUid(uid);
		setStrName(strName);
	}

	public TReqClassFeeCardRollback(long lOrderNum, int dValue, String uid, String strName)
	{
		setLOrderNum(lOrderNum);
		setDValue(dValue);
		setUid(uid);
		setStrName(strName);
	}

	public long getLOrderNum()
	{
		return lOrderNum;
	}

	public void setLOrderNum(long lOrderNum)
	{
		this.lOrderNum = lOrderNum;
	}

	public int getDValue()
	{
		return dValue;
	}

	public void setDValue(int dValue)
	{
		this.dValue = dValue;
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getStrName()
	{
		return strName;
	}

	public void setStrName(String strName)
	{
		this.strName = strName;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqClassFeeCardRollback t = (TReqClassFeeCardRollback) o;
		return (JceUtil.equals(lOrderNum, t.lOrderNum)
				&& JceUtil.equals(dValue, t.dValue)
				&& JceUtil.equals(uid, t.uid)
				&& JceUtil.equals(strName, t.strName));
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
		_os.write(lOrderNum, 0);
		_os.write(dValue, 1);
		_os.write(uid, 2);
		_os.write(strName, 3);
	}

	/**
	 * A stream missing any of tags 0 to 3 fails to decode; strings come from readString and
	 * numbers from read, whose first argument fixes the expected type.
	 */
	public void readFrom(JceInputStream _is)
	{
		setLOrderNum(_is.read(lOrderNum, 0, true));
		setDValue(_is.read(dValue, 1, true));
		setUid(_is.readString(2, true));
		setStrName(_is.readString(3, true));
	}

	/**
	 * Appends each field under its name, at indentation _level, to the caller's builder.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lOrderNum, "lOrderNum");
		_ds.display(dValue, "dValue");
		_ds.display(uid, "uid");
		_ds.display(strName, "strName");

	}
}
