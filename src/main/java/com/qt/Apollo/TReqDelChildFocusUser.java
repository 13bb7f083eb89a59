/*
 * Carries two strings, a child id and a focus uid, through Jce serialization. writeTo writes
 * childid under tag 0 and focusUid under tag 1, and readFrom reads those tags back as required
 * strings, so the tag numbers in both methods must change together. Constructors and readFrom
 * assign through the setters, and display prints both fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqDelChildFocusUser extends JceStruct implements Cloneable
{

    public TReqDelChildFocusUser()
    {
        childid = "";
        focusUid = "";
        setChildid(childid);
        setFocusUid(focusUid);
    }

    /**
     * Empty-string defaults are overwritten by the arguments, so null inputs are kept as null.
     */
    public TReqDelChildFocusUser(String childid, String focusUid)
    {
        this.childid = "";
        this.focusUid = "";
        setChildid(childid);
        setFocusUid(focusUid);
    }

    public String className()
    {
        return "Apollo.TReqDelChildFocusUser";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDelChildFocusUser";
    }

    public String getChildid()
    {
        return childid;
    }

    public void setChildid(String childid)
    {
        this.childid = childid;
    }

    public String getFocusUid()
    {
        return focusUid;
    }

    public void setFocusUid(String focusUid)
    {
        this.focusUid = focusUid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqDelChildFocusUser t = (TReqDelChildFocusUser)o;
        // Both ids must match under JceUtil comparison for two requests to be equal.
        return JceUtil.equals(childid, t.childid) && JceUtil.equals(focusUid, t.focusUid);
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
        _os.write(focusUid, 1);
    }

    /**
     * Both reads are required; if tag 1 is absent the read fails after childid has already been
     * set from tag 0.
     */
    public void readFrom(JceInputStream _is)
    {
        setChildid(_is.readString(0, true));
        setFocusUid(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(childid, "childid");
        _ds.display(focusUid, "focusUid");
    }

    public String childid;
    public String focusUid;
}
