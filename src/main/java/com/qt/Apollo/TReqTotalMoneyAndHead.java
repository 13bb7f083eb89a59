/*
 * Carries a single String ruleid as a JCE struct under tag 0. writeTo emits it and readFrom
 * requires it under that same tag. equals and display also look only at ruleid.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqTotalMoneyAndHead extends JceStruct implements Cloneable {
    public String ruleid = "";

    public TReqTotalMoneyAndHead() {
        setRuleid(this.ruleid);
    }

    public TReqTotalMoneyAndHead(String ruleid) {
        setRuleid(ruleid);
    }

    public String className() {
        return "Apollo.TReqTotalMoneyAndHead";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqTotalMoneyAndHead";
    }

    public String getRuleid() {
        return this.ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    /**
     * A null argument returns false, and any other argument is cast to this class, so it must be
     * one.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.ruleid, ((TReqTotalMoneyAndHead) o).ruleid);
    }

    /**
     * Prints a stack trace on each call and returns 0 for all instances.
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
     * Delegates to super.clone(). If that throws CloneNotSupportedException, assert false trips
     * when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ruleid, 0);
    }

    public void readFrom(JceInputStream _is) {
        setRuleid(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.ruleid, "ruleid");
    }
}
