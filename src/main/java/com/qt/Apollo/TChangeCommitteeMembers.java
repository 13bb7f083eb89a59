/*
 * JCE struct holding two strings, sid and uid, written under tags 0 and 1 and read back from the
 * same tags, both passed as required.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TChangeCommitteeMembers extends JceStruct implements
		Cloneable {

	public String sid;

	public String uid;

	public String className() {
		return "Apollo.TChangeCommitteeMembers";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TChangeCommitteeMembers";
	}

	/**
	 * Both fields default to empty strings, not null.
	 */
	public TChangeCommitteeMembers() {
		this.sid = "";

		this.uid = "";

	}

	public TChangeCommitteeMembers(String sid, String uid) {
		this.sid = sid;

		this.uid = uid;

	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Returns false for null; otherwise it returns true only when both sid and uid match by
	 * JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TChangeCommitteeMembers t = (TChangeCommitteeMembers) o;
		return (JceUtil.equals(this.sid, t.sid))
				&& (JceUtil.equals(this.uid, t.uid));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy through Object.clone; the two strings are shared with the original.
	 */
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
		_os.write(this.sid, 0);

		_os.write(this.uid, 1);

	}

	public void readFrom(JceInputStream _is) {
		this.sid = _is.readString(0, true);

		this.uid = _is.readString(1, true);

	}

	/**
	 * Prints sid, then uid, with their names at indent level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sid, "sid");

		_ds.display(this.uid, "uid");

	}

}
