/*
 * Returns the amount taken from a red package as a JCE struct holding one int, money, under tag 0.
 * writeTo and readFrom share that tag, and readFrom marks it required.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response to opening a red package: the money got, in fen.
 */
public final class TRespNoticeRedPackageGet extends JceStruct implements Cloneable
{
    /**
     * Counted in fen, so 150 stands for 1.50 yuan. As an int it holds at most 2147483647 fen.
     */
    public int money = 0;

    public String className()
    {
        return "Apollo.TRespNoticeRedPackageGet";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRespNoticeRedPackageGet";
    }
    public TRespNoticeRedPackageGet()
    {
        // Reapplies the initializer, so a fresh reply shows 0 fen.
        setMoney(this.money);
    }
    public TRespNoticeRedPackageGet(int money)
    {
        setMoney(money);
    }
    public int getMoney()
    {
        return this.money;
    }
    public void setMoney(int money)
    {
        this.money = money;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespNoticeRedPackageGet t = (TRespNoticeRedPackageGet) o;
        // Two replies are equal when their amounts match.
        return (JceUtil.equals(this.money, t.money));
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
        _os.write(this.money, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // this.money only selects the int overload, and the decoded amount replaces it.
        setMoney(_is.read(this.money, 0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.money, "money");
    }
}
