/*
 * Describes a wallet withdrawal request as a JCE struct of five fields: uid, userName, a long
 * amount, passwd and mobilePhone. writeTo puts them under tags 0 to 4 in declaration order and
 * readFrom reads the same tags back, each marked required, so the field order and tag numbers form
 * the contract between the two. equals compares all five fields, and display prints each one with
 * its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqWalletWithdrawCash extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWalletWithdrawCash";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWalletWithdrawCash";
	}

	/**
	 * Reapplies the initializer defaults, leaving four empty strings and an amount of 0.
	 */
	public TReqWalletWithdrawCash()
	{
		setUid(this.uid);
		setUserName(this.userName);
		setAmount(this.amount);
		setPasswd(this.passwd);
		setMobilePhone(this.mobilePhone);
	}
	/**
	 * Values are stored as given; no setter checks ranges, so a negative amount or a null string
	 * is kept as passed.
	 */
	public TReqWalletWithdrawCash(String uid, String userName, long amount, String passwd, String mobilePhone)
	{
		setUid(uid);
		setUserName(userName);
		setAmount(amount);
		setPasswd(passwd);
		setMobilePhone(mobilePhone);
	}

	public String getUid()
	{
		return this.uid;
	}
	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getUserName()
	{
		return this.userName;
	}
	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public long getAmount()
	{
		return this.amount;
	}
	public void setAmount(long amount)
	{
		this.amount = amount;
	}

	public String getPasswd()
	{
		return this.passwd;
	}
	public void setPasswd(String passwd)
	{
		this.passwd = passwd;
	}

	public String getMobilePhone()
	{
		return this.mobilePhone;
	}
	public void setMobilePhone(String mobilePhone)
	{
		this.mobilePhone = mobilePhone;
	}

	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		TReqWalletWithdrawCash t = (TReqWalletWithdrawCash) o;
		// Compares the fields in tag order and stops at the first mismatch, since &&
		// short-circuits.
		return (  JceUtil.equals(this.uid, t.uid)
			&& JceUtil.equals(this.userName, t.userName)
			&& JceUtil.equals(this.amount, t.amount)
			&& JceUtil.equals(this.passwd, t.passwd)
			&& JceUtil.equals(this.mobilePhone, t.mobilePhone));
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
		catch(CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.uid, 0);
		_os.write(this.userName, 1);
		// amount goes out under tag 2, and its long type chooses the long overload of write.
		_os.write(this.amount, 2);
		_os.write(this.passwd, 3);
		_os.write(this.mobilePhone, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setUid( _is.readString(0, true) );
		setUserName( _is.readString(1, true) );
		// Passing this.amount chooses the long overload of read, so tag 2 decodes into a long.
		setAmount( _is.read(this.amount, 2, true) );
		setPasswd( _is.readString(3, true) );
		setMobilePhone( _is.readString(4, true) );
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(userName, "userName");
		_ds.display(amount, "amount");
		_ds.display(passwd, "passwd");
		_ds.display(mobilePhone, "mobilePhone");
	}

	public String  uid = "";
	public String  userName = "";
	public long    amount = 0;
	public String  passwd = "";
	public String  mobilePhone = "";
}
