/*
 * Carries a JCE struct of three fields on tags 0 to 2: name, sid and grade. All three are always
 * written. On read, only name is required, while sid and grade fall back to their current values
 * when missing. A stream holding just tag 0 therefore still decodes, leaving sid and grade at 0 on
 * a new object.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCreateClass extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TReqCreateClass";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCreateClass";
    }

    public TReqCreateClass()
    {
        name = "";
        sid = 0;
        grade = 0;
        setName(name);
        setSid(sid);
        setGrade(grade);
    }

    /**
     * The arguments replace the empty and zero defaults through the setters.
     */
    public TReqCreateClass(String name, int sid, int grade)
    {
        this.name = "";
        this.sid = 0;
        this.grade = 0;
        setName(name);
        setSid(sid);
        setGrade(grade);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getSid()
    {
        return sid;
    }

    public void setSid(int sid)
    {
        this.sid = sid;
    }

    public int getGrade()
    {
        return grade;
    }

    public void setGrade(int grade)
    {
        this.grade = grade;
    }

    /**
     * Equal only when name, sid and grade all match under JceUtil.equals.
     */
    @Override
	public boolean equals(Object o)
    {
    	if(null == o)
    		return false;
        TReqCreateClass t = (TReqCreateClass)o;
        return (JceUtil.equals(name, t.name) && JceUtil.equals(sid, t.sid) && JceUtil.equals(grade, t.grade));
    }

    @Override
	public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy; the name String is shared and the two ints are copied by value.
     */
    @Override
	public Object clone()
    {
        Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
        return o;
    }

    /**
     * Writes all three tags on every call, even though readFrom does not require tags 1 and 2.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(name, 0);
        _os.write(sid, 1);
        _os.write(grade, 2);
    }

    /**
     * Passing sid and grade as fallbacks means an absent tag keeps the existing value. With sid at
     * 7 before the call and no tag 1 in the stream, sid stays 7.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        setName(_is.readString(0, true));
        setSid(_is.read(sid, 1, false));
        setGrade(_is.read(grade, 2, false));
    }

    /**
     * Appends name, sid and grade, labelled, at the given indent level.
     */
    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(name, "name");
        _ds.display(sid, "sid");
        _ds.display(grade, "grade");
    }

    public String name;
    public int sid;
    public int grade;
}
