/*
 * Wraps a single TClass record as a JCE struct with one required field at tag 0. writeTo writes
 * the nested struct, and readFrom decodes it using a shared TClass instance as the sample, so both
 * methods must keep the same tag. equals compares only tClass, and display prints it under
 * "tClass".
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 返回课程详细信息
 */
public final class TRespClassInfo extends JceStruct
        implements Cloneable {

    /**
     * 课程信息
     */
    public TClass tClass = null;

    public String className() {
        return "Apollo.TRespClassInfo";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespClassInfo";
    }

    public TRespClassInfo() {
        setTClass(tClass);
    }

    public TRespClassInfo(TClass tClass) {
        setTClass(tClass);
    }

    public TClass getTClass() {
        return tClass;
    }

    public void setTClass(TClass tClass) {
        this.tClass = tClass;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null)
            result = false;
        else {
            TRespClassInfo t = (TRespClassInfo) o;
            // Equality depends solely on tClass, compared through JceUtil.equals.
            result = (JceUtil.equals(tClass, t.tClass));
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
        // Written without a null check because readFrom treats tag 0 as mandatory.
        _os.write(tClass, 0);
    }

    /**
     * Unlike the list-based structs, the sample here is a bare TClass, created on first read and
     * shared by all instances to tell the reader which struct type to decode.
     */
    static TClass cache_tClass;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tClass) {
            cache_tClass = new TClass();
        }
        // A missing tag 0 makes the reader raise an error, since required is true.
        setTClass((TClass) _is.read(cache_tClass, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tClass, "tClass");
    }
}
