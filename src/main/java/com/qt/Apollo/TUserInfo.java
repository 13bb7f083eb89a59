/*
 * Carries a seventeen-field user profile as a JCE struct. writeTo encodes the fields under tags 0
 * to 16 in field order, and readFrom decodes the same tags. Tags 0 to 11 are read as required and
 * tags 12 to 16 as not required. writeTo leaves tags 13 and 14 out when banbanno or userdesc is
 * null, which the optional reads of those tags accept. Constructors and readFrom set the public
 * fields through the setters. A new field needs a new tag in writeTo and readFrom, and an entry in
 * equals, display, the field list and both constructors.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TUserInfo extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TUserInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TUserInfo";
    }

    public TUserInfo()
    {
        // Field initializers have already run, so these calls store the defaults again: empty
        // strings and zeros.
        setUid(uid);
        setName(name);
        setSex(sex);
        setMobilephone(mobilephone);
        setIcon(icon);
        setTeacherauth(teacherauth);
        setAddress(address);
        setSignature(signature);
        setIssmsauth(issmsauth);
        setUsertype(usertype);
        setPhoto(photo);
        setPingyin(pingyin);
        setBirthday(birthday);
        setBanbanno(banbanno);
        setUserdesc(userdesc);
        setActivetime(activetime);
        setCreationtime(creationtime);
    }

    /**
     * Takes all seventeen fields in tag order; strings are stored as given, null included, and a
     * null banbanno or userdesc is later skipped by writeTo.
     */
    public TUserInfo(String uid, String name, short sex, String mobilephone, int icon, short teacherauth, int address, String signature, short issmsauth, short usertype, String photo, String pingyin, long birthday, String banbanno, String userdesc, long activetime, long creationtime)
    {
        setUid(uid);
        setName(name);
        setSex(sex);
        setMobilephone(mobilephone);
        setIcon(icon);
        setTeacherauth(teacherauth);
        setAddress(address);
        setSignature(signature);
        setIssmsauth(issmsauth);
        setUsertype(usertype);
        setPhoto(photo);
        setPingyin(pingyin);
        setBirthday(birthday);
        setBanbanno(banbanno);
        setUserdesc(userdesc);
        setActivetime(activetime);
        setCreationtime(creationtime);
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

    public String getMobilephone()
    {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone)
    {
        this.mobilephone = mobilephone;
    }

    public int getIcon()
    {
        return icon;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    public short getTeacherauth()
    {
        return teacherauth;
    }

    public void setTeacherauth(short teacherauth)
    {
        this.teacherauth = teacherauth;
    }

    public int getAddress()
    {
        return address;
    }

    public void setAddress(int address)
    {
        this.address = address;
    }

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public short getIssmsauth()
    {
        return issmsauth;
    }

    public void setIssmsauth(short issmsauth)
    {
        this.issmsauth = issmsauth;
    }

    public short getUsertype()
    {
        return usertype;
    }

    public void setUsertype(short usertype)
    {
        this.usertype = usertype;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getPingyin()
    {
        return pingyin;
    }

    public void setPingyin(String pingyin)
    {
        this.pingyin = pingyin;
    }

    public long getBirthday()
    {
        return birthday;
    }

    public void setBirthday(long birthday)
    {
        this.birthday = birthday;
    }

    public String getBanbanno()
    {
        return banbanno;
    }

    public void setBanbanno(String banbanno)
    {
        this.banbanno = banbanno;
    }

    public String getUserdesc()
    {
        return userdesc;
    }

    public void setUserdesc(String userdesc)
    {
        this.userdesc = userdesc;
    }

    public long getActivetime()
    {
        return activetime;
    }

    public void setActivetime(long activetime)
    {
        this.activetime = activetime;
    }

    public long getCreationtime()
    {
        return creationtime;
    }

    public void setCreationtime(long creationtime)
    {
        this.creationtime = creationtime;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TUserInfo t = (TUserInfo) o;
        // Compares all seventeen fields in tag order through the JceUtil.equals overloads for
        // String, short, int and long; && stops at the first mismatch.
        return ((JceUtil.equals(this.uid, t.uid)) &&
                (JceUtil.equals(this.name, t.name)) &&
                (JceUtil.equals(this.sex, t.sex)) &&
                (JceUtil.equals(this.mobilephone, t.mobilephone)) &&
                (JceUtil.equals(this.icon, t.icon)) &&
                (JceUtil.equals(this.teacherauth, t.teacherauth)) &&
                (JceUtil.equals(this.address, t.address)) &&
                (JceUtil.equals(this.signature, t.signature)) &&
                (JceUtil.equals(this.issmsauth, t.issmsauth)) &&
                (JceUtil.equals(this.usertype, t.usertype)) &&
                (JceUtil.equals(this.photo, t.photo)) &&
                (JceUtil.equals(this.pingyin, t.pingyin)) &&
                (JceUtil.equals(this.birthday, t.birthday)) &&
                (JceUtil.equals(this.banbanno, t.banbanno)) &&
                (JceUtil.equals(this.userdesc, t.userdesc)) &&
                (JceUtil.equals(this.activetime, t.activetime)) &&
                (JceUtil.equals(this.creationtime, t.creationtime)));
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
            // Delegates to super.clone(); the caller casts the Object result back to TUserInfo.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // The assert only fires with assertions enabled; otherwise null is returned from this
            // method.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers here must stay equal to those in readFrom. For example, uid is tag 0 on both
        // sides and creationtime is tag 16.
        _os.write(uid, 0);
        _os.write(name, 1);
        _os.write(sex, 2);
        _os.write(mobilephone, 3);
        _os.write(icon, 4);
        _os.write(teacherauth, 5);
        _os.write(address, 6);
        _os.write(signature, 7);
        _os.write(issmsauth, 8);
        _os.write(usertype, 9);
        _os.write(photo, 10);
        _os.write(pingyin, 11);
        // birthday is always written, although readFrom treats tag 12 as not required.
        _os.write(birthday, 12);
        // A null banbanno produces no tag 13 at all instead of a value; readFrom reads tag 13 with
        // the required flag false, so the gap is accepted.
        if (banbanno != null) {
            _os.write(banbanno, 13);
        }
        // Same rule as banbanno: a null userdesc leaves tag 14 out of the stream.
        if (userdesc != null) {
            _os.write(userdesc, 14);
        }
        // activetime and creationtime are always written, at tags 15 and 16.
        _os.write(activetime, 15);
        _os.write(creationtime, 16);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 11 are read with the required flag set, so input lacking any of them is not
        // accepted as complete.
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        // The current sex value selects the short overload of read; icon and address below pick
        // the int overload the same way.
        setSex(_is.read(sex, 2, true));
        setMobilephone(_is.readString(3, true));
        setIcon(_is.read(icon, 4, true));
        setTeacherauth(_is.read(teacherauth, 5, true));
        setAddress(_is.read(address, 6, true));
        setSignature(_is.readString(7, true));
        setIssmsauth(_is.read(issmsauth, 8, true));
        setUsertype(_is.read(usertype, 9, true));
        setPhoto(_is.readString(10, true));
        setPingyin(_is.readString(11, true));
        // From tag 12 on, every read passes false for required; these are the tags writeTo may
        // omit or that carry no mandatory data.
        setBirthday(_is.read(birthday, 12, false));
        setBanbanno(_is.readString(13, false));
        setUserdesc(_is.readString(14, false));
        setActivetime(_is.read(activetime, 15, false));
        setCreationtime(_is.read(creationtime, 16, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Appends each of the seventeen fields with its label to _os at nesting level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(name, "name");
        _ds.display(sex, "sex");
        _ds.display(mobilephone, "mobilephone");
        _ds.display(icon, "icon");
        _ds.display(teacherauth, "teacherauth");
        _ds.display(address, "address");
        _ds.display(signature, "signature");
        _ds.display(issmsauth, "issmsauth");
        _ds.display(usertype, "usertype");
        _ds.display(photo, "photo");
        _ds.display(pingyin, "pingyin");
        _ds.display(birthday, "birthday");
        _ds.display(banbanno, "banbanno");
        _ds.display(userdesc, "userdesc");
        _ds.display(activetime, "activetime");
        _ds.display(creationtime, "creationtime");
    }

    /**
     * uid starts empty; it is the first field written and read, at tag 0.
     */
    public String uid = "";
    public String name = "";
    public short sex = (short)0;
    public String mobilephone = "";
    public int icon = 0;
    public short teacherauth = (short)0;
    public int address = 0;
    public String signature = "";
    public short issmsauth = (short)0;
    public short usertype = (short)0;
    public String photo = "";
    public String pingyin = "";
    /**
     * birthday, activetime and creationtime are longs at tags 12, 15 and 16; the code assigns them
     * no unit.
     */
    public long birthday = 0L;
    /**
     * banbanno and userdesc default to empty strings, so writeTo skips them only after they are
     * set to null.
     */
    public String banbanno = "";
    public String userdesc = "";
    public long activetime = 0L;
    public long creationtime = 0L;
}
