/*
 * Carries a request of five strings and a short flag and encodes them as JCE tags 0 to 5 in
 * declaration order. Tags 0 to 4 are written every time and read as required, so a peer must
 * always send them. Only oldMobilePhone at tag 5 is optional, on both the write and the read side.
 * equals, clone and display cover all six fields. clone is shallow, which leaves nothing mutable
 * shared because every field is a String or a short.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetMobilePhone extends JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TReqSetMobilePhone";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqSetMobilePhone";
    }

    /**
     * Every string starts empty rather than null, so a default instance writes all six tags.
     */
    public TReqSetMobilePhone() {
        uid = "";
        flag = 0;
        code = "";
        mobilePhone = "";
        pwd = "";
        oldMobilePhone = "";
    }

    /**
     * Each argument is stored unchanged through its setter, null included.
     */
    public TReqSetMobilePhone(String uid, short flag, String code, String mobilePhone, String pwd, String oldMobilePhone) {
        setUid(uid);
        setFlag(flag);
        setCode(code);
        setMobilePhone(mobilePhone);
        setPwd(pwd);
        setOldMobilePhone(oldMobilePhone);
    }

    public String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public short flag;

    public short getFlag() {
        return flag;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String pwd;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String oldMobilePhone;

    public String getOldMobilePhone() {
        return oldMobilePhone;
    }

    public void setOldMobilePhone(String oldMobilePhone) {
        this.oldMobilePhone = oldMobilePhone;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqSetMobilePhone t = (TReqSetMobilePhone) o;
        // Equal only when all six fields match under JceUtil.equals.
        return (JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.flag, t.flag)
                && JceUtil.equals(this.code, t.code)
                && JceUtil.equals(this.mobilePhone, t.mobilePhone)
                && JceUtil.equals(this.pwd, t.pwd)
                && JceUtil.equals(this.oldMobilePhone, t.oldMobilePhone)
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
        // Unlike tag 5, tags 0 to 4 have no null check and are written whatever the fields hold.
        _os.write(uid, 0);
        _os.write(flag, 1);
        _os.write(code, 2);
        _os.write(mobilePhone, 3);
        _os.write(pwd, 4);
        // Skipping tag 5 when oldMobilePhone is null matches the optional read of tag 5 in
        // readFrom.
        if (null != oldMobilePhone) {
            _os.write(oldMobilePhone, 5);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 4 are required, so input missing any of them makes the stream raise an error
        // rather than fall back to a default.
        this.setUid(_is.readString(0, true));
        // Passing the current short selects the short overload of read.
        this.setFlag(_is.read(flag, 1, true));
        this.setCode(_is.readString(2, true));
        this.setMobilePhone(_is.readString(3, true));
        this.setPwd(_is.readString(4, true));
        this.setOldMobilePhone(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Output follows tag order, each value under its field name.
        _ds.display(uid, "uid");
        _ds.display(flag, "flag");
        _ds.display(code, "code");
        _ds.display(mobilePhone, "mobilePhone");
        _ds.display(pwd, "pwd");
        _ds.display(oldMobilePhone, "oldMobilePhone");
    }

}
