/*
 * Carries an int cid, an int flag and a list of member id strings through Jce serialization under
 * tags 0, 1 and 2. writeTo and readFrom use the same tags in the same order. readFrom relies on a
 * shared static prototype list to learn the element type of the list tag. Constructors and
 * readFrom assign through the setters, and display prints all three fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqDeleteClassMember extends JceStruct implements Cloneable
{

    public TReqDeleteClassMember()
    {
        cid = 0;
        flag = 0;
        vMemberIds = null;
        setCid(cid);
        setFlag(flag);
        setVMemberIds(vMemberIds);
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to it
     * show through this object.
     */
    public TReqDeleteClassMember(int cid, int flag, ArrayList<String> vMemberIds)
    {
        this.cid = 0;
        this.flag = 0;
        this.vMemberIds = null;
        setCid(cid);
        setFlag(flag);
        setVMemberIds(vMemberIds);
    }

    public String className()
    {
        return "Apollo.TReqDeleteClassMember";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDeleteClassMember";
    }

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public ArrayList<String> getVMemberIds()
    {
        return vMemberIds;
    }

    public void setVMemberIds(ArrayList<String> vMemberIds)
    {
        this.vMemberIds = vMemberIds;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqDeleteClassMember t = (TReqDeleteClassMember)o;
        return JceUtil.equals(cid, t.cid) && JceUtil.equals(flag, t.flag) && JceUtil.equals(vMemberIds, t.vMemberIds);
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(cid, 0);
        _os.write(flag, 1);
        _os.write(vMemberIds, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setCid(_is.read(cid, 0, true));
        setFlag(_is.read(flag, 1, true));
        // The prototype list is built lazily on the first read and then shared by all instances;
        // its single empty string tells the reader that the list holds strings.
        if(cache_vMemberIds == null)
        {
            cache_vMemberIds = new ArrayList<String>();
            String _tmp = "";
            cache_vMemberIds.add(_tmp);
        }
        // Reads tag 2 as a required list shaped like the prototype, and the raw cast hands the
        // decoded list to the typed setter.
        setVMemberIds((ArrayList)_is.read(cache_vMemberIds, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(flag, "flag");
        _ds.display(vMemberIds, "vMemberIds");
    }

    public int cid;
    public int flag;
    public ArrayList<String> vMemberIds;
    /**
     * A static prototype for decoding tag 2, shared across instances and null until the first
     * readFrom.
     */
    static ArrayList<String> cache_vMemberIds;
}
