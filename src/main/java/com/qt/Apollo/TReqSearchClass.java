/*
 * Carries a class-search request as a JCE struct made of a search text and a short search mode.
 * writeTo emits content as tag 0 and type as tag 1. readFrom reads the same tags back in the same
 * order, so the two methods must change together or peers will misread the message. The setters do
 * no checks, so any string, including an empty one, and any short pass through.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request searching classes by content; type 2 searches by the adviser's mobile phone.
 */
public final class TReqSearchClass extends JceStruct implements Cloneable
{
    public String content = "";

    public short type = (short) 0;

    public String className()
    {
        return "Apollo.TReqSearchClass";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSearchClass";
    }
    public TReqSearchClass()
    {
        // Reapplies the initializer values, so a new request holds an empty content and type 0.
        setContent(this.content);
        setType(this.type);
    }
    public TReqSearchClass(String content, short type)
    {
        setContent(content);
        setType(type);
    }
    public String getContent()
    {
        return this.content;
    }
    public void setContent(String content)
    {
        this.content = content;
    }

    public short getType()
    {
        return this.type;
    }
    public void setType(short type)
    {
        this.type = type;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqSearchClass t = (TReqSearchClass) o;
        // Compares both fields through JceUtil, so two requests match only when both text and mode
        // match.
        return (JceUtil.equals(this.content, t.content)) && (JceUtil.equals(this.type, t.type));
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
        _os.write(this.content, 0);
        _os.write(this.type, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        setContent(_is.readString(0, true));
        // Passing this.type selects the short overload of read, and the value read then replaces
        // it through setType.
        setType(_is.read(this.type, 1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.content, "content");
        _ds.display(this.type, "type");
    }
}
