/*
 * Serializes a request of five strings as a JCE struct. writeTo maps mobilePhone, sender and
 * activeid1 to activeid3 to tags 0 through 4, readFrom reads those tags in the same order through
 * the setters, and display prints each with its label. equals compares all five fields, while
 * hashCode uses none of them.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetInvitedClassFeeCard extends JceStruct implements Cloneable  {
    public String className() {
        return "Apollo.TReqGetInvitedClassFeeCard";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetInvitedClassFeeCard";
    }

    /**
     * Each field already holds the empty string from its initializer, which runs before this body,
     * so the setters keep those defaults.
     */
    public TReqGetInvitedClassFeeCard()  {
        setMobilePhone(mobilePhone);
        setSender(sender);
        setActiveid1(activeid1);
        setActiveid2(activeid2);
        setActiveid3(activeid3);
    }

    /**
     * Arguments are stored unchanged and in tag order.
     */
    public TReqGetInvitedClassFeeCard(String mobilePhone, String sender, String activeid1, String activeid2, String activeid3)  {
        setMobilePhone(mobilePhone);
        setSender(sender);
        setActiveid1(activeid1);
        setActiveid2(activeid2);
        setActiveid3(activeid3);
    }

    public String mobilePhone = "";
    public String getMobilePhone() {
        return mobilePhone;
    }
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String sender = "";
    public String getSender() {
        return sender;
    }
    public void setSender(String sender) {
        this.sender = sender;
    }

    public String activeid1 = "";
    public String getActiveid1() {
        return activeid1;
    }
    public void setActiveid1(String activeid1) {
        this.activeid1 = activeid1;
    }

    public String activeid2 = "";
    public String getActiveid2() {
        return activeid2;
    }
    public void setActiveid2(String activeid2) {
        this.activeid2 = activeid2;
    }

    public String activeid3 = "";
    public String getActiveid3() {
        return activeid3;
    }
    public void setActiveid3(String activeid3) {
        this.activeid3 = activeid3;
    }

    public boolean equals(Object o) {
        if (o==null ) return false;
        TReqGetInvitedClassFeeCard t = (TReqGetInvitedClassFeeCard) o;
        // JceUtil.equals compares each pair in turn. o must be null or this type, since the cast
        // is unchecked.
        return ( JceUtil.equals(mobilePhone, t.mobilePhone) && JceUtil.equals(sender, t.sender) && JceUtil.equals(activeid1, t.activeid1) && JceUtil.equals(activeid2, t.activeid2) && JceUtil.equals(activeid3, t.activeid3) );
    }

    /**
     * Prints a stack trace on each call and returns 0.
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
     * Shallow copy. The String fields are immutable, so later setter calls on the copy leave the
     * source untouched.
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

    /**
     * These tag numbers must stay in step with readFrom. Renumbering or swapping them would make
     * data written with the old numbers decode into the wrong fields.
     */
    public void writeTo(JceOutputStream _os)  {
        _os.write(mobilePhone, 0);
        _os.write(sender, 1);
        _os.write(activeid1, 2);
        _os.write(activeid2, 3);
        _os.write(activeid3, 4);
    }

    /**
     * All five tags are required. A stream missing any of them makes readString fail instead of
     * leaving that field at the empty string.
     */
    public void readFrom(JceInputStream _is)  {
        setMobilePhone(_is.readString(0, true));
        setSender(_is.readString(1, true));
        setActiveid1(_is.readString(2, true));
        setActiveid2(_is.readString(3, true));
        setActiveid3(_is.readString(4, true));
    }

    /**
     * Output follows tag order.
     */
    public void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mobilePhone, "mobilePhone");
        _ds.display(sender, "sender");
        _ds.display(activeid1, "activeid1");
        _ds.display(activeid2, "activeid2");
        _ds.display(activeid3, "activeid3");
    }
}
