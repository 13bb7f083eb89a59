/*
 * Holds a password change request as a JCE struct of three strings: the user id, the current
 * password and the new one. writeTo sends them as tags 0, 1 and 2 in that order. readFrom expects
 * the same three tags, each marked required by its true argument. The struct only carries the
 * values and does not compare the two passwords or check their form, so an empty new password, or
 * one equal to the old, goes out as is.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request changing a user's password.
 */
public final class TReqSetPassword extends JceStruct implements Cloneable
{
    public String uid = "";

    public String oldPwd = "";

    public String newPwd = "";

    public String className()
    {
        return "Apollo.TReqSetPassword";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSetPassword";
    }
    public TReqSetPassword()
    {
        // The setters copy the empty initializer strings back, so a fresh request has all three
        // fields empty.
        setUid(this.uid);
        setOldPwd(this.oldPwd);
        setNewPwd(this.newPwd);
    }
    public TReqSetPassword(String uid, String oldPwd, String newPwd)
    {
        setUid(uid);
        setOldPwd(oldPwd);
        setNewPwd(newPwd);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getOldPwd()
    {
        return this.oldPwd;
    }
    public void setOldPwd(String oldPwd)
    {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd()
    {
        return this.newPwd;
    }
    public void setNewPwd(String newPwd)
    {
        this.newPwd = newPwd;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqSetPassword t = (TReqSetPassword) o;
        // All three strings take part, so two requests for the same user with different passwords
        // are not equal.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.oldPwd, t.oldPwd)) && (JceUtil.equals(this.newPwd, t.newPwd));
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
            // The copy shares the same immutable strings as this object.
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
        _os.write(this.uid, 0);
        _os.write(this.oldPwd, 1);
        _os.write(this.newPwd, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // The order and tags mirror writeTo, so renumbering one side alone breaks decoding.
        setUid(_is.readString(0, true));
        setOldPwd(_is.readString(1, true));
        setNewPwd(_is.readString(2, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.oldPwd, "oldPwd");
        _ds.display(this.newPwd, "newPwd");
    }
}
