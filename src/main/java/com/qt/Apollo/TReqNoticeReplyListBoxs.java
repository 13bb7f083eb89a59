/*
 * Carries a uid string and a noticeid long as a JCE struct, writing them at tags 0 and 1 and
 * reading them back from the same tags. writeTo and readFrom must keep matching tag numbers, or
 * data written by one side decodes into the wrong field on the other. equals compares both fields
 * through JceUtil, and display prints each one under its field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqNoticeReplyListBoxs extends JceStruct implements Cloneable
{
	public String className()
    {
        return "Apollo.TReqNoticeReplyListBoxs";
    }
	
	public String fullClassName()
    {
        return "com.qt.Apollo.TReqNoticeReplyListBoxs";
    }
	
	/**
	 * Each setter receives the field's own initializer value, so a new instance keeps uid empty
	 * and noticeid zero.
	 */
	public TReqNoticeReplyListBoxs()
    {
        setUid(this.uid);
        setNoticeid(this.noticeid);
    }
	
	 public TReqNoticeReplyListBoxs(String uid, long noticeid)
	    {
	        setUid(uid);
	        setNoticeid(noticeid);
	    }
	 
	 
	public String uid = "";

    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }
    
    public long noticeid = 0L;

    public long getNoticeid()
    {
        return this.noticeid;
    }
    public void setNoticeid(long noticeid)
    {
        this.noticeid = noticeid;
    }
    
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        TReqNoticeReplyListBoxs other = (TReqNoticeReplyListBoxs)o;
        return 
        JceUtil.equals(this.uid, other.uid) && 
        JceUtil.equals(this.noticeid, other.noticeid);
    }
    
    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!"); } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
    
	public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return copy;
    }
	
	 public void writeTo(JceOutputStream out)
	    {
	        out.write(this.uid, 0);
	        out.write(this.noticeid, 1);
	    }
	 
	    public void readFrom(JceInputStream in)
	    {
	        // Both tags are read as required, so a stream lacking tag 0 or tag 1 makes the read
	        // fail instead of keeping the defaults.
	        setUid(in.readString(0, true));
	        // The current noticeid only selects the long overload of read; the decoded value
	        // replaces it.
	        setNoticeid(in.read(this.noticeid, 1, true));
	    }
	    
	    public void display(StringBuilder builder, int level)
	    {
	        JceDisplayer displayer = new JceDisplayer(builder, level);
	        displayer.display(this.uid, "uid");
	        displayer.display(this.noticeid, "noticeid");
	    }
}
