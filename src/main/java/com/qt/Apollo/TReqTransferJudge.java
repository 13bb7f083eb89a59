/*
 * Wraps a single class id as a JCE struct for a transfer check. writeTo sends cid as tag 0 and
 * readFrom reads tag 0 back, so the id is the whole message.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request asking whether a class may transfer its class fee.
 */
public final class TReqTransferJudge extends JceStruct implements Cloneable
{
    /**
     * A class id. 0 is both the default and a value the setter accepts, so an unset request looks
     * the same as one for class 0.
     */
    public int cid = 0;

    public String className()
    {
        return "Apollo.TReqTransferJudge";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqTransferJudge";
    }
    public TReqTransferJudge()
    {
        setCid(this.cid);
    }
    public TReqTransferJudge(int cid)
    {
        setCid(cid);
    }
    public int getCid()
    {
        return this.cid;
    }
    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqTransferJudge t = (TReqTransferJudge) o;
        // Equality rests on cid alone.
        return (JceUtil.equals(this.cid, t.cid));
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
    public void writeTo(JceOutputStream _os)
    {
        // Tag 0 here must match the tag that readFrom expects.
        _os.write(this.cid, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing this.cid picks the int overload, and the true argument marks tag 0 as required.
        setCid(_is.read(this.cid, 0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
    }
}
