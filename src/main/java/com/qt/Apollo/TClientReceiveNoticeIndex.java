/*
 * Holds a notice index record (targeterid, a long index and uid) as a JCE struct for a tagged
 * binary stream. It has the same three-field layout as the chat index but without a type: writeTo
 * puts the fields under tags 0, 1 and 2 and readFrom reads them back as required tags in the same
 * order. equals compares all three fields with JceUtil, and clone copies their values.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClientReceiveNoticeIndex extends JceStruct implements
        Cloneable {

    public String targeterid = "";

    public long index = 0L;

    public String uid = "";

    /**
     * Re-applies the declared defaults through the setters, leaving empty strings and index 0.
     */
    public TClientReceiveNoticeIndex() {
        this.setTargeterid(this.targeterid);
        this.setIndex(this.index);
        this.setUid(this.uid);
    }

    public TClientReceiveNoticeIndex(String targeterid, long index, String uid) {
        this.setTargeterid(targeterid);
        this.setIndex(index);
        this.setUid(uid);
    }

    public String getTargeterid() {
        return this.targeterid;
    }

    public void setTargeterid(String targeterid) {
        this.targeterid = targeterid;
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

        TClientReceiveNoticeIndex t = (TClientReceiveNoticeIndex) o;
        return (JceUtil.equals(this.targeterid, t.targeterid)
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

    /**
     * Tags 0, 1 and 2 are shared with readFrom below; renumbering one side alone breaks decoding
     * of existing data.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.targeterid, 0);
        _os.write(this.index, 1);
        _os.write(this.uid, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.setTargeterid(_is.readString(0, true));
        // Passing this.index selects the long overload, so tag 1 is decoded as a 64-bit value.
        this.setIndex(_is.read(this.index, 1, true));
        this.setUid(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.targeterid, "targeterid");
        _ds.display(this.index, "index");
        _ds.display(this.uid, "uid");
    }

    /**
     * Short name without the com.qt prefix, unlike fullClassName.
     */
    public String className() {
        return "Apollo.TClientReceiveNoticeIndex";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClientReceiveNoticeIndex";
    }
}
