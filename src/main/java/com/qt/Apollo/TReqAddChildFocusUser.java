/*
 * Carries a request naming a child uid, a mobile phone number and a role, and converts it to and
 * from JCE tagged binary form. writeTo emits the three strings under tags 0, 1 and 2, and readFrom
 * reads them back in that order, each one required. display and equals cover all three strings.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAddChildFocusUser extends JceStruct implements Cloneable
{


    public String childUid = "";


    public String mobilephone = "";


    public String role = "";

    public String className()
    {
        return "Apollo.TReqAddChildFocusUser";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqAddChildFocusUser";
    }
    /**
     * Reassigns the empty-string defaults through the setters, so a fresh request writes three
     * empty strings rather than nulls.
     */
    public TReqAddChildFocusUser ()
    {
        setChildUid(this.childUid);
        setMobilephone(this.mobilephone);
        setRole(this.role);
    }
    public TReqAddChildFocusUser (String childUid,String mobilephone,String role)
    {
        setChildUid(childUid);
        setMobilephone(mobilephone);
        setRole(role);
    }
    public String getChildUid()
    {
        return this.childUid;
    }
    public void setChildUid(String childUid)
    {
        this.childUid = childUid;
    }

    public String getMobilephone()
    {
        return this.mobilephone;
    }
    public void setMobilephone(String mobilephone)
    {
        this.mobilephone = mobilephone;
    }

    public String getRole()
    {
        return this.role;
    }
    public void setRole(String role)
    {
        this.role = role;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAddChildFocusUser t = (TReqAddChildFocusUser) o;
        return (JceUtil.equals(this.childUid, t.childUid)) && (JceUtil.equals(this.mobilephone, t.mobilephone)) && (JceUtil.equals(this.role, t.role));
    }
    /**
     * Prints the stack trace of a newly made exception and returns 0 for every instance.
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
     * Object.clone copies the three string references into the new instance.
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
    /**
     * Tag numbers here must match those in readFrom; for example, role written at tag 2 is read
     * back by readString(2, true).
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.childUid, 0);
        _os.write(this.mobilephone, 1);
        _os.write(this.role, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setChildUid(_is.readString(0, true));
        setMobilephone(_is.readString(1, true));
        setRole(_is.readString(2, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.childUid, "childUid");
        _ds.display(this.mobilephone, "mobilephone");
        _ds.display(this.role, "role");
    }
}
