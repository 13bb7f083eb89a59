/*
 * Represents a withdraw-cash response as a JCE struct of three fields: a long amount at tag 0, a
 * short status at tag 1 and a String sNumber at tag 2. writeTo and readFrom walk the tags in the
 * same order, and readFrom treats all three as required. equals matches on all three fields, clone
 * makes a shallow copy and hashCode gives 0 for any instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespWalletWithdrawCash extends JceStruct implements Cloneable
{
    public long amount = 0;
    /**
     * Kept as a short so writeTo picks the short overload and readFrom, given this value as its
     * default, decodes a short again.
     */
    public short status = 0;
    public String sNumber = "";

    public String className()
    {
        return "Apollo.TRespWalletWithdrawCash";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespWalletWithdrawCash";
    }

    public TRespWalletWithdrawCash()
    {
        setAmount(amount);
        setStatus(status);
        setSNumber(sNumber);
    }

    public TRespWalletWithdrawCash(long amount, short status, String sNumber)
    {
        setAmount(amount);
        setStatus(status);
        setSNumber(sNumber);
    }

    public long getAmount()
    {
        return amount;
    }

    public void setAmount(long amount)
    {
        this.amount = amount;
    }

    public short getStatus()
    {
        return status;
    }

    public void setStatus(short status)
    {
        this.status = status;
    }

    public String getSNumber()
    {
        return sNumber;
    }

    public void setSNumber(String sNumber)
    {
        this.sNumber = sNumber;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (null != o) {
            TRespWalletWithdrawCash t = (TRespWalletWithdrawCash) o;
            ret = (JceUtil.equals(amount, t.amount) && JceUtil.equals(status, t.status) && JceUtil.equals(sNumber, t.sNumber));
        }
        return ret;
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Tags must match those in readFrom; changing a number here without changing it there breaks
     * decoding of written data.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(amount, 0);
        _os.write(status, 1);
        _os.write(sNumber, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the field's current value, which selects the overload and so
        // the decoded width: a long for amount and a short for status.
        amount = _is.read(amount, 0, true);
        status = _is.read(status, 1, true);
        sNumber = _is.readString(2, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(amount, "amount");
        _ds.display(status, "status");
        _ds.display(sNumber, "sNumber");
    }

}
