/*
 * Carries two long values, msgid under tag 0 and index under tag 1, through the JCE tagged
 * encoding. writeTo always writes both, while readFrom requires msgid but treats index as
 * optional. equals compares both fields, and display appends them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespSendZoneMsg extends JceStruct implements Cloneable
{

    public long msgid;
    public long index;

   
    public String className()
    {
        return "Apollo.TRespSendZoneMsg";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespSendZoneMsg";
    }

   
    public TRespSendZoneMsg()
    {
        this.msgid = 0L;
        this.index = 0L;
        setMsgid(this.msgid);
        setIndex(this.index);
    }

    public TRespSendZoneMsg( long msgid, long index)
    {
        this.msgid = 0L;
        this.index = 0L;
        setMsgid(msgid);
        setIndex(index);
    }

  
    public long getMsgid()
    {
        return msgid;
    }

   
    public void setMsgid(long msgid)
    {
        this.msgid = msgid;
    }

   
    public long getIndex()
    {
        return index;
    }

   
    public void setIndex(long index)
    {
        this.index = index;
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

    
    /**
     * A null argument gives false. Otherwise both longs must be equal, with msgid checked first.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o == null)
        {
            ret = false;
        } else
        {
            TRespSendZoneMsg t = (TRespSendZoneMsg)o;
            ret = JceUtil.equals(msgid, t.msgid) && JceUtil.equals(index, t.index);
        }
        return ret;
    }


    /**
     * Every instance hashes to 0. Each call also prints the stack trace of an exception it throws
     * and catches itself.
     */
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

    
    /**
     * The current field values act as defaults. If tag 1 is absent, the stream returns index
     * unchanged: a fresh object read from a stream holding only msgid 42 ends with msgid 42 and
     * index 0. A missing tag 0 makes the read fail.
     */
    public void readFrom(JceInputStream _is)
    {
        setMsgid(_is.read(msgid, 0, true));
        setIndex(_is.read(index, 1, false));
    }

    
    public void writeTo(JceOutputStream _os)
    {
        _os.write(msgid, 0);
        _os.write(index, 1);
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgid, "msgid");
        _ds.display(index, "index");
    }

}
