/*
 * Carries three integer amounts as a JCE struct under tags 0 to 2. writeTo and readFrom use
 * matching tags and int types, and every tag is required on read.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespNoticeAppendSMSCheck extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespNoticeAppendSMSCheck";
    }

    public TRespNoticeAppendSMSCheck()
    {
        totalMoney = 0;
        smsNum = 0;
        costMoney = 0;
        setTotalMoney(totalMoney);
        setSmsNum(smsNum);
        setCostMoney(costMoney);
    }

    /**
     * The fields are zeroed first and then set from the arguments, so the result holds exactly the
     * values passed.
     */
    public TRespNoticeAppendSMSCheck(int totalMoney, int smsNum, int costMoney)
    {
        this.totalMoney = 0;
        this.smsNum = 0;
        this.costMoney = 0;
        setTotalMoney(totalMoney);
        setSmsNum(smsNum);
        setCostMoney(costMoney);
    }

    public int getTotalMoney()
    {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney)
    {
        this.totalMoney = totalMoney;
    }

    public int getSmsNum()
    {
        return smsNum;
    }

    public void setSmsNum(int smsNum)
    {
        this.smsNum = smsNum;
    }

    public int getCostMoney()
    {
        return costMoney;
    }

    public void setCostMoney(int costMoney)
    {
        this.costMoney = costMoney;
    }

    /**
     * Compares all three ints; a non-null argument of another class makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespNoticeAppendSMSCheck t = (TRespNoticeAppendSMSCheck)o;
        return JceUtil.equals(totalMoney, t.totalMoney) && JceUtil.equals(smsNum, t.smsNum) && JceUtil.equals(costMoney, t.costMoney);
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance.
     */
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
     * Shallow copy through Object.clone; because every field is an int, the copy is fully
     * independent.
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

    /**
     * Primitives cannot be null, so every tag is always written, including a zero.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(totalMoney, 0);
        _os.write(smsNum, 1);
        _os.write(costMoney, 2);
    }


    /**
     * Passing each current field selects the int overload of read, and the true flag marks every
     * tag as required.
     */
    public void readFrom(JceInputStream _is)
    {
        setTotalMoney(_is.read(totalMoney, 0, true));
        setSmsNum(_is.read(smsNum, 1, true));
        setCostMoney(_is.read(costMoney, 2, true));
    }


    /**
     * Appends each amount, labeled with its field name, at the given nesting level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(totalMoney, "totalMoney");
        _ds.display(smsNum, "smsNum");
        _ds.display(costMoney, "costMoney");
    }


    public String className()
    {
        return "Apollo.TRespNoticeAppendSMSCheck";
    }

    public int totalMoney;
    public int smsNum;
    public int costMoney;
}
