/*
 * Carries an update of a user's profile as a JCE struct: the uid, a change flag, and five profile
 * values, which are name, photo, sex, address and desc. writeTo always writes all seven fields as
 * tags 0 to 6, whatever flag says, and readFrom requires all seven back. A sender must therefore
 * fill the unchanged fields too, at least with their defaults. The flag bits and the tag numbers
 * follow different orders: photo is bit 1 but tag 3, while name is bit 2 and also tag 2. No method
 * here reads flag or skips a field by it.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request setting personal info; flag tells the field changed (1 photo, 2 name, 4 sex, 8 address, 16 desc).
 */
public final class TReqSetPersonalInfo extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * A bitmask over the changed fields. For example, 2 | 4 = 6 marks name and sex, and 1 + 2 + 4
     * + 8 + 16 = 31 marks all five.
     */
    public int flag = 0;

    public String name = "";

    public String photo = "";

    /**
     * Kept as a short, so it uses the short overloads of write and read on the wire.
     */
    public short sex = (short) 0;

    /**
     * A number rather than text, and the struct gives no meaning to its values.
     */
    public int address = 0;

    public String desc = "";

    public String className()
    {
        return "Apollo.TReqSetPersonalInfo";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSetPersonalInfo";
    }
    public TReqSetPersonalInfo()
    {
        setUid(this.uid);
        // Reapplies the initializer values, so a fresh object has flag 0, with no field marked as
        // changed.
        setFlag(this.flag);
        setName(this.name);
        setPhoto(this.photo);
        setSex(this.sex);
        setAddress(this.address);
        setDesc(this.desc);
    }
    public TReqSetPersonalInfo(String uid, int flag, String name, String photo, short sex, int address, String desc)
    {
        setUid(uid);
        setFlag(flag);
        setName(name);
        setPhoto(photo);
        setSex(sex);
        setAddress(address);
        setDesc(desc);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public int getFlag()
    {
        return this.flag;
    }
    public void setFlag(int flag)
    {
        this.flag = flag;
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

    public short getSex()
    {
        return this.sex;
    }
    public void setSex(short sex)
    {
        this.sex = sex;
    }

    public int getAddress()
    {
        return this.address;
    }
    public void setAddress(int address)
    {
        this.address = address;
    }

    public String getDesc()
    {
        return this.desc;
    }
    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqSetPersonalInfo t = (TReqSetPersonalInfo) o;
        // Compares all seven fields including flag, so two updates with the same values but
        // different flags are not equal.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.flag, t.flag)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.photo, t.photo)) && (JceUtil.equals(this.sex, t.sex)) && (JceUtil.equals(this.address, t.address)) && (JceUtil.equals(this.desc, t.desc));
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
        // Writes every field in tag order, regardless of which bits flag sets.
        _os.write(this.uid, 0);
        _os.write(this.flag, 1);
        _os.write(this.name, 2);
        _os.write(this.photo, 3);
        _os.write(this.sex, 4);
        _os.write(this.address, 5);
        _os.write(this.desc, 6);
    }

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        // Each numeric read passes the current field only to pick the matching int or short
        // overload, and the result replaces the field.
        setFlag(_is.read(this.flag, 1, true));
        setName(_is.readString(2, true));
        setPhoto(_is.readString(3, true));
        setSex(_is.read(this.sex, 4, true));
        setAddress(_is.read(this.address, 5, true));
        setDesc(_is.readString(6, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        // Prints all seven fields under their names, including those that flag leaves unmarked.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.flag, "flag");
        _ds.display(this.name, "name");
        _ds.display(this.photo, "photo");
        _ds.display(this.sex, "sex");
        _ds.display(this.address, "address");
        _ds.display(this.desc, "desc");
    }
}
