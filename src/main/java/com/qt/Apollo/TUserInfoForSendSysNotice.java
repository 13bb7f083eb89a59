/*
 * Bundles a master user's name, icon and uid, a user's name and icon, and a nested TStudent as one
 * JCE struct. writeTo encodes the six fields under tags 0 to 5, and readFrom decodes the same
 * tags, each marked required. The nested TStudent sits at tag 4 and is decoded against a static
 * TStudent template. That template is created on the first read and then shared by every instance.
 * Default construction leaves student null, while the string fields start empty.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用于发系统消息的时候的用户信息
 */
public final class TUserInfoForSendSysNotice extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TUserInfoForSendSysNotice";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TUserInfoForSendSysNotice";
    }

    public TUserInfoForSendSysNotice()
    {
        // Field initializers have already run, so these calls store the same defaults: empty
        // strings and a null student.
        setMasterName(masterName);
        setMasterIcon(masterIcon);
        setUserName(userName);
        setUserIcon(userIcon);
        setStudent(student);
        setMasterUid(masterUid);
    }

    /**
     * Takes the six fields in tag order; student is stored by reference as given.
     */
    public TUserInfoForSendSysNotice(String masterName, String masterIcon, String userName, String userIcon, TStudent student, String masterUid)
    {
        setMasterName(masterName);
        setMasterIcon(masterIcon);
        setUserName(userName);
        setUserIcon(userIcon);
        setStudent(student);
        setMasterUid(masterUid);
    }


    public String getMasterName()
    {
        return masterName;
    }

    public void setMasterName(String masterName)
    {
        this.masterName = masterName;
    }

    public String getMasterIcon()
    {
        return masterIcon;
    }

    public void setMasterIcon(String masterIcon)
    {
        this.masterIcon = masterIcon;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserIcon()
    {
        return userIcon;
    }

    public void setUserIcon(String userIcon)
    {
        this.userIcon = userIcon;
    }

    public TStudent getStudent()
    {
        return student;
    }

    public void setStudent(TStudent student)
    {
        this.student = student;
    }

    public String getMasterUid()
    {
        return masterUid;
    }

    public void setMasterUid(String masterUid)
    {
        this.masterUid = masterUid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TUserInfoForSendSysNotice t = (TUserInfoForSendSysNotice) o;
        // Compares the six fields in tag order; student is compared through JceUtil.equals on the
        // two TStudent references.
        return ((JceUtil.equals(this.masterName, t.masterName)) &&
                (JceUtil.equals(this.masterIcon, t.masterIcon)) &&
                (JceUtil.equals(this.userName, t.userName)) &&
                (JceUtil.equals(this.userIcon, t.userIcon)) &&
                (JceUtil.equals(this.student, t.student)) &&
                (JceUtil.equals(this.masterUid, t.masterUid)));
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
            // Delegates to super.clone(); the returned Object must be cast by the caller.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // The assert only fires with assertions enabled; otherwise null is returned.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tags written here must match readFrom: masterName is tag 0, and masterUid, at tag 5,
        // follows the nested student at tag 4.
        _os.write(masterName, 0);
        _os.write(masterIcon, 1);
        _os.write(userName, 2);
        _os.write(userIcon, 3);
        // student is written as a nested struct under tag 4.
        _os.write(student, 4);
        _os.write(masterUid, 5);
    }

    /**
     * The field is static and package-private, so one TStudent template serves every instance and
     * every thread that calls readFrom. It is created lazily on the first read.
     */
    static TStudent cache_student;

    public void readFrom(JceInputStream _is)
    {
        setMasterName(_is.readString(0, true));
        setMasterIcon(_is.readString(1, true));
        setUserName(_is.readString(2, true));
        setUserIcon(_is.readString(3, true));
        // Creates the template only on the first read; later reads reuse the same object.
        if (cache_student == null) {
            cache_student = new TStudent();
        }
        // The struct read hands back a general struct type, hence the cast; cache_student is
        // passed in to give the stream the type to decode at tag 4.
        setStudent((TStudent) _is.read(cache_student, 4, true));
        setMasterUid(_is.readString(5, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Appends each field with its label to _os at level _level; student is rendered through
        // the same displayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(masterName, "masterName");
        _ds.display(masterIcon, "masterIcon");
        _ds.display(userName, "userName");
        _ds.display(userIcon, "userIcon");
        _ds.display(student, "student");
        _ds.display(masterUid, "masterUid");
    }

    public String masterName = "";
    public String masterIcon = "";
    public String userName = "";
    public String userIcon = "";
    /**
     * student is the only field that defaults to null; all the strings start empty.
     */
    public TStudent student = null;
    public String masterUid = "";
}
