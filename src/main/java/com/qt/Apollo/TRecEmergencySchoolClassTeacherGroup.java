/*
 * Represents a group identified by an int sid and a name, holding a list of TRecEmClassTeacher
 * records. All three fields are encoded under JCE tags 0, 1 and 2 and are required on read.
 * Decoding the list calls into TRecEmClassTeacher.readFrom for each element, which in turn decodes
 * its own TTeacher list, giving a two-level nested structure. A static prototype list, built once,
 * supplies the element type for that decode.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRecEmergencySchoolClassTeacherGroup extends JceStruct implements Cloneable
{

    public TRecEmergencySchoolClassTeacherGroup()
    {
        sid = 0;
        name = "";
        vEmClassTeacher = null;
    }

    /**
     * Each argument replaces the field's default. Passing null for vEmClassTeacher stores null.
     */
    public TRecEmergencySchoolClassTeacherGroup(int sid, String name, ArrayList<TRecEmClassTeacher> vEmClassTeacher)
    {
        this.sid = 0;
        this.name = "";
        this.vEmClassTeacher = null;
        this.sid = sid;
        this.name = name;
        this.vEmClassTeacher = vEmClassTeacher;
    }

    public String className()
    {
        return "Apollo.TRecEmergencySchoolClassTeacherGroup";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRecEmergencySchoolClassTeacherGroup";
    }

    public int getSid()
    {
        return sid;
    }

    public void setSid(int sid)
    {
        this.sid = sid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<TRecEmClassTeacher> getVEmClassTeacher()
    {
        return vEmClassTeacher;
    }

    public void setVEmClassTeacher(ArrayList<TRecEmClassTeacher> vEmClassTeacher)
    {
        this.vEmClassTeacher = vEmClassTeacher;
    }

    /**
     * Equal when sid, name and the whole nested list all match under JceUtil.equals. The
     * comparison stops at the first field that differs.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRecEmergencySchoolClassTeacherGroup t = (TRecEmergencySchoolClassTeacherGroup)o;
        return JceUtil.equals(sid, t.sid) && JceUtil.equals(name, t.name) && JceUtil.equals(vEmClassTeacher, t.vEmClassTeacher);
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
     * The nested list is written as tag 2 without a null check, matching the required read of tag
     * 2 in readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(sid, 0);
        _os.write(name, 1);
        _os.write(vEmClassTeacher, 2);
    }

    /**
     * Shared by all instances of this type. Its single default TRecEmClassTeacher serves only as a
     * type sample for decoding tag 2.
     */
    static ArrayList<TRecEmClassTeacher> cache_vEmClassTeacher;

    public void readFrom(JceInputStream _is)
    {
        setSid(_is.read(sid, 0, true));
        setName(_is.readString(1, true));
        // The first decode populates the prototype, and later decodes reuse it.
        if(cache_vEmClassTeacher == null)
        {
            cache_vEmClassTeacher = new ArrayList<>();
            TRecEmClassTeacher emClassTeacher = new TRecEmClassTeacher();
            cache_vEmClassTeacher.add(emClassTeacher);
        }
        // Each element of the decoded list is a full TRecEmClassTeacher, decoded with its own
        // required tags 0 to 2.
        setVEmClassTeacher((ArrayList)_is.read(cache_vEmClassTeacher, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sid, "sid");
        _ds.display(name, "name");
        _ds.display(vEmClassTeacher, "vEmClassTeacher");
    }

    public int sid;
    public String name;
    public ArrayList<TRecEmClassTeacher> vEmClassTeacher;
}
