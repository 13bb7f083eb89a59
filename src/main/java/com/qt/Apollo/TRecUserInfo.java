/*
 * Carries a user record of uid, name, identity, a list of TRecFamily entries, mobile phone and
 * photo, and converts it to and from JCE tagged binary form. writeTo emits the fields under tags 0
 * to 5 and readFrom reads the same tags in the same order. Tags 0 to 4 are required, while photo
 * at tag 5 is optional on both sides. display renders every field as text and equals compares all
 * six.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRecUserInfo extends JceStruct implements Cloneable
{


    public String uid = "";


    public String name = "";


    /**
     * Short value carried at tag 2.
     */
    public short identity = 0;


    /**
     * Null until set or read; readFrom fills it from tag 3.
     */
    public ArrayList<TRecFamily> vecFamily = null;


    public String mobilePhone = "";


    public String photo = "";

    public String className()
    {
        return "Apollo.TRecUserInfo";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRecUserInfo";
    }
    public TRecUserInfo ()
    {
        setUid(this.uid);
        setName(this.name);
        setIdentity(this.identity);
        setVecFamily(this.vecFamily);
        setMobilePhone(this.mobilePhone);
        setPhoto(this.photo);
    }
    public TRecUserInfo (String uid,String name,short identity,ArrayList<TRecFamily> vecFamily,String mobilePhone,String photo)
    {
        setUid(uid);
        setName(name);
        setIdentity(identity);
        setVecFamily(vecFamily);
        setMobilePhone(mobilePhone);
        setPhoto(photo);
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

    public short getIdentity()
    {
        return this.identity;
    }
    public void setIdentity(short identity)
    {
        this.identity = identity;
    }

    public ArrayList<TRecFamily> getVecFamily()
    {
        return this.vecFamily;
    }
    public void setVecFamily(ArrayList<TRecFamily> vecFamily)
    {
        this.vecFamily = vecFamily;
    }

    public String getMobilePhone()
    {
        return this.mobilePhone;
    }
    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public String getPhoto()
    {
        return this.photo;
    }
    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRecUserInfo t = (TRecUserInfo) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.identity, t.identity)) && (JceUtil.equals(this.vecFamily, t.vecFamily)) && (JceUtil.equals(this.mobilePhone, t.mobilePhone)) && (JceUtil.equals(this.photo, t.photo));
    }
    /**
     * Prints the stack trace of a newly made exception and returns 0, so all instances share one
     * hash code.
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
     * Shallow copy: the clone shares the vecFamily list with the source.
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
        _os.write(this.uid, 0);
        _os.write(this.name, 1);
        _os.write(this.identity, 2);
        _os.write(this.vecFamily, 3);
        _os.write(this.mobilePhone, 4);
        // photo is the optional field, so a null photo is left out of the stream rather than
        // written; readFrom reads tag 5 with required false to match.
        if (this.photo != null) {
            _os.write(this.photo, 5);
        }
    }
    /**
     * Shared by all instances and created on the first read; its one TRecFamily element is the
     * sample handed to the stream for decoding the tag 3 list.
     */
    static ArrayList<TRecFamily> cache_vecFamily;

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        // Passing the field selects the short overload of read, so tag 2 is decoded as a short.
        setIdentity(_is.read(this.identity, 2, true));
        if(cache_vecFamily == null) {
            cache_vecFamily = new ArrayList<TRecFamily>();
            TRecFamily tmp_cache_vecFamily;
            tmp_cache_vecFamily = new TRecFamily();
            cache_vecFamily.add(tmp_cache_vecFamily);
        }
        setVecFamily((ArrayList<TRecFamily>) _is.read(cache_vecFamily, 3, true));
        setMobilePhone(_is.readString(4, true));
        // Optional read, the counterpart of writeTo skipping a null photo.
        setPhoto(_is.readString(5, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.identity, "identity");
        _ds.display(this.vecFamily, "vecFamily");
        _ds.display(this.mobilePhone, "mobilePhone");
        _ds.display(this.photo, "photo");
    }
}
