/*
 * Bundles uid, subject, a short type and a long creationtime into a JCE struct addressed by tags 0
 * to 3 in that order. writeTo and readFrom walk the same four tags, all required on read, and
 * route each value through its setter. Any change to one method's tag list needs the same change
 * in the other. equals compares all four fields, display prints them with their names, and
 * hashCode returns a constant.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TStuctClassTeacher extends JceStruct implements Cloneable {

    public String uid = "";
    public String subject = "";
    public short type = 0;
    public long creationtime = 0;

    public String className() {
        return "Apollo.TStuctClassTeacher";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TStuctClassTeacher";
    }

    /**
     * Runs each initializer through its setter, so the defaults are "", "", 0 and 0.
     */
    public TStuctClassTeacher() {
        this.setUid(uid);
        this.setSubject(subject);
        this.setType(type);
        this.setCreationtime(creationtime);

    }

    public TStuctClassTeacher(String uid, String subject, short type, long creationtime) {
        this.setUid(uid);
        this.setSubject(subject);
        this.setType(type);
        this.setCreationtime(creationtime);

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public long getCreationtime() {
        return creationtime;
    }

    public void setCreationtime(long creationtime) {
        this.creationtime = creationtime;
    }

    /**
     * Null yields false; otherwise all four fields must match under JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        TStuctClassTeacher t = (TStuctClassTeacher) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(subject, t.subject) && JceUtil.equals(type, t.type) && JceUtil.equals(creationtime, t.creationtime));
    }

    /**
     * Always returns 0 after printing a stack trace, so equal objects share a hash.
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
        _os.write(subject, 1);
        _os.write(type, 2);
        _os.write(creationtime, 3);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.readString(0, true));

        this.setSubject(_is.readString(1, true));

        // type and creationtime pass their current values so the stream reads a short and a long
        // respectively.
        this.setType(_is.read(type, 2, true));

        this.setCreationtime(_is.read(creationtime, 3, true));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output goes into _os at nesting depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(subject, "subject");
        _ds.display(type, "type");
        _ds.display(creationtime, "creationtime");

    }
}
