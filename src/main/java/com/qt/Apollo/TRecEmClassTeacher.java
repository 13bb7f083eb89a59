/*
 * Groups an int cid, a name and a list of TTeacher entries into one JCE record with tags 0, 1 and
 * 2. All three are written unconditionally and read as required. Decoding the list relies on a
 * static prototype list holding one TTeacher, which is built on first use and shared by all
 * instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRecEmClassTeacher extends JceStruct implements Cloneable
{

    public TRecEmClassTeacher()
    {
        cid = 0;
        name = "";
        vTeachers = null;
    }

    /**
     * The defaults are overwritten by the arguments, so vTeachers ends up as whatever list
     * reference is passed in, null included.
     */
    public TRecEmClassTeacher(int cid, String name, ArrayList<TTeacher> vTeachers)
    {
        this.cid = 0;
        this.name = "";
        this.vTeachers = null;
        this.cid = cid;
        this.name = name;
        this.vTeachers = vTeachers;
    }

    public String className()
    {
        return "Apollo.TRecEmClassTeacher";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRecEmClassTeacher";
    }

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<TTeacher> getVTeachers()
    {
        return vTeachers;
    }

    public void setVTeachers(ArrayList<TTeacher> vTeachers)
    {
        this.vTeachers = vTeachers;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRecEmClassTeacher t = (TRecEmClassTeacher)o;
        return JceUtil.equals(cid, t.cid) && JceUtil.equals(name, t.name) && JceUtil.equals(vTeachers, t.vTeachers);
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(cid, 0);
        _os.write(name, 1);
        // The list is written with no null check, unlike the optional fields in sibling types,
        // because tag 2 is required by readFrom.
        _os.write(vTeachers, 2);
    }

    /**
     * Static and shared. Its one TTeacher element tells the stream which element type to build for
     * tag 2.
     */
    static ArrayList<TTeacher> cache_vTeachers;

    public void readFrom(JceInputStream _is)
    {
        setCid(_is.read(cid, 0, true));
        setName(_is.readString(1, true));
        // Runs only on the first decode, after which the cached prototype is reused.
        if(cache_vTeachers == null)
        {
            cache_vTeachers = new ArrayList<>();
            TTeacher teacher = new TTeacher();
            cache_vTeachers.add(teacher);
        }
        // The true flag makes tag 2 required. The raw ArrayList cast converts the stream's erased
        // return type back to the list field.
        setVTeachers((ArrayList)_is.read(cache_vTeachers, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(name, "name");
        _ds.display(vTeachers, "vTeachers");
    }

    public int cid;
    public String name;
    public ArrayList<TTeacher> vTeachers;
}
