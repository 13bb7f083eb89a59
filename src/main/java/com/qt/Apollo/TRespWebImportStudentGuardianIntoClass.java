/*
 * Reports two int counts, studentCount and guardianCount, as a JCE struct that writeTo emits under
 * tags 0 and 1 and readFrom reads back from the same tags as required fields. Both constructors
 * route through the setters, the no-argument one leaving both counts at 0. equals holds when both
 * counts match, clone copies fields shallowly and display prints each count under its field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespWebImportStudentGuardianIntoClass extends JceStruct implements Cloneable
{
    public int studentCount = 0;
    public int guardianCount = 0;

    public String className()
    {
        return "Apollo.TRespWebImportStudentGuardianIntoClass";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespWebImportStudentGuardianIntoClass";
    }

    public TRespWebImportStudentGuardianIntoClass()
    {
        setStudentCount(studentCount);
        setGuardianCount(guardianCount);
    }

    public TRespWebImportStudentGuardianIntoClass(int studentCount, int guardianCount)
    {
        setStudentCount(studentCount);
        setGuardianCount(guardianCount);
    }

    public int getStudentCount()
    {
        return studentCount;
    }

    public void setStudentCount(int studentCount)
    {
        this.studentCount = studentCount;
    }

    public int getGuardianCount()
    {
        return guardianCount;
    }

    public void setGuardianCount(int guardianCount)
    {
        this.guardianCount = guardianCount;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (null != o) {
            TRespWebImportStudentGuardianIntoClass t = (TRespWebImportStudentGuardianIntoClass) o;
            // For example, counts 3 and 5 equal another instance with 3 and 5 but not one with 3
            // and 4; a null argument gives false.
            ret = (JceUtil.equals(studentCount, t.studentCount) && JceUtil.equals(guardianCount, t.guardianCount));
        }
        return ret;
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(studentCount, 0);
        _os.write(guardianCount, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The existing field value serves as the default and selects the int read; both tags are
        // read as required, studentCount first so the order matches writeTo.
        studentCount = _is.read(studentCount, 0, true);
        guardianCount = _is.read(guardianCount, 1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(studentCount, "studentCount");
        _ds.display(guardianCount, "guardianCount");
    }

}
