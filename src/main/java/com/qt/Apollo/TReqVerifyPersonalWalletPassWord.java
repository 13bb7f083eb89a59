/*
 * Wraps a single password string as a JCE struct, written by writeTo and read back by readFrom
 * under tag 0. equals compares just that string, and display prints it under the name passwd.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqVerifyPersonalWalletPassWord extends JceStruct implements Cloneable {
	public String className() {
		return "Apollo.TReqVerifyPersonalWalletPassWord";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqVerifyPersonalWalletPassWord";
	}

	/**
	 * The field initializer has already set passwd to an empty string, which the setter reapplies.
	 */
	public TReqVerifyPersonalWalletPassWord() {
		setPasswd(this.passwd);
	}

	public TReqVerifyPersonalWalletPassWord(String passwd) {
		setPasswd(passwd);
	}

	public String getPasswd() {
		return this.passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	/**
	 * Returns false for null, otherwise compares passwd through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqVerifyPersonalWalletPassWord t = (TReqVerifyPersonalWalletPassWord) o;
		return JceUtil.equals(this.passwd, t.passwd);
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.passwd, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as required, and it is the only tag writeTo produces.
		setPasswd(_is.readString(0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.passwd, "passwd");
	}

	public String passwd = "";
}
