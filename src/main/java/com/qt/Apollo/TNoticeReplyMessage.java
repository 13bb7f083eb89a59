/*
 * Carries one reply record as a JCE struct of fifteen public fields, each with a plain getter and
 * setter and a fixed wire tag from 0 to 14. writeTo and readFrom walk the fields in the same tag
 * order, so whatever one side writes the other reads back field for field. display prints the same
 * fields by name. Both constructors route every value through the setters, and equals compares all
 * fifteen fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TNoticeReplyMessage extends JceStruct implements Cloneable
{
	/**
	 * className gives the struct name with its module prefix; fullClassName gives the Java package
	 * path of this class.
	 */
	public String className()
	{
		return "Apollo.TNoticeReplyMessage";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeReplyMessage";
	}
	/**
	 * The initializers are the defaults a fresh instance starts with: zero for numbers and empty
	 * strings for text, so no String field is null unless a caller stores null through a setter or
	 * constructor.
	 */
	public long replyid = 0L;
	public int type = 0;
	public String content = "";
	public int issender = 0;
	public String targetid = "";
	public String senderid = "";
	public String sendname = "";
	public String senderphoto = "";
	public String sendtime = "";
	public int clienttype = 0;
	/**
	 * teacherauth is a short, so writeTo and readFrom pick the short overloads of the stream
	 * methods for tag 10.
	 */
	public short teacherauth = 0;
	public String childid = "";
	public String childname = "";
	public long noticeid = 0L;
	public String childphoto = "";
	/**
	 * Passing each field's own initial value to its setter changes nothing, so the instance keeps
	 * the defaults declared with the fields.
	 */
	public TNoticeReplyMessage()
	{
		setReplyid(this.replyid);
		setType(this.type);
		setContent(this.content);
		setIssender(this.issender);
		setTargetid(this.targetid);
		setSenderid(this.senderid);
		setSendname(this.sendname);
		setSenderphoto(this.senderphoto);
		setSendtime(this.sendtime);
		setClienttype(this.clienttype);
		setTeacherauth(this.teacherauth);
		setChildid(this.childid);
		setChildname(this.childname);
		setNoticeid(this.noticeid);
		setChildphoto(this.childphoto);
	}
	/**
	 * Stores all fifteen arguments through the setters in tag order; strings are kept exactly as
	 * given, null included.
	 */
	public TNoticeReplyMessage(long replyid, int type, String content, int issender, String targetid, String senderid, String sendname, String senderphoto, String sendtime, int clienttype, short teacherauth, String childid, String childname, long noticeid, String childphoto)
	{
		setReplyid(replyid);
		setType(type);
		setContent(content);
		setIssender(issender);
		setTargetid(targetid);
		setSenderid(senderid);
		setSendname(sendname);
		setSenderphoto(senderphoto);
		setSendtime(sendtime);
		setClienttype(clienttype);
		setTeacherauth(teacherauth);
		setChildid(childid);
		setChildname(childname);
		setNoticeid(noticeid);
		setChildphoto(childphoto);
	}
	public long getReplyid()
	{
		return this.replyid;
	}
	public void setReplyid(long replyid)
	{
		this.replyid = replyid;
	}
	public int getType()
	{
		return this.type;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public String getContent()
	{
		return this.content;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public int getIssender()
	{
		return this.issender;
	}
	public void setIssender(int issender)
	{
		this.issender = issender;
	}
	public String getTargetid()
	{
		return this.targetid;
	}
	public void setTargetid(String targetid)
	{
		this.targetid = targetid;
	}
	public String getSenderid()
	{
		return this.senderid;
	}
	public void setSenderid(String senderid)
	{
		this.senderid = senderid;
	}
	public String getSendname()
	{
		return this.sendname;
	}
	public void setSendname(String sendname)
	{
		this.sendname = sendname;
	}
	public String getSenderphoto()
	{
		return this.senderphoto;
	}
	public void setSenderphoto(String senderphoto)
	{
		this.senderphoto = senderphoto;
	}
	public String getSendtime()
	{
		return this.sendtime;
	}
	public void setSendtime(String sendtime)
	{
		this.sendtime = sendtime;
	}
	public int getClienttype()
	{
		return this.clienttype;
	}
	public void setClienttype(int clienttype)
	{
		this.clienttype = clienttype;
	}
	public short getTeacherauth()
	{
		return this.teacherauth;
	}
	public void setTeacherauth(short teacherauth)
	{
		this.teacherauth = teacherauth;
	}
	public String getChildid()
	{
		return this.childid;
	}
	public void setChildid(String childid)
	{
		this.childid = childid;
	}
	public String getChildname()
	{
		return this.childname;
	}
	public void setChildname(String childname)
	{
		this.childname = childname;
	}
	public long getNoticeid()
	{
		return this.noticeid;
	}
	public void setNoticeid(long noticeid)
	{
		this.noticeid = noticeid;
	}
	public String getChildphoto()
	{
		return this.childphoto;
	}
	public void setChildphoto(String childphoto)
	{
		this.childphoto = childphoto;
	}
	/**
	 * Compares field by field with JceUtil.equals in tag order and stops at the first mismatch; a
	 * null argument gives false, and two default-constructed instances are equal.
	 */
	public boolean equals(Object o)
	{
		if (null != o)
		{
			TNoticeReplyMessage t = (TNoticeReplyMessage)o;
			return JceUtil.equals(this.replyid, t.replyid) && JceUtil.equals(this.type, t.type) && JceUtil.equals(this.content, t.content)
				&& JceUtil.equals(this.issender, t.issender) && JceUtil.equals(this.targetid, t.targetid)
				&& JceUtil.equals(this.senderid, t.senderid) && JceUtil.equals(this.sendname, t.sendname)
				&& JceUtil.equals(this.senderphoto, t.senderphoto) && JceUtil.equals(this.sendtime, t.sendtime)
				&& JceUtil.equals(this.clienttype, t.clienttype) && JceUtil.equals(this.teacherauth, t.teacherauth)
				&& JceUtil.equals(this.childid, t.childid) && JceUtil.equals(this.childname, t.childname)
				&& JceUtil.equals(this.noticeid, t.noticeid) && JceUtil.equals(this.childphoto, t.childphoto);
		}
		return false;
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
	/**
	 * Object.clone makes a shallow copy, so the copy holds the same String references as the
	 * original.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// The class implements Cloneable, so Object.clone does not throw here; if it did and
			// assertions were off, null would be returned.
			assert false;
		}
		return o;
	}
	/**
	 * Writes every field without conditions, tag 0 for replyid up to tag 14 for childphoto;
	 * readFrom expects the same numbers, so a tag changed here must change there and in any peer
	 * that decodes this struct.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.replyid, 0);
		_os.write(this.type, 1);
		_os.write(this.content, 2);
		_os.write(this.issender, 3);
		_os.write(this.targetid, 4);
		_os.write(this.senderid, 5);
		_os.write(this.sendname, 6);
		_os.write(this.senderphoto, 7);
		_os.write(this.sendtime, 8);
		_os.write(this.clienttype, 9);
		_os.write(this.teacherauth, 10);
		_os.write(this.childid, 11);
		_os.write(this.childname, 12);
		_os.write(this.noticeid, 13);
		_os.write(this.childphoto, 14);
	}
	/**
	 * Every read passes true as the required flag, so input lacking any of tags 0 to 14 fails to
	 * decode. For numeric reads the current field value only selects the typed overload.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setReplyid(_is.read(this.replyid, 0, true));
		this.setType(_is.read(this.type, 1, true));
		this.setContent(_is.readString(2, true));
		this.setIssender(_is.read(this.issender, 3, true));
		this.setTargetid(_is.readString(4, true));
		this.setSenderid(_is.readString(5, true));
		this.setSendname(_is.readString(6, true));
		this.setSenderphoto(_is.readString(7, true));
		this.setSendtime(_is.readString(8, true));
		this.setClienttype(_is.read(this.clienttype, 9, true));
		// Reads tag 10 through the short overload, matching the short written by writeTo.
		this.setTeacherauth(_is.read(this.teacherauth, 10, true));
		this.setChildid(_is.readString(11, true));
		this.setChildname(_is.readString(12, true));
		this.setNoticeid(_is.read(this.noticeid, 13, true));
		this.setChildphoto(_is.readString(14, true));
	}
	/**
	 * Appends each field under its name to the StringBuilder through JceDisplayer, indented by
	 * _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.replyid, "replyid");
		_ds.display(this.type, "type");
		_ds.display(this.content, "content");
		_ds.display(this.issender, "issender");
		_ds.display(this.targetid, "targetid");
		_ds.display(this.senderid, "senderid");
		_ds.display(this.sendname, "sendname");
		_ds.display(this.senderphoto, "senderphoto");
		_ds.display(this.sendtime, "sendtime");
		_ds.display(this.clienttype, "clienttype");
		_ds.display(this.teacherauth, "teacherauth");
		_ds.display(this.childid, "childid");
		_ds.display(this.childname, "childname");
		_ds.display(this.noticeid, "noticeid");
		_ds.display(this.childphoto, "childphoto");
	}
}
