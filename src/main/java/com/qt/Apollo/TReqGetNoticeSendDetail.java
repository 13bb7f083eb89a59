/*
 * Encodes a single string, noticeid, as a JCE struct under tag 0. readFrom decodes it as a
 * required tag through the setter, display prints it with its label, and equals compares only that
 * field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetNoticeSendDetail extends JceStruct implements Cloneable  {
    public String className() {
        return "Apollo.TReqGetNoticeSendDetail";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetNoticeSendDetail";
    }

    /**
     * The initializer has already set the empty string, so the setter keeps it.
     */
    public TReqGetNoticeSendDetail()  {
        setNoticeid(noticeid);
    }

    public TReqGetNoticeSendDetail(String noticeid)  {
        setNoticeid(noticeid);
    }

    public String noticeid = "";
    public String getNoticeid() {
        return noticeid;
    }
    public void setNoticeid(String noticeid) {
        this.noticeid = noticeid;
    }

    public boolean equals(Object o) {
        if (o==null ) return false;
        TReqGetNoticeSendDetail t = (TReqGetNoticeSendDetail) o;
        return ( JceUtil.equals(noticeid, t.noticeid) );
    }

    /**
     * Every call prints a stack trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Copy via Object.clone. The sole field is an immutable String, so the copy and the source
     * share no mutable state.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)  {
        _os.write(noticeid, 0);
    }

    /**
     * A missing tag 0 makes decoding fail instead of leaving the empty string.
     */
    public void readFrom(JceInputStream _is)  {
        setNoticeid(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(noticeid, "noticeid");
    }
}
