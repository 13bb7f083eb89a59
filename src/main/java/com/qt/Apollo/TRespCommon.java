/*
 * Carries a return code, a message and a timestamp, and converts them to and from the JCE tagged
 * binary format under tags 0, 1 and 2. writeTo writes all three every time, and readFrom requires
 * all three, so both must keep these tag numbers in step with the peer.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespCommon extends JceStruct implements Cloneable
{

    /**
     * <p>
     * 返回码
     * </p>
     */
    public int    iRet = 0;

    /**
     * <p>
     * 提示信息。
     * </p>
     */
    public String sMsg = "";

    /**
     * <p>
     * 时间戳
     * </p>
     */
    public long   lTime = 0;

    public String className()
    {
        return "Apollo.TRespCommon";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespCommon";
    }

    /**
     * Leaves iRet at 0, sMsg empty and lTime at 0.
     */
    public TRespCommon()
    {
        setIRet(this.iRet);

        setSMsg(this.sMsg);

        setLTime(this.lTime);

    }

    public TRespCommon(int iRet, String sMsg, long lTime)
    {
        setIRet(iRet);

        setSMsg(sMsg);

        setLTime(lTime);

    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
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
     * Compares iRet, sMsg and lTime with JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TRespCommon t = (TRespCommon) o;
        return (JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.sMsg, t.sMsg) && JceUtil.equals(this.lTime, t.lTime));
    }

    /**
     * Returns 0 for every instance, after printing a stack trace of an exception it throws and
     * catches itself.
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
     * Object.clone makes a shallow copy, so the clone refers to the same sMsg string.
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
        _os.write(this.iRet, 0);

        _os.write(this.sMsg, 1);

        _os.write(this.lTime, 2);

    }

    /**
     * All three tags are required. If one is missing the reader throws, and any field read before
     * it has already been replaced.
     */
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(this.iRet, 0, true));

        setSMsg(_is.readString(1, true));

        setLTime(_is.read(this.lTime, 2, true));
    }

    /**
     * Renders the three fields with their names into _os at depth _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.iRet, "iRet");

        _ds.display(this.sMsg, "sMsg");

        _ds.display(this.lTime, "lTime");

    }

}
