/*
 * Carries a list of TAuditRecord entries under JCE tag 0 together with a long total under tag 1.
 * writeTo writes them in that order, and readFrom reads both tags as required. readFrom first
 * makes sure a static one-element TAuditRecord sample list exists, so the reader knows how to
 * build each list entry. That sample is shared by every instance. The list and the count are
 * stored and compared independently; nothing here ties total to the list size. clone leaves the
 * list shared between the copy and the original.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespQueryAuditRecord extends JceStruct implements Cloneable
{


	public String className() {
		return "Apollo.TRespQueryAuditRecord";
	}


	public String fullClassName() {
		return "com.qt.Apollo.TRespQueryAuditRecord";
	}

	/**
	 * Leaves vAuditRecord null and total 0L, their initializer values.
	 */
	public TRespQueryAuditRecord() {
		setVAuditRecord(this.vAuditRecord);
		setTotal(this.total);
	}

	public TRespQueryAuditRecord(ArrayList<TAuditRecord> vAuditRecord, long total)
	{
		setVAuditRecord(vAuditRecord);
		setTotal(total);
	}

	public ArrayList<TAuditRecord> getVAuditRecord() {
		return this.vAuditRecord;
	}

	public void setVAuditRecord(ArrayList<TAuditRecord> vAuditRecord)
	{
		this.vAuditRecord = vAuditRecord;
	}

	public long getTotal() {
		return this.total;
	}

	public void setTotal(long total)
	{
		this.total = total;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespQueryAuditRecord t = (TRespQueryAuditRecord)o;
		return 
		JceUtil.equals(this.vAuditRecord, t.vAuditRecord) && 
		JceUtil.equals(this.total, t.total);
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vAuditRecord, 0);
		_os.write(this.total, 1);
	}


	/**
	 * Tags are read in ascending order, the same order writeTo uses. The cache step must run
	 * before tag 0 is read, because that read takes the cached list as its sample.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_vAuditRecord == null) {
			cache_vAuditRecord = new ArrayList<TAuditRecord>();

			TAuditRecord element = new TAuditRecord();
			cache_vAuditRecord.add(element);
		}
		setVAuditRecord((ArrayList<TAuditRecord>)_is.read(cache_vAuditRecord, 0, true));
		setTotal(_is.read(this.total, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vAuditRecord, "vAuditRecord");
		_ds.display(this.total, "total");
	}
	/**
	 * Null until supplied; equals compares it element by element through JceUtil.
	 */
	public ArrayList<TAuditRecord> vAuditRecord = null;
	public long total = 0L;
	static ArrayList<TAuditRecord> cache_vAuditRecord;
}
