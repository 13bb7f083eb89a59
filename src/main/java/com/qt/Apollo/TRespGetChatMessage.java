/*
 * Carries a list of TChatMessage records at tag 0 and an int unarrive at tag 1 as a JCE struct.
 * writeTo encodes the two fields in tag order, and readFrom decodes them in that order using a
 * static prototype list built on first use. display prints both fields by name. A default instance
 * holds a null list and unarrive 0.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetChatMessage extends JceStruct implements Cloneable
{
    public java.util.ArrayList<TChatMessage> vChatMessages = null;
    public int                           unarrive = 0;

    public TRespGetChatMessage()
    {
        // Passes each field's initial value to its setter: a null list and unarrive 0.
        setVChatMessages(this.vChatMessages);
        setUnarrive(this.unarrive);
    }

    public String className()
    {
        return "Apollo.TRespGetChatMessage";
    }

    public java.util.ArrayList<TChatMessage> getVChatMessages()
    {
        return this.vChatMessages;
    }

    public void setVChatMessages(java.util.ArrayList<TChatMessage> vChatMessages)
    {
        this.vChatMessages = vChatMessages;
    }

    public int getUnarrive()
    {
        return this.unarrive;
    }

    public void setUnarrive(int unarrive)
    {
        this.unarrive = unarrive;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetChatMessage";
    }

    public TRespGetChatMessage(java.util.ArrayList<TChatMessage> vChatMessages, int unarrive)
    {
        setVChatMessages(vChatMessages);
        setUnarrive(unarrive);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // A non-null argument of another type fails this cast; otherwise the lists are compared
        // first and unarrive only if they match.
        TRespGetChatMessage t=(TRespGetChatMessage)o;
        return (
            JceUtil.equals(this.vChatMessages, t.vChatMessages) &&
            JceUtil.equals(this.unarrive, t.unarrive)
        );
    }

    public int hashCode()
    {
        try
        {
            // Every call prints this trace and then falls through to return 0.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o=null;
        try
        {
            o=super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The list goes at tag 0 and unarrive at tag 1; readFrom uses the same tags.
        _os.write(this.vChatMessages, 0);
        _os.write(this.unarrive, 1);
    }

    /**
     * Built once with a single TChatMessage element so decoding knows the element type; all
     * instances share it.
     */
    static java.util.ArrayList<TChatMessage> cache_vChatMessages;

    public void readFrom(JceInputStream _is)
    {
        if (cache_vChatMessages == null)
        {
            // prototype element tells the decoder the list's element type
            cache_vChatMessages=new java.util.ArrayList<TChatMessage>();
            TChatMessage elementPrototype=new TChatMessage();
            cache_vChatMessages.add(elementPrototype);
        }
        this.setVChatMessages((java.util.ArrayList<TChatMessage>)_is.read(TRespGetChatMessage.cache_vChatMessages, 0, true));
        // The current unarrive selects the int read overload; the required value at tag 1 replaces
        // it.
        this.setUnarrive(_is.read(unarrive, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(this.vChatMessages, "vChatMessages");
        // Output follows tag order: the messages first, then unarrive.
        _ds.display(this.unarrive, "unarrive");
    }
}
