/*
 * Carries one long, index, which writeTo writes under tag 0 and readFrom reads back as a required
 * field. equals compares only index through JceUtil.equals, and display labels the value "index".
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response to sending a chat message: the message index.
 */
public final class TRespSendChatMessage extends JceStruct implements Cloneable
{
    public long index = 0L;

    public String className()
    {
        return "Apollo.TRespSendChatMessage";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TRespSendChatMessage";
    }
    public TRespSendChatMessage()
    {
        setIndex(this.index);
    }
    public TRespSendChatMessage(long index)
    {
        setIndex(index);
    }
    public long getIndex()
    {
        return this.index;
    }
    public void setIndex(long index)
    {
        this.index = index;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespSendChatMessage t = (TRespSendChatMessage) o;
        return (JceUtil.equals(this.index, t.index));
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
    /**
     * Object.clone gives a field-by-field copy. CloneNotSupportedException cannot arise because
     * the class implements Cloneable, so the catch never runs.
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
        _os.write(this.index, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing the current index only selects the long overload of read, and the true flag
        // marks tag 0 as required.
        setIndex(_is.read(this.index, 0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.index, "index");
    }
}
