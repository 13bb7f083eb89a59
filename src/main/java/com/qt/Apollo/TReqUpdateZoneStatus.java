/*
 * Sends one zone status change as a JCE struct of seven fields: the acting uid, the target id, the
 * status code, type, source, hot and zid. writeTo emits them as tags 0 to 6 in field order, and
 * readFrom reads the same tags in the same order. Adding or reordering a field therefore means
 * changing both methods and the tag list in the class comment together. The fields are public and
 * the setters store values without checks, so any code holding the object can change it before it
 * is written.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request struct for a zone status change (like, unlike, share, read, click, delete) of one
 * post, comment or ad: tags 0 uid, 1 id, 2 status, 3 type, 4 source, 5 hot, 6 zid, all required on
 * read.
 */
public final class TReqUpdateZoneStatus extends JceStruct implements Cloneable
{
    public String uid = "";
    /**
     * id and zid are longs and use the long overloads of write and read, while the other numbers
     * are ints.
     */
    public long id = 0;
    public int status = 0;
    public int type = 0;
    public int source = 0;
    public int hot = 0;
    public long zid = 0;

    public String className()
    {
        return "Apollo.TReqUpdateZoneStatus";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqUpdateZoneStatus";
    }

    /**
     * Left empty because the field initializers already give an empty uid and zeros.
     */
    public TReqUpdateZoneStatus()
    {
    }

    /**
     * Assigns the fields directly instead of through the setters, which has the same result
     * because the setters are plain stores.
     */
    public TReqUpdateZoneStatus(String uid, long id, int status, int type, int source, int hot, long zid)
    {
        this.uid = uid;
        this.id = id;
        this.status = status;
        this.type = type;
        this.source = source;
        this.hot = hot;
        this.zid = zid;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getHot() { return hot; }
    public void setHot(int hot) { this.hot = hot; }
    public long getZid() { return zid; }
    public void setZid(long zid) { this.zid = zid; }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        TReqUpdateZoneStatus t = (TReqUpdateZoneStatus) o;
        // Compares all seven fields, so two changes that differ only in hot or source are not
        // equal.
        return JceUtil.equals(uid, t.uid) && JceUtil.equals(id, t.id) && JceUtil.equals(status, t.status)
                && JceUtil.equals(type, t.type) && JceUtil.equals(source, t.source)
                && JceUtil.equals(hot, t.hot) && JceUtil.equals(zid, t.zid);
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

    public Object clone()
    {
        Object o = null;
        try {
            // The copy shares the uid string with this object, and all other fields are primitives
            // copied by value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(id, 1);
        _os.write(status, 2);
        _os.write(type, 3);
        _os.write(source, 4);
        _os.write(hot, 5);
        _os.write(zid, 6);
    }

    /**
     * Assigns the decoded values straight into the fields. Each numeric read passes the current
     * field only to select the int or long overload.
     */
    public void readFrom(JceInputStream _is)
    {
        uid = _is.readString(0, true);
        id = _is.read(id, 1, true);
        status = _is.read(status, 2, true);
        type = _is.read(type, 3, true);
        source = _is.read(source, 4, true);
        hot = _is.read(hot, 5, true);
        zid = _is.read(zid, 6, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(id, "id");
        _ds.display(status, "status");
        _ds.display(type, "type");
        _ds.display(source, "source");
        _ds.display(hot, "hot");
        _ds.display(zid, "zid");
    }
}
