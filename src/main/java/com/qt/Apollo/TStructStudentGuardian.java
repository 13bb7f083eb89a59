/*
 * Holds a uid string, a role string and a short main value, serialised with JCE under tags 0 to 2
 * and read back with the same tags, all as required. Constructors and readFrom assign through the
 * setters, and equals compares the three fields through JceUtil.
 */
package com.qt.Apollo;

public final class TStructStudentGuardian extends com.qq.taf.jce.JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TStructStudentGuardian";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TStructStudentGuardian";
    }

    public String uid = "";

    public String role = "";

    /**
     * Kept as a short, so the full constructor and setMain need a cast when given an int such as
     * TSingleStudentParentItem.main.
     */
    public short main = 0;

    /**
     * Passes the initial values to the setters, leaving uid and role empty and main at 0.
     */
    public TStructStudentGuardian() {
        this.setUid(this.uid);
        this.setRole(this.role);
        this.setMain(this.main);
    }

    public TStructStudentGuardian(String uid, String role, short main) {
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TStructStudentGuardian t = (TStructStudentGuardian) o;
        return (
                com.qq.taf.jce.JceUtil.equals(this.uid, t.uid) &&
                        com.qq.taf.jce.JceUtil.equals(this.role, t.role) &&
                        com.qq.taf.jce.JceUtil.equals(this.main, t.main)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Tags 0 to 2 follow field order and must match readFrom.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(role, 1);
        _os.write(main, 2);
    }

    /**
     * All three tags are required; passing this.main chooses the short overload, so the value is
     * read back as a short.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.setUid(_is.readString(0, true));
        this.setRole(_is.readString(1, true));
        this.setMain(_is.read(this.main, 2, true));
    }

    /**
     * Renders uid, role and main with their names at the given nesting level.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(role, "role");
        _ds.display(main, "main");
    }

}
