/*
 * Carries four values as a JCE struct: uid, channelId, a TBanbanDailyPaperMessageBox and a long
 * pushLocation. writeTo encodes them under tags 0 to 3 in that order, and readFrom decodes the
 * same tags with the same types, each marked required. Decoding the nested message box uses a
 * prototype kept in the static cache_messageBox, which is created on the first readFrom and then
 * shared by all instances. display lists each field by name. A tag change on one side only breaks
 * decoding on the other.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqPushDailyPaperMessageBox extends JceStruct implements Cloneable
{
    public String uid = "";
    public String channelId = "";
    public TBanbanDailyPaperMessageBox messageBox = null;
    /**
     * Defaults to 0; readFrom also passes the current value to the stream as the type hint for tag
     * 3.
     */
    public long pushLocation = 0L;

    public String className()
    {
        return "Apollo.TReqPushDailyPaperMessageBox";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPushDailyPaperMessageBox";
    }

    /**
     * The setters store the field defaults again, so a new instance holds empty strings, a null
     * messageBox and 0.
     */
    public TReqPushDailyPaperMessageBox()
    {
        setUid(uid);
        setChannelId(channelId);
        setMessageBox(messageBox);
        setPushLocation(pushLocation);
    }

    public TReqPushDailyPaperMessageBox(String uid, String channelId, TBanbanDailyPaperMessageBox messageBox, long pushLocation)
    {
        setUid(uid);
        setChannelId(channelId);
        setMessageBox(messageBox);
        setPushLocation(pushLocation);
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public TBanbanDailyPaperMessageBox getMessageBox()
    {
        return messageBox;
    }

    public void setMessageBox(TBanbanDailyPaperMessageBox messageBox)
    {
        this.messageBox = messageBox;
    }

    public long getPushLocation()
    {
        return pushLocation;
    }

    public void setPushLocation(long pushLocation)
    {
        this.pushLocation = pushLocation;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TReqPushDailyPaperMessageBox t = (TReqPushDailyPaperMessageBox) o;
        // Compares all four fields with JceUtil.equals in tag order and stops at the first pair
        // that differs.
        return (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.channelId, t.channelId) && JceUtil.equals(this.messageBox, t.messageBox) && JceUtil.equals(this.pushLocation, t.pushLocation));
    }

    @Override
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy: strings and the long are copied, but the clone and this instance
            // share one messageBox object.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tags 0 to 3 here must stay in step with the tags readFrom asks for.
        _os.write(uid, 0);
        _os.write(channelId, 1);
        _os.write(messageBox, 2);
        _os.write(pushLocation, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setChannelId(_is.readString(1, true));
        // A default TBanbanDailyPaperMessageBox serves as the template the stream fills for tag 2;
        // it is built only once.
        if (null == cache_messageBox)
        {
            cache_messageBox = new TBanbanDailyPaperMessageBox();
        }
        setMessageBox((TBanbanDailyPaperMessageBox) _is.read(cache_messageBox, 2, true));
        // The long overload is chosen because pushLocation is a long, so tag 3 decodes as a long.
        setPushLocation(_is.read(pushLocation, 3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(channelId, "channelId");
        _ds.display(messageBox, "messageBox");
        _ds.display(pushLocation, "pushLocation");

    }

    /**
     * Shared decoding template for messageBox, set lazily by readFrom and never written out.
     */
    static TBanbanDailyPaperMessageBox cache_messageBox;
}
