/*
 * Carries one course's fee records as a JCE struct whose only field, the TClassFeeLog list vLog,
 * travels at tag 0. writeTo and readFrom must agree on that tag so that bytes written by one side
 * decode on the other. readFrom marks the tag as required. className and fullClassName report the
 * short and package-qualified struct names, and display renders the list through JceDisplayer as
 * readable text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 返回该课程的课务费记录
 */
public final class TRespClassFeeDetail extends JceStruct
        implements Cloneable {

    /**
     * 课务费记录
     */
    public ArrayList<TClassFeeLog> vLog = null;

    public String className() {
        return "Apollo.TRespClassFeeDetail";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespClassFeeDetail";
    }

    public TRespClassFeeDetail() {
        setVLog(vLog);
    }

    public TRespClassFeeDetail(ArrayList<TClassFeeLog> vLog) {
        setVLog(vLog);
    }

    public ArrayList<TClassFeeLog> getVLog() {
        return vLog;
    }

    public void setVLog(ArrayList<TClassFeeLog> vLog) {
        this.vLog = vLog;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null)
            result = false;
        else {
            TRespClassFeeDetail t = (TRespClassFeeDetail) o;
            // Two instances are equal when their vLog lists match under JceUtil.equals; no other
            // state takes part.
            result = (JceUtil.equals(vLog, t.vLog));
        }
        return result;
    }

    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written without a null check, unlike the optional lists in the notice structs,
        // because readFrom demands this tag.
        _os.write(vLog, 0);
    }

    /**
     * Shared sample list, built on the first readFrom and reused afterwards; its single
     * TClassFeeLog gives the reader the element type to decode for tag 0.
     */
    static ArrayList<TClassFeeLog> cache_vLog;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vLog) {
            cache_vLog = new ArrayList<TClassFeeLog>();
            TClassFeeLog item = new TClassFeeLog();
            cache_vLog.add(item);
        }
        // The true flag makes tag 0 mandatory, so input without it makes the reader raise an error
        // instead of leaving vLog unchanged.
        setVLog((ArrayList<TClassFeeLog>) _is.read(cache_vLog, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vLog, "vLog");
    }
}
