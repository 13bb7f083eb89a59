/*
 * Carries three int values, totalMoney, smsNum and costMoney, as a JCE struct. writeTo puts them
 * under tags 0, 1 and 2, and readFrom requires all three back in that order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNoticeAppendSMSCheckResult extends JceStruct implements Cloneable {
    public int totalMoney = 0;
    public int smsNum = 0;
    public int costMoney = 0;

    public TNoticeAppendSMSCheckResult() {
        setTotalMoney(this.totalMoney);
        setSmsNum(this.smsNum);
        setCostMoney(this.costMoney);
    }

    public TNoticeAppendSMSCheckResult(int totalMoney, int smsNum, int costMoney) {
        setTotalMoney(totalMoney);
        setSmsNum(smsNum);
        setCostMoney(costMoney);
    }

    public int getTotalMoney() {
        return this.totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getSmsNum() {
        return this.smsNum;
    }

    public void setSmsNum(int smsNum) {
        this.smsNum = smsNum;
    }

    public int getCostMoney() {
        return this.costMoney;
    }

    public void setCostMoney(int costMoney) {
        this.costMoney = costMoney;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The cast assumes a non-null o is this type, and all three ints must match for the result
        // to be true.
        TNoticeAppendSMSCheckResult t = (TNoticeAppendSMSCheckResult) o;
        if (JceUtil.equals(this.totalMoney, t.totalMoney) && JceUtil.equals(this.smsNum, t.smsNum) && JceUtil.equals(this.costMoney, t.costMoney)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 on every call after printing a stack trace, so all instances share one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * All three fields are ints, so the shallow copy from Object.clone is fully independent of
     * this object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.totalMoney, 0);
        _os.write(this.smsNum, 1);
        _os.write(this.costMoney, 2);
    }

    /**
     * Every tag is read as required, unlike the optional tail of TNotice.
     */
    public void readFrom(JceInputStream _is) {
        setTotalMoney(_is.read(this.totalMoney, 0, true));
        setSmsNum(_is.read(this.smsNum, 1, true));
        setCostMoney(_is.read(this.costMoney, 2, true));
    }

    /**
     * Appends the three values with their names, indented by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.totalMoney, "totalMoney");
        _ds.display(this.smsNum, "smsNum");
        _ds.display(this.costMoney, "costMoney");
    }

    public String className() {
        return "Apollo.TNoticeAppendSMSCheckResult";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TNoticeAppendSMSCheckResult";
    }
}
