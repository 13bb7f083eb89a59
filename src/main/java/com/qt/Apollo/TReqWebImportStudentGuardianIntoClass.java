/*
 * Bundles a class id with a list of student guardian items into a JCE struct, with cid under tag 0
 * and the list under tag 1. Unlike the scalar tag, the list is optional: writeTo skips it when it
 * is null, and readFrom reads it with the required flag off. readFrom decodes the list against a
 * static sample list that is built once and shared by all instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqWebImportStudentGuardianIntoClass extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWebImportStudentGuardianIntoClass";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWebImportStudentGuardianIntoClass";
	}

	/**
	 * Leaves vStudentItem null from its initializer, so writeTo emits only tag 0 until a list is
	 * set.
	 */
	public TReqWebImportStudentGuardianIntoClass()
	{
		setCid(this.cid);
		setVStudentItem(this.vStudentItem);
	}
	public TReqWebImportStudentGuardianIntoClass(int cid, ArrayList<TWebImportStudentGuardianItem> vStudentItem)
	{
		setCid(cid);
		setVStudentItem(vStudentItem);
	}

	public int getCid()
	{
		return this.cid;
	}
	public void setCid(int cid)
	{
		this.cid = cid;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public ArrayList<TWebImportStudentGuardianItem> getVStudentItem()
	{
		return this.vStudentItem;
	}
	public void setVStudentItem(ArrayList<TWebImportStudentGuardianItem> vStudentItem)
	{
		this.vStudentItem = vStudentItem;
	}

	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		TReqWebImportStudentGuardianIntoClass t = (TReqWebImportStudentGuardianIntoClass) o;
		return (  JceUtil.equals(this.cid, t.cid)
			&& JceUtil.equals(this.vStudentItem, t.vStudentItem));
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
		_os.write(this.cid, 0);
		// A null list is left out, so the output then holds only the cid tag.
		if (null != this.vStudentItem) {
			_os.write(this.vStudentItem, 1);
		}
	}

	static ArrayList<TWebImportStudentGuardianItem> cache_vStudentItem;

	public void readFrom(JceInputStream _is)
	{
		setCid( _is.read(this.cid, 0, true) );
		if (cache_vStudentItem == null) {
			// One sample item is added so that the list read has an element instance to decode
			// items from.
			cache_vStudentItem = new ArrayList<TWebImportStudentGuardianItem>();
			TWebImportStudentGuardianItem tmp0 = new TWebImportStudentGuardianItem();
			cache_vStudentItem.add(tmp0);
		}
		setVStudentItem( (ArrayList<TWebImportStudentGuardianItem>) _is.read(cache_vStudentItem, 1, false) );
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cid, "cid");
		_ds.display(vStudentItem, "vStudentItem");
	}

	public int cid = 0;
	public ArrayList<TWebImportStudentGuardianItem> vStudentItem = null;
}
