/*
 * Asks for further zones past a given zid as a JCE struct, with the uid as tag 0 and zid as tag 1.
 * writeTo and readFrom use the same tags in the same order, and readFrom marks both as required.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request for more zones after zid.
 */
public final class TReqZones extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * An int here, while TReqUpdateZoneStatus holds zid as a long, so a zid above 2147483647
     * cannot be put in this request.
     */
    public int zid = 0;

    public String className()
    {
        return "Apollo.TReqZones";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqZones";
    }
    public TReqZones()
    {
        setUid(this.uid);
        // Reapplies the initializers, so a fresh request has an empty uid and zid 0.
        setZid(this.zid);
    }
    public TReqZones(String uid, int zid)
    {
        setUid(uid);
        setZid(zid);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public int getZid()
    {
        return this.zid;
    }
    public void setZid(int zid)
    {
        this.zid = zid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqZones t = (TReqZones) o;
        // Both uid and zid must match for two requests to be equal.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.zid, t.zid));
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
        _os.write(this.zid, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        // Passing this.zid picks the int overload, and the decoded value replaces it.
        setZid(_is.read(this.zid, 1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.zid, "zid");
    }
}
