/*
 * Request message carrying eight class-edit values that are serialized to and from JCE streams.
 * writeTo emits each value under tags 0 to 7, and readFrom reads them back under the same tags
 * with every tag marked required, so both methods must keep identical tag numbers and value types
 * for a message to round-trip. equals, clone and display all work over the same eight public
 * fields, which the getters and setters simply expose.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 修改班级
 * 
 */
public final class TReqEditClass extends JceStruct implements Cloneable
{
    /**
     * Returns the module-qualified name "Apollo.TReqEditClass", which differs from the Java
     * package path returned by fullClassName.
     */
    public String className() {
        return "Apollo.TReqEditClass";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqEditClass";
    }
    
    /**
     * Field initializers run before this body, so each setter only re-stores its default: empty
     * strings and zeros.
     */
    public TReqEditClass(){
        setClasscode(this.classcode);
        setName(this.name);
        setCid(this.cid);
        setSid(this.sid);
        setClasstype(this.classtype);
        setGrade(this.grade);
        setMasteruid(this.masteruid);
        setJoinverify(this.joinverify);
    }

    /**
     * Values are stored unchanged through the setters; null strings are accepted here and only
     * reach the stream when writeTo runs.
     */
    public TReqEditClass(String classcode, String name, int cid, int sid, int classtype, int grade, String masteruid, int joinverify){
        setClasscode(classcode);
        setName(name);
        setCid(cid);
        setSid(sid);
        setClasstype(classtype);
        setGrade(grade);
        setMasteruid(masteruid);
        setJoinverify(joinverify);
    }

    public String classcode = "";
    public String getClasscode() {
        return classcode;
    }
    public void setClasscode(String classcode) {
        this.classcode = classcode;
    }

    public String name = "";
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public int cid = 0;
    public int getCid() {
        return cid;
    }
    public void setCid(int cid) {
        this.cid = cid;
    }

    public int sid = 0;
    public int getSid() {
        return sid;
    }
    public void setSid(int sid) {
        this.sid = sid;
    }

    public int classtype = 0;
    public int getClasstype() {
        return classtype;
    }
    public void setClasstype(int classtype) {
        this.classtype = classtype;
    }

    public int grade = 0;
    public int getGrade() {
        return grade;
    }
    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String masteruid = "";
    public String getMasteruid() {
        return masteruid;
    }
    public void setMasteruid(String masteruid) {
        this.masteruid = masteruid;
    }

    public int joinverify = 0;
    public int getJoinverify() {
        return joinverify;
    }
    public void setJoinverify(int joinverify) {
        this.joinverify = joinverify;
    }

    /**
     * Compares the eight fields pairwise with JceUtil.equals in tag order; a null argument returns
     * false.
     */
    public boolean equals(Object myObj) {
        if (null == myObj) {
            return false;
        }
        TReqEditClass myClass = (TReqEditClass) myObj;
        return (
        JceUtil.equals(this.classcode, myClass.classcode) && JceUtil.equals(this.name, myClass.name) && JceUtil.equals(this.cid, myClass.cid) && JceUtil.equals(this.sid, myClass.sid) && JceUtil.equals(this.classtype, myClass.classtype) && JceUtil.equals(this.grade, myClass.grade) && JceUtil.equals(this.masteruid, myClass.masteruid) && JceUtil.equals(this.joinverify, myClass.joinverify) );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Because the class implements Cloneable, the catch branch is not expected to run; if it did,
     * null would be returned, and the assert fails only when assertions are enabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Tag numbers follow field declaration order; a peer decoding this message matches fields by
     * tag, so renumbering a field here breaks compatibility unless readFrom and every peer change
     * with it.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(classcode, 0);
        _os.write(name, 1);
        _os.write(cid, 2);
        _os.write(sid, 3);
        _os.write(classtype, 4);
        _os.write(grade, 5);
        _os.write(masteruid, 6);
        _os.write(joinverify, 7);
    }

    /**
     * The true flag marks each tag required, so a stream lacking any of tags 0 to 7 fails to
     * decode instead of leaving a default; for the int reads, passing the current field value
     * selects the int overload.
     */
    public void readFrom(JceInputStream _is) {
        this.setClasscode(_is.readString(0, true));
        this.setName(_is.readString(1, true));
        this.setCid(_is.read(cid, 2, true));
        this.setSid(_is.read(sid, 3, true));
        this.setClasstype(_is.read(classtype, 4, true));
        this.setGrade(_is.read(grade, 5, true));
        this.setMasteruid(_is.readString(6, true));
        this.setJoinverify(_is.read(joinverify, 7, true));
    }
    /**
     * Appends every field with its label to _os through a JceDisplayer at indent _level, in the
     * same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(classcode, "classcode");
        _ds.display(name, "name");
        _ds.display(cid, "cid");
        _ds.display(sid, "sid");
        _ds.display(classtype, "classtype");
        _ds.display(grade, "grade");
        _ds.display(masteruid, "masteruid");
        _ds.display(joinverify, "joinverify");
    }

}
