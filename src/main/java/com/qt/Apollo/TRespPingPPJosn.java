/*
 * Holds one string field, result, which readFrom fills from required tag 0 and writeTo writes back
 * under the same tag; display prints it under the label "result". The tag number is the wire
 * contract, so changing it on one side breaks decoding for any peer that still uses the old
 * layout.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response carrying the Ping++ charge as JSON text.
 */
public final class TRespPingPPJosn extends JceStruct implements Cloneable
{
    public String result = "";

    public String className()
    {
        return "Apollo.TRespPingPPJosn";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRespPingPPJosn";
    }
    /**
     * Passes the field's own default of "" through the setter, so any logic later added to
     * setResult also runs at construction.
     */
    public TRespPingPPJosn()
    {
        setResult(this.result);
    }
    public TRespPingPPJosn(String result)
    {
        setResult(result);
    }
    public String getResult()
    {
        return this.result;
    }
    public void setResult(String result)
    {
        this.result = result;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespPingPPJosn t = (TRespPingPPJosn) o;
        return (JceUtil.equals(this.result, t.result));
    }
    /**
     * Returns 0 for every instance. On each call it first throws and catches an exception of its
     * own and prints its stack trace.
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
        _os.write(this.result, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        setResult(_is.readString(0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
    }
}
