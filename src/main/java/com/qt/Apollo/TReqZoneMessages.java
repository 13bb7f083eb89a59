/*
 * Carries an int flag and a long index as a JCE struct. writeTo puts flag under tag 0 and index
 * under tag 1. readFrom reads the same two tags as required and stores them through the setters.
 * display prints both with their names. equals holds only when both fields match.
 */
package com.qt.Apollo;

public final class TReqZoneMessages extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public TReqZoneMessages()
    {
        // The default constructor only runs the setters on the fields' own defaults, so flag and
        // index start at 0.
        setFlag(flag);
        setIndex(index);
    }

    public TReqZoneMessages(int flag, long index)
    {
        setFlag(flag);
        setIndex(index);
    }

    public String className()
    {
        return "Apollo.TReqZoneMessages";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqZoneMessages";
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public long getIndex()
    {
        return index;
    }

    public void setIndex(long index)
    {
        this.index = index;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqZoneMessages t = (TReqZoneMessages)o;
        // Both values go through JceUtil.equals; for example flag 1, index 5 equals flag 1, index
        // 5 but not flag 1, index 6.
        return com.qq.taf.jce.JceUtil.equals(flag, t.flag) && com.qq.taf.jce.JceUtil.equals(index, t.index);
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
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        // The order and tag numbers here must line up with readFrom, since the reader looks fields
        // up by tag.
        _os.write(flag, 0);
        _os.write(index, 1);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // The current field value is passed along with the tag; the true flag makes both tags
        // required in the stream.
        setFlag(_is.read(flag, 0, true));
        setIndex(_is.read(index, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(flag, "flag");
        _ds.display(index, "index");
    }
    
    public int flag;
    public long index;

}
