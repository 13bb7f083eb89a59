/*
 * A JCE struct carrying a member's code name, mobile phone and a short type value under tags 0, 1
 * and 2. writeTo emits the tags in order. readFrom reads all three as required and uses the short
 * type field to pick the short reader for tag 2.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TMemberBaseInfo extends JceStruct
    implements Cloneable
{

    /**
     * Leaves the initializer defaults in place: two empty strings and type 0.
     */
    public TMemberBaseInfo()
    {
        setCodeName(codeName);
        setMobilePhone(mobilePhone);
        setType(type);
    }

    public TMemberBaseInfo(String codeName, String mobilePhone, short type)
    {
        setCodeName(codeName);
        setMobilePhone(mobilePhone);
        setType(type);
    }

    public String className()
    {
        return "Apollo.TMemberBaseInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TMemberBaseInfo";
    }

    public String getCodeName()
    {
        return codeName;
    }

    public void setCodeName(String codeName)
    {
        this.codeName = codeName;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public short getType()
    {
        return type;
    }

    public void setType(short type)
    {
        this.type = type;
    }

    /**
     * Compares all three fields through JceUtil, so two members are equal only when code name,
     * phone and type all match.
     */
    public boolean equals(Object o)
    {
        if(o != null)
        {
            TMemberBaseInfo t = (TMemberBaseInfo)o;
            return JceUtil.equals(codeName, t.codeName) && JceUtil.equals(mobilePhone, t.mobilePhone) && JceUtil.equals(type, t.type);
        } else
        {
            return false;
        }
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
     * No null checks: the code name and phone are written as they are.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(codeName, 0);
        _os.write(mobilePhone, 1);
        _os.write(type, 2);
    }

    /**
     * Tag numbers here must stay in step with writeTo; a frame lacking any of tags 0 to 2 is
     * rejected because each read is required.
     */
    public void readFrom(JceInputStream _is)
    {
        setCodeName(_is.readString(0, true));
        setMobilePhone(_is.readString(1, true));
        setType(_is.read(type, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(codeName, "codeName");
        _ds.display(mobilePhone, "mobilePhone");
        _ds.display(type, "type");
    }

    public String codeName = "";
    public String mobilePhone = "";
    public short type = 0;
}
