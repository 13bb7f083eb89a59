/*
 * Holds one record of eight fields, six strings and two ints, and converts it to and from the JCE
 * tagged binary format. writeTo emits each field under a fixed tag from 0 to 7, and readFrom reads
 * the same tags back in the same order through the setters, so the tag numbers in both methods
 * must stay in step. display prints the fields as labelled text, and equals compares them one by
 * one.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNoticeRedPackageActivityInfo extends JceStruct implements Cloneable
{
	/**
	 * Returns the name without the leading "com.qt" package part, unlike fullClassName below.
	 */
	public String className()
	{
		return "Apollo.TNoticeRedPackageActivityInfo";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeRedPackageActivityInfo";
	}

	/**
	 * The field initializers have already run here, so each setter just re-stores its default:
	 * empty strings for the six text fields and zero for both counts.
	 */
	public TNoticeRedPackageActivityInfo()
	{
		setId(id);
		setRedname(redname);
		setSccuesscontext(sccuesscontext);
		setFialcontext(fialcontext);
		setLogo(logo);
		setPic(pic);
		setClicknum(clicknum);
		setTotalmoney(totalmoney);
	}

	public TNoticeRedPackageActivityInfo(String id, String redname, String sccuesscontext, String fialcontext, String logo, String pic, int clicknum, int totalmoney)
	{
		setId(id);
		setRedname(redname);
		setSccuesscontext(sccuesscontext);
		setFialcontext(fialcontext);
		setLogo(logo);
		setPic(pic);
		setClicknum(clicknum);
		setTotalmoney(totalmoney);
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getRedname()
	{
		return redname;
	}

	public void setRedname(String redname)
	{
		this.redname = redname;
	}

	public String getSccuesscontext()
	{
		return sccuesscontext;
	}

	public void setSccuesscontext(String sccuesscontext)
	{
		this.sccuesscontext = sccuesscontext;
	}

	public String getFialcontext()
	{
		return fialcontext;
	}

	public void setFialcontext(String fialcontext)
	{
		this.fialcontext = fialcontext;
	}

	public String getLogo()
	{
		return logo;
	}

	public void setLogo(String logo)
	{
		this.logo = logo;
	}

	public String getPic()
	{
		return pic;
	}

	public void setPic(String pic)
	{
		this.pic = pic;
	}

	public int getClicknum()
	{
		return clicknum;
	}

	public void setClicknum(int clicknum)
	{
		this.clicknum = clicknum;
	}

	public int getTotalmoney()
	{
		return totalmoney;
	}

	public void setTotalmoney(int totalmoney)
	{
		this.totalmoney = totalmoney;
	}

	/**
	 * Two records are equal when all eight fields match pairwise under JceUtil.equals, checked in
	 * tag order and stopping at the first difference.
	 */
	public boolean equals(Object o)
	{
		if(null == o)
		{
			return false;
		}
		TNoticeRedPackageActivityInfo t = (TNoticeRedPackageActivityInfo)o;
		return (
			JceUtil.equals(id, t.id) &&
			JceUtil.equals(redname, t.redname) &&
			JceUtil.equals(sccuesscontext, t.sccuesscontext) &&
			JceUtil.equals(fialcontext, t.fialcontext) &&
			JceUtil.equals(logo, t.logo) &&
			JceUtil.equals(pic, t.pic) &&
			JceUtil.equals(clicknum, t.clicknum) &&
			JceUtil.equals(totalmoney, t.totalmoney)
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
	 * Object.clone makes a shallow copy, so the copy holds the same String references as this
	 * record.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (TNoticeRedPackageActivityInfo)super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Tags 0 to 7 here must match those in readFrom; every field is written, including empty
	 * strings and zero counts.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(id, 0);
		_os.write(redname, 1);
		_os.write(sccuesscontext, 2);
		_os.write(fialcontext, 3);
		_os.write(logo, 4);
		_os.write(pic, 5);
		_os.write(clicknum, 6);
		_os.write(totalmoney, 7);
	}

	/**
	 * Every tag is read with the required flag set, so the input must carry all eight; the int
	 * reads pass the current value in only to pick the int overload of read.
	 */
	public void readFrom(JceInputStream _is)
	{
		setId(_is.readString(0, true));
		setRedname(_is.readString(1, true));
		setSccuesscontext(_is.readString(2, true));
		setFialcontext(_is.readString(3, true));
		setLogo(_is.readString(4, true));
		setPic(_is.readString(5, true));
		setClicknum(_is.read(clicknum, 6, true));
		setTotalmoney(_is.read(totalmoney, 7, true));
	}

	/**
	 * The given _level is handed to JceDisplayer as the nesting depth, and each label matches its
	 * field name.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(redname, "redname");
		_ds.display(sccuesscontext, "sccuesscontext");
		_ds.display(fialcontext, "fialcontext");
		_ds.display(logo, "logo");
		_ds.display(pic, "pic");
		_ds.display(clicknum, "clicknum");
		_ds.display(totalmoney, "totalmoney");
	}

	public String id = "";
	public String redname = "";
	public String sccuesscontext = "";
	public String fialcontext = "";
	public String logo = "";
	public String pic = "";
	public int clicknum = 0;
	public int totalmoney = 0;
}
