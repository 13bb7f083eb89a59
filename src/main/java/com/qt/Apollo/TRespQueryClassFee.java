/*
 * Holds four ints, cid, balance, welfareBalance and cashBalance, as a flat JCE struct under tags 0
 * to 3. writeTo emits them in tag order, and readFrom reads the same four tags, each one required.
 * Because every field is a primitive, decoding needs no cached sample objects, and a clone is a
 * complete independent copy. equals holds only when all four ints match. display prints each value
 * next to its field name at the indent level it is given. The code does not enforce any arithmetic
 * relation among the three balance fields; each one is set and stored on its own.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespQueryClassFee extends JceStruct implements Cloneable
{


	public String className() {
		return "Apollo.TRespQueryClassFee";
	}


	public String fullClassName() {
		return "com.qt.Apollo.TRespQueryClassFee";
	}

	/**
	 * Each field starts at its initializer value of 0, and the setter calls keep it there.
	 */
	public TRespQueryClassFee() {
		setCid(this.cid);
		setBalance(this.balance);
		setWelfareBalance(this.welfareBalance);
		setCashBalance(this.cashBalance);
	}

	public TRespQueryClassFee(int cid, int balance, int welfareBalance, int cashBalance)
	{
		setCid(cid);
		setBalance(balance);
		setWelfareBalance(welfareBalance);
		setCashBalance(cashBalance);
	}

	public int getCid() {
		return this.cid;
	}

	public void setCid(int cid)
	{
		this.cid = cid;
	}

	public int getBalance() {
		return this.balance;
	}

	public void setBalance(int balance)
	{
		this.balance = balance;
	}

	public int getWelfareBalance() {
		return this.welfareBalance;
	}

	public void setWelfareBalance(int welfareBalance)
	{
		this.welfareBalance = welfareBalance;
	}

	public int getCashBalance() {
		return this.cashBalance;
	}

	public void setCashBalance(int cashBalance)
	{
		this.cashBalance = cashBalance;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespQueryClassFee t = (TRespQueryClassFee)o;
		return 
		JceUtil.equals(this.cid, t.cid) && 
		JceUtil.equals(this.balance, t.balance) && 
		JceUtil.equals(this.welfareBalance, t.welfareBalance) && 
		JceUtil.equals(this.cashBalance, t.cashBalance);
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
	 * Each int goes under its own tag. For example, cid 7 is written as tag 0 carrying 7, and tags
	 * 1 to 3 follow.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.cid, 0);
		_os.write(this.balance, 1);
		_os.write(this.welfareBalance, 2);
		_os.write(this.cashBalance, 3);
	}


	/**
	 * Passing the current field value selects the int overload of read. The true flag makes every
	 * tag mandatory, so a stream missing any of tags 0 to 3 cannot fill this struct.
	 */
	public void readFrom(JceInputStream _is)
	{
		setCid(_is.read(this.cid, 0, true));
		setBalance(_is.read(this.balance, 1, true));
		setWelfareBalance(_is.read(this.welfareBalance, 2, true));
		setCashBalance(_is.read(this.cashBalance, 3, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.cid, "cid");
		_ds.display(this.balance, "balance");
		_ds.display(this.welfareBalance, "welfareBalance");
		_ds.display(this.cashBalance, "cashBalance");
	}
	/**
	 * Defaults to 0, which is also what a freshly constructed instance writes out.
	 */
	public int cid = 0;
	public int balance = 0;
	public int welfareBalance = 0;
	public int cashBalance = 0;
}
