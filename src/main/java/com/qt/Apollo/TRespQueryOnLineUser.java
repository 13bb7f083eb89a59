/*
 * Holds two long counters, totalOnlineUser and realResptime, as a JCE struct for TAF binary
 * encoding. writeTo puts them under tags 0 and 1 in that order, and readFrom requires both tags
 * and stores them through the setters. No static template is needed because both fields are
 * primitives. equals checks both values via JceUtil, and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespQueryOnLineUser extends JceStruct
        implements Cloneable {

    public TRespQueryOnLineUser() {
        totalOnlineUser = 0L;
        realResptime = 0L;
    }

    /**
     * Fields are zeroed first and then set from the arguments, giving the same state as the no-arg
     * constructor plus both setters.
     */
    public TRespQueryOnLineUser(long totalonlineuser, long realresptime) {
        totalOnlineUser = 0L;
        realResptime = 0L;
        totalOnlineUser = totalonlineuser;
        realResptime = realresptime;
    }

    public String className() {
        return "Apollo.TRespQueryOnLineUser";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespQueryOnLineUser";
    }

    public long getTotalOnlineUser() {
        return totalOnlineUser;
    }

    public void setTotalOnlineUser(long totalonlineuser) {
        totalOnlineUser = totalonlineuser;
    }

    public long getRealResptime() {
        return realResptime;
    }

    public void setRealResptime(long realresptime) {
        realResptime = realresptime;
    }

    /**
     * Both counters must match under JceUtil.equals; a null argument yields false.
     */
    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespQueryOnLineUser tqueryonlineuser = (TRespQueryOnLineUser) o;
            flag = JceUtil.equals(totalOnlineUser, tqueryonlineuser.totalOnlineUser)
                    && JceUtil.equals(realResptime, tqueryonlineuser.realResptime);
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
     * Tag 0 carries totalOnlineUser and tag 1 carries realResptime, and readFrom must use the same
     * numbers; for example 1200 and 35 encode as tag 0 = 1200, then tag 1 = 35.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(totalOnlineUser, 0);
        jceoutputstream.write(realResptime, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The current field value is passed as the read default, but because both tags are
        // required a missing tag fails the read rather than keeping that value.
        setTotalOnlineUser(jceinputstream.read(totalOnlineUser, 0, true));
        setRealResptime(jceinputstream.read(realResptime, 1, true));
    }

    /**
     * level sets the indent depth used by the displayer.
     */
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(totalOnlineUser, "totalOnlineUser");
        jcedisplayer.display(realResptime, "realResptime");
    }

    public long totalOnlineUser;
    public long realResptime;
}
