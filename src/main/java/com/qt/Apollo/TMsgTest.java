/*
 * Stores two int time parts, iSec and iUSec, as a serializable struct. writeTo puts iSec under tag
 * 0 and iUSec under tag 1, and readFrom reads both tags back as required. For example, TMsgTest(5,
 * 250) writes 5 at tag 0 and 250 at tag 1, and reading that stream sets iSec to 5 and iUSec to
 * 250.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce Struct: Apollo::TMsgTest
 */
public final class TMsgTest extends JceStruct implements Cloneable
{
    /**
     *@return (String)Apollo.TMsgTest className
     */
    public String className()
    {
        return "Apollo.TMsgTest";
    }
    /**
     *@return (String)com.qt.Apollo.TMsgTest className
     */
    public String fullClassName()
    {
        return "com.qt.Apollo.TMsgTest";
    }

    /**
     * iSec:秒
     */
    public int iSec = 0;
    /**
     * iUSec:毫秒
     */
    public int iUSec = 0;
    /**
     * iSec:秒
     * @return (int)iSec 秒
     */
    public int getISec()
    {
        return iSec;
    }
    /**
     * iSec:秒
     * @param iSec 秒
     */
    public void setISec(int iSec)
    {
        this.iSec = iSec;
    }
    /**
     * iUSec:毫秒
     * @return (int)iUSec 毫秒
     */
    public int getIUSec()
    {
        return iUSec;
    }
    /**
     * iUSec:毫秒
     * @param iUSec 毫秒
     */
    public void setIUSec(int iUSec)
    {
        this.iUSec = iUSec;
    }
    /**
     * Sends both zero defaults through their setters, so a new object holds iSec 0 and iUSec 0.
     */
    public TMsgTest()
    {
        setISec(this.iSec);
        setIUSec(this.iUSec);
    }
    /**
     * Parameter order is iSec then iUSec, matching tags 0 and 1.
     */
    public TMsgTest(int iSec, int iUSec)
    {
        setISec(iSec);
        setIUSec(iUSec);
    }
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument is cast directly, and equality requires both iSec and iUSec to
        // match.
        TMsgTest t = (TMsgTest) o;
        return (JceUtil.equals(iSec, t.iSec)
                && JceUtil.equals(iUSec, t.iUSec));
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
     * Delegates to the superclass clone and returns null only if that clone is refused.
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
        _os.write(iSec, 0);
        _os.write(iUSec, 1);
    }
    public void readFrom(JceInputStream _is)
    {
        // The order of tag 0 then tag 1 mirrors writeTo, and both reads are required; each current
        // value is passed in and the result is cast back to int.
        setISec((int) _is.read(iSec, 0, true));
        setIUSec((int) _is.read(iUSec, 1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iSec, "iSec");
        _ds.display(iUSec, "iUSec");
    }

}
