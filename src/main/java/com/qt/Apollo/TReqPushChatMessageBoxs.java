/*
 * Wraps a list of TChatMessageBox entries so it can travel as a JCE struct. writeTo puts the list
 * under tag 0, and readFrom reads tag 0 back into vMessageBoxs through a prototype list kept in
 * the static cache_vMessageBoxs. That prototype is built on the first readFrom call and reused by
 * every later call on any instance. display writes the field name and contents into a
 * StringBuilder at the given indent level. The tag numbers in writeTo and readFrom must match each
 * other and the peer's.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqPushChatMessageBoxs extends JceStruct implements Cloneable
{
    /**
     * Null until set through the constructor or setter, or replaced by the list that readFrom
     * decodes.
     */
    public ArrayList<TChatMessageBox> vMessageBoxs = null;

    public String className()
    {
        return "Apollo.TReqPushChatMessageBoxs";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPushChatMessageBoxs";
    }

    public TReqPushChatMessageBoxs()
    {
        setVMessageBoxs(vMessageBoxs);
    }

    public TReqPushChatMessageBoxs(ArrayList<TChatMessageBox> vMessageBoxs)
    {
        setVMessageBoxs(vMessageBoxs);
    }

    public ArrayList<TChatMessageBox> getVMessageBoxs()
    {
        return vMessageBoxs;
    }

    public void setVMessageBoxs(ArrayList<TChatMessageBox> vMessageBoxs)
    {
        this.vMessageBoxs = vMessageBoxs;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TReqPushChatMessageBoxs t = (TReqPushChatMessageBoxs) o;
        return (JceUtil.equals(this.vMessageBoxs, t.vMessageBoxs));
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
            // The copy is shallow: the cloned struct points at the same vMessageBoxs list, so
            // changes to its entries show in both.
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
        _os.write(vMessageBoxs, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The single default TChatMessageBox in this list tells the stream what element type to
        // create while decoding.
        if (null == cache_vMessageBoxs)
        {
            cache_vMessageBoxs = new ArrayList<TChatMessageBox>();
            TChatMessageBox v0 = new TChatMessageBox();
            cache_vMessageBoxs.add(v0);
        }
        // Tag 0 is read as required (true), and the returned list is stored as the new
        // vMessageBoxs.
        setVMessageBoxs((ArrayList<TChatMessageBox>) _is.read(cache_vMessageBoxs, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vMessageBoxs, "vMessageBoxs");

    }

    /**
     * A shared decoding prototype created lazily in readFrom; it is not part of any instance's
     * data.
     */
    static ArrayList<TChatMessageBox> cache_vMessageBoxs;
}
