/*
 * Carries an integer result code and a text message as a JCE struct. writeTo and readFrom must
 * agree on tags: nRet goes at tag 0 and is always written and required on read, while strMsg goes
 * at tag 1, is written only when non-null and is optional on read. display prints both fields by
 * name in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespAdminAddSubAccount extends JceStruct implements Cloneable {

    public int nRet = 0;
    public String strMsg = "";

    public String className() {
        return "Apollo.TRespAdminAddSubAccount";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespAdminAddSubAccount";
    }

    /**
     * Passing the field initializers back through the setters leaves a new instance with nRet 0
     * and strMsg empty.
     */
    public TRespAdminAddSubAccount() {
        setNRet(this.nRet);
        setStrMsg(this.strMsg);
    }

    public TRespAdminAddSubAccount(int nRet, String strMsg) {
        setNRet(nRet);
        setStrMsg(strMsg);
    }

    public int getNRet() {
        return this.nRet;
    }

    public void setNRet(int nRet) {
        this.nRet = nRet;
    }

    public String getStrMsg() {
        return this.strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TRespAdminAddSubAccount t = (TRespAdminAddSubAccount) o;
        // Two instances are equal only when both the code and the message match under
        // JceUtil.equals.
        if (!JceUtil.equals(this.nRet, t.nRet) || !JceUtil.equals(this.strMsg, t.strMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.nRet, 0);
        // A null message leaves tag 1 out of the stream entirely, which readFrom accepts because
        // it reads tag 1 as optional.
        if (this.strMsg != null) {
            _os.write(this.strMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setNRet(_is.read(this.nRet, 0, true));
        setStrMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.nRet, "nRet");
        _ds.display(this.strMsg, "strMsg");
    }
}
