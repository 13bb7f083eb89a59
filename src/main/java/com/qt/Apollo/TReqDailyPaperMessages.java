/*
 * Carries a channel id string, an int flag and a long index through Jce serialization. writeTo
 * puts them under tags 0, 1 and 2, and readFrom reads the same tags back in that order, each
 * marked required, so both sides must agree on the layout. Constructors and readFrom set values
 * through the setters, and display prints them with their field names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqDailyPaperMessages extends JceStruct implements Cloneable
{

    public TReqDailyPaperMessages()
    {
        channelId = "";
        flag = 0;
        index = 0L;
        setChannelId(channelId);
        setFlag(flag);
        setIndex(index);
    }

    /**
     * The arguments overwrite the empty and zero defaults, so passing null for channelId leaves
     * the field null.
     */
    public TReqDailyPaperMessages(String channelId, int flag, long index)
    {
        this.channelId = "";
        this.flag = 0;
        this.index = 0L;
        setChannelId(channelId);
        setFlag(flag);
        setIndex(index);
    }

    public String className()
    {
        return "Apollo.TReqDailyPaperMessages";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDailyPaperMessages";
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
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
        TReqDailyPaperMessages t = (TReqDailyPaperMessages)o;
        // Equality holds only when channelId, flag and index all match under JceUtil comparison.
        return JceUtil.equals(channelId, t.channelId) && JceUtil.equals(flag, t.flag) && JceUtil.equals(index, t.index);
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
        _os.write(channelId, 0);
        _os.write(flag, 1);
        _os.write(index, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setChannelId(_is.readString(0, true));
        // The current flag and index values act as the type hint and default for each read, and
        // the true flag makes a missing tag an error.
        setFlag(_is.read(flag, 1, true));
        setIndex(_is.read(index, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(channelId, "channelId");
        _ds.display(flag, "flag");
        _ds.display(index, "index");
    }

    public String channelId;
    public int flag;
    public long index;
}
