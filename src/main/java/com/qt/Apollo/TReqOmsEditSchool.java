/*
 * Carries five request values, the ints sid, aid and isjoin and the strings name and stid, as a
 * JCE struct. writeTo puts them on a tagged stream under tags 0 to 4. readFrom takes them back
 * under the same tags and stores each one through its setter, and display prints them with their
 * field names. The tag numbers in writeTo and readFrom must stay paired.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqOmsEditSchool extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqOmsEditSchool";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqOmsEditSchool";
    }

    public TReqOmsEditSchool()
    {
        // Field initializers have already run by this point, so these calls store the defaults 0
        // and "" back unchanged.
        setSid(this.sid);
        setName(this.name);
        setAid(this.aid);
        setStid(this.stid);
        setIsjoin(this.isjoin);
    }

    public TReqOmsEditSchool(int sid, String name, int aid, String stid, int isjoin)
    {
        setSid(sid);
        setName(name);
        setAid(aid);
        setStid(stid);
        setIsjoin(isjoin);
    }

    public int getSid()
    {
        return this.sid;
    }

    public void setSid(int sid)
    {
        this.sid = sid;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getAid()
    {
        return this.aid;
    }

    public void setAid(int aid)
    {
        this.aid = aid;
    }

    public String getStid()
    {
        return this.stid;
    }

    public void setStid(String stid)
    {
        this.stid = stid;
    }

    public int getIsjoin()
    {
        return this.isjoin;
    }

    public void setIsjoin(int isjoin)
    {
        this.isjoin = isjoin;
    }

    public boolean equals(Object o)
    {
        // Null gives false; otherwise all five fields must match through JceUtil.equals.
        if (o == null) {
            return false;
        }
        TReqOmsEditSchool t = (TReqOmsEditSchool)o;
        return (
                (JceUtil.equals(this.sid, t.sid)) && 
                (JceUtil.equals(this.name, t.name)) && 
                (JceUtil.equals(this.aid, t.aid)) && 
                (JceUtil.equals(this.stid, t.stid)) && 
                (JceUtil.equals(this.isjoin, t.isjoin)));
    }

    /**
     * Every instance hashes to 0, which keeps it consistent with equals; each call also prints the
     * stack trace of an exception it throws and catches itself.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // This only fires with assertions enabled; otherwise a refused clone returns null.
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 must match readFrom exactly, or a decoder sees fields under the wrong
        // numbers.
        _os.write(this.sid, 0);
        _os.write(this.name, 1);
        _os.write(this.aid, 2);
        _os.write(this.stid, 3);
        _os.write(this.isjoin, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as required; passing the current field value selects the int overload
        // of read.
        setSid(_is.read(this.sid, 0, true));
        setName(_is.readString(1, true));
        setAid(_is.read(this.aid, 2, true));
        setStid(_is.readString(3, true));
        setIsjoin(_is.read(this.isjoin, 4, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sid, "sid");
        _ds.display(this.name, "name");
        _ds.display(this.aid, "aid");
        _ds.display(this.stid, "stid");
        _ds.display(this.isjoin, "isjoin");
    }

    public int sid = 0;

    public String name = "";

    public int aid = 0;

    public String stid = "";

    public int isjoin = 0;
}
