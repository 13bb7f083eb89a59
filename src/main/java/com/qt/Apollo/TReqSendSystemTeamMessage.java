/*
 * Holds a request made of a TNotice and three int fields, and converts it to and from the JCE
 * tagged binary format. writeTo puts each field under a fixed numeric tag: Message under 0, type
 * under 1, userType under 2 and region under 3. readFrom pulls the fields back by those same tags,
 * so the two methods must change together. Every tag is optional on read, and a null Message is
 * simply left out on write. The static cache_Message is shared by all instances and is created on
 * the first readFrom call.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendSystemTeamMessage extends JceStruct implements Cloneable
{
    public TReqSendSystemTeamMessage()
    {
        Message = null;
        type = 0;
        userType = 0;
        region = 0;
    }

    /**
     * The fields are first reset to their defaults and then overwritten with the arguments, so the
     * result is the same as setting all four through the setters.
     */
    public TReqSendSystemTeamMessage(TNotice Message, int type, int userType, int region)
    {
        this.Message = null;
        this.type = 0;
        this.userType = 0;
        this.region = 0;
        this.Message = Message;
        this.type = type;
        this.userType = userType;
        this.region = region;
    }

    public TNotice getMessage()
    {
        return Message;
    }

    public void setMessage(TNotice Message)
    {
        this.Message = Message;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getUserType()
    {
        return userType;
    }

    public void setUserType(int userType)
    {
        this.userType = userType;
    }

    public int getRegion()
    {
        return region;
    }

    public void setRegion(int region)
    {
        this.region = region;
    }

    /**
     * Two requests are equal when all four fields match under JceUtil.equals; a null argument
     * gives false.
     */
    public boolean equals(Object obj)
    {
        boolean result = false;
        if(null != obj)
        {
            TReqSendSystemTeamMessage other = (TReqSendSystemTeamMessage)obj;
            result = JceUtil.equals(Message, other.Message) && JceUtil.equals(type, other.type) && JceUtil.equals(userType, other.userType) && JceUtil.equals(region, other.region);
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
        // Skipping a null Message leaves tag 0 out of the stream, which readFrom accepts because
        // it reads that tag as optional.
        if(null != Message)
            os.write(Message, 0);
        os.write(type, 1);
        os.write(userType, 2);
        os.write(region, 3);
    }

    /**
     * Sample TNotice handed to the reader to say which struct type tag 0 holds; it is static, so
     * one instance serves every readFrom call.
     */
    static TNotice cache_Message;

    public void readFrom(JceInputStream is)
    {
        if(null == cache_Message)
            cache_Message = new TNotice();
        setMessage((TNotice)is.read(cache_Message, 0, false));
        // Each primitive read is given the field's current value, which the stream hands back when
        // the tag is absent, so a missing tag keeps the constructor default of 0.
        setType(is.read(type, 1, false));
        setUserType(is.read(userType, 2, false));
        setRegion(is.read(region, 3, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(Message, "Message");
        displayer.display(type, "type");
        displayer.display(userType, "userType");
        displayer.display(region, "region");
    }

    public String className()
    {
        return "Apollo.TReqSendSystemTeamMessage";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSendSystemTeamMessage";
    }

    public TNotice Message;
    public int type;
    public int userType;
    public int region;
}
