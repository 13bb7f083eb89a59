/*
 * Packs an audit record id with two ints, flag and cid, into a JCE struct under tags 0, 1 and 2.
 * writeTo emits them in that order and readFrom reads them back from the same tags as required
 * values, so both methods must change together if a field is added or renumbered. equals checks
 * each field with JceUtil.equals, and display renders each one with its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqVerifyJoinClass extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqVerifyJoinClass";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqVerifyJoinClass";
	}

	/**
	 * Runs after the field initializers, so it reapplies the empty id and the two zeros.
	 */
	public TReqVerifyJoinClass()
	{
		setAuditRecordId(this.auditRecordId);
		setFlag(this.flag);
		setCid(this.cid);
	}
	public TReqVerifyJoinClass(String auditRecordId, int flag, int cid)
	{
		setAuditRecordId(auditRecordId);
		setFlag(flag);
		setCid(cid);
	}

	public String getAuditRecordId()
	{
		return this.auditRecordId;
	}
	public void setAuditRecordId(String auditRecordId)
	{
		this.auditRecordId = auditRecordId;
	}

	public int getFlag()
	{
		return this.flag;
	}
	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	public int getCid()
	{
		return this.cid;
	}
	public void setCid(int cid)
	{
		this.cid = cid;
	}

	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		TReqVerifyJoinClass t = (TReqVerifyJoinClass) o;
		return (  JceUtil.equals(this.auditRecordId, t.auditRecordId)
			&& JceUtil.equals(this.flag, t.flag)
			&& JceUtil.equals(this.cid, t.cid));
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
		_os.write(this.auditRecordId, 0);
		_os.write(this.flag, 1);
		_os.write(this.cid, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		setAuditRecordId( _is.readString(0, true) );
		// The current flag and cid values only pick the int overload of read; the decoded value
		// replaces them.
		setFlag( _is.read(this.flag, 1, true) );
		setCid( _is.read(this.cid, 2, true) );
	}

	public void display(StringBuilder _os, int _level)
	{
		// Each field is shown under its own name at the nesting level given by _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(auditRecordId, "auditRecordId");
		_ds.display(flag, "flag");
		_ds.display(cid, "cid");
	}

	public String auditRecordId = "";
	public int flag = 0;
	public int cid = 0;
}
