/*
 * Holds one fee or welfare log record and converts it to and from the JCE tagged binary format.
 * writeTo emits the twelve fields under tags 0 to 11, and readFrom reads them back by the same
 * tags through the setters, so the tag number, not the field order, links the two methods. Tags 0
 * to 4 are read as required and the rest as optional. The nullable optional strings are skipped on
 * write when null. display renders the same fields as labelled text in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Extends JceStruct so the JCE streams can drive writeTo, readFrom and display on it; Cloneable
 * backs the clone override below.
 */
public final class TClassFeeWelfareLog extends JceStruct implements Cloneable {
    public String uid;
    public String strName;
    public short sEventID;
    public int dValue;
    public int timestamp;
    public String strRemark;
    public long lOrderNum;
    public String sEventName;
    public short pm;
    /**
     * Kept as text rather than a number and carried as optional tag 9.
     */
    public String balance;
    public String notes;
    public long rollbackOrder;

    /**
     * Short name without the com.qt package prefix; fullClassName below returns the
     * package-qualified form.
     */
    public String className() {
        return "Apollo.TClassFeeWelfareLog";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClassFeeWelfareLog";
    }

    /**
     * Every String starts empty and every number at zero, so a fresh instance has no null field
     * when written.
     */
    public TClassFeeWelfareLog() {
        this.uid = "";
        this.strName = "";
        this.sEventID = 0;
        this.dValue = 0;
        this.timestamp = 0;
        this.strRemark = "";
        this.lOrderNum = 0;
        this.sEventName = "";
        this.pm = 0;
        this.balance = "";
        this.notes = "";
        this.rollbackOrder = 0;
    }

    /**
     * The defaults are set first and then replaced by the arguments. A null String argument is
     * stored as null, and writeTo checks for null only on strRemark, sEventName, balance and
     * notes; uid and strName are written without a check.
     */
    public TClassFeeWelfareLog(String uid, String strName, short sEventID, int dValue, int timestamp, String strRemark, long lOrderNum, String sEventName, short pm, String balance, String notes, long rollbackOrder) {
        this.uid = "";
        this.strName = "";
        this.sEventID = 0;
        this.dValue = 0;
        this.timestamp = 0;
        this.strRemark = "";
        this.lOrderNum = 0;
        this.sEventName = "";
        this.pm = 0;
        this.balance = "";
        this.notes = "";
        this.rollbackOrder = 0;
        this.uid = uid;
        this.strName = strName;
        this.sEventID = sEventID;
        this.dValue = dValue;
        this.timestamp = timestamp;
        this.strRemark = strRemark;
        this.lOrderNum = lOrderNum;
        this.sEventName = sEventName;
        this.pm = pm;
        this.balance = balance;
        this.notes = notes;
        this.rollbackOrder = rollbackOrder;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TClassFeeWelfareLog t = (TClassFeeWelfareLog) o;
        // All twelve fields must match under JceUtil.equals; the && chain stops at the first
        // mismatch.
        if (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.strName, t.strName) && JceUtil.equals(this.sEventID, t.sEventID) && JceUtil.equals(this.dValue, t.dValue) && JceUtil.equals(this.timestamp, t.timestamp) && JceUtil.equals(this.strRemark, t.strRemark) && JceUtil.equals(this.lOrderNum, t.lOrderNum) && JceUtil.equals(this.sEventName, t.sEventName) && JceUtil.equals(this.pm, t.pm) && JceUtil.equals(this.balance, t.balance) && JceUtil.equals(this.notes, t.notes) && JceUtil.equals(this.rollbackOrder, t.rollbackOrder)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, but every field here is a primitive or an
            // immutable String, so the copy shares no mutable state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, so this
            // branch is not taken for this class.
            assert false;
        }
        return o;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 are written unconditionally and match the required reads in readFrom; a tag
        // number changed here needs the same change there.
        _os.write(this.uid, 0);
        _os.write(this.strName, 1);
        _os.write(this.sEventID, 2);
        _os.write(this.dValue, 3);
        _os.write(this.timestamp, 4);
        // An optional string that is null is left out of the stream, so a reader finds tag 5
        // absent.
        if (this.strRemark != null) {
            _os.write(this.strRemark, 5);
        }
        // Numeric optional fields have no null state and are written unconditionally, zero
        // included.
        _os.write(this.lOrderNum, 6);
        if (this.sEventName != null) {
            _os.write(this.sEventName, 7);
        }
        _os.write(this.pm, 8);
        if (this.balance != null) {
            _os.write(this.balance, 9);
        }
        if (this.notes != null) {
            _os.write(this.notes, 10);
        }
        _os.write(this.rollbackOrder, 11);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The boolean marks the tag as required: true for tags 0 to 4, matching the unconditional
        // writes, false for the optional tail from tag 5 on.
        setUid(_is.readString(0, true));
        setStrName(_is.readString(1, true));
        // The current field value is passed so that Java picks the read overload of matching width
        // (short here, int for tags 3 and 4, long for tags 6 and 11).
        setSEventID(_is.read(this.sEventID, 2, true));
        setDValue(_is.read(this.dValue, 3, true));
        setTimestamp(_is.read(this.timestamp, 4, true));
        setStrRemark(_is.readString(5, false));
        setLOrderNum(_is.read(this.lOrderNum, 6, false));
        setSEventName(_is.readString(7, false));
        setPm(_is.read(this.pm, 8, false));
        setBalance(_is.readString(9, false));
        setNotes(_is.readString(10, false));
        setRollbackOrder(_is.read(this.rollbackOrder, 11, false));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Each field is written with its label at indent _level, in the same order as the tags in
        // writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.strName, "strName");
        _ds.display(this.sEventID, "sEventID");
        _ds.display(this.dValue, "dValue");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.strRemark, "strRemark");
        _ds.display(this.lOrderNum, "lOrderNum");
        _ds.display(this.sEventName, "sEventName");
        _ds.display(this.pm, "pm");
        _ds.display(this.balance, "balance");
        _ds.display(this.notes, "notes");
        _ds.display(this.rollbackOrder, "rollbackOrder");
    }

    /**
     * These accessors are also where readFrom stores each decoded value.
     */
    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStrName() {
        return this.strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public short getSEventID() {
        return this.sEventID;
    }

    public void setSEventID(short sEventID) {
        this.sEventID = sEventID;
    }

    public int getDValue() {
        return this.dValue;
    }

    public void setDValue(int dValue) {
        this.dValue = dValue;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getStrRemark() {
        return this.strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public long getLOrderNum() {
        return this.lOrderNum;
    }

    public void setLOrderNum(long lOrderNum) {
        this.lOrderNum = lOrderNum;
    }

    public String getSEventName() {
        return this.sEventName;
    }

    public void setSEventName(String sEventName) {
        this.sEventName = sEventName;
    }

    public short getPm() {
        return this.pm;
    }

    public void setPm(short pm) {
        this.pm = pm;
    }

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getRollbackOrder() {
        return this.rollbackOrder;
    }

    public void setRollbackOrder(long rollbackOrder) {
        this.rollbackOrder = rollbackOrder;
    }
}
