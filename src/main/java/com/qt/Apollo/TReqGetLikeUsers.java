/*
 * Holds a JCE request of uid (string), type (int), msgid and index (long) and flag (int) under
 * tags 0 to 4. writeTo and readFrom walk the tags in the same order, and display prints them with
 * their labels. Unlike the first three fields, index and flag are optional when decoding.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetLikeUsers extends JceStruct implements Cloneable  {
    public String className() {
        return "Apollo.TReqGetLikeUsers";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetLikeUsers";
    }

    /**
     * The setters store the initializer defaults again: "", 0, 0L, 0L and 0.
     */
    public TReqGetLikeUsers()  {
        setUid(uid);
        setType(type);
        setMsgid(msgid);
        setIndex(index);
        setFlag(flag);
    }

    public TReqGetLikeUsers(String uid, int type, long msgid, long index, int flag)  {
        setUid(uid);
        setType(type);
        setMsgid(msgid);
        setIndex(index);
        setFlag(flag);
    }

    public String uid = "";
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    public int type = 0;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public long msgid = 0L;
    public long getMsgid() {
        return msgid;
    }
    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public long index = 0L;
    public long getIndex() {
        return index;
    }
    public void setIndex(long index) {
        this.index = index;
    }

    public int flag = 0;
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean equals(Object o) {
        if (o==null ) return false;
        TReqGetLikeUsers t = (TReqGetLikeUsers) o;
        // All five fields must match, and the cast expects o to be null or this class.
        return ( JceUtil.equals(uid, t.uid) && JceUtil.equals(type, t.type) && JceUtil.equals(msgid, t.msgid) && JceUtil.equals(index, t.index) && JceUtil.equals(flag, t.flag) );
    }

    /**
     * Constant hash of 0, printed with a stack trace on every call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * All five tags are written, including the optional ones, so encoded output always contains
     * tags 3 and 4, even at their 0 defaults.
     */
    public void writeTo(JceOutputStream _os)  {
        _os.write(uid, 0);
        _os.write(type, 1);
        _os.write(msgid, 2);
        _os.write(index, 3);
        _os.write(flag, 4);
    }

    public void readFrom(JceInputStream _is)  {
        setUid(_is.readString(0, true));
        // Tags 0 to 2 are required, so decoding fails when any of them is absent.
        setType(_is.read(type, 1, true));
        setMsgid(_is.read(msgid, 2, true));
        // For optional tags 3 and 4 the current field value is returned when the tag is absent. On
        // a fresh object, index and flag therefore stay 0; on a reused object, the previous values
        // survive.
        setIndex(_is.read(index, 3, false));
        setFlag(_is.read(flag, 4, false));
    }

    public void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(type, "type");
        _ds.display(msgid, "msgid");
        _ds.display(index, "index");
        _ds.display(flag, "flag");
    }
}
