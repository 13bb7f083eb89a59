/*
 * Carries the full details of one class, such as ids, names, head counts, fees, flags, the school
 * it belongs to and its committee members, as a JCE struct with tags 0 to 21. writeTo sends every
 * int but skips null references. readFrom demands only tags 0, 1 and 4 and treats the rest as
 * optional. Two static prototype fields, shared by every instance and filled lazily on the first
 * readFrom, tell the input stream which nested types to build for the school and the member list.
 * equals compares all 22 fields, and clone copies references shallowly, so the TSchool and the
 * list stay shared.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 班级信息
 */
public final class TClass extends JceStruct implements Cloneable {

    /**
     * 班级id
     */
    public int cid;
    /**
     * 班级名称
     */
    public String name;
    /**
     * 班级编号
     */
    public String code;
    /**
     * 学校信息
     */
    public TSchool tSchool;
    /**
     * 成员权限
     */
    public int authority;
    /**
     * 班级孩子总数
     */
    public int studentTotal;
    /**
     * 班级老师总数
     */
    public int teacherTotal;
    /**
     * 班级关注科目
     */
    public String subject;
    /**
     * 毕业年份
     */
    public int year;
    /**
     * 毕业学期id
     */
    public int stid;
    /**
     * 班级类型
     */
    public int type;
    /**
     * 主班老师名称
     */
    public String masterName;
    /**
     * 是否需要验证加入本班
     */
    public int joinverify;
    /**
     * 创建方式
     */
    public int createType;
    /**
     * 孩子名称
     */
    public String childName;
    /**
     * 班级会费
     */
    public int classFee;
    /**
     * 班主任uid
     */
    public String masterUid;
    /**
     * 年级
     */
    public int grade;
    /**
     * 是否在家长黑名单中
     */
    public int blacklist;
    /**
     * 班委会委员
     */
    public ArrayList<TQueryCommitteeMembers> committeeMembers;
    /**
     * 福利会费
     */
    public int welfareClassFee;
    /**
     * 现金会费
     */
    public int cashClassFee;

    /**
     * tSchool and committeeMembers start as null. writeTo then leaves out tags 3 and 19, so a
     * default instance encodes without a school or member list.
     */
    public TClass() {
        this.cid = 0;
        this.name = "";
        this.code = "";
        this.tSchool = null;
        this.authority = 0;
        this.studentTotal = 0;
        this.teacherTotal = 0;
        this.subject = "";
        this.year = 0;
        this.stid = 0;
        this.type = 0;
        this.masterName = "";
        this.joinverify = 0;
        this.createType = 0;
        this.childName = "";
        this.classFee = 0;
        this.masterUid = "";
        this.grade = 0;
        this.blacklist = 0;
        this.committeeMembers = null;
        this.welfareClassFee = 0;
        this.cashClassFee = 0;
    }

    public String className() {
        return "Apollo.TClass";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClass";
    }

    /**
     * Assigns all 22 fields as they are, including any null school or list.
     */
    public TClass(int cid, String name, String code, TSchool tSchool, int authority, int studentTotal, int teacherTotal, String subject, int year, int stid, int type, String masterName, int joinverify, int createType, String childName, int classFee, String masterUid, int grade, int blacklist, ArrayList<TQueryCommitteeMembers> committeeMembers, int welfareClassFee, int cashClassFee) {
        this.cid = cid;
        this.name = name;
        this.code = code;
        this.tSchool = tSchool;
        this.authority = authority;
        this.studentTotal = studentTotal;
        this.teacherTotal = teacherTotal;
        this.subject = subject;
        this.year = year;
        this.stid = stid;
        this.type = type;
        this.masterName = masterName;
        this.joinverify = joinverify;
        this.createType = createType;
        this.childName = childName;
        this.classFee = classFee;
        this.masterUid = masterUid;
        this.grade = grade;
        this.blacklist = blacklist;
        this.committeeMembers = committeeMembers;
        this.welfareClassFee = welfareClassFee;
        this.cashClassFee = cashClassFee;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public TSchool getTSchool() {
        return tSchool;
    }

    public void setTSchool(TSchool tSchool) {
        this.tSchool = tSchool;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public int getStudentTotal() {
        return studentTotal;
    }

    public void setStudentTotal(int studentTotal) {
        this.studentTotal = studentTotal;
    }

    public int getTeacherTotal() {
        return teacherTotal;
    }

    public void setTeacherTotal(int teacherTotal) {
        this.teacherTotal = teacherTotal;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getStid() {
        return stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public int getJoinverify() {
        return joinverify;
    }

    public void setJoinverify(int joinverify) {
        this.joinverify = joinverify;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getClassFee() {
        return classFee;
    }

    public void setClassFee(int classFee) {
        this.classFee = classFee;
    }

    public String getMasterUid() {
        return masterUid;
    }

    public void setMasterUid(String masterUid) {
        this.masterUid = masterUid;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    /**
     * Returns the live list, not a copy. Changes made through it show up in this object and in the
     * next writeTo.
     */
    public ArrayList<TQueryCommitteeMembers> getCommitteeMembers() {
        return committeeMembers;
    }

    public void setCommitteeMembers(ArrayList<TQueryCommitteeMembers> committeeMembers) {
        this.committeeMembers = committeeMembers;
    }

    public int getWelfareClassFee() {
        return welfareClassFee;
    }

    public void setWelfareClassFee(int welfareClassFee) {
        this.welfareClassFee = welfareClassFee;
    }

    public int getCashClassFee() {
        return cashClassFee;
    }

    public void setCashClassFee(int cashClassFee) {
        this.cashClassFee = cashClassFee;
    }

    /**
     * Compares all 22 fields in tag order through JceUtil.equals. The nested school and the member
     * list are compared through the same helper, and a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TClass t = (TClass) o;
        return true
                && JceUtil.equals(this.cid, t.cid)
                && JceUtil.equals(this.name, t.name)
                && JceUtil.equals(this.code, t.code)
                && JceUtil.equals(this.tSchool, t.tSchool)
                && JceUtil.equals(this.authority, t.authority)
                && JceUtil.equals(this.studentTotal, t.studentTotal)
                && JceUtil.equals(this.teacherTotal, t.teacherTotal)
                && JceUtil.equals(this.subject, t.subject)
                && JceUtil.equals(this.year, t.year)
                && JceUtil.equals(this.stid, t.stid)
                && JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.masterName, t.masterName)
                && JceUtil.equals(this.joinverify, t.joinverify)
                && JceUtil.equals(this.createType, t.createType)
                && JceUtil.equals(this.childName, t.childName)
                && JceUtil.equals(this.classFee, t.classFee)
                && JceUtil.equals(this.masterUid, t.masterUid)
                && JceUtil.equals(this.grade, t.grade)
                && JceUtil.equals(this.blacklist, t.blacklist)
                && JceUtil.equals(this.committeeMembers, t.committeeMembers)
                && JceUtil.equals(this.welfareClassFee, t.welfareClassFee)
                && JceUtil.equals(this.cashClassFee, t.cashClassFee);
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
     * Ints are always written, and the reference fields code, tSchool, subject, masterName,
     * childName, masterUid and committeeMembers are written only when non-null, so a null value
     * simply omits its tag. name at tag 1 has no null check, so it must be set. Tag numbers here
     * must match readFrom exactly.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.cid, 0);
        _os.write(this.name, 1);
        if (null != this.code) {
            _os.write(this.code, 2);
        }
        if (null != this.tSchool) {
            _os.write(this.tSchool, 3);
        }
        _os.write(this.authority, 4);
        _os.write(this.studentTotal, 5);
        _os.write(this.teacherTotal, 6);
        if (null != this.subject) {
            _os.write(this.subject, 7);
        }
        _os.write(this.year, 8);
        _os.write(this.stid, 9);
        _os.write(this.type, 10);
        if (null != this.masterName) {
            _os.write(this.masterName, 11);
        }
        _os.write(this.joinverify, 12);
        _os.write(this.createType, 13);
        if (null != this.childName) {
            _os.write(this.childName, 14);
        }
        _os.write(this.classFee, 15);
        if (null != this.masterUid) {
            _os.write(this.masterUid, 16);
        }
        _os.write(this.grade, 17);
        _os.write(this.blacklist, 18);
        if (null != this.committeeMembers) {
            _os.write(this.committeeMembers, 19);
        }
        _os.write(this.welfareClassFee, 20);
        _os.write(this.cashClassFee, 21);
    }

    /**
     * Shared template for decoding tag 3. It is created on the first readFrom and then reused by
     * every TClass.
     */
    static TSchool cache_tSchool;
    /**
     * Shared template list for decoding tag 19. It holds one sample member, which shows the stream
     * the element type of the decoded list.
     */
    static ArrayList<TQueryCommitteeMembers> cache_committeeMembers;

    /**
     * Only cid (0), name (1) and authority (4) are required. For each optional int, the field's
     * current value is passed as the default, so a missing tag keeps what the object already held.
     * For example, studentTotal stays 0 on a new instance when tag 5 is absent, but keeps an older
     * count if the instance is reused.
     */
    public void readFrom(JceInputStream _is) {
        this.setCid(_is.read(this.cid, 0, true));
        this.setName(_is.readString(1, true));
        // The class code is optional, so a message without tag 2 still decodes.
        this.setCode(_is.readString(2, false));
        // The prototype is built once and kept for later reads, so later decodes skip the
        // allocation.
        if (null == cache_tSchool) {
            cache_tSchool = new TSchool();
        }
        // cache_tSchool is passed only to name the struct type for tag 3. The value returned by
        // the stream is cast to TSchool and stored.
        this.setTSchool((TSchool) _is.read(cache_tSchool, 3, false));
        // authority is the one required int after the header. Input without tag 4 fails to decode.
        this.setAuthority(_is.read(this.authority, 4, true));
        this.setStudentTotal(_is.read(this.studentTotal, 5, false));
        this.setTeacherTotal(_is.read(this.teacherTotal, 6, false));
        this.setSubject(_is.readString(7, false));
        this.setYear(_is.read(this.year, 8, false));
        this.setStid(_is.read(this.stid, 9, false));
        this.setType(_is.read(this.type, 10, false));
        this.setMasterName(_is.readString(11, false));
        this.setJoinverify(_is.read(this.joinverify, 12, false));
        this.setCreateType(_is.read(this.createType, 13, false));
        this.setChildName(_is.readString(14, false));
        this.setClassFee(_is.read(this.classFee, 15, false));
        this.setMasterUid(_is.readString(16, false));
        this.setGrade(_is.read(this.grade, 17, false));
        this.setBlacklist(_is.read(this.blacklist, 18, false));
        // The template list must hold an element. The sample member is what lets the stream know
        // to build TQueryCommitteeMembers entries, and an empty template would not carry that
        // type.
        if (null == cache_committeeMembers) {
            cache_committeeMembers = new ArrayList<TQueryCommitteeMembers>();
            TQueryCommitteeMembers cacheMember = new TQueryCommitteeMembers();
            cache_committeeMembers.add(cacheMember);
        }
        // The returned list is stored as is. An absent tag 19 is allowed because the flag is
        // false.
        this.setCommitteeMembers((ArrayList<TQueryCommitteeMembers>) _is.read(cache_committeeMembers, 19, false));
        // The two fee split fields at tags 20 and 21 are optional and default to the current
        // values, like the other trailing ints.
        this.setWelfareClassFee(_is.read(this.welfareClassFee, 20, false));
        this.setCashClassFee(_is.read(this.cashClassFee, 21, false));
    }

    /**
     * Prints every field, nested school and member list included, at the given indent level in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.name, "name");
        _ds.display(this.code, "code");
        _ds.display(this.tSchool, "tSchool");
        _ds.display(this.authority, "authority");
        _ds.display(this.studentTotal, "studentTotal");
        _ds.display(this.teacherTotal, "teacherTotal");
        _ds.display(this.subject, "subject");
        _ds.display(this.year, "year");
        _ds.display(this.stid, "stid");
        _ds.display(this.type, "type");
        _ds.display(this.masterName, "masterName");
        _ds.display(this.joinverify, "joinverify");
        _ds.display(this.createType, "createType");
        _ds.display(this.childName, "childName");
        _ds.display(this.classFee, "classFee");
        _ds.display(this.masterUid, "masterUid");
        _ds.display(this.grade, "grade");
        _ds.display(this.blacklist, "blacklist");
        _ds.display(this.committeeMembers, "committeeMembers");
        _ds.display(this.welfareClassFee, "welfareClassFee");
        _ds.display(this.cashClassFee, "cashClassFee");
    }
}
