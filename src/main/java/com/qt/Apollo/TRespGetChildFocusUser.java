/*
 * Carries a list of TChildFocusUser records at tag 0 and an int maxCount at tag 1 as a JCE struct.
 * writeTo encodes the fields in tag order, and readFrom decodes them in that order, getting the
 * list's element type from a static prototype list built on first use. display prints both fields
 * by name. maxCount is stored and encoded on its own, and nothing here compares it with the list
 * size.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetChildFocusUser extends JceStruct implements Cloneable
{
    public java.util.ArrayList<TChildFocusUser> vFocusUseres = null;
    public int                              maxCount    = 0;

    public TRespGetChildFocusUser()
    {
        // The setters get the initial values, a null list and maxCount 0, so nothing is allocated.
        setVFocusUseres(this.vFocusUseres);
        setMaxCount(this.maxCount);
    }

    public String className()
    {
        return "Apollo.TRespGetChildFocusUser";
    }

    public java.util.ArrayList<TChildFocusUser> getVFocusUseres()
    {
        return this.vFocusUseres;
    }

    public void setVFocusUseres(java.util.ArrayList<TChildFocusUser> vFocusUseres)
    {
        this.vFocusUseres = vFocusUseres;
    }

    public int getMaxCount()
    {
        return this.maxCount;
    }

    public void setMaxCount(int maxCount)
    {
        this.maxCount = maxCount;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetChildFocusUser";
    }

    public TRespGetChildFocusUser(java.util.ArrayList<TChildFocusUser> vFocusUseres, int maxCount)
    {
        setVFocusUseres(vFocusUseres);
        setMaxCount(maxCount);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // Other non-null types throw ClassCastException at this cast; the lists must match before
        // maxCount is compared.
        TRespGetChildFocusUser t=(TRespGetChildFocusUser)o;
        return (
            JceUtil.equals(this.vFocusUseres, t.vFocusUseres) &&
            JceUtil.equals(this.maxCount, t.maxCount)
        );
    }

    public int hashCode()
    {
        try
        {
            // Each call prints this trace and returns 0, so every instance shares one hash value.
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
        // Tags 0 and 1 here must stay aligned with readFrom, which reads them in the same order.
        _os.write(this.vFocusUseres, 0);
        _os.write(this.maxCount, 1);
    }

    /**
     * Shared by all instances and built on the first decode; its single TChildFocusUser element
     * fixes the element type.
     */
    static java.util.ArrayList<TChildFocusUser> cache_vFocusUseres;

    public void readFrom(JceInputStream _is)
    {
        if (cache_vFocusUseres == null)
        {
            // prototype element tells the decoder the list's element type
            cache_vFocusUseres=new java.util.ArrayList<TChildFocusUser>();
            TChildFocusUser elementPrototype=new TChildFocusUser();
            cache_vFocusUseres.add(elementPrototype);
        }
        this.setVFocusUseres((java.util.ArrayList<TChildFocusUser>)_is.read(TRespGetChildFocusUser.cache_vFocusUseres, 0, true));
        // Passing the current maxCount selects the int overload; the required tag 1 value then
        // replaces it.
        this.setMaxCount(_is.read(maxCount, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(this.vFocusUseres, "vFocusUseres");
        // Prints the list before maxCount, following tag order.
        _ds.display(this.maxCount, "maxCount");
    }
}
