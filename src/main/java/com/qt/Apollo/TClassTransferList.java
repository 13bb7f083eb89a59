/*
 * Carries one transfer record (type, transfer and arrival times, user id, name, amount, bank type
 * and name, and an index) as a JCE struct written to and read from a tagged binary stream. writeTo
 * emits the nine fields under tags 0 to 8 in declaration order, and readFrom reads those same tags
 * back, each marked required, so the two methods must always change together. equals compares
 * every field pair through JceUtil, display prints the fields with their names, and clone gives a
 * field-by-field copy.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClassTransferList extends JceStruct implements Cloneable {

    public int type = 0;

    public long transferTime = 0L;

    public String uid = "";

    public String name = "";

    /**
     * Held as an int, so tag 4 carries a 32-bit value; changing it to long would switch the read
     * and write overloads used for this tag.
     */
    public int money = 0;

    public String banktype = "";

    public long arriveTime = 0L;

    public long index = 0L;

    public String bankName = "";

    /**
     * Passes each declared default back through its setter, so a new instance has zeros and empty
     * strings in every field.
     */
    public TClassTransferList() {
        this.setType(this.type);
        this.setTransferTime(this.transferTime);
        this.setUid(this.uid);
        this.setName(this.name);
        this.setMoney(this.money);
        this.setBanktype(this.banktype);
        this.setArriveTime(this.arriveTime);
        this.setIndex(this.index);
        this.setBankName(this.bankName);
    }

    /**
     * Sets all nine fields through their setters in tag order; string arguments are stored as
     * given, null included.
     */
    public TClassTransferList(int type, long transferTime, String uid,
            String name, int money, String banktype, long arriveTime,
            long index, String bankName) {
        this.setType(type);
        this.setTransferTime(transferTime);
        this.setUid(uid);
        this.setName(name);
        this.setMoney(money);
        this.setBanktype(banktype);
        this.setArriveTime(arriveTime);
        this.setIndex(index);
        this.setBankName(bankName);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTransferTime() {
        return this.transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMoney() {
        return this.money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getBanktype() {
        return this.banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }

    public long getArriveTime() {
        return this.arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public long getIndex() {
        return this.index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns false for null; otherwise it compares the nine fields pairwise with JceUtil.equals
     * and stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        TClassTransferList t = (TClassTransferList) o;
        return (JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.transferTime, t.transferTime)
                && JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.name, t.name)
                && JceUtil.equals(this.money, t.money)
                && JceUtil.equals(this.banktype, t.banktype)
                && JceUtil.equals(this.arriveTime, t.arriveTime)
                && JceUtil.equals(this.index, t.index) && JceUtil.equals(
                this.bankName, t.bankName));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies each field value, so the copy shares the same String references; strings
     * are immutable, so setters on the copy leave the original untouched.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    /**
     * The tag numbers are the wire contract: a reader must ask for type at 0, transferTime at 1,
     * and so on up to bankName at 8.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.transferTime, 1);
        _os.write(this.uid, 2);
        _os.write(this.name, 3);
        _os.write(this.money, 4);
        _os.write(this.banktype, 5);
        _os.write(this.arriveTime, 6);
        _os.write(this.index, 7);
        _os.write(this.bankName, 8);
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current field value picks the int or long overload of read, and true marks
        // the tag as required.
        this.setType(_is.read(this.type, 0, true));
        this.setTransferTime(_is.read(this.transferTime, 1, true));
        // Strings use readString, which takes only the tag and the required flag.
        this.setUid(_is.readString(2, true));
        this.setName(_is.readString(3, true));
        this.setMoney(_is.read(this.money, 4, true));
        this.setBanktype(_is.readString(5, true));
        this.setArriveTime(_is.read(this.arriveTime, 6, true));
        this.setIndex(_is.read(this.index, 7, true));
        this.setBankName(_is.readString(8, true));
    }

    /**
     * Appends each field with its label in tag order, at the nesting depth given by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.transferTime, "transferTime");
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.money, "money");
        _ds.display(this.banktype, "banktype");
        _ds.display(this.arriveTime, "arriveTime");
        _ds.display(this.index, "index");
        _ds.display(this.bankName, "bankName");
    }

    /**
     * The short name without the com.qt prefix; fullClassName below returns the package-qualified
     * form.
     */
    public String className() {
        return "Apollo.TClassTransferList";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClassTransferList";
    }
}
