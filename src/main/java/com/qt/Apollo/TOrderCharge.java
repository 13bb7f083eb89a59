/*
 * Holds a 22-field record of strings, ints and longs and converts it to and from a JCE binary
 * stream. Each field's tag equals its position, 0 to 21, and writeTo, readFrom, display and the
 * full constructor's parameter list all follow that order. The first twelve tags are mandatory in
 * both directions. The last ten are optional strings that writeTo omits when null and readFrom
 * accepts as missing.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TOrderCharge extends JceStruct implements Cloneable
{

    /**
     * Starts every string at the empty string and every number at 0; the setter calls then store
     * those same values again.
     */
    public TOrderCharge()
    {
        userID = "";
        userName = "";
        clientType = 0;
        amount = 0L;
        channel = "";
        paidtime = 0L;
        createtime = 0L;
        subject = "";
        body = "";
        status = 0;
        ordertype = 0;
        preOrders = "";
        noticeID = "";
        tagid = "";
        cid = "";
        classFeeEvent = "";
        extra = "";
        objUserID = "";
        objUserName = "";
        tagName = "";
        orderID = "";
        cName = "";
        setUserID(userID);
        setUserName(userName);
        setClientType(clientType);
        setAmount(amount);
        setChannel(channel);
        setPaidtime(paidtime);
        setCreatetime(createtime);
        setSubject(subject);
        setBody(body);
        setStatus(status);
        setOrdertype(ordertype);
        setPreOrders(preOrders);
        setNoticeID(noticeID);
        setTagid(tagid);
        setCid(cid);
        setClassFeeEvent(classFeeEvent);
        setExtra(extra);
        setObjUserID(objUserID);
        setObjUserName(objUserName);
        setTagName(tagName);
        setOrderID(orderID);
        setCName(cName);
    }

    /**
     * Takes all 22 fields in tag order, from userID at tag 0 to cName at tag 21. After the
     * defaults are set, each argument replaces its default through its setter, so a null argument
     * is kept as null.
     */
    public TOrderCharge(String userID, String userName, int clientType, long amount, String channel, long paidtime, 
            long createtime, String subject, String body, int status, int ordertype, String preOrders, 
            String noticeID, String tagid, String cid, String classFeeEvent, String extra, String objUserID, 
            String objUserName, String tagName, String orderID, String cName)
    {
        this.userID = "";
        this.userName = "";
        this.clientType = 0;
        this.amount = 0L;
        this.channel = "";
        this.paidtime = 0L;
        this.createtime = 0L;
        this.subject = "";
        this.body = "";
        this.status = 0;
        this.ordertype = 0;
        this.preOrders = "";
        this.noticeID = "";
        this.tagid = "";
        this.cid = "";
        this.classFeeEvent = "";
        this.extra = "";
        this.objUserID = "";
        this.objUserName = "";
        this.tagName = "";
        this.orderID = "";
        this.cName = "";
        setUserID(userID);
        setUserName(userName);
        setClientType(clientType);
        setAmount(amount);
        setChannel(channel);
        setPaidtime(paidtime);
        setCreatetime(createtime);
        setSubject(subject);
        setBody(body);
        setStatus(status);
        setOrdertype(ordertype);
        setPreOrders(preOrders);
        setNoticeID(noticeID);
        setTagid(tagid);
        setCid(cid);
        setClassFeeEvent(classFeeEvent);
        setExtra(extra);
        setObjUserID(objUserID);
        setObjUserName(objUserName);
        setTagName(tagName);
        setOrderID(orderID);
        setCName(cName);
    }

    /**
     * Both name methods return fixed strings: the struct name with the Apollo prefix, and the full
     * Java package path.
     */
    public String className()
    {
        return "Apollo.TOrderCharge";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TOrderCharge";
    }

    public String getUserID()
    {
        return userID;
    }

    /**
     * Like every setter here, it only assigns, with no check for null, range or format.
     */
    public void setUserID(String userID)
    {
        this.userID = userID;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public int getClientType()
    {
        return clientType;
    }

    public void setClientType(int clientType)
    {
        this.clientType = clientType;
    }

    public long getAmount()
    {
        return amount;
    }

    public void setAmount(long amount)
    {
        this.amount = amount;
    }

    public String getChannel()
    {
        return channel;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public long getPaidtime()
    {
        return paidtime;
    }

    public void setPaidtime(long paidtime)
    {
        this.paidtime = paidtime;
    }

    public long getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(long createtime)
    {
        this.createtime = createtime;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getOrdertype()
    {
        return ordertype;
    }

    public void setOrdertype(int ordertype)
    {
        this.ordertype = ordertype;
    }

    public String getPreOrders()
    {
        return preOrders;
    }

    public void setPreOrders(String preOrders)
    {
        this.preOrders = preOrders;
    }

    public String getNoticeID()
    {
        return noticeID;
    }

    public void setNoticeID(String noticeID)
    {
        this.noticeID = noticeID;
    }

    public String getTagid()
    {
        return tagid;
    }

    public void setTagid(String tagid)
    {
        this.tagid = tagid;
    }

    public String getCid()
    {
        return cid;
    }

    public void setCid(String cid)
    {
        this.cid = cid;
    }

    public String getClassFeeEvent()
    {
        return classFeeEvent;
    }

    public void setClassFeeEvent(String classFeeEvent)
    {
        this.classFeeEvent = classFeeEvent;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public String getObjUserID()
    {
        return objUserID;
    }

    public void setObjUserID(String objUserID)
    {
        this.objUserID = objUserID;
    }

    public String getObjUserName()
    {
        return objUserName;
    }

    public void setObjUserName(String objUserName)
    {
        this.objUserName = objUserName;
    }

    public String getTagName()
    {
        return tagName;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    public String getOrderID()
    {
        return orderID;
    }

    public void setOrderID(String orderID)
    {
        this.orderID = orderID;
    }

    public String getCName()
    {
        return cName;
    }

    public void setCName(String cName)
    {
        this.cName = cName;
    }

    /**
     * Null gives false. Otherwise all 22 fields are compared in tag order through JceUtil.equals,
     * and && stops at the first field that differs.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TOrderCharge tOrderCharge = (TOrderCharge)o;
            return JceUtil.equals(userID, tOrderCharge.userID) && JceUtil.equals(userName, tOrderCharge.userName) && JceUtil.equals(clientType, tOrderCharge.clientType) && JceUtil.equals(amount, tOrderCharge.amount) && JceUtil.equals(channel, tOrderCharge.channel) && JceUtil.equals(paidtime, tOrderCharge.paidtime) && JceUtil.equals(createtime, tOrderCharge.createtime) && JceUtil.equals(subject, tOrderCharge.subject) && JceUtil.equals(body, tOrderCharge.body) && JceUtil.equals(status, tOrderCharge.status) && JceUtil.equals(ordertype, tOrderCharge.ordertype) && JceUtil.equals(preOrders, tOrderCharge.preOrders) && JceUtil.equals(noticeID, tOrderCharge.noticeID) && JceUtil.equals(tagid, tOrderCharge.tagid) && JceUtil.equals(cid, tOrderCharge.cid) && JceUtil.equals(classFeeEvent, tOrderCharge.classFeeEvent) && JceUtil.equals(extra, tOrderCharge.extra) && JceUtil.equals(objUserID, tOrderCharge.objUserID) && JceUtil.equals(objUserName, tOrderCharge.objUserName) && JceUtil.equals(tagName, tOrderCharge.tagName) && JceUtil.equals(orderID, tOrderCharge.orderID) && JceUtil.equals(cName, tOrderCharge.cName);
        }
    }

    /**
     * Every instance hashes to 0; each call creates, catches and prints an exception before
     * returning.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone(). The assert only fires when assertions are enabled; otherwise a
     * CloneNotSupportedException leaves the result null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0 to 11 are written unconditionally, and tags 12 to 21 only when the field is non-null.
     * This mirrors readFrom, which requires the first twelve tags and treats the last ten as
     * optional.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(userID, 0);
        _os.write(userName, 1);
        _os.write(clientType, 2);
        _os.write(amount, 3);
        _os.write(channel, 4);
        _os.write(paidtime, 5);
        _os.write(createtime, 6);
        _os.write(subject, 7);
        _os.write(body, 8);
        _os.write(status, 9);
        _os.write(ordertype, 10);
        _os.write(preOrders, 11);
        // A null optional string is skipped, so its tag does not appear in the stream at all.
        if(noticeID != null)
            _os.write(noticeID, 12);
        if(tagid != null)
            _os.write(tagid, 13);
        if(cid != null)
            _os.write(cid, 14);
        if(classFeeEvent != null)
            _os.write(classFeeEvent, 15);
        if(extra != null)
            _os.write(extra, 16);
        if(objUserID != null)
            _os.write(objUserID, 17);
        if(objUserName != null)
            _os.write(objUserName, 18);
        if(tagName != null)
            _os.write(tagName, 19);
        if(orderID != null)
            _os.write(orderID, 20);
        if(cName != null)
            _os.write(cName, 21);
    }

    /**
     * Reads in tag order. A stream missing any of tags 0 to 11 fails to decode. Tags 12 to 21 may
     * be absent, so a stream carrying only the first twelve tags still decodes.
     */
    public void readFrom(JceInputStream _is)
    {
        setUserID(_is.readString(0, true));
        setUserName(_is.readString(1, true));
        // For numeric tags the current field value is passed as the number argument this read
        // overload takes. Because the tag is required, the value that gets stored comes from the
        // stream.
        setClientType(_is.read(clientType, 2, true));
        setAmount(_is.read(amount, 3, true));
        setChannel(_is.readString(4, true));
        setPaidtime(_is.read(paidtime, 5, true));
        setCreatetime(_is.read(createtime, 6, true));
        setSubject(_is.readString(7, true));
        setBody(_is.readString(8, true));
        setStatus(_is.read(status, 9, true));
        setOrdertype(_is.read(ordertype, 10, true));
        setPreOrders(_is.readString(11, true));
        // From here to cName every read passes false, making tags 12 to 21 optional.
        setNoticeID(_is.readString(12, false));
        setTagid(_is.readString(13, false));
        setCid(_is.readString(14, false));
        setClassFeeEvent(_is.readString(15, false));
        setExtra(_is.readString(16, false));
        setObjUserID(_is.readString(17, false));
        setObjUserName(_is.readString(18, false));
        setTagName(_is.readString(19, false));
        setOrderID(_is.readString(20, false));
        setCName(_is.readString(21, false));
    }

    /**
     * Appends each field with its name to _os at nesting level _level, in the same tag order used
     * for serialisation.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userID, "userID");
        _ds.display(userName, "userName");
        _ds.display(clientType, "clientType");
        _ds.display(amount, "amount");
        _ds.display(channel, "channel");
        _ds.display(paidtime, "paidtime");
        _ds.display(createtime, "createtime");
        _ds.display(subject, "subject");
        _ds.display(body, "body");
        _ds.display(status, "status");
        _ds.display(ordertype, "ordertype");
        _ds.display(preOrders, "preOrders");
        _ds.display(noticeID, "noticeID");
        _ds.display(tagid, "tagid");
        _ds.display(cid, "cid");
        _ds.display(classFeeEvent, "classFeeEvent");
        _ds.display(extra, "extra");
        _ds.display(objUserID, "objUserID");
        _ds.display(objUserName, "objUserName");
        _ds.display(tagName, "tagName");
        _ds.display(orderID, "orderID");
        _ds.display(cName, "cName");
    }

    /**
     * userID through preOrders are the required tags 0 to 11.
     */
    public String userID;
    public String userName;
    public int clientType;
    public long amount;
    public String channel;
    public long paidtime;
    public long createtime;
    public String subject;
    public String body;
    public int status;
    public int ordertype;
    public String preOrders;
    /**
     * noticeID through cName are the optional tags 12 to 21; a null value here omits that tag from
     * writeTo.
     */
    public String noticeID;
    public String tagid;
    public String cid;
    public String classFeeEvent;
    public String extra;
    public String objUserID;
    public String objUserName;
    public String tagName;
    public String orderID;
    public String cName;
}
