/*
 * Holds one daily-paper message as a Jce struct with twelve fields. writeTo encodes them under
 * tags 0 to 11 in declaration order, readFrom decodes the same tags into the setters, and display
 * appends each field by name to a StringBuilder. Like readFrom, the constructors set every field
 * through its setter, so the setters are the single place where values enter. Two identifiers sit
 * side by side, the long mid under tag 0 and the String msgid under tag 1, and they are encoded
 * independently.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One daily-paper message of a channel, as shown in the chat history.
 */
public final class TBanbanDailyPaperMessage extends JceStruct implements Cloneable
{
    /**
     * A long under tag 0, separate from the String msgid; neither is derived from the other here.
     */
    public long mid = 0L;

    public String msgid = "";

    public int type = 0;

    public String channelId = "";

    public String senderName = "";

    /**
     * URL fields are plain strings; nothing here parses or checks them.
     */
    public String senderPicUrl = "";

    public String content = "";

    public String title = "";

    public String picUrl = "";

    /**
     * picWidth and picHeight default to 0 and travel as ints under tags 9 and 10, separately from
     * picUrl under tag 8.
     */
    public int picWidth = 0;

    public int picHeight = 0;

    /**
     * A long under tag 11, the last tag, so readFrom finishes on it.
     */
    public long sendertime = 0L;

    public String className()
    {
        return "Apollo.TBanbanDailyPaperMessage";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TBanbanDailyPaperMessage";
    }
    public TBanbanDailyPaperMessage()
    {
        // Re-stores each default through its setter, so every construction path uses the setters
        // while the values stay the same.
        setMid(this.mid);
        setMsgid(this.msgid);
        setType(this.type);
        setChannelId(this.channelId);
        setSenderName(this.senderName);
        setSenderPicUrl(this.senderPicUrl);
        setContent(this.content);
        setTitle(this.title);
        setPicUrl(this.picUrl);
        setPicWidth(this.picWidth);
        setPicHeight(this.picHeight);
        setSendertime(this.sendertime);
    }
    public TBanbanDailyPaperMessage(long mid, String msgid, int type, String channelId, String senderName, String senderPicUrl, String content, String title, String picUrl, int picWidth, int picHeight, long sendertime)
    {
        // Arguments follow tag order, mid first and sendertime last, and are stored as given with
        // no checks.
        setMid(mid);
        setMsgid(msgid);
        setType(type);
        setChannelId(channelId);
        setSenderName(senderName);
        setSenderPicUrl(senderPicUrl);
        setContent(content);
        setTitle(title);
        setPicUrl(picUrl);
        setPicWidth(picWidth);
        setPicHeight(picHeight);
        setSendertime(sendertime);
    }
    public long getMid()
    {
        return this.mid;
    }
    public void setMid(long mid)
    {
        this.mid = mid;
    }

    public String getMsgid()
    {
        return this.msgid;
    }
    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public int getType()
    {
        return this.type;
    }
    public void setType(int type)
    {
        this.type = type;
    }

    public String getChannelId()
    {
        return this.channelId;
    }
    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public String getSenderName()
    {
        return this.senderName;
    }
    public void setSenderName(String senderName)
    {
        this.senderName = senderName;
    }

    public String getSenderPicUrl()
    {
        return this.senderPicUrl;
    }
    public void setSenderPicUrl(String senderPicUrl)
    {
        this.senderPicUrl = senderPicUrl;
    }

    public String getContent()
    {
        return this.content;
    }
    public void setContent(String content)
    {
        this.content = content;
    }

    public String getTitle()
    {
        return this.title;
    }
    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPicUrl()
    {
        return this.picUrl;
    }
    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public int getPicWidth()
    {
        return this.picWidth;
    }
    public void setPicWidth(int picWidth)
    {
        this.picWidth = picWidth;
    }

    public int getPicHeight()
    {
        return this.picHeight;
    }
    public void setPicHeight(int picHeight)
    {
        this.picHeight = picHeight;
    }

    public long getSendertime()
    {
        return this.sendertime;
    }
    public void setSendertime(long sendertime)
    {
        this.sendertime = sendertime;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TBanbanDailyPaperMessage t = (TBanbanDailyPaperMessage) o;
        // Equality requires all twelve fields to match, including the picture size and both
        // identifiers.
        return (JceUtil.equals(this.mid, t.mid)) && (JceUtil.equals(this.msgid, t.msgid)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.channelId, t.channelId)) && (JceUtil.equals(this.senderName, t.senderName)) && (JceUtil.equals(this.senderPicUrl, t.senderPicUrl)) && (JceUtil.equals(this.content, t.content)) && (JceUtil.equals(this.title, t.title)) && (JceUtil.equals(this.picUrl, t.picUrl)) && (JceUtil.equals(this.picWidth, t.picWidth)) && (JceUtil.equals(this.picHeight, t.picHeight)) && (JceUtil.equals(this.sendertime, t.sendertime));
    }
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
    public Object clone()
    {
        // A shallow copy from Object.clone. Strings are shared because they are immutable, and all
        // other fields are primitives.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers 0 to 11 bind each field in the encoded form. readFrom reads them with
        // matching types, so reordering or retyping one side alone breaks decoding on the other.
        _os.write(this.mid, 0);
        _os.write(this.msgid, 1);
        _os.write(this.type, 2);
        _os.write(this.channelId, 3);
        _os.write(this.senderName, 4);
        _os.write(this.senderPicUrl, 5);
        _os.write(this.content, 6);
        _os.write(this.title, 7);
        _os.write(this.picUrl, 8);
        _os.write(this.picWidth, 9);
        _os.write(this.picHeight, 10);
        _os.write(this.sendertime, 11);
    }

    public void readFrom(JceInputStream _is)
    {
        // Every tag is read as required. Numeric reads pass the current field only to choose the
        // int or long overload, and the result replaces it.
        setMid(_is.read(this.mid, 0, true));
        setMsgid(_is.readString(1, true));
        setType(_is.read(this.type, 2, true));
        setChannelId(_is.readString(3, true));
        setSenderName(_is.readString(4, true));
        setSenderPicUrl(_is.readString(5, true));
        setContent(_is.readString(6, true));
        setTitle(_is.readString(7, true));
        setPicUrl(_is.readString(8, true));
        setPicWidth(_is.read(this.picWidth, 9, true));
        setPicHeight(_is.read(this.picHeight, 10, true));
        setSendertime(_is.read(this.sendertime, 11, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        // Labels match the Java field names, so the printed output lines up with the getters.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mid, "mid");
        _ds.display(this.msgid, "msgid");
        _ds.display(this.type, "type");
        _ds.display(this.channelId, "channelId");
        _ds.display(this.senderName, "senderName");
        _ds.display(this.senderPicUrl, "senderPicUrl");
        _ds.display(this.content, "content");
        _ds.display(this.title, "title");
        _ds.display(this.picUrl, "picUrl");
        _ds.display(this.picWidth, "picWidth");
        _ds.display(this.picHeight, "picHeight");
        _ds.display(this.sendertime, "sendertime");
    }
}
