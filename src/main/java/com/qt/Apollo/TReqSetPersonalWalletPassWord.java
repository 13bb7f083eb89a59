/*
 * Wraps a single string mapped to JCE tag 0, which writeTo always writes and readFrom requires.
 * equals compares that one string, clone makes a shallow copy, and display prints the string under
 * its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetPersonalWalletPassWord extends JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TReqSetPersonalWalletPassWord";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqSetPersonalWalletPassWord";
    }

    /**
     * Starts as an empty string, so a default instance still has a value to write at tag 0.
     */
    public TReqSetPersonalWalletPassWord() {
        passwd = "";
    }

    public TReqSetPersonalWalletPassWord(String passwd) {
        setPasswd(passwd);
    }

    public String passwd;

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqSetPersonalWalletPassWord t = (TReqSetPersonalWalletPassWord) o;
        // Equality comes down to comparing passwd under JceUtil.equals.
        return (JceUtil.equals(this.passwd, t.passwd)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is the only tag, and the peer must use the same tag for this field.
        _os.write(passwd, 0);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Required, so input without tag 0 makes the stream raise an error.
        this.setPasswd(_is.readString(0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(passwd, "passwd");
    }

}
