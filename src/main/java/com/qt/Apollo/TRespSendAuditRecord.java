/*
 * Carries an int result and an optional String msg as a JCE struct. writeTo always emits result
 * under tag 0 but emits msg under tag 1 only when it is non-null. readFrom matches this by
 * requiring tag 0 while reading tag 1 as optional. equals compares both fields through JceUtil,
 * and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespSendAuditRecord extends JceStruct
        implements Cloneable {

    /**
     * msg defaults to the empty string rather than null, so a freshly built record still writes
     * tag 1.
     */
    public TRespSendAuditRecord() {
        result = 0;
        msg = "";
    }

    public TRespSendAuditRecord(int result, String msg) {
        this.result = 0;
        this.msg = "";
        this.result = result;
        this.msg = msg;
    }

    public String className() {
        return "Apollo.TRespSendAuditRecord";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespSendAuditRecord";
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * result and msg must both match under JceUtil.equals; a null argument yields false.
     */
    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespSendAuditRecord trespsendauditrecord = (TRespSendAuditRecord) o;
            flag = JceUtil.equals(result, trespsendauditrecord.result)
                    && JceUtil.equals(msg, trespsendauditrecord.msg);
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

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(result, 0);
        // A null msg is left out of the output entirely; this only decodes because readFrom treats
        // tag 1 as optional.
        if (msg != null) {
            jceoutputstream.write(msg, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        setResult(jceinputstream.read(result, 0, true));
        // Unlike the int read, readString takes no default, so msg is overwritten with whatever
        // readString returns even when tag 1 is absent, instead of keeping its old value.
        setMsg(jceinputstream.readString(1, false));
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(result, "result");
        jcedisplayer.display(msg, "msg");
    }

    public int result;
    public String msg;
}
