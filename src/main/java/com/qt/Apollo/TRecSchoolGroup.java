/*
 * Carries a school-group record of an integer sid, a name and a list of TClass entries, and
 * converts it to and from JCE tagged binary form. writeTo emits the three fields under tags 0, 1
 * and 2, and readFrom reads the same tags back in the same order, all marked required, so the two
 * methods must change together. display renders every field as text and equals compares all three.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRecSchoolGroup extends JceStruct implements Cloneable
{


    public int sid = 0;


    public String name = "";


    /**
     * Null by default; readFrom replaces it with the list decoded from tag 2.
     */
    public ArrayList<TClass> vClass = null;

    public String className()
    {
        return "Apollo.TRecSchoolGroup";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRecSchoolGroup";
    }
    /**
     * Routes the default field values through the setters, so a later change to a setter also
     * applies to new empty instances.
     */
    public TRecSchoolGroup ()
    {
        setSid(this.sid);
        setName(this.name);
        setVClass(this.vClass);
    }
    public TRecSchoolGroup (int sid,String name,ArrayList<TClass> vClass)
    {
        setSid(sid);
        setName(name);
        setVClass(vClass);
    }
    public int getSid()
    {
        return this.sid;
    }
    public void setSid(int sid)
    {
        this.sid = sid;
    }

    public String getName()
    {
        return this.name;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<TClass> getVClass()
    {
        return this.vClass;
    }
    public void setVClass(ArrayList<TClass> vClass)
    {
        this.vClass = vClass;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRecSchoolGroup t = (TRecSchoolGroup) o;
        return (JceUtil.equals(this.sid, t.sid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.vClass, t.vClass));
    }
    /**
     * Prints the stack trace of a newly made exception and returns 0, so every instance, equal or
     * not, shares one hash code.
     */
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
    /**
     * Object.clone copies field references, so the clone and the source share the same vClass
     * list.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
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
        _os.write(this.sid, 0);
        _os.write(this.name, 1);
        _os.write(this.vClass, 2);
    }
    /**
     * Built once on the first readFrom and then reused by every instance; its single TClass
     * element is the sample the stream is given for decoding the tag 2 list.
     */
    static ArrayList<TClass> cache_vClass;

    public void readFrom(JceInputStream _is)
    {
        setSid(_is.read(this.sid, 0, true));
        setName(_is.readString(1, true));
        if(cache_vClass == null) {
            cache_vClass = new ArrayList<TClass>();
            TClass tmp_cache_vClass;
            tmp_cache_vClass = new TClass();
            cache_vClass.add(tmp_cache_vClass);
        }
        setVClass((ArrayList<TClass>) _is.read(cache_vClass, 2, true));

    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sid, "sid");
        _ds.display(this.name, "name");
        _ds.display(this.vClass, "vClass");
    }
}
