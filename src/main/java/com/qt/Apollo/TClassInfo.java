/*
 * Carries the fifteen fields that describe one class and converts them to and from JCE tagged
 * binary form. Every field is a required tag, 0 through 14. writeTo writes each one
 * unconditionally and readFrom reads each back with the required flag, so the two methods must
 * keep the same tag for each field. Tag order follows the constructor parameters rather than the
 * field declarations, which run alphabetically. display prints the fields in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClassInfo extends JceStruct implements Cloneable {
    /**
     * Fields are declared alphabetically, but their wire tags follow the constructor and writeTo:
     * cid 0, name 1, year 2, sid 3, stid 4, type 5, master 6, info 7, creator 8, classcode 9,
     * createtype 10, joinverify 11, grade 12, joinschool 13, pingyin 14.
     */
    public int cid;
    public String classcode;
    public String creator;
    public short createtype;
    public short grade;
    public String info;
    public short joinschool;
    public short joinverify;
    public String master;
    public String name;
    public String pingyin;
    public int sid;
    public int stid;
    public short type;
    public int year;

    public String className() {
        return "Apollo.TClassInfo";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClassInfo";
    }

    /**
     * Strings start empty and numbers at zero, so a default instance has no null String when
     * writeTo runs.
     */
    public TClassInfo() {
        this.cid = 0;
        this.name = "";
        this.year = 0;
        this.sid = 0;
        this.stid = 0;
        this.type = 0;
        this.master = "";
        this.info = "";
        this.creator = "";
        this.classcode = "";
        this.createtype = 0;
        this.joinverify = 0;
        this.grade = 0;
        this.joinschool = 0;
        this.pingyin = "";
    }

    /**
     * Parameter order equals tag order. type, createtype, joinverify, grade and joinschool are
     * short, while cid, year, sid and stid are int. A null String argument is stored as is.
     */
    public TClassInfo(int cid, String name, int year, int sid, int stid, short type, String master, String info, String creator, String classcode, short createtype, short joinverify, short grade, short joinschool, String pingyin) {
        this.cid = 0;
        this.name = "";
        this.year = 0;
        this.sid = 0;
        this.stid = 0;
        this.type = 0;
        this.master = "";
        this.info = "";
        this.creator = "";
        this.classcode = "";
        this.createtype = 0;
        this.joinverify = 0;
        this.grade = 0;
        this.joinschool = 0;
        this.pingyin = "";
        this.cid = cid;
        this.name = name;
        this.year = year;
        this.sid = sid;
        this.stid = stid;
        this.type = type;
        this.master = master;
        this.info = info;
        this.creator = creator;
        this.classcode = classcode;
        this.createtype = createtype;
        this.joinverify = joinverify;
        this.grade = grade;
        this.joinschool = joinschool;
        this.pingyin = pingyin;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TClassInfo t = (TClassInfo) o;
        // All fifteen fields must match under JceUtil.equals; evaluation stops at the first
        // mismatch.
        if (JceUtil.equals(this.cid, t.cid) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.year, t.year) && JceUtil.equals(this.sid, t.sid) && JceUtil.equals(this.stid, t.stid) && JceUtil.equals(this.type, t.type) && JceUtil.equals(this.master, t.master) && JceUtil.equals(this.info, t.info) && JceUtil.equals(this.creator, t.creator) && JceUtil.equals(this.classcode, t.classcode) && JceUtil.equals(this.createtype, t.createtype) && JceUtil.equals(this.joinverify, t.joinverify) && JceUtil.equals(this.grade, t.grade) && JceUtil.equals(this.joinschool, t.joinschool) && JceUtil.equals(this.pingyin, t.pingyin)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive or a String, so the shallow copy made by Object.clone is
            // independent of the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // No field is optional and no String is null-checked here, so each String field must hold
        // a value before writing.
        _os.write(this.cid, 0);
        _os.write(this.name, 1);
        _os.write(this.year, 2);
        _os.write(this.sid, 3);
        _os.write(this.stid, 4);
        // type is a short and goes through the short write overload; changing its Java type
        // changes the overload readFrom must call for tag 5.
        _os.write(this.type, 5);
        _os.write(this.master, 6);
        _os.write(this.info, 7);
        _os.write(this.creator, 8);
        _os.write(this.classcode, 9);
        _os.write(this.createtype, 10);
        _os.write(this.joinverify, 11);
        _os.write(this.grade, 12);
        _os.write(this.joinschool, 13);
        _os.write(this.pingyin, 14);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Every read passes true, so each of tags 0 to 14 is marked required.
        setCid(_is.read(this.cid, 0, true));
        // Strings come through readString. Numbers go through read with the current value, which
        // selects the short or int overload.
        setName(_is.readString(1, true));
        setYear(_is.read(this.year, 2, true));
        setSid(_is.read(this.sid, 3, true));
        setStid(_is.read(this.stid, 4, true));
        setType(_is.read(this.type, 5, true));
        setMaster(_is.readString(6, true));
        setInfo(_is.readString(7, true));
        setCreator(_is.readString(8, true));
        setClasscode(_is.readString(9, true));
        setCreatetype(_is.read(this.createtype, 10, true));
        setJoinverify(_is.read(this.joinverify, 11, true));
        setGrade(_is.read(this.grade, 12, true));
        setJoinschool(_is.read(this.joinschool, 13, true));
        setPingyin(_is.readString(14, true));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Fields are labelled and printed in tag order, not in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.name, "name");
        _ds.display(this.year, "year");
        _ds.display(this.sid, "sid");
        _ds.display(this.stid, "stid");
        _ds.display(this.type, "type");
        _ds.display(this.master, "master");
        _ds.display(this.info, "info");
        _ds.display(this.creator, "creator");
        _ds.display(this.classcode, "classcode");
        _ds.display(this.createtype, "createtype");
        _ds.display(this.joinverify, "joinverify");
        _ds.display(this.grade, "grade");
        _ds.display(this.joinschool, "joinschool");
        _ds.display(this.pingyin, "pingyin");
    }

    /**
     * These accessors are also where readFrom stores each decoded value.
     */
    public int getCid() {
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getSid() {
        return this.sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getStid() {
        return this.stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    public short getType() {
        return this.type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String getMaster() {
        return this.master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getClasscode() {
        return this.classcode;
    }

    public void setClasscode(String classcode) {
        this.classcode = classcode;
    }

    public short getCreatetype() {
        return this.createtype;
    }

    public void setCreatetype(short createtype) {
        this.createtype = createtype;
    }

    public short getJoinverify() {
        return this.joinverify;
    }

    public void setJoinverify(short joinverify) {
        this.joinverify = joinverify;
    }

    public short getGrade() {
        return this.grade;
    }

    public void setGrade(short grade) {
        this.grade = grade;
    }

    public short getJoinschool() {
        return this.joinschool;
    }

    public void setJoinschool(short joinschool) {
        this.joinschool = joinschool;
    }

    public String getPingyin() {
        return this.pingyin;
    }

    public void setPingyin(String pingyin) {
        this.pingyin = pingyin;
    }
}
