/*
 * Carries a single long, aid, as a JCE struct: writeTo puts it under tag 0, readFrom takes it back
 * from tag 0 as a required field, and display prints it by name. The two name methods return fixed
 * strings, equals compares only aid, and clone makes a shallow field copy through Object.clone.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespUpdateZoneAdv extends JceStruct implements Cloneable
{
    public long aid = 0;

    public String className()
    {
        return "Apollo.TRespUpdateZoneAdv";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespUpdateZoneAdv";
    }

    public TRespUpdateZoneAdv()
    {
        setAid(aid);
    }

    public TRespUpdateZoneAdv(long aid)
    {
        setAid(aid);
    }

    public long getAid()
    {
        return aid;
    }

    public void setAid(long aid)
    {
        this.aid = aid;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (null == o) {
            ret = false;
        } else {
            TRespUpdateZoneAdv t = (TRespUpdateZoneAdv) o;
            ret = (JceUtil.equals(aid, t.aid));
        }
        return ret;
    }

    /**
     * Every instance hashes to 0; the thrown exception is caught at once and only its stack trace
     * is printed, so the call itself never throws.
     */
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(aid, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current aid is passed as the default value, and its long type selects which read
        // overload decodes tag 0.
        aid = _is.read(aid, 0, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(aid, "aid");
    }

}
