/*
 * Carries a single child id string through Jce serialization under tag 0, with writeTo and
 * readFrom mirroring each other and readFrom requiring the tag to be present. Constructors and
 * readFrom set the field through setChildid, and display prints it under its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqDelChild extends JceStruct implements Cloneable
{

    public TReqDelChild()
    {
        childid = "";
        setChildid(childid);
    }

    /**
     * The argument replaces the empty default as given, so null stays null.
     */
    public TReqDelChild(String childid)
    {
        this.childid = "";
        setChildid(childid);
    }

    public String className()
    {
        return "Apollo.TReqDelChild";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDelChild";
    }

    public String getChildid()
    {
        return childid;
    }

    public void setChildid(String childid)
    {
        this.childid = childid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TReqDelChild t = (TReqDelChild)o;
            // Only childid is compared, via JceUtil, once the argument is cast to TReqDelChild.
            return JceUtil.equals(childid, t.childid);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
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
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(childid, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reads tag 0 as required, so a message without it fails to decode instead of leaving the
        // empty default.
        setChildid(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(childid, "childid");
    }

    public String childid;
}
