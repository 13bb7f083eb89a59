/*
 * Carries a child-creation request as a JCE struct of six fields on tags 0 to 5: uid, name, role,
 * photo, sex and birthday. uid, name and role are always written and read as required. photo is
 * written only when non-null. sex and birthday are always written but read as optional, so a
 * reader keeps the current values of any of tags 3 to 5 that are absent.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCreateChild extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TReqCreateChild";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCreateChild";
    }

    /**
     * Seeds the strings with "" and sex and birthday with 0, then passes them through the setters.
     */
    public TReqCreateChild()
    {
        uid = "";
        name = "";
        role = "";
        photo = "";
        sex = 0;
        birthday = 0L;
        setUid(uid);
        setName(name);
        setRole(role);
        setPhoto(photo);
        setSex(sex);
        setBirthday(birthday);
    }

    /**
     * sex is a short and birthday a long, matching the field types, so no narrowing happens on
     * assignment.
     */
    public TReqCreateChild(String uid, String name, String role, String photo, short sex, long birthday)
    {
        this.uid = "";
        this.name = "";
        this.role = "";
        this.photo = "";
        this.sex = 0;
        this.birthday = 0L;
        setUid(uid);
        setName(name);
        setRole(role);
        setPhoto(photo);
        setSex(sex);
        setBirthday(birthday);
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getRole()
    {
        return role;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public short getSex()
    {
        return sex;
    }

    public void setSex(short sex)
    {
        this.sex = sex;
    }

    public long getBirthday()
    {
        return birthday;
    }

    public void setBirthday(long birthday)
    {
        this.birthday = birthday;
    }

    /**
     * Compares uid, name, role, photo, sex and birthday in order and stops at the first field that
     * differs.
     */
    @Override
	public boolean equals(Object o)
    {
    	if(null == o)
    		return false;
        TReqCreateChild t = (TReqCreateChild)o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(name, t.name) && JceUtil.equals(role, t.role) && JceUtil.equals(photo, t.photo) && JceUtil.equals(sex, t.sex) && JceUtil.equals(birthday, t.birthday));
    }

    @Override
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

    /**
     * Object.clone copies the primitive sex and birthday by value and shares the four String
     * references.
     */
    @Override
	public Object clone()
    {
        Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
        return o;
    }

    /**
     * Of the strings, only photo is skipped when null; uid, name and role are written
     * unconditionally.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(name, 1);
        _os.write(role, 2);
        if(photo != null)
            _os.write(photo, 3);
        _os.write(sex, 4);
        _os.write(birthday, 5);
    }

    /**
     * Tags 0 to 2 must be present; photo, sex and birthday are optional on read.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setRole(_is.readString(2, true));
        setPhoto(_is.readString(3, false));
        // Passes the current sex and birthday as the values to keep when their tags are missing. A
        // stream ending after tag 2 leaves both at 0 on a fresh object.
        setSex(_is.read(sex, 4, false));
        setBirthday(_is.read(birthday, 5, false));
    }

    /**
     * Appends the six fields, labelled, at the given indent level.
     */
    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(name, "name");
        _ds.display(role, "role");
        _ds.display(photo, "photo");
        _ds.display(sex, "sex");
        _ds.display(birthday, "birthday");
    }

    public String uid;
    public String name;
    public String role;
    public String photo;
    public short sex;
    public long birthday;
}
