/*
 * Carries a uid and a timestamp and converts them to and from the JCE tagged binary format, with
 * uid under tag 0 and lTime under tag 1. Both tags are always written and are required on read, so
 * writeTo and readFrom must keep these numbers in step with each other and with the peer.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespCommonLoginOut extends JceStruct implements Cloneable
{

    /**
     * <p>
     * 用户名。
     * </p>
     */
    public String uid  = "";

    /**
     * <p>
     * 时间戳。
     * </p>
     */
    public long   lTime = 0;

    public String className()
    {
        return "Apollo.TRespCommonLoginOut";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespCommonLoginOut";
    }

    /**
     * Leaves uid empty and lTime at 0.
     */
    public TRespCommonLoginOut()
    {
        setUid(this.uid);

        setLTime(this.lTime);

    }

    public TRespCommonLoginOut(String uid, long lTime)
    {
        setUid(uid);

        setLTime(lTime);

    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public long getLTime()
    {
        return lTime;
    }

    public void setLTime(long lTime)
    {
        this.lTime = lTime;
    }

    /**
     * Compares uid and lTime with JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TRespCommonLoginOut t = (TRespCommonLoginOut) o;
        return (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.lTime, t.lTime));
    }

    /**
     * Always returns 0, after printing a stack trace of an exception it throws and catches itself.
     */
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
     * Object.clone makes a shallow copy, so the clone refers to the same uid string.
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
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);

        _os.write(this.lTime, 1);

    }

    /**
     * A missing tag makes the reader throw. If only tag 1 is missing, uid has already been
     * replaced.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));

        setLTime(_is.read(this.lTime, 1, true));

    }

    /**
     * Renders uid and lTime by name into _os at depth _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.uid, "uid");

        _ds.display(this.lTime, "lTime");

    }

}
