/*
 * Carries a result code and an optional TClassFeeCard as a JCE struct, with result at tag 0 and
 * card at tag 1. writeTo always writes result and writes card only when it is non-null. readFrom
 * requires result and reads card as optional, using a shared prototype. equals compares both
 * fields, and display prints them.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespJoinClassFeeCardActivity extends JceStruct implements Cloneable {
    /**
     * Class-wide prototype that tells the reader which struct to decode at tag 1. It is built
     * lazily in readFrom and shared by all instances.
     */
    static TClassFeeCard cache_card;
    public TClassFeeCard card = null;
    /**
     * Defaults to 0 and is written on every call, since it is a primitive.
     */
    public int result = 0;

    public String className() {
        return "Apollo.TRespJoinClassFeeCardActivity";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespJoinClassFeeCardActivity";
    }

    public TRespJoinClassFeeCardActivity() {
        setResult(this.result);
        setCard(this.card);
    }

    public TRespJoinClassFeeCardActivity(int result, TClassFeeCard card) {
        setResult(result);
        setCard(card);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public TClassFeeCard getCard() {
        return this.card;
    }

    public void setCard(TClassFeeCard card) {
        this.card = card;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TRespJoinClassFeeCardActivity t = (TRespJoinClassFeeCardActivity) o;
        if (!JceUtil.equals(this.result, t.result) || !JceUtil.equals(this.card, t.card)) {
            return false;
        }
        return true;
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
            // Shallow copy: the clone and the original share the same TClassFeeCard instance.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // A null card is left out of the stream, which matches readFrom treating tag 1 as
        // optional.
        if (this.card != null) {
            _os.write(this.card, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so a stream without result fails before card is read.
        setResult(_is.read(this.result, 0, true));
        if (cache_card == null) {
            cache_card = new TClassFeeCard();
        }
        setCard((TClassFeeCard) _is.read(cache_card, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.card, "card");
    }
}
