/*
 * Holds one follower of a child as a Jce struct of four string fields: uid, name, photo and role.
 * writeTo encodes them under tags 0 to 3, and readFrom decodes them in that order through the
 * setters. display appends each field by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A user who follows a child: uid ("-1" marks the local add entry), name, photo and role (relation to the child).
 */
public final class TChildFocusUser extends JceStruct implements Cloneable
{
    /**
     * All four fields are strings that default to empty, including role, which is stored as text
     * rather than as a numeric code.
     */
    public String uid = "";

    public String name = "";

    public String photo = "";

    public String role = "";

    public String className()
    {
        return "Apollo.TChildFocusUser";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TChildFocusUser";
    }
    public TChildFocusUser()
    {
        // Stores the defaults back through the setters, leaving them unchanged.
        setUid(this.uid);
        setName(this.name);
        setPhoto(this.photo);
        setRole(this.role);
    }
    public TChildFocusUser(String uid, String name, String photo, String role)
    {
        // Values are stored as given with no check, so any uid string is accepted, including the
        // marker named in the class comment.
        setUid(uid);
        setName(name);
        setPhoto(photo);
        setRole(role);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getName()
    {
        return this.name;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public String getPhoto()
    {
        return this.photo;
    }
    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getRole()
    {
        return this.role;
    }
    public void setRole(String role)
    {
        this.role = role;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TChildFocusUser t = (TChildFocusUser) o;
        // Equal only when uid, name, photo and role all match, so two entries with the same uid
        // but different roles are not equal.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.photo, t.photo)) && (JceUtil.equals(this.role, t.role));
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
        // Object.clone copies the four string references, which is enough because strings cannot
        // change.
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
        // Tags 0 to 3 follow declaration order. readFrom reads the same tags as strings, so both
        // methods must change together.
        _os.write(this.uid, 0);
        _os.write(this.name, 1);
        _os.write(this.photo, 2);
        _os.write(this.role, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each tag is read as a required string and passed to its setter.
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setPhoto(_is.readString(2, true));
        setRole(_is.readString(3, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        // The printed labels match the field names.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.photo, "photo");
        _ds.display(this.role, "role");
    }
}
