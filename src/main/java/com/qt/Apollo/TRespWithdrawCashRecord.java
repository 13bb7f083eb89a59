/*
 * Carries a list of TWithdrawCashInfo entries through JCE encoding. writeTo puts the list under
 * tag 0 and readFrom reads it back from the same tag, so the two methods must keep matching tag
 * numbers. readFrom uses a static one-element list as a template. display prints the list under
 * the label "records", and equals compares lists through JceUtil.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespWithdrawCashRecord extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespWithdrawCashRecord";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespWithdrawCashRecord";
	}

	public ArrayList<TWithdrawCashInfo> records = null;

	public TRespWithdrawCashRecord() {
		// Assigns the field to itself, so records stays null until a setter or readFrom fills it.
		this.setRecords(this.records);
	}

	public TRespWithdrawCashRecord(ArrayList<TWithdrawCashInfo> records) {
		this.setRecords(records);
	}

	public ArrayList<TWithdrawCashInfo> getRecords() {
		return records;
	}

	public void setRecords(ArrayList<TWithdrawCashInfo> records) {
		this.records = records;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespWithdrawCashRecord t = (TRespWithdrawCashRecord) o;
		return (JceUtil.equals(this.records, t.records));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all instances hash alike; equal objects
	 * still get equal hashes.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// With assertions disabled this branch does nothing and the method returns null.
			assert (false);
		}
		return o;

	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.records, 0);
	}

	/**
	 * Shared by every instance and built only on the first readFrom call; it holds exactly one
	 * prototype element.
	 */
	static ArrayList<TWithdrawCashInfo> cache_records;

	public void readFrom(JceInputStream _is) {
		// the prototype element tells the reader which type to decode
		if (cache_records == null) {
			cache_records = new ArrayList<TWithdrawCashInfo>();
			TWithdrawCashInfo prototype = new TWithdrawCashInfo();
			cache_records.add(prototype);
		}
		// The true flag marks tag 0 as required, which matches writeTo always writing the list.
		this.setRecords((ArrayList<TWithdrawCashInfo>) _is.read(
				cache_records, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.records, "records");
	}
}
