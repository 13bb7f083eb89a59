/*
 * Wraps one string, carid, mapped to JCE tag 0, which writeTo always writes and readFrom requires.
 * equals compares that string, clone makes a shallow copy, and display prints it under its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetQuestionnaireCarid extends JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TReqSetQuestionnaireCarid";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqSetQuestionnaireCarid";
    }

    /**
     * Starts empty rather than null, so a default instance has a value for tag 0.
     */
    public TReqSetQuestionnaireCarid() {
        carid = "";
    }

    public TReqSetQuestionnaireCarid(String carid) {
        setCarid(carid);
    }

    public String carid;

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqSetQuestionnaireCarid t = (TReqSetQuestionnaireCarid) o;
        // Equality comes down to comparing carid under JceUtil.equals.
        return (JceUtil.equals(this.carid, t.carid)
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
        // Tag 0 is the only tag and must match the tag readFrom reads.
        _os.write(carid, 0);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Required, so input lacking tag 0 makes the stream raise an error.
        this.setCarid(_is.readString(0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(carid, "carid");
    }

}
