/*
 * Bank card response holding twelve text fields about a card and its owner, exchanged as a JCE
 * struct. Each field has a fixed tag, assigned in constructor parameter order from uid at 0 to
 * city at 11, and writeTo, readFrom and display all walk the fields in that tag order. Tags 0 to 9
 * are written unconditionally and required on read, while area and city at tags 10 and 11 are
 * optional in both directions. Equality compares all twelve fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespAppBankCardGet extends JceStruct implements Cloneable {

    /**
     * Fields are declared alphabetically, but their wire tags follow the constructor order: uid 0,
     * userName 1, identityCard 2, bankInfoId 3, bankName 4, bankLogo 5, bankPinYin 6,
     * bankCardNumber 7, openingPlace 8, openingBank 9, area 10, city 11. Each one defaults to the
     * empty string.
     */
    public String area = "";
    public String bankCardNumber = "";
    public String bankInfoId = "";
    public String bankLogo = "";
    public String bankName = "";
    public String bankPinYin = "";
    public String city = "";
    public String identityCard = "";
    public String openingBank = "";
    public String openingPlace = "";
    public String uid = "";
    public String userName = "";

    public String className() {
        return "Apollo.TRespAppBankCardGet";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespAppBankCardGet";
    }

    /**
     * Routes every default through its setter, so a new instance starts with all twelve fields set
     * to the empty string.
     */
    public TRespAppBankCardGet() {
        setUid(this.uid);
        setUserName(this.userName);
        setIdentityCard(this.identityCard);
        setBankInfoId(this.bankInfoId);
        setBankName(this.bankName);
        setBankLogo(this.bankLogo);
        setBankPinYin(this.bankPinYin);
        setBankCardNumber(this.bankCardNumber);
        setOpeningPlace(this.openingPlace);
        setOpeningBank(this.openingBank);
        setArea(this.area);
        setCity(this.city);
    }

    /**
     * Every parameter is a String listed in tag order, so the compiler cannot catch two swapped
     * arguments; each value lands in the field its position names.
     */
    public TRespAppBankCardGet(String uid, String userName, String identityCard, String bankInfoId, String bankName, String bankLogo, String bankPinYin, String bankCardNumber, String openingPlace, String openingBank, String area, String city) {
        setUid(uid);
        setUserName(userName);
        setIdentityCard(identityCard);
        setBankInfoId(bankInfoId);
        setBankName(bankName);
        setBankLogo(bankLogo);
        setBankPinYin(bankPinYin);
        setBankCardNumber(bankCardNumber);
        setOpeningPlace(openingPlace);
        setOpeningBank(openingBank);
        setArea(area);
        setCity(city);
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentityCard() {
        return this.identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getBankInfoId() {
        return this.bankInfoId;
    }

    public void setBankInfoId(String bankInfoId) {
        this.bankInfoId = bankInfoId;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogo() {
        return this.bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankPinYin() {
        return this.bankPinYin;
    }

    public void setBankPinYin(String bankPinYin) {
        this.bankPinYin = bankPinYin;
    }

    public String getBankCardNumber() {
        return this.bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getOpeningPlace() {
        return this.openingPlace;
    }

    public void setOpeningPlace(String openingPlace) {
        this.openingPlace = openingPlace;
    }

    public String getOpeningBank() {
        return this.openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TRespAppBankCardGet t = (TRespAppBankCardGet) o;
        // Compares the fields in tag order and returns false at the first pair that JceUtil.equals
        // reports as different, so only instances matching on all twelve values are equal.
        if (!JceUtil.equals(this.uid, t.uid) || !JceUtil.equals(this.userName, t.userName) || !JceUtil.equals(this.identityCard, t.identityCard) || !JceUtil.equals(this.bankInfoId, t.bankInfoId) || !JceUtil.equals(this.bankName, t.bankName) || !JceUtil.equals(this.bankLogo, t.bankLogo) || !JceUtil.equals(this.bankPinYin, t.bankPinYin) || !JceUtil.equals(this.bankCardNumber, t.bankCardNumber) || !JceUtil.equals(this.openingPlace, t.openingPlace) || !JceUtil.equals(this.openingBank, t.openingBank) || !JceUtil.equals(this.area, t.area) || !JceUtil.equals(this.city, t.city)) {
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
        // Tags 0 through 9 are written without the null check that area and city get below, and
        // readFrom treats these ten as required, so they should hold a value before encoding.
        _os.write(this.uid, 0);
        _os.write(this.userName, 1);
        _os.write(this.identityCard, 2);
        _os.write(this.bankInfoId, 3);
        _os.write(this.bankName, 4);
        _os.write(this.bankLogo, 5);
        _os.write(this.bankPinYin, 6);
        _os.write(this.bankCardNumber, 7);
        _os.write(this.openingPlace, 8);
        _os.write(this.openingBank, 9);
        // area and city are the only optional fields; for example, an instance with area null and
        // city set encodes tags 0 to 9 and 11, with tag 10 absent.
        if (this.area != null) {
            _os.write(this.area, 10);
        }
        if (this.city != null) {
            _os.write(this.city, 11);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads must use the same tag numbers as writeTo; the true flag on tags 0 to 9 makes each
        // of them mandatory, so a stream missing any one of them is not accepted.
        setUid(_is.readString(0, true));
        setUserName(_is.readString(1, true));
        setIdentityCard(_is.readString(2, true));
        setBankInfoId(_is.readString(3, true));
        setBankName(_is.readString(4, true));
        setBankLogo(_is.readString(5, true));
        setBankPinYin(_is.readString(6, true));
        setBankCardNumber(_is.readString(7, true));
        setOpeningPlace(_is.readString(8, true));
        setOpeningBank(_is.readString(9, true));
        // Tags 10 and 11 are read with the false flag, so a stream written while area or city was
        // null still decodes.
        setArea(_is.readString(10, false));
        setCity(_is.readString(11, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints each field with its name, following the same order as the wire tags.
        _ds.display(this.uid, "uid");
        _ds.display(this.userName, "userName");
        _ds.display(this.identityCard, "identityCard");
        _ds.display(this.bankInfoId, "bankInfoId");
        _ds.display(this.bankName, "bankName");
        _ds.display(this.bankLogo, "bankLogo");
        _ds.display(this.bankPinYin, "bankPinYin");
        _ds.display(this.bankCardNumber, "bankCardNumber");
        _ds.display(this.openingPlace, "openingPlace");
        _ds.display(this.openingBank, "openingBank");
        _ds.display(this.area, "area");
        _ds.display(this.city, "city");
    }
}
