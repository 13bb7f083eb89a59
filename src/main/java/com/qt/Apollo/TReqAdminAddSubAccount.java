/*
 * Holds an int sid plus mobile and user-name strings as a JCE struct that can be written to and
 * rebuilt from a JCE byte stream. writeTo puts sid, strMobile and strUserName under tags 0, 1 and
 * 2. readFrom reads back exactly those tags, each marked required, so the writer and the reader
 * must keep the same tag numbers. display prints the three fields by name into a StringBuilder at
 * the given indent level.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAdminAddSubAccount extends JceStruct implements Cloneable {

	public int sid = 0;

	public java.lang.String strMobile = "";

	public java.lang.String strUserName = "";

	/**
	 * Passes each field's declared default back through its setter, so a new instance starts with
	 * sid 0 and both strings empty.
	 */
	public TReqAdminAddSubAccount() {
		setSid(this.sid);
		setStrMobile(this.strMobile);
		setStrUserName(this.strUserName);
	}

	public TReqAdminAddSubAccount(int sid, java.lang.String strMobile,
			java.lang.String strUserName) {
		setSid(sid);
		setStrMobile(strMobile);
		setStrUserName(strUserName);
	}

	public int getSid() {
		return sid;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public java.lang.String getStrMobile() {
		return strMobile;
	}
	public void setStrMobile(java.lang.String strMobile) {
		this.strMobile = strMobile;
	}
	public java.lang.String getStrUserName() {
		return strUserName;
	}
	public void setStrUserName(java.lang.String strUserName) {
		this.strUserName = strUserName;
	}
	/**
	 * Two instances are equal when sid and both strings match under JceUtil.equals; a null
	 * argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqAdminAddSubAccount t = (TReqAdminAddSubAccount) o;
		return (JceUtil.equals(this.sid, t.sid))
				&& (JceUtil.equals(this.strMobile, t.strMobile))
				&& (JceUtil.equals(this.strUserName, t.strUserName));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}
	public String className() {
		return "Apollo.TReqAdminAddSubAccount";
	}
	public String fullClassName() {
		return "com.qt.Apollo.TReqAdminAddSubAccount";
	}
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.sid, 0);
		_os.write(this.strMobile, 1);
		_os.write(this.strUserName, 2);
	}
	@Override
	public void readFrom(JceInputStream _is) {
		// Passing the current sid selects the int overload of read, and the true flag marks tag 0
		// as required.
		setSid(_is.read(this.sid, 0, true));
		setStrMobile(_is.readString(1, true));
		setStrUserName(_is.readString(2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sid, "sid");
		_ds.display(this.strMobile, "strMobile");
		_ds.display(this.strUserName, "strUserName");

	}

}
