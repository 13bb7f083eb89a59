/*
 * Holds a short summary of one class: its id, name, code, head teacher's name and a join
 * verification flag, encoded as JCE tags 0 to 4. writeTo sends all five fields unconditionally.
 * readFrom requires the first four tags and treats tag 4 as optional. display prints the same
 * fields in tag order. The flag is a short, unlike the int joinverify in the fuller class struct,
 * so the two cannot be copied between each other without a cast.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 班级名片信息
 */
public final class TClassCardInfo extends JceStruct implements Cloneable {

    /**
     * 班级id
     */
    public int cid;
    /**
     * 班级名称
     */
    public String cName;
    /**
     * 班级编号
     */
    public String classCode;
    /**
     * 班主任姓名
     */
    public String masterName;
    /**
     * 是否需要验证
     */
    public short joinverify;

    /**
     * Strings default to empty and the flag defaults to 0. That keeps writeTo, which has no null
     * checks, usable on a fresh instance.
     */
    public TClassCardInfo() {
        this.cid = 0;
        this.cName = "";
        this.classCode = "";
        this.masterName = "";
        this.joinverify = 0;
    }

    public String className() {
        return "Apollo.TClassCardInfo";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClassCardInfo";
    }

    /**
     * Callers passing an int flag must cast it to short. Names must be non-null before writeTo is
     * called.
     */
    public TClassCardInfo(int cid, String cName, String classCode, String masterName, short joinverify) {
        this.cid = cid;
        this.cName = cName;
        this.classCode = classCode;
        this.masterName = masterName;
        this.joinverify = joinverify;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public short getJoinverify() {
        return joinverify;
    }

    public void setJoinverify(short joinverify) {
        this.joinverify = joinverify;
    }

    /**
     * Equal when the id, the three strings and the short flag all match through JceUtil.equals. A
     * null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TClassCardInfo t = (TClassCardInfo) o;
        return true
                && JceUtil.equals(this.cid, t.cid)
                && JceUtil.equals(this.cName, t.cName)
                && JceUtil.equals(this.classCode, t.classCode)
                && JceUtil.equals(this.masterName, t.masterName)
                && JceUtil.equals(this.joinverify, t.joinverify);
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
            assert false; // impossible
        }
        return o;
    }

    /**
     * Every field is written, including joinverify at tag 4, which is sent as a short. The tag
     * order must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.cid, 0);
        _os.write(this.cName, 1);
        _os.write(this.classCode, 2);
        _os.write(this.masterName, 3);
        _os.write(this.joinverify, 4);
    }

    /**
     * Tags 0 to 3 are required. Tag 4 is optional, and the current joinverify value is passed as
     * the default, so a message without the flag leaves it at 0 on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.setCid(_is.read(this.cid, 0, true));
        this.setCName(_is.readString(1, true));
        this.setClassCode(_is.readString(2, true));
        this.setMasterName(_is.readString(3, true));
        this.setJoinverify(_is.read(this.joinverify, 4, false));
    }

    /**
     * Prints cid, cName, classCode, masterName and joinverify at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.cName, "cName");
        _ds.display(this.classCode, "classCode");
        _ds.display(this.masterName, "masterName");
        _ds.display(this.joinverify, "joinverify");
    }
}
