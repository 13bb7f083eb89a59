/*
 * A JCE struct for one student-guardian row to import: a class code, a student name, one mobile
 * phone and a list of further phone numbers, encoded under tags 0 to 3. writeTo and readFrom must
 * agree on those tags and types, and all four are read as required. readFrom uses a static
 * one-element string list as the element-type sample for tag 3; it is built on first use and
 * shared by all instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TImportClassStudentGuardianItem extends JceStruct
    implements Cloneable
{

    /**
     * Re-applies the field initializers, which leaves three empty strings and a null phone list.
     */
    public TImportClassStudentGuardianItem()
    {
        setClasscode(classcode);
        setStudentName(studentName);
        setMobilePhone(mobilePhone);
        setVMobilePhones(vMobilePhones);
    }

    /**
     * The setter stores the list by reference, so later changes the caller makes to it show
     * through this struct.
     */
    public TImportClassStudentGuardianItem(String classcode, String studentName, String mobilePhone, ArrayList<String> vMobilePhones)
    {
        setClasscode(classcode);
        setStudentName(studentName);
        setMobilePhone(mobilePhone);
        setVMobilePhones(vMobilePhones);
    }

    public String className()
    {
        return "Apollo.TImportClassStudentGuardianItem";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TImportClassStudentGuardianItem";
    }

    public String getClasscode()
    {
        return classcode;
    }

    public void setClasscode(String classcode)
    {
        this.classcode = classcode;
    }

    public String getStudentName()
    {
        return studentName;
    }

    public void setStudentName(String studentName)
    {
        this.studentName = studentName;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public ArrayList<String> getVMobilePhones()
    {
        return vMobilePhones;
    }

    public void setVMobilePhones(ArrayList<String> vMobilePhones)
    {
        this.vMobilePhones = vMobilePhones;
    }

    public boolean equals(Object o)
    {
        if(o != null)
        {
            TImportClassStudentGuardianItem t = (TImportClassStudentGuardianItem)o;
            return JceUtil.equals(classcode, t.classcode) && JceUtil.equals(studentName, t.studentName) && JceUtil.equals(mobilePhone, t.mobilePhone) && JceUtil.equals(vMobilePhones, t.vMobilePhones);
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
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
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * All four tags are written without null checks, in ascending tag order to match readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(classcode, 0);
        _os.write(studentName, 1);
        _os.write(mobilePhone, 2);
        _os.write(vMobilePhones, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        setClasscode(_is.readString(0, true));
        setStudentName(_is.readString(1, true));
        setMobilePhone(_is.readString(2, true));
        // The sample list holds one empty string so the stream can read tag 3 as a list of
        // strings.
        if(cacheVMobilePhones == null)
        {
            cacheVMobilePhones = new ArrayList<>();
            cacheVMobilePhones.add("");
        }
        // The list decoded from tag 3 replaces whatever list the struct held before.
        setVMobilePhones((ArrayList)_is.read(cacheVMobilePhones, 3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(classcode, "classcode");
        _ds.display(studentName, "studentName");
        _ds.display(mobilePhone, "mobilePhone");
        _ds.display(vMobilePhones, "vMobilePhones");
    }

    public String classcode = "";
    public String studentName = "";
    public String mobilePhone = "";
    public ArrayList<String> vMobilePhones = null;
    /**
     * A static sample shared by all instances, created on the first readFrom call.
     */
    static ArrayList<String> cacheVMobilePhones;
}
