/*
 * A JCE struct with no fields, serving as the reply to clearing zone messages. writeTo writes
 * nothing and readFrom reads nothing, so the encoded body is empty and decoding never changes the
 * object.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response to clearing the zone messages. No caller reads a field of it, so it holds none.
 */
public final class TRespCleanallZoneMessageBox extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TRespCleanallZoneMessageBox";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRespCleanallZoneMessageBox";
    }
    public TRespCleanallZoneMessageBox()
    {
    }
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespCleanallZoneMessageBox t = (TRespCleanallZoneMessageBox) o;
        // With no fields to compare, any non-null argument that passes the cast counts as equal.
        return true;
    }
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
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
    }

    public void readFrom(JceInputStream _is)
    {
    }
    public void display(StringBuilder _os, int _level)
    {
        // Nothing is appended, since there are no fields to show.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
    }
}
