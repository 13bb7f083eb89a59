/*
 * Carries a single searchTime string through Jce serialization: writeTo writes it under tag 0, and
 * readFrom reads tag 0 back as a required string. Constructors and readFrom assign through
 * setSearchTime, and display prints the field by name. The string is sent as is, and no time
 * parsing happens here.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqDisPlayWithDrawal extends JceStruct implements Cloneable
{

    public TReqDisPlayWithDrawal()
    {
        searchTime = "";
        setSearchTime(searchTime);
    }

    /**
     * The argument replaces the empty default unchanged, so null stays null.
     */
    public TReqDisPlayWithDrawal(String searchTime)
    {
        this.searchTime = "";
        setSearchTime(searchTime);
    }

    public String className()
    {
        return "Apollo.TReqDisPlayWithDrawal";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDisPlayWithDrawal";
    }

    public String getSearchTime()
    {
        return searchTime;
    }

    public void setSearchTime(String searchTime)
    {
        this.searchTime = searchTime;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TReqDisPlayWithDrawal t = (TReqDisPlayWithDrawal)o;
            // Only searchTime decides equality, compared through JceUtil after the cast.
            return JceUtil.equals(searchTime, t.searchTime);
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
        _os.write(searchTime, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is required here, so a message without it fails rather than keeping the empty
        // default.
        setSearchTime(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(searchTime, "searchTime");
    }

    public String searchTime;
}
