/*
 * Holds seven values, a string uid, two longs and four ints, as a JCE struct for encoding,
 * decoding, comparison, copying and printing. writeTo emits every field under tags 0 through 6 in
 * declaration order. readFrom reads the same tags in the same order, so a struct written here
 * reads back field for field. Only tag 6, modifyType, is optional on read; the other six are
 * required.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqModifyObjectLocation extends JceStruct implements Cloneable {
	/**
	 * Field initializers run before this body, so each setter just re-stores its default: an empty
	 * uid and zero for the six numbers.
	 */
	public TReqModifyObjectLocation() {
		setUid(uid);
		setObjectid(objectid);
		setType(Type);
		setLocationType(LocationType);
		setLocation(location);
		setLevelId(levelId);
		setModifyType(modifyType);
	}

	public TReqModifyObjectLocation(String uid, long objectid, int Type, int LocationType, int location, long levelId, int modifyType) {
		setUid(uid);
		setObjectid(objectid);
		setType(Type);
		setLocationType(LocationType);
		setLocation(location);
		setLevelId(levelId);
		setModifyType(modifyType);
	}

	public String className() {
		return "Apollo.TReqModifyObjectLocation";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqModifyObjectLocation";
	}

	public String uid = "";

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long objectid = 0L;

	public long getObjectid() {
		return objectid;
	}

	public void setObjectid(long objectid) {
		this.objectid = objectid;
	}

	public int Type = 0;

	public int getType() {
		return Type;
	}

	public void setType(int Type) {
		this.Type = Type;
	}

	public int LocationType = 0;

	public int getLocationType() {
		return LocationType;
	}

	public void setLocationType(int LocationType) {
		this.LocationType = LocationType;
	}

	public int location = 0;

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public long levelId = 0L;

	public long getLevelId() {
		return levelId;
	}

	public void setLevelId(long levelId) {
		this.levelId = levelId;
	}

	public int modifyType = 0;

	public int getModifyType() {
		return modifyType;
	}

	public void setModifyType(int modifyType) {
		this.modifyType = modifyType;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqModifyObjectLocation t = (TReqModifyObjectLocation) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.objectid, t.objectid))
				&& (JceUtil.equals(this.Type, t.Type))
				&& (JceUtil.equals(this.LocationType, t.LocationType))
				&& (JceUtil.equals(this.location, t.location))
				&& (JceUtil.equals(this.levelId, t.levelId))
				&& (JceUtil.equals(this.modifyType, t.modifyType));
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

	/**
	 * Object.clone gives a field-by-field copy: the longs and ints are duplicated, and the copy
	 * refers to the same uid String object.
	 */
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
		// Tag numbers are the wire contract that readFrom matches on. Changing one here without
		// changing it there leaves readFrom looking for a tag the stream does not carry.
		_os.write(uid, 0);
		_os.write(objectid, 1);
		_os.write(Type, 2);
		_os.write(LocationType, 3);
		_os.write(location, 4);
		_os.write(levelId, 5);
		_os.write(modifyType, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setUid(
				_is.readString(0, true));
		setObjectid(
				(long) _is.read(objectid, 1, true));
		setType(
				(int) _is.read(Type, 2, true));
		setLocationType(
				(int) _is.read(LocationType, 3, true));
		setLocation(
				(int) _is.read(location, 4, true));
		setLevelId(
				(long) _is.read(levelId, 5, true));
		// The false flag lets tag 6 be missing from the stream, as in data that carries only tags
		// 0 to 5. The current modifyType, 0 after default construction, is passed in as the value
		// to keep in that case.
		setModifyType(
				(int) _is.read(modifyType, 6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(objectid, "objectid");
		_ds.display(Type, "Type");
		_ds.display(LocationType, "LocationType");
		_ds.display(location, "location");
		_ds.display(levelId, "levelId");
		_ds.display(modifyType, "modifyType");
	}
}
