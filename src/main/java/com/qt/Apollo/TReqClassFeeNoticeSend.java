/*
 * Carries a four-field request (uid, cid, type, endTime) that is encoded to and decoded from the
 * JCE tagged binary format. writeTo and readFrom must use the same tag numbers, 0 through 3, for
 * the same fields, so both sides of the wire agree on which value sits under which tag. The no-arg
 * constructor yields an empty uid and zero numbers, and display renders the same fields for
 * logging.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request sending a class fee notice to a class, up to endTime.
 */
public final class TReqClassFeeNoticeSend extends JceStruct implements Cloneable
{
    public String uid = "";

    public int cid = 0;

    public int type = 0;

    public long endTime = 0L;

    public String className()
    {
        return "Apollo.TReqClassFeeNoticeSend";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqClassFeeNoticeSend";
    }
    /**
     * Routes the field defaults through the setters, so a fresh instance holds an empty uid and
     * zero cid, type and endTime.
     */
    public TReqClassFeeNoticeSend()
    {
        setUid(this.uid);
        setCid(this.cid);
        setType(this.type);
        setEndTime(this.endTime);
    }
    public TReqClassFeeNoticeSend(String uid, int cid, int type, long endTime)
    {
        setUid(uid);
        setCid(cid);
        setType(type);
        setEndTime(endTime);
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

    public int getType()
    {
        return this.type;
    }
    public void setType(int type)
    {
        this.type = type;
    }

    public long getEndTime()
    {
        return this.endTime;
    }
    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    /**
     * Null yields false; otherwise all four fields must match under JceUtil.equals, checked in tag
     * order and stopping at the first mismatch.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqClassFeeNoticeSend t = (TReqClassFeeNoticeSend) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.cid, t.cid)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.endTime, t.endTime));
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
     * Tags 0 to 3 here are the wire contract; renumbering or reordering one breaks decoding by any
     * peer built on this layout.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.cid, 1);
        _os.write(this.type, 2);
        _os.write(this.endTime, 3);
    }

    /**
     * Each read passes true as the required flag; for the numeric tags the current field value is
     * passed so the call resolves to the int or long overload of read.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setCid(_is.read(this.cid, 1, true));
        setType(_is.read(this.type, 2, true));
        setEndTime(_is.read(this.endTime, 3, true));
    }
    /**
     * Labels each field by name at the given indent level, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.cid, "cid");
        _ds.display(this.type, "type");
        _ds.display(this.endTime, "endTime");
    }
}
