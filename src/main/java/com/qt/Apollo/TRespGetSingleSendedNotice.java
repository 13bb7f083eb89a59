/*
 * Carries one TNotice as a JCE struct. writeTo puts it at tag 0, and readFrom requires tag 0 and
 * decodes it against a shared prototype. display prints it under the label "notice". The
 * no-argument constructor leaves notice null until it is set or read from a stream. equals looks
 * at this one field only.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetSingleSendedNotice extends JceStruct implements Cloneable {
    /**
     * Class-wide prototype passed to the stream reader so it knows which struct type to build for
     * tag 0. It is created lazily on the first readFrom and shared by every instance.
     */
    static TNotice cache_notice;
    public TNotice notice = null;

    public String className() {
        return "Apollo.TRespGetSingleSendedNotice";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespGetSingleSendedNotice";
    }

    public TRespGetSingleSendedNotice() {
        setNotice(this.notice);
    }

    public TRespGetSingleSendedNotice(TNotice notice) {
        setNotice(notice);
    }

    public TNotice getNotice() {
        return this.notice;
    }

    public void setNotice(TNotice notice) {
        this.notice = notice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.notice, ((TRespGetSingleSendedNotice) o).notice);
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.notice, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_notice == null) {
            cache_notice = new TNotice();
        }
        // Tag 0 is read as required, so input that lacks it makes the read fail rather than leave
        // notice as it was. The decoded object replaces the current notice.
        setNotice((TNotice) _is.read(cache_notice, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.notice, "notice");
    }
}
