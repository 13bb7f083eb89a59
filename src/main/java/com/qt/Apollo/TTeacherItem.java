/*
 * Carries a teacher's name and mobilephone as a JCE struct. writeTo puts name under tag 0 and
 * mobilephone under tag 1, and readFrom reads both back as required tags in that order. display
 * prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TTeacherItem extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TTeacherItem";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TTeacherItem";
	}

	public String name;
	public String mobilephone;

	/**
	 * Both strings default to empty, so writeTo, which has no null checks, gets non-null values
	 * from a freshly built item.
	 */
	public TTeacherItem()
	{
		this.name = "";
		this.mobilephone = "";
	}

	public TTeacherItem(
	String name, String mobilephone)
	{
		this.name = name;
		this.mobilephone = mobilephone;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getMobilephone()
	{
		return this.mobilephone;
	}

	public void setMobilephone(String mobilephone)
	{
		this.mobilephone = mobilephone;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TTeacherItem t = (TTeacherItem) o;
		// The two strings are compared with JceUtil.equals, name first and then mobilephone.
		return (
		JceUtil.equals(this.name, t.name) && 
		JceUtil.equals(this.mobilephone, t.mobilephone));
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
		// The tag numbers here must match readFrom; a field moved to another tag would be read
		// into the wrong setter.
		_os.write(this.name, 0);
		_os.write(this.mobilephone, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Both tags are read as required, which matches writeTo always writing them.
		this.setName(_is.readString(0, true));
		this.setMobilephone(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		// Indentation depth comes from _level, so a nested item prints one level deeper than its
		// parent.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.name, "name");
		_ds.display(this.mobilephone, "mobilephone");
	}

}
