/*
 * Carries four fields, a name, two short codes and a photo string, through the Jce binary format.
 * writeTo emits each field under a fixed tag from 0 to 3, and readFrom pulls them back by the same
 * tags, so the two methods must keep tag numbers and types in step. Constructors and readFrom both
 * assign through the setters, and display renders the fields as labeled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCreateOfficialAccount extends JceStruct implements Cloneable
{

    public TReqCreateOfficialAccount()
    {
        name = "";
        sex = 0;
        teacherauth = 0;
        photo = "";
        setName(name);
        setSex(sex);
        setTeacherauth(teacherauth);
        setPhoto(photo);
    }

    /**
     * Fields get empty or zero defaults first, then the arguments replace them as given, so a null
     * name or photo is stored as null.
     */
    public TReqCreateOfficialAccount(String name, short sex, short teacherauth, String photo)
    {
        this.name = "";
        this.sex = 0;
        this.teacherauth = 0;
        this.photo = "";
        setName(name);
        setSex(sex);
        setTeacherauth(teacherauth);
        setPhoto(photo);
    }

    public String className()
    {
        return "Apollo.TReqCreateOfficialAccount";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCreateOfficialAccount";
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public short getSex()
    {
        return sex;
    }

    public void setSex(short sex)
    {
        this.sex = sex;
    }

    public short getTeacherauth()
    {
        return teacherauth;
    }

    public void setTeacherauth(short teacherauth)
    {
        this.teacherauth = teacherauth;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqCreateOfficialAccount t = (TReqCreateOfficialAccount)o;
        // Compares field by field through JceUtil, and all four fields must match.
        return JceUtil.equals(name, t.name) && JceUtil.equals(sex, t.sex) && JceUtil.equals(teacherauth, t.teacherauth) && JceUtil.equals(photo, t.photo);
    }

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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags are 0 for name, 1 for sex, 2 for teacherauth and 3 for photo, and they must match
     * readFrom; changing a tag breaks exchange with peers using the old layout.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(name, 0);
        _os.write(sex, 1);
        _os.write(teacherauth, 2);
        _os.write(photo, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        setName(_is.readString(0, true));
        // The current sex value serves as the type hint and fallback for tag 1; with the required
        // flag true, a missing tag is a decode error rather than a silent default.
        setSex(_is.read(sex, 1, true));
        setTeacherauth(_is.read(teacherauth, 2, true));
        setPhoto(_is.readString(3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(name, "name");
        _ds.display(sex, "sex");
        _ds.display(teacherauth, "teacherauth");
        _ds.display(photo, "photo");
    }

    public String name;
    public short sex;
    public short teacherauth;
    public String photo;
}
