/*
 * Wraps two strings, sDeviceID and sPhonetype, as a JCE struct with tags 0 and 1. writeTo encodes
 * them, readFrom decodes both as required tags through the setters, and display prints each with
 * its label.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetMallActivated extends JceStruct implements Cloneable  {
    public String className() {
        return "Apollo.TReqGetMallActivated";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetMallActivated";
    }

    /**
     * This runs after the field initializers, so both setters store the empty string again.
     */
    public TReqGetMallActivated()  {
        setSDeviceID(sDeviceID);
        setSPhonetype(sPhonetype);
    }

    public TReqGetMallActivated(String sDeviceID, String sPhonetype)  {
        setSDeviceID(sDeviceID);
        setSPhonetype(sPhonetype);
    }

    public String sDeviceID = "";
    public String getSDeviceID() {
        return sDeviceID;
    }
    public void setSDeviceID(String sDeviceID) {
        this.sDeviceID = sDeviceID;
    }

    public String sPhonetype = "";
    public String getSPhonetype() {
        return sPhonetype;
    }
    public void setSPhonetype(String sPhonetype) {
        this.sPhonetype = sPhonetype;
    }

    public boolean equals(Object o) {
        if (o==null ) return false;
        TReqGetMallActivated t = (TReqGetMallActivated) o;
        // Both strings must match. A non-null argument of another class throws ClassCastException
        // at the cast.
        return ( JceUtil.equals(sDeviceID, t.sDeviceID) && JceUtil.equals(sPhonetype, t.sPhonetype) );
    }

    /**
     * Ignores the fields: prints a stack trace and returns 0 every time.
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
     * Object.clone gives a field-by-field copy. The catch cannot run, because the class is
     * Cloneable.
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
        _os.write(sDeviceID, 0);
        _os.write(sPhonetype, 1);
    }

    /**
     * Tag order 0 then 1 mirrors writeTo. If either tag is missing, decoding fails.
     */
    public void readFrom(JceInputStream _is)  {
        setSDeviceID(_is.readString(0, true));
        setSPhonetype(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sDeviceID, "sDeviceID");
        _ds.display(sPhonetype, "sPhonetype");
    }
}
