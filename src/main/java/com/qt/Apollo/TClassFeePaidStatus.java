/*
 * Holds one fee-payment status entry as a JCE struct, with uid, noticeid, tagid and cid strings
 * and a timestamp. writeTo and readFrom map the fields to tags 0 to 4 in declaration order. Every
 * field is written without a null check and every field is marked required on read. timestamp is a
 * long here, whereas the log structs keep an int timestamp. display prints the fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 学费缴费状态
 */
public final class TClassFeePaidStatus extends JceStruct implements Cloneable {
	public String uid = "";
	/**
	 *要缴费的noticeid
	 */
	public String noticeid = "";
	/**
	 * Tag 2. Like cid at tag 3, it is written unguarded and read as required.
	 */
	public String tagid = "";
	public String cid = "";
	/**
	 *时间戳
	 */
	public long timestamp = 0L;

	public String className() {
		return "Apollo.TClassFeePaidStatus";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TClassFeePaidStatus";
	}

	/**
	 * Feeds the initializers back through the setters, giving four empty strings and a zero
	 * timestamp.
	 */
	public TClassFeePaidStatus() {
		setUid(this.uid);
		setNoticeid(this.noticeid);
		setTagid(this.tagid);
		setCid(this.cid);
		setTimestamp(this.timestamp);
	}

	/**
	 * Arguments follow tag order 0 to 4.
	 */
	public TClassFeePaidStatus(String uid, String noticeid, String tagid, String cid, long timestamp) {
		setUid(uid);
		setNoticeid(noticeid);
		setTagid(tagid);
		setCid(cid);
		setTimestamp(timestamp);
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNoticeid() {
		return this.noticeid;
	}

	public void setNoticeid(String noticeid) {
		this.noticeid = noticeid;
	}

	public String getTagid() {
		return this.tagid;
	}

	public void setTagid(String tagid) {
		this.tagid = tagid;
	}

	public String getCid() {
		return this.cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Compares the five fields through JceUtil.equals, and a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		TClassFeePaidStatus t = (TClassFeePaidStatus) o;
		return (
			JceUtil.equals(this.uid, t.uid)
			&& JceUtil.equals(this.noticeid, t.noticeid)
			&& JceUtil.equals(this.tagid, t.tagid)
			&& JceUtil.equals(this.cid, t.cid)
			&& JceUtil.equals(this.timestamp, t.timestamp)
		);
	}

	public int hashCode() {
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Object.clone makes a shallow copy of strings and a long, so the two objects share no mutable
	 * state.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Writes all five fields with no null checks. The tag numbers 0 to 4 must match readFrom and
	 * peers.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		_os.write(noticeid, 1);
		_os.write(tagid, 2);
		_os.write(cid, 3);
		_os.write(timestamp, 4);
	}

	/**
	 * Marks every tag as required. The current timestamp value is passed in only to select the
	 * long overload.
	 */
	public void readFrom(JceInputStream _is) {
		setUid(	_is.readString(0, true));
		setNoticeid(	_is.readString(1, true));
		setTagid(	_is.readString(2, true));
		setCid(	_is.readString(3, true));
		setTimestamp(	_is.read(timestamp, 4, true));
	}

	/**
	 * Prints the fields by name at indent _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(noticeid, "noticeid");
		_ds.display(tagid, "tagid");
		_ds.display(cid, "cid");
		_ds.display(timestamp, "timestamp");
	}
}
