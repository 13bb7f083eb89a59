/*
 * Holds an int cid and a string cName as a serializable struct, and serves as the element type of
 * TMyChild's vClasses list. writeTo emits cid under tag 0 and cName under tag 1, and readFrom
 * reads both tags as required, so every list element in a stream must carry both. A default
 * instance, with cid 0 and an empty cName, is what TMyChild places in its sample list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce Struct: Apollo::TMyChildClass
 */
public final class TMyChildClass extends JceStruct implements Cloneable
{
    /**
     *@return (String)Apollo.TMyChildClass className
     */
    public String className()
    {
        return "Apollo.TMyChildClass";
    }
    /**
     *@return (String)com.qt.Apollo.TMyChildClass className
     */
    public String fullClassName()
    {
        return "com.qt.Apollo.TMyChildClass";
    }

    public int cid = 0;
    public String cName = "";
    public int getCid()
    {
        return cid;
    }
    public void setCid(int cid)
    {
        this.cid = cid;
    }
    public String getCName()
    {
        return cName;
    }
    public void setCName(String cName)
    {
        this.cName = cName;
    }
    /**
     * Sends the defaults of 0 and an empty string through the setters.
     */
    public TMyChildClass()
    {
        setCid(this.cid);
        setCName(this.cName);
    }
    public TMyChildClass(int cid, String cName)
    {
        setCid(cid);
        setCName(cName);
    }
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument is cast directly, and the result is true only when cid and cName
        // both match.
        TMyChildClass t = (TMyChildClass) o;
        return (JceUtil.equals(cid, t.cid)
                && JceUtil.equals(cName, t.cName));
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
     * Delegates to the superclass clone; null comes back only if that clone is refused.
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
        _os.write(cid, 0);
        _os.write(cName, 1);
    }
    public void readFrom(JceInputStream _is)
    {
        // For example, an entry built as TMyChildClass(3, "Art") is written as 3 at tag 0 and
        // "Art" at tag 1, and reading it back sets cid to 3 and cName to "Art".
        setCid((int) _is.read(cid, 0, true));
        setCName(_is.readString(1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(cName, "cName");
    }

}
