/*
 * Carries a transfer request of fourteen fields as a JCE struct: uid, strName, cid and dValue
 * under tags 0 to 3, then iType and nine strings under tags 4 to 13. writeTo emits the fields in
 * tag order and skips any of the nine strings that is null. readFrom reads tags 0 to 3 as required
 * and tags 4 to 13 as optional, so a struct whose optional strings were null can still be written
 * and read back. equals compares all fourteen fields, and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqTransfer extends JceStruct implements Cloneable {
    public String uid = "";
    public String strName = "";
    public int cid = 0;
    public int dValue = 0;
    public int iType = 0;
    public String banktype = "";
    public String area = "";
    public String city = "";
    public String subbankname = "";
    public String username = "";
    public String usercard = "";
    public String bankaccount = "";
    public String desc = "";
    public String recmobile = "";

    /**
     * Passes each initializer value through its setter, so a new instance holds 0 in the three
     * ints and "" in all eleven strings, with none of them null.
     */
    public TReqTransfer() {
        setUid(this.uid);
        setStrName(this.strName);
        setCid(this.cid);
        setDValue(this.dValue);
        setIType(this.iType);
        setBanktype(this.banktype);
        setArea(this.area);
        setCity(this.city);
        setSubbankname(this.subbankname);
        setUsername(this.username);
        setUsercard(this.usercard);
        setBankaccount(this.bankaccount);
        setDesc(this.desc);
        setRecmobile(this.recmobile);
    }

    /**
     * Takes the fields in tag order, 0 through 13, and stores them unchanged. Null strings are
     * accepted here, but writeTo skips them only for tags 5 to 13.
     */
    public TReqTransfer(String uid, String strName, int cid, int dValue, int iType, String banktype, String area, String city, String subbankname, String username, String usercard, String bankaccount, String desc, String recmobile) {
        setUid(uid);
        setStrName(strName);
        setCid(cid);
        setDValue(dValue);
        setIType(iType);
        setBanktype(banktype);
        setArea(area);
        setCity(city);
        setSubbankname(subbankname);
        setUsername(username);
        setUsercard(usercard);
        setBankaccount(bankaccount);
        setDesc(desc);
        setRecmobile(recmobile);
    }

    public String className() {
        return "Apollo.TReqTransfer";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqTransfer";
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStrName() {
        return this.strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public int getCid() {
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getDValue() {
        return this.dValue;
    }

    public void setDValue(int dValue) {
        this.dValue = dValue;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getBanktype() {
        return this.banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubbankname() {
        return this.subbankname;
    }

    public void setSubbankname(String subbankname) {
        this.subbankname = subbankname;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsercard() {
        return this.usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public String getBankaccount() {
        return this.bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRecmobile() {
        return this.recmobile;
    }

    public void setRecmobile(String recmobile) {
        this.recmobile = recmobile;
    }

    /**
     * Only null is screened before the cast, so a non-null argument must be of this class. The
     * fields are compared in tag order, and the first mismatch ends the && chain.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqTransfer t = (TReqTransfer) o;
        if (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.strName, t.strName) && JceUtil.equals(this.cid, t.cid) && JceUtil.equals(this.dValue, t.dValue) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.banktype, t.banktype) && JceUtil.equals(this.area, t.area) && JceUtil.equals(this.city, t.city) && JceUtil.equals(this.subbankname, t.subbankname) && JceUtil.equals(this.username, t.username) && JceUtil.equals(this.usercard, t.usercard) && JceUtil.equals(this.bankaccount, t.bankaccount) && JceUtil.equals(this.desc, t.desc) && JceUtil.equals(this.recmobile, t.recmobile)) {
            return true;
        }
        return false;
    }

    /**
     * Each call throws and catches an exception, prints its stack trace and returns 0, so equal
     * and unequal instances alike hash to 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, assert false fails
     * when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * Writes in ascending tag order. Tags 0 to 4 are written with no null check, unlike the
     * strings at tags 5 to 13.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.strName, 1);
        _os.write(this.cid, 2);
        _os.write(this.dValue, 3);
        _os.write(this.iType, 4);
        // Each of tags 5 to 13 is written only when its string is non-null, so a null field is
        // left out of the output rather than written as empty. readFrom treats these tags as
        // optional to match.
        if (this.banktype != null) {
            _os.write(this.banktype, 5);
        }
        if (this.area != null) {
            _os.write(this.area, 6);
        }
        if (this.city != null) {
            _os.write(this.city, 7);
        }
        if (this.subbankname != null) {
            _os.write(this.subbankname, 8);
        }
        if (this.username != null) {
            _os.write(this.username, 9);
        }
        if (this.usercard != null) {
            _os.write(this.usercard, 10);
        }
        if (this.bankaccount != null) {
            _os.write(this.bankaccount, 11);
        }
        if (this.desc != null) {
            _os.write(this.desc, 12);
        }
        if (this.recmobile != null) {
            _os.write(this.recmobile, 13);
        }
    }

    /**
     * Tag numbers and order here must match writeTo. Tags 0 to 3 carry the required flag, while
     * tag 4 onward is optional, which covers the strings that writeTo may leave out.
     */
    public void readFrom(JceInputStream _is) {
        setUid(_is.readString(0, true));
        setStrName(_is.readString(1, true));
        setCid(_is.read(this.cid, 2, true));
        setDValue(_is.read(this.dValue, 3, true));
        // iType is read as optional even though writeTo writes it unconditionally. The current
        // iType is passed as the fallback for input that lacks tag 4.
        setIType(_is.read(this.iType, 4, false));
        setBanktype(_is.readString(5, false));
        setArea(_is.readString(6, false));
        setCity(_is.readString(7, false));
        setSubbankname(_is.readString(8, false));
        setUsername(_is.readString(9, false));
        setUsercard(_is.readString(10, false));
        setBankaccount(_is.readString(11, false));
        setDesc(_is.readString(12, false));
        setRecmobile(_is.readString(13, false));
    }

    /**
     * Prints the fourteen fields at indent level _level in tag order, each labelled with its field
     * name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.strName, "strName");
        _ds.display(this.cid, "cid");
        _ds.display(this.dValue, "dValue");
        _ds.display(this.iType, "iType");
        _ds.display(this.banktype, "banktype");
        _ds.display(this.area, "area");
        _ds.display(this.city, "city");
        _ds.display(this.subbankname, "subbankname");
        _ds.display(this.username, "username");
        _ds.display(this.usercard, "usercard");
        _ds.display(this.bankaccount, "bankaccount");
        _ds.display(this.desc, "desc");
        _ds.display(this.recmobile, "recmobile");
    }
}
