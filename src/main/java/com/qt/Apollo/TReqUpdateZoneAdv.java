/*
 * Wraps a single nested TZoneAdv under JCE tag 0. writeTo, equals and display look only at adv.
 * readFrom passes the stream a TZoneAdv kept in a static field that all instances of this class
 * share.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqUpdateZoneAdv extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom by any instance and reused by each later read.
     */
    static TZoneAdv cache_adv;
    /**
     * Stays null until it is set through the constructor, setAdv or readFrom.
     */
    public TZoneAdv adv = null;

    public TReqUpdateZoneAdv() {
        setAdv(this.adv);
    }

    public TReqUpdateZoneAdv(TZoneAdv adv) {
        setAdv(adv);
    }

    public String className() {
        return "Apollo.TReqUpdateZoneAdv";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqUpdateZoneAdv";
    }

    public TZoneAdv getAdv() {
        return this.adv;
    }

    public void setAdv(TZoneAdv adv) {
        this.adv = adv;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Only null is screened, and a non-null argument is cast to this class before adv is
        // compared with JceUtil.equals.
        return JceUtil.equals(this.adv, ((TReqUpdateZoneAdv) o).adv);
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
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.adv, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_adv == null) {
            cache_adv = new TZoneAdv();
        }
        // Tag 0 is read as required, with cache_adv passed to the stream. The returned object is
        // cast to TZoneAdv and stored through setAdv.
        setAdv((TZoneAdv) _is.read(cache_adv, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.adv, "adv");
    }
}
