/*
 * Carries one school record of nine fields and converts it to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 8, and readFrom reads the same tags
 * back in the same order, all as required. Constructors and readFrom assign through the setters,
 * equals compares field by field through JceUtil, and display renders the fields as text. The tags
 * must stay identical between writeTo and readFrom, because a peer decodes by tag number rather
 * than by field name.
 */
package com.qt.Apollo;

public final class TSchoolInfo extends com.qq.taf.jce.JceStruct implements Cloneable {

    /**
     * Returns the name with the Apollo prefix, while fullClassName gives the Java package path;
     * the two differ only in the com.qt prefix.
     */
    public String className() {
        return "Apollo.TSchoolInfo";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TSchoolInfo";
    }

    /**
     * Fields start at 0 or the empty string, so an instance from the no-argument constructor holds
     * no null strings until a setter or readFrom stores one.
     */
    public int sid = 0;

    public String name = "";

    public int aid = 0;

    public short createtype = 0;

    public int smsnum = 0;

    public String schoolcode = "";

    public short isauth = 0;

    public int buysms = 0;

    public String pingyin = "";

    /**
     * Re-stores each field's initial value through its setter, so a new instance keeps the zero
     * and empty-string defaults.
     */
    public TSchoolInfo() {
        this.setSid(this.sid);
        this.setName(this.name);
        this.setAid(this.aid);
        this.setCreatetype(this.createtype);
        this.setSmsnum(this.smsnum);
        this.setSchoolcode(this.schoolcode);
        this.setIsauth(this.isauth);
        this.setBuysms(this.buysms);
        this.setPingyin(this.pingyin);
    }

    /**
     * Assigns all nine fields in declaration order; strings are stored as passed, including null.
     */
    public TSchoolInfo(int sid, String name, int aid, short createtype, int smsnum, String schoolcode, short isauth, int buysms, String pingyin) {
        this.setSid(sid);
        this.setName(name);
        this.setAid(aid);
        this.setCreatetype(createtype);
        this.setSmsnum(smsnum);
        this.setSchoolcode(schoolcode);
        this.setIsauth(isauth);
        this.setBuysms(buysms);
        this.setPingyin(pingyin);
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public short getCreatetype() {
        return createtype;
    }

    public void setCreatetype(short createtype) {
        this.createtype = createtype;
    }

    public int getSmsnum() {
        return smsnum;
    }

    public void setSmsnum(int smsnum) {
        this.smsnum = smsnum;
    }

    public String getSchoolcode() {
        return schoolcode;
    }

    public void setSchoolcode(String schoolcode) {
        this.schoolcode = schoolcode;
    }

    public short getIsauth() {
        return isauth;
    }

    public void setIsauth(short isauth) {
        this.isauth = isauth;
    }

    public int getBuysms() {
        return buysms;
    }

    public void setBuysms(int buysms) {
        this.buysms = buysms;
    }

    public String getPingyin() {
        return pingyin;
    }

    public void setPingyin(String pingyin) {
        this.pingyin = pingyin;
    }

    /**
     * Returns false for null; otherwise it is true only when all nine fields match pairwise
     * through JceUtil.equals, checked in declaration order and stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TSchoolInfo t = (TSchoolInfo) o;
        return (
                com.qq.taf.jce.JceUtil.equals(this.sid, t.sid) &&
                        com.qq.taf.jce.JceUtil.equals(this.name, t.name) &&
                        com.qq.taf.jce.JceUtil.equals(this.aid, t.aid) &&
                        com.qq.taf.jce.JceUtil.equals(this.createtype, t.createtype) &&
                        com.qq.taf.jce.JceUtil.equals(this.smsnum, t.smsnum) &&
                        com.qq.taf.jce.JceUtil.equals(this.schoolcode, t.schoolcode) &&
                        com.qq.taf.jce.JceUtil.equals(this.isauth, t.isauth) &&
                        com.qq.taf.jce.JceUtil.equals(this.buysms, t.buysms) &&
                        com.qq.taf.jce.JceUtil.equals(this.pingyin, t.pingyin)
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

    /**
     * Delegates to super.clone(); if that throws, the assert fires only when assertions are
     * enabled, and otherwise null is returned.
     */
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
     * Tag numbers 0 to 8 follow field order, and readFrom expects exactly these tags, so
     * renumbering or reordering either side breaks decoding of data written by the other.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(sid, 0);
        _os.write(name, 1);
        _os.write(aid, 2);
        _os.write(createtype, 3);
        _os.write(smsnum, 4);
        _os.write(schoolcode, 5);
        _os.write(isauth, 6);
        _os.write(buysms, 7);
        _os.write(pingyin, 8);
    }

    /**
     * Every read passes true, marking all nine tags as required; the numeric reads pass the
     * current field value, which selects the overload of the matching type.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.setSid(_is.read(this.sid, 0, true));
        this.setName(_is.readString(1, true));
        this.setAid(_is.read(this.aid, 2, true));
        this.setCreatetype(_is.read(this.createtype, 3, true));
        this.setSmsnum(_is.read(this.smsnum, 4, true));
        this.setSchoolcode(_is.readString(5, true));
        this.setIsauth(_is.read(this.isauth, 6, true));
        this.setBuysms(_is.read(this.buysms, 7, true));
        this.setPingyin(_is.readString(8, true));
    }

    /**
     * Appends each field, labelled with its name, to _os through a JceDisplayer created for the
     * given nesting level, in the same order as the tags.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(sid, "sid");
        _ds.display(name, "name");
        _ds.display(aid, "aid");
        _ds.display(createtype, "createtype");
        _ds.display(smsnum, "smsnum");
        _ds.display(schoolcode, "schoolcode");
        _ds.display(isauth, "isauth");
        _ds.display(buysms, "buysms");
        _ds.display(pingyin, "pingyin");
    }

}
