/*
 * Packs a list of TNoticeMessageBox values into a JCE struct with one field, vNoticeBoxs, under
 * tag 0. writeTo encodes that list, and readFrom decodes it back using a prototype list held in
 * the static cache_vNoticeBoxs. The prototype is built on the first decode and reused after that
 * by every instance. display appends the field name and the list to a StringBuilder at the given
 * level. Sender and receiver must use the same tag for the list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqPushNoticeboxs extends JceStruct implements Cloneable
{
    /**
     * Null until the constructor, setter or readFrom supplies a list.
     */
    public ArrayList<TNoticeMessageBox> vNoticeBoxs = null;

    public String className()
    {
        return "Apollo.TReqPushNoticeboxs";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPushNoticeboxs";
    }

    public TReqPushNoticeboxs()
    {
        setVNoticeBoxs(vNoticeBoxs);
    }

    public TReqPushNoticeboxs(ArrayList<TNoticeMessageBox> vNoticeBoxs)
    {
        setVNoticeBoxs(vNoticeBoxs);
    }

    public ArrayList<TNoticeMessageBox> getVNoticeBoxs()
    {
        return vNoticeBoxs;
    }

    public void setVNoticeBoxs(ArrayList<TNoticeMessageBox> vNoticeBoxs)
    {
        this.vNoticeBoxs = vNoticeBoxs;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TReqPushNoticeboxs t = (TReqPushNoticeboxs) o;
        return (JceUtil.equals(this.vNoticeBoxs, t.vNoticeBoxs));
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
            // Object.clone gives a shallow copy, so both structs refer to the same vNoticeBoxs
            // list afterwards.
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
        _os.write(vNoticeBoxs, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // One default TNoticeMessageBox in the prototype list lets the stream know the element
        // type; the list is built only when cache_vNoticeBoxs is still null.
        if (null == cache_vNoticeBoxs)
        {
            cache_vNoticeBoxs = new ArrayList<TNoticeMessageBox>();
            TNoticeMessageBox v0 = new TNoticeMessageBox();
            cache_vNoticeBoxs.add(v0);
        }
        // The true flag makes tag 0 required; the decoded list becomes the new vNoticeBoxs.
        setVNoticeBoxs((ArrayList<TNoticeMessageBox>) _is.read(cache_vNoticeBoxs, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vNoticeBoxs, "vNoticeBoxs");

    }

    /**
     * Decoding prototype shared across instances and filled lazily by readFrom.
     */
    static ArrayList<TNoticeMessageBox> cache_vNoticeBoxs;
}
