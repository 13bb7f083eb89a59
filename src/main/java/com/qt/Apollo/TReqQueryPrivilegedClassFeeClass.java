/*
 * Wraps a list of Integer values, vCid, as a JCE struct with that list under tag 0. writeTo
 * encodes the list, and readFrom decodes tag 0 back into vCid using a prototype list. That
 * prototype lives in the static cache_vCid, is built on the first decode and is shared by all
 * instances afterwards. display appends the list with its name to a StringBuilder. Both ends must
 * use tag 0 for the list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqQueryPrivilegedClassFeeClass extends JceStruct implements Cloneable
{
    /**
     * Null until a list is set or decoded.
     */
    public ArrayList<Integer> vCid = null;

    public String className()
    {
        return "Apollo.TReqQueryPrivilegedClassFeeClass";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqQueryPrivilegedClassFeeClass";
    }

    public TReqQueryPrivilegedClassFeeClass()
    {
        setVCid(vCid);
    }

    public TReqQueryPrivilegedClassFeeClass(ArrayList<Integer> vCid)
    {
        setVCid(vCid);
    }

    public ArrayList<Integer> getVCid()
    {
        return vCid;
    }

    public void setVCid(ArrayList<Integer> vCid)
    {
        this.vCid = vCid;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TReqQueryPrivilegedClassFeeClass t = (TReqQueryPrivilegedClassFeeClass) o;
        return (JceUtil.equals(this.vCid, t.vCid));
    }

    @Override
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy, so the clone and this instance share one vCid list.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(vCid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The prototype holds a single element, the int 0 autoboxed to Integer, which tells the
        // stream to decode Integer elements.
        if (null == cache_vCid)
        {
            cache_vCid = new ArrayList<Integer>();
            int v0 = 0;
            cache_vCid.add(v0);
        }
        // Tag 0 is required (true); the decoded list replaces vCid.
        setVCid((ArrayList<Integer>) _is.read(cache_vCid, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vCid, "vCid");

    }

    /**
     * Lazily built decoding prototype shared across instances; it is not part of any instance's
     * data.
     */
    static ArrayList<Integer> cache_vCid;
}
