/*
 * Packs a uid, a long index and an int flag into JCE tags 0, 1 and 2 and reads them back the same
 * way. Here index precedes flag on the wire, the reverse of TReqPersonHomePage, so the two structs
 * cannot decode each other's bytes even though they carry the same three kinds of field. equals
 * covers all three fields and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request for join-class applications; flag 1 refresh, 2 more from index.
 */
public final class TReqQueryAuditRecord extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * A long position sent under tag 1, before flag.
     */
    public long index = 0L;

    public int flag = 0;

    public String className()
    {
        return "Apollo.TReqQueryAuditRecord";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqQueryAuditRecord";
    }
    /**
     * Empty uid, zero index and zero flag, each set through its setter.
     */
    public TReqQueryAuditRecord()
    {
        setUid(this.uid);
        setIndex(this.index);
        setFlag(this.flag);
    }
    public TReqQueryAuditRecord(String uid, long index, int flag)
    {
        setUid(uid);
        setIndex(index);
        setFlag(flag);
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

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqQueryAuditRecord t = (TReqQueryAuditRecord) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.index, t.index)) && (JceUtil.equals(this.flag, t.flag));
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
     * uid 0, index 1, flag 2; changing these numbers breaks readFrom and any peer using this
     * layout.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.index, 1);
        _os.write(this.flag, 2);
    }

    /**
     * The current index and flag pick the long and int reads; all three tags are required.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setIndex(_is.read(this.index, 1, true));
        setFlag(_is.read(this.flag, 2, true));
    }
    /**
     * Prints the fields by name in tag order at the given indent.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.index, "index");
        _ds.display(this.flag, "flag");
    }
}
