/*
 * Carries a list of TAdPlace records as a JCE struct, with the list at tag 0. writeTo encodes the
 * list, and readFrom decodes it back using a shared static prototype list. display renders the
 * list by name into a StringBuilder. An instance starts with a null list unless one is passed to
 * the constructor.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetAdPlaces extends JceStruct implements Cloneable
{
    public java.util.ArrayList<TAdPlace> vecAdPlaces = null;

    public TRespGetAdPlaces()
    {
        // Passes the field's own initial null back through the setter, so a fresh instance holds
        // no list.
        setVecAdPlaces(this.vecAdPlaces);
    }

    public String className()
    {
        return "Apollo.TRespGetAdPlaces";
    }

    public java.util.ArrayList<TAdPlace> getVecAdPlaces()
    {
        return this.vecAdPlaces;
    }

    public void setVecAdPlaces(java.util.ArrayList<TAdPlace> vecAdPlaces)
    {
        this.vecAdPlaces = vecAdPlaces;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetAdPlaces";
    }

    public TRespGetAdPlaces(java.util.ArrayList<TAdPlace> vecAdPlaces)
    {
        setVecAdPlaces(vecAdPlaces);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // A non-null argument of another type fails this cast with ClassCastException; otherwise
        // equality rests only on the list contents, compared by JceUtil.
        TRespGetAdPlaces t=(TRespGetAdPlaces)o;
        return (
            JceUtil.equals(this.vecAdPlaces, t.vecAdPlaces)
        );
    }

    public int hashCode()
    {
        try
        {
            // Every call prints this stack trace and then returns 0, so all instances hash alike.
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
        // Tag 0 here must match the tag that readFrom reads.
        _os.write(this.vecAdPlaces, 0);
    }

    /**
     * Built on the first readFrom and then reused by every later decode of this class across all
     * instances.
     */
    static java.util.ArrayList<TAdPlace> cache_vecAdPlaces;

    public void readFrom(JceInputStream _is)
    {
        if (cache_vecAdPlaces == null)
        {
            // prototype element tells the decoder the list's element type
            cache_vecAdPlaces=new java.util.ArrayList<TAdPlace>();
            TAdPlace elementPrototype=new TAdPlace();
            cache_vecAdPlaces.add(elementPrototype);
        }
        // The true flag marks tag 0 as required; the decoded list replaces whatever list the
        // instance held.
        this.setVecAdPlaces((java.util.ArrayList<TAdPlace>)_is.read(TRespGetAdPlaces.cache_vecAdPlaces, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(this.vecAdPlaces, "vecAdPlaces");
    }
}
