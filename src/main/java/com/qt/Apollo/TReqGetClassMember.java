/*
 * Encodes a request of two ints, cid and flag, as a JCE struct. writeTo puts them under tags 0 and
 * 1, readFrom reads the same tags back in that order, and display lists both. equals compares both
 * fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetClassMember extends JceStruct implements Cloneable  {
    public String className() {
        return "Apollo.TReqGetClassMember";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetClassMember";
    }

    /**
     * Both fields are already 0 from their initializers when this runs, so the setters change
     * nothing.
     */
    public TReqGetClassMember()  {
        setCid(cid);
        setFlag(flag);
    }

    public TReqGetClassMember(int cid, int flag)  {
        setCid(cid);
        setFlag(flag);
    }

    public int cid = 0;
    public int getCid() {
        return cid;
    }
    public void setCid(int cid) {
        this.cid = cid;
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
        TReqGetClassMember t = (TReqGetClassMember) o;
        // The unchecked cast needs o to be null or a TReqGetClassMember; both ints must match.
        return ( JceUtil.equals(cid, t.cid) && JceUtil.equals(flag, t.flag) );
    }

    /**
     * Always prints a stack trace and yields 0, giving every instance the same hash.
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
     * Object.clone copies both ints. The catch cannot run, because the class implements Cloneable.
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
        _os.write(cid, 0);
        _os.write(flag, 1);
    }

    public void readFrom(JceInputStream _is)  {
        // The current field value only picks the int overload here: both tags are required, so
        // decoding fails if either is missing.
        setCid(_is.read(cid, 0, true));
        setFlag(_is.read(flag, 1, true));
    }

    public void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(flag, "flag");
    }
}
