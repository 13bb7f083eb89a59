/*
 * Carries a list of TChatMessageBox records as a JCE struct with the list at tag 0. writeTo
 * encodes the list, and readFrom decodes it with the help of a static prototype list made on first
 * use. display prints the list under its field name. Without a constructor argument, the list
 * stays null.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetChatMessageBoxs extends JceStruct implements Cloneable
{
    public java.util.ArrayList<TChatMessageBox> vMessageboxs = null;

    public TRespGetChatMessageBoxs()
    {
        // Feeds the initial null back through the setter, so the list is unset.
        setVMessageboxs(this.vMessageboxs);
    }

    public String className()
    {
        return "Apollo.TRespGetChatMessageBoxs";
    }

    public java.util.ArrayList<TChatMessageBox> getVMessageboxs()
    {
        return this.vMessageboxs;
    }

    public void setVMessageboxs(java.util.ArrayList<TChatMessageBox> vMessageboxs)
    {
        this.vMessageboxs = vMessageboxs;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetChatMessageBoxs";
    }

    public TRespGetChatMessageBoxs(java.util.ArrayList<TChatMessageBox> vMessageboxs)
    {
        setVMessageboxs(vMessageboxs);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // No type check precedes the cast, so only null or another TRespGetChatMessageBoxs avoids
        // an exception; equal lists mean equal instances.
        TRespGetChatMessageBoxs t=(TRespGetChatMessageBoxs)o;
        return (
            JceUtil.equals(this.vMessageboxs, t.vMessageboxs)
        );
    }

    public int hashCode()
    {
        try
        {
            // Caught in place; the method prints the trace and returns 0 for every instance.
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
        // Tag 0 here pairs with the tag 0 read in readFrom.
        _os.write(this.vMessageboxs, 0);
    }

    /**
     * Static and lazily filled with one TChatMessageBox, it tells the decoder the element type on
     * every decode.
     */
    static java.util.ArrayList<TChatMessageBox> cache_vMessageboxs;

    public void readFrom(JceInputStream _is)
    {
        if (cache_vMessageboxs == null)
        {
            // prototype element tells the decoder the list's element type
            cache_vMessageboxs=new java.util.ArrayList<TChatMessageBox>();
            TChatMessageBox elementPrototype=new TChatMessageBox();
            cache_vMessageboxs.add(elementPrototype);
        }
        // The required tag 0 is decoded, and its list replaces the current one.
        this.setVMessageboxs((java.util.ArrayList<TChatMessageBox>)_is.read(TRespGetChatMessageBoxs.cache_vMessageboxs, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(this.vMessageboxs, "vMessageboxs");
    }
}
