/*
 * Holds a request with a TZoneMessage and three int fields, and converts it to and from JCE tagged
 * binary form. writeTo writes message, type, userType and region under tags 0 to 3 and always
 * includes message. readFrom reads the same tags, treating 0, 1 and 2 as required and only region
 * as optional. The static cache_message prototype is shared by every instance and is created on
 * the first readFrom call.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendZoneMessasge extends JceStruct implements Cloneable
{
    public TReqSendZoneMessasge()
    {
        message = null;
        type = 0;
        userType = 0;
        region = 0;
    }

    /**
     * The defaults are assigned and then replaced by the arguments, the same as calling each
     * setter.
     */
    public TReqSendZoneMessasge(TZoneMessage message, int type, int userType, int region)
    {
        this.message = null;
        this.type = 0;
        this.userType = 0;
        this.region = 0;
        this.message = message;
        this.type = type;
        this.userType = userType;
        this.region = region;
    }

    public TZoneMessage getMessage()
    {
        return message;
    }

    public void setMessage(TZoneMessage message)
    {
        this.message = message;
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

    public boolean equals(Object obj)
    {
        boolean result = false;
        if(null != obj)
        {
            TReqSendZoneMessasge other = (TReqSendZoneMessasge)obj;
            // All four fields must match under JceUtil.equals; a null argument gives false.
            result = JceUtil.equals(message, other.message) && JceUtil.equals(type, other.type) && JceUtil.equals(userType, other.userType) && JceUtil.equals(region, other.region);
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
        // The tag order must match readFrom, where tags 0 to 2 are required.
        os.write(message, 0);
        os.write(type, 1);
        os.write(userType, 2);
        os.write(region, 3);
    }

    /**
     * Sample TZoneMessage telling the reader which struct type tag 0 holds; it is static and built
     * lazily.
     */
    static TZoneMessage cache_message;

    public void readFrom(JceInputStream is)
    {
        if(null == cache_message)
            cache_message = new TZoneMessage();
        // A stream without tag 0, 1 or 2 makes the read fail instead of falling back to defaults.
        setMessage((TZoneMessage)is.read(cache_message, 0, true));
        setType(is.read(type, 1, true));
        setUserType(is.read(userType, 2, true));
        // Only region is optional: when tag 3 is missing, its current value is passed back, which
        // is 0 after default construction.
        setRegion(is.read(region, 3, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(message, "message");
        displayer.display(type, "type");
        displayer.display(userType, "userType");
        displayer.display(region, "region");
    }

    public String className()
    {
        return "Apollo.TReqSendZoneMessasge";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSendZoneMessasge";
    }

    public TZoneMessage message;
    public int type;
    public int userType;
    public int region;
}
