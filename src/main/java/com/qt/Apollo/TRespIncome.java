/*
 * Carries a result code, a message, a value and an order number as a JCE struct at tags 0 to 3.
 * writeTo writes all four fields unconditionally. readFrom requires tags 0 and 1 and treats 2 and
 * 3 as optional, keeping the current dValue and orderNum when those tags are absent. equals
 * compares all four fields, and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespIncome extends JceStruct implements Cloneable {
    public int dValue = 0;
    public int iRet = 0;
    public long orderNum = 0;
    /**
     * Starts as an empty string rather than null. It is the only reference field, and readFrom
     * requires it at tag 1.
     */
    public String strMsg = "";

    public String className() {
        return "Apollo.TRespIncome";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespIncome";
    }

    /**
     * Re-applies the initializer values through the setters, so a fresh instance is (0, "", 0, 0).
     */
    public TRespIncome() {
        setIRet(this.iRet);
        setStrMsg(this.strMsg);
        setDValue(this.dValue);
        setOrderNum(this.orderNum);
    }

    /**
     * Arguments come in tag order, from iRet at tag 0 through orderNum at tag 3.
     */
    public TRespIncome(int iRet, String strMsg, int dValue, long orderNum) {
        setIRet(iRet);
        setStrMsg(strMsg);
        setDValue(dValue);
        setOrderNum(orderNum);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getStrMsg() {
        return this.strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public int getDValue() {
        return this.dValue;
    }

    public void setDValue(int dValue) {
        this.dValue = dValue;
    }

    public long getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TRespIncome t = (TRespIncome) o;
        // For example, (0, "ok", 5, 100) and (0, "ok", 5, 101) differ only in orderNum, so they
        // are not equal.
        if (!JceUtil.equals(this.iRet, t.iRet) || !JceUtil.equals(this.strMsg, t.strMsg) || !JceUtil.equals(this.dValue, t.dValue) || !JceUtil.equals(this.orderNum, t.orderNum)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive or a String, so the shallow copy from Object.clone leaves
            // nothing mutable shared between the copies.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written in tag order with no null checks; every field goes out on each call.
        _os.write(this.iRet, 0);
        _os.write(this.strMsg, 1);
        _os.write(this.dValue, 2);
        _os.write(this.orderNum, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, true));
        // Tag 1 is required too, so a stream that holds only iRet fails to decode.
        setStrMsg(_is.readString(1, true));
        // Optional: if tag 2 is absent, dValue keeps its current value, for instance 0 on a fresh
        // instance. orderNum at tag 3 behaves the same way.
        setDValue(_is.read(this.dValue, 2, false));
        setOrderNum(_is.read(this.orderNum, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.strMsg, "strMsg");
        _ds.display(this.dValue, "dValue");
        _ds.display(this.orderNum, "orderNum");
    }
}
