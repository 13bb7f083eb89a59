/*
 * Carries a notice acknowledgement request made of a notice id, a uid, a tag id and an integer
 * flag, and converts it to and from JCE tagged binary form. writeTo emits the four fields under
 * tags 0 to 3 in declaration order and readFrom reads the same tags back, every one required. A
 * field added to one method must be added to the other under the same tag. display renders all
 * fields and equals compares all four.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAckNoticeStatus extends JceStruct implements Cloneable
{


    public String noticeid = "";


    public String uid = "";


    public String tagid = "";


    public int flag = 0;

    public String className()
    {
        return "Apollo.TReqAckNoticeStatus";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqAckNoticeStatus";
    }
    public TReqAckNoticeStatus ()
    {
        setNoticeid(this.noticeid);
        setUid(this.uid);
        setTagid(this.tagid);
        setFlag(this.flag);
    }
    public TReqAckNoticeStatus (String noticeid,String uid,String tagid,int flag)
    {
        setNoticeid(noticeid);
        setUid(uid);
        setTagid(tagid);
        setFlag(flag);
    }
    public String getNoticeid()
    {
        return this.noticeid;
    }
    public void setNoticeid(String noticeid)
    {
        this.noticeid = noticeid;
    }

    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getTagid()
    {
        return this.tagid;
    }
    public void setTagid(String tagid)
    {
        this.tagid = tagid;
    }

    public int getFlag()
    {
        return this.flag;
    }
    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    /**
     * Compares field by field through JceUtil.equals, so two requests built separately with the
     * same four values are equal.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAckNoticeStatus t = (TReqAckNoticeStatus) o;
        return (JceUtil.equals(this.noticeid, t.noticeid)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.tagid, t.tagid)) && (JceUtil.equals(this.flag, t.flag));
    }
    /**
     * Prints the stack trace of a newly made exception and returns 0, so all instances share one
     * hash code.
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
     * Object.clone copies the four fields; they are strings and an int, so no mutable object is
     * shared with the source.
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
        _os.write(this.noticeid, 0);
        _os.write(this.uid, 1);
        _os.write(this.tagid, 2);
        _os.write(this.flag, 3);
    }

    /**
     * Every tag is read as required, in the same 0 to 3 order that writeTo uses.
     */
    public void readFrom(JceInputStream _is)
    {
        setNoticeid(_is.readString(0, true));
        setUid(_is.readString(1, true));
        setTagid(_is.readString(2, true));
        setFlag(_is.read(this.flag, 3, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.noticeid, "noticeid");
        _ds.display(this.uid, "uid");
        _ds.display(this.tagid, "tagid");
        _ds.display(this.flag, "flag");
    }
}
