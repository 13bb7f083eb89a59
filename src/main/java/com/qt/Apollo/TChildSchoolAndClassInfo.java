/*
 * Holds a child's school and class as two int ids and two names, and encodes them as JCE tags 0 to
 * 3. The fields alternate between int and string: sid and cid are ints, while schoolName and cName
 * are strings. writeTo and readFrom walk those tags in the same order, and display prints them in
 * that order too. Every tag is required on read, so a message must carry all four.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 班级:班级里面包含所在学校id，所在班级id
 */
public final class TChildSchoolAndClassInfo extends JceStruct implements Cloneable {

    /**
     * 所在学校id
     */
    public int sid;
    /**
     * 所在学校名称
     */
    public String schoolName;
    /**
     * 所在班级id
     */
    public int cid;
    /**
     * 班级名称
     */
    public String cName;

    /**
     * The ids default to 0 and the names to empty strings, so a fresh instance can be written
     * without null checks.
     */
    public TChildSchoolAndClassInfo() {
        this.sid = 0;
        this.schoolName = "";
        this.cid = 0;
        this.cName = "";
    }

    public String className() {
        return "Apollo.TChildSchoolAndClassInfo";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TChildSchoolAndClassInfo";
    }

    /**
     * Takes the values as given. Name arguments must not be null, because writeTo sends strings
     * unconditionally.
     */
    public TChildSchoolAndClassInfo(int sid, String schoolName, int cid, String cName) {
        this.sid = sid;
        this.schoolName = schoolName;
        this.cid = cid;
        this.cName = cName;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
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

    /**
     * Equal when both ids and both names match. Ints are compared by value through JceUtil.equals,
     * and a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TChildSchoolAndClassInfo t = (TChildSchoolAndClassInfo) o;
        return true
                && JceUtil.equals(this.sid, t.sid)
                && JceUtil.equals(this.schoolName, t.schoolName)
                && JceUtil.equals(this.cid, t.cid)
                && JceUtil.equals(this.cName, t.cName);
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
     * Ints go out at tags 0 and 2, and strings at tags 1 and 3. Swapping a type or a tag here
     * breaks readFrom, which expects exactly this layout.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.sid, 0);
        _os.write(this.schoolName, 1);
        _os.write(this.cid, 2);
        _os.write(this.cName, 3);
    }

    /**
     * The int reads pass the current field value to the stream as the default. Because each tag is
     * flagged as required, a missing tag is an error instead of keeping that value.
     */
    public void readFrom(JceInputStream _is) {
        this.setSid(_is.read(this.sid, 0, true));
        this.setSchoolName(_is.readString(1, true));
        this.setCid(_is.read(this.cid, 2, true));
        this.setCName(_is.readString(3, true));
    }

    /**
     * Prints sid, schoolName, cid and cName at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sid, "sid");
        _ds.display(this.schoolName, "schoolName");
        _ds.display(this.cid, "cid");
        _ds.display(this.cName, "cName");
    }
}
