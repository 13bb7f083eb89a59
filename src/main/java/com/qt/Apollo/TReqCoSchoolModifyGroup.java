/*
 * Holds a group-change request of a gid, a new name and a list of member strings, written at JCE
 * tags 0, 1 and 2. readFrom reads those tags with the required flag set and assigns each value
 * through its setter. Decoding tag 2 needs a sample list whose one empty-string element tells the
 * stream that the elements are strings. The static cache_members is that sample; it is built on
 * the first read and then shared by every instance. display prints all three fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqCoSchoolModifyGroup extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqCoSchoolModifyGroup";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCoSchoolModifyGroup";
    }

    /**
     * Keeps the defaults; members remains null until it is set or read.
     */
    public TReqCoSchoolModifyGroup()
    {
        setGid(this.gid);
        setName(this.name);
        setMembers(this.members);
    }

    public TReqCoSchoolModifyGroup(int gid, String name, ArrayList<String> members)
    {
        setGid(gid);
        setName(name);
        setMembers(members);
    }

    public int getGid()
    {
        return this.gid;
    }

    public void setGid(int gid)
    {
        this.gid = gid;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<String> getMembers()
    {
        return this.members;
    }

    public void setMembers(ArrayList<String> members)
    {
        this.members = members;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqCoSchoolModifyGroup t = (TReqCoSchoolModifyGroup)o;
        return (JceUtil.equals(this.gid, t.gid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.members, t.members));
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

    /**
     * The copy is shallow, so the clone shares the members list with the original.
     */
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

    /**
     * The tags must match readFrom: gid at 0, name at 1, members at 2.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.gid, 0);
        _os.write(this.name, 1);
        _os.write(this.members, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setGid(_is.read(this.gid, 0, true));
        setName(_is.readString(1, true));
        // The sample is created lazily, only once per class, and is never changed afterwards.
        if (cache_members == null) {
            cache_members = new ArrayList();
            String _tmp = "";
            cache_members.add(_tmp);
        }
        // The decoded list replaces members; the cast turns the Object that read returns back into
        // a list.
        setMembers((ArrayList)_is.read(cache_members, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gid, "gid");
        _ds.display(this.name, "name");
        _ds.display(this.members, "members");
    }

    public int gid = 0;
    public String name = "";
    public ArrayList<String> members = null;
    static ArrayList<String> cache_members;
}
