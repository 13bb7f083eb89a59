/*
 * Carries one child id string through Jce serialization: writeTo emits it under tag 0, and
 * readFrom reads tag 0 back as a required string. Both constructors and readFrom assign through
 * setChildid, and display prints the field by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqDelFocusChild extends JceStruct implements Cloneable
{

    public TReqDelFocusChild()
    {
        childid = "";
        setChildid(childid);
    }

    /**
     * An empty default is set first and then replaced by the argument, so a null argument leaves
     * childid null.
     */
    public TReqDelFocusChild(String childid)
    {
        this.childid = "";
        setChildid(childid);
    }

    public String className()
    {
        return "Apollo.TReqDelFocusChild";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDelFocusChild";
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
            TReqDelFocusChild t = (TReqDelFocusChild)o;
            // Equality depends only on childid, compared through JceUtil after casting the
            // argument.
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
        // Tag 0 here must stay the same as in readFrom, or written messages cannot be read back.
        _os.write(childid, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        setChildid(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(childid, "childid");
    }

    public String childid;
}
