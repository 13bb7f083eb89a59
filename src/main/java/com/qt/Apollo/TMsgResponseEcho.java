/*
 * Holds a result code, iRet, and a timestamp, iTime, as a serializable struct. writeTo emits iRet
 * under tag 0 and iTime under tag 1, and readFrom reads both tags in the same order with each
 * marked as required. equals compares both fields, and display prints them by name, so all three
 * methods must change together when a field is added.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce Struct: Apollo::TMsgResponseEcho
 */
public final class TMsgResponseEcho extends JceStruct implements Cloneable
{
    /**
     *@return (String)Apollo.TMsgResponseEcho className
     */
    public String className()
    {
        return "Apollo.TMsgResponseEcho";
    }
    /**
     *@return (String)com.qt.Apollo.TMsgResponseEcho className
     */
    public String fullClassName()
    {
        return "com.qt.Apollo.TMsgResponseEcho";
    }

    /**
     * iRet:响应结果
     */
    public int iRet = 0;
    /**
     * iTime:时间戳
     */
    public int iTime = 0;
    /**
     * iRet:响应结果
     * @return (int)iRet 响应结果
     */
    public int getIRet()
    {
        return iRet;
    }
    /**
     * iRet:响应结果
     * @param iRet 响应结果
     */
    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }
    /**
     * iTime:时间戳
     * @return (int)iTime 时间戳
     */
    public int getITime()
    {
        return iTime;
    }
    /**
     * iTime:时间戳
     * @param iTime 时间戳
     */
    public void setITime(int iTime)
    {
        this.iTime = iTime;
    }
    /**
     * Routes the zero defaults of both fields through their setters, leaving iRet and iTime at 0.
     */
    public TMsgResponseEcho()
    {
        setIRet(this.iRet);
        setITime(this.iTime);
    }
    /**
     * Arguments come in tag order, iRet then iTime, and each is stored through its setter.
     */
    public TMsgResponseEcho(int iRet, int iTime)
    {
        setIRet(iRet);
        setITime(iTime);
    }
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument is cast directly; the result is true only when both iRet and iTime
        // match.
        TMsgResponseEcho t = (TMsgResponseEcho) o;
        return (JceUtil.equals(iRet, t.iRet)
                && JceUtil.equals(iTime, t.iTime));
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
     * Delegates to the superclass clone; if cloning is refused, the catch branch is taken and null
     * is returned.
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
        _os.write(iRet, 0);
        _os.write(iTime, 1);
    }
    public void readFrom(JceInputStream _is)
    {
        // Reads tag 0 and then tag 1, mirroring writeTo; each current value is passed in and the
        // result is narrowed to int.
        setIRet((int) _is.read(iRet, 0, true));
        setITime((int) _is.read(iTime, 1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(iTime, "iTime");
    }

}
