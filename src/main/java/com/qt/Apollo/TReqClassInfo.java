/*
 * Holds a request made of a class id, an authority number and a child id, and converts it to and
 * from the JCE tagged binary form. writeTo puts cid at tag 0, authority at tag 1 and childId at
 * tag 2. readFrom reads the same tags back through the setters, so the tag numbers in both methods
 * must stay in step. Tags 0 and 1 are read with the required flag set. Tag 2 is read as optional,
 * which matches writeTo leaving childId out when it is null. display prints each field under its
 * name into a StringBuilder.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqClassInfo extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqClassInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqClassInfo";
    }

    /**
     * Passes the field defaults (0, 0 and the empty string) through the setters, so the fields
     * keep those values.
     */
    public TReqClassInfo()
    {
        setCid(this.cid);
        setAuthority(this.authority);
        setChildId(this.childId);
    }

    public TReqClassInfo(int cid, int authority, String childId)
    {
        setCid(cid);
        setAuthority(authority);
        setChildId(childId);
    }

    public int getCid()
    {
        return this.cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public int getAuthority()
    {
        return this.authority;
    }

    public void setAuthority(int authority)
    {
        this.authority = authority;
    }

    public String getChildId()
    {
        return this.childId;
    }

    public void setChildId(String childId)
    {
        this.childId = childId;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqClassInfo t = (TReqClassInfo)o;
        return (JceUtil.equals(this.cid, t.cid)) && (JceUtil.equals(this.authority, t.authority)) && (JceUtil.equals(this.childId, t.childId));
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the childId string, which cannot
     * change because strings are immutable.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.cid, 0);
        _os.write(this.authority, 1);
        // A null childId is not written, and readFrom accepts the missing tag because it reads tag
        // 2 as not required.
        if (this.childId != null)
            _os.write(this.childId, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing the current field selects the int overload of read; the value read from tag 0
        // then goes through the setter.
        setCid(_is.read(this.cid, 0, true));
        setAuthority(_is.read(this.authority, 1, true));
        setChildId(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.authority, "authority");
        _ds.display(this.childId, "childId");
    }

    public int cid = 0;
    public int authority = 0;
    public String childId = "";
}
