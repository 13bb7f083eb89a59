/*
 * Holds one audit record as a Jce struct. writeTo encodes the ten fields under tags 0 to 9, and
 * readFrom decodes them in the same order through the setters. display appends the fields by name
 * to a StringBuilder. Both constructors also route every value through the setters, so any logic
 * added to a setter applies to defaults, explicit values and decoded data alike. className returns
 * the short struct name and fullClassName the Java class name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One join-class application (audit record): who applied, to which class, the text, its status, when, and the paging index.
 */
public final class TAuditRecord extends JceStruct implements Cloneable
{
    /**
     * String fields start as empty strings rather than null, so a record made by the no-argument
     * constructor has no null string field until a setter stores one.
     */
    public String id = "";

    public String uid = "";

    public String userName = "";

    public String phone = "";

    public String photo = "";

    public int cid = 0;

    public String content = "";

    public int status = 0;

    /**
     * createTime and index are longs, written and read as long values under tags 8 and 9.
     */
    public long createTime = 0L;

    public long index = 0L;

    public String className()
    {
        return "Apollo.TAuditRecord";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TAuditRecord";
    }
    public TAuditRecord()
    {
        // Passes each default back through its setter. The values do not change, but every
        // construction path goes through the setters.
        setId(this.id);
        setUid(this.uid);
        setUserName(this.userName);
        setPhone(this.phone);
        setPhoto(this.photo);
        setCid(this.cid);
        setContent(this.content);
        setStatus(this.status);
        setCreateTime(this.createTime);
        setIndex(this.index);
    }
    public TAuditRecord(String id, String uid, String userName, String phone, String photo, int cid, String content, int status, long createTime, long index)
    {
        // Arguments are stored as given, including null strings; nothing is checked or copied.
        setId(id);
        setUid(uid);
        setUserName(userName);
        setPhone(phone);
        setPhoto(photo);
        setCid(cid);
        setContent(content);
        setStatus(status);
        setCreateTime(createTime);
        setIndex(index);
    }
    public String getId()
    {
        return this.id;
    }
    public void setId(String id)
    {
        this.id = id;
    }

    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getUserName()
    {
        return this.userName;
    }
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPhone()
    {
        return this.phone;
    }
    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getPhoto()
    {
        return this.photo;
    }
    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public int getCid()
    {
        return this.cid;
    }
    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public String getContent()
    {
        return this.content;
    }
    public void setContent(String content)
    {
        this.content = content;
    }

    public int getStatus()
    {
        return this.status;
    }
    public void setStatus(int status)
    {
        this.status = status;
    }

    public long getCreateTime()
    {
        return this.createTime;
    }
    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public long getIndex()
    {
        return this.index;
    }
    public void setIndex(long index)
    {
        this.index = index;
    }

    /**
     * Two records are equal only when all ten fields match. Strings are compared through
     * JceUtil.equals and numbers by value.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TAuditRecord t = (TAuditRecord) o;
        return (JceUtil.equals(this.id, t.id)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.userName, t.userName)) && (JceUtil.equals(this.phone, t.phone)) && (JceUtil.equals(this.photo, t.photo)) && (JceUtil.equals(this.cid, t.cid)) && (JceUtil.equals(this.content, t.content)) && (JceUtil.equals(this.status, t.status)) && (JceUtil.equals(this.createTime, t.createTime)) && (JceUtil.equals(this.index, t.index));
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
     * Object.clone gives a shallow field copy; the String fields are shared instances, which
     * cannot be changed in place.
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
        // Each field goes under a fixed tag, 0 to 9 in declaration order. readFrom uses the same
        // tags and types, so a tag or type changed in one place must change in the other and in
        // whatever decodes the bytes.
        _os.write(this.id, 0);
        _os.write(this.uid, 1);
        _os.write(this.userName, 2);
        _os.write(this.phone, 3);
        _os.write(this.photo, 4);
        _os.write(this.cid, 5);
        _os.write(this.content, 6);
        _os.write(this.status, 7);
        _os.write(this.createTime, 8);
        _os.write(this.index, 9);
    }

    public void readFrom(JceInputStream _is)
    {
        // The true argument marks each tag as required. Decoded values are stored through the
        // setters, replacing the current ones.
        setId(_is.readString(0, true));
        setUid(_is.readString(1, true));
        setUserName(_is.readString(2, true));
        setPhone(_is.readString(3, true));
        setPhoto(_is.readString(4, true));
        // this.cid is passed only to pick the int overload of read; the returned value replaces
        // it.
        setCid(_is.read(this.cid, 5, true));
        setContent(_is.readString(6, true));
        setStatus(_is.read(this.status, 7, true));
        setCreateTime(_is.read(this.createTime, 8, true));
        setIndex(_is.read(this.index, 9, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        // One JceDisplayer writes every field with its name at the indent level given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.uid, "uid");
        _ds.display(this.userName, "userName");
        _ds.display(this.phone, "phone");
        _ds.display(this.photo, "photo");
        _ds.display(this.cid, "cid");
        _ds.display(this.content, "content");
        _ds.display(this.status, "status");
        _ds.display(this.createTime, "createTime");
        _ds.display(this.index, "index");
    }
}
