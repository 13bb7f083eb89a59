/*
 * Carries one notice as a JCE struct: sender identity and photo, the receiver list, a nested
 * TNoticeText content, send time, platform, counters, school data and several int flags. writeTo
 * puts the 25 fields on a JceOutputStream under tags 0 to 24 in declaration order, and readFrom
 * reads them back in the same order, requiring tags 0 to 9 and treating the rest as optional.
 * Decoding the receiver list and the content relies on static prototype objects that readFrom
 * creates on first use and all instances then share. display prints the same fields by name, and
 * equals compares all 25 of them.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TNotice extends JceStruct implements Cloneable {
    static int cache_nPlatform;
    // Prototype instances used by JceInputStream to decode nested values
    static TNoticeText cache_tContent;
    static ArrayList<TReceiverObject> cache_vReceiver;
    /**
     * Fields appear in wire-tag order: iNoticeId is tag 0, each following field takes the next
     * tag, and isRedPackage is 24. writeTo, readFrom and display all follow this order, so a field
     * added later keeps existing tags intact only if it takes tag 25 in all three.
     */
    public long iNoticeId = 0L;
    public String sSenderId = "";
    public String sSenderPhoto = "";
    public String sSenderTitle = "";
    /**
     * Null until it is set or decoded; readFrom replaces it with the list read at tag 4.
     */
    public ArrayList<TReceiverObject> vReceiver = null;
    public String receiverTitle = "";
    public int iType = 0;
    /**
     * Null until it is set or decoded; readFrom replaces it with the struct read at tag 7.
     */
    public TNoticeText tContent = null;
    public long lSendTime = 0L;
    public int nPlatform = 0;
    public int evalute = 0;
    public int action = 0;
    public int ReceiverNum = 0;
    public int readedNum = 0;
    public long index = 0L;
    public int isSendSms = 0;
    public int schoolid = 0;
    public String schoolName = "";
    /**
     * Kept as a short, so writeTo and readFrom use the short overloads for tag 18.
     */
    public short teacherauth = 0;
    public int donateNum = 0;
    public int status = 0;
    public int identity = 0;
    public int isChat = 0;
    public int isBlueBubble = 0;
    public int isRedPackage = 0;

    /**
     * Each setter call stores the value the field already holds from its initializer. A new
     * instance therefore has zero numbers, empty strings, and null for vReceiver and tContent.
     */
    public TNotice() {
        setINoticeId(iNoticeId);
        setSSenderId(sSenderId);
        setSSenderPhoto(sSenderPhoto);
        setSSenderTitle(sSenderTitle);
        setVReceiver(vReceiver);
        setReceiverTitle(receiverTitle);
        setIType(iType);
        setTContent(tContent);
        setLSendTime(lSendTime);
        setNPlatform(nPlatform);
        setEvalute(evalute);
        setAction(action);
        setReceiverNum(ReceiverNum);
        setReadedNum(readedNum);
        setIndex(index);
        setIsSendSms(isSendSms);
        setSchoolid(schoolid);
        setSchoolName(schoolName);
        setTeacherauth(teacherauth);
        setDonateNum(donateNum);
        setStatus(status);
        setIdentity(identity);
        setIsChat(isChat);
        setIsBlueBubble(isBlueBubble);
        setIsRedPackage(isRedPackage);
    }

    /**
     * Stores every argument through its setter in tag order. The receiver list and content object
     * are kept as the caller's references, not copied, so later changes to them show in this
     * notice.
     */
    public TNotice(long iNoticeId, String sSenderId, String sSenderPhoto, String sSenderTitle, ArrayList<TReceiverObject> vReceiver, String receiverTitle, int iType, TNoticeText tContent, long lSendTime, int nPlatform, int evalute, int action, int ReceiverNum, int readedNum, long index, int isSendSms, int schoolid, String schoolName, short teacherauth, int donateNum, int status, int identity, int isChat, int isBlueBubble, int isRedPackage) {
        setINoticeId(iNoticeId);
        setSSenderId(sSenderId);
        setSSenderPhoto(sSenderPhoto);
        setSSenderTitle(sSenderTitle);
        setVReceiver(vReceiver);
        setReceiverTitle(receiverTitle);
        setIType(iType);
        setTContent(tContent);
        setLSendTime(lSendTime);
        setNPlatform(nPlatform);
        setEvalute(evalute);
        setAction(action);
        setReceiverNum(ReceiverNum);
        setReadedNum(readedNum);
        setIndex(index);
        setIsSendSms(isSendSms);
        setSchoolid(schoolid);
        setSchoolName(schoolName);
        setTeacherauth(teacherauth);
        setDonateNum(donateNum);
        setStatus(status);
        setIdentity(identity);
        setIsChat(isChat);
        setIsBlueBubble(isBlueBubble);
        setIsRedPackage(isRedPackage);
    }

    public long getINoticeId() {
        return this.iNoticeId;
    }

    public void setINoticeId(long iNoticeId) {
        this.iNoticeId = iNoticeId;
    }

    public String getSSenderId() {
        return this.sSenderId;
    }

    public void setSSenderId(String sSenderId) {
        this.sSenderId = sSenderId;
    }

    public String getSSenderPhoto() {
        return this.sSenderPhoto;
    }

    public void setSSenderPhoto(String sSenderPhoto) {
        this.sSenderPhoto = sSenderPhoto;
    }

    public String getSSenderTitle() {
        return this.sSenderTitle;
    }

    public void setSSenderTitle(String sSenderTitle) {
        this.sSenderTitle = sSenderTitle;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes receivers changes what
     * writeTo will send.
     */
    public ArrayList<TReceiverObject> getVReceiver() {
        return this.vReceiver;
    }

    public void setVReceiver(ArrayList<TReceiverObject> vReceiver) {
        this.vReceiver = vReceiver;
    }

    public String getReceiverTitle() {
        return this.receiverTitle;
    }

    public void setReceiverTitle(String receiverTitle) {
        this.receiverTitle = receiverTitle;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public TNoticeText getTContent() {
        return this.tContent;
    }

    public void setTContent(TNoticeText tContent) {
        this.tContent = tContent;
    }

    public long getLSendTime() {
        return this.lSendTime;
    }

    public void setLSendTime(long lSendTime) {
        this.lSendTime = lSendTime;
    }

    public int getNPlatform() {
        return this.nPlatform;
    }

    public void setNPlatform(int nPlatform) {
        this.nPlatform = nPlatform;
    }

    public int getEvalute() {
        return this.evalute;
    }

    public void setEvalute(int evalute) {
        this.evalute = evalute;
    }

    public int getAction() {
        return this.action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getReceiverNum() {
        return this.ReceiverNum;
    }

    public void setReceiverNum(int ReceiverNum) {
        this.ReceiverNum = ReceiverNum;
    }

    public int getReadedNum() {
        return this.readedNum;
    }

    public void setReadedNum(int readedNum) {
        this.readedNum = readedNum;
    }

    public long getIndex() {
        return this.index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public int getIsSendSms() {
        return this.isSendSms;
    }

    public void setIsSendSms(int isSendSms) {
        this.isSendSms = isSendSms;
    }

    public int getSchoolid() {
        return this.schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public short getTeacherauth() {
        return this.teacherauth;
    }

    public void setTeacherauth(short teacherauth) {
        this.teacherauth = teacherauth;
    }

    public int getDonateNum() {
        return this.donateNum;
    }

    public void setDonateNum(int donateNum) {
        this.donateNum = donateNum;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIdentity() {
        return this.identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getIsChat() {
        return this.isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public int getIsBlueBubble() {
        return this.isBlueBubble;
    }

    public void setIsBlueBubble(int isBlueBubble) {
        this.isBlueBubble = isBlueBubble;
    }

    public int getIsRedPackage() {
        return this.isRedPackage;
    }

    public void setIsRedPackage(int isRedPackage) {
        this.isRedPackage = isRedPackage;
    }

    /**
     * The cast assumes a non-null o is a TNotice. Every field, including the receiver list and the
     * content struct, must match under JceUtil.equals for the result to be true.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TNotice t = (TNotice) o;
        if (JceUtil.equals(this.iNoticeId, t.iNoticeId) && JceUtil.equals(this.sSenderId, t.sSenderId) && JceUtil.equals(this.sSenderPhoto, t.sSenderPhoto) && JceUtil.equals(this.sSenderTitle, t.sSenderTitle) && JceUtil.equals(this.vReceiver, t.vReceiver) && JceUtil.equals(this.receiverTitle, t.receiverTitle) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.tContent, t.tContent) && JceUtil.equals(this.lSendTime, t.lSendTime) && JceUtil.equals(this.nPlatform, t.nPlatform) && JceUtil.equals(this.evalute, t.evalute) && JceUtil.equals(this.action, t.action) && JceUtil.equals(this.ReceiverNum, t.ReceiverNum) && JceUtil.equals(this.readedNum, t.readedNum) && JceUtil.equals(this.index, t.index) && JceUtil.equals(this.isSendSms, t.isSendSms) && JceUtil.equals(this.schoolid, t.schoolid) && JceUtil.equals(this.schoolName, t.schoolName) && JceUtil.equals(this.teacherauth, t.teacherauth) && JceUtil.equals(this.donateNum, t.donateNum) && JceUtil.equals(this.status, t.status) && JceUtil.equals(this.identity, t.identity) && JceUtil.equals(this.isChat, t.isChat) && JceUtil.equals(this.isBlueBubble, t.isBlueBubble) && JceUtil.equals(this.isRedPackage, t.isRedPackage)) {
            return true;
        }
        return false;
    }

    /**
     * On every call this throws and catches its own exception, prints the stack trace and returns
     * 0. All instances therefore share one hash code, which stays consistent with equals.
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
     * Object.clone makes a shallow copy, so the copy shares vReceiver and tContent with this
     * notice. Because the class implements Cloneable, the catch cannot be reached; if it were,
     * null would be returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Writes every field under its tag, from 0 to 24. readFrom matches on these tags, so changing
     * any tag number here stops data written earlier from decoding into the right fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNoticeId, 0);
        _os.write(this.sSenderId, 1);
        _os.write(this.sSenderPhoto, 2);
        _os.write(this.sSenderTitle, 3);
        _os.write(this.vReceiver, 4);
        _os.write(this.receiverTitle, 5);
        _os.write(this.iType, 6);
        // The cast selects the struct overload, which nests the content's own tagged fields under
        // tag 7.
        _os.write((JceStruct) this.tContent, 7);
        _os.write(this.lSendTime, 8);
        _os.write(this.nPlatform, 9);
        _os.write(this.evalute, 10);
        _os.write(this.action, 11);
        _os.write(this.ReceiverNum, 12);
        _os.write(this.readedNum, 13);
        _os.write(this.index, 14);
        _os.write(this.isSendSms, 15);
        _os.write(this.schoolid, 16);
        // A null school name is left out, so tag 17 is then absent from the output. readFrom
        // treats tag 17 as optional, which lets such data decode.
        if (this.schoolName != null) {
            _os.write(this.schoolName, 17);
        }
        _os.write(this.teacherauth, 18);
        _os.write(this.donateNum, 19);
        _os.write(this.status, 20);
        _os.write(this.identity, 21);
        _os.write(this.isChat, 22);
        _os.write(this.isBlueBubble, 23);
        _os.write(this.isRedPackage, 24);
    }

    /**
     * Each numeric read gets the field's current value as its type and default. A true flag makes
     * the tag required; false makes it optional, so a missing tag keeps that default.
     */
    public void readFrom(JceInputStream _is) {
        setINoticeId(_is.read(this.iNoticeId, 0, true));
        setSSenderId(_is.readString(1, true));
        setSSenderPhoto(_is.readString(2, true));
        setSSenderTitle(_is.readString(3, true));
        // The prototype list holds one TReceiverObject so the stream knows which element type to
        // build. It is created once and shared by all TNotice instances.
        if (cache_vReceiver == null) {
            cache_vReceiver = new ArrayList<>();
            cache_vReceiver.add(new TReceiverObject());
        }
        // The raw ArrayList cast assigns the decoded list to the typed field.
        setVReceiver((ArrayList) _is.read(cache_vReceiver, 4, true));
        setReceiverTitle(_is.readString(5, true));
        setIType(_is.read(this.iType, 6, true));
        // The content struct uses the same lazily created, shared prototype, here for tag 7.
        if (cache_tContent == null) {
            cache_tContent = new TNoticeText();
        }
        setTContent((TNoticeText) _is.read((JceStruct) cache_tContent, 7, true));
        setLSendTime(_is.read(this.lSendTime, 8, true));
        setNPlatform(_is.read(this.nPlatform, 9, true));
        // From tag 10 on, every field is optional. For data written without these tags, evalute
        // through isRedPackage keep whatever values they held before the call, for example 0 on a
        // new instance.
        setEvalute(_is.read(this.evalute, 10, false));
        setAction(_is.read(this.action, 11, false));
        setReceiverNum(_is.read(this.ReceiverNum, 12, false));
        setReadedNum(_is.read(this.readedNum, 13, false));
        setIndex(_is.read(this.index, 14, false));
        setIsSendSms(_is.read(this.isSendSms, 15, false));
        setSchoolid(_is.read(this.schoolid, 16, false));
        // readString is not given the current value, so when tag 17 is absent its own result is
        // stored, not the previous schoolName.
        setSchoolName(_is.readString(17, false));
        setTeacherauth(_is.read(this.teacherauth, 18, false));
        setDonateNum(_is.read(this.donateNum, 19, false));
        setStatus(_is.read(this.status, 20, false));
        setIdentity(_is.read(this.identity, 21, false));
        setIsChat(_is.read(this.isChat, 22, false));
        setIsBlueBubble(_is.read(this.isBlueBubble, 23, false));
        setIsRedPackage(_is.read(this.isRedPackage, 24, false));
    }

    /**
     * Appends each field with its name to _os in tag order, indented by _level through
     * JceDisplayer. The list and the content are displayed as nested values.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNoticeId, "iNoticeId");
        _ds.display(this.sSenderId, "sSenderId");
        _ds.display(this.sSenderPhoto, "sSenderPhoto");
        _ds.display(this.sSenderTitle, "sSenderTitle");
        _ds.display(this.vReceiver, "vReceiver");
        _ds.display(this.receiverTitle, "receiverTitle");
        _ds.display(this.iType, "iType");
        _ds.display((JceStruct) this.tContent, "tContent");
        _ds.display(this.lSendTime, "lSendTime");
        _ds.display(this.nPlatform, "nPlatform");
        _ds.display(this.evalute, "evalute");
        _ds.display(this.action, "action");
        _ds.display(this.ReceiverNum, "ReceiverNum");
        _ds.display(this.readedNum, "readedNum");
        _ds.display(this.index, "index");
        _ds.display(this.isSendSms, "isSendSms");
        _ds.display(this.schoolid, "schoolid");
        _ds.display(this.schoolName, "schoolName");
        _ds.display(this.teacherauth, "teacherauth");
        _ds.display(this.donateNum, "donateNum");
        _ds.display(this.status, "status");
        _ds.display(this.identity, "identity");
        _ds.display(this.isChat, "isChat");
        _ds.display(this.isBlueBubble, "isBlueBubble");
        _ds.display(this.isRedPackage, "isRedPackage");
    }

    /**
     * Returns the name without the Java package prefix; fullClassName below gives the
     * package-qualified name.
     */
    public String className() {
        return "Apollo.TNotice";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TNotice";
    }
}
