/*
 * Carries a list of TNotice entries and an int total as a JCE struct. On the wire the list comes
 * first as tag 0 and total second as tag 1, in both writeTo and readFrom, and both tags are
 * required when decoding. A static template list with one default TNotice, built on the first
 * decode, tells the stream what element type to create. equals compares both fields through
 * JceUtil, and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespSchoolSendedNotices extends JceStruct
        implements Cloneable {

    public TRespSchoolSendedNotices() {
        vNotices = null;
        total = 0;
    }

    /**
     * The list reference is stored as given after the defaults are applied.
     */
    public TRespSchoolSendedNotices(ArrayList<TNotice> vNotices, int total) {
        this.vNotices = null;
        this.total = 0;
        this.vNotices = vNotices;
        this.total = total;
    }

    public String className() {
        return "Apollo.TRespSchoolSendedNotices";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespSchoolSendedNotices";
    }

    public ArrayList<TNotice> getVNotices() {
        return vNotices;
    }

    public void setVNotices(ArrayList<TNotice> vnotices) {
        vNotices = vnotices;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Both the list and total must match under JceUtil.equals; a null argument yields false.
     */
    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespSchoolSendedNotices trespschoolsendednotices = (TRespSchoolSendedNotices) o;
            flag = JceUtil.equals(vNotices, trespschoolsendednotices.vNotices)
                    && JceUtil.equals(total, trespschoolsendednotices.total);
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
     * total is written on its own and not derived from the list's size, so nothing here keeps the
     * two equal.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(vNotices, 0);
        jceoutputstream.write(total, 1);
    }

    /**
     * Built once on the first readFrom and shared by all instances; its one default TNotice serves
     * only as the element-type template.
     */
    static ArrayList<TNotice> cache_vNotices;

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_vNotices == null) {
            cache_vNotices = new ArrayList<>();
            TNotice tnotice = new TNotice();
            cache_vNotices.add(tnotice);
        }
        // The list must be read before total to follow tag order; a missing tag 0 or tag 1 fails
        // the read, and the list arrives as Object, hence the cast.
        setVNotices((ArrayList) jceinputstream.read(cache_vNotices, 0, true));
        setTotal(jceinputstream.read(total, 1, true));
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vNotices, "vNotices");
        jcedisplayer.display(total, "total");
    }

    public ArrayList<TNotice> vNotices;
    public int total;
}
