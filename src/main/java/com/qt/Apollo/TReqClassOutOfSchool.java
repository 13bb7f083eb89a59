/*
 * Holds a request made of a class code string, a cid and an sid, and serializes them at JCE tags
 * 0, 1 and 2 in that order. readFrom reads the same three tags, each with the required flag set,
 * and routes each value through its setter. All three tags are always written, and none is treated
 * as optional on either side. The string and int fields start at the empty string and 0. display
 * prints the three fields by name for logging.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqClassOutOfSchool extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqClassOutOfSchool";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqClassOutOfSchool";
    }

    /**
     * Runs the defaults through the setters, so a new instance holds "", 0 and 0.
     */
    public TReqClassOutOfSchool()
    {
        setClasscode(this.classcode);
        setCid(this.cid);
        setSid(this.sid);
    }

    public TReqClassOutOfSchool(String classcode, int cid, int sid)
    {
        setClasscode(classcode);
        setCid(cid);
        setSid(sid);
    }

    public String getClasscode()
    {
        return this.classcode;
    }

    public void setClasscode(String classcode)
    {
        this.classcode = classcode;
    }

    public int getCid()
    {
        return this.cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public int getSid()
    {
        return this.sid;
    }

    public void setSid(int sid)
    {
        this.sid = sid;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqClassOutOfSchool t = (TReqClassOutOfSchool)o;
        return (JceUtil.equals(this.classcode, t.classcode)) && (JceUtil.equals(this.cid, t.cid)) && (JceUtil.equals(this.sid, t.sid));
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow, but every field is either a primitive or an immutable string, so
     * changing the copy's fields does not affect the original.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * The tag order here must match readFrom: classcode at 0, cid at 1, sid at 2.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.classcode, 0);
        _os.write(this.cid, 1);
        _os.write(this.sid, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setClasscode(_is.readString(0, true));
        // The current cid value selects the int overload of read for tag 1.
        setCid(_is.read(this.cid, 1, true));
        setSid(_is.read(this.sid, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.classcode, "classcode");
        _ds.display(this.cid, "cid");
        _ds.display(this.sid, "sid");
    }

    public String classcode = "";
    public int cid = 0;
    public int sid = 0;
}
