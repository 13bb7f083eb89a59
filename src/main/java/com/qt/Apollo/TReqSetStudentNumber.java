/*
 * Pairs two strings as JCE tags 0 and 1. Both are always written and both are required on read, so
 * the peer must send each one. equals matches both strings, clone makes a shallow copy, and
 * display prints the strings in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetStudentNumber extends JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TReqSetStudentNumber";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqSetStudentNumber";
    }

    /**
     * Both strings start empty, so a default instance still has values for tags 0 and 1.
     */
    public TReqSetStudentNumber() {
        studentUid = "";
        studentNumber = "";
    }

    /**
     * Arguments are stored unchanged through the setters.
     */
    public TReqSetStudentNumber(String studentUid, String studentNumber) {
        setStudentUid(studentUid);
        setStudentNumber(studentNumber);
    }

    public String studentUid;

    public String getStudentUid() {
        return studentUid;
    }

    public void setStudentUid(String studentUid) {
        this.studentUid = studentUid;
    }

    public String studentNumber;

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqSetStudentNumber t = (TReqSetStudentNumber) o;
        // Equal only when both strings match under JceUtil.equals.
        return (JceUtil.equals(this.studentUid, t.studentUid)
                && JceUtil.equals(this.studentNumber, t.studentNumber)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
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
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers and order here must match those in readFrom.
        _os.write(studentUid, 0);
        _os.write(studentNumber, 1);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are required, so if either tag is missing the stream raises an error.
        this.setStudentUid(_is.readString(0, true));
        this.setStudentNumber(_is.readString(1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Output follows tag order.
        _ds.display(studentUid, "studentUid");
        _ds.display(studentNumber, "studentNumber");
    }

}
