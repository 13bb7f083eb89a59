/*
 * Wraps a single nested TZoneObject as a JCE struct field under tag 0. To read, readFrom hands the
 * stream a TZoneObject kept in a static field that all instances of this class share. writeTo,
 * equals and display act on the zone field alone.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqUpdateZone extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom by any instance and reused for each later read.
     */
    static TZoneObject cache_zone;
    /**
     * Starts null, so a default-constructed instance has no zone until one is set or read.
     */
    public TZoneObject zone = null;

    public TReqUpdateZone() {
        setZone(this.zone);
    }

    public TReqUpdateZone(TZoneObject zone) {
        setZone(zone);
    }

    public String className() {
        return "Apollo.TReqUpdateZone";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqUpdateZone";
    }

    public TZoneObject getZone() {
        return this.zone;
    }

    public void setZone(TZoneObject zone) {
        this.zone = zone;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Only null is screened, and a non-null argument is cast to this class before zone is
        // compared with JceUtil.equals.
        return JceUtil.equals(this.zone, ((TReqUpdateZone) o).zone);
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
        _os.write(this.zone, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_zone == null) {
            cache_zone = new TZoneObject();
        }
        // Tag 0 is read as required. The object the stream returns is cast to TZoneObject and
        // stored through setZone.
        setZone((TZoneObject) _is.read(cache_zone, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.zone, "zone");
    }
}
