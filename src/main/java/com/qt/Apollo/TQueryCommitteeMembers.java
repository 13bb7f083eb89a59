/*
 * Carries five string fields (sid, name, photo, uid and relation) and serialises them to a JCE
 * stream under tags 0 to 4, in that order. readFrom decodes the same tags back in the same order
 * and treats every one as required, so a stream missing any of the five cannot be decoded into
 * this type. display prints each field with its name into a StringBuilder, in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TQueryCommitteeMembers extends JceStruct implements Cloneable
{

    public TQueryCommitteeMembers()
    {
        sid = "";
        name = "";
        photo = "";
        uid = "";
        relation = "";
    }

    /**
     * All five strings are reset to "" and then overwritten with the arguments, so the arguments
     * decide every final value, null included.
     */
    public TQueryCommitteeMembers(String sid, String name, String photo, String uid, String relation)
    {
        this.sid = "";
        this.name = "";
        this.photo = "";
        this.uid = "";
        this.relation = "";
        this.sid = sid;
        this.name = name;
        this.photo = photo;
        this.uid = uid;
        this.relation = relation;
    }

    public String className()
    {
        return "Apollo.TQueryCommitteeMembers";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TQueryCommitteeMembers";
    }

    public String getSid()
    {
        return sid;
    }

    public void setSid(String sid)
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

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getRelation()
    {
        return relation;
    }

    public void setRelation(String relation)
    {
        this.relation = relation;
    }

    /**
     * Checks the fields in tag order with JceUtil.equals and returns false at the first mismatch
     * or when the argument is null.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TQueryCommitteeMembers t = (TQueryCommitteeMembers)o;
        return JceUtil.equals(sid, t.sid) && JceUtil.equals(name, t.name) && JceUtil.equals(photo, t.photo) && JceUtil.equals(uid, t.uid) && JceUtil.equals(relation, t.relation);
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
     * Every field is written without a null check. The tag order 0 to 4 here is the layout that
     * readFrom expects.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(sid, 0);
        _os.write(name, 1);
        _os.write(photo, 2);
        _os.write(uid, 3);
        _os.write(relation, 4);
    }

    /**
     * Each readString call uses the true required flag, so none of the five fields is optional on
     * the wire.
     */
    public void readFrom(JceInputStream _is)
    {
        setSid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setPhoto(_is.readString(2, true));
        setUid(_is.readString(3, true));
        setRelation(_is.readString(4, true));
    }

    /**
     * Labels each value with its field name, so the output order follows the tag order 0 to 4.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sid, "sid");
        _ds.display(name, "name");
        _ds.display(photo, "photo");
        _ds.display(uid, "uid");
        _ds.display(relation, "relation");
    }

    public String sid;
    public String name;
    public String photo;
    public String uid;
    public String relation;
}
