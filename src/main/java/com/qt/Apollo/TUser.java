/*
 * Holds eight fields written under tags 0 to 7 in declaration order: uid, name and mobilephone as
 * strings, sex as an int, icon as a string, and identity, teacherauth and addressId as ints.
 * readFrom requires every tag and sets each field through its setter, while writeTo writes all
 * eight even at their defaults. equals compares all eight through JceUtil.equals, while hashCode
 * is 0 for every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The signed-in user of TUserBase/TRespGetTUser. identity: 0 parent, 1 teacher, 4 parent, 5 both.
 */
public final class TUser extends JceStruct implements Cloneable
{
    public String uid = "";

    public String name = "";

    /**
     * Spelled in lower case, unlike TTeacher's mobilePhone, and placed at tag 2 here rather than
     * tag 3.
     */
    public String mobilephone = "";

    public int sex = 0;

    public String icon = "";

    public int identity = 0;

    /**
     * An int here, while TTeacher and TTeacherInfo hold teacherauth as a short. Copying a value
     * from a TUser into them needs a cast, and values above 32767 do not fit.
     */
    public int teacherauth = 0;

    /**
     * An int at tag 7, the last tag that writeTo and readFrom use.
     */
    public int addressId = 0;

    public String className()
    {
        return "Apollo.TUser";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TUser";
    }
    /**
     * Passes each field's default back through its setter, so a new TUser holds "" strings and 0
     * numbers.
     */
    public TUser()
    {
        setUid(this.uid);
        setName(this.name);
        setMobilephone(this.mobilephone);
        setSex(this.sex);
        setIcon(this.icon);
        setIdentity(this.identity);
        setTeacherauth(this.teacherauth);
        setAddressId(this.addressId);
    }
    public TUser(String uid, String name, String mobilephone, int sex, String icon, int identity, int teacherauth, int addressId)
    {
        setUid(uid);
        setName(name);
        setMobilephone(mobilephone);
        setSex(sex);
        setIcon(icon);
        setIdentity(identity);
        setTeacherauth(teacherauth);
        setAddressId(addressId);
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

    public String getMobilephone()
    {
        return this.mobilephone;
    }
    public void setMobilephone(String mobilephone)
    {
        this.mobilephone = mobilephone;
    }

    public int getSex()
    {
        return this.sex;
    }
    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getIcon()
    {
        return this.icon;
    }
    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public int getIdentity()
    {
        return this.identity;
    }
    public void setIdentity(int identity)
    {
        this.identity = identity;
    }

    public int getTeacherauth()
    {
        return this.teacherauth;
    }
    public void setTeacherauth(int teacherauth)
    {
        this.teacherauth = teacherauth;
    }

    public int getAddressId()
    {
        return this.addressId;
    }
    public void setAddressId(int addressId)
    {
        this.addressId = addressId;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TUser t = (TUser) o;
        // Any field that differs makes the result false. Evaluation stops at the first mismatch,
        // in tag order.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.mobilephone, t.mobilephone)) && (JceUtil.equals(this.sex, t.sex)) && (JceUtil.equals(this.icon, t.icon)) && (JceUtil.equals(this.identity, t.identity)) && (JceUtil.equals(this.teacherauth, t.teacherauth)) && (JceUtil.equals(this.addressId, t.addressId));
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
     * Tags 0 to 7 here are the same ones readFrom expects. Reusing or moving a tag changes how
     * data that has already been written decodes.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.name, 1);
        _os.write(this.mobilephone, 2);
        _os.write(this.sex, 3);
        _os.write(this.icon, 4);
        _os.write(this.identity, 5);
        _os.write(this.teacherauth, 6);
        _os.write(this.addressId, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setMobilephone(_is.readString(2, true));
        // this.sex only selects the int overload, and the true flag marks tag 3 as required.
        setSex(_is.read(this.sex, 3, true));
        setIcon(_is.readString(4, true));
        setIdentity(_is.read(this.identity, 5, true));
        setTeacherauth(_is.read(this.teacherauth, 6, true));
        setAddressId(_is.read(this.addressId, 7, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.mobilephone, "mobilephone");
        _ds.display(this.sex, "sex");
        _ds.display(this.icon, "icon");
        _ds.display(this.identity, "identity");
        _ds.display(this.teacherauth, "teacherauth");
        _ds.display(this.addressId, "addressId");
    }
}
