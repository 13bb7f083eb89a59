/*
 * Carries a list of TAuthTeacherApplication records plus an int total as a JCE struct, with the
 * list at tag 0 and total at tag 1. writeTo and readFrom handle the fields in the same tag order,
 * and readFrom gets the list's element type from a static prototype list built on first use.
 * display prints both fields by name. A default instance has a null list and a total of 0.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetAuthTeacherApplicationList extends JceStruct implements Cloneable
{
    public java.util.ArrayList<TAuthTeacherApplication> vATA = null;
    public int                                      total = 0;

    public TRespGetAuthTeacherApplicationList()
    {
        // Both setters get the fields' initial values, so the instance starts with no list and a
        // total of 0.
        setVATA(this.vATA);
        setTotal(this.total);
    }

    public String className()
    {
        return "Apollo.TRespGetAuthTeacherApplicationList";
    }

    public java.util.ArrayList<TAuthTeacherApplication> getVATA()
    {
        return this.vATA;
    }

    public void setVATA(java.util.ArrayList<TAuthTeacherApplication> vATA)
    {
        this.vATA = vATA;
    }

    public int getTotal()
    {
        return this.total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetAuthTeacherApplicationList";
    }

    public TRespGetAuthTeacherApplicationList(java.util.ArrayList<TAuthTeacherApplication> vATA, int total)
    {
        setVATA(vATA);
        setTotal(total);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // Throws ClassCastException for a non-null argument of another type; equality needs the
        // lists to match and then the totals.
        TRespGetAuthTeacherApplicationList t=(TRespGetAuthTeacherApplicationList)o;
        return (
            JceUtil.equals(this.vATA, t.vATA) &&
            JceUtil.equals(this.total, t.total)
        );
    }

    public int hashCode()
    {
        try
        {
            // Caught straight away: each call prints the trace and returns 0.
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
        Object o=null;
        try
        {
            o=super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tags 0 and 1 must match those read in readFrom; writing total keeps it independent of
        // the list size.
        _os.write(this.vATA, 0);
        _os.write(this.total, 1);
    }

    /**
     * Lazily built and shared across instances; its single element gives the decoder the element
     * type.
     */
    static java.util.ArrayList<TAuthTeacherApplication> cache_vATA;

    public void readFrom(JceInputStream _is)
    {
        if (cache_vATA == null)
        {
            // prototype element tells the decoder the list's element type
            cache_vATA=new java.util.ArrayList<TAuthTeacherApplication>();
            TAuthTeacherApplication elementPrototype=new TAuthTeacherApplication();
            cache_vATA.add(elementPrototype);
        }
        this.setVATA((java.util.ArrayList<TAuthTeacherApplication>)_is.read(TRespGetAuthTeacherApplicationList.cache_vATA, 0, true));
        // The current total picks the int overload of read; with the required flag, the value read
        // from tag 1 replaces it.
        this.setTotal(_is.read(total, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(this.vATA, "vATA");
        // Prints the list and then total, in tag order.
        _ds.display(this.total, "total");
    }
}
