/*
 * Asks for a page of posts under one topic as a JCE struct of five fields: the uid, a long
 * position index, a mode flag, an int type and the topic tagid. writeTo sends them as tags 0 to 4
 * in that order, and readFrom expects the same tags, all marked required. The struct checks none
 * of the values. For instance, flag 0 is the default, matches neither mode, and is still sent.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request for the posts of a topic (tagid) from index on; flag 1 refresh, 2 more.
 */
public final class TReqZoneMsg extends JceStruct implements Cloneable
{
    public String uid = "";

    /**
     * A long, so values beyond the int range fit, and it uses the long overloads of write and
     * read.
     */
    public long index = 0L;

    /**
     * Any int other than the two listed modes is stored and sent unchanged.
     */
    public int flag = 0;

    public int type = 0;

    public String tagid = "";

    public String className()
    {
        return "Apollo.TReqZoneMsg";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqZoneMsg";
    }
    public TReqZoneMsg()
    {
        // Reapplies the initializer values: empty strings, index 0 and flag 0.
        setUid(this.uid);
        setIndex(this.index);
        setFlag(this.flag);
        setType(this.type);
        setTagid(this.tagid);
    }
    public TReqZoneMsg(String uid, long index, int flag, int type, String tagid)
    {
        setUid(uid);
        setIndex(index);
        setFlag(flag);
        setType(type);
        setTagid(tagid);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public long getIndex()
    {
        return this.index;
    }
    public void setIndex(long index)
    {
        this.index = index;
    }

    public int getFlag()
    {
        return this.flag;
    }
    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public int getType()
    {
        return this.type;
    }
    public void setType(int type)
    {
        this.type = type;
    }

    public String getTagid()
    {
        return this.tagid;
    }
    public void setTagid(String tagid)
    {
        this.tagid = tagid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqZoneMsg t = (TReqZoneMsg) o;
        // All five fields take part, so the same topic and position with a different flag counts
        // as a different request.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.index, t.index)) && (JceUtil.equals(this.flag, t.flag)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.tagid, t.tagid));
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
        _os.write(this.uid, 0);
        _os.write(this.index, 1);
        _os.write(this.flag, 2);
        _os.write(this.type, 3);
        _os.write(this.tagid, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        // Each numeric read passes the current field only to select the long or int overload, and
        // the decoded value replaces it.
        setIndex(_is.read(this.index, 1, true));
        setFlag(_is.read(this.flag, 2, true));
        setType(_is.read(this.type, 3, true));
        setTagid(_is.readString(4, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.index, "index");
        _ds.display(this.flag, "flag");
        _ds.display(this.type, "type");
        _ds.display(this.tagid, "tagid");
    }
}
