/*
 * Holds one user profile record and encodes it to, and decodes it from, a JCE stream, using
 * numeric tags 0 to 8 in field order. writeTo and readFrom must agree on the tag of every field.
 * Tags 0 to 6 are always written and are read as required. userdesc (7) and vLabels (8) are
 * written only when non-null and are read as optional. Decoding the label list relies on a static
 * one-element prototype list that all instances share, and display prints every field by name into
 * a StringBuilder.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TProFileUserInfo extends JceStruct implements Cloneable
{

    public TProFileUserInfo()
    {
        uid = "";
        name = "";
        sex = 0;
        identity = 0;
        teacherauth = 0;
        address = "";
        photo = "";
        userdesc = "";
        vLabels = null;
    }

    /**
     * Each field is first reset to its default and then overwritten by its argument, so every
     * value passed in wins, null included. A null userdesc or vLabels is simply left out by
     * writeTo.
     */
    public TProFileUserInfo(String uid, String name, short sex, int identity, short teacherauth, String address, String photo, String userdesc, ArrayList<TUserLabel> vLabels)
    {
        this.uid = "";
        this.name = "";
        this.sex = 0;
        this.identity = 0;
        this.teacherauth = 0;
        this.address = "";
        this.photo = "";
        this.userdesc = "";
        this.vLabels = null;
        this.uid = uid;
        this.name = name;
        this.sex = sex;
        this.identity = identity;
        this.teacherauth = teacherauth;
        this.address = address;
        this.photo = photo;
        this.userdesc = userdesc;
        this.vLabels = vLabels;
    }

    public String className()
    {
        return "Apollo.TProFileUserInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TProFileUserInfo";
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

    public short getSex()
    {
        return sex;
    }

    public void setSex(short sex)
    {
        this.sex = sex;
    }

    public int getIdentity()
    {
        return identity;
    }

    public void setIdentity(int identity)
    {
        this.identity = identity;
    }

    public short getTeacherauth()
    {
        return teacherauth;
    }

    public void setTeacherauth(short teacherauth)
    {
        this.teacherauth = teacherauth;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getUserdesc()
    {
        return userdesc;
    }

    public void setUserdesc(String userdesc)
    {
        this.userdesc = userdesc;
    }

    public ArrayList<TUserLabel> getVLabels()
    {
        return vLabels;
    }

    public void setVLabels(ArrayList<TUserLabel> vLabels)
    {
        this.vLabels = vLabels;
    }

    /**
     * Compares all nine fields through JceUtil.equals in declaration order and stops at the first
     * mismatch. A null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TProFileUserInfo t = (TProFileUserInfo)o;
        return JceUtil.equals(uid, t.uid) && JceUtil.equals(name, t.name) && JceUtil.equals(sex, t.sex) && JceUtil.equals(identity, t.identity) && JceUtil.equals(teacherauth, t.teacherauth) && JceUtil.equals(address, t.address) && JceUtil.equals(photo, t.photo) && JceUtil.equals(userdesc, t.userdesc) && JceUtil.equals(vLabels, t.vLabels);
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
     * The tag numbers here are the wire contract with readFrom. Renumbering one side alone makes a
     * decoded record pick up the wrong values or fail on a required tag.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(name, 1);
        _os.write(sex, 2);
        _os.write(identity, 3);
        _os.write(teacherauth, 4);
        _os.write(address, 5);
        _os.write(photo, 6);
        // Only tags 7 and 8 are guarded. The strings and primitives at tags 0 to 6 are passed to
        // the stream as they are.
        if(userdesc != null)
            _os.write(userdesc, 7);
        if(vLabels != null)
            _os.write(vLabels, 8);
    }

    /**
     * Lazily built by the first readFrom call and then reused by every instance. Its single
     * TUserLabel element tells the stream which element type to decode for tag 8.
     */
    static ArrayList<TUserLabel> cache_vLabels;

    /**
     * Reads the fields in the same tag order that writeTo uses, and sets each one through its
     * setter. The true flag on tags 0 to 6 marks them as required, and the false flag on 7 and 8
     * marks them optional.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        // The current field value is passed in to fix the decoded type as short. For example, if
        // tag 2 carries 1, sex becomes 1.
        setSex(_is.read(sex, 2, true));
        setIdentity(_is.read(identity, 3, true));
        setTeacherauth(_is.read(teacherauth, 4, true));
        setAddress(_is.readString(5, true));
        setPhoto(_is.readString(6, true));
        setUserdesc(_is.readString(7, false));
        // The prototype is created only once. Later reads see a non-null cache and skip straight
        // to the decode.
        if(cache_vLabels == null)
        {
            cache_vLabels = new ArrayList<>();
            TUserLabel userLabel = new TUserLabel();
            cache_vLabels.add(userLabel);
        }
        // The raw ArrayList cast is needed because the stream's generic read returns the
        // prototype's erased type.
        setVLabels((ArrayList)_is.read(cache_vLabels, 8, false));
    }

    /**
     * Prints every field, including the optional ones, even when they are null.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(name, "name");
        _ds.display(sex, "sex");
        _ds.display(identity, "identity");
        _ds.display(teacherauth, "teacherauth");
        _ds.display(address, "address");
        _ds.display(photo, "photo");
        _ds.display(userdesc, "userdesc");
        _ds.display(vLabels, "vLabels");
    }

    public String uid;
    public String name;
    public short sex;
    public int identity;
    public short teacherauth;
    public String address;
    public String photo;
    public String userdesc;
    public ArrayList<TUserLabel> vLabels;
}
