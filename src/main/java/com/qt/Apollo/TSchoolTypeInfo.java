/*
 * Holds a school type as an integer id and a name, encoded with JCE as tag 0 and tag 1. writeTo
 * and readFrom use the same tags, and both fields are read as required. Construction and decoding
 * assign through the setters, and equals compares the two fields through JceUtil.
 */
package com.qt.Apollo;

public final class TSchoolTypeInfo extends com.qq.taf.jce.JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TSchoolTypeInfo";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TSchoolTypeInfo";
    }

    public int stid = 0;

    public String name = "";

    /**
     * Keeps the defaults 0 and the empty string by passing the fields' initial values to their
     * setters.
     */
    public TSchoolTypeInfo() {
        this.setStid(this.stid);
        this.setName(this.name);
    }

    public TSchoolTypeInfo(int stid, String name) {
        this.setStid(stid);
        this.setName(name);
    }

    public int getStid() {
        return stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TSchoolTypeInfo t = (TSchoolTypeInfo) o;
        return (
                com.qq.taf.jce.JceUtil.equals(this.stid, t.stid) &&
                        com.qq.taf.jce.JceUtil.equals(this.name, t.name)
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

    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(stid, 0);
        _os.write(name, 1);
    }

    /**
     * The true flag marks both tags as required, and passing this.stid selects the int read.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.setStid(_is.read(this.stid, 0, true));
        this.setName(_is.readString(1, true));
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(stid, "stid");
        _ds.display(name, "name");
    }

}
