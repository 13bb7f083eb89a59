/*
 * Repeats TTeacher's seven fields under the same tags 0 to 6, with the same order and types, and
 * adds readTime as a long at tag 7. As a result, a TTeacher body and the first seven tags of a
 * TTeacherInfo body are written alike. readFrom requires all eight tags, so a stream holding only
 * TTeacher's seven fields does not satisfy it. equals compares all eight fields, and hashCode is 0
 * for every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A teacher who has read a notice: the teacher's fields and when it was read (as TStudentInfo is to TStudent).
 */
public final class TTeacherInfo extends JceStruct implements Cloneable
{
    public String uid = "";

    public String name = "";

    public String photo = "";

    public String mobilePhone = "";

    public int type = 0;

    public String subject = "";

    public short teacherauth = (short) 0;

    /**
     * 0 by default, and writeTo still writes it at tag 7 when it is 0.
     */
    public long readTime = 0L;

    public String className()
    {
        return "Apollo.TTeacherInfo";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TTeacherInfo";
    }
    /**
     * Runs every setter on its own default, so a fresh instance holds "" strings and 0 numbers,
     * readTime included.
     */
    public TTeacherInfo()
    {
        setUid(this.uid);
        setName(this.name);
        setPhoto(this.photo);
        setMobilePhone(this.mobilePhone);
        setType(this.type);
        setSubject(this.subject);
        setTeacherauth(this.teacherauth);
        setReadTime(this.readTime);
    }
    /**
     * The arguments follow tag order 0 to 7, the same order that writeTo and readFrom use.
     */
    public TTeacherInfo(String uid, String name, String photo, String mobilePhone, int type, String subject, short teacherauth, long readTime)
    {
        setUid(uid);
        setName(name);
        setPhoto(photo);
        setMobilePhone(mobilePhone);
        setType(type);
        setSubject(subject);
        setTeacherauth(teacherauth);
        setReadTime(readTime);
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
        if(o == null)
            return false;
        TTeacherInfo t = (TTeacherInfo) o;
        // readTime takes part in equality, so the same teacher recorded at two different read
        // times gives two unequal records.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.photo, t.photo)) && (JceUtil.equals(this.mobilePhone, t.mobilePhone)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.subject, t.subject)) && (JceUtil.equals(this.teacherauth, t.teacherauth)) && (JceUtil.equals(this.readTime, t.readTime));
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
            assert false;
        }
        return o;
    }
    /**
     * Tags 0 to 6 use the same types as TTeacher.writeTo. Changing one here without changing the
     * other makes the two layouts diverge.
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
        _os.write(this.readTime, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setPhoto(_is.readString(2, true));
        setMobilePhone(_is.readString(3, true));
        setType(_is.read(this.type, 4, true));
        setSubject(_is.readString(5, true));
        setTeacherauth(_is.read(this.teacherauth, 6, true));
        // Passing this.readTime selects the long overload of read, and the value returned replaces
        // the field.
        setReadTime(_is.read(this.readTime, 7, true));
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
        _ds.display(this.readTime, "readTime");
    }
}
