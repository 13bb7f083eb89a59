/*
 * Pairs an int flag with an optional TUserBase and moves both through a JCE stream as tags 0 and
 * 1. The flag is always written and is required on read. userbase is written only when non-null
 * and is read as optional, so a null userbase travels as an absent tag. readFrom decodes the
 * nested struct with a static prototype shared across calls.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNotifyUpdateUserBase extends JceStruct
    implements Cloneable
{

    public TNotifyUpdateUserBase()
    {
        flag = 0;
        userbase = null;
        setFlag(flag);
        setUserbase(userbase);
    }

    /**
     * Defaults are assigned first and then overwritten through the setters; a null userbase
     * argument stays null.
     */
    public TNotifyUpdateUserBase(int flag, TUserBase userbase)
    {
        this.flag = 0;
        this.userbase = null;
        setFlag(flag);
        setUserbase(userbase);
    }

    public String className()
    {
        return "Apollo.TNotifyUpdateUserBase";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TNotifyUpdateUserBase";
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public TUserBase getUserbase()
    {
        return userbase;
    }

    public void setUserbase(TUserBase userbase)
    {
        this.userbase = userbase;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TNotifyUpdateUserBase tNotifyUpdateUserBase = (TNotifyUpdateUserBase)o;
            // Null gives false; otherwise flag and userbase are compared through JceUtil.equals.
            return JceUtil.equals(flag, tNotifyUpdateUserBase.flag) && JceUtil.equals(userbase, tNotifyUpdateUserBase.userbase);
        }
    }

    /**
     * Every instance hashes to 0; on each call an exception is created, caught and its stack trace
     * printed before 0 is returned.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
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
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(flag, 0);
        if(userbase != null)
            _os.write(userbase, 1);
    }

    /**
     * A prototype shared by every readFrom call of this class. It is created on first use and
     * passed to the stream as the type to decode at tag 1.
     */
    static TUserBase cache_userbase;

    public void readFrom(JceInputStream _is)
    {
        setFlag(_is.read(flag, 0, true));
        if(cache_userbase == null)
            cache_userbase = new TUserBase();
        // The read at tag 1 is optional (false), matching writeTo, which leaves the tag out when
        // userbase is null.
        setUserbase((TUserBase)_is.read(cache_userbase, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(flag, "flag");
        _ds.display(userbase, "userbase");
    }

    public int flag;
    public TUserBase userbase;
}
