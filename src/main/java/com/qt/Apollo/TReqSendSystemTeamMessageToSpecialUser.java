/*
 * Holds a request that pairs a TNotice and an int type with a list of strings, and converts it to
 * and from JCE tagged binary form. writeTo writes Message under tag 0, type under 1 and the list
 * under 2, leaving out either reference when it is null. readFrom reads the same tags back, all as
 * optional. Two static prototypes, one for the notice and one for the list, are shared by all
 * instances and are created on the first readFrom call.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqSendSystemTeamMessageToSpecialUser extends JceStruct implements Cloneable
{
    public TReqSendSystemTeamMessageToSpecialUser()
    {
        Message = null;
        type = 0;
        vPhoneNumOrUserIdsStr = null;
    }

    /**
     * The defaults are assigned and then replaced by the arguments; the list reference is stored
     * as given.
     */
    public TReqSendSystemTeamMessageToSpecialUser(TNotice Message, int type, ArrayList<String> vPhoneNumOrUserIdsStr)
    {
        this.Message = null;
        this.type = 0;
        this.vPhoneNumOrUserIdsStr = null;
        this.Message = Message;
        this.type = type;
        this.vPhoneNumOrUserIdsStr = vPhoneNumOrUserIdsStr;
    }

    public TNotice getMessage()
    {
        return Message;
    }

    public void setMessage(TNotice Message)
    {
        this.Message = Message;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public ArrayList<String> getVPhoneNumOrUserIdsStr()
    {
        return vPhoneNumOrUserIdsStr;
    }

    public void setVPhoneNumOrUserIdsStr(ArrayList<String> vPhoneNumOrUserIdsStr)
    {
        this.vPhoneNumOrUserIdsStr = vPhoneNumOrUserIdsStr;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if(null != obj)
        {
            TReqSendSystemTeamMessageToSpecialUser other = (TReqSendSystemTeamMessageToSpecialUser)obj;
            // Equality needs a matching Message, type and list, with the list compared through
            // JceUtil.equals; a null argument gives false.
            result = JceUtil.equals(Message, other.Message) && JceUtil.equals(type, other.type) && JceUtil.equals(vPhoneNumOrUserIdsStr, other.vPhoneNumOrUserIdsStr);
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
        if(null != Message)
            os.write(Message, 0);
        os.write(type, 1);
        // A null list is not written, so it comes back as an absent tag 2 and readFrom treats that
        // tag as optional.
        if(null != vPhoneNumOrUserIdsStr)
            os.write(vPhoneNumOrUserIdsStr, 2);
    }

    static TNotice cache_Message;
    /**
     * Prototype list for decoding tag 2, shared by every instance.
     */
    static ArrayList<String> cache_vPhoneNumOrUserIdsStr;

    public void readFrom(JceInputStream is)
    {
        if(null == cache_Message)
            cache_Message = new TNotice();
        setMessage((TNotice)is.read(cache_Message, 0, false));
        // If tag 1 is absent, the current type is kept, which is 0 after default construction.
        setType(is.read(type, 1, false));
        if(null == cache_vPhoneNumOrUserIdsStr)
        {
            // a single sample element tells the reader the list's element type
            cache_vPhoneNumOrUserIdsStr = new ArrayList<String>();
            String sample = "";
            cache_vPhoneNumOrUserIdsStr.add(sample);
        }
        // The read returns a plain Object shaped like the prototype, so the cast to
        // ArrayList<String> is unchecked.
        setVPhoneNumOrUserIdsStr((ArrayList<String>)is.read(cache_vPhoneNumOrUserIdsStr, 2, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(Message, "Message");
        displayer.display(type, "type");
        displayer.display(vPhoneNumOrUserIdsStr, "vPhoneNumOrUserIdsStr");
    }

    public String className()
    {
        return "Apollo.TReqSendSystemTeamMessageToSpecialUser";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSendSystemTeamMessageToSpecialUser";
    }

    public TNotice Message;
    public int type;
    public ArrayList<String> vPhoneNumOrUserIdsStr;
}
