/*
 * Carries the strings mid, phoneOruid and channelId and the int type as a JCE struct. writeTo puts
 * them on a tagged stream under tags 0 to 3 in that field order. readFrom reads each one back as a
 * required field under the same tag and stores it through its setter, and display prints them by
 * name. The tag of each field must match in both methods.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqOmsToZoneBanBanDailypaper extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqOmsToZoneBanBanDailypaper";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqOmsToZoneBanBanDailypaper";
    }

    public TReqOmsToZoneBanBanDailypaper()
    {
        // The initializers have already set these defaults, so the calls change nothing.
        setMid(this.mid);
        setType(this.type);
        setPhoneOruid(this.phoneOruid);
        setChannelId(this.channelId);
    }

    public TReqOmsToZoneBanBanDailypaper(String mid, int type, String phoneOruid, String channelId)
    {
        setMid(mid);
        setType(type);
        setPhoneOruid(phoneOruid);
        setChannelId(channelId);
    }

    public String getMid()
    {
        return this.mid;
    }

    public void setMid(String mid)
    {
        this.mid = mid;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getPhoneOruid()
    {
        return this.phoneOruid;
    }

    public void setPhoneOruid(String phoneOruid)
    {
        this.phoneOruid = phoneOruid;
    }

    public String getChannelId()
    {
        return this.channelId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public boolean equals(Object o)
    {
        // Null gives false; otherwise all four fields must match through JceUtil.equals.
        if (o == null) {
            return false;
        }
        TReqOmsToZoneBanBanDailypaper t = (TReqOmsToZoneBanBanDailypaper)o;
        return (
                (JceUtil.equals(this.mid, t.mid)) && 
                (JceUtil.equals(this.type, t.type)) && 
                (JceUtil.equals(this.phoneOruid, t.phoneOruid)) && 
                (JceUtil.equals(this.channelId, t.channelId)));
    }

    /**
     * Returns 0 for every instance, so equal objects hash alike; each call prints a stack trace.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // This only fires with assertions enabled; otherwise null is returned.
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // type sits at tag 1, between the strings mid and phoneOruid, and readFrom must read it
        // there as an int.
        _os.write(this.mid, 0);
        _os.write(this.type, 1);
        _os.write(this.phoneOruid, 2);
        _os.write(this.channelId, 3);
    }

    public void readFrom(JceInputStream _is) {
        setMid(_is.readString(0, true));
        // Passing this.type selects the int overload of read.
        setType(_is.read(this.type, 1, true));
        setPhoneOruid(_is.readString(2, true));
        setChannelId(_is.readString(3, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mid, "mid");
        _ds.display(this.type, "type");
        _ds.display(this.phoneOruid, "phoneOruid");
        _ds.display(this.channelId, "channelId");
    }

    /**
     * The fields default to empty strings and 0 until a setter or readFrom replaces them.
     */
    public String mid = "";

    public int type = 0;

    public String phoneOruid = "";

    public String channelId = "";
}
