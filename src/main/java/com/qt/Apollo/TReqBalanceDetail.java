/*
 * Serializes a single string, sNumber, as required JCE tag 0, reads it back from the same tag, and
 * display prints it with its label.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqBalanceDetail extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqBalanceDetail";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqBalanceDetail";
	}
    /**
     * The initializer has already set sNumber, so the setter reassigns the declared default.
     */
    public TReqBalanceDetail()
    {
        setSNumber(sNumber);
    }
    public TReqBalanceDetail(String sNumber)
    {
        setSNumber(sNumber);
    }
    public String getSNumber()
    {
        return sNumber;
    }
    public void setSNumber(String sNumber)
    {
        this.sNumber = sNumber;
    }
    /**
     * Equality rests on sNumber alone, compared with JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TReqBalanceDetail t = (TReqBalanceDetail)o;
            return (JceUtil.equals(sNumber, t.sNumber));
        }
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
     * Shallow copy through Object.clone, so the copy refers to the same sNumber string.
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
        _os.write(sNumber, 0);
    }
    /**
     * Tag 0 is required, so input without it fails to decode rather than leaving sNumber
     * unchanged.
     */
    public void readFrom(JceInputStream _is)
    {
        setSNumber(_is.readString(0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sNumber, "sNumber");
    }
    public String sNumber = "";
}
