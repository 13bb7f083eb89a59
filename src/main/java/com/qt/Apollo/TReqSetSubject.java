/*
 * Holds an int and two strings mapped to JCE tags 0, 2 and 3. Neither writeTo nor readFrom uses
 * tag 1, so the peer must agree on that numbering. All three tags are written every time and read
 * as required. equals covers all three fields, and clone is shallow with nothing mutable to share.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetSubject extends JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TReqSetSubject";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqSetSubject";
    }

    /**
     * cid starts at 0 and both strings start empty, so a default instance can still write all
     * three tags.
     */
    public TReqSetSubject() {
        cid = 0;
        teacherId = "";
        newSubject = "";
    }

    /**
     * Arguments pass through the setters unchanged.
     */
    public TReqSetSubject(int cid, String teacherId, String newSubject) {
        setCid(cid);
        setTeacherId(teacherId);
        setNewSubject(newSubject);
    }

    public int cid;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String teacherId;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String newSubject;

    public String getNewSubject() {
        return newSubject;
    }

    public void setNewSubject(String newSubject) {
        this.newSubject = newSubject;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqSetSubject t = (TReqSetSubject) o;
        // Equal only when cid, teacherId and newSubject all match under JceUtil.equals.
        return (JceUtil.equals(this.cid, t.cid)
                && JceUtil.equals(this.teacherId, t.teacherId)
                && JceUtil.equals(this.newSubject, t.newSubject)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(cid, 0);
        // teacherId goes to tag 2, not 1, and readFrom reads it from tag 2. Renumbering one side
        // alone would break decoding.
        _os.write(teacherId, 2);
        _os.write(newSubject, 3);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are required. The current cid is the argument that selects the int
        // overload of read.
        this.setCid(_is.read(cid, 0, true));
        this.setTeacherId(_is.readString(2, true));
        this.setNewSubject(_is.readString(3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Output follows tag order.
        _ds.display(cid, "cid");
        _ds.display(teacherId, "teacherId");
        _ds.display(newSubject, "newSubject");
    }

}
