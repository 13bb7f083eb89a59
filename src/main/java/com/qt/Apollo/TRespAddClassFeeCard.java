/*
 * Response struct that wraps a single TClassFeeCard for JCE serialization: writeTo puts the card
 * at tag 0, readFrom reads it back as a required field, and display prints it under the name card.
 * Decoding depends on a static prototype card that is created on the first read and shared by
 * every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespAddClassFeeCard extends JceStruct implements Cloneable {

    /**
     * Built lazily in readFrom and shared by all instances; it is handed to the stream as the
     * struct shape to decode tag 0 into.
     */
    static TClassFeeCard cache_card;
    public TClassFeeCard card = null;

    public String className() {
        return "Apollo.TRespAddClassFeeCard";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespAddClassFeeCard";
    }

    public TRespAddClassFeeCard() {
        setCard(this.card);
    }

    public TRespAddClassFeeCard(TClassFeeCard card) {
        setCard(card);
    }

    public TClassFeeCard getCard() {
        return this.card;
    }

    public void setCard(TClassFeeCard card) {
        this.card = card;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.card, ((TRespAddClassFeeCard) o).card);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write((JceStruct) this.card, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_card == null) {
            cache_card = new TClassFeeCard();
        }
        // The true flag marks tag 0 as required, so the card must be present for decoding to
        // succeed.
        setCard((TClassFeeCard) _is.read((JceStruct) cache_card, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.card, "card");
    }
}
