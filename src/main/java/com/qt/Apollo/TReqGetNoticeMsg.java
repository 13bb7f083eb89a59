/*
 * Carries index (long), targetid (string), flag (int), uid (string) and page (int) as JCE tags 0
 * to 4. writeTo emits every tag, readFrom reads them back in the same order with only page
 * optional, and display prints them in tag order. equals compares all five fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetNoticeMsg extends JceStruct implements Cloneable  {
    public String className() {
        return "Apollo.TReqGetNoticeMsg";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetNoticeMsg";
    }

    /**
     * The initializers have already set 0L, "", 0, "" and 0 before this body runs, so these calls
     * leave the defaults in place.
     */
    public TReqGetNoticeMsg()  {
        setIndex(index);
        setTargetid(targetid);
        setFlag(flag);
        setUid(uid);
        setPage(page);
    }

    public TReqGetNoticeMsg(long index, String targetid, int flag, String uid, int page)  {
        setIndex(index);
        setTargetid(targetid);
        setFlag(flag);
        setUid(uid);
        setPage(page);
    }

    public long index = 0L;
    public long getIndex() {
        return index;
    }
    public void setIndex(long index) {
        this.index = index;
    }

    public String targetid = "";
    public String getTargetid() {
        return targetid;
    }
    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public int flag = 0;
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String uid = "";
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    public int page = 0;
    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }

    public boolean equals(Object o) {
        if (o==null ) return false;
        TReqGetNoticeMsg t = (TReqGetNoticeMsg) o;
        // All five fields must be equal. o must be null or a TReqGetNoticeMsg for the cast to
        // succeed.
        return ( JceUtil.equals(index, t.index) && JceUtil.equals(targetid, t.targetid) && JceUtil.equals(flag, t.flag) && JceUtil.equals(uid, t.uid) && JceUtil.equals(page, t.page) );
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow clone; every field is a primitive or an immutable String.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)  {
        _os.write(index, 0);
        _os.write(targetid, 1);
        _os.write(flag, 2);
        _os.write(uid, 3);
        _os.write(page, 4);
    }

    public void readFrom(JceInputStream _is)  {
        // Tags 0 through 3 are required, so a stream missing any of them fails to decode.
        setIndex(_is.read(index, 0, true));
        setTargetid(_is.readString(1, true));
        setFlag(_is.read(flag, 2, true));
        setUid(_is.readString(3, true));
        // Page is optional. If tag 4 is absent, the current page is returned: 0 on a new instance,
        // or the earlier page on an object being reused.
        setPage(_is.read(page, 4, false));
    }

    public void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(index, "index");
        _ds.display(targetid, "targetid");
        _ds.display(flag, "flag");
        _ds.display(uid, "uid");
        _ds.display(page, "page");
    }
}
