/*
 * Carries a uid string, a long msgid and an int reqType as a JCE struct under tags 0, 1 and 2.
 * writeTo emits all three fields in tag order. readFrom treats uid and msgid as required, but
 * reqType as optional. display prints the three fields by name. equals needs all three fields to
 * match.
 */
package com.qt.Apollo;

public final class TReqZoneMsgDetail extends com.qq.taf.jce.JceStruct  implements Cloneable
{

    public TReqZoneMsgDetail()
    {
        // The default constructor only feeds the field initialisers through the setters; msgid and
        // reqType start at 0.
        setUid(uid);
        setMsgid(msgid);
        setReqType(reqType);
    }

    public TReqZoneMsgDetail(String uid, long msgid, int reqType)
    {
        setUid(uid);
        setMsgid(msgid);
        setReqType(reqType);
    }

    public String className()
    {
        return "Apollo.TReqZoneMsgDetail";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqZoneMsgDetail";
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public long getMsgid()
    {
        return msgid;
    }

    public void setMsgid(long msgid)
    {
        this.msgid = msgid;
    }

    public int getReqType()
    {
        return reqType;
    }

    public void setReqType(int reqType)
    {
        this.reqType = reqType;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqZoneMsgDetail t = (TReqZoneMsgDetail)o;
        // The fields are compared left to right; for example a different uid gives false before
        // msgid or reqType are checked.
        return com.qq.taf.jce.JceUtil.equals(uid, t.uid) && com.qq.taf.jce.JceUtil.equals(msgid, t.msgid) && com.qq.taf.jce.JceUtil.equals(reqType, t.reqType);
    }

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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        // Tags 0, 1 and 2 must stay in step with readFrom, because each field is found by its tag
        // when reading.
        _os.write(uid, 0);
        _os.write(msgid, 1);
        _os.write(reqType, 2);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setMsgid(_is.read(msgid, 1, true));
        // The false flag makes tag 2 optional, unlike tags 0 and 1; the current reqType is passed
        // in along with it.
        setReqType(_is.read(reqType, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(msgid, "msgid");
        _ds.display(reqType, "reqType");
    }
    
    public String uid = "";
    public long msgid;
    public int reqType;

}
