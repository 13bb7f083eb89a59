/*
 * Carries a list of TGrade records as a JCE struct whose only field sits at tag 0. writeTo encodes
 * the list, and readFrom decodes it through a static prototype list built on first use. display
 * prints the list under its field name. Both equality and cloning work on the whole instance;
 * hashing always yields 0.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetAllGrades extends JceStruct implements Cloneable
{
    public java.util.ArrayList<TGrade> vGrades = null;

    public TRespGetAllGrades()
    {
        // Reassigns the initial null through the setter, so the default instance has no list until
        // one is set or read.
        setVGrades(this.vGrades);
    }

    public String className()
    {
        return "Apollo.TRespGetAllGrades";
    }

    public java.util.ArrayList<TGrade> getVGrades()
    {
        return this.vGrades;
    }

    public void setVGrades(java.util.ArrayList<TGrade> vGrades)
    {
        this.vGrades = vGrades;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetAllGrades";
    }

    public TRespGetAllGrades(java.util.ArrayList<TGrade> vGrades)
    {
        setVGrades(vGrades);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // Casts without a type check, so only another TRespGetAllGrades or null is accepted
        // without an exception.
        TRespGetAllGrades t=(TRespGetAllGrades)o;
        return (
            JceUtil.equals(this.vGrades, t.vGrades)
        );
    }

    public int hashCode()
    {
        try
        {
            // The exception is caught at once; the stack trace is printed and 0 is returned.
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
        // Written at tag 0, the tag readFrom expects.
        _os.write(this.vGrades, 0);
    }

    /**
     * Shared by all instances; it holds one TGrade only so the decoder knows the element type.
     */
    static java.util.ArrayList<TGrade> cache_vGrades;

    public void readFrom(JceInputStream _is)
    {
        if (cache_vGrades == null)
        {
            // prototype element tells the decoder the list's element type
            cache_vGrades=new java.util.ArrayList<TGrade>();
            TGrade elementPrototype=new TGrade();
            cache_vGrades.add(elementPrototype);
        }
        // Tag 0 is read as required, and the decoded list replaces the current one.
        this.setVGrades((java.util.ArrayList<TGrade>)_is.read(TRespGetAllGrades.cache_vGrades, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(this.vGrades, "vGrades");
    }
}
