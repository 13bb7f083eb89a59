/*
 * Carries a student uid, a student name and a cid as a JCE struct. writeTo encodes the three
 * fields under tags 0, 1 and 2, and readFrom decodes them from the same tags, so the two methods
 * must stay in step with each other and with any peer that reads or writes this struct. Both
 * constructors and readFrom assign through the setters, and display prints the fields in tag
 * order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqChildTestJoinClass extends JceStruct implements Cloneable
{
	public String studentuid = "";
	public String studentname = "";
	public int cid = 0;

	public String className()
	{
		return "Apollo.TReqChildTestJoinClass";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TReqChildTestJoinClass";
	}

	/**
	 * Passes the field initial values back through the setters, so a fresh instance encodes as two
	 * empty strings and a zero.
	 */
	public TReqChildTestJoinClass()
	{
		setStudentuid(studentuid);
		setStudentname(studentname);
		setCid(cid);
	}

	public TReqChildTestJoinClass(String studentuid, String studentname, int cid)
	{
		setStudentuid(studentuid);
		setStudentname(studentname);
		setCid(cid);
	}

	public String getStudentuid()
	{
		return studentuid;
	}

	public void setStudentuid(String studentuid)
	{
		this.studentuid = studentuid;
	}

	public String getStudentname()
	{
		return studentname;
	}

	public void setStudentname(String studentname)
	{
		this.studentname = studentname;
	}

	public int getCid()
	{
		return cid;
	}

	public void setCid(int cid)
	{
		this.cid = cid;
	}

	/**
	 * Compares the three fields pairwise with JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqChildTestJoinClass t = (TReqChildTestJoinClass) o;
		return (JceUtil.equals(studentuid, t.studentuid)
				&& JceUtil.equals(studentname, t.studentname)
				&& JceUtil.equals(cid, t.cid));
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
		_os.write(studentuid, 0);
		_os.write(studentname, 1);
		_os.write(cid, 2);
	}

	/**
	 * Every tag is read as required, so a stream lacking tag 0, 1 or 2 fails to decode here
	 * instead of leaving a default; the cid argument tells the stream to decode an int.
	 */
	public void readFrom(JceInputStream _is)
	{
		setStudentuid(_is.readString(0, true));
		setStudentname(_is.readString(1, true));
		setCid(_is.read(cid, 2, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(studentuid, "studentuid");
		_ds.display(studentname, "studentname");
		_ds.display(cid, "cid");

	}
}
