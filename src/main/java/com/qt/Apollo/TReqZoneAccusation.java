/*
 * Carries a report against a zone post as a JCE struct: the reporting uid, the reported message id
 * msgid, and an int reason type. writeTo emits them as tags 0, 1 and 2, and readFrom reads the
 * same tags with each one marked required, so both sides must agree on all three. msgid is a
 * string here, while TReqUpdateZoneStatus names its target by a long id.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request reporting a zone post of a reason type.
 */
public final class TReqZoneAccusation extends JceStruct implements Cloneable
{
    public String uid = "";

    public String msgid = "";

    /**
     * The reason code. The struct accepts any int, with 0 as the default.
     */
    public int type = 0;

    public String className()
    {
        return "Apollo.TReqZoneAccusation";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqZoneAccusation";
    }
    public TReqZoneAccusation()
    {
        // Restores the initializer values, leaving both ids empty and type 0.
        setUid(this.uid);
        setMsgid(this.msgid);
        setType(this.type);
    }
    public TReqZoneAccusation(String uid, String msgid, int type)
    {
        setUid(uid);
        setMsgid(msgid);
        setType(type);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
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

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqZoneAccusation t = (TReqZoneAccusation) o;
        // Two reports are equal only if the reporter, the post and the reason all match.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.msgid, t.msgid)) && (JceUtil.equals(this.type, t.type));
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
        // The tag order must stay in step with readFrom.
        _os.write(this.uid, 0);
        _os.write(this.msgid, 1);
        _os.write(this.type, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setMsgid(_is.readString(1, true));
        // this.type only picks the int overload, and the value read replaces it.
        setType(_is.read(this.type, 2, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.msgid, "msgid");
        _ds.display(this.type, "type");
    }
}
