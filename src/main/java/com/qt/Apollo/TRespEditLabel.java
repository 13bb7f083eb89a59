/*
 * Returns a label's id as a JCE struct holding one int, written and read as tag 0. readFrom marks
 * that tag as required, and writeTo must keep the same tag for replies to decode.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response to editing a label: the label's id.
 */
public final class TRespEditLabel extends JceStruct implements Cloneable
{
    /**
     * 0 is the default, so a fresh object looks the same as a reply carrying id 0.
     */
    public int id = 0;

    public String className()
    {
        return "Apollo.TRespEditLabel";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRespEditLabel";
    }
    public TRespEditLabel()
    {
        setId(this.id);
    }
    public TRespEditLabel(int id)
    {
        setId(id);
    }
    public int getId()
    {
        return this.id;
    }
    public void setId(int id)
    {
        this.id = id;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespEditLabel t = (TRespEditLabel) o;
        // Equality depends on id alone.
        return (JceUtil.equals(this.id, t.id));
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
        _os.write(this.id, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // this.id only selects the int overload, and the value read replaces it.
        setId(_is.read(this.id, 0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
    }
}
