/*
 * Wraps a single TGrade as a JCE struct, written and read under tag 0 as a required field, with
 * display and equals covering that one field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetClassGrade extends JceStruct implements Cloneable {
	public String className() {
		return "Apollo.TRespGetClassGrade";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespGetClassGrade";
	}

	/**
	 * The field initializer has already set tGrade to null, so this only reassigns null.
	 */
	public TRespGetClassGrade() {
		this.setTGrade(tGrade);
	}

	public TRespGetClassGrade(TGrade tGrade) {
		this.setTGrade(tGrade);
	}

	public TGrade getTGrade() {
		return this.tGrade;
	}

	public void setTGrade(TGrade tGrade) {
		this.tGrade = tGrade;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespGetClassGrade t = (TRespGetClassGrade) o;
		return (JceUtil.equals(this.tGrade, t.tGrade));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: the clone refers to the same TGrade object as the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.tGrade, 0);
	}

	/**
	 * Template instance shared by all instances, created lazily on the first readFrom and passed
	 * to the reader so it knows to decode a TGrade.
	 */
	static TGrade cache_tGrade;

	public void readFrom(JceInputStream _is) {
		if (cache_tGrade == null) {
			cache_tGrade = new TGrade();
		}
		this.setTGrade((TGrade) _is.read(cache_tGrade, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tGrade, "tGrade");
	}

	public TGrade tGrade = null;
}
