/*
 * Carries the ints flag and cid and the string uid as a JCE struct. writeTo puts them on a tagged
 * stream under tags 0, 1 and 2. readFrom reads each one back as a required field under the same
 * tag and stores it through its setter, and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqOmsExitClass extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqOmsExitClass";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqOmsExitClass";
    }

    public TReqOmsExitClass()
    {
        // These calls reassign the initializer defaults 0, 0 and "" to themselves.
        setFlag(this.flag);
        setCid(this.cid);
        setUid(this.uid);
    }

    public TReqOmsExitClass(int flag, int cid, String uid)
    {
        setFlag(flag);
        setCid(cid);
        setUid(uid);
    }

    public int getFlag()
    {
        return this.flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public int getCid()
    {
        return this.cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public String getUid()
    {
        return this.uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public boolean equals(Object o)
    {
        // Null gives false; otherwise flag, cid and uid must all match through JceUtil.equals.
        if (o == null) {
            return false;
        }
        TReqOmsExitClass t = (TReqOmsExitClass)o;
        return (
                (JceUtil.equals(this.flag, t.flag)) && 
                (JceUtil.equals(this.cid, t.cid)) && 
                (JceUtil.equals(this.uid, t.uid)));
    }

    /**
     * Returns 0 for every instance, printing a stack trace each time.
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
            // This only fires with assertions enabled; otherwise null is returned.
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Changing a tag here without changing readFrom breaks decoding of the message.
        _os.write(this.flag, 0);
        _os.write(this.cid, 1);
        _os.write(this.uid, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Passing this.flag and this.cid selects the int overload of read.
        setFlag(_is.read(this.flag, 0, true));
        setCid(_is.read(this.cid, 1, true));
        setUid(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.flag, "flag");
        _ds.display(this.cid, "cid");
        _ds.display(this.uid, "uid");
    }

    public int flag = 0;

    public int cid = 0;

    public String uid = "";
}
