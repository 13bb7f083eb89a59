/*
 * Holds a zone-message request made of a sender id, a TZoneMsgContent body, a description string,
 * two ints and a long publishTime, and converts it to and from JCE tagged binary form. writeTo
 * emits the six fields under tags 0 to 5 in declaration order. readFrom reads each of them back as
 * required, so a stream missing any of these tags fails to decode. The static cache_content
 * prototype is shared by all instances, is built on the first readFrom call, and tells the reader
 * which struct type tag 1 holds.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendZoneMsg extends JceStruct implements Cloneable
{
    public TReqSendZoneMsg()
    {
        senderId = "";
        content = null;
        describe = "";
        openStatus = 0;
        location = 0;
        publishTime = 0L;
    }

    /**
     * Each field is set to its default and then to the argument, so a null string passed in
     * replaces the empty-string default.
     */
    public TReqSendZoneMsg(String senderId, TZoneMsgContent content, String describe, int openStatus, int location, long publishTime)
    {
        this.senderId = "";
        this.content = null;
        this.describe = "";
        this.openStatus = 0;
        this.location = 0;
        this.publishTime = 0L;
        this.senderId = senderId;
        this.content = content;
        this.describe = describe;
        this.openStatus = openStatus;
        this.location = location;
        this.publishTime = publishTime;
    }

    public String getSenderId()
    {
        return senderId;
    }

    public void setSenderId(String senderId)
    {
        this.senderId = senderId;
    }

    public TZoneMsgContent getContent()
    {
        return content;
    }

    public void setContent(TZoneMsgContent content)
    {
        this.content = content;
    }

    public String getDescribe()
    {
        return describe;
    }

    public void setDescribe(String describe)
    {
        this.describe = describe;
    }

    public int getOpenStatus()
    {
        return openStatus;
    }

    public void setOpenStatus(int openStatus)
    {
        this.openStatus = openStatus;
    }

    public int getLocation()
    {
        return location;
    }

    public void setLocation(int location)
    {
        this.location = location;
    }

    public long getPublishTime()
    {
        return publishTime;
    }

    public void setPublishTime(long publishTime)
    {
        this.publishTime = publishTime;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if(null != obj)
        {
            TReqSendZoneMsg other = (TReqSendZoneMsg)obj;
            // All six fields must match under JceUtil.equals, compared in tag order; a null
            // argument gives false.
            result = JceUtil.equals(senderId, other.senderId) && JceUtil.equals(content, other.content) && JceUtil.equals(describe, other.describe) && JceUtil.equals(openStatus, other.openStatus) && JceUtil.equals(location, other.location) && JceUtil.equals(publishTime, other.publishTime);
        }
        return result;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream os)
    {
        // Every field is written without a check, and readFrom requires all six tags, so leaving a
        // write out here breaks decoding on the other side.
        os.write(senderId, 0);
        os.write(content, 1);
        os.write(describe, 2);
        os.write(openStatus, 3);
        os.write(location, 4);
        os.write(publishTime, 5);
    }

    /**
     * Prototype for tag 1, shared across instances and created lazily by readFrom.
     */
    static TZoneMsgContent cache_content;

    public void readFrom(JceInputStream is)
    {
        // Strings are read through readString rather than the generic read; because required is
        // true, a missing tag raises an error instead of yielding a default.
        setSenderId(is.readString(0, true));
        if(null == cache_content)
            cache_content = new TZoneMsgContent();
        setContent((TZoneMsgContent)is.read(cache_content, 1, true));
        setDescribe(is.readString(2, true));
        setOpenStatus(is.read(openStatus, 3, true));
        setLocation(is.read(location, 4, true));
        // Passing the long field selects the long read overload, which matches the long written
        // under tag 5.
        setPublishTime(is.read(publishTime, 5, true));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(senderId, "senderId");
        displayer.display(content, "content");
        displayer.display(describe, "describe");
        displayer.display(openStatus, "openStatus");
        displayer.display(location, "location");
        displayer.display(publishTime, "publishTime");
    }

    public String className()
    {
        return "Apollo.TReqSendZoneMsg";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSendZoneMsg";
    }

    public String senderId;
    public TZoneMsgContent content;
    public String describe;
    public int openStatus;
    public int location;
    public long publishTime;
}
