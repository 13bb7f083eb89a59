/*
 * Returns the outcome of joining a class as a JCE struct with one string, studentId, under tag 0.
 * writeTo and readFrom both use tag 0, and the read is marked required.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response to joining a class: the student id, empty when none was made.
 */
public final class TRespJoinClass extends JceStruct implements Cloneable
{
    /**
     * Starts empty, so a fresh object reads as the case where no student id was made.
     */
    public String studentId = "";

    public String className()
    {
        return "Apollo.TRespJoinClass";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRespJoinClass";
    }
    public TRespJoinClass()
    {
        setStudentId(this.studentId);
    }
    public TRespJoinClass(String studentId)
    {
        setStudentId(studentId);
    }
    public String getStudentId()
    {
        return this.studentId;
    }
    public void setStudentId(String studentId)
    {
        this.studentId = studentId;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespJoinClass t = (TRespJoinClass) o;
        // Compares only studentId, so two replies where no id was made, both empty, are equal.
        return (JceUtil.equals(this.studentId, t.studentId));
    }
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy shares the same immutable studentId string.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.studentId, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // A decoded empty string is stored unchanged, so it keeps meaning that no id was made.
        setStudentId(_is.readString(0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.studentId, "studentId");
    }
}
