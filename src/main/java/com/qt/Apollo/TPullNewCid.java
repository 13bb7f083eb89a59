/*
 * Pairs an int cid with a name and converts them to and from a JCE stream. cid uses tag 0 and name
 * uses tag 1, both written unconditionally and read as required. display prints the two fields by
 * name into a StringBuilder.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TPullNewCid extends JceStruct implements Cloneable
{

    public TPullNewCid()
    {
        cid = 0;
        name = "";
    }

    /**
     * The defaults are assigned first and then replaced by the arguments, so a null name passed
     * here is kept as null.
     */
    public TPullNewCid(int cid, String name)
    {
        this.cid = 0;
        this.name = "";
        this.cid = cid;
        this.name = name;
    }

    public String className()
    {
        return "Apollo.TPullNewCid";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TPullNewCid";
    }

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Equal when both cid and name match under JceUtil.equals. A null argument yields false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TPullNewCid t = (TPullNewCid)o;
        return JceUtil.equals(cid, t.cid) && JceUtil.equals(name, t.name);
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
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * These tag numbers must match readFrom, or decoding assigns values to the wrong fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(cid, 0);
        _os.write(name, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The existing cid is passed to fix the decoded type as int. For example, a stream
        // carrying 42 at tag 0 sets cid to 42.
        setCid(_is.read(cid, 0, true));
        setName(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(name, "name");
    }

    public int cid;
    public String name;
}
