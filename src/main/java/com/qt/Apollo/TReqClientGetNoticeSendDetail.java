/*
 * Holds a request with a single notice id string, which is written to and read from JCE tag 0.
 * readFrom reads that tag with the required flag set and stores the value through setNoticeid.
 * equals compares only noticeid. display prints the field under its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqClientGetNoticeSendDetail extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqClientGetNoticeSendDetail";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqClientGetNoticeSendDetail";
    }

    /**
     * Routes the empty-string default through the setter, so noticeid stays "".
     */
    public TReqClientGetNoticeSendDetail()
    {
        setNoticeid(this.noticeid);
    }

    public TReqClientGetNoticeSendDetail(String noticeid)
    {
        setNoticeid(noticeid);
    }

    public String getNoticeid()
    {
        return this.noticeid;
    }

    public void setNoticeid(String noticeid)
    {
        this.noticeid = noticeid;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqClientGetNoticeSendDetail t = (TReqClientGetNoticeSendDetail)o;
        return JceUtil.equals(this.noticeid, t.noticeid);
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
     * The copy is shallow; it shares the noticeid string, which is immutable.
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
     * Tag 0 here must match the tag readFrom reads.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.noticeid, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // readString takes no type hint, unlike the numeric reads, because the method itself fixes
        // the type to String.
        setNoticeid(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.noticeid, "noticeid");
    }

    public String noticeid = "";
}
