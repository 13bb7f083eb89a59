/*
 * Carries userId, sNumber, the longs ltime and amount, and the int status as a JCE struct under
 * tags 0 to 4. writeTo emits them in tag order with no null checks, and readFrom reads all five as
 * required in that same order. equals compares all five fields, and display prints them in tag
 * order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqUpdateWithdrawalBank extends JceStruct implements Cloneable {
    public String userId = "";
    public String sNumber = "";
    /**
     * ltime and amount are long, so the long overloads of write and read are chosen for tags 2 and
     * 4. Changing either field to int would change which overload handles that tag.
     */
    public long ltime = 0L;
    public int status = 0;
    public long amount = 0L;

    /**
     * Passes the initializer values through the setters, so a new instance holds "" in both
     * strings and 0 in the long and int fields.
     */
    public TReqUpdateWithdrawalBank() {
        setUserId(this.userId);
        setSNumber(this.sNumber);
        setLtime(this.ltime);
        setStatus(this.status);
        setAmount(this.amount);
    }

    public TReqUpdateWithdrawalBank(String userId, String sNumber, long ltime, int status, long amount) {
        setUserId(userId);
        setSNumber(sNumber);
        setLtime(ltime);
        setStatus(status);
        setAmount(amount);
    }

    public String className() {
        return "Apollo.TReqUpdateWithdrawalBank";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqUpdateWithdrawalBank";
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSNumber() {
        return this.sNumber;
    }

    public void setSNumber(String sNumber) {
        this.sNumber = sNumber;
    }

    public long getLtime() {
        return this.ltime;
    }

    public void setLtime(long ltime) {
        this.ltime = ltime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * A null argument yields false. Any other argument is cast to this class, and the five fields
     * are then compared in tag order until one differs.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqUpdateWithdrawalBank t = (TReqUpdateWithdrawalBank) o;
        if (JceUtil.equals(this.userId, t.userId) && JceUtil.equals(this.sNumber, t.sNumber) && JceUtil.equals(this.ltime, t.ltime) && JceUtil.equals(this.status, t.status) && JceUtil.equals(this.amount, t.amount)) {
            return true;
        }
        return false;
    }

    /**
     * Each call throws, catches and prints an exception and returns 0, giving all instances the
     * same hash.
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
     * Delegates to super.clone(). If CloneNotSupportedException is thrown, assert false fails with
     * assertions on, and otherwise null is returned.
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
        _os.write(this.userId, 0);
        _os.write(this.sNumber, 1);
        _os.write(this.ltime, 2);
        _os.write(this.status, 3);
        _os.write(this.amount, 4);
    }

    /**
     * Tags 0 to 4 all carry the required flag. Each numeric read passes the field's current value
     * as its fallback, for example 0L for ltime on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        setUserId(_is.readString(0, true));
        setSNumber(_is.readString(1, true));
        setLtime(_is.read(this.ltime, 2, true));
        setStatus(_is.read(this.status, 3, true));
        setAmount(_is.read(this.amount, 4, true));
    }

    /**
     * Prints the five fields at indent level _level in tag order, each labelled with its name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.sNumber, "sNumber");
        _ds.display(this.ltime, "ltime");
        _ds.display(this.status, "status");
        _ds.display(this.amount, "amount");
    }
}
