/*
 * Wraps a single short type that is encoded under JCE tag 0 and decoded from it. Because the field
 * is a short, writeTo and readFrom resolve to the short overloads of the JCE stream calls, so the
 * declared type is part of the wire contract. equals and display look only at this one field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request for the classes that may receive a notice, of a type.
 */
public final class TReqGetRecSchoolClass extends JceStruct implements Cloneable
{
    /**
     * Kept as short; changing it to int would change which write and read overloads are chosen.
     */
    public short type = (short) 0;

    public String className()
    {
        return "Apollo.TReqGetRecSchoolClass";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqGetRecSchoolClass";
    }
    public TReqGetRecSchoolClass()
    {
        setType(this.type);
    }
    public TReqGetRecSchoolClass(short type)
    {
        setType(type);
    }
    public short getType()
    {
        return this.type;
    }
    public void setType(short type)
    {
        this.type = type;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqGetRecSchoolClass t = (TReqGetRecSchoolClass) o;
        return (JceUtil.equals(this.type, t.type));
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
        _os.write(this.type, 0);
    }

    /**
     * this.type is passed to select the short read, and the true flag marks tag 0 as required.
     */
    public void readFrom(JceInputStream _is)
    {
        setType(_is.read(this.type, 0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
    }
}
