/*
 * Carries a single long, bitStatus, as a JCE struct at tag 0. writeTo always writes it, readFrom
 * requires it, and display prints it under its field name. equals compares only that value.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetUserBitStatus extends JceStruct implements Cloneable {
    /**
     * Defaults to 0. Because it is a primitive, it is written even when it was never set.
     */
    public long bitStatus = 0;

    public String className() {
        return "Apollo.TRespGetUserBitStatus";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespGetUserBitStatus";
    }

    public TRespGetUserBitStatus() {
        setBitStatus(this.bitStatus);
    }

    public TRespGetUserBitStatus(long bitStatus) {
        setBitStatus(bitStatus);
    }

    public long getBitStatus() {
        return this.bitStatus;
    }

    public void setBitStatus(long bitStatus) {
        this.bitStatus = bitStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.bitStatus, ((TRespGetUserBitStatus) o).bitStatus);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.bitStatus, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so a stream without it fails to decode instead of falling back to the
        // current value passed as the default.
        setBitStatus(_is.read(this.bitStatus, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.bitStatus, "bitStatus");
    }
}
