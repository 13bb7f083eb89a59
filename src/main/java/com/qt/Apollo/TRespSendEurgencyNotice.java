/*
 * Carries three ints, result, sendSmsNum and surplusSmsNum, as a JCE struct. writeTo always emits
 * them as tags 0, 1 and 2 in that order. readFrom requires tag 0 but reads tags 1 and 2 as
 * optional, so a reply carrying only result still decodes. equals compares all three via JceUtil,
 * and display prints each by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespSendEurgencyNotice extends JceStruct
        implements Cloneable {

    public TRespSendEurgencyNotice() {
        result = 0;
        sendSmsNum = 0;
        surplusSmsNum = 0;
    }

    /**
     * All three fields are zeroed and then set from the arguments, matching the no-arg constructor
     * plus the three setters.
     */
    public TRespSendEurgencyNotice(int result, int sendSmsNum, int surplusSmsNum) {
        this.result = 0;
        this.sendSmsNum = 0;
        this.surplusSmsNum = 0;
        this.result = result;
        this.sendSmsNum = sendSmsNum;
        this.surplusSmsNum = surplusSmsNum;
    }

    public String className() {
        return "Apollo.TRespSendEurgencyNotice";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespSendEurgencyNotice";
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getSendSmsNum() {
        return sendSmsNum;
    }

    public void setSendSmsNum(int sendSmsNum) {
        this.sendSmsNum = sendSmsNum;
    }

    public int getSurplusSmsNum() {
        return surplusSmsNum;
    }

    public void setSurplusSmsNum(int surplusSmsNum) {
        this.surplusSmsNum = surplusSmsNum;
    }

    /**
     * All three values must match under JceUtil.equals; a null argument yields false.
     */
    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespSendEurgencyNotice trespsendeurgencynotice = (TRespSendEurgencyNotice) o;
            flag = JceUtil.equals(result, trespsendeurgencynotice.result)
                    && JceUtil.equals(sendSmsNum, trespsendeurgencynotice.sendSmsNum)
                    && JceUtil.equals(surplusSmsNum, trespsendeurgencynotice.surplusSmsNum);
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
     * Tag numbers 0, 1 and 2 must stay in step with readFrom; all three are written even though
     * only tag 0 is required on input.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(result, 0);
        jceoutputstream.write(sendSmsNum, 1);
        jceoutputstream.write(surplusSmsNum, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // result is mandatory, so decoding fails without tag 0.
        setResult(jceinputstream.read(result, 0, true));
        // For the optional tags the current field value is the default, so missing tags keep prior
        // values; for example a fresh object reading a stream with only tag 0 = 0 and tag 2 = 40
        // ends with result 0, sendSmsNum 0 and surplusSmsNum 40.
        setSendSmsNum(jceinputstream.read(sendSmsNum, 1, false));
        setSurplusSmsNum(jceinputstream.read(surplusSmsNum, 2, false));
    }

    /**
     * level sets the indent depth, and fields print in tag order.
     */
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(result, "result");
        jcedisplayer.display(sendSmsNum, "sendSmsNum");
        jcedisplayer.display(surplusSmsNum, "surplusSmsNum");
    }

    public int result;
    public int sendSmsNum;
    public int surplusSmsNum;
}
