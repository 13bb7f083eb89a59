/*
 * Holds one record of nine fields, seven strings, an int and a short, and converts it to and from
 * the JCE tagged binary format. Fields use tags 0 to 8 in both writeTo and readFrom; tags 0 to 7
 * are required, while sphoto at tag 8 is optional on both sides, written only when non-null and
 * read without the required flag. display prints every field with its label, and equals compares
 * all nine.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNoticeRedPackageClassTop extends JceStruct implements Cloneable
{
	/**
	 * The short name leaves out the "com.qt" prefix that fullClassName includes.
	 */
	public String className()
	{
		return "Apollo.TNoticeRedPackageClassTop";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeRedPackageClassTop";
	}

	/**
	 * Field initializers have already set these values, so the setters re-store empty strings, a
	 * zero dmoney and a zero teacherauth.
	 */
	public TNoticeRedPackageClassTop()
	{
		setUid(uid);
		setName(name);
		setPhoto(photo);
		setRelation(relation);
		setTagid(tagid);
		setSname(sname);
		setDmoney(dmoney);
		setTeacherauth(teacherauth);
		setSphoto(sphoto);
	}

	public TNoticeRedPackageClassTop(String uid, String name, String photo, String relation, String tagid, String sname, int dmoney, short teacherauth, String sphoto)
	{
		setUid(uid);
		setName(name);
		setPhoto(photo);
		setRelation(relation);
		setTagid(tagid);
		setSname(sname);
		setDmoney(dmoney);
		setTeacherauth(teacherauth);
		setSphoto(sphoto);
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPhoto()
	{
		return photo;
	}

	public void setPhoto(String photo)
	{
		this.photo = photo;
	}

	public String getRelation()
	{
		return relation;
	}

	public void setRelation(String relation)
	{
		this.relation = relation;
	}

	public String getTagid()
	{
		return tagid;
	}

	public void setTagid(String tagid)
	{
		this.tagid = tagid;
	}

	public String getSname()
	{
		return sname;
	}

	public void setSname(String sname)
	{
		this.sname = sname;
	}

	public int getDmoney()
	{
		return dmoney;
	}

	public void setDmoney(int dmoney)
	{
		this.dmoney = dmoney;
	}

	public short getTeacherauth()
	{
		return teacherauth;
	}

	public void setTeacherauth(short teacherauth)
	{
		this.teacherauth = teacherauth;
	}

	public String getSphoto()
	{
		return sphoto;
	}

	public void setSphoto(String sphoto)
	{
		this.sphoto = sphoto;
	}

	/**
	 * Equal only when all nine fields match under JceUtil.equals, including the short teacherauth
	 * and the optional sphoto.
	 */
	public boolean equals(Object o)
	{
		if(null == o)
		{
			return false;
		}
		TNoticeRedPackageClassTop t = (TNoticeRedPackageClassTop)o;
		return (
			JceUtil.equals(uid, t.uid) &&
			JceUtil.equals(name, t.name) &&
			JceUtil.equals(photo, t.photo) &&
			JceUtil.equals(relation, t.relation) &&
			JceUtil.equals(tagid, t.tagid) &&
			JceUtil.equals(sname, t.sname) &&
			JceUtil.equals(dmoney, t.dmoney) &&
			JceUtil.equals(teacherauth, t.teacherauth) &&
			JceUtil.equals(sphoto, t.sphoto)
		);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * Shallow copy from Object.clone: every string field of the copy refers to the same String as
	 * this record.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (TNoticeRedPackageClassTop)super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(uid, 0);
		_os.write(name, 1);
		_os.write(photo, 2);
		_os.write(relation, 3);
		_os.write(tagid, 4);
		_os.write(sname, 5);
		_os.write(dmoney, 6);
		// The short teacherauth is written as a short value at tag 7.
		_os.write(teacherauth, 7);
		// A null sphoto leaves tag 8 out of the encoding entirely instead of writing it.
		if (null != sphoto) {
			_os.write(sphoto, 8);
		}
	}

	/**
	 * The order and tags mirror writeTo; dmoney and teacherauth pass their current values only to
	 * select the int and short overloads of read.
	 */
	public void readFrom(JceInputStream _is)
	{
		setUid(_is.readString(0, true));
		setName(_is.readString(1, true));
		setPhoto(_is.readString(2, true));
		setRelation(_is.readString(3, true));
		setTagid(_is.readString(4, true));
		setSname(_is.readString(5, true));
		setDmoney(_is.read(dmoney, 6, true));
		setTeacherauth(_is.read(teacherauth, 7, true));
		// Tag 8 is read as optional, so encodings written with a null sphoto, which omit the tag,
		// still decode.
		setSphoto(_is.readString(8, false));
	}

	/**
	 * Output lists the nine fields in tag order under their field names, nested at the given
	 * _level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(name, "name");
		_ds.display(photo, "photo");
		_ds.display(relation, "relation");
		_ds.display(tagid, "tagid");
		_ds.display(sname, "sname");
		_ds.display(dmoney, "dmoney");
		_ds.display(teacherauth, "teacherauth");
		_ds.display(sphoto, "sphoto");
	}

	public String uid = "";
	public String name = "";
	public String photo = "";
	public String relation = "";
	public String tagid = "";
	public String sname = "";
	public int dmoney = 0;
	public short teacherauth = 0;
	public String sphoto = "";
}
