/*
 * Carries two int totals, totalMoney at tag 0 and totalHead at tag 1, through the JCE tagged
 * encoding. writeTo writes both tags, and readFrom requires both, reading them in the same order.
 * equals compares both values through JceUtil, and display appends each under its field name.
 * clone delegates to super.clone().
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespTotalMoneyAndHead extends JceStruct implements Cloneable
{

    public int totalMoney;
    public int totalHead;

    
    public String className()
    {
        return "Apollo.TRespTotalMoneyAndHead";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespTotalMoneyAndHead";
    }

    
    public TRespTotalMoneyAndHead()
    {
        this.totalMoney = 0;
        this.totalHead = 0;
        setTotalMoney(this.totalMoney);
        setTotalHead(this.totalHead);
    }

    /**
     * The fields are zeroed before the setters run, so the result holds exactly the two arguments.
     * For example, (300, 5) gives totalMoney 300 and totalHead 5.
     */
    public TRespTotalMoneyAndHead(int totalMoney, int totalHead)
    {
        this.totalMoney = 0;
        this.totalHead = 0;
        setTotalMoney(totalMoney);
        setTotalHead(totalHead);
    }

  
    public int getTotalMoney()
    {
        return totalMoney;
    }

    
    public void setTotalMoney(int totalMoney)
    {
        this.totalMoney = totalMoney;
    }

  
    public int getTotalHead()
    {
        return totalHead;
    }

    
    public void setTotalHead(int totalHead)
    {
        this.totalHead = totalHead;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
           assert false;
        }
        return o;
    }


    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o == null)
        {
            ret = false;
        } else
        {
            TRespTotalMoneyAndHead t = (TRespTotalMoneyAndHead)o;
            ret = JceUtil.equals(totalMoney, t.totalMoney) && JceUtil.equals(totalHead, t.totalHead);
        }
        return ret;
    }

    /**
     * Every instance hashes to 0, and each call also prints a stack trace.
     */
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

 
    /**
     * Each read passes the current value as the default. Since both tags are required, a missing
     * tag fails the read rather than keeping that default.
     */
    public void readFrom(JceInputStream _is)
    {
        setTotalMoney(_is.read(totalMoney, 0, true));
        setTotalHead(_is.read(totalHead, 1, true));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(totalMoney, 0);
        _os.write(totalHead, 1);
    }

    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(totalMoney, "totalMoney");
        _ds.display(totalHead, "totalHead");
    }

}
