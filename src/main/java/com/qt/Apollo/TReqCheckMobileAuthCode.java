/*
 * Carries a mobile string, an int type and a code string as a JCE struct at tags 0, 1 and 2.
 * Callers build it with the three-argument constructor or the setters. writeTo encodes the fields
 * in tag order, and readFrom decodes them, each marked required. The no-arg constructor leaves
 * both strings empty and type at 0.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCheckMobileAuthCode extends JceStruct implements
		Cloneable {

	public String mobile = "";

	public int type = 0;

	public String code = "";

	public TReqCheckMobileAuthCode() {
		setMobile(this.mobile);
		setType(this.type);
		setCode(this.code);
	}

	public TReqCheckMobileAuthCode(String mobile, int type, String code) {
		setMobile(mobile);
		setType(type);
		setCode(code);
	}

	public String className() {
		return "Apollo.TReqCheckMobileAuthCode";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqCheckMobileAuthCode";
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqCheckMobileAuthCode t = (TReqCheckMobileAuthCode) o;
		// Compares mobile, type and code through JceUtil.equals. A null argument gives false.
		return (JceUtil.equals(this.mobile, t.mobile))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.code, t.code));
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
	 * Uses Object.clone, so the copy holds the same String references and the same int value as
	 * the original.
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
		_os.write(this.mobile, 0);
		_os.write(this.type, 1);
		_os.write(this.code, 2);
	}

	/**
	 * Reads in the same ascending tag order as writeTo: mobile as a String, type through the int
	 * overload, then code as a String.
	 */
	public void readFrom(JceInputStream _is) {
		setMobile(_is.readString(0, true));
		setType(_is.read(this.type, 1, true));
		setCode(_is.readString(2, true));
	}

	/**
	 * Appends mobile, type and code with their names at indentation _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mobile, "mobile");
		_ds.display(this.type, "type");
		_ds.display(this.code, "code");
	}

}
