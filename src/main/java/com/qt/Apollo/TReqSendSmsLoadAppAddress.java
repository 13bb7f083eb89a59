/*
 * Carries a single string, mobilePhone, under JCE tag 0. writeTo always writes it, and readFrom
 * requires it. Because readString decodes the string directly, the class needs no static template
 * field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendSmsLoadAppAddress extends JceStruct implements
		Cloneable {

	/**
	 * Defaults to the empty string, not null.
	 */
	public String mobilePhone = "";

	public String className() {
		return "Apollo.TReqSendSmsLoadAppAddress";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendSmsLoadAppAddress";
	}

	public TReqSendSmsLoadAppAddress() {
		setMobilePhone(this.mobilePhone);
	}

	public TReqSendSmsLoadAppAddress(String mobilePhone) {
		setMobilePhone(mobilePhone);
	}

	public String getMobilePhone() {
		return this.mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * Equality depends on mobilePhone alone.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqSendSmsLoadAppAddress t = (TReqSendSmsLoadAppAddress) o;
		return JceUtil.equals(this.mobilePhone, t.mobilePhone);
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
	 * Shallow copy: the String reference is shared, which has no visible effect because Strings
	 * are immutable.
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
		_os.write(this.mobilePhone, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Required, so input missing tag 0 fails to parse.
		setMobilePhone(_is.readString(0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mobilePhone, "mobilePhone");
	}
}
