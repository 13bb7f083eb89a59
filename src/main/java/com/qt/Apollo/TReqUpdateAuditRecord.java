/*
 * Carries uid, auditRecordId, clientType and status as a JCE struct under tags 0 to 3, all of them
 * required on read. writeTo and readFrom walk the same tags in the same order. equals compares all
 * four fields, and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqUpdateAuditRecord extends JceStruct implements Cloneable {
    static int cache_clientType;
    public String uid = "";
    public String auditRecordId = "";
    public int clientType = 0;
    public int status = 0;

    /**
     * Runs the initializers through the setters, leaving uid and auditRecordId as "" and both ints
     * as 0.
     */
    public TReqUpdateAuditRecord() {
        setUid(this.uid);
        setAuditRecordId(this.auditRecordId);
        setClientType(this.clientType);
        setStatus(this.status);
    }

    public TReqUpdateAuditRecord(String uid, String auditRecordId, int clientType, int status) {
        setUid(uid);
        setAuditRecordId(auditRecordId);
        setClientType(clientType);
        setStatus(status);
    }

    public String className() {
        return "Apollo.TReqUpdateAuditRecord";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqUpdateAuditRecord";
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuditRecordId() {
        return this.auditRecordId;
    }

    public void setAuditRecordId(String auditRecordId) {
        this.auditRecordId = auditRecordId;
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only null is screened, and a non-null argument is cast to this class before the four fields
     * are compared in tag order.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqUpdateAuditRecord t = (TReqUpdateAuditRecord) o;
        if (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.auditRecordId, t.auditRecordId) && JceUtil.equals(this.clientType, t.clientType) && JceUtil.equals(this.status, t.status)) {
            return true;
        }
        return false;
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance shares hash 0 whatever its
     * fields hold.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone(). A CloneNotSupportedException trips assert false when assertions
     * are on, and otherwise null is returned.
     */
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

    /**
     * Writes all four fields in tag order with no null check on the two strings.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.auditRecordId, 1);
        _os.write(this.clientType, 2);
        _os.write(this.status, 3);
    }

    /**
     * Each tag is read as required, and the two ints pass their current values to read as the
     * fallback. Changing a tag number here without the same change in writeTo would make the two
     * disagree.
     */
    public void readFrom(JceInputStream _is) {
        setUid(_is.readString(0, true));
        setAuditRecordId(_is.readString(1, true));
        setClientType(_is.read(this.clientType, 2, true));
        setStatus(_is.read(this.status, 3, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.auditRecordId, "auditRecordId");
        _ds.display(this.clientType, "clientType");
        _ds.display(this.status, "status");
    }
}
