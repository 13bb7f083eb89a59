/*
 * Carries a request made of a mobile number, a teacher name, a string sid and an integer user
 * type, and converts it to and from JCE tagged binary form. writeTo emits the four fields under
 * tags 0 to 3 and readFrom reads the same tags back in order, all required. Unlike
 * TRecSchoolGroup, sid is a string here, so the two types encode their sid values differently.
 * display renders all fields and equals compares all four.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAddSchoolTeacherAuthority extends JceStruct implements Cloneable
{


    public String mobile = "";


    public String teacherName = "";


    /**
     * A string here, written with the string form of write at tag 2.
     */
    public String sid = "";


    public int usertype = 0;

    public String className()
    {
        return "Apollo.TReqAddSchoolTeacherAuthority";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqAddSchoolTeacherAuthority";
    }
    public TReqAddSchoolTeacherAuthority ()
    {
        setMobile(this.mobile);
        setTeacherName(this.teacherName);
        setSid(this.sid);
        setUsertype(this.usertype);
    }
    /**
     * Stores the arguments as given, so a null string argument stays null, unlike the empty-string
     * defaults of the no-argument constructor.
     */
    public TReqAddSchoolTeacherAuthority (String mobile,String teacherName,String sid,int usertype)
    {
        setMobile(mobile);
        setTeacherName(teacherName);
        setSid(sid);
        setUsertype(usertype);
    }
    public String getMobile()
    {
        return this.mobile;
    }
    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getTeacherName()
    {
        return this.teacherName;
    }
    public void setTeacherName(String teacherName)
    {
        this.teacherName = teacherName;
    }

    public String getSid()
    {
        return this.sid;
    }
    public void setSid(String sid)
    {
        this.sid = sid;
    }

    public int getUsertype()
    {
        return this.usertype;
    }
    public void setUsertype(int usertype)
    {
        this.usertype = usertype;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAddSchoolTeacherAuthority t = (TReqAddSchoolTeacherAuthority) o;
        return (JceUtil.equals(this.mobile, t.mobile)) && (JceUtil.equals(this.teacherName, t.teacherName)) && (JceUtil.equals(this.sid, t.sid)) && (JceUtil.equals(this.usertype, t.usertype));
    }
    /**
     * Prints the stack trace of a newly made exception and returns 0, so all instances share one
     * hash code.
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.mobile, 0);
        _os.write(this.teacherName, 1);
        _os.write(this.sid, 2);
        _os.write(this.usertype, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        setMobile(_is.readString(0, true));
        setTeacherName(_is.readString(1, true));
        setSid(_is.readString(2, true));
        // Passing this.usertype selects the int overload of read for tag 3.
        setUsertype(_is.read(this.usertype, 3, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mobile, "mobile");
        _ds.display(this.teacherName, "teacherName");
        _ds.display(this.sid, "sid");
        _ds.display(this.usertype, "usertype");
    }
}
