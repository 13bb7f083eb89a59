/*
 * A JCE struct that pairs a name with a class master teacher and a list of other class teachers,
 * encoded under tags 0, 1 and 2. All three tags are read as required. writeTo and readFrom share
 * that tag layout. readFrom uses two static TTeacherItem samples, a single item and a one-element
 * list, to tell the stream which type to decode for tags 1 and 2.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TImportClassTeacherItem extends JceStruct
    implements Cloneable
{

    /**
     * Both teacher references start null; only the name gets a non-null default.
     */
    public TImportClassTeacherItem()
    {
        setName(name);
        setClassMaster(classMaster);
        setVClassTeacher(vClassTeacher);
    }

    public TImportClassTeacherItem(String name, TTeacherItem classMaster, ArrayList<TTeacherItem> vClassTeacher)
    {
        setName(name);
        setClassMaster(classMaster);
        setVClassTeacher(vClassTeacher);
    }

    public String className()
    {
        return "Apollo.TImportClassTeacherItem";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TImportClassTeacherItem";
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public TTeacherItem getClassMaster()
    {
        return classMaster;
    }

    public void setClassMaster(TTeacherItem classMaster)
    {
        this.classMaster = classMaster;
    }

    public ArrayList<TTeacherItem> getVClassTeacher()
    {
        return vClassTeacher;
    }

    public void setVClassTeacher(ArrayList<TTeacherItem> vClassTeacher)
    {
        this.vClassTeacher = vClassTeacher;
    }

    public boolean equals(Object o)
    {
        if(o != null)
        {
            TImportClassTeacherItem t = (TImportClassTeacherItem)o;
            return JceUtil.equals(name, t.name) && JceUtil.equals(classMaster, t.classMaster) && JceUtil.equals(vClassTeacher, t.vClassTeacher);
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
     * The name, class master and teacher list are written in tag order with no null checks.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(name, 0);
        _os.write(classMaster, 1);
        _os.write(vClassTeacher, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setName(_is.readString(0, true));
        // A blank TTeacherItem, made once and shared, is the type sample for tag 1.
        if(cacheClassMaster == null)
            cacheClassMaster = new TTeacherItem();
        setClassMaster((TTeacherItem)_is.read(cacheClassMaster, 1, true));
        // The list sample needs one element so the stream knows that each entry in tag 2 is a
        // TTeacherItem.
        if(cacheVClassTeacher == null)
        {
            cacheVClassTeacher = new ArrayList<>();
            TTeacherItem teacherItem = new TTeacherItem();
            cacheVClassTeacher.add(teacherItem);
        }
        setVClassTeacher((ArrayList)_is.read(cacheVClassTeacher, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(name, "name");
        _ds.display(classMaster, "classMaster");
        _ds.display(vClassTeacher, "vClassTeacher");
    }

    public String name = "";
    public TTeacherItem classMaster = null;
    public ArrayList<TTeacherItem> vClassTeacher = null;
    static TTeacherItem cacheClassMaster;
    /**
     * Both caches are static and are filled lazily by readFrom.
     */
    static ArrayList<TTeacherItem> cacheVClassTeacher;
}
