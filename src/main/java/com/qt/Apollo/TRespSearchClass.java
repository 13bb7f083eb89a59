/*
 * Carries a list of TClassCardInfo entries as a JCE struct with one field. writeTo writes the list
 * under tag 0, and readFrom reads it back as a required tag. readFrom relies on a static template
 * list holding one default TClassCardInfo so the stream knows which element type to build. equals
 * compares the lists through JceUtil, and display prints the list under the name vecClass.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespSearchClass extends JceStruct
        implements Cloneable {

    public TRespSearchClass() {
        vecClass = null;
    }

    /**
     * The given list is stored by reference, not rebuilt.
     */
    public TRespSearchClass(ArrayList<TClassCardInfo> vecclass) {
        vecClass = null;
        vecClass = vecclass;
    }

    public String className() {
        return "Apollo.TRespSearchClass";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespSearchClass";
    }

    public ArrayList<TClassCardInfo> getVecClass() {
        return vecClass;
    }

    public void setVecClass(ArrayList<TClassCardInfo> vecclass) {
        vecClass = vecclass;
    }

    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespSearchClass trespsearchclass = (TRespSearchClass) o;
            flag = JceUtil.equals(vecClass, trespsearchclass.vecClass);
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
     * Tag 0 is the struct's only tag and must match the one readFrom reads.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(vecClass, 0);
    }

    /**
     * Lazily created on the first readFrom and then shared by every instance; its single default
     * element is a type template for decoding.
     */
    static ArrayList<TClassCardInfo> cache_vecClass;

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_vecClass == null) {
            cache_vecClass = new ArrayList<>();
            TClassCardInfo tclasscardinfo = new TClassCardInfo();
            cache_vecClass.add(tclasscardinfo);
        }
        // A stream lacking tag 0 fails to decode because the tag is required; the result arrives
        // as Object and is cast to a raw ArrayList.
        setVecClass((ArrayList) jceinputstream.read(cache_vecClass, 0, true));
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vecClass, "vecClass");
    }

    public ArrayList<TClassCardInfo> vecClass;
}
