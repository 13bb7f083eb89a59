/*
 * Holds a group-creation request of six fields: sid, name, creater, type, category and a list of
 * member strings. writeTo writes them at JCE tags 0 to 5 in declaration order, and readFrom reads
 * the same tags back, each with the required flag set, passing every value through its setter.
 * Decoding the list needs a sample element to tell the stream its element type. The static
 * cache_members supplies that sample, holding a list with one empty string, and it is built the
 * first time any instance reads. display prints all six fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqCoSchoolCreateGroup extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqCoSchoolCreateGroup";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCoSchoolCreateGroup";
    }

    /**
     * Passes the defaults through the setters; members starts as null here rather than as an empty
     * list.
     */
    public TReqCoSchoolCreateGroup()
    {
        setSid(this.sid);
        setName(this.name);
        setCreater(this.creater);
        setType(this.type);
        setCategory(this.category);
        setMembers(this.members);
    }

    /**
     * Stores the given members list itself, so later changes by the caller to that list show up in
     * this request.
     */
    public TReqCoSchoolCreateGroup(int sid, String name, String creater, int type, int category, ArrayList<String> members)
    {
        setSid(sid);
        setName(name);
        setCreater(creater);
        setType(type);
        setCategory(category);
        setMembers(members);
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

    public String getCreater()
    {
        return this.creater;
    }

    public void setCreater(String creater)
    {
        this.creater = creater;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getCategory()
    {
        return this.category;
    }

    public void setCategory(int category)
    {
        this.category = category;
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
        TReqCoSchoolCreateGroup t = (TReqCoSchoolCreateGroup)o;
        return (JceUtil.equals(this.sid, t.sid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.creater, t.creater)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.category, t.category)) && (JceUtil.equals(this.members, t.members));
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
     * Object.clone is shallow, so the clone and the original share the same members list; adding a
     * member through one is seen by the other.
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
     * The tag numbers 0 to 5 must stay the same as in readFrom, or fields would be decoded into
     * the wrong setters.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.sid, 0);
        _os.write(this.name, 1);
        _os.write(this.creater, 2);
        _os.write(this.type, 3);
        _os.write(this.category, 4);
        _os.write(this.members, 5);
    }

    public void readFrom(JceInputStream _is)
    {
        setSid(_is.read(this.sid, 0, true));
        setName(_is.readString(1, true));
        setCreater(_is.readString(2, true));
        setType(_is.read(this.type, 3, true));
        setCategory(_is.read(this.category, 4, true));
        // The sample list is built once and then reused by every later read, for every instance of
        // this class.
        if (cache_members == null) {
            cache_members = new ArrayList();
            String _tmp = "";
            cache_members.add(_tmp);
        }
        // The list the stream returns becomes members; the cast is needed because read returns the
        // type of the sample argument as an Object.
        setMembers((ArrayList)_is.read(cache_members, 5, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sid, "sid");
        _ds.display(this.name, "name");
        _ds.display(this.creater, "creater");
        _ds.display(this.type, "type");
        _ds.display(this.category, "category");
        _ds.display(this.members, "members");
    }

    public int sid = 0;
    public String name = "";
    public String creater = "";
    public int type = 0;
    public int category = 0;
    /**
     * Stays null until set or read.
     */
    public ArrayList<String> members = null;
    /**
     * Shared by all instances; it serves only as an element-type sample for decoding and does not
     * hold real members.
     */
    static ArrayList<String> cache_members;
}
