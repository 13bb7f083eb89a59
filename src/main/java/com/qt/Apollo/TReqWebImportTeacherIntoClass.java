/*
 * Represents adding one teacher to a class as a JCE struct: an int cid plus name, mobile and
 * subject strings under tags 0 to 3. writeTo emits the tags in ascending order and readFrom reads
 * each one back as required, so a renumbered or retyped field has to be changed in both. equals
 * compares the four fields with JceUtil.equals, and display prints each one with its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqWebImportTeacherIntoClass extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWebImportTeacherIntoClass";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWebImportTeacherIntoClass";
	}

	/**
	 * Field initializers have run by now, so this just reapplies cid 0 and three empty strings.
	 */
	public TReqWebImportTeacherIntoClass()
	{
		setCid(this.cid);
		setName(this.name);
		setMobile(this.mobile);
		setSubject(this.subject);
	}
	/**
	 * Stores the arguments unchanged; nothing here checks the cid or the string contents.
	 */
	public TReqWebImportTeacherIntoClass(int cid, String name, String mobile, String subject)
	{
		setCid(cid);
		setName(name);
		setMobile(mobile);
		setSubject(subject);
	}

	public int getCid()
	{
		return this.cid;
	}
	public void setCid(int cid)
	{
		this.cid = cid;
	}

	public String getName()
	{
		return this.name;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	public String getMobile()
	{
		return this.mobile;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public String getSubject()
	{
		return this.subject;
	}
	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		TReqWebImportTeacherIntoClass t = (TReqWebImportTeacherIntoClass) o;
		return (  JceUtil.equals(this.cid, t.cid)
			&& JceUtil.equals(this.name, t.name)
			&& JceUtil.equals(this.mobile, t.mobile)
			&& JceUtil.equals(this.subject, t.subject));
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
		_os.write(this.cid, 0);
		_os.write(this.name, 1);
		_os.write(this.mobile, 2);
		_os.write(this.subject, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		// this.cid is passed only to pick the int overload of read; the three strings use
		// readString.
		setCid( _is.read(this.cid, 0, true) );
		setName( _is.readString(1, true) );
		setMobile( _is.readString(2, true) );
		setSubject( _is.readString(3, true) );
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cid, "cid");
		_ds.display(name, "name");
		_ds.display(mobile, "mobile");
		_ds.display(subject, "subject");
	}

	/**
	 * These defaults are what a freshly built instance serializes if no setter is called.
	 */
	public int cid = 0;
	public String name = "";
	public String mobile = "";
	public String subject = "";
}
