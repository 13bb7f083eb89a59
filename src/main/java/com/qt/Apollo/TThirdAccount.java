/*
 * Holds a third-party account entry: an int flag plus the threeuserid and threeusername strings,
 * serialised as JCE tags 0, 1 and 2. TUserBase keeps a list of these under its tag 6. writeTo and
 * readFrom walk the tags in the same order, and readFrom requires all three. Adding a field
 * therefore means a new tag number in writeTo, readFrom and display alike.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TThirdAccount extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TThirdAccount";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TThirdAccount";
	}

	public int flag;
	public String threeuserid;
	public String threeusername;

	/**
	 * The empty-string defaults keep writeTo's unguarded string writes supplied with non-null
	 * values.
	 */
	public TThirdAccount()
	{
		this.flag = 0;
		this.threeuserid = "";
		this.threeusername = "";
	}

	public TThirdAccount(
	int flag, String threeuserid, String threeusername)
	{
		this.flag = flag;
		this.threeuserid = threeuserid;
		this.threeusername = threeusername;
	}

	public int getFlag()
	{
		return this.flag;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	public String getThreeuserid()
	{
		return this.threeuserid;
	}

	public void setThreeuserid(String threeuserid)
	{
		this.threeuserid = threeuserid;
	}

	public String getThreeusername()
	{
		return this.threeusername;
	}

	public void setThreeusername(String threeusername)
	{
		this.threeusername = threeusername;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TThirdAccount t = (TThirdAccount) o;
		// The flag and both strings are compared in tag order with JceUtil.equals.
		return (
		JceUtil.equals(this.flag, t.flag) && 
		JceUtil.equals(this.threeuserid, t.threeuserid) && 
		JceUtil.equals(this.threeusername, t.threeusername));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex) {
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
		// All three tags are written unconditionally, including a flag of 0, so the required reads
		// in readFrom find each one.
		_os.write(this.flag, 0);
		_os.write(this.threeuserid, 1);
		_os.write(this.threeusername, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// The current flag, 0 after the no-arg constructor, is passed as the typed template for
		// the int read at tag 0.
		this.setFlag(_is.read(this.flag, 0, true));
		this.setThreeuserid(_is.readString(1, true));
		this.setThreeusername(_is.readString(2, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.flag, "flag");
		_ds.display(this.threeuserid, "threeuserid");
		_ds.display(this.threeusername, "threeusername");
	}

}
