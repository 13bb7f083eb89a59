/*
 * Holds a uid and an int flag and moves them through JCE tags 0 and 1. writeTo and readFrom handle
 * the fields under the same tags, and display prints them with their names. equals requires both
 * fields to match, so the same uid with different flags gives unequal requests.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request liking (1) or unliking (2) a person's home page.
 */
public final class TReqPersonHomePageLike extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * setFlag stores any int without checking it.
     */
    public int flag = 0;

    public String className()
    {
        return "Apollo.TReqPersonHomePageLike";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPersonHomePageLike";
    }
    /**
     * Empty uid and zero flag, set through the setters.
     */
    public TReqPersonHomePageLike()
    {
        setUid(this.uid);
        setFlag(this.flag);
    }
    public TReqPersonHomePageLike(String uid, int flag)
    {
        setUid(uid);
        setFlag(flag);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public int getFlag()
    {
        return this.flag;
    }
    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    /**
     * Null gives false; otherwise uid and flag must both match.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqPersonHomePageLike t = (TReqPersonHomePageLike) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.flag, t.flag));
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
    /**
     * Tag numbers are the wire contract shared with readFrom: uid 0, flag 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.flag, 1);
    }

    /**
     * this.flag is passed only to select the int read; both tags are required.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setFlag(_is.read(this.flag, 1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.flag, "flag");
    }
}
