/*
 * Pairs a user id string with an int class id and serializes them as JCE tags 0 and 1. readFrom
 * reads both as required, in the same tag order writeTo uses, and equals compares both fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request for the advert click status of a class.
 */
public final class TReqAdClickStatus extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * Tag 1. Being an int, it cannot carry ids above 2147483647.
     */
    public int cid = 0;

    public String className()
    {
        return "Apollo.TReqAdClickStatus";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqAdClickStatus";
    }
    public TReqAdClickStatus()
    {
        setUid(this.uid);
        setCid(this.cid);
    }
    /**
     * No validation, so a cid of 0 or below is stored as given.
     */
    public TReqAdClickStatus(String uid, int cid)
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

    public int getCid()
    {
        return this.cid;
    }
    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAdClickStatus t = (TReqAdClickStatus) o;
        // Both fields must match; the same uid with cid 3 and with cid 4 gives false.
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.cid, 1);
    }

    /**
     * uid is read as a string and cid as an int, at the same tags writeTo uses; changing either
     * tag breaks decoding of streams from the other side.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setCid(_is.read(this.cid, 1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.cid, "cid");
    }
}
