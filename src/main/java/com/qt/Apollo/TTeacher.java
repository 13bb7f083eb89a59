/*
 * Describes a teacher with seven fields that go to and from the JCE stream under tags 0 to 6 in
 * declaration order: four strings, an int type, a string subject and a short teacherauth. readFrom
 * treats every tag as required, and writeTo writes all seven even when they still hold their
 * defaults. equals compares every field, so two records with the same uid but a different photo
 * are not equal. display labels each value with its field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One teacher of a class. type 1 is the class adviser; teacherauth 2 is an authenticated teacher.
 */
public final class TTeacher extends JceStruct implements Cloneable
{
    public String uid = "";

    public String name = "";

    public String photo = "";

    public String mobilePhone = "";

    /**
     * Written with the int overload of write under tag 4; readFrom reads it back through the int
     * overload by passing this.type.
     */
    public int type = 0;

    public String subject = "";

    /**
     * A short on the wire, unlike the int teacherauth of TUser, so values outside the short range
     * cannot be held here.
     */
    public short teacherauth = (short) 0;

    public String className()
    {
        return "Apollo.TTeacher";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TTeacher";
    }
    /**
     * Feeds each field's own default back through its setter, leaving every string as "" and every
     * number as 0.
     */
    public TTeacher()
    {
        setUid(this.uid);
        setName(this.name);
        setPhoto(this.photo);
        setMobilePhone(this.mobilePhone);
        setType(this.type);
        setSubject(this.subject);
        setTeacherauth(this.teacherauth);
    }
    public TTeacher(String uid, String name, String photo, String mobilePhone, int type, String subject, short teacherauth)
    {
        setUid(uid);
        setName(name);
        setPhoto(photo);
        setMobilePhone(mobilePhone);
        setType(type);
        setSubject(subject);
        setTeacherauth(teacherauth);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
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

    public String getMobilePhone()
    {
        return this.mobilePhone;
    }
    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public int getType()
    {
        return this.type;
    }
    public void setType(int type)
    {
        this.type = type;
    }

    public String getSubject()
    {
        return this.subject;
    }
    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public short getTeacherauth()
    {
        return this.teacherauth;
    }
    public void setTeacherauth(short teacherauth)
    {
        this.teacherauth = teacherauth;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TTeacher t = (TTeacher) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.photo, t.photo)) && (JceUtil.equals(this.mobilePhone, t.mobilePhone)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.subject, t.subject)) && (JceUtil.equals(this.teacherauth, t.teacherauth));
    }
    /**
     * Always returns 0 and prints a stack trace on each call, so every TTeacher hashes alike even
     * when equals says two of them differ.
     */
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
            assert false;
        }
        return o;
    }
    /**
     * The tag numbers here must match readFrom one for one. A reader that expects a short at tag 6
     * needs teacherauth to stay a short.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.name, 1);
        _os.write(this.photo, 2);
        _os.write(this.mobilePhone, 3);
        _os.write(this.type, 4);
        _os.write(this.subject, 5);
        _os.write(this.teacherauth, 6);
    }

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setPhoto(_is.readString(2, true));
        setMobilePhone(_is.readString(3, true));
        // The third argument, true, makes tag 4 required; the current type only picks the int
        // overload of read.
        setType(_is.read(this.type, 4, true));
        setSubject(_is.readString(5, true));
        setTeacherauth(_is.read(this.teacherauth, 6, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.photo, "photo");
        _ds.display(this.mobilePhone, "mobilePhone");
        _ds.display(this.type, "type");
        _ds.display(this.subject, "subject");
        _ds.display(this.teacherauth, "teacherauth");
    }
}
