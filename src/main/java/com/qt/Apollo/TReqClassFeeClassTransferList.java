/*
 * Combines a user id, a long index, an int flag and an int class id into one request and moves
 * them through the JCE format as tags 0 to 3. writeTo and readFrom share that order, readFrom
 * requires all four, and equals compares every field. Flag values are stored and sent without
 * checks.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request for the transfer (withdraw) list of a class; flag 1 refresh, 2 more from index.
 */
public final class TReqClassFeeClassTransferList extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * Tag 1; a long, so a paging value above the int range still fits.
     */
    public long index = 0L;

    public int flag = 0;

    /**
     * Tag 3; an int, the same type as cid in TReqAdClickStatus.
     */
    public int cid = 0;

    public String className()
    {
        return "Apollo.TReqClassFeeClassTransferList";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqClassFeeClassTransferList";
    }
    public TReqClassFeeClassTransferList()
    {
        setUid(this.uid);
        setIndex(this.index);
        setFlag(this.flag);
        setCid(this.cid);
    }
    /**
     * Arguments are stored in tag order, so a cid of 0 or a negative index is kept as given.
     */
    public TReqClassFeeClassTransferList(String uid, long index, int flag, int cid)
    {
        setUid(uid);
        setIndex(index);
        setFlag(flag);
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

    public long getIndex()
    {
        return this.index;
    }
    public void setIndex(long index)
    {
        this.index = index;
    }

    public int getFlag()
    {
        return this.flag;
    }
    public void setFlag(int flag)
    {
        this.flag = flag;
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
        TReqClassFeeClassTransferList t = (TReqClassFeeClassTransferList) o;
        // All four must match; the same user and class with flag 1 and with flag 2 are unequal.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.index, t.index)) && (JceUtil.equals(this.flag, t.flag)) && (JceUtil.equals(this.cid, t.cid));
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
        _os.write(this.index, 1);
        _os.write(this.flag, 2);
        _os.write(this.cid, 3);
    }

    /**
     * cid comes last at tag 3, read as an int and required like the others; its tag number must
     * match the one writeTo uses.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setIndex(_is.read(this.index, 1, true));
        setFlag(_is.read(this.flag, 2, true));
        setCid(_is.read(this.cid, 3, true));
    }
    /**
     * Lists the four fields in tag order under their field names.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.index, "index");
        _ds.display(this.flag, "flag");
        _ds.display(this.cid, "cid");
    }
}
