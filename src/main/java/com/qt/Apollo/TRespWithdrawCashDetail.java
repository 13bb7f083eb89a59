/*
 * Describes a withdraw-cash detail as a JCE struct of an int totalMoney at tag 0, a long applyTime
 * at tag 1 and a list of TWithdrawCashToAccountInfo at tag 2. writeTo emits the tags in order;
 * readFrom reads them back as required, using a shared static list as the element-type sample for
 * decoding tag 2. equals compares all three fields, the list through JceUtil.equals, and clone is
 * shallow, so a copy shares the same list object.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespWithdrawCashDetail extends JceStruct implements Cloneable
{
    public int totalMoney = 0;
    public long applyTime = 0;
    /**
     * Starts as null rather than an empty list, and the setter stores whatever list it is given
     * without copying.
     */
    public ArrayList<TWithdrawCashToAccountInfo> accountInfos = null;

    public String className()
    {
        return "Apollo.TRespWithdrawCashDetail";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespWithdrawCashDetail";
    }

    public TRespWithdrawCashDetail()
    {
        setTotalMoney(totalMoney);
        setApplyTime(applyTime);
        setAccountInfos(accountInfos);
    }

    public TRespWithdrawCashDetail(int totalMoney, long applyTime, ArrayList<TWithdrawCashToAccountInfo> accountInfos)
    {
        setTotalMoney(totalMoney);
        setApplyTime(applyTime);
        setAccountInfos(accountInfos);
    }

    public int getTotalMoney()
    {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney)
    {
        this.totalMoney = totalMoney;
    }

    public long getApplyTime()
    {
        return applyTime;
    }

    public void setApplyTime(long applyTime)
    {
        this.applyTime = applyTime;
    }

    public ArrayList<TWithdrawCashToAccountInfo> getAccountInfos()
    {
        return accountInfos;
    }

    public void setAccountInfos(ArrayList<TWithdrawCashToAccountInfo> accountInfos)
    {
        this.accountInfos = accountInfos;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (null != o) {
            TRespWithdrawCashDetail t = (TRespWithdrawCashDetail) o;
            ret = (JceUtil.equals(totalMoney, t.totalMoney) && JceUtil.equals(applyTime, t.applyTime) && JceUtil.equals(accountInfos, t.accountInfos));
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(totalMoney, 0);
        _os.write(applyTime, 1);
        _os.write(accountInfos, 2);
    }

    /**
     * Shared by all instances and created on the first readFrom; it holds one default element so
     * the stream reader knows to decode each list entry as a TWithdrawCashToAccountInfo.
     */
    static ArrayList<TWithdrawCashToAccountInfo> cache_accountInfos;

    public void readFrom(JceInputStream _is)
    {
        totalMoney = _is.read(totalMoney, 0, true);
        applyTime = _is.read(applyTime, 1, true);
        // The null check builds the sample list once; later reads reuse it.
        if (null == cache_accountInfos) {
            cache_accountInfos = new ArrayList<TWithdrawCashToAccountInfo>();
            TWithdrawCashToAccountInfo vtmp_accountInfos = new TWithdrawCashToAccountInfo();
            cache_accountInfos.add(vtmp_accountInfos);
        }
        // The cast is needed because read returns a general type; the returned list, not the
        // cached sample, becomes the field value.
        accountInfos = (ArrayList<TWithdrawCashToAccountInfo>) _is.read(cache_accountInfos, 2, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(totalMoney, "totalMoney");
        _ds.display(applyTime, "applyTime");
        _ds.display(accountInfos, "accountInfos");
    }

}
