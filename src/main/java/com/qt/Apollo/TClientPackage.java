/*
 * Wraps a message body with a user id and a sequence number as a JCE struct for tagged binary
 * transfer. writeTo puts uid, iSequence and msgBody under tags 0, 1 and 2, and readFrom reads the
 * same tags back as required fields. To decode the nested body, readFrom hands the stream a shared
 * static TMsgBody, created on first use, as the example of the struct type at tag 2.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClientPackage extends JceStruct implements Cloneable {

    public String uid = "";

    public long iSequence = 0;

    /**
     * Null until a constructor argument, setMsgBody or readFrom supplies a body; the no-argument
     * constructor leaves it null.
     */
    public TMsgBody msgBody = null;

    public TClientPackage() {
        this.setUid(this.uid);
        this.setISequence(this.iSequence);
        this.setMsgBody(this.msgBody);
    }

    public TClientPackage(String uid, long iSequence, TMsgBody msgBody) {
        this.setUid(uid);
        this.setISequence(iSequence);
        this.setMsgBody(msgBody);
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getISequence() {
        return this.iSequence;
    }

    public void setISequence(long iSequence) {
        this.iSequence = iSequence;
    }

    public TMsgBody getMsgBody() {
        return this.msgBody;
    }

    public void setMsgBody(TMsgBody msgBody) {
        this.msgBody = msgBody;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        TClientPackage t = (TClientPackage) o;
        return (JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.iSequence, t.iSequence) && JceUtil
                    .equals(this.msgBody, t.msgBody));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow: both packages refer to the same TMsgBody object, so changes made inside
     * the body show through both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.iSequence, 1);
        _os.write(this.msgBody, 2);
    }

    /**
     * Static, so every TClientPackage shares this one instance; it is only passed to read as the
     * example value for tag 2 and is never stored in a package.
     */
    static TMsgBody cache_msgBody;

    public void readFrom(JceInputStream _is) {
        this.setUid(_is.readString(0, true));
        this.setISequence(_is.read(this.iSequence, 1, true));
        // Created lazily on the first readFrom call and reused by all later reads.
        if (cache_msgBody == null) {
            cache_msgBody = new TMsgBody();
        }
        // The cast narrows the value read back at tag 2 to TMsgBody before it is stored.
        this.setMsgBody((TMsgBody) _is.read(cache_msgBody, 2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.iSequence, "iSequence");
        _ds.display(this.msgBody, "msgBody");
    }

    public String className() {
        return "Apollo.TClientPackage";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClientPackage";
    }
}
