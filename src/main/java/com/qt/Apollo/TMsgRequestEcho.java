/*
 * Holds a single int timestamp, iTime, as a serializable struct. writeTo encodes it under tag 0,
 * and readFrom decodes the same tag as required, so writer and reader must agree on that tag
 * number. display renders the field as text, and className and fullClassName report the short and
 * the package-qualified struct names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce Struct: Apollo::TMsgRequestEcho
 */
public final class TMsgRequestEcho extends JceStruct implements Cloneable
{
    /**
     *@return (String)Apollo.TMsgRequestEcho className
     */
    public String className()
    {
        return "Apollo.TMsgRequestEcho";
    }
    /**
     *@return (String)com.qt.Apollo.TMsgRequestEcho className
     */
    public String fullClassName()
    {
        return "com.qt.Apollo.TMsgRequestEcho";
    }

    /**
     * iTime:时间戳
     */
    public int iTime = 0;
    /**
     * iTime:时间戳
     * @return (int)iTime 时间戳
     */
    public int getITime()
    {
        return iTime;
    }
    /**
     * iTime:时间戳
     * @param iTime 时间戳
     */
    public void setITime(int iTime)
    {
        this.iTime = iTime;
    }
    /**
     * Passes the field's own default through the setter, so a new object starts with iTime 0.
     */
    public TMsgRequestEcho()
    {
        setITime(this.iTime);
    }
    public TMsgRequestEcho(int iTime)
    {
        setITime(iTime);
    }
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Any non-null argument is cast straight to this type, and only iTime is compared.
        TMsgRequestEcho t = (TMsgRequestEcho) o;
        return (JceUtil.equals(iTime, t.iTime));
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
    /**
     * Delegates to the superclass clone; the catch branch runs only if cloning is refused, and
     * then null is returned.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // never happen
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iTime, 0);
    }
    public void readFrom(JceInputStream _is)
    {
        // Reads tag 0 as required, the same tag writeTo uses; the current iTime is passed in with
        // the tag and the result is cast back to int.
        setITime((int) _is.read(iTime, 0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iTime, "iTime");
    }

}
