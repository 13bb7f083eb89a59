/*
 * Carries a session record of ten fields, serialised with JCE under tags 0 to 9: session and
 * devicecode strings, a long timestamp, clientType, iosToken and version strings, status,
 * phonetype, pushendpoint and logstatus. writeTo and readFrom must agree tag for tag. Tags 0 to 7
 * are read as required, while tags 8 and 9 are optional, so input lacking them still decodes.
 * writeTo omits pushendpoint when it is null, which pairs with its optional read. Constructors and
 * readFrom assign through the setters, and equals compares all ten fields through JceUtil.
 */
package com.qt.Apollo;

public final class TSession extends com.qq.taf.jce.JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TSession";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TSession";
    }

    /**
     * String fields start empty rather than null; pushendpoint can still become null through its
     * setter or the full constructor.
     */
    public String session = "";

    public String devicecode = "";

    public long timestamp = 0L;

    public String clientType = "";

    public String iosToken = "";

    public String version = "";

    public int status = 0;

    public String phonetype = "";

    public String pushendpoint = "";

    public int logstatus = 0;

    /**
     * Re-stores every initial value through the setters, so defaults stay empty strings and zeros.
     */
    public TSession() {
        this.setSession(this.session);
        this.setDevicecode(this.devicecode);
        this.setTimestamp(this.timestamp);
        this.setClientType(this.clientType);
        this.setIosToken(this.iosToken);
        this.setVersion(this.version);
        this.setStatus(this.status);
        this.setPhonetype(this.phonetype);
        this.setPushendpoint(this.pushendpoint);
        this.setLogstatus(this.logstatus);
    }

    /**
     * Assigns all ten fields in declaration order; pushendpoint may be null here, and writeTo then
     * skips it.
     */
    public TSession(String session, String devicecode, long timestamp, String clientType, String iosToken, String version, int status, String phonetype, String pushendpoint, int logstatus) {
        this.setSession(session);
        this.setDevicecode(devicecode);
        this.setTimestamp(timestamp);
        this.setClientType(clientType);
        this.setIosToken(iosToken);
        this.setVersion(version);
        this.setStatus(status);
        this.setPhonetype(phonetype);
        this.setPushendpoint(pushendpoint);
        this.setLogstatus(logstatus);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getDevicecode() {
        return devicecode;
    }

    public void setDevicecode(String devicecode) {
        this.devicecode = devicecode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getIosToken() {
        return iosToken;
    }

    public void setIosToken(String iosToken) {
        this.iosToken = iosToken;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhonetype() {
        return phonetype;
    }

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    public String getPushendpoint() {
        return pushendpoint;
    }

    public void setPushendpoint(String pushendpoint) {
        this.pushendpoint = pushendpoint;
    }

    public int getLogstatus() {
        return logstatus;
    }

    public void setLogstatus(int logstatus) {
        this.logstatus = logstatus;
    }

    /**
     * Returns false for null; otherwise it is true only when all ten fields match through
     * JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TSession t = (TSession) o;
        return (
                com.qq.taf.jce.JceUtil.equals(this.session, t.session) &&
                        com.qq.taf.jce.JceUtil.equals(this.devicecode, t.devicecode) &&
                        com.qq.taf.jce.JceUtil.equals(this.timestamp, t.timestamp) &&
                        com.qq.taf.jce.JceUtil.equals(this.clientType, t.clientType) &&
                        com.qq.taf.jce.JceUtil.equals(this.iosToken, t.iosToken) &&
                        com.qq.taf.jce.JceUtil.equals(this.version, t.version) &&
                        com.qq.taf.jce.JceUtil.equals(this.status, t.status) &&
                        com.qq.taf.jce.JceUtil.equals(this.phonetype, t.phonetype) &&
                        com.qq.taf.jce.JceUtil.equals(this.pushendpoint, t.pushendpoint) &&
                        com.qq.taf.jce.JceUtil.equals(this.logstatus, t.logstatus)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns super.clone(), or null if that throws while assertions are disabled.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Each field is written under the tag that matches its position; within this method only
     * pushendpoint is guarded, so the other strings are written as they are.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(session, 0);
        _os.write(devicecode, 1);
        _os.write(timestamp, 2);
        _os.write(clientType, 3);
        _os.write(iosToken, 4);
        _os.write(version, 5);
        _os.write(status, 6);
        _os.write(phonetype, 7);
        // A null endpoint writes nothing for tag 8 instead of an empty string, which the optional
        // read of tag 8 accepts.
        if (null != pushendpoint) {
            _os.write(pushendpoint, 8);
        }
        // logstatus is always written, even though readFrom accepts its absence.
        _os.write(logstatus, 9);
    }

    /**
     * Tags 0 to 7 pass true and are required; tags 8 and 9 pass false, so input without them is
     * accepted.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.setSession(_is.readString(0, true));
        this.setDevicecode(_is.readString(1, true));
        this.setTimestamp(_is.read(this.timestamp, 2, true));
        this.setClientType(_is.readString(3, true));
        this.setIosToken(_is.readString(4, true));
        this.setVersion(_is.readString(5, true));
        this.setStatus(_is.read(this.status, 6, true));
        this.setPhonetype(_is.readString(7, true));
        this.setPushendpoint(_is.readString(8, false));
        // The current logstatus is passed as the fallback, so a fresh instance keeps 0 when tag 9
        // is missing.
        this.setLogstatus(_is.read(this.logstatus, 9, false));
    }

    /**
     * Renders all ten fields with their names at the given nesting level, in tag order.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(session, "session");
        _ds.display(devicecode, "devicecode");
        _ds.display(timestamp, "timestamp");
        _ds.display(clientType, "clientType");
        _ds.display(iosToken, "iosToken");
        _ds.display(version, "version");
        _ds.display(status, "status");
        _ds.display(phonetype, "phonetype");
        _ds.display(pushendpoint, "pushendpoint");
        _ds.display(logstatus, "logstatus");
    }

}
