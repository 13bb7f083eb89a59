/*
 * Bundles a sender uid and display name, a class id and a text body, and encodes them to and from
 * JCE tags 0 to 3. uidName sits last at tag 3, after content, even though it belongs with uid.
 * writeTo and readFrom must be changed together to keep that layout, while equals compares all
 * four fields and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request checking whether a notice to a class may also go out as SMS.
 */
public final class TReqNoticeAppendSMSCheck extends JceStruct implements Cloneable
{
    public String uid = "";

    public int cid = 0;

    public String content = "";

    public String uidName = "";

    public String className()
    {
        return "Apollo.TReqNoticeAppendSMSCheck";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqNoticeAppendSMSCheck";
    }
    /**
     * Starts with empty strings and a zero cid, each set through its setter.
     */
    public TReqNoticeAppendSMSCheck()
    {
        setUid(this.uid);
        setCid(this.cid);
        setContent(this.content);
        setUidName(this.uidName);
    }
    public TReqNoticeAppendSMSCheck(String uid, int cid, String content, String uidName)
    {
        setUid(uid);
        setCid(cid);
        setContent(content);
        setUidName(uidName);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public int getCid()
    {
        return this.cid;
    }
    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public String getContent()
    {
        return this.content;
    }
    public void setContent(String content)
    {
        this.content = content;
    }

    public String getUidName()
    {
        return this.uidName;
    }
    public void setUidName(String uidName)
    {
        this.uidName = uidName;
    }

    /**
     * Null yields false; otherwise uid, cid, content and uidName must all match under
     * JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqNoticeAppendSMSCheck t = (TReqNoticeAppendSMSCheck) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.cid, t.cid)) && (JceUtil.equals(this.content, t.content)) && (JceUtil.equals(this.uidName, t.uidName));
    }
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }
    /**
     * Fixed layout: uid 0, cid 1, content 2, uidName 3; readFrom reads the same tags.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.cid, 1);
        _os.write(this.content, 2);
        _os.write(this.uidName, 3);
    }

    /**
     * Only cid is numeric, so it alone passes its current value to select the int read; the three
     * strings use readString, and all four are required.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setCid(_is.read(this.cid, 1, true));
        setContent(_is.readString(2, true));
        setUidName(_is.readString(3, true));
    }
    /**
     * Labels each field at the given indent, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.cid, "cid");
        _ds.display(this.content, "content");
        _ds.display(this.uidName, "uidName");
    }
}
