/*
 * Carries a user id plus two nested message structs as a JCE struct, serialized by writeTo under
 * tags 0 to 2 and rebuilt by readFrom from the same tags. Both directions and display walk the
 * fields in the same uid, msg, content order, and equals compares those fields. readFrom decodes
 * the nested structs by passing static template instances to the reader; each template is built
 * the first time it is needed and is shared by every object of this class.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqUpdateZoneMsg extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqUpdateZoneMsg";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqUpdateZoneMsg";
	}

	/**
	 * Field initializers run before this body, so the setters just reapply the defaults: an empty
	 * uid and null msg and content.
	 */
	public TReqUpdateZoneMsg()
	{
		setUid(this.uid);
		setMsg(this.msg);
		setContent(this.content);
	}
	public TReqUpdateZoneMsg(String uid, TZoneMsg msg, TZoneMsgContent content)
	{
		setUid(uid);
		setMsg(msg);
		setContent(content);
	}

	public String getUid()
	{
		return this.uid;
	}
	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public TZoneMsg getMsg()
	{
		return this.msg;
	}
	public void setMsg(TZoneMsg msg)
	{
		this.msg = msg;
	}

	public TZoneMsgContent getContent()
	{
		return this.content;
	}
	public void setContent(TZoneMsgContent content)
	{
		this.content = content;
	}

	/**
	 * Compares the three fields pairwise with JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		TReqUpdateZoneMsg t = (TReqUpdateZoneMsg) o;
		return (  JceUtil.equals(this.uid, t.uid)
			&& JceUtil.equals(this.msg, t.msg)
			&& JceUtil.equals(this.content, t.content));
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
		catch(CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.uid, 0);
		_os.write(this.msg, 1);
		_os.write(this.content, 2);
	}
	/**
	 * Static templates handed to the stream reader for tags 1 and 2; each is created on the first
	 * readFrom and reused afterwards.
	 */
	static TZoneMsg cache_msg;
	static TZoneMsgContent cache_content;

	public void readFrom(JceInputStream _is)
	{
		// All three tags are read with the required flag set, matching the three tags writeTo
		// emits.
		setUid( _is.readString(0, true) );
		if(cache_msg == null) {
			cache_msg = new TZoneMsg();
		}
		setMsg( (TZoneMsg) _is.read(cache_msg, 1, true) );
		if(cache_content == null) {
			cache_content = new TZoneMsgContent();
		}
		setContent( (TZoneMsgContent) _is.read(cache_content, 2, true) );
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(msg, "msg");
		_ds.display(content, "content");
	}

	public String uid = "";
	public TZoneMsg msg = null;
	public TZoneMsgContent content = null;
}
