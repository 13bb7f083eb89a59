/*
 * Holds a single withdrawal order number for a withdrawal-detail query. It is written at Jce tag 0
 * and read back from tag 0 as required. Construction and decoding both store the value through
 * setSNumber.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 查询提现信息明细请求
public final class TReqWithdrawCashDetail extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWithdrawCashDetail";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWithdrawCashDetail";
	}

	public String sNumber = "";  // 提现订单号

	public TReqWithdrawCashDetail()
	{
		setSNumber(this.sNumber);
	}

	public TReqWithdrawCashDetail(String sNumber)
	{
		setSNumber(sNumber);
	}

	public String getSNumber()
	{
		return sNumber;
	}

	public void setSNumber(String sNumber)
	{
		this.sNumber = sNumber;
	}

	/**
	 * Two requests are equal when their order numbers match under JceUtil.equals; a null argument
	 * returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqWithdrawCashDetail t = (TReqWithdrawCashDetail) o;
		return (true
			&& JceUtil.equals(this.sNumber, t.sNumber)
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
		// Written on every call, since readFrom treats tag 0 as required.
		_os.write(sNumber, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		setSNumber(_is.readString(0, true));
	}

	/**
	 * Appends sNumber under its own name at indent level _level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sNumber, "sNumber");
	}

}
