/*
 * Wraps one user id in a JCE struct: writeTo sends it under tag 0 and readFrom takes tag 0 back as
 * a required string. equals, clone and display all act on that single field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request deleting the user's bank card.
 */
public final class TReqAppBankCardDel extends JceStruct implements Cloneable
{
    /**
     * Sole field; it starts empty and is serialized as is.
     */
    public String uid = "";

    public String className()
    {
        return "Apollo.TReqAppBankCardDel";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqAppBankCardDel";
    }
    public TReqAppBankCardDel()
    {
        setUid(this.uid);
    }
    /**
     * Stores the given uid without checks.
     */
    public TReqAppBankCardDel(String uid)
    {
        setUid(uid);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    /**
     * Equal exactly when uid matches.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAppBankCardDel t = (TReqAppBankCardDel) o;
        return (JceUtil.equals(this.uid, t.uid));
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
    /**
     * Shallow copy; null only if super.clone throws while assertions are off.
     */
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
        _os.write(this.uid, 0);
    }

    /**
     * Fails on a stream lacking tag 0 instead of keeping the empty default, because the read is
     * marked required.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
    }
}
