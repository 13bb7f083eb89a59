/*
 * Holds a members-invite response made of two typed lists and a message, serialized under JCE tags
 * 0, 1 and 2. writeTo and readFrom must keep the same tag order. To decode the element types of
 * the two lists, readFrom relies on static prototype lists that it builds on its first call.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespMembersInviteDetails extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespMembersInviteDetails";
    }

    /**
     * Both lists start null and the message starts empty, so an instance built this way has null
     * lists until readFrom or a setter fills them.
     */
    public TRespMembersInviteDetails()
    {
        tActivateInfo = null;
        tRelationInfo = null;
        message = "";
        setTActivateInfo(tActivateInfo);
        setTRelationInfo(tRelationInfo);
        setMessage(message);
    }

    public TRespMembersInviteDetails(ArrayList<TActivatedInfo> tActivateInfo, ArrayList<TMemberBaseInfo> tRelationInfo, String message)
    {
        this.tActivateInfo = null;
        this.tRelationInfo = null;
        this.message = "";
        setTActivateInfo(tActivateInfo);
        setTRelationInfo(tRelationInfo);
        setMessage(message);
    }

    public ArrayList<TActivatedInfo> getTActivateInfo()
    {
        return tActivateInfo;
    }

    public void setTActivateInfo(ArrayList<TActivatedInfo> tActivateInfo)
    {
        this.tActivateInfo = tActivateInfo;
    }

    public ArrayList<TMemberBaseInfo> getTRelationInfo()
    {
        return tRelationInfo;
    }

    public void setTRelationInfo(ArrayList<TMemberBaseInfo> tRelationInfo)
    {
        this.tRelationInfo = tRelationInfo;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Compares both lists and the message through JceUtil.equals; a non-null argument of another
     * class makes the cast throw ClassCastException.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespMembersInviteDetails t = (TRespMembersInviteDetails)o;
        return JceUtil.equals(tActivateInfo, t.tActivateInfo) && JceUtil.equals(tRelationInfo, t.tRelationInfo) && JceUtil.equals(message, t.message);
    }

    /**
     * Prints a stack trace on each call and always returns 0.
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
     * The copy is shallow, so the clone and the original share the same two ArrayList objects, and
     * a change to either list shows in both.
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
     * All three tags are written without null checks, and readFrom requires each of them.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(tActivateInfo, 0);
        _os.write(tRelationInfo, 1);
        _os.write(message, 2);
    }

    // Prototype lists whose single element tells the reader which type to decode
    static ArrayList<TActivatedInfo> cache_tActivateInfo;
    static ArrayList<TMemberBaseInfo> cache_tRelationInfo;

    /**
     * Each prototype list is created only on the first decode and is then reused by every
     * instance, because the cache fields are static. The raw ArrayList casts restore the list type
     * that the setters expect.
     */
    public void readFrom(JceInputStream _is)
    {
        if(cache_tActivateInfo == null)
        {
            cache_tActivateInfo = new ArrayList();
            TActivatedInfo activatedPrototype = new TActivatedInfo();
            cache_tActivateInfo.add(activatedPrototype);
        }
        setTActivateInfo((ArrayList)_is.read(cache_tActivateInfo, 0, true));
        if(cache_tRelationInfo == null)
        {
            cache_tRelationInfo = new ArrayList();
            TMemberBaseInfo memberPrototype = new TMemberBaseInfo();
            cache_tRelationInfo.add(memberPrototype);
        }
        setTRelationInfo((ArrayList)_is.read(cache_tRelationInfo, 1, true));
        // The message at tag 2 is required, like both lists.
        setMessage(_is.readString(2, true));
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tActivateInfo, "tActivateInfo");
        _ds.display(tRelationInfo, "tRelationInfo");
        _ds.display(message, "message");
    }


    public String className()
    {
        return "Apollo.TRespMembersInviteDetails";
    }

    public ArrayList<TActivatedInfo> tActivateInfo;
    public ArrayList<TMemberBaseInfo> tRelationInfo;
    public String message;
}
