/*
 * Holds an upgrade request's client type, app version string and user id as a JCE struct with tags
 * 0, 1 and 2. writeTo and readFrom must agree on these tag numbers and on each field's type, since
 * a value is found by its tag. display prints the same fields with their names, and equals
 * compares all three.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqUpgrade extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqUpgrade";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqUpgrade";
	}

	/**
	 * The setters receive the defaults already set by the field initializers, so a new instance
	 * holds 0 and two empty strings.
	 */
	public TReqUpgrade()
	{
		setIClientType(this.iClientType);
		setStrAppVer(this.strAppVer);
		setSUid(this.sUid);
	}
	public TReqUpgrade(int iClientType, String strAppVer, String sUid)
	{
		setIClientType(iClientType);
		setStrAppVer(strAppVer);
		setSUid(sUid);
	}

	public int getIClientType()
	{
		return this.iClientType;
	}
	public void setIClientType(int iClientType)
	{
		this.iClientType = iClientType;
	}

	public String getStrAppVer()
	{
		return this.strAppVer;
	}
	public void setStrAppVer(String strAppVer)
	{
		this.strAppVer = strAppVer;
	}

	public String getSUid()
	{
		return this.sUid;
	}
	public void setSUid(String sUid)
	{
		this.sUid = sUid;
	}

	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		TReqUpgrade t = (TReqUpgrade) o;
		return (  JceUtil.equals(this.iClientType, t.iClientType)
			&& JceUtil.equals(this.strAppVer, t.strAppVer)
			&& JceUtil.equals(this.sUid, t.sUid));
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
		_os.write(this.iClientType, 0);
		_os.write(this.strAppVer, 1);
		_os.write(this.sUid, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// Passing the current iClientType selects the int overload of read; every tag here is read
		// as required.
		setIClientType( _is.read(this.iClientType, 0, true) );
		setStrAppVer( _is.readString(1, true) );
		setSUid( _is.readString(2, true) );
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iClientType, "iClientType");
		_ds.display(strAppVer, "strAppVer");
		_ds.display(sUid, "sUid");
	}

	/**
	 * These defaults are what an instance holds after the no-argument constructor and before
	 * readFrom fills the fields.
	 */
	public int     iClientType = 0;
	public String  strAppVer = "";
	public String  sUid = "";
}
