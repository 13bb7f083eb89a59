/*
 * Holds a chat index record (targeterid, a long index, uid and an int type) as a JCE struct for a
 * tagged binary stream. writeTo emits the four fields under tags 0 to 3, and readFrom reads the
 * same tags back in the same order, each required, so any reordering must be made in both. equals
 * compares all four fields with JceUtil, display lists them by name, and clone copies the field
 * values.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClientReceiveChatIndex extends JceStruct implements Cloneable {

    public String targeterid = "";

    public long index = 0L;

    public String uid = "";

    public int type = 0;

    /**
     * Runs each declared default through its setter, so strings start empty and index and type
     * start at 0.
     */
    public TClientReceiveChatIndex() {
        this.setTargeterid(this.targeterid);
        this.setIndex(this.index);
        this.setUid(this.uid);
        this.setType(this.type);
    }

    /**
     * Arguments follow tag order: targeterid 0, index 1, uid 2, type 3.
     */
    public TClientReceiveChatIndex(String targeterid, long index, String uid,
            int type) {
        this.setTargeterid(targeterid);
        this.setIndex(index);
        this.setUid(uid);
        this.setType(type);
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

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns false for null; otherwise targeterid, index, uid and type must all match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        TClientReceiveChatIndex t = (TClientReceiveChatIndex) o;
        return (JceUtil.equals(this.targeterid, t.targeterid)
                && JceUtil.equals(this.index, t.index)
                && JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.type,
                    t.type));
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
     * Tag order here must match readFrom; type at tag 3 is written as an int.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.targeterid, 0);
        _os.write(this.index, 1);
        _os.write(this.uid, 2);
        _os.write(this.type, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.setTargeterid(_is.readString(0, true));
        // The long this.index picks the 64-bit read overload and the int this.type below picks the
        // 32-bit one.
        this.setIndex(_is.read(this.index, 1, true));
        this.setUid(_is.readString(2, true));
        this.setType(_is.read(this.type, 3, true));
    }

    /**
     * Appends the four fields with their labels at depth _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.targeterid, "targeterid");
        _ds.display(this.index, "index");
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
    }

    public String className() {
        return "Apollo.TClientReceiveChatIndex";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClientReceiveChatIndex";
    }
}
