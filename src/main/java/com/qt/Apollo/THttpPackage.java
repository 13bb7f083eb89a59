/*
 * A packet header for the JCE binary protocol: a version string, client type, uid, command id,
 * sequence number, raw payload bytes and a token. writeTo encodes these under tags 0 to 6, and
 * readFrom decodes them back by the same tags. The two methods must keep tag numbers and types in
 * step, since each field is identified on the wire by its tag. Tags 0 to 5 are read as required
 * and tag 6, the token, as optional, which matches writeTo leaving out a null token. display
 * renders the same fields as text, and readFrom uses one static byte-array sample shared by all
 * instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 包头
 */
public final class THttpPackage extends JceStruct implements Cloneable
{

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds those
     * defaults: empty strings, zeros and a null payload.
     */
    public THttpPackage()
    {
        setSVer(sVer);
        setNClientType(nClientType);
        setUid(uid);
        setNCMDID(nCMDID);
        setISequence(iSequence);
        setVecData(vecData);
        setSToken(sToken);
    }

    /**
     * Stores the arguments as given; the setters assign the payload array and strings by
     * reference.
     */
    public THttpPackage(String sVer, short nClientType, String uid, int nCMDID, long iSequence, byte vecData[], String sToken)
    {
        setSVer(sVer);
        setNClientType(nClientType);
        setUid(uid);
        setNCMDID(nCMDID);
        setISequence(iSequence);
        setVecData(vecData);
        setSToken(sToken);
    }

    /**
     * Short struct name without the Java package prefix; fullClassName returns the
     * package-qualified form.
     */
    public String className()
    {
        return "Apollo.THttpPackage";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.THttpPackage";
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

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public int getNCMDID()
    {
        return nCMDID;
    }

    public void setNCMDID(int nCMDID)
    {
        this.nCMDID = nCMDID;
    }

    public long getISequence()
    {
        return iSequence;
    }

    public void setISequence(long iSequence)
    {
        this.iSequence = iSequence;
    }

    public byte[] getVecData()
    {
        return vecData;
    }

    public void setVecData(byte vecData[])
    {
        this.vecData = vecData;
    }

    public String getSToken()
    {
        return sToken;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    public boolean equals(Object o)
    {
        if(o != null)
        {
            THttpPackage t = (THttpPackage)o;
            // Two packages are equal only when all seven fields match, including the payload and
            // the token.
            return JceUtil.equals(sVer, t.sVer) && JceUtil.equals(nClientType, t.nClientType) && JceUtil.equals(uid, t.uid) && JceUtil.equals(nCMDID, t.nCMDID) && JceUtil.equals(iSequence, t.iSequence) && JceUtil.equals(vecData, t.vecData) && JceUtil.equals(sToken, t.sToken);
        } else
        {
            return false;
        }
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
     * Tags 0 to 5 are written unconditionally. The token goes out only when it is non-null, so a
     * null token gives a frame without tag 6, which readFrom accepts because it reads tag 6 as
     * optional.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(sVer, 0);
        _os.write(nClientType, 1);
        _os.write(uid, 2);
        _os.write(nCMDID, 3);
        _os.write(iSequence, 4);
        _os.write(vecData, 5);
        if (null != sToken)
            _os.write(sToken, 6);
    }

    /**
     * Each read passes the current field value or a sample, so overload resolution picks the wire
     * type; for example, the short nClientType selects the short reader for tag 1.
     */
    public void readFrom(JceInputStream _is)
    {
        setSVer(_is.readString(0, true));
        setNClientType(_is.read(nClientType, 1, true));
        setUid(_is.readString(2, true));
        setNCMDID(_is.read(nCMDID, 3, true));
        setISequence(_is.read(iSequence, 4, true));
        // The one-element static array is created once and shared by every instance; it tells the
        // stream that tag 5 holds a byte array.
        if(cacheVecData == null)
        {
            cacheVecData = (byte[])new byte[1];
            ((byte[])cacheVecData)[0] = 0;
        }
        setVecData((byte[])_is.read(cacheVecData, 5, true));
        // Tag 6 is optional, so a frame without a token decodes instead of failing, unlike tags 0
        // to 5, which are required.
        setSToken(_is.readString(6, false));
    }

    /**
     * Writes each field name and value into _os through JceDisplayer, at the indent depth given by
     * _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sVer, "sVer");
        _ds.display(nClientType, "nClientType");
        _ds.display(uid, "uid");
        _ds.display(nCMDID, "nCMDID");
        _ds.display(iSequence, "iSequence");
        _ds.display(vecData, "vecData");
        _ds.display(sToken, "sToken");
    }

    public String sVer = "";
    public short nClientType = 0;
    public String uid = "";
    public int nCMDID = 0;
    public long iSequence = 0L;
    public byte vecData[] = null;
    public String sToken = "";
    /**
     * Filled lazily in readFrom; it is static, so all THttpPackage instances share it.
     */
    static byte cacheVecData[];
}
