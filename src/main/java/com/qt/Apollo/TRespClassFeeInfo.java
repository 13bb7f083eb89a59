/*
 * Carries a list of per-course fee entries (TClassFee) as a JCE struct with one field, vFee, at
 * tag 0. writeTo emits the list at that tag, and readFrom reads it back as a required field. The
 * two methods therefore have to keep the same tag number. equals compares only the list, and
 * display prints it under the name "vFee".
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 返回个人该组织的课务费信息
 * 包括该组织的各课程的课务费
 */
public final class TRespClassFeeInfo extends JceStruct
        implements Cloneable {

    /**
     * 各课程课务费信息
     */
    public ArrayList<TClassFee> vFee = null;

    public String className() {
        return "Apollo.TRespClassFeeInfo";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespClassFeeInfo";
    }

    public TRespClassFeeInfo() {
        setVFee(vFee);
    }

    public TRespClassFeeInfo(ArrayList<TClassFee> vFee) {
        setVFee(vFee);
    }

    public ArrayList<TClassFee> getVFee() {
        return vFee;
    }

    public void setVFee(ArrayList<TClassFee> vFee) {
        this.vFee = vFee;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null)
            result = false;
        else {
            TRespClassFeeInfo t = (TRespClassFeeInfo) o;
            // Equality depends on vFee alone, compared element by element through JceUtil.equals.
            result = (JceUtil.equals(vFee, t.vFee));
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
        // No null guard here: tag 0 is mandatory on read, so the list is always emitted.
        _os.write(vFee, 0);
    }

    /**
     * Lazily created sample list shared by every instance; the one TClassFee inside tells the
     * reader how to decode each element of tag 0.
     */
    static ArrayList<TClassFee> cache_vFee;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vFee) {
            cache_vFee = new ArrayList<TClassFee>();
            TClassFee item = new TClassFee();
            cache_vFee.add(item);
        }
        // Required read: a stream lacking tag 0 makes the reader raise an error rather than keep
        // the previous vFee.
        setVFee((ArrayList<TClassFee>) _is.read(cache_vFee, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vFee, "vFee");
    }
}
