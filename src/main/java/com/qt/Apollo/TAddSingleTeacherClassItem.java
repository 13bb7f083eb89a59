/*
 * Pairs an integer cid with a subject string and serializes them as JCE tags 0 and 1. Both tags
 * are written on every call and both are read as required. equals compares the two fields, and
 * display prints them for logging.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/** 单个Teacher的TClassItem */
public final class TAddSingleTeacherClassItem extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TAddSingleTeacherClassItem";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TAddSingleTeacherClassItem";
    }

    /** 构造函数 */
    public TAddSingleTeacherClassItem()
    {
    	// Field initializers have already run, so these setters store 0 and the empty string
    	// again.
    	this.setCid(this.cid);
    	this.setSubject(this.subject);
    }

    public TAddSingleTeacherClassItem(int cid, String subject)
    {
    	this.setCid(cid);
    	this.setSubject(subject);
    }

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    /**
     * 老师开的科目
     */
    public String getSubject()
    {
        return subject;
    }

    /**
     * 老师开的科目
     *
     * @param subject
     */
    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public boolean equals(Object o)
    {
    	if (o == null)
    	{
    		return false;
    	}

    	TAddSingleTeacherClassItem t = (TAddSingleTeacherClassItem) o;

    	return (
			JceUtil.equals(this.cid, t.cid) && 
			JceUtil.equals(this.subject, t.subject)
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
        _os.write(this.cid, 0);
        // subject is written on every call, which matches the required read of tag 1 in readFrom.
        _os.write(this.subject, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current cid is passed so that the int overload of read is chosen, and the true flag
        // makes tag 0 required.
        this.setCid(_is.read(this.cid, 0, true));
        this.setSubject(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.subject, "subject");
    }

    public int cid = 0;

    public String subject = "";
}
