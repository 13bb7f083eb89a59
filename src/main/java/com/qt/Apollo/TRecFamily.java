/*
 * Describes a person by uid, name, role, a short main value, mobilePhone and photo, and maps these
 * to JCE tags 0 to 5 in that order. The first five are always written and are read as required.
 * photo alone is optional: it is written only when non-null and read with the optional flag.
 * display prints all six fields by name into a StringBuilder.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRecFamily extends JceStruct implements Cloneable
{

    public TRecFamily()
    {
        uid = "";
        name = "";
        role = "";
        main = 0;
        mobilePhone = "";
        photo = "";
    }

    /**
     * Defaults are set first and then replaced by the arguments, so the final state comes entirely
     * from the parameters.
     */
    public TRecFamily(String uid, String name, String role, short main, String mobilePhone, String photo)
    {
        this.uid = "";
        this.name = "";
        this.role = "";
        this.main = 0;
        this.mobilePhone = "";
        this.photo = "";
        this.uid = uid;
        this.name = name;
        this.role = role;
        this.main = main;
        this.mobilePhone = mobilePhone;
        this.photo = photo;
    }

    public String className()
    {
        return "Apollo.TRecFamily";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRecFamily";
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

    public short getMain()
    {
        return main;
    }

    public void setMain(short main)
    {
        this.main = main;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    /**
     * Compares the six fields in tag order with JceUtil.equals, returning false on the first
     * mismatch or on a null argument.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRecFamily t = (TRecFamily)o;
        return JceUtil.equals(uid, t.uid) && JceUtil.equals(name, t.name) && JceUtil.equals(role, t.role) && JceUtil.equals(main, t.main) && JceUtil.equals(mobilePhone, t.mobilePhone) && JceUtil.equals(photo, t.photo);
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
     * Tags 0 to 4 are emitted unconditionally. Only photo at tag 5 is skipped when null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(name, 1);
        _os.write(role, 2);
        _os.write(main, 3);
        _os.write(mobilePhone, 4);
        // When photo is null, tag 5 is simply absent from the stream, which readFrom tolerates
        // because it reads tag 5 as optional.
        if(photo != null)
            _os.write(photo, 5);
    }

    /**
     * Reads in the same tag order as writeTo. Only tag 5 uses the false, optional flag.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setRole(_is.readString(2, true));
        // The current main value is passed to fix the decoded type as short. For example, a value
        // of 1 at tag 3 sets main to 1.
        setMain(_is.read(main, 3, true));
        setMobilePhone(_is.readString(4, true));
        setPhoto(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(name, "name");
        _ds.display(role, "role");
        _ds.display(main, "main");
        _ds.display(mobilePhone, "mobilePhone");
        _ds.display(photo, "photo");
    }

    public String uid;
    public String name;
    public String role;
    /**
     * Stored as a short and encoded at tag 3.
     */
    public short main;
    public String mobilePhone;
    public String photo;
}
