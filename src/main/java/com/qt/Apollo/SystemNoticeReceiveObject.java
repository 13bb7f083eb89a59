/*
 * Carries a notice recipient's uid with a tag id and tag name, and converts it to and from JCE
 * tagged binary form. writeTo and readFrom use the same tag numbers (0, 1, 2), so a struct written
 * by one is restored by the other. On read, uid and tagid are required and tagidName is optional.
 * display renders the three fields into a StringBuilder through JceDisplayer for logging.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SystemNoticeReceiveObject extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.SystemNoticeReceiveObject";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.SystemNoticeReceiveObject";
    }

    /** 构造函数 */
    public SystemNoticeReceiveObject()
    {
    	// Field initializers have already run, so each setter here stores the empty string the
    	// field already holds.
    	this.setUid(this.uid);
    	this.setTagid(this.tagid);
    	this.setTagidName(this.tagidName);
    }

    public SystemNoticeReceiveObject(String uid, String tagid, String tagidName)
    {
    	this.setUid(uid);
    	this.setTagid(tagid);
    	this.setTagidName(tagidName);
    }

    /**
     * 接收者ID
     */
    public String getUid()
    {
        return uid;
    }

    /**
     * 接收者ID
     *
     * @param uid
     */
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    /**
     * 标签ID
     */
    public String getTagid()
    {
        return tagid;
    }

    /**
     * 标签ID
     *
     * @param tagid
     */
    public void setTagid(String tagid)
    {
        this.tagid = tagid;
    }

    /**
     * 标签名字
     */
    public String getTagidName()
    {
        return tagidName;
    }

    /**
     * 标签名字
     *
     * @param tagidName
     */
    public void setTagidName(String tagidName)
    {
        this.tagidName = tagidName;
    }

    public boolean equals(Object o)
    {
    	if (o == null)
    	{
    		return false;
    	}

    	// Compares the three strings with JceUtil.equals, and only a null argument returns false
    	// early.
    	SystemNoticeReceiveObject t = (SystemNoticeReceiveObject) o;

    	return (
			JceUtil.equals(this.uid, t.uid) && 
			JceUtil.equals(this.tagid, t.tagid) && 
			JceUtil.equals(this.tagidName, t.tagidName)
		);
    }

    public int hashCode()
    {
        try
        {
            // Every instance hashes to 0, and each call prints this exception's stack trace.
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If CloneNotSupportedException occurs, the assert fires only with assertions enabled;
            // otherwise null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.tagid, 1);
        // tagidName is skipped when null, which matches the optional read of tag 2 in readFrom;
        // uid and tagid are written on every call.
        if (this.tagidName != null)
        {
            _os.write(this.tagidName, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The true flag marks tags 0 and 1 as required, while tag 2 is read as optional because
        // writeTo may omit it.
        this.setUid(_is.readString(0, true));
        this.setTagid(_is.readString(1, true));
        this.setTagidName(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.tagid, "tagid");
        _ds.display(this.tagidName, "tagidName");
    }

    public String uid = "";
    public String tagid = "";
    public String tagidName = "";
}
