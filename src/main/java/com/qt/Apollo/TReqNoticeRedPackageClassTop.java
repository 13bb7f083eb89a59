/*
 * Carries a uid and a class id, both as strings, and moves them through JCE tags 0 and 1. Since
 * cid is a String here while other requests in this package hold it as an int, the value on the
 * wire is a string under tag 1 and readFrom reads it with readString. equals, writeTo, readFrom
 * and display all cover exactly these two fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request for the red-package top list of a class.
 */
public final class TReqNoticeRedPackageClassTop extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * A String, not an int, so a numeric class id has to be turned into text before it is set.
     */
    public String cid = "";

    public String className()
    {
        return "Apollo.TReqNoticeRedPackageClassTop";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqNoticeRedPackageClassTop";
    }
    public TReqNoticeRedPackageClassTop()
    {
        setUid(this.uid);
        setCid(this.cid);
    }
    public TReqNoticeRedPackageClassTop(String uid, String cid)
    {
        setUid(uid);
        setCid(cid);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getCid()
    {
        return this.cid;
    }
    public void setCid(String cid)
    {
        this.cid = cid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqNoticeRedPackageClassTop t = (TReqNoticeRedPackageClassTop) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.cid, t.cid));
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
     * uid under tag 0, cid under tag 1; both written as strings.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.cid, 1);
    }

    /**
     * Both tags are required strings, read in the same order they were written.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setCid(_is.readString(1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.cid, "cid");
    }
}
