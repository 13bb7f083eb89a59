/*
 * Wraps one optional TZoneMessageBox at JCE tag 0. writeTo skips the field when it is null, and
 * readFrom reads tag 0 with the optional flag. readFrom uses a lazily created static instance as
 * the decoding template. Unlike the list-based responses, this template is a plain struct instance
 * rather than a one-element list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespZoneMessageBox extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespZoneMessageBox";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespZoneMessageBox";
	}

	public TZoneMessageBox messageBoxs = null;

	public TRespZoneMessageBox() {
		// Self-assignment leaves messageBoxs null until set or decoded.
		this.setMessageBoxs(this.messageBoxs);
	}

	public TRespZoneMessageBox(TZoneMessageBox messageBoxs) {
		this.setMessageBoxs(messageBoxs);
	}

	public TZoneMessageBox getMessageBoxs() {
		return messageBoxs;
	}

	public void setMessageBoxs(TZoneMessageBox messageBoxs) {
		this.messageBoxs = messageBoxs;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespZoneMessageBox t = (TRespZoneMessageBox) o;
		return (JceUtil.equals(this.messageBoxs, t.messageBoxs));
	}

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
			assert (false);
		}
		return o;

	}

	public void writeTo(JceOutputStream _os) {
		// Only a non-null box is written; a null box produces no tag 0 in the output.
		if (null != this.messageBoxs) {
			_os.write(this.messageBoxs, 0);
		}
	}

	/**
	 * Created on the first readFrom call and then shared by every instance as a type template.
	 */
	static TZoneMessageBox cache_messageBoxs;

	public void readFrom(JceInputStream _is) {
		if (cache_messageBoxs == null) {
			cache_messageBoxs = new TZoneMessageBox();
		}
		// The false flag matches the conditional write above.
		this.setMessageBoxs((TZoneMessageBox) _is.read(cache_messageBoxs, 0,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.messageBoxs, "messageBoxs");
	}
}
