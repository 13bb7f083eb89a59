/*
 * Carries cid, subject and type as a JCE struct that is serialized by numeric tag. writeTo emits
 * the three fields under tags 0, 1 and 2. readFrom reads the same three tags back through the
 * setters, each marked required, so the two methods and the peer's schema must change together.
 * display prints the fields, equals compares all three, and hashCode returns one constant for
 * every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TStructTeacherClass extends JceStruct implements Cloneable {

    public int cid = 0;
    public String subject = "";
    public short type = 0;

    /**
     * Returns the schema name without the Java package prefix; fullClassName gives the Java name.
     */
    public String className() {
        return "Apollo.TStructTeacherClass";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TStructTeacherClass";
    }

    /**
     * Feeds each field's own initializer back through its setter, so a new instance holds 0, ""
     * and 0.
     */
    public TStructTeacherClass() {
        this.setCid(cid);
        this.setSubject(subject);
        this.setType(type);

    }

    public TStructTeacherClass(int cid, String subject, short type) {
        this.setCid(cid);
        this.setSubject(subject);
        this.setType(type);

    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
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

    /**
     * Compares all three fields with JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        TStructTeacherClass t = (TStructTeacherClass) o;
        return (JceUtil.equals(cid, t.cid) && JceUtil.equals(subject, t.subject) && JceUtil.equals(type, t.type));
    }

    /**
     * Prints a stack trace on every call and returns 0, so all instances hash alike, which stays
     * consistent with equals.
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
        _os.write(cid, 0);
        _os.write(subject, 1);
        _os.write(type, 2);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current cid is passed as the default, and true marks tag 0 as required.
        this.setCid(_is.read(cid, 0, true));

        this.setSubject(_is.readString(1, true));

        this.setType(_is.read(type, 2, true));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(subject, "subject");
        _ds.display(type, "type");

    }
}
