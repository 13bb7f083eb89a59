/*
 * Request message with cid, flag and studentId, encoded as JCE tags 0, 1 and 2. Unlike the first
 * two fields, studentId is optional on the wire: writeTo skips tag 2 when it is null, and readFrom
 * accepts a stream without it. equals, clone and display cover all three fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 退出班级
 * 
 */
public final class TReqExitClass extends JceStruct implements Cloneable
{
    public String className() {
        return "Apollo.TReqExitClass";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqExitClass";
    }
    
    /**
     * Defaults are re-stored: 0, 0 and the empty string.
     */
    public TReqExitClass(){
        setCid(this.cid);
        setFlag(this.flag);
        setStudentId(this.studentId);
    }

    public TReqExitClass(int cid, int flag, String studentId){
        setCid(cid);
        setFlag(flag);
        setStudentId(studentId);
    }

    public int cid = 0;
    public int getCid() {
        return cid;
    }
    public void setCid(int cid) {
        this.cid = cid;
    }

    public int flag = 0;
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String studentId = "";
    public String getStudentId() {
        return studentId;
    }
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * JceUtil.equals is applied to each of the three fields; a null argument returns false.
     */
    public boolean equals(Object myObj)
    {
        if (null == myObj) {
            return false;
        }
        TReqExitClass myClass = (TReqExitClass) myObj;
        return (
        JceUtil.equals(this.cid, myClass.cid) && JceUtil.equals(this.flag, myClass.flag) && JceUtil.equals(this.studentId, myClass.studentId) );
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
     * Cloneable is implemented, so the catch branch is not expected to run; if it did, null would
     * be returned.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(cid, 0);
        _os.write(flag, 1);
        // A null studentId leaves tag 2 out of the stream entirely, which readFrom tolerates
        // because it reads tag 2 as optional.
        if (null != studentId) {
            _os.write(studentId, 2);
        }
    }

    /**
     * cid and flag are required, while studentId is read with the required flag false, so its
     * absence does not fail the read.
     */
    public void readFrom(JceInputStream _is) {
        this.setCid(_is.read(cid, 0, true));
        this.setFlag(_is.read(flag, 1, true));
        this.setStudentId(_is.readString(2, false));
    }

    /**
     * Prints all three fields by name at indent _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(flag, "flag");
        _ds.display(studentId, "studentId");
    }

}
