/*
 * Holds five values, a string uid, a long objectId and three ints, as a JCE struct for encoding,
 * decoding, comparison, copying and printing. writeTo emits them under tags 0 to 4 in declaration
 * order. readFrom reads all five back as required tags in that same order, and display prints them
 * by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqModifyRobotStatistics extends JceStruct implements Cloneable {
	/**
	 * Because field initializers run first, these calls only store the defaults again: an empty
	 * uid and zeros.
	 */
	public TReqModifyRobotStatistics() {
		setUid(uid);
		setObjectId(objectId);
		setType(type);
		setModifyType(modifyType);
		setCount(count);
	}

	public TReqModifyRobotStatistics(String uid, long objectId, int type, int modifyType, int count) {
		setUid(uid);
		setObjectId(objectId);
		setType(type);
		setModifyType(modifyType);
		setCount(count);
	}

	public String className() {
		return "Apollo.TReqModifyRobotStatistics";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqModifyRobotStatistics";
	}

	public String uid = "";

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long objectId = 0L;

	public long getObjectId() {
		return objectId;
	}

	public void setObjectId(long objectId) {
		this.objectId = objectId;
	}

	public int type = 0;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int modifyType = 0;

	public int getModifyType() {
		return modifyType;
	}

	public void setModifyType(int modifyType) {
		this.modifyType = modifyType;
	}

	public int count = 0;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqModifyRobotStatistics t = (TReqModifyRobotStatistics) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.objectId, t.objectId))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.modifyType, t.modifyType))
				&& (JceUtil.equals(this.count, t.count));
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
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// For uid "u1", objectId 9, type 1, modifyType 2 and count 3, the stream gets those five
		// values under tags 0, 1, 2, 3 and 4, in that order.
		_os.write(uid, 0);
		_os.write(objectId, 1);
		_os.write(type, 2);
		_os.write(modifyType, 3);
		_os.write(count, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every tag is read with the required flag, so a stream lacking any of tags 0 to 4 is
		// rejected here rather than keeping that field's old value.
		setUid(
				_is.readString(0, true));
		setObjectId(
				(long) _is.read(objectId, 1, true));
		setType(
				(int) _is.read(type, 2, true));
		setModifyType(
				(int) _is.read(modifyType, 3, true));
		setCount(
				(int) _is.read(count, 4, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Writes each field with its name into the builder at indentation depth _level via
		// JceDisplayer, in the same order as the tags.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(objectId, "objectId");
		_ds.display(type, "type");
		_ds.display(modifyType, "modifyType");
		_ds.display(count, "count");
	}
}
