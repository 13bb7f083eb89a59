/*
 * Carries three strings, a device id, a phone type and a channel id, through Jce serialization.
 * writeTo emits them under tags 0, 1 and 2, and readFrom reads the same tags back as required
 * strings, so the two methods must stay in step. Constructors and readFrom assign through the
 * setters, and display prints each field under its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqDeviceActived extends JceStruct implements Cloneable
{

    public TReqDeviceActived()
    {
        sDeviceID = "";
        sPhonetype = "";
        sChannelID = "";
        setSDeviceID(sDeviceID);
        setSPhonetype(sPhonetype);
        setSChannelID(sChannelID);
    }

    /**
     * Empty-string defaults are replaced by the arguments as given, so any null argument stays
     * null in its field.
     */
    public TReqDeviceActived(String sDeviceID, String sPhonetype, String sChannelID)
    {
        this.sDeviceID = "";
        this.sPhonetype = "";
        this.sChannelID = "";
        setSDeviceID(sDeviceID);
        setSPhonetype(sPhonetype);
        setSChannelID(sChannelID);
    }

    public String className()
    {
        return "Apollo.TReqDeviceActived";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDeviceActived";
    }

    public String getSDeviceID()
    {
        return sDeviceID;
    }

    public void setSDeviceID(String sDeviceID)
    {
        this.sDeviceID = sDeviceID;
    }

    public String getSPhonetype()
    {
        return sPhonetype;
    }

    public void setSPhonetype(String sPhonetype)
    {
        this.sPhonetype = sPhonetype;
    }

    public String getSChannelID()
    {
        return sChannelID;
    }

    public void setSChannelID(String sChannelID)
    {
        this.sChannelID = sChannelID;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqDeviceActived t = (TReqDeviceActived)o;
        // All three strings must match, compared in turn through JceUtil, and the comparison stops
        // at the first mismatch.
        return JceUtil.equals(sDeviceID, t.sDeviceID) && JceUtil.equals(sPhonetype, t.sPhonetype) && JceUtil.equals(sChannelID, t.sChannelID);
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
        // Tag numbers 0 for sDeviceID, 1 for sPhonetype and 2 for sChannelID are the wire contract
        // shared with readFrom.
        _os.write(sDeviceID, 0);
        _os.write(sPhonetype, 1);
        _os.write(sChannelID, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each read is required, so a message lacking any of the three tags fails to decode.
        setSDeviceID(_is.readString(0, true));
        setSPhonetype(_is.readString(1, true));
        setSChannelID(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sDeviceID, "sDeviceID");
        _ds.display(sPhonetype, "sPhonetype");
        _ds.display(sChannelID, "sChannelID");
    }

    public String sDeviceID;
    public String sPhonetype;
    public String sChannelID;
}
