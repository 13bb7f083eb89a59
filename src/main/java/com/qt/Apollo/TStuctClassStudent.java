/*
 * Pairs a string uid with a long creationtime as a two-field JCE struct. writeTo emits uid under
 * tag 0 and creationtime under tag 1, and readFrom reads both back as required, so that tag pair
 * is the wire contract. equals compares both fields, and hashCode returns a constant.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TStuctClassStudent extends JceStruct implements Cloneable {

    public String uid = "";
    public long creationtime = 0;

    public String className() {
        return "Apollo.TStuctClassStudent";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TStuctClassStudent";
    }

    /**
     * The setters receive the initializers, leaving uid "" and creationtime 0.
     */
    public TStuctClassStudent() {
        this.setUid(uid);
        this.setCreationtime(creationtime);

    }

    public TStuctClassStudent(String uid, long creationtime) {
        this.setUid(uid);
        this.setCreationtime(creationtime);

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getCreationtime() {
        return creationtime;
    }

    public void setCreationtime(long creationtime) {
        this.creationtime = creationtime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        TStuctClassStudent t = (TStuctClassStudent) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(creationtime, t.creationtime));
    }

    /**
     * Prints a stack trace and returns 0 on every call.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");//override java.lang.Object.hashCode
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null only if super.clone() throws; the assert makes that visible when assertions are
     * enabled.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        // Written as a long, so readFrom must keep reading tag 1 with a long default.
        _os.write(creationtime, 1);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.readString(0, true));

        this.setCreationtime(_is.read(creationtime, 1, true));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(creationtime, "creationtime");

    }
}
