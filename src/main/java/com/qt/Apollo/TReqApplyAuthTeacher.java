/*
 * Carries a user id and a picture string as JCE tags 0 and 1. writeTo and readFrom keep that order
 * and readFrom requires both tags, while equals matches both strings and display labels them uid
 * and pic.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request applying for teacher authentication with a picture url.
 */
public final class TReqApplyAuthTeacher extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * Tag 1; a plain string, with no format check on its contents.
     */
    public String pic = "";

    public String className()
    {
        return "Apollo.TReqApplyAuthTeacher";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqApplyAuthTeacher";
    }
    public TReqApplyAuthTeacher()
    {
        setUid(this.uid);
        setPic(this.pic);
    }
    /**
     * Both strings are stored as given, in tag order.
     */
    public TReqApplyAuthTeacher(String uid, String pic)
    {
        setUid(uid);
        setPic(pic);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getPic()
    {
        return this.pic;
    }
    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqApplyAuthTeacher t = (TReqApplyAuthTeacher) o;
        // True only when uid and pic both match; the same uid with a different picture gives
        // false.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.pic, t.pic));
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
     * Shallow copy; both strings are shared with the original.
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
            assert false;
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.pic, 1);
    }

    /**
     * Both fields are read as strings and both tags are required, so a stream with tag 0 but no
     * tag 1 is rejected.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setPic(_is.readString(1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.pic, "pic");
    }
}
