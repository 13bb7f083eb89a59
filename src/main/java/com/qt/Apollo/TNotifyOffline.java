/*
 * Carries an int code, a long value and a string between objects and JCE binary streams. writeTo
 * and readFrom use the same tags, 0 for iRet, 1 for lTime and 2 for sMsg, so a value written by
 * one side reads back field for field on the other. All three tags are required on read.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNotifyOffline extends JceStruct implements Cloneable
{

    public TNotifyOffline()
    {
        iRet = 0;
        lTime = 0L;
        sMsg = "";
        setIRet(iRet);
        setLTime(lTime);
        setSMsg(sMsg);
    }

    /**
     * The fields are first set to defaults, and then each argument replaces its default through
     * its setter, so a null sMsg is stored as given.
     */
    public TNotifyOffline(int iRet, long lTime, String sMsg)
    {
        this.iRet = 0;
        this.lTime = 0L;
        this.sMsg = "";
        setIRet(iRet);
        setLTime(lTime);
        setSMsg(sMsg);
    }

    public String className()
    {
        return "Apollo.TNotifyOffline";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TNotifyOffline";
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public long getLTime()
    {
        return lTime;
    }

    public void setLTime(long lTime)
    {
        this.lTime = lTime;
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    /**
     * Returns false for null; otherwise compares the three fields pairwise through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TNotifyOffline tNotifyOffline = (TNotifyOffline)o;
            return JceUtil.equals(iRet, tNotifyOffline.iRet) && JceUtil.equals(lTime, tNotifyOffline.lTime) && JceUtil.equals(sMsg, tNotifyOffline.sMsg);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone(). If CloneNotSupportedException is thrown, the assert only fires
     * when assertions are enabled; otherwise null is returned.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(iRet, 0);
        _os.write(lTime, 1);
        _os.write(sMsg, 2);
    }

    /**
     * Reads tags in the same order that writeTo writes them. Every tag is marked required, so a
     * stream missing any of them makes the read fail.
     */
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(iRet, 0, true));
        setLTime(_is.read(lTime, 1, true));
        setSMsg(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lTime, "lTime");
        _ds.display(sMsg, "sMsg");
    }

    public int iRet;
    public long lTime;
    public String sMsg;
}
