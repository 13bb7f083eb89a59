/*
 * Holds a picture's url at tag 0 and two ints, width at tag 1 and height at tag 2. readFrom
 * requires all three, and writeTo writes all three even when width and height are 0. equals
 * compares all three fields, so the same url at another size counts as a different picture.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One picture of a zone post: its url and size in pixels.
 */
public final class TZonePicture extends JceStruct implements Cloneable
{
    public String url = "";

    /**
     * 0 until set. Nothing here checks that width or height is positive, so a 0 read from the
     * stream is kept as is.
     */
    public int width = 0;

    public int height = 0;

    public String className()
    {
        return "Apollo.TZonePicture";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TZonePicture";
    }
    public TZonePicture()
    {
        setUrl(this.url);
        setWidth(this.width);
        setHeight(this.height);
    }
    /**
     * The arguments go straight to the setters with no checks; new TZonePicture(url, 640, 480)
     * writes 640 at tag 1 and 480 at tag 2.
     */
    public TZonePicture(String url, int width, int height)
    {
        setUrl(url);
        setWidth(width);
        setHeight(height);
    }
    public String getUrl()
    {
        return this.url;
    }
    public void setUrl(String url)
    {
        this.url = url;
    }

    public int getWidth()
    {
        return this.width;
    }
    public void setWidth(int width)
    {
        this.width = width;
    }

    public int getHeight()
    {
        return this.height;
    }
    public void setHeight(int height)
    {
        this.height = height;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TZonePicture t = (TZonePicture) o;
        return (JceUtil.equals(this.url, t.url)) && (JceUtil.equals(this.width, t.width)) && (JceUtil.equals(this.height, t.height));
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
    /**
     * Object.clone copies the url reference and both ints; because String is immutable, the copy
     * shares no mutable state with the original.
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
            assert false;
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.url, 0);
        _os.write(this.width, 1);
        _os.write(this.height, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setUrl(_is.readString(0, true));
        // Passing this.width selects the int overload, and height is read the same way on the next
        // line.
        setWidth(_is.read(this.width, 1, true));
        setHeight(_is.read(this.height, 2, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.url, "url");
        _ds.display(this.width, "width");
        _ds.display(this.height, "height");
    }
}
