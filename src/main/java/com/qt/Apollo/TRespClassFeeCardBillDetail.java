/*
 * Carries a list of TClassFeeCardRolloutLog records as a JCE struct with a single field at tag 0.
 * writeTo and readFrom must agree on that tag. readFrom treats the tag as required and swaps in
 * the decoded list through setVLog rather than filling the existing one. A lazily created static
 * list with one default record gives the stream the element type.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TRespClassFeeCardBillDetail extends com.qq.taf.jce.JceStruct implements Cloneable {

	public TRespClassFeeCardBillDetail() {
		// A fresh instance starts with vLog null.
		setVLog(vLog);
	}

	public TRespClassFeeCardBillDetail(ArrayList<TClassFeeCardRolloutLog> vLog) {
		setVLog(vLog);
	}

	public String className() {
		return "Apollo.TRespClassFeeCardBillDetail";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespClassFeeCardBillDetail";
	}

	public ArrayList<TClassFeeCardRolloutLog> getVLog() {
		return vLog;
	}

	public void setVLog(ArrayList<TClassFeeCardRolloutLog> vLog) {
		this.vLog = vLog;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespClassFeeCardBillDetail t = (TRespClassFeeCardBillDetail) o;
		return (
				com.qq.taf.jce.JceUtil.equals(vLog, t.vLog)				);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Shared across instances and set up once. The default record inside is a type sample for
	 * decoding, not data for callers.
	 */
	static ArrayList<TClassFeeCardRolloutLog> cache_vLog;

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(vLog, 0);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {

		if (cache_vLog == null) {
			cache_vLog = new ArrayList<TClassFeeCardRolloutLog>();
			TClassFeeCardRolloutLog _e = new TClassFeeCardRolloutLog(); cache_vLog.add(_e);		
		}
		setVLog((ArrayList<TClassFeeCardRolloutLog>) _is.read(cache_vLog, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(vLog, "vLog");
	}

	
	public ArrayList<TClassFeeCardRolloutLog> vLog = null;

}
