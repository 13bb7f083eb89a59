/*
 * Carries one nested TChildFocusUser as a JCE struct under tag 0. writeTo encodes the nested
 * struct. On its first call, readFrom creates a static template instance, passes it to the reader
 * with tag 0 required, and stores the cast result through setFocusUser. display prints the nested
 * value by name. equals compares only that nested value.
 */
package com.qt.Apollo;

public final class TRespAddChildFocusUser extends com.qq.taf.jce.JceStruct
        implements Cloneable {
    public TRespAddChildFocusUser() {
        // focusUser has no initialiser, so it stays null until it is set or read.
        setFocusUser(focusUser);
    }

    public TRespAddChildFocusUser(TChildFocusUser focusUser) {
        setFocusUser(focusUser);
    }

    public String className() {
        return "Apollo.TRespAddChildFocusUser";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespAddChildFocusUser";
    }

    public TChildFocusUser getFocusUser() {
        return focusUser;
    }

    public void setFocusUser(TChildFocusUser focusUser) {
        this.focusUser = focusUser;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            TRespAddChildFocusUser t = (TRespAddChildFocusUser) o;
            return com.qq.taf.jce.JceUtil.equals(focusUser, t.focusUser);
        }
    }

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
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(focusUser, 0);
    }

    /**
     * Static and shared across instances; it is created once and tells the reader which struct
     * type to decode at tag 0.
     */
    static TChildFocusUser cache_focusUser;

    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        if (cache_focusUser == null) {
            cache_focusUser = new TChildFocusUser();
        }
        // The cast assumes the reader returns a TChildFocusUser, which matches the type of the
        // template passed in.
        setFocusUser((TChildFocusUser) _is.read(cache_focusUser, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(focusUser, "focusUser");
    }

    public TChildFocusUser focusUser;

}
