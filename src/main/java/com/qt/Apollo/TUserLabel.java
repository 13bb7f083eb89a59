/*
 * Pairs an int id at tag 0 with a string text at tag 1. readFrom requires both and writeTo writes
 * both. equals compares id and text, so two labels with the same id but different text are
 * unequal.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One label of a user: its id and text.
 */
public final class TUserLabel extends JceStruct implements Cloneable
{
    /**
     * The int comes first, at tag 0. readFrom reads it before text and passes this.id only to
     * choose the int overload.
     */
    public int id = 0;

    public String text = "";

    public String className()
    {
        return "Apollo.TUserLabel";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TUserLabel";
    }
    /**
     * Runs both setters on their defaults, leaving id at 0 and text at "".
     */
    public TUserLabel()
    {
        setId(this.id);
        setText(this.text);
    }
    public TUserLabel(int id, String text)
    {
        setId(id);
        setText(text);
    }
    public int getId()
    {
        return this.id;
    }
    public void setId(int id)
    {
        this.id = id;
    }

    public String getText()
    {
        return this.text;
    }
    public void setText(String text)
    {
        this.text = text;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TUserLabel t = (TUserLabel) o;
        return (JceUtil.equals(this.id, t.id)) && (JceUtil.equals(this.text, t.text));
    }
    /**
     * Always 0, with a stack trace printed on each call, so all labels share one hash value
     * whatever their id and text.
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
        _os.write(this.id, 0);
        _os.write(this.text, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        setId(_is.read(this.id, 0, true));
        setText(_is.readString(1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.text, "text");
    }
}
