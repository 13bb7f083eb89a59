/*
 * Carries an int cid and a String uid as a JCE struct under tags 0 and 1. writeTo and readFrom use
 * the same tag numbers in the same order, so what one writes the other reads back. equals compares
 * both fields, and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqTodayReward extends JceStruct implements Cloneable {
    public int cid = 0;
    public String uid = "";

    /**
     * Passes the field initializer values back through the setters, so a new instance starts with
     * cid 0 and uid "".
     */
    public TReqTodayReward() {
        setCid(this.cid);
        setUid(this.uid);
    }

    public TReqTodayReward(int cid, String uid) {
        setCid(cid);
        setUid(uid);
    }

    public String className() {
        return "Apollo.TReqTodayReward";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqTodayReward";
    }

    public int getCid() {
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Only null is screened, so any non-null argument must be of this class because it is cast
     * before cid and uid are compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqTodayReward t = (TReqTodayReward) o;
        if (JceUtil.equals(this.cid, t.cid) && JceUtil.equals(this.uid, t.uid)) {
            return true;
        }
        return false;
    }

    /**
     * Each call builds, catches and prints an exception, then returns 0, so every instance has
     * hash 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
        _os.write(this.cid, 0);
        _os.write(this.uid, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read as required, and the current cid is passed to read as its fallback
        // value.
        setCid(_is.read(this.cid, 0, true));
        setUid(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.uid, "uid");
    }
}
