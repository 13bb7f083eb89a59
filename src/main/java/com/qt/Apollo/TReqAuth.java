/*
 * Carries six request fields for an authentication call and converts them to and from the JCE
 * tagged binary format. writeTo emits each field under a fixed tag from 0 to 5, readFrom restores
 * them from the same tags, and display renders them as labeled text. Tags 0 through 3 must be
 * present when reading, while tags 4 and 5 are optional, and a null apnsToken is left out of the
 * output entirely. Peers that read this struct depend on these tag numbers, so writeTo and
 * readFrom must keep them in step.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAuth extends JceStruct implements Cloneable
{
	/**
	 * Short name without the package prefix that fullClassName adds.
	 */
	public String className()
	{
		return "Apollo.TReqAuth";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqAuth";
	}
    /**
     * Field initializers run before this body, so each setter here stores the field's own declared
     * default again.
     */
    public TReqAuth()
    {
        setSVer(sVer);
        setNClientType(nClientType);
        setSDeviceID(sDeviceID);
        setSessionCode(sessionCode);
        setTimestamp(timestamp);
        setApnsToken(apnsToken);
    }
    public TReqAuth(String sVer, short nClientType, String sDeviceID, String sessionCode, long timestamp, String apnsToken)
    {
        setSVer(sVer);
        setNClientType(nClientType);
        setSDeviceID(sDeviceID);
        setSessionCode(sessionCode);
        setTimestamp(timestamp);
        setApnsToken(apnsToken);
    }
    public String getSVer()
    {
        return sVer;
    }
    public void setSVer(String sVer)
    {
        this.sVer = sVer;
    }
    public short getNClientType()
    {
        return nClientType;
    }
    public void setNClientType(short nClientType)
    {
        this.nClientType = nClientType;
    }
    public String getSDeviceID()
    {
        return sDeviceID;
    }
    public void setSDeviceID(String sDeviceID)
    {
        this.sDeviceID = sDeviceID;
    }
    public String getSessionCode()
    {
        return sessionCode;
    }
    public void setSessionCode(String sessionCode)
    {
        this.sessionCode = sessionCode;
    }
    public long getTimestamp()
    {
        return timestamp;
    }
    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }
    public String getApnsToken()
    {
        return apnsToken;
    }
    public void setApnsToken(String apnsToken)
    {
        this.apnsToken = apnsToken;
    }
    /**
     * True only when all six fields match pairwise under JceUtil.equals; a null argument gives
     * false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAuth t = (TReqAuth) o;
        return (JceUtil.equals(sVer, t.sVer)) && (JceUtil.equals(nClientType, t.nClientType)) && (JceUtil.equals(sDeviceID, t.sDeviceID)) && (JceUtil.equals(sessionCode, t.sessionCode)) && (JceUtil.equals(timestamp, t.timestamp)) && (JceUtil.equals(apnsToken, t.apnsToken));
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

    /**
     * Fields are written in tag order, and only apnsToken is guarded, so a null apnsToken yields
     * output carrying tags 0 to 4 alone.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(sVer, 0);
        _os.write(nClientType, 1);
        _os.write(sDeviceID, 2);
        _os.write(sessionCode, 3);
        _os.write(timestamp, 4);
        if(apnsToken != null)
            _os.write(apnsToken, 5);
    }

    /**
     * A missing tag 0 to 3 makes the decode fail because those reads are required; for tag 4 the
     * current timestamp is passed as the value kept when the tag is absent.
     */
    public void readFrom(JceInputStream _is)
    {
        setSVer(_is.readString(0, true));
        setNClientType(_is.read(nClientType, 1, true));
        setSDeviceID(_is.readString(2, true));
        setSessionCode(_is.readString(3, true));
        setTimestamp(_is.read(timestamp, 4, false));
        setApnsToken(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sVer, "sVer");
        _ds.display(nClientType, "nClientType");
        _ds.display(sDeviceID, "sDeviceID");
        _ds.display(sessionCode, "sessionCode");
        _ds.display(timestamp, "timestamp");
        _ds.display(apnsToken, "apnsToken");
    }
    public String sVer = "";
    public short nClientType = 0;
    public String sDeviceID = "";
    public String sessionCode = "";
    public long timestamp = 0L;
    public String apnsToken = "";
}
