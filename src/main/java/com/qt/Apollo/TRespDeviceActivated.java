/*
 * Response struct holding one int result code, iResult, which it writes to and reads from JCE tag
 * 0. readFrom marks the tag as required and overwrites iResult with the decoded value. equals
 * compares that value alone, and display renders it under the name iResult.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespDeviceActivated extends JceStruct implements Cloneable {
	public int iResult = 0;

	public String className() {
		return "Apollo.TRespDeviceActivated";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespDeviceActivated";
	}

	public TRespDeviceActivated() {
		setIResult(iResult);
	}

	public TRespDeviceActivated(int iResult) {
		setIResult(iResult);
	}

	public int getIResult() {
		return iResult;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespDeviceActivated t = (TRespDeviceActivated) o;
		return (JceUtil.equals(iResult, t.iResult));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iResult, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The current iResult serves only as the type template for the int read; the decoded value
		// then replaces it.
		setIResult(_is.read(iResult, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iResult, "iResult");
	}
}
