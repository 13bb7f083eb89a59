/*
 * Holds a paged query for withdrawal records: a withdrawal number, a paging direction and a page
 * size. writeTo encodes them at Jce tags 0, 1 and 2, and readFrom reads the same tags, all
 * required, through the setters. Neither int is range-checked here, so any value, including 0 or a
 * negative, is sent as given.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 提现记录请求
public final class TReqWithdrawCashRecord extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWithdrawCashRecord";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWithdrawCashRecord";
	}

	public String sNumber = "";  // 提现单号

	public int direction = 0;  // 翻页方向

	public int num = 0;  // 每页条数

	/**
	 * Defaults to an empty withdrawal number, direction 0 and page size 0.
	 */
	public TReqWithdrawCashRecord()
	{
		setSNumber(this.sNumber);
		setDirection(this.direction);
		setNum(this.num);
	}

	public TReqWithdrawCashRecord(String sNumber, int direction, int num)
	{
		setSNumber(sNumber);
		setDirection(direction);
		setNum(num);
	}

	public String getSNumber()
	{
		return sNumber;
	}

	public void setSNumber(String sNumber)
	{
		this.sNumber = sNumber;
	}

	public int getDirection()
	{
		return direction;
	}

	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	public int getNum()
	{
		return num;
	}

	public void setNum(int num)
	{
		this.num = num;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqWithdrawCashRecord t = (TReqWithdrawCashRecord) o;
		return (true
			&& JceUtil.equals(this.sNumber, t.sNumber)
			&& JceUtil.equals(this.direction, t.direction)
			&& JceUtil.equals(this.num, t.num)
		);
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(sNumber, 0);
		_os.write(direction, 1);
		_os.write(num, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		setSNumber(_is.readString(0, true));
		// Each int read passes the current field as its type sample, and the decoded value then
		// overwrites it. A default-built object with direction 0 and num 0 therefore ends up
		// holding the sender's values.
		setDirection(_is.read(this.direction, 1, true));
		setNum(_is.read(this.num, 2, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sNumber, "sNumber");
		_ds.display(direction, "direction");
		_ds.display(num, "num");
	}

}
