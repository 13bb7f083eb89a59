/*
 * Holds an audit index triple (cid, a long index and uid) as a JCE struct exchanged over a tagged
 * binary stream. writeTo and readFrom both use tags 0, 1 and 2 in that order, and readFrom treats
 * each tag as required, so a new field needs a fresh tag in both methods. equals compares the
 * three fields with JceUtil, and clone copies their values into a new object.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClientReceiveAuditIndex extends JceStruct implements Cloneable {

    public String cid = "";

    public long index = 0L;

    public String uid = "";

    /**
     * Re-applies the declared defaults through the setters: empty cid and uid, and index 0.
     */
    public TClientReceiveAuditIndex() {
        this.setCid(this.cid);
        this.setIndex(this.index);
        this.setUid(this.uid);
    }

    public TClientReceiveAuditIndex(String cid, long index, String uid) {
        this.setCid(cid);
        this.setIndex(index);
        this.setUid(uid);
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public long getIndex() {
        return this.index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns false for null; otherwise all three fields must match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        TClientReceiveAuditIndex t = (TClientReceiveAuditIndex) o;
        return (JceUtil.equals(this.cid, t.cid)
                && JceUtil.equals(this.index, t.index) && JceUtil.equals(
                    this.uid, t.uid));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.cid, 0);
        _os.write(this.index, 1);
        _os.write(this.uid, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.setCid(_is.readString(0, true));
        // Passing this.index selects the long overload, so tag 1 is decoded as a 64-bit value.
        this.setIndex(_is.read(this.index, 1, true));
        this.setUid(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.index, "index");
        _ds.display(this.uid, "uid");
    }

    /**
     * Short name without the com.qt prefix, unlike fullClassName.
     */
    public String className() {
        return "Apollo.TClientReceiveAuditIndex";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClientReceiveAuditIndex";
    }
}
