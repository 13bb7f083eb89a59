/*
 * Carries a uid string and a zid number as a JCE struct. writeTo encodes them under tags 0 and 1.
 * readFrom decodes both tags as required, in the same order, through the setters. display prints
 * each value next to its field name. equals compares both fields through JceUtil, so two instances
 * with the same uid and zid count as equal.
 */
package com.qt.Apollo;

public final class TReqZoneDetail extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public TReqZoneDetail()
    {
        // The default constructor passes the field initialisers back through the setters, so a new
        // instance keeps those initial values.
        setUid(uid);
        setZid(zid);
    }

    public TReqZoneDetail(String uid, long zid)
    {
        setUid(uid);
        setZid(zid);
    }

    public String className()
    {
        return "Apollo.TReqZoneDetail";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqZoneDetail";
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public long getZid()
    {
        return zid;
    }

    public void setZid(long zid)
    {
        this.zid = zid;
    }

    /**
     * Both uid and zid must match for equality; a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqZoneDetail t = (TReqZoneDetail)o;
        return com.qq.taf.jce.JceUtil.equals(uid, t.uid) && com.qq.taf.jce.JceUtil.equals(zid, t.zid);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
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
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        // These tag numbers must stay the same as in readFrom; changing only one side would
        // mismatch fields when decoding.
        _os.write(uid, 0);
        _os.write(zid, 1);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // The true flag marks each tag as required, so the stream must contain both tag 0 and tag
        // 1.
        setUid(_is.readString(0, true));
        setZid(_is.read(zid, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(zid, "zid");
    }
    
    public String uid = "";
    public long zid;
}
