/*
 * Carries a string sNumber and two ints, direction and num, through the JCE tagged format at tags
 * 0, 1 and 2. writeTo emits all three in tag order and readFrom requires all three, so both sides
 * must agree on this numbering. display renders the fields as labeled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqBalanceInfo extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqBalanceInfo";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqBalanceInfo";
	}
    /**
     * The initializers have already set the defaults, so these setter calls store the same values
     * again.
     */
    public TReqBalanceInfo()
    {
        setSNumber(sNumber);
        setDirection(direction);
        setNum(num);
    }
    public TReqBalanceInfo(String sNumber, int direction, int num)
    {
        setSNumber(sNumber);
        setDirection(direction);
        setNum(num);
    }
    public String getSNumber()
    {
        return sNumber;
    }
    public void setSNumber(String sNumber)
    {
        this.sNumber = sNumber;
    }
    public int getDirection()
    {
        return direction;
    }
    public void setDirection(int direction)
    {
        this.direction = direction;
    }
    public int getNum()
    {
        return num;
    }
    public void setNum(int num)
    {
        this.num = num;
    }
    /**
     * Equal when sNumber, direction and num all match under JceUtil.equals; a null argument gives
     * false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqBalanceInfo t = (TReqBalanceInfo) o;
        return (JceUtil.equals(sNumber, t.sNumber)) && (JceUtil.equals(direction, t.direction)) && (JceUtil.equals(num, t.num));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Field-by-field copy through Object.clone: the two ints are copied by value and the string
     * reference is shared.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(sNumber, 0);
        _os.write(direction, 1);
        _os.write(num, 2);
    }

    /**
     * All three tags are required; the int reads pass the current field as a default, which goes
     * unused because a missing required tag fails the decode.
     */
    public void readFrom(JceInputStream _is)
    {
        setSNumber(_is.readString(0, true));
        setDirection(_is.read(direction, 1, true));
        setNum(_is.read(num, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sNumber, "sNumber");
        _ds.display(direction, "direction");
        _ds.display(num, "num");
    }
    public String sNumber = "";
    public int direction = 0;
    public int num = 0;
}
