/*
 * Carries one string, childUid, as a JCE struct. writeTo encodes it under tag 0, readFrom decodes
 * the same tag back through setChildUid, and display prints it with its label. Both constructors
 * also go through the setter.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetChildFocusUser extends JceStruct implements Cloneable  {
    public String className() {
        return "Apollo.TReqGetChildFocusUser";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetChildFocusUser";
    }

    /**
     * Field initializers run before this body even though they appear below it, so the setter call
     * stores the default empty string again.
     */
    public TReqGetChildFocusUser()  {
        setChildUid(childUid);
    }

    public TReqGetChildFocusUser(String childUid)  {
        setChildUid(childUid);
    }

    public String childUid = "";
    public String getChildUid() {
        return childUid;
    }
    public void setChildUid(String childUid) {
        this.childUid = childUid;
    }

    public boolean equals(Object o) {
        if (o==null ) return false;
        TReqGetChildFocusUser t = (TReqGetChildFocusUser) o;
        // Equality rests on childUid alone, and the unchecked cast requires o to be null or an
        // instance of this class.
        return ( JceUtil.equals(childUid, t.childUid) );
    }

    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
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

    public void writeTo(JceOutputStream _os)  {
        _os.write(childUid, 0);
    }

    public void readFrom(JceInputStream _is)  {
        // Tag 0 is read as required, so decoding fails when it is absent rather than keeping the
        // current value.
        setChildUid(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(childUid, "childUid");
    }
}
