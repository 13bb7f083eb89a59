/*
 * Holds a numeric cid and a list of TQueryCommitteeMembers entries as a JCE struct, so it can be
 * encoded to and decoded from the TAF JCE tagged binary format. writeTo emits cid under tag 0 and
 * the list under tag 1. readFrom reads both tags back as required fields, using a lazily built
 * static template list so the stream knows which element type to decode. equals compares both
 * fields through JceUtil, and display renders them by name for text output.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespQueryCommitteeMembers extends JceStruct
        implements Cloneable {

    public TRespQueryCommitteeMembers() {
        cid = 0;
        committeeMembers = null;
    }

    /**
     * Both fields get their defaults first and are then overwritten, so the result matches the
     * no-arg constructor followed by the two setters; the list reference is stored as given.
     */
    public TRespQueryCommitteeMembers(int cid, ArrayList<TQueryCommitteeMembers> committeeMembers) {
        this.cid = 0;
        this.committeeMembers = null;
        this.cid = cid;
        this.committeeMembers = committeeMembers;
    }

    /**
     * className gives the short JCE name and fullClassName the Java package path; the two differ
     * only by the com.qt prefix.
     */
    public String className() {
        return "Apollo.TRespQueryCommitteeMembers";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespQueryCommitteeMembers";
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public ArrayList<TQueryCommitteeMembers> getCommitteeMembers() {
        return committeeMembers;
    }

    public void setCommitteeMembers(ArrayList<TQueryCommitteeMembers> committeeMembers) {
        this.committeeMembers = committeeMembers;
    }

    /**
     * The result depends on both cid and the list as judged by JceUtil.equals; a null argument
     * yields false.
     */
    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespQueryCommitteeMembers tqueryCommitteeMembers = (TRespQueryCommitteeMembers) o;
            flag = JceUtil.equals(cid, tqueryCommitteeMembers.cid)
                    && JceUtil.equals(committeeMembers, tqueryCommitteeMembers.committeeMembers);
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
     * These tag numbers must match readFrom: cid is tag 0 and the list is tag 1, so changing
     * either on one side breaks decoding of data written by the other.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(cid, 0);
        jceoutputstream.write(committeeMembers, 1);
    }

    /**
     * Shared by every instance and built on the first readFrom, then reused; its single default
     * element tells the stream which element type to create.
     */
    static ArrayList<TQueryCommitteeMembers> cache_committeeMembers;

    public void readFrom(JceInputStream jceinputstream) {
        // Both tags are read as required, so a stream missing tag 0 or tag 1 makes the read fail
        // instead of keeping a default.
        setCid(jceinputstream.read(cid, 0, true));
        if (cache_committeeMembers == null) {
            cache_committeeMembers = new ArrayList<>();
            TQueryCommitteeMembers tquerycommitteemembers = new TQueryCommitteeMembers();
            cache_committeeMembers.add(tquerycommitteemembers);
        }
        // The decoded list comes back as Object, hence the raw ArrayList cast before it is stored.
        setCommitteeMembers((ArrayList) jceinputstream.read(cache_committeeMembers, 1, true));
    }

    /**
     * level sets the indent depth the displayer uses, so nested structs print further in.
     */
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(cid, "cid");
        jcedisplayer.display(committeeMembers, "committeeMembers");
    }

    public int cid;
    public ArrayList<TQueryCommitteeMembers> committeeMembers;
}
