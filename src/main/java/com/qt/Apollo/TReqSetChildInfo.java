/*
 * Holds a request with seven fields (uid, flag, photo, name, sex, role and birthday) and converts
 * it to and from JCE tagged binary form. writeTo writes them under tags 0 to 6 in that order.
 * readFrom reads all seven back as required tags, so the writer and the reader must keep the same
 * numbering. It needs no static prototype, because every field is a string or a primitive.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetChildInfo extends JceStruct implements Cloneable
{
    public TReqSetChildInfo()
    {
        uid = "";
        flag = 0;
        photo = "";
        name = "";
        sex = 0;
        role = "";
        birthday = 0L;
    }

    /**
     * The defaults are assigned and then replaced by the arguments; sex is taken as a short to
     * match its field.
     */
    public TReqSetChildInfo(String uid, int flag, String photo, String name, short sex, String role, long birthday)
    {
        this.uid = "";
        this.flag = 0;
        this.photo = "";
        this.name = "";
        this.sex = 0;
        this.role = "";
        this.birthday = 0L;
        this.uid = uid;
        this.flag = flag;
        this.photo = photo;
        this.name = name;
        this.sex = sex;
        this.role = role;
        this.birthday = birthday;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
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

    public String getRole()
    {
        return role;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public long getBirthday()
    {
        return birthday;
    }

    public void setBirthday(long birthday)
    {
        this.birthday = birthday;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if(null != obj)
        {
            TReqSetChildInfo other = (TReqSetChildInfo)obj;
            // All seven fields must match under JceUtil.equals; a null argument gives false.
            result = JceUtil.equals(uid, other.uid) && JceUtil.equals(flag, other.flag) && JceUtil.equals(photo, other.photo) && JceUtil.equals(name, other.name) && JceUtil.equals(sex, other.sex) && JceUtil.equals(role, other.role) && JceUtil.equals(birthday, other.birthday);
        }
        return result;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(uid, 0);
        os.write(flag, 1);
        os.write(photo, 2);
        os.write(name, 3);
        // sex is a short, so the short write overload is used, and readFrom must keep passing a
        // short to read it back.
        os.write(sex, 4);
        os.write(role, 5);
        os.write(birthday, 6);
    }

    public void readFrom(JceInputStream is)
    {
        // Each string uses readString with required set to true, so a stream missing tag 0, 2, 3
        // or 5 fails to decode.
        setUid(is.readString(0, true));
        setFlag(is.read(flag, 1, true));
        setPhoto(is.readString(2, true));
        setName(is.readString(3, true));
        // Passing the short field picks the short read overload, so the value goes into sex
        // without a cast.
        setSex(is.read(sex, 4, true));
        setRole(is.readString(5, true));
        // Passing the long birthday selects the long read overload, which matches the long written
        // under tag 6.
        setBirthday(is.read(birthday, 6, true));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(uid, "uid");
        displayer.display(flag, "flag");
        displayer.display(photo, "photo");
        displayer.display(name, "name");
        displayer.display(sex, "sex");
        displayer.display(role, "role");
        displayer.display(birthday, "birthday");
    }

    public String className()
    {
        return "Apollo.TReqSetChildInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSetChildInfo";
    }

    public String uid;
    public int flag;
    public String photo;
    public String name;
    public short sex;
    public String role;
    public long birthday;
}
