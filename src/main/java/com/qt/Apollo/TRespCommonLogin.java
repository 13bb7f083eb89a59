/*
 * Holds uid, sToken, lTime, four domain and IP:PORT strings and a nested TUserBase, and converts
 * them to and from the JCE tagged binary format under tags 0 to 7. Tags 0 to 2 are always written
 * and are required on read. Tags 3 to 7 are written only when non-null and are optional on read. A
 * static TUserBase, created on the first decode and shared by all instances, is the template the
 * reader decodes tag 7 against.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespCommonLogin extends JceStruct implements Cloneable
{
    /**
     * Template object for tag 7, created lazily in readFrom and shared by every instance; the
     * reader uses it to know which struct to build.
     */
    static TUserBase userCache;

    /**
     * <p>
     * 用户名。
     * </p>
     */
    public String   uid             = "";

    /**
     * <p>
     * 访问后台的TOKEN。
     * </p>
     */
    public String   sToken          = "";

    /**
     * <p>
     * 时间戳。
     * </p>
     */
    public long     lTime           = 0;

    /**
     * <p>
     * 后台.net域名。
     * </p>
     */
    public String   sDotNetDomain   = "";

    /**
     * <p>
     * 后台APOLLO域名。
     * </p>
     */
    public String   sApolloDomain   = "";

    /**
     * <p>
     * 后台.net IP:PORT。
     * </p>
     */
    public String   sDotNetIPPort   = "";

    /**
     * <p>
     * 后台APOLLO IP:PORT。
     * </p>
     */
    public String   sApolloIPPort   = "";

    /**
     * <p>
     * 用户信息
     * </p>
     */
    public TUserBase user           = null;

    public String className()
    {
        return "Apollo.TRespCommonLogin";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespCommonLogin";
    }

    /**
     * Leaves the six strings empty, lTime at 0 and user null; each setter stores the field's own
     * default back.
     */
    public TRespCommonLogin()
    {
        setUid(this.uid);

        setSToken(this.sToken);

        setLTime(this.lTime);

        setSDotNetDomain(this.sDotNetDomain);

        setSApolloDomain(this.sApolloDomain);

        setSDotNetIPPort(this.sDotNetIPPort);

        setSApolloIPPort(this.sApolloIPPort);

        setUser(this.user);

    }

    /**
     * Stores all eight values as given; user is kept by reference, not copied.
     */
    public TRespCommonLogin(String uid, String sToken, long lTime, String sDotNetDomain, String sApolloDomain, String sDotNetIPPort, String sApolloIPPort, TUserBase user)
    {
        setUid(uid);

        setSToken(sToken);

        setLTime(lTime);

        setSDotNetDomain(sDotNetDomain);

        setSApolloDomain(sApolloDomain);

        setSDotNetIPPort(sDotNetIPPort);

        setSApolloIPPort(sApolloIPPort);

        setUser(user);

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

    public TUserBase getUser()
    {
        return user;
    }

    public void setUser(TUserBase user)
    {
        this.user = user;
    }

    /**
     * Compares the eight fields in order with JceUtil.equals, including the nested user. It
     * returns false on the first difference or a null argument.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TRespCommonLogin t = (TRespCommonLogin) o;
        return (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.sToken, t.sToken) && JceUtil.equals(this.lTime, t.lTime) && JceUtil.equals(this.sDotNetDomain, t.sDotNetDomain)
            && JceUtil.equals(this.sApolloDomain, t.sApolloDomain) && JceUtil.equals(this.sDotNetIPPort, t.sDotNetIPPort) && JceUtil.equals(this.sApolloIPPort, t.sApolloIPPort)
            && JceUtil.equals(this.user, t.user));
    }

    /**
     * Returns 0 every time, after printing the stack trace of an exception it creates and catches.
     */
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

    /**
     * Object.clone makes a shallow copy, so the clone and this object share one TUserBase.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * uid, sToken and lTime go out unconditionally under tags 0 to 2. Every tag number here must
     * stay in step with readFrom and the peer.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);

        _os.write(this.sToken, 1);

        _os.write(this.lTime, 2);

        // Null strings in tags 3 to 6 are left out of the stream instead of being written.
        if (this.sDotNetDomain != null)
        {
            _os.write(this.sDotNetDomain, 3);
        }

        if (this.sApolloDomain != null)
        {
            _os.write(this.sApolloDomain, 4);
        }

        if (this.sDotNetIPPort != null)
        {
            _os.write(this.sDotNetIPPort, 5);
        }

        if (this.sApolloIPPort != null)
        {
            _os.write(this.sApolloIPPort, 6);
        }

        // A null user omits tag 7 entirely, and readFrom treats that tag as optional to match.
        if (this.user != null)
        {
            _os.write(this.user, 7);
        }

    }

    /**
     * Tags 0 to 2 are required, so the reader throws if one is missing, and fields read before it
     * are already updated. Tags 3 to 7 may be absent.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));

        setSToken(_is.readString(1, true));

        setLTime(_is.read(this.lTime, 2, true));

        setSDotNetDomain(_is.readString(3, false));

        setSApolloDomain(_is.readString(4, false));

        setSDotNetIPPort(_is.readString(5, false));

        setSApolloIPPort(_is.readString(6, false));

        // The template is built only once; after that, every decode of tag 7 reuses the same
        // static TUserBase as its pattern.
        if (userCache == null)
        {
            userCache = new TUserBase();
        }
        setUser((TUserBase) _is.read(userCache, 7, false));
    }

    /**
     * Renders all eight fields by name into _os at depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.uid, "uid");

        _ds.display(this.sToken, "sToken");

        _ds.display(this.lTime, "lTime");

        _ds.display(this.sDotNetDomain, "sDotNetDomain");

        _ds.display(this.sApolloDomain, "sApolloDomain");

        _ds.display(this.sDotNetIPPort, "sDotNetIPPort");

        _ds.display(this.sApolloIPPort, "sApolloIPPort");

        _ds.display(this.user, "user");

    }

}
