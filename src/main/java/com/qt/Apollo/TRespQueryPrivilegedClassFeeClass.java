/*
 * Wraps a single list of Integer cid values as a JCE struct. writeTo puts the list under tag 0,
 * and readFrom reads it back as required. readFrom relies on a static template list holding one
 * Integer 0 to tell the stream the element type. equals compares the lists through JceUtil, and
 * display prints the list under the name vCid.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespQueryPrivilegedClassFeeClass extends JceStruct
        implements Cloneable {

    public TRespQueryPrivilegedClassFeeClass() {
        vCid = null;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show up here.
     */
    public TRespQueryPrivilegedClassFeeClass(ArrayList<Integer> vcid) {
        vCid = null;
        vCid = vcid;
    }

    public String className() {
        return "Apollo.TRespQueryPrivilegedClassFeeClass";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespQueryPrivilegedClassFeeClass";
    }

    public ArrayList<Integer> getVCid() {
        return vCid;
    }

    public void setVCid(ArrayList<Integer> vcid) {
        vCid = vcid;
    }

    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespQueryPrivilegedClassFeeClass tqueryprivilegedclassfeeclass = (TRespQueryPrivilegedClassFeeClass) o;
            flag = JceUtil.equals(vCid, tqueryprivilegedclassfeeclass.vCid);
        }
        return flag;
    }

    public int hashCode() {
        int hash = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return hash;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Tag 0 is the only tag, and readFrom must read the same one.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(vCid, 0);
    }

    /**
     * Created on the first readFrom and then shared by every instance; its 0 entry is a type
     * template, not data.
     */
    static ArrayList<Integer> cache_vCid;

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_vCid == null) {
            cache_vCid = new ArrayList<>();
            Integer integer = 0;
            cache_vCid.add(integer);
        }
        // Tag 0 is required, so a stream without it fails to decode; the list arrives as Object
        // and is cast to a raw ArrayList.
        setVCid((ArrayList) jceinputstream.read(cache_vCid, 0, true));
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vCid, "vCid");
    }

    public ArrayList<Integer> vCid;
}
