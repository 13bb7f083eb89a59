/*
 * Holds a long cid, an int flag and a String uid as a JCE struct at tags 0, 1 and 2. writeTo and
 * readFrom handle these tags in ascending order, and display renders them as labelled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqChatGroupSet extends JceStruct implements Cloneable {

	/**
	 * Declared long here, so tag 0 is written and read through the long overloads.
	 */
	public long cid = 0;

	public int flag = 0;

	public String uid = "";

	public TReqChatGroupSet() {
		setCid(this.cid);
		setFlag(this.flag);
		setUid(this.uid);
	}

	public TReqChatGroupSet(long cid, int flag, String uid) {
		setCid(cid);
		setFlag(flag);
		setUid(uid);
	}

	public String className() {
		return "Apollo.TReqChatGroupSet";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqChatGroupSet";
	}

	public long getCid() {
		return this.cid;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public int getFlag() {
		return this.flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqChatGroupSet t = (TReqChatGroupSet) o;
		// Compares cid, flag and uid in turn through JceUtil.equals. A null argument gives false.
		return (JceUtil.equals(this.cid, t.cid))
				&& (JceUtil.equals(this.flag, t.flag))
				&& (JceUtil.equals(this.uid, t.uid));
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.cid, 0);
		_os.write(this.flag, 1);
		_os.write(this.uid, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the field's current value only to pick the long or int
		// overload. With required set to true, a missing tag fails instead of keeping the default.
		setCid(_is.read(this.cid, 0, true));
		setFlag(_is.read(this.flag, 1, true));
		setUid(_is.readString(2, true));
	}

	/**
	 * Appends cid, flag and uid with their names at indentation _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.cid, "cid");
		_ds.display(this.flag, "flag");
		_ds.display(this.uid, "uid");
	}

}
