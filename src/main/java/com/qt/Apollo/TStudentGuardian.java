/*
 * Holds uid, role and a short main as a JCE struct serialized under tags 0, 1 and 2. writeTo emits
 * the three fields in tag order, and readFrom decodes the same tags as required through the
 * setters, so the tag mapping must match on both sides. equals compares every field, display lists
 * them, and hashCode returns 0.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TStudentGuardian extends JceStruct implements Cloneable {

    public String uid = "";
    public String role = "";
    public short main = 0;

    public String className() {
        return "Apollo.TStudentGuardian";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TStudentGuardian";
    }

    /**
     * Each setter gets the field's initializer, leaving "", "" and 0.
     */
    public TStudentGuardian() {
        this.setUid(uid);
        this.setRole(role);
        this.setMain(main);

    }

    public TStudentGuardian(String uid, String role, short main) {
        this.setUid(uid);
        this.setRole(role);
        this.setMain(main);

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public short getMain() {
        return main;
    }

    public void setMain(short main) {
        this.main = main;
    }

    /**
     * Returns false for null; otherwise compares uid, role and main via JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        TStudentGuardian t = (TStudentGuardian) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(role, t.role) && JceUtil.equals(main, t.main));
    }

    /**
     * Prints a stack trace, then returns the same 0 for all objects.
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
        _os.write(role, 1);
        _os.write(main, 2);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.readString(0, true));

        this.setRole(_is.readString(1, true));

        // main's current value is passed so the stream decodes a short for tag 2.
        this.setMain(_is.read(main, 2, true));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(role, "role");
        _ds.display(main, "main");

    }
}
