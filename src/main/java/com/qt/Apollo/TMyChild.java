/*
 * Encodes a record of eight fields in tag order 0 through 7: the strings uid, name, photo and
 * role, a short sex, a long birthday, a list of TMyChildClass elements and an int age. writeTo
 * emits every field except a null vClasses list, and readFrom requires tags 0 to 5 while treating
 * tags 6 and 7 as optional. Decoding the list depends on a static one-element sample list, built
 * on the first read and shared by all instances, so readFrom must run before that cache exists.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Jce Struct: Apollo::TMyChild
 */
public final class TMyChild extends JceStruct implements Cloneable
{
    /**
     *@return (String)Apollo.TMyChild className
     */
    public String className()
    {
        return "Apollo.TMyChild";
    }
    /**
     *@return (String)com.qt.Apollo.TMyChild className
     */
    public String fullClassName()
    {
        return "com.qt.Apollo.TMyChild";
    }

    public String uid = "";
    public String name = "";
    public String photo = "";
    /**
     * sex:=MALE, =FEMALE, =UNKNOWN
     */
    public short sex = 0;
    public long birthday = 0;
    public String role = "";
    /**
     * Starts null and stays null unless set; while it is null, writeTo skips tag 6.
     */
    public ArrayList<TMyChildClass> vClasses;
    public int age = 0;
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
    public String getPhoto()
    {
        return photo;
    }
    public void setPhoto(String photo)
    {
        this.photo = photo;
    }
    /**
     * sex:=MALE, =FEMALE, =UNKNOWN
     * @return (short)sex :=MALE, =FEMALE, =UNKNOWN
     */
    public short getSex()
    {
        return sex;
    }
    /**
     * sex:=MALE, =FEMALE, =UNKNOWN
     * @param sex :=MALE, =FEMALE, =UNKNOWN
     */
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
    public String getRole()
    {
        return role;
    }
    public void setRole(String role)
    {
        this.role = role;
    }
    public ArrayList<TMyChildClass> getVClasses()
    {
        return vClasses;
    }
    public void setVClasses(ArrayList<TMyChildClass> vClasses)
    {
        this.vClasses = vClasses;
    }
    public int getAge()
    {
        return age;
    }
    public void setAge(int age)
    {
        this.age = age;
    }
    /**
     * Passes each default through its setter, so the strings stay empty, the numbers stay 0 and
     * vClasses stays null.
     */
    public TMyChild()
    {
        setUid(this.uid);
        setName(this.name);
        setPhoto(this.photo);
        setSex(this.sex);
        setBirthday(this.birthday);
        setRole(this.role);
        setVClasses(this.vClasses);
        setAge(this.age);
    }
    /**
     * Arguments follow tag order 0 to 7; the list argument is stored by reference through its
     * setter, not copied.
     */
    public TMyChild(String uid, String name, String photo, short sex, long birthday, String role, ArrayList<TMyChildClass> vClasses, int age)
    {
        setUid(uid);
        setName(name);
        setPhoto(photo);
        setSex(sex);
        setBirthday(birthday);
        setRole(role);
        setVClasses(vClasses);
        setAge(age);
    }
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument is cast directly, and all eight fields must match, including
        // vClasses compared through JceUtil.equals.
        TMyChild t = (TMyChild) o;
        return (JceUtil.equals(uid, t.uid)
                && JceUtil.equals(name, t.name)
                && JceUtil.equals(photo, t.photo)
                && JceUtil.equals(sex, t.sex)
                && JceUtil.equals(birthday, t.birthday)
                && JceUtil.equals(role, t.role)
                && JceUtil.equals(vClasses, t.vClasses)
                && JceUtil.equals(age, t.age));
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
    /**
     * Delegates to the superclass clone; the catch branch returns null if cloning is refused.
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
            assert false; // never happen
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(name, 1);
        _os.write(photo, 2);
        _os.write(sex, 3);
        _os.write(birthday, 4);
        _os.write(role, 5);
        // Tag 6 is written only for a non-null list, which is why readFrom treats it as optional;
        // an empty but non-null list is still written.
        if (null != vClasses)
        {
            _os.write(vClasses, 6);
        }
        _os.write(age, 7);
    }
    /**
     * Static, so it is shared by every instance and built only once; it serves purely as a type
     * template passed to the reader for tag 6.
     */
    static java.util.ArrayList<com.qt.Apollo.TMyChildClass> cache_vClasses;
    public void readFrom(JceInputStream _is)
    {
        // Tags 0, 1, 2 and 5 are read as required strings, while tags 3 and 4 pass the current sex
        // and birthday in and cast the result back to short and long.
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setPhoto(_is.readString(2, true));
        setSex((short) _is.read(sex, 3, true));
        setBirthday((long) _is.read(birthday, 4, true));
        setRole(_is.readString(5, true));
        if (null == cache_vClasses)
        {
            // sample element tells the reader which element type to decode
            cache_vClasses = new ArrayList<TMyChildClass>();
            TMyChildClass sampleClass = new TMyChildClass();
            cache_vClasses.add(sampleClass);
        }
        // Optional tag 6 is read using the sample list as a template, and the result is cast
        // unchecked back to a TMyChildClass list.
        setVClasses((ArrayList<TMyChildClass>) _is.read(cache_vClasses, 6, false));
        // Age at tag 7 is optional as well, with the current age passed in, so a stream without
        // this tag is not rejected for lacking it.
        setAge((int) _is.read(age, 7, false));
    }
    /**
     * Appends all eight fields by name in tag order at the given nesting level; vClasses is passed
     * in even when it is null.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(name, "name");
        _ds.display(photo, "photo");
        _ds.display(sex, "sex");
        _ds.display(birthday, "birthday");
        _ds.display(role, "role");
        _ds.display(vClasses, "vClasses");
        _ds.display(age, "age");
    }

}
