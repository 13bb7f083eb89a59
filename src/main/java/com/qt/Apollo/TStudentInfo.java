/*
 * Holds one student's record as a JCE struct and converts it to and from the tagged binary stream.
 * writeTo emits the fields under tags 0 to 7, and readFrom reads the same tags back in the same
 * order, so the two methods must change together. display prints the same fields by name. Tags 1,
 * 4 and 5 are optional: writeTo skips them when they are null, and readFrom accepts them being
 * absent. The other string tags are always written and required on read.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TStudentInfo extends JceStruct implements Cloneable
{
	/**
	 * Returns the struct name without the Java package prefix; fullClassName below adds the
	 * prefix.
	 */
	public String className()
	{
		return "Apollo.TStudentInfo";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TStudentInfo";
	}

	/**
	 * The declaration order here matches the tag numbers 0 to 7 used by writeTo, readFrom and
	 * display.
	 */
	public String sid;
	public ArrayList<TFamily> vFamilys;
	public String name;
	public String photo;
	public String studentNumber;
	public String joinTime;
	public int icon;
	public long readTime;

	/**
	 * The string defaults keep sid, name and photo non-null for the unguarded writes of tags 0, 2
	 * and 3. vFamilys starts null, so tag 1 is left out of the stream until a list is set.
	 */
	public TStudentInfo()
	{
		this.sid = "";
		this.vFamilys = null;
		this.name = "";
		this.photo = "";
		this.studentNumber = "";
		this.joinTime = "";
		this.icon = 0;
		this.readTime = 0;
	}

	public TStudentInfo(
	String sid, ArrayList<TFamily> vFamilys, String name, String photo, 
	String studentNumber, String joinTime, int icon, long readTime)
	{
		this.sid = sid;
		this.vFamilys = vFamilys;
		this.name = name;
		this.photo = photo;
		this.studentNumber = studentNumber;
		this.joinTime = joinTime;
		this.icon = icon;
		this.readTime = readTime;
	}

	public String getSid()
	{
		return this.sid;
	}

	public void setSid(String sid)
	{
		this.sid = sid;
	}

	public ArrayList<TFamily> getVFamilys()
	{
		return this.vFamilys;
	}

	public void setVFamilys(ArrayList<TFamily> vFamilys)
	{
		this.vFamilys = vFamilys;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPhoto()
	{
		return this.photo;
	}

	public void setPhoto(String photo)
	{
		this.photo = photo;
	}

	public String getStudentNumber()
	{
		return this.studentNumber;
	}

	public void setStudentNumber(String studentNumber)
	{
		this.studentNumber = studentNumber;
	}

	public String getJoinTime()
	{
		return this.joinTime;
	}

	public void setJoinTime(String joinTime)
	{
		this.joinTime = joinTime;
	}

	public int getIcon()
	{
		return this.icon;
	}

	public void setIcon(int icon)
	{
		this.icon = icon;
	}

	public long getReadTime()
	{
		return this.readTime;
	}

	public void setReadTime(long readTime)
	{
		this.readTime = readTime;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TStudentInfo t = (TStudentInfo) o;
		// Every field takes part, compared in tag order with JceUtil.equals, including the
		// vFamilys list.
		return (
		JceUtil.equals(this.sid, t.sid) && 
		JceUtil.equals(this.vFamilys, t.vFamilys) && 
		JceUtil.equals(this.name, t.name) && 
		JceUtil.equals(this.photo, t.photo) && 
		JceUtil.equals(this.studentNumber, t.studentNumber) && 
		JceUtil.equals(this.joinTime, t.joinTime) && 
		JceUtil.equals(this.icon, t.icon) && 
		JceUtil.equals(this.readTime, t.readTime));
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
		_os.write(this.sid, 0);
		// Skipping null leaves tag 1 absent from the stream; readFrom reads tag 1 as optional, so
		// its absence is accepted.
		if (null != this.vFamilys) {
			_os.write(this.vFamilys, 1);
		}
		_os.write(this.name, 2);
		_os.write(this.photo, 3);
		if (null != this.studentNumber) {
			_os.write(this.studentNumber, 4);
		}
		if (null != this.joinTime) {
			_os.write(this.joinTime, 5);
		}
		_os.write(this.icon, 6);
		_os.write(this.readTime, 7);
	}
	/**
	 * Shared by all instances, this is a one-element template list built on the first readFrom. It
	 * is passed to _is.read to give the element type decoded at tag 1.
	 */
	static ArrayList<TFamily> cache_vFamilys;
	public void readFrom(JceInputStream _is)
	{
		// The boolean argument marks a tag as required (true) or optional (false); sid, name and
		// photo are required here.
		this.setSid(_is.readString(0, true));
		if (null == cache_vFamilys) {
			cache_vFamilys = new ArrayList<TFamily>();
			TFamily family = new TFamily();
			cache_vFamilys.add(family);
		}
		this.setVFamilys((ArrayList<TFamily>)_is.read((Object) cache_vFamilys, 1, false));
		this.setName(_is.readString(2, true));
		this.setPhoto(_is.readString(3, true));
		this.setStudentNumber(_is.readString(4, false));
		this.setJoinTime(_is.readString(5, false));
		// The current field value serves as the typed template for the int read at tag 6; after
		// the no-arg constructor it is 0.
		this.setIcon(_is.read(this.icon, 6, false));
		this.setReadTime(_is.read(this.readTime, 7, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		// The fields are listed in the same order as their tags, so the printed output follows the
		// wire layout.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sid, "sid");
		_ds.display(this.vFamilys, "vFamilys");
		_ds.display(this.name, "name");
		_ds.display(this.photo, "photo");
		_ds.display(this.studentNumber, "studentNumber");
		_ds.display(this.joinTime, "joinTime");
		_ds.display(this.icon, "icon");
		_ds.display(this.readTime, "readTime");
	}

}
