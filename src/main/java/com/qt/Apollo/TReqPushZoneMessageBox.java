/*
 * Carries a uid, a TZoneMessageBox and a long readLocation as a JCE struct, under tags 0, 1 and 2.
 * writeTo writes them in that order, and readFrom reads the same tags back, each required. The
 * nested message box is decoded into a copy of the prototype held in the static cache_messageBox,
 * which readFrom creates once and then shares across instances. display prints every field with
 * its name. The tag numbers and field types must agree with whatever peer reads or writes this
 * struct.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqPushZoneMessageBox extends JceStruct implements Cloneable
{
    public String uid = "";
    public TZoneMessageBox messageBox = null;
    /**
     * Defaults to 0 and also acts as the long type hint when readFrom decodes tag 2.
     */
    public long readLocation = 0L;

    public String className()
    {
        return "Apollo.TReqPushZoneMessageBox";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPushZoneMessageBox";
    }

    /**
     * Each setter re-stores the field's default value, so a new instance has an empty uid, a null
     * messageBox and readLocation 0.
     */
    public TReqPushZoneMessageBox()
    {
        setUid(uid);
        setMessageBox(messageBox);
        setReadLocation(readLocation);
    }

    public TReqPushZoneMessageBox(String uid, TZoneMessageBox messageBox, long readLocation)
    {
        setUid(uid);
        setMessageBox(messageBox);
        setReadLocation(readLocation);
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public TZoneMessageBox getMessageBox()
    {
        return messageBox;
    }

    public void setMessageBox(TZoneMessageBox messageBox)
    {
        this.messageBox = messageBox;
    }

    public long getReadLocation()
    {
        return readLocation;
    }

    public void setReadLocation(long readLocation)
    {
        this.readLocation = readLocation;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TReqPushZoneMessageBox t = (TReqPushZoneMessageBox) o;
        // Checks uid, then messageBox, then readLocation with JceUtil.equals, returning false at
        // the first mismatch.
        return (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.messageBox, t.messageBox) && JceUtil.equals(this.readLocation, t.readLocation));
    }

    @Override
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone keeps the same messageBox object as this instance.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The write order and tags 0 to 2 must match the reads in readFrom.
        _os.write(uid, 0);
        _os.write(messageBox, 1);
        _os.write(readLocation, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        // A default TZoneMessageBox is made once as the template the stream decodes tag 1 into.
        if (null == cache_messageBox)
        {
            cache_messageBox = new TZoneMessageBox();
        }
        setMessageBox((TZoneMessageBox) _is.read(cache_messageBox, 1, true));
        // Passing the long readLocation picks the long read overload for tag 2.
        setReadLocation(_is.read(readLocation, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(messageBox, "messageBox");
        _ds.display(readLocation, "readLocation");

    }

    /**
     * Shared template for decoding messageBox, set lazily by readFrom and never encoded.
     */
    static TZoneMessageBox cache_messageBox;
}
