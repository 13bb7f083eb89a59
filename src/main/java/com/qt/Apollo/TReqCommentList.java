/*
 * Holds a comment-list request made of a 64-bit message id, an index and a flag, encoded at JCE
 * tags 0, 1 and 2. readFrom reads each tag with the required flag set and stores the value through
 * its setter. Each read passes the current field value, and Java overload resolution uses that
 * value to pick the long read for msgId and the int read for the other two. display prints the
 * fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCommentList extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqCommentList";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCommentList";
    }

    /**
     * Passes the zero defaults through the setters, leaving msgId, index and flag at 0.
     */
    public TReqCommentList()
    {
        setMsgId(this.msgId);
        setIndex(this.index);
        setFlag(this.flag);
    }

    public TReqCommentList(long msgId, int index, int flag)
    {
        setMsgId(msgId);
        setIndex(index);
        setFlag(flag);
    }

    public long getMsgId()
    {
        return this.msgId;
    }

    public void setMsgId(long msgId)
    {
        this.msgId = msgId;
    }

    public int getIndex()
    {
        return this.index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public int getFlag()
    {
        return this.flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqCommentList t = (TReqCommentList)o;
        return (JceUtil.equals(this.msgId, t.msgId)) && (JceUtil.equals(this.index, t.index)) && (JceUtil.equals(this.flag, t.flag));
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * All fields are primitives, so the shallow copy from Object.clone is fully independent of the
     * original.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * msgId is written as a long at tag 0; the tag order must match readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.msgId, 0);
        _os.write(this.index, 1);
        _os.write(this.flag, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Because this.msgId is a long, this call resolves to the long overload, so ids above the
        // int range are kept whole.
        setMsgId(_is.read(this.msgId, 0, true));
        setIndex(_is.read(this.index, 1, true));
        setFlag(_is.read(this.flag, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.index, "index");
        _ds.display(this.flag, "flag");
    }

    public long msgId = 0L;
    public int index = 0;
    public int flag = 0;
}
