/*
 * Carries a map from Integer to Integer as a JCE struct under tag 0. writeTo encodes the whole
 * map. On its first call, readFrom builds one static template map with a single sample entry. It
 * passes that template to the reader with tag 0 marked required and stores the resulting map
 * through setMapStatus. display prints the map under its field name.
 */
package com.qt.Apollo;

import java.util.HashMap;
import java.util.Map;

public final class TRespAdClickStatus extends com.qq.taf.jce.JceStruct
        implements Cloneable {

    public TRespAdClickStatus() {
        // mapStatus has no initialiser, so it stays null until it is set or read.
        setMapStatus(mapStatus);
    }

    public TRespAdClickStatus(Map<Integer, Integer> mapStatus) {
        setMapStatus(mapStatus);
    }

    public String className() {
        return "Apollo.TRespAdClickStatus";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespAdClickStatus";
    }

    public Map<Integer, Integer> getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(Map<Integer, Integer> mapStatus) {
        this.mapStatus = mapStatus;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            TRespAdClickStatus t = (TRespAdClickStatus) o;
            // Equality depends only on the map, compared through JceUtil.
            return com.qq.taf.jce.JceUtil.equals(mapStatus, t.mapStatus);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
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

    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(mapStatus, 0);
    }

    /**
     * Static, so all instances share it; it is filled once and then reused by every later readFrom
     * call as a type template.
     */
    static Map<Integer, Integer> cache_mapStatus;

    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        if (cache_mapStatus == null) {
            // Prototype entry whose key and value types tell the reader what to decode
            cache_mapStatus = new HashMap<>();
            // The zero key and value only carry the boxed Integer type into the template; they are
            // not decoded data.
            Integer key = Integer.valueOf(0);
            Integer value = Integer.valueOf(0);
            cache_mapStatus.put(key, value);
        }
        // The raw Map cast drops the generic types, so the key and value types rest on the
        // template entry.
        setMapStatus((Map) _is.read(cache_mapStatus, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(mapStatus, "mapStatus");
    }
    
    public Map<Integer, Integer> mapStatus;

}
