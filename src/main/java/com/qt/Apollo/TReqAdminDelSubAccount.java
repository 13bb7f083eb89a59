/*
 * Holds an int sid and a long uid as a JCE struct. writeTo puts them under tags 0 and 1, and
 * readFrom reads the same tags back, both as required. equals compares both fields through
 * JceUtil.equals, and display prints them by name at the given indent level.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAdminDelSubAccount extends JceStruct implements Cloneable {

	public int sid = 0;
	public long uid = 0L;

	/**
	 * Reassigns the declared defaults through the setters, leaving sid at 0 and uid at 0L.
	 */
	public TReqAdminDelSubAccount() {
		setSid(sid);
		setUid(uid);
	}

	public TReqAdminDelSubAccount(int sid, long uid) {
		setSid(sid);
		setUid(uid);
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqAdminDelSubAccount t = (TReqAdminDelSubAccount) o;
		return (JceUtil.equals(this.sid, t.sid))
				&& (JceUtil.equals(this.uid, t.uid));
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
		return "Apollo.TReqAdminDelSubAccount";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqAdminDelSubAccount";
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.sid, 0);
		_os.write(this.uid, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current field values only select the int and long overloads of read; the tag numbers
		// must match those used in writeTo.
		setSid(_is.read(this.sid, 0, true));
		setUid(_is.read(this.uid, 1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sid, "sid");
		_ds.display(this.uid, "uid");

	}

}
