/*
 * Carries one TNotice through the JCE tagged binary encoding. writeTo puts the notice under tag 0
 * and readFrom decodes tag 0 back, so the two tags must stay equal. readFrom passes a shared
 * static prototype, created on the first read, to tell the stream which type to build. equals
 * compares the notice through JceUtil, and display appends it under the label "notice".
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespSendNotice extends JceStruct implements Cloneable
{

    public TNotice notice;

  

    public String className()
    {
        return "Apollo.TRespSendNotice";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespSendNotice";
    }

   
    public TRespSendNotice()
    {
        this.notice = null;
        setNotice(this.notice);
    }

    public TRespSendNotice(TNotice notice)
    {
        this.notice = null;
        setNotice(notice);
    }

   
    public TNotice getNotice()
    {
        return notice;
    }

    
    public void setNotice(TNotice notice)
    {
        this.notice = notice;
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

    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o == null)
        {
            ret = false;
        } else
        {
            TRespSendNotice t = (TRespSendNotice)o;
            ret = JceUtil.equals(notice, t.notice);
        }
        return ret;
    }


    /**
     * Every instance hashes to 0. Each call also throws and catches an exception of its own and
     * prints its stack trace.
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
     * Prototype shared by all instances. It is built once on the first readFrom and is only handed
     * to the stream as a type sample.
     */
    static TNotice cache_notice;
    public void readFrom(JceInputStream _is)
    {
        if(null == cache_notice)
        {
            cache_notice = new TNotice();
        }
        // Tag 0 is required, so a stream lacking it makes the read fail instead of leaving notice
        // unchanged.
        setNotice((TNotice)_is.read(cache_notice, 0, true));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(notice, 0);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(notice, "notice");
    }

}
