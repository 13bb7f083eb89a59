/*
 * Carries a login or registration response as a JCE struct of ten tagged fields: readFrom fills
 * the fields from a JceInputStream, writeTo emits them to a JceOutputStream under the same tags 0
 * to 9, and display renders them as labeled text. Both directions must agree on tag numbers and
 * types, so a field change has to be made in writeTo, readFrom and display together.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespLoginRegister extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespLoginRegister";
    }

    /**
     * Starts every string as empty and every number as zero; the setter calls then reassign those
     * same values and change nothing.
     */
    public TRespLoginRegister()
    {
        uid = "";
        sToken = "";
        lTime = 0L;
        sDotNetDomain = "";
        sApolloDomain = "";
        sDotNetIPPort = "";
        sApolloIPPort = "";
        identity = 0;
        isnewuser = 0;
        banban = "";
        setUid(uid);
        setSToken(sToken);
        setLTime(lTime);
        setSDotNetDomain(sDotNetDomain);
        setSApolloDomain(sApolloDomain);
        setSDotNetIPPort(sDotNetIPPort);
        setSApolloIPPort(sApolloIPPort);
        setIdentity(identity);
        setIsnewuser(isnewuser);
        setBanban(banban);
    }

    /**
     * Defaults are assigned first and then overwritten by the arguments as given, so a null string
     * argument stays null; for tags 3 to 6 and 9, writeTo then leaves that field out.
     */
    public TRespLoginRegister(String uid, String sToken, long lTime, String sDotNetDomain, String sApolloDomain, String sDotNetIPPort, String sApolloIPPort, 
            int identity, int isnewuser, String banban)
    {
        this.uid = "";
        this.sToken = "";
        this.lTime = 0L;
        this.sDotNetDomain = "";
        this.sApolloDomain = "";
        this.sDotNetIPPort = "";
        this.sApolloIPPort = "";
        this.identity = 0;
        this.isnewuser = 0;
        this.banban = "";
        setUid(uid);
        setSToken(sToken);
        setLTime(lTime);
        setSDotNetDomain(sDotNetDomain);
        setSApolloDomain(sApolloDomain);
        setSDotNetIPPort(sDotNetIPPort);
        setSApolloIPPort(sApolloIPPort);
        setIdentity(identity);
        setIsnewuser(isnewuser);
        setBanban(banban);
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getSToken()
    {
        return sToken;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    public long getLTime()
    {
        return lTime;
    }

    public void setLTime(long lTime)
    {
        this.lTime = lTime;
    }

    public String getSDotNetDomain()
    {
        return sDotNetDomain;
    }

    public void setSDotNetDomain(String sDotNetDomain)
    {
        this.sDotNetDomain = sDotNetDomain;
    }

    public String getSApolloDomain()
    {
        return sApolloDomain;
    }

    public void setSApolloDomain(String sApolloDomain)
    {
        this.sApolloDomain = sApolloDomain;
    }

    public String getSDotNetIPPort()
    {
        return sDotNetIPPort;
    }

    public void setSDotNetIPPort(String sDotNetIPPort)
    {
        this.sDotNetIPPort = sDotNetIPPort;
    }

    public String getSApolloIPPort()
    {
        return sApolloIPPort;
    }

    public void setSApolloIPPort(String sApolloIPPort)
    {
        this.sApolloIPPort = sApolloIPPort;
    }

    public int getIdentity()
    {
        return identity;
    }

    public void setIdentity(int identity)
    {
        this.identity = identity;
    }

    public int getIsnewuser()
    {
        return isnewuser;
    }

    public void setIsnewuser(int isnewuser)
    {
        this.isnewuser = isnewuser;
    }

    public String getBanban()
    {
        return banban;
    }

    public void setBanban(String banban)
    {
        this.banban = banban;
    }

    /**
     * Compares all ten fields through JceUtil.equals; a non-null argument of another class makes
     * the cast throw ClassCastException rather than return false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespLoginRegister t = (TRespLoginRegister)o;
        return JceUtil.equals(uid, t.uid) && JceUtil.equals(sToken, t.sToken) && JceUtil.equals(lTime, t.lTime) && JceUtil.equals(sDotNetDomain, t.sDotNetDomain) && JceUtil.equals(sApolloDomain, t.sApolloDomain) && JceUtil.equals(sDotNetIPPort, t.sDotNetIPPort) && JceUtil.equals(sApolloIPPort, t.sApolloIPPort) && JceUtil.equals(identity, t.identity) && JceUtil.equals(isnewuser, t.isnewuser) && JceUtil.equals(banban, t.banban);
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance gets the same hash code.
     */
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

    /**
     * Object.clone makes a shallow copy, and every field here is a string or a primitive, so the
     * copy shares nothing mutable with the original. The class implements Cloneable, so the catch
     * branch is not reached.
     */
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
     * Tags 0, 1, 2, 7 and 8 are always written and match the fields readFrom requires; the
     * optional strings at tags 3 to 6 and 9 are left out of the stream entirely when null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(sToken, 1);
        _os.write(lTime, 2);
        if(sDotNetDomain != null)
            _os.write(sDotNetDomain, 3);
        if(sApolloDomain != null)
            _os.write(sApolloDomain, 4);
        if(sDotNetIPPort != null)
            _os.write(sDotNetIPPort, 5);
        if(sApolloIPPort != null)
            _os.write(sApolloIPPort, 6);
        _os.write(identity, 7);
        _os.write(isnewuser, 8);
        if(banban != null)
            _os.write(banban, 9);
    }


    /**
     * Reads the tags in the same order and with the same types that writeTo uses. The true flag
     * marks tags 0, 1, 2, 7 and 8 as required, and false leaves the others optional. Each value
     * goes through its setter and replaces what the instance held.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setSToken(_is.readString(1, true));
        // Passing the current lTime selects the long overload of read for tag 2; identity and
        // isnewuser follow the same pattern with int.
        setLTime(_is.read(lTime, 2, true));
        setSDotNetDomain(_is.readString(3, false));
        setSApolloDomain(_is.readString(4, false));
        setSDotNetIPPort(_is.readString(5, false));
        setSApolloIPPort(_is.readString(6, false));
        setIdentity(_is.read(identity, 7, true));
        setIsnewuser(_is.read(isnewuser, 8, true));
        setBanban(_is.readString(9, false));
    }


    /**
     * Appends each field, labeled with its name, to the builder through one JceDisplayer at the
     * nesting level the caller passes.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(sToken, "sToken");
        _ds.display(lTime, "lTime");
        _ds.display(sDotNetDomain, "sDotNetDomain");
        _ds.display(sApolloDomain, "sApolloDomain");
        _ds.display(sDotNetIPPort, "sDotNetIPPort");
        _ds.display(sApolloIPPort, "sApolloIPPort");
        _ds.display(identity, "identity");
        _ds.display(isnewuser, "isnewuser");
        _ds.display(banban, "banban");
    }


    /**
     * Returns the module-qualified name, whereas fullClassName returns the Java package path.
     */
    public String className()
    {
        return "Apollo.TRespLoginRegister";
    }

    /**
     * Fields appear in tag order 0 to 9; uid, sToken, lTime, identity and isnewuser are required
     * on the wire, and the rest may be absent.
     */
    public String uid;
    public String sToken;
    public long lTime;
    public String sDotNetDomain;
    public String sApolloDomain;
    public String sDotNetIPPort;
    public String sApolloIPPort;
    public int identity;
    public int isnewuser;
    public String banban;
}
